/*
 * Inflates the item_merchandiser_beat_callcycle layout and resolves a checkbox, an image, two text
 * views and an inner linear layout by id into final fields. The inflate overloads always build the
 * view detached, add it to the parent only on request, and then hand it to bind, which performs
 * every lookup. The root card is held twice, as rootView returned by getRoot and as cardProjects.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemMerchandiserBeatCallcycleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardProjects;

  @NonNull
  public final CheckBox chk;

  @NonNull
  public final ImageView imgAddToTodayCC;

  @NonNull
  public final TextView incRoute;

  @NonNull
  public final TextView incStorename;

  @NonNull
  public final LinearLayout mainLl;

  private ItemMerchandiserBeatCallcycleBinding(@NonNull CardView rootView,
      @NonNull CardView cardProjects, @NonNull CheckBox chk, @NonNull ImageView imgAddToTodayCC,
      @NonNull TextView incRoute, @NonNull TextView incStorename, @NonNull LinearLayout mainLl) {
    this.rootView = rootView;
    this.cardProjects = cardProjects;
    this.chk = chk;
    this.imgAddToTodayCC = imgAddToTodayCC;
    this.incRoute = incRoute;
    this.incStorename = incStorename;
    this.mainLl = mainLl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchandiserBeatCallcycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchandiserBeatCallcycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent; attaching is
    // done on the next line. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_merchandiser_beat_callcycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchandiserBeatCallcycleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups go in the order chk, imgAddToTodayCC, inc_route, inc_storename, main_ll; the first
    // absent view exits the block with id naming it, so no partial binding is ever returned.
    missingId: {
      // No lookup is needed for the card because it is the root, but the cast fails with
      // ClassCastException when the root is not a CardView.
      CardView cardProjects = (CardView) rootView;

      id = R.id.chk;
      CheckBox chk = ViewBindings.findChildViewById(rootView, id);
      if (chk == null) {
        break missingId;
      }

      id = R.id.imgAddToTodayCC;
      ImageView imgAddToTodayCC = ViewBindings.findChildViewById(rootView, id);
      if (imgAddToTodayCC == null) {
        break missingId;
      }

      id = R.id.inc_route;
      TextView incRoute = ViewBindings.findChildViewById(rootView, id);
      if (incRoute == null) {
        break missingId;
      }

      id = R.id.inc_storename;
      TextView incStorename = ViewBindings.findChildViewById(rootView, id);
      if (incStorename == null) {
        break missingId;
      }

      id = R.id.main_ll;
      LinearLayout mainLl = ViewBindings.findChildViewById(rootView, id);
      if (mainLl == null) {
        break missingId;
      }

      return new ItemMerchandiserBeatCallcycleBinding((CardView) rootView, cardProjects, chk,
          imgAddToTodayCC, incRoute, incStorename, mainLl);
    }
    // Converts the id of the first missing view into its resource name for the exception message,
    // e.g. the name of R.id.main_ll if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
