/*
 * Binds the layout_banner_viewpager layout: a LinearLayout root holding a ViewPager and a
 * TabLayout, both required. inflate inflates the layout without attaching it, adds it to the
 * parent only when asked, and passes the root to bind. bind finds both views by ID and throws on
 * the first that is missing. The root itself is exposed only through getRoot().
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;

public final class LayoutBannerViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager bannerViewpager;

  @NonNull
  public final TabLayout tablayout;

  private LayoutBannerViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager bannerViewpager, @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.bannerViewpager = bannerViewpager;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView separately means the returned
    // root is always the inflated LinearLayout, never the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_banner_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerViewpagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ViewPager is looked up before the TabLayout, so a layout missing both reports
    // banner_viewpager.
    missingId: {
      id = R.id.banner_viewpager;
      ViewPager bannerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewpager == null) {
        break missingId;
      }

      id = R.id.tablayout;
      // The generic lookup performs no type check, so a view with this ID that is not a TabLayout
      // fails with a ClassCastException here instead of the missing-view error.
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A non-LinearLayout root throws a
      // ClassCastException here.
      return new LayoutBannerViewpagerBinding((LinearLayout) rootView, bannerViewpager, tablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix followed by the full resource name of the missing
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
