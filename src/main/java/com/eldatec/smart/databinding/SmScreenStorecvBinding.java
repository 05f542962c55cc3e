/*
 * Binds the sm_screen_storecv layout, whose root is a LinearLayout, to typed fields for three
 * buttons, two inner LinearLayouts, a ViewPager, a TabLayout, a Spinner and a TextView. Both
 * inflate methods finish in bind. bind checks nine child ids in a fixed order and throws on the
 * first one absent, and only then calls the private constructor. The root is exposed twice,
 * through getRoot() and as the field rlCallcycle. Fields are final and point at the live views.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;

public final class SmScreenStorecvBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so this binding's getRoot() returns a LinearLayout, unlike the
   * RelativeLayout roots of the other bindings.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnViewTask;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final ViewPager pager;

  /**
   * Holds the root view itself, not a child: bind fills it by casting the root, so it is identical
   * to getRoot().
   */
  @NonNull
  public final LinearLayout rlCallcycle;

  @NonNull
  public final Spinner spStatus;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvselectreason;

  private SmScreenStorecvBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnd,
      @NonNull Button btnStart, @NonNull Button btnViewTask, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llReason, @NonNull ViewPager pager, @NonNull LinearLayout rlCallcycle,
      @NonNull Spinner spStatus, @NonNull TabLayout tabs, @NonNull TextView tvselectreason) {
    this.rootView = rootView;
    this.btnEnd = btnEnd;
    this.btnStart = btnStart;
    this.btnViewTask = btnViewTask;
    this.llBottom = llBottom;
    this.llReason = llReason;
    this.pager = pager;
    this.rlCallcycle = rlCallcycle;
    this.spStatus = spStatus;
    this.tabs = tabs;
    this.tvselectreason = tvselectreason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmScreenStorecvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmScreenStorecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.sm_screen_storecv, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, since addView is
    // called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmScreenStorecvBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.btnEnd;
      Button btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnViewTask;
      Button btnViewTask = ViewBindings.findChildViewById(rootView, id);
      if (btnViewTask == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llReason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before the remaining
      // lookups run.
      LinearLayout rlCallcycle = (LinearLayout) rootView;

      id = R.id.spStatus;
      Spinner spStatus = ViewBindings.findChildViewById(rootView, id);
      if (spStatus == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvselectreason;
      TextView tvselectreason = ViewBindings.findChildViewById(rootView, id);
      if (tvselectreason == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so no argument is null.
      return new SmScreenStorecvBinding((LinearLayout) rootView, btnEnd, btnStart, btnViewTask,
          llBottom, llReason, pager, rlCallcycle, spStatus, tabs, tvselectreason);
    }
    // For example, if both spStatus and tvselectreason are missing, spStatus is reported because
    // it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
