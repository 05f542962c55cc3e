/*
 * Binds the list_question_item layout, a LinearLayout root that is also exposed as layout, holding
 * two CardViews, two ImageViews, a plain View divider, a header LinearLayout and three text views.
 * inflate builds the tree and calls bind. bind resolves the nine child ids one by one in field
 * order; the first absent id ends the search and is reported by resource name. Callers get either
 * a binding with every field set or an exception, never a partial one.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListQuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final CardView cardMultiImage;

  /**
   * Typed as plain View, so only View methods are available without a cast, and any view class
   * carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgPhotoPrimary;

  /**
   * The root LinearLayout under a second name; bind assigns it by cast, so layout and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llHeaders;

  @NonNull
  public final TextView tvQuestionDetailQuestion;

  @NonNull
  public final TextView tvQuestionDetailResponseText;

  @NonNull
  public final TextView tvQuestionDetailTitle;

  private ListQuestionItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardImage,
      @NonNull CardView cardMultiImage, @NonNull View divider, @NonNull ImageView imgPhoto,
      @NonNull ImageView imgPhotoPrimary, @NonNull LinearLayout layout,
      @NonNull LinearLayout llHeaders, @NonNull TextView tvQuestionDetailQuestion,
      @NonNull TextView tvQuestionDetailResponseText, @NonNull TextView tvQuestionDetailTitle) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardMultiImage = cardMultiImage;
    this.divider = divider;
    this.imgPhoto = imgPhoto;
    this.imgPhotoPrimary = imgPhotoPrimary;
    this.layout = layout;
    this.llHeaders = llHeaders;
    this.tvQuestionDetailQuestion = tvQuestionDetailQuestion;
    this.tvQuestionDetailResponseText = tvQuestionDetailResponseText;
    this.tvQuestionDetailTitle = tvQuestionDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent's layout parameters apply without adding
    // the view; parent must be non-null when attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.list_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListQuestionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and each stores its id first. If img_photo_primary is missing,
      // the cards, divider and img_photo have already been found, the break leaves id at
      // R.id.img_photo_primary, and the header and text views are never searched.
      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_multi_image;
      CardView cardMultiImage = ViewBindings.findChildViewById(rootView, id);
      if (cardMultiImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_photo_primary;
      ImageView imgPhotoPrimary = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoPrimary == null) {
        break missingId;
      }

      // Casting here means a root that is not a LinearLayout throws ClassCastException after the
      // first five lookups succeed, not the missing-view exception below.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.ll_headers;
      LinearLayout llHeaders = ViewBindings.findChildViewById(rootView, id);
      if (llHeaders == null) {
        break missingId;
      }

      id = R.id.tv_questionDetailQuestion;
      TextView tvQuestionDetailQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDetailQuestion == null) {
        break missingId;
      }

      id = R.id.tv_questionDetailResponseText;
      TextView tvQuestionDetailResponseText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDetailResponseText == null) {
        break missingId;
      }

      id = R.id.tv_questionDetailTitle;
      TextView tvQuestionDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDetailTitle == null) {
        break missingId;
      }

      return new ListQuestionItemBinding((LinearLayout) rootView, cardImage, cardMultiImage, divider,
          imgPhoto, imgPhotoPrimary, layout, llHeaders, tvQuestionDetailQuestion,
          tvQuestionDetailResponseText, tvQuestionDetailTitle);
    }
    // Reached only through a break; getResourceName turns the id left in id into the name used in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
