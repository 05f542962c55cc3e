/*
 * Binds the activity_fragment_four layout: a RelativeLayout root holding a LinearLayout header, a
 * ListView, a Spinner and three TextViews. inflate builds the hierarchy and passes the root to
 * bind, which resolves the six children in a fixed order. A binding is created only when all six
 * are found; otherwise the first missing id is reported in an exception.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ActivityFragmentFourBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root view to be a RelativeLayout and casts it without a
   * check.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ListView lstPer;

  @NonNull
  public final Spinner spn1;

  @NonNull
  public final TextView txtCol1;

  @NonNull
  public final TextView txtCol2;

  @NonNull
  public final TextView txtaccount;

  private ActivityFragmentFourBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout header, @NonNull ListView lstPer, @NonNull Spinner spn1,
      @NonNull TextView txtCol1, @NonNull TextView txtCol2, @NonNull TextView txtaccount) {
    this.rootView = rootView;
    this.header = header;
    this.lstPer = lstPer;
    this.spn1 = spn1;
    this.txtCol1 = txtCol1;
    this.txtCol2 = txtCol2;
    this.txtaccount = txtaccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fragment_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentFourBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A null result at any step breaks out before the constructor. If both the Spinner and
    // txtaccount are missing, the error names the Spinner, since it is looked up earlier.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lstPer;
      ListView lstPer = ViewBindings.findChildViewById(rootView, id);
      if (lstPer == null) {
        break missingId;
      }

      id = R.id.spn1;
      Spinner spn1 = ViewBindings.findChildViewById(rootView, id);
      if (spn1 == null) {
        break missingId;
      }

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

      id = R.id.txtaccount;
      TextView txtaccount = ViewBindings.findChildViewById(rootView, id);
      if (txtaccount == null) {
        break missingId;
      }

      // Three of these arguments are TextViews in a row, so swapping them would still compile but
      // would bind the wrong views. They must follow the constructor's parameter order.
      return new ActivityFragmentFourBinding((RelativeLayout) rootView, header, lstPer, spn1,
          txtCol1, txtCol2, txtaccount);
    }
    // Runs only after a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
