/*
 * Gives typed access to the fragment_sm_sub_mapping_attendance layout under a RelativeLayout root.
 * Its ten required children are LinearLayouts, an AppCompatImageView, two Buttons, a ProgressBar,
 * a nested RelativeLayout, a RecyclerView, a Spinner and a TextView. Both inflate overloads hand
 * the new tree to bind, the only code that creates an instance. bind checks each id in order and
 * throws a NullPointerException naming the first one missing. A successfully returned binding
 * therefore has all ten fields set and non-null.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSmSubMappingAttendanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its name, this field is a LinearLayout; the view with id btn must be a LinearLayout or
   * a subclass.
   */
  @NonNull
  public final LinearLayout btn;

  /**
   * Typed as AppCompatImageView, so the btn_refresh view is an image view, not a Button.
   */
  @NonNull
  public final AppCompatImageView btnRefresh;

  @NonNull
  public final Button btnotherattSave;

  @NonNull
  public final Button btnotherattendanceBack;

  @NonNull
  public final LinearLayout llprogress;

  @NonNull
  public final ProgressBar pb;

  /**
   * A RelativeLayout nested inside the RelativeLayout root; it is separate from rootView.
   */
  @NonNull
  public final RelativeLayout rldate;

  @NonNull
  public final RecyclerView rvSubmappingattendance;

  @NonNull
  public final Spinner spndate;

  @NonNull
  public final TextView tvProgress;

  /**
   * Only bind calls this, after every lookup has succeeded, so the ten public fields are always
   * non-null.
   */
  private FragmentSmSubMappingAttendanceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btn, @NonNull AppCompatImageView btnRefresh,
      @NonNull Button btnotherattSave, @NonNull Button btnotherattendanceBack,
      @NonNull LinearLayout llprogress, @NonNull ProgressBar pb, @NonNull RelativeLayout rldate,
      @NonNull RecyclerView rvSubmappingattendance, @NonNull Spinner spndate,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnRefresh = btnRefresh;
    this.btnotherattSave = btnotherattSave;
    this.btnotherattendanceBack = btnotherattendanceBack;
    this.llprogress = llprogress;
    this.pb = pb;
    this.rldate = rldate;
    this.rvSubmappingattendance = rvSubmappingattendance;
    this.spndate = spndate;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the bound root; callers typically hand it back as the fragment's content view.
    return rootView;
  }

  @NonNull
  public static FragmentSmSubMappingAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmSubMappingAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the layout root that bind expects;
    // attaching, if asked for, follows separately.
    View root = inflater.inflate(R.layout.fragment_sm_sub_mapping_attendance, parent, false);
    if (attachToParent) {
      // Adds the root to the parent; attachToParent true requires a non-null parent, or a
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmSubMappingAttendanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The lookup order fixes which id is reported. With both pb and spndate missing, the loop
    // stops at pb, so pb is named and spndate is never checked.
    missingId: {
      id = R.id.btn;
      LinearLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      AppCompatImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnotheratt_save;
      Button btnotherattSave = ViewBindings.findChildViewById(rootView, id);
      if (btnotherattSave == null) {
        break missingId;
      }

      id = R.id.btnotherattendance_back;
      Button btnotherattendanceBack = ViewBindings.findChildViewById(rootView, id);
      if (btnotherattendanceBack == null) {
        break missingId;
      }

      id = R.id.llprogress;
      LinearLayout llprogress = ViewBindings.findChildViewById(rootView, id);
      if (llprogress == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rldate;
      RelativeLayout rldate = ViewBindings.findChildViewById(rootView, id);
      if (rldate == null) {
        break missingId;
      }

      id = R.id.rv_submappingattendance;
      RecyclerView rvSubmappingattendance = ViewBindings.findChildViewById(rootView, id);
      if (rvSubmappingattendance == null) {
        break missingId;
      }

      id = R.id.spndate;
      Spinner spndate = ViewBindings.findChildViewById(rootView, id);
      if (spndate == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise ClassCastException.
      return new FragmentSmSubMappingAttendanceBinding((RelativeLayout) rootView, btn, btnRefresh,
          btnotherattSave, btnotherattendanceBack, llprogress, pb, rldate, rvSubmappingattendance,
          spndate, tvProgress);
    }
    // Turns the failing int id into its full name, for example "com.eldatec.smart:id/tv_progress",
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
