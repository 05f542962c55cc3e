/*
 * Binds the views of the sm_frag_pending_callcycle layout to typed fields. inflate loads the
 * layout and passes the root to bind. bind resolves seven child views by id, in declaration order,
 * and stops at the first one absent. The LinearLayout root is exposed through getRoot.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SmFragPendingCallcycleBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAddtocallcycle;

  @NonNull
  public final LinearLayout llPendingTitle;

  @NonNull
  public final RecyclerView rvPendingCallcycle;

  @NonNull
  public final AppCompatSpinner spPendingSelectdate;

  @NonNull
  public final TextView tvCallCycleDate;

  @NonNull
  public final TextView tvCallCyclePending;

  @NonNull
  public final TextView tvCallCycleRoute;

  private SmFragPendingCallcycleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btAddtocallcycle, @NonNull LinearLayout llPendingTitle,
      @NonNull RecyclerView rvPendingCallcycle, @NonNull AppCompatSpinner spPendingSelectdate,
      @NonNull TextView tvCallCycleDate, @NonNull TextView tvCallCyclePending,
      @NonNull TextView tvCallCycleRoute) {
    this.rootView = rootView;
    this.btAddtocallcycle = btAddtocallcycle;
    this.llPendingTitle = llPendingTitle;
    this.rvPendingCallcycle = rvPendingCallcycle;
    this.spPendingSelectdate = spPendingSelectdate;
    this.tvCallCycleDate = tvCallCycleDate;
    this.tvCallCyclePending = tvCallCyclePending;
    this.tvCallCycleRoute = tvCallCycleRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmFragPendingCallcycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmFragPendingCallcycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.sm_frag_pending_callcycle, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmFragPendingCallcycleBinding bind(@NonNull View rootView) {
    // Last id tried; read only on the error path to name the view that was not found.
    int id;
    // Any null lookup breaks to the throw below, so a partially bound object is never built.
    missingId: {
      id = R.id.bt_addtocallcycle;
      Button btAddtocallcycle = ViewBindings.findChildViewById(rootView, id);
      if (btAddtocallcycle == null) {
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

      id = R.id.sp_pending_selectdate;
      AppCompatSpinner spPendingSelectdate = ViewBindings.findChildViewById(rootView, id);
      if (spPendingSelectdate == null) {
        break missingId;
      }

      id = R.id.tv_callCycleDate;
      TextView tvCallCycleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCallCycleDate == null) {
        break missingId;
      }

      id = R.id.tv_callCyclePending;
      TextView tvCallCyclePending = ViewBindings.findChildViewById(rootView, id);
      if (tvCallCyclePending == null) {
        break missingId;
      }

      id = R.id.tv_callCycleRoute;
      TextView tvCallCycleRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvCallCycleRoute == null) {
        break missingId;
      }

      // The ids tv_callCycleDate, tv_callCyclePending and tv_callCycleRoute keep their mixed case
      // in the resource names, while the fields use camel case.
      return new SmFragPendingCallcycleBinding((LinearLayout) rootView, btAddtocallcycle,
          llPendingTitle, rvPendingCallcycle, spPendingSelectdate, tvCallCycleDate,
          tvCallCyclePending, tvCallCycleRoute);
    }
    // Resolves the failing id to its resource name, for example the sp_pending_selectdate entry
    // when the spinner lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
