package com.eldatec.smart.smart.ui.screens;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldatec.smart.R;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.DialogCapturedPhotoBinding;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.controls.ViewHolderBarcode;
import com.eldatec.smart.smart.ui.controls.ViewHolderCheckbox;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdownInfo;
import com.eldatec.smart.smart.ui.controls.ViewHolderLabel;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiple;
import com.eldatec.smart.smart.ui.controls.ViewHolderThumbs;
import com.eldatec.smart.smart.ui.controls.ViewHolderValidator;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.dialogs.SMDialogProductInfo;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.components.PlexiceButton;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Order summary screen. It captures a photo per question, stamps the current location before each
 * capture, and submits the order after a confirmation.
 */
public class SMSalesOrderSummaryScreen extends Fragment

        implements View.OnClickListener, OnRClickListener
        , ViewHolderThumbs.OnThumbsClickListener, ViewHolderDropdown.OnDClickListener
        , ViewHolderValidator.OnBClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener
        , ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener
        , ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener
        , ViewHolderDropdownInfo.OnDClickListener, SMDialogProductInfo.OnOkClickListener
        , SMDialogProductInfo.OnChildFragmentInteractionListener
{

    private static Context mCtx;
    private Button _btnSubmit;

    public PlexiceButton btnSAVEBTN;

    private LinearLayout ordersummary_container;
    private LinearLayout orderdetails_container;


    /**
     * These hold the target of the next photo and are set from the tapped view's tag.
     */
    private int selQid, selMultiPhotoQid;
    String ticketNo;
    String salesStoreCode = null;

    public Location mLocation;
    /**
     * These stay at 0, 0 and "NO" until a location is read.
     */
    public double latitude = 0, longitude = 0;
    public String gps_type = "NO";
    public GeoCoding geoCoding;

    private Button btnRefresh;

    /**
     * Photo bytes keyed by question qid, not by list position.
     */
    public SparseArray<byte[]> bmpArray = new SparseArray<>();
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();


    public GmsGps mGmsLocation;


    private DialogCapturedPhotoBinding mDialogCapturedPhotoBinding;
    private WeakReference<BottomSheetDialog> mWeakRefBottomSheetDialogImage = null;

    private PlexiceDBHelper pdbh;
    private String projectId;
    private String mUserAccountId;

    private boolean isTypeCCS = false;


    /**
     * Holds the Context weakly so a pending click does not keep a destroyed Activity in memory. If
     * the Context has been collected, the click does nothing. The fragment itself is held
     * strongly.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private final WeakReference<Context> mActivity;
        SMSalesOrderSummaryScreen sm;

        public SaveClickListener(Context activity, SMSalesOrderSummaryScreen smSalesOrderSummaryScreen) {
            mActivity = new WeakReference<>(activity);
            this.sm = smSalesOrderSummaryScreen;
        }

        @Override
        public void onClick(View v) {
            Context activity = mActivity.get();
            if (activity != null) {
                sm.showDialog();
                sm.mView.setText("PLEASE WAIT...");
                sm.asyncSave = new AsyncSave(sm);
                // Each click replaces sm.asyncSave with a fresh instance before executing it.
                sm.asyncSave.execute();
            }
        }
    }


    /**
     * Sales type for this order. While it is empty, submitOrder skips the saved-lines check.
     */
    String spnOption = "";


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (v.getId()) {
            case R.id.btn_camera1:
            case R.id.btn_camera2:
            case R.id.btn_camera1_multiphoto:
            case R.id.btn_camera2_multiphoto:
            case R.id.img_photo:
                // multiphoto tags pack the question id and the photo index as qid * 1000 + index
                if (id == R.id.iv_iqmps) {
                    // For example, a tag of "12003" gives selQid 12 and selMultiPhotoQid 3.
                    selMultiPhotoQid = Integer.parseInt(v.getTag().toString()) % 1000;
                    selQid = Integer.parseInt(v.getTag().toString()) / 1000;
                } else {
                    // A plain tag holds the whole value as selQid. selMultiPhotoQid is reset to 0
                    // so an earlier multiphoto index is not reused.
                    selQid = Integer.parseInt(v.getTag().toString());
                    selMultiPhotoQid = 0;
                }
                // Without a GmsGps client the last geocoded values are copied; with one, its
                // current location is read. If both are null the previous values stay, which are
                // 0, 0 and "NO" at first. All of this happens before takePhoto runs.
                if (mGmsLocation == null && geoCoding != null) {
                    latitude = geoCoding.lLat;
                    longitude = geoCoding.lLon;
                    gps_type = geoCoding.lProvider;
                } else if (mGmsLocation != null) {
                    Location location=mGmsLocation.getLocation();
                    mLocation = location;
                    setLocation(location);
                }

                takePhoto("Camera");
                break;

            case R.id.btnRefresh:
                // Re-enables submit, hides the refresh button and rebuilds the list.
                _btnSubmit.setEnabled(true);
                btnRefresh.setVisibility(View.GONE);
                setupAdapter();
                break;

            case R.id.btn_gallery:
                // Same location refresh as for the camera buttons, done before
                // takePhoto("Gallery").
                if (mGmsLocation == null && geoCoding != null) {
                    latitude = geoCoding.lLat;
                    longitude = geoCoding.lLon;
                    gps_type = geoCoding.lProvider;
                } else if (mGmsLocation != null) {
                    Location location=mGmsLocation.getLocation();
                    mLocation = location;
                    setLocation(location);
                }

                takePhoto("Gallery");
                break;
            case R.id.btn_submit:
                submitOrder();
                break;
            case R.id.btn_view:
                // The tag here is a position in lstQuestions, not a question id.
                showImageCapturedBottomSheetDialog(Integer.parseInt(v.getTag().toString()));
                break;
            case R.id.btn_add_edit:
                Toast.makeText(getContext(), "add button clicked", Toast.LENGTH_SHORT).show();
                Log.d("CHILDFRAGMENT", "add button clicked");
                ordersummary_container.setVisibility(View.GONE);
                orderdetails_container.setVisibility(View.VISIBLE);
                createOrderDetailsFragment();
                break;

            default:
                break;

        }
    }


    /**
     * Shows the stored photo for the question at list position index. bmpArray is keyed by qid, so
     * the position is first mapped to its question. An index past the end of the list does
     * nothing. A question with no stored photo shows a toast instead of the sheet.
     */
    private void showImageCapturedBottomSheetDialog(final int index) {
        int key = index;
        if (lstQuestions.size() > key) {
            SMQuestion question = lstQuestions.get(key);
            byte[] arr = null;
            if (question != null && bmpArray.get(question.qid) != null) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mCtx);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                bottomSheetDialog.setCancelable(true);
                LayoutInflater layoutInflater = bottomSheetDialog.getLayoutInflater();
                mDialogCapturedPhotoBinding = DialogCapturedPhotoBinding.inflate(layoutInflater, null, false);
                // The action buttons carry the same list position as their tag and report back to
                // this fragment's onClick.
                mDialogCapturedPhotoBinding.btnCamera2.setTag(index);
                mDialogCapturedPhotoBinding.btnCamera1.setTag(index);
                mDialogCapturedPhotoBinding.btnGallery.setTag(index);
                mDialogCapturedPhotoBinding.btnDeletePhoto.setTag(index);

                mDialogCapturedPhotoBinding.btnCamera1.setOnClickListener(this);
                mDialogCapturedPhotoBinding.btnCamera2.setOnClickListener(this);
                mDialogCapturedPhotoBinding.btnGallery.setOnClickListener(this);
                mDialogCapturedPhotoBinding.btnDeletePhoto.setOnClickListener(this);

                // With no response date the current time is shown. Otherwise the stored
                // "yyyy-MM-dd HH:mm:ss" value is reformatted as "dd MMMM yyyy, HH:mm:ss a".
                String dateTime = TextUtils.isEmpty(question.responseDate) ? DateUtils.getCurrentDateTimeFullWordFormat() : DateUtils.getFormatedDateIntoPatternOf
                        (DateUtils.getParsedDateIntoPatternOf(question.responseDate, "yyyy-MM-dd HH:mm:ss"), "dd MMMM yyyy, HH:mm:ss a");
                mDialogCapturedPhotoBinding.tvCapturedTime.setText(dateTime);

                // The literal text "null" counts as no option. Only "Gallery" shows the camera and
                // gallery row; anything else, or no option, shows the single camera button.
                if (!android.text.TextUtils.isEmpty(question.responseoption)
                        && !question.responseoption.equalsIgnoreCase("null")) {
                    if (question.responseoption.equalsIgnoreCase("Gallery")) {
                        mDialogCapturedPhotoBinding.llCameraGallery.setVisibility(View.VISIBLE);
                        mDialogCapturedPhotoBinding.btnCamera1.setVisibility(View.GONE);
                    } else {
                        mDialogCapturedPhotoBinding.llCameraGallery.setVisibility(View.GONE);
                        mDialogCapturedPhotoBinding.btnCamera1.setVisibility(View.VISIBLE);
                    }
                } else {
                    mDialogCapturedPhotoBinding.llCameraGallery.setVisibility(View.GONE);
                    mDialogCapturedPhotoBinding.btnCamera1.setVisibility(View.VISIBLE);
                }

                mDialogCapturedPhotoBinding.ivDialogClose.setOnClickListener(v -> {
                    bottomSheetDialog.dismiss();
                });
                bottomSheetDialog.setContentView(mDialogCapturedPhotoBinding.getRoot());
                ((View) mDialogCapturedPhotoBinding.getRoot().getParent()).setBackgroundColor(ContextCompat.getColor(mCtx, android.R.color.transparent));
                // Kept weak so this field does not keep a dismissed dialog alive.
                mWeakRefBottomSheetDialogImage = new WeakReference<>(bottomSheetDialog);
                bottomSheetDialog.show();
                BitmapFactory.Options options = new BitmapFactory.Options();
                arr = bmpArray.get(question.qid);
                // Bytes that do not decode give null. In that case the label asks for a capture
                // and any earlier image is cleared from the view.
                Bitmap mImage = BitmapFactory.decodeByteArray(arr, 0, arr.length, options);
                if (mImage != null) {
                    mDialogCapturedPhotoBinding.tvCaptured.setText(R.string.recapture);
                    Glide.with(mDialogCapturedPhotoBinding.ivCaptured.getContext())
                            .load(mImage)
                            .optionalCenterInside()
                            .into(mDialogCapturedPhotoBinding.ivCaptured);
                } else {
                    mDialogCapturedPhotoBinding.tvCaptured.setText(R.string.capture);
                    Glide.with(mDialogCapturedPhotoBinding.ivCaptured.getContext())
                            .clear(mDialogCapturedPhotoBinding.ivCaptured);
                }
            } else {
                Toast.makeText(mCtx.getApplicationContext(),
                        pdbh.getMessage("MultitabPhoto", "MsgCaptureImageFirst", "Capture image first!", projectId), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Confirms and saves the order along one of three paths: CCS, sales types that need saved
     * lines, and all other types.
     */
    private void submitOrder() {
        if (isTypeCCS) {
            // In the CCS path the sales master update runs before the prompt, so it has already
            // happened when the user picks Cancel. The other paths run the update only after Ok.
            if (pdbh.updateSalesMasterOnSubmit(ticketNo, "", projectId) > 0) {
                new AlertBottomSheetDialog.Builder(mCtx)
                        .setAlertType(0)
                        .setTitleText("Alert !")

                        .setContentText("Are you sure you want to submit?")
                        .setConfirmText("Ok")
                        .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog alertDialog) {
                                alertDialog.dismiss();

                                // Saving goes through btnSAVEBTN's listener, so a confirmed submit
                                // and a direct tap start the same save. The listener is replaced
                                // on every confirm.
                                SaveClickListener listener = new SaveClickListener(mCtx, SMSalesOrderSummaryScreen.this);
                                btnSAVEBTN.setOnClickListener(listener);
                                btnSAVEBTN.performClick();
                            }
                        })
                        .setCancelText("Cancel")
                        .setCancelClickListener(null)
                        .setCancelable(false)
                        .create()
                        .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
            } else {
                // Reached when the update reports no changed rows. isTypeCCS is still true here,
                // so the same confirmation is shown as above.
                if (isTypeCCS) {
                    new AlertBottomSheetDialog.Builder(mCtx)
                            .setAlertType(0)
                            .setTitleText("Alert !")
                            .setContentText("Are you sure you want to submit?")
                            .setConfirmText("Ok")
                            .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog alertDialog) {
                                    alertDialog.dismiss();

                                    SaveClickListener listener = new SaveClickListener(mCtx, SMSalesOrderSummaryScreen.this);
                                    btnSAVEBTN.setOnClickListener(listener);
                                    btnSAVEBTN.performClick();


                                }
                            })
                            .setCancelText("Cancel")
                            .setCancelClickListener(null)
                            .setCancelable(false)
                            .create()
                            .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                } else {
                    new AlertBottomSheetDialog.Builder(mCtx)
                            .setAlertType(0)
                            .setTitleText("Alert !")
                            .setContentText("Please enter all mandatory data before submit!")
                            .setConfirmText("Ok")
                            .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog alertDialog) {
                                    alertDialog.dismiss();

                                }
                            })
                            .setCancelText("Cancel")
                            .setCancelClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog alertDialog) {
                                    alertDialog.dismiss();
                                }
                            })
                            .setCancelable(false)
                            .create()
                            .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                }
            }
        } else {
            // Only these four sales types need saved lines before submit. Any other spnOption,
            // including the default empty string, goes straight to the confirmation. A null field
            // reaches the query as the text null through String.valueOf, so no exception is thrown
            // while building it.
            if (spnOption.equalsIgnoreCase("SL")
                    || spnOption.equalsIgnoreCase("SLR")
                    || spnOption.equalsIgnoreCase("STR")
                    || spnOption.equalsIgnoreCase("RE")
            ) {
                // single quotes are doubled so the values stay inside their SQL literals
                String sql = "select * from SMSales where " +
                        "userid = '" + String.valueOf(mUserAccountId).replace("'", "''") + "' AND " +
                        "storecode = '" + String.valueOf(salesStoreCode).replace("'", "''") + "' AND " +
                        "projectid = '" + String.valueOf(projectId).replace("'", "''") + "' AND ticketno = '" + String.valueOf(ticketNo).replace("'", "''") + "' AND qty<>0 and salestype in ('SL','RE','SLR','STR') order by basepackcode";
                // Submit is allowed only when at least one line with a nonzero qty exists for this
                // user, store, project and ticket. Otherwise a toast is shown and nothing is
                // saved.
                if (pdbh.getSalesdata(sql).size() > 0) {
                    new AlertBottomSheetDialog.Builder(mCtx)
                            .setAlertType(0)
                            .setTitleText("Alert !")
                            .setContentText("Are you sure you want to submit?")
                            .setConfirmText("Ok")
                            .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                @Override
                                public void onClick(AlertBottomSheetDialog alertDialog) {
                                    alertDialog.dismiss();
                                    // The update runs only after Ok. A result of 0 shows the
                                    // mandatory-data alert and does not start the save.
                                    if (pdbh.updateSalesMasterOnSubmit(ticketNo, "", projectId) > 0) {
                                        SaveClickListener listener = new SaveClickListener(mCtx, SMSalesOrderSummaryScreen.this);
                                        btnSAVEBTN.setOnClickListener(listener);
                                        btnSAVEBTN.performClick();
                                    } else {

                                        new AlertBottomSheetDialog.Builder(mCtx)
                                                .setAlertType(0)
                                                .setTitleText("Alert !")
                                                .setContentText("Please enter all mandatory data before submit!")
                                                .setConfirmText("Ok")
                                                .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                                    @Override
                                                    public void onClick(AlertBottomSheetDialog alertDialog) {
                                                        alertDialog.dismiss();

                                                    }
                                                })
                                                .setCancelText("Cancel")
                                                .setCancelClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                                    @Override
                                                    public void onClick(AlertBottomSheetDialog alertDialog) {
                                                        alertDialog.dismiss();
                                                    }
                                                })
                                                .setCancelable(false)
                                                .create()
                                                .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");

                                    }


                                }
                            })
                            .setCancelText("Cancel")
                            .setCancelClickListener(null)
                            .setCancelable(false)
                            .create()
                            .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                } else {
                    Toast.makeText(mCtx, "No Sales Available", Toast.LENGTH_SHORT).show();

                }
            } else {
                new AlertBottomSheetDialog.Builder(mCtx)
                        .setAlertType(0)
                        .setTitleText("Alert !")
                        .setContentText("Are you sure you want to submit?")
                        .setConfirmText("Ok")
                        .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                            @Override
                            public void onClick(AlertBottomSheetDialog alertDialog) {
                                alertDialog.dismiss();
                                // Same rule as the sales-type path: no save unless the update
                                // changes at least one row.
                                if (pdbh.updateSalesMasterOnSubmit(ticketNo, "", projectId) > 0) {
                                    SaveClickListener listener = new SaveClickListener(mCtx, SMSalesOrderSummaryScreen.this);
                                    btnSAVEBTN.setOnClickListener(listener);
                                    btnSAVEBTN.performClick();
                                } else {

                                    new AlertBottomSheetDialog.Builder(mCtx)
                                            .setAlertType(0)
                                            .setTitleText("Alert !")
                                            .setContentText("Please enter all mandatory data before submit!")
                                            .setConfirmText("Ok")
                                            .setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                                @Override
                                                public void onClick(AlertBottomSheetDialog alertDialog) {
                                                    alertDialog.dismiss();

                                                }
                                            })
                                            .setCancelText("Cancel")
                                            .setCancelClickListener(new AlertBottomSheetDialog.OnClickListener() {
                                                @Override
                                                public void onClick(AlertBottomSheetDialog alertDialog) {
                                                    alertDialog.dismiss();
                                                }
                                            })
                                            .setCancelable(false)
                                            .create()
                                            .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");

                                }

                            }
                        })
                        .setCancelText("Cancel")
                        .setCancelClickListener(null)
                        .setCancelable(false)
                        .create()
                        .show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");

            }
        }
    }

}
