/*
 * Holds direct references to the views of the fragment_visitor layout, so callers can reach them
 * without their own id lookups. The static inflate methods build the view tree from the layout and
 * hand its root to bind. bind looks up each required child by id in a fixed order and passes them
 * all to the private constructor. That constructor is reached only through bind, and bind throws
 * as soon as one lookup returns null, so every returned instance has all its view fields set. The
 * fields are final, so a binding keeps pointing at the same views for its whole life.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Implements ViewBinding, whose only method here is getRoot, so the binding can be passed around
 * through that interface wherever only the root view is needed.
 */
public final class FragmentVisitorBinding implements ViewBinding {
  /**
   * The top of the layout. bind casts the view it is given to RelativeLayout, so a layout whose
   * root is another type fails with ClassCastException in bind, not here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every child field, this one is non-null from construction on, because bind refuses to
   * build a binding without it.
   */
  @NonNull
  public final AutoCompleteTextView AutoCompleteEmpCode;

  @NonNull
  public final Button SaveBtn;

  @NonNull
  public final Button btnIn;

  @NonNull
  public final Button btnOut;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final EditText edtremark;

  @NonNull
  public final AppCompatImageView empPhoto;

  @NonNull
  public final AppCompatImageView empPhoto1;

  /**
   * Looked up by R.id.err_msg. The field name is the id with underscores removed and the next
   * letter capitalised, the same rule that maps ll_channel to llChannel and photo_container_in to
   * photoContainerIn.
   */
  @NonNull
  public final TextView errMsg;

  @NonNull
  public final AutoCompleteTextView etEmpName;

  @NonNull
  public final TextView lblLat;

  @NonNull
  public final TextView lblLong;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llChannel;

  /**
   * Typed RelativeLayout, as are llEmpCode, llIntime and llOuttime, while ll, llChannel, llEdt,
   * llEdt1 and llEdt2 are LinearLayout. Changing the view class in the layout means changing the
   * type here and in bind.
   */
  @NonNull
  public final RelativeLayout llDetails;

  @NonNull
  public final LinearLayout llEdt;

  @NonNull
  public final LinearLayout llEdt1;

  @NonNull
  public final LinearLayout llEdt2;

  @NonNull
  public final RelativeLayout llEmpCode;

  @NonNull
  public final RelativeLayout llIntime;

  @NonNull
  public final RelativeLayout llOuttime;

  @NonNull
  public final LinearLayout photoContainer;

  @NonNull
  public final LinearLayout photoContainerIn;

  @NonNull
  public final RelativeLayout photoRemarks;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Spinner spinnerChannel;

  @NonNull
  public final Spinner spnDesignation;

  /**
   * Declared as AutoCompleteTextView, unlike spinnerChannel and spnDesignation, which are Spinner.
   * It therefore takes typed text and offers adapter suggestions rather than a fixed selection.
   */
  @NonNull
  public final AutoCompleteTextView spnStoreCode;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvEmpcode;

  @NonNull
  public final TextView tvEmpname;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvdesignation;

  @NonNull
  public final TextView tvisitordetailsStoreCode;

  /**
   * Parameters are positional and many share a type; nine are TextView. Swapping two of them in
   * the call at the end of bind still compiles but binds the wrong views. When adding a view, put
   * the field, parameter, assignment, lookup and argument in matching positions.
   */
  private FragmentVisitorBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView AutoCompleteEmpCode, @NonNull Button SaveBtn,
      @NonNull Button btnIn, @NonNull Button btnOut, @NonNull Button btnQuery,
      @NonNull EditText edtremark, @NonNull AppCompatImageView empPhoto,
      @NonNull AppCompatImageView empPhoto1, @NonNull TextView errMsg,
      @NonNull AutoCompleteTextView etEmpName, @NonNull TextView lblLat, @NonNull TextView lblLong,
      @NonNull LinearLayout ll, @NonNull LinearLayout llChannel, @NonNull RelativeLayout llDetails,
      @NonNull LinearLayout llEdt, @NonNull LinearLayout llEdt1, @NonNull LinearLayout llEdt2,
      @NonNull RelativeLayout llEmpCode, @NonNull RelativeLayout llIntime,
      @NonNull RelativeLayout llOuttime, @NonNull LinearLayout photoContainer,
      @NonNull LinearLayout photoContainerIn, @NonNull RelativeLayout photoRemarks,
      @NonNull ScrollView scroll, @NonNull Spinner spinnerChannel, @NonNull Spinner spnDesignation,
      @NonNull AutoCompleteTextView spnStoreCode, @NonNull TextView tvChannel,
      @NonNull TextView tvEmpcode, @NonNull TextView tvEmpname, @NonNull TextView tvRemark,
      @NonNull TextView tvdesignation, @NonNull TextView tvisitordetailsStoreCode) {
    this.rootView = rootView;
    this.AutoCompleteEmpCode = AutoCompleteEmpCode;
    this.SaveBtn = SaveBtn;
    this.btnIn = btnIn;
    this.btnOut = btnOut;
    this.btnQuery = btnQuery;
    this.edtremark = edtremark;
    this.empPhoto = empPhoto;
    this.empPhoto1 = empPhoto1;
    this.errMsg = errMsg;
    this.etEmpName = etEmpName;
    this.lblLat = lblLat;
    this.lblLong = lblLong;
    this.ll = ll;
    this.llChannel = llChannel;
    this.llDetails = llDetails;
    this.llEdt = llEdt;
    this.llEdt1 = llEdt1;
    this.llEdt2 = llEdt2;
    this.llEmpCode = llEmpCode;
    this.llIntime = llIntime;
    this.llOuttime = llOuttime;
    this.photoContainer = photoContainer;
    this.photoContainerIn = photoContainerIn;
    this.photoRemarks = photoRemarks;
    this.scroll = scroll;
    this.spinnerChannel = spinnerChannel;
    this.spnDesignation = spnDesignation;
    this.spnStoreCode = spnStoreCode;
    this.tvChannel = tvChannel;
    this.tvEmpcode = tvEmpcode;
    this.tvEmpname = tvEmpname;
    this.tvRemark = tvRemark;
    this.tvdesignation = tvdesignation;
    this.tvisitordetailsStoreCode = tvisitordetailsStoreCode;
  }

  /**
   * Returns the same RelativeLayout that bind received. The return type is narrower than
   * ViewBinding's View, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the view is not attached and gets no layout params from a parent, so
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false so that LayoutInflater returns the layout root
    // itself rather than the parent. When a parent is given, it still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_visitor, parent, false);
    // Attachment is done by hand after inflation. Passing attachToParent as true with a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checked lookup as any other view, so a
    // layout missing a required id fails here too.
    return bind(root);
  }

  /**
   * Builds a binding over an existing view tree, for example one inflated elsewhere. It never
   * returns null and never returns a partly filled binding.
   */
  @NonNull
  public static FragmentVisitorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which the error message reports.
    int id;
    // Each break missingId jumps past the block straight to the exception. The only normal way out
    // of the block is the return at its end, reached when all lookups succeed.
    missingId: {
      id = R.id.AutoCompleteEmpCode;
      // findChildViewById searches the children of rootView, not rootView itself. If the id sits
      // on a view of another class, the assignment to the declared type fails with
      // ClassCastException.
      AutoCompleteTextView AutoCompleteEmpCode = ViewBindings.findChildViewById(rootView, id);
      if (AutoCompleteEmpCode == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss. If both SaveBtn and btnQuery
      // were absent, only SaveBtn would be named in the exception.
      id = R.id.SaveBtn;
      Button SaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (SaveBtn == null) {
        break missingId;
      }

      id = R.id.btnIn;
      Button btnIn = ViewBindings.findChildViewById(rootView, id);
      if (btnIn == null) {
        break missingId;
      }

      id = R.id.btnOut;
      Button btnOut = ViewBindings.findChildViewById(rootView, id);
      if (btnOut == null) {
        break missingId;
      }

      id = R.id.btnQuery;
      Button btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.edtremark;
      EditText edtremark = ViewBindings.findChildViewById(rootView, id);
      if (edtremark == null) {
        break missingId;
      }

      id = R.id.empPhoto;
      AppCompatImageView empPhoto = ViewBindings.findChildViewById(rootView, id);
      if (empPhoto == null) {
        break missingId;
      }

      id = R.id.empPhoto1;
      AppCompatImageView empPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (empPhoto1 == null) {
        break missingId;
      }

      id = R.id.err_msg;
      TextView errMsg = ViewBindings.findChildViewById(rootView, id);
      if (errMsg == null) {
        break missingId;
      }

      id = R.id.etEmpName;
      AutoCompleteTextView etEmpName = ViewBindings.findChildViewById(rootView, id);
      if (etEmpName == null) {
        break missingId;
      }

      id = R.id.lblLat;
      TextView lblLat = ViewBindings.findChildViewById(rootView, id);
      if (lblLat == null) {
        break missingId;
      }

      id = R.id.lblLong;
      TextView lblLong = ViewBindings.findChildViewById(rootView, id);
      if (lblLong == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_channel;
      LinearLayout llChannel = ViewBindings.findChildViewById(rootView, id);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.ll_details;
      RelativeLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_edt;
      LinearLayout llEdt = ViewBindings.findChildViewById(rootView, id);
      if (llEdt == null) {
        break missingId;
      }

      id = R.id.ll_edt1;
      LinearLayout llEdt1 = ViewBindings.findChildViewById(rootView, id);
      if (llEdt1 == null) {
        break missingId;
      }

      id = R.id.ll_edt2;
      LinearLayout llEdt2 = ViewBindings.findChildViewById(rootView, id);
      if (llEdt2 == null) {
        break missingId;
      }

      id = R.id.ll_emp_code;
      RelativeLayout llEmpCode = ViewBindings.findChildViewById(rootView, id);
      if (llEmpCode == null) {
        break missingId;
      }

      id = R.id.ll_intime;
      RelativeLayout llIntime = ViewBindings.findChildViewById(rootView, id);
      if (llIntime == null) {
        break missingId;
      }

      id = R.id.ll_outtime;
      RelativeLayout llOuttime = ViewBindings.findChildViewById(rootView, id);
      if (llOuttime == null) {
        break missingId;
      }

      id = R.id.photo_container;
      LinearLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.photo_container_in;
      LinearLayout photoContainerIn = ViewBindings.findChildViewById(rootView, id);
      if (photoContainerIn == null) {
        break missingId;
      }

      id = R.id.photo_remarks;
      RelativeLayout photoRemarks = ViewBindings.findChildViewById(rootView, id);
      if (photoRemarks == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spinner_channel;
      Spinner spinnerChannel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChannel == null) {
        break missingId;
      }

      id = R.id.spnDesignation;
      Spinner spnDesignation = ViewBindings.findChildViewById(rootView, id);
      if (spnDesignation == null) {
        break missingId;
      }

      id = R.id.spnStoreCode;
      AutoCompleteTextView spnStoreCode = ViewBindings.findChildViewById(rootView, id);
      if (spnStoreCode == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_empcode;
      TextView tvEmpcode = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpcode == null) {
        break missingId;
      }

      id = R.id.tv_empname;
      TextView tvEmpname = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpname == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvdesignation;
      TextView tvdesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvdesignation == null) {
        break missingId;
      }

      id = R.id.tvisitordetailsStoreCode;
      TextView tvisitordetailsStoreCode = ViewBindings.findChildViewById(rootView, id);
      if (tvisitordetailsStoreCode == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. The cast of rootView
      // is the only check on the root's type.
      return new FragmentVisitorBinding((RelativeLayout) rootView, AutoCompleteEmpCode, SaveBtn,
          btnIn, btnOut, btnQuery, edtremark, empPhoto, empPhoto1, errMsg, etEmpName, lblLat,
          lblLong, ll, llChannel, llDetails, llEdt, llEdt1, llEdt2, llEmpCode, llIntime, llOuttime,
          photoContainer, photoContainerIn, photoRemarks, scroll, spinnerChannel, spnDesignation,
          spnStoreCode, tvChannel, tvEmpcode, tvEmpname, tvRemark, tvdesignation,
          tvisitordetailsStoreCode);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry, so a missing btnOut is reported by that name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null upholds the non-null promise of every field. The caller
    // sees the failure at bind time, not at the first use of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
