/*
 * Binds the views of the sm_frag_response layout, which pairs a TabLayout with a
 * NonScrollableViewPager, to typed fields. inflate loads the layout and hands the root to bind.
 * bind looks up three child views by id and treats the root itself as rl_response. A missing child
 * view is reported by resource name in a NullPointerException.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.views.NonScrollableViewPager;

public final class SmFragResponseBinding implements ViewBinding {
  /**
   * Same object as rlResponse: bind stores the root view in both fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final NonScrollableViewPager pager;

  @NonNull
  public final RelativeLayout rlResponse;

  @NonNull
  public final TabLayout tabs;

  private SmFragResponseBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBanner,
      @NonNull NonScrollableViewPager pager, @NonNull RelativeLayout rlResponse,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.llBanner = llBanner;
    this.pager = pager;
    this.rlResponse = rlResponse;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmFragResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmFragResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; parent, if present, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.sm_frag_response, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws a
      // NullPointerException on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmFragResponseBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a failure can be reported by name.
    int id;
    missingId: {
      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.pager;
      // NonScrollableViewPager is the project's own pager class; the layout must declare the pager
      // view with that class.
      NonScrollableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root layout itself is the rl_response view.
      RelativeLayout rlResponse = (RelativeLayout) rootView;

      // The rlResponse step above does not touch id, so it still names pager until this
      // assignment.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once, through rlResponse, as the
      // rl_response field.
      return new SmFragResponseBinding((RelativeLayout) rootView, llBanner, pager, rlResponse,
          tabs);
    }
    // Converts the id of the failed lookup into its resource name, for example the tabs entry when
    // the TabLayout was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
