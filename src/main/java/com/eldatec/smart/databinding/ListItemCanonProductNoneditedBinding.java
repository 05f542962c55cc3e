/*
 * Gives typed access to a product list item whose root is a CardView. Its body text, two lens text
 * views, a LinearLayout and a radio button are exposed as fields. Both inflate overloads end in
 * the three-argument one, which inflates the layout and passes the root to bind. bind finds each
 * child once and builds the instance, so callers read fields instead of searching the view tree
 * again.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListItemCanonProductNoneditedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView lens1;

  @NonNull
  public final TextView lens2;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RadioButton rbProduct;

  private ListItemCanonProductNoneditedBinding(@NonNull CardView rootView, @NonNull TextView body,
      @NonNull TextView lens1, @NonNull TextView lens2, @NonNull LinearLayout llLayout,
      @NonNull RadioButton rbProduct) {
    this.rootView = rootView;
    this.body = body;
    this.lens1 = lens1;
    this.lens2 = lens2;
    this.llLayout = llLayout;
    this.rbProduct = rbProduct;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCanonProductNoneditedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes, so the root has no
    // container-derived layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCanonProductNoneditedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done separately, so during inflation the parent only supplies layout
    // params. With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_canon_product_nonedited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCanonProductNoneditedBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the constructor, with id still
    // holding the missing view's id. Lookups run in field order, so the first absent view is the
    // one reported.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.lens1;
      TextView lens1 = ViewBindings.findChildViewById(rootView, id);
      if (lens1 == null) {
        break missingId;
      }

      id = R.id.lens2;
      TextView lens2 = ViewBindings.findChildViewById(rootView, id);
      if (lens2 == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.rbProduct;
      RadioButton rbProduct = ViewBindings.findChildViewById(rootView, id);
      if (rbProduct == null) {
        break missingId;
      }

      // The cast requires a CardView root; a root of any other type throws ClassCastException
      // here.
      return new ListItemCanonProductNoneditedBinding((CardView) rootView, body, lens1, lens2,
          llLayout, rbProduct);
    }
    // Turns the numeric id into a name of the form package:id/entry so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
