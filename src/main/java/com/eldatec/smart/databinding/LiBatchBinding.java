/*
 * Gives typed access to the views of the batch list item, whose root is a CardView. Both inflate
 * overloads end in bind, which looks up six views by id in a fixed order and builds the binding
 * only when all are found; otherwise it throws with the resource name of the first one missing.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LiBatchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView batchContainerNameLabel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llResponsedate;

  @NonNull
  public final AppCompatTextView txtBatchCount;

  @NonNull
  public final AppCompatTextView txtBatchid;

  @NonNull
  public final TextView txtResponsedate;

  private LiBatchBinding(@NonNull CardView rootView,
      @NonNull TextView batchContainerNameLabel, @NonNull ConstraintLayout container,
      @NonNull LinearLayout llResponsedate, @NonNull AppCompatTextView txtBatchCount,
      @NonNull AppCompatTextView txtBatchid, @NonNull TextView txtResponsedate) {
    this.rootView = rootView;
    this.batchContainerNameLabel = batchContainerNameLabel;
    this.container = container;
    this.llResponsedate = llResponsedate;
    this.txtBatchCount = txtBatchCount;
    this.txtBatchid = txtBatchid;
    this.txtResponsedate = txtResponsedate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the item's own root rather than the parent, which is
    // what bind expects; attaching is done by hand afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.li_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiBatchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Any break leaves this labeled block, skipping the return and reaching the throw below with
    // id still naming the view not found.
    missingId: {
      id = R.id.batch_container_name_label;
      TextView batchContainerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (batchContainerNameLabel == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_responsedate;
      LinearLayout llResponsedate = ViewBindings.findChildViewById(rootView, id);
      if (llResponsedate == null) {
        break missingId;
      }

      id = R.id.txt_batch_count;
      AppCompatTextView txtBatchCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBatchCount == null) {
        break missingId;
      }

      id = R.id.txt_batchid;
      AppCompatTextView txtBatchid = ViewBindings.findChildViewById(rootView, id);
      if (txtBatchid == null) {
        break missingId;
      }

      id = R.id.txt_responsedate;
      TextView txtResponsedate = ViewBindings.findChildViewById(rootView, id);
      if (txtResponsedate == null) {
        break missingId;
      }

      // rootView must be a CardView, or this cast throws ClassCastException even when every child
      // was found.
      return new LiBatchBinding((CardView) rootView, batchContainerNameLabel, container,
          llResponsedate, txtBatchCount, txtBatchid, txtResponsedate);
    }
    // getResourceName turns the int id into a package:type/name string, so a missing txt_batchid
    // gives a message ending in id/txt_batchid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
