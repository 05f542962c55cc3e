/*
 * Binds the dialog_pending_callcycle layout to typed fields. inflate creates the view tree, and
 * bind looks up the button, the title row and the list by id, failing fast if any of them is
 * missing. The result is immutable and holds the LinearLayout root plus those three views for the
 * caller to wire up.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class DialogPendingCallcycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAddtocallcyclecc;

  @NonNull
  public final LinearLayout llPendingTitle;

  @NonNull
  public final RecyclerView rvPendingCallcycle;

  private DialogPendingCallcycleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btAddtocallcyclecc, @NonNull LinearLayout llPendingTitle,
      @NonNull RecyclerView rvPendingCallcycle) {
    this.rootView = rootView;
    this.btAddtocallcyclecc = btAddtocallcyclecc;
    this.llPendingTitle = llPendingTitle;
    this.rvPendingCallcycle = rvPendingCallcycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPendingCallcycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPendingCallcycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned, then attaches by hand.
    // Passing attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pending_callcycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPendingCallcycleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so after a break, id names the view that was missing.
    missingId: {
      id = R.id.bt_addtocallcyclecc;
      Button btAddtocallcyclecc = ViewBindings.findChildViewById(rootView, id);
      if (btAddtocallcyclecc == null) {
        break missingId;
      }

      id = R.id.ll_pending_title;
      LinearLayout llPendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPendingTitle == null) {
        break missingId;
      }

      id = R.id.rv_pending_callcycle;
      RecyclerView rvPendingCallcycle = ViewBindings.findChildViewById(rootView, id);
      if (rvPendingCallcycle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogPendingCallcycleBinding((LinearLayout) rootView, btAddtocallcyclecc,
          llPendingTitle, rvPendingCallcycle);
    }
    // getResourceName turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
