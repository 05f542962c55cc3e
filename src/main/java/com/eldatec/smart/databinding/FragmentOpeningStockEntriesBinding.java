/*
 * Gives typed access to the twenty child views of the fragment_opening_stock_entries layout, whose
 * root is a LinearLayout. Both inflate overloads inflate that layout without attaching it,
 * optionally add it to a parent, and pass the root to bind. bind fetches each child by id in a
 * fixed order, returning a binding holding all of them or throwing a NullPointerException that
 * names the first id not found. The binding stores references only and holds no other state; its
 * fields are final and set once in the private constructor.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

@SuppressWarnings("unused")
public final class FragmentOpeningStockEntriesBinding implements ViewBinding {
    /**
     * The same object bind was given, cast to LinearLayout; getRoot hands it back unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed AutoCompleteTextView; a plain EditText or TextView under autocomplete_product would
     * make bind throw ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final AutoCompleteTextView autocompleteProduct;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final Button btnSave;

    /**
     * btnScan and btnSearch are RelativeLayouts, not Buttons, matching the casts bind performs on
     * btn_scan and btn_search.
     */
    @NonNull
    public final RelativeLayout btnScan;

    @NonNull
    public final RelativeLayout btnSearch;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView imgsearch;

    @NonNull
    public final TextView lbItemFamily;

    @NonNull
    public final TextView lbItemMoreInfo;

    @NonNull
    public final ListView listFamilyDescription;

    @NonNull
    public final RelativeLayout llRll;

    @NonNull
    public final LinearLayout llSaveStatus;

    @NonNull
    public final LinearLayout llStockDetails;

    @NonNull
    public final ScrollView scrollAddOS;

    @NonNull
    public final Spinner spinnerFamily;

    @NonNull
    public final Spinner spinnerFamilyItem;

    @NonNull
    public final TextView tvSaveStatus;

    @NonNull
    public final TextView tvSetAssortment;

    @NonNull
    public final TextView tvSetFocus;

    /**
     * Declared Button, while the opening stock binding reads the same txt_scan id as a TextView;
     * since each lookup searches only its own root, the two layouts can hold different classes
     * under one id.
     */
    @NonNull
    public final Button txtScan;

    private FragmentOpeningStockEntriesBinding(@NonNull LinearLayout rootView,
            @NonNull AutoCompleteTextView autocompleteProduct, @NonNull Button btnAdd,
            @NonNull Button btnSave, @NonNull RelativeLayout btnScan,
            @NonNull RelativeLayout btnSearch, @NonNull CardView card, @NonNull ImageView imgsearch,
            @NonNull TextView lbItemFamily, @NonNull TextView lbItemMoreInfo,
            @NonNull ListView listFamilyDescription, @NonNull RelativeLayout llRll,
            @NonNull LinearLayout llSaveStatus, @NonNull LinearLayout llStockDetails,
            @NonNull ScrollView scrollAddOS, @NonNull Spinner spinnerFamily,
            @NonNull Spinner spinnerFamilyItem, @NonNull TextView tvSaveStatus,
            @NonNull TextView tvSetAssortment, @NonNull TextView tvSetFocus,
            @NonNull Button txtScan) {
        this.rootView = rootView;
        this.autocompleteProduct = autocompleteProduct;
        this.btnAdd = btnAdd;
        this.btnSave = btnSave;
        this.btnScan = btnScan;
        this.btnSearch = btnSearch;
        this.card = card;
        this.imgsearch = imgsearch;
        this.lbItemFamily = lbItemFamily;
        this.lbItemMoreInfo = lbItemMoreInfo;
        this.listFamilyDescription = listFamilyDescription;
        this.llRll = llRll;
        this.llSaveStatus = llSaveStatus;
        this.llStockDetails = llStockDetails;
        this.scrollAddOS = scrollAddOS;
        this.spinnerFamily = spinnerFamily;
        this.spinnerFamilyItem = spinnerFamilyItem;
        this.tvSaveStatus = tvSaveStatus;
        this.tvSetAssortment = tvSetAssortment;
        this.tvSetFocus = tvSetFocus;
        this.txtScan = txtScan;
    }

    /**
     * Returns the root as LinearLayout, narrower than the View in the ViewBinding interface.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false: the root comes back detached, with no parent layout
     * params.
     */
    @NonNull
    public static FragmentOpeningStockEntriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, or addView throws NullPointerException once
     * inflation is done.
     */
    @NonNull
    public static FragmentOpeningStockEntriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root params built for the parent's
        // type and makes inflate return the root itself, not parent.
        View root = inflater.inflate(R.layout.fragment_opening_stock_entries, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of fragment_opening_stock_entries; bind does all
     * twenty lookups first and casts last, so a root of another class with every child present
     * fails at the final cast with ClassCastException.
     */
    @NonNull
    public static FragmentOpeningStockEntriesBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The order of these assignments decides which id is reported: with both
            // autocomplete_product and txt_scan absent, only autocomplete_product is named.
            id = R.id.autocomplete_product;
            AutoCompleteTextView autocompleteProduct = ViewBindings.findChildViewById(rootView, id);
            if (autocompleteProduct == null) {
                break missingId;
            }

            id = R.id.btnAdd;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            // btnSave and card reuse ids also read by the opening stock binding; the result
            // depends only on what lies under this rootView.
            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btn_scan;
            RelativeLayout btnScan = ViewBindings.findChildViewById(rootView, id);
            if (btnScan == null) {
                break missingId;
            }

            id = R.id.btn_search;
            RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.imgsearch;
            ImageView imgsearch = ViewBindings.findChildViewById(rootView, id);
            if (imgsearch == null) {
                break missingId;
            }

            id = R.id.lbItemFamily;
            TextView lbItemFamily = ViewBindings.findChildViewById(rootView, id);
            if (lbItemFamily == null) {
                break missingId;
            }

            id = R.id.lbItemMoreInfo;
            TextView lbItemMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (lbItemMoreInfo == null) {
                break missingId;
            }

            id = R.id.listFamilyDescription;
            ListView listFamilyDescription = ViewBindings.findChildViewById(rootView, id);
            if (listFamilyDescription == null) {
                break missingId;
            }

            id = R.id.ll_rll;
            RelativeLayout llRll = ViewBindings.findChildViewById(rootView, id);
            if (llRll == null) {
                break missingId;
            }

            id = R.id.llSaveStatus;
            LinearLayout llSaveStatus = ViewBindings.findChildViewById(rootView, id);
            if (llSaveStatus == null) {
                break missingId;
            }

            id = R.id.llStockDetails;
            LinearLayout llStockDetails = ViewBindings.findChildViewById(rootView, id);
            if (llStockDetails == null) {
                break missingId;
            }

            id = R.id.scrollAddOS;
            ScrollView scrollAddOS = ViewBindings.findChildViewById(rootView, id);
            if (scrollAddOS == null) {
                break missingId;
            }

            id = R.id.spinnerFamily;
            Spinner spinnerFamily = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFamily == null) {
                break missingId;
            }

            id = R.id.spinnerFamilyItem;
            Spinner spinnerFamilyItem = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFamilyItem == null) {
                break missingId;
            }

            id = R.id.tvSaveStatus;
            TextView tvSaveStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveStatus == null) {
                break missingId;
            }

            id = R.id.tv_set_assortment;
            TextView tvSetAssortment = ViewBindings.findChildViewById(rootView, id);
            if (tvSetAssortment == null) {
                break missingId;
            }

            id = R.id.tv_set_focus;
            TextView tvSetFocus = ViewBindings.findChildViewById(rootView, id);
            if (tvSetFocus == null) {
                break missingId;
            }

            id = R.id.txt_scan;
            Button txtScan = ViewBindings.findChildViewById(rootView, id);
            if (txtScan == null) {
                break missingId;
            }

            // Reached only once all twenty views were found; the argument order must match the
            // constructor's parameters exactly, since several share a type and a swap would still
            // compile.
            return new FragmentOpeningStockEntriesBinding((LinearLayout) rootView,
                    autocompleteProduct, btnAdd, btnSave, btnScan, btnSearch, card, imgsearch,
                    lbItemFamily, lbItemMoreInfo, listFamilyDescription, llRll, llSaveStatus,
                    llStockDetails, scrollAddOS, spinnerFamily, spinnerFamilyItem, tvSaveStatus,
                    tvSetAssortment, tvSetFocus, txtScan);
        }
        // id still holds the failed lookup. For example, a missing first view gives "Missing
        // required view with ID: com.eldatec.smart:id/autocomplete_product".
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it leaves bind without a declared throws clause and reaches whichever
        // caller invoked inflate or bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
