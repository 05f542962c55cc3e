/*
 * Binds the add-outlet layout, whose ConstraintLayout root holds an EditText, a button, a TextView
 * and a nested ConstraintLayout. bind checks each looked-up view in turn and returns the binding
 * only when all four are found. If one is missing, it throws a NullPointerException carrying that
 * view's resource name.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class AddNewOutletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddOutlet;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etNewOutlet;

  @NonNull
  public final TextView newCompany;

  private AddNewOutletBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddOutlet,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText etNewOutlet, @NonNull TextView newCompany) {
    this.rootView = rootView;
    this.btnAddOutlet = btnAddOutlet;
    this.clMain = clMain;
    this.constraintLayout = constraintLayout;
    this.etNewOutlet = etNewOutlet;
    this.newCompany = newCompany;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewOutletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.add_new_outlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewOutletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_outlet;
      Button btnAddOutlet = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOutlet == null) {
        break missingId;
      }

      // No null check is needed because the root is used directly. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast, after only btn_add_outlet has
      // been checked.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // Unlike clMain, this inner ConstraintLayout is found by id among the root's children and
      // can therefore be missing.
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.et_new_outlet;
      EditText etNewOutlet = ViewBindings.findChildViewById(rootView, id);
      if (etNewOutlet == null) {
        break missingId;
      }

      id = R.id.new_company;
      TextView newCompany = ViewBindings.findChildViewById(rootView, id);
      if (newCompany == null) {
        break missingId;
      }

      return new AddNewOutletBinding((ConstraintLayout) rootView, btnAddOutlet, clMain,
          constraintLayout, etNewOutlet, newCompany);
    }
    // Reached only through a break, with id holding the first missing view. For example, this is
    // R.id.et_new_outlet when the button and inner layout exist but the text field does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
