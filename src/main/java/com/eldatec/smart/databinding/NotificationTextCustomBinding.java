/*
 * Binds the notification_text_custom layout, whose root is a LinearLayout, to a logo image, a
 * header layout, the container and three text views. The inflate overloads inflate without
 * attaching, optionally add the root to the parent, and then call bind. bind resolves each child
 * by id in field order and constructs the binding only when all are present. If one is absent, it
 * throws a NullPointerException that names the first missing id. The fields are final and set
 * once.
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

public final class NotificationTextCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llcontainer;

  @NonNull
  public final TextView txtFooter;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtMessage;

  private NotificationTextCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llcontainer,
      @NonNull TextView txtFooter, @NonNull TextView txtHeader, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.llHeader = llHeader;
    this.llcontainer = llcontainer;
    this.txtFooter = txtFooter;
    this.txtHeader = txtHeader;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTextCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTextCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens afterwards by hand, so the
    // returned root is always the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.notification_text_custom, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTextCustomBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips construction and goes to the error path with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // The root doubles as the container, so no lookup is needed; both references point at one
      // LinearLayout. A different root type throws ClassCastException.
      LinearLayout llcontainer = (LinearLayout) rootView;

      id = R.id.txtFooter;
      TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new NotificationTextCustomBinding((LinearLayout) rootView, imgLogo, llHeader,
          llcontainer, txtFooter, txtHeader, txtMessage);
    }
    // Only a missing child gets here. For example, if txtFooter is absent, id is R.id.txtFooter
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
