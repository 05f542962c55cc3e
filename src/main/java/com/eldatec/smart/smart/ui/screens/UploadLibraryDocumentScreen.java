/*
 * Lets the user attach a file to a project's document library: pick a category, description, date
 * range and file, then save. onCreateView loads the user id from Realm, resolves the project id
 * and its categories, builds the Save button, styles the screen and wires the pickers. Picking a
 * file returns through onActivityResult, which checks the extension and size before showing the
 * path. Pressing Save validates the five fields, builds an SMDocument and hands it to AsyncSave.
 * AsyncSave copies the file into the SMDOC folder, writes the record and goes back on success.
 */
package com.eldatec.smart.smart.ui.screens;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.helpers.DocumentHelper;
import com.eldatec.smart.smart.data.model.SMDocument;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;

public class UploadLibraryDocumentScreen extends Fragment {

    private static final String TITLE = "Upload Document";
    private static final String TAG = "UploadLibraryDocumentScreen";
    /**
     * Static context set in onCreateView from getActivity(); the dialogs, toasts and adapters of
     * this screen all use it.
     */
    private static Context mCtx;
    private TextView txt_to_date,txt_from_date,txt_selected_file,txt_category_error,txt_description_error
            ,txt_from_error,txt_to_error,txt_upload_error;
    private ImageView btn_from_date,btn_to_date,btn_select_file;
    private AutoCompleteTextView act_category;
    private EditText edt_description_character;
    private LinearLayout ll_main, llPlButton;
    BaseForm baseForm = null;
    private String title = "";
    private String projectId;
    private PlexiceDBHelper pdbh;
    private ArrayList<String> documentCategories = new ArrayList<>();
    public PlexiceButton btnSAVEBTN;
    private StyleInitializer style;
    /**
     * Size limit in kilobytes, compared against the file length divided by 1024, so 5120 KB is 5 ×
     * 1024 × 1024 bytes.
     */
    private int fileThreshold=5120; //Unable to upload files more than 5 MB

    public UploadLibraryDocumentScreen() {
    }

    /**
     * Takes the project id from the hosting form when it has one; initVal falls back to AppData
     * only when this left it empty.
     */
    public UploadLibraryDocumentScreen(BaseForm screen) {
        this.baseForm = screen;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
    }

    private AsyncSave asyncSave;
    private String mUserAccountId;

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so pdbh and projectId are already set; this title replaces the
        // one set in initSaveButton.
        AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage(TITLE, "toolbar", TITLE, projectId));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_library_document_screen, container, false);
        mCtx = getActivity();
        llPlButton = view.findViewById(R.id.llPlButton);
        // The order matters: initVal must come before initSaveButton and initSpinners, which need
        // pdbh, projectId and the category list. initSaveButton must come before styleScreen,
        // which styles btnSAVEBTN.
        getRealmObjects();
        initViews(view);
        initVal();
        initSaveButton();
        styleScreen(view);
        initSpinners();
        initMenu();
        initListener();
        return view;
    }

    private void initListener() {
        btn_from_date.setOnClickListener(onClickListener);
        btn_to_date.setOnClickListener(onClickListener);
        btn_select_file.setOnClickListener(onClickListener);
    }

    private void initMenu() {
        // baseForm is used without a null check, so the screen must be built with the BaseForm
        // constructor. The no-argument constructor leaves it null.
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
        }
    }

    private void initSpinners() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mCtx, android.R.layout.simple_dropdown_item_1line, documentCategories);
        // With a threshold of 1, category suggestions appear after one typed character; free text
        // that is not in the list is still accepted.
        act_category.setThreshold(1);//will start working from first character
        act_category.setAdapter(adapter);
    }

    private void initViews(View v) {

        ll_main = v.findViewById(R.id.ll_main);
        llPlButton = v.findViewById(R.id.llPlButton);
        act_category = v.findViewById(R.id.act_category);
        edt_description_character = v.findViewById(R.id.edt_description_character);

        btn_from_date=v.findViewById(R.id.btn_from_date);
        btn_to_date=v.findViewById(R.id.btn_to_date);
        btn_select_file=v.findViewById(R.id.btn_select_file);

        txt_to_date=v.findViewById(R.id.txt_to_date);
        txt_from_date=v.findViewById(R.id.txt_from_date);
        txt_selected_file=v.findViewById(R.id.txt_selected_file);

        txt_category_error=v.findViewById(R.id.txt_category_error);
        txt_description_error=v.findViewById(R.id.txt_description_error);
        txt_from_error=v.findViewById(R.id.txt_from_error);
        txt_to_error=v.findViewById(R.id.txt_to_error);
        txt_upload_error=v.findViewById(R.id.txt_upload_error);
    }

    /**
     * The read runs inside a transaction on the default Realm. The Realm is always closed in
     * finally, whether or not the lookup threw.
     */
    public void getRealmObjects() {
        Realm r = null;
        try {
            r = Realm.getDefaultInstance();
            r.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Reads the single auth record with Id 1. Its user id becomes part of each
                    // saved document's pid and fuseraccountid.
                    AuthDetailModel detailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(detailModel.getUserId());
                }
            });
        } catch (Exception e) {
            // user account id stays unset when the auth details can't be read
        } finally {
            if (r != null) {
                r.close();
            }

        }
    }
    private void initVal() {
        // Initialize the DB Helper
        pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;

        // Project id precedence: the value from the constructor, then AppData.selectedProjectId,
        // then the form's projectInfo. When the form's id is used, it is also written back to
        // AppData.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        // Categories load only when the project's DOCUMENTMANAGEMENT table exists; otherwise the
        // list stays empty and the dropdown offers nothing.
        if (projectId != null && pdbh != null && pdbh.tableExists("DOCUMENTMANAGEMENT_" + projectId)) {
            documentCategories.clear();
            documentCategories.addAll(DocumentHelper.getDocumentCategory(pdbh, projectId));
        }
        // The from date starts at today; the to date has no default, so the user must pick one
        // before isValid passes.
        txt_from_date.setText(DateUtils.getCurrentDateSlash());
    }

    private void initSaveButton() {

        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        int mWidth = metrics.widthPixels;
        // The button height is measured from the localized Save label at 22 dip, wrapped to the
        // screen width.
        int btnHeight = getHeight(mCtx, pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId),
                22, mWidth);
        btnSAVEBTN = new PlexiceButton(mCtx,
                pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId), btnHeight);
        btnSAVEBTN.origDescrip = pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId);
        btnSAVEBTN.type = "SaveBtn";
        btnSAVEBTN.setOnClickListener(saveClickListener);
        llPlButton.addView(btnSAVEBTN);
        AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("Multitab", "toolbar", "Questions", projectId));

    }

    public static int getHeight(Context mContext, String text, int textSize,int deviceWidth) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        // The width is capped at deviceWidth and the height is unconstrained, so the measured
        // height grows when the text wraps to more lines.
        textView.measure(View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return textView.getMeasuredHeight();
    }

    public String getTimeStamp() {
        StringBuilder sb = new StringBuilder();
        Calendar calender = Calendar.getInstance();
        int year = calender.get(Calendar.YEAR);
        int month = calender.get(Calendar.MONTH) + 1;
        int day = calender.get(Calendar.DATE);
        int hours = calender.get(Calendar.HOUR_OF_DAY);
        int mins = calender.get(Calendar.MINUTE);
        int secs = calender.get(Calendar.SECOND);
        int mSeconds = calender.get(Calendar.MILLISECOND);

        // Builds a 17-digit stamp: a 4-digit year, then 2-digit month, day, hour (0–23), minute
        // and second, then 3-digit milliseconds. The month is shifted by one because Calendar
        // months start at zero.
        return sb.append(String.format("%d%02d%02d%02d%02d%02d%03d", year, month, day, hours, mins, secs, mSeconds)).toString();
    }

    private View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if(isValid()){
                SMDocument smDocument = new SMDocument();

                smDocument.projectId = projectId;
                // The pid is the timestamp, user id and project id joined by underscores. It also
                // names the copied file in AsyncSave.
                smDocument.pid = getTimeStamp() + "_" + mUserAccountId + "_" + projectId;
                // pidOrder and categoryOrder both come from the loaded category count. With 4
                // categories, both become "5".
                smDocument.pidOrder = String.valueOf(documentCategories.size() + 1);

                smDocument.category = act_category.getText().toString().trim();
                smDocument.categoryOrder = String.valueOf(documentCategories.size() + 1);

                smDocument.description = edt_description_character.getText().toString().trim();
                // The text after the last dot becomes the type. For "/sdcard/a.report.pdf" the
                // type is "PDF" and ext is "pdf".
                smDocument.type = txt_selected_file.getText().toString().substring(txt_selected_file.getText().toString().trim().lastIndexOf(".") + 1).toUpperCase();

                smDocument.ext = txt_selected_file.getText().toString().substring(txt_selected_file.getText().toString().trim().lastIndexOf(".") + 1);
                // Both dates keep the M/d/yyyy text from pickdate and get a fixed midnight time,
                // joined by two spaces.
                smDocument.fromDate = txt_from_date.getText().toString().trim() + "  12:00:00 AM";
                smDocument.toDate = txt_to_date.getText().toString().trim() + "  12:00:00 AM";
                smDocument.fuseraccountid = mUserAccountId;
                smDocument.fupdateTime = DateUtils.getCurrentDate();
                // For now this is the source path the user picked; AsyncSave replaces it with the
                // destination path before writing the record.
                smDocument.path = txt_selected_file.getText().toString().trim();
                smDocument.viewed = "";
                smDocument.refreshed = "";

                asyncSave = new AsyncSave(UploadLibraryDocumentScreen.this, smDocument);
                asyncSave.execute();
            }
        }
    };

    /**
     * Static, and it holds the fragment only weakly, so a pending save does not keep a closed
     * screen in memory. Each step checks that the fragment still exists.
     */
    public static class AsyncSave extends AsyncTask<Void, Integer, Integer> {

        private final WeakReference<UploadLibraryDocumentScreen> mFrag;
        private SMDocument smLibrary;

        public AsyncSave(UploadLibraryDocumentScreen fragment, SMDocument smLibrary) {
            mFrag = new WeakReference<UploadLibraryDocumentScreen>(fragment);
            this.smLibrary = smLibrary;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            Integer res = 0;

            UploadLibraryDocumentScreen frag = mFrag.get();
            if (frag == null || frag.getActivity() == null) {
                // Returns 0 when the screen is gone; onPostExecute then does not navigate back.
                return res;
            }
            File uploadFile=null;
            //Copy the Content from the Path and place it to SMDoc Folder
            uploadFile=new File(smLibrary.path);
            // Points the record at the copy inside the SMDOC folder, named pid.ext, before any
            // copying happens.
            smLibrary.path = Define.getLocationOfSMDOCFolder() + smLibrary.pid+"."+smLibrary.ext;


            File parent=new File(Define.getLocationOfSMDOCFolder());
            File destFile = new File(Define.getLocationOfSMDOCFolder() + smLibrary.pid+"."+smLibrary.ext);

            try {
                // createNewFile returns false when the file already exists. The copy then runs
                // only when the folder exists and the file was newly created.
                boolean fileCreated = destFile.createNewFile();
                if (parent.exists() && fileCreated) {
                    FileUtils.copyFile(uploadFile, destFile);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // On an I/O failure nothing is inserted and 0 is returned, so the Save button is
                // enabled again.
                return res;
            }
            // The record is written even when the copy was skipped.
            res = (int) DocumentHelper.insertOrUpdateSMDoc(frag.getActivity(), "SMDocument", smLibrary, frag.pdbh);

            publishProgress(new Integer[]{1});


            return res;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            UploadLibraryDocumentScreen fragment = mFrag.get();
            // On success the screen leaves through the activity's back handling; on 0 or less it
            // stays open for another try.
            if (integer > 0) {
                AppData.getInstance().mainActivity.onBackPressed();
            } else if (fragment != null) {
                fragment.btnSAVEBTN.setEnabled(true);
                fragment.btnSAVEBTN.setClickable(true);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            UploadLibraryDocumentScreen fragment = mFrag.get();
            if (fragment != null) {
                // Disables Save while the background work runs, so repeated taps cannot start a
                // second save of the same form.
                fragment.btnSAVEBTN.setEnabled(false);
                fragment.btnSAVEBTN.setClickable(false);
            }
        }

    }


    /**
     * Checks all five fields every time rather than stopping at the first empty one, so each empty
     * field shows its own "Required Field" message. The result is true only when the count reaches
     * 5.
     */
    private boolean isValid() {
        int isValid = 0;
        if (TextUtils.isEmpty(act_category.getText().toString())) {
            txt_category_error.setText("Required Field");
        } else {
            isValid++;
        }

        if (TextUtils.isEmpty(edt_description_character.getText().toString())) {
            txt_description_error.setText("Required Field");
        } else {
            isValid++;
        }
        if (TextUtils.isEmpty(txt_from_date.getText().toString())) {
            txt_from_error.setText("Required Field");
        } else {
            isValid++;
        }
        if (TextUtils.isEmpty(txt_to_date.getText().toString())) {
            txt_to_error.setText("Required Field");
        } else {
            isValid++;
        }
        if(TextUtils.isEmpty(txt_selected_file.getText().toString())){
            txt_upload_error.setText("Required Field");
        }else{
            isValid++;
        }

        if (isValid == 5)
            return true;
        return false;
    }


    private void styleScreen(View v){

        style = StyleInitializer.getInstance(getActivity());
        style.applyStylestoButton(btnSAVEBTN);

        // Both the root view and the button row take the style's BackgroundColor. Color.parseColor
        // throws if that value is not a valid colour string.
        v.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));
        llPlButton.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));
    }

    /**
     * On Click Listener
     */

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // One listener serves both date buttons and the file button, choosing the action by
            // view id.
            switch (id) {
                case R.id.btn_to_date:
                    pickdate(txt_to_date);
                    break;
                case R.id.btn_from_date:
                          pickdate(txt_from_date);
                    break;
                case R.id.btn_select_file:
                    showFileChooser();
                    break;
            }
        }
    };

    private void showFileChooser(){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        // CATEGORY_OPENABLE with any MIME type limits the chooser to content that can be opened as
        // a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            // Request code 0 is the case that onActivityResult handles.
            startActivityForResult(
                    Intent.createChooser(intent, "Select a File to Upload"),
                    0);
        }
        catch (ActivityNotFoundException ex) {
            // Shown when no app on the device can handle the file chooser intent.
            Toast.makeText(mCtx, "Please install a File Manager.",
                    Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int  requestCode, int resultCode, Intent  data) {

        switch  (requestCode)  {
            case  0: {
                if  (resultCode == Activity.RESULT_OK)  {
                    Uri  uri  =  data.getData();

                    if (uri != null) {
                        Log.d(TAG, "File Uri: " +  uri.toString());
                        // Get the File Path
                        String path  =  null;
                           // Converts the returned content URI into a file-system path; a null
                           // path shows an error and leaves the selection unchanged.
                           path = FileUtils.getPath(mCtx,  uri);
                        if (path == null) {
                            Toast.makeText(mCtx, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                            // Exits the switch, skipping the format and size checks.
                            break;
                        }

                        Log.d(TAG, "File Path: " +  path);
                        // File length in whole kilobytes, rounded down: 6,000,000 bytes gives
                        // 5859, which is not below 5120 and is rejected.
                        int  length = (int) (new File(path).length()/1024);
                        int dotIndex = path.lastIndexOf(".");
                        // The extension keeps its leading dot, so "/x/clip.MP4" gives ".MP4",
                        // which matches ".mp4" ignoring case. A path without a dot gives "", which
                        // matches nothing.
                        String extenstion = dotIndex >= 0 ? path.substring(dotIndex) : "";
                        Log.d(TAG, "File Extension : "+extenstion);
                        // format is checked before size
                        boolean validFormat = extenstion.equalsIgnoreCase("bmp") || extenstion.equalsIgnoreCase(".bmp")
                                || extenstion.equalsIgnoreCase("jpeg") || extenstion.equalsIgnoreCase(".jpeg")
                                || extenstion.equalsIgnoreCase("jpg") || extenstion.equalsIgnoreCase(".jpg")
                                || extenstion.equalsIgnoreCase("gif") || extenstion.equalsIgnoreCase(".gif")
                                || extenstion.equalsIgnoreCase("png") || extenstion.equalsIgnoreCase(".png")
                                || extenstion.equalsIgnoreCase("flv") || extenstion.equalsIgnoreCase(".flv")
                                || extenstion.equalsIgnoreCase("mp4") || extenstion.equalsIgnoreCase(".mp4")
                                || extenstion.equalsIgnoreCase("3gp") || extenstion.equalsIgnoreCase(".3gp")
                                || extenstion.equalsIgnoreCase("avi") || extenstion.equalsIgnoreCase(".avi")
                                || extenstion.equalsIgnoreCase("mkv") || extenstion.equalsIgnoreCase(".mkv")
                                || extenstion.equalsIgnoreCase("mp3") || extenstion.equalsIgnoreCase(".mp3")
                                || extenstion.equalsIgnoreCase("amr") || extenstion.equalsIgnoreCase(".amr")
                                || extenstion.equalsIgnoreCase("pdf") || extenstion.equalsIgnoreCase(".pdf")
                                || extenstion.equalsIgnoreCase("doc") || extenstion.equalsIgnoreCase(".doc")
                                || extenstion.equalsIgnoreCase("docx") || extenstion.equalsIgnoreCase(".docx")
                                || extenstion.equalsIgnoreCase("ppt") || extenstion.equalsIgnoreCase(".ppt")
                                || extenstion.equalsIgnoreCase("pptx") || extenstion.equalsIgnoreCase(".pptx");
                        // Format is checked first; only an allowed type under the size limit is
                        // shown in txt_selected_file, which isValid then requires.
                        if(!validFormat){
                            Toast.makeText(mCtx, "Invalid File Format !!!", Toast.LENGTH_SHORT).show();
                        }else if(length<fileThreshold){
                            txt_selected_file.setText(path.trim());
                        }else{
                            Toast.makeText(mCtx,"File size is "+length+" KB"+", please select file within "+fileThreshold+" KB",Toast.LENGTH_LONG).show();
                        }
                    }else {
                        Toast.makeText(mCtx, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }

    /**
     *
     * @param uri : content uri for gallery images
     * @return : file size of uploaded file
     */
    public Float checkGalleryThreshold(Uri uri) {
        // Uses the URI path directly as a file path; for a content URI this need not name a real
        // file, and File.length() gives 0 then.
        String filePath = uri.getPath();
        // Divides by 1000, unlike the 1024 used in onActivityResult: 2,500,000 bytes gives 2500,
        // while the other check gives 2441.
        int  fileSize = (int) (new File(filePath).length()/1000);
        // Converting in KB not in KiB

        return (float) fileSize;
    }

    public String getPath(Context context, Uri uri) throws URISyntaxException {
        // Content URIs are resolved by reading the DATA column of the first row. File URIs return
        // their own path, and any other scheme returns null.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Files.FileColumns.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // An empty cursor, a missing column or any query error falls through to return
                // null; the cursor is closed in every case.
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    public void pickdate(final TextView currentTxtView) {
        final Calendar c = Calendar.getInstance();
        int calYear = c.get(Calendar.YEAR);
        int calMonth = c.get(Calendar.MONTH);
        int calDay = c.get(Calendar.DAY_OF_MONTH);

        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datePicker, int fctyear, int fctmonth, int fctday) {
                        // DatePicker months start at zero, so one is added. The text is M/d/yyyy
                        // without padding, so day 5 of month index 2 starts with "3/5/".
                        currentTxtView.setText((fctmonth + 1) + "/"
                                + fctday + "/" + fctyear);
                    }
                }, calYear, calMonth, calDay);

        // Subtracting one second keeps today selectable and blocks every earlier day. The same
        // rule applies to both the from date and the to date.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

}
