/*
 * Binds the quiz list item layout. bind finds a TextView, a LinearLayout and a RadioGroup by id
 * under a RelativeLayout root, and reuses that root as llApprovalItem. inflate builds the tree
 * from R.layout.sm_quiz_list and always finishes through bind, so every field of a returned
 * binding is non-null.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SmQuizListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final RelativeLayout llApprovalItem;

  @NonNull
  public final LinearLayout llQuestionDescription;

  @NonNull
  public final RadioGroup rgApproval;

  private SmQuizListBinding(@NonNull RelativeLayout rootView, @NonNull TextView lblName,
      @NonNull RelativeLayout llApprovalItem, @NonNull LinearLayout llQuestionDescription,
      @NonNull RadioGroup rgApproval) {
    this.rootView = rootView;
    this.lblName = lblName;
    this.llApprovalItem = llApprovalItem;
    this.llQuestionDescription = llQuestionDescription;
    this.rgApproval = rgApproval;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmQuizListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmQuizListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens below, and only then must parent be
    // non-null.
    View root = inflater.inflate(R.layout.sm_quiz_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmQuizListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lbl_name is looked up first; if it is missing, the later lookups never run and the
      // exception names lbl_name.
      id = R.id.lbl_name;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      // No lookup here: the child search skips the root itself, so the root is cast and shared,
      // and llApprovalItem and getRoot() are one view.
      RelativeLayout llApprovalItem = (RelativeLayout) rootView;

      id = R.id.ll_question_description;
      LinearLayout llQuestionDescription = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionDescription == null) {
        break missingId;
      }

      id = R.id.rg_approval;
      RadioGroup rgApproval = ViewBindings.findChildViewById(rootView, id);
      if (rgApproval == null) {
        break missingId;
      }

      return new SmQuizListBinding((RelativeLayout) rootView, lblName, llApprovalItem,
          llQuestionDescription, rgApproval);
    }
    // For example, with lbl_name and ll_question_description present but rg_approval absent, id is
    // R.id.rg_approval here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
