/*
 * Holds typed references to the fragment_sa_vendor_list layout: a RelativeLayout root with a
 * Button, a RecyclerView, and a LinearLayout plus a TextView. inflate creates the view tree and
 * hands its root to bind. bind resolves the four children by id in order, and the private
 * constructor runs only after every lookup has succeeded. The first missing id is turned into its
 * resource name and thrown, so callers get either a fully populated binding or an exception.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSaVendorListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout llnotask;

  @NonNull
  public final RecyclerView rvVendorlist;

  @NonNull
  public final TextView txtNotask;

  private FragmentSaVendorListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull LinearLayout llnotask, @NonNull RecyclerView rvVendorlist,
      @NonNull TextView txtNotask) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llnotask = llnotask;
    this.rvVendorlist = rvVendorlist;
    this.txtNotask = txtNotask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaVendorListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaVendorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. When attachToParent is
    // true, the root is added to parent just after, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sa_vendor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaVendorListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Checked first, so if btn_save and any later id are both absent, the message names
      // btn_save.
      id = R.id.btn_save;
      // The result is cast to Button on assignment; a view of another class under this id throws
      // ClassCastException rather than reaching the break.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.llnotask;
      LinearLayout llnotask = ViewBindings.findChildViewById(rootView, id);
      if (llnotask == null) {
        break missingId;
      }

      id = R.id.rv_vendorlist;
      RecyclerView rvVendorlist = ViewBindings.findChildViewById(rootView, id);
      if (rvVendorlist == null) {
        break missingId;
      }

      id = R.id.txt_notask;
      TextView txtNotask = ViewBindings.findChildViewById(rootView, id);
      if (txtNotask == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the inflated root to be a
      // RelativeLayout.
      return new FragmentSaVendorListBinding((RelativeLayout) rootView, btnSave, llnotask,
          rvVendorlist, txtNotask);
    }
    // Only reached after a break, when id still holds the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
