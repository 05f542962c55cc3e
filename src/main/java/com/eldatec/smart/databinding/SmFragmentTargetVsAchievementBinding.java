/*
 * Turns the target-versus-achievement layout into one object of typed view references. inflate
 * builds the tree from R.layout.sm_fragment_target_vs_achievement and passes its root to bind,
 * which finds a PieChart and five TextViews by id and hands them, with the root, to the private
 * constructor. Because bind is the only path to that constructor, an instance exists only when all
 * six views were found. Otherwise bind throws a NullPointerException naming the first id it could
 * not find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.charts.charts.PieChart;

public final class SmFragmentTargetVsAchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView tvAchievement;

  @NonNull
  public final TextView tvAchv;

  @NonNull
  public final TextView tvPerAchv;

  @NonNull
  public final TextView tvRemainingtarget;

  @NonNull
  public final TextView tvTarget;

  private SmFragmentTargetVsAchievementBinding(@NonNull LinearLayout rootView,
      @NonNull PieChart pieChart, @NonNull TextView tvAchievement, @NonNull TextView tvAchv,
      @NonNull TextView tvPerAchv, @NonNull TextView tvRemainingtarget, @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.tvAchievement = tvAchievement;
    this.tvAchv = tvAchv;
    this.tvPerAchv = tvPerAchv;
    this.tvRemainingtarget = tvRemainingtarget;
    this.tvTarget = tvTarget;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmFragmentTargetVsAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmFragmentTargetVsAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params, and the inflater never attaches here. If
    // attachToParent is true, attaching happens in the next step, and parent must then be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.sm_fragment_target_vs_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmFragmentTargetVsAchievementBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left unchanged on a break, so after the block it holds the
    // id of the view that was missing.
    int id;
    missingId: {
      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.tv_achievement;
      TextView tvAchievement = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievement == null) {
        break missingId;
      }

      id = R.id.tv_achv;
      TextView tvAchv = ViewBindings.findChildViewById(rootView, id);
      if (tvAchv == null) {
        break missingId;
      }

      id = R.id.tv_perAchv;
      TextView tvPerAchv = ViewBindings.findChildViewById(rootView, id);
      if (tvPerAchv == null) {
        break missingId;
      }

      id = R.id.tv_remainingtarget;
      TextView tvRemainingtarget = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingtarget == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new SmFragmentTargetVsAchievementBinding((LinearLayout) rootView, pieChart,
          tvAchievement, tvAchv, tvPerAchv, tvRemainingtarget, tvTarget);
    }
    // For example, if tv_perAchv is absent, the first three lookups succeed and the fourth breaks
    // with id equal to R.id.tv_perAchv. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
