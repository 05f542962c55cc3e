/*
 * Wraps the winner item layout, whose flag is a Fresco SimpleDraweeView, with typed references to
 * its views. Inflation and binding follow one path: an inflate overload builds the tree, bind
 * checks that both children exist, then the private constructor stores them.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eldatec.smart.R;

/**
 * Binds the views of {@link R.layout#viewitem_winner}.
 */
public final class ViewitemWinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView flag;

  @NonNull
  public final TextView textview;

  private ViewitemWinnerBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView flag,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.flag = flag;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewitemWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewitemWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewitem_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewitemWinnerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.flag;
      SimpleDraweeView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The root is not looked up by ID, only cast, so a layout whose root is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new ViewitemWinnerBinding((LinearLayout) rootView, flag, textview);
    }
    // Reached only by a break, when id holds the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
