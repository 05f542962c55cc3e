/*
 * Gives typed access to the views of the fragment_op_re_details layout, which has a RelativeLayout
 * root and ten required children. The inflate overloads create the tree and call bind. bind
 * resolves each child by id in the order the fields are declared and constructs the binding only
 * when every one was found. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * All fields are final and the constructor is private, so an instance only ever comes from a bind
 * call that found every view.
 */
public final class FragmentOpReDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageButton btnAdddelLay;

  @NonNull
  public final Button btnBackOp;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView txtTitleMrp;

  @NonNull
  public final TextView txtTitlePkd;

  @NonNull
  public final TextView txtTitleQty;

  /**
   * Every argument was checked non-null in bind before this point.
   */
  private FragmentOpReDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull ImageButton btnAdddelLay, @NonNull Button btnBackOp, @NonNull Button btnSave,
      @NonNull LinearLayout llButtons, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout title, @NonNull TextView txtTitleMrp, @NonNull TextView txtTitlePkd,
      @NonNull TextView txtTitleQty) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAdddelLay = btnAdddelLay;
    this.btnBackOp = btnBackOp;
    this.btnSave = btnSave;
    this.llButtons = llButtons;
    this.recyclerView = recyclerView;
    this.title = title;
    this.txtTitleMrp = txtTitleMrp;
    this.txtTitlePkd = txtTitlePkd;
    this.txtTitleQty = txtTitleQty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpReDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpReDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent.
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_op_re_details, parent, false);
    // parent must not be null when attachToParent is true. The root is added before bind, so a
    // bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpReDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // When a lookup fails, the break leaves id holding that view's id for the error path below. A
    // successful run returns from inside the block.
    missingId: {
      id = R.id.btn_add;
      // A null result means no view with this id exists under rootView. The checks continue in
      // order, so the first absent id is the one reported.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_adddelLay;
      ImageButton btnAdddelLay = ViewBindings.findChildViewById(rootView, id);
      if (btnAdddelLay == null) {
        break missingId;
      }

      id = R.id.btn_back_op;
      Button btnBackOp = ViewBindings.findChildViewById(rootView, id);
      if (btnBackOp == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_title_mrp;
      TextView txtTitleMrp = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMrp == null) {
        break missingId;
      }

      id = R.id.txt_title_pkd;
      TextView txtTitlePkd = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePkd == null) {
        break missingId;
      }

      id = R.id.txt_title_qty;
      TextView txtTitleQty = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleQty == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. It is reached only after all ten children were
      // found.
      return new FragmentOpReDetailsBinding((RelativeLayout) rootView, btnAdd, btnAdddelLay,
          btnBackOp, btnSave, llButtons, recyclerView, title, txtTitleMrp, txtTitlePkd,
          txtTitleQty);
    }
    // The numeric id is converted to its resource name so the exception text identifies the view,
    // for example ending in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
