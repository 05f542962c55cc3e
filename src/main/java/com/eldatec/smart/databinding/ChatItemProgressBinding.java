/*
 * Turns the chat_item_progress layout into a holder of typed view references for its bubble, three
 * text views and dots view. Both inflate overloads inflate the layout and then hand the root to
 * bind, while bind alone serves a root inflated elsewhere. bind resolves every required child by
 * id and never builds a half-filled holder, so every instance has all five fields set.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.ui.views.DotsTextView;

public final class ChatItemProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView bubble;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView senderTextView;

  @NonNull
  public final TextView timestampTextView;

  @NonNull
  public final DotsTextView viewProgress;

  private ChatItemProgressBinding(@NonNull FrameLayout rootView, @NonNull CardView bubble,
      @NonNull TextView messageTextView, @NonNull TextView senderTextView,
      @NonNull TextView timestampTextView, @NonNull DotsTextView viewProgress) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.messageTextView = messageTextView;
    this.senderTextView = senderTextView;
    this.timestampTextView = timestampTextView;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root joins no hierarchy, and the null
    // parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only supplies layout params, and attaching is done
    // by addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.chat_item_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried, so the
    // error names the first missing view in lookup order.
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

      id = R.id.view_progress;
      DotsTextView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root's own type is checked by this
      // cast, which throws ClassCastException if it is not a FrameLayout.
      return new ChatItemProgressBinding((FrameLayout) rootView, bubble, messageTextView,
          senderTextView, timestampTextView, viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
