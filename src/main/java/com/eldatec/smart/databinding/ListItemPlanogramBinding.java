/*
 * Inflates the planogram list row and looks up its four child views by id, stopping with an
 * exception that names the first view it cannot find. Both inflate overloads end in bind, which
 * casts the root to LinearLayout and keeps the found views in public final fields.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListItemPlanogramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tvcategory;

  @NonNull
  public final TextView tvmodel;

  private ListItemPlanogramBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout ll1, @NonNull TextView tvcategory, @NonNull TextView tvmodel) {
    this.rootView = rootView;
    this.image = image;
    this.ll1 = ll1;
    this.tvcategory = tvcategory;
    this.tvmodel = tvmodel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlanogramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlanogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the inflater use the parent's layout parameters while the
    // add stays explicit. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_planogram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlanogramBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before each lookup, so a break leaves the id of the missing view behind. For
    // example, with no tvcategory in the layout the loop breaks on that lookup, id holds
    // R.id.tvcategory, and the message below names that resource.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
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

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
      return new ListItemPlanogramBinding((LinearLayout) rootView, image, ll1, tvcategory, tvmodel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
