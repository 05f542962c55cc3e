/*
 * Binds the views of the notification_image_custom layout, whose root is a LinearLayout, to typed
 * final fields, so callers can reach each child without their own findViewById calls. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each required child by id
 * and builds the instance through the private constructor. If a lookup returns null, bind stops at
 * the first missing id and throws a NullPointerException that names that id's resource. The only
 * state is the view references, which are set once at construction.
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

public final class NotificationImageCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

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

  private NotificationImageCustomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imgLogo, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llcontainer, @NonNull TextView txtFooter, @NonNull TextView txtHeader,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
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
  public static NotificationImageCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationImageCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent still supplies
    // layout params, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.notification_image_custom, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so passing attachToParent true with a null parent throws a
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationImageCustomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id it was
    // looking for, so the code after the block can report it.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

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

      // llcontainer is not looked up, because it is the root itself, so getRoot() and llcontainer
      // return the same LinearLayout. A root of any other type makes this cast throw
      // ClassCastException.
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

      return new NotificationImageCustomBinding((LinearLayout) rootView, imageView1, imgLogo,
          llHeader, llcontainer, txtFooter, txtHeader, txtMessage);
    }
    // Reached only through a break. id holds the first child, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
