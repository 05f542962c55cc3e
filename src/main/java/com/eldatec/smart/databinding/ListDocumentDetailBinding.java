/*
 * Gives typed access to the views of the document detail row, whose root is a RelativeLayout: a
 * check box, two image views and four text views. Both inflate overloads end in bind, which looks
 * up the seven views by id in a fixed order and returns a binding only when all are present,
 * otherwise throwing with the resource name of the first missing one.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListDocumentDetailBinding implements ViewBinding {
  /**
   * The inflated RelativeLayout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbLib;

  @NonNull
  public final ImageView ivDownloadDocument;

  @NonNull
  public final ImageView ivLibraryType;

  @NonNull
  public final TextView libraryDetailTvName;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtRefreshed;

  @NonNull
  public final TextView txtViewed;

  private ListDocumentDetailBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbLib,
      @NonNull ImageView ivDownloadDocument, @NonNull ImageView ivLibraryType,
      @NonNull TextView libraryDetailTvName, @NonNull TextView txtColor,
      @NonNull TextView txtRefreshed, @NonNull TextView txtViewed) {
    this.rootView = rootView;
    this.cbLib = cbLib;
    this.ivDownloadDocument = ivDownloadDocument;
    this.ivLibraryType = ivLibraryType;
    this.libraryDetailTvName = libraryDetailTvName;
    this.txtColor = txtColor;
    this.txtRefreshed = txtRefreshed;
    this.txtViewed = txtViewed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row's own root for bind; with attachToParent true the row
    // is then added to parent by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_document_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDocumentDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A break from any lookup skips the return below and goes to the throw with id set to the view
    // just searched for; if both cb_lib and txt_viewed are missing, cb_lib is reported because it
    // comes first.
    missingId: {
      id = R.id.cb_lib;
      CheckBox cbLib = ViewBindings.findChildViewById(rootView, id);
      if (cbLib == null) {
        break missingId;
      }

      // The id is used with its mixed case exactly as declared in the layout resources.
      id = R.id.iv_downloadDocument;
      ImageView ivDownloadDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadDocument == null) {
        break missingId;
      }

      id = R.id.iv_library_type;
      ImageView ivLibraryType = ViewBindings.findChildViewById(rootView, id);
      if (ivLibraryType == null) {
        break missingId;
      }

      id = R.id.libraryDetail_tv_name;
      TextView libraryDetailTvName = ViewBindings.findChildViewById(rootView, id);
      if (libraryDetailTvName == null) {
        break missingId;
      }

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_refreshed;
      TextView txtRefreshed = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshed == null) {
        break missingId;
      }

      id = R.id.txt_viewed;
      TextView txtViewed = ViewBindings.findChildViewById(rootView, id);
      if (txtViewed == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; rootView must be a RelativeLayout or the
      // cast fails.
      return new ListDocumentDetailBinding((RelativeLayout) rootView, cbLib, ivDownloadDocument,
          ivLibraryType, libraryDetailTvName, txtColor, txtRefreshed, txtViewed);
    }
    // getResourceName converts the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
