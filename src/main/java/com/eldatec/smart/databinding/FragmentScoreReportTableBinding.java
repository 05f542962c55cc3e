/*
 * Binds the thirteen required children of the fragment_score_report_table layout into final typed
 * fields: seven labels, three linear containers, a RecyclerView and two spinners. inflate creates
 * the tree and passes it to bind, which resolves each id in a fixed order and throws on the first
 * one absent. The root must be a LinearLayout because bind casts it, and the references never
 * change after construction.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentScoreReportTableBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout instead of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblAchieve;

  @NonNull
  public final TextView lblFailed;

  @NonNull
  public final TextView lblParameter;

  @NonNull
  public final TextView lblPercent;

  @NonNull
  public final TextView lblStore;

  @NonNull
  public final TextView lblTarget;

  @NonNull
  public final TextView lblTask;

  @NonNull
  public final LinearLayout llScoreHeader;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final RecyclerView rvScoretableview;

  @NonNull
  public final Spinner spnStore;

  @NonNull
  public final Spinner spnTask;

  /**
   * Private so the only way to obtain an instance is through bind, after every lookup has
   * succeeded.
   */
  private FragmentScoreReportTableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblAchieve, @NonNull TextView lblFailed, @NonNull TextView lblParameter,
      @NonNull TextView lblPercent, @NonNull TextView lblStore, @NonNull TextView lblTarget,
      @NonNull TextView lblTask, @NonNull LinearLayout llScoreHeader,
      @NonNull LinearLayout llStore, @NonNull LinearLayout llTask,
      @NonNull RecyclerView rvScoretableview, @NonNull Spinner spnStore, @NonNull Spinner spnTask) {
    this.rootView = rootView;
    this.lblAchieve = lblAchieve;
    this.lblFailed = lblFailed;
    this.lblParameter = lblParameter;
    this.lblPercent = lblPercent;
    this.lblStore = lblStore;
    this.lblTarget = lblTarget;
    this.lblTask = lblTask;
    this.llScoreHeader = llScoreHeader;
    this.llStore = llStore;
    this.llTask = llTask;
    this.rvScoretableview = rvScoretableview;
    this.spnStore = spnStore;
    this.spnTask = spnTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; the result is neither attached nor given parent layout
   * params.
   */
  @NonNull
  public static FragmentScoreReportTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static FragmentScoreReportTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs, while parent still supplies layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_score_report_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view already inflated from this layout; lookups search only beneath rootView.
   */
  @NonNull
  public static FragmentScoreReportTableBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so a break carries the missing view's id out of the block;
    // for example, if spn_store is absent, the first eleven views resolve and id ends as
    // R.id.spn_store.
    missingId: {
      id = R.id.lbl_achieve;
      TextView lblAchieve = ViewBindings.findChildViewById(rootView, id);
      if (lblAchieve == null) {
        break missingId;
      }

      id = R.id.lbl_failed;
      TextView lblFailed = ViewBindings.findChildViewById(rootView, id);
      if (lblFailed == null) {
        break missingId;
      }

      id = R.id.lbl_parameter;
      TextView lblParameter = ViewBindings.findChildViewById(rootView, id);
      if (lblParameter == null) {
        break missingId;
      }

      id = R.id.lbl_percent;
      TextView lblPercent = ViewBindings.findChildViewById(rootView, id);
      if (lblPercent == null) {
        break missingId;
      }

      id = R.id.lbl_store;
      TextView lblStore = ViewBindings.findChildViewById(rootView, id);
      if (lblStore == null) {
        break missingId;
      }

      id = R.id.lbl_target;
      TextView lblTarget = ViewBindings.findChildViewById(rootView, id);
      if (lblTarget == null) {
        break missingId;
      }

      id = R.id.lbl_task;
      TextView lblTask = ViewBindings.findChildViewById(rootView, id);
      if (lblTask == null) {
        break missingId;
      }

      id = R.id.ll_score_header;
      LinearLayout llScoreHeader = ViewBindings.findChildViewById(rootView, id);
      if (llScoreHeader == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_task;
      LinearLayout llTask = ViewBindings.findChildViewById(rootView, id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.rv_scoretableview;
      RecyclerView rvScoretableview = ViewBindings.findChildViewById(rootView, id);
      if (rvScoretableview == null) {
        break missingId;
      }

      id = R.id.spn_store;
      Spinner spnStore = ViewBindings.findChildViewById(rootView, id);
      if (spnStore == null) {
        break missingId;
      }

      id = R.id.spn_task;
      Spinner spnTask = ViewBindings.findChildViewById(rootView, id);
      if (spnTask == null) {
        break missingId;
      }

      // Only reached with all thirteen views found; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentScoreReportTableBinding((LinearLayout) rootView, lblAchieve, lblFailed,
          lblParameter, lblPercent, lblStore, lblTarget, lblTask, llScoreHeader, llStore, llTask,
          rvScoretableview, spnStore, spnTask);
    }
    String missingId;
    // Converts the integer id into its package:type/entry name so the exception message identifies
    // the view in readable form.
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
