/*
 * Binds one survey question (SMQuestion) to a list row that holds a spinner, a question label, a
 * score and criteria panel, a strip of gap-reason chips and an optional quantity field. onLayout
 * stores the bind inputs and then calls setVals, which builds two parallel arrays: the labels to
 * display and the values to save. setVals fills them from the question's response option text or
 * from database lookups, picks the starting index and attaches the adapter. setScore compares the
 * answer with the criteria, and that result decides whether the gap-reason panel is shown. Spinner
 * picks write the saved value into q.actualResponse and are forwarded to an OnDClickListener, and
 * gap reasons picked in a bottom sheet are stored in q.attr1, which is read back by splitting on
 * ':'. The holder keeps per-bind state in fields (flags, option arrays, chosen reasons), so
 * onLayout must run before any listener fires.
 */
package com.eldatec.smart.smart.ui.controls;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.DialogDropdownSearchBinding;
import com.eldatec.smart.databinding.GapReasonDialogBinding;
import com.eldatec.smart.smart.data.model.SMGapAction;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMTicketMaster;
import com.eldatec.smart.smart.ui.adapters.CustomDropdownSearchDialogAdapter;
import com.eldatec.smart.smart.ui.adapters.CustomGapReasonDialogAdapter;
import com.eldatec.smart.smart.utils.Conversions;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The holder is its own listener in four roles: spinner selection, touches on the spinner (which
 * open the search sheet), item clicks from the search sheet's adapter, and clicks on the show,
 * done and cancel buttons of the gap-reason UI.
 */
public class ViewHolderDropdown extends RecyclerView.ViewHolder implements AdapterView.OnItemSelectedListener, View.OnTouchListener, CustomDropdownSearchDialogAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Read from the type master on each setVals; when true, CustomAdapter paints options flagged
     * as completed in green.
     */
    boolean mColoringForTicketCompletion = false;
    /**
     * Reset to false on every bind. In the guarded branches of onItemSelected, the first selection
     * after a bind only sets this to true, so the selection made during setup is not forwarded.
     * The stock-ticket load in setVals sets it to true early, so that path forwards even the first
     * selection.
     */
    boolean isViewReady = false;
    /**
     * Set to true when the options came through getStockResponseMasterData, in either the stock or
     * the sales ticket path.
     */
    boolean isStockTicketing = false;
    private SMQuestion q;
    private Context mCtx;
    private PlexiceDBHelper dbHelper;
    private CustomDropdownSearchDialogAdapter customDropdownSearchDialogAdapter;
    /**
     * Parallel arrays: index i of the display array is the label shown at spinner position i, and
     * the same index of the save array is the value written to q.actualResponse when that position
     * is picked.
     */
    private String[] arrResponseOptionToSave, arrResponseOptionToDisplay;
    private String projectId, mUserAccountId, mUserName;
    private OnDClickListener onClickListener;
    private boolean isTypeTicketDisplay, isSalesQuestion;
    private String ticketNo;
    /**
     * When true, setScore shows the criteria row with its colors; when false, it only updates the
     * gap-reason panel.
     */
    private boolean isReponseCriteriaShown = false;
    private List<SMTicketMaster> ticketMasterList;
    private boolean isDialogDisplay = false;
    /**
     * Together with isGapReasonAvail, this picks the answer source: when this flag is true and the
     * other is false, the matching and the scoring read q.attr1 instead of q.actualResponse.
     */
    private boolean isGapReasonToDisplay = false;
    private boolean isGapReasonAvail = false;
    /**
     * Holds the value from the current bind only after onLayout assigns it; setVals reads
     * spn1.isEnabled(), which can still reflect the previous bind at that point.
     */
    private boolean isControlDisabled = false;
    /**
     * Set by setVals when a ticket-display question already has a response and ticket masters
     * exist; it keeps the spinner disabled at the end of onLayout.
     */
    private boolean isTicketDisplayLocked = false;
    private BottomSheetDialog bottomSheetDialog, bottomSheetDialog1;
    /**
     * Reasons shown as chips. It is refilled from the dialog adapter, from itemSelected or from
     * q.attr1, and it is cleared whenever the gap panel hides.
     */
    private ArrayList<String> itemsSelected = new ArrayList<>();
    private CustomGapReasonDialogAdapter adapter1;
    private GapReasonDialogBinding dialogBinding;
    /**
     * The single reason picked in ImmediateSingle mode, written by OnRadioClickListener and copied
     * to q.attr1 on Done. It is reset on every bind.
     */
    private String itemSelected;
    /**
     * Cleared on every bind before setVals reads it to decide whether to show the quantity error.
     */
    private boolean gapQuantityNotValid;
    private ConstraintLayout clContainer;
    /**
     * Captured once from the inflated layout so that setControllerColor can restore it after a
     * reused row was tinted; newDrawable gives each restore its own drawable instance.
     */
    private Drawable.ConstantState defaultBackground;
    public TextView txtChar;
    public Spinner spn1;
    public TextView txtError;
    public TextView txtInfo;
    private LinearLayout llScore, llCriteria;
    private TextView txtCriteria;
    private TextView txtScoreHeader;
    private TextView txtScore;
    public TextView tvCount;
    public LinearLayout llGapReason, llReasonContainer;
    public ImageView btnShowReason;
    private LinearLayout llGapResponseInputQty;
    private EditText edtGapResponseQty;
    /**
     * Rebuilt on every setVals from the current display array.
     */
    private CustomAdapter adapter;

    /**
     * Only looks up child views; all data arrives later through onLayout.
     */
    public ViewHolderDropdown(View v) {
        super(v);
        clContainer = (ConstraintLayout) v.findViewById(R.id.cl_container);
        // The background may be absent, in which case null is kept and setControllerColor clears
        // the background instead.
        Drawable bg = clContainer.getBackground();
        defaultBackground = bg == null ? null : bg.getConstantState();
        txtChar = (TextView) v.findViewById(R.id.txt_question);
        spn1 = (Spinner) v.findViewById(R.id.spnOptions);
        txtError = (TextView) v.findViewById(R.id.txt_error);
        txtInfo = (TextView) v.findViewById(R.id.txt_info);
        llScore = (LinearLayout) v.findViewById(R.id.ll_score);
        llCriteria = (LinearLayout) v.findViewById(R.id.ll_criteria);
        txtCriteria = (TextView) v.findViewById(R.id.txt_criteria_value);
        txtScoreHeader = (TextView) v.findViewById(R.id.txt_score_header);
        txtScore = (TextView) v.findViewById(R.id.txt_score_value);
        tvCount = v.findViewById(R.id.tv_count);
        llGapReason = v.findViewById(R.id.ll_gap_reason);
        llReasonContainer = v.findViewById(R.id.ll_reason_container);
        btnShowReason = v.findViewById(R.id.btn_show);
        llGapResponseInputQty = v.findViewById(R.id.ll_gap_input_qty);
        edtGapResponseQty = v.findViewById(R.id.edt_gap_qty);
    }

    /**
     * Must run on each bind before any callback. It stores every input in fields, then runs
     * validation, setVals, the container color and, for audited questions, scoring, and finally
     * fixes the enabled state of the spinner.
     */
    public void onLayout(SMQuestion q, Context _ctx, PlexiceDBHelper dbHelper, String ProjectID, boolean notifyAnswerValidation, OnDClickListener onclick, boolean isSalesQuestion, String ticketNo, List<SMTicketMaster> ticketMasterList, boolean isTypeTicketDisplay, String UserAccountId, String Name, boolean isReponseCriteriaShown, boolean _isGapReadonToDisplay, boolean _isGapReasonAvailable, boolean isControlDisabled) {
        this.q = q;
        this.mCtx = _ctx;
        this.dbHelper = dbHelper;
        this.projectId = ProjectID;
        this.mUserAccountId = UserAccountId;
        this.mUserName = Name;
        this.onClickListener = onclick;
        this.isSalesQuestion = isSalesQuestion;
        this.ticketNo = ticketNo;
        this.ticketMasterList = ticketMasterList;
        this.isTypeTicketDisplay = isTypeTicketDisplay;
        this.isReponseCriteriaShown = isReponseCriteriaShown;
        this.isGapReasonToDisplay = _isGapReadonToDisplay;
        this.isGapReasonAvail = _isGapReasonAvailable;
        // Runs before isControlDisabled is reassigned on the next line, so it applies the previous
        // bind's value; setVals then sees that state through spn1.isEnabled() when it decides
        // whether to filter ticket options.
        spn1.setEnabled(!this.isControlDisabled);
        this.isControlDisabled = isControlDisabled;
        // Forces the guarded branches of onItemSelected to swallow the first selection event of
        // this bind.
        isViewReady = false;
        isTicketDisplayLocked = false;

        // With validation on, an error message is shown and scoring is skipped inside
        // notifyAnswerValidation; without an error message, the error is hidden and an audited
        // question is scored there as well.
        if (notifyAnswerValidation) {
            notifyAnswerValidation(notifyAnswerValidation);
        }
        // Cleared before setVals, which is the only place that reads it.
        gapQuantityNotValid = false;
        setVals();
        setControllerColor();
        // Only the audit value "Yes" (any case) is scored here; every other audit value forces the
        // score to "0" without touching the criteria panel.
        if (q.audit.equalsIgnoreCase("Yes"))
            setScore(notifyAnswerValidation);
        else
            q.score = "0";
        // Runs after setVals, so this replaces the enabled state setVals left, except that a
        // ticket-display lock set there is kept. The next bind undoes that lock before setVals
        // reads spn1.isEnabled() when filtering options.
        spn1.setEnabled(!isControlDisabled && !isTicketDisplayLocked);
    }

    /**
     * Rebuilds the row from q. The static option text is parsed first, and then an "isquery",
     * "isstock", "isoption" or "issales" source, when present, replaces both arrays. A disabled
     * spinner collapses the save array to the stored answer. The mandatory placeholder is
     * prepended, the adapter is attached and the starting position is set, and only after that are
     * the listeners attached.
     */
    public void setVals() {

        // Hidden by default so a reused row does not keep the field from an earlier question.
        llGapResponseInputQty.setVisibility(View.GONE);
        if (q.isInputQtyForGapReason) {
            llGapResponseInputQty.setVisibility(View.VISIBLE);
            // Restores the stored quantity, which the TextWatcher added at the end of setVals
            // keeps in sync with q.attr6.
            if (q.attr6 != null && !q.attr6.isEmpty())
                edtGapResponseQty.setText(q.attr6);
            // If the field still holds text, for example from a reused row, it is overwritten with
            // q.attr6 or cleared when q.attr6 is null, so an old number is not carried over.
            if (edtGapResponseQty != null && edtGapResponseQty.length() > 0) {
                edtGapResponseQty.setText(q.attr6 == null ? "" : q.attr6);
            }
            if (gapQuantityNotValid) {
                edtGapResponseQty.setError("Enter Quantity");
            }
        }
        // A ticket-display question locks its spinner when its activity code is one of the
        // project's "TicketDisplayActivityCode" type reasons, it already has a response, and the
        // ticket master list is not empty.
        if (isTypeTicketDisplay) {
            List<SMTicketMaster> slist = new ArrayList<>();
            ArrayList<String> listType = dbHelper.getTypeReasons(projectId, "TicketDisplayActivityCode");
            if (listType.size() > 0) {
                for (String s : listType) {
                    if (q.activitycode.equalsIgnoreCase(s) && !TextUtils.isEmpty(q.response)) {
                        if (ticketMasterList.size() > 0) {
                            spn1.setEnabled(false);
                            isTicketDisplayLocked = true;
                        }
                    }
                }
            }
        }
        // Normalized to "" so the comparisons below can call equalsIgnoreCase on them.
        if (TextUtils.isEmpty(q.actualResponse))
            q.actualResponse = "";
        if (TextUtils.isEmpty(q.defaultResponse))
            q.defaultResponse = "";

        // Mandatory questions, marked by "1", get a leading "* ".
        if (q.mandatory.equalsIgnoreCase("1")) {
            txtChar.setText("* " + q.description);
        } else {
            txtChar.setText(q.description);
        }

        // The literal text "null" counts as no info; shown info takes the PrimaryColor from
        // StyleInitializer, which must hold that key.
        if (!TextUtils.isEmpty(q.info) && !q.info.equalsIgnoreCase("null")) {
            txtInfo.setVisibility(View.VISIBLE);
            txtInfo.setText(q.info);

            StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
            txtInfo.setTextColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
        } else {
            txtInfo.setText("");
        }


        // With no match found, selectedValue stays 0 and the first option is shown.
        String[] arrRO = null;
        int selectedValue = 0;
        // The static form is a colon-separated list in which each entry is "label|value" or a bare
        // value used as both. For example, "Yes|Y:No|N" gives display [Yes, No] and save [Y, N].
        if (!TextUtils.isEmpty(q.responseoption) && !q.responseoption.equalsIgnoreCase("null")) {

            if (q.responseoption.contains(":")) {
                arrRO = q.responseoption.split(":");
                // Ticket masters exist, so ticket options can be filtered, and the gap-reason
                // match below checks q.attr1 but not q.actualResponse.
                if (ticketMasterList.size() > 0) {

                    // Removes options already taken by a ticket. The match is against the raw
                    // entry, so a "label|value" entry is removed only when cmt.display equals that
                    // whole text.
                    if (isTypeTicketDisplay && spn1.isEnabled()) {
                        List<String> slist = new ArrayList<>(Arrays.asList(arrRO));
                        for (SMTicketMaster cmt : ticketMasterList) {
                            if (slist.contains(cmt.display)) {
                                slist.remove(cmt.display);
                            }
                        }

                        arrRO = slist.toArray(new String[0]);
                    }

                    arrResponseOptionToDisplay = new String[arrRO.length];
                    arrResponseOptionToSave = new String[arrRO.length];
                    for (int i = 0; i < arrRO.length; i++) {
                        if (arrRO[i].contains("|")) {
                            // split takes a regex, so the pipe is escaped; the text before it is
                            // the label and the text after it is the saved value.
                            String[] arrTemp = arrRO[i].trim().split("\\|");
                            arrResponseOptionToSave[i] = arrTemp[1];
                            arrResponseOptionToDisplay[i] = arrTemp[0];
                        } else {
                            arrResponseOptionToSave[i] = arrRO[i].trim();
                            arrResponseOptionToDisplay[i] = arrRO[i].trim();
                        }

                        // The loop does not break, so the last matching index wins. For example,
                        // with save values [A, B, A] and an answer of "a", selectedValue ends at
                        // 2.
                        if (isGapReasonToDisplay && !isGapReasonAvail) {
                            // && binds tighter than ||, so an entry matches when q.attr1 equals
                            // it, or when q.attr1 is empty and the default equals it.
                            if (q.attr1.equalsIgnoreCase(arrResponseOptionToSave[i]) || TextUtils.isEmpty(q.attr1) && q.defaultResponse.equalsIgnoreCase(arrResponseOptionToSave[i])) {
                                selectedValue = i;
                            }
                        } else {
                            if (q.actualResponse.equalsIgnoreCase(arrResponseOptionToSave[i]) || TextUtils.isEmpty(q.actualResponse) && q.defaultResponse.equalsIgnoreCase(arrResponseOptionToSave[i])) {
                                selectedValue = i;
                            }
                        }


                    }
                } else {

                    arrResponseOptionToDisplay = new String[arrRO.length];
                    arrResponseOptionToSave = new String[arrRO.length];
                    for (int i = 0; i < arrRO.length; i++) {
                        if (arrRO[i].contains("|")) {
                            String[] arrTemp = arrRO[i].trim().split("\\|");
                            arrResponseOptionToSave[i] = arrTemp[1];
                            arrResponseOptionToDisplay[i] = arrTemp[0];
                        } else {
                            arrResponseOptionToSave[i] = arrRO[i].trim();
                            arrResponseOptionToDisplay[i] = arrRO[i].trim();
                        }

                        if (isGapReasonToDisplay && !isGapReasonAvail) {
                            // Without ticket masters, gap-reason mode also accepts a match on
                            // q.actualResponse or on the default when no actual response exists.
                            if (q.attr1.equalsIgnoreCase(arrResponseOptionToSave[i]) || TextUtils.isEmpty(q.attr1) && q.defaultResponse.equalsIgnoreCase(arrResponseOptionToSave[i]) || q.actualResponse.equalsIgnoreCase(arrResponseOptionToSave[i]) || TextUtils.isEmpty(q.actualResponse) && q.defaultResponse.equalsIgnoreCase(arrResponseOptionToSave[i])) {
                                selectedValue = i;
                            }
                        } else {
                            if (q.actualResponse.equalsIgnoreCase(arrResponseOptionToSave[i]) || TextUtils.isEmpty(q.actualResponse) && q.defaultResponse.equalsIgnoreCase(arrResponseOptionToSave[i])) {
                                selectedValue = i;
                            }
                        }
                    }
                }
            } else {
                // A single entry without a colon produces one option; the empty match blocks below
                // leave selectedValue at 0, the only index.
                if (q.responseoption.contains("|")) {
                    String[] arrTemp = q.responseoption.trim().split("\\|");
                    arrResponseOptionToSave = new String[1];
                    arrResponseOptionToDisplay = new String[1];
                    arrResponseOptionToSave[0] = arrTemp[1];
                    arrResponseOptionToDisplay[0] = arrTemp[0];
                } else {
                    arrResponseOptionToSave = new String[1];
                    arrResponseOptionToDisplay = new String[1];
                    arrResponseOptionToSave[0] = q.responseoption;
                    arrResponseOptionToDisplay[0] = q.responseoption;
                }

                if (isGapReasonToDisplay && !isGapReasonAvail) {
                    if (q.attr1.equalsIgnoreCase(arrResponseOptionToSave[0]) || TextUtils.isEmpty(q.attr1) && q.defaultResponse.equalsIgnoreCase(arrResponseOptionToSave[0])) {

                    }
                } else {
                    if (q.actualResponse.equalsIgnoreCase(arrResponseOptionToSave[0]) || TextUtils.isEmpty(q.actualResponse) && q.defaultResponse.equalsIgnoreCase(arrResponseOptionToSave[0])) {

                    }
                }

            }

        }


        // "isquery" has no colon, so the single-option branch above has already run; this branch
        // replaces its arrays. When q.lstResponseOptions is set, arrRO1 is that same list, so the
        // ticket removals below also change q.lstResponseOptions.
        if (q.responseoption != null && q.responseoption.equalsIgnoreCase("isquery")) {
            ArrayList<String> arrRO1 = new ArrayList<>();
            if (q.lstResponseOptions == null) {
                // Options for "isquery" come from the type master entries named by q.range; they
                // are not stored in q.lstResponseOptions here, so each bind without a cached list
                // queries again.
                arrRO1 = AppData.getInstance().dbHelper.getTypemasterResponseOptions(q.range, projectId);
            } else {
                arrRO1 = q.lstResponseOptions;
            }

            if (isTypeTicketDisplay && spn1.isEnabled() && ticketMasterList.size() > 0) {
                for (SMTicketMaster cmt : ticketMasterList) {
                    arrRO1.remove(cmt.display);
                }
            }

            arrResponseOptionToSave = new String[arrRO1.size()];
            arrResponseOptionToDisplay = new String[arrRO1.size()];
            for (int i = 0; i < arrRO1.size(); i++) {
                if (arrRO1.get(i).contains("|")) {
                    String[] arrTemp = arrRO1.get(i).trim().split("\\|");
                    arrResponseOptionToSave[i] = arrTemp[1];
                    arrResponseOptionToDisplay[i] = arrTemp[0];
                } else {
                    arrResponseOptionToSave[i] = arrRO1.get(i);
                    arrResponseOptionToDisplay[i] = arrRO1.get(i);
                }

                if (q.actualResponse.equalsIgnoreCase(arrResponseOptionToSave[i]) || TextUtils.isEmpty(q.actualResponse) && q.defaultResponse.equalsIgnoreCase(arrResponseOptionToSave[i])) {
                    selectedValue = i;
                }
            }
        }


        // The later branches are chained with else, so an option text containing "isstock" takes
        // this branch even if it also contains "isoption" or "issales".
        if (!TextUtils.isEmpty(q.responseoption) &&
                q.responseoption.toLowerCase().contains("isstock")) {

            ArrayList<String> list = new ArrayList<>();


            // Loaded only while the cache is empty; the result is stored in q.lstResponseOptions,
            // so later binds reuse it without touching the database.
            if (q.lstResponseOptions == null) {
                ArrayList<String> arrStores = new ArrayList<>();

                String slr_isListed = dbHelper.gettypemasterstring(projectId, "SLR_IsListed", "No");
                // The listed-stock query is used only when the project's SLR_IsListed setting is
                // "Yes" and the question's criteria is "SLF".
                if ((slr_isListed.equalsIgnoreCase("Yes")) && !TextUtils.isEmpty(q.criteria) && q.criteria.equalsIgnoreCase("SLF")) {
                    arrStores = dbHelper.getStockMasterDataisListed(q.range, projectId, q.storecode, q.length);
                } else {
                    arrStores = dbHelper.getStockMasterData(q.range, projectId, q.storecode, q.length);
                }

                // A "ticket" option text marks the view ready now, so the first selection after
                // this fresh load is forwarded to the listener.
                if (q.responseoption.toLowerCase().contains("ticket")) {

                    isViewReady = true;

                    // on failure the stock list itself is used
                    list = arrStores;
                    try {
                        // A range like "a|b" passes only "b"; a range without a pipe is passed
                        // whole.
                        list = dbHelper.getStockResponseMasterData(projectId, arrStores, q.storecode, q.activitycode, q.range.contains("|") ? q.range.split("\\|")[1] : q.range, mUserName, mUserAccountId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A null result is cached as an empty list so later binds do not query again.
                    if (list != null)
                        q.lstResponseOptions = list;
                    else
                        q.lstResponseOptions = new ArrayList<>();

                    isStockTicketing = true;
                } else {
                    if (arrStores != null)
                        q.lstResponseOptions = arrStores;
                    else
                        q.lstResponseOptions = new ArrayList<>();

                    list = arrStores;
                }

            } else {
                list = q.lstResponseOptions;
            }

            arrResponseOptionToSave = new String[list.size()];
            arrResponseOptionToDisplay = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).contains("|")) {
                    String[] arrTemp = list.get(i).trim().split("\\|");
                    arrResponseOptionToSave[i] = arrTemp[1];
                    arrResponseOptionToDisplay[i] = arrTemp[0];
                } else {
                    arrResponseOptionToSave[i] = list.get(i);
                    arrResponseOptionToDisplay[i] = list.get(i);
                }

                if (q.actualResponse.equalsIgnoreCase(arrResponseOptionToSave[i]) || TextUtils.isEmpty(q.actualResponse) && q.defaultResponse.equalsIgnoreCase(arrResponseOptionToSave[i])) {
                    selectedValue = i;
                }
                // For sales questions, a response recorded in sales for this criteria, store and
                // ticket (types 'SL' and 'RTN') wins when it matches option i, and it is also
                // written into q.actualResponse.
                if (isSalesQuestion) {
                    String strResponse = AppData.getInstance().dbHelper.getResponseFromSales(q.criteria, projectId, q.storecode, ticketNo, "'SL','RTN'");
                    if ((!TextUtils.isEmpty(strResponse) && !strResponse.equalsIgnoreCase("")) && strResponse.equalsIgnoreCase(arrResponseOptionToSave[i])) {
                        q.actualResponse = strResponse;
                        selectedValue = i;
                    }

                    // When sales has no response, the option matching the existing actual response
                    // is selected again.
                    if (strResponse.equalsIgnoreCase("") &&
                            (!TextUtils.isEmpty(q.actualResponse) && q.actualResponse.equalsIgnoreCase(arrResponseOptionToSave[i]))) {
                        selectedValue = i;
                    }
                }
            }
        }
        else if (!TextUtils.isEmpty(q.responseoption) && q.responseoption.toLowerCase().contains("isoption")) {

            ArrayList<String> list = new ArrayList<>();
            // Loaded once: the type master entry named by q.range holds a query text, which runs
            // against the query option master, and the rows are cached in q.lstResponseOptions.
            if (q.lstResponseOptions == null) {
                String strQuery = dbHelper.gettypemasterstring(projectId, q.range, "");
                if (!TextUtils.isEmpty(strQuery)) {
                    // The check ignores case, but only the exact spellings {STORECODE} and
                    // {storecode} are replaced, each with the quoted store code. For example,
                    // "code={storecode}" with store S1 becomes "code='S1'".
                    if (strQuery.toLowerCase().contains("{storecode}")) {
                        strQuery = strQuery.replaceAll("\\{STORECODE\\}", "'" + q.storecode + "'").replaceAll("\\{storecode\\}", "'" + q.storecode + "'");
                    }
                    list = dbHelper.getDataFromQueryOptionMaster(projectId, q.storecode, mUserAccountId, strQuery);
                }

                // A null result is cached as an empty list, and list is reset too so the sizing
                // below works.
                if (list != null)
                    q.lstResponseOptions = list;
                else {
                    list = new ArrayList<>();
                    q.lstResponseOptions = new ArrayList<>();
                }
            } else {
                list = q.lstResponseOptions;
            }

            arrResponseOptionToSave = new String[list.size()];
            arrResponseOptionToDisplay = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).contains("|")) {
                    String[] arrTemp = list.get(i).trim().split("\\|");
                    arrResponseOptionToSave[i] = arrTemp[1];
                    arrResponseOptionToDisplay[i] = arrTemp[0];
                } else {
                    arrResponseOptionToSave[i] = list.get(i);
                    arrResponseOptionToDisplay[i] = list.get(i);
                }

                if (q.actualResponse.equalsIgnoreCase(arrResponseOptionToSave[i]) || TextUtils.isEmpty(q.actualResponse) && q.defaultResponse.equalsIgnoreCase(arrResponseOptionToSave[i])) {
                    selectedValue = i;
                }
            }
        }
        else if (!TextUtils.isEmpty(q.responseoption) &&
                q.responseoption.toLowerCase().contains("issales")) {
            ArrayList<String> list = new ArrayList<>();
            if (q.lstResponseOptions == null) {
                ArrayList<String> arrSales = dbHelper.getSalesMasterData(q.range, projectId, q.storecode, q.length);
                if (q.responseoption.toLowerCase().contains("ticket")) {
                    // on failure the sales list itself is used
                    list = arrSales;
                    try {
                        // As in the stock path, a range like "a|b" passes only "b".
                        list = dbHelper.getStockResponseMasterData(projectId, arrSales, q.storecode, q.activitycode, q.range.contains("|") ? q.range.split("\\|")[1] : q.range, mUserName, mUserAccountId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (list != null)
                        q.lstResponseOptions = list;
                    else
                        q.lstResponseOptions = new ArrayList<>();
                    isStockTicketing = true;
                } else {
                    if (arrSales != null)
                        q.lstResponseOptions = arrSales;
                    else
                        q.lstResponseOptions = new ArrayList<>();

                    list = arrSales;
                }
            } else {
                list = q.lstResponseOptions;
            }

            arrResponseOptionToSave = new String[list.size()];
            arrResponseOptionToDisplay = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).contains("|")) {
                    String[] arrTemp = list.get(i).trim().split("\\|");
                    arrResponseOptionToSave[i] = arrTemp[1];
                    arrResponseOptionToDisplay[i] = arrTemp[0];
                } else {
                    arrResponseOptionToSave[i] = list.get(i);
                    arrResponseOptionToDisplay[i] = list.get(i);
                }

                if (q.actualResponse.equalsIgnoreCase(arrResponseOptionToSave[i]) || TextUtils.isEmpty(q.actualResponse) && q.defaultResponse.equalsIgnoreCase(arrResponseOptionToSave[i])) {
                    selectedValue = i;
                }
                if (isSalesQuestion) {
                    String strResponse = AppData.getInstance().dbHelper.getResponseFromSales(q.criteria, projectId, q.storecode, ticketNo, "'SL','RTN'");
                    if (!TextUtils.isEmpty(strResponse) && !strResponse.equalsIgnoreCase("")) {
                        if (strResponse.equalsIgnoreCase(arrResponseOptionToSave[i])) {
                            q.actualResponse = strResponse;
                            selectedValue = i;
                        }
                    }

                    if (strResponse.equalsIgnoreCase("") &&
                            (!TextUtils.isEmpty(q.actualResponse) && q.actualResponse.equalsIgnoreCase(arrResponseOptionToSave[i]))) {
                        selectedValue = i;
                    }
                }
            }
        }

        // A disabled spinner saves exactly the stored answer. The display array keeps every label,
        // but only position 0 has a save value, so onItemSelected ignores other positions through
        // its length check.
        if (!spn1.isEnabled()) {
            //restoring actual value
            if (isGapReasonToDisplay && !isGapReasonAvail) {
                arrResponseOptionToSave = new String[]{q.attr1};
            } else {
                arrResponseOptionToSave = new String[]{q.actualResponse};
            }
            selectedValue = 0;
        }

        // For ticket displays the answer is matched against the labels rather than the saved
        // values; the first match wins, and without a match the index found so far is kept.
        if (isTypeTicketDisplay) {
            selectedValue = restoreDropDownValues(q.actualResponse,selectedValue);
        }

        mColoringForTicketCompletion = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "ColoringForTicketCompletion", "No").equalsIgnoreCase("Yes");

        // The placeholder from the message table is put at index 0 of both arrays so they stay
        // parallel. Every real option moves up by one, and picking the placeholder stores its text
        // as q.actualResponse.
        if (!TextUtils.isEmpty(q.responsetype) && q.responsetype.equalsIgnoreCase("dropdownmandatory")) {
            String selectValue = AppData.getInstance().dbHelper.getMessage("Multitab", "selectOption", "Select", projectId);
            List<String> slist = new ArrayList<>(Arrays.asList(arrResponseOptionToDisplay));
            slist.add(0, selectValue);
            arrResponseOptionToDisplay = slist.toArray(new String[slist.size()]);
            List<String> slist1 = new ArrayList<>(Arrays.asList(arrResponseOptionToSave));
            slist1.add(0, selectValue);
            arrResponseOptionToSave = slist1.toArray(new String[slist1.size()]);
        }
        // The context must be a PlexiceActivity; CustomAdapter needs an Activity for its inflater.
        adapter = new CustomAdapter(((PlexiceActivity) mCtx), android.R.layout.simple_spinner_item, android.R.id.text1, Arrays.asList(arrResponseOptionToDisplay));
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_textview);

        // A DropdownSearch question opens the search sheet on touch, and onTouch consumes every
        // event so the spinner's own popup does not open.
        if (!TextUtils.isEmpty(q.responsetype) && q.responsetype.equalsIgnoreCase("DropdownSearch")) {
            spn1.setOnTouchListener(this);
        } else {
            spn1.setOnTouchListener(null);
        }

        spn1.setAdapter(adapter);

        if (isGapReasonToDisplay && !isGapReasonAvail) {
            // The +1 offsets the placeholder. For example, an answer matched at save index 2 shows
            // at spinner position 3. If the answer is empty or is the placeholder text, position 0
            // stays, which is the placeholder.
            if (!TextUtils.isEmpty(q.responsetype) && q.responsetype.equalsIgnoreCase("dropdownmandatory") && !TextUtils.isEmpty(q.attr1) && !q.actualResponse.equalsIgnoreCase(AppData.getInstance().dbHelper.getMessage("Multitab", "selectOption", "Select", projectId))) {
                spn1.setSelection(selectedValue + 1);
            } else {
                spn1.setSelection(selectedValue);
            }
        } else {
            if (!TextUtils.isEmpty(q.responsetype) && q.responsetype.equalsIgnoreCase("dropdownmandatory") && !TextUtils.isEmpty(q.actualResponse) && !q.actualResponse.equalsIgnoreCase(AppData.getInstance().dbHelper.getMessage("Multitab", "selectOption", "Select", projectId))) {
                spn1.setSelection(selectedValue + 1);
            } else {
                spn1.setSelection(selectedValue);
            }
        }
        // Attached after setSelection. The spinner can still report the initial position during
        // layout, which is the report the isViewReady guard swallows.
        spn1.setOnItemSelectedListener(this);
        // Dialog state is dropped on each bind so that showSelectedGapReason builds the chips from
        // q.attr1 of the new question.
        adapter1 = null;
        itemSelected = null;
        itemsSelected.clear();
        showSelectedGapReason();
        btnShowReason.setOnClickListener(this);
        // Mirrors every edit of the quantity into q.attr6, and an empty field stores "".
        edtGapResponseQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    q.attr6 = s.toString();

                } else {
                    q.attr6 = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * A new sheet is built on each open, listing the current display labels. Typing filters the
     * list through the adapter's filter, and a tap comes back through onItemClick.
     */
    private void productList() {
        bottomSheetDialog = new BottomSheetDialog(mCtx);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setCancelable(true);
        DialogDropdownSearchBinding binding = DialogDropdownSearchBinding.inflate(bottomSheetDialog.getLayoutInflater(), null, false);
        bottomSheetDialog.setContentView(binding.getRoot());

        customDropdownSearchDialogAdapter = new CustomDropdownSearchDialogAdapter(mCtx, new ArrayList<>(Arrays.asList(arrResponseOptionToDisplay)), this);
        binding.productlist.setAdapter(customDropdownSearchDialogAdapter);

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                customDropdownSearchDialogAdapter.getFilter().filter(s.toString());
            }
        });

        // The inflated layout's parent is the sheet container, whose background is made
        // transparent.
        View parent = (View) (binding.getRoot().getParent());
        parent.setBackgroundColor(ContextCompat.getColor(mCtx, android.R.color.transparent));

        bottomSheetDialog.show();
    }


    /**
     * Opens the search sheet on finger-up only, but it returns true for every event, which keeps
     * the spinner from handling the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            productList();
        }
        return true;
    }

    /**
     * Maps the tapped label back to its position by the first case-insensitive match, counting the
     * placeholder when one exists. setSelection then drives onItemSelected, which saves the value.
     * If no label matches, nothing is selected, but the sheet still closes.
     */
    @Override
    public void onItemClick(String data) {
        int counter = 0;
        for (String s : arrResponseOptionToDisplay) {
            if (s.equalsIgnoreCase(data)) {
                spn1.setSelection(counter);
                break;
            }
            counter++;
        }
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }



    /**
     * Returns the first display index equal to the response, ignoring case, or defaultValue when
     * none matches.
     */
    private int restoreDropDownValues(String response,int defaultValue) {
        for (int i = 0, len = arrResponseOptionToDisplay.length; i < len; i++) {
            if (arrResponseOptionToDisplay[i].equalsIgnoreCase(response)) {
                return i;
            }
        }
        return defaultValue;
    }

    /**
     * Runs on every bind, so a row reused from a tinted question gets its default background back.
     */
    private void setControllerColor() {
        // Only values starting with "#" are parsed; anything else restores the layout's background.
        if (!TextUtils.isEmpty(q.color) && q.color.startsWith("#")) {
            clContainer.setBackgroundColor(Color.parseColor(q.color));
        } else {
            clContainer.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        }
    }

    /**
     * Hides both the criteria row and the score box.
     */
    private void hideScore() {
        llCriteria.setVisibility(View.GONE);
        llScore.setVisibility(View.GONE);
    }

    /**
     * Shows the criteria row but leaves the score box visibility as it was; the gap panel follows
     * the score.
     */
    private void showScore(String score) {
        llCriteria.setVisibility(View.VISIBLE);
        showGapReasonInputView(score);
    }

    /**
     * Score "1" gets the green meet colors and shapes; any other value gets the normal ones.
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
     * Scores by case-insensitive equality of the answer with q.criteria. The answer is q.attr1 in
     * gap-reason mode and q.actualResponse otherwise, and "" or "null" count as no answer. For
     * example, criteria "Yes" with answer "yes" gives "1", while "No" or no answer gives "0".
     * Scoring can clear q.attr1 through showGapReasonInputView.
     */
    public String[] setScore(boolean notifyAnswerValidation) {
        String score = "1";
        String description = "";
        description = q.description;
        String criteria = q.criteria;
        String answer = "";
        if (isGapReasonToDisplay && !isGapReasonAvail) {
            if (q.attr1 != null && !q.attr1.equalsIgnoreCase("") && !q.attr1.equalsIgnoreCase("null"))
                answer = q.attr1;
        } else {
            if (q.actualResponse != null && !q.actualResponse.equalsIgnoreCase("") && !q.actualResponse.equalsIgnoreCase("null"))
                answer = q.actualResponse;
        }

        // Entered only when q.info is the text "null". There, the description gets the "* " prefix
        // for mandatory questions, because the inner non-"null" checks fail.
        if (q.info != null && q.info.equalsIgnoreCase("null")) {
            if (q.mandatory.equalsIgnoreCase("1")) {
                StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
                if (q.info != null && !q.info.equalsIgnoreCase("null")) {
                    String info = "<br /><font color=" + "\"" + Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()) + "\"" + ">" + q.info + "</font>";
                    description = "* " + q.description + info;
                } else
                    description = "* " + q.description;

            } else {
                StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
                if (q.info != null && !q.info.equalsIgnoreCase("null")) {
                    String info = "<br /><font color=" + "\"" + Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()) + "\"" + ">" + q.info + "</font>";
                    description = q.description + info;
                }
            }
        }



        // The HTML-colored description is only built here; within this method it feeds only the
        // emptiness checks below.
        if (!answer.equalsIgnoreCase("") && !answer.equalsIgnoreCase("null") && answer.length() > 0) {

            if (answer.equalsIgnoreCase(criteria)) {
                description += "  <font color = \"#4CB652\">" + "Criteria: " + criteria + "</font>";
                score = "1";
            } else {
                description += "  <font color = \"#FF0000\">" + "Criteria: " + criteria + "</font>";
                score = "0";
            }
        } else {
            description += "  <font color = \"#FF0000\">" + "Criteria: " + criteria + "</font>";
            score = "0";
        }


        // Written before the panel update so that the q.score checks below see this result.
        q.score = score;


        if (isReponseCriteriaShown) {
            // The first branch applies during validation; otherwise the panel is updated only when
            // q.response is set and is not "null". If neither branch applies, the panel keeps its
            // previous state.
            if (!description.isEmpty() && !description.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && notifyAnswerValidation) {
                // An empty criteria hides the panel even though a score was computed.
                if (TextUtils.isNotEmpty(criteria)) {
                    showScore(score);
                    txtCriteria.setText(criteria);
                    setScoreColorsAndShapes(score);

                } else
                    hideScore();
            } else if (!description.isEmpty() && !description.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty()
                    && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && q.response != null
                    && !q.response.equalsIgnoreCase("null")) {
                if (TextUtils.isNotEmpty(criteria)) {
                    showScore(score);
                    txtCriteria.setText(criteria);
                    setScoreColorsAndShapes(score);
                } else
                    hideScore();
            }
        } else {
            // Even without the criteria panel, the score still decides the gap-reason panel.
            showGapReasonInputView(score);
        }


        // Both slots hold the same score; notifyAnswerValidation reads index 0.
        return new String[]{score, score};
    }


    /**
     * Saves the value at the picked position, forwards it to the listener by route, and then
     * re-scores. Positions without a non-empty save value, such as positions past a collapsed
     * disabled array, are ignored.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (position != -1) {
            if (arrResponseOptionToSave.length > position && !TextUtils.isEmpty(arrResponseOptionToSave[position])) {
                q.actualResponse = arrResponseOptionToSave[position];

                // Questions with counteraction 1 and an option text containing both ISSTOCK and
                // TICKET ask for a refresh; other counteraction questions go to onDClick.
                if (q.counteraction == 1) {
                    if ((q.responseoption != null && q.responseoption.toUpperCase().contains("ISSTOCK") && q.responseoption.toUpperCase().contains("TICKET"))) {

                        if (!TextUtils.isEmpty(q.type) && q.type.equalsIgnoreCase("DD_Multitab")) {
                            // For DD_Multitab, the first selection after a bind only marks the
                            // view ready; isViewReady is already true after a fresh stock-ticket
                            // load.
                            if (isViewReady) {
                                onClickListener.onRefreshItemDD(getLayoutPosition(), q.actualResponse, (Spinner) parent, q.type);
                            } else {
                                isViewReady = true;
                            }
                        } else {
                            onClickListener.onRefreshItemDD(getLayoutPosition(), q.actualResponse, (Spinner) parent, q.type);
                        }

                    } else {
                        onClickListener.onDClick(getLayoutPosition(), q.actualResponse, (Spinner) parent);
                    }
                } else if (q.dependency == 1) {
                    onClickListener.onDClick(getLayoutPosition(), q.actualResponse, (Spinner) parent);
                } else {
                    Log.e("Marco", " last drop down ques " + q.type);

                    // Both sub-branches act the same way: the first selection after a bind is
                    // swallowed and later ones ask for a refresh.
                    if (!TextUtils.isEmpty(q.type) && q.type.equalsIgnoreCase("DD_Multitab")) {
                        if (isViewReady) {
                            onClickListener.onRefreshItemDD(getLayoutPosition(), q.actualResponse, (Spinner) parent, q.type);
                        } else {
                            isViewReady = true;
                        }
                    } else {
                        if (isViewReady) {
                            onClickListener.onRefreshItemDD(getLayoutPosition(), q.actualResponse, (Spinner) parent, q.type);
                        } else {
                            isViewReady = true;
                        }
                    }

                }

                // Re-scoring after each change keeps the criteria panel and the gap panel in step
                // with the new answer.
                setScore(true);

            }
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Validation mode shows q.errorMessage and returns early, which skips scoring; an empty
     * message hides the error. Without validation, the error view keeps its current state.
     */
    public void notifyAnswerValidation(boolean isValidation) {
        if (isValidation) {
            if (!TextUtils.isEmpty(q.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(q.errorMessage);
                return;
            } else {
                txtError.setVisibility(View.GONE);
            }
        }
        if (q.audit.equalsIgnoreCase("Yes")) {
            String[] score = setScore(isValidation);
            q.score = score[0];
        }
    }

    /**
     * Passing true sets the row to GONE, and false sets it to VISIBLE.
     */
    private void hideQuestion(boolean isQuestionVisible) {
        if (isQuestionVisible) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A score of "1" hides the panel and clears the stored reasons. For a failing score, only
     * audits containing "immediate" (any case) show the panel, and only when an actual response
     * exists. Any other audit hides it but keeps q.attr1.
     */
    private void showGapReasonInputView(String score) {
        if (score.equalsIgnoreCase("1")) {
            llGapReason.setVisibility(View.GONE);
            q.attr1 = "";
            itemsSelected.clear();
        } else {
            if (q.audit.toLowerCase().contains("immediate")) {
                if (TextUtils.isNotEmpty(q.actualResponse)) {
                    llGapReason.setVisibility(View.VISIBLE);
                } else {
                    llGapReason.setVisibility(View.GONE);
                    q.attr1 = "";
                    itemsSelected.clear();
                }
            } else {
                llGapReason.setVisibility(View.GONE);
                itemsSelected.clear();
            }
        }
    }

    /**
     * Builds the reason sheet from q.gapReasonJson, which is a JSON list of SMGapAction, and marks
     * the reasons already stored in q.attr1 as selected. ImmediateSingle shows radio buttons;
     * every other audit uses the multi-select adapter with a select-all box.
     */
    private void showGapReasonsToSelect() {
        ArrayList<SMGapAction> list = new ArrayList<>();
        if (TextUtils.isNotEmpty(q.gapReasonJson)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<SMGapAction>>() {
            }.getType();
            list.addAll(gson.<List<SMGapAction>>fromJson(q.gapReasonJson, type));
        }

        // A stored value like "a:b" preselects two reasons; in single mode the whole stored value
        // becomes the checked radio.
        if (TextUtils.isNotEmpty(q.attr1)) {
            if (q.attr1.contains(":")) {
                String[] split = q.attr1.split("\\:");
                itemsSelected.clear();
                itemsSelected.addAll(Arrays.asList(split));
            } else {
                itemsSelected.clear();
                itemsSelected.add(q.attr1);
            }
            if (TextUtils.isNotEmpty(q.audit) && q.audit.equalsIgnoreCase("ImmediateSingle")) {
                itemSelected = q.attr1;
            }
        }

        bottomSheetDialog1 = new BottomSheetDialog(mCtx);
        bottomSheetDialog1.setCanceledOnTouchOutside(true);
        bottomSheetDialog1.setCancelable(true);
        dialogBinding = GapReasonDialogBinding.inflate(bottomSheetDialog1.getLayoutInflater(), null, false);
        bottomSheetDialog1.setContentView(dialogBinding.getRoot());

        View parent = (View) (dialogBinding.getRoot().getParent());
        parent.setBackgroundColor(ContextCompat.getColor(mCtx, android.R.color.transparent));

        // In single mode adapter1 is null, but the box is hidden; the multi-select branch sets
        // this listener again after creating the adapter.
        dialogBinding.chkall.setOnCheckedChangeListener((buttonView, isChecked) -> {
            adapter1.setSelectAll(isChecked);
        });

        // Radio buttons and divider views are added to the same group; removeAllViews first keeps
        // repeated opens from duplicating them.
        if (TextUtils.isNotEmpty(q.audit) && q.audit.equalsIgnoreCase("ImmediateSingle")) {
            adapter1 = null;
            dialogBinding.chkall.setVisibility(View.GONE);
            dialogBinding.productlist.setVisibility(View.GONE);
            dialogBinding.llInput.setVisibility(View.VISIBLE);
            dialogBinding.singleRg.removeAllViews();
            for (SMGapAction gr : list) {
                RadioButton radioButton = new RadioButton(dialogBinding.getRoot().getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                radioButton.setText(gr.realmGet$reason());
                radioButton.setLayoutParams(layoutParams);
                dialogBinding.singleRg.addView(radioButton);

                TextView textView = new TextView(dialogBinding.getRoot().getContext());
                // Each radio is followed by a 1dp divider with 30dp side margins and 8dp vertical
                // margins.
                textView.setBackgroundColor(Color.parseColor("#ABABAB"));
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, new Conversions(dialogBinding.getRoot().getContext()).dpToPx(1));
                layoutParams1.setMargins(new Conversions(dialogBinding.getRoot().getContext()).dpToPx(30), new Conversions(dialogBinding.getRoot().getContext()).dpToPx(8), new Conversions(dialogBinding.getRoot().getContext()).dpToPx(30), new Conversions(dialogBinding.getRoot().getContext()).dpToPx(8));
                textView.setLayoutParams(layoutParams1);
                dialogBinding.singleRg.addView(textView);

                radioButton.setOnClickListener(new OnRadioClickListener(this));
                // Checked only when its reason equals the current single pick, ignoring case.
                radioButton.setChecked(gr.realmGet$reason().equalsIgnoreCase(itemSelected));
            }
        } else {
            adapter1 = new CustomGapReasonDialogAdapter(mCtx, list, itemsSelected, null, q.audit);
            dialogBinding.chkall.setVisibility(View.VISIBLE);
            dialogBinding.productlist.setVisibility(View.VISIBLE);
            dialogBinding.llInput.setVisibility(View.GONE);

            dialogBinding.chkall.setOnCheckedChangeListener((buttonView, isChecked) -> {
                adapter1.setSelectAll(isChecked);
            });

            dialogBinding.productlist.setAdapter(adapter1);
        }
        bottomSheetDialog1.setCancelable(true);
        dialogBinding.btnDone.setOnClickListener(this);
        dialogBinding.btnCancel.setOnClickListener(this);
        bottomSheetDialog1.show();
    }

    /**
     * Done saves the single pick or the adapter's joined selection into q.attr1 and refreshes the
     * chips. Cancel closes the sheet without writing q.attr1.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_show) {
            showGapReasonsToSelect();
        } else if (id == R.id.btn_done) {
            if (TextUtils.isNotEmpty(q.audit) && q.audit.equalsIgnoreCase("ImmediateSingle")) {
                // This can store null when no radio was picked during this bind.
                q.attr1 = itemSelected;
            } else
                q.attr1 = adapter1.getSelectedProductsStringToSave();
            if (bottomSheetDialog1 != null) {
                bottomSheetDialog1.dismiss();
                showSelectedGapReason();
            }
        } else if (id == R.id.btn_cancel) {
            if (bottomSheetDialog1 != null)
                bottomSheetDialog1.dismiss();
        }
    }

    /**
     * The chip source, in order of priority, is the dialog adapter, then the single pick, then
     * q.attr1 split on ':'. If none of these holds anything, itemsSelected keeps its current
     * content.
     */
    private void showSelectedGapReason() {
        if (adapter1 != null) {
            itemsSelected.clear();
            itemsSelected.addAll(adapter1.getSelectedReasons());
        } else if (TextUtils.isNotEmpty(itemSelected)) {
            itemsSelected.clear();
            itemsSelected.add(itemSelected);
        } else if (TextUtils.isNotEmpty(q.attr1)) {
            if (q.attr1.contains(":")) {
                String[] split = q.attr1.split("\\:");
                itemsSelected.clear();
                itemsSelected.addAll(Arrays.asList(split));
            } else {
                itemsSelected.clear();
                itemsSelected.add(q.attr1);
            }
        }
        if (llReasonContainer.getChildCount() > 0) {
            llReasonContainer.removeAllViews();
        }
        // Counts every reason but builds chips for only the first three; for example, five reasons
        // give three chips and a count of 5.
        int counter = 0;
        if (itemsSelected != null && itemsSelected.size() > 0) {
            for (String s : itemsSelected) {
                counter++;
                // only the first three reasons are shown as chips
                if (counter <= 3) {
                    TextView txt = new TextView(mCtx);
                    txt.setBackground(ContextCompat.getDrawable(mCtx, R.drawable.shape_rounded_rectangle_multiselect));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Padding, minimum height and margins are raw pixels, not dp.
                    txt.setPadding(15, 1, 15, 1);
                    txt.setMinHeight(75);
                    layoutParams.setMarginStart(1);
                    layoutParams.setMarginEnd(10);
                    txt.setLayoutParams(layoutParams);
                    txt.setGravity(Gravity.CENTER);
                    txt.setTextColor(Color.WHITE);
                    txt.setTypeface(null, Typeface.BOLD);

                    // An entry like "code|text" shows only the part after the pipe.
                    if (s != null && s.contains("|")) {
                        String arrTemp = s.split("\\|")[1];
                        txt.setText(arrTemp);
                    } else {
                        txt.setText(s);
                    }

                    llReasonContainer.addView(txt);
                }
            }
        }

        if (counter > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(String.valueOf(counter));
        } else
            tvCount.setVisibility(View.GONE);
    }

    /**
     * Callbacks for a changed answer: onDClick serves dependency and plain counteraction
     * questions, and onRefreshItemDD asks for a refresh of the row at that layout position, with
     * the question type.
     */
    public interface OnDClickListener extends View.OnClickListener {

        void onDClick(int layoutPos, String itemSelected, Spinner spn);

        void onRefreshItemDD(int layoutPos, String itemSelected, Spinner spn, String type);

    }

    /**
     * Static, and holding the holder weakly, so the radio buttons in the sheet do not keep the
     * holder reachable; a collected holder makes the click a no-op.
     */
    static class OnRadioClickListener implements View.OnClickListener {
        WeakReference<ViewHolderDropdown> wrSingle;

        OnRadioClickListener(ViewHolderDropdown sq) {
            this.wrSingle = new WeakReference<>(sq);
        }

        @Override
        public void onClick(View v) {

            RadioButton rb = (RadioButton) v;

            // Only a checked radio records its text, which is the reason shown on it.
            if (rb.isChecked()) {
                if (wrSingle.get() != null) {
                    wrSingle.get().itemSelected = rb.getText().toString();
                }
            }
        }
    }

    /**
     * An inner class, so it reads q and mColoringForTicketCompletion from the holder's current
     * bind.
     */
    class CustomAdapter extends ArrayAdapter<String> {
        private final LayoutInflater flater;
        private final Activity context;

        public CustomAdapter(Activity context, int resource, int textViewResourceId, List<String> objects) {
            super(context, resource, textViewResourceId, objects);
            flater = context.getLayoutInflater();
            this.context = context;

        }

        /**
         * Reuses convertView when one is given, and resets the background each time so a recycled
         * row does not stay green.
         */
        @Override
        public View getDropDownView(int position, View convertView,
                                    ViewGroup parent) {

            if (convertView == null)
                convertView = flater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            String item = getItem(position);

            TextView label = convertView.findViewById(android.R.id.text1);
            label.setText(item);
            label.setBackgroundColor(context.getResources().getColor(R.color.transparent));

            // options flagged "1" in the third segment are highlighted as completed
            if (q.lstResponseOptions != null && mColoringForTicketCompletion) {
                for (String s : q.lstResponseOptions) {

                    if (s.contains("|")) {
                        String[] arrTemp = s.trim().split("\\|");
                        // Only entries with at least three pipe parts take part; for example,
                        // "Shelf A|SA|1" turns the option labeled "Shelf A" green, while "Shelf
                        // B|SB|0" leaves its label plain.
                        if (!TextUtils.isEmpty(item) && arrTemp.length > 2) {
                            if (item.equalsIgnoreCase(arrTemp[0]) && arrTemp[2].equalsIgnoreCase("1")) {

                                label.setBackgroundColor(context.getResources().getColor(R.color.indicator_green));
                            }
                        }
                    }
                }
            }
            return convertView;
        }
    }
}
