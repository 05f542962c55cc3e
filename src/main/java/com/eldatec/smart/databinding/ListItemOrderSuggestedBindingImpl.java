/*
 * Binds one suggested-order list item to an SMStockMaster and a set of display flags. Each setter
 * stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose inputs changed. Four edit fields push
 * typed text back into the current stock through InverseBindingListeners, and the quantity field
 * also forwards each edit to the view holder. Button clicks arrive through numbered callback
 * objects and are routed by _internalCallbackOnClick to the item click listener, while the
 * included offers binding is invalidated, rebound and given the lifecycle owner along with this
 * one.
 */
package com.eldatec.smart.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStockMaster;

/**
 * Implementing both callback listener interfaces lets the callback objects built in the
 * constructor call back into _internalCallbackOnClick and _internalCallbackAfterTextChanged with
 * their source id.
 */
public class ListItemOrderSuggestedBindingImpl extends ListItemOrderSuggestedBinding implements com.eldatec.smart.generated.callback.OnClickListener.Listener, com.eldatec.smart.generated.callback.AfterTextChanged.Listener {

    /**
     * Describes the single included layout: the view in slot 6 contains the offer_layout_1
     * include, whose binding is placed in slot 15 of the bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 is the total number of view slots, the same count that the public constructor passes
        // to mapBindings.
        androidx.databinding.ViewDataBinding.IncludedLayouts _sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes = _sIncludes;
        _sIncludes.setIncludes(6, 
            new String[] {"offer_layout_1"},
            new int[] {15},
            new int[] {com.eldatec.smart.R.layout.offer_layout_1});
        // Views that have ids but no bound expressions are mapped to slots 16 to 19 so that
        // mapBindings can still place them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llmain, 16);
        sViewsWithIds.put(R.id.ivproduct, 17);
        sViewsWithIds.put(R.id.product_saving, 18);
        sViewsWithIds.put(R.id.schemename, 19);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    /**
     * These click and text callbacks are created once in the constructor, and each carries the
     * source id that the callback methods switch on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    // listeners
    private InverseBindingListener openingstockandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to stock.setPacksize
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(openingstock);
            // localize variables for thread safety
            // stock != null
            boolean stockJavaLangObjectNull = false;
            // stock
            SMStockMaster stock = mStock;

            // With no stock bound, the typed pack size is discarded and not kept anywhere.
            stockJavaLangObjectNull = (stock) != (null);
            if (stockJavaLangObjectNull) {
                stock.setPacksize(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Uses the same pattern for productCategory, whose text holds the stock's brand; the view
     * named productBrand shows the purchase price instead.
     */
    private InverseBindingListener productCategoryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to stock.setBrand
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(productCategory);
            // localize variables for thread safety
            // stock != null
            boolean stockJavaLangObjectNull = false;
            // stock
            SMStockMaster stock = mStock;

            stockJavaLangObjectNull = (stock) != (null);
            if (stockJavaLangObjectNull) {
                stock.setBrand(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Uses the same pattern for the description field; an edit made while no stock is set is
     * dropped.
     */
    private InverseBindingListener productDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to stock.setDescription
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(productDescription);
            // localize variables for thread safety
            // stock != null
            boolean stockJavaLangObjectNull = false;
            // stock
            SMStockMaster stock = mStock;

            stockJavaLangObjectNull = (stock) != (null);
            if (stockJavaLangObjectNull) {
                stock.setDescription(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener tvqtyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // parses the edited text into stock.setQty, keeping the old quantity on failure
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvqty);
            // localize variables for thread safety
            // stock
            SMStockMaster stock = mStock;
            // stock != null
            boolean stockJavaLangObjectNull = false;

            stockJavaLangObjectNull = (stock) != (null);
            if (stockJavaLangObjectNull) {
                // Passing the current quantity as the fallback is what keeps it on a failed parse.
                // For example, typing 12 stores 12, while clearing the field leaves the previous
                // value.
                stock.setQty(ListItemOrderSuggestedBindingImpl.parse(callbackArg_0, (stock).getQty()));
            }
        }
    };

    /**
     * mapBindings walks the root view tree and fills a 20-slot array using sIncludes and
     * sViewsWithIds, and the private constructor then unpacks that array.
     */
    public ListItemOrderSuggestedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ListItemOrderSuggestedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the offers binding and slot 1 is
        // the stock, matching the cases in onFieldChange. Each array index must match the slot
        // that mapBindings gives that view.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (com.eldatec.smart.databinding.OfferLayout1Binding) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[10]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.btncart.setTag(null);
        this.btnminus.setTag(null);
        this.btnplus.setTag(null);
        this.ivRemoveProduct.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Registers the included offers binding so its pending work is tracked together with this
        // binding.
        setContainedBinding(this.offers);
        this.openingstock.setTag(null);
        this.productBrand.setTag(null);
        this.productCategory.setTag(null);
        this.productDescription.setTag(null);
        this.productMop.setTag(null);
        this.productMrp.setTag(null);
        this.totalmrp.setTag(null);
        this.tvqty.setTag(null);
        // Tags the root with this binding so that a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback59 = new com.eldatec.smart.generated.callback.OnClickListener(this, 1);
        mCallback62 = new com.eldatec.smart.generated.callback.OnClickListener(this, 4);
        mCallback63 = new com.eldatec.smart.generated.callback.OnClickListener(this, 5);
        mCallback60 = new com.eldatec.smart.generated.callback.AfterTextChanged(this, 2);
        mCallback61 = new com.eldatec.smart.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 appears in every mask that guards a view update in executeBindings, so
                // setting only this bit refreshes all views. It is also the only bit under which
                // the click and text listeners are attached.
                mDirtyFlags = 0x1000L;
        }
        // Invalidates the included offers binding as well, so it redraws along with this layout.
        offers.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending when any local bit is set or when the offers binding has its
            // own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (offers.hasPendingBindings()) {
            return true;
        }
        return false;
    }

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
            setViewholder((com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter.ViewHolder) variable);
        }
        else if (64 == variableId) {
            setPosition((java.lang.Integer) variable);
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
     * Dirty bits by input: 0x1 offers, 0x2 stock, 0x4 hideAddBtn, 0x8 isUnsyncOrder, 0x10
     * textChange, 0x20 isVisible, 0x40 viewholder, 0x80 position, 0x100 itemClickListener, 0x200
     * currency, 0x400 and 0x800 for two stock properties, and 0x1000 for everything.
     */
    @Override
    public void setHideAddBtn(boolean HideAddBtn) {
        this.mHideAddBtn = HideAddBtn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setIsUnsyncOrder(boolean IsUnsyncOrder) {
        this.mIsUnsyncOrder = IsUnsyncOrder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setTextChange(boolean TextChange) {
        this.mTextChange = TextChange;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setViewholder(@Nullable com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter.ViewHolder Viewholder) {
        this.mViewholder = Viewholder;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setStock(@Nullable com.eldatec.smart.smart.data.model.SMStockMaster Stock) {
        // Stock is the only observed variable. updateRegistration moves the listener from the
        // previous stock to this one in local slot 1, so property changes on the stock reach
        // onChangeStock.
        updateRegistration(1, Stock);
        this.mStock = Stock;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.eldatec.smart.smart.ui.order.ui.ordersuggested.CustomClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setCurrency(@Nullable java.lang.String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The offers binding gets the same owner, so both bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        offers.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed object notifies a change; returning true tells the base class
        // that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeOffers((com.eldatec.smart.databinding.OfferLayout1Binding) object, fieldId);
            case 1 :
                return onChangeStock((com.eldatec.smart.smart.data.model.SMStockMaster) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOffers(com.eldatec.smart.databinding.OfferLayout1Binding Offers, int fieldId) {
        // fieldId 0 means the whole offers binding changed, so its bit is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStock(com.eldatec.smart.smart.data.model.SMStockMaster Stock, int fieldId) {
        // fieldId 0 marks the whole stock dirty with 0x2. Ids 66 and 92 set only the narrower bits
        // 0x400 and 0x800, which respectively feed the quantity text and the total MRP views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the dirty bits under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every variable into a local once, so the whole pass works on one consistent set of
        // values.
        boolean hideAddBtn = mHideAddBtn;
        boolean isUnsyncOrder = mIsUnsyncOrder;
        boolean textChange = mTextChange;
        boolean isVisible = mIsVisible;
        com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter.ViewHolder viewholder = mViewholder;
        java.lang.Integer position = mPosition;
        com.eldatec.smart.smart.data.model.SMStockMaster stock = mStock;
        com.eldatec.smart.smart.ui.order.ui.ordersuggested.CustomClickListener itemClickListener = mItemClickListener;
        java.lang.String currency = mCurrency;

        int isVisibleViewVISIBLEViewGONE = 0;
        java.lang.String stockOffermrp = null;
        java.lang.String stockOrderamt = null;
        boolean offermrpNotEmpty = false;
        boolean orderamtNotEmpty = false;
        int productBrandVisibility = 0;
        java.lang.String stockPacksize = null;
        java.lang.String stockDescription = null;
        java.lang.String stockBrand = null;
        int packsizeVisibility = 0;
        java.lang.String stockTotalmrp = null;
        boolean totalmrpNotNull = false;
        int totalmrpVisibility = 0;
        java.lang.String javaLangStringBuilderQty = null;

        // Higher bits in the local dirtyFlags record which branch of a condition was taken in this
        // pass. They are never written back to mDirtyFlags.
        if ((dirtyFlags & 0x100cL) != 0) {
            if ((dirtyFlags & 0x20100cL) != 0) {
                if(isUnsyncOrder) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // isVisible drives only the included offers layout, which is GONE when the flag is false.
        if ((dirtyFlags & 0x1020L) != 0) {
            if((dirtyFlags & 0x1020L) != 0) {
                if(isVisible) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            // read (isVisible) ? (View.VISIBLE) : (View.GONE)
            isVisibleViewVISIBLEViewGONE = ((isVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Stock-derived values are recomputed when the stock, one of its property bits, currency,
        // hideAddBtn or isUnsyncOrder changed. With a null stock every string read here stays
        // null.
        if ((dirtyFlags & 0x1e0eL) != 0) {

            if ((dirtyFlags & 0x1202L) != 0) {
                if (stock != null) {
                    // read stock.getOffermrp()
                    stockOffermrp = stock.getOffermrp();
                    // read stock.getOrderamt()
                    stockOrderamt = stock.getOrderamt();
                }

                // TextUtils.isEmpty treats null and "" alike, so a missing stock counts as having
                // neither an offer price nor an order amount.
                boolean offermrpEmpty = TextUtils.isEmpty(stockOffermrp);
                boolean orderamtEmpty = TextUtils.isEmpty(stockOrderamt);
                offermrpNotEmpty = !offermrpEmpty;
                orderamtNotEmpty = !orderamtEmpty;
                if((dirtyFlags & 0x1202L) != 0) {
                    if(offermrpNotEmpty) {
                            dirtyFlags |= 0x11000000L;
                    }
                    else {
                            dirtyFlags |= 0x8800000L;
                    }
                }
                if((dirtyFlags & 0x1202L) != 0) {
                    if(orderamtNotEmpty) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x1002L) != 0) {
                    if(orderamtNotEmpty) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }

                // the purchase price is hidden when there is no order amount
                productBrandVisibility = (((dirtyFlags & 0x1002L) != 0 && orderamtEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x1002L) != 0) {
                if (stock != null) {
                    // read stock.getPacksize()
                    stockPacksize = stock.getPacksize();
                    // read stock.getDescription()
                    stockDescription = stock.getDescription();
                    // read stock.getBrand()
                    stockBrand = stock.getBrand();
                }

                // An empty or null pack size hides the whole row in mboundView7, not only the text
                // field.
                boolean packsizeEmpty = TextUtils.isEmpty(stockPacksize);
                if((dirtyFlags & 0x1002L) != 0) {
                    if(!packsizeEmpty) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }

                // read (stock.getPacksize() empty) ? (View.GONE) : (View.VISIBLE)
                packsizeVisibility = ((packsizeEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x1a0eL) != 0) {
                if (stock != null) {
                    // read stock.getTotalmrp()
                    stockTotalmrp = stock.getTotalmrp();
                }

                // Only null counts as missing here: an empty total string still shows the totalmrp
                // view and hides the cart button.
                totalmrpNotNull = stockTotalmrp != null;
                if((dirtyFlags & 0x1802L) != 0) {
                    if(totalmrpNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x180eL) != 0) {
                    if(totalmrpNotNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x1a02L) != 0) {
                    if(totalmrpNotNull) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // For example, a stock with total "500" gives VISIBLE, while a null total gives
                // GONE when the stock or total bits are dirty.
                totalmrpVisibility = (((dirtyFlags & 0x1802L) != 0 && !totalmrpNotNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x1402L) != 0) {
                // read "" + stock.getQty()
                javaLangStringBuilderQty = "" + (stock != null ? stock.getQty() : 0);
            }
        }
        java.lang.String currencyMrp = null;
        // Either branch of the offer-price check sets a bit in this mask, so this runs whenever
        // that block ran. For example, currency "Rs " and MRP "120" give "Rs 120", and with no
        // currency the text stays null.
        if ((dirtyFlags & 0x9000000L) != 0) {
            java.lang.String stockMrp = stock != null ? stock.getMrp() : null;
            if (currency != null) {
                // read currency + stock.getMrp()
                currencyMrp = currency.concat(stockMrp);
            }
        }
        // When the total is null, the cart button falls back to the add-button visibility, so the
        // isUnsyncOrder branch bits are chosen here as well.
        if ((dirtyFlags & 0x200000L) != 0) {
            if((dirtyFlags & 0x20100cL) != 0) {
                if(isUnsyncOrder) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        java.lang.String currencyTotalmrp = null;
        if ((dirtyFlags & 0x1a02L) != 0) {
            // A null total becomes "", so the totalmrp text shows the currency alone, such as "Rs
            // ".
            java.lang.String totalmrpText = totalmrpNotNull ? stockTotalmrp : "";
            if (currency != null) {
                // read currency + ((stock.getTotalmrp() != null) ? (stock.getTotalmrp()) : (""))
                currencyTotalmrp = currency.concat(totalmrpText);
            }
        }
        // Built only when the order amount is non-empty; currency "Rs " and amount "80" give
        // "Purchase price Rs 80".
        java.lang.String purchasePrice = (dirtyFlags & 0x100000000L) != 0
                ? "Purchase price " + (currency != null ? currency.concat(stockOrderamt) : null) : null;
        // The offer price text is built only on the branch where an offer price exists and
        // currency is set.
        java.lang.String currencyOffermrp = (dirtyFlags & 0x10000000L) != 0 && currency != null ? currency.concat(stockOffermrp) : null;
        java.lang.String PurchasePrice = null;
        java.lang.String CurrencyMopTotal2 = null;
        java.lang.String CurrencyMrp = null;
        if ((dirtyFlags & 0x1202L) != 0) {
            // with an offer price, the regular price moves to productMrp and the offer price is shown as the price
            CurrencyMrp = offermrpNotEmpty ? currencyMrp : "";
            // Example: with MRP 120, offer 99 and currency "Rs ", productMop shows "Rs 99" and
            // productMrp shows "Rs 120". Without an offer, productMop shows "Rs 120" and
            // productMrp is empty.
            CurrencyMopTotal2 = offermrpNotEmpty ? currencyOffermrp : currencyMrp;
            PurchasePrice = orderamtNotEmpty ? purchasePrice : "";
        }
        int addButtonsVisibility = 0;
        // hideAddBtn is consulted only when isUnsyncOrder is false (bit 0x80000). Otherwise
        // addButtonsVisibility keeps 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x80000L) != 0) {
            if((dirtyFlags & 0x80000L) != 0) {
                if(hideAddBtn) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

            // read (hideAddBtn) ? (View.GONE) : (View.VISIBLE)
            addButtonsVisibility = ((hideAddBtn) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // An unsynced order forces the plus and minus buttons hidden. When none of the relevant
        // bits is dirty the value resets to visible, but the plus and minus buttons are not
        // updated in that case.
        if ((dirtyFlags & 0x20100cL) != 0) {
            if (isUnsyncOrder) {
                addButtonsVisibility = android.view.View.GONE;
            }
        }
        else {
            addButtonsVisibility = android.view.View.VISIBLE;
        }
        // The cart button is hidden whenever a total exists and otherwise follows the add buttons.
        // For example, no total, a synced order and hideAddBtn false give VISIBLE.
        int cartVisibility = ((dirtyFlags & 0x180eL) != 0)
                ? (totalmrpNotNull ? android.view.View.GONE : addButtonsVisibility) : android.view.View.VISIBLE;
        // Listeners are attached only on a full rebind; only tvqty also gets the after-text
        // callback that reaches the view holder.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.btncart.setOnClickListener(mCallback62);
            this.btnminus.setOnClickListener(mCallback59);
            this.btnplus.setOnClickListener(mCallback61);
            this.ivRemoveProduct.setOnClickListener(mCallback63);
            TextViewBindingAdapter.setTextWatcher(this.openingstock, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, openingstockandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.productCategory, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, productCategoryandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.productDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, productDescriptionandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvqty, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback60, tvqtyandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x180eL) != 0) {
            this.btncart.setVisibility(cartVisibility);
        }
        if ((dirtyFlags & 0x100cL) != 0) {
            this.btnminus.setVisibility(addButtonsVisibility);
            this.btnplus.setVisibility(addButtonsVisibility);
        }
        // The pack size row, brand and description fields refresh only on stock changes.
        // productBrand gets only its visibility here, because its text comes from the price block.
        if ((dirtyFlags & 0x1002L) != 0) {
            this.mboundView7.setVisibility(packsizeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openingstock, stockPacksize);
            this.productBrand.setVisibility(productBrandVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productCategory, stockBrand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productDescription, stockDescription);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            // The included layout's root view is shown or hidden as a whole.
            this.offers.getRoot().setVisibility(isVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productBrand, PurchasePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productMop, CurrencyMopTotal2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productMrp, CurrencyMrp);
        }
        if ((dirtyFlags & 0x1a02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalmrp, currencyTotalmrp);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.totalmrp.setVisibility(totalmrpVisibility);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvqty, javaLangStringBuilderQty);
        }
        // Runs the included offers binding's pending updates after this layout's own updates.
        executeBindingsOn(offers);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // itemClickListener
        com.eldatec.smart.smart.ui.order.ui.ordersuggested.CustomClickListener itemClickListener = mItemClickListener;
        // stock
        com.eldatec.smart.smart.data.model.SMStockMaster stock = mStock;

        // sourceId selects the button: 4 cart, 5 remove, 3 plus, 1 minus. Nothing happens without
        // an item click listener, and stock or position are passed as null if they were never set.
        switch(sourceId) {
            case 4: {
                if (itemClickListener != null) {
                    // itemClickListener.addtocart(stock, position, view)
                    itemClickListener.addtocart(stock, position, callbackArg_0);
                }
                break;
            }
            case 5: {
                if (itemClickListener != null) {
                    // itemClickListener.onItemDelete(stock)
                    itemClickListener.onItemDelete(stock);
                }
                break;
            }
            case 3: {
                if (itemClickListener != null) {
                    // itemClickListener.onplusClick(stock, position)
                    itemClickListener.onplusClick(stock, position);
                }
                break;
            }
            case 1: {
                if (itemClickListener != null) {
                    // itemClickListener.onminusClick(stock, position)
                    itemClickListener.onminusClick(stock, position);
                }
                break;
            }
        }
    }
    /**
     * Only tvqty uses this callback, so sourceId is not checked. The edited text, current stock
     * and both flags go to the view holder, and nothing happens when no view holder is set.
     */
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // textChange
        boolean textChange = mTextChange;
        // isUnsyncOrder
        boolean isUnsyncOrder = mIsUnsyncOrder;
        // viewholder
        com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter.ViewHolder viewholder = mViewholder;
        // viewholder != null
        boolean viewholderJavaLangObjectNull = false;
        // stock
        com.eldatec.smart.smart.data.model.SMStockMaster stock = mStock;

        viewholderJavaLangObjectNull = (viewholder) != (null);
        if (viewholderJavaLangObjectNull) {
            viewholder.onTextChange(callbackArg_0, stock, isUnsyncOrder, textChange);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
