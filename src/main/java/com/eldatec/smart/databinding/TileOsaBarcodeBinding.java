/*
 * Holds one inflated tile_osa_barcode view tree with direct references to its card, availability
 * image, nested RecyclerView and two text views. Either inflate overload builds the tree and
 * passes it to bind, which finds each required child by id and throws if one is absent. bind can
 * also wrap a view inflated elsewhere. Every field is final and set once, so a binding always
 * points at the same views for its whole life.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class TileOsaBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvTitleLevel1;

  @NonNull
  public final ImageView imgAvailable;

  @NonNull
  public final RecyclerView rvLevel2;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtScore;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private TileOsaBarcodeBinding(@NonNull LinearLayout rootView, @NonNull CardView cvTitleLevel1,
      @NonNull ImageView imgAvailable, @NonNull RecyclerView rvLevel2, @NonNull TextView txtLabel,
      @NonNull TextView txtScore) {
    this.rootView = rootView;
    this.cvTitleLevel1 = cvTitleLevel1;
    this.imgAvailable = imgAvailable;
    this.rvLevel2 = rvLevel2;
    this.txtLabel = txtLabel;
    this.txtScore = txtScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TileOsaBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileOsaBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params that fit it, while
    // attachToParent stays false here. Adding to parent is left to the next line, which runs only
    // when asked. In that case parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.tile_osa_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileOsaBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent lookup. A break therefore leaves it naming the first missing
    // view in this order. For example, if both rvLevel2 and txtScore are absent, the error names
    // rvLevel2.
    missingId: {
      id = R.id.cv_titleLevel1;
      CardView cvTitleLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (cvTitleLevel1 == null) {
        break missingId;
      }

      id = R.id.imgAvailable;
      ImageView imgAvailable = ViewBindings.findChildViewById(rootView, id);
      if (imgAvailable == null) {
        break missingId;
      }

      id = R.id.rvLevel2;
      RecyclerView rvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel2 == null) {
        break missingId;
      }

      id = R.id.txt_Label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_score;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here.
      return new TileOsaBarcodeBinding((LinearLayout) rootView, cvTitleLevel1, imgAvailable,
          rvLevel2, txtLabel, txtScore);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
