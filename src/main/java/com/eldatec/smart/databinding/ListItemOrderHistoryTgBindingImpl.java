/*
 * Implements the order-history row binding by tracking which inputs changed in a bit mask and, on
 * rebind, pushing only the affected text and visibility values into the row's views. Each setter
 * stores its value, sets its own bit in mDirtyFlags under the object lock, notifies listeners and
 * requests a rebind. executeBindings then snapshots and clears the mask, derives labels,
 * visibilities and combined text, and writes them to the views whose inputs were dirty. The
 * constructor maps the view tree into an array, hands the views to the parent class and marks
 * everything dirty so the first pass fills every view.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMOrderHistory;
import com.eldatec.smart.smart.utils.TextUtils;

public class ListItemOrderHistoryTgBindingImpl extends ListItemOrderHistoryTgBinding {
    /**
     * The layout has no included sub-layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 14 to 30 for views located by id; the constructor also reads
     * slots 0 to 13, which mapBindings fills without this table.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * One bit per input: 1 invoiced date, 2 data, 4 total inclusive, 8 booked date, 16 submitted
     * date, 32 currency, 64 invalidate-all; executeBindings also ORs higher bits into its local
     * copy.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.ll_order_no, 14);
        viewsWithIds.put(R.id.ll_date, 15);
        viewsWithIds.put(R.id.tv_header_date, 16);
        viewsWithIds.put(R.id.ll_total_products, 17);
        viewsWithIds.put(R.id.tv_header_tp, 18);
        viewsWithIds.put(R.id.ll_cases, 19);
        viewsWithIds.put(R.id.tv_header_cases, 20);
        viewsWithIds.put(R.id.ll_total_inclusive, 21);
        viewsWithIds.put(R.id.tv_header_total_inclusive, 22);
        viewsWithIds.put(R.id.iv_submitted, 23);
        viewsWithIds.put(R.id.iv_submitted_progress, 24);
        viewsWithIds.put(R.id.iv_booked, 25);
        viewsWithIds.put(R.id.iv_booked_progress, 26);
        viewsWithIds.put(R.id.iv_invoiced, 27);
        viewsWithIds.put(R.id.tv_submitted, 28);
        viewsWithIds.put(R.id.tv_booked, 29);
        viewsWithIds.put(R.id.tv_invoiced, 30);
    }

    public ListItemOrderHistoryTgBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 31 is the size of the views array, one slot for each index the constructor below reads.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 31, sIncludes, sViewsWithIds));
    }

    private ListItemOrderHistoryTgBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Array indices must follow the parent constructor's parameter order; for example views[7]
        // becomes clProgress and views[0], the root, becomes cvContainer.
        super(dataBindingComponent, view, 0, (ConstraintLayout) views[7], (CardView) views[0], (AppCompatImageView) views[25], (View) views[26], (AppCompatImageView) views[27], (View) views[23], (View) views[24], (LinearLayout) views[19], (LinearLayout) views[15], (LinearLayout) views[14], (LinearLayout) views[21], (LinearLayout) views[17], (TextView) views[29], (TextView) views[9], (TextView) views[12], (TextView) views[20], (TextView) views[16], (TextView) views[1], (TextView) views[22], (TextView) views[18], (TextView) views[30], (TextView) views[10], (TextView) views[11], (TextView) views[28], (TextView) views[8], (TextView) views[13], (TextView) views[5], (TextView) views[3], (TextView) views[2], (TextView) views[6], (TextView) views[4]);
        // -1 sets every bit, but invalidateAll below overwrites the mask with 64 before any bind
        // runs.
        this.mDirtyFlags = -1;
        this.clProgress.setTag(null);
        this.cvContainer.setTag(null);
        this.tvBookedDate.setTag(null);
        this.tvCancelledStatus.setTag(null);
        this.tvHeaderOrderNo.setTag(null);
        this.tvInvoicedDate.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvSubmittedDate.setTag(null);
        this.tvSyncStatus.setTag(null);
        this.tvValueCases.setTag(null);
        this.tvValueDate.setTag(null);
        this.tvValueOrderNo.setTag(null);
        this.tvValueTotalInclusive.setTag(null);
        this.tvValueTp.setTag(null);
        // setRootTag associates the root view with this binding so later bind calls on the same
        // view can find it.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 64 is part of every mask checked in
            // executeBindings and so forces all view updates.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Any remaining bit, including 64 from invalidateAll, means executeBindings still has
            // work to do.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes a variable id to its typed setter; a value of the wrong type fails with
     * ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, Object value) {
        if (27 == variableId) {
            setInvoicedDate((String) value);
        } else if (18 == variableId) {
            setData((SMOrderHistory) value);
        } else if (87 == variableId) {
            setTotalInclusive((String) value);
        } else if (12 == variableId) {
            setBookedDate((String) value);
        } else if (80 == variableId) {
            setSubmittedDate((String) value);
        } else if (17 != variableId) {
            return false;
        } else {
            setCurrency((String) value);
        }
        return true;
    }

    @Override // com.eldatec.smart.databinding.ListItemOrderHistoryTgBinding
    public void setInvoicedDate(String invoicedDate) {
        // Each setter stores the field first, then sets its own dirty bit under the lock, notifies
        // its property id and schedules a rebind; here bit 1 and id 27 belong to the invoiced
        // date.
        this.mInvoicedDate = invoicedDate;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override // com.eldatec.smart.databinding.ListItemOrderHistoryTgBinding
    public void setData(SMOrderHistory data) {
        this.mData = data;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override // com.eldatec.smart.databinding.ListItemOrderHistoryTgBinding
    public void setTotalInclusive(String totalInclusive) {
        this.mTotalInclusive = totalInclusive;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override // com.eldatec.smart.databinding.ListItemOrderHistoryTgBinding
    public void setBookedDate(String bookedDate) {
        this.mBookedDate = bookedDate;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override // com.eldatec.smart.databinding.ListItemOrderHistoryTgBinding
    public void setSubmittedDate(String submittedDate) {
        this.mSubmittedDate = submittedDate;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override // com.eldatec.smart.databinding.ListItemOrderHistoryTgBinding
    public void setCurrency(String currency) {
        this.mCurrency = currency;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so setters called during this pass set fresh bits
            // for the next pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String invoicedDate = this.mInvoicedDate;
        SMOrderHistory data = this.mData;
        String totalInclusive = this.mTotalInclusive;
        String bookedDate = this.mBookedDate;
        String submittedDate = this.mSubmittedDate;
        String currency = this.mCurrency;

        // 65 is bit 1 plus bit 64, so this block runs after setInvoicedDate or invalidateAll; the
        // later masks 66, 72, 80 and 100 combine bit 64 with their inputs the same way.
        long invoicedDirty = dirtyFlags & 65;
        int invoicedVisibility = 0;
        if (invoicedDirty != 0) {
            boolean hasInvoicedDate = TextUtils.isNotEmpty(invoicedDate);
            dirtyFlags |= hasInvoicedDate ? 256L : 128L;
            // 0 and 8 are View.VISIBLE and View.GONE, so an invoiced date that
            // TextUtils.isNotEmpty rejects hides its text view.
            invoicedVisibility = hasInvoicedDate ? 0 : 8;
        }

        long dataDirty = dirtyFlags & 66;
        String displayDate = null;
        String totalProducts = null;
        String customerPoNumber = null;
        String totalCases = null;
        String invoiceStatus = null;
        String headerOrderNo = null;
        boolean hasCustomerPoNumber = false;
        int orderStatusVisibility = 0;
        int progressVisibility = 0;
        int cancelledVisibility = 0;
        int syncVisibility = 0;
        if (dataDirty != 0) {
            String orderStatus = null;
            Integer sync = null;
            // With null data every string stays null and sync stays null, and the checks below run
            // on those null values.
            if (data != null) {
                displayDate = data.getDisplayDate();
                totalProducts = data.getTotalproducts();
                customerPoNumber = data.getCustomerponumber();
                totalCases = data.getTotalcases();
                invoiceStatus = data.getInvoicestatus();
                orderStatus = data.getOrderstatus();
                sync = data.getSync();
            }
            hasCustomerPoNumber = TextUtils.isNotEmpty(customerPoNumber);
            boolean hasInvoiceStatus = TextUtils.isNotEmpty(invoiceStatus);
            boolean orderNotCancelled = TextUtils.isOrderNotCancelled(orderStatus);
            // safeUnbox turns a null sync value into 0 before the synced check.
            int syncValue = ViewDataBinding.safeUnbox(sync);
            // Bit 8192 is set only without a customer PO number, so the ticket number is read below
            dirtyFlags |= hasCustomerPoNumber ? 1064960L : 532480L;
            dirtyFlags |= hasInvoiceStatus ? 65536L : 32768L;
            dirtyFlags |= orderNotCancelled ? 4195328L : 2097664L;
            headerOrderNo = hasCustomerPoNumber ? "Customer PO No." : "Order No.";
            orderStatusVisibility = hasInvoiceStatus ? 0 : 8;
            // The progress row and the cancelled label are set as opposites: one is VISIBLE
            // exactly when the other is GONE.
            progressVisibility = orderNotCancelled ? 0 : 8;
            cancelledVisibility = orderNotCancelled ? 8 : 0;
            boolean orderSynced = TextUtils.isOrderSynced(syncValue);
            dirtyFlags |= orderSynced ? 67108864L : 33554432L;
            // The sync label is shown only when TextUtils.isOrderSynced returns false.
            syncVisibility = orderSynced ? 8 : 0;
        }

        // 100 is bits 4, 32 and 64, so changing the currency also rebuilds the total text.
        long totalDirty = dirtyFlags & 100;
        boolean hasTotalInclusive = false;
        if (totalDirty != 0) {
            hasTotalInclusive = TextUtils.isNotEmpty(totalInclusive);
            dirtyFlags |= hasTotalInclusive ? 4096L : 2048L;
        }

        long bookedDirty = dirtyFlags & 72;
        int bookedVisibility = 0;
        if (bookedDirty != 0) {
            boolean hasBookedDate = TextUtils.isNotEmpty(bookedDate);
            dirtyFlags |= hasBookedDate ? 262144L : 131072L;
            bookedVisibility = hasBookedDate ? 0 : 8;
        }

        long submittedDirty = dirtyFlags & 80;
        int submittedVisibility = 0;
        if (submittedDirty != 0) {
            boolean hasSubmittedDate = TextUtils.isNotEmpty(submittedDate);
            dirtyFlags |= hasSubmittedDate ? 16777216L : 8388608L;
            submittedVisibility = hasSubmittedDate ? 0 : 8;
        }

        String totalText = null;
        if (totalDirty != 0) {
            // Example: currency "$" with total "12.50" gives "$12.50", and with a total that
            // isNotEmpty rejects gives "$0.00"; no separator is added, and a null currency leaves
            // the text null whatever the total.
            String total = hasTotalInclusive ? totalInclusive : "0.00";
            totalText = currency != null ? currency.concat(total) : null;
        }

        // The ticket number is fetched only in the branch where it can be used, so a row with a
        // customer PO number never calls getTicketno.
        String ticketNo = (dirtyFlags & 8192) != 0 && data != null ? data.getTicketno() : null;
        String orderNo = null;
        if (dataDirty != 0) {
            // The customer PO number takes precedence over the ticket number
            orderNo = hasCustomerPoNumber ? customerPoNumber : ticketNo;
        }

        // View writes are grouped by the same masks as the calculations, so views whose inputs did
        // not change keep their current text and visibility.
        if (dataDirty != 0) {
            this.clProgress.setVisibility(progressVisibility);
            this.tvCancelledStatus.setVisibility(cancelledVisibility);
            TextViewBindingAdapter.setText(this.tvHeaderOrderNo, headerOrderNo);
            TextViewBindingAdapter.setText(this.tvOrderStatus, invoiceStatus);
            this.tvOrderStatus.setVisibility(orderStatusVisibility);
            this.tvSyncStatus.setVisibility(syncVisibility);
            TextViewBindingAdapter.setText(this.tvValueCases, totalCases);
            TextViewBindingAdapter.setText(this.tvValueDate, displayDate);
            TextViewBindingAdapter.setText(this.tvValueOrderNo, orderNo);
            TextViewBindingAdapter.setText(this.tvValueTp, totalProducts);
        }
        // The booked, invoiced and submitted date views each get their raw string plus the
        // visibility computed above.
        if ((dirtyFlags & 72) != 0) {
            TextViewBindingAdapter.setText(this.tvBookedDate, bookedDate);
            this.tvBookedDate.setVisibility(bookedVisibility);
        }
        if ((dirtyFlags & 65) != 0) {
            TextViewBindingAdapter.setText(this.tvInvoicedDate, invoicedDate);
            this.tvInvoicedDate.setVisibility(invoicedVisibility);
        }
        if ((dirtyFlags & 80) != 0) {
            TextViewBindingAdapter.setText(this.tvSubmittedDate, submittedDate);
            this.tvSubmittedDate.setVisibility(submittedVisibility);
        }
        if (totalDirty != 0) {
            TextViewBindingAdapter.setText(this.tvValueTotalInclusive, totalText);
        }
    }

    /**
     * No observable fields are registered, since the constructor passes 0 to the parent, so field
     * changes never trigger a rebind here.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
