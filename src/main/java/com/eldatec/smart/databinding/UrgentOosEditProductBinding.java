/*
 * Gives typed access to the urgent_oos_edit_product layout: a family spinner, a product list and
 * two LinearLayouts, one of which holds a title and subtitle. inflate creates the tree and passes
 * its root to bind. bind resolves all six children in order and either returns the holder or
 * throws for the first one missing.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class UrgentOosEditProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final LinearLayout noStockmaster;

  /**
   * The field is a ListView, so whatever fills it must be set through a ListAdapter, not a
   * RecyclerView adapter.
   */
  @NonNull
  public final ListView rvlstProducts;

  /**
   * spinFamily is a plain android.widget.Spinner. Selection and adapter are set by callers through
   * the Spinner API.
   */
  @NonNull
  public final Spinner spinFamily;

  @NonNull
  public final TextView tvSubtitleNoSummary;

  @NonNull
  public final TextView tvTitleNoSummary;

  private UrgentOosEditProductBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llView,
      @NonNull LinearLayout noStockmaster, @NonNull ListView rvlstProducts,
      @NonNull Spinner spinFamily, @NonNull TextView tvSubtitleNoSummary,
      @NonNull TextView tvTitleNoSummary) {
    this.rootView = rootView;
    this.llView = llView;
    this.noStockmaster = noStockmaster;
    this.rvlstProducts = rvlstProducts;
    this.spinFamily = spinFamily;
    this.tvSubtitleNoSummary = tvSubtitleNoSummary;
    this.tvTitleNoSummary = tvTitleNoSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrgentOosEditProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrgentOosEditProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching happens once, in
    // addView, and needs a non-null parent.
    View root = inflater.inflate(R.layout.urgent_oos_edit_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrgentOosEditProductBinding bind(@NonNull View rootView) {
    int id;
    // The order is ll_view, no_stockmaster, rvlstProducts, spinFamily, tv_subtitle_no_summary,
    // tv_title_no_summary. If the spinner and both text views are absent, the message names
    // spinFamily.
    missingId: {
      LinearLayout llView = ViewBindings.findChildViewById(rootView, R.id.ll_view);
      if (llView == null) {
        id = R.id.ll_view;
        break missingId;
      }

      LinearLayout noStockmaster = ViewBindings.findChildViewById(rootView, R.id.no_stockmaster);
      if (noStockmaster == null) {
        id = R.id.no_stockmaster;
        break missingId;
      }

      ListView rvlstProducts = ViewBindings.findChildViewById(rootView, R.id.rvlstProducts);
      if (rvlstProducts == null) {
        id = R.id.rvlstProducts;
        break missingId;
      }

      Spinner spinFamily = ViewBindings.findChildViewById(rootView, R.id.spinFamily);
      if (spinFamily == null) {
        id = R.id.spinFamily;
        break missingId;
      }

      TextView tvSubtitleNoSummary = ViewBindings.findChildViewById(rootView, R.id.tv_subtitle_no_summary);
      if (tvSubtitleNoSummary == null) {
        id = R.id.tv_subtitle_no_summary;
        break missingId;
      }

      TextView tvTitleNoSummary = ViewBindings.findChildViewById(rootView, R.id.tv_title_no_summary);
      if (tvTitleNoSummary == null) {
        id = R.id.tv_title_no_summary;
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all six lookups have passed.
      return new UrgentOosEditProductBinding((LinearLayout) rootView, llView, noStockmaster,
          rvlstProducts, spinFamily, tvSubtitleNoSummary, tvTitleNoSummary);
    }
    // The ID left by the failed check becomes a readable name, so the error says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
