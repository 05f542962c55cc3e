/*
 * Gives typed access to the day_cell_view layout: a FrameLayout root, a nested mark container and
 * a text view. The mark container is found by id and then passed to MarkCellViewBinding.bind, so
 * the field holds that nested holder, not the raw view. A missing child ends in a
 * NullPointerException naming its id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class DayCellViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MarkCellViewBinding markContainer;

  @NonNull
  public final TextView text;

  private DayCellViewBinding(@NonNull FrameLayout rootView,
      @NonNull MarkCellViewBinding markContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.markContainer = markContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is what bind receives; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.day_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayCellViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.mark_container;
      // Looked up as a plain View because only MarkCellViewBinding needs its concrete type.
      View markContainer = ViewBindings.findChildViewById(rootView, id);
      if (markContainer == null) {
        break missingId;
      }
      // This nested bind runs before the text lookup, so it is done even if text later turns out
      // to be missing.
      MarkCellViewBinding binding_markContainer = MarkCellViewBinding.bind(markContainer);

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException.
      return new DayCellViewBinding((FrameLayout) rootView, binding_markContainer, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
