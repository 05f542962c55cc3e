/*
 * Holds typed references to the views of one item_sale_entry layout, so callers can read and set
 * them without repeated lookups. The layout is a CardView root plus a check box, a title row,
 * three editable fields and two text labels. Both inflate overloads build the view tree and hand
 * it to bind, and a caller that already holds a tree can call bind directly. bind finds the seven
 * children in a fixed order and builds the object only when all of them are present. The
 * constructor is private, so every instance comes through bind and every field is non-null.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemSaleEntryBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the given view to CardView, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbCurrentselect;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final EditText txtAmt;

  @NonNull
  public final EditText txtCs;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtItem;

  @NonNull
  public final EditText txtOsa;

  private ItemSaleEntryBinding(@NonNull CardView rootView, @NonNull CheckBox cbCurrentselect,
      @NonNull LinearLayout llTitle, @NonNull EditText txtAmt, @NonNull EditText txtCs,
      @NonNull TextView txtError, @NonNull TextView txtItem, @NonNull EditText txtOsa) {
    this.rootView = rootView;
    this.cbCurrentselect = cbCurrentselect;
    this.llTitle = llTitle;
    this.txtAmt = txtAmt;
    this.txtCs = txtCs;
    this.txtError = txtError;
    this.txtItem = txtItem;
    this.txtOsa = txtOsa;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Passing the parent still lets the inflater build layout params for that root.
    View root = inflater.inflate(R.layout.item_sale_entry, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and that needs a non-null parent or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Every lookup stores its id before searching, so a break leaves id naming the first absent
    // view and skips the remaining checks.
    missingId: {
      id = R.id.cb_currentselect;
      // findChildViewById searches the root's children and their descendants but never matches the
      // root itself. A root that is not a ViewGroup yields null.
      CheckBox cbCurrentselect = ViewBindings.findChildViewById(rootView, id);
      if (cbCurrentselect == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.txt_amt;
      EditText txtAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmt == null) {
        break missingId;
      }

      id = R.id.txt_cs;
      EditText txtCs = ViewBindings.findChildViewById(rootView, id);
      if (txtCs == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_item;
      TextView txtItem = ViewBindings.findChildViewById(rootView, id);
      if (txtItem == null) {
        break missingId;
      }

      id = R.id.txt_osa;
      EditText txtOsa = ViewBindings.findChildViewById(rootView, id);
      if (txtOsa == null) {
        break missingId;
      }

      return new ItemSaleEntryBinding((CardView) rootView, cbCurrentselect, llTitle, txtAmt, txtCs,
          txtError, txtItem, txtOsa);
    }
    // Example: a layout with no txt_cs child breaks out with id = R.id.txt_cs, and the message
    // ends with that view's full name in package:id/txt_cs form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
