/*
 * Binds the views of the smfragment_start_up_que layout to typed fields. The inflate methods build
 * the view tree and pass its root to bind, which finds the chat view, the progress container and
 * the progress text by id and stores them with the root. The root must be a RelativeLayout, and
 * all three child views must be present, or bind throws before any binding object exists.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.ui.views.ChatView;

public final class SmfragmentStartUpQueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChatView chatView;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final TextView progressText;

  private SmfragmentStartUpQueBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatView chatView, @NonNull LinearLayout progressBar,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmfragmentStartUpQueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmfragmentStartUpQueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater give the root the parent's layout params
    // without attaching it. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.smfragment_start_up_que, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmfragmentStartUpQueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the throw below, so the binding is built only
    // when all three lookups succeed.
    missingId: {
      id = R.id.chat_view;
      ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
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

      return new SmfragmentStartUpQueBinding((RelativeLayout) rootView, chatView, progressBar,
          progressText);
    }
    // At this point id still holds the lookup that failed; if progress_bar were absent, the
    // message would carry that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
