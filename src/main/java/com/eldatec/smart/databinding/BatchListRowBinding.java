/*
 * Binds the batch_list_row layout to typed fields. Its CardView row holds project-name and
 * capture-details text views, a container-name label, a top LinearLayout, and containers, delete
 * and details buttons. Inflation funnels into bind, which looks up the seven children, takes the
 * card field from the root by cast and passes everything to the private constructor. A missing
 * child aborts with a NullPointerException naming it.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class BatchListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout answerHeaderTopLayout;

  @NonNull
  public final TextView batchContainerNameLabel;

  @NonNull
  public final Button batchContainersBtn;

  @NonNull
  public final Button batchDeleteBtn;

  @NonNull
  public final Button batchDetailsBtn;

  /**
   * Same object as rootView. The name matches the card field of BatchDetailsHeaderItemBinding, but
   * here it is this layout's own root.
   */
  @NonNull
  public final CardView batchDetailsHeaderCardview;

  @NonNull
  public final TextView projectCaptureDetails;

  @NonNull
  public final TextView projectName;

  private BatchListRowBinding(@NonNull CardView rootView,
      @NonNull LinearLayout answerHeaderTopLayout, @NonNull TextView batchContainerNameLabel,
      @NonNull Button batchContainersBtn, @NonNull Button batchDeleteBtn,
      @NonNull Button batchDetailsBtn, @NonNull CardView batchDetailsHeaderCardview,
      @NonNull TextView projectCaptureDetails, @NonNull TextView projectName) {
    this.rootView = rootView;
    this.answerHeaderTopLayout = answerHeaderTopLayout;
    this.batchContainerNameLabel = batchContainerNameLabel;
    this.batchContainersBtn = batchContainersBtn;
    this.batchDeleteBtn = batchDeleteBtn;
    this.batchDetailsBtn = batchDetailsBtn;
    this.batchDetailsHeaderCardview = batchDetailsHeaderCardview;
    this.projectCaptureDetails = projectCaptureDetails;
    this.projectName = projectName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters. addView attaches on
    // request and throws when attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.batch_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.answer_header_top_layout;
      LinearLayout answerHeaderTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerHeaderTopLayout == null) {
        break missingId;
      }

      // This is the same R.id constant that BatchContainersHeaderItemBinding looks up. Each bind
      // searches only its own root, so the shared id never returns a view from the other layout.
      id = R.id.batch_container_name_label;
      TextView batchContainerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (batchContainerNameLabel == null) {
        break missingId;
      }

      id = R.id.batch_containers_btn;
      Button batchContainersBtn = ViewBindings.findChildViewById(rootView, id);
      if (batchContainersBtn == null) {
        break missingId;
      }

      // Lookup order decides which view is reported. With both the delete and details buttons
      // absent, batch_delete_btn is named.
      id = R.id.batch_delete_btn;
      Button batchDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (batchDeleteBtn == null) {
        break missingId;
      }

      id = R.id.batch_details_btn;
      Button batchDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (batchDetailsBtn == null) {
        break missingId;
      }

      // The cast sits among the lookups. A non-CardView root that has the first five children
      // fails here with ClassCastException before project_capture_details and project_name are
      // checked.
      CardView batchDetailsHeaderCardview = (CardView) rootView;

      id = R.id.project_capture_details;
      TextView projectCaptureDetails = ViewBindings.findChildViewById(rootView, id);
      if (projectCaptureDetails == null) {
        break missingId;
      }

      id = R.id.project_name;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      // The three Button arguments sit side by side and must stay in constructor order. Swapping
      // them still compiles but ties each button field to the wrong view.
      return new BatchListRowBinding((CardView) rootView, answerHeaderTopLayout,
          batchContainerNameLabel, batchContainersBtn, batchDeleteBtn, batchDetailsBtn,
          batchDetailsHeaderCardview, projectCaptureDetails, projectName);
    }
    // For example, with every other child present and project_name absent, id holds
    // R.id.project_name and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
