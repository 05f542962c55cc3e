/*
 * Gives typed access to the gps layout's views: two buttons, two text views and three image views
 * under a RelativeLayout root. Both inflate overloads inflate the layout and pass its root to
 * bind, which looks up each child by ID in a fixed order and builds the holder only when all seven
 * are found. Callers get either a holder whose fields are all non-null or a NullPointerException
 * naming the first missing view.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class GpsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button doneGps;

  @NonNull
  public final TextView idAcquiredTextView;

  @NonNull
  public final TextView idGPSTextView;

  @NonNull
  public final ImageView idLoading1;

  @NonNull
  public final ImageView idLoading2;

  @NonNull
  public final ImageView idLoading3;

  @NonNull
  public final Button restartGps;

  private GpsBinding(@NonNull RelativeLayout rootView, @NonNull Button doneGps,
      @NonNull TextView idAcquiredTextView, @NonNull TextView idGPSTextView,
      @NonNull ImageView idLoading1, @NonNull ImageView idLoading2, @NonNull ImageView idLoading3,
      @NonNull Button restartGps) {
    this.rootView = rootView;
    this.doneGps = doneGps;
    this.idAcquiredTextView = idAcquiredTextView;
    this.idGPSTextView = idGPSTextView;
    this.idLoading1 = idLoading1;
    this.idLoading2 = idLoading2;
    this.idLoading3 = idLoading3;
    this.restartGps = restartGps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would then return the
    // parent instead of the layout's own root, and bind needs that root; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.gps, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID that was not found; the
    // throw below relies on that.
    int id;
    missingId: {
      id = R.id.done_gps;
      Button doneGps = ViewBindings.findChildViewById(rootView, id);
      if (doneGps == null) {
        break missingId;
      }

      id = R.id.idAcquiredTextView;
      TextView idAcquiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (idAcquiredTextView == null) {
        break missingId;
      }

      id = R.id.idGPSTextView;
      TextView idGPSTextView = ViewBindings.findChildViewById(rootView, id);
      if (idGPSTextView == null) {
        break missingId;
      }

      id = R.id.idLoading_1;
      ImageView idLoading1 = ViewBindings.findChildViewById(rootView, id);
      if (idLoading1 == null) {
        break missingId;
      }

      id = R.id.idLoading_2;
      ImageView idLoading2 = ViewBindings.findChildViewById(rootView, id);
      if (idLoading2 == null) {
        break missingId;
      }

      id = R.id.idLoading_3;
      ImageView idLoading3 = ViewBindings.findChildViewById(rootView, id);
      if (idLoading3 == null) {
        break missingId;
      }

      id = R.id.restart_gps;
      Button restartGps = ViewBindings.findChildViewById(rootView, id);
      if (restartGps == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed; a root of another class throws
      // ClassCastException, not the missing-view error.
      return new GpsBinding((RelativeLayout) rootView, doneGps, idAcquiredTextView, idGPSTextView,
          idLoading1, idLoading2, idLoading3, restartGps);
    }
    // Reached only through a break. getResourceName gives the full name, such as
    // "com.eldatec.smart:id/done_gps".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with done_gps present and idAcquiredTextView absent, the second check breaks and
    // the message names idAcquiredTextView's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
