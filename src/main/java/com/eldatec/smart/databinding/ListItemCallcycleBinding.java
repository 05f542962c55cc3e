/*
 * Binds one list_item_callcycle row: a LinearLayout root with a chip, a checkbox, three images,
 * two nested LinearLayouts, seven text views and an indicator View. bind resolves fifteen children
 * by id in the order the fields are declared and stops at the first one absent, throwing with its
 * resource name. llMaincontainer is not looked up but taken from the root, so it and getRoot() are
 * the same object. Once built, every field is final and non-null, so the row can be filled without
 * further findViewById calls.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.eldatec.smart.R;

public final class ListItemCallcycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chip;

  @NonNull
  public final CheckBox chk1;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgNxt;

  @NonNull
  public final ImageView imgStoreStatus;

  @NonNull
  public final LinearLayout llContainerList;

  /**
   * Refers to the root LinearLayout itself, not to a child; changing it changes the whole row.
   */
  @NonNull
  public final LinearLayout llMaincontainer;

  @NonNull
  public final LinearLayout llOldLayout;

  @NonNull
  public final TextView txtDif;

  @NonNull
  public final TextView txtIn;

  @NonNull
  public final TextView txtKycStatus;

  @NonNull
  public final TextView txtOut;

  @NonNull
  public final TextView txtRejection;

  @NonNull
  public final TextView txtStore;

  @NonNull
  public final TextView txtStoreAddress;

  /**
   * Typed as plain View, so the lookup accepts any view class under view_indicator and no cast can
   * fail for it.
   */
  @NonNull
  public final View viewIndicator;

  /**
   * Every argument is stored as given; bind is the only caller and passes only non-null views it
   * has already checked.
   */
  private ListItemCallcycleBinding(@NonNull LinearLayout rootView, @NonNull Chip chip,
      @NonNull CheckBox chk1, @NonNull ImageView img1, @NonNull ImageView imgNxt,
      @NonNull ImageView imgStoreStatus, @NonNull LinearLayout llContainerList,
      @NonNull LinearLayout llMaincontainer, @NonNull LinearLayout llOldLayout,
      @NonNull TextView txtDif, @NonNull TextView txtIn, @NonNull TextView txtKycStatus,
      @NonNull TextView txtOut, @NonNull TextView txtRejection, @NonNull TextView txtStore,
      @NonNull TextView txtStoreAddress, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.chip = chip;
    this.chk1 = chk1;
    this.img1 = img1;
    this.imgNxt = imgNxt;
    this.imgStoreStatus = imgStoreStatus;
    this.llContainerList = llContainerList;
    this.llMaincontainer = llMaincontainer;
    this.llOldLayout = llOldLayout;
    this.txtDif = txtDif;
    this.txtIn = txtIn;
    this.txtKycStatus = txtKycStatus;
    this.txtOut = txtOut;
    this.txtRejection = txtRejection;
    this.txtStore = txtStore;
    this.txtStoreAddress = txtStoreAddress;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCallcycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCallcycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is left false so the inflater returns the row's LinearLayout root, which bind casts;
    // with true it would return the parent instead.
    View root = inflater.inflate(R.layout.list_item_callcycle, parent, false);
    // A true flag needs a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCallcycleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chip;
      // Each lookup's result is cast to its variable's type on assignment, so an id found on the
      // wrong widget class throws ClassCastException rather than the missing-view message.
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.chk1;
      CheckBox chk1 = ViewBindings.findChildViewById(rootView, id);
      if (chk1 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_nxt;
      ImageView imgNxt = ViewBindings.findChildViewById(rootView, id);
      if (imgNxt == null) {
        break missingId;
      }

      id = R.id.imgStoreStatus;
      ImageView imgStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreStatus == null) {
        break missingId;
      }

      id = R.id.ll_container_list;
      LinearLayout llContainerList = ViewBindings.findChildViewById(rootView, id);
      if (llContainerList == null) {
        break missingId;
      }

      // No lookup or null check: the root is reused, so id keeps R.id.ll_container_list until
      // ll_old_layout is assigned next.
      LinearLayout llMaincontainer = (LinearLayout) rootView;

      id = R.id.ll_old_layout;
      LinearLayout llOldLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOldLayout == null) {
        break missingId;
      }

      id = R.id.txt_dif;
      TextView txtDif = ViewBindings.findChildViewById(rootView, id);
      if (txtDif == null) {
        break missingId;
      }

      // Ids are case-sensitive, so txt_In and txt_Out must match the layout ids exactly, capitals
      // included.
      id = R.id.txt_In;
      TextView txtIn = ViewBindings.findChildViewById(rootView, id);
      if (txtIn == null) {
        break missingId;
      }

      id = R.id.txt_kyc_status;
      TextView txtKycStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtKycStatus == null) {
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

      id = R.id.txt_store_address;
      TextView txtStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreAddress == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new ListItemCallcycleBinding((LinearLayout) rootView, chip, chk1, img1, imgNxt,
          imgStoreStatus, llContainerList, llMaincontainer, llOldLayout, txtDif, txtIn, txtKycStatus,
          txtOut, txtRejection, txtStore, txtStoreAddress, viewIndicator);
    }
    // id holds the last id tried; for example, if chip through txt_dif are found but txt_In is
    // absent, the message names the txt_In resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
