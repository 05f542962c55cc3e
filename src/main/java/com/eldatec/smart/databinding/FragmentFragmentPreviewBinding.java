/*
 * Binds the preview fragment layout: a sync Button, a LinearLayout and a RecyclerView under a
 * LinearLayout root. The inflate overloads feed bind, which resolves the three ids in a fixed
 * order. It returns a binding whose fields are all non-null, or throws a NullPointerException for
 * the first id it cannot find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentFragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSyncpdf;

  @NonNull
  public final LinearLayout llSignature;

  @NonNull
  public final RecyclerView rvlstticketresponse;

  private FragmentFragmentPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSyncpdf, @NonNull LinearLayout llSignature,
      @NonNull RecyclerView rvlstticketresponse) {
    this.rootView = rootView;
    this.btnSyncpdf = btnSyncpdf;
    this.llSignature = llSignature;
    this.rvlstticketresponse = rvlstticketresponse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot() in its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the view returned is the inflated root that bind needs;
    // attaching happens on the next line.
    View root = inflater.inflate(R.layout.fragment_fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragmentPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The search order btn_syncpdf, ll_signature, rvlstticketresponse decides which id is
      // reported when more than one is missing.
      id = R.id.btn_syncpdf;
      Button btnSyncpdf = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncpdf == null) {
        break missingId;
      }

      id = R.id.ll_signature;
      LinearLayout llSignature = ViewBindings.findChildViewById(rootView, id);
      if (llSignature == null) {
        break missingId;
      }

      id = R.id.rvlstticketresponse;
      RecyclerView rvlstticketresponse = ViewBindings.findChildViewById(rootView, id);
      if (rvlstticketresponse == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new FragmentFragmentPreviewBinding((LinearLayout) rootView, btnSyncpdf, llSignature,
          rvlstticketresponse);
    }
    // getResourceName gives package:id/entry, for example com.eldatec.smart:id/ll_signature.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
