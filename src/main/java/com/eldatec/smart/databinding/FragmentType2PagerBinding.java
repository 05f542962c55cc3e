/*
 * Builds a typed holder for the fragment_type2_pager layout: a RelativeLayout root holding a
 * ViewPager, a LinearLayout and a nested RelativeLayout, each found by id. inflate creates the
 * tree and forwards it to bind, which can also be called on an existing tree. bind checks the
 * three ids in a fixed order. It returns a filled instance only when all three are found, and
 * otherwise throws a NullPointerException naming the first id that was absent.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.eldatec.smart.R;

public final class FragmentType2PagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout viewPagerCountDots;

  @NonNull
  public final RelativeLayout viewPagerIndicator;

  private FragmentType2PagerBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager pager,
      @NonNull LinearLayout viewPagerCountDots, @NonNull RelativeLayout viewPagerIndicator) {
    this.rootView = rootView;
    this.pager = pager;
    this.viewPagerCountDots = viewPagerCountDots;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentType2PagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays unattached, leaving
    // placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentType2PagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView, so the inflated
    // root, not the parent, reaches bind. A true flag with a null parent fails at addView before
    // bind runs.
    View root = inflater.inflate(R.layout.fragment_type2_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentType2PagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is pager, then viewPagerCountDots, then viewPagerIndicator. If pager and
      // viewPagerIndicator are both absent, only pager is named in the error.
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.viewPagerCountDots;
      LinearLayout viewPagerCountDots = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCountDots == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      RelativeLayout viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for any other root type, even
      // when all three children were found.
      return new FragmentType2PagerBinding((RelativeLayout) rootView, pager, viewPagerCountDots,
          viewPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
