/*
 * Binds the sm_sync_list layout: inflate builds the tree and passes its root to bind, which needs
 * just one child, the ListView lv_buttons, and builds the binding from that child and the root.
 * The root is exposed both through getRoot() and as llSyncList.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SmSyncListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSyncList;

  @NonNull
  public final ListView lvButtons;

  private SmSyncListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSyncList,
      @NonNull ListView lvButtons) {
    this.rootView = rootView;
    this.llSyncList = llSyncList;
    this.lvButtons = lvButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmSyncListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmSyncListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's LayoutParams here; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sm_sync_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmSyncListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // The root carries this id and findChildViewById looks only below the root, so the root is
      // cast instead; a root that is not a LinearLayout fails here before any lookup.
      LinearLayout llSyncList = (LinearLayout) rootView;

      id = R.id.lv_buttons;
      ListView lvButtons = ViewBindings.findChildViewById(rootView, id);
      if (lvButtons == null) {
        break missingId;
      }

      return new SmSyncListBinding((LinearLayout) rootView, llSyncList, lvButtons);
    }
    // id is set in one place only, so this message always names lv_buttons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
