/*
 * Gives typed access to the ten required children of one RelativeLayout-rooted layout, found once
 * so callers don't repeat lookups. Both inflate overloads produce a tree and pass it to bind,
 * which checks every child in order and throws naming the first absent id. Field types follow the
 * views as bound, not the id prefixes: cvPaymethod is a LinearLayout while cvOrdertitle and
 * cvTotalAmount are CardViews.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSmfragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CardView cvOrdertitle;

  @NonNull
  public final LinearLayout cvPaymethod;

  @NonNull
  public final CardView cvTotalAmount;

  @NonNull
  public final ExpandableListView expdlvPayment;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView orderno;

  /**
   * Declared as a plain Spinner, so any Spinner subclass placed at spn_ordernumber also binds.
   */
  @NonNull
  public final Spinner spnOrdernumber;

  @NonNull
  public final TextView txtTotalamount;

  private FragmentSmfragmentPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnPay, @NonNull CardView cvOrdertitle,
      @NonNull LinearLayout cvPaymethod, @NonNull CardView cvTotalAmount,
      @NonNull ExpandableListView expdlvPayment, @NonNull LinearLayout llButtons,
      @NonNull TextView orderno, @NonNull Spinner spnOrdernumber,
      @NonNull TextView txtTotalamount) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnPay = btnPay;
    this.cvOrdertitle = cvOrdertitle;
    this.cvPaymethod = cvPaymethod;
    this.cvTotalAmount = cvTotalAmount;
    this.expdlvPayment = expdlvPayment;
    this.llButtons = llButtons;
    this.orderno = orderno;
    this.spnOrdernumber = spnOrdernumber;
    this.txtTotalamount = txtTotalamount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmfragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmfragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attach stays false so the returned view is this
    // layout's root and not parent.
    View root = inflater.inflate(R.layout.fragment_smfragment_payment, parent, false);
    // parent must be non-null when attachToParent is true, since addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmfragmentPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ten lookups follow the constructor's argument order; with cv_paymethod and
    // txt_totalamount both absent, the block exits at the fourth check and reports cv_paymethod.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cv_ordertitle;
      CardView cvOrdertitle = ViewBindings.findChildViewById(rootView, id);
      if (cvOrdertitle == null) {
        break missingId;
      }

      id = R.id.cv_paymethod;
      LinearLayout cvPaymethod = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymethod == null) {
        break missingId;
      }

      // Ids here mix cases (cvTotalAmount, llButtons) and must match the layout exactly, since
      // resource ids are case-sensitive; a mismatch makes the lookup return null and triggers the
      // missing-view error.
      id = R.id.cvTotalAmount;
      CardView cvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalAmount == null) {
        break missingId;
      }

      id = R.id.expdlv_payment;
      ExpandableListView expdlvPayment = ViewBindings.findChildViewById(rootView, id);
      if (expdlvPayment == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.orderno;
      TextView orderno = ViewBindings.findChildViewById(rootView, id);
      if (orderno == null) {
        break missingId;
      }

      id = R.id.spn_ordernumber;
      Spinner spnOrdernumber = ViewBindings.findChildViewById(rootView, id);
      if (spnOrdernumber == null) {
        break missingId;
      }

      id = R.id.txt_totalamount;
      TextView txtTotalamount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalamount == null) {
        break missingId;
      }

      // Reached only when all ten children were found; a root that is not a RelativeLayout still
      // throws ClassCastException at this cast.
      return new FragmentSmfragmentPaymentBinding((RelativeLayout) rootView, btnDelete, btnPay,
          cvOrdertitle, cvPaymethod, cvTotalAmount, expdlvPayment, llButtons, orderno,
          spnOrdernumber, txtTotalamount);
    }
    // getResourceName yields the package:id/name form, so a missing btn_pay reports a full name
    // ending in :id/btn_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
