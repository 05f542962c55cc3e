/*
 * Binds the fragment_leader_new layout, rooted in a LinearLayout, to nine typed fields: four
 * CardViews, one RecyclerView and four TextViews. The inflate overloads create the tree and hand
 * it to bind, which resolves each id in declaration order and throws on the first one not found;
 * the constructor only runs once all nine are present.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentLeaderNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final CardView cv3;

  @NonNull
  public final CardView cv4;

  @NonNull
  public final RecyclerView rvleaderboard;

  @NonNull
  public final TextView tvbronze;

  @NonNull
  public final TextView tvgold;

  @NonNull
  public final TextView tvplatinum;

  @NonNull
  public final TextView tvsilver;

  private FragmentLeaderNewBinding(@NonNull LinearLayout rootView, @NonNull CardView cv1,
      @NonNull CardView cv2, @NonNull CardView cv3, @NonNull CardView cv4,
      @NonNull RecyclerView rvleaderboard, @NonNull TextView tvbronze, @NonNull TextView tvgold,
      @NonNull TextView tvplatinum, @NonNull TextView tvsilver) {
    this.rootView = rootView;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.cv4 = cv4;
    this.rvleaderboard = rvleaderboard;
    this.tvbronze = tvbronze;
    this.tvgold = tvgold;
    this.tvplatinum = tvplatinum;
    this.tvsilver = tvsilver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true; the parent only informs layout params, and
    // the real attach follows, requiring a non-null parent.
    View root = inflater.inflate(R.layout.fragment_leader_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so a failed lookup leaves the root already attached.
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // With cv3 and tvgold both missing, the break happens at cv3 and that is the id reported;
      // later lookups are never tried.
      id = R.id.cv1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv2;
      CardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv3;
      CardView cv3 = ViewBindings.findChildViewById(rootView, id);
      if (cv3 == null) {
        break missingId;
      }

      id = R.id.cv4;
      CardView cv4 = ViewBindings.findChildViewById(rootView, id);
      if (cv4 == null) {
        break missingId;
      }

      id = R.id.rvleaderboard;
      // The RecyclerView is stored exactly as found; no adapter or layout manager is set anywhere
      // in this binding.
      RecyclerView rvleaderboard = ViewBindings.findChildViewById(rootView, id);
      if (rvleaderboard == null) {
        break missingId;
      }

      id = R.id.tvbronze;
      TextView tvbronze = ViewBindings.findChildViewById(rootView, id);
      if (tvbronze == null) {
        break missingId;
      }

      id = R.id.tvgold;
      TextView tvgold = ViewBindings.findChildViewById(rootView, id);
      if (tvgold == null) {
        break missingId;
      }

      id = R.id.tvplatinum;
      TextView tvplatinum = ViewBindings.findChildViewById(rootView, id);
      if (tvplatinum == null) {
        break missingId;
      }

      id = R.id.tvsilver;
      TextView tvsilver = ViewBindings.findChildViewById(rootView, id);
      if (tvsilver == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, after all nine
      // lookups passed.
      return new FragmentLeaderNewBinding((LinearLayout) rootView, cv1, cv2, cv3, cv4, rvleaderboard,
          tvbronze, tvgold, tvplatinum, tvsilver);
    }
    // Resolves the int to its package:type/entry name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
