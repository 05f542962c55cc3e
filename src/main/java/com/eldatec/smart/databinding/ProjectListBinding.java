/*
 * Binds the project_list layout to a holder of eleven views under a RelativeLayout root: three
 * image views, five text views, a card, a linear layout, and the root itself again as projectList.
 * bind looks each child up by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException with that id's resource name. inflate only creates the tree and delegates
 * to bind.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ProjectListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnTime;

  @NonNull
  public final CardView cvattendance;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final LinearLayout lllayout;

  /**
   * The same object as rootView, taken by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout projectList;

  @NonNull
  public final AppCompatTextView tvLoginTime;

  @NonNull
  public final AppCompatTextView tvattendancecapture;

  @NonNull
  public final AppCompatTextView tvattendancereason;

  @NonNull
  public final AppCompatTextView tvattendancetime;

  @NonNull
  public final AppCompatImageView userimage;

  @NonNull
  public final AppCompatTextView username;

  /**
   * All twelve arguments are expected non-null; bind passes them only after every lookup succeeds.
   */
  private ProjectListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnTime, @NonNull CardView cvattendance,
      @NonNull AppCompatImageView ivLock, @NonNull LinearLayout lllayout,
      @NonNull RelativeLayout projectList, @NonNull AppCompatTextView tvLoginTime,
      @NonNull AppCompatTextView tvattendancecapture, @NonNull AppCompatTextView tvattendancereason,
      @NonNull AppCompatTextView tvattendancetime, @NonNull AppCompatImageView userimage,
      @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.btnTime = btnTime;
    this.cvattendance = cvattendance;
    this.ivLock = ivLock;
    this.lllayout = lllayout;
    this.projectList = projectList;
    this.tvLoginTime = tvLoginTime;
    this.tvattendancecapture = tvattendancecapture;
    this.tvattendancereason = tvattendancereason;
    this.tvattendancetime = tvattendancetime;
    this.userimage = userimage;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches.
   */
  @NonNull
  public static ProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.project_list, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps attachment optional; attachToParent true needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // The order of lookups decides which id the error names when several views are missing: with
    // both btn_time and username absent, the message names btn_time.
    missingId: {
      id = R.id.btn_time;
      AppCompatImageView btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.cvattendance;
      CardView cvattendance = ViewBindings.findChildViewById(rootView, id);
      if (cvattendance == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.lllayout;
      LinearLayout lllayout = ViewBindings.findChildViewById(rootView, id);
      if (lllayout == null) {
        break missingId;
      }

      // No lookup here: projectList is the root itself, so this step cannot fail and id is left
      // unchanged.
      RelativeLayout projectList = (RelativeLayout) rootView;

      id = R.id.tv_login_time;
      AppCompatTextView tvLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTime == null) {
        break missingId;
      }

      id = R.id.tvattendancecapture;
      AppCompatTextView tvattendancecapture = ViewBindings.findChildViewById(rootView, id);
      if (tvattendancecapture == null) {
        break missingId;
      }

      id = R.id.tvattendancereason;
      AppCompatTextView tvattendancereason = ViewBindings.findChildViewById(rootView, id);
      if (tvattendancereason == null) {
        break missingId;
      }

      id = R.id.tvattendancetime;
      AppCompatTextView tvattendancetime = ViewBindings.findChildViewById(rootView, id);
      if (tvattendancetime == null) {
        break missingId;
      }

      id = R.id.userimage;
      AppCompatImageView userimage = ViewBindings.findChildViewById(rootView, id);
      if (userimage == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here and above for projectList; a root of another type
      // throws ClassCastException at the earlier cast.
      return new ProjectListBinding((RelativeLayout) rootView, btnTime, cvattendance, ivLock,
          lllayout, projectList, tvLoginTime, tvattendancecapture, tvattendancereason,
          tvattendancetime, userimage, username);
    }
    // Reached only by a break, with id set by the most recent lookup, the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
