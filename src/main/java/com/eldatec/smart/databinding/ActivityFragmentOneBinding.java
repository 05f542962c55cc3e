/*
 * Binds the views of the activity_fragment_one layout (a header row, a list, a spinner inside its
 * own relative layout and three text views) to typed final fields. Both inflate methods funnel
 * into bind, and a caller with an already inflated root can call bind directly. bind looks up
 * every child by id in a fixed order and builds the object only when all of them are present. A
 * caller holding an instance can therefore use each field without a null check.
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

public final class ActivityFragmentOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ListView lstPer;

  @NonNull
  public final RelativeLayout rlspin;

  @NonNull
  public final Spinner spn1;

  @NonNull
  public final TextView txtCol1;

  @NonNull
  public final TextView txtCol3;

  @NonNull
  public final TextView txtaccount;

  private ActivityFragmentOneBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout header, @NonNull ListView lstPer,
      @NonNull RelativeLayout rlspin, @NonNull Spinner spn1, @NonNull TextView txtCol1,
      @NonNull TextView txtCol3, @NonNull TextView txtaccount) {
    this.rootView = rootView;
    this.header = header;
    this.lstPer = lstPer;
    this.rlspin = rlspin;
    this.spn1 = spn1;
    this.txtCol1 = txtCol1;
    this.txtCol3 = txtCol3;
    this.txtaccount = txtaccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; placing it in a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so the view
    // handed to bind is this layout's own root rather than the parent. Passing the parent still
    // lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_fragment_one, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentOneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before testing the result, so a break leaves id on the first
    // missing view in the order header, lstPer, rlspin, spn1, txtCol1, txtCol3, txtaccount; only
    // that one is reported even if several are absent.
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

      id = R.id.txt_col3;
      TextView txtCol3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol3 == null) {
        break missingId;
      }

      id = R.id.txtaccount;
      TextView txtaccount = ViewBindings.findChildViewById(rootView, id);
      if (txtaccount == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // fails here with a ClassCastException.
      return new ActivityFragmentOneBinding((RelativeLayout) rootView, header, lstPer, rlspin, spn1,
          txtCol1, txtCol3, txtaccount);
    }
    // getResourceName gives the package:type/entry form, so a missing list view yields a message
    // ending in id/lstPer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
