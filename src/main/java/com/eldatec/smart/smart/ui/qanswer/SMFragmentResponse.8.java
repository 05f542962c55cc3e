package com.eldatec.smart.smart.ui.qanswer;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.eldatec.smart.R;
import com.eldatec.smart.databinding.DialogCapturedPhotoBinding;
import com.eldatec.smart.databinding.DialogMultiphotoBinding;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.smart.data.model.SMQuestion;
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
import com.eldatec.smart.smart.ui.screens.FullOcrActivity;
import com.eldatec.smart.smart.ui.screens.FullPhotoActivity;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.video.SMVideoPlayerFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

/**
 * Hosts the question list and receives clicks and callbacks from its row holders and dialogs.
 * onClick routes on the view id, and most cases read a question or photo index from the view's
 * tag.
 */
public class SMFragmentResponse extends Fragment
        implements View.OnClickListener, OnRClickListener, ViewHolderThumbs.OnThumbsClickListener,
        ViewHolderDropdown.OnDClickListener, ViewHolderValidator.OnBClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener, ViewHolderLabel.OnLocationforLabelListener, ViewHolderMultiple.OnMultipleClickListener, ViewHolderCheckbox.OnMultipleClickListener, ViewHolderBarcode.BarcodeButtonListener, SMDialogMultiPhoto.SaveMultiPhotoListener, ViewHolderRating.OnRatingListener, ViewHolderNumeric.OnChangeListener, ViewHolderMultiSelect.OnMultiSelectClickListener, ResponseRecyclerViewAdapter.OnButtonClickListner, ViewHolderMultiDropdown.OnMDClickListener, SMDialogProductInfo.OnOkClickListener, SMDialogProductInfo.OnChildFragmentInteractionListener, ViewHolderSwitch.OnSwitchClickListener, ViewHolderSlider.OnSliderClickListener, ViewHolderText.OnChangeListener, ViewHolderDropdownInfo.OnDClickListener, ValidateOtpTimeStampCallback, ViewHolderAudio.OnAudioListener, SMVideoPlayerFragment.onMediaCompleteListener, ViewHolderMedia.MediaHolderListener {
  private static Context mCtx = null;
  public GeoCoding geoCoding;
  public double latitude = 0.0d;
  public double longitude = 0.0d;
  public GmsGps mGmsLocation;
  public Location mLocation;
  private AutoCompleteTextView actvTicket;
  private ResponseRecyclerViewAdapter adapter;
  private CardView card;
  public String gps_type = "NO";
  public ArrayList<SMQuestion> lstQuestions = new ArrayList();
  public ArrayList<SMQuestion> lstMultiPhotoQuestions = new ArrayList();
  ArrayList<SMQuestion> lstQuestionsSnap = new ArrayList();
  public SparseArray<byte[]> bmpArray = new SparseArray();
  private String ticketNo = "null";
  private RelativeLayout rlTicket;
  private RelativeLayout rlDropdown;
  private TextView txtTicket;
  private String scanString;
  public int selQuestionPos = 0;
  private int selQid;
  private int selMultiPhotoQid;
  public SparseArray<byte[]> bmpMPArray = new SparseArray();
  private AdapterMultiPhoto adapterMultiPhoto;
  private ArrayList<SMQuestion> list = new ArrayList();
  private DialogCapturedPhotoBinding mDialogCapturedPhotoBinding;
  private DialogMultiphotoBinding mBinding;

  @Override
  public void onClick(View view) {
    Log.d("SMFragmentResponse", "onClick() : " + view.getId());
    String response = null;
    switch (view.getId()) {
      case R.id.actv_ticketmultitab:
        actvTicket.showDropDown();
        break;
      case R.id.btn_addticket:
        boolean isOtpTimeAvail = false;
        // The ticket is created asynchronously only when some validator question has "with_otp" as
        // the second option token and basepackcode "Yes", both compared case-insensitively.
        // Otherwise the ticket number is generated locally.
        for (SMQuestion question : lstQuestions) {
          if (question.responsetype.equalsIgnoreCase("validator")) {
            String[] tokens;
            if (!TextUtils.isEmpty(question.responseoption)) {
              // The regex also strips the spaces around each pipe. For example "scan | With_OTP"
              // splits to ["scan", "With_OTP"].
              tokens = question.responseoption.split("\\s*\\|\\s*");
              // An option with no pipe yields one token, so it can never enable the OTP path.
              if(tokens.length>=2) {
                if (tokens[1].equalsIgnoreCase("with_otp")) {
                  if (!TextUtils.isEmpty(question.basepackcode)) {
                    if (question.basepackcode.equalsIgnoreCase("Yes")) {
                      isOtpTimeAvail = true;
                    }
                  }
                }
              }
            }
          }
        }

        if(isOtpTimeAvail){
          // In this branch the local ticket setup below is skipped; the ticket number and panels
          // are left to the async task.
          new AsyncCreateTicket(this).execute();
        }else {
          ticketNo = geneateUniqueTicket();
          rlTicket.setVisibility(View.VISIBLE);
          actvTicket.setText("");
          rlDropdown.setVisibility(View.GONE);
          txtTicket.setText("Ticket : " + ticketNo);
          scanString = "";
          // Every question carries the ticket before prepareQuestions rebuilds the list, so the
          // rebuilt rows see it.
          for (SMQuestion q : lstQuestions) {
            q.ticketNo = ticketNo;
          }
          prepareQuestions();
          getLocationForLabel(true, true, false, "");
        }
        break;
      case R.id.btn_cancelticket:
        // Cancel undoes an added ticket: questions lose it, the ticket panel hides and the
        // dropdown returns.
        for (SMQuestion q : lstQuestions) {
          q.ticketNo = "";
        }
        ticketNo = null;
        card.setVisibility(View.VISIBLE);
        rlTicket.setVisibility(View.GONE);
        rlDropdown.setVisibility(View.VISIBLE);
        prepareQuestions();
        break;
      case R.id.btn_gallery_multiphoto:
      case R.id.btn_gallery:
        if (view.getId() == R.id.btn_gallery_multiphoto) {
          // Multi-photo buttons keep the photo index in the tag's low three digits, so tag 2003
          // gives photo 3. The parent question is taken from selQuestionPos, not from the tag.
          selMultiPhotoQid = Integer.parseInt(view.getTag().toString()) % 1000;
          selQid = selQuestionPos;
          list.clear();
          // The multi-photo list is reloaded from the adapter for the current question before the
          // capture starts.
          list.addAll(adapter.setMPQuestion(selQuestionPos));
        } else {
          // A single-photo button's tag is the question index itself, and the multi-photo index is
          // reset to 0.
          selQid = Integer.parseInt(view.getTag().toString());
          selMultiPhotoQid = 0;
        }
        // GmsGps is preferred when present; otherwise the last geocoding fix and provider are
        // used. With neither, the previous latitude, longitude and gps_type stay as they are (0.0,
        // 0.0 and "NO" at first).
        if (this.mGmsLocation == null && this.geoCoding != null) {
          latitude = this.geoCoding.lLat;
          longitude = this.geoCoding.lLon;
          gps_type = this.geoCoding.lProvider;
        } else if (this.mGmsLocation != null) {
          this.mLocation = this.mGmsLocation.getLocation();
          setLocation(mLocation);
        }
        String src = "Gallery";
        takePhoto(src);
        break;
      case R.id.img_ocr_photo:
      case R.id.btn_camera2_multiphoto:
      case R.id.btn_camera1_multiphoto:
      case R.id.btn_camera1:
      case R.id.img_photo:
      case R.id.btn_camera2:
        if (view.getId() == R.id.img_ocr_photo) {
          if (view.getId() == R.id.iv_iqmps) {
            selMultiPhotoQid = Integer.parseInt(view.getTag().toString()) % 1000;
            selQid = Integer.parseInt(view.getTag().toString()) / 1000;
          } else {
            selQid = Integer.parseInt(view.getTag().toString());
            selMultiPhotoQid = 0;
            // A single OCR question must not inherit photos from an earlier multi-photo question.
            if (lstMultiPhotoQuestions.size() > 0)
              lstMultiPhotoQuestions.clear();
          }
          if (this.mGmsLocation == null && this.geoCoding != null) {
            latitude = this.geoCoding.lLat;
            longitude = this.geoCoding.lLon;
            gps_type = this.geoCoding.lProvider;
          } else if (this.mGmsLocation != null) {
            this.mLocation = this.mGmsLocation.getLocation();
            setLocation(mLocation);
          }
          // Only responseoption "Gallery" (any case) lets the user pick between gallery and OCR
          // camera.
          if (!TextUtils.isEmpty(lstQuestions.get(selQid).responseoption) && !lstQuestions.get(selQid).responseoption.equalsIgnoreCase("null") && (lstQuestions.get(selQid).responseoption.equalsIgnoreCase("Gallery"))) {
            final CharSequence[] options = {"Gallery", "OcrCamera"};
            AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
            builder.setTitle("Select Option");
            builder.setItems(options, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                  case 0:
                    String src = "Gallery";
                    takePhoto(src);
                    break;
                  case 1:
                    String ocr = "OcrCamera";
                    takePhoto(ocr);
                    break;
                }
              }
            });
            builder.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                      }
                    });
            builder.show();
          } else {
            if (!TextUtils.isEmpty(lstQuestions.get(selQid).responseoption) && !lstQuestions.get(selQid).responseoption.equalsIgnoreCase("null") && lstQuestions.get(selQid).responseoption.equalsIgnoreCase("Gallery")) {
            } else {
              // Any other option, including empty or the text "null", goes straight to the OCR
              // camera.
              String ocrSrc = "OcrCamera";
              takePhoto(ocrSrc);
            }
          }
        } else {
          // Both multi-photo camera buttons use the same tag encoding and list reload as the
          // multi-photo gallery button.
          if (view.getId() == R.id.btn_camera2_multiphoto || view.getId() == R.id.btn_camera1_multiphoto) {
            selMultiPhotoQid = Integer.parseInt(view.getTag().toString()) % 1000;
            selQid = selQuestionPos;
            list.clear();
            list.addAll(adapter.setMPQuestion(selQuestionPos));
          } else {
            selQid = Integer.parseInt(view.getTag().toString());
            selMultiPhotoQid = 0;
          }
          if (this.mGmsLocation == null && this.geoCoding != null) {
            latitude = this.geoCoding.lLat;
            longitude = this.geoCoding.lLon;
            gps_type = this.geoCoding.lProvider;
          } else if (this.mGmsLocation != null) {
            this.mLocation = this.mGmsLocation.getLocation();
            setLocation(mLocation);
          }
          takePhoto("Camera");
        }
        break;
      case R.id.btn_barcode:
        // The barcode button's tag is the index of the question that receives the scan.
        scanCode(Integer.parseInt(view.getTag().toString()));
        break;
      case R.id.prodImg:
        // Errors here are only logged, so a failed open leaves the screen unchanged.
        try {
          Intent intent = new Intent(mCtx, FullPhotoActivity.class);
          String prodImageName = String.valueOf(view.getTag());
          File imageFile = new File(Define.getLocationOfStandardProductsPhotos(), prodImageName);
          intent.putExtra("isProductImageName", true);
          intent.putExtra("ProductImage", imageFile.getPath());
          startActivity(intent);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.prodImgSwitch:
        try {
          Intent intent = new Intent(mCtx, FullPhotoActivity.class);
          String prodName = String.valueOf(view.getTag());
          // A missing or undecodable file throws inside the try, so no viewer opens. The photo is
          // scaled to fit 1024x768 and re-encoded as JPEG at quality 100 before it is put in the
          // intent as bytes.
          byte[] tagImage = FileUtils.getBytesFromFile(new File(Define.getLocationOfStandardPhotos(), prodName));
          Bitmap bitmap = BitmapFactory.decodeByteArray(tagImage, 0, tagImage.length);
          Bitmap resizedBitmap = resizeImage(bitmap, 1024, 768);
          ByteArrayOutputStream stream = new ByteArrayOutputStream();
          resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
          byte[] smallMarker = stream.toByteArray();
          intent.putExtra("Image", smallMarker);
          startActivity(intent);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.btnView:
        Intent intent = new Intent(mCtx, FullPhotoActivity.class);
        // This tag holds raw image bytes, not an index. They go to a fixed Pic.jpg, overwritten on
        // every click, and the viewer receives only the file name.
        byte[] imageBytes = (byte[]) view.getTag();
        File root = Define.getLocationOfImageFolder();
        File imageFile = new File(root, "Pic.jpg");
        FileUtils.saveByteToFile(imageBytes, imageFile);
        intent.putExtra("ImageName", imageFile.getName());
        intent.putExtra("isImageName", true);
        startActivity(intent);
        break;
      case R.id.btnOcrView:
        Intent ocrIntent = new Intent(mCtx, FullOcrActivity.class);
        // If several OCR questions exist, the last one's response wins; with none, null is passed.
        for (SMQuestion question : lstQuestions) {
          if (question.responsetype.equalsIgnoreCase("ocr")) {
            response = question.actualResponse;
          }
        }
        ocrIntent.putExtra("response", response);
        startActivity(ocrIntent);
        break;

      case R.id.iv_view_snap:
        selQid = Integer.parseInt(view.getTag().toString());
        String pName = lstQuestions.get(selQid).pid;
        // The name is appended by plain string concatenation, so this finds the file only when the
        // folder path ends with a separator. If the file does not exist, nothing happens.
        File file = new File(Define.getLocationOfStandardPhotos() + pName);
        if (file.exists()) {
          String path = file.getAbsolutePath();
          Intent intent1 = new Intent(Intent.ACTION_VIEW);
          Uri data;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File cacheFolder = new File(path);
            data = FileProvider.getUriForFile(getActivity(),
                    getActivity().getPackageName() + ".provider",
                    cacheFolder);
          } else {
            data = Uri.fromFile(new File(path));
          }

          intent1.setDataAndType(data, "image/*");
          // The viewer app can read the content URI only through this grant.
          intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          startActivity(intent1);
        }
        break;
      case R.id.btn_view_multiphoto:
        list.clear();
        // The list is refreshed before the dialog opens, so it shows the current question's
        // photos.
        list.addAll(adapter.setMPQuestion(selQuestionPos));
        showMultiPhotoDialog(selQuestionPos);
        break;
      case R.id.btn_view:
        showImageCapturedBottomSheetDialog(Integer.parseInt(view.getTag().toString()));
        break;
      case R.id.iv_iqmps:
        // Here the tag is a plain list index. It is copied to the three capture buttons, and
        // indexes below 1000 pass through their % 1000 unchanged.
        selMultiPhotoQid = Integer.parseInt(view.getTag().toString());
        mBinding.btnCamera1Multiphoto.setTag(selMultiPhotoQid);
        mBinding.btnCamera2Multiphoto.setTag(selMultiPhotoQid);
        mBinding.btnGalleryMultiphoto.setTag(selMultiPhotoQid);
        SMQuestion question = list.get(selMultiPhotoQid);
        try {
          // Previews are keyed by question qid. If the bytes are absent, empty or undecodable, the
          // label falls back to "capture" and the image is cleared.
          if (this.bmpMPArray != null && this.bmpMPArray.size() > 0 && this.bmpMPArray.get(question.qid) != null && bmpMPArray.get(question.qid).length > 0) {
            BitmapFactory.Options bfOptions = new BitmapFactory.Options();
            Bitmap photo = BitmapFactory.decodeByteArray(this.bmpMPArray.get(question.qid), 0, this.bmpMPArray.get(question.qid).length, bfOptions);
            if (photo != null) {
              mBinding.tvCaptured.setText(R.string.recapture);
              Glide.with(mBinding.ivCaptured.getContext())
                      .load(photo)
                      .optionalCenterCrop()
                      .into(mBinding.ivCaptured);
            } else {
              mBinding.tvCaptured.setText(R.string.capture);
              Glide.with(mBinding.ivCaptured.getContext()).clear(mBinding.ivCaptured);
            }
          } else {
            mBinding.tvCaptured.setText(R.string.capture);
            Glide.with(mBinding.ivCaptured.getContext()).clear(mBinding.ivCaptured);
          }
        } catch (OutOfMemoryError e) {
          e.printStackTrace();
          if (mCtx != null)
            Toast.makeText(mCtx, "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
          System.gc();
        }
        break;
      case R.id.btn_delete_photo:
        // lstQuestions and lstQuestionsSnap are treated as index-aligned, so the same position is
        // cleared in both.
        int position = Integer.parseInt(view.getTag().toString());
        SMQuestion question1 = lstQuestions.get(position);
        question1.actualResponse = "";
        question1.response = "";
        question1.imageName = "";
        question1.b = null;
        SMQuestion lstQues = lstQuestionsSnap.get(position);
        lstQues.actualResponse = question1.actualResponse;
        lstQues.response = question1.response;
        lstQues.imageName = question1.imageName;
        lstQues.b = question1.b;
        // Putting null keeps the key but with a null value, which the null checks on bmpMPArray
        // elsewhere treat as "no photo".
        bmpArray.put(lstQues.qid, null);
        bmpArray.put(question1.qid, null);
        adapter.setBmpArray(bmpArray);
        mDialogCapturedPhotoBinding.tvCaptured.setText(R.string.capture);
        Glide.with(mDialogCapturedPhotoBinding.ivCaptured.getContext()).clear(mDialogCapturedPhotoBinding.ivCaptured);
        mDialogCapturedPhotoBinding.executePendingBindings();
        adapter.notifyItemChanged(position);
        break;
      case R.id.btn_delete_multiphoto:
        // selMultiPhotoQid must already point into list; it is set by an earlier thumbnail or
        // capture click.
        list.get(selMultiPhotoQid).actualResponse = "";
        list.get(selMultiPhotoQid).imageName = "";
        list.get(selMultiPhotoQid).b = null;
        this.bmpMPArray.put((list.get(selMultiPhotoQid)).qid, null);
        mBinding.tvCaptured.setText(R.string.capture);
        Glide.with(mBinding.ivCaptured.getContext()).clear(mBinding.ivCaptured);
        mBinding.executePendingBindings();
        adapterMultiPhoto.notifyDataSetChanged();
        break;
    }
  }

}
