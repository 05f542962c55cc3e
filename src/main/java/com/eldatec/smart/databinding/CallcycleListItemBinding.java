/*
 * Binds the callcycle_list_item layout, whose LinearLayout root also serves as the llContainer
 * field, plus the store code and store name text views. bind takes the container straight from the
 * root and looks up only the two text views, throwing with the missing id's name if either is
 * absent.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class CallcycleListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvStorecode;

  @NonNull
  public final TextView tvStorename;

  /**
   * llContainer and rootView receive the same object from bind, so they are two names for one
   * view.
   */
  private CallcycleListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvStorecode,
      @NonNull TextView tvStorename) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvStorecode = tvStorecode;
    this.tvStorename = tvStorename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallcycleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and no attach step; the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallcycleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached during inflation; it is added to parent afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.callcycle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallcycleListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      // llContainer is the root cast, not a child lookup, so it can never fail the null check. A
      // root that is not a LinearLayout throws ClassCastException here, before any text view is
      // searched.
      LinearLayout llContainer = (LinearLayout) rootView;

      // The first id assigned is tv_storecode, so with no text views found the message names
      // tv_storecode, not tv_storename.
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

      // The root is cast a second time for the rootView argument, and both references point to the
      // same view.
      return new CallcycleListItemBinding((LinearLayout) rootView, llContainer, tvStorecode,
          tvStorename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
