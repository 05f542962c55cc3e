/*
 * Holds typed references to the top_nav_bar layout, whose root is a MaterialCardView containing a
 * LinearLayout. The inflate overloads create the tree and pass its root to bind. bind resolves the
 * container and either builds the holder or throws, naming the ID that could not be found.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;

public final class TopNavBarBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardTabContainer;

  @NonNull
  public final LinearLayout tabContainer;

  private TopNavBarBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardTabContainer, @NonNull LinearLayout tabContainer) {
    this.rootView = rootView;
    this.cardTabContainer = cardTabContainer;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is set, the single addView call
    // below attaches, and parent must then be non-null.
    View root = inflater.inflate(R.layout.top_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopNavBarBinding bind(@NonNull View rootView) {
    // cardTabContainer and the private root are the same object. Code that changes one also
    // changes the other.
    MaterialCardView cardTabContainer = (MaterialCardView) rootView;

    int id;
    missingId: {
      // findChildViewById looks below the root. So the tab_container ID must belong to a
      // descendant, not to the card itself.
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, R.id.tab_container);
      if (tabContainer == null) {
        id = R.id.tab_container;
        break missingId;
      }

      return new TopNavBarBinding((MaterialCardView) rootView, cardTabContainer, tabContainer);
    }
    // getResourceName turns the stored numeric ID into its readable package:type/entry name, so
    // the exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
