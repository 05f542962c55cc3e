/*
 * Binds the sm_screen_order layout, a RelativeLayout root holding a ViewPager and a TabLayout, to
 * typed fields. The inflate methods inflate and optionally attach the layout, then call bind,
 * which checks pager first and tabs second. The constructor is reached only if both are present.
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

public final class SmScreenOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final TabLayout tabs;

  private SmScreenOrderBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager pager,
      @NonNull RelativeLayout rlOrder, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.rlOrder = rlOrder;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmScreenOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmScreenOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching is done by the next lines, which require a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sm_screen_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmScreenOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is exposed both as rlOrder and through getRoot(); a root that is not a
      // RelativeLayout fails this cast.
      RelativeLayout rlOrder = (RelativeLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new SmScreenOrderBinding((RelativeLayout) rootView, pager, rlOrder, tabs);
    }
    // Only the first missing id is named: if both pager and tabs are absent, pager is reported
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
