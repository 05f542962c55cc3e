/*
 * Exposes the views of the chat_item_text layout, a message bubble with timestamp plus a text
 * input, an enter button and a spacer, as final fields. inflate builds the view tree and passes
 * its root to bind; bind can also be called on a root inflated some other way. bind looks up all
 * six children and only constructs the binding when every one is found; otherwise it throws,
 * naming the first missing id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.ui.fab.FloatingActionButton;

public final class ChatItemTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton btnEnter;

  @NonNull
  public final CardView bubble;

  @NonNull
  public final EditText edtChat;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView timestampTextView;

  private ChatItemTextBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton btnEnter,
      @NonNull CardView bubble, @NonNull EditText edtChat, @NonNull TextView messageTextView,
      @NonNull Space space, @NonNull TextView timestampTextView) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.bubble = bubble;
    this.edtChat = edtChat;
    this.messageTextView = messageTextView;
    this.space = space;
    this.timestampTextView = timestampTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only on request, so a null parent is
    // fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.chat_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null, leaving id set to that view's id
    // for the error message after the block.
    missingId: {
      id = R.id.btn_enter;
      FloatingActionButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.bubble;
      CardView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.edt_chat;
      EditText edtChat = ViewBindings.findChildViewById(rootView, id);
      if (edtChat == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // Even the spacer is required: a layout variant without a view carrying this id makes bind
      // throw.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.timestamp_text_view;
      TextView timestampTextView = ViewBindings.findChildViewById(rootView, id);
      if (timestampTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; other root types fail at this cast, not with the
      // missing-view error.
      return new ChatItemTextBinding((FrameLayout) rootView, btnEnter, bubble, edtChat,
          messageTextView, space, timestampTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
