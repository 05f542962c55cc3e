/*
 * Abstract data-binding holder for the dialog_new_deal layout. It exposes the layout's buttons,
 * containers, rows, headers, value labels and two edit fields as public final fields, plus one
 * bindable variable, a DealClickListener. The concrete subclass, DialogNewDealBindingImpl,
 * implements setListener and hooks the text changes of both edit fields to whatever listener is
 * current. Instances come from the static inflate and bind overloads, which pass
 * R.layout.dialog_new_deal to the data binding library; overloads without a component use
 * DataBindingUtil's default one.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerix.views.CircleImageView;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.tgorder.entry.communicator.DealClickListener;

public abstract class DialogNewDealBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clContainer1;

  @NonNull
  public final EditText etValueDspExcl;

  @NonNull
  public final EditText etValueOrderQty;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final LinearLayout llDsp;

  @NonNull
  public final LinearLayout llDspi;

  @NonNull
  public final LinearLayout llDsup;

  @NonNull
  public final LinearLayout llDvmp;

  @NonNull
  public final LinearLayout llMpp;

  @NonNull
  public final LinearLayout llOrderQty;

  @NonNull
  public final LinearLayout llScp;

  @NonNull
  public final AppCompatTextView tvBrand;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final TextView tvHeaderDsp;

  @NonNull
  public final TextView tvHeaderDspi;

  @NonNull
  public final TextView tvHeaderDsup;

  @NonNull
  public final TextView tvHeaderDvmp;

  @NonNull
  public final TextView tvHeaderMpp;

  @NonNull
  public final TextView tvHeaderOrderQty;

  @NonNull
  public final TextView tvHeaderScp;

  @NonNull
  public final TextView tvValueDspi;

  @NonNull
  public final TextView tvValueDsup;

  @NonNull
  public final TextView tvValueDvmp;

  @NonNull
  public final TextView tvValueMpp;

  @NonNull
  public final TextView tvValueScp;

  @Bindable
  protected DealClickListener mListener;

  /**
   * The subclass supplies the view arguments in the order of its bindings array. _localFieldCount
   * is the number of observable fields ViewDataBinding tracks.
   */
  protected DialogNewDealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, AppCompatButton btnSave, ConstraintLayout clContainer,
      ConstraintLayout clContainer1, EditText etValueDspExcl, EditText etValueOrderQty,
      CircleImageView ivIcon, LinearLayout llDsp, LinearLayout llDspi, LinearLayout llDsup,
      LinearLayout llDvmp, LinearLayout llMpp, LinearLayout llOrderQty, LinearLayout llScp,
      AppCompatTextView tvBrand, AppCompatTextView tvDescription, TextView tvHeaderDsp,
      TextView tvHeaderDspi, TextView tvHeaderDsup, TextView tvHeaderDvmp, TextView tvHeaderMpp,
      TextView tvHeaderOrderQty, TextView tvHeaderScp, TextView tvValueDspi, TextView tvValueDsup,
      TextView tvValueDvmp, TextView tvValueMpp, TextView tvValueScp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.clContainer = clContainer;
    this.clContainer1 = clContainer1;
    this.etValueDspExcl = etValueDspExcl;
    this.etValueOrderQty = etValueOrderQty;
    this.ivIcon = ivIcon;
    this.llDsp = llDsp;
    this.llDspi = llDspi;
    this.llDsup = llDsup;
    this.llDvmp = llDvmp;
    this.llMpp = llMpp;
    this.llOrderQty = llOrderQty;
    this.llScp = llScp;
    this.tvBrand = tvBrand;
    this.tvDescription = tvDescription;
    this.tvHeaderDsp = tvHeaderDsp;
    this.tvHeaderDspi = tvHeaderDspi;
    this.tvHeaderDsup = tvHeaderDsup;
    this.tvHeaderDvmp = tvHeaderDvmp;
    this.tvHeaderMpp = tvHeaderMpp;
    this.tvHeaderOrderQty = tvHeaderOrderQty;
    this.tvHeaderScp = tvHeaderScp;
    this.tvValueDspi = tvValueDspi;
    this.tvValueDsup = tvValueDsup;
    this.tvValueDvmp = tvValueDvmp;
    this.tvValueMpp = tvValueMpp;
    this.tvValueScp = tvValueScp;
  }

  /**
   * Implementations store the listener and request a rebind. The shown implementation reads the
   * listener again at each text change, so replacing it needs no re-wiring.
   */
  public abstract void setListener(@Nullable DealClickListener listener);

  @Nullable
  public DealClickListener getListener() {
    // May be null before setListener is called, or after it is called with null.
    return mListener;
  }

  @NonNull
  public static DialogNewDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot is forwarded to LayoutInflater, which
    // only attaches when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component; the non-deprecated overloads above and
    // below route here.
    return ViewDataBinding.<DialogNewDealBinding>inflateInternal(inflater, R.layout.dialog_new_deal, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, leaving placement of getRoot to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewDealBinding>inflateInternal(inflater, R.layout.dialog_new_deal, null, false, component);
  }

  public static DialogNewDealBinding bind(@NonNull View view) {
    // Binds an already inflated tree whose root must come from dialog_new_deal; the data binding
    // library chooses the concrete type of the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewDealBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewDealBinding)bind(component, view, R.layout.dialog_new_deal);
  }
}
