/*
 * Binds the fragment_smstore_staff_screen layout's AppCompat button, AppCompat text field and
 * RecyclerView under a RelativeLayout root. inflate creates the tree and hands it to bind. bind
 * looks up the three views in the order button, search field, list, and returns an instance only
 * when all three exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSmstoreStaffScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is typed as AppCompatButton, so the layout's view at this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnAddNewStaff;

  /**
   * Same type rule as the button: the view at etSearch must be an AppCompatEditText or a subclass.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RecyclerView rvStaff;

  private FragmentSmstoreStaffScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddNewStaff, @NonNull AppCompatEditText etSearch,
      @NonNull RecyclerView rvStaff) {
    this.rootView = rootView;
    this.btnAddNewStaff = btnAddNewStaff;
    this.etSearch = etSearch;
    this.rvStaff = rvStaff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmstoreStaffScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmstoreStaffScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // keeping the return value the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_smstore_staff_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmstoreStaffScreenBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnAddNewStaff;
      AppCompatButton btnAddNewStaff = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewStaff == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvStaff;
      RecyclerView rvStaff = ViewBindings.findChildViewById(rootView, id);
      if (rvStaff == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views. The root is cast to
      // RelativeLayout here, after the lookups.
      return new FragmentSmstoreStaffScreenBinding((RelativeLayout) rootView, btnAddNewStaff,
          etSearch, rvStaff);
    }
    // Reports the id from the failed check; rvStaff is searched only when both earlier views
    // exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
