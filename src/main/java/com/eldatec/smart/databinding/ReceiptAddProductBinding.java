/*
 * Wraps the receipt_add_product layout in one object. Its FrameLayout root holds plus, minus and
 * scan buttons, a quantity field, a price spinner, text views for the product, the total and the
 * listing, and a RecyclerView, and each public final field points to one of these views. Callers
 * either use one of the two inflate methods, which both end in bind, or call bind on a view
 * inflated elsewhere. bind resolves every required ID beneath the root in a fixed order and calls
 * the private constructor only after all of them are found, so no field is ever null. The first ID
 * that cannot be found aborts the call with a NullPointerException naming it.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldatec.smart.R;

public final class ReceiptAddProductBinding implements ViewBinding {

    ////////////////////
    //////////////////// ROOT
    ////////////////
    @NonNull private final FrameLayout rootView;
    /**
     * Returns the same FrameLayout that is stored in activityMain, because bind passes the root
     * view for both.
     */
    @NonNull @Override public FrameLayout getRoot() { return rootView; }


    //////////////////// LAYOUT
    ////////////////
    @NonNull public final FrameLayout activityMain;


    //////////////////// VIEWS
    ////////////////
    @NonNull public final Button btnDiScan;
    /**
     * Each view field is final and set once in the constructor; the binding references live views,
     * so keeping it keeps the whole view tree reachable.
     */
    @NonNull public final Button btnDiSub;
    @NonNull public final RelativeLayout btnDialogCart;
    @NonNull public final Button btnDialogMins;
    @NonNull public final Button btnDialogPlus;
    @NonNull public final RelativeLayout btnDialogScan;
    @NonNull public final EditText edtDialogQty;
    @NonNull public final FloatingActionButton fbtnTypeIcon;
    @NonNull public final CardView first;
    @NonNull public final ImageView imgCal;
    @NonNull public final LinearLayout layoutPkd;
    @NonNull public final RecyclerView listPkd;
    @NonNull public final LinearLayout llAddRecCal;
    @NonNull public final TextView txtDialogDesc;
    /**
     * This field holds a Spinner, not a TextView, so bind expects a Spinner at txt_dialog_price
     * and fails with ClassCastException otherwise.
     */
    @NonNull public final Spinner txtDialogPrice;
    @NonNull public final TextView txtDialogProdcutname;
    @NonNull public final TextView txtDialogTotal;
    @NonNull public final TextView txtPkd;
    @NonNull public final TextView txtPrice1;
    @NonNull public final TextView txtRec;
    @NonNull public final TextView txtSlpkd;
    /**
     * view and view1 are typed as plain View, so bind accepts a view of any class at those two
     * IDs.
     */
    @NonNull public final View view;
    @NonNull public final View view1;

    /**
     * Private, so instances come only from bind, which has already checked that none of the
     * arguments is null.
     */
    private ReceiptAddProductBinding(
        @NonNull FrameLayout rootView, 
        // layout
        @NonNull FrameLayout activityMain,
        // views
        @NonNull Button btnDiScan, 
        @NonNull Button btnDiSub, 
        @NonNull RelativeLayout btnDialogCart, 
        @NonNull Button btnDialogMins, 
        @NonNull Button btnDialogPlus, 
        @NonNull RelativeLayout btnDialogScan, 
        @NonNull EditText edtDialogQty, 
        @NonNull FloatingActionButton fbtnTypeIcon, 
        @NonNull CardView first, 
        @NonNull ImageView imgCal, 
        @NonNull LinearLayout layoutPkd, 
        @NonNull RecyclerView listPkd, 
        @NonNull LinearLayout llAddRecCal, 
        @NonNull TextView txtDialogDesc, 
        @NonNull Spinner txtDialogPrice, 
        @NonNull TextView txtDialogProdcutname, 
        @NonNull TextView txtDialogTotal, 
        @NonNull TextView txtPkd, 
        @NonNull TextView txtPrice1, 
        @NonNull TextView txtRec, 
        @NonNull TextView txtSlpkd, 
        @NonNull View view, 
        @NonNull View view1) {
        // rootView and activityMain always receive the same object from bind.
        this.rootView = rootView;
        // layout
        this.activityMain = activityMain;
        // views
        this.btnDiScan = btnDiScan;
        this.btnDiSub = btnDiSub;
        this.btnDialogCart = btnDialogCart;
        this.btnDialogMins = btnDialogMins;
        this.btnDialogPlus = btnDialogPlus;
        this.btnDialogScan = btnDialogScan;
        this.edtDialogQty = edtDialogQty;
        this.fbtnTypeIcon = fbtnTypeIcon;
        this.first = first;
        this.imgCal = imgCal;
        this.layoutPkd = layoutPkd;
        this.listPkd = listPkd;
        this.llAddRecCal = llAddRecCal;
        this.txtDialogDesc = txtDialogDesc;
        this.txtDialogPrice = txtDialogPrice;
        this.txtDialogProdcutname = txtDialogProdcutname;
        this.txtDialogTotal = txtDialogTotal;
        this.txtPkd = txtPkd;
        this.txtPrice1 = txtPrice1;
        this.txtRec = txtRec;
        this.txtSlpkd = txtSlpkd;
        this.view = view;
        this.view1 = view1;
    }


    //////////////////// INFLATE
    ////////////////
    @NonNull
    public static ReceiptAddProductBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML have nothing to be resolved
        // against, and the returned view is left detached.
        return inflate(inflater, null, false);
    }

    //////////////////// INFLATE (parent)
    @NonNull
    public static ReceiptAddProductBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply the root's layout parameters.
        // Attaching is then done only when requested.
        View root = inflater.inflate(R.layout.receipt_add_product, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        // Both inflate paths end here, so an inflated layout that lacks an ID fails the same way
        // as a direct bind call.
        return bind(root);
    }

    //////////////////// BIND
    ////////////////
    @NonNull
    public static ReceiptAddProductBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below. id is
        // assigned before each lookup, so after a break it holds the ID that was not found.
        missingId: {
            // The root is cast before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException instead of the missing-ID error.
            FrameLayout activityMain = (FrameLayout) rootView;
            id = R.id.btn_di_scan;
            // findChildViewById searches the views beneath rootView and returns null when the ID
            // is absent. The result is cast to the declared type, so a view of another class at
            // this ID throws ClassCastException.
            Button btnDiScan = ViewBindings.findChildViewById(rootView, id);
            if (btnDiScan == null) {
                break missingId;
            }
            id = R.id.btn_di_sub;
            Button btnDiSub = ViewBindings.findChildViewById(rootView, id);
            if (btnDiSub == null) {
                break missingId;
            }
            id = R.id.btn_dialog_cart;
            RelativeLayout btnDialogCart = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogCart == null) {
                break missingId;
            }
            id = R.id.btn_dialog_mins;
            Button btnDialogMins = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogMins == null) {
                break missingId;
            }
            id = R.id.btn_dialog_plus;
            Button btnDialogPlus = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogPlus == null) {
                break missingId;
            }
            id = R.id.btn_dialog_scan;
            RelativeLayout btnDialogScan = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogScan == null) {
                break missingId;
            }
            id = R.id.edt_dialog_qty;
            EditText edtDialogQty = ViewBindings.findChildViewById(rootView, id);
            if (edtDialogQty == null) {
                break missingId;
            }
            id = R.id.fbtn_type_icon;
            FloatingActionButton fbtnTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (fbtnTypeIcon == null) {
                break missingId;
            }
            // Lookups run in the constructor's parameter order. Only the first absent ID is
            // reported, even when several are missing.
            id = R.id.first;
            CardView first = ViewBindings.findChildViewById(rootView, id);
            if (first == null) {
                break missingId;
            }
            id = R.id.img_cal;
            ImageView imgCal = ViewBindings.findChildViewById(rootView, id);
            if (imgCal == null) {
                break missingId;
            }
            id = R.id.layout_pkd;
            LinearLayout layoutPkd = ViewBindings.findChildViewById(rootView, id);
            if (layoutPkd == null) {
                break missingId;
            }
            id = R.id.list_pkd;
            // listPkd is handed back without an adapter or layout manager; callers must set those
            // before it shows rows.
            RecyclerView listPkd = ViewBindings.findChildViewById(rootView, id);
            if (listPkd == null) {
                break missingId;
            }
            id = R.id.ll_add_rec_cal;
            LinearLayout llAddRecCal = ViewBindings.findChildViewById(rootView, id);
            if (llAddRecCal == null) {
                break missingId;
            }
            id = R.id.txt_dialog_desc;
            TextView txtDialogDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtDialogDesc == null) {
                break missingId;
            }
            id = R.id.txt_dialog_price;
            Spinner txtDialogPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtDialogPrice == null) {
                break missingId;
            }
            id = R.id.txt_dialog_prodcutname;
            TextView txtDialogProdcutname = ViewBindings.findChildViewById(rootView, id);
            if (txtDialogProdcutname == null) {
                break missingId;
            }
            id = R.id.txt_dialog_total;
            TextView txtDialogTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtDialogTotal == null) {
                break missingId;
            }
            id = R.id.txt_pkd;
            TextView txtPkd = ViewBindings.findChildViewById(rootView, id);
            if (txtPkd == null) {
                break missingId;
            }
            id = R.id.txt_price1;
            TextView txtPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice1 == null) {
                break missingId;
            }
            id = R.id.txt_rec;
            TextView txtRec = ViewBindings.findChildViewById(rootView, id);
            if (txtRec == null) {
                break missingId;
            }
            id = R.id.txt_slpkd;
            TextView txtSlpkd = ViewBindings.findChildViewById(rootView, id);
            if (txtSlpkd == null) {
                break missingId;
            }
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            // Reached only when every lookup above succeeded; the root is passed twice, once as
            // the binding root and once as activityMain.
            return new ReceiptAddProductBinding((FrameLayout) rootView, activityMain, btnDiScan,
                btnDiSub, btnDialogCart, btnDialogMins, btnDialogPlus, btnDialogScan, edtDialogQty,
                fbtnTypeIcon, first, imgCal, layoutPkd, listPkd, llAddRecCal, txtDialogDesc,
                txtDialogPrice, txtDialogProdcutname, txtDialogTotal, txtPkd, txtPrice1, txtRec,
                txtSlpkd, view, view1);
        }
        // getResourceName turns the numeric ID into a name of the form package:id/entry; for
        // example, a missing txt_pkd is reported with entry txt_pkd.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: a layout mismatch always surfaces as this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
