/*
 * Exposes the 37 views of the fragment_payment_type layout as public final fields and holds the
 * PaymentTransactionListener that the concrete subclass calls from three of them. Instances come
 * from a static inflate overload, which creates a new tree from R.layout.fragment_payment_type, or
 * from bind, which wraps a tree already inflated; the Android Data Binding library supplies the
 * concrete class. The binding only routes clicks. Reading entered text, checked radio buttons and
 * section visibility is left to the owner, which works on these fields directly.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.payments.paymenttype.PaymentTransactionListener;

/**
 * No member here reads the edit texts or radio buttons or toggles any layout; the owner does all
 * of that through the fields.
 */
public abstract class FragmentPaymentTypeBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText bankName;

    /**
     * Typed as a text view, not a button, yet the subclass still gives it a click handler, which
     * any View can take; its clicks forward to generateOTP.
     */
    @NonNull
    public final AppCompatTextView btnGenerateOtp;

    /**
     * Its clicks forward to the listener's onNextClick once the first binding pass has run.
     */
    @NonNull
    public final AppCompatButton btnNext;

    /**
     * Its clicks forward to verifyOTP once the first binding pass has run.
     */
    @NonNull
    public final AppCompatButton btnVerifyOtp;

    @NonNull
    public final LinearLayout cashLL;

    /**
     * A plain TextView rather than an edit text, so by default its text is not typed by the user
     * and must be set by code.
     */
    @NonNull
    public final TextView chequeDate;

    @NonNull
    public final LinearLayout chequeLL;

    @NonNull
    public final AppCompatEditText chequeNo;

    @NonNull
    public final LinearLayout llOne;

    @NonNull
    public final LinearLayout neftLL;

    @NonNull
    public final AppCompatEditText neftRemark;

    @NonNull
    public final AppCompatEditText nefttransactionId;

    @NonNull
    public final AppCompatEditText neftvalAmtPayNeft;

    @NonNull
    public final LinearLayout otpLL;

    @NonNull
    public final LinearLayout phoneLL;

    @NonNull
    public final AppCompatEditText phoneNumber;

    @NonNull
    public final AppCompatTextView pyHeader;

    @NonNull
    public final RadioButton rdCash;

    @NonNull
    public final RadioButton rdCheque;

    @NonNull
    public final RadioButton rdIMPS;

    @NonNull
    public final RadioButton rdNeft;

    @NonNull
    public final RadioButton rdNetBanking;

    @NonNull
    public final RadioButton rdRTGS;

    @NonNull
    public final RadioButton rdUpi;

    @NonNull
    public final AppCompatEditText remark;

    /**
     * No check-change listener is attached here; the owner must query or observe the group itself
     * to learn which button is chosen.
     */
    @NonNull
    public final RadioGroup rgOnlinePayment;

    @NonNull
    public final RelativeLayout rlCash;

    @NonNull
    public final RelativeLayout rlCheque;

    @NonNull
    public final RelativeLayout rlNeft;

    @NonNull
    public final RelativeLayout rlOTP;

    /**
     * Outermost LinearLayout, passed in from slot 0 of the subclass's view array, which is the
     * slot for the root view.
     */
    @NonNull
    public final LinearLayout rlPay;

    @NonNull
    public final ScrollView rlScroll;

    @NonNull
    public final AppCompatTextView txtAmtPayCash;

    @NonNull
    public final AppCompatEditText valAmtPayCash;

    @NonNull
    public final AppCompatEditText valAmtPayCheque;

    /**
     * The binding never writes this view's text; the owner sets it.
     */
    @NonNull
    public final AppCompatTextView valBalance;

    @NonNull
    public final AppCompatEditText valOTP;

    /**
     * Nullable and read at click time by the subclass, so while it is null all three clickable
     * views do nothing.
     */
    @Bindable
    protected PaymentTransactionListener mClickListener;

    /**
     * Every view is stored as passed, with no null checks, and the parameter order here is the
     * order the subclass's casts must follow.
     */
    protected FragmentPaymentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText bankName, AppCompatTextView btnGenerateOtp, AppCompatButton btnNext,
            AppCompatButton btnVerifyOtp, LinearLayout cashLL, TextView chequeDate, LinearLayout chequeLL,
            AppCompatEditText chequeNo, LinearLayout llOne, LinearLayout neftLL, AppCompatEditText neftRemark,
            AppCompatEditText nefttransactionId, AppCompatEditText neftvalAmtPayNeft, LinearLayout otpLL,
            LinearLayout phoneLL, AppCompatEditText phoneNumber, AppCompatTextView pyHeader, RadioButton rdCash,
            RadioButton rdCheque, RadioButton rdIMPS, RadioButton rdNeft, RadioButton rdNetBanking,
            RadioButton rdRTGS, RadioButton rdUpi, AppCompatEditText remark, RadioGroup rgOnlinePayment,
            RelativeLayout rlCash, RelativeLayout rlCheque, RelativeLayout rlNeft, RelativeLayout rlOTP,
            LinearLayout rlPay, ScrollView rlScroll, AppCompatTextView txtAmtPayCash, AppCompatEditText valAmtPayCash,
            AppCompatEditText valAmtPayCheque, AppCompatTextView valBalance, AppCompatEditText valOTP) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankName = bankName;
        this.btnGenerateOtp = btnGenerateOtp;
        this.btnNext = btnNext;
        this.btnVerifyOtp = btnVerifyOtp;
        this.cashLL = cashLL;
        this.chequeDate = chequeDate;
        this.chequeLL = chequeLL;
        this.chequeNo = chequeNo;
        this.llOne = llOne;
        this.neftLL = neftLL;
        this.neftRemark = neftRemark;
        this.nefttransactionId = nefttransactionId;
        this.neftvalAmtPayNeft = neftvalAmtPayNeft;
        this.otpLL = otpLL;
        this.phoneLL = phoneLL;
        this.phoneNumber = phoneNumber;
        this.pyHeader = pyHeader;
        this.rdCash = rdCash;
        this.rdCheque = rdCheque;
        this.rdIMPS = rdIMPS;
        this.rdNeft = rdNeft;
        this.rdNetBanking = rdNetBanking;
        this.rdRTGS = rdRTGS;
        this.rdUpi = rdUpi;
        this.remark = remark;
        this.rgOnlinePayment = rgOnlinePayment;
        this.rlCash = rlCash;
        this.rlCheque = rlCheque;
        this.rlNeft = rlNeft;
        this.rlOTP = rlOTP;
        this.rlPay = rlPay;
        this.rlScroll = rlScroll;
        this.txtAmtPayCash = txtAmtPayCash;
        this.valAmtPayCash = valAmtPayCash;
        this.valAmtPayCheque = valAmtPayCheque;
        this.valBalance = valBalance;
        this.valOTP = valOTP;
    }

    /**
     * The implementation stores the listener, sets a dirty bit and requests a rebind; the next
     * click uses the new listener without the views being rewired.
     */
    public abstract void setClickListener(@Nullable PaymentTransactionListener clickListener);

    @Nullable
    public PaymentTransactionListener getClickListener() {
        return mClickListener;
    }

    /**
     * Inflates a new tree under root; with attachToRoot false, root supplies layout params but the
     * tree is not added to it.
     */
    @NonNull
    public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is handed on as the binding component; the non-deprecated overloads pass
     * DataBindingUtil's default here.
     */
    @NonNull
    @Deprecated
    public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPaymentTypeBinding>inflateInternal(inflater, R.layout.fragment_payment_type, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root element's layout params are not resolved against any
     * container.
     */
    @NonNull
    public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null root and false attachToRoot matches the parentless overload above.
        return ViewDataBinding.<FragmentPaymentTypeBinding>inflateInternal(inflater, R.layout.fragment_payment_type, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_payment_type rather than inflating a new one.
     */
    public static FragmentPaymentTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPaymentTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the lookup is keyed on R.layout.fragment_payment_type, whose
        // registered binding is this type.
        return (FragmentPaymentTypeBinding)bind(component, view, R.layout.fragment_payment_type);
    }
}
