/*
 * Binds the fragment_smdashboard_type5 layout, a RelativeLayout root that must contain a
 * RecyclerView with ID rv_type5. The inflate overloads inflate the layout detached, attach it only
 * on request and pass it to bind. bind returns a binding or throws NullPointerException when the
 * list is absent.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSmdashboardType5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvType5;

  private FragmentSmdashboardType5Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvType5) {
    this.rootView = rootView;
    this.rvType5 = rvType5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmdashboardType5Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params and stays unattached until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmdashboardType5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. It must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_smdashboard_type5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmdashboardType5Binding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.rv_type5;
      RecyclerView rvType5 = ViewBindings.findChildViewById(rootView, id);
      if (rvType5 == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted dashboard bindings, this cast expects a RelativeLayout root
      // and throws ClassCastException otherwise.
      return new FragmentSmdashboardType5Binding((RelativeLayout) rootView, rvType5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
