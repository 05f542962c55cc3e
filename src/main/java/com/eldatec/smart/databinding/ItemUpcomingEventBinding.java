/*
 * Wraps the item_upcoming_event layout in a ViewBinding: a LinearLayout root with three text views
 * and an inner LinearLayout. inflate creates the view tree and hands it to bind. bind finds each
 * child by id and fails fast, using the missing id's resource name, if any child is absent. As a
 * result, a constructed binding has all four references non-null.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemUpcomingEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView callcycledate;

  @NonNull
  public final AppCompatTextView callcyclename;

  @NonNull
  public final LinearLayout lldatetime;

  @NonNull
  public final AppCompatTextView timediffernce;

  private ItemUpcomingEventBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView callcycledate, @NonNull AppCompatTextView callcyclename,
      @NonNull LinearLayout lldatetime, @NonNull AppCompatTextView timediffernce) {
    this.rootView = rootView;
    this.callcycledate = callcycledate;
    this.callcyclename = callcyclename;
    this.lldatetime = lldatetime;
    this.timediffernce = timediffernce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpcomingEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpcomingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_upcoming_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpcomingEventBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Lookups run in a fixed order, and the first missing view ends the block; later ids are not
    // checked at all.
    missingId: {
      id = R.id.callcycledate;
      AppCompatTextView callcycledate = ViewBindings.findChildViewById(rootView, id);
      if (callcycledate == null) {
        break missingId;
      }

      id = R.id.callcyclename;
      AppCompatTextView callcyclename = ViewBindings.findChildViewById(rootView, id);
      if (callcyclename == null) {
        break missingId;
      }

      id = R.id.lldatetime;
      LinearLayout lldatetime = ViewBindings.findChildViewById(rootView, id);
      if (lldatetime == null) {
        break missingId;
      }

      id = R.id.timediffernce;
      AppCompatTextView timediffernce = ViewBindings.findChildViewById(rootView, id);
      if (timediffernce == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemUpcomingEventBinding((LinearLayout) rootView, callcycledate, callcyclename,
          lldatetime, timediffernce);
    }
    // Turns the numeric id into its resource name for the message, so a missing lldatetime is
    // reported by name instead of by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
