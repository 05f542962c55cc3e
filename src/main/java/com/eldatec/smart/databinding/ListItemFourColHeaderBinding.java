/*
 * Gives typed access to the ten children of the list_item_four_col_header layout. These are a
 * CheckBox, two LinearLayouts (ll4 and llheader) and seven TextViews (txt1 to txt3 and txth1 to
 * txth4). inflate inflates the layout unattached and passes its root to bind, attaching it to
 * parent afterwards only when asked. bind checks each id in declaration order and stops at the
 * first missing one, throwing a NullPointerException that names it. The root is cast to
 * LinearLayout only after all ten lookups succeed.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListItemFourColHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chk1;

  @NonNull
  public final LinearLayout ll4;

  /**
   * Found by id under the root, so it is a separate container from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout llheader;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  /**
   * txth1 to txth4 are distinct TextViews from txt1 to txt3; bind fills each from its own id.
   */
  @NonNull
  public final TextView txth1;

  @NonNull
  public final TextView txth2;

  @NonNull
  public final TextView txth3;

  @NonNull
  public final TextView txth4;

  private ListItemFourColHeaderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chk1,
      @NonNull LinearLayout ll4, @NonNull LinearLayout llheader, @NonNull TextView txt1,
      @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txth1,
      @NonNull TextView txth2, @NonNull TextView txth3, @NonNull TextView txth4) {
    this.rootView = rootView;
    this.chk1 = chk1;
    this.ll4 = ll4;
    this.llheader = llheader;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txth1 = txth1;
    this.txth2 = txth2;
    this.txth3 = txth3;
    this.txth4 = txth4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFourColHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFourColHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root rather than parent, which bind
    // needs. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_four_col_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFourColHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // The labelled block exits early on the first missing view while id still holds its value.
    // With txth2 and txth4 absent, only txth2 is named, after seven successful lookups.
    missingId: {
      id = R.id.chk1;
      CheckBox chk1 = ViewBindings.findChildViewById(rootView, id);
      if (chk1 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.llheader;
      LinearLayout llheader = ViewBindings.findChildViewById(rootView, id);
      if (llheader == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txth1;
      TextView txth1 = ViewBindings.findChildViewById(rootView, id);
      if (txth1 == null) {
        break missingId;
      }

      id = R.id.txth2;
      TextView txth2 = ViewBindings.findChildViewById(rootView, id);
      if (txth2 == null) {
        break missingId;
      }

      id = R.id.txth3;
      TextView txth3 = ViewBindings.findChildViewById(rootView, id);
      if (txth3 == null) {
        break missingId;
      }

      id = R.id.txth4;
      TextView txth4 = ViewBindings.findChildViewById(rootView, id);
      if (txth4 == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a LinearLayout throws
      // ClassCastException after all ten lookups pass.
      return new ListItemFourColHeaderBinding((LinearLayout) rootView, chk1, ll4, llheader, txt1,
          txt2, txt3, txth1, txth2, txth3, txth4);
    }
    // The numeric id is turned into its resource name, so the message shows a name like id/txth2
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
