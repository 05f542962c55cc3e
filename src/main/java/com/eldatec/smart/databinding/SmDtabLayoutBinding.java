/*
 * Gives typed access to a LinearLayout that holds a Spinner, a Material TabLayout and an androidx
 * ViewPager. inflate creates the tree from sm_dtab_layout and passes it to bind. bind finds the
 * three views in the order spinner, tabs, pager and builds the binding only when all are present.
 * The class only holds the references, so connecting the tabs to the pager or giving the spinner
 * an adapter happens elsewhere.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;

public final class SmDtabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinStoreTicket;

  @NonNull
  public final TabLayout tabs;

  /**
   * The pager is the legacy androidx ViewPager, not ViewPager2, so any tab-pager link must use the
   * matching TabLayout API.
   */
  @NonNull
  public final ViewPager viewpager;

  private SmDtabLayoutBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinStoreTicket,
      @NonNull TabLayout tabs, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.spinStoreTicket = spinStoreTicket;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmDtabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmDtabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false sizes the root from the parent without
    // adding it, and attachToParent needs a non-null parent for the add.
    View root = inflater.inflate(R.layout.sm_dtab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmDtabLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // If both the spinner and the pager are missing, the exception names spinStoreTicket,
      // because it is checked first.
      id = R.id.spinStoreTicket;
      Spinner spinStoreTicket = ViewBindings.findChildViewById(rootView, id);
      if (spinStoreTicket == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The cast to ViewPager happens at this assignment, so a view of another class under this id
      // throws ClassCastException rather than failing the null check.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SmDtabLayoutBinding((LinearLayout) rootView, spinStoreTicket, tabs, viewpager);
    }
    // id is the last id tried, which is the one that failed, and it becomes its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
