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
 * Row holder for a "multiple" question: one CheckBox per option in ll_multiple. The answer is the
 * ":"-joined save values of the ticked boxes, written to q.actualResponse and reported through
 * OnMultipleClickListener.onRefreshMultiple. The holder is also created for unknown question
 * types over a layout without these views; such rows are never bound.
 */
public class ViewHolderMultiple extends RecyclerView.ViewHolder implements View.OnClickListener {

    private static final String TAG = "ViewHolderMultiple";
    public TextView txtMultiple, txtInfo;
    public SMQuestion q;
    public LinearLayout llMultiple;
    public TextView txtError;
    private ConstraintLayout clContainer;
    private Drawable.ConstantState defaultBackground;
    private LinearLayout llScore;
    private LinearLayout llCriteria;
    private TextView txtScoreHeader;
    private TextView txtScore;
    private TextView txtCriteria;
    Context mCtx;
    private boolean isvalidate;
    private String[] arrResponseOptionToDisplay;
    private String[] arrResponseOptionToSave;
    private PlexiceDBHelper dbHelper;
    private String projectId;
    private String mUserAccountId;
    /**
     * Option text after "$" in responseoption and its mode: "0" makes that option exclusive, "1"
     * makes it tick every option.
     */
    private String selectionOption, selectionType;
    private View itemView;
    /**
     * Save value (or display text) to "1" when ticked or "0" when unticked. Unticked entries stay
     * in the map, so key presence alone does not mean selected.
     */
    private HashMap<String, String> hmResposne = new HashMap<>();
    private boolean isReponseCriteriaShown;
    private boolean isControlDisabled;
    /**
     * Maximum number of ticked boxes, from the part of q.length after ":". Only applies when
     * q.length contains ":".
     */
    private int limit = 0;
    private int checkCount = 0;

    OnMultipleClickListener onMultipleClickListener = null;

    public ViewHolderMultiple(View view) {
        super(view);
        this.itemView = view;
        clContainer = view.findViewById(R.id.cl_container);
        Drawable bg = clContainer.getBackground();
        defaultBackground = bg == null ? null : bg.getConstantState();
        txtMultiple = view.findViewById(R.id.txt_question);
        txtInfo = view.findViewById(R.id.txt_info);
        llMultiple = view.findViewById(R.id.ll_multiple);
        txtError = view.findViewById(R.id.txt_error);
        llScore = view.findViewById(R.id.ll_score);
        llCriteria = view.findViewById(R.id.ll_criteria);
        txtCriteria = view.findViewById(R.id.txt_criteria_value);
        txtScoreHeader = view.findViewById(R.id.txt_score_header);
        txtScore = view.findViewById(R.id.txt_score_value);
    }

    /**
     * Binds the holder to a question; the holder keeps references to the question and helpers for
     * later clicks. Questions not audited get score "0"; audited ones are scored at once.
     */
    public void onLayout(SMQuestion item, Context ctx, PlexiceDBHelper dbHelper, String projectId, boolean isvalidate,
                         OnMultipleClickListener onClick, String userAccountId, boolean isReponseCriteriaShown, boolean isControlDisabled) {
        this.q = item;
        this.mCtx = ctx;
        this.dbHelper = dbHelper;
        this.isvalidate = isvalidate;
        this.projectId = projectId;
        this.mUserAccountId = userAccountId;
        this.onMultipleClickListener = onClick;
        this.isReponseCriteriaShown = isReponseCriteriaShown;
        this.isControlDisabled = isControlDisabled;

        if (isvalidate) {
            notifyAnswerValidation(isvalidate);
        }

        setVals();
        setControllerColor();

        if (item.audit.equalsIgnoreCase("Yes")) {
            setScore(isvalidate);
        } else {
            item.score = "0";
            hideScore();
        }
        llMultiple.setEnabled(!isControlDisabled);
    }

    public void setVals() {
        StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
        if (TextUtils.isEmpty(q.actualResponse))
            q.actualResponse = "";
        if (TextUtils.isEmpty(q.defaultResponse))
            q.defaultResponse = "";

        if (q.mandatory.equalsIgnoreCase("1")) {
            txtMultiple.setText("* " + q.description);
        } else {
            txtMultiple.setText(q.description);
        }
        if (!TextUtils.isEmpty(q.info) && !q.info.equalsIgnoreCase("null")) {
            txtInfo.setVisibility(View.VISIBLE);
            txtInfo.setText(q.info);
            txtInfo.setTextColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
        } else {
            txtInfo.setText("");
        }

        // Recycled holders carry the previous question's boxes.
        if (llMultiple.getChildCount() > 0) {
            llMultiple.removeAllViews();
        }

        selectionOption = null;
        selectionType = null;
        parseOptions();

        String[] defaultResponse = null, actualResponse = null;

        // Default answers are separated by "|", stored answers by ":".
        if (q.defaultResponse.contains("|")) {
            defaultResponse = q.defaultResponse.split("\\|");
        } else if (!TextUtils.isEmpty(q.defaultResponse)) {
            defaultResponse = new String[]{q.defaultResponse};
        }
        if (q.actualResponse.contains(":")) {
            actualResponse = q.actualResponse.split(":");
        } else if (!TextUtils.isEmpty(q.actualResponse)) {
            actualResponse = new String[]{q.actualResponse};
        }

        // A stored or default answer is kept only when every value is still an option.
        if (actualResponse != null && actualResponse.length > 0) {
            if (countMatchingOptions(actualResponse) != actualResponse.length) {
                q.actualResponse = "";
                actualResponse = null;
            }
        } else if (defaultResponse != null) {
            if (countMatchingOptions(defaultResponse) != defaultResponse.length) {
                q.actualResponse = "";
                defaultResponse = null;
            }
        }
        hmResposne.clear();
        if (actualResponse != null && actualResponse.length > 0) {
            for (String r : actualResponse) {
                hmResposne.put(r, "1");
            }
        } else if (defaultResponse != null) {
            for (String r : defaultResponse) {
                hmResposne.put(r, "1");
            }
        }
        Log.d(TAG, "Response : " + q.actualResponse);
        // With no stored answer, the ticked defaults become the answer.
        if (q.actualResponse.equalsIgnoreCase("")) {
            q.actualResponse = joinSelected();
        }
        if (q.length != null && q.length.contains(":")) {
            // Example: q.length "A:3" gives limit 3.
            limit = Integer.parseInt(q.length.split(":")[1]);
        }
        checkCount = 0;

        for (int i = 0; i < arrResponseOptionToDisplay.length; i++) {
            CheckBox cb = new CheckBox(mCtx);
            cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim())));
            cb.setText(arrResponseOptionToDisplay[i]);
            cb.setTag(arrResponseOptionToSave[i]);
            // A box starts ticked when either its display text or its save value is marked.
            if ("1".equalsIgnoreCase(hmResposne.get(arrResponseOptionToDisplay[i]))
                    || "1".equalsIgnoreCase(hmResposne.get(arrResponseOptionToSave[i]))) {
                cb.setChecked(true);
                checkCount = checkCount + 1;
            } else {
                cb.setChecked(false);
            }
            cb.setOnClickListener(this);
            cb.setEnabled(!isControlDisabled);
            llMultiple.addView(cb);
        }
    }

    /**
     * Fills the display and save arrays from responseoption, formatted
     * "display|save:display|save$selectionOption:selectionType", or from the type master
     * ("isquery"), the stock master ("isstock") or a configured query ("isoption"). A preloaded
     * q.lstResponseOptions replaces the database lookups.
     */
    private void parseOptions() {
        arrResponseOptionToDisplay = new String[0];
        arrResponseOptionToSave = new String[0];
        if (TextUtils.isEmpty(q.responseoption) || q.responseoption.equalsIgnoreCase("null")) {
            return;
        }
        String options = q.responseoption;
        if (options.contains("$")) {
            String[] valuesStr = options.split("\\$");
            if (valuesStr.length > 1 && valuesStr[1].contains(":")) {
                String[] selectionOnly = valuesStr[1].split(":");
                selectionOption = selectionOnly[0].trim();
                selectionType = selectionOnly[1].trim();
            }
            options = valuesStr[0];
        }
        ArrayList<String> lstOptions = new ArrayList<>();
        for (String opt : options.split(":")) {
            lstOptions.add(opt.trim());
        }

        if (q.responseoption.equalsIgnoreCase("isquery")) {
            lstOptions = q.lstResponseOptions != null ? q.lstResponseOptions
                    : AppData.getInstance().dbHelper.getTypemasterResponseOptions(q.range, projectId);
        } else if (q.responseoption.toLowerCase().contains("isstock")) {
            if (q.lstResponseOptions != null) {
                lstOptions = q.lstResponseOptions;
            } else if (q.length != null && q.length.contains(":")) {
                // For "x:n" only "x" goes to the stock lookup; "n" is the tick limit.
                lstOptions = AppData.getInstance().dbHelper.getStockMasterData(q.range, projectId, q.storecode, q.length.split(":")[0]);
            } else {
                lstOptions = AppData.getInstance().dbHelper.getStockMasterData(q.range, projectId, q.storecode, q.length);
            }
        } else if (q.responseoption.toLowerCase().contains("isoption")) {
            if (q.lstResponseOptions != null) {
                lstOptions = q.lstResponseOptions;
            } else {
                lstOptions = new ArrayList<>();
                String query = dbHelper.gettypemasterstring(projectId, q.range, "");
                if (!TextUtils.isEmpty(query)) {
                    // The store code placeholder is replaced, quoted, in upper or lower case.
                    if (query.toLowerCase().contains("{storecode}"))
                        query = query.replaceAll("\\{STORECODE\\}", "'" + q.storecode + "'").replaceAll("\\{storecode\\}", "'" + q.storecode + "'");
                    lstOptions = dbHelper.getDataFromQueryOptionMaster(projectId, q.storecode, mUserAccountId, query);
                }
            }
        }
        if (lstOptions == null) {
            lstOptions = new ArrayList<>();
        }

        arrResponseOptionToDisplay = new String[lstOptions.size()];
        arrResponseOptionToSave = new String[lstOptions.size()];
        for (int i = 0; i < lstOptions.size(); i++) {
            String option = lstOptions.get(i);
            // An entry with "|" splits into display and save value; one without uses the same
            // text for both.
            if (option.contains("|")) {
                String[] secondArr = option.trim().split("\\|");
                arrResponseOptionToDisplay[i] = secondArr[0];
                arrResponseOptionToSave[i] = secondArr.length > 1 ? secondArr[1] : secondArr[0];
            } else {
                arrResponseOptionToDisplay[i] = option;
                arrResponseOptionToSave[i] = option;
            }
        }
    }

    private int countMatchingOptions(String[] values) {
        int count = 0;
        for (String s : values) {
            for (String res : arrResponseOptionToSave) {
                if (s.equalsIgnoreCase(res)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Joins the keys marked "1" with ":", skipping empty keys. The order follows the map.
     */
    private String joinSelected() {
        String response = "";
        for (Map.Entry<String, String> entry : hmResposne.entrySet()) {
            if (entry.getKey().equalsIgnoreCase("") || !"1".equalsIgnoreCase(entry.getValue())) {
                continue;
            }
            response = response.isEmpty() ? entry.getKey() : response + ":" + entry.getKey();
        }
        return response;
    }

    /**
     * Only colours starting with "#" are applied.
     */
    private void setControllerColor() {
        if (!TextUtils.isEmpty(q.color) && q.color.startsWith("#")) {
            clContainer.setBackgroundColor(Color.parseColor(q.color));
        } else {
            clContainer.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        }
    }

    private void hideScore() {
        llCriteria.setVisibility(View.GONE);
        llScore.setVisibility(View.GONE);
    }

    private void showScore() {
        llCriteria.setVisibility(View.VISIBLE);
        llScore.setVisibility(View.VISIBLE);
    }

    private void setScoreColorsAndShapes(String score) {
        txtScore.setText(score);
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
     * Scores an audited question against q.criteria (":"-separated save values joined by q.expr:
     * AND needs all, OR needs one). With criteria display on, the criteria and score panel show
     * after validation or once the question has a response. Returns the score twice, "1" or "0".
     */
    public String[] setScore(boolean isValidated) {
        String score = "0";
        if (q.audit.equalsIgnoreCase("Yes")) {
            String criteria = q.criteria;
            if (criteria != null && !criteria.equalsIgnoreCase("null")) {
                String[] criterias = criteria.contains(":") ? criteria.split(":") : new String[]{criteria};
                boolean[] r = getScoreArray(criterias);
                String expr = "=";
                if (q.expr != null && !q.expr.equalsIgnoreCase("null")) {
                    if (q.expr.equalsIgnoreCase("AND"))
                        expr = "=";
                    else if (q.expr.equalsIgnoreCase("OR"))
                        expr = "||";
                    else
                        expr = q.expr;
                }
                score = isScorable(expr, r) ? "1" : "0";
                q.score = score;
            }
            if (isReponseCriteriaShown && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("null")
                    && (isValidated || (q.response != null && !q.response.equalsIgnoreCase("null")))) {
                if (TextUtils.isNotEmpty(criteria) && !criteria.equalsIgnoreCase("null")) {
                    showScore();
                    txtCriteria.setText(criteria);
                    setScoreColorsAndShapes(score);
                } else {
                    hideScore();
                }
            } else {
                hideScore();
            }
        }
        return new String[]{score, score};
    }

    /**
     * "=" needs every flag, "||" needs one; any other operator counts as met.
     */
    private boolean isScorable(String s, boolean[] r) {
        if (s.equalsIgnoreCase("=")) {
            for (boolean b : r) {
                if (!b) {
                    return false;
                }
            }
            return true;
        } else if (s.equalsIgnoreCase("||")) {
            for (boolean b : r) {
                if (b)
                    return true;
            }
            return false;
        }
        return true;
    }

    /**
     * A criterion counts as met when it is a ticked key, compared ignoring case.
     */
    private boolean[] getScoreArray(String[] v) {
        boolean[] r = new boolean[v.length];
        for (int i = 0; i < v.length; i++) {
            r[i] = false;
            for (Map.Entry<String, String> entry : hmResposne.entrySet()) {
                if (v[i].equalsIgnoreCase(entry.getKey()) && "1".equalsIgnoreCase(entry.getValue())) {
                    r[i] = true;
                    break;
                }
            }
        }
        return r;
    }

    private void untick(CheckBox box) {
        box.setChecked(false);
        hmResposne.put(box.getTag().toString(), "0");
        if (checkCount > 0) {
            checkCount = checkCount - 1;
        }
    }

    /**
     * Ticks the clicked box unless the limit is reached, in which case the tick is undone.
     */
    private void tickWithinLimit(CheckBox box) {
        if (q.length != null && q.length.contains(":") && checkCount >= limit) {
            box.setChecked(false);
            hmResposne.put(box.getTag().toString(), "0");
            Toast.makeText(mCtx, "Limit Reached !!!", Toast.LENGTH_SHORT).show();
        } else {
            hmResposne.put(box.getTag().toString(), "1");
            checkCount = checkCount + 1;
        }
    }

    @Override
    public void onClick(View v) {
        CheckBox clicked = (CheckBox) v;
        boolean isSelectionOption = selectionOption != null && clicked.getText().toString().equalsIgnoreCase(selectionOption);
        if (clicked.isChecked()) {
            if (selectionOption != null && "0".equalsIgnoreCase(selectionType)) {
                if (isSelectionOption) {
                    // The exclusive option clears every other box.
                    for (int i = 0; i < llMultiple.getChildCount(); i++) {
                        View view = llMultiple.getChildAt(i);
                        if (view instanceof CheckBox && view != clicked && ((CheckBox) view).isChecked()) {
                            untick((CheckBox) view);
                        }
                    }
                    for (Map.Entry<String, String> entry : hmResposne.entrySet()) {
                        entry.setValue("0");
                    }
                    hmResposne.put(clicked.getTag().toString(), "1");
                    checkCount = 1;
                } else {
                    // Any other box clears the exclusive option first.
                    for (int i = 0; i < llMultiple.getChildCount(); i++) {
                        View view = llMultiple.getChildAt(i);
                        if (view instanceof CheckBox && ((CheckBox) view).isChecked()
                                && ((CheckBox) view).getText().toString().equalsIgnoreCase(selectionOption)) {
                            untick((CheckBox) view);
                        }
                    }
                    tickWithinLimit(clicked);
                }
            } else if (selectionOption != null && "1".equalsIgnoreCase(selectionType) && isSelectionOption) {
                // The select-all option ticks every box.
                checkCount = 0;
                for (int i = 0; i < llMultiple.getChildCount(); i++) {
                    View view = llMultiple.getChildAt(i);
                    if (view instanceof CheckBox) {
                        ((CheckBox) view).setChecked(true);
                        hmResposne.put(view.getTag().toString(), "1");
                        checkCount = checkCount + 1;
                    }
                }
            } else {
                tickWithinLimit(clicked);
            }
        } else {
            if (selectionOption != null && "1".equalsIgnoreCase(selectionType)) {
                // Unticking any box also unticks the select-all option.
                for (int i = 0; i < llMultiple.getChildCount(); i++) {
                    View view = llMultiple.getChildAt(i);
                    if (view instanceof CheckBox && view != clicked && ((CheckBox) view).isChecked()
                            && ((CheckBox) view).getText().toString().equalsIgnoreCase(selectionOption)) {
                        untick((CheckBox) view);
                    }
                }
            }
            hmResposne.put(clicked.getTag().toString(), "0");
            if (checkCount > 0) {
                checkCount = checkCount - 1;
            }
        }

        q.actualResponse = joinSelected();
        setScore(isvalidate);
        if (this.onMultipleClickListener != null) {
            this.onMultipleClickListener.onRefreshMultiple(getLayoutPosition(), q.actualResponse);
        }
    }

    /**
     * Updates the error label only when bRefresh is true.
     */
    public void notifyAnswerValidation(boolean bRefresh) {
        if (bRefresh) {
            if (!TextUtils.isEmpty(q.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(q.errorMessage);
            } else {
                txtError.setVisibility(View.GONE);
            }
        }
    }

    public interface OnMultipleClickListener extends View.OnClickListener {
        void onRefreshMultiple(int pos, String response);
    }
}
