/*
 * Gives typed access to the views of the fragment_new_leave layout, with one final field per
 * required child. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up all twenty-seven children by id in a fixed order and calls the private constructor only after
 * every lookup has succeeded. The root must be a RelativeLayout for the final cast to work. A
 * missing child stops binding with a NullPointerException that names its resource.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Instances never change after construction: all fields are final and only bind can create one, so
 * holding a binding means every view it names was present at bind time.
 */
public final class FragmentNewLeaveBinding implements ViewBinding {
  /**
   * This is the exact view passed to bind, stored after the cast in bind. It is exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageView btnCalender1;

  @NonNull
  public final ImageView btnCalender2;

  @NonNull
  public final LinearLayout cardLeaveSummary;

  @NonNull
  public final EditText edt1;

  @NonNull
  public final TextView lbl1;

  @NonNull
  public final TextView lbl2;

  @NonNull
  public final TextView lbl3;

  @NonNull
  public final TextView lbl4;

  @NonNull
  public final TextView lbl6;

  @NonNull
  public final TextView lbl7;

  @NonNull
  public final Spinner leaveDuration;

  @NonNull
  public final Spinner leavetype;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final LinearLayout llLeaveDuration;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txtError1;

  @NonNull
  public final TextView txtError2;

  @NonNull
  public final TextView txtError3;

  /**
   * The constructor is private, so bind is the only caller. bind checks each argument for null
   * before this runs, which is what lets the NonNull annotations on the fields hold.
   */
  private FragmentNewLeaveBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnApply,
      @NonNull ImageView btnCalender1, @NonNull ImageView btnCalender2,
      @NonNull LinearLayout cardLeaveSummary, @NonNull EditText edt1, @NonNull TextView lbl1,
      @NonNull TextView lbl2, @NonNull TextView lbl3, @NonNull TextView lbl4, @NonNull TextView lbl6,
      @NonNull TextView lbl7, @NonNull Spinner leaveDuration, @NonNull Spinner leavetype,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout llApply, @NonNull LinearLayout llLeaveDuration, @NonNull TextView txt1,
      @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txt4,
      @NonNull TextView txt5, @NonNull TextView txt6, @NonNull TextView txtError1,
      @NonNull TextView txtError2, @NonNull TextView txtError3) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCalender1 = btnCalender1;
    this.btnCalender2 = btnCalender2;
    this.cardLeaveSummary = cardLeaveSummary;
    this.edt1 = edt1;
    this.lbl1 = lbl1;
    this.lbl2 = lbl2;
    this.lbl3 = lbl3;
    this.lbl4 = lbl4;
    this.lbl6 = lbl6;
    this.lbl7 = lbl7;
    this.leaveDuration = leaveDuration;
    this.leavetype = leavetype;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llApply = llApply;
    this.llLeaveDuration = llLeaveDuration;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txtError1 = txtError1;
    this.txtError2 = txtError2;
    this.txtError3 = txtError3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attachToRoot even when attaching is wanted. With true it would
    // return parent rather than the layout's own root, and bind needs that root. parent is still
    // passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_new_leave, parent, false);
    // The root is attached before bind runs. If bind then throws for a missing view, the root
    // stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewLeaveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is declared outside the labeled block so it still holds the failing id after a break. On
    // success the return inside the block exits first, and the throw below never runs. For
    // example, if both btnCalender2 and txt5 are absent, the lookups stop at btnCalender2 and only
    // that view is reported.
    missingId: {
      id = R.id.btn_apply;
      // findChildViewById returns null rather than throwing when no view has this id. Each null
      // check turns that into a break.
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCalender1;
      ImageView btnCalender1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCalender1 == null) {
        break missingId;
      }

      id = R.id.btnCalender2;
      ImageView btnCalender2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCalender2 == null) {
        break missingId;
      }

      id = R.id.card_leave_summary;
      LinearLayout cardLeaveSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardLeaveSummary == null) {
        break missingId;
      }

      id = R.id.edt1;
      EditText edt1 = ViewBindings.findChildViewById(rootView, id);
      if (edt1 == null) {
        break missingId;
      }

      id = R.id.lbl1;
      TextView lbl1 = ViewBindings.findChildViewById(rootView, id);
      if (lbl1 == null) {
        break missingId;
      }

      id = R.id.lbl2;
      TextView lbl2 = ViewBindings.findChildViewById(rootView, id);
      if (lbl2 == null) {
        break missingId;
      }

      id = R.id.lbl3;
      TextView lbl3 = ViewBindings.findChildViewById(rootView, id);
      if (lbl3 == null) {
        break missingId;
      }

      id = R.id.lbl4;
      TextView lbl4 = ViewBindings.findChildViewById(rootView, id);
      if (lbl4 == null) {
        break missingId;
      }

      // The labels go from lbl4 straight to lbl6, so this binding never requires or exposes a view
      // with id lbl5.
      id = R.id.lbl6;
      TextView lbl6 = ViewBindings.findChildViewById(rootView, id);
      if (lbl6 == null) {
        break missingId;
      }

      id = R.id.lbl7;
      TextView lbl7 = ViewBindings.findChildViewById(rootView, id);
      if (lbl7 == null) {
        break missingId;
      }

      id = R.id.leaveDuration;
      Spinner leaveDuration = ViewBindings.findChildViewById(rootView, id);
      if (leaveDuration == null) {
        break missingId;
      }

      id = R.id.leavetype;
      Spinner leavetype = ViewBindings.findChildViewById(rootView, id);
      if (leavetype == null) {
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

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.llApply;
      LinearLayout llApply = ViewBindings.findChildViewById(rootView, id);
      if (llApply == null) {
        break missingId;
      }

      id = R.id.llLeaveDuration;
      LinearLayout llLeaveDuration = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveDuration == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt_error1;
      TextView txtError1 = ViewBindings.findChildViewById(rootView, id);
      if (txtError1 == null) {
        break missingId;
      }

      id = R.id.txt_error2;
      TextView txtError2 = ViewBindings.findChildViewById(rootView, id);
      if (txtError2 == null) {
        break missingId;
      }

      id = R.id.txt_error3;
      TextView txtError3 = ViewBindings.findChildViewById(rootView, id);
      if (txtError3 == null) {
        break missingId;
      }

      // This cast runs only after all children were found. A root that is not a RelativeLayout
      // therefore fails here with ClassCastException, not with the missing-view exception.
      return new FragmentNewLeaveBinding((RelativeLayout) rootView, btnApply, btnCalender1,
          btnCalender2, cardLeaveSummary, edt1, lbl1, lbl2, lbl3, lbl4, lbl6, lbl7, leaveDuration,
          leavetype, ll1, ll2, ll3, llApply, llLeaveDuration, txt1, txt2, txt3, txt4, txt5, txt6,
          txtError1, txtError2, txtError3);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/txt_error2 rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. The exception reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
