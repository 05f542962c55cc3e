/*
 * Binds the fragment_storestatus layout, whose RelativeLayout root holds fourteen required
 * descendants. These include two CardViews, two FloatingActionButtons from the app's own fab
 * package, a Google Maps MapView, a RecyclerView, a ProgressBar and a WebView. inflate loads the
 * resource, and bind finds each descendant by id in a fixed order, throwing a NullPointerException
 * that names the first one it cannot find. The class only stores references: it calls no methods
 * on the MapView or the WebView, so their setup and lifecycle calls belong to whatever code uses
 * this binding.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.eldatec.smart.R;
import com.eldatec.smart.ui.fab.FloatingActionButton;

/**
 * Instances are built only by bind, so all fourteen view fields and the root are non-null once
 * created.
 */
public final class FragmentStorestatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardHeaders;

  @NonNull
  public final CardView cardMap;

  /**
   * Both FAB fields use com.eldatec.smart.ui.fab.FloatingActionButton. If the layout declares
   * another FAB class under these IDs, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fabBtnPrint;

  @NonNull
  public final FloatingActionButton fabBtnShare;

  @NonNull
  public final LinearLayout llHeaders;

  /**
   * This is only stored; nothing in this class forwards lifecycle events such as onCreate or
   * onResume to the map.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvStorestatus;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHeaderkey;

  @NonNull
  public final TextView tvHeaderresponse;

  @NonNull
  public final TextView tvHeaderstatus;

  @NonNull
  public final TextView tvHeadervalue;

  /**
   * The field name follows the id webview_compontent as it is spelled in the layout.
   */
  @NonNull
  public final WebView webviewCompontent;

  /**
   * bind calls this with arguments in the same order as its lookups, each one already checked for
   * null.
   */
  private FragmentStorestatusBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardHeaders, @NonNull CardView cardMap,
      @NonNull FloatingActionButton fabBtnPrint, @NonNull FloatingActionButton fabBtnShare,
      @NonNull LinearLayout llHeaders, @NonNull MapView mapview, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvStorestatus, @NonNull TextView tvDistance,
      @NonNull TextView tvHeaderkey, @NonNull TextView tvHeaderresponse,
      @NonNull TextView tvHeaderstatus, @NonNull TextView tvHeadervalue,
      @NonNull WebView webviewCompontent) {
    this.rootView = rootView;
    this.cardHeaders = cardHeaders;
    this.cardMap = cardMap;
    this.fabBtnPrint = fabBtnPrint;
    this.fabBtnShare = fabBtnShare;
    this.llHeaders = llHeaders;
    this.mapview = mapview;
    this.progressBar = progressBar;
    this.rvStorestatus = rvStorestatus;
    this.tvDistance = tvDistance;
    this.tvHeaderkey = tvHeaderkey;
    this.tvHeaderresponse = tvHeaderresponse;
    this.tvHeaderstatus = tvHeaderstatus;
    this.tvHeadervalue = tvHeadervalue;
    this.webviewCompontent = webviewCompontent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorestatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorestatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root, which bind then casts
    // to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_storestatus, parent, false);
    // attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorestatusBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // A break from anywhere in this block skips the constructor and goes to the error path with id
    // set to the failed lookup.
    missingId: {
      // The ids mix styles, and each field follows its id: R.id.cardHeaders becomes cardHeaders,
      // and R.id.tv_headerkey becomes tvHeaderkey.
      id = R.id.cardHeaders;
      CardView cardHeaders = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaders == null) {
        break missingId;
      }

      id = R.id.cardMap;
      CardView cardMap = ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.fab_btn_print;
      // The lookup returns the requested type, so a view with this id of another class throws
      // ClassCastException here.
      FloatingActionButton fabBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (fabBtnPrint == null) {
        break missingId;
      }

      id = R.id.fab_btn_share;
      FloatingActionButton fabBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (fabBtnShare == null) {
        break missingId;
      }

      id = R.id.ll_headers;
      LinearLayout llHeaders = ViewBindings.findChildViewById(rootView, id);
      if (llHeaders == null) {
        break missingId;
      }

      id = R.id.mapview;
      // If mapview is missing, the exception names it, and progressBar and every later id go
      // unchecked.
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_storestatus;
      RecyclerView rvStorestatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStorestatus == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_headerkey;
      TextView tvHeaderkey = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderkey == null) {
        break missingId;
      }

      id = R.id.tv_headerresponse;
      TextView tvHeaderresponse = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderresponse == null) {
        break missingId;
      }

      id = R.id.tv_headerstatus;
      TextView tvHeaderstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderstatus == null) {
        break missingId;
      }

      id = R.id.tv_headervalue;
      TextView tvHeadervalue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadervalue == null) {
        break missingId;
      }

      id = R.id.webview_compontent;
      WebView webviewCompontent = ViewBindings.findChildViewById(rootView, id);
      if (webviewCompontent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentStorestatusBinding((RelativeLayout) rootView, cardHeaders, cardMap,
          fabBtnPrint, fabBtnShare, llHeaders, mapview, progressBar, rvStorestatus, tvDistance,
          tvHeaderkey, tvHeaderresponse, tvHeaderstatus, tvHeadervalue, webviewCompontent);
    }
    // Only the break path reaches this line, because the success path returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
