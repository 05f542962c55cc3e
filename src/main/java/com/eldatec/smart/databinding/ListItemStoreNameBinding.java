/*
 * Binds the list_item_store_name layout, a LinearLayout root with one text view, tvStorename,
 * found by the id tv_storename. The inflate overloads create the tree and pass the root to bind,
 * which throws if that text view is missing.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListItemStoreNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvStorename;

  private ListItemStoreNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvStorename) {
    this.rootView = rootView;
    this.tvStorename = tvStorename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStoreNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStoreNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflation only borrows the parent's layout parameters;
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_store_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStoreNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_storename;
      AppCompatTextView tvStorename = ViewBindings.findChildViewById(rootView, id);
      if (tvStorename == null) {
        break missingId;
      }

      return new ListItemStoreNameBinding((LinearLayout) rootView, tvStorename);
    }
    // getResourceName turns the numeric id left in id into a readable name for the message; with a
    // single lookup, that id is always tv_storename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
