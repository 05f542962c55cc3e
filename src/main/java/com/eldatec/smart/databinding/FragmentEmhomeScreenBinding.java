/*
 * Binds R.layout.fragment_emhome_screen, a RelativeLayout root that holds a ViewPager and a
 * material TabLayout. inflate builds the tree and optionally attaches it, then bind looks up pager
 * and tabs and throws, naming the first one absent. rlCallcycle is the root itself, not a
 * looked-up child.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;

public final class FragmentEmhomeScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager pager;

  /**
   * Same object as rootView and as the value of getRoot.
   */
  @NonNull
  public final RelativeLayout rlCallcycle;

  @NonNull
  public final TabLayout tabs;

  private FragmentEmhomeScreenBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager pager,
      @NonNull RelativeLayout rlCallcycle, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.rlCallcycle = rlCallcycle;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmhomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmhomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_emhome_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmhomeScreenBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    missingId: {
      // pager is checked before tabs, so if both are absent the message names pager.
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Cast of the root itself, which needs no null check; a root of another type throws
      // ClassCastException here.
      RelativeLayout rlCallcycle = (RelativeLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // bind does not link tabs to pager; callers must connect them if needed.
      return new FragmentEmhomeScreenBinding((RelativeLayout) rootView, pager, rlCallcycle, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
