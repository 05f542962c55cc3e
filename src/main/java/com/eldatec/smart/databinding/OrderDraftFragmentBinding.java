/*
 * Declares the draft-orders screen binding. It holds seven view references fixed at construction
 * and three bindable variables: a stock record, a list adapter and a currency string. Those
 * variables are read through getters here and written through setters a subclass supplies. Every
 * static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.order_draft_fragment, which produce the concrete binding for that layout. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter;

public abstract class OrderDraftFragmentBinding extends ViewDataBinding {
  /**
   * The view fields are public and final, so callers reach the views directly and the references
   * never change after the constructor.
   */
  @NonNull
  public final ConstraintLayout clDraft;

  @NonNull
  public final LinearLayout llNoRecords;

  @NonNull
  public final LinearLayout llprogress;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvDraft;

  @NonNull
  public final TextView tvNoRecords;

  @NonNull
  public final TextView tvProgress;

  /**
   * Bindable variables stay null until a subclass setter stores a value. The getters return
   * whatever was stored last.
   */
  @Bindable
  protected SMStockMaster mStock;

  @Bindable
  protected MyViewPagerItemsListAdapter mMyAdapter;

  @Bindable
  protected String mCurrency;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The views are
   * assigned one for one in parameter order, so a caller must pass them in exactly this sequence.
   * Swapping the two LinearLayouts would still compile but would bind the wrong views.
   */
  protected OrderDraftFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDraft, LinearLayout llNoRecords, LinearLayout llprogress, ProgressBar pb,
      RecyclerView rvDraft, TextView tvNoRecords, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDraft = clDraft;
    this.llNoRecords = llNoRecords;
    this.llprogress = llprogress;
    this.pb = pb;
    this.rvDraft = rvDraft;
    this.tvNoRecords = tvNoRecords;
    this.tvProgress = tvProgress;
  }

  public abstract void setStock(@Nullable SMStockMaster stock);

  @Nullable
  public SMStockMaster getStock() {
    return mStock;
  }

  public abstract void setMyAdapter(@Nullable MyViewPagerItemsListAdapter myAdapter);

  @Nullable
  public MyViewPagerItemsListAdapter getMyAdapter() {
    return mMyAdapter;
  }

  public abstract void setCurrency(@Nullable String currency);

  @Nullable
  public String getCurrency() {
    return mCurrency;
  }

  @NonNull
  public static OrderDraftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot behave as in LayoutInflater. With attachToRoot false, the parent
    // only supplies layout params and the root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDraftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderDraftFragmentBinding>inflateInternal(inflater, R.layout.order_draft_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDraftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the path with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDraftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderDraftFragmentBinding>inflateInternal(inflater, R.layout.order_draft_fragment, null, false, component);
  }

  @NonNull
  public static OrderDraftFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDraftFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout. The cast narrows the base
    // result to this type.
    return (OrderDraftFragmentBinding)bind(component, view, R.layout.order_draft_fragment);
  }
}
