/*
 * Wraps the reschedule-screen layout so callers get typed, final references to its LinearLayout
 * root and twenty-four child views instead of looking each one up by id. Both inflate overloads
 * build the view tree from R.layout.fragment_smfragment_reschedule_screen and pass it to bind.
 * bind resolves every child and either returns a complete instance or throws, naming the first
 * view it could not find. Instances share no state, and each one holds references only into the
 * tree it was bound from.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSmfragmentRescheduleScreenBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is private, so callers reach it only
   * through that method, whose LinearLayout return type narrows the View that ViewBinding
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and is set only in the private constructor, so each one stays
   * bound to the same child of rootView for the life of this object. Binding a different tree
   * means calling bind again rather than reassigning a field.
   */
  @NonNull
  public final CardView cvAssignedDate;

  @NonNull
  public final CardView cvComment;

  @NonNull
  public final CardView cvReason;

  @NonNull
  public final CardView cvRescheduleDate;

  @NonNull
  public final CardView cvStorecode;

  @NonNull
  public final CardView cvStorename;

  @NonNull
  public final EditText etCommentValue;

  @NonNull
  public final ImageView ivSelectRescheduleDate;

  @NonNull
  public final LinearLayout llAssignedDate;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llPlButton;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llRescheduleDate;

  @NonNull
  public final LinearLayout llStorecode;

  @NonNull
  public final LinearLayout llStorename;

  /**
   * Like every other field, this is non-null once bind returns, because bind throws instead of
   * leaving any lookup unresolved.
   */
  @NonNull
  public final Spinner spReason;

  @NonNull
  public final TextView tvAssignedDateValue;

  @NonNull
  public final TextView tvRescheduleDateValue;

  @NonNull
  public final TextView tvStorecodeValue;

  @NonNull
  public final TextView tvStorenameValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three txt*Error views are looked up the same way as the value views and are equally
   * required, so a layout without one of them fails at bind time rather than when the view is
   * first used.
   */
  @NonNull
  public final TextView txtCommentError;

  @NonNull
  public final TextView txtReasonError;

  @NonNull
  public final TextView txtRescheduleddateError;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument; the constructor itself checks nothing.
   */
  private FragmentSmfragmentRescheduleScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvAssignedDate, @NonNull CardView cvComment, @NonNull CardView cvReason,
      @NonNull CardView cvRescheduleDate, @NonNull CardView cvStorecode,
      @NonNull CardView cvStorename, @NonNull EditText etCommentValue,
      @NonNull ImageView ivSelectRescheduleDate, @NonNull LinearLayout llAssignedDate,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llPlButton,
      @NonNull LinearLayout llReason, @NonNull LinearLayout llRescheduleDate,
      @NonNull LinearLayout llStorecode, @NonNull LinearLayout llStorename, @NonNull Spinner spReason,
      @NonNull TextView tvAssignedDateValue, @NonNull TextView tvRescheduleDateValue,
      @NonNull TextView tvStorecodeValue, @NonNull TextView tvStorenameValue,
      @NonNull TextView tvTitle, @NonNull TextView txtCommentError, @NonNull TextView txtReasonError,
      @NonNull TextView txtRescheduleddateError) {
    this.rootView = rootView;
    this.cvAssignedDate = cvAssignedDate;
    this.cvComment = cvComment;
    this.cvReason = cvReason;
    this.cvRescheduleDate = cvRescheduleDate;
    this.cvStorecode = cvStorecode;
    this.cvStorename = cvStorename;
    this.etCommentValue = etCommentValue;
    this.ivSelectRescheduleDate = ivSelectRescheduleDate;
    this.llAssignedDate = llAssignedDate;
    this.llComment = llComment;
    this.llPlButton = llPlButton;
    this.llReason = llReason;
    this.llRescheduleDate = llRescheduleDate;
    this.llStorecode = llStorecode;
    this.llStorename = llStorename;
    this.spReason = spReason;
    this.tvAssignedDateValue = tvAssignedDateValue;
    this.tvRescheduleDateValue = tvRescheduleDateValue;
    this.tvStorecodeValue = tvStorecodeValue;
    this.tvStorenameValue = tvStorenameValue;
    this.tvTitle = tvTitle;
    this.txtCommentError = txtCommentError;
    this.txtReasonError = txtReasonError;
    this.txtRescheduleddateError = txtRescheduleddateError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmfragmentRescheduleScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the root's layout_ attributes into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmfragmentRescheduleScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent only supplies LayoutParams for
    // the root. Attaching is done by hand below, so bind always receives the layout's own root
    // rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_smfragment_reschedule_screen, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSmfragmentRescheduleScreenBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below and skips the constructor.
    // Control never falls off the end, because the block ends in a return.
    missingId: {
      id = R.id.cv_assigned_date;
      // findChildViewById searches below rootView and returns null when nothing there has the id.
      // Its generic result is cast to the variable's type, so a view of the wrong class surfaces
      // as a ClassCastException here, not as null.
      CardView cvAssignedDate = ViewBindings.findChildViewById(rootView, id);
      if (cvAssignedDate == null) {
        break missingId;
      }

      id = R.id.cv_comment;
      CardView cvComment = ViewBindings.findChildViewById(rootView, id);
      if (cvComment == null) {
        // Lookups stop at the first miss. For example, if both cv_comment and sp_reason are
        // absent, id still holds R.id.cv_comment when the block is left, so only that name is
        // reported.
        break missingId;
      }

      id = R.id.cv_reason;
      CardView cvReason = ViewBindings.findChildViewById(rootView, id);
      if (cvReason == null) {
        break missingId;
      }

      id = R.id.cv_reschedule_date;
      CardView cvRescheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (cvRescheduleDate == null) {
        break missingId;
      }

      id = R.id.cv_storecode;
      CardView cvStorecode = ViewBindings.findChildViewById(rootView, id);
      if (cvStorecode == null) {
        break missingId;
      }

      id = R.id.cv_storename;
      CardView cvStorename = ViewBindings.findChildViewById(rootView, id);
      if (cvStorename == null) {
        break missingId;
      }

      id = R.id.et_comment_value;
      EditText etCommentValue = ViewBindings.findChildViewById(rootView, id);
      if (etCommentValue == null) {
        break missingId;
      }

      id = R.id.iv_select_reschedule_date;
      ImageView ivSelectRescheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectRescheduleDate == null) {
        break missingId;
      }

      id = R.id.ll_assigned_date;
      LinearLayout llAssignedDate = ViewBindings.findChildViewById(rootView, id);
      if (llAssignedDate == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llPlButton;
      LinearLayout llPlButton = ViewBindings.findChildViewById(rootView, id);
      if (llPlButton == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.ll_reschedule_date;
      LinearLayout llRescheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (llRescheduleDate == null) {
        break missingId;
      }

      id = R.id.ll_storecode;
      LinearLayout llStorecode = ViewBindings.findChildViewById(rootView, id);
      if (llStorecode == null) {
        break missingId;
      }

      id = R.id.ll_storename;
      LinearLayout llStorename = ViewBindings.findChildViewById(rootView, id);
      if (llStorename == null) {
        break missingId;
      }

      id = R.id.sp_reason;
      Spinner spReason = ViewBindings.findChildViewById(rootView, id);
      if (spReason == null) {
        break missingId;
      }

      id = R.id.tv_assigned_date_value;
      TextView tvAssignedDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedDateValue == null) {
        break missingId;
      }

      id = R.id.tv_reschedule_date_value;
      TextView tvRescheduleDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRescheduleDateValue == null) {
        break missingId;
      }

      id = R.id.tv_storecode_value;
      TextView tvStorecodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStorecodeValue == null) {
        break missingId;
      }

      id = R.id.tv_storename_value;
      TextView tvStorenameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStorenameValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_comment_error;
      TextView txtCommentError = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentError == null) {
        break missingId;
      }

      id = R.id.txt_reason_error;
      TextView txtReasonError = ViewBindings.findChildViewById(rootView, id);
      if (txtReasonError == null) {
        break missingId;
      }

      id = R.id.txt_rescheduleddate_error;
      TextView txtRescheduleddateError = ViewBindings.findChildViewById(rootView, id);
      if (txtRescheduleddateError == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentSmfragmentRescheduleScreenBinding((LinearLayout) rootView, cvAssignedDate,
          cvComment, cvReason, cvRescheduleDate, cvStorecode, cvStorename, etCommentValue,
          ivSelectRescheduleDate, llAssignedDate, llComment, llPlButton, llReason,
          llRescheduleDate, llStorecode, llStorename, spReason, tvAssignedDateValue,
          tvRescheduleDateValue, tvStorecodeValue, tvStorenameValue, tvTitle, txtCommentError,
          txtReasonError, txtRescheduleddateError);
    }
    // Reached only through a break, when id holds the first missing view's id; getResourceName
    // turns it into the package:type/entry string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends in the resolved name, for example id/cv_comment, and no partly
    // bound object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
