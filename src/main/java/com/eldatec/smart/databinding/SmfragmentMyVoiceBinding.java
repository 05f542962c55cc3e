/*
 * Binds the smfragment_my_voice layout to six typed children under a RelativeLayout root: a
 * FloatingActionsMenu, a CardView, a ChatView, an EditText, a LinearLayout named progressBar and a
 * TextView. inflate creates the tree and passes its root to bind. bind resolves the children in
 * field order and throws on the first absent one, so a returned binding has every field set, each
 * referring to a view of that one tree.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.ui.fab.FloatingActionsMenu;
import com.eldatec.smart.ui.views.ChatView;

public final class SmfragmentMyVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionsMenu btnEnter;

  @NonNull
  public final CardView bubble;

  @NonNull
  public final ChatView chatView;

  @NonNull
  public final EditText edtChat;

  /**
   * A LinearLayout, not a ProgressBar widget. bind's assignment casts to this type, so changing
   * the element in the layout means changing this field's type too.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final TextView progressText;

  private SmfragmentMyVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionsMenu btnEnter, @NonNull CardView bubble, @NonNull ChatView chatView,
      @NonNull EditText edtChat, @NonNull LinearLayout progressBar,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.bubble = bubble;
    this.chatView = chatView;
    this.edtChat = edtChat;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmfragmentMyVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmfragmentMyVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lets the inflater build the root's LayoutParams; addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.smfragment_my_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmfragmentMyVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.btn_enter;
      // Assigning to FloatingActionsMenu casts the found view, so a view of another class under
      // btn_enter throws ClassCastException instead of the missing-view exception; chat_view and
      // ChatView behave the same way.
      FloatingActionsMenu btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.bubble;
      CardView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.chat_view;
      ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.edt_chat;
      EditText edtChat = ViewBindings.findChildViewById(rootView, id);
      if (edtChat == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // Only reached when all six lookups found views; the root is cast last, so a missing child
      // is reported before a wrong root type.
      return new SmfragmentMyVoiceBinding((RelativeLayout) rootView, btnEnter, bubble, chatView,
          edtChat, progressBar, progressText);
    }
    // For example, if edt_chat is absent, id holds R.id.edt_chat and the message ends with its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
