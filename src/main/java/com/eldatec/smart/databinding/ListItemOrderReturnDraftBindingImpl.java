/*
 * Implements the draft row binding by tracking which variables changed in a bit mask and updating
 * only the affected views when a rebind runs. Each setter stores its value, sets its bit under the
 * object's lock, fires a property change and requests a rebind. executeBindings later takes and
 * clears the mask, works out the alert visibility and the currency-prefixed total, and writes text
 * into the views whose inputs changed. The constructor maps the layout's views into a
 * nineteen-slot array, passes them to the parent in parameter order, and marks everything dirty so
 * the first pass fills every bound view.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class ListItemOrderReturnDraftBindingImpl extends ListItemOrderReturnDraftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.btn_edit, 17);
        sViewsWithIds.put(R.id.btn_delete, 18);
    }
    /**
     * The card held in slot 0 of the bindings array; this class uses it only to clear its tag.
     */
    @NonNull
    private final CardView rootCardView;

    public ListItemOrderReturnDraftBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 19 is the number of slots, one more than 18, the highest slot index used in
        // sViewsWithIds and in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ListItemOrderReturnDraftBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 0 for the local field count because no observable fields are watched. Each slot
        // is cast to the view type expected at its position in the parent constructor, so slot 18
        // becomes btnDelete and slot 1 becomes tvValueOrderNo. Changing the layout means changing
        // these indices together with sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags on the root and the six bound views removes the markers used while
        // mapping, so any tag set later starts from null.
        this.rootCardView.setTag(null);
        this.tvAlertFalloff.setTag(null);
        this.tvValueCases.setTag(null);
        this.tvValueDate.setTag(null);
        this.tvValueOrderNo.setTag(null);
        this.tvValueTotalInclusive.setTag(null);
        this.tvValueTp.setTag(null);
        // Stores this binding on root so the static bind lookup can find it again for the same
        // view.
        setRootTag(root);
        // Sets only flag 7, which every mask in executeBindings includes, so the first rebind
        // refreshes all six bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the mask rather than OR-ing into it is enough, because flag 7 alone
                // forces every view and flags 8 to 11 are only ever set in the local copy during a
                // pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a change that arrived while a pass was
            // running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the numeric variable id and returns false for any id this layout does not
        // declare, so the caller can tell the value was ignored; a non-null value that is not a
        // String fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (56 == variableId) {
            setMsgForDraft((String) variable);
        }
        else if (84 == variableId) {
            setTicketNo((String) variable);
        }
        else if (19 == variableId) {
            setDate((String) variable);
        }
        else if (89 == variableId) {
            setTotalProducts((String) variable);
        }
        else if (85 == variableId) {
            setTotalCases((String) variable);
        }
        else if (87 == variableId) {
            setTotalInclusive((String) variable);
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
    public void setMsgForDraft(@Nullable String MsgForDraft) {
        // Each setter keeps the same order: store the field, set its own bit under the lock,
        // notify listeners with the id that setVariable uses, then request a rebind, so the bit is
        // already set when the pass reads the mask.
        this.mMsgForDraft = MsgForDraft;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setTicketNo(@Nullable String TicketNo) {
        this.mTicketNo = TicketNo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setTotalProducts(@Nullable String TotalProducts) {
        this.mTotalProducts = TotalProducts;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setTotalCases(@Nullable String TotalCases) {
        this.mTotalCases = TotalCases;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setTotalInclusive(@Nullable String TotalInclusive) {
        this.mTotalInclusive = TotalInclusive;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setCurrency(@Nullable String Currency) {
        // Currency has its own bit, separate from totalInclusive, but both fall inside mask 0xe0,
        // so changing either one recomputes the total text.
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask in one locked step means a setter that runs during this
        // pass sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every value derived in this pass uses the same
        // inputs.
        java.lang.String msgForDraft = mMsgForDraft;
        java.lang.String ticketNo = mTicketNo;
        java.lang.String date = mDate;
        java.lang.String totalProducts = mTotalProducts;
        java.lang.String totalCases = mTotalCases;
        java.lang.String totalInclusive = mTotalInclusive;
        java.lang.String currency = mCurrency;
        java.lang.String currencyTotalInclusive = null;
        boolean dataBindingUtilsTextUtilsIsNotEmptyMsgForDraftJava = false;
        int tvAlertFalloffAndroidVisibility = 0;
        boolean dataBindingUtilsTextUtilsIsNotEmptyTotalInclusiveJava = false;
        java.lang.String totalInclusiveText = null;
        java.lang.String currencyZero = null;

        // Mask 0x81 means msgForDraft changed or everything was invalidated. The alert is shown
        // only when isNotEmpty reports true for the message, and otherwise it is set to GONE so it
        // takes no space. Flag 10 or 11 records the branch in the local mask only.
        if ((dirtyFlags & 0x81L) != 0) {
                dataBindingUtilsTextUtilsIsNotEmptyMsgForDraftJava = com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(msgForDraft);
            if((dirtyFlags & 0x81L) != 0) {
                if(dataBindingUtilsTextUtilsIsNotEmptyMsgForDraftJava) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read TextUtils.isNotEmpty(msgForDraft) ? View.VISIBLE : View.GONE
                tvAlertFalloffAndroidVisibility = ((dataBindingUtilsTextUtilsIsNotEmptyMsgForDraftJava) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Mask 0xe0 covers totalInclusive, currency and full invalidation; this block must run
        // before the next one because it sets flag 8 or 9, which that block tests.
        if ((dirtyFlags & 0xe0L) != 0) {
                dataBindingUtilsTextUtilsIsNotEmptyTotalInclusiveJava = com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(totalInclusive);
            if((dirtyFlags & 0xe0L) != 0) {
                if(dataBindingUtilsTextUtilsIsNotEmptyTotalInclusiveJava) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // Worked case: totalInclusive "12.50" with currency "R" sets flag 9 and gives "R12.50",
        // and an empty totalInclusive sets flag 8 and leaves the currency plus "0", here "R0". A
        // null currency yields null on both paths, so the view text becomes null.
        if((dirtyFlags & 0x300L)!= 0) {
            // read TextUtils.isNotEmpty(totalInclusive) && currency != null ? currency + totalInclusive : null
            currencyTotalInclusive = ((dataBindingUtilsTextUtilsIsNotEmptyTotalInclusiveJava) ? (((dirtyFlags & 0x200L) != 0) && (currency != null) ? currency + totalInclusive : null) : null);
            if ((dirtyFlags & 0x300L) != 0) {

                    // read currency != null ? currency + "0" : null
                currencyZero = ((currency != null) ? (currency + "0") : null);
            }
        }
        // Chooses between the two strings built above; both stay null unless the 0xe0 block ran,
        // so this step uses the same mask.
        if ((dirtyFlags & 0xe0L) != 0) {

                // read TextUtils.isNotEmpty(totalInclusive) ? currency + totalInclusive : currency + "0"
                totalInclusiveText = ((dataBindingUtilsTextUtilsIsNotEmptyTotalInclusiveJava) ? currencyTotalInclusive : currencyZero);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // Visibility and text are written together, and the message text is applied even when
            // the alert is hidden.
            this.tvAlertFalloff.setVisibility(tvAlertFalloffAndroidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlertFalloff, msgForDraft);
        }
        // Each remaining view is written only when its own bit or flag 7 is set; for example,
        // setting totalCases sets 0x10, which matches 0x90 but none of the other masks.
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueCases, totalCases);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueDate, date);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueOrderNo, ticketNo);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Shows the derived totalInclusiveText and not totalInclusive directly, so this view
            // always holds the currency-prefixed form or null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueTotalInclusive, totalInclusiveText);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueTp, totalProducts);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): msgForDraft
        flag 1 (0x2L): ticketNo
        flag 2 (0x4L): date
        flag 3 (0x8L): totalProducts
        flag 4 (0x10L): totalCases
        flag 5 (0x20L): totalInclusive
        flag 6 (0x40L): currency
        flag 7 (0x80L): null
        flag 8 (0x100L): TextUtils.isNotEmpty(totalInclusive) is false
        flag 9 (0x200L): TextUtils.isNotEmpty(totalInclusive) is true
        flag 10 (0x400L): TextUtils.isNotEmpty(msgForDraft) is false
        flag 11 (0x800L): TextUtils.isNotEmpty(msgForDraft) is true
    flag mapping end*/
}
