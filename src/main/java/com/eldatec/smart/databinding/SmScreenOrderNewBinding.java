/*
 * Binds the sm_screen_order_new layout in the same shape as SmScreenOrderBinding: a RelativeLayout
 * root exposed as rlOrder, plus a ViewPager and a TabLayout looked up by the same ids pager and
 * tabs. inflate creates the view tree and may attach it, and bind checks both children before
 * building the binding. The two classes differ only in which layout resource is inflated.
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

public final class SmScreenOrderNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final TabLayout tabs;

  private SmScreenOrderNewBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager pager,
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
  public static SmScreenOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmScreenOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; attaching, when requested, is done by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sm_screen_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmScreenOrderNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root is this field itself; it and getRoot() return
      // the same view.
      RelativeLayout rlOrder = (RelativeLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new SmScreenOrderNewBinding((RelativeLayout) rootView, pager, rlOrder, tabs);
    }
    // The reported name is that of the id that failed; for example a missing tabs view yields a
    // name ending in id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
