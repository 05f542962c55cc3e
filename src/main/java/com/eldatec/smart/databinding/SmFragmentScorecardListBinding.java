/*
 * Gives typed access to the single RecyclerView in the sm_fragment_scorecard_list layout. Its
 * factory methods inflate that layout or attach to an already inflated root through
 * ViewDataBinding. The layout declares no bindable values, so the caller fills the list itself,
 * for example by setting an adapter on rvScorecard.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;

public abstract class SmFragmentScorecardListBinding extends ViewDataBinding {
  /**
   * The root view of the layout; nothing in the binding writes to it.
   */
  @NonNull
  public final RecyclerView rvScorecard;

  protected SmFragmentScorecardListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvScorecard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvScorecard = rvScorecard;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static SmFragmentScorecardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmFragmentScorecardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmFragmentScorecardListBinding>inflateInternal(inflater, R.layout.sm_fragment_scorecard_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root to a container.
   */
  @NonNull
  public static SmFragmentScorecardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmFragmentScorecardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmFragmentScorecardListBinding>inflateInternal(inflater, R.layout.sm_fragment_scorecard_list, null, false, component);
  }

  /**
   * The view is expected to be the root of sm_fragment_scorecard_list; the base bind result is
   * cast to this type.
   */
  public static SmFragmentScorecardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmFragmentScorecardListBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmFragmentScorecardListBinding)bind(component, view, R.layout.sm_fragment_scorecard_list);
  }
}
