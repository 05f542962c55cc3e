/*
 * Gives typed access to five child views of the fragment_order_deatils_csd layout: a button, an
 * image, an expandable list and two text fields. inflate builds the LinearLayout root and passes
 * it to bind, which looks up each child by id and builds the binding only when all five exist,
 * otherwise throwing a NullPointerException that names the first missing id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

@SuppressWarnings("unused")
public final class FragmentOrderDeatilsCsdBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout; getRoot returns this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnnext;

    @NonNull
    public final ImageView imgAdd;

    /**
     * Held as ExpandableListView; a plain ListView under orderdeatils_list fails the implicit cast
     * in bind with ClassCastException.
     */
    @NonNull
    public final ExpandableListView orderdeatilsList;

    @NonNull
    public final TextView txtOrderno;

    @NonNull
    public final TextView txtdate;

    /**
     * Private; reachable only through bind, which passes only non-null views.
     */
    private FragmentOrderDeatilsCsdBinding(@NonNull LinearLayout rootView, @NonNull Button btnnext,
            @NonNull ImageView imgAdd, @NonNull ExpandableListView orderdeatilsList,
            @NonNull TextView txtOrderno, @NonNull TextView txtdate) {
        this.rootView = rootView;
        this.btnnext = btnnext;
        this.imgAdd = imgAdd;
        this.orderdeatilsList = orderdeatilsList;
        this.txtOrderno = txtOrderno;
        this.txtdate = txtdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderDeatilsCsdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView throws
     * NullPointerException.
     */
    @NonNull
    public static FragmentOrderDeatilsCsdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here makes inflate return the new root, the view bind needs, while parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_order_deatils_csd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of this layout; a root of another class throws
     * ClassCastException at the final cast, after all five lookups pass.
     */
    @NonNull
    public static FragmentOrderDeatilsCsdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups stop at the first null. With btnnext absent, the error names
        // "com.eldatec.smart:id/btnnext" even if later views are missing too.
        missingId: {
            id = R.id.btnnext;
            Button btnnext = ViewBindings.findChildViewById(rootView, id);
            if (btnnext == null) {
                break missingId;
            }

            id = R.id.img_add;
            ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgAdd == null) {
                break missingId;
            }

            id = R.id.orderdeatils_list;
            ExpandableListView orderdeatilsList = ViewBindings.findChildViewById(rootView, id);
            if (orderdeatilsList == null) {
                break missingId;
            }

            id = R.id.txtOrderno;
            TextView txtOrderno = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderno == null) {
                break missingId;
            }

            id = R.id.txtdate;
            TextView txtdate = ViewBindings.findChildViewById(rootView, id);
            if (txtdate == null) {
                break missingId;
            }

            // Argument order must match the constructor; txtOrderno and txtdate are both
            // TextViews, so a swap would compile and bind each to the other's view.
            return new FragmentOrderDeatilsCsdBinding((LinearLayout) rootView, btnnext, imgAdd,
                    orderdeatilsList, txtOrderno, txtdate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked; it reaches callers of inflate or bind without any declared throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
