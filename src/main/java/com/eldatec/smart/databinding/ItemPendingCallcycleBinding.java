/*
 * Holds typed references to the views of the item_pending_callcycle card: a checkbox, a route text
 * and a store-name text. inflate builds the layout and hands its root to bind. bind finds each
 * child by id and fails with that id's resource name when one is absent. The root card is returned
 * both as getRoot and as cardProjects.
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

public final class ItemPendingCallcycleBinding implements ViewBinding {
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

  private ItemPendingCallcycleBinding(@NonNull CardView rootView, @NonNull CardView cardProjects,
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
  public static ItemPendingCallcycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent, so no layout parameters from a container are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingCallcycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards; attachToParent true needs a
    // non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.item_pending_callcycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingCallcycleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so the exception names that view.
    missingId: {
      // The layout root itself is the card, so a root of any other type throws ClassCastException
      // here.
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

      return new ItemPendingCallcycleBinding((CardView) rootView, cardProjects, ipcCheckbox,
          ipcRoute, ipcStorename);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
