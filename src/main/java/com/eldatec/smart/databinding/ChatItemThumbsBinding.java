/*
 * Holds typed references to the views of the chat_item_thumbs layout: two thumb cards, an image
 * button, two linear layouts, a radio group and three text views. Instances come only from bind,
 * reached either directly with an existing root or through the inflate overloads, which inflate
 * the layout first. bind walks the nine required ids in a fixed order and aborts with a
 * NullPointerException at the first one not found below the root, so a binding never exists with a
 * null field.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ChatItemThumbsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardThumbImage;

  @NonNull
  public final CardView cardThumbText;

  @NonNull
  public final ImageButton img;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final LinearLayout llSelection;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final RadioGroup rgAttendanceOption;

  @NonNull
  public final TextView timestampTextView;

  @NonNull
  public final TextView txt;

  private ChatItemThumbsBinding(@NonNull FrameLayout rootView, @NonNull CardView cardThumbImage,
      @NonNull CardView cardThumbText, @NonNull ImageButton img,
      @NonNull LinearLayout layoutOption, @NonNull LinearLayout llSelection,
      @NonNull TextView messageTextView, @NonNull RadioGroup rgAttendanceOption,
      @NonNull TextView timestampTextView, @NonNull TextView txt) {
    this.rootView = rootView;
    this.cardThumbImage = cardThumbImage;
    this.cardThumbText = cardThumbText;
    this.img = img;
    this.layoutOption = layoutOption;
    this.llSelection = llSelection;
    this.messageTextView = messageTextView;
    this.rgAttendanceOption = rgAttendanceOption;
    this.timestampTextView = timestampTextView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemThumbsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is in no hierarchy until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemThumbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets inflation build layout params for that parent; the
    // explicit addView then attaches exactly once when asked.
    View root = inflater.inflate(R.layout.chat_item_thumbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemThumbsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the root's descendants; a null result breaks out of this block with id
    // left on the id that failed, which the code after the block reports.
    missingId: {
      id = R.id.card_thumb_image;
      CardView cardThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbImage == null) {
        break missingId;
      }

      id = R.id.card_thumb_text;
      CardView cardThumbText = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbText == null) {
        break missingId;
      }

      // The lookup returns the first descendant carrying this id, so if the id appears more than
      // once in the tree, the first one in traversal order is bound.
      id = R.id.img;
      ImageButton img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout_option;
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.ll_selection;
      LinearLayout llSelection = ViewBindings.findChildViewById(rootView, id);
      if (llSelection == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.rg_attendance_option;
      RadioGroup rgAttendanceOption = ViewBindings.findChildViewById(rootView, id);
      if (rgAttendanceOption == null) {
        break missingId;
      }

      id = R.id.timestamp_text_view;
      TextView timestampTextView = ViewBindings.findChildViewById(rootView, id);
      if (timestampTextView == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Reached only after all nine views were found; the root itself must be a FrameLayout for
      // this cast to succeed.
      return new ChatItemThumbsBinding((FrameLayout) rootView, cardThumbImage, cardThumbText, img,
          layoutOption, llSelection, messageTextView, rgAttendanceOption, timestampTextView, txt);
    }
    // getResourceName converts the failing numeric id into its full resource name so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
