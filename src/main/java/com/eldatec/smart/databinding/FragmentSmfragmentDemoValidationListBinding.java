/*
 * Gives typed, non-null access to the children of one layout whose root is a RelativeLayout, so
 * callers look each view up once instead of on every use. Both inflate overloads build the view
 * tree and pass it to bind, and bind can also be called directly on a tree inflated elsewhere.
 * bind resolves every required child before the private constructor runs, and getRoot returns the
 * tree for a fragment or activity to show.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSmfragmentDemoValidationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnnext;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvcategory;

  @NonNull
  public final TextView tvmodel;

  private FragmentSmfragmentDemoValidationListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnnext, @NonNull LinearLayout ll1, @NonNull RecyclerView rv,
      @NonNull TextView tvcategory, @NonNull TextView tvmodel) {
    this.rootView = rootView;
    this.btnnext = btnnext;
    this.ll1 = ll1;
    this.rv = rv;
    this.tvcategory = tvcategory;
    this.tvmodel = tvmodel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmfragmentDemoValidationListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so layout attributes on the root are not turned into layout params and the
    // returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmfragmentDemoValidationListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params of the parent's type
    // while still returning the root itself, which bind needs; attaching through the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_smfragment_demo_validation_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmfragmentDemoValidationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order, so if btnnext and tvmodel are both absent the error names
    // btnnext.
    missingId: {
      id = R.id.btnnext;
      Button btnnext = ViewBindings.findChildViewById(rootView, id);
      if (btnnext == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvcategory;
      TextView tvcategory = ViewBindings.findChildViewById(rootView, id);
      if (tvcategory == null) {
        break missingId;
      }

      id = R.id.tvmodel;
      TextView tvmodel = ViewBindings.findChildViewById(rootView, id);
      if (tvmodel == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException even
      // when all five children were found.
      return new FragmentSmfragmentDemoValidationListBinding((RelativeLayout) rootView, btnnext,
          ll1, rv, tvcategory, tvmodel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
