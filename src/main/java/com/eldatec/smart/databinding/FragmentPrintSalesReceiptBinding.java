/*
 * Holds typed references to the views of the print sales receipt screen. The root is a
 * RelativeLayout, and it contains back and print buttons, a Bluetooth pairing image button, header
 * and signature rows, a RecyclerView, a ScrollView, and text views for store name, invoice number,
 * date and order total. Both inflate overloads build R.layout.fragment_print_sales_receipt and
 * pass its root to bind. bind looks up every child id and either returns a fully populated
 * instance or throws. Every public field is final and is set once in the private constructor, so
 * an instance always has all eleven children.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentPrintSalesReceiptBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which is what the ViewBinding interface asks for.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final ImageButton imgbtnPairbluetooth;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llSignature;

  /**
   * No adapter or layout manager is attached here, so the fragment must supply both before any
   * lines show.
   */
  @NonNull
  public final RecyclerView rvPrintlist;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView txtOrderTotal;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtinvoiceno;

  @NonNull
  public final TextView txtstorename;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentPrintSalesReceiptBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnPrint, @NonNull ImageButton imgbtnPairbluetooth,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llSignature,
      @NonNull RecyclerView rvPrintlist, @NonNull ScrollView svMain,
      @NonNull TextView txtOrderTotal, @NonNull TextView txtdate, @NonNull TextView txtinvoiceno,
      @NonNull TextView txtstorename) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPrint = btnPrint;
    this.imgbtnPairbluetooth = imgbtnPairbluetooth;
    this.llHeader = llHeader;
    this.llSignature = llSignature;
    this.rvPrintlist = rvPrintlist;
    this.svMain = svMain;
    this.txtOrderTotal = txtOrderTotal;
    this.txtdate = txtdate;
    this.txtinvoiceno = txtinvoiceno;
    this.txtstorename = txtstorename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from a container. Use the
   * three-argument form when a container exists.
   */
  @NonNull
  public static FragmentPrintSalesReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintSalesReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the layout's own root rather than the parent,
    // which is what bind expects. A non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_print_sales_receipt, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eleven ids in field order and stops at the first one that is absent.
   */
  @NonNull
  public static FragmentPrintSalesReceiptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the view that was
      // not found.
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.imgbtn_pairbluetooth;
      ImageButton imgbtnPairbluetooth = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnPairbluetooth == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_signature;
      LinearLayout llSignature = ViewBindings.findChildViewById(rootView, id);
      if (llSignature == null) {
        break missingId;
      }

      id = R.id.rv_printlist;
      RecyclerView rvPrintlist = ViewBindings.findChildViewById(rootView, id);
      if (rvPrintlist == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.txt_order_total;
      TextView txtOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTotal == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      id = R.id.txtinvoiceno;
      TextView txtinvoiceno = ViewBindings.findChildViewById(rootView, id);
      if (txtinvoiceno == null) {
        break missingId;
      }

      id = R.id.txtstorename;
      TextView txtstorename = ViewBindings.findChildViewById(rootView, id);
      if (txtstorename == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentPrintSalesReceiptBinding((RelativeLayout) rootView, btnBack, btnPrint,
          imgbtnPairbluetooth, llHeader, llSignature, rvPrintlist, svMain, txtOrderTotal, txtdate,
          txtinvoiceno, txtstorename);
    }
    // Reached only by a break. getResourceName turns the int id into its full resource name, so a
    // missing btn_print is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
