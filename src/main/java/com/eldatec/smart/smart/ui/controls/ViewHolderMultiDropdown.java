/*
 * Binds a survey question to a RecyclerView row as a chain of cascading Spinners whose options
 * come from the project's STOCK_ table, one Spinner per entry of q.responseOptions. onLayout
 * stores the bind inputs, then setVals rebuilds the dropdowns and fills only the first one from
 * the stock table; each selection in dropdown n runs a grouped query, filtered by that selection,
 * to fill dropdown n+1. The sparse arrays hold parallel display labels, save values and stock rows
 * for each dropdown index. The saved answer q.actualResponse is a colon-joined list of save
 * values, which setResponse splits back to preselect items. A choice in the last dropdown rebuilds
 * q.actualResponse and reports it through OnMDClickListener, while SpinCustomAdapter paints an
 * option green when checkCompletion's join against SMResponse shows every matching stock row
 * already answered.
 */
package com.eldatec.smart.smart.ui.controls;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.data.model.SMTicketMaster;
import com.eldatec.smart.smart.utils.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the OnItemSelectedListener for every dropdown it builds and tells them apart by the
 * Integer index stored as each Spinner's tag.
 */
public class ViewHolderMultiDropdown extends RecyclerView.ViewHolder implements AdapterView.OnItemSelectedListener {
    public TextView txtChar;
    public TextView txtError;
    public TextView txtInfo;

    /**
     * The bound question; its actualResponse and lstResponseOptions are overwritten on this same
     * object, so whoever holds the SMQuestion sees the changes.
     */
    private SMQuestion q;
    private LinearLayout llContainer;
    /**
     * ConstantState of the layout's own background, kept so each bind can restore a fresh copy
     * after a previous question's colour; null when the layout had no background.
     */
    private Drawable.ConstantState defaultBackground;
    private OnMDClickListener onClickListener;
    private String mUserName, mUserAccountId, ticketNo;
    private Context mCtx;
    private String userid;
    private String projectId;
    /**
     * For each dropdown index, the label shown for each option; entries at the same item position
     * in the save and stock-master arrays belong to the same option.
     */
    private SparseArray<String[]> sparseArrayResponseOptionToDisplay = new SparseArray<>();
    /**
     * For each dropdown index, the value written into the answer for each option: the right-hand
     * part of a "label|value" query result, or the label itself.
     */
    private SparseArray<String[]> sparseArrayResponseOptionToSave = new SparseArray<>();
    /**
     * For each dropdown index, the grouped stock rows behind the options, read by
     * prepareWhereClause to get the selected row's columns.
     */
    private SparseArray<ArrayList<SMStockMaster>> sparseArrayResponseOptionStockMaster = new SparseArray<>();
    private ArrayAdapter<String>[] spinnerArrayAdapter;
    private boolean isSalesQuestion;
    private boolean isTypeTicketDisplay;
    private List<SMTicketMaster> ticketMasterList;
    private boolean isControlDisabled;

    boolean mColoringForTicketCompletion = false;

    /**
     * Binds the holder to a question and must run before the other methods, since they all read q.
     * The error text is set first, then setVals rebuilds every dropdown, and setControllerColor
     * resets the background so a recycled row keeps no colour from its previous question.
     */
    public void onLayout(SMQuestion smQuestion, Context mCtx, PlexiceDBHelper dbHelper, String projectId, boolean showError, OnMDClickListener onClickListener, boolean isSalesQuestion, String ticketNo, List<SMTicketMaster> ticketMasterList, boolean isTypeTicketDisplay, String mUserAccountId, String mUserName, boolean isControlDisabled) {
        q = smQuestion;
        this.mCtx = mCtx;
        this.projectId = projectId;
        this.userid = userid;
        this.mUserAccountId = mUserAccountId;
        this.mUserName = mUserName;
        this.onClickListener = onClickListener;
        this.isSalesQuestion = isSalesQuestion;
        this.ticketNo = ticketNo;
        this.ticketMasterList = ticketMasterList;
        this.isTypeTicketDisplay = isTypeTicketDisplay;
        this.isControlDisabled = isControlDisabled;
        isViewReady = false;
        // When showError is false, txtError keeps whatever visibility it had, because
        // notifyAnswerValidation does nothing for false.
        if (showError) {
            notifyAnswerValidation(showError);
        }
        setVals();
        setControllerColor();
        llContainer.setEnabled(!isControlDisabled);

    }

    /**
     * Chosen label for each dropdown, sized to responseOptions.length in setVals.
     */
    private String[] arrResponsesDislay;
    /**
     * Chosen save value for each dropdown; storeSelectedResponses joins the non-empty ones with
     * ':' into q.actualResponse.
     */
    private String[] arrResponsesSave;
    private Spinner[] arrSpinner;
    private LinearLayout llDropdowns;
    /**
     * Scratch SQL shared by checkCompletion and prepareDataForIndexOf, overwritten on every call.
     */
    private String query;

    /**
     * Looks up the row's views once and captures ll_container's background here, before any bind
     * can recolour it.
     */
    public ViewHolderMultiDropdown(View itemView) {
        super(itemView);
        llContainer = itemView.findViewById(R.id.ll_container);
        Drawable bg = llContainer.getBackground();
        defaultBackground = bg == null ? null : bg.getConstantState();
        txtChar = itemView.findViewById(R.id.txt_character);
        txtError = itemView.findViewById(R.id.txt_error);
        txtInfo = itemView.findViewById(R.id.txt_dropdown_info);
        llDropdowns = itemView.findViewById(R.id.ll_dropdowns);
    }

    /**
     * Rebuilds the dropdown column from scratch on each bind, because the holder may have shown
     * another question before. Nothing is added unless the response type is MultiDropdown and the
     * project's STOCK_ table exists.
     */
    private void setVals() {
        llDropdowns.removeAllViews();

        listSpinners.clear();
        listSpinnerQuestion.clear();
        if (TextUtils.isEmpty(q.actualResponse)) {
            q.actualResponse = "";
        }
        if (TextUtils.isEmpty(q.defaultResponse)) {
            q.defaultResponse = "";
        }

        // The literal text "null" is treated the same as a missing response type.
        if (!TextUtils.isEmpty(q.responsetype) && !q.responsetype.equalsIgnoreCase("null")) {
            if (q.responsetype.equalsIgnoreCase("MultiDropdown")) {
                // With stock
                if (AppData.getInstance().dbHelper.tableExists("STOCK_" + projectId)) {
                    // Only the first dropdown is filled up front, and only when its option text
                    // contains "isstock" in any case; the others stay empty until the dropdown
                    // before them gets a selection.
                    if (q.responseOptions.length > 0) {
                        if (!TextUtils.isEmpty(q.responseOptions[0])) {
                            String type = q.responseOptions[0];
                            if (type.toLowerCase().contains("isstock")) {
                                prepareDataForIndexOf(0, "");
                            }
                        }
                    }

                    // All four arrays are indexed by dropdown position, with one Spinner for each
                    // response option.
                    arrSpinner = new Spinner[q.responseOptions.length];
                    spinnerArrayAdapter = new ArrayAdapter[q.responseOptions.length];
                    arrResponsesDislay = new String[q.responseOptions.length];
                    arrResponsesSave = new String[q.responseOptions.length];
                    // Dynamically adding dropdown
                    for (int i = 0; i < q.responseOptions.length; i++) {
                        LinearLayout linearLayout = new LinearLayout(mCtx);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);


                        arrSpinner[i] = new Spinner(mCtx);

                        TextView txtDescriptions = new TextView(mCtx);
                        // A mandatory question, marked by the text "1", prefixes every label with
                        // "* "; q.descriptions needs an entry for each response option.
                        if (q.mandatory.equalsIgnoreCase("1")) {
                            txtDescriptions.setText("* " + q.descriptions[i]);
                        } else {
                            txtDescriptions.setText(q.descriptions[i]);

                        }

                        // Only dropdown 0 gets an adapter here; setResponse first maps the stored
                        // answer onto its options so getSelection can preselect the saved one.
                        if (i == 0) {
                            if (TextUtils.isEmpty(q.actualResponse)) {
                                q.actualResponse = "";
                            }
                            setResponse();
                            SpinCustomAdapter customAdapter = new SpinCustomAdapter((PlexiceActivity) mCtx, android.R.layout.simple_spinner_item, android.R.id.text1, sparseArrayResponseOptionStockMaster.get(i), Arrays.asList(sparseArrayResponseOptionToDisplay.get(i)), Arrays.asList(sparseArrayResponseOptionToSave.get(i)), q, i, this);
                            customAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            arrSpinner[i].setAdapter(customAdapter);
                            arrSpinner[i].setSelection(getSelection(i));
                            customAdapter.notifyDataSetChanged();
                        }

                        // The tag is the dropdown index that onItemSelected parses back to learn
                        // which Spinner changed.
                        arrSpinner[i].setTag(i);
                        linearLayout.addView(txtDescriptions);
                        listSpinners.add(arrSpinner[i]);
                        listSpinnerQuestion.add(txtDescriptions);
                        linearLayout.addView(arrSpinner[i]);
                        linearLayout.setEnabled(!isControlDisabled);
                        arrSpinner[i].setEnabled(!isControlDisabled);

                        llDropdowns.addView(linearLayout);

                        // The listener is attached after the adapter and selection are in place,
                        // so the selection the Spinner reports once laid out reaches
                        // onItemSelected and fills the next dropdown.
                        arrSpinner[i].setOnItemSelectedListener(this);
                    }
                }
            }

        }

    }

    /**
     * Reloads lstCompletion with one row per stock item of the store and account. A row is flagged
     * responseOption '1' when SMResponse already holds an answer for this task and question equal
     * to its vals expression, and '0' otherwise.
     */
    private void checkCompletion() {
        String range;
        // With several ranges, each "label:value" range keeps only its value column and the
        // columns are joined with an SQL ':' concatenation, so vals has the same shape as
        // q.actualResponse. Example: ranges ["type", "Name:brand"] give type||':'||brand, so a row
        // with type Soap and brand X yields Soap:X.
        if (q.ranges.length > 1) {
            int count = 0;
            range = "";
            for (String r : q.ranges) {
                if (r.contains(":")) {
                    String[] arrR = r.split(":");
                    r = arrR[1];
                }
                if (count < (q.ranges.length - 1))
                    range += r + "||':'||";
                else
                    range += r;
                count++;
            }
        } else {
            // A single range is used exactly as written, without dropping a "label:" part.
            range = q.ranges[0];
        }

        query = "SELECT a.*," +
                "case when(b.response is null) then '0' else '1' end as responseOption" +
                " from ( SELECT *," + range + " as vals" +
                " FROM STOCK_" + projectId + "  WHERE storecode = '" + escapeSql(String.valueOf(q.storecode)) + "'  AND fuseraccountid = '" + escapeSql(String.valueOf(q.fuseraccountid)) + "'  AND barcode <> '1' )a" +
                " LEFT JOIN ( SELECT response FROM SMResponse WHERE storecode = '" + escapeSql(String.valueOf(q.storecode)) + "'  AND userid = '" + escapeSql(String.valueOf(q.fuseraccountid)) + "'  AND taskid='" + escapeSql(String.valueOf(q.taskId)) + "' AND qid='" + escapeSql(String.valueOf(q.qid)) + "' )b ON a.vals=b.response";

        lstCompletion.clear();
        lstCompletion.addAll(AppData.getInstance().dbHelper.getStockdata(query));


    }

    boolean isViewReady = false;

    /**
     * Answers whether every stock row whose range column equals description, ignoring case, has
     * been answered. It returns false when no completion data is loaded or when any matching row
     * is flagged '0'. It returns true when no row matches and for range names other than the five
     * handled. Example: range brand, description X, rows (X,'1') and (X,'0') give false.
     */
    public boolean isCompleted(String range, String description) {
        if (lstCompletion.size() <= 0) return false;

        switch (range.toLowerCase()) {
            case "type":
                for (SMStockMaster studentData : lstCompletion) {
                    if (studentData.type.equalsIgnoreCase(description) && studentData.responseOption.equalsIgnoreCase("0")) {
                        return false;
                    }
                }
                return true;
            case "basepackcode":
                for (SMStockMaster studentData : lstCompletion) {
                    if (studentData.basepackCode.equalsIgnoreCase(description) && studentData.responseOption.equalsIgnoreCase("0")) {
                        return false;
                    }
                }
                return true;
            case "family":
                for (SMStockMaster studentData : lstCompletion) {
                    if (studentData.family.equalsIgnoreCase(description) && studentData.responseOption.equalsIgnoreCase("0")) {
                        return false;
                    }
                }
                return true;
            case "brand":
                for (SMStockMaster studentData : lstCompletion) {
                    if (studentData.brand.equalsIgnoreCase(description) && studentData.responseOption.equalsIgnoreCase("0")) {
                        return false;
                    }
                }
                return true;
            case "description":
                for (SMStockMaster studentData : lstCompletion) {
                    if (studentData.description.equalsIgnoreCase(description) && studentData.responseOption.equalsIgnoreCase("0")) {
                        return false;
                    }
                }
                return true;

        }

        return true;

    }

    /**
     * Returns the index of the option whose save value equals, ignoring case, the value already
     * chosen for that dropdown. It returns 0 when nothing matches or nothing was chosen, so the
     * first option is the default.
     */
    private int getSelection(int position) {
        int selected = 0;
        if (sparseArrayResponseOptionToSave.size() > 0 && sparseArrayResponseOptionToSave.get(position).length > 0) {
            for (int i = 0; i < sparseArrayResponseOptionToSave.get(position).length; i++) {
                if (arrResponsesSave.length > 0) {
                    if (arrResponsesSave[position] != null) {
                        if (arrResponsesSave[position].equalsIgnoreCase(sparseArrayResponseOptionToSave.get(position)[i])) {
                            selected = i;
                            break;
                        }
                    }
                }

            }
        }
        Log.d(TAG, "getSelection for " + position + " selection=" + selected);
        return selected;
    }

    /**
     * Splits the stored answer on ':' into one part per dropdown. For each dropdown whose options
     * are loaded, it records the label and save value of the option matching that part. A dropdown
     * whose options are not loaded yet takes the raw part as both label and value, and
     * getSelection later compares that against the loaded options. Example: "Soap:X" sets dropdown
     * 0 to Soap and dropdown 1 to X.
     */
    private void setResponse() {
        if (!TextUtils.isEmpty(q.actualResponse)) {
            String[] arrResponse = null;
            if (q.actualResponse.contains(":")) {
                arrResponse = q.actualResponse.split(":");
            } else {
                arrResponse = new String[1];
                arrResponse[0] = q.actualResponse;
            }
            for (int i = 0; arrResponse != null && i < arrResponse.length; i++) {
                if (sparseArrayResponseOptionToSave.get(i) != null) {
                    for (int j = 0; j < sparseArrayResponseOptionToSave.get(i).length; j++) {
                        if (arrResponse.length > i) {
                            if (arrResponse[i] != null && arrResponse[i].equalsIgnoreCase(sparseArrayResponseOptionToSave.get(i)[j])) {
                                if (sparseArrayResponseOptionToDisplay.get(i) != null && sparseArrayResponseOptionToDisplay.get(i).length > j) {
                                    arrResponsesDislay[i] = sparseArrayResponseOptionToDisplay.get(i)[j];
                                }
                                arrResponsesSave[i] = sparseArrayResponseOptionToSave.get(i)[j];
                                break;
                            }
                        }
                    }
                } else {
                    arrResponsesSave[i] = arrResponse[i];
                    arrResponsesDislay[i] = arrResponse[i];
                }
            }
        }
        Log.d(TAG, "setResponse Response=" + q.actualResponse);
    }


    /**
     * prepare Where clause
     *
     * @param position index of the dropdown whose selection filters the next one
     * @param selected selected item in that dropdown
     * @return the AND conditions to append to the stock query
     */
    private String prepareWhereClause(int position, int selected) {
        // Adds one equality condition for each dropdown up to and including position, always
        // reading values from the selected stock row of dropdown position. That row came from a
        // query already filtered by the earlier dropdowns, so its earlier columns hold those
        // selections. The first column name found by substring, in the order type, category,
        // family, brand, basepackcode, barcode, description, decides the condition. Example:
        // ranges ["type","brand",...] with position 1 give " AND type='Soap'  AND brand='X' ".
        String where = "";
        for (int i = 0; i <= position; i++) {
            String range = q.ranges[i];
            SMStockMaster stockMaster = sparseArrayResponseOptionStockMaster.get(position).get(selected);
            if (range.contains("type")) {
                where += " AND type='" + escapeSql(stockMaster.type) + "' ";
            } else if (range.contains("category")) {
                where += " AND category='" + escapeSql(stockMaster.category) + "' ";
            } else if (range.contains("family")) {
                where += " AND family='" + escapeSql(stockMaster.family) + "' ";
            } else if (range.contains("brand")) {
                where += " AND brand='" + escapeSql(stockMaster.brand) + "' ";
            } else if (range.contains("basepackcode")) {
                where += " AND basepackcode='" + escapeSql(stockMaster.basepackCode) + "' ";
            } else if (range.contains("barcode")) {
                where += " AND barcode='" + escapeSql(stockMaster.barcode) + "' ";
            } else if (range.contains("description")) {
                where += " AND description='" + escapeSql(stockMaster.description) + "' ";
            }

        }
        return where;
    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }


    /**
     * Re-reads each spinner's current position into the display and save arrays and rebuilds
     * q.actualResponse by joining the non-empty save values with ':'. Every dropdown must have its
     * options loaded by now, since each sparse array entry is indexed directly. Example:
     * selections Soap, empty, X give "Soap:X".
     */
    private void storeSelectedResponses() {
        q.actualResponse = "";
        if (arrResponsesSave.length > 0) {
            for (int i = 0; i < arrResponsesSave.length; i++) {
                arrResponsesDislay[i] = sparseArrayResponseOptionToDisplay.get(i)[arrSpinner[i].getSelectedItemPosition()];
                arrResponsesSave[i] = sparseArrayResponseOptionToSave.get(i)[arrSpinner[i].getSelectedItemPosition()];
                if (!TextUtils.isEmpty(arrResponsesSave[i])) {
                    if (i == 0)
                        q.actualResponse = arrResponsesSave[i];
                    else
                        q.actualResponse += ":" + arrResponsesSave[i];
                }
                Log.d(TAG, "oItemSelected in spinner[" + i + "] = " + q.actualResponse);
            }
        }
    }


    /**
     * prepare Data for given position and where clause
     *
     * @param position index of the dropdown to fill
     * @param filterBy extra conditions appended to the stock query
     */
    private void prepareDataForIndexOf(int position, String filterBy) {
        // Fills dropdown position with one option per distinct value of its range expression among
        // the store's stock rows, narrowed by filterBy; it does nothing when the question has no
        // ranges.
        if (null != q && q.ranges != null && q.ranges.length > 0) {
            // A "label:value" range becomes label||'|'||value, so each row's responseOption reads
            // "label|value"; a range without ':' is used unchanged.
            String range = q.ranges[position].replace(":", "||'|'||");

            query = "SELECT *," + range + " as responseOption ";

            query += " FROM STOCK_" + projectId + "  WHERE storecode = '" + escapeSql(String.valueOf(q.storecode)) + "'  AND fuseraccountid = '" + escapeSql(String.valueOf(q.fuseraccountid)) + "' AND barcode <> '1'";
            if (!TextUtils.isEmpty(filterBy)) {
                query += filterBy;
            }
            // Grouping by the same expression leaves one row per distinct option.
            query += " group by " + range;

            ArrayList<SMStockMaster> lstData = AppData.getInstance().dbHelper.getStockdata(query);

            String[] cols = new String[lstData.size()];
            String[] response = new String[lstData.size()];
            ArrayList<String> lst = new ArrayList<>();

            // Splitting with limit -1 keeps an empty value after '|', so a row "Soap|" gives label
            // Soap and save value "" instead of a one-element array with no arr[1].
            for (int i = 0; i < lstData.size(); i++) {
                if (lstData.get(i).responseOption.contains("|")) {
                    String[] arr = lstData.get(i).responseOption.trim().split("\\|", -1);
                    response[i] = arr[1];
                    cols[i] = arr[0];
                    lst.add(cols[i]);
                } else {
                    response[i] = lstData.get(i).responseOption;
                    cols[i] = lstData.get(i).responseOption;
                    lst.add(i, cols[i]);
                }
            }

            // The helper's result replaces the option list kept on the question. When it throws,
            // the labels built above are kept instead, and a null result becomes an empty list.
            try {
                lst = AppData.getInstance().dbHelper.getStockResponseMasterDataForMultiDropdown(projectId, lst, q.storecode, ticketNo, range, mUserName, mUserAccountId);
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (lst != null)
                q.lstResponseOptions = lst;
            else
                q.lstResponseOptions = new ArrayList<String>();


            // All three entries are written together for the same index so item positions line up
            // across them.
            sparseArrayResponseOptionToDisplay.put(position, cols);
            sparseArrayResponseOptionToSave.put(position, response);
            sparseArrayResponseOptionStockMaster.put(position, lstData);

        }
    }


    /**
     * Adapter for one dropdown: it shows labels, keeps the save value at the same position for
     * completion colouring, and reaches the view holder only through a WeakReference, so colouring
     * is skipped once the holder has been collected.
     */
    public static class SpinCustomAdapter extends ArrayAdapter<String> implements Filterable {
        private List<SMStockMaster> lstStock = new ArrayList<>();
        private LayoutInflater flater;
        private Activity context;
        private String[] arrResponse, arrCols;
        private List<String> list = new ArrayList<>();
        private List<String> listSave = new ArrayList<>();
        private List<String> filteredList = new ArrayList<>();
        private SMQuestion q;
        private int dPosition = 0;
        private WeakReference<ViewHolderMultiDropdown> weakReference;

        public SpinCustomAdapter(Activity context, int resource, int textViewResourceId, ArrayList<SMStockMaster> objects, List<String> arrCols, List<String> arrResponse, SMQuestion q, int dPosition, ViewHolderMultiDropdown viewHolderMultiDropdown) {
            super(context, resource, textViewResourceId, arrCols);
            flater = context.getLayoutInflater();
            this.context = context;
            this.lstStock = objects;
            this.q = q;
            // list, listSave and filteredList start as the lists passed in; filtering replaces
            // filteredList but never listSave.
            list = arrCols;
            listSave = arrResponse;
            filteredList = arrCols;
            this.dPosition = dPosition;
            weakReference = new WeakReference<ViewHolderMultiDropdown>(viewHolderMultiDropdown);
        }

        public void setData(List<SMStockMaster> lstStock) {
            this.lstStock = lstStock;
        }

        public void setArrCols(String[] arrCols) {
            this.arrCols = arrCols;
        }

        public void setArrResponse(String[] arrResponse) {
            this.arrResponse = arrResponse;
        }

        /**
         * Items come from filteredList rather than ArrayAdapter's own storage, so getItem,
         * getCount and the Filter agree.
         */
        @Override
        public String getItem(int position) {
            return filteredList.get(position);
        }

        /**
         * The background is cleared first because a reused convertView can still carry another
         * item's green. Completion is checked with the range's value column, the part after ':',
         * and this item's save value, which matches how checkCompletion names the columns.
         */
        @Override
        public View getDropDownView(int position, View convertView,
                                    ViewGroup parent) {

            if (convertView == null) {
                convertView = flater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }

            String desc = getItem(position);
            String response = listSave.get(position);

            TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
            textView.setText(desc);
            textView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            if (weakReference.get() != null) {
                String range = null;
                String description = q.ranges[dPosition];

                if (description.contains(":")) {
                    String[] arrR = description.split(":");
                    range = arrR[1];
                } else {
                    range = description;
                }

                if (weakReference.get().isCompleted(range, response)) {
                    textView.setBackgroundColor(context.getResources().getColor(R.color.indicator_green));
                } else {
                    textView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                }

            }
            return convertView;

        }

        /**
         * The closed spinner shows only the label, without completion colouring.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {

                convertView = flater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }

            String desc = getItem(position);
            TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
            textView.setText(desc);
            return convertView;
        }

        @Override
        public int getCount() {

            return filteredList.size();
        }

        /**
         * An empty query restores the full list. Otherwise only labels equal to the query,
         * ignoring case, are kept, and the query "All" keeps every row. Example: "soap" over
         * [Soap, Salt] keeps [Soap]; publishResults then swaps in the result and refreshes.
         */
        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    if (charString.isEmpty()) {
                        filteredList = list;
                    } else {
                        filteredList = new ArrayList<>();
                        for (String row : list) {
                            if (row.toLowerCase().equalsIgnoreCase(charString.toLowerCase())) {
                                filteredList.add(row);
                            } else {
                                if (charString.toLowerCase().equalsIgnoreCase("All")) {
                                    filteredList.add(row);
                                }
                            }

                        }
                        filteredList = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filteredList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    filteredList = (List<String>) filterResults.values;

                    // refresh the list with filtered data
                    notifyDataSetChanged();
                }
            };
        }
    }


    /**
     * Spinners and their labels from the latest bind, cleared at the start of setVals.
     */
    private ArrayList<Spinner> listSpinners = new ArrayList<>();
    private HashMap<String, String> hmSpinnersResponse = new HashMap<>();
    private ArrayList<TextView> listSpinnerQuestion = new ArrayList<>();
    /**
     * Stock rows with their answered flag, reloaded by checkCompletion on each selection and read
     * by the adapters through isCompleted.
     */
    private ArrayList<SMStockMaster> lstCompletion = new ArrayList<>();

    private void setControllerColor() {
        // newDrawable gives this row its own drawable instead of one instance shared with other
        // rows.
        llContainer.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        if (!TextUtils.isEmpty(q.color)) {
            // Only values starting with '#' are parsed. Any other value keeps the layout's
            // background, restored above.
            if (q.color.startsWith("#"))
                llContainer.setBackgroundColor(Color.parseColor(q.color));
        }
    }

    /**
     * With an error requested, it shows q.errorMessage, or hides the error line when there is no
     * message; with false it leaves the error line as it was.
     */
    public void notifyAnswerValidation(boolean withError) {
        if (withError) {
            if (!TextUtils.isEmpty(q.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(q.errorMessage);
            } else {
                txtError.setVisibility(View.GONE);
            }
        }
    }

    private static final String TAG = "ViewHolderMultiDropdown";


    /**
     * checkCompletion runs first on every selection so the adapter built next colours its items
     * against fresh answers.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        {
            Spinner spinner = (Spinner) adapterView;

            int selectedFrom = Integer.parseInt(spinner.getTag().toString());

            int filterSelection = selectedFrom + 1;
            checkCompletion();

            // For any dropdown but the last, the next one is refilled with a where clause built
            // from this selection. setResponse runs again so the stored answer can preselect an
            // option in the newly loaded list, and setting that selection lets the next spinner
            // report in turn, carrying the cascade down the chain.
            if (selectedFrom < (arrSpinner.length - 1)) {
                // Re initialise view
                prepareDataForIndexOf(filterSelection, prepareWhereClause(selectedFrom, position));
                setResponse();
                SpinCustomAdapter customAdapter = new SpinCustomAdapter((PlexiceActivity) mCtx, android.R.layout.simple_spinner_item, android.R.id.text1, sparseArrayResponseOptionStockMaster.get(filterSelection), Arrays.asList(sparseArrayResponseOptionToDisplay.get(filterSelection)), Arrays.asList(sparseArrayResponseOptionToSave.get(filterSelection)), q, filterSelection, this);
                customAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                arrSpinner[filterSelection].setAdapter(customAdapter);
                arrSpinner[filterSelection].setSelection(getSelection(filterSelection));
                customAdapter.notifyDataSetChanged();
            } else if (selectedFrom == (arrSpinner.length - 1)) {
                storeSelectedResponses();

                if (arrResponsesSave != null && arrResponsesSave.length > 0)
                    onClickListener.onMDClick(getLayoutPosition(), arrResponsesSave[selectedFrom], spinner, q.actualResponse);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Callback for a finished chain of selections; because it extends View.OnClickListener,
     * implementers must also provide onClick.
     */
    public interface OnMDClickListener extends View.OnClickListener {
        void onMDClick(int pos, String response, Spinner s, String qResponse);
    }


}
