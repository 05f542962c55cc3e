/*
 * Holds typed references to the views of the fragment_smfragment_adhoc_callcycle_screen layout, a
 * RelativeLayout root holding an edit text, an image, two LinearLayouts, a nested RelativeLayout,
 * a RecyclerView and a text view. inflate inflates the layout detached, attaches it to parent only
 * when asked and passes the root to bind. bind looks up seven views in order and returns an
 * instance only when all are found; otherwise it throws with the ID of the first one missing.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSmfragmentAdhocCallcycleScreenBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot typed as the RelativeLayout that bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view fields are final and set once from views that bind verified as non-null.
   */
  @NonNull
  public final EditText etSearchCallcycle;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llPlButton;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvCallcycle;

  @NonNull
  public final TextView tvSelectedDate;

  /**
   * The constructor is private, so instances can only come from bind with arguments that have
   * already been checked.
   */
  private FragmentSmfragmentAdhocCallcycleScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchCallcycle, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llPlButton,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvCallcycle,
      @NonNull TextView tvSelectedDate) {
    this.rootView = rootView;
    this.etSearchCallcycle = etSearchCallcycle;
    this.ivSearch = ivSearch;
    this.llDate = llDate;
    this.llPlButton = llPlButton;
    this.rlSearch = rlSearch;
    this.rvCallcycle = rvCallcycle;
    this.tvSelectedDate = tvSelectedDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmfragmentAdhocCallcycleScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no container layout params and must be added to a
    // hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmfragmentAdhocCallcycleScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attaching is left to the next step, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_smfragment_adhoc_callcycle_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmfragmentAdhocCallcycleScreenBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    // id always holds the ID of the lookup in progress, so a break reports that view. If both
    // et_search_callcycle and tv_selectedDate are missing, et_search_callcycle is reported because
    // it is checked first.
    missingId: {
      id = R.id.et_search_callcycle;
      // Looks for the ID among the views under rootView and returns null if there is none. A view
      // of a class other than EditText makes this assignment throw ClassCastException.
      EditText etSearchCallcycle = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCallcycle == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llPlButton;
      LinearLayout llPlButton = ViewBindings.findChildViewById(rootView, id);
      if (llPlButton == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_callcycle;
      RecyclerView rvCallcycle = ViewBindings.findChildViewById(rootView, id);
      if (rvCallcycle == null) {
        break missingId;
      }

      id = R.id.tv_selectedDate;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires rootView to be a
      // RelativeLayout.
      return new FragmentSmfragmentAdhocCallcycleScreenBinding((RelativeLayout) rootView,
          etSearchCallcycle, ivSearch, llDate, llPlButton, rlSearch, rvCallcycle, tvSelectedDate);
    }
    // Example message: "Missing required view with ID: com.eldatec.smart:id/rv_callcycle".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with any field unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
