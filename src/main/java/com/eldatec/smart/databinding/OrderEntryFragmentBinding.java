/*
 * Declares the order-entry screen binding. Its nineteen view references include a search view, a
 * barcode button, a list, tabs over a view pager, and three labels for bill quantity, value and
 * total discount. They are fixed at construction. Five bindable variables are kept: three bill
 * strings, an entry-list adapter and a currency. They are read through getters and written through
 * setters a subclass supplies. Static inflate and bind factories, which pass
 * R.layout.order_entry_fragment, create the concrete binding, and the overloads without a
 * component substitute DataBindingUtil.getDefaultComponent().
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.tgorder.entry.orderlist.OrderEntryListAdapter;

public abstract class OrderEntryFragmentBinding extends ViewDataBinding {
  /**
   * All view fields are public final references set once in the constructor; callers use them
   * directly.
   */
  @NonNull
  public final AppCompatImageView btnBarcode;

  @NonNull
  public final TextView lblBillQty;

  @NonNull
  public final TextView lblBillValue;

  @NonNull
  public final TextView lblTotalDiscount;

  @NonNull
  public final LinearLayout llNoRecords;

  @NonNull
  public final LinearLayout llamount;

  @NonNull
  public final RelativeLayout llmain;

  @NonNull
  public final LinearLayout llprogress;

  @NonNull
  public final LinearLayout llsearch;

  @NonNull
  public final LinearLayout llsearchlist;

  @NonNull
  public final LinearLayout lltab;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlviewpager;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNoRecords;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The bill value, discount and quantity are held as Strings, not numbers, so any formatting
   * happens before a setter receives them.
   */
  @Bindable
  protected String mBillValue;

  @Bindable
  protected String mBillDiscount;

  @Bindable
  protected String mBillQty;

  /**
   * The adapter field is null until setMyAdapter stores one; getMyAdapter returns exactly that
   * reference.
   */
  @Bindable
  protected OrderEntryListAdapter mMyAdapter;

  /**
   * Currency stays null until set, like the other bindable fields.
   */
  @Bindable
  protected String mCurrency;

  /**
   * The nineteen views are assigned one for one in parameter order, so a caller must pass them in
   * this sequence. Two RelativeLayouts, five LinearLayouts and four TextViews share types, so a
   * misordered argument compiles but binds the wrong view.
   */
  protected OrderEntryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBarcode, TextView lblBillQty, TextView lblBillValue,
      TextView lblTotalDiscount, LinearLayout llNoRecords, LinearLayout llamount,
      RelativeLayout llmain, LinearLayout llprogress, LinearLayout llsearch, LinearLayout llsearchlist,
      LinearLayout lltab, ProgressBar pb, RecyclerView recyclerView, RelativeLayout rlviewpager,
      SearchView searchView, TabLayout tabLayout, TextView tvNoRecords, TextView tvProgress,
      ViewPager viewpager) {
    // The base constructor runs first and records the component, the root and the observable-slot
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBarcode = btnBarcode;
    this.lblBillQty = lblBillQty;
    this.lblBillValue = lblBillValue;
    this.lblTotalDiscount = lblTotalDiscount;
    this.llNoRecords = llNoRecords;
    this.llamount = llamount;
    this.llmain = llmain;
    this.llprogress = llprogress;
    this.llsearch = llsearch;
    this.llsearchlist = llsearchlist;
    this.lltab = lltab;
    this.pb = pb;
    this.recyclerView = recyclerView;
    this.rlviewpager = rlviewpager;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.tvNoRecords = tvNoRecords;
    this.tvProgress = tvProgress;
    this.viewpager = viewpager;
  }

  /**
   * Each abstract setter is implemented by the concrete binding. The protected field holds what it
   * stores, and the getter beneath returns it.
   */
  public abstract void setBillValue(@Nullable String billValue);

  @Nullable
  public String getBillValue() {
    return mBillValue;
  }

  /**
   * Setter for the discount shown beside lblTotalDiscount's value; the matching getter returns
   * mBillDiscount.
   */
  public abstract void setBillDiscount(@Nullable String billDiscount);

  @Nullable
  public String getBillDiscount() {
    return mBillDiscount;
  }

  /**
   * Setter for the bill quantity string; getBillQty returns the last value stored.
   */
  public abstract void setBillQty(@Nullable String billQty);

  @Nullable
  public String getBillQty() {
    return mBillQty;
  }

  /**
   * The adapter type is OrderEntryListAdapter, and only that type can be passed here.
   */
  public abstract void setMyAdapter(@Nullable OrderEntryListAdapter myAdapter);

  @Nullable
  public OrderEntryListAdapter getMyAdapter() {
    return mMyAdapter;
  }

  /**
   * Currency setter; getCurrency reads back mCurrency.
   */
  public abstract void setCurrency(@Nullable String currency);

  @Nullable
  public String getCurrency() {
    return mCurrency;
  }

  @NonNull
  public static OrderEntryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload accepts a null root and passes it unchanged to the four-argument form along
    // with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderEntryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID selects which concrete binding inflateInternal returns. attachToRoot follows
    // LayoutInflater, so with false the parent only supplies layout params.
    return ViewDataBinding.<OrderEntryFragmentBinding>inflateInternal(inflater, R.layout.order_entry_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderEntryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderEntryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false, the root is neither attached nor given a parent's layout params.
    return ViewDataBinding.<OrderEntryFragmentBinding>inflateInternal(inflater, R.layout.order_entry_fragment, null, false, component);
  }

  @NonNull
  public static OrderEntryFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderEntryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding returned for this layout ID to this type.
    return (OrderEntryFragmentBinding)bind(component, view, R.layout.order_entry_fragment);
  }
}
