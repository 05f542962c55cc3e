/*
 * Wraps one inflated copy of the fragment_smcall_summary_screen layout and holds typed, non-null
 * references to its views. Callers either inflate the layout through one of the two inflate
 * methods or hand an existing root to bind. Both routes end in bind, which looks up each required
 * child by resource id and passes them all to the private constructor. If any required view is
 * absent, bind throws instead of returning a partial object, so every public field is set once an
 * instance exists. The root RelativeLayout is held privately and is also passed in as
 * llCallSummary, so the two fields refer to one object.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Every field is final and only bind reaches the private constructor, so an instance never changes
 * after creation; each new inflation needs a new binding.
 */
public final class FragmentSmcallSummaryScreenBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it holds the view that bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names drop the underscores of their ids and camel-case the rest: cbConfirmation comes
   * from R.id.cb_confirmation and tvQuestionTitle from R.id.tv_Question_Title. Search by the id
   * name, not the field name, when tracing a view back to the layout.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbConfirmation;

  @NonNull
  public final ImageView imgQuestionTitleArrow;

  @NonNull
  public final ImageView imgSalesTitleArrow;

  @NonNull
  public final LinearLayout layoutSpinnerScoreFilter;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Same object as rootView: bind takes the root itself rather than searching for it, so this
   * field can never cause the missing-view exception.
   */
  @NonNull
  public final RelativeLayout llCallSummary;

  @NonNull
  public final LinearLayout llConfirmation;

  @NonNull
  public final LinearLayout llFooters;

  @NonNull
  public final LinearLayout llRecyclerViewCategory;

  @NonNull
  public final LinearLayout llSales;

  @NonNull
  public final LinearLayout llSalesData;

  @NonNull
  public final LinearLayout llSalesHeaders;

  @NonNull
  public final LinearLayout llStoreDetails;

  /**
   * Found under R.id.recyclerView_Category, while llRecyclerViewCategory is found under
   * R.id.ll_recyclerView_category; the two id names differ by prefix and by letter case.
   */
  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final RelativeLayout rlSales;

  @NonNull
  public final RelativeLayout rlStoreActivities;

  @NonNull
  public final RecyclerView rvSalesList;

  @NonNull
  public final Spinner spinnerScoreFilter;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvSalesTitle;

  @NonNull
  public final TextView tvScoreFilterTitle;

  @NonNull
  public final TextView tvStoreNameTitle;

  @NonNull
  public final TextView tvStoreNameValue;

  @NonNull
  public final TextView tvTotalRevenue;

  @NonNull
  public final TextView tvTotalUnitsSold;

  /**
   * Private, so bind is the only caller; it stores each argument as given and performs no checks,
   * relying on bind to have rejected nulls.
   */
  private FragmentSmcallSummaryScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull CheckBox cbConfirmation,
      @NonNull ImageView imgQuestionTitleArrow, @NonNull ImageView imgSalesTitleArrow,
      @NonNull LinearLayout layoutSpinnerScoreFilter, @NonNull LinearLayout llBtn,
      @NonNull RelativeLayout llCallSummary, @NonNull LinearLayout llConfirmation,
      @NonNull LinearLayout llFooters, @NonNull LinearLayout llRecyclerViewCategory,
      @NonNull LinearLayout llSales, @NonNull LinearLayout llSalesData,
      @NonNull LinearLayout llSalesHeaders, @NonNull LinearLayout llStoreDetails,
      @NonNull RecyclerView recyclerViewCategory, @NonNull RelativeLayout rlSales,
      @NonNull RelativeLayout rlStoreActivities, @NonNull RecyclerView rvSalesList,
      @NonNull Spinner spinnerScoreFilter, @NonNull TextView tvQuestionTitle,
      @NonNull TextView tvSalesTitle, @NonNull TextView tvScoreFilterTitle,
      @NonNull TextView tvStoreNameTitle, @NonNull TextView tvStoreNameValue,
      @NonNull TextView tvTotalRevenue, @NonNull TextView tvTotalUnitsSold) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbConfirmation = cbConfirmation;
    this.imgQuestionTitleArrow = imgQuestionTitleArrow;
    this.imgSalesTitleArrow = imgSalesTitleArrow;
    this.layoutSpinnerScoreFilter = layoutSpinnerScoreFilter;
    this.llBtn = llBtn;
    this.llCallSummary = llCallSummary;
    this.llConfirmation = llConfirmation;
    this.llFooters = llFooters;
    this.llRecyclerViewCategory = llRecyclerViewCategory;
    this.llSales = llSales;
    this.llSalesData = llSalesData;
    this.llSalesHeaders = llSalesHeaders;
    this.llStoreDetails = llStoreDetails;
    this.recyclerViewCategory = recyclerViewCategory;
    this.rlSales = rlSales;
    this.rlStoreActivities = rlStoreActivities;
    this.rvSalesList = rvSalesList;
    this.spinnerScoreFilter = spinnerScoreFilter;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvSalesTitle = tvSalesTitle;
    this.tvScoreFilterTitle = tvScoreFilterTitle;
    this.tvStoreNameTitle = tvStoreNameTitle;
    this.tvStoreNameValue = tvStoreNameValue;
    this.tvTotalRevenue = tvTotalRevenue;
    this.tvTotalUnitsSold = tvTotalUnitsSold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmcallSummaryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmcallSummaryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, which is what bind needs; a non-null parent only lets LayoutInflater build layout
    // params for that root.
    View root = inflater.inflate(R.layout.fragment_smcall_summary_screen, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, after the
    // views have already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmcallSummaryScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a search returns null the break
    // leaves id naming the first missing view, which is what the message reports. Example: if
    // btnSubmit and cb_confirmation are found but img_question_title_arrow is not, the block exits
    // with id = R.id.img_question_title_arrow and no later id is checked.
    missingId: {
      id = R.id.btnSubmit;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself; a
      // view found under the id but of another type fails the implicit cast with
      // ClassCastException instead of reaching the null check.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_confirmation;
      CheckBox cbConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirmation == null) {
        break missingId;
      }

      id = R.id.img_question_title_arrow;
      ImageView imgQuestionTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestionTitleArrow == null) {
        break missingId;
      }

      id = R.id.img_sales_title_arrow;
      ImageView imgSalesTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgSalesTitleArrow == null) {
        break missingId;
      }

      id = R.id.layoutSpinnerScoreFilter;
      LinearLayout layoutSpinnerScoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinnerScoreFilter == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, so it has no null check; a root that
      // is not a RelativeLayout throws ClassCastException here once the six earlier lookups have
      // passed.
      RelativeLayout llCallSummary = (RelativeLayout) rootView;

      id = R.id.ll_confirmation;
      LinearLayout llConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmation == null) {
        break missingId;
      }

      id = R.id.ll_footers;
      LinearLayout llFooters = ViewBindings.findChildViewById(rootView, id);
      if (llFooters == null) {
        break missingId;
      }

      id = R.id.ll_recyclerView_category;
      LinearLayout llRecyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.ll_sales;
      LinearLayout llSales = ViewBindings.findChildViewById(rootView, id);
      if (llSales == null) {
        break missingId;
      }

      id = R.id.ll_salesData;
      LinearLayout llSalesData = ViewBindings.findChildViewById(rootView, id);
      if (llSalesData == null) {
        break missingId;
      }

      id = R.id.ll_salesHeaders;
      LinearLayout llSalesHeaders = ViewBindings.findChildViewById(rootView, id);
      if (llSalesHeaders == null) {
        break missingId;
      }

      id = R.id.ll_storeDetails;
      LinearLayout llStoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (llStoreDetails == null) {
        break missingId;
      }

      id = R.id.recyclerView_Category;
      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.rl_sales;
      RelativeLayout rlSales = ViewBindings.findChildViewById(rootView, id);
      if (rlSales == null) {
        break missingId;
      }

      id = R.id.rl_storeActivities;
      RelativeLayout rlStoreActivities = ViewBindings.findChildViewById(rootView, id);
      if (rlStoreActivities == null) {
        break missingId;
      }

      id = R.id.rv_salesList;
      RecyclerView rvSalesList = ViewBindings.findChildViewById(rootView, id);
      if (rvSalesList == null) {
        break missingId;
      }

      id = R.id.spinnerScoreFilter;
      Spinner spinnerScoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerScoreFilter == null) {
        break missingId;
      }

      id = R.id.tv_Question_Title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_Sales_Title;
      TextView tvSalesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesTitle == null) {
        break missingId;
      }

      id = R.id.tv_scoreFilterTitle;
      TextView tvScoreFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_storeNameTitle;
      TextView tvStoreNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_storeNameValue;
      TextView tvStoreNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNameValue == null) {
        break missingId;
      }

      id = R.id.tv_totalRevenue;
      TextView tvTotalRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRevenue == null) {
        break missingId;
      }

      id = R.id.tv_totalUnitsSold;
      TextView tvTotalUnitsSold = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUnitsSold == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again and passed both as the
      // root and, through llCallSummary, as a public field.
      return new FragmentSmcallSummaryScreenBinding((RelativeLayout) rootView, btnSubmit,
          cbConfirmation, imgQuestionTitleArrow, imgSalesTitleArrow, layoutSpinnerScoreFilter,
          llBtn, llCallSummary, llConfirmation, llFooters, llRecyclerViewCategory, llSales,
          llSalesData, llSalesHeaders, llStoreDetails, recyclerViewCategory, rlSales,
          rlStoreActivities, rvSalesList, spinnerScoreFilter, tvQuestionTitle, tvSalesTitle,
          tvScoreFilterTitle, tvStoreNameTitle, tvStoreNameValue, tvTotalRevenue, tvTotalUnitsSold);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the message
    // shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, which keeps the @NonNull promise on bind; callers that expect a
    // failure must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
