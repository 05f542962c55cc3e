/*
 * Binds the fragment_sales_ba_print layout to final fields: a LinearLayout root, the Button
 * btPrint, the LinearLayout layoutItem and fourteen TextViews. The inflate overloads produce the
 * view tree and delegate to bind. Bind looks up all sixteen child ids in a fixed order and reaches
 * the private constructor only when each one is found. The fields are set once in that
 * constructor, so a binding always points at the views of the one tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSalesBaPrintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btPrint;

    @NonNull
    public final TextView contact;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView header;

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView ordertitle;

    @NonNull
    public final TextView particulars;

    @NonNull
    public final TextView storeCode;

    @NonNull
    public final TextView storeName;

    @NonNull
    public final TextView storeinfo;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView txtoffers;

    @NonNull
    public final TextView txttotal;

    @NonNull
    public final TextView userid;

    @NonNull
    public final TextView username;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null.
     */
    private FragmentSalesBaPrintBinding(@NonNull LinearLayout rootView, @NonNull Button btPrint,
            @NonNull TextView contact, @NonNull TextView date, @NonNull TextView header,
            @NonNull LinearLayout layoutItem, @NonNull TextView name, @NonNull TextView ordertitle,
            @NonNull TextView particulars, @NonNull TextView storeCode, @NonNull TextView storeName,
            @NonNull TextView storeinfo, @NonNull TextView time, @NonNull TextView txtoffers,
            @NonNull TextView txttotal, @NonNull TextView userid, @NonNull TextView username) {
        this.rootView = rootView;
        this.btPrint = btPrint;
        this.contact = contact;
        this.date = date;
        this.header = header;
        this.layoutItem = layoutItem;
        this.name = name;
        this.ordertitle = ordertitle;
        this.particulars = particulars;
        this.storeCode = storeCode;
        this.storeName = storeName;
        this.storeinfo = storeinfo;
        this.time = time;
        this.txtoffers = txtoffers;
        this.txttotal = txttotal;
        this.userid = userid;
        this.username = username;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSalesBaPrintBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the root's layout_width and layout_height
        // attributes. The caller must give the root layout params when adding it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSalesBaPrintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching returns the new view itself instead of
        // the parent, and bind needs that view. A true attachToParent with a null parent would
        // fail at addView.
        View root = inflater.inflate(R.layout.fragment_sales_ba_print, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSalesBaPrintBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the code after it can read it. Each step
        // writes the id it is about to look up, so after a break it names the view that was not
        // found.
        int id;
        // The labeled block is one shared error exit: a failed lookup breaks out to the throw
        // below, and a full success returns from inside. Lookups stop at the first miss, so if
        // both date and time are absent only date is reported.
        missingId: {
            id = R.id.bt_print;
            Button btPrint = ViewBindings.findChildViewById(rootView, id);
            if (btPrint == null) {
                break missingId;
            }

            id = R.id.contact;
            TextView contact = ViewBindings.findChildViewById(rootView, id);
            if (contact == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.layout_item;
            // findChildViewById casts to the type of the variable. A view with this id that is not
            // a LinearLayout therefore fails with ClassCastException here rather than taking the
            // null branch.
            LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutItem == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.ordertitle;
            TextView ordertitle = ViewBindings.findChildViewById(rootView, id);
            if (ordertitle == null) {
                break missingId;
            }

            id = R.id.particulars;
            TextView particulars = ViewBindings.findChildViewById(rootView, id);
            if (particulars == null) {
                break missingId;
            }

            id = R.id.store_code;
            TextView storeCode = ViewBindings.findChildViewById(rootView, id);
            if (storeCode == null) {
                break missingId;
            }

            id = R.id.store_name;
            TextView storeName = ViewBindings.findChildViewById(rootView, id);
            if (storeName == null) {
                break missingId;
            }

            id = R.id.storeinfo;
            TextView storeinfo = ViewBindings.findChildViewById(rootView, id);
            if (storeinfo == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.txtoffers;
            TextView txtoffers = ViewBindings.findChildViewById(rootView, id);
            if (txtoffers == null) {
                break missingId;
            }

            id = R.id.txttotal;
            TextView txttotal = ViewBindings.findChildViewById(rootView, id);
            if (txttotal == null) {
                break missingId;
            }

            id = R.id.userid;
            TextView userid = ViewBindings.findChildViewById(rootView, id);
            if (userid == null) {
                break missingId;
            }

            id = R.id.username;
            TextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Most of them are TextView, so
            // swapping two would still compile but bind fields to the wrong views.
            return new FragmentSalesBaPrintBinding((LinearLayout) rootView, btPrint, contact, date,
                    header, layoutItem, name, ordertitle, particulars, storeCode, storeName,
                    storeinfo, time, txtoffers, txttotal, userid, username);
        }
        // Runs only after a break. getResourceName turns the numeric id into a readable name of
        // the form package:id/entry, for example ending in id/contact when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
