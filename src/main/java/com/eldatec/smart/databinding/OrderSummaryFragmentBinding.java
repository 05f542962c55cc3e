/*
 * Declares typed handles for the fifteen views of the order summary layout and six bindable
 * values: an order entry list adapter and five strings for line count, quantity, discount, bill
 * value and currency. The concrete subclass implements the six abstract setters and decides which
 * views each value reaches. The getters here only return the last stored value. Static inflate and
 * bind factories create an instance for order_summary_fragment, and the shorter overloads pass the
 * default binding component.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.tgorder.entry.orderlist.OrderEntryListAdapter;

public abstract class OrderSummaryFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, in the same order as its parameter.
   */
  @NonNull
  public final TextView applyoffer;

  @NonNull
  public final AppCompatButton btnPlaceOrder;

  @NonNull
  public final CardView cv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llmain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView savings;

  @NonNull
  public final AppCompatTextView tvLabel1;

  @NonNull
  public final AppCompatTextView tvLabel2;

  @NonNull
  public final AppCompatTextView tvLabel3;

  @NonNull
  public final AppCompatTextView tvLabel4;

  @NonNull
  public final AppCompatTextView tvValue1;

  @NonNull
  public final AppCompatTextView tvValue2;

  @NonNull
  public final AppCompatTextView tvValue3;

  @NonNull
  public final AppCompatTextView tvValue4;

  /**
   * Protected so subclass setters can write it; it is null until set.
   */
  @Bindable
  protected OrderEntryListAdapter mMyAdapter;

  /**
   * The totals are held as Strings, so any number formatting must happen before the value is
   * passed in.
   */
  @Bindable
  protected String mTotalLines;

  @Bindable
  protected String mTotalQty;

  @Bindable
  protected String mTotalDiscount;

  @Bindable
  protected String mBillValue;

  @Bindable
  protected String mCurrency;

  /**
   * _localFieldCount is forwarded to the base class as the number of observable fields to track.
   * The view arguments must keep this order, since an implementation passes them positionally.
   */
  protected OrderSummaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyoffer, AppCompatButton btnPlaceOrder, CardView cv, LinearLayout ll,
      LinearLayout llmain, RecyclerView recyclerView, TextView savings,
      AppCompatTextView tvLabel1, AppCompatTextView tvLabel2, AppCompatTextView tvLabel3,
      AppCompatTextView tvLabel4, AppCompatTextView tvValue1, AppCompatTextView tvValue2,
      AppCompatTextView tvValue3, AppCompatTextView tvValue4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyoffer = applyoffer;
    this.btnPlaceOrder = btnPlaceOrder;
    this.cv = cv;
    this.ll = ll;
    this.llmain = llmain;
    this.recyclerView = recyclerView;
    this.savings = savings;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
  }

  /**
   * Abstract; the implementation decides whether storing the adapter triggers a rebind.
   */
  public abstract void setMyAdapter(@Nullable OrderEntryListAdapter myAdapter);

  @Nullable
  public OrderEntryListAdapter getMyAdapter() {
    return mMyAdapter;
  }

  /**
   * Each setter below is abstract in the same way, and its getter simply returns the stored field.
   */
  public abstract void setTotalLines(@Nullable String totalLines);

  @Nullable
  public String getTotalLines() {
    return mTotalLines;
  }

  public abstract void setTotalQty(@Nullable String totalQty);

  @Nullable
  public String getTotalQty() {
    return mTotalQty;
  }

  public abstract void setTotalDiscount(@Nullable String totalDiscount);

  @Nullable
  public String getTotalDiscount() {
    return mTotalDiscount;
  }

  public abstract void setBillValue(@Nullable String billValue);

  @Nullable
  public String getBillValue() {
    return mBillValue;
  }

  /**
   * Currency is a separate variable from the totals, so the caller can change it without resetting
   * them.
   */
  public abstract void setCurrency(@Nullable String currency);

  @Nullable
  public String getCurrency() {
    return mCurrency;
  }

  @NonNull
  public static OrderSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The deprecated overloads let a caller supply its own binding component; the others pass the
    // default.
    return ViewDataBinding.<OrderSummaryFragmentBinding>inflateInternal(inflater, R.layout.order_summary_fragment, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static OrderSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<OrderSummaryFragmentBinding>inflateInternal(inflater, R.layout.order_summary_fragment, null, false, _bindingComponent);
  }

  public static OrderSummaryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderSummaryFragmentBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Binds a view that is already inflated; the layout id picks the binding to build, and the
    // result is cast to this type.
    return (OrderSummaryFragmentBinding)bind(_bindingComponent, view, R.layout.order_summary_fragment);
  }
}
