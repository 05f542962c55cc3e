/*
 * Gives callers typed references to the sixteen child views of the sales return layout, plus its
 * RelativeLayout root. The inflate overloads inflate that layout and delegate to bind. bind
 * searches the root's descendants for each id in declaration order. It throws a
 * NullPointerException naming the first id it cannot find; otherwise it returns a binding whose
 * public fields are all set. Callers then work with the fields directly, and the binding itself
 * has no behaviour beyond getRoot.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSmfragmentCanonSalesReturnScreenBinding implements ViewBinding {
  /**
   * Held privately and handed back by getRoot, typed as RelativeLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CardView cvAddImage;

  @NonNull
  public final AppCompatEditText etRemark;

  @NonNull
  public final AppCompatImageView ivAddImage;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llDateNEan;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final RelativeLayout rlEans;

  @NonNull
  public final RelativeLayout rlSelectDate;

  @NonNull
  public final RecyclerView rvProductImages;

  @NonNull
  public final RecyclerView rvSerials;

  /**
   * Typed as AppCompatSpinner. A view of another class under spnEans makes bind throw
   * ClassCastException at the assignment, not the missing-view NullPointerException.
   */
  @NonNull
  public final AppCompatSpinner spnEans;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvUploadImages;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private FragmentSmfragmentCanonSalesReturnScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnReset, @NonNull AppCompatButton btnSubmit,
      @NonNull CardView cvAddImage, @NonNull AppCompatEditText etRemark,
      @NonNull AppCompatImageView ivAddImage, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llDateNEan, @NonNull LinearLayout llImages,
      @NonNull LinearLayout llRemark, @NonNull RelativeLayout rlEans,
      @NonNull RelativeLayout rlSelectDate, @NonNull RecyclerView rvProductImages,
      @NonNull RecyclerView rvSerials, @NonNull AppCompatSpinner spnEans,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvUploadImages) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.cvAddImage = cvAddImage;
    this.etRemark = etRemark;
    this.ivAddImage = ivAddImage;
    this.llButtons = llButtons;
    this.llDateNEan = llDateNEan;
    this.llImages = llImages;
    this.llRemark = llRemark;
    this.rlEans = rlEans;
    this.rlSelectDate = rlSelectDate;
    this.rvProductImages = rvProductImages;
    this.rvSerials = rvSerials;
    this.spnEans = spnEans;
    this.tvDate = tvDate;
    this.tvUploadImages = tvUploadImages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so layout_ attributes on the root element are
   * ignored and the returned root has no parent.
   */
  @NonNull
  public static FragmentSmfragmentCanonSalesReturnScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater even when attaching. The layout params come from parent, but
   * bind receives the inflated root rather than the parent. A true attachToParent with a null
   * parent fails at addView.
   */
  @NonNull
  public static FragmentSmfragmentCanonSalesReturnScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_smfragment_canon_sales_return_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById skips rootView and searches only its descendants, so none of
   * these ids may sit on the root itself. The root must also be a RelativeLayout for the final
   * cast.
   */
  @NonNull
  public static FragmentSmfragmentCanonSalesReturnScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: lookups run from btnReset to tvUploadImages, and the
      // first null ends the block.
      id = R.id.btnReset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cvAddImage;
      CardView cvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (cvAddImage == null) {
        break missingId;
      }

      id = R.id.etRemark;
      AppCompatEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ivAddImage;
      AppCompatImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llDateNEan;
      LinearLayout llDateNEan = ViewBindings.findChildViewById(rootView, id);
      if (llDateNEan == null) {
        break missingId;
      }

      id = R.id.llImages;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.rlEans;
      RelativeLayout rlEans = ViewBindings.findChildViewById(rootView, id);
      if (rlEans == null) {
        break missingId;
      }

      id = R.id.rlSelectDate;
      RelativeLayout rlSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectDate == null) {
        break missingId;
      }

      id = R.id.rvProductImages;
      RecyclerView rvProductImages = ViewBindings.findChildViewById(rootView, id);
      if (rvProductImages == null) {
        break missingId;
      }

      id = R.id.rvSerials;
      RecyclerView rvSerials = ViewBindings.findChildViewById(rootView, id);
      if (rvSerials == null) {
        break missingId;
      }

      id = R.id.spnEans;
      AppCompatSpinner spnEans = ViewBindings.findChildViewById(rootView, id);
      if (spnEans == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvUploadImages;
      AppCompatTextView tvUploadImages = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImages == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found.
      return new FragmentSmfragmentCanonSalesReturnScreenBinding((RelativeLayout) rootView, btnReset,
          btnSubmit, cvAddImage, etRemark, ivAddImage, llButtons, llDateNEan, llImages, llRemark,
          rlEans, rlSelectDate, rvProductImages, rvSerials, spnEans, tvDate, tvUploadImages);
    }
    // id holds the last id assigned before the break. For example, with btnReset present and
    // btnSubmit absent, getResourceName gives a name ending in ":id/btnSubmit" and the exception
    // carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
