/*
 * Holds typed references to the thirteen named children of the fragment_saactivitylist layout,
 * whose root is a RelativeLayout, among them a TabLayout, a ViewPager and an EditText. The inflate
 * overloads build the view tree and pass its root to bind. bind finds each child by id in a fixed
 * order before calling the private constructor. Any child absent from the tree stops the lookups
 * and raises an exception naming its id, so the object exists only with every field set.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;

public final class FragmentSaactivitylistBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, as are cvIntermediate and llnotask; each field's type must match the
   * view in the layout, since bind casts to it.
   */
  @NonNull
  public final LinearLayout cardSearch;

  @NonNull
  public final LinearLayout cvIntermediate;

  @NonNull
  public final CardView cvTab;

  /**
   * Typed as RelativeLayout, unlike cvTab, which is a CardView; a change of view class in the
   * layout needs the matching change here and in bind.
   */
  @NonNull
  public final RelativeLayout cvTop;

  @NonNull
  public final EditText edtStoreSearch;

  @NonNull
  public final ImageButton imgbtnCalender;

  @NonNull
  public final ImageButton imgbtnShare;

  @NonNull
  public final LinearLayout llnotask;

  /**
   * The ViewPager and the tabs field are both only stored here; nothing in this class links one to
   * the other.
   */
  @NonNull
  public final ViewPager pagerActivity;

  @NonNull
  public final RelativeLayout rldatacontainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView txtNotask;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind after all thirteen lookups succeed; it stores the
   * references as given.
   */
  private FragmentSaactivitylistBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cardSearch, @NonNull LinearLayout cvIntermediate,
      @NonNull CardView cvTab, @NonNull RelativeLayout cvTop, @NonNull EditText edtStoreSearch,
      @NonNull ImageButton imgbtnCalender, @NonNull ImageButton imgbtnShare,
      @NonNull LinearLayout llnotask, @NonNull ViewPager pagerActivity,
      @NonNull RelativeLayout rldatacontainer, @NonNull TabLayout tabs,
      @NonNull TextView txtNotask, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardSearch = cardSearch;
    this.cvIntermediate = cvIntermediate;
    this.cvTab = cvTab;
    this.cvTop = cvTop;
    this.edtStoreSearch = edtStoreSearch;
    this.imgbtnCalender = imgbtnCalender;
    this.imgbtnShare = imgbtnShare;
    this.llnotask = llnotask;
    this.pagerActivity = pagerActivity;
    this.rldatacontainer = rldatacontainer;
    this.tabs = tabs;
    this.txtNotask = txtNotask;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaactivitylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaactivitylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind needs; with true the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_saactivitylist, parent, false);
    // Manual attach after inflation; parent has to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaactivitylistBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Ids are checked in this order and checking stops at the first null; if card_search and
      // txt_title are both missing, only card_search is reported.
      id = R.id.card_search;
      // findChildViewById returns null when no descendant of rootView has the id; the assignment
      // casts any found view to LinearLayout, so a wrong view class throws ClassCastException
      // here.
      LinearLayout cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.cv_intermediate;
      LinearLayout cvIntermediate = ViewBindings.findChildViewById(rootView, id);
      if (cvIntermediate == null) {
        break missingId;
      }

      id = R.id.cv_tab;
      CardView cvTab = ViewBindings.findChildViewById(rootView, id);
      if (cvTab == null) {
        break missingId;
      }

      id = R.id.cv_top;
      RelativeLayout cvTop = ViewBindings.findChildViewById(rootView, id);
      if (cvTop == null) {
        break missingId;
      }

      id = R.id.edt_store_search;
      EditText edtStoreSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtStoreSearch == null) {
        break missingId;
      }

      id = R.id.imgbtn_calender;
      ImageButton imgbtnCalender = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnCalender == null) {
        break missingId;
      }

      id = R.id.imgbtn_share;
      ImageButton imgbtnShare = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnShare == null) {
        break missingId;
      }

      // llnotask and txt_notask share their ids with the other list layouts, but each lookup
      // searches only this rootView's tree, so those layouts do not interfere.
      id = R.id.llnotask;
      LinearLayout llnotask = ViewBindings.findChildViewById(rootView, id);
      if (llnotask == null) {
        break missingId;
      }

      id = R.id.pager_activity;
      ViewPager pagerActivity = ViewBindings.findChildViewById(rootView, id);
      if (pagerActivity == null) {
        break missingId;
      }

      id = R.id.rldatacontainer;
      RelativeLayout rldatacontainer = ViewBindings.findChildViewById(rootView, id);
      if (rldatacontainer == null) {
        break missingId;
      }

      // Resolved as the Material TabLayout class; a plain view under this id would fail the cast
      // on assignment.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.txt_notask;
      TextView txtNotask = ViewBindings.findChildViewById(rootView, id);
      if (txtNotask == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast requires the inflated root to be
      // a RelativeLayout.
      return new FragmentSaactivitylistBinding((RelativeLayout) rootView, cardSearch, cvIntermediate,
          cvTab, cvTop, edtStoreSearch, imgbtnCalender, imgbtnShare, llnotask, pagerActivity,
          rldatacontainer, tabs, txtNotask, txtTitle);
    }
    // id still holds the failing lookup's id after the break, for example R.id.tabs if only the
    // TabLayout was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
