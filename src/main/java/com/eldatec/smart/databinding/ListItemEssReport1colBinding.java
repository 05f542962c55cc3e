/*
 * Binds a report row made of a LinearLayout root, also exposed as llContainer, plus an ImageView,
 * a nested LinearLayout and three TextViews. inflate creates the view and passes it to bind. bind
 * resolves img_color, layout_text and txt_col1 to txt_col3 in that order, and throws a
 * NullPointerException naming the first id missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListItemEssReport1colBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgColor;

  /**
   * A child layout found by id, distinct from the root; the layout must define layout_text below
   * the top level.
   */
  @NonNull
  public final LinearLayout layoutText;

  /**
   * Same object as the root, taken by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView txtCol1;

  @NonNull
  public final TextView txtCol2;

  @NonNull
  public final TextView txtCol3;

  private ListItemEssReport1colBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgColor, @NonNull LinearLayout layoutText,
      @NonNull LinearLayout llContainer, @NonNull TextView txtCol1, @NonNull TextView txtCol2,
      @NonNull TextView txtCol3) {
    this.rootView = rootView;
    this.imgColor = imgColor;
    this.layoutText = layoutText;
    this.llContainer = llContainer;
    this.txtCol1 = txtCol1;
    this.txtCol2 = txtCol2;
    this.txtCol3 = txtCol3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEssReport1colBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEssReport1colBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; attachment happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_ess_report_1col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEssReport1colBinding bind(@NonNull View rootView) {
    // The last id looked up names the missing view if any lookup fails.
    int id;
    missingId: {
      // The image and inner layout are checked before the root is cast, so a missing img_color is
      // reported even if the root type is wrong.
      id = R.id.img_color;
      ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a non-LinearLayout root that still has img_color and
      // layout_text fails here with ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.txt_col1;
      TextView txtCol1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol1 == null) {
        break missingId;
      }

      id = R.id.txt_col2;
      TextView txtCol2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol2 == null) {
        break missingId;
      }

      id = R.id.txt_col3;
      TextView txtCol3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol3 == null) {
        break missingId;
      }

      return new ListItemEssReport1colBinding((LinearLayout) rootView, imgColor, layoutText,
          llContainer, txtCol1, txtCol2, txtCol3);
    }
    // Example: if layout_text is absent, id holds R.id.layout_text and the message ends in
    // "id/layout_text", and none of the text columns are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
