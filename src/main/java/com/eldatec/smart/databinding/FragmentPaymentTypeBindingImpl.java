/*
 * Binds the payment type screen: it maps the layout into a 37-slot view array, passes the views to
 * the base constructor and wires three clickable views to callbacks with source ids 1, 2 and 3. A
 * long of dirty flags, guarded by synchronizing on this, records pending work; invalidateAll and
 * setClickListener set bits and request a rebind, and executeBindings takes and clears them. Only
 * the full pass attaches the three OnClickListeners. Afterwards every click enters
 * _internalCallbackOnClick, which switches on the source id and calls generateOTP, verifyOTP or
 * onNextClick on the listener held at that moment.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

/**
 * Implementing the callback Listener lets all three OnClickListeners built in the constructor
 * report clicks back to one method, told apart only by source id.
 */
public class FragmentPaymentTypeBindingImpl extends FragmentPaymentTypeBinding implements com.eldatec.smart.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included layouts to bind.
        sIncludes = null;
        // Maps view ids to slots 4 through 36; for example R.id.valOTP goes to slot 36, which the
        // constructor casts to AppCompatEditText for valOTP. Slots 0 to 3 (rlPay, btnGenerateOtp,
        // btnVerifyOtp, btnNext) have no entry, since they are found through their view tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llOne, 4);
        sViewsWithIds.put(R.id.valBalance, 5);
        sViewsWithIds.put(R.id.rlScroll, 6);
        sViewsWithIds.put(R.id.pyHeader, 7);
        sViewsWithIds.put(R.id.rlCash, 8);
        sViewsWithIds.put(R.id.rdCash, 9);
        sViewsWithIds.put(R.id.rlCheque, 10);
        sViewsWithIds.put(R.id.rdCheque, 11);
        sViewsWithIds.put(R.id.rdNetBanking, 12);
        sViewsWithIds.put(R.id.cashLL, 13);
        sViewsWithIds.put(R.id.txtAmtPayCash, 14);
        sViewsWithIds.put(R.id.valAmtPayCash, 15);
        sViewsWithIds.put(R.id.chequeLL, 16);
        sViewsWithIds.put(R.id.rgOnlinePayment, 17);
        sViewsWithIds.put(R.id.rdNeft, 18);
        sViewsWithIds.put(R.id.rdRTGS, 19);
        sViewsWithIds.put(R.id.rdIMPS, 20);
        sViewsWithIds.put(R.id.rdUpi, 21);
        sViewsWithIds.put(R.id.valAmtPayCheque, 22);
        sViewsWithIds.put(R.id.chequeNo, 23);
        sViewsWithIds.put(R.id.bankName, 24);
        sViewsWithIds.put(R.id.chequeDate, 25);
        sViewsWithIds.put(R.id.remark, 26);
        sViewsWithIds.put(R.id.rlNeft, 27);
        sViewsWithIds.put(R.id.neftLL, 28);
        sViewsWithIds.put(R.id.nefttransactionId, 29);
        sViewsWithIds.put(R.id.neftvalAmtPayNeft, 30);
        sViewsWithIds.put(R.id.neftRemark, 31);
        sViewsWithIds.put(R.id.rlOTP, 32);
        sViewsWithIds.put(R.id.otpLL, 33);
        sViewsWithIds.put(R.id.phoneLL, 34);
        sViewsWithIds.put(R.id.phoneNumber, 35);
        sViewsWithIds.put(R.id.valOTP, 36);
    }
    /**
     * The three callbacks carry ids 1, 3 and 2 in declaration order; the id given at construction,
     * not the field name, decides which listener method a click reaches.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FragmentPaymentTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is one more than the highest slot used, 36, so indexes 0 through 36 all exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the base constructor's parameter position and the view's real type;
        // a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[31]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[29]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[30]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[36]
            );
        // Clears the tags used to find these four tag-located views during mapping, so they no
        // longer carry the binding marker.
        this.btnGenerateOtp.setTag(null);
        this.btnNext.setTag(null);
        this.btnVerifyOtp.setTag(null);
        this.rlPay.setTag(null);
        // Records this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // These ids must match the cases in _internalCallbackOnClick: 1 goes to generateOTP, 2 to
        // verifyOTP, 3 to onNextClick.
        mCallback30 = new com.eldatec.smart.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.eldatec.smart.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.eldatec.smart.generated.callback.OnClickListener(this, 2);
        // Runs after the field initializer has set every bit, leaving exactly 0x2 so the first
        // full pass attaches the handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a full pass covers everything, so any pending 0x1 bit
                // is dropped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag bit is set; there are no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the variable id routed to setClickListener and later sent in
        // notifyPropertyChanged; any other id returns false so the caller knows the variable is
        // not part of this layout.
        if (16 == variableId) {
            // The cast throws ClassCastException for a value of another type; null passes through
            // and clears the listener.
            setClickListener((com.eldatec.smart.smart.ui.payments.paymenttype.PaymentTransactionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.eldatec.smart.smart.ui.payments.paymenttype.PaymentTransactionListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 records the listener change, but executeBindings ignores it, because the
            // callbacks read mClickListener directly.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about property 16 before the rebind is queued.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever asks for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps any bit another thread sets mid-pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldatec.smart.smart.ui.payments.paymenttype.PaymentTransactionListener clickListener = mClickListener;
        // Trace: after construction the flags are 0x2, so the first pass attaches mCallback30 (id
        // 1) to btnGenerateOtp, mCallback32 (id 3) to btnNext and mCallback31 (id 2) to
        // btnVerifyOtp; a later pass with only 0x1 set skips all three.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnGenerateOtp.setOnClickListener(mCallback30);
            this.btnNext.setOnClickListener(mCallback32);
            this.btnVerifyOtp.setOnClickListener(mCallback31);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize the listener for thread safety
        boolean clickListenerJavaLangObjectNull = false;
        com.eldatec.smart.smart.ui.payments.paymenttype.PaymentTransactionListener clickListener = mClickListener;

        // An id outside 1 to 3 matches no case, so that click is silently ignored.
        switch(sourceId) {
            case 1: {
                // With no listener set, clicking btnGenerateOtp does nothing instead of throwing.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.generateOTP();
                }
                break;
            }
            case 2: {
                // With no listener set, clicking btnVerifyOtp does nothing.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.verifyOTP();
                }
                break;
            }
            case 3: {
                // With no listener set, clicking btnNext does nothing.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onNextClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
