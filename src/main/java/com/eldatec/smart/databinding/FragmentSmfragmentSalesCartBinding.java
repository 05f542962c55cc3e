/*
 * Gives the sales-cart screen typed access to thirteen child views under its RelativeLayout root,
 * among them a RecyclerView, a Button and the billdate, ticketno, totalqty and totalprice text
 * views. inflate builds the tree from R.layout.fragment_smfragment_sales_cart and hands it to
 * bind. bind looks up each child by id in a fixed order and throws, naming the first one absent,
 * so only a fully resolved set reaches the private constructor.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.eldatec.smart.R;

public final class FragmentSmfragmentSalesCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView billdate;

  @NonNull
  public final Button btnsave;

  @NonNull
  public final CardView cv;

  @NonNull
  public final CardView cv2;

  /**
   * fab and fab2 are typed as ImageView; each field type must match the layout element's class, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView fab;

  @NonNull
  public final ImageView fab2;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llbottom;

  /**
   * rl1 is a RelativeLayout found beneath the root and is a different view from it; getRoot
   * returns the outer one.
   */
  @NonNull
  public final RelativeLayout rl1;

  /**
   * bind sets no adapter on this RecyclerView, so items appear only after the caller attaches one.
   */
  @NonNull
  public final RecyclerView rllayout;

  @NonNull
  public final TextView ticketno;

  @NonNull
  public final TextView totalprice;

  @NonNull
  public final TextView totalqty;

  private FragmentSmfragmentSalesCartBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView billdate, @NonNull Button btnsave, @NonNull CardView cv,
      @NonNull CardView cv2, @NonNull ImageView fab, @NonNull ImageView fab2,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llbottom, @NonNull RelativeLayout rl1,
      @NonNull RecyclerView rllayout, @NonNull TextView ticketno, @NonNull TextView totalprice,
      @NonNull TextView totalqty) {
    this.rootView = rootView;
    this.billdate = billdate;
    this.btnsave = btnsave;
    this.cv = cv;
    this.cv2 = cv2;
    this.fab = fab;
    this.fab2 = fab2;
    this.ll1 = ll1;
    this.llbottom = llbottom;
    this.rl1 = rl1;
    this.rllayout = rllayout;
    this.ticketno = ticketno;
    this.totalprice = totalprice;
    this.totalqty = totalqty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmfragmentSalesCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmfragmentSalesCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so bind receives the layout's RelativeLayout
    // rather than parent. Attaching with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_smfragment_sales_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmfragmentSalesCartBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // The lookup chain follows field order, and the first null breaks to the throw with id still
    // naming that view. For example, a missing btnsave is the one reported, even if totalqty is
    // missing too.
    missingId: {
      id = R.id.billdate;
      TextView billdate = ViewBindings.findChildViewById(rootView, id);
      if (billdate == null) {
        break missingId;
      }

      id = R.id.btnsave;
      Button btnsave = ViewBindings.findChildViewById(rootView, id);
      if (btnsave == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.cv2;
      CardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.fab;
      ImageView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab2;
      ImageView fab2 = ViewBindings.findChildViewById(rootView, id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.llbottom;
      LinearLayout llbottom = ViewBindings.findChildViewById(rootView, id);
      if (llbottom == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rllayout;
      RecyclerView rllayout = ViewBindings.findChildViewById(rootView, id);
      if (rllayout == null) {
        break missingId;
      }

      id = R.id.ticketno;
      TextView ticketno = ViewBindings.findChildViewById(rootView, id);
      if (ticketno == null) {
        break missingId;
      }

      id = R.id.totalprice;
      TextView totalprice = ViewBindings.findChildViewById(rootView, id);
      if (totalprice == null) {
        break missingId;
      }

      id = R.id.totalqty;
      TextView totalqty = ViewBindings.findChildViewById(rootView, id);
      if (totalqty == null) {
        break missingId;
      }

      // This cast requires the root to be a RelativeLayout. All thirteen children have been found
      // by this point, so a root of any other type is the only failure left.
      return new FragmentSmfragmentSalesCartBinding((RelativeLayout) rootView, billdate, btnsave,
          cv, cv2, fab, fab2, ll1, llbottom, rl1, rllayout, ticketno, totalprice, totalqty);
    }
    // getResourceName maps the int id back to its package:type/entry string for the message; no
    // binding object exists when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
