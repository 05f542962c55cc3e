/*
 * Binds the callcycle_swap_item layout, a CardView root containing a Button, a Spinner and a date
 * TextView. bind looks up the three children in turn, returning the holder when all exist or
 * throwing with the first missing id's resource name. inflate creates the card, optionally adds it
 * to a parent, and passes it to bind.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class CallcycleSwapItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Spinner spn4;

  @NonNull
  public final TextView txtdate;

  /**
   * Only bind calls this, after checking that none of the three views is null.
   */
  private CallcycleSwapItemBinding(@NonNull CardView rootView, @NonNull Button btn1,
      @NonNull Spinner spn4, @NonNull TextView txtdate) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.spn4 = spn4;
    this.txtdate = txtdate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CallcycleSwapItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the card's own layout params are not built against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallcycleSwapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is never attached during inflation, so the view returned by inflate is always the
    // card, not the parent.
    View root = inflater.inflate(R.layout.callcycle_swap_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallcycleSwapItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // Lookup order is btn1, spn4, then txtdate. If both btn1 and txtdate are missing, only btn1 is
    // reported, because the first break skips the remaining checks.
    missingId: {
      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.spn4;
      Spinner spn4 = ViewBindings.findChildViewById(rootView, id);
      if (spn4 == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root cast needs a CardView.
      return new CallcycleSwapItemBinding((CardView) rootView, btn1, spn4, txtdate);
    }
    // id holds the constant of the lookup that failed, and it is turned into a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
