/*
 * Binds the leave summary item layout: a CardView root holding one checkbox, two linear containers
 * and twenty-three text views, all exposed as public final fields. inflate builds the view tree
 * and hands its root to bind. bind looks up every child by id in a fixed sequence, keeping the
 * current id so the first failure can be reported by resource name. Only after all twenty-six
 * lookups succeed does bind cast the root to CardView and call the private constructor. Callers
 * therefore either get a binding whose fields are all non-null or an exception, never a partial
 * binding.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutItemLeaveSummaryBinding implements ViewBinding {
  /**
   * The CardView that bind received, cast only at the end of bind; getRoot returns it for
   * attaching or reusing the item.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Only the declared type is checked here: findChildViewById's result is cast to CheckBox on
   * assignment in bind, so a view of another type under this id fails with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final CheckBox chk1;

  /**
   * Container views for the leave duration and reject reason rows; their title and value text
   * views are separate fields, so hiding a row means changing the container rather than each text
   * view.
   */
  @NonNull
  public final LinearLayout llLeaveDuration;

  @NonNull
  public final LinearLayout llRejectReason;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt10;

  @NonNull
  public final TextView txt11;

  @NonNull
  public final TextView txt12;

  @NonNull
  public final TextView txt13;

  @NonNull
  public final TextView txt14;

  @NonNull
  public final TextView txt15;

  @NonNull
  public final TextView txt16;

  @NonNull
  public final TextView txt17;

  @NonNull
  public final TextView txt18;

  @NonNull
  public final TextView txt19;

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
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  @NonNull
  public final TextView txtLeaveDurationTitle;

  @NonNull
  public final TextView txtLeaveDurationValue;

  @NonNull
  public final TextView txtRejectReasonTitle;

  @NonNull
  public final TextView txtRejectReasonValue;

  /**
   * Private and without checks: bind is its only caller and passes only views that passed their
   * null test, which is what makes the NonNull annotations hold.
   */
  private LayoutItemLeaveSummaryBinding(@NonNull CardView rootView, @NonNull CheckBox chk1,
      @NonNull LinearLayout llLeaveDuration, @NonNull LinearLayout llRejectReason,
      @NonNull TextView txt1, @NonNull TextView txt10, @NonNull TextView txt11,
      @NonNull TextView txt12, @NonNull TextView txt13, @NonNull TextView txt14,
      @NonNull TextView txt15, @NonNull TextView txt16, @NonNull TextView txt17,
      @NonNull TextView txt18, @NonNull TextView txt19, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txt4, @NonNull TextView txt5, @NonNull TextView txt6,
      @NonNull TextView txt7, @NonNull TextView txt8, @NonNull TextView txt9,
      @NonNull TextView txtLeaveDurationTitle, @NonNull TextView txtLeaveDurationValue,
      @NonNull TextView txtRejectReasonTitle, @NonNull TextView txtRejectReasonValue) {
    this.rootView = rootView;
    this.chk1 = chk1;
    this.llLeaveDuration = llLeaveDuration;
    this.llRejectReason = llRejectReason;
    this.txt1 = txt1;
    this.txt10 = txt10;
    this.txt11 = txt11;
    this.txt12 = txt12;
    this.txt13 = txt13;
    this.txt14 = txt14;
    this.txt15 = txt15;
    this.txt16 = txt16;
    this.txt17 = txt17;
    this.txt18 = txt18;
    this.txt19 = txt19;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.txtLeaveDurationTitle = txtLeaveDurationTitle;
    this.txtLeaveDurationValue = txtLeaveDurationValue;
    this.txtRejectReasonTitle = txtRejectReasonTitle;
    this.txtRejectReasonValue = txtRejectReasonValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLeaveSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where getRoot goes, such as a
    // list item holder.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLeaveSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the returned root equal to
    // the layout's own root, so bind sees the CardView. Passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_item_leave_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLeaveSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the written order and stop at the first null. Each assigns id beforehand so
    // the code after the block can name the failed view.
    missingId: {
      id = R.id.chk1;
      CheckBox chk1 = ViewBindings.findChildViewById(rootView, id);
      if (chk1 == null) {
        break missingId;
      }

      id = R.id.llLeaveDuration;
      LinearLayout llLeaveDuration = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveDuration == null) {
        break missingId;
      }

      id = R.id.llRejectReason;
      LinearLayout llRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (llRejectReason == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // The numbered text views are checked in string order, so txt10 through txt19 come before
      // txt2. For example, if both txt12 and txt5 are missing, the message names txt12.
      id = R.id.txt10;
      TextView txt10 = ViewBindings.findChildViewById(rootView, id);
      if (txt10 == null) {
        break missingId;
      }

      id = R.id.txt11;
      TextView txt11 = ViewBindings.findChildViewById(rootView, id);
      if (txt11 == null) {
        break missingId;
      }

      id = R.id.txt12;
      TextView txt12 = ViewBindings.findChildViewById(rootView, id);
      if (txt12 == null) {
        break missingId;
      }

      id = R.id.txt13;
      TextView txt13 = ViewBindings.findChildViewById(rootView, id);
      if (txt13 == null) {
        break missingId;
      }

      id = R.id.txt14;
      TextView txt14 = ViewBindings.findChildViewById(rootView, id);
      if (txt14 == null) {
        break missingId;
      }

      id = R.id.txt15;
      TextView txt15 = ViewBindings.findChildViewById(rootView, id);
      if (txt15 == null) {
        break missingId;
      }

      id = R.id.txt16;
      TextView txt16 = ViewBindings.findChildViewById(rootView, id);
      if (txt16 == null) {
        break missingId;
      }

      id = R.id.txt17;
      TextView txt17 = ViewBindings.findChildViewById(rootView, id);
      if (txt17 == null) {
        break missingId;
      }

      id = R.id.txt18;
      TextView txt18 = ViewBindings.findChildViewById(rootView, id);
      if (txt18 == null) {
        break missingId;
      }

      id = R.id.txt19;
      TextView txt19 = ViewBindings.findChildViewById(rootView, id);
      if (txt19 == null) {
        break missingId;
      }

      // Continues the string-ordered sequence with the single-digit names txt2 to txt9, which are
      // reached only after txt10 to txt19 have all been found.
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

      id = R.id.txt7;
      TextView txt7 = ViewBindings.findChildViewById(rootView, id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt8;
      TextView txt8 = ViewBindings.findChildViewById(rootView, id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt9;
      TextView txt9 = ViewBindings.findChildViewById(rootView, id);
      if (txt9 == null) {
        break missingId;
      }

      // The four named text views are checked last, so their absence is reported only when every
      // numbered view and the containers are present.
      id = R.id.txtLeaveDurationTitle;
      TextView txtLeaveDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaveDurationTitle == null) {
        break missingId;
      }

      id = R.id.txtLeaveDurationValue;
      TextView txtLeaveDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaveDurationValue == null) {
        break missingId;
      }

      id = R.id.txtRejectReasonTitle;
      TextView txtRejectReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRejectReasonTitle == null) {
        break missingId;
      }

      id = R.id.txtRejectReasonValue;
      TextView txtRejectReasonValue = ViewBindings.findChildViewById(rootView, id);
      if (txtRejectReasonValue == null) {
        break missingId;
      }

      // The CardView cast happens only after all child lookups succeed. A root of another type
      // that still holds every child throws ClassCastException here instead of the missing-view
      // message.
      return new LayoutItemLeaveSummaryBinding((CardView) rootView, chk1, llLeaveDuration,
          llRejectReason, txt1, txt10, txt11, txt12, txt13, txt14, txt15, txt16, txt17, txt18,
          txt19, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9, txtLeaveDurationTitle,
          txtLeaveDurationValue, txtRejectReasonTitle, txtRejectReasonValue);
    }
    // id holds whichever lookup broke out. getResourceName turns it into the full resource name
    // for the message, which then reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
