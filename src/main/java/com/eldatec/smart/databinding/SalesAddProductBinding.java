/*
 * Binds the sales_add_product layout to typed view references. inflate builds the view tree, can
 * add it to a parent, and passes the root to bind. bind looks up each required child by id in a
 * fixed order and builds the holder through the private constructor. Every field is final and set
 * once, and the root is exposed both through getRoot and as activityMain. If a required child is
 * absent, bind stops at the first one in that order and throws a NullPointerException naming its
 * resource, so it never returns a partly filled binding.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldatec.smart.R;

/**
 * Immutable holder of the layout's views; instances exist only through inflate or bind because the
 * constructor is private.
 */
public final class SalesAddProductBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind requires it to be a FrameLayout and
   * stores the same object in activityMain.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, not a child of it: bind takes it by casting the root rather than by a
   * lookup, because findChildViewById searches only below the root.
   */
  @NonNull
  public final FrameLayout activityMain;

  @NonNull
  public final Button btnDiCart;

  @NonNull
  public final RelativeLayout btnDialogCart;

  @NonNull
  public final Button btnDialogMins;

  @NonNull
  public final ImageView btnDialogNext;

  @NonNull
  public final Button btnDialogPlus;

  @NonNull
  public final ImageView btnDialogPre;

  @NonNull
  public final Button btnDialogScan;

  @NonNull
  public final EditText edtDialogQty;

  @NonNull
  public final FloatingActionButton fbtnTypeIcon;

  @NonNull
  public final CardView first;

  @NonNull
  public final LinearLayout layoutPkd;

  @NonNull
  public final RecyclerView listPkd;

  @NonNull
  public final RelativeLayout relDialogScan;

  @NonNull
  public final TextView txtBill;

  @NonNull
  public final TextView txtDialogDesc;

  @NonNull
  public final TextView txtDialogMrp;

  @NonNull
  public final TextView txtDialogPrice;

  @NonNull
  public final TextView txtDialogProdcutname;

  @NonNull
  public final TextView txtDialogTotal;

  @NonNull
  public final TextView txtMrp1;

  @NonNull
  public final TextView txtOff;

  @NonNull
  public final TextView txtSePkd;

  @NonNull
  public final TextView txtTot;

  /**
   * Typed only as View, so bind accepts any widget carrying this id and checks just that it
   * exists; the same holds for view1.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Only stores references and does no lookups; bind has already checked every argument for null
   * before calling it.
   */
  private SalesAddProductBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout activityMain,
      @NonNull Button btnDiCart, @NonNull RelativeLayout btnDialogCart, @NonNull Button btnDialogMins,
      @NonNull ImageView btnDialogNext, @NonNull Button btnDialogPlus, @NonNull ImageView btnDialogPre,
      @NonNull Button btnDialogScan, @NonNull EditText edtDialogQty,
      @NonNull FloatingActionButton fbtnTypeIcon, @NonNull CardView first,
      @NonNull LinearLayout layoutPkd, @NonNull RecyclerView listPkd,
      @NonNull RelativeLayout relDialogScan, @NonNull TextView txtBill,
      @NonNull TextView txtDialogDesc, @NonNull TextView txtDialogMrp,
      @NonNull TextView txtDialogPrice, @NonNull TextView txtDialogProdcutname,
      @NonNull TextView txtDialogTotal, @NonNull TextView txtMrp1, @NonNull TextView txtOff,
      @NonNull TextView txtSePkd, @NonNull TextView txtTot, @NonNull View view,
      @NonNull View view1) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnDiCart = btnDiCart;
    this.btnDialogCart = btnDialogCart;
    this.btnDialogMins = btnDialogMins;
    this.btnDialogNext = btnDialogNext;
    this.btnDialogPlus = btnDialogPlus;
    this.btnDialogPre = btnDialogPre;
    this.btnDialogScan = btnDialogScan;
    this.edtDialogQty = edtDialogQty;
    this.fbtnTypeIcon = fbtnTypeIcon;
    this.first = first;
    this.layoutPkd = layoutPkd;
    this.listPkd = listPkd;
    this.relDialogScan = relDialogScan;
    this.txtBill = txtBill;
    this.txtDialogDesc = txtDialogDesc;
    this.txtDialogMrp = txtDialogMrp;
    this.txtDialogPrice = txtDialogPrice;
    this.txtDialogProdcutname = txtDialogProdcutname;
    this.txtDialogTotal = txtDialogTotal;
    this.txtMrp1 = txtMrp1;
    this.txtOff = txtOff;
    this.txtSePkd = txtSePkd;
    this.txtTot = txtTot;
    this.view = view;
    this.view1 = view1;
  }

  /**
   * The covariant return type gives callers the FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes get no parent to
   * turn them into layout params.
   */
  @NonNull
  public static SalesAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; a non-null parent is still used to build
    // the root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.sales_add_product, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException;
    // the root is added before bind runs, so a bind failure leaves it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout, not only one made by inflate; each lookup's result is
   * checked before the next lookup starts.
   */
  @NonNull
  public static SalesAddProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so a break carries it out; e.g. if btn_dialog_mins is missing,
    // btn_di_cart and btn_dialog_cart were found, id is left as R.id.btn_dialog_mins, and no later
    // view is looked up.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing child is reported.
      FrameLayout activityMain = (FrameLayout) rootView;

      id = R.id.btn_di_cart;
      // The result is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException instead of taking the missing-view path.
      Button btnDiCart = ViewBindings.findChildViewById(rootView, id);
      if (btnDiCart == null) {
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

      id = R.id.btn_dialog_next;
      ImageView btnDialogNext = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNext == null) {
        break missingId;
      }

      id = R.id.btn_dialog_plus;
      Button btnDialogPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPlus == null) {
        break missingId;
      }

      id = R.id.btn_dialog_pre;
      ImageView btnDialogPre = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPre == null) {
        break missingId;
      }

      id = R.id.btn_dialog_scan;
      Button btnDialogScan = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.first;
      CardView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.layout_pkd;
      LinearLayout layoutPkd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPkd == null) {
        break missingId;
      }

      id = R.id.list_pkd;
      RecyclerView listPkd = ViewBindings.findChildViewById(rootView, id);
      if (listPkd == null) {
        break missingId;
      }

      id = R.id.rel_dialog_scan;
      RelativeLayout relDialogScan = ViewBindings.findChildViewById(rootView, id);
      if (relDialogScan == null) {
        break missingId;
      }

      id = R.id.txt_bill;
      TextView txtBill = ViewBindings.findChildViewById(rootView, id);
      if (txtBill == null) {
        break missingId;
      }

      id = R.id.txt_dialog_desc;
      TextView txtDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogDesc == null) {
        break missingId;
      }

      id = R.id.txt_dialog_mrp;
      TextView txtDialogMrp = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogMrp == null) {
        break missingId;
      }

      id = R.id.txt_dialog_price;
      TextView txtDialogPrice = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txt_mrp1;
      TextView txtMrp1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMrp1 == null) {
        break missingId;
      }

      id = R.id.txt_off;
      TextView txtOff = ViewBindings.findChildViewById(rootView, id);
      if (txtOff == null) {
        break missingId;
      }

      id = R.id.txt_se_pkd;
      TextView txtSePkd = ViewBindings.findChildViewById(rootView, id);
      if (txtSePkd == null) {
        break missingId;
      }

      id = R.id.txt_tot;
      TextView txtTot = ViewBindings.findChildViewById(rootView, id);
      if (txtTot == null) {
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

      // Reached only when every lookup succeeded; the root is cast again and passed alongside
      // activityMain, so both fields hold the same object.
      return new SalesAddProductBinding((FrameLayout) rootView, activityMain, btnDiCart,
          btnDialogCart, btnDialogMins, btnDialogNext, btnDialogPlus, btnDialogPre, btnDialogScan,
          edtDialogQty, fbtnTypeIcon, first, layoutPkd, listPkd, relDialogScan, txtBill,
          txtDialogDesc, txtDialogMrp, txtDialogPrice, txtDialogProdcutname, txtDialogTotal,
          txtMrp1, txtOff, txtSePkd, txtTot, view, view1);
    }
    // Turns the numeric id into its package:type/entry resource name for the message, e.g. a
    // missing txt_off gives a name ending in id/txt_off.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning keeps every public field non-null, as annotated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
