/*
 * Builds a landscape survey grid for one question, with a fixed left column of row keys, a header
 * row of configured columns and a scrollable body of input cells. The column layout is parsed from
 * the question's response options. Row keys come either from one stock-table query per selected
 * product or straight from the form's selected product list. Cells are prefilled from the saved
 * answer, or else from stock-master or question defaults. When the parent fragment raises a save
 * event, each row is read back through view tags of the form "key|columnIndex", validated,
 * serialized with Gson into the question and written through QuestionResponseHelper. The views are
 * looked up in onActivityCreated and the grid is cleared and redrawn on each onResume, so the view
 * model and user details are ready before any drawing happens.
 */
package com.eldatec.smart.smart.ui.survey;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.DefaultResponseSurveyData;
import com.eldatec.smart.smart.data.model.ResponseSurveyData;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SurveyData;
import com.eldatec.smart.smart.data.model.SurveyDefaultResponse;
import com.eldatec.smart.smart.ui.interfaces.SurveyDataSave;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Implementing OnSaveEventListener lets the parent fragment trigger validation and persistence
 * through saveEvent; the result tells the parent whether the save succeeded.
 */
public class SMSurveyDetaiChildlFragment extends Fragment implements FragmentSurveyParentFragment.OnSaveEventListener {
    private PlexiceDBHelper pdbh;
    private SMSurveyDetailParentVM mViewModel;
    private View view;
    TableLayout scrollable_part;
    TableLayout header;
    TableLayout fixed_column;
    /**
     * Row keys shown in the fixed column; saveData does nothing when this list is null or empty.
     */
    private ArrayList<String> leftColumnData = new ArrayList<>();
    /**
     * Row key to the column items of that row in header order; isValidAnswers walks this map to
     * rebuild answers, and because it is a HashMap the saved rows follow hash order rather than
     * display order.
     */
    private HashMap<String, List<SurveyData.ColumnsItem>> hashItems = new HashMap<>();
    private List<SurveyDefaultResponse> surveyDefaultResponse = new ArrayList<>();
    private List<DefaultResponseSurveyData> defaultResponseSurveyData = new ArrayList<>();
    /**
     * Previously saved answer parsed from question.actualResponse; it stays null when there is no
     * saved answer, which is what lets radio cells fall back to the question defaults.
     */
    private List<ResponseSurveyData> responseArray;
    private SMQuestion question;
    SurveyDataSave surveyDataSave;
    private SurveyData surveyData;
    private BaseForm baseForm;
    private FrameLayout containerView;
    private TextView tv_questionTitle;
    /**
     * Radio buttons keyed by their "key|index" tag, so the click listener can find the other
     * buttons in the same row.
     */
    private HashMap<String, RadioButton> listHashMap = new HashMap<>();
    /**
     * Fallback text, replaced by the database message in initializeData.
     */
    private String msgCompletedPending = "Please complete all mandatory fields";

    private String mUserAccountId;
    private String mUserName;

    /**
     * With this constructor question stays null, so initializeData shows no title and draws no
     * grid.
     */
    public SMSurveyDetaiChildlFragment() {
    }

    /**
     * projectId is taken from the form only when it is non-empty; it names the STOCK_ table and
     * scopes the message and save lookups.
     */
    public SMSurveyDetaiChildlFragment(BaseForm baseForm, FrameLayout containerView, SMQuestion sMQuestion) {
        this.baseForm = baseForm;
        this.containerView = containerView;
        if (baseForm != null && baseForm.projectInfo != null) {
            if (!TextUtils.isEmpty(baseForm.projectInfo.projectId))
                projectId = baseForm.projectInfo.projectId;
        }

        question = sMQuestion;
    }

    private String projectId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; the table views are looked up later in onActivityCreated.
        view = inflater.inflate(R.layout.smsurvey_detail_fragment, container, false);

        // Forces the host activity into landscape so the wide grid has room.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment and supplies the JSON parsing for options,
        // responses and defaults.
        mViewModel = ViewModelProviders.of(this).get(SMSurveyDetailParentVM.class);

        header = view.findViewById(R.id.table_header);
        fixed_column = view.findViewById(R.id.fixed_column);
        scrollable_part = view.findViewById(R.id.scrollable_part);
        tv_questionTitle = view.findViewById(R.id.tv_questionTitle);

        // User details are loaded here, before onResume draws the grid, so mUserAccountId is
        // available when saveData runs.
        getRealmObjects();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs each time the fragment comes back, so the three tables are emptied first;
        // otherwise each return would append a second set of rows. hashItems and listHashMap are
        // not cleared, but their entries are replaced by the same keys on redraw.
        header.removeAllViews();
        fixed_column.removeAllViews();
        scrollable_part.removeAllViews();
        initializeData();
    }

    /**
     * Reads the user record and the credentials record with Id 1 inside a Realm transaction.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // If either record is missing, findFirst returns null and the next call
                    // throws; the catch below then leaves mUserAccountId or mUserName unset.
                    AuthDetailModel userDetails = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1)
                            .findFirst();

                    mUserAccountId = String.valueOf(userDetails.getUserId());

                    UserCredentials usercredModel = realm.where(UserCredentials.class)
                            .equalTo("Id", 1)
                            .findFirst();

                    mUserName = usercredModel.getUsername();

                }
            });

        } catch (Exception ex) {
            // user details stay unset when the lookup fails
        } finally {
            // Closing in finally releases this Realm instance whether or not the transaction
            // threw.
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Sets the title, parses the grid definition and any saved answer, loads the mandatory-field
     * message, chooses the row source by grid type and then draws the grid.
     */
    private void initializeData() {
        if (question != null) {
            tv_questionTitle.setText(question.description);
            List<String> dataList = new ArrayList<>();

            surveyData = mViewModel.parseData(question.responseoption);
            // When actualResponse is empty, responseArray keeps whatever value it already had,
            // which is null the first time.
            if (question.actualResponse != null && !TextUtils.isEmpty(question.actualResponse))
                responseArray = mViewModel.parseResponseData(question.actualResponse);

            pdbh = AppData.getInstance().dbHelper;
            // Looks up the localized mandatory-field message for this project, with the English
            // text as the default.
            msgCompletedPending = pdbh.getMessage("ProductSurvey", "MsgMandatoryComplete", "Please complete all mandatory fields", projectId);

            if (surveyData != null) {
                // Each selected product runs its own query, and the distinct results are appended
                // in product order; for example two products returning three options each give six
                // rows, and an option shared by both appears twice.
                if (surveyData.getGridType().equalsIgnoreCase("GT01")) {
                    ArrayList<String> lstSelectedProducts = baseForm.lstSelectedProducts;
                    // Cleared first because this branch runs again on each onResume and would
                    // otherwise duplicate the rows.
                    leftColumnData.clear();
                    for (String product : lstSelectedProducts) {
                        // Wraps the product code in double quotes so it forms the single value of
                        // the IN list.
                        product = "\"" + product + "\"";
                        // The displayed column comes from the first grid data binding, and the
                        // sort column and direction from the first grid order entry.
                        String query = "SELECT DISTINCT " + surveyData.getGridDataBinding().get(0).getDisplay() + " AS option FROM STOCK_" + projectId + " WHERE basepackcode IN (" + product + ") ORDER BY " + surveyData.getGridOrder().get(0).getColumn() + " " + surveyData.getGridOrder().get(0).getOrder();
                        ArrayList<String> listData = pdbh.getDataFromSQL(query);
                        leftColumnData.addAll(listData);
                    }
                    drawLayoutView(surveyData, leftColumnData);
                } else if (surveyData.getGridType().equalsIgnoreCase("GT02")) {
                    // Uses the form's list object itself as the row keys, with no query.
                    leftColumnData = baseForm.lstSelectedProducts;
                    drawLayoutView(surveyData, leftColumnData);
                } else
                    Toast.makeText(getActivity(), "Grid type element not found", Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(getActivity(), "Error while Data Parsing", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when there is at least one row, every answer validates and the helper
     * reports a positive result.
     */
    private boolean saveData() {

        long isUpdated = 0;
        if (leftColumnData != null && leftColumnData.size() > 0) {
            // This local list shadows the field of the same name, so the saved-answer field is not
            // replaced here.
            ArrayList<ResponseSurveyData> responseArray = isValidAnswers();
            // isValidAnswers returns null when any cell failed validation; the user sees the
            // mandatory-field message and nothing is written.
            if (!(responseArray != null && responseArray.size() > 0)) {
                Toast.makeText(getActivity(), msgCompletedPending, Toast.LENGTH_SHORT).show();
                return false;
            }

            // The same JSON goes into both actualResponse and attr10, and status "1" marks the
            // question as answered.
            question.actualResponse = new Gson().toJson(responseArray);
            question.attr10 = new Gson().toJson(responseArray);
            question.status = "1";

            ArrayList<SMQuestion> sMQuestions = new ArrayList<>();
            sMQuestions.add(question);
            // The helper receives a one-element list holding this question, together with the user
            // account and project; a result above zero counts as saved.
            isUpdated = QuestionResponseHelper.insertOrUpdateResponseSurvey(sMQuestions, pdbh, getActivity(), mUserAccountId, projectId, "", "");
        }

        // With no rows isUpdated stays 0, so false comes back without any message.
        if (isUpdated > 0) {
            Toast.makeText(getActivity(), "Saved", Toast.LENGTH_SHORT).show();
            return true;
        }

        return false;
    }

    /**
     * Draws the header row first, then for each row key one row in the fixed column and a matching
     * row in the scrollable table; the two tables line up only by adding their rows in the same
     * order.
     */
    private void drawLayoutView(SurveyData surveyData, ArrayList<String> listData) {
        ArrayList<Integer> widthList = new ArrayList<>();
        List<SurveyData.ColumnsItem> headerData = surveyData.getColumns();

        TableRow tableRow = new TableRow(getActivity());
        if (headerData != null && headerData.size() > 0) {
            // An empty corner cell sits above the fixed column so the header cells line up with
            // the scrollable columns.
            addProductHeaderLayout("", tableRow, headerData.get(0).getColumnsColumnColor());
            // The weight sum equals the column count so that each header cell can take one share
            // of the row.
            tableRow.setWeightSum(headerData.size());
            for (int i = 0; i < headerData.size(); i++) {
                int matchingParams = addHeaderLayout(headerData.get(i).getColumnsColumnName(), tableRow, headerData.get(i).getColumnsColumnColor());
                // Stores the measured natural width of each header cell by column index and passes
                // it to the cell builders.
                widthList.add(i, matchingParams);
            }
            header.addView(tableRow);
            header.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

            // any "single" column turns the whole grid into radio buttons
            boolean isRadioLayout = false;
            // In radio layout each column of the grid is drawn as a radio button, including
            // columns whose type is not "single".
            for (SurveyData.ColumnsItem columnItem : headerData) {
                if (columnItem.getColumnsColumnType() != null && columnItem.getColumnsColumnType().equalsIgnoreCase("single")) {
                    isRadioLayout = true;
                    break;
                }
            }

            if (listData != null && listData.size() > 0) {
                for (int i = 0; i < listData.size(); i++) {
                    TableRow tableRow1 = new TableRow(getActivity());
                    addFixedColumn(listData.get(i), tableRow1);
                    fixed_column.addView(tableRow1);
                    TableRow scrollableRow = new TableRow(getActivity());
                    ArrayList<SurveyData.ColumnsItem> columnsItemsList = new ArrayList<>();

                    if (!isRadioLayout) {
                        scrollableRow.setWeightSum(headerData.size());

                        String stockMasterData = "";
                        // The stock-master default for the row is read only when the project's
                        // stock table has the productsurveyresponse column; otherwise the string
                        // stays empty and no default is applied.
                        if (pdbh.colummExists("STOCK_" + projectId, "productsurveyresponse"))
                            stockMasterData = pdbh.getProductSurveyResponseStockMaster(baseForm.selStoreCode, projectId, listData.get(i));

                        for (int j = 1; j <= headerData.size(); j++) {
                            int index = j - 1;
                            // The cell tag joins the row key and the zero-based column index, for
                            // example "P1|2", and isValidAnswers finds the EditText by that same
                            // tag. Columns of other types add no view but are still listed for the
                            // row.
                            scrollableColumn(scrollableRow, widthList.get(index), listData.get(i) + "|" + index, headerData.get(index), listData.get(i), index, i, stockMasterData);
                            columnsItemsList.add(headerData.get(index));
                        }
                    } else {
                        scrollableRow.setWeightSum(headerData.size());

                        for (int j = 1; j <= headerData.size(); j++) {
                            int index = j - 1;
                            // The question's default response goes into the last parameter of
                            // scrollableRadioButton.
                            RadioButton rb = scrollableRadioButton(scrollableRow, widthList.get(index), listData.get(i) + "|" + index, headerData.get(index), listData.get(i), index, question.defaultResponse);

                            // Question defaults are parsed here, and skipped when the text is
                            // empty or the literal "null".
                            if (!TextUtils.isEmpty(question.defaultResponse) && !question.defaultResponse.equalsIgnoreCase("null"))
                                defaultResponseSurveyData = mViewModel.parseSurveyDefault(question.defaultResponse);

                            {
                                // A saved answer decides the check state; defaults are consulted
                                // only when there is no saved answer at all.
                                if (responseArray != null) {
                                    for (ResponseSurveyData responseSurveyData : responseArray) {
                                        if (responseSurveyData != null) {
                                            // A saved entry matches when its key equals the row
                                            // key and its value at this column index has this
                                            // column's id; a value of "true" checks the button.
                                            if (responseSurveyData.getKey().equalsIgnoreCase(listData.get(i)) && responseSurveyData.getValue().get(index).getColumnid().equalsIgnoreCase(headerData.get(index).getColumnsColumnID())) {
                                                if (!TextUtils.isEmpty(responseSurveyData.getValue().get(index).getValue()) && responseSurveyData.getValue().get(index).getValue().equalsIgnoreCase("true")) {
                                                    rb.setChecked(true);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (defaultResponseSurveyData != null) {
                                        // only the first matching default entry is considered
                                        for (DefaultResponseSurveyData responseSurveyData : defaultResponseSurveyData) {
                                            if (responseSurveyData != null) {
                                                if (responseSurveyData.getKey().equalsIgnoreCase(listData.get(i)) && responseSurveyData.getValue().get(index).getColumnid().equalsIgnoreCase(headerData.get(index).getColumnsColumnID())) {
                                                    if (!TextUtils.isEmpty(responseSurveyData.getValue().get(index).getValue())) {
                                                        if (responseSurveyData.getValue().get(index).getValue().equalsIgnoreCase("true")) {
                                                            rb.setChecked(true);
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            columnsItemsList.add(headerData.get(index));
                            // Registering the button lets the click listener clear the rest of its
                            // row.
                            listHashMap.put(listData.get(i) + "|" + index, rb);
                        }
                    }
                    // Records the row's column items so isValidAnswers can read back each cell.
                    hashItems.put(listData.get(i), columnsItemsList);
                    scrollable_part.addView(scrollableRow);
                    scrollable_part.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                }
            }
        }
    }

    /**
     * Inflates a header cell with the column title and background color, and returns the text's
     * natural width. Color.parseColor throws IllegalArgumentException if the configured color
     * string is not a valid color.
     */
    private int addHeaderLayout(String title, TableRow tableRow, String bgColor) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.title_item, tableRow, false);
        LinearLayout llTitle = view.findViewById(R.id.llTitle);
        llTitle.setBackground(getResources().getDrawable(R.drawable.square_background));
        TextView textView = view.findViewById(R.id.title);
        textView.setText(title);
        textView.setBackgroundColor(Color.parseColor(bgColor));
        tableRow.addView(view);
        // measure(0, 0) uses UNSPECIFIED in both dimensions, so the measured width is the full
        // unwrapped width of the title.
        textView.measure(0, 0);
        int width = textView.getMeasuredWidth();
        return width;
    }

    /**
     * Inflates the header cell that sits above the fixed column, using the product list item
     * layout.
     */
    private void addProductHeaderLayout(String title, TableRow tableRow, String bgColor) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.product_list_item, tableRow, false);
        TextView textView = view.findViewById(R.id.title);
        textView.setText(title);
        tableRow.addView(view);
    }

    /**
     * Adds the row key as the single cell of a fixed-column row.
     */
    private void addFixedColumn(String title, TableRow tableRow) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fixed_item, tableRow, false);
        TextView textView = view.findViewById(R.id.title);
        textView.setText(title);
        tableRow.addView(view);
    }


    /**
     * Builds one EditText cell for numeric, decimal or text columns, prefills it and watches its
     * changes; for any other column type nothing is added to the row.
     */
    private void scrollableColumn(TableRow tableRow, Integer integer, String tag, SurveyData.ColumnsItem columnItem,
                                  String key, int valueIndex, int keyIndex, String stockMasteData) {
        // Reset for each cell, then parsed again from the row's stock-master data when that data
        // is non-empty.
        surveyDefaultResponse = null;
        if (!TextUtils.isEmpty(stockMasteData))
            surveyDefaultResponse = mViewModel.parseDeaultResponseData(stockMasteData);

        if (columnItem.getColumnsColumnType() != null && (columnItem.getColumnsColumnType().equalsIgnoreCase("numeric") || columnItem.getColumnsColumnType().equalsIgnoreCase("decimal"))) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.scrollable_item, tableRow, false);
            EditText editText = view.findViewById(R.id.title);
            editText.setHint(columnItem.getColumnsColumnName());
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            // Numeric allows digits only; decimal adds the decimal-point flag to the number class.
            if (columnItem.getColumnsColumnType().equalsIgnoreCase("numeric"))
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            else if (columnItem.getColumnsColumnType().equalsIgnoreCase("decimal"))
                editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

            // IME_ACTION_NEXT lets the keyboard move focus to the next cell.
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

            // A plain number caps the input length, for example "5" allows five characters; a
            // value containing ":" caps it at three characters. A non-numeric value without ":"
            // makes Integer.parseInt throw here.
            if (columnItem.getColumnsColumnLength() != null && !TextUtils.isEmpty(columnItem.getColumnsColumnLength())) {
                if (!columnItem.getColumnsColumnLength().contains(":")) {
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(columnItem.getColumnsColumnLength()))});
                } else {
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                }
            }

            {
                // A stock-master default applies only when its key, its activity code and the
                // column id at this index all match and its value is non-empty.
                if (surveyDefaultResponse != null) {
                    for (SurveyDefaultResponse responseSurveyData : surveyDefaultResponse) {
                        if (responseSurveyData != null) {
                            if (responseSurveyData.getKey().equalsIgnoreCase(key) && responseSurveyData.getActivitycode().equalsIgnoreCase(question.activitycode)) {
                                if (responseSurveyData.getValue().get(valueIndex).getColumnid().equalsIgnoreCase(columnItem.getColumnsColumnID())) {
                                    if (!TextUtils.isEmpty(responseSurveyData.getValue().get(valueIndex).getValue())) {
                                        editText.setText(responseSurveyData.getValue().get(valueIndex).getValue() + "");
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // a saved answer overrides the stock master default
            {
                // This runs after the stock-master prefill, so a saved answer replaces that text.
                if (responseArray != null) {
                    for (ResponseSurveyData responseSurveyData : responseArray) {
                        if (responseSurveyData != null) {
                            if (responseSurveyData.getKey().equalsIgnoreCase(key)) {
                                if (responseSurveyData.getValue().get(valueIndex).getColumnid().equalsIgnoreCase(columnItem.getColumnsColumnID())) {
                                    if (!TextUtils.isEmpty(responseSurveyData.getValue().get(valueIndex).getValue())) {
                                        editText.setText(responseSurveyData.getValue().get(valueIndex).getValue() + "");
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

            }

            editText.setTag(tag);
            // The watcher writes into the column item, and the same ColumnsItem object is shared
            // by every row of that column, so its answer holds the last edit in any row;
            // validation reads the EditText views instead.
            editText.addTextChangedListener(new onTextChangeListener(getActivity(), columnItem, key));
            tableRow.addView(view);
        } else if (columnItem.getColumnsColumnType() != null && columnItem.getColumnsColumnType().equalsIgnoreCase("text")) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.scrollable_item, tableRow, false);
            EditText editText = view.findViewById(R.id.title);
            editText.setHint(columnItem.getColumnsColumnName());
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            if (responseArray != null) {
                for (ResponseSurveyData responseSurveyData : responseArray) {
                    if (responseSurveyData != null && responseSurveyData.getKey().equalsIgnoreCase(key)
                            && responseSurveyData.getValue().get(valueIndex).getColumnid().equalsIgnoreCase(columnItem.getColumnsColumnID())
                            && !TextUtils.isEmpty(responseSurveyData.getValue().get(valueIndex).getValue())) {
                        editText.setText(responseSurveyData.getValue().get(valueIndex).getValue() + "");
                        break;
                    }
                }
            }
            editText.setTag(tag);
            editText.addTextChangedListener(new onTextChangeListener(getActivity(), columnItem, key));
            tableRow.addView(view);
        }
    }

    /**
     * Builds one radio cell tagged "key|index" and wired to the row-exclusive click listener; its
     * check state is set by the caller.
     */
    private RadioButton scrollableRadioButton(TableRow tableRow, Integer integer, String tag, SurveyData.ColumnsItem columnItem,
                                              String key, int valueIndex, String stockMasteData) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.scrollable_item_radio, tableRow, false);
        RadioButton radioButton = view.findViewById(R.id.title);
        radioButton.setTag(tag);
        radioButton.setOnClickListener(onClickListener);
        tableRow.addView(view);
        return radioButton;
    }


    /**
     * Called by the parent fragment; its return value is the save result.
     */
    @Override
    public boolean saveEvent() {
        return saveData();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // uncheck every radio button of the same row before checking the clicked one
            String row = String.valueOf(v.getTag());
            // Keeps the tag up to and including its last '|', so "P1|2" becomes the row prefix
            // "P1|".
            row = row.substring(0, row.lastIndexOf('|') + 1);
            for (String key : listHashMap.keySet()) {
                // A key belongs to the row only when its last '|' ends exactly at the prefix
                // length and it starts with the prefix, so "P1|0" matches "P1|" but "P1|X|0" does
                // not.
                if (key.lastIndexOf('|') + 1 == row.length() && key.startsWith(row)) {
                    listHashMap.get(key).setChecked(false);
                }
            }

            ((RadioButton) v).setChecked(true);
        }
    };

    /**
     * Copies the current text of one cell into the column item as its answer, using an empty
     * string when the text is cleared.
     */
    private class onTextChangeListener implements TextWatcher {
        SurveyData.ColumnsItem columnsItem;

        public onTextChangeListener(FragmentActivity activity, SurveyData.ColumnsItem columnsItem, String id) {
            this.columnsItem = columnsItem;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s != null && !TextUtils.isEmpty(s)) {
                columnsItem.setAnswer(s.toString());
            } else {
                columnsItem.setAnswer("");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Returns one answer per row key, with one value item per column in header order, or null when
     * any cell fails a check or an exception occurs.
     */
    private ArrayList<ResponseSurveyData> isValidAnswers() {
        int errorCount = 0;
        ArrayList<ResponseSurveyData> answers = new ArrayList<>();
        try {
            // Rows are visited in HashMap iteration order.
            Iterator it = hashItems.keySet().iterator();

            while (it.hasNext()) {
                String key = (String) it.next();

                ResponseSurveyData coloredPojo = new ResponseSurveyData();
                List<SurveyData.ColumnsItem> columnsItems = hashItems.get(key);
                coloredPojo.setActivitycode(question.activitycode);
                coloredPojo.setKey(key);
                if (columnsItems != null && columnsItems.size() > 0) {
                    ArrayList<ResponseSurveyData.ValueItem> valueItemArrayList = new ArrayList<>();
                    HashMap<String, String> dataValueMap = new HashMap<>();
                    boolean isSomeOneSelected = false;
                    boolean isInveCountNull = false;
                    int index = -1;
                    for (SurveyData.ColumnsItem columnItem : columnsItems) {
                        ResponseSurveyData.ValueItem valueItem = new ResponseSurveyData.ValueItem();

                        ++index;
                        // Numeric, text and decimal cells are read back from the EditText carrying
                        // this row's tag; any other type falls through to the "single" check or is
                        // skipped.
                        if (columnItem.getColumnsColumnType().equalsIgnoreCase("numeric") || columnItem.getColumnsColumnType().equalsIgnoreCase("text") || columnItem.getColumnsColumnType().equalsIgnoreCase("decimal")) {
                            EditText editText = scrollable_part.findViewWithTag(key + "|" + index);

                            // If no view has the tag, an empty value item is still added so the
                            // positions of later columns stay aligned.
                            if (editText != null) {

                                // A mandatory flag of "1" with empty text counts one error and
                                // shows a hint-based error on the field.
                                if (columnItem.getColumnsIsMandatory().equalsIgnoreCase("1") && TextUtils.isEmpty(editText.getText().toString())) {
                                    ++errorCount;
                                    editText.setError("Enter " + editText.getHint());
                                }

                                // dataValueMap holds only this row's columns up to the current
                                // one, so a validation can refer to columns at or before itself.
                                dataValueMap.put(columnItem.getColumnsColumnID(), editText.getText().toString());

                                // replace [columnId] placeholders with entered values and evaluate the expression in SQL
                                if (columnItem.getColumnsColumnValidation() != null && !TextUtils.isEmpty(columnItem.getColumnsColumnValidation())) {
                                    String validationQues = columnItem.getColumnsColumnValidation();
                                    for (String mapKey : dataValueMap.keySet()) {
                                        if (validationQues.contains("[" + mapKey + "]")) {
                                            validationQues = substituteSqlOperand(validationQues, mapKey, dataValueMap.get(mapKey));
                                        }
                                    }
                                    // When a placeholder is still unreplaced, for example one
                                    // referring to a later column, the check is skipped; otherwise
                                    // "Select <expression> as result" is run and a failed result
                                    // counts one error.
                                    if (!(validationQues.contains("[") && validationQues.contains("]")) && !QuestionResponseHelper.isValidSQLResult(pdbh, "Select " + validationQues + " as result")) {
                                        ++errorCount;
                                        if (TextUtils.isNotEmpty(columnItem.getColumnsColumnErrorMessage())) {
                                            editText.setError(columnItem.getColumnsColumnErrorMessage() + "");
                                        } else {
                                            editText.setError("Invalid value");
                                        }
                                    }
                                }

                                String rangeStr = columnItem.getColumnsColumnRange();
                                // For numeric cells the range "a:b" is inclusive; with "1:10" an
                                // input of 12 counts an error. Non-integer text makes parseInt
                                // throw, and the outer catch counts that as an error.
                                if (rangeStr != null && !TextUtils.isEmpty(columnItem.getColumnsColumnRange()) && columnItem.getColumnsColumnType().equalsIgnoreCase("numeric") && !TextUtils.isEmpty(editText.getText().toString())) {
                                    if (columnItem.getColumnsColumnRange().contains(":")) {
                                        String[] ranges = columnItem.getColumnsColumnRange().split("\\:");
                                        if (ranges != null && ranges.length == 2) {
                                            if (Integer.parseInt(ranges[0]) > Integer.parseInt(editText.getText().toString()) || Integer.parseInt(ranges[1]) < Integer.parseInt(editText.getText().toString())) {
                                                ++errorCount;
                                                editText.setError("Range should be in between " + ranges[0] + " and " + ranges[1]);
                                            }
                                        }
                                    }
                                } else if (columnItem.getColumnsColumnRange() != null && !TextUtils.isEmpty(columnItem.getColumnsColumnRange()) && columnItem.getColumnsColumnType().equalsIgnoreCase("decimal") && !TextUtils.isEmpty(editText.getText().toString())) {
                                    if (columnItem.getColumnsColumnRange().contains(":")) {
                                        String[] ranges = columnItem.getColumnsColumnRange().split("\\:");
                                        if (ranges != null && ranges.length == 2) {
                                            if (Double.parseDouble(ranges[0]) > Double.parseDouble(editText.getText().toString()) || Double.parseDouble(ranges[1]) < Double.parseDouble(editText.getText().toString())) {
                                                ++errorCount;
                                                editText.setError("Range should be in between " + ranges[0] + " and " + ranges[1]);
                                            }
                                        }
                                    }
                                }

                                valueItem.setColumnid(columnItem.getColumnsColumnID());
                                valueItem.setValue(editText.getText().toString());
                            }
                            valueItemArrayList.add(valueItem);
                        } else if (columnItem.getColumnsColumnType().equalsIgnoreCase("single")) {
                            RadioButton rb = scrollable_part.findViewWithTag(key + "|" + index);
                            if (rb != null) {
                                if (rb.isChecked()) {
                                    isSomeOneSelected = true;
                                    valueItem.setColumnid(columnItem.getColumnsColumnID());
                                    valueItem.setValue(String.valueOf(rb.isChecked()));
                                } else {
                                    valueItem.setColumnid(columnItem.getColumnsColumnID());
                                    valueItem.setValue(String.valueOf(rb.isChecked()));
                                }

                                // isInveCountNull marks that the row holds at least one mandatory
                                // radio column, which the check after the loop uses.
                                if (columnItem.getColumnsIsMandatory().equalsIgnoreCase("1")) {
                                    isInveCountNull = true;
                                }
                            }
                            valueItemArrayList.add(valueItem);
                        }
                    }
                    // a mandatory radio row needs at least one selection
                    if (isInveCountNull) {
                        if (!isSomeOneSelected) {
                            ++errorCount;
                        }
                    }

                    coloredPojo.setValue(valueItemArrayList);
                }
                // A row with no column items is still added, carrying only its activity code and
                // key.
                answers.add(coloredPojo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ++errorCount;
        }
        if (errorCount > 0)
            return null;

        return answers;
    }

    /**
     * Replaces each "[columnId]" placeholder with the entered value. A placeholder already wrapped
     * in single or double quotes becomes a single-quoted SQL string with apostrophes doubled, for
     * example O'Neil becomes 'O''Neil'. A bare placeholder takes the raw text when the value is
     * empty or numeric, so "[c1] > 0" with 5 gives "5 > 0", and takes the quoted form otherwise,
     * so "abc" gives "'abc' > 0".
     */
    private static String substituteSqlOperand(String expression, String columnId, String value) {
        String placeholder = "[" + columnId + "]";
        String text = value == null ? "" : value;
        String quoted = "'" + text.replace("'", "''") + "'";
        String result = expression.replace("'" + placeholder + "'", quoted).replace("\"" + placeholder + "\"", quoted);
        // Accepts an optional sign with forms such as "12", "4.", "-3.5" and ".5".
        boolean numeric = text.matches("[-+]?(\\d+(\\.\\d*)?|\\.\\d+)");
        return result.replace(placeholder, text.isEmpty() || numeric ? text : quoted);
    }

    /**
     * Declares a single callback, backPressEvent, with no arguments.
     */
    public interface OnBackPressEventListener {
        void backPressEvent();
    }

    /**
     * Input filter for whole numbers within an inclusive range. It appends the typed text to the
     * current content, parses the result and rejects the edit by returning "" when the result is
     * out of range or not a number. For example, with min 1 and max 10 and current text "1",
     * typing "5" gives 15, which is rejected.
     */
    public class InputFilterMinMax implements InputFilter {

        private int min, max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public InputFilterMinMax(String min, String max) {
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                int input = Integer.parseInt(dest.toString() + source.toString());
                if (isInRange(min, max, input))
                    return null;
            } catch (NumberFormatException nfe) {
            }
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            // The bounds may be given in either order; both (1, 10) and (10, 1) accept 1 through
            // 10.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }
}
