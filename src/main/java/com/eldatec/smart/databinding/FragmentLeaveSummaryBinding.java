/*
 * Binds the fragment_leave_summary layout's root and its ten required children to final fields.
 * Both inflate overloads inflate that layout and delegate to bind. bind resolves each child in a
 * fixed order and stops at the first one missing, throwing with that view's resource name. Only
 * when every lookup succeeds does it call the private constructor, so a binding object never holds
 * a null view.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldatec.smart.R;

public final class FragmentLeaveSummaryBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; bind casts it to RelativeLayout, which fails for
   * any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public final, assigned once in the constructor, and non-null because bind checks it before
   * constructing.
   */
  @NonNull
  public final TextView btnApprove;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final FloatingActionButton fabFilterLeave;

  @NonNull
  public final FloatingActionButton fabNewLeave;

  @NonNull
  public final LinearLayout llApprove;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llReject;

  @NonNull
  public final RecyclerView rv;

  /**
   * Only bind calls this constructor, so all eleven arguments, root included, are known to be
   * non-null here.
   */
  private FragmentLeaveSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnApprove, @NonNull TextView btnCancel, @NonNull TextView btnReject,
      @NonNull FloatingActionButton fabFilterLeave, @NonNull FloatingActionButton fabNewLeave,
      @NonNull LinearLayout llApprove, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llReject, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnCancel = btnCancel;
    this.btnReject = btnReject;
    this.fabFilterLeave = fabFilterLeave;
    this.fabNewLeave = fabNewLeave;
    this.llApprove = llApprove;
    this.llButtons = llButtons;
    this.llCancel = llCancel;
    this.llReject = llReject;
    this.rv = rv;
  }

  /**
   * Overrides getRoot with the narrower RelativeLayout type so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent, so nothing is attached and no parent layout params are
   * applied.
   */
  @NonNull
  public static FragmentLeaveSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; attaching is done separately just below, and
    // only on request.
    View root = inflater.inflate(R.layout.fragment_leave_summary, parent, false);
    // parent is dereferenced when this flag is true, so a null parent is allowed only with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Each failed lookup leaves id set to the ID just tried; if the first four resolve but
    // fab_new_leave does not, the exception names fab_new_leave.
    missingId: {
      id = R.id.btn_approve;
      TextView btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.fab_filter_leave;
      FloatingActionButton fabFilterLeave = ViewBindings.findChildViewById(rootView, id);
      if (fabFilterLeave == null) {
        break missingId;
      }

      id = R.id.fab_new_leave;
      FloatingActionButton fabNewLeave = ViewBindings.findChildViewById(rootView, id);
      if (fabNewLeave == null) {
        break missingId;
      }

      id = R.id.llApprove;
      LinearLayout llApprove = ViewBindings.findChildViewById(rootView, id);
      if (llApprove == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llReject;
      LinearLayout llReject = ViewBindings.findChildViewById(rootView, id);
      if (llReject == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Runs only when all ten views were found.
      return new FragmentLeaveSummaryBinding((RelativeLayout) rootView, btnApprove, btnCancel,
          btnReject, fabFilterLeave, fabNewLeave, llApprove, llButtons, llCancel, llReject, rv);
    }
    // Reached only by a break; the resource name of the last ID tried goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
