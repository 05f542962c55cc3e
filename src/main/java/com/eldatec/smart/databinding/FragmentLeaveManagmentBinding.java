/*
 * Binds the views of the fragment_leave_managment layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload inflates that layout and hands its root to
 * bind. bind looks up each required child by ID and, only when all fourteen are found, passes them
 * with the root to the private constructor. The resulting object never changes: the root and every
 * child field are set once, and getRoot returns that same root on each call.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;

public final class FragmentLeaveManagmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * view it receives to RelativeLayout, so a root of another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Child fields are public and final, so callers read them directly and cannot swap a view after
   * binding.
   */
  @NonNull
  public final CardView cardLeaveSummary;

  @NonNull
  public final FloatingActionButton fabNewLeave;

  @NonNull
  public final TextView lbl1;

  @NonNull
  public final TextView lbl2;

  @NonNull
  public final TextView lbl3;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llLeave;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  /**
   * Private so that bind is the only caller, which guarantees every argument has already passed
   * its null check.
   */
  private FragmentLeaveManagmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardLeaveSummary, @NonNull FloatingActionButton fabNewLeave,
      @NonNull TextView lbl1, @NonNull TextView lbl2, @NonNull TextView lbl3,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout llLeave, @NonNull ViewPager pager, @NonNull TabLayout tabs,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3) {
    this.rootView = rootView;
    this.cardLeaveSummary = cardLeaveSummary;
    this.fabNewLeave = fabNewLeave;
    this.lbl1 = lbl1;
    this.lbl2 = lbl2;
    this.lbl3 = lbl3;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llLeave = llLeave;
    this.pager = pager;
    this.tabs = tabs;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
  }

  /**
   * Returns the concrete RelativeLayout, narrowing the View return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentLeaveManagmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveManagmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build the root's layout params from parent
    // without attaching it; attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_leave_managment, parent, false);
    // When attachToParent is true, parent is dereferenced here, so it must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveManagmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // id always holds the last ID tried, so after a break it names the view that was not found;
    // for example, if card_leave_summary and fab_new_leave resolve but lbl1 does not, id is
    // R.id.lbl1 and the message names lbl1.
    missingId: {
      id = R.id.card_leave_summary;
      // The search runs only inside rootView's hierarchy, and a null result means the ID is absent
      // from it.
      CardView cardLeaveSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardLeaveSummary == null) {
        break missingId;
      }

      id = R.id.fab_new_leave;
      FloatingActionButton fabNewLeave = ViewBindings.findChildViewById(rootView, id);
      if (fabNewLeave == null) {
        break missingId;
      }

      id = R.id.lbl1;
      TextView lbl1 = ViewBindings.findChildViewById(rootView, id);
      if (lbl1 == null) {
        break missingId;
      }

      id = R.id.lbl2;
      TextView lbl2 = ViewBindings.findChildViewById(rootView, id);
      if (lbl2 == null) {
        break missingId;
      }

      id = R.id.lbl3;
      TextView lbl3 = ViewBindings.findChildViewById(rootView, id);
      if (lbl3 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.llLeave;
      LinearLayout llLeave = ViewBindings.findChildViewById(rootView, id);
      if (llLeave == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the lookup order above changes only which
      // missing ID is reported when several are absent.
      return new FragmentLeaveManagmentBinding((RelativeLayout) rootView, cardLeaveSummary,
          fabNewLeave, lbl1, lbl2, lbl3, ll1, ll2, ll3, llLeave, pager, tabs, txt1, txt2, txt3);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
