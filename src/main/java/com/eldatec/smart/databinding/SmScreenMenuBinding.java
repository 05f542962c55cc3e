/*
 * Binds the menu screen layout: a RelativeLayout root holding a Flipmeter, a FlipmeterTarget, a
 * PieChart and a SpeedView, each found by id. inflate builds the tree from R.layout.sm_screen_menu
 * and hands it to bind. bind returns a binding only when all four are present and otherwise throws
 * a NullPointerException with the first missing id.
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

import com.github.anastr.speedviewlib.SpeedView;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.charts.charts.PieChart;
import com.eldatec.smart.smart.ui.views.flipper.Flipmeter;
import com.eldatec.smart.smart.ui.views.flipper.FlipmeterTarget;

public final class SmScreenMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Flipmeter flipmeter;

  @NonNull
  public final FlipmeterTarget flipmeterTarget;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final SpeedView speedview;

  private SmScreenMenuBinding(@NonNull RelativeLayout rootView, @NonNull Flipmeter flipmeter,
      @NonNull FlipmeterTarget flipmeterTarget, @NonNull PieChart pieChart,
      @NonNull SpeedView speedview) {
    this.rootView = rootView;
    this.flipmeter = flipmeter;
    this.flipmeterTarget = flipmeterTarget;
    this.pieChart = pieChart;
    this.speedview = speedview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmScreenMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmScreenMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sm_screen_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmScreenMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flipmeter;
      // The generic lookup is cast to Flipmeter on assignment; a view of another class under this
      // id throws ClassCastException rather than breaking out.
      Flipmeter flipmeter = ViewBindings.findChildViewById(rootView, id);
      if (flipmeter == null) {
        break missingId;
      }

      id = R.id.flipmeter_target;
      FlipmeterTarget flipmeterTarget = ViewBindings.findChildViewById(rootView, id);
      if (flipmeterTarget == null) {
        break missingId;
      }

      // R.id.pie_chart is also looked up by the target-versus-achievement binding, but each
      // binding searches only below its own root, so the two do not clash.
      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.speedview;
      SpeedView speedview = ViewBindings.findChildViewById(rootView, id);
      if (speedview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with another root type fails here with
      // ClassCastException.
      return new SmScreenMenuBinding((RelativeLayout) rootView, flipmeter, flipmeterTarget, pieChart,
          speedview);
    }
    // If flipmeter and flipmeter_target exist but pie_chart does not, id is R.id.pie_chart here
    // and speedview is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
