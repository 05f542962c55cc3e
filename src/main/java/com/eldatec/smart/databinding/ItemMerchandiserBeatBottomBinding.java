/*
 * Inflates the item_merchandiser_beat_bottom layout and resolves its checkbox, image, two text
 * views and inner linear layout by id into final fields. Both inflate overloads build the view
 * detached, optionally add it to the parent, and then end in bind, where every lookup and failure
 * happens. The root card is exposed twice, as rootView for getRoot and as cardProjects.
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

public final class ItemMerchandiserBeatBottomBinding implements ViewBinding {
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

  private ItemMerchandiserBeatBottomBinding(@NonNull CardView rootView,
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
  public static ItemMerchandiserBeatBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchandiserBeatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that inflate returns the layout's own root rather than
    // the parent; attaching is done on the next line instead. With attachToParent true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_merchandiser_beat_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchandiserBeatBottomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order (chk, imgAddToTodayCC, inc_route, inc_storename, main_ll); the
    // first one not found breaks out with id still holding its value, and no binding is built.
    missingId: {
      // The root is the card itself, so this cast throws ClassCastException if bind is given a
      // view of another type.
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

      return new ItemMerchandiserBeatBottomBinding((CardView) rootView, cardProjects, chk,
          imgAddToTodayCC, incRoute, incStorename, mainLl);
    }
    // Turns the failing id into its resource name; for example, a missing checkbox makes the
    // message carry the name of R.id.chk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
