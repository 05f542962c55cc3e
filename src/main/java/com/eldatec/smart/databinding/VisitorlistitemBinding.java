/*
 * Binds a visitor card, a CardView root holding a rounded user image, a status image, In and Out
 * text, visitor name and ID text, a colour view and the three layouts around them. An inflate
 * overload builds the tree and calls bind. bind checks all ten children in a fixed order and only
 * then creates the binding with the root cast to CardView. A missing child aborts with its
 * resource name, and a wrongly typed child throws ClassCastException instead.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.views.RoundedImageView;

/**
 * Binds the views of {@link R.layout#visitorlistitem}.
 */
public final class VisitorlistitemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView imgUser;

  @NonNull
  public final ImageView ivstatus;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout timeContainer;

  /**
   * Typed as plain View, so any kind of view with this ID is accepted, unlike the other fields
   * whose lookups fail on a type mismatch.
   */
  @NonNull
  public final View txtColor;

  @NonNull
  public final TextView txtIn;

  @NonNull
  public final TextView txtOut;

  @NonNull
  public final TextView txtVisitor;

  @NonNull
  public final TextView txtVisitorID;

  private VisitorlistitemBinding(@NonNull CardView rootView, @NonNull RoundedImageView imgUser,
      @NonNull ImageView ivstatus, @NonNull LinearLayout llClick, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout timeContainer, @NonNull View txtColor, @NonNull TextView txtIn,
      @NonNull TextView txtOut, @NonNull TextView txtVisitor, @NonNull TextView txtVisitorID) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.ivstatus = ivstatus;
    this.llClick = llClick;
    this.llContainer = llContainer;
    this.timeContainer = timeContainer;
    this.txtColor = txtColor;
    this.txtIn = txtIn;
    this.txtOut = txtOut;
    this.txtVisitor = txtVisitor;
    this.txtVisitorID = txtVisitorID;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorlistitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorlistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the optional addView below does that, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.visitorlistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorlistitemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Checks run from img_user down to txt_visitorID; the first absent one stops the search, so
    // later absences go unreported until it is restored.
    missingId: {
      id = R.id.img_user;
      // RoundedImageView is an app class; a view with this ID of any other class makes this
      // assignment throw ClassCastException.
      RoundedImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.ivstatus;
      ImageView ivstatus = ViewBindings.findChildViewById(rootView, id);
      if (ivstatus == null) {
        break missingId;
      }

      id = R.id.ll_click;
      LinearLayout llClick = ViewBindings.findChildViewById(rootView, id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.txt_color;
      View txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      // txt_In and txt_Out keep their capital letters in the resource names, so the R.id names
      // must be written with exact case.
      id = R.id.txt_In;
      TextView txtIn = ViewBindings.findChildViewById(rootView, id);
      if (txtIn == null) {
        break missingId;
      }

      id = R.id.txt_Out;
      TextView txtOut = ViewBindings.findChildViewById(rootView, id);
      if (txtOut == null) {
        break missingId;
      }

      id = R.id.txt_visitor;
      TextView txtVisitor = ViewBindings.findChildViewById(rootView, id);
      if (txtVisitor == null) {
        break missingId;
      }

      id = R.id.txt_visitorID;
      TextView txtVisitorID = ViewBindings.findChildViewById(rootView, id);
      if (txtVisitorID == null) {
        break missingId;
      }

      // The root cast to CardView throws ClassCastException if the layout's root is a different
      // view type.
      return new VisitorlistitemBinding((CardView) rootView, imgUser, ivstatus, llClick, llContainer,
          timeContainer, txtColor, txtIn, txtOut, txtVisitor, txtVisitorID);
    }
    // Example: if txt_In and txt_visitorID are both absent, txt_In is checked first, so id holds
    // txt_In and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
