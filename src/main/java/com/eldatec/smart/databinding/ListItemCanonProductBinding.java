/*
 * Binds list_item_canon_product, a LinearLayout row with an EditText, an ImageView and a TextView,
 * exposed as edtSrno, ivbarcode and tvsrno. inflate creates the row and hands its root to bind.
 * bind checks the three ids in that order and builds the binding only when all exist; otherwise it
 * throws with the first missing id's resource name.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListItemCanonProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSrno;

  @NonNull
  public final ImageView ivbarcode;

  @NonNull
  public final TextView tvsrno;

  private ListItemCanonProductBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSrno,
      @NonNull ImageView ivbarcode, @NonNull TextView tvsrno) {
    this.rootView = rootView;
    this.edtSrno = edtSrno;
    this.ivbarcode = ivbarcode;
    this.tvsrno = tvsrno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCanonProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCanonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row root that bind expects; attachment, if requested, is
    // done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_canon_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCanonProductBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edtSrno;
      // The result is cast to EditText, so an edtSrno id on a different widget class fails here
      // with ClassCastException.
      EditText edtSrno = ViewBindings.findChildViewById(rootView, id);
      if (edtSrno == null) {
        break missingId;
      }

      id = R.id.ivbarcode;
      ImageView ivbarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivbarcode == null) {
        break missingId;
      }

      id = R.id.tvsrno;
      TextView tvsrno = ViewBindings.findChildViewById(rootView, id);
      if (tvsrno == null) {
        break missingId;
      }

      return new ListItemCanonProductBinding((LinearLayout) rootView, edtSrno, ivbarcode, tvsrno);
    }
    // For example, with edtSrno and ivbarcode present but tvsrno absent, id is R.id.tvsrno and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
