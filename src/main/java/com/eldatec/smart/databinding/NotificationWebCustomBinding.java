/*
 * Binds the notification_web_custom layout, whose root is itself a WebView, so there are no
 * children to look up. inflate inflates without attaching, optionally adds the root to the parent,
 * and then calls bind. bind casts the root and stores it as both rootView and webview.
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

public final class NotificationWebCustomBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webview;

  private NotificationWebCustomBinding(@NonNull WebView rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationWebCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationWebCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_web_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationWebCustomBinding bind(@NonNull View rootView) {
    // Rejects a null root despite the @NonNull annotation. Without this check, the casts below
    // would accept null and store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than WebView throws ClassCastException here.
    WebView webView = (WebView) rootView;

    return new NotificationWebCustomBinding((WebView) rootView, webView);
  }
}
