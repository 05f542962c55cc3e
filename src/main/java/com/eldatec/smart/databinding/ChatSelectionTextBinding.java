/*
 * Binds the chat_selection_text layout, whose root is a card holding one required text view.
 * inflate creates the tree and defers to bind, and bind alone can wrap a root created elsewhere;
 * either way the card field is the root itself and only the text view is looked up.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ChatSelectionTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardThumbUp;

  @NonNull
  public final TextView selctionText;

  private ChatSelectionTextBinding(@NonNull CardView rootView, @NonNull CardView cardThumbUp,
      @NonNull TextView selctionText) {
    this.rootView = rootView;
    this.cardThumbUp = cardThumbUp;
    this.selctionText = selctionText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSelectionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSelectionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent is added to only when attachToParent is true, so it may be null
    // otherwise.
    View root = inflater.inflate(R.layout.chat_selection_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSelectionTextBinding bind(@NonNull View rootView) {
    // The root is reused as cardThumbUp because findChildViewById matches only the root's
    // descendants, never the root; this cast fails if the root is not a CardView.
    CardView cardThumbUp = (CardView) rootView;

    int id = R.id.selction_text;
    TextView selctionText = ViewBindings.findChildViewById(rootView, id);
    if (selctionText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ChatSelectionTextBinding((CardView) rootView, cardThumbUp, selctionText);
  }
}
