/*
 * Binds the fragment_price_track_photos layout, exposing two buttons, a RecyclerView, a button
 * row, a progress bar and a title from a RelativeLayout root. inflate builds the root unattached,
 * optionally adds it to the parent, and calls bind. bind checks six ids in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentPriceTrackPhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs instances, after each view has been found.
   */
  private FragmentPriceTrackPhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnSave, @NonNull RecyclerView list,
      @NonNull LinearLayout llBtn, @NonNull ProgressBar progress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.list = list;
    this.llBtn = llBtn;
    this.progress = progress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceTrackPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attachment is used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceTrackPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false keeps the layout root as the returned view; a true attachToParent with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_price_track_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceTrackPhotosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Each failed lookup leaves its id in id before breaking out.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The list is found under the platform id android.R.id.list and must be a RecyclerView
      // there.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      // The progress bar also uses a platform id, android.R.id.progress.
      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws.
      return new FragmentPriceTrackPhotosBinding((RelativeLayout) rootView, btnBack, btnSave, list,
          llBtn, progress, tvTitle);
    }
    // Reports the first missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
