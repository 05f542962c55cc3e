/*
 * Binds the store-selection layout: a RelativeLayout root with four required children, an
 * AppCompatEditText, a RelativeLayout, a RecyclerView and an AppCompatTextView. Both inflate
 * overloads build the tree from R.layout.fragment_smfragment_select_store and route it through
 * bind. bind resolves the four children by id and only then calls the private constructor, so a
 * returned instance never has an unresolved field.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSmfragmentSelectStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatEditText rather than EditText, so the layout element must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatEditText etSelectStore;

  /**
   * bind sets no visibility on this view or on rvStoreList, so which of them shows is left to the
   * layout's defaults and to the caller.
   */
  @NonNull
  public final RelativeLayout rlStoreNotAvaialable;

  @NonNull
  public final RecyclerView rvStoreList;

  @NonNull
  public final AppCompatTextView tvNoStoresAvailable;

  private FragmentSmfragmentSelectStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etSelectStore, @NonNull RelativeLayout rlStoreNotAvaialable,
      @NonNull RecyclerView rvStoreList, @NonNull AppCompatTextView tvNoStoresAvailable) {
    this.rootView = rootView;
    this.etSelectStore = etSelectStore;
    this.rlStoreNotAvaialable = rlStoreNotAvaialable;
    this.rvStoreList = rvStoreList;
    this.tvNoStoresAvailable = tvNoStoresAvailable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmfragmentSelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmfragmentSelectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is done explicitly below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_smfragment_select_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmfragmentSelectStoreBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Lookup order is etSelectStore, rlStoreNotAvaialable, rvStoreList, tvNoStoresAvailable. For
      // example, if only rvStoreList is absent, id equals R.id.rvStoreList when the block is left.
      id = R.id.etSelectStore;
      AppCompatEditText etSelectStore = ViewBindings.findChildViewById(rootView, id);
      if (etSelectStore == null) {
        break missingId;
      }

      id = R.id.rlStoreNotAvaialable;
      RelativeLayout rlStoreNotAvaialable = ViewBindings.findChildViewById(rootView, id);
      if (rlStoreNotAvaialable == null) {
        break missingId;
      }

      id = R.id.rvStoreList;
      RecyclerView rvStoreList = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreList == null) {
        break missingId;
      }

      id = R.id.tvNoStoresAvailable;
      AppCompatTextView tvNoStoresAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStoresAvailable == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; otherwise a
      // ClassCastException is thrown in place of the missing-view error.
      return new FragmentSmfragmentSelectStoreBinding((RelativeLayout) rootView, etSelectStore,
          rlStoreNotAvaialable, rvStoreList, tvNoStoresAvailable);
    }
    // Reached only through a break, with id naming the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
