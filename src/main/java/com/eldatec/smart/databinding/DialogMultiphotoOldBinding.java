/*
 * Binds the dialog_multiphoto_old layout to typed fields, with no data-binding expressions. Either
 * inflate overload creates the view tree and hands it to bind. bind looks up six child views by
 * resource id and fails fast if any of them is absent. The resulting object is immutable and holds
 * the CardView root plus those views. Callers show getRoot and read the public fields to wire up
 * the dialog's buttons, list and labels.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class DialogMultiphotoOldBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btDmpOk;

  @NonNull
  public final Button btDmpView;

  @NonNull
  public final ImageButton ibDmpClose;

  @NonNull
  public final RecyclerView rvDmp;

  @NonNull
  public final TextView tvDmpCount;

  @NonNull
  public final TextView tvDmpTitle;

  private DialogMultiphotoOldBinding(@NonNull CardView rootView, @NonNull Button btDmpOk,
      @NonNull Button btDmpView, @NonNull ImageButton ibDmpClose, @NonNull RecyclerView rvDmp,
      @NonNull TextView tvDmpCount, @NonNull TextView tvDmpTitle) {
    this.rootView = rootView;
    this.btDmpOk = btDmpOk;
    this.btDmpView = btDmpView;
    this.ibDmpClose = ibDmpClose;
    this.rvDmp = rvDmp;
    this.tvDmpCount = tvDmpCount;
    this.tvDmpTitle = tvDmpTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiphotoOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot in a
    // container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiphotoOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root and not the
    // parent; attaching is then done by hand. If attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_multiphoto_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiphotoOldBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_dmp_ok;
      Button btDmpOk = ViewBindings.findChildViewById(rootView, id);
      if (btDmpOk == null) {
        break missingId;
      }

      id = R.id.bt_dmp_view;
      Button btDmpView = ViewBindings.findChildViewById(rootView, id);
      if (btDmpView == null) {
        break missingId;
      }

      id = R.id.ib_dmp_close;
      ImageButton ibDmpClose = ViewBindings.findChildViewById(rootView, id);
      if (ibDmpClose == null) {
        break missingId;
      }

      id = R.id.rv_dmp;
      RecyclerView rvDmp = ViewBindings.findChildViewById(rootView, id);
      if (rvDmp == null) {
        break missingId;
      }

      id = R.id.tv_dmp_count;
      TextView tvDmpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDmpCount == null) {
        break missingId;
      }

      id = R.id.tv_dmp_title;
      TextView tvDmpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDmpTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a CardView; any other root type throws
      // ClassCastException here.
      return new DialogMultiphotoOldBinding((CardView) rootView, btDmpOk, btDmpView, ibDmpClose,
          rvDmp, tvDmpCount, tvDmpTitle);
    }
    // id still holds the last id that was tried, which is the missing one. For example, if rv_dmp
    // is absent, the message names rv_dmp and not the views checked before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
