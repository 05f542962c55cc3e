/*
 * Wraps the checked_card_layout layout, a linear root holding a recycler view and a title text
 * view. Both inflate overloads inflate and defer to bind, which needs both children below the root
 * and throws with the missing id's name if either is absent.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class CheckedCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLevel2;

  @NonNull
  public final TextView txtTitleLevel2;

  private CheckedCardLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLevel2,
      @NonNull TextView txtTitleLevel2) {
    this.rootView = rootView;
    this.rvLevel2 = rvLevel2;
    this.txtTitleLevel2 = txtTitleLevel2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckedCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckedCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params during inflation, but the view is attached only by the addView
    // below, when asked.
    View root = inflater.inflate(R.layout.checked_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckedCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // rv_level2 is checked before txt_titleLevel2, so if both are missing the error names
    // rv_level2.
    missingId: {
      id = R.id.rv_level2;
      RecyclerView rvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel2 == null) {
        break missingId;
      }

      id = R.id.txt_titleLevel2;
      TextView txtTitleLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleLevel2 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // instead of the missing-view error.
      return new CheckedCardLayoutBinding((LinearLayout) rootView, rvLevel2, txtTitleLevel2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
