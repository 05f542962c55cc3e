/*
 * Binds a LinearLayout-rooted layout holding a close icon, a text view named edtSearch, a reload
 * icon and a CheckBox. The two inflate overloads funnel into bind, which looks up the four
 * children in order and returns a binding only when every one is found, otherwise throwing a
 * NullPointerException that names the first absent id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutMultiCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnCloseCross;

  @NonNull
  public final TextView edtSearch;

  @NonNull
  public final AppCompatImageView ivMultireload;

  @NonNull
  public final CheckBox selectAll;

  private LayoutMultiCheckBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnCloseCross, @NonNull TextView edtSearch,
      @NonNull AppCompatImageView ivMultireload, @NonNull CheckBox selectAll) {
    this.rootView = rootView;
    this.btnCloseCross = btnCloseCross;
    this.edtSearch = edtSearch;
    this.ivMultireload = ivMultireload;
    this.selectAll = selectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it only reads layout params from parent; the root is
   * then added by hand when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static LayoutMultiCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_multi_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiCheckBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the failure path after the labeled block can name
    // exactly the view that was absent.
    int id;
    missingId: {
      id = R.id.btnCloseCross;
      AppCompatImageView btnCloseCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseCross == null) {
        break missingId;
      }

      id = R.id.edt_search;
      TextView edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_multireload;
      AppCompatImageView ivMultireload = ViewBindings.findChildViewById(rootView, id);
      if (ivMultireload == null) {
        break missingId;
      }

      id = R.id.selectAll;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a LinearLayout.
      return new LayoutMultiCheckBinding((LinearLayout) rootView, btnCloseCross, edtSearch,
          ivMultireload, selectAll);
    }
    // Example: if only iv_multireload is absent, btnCloseCross and edt_search are found first, id
    // is then iv_multireload, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
