/*
 * Renders one survey question as a row of several input fields, one per pipe-separated response
 * option, inside a RecyclerView row. onLayout is the entry point: it stores the question and
 * flags, then setVals rebuilds the fields and fills them. Fields get their values from stored or
 * default responses, or from SQL queries declared in q.info. q.actualResponse is kept as the
 * fields' texts joined with "|". Text edits run afterTextChanged, which recomputes a formula field
 * and the audit score. Focus changes run onFocusChange, which re-evaluates the SQL fields; both
 * work through the shared tag-to-value maps filled in setVals.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.DimentionUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ViewHolderMultiInput extends RecyclerView.ViewHolder implements TextWatcher, View.OnFocusChangeListener {

    /**
     * Must be a PlexiceActivity, because setVals casts it to get the layout inflater for each
     * field row.
     */
    private Context mCtx;
    private TextView txtChar;
    private LinearLayout llEditbox;
    /**
     * One EditText per response option, in option order; position i matches the i-th "|" segment
     * of q.actualResponse and of the default and error lists.
     */
    private EditText[] edtChars;
    private SMQuestion q;
    private boolean isSalesQuestion;
    private TextView txtInfo;
    private LinearLayout llContainer;
    /**
     * Captured once in the constructor so setControllerColor can restore the layout background
     * after a recycled row was given a question color.
     */
    private Drawable.ConstantState defaultBackground;
    private String ticketNo;
    private String projectId;
    private int orientation;
    private LinearLayout llScore, llCriteria;
    private TextView txtCriteria, txtScoreHeader, txtScore;
    /**
     * isvalidate gates the first score-panel branch in setScore; isReponseCriteriaShown gates the
     * whole score panel.
     */
    private boolean isvalidate, isReponseCriteriaShown;
    /**
     * Both come from the "expr=holder" part of q.info: expression is the text before the first
     * "=", and resultHolder is the tag of the field that shows the computed value.
     */
    private String expression, resultHolder;
    /**
     * Tags of fields whose value comes from an SQL query; setVals disables these fields so the
     * user cannot type into them.
     */
    private ArrayList<String> hmNonEditedItemIs = new ArrayList<>();
    /**
     * Tag to current value as a string, substituted into SQL queries wherever the tag text
     * appears.
     */
    private HashMap<String, String> hmCalculating = new HashMap<>();
    /**
     * Tag to query text, with the "[(SQL)]" marker already removed.
     */
    private HashMap<String, String> hmsqlQuery = new HashMap<>();
    /**
     * Field index to true when the default response at that index ends with ":RESET"; such fields
     * get their own focus listener instead of the TextWatcher.
     */
    private HashMap<Integer, Boolean> resetValues = new HashMap<>();
    /**
     * Set by any edit; onFocusChange re-evaluates the SQL fields only after at least one edit, and
     * nothing in this class sets it back to false.
     */
    private boolean isTextChanged = false;
    /**
     * Last value parsed from the fields by setScore; it is shown as the score text.
     */
    private double responseValue = 0;
    private boolean isControlDisabled;

    /**
     * Looks up the row's views once; the response fields themselves are created later, in setVals,
     * because their number depends on the question.
     */
    public ViewHolderMultiInput(View v) {
        super(v);

        txtChar = v.findViewById(R.id.txt_character);
        llEditbox = v.findViewById(R.id.ll_spin);
        llContainer = v.findViewById(R.id.ll_container);
        Drawable bg = llContainer.getBackground();
        // A ConstantState is kept rather than the Drawable itself, so each restore gets its own
        // drawable instance through newDrawable.
        defaultBackground = bg == null ? null : bg.getConstantState();
        txtInfo = v.findViewById(R.id.txt_dropdown_info);
        llScore = v.findViewById(R.id.ll_score);
        llCriteria = v.findViewById(R.id.ll_criteria);
        txtCriteria = v.findViewById(R.id.txt_criteria_value);
        txtScoreHeader = v.findViewById(R.id.txt_score_header);
        txtScore = v.findViewById(R.id.txt_score_value);

    }

    /**
     * The call order matters: setVals must run first because it creates edtChars, and
     * notifyAnswerValidation and setScore both iterate over that array.
     */
    public void onLayout(SMQuestion q, Context mCtx, boolean isEnabled, boolean isSalesQuestion,
                         String ticketNo, String projectId, int orientation, boolean isReponseCriteriaShown, boolean isControlDisabled) {
        this.q = q;
        this.mCtx = mCtx;
        this.isSalesQuestion = isSalesQuestion;
        this.ticketNo = ticketNo;
        this.projectId = projectId;
        this.orientation = orientation;
        this.isvalidate = isvalidate;
        this.isReponseCriteriaShown = isReponseCriteriaShown;
        this.isControlDisabled = isControlDisabled;
        setVals();
        if (isEnabled) {
            notifyAnswerValidation(isEnabled);
        }
        setControllerColor();
        setScore();
    }

    /**
     * Rebuilds every field for the current question and fills each from the stored, default or
     * SQL-computed value. It finishes by rewriting q.actualResponse from the field texts, so it
     * overwrites whatever value was there before.
     */
    public void setVals() {


        // Empty values are normalised to "" so that the later contains, split and equalsIgnoreCase
        // calls work on a string.
        if (TextUtils.isEmpty(q.actualResponse))
            q.actualResponse = "";

        if (TextUtils.isEmpty(q.defaultResponse))
            q.defaultResponse = "";

        // The holder is reused for other questions, so per-question maps must be emptied before
        // they are refilled.
        hmCalculating.clear();
        hmsqlQuery.clear();
        hmNonEditedItemIs.clear();
        resetValues.clear();

        // A mandatory flag of "1" marks the label with a leading "* ".
        if (q.mandatory.equalsIgnoreCase("1"))
            txtChar.setText("* " + q.description);
        else
            txtChar.setText(q.description);

        // q.info is shown as visible help text only when it is not a formula (contains no "=");
        // the text is drawn in the style's PrimaryColor.
        if (android.text.TextUtils.isEmpty(q.info) || q.info.equalsIgnoreCase("null") || q.info.contains("=")) {
            txtInfo.setText("");
        } else {
            txtInfo.setVisibility(View.VISIBLE);
            txtInfo.setText(q.info);

            StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
            String primaryColor = styleInitializer.getStyles().get("PrimaryColor");
            txtInfo.setTextColor(Color.parseColor(primaryColor.trim()));
        }

        txtChar.setFocusable(false);

        // In orientation 0, the label is capped at one third of the screen width so the fields
        // keep room beside it.
        if (orientation == 0) {
            txtChar.setMaxWidth(DimentionUtils.getScreenWidthInPixels(mCtx) / 3);
        }

        String[] responseoptions;

        // Each "|" segment becomes one field; for example "Qty:Number|Price:Decimal" yields two
        // fields, and a value without "|" yields one.
        if (q.responseoption.contains("|"))
            responseoptions = q.responseoption.split("\\|");
        else
            responseoptions = new String[]{q.responseoption};

        String[] actualResponses;
        // Stored answers take priority. If there are none, the default response is used and also
        // copied into q.actualResponse. If neither exists, actualResponses is null and no field is
        // prefilled from it.
        if (!TextUtils.isEmpty(q.actualResponse) && !q.actualResponse.equalsIgnoreCase("null")) {
            if (q.actualResponse.contains("|"))
                actualResponses = q.actualResponse.split("\\|");
            else
                actualResponses = new String[]{q.actualResponse};
        } else if (!TextUtils.isEmpty(q.defaultResponse) && !q.defaultResponse.equalsIgnoreCase("null")) {
            q.actualResponse = q.defaultResponse;
            if (q.defaultResponse.contains("|"))
                actualResponses = q.defaultResponse.split("\\|");
            else
                actualResponses = new String[]{q.defaultResponse};
        } else
            actualResponses = null;

        String[] defaultResponses;


        // Default responses are parsed separately because they carry the ":RESET" markers handled
        // after each field is filled.
        if (!TextUtils.isEmpty(q.defaultResponse) && !q.defaultResponse.equalsIgnoreCase("null")) {
            if (q.defaultResponse.contains("|"))
                defaultResponses = q.defaultResponse.split("\\|");
            else
                defaultResponses = new String[]{q.defaultResponse};
        } else {
            defaultResponses = null;
        }
        if (!TextUtils.isEmpty(q.info)) {
            // An SQL-style q.info is a "|" list. A part such as "Total:SELECT ...[(SQL)]" maps tag
            // "Total" to the text between its first and second ":", and marks that tag
            // non-editable. Tags containing "%" also get an empty entry in hmCalculating. Because
            // the SQL check comes first, only parts without "[(SQL)]" are read as "expr=holder"
            // formulas.
            if (q.info.contains("[(SQL)]")) {
                txtInfo.setVisibility(View.GONE);
                String[] strInfo = q.info.split("\\|");
                for (String s : strInfo) {
                    if (s.contains("[(SQL)]")) {
                        String[] txtSplitResponse = s.split("\\:");
                        String tagName = txtSplitResponse[0].trim();
                        String sqlQuery = txtSplitResponse[1].replace("[(SQL)]", "");
                        hmsqlQuery.put(tagName, sqlQuery);
                        hmNonEditedItemIs.add(tagName);
                        if (tagName.contains("%")) {
                            hmCalculating.put(tagName, "");
                        }
                    } else if (s.contains("=")) {
                        String[] txtSplitResponse = s.split("\\=");
                        String expn;
                        if (txtSplitResponse.length > 1) {
                            expn = txtSplitResponse[1];
                            Log.d("ViewHolderMulti", "EXP " + expn);
                            expression = txtSplitResponse[0];
                            resultHolder = txtSplitResponse[1];
                        }
                    }
                }
            } else if (q.info.contains("=")) {
                txtInfo.setVisibility(View.GONE);
                String[] txtSplitResponse = q.info.split("\\=");
                String expn;
                if (txtSplitResponse.length > 1) {
                    expn = txtSplitResponse[1];
                    Log.d("ViewHolderMulti", "EXP " + expn);
                    // 0 - expression, 1 - result holder
                    expression = txtSplitResponse[0];
                    resultHolder = txtSplitResponse[1];
                }
            }
        }

        // Fields from a previous question are removed before this question's fields are inflated.
        llEditbox.removeAllViews();

        edtChars = new EditText[responseoptions.length];

        int count = 0;

        for (String responseoption : responseoptions) {
            // Default maximum input length for the field, in characters, when q.length gives no
            // value.
            int length = 250;
            LinearLayout subLayout = (LinearLayout) ((PlexiceActivity) mCtx).getLayoutInflater().inflate(R.layout.sub_view_multiinput, null);
            TextView txtChar = subLayout.findViewById(R.id.txt1);
            EditText edtChar = subLayout.findViewById(R.id.edt1);
            // A weight of 1 on every field row makes the rows share the available width equally.
            LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            LP.setMarginStart(10);
            subLayout.setLayoutParams(LP);

            edtChars[count] = edtChar;

            InputFilter[] filterArray = new InputFilter[1];
            // "label:type" form. "Decimal" allows a decimal number, "Text" allows free text, and
            // any other type gets whole-number input; for example "Price:Decimal" makes a decimal
            // field labelled "Price".
            if (responseoption.contains(":")) {

                String name = responseoption.split("\\:") [0];
                String namefield = responseoption.split("\\:") [1];

                if (TextUtils.isEmpty(name)) {
                    txtChar.setVisibility(View.GONE);
                } else {
                    txtChar.setVisibility(View.VISIBLE);
                    txtChar.setText(name.split("\\:") [0]);
                }

                if (namefield.equalsIgnoreCase("Decimal")) {
                    edtChar.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else if (namefield.equalsIgnoreCase("Text")) {
                    edtChar.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    edtChar.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

                if(q.smartDescription!=null && !q.smartDescription.equalsIgnoreCase("null") && !q.smartDescription.equalsIgnoreCase("")){
                    edtChar.setHint(q.smartDescription);
                }

                // The last field's keyboard action is Done and the others get Next, so the
                // keyboard moves through the fields in order.
                if(responseoptions.length - 1 == count) {
                    edtChar.setImeOptions(EditorInfo.IME_ACTION_DONE);
                }else {

                    edtChar.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                }
                if (orientation == 0) {
                    edtChar.setMaxWidth(DimentionUtils.getScreenWidthInPixels(mCtx)
                            / 3);
                }
                // The tag is the field's identity: formulas, SQL queries and all three maps look
                // fields up by this text.
                edtChar.setTag(name);
                // With per-field lengths, entry count applies, and "name:n" takes the number after
                // the colon; for example lengths {"Qty:3","Price:8"} give 3 and 8. A field past
                // the end of q.lengths keeps 250. A non-numeric entry throws
                // NumberFormatException.
                if (!TextUtils.isEmpty(q.length) && !q.length.equalsIgnoreCase("null")) {
                    if (q.lengths.length > 0) {
                        if (count < q.lengths.length) {
                            if (q.lengths[count].contains(":")) {
                                length = Integer.parseInt(q.lengths[count].split("\\:")[1]);
                            } else {
                                length = Integer.parseInt(q.lengths[count]);
                            }
                        }
                    } else {
                        if (q.length.contains(":")) {
                            length = Integer.parseInt(q.length.split("\\:")[1]);
                        } else {
                            length = Integer.parseInt(q.length);
                        }
                    }
                }


            } else {
                // A plain option without ":" is both the label and the tag, always takes whole
                // numbers, and uses only the single q.length value.
                if (TextUtils.isEmpty(responseoption)) {
                    txtChar.setVisibility(View.GONE);
                } else {
                    txtChar.setVisibility(View.VISIBLE);
                    txtChar.setText(responseoption);
                }
                edtChar.setInputType(InputType.TYPE_CLASS_NUMBER);
                if(responseoptions.length - 1 == count)
                    edtChar.setImeOptions(EditorInfo.IME_ACTION_DONE);
                else
                {

                    edtChar.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                }


                edtChar.setTag(responseoption);
                if (!TextUtils.isEmpty(q.length) && !q.length.equalsIgnoreCase("null")) {
                    if (q.length.contains(":")) {
                        length = Integer.parseInt(q.length.split("\\:")[1]);
                    } else {
                        length = Integer.parseInt(q.length);
                    }
                }
            }
            filterArray[0] = new InputFilter.LengthFilter(length);
            edtChar.setFilters(filterArray);
            // split[0] is the tag under which this field's SQL query, if any, is registered.
            String[] split = responseoption.split("\\:");
            // This branch applies when a stored value exists at this index and is not a ":RESET"
            // entry.
            if (actualResponses != null && count < actualResponses.length && !actualResponses[count].contains(":RESET") && !TextUtils.isEmpty(actualResponses[count])) {
                // For an SQL field, the stored value is ignored and the query is rebuilt.
                // {STORECODE}/{storecode} become q.storecode, {USERID}/{userid} become
                // q.fuseraccountid, any remaining braces become single quotes (so "{x}" becomes
                // "'x'"), and "$" becomes "|".
                if (hmsqlQuery != null && hmsqlQuery.containsKey(split[0]) && !TextUtils.isEmpty(hmsqlQuery.get(split[0]))) {
                    String strQuery = hmsqlQuery.get(split[0]);
                    if(strQuery.toUpperCase().contains("{STORECODE}")){
                        strQuery = strQuery.replaceAll("\\{STORECODE\\}",q.storecode).replaceAll("\\{storecode\\}",q.storecode);
                    }
                    if(strQuery.toUpperCase().contains("{USERID}")){
                        strQuery = strQuery.replaceAll("\\{USERID\\}", q.fuseraccountid).replaceAll("\\{userid\\}", q.fuseraccountid);
                    }
                    if(strQuery.contains("{") || strQuery.contains("}")){
                        strQuery = strQuery.replaceAll("\\{","'");
                        strQuery = strQuery.replaceAll("\\}","'");
                    }
                    if(strQuery.contains("$")){
                        strQuery = strQuery.replaceAll("\\$","|");
                    }
                    // Only fields created so far are non-null; slots for later options are still
                    // empty and are skipped.
                    ArrayList<String> tags = new ArrayList<>();
                    for(EditText et : edtChars){
                        if(et!=null){
                            tags.add(et.getTag().toString());
                        }
                    }

                    // Records a value for each existing field: its own text if it is a numeric
                    // field and not empty, otherwise the stored response at the same index,
                    // otherwise "0". Disabled fields are recorded only when they have their own
                    // query.
                    for(EditText edtChar1 : edtChars){
                        if(edtChar1!=null) {
                            for (int i = 0; i < tags.size(); i++) {
                                if (edtChar1.getTag().toString().equalsIgnoreCase(tags.get(i))) {
                                    if (edtChar1.isEnabled()) {
                                        hmCalculating.put(edtChar1.getTag().toString(), (edtChar1.getInputType() == InputType.TYPE_CLASS_NUMBER || edtChar1.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) && !TextUtils.isEmpty(edtChar1.getText().toString()) ? edtChar1.getText().toString()
                                                : !TextUtils.isEmpty(actualResponses[i]) ? actualResponses[i] : "0");
                                    }
                                    else{
                                        if (hmsqlQuery.containsKey(edtChar1.getTag().toString().trim())) {
                                            hmCalculating.put(edtChar1.getTag().toString(), (edtChar1.getInputType() == InputType.TYPE_CLASS_NUMBER || edtChar1.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) && !TextUtils.isEmpty(edtChar1.getText().toString()) ? edtChar1.getText().toString()
                                                    : !TextUtils.isEmpty(actualResponses[i]) ? actualResponses[i] : "0");
                                        }
                                    }
                                }

                            }
                        }
                    }
                    // Every recorded tag found in the query is replaced by its value through
                    // replaceAll, so tags act as regex patterns; for example key "Qty" with value
                    // "3" turns "Qty*2" into "3*2".
                    if (strQuery != null) {
                        String result = strQuery.trim();
                        Iterator<String> hmCalkeys = hmCalculating.keySet().iterator();
                        while (hmCalkeys.hasNext()) {
                            String key = hmCalkeys.next();
                            if (strQuery.contains(key)) {
                                strQuery = strQuery.replaceAll(key, hmCalculating.get(key));
                            }
                            if (result.contains(key)) {
                                result = result.replaceAll(key, hmCalculating.get(key));
                                strQuery = result;
                            }
                        }
                    }
                    if (edtChar.getTag().toString().equalsIgnoreCase(split[0])) {
                        // The field shows the helper's result as returned. For a question that has
                        // a "Sale" query, an empty result is still recorded as "0" in
                        // hmCalculating, while the field itself stays blank.
                        String res = QuestionResponseHelper.getExpResultForQueryCalculation(strQuery);
                        edtChar.setText(res);
                        if (hmsqlQuery.containsKey("Sale") && TextUtils.isEmpty(res)) {
                            res = "0";
                        }
                        if (!TextUtils.isEmpty(res)) {
                            hmCalculating.put(edtChar.getTag().toString(), res);
                        }

                    }

                } else {
                    // A non-query field shows its stored value and records it for later query
                    // substitution.
                    edtChar.setText(actualResponses[count]);
                    hmCalculating.put(edtChar.getTag().toString(), actualResponses[count]);
                    Log.d("MultiInput", "actualResponses : " + count + "==>" + actualResponses[count]);
                }
            } else {
                // With no stored value, query fields are still computed from whatever
                // hmCalculating holds at this point, and all other fields start blank.
                if (hmsqlQuery != null && hmsqlQuery.containsKey(split[0]) && !TextUtils.isEmpty(hmsqlQuery.get(split[0]))) {
                    String strQuery = hmsqlQuery.get(split[0]);
                    if(strQuery.toUpperCase().contains("{STORECODE}")){
                        strQuery = strQuery.replaceAll("\\{STORECODE\\}",q.storecode).replaceAll("\\{storecode\\}",q.storecode);
                    }
                    if(strQuery.toUpperCase().contains("{USERID}")){
                        strQuery = strQuery.replaceAll("\\{USERID\\}", q.fuseraccountid).replaceAll("\\{userid\\}", q.fuseraccountid);
                    }
                    if(strQuery.contains("{") || strQuery.contains("}")){
                        strQuery = strQuery.replaceAll("\\{","'");
                        strQuery = strQuery.replaceAll("\\}","'");
                    }
                    if(strQuery.contains("$")){
                        strQuery = strQuery.replaceAll("\\$","|");
                    }
                    if (strQuery != null) {
                        String result = strQuery.trim();
                        Iterator<String> hmCalkeys = hmCalculating.keySet().iterator();
                        while (hmCalkeys.hasNext()) {
                            String key = hmCalkeys.next();
                            if (strQuery.contains(key)) {
                                strQuery = strQuery.replaceAll(key, hmCalculating.get(key));
                            }
                            if (result.contains(key)) {
                                strQuery = result.replaceAll(key, hmCalculating.get(key));
                                result = strQuery;
                            }
                        }
                    }
                    if (edtChar.getTag().toString().equalsIgnoreCase(split[0])) {
                        String res = QuestionResponseHelper.getExpResultForQueryCalculation(strQuery);
                        edtChar.setText(res);
                        if (hmsqlQuery.containsKey("Sale") && TextUtils.isEmpty(res)) {
                            res = "0";
                        }
                        if (!TextUtils.isEmpty(res)) {
                            hmCalculating.put(edtChar.getTag().toString(), res);
                        }

                    }
                } else {
                    edtChar.setText("");
                }

            }


            // A default value such as "5:RESET" marks the index for reset handling and shows "5".
            // A bare ":RESET" leaves the text unchanged.
            if (defaultResponses != null && defaultResponses.length > 0 && count < defaultResponses.length && defaultResponses[count].contains(":RESET")) {
                resetValues.put(count, true);
                String val = defaultResponses[count].replaceAll("\\:RESET", "");
                if (val != null && val.length() > 0)
                    edtChar.setText(val);
            }
            // Labels are never focusable; the fields are enabled or disabled as a group, depending
            // on the control flag.
            if (isControlDisabled) {
                txtChar.setFocusable(false);
                edtChar.setEnabled(false);
            } else {
                txtChar.setFocusable(false);
                edtChar.setEnabled(true);
            }
            llEditbox.addView(subLayout);

            // The formula's result field is display-only and gets no listener, so writing the
            // computed value into it does not start another text-change pass.
            if (edtChar.getTag().toString().equalsIgnoreCase(resultHolder)) {
                edtChar.setEnabled(false);
                edtChar.setFocusable(false);
            } else if (resetValues != null && resetValues.containsKey(count) && resetValues.get(count)) {

                // A reset field on losing focus recomputes the formula first, then sets its own
                // text to "0". It then rebuilds q.actualResponse and the score, so the stored
                // answer holds "0" at this index.
                edtChar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            q.actualResponse = "";
                            isTextChanged = true;
                            if (!TextUtils.isEmpty(expression)) {
                                String tempOpe = expression;
                                for (EditText edtChar : edtChars) {
                                    // Each field's tag in the formula is replaced by that field's
                                    // current text before the placeholders are substituted.
                                    tempOpe = tempOpe.replace(edtChar.getTag().toString(), edtChar.getText());
                                    if (tempOpe.toUpperCase().contains("{STORECODE}")) {
                                        tempOpe = tempOpe.replaceAll("\\{STORECODE\\}", q.storecode).replaceAll("\\{storecode\\}", q.storecode);
                                    }
                                    if (tempOpe.toUpperCase().contains("{USERID}")) {
                                        tempOpe = tempOpe.replaceAll("\\{USERID\\}", q.fuseraccountid).replaceAll("\\{userid\\}", q.fuseraccountid);
                                    }
                                    if (tempOpe.contains("{") || tempOpe.contains("}")) {
                                        tempOpe = tempOpe.replaceAll("\\{", "'");
                                        tempOpe = tempOpe.replaceAll("\\}", "'");
                                    }
                                    if (tempOpe.contains("$")) {
                                        tempOpe = tempOpe.replaceAll("\\$", "|");
                                    }
                                    // The result is computed when the loop reaches the holder
                                    // field, using the tags substituted up to that point.
                                    if (edtChar.getTag().toString().equalsIgnoreCase(resultHolder)) {
                                        String expResult = QuestionResponseHelper.getExpResult(tempOpe);
                                        edtChar.setText(expResult);
                                    }

                                }
                            }

                            ((TextView) v).setText("0");
                            q.actualResponse = "";
                            int index = 0;
                            for (EditText edtDisplay : edtChars) {
                                if (index == 0) {
                                    q.actualResponse += edtDisplay.getText();
                                } else {
                                    q.actualResponse += "|" + edtDisplay.getText();
                                }
                                index++;
                            }

                            setScore();
                        }
                    }
                });
            } else {
                // All other editable fields report edits through afterTextChanged.
                edtChar.addTextChangedListener(this);
            }

            // count is advanced here, so the rest of this loop refers to the current field as
            // count - 1.
            count++;
            // When any SQL tags exist, those fields are disabled. Every other field gets the
            // multi-input background and, unless it is a reset field with its own listener,
            // onFocusChange as its focus listener.
            if (hmNonEditedItemIs.size() > 0) {
                Iterator<String> keys = hmNonEditedItemIs.iterator();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (edtChar.getTag().toString().equalsIgnoreCase(key)) {
                        edtChar.setEnabled(false);
                        edtChar.setFocusable(false);
                    } else {
                        if (!resetValues.containsKey(count - 1))
                            edtChar.setOnFocusChangeListener(this);
                        edtChar.setBackground(ContextCompat.getDrawable(mCtx, R.drawable.txt_background_multiinput));
                    }
                }
            }

        }

        // The stored answer is rebuilt from the field texts in order; for example texts "3", ""
        // and "8" give "3||8".
        q.actualResponse = "";
        for (int i = 0; i < edtChars.length; i++) {
            if (i == 0) {
                q.actualResponse += edtChars[i].getText().toString();
            } else {
                q.actualResponse += "|" + edtChars[i].getText().toString();
            }

        }

    }

    /**
     * q.color is used only if it starts with "#". Otherwise a fresh copy of the original
     * background is set, so a recycled row does not keep another question's color.
     */
    private void setControllerColor() {
        if (!TextUtils.isEmpty(q.color) && q.color.startsWith("#")) {
            llContainer.setBackgroundColor(Color.parseColor(q.color));
        } else {
            llContainer.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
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

    /**
     * A score of "1" uses the "meet" color and shapes; any other value uses the normal ones.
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
     * Non-audit questions get score "0" and return null. For "Yes" audits, the score is "1" when
     * the field values satisfy the criteria and "0" otherwise, and {"0","0"} is returned. The
     * score panel is updated as a side effect.
     */
    public String[] setScore() {
        if (TextUtils.isEmpty(q.audit)) {
            q.score = "0";
            return null;
        }
        if (q.audit.equalsIgnoreCase("Yes") && !q.audit.equalsIgnoreCase("null")) {
            String strScoreValue = "1";
            String questionHeader = q.description;
            String strScoreCriteria = q.criteria;
            StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
            // The header text is only checked for emptiness below; it gains "* " for mandatory
            // questions when q.info is the literal "null".
            if (q.info != null && q.info.equalsIgnoreCase("null")) {
                if (q.mandatory.equalsIgnoreCase("1")) {
                    if (q.info != null && !q.info.equalsIgnoreCase("null")) {
                        String primaryColor = styleInitializer.getStyles().get("PrimaryColor");
                        questionHeader = "* " + q.description + "<br /><font color=\"" + Color.parseColor(primaryColor.trim()) + "\">" + q.info + "</font>";

                    } else {
                        questionHeader = "* " + q.description;
                    }
                } else {
                    if (q.info != null && !q.info.equalsIgnoreCase("null")) {
                        String primaryColor = styleInitializer.getStyles().get("PrimaryColor");
                        questionHeader = q.description + "<br /><font color=\"" + Color.parseColor(primaryColor.trim()) + "\">" + q.info + "</font>";
                    }

                }
            }
            if (strScoreCriteria != null && !strScoreCriteria.equalsIgnoreCase("null")) {
                // regular criteria logic
                double mMinCriteria;
                double mMaxCriteria;
                String responseOption;
                try {
                    // Criteria may be "min:max" or a single minimum; for example "5:10" gives min
                    // 5 and max 10, while "5" gives min 5 and max 0.
                    if (strScoreCriteria.contains(":")) {
                        String[] split = strScoreCriteria.split(":");
                        mMinCriteria = Double.parseDouble(split[0]);
                        mMaxCriteria = Double.parseDouble(split[1]);
                        responseOption = getResponseOption();
                    } else {
                        mMinCriteria = Double.parseDouble(strScoreCriteria);
                        responseOption = getResponseOption();
                        mMaxCriteria = 0.00;
                    }
                } catch (Exception ex) {
                    mMinCriteria = 0.00;
                    mMaxCriteria = 0.00;
                    responseOption = "";
                }
                responseValue = 0;
                // The response must parse as one number. Several filled fields joined as "3:8"
                // fail to parse and score as 0.
                if (!TextUtils.isEmpty(responseOption)) {
                    try {
                        responseValue = Double.parseDouble(responseOption);
                    } catch (NumberFormatException ex) {
                        responseValue = 0;
                    }
                }
                // A pass keeps score "1", and a fail sets "0"; the header gets the criteria and
                // value in a different color for each case.
                if (isScorable(q.expr, mMinCriteria, mMaxCriteria, responseValue)) {
                    questionHeader = questionHeader + "  <font color = \"#4CB652\">" + "Criteria: " + strScoreCriteria + " Score: " + responseValue + "</font>";
                } else {
                    questionHeader = questionHeader + "  <font color = \"#FF0000\">" + "Criteria: " + strScoreCriteria + " Score: " + responseValue + "</font>";
                    strScoreValue = "0";
                }

            } else {
                strScoreValue = "0";
            }
            // q.score is still the previous value here, because it is overwritten only after this
            // block. The panel therefore appears only once an earlier score exists, and either
            // isvalidate or q.response is set.
            if (isReponseCriteriaShown) {
                if (!questionHeader.isEmpty() && !questionHeader.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && isvalidate) {
                    if (TextUtils.isNotEmpty(strScoreCriteria)) {
                        showScore();
                        txtCriteria.setText(strScoreCriteria);
                        txtScore.setText(String.valueOf(responseValue));
                        setScoreColorsAndShapes(strScoreValue);
                    } else {
                        hideScore();
                    }
                } else if (!questionHeader.isEmpty() && !questionHeader.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && q.response != null && !q.response.equalsIgnoreCase("null")) {
                    if (TextUtils.isNotEmpty(strScoreCriteria)) {
                        showScore();
                        txtCriteria.setText(strScoreCriteria);
                        txtScore.setText(String.valueOf(responseValue));
                        setScoreColorsAndShapes(strScoreValue);
                    } else {
                        hideScore();
                    }
                }
            }
            q.score = strScoreValue;
            return new String[]{"0", "0"};
        }
        q.score = "0";
        return null;

    }

    /**
     * Returns true when expr is absent or the literal "null", when the minimum is not above 0, or
     * when the operator is not recognised. Otherwise it compares the input with the minimum; for
     * example ">=" with min 5 and input 4 gives false, and "Between" 5:10 includes both ends.
     */
    private boolean isScorable(String expr, double mMinCriteria, double mMaxCriteria, double userInput) {
        boolean result = true;
        if (expr == null || expr.equalsIgnoreCase("null")) {
            result = true;
        } else if (mMinCriteria > 0) {
            if (expr.equalsIgnoreCase("=")) {
                result = userInput == mMinCriteria;
            } else if (expr.equalsIgnoreCase("<>")) {
                result = userInput != mMinCriteria;
            } else if (expr.equalsIgnoreCase(">=")) {
                result = userInput >= mMinCriteria;
            } else if (expr.equalsIgnoreCase(">")) {
                result = userInput > mMinCriteria;
            } else if (expr.equalsIgnoreCase("<=")) {
                result = userInput <= mMinCriteria;
            } else if (expr.equalsIgnoreCase("<")) {
                result = userInput < mMinCriteria;
            } else if (expr.equalsIgnoreCase("Between")) {
                result = userInput >= mMinCriteria && userInput <= mMaxCriteria;
            }
        }
        return result;
    }

    /**
     * Joins the trimmed field texts with ":". An empty field clears everything collected so far,
     * so texts "3", "" and "8" give "8", "3" and "8" give "3:8", and an empty last field gives "".
     */
    public String getResponseOption() {
        String getresponseoption = "";
        for (EditText edt : edtChars) {
            if (edt != null & edt.length() > 0) {
                if (getresponseoption != null && getresponseoption.length() > 0 && !getresponseoption.equalsIgnoreCase("null"))
                    getresponseoption += ":" + edt.getText().toString().trim();
                else
                    getresponseoption = edt.getText().toString().trim();
            } else {
                getresponseoption = "";
            }
        }
        return getresponseoption;
    }

    /**
     * The error message is split on "|" and applied to fields by position; fields beyond the list
     * have their error cleared. Java's split drops trailing empty parts, so "A|" applies "A" to
     * the first field and clears the rest.
     */
    public void notifyAnswerValidation(boolean enabled_validation) {
        int countErr = 0;
        if(enabled_validation &&!TextUtils.isEmpty(q.errorMessage)) {
            String[] errors = null;
            if (!TextUtils.isEmpty(q.errorMessage) && !q.errorMessage.equalsIgnoreCase("null")) {
                if (q.errorMessage.contains("|"))
                    errors = q.errorMessage.split("\\|");
                else
                    errors = new String[]{q.errorMessage};

                Log.d("MultiInput", "Error : " + q.errorMessage);
            }

            if (edtChars != null && edtChars.length > 0) {

                for (EditText edtDisplay : edtChars) {
                    // Blank entries or the literal "null" clear that field's error instead of
                    // showing text.
                    if (errors != null && errors.length > 0 && countErr < errors.length) {
                        if (!TextUtils.isEmpty(errors[countErr]) && !errors[countErr].equalsIgnoreCase("null"))
                            edtDisplay.setError(errors[countErr]);
                        else
                            edtDisplay.setError(null);
                        Log.d("MultiInput", "Error : " + countErr + " => " + errors[countErr]);
                        countErr++;
                    } else
                        edtDisplay.setError(null);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs after every edit to a field that has this watcher. It recomputes the formula field,
     * rebuilds q.actualResponse from all field texts, and refreshes the score.
     */
    @Override
    public void afterTextChanged(Editable s) {

        q.actualResponse = "";
        isTextChanged = true;
        if (!TextUtils.isEmpty(expression)) {
            String tempOpe = expression;
            for (EditText edtChar : edtChars) {
                String val = edtChar.getText().toString();
                // A leading "." is dropped so a value such as ".5" reaches the formula as "5".
                if(val.startsWith("."))
                {
                    val = val.substring(1);
                }
                tempOpe = tempOpe.replace(edtChar.getTag().toString(), val);
                if(tempOpe.toUpperCase().contains("{STORECODE}")){
                    tempOpe = tempOpe.replaceAll("\\{STORECODE\\}",q.storecode).replaceAll("\\{storecode\\}",q.storecode);
                }
                if(tempOpe.toUpperCase().contains("{USERID}")){
                    tempOpe = tempOpe.replaceAll("\\{USERID\\}", q.fuseraccountid).replaceAll("\\{userid\\}", q.fuseraccountid);
                }
                if(tempOpe.contains("{") || tempOpe.contains("}")){
                    tempOpe = tempOpe.replaceAll("\\{","'");
                    tempOpe = tempOpe.replaceAll("\\}","'");
                }
                if(tempOpe.contains("$")){
                    tempOpe = tempOpe.replaceAll("\\$","|");
                }
                if (edtChar.getTag().toString().equalsIgnoreCase(resultHolder)) {
                    String expResult = QuestionResponseHelper.getExpResult(tempOpe);
                    edtChar.setText(expResult);
                }

            }
        }



        // The stored answer also drops leading dots; for example texts ".5" and "3" are saved as
        // "5|3".
        q.actualResponse = "";

        int index = 0;
        for (EditText edtDisplay : edtChars) {
            String val = edtDisplay.getText().toString();
            if(val.startsWith("."))
            {
                val = val.substring(1);
            }
            if (index == 0) {
                q.actualResponse += val;
            } else {
                q.actualResponse += "|" + val;
            }
            index++;
        }

        setScore();
    }


    /**
     * Hides or shows the whole row view, depending on the flag.
     */
    private void hideQuestion(boolean b) {
        if (b) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on both gaining and losing focus of a field that has this listener, but only when SQL
     * queries exist and an edit has occurred. Each field's value is refreshed in hmCalculating,
     * its query is re-substituted, and each disabled (query) field gets the helper's new result.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hmsqlQuery.size() > 0 && isTextChanged) {
            ArrayList<String> tags = new ArrayList<>();
            for (EditText et : edtChars) {
                tags.add(et.getTag().toString());
            }

            String result = "";
            for (EditText edtChar : edtChars) {
                for (String key : tags) {
                    if (edtChar.getTag().toString().equalsIgnoreCase(key)) {
                        if (edtChar.isEnabled()) {
                            // An enabled field records its own number, or "0" when it is empty or
                            // not numeric; a disabled field is recorded only when it has its own
                            // query.
                            hmCalculating.put(edtChar.getTag().toString(), (edtChar.getInputType() == InputType.TYPE_CLASS_NUMBER || edtChar.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) && !TextUtils.isEmpty(edtChar.getText().toString()) ? edtChar.getText().toString() : "0");
                        }
                        else{
                            if (hmsqlQuery.containsKey(edtChar.getTag().toString().trim())) {
                                hmCalculating.put(edtChar.getTag().toString(), (edtChar.getInputType() == InputType.TYPE_CLASS_NUMBER || edtChar.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) && !TextUtils.isEmpty(edtChar.getText().toString()) ? edtChar.getText().toString() : "0");
                            }
                        }

                        if (hmsqlQuery.get(key) != null) {
                            String query = hmsqlQuery.get(key).trim();
                            Iterator<String> hmCalkeys = hmCalculating.keySet().iterator();
                            while (hmCalkeys.hasNext()) {
                                String k = hmCalkeys.next();
                                // The current field's value is refreshed inside the key loop so
                                // that the substituted query uses its latest text.
                                if (hmCalculating.containsKey(edtChar.getTag().toString())) {
                                    hmCalculating.put(edtChar.getTag().toString(), (edtChar.getInputType() == InputType.TYPE_CLASS_NUMBER || edtChar.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) && !TextUtils.isEmpty(edtChar.getText().toString()) ? edtChar.getText().toString() : "0");
                                }
                                if (result.contains(k)) {
                                    result.replaceAll(k, hmCalculating.get(k));
                                }
                                if (query.contains(k)) {
                                    query = query.replaceAll(k, hmCalculating.get(k));
                                }
                                result = query;
                            }
                        }


                        // Only disabled fields, which are the query-driven ones, are re-evaluated
                        // and overwritten; an enabled field keeps what the user typed.
                        if (!edtChar.isEnabled()) {
                            if (result.toUpperCase().contains("{STORECODE}")) {
                                result = result.replaceAll("\\{STORECODE\\}", q.storecode).replaceAll("\\{storecode\\}", q.storecode);
                            }
                            if (result.toUpperCase().contains("{USERID}")) {
                                result = result.replaceAll("\\{USERID\\}", q.fuseraccountid).replaceAll("\\{userid\\}", q.fuseraccountid);
                            }
                            if (result.contains("{") || result.contains("}")) {
                                result = result.replaceAll("\\{", "'");
                                result = result.replaceAll("\\}", "'");
                            }
                            if (result.contains("$")) {
                                result = result.replaceAll("\\$", "|");
                            }


                            String res = QuestionResponseHelper.getExpResultForQueryCalculation(result);
                            edtChar.setText(res);
                        }
                        // The newly displayed query result is recorded, so fields later in the
                        // loop substitute the updated value.
                        if (hmCalculating.containsKey(edtChar.getTag().toString())) {
                            hmCalculating.put(edtChar.getTag().toString(), (edtChar.getInputType() == InputType.TYPE_CLASS_NUMBER || edtChar.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) && !TextUtils.isEmpty(edtChar.getText().toString()) ? edtChar.getText().toString() : "0");
                        }
                        // The query text is cleared so the next field starts from its own query.
                        result = "";
                    }
                }
            }
        }

    }



}
