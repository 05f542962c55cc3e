/*
 * Gives typed access to the views of the fragment_opening_order layout, whose root is a
 * LinearLayout with six required children. Inflating goes through bind. bind looks each child up
 * by id in a fixed order, builds the binding only when all six are present, and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Only bind creates instances, and all fields are final, so none of the exposed views can be null.
 */
public final class FragmentOpeningOrderBinding implements ViewBinding {
  /**
   * Typed LinearLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAddEdit;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final LinearLayout llSummaryHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView typeHeader;

  private FragmentOpeningOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAddEdit, @NonNull ExpandableListView expandableListView,
      @NonNull LinearLayout listHeader, @NonNull LinearLayout llSummaryHeader,
      @NonNull RecyclerView recyclerView, @NonNull TextView typeHeader) {
    this.rootView = rootView;
    this.btnAddEdit = btnAddEdit;
    this.expandableListView = expandableListView;
    this.listHeader = listHeader;
    this.llSummaryHeader = llSummaryHeader;
    this.recyclerView = recyclerView;
    this.typeHeader = typeHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpeningOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. Adding the root to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpeningOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns this layout's root, not parent, and that root is
    // what bind expects.
    View root = inflater.inflate(R.layout.fragment_opening_order, parent, false);
    // attachToParent true requires a non-null parent. Attachment happens before binding, so a
    // failed bind leaves the root in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpeningOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id stays in scope after the labeled block, so a break carries the failing view's id to the
    // throw below.
    missingId: {
      id = R.id.btn_add_edit;
      ImageButton btnAddEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEdit == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.list_header;
      LinearLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.ll_summary_header;
      LinearLayout llSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryHeader == null) {
        break missingId;
      }

      // This binding uses the id recycler_view just as FragmentOpReDetailsBinding does. Each bind
      // searches only under its own root, so the two do not clash.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.typeHeader;
      TextView typeHeader = ViewBindings.findChildViewById(rootView, id);
      if (typeHeader == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, or the cast throws ClassCastException after all six
      // lookups have succeeded.
      return new FragmentOpeningOrderBinding((LinearLayout) rootView, btnAddEdit,
          expandableListView, listHeader, llSummaryHeader, recyclerView, typeHeader);
    }
    // The id is turned into its package:type/entry resource name so the message reads, for
    // example, id/typeHeader rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
