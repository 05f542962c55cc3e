/*
 * Gives typed access to the views of the fragment_smnew_canon_stock_transfer_screen layout, whose
 * root is a ScrollView rather than a RelativeLayout. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up nine child views by ID in field order, stops at the first
 * one that is absent and reports it by resource name in a NullPointerException. When all nine are
 * found, the private constructor stores them with the root, and the fields never change
 * afterwards.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSmnewCanonStockTransferScreenBinding implements ViewBinding {
  /**
   * Typed as ScrollView to match the cast in bind, so getRoot hands callers a ScrollView without a
   * cast on their side.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnAddToTransfer;

  @NonNull
  public final AppCompatButton btnScan;

  @NonNull
  public final CardView cvEan;

  @NonNull
  public final CardView cvEanScan;

  @NonNull
  public final AppCompatAutoCompleteTextView etean;

  @NonNull
  public final LinearLayoutCompat llSerials;

  @NonNull
  public final RecyclerView rvSerials;

  @NonNull
  public final AppCompatTextView tvEanNumber;

  @NonNull
  public final AppCompatTextView tvSearchStore;

  /**
   * Called only from bind, once every lookup has returned non-null.
   */
  private FragmentSmnewCanonStockTransferScreenBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnAddToTransfer, @NonNull AppCompatButton btnScan,
      @NonNull CardView cvEan, @NonNull CardView cvEanScan,
      @NonNull AppCompatAutoCompleteTextView etean, @NonNull LinearLayoutCompat llSerials,
      @NonNull RecyclerView rvSerials, @NonNull AppCompatTextView tvEanNumber,
      @NonNull AppCompatTextView tvSearchStore) {
    this.rootView = rootView;
    this.btnAddToTransfer = btnAddToTransfer;
    this.btnScan = btnScan;
    this.cvEan = cvEan;
    this.cvEanScan = cvEanScan;
    this.etean = etean;
    this.llSerials = llSerials;
    this.rvSerials = rvSerials;
    this.tvEanNumber = tvEanNumber;
    this.tvSearchStore = tvSearchStore;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the other overload with a null parent and false, so the root is neither
   * attached nor given layout params from a container.
   */
  @NonNull
  public static FragmentSmnewCanonStockTransferScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmnewCanonStockTransferScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false whatever the caller asked, so the parent
    // only provides layout params; the real attach follows and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_smnew_canon_stock_transfer_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmnewCanonStockTransferScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this labeled block with id still set to the failing ID. For
    // example, if cv_eanScan is absent, the three earlier lookups succeed, id equals
    // R.id.cv_eanScan, and the exception below names it.
    missingId: {
      id = R.id.btnAddToTransfer;
      AppCompatButton btnAddToTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToTransfer == null) {
        break missingId;
      }

      id = R.id.btnScan;
      AppCompatButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.cv_ean;
      CardView cvEan = ViewBindings.findChildViewById(rootView, id);
      if (cvEan == null) {
        break missingId;
      }

      id = R.id.cv_eanScan;
      CardView cvEanScan = ViewBindings.findChildViewById(rootView, id);
      if (cvEanScan == null) {
        break missingId;
      }

      id = R.id.etean;
      AppCompatAutoCompleteTextView etean = ViewBindings.findChildViewById(rootView, id);
      if (etean == null) {
        break missingId;
      }

      id = R.id.llSerials;
      LinearLayoutCompat llSerials = ViewBindings.findChildViewById(rootView, id);
      if (llSerials == null) {
        break missingId;
      }

      id = R.id.rv_serials;
      RecyclerView rvSerials = ViewBindings.findChildViewById(rootView, id);
      if (rvSerials == null) {
        break missingId;
      }

      id = R.id.tvEanNumber;
      AppCompatTextView tvEanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEanNumber == null) {
        break missingId;
      }

      id = R.id.tvSearchStore;
      AppCompatTextView tvSearchStore = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchStore == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a ScrollView fails this
      // cast with ClassCastException.
      return new FragmentSmnewCanonStockTransferScreenBinding((ScrollView) rootView,
          btnAddToTransfer, btnScan, cvEan, cvEanScan, etean, llSerials, rvSerials, tvEanNumber,
          tvSearchStore);
    }
    // getResourceName yields the package:type/name form, so the message shows which ID the
    // inflated tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
