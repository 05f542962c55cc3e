/*
 * Holds typed references to a RelativeLayout-rooted screen containing a WebView, a ProgressBar and
 * a TextView. inflate creates the view tree and passes it to bind, which searches the three ids in
 * order and constructs the binding only after every lookup succeeds. Otherwise it throws, naming
 * the id that failed.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentEmuwebViewScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView swv;

  @NonNull
  public final ProgressBar swvProgressBar;

  @NonNull
  public final TextView tvLastmodified;

  private FragmentEmuwebViewScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView swv, @NonNull ProgressBar swvProgressBar,
      @NonNull TextView tvLastmodified) {
    this.rootView = rootView;
    this.swv = swv;
    this.swvProgressBar = swvProgressBar;
    this.tvLastmodified = tvLastmodified;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmuwebViewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, leaving the caller to add getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmuwebViewScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given to inflate so the root's layout params fit it, but attaching is
    // done separately by addView.
    View root = inflater.inflate(R.layout.fragment_emuweb_view_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmuwebViewScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.swv;
      WebView swv = ViewBindings.findChildViewById(rootView, id);
      if (swv == null) {
        break missingId;
      }

      id = R.id.swv_progressBar;
      ProgressBar swvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (swvProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_lastmodified;
      TextView tvLastmodified = ViewBindings.findChildViewById(rootView, id);
      if (tvLastmodified == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a RelativeLayout.
      return new FragmentEmuwebViewScreenBinding((RelativeLayout) rootView, swv, swvProgressBar,
          tvLastmodified);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
