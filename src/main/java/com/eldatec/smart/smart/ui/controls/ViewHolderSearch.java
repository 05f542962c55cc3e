/*
 * Shows a question whose answers are picked from options loaded from the local database, through
 * an autocomplete field, and lists the picked options below it in a RecyclerView with a delete
 * button on each row. onLayout stores the question and helpers, then setVals rebuilds the options
 * and the selection from the question. The picked answer lives in q.actualResponse as saved values
 * joined by "|". selectedTitleList holds the matching display titles that SearchAdapter shows.
 * Picking an option in the dropdown or deleting a row updates both of these together.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ViewHolderSearch extends RecyclerView.ViewHolder {

    static final String TAG = ViewHolderSearch.class.getSimpleName();

    private View itemView;

    public TextView txtInfo;
    private TextView txtSearch;
    private AutoCompleteTextView act_search;
    private RecyclerView rv_searchedList;
    private ConstraintLayout clContainer;
    private LinearLayout llScore;
    private LinearLayout llCriteria;
    private TextView txtCriteria;
    private TextView txtScoreHeader;
    private TextView txtScore;

    public TextView txtError;

    private boolean isvalidate;
    private String projectId;
    private String mUserAccountId;
    private boolean isReponseCriteriaShown;
    private boolean isControlDisabled;

    private SMQuestion q;
    Context mCtx;
    private PlexiceDBHelper dbHelper;
    private HashMap<String, String> hmResponse = new HashMap<>();
    /**
     * Parallel to arrResponseOptionToDisplay: index i of both arrays comes from the same option
     * row. The display title is shown to the user, and the saved value is what goes into
     * q.actualResponse.
     */
    private String[] arrResponseOptionToSave;
    private String[] arrResponseOptionToDisplay;
    /**
     * Display titles of the currently picked options, in the order they were picked, with no
     * duplicates. This list is the data SearchAdapter shows.
     */
    private List<String> selectedTitleList = new ArrayList<>();

    private SearchAdapter mAdapter;
    private static final String[] COUNTRIES = new String[]{
            "Belgium", "France", "Italy", "Germany", "Spain"};

    public EditText edtChar;

    public ViewHolderSearch(View itemView) {
        super(itemView);
        this.itemView = itemView;
        txtSearch = (TextView) itemView.findViewById(R.id.txt_question);
        txtInfo = (TextView) itemView.findViewById(R.id.txt_info);
        txtError = (TextView) itemView.findViewById(R.id.txt_error);
        act_search = itemView.findViewById(R.id.act_search);
        rv_searchedList = itemView.findViewById(R.id.rv_searchedList);
        clContainer = itemView.findViewById(R.id.cl_container);
        llScore = itemView.findViewById(R.id.ll_score);
        llCriteria = itemView.findViewById(R.id.ll_criteria);
        txtCriteria = itemView.findViewById(R.id.txt_criteria_value);
        txtScoreHeader = itemView.findViewById(R.id.txt_score_header);
        txtScore = itemView.findViewById(R.id.txt_score_value);
    }

    /**
     * Stores the question and helpers, shows the error text when the isvlidate argument is true,
     * and rebuilds options and selection through setVals. When isControlDisabled is true, the
     * autocomplete field is disabled so no new option can be picked.
     */
    public void onLayout(SMQuestion q, Context mCtx, PlexiceDBHelper dbHelper, String projectId, boolean isvlidate, String mUserAccountId, boolean isReponseCriteriaShown, boolean isControlDisabled) {
        this.q = q;
        this.mCtx = mCtx;
        this.dbHelper = dbHelper;
        this.isvalidate = isvalidate;
        this.projectId = projectId;
        this.mUserAccountId = mUserAccountId;
        this.isReponseCriteriaShown = isReponseCriteriaShown;
        this.isControlDisabled = isControlDisabled;
        if (isvlidate) {
            notifyAnswerValidation(isvlidate);
            setVals();
        }
        setVals();
        act_search.setEnabled(!isControlDisabled);
    }

    /**
     * Rebuilds everything from q, so it relies on q, mCtx, dbHelper, projectId and mUserAccountId
     * having been set by onLayout first.
     */
    public void setVals() {

        // Responses that isEmpty reports as empty are set to "" before the string matching below
        // works on them.
        if (TextUtils.isEmpty(q.actualResponse)) {
            q.actualResponse = "";
        }

        if (TextUtils.isEmpty(q.defaultResponse)) {
            q.defaultResponse = "";
        }

        // For example, mandatory "1" with description "Region" shows "* Region". Any other value
        // shows the description alone.
        if (q.mandatory.equalsIgnoreCase("1")) {
            txtSearch.setText("* " + q.description);
        } else {
            txtSearch.setText(q.description);
        }

        ArrayList<String> arrResponseOption;
        // Both spellings of the store code placeholder are replaced with the quoted store code
        // before the query runs. For example, "code = {storecode}" with store code S12 becomes
        // "code = 'S12'". Without criteria there are no options, and the dropdown stays empty.
        if (q.criteria != null && !TextUtils.isEmpty(q.criteria)) {
            if (q.criteria.toLowerCase().contains("{storecode}")) {
                q.criteria = q.criteria.replaceAll("\\{STORECODE\\}", "'" + q.storecode + "'");
                q.criteria = q.criteria.replaceAll("\\{storecode\\}", "'" + q.storecode + "'");
            }
            arrResponseOption = dbHelper.getDataFromQueryOptionMaster(projectId, q.storecode, mUserAccountId, q.criteria);
        } else {
            arrResponseOption = new ArrayList<>();
        }


         // Cleared so that a rebound holder does not keep titles picked for an earlier question.
         selectedTitleList.clear();
         arrResponseOptionToSave = new String[arrResponseOption.size()];
        arrResponseOptionToDisplay = new String[arrResponseOption.size()];

        for (int i = 0; i < arrResponseOption.size(); i++) {
            // An option "Paris|75" gives the display title "Paris" and the saved value "75". An
            // option without "|" uses the same text for both.
            if (arrResponseOption.get(i).contains("|")) {
                String strArr[] = arrResponseOption.get(i).trim().split("\\|");
                arrResponseOptionToSave[i] = strArr[1];
                arrResponseOptionToDisplay[i] = strArr[0];
            } else {
                arrResponseOptionToSave[i] = arrResponseOption.get(i);
                arrResponseOptionToDisplay[i] = arrResponseOption.get(i);
            }
            // Restores the picked titles from the stored answer. A stored "75|13" is split and
            // marks every option whose saved value is 75 or 13. A stored value without "|" must
            // equal the saved value exactly. A title is added only once, even if several rows
            // match.
            if (!TextUtils.isEmpty(q.actualResponse)) {
                if (q.actualResponse.contains("|")) {
                    ArrayList<String> selectedValue = new ArrayList<>(Arrays.asList(q.actualResponse.split("\\|")));
                    if (selectedValue.contains(arrResponseOptionToSave[i])) {
                        if (!selectedTitleList.contains(arrResponseOptionToDisplay[i])) {
                            selectedTitleList.add(arrResponseOptionToDisplay[i]);
                        }
                    }
                } else {
                    if (q.actualResponse.equals(arrResponseOptionToSave[i])) {
                        if (!selectedTitleList.contains(arrResponseOptionToDisplay[i])) {
                            selectedTitleList.add(arrResponseOptionToDisplay[i]);
                        }
                    }
                }
            }
        }

        // The dropdown filters the display titles, and setThreshold(1) starts suggesting after a
        // single typed character.
        ArrayAdapter adapter = new ArrayAdapter(mCtx, android.R.layout.simple_dropdown_item_1line,
                arrResponseOptionToDisplay);
        act_search.setAdapter(adapter);
        act_search.setThreshold(1);
        act_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The typed text is cleared after each pick. The chosen title is looked up in the
                // full display array, and its saved value is appended with "|". For example, a
                // stored "75" plus a pick of "Marseille|13" becomes "75|13". A title that is
                // already picked changes nothing.
                act_search.setText("");
                // position refers to the filtered dropdown list, not to the option arrays
                int index = Arrays.asList(arrResponseOptionToDisplay).indexOf(parent.getItemAtPosition(position).toString());
                if (!selectedTitleList.contains(parent.getItemAtPosition(position).toString())){
                    selectedTitleList.add(parent.getItemAtPosition(position).toString());
                    if (TextUtils.isEmpty(q.actualResponse)) {
                        q.actualResponse = arrResponseOptionToSave[index];
                    } else {
                        q.actualResponse = q.actualResponse + "|" + arrResponseOptionToSave[index];
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        // A fresh adapter is made on each setVals. The item click listener reads mAdapter only
        // when a click happens, so it always notifies the current one.
        mAdapter = new SearchAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mCtx);
        rv_searchedList.setLayoutManager(mLayoutManager);
        rv_searchedList.setItemAnimator(new DefaultItemAnimator());
        rv_searchedList.setAdapter(mAdapter);
    }

    /**
     * Acts only when the flag is true. With false, the error view keeps whatever visibility it had
     * before.
     */
    public void notifyAnswerValidation(boolean isvlidate) {
        if (isvlidate) {
            if (!TextUtils.isEmpty(q.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(q.errorMessage);
            } else {
                txtError.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inner adapter that reads selectedTitleList, q and the option arrays of the enclosing holder
     * directly, so changes made there show on the next notify.
     */
    public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

        @Override
        public SearchAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_question_search_selected, parent, false);

            return new SearchAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(SearchAdapter.MyViewHolder holder, final int position) {
            // The delete listener keeps the position from this bind. The notify calls after a
            // removal make the shifted rows rebind with their new positions.
            String country = selectedTitleList.get(position);
            holder.txt_selected.setText(country);
            holder.btn_deleteSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The title is removed at its position, and the saved value of the same option
                    // is removed from the "|" pieces of actualResponse. The rest is joined again
                    // with "|". A single saved value (no "|") leaves actualResponse as "".
                    String title = selectedTitleList.remove(position);
                    if (!TextUtils.isEmpty(q.actualResponse)) {
                        if (q.actualResponse.contains("|")) {
                            ArrayList<String> selectedValue = new ArrayList<>(Arrays.asList(q.actualResponse.split("\\|")));
                            // The saved value is found through the first display array entry with
                            // the removed title, and ArrayList.remove(Object) drops only its first
                            // occurrence. For example, "75|13|6" with Marseille removed becomes
                            // "75|6".
                            selectedValue.remove(arrResponseOptionToSave[Arrays.asList(arrResponseOptionToDisplay).indexOf(title)]);
                            q.actualResponse = "";
                            for (Object cou : selectedValue) {
                                String country = String.valueOf(cou);
                                if (TextUtils.isEmpty(q.actualResponse)) {
                                    q.actualResponse = country;
                                } else {
                                    q.actualResponse = q.actualResponse + "|" + country;
                                }
                            }
                        } else {
                            q.actualResponse = "";
                        }
                    }
                    // Removes the row, then rebinds the rows from that position on, so their
                    // stored positions match the list again.
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, selectedTitleList.size());
                }
            });
        }

        @Override
        public int getItemCount() {
            return selectedTitleList.size();
        }

        /**
         * Row views for one picked title: its text and the image that acts as its delete button.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txt_selected;
            public ImageView btn_deleteSelected;

            public MyViewHolder(View view) {
                super(view);
                txt_selected = view.findViewById(R.id.txt_selected);
                btn_deleteSelected = view.findViewById(R.id.btn_deleteSelected);
            }
        }
    }
}
