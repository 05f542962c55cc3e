/*
 * Binds the KPI layout, whose root RelativeLayout doubles as the kpiContainer field, to typed
 * fields for its image, two sections, tab container, two text views and bar view. inflate creates
 * the tree and passes the root to bind. bind finds each child by id in a fixed order and builds
 * the binding only if every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.views.PolygonImageView;

public final class LayoutKpiBinding implements ViewBinding {
  /**
   * Same instance as kpiContainer, since bind passes the root for both arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PolygonImageView img1;

  @NonNull
  public final RelativeLayout kpiContainer;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout llTabView;

  @NonNull
  public final AppCompatTextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final View viewBar;

  private LayoutKpiBinding(@NonNull RelativeLayout rootView, @NonNull PolygonImageView img1,
      @NonNull RelativeLayout kpiContainer, @NonNull RelativeLayout layoutBottom,
      @NonNull RelativeLayout layoutTop, @NonNull LinearLayout llTabView,
      @NonNull AppCompatTextView txt1, @NonNull TextView txt2, @NonNull View viewBar) {
    this.rootView = rootView;
    this.img1 = img1;
    this.kpiContainer = kpiContainer;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llTabView = llTabView;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and then added by hand, so bind receives the layout's own
    // root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_kpi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKpiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup and left unchanged by a break, so after the block it identifies
    // the first view that could not be found.
    missingId: {
      id = R.id.img1;
      PolygonImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id, so a non-RelativeLayout root fails here with
      // ClassCastException after img1 has already been found.
      RelativeLayout kpiContainer = (RelativeLayout) rootView;

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // The layout id is ll_tab_view while the field is llTabView, so searching the layout for the
      // field name will not find it.
      id = R.id.ll_tab_view;
      LinearLayout llTabView = ViewBindings.findChildViewById(rootView, id);
      if (llTabView == null) {
        break missingId;
      }

      id = R.id.txt1;
      // The lookup result is cast to AppCompatTextView on assignment, so a plain view of another
      // type under txt1 throws ClassCastException instead of reaching the null check.
      AppCompatTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      return new LayoutKpiBinding((RelativeLayout) rootView, img1, kpiContainer, layoutBottom,
          layoutTop, llTabView, txt1, txt2, viewBar);
    }
    // For example, a layout with img1, both sections and the tab container but no txt1 breaks at
    // the txt1 check, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
