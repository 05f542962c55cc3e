/*
 * Holds typed references to the views of the order_entry_list_fragment layout and one bindable
 * adapter variable, with static inflate and bind factories that pass the layout id to the
 * data-binding runtime. The runtime creates the concrete subclass, which hands the views it found
 * into the protected constructor. Callers then set the adapter through setMyAdapter, and the
 * subclass puts it on recyclerView during the next binding pass.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.tgorder.entry.orderlist.OrderEntryListAdapter;

public abstract class OrderEntryListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cv;

  @NonNull
  public final LinearLayout llNoRecords;

  @NonNull
  public final LinearLayout llmain;

  @NonNull
  public final LinearLayout llprogress;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoRecords;

  @NonNull
  public final TextView tvProgress;

  /**
   * Last adapter given to setMyAdapter; it is null until one is set, and getMyAdapter returns it
   * unchanged.
   */
  @Bindable
  protected OrderEntryListAdapter mMyAdapter;

  /**
   * The views arrive already located in the inflated tree. _localFieldCount is the number of
   * observable objects the subclass watches, which is zero for this layout.
   */
  protected OrderEntryListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cv, LinearLayout llNoRecords, LinearLayout llmain, LinearLayout llprogress,
      ProgressBar pb, RecyclerView recyclerView, TextView tvNoRecords, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cv = cv;
    this.llNoRecords = llNoRecords;
    this.llmain = llmain;
    this.llprogress = llprogress;
    this.pb = pb;
    this.recyclerView = recyclerView;
    this.tvNoRecords = tvNoRecords;
    this.tvProgress = tvProgress;
  }

  /**
   * The subclass stores the adapter, marks it dirty and schedules a rebind, so the RecyclerView is
   * not changed until the binding pass runs.
   */
  public abstract void setMyAdapter(@Nullable OrderEntryListAdapter myAdapter);

  @Nullable
  public OrderEntryListAdapter getMyAdapter() {
    return mMyAdapter;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters, and the caller adds the returned root view itself.
   */
  @NonNull
  public static OrderEntryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderEntryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderEntryListFragmentBinding>inflateInternal(inflater, R.layout.order_entry_list_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static OrderEntryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderEntryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderEntryListFragmentBinding>inflateInternal(inflater, R.layout.order_entry_list_fragment, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from order_entry_list_fragment; the view must come
   * from that layout.
   */
  public static OrderEntryListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderEntryListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderEntryListFragmentBinding)bind(component, view, R.layout.order_entry_list_fragment);
  }
}
