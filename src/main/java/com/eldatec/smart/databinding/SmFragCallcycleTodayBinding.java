/*
 * Binds the views of the sm_frag_callcycle_today layout to typed fields, so callers need no
 * repeated findViewById calls. Either inflate overload loads the layout and hands its root to
 * bind. bind looks up eleven child views by id in a fixed order and builds the instance only when
 * all are found. The first view that is missing stops the lookup and is reported by its resource
 * name in a NullPointerException. The instance holds only final references, and getRoot returns
 * the RelativeLayout at the top of the tree.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SmFragCallcycleTodayBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the supplied view to RelativeLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final AppCompatEditText edtFilter;

  @NonNull
  public final ImageButton ibCloseSelection;

  @NonNull
  public final LinearLayout llfilter;

  @NonNull
  public final LinearLayout lllengends;

  @NonNull
  public final LinearLayout llnocc;

  @NonNull
  public final LinearLayout llselectall;

  @NonNull
  public final RecyclerView rvCallcycle;

  @NonNull
  public final AppCompatSpinner spnFilter;

  @NonNull
  public final TextView txtNocc1;

  @NonNull
  public final TextView txtNocc2;

  private SmFragCallcycleTodayBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSelectAll, @NonNull AppCompatEditText edtFilter,
      @NonNull ImageButton ibCloseSelection, @NonNull LinearLayout llfilter,
      @NonNull LinearLayout lllengends, @NonNull LinearLayout llnocc,
      @NonNull LinearLayout llselectall, @NonNull RecyclerView rvCallcycle,
      @NonNull AppCompatSpinner spnFilter, @NonNull TextView txtNocc1, @NonNull TextView txtNocc2) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.edtFilter = edtFilter;
    this.ibCloseSelection = ibCloseSelection;
    this.llfilter = llfilter;
    this.lllengends = lllengends;
    this.llnocc = llnocc;
    this.llselectall = llselectall;
    this.rvCallcycle = rvCallcycle;
    this.spnFilter = spnFilter;
    this.txtNocc1 = txtNocc1;
    this.txtNocc2 = txtNocc2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmFragCallcycleTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmFragCallcycleTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. When a parent is given, the root still takes its layout params from it.
    View root = inflater.inflate(R.layout.sm_frag_callcycle_today, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. Passing true with a null parent throws a
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmFragCallcycleTodayBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the view that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks out of it to the error path below, and only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.cb_select_all;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries the id.
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.edt_filter;
      AppCompatEditText edtFilter = ViewBindings.findChildViewById(rootView, id);
      if (edtFilter == null) {
        break missingId;
      }

      id = R.id.ib_close_selection;
      ImageButton ibCloseSelection = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseSelection == null) {
        break missingId;
      }

      id = R.id.llfilter;
      LinearLayout llfilter = ViewBindings.findChildViewById(rootView, id);
      if (llfilter == null) {
        break missingId;
      }

      id = R.id.lllengends;
      LinearLayout lllengends = ViewBindings.findChildViewById(rootView, id);
      if (lllengends == null) {
        break missingId;
      }

      id = R.id.llnocc;
      LinearLayout llnocc = ViewBindings.findChildViewById(rootView, id);
      if (llnocc == null) {
        break missingId;
      }

      id = R.id.llselectall;
      LinearLayout llselectall = ViewBindings.findChildViewById(rootView, id);
      if (llselectall == null) {
        break missingId;
      }

      id = R.id.rv_callcycle;
      RecyclerView rvCallcycle = ViewBindings.findChildViewById(rootView, id);
      if (rvCallcycle == null) {
        break missingId;
      }

      id = R.id.spn_filter;
      AppCompatSpinner spnFilter = ViewBindings.findChildViewById(rootView, id);
      if (spnFilter == null) {
        break missingId;
      }

      id = R.id.txt_nocc1;
      TextView txtNocc1 = ViewBindings.findChildViewById(rootView, id);
      if (txtNocc1 == null) {
        break missingId;
      }

      id = R.id.txt_nocc2;
      TextView txtNocc2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNocc2 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. Several arguments share the type
      // LinearLayout or TextView, so their order must match the constructor's parameter list; a
      // swap would still compile.
      return new SmFragCallcycleTodayBinding((RelativeLayout) rootView, cbSelectAll, edtFilter,
          ibCloseSelection, llfilter, lllengends, llnocc, llselectall, rvCallcycle, spnFilter,
          txtNocc1, txtNocc2);
    }
    // Turns the numeric id into its full resource name, such as the txt_nocc2 entry when only the
    // last lookup failed, so the message names the layout view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
