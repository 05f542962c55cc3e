/*
 * Binds an order summary layout to four variables: a list adapter, an Integer line total, an
 * SMStockMaster record and a currency string. Each setter stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under a
 * lock and refreshes only the views whose masks match. The stock record is also observed as local
 * slot 0, so its own change notices arrive through onFieldChange and set bits with no setter call.
 * Two price texts are built as the currency followed by a stock value, or the currency followed by
 * "0" when that value is null.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter;

public class OrderSummaryFragmentNewBindingImpl extends OrderSummaryFragmentNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression get fixed slots 6 to 14 in the array mapBindings
        // fills; slots 0 to 5 hold the expression-bound views that the constructor casts and
        // untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llmain, 6);
        sViewsWithIds.put(R.id.ll, 7);
        sViewsWithIds.put(R.id.applyoffer, 8);
        sViewsWithIds.put(R.id.tv_label1, 9);
        sViewsWithIds.put(R.id.tv_label2, 10);
        sViewsWithIds.put(R.id.tv_label3, 11);
        sViewsWithIds.put(R.id.tv_label4, 12);
        sViewsWithIds.put(R.id.savings, 13);
        sViewsWithIds.put(R.id.btn_place_order, 14);
    }

    public OrderSummaryFragmentNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen is the total slot count, one per view passed to super below; mapBindings returns
        // the views in slot order, and the private constructor casts them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OrderSummaryFragmentNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single slot 0 that setStock
        // registers.
        super(bindingComponent, root, 1
                , (TextView) bindings[8]
                , (AppCompatButton) bindings[14]
                , (CardView) bindings[0]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[13]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                );
        // Clears the tags on the six expression-bound views, the ones in slots 0 to 5.
        this.cv.setTag(null);
        this.recyclerView.setTag(null);
        this.tvValue1.setTag(null);
        this.tvValue2.setTag(null);
        this.tvValue3.setTag(null);
        this.tvValue4.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; invalidateAll replaces the all-ones initial flag value
        // with 0x40, and every view mask in executeBindings includes 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any earlier bits, because 0x40 alone already
                // selects every update path.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a setter or field change has marked work that executeBindings has
            // not yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id not handled here, so the caller can tell the value was not
        // applied; a value of the wrong type for a handled id throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (57 == variableId) {
            setMyAdapter((MyViewPagerItemsListAdapter) variable);
        }
        else if (88 == variableId) {
            setTotalLines((java.lang.Integer) variable);
        }
        else if (78 == variableId) {
            setStock((SMStockMaster) variable);
        }
        else if (17 == variableId) {
            setCurrency((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyAdapter(@Nullable MyViewPagerItemsListAdapter MyAdapter) {
        this.mMyAdapter = MyAdapter;
        synchronized(this) {
            // Bit 0x2 is only in mask 0x42, so a new adapter re-runs setAdapter and changes no
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setTotalLines(@Nullable java.lang.Integer TotalLines) {
        this.mTotalLines = TotalLines;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x44, so it refreshes tvValue1 alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setStock(@Nullable SMStockMaster Stock) {
        // Points observed slot 0 at the new record before the field is assigned, so later change
        // notices from it reach onFieldChange.
        updateRegistration(0, Stock);
        this.mStock = Stock;
        synchronized(this) {
            // Bit 0x1 is in the masks for all three stock-derived texts: 0x59, 0x41 and 0x69.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setCurrency(@Nullable java.lang.String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            // Bit 0x8 is in masks 0x59 and 0x69, so a currency change rebuilds both price texts
            // but not tvValue3.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the stock record, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStock((SMStockMaster) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStock(SMStockMaster Stock, int fieldId) {
        // Field id 0 marks the whole record as changed, the same bit setStock sets. The other two
        // ids set 0x10 and 0x20, which feed only the MOP text (mask 0x59) and the totalmrp text
        // (mask 0x69). Returning true tells the caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock the setters use, so a setter that runs
        // during this pass sets fresh bits for a later pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable field is read once into a local that the rest of the pass uses.
        MyViewPagerItemsListAdapter myAdapter = mMyAdapter;
        java.lang.Integer totalLines = mTotalLines;
        java.lang.String tvValue1Java = null;
        java.lang.String tvValue3Java = null;
        java.lang.String tvValue4MOPGetCurrencyJavaLangStringTvValue400 = null;
        java.lang.String tvValue2MOPGetCurrencyJavaLangStringMOP = null;
        SMStockMaster stock = mStock;
        java.lang.String tvValue4Java00 = null;
        java.lang.String tvValue2MOPJavaLangString = null;
        boolean mOPNull = false;
        boolean totalmrpNull = false;
        java.lang.String currency = mCurrency;
        java.lang.String mOP = null;
        java.lang.String totalmrp = null;
        java.lang.String tvValue4MOPGetCurrencyJavaLangStringTvValue4 = null;

        if ((dirtyFlags & 0x44L) != 0) {
                // Example: totalLines 12 gives the text "12".
                tvValue1Java = "" + (totalLines);
        }
        // 0x79 is the union of the stock-dependent masks, so the whole stock block is skipped when
        // no stock, field, currency or invalidate bit is set.
        if ((dirtyFlags & 0x79L) != 0) {
            if((dirtyFlags & 0x59L) != 0) {

                // A null stock leaves mOP null, which then takes the "0" fallback below.
                if (stock != null) {
                    // read stock.getMOP()
                    mOP = stock.getMOP();
                }

                // read stock.getMOP() != null
                mOPNull = (mOP) != (null);
                // The result of the null check is kept as derived bits in the local copy only:
                // 0x400 for a non-null MOP and 0x200 for null. These bits choose which string the
                // next block builds.
                if(mOPNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x41L) != 0) {
                    // read stock.getAttr1()
                    tvValue3Java = "" + (stock != null ? stock.getAttr1() : null);
            }
            // 0x69 covers the record bit, field bit 0x20, currency and invalidate but not 0x10, so
            // a change reported under the MOP field id skips this read.
            if((dirtyFlags & 0x69L) != 0) {
                if (stock != null) {
                    // read stock.getTotalmrp()
                    totalmrp = stock.getTotalmrp();
                }

                // read stock.getTotalmrp() != null
                totalmrpNull = (totalmrp) != (null);
                // Same scheme for totalmrp: 0x100 when it is present, 0x80 when it is null.
                if(totalmrpNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
         }
        // 0x780 is any of the four derived bits; only the strings actually needed are built.
        if ((dirtyFlags & 0x780L) != 0) {
            if ((dirtyFlags & 0x400L) != 0) {

                    // A null currency leaves the result null, so the view gets null text rather
                    // than a bare amount. Example: currency "$" and MOP "45.00" give "$45.00".
                    if(currency != null) {
                        tvValue2MOPGetCurrencyJavaLangStringMOP = currency.concat(mOP);
                    }
            }
            // 0x280 means MOP or totalmrp was null; both price views share this currency-plus-"0"
            // fallback, for example "$0".
            if ((dirtyFlags & 0x280L) != 0) {

                    if(currency != null) {
                        tvValue4MOPGetCurrencyJavaLangStringTvValue400 = currency.concat("0");
                    }
            }
            if ((dirtyFlags & 0x100L) != 0) {

                    if(currency != null) {
                        tvValue4MOPGetCurrencyJavaLangStringTvValue4 = currency.concat(totalmrp);
                    }
            }
        }
        if ((dirtyFlags & 0x69L) != 0) {

            if(totalmrpNull) {
                tvValue4Java00 = tvValue4MOPGetCurrencyJavaLangStringTvValue4;
            }
            else {
                tvValue4Java00 = tvValue4MOPGetCurrencyJavaLangStringTvValue400;
            }
        }
        if ((dirtyFlags & 0x59L) != 0) {

            // tvValue2 uses the same currency-plus-"0" fallback string as tvValue4 when MOP is
            // null.
            if(mOPNull) {
                tvValue2MOPJavaLangString = tvValue2MOPGetCurrencyJavaLangStringMOP;
            }
            else {
                tvValue2MOPJavaLangString = tvValue4MOPGetCurrencyJavaLangStringTvValue400;
            }
        }
        // View updates come last, each guarded by the mask used to compute its value, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0x42L) != 0) {

                this.recyclerView.setAdapter(myAdapter);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // api target : androidx.databinding.adapters.TextViewBindingAdapter.setText(android.widget.TextView, java.lang.CharSequence)
            TextViewBindingAdapter.setText(this.tvValue1, tvValue1Java);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            // api target : androidx.databinding.adapters.TextViewBindingAdapter.setText(android.widget.TextView, java.lang.CharSequence)
            TextViewBindingAdapter.setText(this.tvValue2, tvValue2MOPJavaLangString);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // api target : androidx.databinding.adapters.TextViewBindingAdapter.setText(android.widget.TextView, java.lang.CharSequence)
            TextViewBindingAdapter.setText(this.tvValue3, tvValue3Java);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            // api target : androidx.databinding.adapters.TextViewBindingAdapter.setText(android.widget.TextView, java.lang.CharSequence)
            TextViewBindingAdapter.setText(this.tvValue4, tvValue4Java00);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
