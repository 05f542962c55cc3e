/*
 * Binds the acivity_surveyscreen_02 layout to typed fields: a root RelativeLayout holding a next
 * button, a floating action button, a header text with its container, and an outlets RecyclerView
 * inside its own RelativeLayout. inflate builds the view tree and hands it to bind, which looks up
 * each required child by id and either returns a fully filled binding or throws. The fields are
 * final and set once in the private constructor, so a binding always points at the views of one
 * inflated tree.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldatec.smart.R;

public final class AcivitySurveyscreen02Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlOutlets;

  @NonNull
  public final RecyclerView rvOutlets;

  private AcivitySurveyscreen02Binding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull FloatingActionButton fab, @NonNull TextView header, @NonNull LinearLayout llHeader,
      @NonNull RelativeLayout rlOutlets, @NonNull RecyclerView rvOutlets) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.fab = fab;
    this.header = header;
    this.llHeader = llHeader;
    this.rlOutlets = rlOutlets;
    this.rvOutlets = rvOutlets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcivitySurveyscreen02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcivitySurveyscreen02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params; the view is added by
    // hand below, and a true attachToParent with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.acivity_surveyscreen_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcivitySurveyscreen02Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup runs in order, and the first null breaks out of this block with id still holding
    // that view's id, skipping the return. Example: if R.id.header is absent, btnNext and fab are
    // found, id is R.id.header at the break, and the message names header.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rl_outlets;
      RelativeLayout rlOutlets = ViewBindings.findChildViewById(rootView, id);
      if (rlOutlets == null) {
        break missingId;
      }

      id = R.id.rv_outlets;
      RecyclerView rvOutlets = ViewBindings.findChildViewById(rootView, id);
      if (rvOutlets == null) {
        break missingId;
      }

      return new AcivitySurveyscreen02Binding((RelativeLayout) rootView, btnNext, fab, header,
          llHeader, rlOutlets, rvOutlets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
