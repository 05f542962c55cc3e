/*
 * Binds the empty-collected layout's root to typed references for its eight child views. inflate
 * builds the tree from the layout resource and passes it to bind, which fetches each child by id
 * in a fixed order. Only when all are found does the private constructor store them, so each
 * public field is non-null. The first missing id ends bind with a NullPointerException that names
 * it.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentEmptyCollectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edt1;

  @NonNull
  public final TextView lblOrder;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llOrdertitle;

  @NonNull
  public final TextView txt1;

  /**
   * Stores views that bind has already checked; callers get instances only through bind or
   * inflate.
   */
  private FragmentEmptyCollectedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText edt1, @NonNull TextView lblOrder,
      @NonNull View line, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout llOrdertitle, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edt1 = edt1;
    this.lblOrder = lblOrder;
    this.line = line;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llOrdertitle = llOrdertitle;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyCollectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyCollectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params here. Attaching happens separately, so the returned
    // root is the layout's own view and not the parent.
    View root = inflater.inflate(R.layout.fragment_empty_collected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view in the order btn_submit, edt1, lbl_order, line, ll1, ll2,
   * ll_ordertitle, txt1. A root that is not a RelativeLayout causes a ClassCastException at
   * construction.
   */
  @NonNull
  public static FragmentEmptyCollectedBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt1;
      EditText edt1 = ViewBindings.findChildViewById(rootView, id);
      if (edt1 == null) {
        break missingId;
      }

      id = R.id.lbl_order;
      TextView lblOrder = ViewBindings.findChildViewById(rootView, id);
      if (lblOrder == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so any widget class under this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_ordertitle;
      LinearLayout llOrdertitle = ViewBindings.findChildViewById(rootView, id);
      if (llOrdertitle == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      return new FragmentEmptyCollectedBinding((RelativeLayout) rootView, btnSubmit, edt1,
          lblOrder, line, ll1, ll2, llOrdertitle, txt1);
    }
    // id holds the value of the lookup that failed, and getResourceName turns it into a readable
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
