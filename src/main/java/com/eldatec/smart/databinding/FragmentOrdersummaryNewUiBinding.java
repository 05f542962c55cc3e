/*
 * Binds the alternate order-summary layout, R.layout.fragment_ordersummary_new_ui, to typed
 * fields. It asks for the same eighteen ids, view types and LinearLayout root as
 * FragmentOrdersummaryBinding, so that layout must keep every one of them. inflate creates the
 * tree and calls bind, which looks the views up in order. bind constructs the binding only when
 * all of them exist; otherwise it throws NullPointerException naming the first absent id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentOrdersummaryNewUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout llPlButton;

  @NonNull
  public final LinearLayout llTicketdate;

  @NonNull
  public final LinearLayout llTicketll;

  @NonNull
  public final LinearLayout llTicketno;

  @NonNull
  public final View llView;

  @NonNull
  public final View llViewBelow;

  @NonNull
  public final LinearLayout orderdetailsContainer;

  @NonNull
  public final LinearLayout ordersummaryContainer;

  @NonNull
  public final RecyclerView responseRecyclerView;

  @NonNull
  public final Spinner spinOrdertype;

  @NonNull
  public final TextView tvorderdate;

  @NonNull
  public final TextView tvorderno;

  @NonNull
  public final TextView txtOrderdate;

  @NonNull
  public final TextView txtOrderno;

  /**
   * Private; bind is the only caller and has already null-checked each argument.
   */
  private FragmentOrdersummaryNewUiBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnRefresh, @NonNull Button btnSubmit, @NonNull RelativeLayout container,
      @NonNull LinearLayout llPlButton, @NonNull LinearLayout llTicketdate,
      @NonNull LinearLayout llTicketll, @NonNull LinearLayout llTicketno, @NonNull View llView,
      @NonNull View llViewBelow, @NonNull LinearLayout orderdetailsContainer,
      @NonNull LinearLayout ordersummaryContainer, @NonNull RecyclerView responseRecyclerView,
      @NonNull Spinner spinOrdertype, @NonNull TextView tvorderdate, @NonNull TextView tvorderno,
      @NonNull TextView txtOrderdate, @NonNull TextView txtOrderno) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.llPlButton = llPlButton;
    this.llTicketdate = llTicketdate;
    this.llTicketll = llTicketll;
    this.llTicketno = llTicketno;
    this.llView = llView;
    this.llViewBelow = llViewBelow;
    this.orderdetailsContainer = orderdetailsContainer;
    this.ordersummaryContainer = ordersummaryContainer;
    this.responseRecyclerView = responseRecyclerView;
    this.spinOrdertype = spinOrdertype;
    this.tvorderdate = tvorderdate;
    this.tvorderno = tvorderno;
    this.txtOrderdate = txtOrderdate;
    this.txtOrderno = txtOrderno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersummaryNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersummaryNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root itself. The parent, when given,
    // still shapes the root's layout params before addView attaches it.
    View root = inflater.inflate(R.layout.fragment_ordersummary_new_ui, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a root inflated by other code, if it is a LinearLayout that contains every id below
   * with a matching class.
   */
  @NonNull
  public static FragmentOrdersummaryNewUiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      // Searches rootView's descendants only. A view whose class is not Button fails the implicit
      // generic cast with ClassCastException.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Example: if btn_back exists but btnRefresh does not, the break leaves id at
      // R.id.btnRefresh and the message ends in id/btnRefresh.
      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.llPlButton;
      LinearLayout llPlButton = ViewBindings.findChildViewById(rootView, id);
      if (llPlButton == null) {
        break missingId;
      }

      id = R.id.ll_ticketdate;
      LinearLayout llTicketdate = ViewBindings.findChildViewById(rootView, id);
      if (llTicketdate == null) {
        break missingId;
      }

      id = R.id.ll_ticketll;
      LinearLayout llTicketll = ViewBindings.findChildViewById(rootView, id);
      if (llTicketll == null) {
        break missingId;
      }

      id = R.id.ll_ticketno;
      LinearLayout llTicketno = ViewBindings.findChildViewById(rootView, id);
      if (llTicketno == null) {
        break missingId;
      }

      // Declared as plain View, so these two lookups accept any widget class and fail only when
      // the id is absent.
      id = R.id.ll_view;
      View llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.ll_view_below;
      View llViewBelow = ViewBindings.findChildViewById(rootView, id);
      if (llViewBelow == null) {
        break missingId;
      }

      id = R.id.orderdetails_container;
      LinearLayout orderdetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderdetailsContainer == null) {
        break missingId;
      }

      // The two container ids are distinct, so both LinearLayouts must be present for binding to
      // go on.
      id = R.id.ordersummary_container;
      LinearLayout ordersummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersummaryContainer == null) {
        break missingId;
      }

      id = R.id.response_recycler_view;
      RecyclerView responseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (responseRecyclerView == null) {
        break missingId;
      }

      // A Spinner or any subclass passes; a view of another class with spin_ordertype throws
      // instead of breaking out.
      id = R.id.spin_ordertype;
      Spinner spinOrdertype = ViewBindings.findChildViewById(rootView, id);
      if (spinOrdertype == null) {
        break missingId;
      }

      id = R.id.tvorderdate;
      TextView tvorderdate = ViewBindings.findChildViewById(rootView, id);
      if (tvorderdate == null) {
        break missingId;
      }

      id = R.id.tvorderno;
      TextView tvorderno = ViewBindings.findChildViewById(rootView, id);
      if (tvorderno == null) {
        break missingId;
      }

      // Reached only after sixteen successful lookups. When several ids are missing, the earliest
      // one in this order is the one reported.
      id = R.id.txt_orderdate;
      TextView txtOrderdate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderdate == null) {
        break missingId;
      }

      id = R.id.txt_orderno;
      TextView txtOrderno = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderno == null) {
        break missingId;
      }

      // By now all eighteen locals are non-null. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentOrdersummaryNewUiBinding((LinearLayout) rootView, btnBack, btnRefresh,
          btnSubmit, container, llPlButton, llTicketdate, llTicketll, llTicketno, llView,
          llViewBelow, orderdetailsContainer, ordersummaryContainer, responseRecyclerView,
          spinOrdertype, tvorderdate, tvorderno, txtOrderdate, txtOrderno);
    }
    // Only reached through a break; getResourceName turns the numeric id into a readable
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding is never returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
