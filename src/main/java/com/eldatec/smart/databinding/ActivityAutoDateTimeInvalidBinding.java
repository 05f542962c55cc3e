/*
 * Binds the activity_auto_date_time_invalid layout, whose ids and view types match the
 * airplane-mode screen: a RelativeLayout root holding a retry button, a LinearLayout, a logo and
 * an error text. bind returns only when every child is found, so callers can use every field
 * without null checks; otherwise it throws NullPointerException naming the missing id.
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

public final class ActivityAutoDateTimeInvalidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView txtError;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityAutoDateTimeInvalidBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRetry, @NonNull LinearLayout linearLayout, @NonNull ImageView logo,
      @NonNull TextView txtError) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.linearLayout = linearLayout;
    this.logo = logo;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoDateTimeInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoDateTimeInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards keeps one path into bind
    // whether or not the view is attached.
    View root = inflater.inflate(R.layout.activity_auto_date_time_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoDateTimeInvalidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnRetry is checked first, so when several views are missing the error names the earliest
      // one in this order.
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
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

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      return new ActivityAutoDateTimeInvalidBinding((RelativeLayout) rootView, btnRetry,
          linearLayout, logo, txtError);
    }
    // getResourceName turns the int id into its package:type/name form so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
