/*
 * Binds a tile_spot_discount row of three TextViews and one EditText, called col1 to col4 by id.
 * inflate creates the tree and passes it to bind, which resolves the four children before the
 * private constructor stores them. If a child is missing, bind throws instead of returning a
 * partial binding.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class TileSpotDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable field in this row. The text views beside it are plain TextViews.
   */
  @NonNull
  public final EditText edtCol4;

  @NonNull
  public final TextView txtCol1;

  @NonNull
  public final TextView txtCol2;

  @NonNull
  public final TextView txtCol3;

  /**
   * Arguments follow the lookup order in bind, with edtCol4 first, not column order.
   */
  private TileSpotDiscountBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCol4,
      @NonNull TextView txtCol1, @NonNull TextView txtCol2, @NonNull TextView txtCol3) {
    this.rootView = rootView;
    this.edtCol4 = edtCol4;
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
  public static TileSpotDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The caller places getRoot() later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileSpotDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only influences layout params here. If attachToParent is true, the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tile_spot_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileSpotDiscountBinding bind(@NonNull View rootView) {
    int id;
    // The edit field is checked before the text columns. So if edt_col4 and txt_col1 are both
    // absent, the error names edt_col4, and txt_col1 is never looked up.
    missingId: {
      id = R.id.edt_col4;
      EditText edtCol4 = ViewBindings.findChildViewById(rootView, id);
      if (edtCol4 == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout, or this cast throws.
      return new TileSpotDiscountBinding((LinearLayout) rootView, edtCol4, txtCol1, txtCol2,
          txtCol3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Converts the stored id into a readable resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
