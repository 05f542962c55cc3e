/*
 * Binds one multi-select survey question to a RecyclerView row and lets the user pick options in a
 * bottom-sheet dialog. onLayout stores the question and helpers, then setVals builds the option
 * list and marks options already in the answer. Options come from one stored SQL query, from a
 * static option list, or from a chain of up to three dropdown queries that narrow a final product
 * query. totalProducts and itemsSelected are handed to CustomMultiDialogAdapter, which reports
 * each check change back through addorRemoveFromSelectedProduct. onDoneClick turns itemsSelected
 * into chips and a colon-separated answer, and setScore(boolean) grades that answer against
 * q.criteria.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.MultidialogBinding;
import com.eldatec.smart.smart.data.model.SMMultiSelect;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.adapters.CustomMultiDialogAdapter;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The holder listens to its own show button and to the dialog's done and cancel buttons, and it is
 * the adapter's callback, so all selection changes pass through addorRemoveFromSelectedProduct.
 */
public class ViewHolderMultiSelect extends RecyclerView.ViewHolder implements View.OnClickListener, CustomMultiDialogAdapter.CheckedOnSelectedProduct {
    private OnMultiSelectClickListener onClickListener;
    private boolean isControlDisabled;
    public TextView txtInfo;
    public TextView txtChar, txtError;
    private SMQuestion q;
    private LinearLayout llProductContainer;
    private ConstraintLayout clContainer;
    /**
     * Kept as a ConstantState rather than a Drawable so each bind can start from a fresh copy of
     * the layout background before any question colour is applied.
     */
    private Drawable.ConstantState defaultBackground;
    private ImageView showBtn;
    public TextView tvCount;
    private Context mCtx;

    private LinearLayout llScore;
    private TextView txtScoreHeader, txtScore;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Each entry is "code|name" as built in addorRemoveFromSelectedProduct; onDoneClick saves the
     * part before the bar and shows the part after it.
     */
    final ArrayList<String> itemsSelected = new ArrayList<>();
    public TextView product1, productcount;
    CustomMultiDialogAdapter adapter;
    /**
     * The rows shown in the dialog; each build branch clears and refills it, and ProductList and
     * setupListAdapter hand this same list to the adapter.
     */
    ArrayList<SMMultiSelect> totalProducts = new ArrayList<>();
    /**
     * Scratch result of splitting one "name|code" row; index 0 is the display name and index 1 the
     * saved code.
     */
    private String[] arrActRes;
    private String[] arrResponseOptionToDisplay;
    private String[] arrResponseOptionToSave;
    private HashMap<String, String> hmResposne = new HashMap<>();
    private ArrayList<SMMultiSelect> lstSelectedAnswers = new ArrayList<>();
    /**
     * Passed in by the caller and used to run the finished SQL, while pdbh comes from AppData and
     * is used to look up query text by name.
     */
    private PlexiceDBHelper dbHelper;
    private String projectId;
    private PlexiceDBHelper pdbh;
    /**
     * True only for the "isstockdropdown" option type; it switches the show button to the
     * asynchronous query path and shows the dropdown rows in the dialog.
     */
    private boolean isStockItem = false;
    /**
     * Query names taken from q.range split on ":"; the first names feed the spinners and the last
     * name is the product query, e.g. "DD1:DD2:PRODUCTS" gives two spinners and PRODUCTS lists the
     * items.
     */
    private String[] lstQueryValues = null;
    /**
     * Maps a query name to the first "|" field of each row it returned, filled by getResult and
     * read by the spinner adapters and the {DD1}..{DD3} fallbacks.
     */
    private HashMap<String, ArrayList<String>> lstQueryResult = new HashMap<>();
    /**
     * Current spinner choices; an empty string means no choice yet, which getResult and
     * setupListAdapter treat as "use a fallback" or "leave the placeholder".
     */
    String spin1Val = "", spin2Val = "", spin3Val = "";
    private LinearLayout llCriteria;
    private TextView txtCriteria;
    private MultidialogBinding multiDialogBinding;
    List<String> ItemsIntoList;
    /**
     * Remembers the select-all checkbox across dialog openings so ProductList can re-check it.
     */
    Boolean allSelected = false;
    private AsyncQueryList asyncQueryList;

    /**
     * Looks up the row views once; the holder is reused for other questions, so nothing
     * question-specific is set here.
     */
    public ViewHolderMultiSelect(View view) {
        super(view);
        clContainer = view.findViewById(R.id.cl_container);
        Drawable bg = clContainer.getBackground();
        defaultBackground = bg == null ? null : bg.getConstantState();
        txtChar = view.findViewById(R.id.txt_question);
        txtError = view.findViewById(R.id.txt_error);
        txtInfo = view.findViewById(R.id.txt_info);
        llProductContainer = view.findViewById(R.id.ll_product_container);
        showBtn = view.findViewById(R.id.btn_show);
        tvCount = view.findViewById(R.id.tv_count);
        llScore = view.findViewById(R.id.ll_score);
        llCriteria = view.findViewById(R.id.ll_criteria);
        txtCriteria = view.findViewById(R.id.txt_criteria_value);
        txtScoreHeader = view.findViewById(R.id.txt_score_header);
        txtScore = view.findViewById(R.id.txt_score_value);
    }

    /**
     * Must run on every bind before the row is shown; the rebuild in setVals depends on mCtx,
     * pdbh, dbHelper and projectId being set first.
     */
    public void onLayout(SMQuestion q, Context mCtx, OnMultiSelectClickListener onClickListener, PlexiceDBHelper dbHelper, String projectId, boolean isValidate, boolean flagDisabled) {
        // The holder is recycled, so when a different question object arrives the selection, query
        // names, adapter and select-all state of the previous question are dropped; comparison is
        // by reference, so rebinding the same object keeps them.
        if (this.q != q) {
            isStockItem = false;
            lstQueryValues = null;
            itemsSelected.clear();
            adapter = null;
            allSelected = false;
        }
        this.q = q;
        this.mCtx = mCtx;
        this.onClickListener = onClickListener;
        this.isControlDisabled = flagDisabled;
        this.pdbh = AppData.getInstance().dbHelper;
        this.dbHelper = dbHelper;
        this.projectId = projectId;
        // Runs before setVals so an error message is on screen before the title and options are
        // redrawn.
        if (isValidate) { //validate
            notifyAnswerValidation(isValidate);
        }

        setVals();
        setControllerColor();

        // Disabling the show button is what blocks editing; the chip container is disabled too so
        // its children match.
        showBtn.setEnabled(!isControlDisabled);
        llProductContainer.setEnabled(!isControlDisabled);
    }

    private void setControllerColor() {
        // newDrawable gives each bind its own copy, so a colour set for one question does not leak
        // into the next one that reuses this holder.
        clContainer.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        if (!TextUtils.isEmpty(q.color)) {
            // Only values starting with "#" are parsed as colours; anything else keeps the default
            // background.
            if (q.color.startsWith("#")) {
                clContainer.setBackgroundColor(Color.parseColor(q.color));
            }
        }
    }

    /**
     * With showErr set and a message present, the error is shown and the method returns before any
     * scoring; otherwise the error line is hidden and audit questions get a score.
     */
    public void notifyAnswerValidation(boolean showErr) {

        if (showErr) {
            if (!TextUtils.isEmpty(q.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(q.errorMessage);
                return;
            } else {
                txtError.setVisibility(View.GONE);
            }
        }

        // Audit questions are scored with the no-argument setScore, which writes "0" into q.score.
        if (q.audit.equalsIgnoreCase("Yes")) {
            String[] strScore = setScore();
            q.score = strScore[0];
        }
    }

    /**
     * Resets the score to "0" without looking at the answer; the graded version is
     * setScore(boolean).
     */
    public String[] setScore() {
        String score = "0";
        q.score = score;
        return new String[]{score, score};
    }

    /**
     * Rebuilds the title, info line and option list from the question, then redraws the chips;
     * arrActual holds the codes to pre-check.
     */
    public void setVals() {
        String[] arrActual = null;

        // The saved answer wins over the default; either is split on ":", e.g. "C500:W1" gives
        // ["C500", "W1"], while a value with no colon becomes a one-element array and an empty one
        // leaves arrActual null.
        if (TextUtils.isEmpty(q.actualResponse)) {
            q.actualResponse = "";
            if (TextUtils.isEmpty(q.defaultResponse)) {
                q.defaultResponse = "";
                arrActual = null;
            } else {
                if (q.defaultResponse.contains(":")) {
                    arrActual = q.defaultResponse.split("\\:");
                } else {
                    arrActual = new String[1];
                    arrActual[0] = q.defaultResponse;
                }
            }
        } else {
            if (q.actualResponse.contains(":")) {
                arrActual = q.actualResponse.split("\\:");
            } else {
                arrActual = new String[1];
                arrActual[0] = q.actualResponse;
            }
        }
        // A mandatory flag of "1" prefixes the title with "* ".
        if (q.mandatory.equalsIgnoreCase("1")) {
            txtChar.setText("* " + q.description);
        } else {
            txtChar.setText(q.description);
        }

        // The literal text "null" is treated like an empty info value.
        if (!TextUtils.isEmpty(q.info) && !q.info.equalsIgnoreCase("null")) {
            txtInfo.setVisibility(View.VISIBLE);
            txtInfo.setText(q.info);

            StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
            HashMap<String, String> styleKeys = styleInitializer.getStyles();
            // The info colour comes from the "PrimaryColor" entry of the app style map.
            int colorAccent = Color.parseColor(styleKeys.get("PrimaryColor").trim());
            txtInfo.setTextColor(colorAccent);
        } else {
            txtInfo.setText("");
        }

        // Single-query mode: the option type contains "isstockquery" in any case and no static
        // list is attached; q.range names the stored query to run.
        if (!TextUtils.isEmpty(q.responseoption) && q.responseoption.toLowerCase().contains("isstockquery") && q.lstResponseOptions == null) {
            totalProducts.clear();

            if (!TextUtils.isEmpty(q.range)) {
                // Looks up the SQL text stored under the name in q.range for this project.
                String query1 = pdbh.gettypemasterstring(projectId, q.range, "");
                ArrayList<String> lst = null;

                if (!TextUtils.isEmpty(query1)) {
                    // Each context placeholder is replaced by an escaped quoted literal, so a
                    // value such as O'Brien becomes 'O''Brien' inside the SQL.
                    if (query1.contains("{storecode}")) {
                        query1 = query1.replace("{storecode}", sqlLiteral(q.storecode));
                    }

                    if (query1.contains("{task1}")) {
                        query1 = query1.replace("{task1}", sqlLiteral(q.task1));
                    }

                    if (query1.contains("{taskid}")) {
                        query1 = query1.replace("{taskid}", sqlLiteral(q.taskId));
                    }

                    if (query1.contains("{userid}")) {
                        query1 = query1.replace("{userid}", sqlLiteral(q.fuseraccountid));
                    }

                    if (query1.contains("{fuseraccountid}")) {
                        query1 = query1.replace("{fuseraccountid}", sqlLiteral(q.fuseraccountid));
                    }
                    if (query1.contains("{title}")) {
                        query1 = query1.replace("{title}", sqlLiteral(q.title));
                    }

                    // Each returned row is either "name|code" or a plain value.
                    lst = dbHelper.getDataFromSQL(query1);
                } else {
                    // An unknown query name only shows a toast; the option list stays empty.
                    Toast.makeText(mCtx, q.range + " Flag not exists!", Toast.LENGTH_SHORT).show();
                }

                if (lst != null && lst.size() > 0) {
                    arrResponseOptionToSave = new String[lst.size()];
                    arrResponseOptionToDisplay = new String[lst.size()];
                    for (int i = 0; i < lst.size(); i++) {
                        // A row like "Cola 500ml|C500" is split into display name "Cola 500ml" and
                        // saved code "C500"; rows without a bar use the same text for both.
                        if (lst.get(i).contains("|")) {
                            SMMultiSelect items = new SMMultiSelect();
                            arrActRes = lst.get(i).trim().split("\\|");
                            arrResponseOptionToSave[i] = arrActRes[1];
                            arrResponseOptionToDisplay[i] = arrActRes[0];
                            items.productName = arrResponseOptionToDisplay[i];
                            items.productbasepackcode = arrResponseOptionToSave[i];
                            // The code is compared to each saved code ignoring case; a match sets
                            // the flag and stops, so the item ends checked if any code matches and
                            // unchecked otherwise.
                            if (arrActual != null && arrActual.length > 0) {
                                for (String sl : arrActual) {
                                    if (items.productbasepackcode.equalsIgnoreCase(sl)) {
                                        items.productChecked = true;
                                        break;
                                    } else {
                                        items.productChecked = false;
                                    }
                                }
                            }
                            totalProducts.add(items);
                        } else {
                            // Plain rows use the whole text as both the display name and the code,
                            // so the saved answer holds the text itself.
                            arrResponseOptionToSave[i] = lst.get(i);
                            arrResponseOptionToDisplay[i] = lst.get(i);
                            SMMultiSelect items = new SMMultiSelect();
                            items.productName = arrResponseOptionToDisplay[i];
                            items.productbasepackcode = arrResponseOptionToDisplay[i];
                            if (arrActual != null && arrActual.length > 0) {
                                for (String sl : arrActual) {
                                    if (items.productbasepackcode.equalsIgnoreCase(sl)) {
                                        items.productChecked = true;
                                        break;
                                    } else {
                                        items.productChecked = false;
                                    }
                                }
                            }
                            totalProducts.add(items);

                        }
                    }
                }
            }
        } else if (!TextUtils.isEmpty(q.responseoption) && q.responseoption.equalsIgnoreCase("isstockdropdown")) {
            // Dropdown mode: no options are built now, because they depend on the user's spinner
            // choices inside the dialog.
            isStockItem = true;
            if (q != null && !TextUtils.isEmpty(q.range)) {
                // Only a range with a colon is split into query names; a single name leaves
                // lstQueryValues as it was, and without names the show button opens nothing.
                if (q.range.contains(":")) {
                    String[] lstResult = q.range.split("\\:");
                    lstQueryValues = new String[lstResult.length];
                    lstQueryValues = q.range.split("\\:");
                }
            }
            // With counter action set and an answer already saved, the listener is told at bind
            // time so dependent rows can react.
            if (onClickListener != null && q != null && q.counteraction == 1 && q.actualResponse != null && q.actualResponse.length() > 0) {
                onClickListener.onMultiSelectClick(getLayoutPosition(), q, "0");
            }
        } else if (q.lstResponseOptions != null && q.lstResponseOptions.size() > 0) {
            List<String> lst = q.lstResponseOptions;
            arrResponseOptionToSave = new String[lst.size()];
            arrResponseOptionToDisplay = new String[lst.size()];
            totalProducts.clear();
            int i = 0;
            for (String str : lst) {
                if (str.contains("|")) {
                    SMMultiSelect items = new SMMultiSelect();
                    arrActRes = str.trim().split("\\|");
                    arrResponseOptionToDisplay[i] = arrActRes[0];
                    arrResponseOptionToSave[i] = arrActRes[1];
                    items.productName = arrResponseOptionToDisplay[i];
                    items.productbasepackcode = arrResponseOptionToSave[i];
                    if (arrActual != null && arrActual.length > 0) {
                        for (String sl : arrActual) {
                            if (items.productbasepackcode.equalsIgnoreCase(sl)) {
                                items.productChecked = true;
                                break;
                            } else {
                                items.productChecked = false;
                            }
                        }
                    }
                    totalProducts.add(items);
                } else {
                    arrResponseOptionToSave[i] = str;
                    arrResponseOptionToDisplay[i] = str;
                    SMMultiSelect items = new SMMultiSelect();
                    items.productName = str;
                    items.productbasepackcode = arrResponseOptionToDisplay[i];
                    if (arrActual != null && arrActual.length > 0) {
                        for (String sl : arrActual) {
                            if (items.productbasepackcode.equalsIgnoreCase(sl)) {
                                items.productChecked = true;
                                break;
                            } else {
                                items.productChecked = false;
                            }
                        }
                    }
                    totalProducts.add(items);
                }
                i++;
            }
        }


        // The dialog is opened from this button; the actual mode is chosen in onClick.
        showBtn.setOnClickListener(this);
        // Redraws chips from itemsSelected; it does nothing beyond clearing the container until a
        // dialog has created an adapter.
        onDoneClick();

    }

    @Override
    public void onClick(View view) {
        // Handles the row's show button and the dialog's two buttons, which ProductList wires to
        // this same method.
        switch (view.getId()) {
            case R.id.btn_show:
                // Dropdown mode must first load the first spinner's values off the main thread, so
                // the dialog opens from the task's completion instead.
                if (isStockItem) generateMultipleQuery();
                else ProductList();
                break;
            case R.id.btn_cancel:
                bottomSheetDialog.dismiss();
                break;
            // The answer is cleared and rebuilt from itemsSelected, then the listener gets the new
            // answer before the dialog closes.
            case R.id.btn_done:
                q.actualResponse = "";
                onDoneClick();
                onClickListener.onMultiSelectClick(getLayoutPosition(), q, "0");
                bottomSheetDialog.dismiss();
                break;
        }
    }

    /**
     * Without query names there is nothing to load, and the dialog is not opened.
     */
    private void generateMultipleQuery() {
        if (lstQueryValues != null && lstQueryValues.length > 0) {
            asyncQueryList = new AsyncQueryList();
            asyncQueryList.execute();
        }
    }

    /**
     * Runs the first dropdown query in the background and opens the dialog on the main thread, so
     * the first spinner can be filled from lstQueryResult.
     */
    private class AsyncQueryList extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            getResult(lstQueryValues[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs on the main thread, which ProductList needs to build views.
            ProductList();
        }
    }

    /**
     * Loads one named query, fills its placeholders, and stores the first "|" field of each row
     * under that name in lstQueryResult; nothing is stored when the query text is empty or a
     * placeholder stays unresolved.
     */
    private void getResult(String queryName) {
        ArrayList<String> lst = new ArrayList<>();
        String query = pdbh.gettypemasterstring(projectId, queryName, "");
        if (!TextUtils.isEmpty(query)) {
            if (query.contains("{storecode}")) {
                query = query.replace("{storecode}", sqlLiteral(q.storecode));
            }

            if (query.contains("{task1}")) {
                query = query.replace("{task1}", sqlLiteral(q.task1));
            }

            if (query.contains("{taskid}")) {
                query = query.replace("{taskid}", sqlLiteral(q.taskId));
            }

            if (query.contains("{userid}")) {
                query = query.replace("{userid}", sqlLiteral(q.fuseraccountid));
            }

            if (query.contains("{fuseraccountid}")) {
                query = query.replace("{fuseraccountid}", sqlLiteral(q.fuseraccountid));
            }
            if (query.contains("{title}")) {
                query = query.replace("{title}", sqlLiteral(q.title));
            }
            // {DD1} takes the first spinner's choice, or before any choice the first value stored
            // under the key "DD1"; {DD2} and {DD3} follow the same rule.
            if (query.contains("{DD1}")) {
                if (spin1Val.isEmpty()) {
                    query = query.replace("{DD1}", sqlLiteral(lstQueryResult.get("DD1").get(0)));
                } else {
                    query = query.replace("{DD1}", sqlLiteral(spin1Val));
                }
            }
            if (query.contains("{DD2}")) {
                if (spin2Val.isEmpty()) {
                    query = query.replace("{DD2}", sqlLiteral(lstQueryResult.get("DD2").get(0)));
                } else {
                    query = query.replace("{DD2}", sqlLiteral(spin2Val));
                }
            }
            if (query.contains("{DD3}")) {
                if (spin3Val.isEmpty()) {
                    query = query.replace("{DD3}", sqlLiteral(lstQueryResult.get("DD3").get(0)));
                } else {
                    query = query.replace("{DD3}", sqlLiteral(spin3Val));
                }
            }
            // Any brace left means a placeholder had no value, so the query is not run.
            if (!query.contains("{") && !query.contains("}")) {
                lst = dbHelper.getDataFromSQL(query);
                if (lst.size() > 0) {
                    ArrayList<String> strLst = new ArrayList<>();
                    strLst.addAll(lst);
                    lst.clear();
                    // Keeps only the text before the first bar, e.g. "North|N01" becomes "North",
                    // because spinners show and pass on that part.
                    for (String item : strLst) {
                        String[] arrProd = item.split("\\|");
                        lst.add(arrProd[0]);
                    }
                }

                // Stored under the query's own name, so later placeholders and spinner adapters
                // look it up by that name.
                lstQueryResult.put(queryName, lst);

            }
        }
    }

    /**
     * Builds and shows the bottom-sheet dialog over the current totalProducts and itemsSelected;
     * in dropdown mode it also starts the spinner chain.
     */
    private void ProductList() {
        // The adapter shares itemsSelected and reports check changes back to this holder.
        adapter = new CustomMultiDialogAdapter((PlexiceActivity) mCtx, totalProducts, itemsSelected, this);
        bottomSheetDialog = new BottomSheetDialog(mCtx);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setCancelable(true);
        multiDialogBinding = MultidialogBinding.inflate(bottomSheetDialog.getLayoutInflater(), null, false);
        bottomSheetDialog.setContentView(multiDialogBinding.getRoot());
        // The sheet's container view is the parent of the inflated layout; making it transparent
        // lets only the layout's own background show.
        View bottomSheetInternal = (View) multiDialogBinding.getRoot().getParent();
        bottomSheetInternal.setBackgroundColor(ContextCompat.getColor(mCtx, android.R.color.transparent));
        RecyclerView rvProducts = multiDialogBinding.productlist;
        CheckBox chkall = multiDialogBinding.chkall;
        LinearLayout lldropdowns = multiDialogBinding.lldropdowns1;
        if (isStockItem) {
            lldropdowns.setVisibility(View.VISIBLE);
            setupSpinner1();
        } else {
            lldropdowns.setVisibility(View.GONE);
            multiDialogBinding.llInput1.setVisibility(View.GONE);
            multiDialogBinding.llInput2.setVisibility(View.GONE);
            multiDialogBinding.llInput3.setVisibility(View.GONE);
        }

        // The box is checked before the listener is attached, so restoring it does not call
        // setSelectAll again.
        if (allSelected) {
            chkall.setChecked(true);
        }
        chkall.setOnCheckedChangeListener((compoundButton, b) -> {
            // The lambda reads the adapter field when it fires, so after setupListAdapter swaps
            // adapters, select-all acts on the newest one.
            adapter.setSelectAll(b);
            if (b) {
                allSelected = true;
            } else {
                allSelected = false;
            }

        });
        rvProducts.setAdapter(adapter);
        bottomSheetDialog.setCancelable(true);
        // Done and cancel go through onClick, which uses the bottomSheetDialog created above.
        multiDialogBinding.btnDone.setOnClickListener(this::onClick);
        multiDialogBinding.btnCancel.setOnClickListener(this::onClick);
        bottomSheetDialog.show();
    }

    /**
     * Fills the first spinner from the values loaded for the first query name; a Spinner reports
     * its first item on layout, so the chain below usually starts as soon as the dialog appears.
     */
    private void setupSpinner1() {
        ArrayAdapter<String> aa = null;
        if (lstQueryValues.length > 0) {
            aa = new ArrayAdapter<String>(mCtx, android.R.layout.simple_dropdown_item_1line, lstQueryResult.get(lstQueryValues[0]));
        }
        if (aa != null) {
            multiDialogBinding.llInput1.setVisibility(View.VISIBLE);
            multiDialogBinding.spnoptions1.setAdapter(aa);
            multiDialogBinding.spnoptions1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    spin1Val = multiDialogBinding.spnoptions1.getSelectedItem().toString();
                    // With two names the second one is the product query, so the list loads
                    // straight away; with more names the second spinner is set up instead.
                    if (lstQueryValues.length != 2) {
                        setupSpinner2();
                    } else {
                        String queryName = lstQueryValues[lstQueryValues.length - 1];
                        String query = pdbh.gettypemasterstring(projectId, queryName, "");
                        multiDialogBinding.llInput2.setVisibility(View.GONE);
                        multiDialogBinding.llInput3.setVisibility(View.GONE);
                        setupListAdapter(query, multiDialogBinding.productlist, spin1Val, spin2Val, spin3Val);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Second link of the chain: loads the second query, which can use the first choice through
     * {DD1}, and fills the second spinner.
     */
    private void setupSpinner2() {
        ArrayAdapter<String> aa = null;
        if (lstQueryValues.length > 1) {
            // Runs on the main thread, unlike the first query, which ran in AsyncQueryList.
            getResult(lstQueryValues[1]);
            aa = new ArrayAdapter<String>(mCtx, android.R.layout.simple_dropdown_item_1line, lstQueryResult.get(lstQueryValues[1]));
        }

        if (aa != null) {
            multiDialogBinding.llInput2.setVisibility(View.VISIBLE);
            multiDialogBinding.spnoptions2.setAdapter(aa);
            multiDialogBinding.spnoptions2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String queryName = lstQueryValues[lstQueryValues.length - 1];
                    spin2Val = multiDialogBinding.spnoptions2.getSelectedItem().toString();

                    String query = pdbh.gettypemasterstring(projectId, queryName, "");

                    // With three names the third is the product query and the list loads now; with
                    // four, the third spinner is built.
                    if (lstQueryValues.length != 3) {
                        setupSpinner3();
                    } else {
                        multiDialogBinding.llInput3.setVisibility(View.GONE);
                        setupListAdapter(query, multiDialogBinding.productlist, spin1Val, spin2Val, spin3Val);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Third link of the chain, loaded the same way from the third query name.
     */
    private void setupSpinner3() {
        ArrayAdapter<String> aa = null;
        if (lstQueryValues.length > 2) {
            getResult(lstQueryValues[2]);
            aa = new ArrayAdapter<String>(mCtx, android.R.layout.simple_dropdown_item_1line, lstQueryResult.get(lstQueryValues[2]));
        }

        if (aa != null) {
            multiDialogBinding.llInput3.setVisibility(View.VISIBLE);
            multiDialogBinding.spnoptions3.setAdapter(aa);
            multiDialogBinding.spnoptions3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String queryName = lstQueryValues[lstQueryValues.length - 1];
                    spin3Val = multiDialogBinding.spnoptions3.getSelectedItem().toString();

                    String query = pdbh.gettypemasterstring(projectId, queryName, "");
                    // Only a four-name range has a product query after the third spinner, so only
                    // then is the list loaded.
                    if (lstQueryValues.length == 4) {
                        setupListAdapter(query, multiDialogBinding.productlist, spin1Val, spin2Val, spin3Val);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Runs the final product query with the spinner choices and swaps a fresh adapter into the
     * list, rebuilding totalProducts with the same "name|code" and pre-check rules as setVals.
     */
    private void setupListAdapter(String query, RecyclerView rvProducts, String
            sp1, String sp2, String sp3) {
        ArrayList<String> lst = new ArrayList<>();

        String[] arrActual;
        // Recomputed here because the saved answer may have changed since setVals, e.g. after a
        // done click in an earlier opening.
        if (TextUtils.isEmpty(q.actualResponse)) {
            q.actualResponse = "";
            if (TextUtils.isEmpty(q.defaultResponse)) {
                q.defaultResponse = "";
                arrActual = null;
            } else {
                if (q.defaultResponse.contains(":")) {
                    arrActual = q.defaultResponse.split("\\:");
                } else {
                    arrActual = new String[1];
                    arrActual[0] = q.defaultResponse;
                }
            }
        } else {
            if (q.actualResponse.contains(":")) {
                arrActual = q.actualResponse.split("\\:");
            } else {
                arrActual = new String[1];
                arrActual[0] = q.actualResponse;
            }
        }
        if (query.contains("{storecode}")) {
            query = query.replace("{storecode}", sqlLiteral(q.storecode));
        }
        if (query.contains("{task1}")) {
            query = query.replace("{task1}", sqlLiteral(q.task1));
        }
        if (query.contains("{taskid}")) {
            query = query.replace("{taskid}", sqlLiteral(q.taskId));
        }
        if (query.contains("{userid}")) {
            query = query.replace("{userid}", sqlLiteral(q.fuseraccountid));
        }
        if (query.contains("{fuseraccountid}")) {
            query = query.replace("{fuseraccountid}", sqlLiteral(q.fuseraccountid));
        }
        if (query.contains("{title}")) {
            query = query.replace("{title}", sqlLiteral(q.title));
        }
        // Spinner placeholders are named after the query names, e.g. with lstQueryValues[0] =
        // "DD1" and sp1 = "North" the text {DD1} becomes 'North'; an empty choice leaves the
        // placeholder and the brace check below skips the query.
        if (sp1 != null && sp1.length() > 0) {
            String dd1 = lstQueryValues[0];
            if (query.contains("{" + dd1 + "}")) {
                query = query.replace("{" + dd1 + "}", sqlLiteral(sp1));
            }
        }
        if (sp2 != null && sp2.length() > 0) {
            String dd2 = lstQueryValues[1];
            if (query.contains("{" + dd2 + "}")) {
                query = query.replace("{" + dd2 + "}", sqlLiteral(sp2));
            }
        }
        if (sp3 != null && sp3.length() > 0) {
            String dd3 = lstQueryValues[2];
            if (query.contains("{" + dd3 + "}")) {
                query = query.replace("{" + dd3 + "}", sqlLiteral(sp3));
            }
        }

        // An unresolved placeholder means a spinner has no choice yet, so the current list stays
        // as it is.
        if (!query.contains("{") && !query.contains("}")) {

            lst = dbHelper.getDataFromSQL(query);

            // Both arrays are sized to the new result so their indexes match the rows below.
            arrResponseOptionToSave = new String[lst.size()];
            arrResponseOptionToDisplay = new String[lst.size()];
            totalProducts.clear();
            if (lst.size() > 0) {
                int i = 0;
                for (String str : lst) {
                    if (str.contains("|")) {
                        SMMultiSelect items = new SMMultiSelect();
                        arrActRes = str.trim().split("\\|");
                        arrResponseOptionToDisplay[i] = arrActRes[0];
                        arrResponseOptionToSave[i] = arrActRes[1];
                        items.productName = arrResponseOptionToDisplay[i];
                        items.productbasepackcode = arrResponseOptionToSave[i];
                        // Here a match only sets the flag; there is no explicit false branch as in
                        // setVals.
                        if (arrActual != null && arrActual.length > 0) {
                            for (String sl : arrActual) {
                                if (items.productbasepackcode.equalsIgnoreCase(sl)) {
                                    items.productChecked = true;
                                    break;
                                }
                            }
                        }
                        totalProducts.add(items);
                    } else {
                        arrResponseOptionToSave[i] = str;
                        arrResponseOptionToDisplay[i] = str;
                        SMMultiSelect items = new SMMultiSelect();
                        items.productName = str;
                        items.productbasepackcode = arrResponseOptionToDisplay[i];

                        if (arrActual != null && arrActual.length > 0) {
                            for (String sl : arrActual) {
                                if (items.productbasepackcode.equalsIgnoreCase(sl)) {
                                    items.productChecked = true;
                                    break;
                                }
                            }
                        }

                        totalProducts.add(items);
                    }
                    i++;
                }

                if (totalProducts != null && totalProducts.size() > 0) {
                    // itemsSelected is passed again, so choices made under earlier spinner values
                    // stay selected even when their rows are not in this list.
                    adapter = new CustomMultiDialogAdapter((PlexiceActivity) mCtx, totalProducts, itemsSelected, this);
                    rvProducts.setAdapter(adapter);
                }
            } else {
                // An empty result still replaces the adapter, so the list is cleared rather than
                // showing the previous rows.
                adapter = new CustomMultiDialogAdapter((PlexiceActivity) mCtx, new ArrayList<SMMultiSelect>(), null, this);
                rvProducts.setAdapter(adapter);
            }
        }
    }

    /**
     * Wraps the value in single quotes and doubles any inner quote; a null value becomes the
     * quoted text null because of String.valueOf.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Case-insensitive check for a "code|name" entry, used to keep itemsSelected free of
     * duplicates.
     */
    private boolean checkIfExist(String data) {
        boolean isExist = false;
        for (String d : itemsSelected) {
            if (d.equalsIgnoreCase(data)) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }


    /**
     * Rebuilds the chip row and q.actualResponse from itemsSelected, then updates the count badge.
     */
    private void onDoneClick() {
        llProductContainer.removeAllViews();

        // Without an adapter no dialog has run since the last question change, so the saved answer
        // is left untouched and no chips are drawn.
        if (adapter == null) return;

        // The answer is rebuilt from scratch; each entry adds ":" plus its code, so selections
        // ["C500|Cola", "W1|Water"] give ":C500:W1" with a leading colon.
        q.actualResponse = "";
        int count = 0;
        for (String s : itemsSelected) {
            count++;

            // only the first three selections are shown as chips
            if (count <= 3) {
                TextView btn = new TextView(mCtx);
                btn.setBackground(ContextCompat.getDrawable(mCtx, R.drawable.shape_rounded_rectangle_multiselect));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );

                btn.setPadding(15, 1, 15, 1);
                btn.setMinHeight(75);
                params.setMarginStart(10);
                params.setMarginEnd(10);
                btn.setLayoutParams(params);

                btn.setGravity(Gravity.CENTER);
                btn.setTextColor(Color.WHITE);
                btn.setTypeface(null, Typeface.BOLD);
                // Chips show the name after the bar; entries without a bar show as they are.
                if (s != null && s.contains("|")) {
                    String[] lstVals = s.split("\\|");
                    btn.setText(lstVals[1]);
                } else {
                    btn.setText(s);
                }

                llProductContainer.addView(btn);
            }

            // Only the code before the bar is saved; when split later the leading colon gives an
            // empty first element, which matches no non-empty code.
            if (s != null && s.contains("|")) {
                String[] lstVals = s.split("\\|");
                q.actualResponse = q.actualResponse + ":" + lstVals[0];
            } else {
                q.actualResponse = q.actualResponse + ":" + s;
            }
        }

        // The badge shows the full count, even when only three chips are drawn.
        if (count > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(String.valueOf(count));
        } else {
            tvCount.setVisibility(View.GONE);
        }
        // Questions with counter action set notify the listener whenever a non-empty answer is
        // rebuilt.
        if (onClickListener != null && q != null && q.counteraction == 1 && q.actualResponse != null && q.actualResponse.length() > 0) {
            onClickListener.onMultiSelectClick(getLayoutPosition(), q, "0");
        }

    }

    /**
     * Grades the saved answer against q.criteria, sets q.score to "1" or "0", and when allowed
     * redraws the title as HTML with the criteria appended.
     */
    public String[] setScore(boolean isView) {
        String valueResponseOption = "";
        String txttitle = q.description;
        String Criteria = q.criteria;
        String[] response;
        // Empty, missing or literal "null" answers count as no response and score "0".
        if (q.actualResponse == null || q.actualResponse.equalsIgnoreCase("") || q.actualResponse.equalsIgnoreCase("null")) {
            response = null;
            valueResponseOption = "";
        } else {
            if (q.actualResponse.contains(":")) {
                String[] res = q.actualResponse.split(":");
                response = new String[res.length];
                for (int i = 0; i < res.length; i++) {
                    response[i] = res[i];
                }
            } else {
                response = new String[1];
                response[0] = q.actualResponse;
            }

        }
        // Starts as a pass and drops to "0" when no answer value meets the criteria.
        String score = "1";
        // When the mandatory flag is null the title stays the plain description, with no marker
        // and no info line.
        if (q.mandatory != null) {
            if (q.mandatory.equalsIgnoreCase("1")) {
                StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
                if (q.info != null && !q.info.equalsIgnoreCase("null")) {
                    HashMap<String, String> styleKeys = styleInitializer.getStyles();
                    int colorAccent = Color.parseColor(styleKeys.get("PrimaryColor").trim());
                    valueResponseOption = "<br /><font color=" + "\"" + colorAccent + "\"" + ">" + q.info + "</font>";
                    txttitle = "* " + q.description + valueResponseOption;
                } else {
                    txttitle = "* " + q.description;
                }
            } else {
                StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
                if (q.info != null && !q.info.equalsIgnoreCase("null")) {
                    HashMap<String, String> styleKeys = styleInitializer.getStyles();
                    int colorAccent = Color.parseColor(styleKeys.get("PrimaryColor").trim());
                    valueResponseOption = "<br /><font color=" + "\"" + colorAccent + "\"" + ">" + q.info + "</font>";
                    txttitle = q.description + valueResponseOption;
                }
            }
        }
        String criteriaString;
        if (response != null && response.length > 0) {
            // A colon list of criteria passes if any criteria value equals any answer value
            // ignoring case, e.g. answer ":C500:W1" against "W1:X9" passes; the inner break only
            // ends the scan for one criterion, and the flag is never cleared once set.
            if (Criteria.contains(":")) {
                String[] splitedCri = Criteria.split(":");
                boolean is = false;
                for (String str : splitedCri) {
                    for (String res : response) {
                        if (res.equalsIgnoreCase(str)) {
                            is = true;
                            break;
                        }
                    }
                }
                // A pass appends the criteria in one fixed colour; a fail appends them in another
                // and sets the score to "0".
                if (is) {
                    txttitle = txttitle + " <font color = \"#4CB652\">Criteria: " + Criteria + "</font>";
                } else {
                    txttitle = txttitle + "  <font color = \"#FF0000\">Criteria: " + Criteria + "</font>";
                    score = "0";
                }
            } else {
                // A single criterion passes if any answer value equals it ignoring case, e.g. "W1"
                // against ":C500:W1".
                boolean is = false;
                for (String res : response) {
                    if (res.equalsIgnoreCase(Criteria)) {
                        is = true;
                    }
                }
                if (is) {
                    txttitle = txttitle + "  <font color = \"#4CB652\">Criteria: " + Criteria + "</font>";
                } else {
                    txttitle = txttitle + "  <font color = \"#FF0000\">Criteria: " + Criteria + "</font>";
                    score = "0";
                }
            }
        } else {
            // With no answer the criteria are shown as failed.
            score = "0";
            txttitle = txttitle + "  <font color = \"#FF0000\">Criteria: " + Criteria + "</font>";
        }

        // The title is only redrawn when q.score already held a real value before this call; it is
        // checked here before being overwritten below.
        if (!txttitle.isEmpty() && !txttitle.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null")) {
            if (isView) {
                // The flag overload of Html.fromHtml exists from API 24, so older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT > 23) {
                    txtChar.setText(Html.fromHtml(txttitle, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    txtChar.setText(Html.fromHtml(txttitle));
                }
            } else if (!isView) {
                // Outside view mode the title also needs a non-null q.response that is not the
                // text "null".
                if (!txttitle.isEmpty() && !txttitle.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && q.response != null && !q.response.equalsIgnoreCase("null")) {
                    if (Build.VERSION.SDK_INT > 23) {
                        txtChar.setText(Html.fromHtml(txttitle, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        txtChar.setText(Html.fromHtml(txttitle));
                    }
                }
            }
        }
        // The score is stored on the question even when the title was not redrawn.
        q.score = score;
        return new String[]{score, score};
    }

    /**
     * Called by the adapter on each check change; the key is "code|name", additions skip
     * duplicates and removals drop the first match ignoring case.
     */
    @Override
    public void addorRemoveFromSelectedProduct(SMMultiSelect product, boolean isAdd) {
        if (isAdd) {
            if (!checkIfExist(product.productbasepackcode + "|" + product.getProductName())) {
                itemsSelected.add(product.productbasepackcode + "|" + product.getProductName());
            }
        } else {
            removeIfExists(product.productbasepackcode + "|" + product.getProductName());
        }
    }

    /**
     * Finds the index first and removes after the loop, so the list is not changed while it is
     * being iterated.
     */
    private void removeIfExists(String productbasepackcode) {
        if (itemsSelected.size() > 0) {
            int index = -1;
            int position = -1;
            for (String s : itemsSelected) {
                position++;
                if (s.equalsIgnoreCase(productbasepackcode)) {
                    index = position;
                    break;
                }
            }

            // An index of -1 means no match, so nothing is removed.
            if (index > -1) {
                itemsSelected.remove(index);
            }
        }
    }

    /**
     * Implemented by the host; in this holder onMultiSelectClick is called with the layout
     * position, the question and "0", and onRefreshItem is not called.
     */
    public interface OnMultiSelectClickListener extends View.OnClickListener {
        void onMultiSelectClick(int pos, SMQuestion q, String selectedItem);

        void onRefreshItem(int pos, String selectedItem);
    }


}
