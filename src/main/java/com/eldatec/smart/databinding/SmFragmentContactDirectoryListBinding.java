/*
 * Declares the abstract binding for the sm_fragment_contact_directory_list layout: one public
 * field per view with an id, plus a bindable vm variable. The static inflate and bind methods
 * never build the binding themselves. They pass the layout id to ViewDataBinding, which creates
 * the concrete subclass (SmFragmentContactDirectoryListBindingImpl). The subclass supplies the
 * view references to the constructor and implements setVm. Overloads without a component use
 * DataBindingUtil's default component; the overloads that take one are deprecated.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM;

/**
 * Callers hold this abstract type; the views come from the subclass constructor, and the vm from
 * setVm.
 */
public abstract class SmFragmentContactDirectoryListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnApply;

    @NonNull
    public final AppCompatImageView btnCloseFilter;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ConstraintLayout clDrawer;

    @NonNull
    public final CardView clLeft;

    @NonNull
    public final CardView cvDrawer;

    @NonNull
    public final CardView cvSearch;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final AppCompatEditText etSearchCountry;

    @NonNull
    public final AppCompatImageView ivFilter;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivSearch;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RecyclerView rvContactDirectory;

    @NonNull
    public final RecyclerView rvCountry;

    @NonNull
    public final RecyclerView rvRegion;

    @NonNull
    public final AppCompatTextView tvDrawerHeader;

    @NonNull
    public final AppCompatTextView tvLeftHeader;

    @NonNull
    public final View vwBottomLine;

    @NonNull
    public final View vwSeperator;

    /**
     * The layout's vm variable; it is written only through setVm and may be null until one is set.
     */
    @Bindable
    protected SMFragmentContactDirectoryScreenVM mVm;

    /**
     * _localFieldCount is the number of observable slots the base class tracks; the concrete
     * subclass passes 2, one for each LiveData it observes.
     */
    protected SmFragmentContactDirectoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnApply, AppCompatImageView btnCloseFilter, ConstraintLayout clContainer,
            ConstraintLayout clDrawer, CardView clLeft, CardView cvDrawer, CardView cvSearch, AppCompatEditText etSearch,
            AppCompatEditText etSearchCountry, AppCompatImageView ivFilter, AppCompatImageView ivIcon,
            AppCompatImageView ivSearch, LinearLayout llLeft, LinearLayout llSearch, RecyclerView rvContactDirectory,
            RecyclerView rvCountry, RecyclerView rvRegion, AppCompatTextView tvDrawerHeader,
            AppCompatTextView tvLeftHeader, View vwBottomLine, View vwSeperator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApply = btnApply;
        this.btnCloseFilter = btnCloseFilter;
        this.clContainer = clContainer;
        this.clDrawer = clDrawer;
        this.clLeft = clLeft;
        this.cvDrawer = cvDrawer;
        this.cvSearch = cvSearch;
        this.etSearch = etSearch;
        this.etSearchCountry = etSearchCountry;
        this.ivFilter = ivFilter;
        this.ivIcon = ivIcon;
        this.ivSearch = ivSearch;
        this.llLeft = llLeft;
        this.llSearch = llSearch;
        this.rvContactDirectory = rvContactDirectory;
        this.rvCountry = rvCountry;
        this.rvRegion = rvRegion;
        this.tvDrawerHeader = tvDrawerHeader;
        this.tvLeftHeader = tvLeftHeader;
        this.vwBottomLine = vwBottomLine;
        this.vwSeperator = vwSeperator;
    }

    /**
     * The concrete binding stores the vm, marks it dirty and schedules a rebind, so the bound text
     * fields refresh.
     */
    public abstract void setVm(@Nullable SMFragmentContactDirectoryScreenVM vm);

    @Nullable
    public SMFragmentContactDirectoryScreenVM getVm() {
        // Returns the stored vm as it is, so the result is null before setVm is called or after it
        // is set to null.
        return mVm;
    }

    @NonNull
    public static SmFragmentContactDirectoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so a component set through DataBindingUtil still applies
        // without being passed in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SmFragmentContactDirectoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, optionally attaches it to root, and returns the
        // binding for it, cast to this type.
        return ViewDataBinding.<SmFragmentContactDirectoryListBinding>inflateInternal(inflater, R.layout.sm_fragment_contact_directory_list, root, attachToRoot, component);
    }

    @NonNull
    public static SmFragmentContactDirectoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SmFragmentContactDirectoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The layout is inflated without a parent, so the caller must add the returned root to a
        // view tree.
        return ViewDataBinding.<SmFragmentContactDirectoryListBinding>inflateInternal(inflater, R.layout.sm_fragment_contact_directory_list, null, false, component);
    }

    @NonNull
    public static SmFragmentContactDirectoryListBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SmFragmentContactDirectoryListBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind, which receives this layout id along with the view;
        // the result is cast to this type.
        return (SmFragmentContactDirectoryListBinding)bind(component, view, R.layout.sm_fragment_contact_directory_list);
    }
}
