/*
 * Binds the views of one image-list card to typed fields: a CardView root with delete and view
 * buttons, an image area, an image and two text views. These use plain Button, ImageView and
 * TextView types. inflate only creates the card, optionally adds it to a parent, and defers to
 * bind. bind checks all six children and either returns a fully populated instance or throws a
 * NullPointerException naming the first missing id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentImageRecognitionImagesListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnView;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView txtNumber;

  /**
   * Private so every instance passes through bind's presence checks first.
   */
  private FragmentImageRecognitionImagesListItemBinding(@NonNull CardView rootView,
      @NonNull Button btnDelete, @NonNull Button btnView, @NonNull ConstraintLayout clImage,
      @NonNull ImageView iv1, @NonNull TextView tvView, @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnView = btnView;
    this.clImage = clImage;
    this.iv1 = iv1;
    this.tvView = tvView;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageRecognitionImagesListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageRecognitionImagesListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the card is added with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_image_recognition_images_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageRecognitionImagesListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, from btn_delete through txt_number. id is reassigned before each
    // one, so a break records exactly the view that failed and skips the rest.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_view;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.cl_image;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      // The root must be a CardView; another root type fails this cast with ClassCastException.
      return new FragmentImageRecognitionImagesListItemBinding((CardView) rootView, btnDelete,
          btnView, clImage, iv1, tvView, txtNumber);
    }
    // getResourceName converts the failing id into its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
