/*
 * Binds the bottomsheet layout, a CoordinatorLayout root that carries a CardView sheet, a floating
 * direction button, reload and sync buttons with labels, several store and count TextViews and an
 * indicator View. Callers get an instance through inflate or bind. bind looks up the fifteen child
 * ids one after another and builds the binding only when all are present. The mainContent1 field
 * refers to the root itself, so it and getRoot() return the same object.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldatec.smart.R;

public final class BottomsheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView bottomSheet;

  @NonNull
  public final FloatingActionButton btnDirection;

  @NonNull
  public final ImageButton btnReload;

  @NonNull
  public final ImageButton btnSync;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llMaincontainer;

  @NonNull
  public final CoordinatorLayout mainContent1;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtIn;

  @NonNull
  public final TextView txtOut;

  @NonNull
  public final TextView txtRejection;

  @NonNull
  public final TextView txtStore;

  @NonNull
  public final TextView txtStoreaddress;

  @NonNull
  public final View viewIndicator;

  private BottomsheetBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView bottomSheet,
      @NonNull FloatingActionButton btnDirection, @NonNull ImageButton btnReload,
      @NonNull ImageButton btnSync, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llMaincontainer, @NonNull CoordinatorLayout mainContent1,
      @NonNull TextView tvReload, @NonNull TextView tvSync, @NonNull TextView txtDistance,
      @NonNull TextView txtIn, @NonNull TextView txtOut, @NonNull TextView txtRejection,
      @NonNull TextView txtStore, @NonNull TextView txtStoreaddress, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnDirection = btnDirection;
    this.btnReload = btnReload;
    this.btnSync = btnSync;
    this.llContainer = llContainer;
    this.llMaincontainer = llMaincontainer;
    this.mainContent1 = mainContent1;
    this.tvReload = tvReload;
    this.tvSync = tvSync;
    this.txtDistance = txtDistance;
    this.txtIn = txtIn;
    this.txtOut = txtOut;
    this.txtRejection = txtRejection;
    this.txtStore = txtStore;
    this.txtStoreaddress = txtStoreaddress;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root matching layout params without adding
    // it. Adding happens only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookup order decides the error: with both btn_sync and tv_sync absent, id holds btn_sync
      // when the block exits, so only that name is reported.
      id = R.id.bottom_sheet;
      CardView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btn_direction;
      // findChildViewById is generic, so the assignment fixes the type. A view with this id of
      // another class fails with ClassCastException at this line rather than with a missing-view
      // error.
      FloatingActionButton btnDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnDirection == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      ImageButton btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.btn_sync;
      ImageButton btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_maincontainer;
      LinearLayout llMaincontainer = ViewBindings.findChildViewById(rootView, id);
      if (llMaincontainer == null) {
        break missingId;
      }

      // No id is assigned here because mainContent1 is the root cast, not a lookup. id keeps
      // ll_maincontainer until the next step overwrites it, and a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout mainContent1 = (CoordinatorLayout) rootView;

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      // The ids txt_In, txt_Out and txt_Rejection keep their capital letters, so the layout ids
      // must use this exact spelling for these R fields to resolve.
      id = R.id.txt_In;
      TextView txtIn = ViewBindings.findChildViewById(rootView, id);
      if (txtIn == null) {
        break missingId;
      }

      id = R.id.txt_Out;
      TextView txtOut = ViewBindings.findChildViewById(rootView, id);
      if (txtOut == null) {
        break missingId;
      }

      id = R.id.txt_Rejection;
      TextView txtRejection = ViewBindings.findChildViewById(rootView, id);
      if (txtRejection == null) {
        break missingId;
      }

      id = R.id.txt_store;
      TextView txtStore = ViewBindings.findChildViewById(rootView, id);
      if (txtStore == null) {
        break missingId;
      }

      id = R.id.txt_storeaddress;
      TextView txtStoreaddress = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreaddress == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      // viewIndicator is typed as plain View, so any view class with this id passes.
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new BottomsheetBinding((CoordinatorLayout) rootView, bottomSheet, btnDirection,
          btnReload, btnSync, llContainer, llMaincontainer, mainContent1, tvReload, tvSync,
          txtDistance, txtIn, txtOut, txtRejection, txtStore, txtStoreaddress, viewIndicator);
    }
    // getResourceName turns the int id into its full resource name for the message. It runs only
    // on the failure path, after the labelled block is left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
