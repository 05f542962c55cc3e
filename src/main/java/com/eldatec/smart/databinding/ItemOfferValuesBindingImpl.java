/*
 * Shows one offer's name, description, achievement, target and payout in five text views of an
 * offer row, and keeps references to four row layouts and four divider views held by the
 * superclass. The constructor collects all fourteen views in one pass, hands the layouts and
 * dividers to the superclass and starts a first binding pass. setOffer stores the offer and marks
 * it dirty. executeBindings then takes and clears the dirty bits under the same lock and copies
 * the five strings into their views. The two flag bits are shared only between these methods, and
 * both lead to the same full text update.
 */
package com.eldatec.smart.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class ItemOfferValuesBindingImpl extends ItemOfferValuesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their fixed slots 6 to 13 of the bindings array; slots 0 to 5 are not
        // listed here and are filled by mapBindings from the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_first, 6);
        sViewsWithIds.put(R.id.view1, 7);
        sViewsWithIds.put(R.id.ll_second, 8);
        sViewsWithIds.put(R.id.view2, 9);
        sViewsWithIds.put(R.id.ll_third, 10);
        sViewsWithIds.put(R.id.view3, 11);
        sViewsWithIds.put(R.id.ll_forth, 12);
        sViewsWithIds.put(R.id.view4, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemOfferValuesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root in slot 0, five text views in 1 to 5 and the eight id'd views
        // in 6 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemOfferValuesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange always returning false; the
        // casts follow the slot numbers in sViewsWithIds, so the two must change together.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Forces a first pass so the text views are written even before any offer is set, in which
        // case they receive null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; a pending offer bit is lost here but nothing
                // is missed, because executeBindings treats bit 0x2 the same as bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 59 is accepted, and it routes to setOffer; any other id returns false so the
        // caller knows the variable was not taken.
        if (59 == variableId) {
            setOffer((com.eldatec.smart.smart.data.model.SMSchemeDisplay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(@Nullable com.eldatec.smart.smart.data.model.SMSchemeDisplay Offer) {
        this.mOffer = Offer;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and clear, so a change made
            // during a pass is not wiped out.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about id 59, then schedules executeBindings instead of updating
        // the views here.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset together: bits set after this point start a new pass rather than
        // being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String offerTarget = null;
        com.eldatec.smart.smart.data.model.SMSchemeDisplay offer = mOffer;
        java.lang.String offerDescription = null;
        java.lang.String offerName = null;
        java.lang.String offerPayout = null;
        java.lang.String offerAchievement = null;

        // Mask 0x3 covers both the offer bit and the invalidate bit. For example, after setOffer
        // only, 0x1 & 0x3 = 1, and after invalidateAll, 0x2 & 0x3 = 2, so both rebind all five
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null offer all five strings stay null, which clears the text views
                // instead of leaving old values.
                if (offer != null) {
                    // read offer.target
                    offerTarget = offer.realmGet$target();
                    // read offer.description
                    offerDescription = offer.realmGet$description();
                    // read offer.name
                    offerName = offer.realmGet$name();
                    // read offer.payout
                    offerPayout = offer.realmGet$payout();
                    // read offer.achievement
                    offerAchievement = offer.realmGet$achievement();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The views are written in fixed order: 1 name, 2 description, 3 achievement, 4
            // target, 5 payout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, offerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, offerDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, offerAchievement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, offerTarget);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, offerPayout);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Offer
        flag 1 (0x2L): null
    flag mapping end*/
}
