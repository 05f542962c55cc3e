/*
 * Binds the fragment_price_track_photos_lru layout, exposing thirteen child views from a
 * RelativeLayout root. These are a save button, four EditTexts, a container, a RecyclerView, a
 * button row, a progress bar, and four TextViews. inflate creates the root without attaching, adds
 * it to the parent only on request, and delegates to bind. bind resolves every id in a fixed order
 * and stops at the first one not found, throwing a NullPointerException that names it. A returned
 * binding therefore has all thirteen references non-null.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Immutable holder; getRoot always returns the RelativeLayout given to the constructor.
 */
public final class FragmentPriceTrackPhotosLruBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtBuyX;

  @NonNull
  public final EditText edtPsp;

  @NonNull
  public final EditText edtRemarks;

  @NonNull
  public final LinearLayout ipcontainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EditText spnPromo;

  @NonNull
  public final TextView txtBuyX;

  @NonNull
  public final TextView txtBuyXLabel;

  @NonNull
  public final TextView txtPsp;

  @NonNull
  public final TextView txtPspLabel;

  /**
   * Private, so only bind creates instances, and only after all thirteen lookups have succeeded.
   */
  private FragmentPriceTrackPhotosLruBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSave, @NonNull EditText edtBuyX, @NonNull EditText edtPsp,
      @NonNull EditText edtRemarks, @NonNull LinearLayout ipcontainer, @NonNull RecyclerView list,
      @NonNull LinearLayout llBtn, @NonNull ProgressBar progress, @NonNull EditText spnPromo,
      @NonNull TextView txtBuyX, @NonNull TextView txtBuyXLabel, @NonNull TextView txtPsp,
      @NonNull TextView txtPspLabel) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtBuyX = edtBuyX;
    this.edtPsp = edtPsp;
    this.edtRemarks = edtRemarks;
    this.ipcontainer = ipcontainer;
    this.list = list;
    this.llBtn = llBtn;
    this.progress = progress;
    this.spnPromo = spnPromo;
    this.txtBuyX = txtBuyX;
    this.txtBuyXLabel = txtBuyXLabel;
    this.txtPsp = txtPsp;
    this.txtPspLabel = txtPspLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceTrackPhotosLruBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceTrackPhotosLruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root itself, which bind needs; the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_price_track_photos_lru, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceTrackPhotosLruBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in declaration order; if several views are absent, only the first missing one in
    // this order is reported.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtBuyX;
      EditText edtBuyX = ViewBindings.findChildViewById(rootView, id);
      if (edtBuyX == null) {
        break missingId;
      }

      id = R.id.edtPsp;
      EditText edtPsp = ViewBindings.findChildViewById(rootView, id);
      if (edtPsp == null) {
        break missingId;
      }

      id = R.id.edtRemarks;
      EditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = R.id.ipcontainer;
      LinearLayout ipcontainer = ViewBindings.findChildViewById(rootView, id);
      if (ipcontainer == null) {
        break missingId;
      }

      // The list uses the platform id android.R.id.list and must be a RecyclerView.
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

      // The progress bar uses the platform id android.R.id.progress.
      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // spnPromo is typed as an EditText; a view of another type under this id throws
      // ClassCastException at this assignment instead of the missing-view error.
      id = R.id.spnPromo;
      EditText spnPromo = ViewBindings.findChildViewById(rootView, id);
      if (spnPromo == null) {
        break missingId;
      }

      id = R.id.txtBuyX;
      TextView txtBuyX = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyX == null) {
        break missingId;
      }

      id = R.id.txtBuyXLabel;
      TextView txtBuyXLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyXLabel == null) {
        break missingId;
      }

      id = R.id.txtPsp;
      TextView txtPsp = ViewBindings.findChildViewById(rootView, id);
      if (txtPsp == null) {
        break missingId;
      }

      id = R.id.txtPspLabel;
      TextView txtPspLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPspLabel == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws.
      return new FragmentPriceTrackPhotosLruBinding((RelativeLayout) rootView, btnSave, edtBuyX,
          edtPsp, edtRemarks, ipcontainer, list, llBtn, progress, spnPromo, txtBuyX, txtBuyXLabel,
          txtPsp, txtPspLabel);
    }
    // id still holds the failed lookup's id, so the message names exactly the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
