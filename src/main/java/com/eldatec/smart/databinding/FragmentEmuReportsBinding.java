/*
 * Binds the reports layout, whose relative-layout root holds a tab strip and a pager. bind looks
 * up the pager and the tabs by id and exposes the root twice, as rootView and as rlCallcycle, so
 * both refer to one object.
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

public final class FragmentEmuReportsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlCallcycle;

  @NonNull
  public final TabLayout tabs;

  private FragmentEmuReportsBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager pager,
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
  public static FragmentEmuReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmuReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_emu_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmuReportsBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // rlCallcycle is the root itself, so it needs no lookup or null check. The cast fails if the
      // root is another layout type.
      RelativeLayout rlCallcycle = (RelativeLayout) rootView;

      // If tabs is missing, id already holds the tabs id when the block breaks, so the message
      // names tabs and not pager.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new FragmentEmuReportsBinding((RelativeLayout) rootView, pager, rlCallcycle, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
