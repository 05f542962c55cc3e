/*
 * Holds typed references to the views of the fragment_return_summary layout, whose root is a
 * RelativeLayout. A caller can use one of the inflate overloads, which both end in bind, or pass
 * an already inflated view straight to bind. bind looks up each of the seventeen child views by
 * resource id in a fixed order. It builds the object through the private constructor only when
 * every lookup succeeds; the first absent id makes it throw instead. Afterwards the fields are
 * final and read directly, and getRoot returns the root for display.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;

public final class FragmentReturnSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnAddSerialNo;

  @NonNull
  public final LinearLayout btnLL;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText edtSerialNo;

  @NonNull
  public final LinearLayout llPlButton;

  @NonNull
  public final LinearLayout llRecLl;

  @NonNull
  public final LinearLayout llSerial;

  @NonNull
  public final LinearLayout llSerialEntry;

  @NonNull
  public final LinearLayout llTicketll;

  @NonNull
  public final MaterialCardView materialOne;

  @NonNull
  public final MaterialCardView materialThree;

  @NonNull
  public final LinearLayout materialTwo;

  @NonNull
  public final RelativeLayout ordersummaryContainer;

  @NonNull
  public final RecyclerView responseRecyclerView;

  @NonNull
  public final AppCompatImageView scnSerialBarcode;

  @NonNull
  public final RecyclerView serialRecyclerView;

  @NonNull
  public final AppCompatTextView tvBusinessUnit;

  /**
   * Private, so an instance exists only after bind has found every view; it just stores the
   * references it is given.
   */
  private FragmentReturnSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnAddSerialNo, @NonNull LinearLayout btnLL,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatEditText edtSerialNo,
      @NonNull LinearLayout llPlButton, @NonNull LinearLayout llRecLl, @NonNull LinearLayout llSerial,
      @NonNull LinearLayout llSerialEntry, @NonNull LinearLayout llTicketll,
      @NonNull MaterialCardView materialOne, @NonNull MaterialCardView materialThree,
      @NonNull LinearLayout materialTwo, @NonNull RelativeLayout ordersummaryContainer,
      @NonNull RecyclerView responseRecyclerView, @NonNull AppCompatImageView scnSerialBarcode,
      @NonNull RecyclerView serialRecyclerView, @NonNull AppCompatTextView tvBusinessUnit) {
    this.rootView = rootView;
    this.btnAddSerialNo = btnAddSerialNo;
    this.btnLL = btnLL;
    this.btnSubmit = btnSubmit;
    this.edtSerialNo = edtSerialNo;
    this.llPlButton = llPlButton;
    this.llRecLl = llRecLl;
    this.llSerial = llSerial;
    this.llSerialEntry = llSerialEntry;
    this.llTicketll = llTicketll;
    this.materialOne = materialOne;
    this.materialThree = materialThree;
    this.materialTwo = materialTwo;
    this.ordersummaryContainer = ordersummaryContainer;
    this.responseRecyclerView = responseRecyclerView;
    this.scnSerialBarcode = scnSerialBarcode;
    this.serialRecyclerView = serialRecyclerView;
    this.tvBusinessUnit = tvBusinessUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container until something
    // later adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater would return the parent
    // instead of the inflated root, and bind needs the root. Passing parent here still lets the
    // inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_return_summary, parent, false);
    // Attaching is done by hand after inflation, so parent has to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnSummaryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups run in this order, which decides the reported id when several are absent: if both
      // btnAddSerialNo and tvBusinessUnit are missing, the message names btnAddSerialNo and the
      // later ids are never checked.
      id = R.id.btnAddSerialNo;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // has it. The result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the break.
      AppCompatImageView btnAddSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSerialNo == null) {
        break missingId;
      }

      id = R.id.btnLL;
      LinearLayout btnLL = ViewBindings.findChildViewById(rootView, id);
      if (btnLL == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtSerialNo;
      AppCompatEditText edtSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (edtSerialNo == null) {
        break missingId;
      }

      id = R.id.llPlButton;
      LinearLayout llPlButton = ViewBindings.findChildViewById(rootView, id);
      if (llPlButton == null) {
        break missingId;
      }

      id = R.id.ll_rec_ll;
      LinearLayout llRecLl = ViewBindings.findChildViewById(rootView, id);
      if (llRecLl == null) {
        break missingId;
      }

      id = R.id.ll_serial;
      LinearLayout llSerial = ViewBindings.findChildViewById(rootView, id);
      if (llSerial == null) {
        break missingId;
      }

      id = R.id.ll_serial_entry;
      LinearLayout llSerialEntry = ViewBindings.findChildViewById(rootView, id);
      if (llSerialEntry == null) {
        break missingId;
      }

      id = R.id.ll_ticketll;
      LinearLayout llTicketll = ViewBindings.findChildViewById(rootView, id);
      if (llTicketll == null) {
        break missingId;
      }

      id = R.id.materialOne;
      MaterialCardView materialOne = ViewBindings.findChildViewById(rootView, id);
      if (materialOne == null) {
        break missingId;
      }

      id = R.id.materialThree;
      MaterialCardView materialThree = ViewBindings.findChildViewById(rootView, id);
      if (materialThree == null) {
        break missingId;
      }

      id = R.id.materialTwo;
      // materialTwo is bound as a LinearLayout, while materialOne and materialThree are
      // MaterialCardView. Each declared type must match the view in the layout for the assignment
      // to succeed.
      LinearLayout materialTwo = ViewBindings.findChildViewById(rootView, id);
      if (materialTwo == null) {
        break missingId;
      }

      id = R.id.ordersummary_container;
      RelativeLayout ordersummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersummaryContainer == null) {
        break missingId;
      }

      id = R.id.response_recycler_view;
      RecyclerView responseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (responseRecyclerView == null) {
        break missingId;
      }

      id = R.id.scnSerialBarcode;
      AppCompatImageView scnSerialBarcode = ViewBindings.findChildViewById(rootView, id);
      if (scnSerialBarcode == null) {
        break missingId;
      }

      id = R.id.serial_recycler_view;
      RecyclerView serialRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serialRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvBusinessUnit;
      AppCompatTextView tvBusinessUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessUnit == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast requires the inflated root
      // itself to be a RelativeLayout.
      return new FragmentReturnSummaryBinding((RelativeLayout) rootView, btnAddSerialNo, btnLL,
          btnSubmit, edtSerialNo, llPlButton, llRecLl, llSerial, llSerialEntry, llTicketll,
          materialOne, materialThree, materialTwo, ordersummaryContainer, responseRecyclerView,
          scnSerialBarcode, serialRecyclerView, tvBusinessUnit);
    }
    // Turns the numeric id into its resource name, for example com.eldatec.smart:id/btnLL, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so no field of a created instance ever holds null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
