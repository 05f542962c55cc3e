/*
 * Declares typed handles for the fifteen views of the newer order summary layout and four bindable
 * values: a list adapter, a stock master record, a line count held as an Integer and a currency
 * string. Concrete subclasses implement the four setters and the view updates, and the getters
 * return the last stored values, which are null until set. Static factories inflate
 * order_summary_fragment_new or bind an existing view, and the shorter overloads supply the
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
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter;

public abstract class OrderSummaryFragmentNewBinding extends ViewDataBinding {
  /**
   * Same set of view handles as the older summary binding, each final and assigned once in the
   * constructor.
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
   * Uses the adapter type of the suggested order layout, not the order entry list adapter of the
   * older summary binding.
   */
  @Bindable
  protected MyViewPagerItemsListAdapter mMyAdapter;

  /**
   * Binds a whole stock record rather than preformatted strings; it is null until setStock is
   * called.
   */
  @Bindable
  protected SMStockMaster mStock;

  /**
   * Held as a boxed Integer rather than a String, so it can be null, and it is not turned into
   * text here.
   */
  @Bindable
  protected Integer mTotalLines;

  @Bindable
  protected String mCurrency;

  /**
   * _localFieldCount goes to the base class, and the view arguments must keep this order to land
   * in the right fields.
   */
  protected OrderSummaryFragmentNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView applyoffer, AppCompatButton btnPlaceOrder, CardView cv,
      LinearLayout ll, LinearLayout llmain, RecyclerView recyclerView, TextView savings,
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

  public abstract void setMyAdapter(@Nullable MyViewPagerItemsListAdapter myAdapter);

  @Nullable
  public MyViewPagerItemsListAdapter getMyAdapter() {
    return mMyAdapter;
  }

  /**
   * Abstract; the implementation decides how a new record reaches the views.
   */
  public abstract void setStock(@Nullable SMStockMaster stock);

  @Nullable
  public SMStockMaster getStock() {
    return mStock;
  }

  /**
   * Takes an Integer, so callers may pass null to clear the count.
   */
  public abstract void setTotalLines(@Nullable Integer totalLines);

  @Nullable
  public Integer getTotalLines() {
    return mTotalLines;
  }

  public abstract void setCurrency(@Nullable String currency);

  @Nullable
  public String getCurrency() {
    return mCurrency;
  }

  @NonNull
  public static OrderSummaryFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the inflated tree joins it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSummaryFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The deprecated overloads take an explicit binding component; the others use the default.
    return ViewDataBinding.<OrderSummaryFragmentNewBinding>inflateInternal(inflater, R.layout.order_summary_fragment_new, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static OrderSummaryFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSummaryFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<OrderSummaryFragmentNewBinding>inflateInternal(inflater, R.layout.order_summary_fragment_new, null, false, _bindingComponent);
  }

  public static OrderSummaryFragmentNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderSummaryFragmentNewBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id selects which binding to build for an existing view, and the result is cast to
    // this type.
    return (OrderSummaryFragmentNewBinding)bind(_bindingComponent, view, R.layout.order_summary_fragment_new);
  }
}
