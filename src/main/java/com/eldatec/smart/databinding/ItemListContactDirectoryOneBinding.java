/*
 * Declares the row type for a layout with a container, a nested RecyclerView and the tvRegion text
 * view, plus three bindable variables, smDirectory, vm and position. Subclasses supply the
 * setters. Every static inflate and bind method resolves to layout
 * item_list_contact_directory_one. The overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.eldatec.smart.R;

public abstract class ItemListContactDirectoryOneBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContactDirectoryCountries;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRegion;
    /**
     * The subclass setters write these fields, and the getters below only return them without
     * starting a binding pass.
     */
    @Bindable
    protected com.eldatec.smart.smart.data.model.SMDirectory mSmDirectory;
    @Bindable
    protected com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM mVm;
    @Bindable
    protected int mPosition;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches. The
     * three views arrive already cast to their types.
     */
    protected ItemListContactDirectoryOneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clContainer
        , androidx.recyclerview.widget.RecyclerView rvContactDirectoryCountries
        , androidx.appcompat.widget.AppCompatTextView tvRegion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.rvContactDirectoryCountries = rvContactDirectoryCountries;
        this.tvRegion = tvRegion;
    }
    /**
     * Abstract so that each concrete binding chooses which setters mark it dirty and request a
     * rebind.
     */
    public abstract void setSmDirectory(@Nullable com.eldatec.smart.smart.data.model.SMDirectory SmDirectory);
    @Nullable
    public com.eldatec.smart.smart.data.model.SMDirectory getSmDirectory() {
        return mSmDirectory;
    }
    public abstract void setVm(@Nullable com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM Vm);
    @Nullable
    public com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM getVm() {
        return mVm;
    }
    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static ItemListContactDirectoryOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemListContactDirectoryOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with the given component and returns the binding
        // created for it.
        return androidx.databinding.ViewDataBinding.<ItemListContactDirectoryOneBinding>inflateInternal(inflater, R.layout.item_list_contact_directory_one, root, attachToRoot, component);
    }
    @NonNull
    public static ItemListContactDirectoryOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemListContactDirectoryOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemListContactDirectoryOneBinding>inflateInternal(inflater, R.layout.item_list_contact_directory_one, null, false, component);
    }
    @NonNull
    public static ItemListContactDirectoryOneBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemListContactDirectoryOneBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemListContactDirectoryOneBinding)bind(component, view, R.layout.item_list_contact_directory_one);
    }
}
