/*
 * Binds the views of the fragment_smstock_track layout to typed final fields, so calling code
 * reaches its buttons, labels, counters, pager, tabs and scanner view without repeated id lookups.
 * Callers either call inflate, which builds the view tree from the layout and passes it to bind,
 * or call bind directly on a tree they already have. bind resolves thirty-two child views by id in
 * a fixed order. It builds the object only when every one is found. The first absent id stops the
 * lookups and is reported by resource name in a NullPointerException.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Holds references only: it registers no listeners, changes no view and has no mutable state.
 * Every field is final, so an instance reflects the tree that existed when bind ran. Each call to
 * inflate creates a new tree and a separate instance.
 */
public final class FragmentSmstockTrackBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to RelativeLayout only after all child
   * lookups succeed, so a layout whose root is another type fails with ClassCastException rather
   * than with the missing-view exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnStopScanner;

  @NonNull
  public final Button btnSubmit;

  /**
   * Declared as a LinearLayout even though cvScanbtn is a CardView. The type is fixed here, so the
   * view under cv_data must be a LinearLayout or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout cvData;

  @NonNull
  public final CardView cvScanbtn;

  @NonNull
  public final ImageView imgedit;

  @NonNull
  public final ImageView imgscan;

  @NonNull
  public final TextView lblSkutitle;

  @NonNull
  public final TextView lblassortedsku;

  @NonNull
  public final TextView lblavailable;

  @NonNull
  public final TextView lblnotfoundsku;

  @NonNull
  public final TextView lblscannedsku;

  @NonNull
  public final TextView lblscanpendingsku;

  @NonNull
  public final TextView lbltotalstocksku;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llEditBarcode;

  @NonNull
  public final LinearLayout llScanning;

  @NonNull
  public final LinearLayout llStartscan;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlScanner;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView txtassortedsku;

  @NonNull
  public final TextView txtavailable;

  @NonNull
  public final TextView txteditbarcode;

  @NonNull
  public final TextView txtnotfoundsku;

  @NonNull
  public final TextView txtscannedsku;

  @NonNull
  public final TextView txtscanpendingsku;

  @NonNull
  public final TextView txtstartscan;

  @NonNull
  public final TextView txttotalstocksku;

  /**
   * A ZXingScannerView from the barcode scanner library. bind looks it up last, so any other
   * missing view is reported before this one.
   */
  @NonNull
  public final ZXingScannerView zxView;

  private FragmentSmstockTrackBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnStopScanner, @NonNull Button btnSubmit, @NonNull LinearLayout cvData,
      @NonNull CardView cvScanbtn, @NonNull ImageView imgedit, @NonNull ImageView imgscan,
      @NonNull TextView lblSkutitle, @NonNull TextView lblassortedsku, @NonNull TextView lblavailable,
      @NonNull TextView lblnotfoundsku, @NonNull TextView lblscannedsku,
      @NonNull TextView lblscanpendingsku, @NonNull TextView lbltotalstocksku,
      @NonNull LinearLayout llButton, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llEditBarcode, @NonNull LinearLayout llScanning,
      @NonNull LinearLayout llStartscan, @NonNull ViewPager pager, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlScanner, @NonNull TabLayout tabs, @NonNull TextView txtassortedsku,
      @NonNull TextView txtavailable, @NonNull TextView txteditbarcode,
      @NonNull TextView txtnotfoundsku, @NonNull TextView txtscannedsku,
      @NonNull TextView txtscanpendingsku, @NonNull TextView txtstartscan,
      @NonNull TextView txttotalstocksku, @NonNull ZXingScannerView zxView) {
    // Plain field copies in constructor order; nothing here touches the views themselves.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnStopScanner = btnStopScanner;
    this.btnSubmit = btnSubmit;
    this.cvData = cvData;
    this.cvScanbtn = cvScanbtn;
    this.imgedit = imgedit;
    this.imgscan = imgscan;
    this.lblSkutitle = lblSkutitle;
    this.lblassortedsku = lblassortedsku;
    this.lblavailable = lblavailable;
    this.lblnotfoundsku = lblnotfoundsku;
    this.lblscannedsku = lblscannedsku;
    this.lblscanpendingsku = lblscanpendingsku;
    this.lbltotalstocksku = lbltotalstocksku;
    this.llButton = llButton;
    this.llDetail = llDetail;
    this.llEditBarcode = llEditBarcode;
    this.llScanning = llScanning;
    this.llStartscan = llStartscan;
    this.pager = pager;
    this.rlMain = rlMain;
    this.rlScanner = rlScanner;
    this.tabs = tabs;
    this.txtassortedsku = txtassortedsku;
    this.txtavailable = txtavailable;
    this.txteditbarcode = txteditbarcode;
    this.txtnotfoundsku = txtnotfoundsku;
    this.txtscannedsku = txtscannedsku;
    this.txtscanpendingsku = txtscanpendingsku;
    this.txtstartscan = txtstartscan;
    this.txttotalstocksku = txttotalstocksku;
    this.zxView = zxView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, typed as RelativeLayout rather than View, so callers
    // that need layout-specific methods need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentSmstockTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_*
    // attributes take effect only once the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmstockTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated from it, but attaching is
    // always false here. With attachToRoot true, LayoutInflater would return the parent instead of
    // the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_smstock_track, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so a failed lookup throws while the view is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Works on any existing tree, for example one inflated elsewhere. Views are matched by id under
   * rootView, not by position, so extra views in the layout are ignored.
   */
  @NonNull
  public static FragmentSmstockTrackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block works as a forward jump. Each failed check leaves id holding the id just
    // tried, and leaving the block leads straight to the throw. The return at the end of the block
    // is the only successful exit. Example: if both lblavailable and zx_view are absent,
    // lblavailable is checked first, so the message names it and zx_view is never searched.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnStopScanner;
      Button btnStopScanner = ViewBindings.findChildViewById(rootView, id);
      if (btnStopScanner == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cv_data;
      LinearLayout cvData = ViewBindings.findChildViewById(rootView, id);
      if (cvData == null) {
        break missingId;
      }

      id = R.id.cv_scanbtn;
      // cv_scanbtn must be a CardView; any other widget at that id makes this assignment throw
      // ClassCastException.
      CardView cvScanbtn = ViewBindings.findChildViewById(rootView, id);
      if (cvScanbtn == null) {
        break missingId;
      }

      id = R.id.imgedit;
      ImageView imgedit = ViewBindings.findChildViewById(rootView, id);
      if (imgedit == null) {
        break missingId;
      }

      id = R.id.imgscan;
      ImageView imgscan = ViewBindings.findChildViewById(rootView, id);
      if (imgscan == null) {
        break missingId;
      }

      id = R.id.lbl_skutitle;
      TextView lblSkutitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSkutitle == null) {
        break missingId;
      }

      id = R.id.lblassortedsku;
      TextView lblassortedsku = ViewBindings.findChildViewById(rootView, id);
      if (lblassortedsku == null) {
        break missingId;
      }

      id = R.id.lblavailable;
      TextView lblavailable = ViewBindings.findChildViewById(rootView, id);
      if (lblavailable == null) {
        break missingId;
      }

      id = R.id.lblnotfoundsku;
      TextView lblnotfoundsku = ViewBindings.findChildViewById(rootView, id);
      if (lblnotfoundsku == null) {
        break missingId;
      }

      id = R.id.lblscannedsku;
      TextView lblscannedsku = ViewBindings.findChildViewById(rootView, id);
      if (lblscannedsku == null) {
        break missingId;
      }

      id = R.id.lblscanpendingsku;
      TextView lblscanpendingsku = ViewBindings.findChildViewById(rootView, id);
      if (lblscanpendingsku == null) {
        break missingId;
      }

      id = R.id.lbltotalstocksku;
      TextView lbltotalstocksku = ViewBindings.findChildViewById(rootView, id);
      if (lbltotalstocksku == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_editBarcode;
      LinearLayout llEditBarcode = ViewBindings.findChildViewById(rootView, id);
      if (llEditBarcode == null) {
        break missingId;
      }

      id = R.id.llScanning;
      LinearLayout llScanning = ViewBindings.findChildViewById(rootView, id);
      if (llScanning == null) {
        break missingId;
      }

      id = R.id.ll_startscan;
      LinearLayout llStartscan = ViewBindings.findChildViewById(rootView, id);
      if (llStartscan == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_scanner;
      RelativeLayout rlScanner = ViewBindings.findChildViewById(rootView, id);
      if (rlScanner == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.txtassortedsku;
      TextView txtassortedsku = ViewBindings.findChildViewById(rootView, id);
      if (txtassortedsku == null) {
        break missingId;
      }

      id = R.id.txtavailable;
      TextView txtavailable = ViewBindings.findChildViewById(rootView, id);
      if (txtavailable == null) {
        break missingId;
      }

      id = R.id.txteditbarcode;
      TextView txteditbarcode = ViewBindings.findChildViewById(rootView, id);
      if (txteditbarcode == null) {
        break missingId;
      }

      id = R.id.txtnotfoundsku;
      TextView txtnotfoundsku = ViewBindings.findChildViewById(rootView, id);
      if (txtnotfoundsku == null) {
        break missingId;
      }

      id = R.id.txtscannedsku;
      TextView txtscannedsku = ViewBindings.findChildViewById(rootView, id);
      if (txtscannedsku == null) {
        break missingId;
      }

      id = R.id.txtscanpendingsku;
      TextView txtscanpendingsku = ViewBindings.findChildViewById(rootView, id);
      if (txtscanpendingsku == null) {
        break missingId;
      }

      id = R.id.txtstartscan;
      TextView txtstartscan = ViewBindings.findChildViewById(rootView, id);
      if (txtstartscan == null) {
        break missingId;
      }

      id = R.id.txttotalstocksku;
      TextView txttotalstocksku = ViewBindings.findChildViewById(rootView, id);
      if (txttotalstocksku == null) {
        break missingId;
      }

      id = R.id.zx_view;
      // Last lookup. Reaching the return below means all thirty-two ids were found.
      ZXingScannerView zxView = ViewBindings.findChildViewById(rootView, id);
      if (zxView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many parameters share the
      // TextView type, so swapping two of them would still compile but would bind the wrong views
      // to the fields.
      return new FragmentSmstockTrackBinding((RelativeLayout) rootView, btnBack, btnStopScanner,
          btnSubmit, cvData, cvScanbtn, imgedit, imgscan, lblSkutitle, lblassortedsku, lblavailable,
          lblnotfoundsku, lblscannedsku, lblscanpendingsku, lbltotalstocksku, llButton, llDetail,
          llEditBarcode, llScanning, llStartscan, pager, rlMain, rlScanner, tabs, txtassortedsku,
          txtavailable, txteditbarcode, txtnotfoundsku, txtscannedsku, txtscanpendingsku,
          txtstartscan, txttotalstocksku, zxView);
    }
    // getResourceName gives the id's full package:type/entry name, so the message names the exact
    // entry. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message is the fixed prefix followed by the
    // resource name, for example the entry for the first absent id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
