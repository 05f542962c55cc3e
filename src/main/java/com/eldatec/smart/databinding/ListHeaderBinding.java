/*
 * Binds the list_header layout, whose root is a CardView containing an expand-toggle image, a
 * title, an icon, an SMProgressBar and a second text view. bind resolves the five children by id
 * in a fixed order and throws on the first one absent. headerContainer is not searched for but is
 * the root itself, so it and getRoot() return the same object. inflate only produces the view tree
 * and defers all field setup to bind.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.views.SMProgressBar;

public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnExpandToggle;

  /**
   * Same instance as rootView; bind assigns the cast root rather than looking up an id.
   */
  @NonNull
  public final CardView headerContainer;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SMProgressBar progressBar;

  @NonNull
  public final TextView txtTrach;

  private ListHeaderBinding(@NonNull CardView rootView, @NonNull ImageView btnExpandToggle,
      @NonNull CardView headerContainer, @NonNull TextView headerTitle, @NonNull ImageView icon,
      @NonNull SMProgressBar progressBar, @NonNull TextView txtTrach) {
    this.rootView = rootView;
    this.btnExpandToggle = btnExpandToggle;
    this.headerContainer = headerContainer;
    this.headerTitle = headerTitle;
    this.icon = icon;
    this.progressBar = progressBar;
    this.txtTrach = txtTrach;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater returns the CardView root, not the parent, which
    // bind must receive.
    View root = inflater.inflate(R.layout.list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_expand_toggle;
      ImageView btnExpandToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandToggle == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so no missing-view check applies to it, and id stays
      // at btn_expand_toggle until the next step reassigns it.
      CardView headerContainer = (CardView) rootView;

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A view with this id that is not an SMProgressBar would fail the implicit cast with
      // ClassCastException.
      SMProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_trach;
      TextView txtTrach = ViewBindings.findChildViewById(rootView, id);
      if (txtTrach == null) {
        break missingId;
      }

      return new ListHeaderBinding((CardView) rootView, btnExpandToggle, headerContainer,
          headerTitle, icon, progressBar, txtTrach);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
