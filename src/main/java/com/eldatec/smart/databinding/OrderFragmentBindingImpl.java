/*
 * Turns the stock, currency and adapter variables into view state for the order_fragment layout.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind, while changes
 * inside the observed stock come back through onFieldChange and set narrower bits. executeBindings
 * then reads and clears the flags, derives the attr1, MOP and total MRP texts, and touches only
 * the views whose inputs changed. The bits are: 0x1 stock, 0x2 adapter, 0x4 currency, 0x8 and 0x10
 * for two stock properties, and 0x20 full invalidation. Bits 0x40 to 0x200 are set inside
 * executeBindings to record which null branch was taken.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

public class OrderFragmentBindingImpl extends OrderFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views reached only by id, with their slots in the 17-entry bindings array.
        // Slots 0 to 4 hold the root layout, the RecyclerView and the three text views that
        // receive expressions, all found through layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llsearch, 5);
        sViewsWithIds.put(R.id.spn_search, 6);
        sViewsWithIds.put(R.id.search, 7);
        sViewsWithIds.put(R.id.rlviewpager, 8);
        sViewsWithIds.put(R.id.lltab, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.viewpager, 11);
        sViewsWithIds.put(R.id.llsearchlist, 12);
        sViewsWithIds.put(R.id.llamount, 13);
        sViewsWithIds.put(R.id.lbl_bill_qty, 14);
        sViewsWithIds.put(R.id.lbl_total_discount, 15);
        sViewsWithIds.put(R.id.lbl_bill_value, 16);
    }
    /**
     * Text views with no id, reachable only here. Slot 2 shows attr1, slot 3 shows the
     * currency-prefixed MOP, and slot 4 shows the currency-prefixed total MRP.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public OrderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private OrderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because one observable, the stock, is watched at local
        // id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.SearchView) bindings[7]
            , (android.widget.Spinner) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        this.llmain.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first pass fills all three texts and the adapter
        // even while every variable is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so this bit alone reruns
                // every binding.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches the generic ids 57, 78 and 17 to the adapter, stock and currency setters, and
     * returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setMyAdapter((com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter) variable);
        }
        else if (78 == variableId) {
            setStock((com.eldatec.smart.smart.data.model.SMStockMaster) variable);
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
    public void setMyAdapter(@Nullable com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter MyAdapter) {
        this.mMyAdapter = MyAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setStock(@Nullable com.eldatec.smart.smart.data.model.SMStockMaster Stock) {
        // Moves the change listener from the previous stock to the new one at local id 0 before
        // storing it. When the new stock is null, only the old listener is removed.
        updateRegistration(0, Stock);
        this.mStock = Stock;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setCurrency(@Nullable java.lang.String Currency) {
        // Currency is a plain string with no observer, so only calls to this setter refresh the
        // price texts.
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * The runtime calls this when a watched object reports a change. Local id 0 is the stock, and
     * a true result asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStock((com.eldatec.smart.smart.data.model.SMStockMaster) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the changed property id to a dirty bit. Id 0 means all properties and reuses the stock
     * bit 0x1. Id 52 sets 0x8, which reruns only the MOP text, and 92 sets 0x10, which reruns only
     * the total MRP text. Any other property is ignored.
     */
    private boolean onChangeStock(com.eldatec.smart.smart.data.model.SMStockMaster Stock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so any later change lands in a fresh
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stockMOP = null;
        java.lang.String stockMRP = null;
        boolean stockMOPJavaLangStringNull = false;
        java.lang.String stockMOPJavaLangStringNullJavaLangBooleanFalseJavaLangStringStockMOP = null;
        com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter myAdapter = mMyAdapter;
        com.eldatec.smart.smart.data.model.SMStockMaster stock = mStock;
        java.lang.String stockAttr1 = null;
        boolean stockMRPJavaLangStringNull = false;
        java.lang.String stockMRPJavaLangStringNullJavaLangBooleanFalseJavaLangStringStockMRP = null;
        java.lang.String currency = mCurrency;
        java.lang.String currencyStockMRP = null;
        java.lang.String currencyStockMOPJavaLangStringStockMOP = null;
        java.lang.String currencyStockMOP = null;
        java.lang.String currencyStockMRPJavaLangStringStockMRP = null;
        java.lang.String currencyStockMOPJavaLangStringNullJavaLangBooleanFalseJavaLangStringCurrencyStockMOP0 = null;
        java.lang.String currencyStockMRPJavaLangStringNullJavaLangBooleanFalseJavaLangStringCurrencyStockMRP0 = null;
        java.lang.String currencyStockMRPJavaLangStringNullJavaLangBooleanFalseJavaLangStringCurrencyStockMOP0 = null;

        // 0x3d holds every bit that can lead to a stock read, so an adapter-only change (0x2)
        // skips all of these reads.
        if ((dirtyFlags & 0x3dL) != 0) {


            // attr1 is recomputed only on a new stock or a full invalidation, because it has no
            // property bit of its own. Concatenating with an empty string turns a null attr1, or a
            // null stock, into the four characters null.
            if ((dirtyFlags & 0x21L) != 0) {
                    // read stock.attr1
                    stockAttr1 = (stock != null) ? stock.getAttr1() : null;


                    // read ("") + (stock.attr1)
                    stockAttr1 = ("") + (stockAttr1);
            }
            // MOP is reread when the stock, its 0x8 property, the currency or everything changes.
            // Currency is in the mask because the final text joins both values.
            if ((dirtyFlags & 0x2dL) != 0) {
                    // read stock.MOP
                    stockMOP = (stock != null) ? stock.getMOP() : null;


                    // read stock.MOP != null
                    stockMOPJavaLangStringNull = (stockMOP) != (null);
                // Records in bit 0x200 whether MOP was present, or in 0x100 whether it was absent;
                // the currency block below tests these bits.
                if((dirtyFlags & 0x2dL) != 0) {
                    if(stockMOPJavaLangStringNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read stock.MOP != null ? stock.MOP : ""
                    stockMOPJavaLangStringNullJavaLangBooleanFalseJavaLangStringStockMOP = stockMOPJavaLangStringNull ? stockMOP : "";
            }
            // Same as for MOP, but for the stock's total MRP held in stockMRP. Presence goes to
            // 0x80 and absence to 0x40.
            if ((dirtyFlags & 0x35L) != 0) {
                    // read stock.totalmrp
                    stockMRP = (stock != null) ? stock.getTotalmrp() : null;


                    // read stock.totalmrp != null
                    stockMRPJavaLangStringNull = (stockMRP) != (null);
                if((dirtyFlags & 0x35L) != 0) {
                    if(stockMRPJavaLangStringNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read stock.totalmrp != null ? stock.totalmrp : ""
                    stockMRPJavaLangStringNullJavaLangBooleanFalseJavaLangStringStockMRP = stockMRPJavaLangStringNull ? stockMRP : "";
            }
        }
        // Runs whenever either price was just recomputed, because one of the branch bits is then
        // set. With currency "$" and MOP "120", the MOP text becomes "$120"; with MOP null it
        // falls back to "$0".
        if ((dirtyFlags & 0x3c0L) != 0) {

                // Without a currency, no prefixed string is built, so both price texts end up null
                // rather than showing the bare value.
                if (currency != null) {
                    // read currency + ("0")
                    currencyStockMRPJavaLangStringNullJavaLangBooleanFalseJavaLangStringCurrencyStockMOP0 = currency.concat("0");
                    // read currency + (stock.MOP != null ? stock.MOP : "")
                    currencyStockMOPJavaLangStringNullJavaLangBooleanFalseJavaLangStringCurrencyStockMOP0 = currency.concat(stockMOPJavaLangStringNullJavaLangBooleanFalseJavaLangStringStockMOP);
                    // read currency + (stock.totalmrp != null ? stock.totalmrp : "")
                    currencyStockMRPJavaLangStringNullJavaLangBooleanFalseJavaLangStringCurrencyStockMRP0 = currency.concat(stockMRPJavaLangStringNullJavaLangBooleanFalseJavaLangStringStockMRP);
                }
                // read stock.MOP != null ? currency + (stock.MOP) : null
                currencyStockMOP = stockMOPJavaLangStringNull ? currencyStockMOPJavaLangStringNullJavaLangBooleanFalseJavaLangStringCurrencyStockMOP0 : null;
                // read stock.totalmrp != null ? currency + (stock.totalmrp) : null
                currencyStockMRP = stockMRPJavaLangStringNull ? currencyStockMRPJavaLangStringNullJavaLangBooleanFalseJavaLangStringCurrencyStockMRP0 : null;
        }
        // Picks the total MRP text: currency plus totalmrp when totalmrp is present, otherwise
        // currency plus "0".
        if ((dirtyFlags & 0x35L) != 0) {

                // read stock.totalmrp != null ? currency + (stock.totalmrp) : currency + ("0")
                currencyStockMRPJavaLangStringStockMRP = stockMRPJavaLangStringNull ? currencyStockMRP : currencyStockMRPJavaLangStringNullJavaLangBooleanFalseJavaLangStringCurrencyStockMOP0;
        }
        // Picks the MOP text the same way, reusing the shared currency-plus-"0" string as the
        // fallback.
        if ((dirtyFlags & 0x2dL) != 0) {

                // read stock.MOP != null ? currency + (stock.MOP) : currency + ("0")
                currencyStockMOPJavaLangStringStockMOP = stockMOPJavaLangStringNull ? currencyStockMOP : currencyStockMRPJavaLangStringNullJavaLangBooleanFalseJavaLangStringCurrencyStockMOP0;
        }
        // Each view is set only when a bit in its own mask is set. For example, a change reported
        // under property id 92 rewrites only mboundView4.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stockAttr1);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, currencyStockMOPJavaLangStringStockMOP);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, currencyStockMRPJavaLangStringStockMRP);
        }
        // 0x22 is the adapter bit or full invalidation, so stock and currency changes leave the
        // RecyclerView's adapter alone.
        if ((dirtyFlags & 0x22L) != 0) {

            this.recyclerView.setAdapter(myAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
