/*
 * Binds a notification layout whose LinearLayout root is exposed twice, as the root and as
 * llnotification, alongside an image view, a RecyclerView and a header text view. bind first takes
 * the root as llnotification without any lookup, then resolves the other three children in order;
 * a binding is returned only when all are found, otherwise a NullPointerException names the first
 * absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llnotification;

  @NonNull
  public final AppCompatImageView notificationbutton;

  @NonNull
  public final RecyclerView rvnotification;

  @NonNull
  public final AppCompatTextView tvNotificationsHeader;

  private LayoutNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llnotification, @NonNull AppCompatImageView notificationbutton,
      @NonNull RecyclerView rvnotification, @NonNull AppCompatTextView tvNotificationsHeader) {
    this.rootView = rootView;
    this.llnotification = llnotification;
    this.notificationbutton = notificationbutton;
    this.rvnotification = rvnotification;
    this.tvNotificationsHeader = tvNotificationsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned root is the layout's own view, then adds it to
   * parent only when asked; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block; the code after it runs only on failure, since
    // success returns from inside.
    missingId: {
      // llnotification is the root cast, not a child lookup, so it never triggers the failure
      // path; a root that is not a LinearLayout throws a ClassCastException here, before any
      // lookup.
      LinearLayout llnotification = (LinearLayout) rootView;

      id = R.id.notificationbutton;
      AppCompatImageView notificationbutton = ViewBindings.findChildViewById(rootView, id);
      if (notificationbutton == null) {
        break missingId;
      }

      id = R.id.rvnotification;
      RecyclerView rvnotification = ViewBindings.findChildViewById(rootView, id);
      if (rvnotification == null) {
        break missingId;
      }

      id = R.id.tv_notifications_header;
      AppCompatTextView tvNotificationsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsHeader == null) {
        break missingId;
      }

      return new LayoutNotificationBinding((LinearLayout) rootView, llnotification,
          notificationbutton, rvnotification, tvNotificationsHeader);
    }
    // Example: with notificationbutton present but rvnotification absent, id was last set to
    // rvnotification, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
