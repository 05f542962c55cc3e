/*
 * Binds the chat_item_invalid layout, whose RelativeLayout root holds an ImageView, a TextView and
 * two LinearLayouts. inflate builds the tree and bind looks up the four ids in order. bind returns
 * a binding with every field set, or throws a NullPointerException naming the first absent id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Represents a data binding for an XML layout file, chat_item_invalid.xml.
 */
public final class ChatItemInvalidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final TextView txtPhoto;

  /**
   * Called only from bind, after all four views are confirmed present.
   */
  private ChatItemInvalidBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPhoto,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llPhoto,
      @NonNull TextView txtPhoto) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.llContainer = llContainer;
    this.llPhoto = llPhoto;
    this.txtPhoto = txtPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemInvalidBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemInvalidBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attaching, if requested, is done by
    // hand just after.
    View root = inflater.inflate(R.layout.chat_item_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemInvalidBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // If img_photo and ll_container are found but ll_photo is absent, id equals R.id.ll_photo at
    // the break, and txt_photo is never looked up.
    missingId: {
      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.txt_photo;
      TextView txtPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoto == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // before the binding exists.
      return new ChatItemInvalidBinding((RelativeLayout) rootView, imgPhoto, llContainer, llPhoto,
          txtPhoto);
    }
    // Resolves the failing id to its full resource name through the root's own Resources, for the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
