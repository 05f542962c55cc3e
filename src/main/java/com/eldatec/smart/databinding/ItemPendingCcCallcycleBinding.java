/*
 * Binds the item_pending_cc_callcycle card layout to typed fields for its checkbox, route text and
 * store-name text, with the root card standing in as cardProjects. Both inflate overloads end in
 * bind. bind searches the root's children by id and stops at the first one missing. It then throws
 * a NullPointerException naming that view's resource.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemPendingCcCallcycleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardProjects;

  @NonNull
  public final CheckBox ipcCheckbox;

  @NonNull
  public final TextView ipcRoute;

  @NonNull
  public final TextView ipcStorename;

  private ItemPendingCcCallcycleBinding(@NonNull CardView rootView, @NonNull CardView cardProjects,
      @NonNull CheckBox ipcCheckbox, @NonNull TextView ipcRoute, @NonNull TextView ipcStorename) {
    this.rootView = rootView;
    this.cardProjects = cardProjects;
    this.ipcCheckbox = ipcCheckbox;
    this.ipcRoute = ipcRoute;
    this.ipcStorename = ipcStorename;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingCcCallcycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, giving a view without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingCcCallcycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done separately below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pending_cc_callcycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingCcCallcycleBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block leaves id set to the lookup that returned null, which the
    // code after the block reports.
    missingId: {
      // No lookup is done for cardProjects: it is the root cast to CardView, so a differently
      // typed root fails here.
      CardView cardProjects = (CardView) rootView;

      id = R.id.ipc_checkbox;
      CheckBox ipcCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ipcCheckbox == null) {
        break missingId;
      }

      id = R.id.ipc_route;
      TextView ipcRoute = ViewBindings.findChildViewById(rootView, id);
      if (ipcRoute == null) {
        break missingId;
      }

      id = R.id.ipc_storename;
      TextView ipcStorename = ViewBindings.findChildViewById(rootView, id);
      if (ipcStorename == null) {
        break missingId;
      }

      return new ItemPendingCcCallcycleBinding((CardView) rootView, cardProjects, ipcCheckbox,
          ipcRoute, ipcStorename);
    }
    // The thrown message carries the resource name, not the raw integer, of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
