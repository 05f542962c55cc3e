/*
 * Gives typed access to the views of the item_call_cycle_portrait layout, whose root is a
 * CardView. inflate creates the view tree and hands its root to bind. bind looks up nineteen child
 * views by id in a fixed order and builds the binding only when every one is found; otherwise it
 * throws a NullPointerException naming the first id that failed. The root is exposed twice,
 * through getRoot and the mainCard field, so both refer to the same card.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemCallCyclePortraitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox chkStore;

  @NonNull
  public final AppCompatImageView imgSync;

  @NonNull
  public final AppCompatImageView ivCallCycleType;

  @NonNull
  public final AppCompatImageView ivReject;

  @NonNull
  public final AppCompatImageView ivReload;

  @NonNull
  public final AppCompatImageView ivStoreDirection;

  @NonNull
  public final AppCompatImageView ivStoreSyncStatus;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final LinearLayout llReload;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * Not looked up by id: bind assigns the cast root here, so mainCard and getRoot() return the
   * same CardView object.
   */
  @NonNull
  public final CardView mainCard;

  @NonNull
  public final RelativeLayout mainLL;

  @NonNull
  public final AppCompatTextView tvIn;

  @NonNull
  public final AppCompatTextView tvInTime;

  @NonNull
  public final AppCompatTextView tvOut;

  @NonNull
  public final AppCompatTextView tvOutTime;

  @NonNull
  public final AppCompatTextView tvStoreName;

  @NonNull
  public final AppCompatTextView tvStoreStatus;

  @NonNull
  public final AppCompatTextView tvSyncStatus;

  @NonNull
  public final AppCompatTextView tvTimeRemaining;

  /**
   * Private, and called only from bind with every lookup already checked for null, so each public
   * field is non-null for the life of the binding.
   */
  private ItemCallCyclePortraitBinding(@NonNull CardView rootView, @NonNull CheckBox chkStore,
      @NonNull AppCompatImageView imgSync, @NonNull AppCompatImageView ivCallCycleType,
      @NonNull AppCompatImageView ivReject, @NonNull AppCompatImageView ivReload,
      @NonNull AppCompatImageView ivStoreDirection, @NonNull AppCompatImageView ivStoreSyncStatus,
      @NonNull AppCompatImageView ivTime, @NonNull LinearLayout llReload,
      @NonNull LinearLayout llStatus, @NonNull CardView mainCard, @NonNull RelativeLayout mainLL,
      @NonNull AppCompatTextView tvIn, @NonNull AppCompatTextView tvInTime,
      @NonNull AppCompatTextView tvOut, @NonNull AppCompatTextView tvOutTime,
      @NonNull AppCompatTextView tvStoreName, @NonNull AppCompatTextView tvStoreStatus,
      @NonNull AppCompatTextView tvSyncStatus, @NonNull AppCompatTextView tvTimeRemaining) {
    this.rootView = rootView;
    this.chkStore = chkStore;
    this.imgSync = imgSync;
    this.ivCallCycleType = ivCallCycleType;
    this.ivReject = ivReject;
    this.ivReload = ivReload;
    this.ivStoreDirection = ivStoreDirection;
    this.ivStoreSyncStatus = ivStoreSyncStatus;
    this.ivTime = ivTime;
    this.llReload = llReload;
    this.llStatus = llStatus;
    this.mainCard = mainCard;
    this.mainLL = mainLL;
    this.tvIn = tvIn;
    this.tvInTime = tvInTime;
    this.tvOut = tvOut;
    this.tvOutTime = tvOutTime;
    this.tvStoreName = tvStoreName;
    this.tvStoreStatus = tvStoreStatus;
    this.tvSyncStatus = tvSyncStatus;
    this.tvTimeRemaining = tvTimeRemaining;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallCyclePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflater creates no LayoutParams for the
    // root and its layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallCyclePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is used only to create layout
    // parameters. The view is added explicitly below when attachToParent is true, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_call_cycle_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallCyclePortraitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order of these lookups decides which id is reported: if both tv_in and tv_out were
    // missing, the message would name tv_in, because its check runs first and breaks out.
    missingId: {
      id = R.id.chkStore;
      CheckBox chkStore = ViewBindings.findChildViewById(rootView, id);
      if (chkStore == null) {
        break missingId;
      }

      id = R.id.imgSync;
      AppCompatImageView imgSync = ViewBindings.findChildViewById(rootView, id);
      if (imgSync == null) {
        break missingId;
      }

      id = R.id.iv_call_cycle_type;
      AppCompatImageView ivCallCycleType = ViewBindings.findChildViewById(rootView, id);
      if (ivCallCycleType == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      AppCompatImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.iv_reload;
      AppCompatImageView ivReload = ViewBindings.findChildViewById(rootView, id);
      if (ivReload == null) {
        break missingId;
      }

      id = R.id.iv_store_direction;
      AppCompatImageView ivStoreDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreDirection == null) {
        break missingId;
      }

      id = R.id.iv_store_sync_status;
      AppCompatImageView ivStoreSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreSyncStatus == null) {
        break missingId;
      }

      id = R.id.ivTime;
      AppCompatImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.llReload;
      LinearLayout llReload = ViewBindings.findChildViewById(rootView, id);
      if (llReload == null) {
        break missingId;
      }

      id = R.id.ll_Status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      // The root is cast here rather than found by id. If it is not a CardView, this throws
      // ClassCastException, but only after the ten lookups above have succeeded, so a missing
      // earlier view is still reported first.
      CardView mainCard = (CardView) rootView;

      id = R.id.mainLL;
      RelativeLayout mainLL = ViewBindings.findChildViewById(rootView, id);
      if (mainLL == null) {
        break missingId;
      }

      id = R.id.tv_in;
      AppCompatTextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_in_time;
      AppCompatTextView tvInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInTime == null) {
        break missingId;
      }

      id = R.id.tv_out;
      AppCompatTextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_out_time;
      AppCompatTextView tvOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTime == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      AppCompatTextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_status;
      AppCompatTextView tvStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStatus == null) {
        break missingId;
      }

      id = R.id.tv_sync_status;
      AppCompatTextView tvSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_remaining;
      AppCompatTextView tvTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemaining == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, and mainCard is passed as well, giving
      // two fields for one object.
      return new ItemCallCyclePortraitBinding((CardView) rootView, chkStore, imgSync,
          ivCallCycleType, ivReject, ivReload, ivStoreDirection, ivStoreSyncStatus, ivTime,
          llReload, llStatus, mainCard, mainLL, tvIn, tvInTime, tvOut, tvOutTime, tvStoreName,
          tvStoreStatus, tvSyncStatus, tvTimeRemaining);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // to the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
