/*
 * Gives typed access to the response-tab layout: a LinearLayout root with a horizontal scroll
 * container, a content container, a header, an app-defined AdapterCustomLinearLayout, a button
 * row, a ListView and a question area with its text view. inflate builds the tree and passes it to
 * bind, which looks up eight ids in a fixed order. bind returns the binding only when all eight
 * are found, and otherwise throws naming the first missing id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.adapters.AdapterCustomLinearLayout;

public final class SmDtabFragResponseTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hscrollContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * The field type is the app's AdapterCustomLinearLayout, so the ll_lstTask view in the layout
   * must be that class or a subclass of it.
   */
  @NonNull
  public final AdapterCustomLinearLayout llLstTask;

  @NonNull
  public final LinearLayout llPlButton;

  @NonNull
  public final ListView lstTask1;

  @NonNull
  public final RelativeLayout rlQuestion;

  @NonNull
  public final TextView txtQuestion;

  /**
   * The constructor is private, so only bind creates instances, after every lookup has returned a
   * view.
   */
  private SmDtabFragResponseTabBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hscrollContainer, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llHeader, @NonNull AdapterCustomLinearLayout llLstTask,
      @NonNull LinearLayout llPlButton, @NonNull ListView lstTask1,
      @NonNull RelativeLayout rlQuestion, @NonNull TextView txtQuestion) {
    this.rootView = rootView;
    this.hscrollContainer = hscrollContainer;
    this.llContainer = llContainer;
    this.llHeader = llHeader;
    this.llLstTask = llLstTask;
    this.llPlButton = llPlButton;
    this.lstTask1 = lstTask1;
    this.rlQuestion = rlQuestion;
    this.txtQuestion = txtQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmDtabFragResponseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmDtabFragResponseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and the view is added to it only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sm_dtab_frag_response_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmDtabFragResponseTabBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Example of the order: if both ll_header and txt_question are missing, the exception names
      // ll_header, since it is checked third and txt_question last.
      id = R.id.hscroll_container;
      HorizontalScrollView hscrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (hscrollContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_lstTask;
      // findChildViewById is generic, so the cast happens at this assignment, and a view of
      // another class under ll_lstTask throws ClassCastException instead of reaching the null
      // check.
      AdapterCustomLinearLayout llLstTask = ViewBindings.findChildViewById(rootView, id);
      if (llLstTask == null) {
        break missingId;
      }

      id = R.id.llPlButton;
      LinearLayout llPlButton = ViewBindings.findChildViewById(rootView, id);
      if (llPlButton == null) {
        break missingId;
      }

      // The ListView is looked up by its own id, separately from llLstTask. The two are distinct
      // views in the layout.
      id = R.id.lst_task1;
      ListView lstTask1 = ViewBindings.findChildViewById(rootView, id);
      if (lstTask1 == null) {
        break missingId;
      }

      id = R.id.rl_question;
      RelativeLayout rlQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion == null) {
        break missingId;
      }

      // This is the last lookup, so passing this check means all eight views exist.
      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SmDtabFragResponseTabBinding((LinearLayout) rootView, hscrollContainer,
          llContainer, llHeader, llLstTask, llPlButton, lstTask1, rlQuestion, txtQuestion);
    }
    // id holds the id that failed, because every break follows its assignment, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
