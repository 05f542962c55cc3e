/*
 * Wraps the bottom_nav_bar layout, whose root is a CardView that holds a LinearLayout of tabs.
 * Inflation always ends in bind, which finds the tab container once; the returned object then
 * gives direct, typed access to both views.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class BottomNavBarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardTabContainer;

  @NonNull
  public final LinearLayout tabContainer;

  private BottomNavBarBinding(@NonNull CardView rootView, @NonNull CardView cardTabContainer,
      @NonNull LinearLayout tabContainer) {
    this.rootView = rootView;
    this.cardTabContainer = cardTabContainer;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bottom_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // cardTabContainer is the root itself, not a child lookup, so it and getRoot() return the
      // same CardView and no id check covers it.
      CardView cardTabContainer = (CardView) rootView;

      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      return new BottomNavBarBinding((CardView) rootView, cardTabContainer, tabContainer);
    }
    // Only tab_container can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
