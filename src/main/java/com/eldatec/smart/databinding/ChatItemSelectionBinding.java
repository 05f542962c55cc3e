/*
 * Gives typed access to the views of the chat_item_selection layout: a done button and its card, a
 * response card and text, a message bubble with sender and timestamp, a recycler view and a
 * container. Callers get an instance through inflate, which inflates and optionally attaches the
 * layout, or through bind on an existing root; both end in the same lookup sequence. bind checks
 * ten children in a fixed order and throws on the first that is absent, so a constructed binding
 * never holds a null view. The private constructor leaves bind as the only way to build one.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ChatItemSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CardView bubble;

  @NonNull
  public final CardView cvBtndone;

  @NonNull
  public final CardView cvResponse;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final TextView senderTextView;

  @NonNull
  public final TextView timestampTextView;

  @NonNull
  public final TextView txtResponse;

  @NonNull
  public final RelativeLayout viewContainer;

  private ChatItemSelectionBinding(@NonNull FrameLayout rootView, @NonNull Button btnDone,
      @NonNull CardView bubble, @NonNull CardView cvBtndone, @NonNull CardView cvResponse,
      @NonNull TextView messageTextView, @NonNull RecyclerView myRecyclerView,
      @NonNull TextView senderTextView, @NonNull TextView timestampTextView,
      @NonNull TextView txtResponse, @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.bubble = bubble;
    this.cvBtndone = cvBtndone;
    this.cvResponse = cvResponse;
    this.messageTextView = messageTextView;
    this.myRecyclerView = myRecyclerView;
    this.senderTextView = senderTextView;
    this.timestampTextView = timestampTextView;
    this.txtResponse = txtResponse;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the XML root's layout attributes into layout
    // params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand afterwards, so the view is added
    // once; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_item_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all missing views: each null lookup breaks out with
    // id holding the failed id. For example, if cv_btndone is absent, btn_done and bubble have
    // already been found and the error reports cv_btndone.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.bubble;
      CardView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.cv_btndone;
      CardView cvBtndone = ViewBindings.findChildViewById(rootView, id);
      if (cvBtndone == null) {
        break missingId;
      }

      id = R.id.cv_response;
      CardView cvResponse = ViewBindings.findChildViewById(rootView, id);
      if (cvResponse == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.my_recycler_view;
      RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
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

      id = R.id.txt_response;
      TextView txtResponse = ViewBindings.findChildViewById(rootView, id);
      if (txtResponse == null) {
        break missingId;
      }

      id = R.id.view_container;
      RelativeLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's root to be a
      // FrameLayout.
      return new ChatItemSelectionBinding((FrameLayout) rootView, btnDone, bubble, cvBtndone,
          cvResponse, messageTextView, myRecyclerView, senderTextView, timestampTextView,
          txtResponse, viewContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message; throwing
    // here keeps the @NonNull return contract instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
