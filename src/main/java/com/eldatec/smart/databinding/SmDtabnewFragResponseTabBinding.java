/*
 * Gives typed access to a shorter response-tab layout: a LinearLayout root with a content
 * container, a header, an app-defined AdapterCustomLinearLayout, a button row and a ListView. It
 * uses five of the ids that SmDtabFragResponseTabBinding checks, with no scroll container or
 * question views. inflate builds the tree from sm_dtabnew_frag_response_tab, and bind returns the
 * binding only when all five lookups succeed.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.adapters.AdapterCustomLinearLayout;

public final class SmDtabnewFragResponseTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * The view under ll_lstTask must be an AdapterCustomLinearLayout or a subclass of it, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AdapterCustomLinearLayout llLstTask;

  @NonNull
  public final LinearLayout llPlButton;

  @NonNull
  public final ListView lstTask1;

  /**
   * The constructor is private, so only bind creates instances, and it passes only views it found.
   */
  private SmDtabnewFragResponseTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llHeader,
      @NonNull AdapterCustomLinearLayout llLstTask, @NonNull LinearLayout llPlButton,
      @NonNull ListView lstTask1) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llHeader = llHeader;
    this.llLstTask = llLstTask;
    this.llPlButton = llPlButton;
    this.lstTask1 = lstTask1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmDtabnewFragResponseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmDtabnewFragResponseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params, and attachToParent adds
    // the view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.sm_dtabnew_frag_response_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmDtabnewFragResponseTabBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run container, header, task layout, button row, list. With both ll_header and
      // lst_task1 missing, the exception names ll_header.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_lstTask;
      // The generic return is cast at this assignment, so a view of the wrong class throws
      // ClassCastException before the null check runs.
      AdapterCustomLinearLayout llLstTask = ViewBindings.findChildViewById(rootView, id);
      if (llLstTask == null) {
        break missingId;
      }

      id = R.id.llPlButton;
      LinearLayout llPlButton = ViewBindings.findChildViewById(rootView, id);
      if (llPlButton == null) {
        break missingId;
      }

      // The ListView is checked last, so a missing list is reported only once the other four are
      // found.
      id = R.id.lst_task1;
      ListView lstTask1 = ViewBindings.findChildViewById(rootView, id);
      if (lstTask1 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and another root type throws
      // ClassCastException here.
      return new SmDtabnewFragResponseTabBinding((LinearLayout) rootView, llContainer, llHeader,
          llLstTask, llPlButton, lstTask1);
    }
    // Every break follows its id assignment, so this resolves the id of the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
