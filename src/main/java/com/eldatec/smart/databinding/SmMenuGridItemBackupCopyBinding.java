/*
 * Binds the backup-copy grid item layout to typed references. inflate builds the tree from
 * R.layout.sm_menu_grid_item_backup_copy, and bind finds a CardView, an ImageView, a TextView and
 * an inner LinearLayout by id, then stores them with the root. llMain is not looked up but is the
 * root itself. A missing view aborts binding with a NullPointerException naming its id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SmMenuGridItemBackupCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final LinearLayout vvMain;

  private SmMenuGridItemBackupCopyBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvItem, @NonNull ImageView ivIcon, @NonNull LinearLayout llMain,
      @NonNull TextView tvIcon, @NonNull LinearLayout vvMain) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivIcon = ivIcon;
    this.llMain = llMain;
    this.tvIcon = tvIcon;
    this.vvMain = vvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmMenuGridItemBackupCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmMenuGridItemBackupCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; if attachToParent is true and parent is
    // null, the call fails at addView.
    View root = inflater.inflate(R.layout.sm_menu_grid_item_backup_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmMenuGridItemBackupCopyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, starting with cv_item, so if several views are missing only
      // the first one in this order is reported.
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is taken by cast;
      // llMain and getRoot() return the same LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.vv_main;
      LinearLayout vvMain = ViewBindings.findChildViewById(rootView, id);
      if (vvMain == null) {
        break missingId;
      }

      return new SmMenuGridItemBackupCopyBinding((LinearLayout) rootView, cvItem, ivIcon, llMain,
          tvIcon, vvMain);
    }
    // Reached only through a break, when id holds the missing view's id, for example R.id.vv_main
    // if only the last lookup failed. getResourceName turns that id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
