/*
 * Holds typed references to the views of a time-question card layout whose root is a CardView.
 * inflate builds the view tree and hands it to bind. bind looks up six required child views by ID
 * in a fixed order. It either returns an instance holding them or throws, naming the first ID that
 * was not found. The fields are final and are set once in the private constructor.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemQuestionTimeSalesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView btnTime;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtSelectedTime;

  private ItemQuestionTimeSalesBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView btnTime, @NonNull LinearLayout llContainer,
      @NonNull TextView txtError, @NonNull TextView txtInfo, @NonNull TextView txtQuestion,
      @NonNull TextView txtSelectedTime) {
    this.rootView = rootView;
    this.btnTime = btnTime;
    this.llContainer = llContainer;
    this.txtError = txtError;
    this.txtInfo = txtInfo;
    this.txtQuestion = txtQuestion;
    this.txtSelectedTime = txtSelectedTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionTimeSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters, and attaching is done by hand
   * afterwards. So parent must not be null when attachToParent is true, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemQuestionTimeSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_time_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionTimeSalesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the ID being searched. For example, if btn_time, ll_container and txt_error are found
    // but txt_info is not, id is R.id.txt_info and the message names that resource.
    missingId: {
      id = R.id.btn_time;
      AppCompatImageView btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txt_selected_time;
      TextView txtSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedTime == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a CardView throws
      // ClassCastException here, after all six lookups succeed.
      return new ItemQuestionTimeSalesBinding((CardView) rootView, btnTime, llContainer, txtError,
          txtInfo, txtQuestion, txtSelectedTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
