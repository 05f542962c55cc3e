/*
 * Renders one survey question as an editable grid and turns what is entered into a stored
 * response. Row keys come from a configured query (grid type GT01) or from the form's selected
 * products (GT02). Each onResume rebuilds the header, the fixed key column and the scrollable
 * cells, restoring values from the default response, the saved response and the in-memory
 * itemArray and listHashMap. Every cell is tagged "rowKey|columnIndex", and validation, the radio
 * handler and the photo map all find cells again by that tag. When the parent calls saveEvent, the
 * grid is validated, serialized to JSON on the question and stored, and captured photos are
 * written afterwards by a background task.
 */
package com.eldatec.smart.smart.ui.survey;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.ResponseSurveyData;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SurveyData;
import com.eldatec.smart.smart.data.model.SurveyData03;
import com.eldatec.smart.smart.ui.interfaces.SurveyDataSave;
import com.eldatec.smart.smart.ui.screens.FullPhotoActivity;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.util.Utils;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Implements the parent's save callback; saveEvent, reached through that interface, is the only
 * caller of saveData.
 */
public class SMSurvey3DetaiChildlFragment extends Fragment implements FragmentSurveyParentFragment.OnSaveEventListener {

    /**
     * Root view inflated in onCreateView; onActivityCreated looks up the tables and the title
     * inside it, so it must be set before that callback runs.
     */
    private View view;
    private TextView tv_questionTitle;
    private SMSurveyDetailParentVM mViewModel;
    /**
     * Supplies the project id, read once in the constructor, and the product list that becomes the
     * row keys for grid type GT02.
     */
    private BaseForm baseForm;
    private FrameLayout containerView;
    SurveyDataSave surveyDataSave;

    //-----
    TableLayout header, fixed_column, scrollable_part;
    /**
     * Row keys in display order. Each key starts the tags of its cells, becomes the key of its
     * response entry and drives the outer loop of isValidAnswers.
     */
    private ArrayList<String> leftColumnData = new ArrayList<>();
    /**
     * Row key to the column list drawn for that row, read back by isValidAnswers to know which
     * widget type each tag holds.
     */
    private HashMap<String, List<SurveyData03.ColumnsItem>> hashItems = new HashMap<>();
    /**
     * Row index to the current value of each cell, indexed by column position. It is not cleared
     * in onResume, so text and spinner edits survive a rebuild and take precedence over the
     * default and saved responses.
     */
    private SparseArray<String[]> itemArray = new SparseArray<>();
    /**
     * Column id to the query result for that column. For dropdown columns it is the spinner's
     * option list; for text and label columns the entry at the row index prefills that row's cell.
     */
    private HashMap<String, List<String>> hashDropDown = new HashMap<>();
    /**
     * Per-row values for Day cells, read by row index while drawing; when several Day columns have
     * queries, the last one's result is kept.
     */
    private List<String> lstDayOptions = new ArrayList<>();

    /**
     * Saved answers parsed from question.actualResponse. Entries are picked by row position, and
     * an entry is applied only when its key also equals that row's key.
     */
    private List<ResponseSurveyData> responseArray = new ArrayList<>();
    /**
     * Default answers parsed from question.defaultResponse each time the grid is drawn.
     */
    private List<ResponseSurveyData> surveyDefaultResponse = new ArrayList<>();
    /**
     * Default entries by row key; a later entry with the same key replaces the earlier one.
     */
    private HashMap<String, ResponseSurveyData> surveyDefaultResponseMap = new HashMap<>();
    /**
     * Tag to the RadioButton drawn for it. The map survives the rebuild in onResume, so a new
     * button copies the checked state of the old one before replacing it here.
     */
    private HashMap<String, RadioButton> listHashMap = new HashMap<>();

    //--------
    private String msgCompletedPending = "Please complete all mandatory fields";
    /**
     * Database helper taken from AppData in initializeData; the validation rules, option queries
     * and inserts all go through it.
     */
    private PlexiceDBHelper pdbh;


    /**
     * Column layout parsed from question.responseoption on each resume; its column list is trimmed
     * of Date columns while drawing.
     */
    private SurveyData03 surveyData;
    /**
     * Parent fragment that receives the formatted total through setAmount.
     */
    private FragmentSurvey3ParentFragment fragment;
    /**
     * Sum of the amount cells, recomputed from arrAmount on each change.
     */
    private double mAmount = 0;
    private SMQuestion question;


    /**
     * Opens the tapped image full screen using the name stored in bmpArray under the view's tag; a
     * cell with no entry ignores the tap.
     */
    private View.OnClickListener onImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String imageTag = String.valueOf(v.getTag());
            PhotoType arrImg = bmpArray.get(imageTag);
            if (arrImg != null) {
                Intent fullPhotoIntent = new Intent(requireContext(), FullPhotoActivity.class);
                fullPhotoIntent.putExtra("isProductImageName", true);
                fullPhotoIntent.putExtra("isGlide", true);
                fullPhotoIntent.putExtra("ProductImage", arrImg.getImageName());
                // The viewer receives the stored image name together with the two boolean flags
                // set above.
                startActivity(fullPhotoIntent);
            }
        }
    };

    /**
     * Asks whether a Gallery cell's photo comes from the picker (item 0) or the camera (item 1).
     * The cell tag is captured so the result can be stored against this cell.
     */
    private View.OnClickListener onGalleryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final String imageTag = String.valueOf(v.getTag());
            final CharSequence[] items = {"Gallery", "Camera"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("Select Option");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    switch (item) {
                        case 0:
                            takePhoto("Gallery", imageTag);
                            break;
                        case 1:
                            takePhoto("Camera", imageTag);
                            break;
                    }
                }
            });

            // Cancel only closes the dialog; currentTag stays unchanged.
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    };

    /**
     * Tags are "rowKey|columnIndex". Every stored radio whose key starts with the clicked row key
     * and "|" is unchecked before the clicked one is checked, so radio cells in one row act as a
     * single choice.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String tagId = String.valueOf(v.getTag());
            // splits[0] is the row key. Matching it with the trailing "|" keeps row "A" from
            // clearing the radios of row "AB".
            String[] splits = tagId.split("\\|");
            Iterator iterator = listHashMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                if (key.startsWith(splits[0] + "|")) {
                    RadioButton radioButton = listHashMap.get(key);
                    radioButton.setChecked(false);
                }
            }
            // The clicked button is checked after the loop, so it ends up checked even though its
            // own key matched and it was cleared.
            RadioButton radioButtonNew = (RadioButton) v;
            radioButtonNew.setChecked(true);
        }
    };

    //-----------Gallery Image -------------
    public static final int TAKE_PICTURE = 101;
    public static final int SELECT_PICTURE = 102;
    /**
     * Content Uri of the camera output file, kept in a field because the result arrives in a later
     * callback.
     */
    private Uri imageUri;
    /**
     * Cell tag to photo name and JPEG bytes. It is filled by camera and gallery results, saved
     * Gallery answers and default Image names; when it is non-empty, saveData starts
     * ImageSavingTask.
     */
    private HashMap<String, PhotoType> bmpArray = new HashMap<>();
    /**
     * Bounding box handed to resizeImage for both camera and gallery photos.
     */
    private int imgWidth = 1024;
    private int imgHeight = 768;
    /**
     * JPEG quality used when saveImageResponse compresses a photo.
     */
    private int imgQuality = 80;
    /**
     * Largest gallery file accepted, in the kilobytes computed by checkGalleryThreshold (bytes
     * divided by 1000).
     */
    private int imgThreshold = 4096;
    /**
     * Camera output file; its path is read again for the EXIF orientation once the capture
     * returns.
     */
    private File photo = null;
    /**
     * Tag of the cell whose photo is being taken; saveImageResponse stores the result under it.
     */
    private String currentTag;
    /**
     * Set only when the form carries a non-empty project id, otherwise null; it is passed to every
     * database lookup here.
     */
    private String projectId;
    /**
     * Maps an amount cell, keyed by row index times column count plus column index, to its raw
     * text.
     */
    private SparseArray<String> arrAmount = new SparseArray<>();


    //----------------------

    public SMSurvey3DetaiChildlFragment() {
    }

    /**
     * Receives the form, the question and the parent directly rather than through fragment
     * arguments.
     */
    public SMSurvey3DetaiChildlFragment(BaseForm baseForm, FrameLayout containerView, SMQuestion question, FragmentSurvey3ParentFragment fragment) {
        this.baseForm = baseForm;
        this.containerView = containerView;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId))
            this.projectId = baseForm.projectInfo.projectId;
        this.question = question;
        this.fragment = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.smsurvey_detail_fragment, container, false);
        // Forces the host activity into landscape while this grid is created.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment and is used here only to parse the question's
        // JSON strings.
        mViewModel = ViewModelProviders.of(this).get(SMSurveyDetailParentVM.class);


        // Looked up here rather than in onCreateView; onResume clears and refills these tables.
        header = (TableLayout) view.findViewById(R.id.table_header);
        fixed_column = (TableLayout) view.findViewById(R.id.fixed_column);
        scrollable_part = (TableLayout) view.findViewById(R.id.scrollable_part);

        tv_questionTitle = view.findViewById(R.id.tv_questionTitle);

        // User details are loaded before onResume draws the grid, because the row and option
        // queries and the photo names use mUserAccountId.
        getRealmObjects();

    }


    @Override
    public void onResume() {
        super.onResume();

        // The grid is rebuilt on every resume, for example after returning from the camera, so the
        // old rows are removed first or they would be appended a second time.
        header.removeAllViews();
        fixed_column.removeAllViews();
        scrollable_part.removeAllViews();

        initializeData();

        // Pushes the total again from arrAmount, which survives the rebuild.
        showAmount();
    }

    private String mUserAccountId;
    private String mUserName;

    /**
     * Reads the user id and user name from the rows with Id 1 inside one Realm transaction. Any
     * exception is swallowed, and the Realm is closed in every case.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // If this row is missing, the next call throws and neither field is set; if
                    // only the credentials row is missing, the id is set but the name is not.
                    AuthDetailModel visitItem = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(visitItem.getUserId());

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });

        } catch (Exception ex) {
            // user details are left unset when they cannot be read
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Parses the question's column definition and saved answer, picks the row keys by grid type
     * and draws the grid. Without a question it does nothing.
     */
    private void initializeData() {

        if (question != null) {
            tv_questionTitle.setText(question.description);

            ArrayList<String> listLeft = new ArrayList<>();

            // A null result leads to the parsing error toast below.
            surveyData = mViewModel.parseDataSurvey03(question.responseoption);
            // responseArray is replaced only when there is a saved answer; otherwise it keeps its
            // earlier value.
            if (question.actualResponse != null && !TextUtils.isEmpty(question.actualResponse)) {
                responseArray = mViewModel.parseResponseData(question.actualResponse);
            }

            pdbh = AppData.getInstance().dbHelper;
            // Project-specific wording for the incomplete-form toast, with the English text as
            // fallback.
            msgCompletedPending = pdbh.getMessage("ProductSurvey", "MsgMandatoryComplete", "Please complete all mandatory fields", projectId);

            if (surveyData != null) {
                // Grid types are compared ignoring case.
                if (surveyData.getGridType().equalsIgnoreCase("GT01")) {
                    ArrayList<String> lstSelectedProducts = baseForm.lstSelectedProducts;
                    leftColumnData.clear();
                    // The first column's option names the type-master entry whose text is a query
                    // returning the row keys; an empty entry leaves the grid without rows.
                    String query = pdbh.gettypemasterstring(projectId, surveyData.getColumns().get(0).getColumnsColumnOption(), "");
                    if (!TextUtils.isEmpty(query)) {
                        // The presence check ignores case, but only the all-upper and all-lower
                        // spellings of the placeholder are replaced by the quoted store code.
                        if (query.toLowerCase().contains("{storecode}")) {
                            query = query.replaceAll("\\{STORECODE\\}", "'" + question.storecode + "'");
                            query = query.replaceAll("\\{storecode\\}", "'" + question.storecode + "'");
                        }
                        // Run with the project, store code and user id; the returned strings
                        // become the row keys.
                        leftColumnData = pdbh.getDataFromQueryOptionMasterSurvey(projectId, question.storecode, mUserAccountId, query);

                    }

                    // Drawn even when there are no keys, which leaves a header with no rows.
                    drawLayoutView(surveyData, leftColumnData);
                } else if (surveyData.getGridType().equalsIgnoreCase("GT02")) {
                    ArrayList<String> lstSelectedProducts = baseForm.lstSelectedProducts;
                    // The form's selected products become the row keys directly; this is the same
                    // list object, not a copy.
                    leftColumnData = lstSelectedProducts;

                    drawLayoutView(surveyData, leftColumnData);
                } else {
                    // Any other grid type draws nothing.
                    Toast.makeText(getActivity(), "Grid type element not found", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "Error while Data Parsing", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Validates the grid, stores the answer JSON on the question and writes it through
     * QuestionResponseHelper. Returns true only when the insert reports at least one row; with no
     * rows it returns false without a message.
     */
    private boolean saveData() {
        if (leftColumnData != null && leftColumnData.size() > 0) {
            ArrayList<ResponseSurveyData> arrResponse = isValidAnswers();
            // isValidAnswers returns null when any cell fails, and the incomplete-form toast is
            // shown instead.
            if (arrResponse != null && arrResponse.size() > 0) {

                // The same JSON goes into both actualResponse and attr10, and status "1" marks the
                // question as answered.
                question.actualResponse = new Gson().toJson(arrResponse);
                question.attr10 = new Gson().toJson(arrResponse);
                question.status = "1";
                ArrayList<SMQuestion> arrQuestions = new ArrayList<>();
                arrQuestions.add(question);
                int count = 0;
                // Photos are written after the response row and in the background, so count here
                // reflects the response insert only.
                if (bmpArray.size() > 0) {
                    count = (int) QuestionResponseHelper.insertOrUpdateResponseSurvey(arrQuestions, pdbh, getActivity(), mUserAccountId, projectId, "", "");
                    new ImageSavingTask(this).execute();
                } else {
                    count = (int) QuestionResponseHelper.insertOrUpdateResponseSurvey(arrQuestions, pdbh, getActivity(), mUserAccountId, projectId, "", "");
                }

                if (count > 0) {
                    Toast.makeText(getActivity(), "Saved", Toast.LENGTH_SHORT).show();
                    return true;
                } else {
                    return false;
                }

            } else {
                // Shown only for invalid answers; a failed insert returns false without a toast.
                Toast.makeText(getActivity(), msgCompletedPending, Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }

    /**
     * Function to create layout using table row
     * for both left column and scrollable columns
     *
     * @param surveyData
     */
    private void drawLayoutView(SurveyData03 surveyData, ArrayList<String> listLeft) {
        // Measured header width per column, indexed by position after Date columns are removed.
        ArrayList<Integer> listWidth = new ArrayList<>();

        //------------------------Draw TableRow for header
        List<SurveyData03.ColumnsItem> columns = surveyData.getColumns();
        // Header row: the first cell titles the key column, then one cell follows for each
        // remaining column.
        TableRow tr_head_left = new TableRow(getActivity());
        //---------------------------------------
        addProductHeaderLayout(columns.get(0).getColumnsColumnName(), tr_head_left, columns.get(0).getColumnsColumnColor());
        // The weight sum uses the column count before Date columns are removed, and it is set
        // again inside the loop.
        tr_head_left.setWeightSum(columns.size());
        // Removes Date columns in place from the list fetched above, so the column indexes in
        // tags, itemArray and validation count only the remaining columns. The key column title
        // was already taken from index 0.
        removeDateColumn(columns);
        if (columns != null && columns.size() > 0) {
            for (int i = 0; i < columns.size(); i++) {
                // Each header cell reports its measured width, which is stored at the same index.
                int width = addHeaderLayout(columns.get(i).getColumnsColumnName(), tr_head_left, columns.get(i).getColumnsColumnColor());
                tr_head_left.setWeightSum(columns.size());
                listWidth.add(i, width);

                // Dropdown options come from the query named by the column option and are stored
                // by column id; an empty query gives an empty list.
                if (columns.get(i).getColumnsColumnType().equalsIgnoreCase("dropdown")) {
                    String query = pdbh.gettypemasterstring(projectId, columns.get(i).getColumnsColumnOption(), "");
                    ArrayList<String> listDropdown = new ArrayList<>();
                    if (!TextUtils.isEmpty(query)) {
                        if (query.toLowerCase().contains("{storecode}")) {
                            query = query.replaceAll("\\{STORECODE\\}", "'" + question.storecode + "'");
                            query = query.replaceAll("\\{storecode\\}", "'" + question.storecode + "'");
                        }
                        listDropdown = pdbh.getDataFromQueryOptionMasterSurvey(projectId, question.storecode, mUserAccountId, query);
                    }
                    hashDropDown.put(columns.get(i).getColumnsColumnID(), listDropdown);
                }

                // Text columns load their query the same way, but the list is used as per-row
                // prefill, not as choices.
                if (columns.get(i).getColumnsColumnType().equalsIgnoreCase("text")) {
                    ArrayList<String> listDropdown = new ArrayList<>();
                    String query = pdbh.gettypemasterstring(projectId, columns.get(i).getColumnsColumnOption(), "");
                    if (!TextUtils.isEmpty(query)) {
                        if (query.toLowerCase().contains("{storecode}")) {
                            query = query.replaceAll("\\{STORECODE\\}", "'" + question.storecode + "'");
                            query = query.replaceAll("\\{storecode\\}", "'" + question.storecode + "'");
                        }
                        listDropdown = pdbh.getDataFromQueryOptionMasterSurvey(projectId, question.storecode, mUserAccountId, query);
                    }
                    hashDropDown.put(columns.get(i).getColumnsColumnID(), listDropdown);
                }
                // A Day column replaces lstDayOptions only when its query is non-empty.
                if (columns.get(i).getColumnsColumnType().equalsIgnoreCase("Day")) {
                    String query = pdbh.gettypemasterstring(projectId, columns.get(i).getColumnsColumnOption(), "");
                    if (!TextUtils.isEmpty(query)) {
                        if (query.toLowerCase().contains("{storecode}")) {
                            query = query.replaceAll("\\{STORECODE\\}", "'" + question.storecode + "'");
                            query = query.replaceAll("\\{storecode\\}", "'" + question.storecode + "'");
                        }
                        lstDayOptions = pdbh.getDataFromQueryOptionMasterSurvey(projectId, question.storecode, mUserAccountId, query);
                    }
                }


            }

            // The header row is added once, after all its titles.
            header.addView(tr_head_left);
            header.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // Default answers are indexed by row key so each row finds its own entry regardless of
            // order.
            if (question.defaultResponse != null && !TextUtils.isEmpty(question.defaultResponse)) {
                surveyDefaultResponse = mViewModel.parseResponseData(question.defaultResponse);
                for (ResponseSurveyData responseSurveyData : surveyDefaultResponse) {
                    surveyDefaultResponseMap.put(responseSurveyData.getKey(), responseSurveyData);
                }
            }

            //----------------------Draw TableRow for columns

            if (listLeft != null && listLeft.size() > 0) {
                // For each row key: one fixed cell, then one cell per column tagged key|index.
                // Example: keys A and B with two columns give tags A|0, A|1, B|0 and B|1.
                for (int i = 0; i < listLeft.size(); i++) {
                    TableRow row = new TableRow(getActivity());
                    addFixedColumn(listLeft.get(i), row);
                    // Both tables get their rows in the same order, so row i of the key column
                    // lines up with row i of the cells.
                    fixed_column.addView(row);

                    //-------------------------------------
                    TableRow row1 = new TableRow(getActivity());
                    List<SurveyData03.ColumnsItem> list1 = new ArrayList<>();
                    row1.setWeightSum(columns.size());
                    // A fresh value array per row, stored only when the row index has none yet, so
                    // values from an earlier draw are kept.
                    String[] columnValues = new String[columns.size()];
                    for (int j = 1; j <= columns.size(); j++) {
                        int width = listWidth.get(j - 1);
                        if (itemArray.get(i) == null) {
                            itemArray.put(i, columnValues);
                        }
                        // The saved entry is taken by row position when the list is long enough;
                        // scrollableColumn then checks that its key matches.
                        scrollableColumn(row1, width, listLeft.get(i) + "|" + (j - 1), columns.get(j - 1), listLeft.get(i), j - 1, i, surveyDefaultResponseMap.get(listLeft.get(i)), responseArray.size() > i ? responseArray.get(i) : null);
                        list1.add(columns.get(j - 1));
                    }
                    // Column list per row key, read back by isValidAnswers.
                    hashItems.put(listLeft.get(i), list1);
                    scrollable_part.addView(row1);
                    scrollable_part.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        }
    }

    /**
     * Removes every Date column from the given list and returns that same list. The i-- revisits
     * the slot just shifted into, so [Date, Date, text] becomes [text] rather than [Date, text].
     */
    private List<SurveyData03.ColumnsItem> removeDateColumn(List<SurveyData03.ColumnsItem> lstColumn) {
        if (lstColumn != null && lstColumn.size() > 0) {
            for (int i = 0; i < lstColumn.size(); i++) {
                if (lstColumn.get(i).getColumnsColumnType().equalsIgnoreCase("Date")) {
                    lstColumn.remove(i--);
                }
            }
        }
        return lstColumn;
    }

    /**
     * Function to add header layout into table row
     *
     * @param name
     * @param row_header
     * @return
     */
    private int addHeaderLayout(String name, TableRow row_header, String color) {
        // Header cell with its title and a background parsed from the column color string;
        // parseColor throws on a value it cannot read.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.title_item, row_header, false);
        LinearLayout llTitle = view.findViewById(R.id.llTitle);
        llTitle.setBackground(getResources().getDrawable(R.drawable.square_background));
        TextView title_text = (TextView) view.findViewById(R.id.title);
        title_text.setText(name);
        title_text.setBackgroundColor(Color.parseColor(color));
        row_header.addView(view);
        // measure(0, 0) asks for the unconstrained size, so the returned width is the title's
        // natural width.
        title_text.measure(0, 0);
        return title_text.getMeasuredWidth();
    }

    /**
     * Title cell for the key column; unlike the other headers it gets no color.
     */
    private void addProductHeaderLayout(String name, TableRow row_header, String color) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.product_list_item, row_header, false);

        TextView title_text = (TextView) view.findViewById(R.id.title);
        title_text.setText(name);

        row_header.addView(view);
    }

    /**
     * Function to add left fixed layout into table row
     *
     * @param name
     * @param row
     */
    private void addFixedColumn(String name, TableRow row) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fixed_item, row, false);
        TextView title_text = view.findViewById(R.id.title);
        // Keys containing a dash are shown through DateUtils.giveFormattedDate; the key itself,
        // used in tags and responses, is unchanged.
        if (name.contains("-")) {
            String updateFormattedDate = DateUtils.giveFormattedDate(name);
            title_text.setText(updateFormattedDate);
        } else {
            title_text.setText(name);
        }

        row.addView(view);
    }

    /**
     * Builds one cell for column j of row i, choosing the widget by column type. Sources are
     * applied in order and the last write wins. For text fields that order is prefill, then the
     * default response, then the saved response, then the value kept in itemArray. For dropdowns
     * it is default, then saved, then itemArray. Text watchers are attached only after all setText
     * calls, so restoring a value does not write back into itemArray. The spinner listener is
     * attached before setSelection, so selections made here do reach itemArray.
     */
    private void scrollableColumn(TableRow row, Integer width, String tagID,
                                  SurveyData03.ColumnsItem value, String key, int j, int i,
                                  ResponseSurveyData defaultResponse, ResponseSurveyData responseSurveyData) {

        // Numeric and decimal cells: an EditText with a matching keyboard, an optional length
        // limit and optional total tracking.
        if (value.getColumnsColumnType() != null && (value.getColumnsColumnType().equalsIgnoreCase("numeric") || value.getColumnsColumnType().equalsIgnoreCase("decimal"))) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.scrollable_item, row, false);
            EditText title_text = view.findViewById(R.id.title);
            title_text.setHint(value.getColumnsColumnName());

            title_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // numeric allows digits only; decimal also allows a decimal point.
            if (value.getColumnsColumnType().equalsIgnoreCase("numeric")) {
                title_text.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (value.getColumnsColumnType().equalsIgnoreCase("decimal")) {
                title_text.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            title_text.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            // A plain number in the column length caps the character count; any value containing a
            // colon caps it at 3. A non-numeric value without a colon makes parseInt throw.
            if (value.getColumnsColumnLength() != null && !TextUtils.isEmpty(value.getColumnsColumnLength())) {
                if (!value.getColumnsColumnLength().contains(":")) {
                    title_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(value.getColumnsColumnLength()))});
                } else {
                    title_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                }
            }
            // Mandatory flag "2" makes the cell read-only; its value is still read during
            // validation.
            if (value.getColumnsIsMandatory() != null && value.getColumnsIsMandatory().equalsIgnoreCase("2")) {
                title_text.setEnabled(false);
            }

            // This tag is how validation and the listeners find the cell again.
            title_text.setTag(tagID);
            String[] splts = tagID.split("\\|");
            // The default answer for this key, then the saved one, are searched by column id; the
            // first match in each stops that scan.
            if (defaultResponse != null && defaultResponse.getKey() != null && defaultResponse.getKey().equalsIgnoreCase(key)) {
                for (ResponseSurveyData.ValueItem valueItem : defaultResponse.getValue()) {
                    if (valueItem.getColumnid().equalsIgnoreCase(value.getColumnsColumnID())) {
                        title_text.setText(valueItem.getValue() + "");
                        break;
                    }
                }
            }
            if (responseSurveyData != null && responseSurveyData.getKey() != null && responseSurveyData.getKey().equalsIgnoreCase(key)) {
                for (ResponseSurveyData.ValueItem valueItem : responseSurveyData.getValue()) {
                    if (valueItem.getColumnid().equalsIgnoreCase(value.getColumnsColumnID())) {
                        title_text.setText(valueItem.getValue() + "");
                        break;
                    }
                }
            }
            // The value kept from an earlier draw overrides both responses.
            if (itemArray.get(i) != null && itemArray.get(i)[j] != null) {
                title_text.setText(itemArray.get(i)[j]);
            }
            // Column option "1" marks an amount column, whose edits feed the running total through
            // calculateAmount.
            onTextChangeListener childTitleTextWatcher = new onTextChangeListener(getActivity(), value, i, value.getColumnsColumnOption() != null && value.getColumnsColumnOption().equalsIgnoreCase("1") ? true : false, j);
            title_text.addTextChangedListener(childTitleTextWatcher);
            row.addView(view);
        } else if (value.getColumnsColumnType() != null && value.getColumnsColumnType().equalsIgnoreCase("text")) {
            // Free-text cell that can be prefilled per row from its column's query result.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.scrollable_item, row, false);
            EditText title_text = view.findViewById(R.id.title);
            title_text.setHint(value.getColumnsColumnName());

            title_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title_text.setInputType(InputType.TYPE_CLASS_TEXT);
            title_text.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            title_text.setTag(tagID);
            if (value.getColumnsIsMandatory() != null && value.getColumnsIsMandatory().equalsIgnoreCase("2")) {
                title_text.setEnabled(false);
            }

            // The query entry at this row's index prefills the cell; get(i) needs the list to
            // reach at least this row.
            if (hashDropDown.get(value.getColumnsColumnID()) != null && hashDropDown.get(value.getColumnsColumnID()).size() > 0) {
                title_text.setText(TextUtils.isNotEmpty(hashDropDown.get(value.getColumnsColumnID()).get(i)) ? hashDropDown.get(value.getColumnsColumnID()).get(i) : "");
            }

            String[] splts = tagID.split("\\|");
            if (defaultResponse != null && defaultResponse.getKey() != null && defaultResponse.getKey().equalsIgnoreCase(key)) {
                for (ResponseSurveyData.ValueItem valueItem : defaultResponse.getValue()) {
                    if (valueItem.getColumnid().equalsIgnoreCase(value.getColumnsColumnID())) {
                        title_text.setText(valueItem.getValue() + "");
                        break;
                    }
                }
            }
            // The saved answer for this key overrides the prefill and the default.
            if (responseSurveyData != null && responseSurveyData.getKey() != null && responseSurveyData.getKey().equalsIgnoreCase(key)) {
                for (ResponseSurveyData.ValueItem valueItem : responseSurveyData.getValue()) {
                    if (valueItem.getColumnid().equalsIgnoreCase(value.getColumnsColumnID())) {
                        title_text.setText(valueItem.getValue() + "");
                        break;
                    }
                }
            }
            if (itemArray.get(i) != null && itemArray.get(i)[j] != null) {
                title_text.setText(itemArray.get(i)[j]);
            }
            onTextChangeListener childTitleTextWatcher = new onTextChangeListener(getActivity(), value, i, false, j);
            title_text.addTextChangedListener(childTitleTextWatcher);
            row.addView(view);
        } else if (value.getColumnsColumnType() != null && value.getColumnsColumnType().equalsIgnoreCase("single")) {
            // Radio cell; the single choice per row is kept by onClickListener through
            // listHashMap.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.scrollable_item_radio, row, false);
            RadioButton title_text = view.findViewById(R.id.title);

            title_text.setTag(tagID);
            if (defaultResponse != null && defaultResponse.getKey() != null && defaultResponse.getKey().equalsIgnoreCase(key)) {
                for (ResponseSurveyData.ValueItem valueItem : defaultResponse.getValue()) {
                    if (valueItem.getColumnid().equalsIgnoreCase(value.getColumnsColumnID())) {
                        // Only the value "true", in any case, checks the button.
                        title_text.setChecked("true".equalsIgnoreCase(valueItem.getValue()));
                        break;
                    }
                }
            }
            if (responseSurveyData != null && responseSurveyData.getKey() != null && responseSurveyData.getKey().equalsIgnoreCase(key)) {
                for (ResponseSurveyData.ValueItem valueItem : responseSurveyData.getValue()) {
                    if (valueItem.getColumnid().equalsIgnoreCase(value.getColumnsColumnID())) {
                        title_text.setChecked("true".equalsIgnoreCase(valueItem.getValue()));
                        break;
                    }
                }
            }
            // The button from the previous draw carries the user's last choice and overrides both
            // responses.
            if (listHashMap.get(tagID) != null) {
                title_text.setChecked(listHashMap.get(tagID).isChecked());
            }
            listHashMap.put(tagID, title_text);
            // Clicks go through onClickListener, which clears the row's other radios first.
            title_text.setOnClickListener(onClickListener);
            row.addView(view);
        } else if (value.getColumnsColumnType() != null && value.getColumnsColumnType().equalsIgnoreCase("dropdown")) {
            // Spinner cell whose options are this column's query result.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.scrollable_dropdown, row, false);
            Spinner title_text = view.findViewById(R.id.title);

            // hashDropDown was filled for every dropdown column in drawLayoutView, so the list
            // exists here.
            ArrayAdapter<String> zipcodeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, hashDropDown.get(value.getColumnsColumnID()));
            zipcodeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_textview);
            title_text.setAdapter(zipcodeAdapter);
            title_text.setTag(tagID);
            title_text.setOnItemSelectedListener(new ItemSelectedListener(value, title_text, i, j));

            if (value.getColumnsIsMandatory() != null && value.getColumnsIsMandatory().equalsIgnoreCase("2")) {
                title_text.setEnabled(false);
            }

            if (defaultResponse != null && defaultResponse.getKey() != null && defaultResponse.getKey().equalsIgnoreCase(key)) {
                for (ResponseSurveyData.ValueItem valueItem : defaultResponse.getValue()) {
                    if (valueItem.getColumnid().equalsIgnoreCase(value.getColumnsColumnID())) {
                        // Values are turned into positions by getDropdownValue; an unknown value
                        // selects position 0.
                        title_text.setSelection(getDropdownValue(hashDropDown.get(value.getColumnsColumnID()), valueItem.getValue()));
                        break;
                    }
                }
            }
            if (responseSurveyData != null && responseSurveyData.getKey() != null && responseSurveyData.getKey().equalsIgnoreCase(key)) {
                for (ResponseSurveyData.ValueItem valueItem : responseSurveyData.getValue()) {
                    if (valueItem.getColumnid().equalsIgnoreCase(value.getColumnsColumnID())) {
                        title_text.setSelection(getDropdownValue(hashDropDown.get(value.getColumnsColumnID()), valueItem.getValue()));
                        break;
                    }
                }
            }

            // A selection kept from an earlier draw is applied last.
            if (itemArray.get(i) != null && itemArray.get(i)[j] != null) {
                title_text.setSelection(getDropdownValue(hashDropDown.get(value.getColumnsColumnID()), itemArray.get(i)[j]));
            }

            row.addView(view);
        } else if (value.getColumnsColumnType() != null && value.getColumnsColumnType().equalsIgnoreCase("label")) {
            // Read-only text cell filled from the query result, then the default, then the saved
            // answer; unlike text cells it is not restored from itemArray.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.scrollable_item, row, false);
            EditText title_text = view.findViewById(R.id.title);
            title_text.setHint(value.getColumnsColumnName());
            title_text.setEnabled(false);
            title_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title_text.setInputType(InputType.TYPE_CLASS_TEXT);
            title_text.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            title_text.setTag(tagID);

            if (hashDropDown.get(value.getColumnsColumnID()) != null && hashDropDown.get(value.getColumnsColumnID()).size() > 0) {
                title_text.setText(TextUtils.isNotEmpty(hashDropDown.get(value.getColumnsColumnID()).get(i)) ? hashDropDown.get(value.getColumnsColumnID()).get(i) : "");
            }


            if (defaultResponse != null && defaultResponse.getKey() != null && defaultResponse.getKey().equalsIgnoreCase(key)) {
                for (ResponseSurveyData.ValueItem valueItem : defaultResponse.getValue()) {
                    if (valueItem.getColumnid().equalsIgnoreCase(value.getColumnsColumnID())) {
                        title_text.setText(valueItem.getValue());
                        break;
                    }
                }
            }
            if (responseSurveyData != null && responseSurveyData.getKey() != null && responseSurveyData.getKey().equalsIgnoreCase(key)) {
                for (ResponseSurveyData.ValueItem valueItem : responseSurveyData.getValue()) {
                    if (valueItem.getColumnid().equalsIgnoreCase(value.getColumnsColumnID())) {
                        title_text.setText(valueItem.getValue() + "");
                        break;
                    }
                }
            }
            onTextChangeListener childTitleTextWatcher = new onTextChangeListener(getActivity(), value, i, false, j);
            title_text.addTextChangedListener(childTitleTextWatcher);
            row.addView(view);
        } else if (value.getColumnsColumnType() != null && value.getColumnsColumnType().equalsIgnoreCase("Day")) {
            // Read-only cell showing this row's entry from lstDayOptions, which must hold a value
            // for each row up to this one.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.scrollable_item, row, false);
            EditText title_text = view.findViewById(R.id.title);
            title_text.setHint(value.getColumnsColumnName());
            title_text.setEnabled(false);
            // Day cells take their background from the column color.
            title_text.setBackgroundColor(Color.parseColor(value.getColumnsColumnColor()));
            title_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title_text.setInputType(InputType.TYPE_CLASS_TEXT);
            title_text.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            title_text.setTag(tagID);

            title_text.setText(TextUtils.isNotEmpty(lstDayOptions.get(i)) ? lstDayOptions.get(i) : "");
            onTextChangeListener childTitleTextWatcher = new onTextChangeListener(getActivity(), value, i, false, j);
            title_text.addTextChangedListener(childTitleTextWatcher);
            row.addView(view);
        } else if (value.getColumnsColumnType() != null && value.getColumnsColumnType().equalsIgnoreCase("Gallery")) {
            // Photo cell; tapping it opens the source chooser rather than the viewer.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.scrollable_gallery, row, false);
            ImageView title_text = view.findViewById(R.id.title);
            title_text.setBackgroundColor(Color.parseColor(value.getColumnsColumnColor()));
            title_text.setTag(tagID);

            // A photo taken earlier in this session is shown from its in-memory bytes.
            if (bmpArray.get(tagID) != null) {
                byte[] greyb = bmpArray.get(tagID).getArrByte();
                if (greyb != null)
                    title_text.setImageBitmap(BitmapFactory.decodeByteArray(greyb, 0, greyb.length));
            }

            // The saved value is matched by row position i and column position j, and it must
            // carry this column's id; it names a file in the image folder.
            if (this.responseArray != null && this.responseArray.size() > 0) {
                if (this.responseArray.size() <= i) {

                } else if (this.responseArray.get(i) != null && this.responseArray.get(i).getValue() != null && this.responseArray.get(i).getValue().size() > j) {
                    if (this.responseArray.get(i).getValue().get(j) != null && this.responseArray.get(i).getValue().get(j).getColumnid().equalsIgnoreCase(value.getColumnsColumnID())) {
                        if (this.responseArray.get(i).getValue().get(j).getValue() != null && !this.responseArray.get(i).getValue().get(j).getValue().equalsIgnoreCase("")) {
                            File myFile = new File(Define.getLocationOfImageFolder(), responseArray.get(i).getValue().get(j).getValue());
                            byte[] bmp = FileUtils.getBytesFromFile(myFile);
                            // An existing entry, such as a photo taken before this rebuild, is
                            // kept; otherwise the saved name and bytes are registered so that
                            // saving keeps the answer.
                            if (bmpArray.get(tagID) == null) {
                                PhotoType arr = new PhotoType();
                                arr.setImageName(responseArray.get(i).getValue().get(j).getValue());
                                arr.setArrByte(bmp);
                                bmpArray.put(tagID, arr);
                            }
                            // Nothing is shown from the file when no bytes were read.
                            if (bmp != null)
                                title_text.setImageBitmap(BitmapFactory.decodeByteArray(bmp, 0, bmp.length));
                        }
                    }
                }
            }
            title_text.setOnClickListener(onGalleryClickListener);
            row.addView(view);
        } else if (value.getColumnsColumnType() != null && value.getColumnsColumnType().equalsIgnoreCase("Image")) {
            // Image cell showing a default image by name; it is not editable, and tapping opens it
            // in the viewer.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.scrollable_image, row, false);
            ImageView title_text = view.findViewById(R.id.title);
            title_text.setBackgroundColor(Color.parseColor(value.getColumnsColumnColor()));
            title_text.setTag(tagID);

            if (defaultResponse != null && defaultResponse.getKey() != null && defaultResponse.getKey().equalsIgnoreCase(key)) {
                for (ResponseSurveyData.ValueItem valueItem : defaultResponse.getValue()) {
                    if (valueItem.getColumnid().equalsIgnoreCase(value.getColumnsColumnID())) {
                        String imageName = valueItem.getValue();

                        // Registers the name without bytes, so the viewer can open it and
                        // ImageSavingTask writes nothing for it.
                        if (bmpArray.get(tagID) == null && TextUtils.isNotEmpty(imageName)) {
                            PhotoType photoType = new PhotoType();
                            photoType.setImageName(imageName);
                            photoType.setArrByte(null);
                            bmpArray.put(tagID, photoType);
                        }

                        // Glide is given the stored value itself as the image source.
                        Glide.with(this).load(imageName).into(title_text);
                        break;
                    }
                }
            }


            title_text.setOnClickListener(onImageClickListener);
            row.addView(view);
        }
    }

    /**
     * Quotes a value for an SQL expression and doubles inner single quotes, so it's becomes
     * 'it''s'. A null value becomes 'null'.
     */
    private static String sqlLiteral(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Returns the index of the first option equal to value, ignoring case, or 0 when none matches.
     * Example: options --SELECT--, Yes, No and the value "no" give 2.
     */
    private int getDropdownValue(List<String> dropdownData, String value) {
        int counter = 0;
        int position = 0;

        for (String str : dropdownData) {
            if (str.equalsIgnoreCase(value)) {
                position = counter;
                break;
            }
            counter++;
        }
        return position;
    }

    private RadioButton scrollableRadioButton(TableRow row, Integer width, String tag_id, SurveyData.ColumnsItem value, String key) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.scrollable_item_radio, row, false);
        RadioButton title_text = view.findViewById(R.id.title);
        title_text.setTag(tag_id);
        title_text.setOnClickListener(onClickListener);
        row.addView(view);
        return title_text;
    }

    /**
     * Called by the parent's save action; the result tells whether the answer was stored.
     */
    @Override
    public boolean saveEvent() {
        return saveData();
    }

    /***************************validation checked ******** */

    private ArrayList<ResponseSurveyData> isValidAnswers() {
        // Builds one response entry per row key, reading each cell back by its tag and checking
        // mandatory flags, validation rules and ranges. Any failed check or any exception makes
        // the whole result null, and failing fields show an error hint.
        ArrayList<ResponseSurveyData> responseSurveyData = new ArrayList<>();
        Object[] keys = hashItems.keySet().toArray();
        Arrays.sort(keys);
        int numErrors = 0;
        int photoErrors = 0;
        try {

            // Rows follow leftColumnData order, so response entry i lines up with row i when the
            // saved answer is read back by position.
            Iterator iterator = leftColumnData.iterator();
            while (iterator.hasNext()) {
                String keyParent = (String) iterator.next();
                ResponseSurveyData responseSurveyData1 = new ResponseSurveyData();
                // Columns for this key, recorded in hashItems while drawing.
                List<SurveyData03.ColumnsItem> children = hashItems.get(keyParent.toString());
                responseSurveyData1.setKey(keyParent.toString());
                // A row with no columns still yields an entry with its key and no values.
                if (children != null && children.size() > 0) {
                    ArrayList<ResponseSurveyData.ValueItem> responseData = new ArrayList<>();
                    boolean isRatingChecked = false;
                    boolean isRating = false;
                    // count is the column position, equal to the index in the cell tags because
                    // both come from the same list without Date columns.
                    int count = -1;
                    Iterator columnIterator = children.iterator();
                    // Column id to value for the columns of this row read so far, used to fill
                    // rule placeholders; a rule sees only its own column and those to its left.
                    HashMap<String, String> hashMap = new HashMap<>();
                    while (columnIterator.hasNext()) {
                        SurveyData03.ColumnsItem item = (SurveyData03.ColumnsItem) columnIterator.next();
                        ResponseSurveyData.ValueItem model = new ResponseSurveyData.ValueItem();
                        count = count + 1;
                        // Numeric, text and decimal cells share one path. A value item is appended
                        // even when the view is not found, and it then has no id or value.
                        if (item.getColumnsColumnType().equalsIgnoreCase("numeric") || item.getColumnsColumnType().equalsIgnoreCase("text") || item.getColumnsColumnType().equalsIgnoreCase("decimal")) {
                            // The tag rebuilt from key and position must equal the one set in
                            // scrollableColumn.
                            EditText nEditText = (EditText) scrollable_part.findViewWithTag(keyParent + "|" + (count));
                            if (nEditText != null) {
                                // Mandatory "1": an empty field counts as an error and gets an
                                // error hint.
                                if (item.getColumnsIsMandatory().equalsIgnoreCase("1")) {
                                    if (TextUtils.isEmpty(nEditText.getText().toString())) {
                                        numErrors++;
                                        nEditText.setError("Enter " + nEditText.getHint());
                                    }
                                }
                                // The value is recorded before any rule runs, so the column's own
                                // rule can refer to it.
                                hashMap.put(item.getColumnsColumnID(), nEditText.getText().toString());
                                // checks whether the row's date lies in the future
                                String dateQuery = "SELECT Date(" + sqlLiteral(keyParent.replace("AM", "").replace("PM", "")) + ") > Date('now','localtime') as result ";
                                // Mandatory "3": the rule is checked only when the date query
                                // above is not true, that is, when the row key read as a date is
                                // not after today.
                                if (item.getColumnsIsMandatory().equalsIgnoreCase("3")) {
                                    if (item.getColumnsColumnValidation() != null && !TextUtils.isEmpty(item.getColumnsColumnValidation()) && !QuestionResponseHelper.isValidSQLResult(pdbh, dateQuery)) {
                                        // Each [columnId] placeholder is replaced by that column's
                                        // quoted value.
                                        String query = item.getColumnsColumnValidation();
                                        for (String key : hashMap.keySet()) {
                                            if (query.contains("[" + key + "]")) {
                                                query = query.replace("[" + key + "]", sqlLiteral(hashMap.get(key)));
                                            }
                                        }
                                        // A rule still holding both brackets refers to a column
                                        // not read yet and is skipped.
                                        if (!(query.contains("[") && query.contains("]"))) {
                                            // The rule runs as "Select <rule> as result" through
                                            // isValidSQLResult; a false result counts as an error
                                            // only when the field is empty.
                                            boolean result = QuestionResponseHelper.isValidSQLResult(pdbh, "Select " + query + " as result");
                                            if (!result && TextUtils.isEmpty(nEditText.getText().toString())) {
                                                numErrors++;
                                                nEditText.setError("Invalid value");
                                            }
                                        }
                                    }
                                } else if (item.getColumnsColumnValidation() != null && !TextUtils.isEmpty(item.getColumnsColumnValidation())) {
                                    String query = item.getColumnsColumnValidation();
                                    // Outside mode "3", braces become single quotes before
                                    // placeholders are filled, so {x} turns into 'x'.
                                    query = query.replaceAll("\\{", "'").replaceAll("\\}", "'");
                                    for (String key : hashMap.keySet()) {
                                        if (query.contains("[" + key + "]")) {
                                            query = query.replace("[" + key + "]", sqlLiteral(hashMap.get(key)));
                                        }
                                    }
                                    if (!(query.contains("[") && query.contains("]"))) {
                                        boolean result = QuestionResponseHelper.isValidSQLResult(pdbh, "Select " + query + " as result");
                                        if (!result && nEditText.getText().toString().equalsIgnoreCase("")) {
                                            numErrors++;
                                            nEditText.setError("Invalid value");
                                        }
                                    }
                                }
                                // Numeric ranges are written "min:max" and are inclusive. With
                                // "1:10", 0 and 11 fail with the range message and 10 passes. A
                                // non-integer bound or value throws, and the outer catch counts
                                // that as an error.
                                String columnRange = item.getColumnsColumnRange();
                                if (columnRange != null && !TextUtils.isEmpty(item.getColumnsColumnRange()) && item.getColumnsColumnType().equalsIgnoreCase("numeric") && !TextUtils.isEmpty(nEditText.getText().toString())) {
                                    if (item.getColumnsColumnRange().contains(":")) {
                                        String[] range = item.getColumnsColumnRange().split("\\:");
                                        if (range != null && range.length == 2 && (Integer.parseInt(range[0]) > Integer.parseInt(nEditText.getText().toString())
                                                || Integer.parseInt(range[1]) < Integer.parseInt(nEditText.getText().toString()))) {
                                            numErrors++;
                                            nEditText.setError("Range should be in between " + range[0] + " and " + range[1]);
                                        }
                                    }
                                } else if (item.getColumnsColumnRange() != null && !TextUtils.isEmpty(item.getColumnsColumnRange())
                                        && item.getColumnsColumnType().equalsIgnoreCase("decimal") && item.getColumnsColumnRange().contains(":")
                                        && !TextUtils.isEmpty(nEditText.getText().toString())) {
                                    // Decimal ranges use the same form parsed as doubles, so
                                    // "0.5:2.5" accepts 2.5 and rejects 2.6.
                                    String[] range = item.getColumnsColumnRange().split("\\:");
                                    if (range != null && range.length == 2 && (Double.parseDouble(range[0]) > Double.parseDouble(nEditText.getText().toString())
                                            || Double.parseDouble(range[1]) < Double.parseDouble(nEditText.getText().toString()))) {
                                        numErrors++;
                                        nEditText.setError("Range should be in between " + range[0] + " and " + range[1]);
                                    }
                                }
                                // Id and value are set after all checks, so a failing cell is
                                // still recorded.
                                model.setColumnid(item.getColumnsColumnID());
                                model.setValue(nEditText.getText().toString());
                            }
                            responseData.add(model);
                        } else if (item.getColumnsColumnType().equalsIgnoreCase("single")) {
                            // A radio cell's value is the text "true" or "false".
                            RadioButton nRadioButton = (RadioButton) scrollable_part.findViewWithTag(keyParent + "|" + (count));
                            if (nRadioButton != null) {
                                if (nRadioButton.isChecked()) {
                                    isRatingChecked = true;
                                    model.setColumnid(item.getColumnsColumnID());
                                    model.setValue(nRadioButton.isChecked() + "");
                                } else {
                                    model.setColumnid(item.getColumnsColumnID());
                                    model.setValue(nRadioButton.isChecked() + "");
                                }
                                // If the row has a mandatory radio column, at least one radio in
                                // the row must be checked; this is tested once after all its
                                // columns.
                                if (item.getColumnsIsMandatory().equalsIgnoreCase("1")) {
                                    isRating = true;
                                }
                            }
                            responseData.add(model);
                        } else if (item.getColumnsColumnType().equalsIgnoreCase("label")) {
                            // Label cells are checked only for mandatory text; their value is also
                            // available to later rules.
                            EditText nEditText = (EditText) scrollable_part.findViewWithTag(keyParent + "|" + (count));
                            if (nEditText != null) {
                                if (item.getColumnsIsMandatory().equalsIgnoreCase("1")) {
                                    if (TextUtils.isEmpty(nEditText.getText().toString())) {
                                        numErrors++;
                                        nEditText.setError("Enter " + nEditText.getHint());
                                    }
                                }
                                hashMap.put(item.getColumnsColumnID(), nEditText.getText().toString());
                                model.setColumnid(item.getColumnsColumnID());
                                model.setValue(nEditText.getText().toString());
                            }
                            responseData.add(model);
                        } else if (item.getColumnsColumnType().equalsIgnoreCase("dropdown")) {
                            Spinner nEditText = (Spinner) scrollable_part.findViewWithTag(keyParent + "|" + (count));
                            if (nEditText != null) {
                                // The selected option's text is the answer; with an empty option
                                // list there is no selected item, the call throws and the outer
                                // catch counts an error.
                                String textValue = nEditText.getSelectedItem().toString();

                                if (item.getColumnsIsMandatory().equalsIgnoreCase("1")) {
                                    if (TextUtils.isEmpty(textValue)) {
                                        numErrors++;
                                    }
                                }
                                // Recorded before this column's own rule runs.
                                hashMap.put(item.getColumnsColumnID(), textValue);
                                if (item.getColumnsColumnValidation() != null && !TextUtils.isEmpty(item.getColumnsColumnValidation())) {
                                    String query = item.getColumnsColumnValidation();
                                    Iterator keyIterator = hashMap.keySet().iterator();
                                    while (keyIterator.hasNext()) {
                                        String key = (String) keyIterator.next();
                                        if (query.contains("[" + key + "]")) {
                                            query = query.replace("[" + key + "]", sqlLiteral(hashMap.get(key)));
                                        }
                                    }
                                    // A false rule counts as an error only while the "--SELECT--"
                                    // option is still chosen.
                                    if (!(query.contains("[") && query.contains("]"))) {
                                        boolean result = QuestionResponseHelper.isValidSQLResult(pdbh, "Select " + query + " as result");
                                        if (!result) {
                                            if (textValue.equalsIgnoreCase("--SELECT--")) {
                                                numErrors++;
                                            }
                                        }
                                    }
                                }
                                model.setColumnid(item.getColumnsColumnID());
                                model.setValue(nEditText.getSelectedItem().toString());
                            }
                            responseData.add(model);
                        } else if (item.getColumnsColumnType().equalsIgnoreCase("Day")) {  //-----------Dropdown Day
                            // Day cells enforce only the mandatory flag.
                            EditText nEditText = (EditText) scrollable_part.findViewWithTag(keyParent + "|" + (count));
                            if (nEditText != null) {
                                if (item.getColumnsIsMandatory().equalsIgnoreCase("1")) {
                                    if (TextUtils.isEmpty(nEditText.getText().toString())) {
                                        numErrors++;
                                        nEditText.setError("Enter " + nEditText.getHint());
                                    }
                                }
                                hashMap.put(item.getColumnsColumnID(), nEditText.getText().toString());
                                model.setColumnid(item.getColumnsColumnID());
                                model.setValue(nEditText.getText().toString());
                            }
                            responseData.add(model);
                        } else if (item.getColumnsColumnType().equalsIgnoreCase("Gallery")) {
                            String textValue = "";
                            // Gallery answers come from bmpArray by tag, not from a view.
                            if (bmpArray.get(keyParent + "|" + count) != null) {

                                textValue = bmpArray.get(keyParent + "|" + count).getImageName();
                                if (item.getColumnsIsMandatory().equalsIgnoreCase("1")) {
                                    if (TextUtils.isEmpty(textValue)) {
                                        numErrors++;
                                        photoErrors++;
                                    }
                                }
                                // The name ends with exactly one .jpg suffix: both "abc" and
                                // "abc.jpg" become "abc.jpg".
                                hashMap.put(item.getColumnsColumnID(), textValue.replaceAll("\\.jpg", "") + ".jpg");
                                model.setColumnid(item.getColumnsColumnID());
                                model.setValue(textValue.replaceAll("\\.jpg", "") + ".jpg");

                            } else {
                                // A mandatory photo cell without a photo counts both as an error
                                // and as a photo error.
                                if (item.getColumnsIsMandatory().equalsIgnoreCase("1")) {
                                    numErrors++;
                                    photoErrors++;
                                }

                                // A missing photo is recorded as an empty value.
                                hashMap.put(item.getColumnsColumnID(), "");
                                model.setColumnid(item.getColumnsColumnID());
                                model.setValue("");
                            }
                            responseData.add(model);
                        } else if (item.getColumnsColumnType().equalsIgnoreCase("Image")) {
                            ImageView nEditText = (ImageView) scrollable_part.findViewWithTag(keyParent + "|" + (count));


                            // Image answers are copied from the default response for this key, by
                            // column position rather than by column id; without one this column
                            // adds no value item.
                            ResponseSurveyData keywiseResponse = surveyDefaultResponseMap.get(keyParent.toString());
                            if (keywiseResponse != null && keywiseResponse.getValue() != null && keywiseResponse.getValue().size() > count && keywiseResponse.getValue().get(count) != null) {

                                String textValue = keywiseResponse.getValue().get(count).getValue();

                                hashMap.put(item.getColumnsColumnID(), textValue + "");
                                model.setColumnid(item.getColumnsColumnID());
                                model.setValue(textValue + "");
                                responseData.add(model);
                            }


                        }

                    }
                    if (isRating && !isRatingChecked) {
                        numErrors++;
                    }
                    // Values are attached only when the row had columns.
                    responseSurveyData1.setValue(responseData);
                }
                responseSurveyData.add(responseSurveyData1);


            }
        } catch (Exception ex) {
            // Any exception, such as a failed number parse or a view of an unexpected type, makes
            // the result null.
            ex.printStackTrace();
            numErrors++;
        }

        // The photo toast is shown in addition to the incomplete-form toast from saveData.
        if (photoErrors > 0) {
            Toast.makeText(getContext().getApplicationContext(), "Add Photos", Toast.LENGTH_SHORT).show();
        }

        if (numErrors > 0) {

            return null;
        } else {
            return responseSurveyData;
        }
    }

    /**
     * Gallery Image chooser
     */
    public void takePhoto(String type, String imageTag) {
        try {
            // The target cell is remembered before the chooser opens, since the result arrives
            // later in onActivityResult.
            currentTag = imageTag;
            if (type.equalsIgnoreCase("Gallery")) {
                // ACTION_PICK on the external images collection returns the chosen item's content
                // Uri in the result.
                Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(galleryIntent, SELECT_PICTURE);
            } else if (type.equalsIgnoreCase("Camera")) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // When the project setting isUseDefaultCamera is "Yes", the capture is limited to
                // the camera package chosen by the main activity.
                String cameraPackage = pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No");
                if (cameraPackage.equalsIgnoreCase("Yes")) {
                    intent.setPackage(PlexiceActivity.defaultCameraPackage);
                }
                // Nothing is launched when no camera app can handle the intent.
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    // Every capture writes to the same Pic.jpg file, which is read back right away
                    // in onActivityResult.
                    photo = new File(Define.getLocationOfImageFolder(), "Pic.jpg");

                    // The FileProvider authority is the app's package name plus ".provider".
                    imageUri = FileProvider.getUriForFile(
                            getContext(),
                            getContext().getApplicationContext()
                                    .getPackageName() + ".provider", photo);


                    // Each camera app that could answer gets read and write access to the output
                    // Uri.
                    List<ResolveInfo> resInfoList = getContext().getApplicationContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        getContext().getApplicationContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    // With EXTRA_OUTPUT the camera writes the full image to the Uri instead of
                    // returning a thumbnail.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            imageUri);
                    // setFlags replaces the intent's flags with the read grant.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, TAKE_PICTURE);
                }
            }
        } catch (Exception e) {
            // Failures are only logged; the user sees no message.
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both results end in saveImageResponse, which stores the photo under currentTag.
        switch (requestCode) {
            case TAKE_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    try {

                        // When the main activity's checkAutoTimeEabled returns true, the photo is
                        // dropped without a message.
                        if (AppData.getInstance().mainActivity != null) {
                            boolean isTimeZone = AppData.getInstance().mainActivity.checkAutoTimeEabled();
                            if (isTimeZone) {
                                return;
                            }
                        }

                        Uri uri = imageUri;
                        getContext().getContentResolver().notifyChange(uri, null);
                        final ContentResolver cr = getContext().getContentResolver();
                        // The full image is read through the content Uri and scaled before it is
                        // rotated.
                        Bitmap bmp = MediaStore.Images.Media.getBitmap(cr,
                                uri);
                        bmp = resizeImage(bmp, imgWidth, imgHeight);
                        // The orientation comes from the file's EXIF data. Values 6, 3 and 8
                        // rotate by 90, 180 and 270 degrees; any other value leaves the image as
                        // it is.
                        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
                        int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                        Log.d("EXIF", "Exif: " + rotation);
                        Matrix matrix = new Matrix();

                        if (rotation == 6) {
                            matrix.postRotate(90);
                            Log.d("EXIF", "Exif: " + rotation);
                        } else if (rotation == 3) {
                            matrix.postRotate(180);
                            Log.d("EXIF", "Exif: " + rotation);
                        } else if (rotation == 8) {
                            matrix.postRotate(270);
                            Log.d("EXIF", "Exif: " + rotation);
                        }
                        // Applies the rotation to the scaled bitmap; without a rotation the matrix
                        // is the identity.
                        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                        saveImageResponse(bmp);

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Capture failures are reported as an analytics event and a toast.
                        Utils.uploadEventToMixPanel("SYNC", "Image resize failed", false, new HashMap<>());
                        Toast.makeText(getContext().getApplicationContext(), "Failed to load", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case SELECT_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    if (AppData.getInstance().mainActivity != null) {
                        boolean isTimeZone = AppData.getInstance().mainActivity.checkAutoTimeEabled();
                        if (isTimeZone) {
                            return;
                        }
                    }
                    try {

                        // The picked item's file path is read from the MediaStore DATA column.
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);
                        String picturePath;
                        try {
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            picturePath = cursor.getString(columnIndex);
                        } finally {
                            // The cursor is closed even when reading the path fails.
                            cursor.close();
                        }
                        Uri uri = Uri.fromFile(new File(picturePath));
                        if (uri != null) {
                            try {
                                // Files at or above the threshold are rejected: 5,000,000 bytes is
                                // 5000 KB, not below 4096, so the size toast is shown.
                                Float imgSize = checkGalleryThreshold(uri);
                                if (imgThreshold > imgSize) {
                                    // Decoded from the path and then scaled and rotated exactly as
                                    // a camera photo is.
                                    Bitmap bmp = BitmapFactory.decodeFile(picturePath);
                                    bmp = resizeImage(bmp, imgWidth, imgHeight);
                                    ExifInterface exif = new ExifInterface(picturePath);
                                    int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                                    Log.d("EXIF", "Exif: " + rotation);
                                    Matrix matrix = new Matrix();

                                    if (rotation == 6) {
                                        matrix.postRotate(90);
                                        Log.d("EXIF", "Exif: " + rotation);
                                    } else if (rotation == 3) {
                                        matrix.postRotate(180);
                                        Log.d("EXIF", "Exif: " + rotation);
                                    } else if (rotation == 8) {
                                        matrix.postRotate(270);
                                        Log.d("EXIF", "Exif: " + rotation);
                                    }
                                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                                    saveImageResponse(bmp);

                                } else {
                                    Toast.makeText(getContext(), "Image size is " + imgSize + " KB, please select photo within " + imgThreshold + " KB", Toast.LENGTH_LONG).show();
                                }
                            } catch (OutOfMemoryError e) {
                                // Running out of memory while decoding is caught here with its own
                                // message.
                                e.printStackTrace();
                                Toast.makeText(getContext(), "Error while displaying photo. Please wait for a minute and retake the photo", Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        // Other failures, such as an unreadable path, show the generic load
                        // message.
                        Toast.makeText(getContext().getApplicationContext(), "Failed to load image!", Toast.LENGTH_SHORT).show();
                    }
                }
        }
    }

    //for generating unique name
    public String getImageName() {
        // The name is the account id, an underscore, the local time as yyyyMMddHHmmss and a random
        // number from 0 to 9998, with no separator or extension; the extension is added when
        // saving.
        Calendar cal = Calendar.getInstance();
        String date = new SimpleDateFormat("yyyyMMddHHmmss",
                Locale.ENGLISH).format(cal.getTime());
        int id = new Random().nextInt(9999);
        return (mUserAccountId + "_"
                + date + id);
    }

    /**
     * Compresses the photo to JPEG in memory and stores it under currentTag with a new name,
     * replacing any earlier photo for that cell. The file itself is written later by
     * ImageSavingTask.
     */
    void saveImageResponse(Bitmap bmp) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        String Image_name = "";
        Image_name = getImageName();

        byte[] arrByte = null;
        bmp.compress(Bitmap.CompressFormat.JPEG, imgQuality, buffer);
        arrByte = buffer.toByteArray();


        PhotoType arr = new PhotoType();
        arr.setImageName(Image_name);
        arr.setArrByte(arrByte);
        bmpArray.put(currentTag, arr);

    }


    /**
     * Scales to fit the box while keeping the aspect ratio. With 1024 by 768 the height is fixed
     * at 768: a 4000x3000 photo becomes 1024x768, a 3000x4000 photo 576x768, and an 800x600 photo
     * is scaled up to 1024x768.
     */
    private Bitmap resizeImage(Bitmap realImage, int maxImageSize, int extraImageSize) {
        Bitmap resizedBitmap = null;
        if (extraImageSize > 0 && maxImageSize > 0) {
            float ratio = (float) realImage.getWidth() / (float) realImage.getHeight();
            int width = maxImageSize;
            int height = extraImageSize;

            float newRatio = (float) width / height;

            // A box taller than wide would keep the width and derive the height instead.
            if (newRatio > 1) {
                width = (int) (height * ratio);
            } else {
                height = (int) (width / ratio);
            }

            resizedBitmap = Bitmap.createScaledBitmap(realImage, width, height, true);
            return resizedBitmap;

        } else
            return realImage;
    }

    /**
     * Returns the file size in thousands of bytes; the integer division comes first, so 4,095,999
     * bytes gives 4095.0.
     */
    public Float checkGalleryThreshold(Uri uri) {
        String path = uri.getPath();
        long sizeIndex = new File(path).length();
        Float imgSize = (float) (sizeIndex / 1000);
        return imgSize;
    }

    /**
     * Watches one cell and mirrors its text into itemArray at (row, position) and into the
     * column's answer.
     */
    private class onTextChangeListener implements TextWatcher {

        private int rowNumber, position;
        private boolean isNumeric;
        /**
         * The same column item is shared by every row, so its answer holds the text of the last
         * edited cell in that column.
         */
        SurveyData03.ColumnsItem columnsItem;

        public onTextChangeListener(FragmentActivity activity, SurveyData03.ColumnsItem columnsItem, int rowNumber, boolean isNumeric, int position) {
            this.columnsItem = columnsItem;
            this.isNumeric = isNumeric;
            this.rowNumber = rowNumber;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            // Null or empty text is stored as an empty string.
            if (charSequence != null && !TextUtils.isEmpty(charSequence)) {
                columnsItem.setAnswer(charSequence.toString());
                // drawLayoutView stores the row's array before building its cells, so the array
                // exists here.
                String itemData[] = itemArray.get(rowNumber);
                itemData[position] = charSequence.toString();
                itemArray.put(rowNumber, itemData);
            } else {
                columnsItem.setAnswer("");
                String itemData[] = itemArray.get(rowNumber);
                itemData[position] = "";
                itemArray.put(rowNumber, itemData);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only amount columns update the total. The key is row times column count plus
            // position: row 2 of a 4-column grid at position 1 gives 9.
            if (isNumeric) {
                calculateAmount(s.toString(), rowNumber * itemArray.get(rowNumber).length + position);
            }
        }
    }

    /**
     * Pairs a stored photo name with its JPEG bytes; the bytes are null when only the name is
     * known.
     */
    class PhotoType {
        private String imageName;
        private byte[] arrByte;

        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public byte[] getArrByte() {
            return arrByte;
        }

        public void setArrByte(byte[] arrByte) {
            this.arrByte = arrByte;
        }
    }

    /**
     * Writes each photo in bmpArray through insertOrUpdateSnap and into the image folder, off the
     * main thread.
     */
    private static class ImageSavingTask extends AsyncTask<Void, Integer, Integer> {
        /**
         * The weak reference does not keep the fragment reachable; the task reads the fragment's
         * fields through it.
         */
        WeakReference<SMSurvey3DetaiChildlFragment> fragment;
        private final String responseType;
        private final String activityCode;

        public ImageSavingTask(SMSurvey3DetaiChildlFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
            // The question's response type and activity code are captured here, on the calling
            // thread, before the loop changes them.
            this.responseType = fragment.question.responsetype;
            this.activityCode = fragment.question.activitycode;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            int count = 0;
            // i numbers the photos from 1 and also advances for entries without bytes, so suffixes
            // follow the map's iteration order.
            int i = 1;
            SMSurvey3DetaiChildlFragment currentFragment = fragment.get();
            Iterator iterator = currentFragment.bmpArray.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // This changes the shared question object that saveData has just serialized.
                // Each photo gets the original activitycode with its own suffix, and both fields
                // are put back once all photos are written.
                currentFragment.question.responsetype = "Photo";
                currentFragment.question.activitycode = activityCode + String.valueOf(currentFragment.question.qid + i);

                // question.b and imageName carry this photo into insertOrUpdateSnap.
                currentFragment.question.b = currentFragment.bmpArray.get(key).arrByte;
                // The stored name gets exactly one .jpg suffix, the same form recorded in the
                // response JSON.
                currentFragment.question.imageName = currentFragment.bmpArray.get(key).getImageName().replaceAll("\\.jpg", "") + ".jpg";
                ArrayList<SMQuestion> arrQuestions = new ArrayList<>();
                arrQuestions.add(currentFragment.question);
                byte[] snapData = currentFragment.bmpArray.get(key).getArrByte();
                // Entries without bytes, such as default image names, are not written.
                if (snapData != null) {
                    // count keeps only the result of the last insert.
                    count = (int) QuestionResponseHelper.insertOrUpdateSnap(arrQuestions, arrQuestions, null, currentFragment.pdbh, currentFragment.getActivity(), currentFragment.mUserAccountId, currentFragment.projectId, "", "");
                    // The file name matches the name in the response, so a later draw can load it
                    // from the same folder.
                    File photo = new File(Define.getLocationOfImageFolder(), currentFragment.bmpArray.get(key).getImageName().replaceAll("\\.jpg", "") + ".jpg");
                    FileUtils.saveByteToFile(snapData, photo);
                }
                i++;
            }
            currentFragment.question.responsetype = responseType;
            currentFragment.question.activitycode = activityCode;
            return count;
        }
    }

    //-----------------------------Calculate total amount
    public void calculateAmount(String price, int position) {
        // Stores the raw text under the cell key and recomputes the total from all cells.
        arrAmount.put(position, price);
        mAmount = 0;
        showAmount();
    }

    /**
     * Sums every parsable amount cell and passes the result to the parent. Example: "12.5", "" and
     * "3" give 15.5.
     */
    private void showAmount() {
        mAmount = 0;
        for (int i = 0; i < arrAmount.size(); i++) {
            String amount = arrAmount.valueAt(i);
            // Empty cells add nothing.
            if (TextUtils.isEmpty(amount)) {
                continue;
            }
            try {
                mAmount = mAmount + Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                // partial input such as "." is not counted
            }
        }
        // The parent is updated when the total is above zero or any amount cell has been edited.
        // "#.##" with English symbols shows 12.5 as "12.5" and 3.0 as "3".
        if (mAmount > 0 || arrAmount.size() > 0) {
            String formattedAmount = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.ENGLISH)).format(mAmount);
            // The parent receives the formatted string, not the number.
            fragment.setAmount(formattedAmount);
        }
    }

    public interface OnBackPressEventListener {
        void backPressEvent();
    }


    /*-------------- Filter Class------------------*/

    public class InputFilterMinMax implements InputFilter {

        /**
         * Inclusive bounds, which may be given in either order.
         */
        private int min, max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        /**
         * String bounds are parsed with parseInt and throw on non-numeric text.
         */
        public InputFilterMinMax(String min, String max) {
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // Judges the current text with the new characters appended at the end. With bounds
                // 1 and 100, "10" plus "0" gives 100 and is accepted, while "10" plus "5" gives
                // 105 and is rejected.
                int input = Integer.parseInt(dest.toString() + source.toString());
                if (isInRange(min, max, input))
                    return null;
            } catch (NumberFormatException nfe) {
            }
            // Returning an empty string discards the input; text that does not parse, such as a
            // lone minus sign, is discarded too.
            return "";
        }

        /**
         * Reversed bounds are handled, so isInRange(10, 1, 5) is true.
         */
        private boolean isInRange(int a, int b, int c) {
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

    /**
     * Mirrors a spinner's selection into itemArray and the column's answer, so a rebuild can
     * select it again.
     */
    private class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
        private SurveyData03.ColumnsItem columnsItem;
        private Spinner spinner;
        private int rowNumber, colPosition;

        public ItemSelectedListener(SurveyData03.ColumnsItem columnsItem, Spinner spinner, int rowNumber, int colPosition) {
            this.columnsItem = columnsItem;
            this.spinner = spinner;
            this.rowNumber = rowNumber;
            this.colPosition = colPosition;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            // The selection is read from the spinner itself rather than from pos.
            String structure = spinner.getSelectedItem().toString();

            if (structure != null && !TextUtils.isEmpty(structure)) {
                columnsItem.setAnswer(structure);
            } else {
                columnsItem.setAnswer("");
            }
            // drawLayoutView stores the row's array before building any of its cells, so it exists
            // here.
            String itemData[] = itemArray.get(rowNumber);
            itemData[colPosition] = structure.toString();
            itemArray.put(rowNumber, itemData);

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

}
