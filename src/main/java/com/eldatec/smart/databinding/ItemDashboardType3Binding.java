/*
 * Inflates or wraps a LinearLayout row that holds one image view and two text views, and exposes
 * each as a field. bind finds the three children in a fixed order and throws a
 * NullPointerException naming the first missing one, so callers never receive a partly filled
 * binding.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * A view binding class for the layout {@code item_dashboard_type3.xml}.
 */
public final class ItemDashboardType3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIconType3;

  @NonNull
  public final AppCompatTextView txtFooter;

  @NonNull
  public final AppCompatTextView txtHeader;

  private ItemDashboardType3Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIconType3, @NonNull AppCompatTextView txtFooter,
      @NonNull AppCompatTextView txtHeader) {
    this.rootView = rootView;
    this.ivIconType3 = ivIconType3;
    this.txtFooter = txtFooter;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params, and attaching happens
    // in a separate step; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardType3Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so breaking out leaves it at the view that was not
    // found; with both iv_icon_type3 and txt_footer absent, the error names iv_icon_type3.
    missingId: {
      id = R.id.iv_icon_type3;
      AppCompatImageView ivIconType3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconType3 == null) {
        break missingId;
      }

      id = R.id.txt_footer;
      AppCompatTextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = R.id.txt_header;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose top element is another type
      // throws ClassCastException instead of the NullPointerException path.
      return new ItemDashboardType3Binding((LinearLayout) rootView, ivIconType3, txtFooter,
          txtHeader);
    }
    // The failing id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
