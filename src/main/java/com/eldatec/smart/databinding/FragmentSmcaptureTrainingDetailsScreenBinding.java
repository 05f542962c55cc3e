/*
 * Holds typed references to the views of the fragment_smcapture_training_details_screen layout,
 * whose root is a RelativeLayout. Inflating goes through inflate, which always ends in bind. bind
 * resolves thirteen child views by id, stops at the first one that is absent and throws
 * NullPointerException with that id's resource name. Otherwise it passes all of them to the
 * private constructor, so an instance exists only for a layout in which every listed view is
 * present.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Fields are final and public, and only bind can create an instance, so callers read views
 * directly but cannot swap them.
 */
public final class FragmentSmcaptureTrainingDetailsScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etRemark;

  @NonNull
  public final AppCompatEditText etScore;

  @NonNull
  public final AppCompatImageView imgCalendar;

  @NonNull
  public final AppCompatImageView imgCourse;

  @NonNull
  public final AppCompatRadioButton rbFailed;

  @NonNull
  public final AppCompatRadioButton rbPassed;

  @NonNull
  public final RadioGroup rgAction;

  @NonNull
  public final RelativeLayout rlSelectDate;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final RecyclerView rvStaff;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvSelectCourse;

  /**
   * Assigns the thirteen views and the root unchanged; null and type checks have already happened
   * in bind.
   */
  private FragmentSmcaptureTrainingDetailsScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatEditText etRemark,
      @NonNull AppCompatEditText etScore, @NonNull AppCompatImageView imgCalendar,
      @NonNull AppCompatImageView imgCourse, @NonNull AppCompatRadioButton rbFailed,
      @NonNull AppCompatRadioButton rbPassed, @NonNull RadioGroup rgAction,
      @NonNull RelativeLayout rlSelectDate, @NonNull RecyclerView rvCourse,
      @NonNull RecyclerView rvStaff, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvSelectCourse) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etRemark = etRemark;
    this.etScore = etScore;
    this.imgCalendar = imgCalendar;
    this.imgCourse = imgCourse;
    this.rbFailed = rbFailed;
    this.rbPassed = rbPassed;
    this.rgAction = rgAction;
    this.rlSelectDate = rlSelectDate;
    this.rvCourse = rvCourse;
    this.rvStaff = rvStaff;
    this.tvDate = tvDate;
    this.tvSelectCourse = tvSelectCourse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmcaptureTrainingDetailsScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmcaptureTrainingDetailsScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; attaching, if asked
    // for, is done on the next line instead.
    View root = inflater.inflate(R.layout.fragment_smcapture_training_details_screen, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException after inflation
    // has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmcaptureTrainingDetailsScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the current lookup, so a break reports exactly the view that
    // failed. Example: with etScore missing, btnSubmit and etRemark pass and id = R.id.etScore
    // reaches getResourceName.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etRemark;
      // The found view must be an AppCompatEditText; a view of another type under this id throws
      // ClassCastException at the assignment rather than the missing-view exception.
      AppCompatEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etScore;
      AppCompatEditText etScore = ViewBindings.findChildViewById(rootView, id);
      if (etScore == null) {
        break missingId;
      }

      id = R.id.imgCalendar;
      AppCompatImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.imgCourse;
      AppCompatImageView imgCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgCourse == null) {
        break missingId;
      }

      // rbFailed and rbPassed are looked up before rgAction, and each search is independent, so
      // reordering the steps changes only which missing id is reported first, not the result on
      // success.
      id = R.id.rbFailed;
      AppCompatRadioButton rbFailed = ViewBindings.findChildViewById(rootView, id);
      if (rbFailed == null) {
        break missingId;
      }

      id = R.id.rbPassed;
      AppCompatRadioButton rbPassed = ViewBindings.findChildViewById(rootView, id);
      if (rbPassed == null) {
        break missingId;
      }

      id = R.id.rgAction;
      RadioGroup rgAction = ViewBindings.findChildViewById(rootView, id);
      if (rgAction == null) {
        break missingId;
      }

      id = R.id.rlSelectDate;
      RelativeLayout rlSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectDate == null) {
        break missingId;
      }

      id = R.id.rvCourse;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.rvStaff;
      RecyclerView rvStaff = ViewBindings.findChildViewById(rootView, id);
      if (rvStaff == null) {
        break missingId;
      }

      // These ids match the field names exactly, for example R.id.tvDate for tvDate, so no
      // renaming applies when tracing back to the layout.
      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSelectCourse;
      AppCompatTextView tvSelectCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourse == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned a view; a root that is not a
      // RelativeLayout still throws ClassCastException at this cast.
      return new FragmentSmcaptureTrainingDetailsScreenBinding((RelativeLayout) rootView, btnSubmit,
          etRemark, etScore, imgCalendar, imgCourse, rbFailed, rbPassed, rgAction, rlSelectDate,
          rvCourse, rvStaff, tvDate, tvSelectCourse);
    }
    // Resolves the id captured at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
