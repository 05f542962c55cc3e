/*
 * Binds the list_item_summy_promotion layout, a RelativeLayout root holding a CardView, an
 * EditText and two text views. inflate builds the tree and calls bind, which finds each child by
 * id in field order. bind either returns a binding with every field set or throws naming the first
 * missing view. idSummarize is the root itself, so it and getRoot return the same object.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListItemSummyPromotionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final EditText etinput;

  @NonNull
  public final RelativeLayout idSummarize;

  @NonNull
  public final TextView tvschemename;

  @NonNull
  public final TextView tvsrno;

  private ListItemSummyPromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardview, @NonNull EditText etinput, @NonNull RelativeLayout idSummarize,
      @NonNull TextView tvschemename, @NonNull TextView tvsrno) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.etinput = etinput;
    this.idSummarize = idSummarize;
    this.tvschemename = tvschemename;
    this.tvsrno = tvsrno;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSummyPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSummyPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view; the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_summy_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSummyPromotionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.etinput;
      EditText etinput = ViewBindings.findChildViewById(rootView, id);
      if (etinput == null) {
        break missingId;
      }

      // idSummarize is the root cast to RelativeLayout, so it needs no lookup; a root of another
      // type throws ClassCastException here, after cardview and etinput have already been found.
      RelativeLayout idSummarize = (RelativeLayout) rootView;

      id = R.id.tvschemename;
      TextView tvschemename = ViewBindings.findChildViewById(rootView, id);
      if (tvschemename == null) {
        break missingId;
      }

      id = R.id.tvsrno;
      TextView tvsrno = ViewBindings.findChildViewById(rootView, id);
      if (tvsrno == null) {
        break missingId;
      }

      return new ListItemSummyPromotionBinding((RelativeLayout) rootView, cardview, etinput,
          idSummarize, tvschemename, tvsrno);
    }
    // After a break, id names the view that failed; for example, with cardview and etinput present
    // and tvschemename absent, the exception names tvschemename and tvsrno is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
