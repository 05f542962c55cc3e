/*
 * Binds the category list screen. bind looks up a Button, an ImageView, the LinearLayout
 * llsyncBar, a RelativeLayout, a RecyclerView, a Spinner and two TextViews by id, and reuses the
 * LinearLayout root as llBfrag. inflate builds the tree from R.layout.sm_screen_categorylist and
 * passes it to bind. All eight lookups must succeed for a binding to be returned; the first
 * failure ends binding with a NullPointerException naming that id, so a caller never receives a
 * partly filled binding.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SmScreenCategorylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnViewActivities;

  @NonNull
  public final ImageView imgSync;

  @NonNull
  public final LinearLayout llBfrag;

  @NonNull
  public final LinearLayout llsyncBar;

  @NonNull
  public final RelativeLayout rlSync;

  @NonNull
  public final RecyclerView rvTasklist;

  @NonNull
  public final Spinner spinDateOrTicket;

  @NonNull
  public final TextView txtSunc2;

  @NonNull
  public final TextView txtSync1;

  private SmScreenCategorylistBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnViewActivities, @NonNull ImageView imgSync, @NonNull LinearLayout llBfrag,
      @NonNull LinearLayout llsyncBar, @NonNull RelativeLayout rlSync,
      @NonNull RecyclerView rvTasklist, @NonNull Spinner spinDateOrTicket,
      @NonNull TextView txtSunc2, @NonNull TextView txtSync1) {
    this.rootView = rootView;
    this.btnViewActivities = btnViewActivities;
    this.imgSync = imgSync;
    this.llBfrag = llBfrag;
    this.llsyncBar = llsyncBar;
    this.rlSync = rlSync;
    this.rvTasklist = rvTasklist;
    this.spinDateOrTicket = spinDateOrTicket;
    this.txtSunc2 = txtSunc2;
    this.txtSync1 = txtSync1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmScreenCategorylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmScreenCategorylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, addView is called on
    // it, so it must not be null.
    View root = inflater.inflate(R.layout.sm_screen_categorylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmScreenCategorylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eight lookups follow in this order, and each one sets id first, which lets the failure
      // path name the missing view.
      id = R.id.btnViewActivities;
      Button btnViewActivities = ViewBindings.findChildViewById(rootView, id);
      if (btnViewActivities == null) {
        break missingId;
      }

      id = R.id.img_sync;
      ImageView imgSync = ViewBindings.findChildViewById(rootView, id);
      if (imgSync == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so llBfrag is the root cast to
      // LinearLayout and is the same object as getRoot().
      LinearLayout llBfrag = (LinearLayout) rootView;

      id = R.id.llsyncBar;
      LinearLayout llsyncBar = ViewBindings.findChildViewById(rootView, id);
      if (llsyncBar == null) {
        break missingId;
      }

      id = R.id.rl_sync;
      RelativeLayout rlSync = ViewBindings.findChildViewById(rootView, id);
      if (rlSync == null) {
        break missingId;
      }

      id = R.id.rv_tasklist;
      RecyclerView rvTasklist = ViewBindings.findChildViewById(rootView, id);
      if (rvTasklist == null) {
        break missingId;
      }

      // The lookup matches by id alone, and the result is cast to Spinner on assignment, so a view
      // of another class under this id throws ClassCastException rather than breaking out.
      id = R.id.spinDateOrTicket;
      Spinner spinDateOrTicket = ViewBindings.findChildViewById(rootView, id);
      if (spinDateOrTicket == null) {
        break missingId;
      }

      id = R.id.txt_sunc2;
      TextView txtSunc2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSunc2 == null) {
        break missingId;
      }

      id = R.id.txt_sync1;
      TextView txtSync1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSync1 == null) {
        break missingId;
      }

      // rootView and llBfrag are the same view passed under two names.
      return new SmScreenCategorylistBinding((LinearLayout) rootView, btnViewActivities, imgSync,
          llBfrag, llsyncBar, rlSync, rvTasklist, spinDateOrTicket, txtSunc2, txtSync1);
    }
    // Example: if only txt_sync1 is missing, seven lookups succeed, id is R.id.txt_sync1 here, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
