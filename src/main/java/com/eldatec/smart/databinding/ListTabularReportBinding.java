/*
 * Binds the list_tabular_report layout, whose RelativeLayout root holds a parameter spinner, a top
 * radio group, vertical and horizontal scroll views and several LinearLayout containers. inflate
 * builds the layout detached and passes it to bind. bind resolves eight child ids in a fixed order
 * and throws a NullPointerException naming the first one missing. mainLayout is taken from the
 * root itself rather than looked up, so mainLayout and getRoot() return the same object.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListTabularReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout hhLayout;

  @NonNull
  public final LinearLayout llBottomTabs;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llreportContainer;

  /**
   * The same instance as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RadioGroup rgTop;

  @NonNull
  public final ScrollView scrReport;

  @NonNull
  public final HorizontalScrollView scrlTabb;

  @NonNull
  public final Spinner spnParmeter;

  /**
   * Private; instances come only from bind, so none of the fields is null.
   */
  private ListTabularReportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout hhLayout, @NonNull LinearLayout llBottomTabs,
      @NonNull LinearLayout llStore, @NonNull LinearLayout llreportContainer,
      @NonNull RelativeLayout mainLayout, @NonNull RadioGroup rgTop, @NonNull ScrollView scrReport,
      @NonNull HorizontalScrollView scrlTabb, @NonNull Spinner spnParmeter) {
    this.rootView = rootView;
    this.hhLayout = hhLayout;
    this.llBottomTabs = llBottomTabs;
    this.llStore = llStore;
    this.llreportContainer = llreportContainer;
    this.mainLayout = mainLayout;
    this.rgTop = rgTop;
    this.scrReport = scrReport;
    this.scrlTabb = scrlTabb;
    this.spnParmeter = spnParmeter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTabularReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTabularReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and any attaching is done afterwards, so bind always receives
    // the layout root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_tabular_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTabularReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so the code after the block can report which view was
      // absent.
      id = R.id.hh_layout;
      LinearLayout hhLayout = ViewBindings.findChildViewById(rootView, id);
      if (hhLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottomTabs;
      LinearLayout llBottomTabs = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTabs == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.llreportContainer;
      LinearLayout llreportContainer = ViewBindings.findChildViewById(rootView, id);
      if (llreportContainer == null) {
        break missingId;
      }

      // mainLayout comes from casting the root and involves no lookup, so it never triggers the
      // missing-id path and leaves id unchanged.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.rg_top;
      RadioGroup rgTop = ViewBindings.findChildViewById(rootView, id);
      if (rgTop == null) {
        break missingId;
      }

      id = R.id.scr_report;
      ScrollView scrReport = ViewBindings.findChildViewById(rootView, id);
      if (scrReport == null) {
        break missingId;
      }

      id = R.id.scrl_tabb;
      HorizontalScrollView scrlTabb = ViewBindings.findChildViewById(rootView, id);
      if (scrlTabb == null) {
        break missingId;
      }

      id = R.id.spn_parmeter;
      Spinner spnParmeter = ViewBindings.findChildViewById(rootView, id);
      if (spnParmeter == null) {
        break missingId;
      }

      // rootView is cast again here, so a root that is not a RelativeLayout would already have
      // failed at the mainLayout cast above.
      return new ListTabularReportBinding((RelativeLayout) rootView, hhLayout, llBottomTabs,
          llStore, llreportContainer, mainLayout, rgTop, scrReport, scrlTabb, spnParmeter);
    }
    // Reached only through a break; id holds the last id tried, for example R.id.scrl_tabb if only
    // the horizontal scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
