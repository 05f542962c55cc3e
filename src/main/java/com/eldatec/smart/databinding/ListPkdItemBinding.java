/*
 * Binds the list_pkd_item layout, a LinearLayout root, also kept as layoutPkd, holding the image
 * view imgCal and the text views txtPKD and txtqty. Both inflate overloads lead to bind, which
 * finds the children by id and either returns a complete binding or throws with the name of the
 * missing id.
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

public final class ListPkdItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCal;

  @NonNull
  public final LinearLayout layoutPkd;

  @NonNull
  public final TextView txtPKD;

  @NonNull
  public final TextView txtqty;

  private ListPkdItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCal,
      @NonNull LinearLayout layoutPkd, @NonNull TextView txtPKD, @NonNull TextView txtqty) {
    this.rootView = rootView;
    this.imgCal = imgCal;
    this.layoutPkd = layoutPkd;
    this.txtPKD = txtPKD;
    this.txtqty = txtqty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPkdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPkdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so only the parent's layout parameters are used; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.list_pkd_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPkdItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_cal;
      ImageView imgCal = ViewBindings.findChildViewById(rootView, id);
      if (imgCal == null) {
        break missingId;
      }

      // layoutPkd is the root itself cast to LinearLayout, so it has no null check; a root of
      // another type raises ClassCastException here instead of the missing-view exception.
      LinearLayout layoutPkd = (LinearLayout) rootView;

      id = R.id.txtPKD;
      TextView txtPKD = ViewBindings.findChildViewById(rootView, id);
      if (txtPKD == null) {
        break missingId;
      }

      id = R.id.txtqty;
      TextView txtqty = ViewBindings.findChildViewById(rootView, id);
      if (txtqty == null) {
        break missingId;
      }

      return new ListPkdItemBinding((LinearLayout) rootView, imgCal, layoutPkd, txtPKD, txtqty);
    }
    // Only a break reaches here; if img_cal is absent, id is still R.id.img_cal and neither text
    // view has been searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
