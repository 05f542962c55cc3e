/*
 * Binds the chat_item_label layout: a CardView and three TextViews under a FrameLayout root.
 * inflate creates the tree and passes it to bind. bind looks up the four ids in order and returns
 * a binding with all of them, or throws on the first id it cannot find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Represents a data binding for an XML layout file, chat_item_label.xml.
 */
public final class ChatItemLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * R.id.bubble is one resource id that any layout may reuse. This binding searches only beneath
   * its own root, so a view with the same id elsewhere is never picked up.
   */
  @NonNull
  public final CardView bubble;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView senderTextView;

  @NonNull
  public final TextView timestampTextView;

  /**
   * Private; bind is the only caller, so every field of a constructed binding refers to a view
   * that exists.
   */
  private ChatItemLabelBinding(@NonNull FrameLayout rootView, @NonNull CardView bubble,
      @NonNull TextView messageTextView, @NonNull TextView senderTextView,
      @NonNull TextView timestampTextView) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.messageTextView = messageTextView;
    this.senderTextView = senderTextView;
    this.timestampTextView = timestampTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemLabelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemLabelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The returned root is this layout's FrameLayout, not parent, because attachToRoot is always
    // false.
    View root = inflater.inflate(R.layout.chat_item_label, parent, false);
    // attachToParent true with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemLabelBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // If bubble and message_text_view are found but sender_text_view is absent, id equals
    // R.id.sender_text_view at the break, and timestamp_text_view is never searched.
    missingId: {
      id = R.id.bubble;
      CardView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.sender_text_view;
      TextView senderTextView = ViewBindings.findChildViewById(rootView, id);
      if (senderTextView == null) {
        break missingId;
      }

      id = R.id.timestamp_text_view;
      TextView timestampTextView = ViewBindings.findChildViewById(rootView, id);
      if (timestampTextView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root class throws ClassCastException here.
      return new ChatItemLabelBinding((FrameLayout) rootView, bubble, messageTextView,
          senderTextView, timestampTextView);
    }
    // Converts the failing integer id into its resource name through the root's Resources, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
