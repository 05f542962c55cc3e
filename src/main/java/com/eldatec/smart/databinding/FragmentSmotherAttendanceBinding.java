/*
 * Binds the fragment_smother_attendance layout to typed fields: a RelativeLayout root holding
 * labels, spinners, an EditText, an accept button and several LinearLayout and ScrollView
 * containers. The inflate overloads inflate the layout and hand the root to bind. bind looks up
 * seventeen children by ID in field order and stops with a NullPointerException at the first
 * absent one. One field, smoaLlParent, is not looked up: it is the root itself, so it and getRoot
 * always refer to the same view. All fields are final and are set once by the private constructor.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSmotherAttendanceBinding implements ViewBinding {
  /**
   * Same object as smoaLlParent; bind fills both from the one rootView it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAttendance;

  @NonNull
  public final TextView lblAttendance;

  @NonNull
  public final TextView lblAttendanceothers;

  @NonNull
  public final TextView lblCallcycle;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final LinearLayout llAttendance;

  @NonNull
  public final LinearLayout llAttendanceothers;

  @NonNull
  public final LinearLayout llCallcycle;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Button smoaBtAccept;

  /**
   * Not a child view: bind assigns the root itself here, so this field can never be the cause of a
   * missing-ID exception.
   */
  @NonNull
  public final RelativeLayout smoaLlParent;

  @NonNull
  public final Spinner spnAttendance;

  @NonNull
  public final Spinner spnCallcycle;

  @NonNull
  public final Spinner spnName;

  @NonNull
  public final EditText txtAttendanceothers;

  /**
   * Takes rootView and smoaLlParent separately, although bind passes the same RelativeLayout for
   * both.
   */
  private FragmentSmotherAttendanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAttendance, @NonNull TextView lblAttendance,
      @NonNull TextView lblAttendanceothers, @NonNull TextView lblCallcycle,
      @NonNull TextView lblName, @NonNull LinearLayout llAttendance,
      @NonNull LinearLayout llAttendanceothers, @NonNull LinearLayout llCallcycle,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llName,
      @NonNull LinearLayout progressBar, @NonNull ScrollView scroll, @NonNull Button smoaBtAccept,
      @NonNull RelativeLayout smoaLlParent, @NonNull Spinner spnAttendance,
      @NonNull Spinner spnCallcycle, @NonNull Spinner spnName,
      @NonNull EditText txtAttendanceothers) {
    this.rootView = rootView;
    this.imgAttendance = imgAttendance;
    this.lblAttendance = lblAttendance;
    this.lblAttendanceothers = lblAttendanceothers;
    this.lblCallcycle = lblCallcycle;
    this.lblName = lblName;
    this.llAttendance = llAttendance;
    this.llAttendanceothers = llAttendanceothers;
    this.llCallcycle = llCallcycle;
    this.llContainer = llContainer;
    this.llName = llName;
    this.progressBar = progressBar;
    this.scroll = scroll;
    this.smoaBtAccept = smoaBtAccept;
    this.smoaLlParent = smoaLlParent;
    this.spnAttendance = spnAttendance;
    this.spnCallcycle = spnCallcycle;
    this.spnName = spnName;
    this.txtAttendanceothers = txtAttendanceothers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root is inflated standalone without container
   * layout params.
   */
  @NonNull
  public static FragmentSmotherAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmotherAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the parent, if any, only supplies layout params; attaching
    // is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_smother_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree; its root must be a RelativeLayout holding all seventeen
   * looked-up IDs.
   */
  @NonNull
  public static FragmentSmotherAttendanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, and a null result breaks out of this labeled block, so
    // afterwards id names the first missing view. For example, with ll_callcycle absent, the seven
    // lookups before it succeed and the message names R.id.ll_callcycle.
    missingId: {
      id = R.id.img_attendance;
      ImageView imgAttendance = ViewBindings.findChildViewById(rootView, id);
      if (imgAttendance == null) {
        break missingId;
      }

      id = R.id.lbl_attendance;
      TextView lblAttendance = ViewBindings.findChildViewById(rootView, id);
      if (lblAttendance == null) {
        break missingId;
      }

      id = R.id.lbl_attendanceothers;
      TextView lblAttendanceothers = ViewBindings.findChildViewById(rootView, id);
      if (lblAttendanceothers == null) {
        break missingId;
      }

      id = R.id.lbl_callcycle;
      TextView lblCallcycle = ViewBindings.findChildViewById(rootView, id);
      if (lblCallcycle == null) {
        break missingId;
      }

      id = R.id.lbl_name;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.ll_attendance;
      LinearLayout llAttendance = ViewBindings.findChildViewById(rootView, id);
      if (llAttendance == null) {
        break missingId;
      }

      id = R.id.ll_attendanceothers;
      LinearLayout llAttendanceothers = ViewBindings.findChildViewById(rootView, id);
      if (llAttendanceothers == null) {
        break missingId;
      }

      id = R.id.ll_callcycle;
      LinearLayout llCallcycle = ViewBindings.findChildViewById(rootView, id);
      if (llCallcycle == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The generic lookup result is cast to LinearLayout at this assignment, so a view of another
      // class under this ID throws ClassCastException instead of breaking out.
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.smoa_bt_accept;
      Button smoaBtAccept = ViewBindings.findChildViewById(rootView, id);
      if (smoaBtAccept == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here, after the first thirteen lookups and before spn_attendance is
      // checked.
      RelativeLayout smoaLlParent = (RelativeLayout) rootView;

      id = R.id.spn_attendance;
      Spinner spnAttendance = ViewBindings.findChildViewById(rootView, id);
      if (spnAttendance == null) {
        break missingId;
      }

      id = R.id.spn_callcycle;
      Spinner spnCallcycle = ViewBindings.findChildViewById(rootView, id);
      if (spnCallcycle == null) {
        break missingId;
      }

      id = R.id.spn_name;
      Spinner spnName = ViewBindings.findChildViewById(rootView, id);
      if (spnName == null) {
        break missingId;
      }

      id = R.id.txt_attendanceothers;
      EditText txtAttendanceothers = ViewBindings.findChildViewById(rootView, id);
      if (txtAttendanceothers == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, because the same cast already succeeded
      // above; rootView reaches the constructor twice, as the root and as smoaLlParent.
      return new FragmentSmotherAttendanceBinding((RelativeLayout) rootView, imgAttendance,
          lblAttendance, lblAttendanceothers, lblCallcycle, lblName, llAttendance,
          llAttendanceothers, llCallcycle, llContainer, llName, progressBar, scroll, smoaBtAccept,
          smoaLlParent, spnAttendance, spnCallcycle, spnName, txtAttendanceothers);
    }
    // Reached only by a break, with id holding the missing view's ID, which getResourceName
    // renders in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
