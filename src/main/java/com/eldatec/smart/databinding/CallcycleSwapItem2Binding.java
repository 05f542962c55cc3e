/*
 * Binds the callcycle_swap_item2 layout, a CardView root with a single TextView, txt1. bind finds
 * txt1 or throws with its resource name; inflate creates the layout, optionally adds it to a
 * parent, then binds.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class CallcycleSwapItem2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txt1;

  private CallcycleSwapItem2Binding(@NonNull CardView rootView, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CallcycleSwapItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallcycleSwapItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, and addView runs afterwards only on request, so
    // bind always receives the CardView itself.
    View root = inflater.inflate(R.layout.callcycle_swap_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallcycleSwapItem2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.txt1;
      // A null result means the layout has no child with id txt1, and the break sends control to
      // the throw.
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // The root must be a CardView; binding a view of any other type throws ClassCastException.
      return new CallcycleSwapItem2Binding((CardView) rootView, txt1);
    }
    // id can only be R.id.txt1 here, since that is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
