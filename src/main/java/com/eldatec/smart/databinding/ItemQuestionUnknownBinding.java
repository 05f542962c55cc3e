/*
 * Holds typed references to the views of a question card layout with a photo area, rooted at a
 * CardView. inflate creates the tree and passes it to bind. bind searches for four required child
 * views by ID, in the order image, container, photo layout, photo text. It builds an instance only
 * when all four are present.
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

public final class ItemQuestionUnknownBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final TextView txtPhoto;

  private ItemQuestionUnknownBinding(@NonNull CardView rootView, @NonNull ImageView imgPhoto,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llPhoto, @NonNull TextView txtPhoto) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.llContainer = llContainer;
    this.llPhoto = llPhoto;
    this.txtPhoto = txtPhoto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so bind always receives the inflated root itself. With
   * attachToParent true the root is added afterwards, which fails at addView if parent is null.
   */
  @NonNull
  public static ItemQuestionUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionUnknownBinding bind(@NonNull View rootView) {
    int id;
    // On the first missing view the block is left with id still set to that view's ID, which
    // getResourceName turns into the exception message. For example, a missing ll_photo is
    // reported even though img_photo and ll_container were found.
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

      return new ItemQuestionUnknownBinding((CardView) rootView, imgPhoto, llContainer, llPhoto,
          txtPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
