/*
 * Binds the views of the R.layout.bottomsheetcallcycle layout to typed fields, so callers can
 * reach each child without repeated lookups. Callers get an instance from one of the two inflate
 * methods, which build the view tree and pass it to bind, or they call bind directly on a tree
 * they already hold. bind resolves every required child by id, and the private constructor only
 * stores the results, so a constructed object holds non-null references throughout. The root must
 * be a CoordinatorLayout. A missing child makes bind throw instead of returning a partial binding.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class BottomsheetcallcycleBinding implements ViewBinding {
  /**
   * Returned by getRoot, and it is the same object as mainContent1, since bind passes the cast
   * root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout LLInOut;

  @NonNull
  public final AppCompatImageView imgSync;

  @NonNull
  public final LinearLayout inOutLL;

  @NonNull
  public final AppCompatImageView ivReject;

  @NonNull
  public final AppCompatImageView ivReload;

  @NonNull
  public final AppCompatImageView ivStoreDirection;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final ConstraintLayout layoutConstraintMain;

  @NonNull
  public final LinearLayout llReload;

  /**
   * Taken as the root view itself rather than looked up by id, so it needs no null check.
   */
  @NonNull
  public final CoordinatorLayout mainContent1;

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

  /**
   * Typed as an image view despite its tv prefix, so text setters are not available on it.
   */
  @NonNull
  public final AppCompatImageView tvSheetTitle;

  @NonNull
  public final AppCompatTextView tvStoreName;

  @NonNull
  public final AppCompatTextView tvStoreStatus;

  @NonNull
  public final AppCompatTextView tvSyncStatus;

  @NonNull
  public final AppCompatTextView tvTimeRemaining;

  @NonNull
  public final View vvIn;

  @NonNull
  public final View vvInOut;

  @NonNull
  public final View vvOut;

  /**
   * Called only from bind, after every argument has passed its null check, which keeps the NonNull
   * annotations true.
   */
  private BottomsheetcallcycleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout LLInOut, @NonNull AppCompatImageView imgSync,
      @NonNull LinearLayout inOutLL, @NonNull AppCompatImageView ivReject,
      @NonNull AppCompatImageView ivReload, @NonNull AppCompatImageView ivStoreDirection,
      @NonNull AppCompatImageView ivTime, @NonNull ConstraintLayout layoutConstraintMain,
      @NonNull LinearLayout llReload, @NonNull CoordinatorLayout mainContent1,
      @NonNull RelativeLayout mainLL, @NonNull AppCompatTextView tvIn,
      @NonNull AppCompatTextView tvInTime, @NonNull AppCompatTextView tvOut,
      @NonNull AppCompatTextView tvOutTime, @NonNull AppCompatImageView tvSheetTitle,
      @NonNull AppCompatTextView tvStoreName, @NonNull AppCompatTextView tvStoreStatus,
      @NonNull AppCompatTextView tvSyncStatus, @NonNull AppCompatTextView tvTimeRemaining,
      @NonNull View vvIn, @NonNull View vvInOut, @NonNull View vvOut) {
    this.rootView = rootView;
    this.LLInOut = LLInOut;
    this.imgSync = imgSync;
    this.inOutLL = inOutLL;
    this.ivReject = ivReject;
    this.ivReload = ivReload;
    this.ivStoreDirection = ivStoreDirection;
    this.ivTime = ivTime;
    this.layoutConstraintMain = layoutConstraintMain;
    this.llReload = llReload;
    this.mainContent1 = mainContent1;
    this.mainLL = mainLL;
    this.tvIn = tvIn;
    this.tvInTime = tvInTime;
    this.tvOut = tvOut;
    this.tvOutTime = tvOutTime;
    this.tvSheetTitle = tvSheetTitle;
    this.tvStoreName = tvStoreName;
    this.tvStoreStatus = tvStoreStatus;
    this.tvSyncStatus = tvSyncStatus;
    this.tvTimeRemaining = tvTimeRemaining;
    this.vvIn = vvIn;
    this.vvInOut = vvInOut;
    this.vvOut = vvOut;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static BottomsheetcallcycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static BottomsheetcallcycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, while a
    // non-null parent still supplies layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.bottomsheetcallcycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout; the root is cast to CoordinatorLayout, which throws a
   * ClassCastException for a root of another type.
   */
  @NonNull
  public static BottomsheetcallcycleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the child that was not
    // found.
    int id;
    // The labeled block sends every failed lookup to the one error path after it; the return
    // inside runs only when all lookups succeed.
    missingId: {
      // Lookups run in field order, so if both LLInOut and imgSync are absent, the break happens
      // while id still equals R.id.LLInOut, and only that id is reported.
      id = R.id.LLInOut;
      // findChildViewById searches below rootView and yields null for an absent id, which the
      // check turns into the error path.
      LinearLayout LLInOut = ViewBindings.findChildViewById(rootView, id);
      if (LLInOut == null) {
        break missingId;
      }

      id = R.id.imgSync;
      AppCompatImageView imgSync = ViewBindings.findChildViewById(rootView, id);
      if (imgSync == null) {
        break missingId;
      }

      id = R.id.inOutLL;
      LinearLayout inOutLL = ViewBindings.findChildViewById(rootView, id);
      if (inOutLL == null) {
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

      id = R.id.ivTime;
      AppCompatImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.layout_constraint_main;
      ConstraintLayout layoutConstraintMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstraintMain == null) {
        break missingId;
      }

      id = R.id.llReload;
      LinearLayout llReload = ViewBindings.findChildViewById(rootView, id);
      if (llReload == null) {
        break missingId;
      }

      CoordinatorLayout mainContent1 = (CoordinatorLayout) rootView;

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

      id = R.id.tv_sheet_title;
      // The declared type fixes the cast, so an element with this id that is not an
      // AppCompatImageView fails with a ClassCastException rather than the missing-id error.
      AppCompatImageView tvSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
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

      id = R.id.vvIn;
      View vvIn = ViewBindings.findChildViewById(rootView, id);
      if (vvIn == null) {
        break missingId;
      }

      id = R.id.vvInOut;
      View vvInOut = ViewBindings.findChildViewById(rootView, id);
      if (vvInOut == null) {
        break missingId;
      }

      id = R.id.vvOut;
      View vvOut = ViewBindings.findChildViewById(rootView, id);
      if (vvOut == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view; the arguments follow the
      // constructor's parameter order, and because many share a type, a swapped pair would still
      // compile.
      return new BottomsheetcallcycleBinding((CoordinatorLayout) rootView, LLInOut, imgSync,
          inOutLL, ivReject, ivReload, ivStoreDirection, ivTime, layoutConstraintMain, llReload,
          mainContent1, mainLL, tvIn, tvInTime, tvOut, tvOutTime, tvSheetTitle, tvStoreName,
          tvStoreStatus, tvSyncStatus, tvTimeRemaining, vvIn, vvInOut, vvOut);
    }
    // Converts the int id into its full resource name, in the package:type/entry form, so the
    // message names the element the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at binding time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
