/*
 * Binds the batch_detail_item_row layout to typed fields: a CardView root, a LinearLayout, and
 * four text views for a container name, a value and their labels. Both inflate paths end in bind.
 * bind differs from the other bindings here in where it casts the root: the cast sits between the
 * first child lookup and the rest. That placement decides which error a malformed layout produces,
 * so it matters when reordering steps.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class BatchDetailItemRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout ContainerLl;

  /**
   * Always the same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final CardView batchDetailCardView;

  @NonNull
  public final TextView batchDetailContainerName;

  @NonNull
  public final TextView batchDetailContainerNameLabel;

  @NonNull
  public final TextView batchDetailContainerValue;

  @NonNull
  public final TextView batchDetailContainerValueLabel;

  private BatchDetailItemRowBinding(@NonNull CardView rootView, @NonNull LinearLayout ContainerLl,
      @NonNull CardView batchDetailCardView, @NonNull TextView batchDetailContainerName,
      @NonNull TextView batchDetailContainerNameLabel,
      @NonNull TextView batchDetailContainerValue,
      @NonNull TextView batchDetailContainerValueLabel) {
    this.rootView = rootView;
    this.ContainerLl = ContainerLl;
    this.batchDetailCardView = batchDetailCardView;
    this.batchDetailContainerName = batchDetailContainerName;
    this.batchDetailContainerNameLabel = batchDetailContainerNameLabel;
    this.batchDetailContainerValue = batchDetailContainerValue;
    this.batchDetailContainerValueLabel = batchDetailContainerValueLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchDetailItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchDetailItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only provides layout parameters. addView then
    // attaches on request and throws if parent is null with attachToParent true.
    View root = inflater.inflate(R.layout.batch_detail_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchDetailItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Container_ll is checked before anything else. If it is absent, its name is reported even
      // when the root is also not a CardView.
      id = R.id.Container_ll;
      LinearLayout ContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (ContainerLl == null) {
        break missingId;
      }

      // This cast runs after the first lookup but before the text-view lookups. A non-CardView
      // root that does contain Container_ll therefore throws ClassCastException before any missing
      // text view can be reported.
      CardView batchDetailCardView = (CardView) rootView;

      id = R.id.batch_detail_container_name;
      TextView batchDetailContainerName = ViewBindings.findChildViewById(rootView, id);
      if (batchDetailContainerName == null) {
        break missingId;
      }

      id = R.id.batch_detail_container_name_label;
      TextView batchDetailContainerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (batchDetailContainerNameLabel == null) {
        break missingId;
      }

      id = R.id.batch_detail_container_value;
      TextView batchDetailContainerValue = ViewBindings.findChildViewById(rootView, id);
      if (batchDetailContainerValue == null) {
        break missingId;
      }

      id = R.id.batch_detail_container_value_label;
      TextView batchDetailContainerValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (batchDetailContainerValueLabel == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts yield the same object, so getRoot and
      // batchDetailCardView are interchangeable.
      return new BatchDetailItemRowBinding((CardView) rootView, ContainerLl, batchDetailCardView,
          batchDetailContainerName, batchDetailContainerNameLabel, batchDetailContainerValue,
          batchDetailContainerValueLabel);
    }
    // id is whichever lookup failed. For example, with the name views present and
    // batch_detail_container_value absent, the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
