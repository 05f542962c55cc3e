/*
 * Gives typed access to a floating action button and a RecyclerView inside one
 * RelativeLayout-rooted layout. Either inflate overload creates the tree and hands it to bind,
 * which looks up both children and throws naming the first absent one. The resulting object only
 * holds these references plus the root that getRoot returns.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldatec.smart.R;

public final class FragmentSmfragmentDocumentManagementScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddDocument;

  @NonNull
  public final RecyclerView rvDocumentcategory;

  private FragmentSmfragmentDocumentManagementScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddDocument,
      @NonNull RecyclerView rvDocumentcategory) {
    this.rootView = rootView;
    this.fabAddDocument = fabAddDocument;
    this.rvDocumentcategory = rvDocumentcategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmfragmentDocumentManagementScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes produce no layout params, so a container that
    // later adds the root applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmfragmentDocumentManagementScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params; the child is added afterwards so
    // that the root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_smfragment_document_management_screen, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmfragmentDocumentManagementScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The button is checked first, so when both children are absent the message names
      // fab_addDocument, with the package prefix that getResourceName adds.
      id = R.id.fab_addDocument;
      FloatingActionButton fabAddDocument = ViewBindings.findChildViewById(rootView, id);
      if (fabAddDocument == null) {
        break missingId;
      }

      id = R.id.rv_documentcategory;
      RecyclerView rvDocumentcategory = ViewBindings.findChildViewById(rootView, id);
      if (rvDocumentcategory == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null, which is why the public fields never hold
      // null.
      return new FragmentSmfragmentDocumentManagementScreenBinding((RelativeLayout) rootView,
          fabAddDocument, rvDocumentcategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
