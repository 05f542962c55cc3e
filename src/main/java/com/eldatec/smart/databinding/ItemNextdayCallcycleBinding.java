/*
 * Inflates the item_nextday_callcycle layout and resolves an image, two text views and an inner
 * linear layout by id, with no checkbox, unlike similar list items. inflate creates the view
 * detached, adds it to the parent only when asked, and always finishes in bind. The root card is
 * kept both as rootView for getRoot and as cardProjects.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemNextdayCallcycleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardProjects;

  @NonNull
  public final ImageView imgAddToTodayCC;

  @NonNull
  public final TextView incRoute;

  @NonNull
  public final TextView incStorename;

  @NonNull
  public final LinearLayout mainLl;

  private ItemNextdayCallcycleBinding(@NonNull CardView rootView, @NonNull CardView cardProjects,
      @NonNull ImageView imgAddToTodayCC, @NonNull TextView incRoute,
      @NonNull TextView incStorename, @NonNull LinearLayout mainLl) {
    this.rootView = rootView;
    this.cardProjects = cardProjects;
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
  public static ItemNextdayCallcycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNextdayCallcycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root itself; the optional addView below
    // then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_nextday_callcycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNextdayCallcycleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Four lookups in the order imgAddToTodayCC, inc_route, inc_storename, main_ll; the first one
    // missing leaves the block with id still set to it.
    missingId: {
      // The root doubles as cardProjects, so a root that is not a CardView fails here with
      // ClassCastException before any lookup.
      CardView cardProjects = (CardView) rootView;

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

      return new ItemNextdayCallcycleBinding((CardView) rootView, cardProjects, imgAddToTodayCC,
          incRoute, incStorename, mainLl);
    }
    // Reports the missing view by its resource name rather than its numeric id; for example, a
    // missing inc_route yields the name of R.id.inc_route.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
