/*
 * Binds the notification_text_custom_action layout, whose root is a LinearLayout, to typed final
 * fields: three buttons, a logo image, a header layout and three text views. The inflate overloads
 * always inflate without attaching, optionally add the root to the parent by hand, and then call
 * bind. bind resolves the children one by one in a fixed order. It builds the instance only if
 * every child is found; otherwise it throws a NullPointerException that names the first missing
 * id. Once built, the binding only holds references and has no mutable state.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class NotificationTextCustomActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnnext;

  @NonNull
  public final Button btnprev;

  @NonNull
  public final Button btnres;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llcontainer;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSummary;

  private NotificationTextCustomActionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnnext, @NonNull Button btnprev, @NonNull Button btnres,
      @NonNull ImageView imgLogo, @NonNull LinearLayout llHeader, @NonNull LinearLayout llcontainer,
      @NonNull TextView txtHeader, @NonNull TextView txtMessage, @NonNull TextView txtSummary) {
    this.rootView = rootView;
    this.btnnext = btnnext;
    this.btnprev = btnprev;
    this.btnres = btnres;
    this.imgLogo = imgLogo;
    this.llHeader = llHeader;
    this.llcontainer = llcontainer;
    this.txtHeader = txtHeader;
    this.txtMessage = txtMessage;
    this.txtSummary = txtSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTextCustomActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTextCustomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent, when there is one, supply layout params
    // while bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.notification_text_custom_action, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTextCustomActionBinding bind(@NonNull View rootView) {
    int id;
    // The three buttons are resolved first, then the logo and the header. If several ids are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.btnnext;
      Button btnnext = ViewBindings.findChildViewById(rootView, id);
      if (btnnext == null) {
        break missingId;
      }

      id = R.id.btnprev;
      Button btnprev = ViewBindings.findChildViewById(rootView, id);
      if (btnprev == null) {
        break missingId;
      }

      id = R.id.btnres;
      Button btnres = ViewBindings.findChildViewById(rootView, id);
      if (btnres == null) {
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

      // The container is the root itself, not a looked-up child, so llcontainer and rootView hold
      // the same view. A non-LinearLayout root makes this cast throw ClassCastException.
      LinearLayout llcontainer = (LinearLayout) rootView;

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

      id = R.id.txtSummary;
      TextView txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      return new NotificationTextCustomActionBinding((LinearLayout) rootView, btnnext, btnprev,
          btnres, imgLogo, llHeader, llcontainer, txtHeader, txtMessage, txtSummary);
    }
    // id is whatever was last assigned before the break, which is the missing child.
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
