/*
 * Gives typed, non-null references to the views of the sm_screen_new_callcycle layout, whose root
 * is a RelativeLayout. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child id in a fixed order and throws as soon as one is absent. Otherwise it hands every
 * view to the private constructor, so a binding exists only when all twenty-seven looked-up views
 * were found. The fields are final and keep pointing at the live views of that hierarchy.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.custom.customcalendarview.HorizontalExpandableCalendar;

/**
 * Instances are created only through bind, because the constructor is private; the inflate methods
 * delegate to it.
 */
public final class SmScreenNewCallcycleBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot(); it is the same object as rlCallcycle.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addCCBtn;

  @NonNull
  public final AppCompatImageView beatBtn;

  @NonNull
  public final LinearLayout beatBtnLL;

  @NonNull
  public final LinearLayout btnAddCallcycle;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final CoordinatorLayout cardBack;

  @NonNull
  public final RelativeLayout cardFront;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout frameSearch;

  @NonNull
  public final LinearLayout llnocc;

  @NonNull
  public final AppCompatImageView mainFB;

  @NonNull
  public final AppCompatImageView mainFB1;

  @NonNull
  public final AppCompatImageView mainFB2;

  @NonNull
  public final AppCompatImageView mainFB3;

  @NonNull
  public final HorizontalExpandableCalendar myCalendarView;

  @NonNull
  public final SwitchCompat pendingSwitch;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it and getRoot()
   * refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlCallcycle;

  @NonNull
  public final RecyclerView rvWeekView;

  @NonNull
  public final LinearLayout searchLL;

  @NonNull
  public final EditText searchViewBelow;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final TextView txtFB1;

  @NonNull
  public final TextView txtFB2;

  @NonNull
  public final TextView txtFB3;

  @NonNull
  public final TextView txtNocc1;

  /**
   * Typed only as View, so widget-specific calls on it need a cast by the caller.
   */
  @NonNull
  public final View viewBlack;

  @NonNull
  public final Button viewChange;

  @NonNull
  public final View viewsrh;

  /**
   * Only assigns fields; all null checks happen in bind before this is reached, so every argument
   * is already known to be non-null.
   */
  private SmScreenNewCallcycleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addCCBtn, @NonNull AppCompatImageView beatBtn,
      @NonNull LinearLayout beatBtnLL, @NonNull LinearLayout btnAddCallcycle,
      @NonNull AppCompatImageView btnSearch, @NonNull CoordinatorLayout cardBack,
      @NonNull RelativeLayout cardFront, @NonNull CardView cardView,
      @NonNull LinearLayout frameSearch, @NonNull LinearLayout llnocc,
      @NonNull AppCompatImageView mainFB, @NonNull AppCompatImageView mainFB1,
      @NonNull AppCompatImageView mainFB2, @NonNull AppCompatImageView mainFB3,
      @NonNull HorizontalExpandableCalendar myCalendarView, @NonNull SwitchCompat pendingSwitch,
      @NonNull RelativeLayout rlCallcycle, @NonNull RecyclerView rvWeekView,
      @NonNull LinearLayout searchLL, @NonNull EditText searchViewBelow,
      @NonNull LinearLayout switchLayout, @NonNull TextView txtFB1, @NonNull TextView txtFB2,
      @NonNull TextView txtFB3, @NonNull TextView txtNocc1, @NonNull View viewBlack,
      @NonNull Button viewChange, @NonNull View viewsrh) {
    this.rootView = rootView;
    this.addCCBtn = addCCBtn;
    this.beatBtn = beatBtn;
    this.beatBtnLL = beatBtnLL;
    this.btnAddCallcycle = btnAddCallcycle;
    this.btnSearch = btnSearch;
    this.cardBack = cardBack;
    this.cardFront = cardFront;
    this.cardView = cardView;
    this.frameSearch = frameSearch;
    this.llnocc = llnocc;
    this.mainFB = mainFB;
    this.mainFB1 = mainFB1;
    this.mainFB2 = mainFB2;
    this.mainFB3 = mainFB3;
    this.myCalendarView = myCalendarView;
    this.pendingSwitch = pendingSwitch;
    this.rlCallcycle = rlCallcycle;
    this.rvWeekView = rvWeekView;
    this.searchLL = searchLL;
    this.searchViewBelow = searchViewBelow;
    this.switchLayout = switchLayout;
    this.txtFB1 = txtFB1;
    this.txtFB2 = txtFB2;
    this.txtFB3 = txtFB3;
    this.txtNocc1 = txtNocc1;
    this.viewBlack = viewBlack;
    this.viewChange = viewChange;
    this.viewsrh = viewsrh;
  }

  /**
   * Returns the top view, which callers typically pass to setContentView or return from a
   * fragment's view creation.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container.
   */
  @NonNull
  public static SmScreenNewCallcycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView
   * directly without a check.
   */
  @NonNull
  public static SmScreenNewCallcycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated for it, but attachToRoot is
    // false so the inflater itself never adds the view.
    View root = inflater.inflate(R.layout.sm_screen_new_callcycle, parent, false);
    // Attaching happens here instead, after inflation, so the returned root is always the inflated
    // layout and never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child in the freshly inflated layout surfaces from bind as a
    // NullPointerException.
    return bind(root);
  }

  /**
   * Also usable on a root obtained elsewhere, for example a view already inflated from the same
   * layout, as long as it is a RelativeLayout.
   */
  @NonNull
  public static SmScreenNewCallcycleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.addCCBtn;
      // The generic return type is cast at this assignment, so a view with this id but a different
      // class would fail here with ClassCastException rather than returning null.
      AppCompatImageView addCCBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCCBtn == null) {
        break missingId;
      }

      id = R.id.beatBtn;
      AppCompatImageView beatBtn = ViewBindings.findChildViewById(rootView, id);
      if (beatBtn == null) {
        break missingId;
      }

      id = R.id.beatBtnLL;
      LinearLayout beatBtnLL = ViewBindings.findChildViewById(rootView, id);
      if (beatBtnLL == null) {
        break missingId;
      }

      id = R.id.btnAddCallcycle;
      LinearLayout btnAddCallcycle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCallcycle == null) {
        break missingId;
      }

      id = R.id.btn_search;
      AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cardBack;
      CoordinatorLayout cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.cardFront;
      RelativeLayout cardFront = ViewBindings.findChildViewById(rootView, id);
      if (cardFront == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.frame_search;
      LinearLayout frameSearch = ViewBindings.findChildViewById(rootView, id);
      if (frameSearch == null) {
        break missingId;
      }

      id = R.id.llnocc;
      LinearLayout llnocc = ViewBindings.findChildViewById(rootView, id);
      if (llnocc == null) {
        break missingId;
      }

      id = R.id.mainFB;
      AppCompatImageView mainFB = ViewBindings.findChildViewById(rootView, id);
      if (mainFB == null) {
        break missingId;
      }

      id = R.id.mainFB1;
      AppCompatImageView mainFB1 = ViewBindings.findChildViewById(rootView, id);
      if (mainFB1 == null) {
        break missingId;
      }

      id = R.id.mainFB2;
      AppCompatImageView mainFB2 = ViewBindings.findChildViewById(rootView, id);
      if (mainFB2 == null) {
        break missingId;
      }

      id = R.id.mainFB3;
      AppCompatImageView mainFB3 = ViewBindings.findChildViewById(rootView, id);
      if (mainFB3 == null) {
        break missingId;
      }

      id = R.id.my_calendar_view;
      HorizontalExpandableCalendar myCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (myCalendarView == null) {
        break missingId;
      }

      id = R.id.pendingSwitch;
      SwitchCompat pendingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pendingSwitch == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because the child lookups here only search below
      // the root; a root that is not a RelativeLayout throws ClassCastException at this point.
      RelativeLayout rlCallcycle = (RelativeLayout) rootView;

      id = R.id.rv_week_view;
      RecyclerView rvWeekView = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekView == null) {
        break missingId;
      }

      id = R.id.searchLL;
      LinearLayout searchLL = ViewBindings.findChildViewById(rootView, id);
      if (searchLL == null) {
        break missingId;
      }

      id = R.id.searchViewBelow;
      EditText searchViewBelow = ViewBindings.findChildViewById(rootView, id);
      if (searchViewBelow == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.txtFB1;
      TextView txtFB1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFB1 == null) {
        break missingId;
      }

      id = R.id.txtFB2;
      TextView txtFB2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFB2 == null) {
        break missingId;
      }

      id = R.id.txtFB3;
      TextView txtFB3 = ViewBindings.findChildViewById(rootView, id);
      if (txtFB3 == null) {
        break missingId;
      }

      id = R.id.txt_nocc1;
      TextView txtNocc1 = ViewBindings.findChildViewById(rootView, id);
      if (txtNocc1 == null) {
        break missingId;
      }

      id = R.id.view_black;
      View viewBlack = ViewBindings.findChildViewById(rootView, id);
      if (viewBlack == null) {
        break missingId;
      }

      id = R.id.viewChange;
      Button viewChange = ViewBindings.findChildViewById(rootView, id);
      if (viewChange == null) {
        break missingId;
      }

      id = R.id.viewsrh;
      View viewsrh = ViewBindings.findChildViewById(rootView, id);
      if (viewsrh == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null, so the @NonNull fields hold.
      return new SmScreenNewCallcycleBinding((RelativeLayout) rootView, addCCBtn, beatBtn,
          beatBtnLL, btnAddCallcycle, btnSearch, cardBack, cardFront, cardView, frameSearch,
          llnocc, mainFB, mainFB1, mainFB2, mainFB3, myCalendarView, pendingSwitch, rlCallcycle,
          rvWeekView, searchLL, searchViewBelow, switchLayout, txtFB1, txtFB2, txtFB3, txtNocc1,
          viewBlack, viewChange, viewsrh);
    }
    // id still holds the last id tried, which is the one that failed; for example, if only
    // rv_week_view is missing, the name comes back in the form package:id/rv_week_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException so that a layout lacking one of these views fails at bind
    // time, not at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
