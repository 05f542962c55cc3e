/*
 * Holds typed references to the multi-select dialog's views and offers static ways to get a
 * binding for the multidialog layout. The component-free overloads fetch the default component and
 * delegate to the overloads that take one. Those inflate or bind by layout id through
 * ViewDataBinding and cast to this type. The view fields are final and set only in the protected
 * constructor, from the views its implementation maps.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

/**
 * Data binding base for multidialog, the bottom sheet of the multi-select question: the
 * select-all box, up to three filter dropdowns, the product list and the done and cancel buttons.
 */
public abstract class MultidialogBinding extends ViewDataBinding {
    /**
     * Both buttons are typed as plain Button, so any subclass declared in the layout still casts
     * into them.
     */
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnDone;
    /**
     * The binding attaches no listeners or adapters to the checkbox, spinners or list, because its
     * implementation's bind step only clears a flag; those must be set from outside.
     */
    @NonNull
    public final android.widget.CheckBox chkall;
    @NonNull
    public final android.widget.LinearLayout llInput1;
    @NonNull
    public final android.widget.LinearLayout llInput2;
    @NonNull
    public final android.widget.LinearLayout llInput3;
    @NonNull
    public final android.widget.LinearLayout lldropdowns1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView productlist;
    @NonNull
    public final android.widget.Spinner spnoptions1;
    @NonNull
    public final android.widget.Spinner spnoptions2;
    @NonNull
    public final android.widget.Spinner spnoptions3;

    /**
     * View parameters in alphabetical field order. An implementation passes its mapped views in this
     * order. _localFieldCount is the number of observable fields tracked.
     */
    protected MultidialogBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.Button btnCancel
        , android.widget.Button btnDone
        , android.widget.CheckBox chkall
        , android.widget.LinearLayout llInput1
        , android.widget.LinearLayout llInput2
        , android.widget.LinearLayout llInput3
        , android.widget.LinearLayout lldropdowns1
        , androidx.recyclerview.widget.RecyclerView productlist
        , android.widget.Spinner spnoptions1
        , android.widget.Spinner spnoptions2
        , android.widget.Spinner spnoptions3
    ) {
        // Runs the base constructor before storing any view, so the fields are null while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.chkall = chkall;
        this.llInput1 = llInput1;
        this.llInput2 = llInput2;
        this.llInput3 = llInput3;
        this.lldropdowns1 = lldropdowns1;
        this.productlist = productlist;
        this.spnoptions1 = spnoptions1;
        this.spnoptions2 = spnoptions2;
        this.spnoptions3 = spnoptions3;
    }

    @NonNull
    public static com.eldatec.smart.databinding.MultidialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fetches the default component, null unless set through
        // DataBindingUtil.setDefaultComponent, and forwards it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.MultidialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id and casts; with attachToRoot false the parent only supplies layout
        // parameters.
        return (com.eldatec.smart.databinding.MultidialogBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.multidialog, root, attachToRoot, component);
    }

    @NonNull
    public static com.eldatec.smart.databinding.MultidialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Detached variant, for inflating the dialog content without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.MultidialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (com.eldatec.smart.databinding.MultidialogBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.multidialog, null, false, component);
    }

    /**
     * Wraps an already inflated view instead of inflating one.
     */
    public static com.eldatec.smart.databinding.MultidialogBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.eldatec.smart.databinding.MultidialogBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated multidialog.
        return (com.eldatec.smart.databinding.MultidialogBinding)bind(component, view, R.layout.multidialog);
    }
}
