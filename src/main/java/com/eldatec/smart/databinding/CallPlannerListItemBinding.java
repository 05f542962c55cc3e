/*
 * Binds the call_planner_list_item layout: a RelativeLayout root holding an image, a container
 * LinearLayout and three text views for store count, code and name. bind looks up the five
 * children in field order and stops at the first one that is absent, reporting its id. It builds
 * the holder only when all five are found. inflate is a thin front for bind that can also add the
 * row to a parent.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class CallPlannerListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNxt;

  @NonNull
  public final LinearLayout llContainerList;

  @NonNull
  public final TextView tvStoreCount;

  @NonNull
  public final TextView tvStorecode;

  @NonNull
  public final TextView tvStorename;

  /**
   * Private, so instances come only from bind, which null-checks each view before passing it in.
   */
  private CallPlannerListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNxt,
      @NonNull LinearLayout llContainerList, @NonNull TextView tvStoreCount,
      @NonNull TextView tvStorecode, @NonNull TextView tvStorename) {
    this.rootView = rootView;
    this.imgNxt = imgNxt;
    this.llContainerList = llContainerList;
    this.tvStoreCount = tvStoreCount;
    this.tvStorecode = tvStorecode;
    this.tvStorename = tvStorename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallPlannerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallPlannerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a non-null parent, even with attachToParent false, lets the inflater create layout
    // params for the root from that parent.
    View root = inflater.inflate(R.layout.call_planner_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallPlannerListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // The labeled block lets each failed lookup skip straight past the constructor, and id records
    // which lookup was running. For example, if tv_storecode is missing, id equals
    // R.id.tv_storecode when the break lands.
    missingId: {
      id = R.id.img_nxt;
      ImageView imgNxt = ViewBindings.findChildViewById(rootView, id);
      if (imgNxt == null) {
        break missingId;
      }

      id = R.id.ll_container_list;
      LinearLayout llContainerList = ViewBindings.findChildViewById(rootView, id);
      if (llContainerList == null) {
        break missingId;
      }

      id = R.id.tv_storeCount;
      TextView tvStoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCount == null) {
        break missingId;
      }

      id = R.id.tv_storecode;
      TextView tvStorecode = ViewBindings.findChildViewById(rootView, id);
      if (tvStorecode == null) {
        break missingId;
      }

      id = R.id.tv_storename;
      TextView tvStorename = ViewBindings.findChildViewById(rootView, id);
      if (tvStorename == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so every field is set; the root cast
      // requires a RelativeLayout.
      return new CallPlannerListItemBinding((RelativeLayout) rootView, imgNxt, llContainerList,
          tvStoreCount, tvStorecode, tvStorename);
    }
    // getResourceName turns the integer id into a readable package:type/entry string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
