/*
 * Binds the smsurvey_detail_fragment layout, whose LinearLayout root holds a save button, a
 * fillable LinearLayout area, three TableLayouts and a question title TextView. Both inflate
 * methods end in bind, which resolves each of the six children by id and returns a binding only
 * when all are found; the first missing one aborts with a NullPointerException that carries its
 * resource name.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SmsurveyDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnsave;

  @NonNull
  public final LinearLayout fillableArea;

  @NonNull
  public final TableLayout fixedColumn;

  @NonNull
  public final TableLayout scrollablePart;

  @NonNull
  public final TableLayout tableHeader;

  @NonNull
  public final TextView tvQuestionTitle;

  private SmsurveyDetailFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnsave,
      @NonNull LinearLayout fillableArea, @NonNull TableLayout fixedColumn,
      @NonNull TableLayout scrollablePart, @NonNull TableLayout tableHeader,
      @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.btnsave = btnsave;
    this.fillableArea = fillableArea;
    this.fixedColumn = fixedColumn;
    this.scrollablePart = scrollablePart;
    this.tableHeader = tableHeader;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsurveyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsurveyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; attaching is done separately with addView
    // so that bind receives the inflated LinearLayout rather than parent. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.smsurvey_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if table_header is absent but the four lookups before it succeed, id is still
   * R.id.table_header when the break fires, and the message ends with id/table_header;
   * tv_questionTitle is then never looked up.
   */
  @NonNull
  public static SmsurveyDetailFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnsave;
      Button btnsave = ViewBindings.findChildViewById(rootView, id);
      if (btnsave == null) {
        break missingId;
      }

      id = R.id.fillable_area;
      LinearLayout fillableArea = ViewBindings.findChildViewById(rootView, id);
      if (fillableArea == null) {
        break missingId;
      }

      id = R.id.fixed_column;
      TableLayout fixedColumn = ViewBindings.findChildViewById(rootView, id);
      if (fixedColumn == null) {
        break missingId;
      }

      id = R.id.scrollable_part;
      TableLayout scrollablePart = ViewBindings.findChildViewById(rootView, id);
      if (scrollablePart == null) {
        break missingId;
      }

      id = R.id.table_header;
      TableLayout tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }

      id = R.id.tv_questionTitle;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeded, so a root that is not a LinearLayout
      // passes all searches and then throws ClassCastException here.
      return new SmsurveyDetailFragmentBinding((LinearLayout) rootView, btnsave, fillableArea,
          fixedColumn, scrollablePart, tableHeader, tvQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
