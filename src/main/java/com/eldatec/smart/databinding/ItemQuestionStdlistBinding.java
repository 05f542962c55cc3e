/*
 * Holds typed references to a question card whose root is a CardView containing a LinearLayout. It
 * either inflates that layout or binds to a view that is already inflated. Both inflate routes end
 * in bind, which checks for the required child before building the holder.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemQuestionStdlistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llLayout;

  private ItemQuestionStdlistBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout llLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llLayout = llLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionStdlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionStdlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params.
    // Attaching is done by hand below, so passing attachToParent as true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.item_question_stdlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionStdlistBinding bind(@NonNull View rootView) {
    // The root itself is cast to CardView, so cardView and rootView are the same object. A root
    // that is not a CardView throws ClassCastException.
    CardView cardView = (CardView) rootView;

    // Searches only beneath the root. A layout that lacks ll_layout throws with the resource name
    // in the message.
    LinearLayout llLayout = ViewBindings.findChildViewById(rootView, R.id.ll_layout);
    if (llLayout == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_layout)));
    }

    return new ItemQuestionStdlistBinding((CardView) rootView, cardView, llLayout);
  }
}
