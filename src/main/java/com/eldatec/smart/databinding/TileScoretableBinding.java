/*
 * Holds a tile_scoretable tree: five TextViews, lbl1 through lbl5, and an inner LinearLayout
 * container. inflate creates the tree and passes it to bind, which resolves all six children in
 * order. bind then builds the holder, or throws naming the first id not found. The fields are
 * final, so one binding always refers to the same views.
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

public final class TileScoretableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lbl1;

  @NonNull
  public final TextView lbl2;

  @NonNull
  public final TextView lbl3;

  @NonNull
  public final TextView lbl4;

  @NonNull
  public final TextView lbl5;

  /**
   * Found below the root, so it is a separate layout from the one getRoot() returns.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * Private. bind supplies all seven views only after every lookup succeeded.
   */
  private TileScoretableBinding(@NonNull LinearLayout rootView, @NonNull TextView lbl1,
      @NonNull TextView lbl2, @NonNull TextView lbl3, @NonNull TextView lbl4, @NonNull TextView lbl5,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.lbl1 = lbl1;
    this.lbl2 = lbl2;
    this.lbl3 = lbl3;
    this.lbl4 = lbl4;
    this.lbl5 = lbl5;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TileScoretableBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches and passes no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileScoretableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached. attachToParent then
    // decides whether addView runs, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.tile_scoretable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileScoretableBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so at a break id identifies the failing view. If
    // lbl1 and lbl2 are found but lbl3 is not, id equals R.id.lbl3, and lbl4, lbl5 and llContainer
    // are never looked up.
    missingId: {
      id = R.id.lbl1;
      TextView lbl1 = ViewBindings.findChildViewById(rootView, id);
      if (lbl1 == null) {
        break missingId;
      }

      id = R.id.lbl2;
      TextView lbl2 = ViewBindings.findChildViewById(rootView, id);
      if (lbl2 == null) {
        break missingId;
      }

      id = R.id.lbl3;
      TextView lbl3 = ViewBindings.findChildViewById(rootView, id);
      if (lbl3 == null) {
        break missingId;
      }

      id = R.id.lbl4;
      TextView lbl4 = ViewBindings.findChildViewById(rootView, id);
      if (lbl4 == null) {
        break missingId;
      }

      id = R.id.lbl5;
      TextView lbl5 = ViewBindings.findChildViewById(rootView, id);
      if (lbl5 == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new TileScoretableBinding((LinearLayout) rootView, lbl1, lbl2, lbl3, lbl4, lbl5,
          llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, for example ending in "id/lbl3" in the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
