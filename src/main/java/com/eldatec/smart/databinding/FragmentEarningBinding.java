/*
 * Holds typed references to the FrameLayout root of R.layout.fragment_earning and to ten required
 * descendants, among them the project's SMReportLineGraph and BubbleSeekBar views. inflate builds
 * the view tree and optionally attaches it to a parent before passing the root to bind. bind
 * resolves every id in a fixed order and either calls the private constructor or throws, naming
 * the first id it did not find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.views.SMReportLineGraph;
import com.eldatec.smart.smart.ui.views.seekbar.BubbleSeekBar;

public final class FragmentEarningBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to FrameLayout, so a root of another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final CardView cardbtn1;

  @NonNull
  public final SMReportLineGraph graph;

  @NonNull
  public final HorizontalScrollView hscrollContainer;

  @NonNull
  public final LinearLayout llcontainer;

  @NonNull
  public final LinearLayout llparent;

  /**
   * The view under R.id.llslider must be a RelativeLayout, or the cast at its lookup throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llslider;

  @NonNull
  public final BubbleSeekBar slider;

  @NonNull
  public final RelativeLayout tabContainer;

  @NonNull
  public final AppCompatTextView txtTA;

  /**
   * Private so that instances come only from bind, after every reference has been found non-null.
   */
  private FragmentEarningBinding(@NonNull FrameLayout rootView, @NonNull Button btn1,
      @NonNull CardView cardbtn1, @NonNull SMReportLineGraph graph,
      @NonNull HorizontalScrollView hscrollContainer, @NonNull LinearLayout llcontainer,
      @NonNull LinearLayout llparent, @NonNull RelativeLayout llslider,
      @NonNull BubbleSeekBar slider, @NonNull RelativeLayout tabContainer,
      @NonNull AppCompatTextView txtTA) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.cardbtn1 = cardbtn1;
    this.graph = graph;
    this.hscrollContainer = hscrollContainer;
    this.llcontainer = llcontainer;
    this.llparent = llparent;
    this.llslider = llslider;
    this.slider = slider;
    this.tabContainer = tabContainer;
    this.txtTA = txtTA;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout_ attributes have no
    // container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; adding the root is left to the
    // attachToParent flag below.
    View root = inflater.inflate(R.layout.fragment_earning, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarningBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    // Labeled block: a null lookup breaks to the error path after it, and only passing every check
    // reaches the return.
    missingId: {
      // Order sets which id is reported: if both cardbtn1 and txtTA are absent, the block stops at
      // cardbtn1, the second lookup, and txtTA is never checked.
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
      // The generic result is cast to SMReportLineGraph, so the view under R.id.graph must be that
      // class or a subclass, or a ClassCastException is thrown.
      SMReportLineGraph graph = ViewBindings.findChildViewById(rootView, id);
      if (graph == null) {
        break missingId;
      }

      id = R.id.hscroll_container;
      HorizontalScrollView hscrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (hscrollContainer == null) {
        break missingId;
      }

      id = R.id.llcontainer;
      LinearLayout llcontainer = ViewBindings.findChildViewById(rootView, id);
      if (llcontainer == null) {
        break missingId;
      }

      id = R.id.llparent;
      LinearLayout llparent = ViewBindings.findChildViewById(rootView, id);
      if (llparent == null) {
        break missingId;
      }

      id = R.id.llslider;
      RelativeLayout llslider = ViewBindings.findChildViewById(rootView, id);
      if (llslider == null) {
        break missingId;
      }

      id = R.id.slider;
      BubbleSeekBar slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tab_container;
      RelativeLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.txtTA;
      AppCompatTextView txtTA = ViewBindings.findChildViewById(rootView, id);
      if (txtTA == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new FragmentEarningBinding((FrameLayout) rootView, btn1, cardbtn1, graph,
          hscrollContainer, llcontainer, llparent, llslider, slider, tabContainer, txtTA);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
