/*
 * Inflates the item_notification_home layout, whose root is a LinearLayout, and resolves an
 * important-marker image, a message container and three text views by id into final fields. Both
 * inflate overloads create the view detached, attach it only on request, and end in bind. Unlike
 * the card items, the root is not also exposed as a named field.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemNotificationHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivImp;

  @NonNull
  public final LinearLayout msgContainer;

  @NonNull
  public final AppCompatTextView tvdate;

  @NonNull
  public final AppCompatTextView tvdescription;

  @NonNull
  public final AppCompatTextView tvtitle;

  private ItemNotificationHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivImp, @NonNull LinearLayout msgContainer,
      @NonNull AppCompatTextView tvdate, @NonNull AppCompatTextView tvdescription,
      @NonNull AppCompatTextView tvtitle) {
    this.rootView = rootView;
    this.ivImp = ivImp;
    this.msgContainer = msgContainer;
    this.tvdate = tvdate;
    this.tvdescription = tvdescription;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root; attachment happens separately below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Five lookups in the order iv_imp, msg_container, tvdate, tvdescription, tvtitle; the first
    // missing view breaks out with id still holding it.
    missingId: {
      id = R.id.iv_imp;
      AppCompatImageView ivImp = ViewBindings.findChildViewById(rootView, id);
      if (ivImp == null) {
        break missingId;
      }

      id = R.id.msg_container;
      LinearLayout msgContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgContainer == null) {
        break missingId;
      }

      id = R.id.tvdate;
      AppCompatTextView tvdate = ViewBindings.findChildViewById(rootView, id);
      if (tvdate == null) {
        break missingId;
      }

      id = R.id.tvdescription;
      AppCompatTextView tvdescription = ViewBindings.findChildViewById(rootView, id);
      if (tvdescription == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      AppCompatTextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root of the wrong type fails
      // with ClassCastException rather than the missing-view error.
      return new ItemNotificationHomeBinding((LinearLayout) rootView, ivImp, msgContainer, tvdate,
          tvdescription, tvtitle);
    }
    // Looks up the resource name of the failing id, so a missing tvdate, for example, is reported
    // by the name of R.id.tvdate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
