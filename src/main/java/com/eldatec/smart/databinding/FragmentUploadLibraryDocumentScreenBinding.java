/*
 * Wraps the fragment_upload_library_document_screen layout in a typed holder of thirty-two child
 * views plus its RelativeLayout root. Either inflate overload builds the tree and hands it to
 * bind, which can also be called directly on a tree the caller already has. bind resolves each id
 * in a fixed order, keeping the current id in one local. It returns an instance only when every
 * lookup succeeds, and the first failure throws a NullPointerException naming that id. Every view
 * field is final and set once in the private constructor, so callers can read them without null
 * checks.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentUploadLibraryDocumentScreenBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.act_category. Each public field comes from the snake_case id with the same
   * words, except llPlButton, whose id is spelled exactly like the field.
   */
  @NonNull
  public final AutoCompleteTextView actCategory;

  @NonNull
  public final ImageView btnFromDate;

  @NonNull
  public final ImageView btnSelectFile;

  @NonNull
  public final ImageView btnToDate;

  /**
   * An EditText, distinct from the TextView txtDescriptionCharacter: the two come from the
   * separate ids edt_description_character and txt_description_character.
   */
  @NonNull
  public final EditText edtDescriptionCharacter;

  @NonNull
  public final LinearLayout llCategoryContainer;

  @NonNull
  public final LinearLayout llCategoryEditbox;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDescriptionContainer;

  @NonNull
  public final LinearLayout llDescriptionEditbox;

  @NonNull
  public final LinearLayout llPlButton;

  @NonNull
  public final TextView txtCategoryCharacter;

  @NonNull
  public final TextView txtCategoryError;

  @NonNull
  public final TextView txtCharacterCategoryInfo;

  @NonNull
  public final TextView txtCharacterDescriptionInfo;

  @NonNull
  public final TextView txtCharacterFromDateInfo;

  @NonNull
  public final TextView txtCharacterToDateInfo;

  @NonNull
  public final TextView txtCharacterUploadInfo;

  @NonNull
  public final TextView txtDescriptionCharacter;

  @NonNull
  public final TextView txtDescriptionError;

  @NonNull
  public final TextView txtFromDate;

  @NonNull
  public final TextView txtFromDateCharacter;

  @NonNull
  public final TextView txtFromDateInfo;

  @NonNull
  public final TextView txtFromError;

  @NonNull
  public final TextView txtSelectedFile;

  @NonNull
  public final TextView txtToDate;

  @NonNull
  public final TextView txtToDateCharacter;

  @NonNull
  public final TextView txtToDateInfo;

  @NonNull
  public final TextView txtToError;

  @NonNull
  public final TextView txtUploadCharacter;

  @NonNull
  public final TextView txtUploadError;

  @NonNull
  public final TextView txtUploadInfo;

  private FragmentUploadLibraryDocumentScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView actCategory, @NonNull ImageView btnFromDate,
      @NonNull ImageView btnSelectFile, @NonNull ImageView btnToDate,
      @NonNull EditText edtDescriptionCharacter, @NonNull LinearLayout llCategoryContainer,
      @NonNull LinearLayout llCategoryEditbox, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llDescriptionContainer, @NonNull LinearLayout llDescriptionEditbox,
      @NonNull LinearLayout llPlButton, @NonNull TextView txtCategoryCharacter,
      @NonNull TextView txtCategoryError, @NonNull TextView txtCharacterCategoryInfo,
      @NonNull TextView txtCharacterDescriptionInfo, @NonNull TextView txtCharacterFromDateInfo,
      @NonNull TextView txtCharacterToDateInfo, @NonNull TextView txtCharacterUploadInfo,
      @NonNull TextView txtDescriptionCharacter, @NonNull TextView txtDescriptionError,
      @NonNull TextView txtFromDate, @NonNull TextView txtFromDateCharacter,
      @NonNull TextView txtFromDateInfo, @NonNull TextView txtFromError,
      @NonNull TextView txtSelectedFile, @NonNull TextView txtToDate,
      @NonNull TextView txtToDateCharacter, @NonNull TextView txtToDateInfo,
      @NonNull TextView txtToError, @NonNull TextView txtUploadCharacter,
      @NonNull TextView txtUploadError, @NonNull TextView txtUploadInfo) {
    this.rootView = rootView;
    this.actCategory = actCategory;
    this.btnFromDate = btnFromDate;
    this.btnSelectFile = btnSelectFile;
    this.btnToDate = btnToDate;
    this.edtDescriptionCharacter = edtDescriptionCharacter;
    this.llCategoryContainer = llCategoryContainer;
    this.llCategoryEditbox = llCategoryEditbox;
    this.llContainer = llContainer;
    this.llDescriptionContainer = llDescriptionContainer;
    this.llDescriptionEditbox = llDescriptionEditbox;
    this.llPlButton = llPlButton;
    this.txtCategoryCharacter = txtCategoryCharacter;
    this.txtCategoryError = txtCategoryError;
    this.txtCharacterCategoryInfo = txtCharacterCategoryInfo;
    this.txtCharacterDescriptionInfo = txtCharacterDescriptionInfo;
    this.txtCharacterFromDateInfo = txtCharacterFromDateInfo;
    this.txtCharacterToDateInfo = txtCharacterToDateInfo;
    this.txtCharacterUploadInfo = txtCharacterUploadInfo;
    this.txtDescriptionCharacter = txtDescriptionCharacter;
    this.txtDescriptionError = txtDescriptionError;
    this.txtFromDate = txtFromDate;
    this.txtFromDateCharacter = txtFromDateCharacter;
    this.txtFromDateInfo = txtFromDateInfo;
    this.txtFromError = txtFromError;
    this.txtSelectedFile = txtSelectedFile;
    this.txtToDate = txtToDate;
    this.txtToDateCharacter = txtToDateCharacter;
    this.txtToDateInfo = txtToDateInfo;
    this.txtToError = txtToError;
    this.txtUploadCharacter = txtUploadCharacter;
    this.txtUploadError = txtUploadError;
    this.txtUploadInfo = txtUploadInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadLibraryDocumentScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no parent-derived layout params and
    // is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadLibraryDocumentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach as false, even when attachToParent is true. parent is used
    // only so the root's layout params can be built for it. The manual addView below does the
    // attaching, so bind receives the new root rather than the parent, which is what an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.fragment_upload_library_document_screen, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, before any
      // view lookup happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadLibraryDocumentScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical field order, one id at a time. id is reassigned before each
      // search so that a break leaves it holding exactly the id that failed. Example: if
      // ll_container and txt_to_error are both absent, the search stops at ll_container and the
      // later ids are never looked up.
      id = R.id.act_category;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // The result is typed by the assignment, so a match of a different widget class throws
      // ClassCastException instead of reaching the null check.
      AutoCompleteTextView actCategory = ViewBindings.findChildViewById(rootView, id);
      if (actCategory == null) {
        break missingId;
      }

      id = R.id.btn_from_date;
      ImageView btnFromDate = ViewBindings.findChildViewById(rootView, id);
      if (btnFromDate == null) {
        break missingId;
      }

      id = R.id.btn_select_file;
      ImageView btnSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFile == null) {
        break missingId;
      }

      id = R.id.btn_to_date;
      ImageView btnToDate = ViewBindings.findChildViewById(rootView, id);
      if (btnToDate == null) {
        break missingId;
      }

      // The EditText is checked before the six LinearLayouts, so its absence is reported ahead of
      // any missing container.
      id = R.id.edt_description_character;
      EditText edtDescriptionCharacter = ViewBindings.findChildViewById(rootView, id);
      if (edtDescriptionCharacter == null) {
        break missingId;
      }

      id = R.id.ll_category_container;
      LinearLayout llCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryContainer == null) {
        break missingId;
      }

      id = R.id.ll_category_editbox;
      LinearLayout llCategoryEditbox = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryEditbox == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_description_container;
      LinearLayout llDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.ll_description_editbox;
      LinearLayout llDescriptionEditbox = ViewBindings.findChildViewById(rootView, id);
      if (llDescriptionEditbox == null) {
        break missingId;
      }

      // This id is camelCase in the layout, unlike its neighbours, so renaming it in the XML
      // changes which R.id field this line has to read.
      id = R.id.llPlButton;
      LinearLayout llPlButton = ViewBindings.findChildViewById(rootView, id);
      if (llPlButton == null) {
        break missingId;
      }

      // From here on each of the remaining twenty-one lookups expects a TextView and is checked
      // the same way.
      id = R.id.txt_category_character;
      TextView txtCategoryCharacter = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryCharacter == null) {
        break missingId;
      }

      id = R.id.txt_category_error;
      TextView txtCategoryError = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryError == null) {
        break missingId;
      }

      id = R.id.txt_character_category_info;
      TextView txtCharacterCategoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtCharacterCategoryInfo == null) {
        break missingId;
      }

      id = R.id.txt_character_description_info;
      TextView txtCharacterDescriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtCharacterDescriptionInfo == null) {
        break missingId;
      }

      id = R.id.txt_character_from_date_info;
      TextView txtCharacterFromDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtCharacterFromDateInfo == null) {
        break missingId;
      }

      id = R.id.txt_character_to_date_info;
      TextView txtCharacterToDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtCharacterToDateInfo == null) {
        break missingId;
      }

      id = R.id.txt_character_upload_info;
      TextView txtCharacterUploadInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtCharacterUploadInfo == null) {
        break missingId;
      }

      id = R.id.txt_description_character;
      TextView txtDescriptionCharacter = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionCharacter == null) {
        break missingId;
      }

      id = R.id.txt_description_error;
      TextView txtDescriptionError = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionError == null) {
        break missingId;
      }

      id = R.id.txt_from_date;
      TextView txtFromDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFromDate == null) {
        break missingId;
      }

      id = R.id.txt_from_date_character;
      TextView txtFromDateCharacter = ViewBindings.findChildViewById(rootView, id);
      if (txtFromDateCharacter == null) {
        break missingId;
      }

      id = R.id.txt_from_date_info;
      TextView txtFromDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtFromDateInfo == null) {
        break missingId;
      }

      id = R.id.txt_from_error;
      TextView txtFromError = ViewBindings.findChildViewById(rootView, id);
      if (txtFromError == null) {
        break missingId;
      }

      id = R.id.txt_selected_file;
      TextView txtSelectedFile = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedFile == null) {
        break missingId;
      }

      id = R.id.txt_to_date;
      TextView txtToDate = ViewBindings.findChildViewById(rootView, id);
      if (txtToDate == null) {
        break missingId;
      }

      id = R.id.txt_to_date_character;
      TextView txtToDateCharacter = ViewBindings.findChildViewById(rootView, id);
      if (txtToDateCharacter == null) {
        break missingId;
      }

      id = R.id.txt_to_date_info;
      TextView txtToDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtToDateInfo == null) {
        break missingId;
      }

      id = R.id.txt_to_error;
      TextView txtToError = ViewBindings.findChildViewById(rootView, id);
      if (txtToError == null) {
        break missingId;
      }

      id = R.id.txt_upload_character;
      TextView txtUploadCharacter = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadCharacter == null) {
        break missingId;
      }

      id = R.id.txt_upload_error;
      TextView txtUploadError = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadError == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all thirty-two views exist and the constructor
      // can run.
      id = R.id.txt_upload_info;
      TextView txtUploadInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadInfo == null) {
        break missingId;
      }

      // The lookups never check the root's own type. A root that is not a RelativeLayout throws
      // ClassCastException here, even after every child was found.
      return new FragmentUploadLibraryDocumentScreenBinding((RelativeLayout) rootView, actCategory,
          btnFromDate, btnSelectFile, btnToDate, edtDescriptionCharacter, llCategoryContainer,
          llCategoryEditbox, llContainer, llDescriptionContainer, llDescriptionEditbox, llPlButton,
          txtCategoryCharacter, txtCategoryError, txtCharacterCategoryInfo,
          txtCharacterDescriptionInfo, txtCharacterFromDateInfo, txtCharacterToDateInfo,
          txtCharacterUploadInfo, txtDescriptionCharacter, txtDescriptionError, txtFromDate,
          txtFromDateCharacter, txtFromDateInfo, txtFromError, txtSelectedFile, txtToDate,
          txtToDateCharacter, txtToDateInfo, txtToError, txtUploadCharacter, txtUploadError,
          txtUploadInfo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing txt_upload_info yields a message ending in
    // id/txt_upload_info. It throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
