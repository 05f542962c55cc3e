/*
 * Abstract binding for activity_message_detail that holds the toolbar view and the binding of the
 * included content layout as public final fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_message_detail. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() first. Callers obtain an
 * instance only through these factories, which return the concrete subclass for the layout.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

/**
 * Data binding base for activity_message_detail: the toolbar MessageDetailActivity sets as its
 * action bar, and the included content_message_detail that shows the message.
 */
public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
    /**
     * Not a view but the child binding of the included layout, already built when the subclass
     * passes it in.
     */
    @NonNull
    public final com.eldatec.smart.databinding.ContentMessageDetailBinding content;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * View parameters in alphabetical field order. _localFieldCount is the number of observable
     * fields tracked; the included binding is one of them.
     */
    protected ActivityMessageDetailBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.eldatec.smart.databinding.ContentMessageDetailBinding content
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // The superclass keeps the component and root and sizes its observer slots from
        // _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.toolbar = toolbar;
    }

    @NonNull
    public static com.eldatec.smart.databinding.ActivityMessageDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so the result matches the four-argument form with
        // getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.ActivityMessageDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, looks up its binding, and returns it. The cast
        // holds because the layout id maps to a subclass of this type.
        return (com.eldatec.smart.databinding.ActivityMessageDetailBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_detail, root, attachToRoot, component);
    }

    @NonNull
    public static com.eldatec.smart.databinding.ActivityMessageDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.ActivityMessageDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the inflated root detached, with no layout params taken
        // from a parent.
        return (com.eldatec.smart.databinding.ActivityMessageDetailBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_detail, null, false, component);
    }

    public static com.eldatec.smart.databinding.ActivityMessageDetailBinding bind(@NonNull android.view.View view) {
        // Binds an existing view with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.eldatec.smart.databinding.ActivityMessageDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_message_detail.
        return (com.eldatec.smart.databinding.ActivityMessageDetailBinding)bind(component, view, R.layout.activity_message_detail);
    }
}
