/*
 * Binds the views of the layout_emu_history_report tree to final fields: two buttons, a list, a
 * linear layout and eight text views numbered one to eight. The inflate overloads create the tree
 * and pass its root to bind, which can also be called on an existing tree. bind looks up the
 * twelve child views in a fixed order, throwing on the first one absent, so a returned binding has
 * no null field. Instances are immutable and share no state.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutEmuHistoryReportBinding implements ViewBinding {
  /**
   * The tree's root, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ListView lstStores;

  @NonNull
  public final TextView txtCol1;

  @NonNull
  public final TextView txtCol2;

  @NonNull
  public final TextView txtCol3;

  @NonNull
  public final TextView txtCol4;

  @NonNull
  public final TextView txtCol5;

  @NonNull
  public final TextView txtCol6;

  @NonNull
  public final TextView txtCol7;

  @NonNull
  public final TextView txtCol8;

  /**
   * Reached only from bind once all twelve children have been found.
   */
  private LayoutEmuHistoryReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnNext, @NonNull LinearLayout llContainer, @NonNull ListView lstStores,
      @NonNull TextView txtCol1, @NonNull TextView txtCol2, @NonNull TextView txtCol3,
      @NonNull TextView txtCol4, @NonNull TextView txtCol5, @NonNull TextView txtCol6,
      @NonNull TextView txtCol7, @NonNull TextView txtCol8) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.llContainer = llContainer;
    this.lstStores = lstStores;
    this.txtCol1 = txtCol1;
    this.txtCol2 = txtCol2;
    this.txtCol3 = txtCol3;
    this.txtCol4 = txtCol4;
    this.txtCol5 = txtCol5;
    this.txtCol6 = txtCol6;
    this.txtCol7 = txtCol7;
    this.txtCol8 = txtCol8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmuHistoryReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created detached and receives no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmuHistoryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the returned view even when a parent is
    // given; the parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.layout_emu_history_report, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmuHistoryReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break exits this labelled block, skips the constructor call and lands on the throw after
    // it.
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

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.lstStores;
      ListView lstStores = ViewBindings.findChildViewById(rootView, id);
      if (lstStores == null) {
        break missingId;
      }

      // The eight text views are checked from 1 to 8; if txt_col5 is absent, 1 to 4 succeed, id is
      // left at txt_col5, and 6 to 8 are never checked.
      id = R.id.txt_col1;
      TextView txtCol1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol1 == null) {
        break missingId;
      }

      id = R.id.txt_col2;
      TextView txtCol2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol2 == null) {
        break missingId;
      }

      id = R.id.txt_col3;
      TextView txtCol3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol3 == null) {
        break missingId;
      }

      id = R.id.txt_col4;
      TextView txtCol4 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol4 == null) {
        break missingId;
      }

      id = R.id.txt_col5;
      TextView txtCol5 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol5 == null) {
        break missingId;
      }

      id = R.id.txt_col6;
      TextView txtCol6 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol6 == null) {
        break missingId;
      }

      id = R.id.txt_col7;
      TextView txtCol7 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol7 == null) {
        break missingId;
      }

      id = R.id.txt_col8;
      TextView txtCol8 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol8 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top of the tree is not a LinearLayout, even
      // though every child was found.
      return new LayoutEmuHistoryReportBinding((LinearLayout) rootView, btnBack, btnNext,
          llContainer, lstStores, txtCol1, txtCol2, txtCol3, txtCol4, txtCol5, txtCol6, txtCol7,
          txtCol8);
    }
    // Converts the recorded id into its full resource name so the exception message names the
    // absent view, e.g. package:id/lstStores.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
