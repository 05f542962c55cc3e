/*
 * Binds the four required children of the fragment_satask layout, whose root must be a
 * RelativeLayout, into final typed fields. inflate builds the tree and delegates to bind, which
 * looks up each child in order and throws with the name of the first missing id.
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

import com.eldatec.smart.R;

public final class FragmentSataskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout llnotask;

  @NonNull
  public final RecyclerView rvResponseview;

  @NonNull
  public final TextView txtNotask;

  /**
   * Private so every instance comes from bind with all four views present.
   */
  private FragmentSataskBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull LinearLayout llnotask, @NonNull RecyclerView rvResponseview,
      @NonNull TextView txtNotask) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llnotask = llnotask;
    this.rvResponseview = rvResponseview;
    this.txtNotask = txtNotask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSataskBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSataskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so layout params come from parent; when
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_satask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSataskBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the absent view; a layout
    // lacking txt_notask fails only after btn_save, llnotask and rv_responseview were found.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.llnotask;
      LinearLayout llnotask = ViewBindings.findChildViewById(rootView, id);
      if (llnotask == null) {
        break missingId;
      }

      id = R.id.rv_responseview;
      RecyclerView rvResponseview = ViewBindings.findChildViewById(rootView, id);
      if (rvResponseview == null) {
        break missingId;
      }

      id = R.id.txt_notask;
      TextView txtNotask = ViewBindings.findChildViewById(rootView, id);
      if (txtNotask == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentSataskBinding((RelativeLayout) rootView, btnSave, llnotask, rvResponseview, txtNotask);
    }
    String missingId;
    // Reports the missing child by resource name instead of returning a binding with a null field.
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
