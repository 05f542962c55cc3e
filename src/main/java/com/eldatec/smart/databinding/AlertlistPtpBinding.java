/*
 * Binds a LinearLayout row holding a single TextView, txtPromo, from R.layout.alertlist_ptp.
 * inflate hands the inflated root to bind, which fails with a NullPointerException naming the id
 * if the text view is absent.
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

public final class AlertlistPtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtPromo;

  private AlertlistPtpBinding(@NonNull LinearLayout rootView, @NonNull TextView txtPromo) {
    this.rootView = rootView;
    this.txtPromo = txtPromo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertlistPtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertlistPtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alertlist_ptp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertlistPtpBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the failure path below can report it; with one lookup it
    // can only be R.id.txtPromo.
    int id;
    // The labeled block lets the null check jump past the return straight to the exception code.
    missingId: {
      id = R.id.txtPromo;
      TextView txtPromo = ViewBindings.findChildViewById(rootView, id);
      if (txtPromo == null) {
        break missingId;
      }

      // Reached only when txtPromo was found; the root must be a LinearLayout for the cast.
      return new AlertlistPtpBinding((LinearLayout) rootView, txtPromo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
