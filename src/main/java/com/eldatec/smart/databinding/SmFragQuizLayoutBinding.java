/*
 * Binds the views of the sm_frag_quiz_layout layout to typed fields. inflate loads the layout and
 * forwards its root to bind. bind looks up ten child views, among them a Material
 * FloatingActionButton and a ListView, and builds the binding only when each is present. A missing
 * view ends the lookup with a NullPointerException that names its resource id. getRoot returns the
 * RelativeLayout root.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldatec.smart.R;

public final class SmFragQuizLayoutBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to RelativeLayout; a different root type fails
   * with a ClassCastException before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnback;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final FloatingActionButton img;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llHeader1;

  @NonNull
  public final ListView lstTask;

  @NonNull
  public final TextView pageNo;

  @NonNull
  public final TextView tvTimer1;

  @NonNull
  public final TextView tvTimer2;

  @NonNull
  public final TextView txtError;

  private SmFragQuizLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnback,
      @NonNull LinearLayout card, @NonNull FloatingActionButton img,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llHeader1,
      @NonNull ListView lstTask, @NonNull TextView pageNo, @NonNull TextView tvTimer1,
      @NonNull TextView tvTimer2, @NonNull TextView txtError) {
    this.rootView = rootView;
    this.btnback = btnback;
    this.card = card;
    this.img = img;
    this.llContainer = llContainer;
    this.llHeader1 = llHeader1;
    this.lstTask = lstTask;
    this.pageNo = pageNo;
    this.tvTimer1 = tvTimer1;
    this.tvTimer2 = tvTimer2;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmFragQuizLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmFragQuizLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout root; attaching, when requested, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.sm_frag_quiz_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmFragQuizLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error message can name the view that failed.
    int id;
    // Each lookup below breaks out of this block on null, skipping the return and falling through
    // to the throw.
    missingId: {
      id = R.id.btnback;
      Button btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img;
      // FloatingActionButton comes from the Material components library, and the layout must
      // declare the img view with that class or a subclass of it.
      FloatingActionButton img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_header1;
      LinearLayout llHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (llHeader1 == null) {
        break missingId;
      }

      id = R.id.lst_task;
      ListView lstTask = ViewBindings.findChildViewById(rootView, id);
      if (lstTask == null) {
        break missingId;
      }

      id = R.id.page_no;
      TextView pageNo = ViewBindings.findChildViewById(rootView, id);
      if (pageNo == null) {
        break missingId;
      }

      id = R.id.tv_timer1;
      TextView tvTimer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer1 == null) {
        break missingId;
      }

      id = R.id.tv_timer2;
      TextView tvTimer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer2 == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // Runs only when every lookup above found its view. Arguments are positional, so the order
      // must follow the constructor's parameters, several of which share a type.
      return new SmFragQuizLayoutBinding((RelativeLayout) rootView, btnback, card, img, llContainer,
          llHeader1, lstTask, pageNo, tvTimer1, tvTimer2, txtError);
    }
    // Resolves the id to its resource name, such as the txt_error entry when only the final lookup
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
