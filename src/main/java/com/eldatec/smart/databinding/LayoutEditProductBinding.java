/*
 * Holds direct references to the views of the layout_edit_product tree: one button, one list, two
 * spinners, four linear layouts and two text views. Either inflate overload builds the tree and
 * hands its root to bind; bind can also be called on a tree built elsewhere. bind looks up each
 * required view in a fixed order and either returns a fully filled instance or throws, so a
 * returned binding holds no null field. Instances are immutable once built.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutEditProductBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot; bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnsesave;

  @NonNull
  public final LinearLayout llEditbox1;

  @NonNull
  public final LinearLayout llSpin;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final ListView lstProducts;

  @NonNull
  public final LinearLayout noStockmaster;

  @NonNull
  public final Spinner spinFamily;

  @NonNull
  public final Spinner spinTypes;

  @NonNull
  public final TextView tvSubtitleNoSummary;

  @NonNull
  public final TextView tvTitleNoSummary;

  /**
   * Private, so the only instances are those bind creates after checking every view for null.
   */
  private LayoutEditProductBinding(@NonNull LinearLayout rootView, @NonNull Button btnsesave,
      @NonNull LinearLayout llEditbox1, @NonNull LinearLayout llSpin, @NonNull LinearLayout llView,
      @NonNull ListView lstProducts, @NonNull LinearLayout noStockmaster,
      @NonNull Spinner spinFamily, @NonNull Spinner spinTypes,
      @NonNull TextView tvSubtitleNoSummary, @NonNull TextView tvTitleNoSummary) {
    this.rootView = rootView;
    this.btnsesave = btnsesave;
    this.llEditbox1 = llEditbox1;
    this.llSpin = llSpin;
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
  public static LayoutEditProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. The parent is passed only so
    // the root gets matching layout parameters, and addView below does the attaching, so the
    // binding wraps the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_edit_product, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block, skips the return and falls through to the throw below, with id
    // still holding the view that was not found.
    missingId: {
      id = R.id.btnsesave;
      Button btnsesave = ViewBindings.findChildViewById(rootView, id);
      if (btnsesave == null) {
        break missingId;
      }

      id = R.id.ll_editbox1;
      LinearLayout llEditbox1 = ViewBindings.findChildViewById(rootView, id);
      if (llEditbox1 == null) {
        break missingId;
      }

      id = R.id.ll_spin;
      LinearLayout llSpin = ViewBindings.findChildViewById(rootView, id);
      if (llSpin == null) {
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
      Spinner spinFamily = ViewBindings.findChildViewById(rootView, id);
      if (spinFamily == null) {
        break missingId;
      }

      id = R.id.spinTypes;
      Spinner spinTypes = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the tree's root itself to be a LinearLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new LayoutEditProductBinding((LinearLayout) rootView, btnsesave, llEditbox1, llSpin,
          llView, lstProducts, noStockmaster, spinFamily, spinTypes, tvSubtitleNoSummary,
          tvTitleNoSummary);
    }
    // Turns the numeric id into its full resource name, e.g. package:id/ll_spin when ll_spin is
    // absent after btnsesave and ll_editbox1 were found; only the first absent view in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
