/*
 * Holds a reference to each named view of the call_remove_screen layout. These are four cards,
 * five linear layouts, a comment EditText, a reason Spinner, and text views for the title, store
 * code, store name and two error messages. bind resolves all sixteen children by id before the
 * private constructor runs, so every public field is non-null once a binding exists. inflate
 * builds the tree from the layout resource and delegates to bind; callers that already hold the
 * inflated root can call bind themselves. getRoot returns the outer LinearLayout for placing on
 * screen.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class CallRemoveScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvComment;

  @NonNull
  public final CardView cvReason;

  @NonNull
  public final CardView cvStorecode;

  @NonNull
  public final CardView cvStorename;

  @NonNull
  public final EditText etCommentValue;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llPlButton;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llStorecode;

  @NonNull
  public final LinearLayout llStorename;

  @NonNull
  public final Spinner spReason;

  @NonNull
  public final TextView tvStorecodeValue;

  @NonNull
  public final TextView tvStorenameValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCommentError;

  @NonNull
  public final TextView txtReasonError;

  /**
   * The parameter order here must match the argument order in the call at the end of bind, since
   * most neighbouring parameters share a type and a swap would still compile.
   */
  private CallRemoveScreenBinding(@NonNull LinearLayout rootView, @NonNull CardView cvComment,
      @NonNull CardView cvReason, @NonNull CardView cvStorecode, @NonNull CardView cvStorename,
      @NonNull EditText etCommentValue, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llPlButton, @NonNull LinearLayout llReason,
      @NonNull LinearLayout llStorecode, @NonNull LinearLayout llStorename,
      @NonNull Spinner spReason, @NonNull TextView tvStorecodeValue,
      @NonNull TextView tvStorenameValue, @NonNull TextView tvTitle,
      @NonNull TextView txtCommentError, @NonNull TextView txtReasonError) {
    this.rootView = rootView;
    this.cvComment = cvComment;
    this.cvReason = cvReason;
    this.cvStorecode = cvStorecode;
    this.cvStorename = cvStorename;
    this.etCommentValue = etCommentValue;
    this.llComment = llComment;
    this.llPlButton = llPlButton;
    this.llReason = llReason;
    this.llStorecode = llStorecode;
    this.llStorename = llStorename;
    this.spReason = spReason;
    this.tvStorecodeValue = tvStorecodeValue;
    this.tvStorenameValue = tvStorenameValue;
    this.tvTitle = tvTitle;
    this.txtCommentError = txtCommentError;
    this.txtReasonError = txtReasonError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallRemoveScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container, and the
    // caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallRemoveScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand only after inflation, so the value handed to bind is
    // always the layout's own root.
    View root = inflater.inflate(R.layout.call_remove_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallRemoveScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // Lookups run in field order, and the first absent view ends the search. For example, a layout
    // lacking both cv_reason and sp_reason reports only cv_reason, and the second gap shows up
    // only after the first is fixed.
    missingId: {
      id = R.id.cv_comment;
      CardView cvComment = ViewBindings.findChildViewById(rootView, id);
      if (cvComment == null) {
        break missingId;
      }

      id = R.id.cv_reason;
      CardView cvReason = ViewBindings.findChildViewById(rootView, id);
      if (cvReason == null) {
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

      // The cast to EditText happens through the generic return type, so a view with this id of an
      // incompatible type fails here with ClassCastException, not with the missing-view error.
      id = R.id.et_comment_value;
      EditText etCommentValue = ViewBindings.findChildViewById(rootView, id);
      if (etCommentValue == null) {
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
      // A view with this id must be a Spinner; finding a view of another type is a
      // ClassCastException, not a null.
      Spinner spReason = ViewBindings.findChildViewById(rootView, id);
      if (spReason == null) {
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

      // This is the last check. Passing it means all sixteen views were found, and control falls
      // through to the return.
      id = R.id.txt_reason_error;
      TextView txtReasonError = ViewBindings.findChildViewById(rootView, id);
      if (txtReasonError == null) {
        break missingId;
      }

      // Every reference passed here came from a lookup that was checked above; the root cast needs
      // a LinearLayout root.
      return new CallRemoveScreenBinding((LinearLayout) rootView, cvComment, cvReason, cvStorecode,
          cvStorename, etCommentValue, llComment, llPlButton, llReason, llStorecode, llStorename,
          spReason, tvStorecodeValue, tvStorenameValue, tvTitle, txtCommentError, txtReasonError);
    }
    // id holds whichever constant was assigned just before the failed lookup, so the message names
    // exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
