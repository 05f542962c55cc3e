/*
 * Wraps the inflated widget_flipmeter layout in an object holding typed references to its root
 * LinearLayout, four ImageView children and seven FlipmeterSpinner children. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or call bind
 * on a view tree they already have. bind finds each child by its resource ID and builds the object
 * only once all eleven are found, so every instance it returns has every field set. A missing view
 * ends in a NullPointerException that names its ID.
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

public final class WidgetFlipmeterBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it is given to LinearLayout, so a
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and set only by the private constructor, which bind reaches
   * only after every lookup returned non-null.
   */
  @NonNull
  public final ImageView aUpper;

  @NonNull
  public final ImageView cUpper;

  @NonNull
  public final ImageView colonUpper;

  @NonNull
  public final ImageView hUpper;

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

  private WidgetFlipmeterBinding(@NonNull LinearLayout rootView, @NonNull ImageView aUpper,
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

  /**
   * With no parent, LayoutInflater cannot build layout params for the root element, so its layout
   * attributes are dropped, and the result is not attached to anything.
   */
  @NonNull
  public static WidgetFlipmeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it directly
   * and would otherwise throw a NullPointerException.
   */
  @NonNull
  public static WidgetFlipmeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater creates layout params that match its type.
    // Attaching is always left false here and done by hand below, so the returned root is the
    // inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.widget_flipmeter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFlipmeterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching. A null result breaks out of this labeled
    // block and skips the return, so the code after it sees the ID that failed. Lookups run in
    // declaration order and stop at the first miss, so a layout missing both a_upper and h_upper
    // reports only a_upper.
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

      return new WidgetFlipmeterBinding((LinearLayout) rootView, aUpper, cUpper, colonUpper, hUpper,
          widgetFlipmeterSpinner1, widgetFlipmeterSpinner10, widgetFlipmeterSpinner100,
          widgetFlipmeterSpinner1000k, widgetFlipmeterSpinner100k, widgetFlipmeterSpinner10k,
          widgetFlipmeterSpinner1k);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like Missing
    // required view with ID: com.eldatec.smart:id/c_upper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
