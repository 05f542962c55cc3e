/*
 * Declares the typed view fields of the sm_frag_response_tab data binding layout. It also provides
 * static entry points that build a binding either by inflating the layout or by binding an
 * existing view. Instances come from the data binding runtime: inflate goes through
 * ViewDataBinding.inflateInternal, and bind goes through ViewDataBinding.bind, with the layout id
 * selecting the concrete subclass. The overloads without a component use
 * DataBindingUtil.getDefaultComponent.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;

/**
 * Abstract; the data binding runtime supplies SmFragResponseTabBindingImpl, which passes the
 * looked-up views to this constructor.
 */
public abstract class SmFragResponseTabBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView actvTicketmultitab;

  @NonNull
  public final AppCompatImageButton btnAddticket;

  @NonNull
  public final AppCompatImageButton btnCancelticket;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPlButton;

  @NonNull
  public final RecyclerView responseRecyclerView;

  @NonNull
  public final RelativeLayout rlBorder;

  @NonNull
  public final RelativeLayout rlDropdownlayout;

  @NonNull
  public final RelativeLayout rlQuestion;

  @NonNull
  public final RelativeLayout rlScore;

  @NonNull
  public final RelativeLayout rlTicketlayout;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final AppCompatTextView txtScore;

  @NonNull
  public final AppCompatTextView txtTicket;

  /**
   * localFieldCount is the number of observable fields the subclass tracks;
   * SmFragResponseTabBindingImpl passes 0.
   */
  protected SmFragResponseTabBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull AutoCompleteTextView actvTicketmultitab,
      @NonNull AppCompatImageButton btnAddticket, @NonNull AppCompatImageButton btnCancelticket,
      @NonNull CardView card, @NonNull LinearLayout llMain, @NonNull LinearLayout llPlButton,
      @NonNull RecyclerView responseRecyclerView, @NonNull RelativeLayout rlBorder,
      @NonNull RelativeLayout rlDropdownlayout, @NonNull RelativeLayout rlQuestion,
      @NonNull RelativeLayout rlScore, @NonNull RelativeLayout rlTicketlayout,
      @NonNull TextView txtQuestion, @NonNull AppCompatTextView txtScore,
      @NonNull AppCompatTextView txtTicket) {
    // Passes the component and root to ViewDataBinding, which owns the root view and the rebind
    // scheduling.
    super(bindingComponent, root, localFieldCount);
    this.actvTicketmultitab = actvTicketmultitab;
    this.btnAddticket = btnAddticket;
    this.btnCancelticket = btnCancelticket;
    this.card = card;
    this.llMain = llMain;
    this.llPlButton = llPlButton;
    this.responseRecyclerView = responseRecyclerView;
    this.rlBorder = rlBorder;
    this.rlDropdownlayout = rlDropdownlayout;
    this.rlQuestion = rlQuestion;
    this.rlScore = rlScore;
    this.rlTicketlayout = rlTicketlayout;
    this.txtQuestion = txtQuestion;
    this.txtScore = txtScore;
    this.txtTicket = txtTicket;
  }

  @NonNull
  public static SmFragResponseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmFragResponseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.sm_frag_response_tab through the data binding runtime, which chooses the
    // subclass from the layout id; attachToRoot is forwarded unchanged.
    return ViewDataBinding.<SmFragResponseTabBinding>inflateInternal(inflater, R.layout.sm_frag_response_tab, root, attachToRoot, component);
  }

  @NonNull
  public static SmFragResponseTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload with the default component, inflating without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmFragResponseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the result is a detached root.
    return ViewDataBinding.<SmFragResponseTabBinding>inflateInternal(inflater, R.layout.sm_frag_response_tab, null, false, component);
  }

  public static SmFragResponseTabBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmFragResponseTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on R.layout.sm_frag_response_tab mapping to this type in the runtime's
    // layout registry.
    return (SmFragResponseTabBinding)bind(component, view, R.layout.sm_frag_response_tab);
  }
}
