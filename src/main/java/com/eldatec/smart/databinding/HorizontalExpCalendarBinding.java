/*
 * Binds the horizontal_exp_calendar layout under a ConstraintLayout root: two ViewPagers, three
 * image buttons, a title, an image, two LinearLayouts, a RelativeLayout and an included layout.
 * bind walks the required IDs in order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. The view under animate_container is not stored as a view but
 * handed to AnimateViewBinding.bind, so callers reach it through the nested binding held in
 * animateContainer.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.eldatec.smart.R;

public final class HorizontalExpCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view found under animate_container, not a View itself.
   */
  @NonNull
  public final AnimateViewBinding animateContainer;

  @NonNull
  public final ImageView bottomContainer;

  @NonNull
  public final RelativeLayout centerContainer;

  @NonNull
  public final AppCompatImageButton ivCal;

  @NonNull
  public final AppCompatImageButton ivNextWeek;

  @NonNull
  public final AppCompatImageButton ivPrevWeek;

  @NonNull
  public final LinearLayout layOne;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ViewPager monthViewPager;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ViewPager weekViewPager;

  private HorizontalExpCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimateViewBinding animateContainer, @NonNull ImageView bottomContainer,
      @NonNull RelativeLayout centerContainer, @NonNull AppCompatImageButton ivCal,
      @NonNull AppCompatImageButton ivNextWeek, @NonNull AppCompatImageButton ivPrevWeek,
      @NonNull LinearLayout layOne, @NonNull LinearLayout main, @NonNull ViewPager monthViewPager,
      @NonNull AppCompatTextView title, @NonNull ViewPager weekViewPager) {
    this.rootView = rootView;
    this.animateContainer = animateContainer;
    this.bottomContainer = bottomContainer;
    this.centerContainer = centerContainer;
    this.ivCal = ivCal;
    this.ivNextWeek = ivNextWeek;
    this.ivPrevWeek = ivPrevWeek;
    this.layOne = layOne;
    this.main = main;
    this.monthViewPager = monthViewPager;
    this.title = title;
    this.weekViewPager = weekViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalExpCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalExpCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout's own root even when a parent is
    // given; attaching, if requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.horizontal_exp_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalExpCalendarBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error path below reports the exact ID that failed.
    int id;
    missingId: {
      id = R.id.animate_container;
      View animateContainer = ViewBindings.findChildViewById(rootView, id);
      if (animateContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so an exception it throws surfaces
      // before any missing view later in this list is reported.
      AnimateViewBinding binding_animateContainer = AnimateViewBinding.bind(animateContainer);

      id = R.id.bottom_container;
      // findChildViewById looks only below the root; a view with this ID but of a class other than
      // ImageView fails with ClassCastException at this assignment.
      ImageView bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.center_container;
      RelativeLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.iv_cal;
      AppCompatImageButton ivCal = ViewBindings.findChildViewById(rootView, id);
      if (ivCal == null) {
        break missingId;
      }

      id = R.id.iv_next_week;
      AppCompatImageButton ivNextWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivNextWeek == null) {
        break missingId;
      }

      id = R.id.iv_prev_week;
      AppCompatImageButton ivPrevWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevWeek == null) {
        break missingId;
      }

      id = R.id.layOne;
      LinearLayout layOne = ViewBindings.findChildViewById(rootView, id);
      if (layOne == null) {
        break missingId;
      }

      // The field named main is a LinearLayout found by ID like the others, not the root.
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.month_view_pager;
      ViewPager monthViewPager = ViewBindings.findChildViewById(rootView, id);
      if (monthViewPager == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.week_view_pager;
      ViewPager weekViewPager = ViewBindings.findChildViewById(rootView, id);
      if (weekViewPager == null) {
        break missingId;
      }

      // Constructed only when all eleven lookups succeeded; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new HorizontalExpCalendarBinding((ConstraintLayout) rootView, binding_animateContainer,
          bottomContainer, centerContainer, ivCal, ivNextWeek, ivPrevWeek, layOne, main,
          monthViewPager, title, weekViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only week_view_pager is missing, every earlier check passes, id holds
    // R.id.week_view_pager, and the message ends with its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
