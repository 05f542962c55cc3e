/*
 * Binds the app_list layout, a CardView holding an uninstall button and an app-name text view, to
 * typed fields. The one-argument inflate delegates to the three-argument one, which inflates the
 * layout and hands the result to bind. Callers that already hold an inflated view can call bind
 * directly, and it either builds the binding or throws naming the first absent view.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class AppListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnUninstall;

  @NonNull
  public final TextView txtAppname;

  private AppListBinding(@NonNull CardView rootView, @NonNull Button btnUninstall,
      @NonNull TextView txtAppname) {
    this.rootView = rootView;
    this.btnUninstall = btnUninstall;
    this.txtAppname = txtAppname;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout parameters.
    // Attaching is left to addView below, which throws if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_uninstall;
      Button btnUninstall = ViewBindings.findChildViewById(rootView, id);
      if (btnUninstall == null) {
        break missingId;
      }

      id = R.id.txt_appname;
      TextView txtAppname = ViewBindings.findChildViewById(rootView, id);
      if (txtAppname == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a CardView
      // fails with a ClassCastException rather than the missing-view message.
      return new AppListBinding((CardView) rootView, btnUninstall, txtAppname);
    }
    // getResourceName turns the integer id left by the failed lookup into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
