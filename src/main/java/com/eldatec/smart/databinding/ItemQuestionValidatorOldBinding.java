/*
 * Holds typed references for the older validator question card, rooted at a CardView and built
 * from plain Button, EditText and TextView widgets. inflate produces the tree and passes it to
 * bind, which looks up eleven required children by ID in a fixed order. The first absent child
 * ends the search with a NullPointerException naming its resource. Only when all eleven are found
 * does the private constructor store them in final fields, and the root stays reachable only
 * through getRoot.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemQuestionValidatorOldBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btIqvValidateOtp;

  @NonNull
  public final Button btnActive;

  @NonNull
  public final EditText etIqvResponse;

  @NonNull
  public final EditText etIqvValidator;

  @NonNull
  public final LinearLayout llActualresponse;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvIqvActualresponse;

  @NonNull
  public final TextView tvIqvError;

  @NonNull
  public final TextView tvIqvTimer;

  @NonNull
  public final TextView tvIqvTitle;

  @NonNull
  public final TextView tvIqvTitleInfo;

  /**
   * Each parameter is stored in the field of the same name. The root is kept private and exposed
   * only through getRoot.
   */
  private ItemQuestionValidatorOldBinding(@NonNull CardView rootView,
      @NonNull Button btIqvValidateOtp, @NonNull Button btnActive, @NonNull EditText etIqvResponse,
      @NonNull EditText etIqvValidator, @NonNull LinearLayout llActualresponse,
      @NonNull LinearLayout llContainer, @NonNull TextView tvIqvActualresponse,
      @NonNull TextView tvIqvError, @NonNull TextView tvIqvTimer, @NonNull TextView tvIqvTitle,
      @NonNull TextView tvIqvTitleInfo) {
    this.rootView = rootView;
    this.btIqvValidateOtp = btIqvValidateOtp;
    this.btnActive = btnActive;
    this.etIqvResponse = etIqvResponse;
    this.etIqvValidator = etIqvValidator;
    this.llActualresponse = llActualresponse;
    this.llContainer = llContainer;
    this.tvIqvActualresponse = tvIqvActualresponse;
    this.tvIqvError = tvIqvError;
    this.tvIqvTimer = tvIqvTimer;
    this.tvIqvTitle = tvIqvTitle;
    this.tvIqvTitleInfo = tvIqvTitleInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionValidatorOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so that bind always receives the inflated root itself. With
   * attachToParent true the root is added afterwards, which needs a non-null parent.
   */
  @NonNull
  public static ItemQuestionValidatorOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_validator_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionValidatorOldBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on break, it names the missing view. For
    // example, if tv_iqv_error is absent after seven successful lookups, the message reports
    // tv_iqv_error and the remaining three IDs are never searched.
    missingId: {
      id = R.id.bt_iqv_validate_otp;
      Button btIqvValidateOtp = ViewBindings.findChildViewById(rootView, id);
      if (btIqvValidateOtp == null) {
        break missingId;
      }

      id = R.id.btn_active;
      Button btnActive = ViewBindings.findChildViewById(rootView, id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.et_iqv_response;
      EditText etIqvResponse = ViewBindings.findChildViewById(rootView, id);
      if (etIqvResponse == null) {
        break missingId;
      }

      id = R.id.et_iqv_validator;
      EditText etIqvValidator = ViewBindings.findChildViewById(rootView, id);
      if (etIqvValidator == null) {
        break missingId;
      }

      id = R.id.ll_actualresponse;
      LinearLayout llActualresponse = ViewBindings.findChildViewById(rootView, id);
      if (llActualresponse == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_iqv_actualresponse;
      TextView tvIqvActualresponse = ViewBindings.findChildViewById(rootView, id);
      if (tvIqvActualresponse == null) {
        break missingId;
      }

      id = R.id.tv_iqv_error;
      TextView tvIqvError = ViewBindings.findChildViewById(rootView, id);
      if (tvIqvError == null) {
        break missingId;
      }

      id = R.id.tv_iqv_timer;
      TextView tvIqvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvIqvTimer == null) {
        break missingId;
      }

      id = R.id.tv_iqv_title;
      TextView tvIqvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIqvTitle == null) {
        break missingId;
      }

      id = R.id.tv_iqv_title_info;
      TextView tvIqvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvIqvTitleInfo == null) {
        break missingId;
      }

      // The unchecked cast to CardView throws ClassCastException for any other root type, but only
      // once every lookup has succeeded.
      return new ItemQuestionValidatorOldBinding((CardView) rootView, btIqvValidateOtp, btnActive,
          etIqvResponse, etIqvValidator, llActualresponse, llContainer, tvIqvActualresponse,
          tvIqvError, tvIqvTimer, tvIqvTitle, tvIqvTitleInfo);
    }
    // getResourceName gives the full resource name for the ID, so the message identifies the exact
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
