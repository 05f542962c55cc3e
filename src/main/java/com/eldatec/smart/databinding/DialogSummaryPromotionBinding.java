/*
 * Holds typed references to the views of the dialog_summary_promotion layout, so callers can reach
 * its two buttons, checkbox, spinner, offers list and text fields without repeated lookups. The
 * inflate overloads build the layout and hand its root to bind. bind looks up each required child
 * by ID and fails fast if one is absent, and the constructor only stores the views it receives.
 * All view fields are final and set once, so a binding stays tied to the single view tree it was
 * built from.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class DialogSummaryPromotionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Not a separate child: bind fills this by casting the root view itself rather than searching
   * for it by ID.
   */
  @NonNull
  public final RelativeLayout idSummarize;

  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final LinearLayout llbtn;

  @NonNull
  public final LinearLayout lllayout;

  @NonNull
  public final TextView orderno;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final TextView schemename;

  @NonNull
  public final Spinner spnOffers;

  private DialogSummaryPromotionBinding(@NonNull RelativeLayout rootView, @NonNull Button btnApply,
      @NonNull Button btnCancel, @NonNull CardView cardview, @NonNull CheckBox checkbox,
      @NonNull RelativeLayout idSummarize, @NonNull LinearLayout llSpinner,
      @NonNull LinearLayout llbtn, @NonNull LinearLayout lllayout, @NonNull TextView orderno,
      @NonNull RecyclerView rvOffers, @NonNull TextView schemename, @NonNull Spinner spnOffers) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.cardview = cardview;
    this.checkbox = checkbox;
    this.idSummarize = idSummarize;
    this.llSpinner = llSpinner;
    this.llbtn = llbtn;
    this.lllayout = lllayout;
    this.orderno = orderno;
    this.rvOffers = rvOffers;
    this.schemename = schemename;
    this.spnOffers = spnOffers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params on the root element are not applied and nothing is
   * attached; the caller must place getRoot() in a dialog or hierarchy itself.
   */
  @NonNull
  public static DialogSummaryPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSummaryPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so parent only supplies layout params and attaching is
    // done by the explicit addView below; passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_summary_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSummaryPromotionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed, letting the message below name it.
    int id;
    // Each lookup sets id first, then breaks out on a null result; for example, if btn_apply is
    // found but btn_cancel is not, control leaves with id equal to R.id.btn_cancel and no binding
    // is created.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // This cast, like the one in the constructor call, throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout idSummarize = (RelativeLayout) rootView;

      id = R.id.ll_spinner;
      LinearLayout llSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llSpinner == null) {
        break missingId;
      }

      id = R.id.llbtn;
      LinearLayout llbtn = ViewBindings.findChildViewById(rootView, id);
      if (llbtn == null) {
        break missingId;
      }

      id = R.id.lllayout;
      LinearLayout lllayout = ViewBindings.findChildViewById(rootView, id);
      if (lllayout == null) {
        break missingId;
      }

      id = R.id.orderno;
      TextView orderno = ViewBindings.findChildViewById(rootView, id);
      if (orderno == null) {
        break missingId;
      }

      id = R.id.rv_offers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.schemename;
      TextView schemename = ViewBindings.findChildViewById(rootView, id);
      if (schemename == null) {
        break missingId;
      }

      id = R.id.spn_offers;
      Spinner spnOffers = ViewBindings.findChildViewById(rootView, id);
      if (spnOffers == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups returned a view.
      return new DialogSummaryPromotionBinding((RelativeLayout) rootView, btnApply, btnCancel,
          cardview, checkbox, idSummarize, llSpinner, llbtn, lllayout, orderno, rvOffers,
          schemename, spnOffers);
    }
    // getResourceName turns the failing numeric ID back into its resource name for the exception
    // text, so a partial binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
