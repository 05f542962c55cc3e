/*
 * Binds one row of an order-entry list to a SMStockMaster and a set of row flags. The row is a
 * card with the item's description, prices, quantity and pack details, plus two included
 * sub-layouts. Each setter stores its value, raises a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, works out texts and visibilities only for the
 * views whose inputs changed, and then applies them. Text edited in five views flows back into the
 * stock through inverse listeners. Clicks on minus, plus, cart and remove, and quantity text
 * changes, go through numbered callbacks to the item click listener or the view holder;
 * mDirtyFlags is only read or written inside synchronized(this).
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.utils.TextUtils;

/**
 * Implementing both listener interfaces lets this one object receive every click and after-text
 * event from its views; the source id each callback was built with says which view fired.
 */
public class ListItemOrderEntrySuggestedBindingImpl extends ListItemOrderEntrySuggestedBinding implements com.eldatec.smart.generated.callback.OnClickListener.Listener, com.eldatec.smart.generated.callback.AfterTextChanged.Listener {

    /**
     * Describes the includes: slot 7 of the 24-slot view array holds two included layouts, whose
     * bindings are placed in slots 17 and 18 and passed to the superclass as deals and offers.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have ids but no binding expression, with their slots 19 to 23, so
     * mapBindings still finds them and the constructor can hand them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 24 must equal the slot count passed to mapBindings in the public constructor, and
        // every index the private constructor reads must fall below it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(
            7, new String[] {"deal_layout", "offer_layout_1"},
            new int[] {17, 18},
            new int[] {R.layout.deal_layout, R.layout.offer_layout_1});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_item, 19);
        sViewsWithIds.put(R.id.llmain, 20);
        sViewsWithIds.put(R.id.ivproduct, 21);
        sViewsWithIds.put(R.id.product_saving, 22);
        sViewsWithIds.put(R.id.schemename, 23);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Slot 7 is the container the two included layouts sit in; like the other slot-numbered views
     * it is kept only as a private field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Shown only when the stock's pack size is non-empty; see mboundView8Visibility in
     * executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Displays stock.pkd and writes user edits back through mboundView9androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback33;
    /**
     * Fires as source id 2 after the quantity text changes and is forwarded to the view holder
     * rather than to the item click listener.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback34;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings scans the inflated root into a 24-slot array before the private constructor
     * casts each slot to its view type; a layout that does not match those types fails here with a
     * ClassCastException.
     */
    public ListItemOrderEntrySuggestedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ListItemOrderEntrySuggestedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: deals, offers and stock, which are local
        // ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[19]
            , (com.eldatec.smart.databinding.DealLayoutBinding) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (com.eldatec.smart.databinding.OfferLayout1Binding) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[12]
            );
        // Tags on the bound views are cleared once the slots have been mapped.
        this.btncart.setTag(null);
        this.btnminus.setTag(null);
        this.btnplus.setTag(null);
        // Marks the included deal binding as contained in this one, so its bindings are run from
        // this binding's executeBindings through executeBindingsOn.
        setContainedBinding(this.deals);
        this.ivRemoveProduct.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setContainedBinding(this.offers);
        this.openingstock.setTag(null);
        this.productBrand.setTag(null);
        this.productCategory.setTag(null);
        this.productDescription.setTag(null);
        this.productMop.setTag(null);
        this.productMrp.setTag(null);
        this.productNoListed.setTag(null);
        this.totalmrp.setTag(null);
        this.tvqty.setTag(null);
        // The root view's tag is set so this binding can be found again from the row view.
        setRootTag(root);
        // listeners
        mCallback35 = new com.eldatec.smart.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.eldatec.smart.generated.callback.OnClickListener(this, 4);
        mCallback37 = new com.eldatec.smart.generated.callback.OnClickListener(this, 5);
        mCallback33 = new com.eldatec.smart.generated.callback.OnClickListener(this, 1);
        mCallback34 = new com.eldatec.smart.generated.callback.AfterTextChanged(this, 2);
        // Replaces the all-ones starting flags with 0x4000, the bit that every view-writing block
        // in executeBindings tests, so the first pass computes and applies every view.
        invalidateAll();
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text of mboundView9 changes and copies it into stock.pkd. mStock is read
        // at that moment, so an edit made while no stock is bound is dropped.
        @Override
        public void onChange() {
            // Inverse of stock.pkd
            //         is stock.setPkd((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // stock != null
            boolean stockJavaLangObjectNull = false;
            // stock
            com.eldatec.smart.smart.data.model.SMStockMaster stock = mStock;

            stockJavaLangObjectNull = (stock) != (null);
            if (stockJavaLangObjectNull) {
                stock.setPkd(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Writes the openingstock text back as the stock's pack size; on the next stock refresh that
     * value also decides whether mboundView8 is shown.
     */
    private InverseBindingListener openingstockandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of stock.packsize
            //         is stock.setPacksize((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(openingstock);
            // localize variables for thread safety
            // stock != null
            boolean stockJavaLangObjectNull = false;
            // stock
            com.eldatec.smart.smart.data.model.SMStockMaster stock = mStock;

            stockJavaLangObjectNull = (stock) != (null);
            if (stockJavaLangObjectNull) {
                stock.setPacksize(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Writes the productCategory text back as the stock's offerJsonString, the same property
     * executeBindings shows in that view, so the view and the field stay in step.
     */
    private InverseBindingListener productCategoryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of stock.offerJsonString
            //         is stock.setOfferJsonString((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(productCategory);
            // localize variables for thread safety
            // stock != null
            boolean stockJavaLangObjectNull = false;
            // stock
            com.eldatec.smart.smart.data.model.SMStockMaster stock = mStock;

            stockJavaLangObjectNull = (stock) != (null);
            if (stockJavaLangObjectNull) {
                stock.setOfferJsonString(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Writes the productDescription text back into the stock's description; with no stock bound
     * the edit is not stored.
     */
    private InverseBindingListener productDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of stock.description
            //         is stock.setDescription((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(productDescription);
            // localize variables for thread safety
            // stock != null
            boolean stockJavaLangObjectNull = false;
            // stock
            com.eldatec.smart.smart.data.model.SMStockMaster stock = mStock;

            stockJavaLangObjectNull = (stock) != (null);
            if (stockJavaLangObjectNull) {
                stock.setDescription(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Converts the quantity text with parse, which keeps the current quantity when the text is not
     * a whole number: "12" stores 12, while "" or "1a" leave qty unchanged.
     */
    private InverseBindingListener tvqtyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of stock.qty
            //         is stock.setQty(parse(callbackArg_0, stock.getQty()))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvqty);
            // localize variables for thread safety
            // stock != null
            boolean stockJavaLangObjectNull = false;
            // stock.qty
            int stockQty1 = 0;
            // stock
            com.eldatec.smart.smart.data.model.SMStockMaster stock = mStock;

            stockJavaLangObjectNull = (stock) != (null);
            if (stockJavaLangObjectNull) {
                // The current quantity is read first so that it can serve as the fallback value
                // for parse.
                stockQty1 = stock.getQty();

                stock.setQty(parse(callbackArg_0, stockQty1));
            }
        }
    };

    /**
     * Sets only the full-refresh bit. Pending per-field bits are dropped because the full pass
     * covers them, and both included bindings are invalidated as well so they redraw too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        deals.invalidateAll();
        offers.invalidateAll();
        // Schedules the pass; nothing on screen changes until executeBindings runs.
        requestRebind();
    }

    /**
     * Reports pending work here or in either included binding; the flag check stays under the lock
     * because setters change mDirtyFlags from other calls.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deals.hasPendingBindings()) {
            return true;
        }
        if (offers.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id to the matching setter, and returns false for ids this
     * row does not declare. The casts assume the caller passes the right type for each id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setHideAddBtn((boolean) variable);
        }
        else if (33 == variableId) {
            setIsUnsyncOrder((boolean) variable);
        }
        else if (83 == variableId) {
            setTextChange((boolean) variable);
        }
        else if (34 == variableId) {
            setIsVisible((boolean) variable);
        }
        else if (94 == variableId) {
            setViewholder((com.eldatec.smart.smart.ui.tgorder.entry.orderlist.OrderEntryListAdapter.ViewHolder) variable);
        }
        else if (64 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (35 == variableId) {
            setIsVisibleDeals((boolean) variable);
        }
        else if (78 == variableId) {
            setStock((com.eldatec.smart.smart.data.model.SMStockMaster) variable);
        }
        else if (37 == variableId) {
            setItemClickListener((com.eldatec.smart.smart.ui.order.ui.ordersuggested.CustomClickListener) variable);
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
     * Every setter follows the same order: store the value, set its dirty bit (here 0x8), notify
     * observers of the variable id, then request a rebind.
     */
    public void setHideAddBtn(boolean HideAddBtn) {
        this.mHideAddBtn = HideAddBtn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Bit 0x10 feeds both the plus/minus visibility and the cart visibility, because the cart can
     * fall back to the plus/minus result.
     */
    public void setIsUnsyncOrder(boolean IsUnsyncOrder) {
        this.mIsUnsyncOrder = IsUnsyncOrder;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Bit 0x20 appears in no view-writing mask; textChange is only read when the quantity text
     * changes, and is then handed to the view holder.
     */
    public void setTextChange(boolean TextChange) {
        this.mTextChange = TextChange;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    /**
     * Bit 0x40 drives only the visibility of the included offers layout's root: VISIBLE when true,
     * GONE when false.
     */
    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Bit 0x80 appears in no view-writing mask; the view holder is read only in
     * _internalCallbackAfterTextChanged.
     */
    public void setViewholder(@Nullable com.eldatec.smart.smart.ui.tgorder.entry.orderlist.OrderEntryListAdapter.ViewHolder Viewholder) {
        this.mViewholder = Viewholder;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    /**
     * The position is not shown in any view; it is read at click time and passed to the plus,
     * minus and cart callbacks.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Bit 0x200 drives only the visibility of the included deals layout's root.
     */
    public void setIsVisibleDeals(boolean IsVisibleDeals) {
        this.mIsVisibleDeals = IsVisibleDeals;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Registers the stock under local field id 2 so its own change notifications reach
     * onChangeStock; registering a new object replaces the earlier one in that slot. Bit 0x4 is
     * part of every stock-derived mask, so each stock-based view is refreshed.
     */
    public void setStock(@Nullable com.eldatec.smart.smart.data.model.SMStockMaster Stock) {
        updateRegistration(2, Stock);
        this.mStock = Stock;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    /**
     * Bit 0x400 appears in no view-writing mask; the listener is read only when a click arrives.
     */
    public void setItemClickListener(@Nullable com.eldatec.smart.smart.ui.order.ui.ordersuggested.CustomClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is in the price masks 0x4804 and 0x6804, so changing the currency rebuilds the
     * purchase, offer, MRP and total texts.
     */
    public void setCurrency(@Nullable java.lang.String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner down to both included bindings so they observe under the same
     * owner as this row.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        deals.setLifecycleOwner(lifecycleOwner);
        offers.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object reports a change. localFieldId says which registration fired,
     * and a true result tells the caller a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeals((com.eldatec.smart.databinding.DealLayoutBinding) object, fieldId);
            case 1 :
                return onChangeOffers((com.eldatec.smart.databinding.OfferLayout1Binding) object, fieldId);
            case 2 :
                return onChangeStock((com.eldatec.smart.smart.data.model.SMStockMaster) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole object, is accepted; it records bit 0x1.
     */
    private boolean onChangeDeals(com.eldatec.smart.databinding.DealLayoutBinding Deals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOffers(com.eldatec.smart.databinding.OfferLayout1Binding Offers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change (fieldId 0) sets 0x4 and refreshes every stock-derived view. Field 66
     * sets 0x1000, which, past the outer stock gate, only the quantity text test 0x5004 checks.
     * Field 92 sets 0x2000, checked by the total tests 0x6004, 0x6804 and 0x601c; other ids are
     * ignored.
     */
    private boolean onChangeStock(com.eldatec.smart.smart.data.model.SMStockMaster Stock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading the flags and zeroing them under one lock means a setter running during this
        // pass leaves fresh bits that trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean hideAddBtn = mHideAddBtn;
        // Fields are copied into locals so the whole pass works from one consistent set of values
        // even if a setter runs meanwhile.
        boolean isUnsyncOrder = mIsUnsyncOrder;
        boolean isVisible = mIsVisible;
        boolean isVisibleDeals = mIsVisibleDeals;
        SMStockMaster stock = mStock;
        java.lang.String currency = mCurrency;
        int offersRootVisibility = 0;
        int dealsRootVisibility = 0;
        java.lang.String stockNoListedReason = null;
        java.lang.String stockOfferJsonString = null;
        java.lang.String stockPacksize = null;
        java.lang.String stockPkd = null;
        java.lang.String stockDescription = null;
        java.lang.String stockIslisted = null;
        boolean stockIslistedEqualsIgnoreCase = false;
        int mboundView8Visibility = 0;
        java.lang.String stockOffermrp = null;
        java.lang.String stockOrderamt = null;
        boolean textUtilsIsNotEmptyStockOffermrp = false;
        boolean textUtilsIsNotEmptyStockOrderamt = false;
        int productBrandVisibility = 0;
        java.lang.String stockTotalmrp = null;
        boolean textUtilsIsNotEmptyStockTotalmrp = false;
        int totalmrpVisibility = 0;
        java.lang.String stockQtyText = null;
        java.lang.String currencyConcatStockMrp = null;
        java.lang.String currencyConcatTotalmrp = null;
        java.lang.String purchasePriceText = null;
        java.lang.String currencyConcatOffermrp = null;
        java.lang.String productMrpText = null;
        java.lang.String productMopText = null;
        int plusMinusVisibility = 0;
        int btncartVisibility = 0;

        // the high bits record which branch of each condition was taken
        if ((dirtyFlags & 0x4018L) != 0 && (dirtyFlags & 0x200004018L) != 0) {
            if(isUnsyncOrder) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }
        // The offers root is VISIBLE when isVisible is true and GONE otherwise.
        if ((dirtyFlags & 0x4040L) != 0) {
            if(isVisible) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }

            // read isVisible ? View.VISIBLE : View.GONE
            offersRootVisibility = (isVisible) ? (View.VISIBLE) : (View.GONE);
        }
        // The deals root follows isVisibleDeals the same way: VISIBLE when true, GONE when false.
        if ((dirtyFlags & 0x4200L) != 0) {
            if(isVisibleDeals) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }

            // read isVisibleDeals ? View.VISIBLE : View.GONE
            dealsRootVisibility = (isVisibleDeals) ? (View.VISIBLE) : (View.GONE);
        }
        // Outer gate for every value read from stock: a full refresh, stock fields 92 and 66,
        // currency, isUnsyncOrder, hideAddBtn and the stock itself.
        if ((dirtyFlags & 0x781cL) != 0) {
            // Values that depend only on the stock object as a whole. With a null stock every
            // string stays null, so those views are cleared and the three buttons are disabled.
            if ((dirtyFlags & 0x4004L) != 0) {
                if (stock != null) {
                    // read stock.noListedReason
                    stockNoListedReason = stock.noListedReason;
                    // read stock.offerJsonString
                    stockOfferJsonString = stock.getOfferJsonString();
                    // read stock.packsize
                    stockPacksize = stock.getPacksize();
                    // read stock.pkd
                    stockPkd = stock.getPkd();
                    // read stock.description
                    stockDescription = stock.getDescription();
                    // read stock.islisted
                    stockIslisted = stock.getIslisted();
                }

                // read TextUtils.isNotEmpty(stock.packsize)
                boolean textUtilsIsNotEmptyStockPacksize = TextUtils.isNotEmpty(stockPacksize);
                // Records which way the pack-size test went, so later steps can tell whether the
                // pack-size container is shown.
                if((dirtyFlags & 0x4004L) != 0) {
                    if(textUtilsIsNotEmptyStockPacksize) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }

                // read stock.islisted.equalsIgnoreCase("1")
                if (stockIslisted != null) {
                    // islisted counts as listed only for "1", ignoring case; null or any other
                    // value leaves the listing flag false.
                    stockIslistedEqualsIgnoreCase = stockIslisted.equalsIgnoreCase("1");
                }
                if((dirtyFlags & 0x4004L) != 0) {
                    if(stockIslistedEqualsIgnoreCase) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }

                // read TextUtils.isNotEmpty(stock.packsize) ? View.VISIBLE : View.GONE
                mboundView8Visibility = (textUtilsIsNotEmptyStockPacksize) ? (View.VISIBLE) : (View.GONE);
            }
            // Price strings are rebuilt when the stock or the currency (0x800) changes, because
            // every price text is the currency prefix followed by a stock value.
            if ((dirtyFlags & 0x4804L) != 0) {
                if (stock != null) {
                    // read stock.offermrp
                    stockOffermrp = stock.getOffermrp();
                    // read stock.orderamt
                    stockOrderamt = stock.getOrderamt();
                }

                // read TextUtils.isNotEmpty(stock.offermrp)
                textUtilsIsNotEmptyStockOffermrp = TextUtils.isNotEmpty(stockOffermrp);
                // read TextUtils.isNotEmpty(stock.orderamt)
                textUtilsIsNotEmptyStockOrderamt = TextUtils.isNotEmpty(stockOrderamt);
                // Either result of the offermrp test also sets a bit in 0xc000000, so currency
                // plus mrp is built whenever this group runs.
                if((dirtyFlags & 0x4804L) != 0) {
                    if(textUtilsIsNotEmptyStockOffermrp) {
                            dirtyFlags |= 0x14000000L;
                    }
                    else {
                            dirtyFlags |= 0xa000000L;
                    }
                }
                if((dirtyFlags & 0x4804L) != 0) {
                    if(textUtilsIsNotEmptyStockOrderamt) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // When the stock itself changed and orderamt is empty, the purchase price view is
                // hidden. On a currency-only change the value falls to VISIBLE, but it is not
                // applied, because productBrand visibility is only set under 0x4004.
                if((dirtyFlags & 0x4004L) != 0) {
                    if(textUtilsIsNotEmptyStockOrderamt) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }

                // read TextUtils.isNotEmpty(stock.orderamt) ? View.VISIBLE : View.GONE
                productBrandVisibility = ((dirtyFlags & 0x4004L) != 0 && !textUtilsIsNotEmptyStockOrderamt) ? (View.GONE) : (View.VISIBLE);
            }
            // The total price feeds three outputs — the total view's visibility, its text and the
            // cart visibility — and each of these records its own branch bit below.
            if ((dirtyFlags & 0x681cL) != 0) {
                if (stock != null) {
                    // read stock.totalmrp
                    stockTotalmrp = stock.getTotalmrp();
                }

                // read TextUtils.isNotEmpty(stock.totalmrp)
                textUtilsIsNotEmptyStockTotalmrp = TextUtils.isNotEmpty(stockTotalmrp);
                if((dirtyFlags & 0x6004L) != 0) {
                    if(textUtilsIsNotEmptyStockTotalmrp) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x6804L) != 0) {
                    if(textUtilsIsNotEmptyStockTotalmrp) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // 0x601c includes hideAddBtn and isUnsyncOrder because the cart visibility built
                // from this result can fall back to the plus/minus visibility.
                if((dirtyFlags & 0x601cL) != 0) {
                    if(textUtilsIsNotEmptyStockTotalmrp) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }

                // read !TextUtils.isNotEmpty(stock.totalmrp) ? View.GONE : View.VISIBLE
                totalmrpVisibility = ((dirtyFlags & 0x6004L) != 0 && !textUtilsIsNotEmptyStockTotalmrp) ? (View.GONE) : (View.VISIBLE);
            }
            // The quantity is shown as its decimal string, so qty 3 gives "3"; with no stock the
            // view shows "0".
            if ((dirtyFlags & 0x5004L) != 0) {
                // read "" + stock.qty
                stockQtyText = "" + ((stock != null) ? (stock.getQty()) : (0));
            }
        }
        // Built whenever the price group ran. Currency "Rs " and mrp "100" give "Rs 100"; with a
        // null currency the text stays null.
        if ((dirtyFlags & 0xc000000L) != 0) {
            // read stock.mrp
            java.lang.String stockMrp = (stock != null) ? (stock.getMrp()) : (null);
            if(currency != null) {
                // read currency.concat(stock.mrp)
                currencyConcatStockMrp = currency.concat(stockMrp);
            }
        }
        // Repeats the isUnsyncOrder branch when the cart falls back to the plus/minus visibility
        // because the total is empty, so plusMinusVisibility is also computed for that case.
        if ((dirtyFlags & 0x200000000L) != 0 && (dirtyFlags & 0x200004018L) != 0) {
            if(isUnsyncOrder) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }
        // Currency "Rs " and totalmrp "250" give "Rs 250". An empty total gives just the currency
        // prefix, but the view is then hidden when the stock changed.
        if ((dirtyFlags & 0x6804L) != 0) {
            // read TextUtils.isNotEmpty(stock.totalmrp) ? stock.totalmrp : ""
            java.lang.String totalmrpOrEmpty = (!textUtilsIsNotEmptyStockTotalmrp) ? ("") : (stockTotalmrp);
            if(currency != null) {
                // read currency.concat(totalmrpOrEmpty)
                currencyConcatTotalmrp = currency.concat(totalmrpOrEmpty);
            }
        }
        // Reached only when orderamt was non-empty: currency "Rs " and orderamt "80" produce
        // "Purchase price Rs 80".
        if ((dirtyFlags & 0x10000L) != 0) {
            java.lang.String currencyConcatOrderamt = null;
            if(currency != null) {
                // read currency.concat(stock.orderamt)
                currencyConcatOrderamt = currency.concat(stockOrderamt);
            }
            // read "Purchase price " + currency.concat(stock.orderamt)
            purchasePriceText = "Purchase price " + currencyConcatOrderamt;
        }
        // Reached only when offermrp was non-empty and a currency is set; it builds the offer
        // price text.
        if ((dirtyFlags & 0x10000000L) != 0 && currency != null) {
            // read currency.concat(stock.offermrp)
            currencyConcatOffermrp = currency.concat(stockOffermrp);
        }
        // An empty orderamt blanks the purchase line. With mrp "100" and offermrp "90", productMrp
        // shows "Rs 100" and productMop shows "Rs 90". With an empty offermrp, productMrp is blank
        // and productMop shows the mrp, "Rs 100".
        if ((dirtyFlags & 0x4804L) != 0) {
            if(!textUtilsIsNotEmptyStockOrderamt) {
                purchasePriceText = "";
            }
            // read TextUtils.isNotEmpty(stock.offermrp) ? currency.concat(stock.mrp) : ""
            productMrpText = (textUtilsIsNotEmptyStockOffermrp) ? (currencyConcatStockMrp) : ("");
            // read TextUtils.isNotEmpty(stock.offermrp) ? currency.concat(stock.offermrp) : currency.concat(stock.mrp)
            productMopText = (textUtilsIsNotEmptyStockOffermrp) ? (currencyConcatOffermrp) : (currencyConcatStockMrp);
        }
        else {
            // Outside the price group this text is never applied, since productBrand's text is
            // only set under the same 0x4804 mask.
            purchasePriceText = null;
        }
        // Reached only when the isUnsyncOrder test came out false; hideAddBtn then decides whether
        // plus and minus are shown.
        if ((dirtyFlags & 0x200000L) != 0) {
            if(hideAddBtn) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }

            // read hideAddBtn ? View.GONE : View.VISIBLE
            plusMinusVisibility = (hideAddBtn) ? (View.GONE) : (View.VISIBLE);
        }
        // isUnsyncOrder overrides hideAddBtn: true hides plus and minus whatever hideAddBtn is,
        // while false with hideAddBtn false shows them.
        if ((dirtyFlags & 0x200004018L) != 0) {
            // read isUnsyncOrder ? View.GONE : plusMinusVisibility
            if(isUnsyncOrder) {
                plusMinusVisibility = View.GONE;
            }
        }
        else {
            plusMinusVisibility = View.VISIBLE;
        }
        // The cart follows the plus/minus visibility only while the total is empty. A total of
        // "250" hides the cart; an empty total with hideAddBtn false and isUnsyncOrder false shows
        // it.
        if ((dirtyFlags & 0x601cL) != 0) {
            // read !TextUtils.isNotEmpty(stock.totalmrp) ? plusMinusVisibility : View.GONE
            btncartVisibility = (!textUtilsIsNotEmptyStockTotalmrp) ? (plusMinusVisibility) : (View.GONE);
        }

        // The listing state enables or disables the cart, minus and plus buttons together,
        // whatever their visibility.
        if ((dirtyFlags & 0x4004L) != 0) {
            this.btncart.setEnabled(stockIslistedEqualsIgnoreCase);
            this.btnminus.setEnabled(stockIslistedEqualsIgnoreCase);
            this.btnplus.setEnabled(stockIslistedEqualsIgnoreCase);
            this.mboundView8.setVisibility(mboundView8Visibility);
            TextViewBindingAdapter.setText(this.mboundView9, stockPkd);
            TextViewBindingAdapter.setText(this.openingstock, stockPacksize);
            this.productBrand.setVisibility(productBrandVisibility);
            TextViewBindingAdapter.setText(this.productCategory, stockOfferJsonString);
            TextViewBindingAdapter.setText(this.productDescription, stockDescription);
            TextViewBindingAdapter.setText(this.productNoListed, stockNoListedReason);
        }
        // Listeners and text watchers are final and never change, so they are attached only on a
        // full refresh.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.btncart.setOnClickListener(mCallback36);
            this.btnminus.setOnClickListener(mCallback33);
            this.btnplus.setOnClickListener(mCallback35);
            this.ivRemoveProduct.setOnClickListener(mCallback37);
            // Only the inverse listener is passed here, so text typed in this view flows back to
            // the stock without any other callback.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.openingstock, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, openingstockandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.productCategory, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, productCategoryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.productDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, productDescriptionandroidTextAttrChanged);
            // tvqty gets both the after-text callback (source id 2) and the inverse listener, so
            // one edit updates stock.qty and is also reported to the view holder.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvqty, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback34, tvqtyandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x601cL) != 0) {
            this.btncart.setVisibility(btncartVisibility);
        }
        // Plus and minus always share one visibility value.
        if ((dirtyFlags & 0x4018L) != 0) {
            this.btnminus.setVisibility(plusMinusVisibility);
            this.btnplus.setVisibility(plusMinusVisibility);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            this.deals.getRoot().setVisibility(dealsRootVisibility);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            this.offers.getRoot().setVisibility(offersRootVisibility);
        }
        // The three price texts are written together so they never show values built from
        // different stock or currency states.
        if ((dirtyFlags & 0x4804L) != 0) {
            TextViewBindingAdapter.setText(this.productBrand, purchasePriceText);
            TextViewBindingAdapter.setText(this.productMop, productMopText);
            TextViewBindingAdapter.setText(this.productMrp, productMrpText);
        }
        if ((dirtyFlags & 0x6804L) != 0) {
            TextViewBindingAdapter.setText(this.totalmrp, currencyConcatTotalmrp);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.totalmrp.setVisibility(totalmrpVisibility);
        }
        if ((dirtyFlags & 0x5004L) != 0) {
            TextViewBindingAdapter.setText(this.tvqty, stockQtyText);
        }
        // The included bindings are executed after this row's own views have been updated.
        executeBindingsOn(deals);
        executeBindingsOn(offers);
    }
    // callback impls

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Values are read at click time, so the stock, position and listener most recently set are
        // the ones used; with no listener set, the click does nothing.
        switch(sourceId) {
            // Source id 3 is the plus button; it passes the stock and the row position.
            case 3: {
                // localize variables for thread safety
                // position
                java.lang.Integer holder = mPosition;
                // itemClickListener
                com.eldatec.smart.smart.ui.order.ui.ordersuggested.CustomClickListener itemClickListener = mItemClickListener;
                // stock
                com.eldatec.smart.smart.data.model.SMStockMaster stock = mStock;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {
                    itemClickListener.onplusClick(stock, holder);
                }
                break;
            }
            // Source id 4 is the cart button; it also passes the clicked view.
            case 4: {
                // localize variables for thread safety
                // position
                java.lang.Integer holder = mPosition;
                // itemClickListener
                com.eldatec.smart.smart.ui.order.ui.ordersuggested.CustomClickListener itemClickListener = mItemClickListener;
                // stock
                com.eldatec.smart.smart.data.model.SMStockMaster stock = mStock;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {
                    itemClickListener.addtocart(stock, holder, callbackArg_0);
                }
                break;
            }
            // Source id 5 is the remove icon; only the stock is passed, with no position.
            case 5: {
                // localize variables for thread safety
                // itemClickListener
                com.eldatec.smart.smart.ui.order.ui.ordersuggested.CustomClickListener itemClickListener = mItemClickListener;
                // stock
                com.eldatec.smart.smart.data.model.SMStockMaster stock = mStock;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {
                    itemClickListener.onItemDelete(stock);
                }
                break;
            }
            // Source id 1 is the minus button; it passes the stock and position like plus.
            case 1: {
                // localize variables for thread safety
                // position
                java.lang.Integer holder = mPosition;
                // itemClickListener
                com.eldatec.smart.smart.ui.order.ui.ordersuggested.CustomClickListener itemClickListener = mItemClickListener;
                // stock
                com.eldatec.smart.smart.data.model.SMStockMaster stock = mStock;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {
                    itemClickListener.onminusClick(stock, holder);
                }
                break;
            }
        }
    }
    /**
     * Only tvqty is wired to this callback, so sourceId is not checked. The edited text, the stock
     * and the current isUnsyncOrder and textChange flags go to the view holder, and nothing
     * happens while no view holder is set.
     */
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewholder
        com.eldatec.smart.smart.ui.tgorder.entry.orderlist.OrderEntryListAdapter.ViewHolder viewholder = mViewholder;
        // viewholder != null
        boolean viewholderJavaLangObjectNull = false;
        // stock
        com.eldatec.smart.smart.data.model.SMStockMaster stock = mStock;
        // textChange
        boolean textChange = mTextChange;
        // isUnsyncOrder
        boolean isUnsyncOrder = mIsUnsyncOrder;

        viewholderJavaLangObjectNull = (viewholder) != (null);
        if (viewholderJavaLangObjectNull) {
            viewholder.onTextChange(callbackArg_0, stock, isUnsyncOrder, textChange);
        }
    }
}
