/*
 * Keeps the views of the layout_emu_history_chart tree in final fields: a bar chart and a line
 * chart, two radio buttons, two seek bars, a spinner and a linear layout. An inflate overload
 * creates the tree and hands its root to bind, or bind is called on a tree already built. bind
 * resolves each view in a fixed order and either returns a binding with every field set or throws
 * on the first view absent. Fields never change after construction.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.charts.charts.BarChart;
import com.eldatec.smart.smart.charts.charts.LineChart;

public final class LayoutEmuHistoryChartBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final LinearLayout layoutBackBtn;

  @NonNull
  public final LineChart linechart;

  @NonNull
  public final RadioButton rbtnBarchart;

  @NonNull
  public final RadioButton rbtnLinechart;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final Spinner spBarfilter;

  /**
   * Private, so bind, after all eight lookups succeed, is the only source of instances.
   */
  private LayoutEmuHistoryChartBinding(@NonNull LinearLayout rootView, @NonNull BarChart chart,
      @NonNull LinearLayout layoutBackBtn, @NonNull LineChart linechart,
      @NonNull RadioButton rbtnBarchart, @NonNull RadioButton rbtnLinechart,
      @NonNull SeekBar seekBar1, @NonNull SeekBar seekBar2, @NonNull Spinner spBarfilter) {
    this.rootView = rootView;
    this.chart = chart;
    this.layoutBackBtn = layoutBackBtn;
    this.linechart = linechart;
    this.rbtnBarchart = rbtnBarchart;
    this.rbtnLinechart = rbtnLinechart;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.spBarfilter = spBarfilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmuHistoryChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmuHistoryChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_emu_history_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmuHistoryChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from here jumps past the return to the throw below, leaving id set to the view that
    // was not found.
    missingId: {
      id = R.id.chart;
      // The lookup's generic result is cast to BarChart on assignment, so a view of another class
      // under this id throws ClassCastException instead of the missing-view error.
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.layout_back_btn;
      LinearLayout layoutBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackBtn == null) {
        break missingId;
      }

      id = R.id.linechart;
      LineChart linechart = ViewBindings.findChildViewById(rootView, id);
      if (linechart == null) {
        break missingId;
      }

      id = R.id.rbtn_barchart;
      RadioButton rbtnBarchart = ViewBindings.findChildViewById(rootView, id);
      if (rbtnBarchart == null) {
        break missingId;
      }

      id = R.id.rbtn_linechart;
      RadioButton rbtnLinechart = ViewBindings.findChildViewById(rootView, id);
      if (rbtnLinechart == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      SeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.sp_barfilter;
      Spinner spBarfilter = ViewBindings.findChildViewById(rootView, id);
      if (spBarfilter == null) {
        break missingId;
      }

      // Every view was found; the root cast still fails with ClassCastException if the tree's top
      // is not a LinearLayout.
      return new LayoutEmuHistoryChartBinding((LinearLayout) rootView, chart, layoutBackBtn,
          linechart, rbtnBarchart, rbtnLinechart, seekBar1, seekBar2, spBarfilter);
    }
    // Reports only the first absent view in lookup order, by its full resource name, e.g.
    // package:id/seekBar1 when chart through rbtn_linechart were found but seekBar1 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
