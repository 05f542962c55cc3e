/*
 * Binds the views of the layout_emu_report001 report screen to typed final fields, so callers
 * reach the back and next buttons, the two LinearLayouts, the ListView and the no-data TextView
 * without repeated lookups. Both inflate overloads end in bind, which resolves each child id in
 * turn and either builds the object or throws a NullPointerException naming the first id it could
 * not find. The RelativeLayout root is held privately and returned by getRoot as the view to place
 * on screen.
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

public final class LayoutEmuReport001Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ListView lstStores;

  @NonNull
  public final TextView txtNoData;

  private LayoutEmuReport001Binding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull LinearLayout btnLl, @NonNull Button btnNext, @NonNull LinearLayout llContainer,
      @NonNull ListView lstStores, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLl = btnLl;
    this.btnNext = btnNext;
    this.llContainer = llContainer;
    this.lstStores = lstStores;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmuReport001Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmuReport001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the
    // returned view stays the inflated root; with true the inflater would return the parent, and
    // bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_emu_report001, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmuReport001Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed,
    // and the exception names the first missing view in this order.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_ll;
      LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // This layout's container is looked up by R.id.llContainer, not the ll_container id that the
      // other report layouts here use.
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.lstStores;
      ListView lstStores = ViewBindings.findChildViewById(rootView, id);
      if (lstStores == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The root cast happens only after every child is found; a root that is not a RelativeLayout
      // fails here with a ClassCastException.
      return new LayoutEmuReport001Binding((RelativeLayout) rootView, btnBack, btnLl, btnNext,
          llContainer, lstStores, txtNoData);
    }
    // getResourceName gives the full name, e.g. "com.eldatec.smart:id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
