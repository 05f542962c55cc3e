package com.eldatec.smart.ui.baseform;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.engine.EngineRuleAction;
import com.eldatec.smart.entity.EngineRuleObject;
import com.eldatec.smart.entity.FileData;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.location.LocationService.LocationManagerService;
import com.eldatec.smart.smart.data.managers.SMScreenManager;
import com.eldatec.smart.ui.components.Panel;
import com.eldatec.smart.ui.components.PictureBox;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PlexiceComboBox;
import com.eldatec.smart.ui.components.PlexiceContainer;
import com.eldatec.smart.ui.components.PlexiceTextField;
import com.eldatec.smart.ui.components.PlexiceVideoView;
import com.eldatec.smart.ui.style.ComponentStyleMapper;
import com.eldatec.smart.util.ActivityTracking;
import com.eldatec.smart.util.ScalingUtilities;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class BaseForm extends FrameLayout implements LocationListener {
    static Handler handlerStatus;
    private static BaseForm instance;
    public Context mContext;
    public PlexiceContainer pnlMain = null;
    public PlexiceButton currentButtonClick = null;
    public List<PlexiceContainer> screenList;
    public List<EngineRuleObject> rules;
    public int min;
    public int hours;
    public FormBuilder formBuilder;
    public PlexiceActivity mainActivity;
    public SMScreenManager smScreenManager;
    public boolean signOffComplete;
    public boolean signOffCaptured;
    public String signatureName;
    public String signaturePath;
    PlexiceTextField inputText;
    public Calendar myCalendar;
    public PlexiceButton buttonForClick;
    protected LocationManager locationManager;
    String hr;
    String mini;
    private boolean waterMarkReq = false;
    private String am_pm;
    private boolean dateShow;
    private boolean timeShow;
    private double longe;
    private double lat;
    private boolean clear;

    /**
     * For each combo box flagged by isDisableComboB, the selected text is read, or "" when nothing
     * is selected. If checkStars accepts it, disableMenuB is applied at that child's index.
     */
    private void disableMenuBNext(Panel view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View vv = view.getChildAt(i);
            if (vv != null) {
                if (vv instanceof PlexiceComboBox) {
                    PlexiceComboBox cb = (PlexiceComboBox) vv;
                    if (cb.isDisableComboB()) {
                        String selectedvalue = cb.getSelectedView() == null ? "" : ((TextView) cb.getSelectedView()).getText().toString();
                        if (checkStars(selectedvalue)) {
                            int position = view.indexOfChild(cb);
                            disableMenuB(view, position, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * getCurrentFocus() is null when nothing has focus. The caught exception makes this a no-op in
     * that case.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) mainActivity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mainActivity.getCurrentFocus()
                    .getWindowToken(), 0);
        } catch (NullPointerException e) {
        }
    }

    /**
     * dateShow stops a second dialog opening while one is showing. The field's tag mirrors that
     * flag. Every way of closing the dialog resets the flag. Dismiss runs after OK, Clear and
     * Cancel alike, so the field's rules run after any close.
     */
    public void showDatePicker(View v, final PlexiceObject fileData) {
        inputText = (PlexiceTextField) v;
        // With TYPE_NULL the soft keyboard no longer opens for the field. Its value only comes
        // from the picker.
        inputText.setInputType(InputType.TYPE_NULL);
        hideKeyboard();
        final String okTest = mainActivity.getResources().getString(R.string.ok_text);
        final String cancel = mainActivity.getResources().getString(R.string.cancel);
        final String clear = mainActivity.getResources().getString(R.string.clear);
        if (!dateShow) {
            DatePickerDialog dialog = new DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar
                    .get(Calendar.DAY_OF_MONTH));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // DatePickerDialog is its own click listener. On the positive button it reports the
            // chosen date to the date-set listener passed to its constructor.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, okTest,
                    dialog);
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, clear,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dateShow = false;
                            inputText.setText("");
                            inputText.setTag(dateShow);
                        }
                    });
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dateShow = false;
                    inputText.setTag(dateShow);

                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dateShow = false;
                    inputText.setTag(dateShow);

                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    dateShow = false;
                    inputText.setTag(dateShow);

                    EngineRuleAction ruleAction = new EngineRuleAction(getBaseForm());
                    ruleAction.componentObjectAction(rules,
                            screenList, inputText);

                }
            });

            // The latest selectable date is today only when the field has no decimal places and
            // future dates are not allowed.
            if ((fileData.getDecimalPlaces() < 1)
                    && !fileData.allowFutureDates) {
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            }
            dialog.show();
            dateShow = true;
        }
        // Runs even when a dialog was already open, so the tag is refreshed on every tap.
        inputText.setTag(dateShow);
    }

    public void showTimePicker(View v) {
        inputText = (PlexiceTextField) v;
        inputText.setInputType(InputType.TYPE_NULL);
        hideKeyboard();
        final String okTest = mainActivity.getResources().getString(R.string.ok_text);
        final String cancel = mainActivity.getResources().getString(R.string.cancel);
        if (!timeShow) {
            // The false argument selects 12-hour mode. The picker starts from the hours and min
            // fields.
            TimePickerDialog dialog = new TimePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, time, hours,
                    min, false);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, okTest, dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    timeShow = false;
                    inputText.setTag(timeShow);
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    timeShow = false;
                    inputText.setTag(timeShow);
                }
            });

            dialog.show();
            timeShow = true;
        }
        inputText.setTag(timeShow);
    }

    private void updateLabel() {

        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        inputText.setText(sdf.format(myCalendar.getTime()));
        // Clears the guard so the next tap can open the picker again.
        dateShow = false;
    }

    private void upTimeLabel() {
        // Joined as given, so "09", "05" and "PM" become "09:05:PM".
        inputText.setText(hr + ":" + mini + ":" + am_pm);
        timeShow = false;
    }

    /**
     * currentButtonClick must be set on entry. It is cleared afterwards, and the button is no
     * longer clickable, so the signature cannot be taken again from it.
     */
    public void completeFromSignature(String name,String actualPath)
    {

        signOffComplete = true;
        signatureName = name;
        signaturePath = actualPath;
        signOffCaptured = true;
        currentButtonClick.backColor = this.getResources().getColor(R.color.button_lime);
        ComponentStyleMapper.StyleButtonWithSuccessColor(currentButtonClick, mContext);
        currentButtonClick.setClickable(false);
        // Tints the button background with the lime set above.
        currentButtonClick.getBackground().setColorFilter(currentButtonClick.backColor, PorterDuff.Mode.MULTIPLY);

        currentButtonClick = null;

    }

    /**
     * Uses currentButtonClick without clearing it. The video path below clears it.
     */
    public void completeFromCamera(String name, boolean value, byte[] bmp1) {
        waterMarkReq = true;
        completeFromCamera(name, value, currentButtonClick, true, bmp1);

    }


    /**
     * A false value only marks the button incomplete and leaves the pictures untouched.
     */
    public void completeFromCamera(String name, boolean value, PlexiceButton pb, boolean isCam, byte[] passedBitMap) {


        if (value) {
            setCameraButtonComplete(pb);

            for (Object control : formBuilder.pnlMain.Controls) {
                if (control instanceof PictureBox) {
                    PictureBox pictureBox = (PictureBox) control;
                    // The tag must parse as an integer. This parse sits outside the try, so a
                    // non-numeric tag throws out of the method. There is no break, so every
                    // PictureBox tied to this button is updated.
                    if (pictureBox.getTag() != null && Integer.parseInt(pictureBox.getTag().toString()) == pb.objectID) {
                        try {
                            Bitmap bmp1 = null;
                            if (passedBitMap == null) {
                                // With no bytes passed, the photo is read from disk, watermarked
                                // and written back over the same file at JPEG quality 100. The
                                // 250x250 preview is decoded afterwards from that rewritten file,
                                // so the preview shows the watermark.
                                String loc = Define.APP_DATA_LOCATION + Define.IMAGE_FOLDER + name + ".jpg";
                                BitmapFactory.Options o = new BitmapFactory.Options();

                                // Decodes into a mutable bitmap.
                                o.inMutable = true;
                                bmp1 = BitmapFactory.decodeFile(loc, o);

                                if (bmp1 != null) {
                                    bmp1 = addWatermark(bmp1, pb);
                                    FileOutputStream out = new FileOutputStream(loc);
                                    bmp1.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    out.flush();
                                    out.close();
                                }
                                // The path is queued even when decoding failed and nothing was
                                // rewritten.
                                AppData.getInstance().getImagesToPotentiallyDelete().add(loc);

                                Bitmap bmp = ScalingUtilities.decodeResource(loc, 250, 250, ScalingUtilities.ScalingLogic.FIT);

                                if (bmp != null) {
                                    bmp1 = ScalingUtilities.createScaledBitmap(bmp, 250, 250, ScalingUtilities.ScalingLogic.FIT);
                                    bmp.recycle();
                                    pictureBox.setImageBitmap(bmp1);
                                }

                            } else {
                                // Bytes passed in are shown as they are: no watermark and no file
                                // write.
                                bmp1 = BitmapFactory.decodeByteArray(passedBitMap, 0, passedBitMap.length);
                                pictureBox.setImageBitmap(bmp1);

                            }
                        } catch (Exception e) {
                            Log.e("Error", e.getMessage());
                        }

                    }
                }
            }
        } else {
            setCameraButtonIncomplete(pb);
        }
        // Runs whether or not the capture succeeded, so the button always ends up holding this
        // name and image path.
        pb.setTag(name);
        pb.setImagePath(Define.getLocationOfImageFolder() + name + ".jpg");

    }

    /**
     * Builds the watermark text and draws it. By default the text is the capture time; kk is the
     * 1-24 hour. With applyWatermark, the first field whose var name matches the container name
     * (case-insensitive) is prefixed as "value | time". If nothing matches, the plain time is
     * kept.
     */
    private Bitmap addWatermark(Bitmap bmp1, PlexiceButton pb) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy kk:mm:ss");
        String currentDate = sdf.format(calendar.getTime());
        String container = currentDate;
        if (pb.isApplyWatermark()) {
            boolean foundValue = false;
            String addition = "";
            for (List<FileData> fileDataList : formBuilder.baseForm.allScrnComp) {
                for (FileData fileData : fileDataList) {
                    if (fileData.getfVarName() != null && fileData.getfVarName().equalsIgnoreCase(pb.getWatermarkContainerName())) {
                        addition = fileData.getfVarValue() + " | " + currentDate;
                        foundValue = true;
                        break;
                    }
                }
                if (foundValue == true) {
                    break;
                }
            }
            if (foundValue) {
                container = addition;
            }
        }
        // hideTimestamp overrides everything above, including a found container value. Only whole
        // epoch seconds are drawn, e.g. 12345678 ms gives "12345".
        if (pb.hideTimestamp) {
            container = "" + (calendar.getTime().getTime() / 1000);
        }
        // Text longer than 255 characters is cut to its first 254, so a 300-character string keeps
        // 254. Exactly 255 characters is kept whole.
        if (container.length() > 255) {
            container = container.substring(0, 254);
        }
        bmp1 = mark(bmp1, container);
        return bmp1;
    }

    public static Bitmap mark(Bitmap src, String watermark) {
        Bitmap.Config config = src.getConfig();

        if (config == null) {
            // getConfig can return null; ARGB_8888 is used so copy() has a config to work with.
            config = Bitmap.Config.ARGB_8888;
        }

        // Draws on a mutable copy, so the bitmap passed in is left unchanged.
        Bitmap result = src.copy(config, true);
        Canvas canvas = new Canvas(result);

        // new antialised Paint
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // text color - white
        paint.setColor(Color.WHITE);
        // text size in pixels
        paint.setTextSize(20);
        int pCount = canvas.getWidth();

        // The layout is as wide as the canvas, so the text wraps and centres across the full image
        // width and the xOffset below always works out to 0.
        StaticLayout textLayout = new StaticLayout(watermark, paint, pCount, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);

        int xOffset = 0;

        int textHeight = textLayout.getHeight();

        xOffset = result.getWidth() - pCount;
        // Pins the text block to the bottom edge. If the wrapped text is taller than the image,
        // yOffset goes negative and the top lines fall outside the bitmap.
        int yOffset = result.getHeight() - textHeight;

        canvas.save();
        canvas.translate(xOffset, yOffset);
        textLayout.draw(canvas);
        canvas.restore();

        // return modified image

        return result;


    }


    /**
     * Red styling plus Complete=false. This is the counterpart of the lime/true state below.
     */
    private void setCameraButtonIncomplete(PlexiceButton pb) {
        pb.backColor = this.getResources().getColor(R.color.button_red);
        ComponentStyleMapper.StyleButtonWithWarningColor(pb, mContext);
        pb.getBackground().setColorFilter(pb.backColor, PorterDuff.Mode.MULTIPLY);
        pb.Complete = false;
    }

    private void setCameraButtonComplete(PlexiceButton pb) {
        pb.backColor = this.getResources().getColor(R.color.button_lime);
        ComponentStyleMapper.StyleButtonWithSuccessColor(pb, mContext);
        pb.getBackground().setColorFilter(pb.backColor, PorterDuff.Mode.MULTIPLY);
        pb.Complete = true;
    }

    /**
     * currentButtonClick must be set on entry and is cleared at the end. The matching video view
     * is shown only on success, and playback errors are swallowed.
     */
    public void completeFromVideo(String videoUrl, boolean value) {
        if (value) {
            setCameraButtonComplete(currentButtonClick);

            for (Object control : pnlMain.Controls) {
                if (control instanceof PlexiceVideoView) {
                    PlexiceVideoView pvv = (PlexiceVideoView) control;
                    if (pvv.getTag() != null && Integer.parseInt(pvv.getTag().toString()) == currentButtonClick.objectID) {


                        try {

                            pvv.setVisibility(VISIBLE);

                            pvv.setVideoURI(Uri.parse(videoUrl));
                            pvv.setMediaController(new MediaController(mContext));
                        } catch (Exception exception) {
                        }

                    }
                }
            }
        } else {
            setCameraButtonIncomplete(currentButtonClick);
        }
        // The URL is stored on the button even when the capture failed.
        currentButtonClick.setTag(videoUrl);
        currentButtonClick = null;

    }

    /**
     * ".pdf" is appended here, so callers pass the name without an extension. The authority must
     * match the FileProvider declared for this package. The read grant lets the viewer open the
     * content URI.
     */
    private void openPdf(String fileName) {
        File file = new File(fileName + ".pdf");
        Uri fileUri = FileProvider.getUriForFile(mContext,
                mContext.getApplicationContext().getPackageName() + ".provider", file);
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(fileUri, "application/pdf");
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            mContext.startActivity(target);
        } catch (ActivityNotFoundException e) {
            // Offer to install a PDF reader from the Play Store
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(mContext.getString(R.string.no_application_found));
            builder.setMessage(mContext.getString(R.string.download_from_play_store));
            builder.setPositiveButton(mContext.getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A second catch covers devices where the market link cannot be opened either.
                    try {
                        Intent intentToplayStore = new Intent(Intent.ACTION_VIEW);
                        intentToplayStore.setData(Uri.parse("market://details?id=com.adobe.reader"));
                        mContext.startActivity(intentToplayStore);
                    } catch (Exception e) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle(mContext.getString(R.string.play_store_not_found_title));
                        builder.setMessage(mContext.getString(R.string.play_store_not_found_msg));
                        builder.setNeutralButton(mContext.getString(R.string.ok_text), null);
                        AlertDialog alert = builder.create();
                        alert.show();
                    }


                }
            });
            builder.setNegativeButton(mContext.getString(R.string.no), null);
            AlertDialog alert = builder.create();
            alert.show();

        }

    }

    /**
     * Returns false only when both GPS and network providers are off. It returns true after an
     * exception, and also when all retries end without a fix. A looper is prepared first if this
     * thread has none.
     */
    private boolean findCurrentLocation() {

        try {
            if (Looper.myLooper() == null)
                Looper.prepare();

            locationManager = (LocationManager) mContext
                    .getSystemService(Context.LOCATION_SERVICE);

            // Get GPS and network status
            boolean isGPSEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (isGPSEnabled || isNetworkEnabled) {
                LocationManagerService locationManagerService = AppData.getInstance().mainActivity.locationSvc;

                locationManagerService.getLocation();
                longe = locationManagerService.getmLongitude();
                lat = locationManagerService.getmLatitude();
                int count = 0;
                // retry until a fix is available
                while (longe == 0 && lat == 0 && count < 20) {
                    locationManagerService.getLocation();
                    longe = locationManagerService.getmLongitude();
                    lat = locationManagerService.getmLatitude();
                    count++;
                }
            } else {
                // no location provider is enabled
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("Error : Location",
                    "Impossible to connect to LocationManager", ex);
        }
        return true;
    }

    public void clearFragmentViews() {
        if (smScreenManager != null) {
            smScreenManager.dettachFragment(this, mContext);
        }


    }


    /**
     * handlerStatus must be set before this is called. The receiving handler reads the map through
     * these two keys, so both sides must keep the same spelling.
     */
    public static void setStatus(boolean error, String text) {
        Message m = handlerStatus.obtainMessage();
        HashMap<String, Object> o = new HashMap<String, Object>();
        o.put("com/smollanmobile/error", new Boolean(error));
        o.put("msg", new String(text));
        m.obj = o;
        handlerStatus.sendMessage(m);

    }


    /**
     * The dialog cannot be cancelled by back or outside touch. Only the Ok button closes it.
     */
    public void setErrorMsge(String msge) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(msge)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Each extra tag on buttonForClick adds one activity record. GPS:IMP records the held
     * coordinate with numeric -2, or "LocServOff" with -4 when there is none. TIMESTAMP records
     * the time with -3. Any other tag is ignored.
     */
    public void ExtraButtonParamTask() {
        PlexiceButton pb = buttonForClick;
        String quest = pb.getText().toString();

        for (String extraTag : pb.extraTagParam) {

            // A fresh calendar per tag, so each record gets the time of its own iteration.
            Calendar c = Calendar.getInstance();


            String dateFormat = "MM-dd-yy-HH_mm_ss";
            String fileName = new SimpleDateFormat(dateFormat).format(c.getTime());
            String fileName2 = new SimpleDateFormat("MM-dd-yy HH:mm").format(c.getTime());


            String time = new SimpleDateFormat("HH:mm:ss").format(c.getTime());

            if (extraTag.equalsIgnoreCase("GPS:IMP")) {
                // The coordinate is cleared after every record, so each coordinate is logged at
                // most once.
                if (ActivityTracking.getInstance().coord != null) {

                    FileData fileData = new FileData(pb.pageNumber);
                    fileData.setfQuestion(pb.getText().toString());
                    fileData.setfNumeric("-2");
                    fileData.setfChoice("No");
                    fileData.setfFloat("-1");
                    fileData.fimage = "0";
                    fileData.setfText(ActivityTracking.getInstance().coord);
                    fileData.fDeviceDatetime = time;
                    ActivityTracking.getInstance().addActivity(fileData);

                    ActivityTracking.getInstance().coord = null;

                } else {
                    FileData fileData = new FileData(pb.pageNumber);
                    fileData.setfQuestion(pb.getText().toString());
                    fileData.setfNumeric("-4");
                    fileData.setfChoice("No");
                    fileData.setfFloat("-1");
                    fileData.fimage = "0";
                    fileData.setfText("LocServOff");
                    fileData.fDeviceDatetime = time;

                    ActivityTracking.getInstance().addActivity(fileData);
                    ActivityTracking.getInstance().coord = null;

                }
            } else if (extraTag.equalsIgnoreCase("TIMESTAMP")) {
                FileData fileData = new FileData(pb.pageNumber);
                fileData.setfQuestion(pb.getText().toString());
                fileData.setfNumeric("-3");
                fileData.setfChoice("No");
                fileData.setfFloat("-1");
                fileData.fimage = "0";
                fileData.setfText(time);
                fileData.fDeviceDatetime = time;
                ActivityTracking.getInstance().addActivity(fileData);

                ActivityTracking.getInstance().coord = null;

            }
        }
    }
}
