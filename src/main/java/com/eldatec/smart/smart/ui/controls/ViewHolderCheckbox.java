/*
 * Renders one multi-select survey question as a column of check boxes inside a RecyclerView row,
 * keeps the chosen options in the question object and scores them against audit criteria. onLayout
 * stores the question, context, database helper and flags, then setVals parses or loads the option
 * list, restores the saved or default selection into hmResposne and builds one CheckBox per
 * option. setControllerColor and setScore follow. Each tap goes to onClick, which updates
 * hmResposne and checkCount under the exclusive, select-all and limit rules, rebuilds
 * q.actualResponse, rescores and reports the new answer through OnMultipleClickListener. onLayout
 * must run before any click, because onClick and setScore read the fields it sets.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click listener for every generated CheckBox, so all taps on the row's options
 * arrive in onClick.
 */
public class ViewHolderCheckbox extends RecyclerView.ViewHolder implements View.OnClickListener {
    Context mCtx;
    OnMultipleClickListener onMultipleClickListener = null;
    public CardView cardView;
    public TextView txtMultiple;
    public LinearLayout llMultiple;
    private ConstraintLayout clContainer;
    /**
     * Kept as a constant state rather than a Drawable so setControllerColor can create a fresh
     * copy of the layout's own background when a recycled row moves to a question without a
     * colour.
     */
    private Drawable.ConstantState defaultBackground;
    public SMQuestion q;
    /**
     * Parallel arrays: index i holds the label shown on box i and the value saved for it. The
     * saved value also becomes the box tag.
     */
    private String[] arrResponseOptionToSave, arrResponseOptionToDisplay;
    /**
     * Maps an option key (saved value or stored response text) to "1" for selected or "0" for not
     * selected. Being a HashMap, its iteration order, and so the order of keys in the rebuilt
     * response, is not the order of the boxes.
     */
    private HashMap<String, String> hmResposne = new HashMap<>();
    public TextView txtError;
    private boolean isvalidate, isControlDisabled;
    private PlexiceDBHelper dbHelper;
    public TextView txtInfo;
    private View itemView;
    private String mUserAccountId;
    /**
     * Label of the special option taken from the text after '$' in the response option string, or
     * null when there is none. It is always set together with selectionType.
     */
    private String selectionOption;
    /**
     * "0" makes selectionOption exclusive (choosing it clears all others). "1" makes it a
     * select-all option. Other values disable both behaviours.
     */
    private String selectionType;
    private LinearLayout llScore;
    private TextView txtScoreHeader;
    private TextView txtScore;
    private TextView txtCriteria;
    private LinearLayout llCriteria;
    private static final String TAG = "ViewHolderCheckbox";
    private boolean isReponseCriteriaShown;
    /**
     * limit is the second ':'-separated part of q.length, for example "5:3" gives 3. checkCount
     * counts boxes currently checked and is compared with limit before a new box may be checked.
     */
    private int limit = 0, checkCount = 0;
    private String projectId;


    /**
     * Looks up every child view once so rebinding only changes their contents. The background's
     * constant state is saved before any question colour can replace it.
     */
    public ViewHolderCheckbox(View itemView) {
        super(itemView);
        this.itemView = itemView;
        clContainer = itemView.findViewById(R.id.cl_container);
        Drawable bg = clContainer.getBackground();
        defaultBackground = bg == null ? null : bg.getConstantState();
        txtMultiple = itemView.findViewById(R.id.txt_question);
        llMultiple = itemView.findViewById(R.id.ll_input);
        txtError = itemView.findViewById(R.id.txt_error);
        txtInfo = itemView.findViewById(R.id.txt_info);
        llScore = itemView.findViewById(R.id.ll_score);
        llCriteria = itemView.findViewById(R.id.ll_criteria);
        txtCriteria = itemView.findViewById(R.id.txt_criteria_value);
        txtScoreHeader = itemView.findViewById(R.id.txt_score_header);
        txtScore = itemView.findViewById(R.id.txt_score_value);
    }

    /**
     * Binds a question to this recycled row. Every argument is stored in a field first, because
     * setVals, setScore and onClick read those fields rather than parameters. When validate is
     * true the error text is shown and setVals runs twice. The second run rebuilds the same boxes
     * again, because setVals removes existing children first.
     */
    public void onLayout(SMQuestion question, Context context, PlexiceDBHelper _dbHelper, String mProjectId,
                         boolean validate, OnMultipleClickListener multipleClickListener, String userAccountId,
                         boolean isReponseCriteriaShown, boolean isControlDisabled) {
        q = question;
        mCtx = context;
        dbHelper = _dbHelper;
        isvalidate = validate;
        projectId = mProjectId;
        mUserAccountId = userAccountId;
        onMultipleClickListener = multipleClickListener;
        this.isReponseCriteriaShown = isReponseCriteriaShown;
        this.isControlDisabled = isControlDisabled;
        if (validate) {
            notifyAnswerValidation(validate);
            setVals();
        }
        setVals();
        setControllerColor();
        // Only audited questions are scored. Any other question gets a score of "0" so a value
        // left from earlier scoring does not count.
        if (question.audit.equalsIgnoreCase("Yes")) {
            setScore(validate);
        } else {
            q.score = "0";
        }
        // Only the container is disabled here. setVals enables or disables each CheckBox
        // separately.
        llMultiple.setEnabled(!isControlDisabled);
    }

    /**
     * Builds the option arrays from the question's option string or from a database list, works
     * out the selection to restore, and creates one CheckBox per option, checking those found in
     * hmResposne.
     */
    public void setVals() {
        StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
        // Null responses become "" so the contains and split calls below can be made without null
        // checks.
        if (TextUtils.isEmpty(q.actualResponse)) {
            q.actualResponse = "";
        }
        if (TextUtils.isEmpty(q.defaultResponse)) {
            q.defaultResponse = "";
        }
        if (q.mandatory.equalsIgnoreCase("1"))
            txtMultiple.setText("* " + q.description);
        else
            txtMultiple.setText(q.description);

        // The literal text "null" is treated the same as a missing info text.
        if (TextUtils.isEmpty(q.info) || q.info.equalsIgnoreCase("null")) {
            txtInfo.setText("");
        } else {
            txtInfo.setVisibility(View.VISIBLE);
            txtInfo.setText(q.info);
            txtInfo.setTextColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
        }
        // Holders are reused, so boxes from the previously bound question must be removed before
        // new ones are added.
        if (llMultiple.getChildCount() > 0) {
            llMultiple.removeAllViews();
        }

        // Reset on every bind so a special option from the previous question cannot carry over to
        // this one.
        selectionOption = null;
        selectionType = null;
        // The option string is a ':'-separated list of items, each either "label|value" or plain
        // text, optionally followed by "$option:type". For example "Yes|Y:No|N:None|X$None:0"
        // gives labels Yes, No, None, values Y, N, X, selectionOption "None" and selectionType
        // "0".
        if (!TextUtils.isEmpty(q.responseoption) && !q.responseoption.equalsIgnoreCase("null")) {
            if (q.responseoption.contains("$")) {
                String arrResponseOptions[] = q.responseoption.split("\\$");
                // The part after '$' sets the special option only when it has the "option:type"
                // form. Without a ':' both fields stay null.
                if (arrResponseOptions[1].contains(":")) {
                    String responseValues[] = arrResponseOptions[1].split(":");
                    selectionOption = responseValues[0].trim();
                    selectionType = responseValues[1].trim();
                }

                if (arrResponseOptions[0].contains(":")) {
                    String arrResponseOption[] = arrResponseOptions[0].split(":");
                    arrResponseOptionToDisplay = new String[arrResponseOption.length];
                    arrResponseOptionToSave = new String[arrResponseOption.length];
                    for (int i = 0; i < arrResponseOption.length; i++) {
                        // An item without '|' uses its trimmed text as both label and value. For
                        // "label|value" items only the whole item is trimmed, not each half.
                        if (arrResponseOption[i].contains("|")) {
                            String arrResponseOp[] = arrResponseOption[i].trim().split("\\|");
                            arrResponseOptionToSave[i] = arrResponseOp[1];
                            arrResponseOptionToDisplay[i] = arrResponseOp[0];
                        } else {
                            arrResponseOptionToSave[i] = arrResponseOption[i].trim();
                            arrResponseOptionToDisplay[i] = arrResponseOption[i].trim();
                        }
                    }
                } else {
                    // No ':' means the whole option part is a single option.
                    arrResponseOptionToDisplay = new String[1];
                    arrResponseOptionToSave = new String[1];
                    if (arrResponseOptions[0].contains("|")) {
                        String arrResponseOp[] = arrResponseOptions[0].trim().split("\\|");
                        arrResponseOptionToSave[0] = arrResponseOp[1];
                        arrResponseOptionToDisplay[0] = arrResponseOp[0];
                    } else {
                        arrResponseOptionToSave[0] = arrResponseOptions[0].trim();
                        arrResponseOptionToDisplay[0] = arrResponseOptions[0].trim();
                    }
                }
            } else {
                // Same parsing as the '$' branch above, applied to the whole string when there is
                // no special-option suffix.
                if (q.responseoption.contains(":")) {

                    String arrResponseOption[] = q.responseoption.split(":");
                    arrResponseOptionToDisplay = new String[arrResponseOption.length];
                    arrResponseOptionToSave = new String[arrResponseOption.length];
                    for (int i = 0; i < arrResponseOption.length; i++) {
                        if (arrResponseOption[i].contains("|")) {
                            String arrResponseOp[] = arrResponseOption[i].trim().split("\\|");
                            arrResponseOptionToSave[i] = arrResponseOp[1];
                            arrResponseOptionToDisplay[i] = arrResponseOp[0];
                        } else {
                            arrResponseOptionToSave[i] = arrResponseOption[i].trim();
                            arrResponseOptionToDisplay[i] = arrResponseOption[i].trim();
                        }
                    }
                } else {
                    arrResponseOptionToDisplay = new String[1];
                    arrResponseOptionToSave = new String[1];
                    if (q.responseoption.contains("|")) {
                        String arrResponseOp[] = q.responseoption.trim().split("\\|");
                        arrResponseOptionToSave[0] = arrResponseOp[1];
                        arrResponseOptionToDisplay[0] = arrResponseOp[0];
                    } else {
                        arrResponseOptionToSave[0] = q.responseoption.trim();
                        arrResponseOptionToDisplay[0] = q.responseoption.trim();
                    }
                }
            }
        }
        // For Type master
        if (q.responseoption != null) {
            // For the exact text "isquery", the single "isquery" option parsed above is replaced
            // by type-master entries for q.range. A list already cached in q.lstResponseOptions is
            // used instead of querying again.
            if (q.responseoption.equalsIgnoreCase("isquery")) {
                ArrayList<String> lstTypemaster;
                if (q.lstResponseOptions == null)
                    lstTypemaster = AppData.getInstance().dbHelper.getTypemasterResponseOptions(q.range, projectId);
                else
                    lstTypemaster = q.lstResponseOptions;

                // Entries without '|' are used untrimmed here, unlike the static options above.
                arrResponseOptionToSave = new String[lstTypemaster.size()];
                arrResponseOptionToDisplay = new String[lstTypemaster.size()];
                for (int i = 0; i < lstTypemaster.size(); i++) {
                    if (lstTypemaster.get(i).contains("|")) {
                        String arrResponseOp[] = lstTypemaster.get(i).trim().split("\\|");
                        arrResponseOptionToSave[i] = arrResponseOp[1];
                        arrResponseOptionToDisplay[i] = arrResponseOp[0];
                    } else {
                        arrResponseOptionToSave[i] = lstTypemaster.get(i);
                        arrResponseOptionToDisplay[i] = lstTypemaster.get(i);
                    }
                }
            }
        }
        // Any option string containing "isstock" (any case) loads stock-master rows. When q.length
        // has the "a:b" form, only the first part is passed as the length argument, so "5:3"
        // passes "5".
        if (!TextUtils.isEmpty(q.responseoption) && q.responseoption.toLowerCase().contains("isstock")) {
            ArrayList<String> lstStockMaster;
            if (q.lstResponseOptions == null) {
                if (q.length != null && q.length.contains(":")) {
                    String[] lengthvalues = q.length.split(":");
                    lstStockMaster = AppData.getInstance().dbHelper.getStockMasterData(q.range, projectId, q.storecode, lengthvalues[0]);
                } else
                    lstStockMaster = AppData.getInstance().dbHelper.getStockMasterData(q.range, projectId, q.storecode, q.length);
            } else {
                lstStockMaster = q.lstResponseOptions;
            }
            arrResponseOptionToSave = new String[lstStockMaster.size()];
            arrResponseOptionToDisplay = new String[lstStockMaster.size()];
            for (int i = 0; i < lstStockMaster.size(); i++) {
                if (lstStockMaster.get(i).contains("|")) {
                    String arrResponseOp[] = lstStockMaster.get(i).trim().split("\\|");
                    arrResponseOptionToSave[i] = arrResponseOp[1];
                    arrResponseOptionToDisplay[i] = arrResponseOp[0];
                } else {
                    arrResponseOptionToSave[i] = lstStockMaster.get(i);
                    arrResponseOptionToDisplay[i] = lstStockMaster.get(i);
                }
            }
        } else if (!TextUtils.isEmpty(q.responseoption) && q.responseoption.toLowerCase().contains("isoption")) {
            ArrayList<String> lstQueryResponces = new ArrayList<>();
            if (q.lstResponseOptions == null) {
                String query = dbHelper.gettypemasterstring(projectId, q.range, "");
                if (!TextUtils.isEmpty(query)) {
                    if (query.toLowerCase().contains("{storecode}"))
                        query = query.replaceAll("\\{STORECODE\\}", "'" + q.storecode + "'").replaceAll("\\{storecode\\}", "'" + q.storecode + "'");
                    lstQueryResponces = dbHelper.getDataFromQueryOptionMaster(projectId, q.storecode, mUserAccountId, query);
                }
            } else {
                lstQueryResponces = q.lstResponseOptions;
            }
            arrResponseOptionToSave = new String[lstQueryResponces.size()];
            arrResponseOptionToDisplay = new String[lstQueryResponces.size()];
            for (int i = 0; i < lstQueryResponces.size(); i++) {
                if (lstQueryResponces.get(i).contains("|")) {
                    String arrResponseOp[] = lstQueryResponces.get(i).trim().split("\\|");
                    arrResponseOptionToSave[i] = arrResponseOp[1];
                    arrResponseOptionToDisplay[i] = arrResponseOp[0];
                } else {
                    arrResponseOptionToSave[i] = lstQueryResponces.get(i);
                    arrResponseOptionToDisplay[i] = lstQueryResponces.get(i);
                }
            }
        }

        String arrDefaultResponse[] = null;
        String arrActualResponse[] = null;

//check if default response and actual response have responseoption or not
        if (q.defaultResponse.contains("|")) {
            arrDefaultResponse = q.defaultResponse.split("\\|");
        } else {
            if (!TextUtils.isEmpty(q.defaultResponse)) {
                arrDefaultResponse = new String[1];
                arrDefaultResponse[0] = q.defaultResponse;
            }

        }
        if (q.actualResponse.contains(":")) {
            arrActualResponse = q.actualResponse.split(":");
        } else {
            if (!TextUtils.isEmpty(q.actualResponse)) {
                arrActualResponse = new String[1];
                arrActualResponse[0] = q.actualResponse;
            }
        }

        // A saved response is kept only if every part equals, ignoring case, one of the saved
        // option values. For example, "Y:Q" against values Y, N, X counts 1 match for 2 parts, so
        // the response is cleared and no box is restored from it.
        if ((arrActualResponse != null && arrActualResponse.length > 0)) {
            int count = 0;
            for (String val : arrActualResponse) {
                for (String option : arrResponseOptionToSave) {
                    if (val.equalsIgnoreCase(option)) {
                        count++;
                    }
                }
            }
            if (count != arrActualResponse.length) {
                q.actualResponse = "";
                arrActualResponse = null;
            }
        } else {
            // The default selection is checked the same way, but only when there is no saved
            // response. A mismatch drops the whole default.
            if (arrDefaultResponse != null) {
                int count = 0;
                for (String val : arrDefaultResponse) {
                    for (String option : arrResponseOptionToSave) {
                        if (val.equalsIgnoreCase(option)) {
                            count++;
                        }
                    }
                }
                if (count != arrDefaultResponse.length) {
                    q.actualResponse = "";
                    arrDefaultResponse = null;
                }
            }
        }

        // Rebuilt on every bind. A saved response takes precedence over the default, and only one
        // of them fills the map.
        hmResposne.clear();
        if ((arrActualResponse != null && arrActualResponse.length > 0)) {
            for (String key : arrActualResponse) {
                hmResposne.put(key, "1");
            }
        } else {
            if (arrDefaultResponse != null) {
                for (String key : arrDefaultResponse) {
                    hmResposne.put(key, "1");
                }
            }
        }
        Log.d(TAG, "Response : " + q.actualResponse);
        // With no saved response, the restored default is written into q.actualResponse as
        // ':'-joined keys, so a preselected default counts as the question's answer.
        if (q.actualResponse.equalsIgnoreCase("")) {
            for (String key : hmResposne.keySet()) {
                if (!key.equalsIgnoreCase("")) {
                    if (hmResposne.get(key).equalsIgnoreCase("1")) {
                        if (q.actualResponse.equalsIgnoreCase(""))
                            q.actualResponse = key;
                        else
                            q.actualResponse += ":" + key;
                    }
                }
            }
        }

        // checkCount is reset here and then raised once for each box restored as checked below.
        // This is how the limit accounts for the restored selection.
        if (q.length != null && q.length.contains(":")) {
            String[] length = q.length.split(":");
            limit = Integer.parseInt(length[1]);
            checkCount = 0;
        }

        // Each box shows the label and carries the saved value as its tag. It is checked when
        // hmResposne marks either its label or its tag with "1". When the map is empty, boxes keep
        // their unchecked initial state.
        for (int i = 0; i < arrResponseOptionToDisplay.length; i++) {
            CheckBox checkBox = new CheckBox(mCtx);
            checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim())));
            checkBox.setText(arrResponseOptionToDisplay[i]);
            if (arrResponseOptionToSave != null)
                checkBox.setTag(arrResponseOptionToSave[i]);
            if (hmResposne.size() > 0) {
                if ((hmResposne.get(checkBox.getText()) != null && hmResposne.get(checkBox.getText()).equalsIgnoreCase("1"))
                        || (hmResposne.get(checkBox.getTag()) != null && hmResposne.get(checkBox.getTag()).equalsIgnoreCase("1"))) {
                    checkBox.setChecked(true);
                    checkCount++;
                } else
                    checkBox.setChecked(false);
            }
            checkBox.setOnClickListener(this);
            // Individual boxes are disabled as well as the container, because a disabled parent
            // does not stop its children from taking clicks.
            checkBox.setEnabled(!isControlDisabled);

            llMultiple.addView(checkBox);
        }
    }

    // method to change the bg color for the control
    private void setControllerColor() {
        // Only strings starting with '#' are parsed as colours. Anything else restores a new copy
        // of the original background, undoing a colour left by the previously bound question.
        if (!TextUtils.isEmpty(q.color) && q.color.startsWith("#"))
            clContainer.setBackgroundColor(Color.parseColor(q.color));
        else
            clContainer.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
    }

    private void hideScore() {
        llCriteria.setVisibility(View.GONE);
        llScore.setVisibility(View.GONE);
    }

    /**
     * Shows only the criteria row. The score block's visibility is not changed here.
     */
    private void showScore() {
        llCriteria.setVisibility(View.VISIBLE);
    }

    /**
     * A score of "1" uses the "meet" colour and green shapes. Any other value uses the normal
     * colour and shapes.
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
     * Scores audited questions. The criteria text is a ':'-separated list of option keys, each
     * checked against the currently selected keys and combined with q.expr. It returns the score
     * twice in a two-element array, "0" unless the criteria are met.
     */
    public String[] setScore(boolean isvalidate) {
        String _score = "0";
        String question = "";
        if (q.audit.equalsIgnoreCase("Yes")) {
            String info = "";
            if (q.info != null && !q.info.equalsIgnoreCase("null") && q.info.length() > 0) {
                StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
                int color = Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim());
                info = "<br /><font color=\"" + color + "\">" + q.info + "</font>";
            }
            if (q.mandatory.equalsIgnoreCase("1")) {
                question = "* " + q.description + info;
            } else {
                question = q.description + info;
            }
            String critera = q.criteria;
            // A null criteria, or the literal text "null", leaves q.score unchanged.
            if (critera != null) {
                if (critera.equalsIgnoreCase("null")) {
                } else {
                    String criteria[] = null;
                    if (critera.contains(":")) {
                        criteria = critera.split(":");
                    } else {
                        criteria = new String[1];
                        criteria[0] = critera;
                    }
                    boolean[] scoreArray = getScoreArray(criteria);
                    String expression = q.expr;
                    String expr = expression;
                    // "AND" maps to "=", "OR" maps to "||", and a missing expression defaults to
                    // "=". Any other text is passed on unchanged, and isScorable treats it as
                    // always met. For example, criteria "Y:N" with only Y selected scores "0"
                    // under AND and "1" under OR.
                    if (expression != null && !expression.equalsIgnoreCase("null")) {
                        if (expression.equalsIgnoreCase("AND")) {
                            expr = "=";
                        } else if (expression.equalsIgnoreCase("OR")) {
                            expr = "||";
                        }
                    } else
                        expr = "=";
                    if (isScorable(expr, scoreArray)) {
                        question = question + "<font color = \"#4CB652\">Criteria: " + critera + "</font>";
                        _score = "1";
                    } else
                        question = question + "<font color = \"#FF0000\">Criteria: " + critera + "</font>";
                    q.score = _score;
                }
            }

            // The score panel is touched only when criteria display is enabled. It is shown either
            // during validation or when the question already has a stored response, and it is
            // hidden when the criteria text is empty.
            if (isReponseCriteriaShown) {
                if (!question.isEmpty() && !question.equalsIgnoreCase("")
                        && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("")
                        && !q.score.equalsIgnoreCase("null") && isvalidate) {
                    if (TextUtils.isNotEmpty(critera)) {
                        showScore();
                        txtCriteria.setText(critera);
                        setScoreColorsAndShapes(_score);
                    } else hideScore();

                } else if (!question.isEmpty() && !question.equalsIgnoreCase("")
                        && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("")
                        && !q.score.equalsIgnoreCase("null") && q.response != null && !q.response.equalsIgnoreCase("null")) {
                    if (TextUtils.isNotEmpty(critera)) {
                        showScore();
                        txtCriteria.setText(critera);
                        setScoreColorsAndShapes(_score);
                    } else hideScore();
                }
            }
        }
        return new String[]{_score, _score};
    }

    /**
     * "=" requires every flag to be true, "||" requires at least one, and any other expression
     * returns true without looking at the flags.
     */
    private boolean isScorable(String expression, boolean[] scoreArray) {
        if (expression.equalsIgnoreCase("="))//And
        {
            int count = 0;
            for (boolean b : scoreArray) {
                if (b)
                    count++;
            }
            if (count == scoreArray.length)
                return true;
        } else if (expression.equalsIgnoreCase("||"))//OR
        {
            for (boolean b : scoreArray) {
                if (b)
                    return true;
            }
        } else {
            // any other expression always scores
            return true;
        }
        // Reached when AND has an unmet criterion or OR has none met.
        return false;
    }

    /**
     * Returns a flag array parallel to criteria. Flag i records whether criteria[i] is currently
     * selected.
     */
    private boolean[] getScoreArray(String[] criteria) {
        boolean _is_matched[] = new boolean[criteria.length];
        int i = 0;
        for (String cri : criteria) {
            boolean is_matched = false;
            // A criterion counts as met when it equals, ignoring case, any key in hmResposne whose
            // value is "1".
            for (String key : hmResposne.keySet()) {
                is_matched = cri.equalsIgnoreCase(key) && "1".equals(hmResposne.get(key));
                if (is_matched)
                    break;
            }
            _is_matched[i] = is_matched;
            i++;
        }
        return _is_matched;
    }

    /**
     * Runs after the CheckBox has already toggled itself, so isChecked reports the new state. The
     * answer is cleared first and rebuilt from hmResposne at the end, so every tap recomputes the
     * full response.
     */
    @Override
    public void onClick(View v) {
        q.actualResponse = "";
        CheckBox checkBox = (CheckBox) v;
        if (checkBox.isChecked()) {
            if (selectionOption != null && selectionType != null) {
                // Exclusive mode: tapping the special option clears every box and every key in the
                // map, then checks only that option, leaving checkCount at 1.
                if (selectionType.equalsIgnoreCase("0")) { // exclusive option
                    if (checkBox.getText().toString().equalsIgnoreCase(selectionOption)) {
                        for (int j = 0; j < llMultiple.getChildCount(); j++) {
                            View childView = llMultiple.getChildAt(j);
                            if (childView instanceof CheckBox) {
                                CheckBox checkBox1 = (CheckBox) childView;
                                checkBox1.setChecked(false);
                                hmResposne.put(checkBox1.getTag().toString(), "0");
                                if (checkCount > 0)
                                    checkCount--;
                            }
                        }
                        // Replacing the values of existing keys does not change the map's
                        // structure, so doing it while iterating is allowed. This also clears keys
                        // that have no box, such as those restored from a label match.
                        for (Map.Entry<String, String> entry : hmResposne.entrySet()) {
                            hmResposne.put(entry.getKey(), "0");
                        }
                        checkBox.setChecked(true);
                        hmResposne.put(v.getTag().toString(), "1");
                        checkCount++;
                    } else {
                        // Tapping an ordinary option in exclusive mode unchecks the special option
                        // if it is checked, before the limit test.
                        for (int j = 0; j < llMultiple.getChildCount(); j++) {
                            View childView = llMultiple.getChildAt(j);
                            if (childView instanceof CheckBox) {
                                CheckBox checkBox1 = (CheckBox) childView;
                                if (checkBox1.getText().toString().equalsIgnoreCase(selectionOption) && checkBox1.isChecked()) {
                                    checkBox1.setChecked(false);
                                    hmResposne.put(childView.getTag().toString(), "0");
                                    if (checkCount > 0)
                                        checkCount--;
                                }
                            }
                        }
                        // Example: with limit 3 and three boxes already checked, the tapped box is
                        // unchecked again, stored as "0" and a toast is shown.
                        if (q.length != null && q.length.contains(":")) {
                            if (checkCount >= limit) {
                                // Limit reached
                                checkBox.setChecked(false);
                                hmResposne.put(v.getTag().toString(), "0");
                                Toast.makeText(mCtx, "Limit Reached !!!", Toast.LENGTH_SHORT).show();
                            } else {
                                checkCount++;
                                hmResposne.put(v.getTag().toString(), "1");
                            }
                        } else
                            hmResposne.put(v.getTag().toString(), "1");
                    }
                } else if (selectionType.equalsIgnoreCase("1")) { // All
                    // Select-all mode: tapping the special option checks every box and sets
                    // checkCount to the number of boxes, without applying the limit.
                    if (checkBox.getText().toString().equalsIgnoreCase(selectionOption)) {
                        checkCount = 0;
                        for (int j = 0; j < llMultiple.getChildCount(); j++) {
                            View childView = llMultiple.getChildAt(j);
                            if (childView instanceof CheckBox) {
                                CheckBox checkBox1 = (CheckBox) childView;
                                checkBox1.setChecked(true);
                                hmResposne.put(checkBox1.getTag().toString(), "1");
                                checkCount++;
                            }
                        }
                        for (Map.Entry<String, String> entry : hmResposne.entrySet()) {
                            hmResposne.put(entry.getKey(), "1");
                        }
                        checkBox.setChecked(true);
                        hmResposne.put(v.getTag().toString(), "1");
                    } else {
                        if (q.length != null && q.length.contains(":")) {
                            if (checkCount >= limit) {
                                // Limit reached
                                checkBox.setChecked(false);
                                hmResposne.put(v.getTag().toString(), "0");
                                Toast.makeText(mCtx, "Limit Reached !!!", Toast.LENGTH_SHORT).show();
                            } else {
                                checkCount++;
                                hmResposne.put(v.getTag().toString(), "1");
                            }
                        } else
                            hmResposne.put(v.getTag().toString(), "1");
                    }
                }
            } else {
                // With no special option, only the limit rule applies.
                if (q.length != null && q.length.contains(":")) {
                    if (checkCount >= limit) {
                        // Limit reached
                        checkBox.setChecked(false);
                        hmResposne.put(v.getTag().toString(), "0");
                        Toast.makeText(mCtx, "Limit Reached !!!", Toast.LENGTH_SHORT).show();
                    } else {
                        hmResposne.put(v.getTag().toString(), "1");
                        checkCount++;
                    }
                } else
                    hmResposne.put(v.getTag().toString(), "1");
            }
        } else {
            // selectionType is read without a null check because setVals always sets it together
            // with selectionOption.
            if (selectionOption != null) {
                // In select-all mode, unchecking any box also unchecks the select-all option,
                // since not every option is selected any more.
                if (selectionType.equalsIgnoreCase("1")) { // All
                    for (int j = 0; j < llMultiple.getChildCount(); j++) {
                        View childView = llMultiple.getChildAt(j);
                        if (childView instanceof CheckBox) {
                            CheckBox checkBox1 = (CheckBox) childView;
                            if (checkBox1.getText().toString().equalsIgnoreCase(selectionOption) && checkBox1.isChecked()) {
                                checkBox1.setChecked(false);
                                hmResposne.put(childView.getTag().toString(), "0");
                                if (checkCount > 0)
                                    checkCount--;
                            }
                        }
                    }
                }
                // checkCount is floored at 0 so it cannot go negative when taps and restored state
                // disagree.
                hmResposne.put(v.getTag().toString(), "0");
                if (checkCount > 0)
                    checkCount--;
            } else {
                if (q.length != null && q.length.contains(":")) {
                    hmResposne.put(v.getTag().toString(), "0");
                    if (checkCount > 0)
                        checkCount--;
                } else
                    hmResposne.put(v.getTag().toString(), "0");
            }
        }
        // Rebuilds the answer as the ':'-joined keys marked "1", skipping an empty key. For
        // example, Y="1", N="0", X="1" gives "Y:X" or "X:Y", depending on the HashMap's order.
        if (hmResposne.size() > 0) {
            for (String key : hmResposne.keySet()) {
                if (!key.equalsIgnoreCase("")) {
                    if (hmResposne.get(key).equalsIgnoreCase("1")) {
                        if (q.actualResponse.equalsIgnoreCase(""))
                            q.actualResponse = key;
                        else
                            q.actualResponse += ":" + key;
                    }
                }
            }
        }
        // Rescoring reads the updated hmResposne. The listener then receives this row's layout
        // position and the new response.
        setScore(isvalidate);
        onMultipleClickListener.onRefreshMultiple(getLayoutPosition(), q.actualResponse);
    }


    /**
     * A false argument leaves the error view as it is. Only true shows q.errorMessage, or hides
     * the view when the message is empty.
     */
    public void notifyAnswerValidation(boolean isValidated) {
        if (isValidated) {
            if (!TextUtils.isEmpty(q.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(q.errorMessage);
            } else {
                txtError.setVisibility(View.GONE);
            }
        }
    }

    /**
     * true hides the whole row with GONE, so it takes no space; false makes it visible again.
     */
    private void hideQuestion(boolean status) {
        if (status)
            itemView.setVisibility(View.GONE);
        else
            itemView.setVisibility(View.VISIBLE);
    }


    /**
     * Extends View.OnClickListener, so implementers also provide onClick. onRefreshMultiple
     * receives the row position and the ':'-joined response after each tap.
     */
    public interface OnMultipleClickListener extends View.OnClickListener {
        void onRefreshMultiple(int position, String response);
    }
}
