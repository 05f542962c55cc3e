/*
 * Binds the image-recognition images screen to typed fields: a RelativeLayout root holding back
 * and process buttons, a bottom bar and a RecyclerView. Both inflate overloads finish in bind,
 * which checks the four children in order and builds the instance only when all are present.
 * Otherwise bind throws and no partial binding escapes.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentImageRecognitionImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnProcess;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvDetail;

  private FragmentImageRecognitionImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnProcess, @NonNull RelativeLayout rlBottom,
      @NonNull RecyclerView rvDetail) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnProcess = btnProcess;
    this.rlBottom = rlBottom;
    this.rvDetail = rvDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageRecognitionImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageRecognitionImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, and it needs a non-null parent, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_image_recognition_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageRecognitionImagesBinding bind(@NonNull View rootView) {
    int id;
    // Example: if btn_back and btn_process exist but rl_bottom does not, id still holds
    // R.id.rl_bottom when the block is left. rv_detail is then never searched.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_process;
      Button btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a RelativeLayout.
      return new FragmentImageRecognitionImagesBinding((RelativeLayout) rootView, btnBack,
          btnProcess, rlBottom, rvDetail);
    }
    // Reaching here means some lookup broke out, and id identifies which one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
