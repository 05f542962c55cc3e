/*
 * Binds the menu grid screen layout: a LinearLayout root holding two RecyclerViews, recycler_menu
 * and rv_type5. inflate builds the tree and bind looks both lists up by id, returning a binding
 * only when both exist.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SmMenuGridScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerMenu;

  @NonNull
  public final RecyclerView rvType5;

  private SmMenuGridScreenBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerMenu, @NonNull RecyclerView rvType5) {
    this.rootView = rootView;
    this.recyclerMenu = recyclerMenu;
    this.rvType5 = rvType5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmMenuGridScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmMenuGridScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred, so the parent only supplies layout params; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.sm_menu_grid_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmMenuGridScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recycler_menu is checked first, so if both lists are missing the exception names
      // recycler_menu.
      id = R.id.recycler_menu;
      RecyclerView recyclerMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMenu == null) {
        break missingId;
      }

      id = R.id.rv_type5;
      RecyclerView rvType5 = ViewBindings.findChildViewById(rootView, id);
      if (rvType5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails with
      // ClassCastException.
      return new SmMenuGridScreenBinding((LinearLayout) rootView, recyclerMenu, rvType5);
    }
    // id still holds the failed lookup's id, which getResourceName resolves to its resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
