package com.eldatec.smart.smart.ui.qanswer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldatec.smart.R;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.DialogCapturedPhotoBinding;
import com.eldatec.smart.databinding.DialogMultiphotoBinding;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.activity.BarcodeActivity;
import com.eldatec.smart.smart.ui.adapters.AdapterMultiPhoto;
import com.eldatec.smart.smart.ui.adapters.ResponseRecyclerViewAdapter;
import com.eldatec.smart.smart.ui.controls.ViewHolderAudio;
import com.eldatec.smart.smart.ui.controls.ViewHolderBarcode;
import com.eldatec.smart.smart.ui.controls.ViewHolderCheckbox;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderDropdownInfo;
import com.eldatec.smart.smart.ui.controls.ViewHolderLabel;
import com.eldatec.smart.smart.ui.controls.ViewHolderMedia;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiDropdown;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiSelect;
import com.eldatec.smart.smart.ui.controls.ViewHolderMultiple;
import com.eldatec.smart.smart.ui.controls.ViewHolderNumeric;
import com.eldatec.smart.smart.ui.controls.ViewHolderRating;
import com.eldatec.smart.smart.ui.controls.ViewHolderSlider;
import com.eldatec.smart.smart.ui.controls.ViewHolderSwitch;
import com.eldatec.smart.smart.ui.controls.ViewHolderText;
import com.eldatec.smart.smart.ui.controls.ViewHolderThumbs;
import com.eldatec.smart.smart.ui.controls.ViewHolderValidator;
import com.eldatec.smart.smart.ui.dialogs.SMDialogMultiPhoto;
import com.eldatec.smart.smart.ui.dialogs.SMDialogProductInfo;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.ui.interfaces.ValidateOtpTimeStampCallback;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.video.SMVideoPlayerFragment;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Fragment that lists questions and receives the callbacks of every answer control, the photo
 * dialogs and the barcode scanner.
 */
public class SMFragmentResponse extends Fragment implements View.OnClickListener, OnRClickListener, ViewHolderThumbs.OnThumbsClickListener, ViewHolderDropdown.OnDClickListener, ViewHolderValidator.OnBClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener
        , ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener, ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener, SMDialogMultiPhoto.SaveMultiPhotoListener, ViewHolderRating.OnRatingListener, ViewHolderNumeric.OnChangeListener, ViewHolderMultiSelect.OnMultiSelectClickListener, ResponseRecyclerViewAdapter.OnButtonClickListner, ViewHolderMultiDropdown.OnMDClickListener, SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener,
        ViewHolderSwitch.OnSwitchClickListener, ViewHolderSlider.OnSliderClickListener, ViewHolderText.OnChangeListener, ViewHolderDropdownInfo.OnDClickListener, ValidateOtpTimeStampCallback, ViewHolderAudio.OnAudioListener, SMVideoPlayerFragment.onMediaCompleteListener, ViewHolderMedia.MediaHolderListener {

    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    /**
     * Captured photo bytes keyed by question qid, not by list position.
     */
    public SparseArray<byte[]> bmpArray = new SparseArray<>();
    public int selQuestionPos = 0;
    /**
     * Photo bytes shared with AdapterMultiPhoto for the multi-photo grid.
     */
    public SparseArray<byte[]> bmpMPArray = new SparseArray<>();
    private static Context mCtx;
    private String projectId;
    private PlexiceDBHelper pdbh;
    private boolean isCameraControlDisabled = false;
    private WeakReference<BottomSheetDialog> mWeakRefBottomSheetDialogImage = null;
    private WeakReference<BottomSheetDialog> mWeakRefBottomSheetDialogMultiPhotoImage = null;
    private ArrayList<SMQuestion> list = new ArrayList<>();
    private DialogMultiphotoBinding mBinding;
    private DialogCapturedPhotoBinding mDialogCapturedPhotoBinding;
    private AdapterMultiPhoto adapterMultiPhoto;
    private int selMultiPhotoQid;

    //region Dialog Multi Picture

    private void showMultiPhotoDialog(int qPos) {
        // Four columns unless range has at least six fields and the sixth parses as an integer.
        int mSpanCount = 4;
        if (lstQuestions.size() > qPos) {
            SMQuestion question = lstQuestions.get(qPos);
            if (question != null) {
                // The grid column count is the sixth ':'-separated field of the range
                if (question.range.contains(":")) {
                    // Whitespace around each colon is dropped, so "a : b:c:d:e: 3" gives "3" as
                    // the sixth field and three columns.
                    String[] columns = question.range.split("\\s*\\:\\s*");
                    if (columns.length >= 6) {
                        String numberOfColumns = columns[5];
                        if (!TextUtils.isEmpty(numberOfColumns)) {
                            try {
                                mSpanCount = Integer.parseInt(numberOfColumns);
                            } catch (Exception e) {
                                mSpanCount = 4;
                            }
                        }
                    }
                }


                BottomSheetDialog bsDialogMultiPhoto = new BottomSheetDialog(mCtx);
                // The sheet ignores back and outside touches, so the close icon is the only way
                // out and the photos are always saved before it closes.
                bsDialogMultiPhoto.setCanceledOnTouchOutside(false);
                bsDialogMultiPhoto.setCancelable(false);
                mBinding = DialogMultiphotoBinding.inflate(bsDialogMultiPhoto.getLayoutInflater(), null, false);
                // Stored dates are parsed as "yyyy-MM-dd HH:mm:ss" and shown as "dd MMMM yyyy,
                // HH:mm:ss a". With no stored date the current time is shown.
                String dateTime = TextUtils.isEmpty(question.responseDate) ? DateUtils.getCurrentDateTimeFullWordFormat() : DateUtils.getFormatedDateIntoPatternOf(DateUtils.getParsedDateIntoPatternOf(question.responseDate, "yyyy-MM-dd HH:mm:ss"), "dd MMMM yyyy, HH:mm:ss a");
                mBinding.tvCapturedTime.setText(dateTime);
                // Only a responseoption of "Gallery", in any case, shows the camera and gallery
                // pair instead of the single camera button.
                if (!android.text.TextUtils.isEmpty(question.responseoption) && !question.responseoption.equalsIgnoreCase("null") && question.responseoption.equalsIgnoreCase("Gallery")) {
                    mBinding.llCameraGallery.setVisibility(View.VISIBLE);
                    mBinding.btnCamera1Multiphoto.setVisibility(View.GONE);
                } else {
                    mBinding.llCameraGallery.setVisibility(View.GONE);
                    mBinding.btnCamera1Multiphoto.setVisibility(View.VISIBLE);
                }
                mBinding.ivDialogClose.setOnClickListener(v -> {
                    saveMultiPhoto();
                    bsDialogMultiPhoto.dismiss();
                });
                mBinding.btnCamera2Multiphoto.setOnClickListener(this::onClick);
                mBinding.btnCamera1Multiphoto.setOnClickListener(this::onClick);
                mBinding.btnGalleryMultiphoto.setOnClickListener(this::onClick);
                mBinding.btnDeleteMultiphoto.setOnClickListener(this::onClick);
                bsDialogMultiPhoto.setContentView(mBinding.getRoot());

                mBinding.btnCamera2Multiphoto.setEnabled(true);
                mBinding.btnCamera1Multiphoto.setEnabled(true);
                mBinding.btnGalleryMultiphoto.setEnabled(true);
                mBinding.btnDeleteMultiphoto.setEnabled(true);
                // When camera control is off, delete is disabled as well, so existing photos can't
                // be changed either.
                if (isCameraControlDisabled) {
                    mBinding.btnCamera2Multiphoto.setEnabled(false);
                    mBinding.btnCamera1Multiphoto.setEnabled(false);
                    mBinding.btnGalleryMultiphoto.setEnabled(false);
                    mBinding.btnDeleteMultiphoto.setEnabled(false);
                }

                ((View) mBinding.getRoot().getParent()).setBackgroundColor(ContextCompat.getColor(mCtx, android.R.color.transparent));

                // Only one photo dialog is tracked at a time, so the single-photo reference is
                // cleared.
                mWeakRefBottomSheetDialogMultiPhotoImage = new WeakReference<>(bsDialogMultiPhoto);
                this.mWeakRefBottomSheetDialogImage = null;
                // Registered before show() so the sheet opens fully expanded instead of at its
                // peek height.
                bsDialogMultiPhoto.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        BottomSheetDialog d = (BottomSheetDialog) dialog;
                        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                });
                bsDialogMultiPhoto.show();
                mBinding.rvDmp.setLayoutManager(new GridLayoutManager(mCtx, mSpanCount));
                // Moves the selection back one step when it points past the end of list. For
                // example, size 3 and index 3 give 2.
                if (selMultiPhotoQid >= list.size()) {
                    selMultiPhotoQid--;
                }

                adapterMultiPhoto = new AdapterMultiPhoto(mCtx, list, this, bmpMPArray, selMultiPhotoQid);
                mBinding.rvDmp.setAdapter(adapterMultiPhoto);

                adapterMultiPhoto.notifyDataSetChanged();

            }
        }
    }

    //endregion

    void saveMultiPhoto() {
        // Saves at most one entry: the first one in list whose qid matches the selected question.
        // If none matches, nothing is saved. selQuestionPos must be a valid index into
        // lstQuestions.
        for (SMQuestion q : list) {
            if (q.qid == lstQuestions.get(selQuestionPos).qid) {
                onSaveMultiPhoto(q, selQuestionPos);
                break;
            }
        }
    }

    //region Barcode
    private void scanCode(int qid) {
        Intent in = new Intent(mCtx, BarcodeActivity.class);
        // The "qid" extra and request code 103 are what tie the scan result back to its question.
        in.putExtra("qid", qid);
        startActivityForResult(in, 103);
    }

    //endregion

    private void showImageCapturedBottomSheetDialog(int qIndex) {
        // An out-of-range index does nothing and shows no message.
        if (lstQuestions.size() > qIndex) {
            SMQuestion question = lstQuestions.get(qIndex);
            // The dialog only opens when bytes are stored for this qid. Otherwise the user is
            // asked to capture first.
            if (question != null && bmpArray.get(question.qid) != null) {
                BottomSheetDialog bsDialog = new BottomSheetDialog(mCtx);
                // Unlike the multi-photo sheet, this one can be dismissed freely because there is
                // nothing to save on close.
                bsDialog.setCanceledOnTouchOutside(true);
                bsDialog.setCancelable(true);
                mDialogCapturedPhotoBinding = DialogCapturedPhotoBinding.inflate(bsDialog.getLayoutInflater(), null, false);
                // The question index rides on each button's tag, so the shared onClick knows which
                // question it belongs to.
                mDialogCapturedPhotoBinding.btnCamera2.setTag(qIndex);
                mDialogCapturedPhotoBinding.btnCamera1.setTag(qIndex);
                mDialogCapturedPhotoBinding.btnGallery.setTag(qIndex);
                mDialogCapturedPhotoBinding.btnDeletePhoto.setTag(qIndex);
                mDialogCapturedPhotoBinding.btnCamera1.setOnClickListener(this);
                mDialogCapturedPhotoBinding.btnCamera2.setOnClickListener(this);
                mDialogCapturedPhotoBinding.btnGallery.setOnClickListener(this);
                mDialogCapturedPhotoBinding.btnDeletePhoto.setOnClickListener(this);
                String dateTime = TextUtils.isEmpty(question.responseDate) ? DateUtils.getCurrentDateTimeFullWordFormat() : DateUtils.getFormatedDateIntoPatternOf(DateUtils.getParsedDateIntoPatternOf(question.responseDate, "yyyy-MM-dd HH:mm:ss"), "dd MMMM yyyy, HH:mm:ss a");
                mDialogCapturedPhotoBinding.tvCapturedTime.setText(dateTime);
                if (!android.text.TextUtils.isEmpty(question.responseoption) && !question.responseoption.equalsIgnoreCase("null") && question.responseoption.equalsIgnoreCase("Gallery")) {
                    mDialogCapturedPhotoBinding.llCameraGallery.setVisibility(View.VISIBLE);
                    mDialogCapturedPhotoBinding.btnCamera1.setVisibility(View.GONE);

                } else {
                    mDialogCapturedPhotoBinding.llCameraGallery.setVisibility(View.GONE);
                    mDialogCapturedPhotoBinding.btnCamera1.setVisibility(View.VISIBLE);
                }
                mDialogCapturedPhotoBinding.btnCamera1.setEnabled(true);
                // Disabling a layout does not disable its children, so each button is also toggled
                // on its own.
                mDialogCapturedPhotoBinding.llCameraGallery.setEnabled(true);
                mDialogCapturedPhotoBinding.btnDeletePhoto.setEnabled(true);
                mDialogCapturedPhotoBinding.btnCamera2.setEnabled(true);
                mDialogCapturedPhotoBinding.btnGallery.setEnabled(true);
                if (isCameraControlDisabled) {
                    mDialogCapturedPhotoBinding.btnCamera1.setEnabled(false);
                    mDialogCapturedPhotoBinding.llCameraGallery.setEnabled(false);
                    mDialogCapturedPhotoBinding.btnGallery.setEnabled(false);
                    mDialogCapturedPhotoBinding.btnDeletePhoto.setEnabled(false);
                    mDialogCapturedPhotoBinding.btnCamera2.setEnabled(false);
                }

                mDialogCapturedPhotoBinding.ivDialogClose.setOnClickListener(v -> bsDialog.dismiss());
                bsDialog.setContentView(mDialogCapturedPhotoBinding.getRoot());
                ((View) mDialogCapturedPhotoBinding.getRoot().getParent()).setBackgroundColor(ContextCompat.getColor(mCtx, android.R.color.transparent));
                mWeakRefBottomSheetDialogImage = new WeakReference<>(bsDialog);
                // This leaves an empty WeakReference rather than null, so code reading either
                // reference must handle both cases.
                mWeakRefBottomSheetDialogMultiPhotoImage = new WeakReference<>(null);
                bsDialog.show();

                BitmapFactory.Options options = new BitmapFactory.Options();
                // decodeByteArray returns null for bytes that are not a decodable image. That case
                // falls to the "capture" label and an empty image view.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bmpArray.get(question.qid), 0, bmpArray.get(question.qid).length, options);

                if (bitmap != null) {
                    mDialogCapturedPhotoBinding.tvCaptured.setText(R.string.recapture);
                    Glide.with(mDialogCapturedPhotoBinding.ivCaptured.getContext()).load(bitmap).optionalCenterInside().into(mDialogCapturedPhotoBinding.ivCaptured);
                } else {
                    mDialogCapturedPhotoBinding.tvCaptured.setText(R.string.capture);
                    Glide.with(mDialogCapturedPhotoBinding.ivCaptured.getContext()).clear(mDialogCapturedPhotoBinding.ivCaptured);
                }
            } else {
                // The message is looked up per project, with "Capture image first!" as the
                // fallback text.
                Toast.makeText(mCtx.getApplicationContext(), pdbh.getMessage("MultitabPhoto", "MsgCaptureImageFirst", "Capture image first!", projectId), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
