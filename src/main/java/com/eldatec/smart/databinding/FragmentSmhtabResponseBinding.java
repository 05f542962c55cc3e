/*
 * Holds typed references to the views of the fragment_smhtab_response layout, so callers reach
 * them through fields instead of repeated ID lookups. Callers either inflate the layout through
 * one of the inflate overloads or hand an already inflated root to bind. Both paths end in bind,
 * which looks up fifteen child views by ID and passes them, with the root, to the private
 * constructor. Every field is final and set once, so a binding stays tied to the one view tree it
 * was built from. A tree lacking any of the fifteen IDs yields no binding but a
 * NullPointerException naming the first missing ID.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSmhtabResponseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; typed as RelativeLayout because bind casts the
   * root to that type before constructing the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvTicketmultitab;

  @NonNull
  public final ImageButton btnAddticket;

  @NonNull
  public final ImageButton btnCancelticket;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPlButton;

  @NonNull
  public final RecyclerView responseRecyclerView;

  @NonNull
  public final RelativeLayout rlBorder;

  @NonNull
  public final RelativeLayout rlDropdownlayout;

  @NonNull
  public final RelativeLayout rlQuestion;

  @NonNull
  public final RelativeLayout rlScore;

  @NonNull
  public final RelativeLayout rlTicketlayout;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtTicket;

  private FragmentSmhtabResponseBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView actvTicketmultitab, @NonNull ImageButton btnAddticket,
      @NonNull ImageButton btnCancelticket, @NonNull CardView card, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llPlButton, @NonNull RecyclerView responseRecyclerView,
      @NonNull RelativeLayout rlBorder, @NonNull RelativeLayout rlDropdownlayout,
      @NonNull RelativeLayout rlQuestion, @NonNull RelativeLayout rlScore,
      @NonNull RelativeLayout rlTicketlayout, @NonNull TextView txtQuestion,
      @NonNull TextView txtScore, @NonNull TextView txtTicket) {
    this.rootView = rootView;
    this.actvTicketmultitab = actvTicketmultitab;
    this.btnAddticket = btnAddticket;
    this.btnCancelticket = btnCancelticket;
    this.card = card;
    this.llMain = llMain;
    this.llPlButton = llPlButton;
    this.responseRecyclerView = responseRecyclerView;
    this.rlBorder = rlBorder;
    this.rlDropdownlayout = rlDropdownlayout;
    this.rlQuestion = rlQuestion;
    this.rlScore = rlScore;
    this.rlTicketlayout = rlTicketlayout;
    this.txtQuestion = txtQuestion;
    this.txtScore = txtScore;
    this.txtTicket = txtTicket;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; delegates to
   * the three-argument overload with null and false.
   */
  @NonNull
  public static FragmentSmhtabResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a given parent only supplies layout params;
   * attaching is done by hand afterwards, and parent must be non-null whenever attachToParent is
   * true because addView is called on it.
   */
  @NonNull
  public static FragmentSmhtabResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_smhtab_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as one from inflate; the root must be a
   * RelativeLayout and contain every ID looked up below.
   */
  @NonNull
  public static FragmentSmhtabResponseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of this
    // labeled block, so afterwards id still holds the ID that failed and no later lookups run. For
    // example, if actv_ticketmultitab is found but btn_addticket is absent, id is
    // R.id.btn_addticket at the break and the exception names that resource.
    missingId: {
      id = R.id.actv_ticketmultitab;
      AutoCompleteTextView actvTicketmultitab = ViewBindings.findChildViewById(rootView, id);
      if (actvTicketmultitab == null) {
        break missingId;
      }

      id = R.id.btn_addticket;
      ImageButton btnAddticket = ViewBindings.findChildViewById(rootView, id);
      if (btnAddticket == null) {
        break missingId;
      }

      id = R.id.btn_cancelticket;
      ImageButton btnCancelticket = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelticket == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llPlButton;
      LinearLayout llPlButton = ViewBindings.findChildViewById(rootView, id);
      if (llPlButton == null) {
        break missingId;
      }

      id = R.id.response_recycler_view;
      RecyclerView responseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (responseRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_border;
      RelativeLayout rlBorder = ViewBindings.findChildViewById(rootView, id);
      if (rlBorder == null) {
        break missingId;
      }

      id = R.id.rl_dropdownlayout;
      RelativeLayout rlDropdownlayout = ViewBindings.findChildViewById(rootView, id);
      if (rlDropdownlayout == null) {
        break missingId;
      }

      id = R.id.rl_question;
      RelativeLayout rlQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion == null) {
        break missingId;
      }

      id = R.id.rl_score;
      RelativeLayout rlScore = ViewBindings.findChildViewById(rootView, id);
      if (rlScore == null) {
        break missingId;
      }

      id = R.id.rl_ticketlayout;
      RelativeLayout rlTicketlayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTicketlayout == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txt_score;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txt_ticket;
      TextView txtTicket = ViewBindings.findChildViewById(rootView, id);
      if (txtTicket == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed; a root that is not a
      // RelativeLayout fails here with ClassCastException rather than with the
      // NullPointerException below.
      return new FragmentSmhtabResponseBinding((RelativeLayout) rootView, actvTicketmultitab,
          btnAddticket, btnCancelticket, card, llMain, llPlButton, responseRecyclerView, rlBorder,
          rlDropdownlayout, rlQuestion, rlScore, rlTicketlayout, txtQuestion, txtScore, txtTicket);
    }
    // Reached only through a break, so id is the missing view's ID; getResourceName renders it in
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
