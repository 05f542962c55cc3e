/*
 * Binds the fragment_sales_order layout to final fields: a LinearLayout root with fourteen
 * children. These are the Button btnAddEdit, four LinearLayouts, eight TextViews and a
 * RecyclerView. The inflate overloads produce the view tree and pass it to bind. Bind looks the
 * children up one by one and calls the private constructor only after every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSalesOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAddEdit;

    @NonNull
    public final LinearLayout listHeader;

    @NonNull
    public final LinearLayout listHeader2;

    @NonNull
    public final LinearLayout llSummaryHeader;

    @NonNull
    public final LinearLayout llTotal;

    @NonNull
    public final TextView mrp;

    @NonNull
    public final TextView pkd;

    @NonNull
    public final TextView pkdHolder;

    @NonNull
    public final TextView qty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView txtTotalQty;

    @NonNull
    public final TextView txtTotalValue;

    @NonNull
    public final TextView typeHeader;

    @NonNull
    public final TextView value;

    /**
     * Parameters follow the order of the fields and of the lookups in bind, which is the only
     * caller.
     */
    private FragmentSalesOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddEdit,
            @NonNull LinearLayout listHeader, @NonNull LinearLayout listHeader2,
            @NonNull LinearLayout llSummaryHeader, @NonNull LinearLayout llTotal, @NonNull TextView mrp,
            @NonNull TextView pkd, @NonNull TextView pkdHolder, @NonNull TextView qty,
            @NonNull RecyclerView recyclerView, @NonNull TextView txtTotalQty,
            @NonNull TextView txtTotalValue, @NonNull TextView typeHeader, @NonNull TextView value) {
        this.rootView = rootView;
        this.btnAddEdit = btnAddEdit;
        this.listHeader = listHeader;
        this.listHeader2 = listHeader2;
        this.llSummaryHeader = llSummaryHeader;
        this.llTotal = llTotal;
        this.mrp = mrp;
        this.pkd = pkd;
        this.pkdHolder = pkdHolder;
        this.qty = qty;
        this.recyclerView = recyclerView;
        this.txtTotalQty = txtTotalQty;
        this.txtTotalValue = txtTotalValue;
        this.typeHeader = typeHeader;
        this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSalesOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached. Without a parent, the root's own layout_width and
        // layout_height attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSalesOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but false returns the inflated view, not the parent, so bind receives the
        // layout's own root. Attaching then happens only on request.
        View root = inflater.inflate(R.layout.fragment_sales_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSalesOrderBinding bind(@NonNull View rootView) {
        // Records each id just before its lookup, so after a break it identifies the missing view
        // for the message.
        int id;
        // Labeled block: a miss breaks to the throw after it, and success returns from inside.
        // Checking stops at the first miss, so with both pkd and qty absent only pkd is named.
        missingId: {
            id = R.id.btn_add_edit;
            Button btnAddEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnAddEdit == null) {
                break missingId;
            }

            id = R.id.list_header;
            LinearLayout listHeader = ViewBindings.findChildViewById(rootView, id);
            if (listHeader == null) {
                break missingId;
            }

            id = R.id.list_header2;
            LinearLayout listHeader2 = ViewBindings.findChildViewById(rootView, id);
            if (listHeader2 == null) {
                break missingId;
            }

            id = R.id.ll_summary_header;
            LinearLayout llSummaryHeader = ViewBindings.findChildViewById(rootView, id);
            if (llSummaryHeader == null) {
                break missingId;
            }

            // ll_total is also an id in the sales entry layout. Lookups here search only below
            // this rootView, so the shared name does not mix up the two bindings.
            id = R.id.ll_total;
            LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
            if (llTotal == null) {
                break missingId;
            }

            id = R.id.mrp;
            TextView mrp = ViewBindings.findChildViewById(rootView, id);
            if (mrp == null) {
                break missingId;
            }

            id = R.id.pkd;
            TextView pkd = ViewBindings.findChildViewById(rootView, id);
            if (pkd == null) {
                break missingId;
            }

            id = R.id.pkd_holder;
            TextView pkdHolder = ViewBindings.findChildViewById(rootView, id);
            if (pkdHolder == null) {
                break missingId;
            }

            id = R.id.qty;
            TextView qty = ViewBindings.findChildViewById(rootView, id);
            if (qty == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // Only the presence of the RecyclerView is checked here, not its contents; an empty
            // list still binds.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txt_total_qty;
            TextView txtTotalQty = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalQty == null) {
                break missingId;
            }

            id = R.id.txt_total_value;
            TextView txtTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalValue == null) {
                break missingId;
            }

            // typeHeader is a camel-case id among underscored ones. The constant must match the
            // layout's spelling exactly, or the lookup cannot find the view.
            id = R.id.typeHeader;
            TextView typeHeader = ViewBindings.findChildViewById(rootView, id);
            if (typeHeader == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // Argument order must match the constructor. With eight TextView parameters and four
            // LinearLayout parameters, a swap still compiles but binds the wrong views.
            return new FragmentSalesOrderBinding((LinearLayout) rootView, btnAddEdit, listHeader,
                    listHeader2, llSummaryHeader, llTotal, mrp, pkd, pkdHolder, qty, recyclerView,
                    txtTotalQty, txtTotalValue, typeHeader, value);
        }
        // Reached only by a break. The resource name, for example ending in id/value, shows which
        // required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
