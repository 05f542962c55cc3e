/*
 * Keeps the views of one order-history list row in step with an order record, a currency and a
 * total. Each setter that matters stores its value, sets one bit in mDirtyFlags under the object
 * lock and asks for a rebind. executeBindings later takes and clears those bits and refreshes only
 * the views tied to them. The order record fills the order number, date, product and case counts,
 * and decides whether the edit button shows; currency and total together fill the total view.
 * invalidateAll, called from the constructor, sets a bit that both groups test, so the first pass
 * fills every bound view.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

public class ListItemOrderReturnHistoryTgBindingImpl extends ListItemOrderReturnHistoryTgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slots 7 to 20 are views without
        // binding expressions and are found by id; slots 0 to 6 hold the views the layout tags for
        // binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_order_no, 7);
        sViewsWithIds.put(R.id.tv_header_order_no, 8);
        sViewsWithIds.put(R.id.ll_date, 9);
        sViewsWithIds.put(R.id.tv_header_date, 10);
        sViewsWithIds.put(R.id.ll_total_products, 11);
        sViewsWithIds.put(R.id.tv_header_tp, 12);
        sViewsWithIds.put(R.id.ll_cases, 13);
        sViewsWithIds.put(R.id.tv_header_cases, 14);
        sViewsWithIds.put(R.id.ll_total_inclusive, 15);
        sViewsWithIds.put(R.id.tv_header_total_inclusive, 16);
        sViewsWithIds.put(R.id.llTitles, 17);
        sViewsWithIds.put(R.id.viewLines, 18);
        sViewsWithIds.put(R.id.rv_serials, 19);
        sViewsWithIds.put(R.id.rv_timeline, 20);
    }

    public ListItemOrderReturnHistoryTgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 21-slot array, indices 0 to 20. The
        // private constructor then casts it slot by slot into the typed fields of the parent
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ListItemOrderReturnHistoryTgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none are observed, which matches
        // onFieldChange never reacting. The cast order must match the parent constructor's
        // parameter order, so a change to the layout's ids means re-checking each index here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[18]
            );
        // Clears the binding tags that mapBindings used to find the seven bound views, slots 6, 0,
        // 4, 2, 1, 5 and 3.
        this.btnEdit.setTag(null);
        this.cvSerialMain.setTag(null);
        this.tvValueCases.setTag(null);
        this.tvValueDate.setTag(null);
        this.tvValueOrderNo.setTag(null);
        this.tvValueTotalInclusive.setTag(null);
        this.tvValueTp.setTag(null);
        // Links the root view back to this binding; invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x1000 is the bit both groups in executeBindings
                // test (masks 0x1002 and 0x1820), so one pass after this rebinds every view.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the numeric variable id the binding library passes in; an id not listed
        // returns false, telling the caller this layout has no such variable. A value of the wrong
        // type makes the cast throw ClassCastException.
        boolean variableSet = true;
            if (43 == variableId) {
                setLabel3((String) variable);
            }
            else if (18 == variableId) {
                setData((com.eldatec.smart.smart.data.model.SMOrderHistory) variable);
            }
            else if (46 == variableId) {
                setLabel4Date((java.lang.String) variable);
            }
            else if (44 == variableId) {
                setLabel3Date((java.lang.String) variable);
            }
            else if (45 == variableId) {
                setLabel4((String) variable);
            }
            else if (87 == variableId) {
                setTotalInclusive((java.lang.String) variable);
            }
            else if (39 == variableId) {
                setLabel1((String) variable);
            }
            else if (49 == variableId) {
                setLineHide((Boolean) variable);
            }
            else if (40 == variableId) {
                setLabel1Date((java.lang.String) variable);
            }
            else if (41 == variableId) {
                setLabel2((String) variable);
            }
            else if (42 == variableId) {
                setLabel2Date((java.lang.String) variable);
            }
            else if (17 == variableId) {
                setCurrency((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Only stores the label: no flag is set, no rebind is requested, and executeBindings never
     * reads it, so it changes no view in this row. The same holds for the other label, date-label
     * and line-hide setters below.
     */
    public void setLabel3(@Nullable String Label3) {
        this.mLabel3 = Label3;
    }
    public void setData(@Nullable com.eldatec.smart.smart.data.model.SMOrderHistory Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks the order record as changed; executeBindings tests it through the mask
            // 0x1002.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells listeners on this binding that the variable changed.
        // requestRebind then schedules executeBindings rather than running it now.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setLabel4Date(@Nullable java.lang.String Label4Date) {
        this.mLabel4Date = Label4Date;
    }
    public void setLabel3Date(@Nullable java.lang.String Label3Date) {
        this.mLabel3Date = Label3Date;
    }
    public void setLabel4(@Nullable String Label4) {
        this.mLabel4 = Label4;
    }
    public void setTotalInclusive(@Nullable java.lang.String TotalInclusive) {
        this.mTotalInclusive = TotalInclusive;
        synchronized(this) {
            // Bit 0x20 marks the total as changed. It shares the mask 0x1820 with the currency
            // bit, since the total view needs both values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public void setLabel1(@Nullable String Label1) {
        this.mLabel1 = Label1;
    }
    public void setLineHide(@Nullable Boolean LineHide) {
        this.mLineHide = LineHide;
    }
    public void setLabel1Date(@Nullable java.lang.String Label1Date) {
        this.mLabel1Date = Label1Date;
    }
    public void setLabel2(@Nullable String Label2) {
        this.mLabel2 = Label2;
    }
    public void setLabel2Date(@Nullable java.lang.String Label2Date) {
        this.mLabel2Date = Label2Date;
    }
    public void setCurrency(@Nullable java.lang.String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            // Bit 0x800 marks the currency as changed, so a new currency on its own re-renders the
            // total view.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters ever trigger a rebind. A change
        // made inside the order record after setData shows only once setData is called again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and gets its own later pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldatec.smart.smart.data.model.SMOrderHistory data = mData;
        java.lang.String totalInclusive = mTotalInclusive;
        int dataOrderstatusPendingVISIBLEGONE = 0;
        java.lang.String currency = mCurrency;
        java.lang.String dataTotalproducts = null;
        boolean dataOrderstatusPending = false;
        java.lang.String dataOrderstatus = null;
        java.lang.String dataDisplayDate = null;
        java.lang.String textUtilsIsNotEmptyTotalInclusive0 = null;
        java.lang.String dataTicketno = null;
        java.lang.String dataTotalcases = null;
        boolean textUtilsIsNotEmptyTotalInclusive = false;

        if ((dirtyFlags & 0x1002L) != 0) {


                // With a null record every read stays null, so the four text views are cleared.
                // The status is then null too, which hides the edit button.
                if (data != null) {
                    // read data.displayDate
                    dataDisplayDate = data.getDisplayDate();
                    // read data.totalproducts
                    dataTotalproducts = data.getTotalproducts();
                    // read data.totalcases
                    dataTotalcases = data.getTotalcases();
                    // read data.ticketno
                    dataTicketno = data.getTicketno();
                    // read data.orderstatus
                    dataOrderstatus = data.getOrderstatus();
                }


                // The status compare ignores case: "pending" or "PENDING" shows the edit button.
                // Any other value, or null, hides it with GONE, which also frees its space.
                if (dataOrderstatus != null) {
                    // read data.orderstatus.equalsIgnoreCase("Pending")
                    dataOrderstatusPending = dataOrderstatus.equalsIgnoreCase("Pending");
                }
            if((dirtyFlags & 0x1002L) != 0) {
                if(dataOrderstatusPending) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read data.orderstatus.equalsIgnoreCase("Pending") ? View.VISIBLE : View.GONE
                dataOrderstatusPendingVISIBLEGONE = ((dataOrderstatusPending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1820L) != 0) {


                // read com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(totalInclusive)
                textUtilsIsNotEmptyTotalInclusive = com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(totalInclusive);
            if((dirtyFlags & 0x1820L) != 0) {
                if(textUtilsIsNotEmptyTotalInclusive) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(totalInclusive) ? totalInclusive : "0.00"
                textUtilsIsNotEmptyTotalInclusive0 = ((textUtilsIsNotEmptyTotalInclusive) ? (totalInclusive) : ("0.00"));
        }
        // Views are written only when their bit is set, so changing just the currency leaves the
        // order number, date and count views untouched.
        if ((dirtyFlags & 0x1002L) != 0) {

            this.btnEdit.setVisibility(dataOrderstatusPendingVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueCases, dataTotalcases);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueDate, dataDisplayDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueOrderNo, dataTicketno);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueTp, dataTotalproducts);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // read currency.concat(isNotEmpty(totalInclusive) ? totalInclusive : "0.00"); no text without a currency
            textUtilsIsNotEmptyTotalInclusive0 = (currency != null) ? currency.concat(textUtilsIsNotEmptyTotalInclusive0) : null;

            // Example: currency "$" with total "12.50" gives "$12.50"; currency "$" with a total
            // that isNotEmpty rejects gives "$0.00".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueTotalInclusive, textUtilsIsNotEmptyTotalInclusive0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
