/*
 * Binds the dialog_ticket_layout layout, which gives callers a search EditText and a category
 * RecyclerView under a LinearLayout root. inflate creates the tree and passes it to bind. bind
 * resolves both children by ID in order and throws an exception naming the first one that is
 * absent; getRoot returns the root for the caller to show.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class DialogTicketLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchList;

  @NonNull
  public final RecyclerView rvCategorylist;

  private DialogTicketLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchList,
      @NonNull RecyclerView rvCategorylist) {
    this.rootView = rootView;
    this.etSearchList = etSearchList;
    this.rvCategorylist = rvCategorylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and its XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ticket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if et_search_list is missing the search stops there and the
    // message names it even when rv_categorylist is absent too.
    missingId: {
      id = R.id.et_search_list;
      EditText etSearchList = ViewBindings.findChildViewById(rootView, id);
      if (etSearchList == null) {
        break missingId;
      }

      id = R.id.rv_categorylist;
      RecyclerView rvCategorylist = ViewBindings.findChildViewById(rootView, id);
      if (rvCategorylist == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a LinearLayout.
      return new DialogTicketLayoutBinding((LinearLayout) rootView, etSearchList, rvCategorylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
