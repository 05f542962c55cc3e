/*
 * Binds the order invoice layout to an adapter, a stock record and a currency string. The stock's
 * attr1, MOP and totalmrp values go into three TextViews, and the adapter goes into the
 * RecyclerView. Each setter and each stock change callback sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings later takes a copy of those bits, clears them under the lock, and
 * updates only the views whose inputs changed. The stock object sits in local observable slot 0,
 * so its property changes come back through onFieldChange and onChangeStock.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter;

public class OrderInvoiceFragmentBindingImpl extends OrderInvoiceFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slot indexes in the bindings array. Slots 0 to 4 are not listed because
        // mapBindings finds those views by their layout tags, which is why the constructor clears
        // those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llmain, 5);
        sViewsWithIds.put(R.id.llTitle, 6);
        sViewsWithIds.put(R.id.tvtitle, 7);
        sViewsWithIds.put(R.id.tvaddall, 8);
        sViewsWithIds.put(R.id.ivcalender, 9);
        sViewsWithIds.put(R.id.tvdate, 10);
        sViewsWithIds.put(R.id.btnLayout, 11);
        sViewsWithIds.put(R.id.btn_edit_order, 12);
        sViewsWithIds.put(R.id.btn_cancel_order, 13);
        sViewsWithIds.put(R.id.llamount, 14);
    }
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public OrderInvoiceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each index from 0 to 14 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OrderInvoiceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot that setStock registers as slot
        // 0. The casts follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[13]
            , (AppCompatButton) bindings[12]
            , (LinearLayout) bindings[11]
            , (CardView) bindings[0]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            );
        // Clears the tag that mapBindings used to find this view, so the tag is not left on it.
        this.cv.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit. Every view mask in executeBindings (0x21, 0x2d,
                // 0x35, 0x22) contains it, so a full invalidation refreshes all four bound views.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // These numbers are the same variable ids the setters pass to notifyPropertyChanged.
            // An unknown id returns false so the caller knows the layout has no such variable.
            if (57 == variableId) {
                setMyAdapter((MyViewPagerItemsListAdapter) variable);
            }
            else if (78 == variableId) {
                setStock((SMStockMaster) variable);
            }
            else if (17 == variableId) {
                setCurrency((String) variable);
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
            // Only the RecyclerView mask 0x22 includes 0x2, so a new adapter triggers no text
            // work.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setStock(@Nullable SMStockMaster Stock) {
        // Moves observation of slot 0 to the new stock, so a replaced record's changes stop
        // reaching onFieldChange.
        updateRegistration(0, Stock);
        this.mStock = Stock;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setCurrency(@Nullable String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            // The masks 0x2d and 0x35 include 0x4, so a currency change recomputes both price
            // texts. The attr1 text (mask 0x21) is left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the stock, is ever registered, so every other slot falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeStock((SMStockMaster) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStock(SMStockMaster Stock, int fieldId) {
        // fieldId 0 means the whole object changed, so all three stock texts are refreshed. Ids 52
        // and 92 mark just the MOP or totalmrp bit, so only that text is rebuilt. Returning true
        // makes the base class schedule a rebind.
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
        // Copying and clearing under the lock means a change made during binding sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyViewPagerItemsListAdapter myAdapter = mMyAdapter;
        SMStockMaster stock = mStock;
        String currency = mCurrency;
        String stockGetAttr1 = null;
        String attr1Text = null;
        String mOP = null;
        String totalmrp = null;
        boolean mOPNotNull = false;
        boolean totalmrpNotNull = false;
        String currencyConcatMOP = null;
        String currencyConcatZero = null;
        String currencyConcatTotalmrp = null;
        String mOPText = null;
        String totalmrpText = null;

        // 0x3d covers stock, currency, MOP, totalmrp and invalidate-all. A change to the adapter
        // alone (0x2) skips all string building.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                if (stock != null) {
                    stockGetAttr1 = stock.getAttr1();
                }
                // When the stock or its attr1 is null, this concatenation yields the text "null".
                attr1Text = ("" + (stockGetAttr1));
            }
            if ((dirtyFlags & 0x2dL) != 0) {
                if (stock != null) {
                    mOP = stock.getMOP();
                }
                mOPNotNull = mOP != null;
                // The null test is stored as the branch bits 0x200 or 0x100 in the local flags, so
                // the next block builds only the string the chosen branch needs.
                if (mOPNotNull) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x35L) != 0) {
                if (stock != null) {
                    totalmrp = stock.getTotalmrp();
                }
                totalmrpNotNull = totalmrp != null;
                if (totalmrpNotNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // 0x3c0 is the union of the four branch bits 6 to 9 set just above.
        if ((dirtyFlags & 0x3c0L) != 0) {
            if ((dirtyFlags & 0x200L) != 0 && currency != null) {
                currencyConcatMOP = currency.concat(mOP);
            }
            // currency + "0" is the fallback when either value is missing
            if ((dirtyFlags & 0x140L) != 0 && currency != null) {
                currencyConcatZero = currency.concat("0");
            }
            if ((dirtyFlags & 0x80L) != 0 && currency != null) {
                currencyConcatTotalmrp = currency.concat(totalmrp);
            }
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            // Example: currency "$" with MOP "120" gives "$120", and a null MOP gives "$0". A null
            // currency leaves both candidates null, so the TextView receives null.
            mOPText = mOPNotNull ? currencyConcatMOP : currencyConcatZero;
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // Chooses between the same two candidates as the MOP text, using the totalmrp null
            // test instead.
            totalmrpText = totalmrpNotNull ? currencyConcatTotalmrp : currencyConcatZero;
        }

        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, attr1Text);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, mOPText);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, totalmrpText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Runs when the adapter was set or everything was invalidated. A null adapter is
            // passed through as is.
            this.recyclerView.setAdapter(myAdapter);
        }
    }
    /**
     * Starts as all ones until the constructor's invalidateAll replaces it with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stock
        flag 1 (0x2L): myAdapter
        flag 2 (0x4L): currency
        flag 3 (0x8L): stock.mOP
        flag 4 (0x10L): stock.totalmrp
        flag 5 (0x20L): null
        flag 6 (0x40L): stock.totalmrp == null
        flag 7 (0x80L): stock.totalmrp != null
        flag 8 (0x100L): stock.mOP == null
        flag 9 (0x200L): stock.mOP != null
    */
}
