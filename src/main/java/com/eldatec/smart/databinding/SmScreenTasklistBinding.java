/*
 * Turns the sm_screen_tasklist layout into one object with a typed field for each required view.
 * inflate builds the view tree from that layout and passes its root to bind. bind finds eleven
 * children by resource id, casts the root for the rest, and hands everything to the private
 * constructor. bind also works on a root inflated elsewhere, and it throws instead of returning
 * when any required child is absent, so a returned binding has every field set. The root appears
 * twice, as getRoot() and as main, because findChildViewById searches only below the root.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Every field is final and assigned once in the constructor, so a binding always refers to the
 * views of the single tree it was built from.
 */
public final class SmScreenTasklistBinding implements ViewBinding {
  /**
   * Backs getRoot(); bind passes the same root object here and as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnViewActivities;

  @NonNull
  public final SearchView etTaskSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSync;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llsyncBar;

  @NonNull
  public final RecyclerView lstTask;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlSync;

  @NonNull
  public final Spinner spinDateOrTicket;

  @NonNull
  public final TextView txtSunc2;

  @NonNull
  public final TextView txtSync1;

  /**
   * Private, so an instance can only come from bind after every lookup has succeeded.
   */
  private SmScreenTasklistBinding(@NonNull LinearLayout rootView, @NonNull Button btnViewActivities,
      @NonNull SearchView etTaskSearch, @NonNull ImageView imgSearch, @NonNull ImageView imgSync,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llsyncBar, @NonNull RecyclerView lstTask,
      @NonNull LinearLayout main, @NonNull RelativeLayout rlSync, @NonNull Spinner spinDateOrTicket,
      @NonNull TextView txtSunc2, @NonNull TextView txtSync1) {
    this.rootView = rootView;
    this.btnViewActivities = btnViewActivities;
    this.etTaskSearch = etTaskSearch;
    this.imgSearch = imgSearch;
    this.imgSync = imgSync;
    this.llMain = llMain;
    this.llsyncBar = llsyncBar;
    this.lstTask = lstTask;
    this.main = main;
    this.rlSync = rlSync;
    this.spinDateOrTicket = spinDateOrTicket;
    this.txtSunc2 = txtSunc2;
    this.txtSync1 = txtSync1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root get no LayoutParams, and the root
   * stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static SmScreenTasklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmScreenTasklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's LayoutParams; addView below does
    // the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sm_screen_tasklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmScreenTasklistBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    // Lookups run in field order, and each one overwrites id first. For example, if img_sync were
    // absent, the three lookups before it succeed, id then holds R.id.img_sync, and the exception
    // names that view.
    missingId: {
      id = R.id.btnViewActivities;
      Button btnViewActivities = ViewBindings.findChildViewById(rootView, id);
      if (btnViewActivities == null) {
        break missingId;
      }

      id = R.id.et_task_search;
      SearchView etTaskSearch = ViewBindings.findChildViewById(rootView, id);
      if (etTaskSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_sync;
      ImageView imgSync = ViewBindings.findChildViewById(rootView, id);
      if (imgSync == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llsyncBar;
      LinearLayout llsyncBar = ViewBindings.findChildViewById(rootView, id);
      if (llsyncBar == null) {
        break missingId;
      }

      id = R.id.lst_task;
      RecyclerView lstTask = ViewBindings.findChildViewById(rootView, id);
      if (lstTask == null) {
        break missingId;
      }

      // The root itself carries this id and findChildViewById never matches the root, so the root
      // is cast rather than searched for; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rl_sync;
      RelativeLayout rlSync = ViewBindings.findChildViewById(rootView, id);
      if (rlSync == null) {
        break missingId;
      }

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

      // Reached only when all eleven lookups found a view; the root goes in as both rootView and
      // main.
      return new SmScreenTasklistBinding((LinearLayout) rootView, btnViewActivities, etTaskSearch,
          imgSearch, imgSync, llMain, llsyncBar, lstTask, main, rlSync, spinDateOrTicket, txtSunc2,
          txtSync1);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as a name ending
    // in id/lst_task when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
