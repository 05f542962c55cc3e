/*
 * Binds the item_promoter_child_header layout to typed view references. inflate builds the view
 * tree without attaching it during inflation, adds it to the parent afterwards if asked, then
 * passes the root to bind. bind looks up each required child by ID in a fixed order. It either
 * builds an instance holding all four views or throws, so a constructed binding never holds a null
 * view.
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

public final class ItemPromoterChildHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout childHeader;

  @NonNull
  public final TextView tvEndStart;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvTimeStart;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemPromoterChildHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childHeader, @NonNull TextView tvEndStart, @NonNull TextView tvSync,
      @NonNull TextView tvTimeStart) {
    this.rootView = rootView;
    this.childHeader = childHeader;
    this.tvEndStart = tvEndStart;
    this.tvSync = tvSync;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoterChildHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is inflated detached, with no layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoterChildHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and attaching is done by addView below instead. A true
    // attachToParent therefore needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_promoter_child_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoterChildHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at that view's ID for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. The first missing
    // view in this order is the one reported: if both tv_sync and tv_time_start are absent,
    // tv_sync is named.
    missingId: {
      id = R.id.child_header;
      LinearLayout childHeader = ViewBindings.findChildViewById(rootView, id);
      if (childHeader == null) {
        break missingId;
      }

      id = R.id.tv_end_start;
      TextView tvEndStart = ViewBindings.findChildViewById(rootView, id);
      if (tvEndStart == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemPromoterChildHeaderBinding((LinearLayout) rootView, childHeader, tvEndStart,
          tvSync, tvTimeStart);
    }
    // getResourceName turns the numeric ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
