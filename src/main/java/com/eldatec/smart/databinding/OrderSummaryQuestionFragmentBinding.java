/*
 * Declares the binding for the order_summary_question_fragment layout: one final field per view,
 * three bindable variables, and static factories that inflate or bind that layout. The constructor
 * receives every view from a concrete subclass and stores it. The setters for the view model,
 * parent view model and currency are left abstract for that subclass, while the getters here read
 * the protected fields behind them. Each factory overload ends in ViewDataBinding's
 * inflateInternal or bind with the same layout resource, using the default binding component
 * unless one is passed.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.tgorder.checkout.OrderCheckoutFragmentVM;
import com.eldatec.smart.smart.ui.tgorder.checkout.summary.OrderSummaryQuestionsFragmentVM;

public abstract class OrderSummaryQuestionFragmentBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor. Like every view field here it is final, so after inflate
     * or bind callers can use it without a lookup.
     */
    @NonNull
    public final AppCompatImageView btnDate;

    @NonNull
    public final CardView cv;

    @NonNull
    public final LinearLayout cvSpnWarehouse;

    @NonNull
    public final AppCompatEditText edtCustomerPoNumber;

    @NonNull
    public final AppCompatEditText edtDeliveryInstruction;

    /**
     * The radio buttons, radio groups, edit texts and spinner are only stored here; this class
     * attaches no listeners and reads no input from them.
     */
    @NonNull
    public final RadioButton factoryOrderRadioNo;

    @NonNull
    public final RadioButton factoryOrderRadioYes;

    @NonNull
    public final RadioGroup factoryOrderToggle;

    /**
     * Row containers that this class only stores; it changes no visibility or layout on them.
     */
    @NonNull
    public final LinearLayout llBusinessUnit;

    @NonNull
    public final LinearLayout llCustomer;

    @NonNull
    public final LinearLayout llCustomerPoNumber;

    @NonNull
    public final LinearLayout llDeliveryInstruction;

    @NonNull
    public final LinearLayout llFactoryOrder;

    @NonNull
    public final LinearLayout llSrdDate;

    @NonNull
    public final LinearLayout llSrdd;

    @NonNull
    public final LinearLayout llTotalCases;

    @NonNull
    public final LinearLayout llTotalExclusive;

    @NonNull
    public final LinearLayout llTotalInclusive;

    @NonNull
    public final LinearLayout llTotalProducts;

    @NonNull
    public final LinearLayout llVat;

    @NonNull
    public final LinearLayout llWarehouse;

    @NonNull
    public final RadioButton radioNo;

    @NonNull
    public final RadioButton radioYes;

    @NonNull
    public final AppCompatSpinner spnWarehouse;

    @NonNull
    public final RadioGroup toggle;

    /**
     * Header and value text views; this class sets no text on any of them.
     */
    @NonNull
    public final TextView tvHeaderBusinessUnit;

    @NonNull
    public final TextView tvHeaderCustomer;

    @NonNull
    public final TextView tvHeaderCustomerPoNumber;

    @NonNull
    public final TextView tvHeaderDeliveryInstruction;

    @NonNull
    public final TextView tvHeaderFactoryOrder;

    @NonNull
    public final TextView tvHeaderPromo;

    @NonNull
    public final TextView tvHeaderSrdDate;

    @NonNull
    public final TextView tvHeaderTotalCase;

    @NonNull
    public final TextView tvHeaderTotalExclusive;

    @NonNull
    public final TextView tvHeaderTotalInclusive;

    @NonNull
    public final TextView tvHeaderTotalProducts;

    @NonNull
    public final TextView tvHeaderVat;

    @NonNull
    public final TextView tvHeaderWarehouse;

    @NonNull
    public final TextView tvValueBusinessUnit;

    @NonNull
    public final TextView tvValueCustomer;

    @NonNull
    public final TextView tvValueDsd;

    @NonNull
    public final TextView tvValueTotalCase;

    @NonNull
    public final TextView tvValueTotalExclusive;

    @NonNull
    public final TextView tvValueTotalInclusive;

    @NonNull
    public final TextView tvValueTotalProducts;

    @NonNull
    public final TextView tvValueVat;

    /**
     * These bindable fields start null and stay null until the subclass's setters write them; the
     * getters below return them as they are.
     */
    @Bindable
    protected OrderSummaryQuestionsFragmentVM mVm;

    @Bindable
    protected OrderCheckoutFragmentVM mMParentVM;

    @Bindable
    protected String mCurrency;

    /**
     * _localFieldCount goes to ViewDataBinding to size its observed-field slots. The views follow
     * in alphabetical order of field name, and each is assigned to the field of the same name.
     * Many share a type, so passing two of them in swapped order still compiles but wires the
     * wrong views.
     */
    protected OrderSummaryQuestionFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView btnDate, CardView cv, LinearLayout cvSpnWarehouse,
        AppCompatEditText edtCustomerPoNumber, AppCompatEditText edtDeliveryInstruction,
        RadioButton factoryOrderRadioNo, RadioButton factoryOrderRadioYes,
        RadioGroup factoryOrderToggle, LinearLayout llBusinessUnit, LinearLayout llCustomer,
        LinearLayout llCustomerPoNumber, LinearLayout llDeliveryInstruction,
        LinearLayout llFactoryOrder, LinearLayout llSrdDate, LinearLayout llSrdd,
        LinearLayout llTotalCases, LinearLayout llTotalExclusive, LinearLayout llTotalInclusive,
        LinearLayout llTotalProducts, LinearLayout llVat, LinearLayout llWarehouse,
        RadioButton radioNo, RadioButton radioYes, AppCompatSpinner spnWarehouse, RadioGroup toggle,
        TextView tvHeaderBusinessUnit, TextView tvHeaderCustomer, TextView tvHeaderCustomerPoNumber,
        TextView tvHeaderDeliveryInstruction, TextView tvHeaderFactoryOrder, TextView tvHeaderPromo,
        TextView tvHeaderSrdDate, TextView tvHeaderTotalCase, TextView tvHeaderTotalExclusive,
        TextView tvHeaderTotalInclusive, TextView tvHeaderTotalProducts, TextView tvHeaderVat,
        TextView tvHeaderWarehouse, TextView tvValueBusinessUnit, TextView tvValueCustomer,
        TextView tvValueDsd, TextView tvValueTotalCase, TextView tvValueTotalExclusive,
        TextView tvValueTotalInclusive, TextView tvValueTotalProducts, TextView tvValueVat) {
        // super must run before any field is assigned; it records the component and root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDate = btnDate;
        this.cv = cv;
        this.cvSpnWarehouse = cvSpnWarehouse;
        this.edtCustomerPoNumber = edtCustomerPoNumber;
        this.edtDeliveryInstruction = edtDeliveryInstruction;
        this.factoryOrderRadioNo = factoryOrderRadioNo;
        this.factoryOrderRadioYes = factoryOrderRadioYes;
        this.factoryOrderToggle = factoryOrderToggle;
        this.llBusinessUnit = llBusinessUnit;
        this.llCustomer = llCustomer;
        this.llCustomerPoNumber = llCustomerPoNumber;
        this.llDeliveryInstruction = llDeliveryInstruction;
        this.llFactoryOrder = llFactoryOrder;
        this.llSrdDate = llSrdDate;
        this.llSrdd = llSrdd;
        this.llTotalCases = llTotalCases;
        this.llTotalExclusive = llTotalExclusive;
        this.llTotalInclusive = llTotalInclusive;
        this.llTotalProducts = llTotalProducts;
        this.llVat = llVat;
        this.llWarehouse = llWarehouse;
        this.radioNo = radioNo;
        this.radioYes = radioYes;
        this.spnWarehouse = spnWarehouse;
        this.toggle = toggle;
        this.tvHeaderBusinessUnit = tvHeaderBusinessUnit;
        this.tvHeaderCustomer = tvHeaderCustomer;
        this.tvHeaderCustomerPoNumber = tvHeaderCustomerPoNumber;
        this.tvHeaderDeliveryInstruction = tvHeaderDeliveryInstruction;
        this.tvHeaderFactoryOrder = tvHeaderFactoryOrder;
        this.tvHeaderPromo = tvHeaderPromo;
        this.tvHeaderSrdDate = tvHeaderSrdDate;
        this.tvHeaderTotalCase = tvHeaderTotalCase;
        this.tvHeaderTotalExclusive = tvHeaderTotalExclusive;
        this.tvHeaderTotalInclusive = tvHeaderTotalInclusive;
        this.tvHeaderTotalProducts = tvHeaderTotalProducts;
        this.tvHeaderVat = tvHeaderVat;
        this.tvHeaderWarehouse = tvHeaderWarehouse;
        this.tvValueBusinessUnit = tvValueBusinessUnit;
        this.tvValueCustomer = tvValueCustomer;
        this.tvValueDsd = tvValueDsd;
        this.tvValueTotalCase = tvValueTotalCase;
        this.tvValueTotalExclusive = tvValueTotalExclusive;
        this.tvValueTotalInclusive = tvValueTotalInclusive;
        this.tvValueTotalProducts = tvValueTotalProducts;
        this.tvValueVat = tvValueVat;
    }

    /**
     * Abstract: the subclass decides how the value is stored and rebound, and getVm returns
     * whatever mVm then holds.
     */
    public abstract void setVm(@Nullable OrderSummaryQuestionsFragmentVM vm);

    @Nullable
    public OrderSummaryQuestionsFragmentVM getVm() {
        return mVm;
    }

    /**
     * Same contract as setVm, backed by mMParentVM.
     */
    public abstract void setMParentVM(@Nullable OrderCheckoutFragmentVM mParentVM);

    @Nullable
    public OrderCheckoutFragmentVM getMParentVM() {
        return mMParentVM;
    }

    /**
     * Same contract, backed by mCurrency.
     */
    public abstract void setCurrency(@Nullable String currency);

    @Nullable
    public String getCurrency() {
        return mCurrency;
    }

    /**
     * Uses DataBindingUtil's default component; the overload that takes an explicit component is
     * deprecated.
     */
    @NonNull
    public static OrderSummaryQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderSummaryQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and builds the binding for it; root and
        // attachToRoot are passed through unchanged.
        return ViewDataBinding.<OrderSummaryQuestionFragmentBinding>inflateInternal(inflater, R.layout.order_summary_question_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static OrderSummaryQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the returned root stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderSummaryQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false here to match the overload above.
        return ViewDataBinding.<OrderSummaryQuestionFragmentBinding>inflateInternal(inflater, R.layout.order_summary_question_fragment, null, false, component);
    }

    @NonNull
    public static OrderSummaryQuestionFragmentBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderSummaryQuestionFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id is passed so the library picks this layout's binding; the cast assumes
        // that binding is of this type.
        return (OrderSummaryQuestionFragmentBinding)bind(component, view, R.layout.order_summary_question_fragment);
    }
}
