/*
 * Binds one bottom_nav_bar_tab view: a LinearLayout root with an image, a text, a plain View and
 * an inner LinearLayout. inflate creates the view and passes it to bind, which looks up the four
 * children by id in a fixed order and fails on the first one missing. Each inflate call yields a
 * new view tree with its own binding.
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

public final class BottomNavBarTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardTabView;

  @NonNull
  public final AppCompatImageView imageViewBar;

  @NonNull
  public final LinearLayout llTabView;

  @NonNull
  public final AppCompatTextView textViewBar;

  @NonNull
  public final View viewBar;

  private BottomNavBarTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardTabView, @NonNull AppCompatImageView imageViewBar,
      @NonNull LinearLayout llTabView, @NonNull AppCompatTextView textViewBar,
      @NonNull View viewBar) {
    this.rootView = rootView;
    this.cardTabView = cardTabView;
    this.imageViewBar = imageViewBar;
    this.llTabView = llTabView;
    this.textViewBar = textViewBar;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavBarTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavBarTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_nav_bar_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavBarTabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // cardTabView is the root cast again, so it refers to the same object as getRoot(); a root
      // that is not a LinearLayout throws ClassCastException here before any lookup.
      LinearLayout cardTabView = (LinearLayout) rootView;

      // Lookups run imageViewBar, ll_tab_view, textViewBar, viewBar. If both ll_tab_view and
      // viewBar are absent, only ll_tab_view is reported.
      id = R.id.imageViewBar;
      AppCompatImageView imageViewBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBar == null) {
        break missingId;
      }

      id = R.id.ll_tab_view;
      LinearLayout llTabView = ViewBindings.findChildViewById(rootView, id);
      if (llTabView == null) {
        break missingId;
      }

      id = R.id.textViewBar;
      AppCompatTextView textViewBar = ViewBindings.findChildViewById(rootView, id);
      if (textViewBar == null) {
        break missingId;
      }

      id = R.id.viewBar;
      // viewBar is typed as plain View, so a view of any class with this id is accepted.
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      return new BottomNavBarTabBinding((LinearLayout) rootView, cardTabView, imageViewBar,
          llTabView, textViewBar, viewBar);
    }
    // getResourceName turns the stored int id into its resource name, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
