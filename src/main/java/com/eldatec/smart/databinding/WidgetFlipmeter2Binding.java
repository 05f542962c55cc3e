/*
 * Binds the second flip meter widget layout, a LinearLayout root holding seven FlipmeterSpinner
 * children and four ImageViews. An inflate overload builds the tree and passes it to bind. bind
 * looks up the four images first, then the spinners, and stops at the first absent one. The
 * private constructor receives all eleven only when every lookup has succeeded, so no field is
 * ever null. A failed lookup throws with the resource name of the child that was missing.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.views.flipper.FlipmeterSpinner;

/**
 * Binds the views of {@link R.layout#widget_flipmeter2}.
 */
public final class WidgetFlipmeter2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four ImageView fields hold plain image views looked up by ID; no other view types or
   * behaviour are bound for them here.
   */
  @NonNull
  public final ImageView aUpper;

  @NonNull
  public final ImageView cUpper;

  @NonNull
  public final ImageView colonUpper;

  @NonNull
  public final ImageView hUpper;

  /**
   * The seven spinner fields are all of the app's FlipmeterSpinner type and differ only in
   * resource ID; the number in each field name is copied from that ID.
   */
  @NonNull
  public final FlipmeterSpinner widgetFlipmeterSpinner1;

  @NonNull
  public final FlipmeterSpinner widgetFlipmeterSpinner10;

  @NonNull
  public final FlipmeterSpinner widgetFlipmeterSpinner100;

  @NonNull
  public final FlipmeterSpinner widgetFlipmeterSpinner1000k;

  @NonNull
  public final FlipmeterSpinner widgetFlipmeterSpinner100k;

  @NonNull
  public final FlipmeterSpinner widgetFlipmeterSpinner10k;

  @NonNull
  public final FlipmeterSpinner widgetFlipmeterSpinner1k;

  private WidgetFlipmeter2Binding(@NonNull LinearLayout rootView, @NonNull ImageView aUpper,
      @NonNull ImageView cUpper, @NonNull ImageView colonUpper, @NonNull ImageView hUpper,
      @NonNull FlipmeterSpinner widgetFlipmeterSpinner1,
      @NonNull FlipmeterSpinner widgetFlipmeterSpinner10,
      @NonNull FlipmeterSpinner widgetFlipmeterSpinner100,
      @NonNull FlipmeterSpinner widgetFlipmeterSpinner1000k,
      @NonNull FlipmeterSpinner widgetFlipmeterSpinner100k,
      @NonNull FlipmeterSpinner widgetFlipmeterSpinner10k,
      @NonNull FlipmeterSpinner widgetFlipmeterSpinner1k) {
    this.rootView = rootView;
    this.aUpper = aUpper;
    this.cUpper = cUpper;
    this.colonUpper = colonUpper;
    this.hUpper = hUpper;
    this.widgetFlipmeterSpinner1 = widgetFlipmeterSpinner1;
    this.widgetFlipmeterSpinner10 = widgetFlipmeterSpinner10;
    this.widgetFlipmeterSpinner100 = widgetFlipmeterSpinner100;
    this.widgetFlipmeterSpinner1000k = widgetFlipmeterSpinner1000k;
    this.widgetFlipmeterSpinner100k = widgetFlipmeterSpinner100k;
    this.widgetFlipmeterSpinner10k = widgetFlipmeterSpinner10k;
    this.widgetFlipmeterSpinner1k = widgetFlipmeterSpinner1k;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFlipmeter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFlipmeter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only provides layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_flipmeter2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFlipmeter2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each break exits this block with id set to the ID that was not found, which the lines after
    // the block report.
    missingId: {
      id = R.id.a_upper;
      ImageView aUpper = ViewBindings.findChildViewById(rootView, id);
      if (aUpper == null) {
        break missingId;
      }

      id = R.id.c_upper;
      ImageView cUpper = ViewBindings.findChildViewById(rootView, id);
      if (cUpper == null) {
        break missingId;
      }

      id = R.id.colon_upper;
      ImageView colonUpper = ViewBindings.findChildViewById(rootView, id);
      if (colonUpper == null) {
        break missingId;
      }

      id = R.id.h_upper;
      ImageView hUpper = ViewBindings.findChildViewById(rootView, id);
      if (hUpper == null) {
        break missingId;
      }

      // Spinners are checked in the order 1, 10, 100, 1000k, 100k, 10k, 1k, not in numeric order
      // of their names.
      id = R.id.widget_flipmeter_spinner_1;
      FlipmeterSpinner widgetFlipmeterSpinner1 = ViewBindings.findChildViewById(rootView, id);
      if (widgetFlipmeterSpinner1 == null) {
        break missingId;
      }

      id = R.id.widget_flipmeter_spinner_10;
      FlipmeterSpinner widgetFlipmeterSpinner10 = ViewBindings.findChildViewById(rootView, id);
      if (widgetFlipmeterSpinner10 == null) {
        break missingId;
      }

      id = R.id.widget_flipmeter_spinner_100;
      FlipmeterSpinner widgetFlipmeterSpinner100 = ViewBindings.findChildViewById(rootView, id);
      if (widgetFlipmeterSpinner100 == null) {
        break missingId;
      }

      // Because of that order, if both spinner 10 and spinner 1k are absent, spinner 10 is checked
      // first and is the one reported.
      id = R.id.widget_flipmeter_spinner_1000k;
      FlipmeterSpinner widgetFlipmeterSpinner1000k = ViewBindings.findChildViewById(rootView, id);
      if (widgetFlipmeterSpinner1000k == null) {
        break missingId;
      }

      id = R.id.widget_flipmeter_spinner_100k;
      FlipmeterSpinner widgetFlipmeterSpinner100k = ViewBindings.findChildViewById(rootView, id);
      if (widgetFlipmeterSpinner100k == null) {
        break missingId;
      }

      id = R.id.widget_flipmeter_spinner_10k;
      FlipmeterSpinner widgetFlipmeterSpinner10k = ViewBindings.findChildViewById(rootView, id);
      if (widgetFlipmeterSpinner10k == null) {
        break missingId;
      }

      id = R.id.widget_flipmeter_spinner_1k;
      FlipmeterSpinner widgetFlipmeterSpinner1k = ViewBindings.findChildViewById(rootView, id);
      if (widgetFlipmeterSpinner1k == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the seven spinners share one
      // type, so a swapped pair would compile and bind the wrong spinner.
      return new WidgetFlipmeter2Binding((LinearLayout) rootView, aUpper, cUpper, colonUpper, hUpper,
          widgetFlipmeterSpinner1, widgetFlipmeterSpinner10, widgetFlipmeterSpinner100,
          widgetFlipmeterSpinner1000k, widgetFlipmeterSpinner100k, widgetFlipmeterSpinner10k,
          widgetFlipmeterSpinner1k);
    }
    // Converts the ID of the first absent child into its resource name for the exception message;
    // the layout root itself is never checked by ID, only cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
