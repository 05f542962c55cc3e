/*
 * Gives typed access to the search fragment's views: an edit field, two CustomRecyclerView lists,
 * a LinearLayout and a TextView. Both inflate overloads end in bind, which looks the five ids up
 * one after another under the root and builds the object only when all of them are found. A
 * missing view stops the lookup at that id and becomes a NullPointerException naming it, so the
 * views after it are never searched.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.components.CustomRecyclerView;

public final class FragmentEmustoreSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final CustomRecyclerView listFilter;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final CustomRecyclerView lstStores;

  @NonNull
  public final TextView txtHcategory;

  private FragmentEmustoreSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch, @NonNull CustomRecyclerView listFilter,
      @NonNull LinearLayout llSearch, @NonNull CustomRecyclerView lstStores,
      @NonNull TextView txtHcategory) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.listFilter = listFilter;
    this.llSearch = llSearch;
    this.lstStores = lstStores;
    this.txtHcategory = txtHcategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmustoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params from the XML are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmustoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's root, not the parent;
    // with attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_emustore_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmustoreSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.list_filter;
      CustomRecyclerView listFilter = ViewBindings.findChildViewById(rootView, id);
      if (listFilter == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.lstStores;
      CustomRecyclerView lstStores = ViewBindings.findChildViewById(rootView, id);
      if (lstStores == null) {
        break missingId;
      }

      id = R.id.txt_hcategory;
      TextView txtHcategory = ViewBindings.findChildViewById(rootView, id);
      if (txtHcategory == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type fails here with
      // ClassCastException.
      return new FragmentEmustoreSearchBinding((LinearLayout) rootView, edtSearch, listFilter,
          llSearch, lstStores, txtHcategory);
    }
    // The name has the form package:id/entry, for example com.eldatec.smart:id/lst_stores.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
