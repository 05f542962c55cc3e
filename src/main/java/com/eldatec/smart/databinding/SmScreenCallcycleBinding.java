/*
 * Binds the call-cycle screen: a RelativeLayout root holding a FloatingActionButton, a TabLayout,
 * a ViewPager, the LinearLayout llnocc and two TextViews. inflate creates the tree from
 * R.layout.sm_screen_callcycle, and bind looks up six views by id, reusing the root as
 * rlCallcycle. A binding is returned only when all six are found; otherwise the first missing one,
 * in lookup order, is named in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;

public final class SmScreenCallcycleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout llnocc;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlCallcycle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView txtNocc1;

  @NonNull
  public final TextView txtNocc2;

  private SmScreenCallcycleBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull LinearLayout llnocc, @NonNull ViewPager pager,
      @NonNull RelativeLayout rlCallcycle, @NonNull TabLayout tabs, @NonNull TextView txtNocc1,
      @NonNull TextView txtNocc2) {
    this.rootView = rootView;
    this.fab = fab;
    this.llnocc = llnocc;
    this.pager = pager;
    this.rlCallcycle = rlCallcycle;
    this.tabs = tabs;
    this.txtNocc1 = txtNocc1;
    this.txtNocc2 = txtNocc2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmScreenCallcycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmScreenCallcycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true makes addView run on it, so it
    // must not be null then.
    View root = inflater.inflate(R.layout.sm_screen_callcycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmScreenCallcycleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is fab, llnocc, pager, tabs, txt_nocc1, txt_nocc2; the first one that fails
      // decides which id the exception names.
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

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // rlCallcycle is the root cast to RelativeLayout, not a lookup, because the child search
      // never matches the root. It is the same object getRoot() returns.
      RelativeLayout rlCallcycle = (RelativeLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      // Both rootView and rlCallcycle are passed, so the binding holds the root twice under two
      // names.
      return new SmScreenCallcycleBinding((RelativeLayout) rootView, fab, llnocc, pager,
          rlCallcycle, tabs, txtNocc1, txtNocc2);
    }
    // If, say, tabs is missing after fab, llnocc and pager were found, id is R.id.tabs here and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
