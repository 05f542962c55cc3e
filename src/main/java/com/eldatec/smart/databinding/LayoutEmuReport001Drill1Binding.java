/*
 * Binds layout_emu_report001_drill1 to final fields: two Buttons, two LinearLayouts, a ListView
 * and four column TextViews. The one-argument inflate delegates with no parent, while the
 * three-argument one inflates and optionally attaches; both pass the root to bind. bind looks up
 * each required child in a fixed order and builds the object only if all nine are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first absent id.
 * getRoot returns the RelativeLayout root, for use as a screen's content or for adding to a
 * container.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutEmuReport001Drill1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  /**
   * btnback is a LinearLayout with its own id, separate from the Button btnBack; the two names
   * differ only in case, so take care not to swap them.
   */
  @NonNull
  public final LinearLayout btnback;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ListView lstStores;

  @NonNull
  public final TextView txtCol1;

  @NonNull
  public final TextView txtCol2;

  @NonNull
  public final TextView txtCol3;

  @NonNull
  public final TextView txtCol4;

  private LayoutEmuReport001Drill1Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnNext, @NonNull LinearLayout btnback,
      @NonNull LinearLayout llContainer, @NonNull ListView lstStores, @NonNull TextView txtCol1,
      @NonNull TextView txtCol2, @NonNull TextView txtCol3, @NonNull TextView txtCol4) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnback = btnback;
    this.llContainer = llContainer;
    this.lstStores = lstStores;
    this.txtCol1 = txtCol1;
    this.txtCol2 = txtCol2;
    this.txtCol3 = txtCol3;
    this.txtCol4 = txtCol4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmuReport001Drill1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmuReport001Drill1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own, so the value bound below is always the inflated
    // layout and never the parent.
    View root = inflater.inflate(R.layout.layout_emu_report001_drill1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmuReport001Drill1Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break leaves the failing id in place for
    // the error message; findChildViewById searches below rootView, not rootView itself.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnback;
      LinearLayout btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // Each lookup returns null rather than throwing when the id is absent, and that null is what
      // turns into the break.
      id = R.id.lstStores;
      ListView lstStores = ViewBindings.findChildViewById(rootView, id);
      if (lstStores == null) {
        break missingId;
      }

      id = R.id.txt_col1;
      TextView txtCol1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol1 == null) {
        break missingId;
      }

      id = R.id.txt_col2;
      TextView txtCol2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol2 == null) {
        break missingId;
      }

      id = R.id.txt_col3;
      TextView txtCol3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol3 == null) {
        break missingId;
      }

      id = R.id.txt_col4;
      TextView txtCol4 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol4 == null) {
        break missingId;
      }

      // All nine children were found, so the only failure left is the cast, which throws if the
      // root is not a RelativeLayout.
      return new LayoutEmuReport001Drill1Binding((RelativeLayout) rootView, btnBack, btnNext,
          btnback, llContainer, lstStores, txtCol1, txtCol2, txtCol3, txtCol4);
    }
    // Reports e.g. "Missing required view with ID: com.eldatec.smart:id/txt_col3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
