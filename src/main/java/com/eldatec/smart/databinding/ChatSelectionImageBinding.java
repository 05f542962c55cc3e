/*
 * Binds the chat_selection_image layout, a card whose only required child is an image button. Both
 * inflate overloads feed bind, which takes the card from the root itself and looks up the button
 * below it, throwing if the button is absent.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ChatSelectionImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardThumbUp;

  @NonNull
  public final ImageButton selctionImage;

  private ChatSelectionImageBinding(@NonNull CardView rootView, @NonNull CardView cardThumbUp,
      @NonNull ImageButton selctionImage) {
    this.rootView = rootView;
    this.cardThumbUp = cardThumbUp;
    this.selctionImage = selctionImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSelectionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSelectionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_selection_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSelectionImageBinding bind(@NonNull View rootView) {
    // cardThumbUp is the root cast, not a lookup, so it and getRoot return the same CardView; a
    // root of any other type throws ClassCastException here.
    CardView cardThumbUp = (CardView) rootView;

    int id = R.id.selction_image;
    // Only the image button needs a search, and a miss throws before any binding is built.
    ImageButton selctionImage = ViewBindings.findChildViewById(rootView, id);
    if (selctionImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice, once as rootView and once as cardThumbUp.
    return new ChatSelectionImageBinding((CardView) rootView, cardThumbUp, selctionImage);
  }
}
