/*
 * Binds the image-recognition report screen to typed fields: capture and refresh buttons, a button
 * row, a progress bar, a message text and a WebView. All of them sit under a RelativeLayout root.
 * Every path, inflating or binding an existing view, goes through bind. bind searches six children
 * and takes container from the root itself. The constructor stores the root twice, once as
 * rootView and once as container.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentImageRecognitionReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCapture;

  @NonNull
  public final Button btnRefresh;

  /**
   * The same object as the root view, not a separate child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final WebView wvReport;

  /**
   * Receives the root in both rootView and container; bind passes the same instance to each.
   */
  private FragmentImageRecognitionReportBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCapture, @NonNull Button btnRefresh, @NonNull RelativeLayout container,
      @NonNull LinearLayout llButtons, @NonNull ProgressBar progressBar,
      @NonNull TextView tvMessage, @NonNull WebView wvReport) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnRefresh = btnRefresh;
    this.container = container;
    this.llButtons = llButtons;
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
    this.wvReport = wvReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageRecognitionReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageRecognitionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is given to the inflater only for layout params. Attaching happens through addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_image_recognition_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageRecognitionReportBinding bind(@NonNull View rootView) {
    int id;
    // The lookups check btn_capture, btn_refresh, ll_buttons, progress_bar, tv_message and
    // wv_report, in that order. The first one missing ends the block with id still set to its
    // identifier.
    missingId: {
      id = R.id.btn_capture;
      Button btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // Taken by casting rather than by lookup, because container is the root and the lookups
      // search only its children. This step has no null check and cannot break out, so it never
      // changes id. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.wv_report;
      WebView wvReport = ViewBindings.findChildViewById(rootView, id);
      if (wvReport == null) {
        break missingId;
      }

      return new FragmentImageRecognitionReportBinding((RelativeLayout) rootView, btnCapture,
          btnRefresh, container, llButtons, progressBar, tvMessage, wvReport);
    }
    // Resolves the id that caused the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
