/*
 * Holds typed references to the views of the fragment_smdashboard_type3 layout, whose LinearLayout
 * root contains a card, four ConstraintLayouts, two images, a nested LinearLayout, a RecyclerView
 * and five text views. Either inflate overload inflates the layout and hands its root to bind, and
 * bind can also wrap a tree that was inflated elsewhere. bind looks up each required view by ID
 * and builds an instance only when every lookup succeeds; otherwise it throws. The references are
 * final, so they cannot change after construction.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;

public final class FragmentSmdashboardType3Binding implements ViewBinding {
  /**
   * The top view of the inflated layout. It stays private and is reached through getRoot, which
   * returns it typed as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and is assigned once in the constructor from a view that bind
   * found, so none is null while this object exists.
   */
  @NonNull
  public final MaterialCardView cardMain;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clTile1;

  @NonNull
  public final ConstraintLayout clTile2;

  @NonNull
  public final ConstraintLayout inmonthsales3;

  @NonNull
  public final AppCompatImageView ivIcon1;

  @NonNull
  public final AppCompatImageView ivIcon2;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final RecyclerView rvLeaderboard;

  @NonNull
  public final AppCompatTextView tvSalesHeader;

  @NonNull
  public final AppCompatTextView txtLabel1;

  @NonNull
  public final AppCompatTextView txtLabel2;

  @NonNull
  public final AppCompatTextView txtValue1;

  @NonNull
  public final AppCompatTextView txtValue2;

  /**
   * The constructor is private, so instances come only from bind, called directly or through
   * inflate, and every argument has already been checked for null there.
   */
  private FragmentSmdashboardType3Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardMain, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clTile1, @NonNull ConstraintLayout clTile2,
      @NonNull ConstraintLayout inmonthsales3, @NonNull AppCompatImageView ivIcon1,
      @NonNull AppCompatImageView ivIcon2, @NonNull LinearLayout llOne,
      @NonNull RecyclerView rvLeaderboard, @NonNull AppCompatTextView tvSalesHeader,
      @NonNull AppCompatTextView txtLabel1, @NonNull AppCompatTextView txtLabel2,
      @NonNull AppCompatTextView txtValue1, @NonNull AppCompatTextView txtValue2) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.clMain = clMain;
    this.clTile1 = clTile1;
    this.clTile2 = clTile2;
    this.inmonthsales3 = inmonthsales3;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.llOne = llOne;
    this.rvLeaderboard = rvLeaderboard;
    this.tvSalesHeader = tvSalesHeader;
    this.txtLabel1 = txtLabel1;
    this.txtLabel2 = txtLabel2;
    this.txtValue1 = txtValue1;
    this.txtValue2 = txtValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentSmdashboardType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmdashboardType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so that the returned view is the layout's own root,
    // which bind needs, rather than the parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_smdashboard_type3, parent, false);
    // Passing true with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSmdashboardType3Binding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    // id is set before each lookup so that, after a break, it names the view that failed. The
    // order of the checks decides which ID is reported: with both card_main and txt_value2 absent,
    // only card_main is named.
    missingId: {
      id = R.id.card_main;
      // Looks for the ID among the views under rootView and returns null when none matches. If the
      // view found is not a MaterialCardView, assigning it to this typed local throws
      // ClassCastException.
      MaterialCardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cl_tile1;
      ConstraintLayout clTile1 = ViewBindings.findChildViewById(rootView, id);
      if (clTile1 == null) {
        break missingId;
      }

      id = R.id.cl_tile2;
      ConstraintLayout clTile2 = ViewBindings.findChildViewById(rootView, id);
      if (clTile2 == null) {
        break missingId;
      }

      id = R.id.inmonthsales3;
      ConstraintLayout inmonthsales3 = ViewBindings.findChildViewById(rootView, id);
      if (inmonthsales3 == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      AppCompatImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      AppCompatImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.rv_leaderboard;
      RecyclerView rvLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderboard == null) {
        break missingId;
      }

      id = R.id.tvSalesHeader;
      AppCompatTextView tvSalesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesHeader == null) {
        break missingId;
      }

      id = R.id.txt_label1;
      AppCompatTextView txtLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel1 == null) {
        break missingId;
      }

      id = R.id.txt_label2;
      AppCompatTextView txtLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel2 == null) {
        break missingId;
      }

      id = R.id.txt_value1;
      AppCompatTextView txtValue1 = ViewBindings.findChildViewById(rootView, id);
      if (txtValue1 == null) {
        break missingId;
      }

      id = R.id.txt_value2;
      AppCompatTextView txtValue2 = ViewBindings.findChildViewById(rootView, id);
      if (txtValue2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast requires rootView to be a
      // LinearLayout, and any other root type raises ClassCastException.
      return new FragmentSmdashboardType3Binding((LinearLayout) rootView, cardMain, clMain, clTile1,
          clTile2, inmonthsales3, ivIcon1, ivIcon2, llOne, rvLeaderboard, tvSalesHeader, txtLabel1,
          txtLabel2, txtValue1, txtValue2);
    }
    // The message carries the full resource name. For example, a missing card gives "Missing
    // required view with ID: com.eldatec.smart:id/card_main".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here instead of returning a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
