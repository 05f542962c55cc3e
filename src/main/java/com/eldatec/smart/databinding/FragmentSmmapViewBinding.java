/*
 * Binds the fragment_smmap_view layout, a RelativeLayout root with a back button and a MapView, to
 * typed fields. Both inflate overloads end in bind, which looks up the two children by ID in order
 * and throws a NullPointerException naming the first one absent.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.eldatec.smart.R;

public final class FragmentSmmapViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnMapdialogback;

  /**
   * Only the reference is held; nothing in this class calls any MapView lifecycle method.
   */
  @NonNull
  public final MapView mapview;

  private FragmentSmmapViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnMapdialogback, @NonNull MapView mapview) {
    this.rootView = rootView;
    this.btnMapdialogback = btnMapdialogback;
    this.mapview = mapview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmmapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmmapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a given parent only provides layout params; the attach on the next
    // line requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_smmap_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmmapViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that on a break it names the missing view; if
    // btn_mapdialogback is found but mapview is absent, the message names R.id.mapview.
    missingId: {
      id = R.id.btn_mapdialogback;
      AppCompatButton btnMapdialogback = ViewBindings.findChildViewById(rootView, id);
      if (btnMapdialogback == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      // Reached only when both views were found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentSmmapViewBinding((RelativeLayout) rootView, btnMapdialogback, mapview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
