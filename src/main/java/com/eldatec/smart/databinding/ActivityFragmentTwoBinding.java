/*
 * Binds the activity_fragment_two layout to typed final fields: a header, a list, a spinner inside
 * a relative layout, a sort button and three text views. It combines the view set of the fragment
 * one layout with the sort button of the fragment three layout, and swaps the third column for
 * txtCol2. The inflate methods create the tree and pass its root to bind. bind fetches every child
 * by id and produces an instance only when all eight are found; otherwise it throws, naming the
 * first one that is missing.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class ActivityFragmentTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ListView lstPer;

  @NonNull
  public final RelativeLayout rlspin;

  @NonNull
  public final ImageButton sortButton;

  @NonNull
  public final Spinner spn1;

  @NonNull
  public final TextView txtCol1;

  @NonNull
  public final TextView txtCol2;

  @NonNull
  public final TextView txtaccount;

  private ActivityFragmentTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout header, @NonNull ListView lstPer, @NonNull RelativeLayout rlspin,
      @NonNull ImageButton sortButton, @NonNull Spinner spn1, @NonNull TextView txtCol1,
      @NonNull TextView txtCol2, @NonNull TextView txtaccount) {
    this.rootView = rootView;
    this.header = header;
    this.lstPer = lstPer;
    this.rlspin = rlspin;
    this.sortButton = sortButton;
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
  public static ActivityFragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller is responsible for adding the
    // root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns this layout's root instead of the parent;
    // attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_fragment_two, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws at this addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentTwoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block serves as a single exit for all lookup failures; id always holds the last
    // id looked up, so the error names the first missing view in the order header, lstPer, rlspin,
    // sortButton, spn1, txtCol1, txtCol2, txtaccount.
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

      id = R.id.rlspin;
      RelativeLayout rlspin = ViewBindings.findChildViewById(rootView, id);
      if (rlspin == null) {
        break missingId;
      }

      // Checked after rlspin and before spn1, so if both sortButton and spn1 are missing, only
      // sortButton is reported.
      id = R.id.sortButton;
      ImageButton sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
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

      // Requires the root to be a RelativeLayout; another root type throws ClassCastException
      // before construction.
      return new ActivityFragmentTwoBinding((RelativeLayout) rootView, header, lstPer, rlspin,
          sortButton, spn1, txtCol1, txtCol2, txtaccount);
    }
    // Produces a name of the form package:id/entry, for example one ending in id/txtaccount when
    // the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
