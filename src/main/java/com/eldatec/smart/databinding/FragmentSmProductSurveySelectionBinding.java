/*
 * Binds the fragment_sm_product_survey_selection layout, with a RelativeLayout root, to fourteen
 * typed fields. Those fields are Buttons, a CardView, an AppCompatEditText, two
 * AppCompatImageViews, three LinearLayouts, three RecyclerViews, an AppCompatTextView and a plain
 * View. Callers inflate through either inflate overload or pass an existing tree to bind. Either
 * way, bind resolves every field by id in a fixed order and constructs the binding. Any absent id
 * aborts with a NullPointerException carrying that id's resource name, so no instance ever exists
 * with a missing view.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSmProductSurveySelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  /**
   * Typed as CardView, so the view with id cl_left must be a CardView in the layout.
   */
  @NonNull
  public final CardView clLeft;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final AppCompatTextView tvLeftHeader;

  /**
   * Declared as plain View, so any view type carrying the vw_bottom_line id satisfies the lookup.
   */
  @NonNull
  public final View vwBottomLine;

  /**
   * Reached only from bind after all fourteen lookups returned non-null views; each field is then
   * fixed for the life of the binding.
   */
  private FragmentSmProductSurveySelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnNext, @NonNull CardView clLeft,
      @NonNull AppCompatEditText edtSearch, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llSearch, @NonNull RecyclerView rvLeft,
      @NonNull RecyclerView rvRight, @NonNull RecyclerView rvTop,
      @NonNull AppCompatTextView tvLeftHeader, @NonNull View vwBottomLine) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.clLeft = clLeft;
    this.edtSearch = edtSearch;
    this.ivIcon = ivIcon;
    this.ivSearch = ivSearch;
    this.llButtons = llButtons;
    this.llLeft = llLeft;
    this.llSearch = llSearch;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.rvTop = rvTop;
    this.tvLeftHeader = tvLeftHeader;
    this.vwBottomLine = vwBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, as a RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSmProductSurveySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller adds the returned root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmProductSurveySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root rather than the
    // parent. The parent is still passed so the root's layout parameters match the parent's type.
    View root = inflater.inflate(R.layout.fragment_sm_product_survey_selection, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmProductSurveySelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Before each lookup, id is set to the id being sought, so a break leaves it naming the view
    // that was not found. The order runs from btn_back to vw_bottom_line. If both edt_search and
    // rv_top were missing, the message names edt_search, the earlier one.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_left;
      CardView clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.edt_search;
      // findChildViewById is generic, so the declared type fixes the expected class; a view of an
      // incompatible type under this id would fail with ClassCastException, not return null.
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tv_left_header;
      AppCompatTextView tvLeftHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftHeader == null) {
        break missingId;
      }

      id = R.id.vw_bottom_line;
      // Last lookup; it can fail only after the thirteen before it have succeeded.
      View vwBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vwBottomLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentSmProductSurveySelectionBinding((RelativeLayout) rootView, btnBack, btnNext,
          clLeft, edtSearch, ivIcon, ivSearch, llButtons, llLeft, llSearch, rvLeft, rvRight, rvTop,
          tvLeftHeader, vwBottomLine);
    }
    // For a missing rv_right, the message reads "Missing required view with ID:
    // com.eldatec.smart:id/rv_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
