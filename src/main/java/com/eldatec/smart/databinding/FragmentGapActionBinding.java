/*
 * Binds the gap action fragment layout: a Button, three LinearLayouts, a RecyclerView and two
 * Spinners under a RelativeLayout root. bind looks up all seven ids in a fixed sequence under the
 * root. If every view is found it builds the binding with every field set; the first absent view
 * ends the sequence with a NullPointerException naming its resource. The inflate overloads only
 * create the tree and forward it to bind.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentGapActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final LinearLayout llbottom;

  @NonNull
  public final LinearLayout lldatanotavail;

  @NonNull
  public final LinearLayout lltop;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Spinner spn1;

  @NonNull
  public final Spinner spn2;

  private FragmentGapActionBinding(@NonNull RelativeLayout rootView, @NonNull Button btn1,
      @NonNull LinearLayout llbottom, @NonNull LinearLayout lldatanotavail,
      @NonNull LinearLayout lltop, @NonNull RecyclerView recyclerview, @NonNull Spinner spn1,
      @NonNull Spinner spn2) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.llbottom = llbottom;
    this.lldatanotavail = lldatanotavail;
    this.lltop = lltop;
    this.recyclerview = recyclerview;
    this.spn1 = spn1;
    this.spn2 = spn2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGapActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the result is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGapActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned view the layout root that
    // bind expects; attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_gap_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGapActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run btn1, llbottom, lldatanotavail, lltop, recyclerview, spn1, spn2, and only the
      // first missing one is reported.
      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.llbottom;
      LinearLayout llbottom = ViewBindings.findChildViewById(rootView, id);
      if (llbottom == null) {
        break missingId;
      }

      id = R.id.lldatanotavail;
      LinearLayout lldatanotavail = ViewBindings.findChildViewById(rootView, id);
      if (lldatanotavail == null) {
        break missingId;
      }

      id = R.id.lltop;
      LinearLayout lltop = ViewBindings.findChildViewById(rootView, id);
      if (lltop == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // spn1 and spn2 are separate ids, so each Spinner gets its own check and its own name in a
      // failure.
      id = R.id.spn1;
      Spinner spn1 = ViewBindings.findChildViewById(rootView, id);
      if (spn1 == null) {
        break missingId;
      }

      id = R.id.spn2;
      Spinner spn2 = ViewBindings.findChildViewById(rootView, id);
      if (spn2 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout gives ClassCastException instead of the missing-view
      // error.
      return new FragmentGapActionBinding((RelativeLayout) rootView, btn1, llbottom, lldatanotavail,
          lltop, recyclerview, spn1, spn2);
    }
    // getResourceName yields package:id/entry, for example com.eldatec.smart:id/lldatanotavail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
