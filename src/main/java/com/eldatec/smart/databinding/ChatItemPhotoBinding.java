/*
 * Binds the chat_item_photo layout: a FrameLayout root holding a CardView, a SimpleDraweeView and
 * a LinearLayout. inflate creates the tree and passes it to bind. bind requires all three ids and
 * returns the binding, or throws a NullPointerException naming the first id it does not find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eldatec.smart.R;

/**
 * Represents a data binding for an XML layout file, chat_item_photo.xml.
 */
public final class ChatItemPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView bubble;

  /**
   * SimpleDraweeView comes from the Fresco image library, which must be initialized before this
   * layout is inflated.
   */
  @NonNull
  public final SimpleDraweeView imgview;

  @NonNull
  public final LinearLayout llSelection;

  private ChatItemPhotoBinding(@NonNull FrameLayout rootView, @NonNull CardView bubble,
      @NonNull SimpleDraweeView imgview, @NonNull LinearLayout llSelection) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.imgview = imgview;
    this.llSelection = llSelection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root and not parent;
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.chat_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPhotoBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // With bubble found and imgview absent, id equals R.id.imgview at the break, and ll_selection
    // is never looked up.
    missingId: {
      id = R.id.bubble;
      CardView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.imgview;
      SimpleDraweeView imgview = ViewBindings.findChildViewById(rootView, id);
      if (imgview == null) {
        break missingId;
      }

      id = R.id.ll_selection;
      LinearLayout llSelection = ViewBindings.findChildViewById(rootView, id);
      if (llSelection == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here.
      return new ChatItemPhotoBinding((FrameLayout) rootView, bubble, imgview, llSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
