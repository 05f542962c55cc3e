/*
 * Holds typed references to the children of an item_promoter_child row whose root is a
 * LinearLayout. inflate always inflates without attaching and then adds the root to the parent
 * itself when asked. Both inflate paths end in bind, which looks up each required child by id and
 * fails at the first one absent.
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

public final class ItemPromoterChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout childHeader;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView etSync;

  @NonNull
  public final TextView etTimeEnd;

  @NonNull
  public final TextView etTimeStart;

  @NonNull
  public final TextView tvEndStart;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvTimeStart;

  private ItemPromoterChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childHeader, @NonNull View divider, @NonNull ImageView etSync,
      @NonNull TextView etTimeEnd, @NonNull TextView etTimeStart, @NonNull TextView tvEndStart,
      @NonNull TextView tvSync, @NonNull TextView tvTimeStart) {
    this.rootView = rootView;
    this.childHeader = childHeader;
    this.divider = divider;
    this.etSync = etSync;
    this.etTimeEnd = etTimeEnd;
    this.etTimeStart = etTimeStart;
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
  public static ItemPromoterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; attachment happens below. When attachToParent
    // is true, parent must be non-null, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_promoter_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight children in a fixed order. The first one not found ends the labelled block,
   * leaving its id behind for the error message.
   */
  @NonNull
  public static ItemPromoterChildBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the lookup breaks out
    int id;
    missingId: {
      id = R.id.child_header;
      LinearLayout childHeader = ViewBindings.findChildViewById(rootView, id);
      if (childHeader == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_sync;
      ImageView etSync = ViewBindings.findChildViewById(rootView, id);
      if (etSync == null) {
        break missingId;
      }

      id = R.id.et_time_end;
      TextView etTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (etTimeEnd == null) {
        break missingId;
      }

      id = R.id.et_time_start;
      TextView etTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (etTimeStart == null) {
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

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new ItemPromoterChildBinding((LinearLayout) rootView, childHeader, divider, etSync,
          etTimeEnd, etTimeStart, tvEndStart, tvSync, tvTimeStart);
    }
    // Turns the id of the first missing child into its resource name, so the message is Missing
    // required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
