/*
 * Binds the views of the layout_edit_product_new tree to final fields: a button, a list, four
 * linear layouts, two text views and two spinners typed as AppCompatSpinner rather than plain
 * Spinner. Callers get an instance from an inflate overload, which creates the tree and passes its
 * root to bind, or from bind on an existing tree. bind checks the views in a fixed order and
 * throws on the first one absent, so any instance it returns has every field set. Nothing is
 * shared between instances, and fields never change after construction.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutEditProductNewBinding implements ViewBinding {
  /**
   * The tree's root, returned by getRoot; bind casts it to LinearLayout, so the layout must have
   * one at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnsesave;

  @NonNull
  public final LinearLayout llEditbox;

  @NonNull
  public final LinearLayout llEditbox1;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final ListView lstProducts;

  @NonNull
  public final LinearLayout noStockmaster;

  @NonNull
  public final AppCompatSpinner spinFamily;

  @NonNull
  public final AppCompatSpinner spinTypes;

  @NonNull
  public final TextView tvSubtitleNoSummary;

  @NonNull
  public final TextView tvTitleNoSummary;

  /**
   * Only bind calls this, after all ten child lookups have succeeded.
   */
  private LayoutEditProductNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnsesave,
      @NonNull LinearLayout llEditbox, @NonNull LinearLayout llEditbox1, @NonNull LinearLayout llView,
      @NonNull ListView lstProducts, @NonNull LinearLayout noStockmaster,
      @NonNull AppCompatSpinner spinFamily, @NonNull AppCompatSpinner spinTypes,
      @NonNull TextView tvSubtitleNoSummary, @NonNull TextView tvTitleNoSummary) {
    this.rootView = rootView;
    this.btnsesave = btnsesave;
    this.llEditbox = llEditbox;
    this.llEditbox1 = llEditbox1;
    this.llView = llView;
    this.lstProducts = lstProducts;
    this.noStockmaster = noStockmaster;
    this.spinFamily = spinFamily;
    this.spinTypes = spinTypes;
    this.tvSubtitleNoSummary = tvSubtitleNoSummary;
    this.tvTitleNoSummary = tvTitleNoSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProductNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created detached and without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProductNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root; when
    // attachToParent is true, addView below adds it, and parent must then be non-null or that call
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_edit_product_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditProductNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw that follows it, skipping
    // the constructor call.
    missingId: {
      id = R.id.btnsesave;
      Button btnsesave = ViewBindings.findChildViewById(rootView, id);
      if (btnsesave == null) {
        break missingId;
      }

      id = R.id.ll_editbox;
      LinearLayout llEditbox = ViewBindings.findChildViewById(rootView, id);
      if (llEditbox == null) {
        break missingId;
      }

      id = R.id.ll_editbox1;
      LinearLayout llEditbox1 = ViewBindings.findChildViewById(rootView, id);
      if (llEditbox1 == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.lstProducts;
      ListView lstProducts = ViewBindings.findChildViewById(rootView, id);
      if (lstProducts == null) {
        break missingId;
      }

      id = R.id.no_stockmaster;
      LinearLayout noStockmaster = ViewBindings.findChildViewById(rootView, id);
      if (noStockmaster == null) {
        break missingId;
      }

      id = R.id.spinFamily;
      // The found view must be an AppCompatSpinner or a subclass of it; a plain Spinner under this
      // id makes the assignment throw ClassCastException.
      AppCompatSpinner spinFamily = ViewBindings.findChildViewById(rootView, id);
      if (spinFamily == null) {
        break missingId;
      }

      id = R.id.spinTypes;
      AppCompatSpinner spinTypes = ViewBindings.findChildViewById(rootView, id);
      if (spinTypes == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_no_summary;
      TextView tvSubtitleNoSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleNoSummary == null) {
        break missingId;
      }

      id = R.id.tv_title_no_summary;
      TextView tvTitleNoSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNoSummary == null) {
        break missingId;
      }

      // Reached only once every lookup above found its view; the root cast throws
      // ClassCastException if the top of the tree is not a LinearLayout.
      return new LayoutEditProductNewBinding((LinearLayout) rootView, btnsesave, llEditbox,
          llEditbox1, llView, lstProducts, noStockmaster, spinFamily, spinTypes,
          tvSubtitleNoSummary, tvTitleNoSummary);
    }
    // id holds the first view found absent, e.g. ll_editbox1 if btnsesave and ll_editbox exist but
    // it does not, and its full resource name goes into the message; later absent views are not
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
