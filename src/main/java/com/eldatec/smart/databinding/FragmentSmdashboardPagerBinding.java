/*
 * Binds the fragment_smdashboard_pager layout: a RelativeLayout root holding a ViewPager, a
 * LinearLayout and a RelativeLayout, all three required. inflate creates the tree and delegates to
 * bind, which finds pager, viewPagerCountDots and viewPagerIndicator in that order. bind throws
 * NullPointerException naming the first id it cannot find, so a returned binding always has all
 * three views.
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

public final class FragmentSmdashboardPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout viewPagerCountDots;

  @NonNull
  public final RelativeLayout viewPagerIndicator;

  /**
   * Only bind calls this, after every lookup succeeded, so the fields are stored without checks.
   */
  private FragmentSmdashboardPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager pager, @NonNull LinearLayout viewPagerCountDots,
      @NonNull RelativeLayout viewPagerIndicator) {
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
  public static FragmentSmdashboardPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmdashboardPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_smdashboard_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmdashboardPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if pager is found but viewPagerCountDots is not, the block exits with id =
    // R.id.viewPagerCountDots and viewPagerIndicator is never searched.
    missingId: {
      id = R.id.pager;
      // The search covers only the children of rootView; a match that is not a ViewPager throws
      // ClassCastException instead of reaching the null check.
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

      // The cast requires the root to be a RelativeLayout, or ClassCastException follows even with
      // all three children present.
      return new FragmentSmdashboardPagerBinding((RelativeLayout) rootView, pager,
          viewPagerCountDots, viewPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
