/*
 * Wraps the inflated map-screen layout so callers reach its nine child views through typed fields
 * instead of repeated id lookups. The inflate overloads build the view tree from the layout
 * resource and hand it to bind, which looks up each required child in turn. The constructor runs
 * only after every lookup succeeds, so each public field is non-null. A layout missing any listed
 * id makes bind throw before a binding exists, and a root that is not a RelativeLayout fails the
 * cast.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.eldatec.smart.R;
import com.eldatec.smart.components.CustomRecyclerView;

public final class FragmentEmmapScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnFilter;

  @NonNull
  public final CardView layout;

  @NonNull
  public final LinearLayout layoutsummery;

  @NonNull
  public final AppCompatImageView mainFB;

  @NonNull
  public final MapView map;

  @NonNull
  public final CustomRecyclerView rvLegends;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final AppCompatTextView txtPerfectOutlet;

  @NonNull
  public final CardView viewBlack;

  /**
   * Private, so instances come only from bind, which has already checked every view; the arguments
   * are stored as given.
   */
  private FragmentEmmapScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnFilter, @NonNull CardView layout,
      @NonNull LinearLayout layoutsummery, @NonNull AppCompatImageView mainFB, @NonNull MapView map,
      @NonNull CustomRecyclerView rvLegends, @NonNull RecyclerView rvMenu,
      @NonNull AppCompatTextView txtPerfectOutlet, @NonNull CardView viewBlack) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.layout = layout;
    this.layoutsummery = layoutsummery;
    this.mainFB = mainFB;
    this.map = map;
    this.rvLegends = rvLegends;
    this.rvMenu = rvMenu;
    this.txtPerfectOutlet = txtPerfectOutlet;
    this.viewBlack = viewBlack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmmapScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment yields a detached tree whose root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmmapScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent. The parent still supplies the root's layout params, and
    // adding the root afterwards keeps bind working on that root.
    View root = inflater.inflate(R.layout.fragment_emmap_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first one absent under rootView. If several views
   * are missing, only the first is reported, in the order btn_filter, layout, layoutsummery,
   * mainFB, map, rv_legends, rv_menu, txt_perfect_outlet, view_black.
   */
  @NonNull
  public static FragmentEmmapScreenBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_filter;
      // The generic result is cast to the variable's type, so a view with the right id but a
      // different class fails with a ClassCastException instead of the missing-view exception.
      AppCompatImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.layout;
      CardView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutsummery;
      LinearLayout layoutsummery = ViewBindings.findChildViewById(rootView, id);
      if (layoutsummery == null) {
        break missingId;
      }

      id = R.id.mainFB;
      AppCompatImageView mainFB = ViewBindings.findChildViewById(rootView, id);
      if (mainFB == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rv_legends;
      CustomRecyclerView rvLegends = ViewBindings.findChildViewById(rootView, id);
      if (rvLegends == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.txt_perfect_outlet;
      AppCompatTextView txtPerfectOutlet = ViewBindings.findChildViewById(rootView, id);
      if (txtPerfectOutlet == null) {
        break missingId;
      }

      id = R.id.view_black;
      CardView viewBlack = ViewBindings.findChildViewById(rootView, id);
      if (viewBlack == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the root itself is cast, not looked
      // up.
      return new FragmentEmmapScreenBinding((RelativeLayout) rootView, btnFilter, layout,
          layoutsummery, mainFB, map, rvLegends, rvMenu, txtPerfectOutlet, viewBlack);
    }
    // id still holds the value from the failed lookup, for example rv_menu's id when only that
    // view is absent. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
