/*
 * Wraps layout_emu_report002_drill1 with final references to its back and next Buttons, the llBtn
 * and llContainer LinearLayouts and the lstStores ListView. Callers use either inflate overload or
 * call bind on an existing view. Both paths end in bind, which checks each child in order and
 * fails on the first one absent. getRoot returns the RelativeLayout that holds them.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutEmuReport002Drill1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ListView lstStores;

  private LayoutEmuReport002Drill1Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnNext, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llContainer, @NonNull ListView lstStores) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.llBtn = llBtn;
    this.llContainer = llContainer;
    this.lstStores = lstStores;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmuReport002Drill1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmuReport002Drill1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own view; addView then attaches
    // it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_emu_report002_drill1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmuReport002Drill1Binding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so breaking out carries the id that was not found down to
    // the error message.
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

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.lstStores;
      ListView lstStores = ViewBindings.findChildViewById(rootView, id);
      if (lstStores == null) {
        break missingId;
      }

      // Reached only when all five children are non-null; the cast assumes the layout root is a
      // RelativeLayout.
      return new LayoutEmuReport002Drill1Binding((RelativeLayout) rootView, btnBack, btnNext, llBtn,
          llContainer, lstStores);
    }
    // getResourceName turns the numeric id into a readable package:type/name string, so the error
    // says which view is missing from this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
