/*
 * Binds one item_sale_promotion_parent layout. The layout is a CardView root holding two
 * LinearLayouts, a promotion text view, three editable fields (txtAmt, txtCs, txtStk) and item and
 * error labels. Callers either inflate the layout, which then calls bind, or pass an existing view
 * tree to bind. bind resolves the eight children in order and only then builds the object through
 * the private constructor. When any child is absent, bind throws instead of returning, so a
 * returned binding never holds a null field.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemSalePromotionParentBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind's cast requires the layout's top view to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView promotionTxt;

  @NonNull
  public final EditText txtAmt;

  @NonNull
  public final EditText txtCs;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtItem;

  @NonNull
  public final EditText txtStk;

  private ItemSalePromotionParentBinding(@NonNull CardView rootView, @NonNull LinearLayout ll,
      @NonNull LinearLayout llTitle, @NonNull TextView promotionTxt, @NonNull EditText txtAmt,
      @NonNull EditText txtCs, @NonNull TextView txtError, @NonNull TextView txtItem,
      @NonNull EditText txtStk) {
    this.rootView = rootView;
    this.ll = ll;
    this.llTitle = llTitle;
    this.promotionTxt = promotionTxt;
    this.txtAmt = txtAmt;
    this.txtCs = txtCs;
    this.txtError = txtError;
    this.txtItem = txtItem;
    this.txtStk = txtStk;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalePromotionParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalePromotionParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so inflate returns the CardView itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_sale_promotion_parent, parent, false);
    if (attachToParent) {
      // Attaching happens only here, after inflation. A null parent with attachToParent true
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalePromotionParentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup sets id first, so breaking out leaves id on the view that was not found.
    missingId: {
      id = R.id.ll;
      // The search covers only the root's descendants, so an id placed on the CardView itself
      // would not be found.
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.promotion_txt;
      TextView promotionTxt = ViewBindings.findChildViewById(rootView, id);
      if (promotionTxt == null) {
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

      id = R.id.txt_stk;
      EditText txtStk = ViewBindings.findChildViewById(rootView, id);
      if (txtStk == null) {
        break missingId;
      }

      // All eight views exist at this point. The root cast throws ClassCastException if the top
      // view is not a CardView.
      return new ItemSalePromotionParentBinding((CardView) rootView, ll, llTitle, promotionTxt,
          txtAmt, txtCs, txtError, txtItem, txtStk);
    }
    // Example: a layout without txt_stk passes the first seven lookups and breaks with id =
    // R.id.txt_stk. The exception then carries that view's name in package:id/txt_stk form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
