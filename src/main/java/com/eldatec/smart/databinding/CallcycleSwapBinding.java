/*
 * Binds the callcycle_swap layout: a RelativeLayout root with a button, an ImageView, top and
 * bottom LinearLayouts, a RecyclerView, a CardView and a Spinner. bind resolves these seven
 * children one after another and returns the holder only if all are present; otherwise it throws,
 * naming the first missing id. inflate wraps the layout inflation and the optional attach, then
 * defers to bind.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class CallcycleSwapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn4;

  @NonNull
  public final ImageView btnCalender;

  @NonNull
  public final LinearLayout llbottom;

  @NonNull
  public final LinearLayout lltop;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final CardView smaLlParent;

  @NonNull
  public final Spinner spn1;

  /**
   * Private; bind is the single caller, and it passes the seven views in this parameter order
   * after checking each one.
   */
  private CallcycleSwapBinding(@NonNull RelativeLayout rootView, @NonNull Button btn4,
      @NonNull ImageView btnCalender, @NonNull LinearLayout llbottom, @NonNull LinearLayout lltop,
      @NonNull RecyclerView rv1, @NonNull CardView smaLlParent, @NonNull Spinner spn1) {
    this.rootView = rootView;
    this.btn4 = btn4;
    this.btnCalender = btnCalender;
    this.llbottom = llbottom;
    this.lltop = lltop;
    this.rv1 = rv1;
    this.smaLlParent = smaLlParent;
    this.spn1 = spn1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallcycleSwapBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload never attaches, so the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallcycleSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned binding rooted at
    // the inflated layout, whether or not it is attached.
    View root = inflater.inflate(R.layout.callcycle_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallcycleSwapBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // Each of the seven lookups sets id before searching, so the error path can name it. For
    // example, a layout without spn1 passes six checks and then breaks with id equal to R.id.spn1.
    missingId: {
      id = R.id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btnCalender;
      ImageView btnCalender = ViewBindings.findChildViewById(rootView, id);
      if (btnCalender == null) {
        break missingId;
      }

      id = R.id.llbottom;
      LinearLayout llbottom = ViewBindings.findChildViewById(rootView, id);
      if (llbottom == null) {
        break missingId;
      }

      id = R.id.lltop;
      LinearLayout lltop = ViewBindings.findChildViewById(rootView, id);
      if (lltop == null) {
        break missingId;
      }

      id = R.id.rv1;
      // Only the view reference is bound here; an adapter and layout manager for this RecyclerView
      // must be set elsewhere before it shows any rows.
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.sma_ll_parent;
      CardView smaLlParent = ViewBindings.findChildViewById(rootView, id);
      if (smaLlParent == null) {
        break missingId;
      }

      id = R.id.spn1;
      Spinner spn1 = ViewBindings.findChildViewById(rootView, id);
      if (spn1 == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast requires the layout's root to be a RelativeLayout.
      return new CallcycleSwapBinding((RelativeLayout) rootView, btn4, btnCalender, llbottom,
          lltop, rv1, smaLlParent, spn1);
    }
    // The missing id's resource name goes into the message; the exception type is
    // NullPointerException, even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
