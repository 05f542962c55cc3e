/*
 * Wraps the order list layout with view binding. inflate creates the layout and passes its root to
 * bind, which finds the list, the empty-state container and a text view by id and keeps them as
 * final fields. There is no variable, observation or rebinding.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

@SuppressWarnings("unchecked")
public final class OrderListBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ListView csdorderlist;

    public final LinearLayout llnoorder;

    public final TextView txtNocc1;

    private OrderListBinding(LinearLayout rootView, ListView csdorderlist, LinearLayout llnoorder,
            TextView txtNocc1) {
        this.rootView = rootView;
        this.csdorderlist = csdorderlist;
        this.llnoorder = llnoorder;
        this.txtNocc1 = txtNocc1;
    }

    @NonNull

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderListBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the layout gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout's own root. A true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderListBinding bind(View rootView) {

        int id;
        // Each failed lookup breaks out of the labelled block with id still holding the id that
        // failed. The exception then names the first required view that could not be found.
        missingId: {
            ListView csdorderlist = ViewBindings.findChildViewById(rootView, id = R.id.csdorderlist);
            if (csdorderlist == null) {
                break missingId;
            }

            LinearLayout llnoorder = ViewBindings.findChildViewById(rootView, id = R.id.llnoorder);
            if (llnoorder == null) {
                break missingId;
            }

            TextView txtNocc1 = ViewBindings.findChildViewById(rootView, id = R.id.txt_nocc1);
            if (txtNocc1 == null) {
                break missingId;
            }

            // The cast relies on the root of the order_list layout being a LinearLayout.
            return new OrderListBinding((LinearLayout) rootView, csdorderlist, llnoorder, txtNocc1);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
