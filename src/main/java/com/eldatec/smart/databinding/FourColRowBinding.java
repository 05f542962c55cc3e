/*
 * Binds the four_col_row layout, a LinearLayout root holding a nested LinearLayout and two
 * TextViews for a name and a value. inflate builds the tree and calls bind, which looks up the
 * three children in order. bind either returns the binding or throws NullPointerException for the
 * first id it cannot find.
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

public final class FourColRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by a lookup below the root, unlike rootView, which is what getRoot returns.
   */
  @NonNull
  public final LinearLayout tvLayout1;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvValue1;

  private FourColRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tvLayout1,
      @NonNull TextView tvName1, @NonNull TextView tvValue1) {
    this.rootView = rootView;
    this.tvLayout1 = tvLayout1;
    this.tvName1 = tvName1;
    this.tvValue1 = tvValue1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourColRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourColRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.four_col_row, parent, false);
    // The view is inflated unattached and added here, so bind always receives the layout's own
    // root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourColRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLayout1;
      LinearLayout tvLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLayout1 == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvValue1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups pass, so a root of the wrong type shows
      // up as ClassCastException here.
      return new FourColRowBinding((LinearLayout) rootView, tvLayout1, tvName1, tvValue1);
    }
    // id holds whichever lookup failed first, for example "com.eldatec.smart:id/tvName1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
