/*
 * Gives typed access to the child views of the fragment_opening_stock layout, so a screen reads
 * them as fields rather than looking each one up. The inflate overloads inflate the layout and
 * hand the new root to bind, which can also be called directly on a tree inflated elsewhere. bind
 * fetches sixteen children by id in a fixed order and builds the binding only when every one is
 * found; otherwise it throws a NullPointerException naming the first absent id. Every field is
 * final, so a binding's references never change after bind returns.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Silences unused warnings for fields that no caller reads.
 */
@SuppressWarnings("unused")
public final class FragmentOpeningStockBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the very view bind received, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared RelativeLayout despite the btn prefix; if the view under btn_edit_os is of another
     * class, the assignment in bind throws ClassCastException, because the generic lookup result
     * is cast to the variable's type.
     */
    @NonNull
    public final RelativeLayout btnEditOs;

    @NonNull
    public final RelativeLayout btnEnterOs;

    @NonNull
    public final Button btnRefresh;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final CardView card;

    @NonNull
    public final CheckBox chkSubmit;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final ExpandableListView lvExp;

    @NonNull
    public final TextView txtAg;

    @NonNull
    public final TextView txtCg;

    @NonNull
    public final TextView txtScan;

    @NonNull
    public final TextView txtSearch;

    @NonNull
    public final TextView txtTicket;

    @NonNull
    public final TextView txtView;

    @NonNull
    public final TextView txtView1;

    /**
     * Private, so instances come only from bind, which has already rejected every null; the
     * constructor checks nothing itself and just stores the sixteen views.
     */
    private FragmentOpeningStockBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout btnEditOs, @NonNull RelativeLayout btnEnterOs,
            @NonNull Button btnRefresh, @NonNull Button btnSave, @NonNull CardView card,
            @NonNull CheckBox chkSubmit, @NonNull LinearLayout layout,
            @NonNull LinearLayout layoutContainer, @NonNull ExpandableListView lvExp,
            @NonNull TextView txtAg, @NonNull TextView txtCg, @NonNull TextView txtScan,
            @NonNull TextView txtSearch, @NonNull TextView txtTicket, @NonNull TextView txtView,
            @NonNull TextView txtView1) {
        this.rootView = rootView;
        this.btnEditOs = btnEditOs;
        this.btnEnterOs = btnEnterOs;
        this.btnRefresh = btnRefresh;
        this.btnSave = btnSave;
        this.card = card;
        this.chkSubmit = chkSubmit;
        this.layout = layout;
        this.layoutContainer = layoutContainer;
        this.lvExp = lvExp;
        this.txtAg = txtAg;
        this.txtCg = txtCg;
        this.txtScan = txtScan;
        this.txtSearch = txtSearch;
        this.txtTicket = txtTicket;
        this.txtView = txtView;
        this.txtView1 = txtView1;
    }

    /**
     * Narrows the View declared by ViewBinding to RelativeLayout, letting callers use layout
     * methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given layout params from a
     * container; the caller must place it in a hierarchy.
     */
    @NonNull
    public static FragmentOpeningStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only with attachToParent false; null plus true throws
     * NullPointerException at addView, after inflation has already run.
     */
    @NonNull
    public static FragmentOpeningStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent lets the inflater build layout params of the parent's type, while false
        // makes inflate return the new root instead of the parent, which is the view bind must
        // receive.
        View root = inflater.inflate(R.layout.fragment_opening_stock, parent, false);
        // Adds the view only after inflation, so the returned binding still wraps root, not
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of fragment_opening_stock, a RelativeLayout; a root of any other
     * class throws ClassCastException at the final cast, and only once all sixteen lookups have
     * succeeded.
     */
    @NonNull
    public static FragmentOpeningStockBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // R.id values are shared by all layouts in the module, so each lookup searches only
            // under rootView; the same id under another root may hold a view of a different class,
            // as txt_scan is read as a Button in the entries binding.
            id = R.id.btn_edit_os;
            RelativeLayout btnEditOs = ViewBindings.findChildViewById(rootView, id);
            if (btnEditOs == null) {
                break missingId;
            }

            id = R.id.btn_enter_os;
            RelativeLayout btnEnterOs = ViewBindings.findChildViewById(rootView, id);
            if (btnEnterOs == null) {
                break missingId;
            }

            id = R.id.btn_refresh;
            Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.chk_submit;
            CheckBox chkSubmit = ViewBindings.findChildViewById(rootView, id);
            if (chkSubmit == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.layout_container;
            LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.lvExp;
            ExpandableListView lvExp = ViewBindings.findChildViewById(rootView, id);
            if (lvExp == null) {
                break missingId;
            }

            id = R.id.txt_ag;
            TextView txtAg = ViewBindings.findChildViewById(rootView, id);
            if (txtAg == null) {
                break missingId;
            }

            id = R.id.txt_cg;
            TextView txtCg = ViewBindings.findChildViewById(rootView, id);
            if (txtCg == null) {
                break missingId;
            }

            id = R.id.txt_scan;
            TextView txtScan = ViewBindings.findChildViewById(rootView, id);
            if (txtScan == null) {
                break missingId;
            }

            id = R.id.txt_search;
            TextView txtSearch = ViewBindings.findChildViewById(rootView, id);
            if (txtSearch == null) {
                break missingId;
            }

            id = R.id.txt_ticket;
            TextView txtTicket = ViewBindings.findChildViewById(rootView, id);
            if (txtTicket == null) {
                break missingId;
            }

            id = R.id.txt_view;
            TextView txtView = ViewBindings.findChildViewById(rootView, id);
            if (txtView == null) {
                break missingId;
            }

            id = R.id.txt_view1;
            TextView txtView1 = ViewBindings.findChildViewById(rootView, id);
            if (txtView1 == null) {
                break missingId;
            }

            // Reached only after every lookup returned non-null, so no field of the result is
            // null.
            return new FragmentOpeningStockBinding((RelativeLayout) rootView, btnEditOs, btnEnterOs,
                    btnRefresh, btnSave, card, chkSubmit, layout, layoutContainer, lvExp, txtAg,
                    txtCg, txtScan, txtSearch, txtTicket, txtView, txtView1);
        }
        // Reached only through a break, so id still holds the lookup that failed. For the first
        // lookup the message ends in "com.eldatec.smart:id/btn_edit_os".
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers need no try block; it propagates out of whichever inflate or bind
        // overload was called.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
