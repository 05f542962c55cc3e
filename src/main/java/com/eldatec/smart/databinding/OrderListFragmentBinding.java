/*
 * Declares the binding for the order list fragment layout. It holds the card, main container and
 * RecyclerView, plus a bindable adapter variable whose setter a subclass must implement to apply
 * it to the view. The inflate and bind overloads all go through ViewDataBinding with the layout's
 * id. Overloads that take no component use DataBindingUtil's default component.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.MyViewPagerItemsListAdapter;

@SuppressWarnings("unchecked")
public abstract class OrderListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CardView cv;

    @NonNull
    public final LinearLayout llmain;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * getMyAdapter reads this field. The subclass setter writes it and schedules the rebind that
     * pushes it to the RecyclerView.
     */
    @Bindable
    protected MyViewPagerItemsListAdapter mMyAdapter;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected OrderListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cv, LinearLayout llmain, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cv = cv;
        this.llmain = llmain;
        this.recyclerView = recyclerView;
    }

    public abstract void setMyAdapter(@Nullable MyViewPagerItemsListAdapter adapter);

    @Nullable
    public MyViewPagerItemsListAdapter getMyAdapter() {
        return mMyAdapter;
    }

    @NonNull
    public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then follows the deprecated overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates order_list_fragment and returns the binding that data binding
        // maps to that layout id. A true attachToRoot also adds the view to root.
        return ViewDataBinding.<OrderListFragmentBinding>inflateInternal(inflater, R.layout.order_list_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<OrderListFragmentBinding>inflateInternal(inflater, R.layout.order_list_fragment, null, false, component);
    }

    public static OrderListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The cast narrows the base lookup for this layout
        // id.
        return (OrderListFragmentBinding)bind(component, view, R.layout.order_list_fragment);
    }
}
