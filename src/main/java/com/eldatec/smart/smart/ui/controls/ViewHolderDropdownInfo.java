/*
 * Binds one dropdown question row in a RecyclerView. onLayout stores the SMQuestion and its
 * context, then calls setVals. setVals turns the question's response-option text, or option lists
 * read from the database, into three parallel arrays: labels shown, values saved and per-option
 * info text. These back the Spinner. Selecting an item writes the saved value into
 * q.actualResponse and reports it through OnDClickListener. For audited questions, setScore
 * compares that answer with q.criteria to set q.score and style the score views. onLayout must run
 * before any other call, because every method reads the question and context it stores.
 */
package com.eldatec.smart.smart.ui.controls;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMTicketMaster;
import com.eldatec.smart.smart.ui.adapters.CustomDropdownSearchDialogAdapter;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own spinner selection listener, its own touch listener (used only for searchable
 * dropdowns) and the item-click callback of the search dialog's list.
 */
public class ViewHolderDropdownInfo extends RecyclerView.ViewHolder implements AdapterView.OnItemSelectedListener, View.OnTouchListener, CustomDropdownSearchDialogAdapter.OnItemClickListener {


    /**
     * Read from the "ColoringForTicketCompletion" type-master setting on each bind; CustomAdapter
     * uses it to tint completed options green.
     */
    boolean mColoringForTicketCompletion = false;
    /**
     * Used only for stock-ticketing questions: the first selection callback after a bind sets this
     * flag instead of notifying the listener, so only later selections call onDClick.
     */
    boolean isViewReady = false;
    /**
     * True when the response option mentions both "isstock" and "ticket"; it turns on the
     * isViewReady gating in onItemSelected.
     */
    boolean isStockTicketing = false;
    private String mUserName;
    private String mUserAccountId;

    private boolean isDialogDisplay = false;

    private boolean isControlDisabled;
    /**
     * Set by setVals when a ticket-display question already has a response, so onLayout keeps the
     * spinner disabled.
     */
    private boolean isTicketDisplayLocked = false;
    private boolean isTypeTicketDisplay;
    private List<SMTicketMaster> ticketMasterList;
    private boolean isSalesQuestion;
    private String ticketNo;

    private boolean isReponseCriteriaShown;
    public TextView txtAnswerInfo;
    private ConstraintLayout clContainer;
    /**
     * The layout's original background, kept as a constant state so setControllerColor can restore
     * it when a recycled row had been given a colour.
     */
    private Drawable.ConstantState defaultBackground;
    public TextView txtChar;
    public Spinner spn1;
    public TextView txtError;
    public TextView txtInfo;
    /**
     * Values written to q.actualResponse, indexed by spinner position; for "dropdownmandatory" it
     * has the select prompt at index 0.
     */
    private String[] arrResponseOptionToSave;
    /**
     * Labels given to the spinner adapter and the search dialog; kept index-aligned with
     * arrResponseOptionToSave.
     */
    private String[] arrResponseOptionToDisplay;
    /**
     * Info text per option, shown under the question on selection; it never gets the prompt entry,
     * so onItemSelected shifts its index by one for "dropdownmandatory".
     */
    private String[] arrResponseOptionToInfo;
    private PlexiceDBHelper dbHelper;
    private Context mCtx;
    private SMQuestion q;
    private String projectId;
    private OnDClickListener onClickListener;
    private LinearLayout llScore;
    private LinearLayout llCriteria;
    private TextView txtCriteria;

    private TextView txtScoreHeader;
    private TextView txtScore;
    private AlertDialog dialog;
    private CustomDropdownSearchDialogAdapter customDropdownSearchDialogAdapter;
    private CustomAdapter adapter;

    public ViewHolderDropdownInfo(View itemView) {
        super(itemView);

        txtAnswerInfo = itemView.findViewById(R.id.txt_info);
        clContainer = itemView.findViewById(R.id.cl_container);
        Drawable bg = clContainer.getBackground();
        // A null background is kept as null, and setControllerColor then clears the background
        // instead of creating a drawable.
        defaultBackground = bg == null ? null : bg.getConstantState();
        txtChar = itemView.findViewById(R.id.txt_question);
        spn1 = itemView.findViewById(R.id.spnOptions);
        txtError = itemView.findViewById(R.id.txt_error);
        txtInfo = itemView.findViewById(R.id.txt_info);
        llScore = itemView.findViewById(R.id.ll_score);
        llCriteria = itemView.findViewById(R.id.ll_criteria);
        txtCriteria = itemView.findViewById(R.id.txt_criteria_value);

        txtScoreHeader = itemView.findViewById(R.id.txt_score_header);
        txtScore = itemView.findViewById(R.id.txt_score_value);

    }

    /**
     * Rows report a chosen value through onDClick for counteraction or dependency questions, and
     * through onRefreshItemDD for all others, which also receives q.type.
     */
    public interface OnDClickListener extends View.OnClickListener {
        void onDClick(int position, String actualResponse, Spinner spnOptions);

        void onRefreshItemDD(int position, String actualResponse, Spinner spnOptions, String type);
    }

    /**
     * Resets the per-bind flags before setVals because holders are recycled, and values left from
     * another question would otherwise lock or gate this one.
     */
    public void onLayout(SMQuestion q, Context mCtx, PlexiceDBHelper dbHelper, String projectId, boolean isErrorMessagesShown, OnDClickListener onClickListener, boolean isSalesQuestion, String ticketNo, List<SMTicketMaster> ticketMasterList, boolean isTypeTicketDisplay, String userAccountId, String userName, boolean isReponseCriteriaShown, boolean isControlDisabled) {

        this.q = q;
        this.mCtx = mCtx;
        this.dbHelper = dbHelper;
        this.projectId = projectId;
        this.mUserAccountId = userAccountId;
        this.mUserName = userName;
        this.onClickListener = onClickListener;
        this.isSalesQuestion = isSalesQuestion;
        this.ticketNo = ticketNo;
        this.ticketMasterList = ticketMasterList;
        this.isTypeTicketDisplay = isTypeTicketDisplay;
        this.isReponseCriteriaShown = isReponseCriteriaShown;
        // This reads the field before it is overwritten on the next line; the final enabled state
        // is set at the end of this method from the new flag and the ticket lock.
        spn1.setEnabled(!this.isControlDisabled);
        this.isControlDisabled = isControlDisabled;
        isTicketDisplayLocked = false;
        isViewReady = false;
        isStockTicketing = false;
        // Shows the validation error first; when an error message is present,
        // notifyAnswerValidation returns before scoring, and the audit branch below scores the
        // question anyway.
        if (isErrorMessagesShown)
            notifyAnswerValidation(isErrorMessagesShown);


        setVals();


        setControllerColor();

        // Non-audit questions always get score "0", so a score left from earlier never carries
        // over.
        if (q.audit.equalsIgnoreCase("Yes")) {
            setScore(isErrorMessagesShown);
        } else {
            q.score = "0";
        }

        spn1.setEnabled(!isControlDisabled && !isTicketDisplayLocked);

    }

    /**
     * Builds the option arrays and the selected index, then installs the adapter and the
     * selection. Later blocks ("isquery", "isstock", "isoption") overwrite the arrays built by the
     * generic parser above them, so their order matters.
     */
    public void setVals() {

        // Locks the row when the question's activity code is listed under the
        // "TicketDisplayActivityCode" type reasons, a response already exists and tickets are
        // present.
        if (isTypeTicketDisplay) {
            List<String> lst = new ArrayList<>();
            lst = dbHelper.getTypeReasons(projectId, "TicketDisplayActivityCode");
            if (lst.size() > 0) {
                for (String activityCode : lst) {
                    if (q.activitycode.equalsIgnoreCase(activityCode)) {
                        if (!TextUtils.isEmpty(q.response) && ticketMasterList.size() > 0) {
                            spn1.setEnabled(false);
                            isTicketDisplayLocked = true;
                        }
                    }
                }
            }

        }
        // Normalises blanks to "" so the equalsIgnoreCase matching below never runs on null.
        if (TextUtils.isEmpty(q.actualResponse))
            q.actualResponse = "";
        if (TextUtils.isEmpty(q.defaultResponse))
            q.defaultResponse = "";

        // Index to select. Each loop below overwrites it on every match and never breaks, so the
        // last matching option wins. Saved values "A", "B", "a" with actualResponse "a" give index
        // 2.
        int _selected = 0;

        if (q.mandatory.equalsIgnoreCase("1"))
            txtChar.setText("* " + q.description);
        else
            txtChar.setText(q.description);
        // A literal "null" string is treated as no info text.
        if (!TextUtils.isEmpty(q.info) && !q.info.equalsIgnoreCase("null")) {
            txtInfo.setVisibility(View.VISIBLE);

            txtInfo.setText(q.info);
            StyleInitializer myStyle = StyleInitializer.getInstance(mCtx.getApplicationContext());
            txtInfo.setTextColor(Color.parseColor(myStyle.getStyles().get("PrimaryColor").trim()));
        } else {
            txtInfo.setText("");
        }
        // Generic format: options are separated by ':', each option is "label|value" or
        // "label|value$info", or a plain "label" or "label$info". For "Yes|Y$Note:No|N" this
        // yields labels Yes and No, saved values Y and N, and info Note and "".
        if (!TextUtils.isEmpty(q.responseoption) && !q.responseoption.equalsIgnoreCase("null")) {


            ////response options
            if (q.responseoption.contains(":")) {
                // A non-null ticketMasterList is required here, as it is in every other size()
                // check in this method.
                String _colon[] = q.responseoption.split(":");
                if (ticketMasterList.size() > 0) {
                    // While the spinner is still enabled, options already used by a ticket are
                    // dropped. The comparison is made on the raw option strings, before they are
                    // split on '|' or '$'.
                    if (isTypeTicketDisplay && spn1.isEnabled()) {

                        List<String> arrList = new ArrayList<>(Arrays.asList(_colon));
                        for (SMTicketMaster ticketMaster : ticketMasterList) {
                            if (arrList.contains(ticketMaster.display)) {
                                arrList.remove(ticketMaster.display);
                            }
                        }

                        // Convert String list to String array
                        _colon = arrList.toArray(new String[0]);
                    }
                    arrResponseOptionToDisplay = new String[_colon.length];
                    arrResponseOptionToSave = new String[_colon.length];
                    arrResponseOptionToInfo = new String[_colon.length];


                    for (int i = 0; i < _colon.length; i++) {
                        // Any piece containing '|' needs text after the bar, because abc[1] is
                        // read without a length check.
                        if (_colon[i].contains("|")) {
                            String abc[] = _colon[i].trim().split("\\|");
                            if (abc[1].contains("$")) {
                                String arrInfo[] = abc[1].split("\\$");

                                arrResponseOptionToDisplay[i] = abc[0];
                                arrResponseOptionToSave[i] = arrInfo[0];
                                arrResponseOptionToInfo[i] = arrInfo[1];
                            } else {
                                arrResponseOptionToDisplay[i] = abc[0];
                                arrResponseOptionToSave[i] = abc[1];
                                arrResponseOptionToInfo[i] = "";
                            }
                        } else {

                            if (_colon[i].trim().contains("$")) {
                                String abc[] = _colon[i].trim().split("\\$");

                                arrResponseOptionToDisplay[i] = abc[0];
                                arrResponseOptionToSave[i] = abc[0];
                                arrResponseOptionToInfo[i] = abc[1];
                            } else {
                                arrResponseOptionToDisplay[i] = _colon[i].trim();
                                arrResponseOptionToSave[i] = _colon[i].trim();
                                arrResponseOptionToInfo[i] = "";
                            }
                        }

                        // A saved answer takes priority. The default response is matched only when
                        // no answer exists.
                        if (q.actualResponse.equalsIgnoreCase(arrResponseOptionToSave[i]) || (TextUtils.isEmpty(q.actualResponse) && q.defaultResponse.equalsIgnoreCase(arrResponseOptionToSave[i]))) {
                            _selected = i;
                        }
                    }
                } else {
                    // This is the same parsing as the ticket branch above, but without the ticket
                    // filtering.
                    arrResponseOptionToDisplay = new String[_colon.length];
                    arrResponseOptionToSave = new String[_colon.length];
                    arrResponseOptionToInfo = new String[_colon.length];

                    for (int i = 0; i < _colon.length; i++) {
                        if (_colon[i].contains("|")) {
                            String abc[] = _colon[i].trim().split("\\|");
                            if (abc[1].contains("$")) {
                                String arrInfo[] = abc[1].split("\\$");

                                arrResponseOptionToDisplay[i] = abc[0];
                                arrResponseOptionToSave[i] = arrInfo[0];
                                arrResponseOptionToInfo[i] = arrInfo[1];
                            } else {
                                arrResponseOptionToDisplay[i] = abc[0];
                                arrResponseOptionToSave[i] = abc[1];
                                arrResponseOptionToInfo[i] = "";
                            }
                        } else {

                            if (_colon[i].trim().contains("$")) {
                                String abc[] = _colon[i].trim().split("\\$");

                                arrResponseOptionToDisplay[i] = abc[0];
                                arrResponseOptionToSave[i] = abc[0];
                                arrResponseOptionToInfo[i] = abc[1];
                            } else {
                                arrResponseOptionToSave[i] = _colon[i].trim();
                                arrResponseOptionToDisplay[i] = _colon[i].trim();
                                arrResponseOptionToInfo[i] = "";
                            }
                        }

                        if (q.actualResponse.equalsIgnoreCase(arrResponseOptionToSave[i]) || (TextUtils.isEmpty(q.actualResponse) && q.defaultResponse.equalsIgnoreCase(arrResponseOptionToSave[i]))) {
                            _selected = i;
                        }
                    }
                }

            } else if (q.responseoption.contains("|")) {

                // A single "label|value" or "label|value$info" option with no ':' separator gives
                // one-element arrays.
                String abc[] = q.responseoption.trim().split("\\|");
                arrResponseOptionToSave = new String[1];
                arrResponseOptionToDisplay = new String[1];
                arrResponseOptionToInfo = new String[1];
                if (abc[1].contains("$")) {
                    String arrInfo[] = abc[1].split("\\$");

                    arrResponseOptionToDisplay[0] = abc[0];
                    arrResponseOptionToSave[0] = arrInfo[0];
                    arrResponseOptionToInfo[0] = arrInfo[1];
                } else {
                    arrResponseOptionToDisplay[0] = abc[0];
                    arrResponseOptionToSave[0] = abc[1];
                    arrResponseOptionToInfo[0] = "";
                }

                if (q.actualResponse.equalsIgnoreCase(arrResponseOptionToSave[0]) || (TextUtils.isEmpty(q.actualResponse) && q.defaultResponse.equalsIgnoreCase(arrResponseOptionToSave[0]))) {
                    // The only index is 0, so either outcome of this check leaves the selection at
                    // 0.
                    _selected = 0;
                }

            } else {
                // Any other text becomes one option whose label and value are the same, with an
                // optional "$info" suffix.
                arrResponseOptionToSave = new String[1];
                arrResponseOptionToDisplay = new String[1];
                arrResponseOptionToInfo = new String[1];
                if (q.responseoption.contains("$")) {
                    String infoResponse[] = q.responseoption.split("\\$");

                    arrResponseOptionToDisplay[0] = infoResponse[0];
                    arrResponseOptionToSave[0] = infoResponse[0];
                    arrResponseOptionToInfo[0] = infoResponse[1];
                } else {
                    arrResponseOptionToDisplay[0] = q.responseoption;
                    arrResponseOptionToSave[0] = q.responseoption;
                    arrResponseOptionToInfo[0] = "";
                }

                if (q.actualResponse.equalsIgnoreCase(arrResponseOptionToSave[0]) || (TextUtils.isEmpty(q.actualResponse) && q.defaultResponse.equalsIgnoreCase(arrResponseOptionToSave[0]))) {
                    _selected = 0;
                }

            }

        }
        // An option text of "isquery" loads the list from the type master keyed by q.range. The
        // first array-building pass for that text is then overwritten here.
        if (q.responseoption != null && q.responseoption.equalsIgnoreCase("isquery")) {

            ArrayList<String> filteredArr = null;
            if (q.lstResponseOptions == null) {
                filteredArr = AppData.getInstance().dbHelper.getTypemasterResponseOptions(q.range, projectId);
            } else {//cache value
                // This is the cached list object itself, so removing ticket displays below also
                // removes them from q.lstResponseOptions.
                filteredArr = q.lstResponseOptions;
            }
            if (isTypeTicketDisplay && spn1.isEnabled() && ticketMasterList.size() > 0) {

                for (SMTicketMaster ticketMaster : ticketMasterList) {
                    filteredArr.remove(ticketMaster.display);
                }
            }

            // Each list entry is parsed the same way as one ':'-separated piece above.
            arrResponseOptionToSave = new String[filteredArr.size()];
            arrResponseOptionToDisplay = new String[filteredArr.size()];
            arrResponseOptionToInfo = new String[filteredArr.size()];

            for (int i = 0; i < filteredArr.size(); i++) {
                if (filteredArr.get(i).contains("|")) {
                    String abc[] = filteredArr.get(i).trim().split("\\|");
                    if (abc[1].contains("$")) {
                        String arrInfo[] = abc[1].split("\\$");

                        arrResponseOptionToDisplay[i] = abc[0];
                        arrResponseOptionToSave[i] = arrInfo[0];
                        arrResponseOptionToInfo[i] = arrInfo[1];
                    } else {
                        arrResponseOptionToDisplay[i] = abc[0];
                        arrResponseOptionToSave[i] = abc[1];
                        arrResponseOptionToInfo[i] = "";
                    }

                } else {

                    if (filteredArr.get(i).contains("$")) {
                        String infoResponse[] = filteredArr.get(i).split("\\$");

                        arrResponseOptionToDisplay[i] = infoResponse[0];
                        arrResponseOptionToSave[i] = infoResponse[0];
                        arrResponseOptionToInfo[i] = infoResponse[1];
                    } else {
                        arrResponseOptionToDisplay[i] = filteredArr.get(i);
                        arrResponseOptionToSave[i] = filteredArr.get(i);
                        arrResponseOptionToInfo[i] = "";
                    }
                }

                if (q.actualResponse.equalsIgnoreCase(arrResponseOptionToSave[i]) || (TextUtils.isEmpty(q.actualResponse) && q.defaultResponse.equalsIgnoreCase(arrResponseOptionToSave[i]))) {
                    _selected = i;
                }

            }

        }
        // isStock
        if (!TextUtils.isEmpty(q.responseoption) && q.responseoption.toLowerCase().contains("isstock")) {

            ArrayList<String> filteredArr = null;
            if (q.lstResponseOptions == null) {
                filteredArr = dbHelper.getStockMasterData(q.range, projectId, q.storecode, q.length);
                if (q.responseoption.toLowerCase().contains("ticket")) {
                    try {
                        String range = "";
                        // A range such as "a|b" gives "b", the second field of the split; a range
                        // without '|' is used as is.
                        if (q.range.contains("|")) {
                            String[] tempRangeArray = q.range.split("\\|");
                            range = tempRangeArray[1];
                        } else {
                            range = q.range;
                        }
                        // If this call throws, filteredArr keeps the stock master list loaded
                        // above.
                        filteredArr = dbHelper.getStockResponseMasterData(projectId, filteredArr, q.storecode, q.activitycode, range, mUserName, mUserAccountId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (filteredArr != null) {
                        q.lstResponseOptions = filteredArr;
                    } else {
                        q.lstResponseOptions = new ArrayList<>();
                    }
                    isStockTicketing = true;
                } else {
                    if (filteredArr != null) {
                        q.lstResponseOptions = filteredArr;
                    } else {
                        q.lstResponseOptions = new ArrayList<>();
                    }

                }
            } else {//cache value
                filteredArr = q.lstResponseOptions;
                // On a cached bind the ticketing flag is rebuilt from the option text, because
                // onLayout cleared it.
                isStockTicketing = q.responseoption.toLowerCase().contains("ticket");
            }

            arrResponseOptionToSave = new String[filteredArr.size()];
            arrResponseOptionToDisplay = new String[filteredArr.size()];
            arrResponseOptionToInfo = new String[filteredArr.size()];

            for (int i = 0; i < filteredArr.size(); i++) {
                if (filteredArr.get(i).contains("|")) {
                    String abc[] = filteredArr.get(i).trim().split("\\|");
                    if (abc[1].contains("$")) {
                        String arrInfo[] = abc[1].split("\\$");

                        arrResponseOptionToDisplay[i] = abc[0];
                        arrResponseOptionToSave[i] = arrInfo[0];
                        arrResponseOptionToInfo[i] = arrInfo[1];
                    } else {
                        arrResponseOptionToDisplay[i] = abc[0];
                        arrResponseOptionToSave[i] = abc[1];
                        arrResponseOptionToInfo[i] = "";
                    }

                } else {

                    if (filteredArr.get(i).contains("$")) {
                        String infoResponse[] = filteredArr.get(i).split("\\$");

                        arrResponseOptionToDisplay[i] = infoResponse[0];
                        arrResponseOptionToSave[i] = infoResponse[0];
                        arrResponseOptionToInfo[i] = infoResponse[1];
                    } else {
                        arrResponseOptionToDisplay[i] = filteredArr.get(i);
                        arrResponseOptionToSave[i] = filteredArr.get(i);
                        arrResponseOptionToInfo[i] = "";
                    }

                }

                if (q.actualResponse.equalsIgnoreCase(arrResponseOptionToSave[i]) || (TextUtils.isEmpty(q.actualResponse) && q.defaultResponse.equalsIgnoreCase(arrResponseOptionToSave[i]))) {
                    _selected = i;
                }
                // For sales questions, a response recorded in sales ("SL" or "RTN" entries) for
                // this store and ticket overrides the answer when it equals this option's saved
                // value. Otherwise the existing answer picks the index.
                if (isSalesQuestion) {
                    String id = AppData.getInstance().dbHelper.getResponseFromSales(q.criteria, projectId, q.storecode, ticketNo, "'SL','RTN'");
                    if (!TextUtils.isEmpty(id) && !id.equalsIgnoreCase("") && id.equalsIgnoreCase(arrResponseOptionToSave[i])) {
                        q.actualResponse = id;
                        _selected = i;
                    }
                    if (TextUtils.isEmpty(id) && !TextUtils.isEmpty(q.actualResponse) && q.actualResponse.equalsIgnoreCase(arrResponseOptionToSave[i])) {
                        _selected = i;
                    }
                }

            }

        } else if (!TextUtils.isEmpty(q.responseoption) && q.responseoption.toLowerCase().contains("isoption")) {
            ArrayList<String> filteredArr = null;
            if (q.lstResponseOptions == null) {

                // Reads a query string from the type master and puts in the store code, quoted,
                // for "{STORECODE}" or "{storecode}", before it is run against the option master.
                String abc = dbHelper.gettypemasterstring(projectId, q.range, "");

                if (!TextUtils.isEmpty(abc)) {
                    if (abc.toLowerCase().contains("{storecode}")) {
                        abc = abc.replaceAll("\\{STORECODE\\}", "'" + q.storecode + "'");
                        abc = abc.replaceAll("\\{storecode\\}", "'" + q.storecode + "'");
                    }

                    filteredArr = dbHelper.getDataFromQueryOptionMaster(projectId, q.storecode, mUserAccountId, abc);
                }

                if (filteredArr != null) {
                    q.lstResponseOptions = filteredArr;
                } else {
                    q.lstResponseOptions = new ArrayList<>();
                }

            } else {//cache value
                filteredArr = q.lstResponseOptions;
            }
            if (filteredArr != null) {

                // Only the save and display arrays are rebuilt here; the info array keeps what the
                // earlier generic pass built.
                arrResponseOptionToSave = new String[filteredArr.size()];
                arrResponseOptionToDisplay = new String[filteredArr.size()];

                for (int i = 0; i < filteredArr.size(); i++) {
                    if (filteredArr.get(i).contains("|")) {
                        String abc[] = filteredArr.get(i).trim().split("\\|");
                        arrResponseOptionToSave[i] = abc[1];
                        arrResponseOptionToDisplay[i] = abc[0];
                    } else {
                        arrResponseOptionToSave[i] = filteredArr.get(i);
                        arrResponseOptionToDisplay[i] = filteredArr.get(i);
                    }

                    if (q.actualResponse.equalsIgnoreCase(arrResponseOptionToSave[i]) || (TextUtils.isEmpty(q.actualResponse) && q.defaultResponse.equalsIgnoreCase(arrResponseOptionToSave[i]))) {
                        _selected = i;
                    }


                }
            }
        }
        // A disabled spinner saves only the existing answer: position 0 maps to q.actualResponse
        // whatever label is shown.
        if (!spn1.isEnabled()) {
            arrResponseOptionToSave = new String[]{q.actualResponse};
            _selected = 0;
        }

        // Ticket-display questions look the answer up among the labels rather than the saved
        // values, which overrides the index chosen above when a label matches.
        if (isTypeTicketDisplay) {
            _selected = restoreDropDownValues(q.actualResponse, _selected);
        }
        mColoringForTicketCompletion = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "ColoringForTicketCompletion", "No").equalsIgnoreCase("Yes");

        // Mandatory dropdowns get a localised "Select" prompt at index 0 of both the label and
        // value arrays. The info array is not shifted.
        if (!TextUtils.isEmpty(q.responsetype) && q.responsetype.equalsIgnoreCase("dropdownmandatory")) {
            String selectOptionMessage = AppData.getInstance().dbHelper.getMessage("Multitab", "selectOption", "Select", projectId);

            List<String> tempList = new ArrayList<String>(Arrays.asList(arrResponseOptionToDisplay));
            tempList.add(0, selectOptionMessage);
            arrResponseOptionToDisplay = tempList.toArray(new String[tempList.size()]);

            List<String> tempList1 = new ArrayList<String>(Arrays.asList(arrResponseOptionToSave));
            tempList1.add(0, selectOptionMessage);
            arrResponseOptionToSave = tempList1.toArray(new String[tempList1.size()]);

        }

        // mCtx must be a PlexiceActivity, because the adapter takes its layout inflater from the
        // activity.
        CustomAdapter adapter = new CustomAdapter((PlexiceActivity) mCtx, android.R.layout.simple_spinner_item, android.R.id.text1, Arrays.asList(arrResponseOptionToDisplay));

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Searchable dropdowns catch touches and open the filter dialog instead of the spinner's
        // own popup.
        if (!TextUtils.isEmpty(q.responsetype) && q.responsetype.equalsIgnoreCase("DropdownSearch")) {
            spn1.setOnTouchListener(this);
        }
        spn1.setAdapter(adapter);


        // The +1 skips the prompt row. If the answer is empty or equals the prompt text, _selected
        // is used as is: with no option matched it stays 0, which lands on the prompt.
        if (!TextUtils.isEmpty(q.responsetype) && q.responsetype.equalsIgnoreCase("dropdownmandatory") && !TextUtils.isEmpty(q.actualResponse) && !q.actualResponse.equalsIgnoreCase(AppData.getInstance().dbHelper.getMessage("Multitab", "selectOption", "Select", projectId))) {
            spn1.setSelection(_selected + 1);
        } else {
            spn1.setSelection(_selected);
        }
        // The spinner can still report the initial selection once it lays out, and isViewReady
        // absorbs that report for stock ticketing.
        spn1.setOnItemSelectedListener(this);

    }

    /**
     * Builds a new searchable dialog on each call. The dialog lists a copy of the current labels,
     * and each edit to the search field runs the adapter's filter with the typed text.
     */
    private void productList() {


        AlertDialog.Builder signinBuilder = new AlertDialog.Builder(mCtx);
        // Set the dialog title
        signinBuilder.setTitle("Select option");
        LayoutInflater signInInflater = LayoutInflater.from(mCtx);
        View signInLayout = signInInflater.inflate(R.layout.dialog_dropdown_search, null);
        signinBuilder.setView(signInLayout);

        RecyclerView recyclerView = signInLayout.findViewById(R.id.productlist);
        EditText edtSearch = signInLayout.findViewById(R.id.edt_search);

        customDropdownSearchDialogAdapter = new CustomDropdownSearchDialogAdapter(mCtx, new ArrayList<>(Arrays.asList(arrResponseOptionToDisplay)), this);
        recyclerView.setAdapter(customDropdownSearchDialogAdapter);

        signinBuilder.setCancelable(true);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                customDropdownSearchDialogAdapter.getFilter().filter(editable.toString());
            }
        });


        dialog = signinBuilder.create();
        dialog.show();

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // It returns true for every event, so the spinner never opens its popup. Only the finger
        // lifting opens the dialog, which prevents a second dialog from the down event.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            productList();
        }
        return true;
    }

    @Override
    public void onItemClick(String itemName) {
        int indexId = 0;
        for (String dspName : arrResponseOptionToDisplay) {
            if (dspName.equalsIgnoreCase(itemName)) {
                spn1.setSelection(indexId);
                break;
            }
            indexId++;

        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    /**
     * Returns the index of the first label that equals the saved value, ignoring case, or defValue
     * when none does. Labels "Pump", "Valve" and a saved "valve" give 1.
     */
    private int restoreDropDownValues(String savedValue, int defValue) {

        int i = 0;
        int len = arrResponseOptionToDisplay.length;
        while (i < len) {
            if (arrResponseOptionToDisplay[i].equalsIgnoreCase(savedValue)) {
                defValue = i;
                break;
            }
            i++;

        }

        return defValue;
    }

    /**
     * A new drawable is made from the saved constant state on each bind, so a background colour
     * set on one bind does not stay after the holder is recycled.
     */
    private void setControllerColor() {

        // Only values starting with "#" are applied. Otherwise the layout's background is restored.
        if (!TextUtils.isEmpty(q.color) && q.color.startsWith("#")) {
            clContainer.setBackgroundColor(Color.parseColor(q.color));
        } else {
            clContainer.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        }


    }

    /**
     * Hides both the criteria row and the score box, used when the question has no criteria.
     */
    private void hideScore() {
        llCriteria.setVisibility(View.GONE);
        llScore.setVisibility(View.GONE);
    }

    private void showScore() {
        llCriteria.setVisibility(View.VISIBLE);
    }

    /**
     * Score "1" gets the "meet" colour and green shapes. Every other value, including "0", gets
     * the normal ones.
     */
    private void setScoreColorsAndShapes(String score) {

        if (score.equalsIgnoreCase("1")) {

            txtScore.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreMeet));
            txtScoreHeader.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreMeet));

            llScore.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score_green_header));
            txtScoreHeader.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score_green));

        } else {
            txtScore.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreNormal));
            txtScoreHeader.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreNormal));

            llScore.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score_header));
            txtScoreHeader.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score));

        }
    }

    /**
     * Scores an audited question. The score is "1" only when a non-empty answer equals q.criteria,
     * ignoring case, and "0" otherwise. It writes q.score, updates the views when criteria display
     * is on, and returns the score twice. An answer of "Yes" against criteria "yes" scores "1".
     */
    public String[] setScore(boolean show) {

        String data = q.description;
        String score = "1";
        String criteria = q.criteria;
        String answer = "";
        // An empty answer or the literal "null" leaves answer empty, which scores "0".
        if (q.actualResponse != null && !q.actualResponse.equalsIgnoreCase("") && !q.actualResponse.equalsIgnoreCase("null")) {
            answer = q.actualResponse;
        }

        // This block only runs when q.info is the literal "null"; for mandatory questions it puts
        // "* " before the text.
        if (q.info != null && q.info.equalsIgnoreCase("null")) {
            if (q.mandatory.equalsIgnoreCase("1")) {
                StyleInitializer myStyle = StyleInitializer.getInstance(mCtx.getApplicationContext());
                String info = "";
                if (q.info != null && !q.info.equalsIgnoreCase("null")) {
                    info = "<br /><font color=\"" + Color.parseColor(myStyle.getStyles().get("PrimaryColor").trim()) + "\">" + q.info + "</font>";
                    String question = "* " + q.description + info;
                    data = question;
                } else {
                    String question = "* " + q.description;
                    data = question;
                }


            } else {
                StyleInitializer myStyle = StyleInitializer.getInstance(mCtx.getApplicationContext());
                String info = "";
                if (q.info != null && !q.info.equalsIgnoreCase("null")) {
                    info = "<br /><font color=\"" + Color.parseColor(myStyle.getStyles().get("PrimaryColor").trim()) + "\">" + q.info + "</font>";
                    String question = q.description + info;

                    data = question;
                }


            }
        }
        // data collects an HTML summary with a coloured criteria note, but below it is only
        // checked for being non-empty.
        if (!answer.equalsIgnoreCase("") && !answer.equalsIgnoreCase("null") && answer.length() > 0) {
            if (answer.equalsIgnoreCase(criteria)) {
                data = data + "  <font color = \"#4CB652\">" + "Criteria: " + criteria + "</font>";

            } else {
                data = data + "  <font color = \"#FF0000\">" + "Criteria: " + criteria + "</font>";
                score = "0";

            }
        } else {
            data = data + "  <font color = \"#FF0000\">" + "Criteria: " + criteria + "</font>";
            score = "0";

        }
        q.score = score;
        if (isReponseCriteriaShown) {
            // Views change only when criteria display is on, and either errors are being shown or
            // a real response exists. Blank criteria hide the score views.
            if (!data.isEmpty() && !data.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && show) {
                if (TextUtils.isNotEmpty(criteria)) {
                    showScore();
                    txtCriteria.setText(criteria);
                    setScoreColorsAndShapes(score);
                } else {
                    hideScore();
                }

            } else if (!data.isEmpty() && !data.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && q.response != null && !q.response.equalsIgnoreCase("null")) {
                if (TextUtils.isNotEmpty(criteria)) {
                    showScore();
                    txtCriteria.setText(criteria);
                    setScoreColorsAndShapes(score);
                } else {
                    hideScore();
                }
            }
        }

        // Both elements are the same score; callers read index 0.
        return new String[]{score, score};
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // A value is saved whenever a non-empty saved value exists at this position. This includes
        // the "dropdownmandatory" prompt at 0, whose text then becomes q.actualResponse and is
        // checked for in setVals.
        if (position != -1) {

            if (arrResponseOptionToSave.length > position && !TextUtils.isEmpty(arrResponseOptionToSave[position])) {
                q.actualResponse = arrResponseOptionToSave[position];
                // Counteraction questions notify through onDClick. For stock ticketing, the first
                // selection after a bind is not reported. Dependency questions always notify
                // through onDClick, and all others through onRefreshItemDD.
                if (q.counteraction == 1) {
                    if (isStockTicketing) {
                        if (isViewReady) {
                            onClickListener.onDClick(getLayoutPosition(), q.actualResponse, (Spinner) adapterView);
                        } else {
                            isViewReady = true;
                        }
                    } else {
                        onClickListener.onDClick(getLayoutPosition(), q.actualResponse, (Spinner) adapterView);
                    }
                } else if (q.dependency == 1) {
                    onClickListener.onDClick(getLayoutPosition(), q.actualResponse, (Spinner) adapterView);
                } else {

                    onClickListener.onRefreshItemDD(getLayoutPosition(), q.actualResponse, (Spinner) adapterView, q.type);
                }

            }

            // The info array has no prompt entry, so a mandatory dropdown reads it one lower.
            // Position 3 reads info 2, and the prompt at 0 gives -1, which hides the info.
            int infoPosition = (!TextUtils.isEmpty(q.responsetype) && q.responsetype.equalsIgnoreCase("dropdownmandatory")) ? position - 1 : position;
            if (arrResponseOptionToInfo != null && infoPosition >= 0 && arrResponseOptionToInfo.length > infoPosition && !TextUtils.isEmpty(arrResponseOptionToInfo[infoPosition])) {
                txtAnswerInfo.setVisibility(View.VISIBLE);

                txtAnswerInfo.setText(arrResponseOptionToInfo[infoPosition]);
            } else {
                txtAnswerInfo.setText("");
                txtAnswerInfo.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * When show is true and an error message exists, the error is displayed and scoring is
     * skipped. Otherwise any error view is hidden (when show is true), and audited questions are
     * rescored.
     */
    public void notifyAnswerValidation(boolean show) {
        if (show) {
            if (!TextUtils.isEmpty(q.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(q.errorMessage);
                return;
            } else {
                txtError.setVisibility(View.GONE);
            }
        }


        if (q.audit.equalsIgnoreCase("Yes")) {
            String score[] = setScore(show);
            q.score = score[0];
        }
    }

    /**
     * GONE also removes the row's space from the list layout.
     */
    private void hideQuestion(boolean isHide) {
        if (isHide) {

            itemView.setVisibility(View.GONE);
        } else {

            itemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A non-static inner class, so drop-down rows can read the bound question's cached options and
     * the completion-colouring flag.
     */
    class CustomAdapter extends ArrayAdapter<String> {
        private final LayoutInflater flater;
        private final Activity context;

        public CustomAdapter(Activity context, int resource, int textViewResourceId, List<String> objects) {
            super(context, resource, textViewResourceId, objects);
            flater = context.getLayoutInflater();
            this.context = context;

        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            // Rows are reused by the spinner popup, so each call below resets the text and
            // background.
            if (convertView == null) {

                convertView = flater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }

            String name = getItem(position);

            TextView tv = convertView.findViewById(android.R.id.text1);
            tv.setText(name);
            // The background is reset to transparent first, so a reused row does not keep an
            // earlier row's green.
            tv.setBackgroundColor(context.getResources()
                    .getColor(R.color.transparent));



            // A row turns green when a cached option has at least three '|' fields, its first
            // field equals the row label, and its third field is "1". For example, "Pump|P1|1"
            // colours the "Pump" row.
            if (q.lstResponseOptions != null && mColoringForTicketCompletion) {
                for (String data : q.lstResponseOptions) {


                    if (data.contains("|")) {
                        String abc[] = data.trim().split("\\|");
                        if (!TextUtils.isEmpty(name) && abc.length > 2 && name.equalsIgnoreCase(abc[0]) && abc[2].equalsIgnoreCase("1")) {
                            tv.setBackgroundColor(context.getResources()
                                    .getColor(R.color.indicator_green));
                        }


                    }


                }


            }


            return convertView;
        }
    }
}
