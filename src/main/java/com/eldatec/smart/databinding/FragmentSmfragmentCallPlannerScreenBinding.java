/*
 * Gives callers typed references to the views of the call planner layout, so they need not look
 * each one up. Both inflate overloads inflate the layout and pass the new root to bind. bind finds
 * each required child by id, throws if any is absent, and otherwise builds the instance. bind can
 * also be called on a view inflated elsewhere. The binding only holds references; the views stay
 * in whatever hierarchy the root belongs to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.views.horizontalcalendarview.HorizontalCalendarView;

public final class FragmentSmfragmentCallPlannerScreenBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot already cast to the RelativeLayout type that bind
   * required.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalCalendarView calendarView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout llnocc;

  @NonNull
  public final RecyclerView rvCallcycle;

  @NonNull
  public final TextView txtNocc1;

  @NonNull
  public final TextView txtNocc2;

  /**
   * Only bind calls this constructor, so every public field of a returned binding is non-null.
   */
  private FragmentSmfragmentCallPlannerScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalCalendarView calendarView, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout llnocc, @NonNull RecyclerView rvCallcycle, @NonNull TextView txtNocc1,
      @NonNull TextView txtNocc2) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.fab = fab;
    this.llnocc = llnocc;
    this.rvCallcycle = rvCallcycle;
    this.txtNocc1 = txtNocc1;
    this.txtNocc2 = txtNocc2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from the XML are not applied and the
   * root is left detached.
   */
  @NonNull
  public static FragmentSmfragmentCallPlannerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false even when attachToParent is true. LayoutInflater still
   * builds layout params from parent, while the add is done below. A null parent with
   * attachToParent true makes addView throw.
   */
  @NonNull
  public static FragmentSmfragmentCallPlannerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_smfragment_call_planner_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast at the end throws ClassCastException. Each
   * lookup skips the root itself and searches only its descendants.
   */
  @NonNull
  public static FragmentSmfragmentCallPlannerScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendarView;
      HorizontalCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.llnocc;
      LinearLayout llnocc = ViewBindings.findChildViewById(rootView, id);
      if (llnocc == null) {
        break missingId;
      }

      id = R.id.rv_callcycle;
      RecyclerView rvCallcycle = ViewBindings.findChildViewById(rootView, id);
      if (rvCallcycle == null) {
        break missingId;
      }

      id = R.id.txt_nocc1;
      TextView txtNocc1 = ViewBindings.findChildViewById(rootView, id);
      if (txtNocc1 == null) {
        break missingId;
      }

      id = R.id.txt_nocc2;
      TextView txtNocc2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNocc2 == null) {
        break missingId;
      }

      return new FragmentSmfragmentCallPlannerScreenBinding((RelativeLayout) rootView, calendarView,
          fab, llnocc, rvCallcycle, txtNocc1, txtNocc2);
    }
    // Reached only through a break. For example, if calendarView is found but fab is not, id still
    // holds R.id.fab and the message ends in ":id/fab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
