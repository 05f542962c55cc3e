/*
 * Binds the activity_gps_invalid layout (retry and settings buttons, a linear layout, a logo image
 * and a text view) to typed final fields. The inflate overloads create the view tree and hand its
 * root to bind. bind resolves each child by id and refuses to build an instance if any is absent,
 * throwing with that view's resource name instead.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ActivityGpsInvalidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textView2;

  private ActivityGpsInvalidBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRetry,
      @NonNull Button btnSetting, @NonNull LinearLayout linearLayout, @NonNull ImageView logo,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.btnSetting = btnSetting;
    this.linearLayout = linearLayout;
    this.logo = logo;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpsInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the layout's own root, not the parent,
    // reaches bind; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_gps_invalid, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpsInvalidBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the first missing view in the order
    // btnRetry, btnSetting, linearLayout, logo, textView2.
    missingId: {
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      Button btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new ActivityGpsInvalidBinding((RelativeLayout) rootView, btnRetry, btnSetting,
          linearLayout, logo, textView2);
    }
    // For a missing settings button, the message ends in id/btnSetting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
