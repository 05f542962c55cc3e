/*
 * View binding for item_question_multiple_old, whose root is a CardView. inflate inflates
 * detached, optionally adds the root to parent, and passes it to bind. bind looks up five children
 * by id and either returns a complete binding or throws for the first missing id. The root is
 * exposed twice, through getRoot and as mainCard.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemQuestionMultipleOldBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llMultiple;

  /**
   * Same object as rootView, because bind assigns the root itself instead of looking up a child.
   */
  @NonNull
  public final CardView mainCard;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtMultiple;

  @NonNull
  public final TextView txtMultipleInfo;

  private ItemQuestionMultipleOldBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llMultiple,
      @NonNull CardView mainCard, @NonNull TextView txtError, @NonNull TextView txtMultiple,
      @NonNull TextView txtMultipleInfo) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llMultiple = llMultiple;
    this.mainCard = mainCard;
    this.txtError = txtError;
    this.txtMultiple = txtMultiple;
    this.txtMultipleInfo = txtMultipleInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionMultipleOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionMultipleOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the view is only added below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_question_multiple_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionMultipleOldBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view. With ll_container
    // and txt_error both absent, ll_container is reported because it is checked first.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_multiple;
      LinearLayout llMultiple = ViewBindings.findChildViewById(rootView, id);
      if (llMultiple == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a CardView throws ClassCastException here, before
      // txt_error is searched.
      CardView mainCard = (CardView) rootView;

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_multiple;
      TextView txtMultiple = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiple == null) {
        break missingId;
      }

      id = R.id.txt_multiple_info;
      TextView txtMultipleInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtMultipleInfo == null) {
        break missingId;
      }

      return new ItemQuestionMultipleOldBinding((CardView) rootView, llContainer, llMultiple,
          mainCard, txtError, txtMultiple, txtMultipleInfo);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
