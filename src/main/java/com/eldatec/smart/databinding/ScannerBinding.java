/*
 * Binds the scanner layout, whose root must be a LinearLayout, to two buttons and two text views.
 * inflate builds the tree from that layout, can add it to a parent, and passes the root to bind.
 * bind finds each child below the root in turn, and it either builds the holder or throws a
 * NullPointerException naming the first missing id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final TextView scanContent;

  @NonNull
  public final TextView scanFormat;

  @NonNull
  public final Button scanSave;

  private ScannerBinding(@NonNull LinearLayout rootView, @NonNull Button scanButton,
      @NonNull TextView scanContent, @NonNull TextView scanFormat, @NonNull Button scanSave) {
    this.rootView = rootView;
    this.scanButton = scanButton;
    this.scanContent = scanContent;
    this.scanFormat = scanFormat;
    this.scanSave = scanSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false means the inflater never attaches; parent, if given, only shapes the root's layout
    // params here.
    View root = inflater.inflate(R.layout.scanner, parent, false);
    // Attaching needs a non-null parent, otherwise addView throws a NullPointerException, and it
    // happens before bind checks the children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The four lookups run in order and stop at the first null, e.g. a missing scan_content leaves
    // id = R.id.scan_content and scan_format is never searched for.
    missingId: {
      id = R.id.scan_button;
      Button scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.scan_content;
      TextView scanContent = ViewBindings.findChildViewById(rootView, id);
      if (scanContent == null) {
        break missingId;
      }

      id = R.id.scan_format;
      TextView scanFormat = ViewBindings.findChildViewById(rootView, id);
      if (scanFormat == null) {
        break missingId;
      }

      id = R.id.scan_save;
      Button scanSave = ViewBindings.findChildViewById(rootView, id);
      if (scanSave == null) {
        break missingId;
      }

      // The root is cast only after all four children were found, so a missing child is reported
      // before a wrong root type would surface.
      return new ScannerBinding((LinearLayout) rootView, scanButton, scanContent, scanFormat,
          scanSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
