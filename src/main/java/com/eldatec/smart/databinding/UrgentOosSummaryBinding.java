/*
 * Gives typed access to an urgent_oos_summary layout with a LinearLayout root and two text views.
 * inflate builds the tree and passes it to bind. bind finds both text views and either returns the
 * holder or throws, naming the first one missing.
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

public final class UrgentOosSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBasepackcode;

  @NonNull
  public final TextView tvSummaryName;

  /**
   * Both fields are final and set only here, so a holder always refers to the views it was bound
   * with.
   */
  private UrgentOosSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBasepackcode, @NonNull TextView tvSummaryName) {
    this.rootView = rootView;
    this.tvBasepackcode = tvBasepackcode;
    this.tvSummaryName = tvSummaryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrgentOosSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrgentOosSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the addView call below, which runs only when attachToParent is
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.urgent_oos_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrgentOosSummaryBinding bind(@NonNull View rootView) {
    int id;
    // tv_basepackcode is checked before tv_summary_name. If both are missing, only tv_basepackcode
    // appears in the message.
    missingId: {
      TextView tvBasepackcode = ViewBindings.findChildViewById(rootView, R.id.tv_basepackcode);
      if (tvBasepackcode == null) {
        id = R.id.tv_basepackcode;
        break missingId;
      }

      TextView tvSummaryName = ViewBindings.findChildViewById(rootView, R.id.tv_summary_name);
      if (tvSummaryName == null) {
        id = R.id.tv_summary_name;
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout is found only after both
      // text views resolve.
      return new UrgentOosSummaryBinding((LinearLayout) rootView, tvBasepackcode, tvSummaryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
