/*
 * Maps the chat_view layout to typed fields: the chat recycler view, the input text field with its
 * frame card, and a floating actions menu under the sendButton id. Callers go through inflate or
 * bind, and every path ends in bind, which requires all four children and throws at the first one
 * missing.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.ui.fab.FloatingActionsMenu;

public final class ChatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final CardView inputFrame;

  @NonNull
  public final FloatingActionsMenu sendButton;

  private ChatViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView chatList,
      @NonNull EditText inputEditText, @NonNull CardView inputFrame,
      @NonNull FloatingActionsMenu sendButton) {
    this.rootView = rootView;
    this.chatList = chatList;
    this.inputEditText = inputEditText;
    this.inputFrame = inputFrame;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches with addView only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves the block early with id still naming that view, so the thrown
    // message points at the first id missing in the order chat_list, input_edit_text, input_frame,
    // sendButton.
    missingId: {
      id = R.id.chat_list;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.input_frame;
      CardView inputFrame = ViewBindings.findChildViewById(rootView, id);
      if (inputFrame == null) {
        break missingId;
      }

      id = R.id.sendButton;
      FloatingActionsMenu sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; getRoot returns it with that
      // type.
      return new ChatViewBinding((LinearLayout) rootView, chatList, inputEditText, inputFrame,
          sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
