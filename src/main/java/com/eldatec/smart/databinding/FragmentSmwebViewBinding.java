/*
 * Binds the fragment_smweb_view layout: two floating action buttons, a WebView and a ProgressBar
 * under a RelativeLayout root. inflate builds the tree without attaching it and passes the root to
 * bind. bind finds the four views by id in the order print button, share button, web view,
 * progress bar. It either returns an instance holding all of them or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.ui.fab.FloatingActionButton;

/**
 * FloatingActionButton here is the app's own com.eldatec.smart.ui.fab class, not the Material one
 * used by the transfer screen. The layout must declare that class under both fab ids, or the
 * lookup assignment throws ClassCastException.
 */
public final class FragmentSmwebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabBtnPrint;

  @NonNull
  public final FloatingActionButton fabBtnShare;

  /**
   * The platform WebView. The binding only stores it; no settings, client or content are applied
   * here.
   */
  @NonNull
  public final WebView swv;

  /**
   * Stored alongside the WebView; nothing in this class links the two or changes the bar's
   * visibility.
   */
  @NonNull
  public final ProgressBar swvProgressBar;

  private FragmentSmwebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabBtnPrint, @NonNull FloatingActionButton fabBtnShare,
      @NonNull WebView swv, @NonNull ProgressBar swvProgressBar) {
    this.rootView = rootView;
    this.fabBtnPrint = fabBtnPrint;
    this.fabBtnShare = fabBtnShare;
    this.swv = swv;
    this.swvProgressBar = swvProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmwebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmwebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always gets the layout root; when attachToParent is
    // true, the branch below adds the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_smweb_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmwebViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Both fab lookups assign into the app's own FloatingActionButton type, so the
      // ClassCastException risk applies to each of them separately, print first.
      id = R.id.fab_btn_print;
      FloatingActionButton fabBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (fabBtnPrint == null) {
        break missingId;
      }

      id = R.id.fab_btn_share;
      FloatingActionButton fabBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (fabBtnShare == null) {
        break missingId;
      }

      id = R.id.swv;
      // The view at swv must be a WebView or a subclass, or this assignment throws
      // ClassCastException.
      WebView swv = ViewBindings.findChildViewById(rootView, id);
      if (swv == null) {
        break missingId;
      }

      id = R.id.swv_progressBar;
      ProgressBar swvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (swvProgressBar == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root happens only here, after all four views were found.
      return new FragmentSmwebViewBinding((RelativeLayout) rootView, fabBtnPrint, fabBtnShare, swv,
          swvProgressBar);
    }
    // Example: if swv_progressBar alone is absent, the first three checks pass, id is left as
    // swv_progressBar, and its full resource name ends the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
