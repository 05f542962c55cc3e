/*
 * Wraps the people list item layout in typed references to its flag image, its text view and its
 * row. Both inflate methods build the tree and pass it to bind, which can also be given a tree
 * inflated elsewhere. bind checks each required child and only then calls the private constructor.
 * The row is exposed twice, through getRoot() and llPeople, both set from one cast of the root.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Binds the views of {@link R.layout#viewitem_people}.
 */
public final class ViewitemPeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final LinearLayout llPeople;

  @NonNull
  public final TextView textview;

  private ViewitemPeopleBinding(@NonNull LinearLayout rootView, @NonNull ImageView flag,
      @NonNull LinearLayout llPeople, @NonNull TextView textview) {
    this.rootView = rootView;
    this.flag = flag;
    this.llPeople = llPeople;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewitemPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewitemPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; the view is added by
    // hand only when asked, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.viewitem_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewitemPeopleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so llPeople is the very object held in rootView;
      // a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llPeople = (LinearLayout) rootView;

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new ViewitemPeopleBinding((LinearLayout) rootView, flag, llPeople, textview);
    }
    // id still holds the last ID tried, so if flag and textview are both absent the message names
    // flag, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
