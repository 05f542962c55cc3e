/*
 * Binds the R.layout.calendar_view layout to typed fields: a date label, previous and forward
 * image buttons, a header, a bar layout, seven weekday labels and a CalendarViewPager from the
 * app's materialcalendarview extensions. Callers go through inflate, which builds the tree and
 * calls bind, or they call bind on an existing tree. bind resolves all thirteen children by id and
 * hands them to the private constructor, so every field is final and non-null once built. The root
 * must be a LinearLayout. A missing child stops binding with a NullPointerException that names its
 * resource.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.views.materialcalendarview.extensions.CalendarViewPager;

public final class CalendarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout abbreviationsBar;

  @NonNull
  public final ConstraintLayout calendarHeader;

  /**
   * The pager type comes from the app's own extensions package; if the element with this id is of
   * another class, bind fails with a ClassCastException.
   */
  @NonNull
  public final CalendarViewPager calendarViewPager;

  @NonNull
  public final TextView currentDateLabel;

  @NonNull
  public final ImageButton forwardButton;

  @NonNull
  public final TextView fridayLabel;

  @NonNull
  public final TextView mondayLabel;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final TextView saturdayLabel;

  @NonNull
  public final TextView sundayLabel;

  @NonNull
  public final TextView thursdayLabel;

  @NonNull
  public final TextView tuesdayLabel;

  @NonNull
  public final TextView wednesdayLabel;

  /**
   * Parameters run in alphabetical order of the ids, and eight of them share the TextView type, so
   * swapping two labels in the call still compiles; keep the call in bind matched to this list.
   */
  private CalendarViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout abbreviationsBar, @NonNull ConstraintLayout calendarHeader,
      @NonNull CalendarViewPager calendarViewPager, @NonNull TextView currentDateLabel,
      @NonNull ImageButton forwardButton, @NonNull TextView fridayLabel,
      @NonNull TextView mondayLabel, @NonNull ImageButton previousButton,
      @NonNull TextView saturdayLabel, @NonNull TextView sundayLabel,
      @NonNull TextView thursdayLabel, @NonNull TextView tuesdayLabel,
      @NonNull TextView wednesdayLabel) {
    this.rootView = rootView;
    this.abbreviationsBar = abbreviationsBar;
    this.calendarHeader = calendarHeader;
    this.calendarViewPager = calendarViewPager;
    this.currentDateLabel = currentDateLabel;
    this.forwardButton = forwardButton;
    this.fridayLabel = fridayLabel;
    this.mondayLabel = mondayLabel;
    this.previousButton = previousButton;
    this.saturdayLabel = saturdayLabel;
    this.sundayLabel = sundayLabel;
    this.thursdayLabel = thursdayLabel;
    this.tuesdayLabel = tuesdayLabel;
    this.wednesdayLabel = wednesdayLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; the root is added to it
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarViewBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error path can report which one failed.
    int id;
    missingId: {
      // Lookups follow the same alphabetical order as the fields; if the layout lacked both
      // mondayLabel and sundayLabel, the break would occur at mondayLabel, and the message would
      // name only that one.
      id = R.id.abbreviationsBar;
      LinearLayout abbreviationsBar = ViewBindings.findChildViewById(rootView, id);
      if (abbreviationsBar == null) {
        break missingId;
      }

      id = R.id.calendarHeader;
      ConstraintLayout calendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarHeader == null) {
        break missingId;
      }

      id = R.id.calendarViewPager;
      CalendarViewPager calendarViewPager = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewPager == null) {
        break missingId;
      }

      id = R.id.currentDateLabel;
      TextView currentDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentDateLabel == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      ImageButton forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.fridayLabel;
      TextView fridayLabel = ViewBindings.findChildViewById(rootView, id);
      if (fridayLabel == null) {
        break missingId;
      }

      id = R.id.mondayLabel;
      TextView mondayLabel = ViewBindings.findChildViewById(rootView, id);
      if (mondayLabel == null) {
        break missingId;
      }

      id = R.id.previousButton;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.saturdayLabel;
      TextView saturdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (saturdayLabel == null) {
        break missingId;
      }

      id = R.id.sundayLabel;
      TextView sundayLabel = ViewBindings.findChildViewById(rootView, id);
      if (sundayLabel == null) {
        break missingId;
      }

      id = R.id.thursdayLabel;
      TextView thursdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (thursdayLabel == null) {
        break missingId;
      }

      id = R.id.tuesdayLabel;
      TextView tuesdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayLabel == null) {
        break missingId;
      }

      id = R.id.wednesdayLabel;
      TextView wednesdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayLabel == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the LinearLayout cast of the root is the
      // last check that can fail.
      return new CalendarViewBinding((LinearLayout) rootView, abbreviationsBar, calendarHeader,
          calendarViewPager, currentDateLabel, forwardButton, fridayLabel, mondayLabel,
          previousButton, saturdayLabel, sundayLabel, thursdayLabel, tuesdayLabel, wednesdayLabel);
    }
    // getResourceName gives the full name, made of package, type and entry, so the message
    // identifies the exact element the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
