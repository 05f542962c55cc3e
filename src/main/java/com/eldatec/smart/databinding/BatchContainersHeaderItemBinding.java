/*
 * Binds the batch_containers_header_item layout, a CardView holding name and value text views with
 * their label text views, to typed fields. Inflation always ends in bind, which looks up the four
 * text views below the root and then reuses the root itself for the card field. As a result,
 * getRoot and batchContainersHeaderCardview return the same object. A missing text view stops
 * binding with a NullPointerException naming its id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class BatchContainersHeaderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView batchContainerName;

  @NonNull
  public final TextView batchContainerNameLabel;

  @NonNull
  public final TextView batchContainerValue;

  @NonNull
  public final TextView batchContainerValueLabel;

  /**
   * Always the same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final CardView batchContainersHeaderCardview;

  private BatchContainersHeaderItemBinding(@NonNull CardView rootView,
      @NonNull TextView batchContainerName, @NonNull TextView batchContainerNameLabel,
      @NonNull TextView batchContainerValue, @NonNull TextView batchContainerValueLabel,
      @NonNull CardView batchContainersHeaderCardview) {
    this.rootView = rootView;
    this.batchContainerName = batchContainerName;
    this.batchContainerNameLabel = batchContainerNameLabel;
    this.batchContainerValue = batchContainerValue;
    this.batchContainerValueLabel = batchContainerValueLabel;
    this.batchContainersHeaderCardview = batchContainersHeaderCardview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchContainersHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchContainersHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters. addView does the
    // attaching and throws when attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.batch_containers_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchContainersHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookups go in field-name order. With batch_container_name and batch_container_value
      // both absent, the exception names batch_container_name.
      id = R.id.batch_container_name;
      TextView batchContainerName = ViewBindings.findChildViewById(rootView, id);
      if (batchContainerName == null) {
        break missingId;
      }

      id = R.id.batch_container_name_label;
      TextView batchContainerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (batchContainerNameLabel == null) {
        break missingId;
      }

      id = R.id.batch_container_value;
      TextView batchContainerValue = ViewBindings.findChildViewById(rootView, id);
      if (batchContainerValue == null) {
        break missingId;
      }

      id = R.id.batch_container_value_label;
      TextView batchContainerValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (batchContainerValueLabel == null) {
        break missingId;
      }

      // The card is the root, not a child, so it is taken by cast: ViewBindings.findChildViewById
      // searches only beneath the root and would not find it. A root that is not a CardView fails
      // here with a ClassCastException, but only once all four lookups have passed.
      CardView batchContainersHeaderCardview = (CardView) rootView;

      return new BatchContainersHeaderItemBinding((CardView) rootView, batchContainerName,
          batchContainerNameLabel, batchContainerValue, batchContainerValueLabel,
          batchContainersHeaderCardview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
