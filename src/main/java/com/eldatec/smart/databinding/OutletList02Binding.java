/*
 * Holds typed references to a checkbox, an image and a name text inside the outlet_list_02 layout,
 * whose root is a LinearLayout. inflate builds the view tree and hands it to bind, which looks up
 * each child by id and creates the binding only when all three are found.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class OutletList02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbOutlet;

  @NonNull
  public final ImageView ivOutletLogo;

  @NonNull
  public final TextView tvOutletName;

  private OutletList02Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbOutlet,
      @NonNull ImageView ivOutletLogo, @NonNull TextView tvOutletName) {
    this.rootView = rootView;
    this.cbOutlet = cbOutlet;
    this.ivOutletLogo = ivOutletLogo;
    this.tvOutletName = tvOutletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutletList02Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutletList02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the view itself; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.outlet_list_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutletList02Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first missing child. id is set before each lookup, so it
    // names that child in the exception; for example, with iv_outlet_logo absent, id still holds
    // that id when the block exits.
    missingId: {
      id = R.id.cb_outlet;
      CheckBox cbOutlet = ViewBindings.findChildViewById(rootView, id);
      if (cbOutlet == null) {
        break missingId;
      }

      id = R.id.iv_outlet_logo;
      ImageView ivOutletLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOutletLogo == null) {
        break missingId;
      }

      id = R.id.tv_Outlet_name;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new OutletList02Binding((LinearLayout) rootView, cbOutlet, ivOutletLogo,
          tvOutletName);
    }
    // getResourceName turns the numeric id into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
