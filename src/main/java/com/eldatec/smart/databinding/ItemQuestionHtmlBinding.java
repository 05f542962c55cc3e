/*
 * Holds direct references to the views of the item_question_html layout. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up the web view and its progress bar
 * by id under that root and wraps them. If either view is absent, bind throws with the resource
 * name of that id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemQuestionHtmlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView swv;

  @NonNull
  public final ProgressBar swvProgressBar;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child.
   */
  @NonNull
  public final RelativeLayout webview1;

  private ItemQuestionHtmlBinding(@NonNull RelativeLayout rootView, @NonNull WebView swv,
      @NonNull ProgressBar swvProgressBar, @NonNull RelativeLayout webview1) {
    this.rootView = rootView;
    this.swv = swv;
    this.swvProgressBar = swvProgressBar;
    this.webview1 = webview1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the tree is inflated detached, and the root's layout attributes
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachToRoot false so that the call returns the layout's root
    // rather than the parent. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.item_question_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionHtmlBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before testing the result, so a break always leaves the id
    // that failed for the message below.
    missingId: {
      id = R.id.swv;
      WebView swv = ViewBindings.findChildViewById(rootView, id);
      if (swv == null) {
        break missingId;
      }

      id = R.id.swv_progressBar;
      ProgressBar swvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (swvProgressBar == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a RelativeLayout fails here
      // with ClassCastException instead of reporting a missing id.
      RelativeLayout webview1 = (RelativeLayout) rootView;

      return new ItemQuestionHtmlBinding((RelativeLayout) rootView, swv, swvProgressBar, webview1);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
