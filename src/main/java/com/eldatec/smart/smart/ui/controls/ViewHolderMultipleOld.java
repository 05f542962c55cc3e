/*
 * Renders one multiple-choice question as a column of checkboxes inside a RecyclerView row, and
 * keeps the question's stored answer in step with what the user ticks. setVals builds the option
 * list from the question's option string or from database lookups, into parallel display and save
 * arrays, then rebuilds hmResposne from the stored or default answer and creates one checkbox per
 * option. onClick updates hmResposne under the exclusive or select-all option rules and the count
 * limit, then writes q.actualResponse back as ":"-joined save values. It then rescores the
 * question and reports the new answer to the listener. onLayout must run before any click, because
 * it supplies the question, context and listener that onClick relies on, and it fills limit,
 * checkCount and the selection fields that onClick reads.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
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

public class ViewHolderMultipleOld extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Log tag for the debug print of the response in setVals.
     */
    private static final String TAG = "ViewHolderMultiple";
    public TextView txtMultiple, txtInfo;
    public SMQuestion q;
    public LinearLayout llMultiple;
    public TextView txtError;
    public CardView cardView;
    private LinearLayout llContainer;
    /**
     * Constant state of the container's original background, taken at construction, so
     * setControllerColor can give a recycled row a fresh copy of it when the next question has no
     * color.
     */
    private Drawable.ConstantState defaultBackground;
    Context mCtx;
    private boolean isvalidate;
    /**
     * Display labels, index-aligned with arrResponseOptionToSave; entry i of both arrays describes
     * checkbox i.
     */
    private String[] arrResponseOptionToDisplay;
    /**
     * Values written into q.actualResponse and used as checkbox tags and as hmResposne keys once
     * the user clicks.
     */
    private String[] arrResponseOptionToSave;
    private PlexiceDBHelper dbHelper;
    private String projectId;
    private String mUserAccountId;
    /**
     * Parsed from the part after "$" in q.responseoption; both stay null unless that part contains
     * ":", and they are always assigned together.
     */
    private String selectionOption, selectionType;
    private View itemView;
    /**
     * Answer map: key is a saved value, "1" means selected and "0" means deselected. Both the
     * rebuilt q.actualResponse and the criteria scoring read only the "1" entries.
     */
    private HashMap<String, String> hmResposne = new HashMap<>();
    private boolean isReponseCriteriaShown;
    private boolean isControlDisabled;

    /**
     * Receives each changed answer; onClick calls it without a null check, so it must be supplied
     * through onLayout.
     */
    OnMultipleClickListener onMultipleClickListener = null;

    public ViewHolderMultipleOld(View view) {
        super(view);
        this.itemView = view;
        txtMultiple = (TextView) view.findViewById(R.id.txt_multiple);
        llMultiple = (LinearLayout) view.findViewById(R.id.ll_multiple);
        txtError = (TextView) view.findViewById(R.id.txt_error);
        txtInfo = (TextView) view.findViewById(R.id.txt_multiple_info);
        llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
        // The container may have no background, so a null is stored and later restored as no
        // background.
        Drawable bg = llContainer.getBackground();
        defaultBackground = bg == null ? null : bg.getConstantState();
    }

    /**
     * Maximum number of ticked boxes, taken from the number after ":" in q.length; it and
     * checkCount are only checked when q.length contains ":".
     */
    private int limit = 0;
    /**
     * Number of ticked boxes, counted in setVals when boxes are restored and adjusted in onClick;
     * it is never lowered below zero.
     */
    private int checkCount = 0;

    /**
     * Binds the holder to a question. The row is recycled, so every field set here replaces the
     * values left by the previously shown question.
     */
    public void onLayout(SMQuestion item, Context ctx, PlexiceDBHelper dbHelper, String projectId, boolean isvalidate,
                         OnMultipleClickListener onClick, String username, boolean isReponseCriteriaShown, boolean isControlDisabled) {
        this.q = item;
        this.mCtx = ctx;
        this.dbHelper = dbHelper;
        this.isvalidate = isvalidate;
        this.projectId = projectId;
        this.mUserAccountId = username;
        this.onMultipleClickListener = onClick;
        this.isReponseCriteriaShown = isReponseCriteriaShown;
        this.isControlDisabled = isControlDisabled;

        // When validating, the error text is refreshed first; setVals then runs a second time
        // below regardless, which rebuilds the same checkboxes.
        if (isvalidate) {
            notifyAnswerValidation(isvalidate);
            setVals();
        }

        setVals();
        setControllerColor();

        // Only audited questions are scored; for the rest the score is forced to "0" so a stale
        // value does not survive.
        if (item.audit.equalsIgnoreCase("Yes")) {
            setScore(isvalidate);
        } else {
            item.score = "0";
        }
        llMultiple.setEnabled(isControlDisabled ? false : true);
    }

    /**
     * Rebuilds the label, the option arrays, the restored selection and the checkbox views, in
     * that order, because the restore step checks answers against the final save array.
     */
    public void setVals() {
        // Null or empty answers become "" so the contains and equalsIgnoreCase calls below cannot
        // throw.
        if (TextUtils.isEmpty(q.actualResponse))
            q.actualResponse = "";
        if (TextUtils.isEmpty(q.defaultResponse))
            q.defaultResponse = "";

        if (q.mandatory.equalsIgnoreCase("1")) {
            txtMultiple.setText("* " + q.description);
        } else {
            txtMultiple.setText(q.description);
        }
        // A literal "null" string counts as no info. When info is present it is shown in the
        // style's PrimaryColor.
        if (!TextUtils.isEmpty(q.info) && !q.info.equalsIgnoreCase("null")) {
            txtInfo.setVisibility(View.VISIBLE);
            txtInfo.setText(q.info);
            StyleInitializer initializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
            String merchendizingColor = initializer.getStyles().get("PrimaryColor");
            txtInfo.setTextColor(Color.parseColor(merchendizingColor.trim()));
        } else {
            txtInfo.setText("");
        }

        // A recycled row still holds the previous question's checkboxes, so they are removed
        // before new ones are added.
        if (llMultiple.getChildCount() > 0) {
            llMultiple.removeAllViews();
        }
        String[] opts;
        // Reset so that options or selection rules from a previously bound question do not leak
        // into this one when the option string is empty.
        arrResponseOptionToDisplay = new String[0];
        arrResponseOptionToSave = new String[0];
        selectionOption = null;
        selectionType = null;
        // Example: "Red|R:None|N$None:0" gives display [Red, None], save [R, N], selectionOption
        // "None" and selectionType "0". The selection option is later matched against checkbox
        // text, so it must equal a display label.
        if (!TextUtils.isEmpty(q.responseoption) && !q.responseoption.equalsIgnoreCase("null")) {
            // Format: "display|save:display|save$selectionOption:selectionType"
            if (q.responseoption.contains("$")) {
                String[] valuesStr = q.responseoption.split("\\$");
                // Without ":" after "$" no selection rule is set, and the options are still parsed
                // from the part before "$".
                if (valuesStr[1].contains(":")) {
                    String[] selectionOnly = valuesStr[1].split(":");
                    selectionOption = selectionOnly[0].trim();
                    selectionType = selectionOnly[1].trim();
                }
                // A part with no ":" is a single option, handled in the else branch.
                if (valuesStr[0].contains(":")) {
                    opts = valuesStr[0].split(":");
                    arrResponseOptionToDisplay = new String[opts.length];
                    arrResponseOptionToSave = new String[opts.length];
                    for (int i = 0; i < opts.length; i++) {
                        // "Red|R" splits into display "Red" and save "R"; parts after a second "|"
                        // are ignored. An option without "|" uses its trimmed text for both
                        // arrays.
                        if (opts[i].contains("|")) {
                            String[] secondArr = opts[i].trim().split("\\|");
                            arrResponseOptionToSave[i] = secondArr[1];
                            arrResponseOptionToDisplay[i] = secondArr[0];
                        } else {
                            arrResponseOptionToSave[i] = opts[i].trim();
                            arrResponseOptionToDisplay[i] = opts[i].trim();
                        }
                    }
                } else {
                    arrResponseOptionToDisplay = new String[1];
                    arrResponseOptionToSave = new String[1];
                    if (valuesStr[0].contains("|")) {
                        String[] secondArr = valuesStr[0].trim().split("\\|");
                        arrResponseOptionToSave[0] = secondArr[1];
                        arrResponseOptionToDisplay[0] = secondArr[0];
                    } else {
                        arrResponseOptionToSave[0] = valuesStr[0].trim();
                        arrResponseOptionToDisplay[0] = valuesStr[0].trim();
                    }
                }
            } else if (q.responseoption.contains(":")) {
                opts = q.responseoption.split(":");
                arrResponseOptionToDisplay = new String[opts.length];
                arrResponseOptionToSave = new String[opts.length];
                for (int i = 0; i < opts.length; i++) {
                    if (opts[i].contains("|")) {
                        String[] secondArr = opts[i].trim().split("\\|");
                        arrResponseOptionToSave[i] = secondArr[1];
                        arrResponseOptionToDisplay[i] = secondArr[0];
                    } else {
                        arrResponseOptionToSave[i] = opts[i].trim();
                        arrResponseOptionToDisplay[i] = opts[i].trim();
                    }
                }
            } else {
                arrResponseOptionToDisplay = new String[1];
                arrResponseOptionToSave = new String[1];
                if (q.responseoption.contains("|")) {
                    String[] secondArr = q.responseoption.trim().split("\\|");
                    arrResponseOptionToSave[0] = secondArr[1];
                    arrResponseOptionToDisplay[0] = secondArr[0];
                } else {
                    arrResponseOptionToSave[0] = q.responseoption.trim();
                    arrResponseOptionToDisplay[0] = q.responseoption.trim();
                }
            }
        }


        // "isquery" replaces whatever the parsing above produced, which was a single literal
        // "isquery" option. Options come from q.lstResponseOptions when already set; otherwise
        // they are loaded by type master range and project.
        if (q.responseoption != null && q.responseoption.equalsIgnoreCase("isquery")) {
            ArrayList<String> lstOptions = null;
            if (q.lstResponseOptions == null) {
                lstOptions = AppData.getInstance().dbHelper.getTypemasterResponseOptions(q.range, projectId);
            } else {
                lstOptions = q.lstResponseOptions;
            }
            arrResponseOptionToSave = new String[lstOptions.size()];
            arrResponseOptionToDisplay = new String[lstOptions.size()];
            for (int i = 0; i < lstOptions.size(); i++) {
                // Entries without "|" are used untrimmed, unlike the parsed case above.
                if (lstOptions.get(i).contains("|")) {
                    String[] secondArr = lstOptions.get(i).trim().split("\\|");
                    arrResponseOptionToSave[i] = secondArr[1];
                    arrResponseOptionToDisplay[i] = secondArr[0];
                } else {
                    arrResponseOptionToSave[i] = lstOptions.get(i);
                    arrResponseOptionToDisplay[i] = lstOptions.get(i);
                }
            }
        }


        if (!TextUtils.isEmpty(q.responseoption)) {
            ArrayList<String> lstOptions = null;
            // Case-insensitive substring match, so any option string containing "isstock" loads
            // stock master data and again overwrites the arrays.
            if (q.responseoption.toLowerCase().contains("isstock")) {
                if (q.lstResponseOptions == null) {
                    // Only the part of q.length before ":" is passed on. For example, "5:3" passes
                    // "5", while the "3" later becomes the tick limit.
                    if (q.length != null && q.length.contains(":")) {
                        lstOptions = AppData.getInstance().dbHelper.getStockMasterData(q.range, projectId, q.storecode, q.length.split(":")[0]);
                    } else
                        lstOptions = AppData.getInstance().dbHelper.getStockMasterData(q.range, projectId, q.storecode, q.length);
                } else {
                    lstOptions = q.lstResponseOptions;
                }
                arrResponseOptionToSave = new String[lstOptions.size()];
                arrResponseOptionToDisplay = new String[lstOptions.size()];
                for (int i = 0; i < lstOptions.size(); i++) {
                    if (lstOptions.get(i).contains("|")) {
                        String[] secondArr = lstOptions.get(i).trim().split("\\|");
                        arrResponseOptionToSave[i] = secondArr[1];
                        arrResponseOptionToDisplay[i] = secondArr[0];
                    } else {
                        arrResponseOptionToSave[i] = lstOptions.get(i);
                        arrResponseOptionToDisplay[i] = lstOptions.get(i);
                    }
                }
            } else if (q.responseoption.toLowerCase().contains("isoption")) {
                if (q.lstResponseOptions == null) {
                    // Loads a stored query for the range. Its store code placeholder is replaced
                    // with the quoted store code before the query is run for the project, store
                    // and user.
                    String query = dbHelper.gettypemasterstring(projectId, q.range, "");
                    if (!TextUtils.isEmpty(query)) {
                        if (query.toLowerCase().contains("{storecode}"))
                            query = query.replaceAll("\\{STORECODE\\}", "'" + q.storecode + "'").replaceAll("\\{storecode\\}", "'" + q.storecode + "'");
                        lstOptions = dbHelper.getDataFromQueryOptionMaster(projectId, q.storecode, mUserAccountId, query);
                    } else {
                        lstOptions = new ArrayList<>();
                    }
                } else {
                    lstOptions = q.lstResponseOptions;
                }
                arrResponseOptionToSave = new String[lstOptions.size()];
                arrResponseOptionToDisplay = new String[lstOptions.size()];
                for (int i = 0; i < lstOptions.size(); i++) {
                    if (lstOptions.get(i).contains("|")) {
                        String[] secondArr = lstOptions.get(i).trim().split("\\|");
                        arrResponseOptionToSave[i] = secondArr[1];
                        arrResponseOptionToDisplay[i] = secondArr[0];
                    } else {
                        arrResponseOptionToSave[i] = lstOptions.get(i);
                        arrResponseOptionToDisplay[i] = lstOptions.get(i);
                    }
                }
            }
        }
        // The two answers use different separators: a default "R|B" and an actual "R:B" both yield
        // [R, B].
        String[] defaultResponse = null, actualResponse = null;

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

        // Discard responses that no longer match the available options
        if (actualResponse != null && actualResponse.length > 0) {
            int count = 0;
            for (String s : actualResponse) {
                for (String res : arrResponseOptionToSave) {
                    if (s.equalsIgnoreCase(res)) {
                        count++;
                    }
                }
            }
            if (count != actualResponse.length) {
                q.actualResponse = "";
                actualResponse = null;
            }
        } else if (defaultResponse != null) {
            int count = 0;
            for (String s : defaultResponse) {
                for (String res : arrResponseOptionToSave) {
                    if (s.equalsIgnoreCase(res)) {
                        count++;
                    }
                }
            }
            if (count != defaultResponse.length) {
                q.actualResponse = "";
                defaultResponse = null;
            }
        }
        // Cleared first because the map belongs to the holder and would otherwise still carry the
        // previous question's answers.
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
        // With no actual answer, accepted defaults are written back as the answer, joined with
        // ":". The order follows HashMap iteration, not option order, and empty keys are skipped.
        if (q.actualResponse.equalsIgnoreCase("")) {
            for (String s : hmResposne.keySet()) {
                if (s.equalsIgnoreCase("")) {
                    continue;
                }
                if (hmResposne.get(s).equalsIgnoreCase("1")) {

                    if (q.actualResponse.equalsIgnoreCase("")) {
                        q.actualResponse += s;
                    } else {
                        q.actualResponse += ":" + s;
                    }
                }
            }
        }
        // For "5:3", limit becomes 3 and checkCount restarts at 0 before the boxes below are
        // counted. The part after ":" must be an integer.
        if (q.length != null && q.length.contains(":")) {
            limit = Integer.parseInt(q.length.split(":")[1]);
            checkCount = 0;
        }

        // A box starts ticked when hmResposne marks either its display text or its saved value
        // with "1", and each ticked box adds one to checkCount.
        for (int i = 0; i < arrResponseOptionToDisplay.length; i++) {
            CheckBox cb = new CheckBox(mCtx);
            cb.setText(arrResponseOptionToDisplay[i]);
            if (arrResponseOptionToSave != null) {
                cb.setTag(arrResponseOptionToSave[i]);
            }
            if (hmResposne.size() > 0) {
                if (hmResposne.get(cb.getText()) != null && hmResposne.get(cb.getText()).equalsIgnoreCase("1") ||
                        (hmResposne.get(cb.getTag()) != null && hmResposne.get(cb.getTag()).equalsIgnoreCase("1"))) {
                    cb.setChecked(true);
                    checkCount = checkCount + 1;
                } else
                    cb.setChecked(false);
            }
            // Every box shares this holder's onClick, which finds the box through the clicked view
            // and its tag.
            cb.setOnClickListener(this);
            cb.setEnabled(isControlDisabled ? false : true);
            llMultiple.addView(cb);
        }
    }

    /**
     * Applies the question's "#"-prefixed color, or restores the original background so a recycled
     * row does not keep another question's color.
     */
    private void setControllerColor() {
        if (!TextUtils.isEmpty(q.color) && q.color.startsWith("#")) {
            llContainer.setBackgroundColor(Color.parseColor(q.color));
        } else {
            llContainer.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        }
    }


    /**
     * Rescores an audited question from its criteria against hmResposne and rebuilds the label as
     * HTML with the criteria in green when met or red when not. The returned pair holds the local
     * score twice; it stays "0" when there are no criteria, even though q.score is then left
     * unchanged.
     */
    public String[] setScore(boolean isValidated) {

        int score = 0;
        String info = "";
        String description;
        if (q.audit.equalsIgnoreCase("Yes")) {

            // Appends the info text on a new line beneath the description.
            if (q.info != null && !q.info.equalsIgnoreCase("null") && q.info.length() > 0) {
                info = "<br /><font color=\"" + Color.parseColor(StyleInitializer.getInstance(mCtx.getApplicationContext()).getStyles().get("PrimaryColor").trim()) + "\">" + q.info + "</font>";
            }
            if (q.mandatory.equalsIgnoreCase("1")) {
                description = "* " + q.description + info;
            } else {
                description = q.description + info;
            }
            // Criteria are ":"-separated saved values, each checked against the current selection
            // by getScoreArray.
            if (q.criteria != null && !q.criteria.equalsIgnoreCase("null")) {
                boolean r[];
                if (q.criteria.contains(":")) {
                    String[] criterias = q.criteria.split(":");
                    r = getScoreArray(criterias);
                } else {
                    String[] criterias = new String[]{q.criteria};
                    r = getScoreArray(criterias);
                }

                // "AND" or a missing expr means every criterion must be met, "OR" means any one;
                // any other value is passed through, and isScorable treats it as met.
                String expr = "=";

                if (q.expr != null && !q.expr.equalsIgnoreCase("null")) {
                    if (q.expr.equalsIgnoreCase("AND"))
                        expr = "=";
                    else if (q.expr.equalsIgnoreCase("OR"))
                        expr = "||";
                    else
                        expr = q.expr;
                } else
                    expr = "=";

                // Example: criteria "R:B" with only R ticked gives [true, false]. Under AND the
                // score is 0 and the criteria are shown red; under OR the score is 1 and they are
                // shown green.
                if (isScorable(expr, r)) {
                    score = 1;
                    description += "<font color = \"#4CB652\">Criteria: " + q.criteria + "</font>";
                } else {
                    score = 0;
                    description += "<font color = \"#FF0000\">Criteria: " + q.criteria + "</font>";
                }
                q.score = score + "";
            }
            // The HTML label replaces the plain one only when criteria display is on and a score
            // exists, and either validation is running or q.response holds a value other than
            // "null".
            if (isReponseCriteriaShown) {

                if (!description.isEmpty() && !description.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && isValidated) {
                    // The flag-taking fromHtml is called only on releases above API level 23; the
                    // older form is used below that.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        txtMultiple.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        txtMultiple.setText(Html.fromHtml(description));
                    }
                } else if (!description.isEmpty() && !description.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && q.response != null && !q.response.equalsIgnoreCase("null")) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        txtMultiple.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        txtMultiple.setText(Html.fromHtml(description));
                    }
                }
            }
        }
        return new String[]{score + "", score + ""};
    }

    /**
     * "=" needs every entry true, so an empty array also passes because 0 equals length 0. "||"
     * needs at least one true, so an empty array fails. Any other operator returns true.
     */
    private boolean isScorable(String s, boolean[] r) {
        if (s.equalsIgnoreCase("=")) {
            int count = 0;
            for (boolean b : r) {
                if (b) {
                    count += 1;
                }
            }
            if (count == r.length) {
                return true;
            }
            return false;
        } else if (s.equalsIgnoreCase("||")) {

            for (boolean b : r) {
                if (b)
                    return true;
                else
                    continue;
            }
            return false;
        }
        return true;
    }

    /**
     * A criterion counts as met when it is a key in hmResposne, compared ignoring case, whose
     * value is "1".
     */
    private boolean[] getScoreArray(String[] v) {

        // Results stay in criteria order. For example, map {R:"1", B:"0"} with criteria [R, B]
        // gives [true, false].
        boolean[] r = new boolean[v.length];
        int count = 0;
        for (String s : v) {
            boolean isExists = false;
            for (String res : hmResposne.keySet()) {
                // The inner loop stops at the first match; otherwise isExists keeps the result of
                // the last key compared.
                isExists = s.equalsIgnoreCase(res) && "1".equalsIgnoreCase(hmResposne.get(res));
                if (isExists) {
                    break;
                }
            }
            r[count++] = isExists;
        }

        return r;
    }


    /**
     * Applies the selection rules for the clicked box, rebuilds q.actualResponse from the "1"
     * entries of hmResposne, then rescores and passes the row position and new answer to the
     * listener.
     */
    @Override
    public void onClick(View v) {
        // Emptied here because the answer is rebuilt from the map at the end, and the append step
        // relies on it starting empty.
        q.actualResponse = "";
        if (((CheckBox) v).isChecked()) {

            // The exclusive and select-all rules apply only when both selection fields were
            // parsed.
            if (selectionOption != null && selectionType != null) {
                // Type "0": the selection option is exclusive and clears the others
                if (selectionType.equalsIgnoreCase("0")) {
                    // Clicking the exclusive option unticks every box, including this one, and
                    // marks it "0". Each box lowers checkCount with a floor of zero, then this box
                    // is re-ticked and counted. For example, two ticked out of three gives 2, then
                    // 0, then 1.
                    if (((CheckBox) v).getText().toString().equalsIgnoreCase(selectionOption)) {
                        for (int i = 0; i < llMultiple.getChildCount(); i++) {
                            View view = llMultiple.getChildAt(i);
                            if (view instanceof CheckBox) {
                                ((CheckBox) view).setChecked(false);
                                hmResposne.put(((CheckBox) view).getTag().toString(), "0");
                                if (checkCount > 0) {
                                    checkCount = checkCount - 1;
                                }
                            }
                        }
                        // Also zeroes map keys that have no checkbox, such as restored
                        // display-text keys. Putting a value for an existing key is not a
                        // structural change, so iterating the entry set here does not throw.
                        for (Map.Entry<String, String> entry : hmResposne.entrySet()) {
                            hmResposne.put(entry.getKey(), "0");
                        }
                        ((CheckBox) v).setChecked(true);
                        hmResposne.put(v.getTag().toString(), "1");
                        checkCount = checkCount + 1;

                    } else {
                        // Ticking any other option first unticks the exclusive option if it is
                        // ticked, then applies the limit to this box.
                        for (int i = 0; i < llMultiple.getChildCount(); i++) {
                            View view = llMultiple.getChildAt(i);
                            if (view instanceof CheckBox) {
                                if (((CheckBox) view).getText().toString().equalsIgnoreCase(selectionOption) && ((CheckBox) view).isChecked()) {
                                    ((CheckBox) view).setChecked(false);
                                    hmResposne.put(view.getTag().toString(), "0");
                                    if (checkCount > 0) {
                                        checkCount = checkCount - 1;
                                    }
                                }
                            }
                        }
                        if (q.length != null && q.length.contains(":")) {
                            // The limit is reached when checkCount already equals limit. For
                            // example, with "0:2" and two boxes ticked, a third tick is reverted,
                            // stored as "0", and a toast is shown.
                            if (checkCount >= limit) {
                                ((CheckBox) v).setChecked(false);
                                hmResposne.put(v.getTag().toString(), "0");
                                Toast.makeText(mCtx, "Limit Reached !!!", Toast.LENGTH_SHORT).show();
                            } else {
                                checkCount = checkCount + 1;
                                hmResposne.put(v.getTag().toString(), "1");
                            }
                        } else
                            hmResposne.put(v.getTag().toString(), "1");

                    }
                } else if (selectionType.equalsIgnoreCase("1")) {
                    // Type "1": the selection option selects all options
                    if (((CheckBox) v).getText().toString().equalsIgnoreCase(selectionOption)) {
                        // Clicking the select-all option ticks every box and sets checkCount to
                        // the box count; the limit is not applied here.
                        checkCount = 0;
                        for (int i = 0; i < llMultiple.getChildCount(); i++) {
                            View view = llMultiple.getChildAt(i);
                            if (view instanceof CheckBox) {
                                ((CheckBox) view).setChecked(true);
                                hmResposne.put(((CheckBox) view).getTag().toString(), "1");
                                checkCount = checkCount + 1;
                            }
                        }
                        // Marks every existing map key selected, including keys with no checkbox.
                        for (Map.Entry<String, String> entry : hmResposne.entrySet()) {
                            hmResposne.put(entry.getKey(), "1");
                        }
                        ((CheckBox) v).setChecked(true);
                        hmResposne.put(v.getTag().toString(), "1");
                    } else {
                        if (q.length != null && q.length.contains(":")) {
                            if (checkCount >= limit) {
                                ((CheckBox) v).setChecked(false);
                                hmResposne.put(v.getTag().toString(), "0");
                                Toast.makeText(mCtx, "Limit Reached !!!", Toast.LENGTH_SHORT).show();
                            } else {
                                checkCount = checkCount + 1;
                                hmResposne.put(v.getTag().toString(), "1");
                            }
                        } else
                            hmResposne.put(v.getTag().toString(), "1");

                    }
                }
            } else {
                // No selection rule: only the optional limit governs the tick.
                if (q.length != null && q.length.contains(":")) {
                    if (checkCount >= limit) {
                        ((CheckBox) v).setChecked(false);
                        hmResposne.put(v.getTag().toString(), "0");
                        Toast.makeText(mCtx, "Limit Reached !!!", Toast.LENGTH_SHORT).show();
                    } else {
                        hmResposne.put(v.getTag().toString(), "1");
                        checkCount = checkCount + 1;
                    }
                } else
                    hmResposne.put(v.getTag().toString(), "1");
            }

        } else {
            // Unticking a box. Both selection fields are assigned together, so selectionType is
            // set whenever selectionOption is.
            if (selectionOption != null) {
                // Under select-all, unticking any option also unticks the select-all option, since
                // not every option is selected any more.
                if (selectionType.equalsIgnoreCase("1")) {

                    for (int i = 0; i < llMultiple.getChildCount(); i++) {
                        View view = llMultiple.getChildAt(i);
                        if (view instanceof CheckBox) {
                            if (((CheckBox) view).getText().toString().equalsIgnoreCase(selectionOption) && ((CheckBox) view).isChecked()) {
                                ((CheckBox) view).setChecked(false);
                                hmResposne.put(view.getTag().toString(), "0");
                                if (checkCount > 0) {
                                    checkCount = checkCount - 1;
                                }
                            }
                        }
                    }
                    hmResposne.put(v.getTag().toString(), "0");
                    if (checkCount > 0) {
                        checkCount = checkCount - 1;
                    }
                } else {
                    hmResposne.put(v.getTag().toString(), "0");
                    if (checkCount > 0) {
                        checkCount = checkCount - 1;
                    }
                }
            } else {
                // Without a limit, checkCount is not adjusted when unticking; it is only read when
                // q.length contains ":".
                if (q.length != null && q.length.contains(":")) {
                    hmResposne.put(v.getTag().toString(), "0");
                    if (checkCount > 0) {
                        checkCount = checkCount - 1;
                    }
                } else
                    hmResposne.put(v.getTag().toString(), "0");
            }
        }
        // Joins the saved values marked "1" with ":" in HashMap iteration order, skipping empty
        // keys. For example, {R:"1", B:"0", G:"1"} yields "R:G" or "G:R".
        if (hmResposne.size() > 0) {
            for (String s : hmResposne.keySet()) {
                if (s.equalsIgnoreCase("")) {
                    continue;
                }
                if (hmResposne.get(s).equalsIgnoreCase("1")) {
                    if (q.actualResponse.equalsIgnoreCase("")) {
                        q.actualResponse += s;
                    } else {
                        q.actualResponse += ":" + s;
                    }
                }
            }
        }

        // Rescores before notifying so the label shows the criteria for the new answer. The
        // listener receives the adapter layout position of this row.
        setScore(isvalidate);
        this.onMultipleClickListener.onRefreshMultiple(getLayoutPosition(), q.actualResponse);
    }

    /**
     * Shows q.errorMessage when asked to refresh and hides the error line when there is none;
     * false leaves the error line untouched.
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

    /**
     * Hides or shows the whole row view.
     */
    private void hideQuestion(boolean isHidden) {
        if (isHidden) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback for answer changes; because it extends View.OnClickListener, implementers must also
     * provide onClick.
     */
    public interface OnMultipleClickListener extends View.OnClickListener {
        /**
         * The response is the ":"-joined saved values, or "" when nothing is ticked.
         */
        public void onRefreshMultiple(int pos, String response);
    }
}
