/*
 * Wraps the fragment_order_direct_summary layout in an object that exposes its root LinearLayout
 * and fourteen named child views as final fields, so callers reach each widget without repeated
 * lookups. Callers get an instance from one of the two inflate methods, which build the view tree
 * and hand it to bind, or by calling bind directly on a tree that already exists. bind resolves
 * every child id in a fixed order and fails at the first absent one, so an instance exists only
 * once all fourteen views were found.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentOrderDirectSummaryBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the ViewBinding contract; bind casts the passed view
   * to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLay;

  @NonNull
  public final Button btnSubmission;

  @NonNull
  public final HorizontalScrollView hScroll;

  @NonNull
  public final LinearLayout layoutUgs;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout llPlButton;

  @NonNull
  public final LinearLayout llStoreContainer;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout noSummary;

  /**
   * responseRecyclerView and rvSummaryItems are two separate RecyclerViews under distinct ids; the
   * binding holds only the references, so adapters and layout managers are set by the caller.
   */
  @NonNull
  public final RecyclerView responseRecyclerView;

  @NonNull
  public final RecyclerView rvSummaryItems;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSubtitleNoSummary;

  @NonNull
  public final TextView tvTitleNoSummary;

  /**
   * Private, so instances come only from bind, which passes every argument as a non-null view
   * taken from the same tree.
   */
  private FragmentOrderDirectSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnLay, @NonNull Button btnSubmission,
      @NonNull HorizontalScrollView hScroll, @NonNull LinearLayout layoutUgs,
      @NonNull ListView list, @NonNull LinearLayout llPlButton,
      @NonNull LinearLayout llStoreContainer, @NonNull LinearLayout llSubmit,
      @NonNull LinearLayout noSummary, @NonNull RecyclerView responseRecyclerView,
      @NonNull RecyclerView rvSummaryItems, @NonNull TextView title,
      @NonNull TextView tvSubtitleNoSummary, @NonNull TextView tvTitleNoSummary) {
    this.rootView = rootView;
    this.btnLay = btnLay;
    this.btnSubmission = btnSubmission;
    this.hScroll = hScroll;
    this.layoutUgs = layoutUgs;
    this.list = list;
    this.llPlButton = llPlButton;
    this.llStoreContainer = llStoreContainer;
    this.llSubmit = llSubmit;
    this.noSummary = noSummary;
    this.responseRecyclerView = responseRecyclerView;
    this.rvSummaryItems = rvSummaryItems;
    this.title = title;
    this.tvSubtitleNoSummary = tvSubtitleNoSummary;
    this.tvTitleNoSummary = tvTitleNoSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDirectSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDirectSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, because LayoutInflater
    // returns the parent rather than the inflated view when it attaches, and bind needs the
    // layout's own root; passing parent still lets the root's layout_ attributes become matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_order_direct_summary, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDirectSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id that was not
    // found, so the code after the block can report it; only the success path reaches the return
    // inside the block.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in this
      // sequence is named in the error.
      id = R.id.btnLay;
      // The view found under rootView is cast to the declared type, so a view of another class
      // under this id fails with ClassCastException rather than the missing-view error.
      LinearLayout btnLay = ViewBindings.findChildViewById(rootView, id);
      if (btnLay == null) {
        break missingId;
      }

      id = R.id.btnSubmission;
      Button btnSubmission = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmission == null) {
        break missingId;
      }

      id = R.id.hScroll;
      HorizontalScrollView hScroll = ViewBindings.findChildViewById(rootView, id);
      if (hScroll == null) {
        break missingId;
      }

      id = R.id.layout_ugs;
      LinearLayout layoutUgs = ViewBindings.findChildViewById(rootView, id);
      if (layoutUgs == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.llPlButton;
      LinearLayout llPlButton = ViewBindings.findChildViewById(rootView, id);
      if (llPlButton == null) {
        break missingId;
      }

      id = R.id.ll_storeContainer;
      LinearLayout llStoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStoreContainer == null) {
        break missingId;
      }

      id = R.id.llSubmit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.no_summary;
      LinearLayout noSummary = ViewBindings.findChildViewById(rootView, id);
      if (noSummary == null) {
        break missingId;
      }

      id = R.id.response_recycler_view;
      RecyclerView responseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (responseRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_summary_items;
      RecyclerView rvSummaryItems = ViewBindings.findChildViewById(rootView, id);
      if (rvSummaryItems == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_no_summary;
      TextView tvSubtitleNoSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleNoSummary == null) {
        break missingId;
      }

      id = R.id.tv_title_no_summary;
      TextView tvTitleNoSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNoSummary == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentOrderDirectSummaryBinding((LinearLayout) rootView, btnLay, btnSubmission,
          hScroll, layoutUgs, list, llPlButton, llStoreContainer, llSubmit, noSummary,
          responseRecyclerView, rvSummaryItems, title, tvSubtitleNoSummary, tvTitleNoSummary);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // a layout lacking tv_title_no_summary, with all earlier ids present, yields a message ending
    // in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
