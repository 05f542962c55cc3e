/*
 * Binds the chat_item_button layout: a FrameLayout root holding a Button, a CardView and a
 * LinearLayout. inflate creates the tree and passes it to bind. bind requires all three ids and
 * returns the binding, or throws on the first one it does not find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Represents a data binding for an XML layout file, chat_item_button.xml.
 */
public final class ChatItemButtonBinding implements ViewBinding {
  /**
   * Private root; getRoot() exposes it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final CardView btnBubble;

  @NonNull
  public final LinearLayout llSelection;

  private ChatItemButtonBinding(@NonNull FrameLayout rootView, @NonNull Button btn1,
      @NonNull CardView btnBubble, @NonNull LinearLayout llSelection) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btnBubble = btnBubble;
    this.llSelection = llSelection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false, so the root below is this layout's FrameLayout even when
    // parent is given.
    View root = inflater.inflate(R.layout.chat_item_button, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemButtonBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // With btn1 present and btn_bubble absent, id equals R.id.btn_bubble at the break, and
    // ll_selection is never searched.
    missingId: {
      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_bubble;
      CardView btnBubble = ViewBindings.findChildViewById(rootView, id);
      if (btnBubble == null) {
        break missingId;
      }

      id = R.id.ll_selection;
      LinearLayout llSelection = ViewBindings.findChildViewById(rootView, id);
      if (llSelection == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here.
      return new ChatItemButtonBinding((FrameLayout) rootView, btn1, btnBubble, llSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
