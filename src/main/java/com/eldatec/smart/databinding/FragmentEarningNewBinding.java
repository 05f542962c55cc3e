/*
 * Binds R.layout.fragment_earning_new, whose root is a LinearLayout, to eight typed fields.
 * inflate builds the view tree, optionally adds it to a parent, and passes the root to bind. bind
 * looks up seven children by id in a fixed order and throws, naming the first one absent.
 * tabContainer is not looked up: it is the root itself, so it and getRoot return the same object.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.views.SMReportLineGraph;
import com.eldatec.smart.smart.ui.views.seekbar.BubbleSeekBar;

public final class FragmentEarningNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final CardView cardbtn1;

  @NonNull
  public final SMReportLineGraph graph;

  @NonNull
  public final RelativeLayout llslider;

  /**
   * Found under R.id.rv_targets; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvTargets;

  @NonNull
  public final BubbleSeekBar slider;

  /**
   * Same object as rootView, so a change made through this field, such as visibility or padding,
   * affects the whole layout.
   */
  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final AppCompatTextView txtTA;

  /**
   * Private so that instances come only from bind, after each looked-up reference has been found
   * non-null.
   */
  private FragmentEarningNewBinding(@NonNull LinearLayout rootView, @NonNull Button btn1,
      @NonNull CardView cardbtn1, @NonNull SMReportLineGraph graph,
      @NonNull RelativeLayout llslider, @NonNull RecyclerView rvTargets,
      @NonNull BubbleSeekBar slider, @NonNull LinearLayout tabContainer,
      @NonNull AppCompatTextView txtTA) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.cardbtn1 = cardbtn1;
    this.graph = graph;
    this.llslider = llslider;
    this.rvTargets = rvTargets;
    this.slider = slider;
    this.tabContainer = tabContainer;
    this.txtTA = txtTA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarningNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentEarningNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.fragment_earning_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarningNewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    // Labeled block: a null lookup breaks to the error path after it, and the return is reached
    // only if every check passes.
    missingId: {
      // Lookups run in this order; if both btn1 and rv_targets are absent, the message names btn1.
      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.cardbtn1;
      CardView cardbtn1 = ViewBindings.findChildViewById(rootView, id);
      if (cardbtn1 == null) {
        break missingId;
      }

      id = R.id.graph;
      SMReportLineGraph graph = ViewBindings.findChildViewById(rootView, id);
      if (graph == null) {
        break missingId;
      }

      id = R.id.llslider;
      RelativeLayout llslider = ViewBindings.findChildViewById(rootView, id);
      if (llslider == null) {
        break missingId;
      }

      id = R.id.rv_targets;
      RecyclerView rvTargets = ViewBindings.findChildViewById(rootView, id);
      if (rvTargets == null) {
        break missingId;
      }

      id = R.id.slider;
      BubbleSeekBar slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // No lookup here: the root is used directly and id is left unchanged, since this step cannot
      // return null; a root that is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout tabContainer = (LinearLayout) rootView;

      id = R.id.txtTA;
      AppCompatTextView txtTA = ViewBindings.findChildViewById(rootView, id);
      if (txtTA == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the root is passed both as rootView and as
      // tabContainer.
      return new FragmentEarningNewBinding((LinearLayout) rootView, btn1, cardbtn1, graph, llslider,
          rvTargets, slider, tabContainer, txtTA);
    }
    // Resolves the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
