/*
 * Binds the web viewer layout, whose only view is its WebView root. inflate builds it and calls
 * bind, which casts the root once and stores it in two fields.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldatec.smart.R;

/**
 * Binds the views of {@link R.layout#webviewer}.
 */
public final class WebviewerBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webview;

  private WebviewerBinding(@NonNull WebView rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.webviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewerBinding bind(@NonNull View rootView) {
    // An explicit check, since this bind has no child lookup to fail on; a null root throws with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // webview is the root itself, so webview and getRoot() return the same object; a non-WebView
    // root throws ClassCastException here.
    WebView webview = (WebView) rootView;

    return new WebviewerBinding((WebView) rootView, webview);
  }
}
