/*
 * Binds the smfragment_day_journey layout, a RelativeLayout root around one RecyclerView,
 * recycle_journey. inflate builds the tree and passes the root to bind, which throws if that list
 * is not found below the root.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SmfragmentDayJourneyBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so bind's cast fails with ClassCastException if the layout's root
   * element is of another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycleJourney;

  private SmfragmentDayJourneyBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycleJourney) {
    this.rootView = rootView;
    this.recycleJourney = recycleJourney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmfragmentDayJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmfragmentDayJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.smfragment_day_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmfragmentDayJourneyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.recycle_journey;
      RecyclerView recycleJourney = ViewBindings.findChildViewById(rootView, id);
      if (recycleJourney == null) {
        break missingId;
      }

      return new SmfragmentDayJourneyBinding((RelativeLayout) rootView, recycleJourney);
    }
    // With only one lookup, this message always names recycle_journey.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
