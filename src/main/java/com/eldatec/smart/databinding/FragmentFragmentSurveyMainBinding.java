/*
 * Binds the survey main fragment layout under a RelativeLayout root: back and next buttons, a
 * ViewPager, a bottom RelativeLayout, a TabLayout and a TextView. Both inflate paths go through
 * bind, which checks the six ids in declaration order and stops at the first one that is absent,
 * turning it into a NullPointerException. The private constructor is reached only after all six
 * are found, so every public field is non-null.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;

public final class FragmentFragmentSurveyMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TabLayout tlTopTabLayout;

  @NonNull
  public final TextView txtAmt;

  private FragmentFragmentSurveyMainBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnNext, @NonNull ViewPager pager,
      @NonNull RelativeLayout rlBottom, @NonNull TabLayout tlTopTabLayout,
      @NonNull TextView txtAmt) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.pager = pager;
    this.rlBottom = rlBottom;
    this.tlTopTabLayout = tlTopTabLayout;
    this.txtAmt = txtAmt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragmentSurveyMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragmentSurveyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following addView so that inflate returns the layout root, not the
    // parent; a null parent there throws.
    View root = inflater.inflate(R.layout.fragment_fragment_survey_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragmentSurveyMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // All six lookups share the single id variable, so the exception below can report the id
      // whose lookup failed.
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root itself.
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tl_topTabLayout;
      TabLayout tlTopTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlTopTabLayout == null) {
        break missingId;
      }

      id = R.id.txt_amt;
      TextView txtAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmt == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new FragmentFragmentSurveyMainBinding((RelativeLayout) rootView, btnBack, btnNext,
          pager, rlBottom, tlTopTabLayout, txtAmt);
    }
    // The name has the form package:id/entry, for example com.eldatec.smart:id/rl_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
