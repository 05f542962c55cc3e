/*
 * Gives typed access to a map screen: a RelativeLayout root with a CardView, a search text view, a
 * Google Maps MapView and four text views. inflate creates the tree from sm_frag_callcycle_map and
 * passes it to bind. bind looks up seven ids in the order card, search, map, first, second, third,
 * total, and builds the binding only when all are present. Otherwise it throws naming the first
 * missing id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.eldatec.smart.R;

public final class SmFragCallcycleMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final TextView locationSearch;

  /**
   * MapView expects its host to forward lifecycle calls such as onCreate and onResume, and this
   * binding makes none of them.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvTotal;

  /**
   * The constructor is private, so only bind creates instances, after all seven lookups have
   * returned views.
   */
  private SmFragCallcycleMapBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardLayout,
      @NonNull TextView locationSearch, @NonNull MapView mapview, @NonNull TextView tvFirst,
      @NonNull TextView tvSecond, @NonNull TextView tvThird, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.locationSearch = locationSearch;
    this.mapview = mapview;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmFragCallcycleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmFragCallcycleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attachment, and attachToParent adds the view
    // afterwards, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.sm_frag_callcycle_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmFragCallcycleMapBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Example of the order: with both mapview and tv_total missing, the exception names mapview,
      // because it is checked third and tv_total last.
      id = R.id.card_layout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.location_search;
      TextView locationSearch = ViewBindings.findChildViewById(rootView, id);
      if (locationSearch == null) {
        break missingId;
      }

      id = R.id.mapview;
      // The cast to MapView happens at this assignment, so a view of another class under this id
      // throws ClassCastException instead of returning null.
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tv_total;
      // tv_total is the last lookup, so getting past this check means all seven views exist.
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after the
      // lookups succeed.
      return new SmFragCallcycleMapBinding((RelativeLayout) rootView, cardLayout, locationSearch,
          mapview, tvFirst, tvSecond, tvThird, tvTotal);
    }
    // id holds the id whose lookup failed, and getResourceName turns it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
