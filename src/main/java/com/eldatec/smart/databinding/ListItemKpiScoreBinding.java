/*
 * Holds direct references to a KPI score card's children: two images, a LinearLayout, a rating bar
 * and three texts, all under a CardView root. inflate creates the list_item_kpi_score layout and
 * passes it to bind. bind finds every child by id and throws if any is absent, so a returned
 * binding always holds all seven views. There is no dirty state and no rebinding; callers write to
 * the views themselves.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListItemKpiScoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivcircle;

  @NonNull
  public final ImageView ivmedal;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RatingBar rbprogress;

  @NonNull
  public final TextView tvkpi;

  @NonNull
  public final TextView tvrating;

  @NonNull
  public final TextView tvscore;

  private ListItemKpiScoreBinding(@NonNull CardView rootView, @NonNull ImageView ivcircle,
      @NonNull ImageView ivmedal, @NonNull LinearLayout ll, @NonNull RatingBar rbprogress,
      @NonNull TextView tvkpi, @NonNull TextView tvrating, @NonNull TextView tvscore) {
    this.rootView = rootView;
    this.ivcircle = ivcircle;
    this.ivmedal = ivmedal;
    this.ll = ll;
    this.rbprogress = rbprogress;
    this.tvkpi = tvkpi;
    this.tvrating = tvrating;
    this.tvscore = tvscore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemKpiScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params and the row is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemKpiScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent build layout params while
    // still returning the inflated root, which bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.list_item_kpi_score, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemKpiScoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // A break leaves this block with id still naming the lookup that failed. For example, a layout
    // lacking tvrating passes the first five lookups and exits here with id equal to
    // R.id.tvrating.
    missingId: {
      id = R.id.ivcircle;
      ImageView ivcircle = ViewBindings.findChildViewById(rootView, id);
      if (ivcircle == null) {
        break missingId;
      }

      id = R.id.ivmedal;
      ImageView ivmedal = ViewBindings.findChildViewById(rootView, id);
      if (ivmedal == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rbprogress;
      RatingBar rbprogress = ViewBindings.findChildViewById(rootView, id);
      if (rbprogress == null) {
        break missingId;
      }

      id = R.id.tvkpi;
      TextView tvkpi = ViewBindings.findChildViewById(rootView, id);
      if (tvkpi == null) {
        break missingId;
      }

      id = R.id.tvrating;
      TextView tvrating = ViewBindings.findChildViewById(rootView, id);
      if (tvrating == null) {
        break missingId;
      }

      id = R.id.tvscore;
      TextView tvscore = ViewBindings.findChildViewById(rootView, id);
      if (tvscore == null) {
        break missingId;
      }

      // rootView must actually be a CardView, or this cast throws a ClassCastException even after
      // all children were found.
      return new ListItemKpiScoreBinding((CardView) rootView, ivcircle, ivmedal, ll, rbprogress,
          tvkpi, tvrating, tvscore);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
