/*
 * Binds the item_language_selection layout, a RelativeLayout root with an image view and a
 * language label, to typed fields. Inflation and binding follow one path: inflate without
 * attaching, attach by hand when asked, then bind. bind looks up the children in order and throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * radioButton is an ImageView, and bind fails with ClassCastException if that id is on a view
   * that is not one.
   */
  @NonNull
  public final ImageView radioButton;

  /**
   * rlSelection and rootView are the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlSelection;

  @NonNull
  public final TextView tvLanguage;

  private ItemLanguageSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView radioButton, @NonNull RelativeLayout rlSelection,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.rlSelection = rlSelection;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language_selection, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageSelectionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.radioButton;
      ImageView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root is cast without a lookup, so it cannot be missing, but a root of another type
      // throws ClassCastException here.
      RelativeLayout rlSelection = (RelativeLayout) rootView;

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new ItemLanguageSelectionBinding((RelativeLayout) rootView, radioButton, rlSelection,
          tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
