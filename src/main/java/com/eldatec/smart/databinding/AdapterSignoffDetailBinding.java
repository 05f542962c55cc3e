/*
 * Binds one row of R.layout.adapter_signoff_detail: a CheckBox and five TextViews under a
 * LinearLayout root. inflate creates the row and hands it to bind. bind looks up the six views in
 * a fixed order and builds the binding only when all of them are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class AdapterSignoffDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ch;

  @NonNull
  public final TextView tvBasepack;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvPkd;

  @NonNull
  public final TextView tvQty;

  /**
   * Only bind calls this constructor, so every field is non-null once an instance exists.
   */
  private AdapterSignoffDetailBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ch,
      @NonNull TextView tvBasepack, @NonNull TextView tvDescription, @NonNull TextView tvMrp,
      @NonNull TextView tvPkd, @NonNull TextView tvQty) {
    this.rootView = rootView;
    this.ch = ch;
    this.tvBasepack = tvBasepack;
    this.tvDescription = tvDescription;
    this.tvMrp = tvMrp;
    this.tvPkd = tvPkd;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSignoffDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSignoffDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching is left to the check
    // below, so the returned binding wraps the row itself, not the parent.
    View root = inflater.inflate(R.layout.adapter_signoff_detail, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSignoffDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If ch and tvBasepack exist but tvDescription does not, id is
      // left at R.id.tvDescription and that name goes into the exception.
      id = R.id.ch;
      CheckBox ch = ViewBindings.findChildViewById(rootView, id);
      if (ch == null) {
        break missingId;
      }

      id = R.id.tvBasepack;
      TextView tvBasepack = ViewBindings.findChildViewById(rootView, id);
      if (tvBasepack == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMrp;
      TextView tvMrp = ViewBindings.findChildViewById(rootView, id);
      if (tvMrp == null) {
        break missingId;
      }

      id = R.id.tvPkd;
      TextView tvPkd = ViewBindings.findChildViewById(rootView, id);
      if (tvPkd == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups, so a root of another type
      // fails with ClassCastException rather than with a missing-view error.
      return new AdapterSignoffDetailBinding((LinearLayout) rootView, ch, tvBasepack, tvDescription,
          tvMrp, tvPkd, tvQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
