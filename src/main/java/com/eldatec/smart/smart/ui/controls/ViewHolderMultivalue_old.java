/*
 * Renders one multi-value question inside a RecyclerView row: the question's response option text
 * is split into labelled numeric fields, which are typed directly, filled through a pop-up
 * calculator, or summed from other questions that share a match string. onLayout must run first on
 * every bind; it resets parsed state in initialise, rebuilds the fields in setVals, then colours
 * and scores the row. Each field's TextWatcher joins all numeric field values with "$" into
 * q.actualResponse and rescores, treating the last field as the total and the others as parts. The
 * calculator keeps its running state in holder fields (num, equation, arrNum, arrSign, isEqual,
 * isInfinity) that all its key listeners share, and writes its result back into the field it was
 * opened for.
 */
package com.eldatec.smart.smart.ui.controls;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.adapters.ResponseRecyclerViewAdapter;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Instances are reused by the RecyclerView for different questions, so onLayout resets the
 * per-bind flags and rebuilds every field before any listener can fire.
 */
public class ViewHolderMultivalue_old extends RecyclerView.ViewHolder {

    /**
     * The question currently bound; the field watchers and scoring write actualResponse,
     * actualEquation and score back into this object.
     */
    public SMQuestion q;
    private TextView lblDescription;
    private String err;
    private boolean isValid;
    /**
     * Result of the last calculator range check; initialise resets it to true on every bind.
     */
    private boolean isRangeValid;
    private boolean isCompulsoryValid;
    /**
     * Written by isScore on every scoring pass, so it always reflects the most recent comparison.
     */
    private boolean isCriteriaMatching;
    private String response;

    // Special form
    private String basepackcode;
    private String expr;
    private String criteria;
    /**
     * The initial values are overwritten by onLayout, and initialise substitutes "|", ":" and ":"
     * when the passed values are blank or "null". Each separator is put after a backslash in a
     * regex, so only a single character is matched literally.
     */
    private String separatorQuestion = ":";
    private String separatorControl = "|";
    private String separatorRange = ":";
    /**
     * Fields in the order they were built; positions match the "$"-separated segments of
     * q.actualResponse, and scoring treats the last entry as the total and all earlier ones as
     * parts.
     */
    private ArrayList<EditText> lstTxt;
    private boolean isEditableField;
    private boolean isValidationSOSButton;
    private boolean isControlDisabled;
    private boolean isDecimalCal = false;
    private ResponseRecyclerViewAdapter.OnButtonClickListner listner;
    /**
     * Fields of the summing layout mapped to their match string; setVals clears it on each bind so
     * the sum button only fills the current question's fields.
     */
    private HashMap<EditText, String> edittextValues = new HashMap<>();
    private boolean isAudit;
    // Calculator state
    Dialog dialog;
    /**
     * Operands and operators of the calculator equation, evaluated strictly left to right; once
     * "=" is pressed arrNum holds exactly one more entry than arrSign.
     */
    ArrayList<String> arrNum = new ArrayList<String>();
    ArrayList<String> arrSign = new ArrayList<String>();
    /**
     * Digits typed since the last operator; operator keys move it into arrNum and empty it.
     */
    String num = "";
    /**
     * Latest evaluated value shown in the dialog; the Done key reads it after forcing "=".
     */
    String result = "";
    /**
     * Expression text shown above the result; the watchers copy it into q.actualEquation and Done
     * stores it in the field tag.
     */
    private String equation;
    /**
     * Match string of the most recent three-part entry built.
     */
    public String matchString = "";
    public String sos = "";
    /**
     * isEqual is set after "=" or when a reopened equation ends in a number and blocks digit keys
     * until an operator; isInfinity is set after a division by zero and blocks digits and
     * operators until Clear; isTouched lets the watchers save changes only after user interaction.
     */
    boolean isEqual = false, isInfinity = false, isTouched = false;
    private LinearLayout llMultivalueContainer;
    Context mCtx;
    LinearLayout ll, ll1;
    private PlexiceDBHelper dbHelper;
    private String projectId;
    private boolean isValidate;
    private ConstraintLayout clContainer;
    private Drawable.ConstantState defaultBackground;
    private ArrayList<SMQuestion> lstQuestions;
    private String description;
    /**
     * Pass mark parsed from q.criteria for scored questions; 0 makes isScore pass every value.
     */
    private double criteriaScore;
    private View itemView;
    private TextView txtError;
    private TextView txtInfo;
    private LinearLayout llScore;
    private LinearLayout llCriteria;
    private TextView txtCriteria;
    private TextView txtScoreHeader;
    private TextView txtScore;
    private boolean isCompulsory;
    /**
     * When both bounds are equal, including the 0.0 default, isRangeValid accepts any answer.
     */
    private double lowRange;
    private double highRange;

    /**
     * Looks up the row's views once. The container's original background is saved as a constant
     * state so setControllerColor can restore it after a question colour has replaced it on an
     * earlier bind.
     */
    public ViewHolderMultivalue_old(View itemView) {
        super(itemView);
        this.itemView = itemView;
        lblDescription = itemView.findViewById(R.id.txt_question);
        llMultivalueContainer = itemView.findViewById(R.id.ll_multivalue_container);
        txtError = itemView.findViewById(R.id.txt_error);
        clContainer = itemView.findViewById(R.id.cl_container);
        Drawable bg = clContainer.getBackground();
        defaultBackground = bg == null ? null : bg.getConstantState();
        txtInfo = itemView.findViewById(R.id.txt_info);
        llScore = itemView.findViewById(R.id.ll_score);
        llCriteria = itemView.findViewById(R.id.ll_criteria);
        txtCriteria = itemView.findViewById(R.id.txt_criteria_value);
        txtScoreHeader = itemView.findViewById(R.id.txt_score_header);
        txtScore = itemView.findViewById(R.id.txt_score_value);
    }

    /**
     * Must be called on every bind. Order matters: isAudit is decided before initialise because
     * initialise parses criteriaScore only for scored questions, and setVals must build lstTxt
     * before any setScore call reads the fields.
     */
    public void onLayout(final SMQuestion q, Context mCtx, PlexiceDBHelper dbHelper, String projectId, boolean isValidate, String separatorQuestion, String separatorControl, String separatorRange, ArrayList<SMQuestion> lstQuestions, ResponseRecyclerViewAdapter.OnButtonClickListner listner, boolean isValidationSOSButton, boolean isEditableField, boolean isControlDisabled) {
        this.q = q;
        this.mCtx = mCtx;
        this.dbHelper = dbHelper;
        this.isValidate = isValidate;
        this.projectId = projectId;
        this.separatorQuestion = separatorQuestion;
        this.separatorControl = separatorControl;
        this.separatorRange = separatorRange;
        this.lstQuestions = lstQuestions;
        // Sum and total are cleared so no figure from the previously bound question is used.
        this.subValue = 0;
        this.totalValue = 0;
        this.listner = listner;
        this.isEditableField = isEditableField;
        this.isValidationSOSButton = isValidationSOSButton;
        this.isControlDisabled = isControlDisabled;

        // Only a case-insensitive "Yes" turns audit on; every other value leaves it off.
        this.isAudit = false;
        if (q.audit != null && !q.audit.equalsIgnoreCase("null")) {
            if (q.audit.equalsIgnoreCase("Yes")) {
                this.isAudit = true;
            }
        }

        isAudit = this.isAudit;
        // Optional strings are copied only when they hold real text; the literal text "null"
        // counts as missing.
        if (q.basepackcode != null && q.basepackcode.length() > 0 && !q.basepackcode.equalsIgnoreCase("null"))
            this.basepackcode = q.basepackcode;

        if (q.expr != null && q.expr.length() > 0 && !q.expr.equalsIgnoreCase("null"))
            this.expr = q.expr;

        if (q.criteria != null && q.criteria.length() > 0 && !q.criteria.equalsIgnoreCase("null"))
            this.criteria = q.criteria;

        if (q.description != null && q.description.length() > 0 && !q.description.equalsIgnoreCase("null"))
            this.description = q.description;

        initialise(q);
        // The validation pass shows the stored error and rebuilds the fields, then returns without
        // scoring and before the container's enabled state is applied, so the container keeps its
        // current state.
        if (isValidate) {
            notifyAnswerValidation(isValidate);
            setVals(q);
            setControllerColor();
            return;
        } else {
            setVals(q);
            setControllerColor();
            // Outside validation, scored questions are scored right away so the panel reflects
            // restored values; other questions get a score of "0".
            if (isAudit) {
                setScore(isValidate);

            } else {
                q.score = "0";
            }
        }
        clContainer.setEnabled(!isControlDisabled);
    }

    /**
     * Hides the criteria and score rows together.
     */
    private void hideScore() {
        llCriteria.setVisibility(View.GONE);
        llScore.setVisibility(View.GONE);
    }

    /**
     * Shows the criteria and score rows together; setScore calls it only when a score is already
     * recorded.
     */
    private void showScore() {
        llCriteria.setVisibility(View.VISIBLE);
        llScore.setVisibility(View.VISIBLE);
    }

    /**
     * Any value other than "1", including the empty string that setScore returns on a fail, gets
     * the neutral colours and shapes.
     */
    private void setScoreColorsAndShapes(String isScorePass) {
        if (isScorePass.equalsIgnoreCase("1")) {
            this.txtScore.setTextColor(ContextCompat.getColor(this.txtScore.getContext(), R.color.colorScoreMeet));
            this.txtScoreHeader.setTextColor(ContextCompat.getColor(this.txtScore.getContext(), R.color.colorScoreMeet));
            this.llScore.setBackground(ContextCompat.getDrawable(this.txtScore.getContext(), R.drawable.shape_rectangle_score_green_header));
            this.txtScoreHeader.setBackground(ContextCompat.getDrawable(this.txtScore.getContext(), R.drawable.shape_rectangle_score_green));
        } else {
            this.txtScore.setTextColor(ContextCompat.getColor(this.txtScore.getContext(), R.color.colorScoreNormal));
            this.txtScoreHeader.setTextColor(ContextCompat.getColor(this.txtScore.getContext(), R.color.colorScoreNormal));
            this.llScore.setBackground(ContextCompat.getDrawable(this.txtScore.getContext(), R.drawable.shape_rectangle_score_header));
            this.txtScoreHeader.setBackground(ContextCompat.getDrawable(this.txtScore.getContext(), R.drawable.shape_rectangle_score));
        }
    }

    /**
     * Only values starting with "#" are applied; anything else restores the layout's background.
     */
    private void setControllerColor() {
        if (!TextUtils.isEmpty(this.q.color) && this.q.color.startsWith("#")) {
            this.clContainer.setBackgroundColor(Color.parseColor(this.q.color));
        } else {
            // newDrawable gives this bind its own drawable built from the saved state rather than
            // one instance shared across binds.
            this.clContainer.setBackground(this.defaultBackground == null ? null : this.defaultBackground.newDrawable());
        }
    }

    /**
     * Resets the per-bind flags and the response, defaults blank separators, parses the answer
     * range, labels the question (with "* " when mandatory is "1") and parses the pass mark.
     */
    private void initialise(SMQuestion q) {
        this.err = "";
        this.isValid = false;
        this.isRangeValid = true;
        this.isCompulsoryValid = true;
        this.isCriteriaMatching = false;
        this.response = "";
        this.equation = "";
        if (this.separatorQuestion == null || this.separatorQuestion.equalsIgnoreCase("") || this.separatorQuestion.equalsIgnoreCase("null"))
            this.separatorQuestion = "|";
        if (this.separatorControl == null || this.separatorControl.equalsIgnoreCase("") || this.separatorControl.equalsIgnoreCase("null"))
            this.separatorControl = ":";
        if (this.separatorRange == null || this.separatorRange.equalsIgnoreCase("") || this.separatorRange.equalsIgnoreCase("null"))
            this.separatorRange = ":";
        // A range that is missing, "null", unparsable or without a second part leaves both bounds
        // at 0.0, which turns the range check off. E.g. "10:50" with separator ":" gives lowRange
        // 10 and highRange 50.
        if (q.range == null || q.range.equalsIgnoreCase("") || q.range.equalsIgnoreCase("null") || q.range.contains(":")) {
            try {
                this.lowRange = Double.parseDouble(q.range.split("\\" + this.separatorRange)[0]);
                this.highRange = Double.parseDouble(q.range.split("\\" + this.separatorRange)[1]);
            } catch (Exception ex) {
                this.lowRange = 0.0;
                this.highRange = 0.0;
            }
        } else {
            this.lowRange = 0.0;
            this.highRange = 0.0;
        }

        if (q.mandatory.equalsIgnoreCase("1")) {
            this.lblDescription.setText("* " + q.description);
        } else {
            this.lblDescription.setText(q.description);
        }
        // With a separator present the number after it is the pass mark, e.g. "x:80" gives 80 when
        // the range separator is ":"; otherwise the whole text is parsed, e.g. "75" gives 75. Any
        // parse failure leaves 0.
        criteriaScore = 0;
        if (isAudit) {
            if (q.criteria != null) {
                if (q.criteria.contains(":")) {
                    try {
                        criteriaScore = Double.parseDouble(q.criteria.split("\\" + this.separatorRange)[1].trim());
                    } catch (NumberFormatException nfe) {
                        criteriaScore = 0;
                        nfe.printStackTrace();
                    } catch (Exception ex) {
                        criteriaScore = 0;
                        ex.printStackTrace();
                    }
                } else {
                    if (q.criteria != null && q.criteria.length() > 0) {
                        try {
                            criteriaScore = Double.parseDouble(q.criteria);
                        } catch (NumberFormatException nfe) {
                            criteriaScore = 0;
                            nfe.printStackTrace();
                        } catch (Exception ex) {
                            criteriaScore = 0;
                            ex.printStackTrace();
                        }
                    } else {
                        criteriaScore = 0;
                    }
                }
            } else {
                criteriaScore = 0;
            }
        }
    }

    /**
     * Rebuilds every field from q.responseoption. Entries are split by separatorQuestion and each
     * entry by separatorControl: two parts give a label and type, three parts add a match string
     * for the summing layout, and other counts are skipped. E.g. with "|" and ":",
     * "A:Numeric|B:Numeric|Total:Numeric" builds three typed fields, the last being the total.
     */
    private void setVals(SMQuestion q) {
        // Clearing views, the decimal flag and the sum map first keeps a recycled row from
        // carrying the previous question's fields.
        llMultivalueContainer.removeAllViews();
        isDecimalCal = false;
        edittextValues.clear();
        if (q.responseoption != null) {
            // Both separators must occur, so an option with only one entry and no
            // separatorQuestion builds no fields.
            if (q.responseoption.contains(separatorQuestion) && q.responseoption.contains(separatorControl)) {
                String[] vals = q.responseoption.split("\\" + separatorQuestion);
                // lstTxt is created only here, so the getChildLayout methods depend on setVals
                // having run first.
                lstTxt = new ArrayList<>();
                for (int i = 0; i < vals.length; i++) {
                    if (vals[i].contains(separatorControl)) {
                        String[] valSplit = vals[i].split("\\" + separatorControl);
                        if (valSplit.length == 2) {
                            ll = getChildLayout(q, llMultivalueContainer, valSplit[0].trim(), valSplit[1].trim());
                            if (ll != null) {
                                // Every child layout is tagged with the full array of entries, not
                                // just its own entry.
                                ll.setTag(vals);
                                llMultivalueContainer.addView(ll);
                            }
                        } else if (valSplit.length == 3) {
                            ll1 = getChildLayout(q, llMultivalueContainer, valSplit[0].trim(), valSplit[1].trim(), valSplit[2].trim());
                            if (ll1 != null) {
                                ll1.setTag(vals);
                                llMultivalueContainer.addView(ll1);
                            }
                        }
                    }
                }
            }
        }
    }

    //special form
    private LinearLayout getChildLayout(SMQuestion question, ViewGroup rootView, String edtText, String responeType) {
        // Builds one field for a two-part entry. "Numeric" and "Decimal" (any case) get a keyboard
        // field, types containing "NUMERICCAL" or "DECIMALCAL" get a read-only field filled by the
        // calculator, and any other type returns null so setVals adds nothing.
        final ImageView btnCalc;
        final SMQuestion q = question;
        if (responeType.equalsIgnoreCase("Numeric") || responeType.equalsIgnoreCase("Decimal")) {
            LinearLayout layout = (LinearLayout) ((LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_question_numchar_h, rootView, false);
            TextView textView = layout.findViewById(R.id.txt_character);
            final EditText txt = layout.findViewById(R.id.edt_character);
            textView.setText(edtText);
            // A positive q.length caps the characters the field accepts; the filter applies to
            // text set by code as well as typed text.
            if (q.length != null && !q.length.equalsIgnoreCase("null")) {
                if (Integer.parseInt(q.length) > 0) {
                    txt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(q.length))});
                }
            }
            if (responeType.equalsIgnoreCase("Decimal")) {
                txt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            // The tag "label<sep>type" is how the watchers, scoring and calculator later find the
            // field's type; the calculator's Done key appends a third part holding the equation.
            txt.setTag(edtText + separatorControl + responeType);
            // Every field of the question receives the same view id, q.qid.
            txt.setId(q.qid);
            lstTxt.add(txt);
            // Runs after each field is added, so the saved values are written into all fields
            // built so far; earlier fields are simply rewritten with the same value.
            setOldResponses(q.actualResponse);
            // A touch marks a user edit; values written by setOldResponses arrive with isTouched
            // false, so the watcher does not write them back.
            txt.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    isTouched = true;
                    return false;
                }
            });
            txt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The response is rebuilt from every numeric field, not just this one: values
                    // are joined with "$", a "~" is appended and the text before the final "$~" is
                    // kept. E.g. fields 3, 5 and 8 give "3$5$8$~" and then "3$5$8".
                    if (isTouched) {
                        String newRes = "";
                        String res = "";

                        for (EditText edt : lstTxt) {
                            String responseType = getResponseTypeSeparated((String) edt.getTag());
                            if (responseType.equalsIgnoreCase("Numeric") || responseType.equalsIgnoreCase("Decimal") || responseType.contains("NUMERICCAL") || responseType.contains("DECIMALCAL")) {
                                res = res + edt.getText().toString().trim() + "$";
                            }
                        }
                        res = res + "~";
                        if (!res.equalsIgnoreCase("$")) {
                            newRes = res.split("\\$~")[0].trim();
                        }
                        q.actualResponse = newRes;
                        // The current equation is non-empty only while or right after the
                        // calculator is used; for typed fields it is usually "".
                        q.actualEquation = equation;
                        // For audit questions scoring reruns on every edit, so the score panel and
                        // q.score follow the values; other questions keep a score of "0".
                        if (isAudit) {
                            setScore(isValidate);
                        } else {
                            q.score = "0";
                        }
                    }
                }
            });
            return layout;
        } else if (responeType.contains("NUMERICCAL") || responeType.contains("DECIMALCAL")) {
            // Calculator fields share the calculator layout with the three-part variant and differ
            // from typed fields in how input arrives.
            LinearLayout layout = (LinearLayout) ((LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.numerical_cal_type, rootView, false);
            TextView textView = layout.findViewById(R.id.txt_numerical);
            final EditText txt = layout.findViewById(R.id.edt_numerical);
            btnCalc = layout.findViewById(R.id.btnCalc);
            textView.setText(edtText);
            if (q.length != null && !q.length.equalsIgnoreCase("null")) {
                if (Integer.parseInt(q.length) > 0) {
                    txt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(q.length))});
                }
            }
            // Disabling long-press and the input type keep the soft keyboard and paste away, so
            // the value arrives only through the calculator's Done key, Clear key or restored
            // responses.
            txt.setLongClickable(false);
            txt.setInputType(InputType.TYPE_NULL);
            // Once any DECIMALCAL field is built, isDecimalCal stays true for this question.
            // setVals clears it on each bind. It enables the dot key and decimal arithmetic in
            // every calculator this question opens.
            if (responeType.contains("DECIMALCAL"))
                isDecimalCal = true;

            txt.setTag(edtText + separatorControl + responeType);
            txt.setId(q.qid);
            lstTxt.add(txt);
            // Setting isTouched before the dialog opens lets the Done key's setText pass the
            // watcher's guard and be saved.
            btnCalc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isTouched = true;
                    ShowCalc(q, txt, responeType);
                }
            });
            setOldResponses(q.actualResponse);
            txt.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    isTouched = true;
                    return false;
                }
            });
            txt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (isTouched) {
                        String newRes = "";
                        String res = "";

                        for (EditText edt : lstTxt) {
                            String responseType = getResponseTypeSeparated((String) edt.getTag());
                            if (responseType.equalsIgnoreCase("Numeric") || responseType.equalsIgnoreCase("Decimal") || responseType.contains("NUMERICCAL") || responseType.contains("DECIMALCAL")) {
                                res = res + edt.getText().toString().trim() + "$";
                            }
                        }
                        res = res + "~";
                        if (!res.equalsIgnoreCase("$")) {
                            newRes = res.split("\\$~")[0].trim();
                        }
                        q.actualResponse = newRes;
                        q.actualEquation = equation;
                        // Unlike typed fields, calculator fields call setScore even for unscored
                        // questions; criteriaScore is then 0, so isScore passes and q.score
                        // becomes "1".
                        setScore(isValidate);
                    }
                }
            });
            return layout;
        }
        return null;
    }

    private LinearLayout getChildLayout(SMQuestion question, ViewGroup rootView, String edtText, String responeType, String matchString) {
        // Builds one field for a three-part entry whose third part is a match string. Typed types
        // use the summing layout, whose field is editable only when isEditableField is set;
        // calculator types build the same calculator field as the two-part variant and only record
        // the match string.
        ImageView btnCalc, btnSum;
        final SMQuestion q = question;
        this.matchString = matchString;
        if (responeType.equalsIgnoreCase("Numeric") || responeType.equalsIgnoreCase("Decimal")) {
            LinearLayout layout = (LinearLayout) ((LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.numerical_sos_type, rootView, false);
            TextView textView = layout.findViewById(R.id.txt_numerical);
            final EditText txt = layout.findViewById(R.id.edt_sos_numerical);
            btnSum = layout.findViewById(R.id.btnSum);
            // Registering the field with its match string lets the sum button fill it later with
            // the matching total.
            edittextValues.put(txt, matchString);
            textView.setText(edtText);
            if (q.length != null && !q.length.equalsIgnoreCase("null")) {
                if (Integer.parseInt(q.length) > 0) {
                    txt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(q.length))});
                }
            }
            // A non-empty smartDescription other than "null" becomes the field's hint.
            if (q.smartDescription != null && !q.smartDescription.equalsIgnoreCase("null")) {
                if (!q.smartDescription.equalsIgnoreCase("")) {
                    txt.setHint(q.smartDescription);
                }
            }
            if (responeType.equalsIgnoreCase("Decimal")) {
                txt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            txt.setTag(edtText + separatorControl + responeType);
            txt.setId(q.qid);
            lstTxt.add(txt);

            txt.setEnabled(isEditableField);

            // Only the first field built gets a working sum button, because one press refills
            // every registered field; later fields' buttons are hidden but still take space.
            if (lstTxt.size() == 1) {
                btnSum.setTag(txt);
                btnSum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isTouched = true;
                        // The listener is told first when SOS validation is on; then each
                        // registered field receives the total for its match string, and since
                        // isTouched is already true those setText calls are saved through the
                        // watchers.
                        if (isValidationSOSButton) {
                            listner.onValidateSOSButton(true);
                        }
                        for (EditText edt : edittextValues.keySet()) {
                            edt.setText(getSumSOS(edittextValues.get(edt)) + "");
                        }
                    }
                });
            } else {
                btnSum.setVisibility(View.INVISIBLE);
            }
            setOldResponses(q.actualResponse);
            txt.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    isTouched = true;
                    return false;
                }
            });
            txt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (isTouched) {
                        String newRes = "";
                        String res = "";

                        for (EditText edt : lstTxt) {
                            String responseType = getResponseTypeSeparated((String) edt.getTag());
                            if (responseType.equalsIgnoreCase("Numeric") || responseType.equalsIgnoreCase("Decimal") || responseType.contains("NUMERICCAL") || responseType.contains("DECIMALCAL")) {
                                res = res + edt.getText().toString().trim() + "$";
                            }
                        }
                        res = res + "~";
                        if (!res.equalsIgnoreCase("$")) {
                            newRes = res.split("\\$~")[0].trim();
                        }
                        q.actualResponse = newRes;
                        q.actualEquation = equation;
                        setScore(isValidate);
                    }
                }
            });
            return layout;
        } else if (responeType.contains("NUMERICCAL") || responeType.contains("DECIMALCAL")) {
            LinearLayout layout = (LinearLayout) ((LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.numerical_cal_type, rootView, false);
            TextView textView = layout.findViewById(R.id.txt_numerical);
            final EditText txt = layout.findViewById(R.id.edt_numerical);
            btnCalc = layout.findViewById(R.id.btnCalc);
            textView.setText(edtText);
            if (q.length != null && !q.length.equalsIgnoreCase("null")) {
                if (Integer.parseInt(q.length) > 0) {
                    txt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(q.length))});
                }
            }
            txt.setLongClickable(false);
            txt.setInputType(InputType.TYPE_NULL);
            if (responeType.contains("DECIMALCAL"))
                isDecimalCal = true;

            txt.setTag(edtText + separatorControl + responeType);
            txt.setId(q.qid);
            lstTxt.add(txt);
            btnCalc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isTouched = true;
                    ShowCalc(q, txt, responeType);
                }
            });
            setOldResponses(q.actualResponse);
            txt.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    isTouched = true;
                    return false;
                }
            });
            txt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (isTouched) {
                        String newRes = "";
                        String res = "";

                        for (EditText edt : lstTxt) {
                            String responseType = getResponseTypeSeparated((String) edt.getTag());
                            if (responseType.equalsIgnoreCase("Numeric") || responseType.equalsIgnoreCase("Decimal") || responseType.contains("NUMERICCAL") || responseType.contains("DECIMALCAL")) {
                                res = res + edt.getText().toString().trim() + "$";
                            }
                        }
                        res = res + "~";
                        if (!res.equalsIgnoreCase("$")) {
                            newRes = res.split("\\$~")[0].trim();
                        }
                        q.actualResponse = newRes;
                        q.actualEquation = equation;
                        setScore(isValidate);
                    }
                }
            });
            return layout;
        }
        return null;
    }

    /**
     * Restores saved values by position: segment i of the "$"-split response goes to lstTxt entry
     * i when that field is numeric and the segment is non-empty and not "null". E.g. "4$$9" fills
     * fields 0 and 2 and leaves field 1 empty. A response without "$" is not restored and
     * isTouched stays as it was.
     */
    private void setOldResponses(String actualResponse) {
        if (actualResponse != null) {
            if (actualResponse.contains("$")) {
                // Clearing isTouched before setText keeps these restored values from triggering a
                // write-back and rescoring in the watchers of fields already built.
                isTouched = false;
                q.actualResponse = actualResponse;
                String[] oldValues = actualResponse.split("\\$");
                int i = 0;
                for (EditText edt : lstTxt) {
                    String responseType = getResponseTypeSeparated((String) edt.getTag());
                    if ((responseType.equalsIgnoreCase("Numeric") || responseType.equalsIgnoreCase("Decimal") || responseType.contains("NUMERICCAL") || responseType.contains("DECIMALCAL")) && oldValues.length > i) {
                        if (oldValues[i] != null && !oldValues[i].equalsIgnoreCase("null")) {
                            if (oldValues[i].length() > 0) {
                                edt.setText(oldValues[i]);
                            }
                        }
                    }
                    i++;
                }
            }
        }
    }

    /**
     * Computes the pass flag and score for scored questions and, during validation, replaces the
     * question title with val followed by the criteria and score, green on pass and red on fail,
     * with "%" unless the base pack code is "Mtrs". Returns {"1" or "0", score}; unscored
     * questions get {"0", "0"} and no title change.
     */
    private String[] setScore(String val, boolean isValidate) {
        if (isAudit) {
            subValue = this.getNumericSubValue(false);
            totalValue = this.getNumericTotalValue(false);
            double score;
            // With base pack code "Mtrs" (any case) the score is the raw sum of the part fields
            // rather than a percentage of the total.
            if (this.basepackcode != null && this.basepackcode.equalsIgnoreCase("Mtrs")) {
                score = subValue;
            } else {
                score = this.getPercent(subValue, totalValue);
            }
            boolean isPass = isScore(score, criteriaScore, expr);
            int isScorePass = 0;
            if (isPass) isScorePass = 1;

            if (isValidate) {
                String strHTML = "";
                if (isScorePass == 1) {
                    if (this.basepackcode != null && this.basepackcode.equalsIgnoreCase("Mtrs")) {
                        strHTML = val + "  " + "<font color = \"" + "#4CB652" + "\">" + "Criteria: " + criteria + " Score: " + score + "</font>";
                    } else {
                        strHTML = val + "  " + "<font color = \"" + "#4CB652" + "\">" + "Criteria: " + criteria + " Score: " + score + "%" + "</font>";
                    }
                } else {
                    if (this.basepackcode != null && this.basepackcode.equalsIgnoreCase("Mtrs")) {
                        strHTML = val + "  " + "<font color = \"" + "#FF0000" + "\">" + "Criteria: " + criteria + " Score: " + score + "</font>";
                    } else {
                        strHTML = val + "  " + "<font color = \"" + "#FF0000" + "\">" + "Criteria: " + criteria + " Score: " + score + "%" + "</font>";
                    }
                }

                TextView txtQuestionTitle = itemView.findViewById(R.id.txt_question);
                txtQuestionTitle.setText(Html.fromHtml(strHTML));
            }
            return new String[]{String.valueOf(isScorePass), String.valueOf(score)};
        } else {
            return new String[]{"0", "0"};
        }
    }

    /**
     * Last computed part sum and total; the helpers store them here as well as returning them.
     */
    private double subValue;
    private double totalValue;

    /**
     * Sums every numeric field except the last; blank or unparsable text counts as 0. E.g. fields
     * 30, 20 and 200 give 50. With a single field the loop stops at once and the sum is 0.
     */
    private double getNumericSubValue(boolean isValidate) {
        subValue = 0;
        int i = 0;
        String res;
        for (EditText edt : lstTxt) {
            // The last field is the total, so the loop stops one short; i counts every field,
            // numeric or not, so position rather than type decides what is excluded.
            if (i == (lstTxt.size() - 1)) {
                break;
            }
            String responseType = getResponseTypeSeparated((String) edt.getTag());
            if (responseType.equalsIgnoreCase("Numeric") || responseType.equalsIgnoreCase("Decimal") || responseType.contains("NUMERICCAL") || responseType.contains("DECIMALCAL")) {
                res = edt.getText().toString().trim();
                double val = 0;
                try {
                    val = Double.parseDouble(res);
                } catch (Exception ex) {
                }
                subValue = subValue + val;
            }
            i++;
        }
        return subValue;
    }

    /**
     * Reads only the last field as the total; it is 0 when that field is blank, unparsable or not
     * numeric, or when there are no fields.
     */
    private double getNumericTotalValue(boolean isValidate) {
        totalValue = 0;
        String res;
        if (lstTxt != null && lstTxt.size() > 0) {
            EditText edt = lstTxt.get(lstTxt.size() - 1);
            String responseType = getResponseTypeSeparated((String) edt.getTag());
            if (responseType.equalsIgnoreCase("Numeric") || responseType.equalsIgnoreCase("Decimal") || responseType.contains("NUMERICCAL") || responseType.contains("DECIMALCAL")) {
                res = edt.getText().toString().trim();
                double val = 0;
                try {
                    val = Double.parseDouble(res);
                } catch (Exception ex) {
                }
                totalValue = totalValue + val;
            }
        }
        return totalValue;
    }

    /**
     * Returns subValue as a percentage of totalValue, or 0 when totalValue is 0 or negative. The
     * project setting "isRoundFigRequired" chooses a whole number ("Yes": 1 of 3 gives 33) or up
     * to two decimals (33.33); any failure, including the database lookup, gives 0.
     */
    private double getPercent(double subValue, double totalValue) {
        if (totalValue > 0) {
            double score = 0;
            try {
                String roundFig = dbHelper.gettypemasterstring(this.projectId, "isRoundFigRequired", "No");
                if (roundFig.equalsIgnoreCase("Yes")) {
                    score = Math.round(((float) (subValue * 100) / totalValue));
                } else {
                    // Locale.ROOT keeps "." as the decimal mark, so Double.valueOf can parse the
                    // formatted text back whatever the device locale.
                    DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    score = Double.valueOf(decimalFormat.format(subValue * 100 / totalValue));
                }
            } catch (Exception ex) {
                score = 0;
            }
            return score;
        }
        return 0;
    }

    /**
     * A pass mark of 0 or less passes every score; otherwise a score of 0 or less fails before the
     * operator is consulted. E.g. criteria 80 with ">=" passes 80 and fails 79.5. A null operator
     * becomes "" and so counts as unknown.
     */
    private boolean isScore(double score, double criteria, String expr) {
        boolean result = false;
        if (expr == null) expr = "";
        if (criteria > 0) {
            if (score > 0) {
                if (expr.equalsIgnoreCase(">=")) {
                    if (score >= criteria) {
                        result = true;
                    }
                } else if (expr.equalsIgnoreCase(">")) {
                    if (score > criteria) {
                        result = true;
                    }
                } else if (expr.equalsIgnoreCase("<=")) {
                    if (score <= criteria) {
                        result = true;
                    }
                } else if (expr.equalsIgnoreCase("<")) {
                    if (score < criteria) {
                        result = true;
                    }
                } else if (expr.equalsIgnoreCase("=")) {
                    if (score == criteria) {
                        result = true;
                    }
                } else if (expr.equalsIgnoreCase("<>")) {
                    if (score != criteria) {
                        result = true;
                    }
                } else {
                    // Unknown operators always pass
                    result = true;
                }
            }
        } else {
            result = true;
        }
        this.isCriteriaMatching = result;
        return result;
    }

    /**
     * Shows q.errorMessage below the question during validation and hides the label when there is
     * none; hidden questions and calls with isValidate false leave the label as it is.
     */
    public void notifyAnswerValidation(boolean isValidate) {
        if (q.isHide) {
            return;
        }
        if (isValidate) {
            if (!TextUtils.isEmpty(q.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(q.errorMessage);
            } else
                txtError.setVisibility(View.GONE);
        }
    }

    // Sums the responses of all questions sharing the given response option
    private String getSumSOS(String responseoption) {
        // The number type comes from this question's first field: decimal types add with
        // BigDecimal, other types add as int. Each question in lstQuestions whose responseoption
        // equals the match string (ignoring case) contributes its actualResponse, with null or
        // empty counting as 0.
        String type = null, res;
        int sum = 0;
        double dsum = 0;
        if (lstTxt.size() > 0) {
            EditText edt = lstTxt.get(0);
            type = getResponseTypeSeparated((String) edt.getTag());
        }
        for (SMQuestion question : lstQuestions) {
            res = question.actualResponse;
            if (question.responseoption.equalsIgnoreCase(responseoption)) {
                if (type != null && (type.equalsIgnoreCase("Decimal") || type.contains("DECIMALCAL"))) {
                    if (res == null || res.equalsIgnoreCase("") || res.length() <= 0)
                        res = "0";
                    dsum = BigDecimal.valueOf(Double.parseDouble(res)).add(BigDecimal.valueOf(dsum)).doubleValue();
                } else {
                    if (res == null || res.equalsIgnoreCase("") || res.length() <= 0)
                        res = "0";
                    sum = sum + Integer.parseInt(res);
                }
            }
        }

        if (type != null && (type.equalsIgnoreCase("Decimal") || type.contains("DECIMALCAL"))) {
            String actualAns = String.valueOf(dsum);
            int index = actualAns.indexOf('.');
            int len = actualAns.length();
            // Keeps at most two digits after the point by cutting the text, not rounding: e.g. 1.2
            // + 2.456 gives "3.656", which becomes "3.65"; shorter text such as "3.5" stays
            // unchanged.
            if (len >= (index + 3)) {
                actualAns = actualAns.substring(0, actualAns.length() - (actualAns.length() - (index + 3)));
            }
            return actualAns;
        }
        return String.valueOf(sum);
    }

    /**
     * Returns part 1 of a field tag (the type), or "" when the tag is null or has no second part.
     */
    private String getResponseTypeSeparated(String childData) {
        String mainData = "";
        try {
            String[] getString = childData.split("\\" + separatorControl);
            mainData = getString[1];
        } catch (Exception ex) {
        }
        return mainData;
    }

    //------------------------------------------Calculator Part-----------------------------------------------------//
    private String getQuestionSeparated(String childData) {
        // Returns part 0 of a field tag (the label); Done uses it to rebuild the tag with the
        // equation appended.
        String mainData = "";
        try {
            String[] getString = childData.split("\\" + separatorControl);
            mainData = getString[0];
        } catch (Exception ex) {
        }
        return mainData;
    }

    /**
     * Reassigned each time ShowCalc opens a dialog, so the key listeners always refer to the
     * latest dialog's views.
     */
    TextView txtAns, txtEque, txtTitle;
    Button b0, b1, b2, b3, b4, b5, b6, b7, b8, b9, bclr, bplu, bmin, bmul, bdiv, bequal, bdot, bbspace;

    /**
     * Opens a calculator dialog for one calculator field. It resets the running state, shows only
     * the operator keys whose digit appears in the field type ("1" plus, "2" minus, "3" divide,
     * "4" multiply), shows the dot key only when the question has a DECIMALCAL field, reloads any
     * equation kept in the field tag, then wires the keys.
     */
    public void ShowCalc(final SMQuestion question, final EditText txt, final String operators) {
        result = "";
        arrNum.clear();
        arrSign.clear();
        num = "";
        equation = "";
        isEqual = false;
        isInfinity = false;
        dialog = new Dialog(mCtx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_calculator);
        // The dialog cannot be dismissed by back or an outside tap; it closes only through Done
        // with a valid result or through the close key.
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = 100;   //x position
        layoutParams.y = 100;   //y position
        b1 = (Button) dialog.findViewById(R.id.b1);
        b2 = (Button) dialog.findViewById(R.id.b2);
        b3 = (Button) dialog.findViewById(R.id.b3);
        b4 = (Button) dialog.findViewById(R.id.b4);
        b5 = (Button) dialog.findViewById(R.id.b5);
        b6 = (Button) dialog.findViewById(R.id.b6);
        b7 = (Button) dialog.findViewById(R.id.b7);
        b8 = (Button) dialog.findViewById(R.id.b8);
        b9 = (Button) dialog.findViewById(R.id.b9);
        b0 = (Button) dialog.findViewById(R.id.b0);
        bclr = (Button) dialog.findViewById(R.id.bclr);
        bdot = (Button) dialog.findViewById(R.id.bdot);
        bequal = (Button) dialog.findViewById(R.id.bequal);
        bplu = (Button) dialog.findViewById(R.id.bplu);
        bmin = (Button) dialog.findViewById(R.id.bmin);
        bmul = (Button) dialog.findViewById(R.id.bmul);
        bdiv = (Button) dialog.findViewById(R.id.bdiv);
        bbspace = (Button) dialog.findViewById(R.id.bbspace);
        txtAns = (TextView) dialog.findViewById(R.id.txtAns);
        txtEque = (TextView) dialog.findViewById(R.id.txtEque);
        txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);
        txtTitle.setText("CALCULATOR");
        if (operators.contains("1")) {
            bplu.setClickable(true);
            bplu.setEnabled(true);
            bplu.setVisibility(View.VISIBLE);
        } else {
            bplu.setClickable(false);
            bplu.setEnabled(false);
            bplu.setVisibility(View.INVISIBLE);
        }
        if (operators.contains("2")) {
            bmin.setClickable(true);
            bmin.setEnabled(true);
            bmin.setVisibility(View.VISIBLE);
        } else {
            bmin.setClickable(false);
            bmin.setEnabled(false);
            bmin.setVisibility(View.INVISIBLE);
        }
        if (operators.contains("3")) {
            bdiv.setClickable(true);
            bdiv.setEnabled(true);
            bdiv.setVisibility(View.VISIBLE);
        } else {
            bdiv.setClickable(false);
            bdiv.setEnabled(false);
            bdiv.setVisibility(View.INVISIBLE);
        }
        if (operators.contains("4")) {
            bmul.setClickable(true);
            bmul.setEnabled(true);
            bmul.setVisibility(View.VISIBLE);
        } else {
            bmul.setClickable(false);
            bmul.setEnabled(false);
            bmul.setVisibility(View.INVISIBLE);
        }

        if (!isDecimalCal) {
            bdot.setClickable(false);
            bdot.setEnabled(false);
            bdot.setVisibility(View.INVISIBLE);
        } else {
            bdot.setClickable(true);
            bdot.setEnabled(true);
            bdot.setVisibility(View.VISIBLE);
        }

        // A tag with a third part means the field was filled by the calculator before; that
        // equation is parsed back into arrNum and arrSign and evaluated again, falling back to the
        // field text when evaluation yields nothing.
        String data = (String) txt.getTag();
        if (data != null && data.length() > 0) {
            String eque = getEquestionSeparated(data);
            if (eque != null && eque.length() > 0) {
                equation = eque;
                if (!TextUtils.isEmpty(equation) && !equation.equalsIgnoreCase("null")) {
                    txtEque.setText("" + equation);
                } else {
                    equation = "";
                    txtEque.setText(equation);
                }
                prepareListsFromEquation(equation);
                result = getResultFromEquestion();
                if (result.length() <= 0) {
                    result = txt.getText().toString();
                    if (!TextUtils.isEmpty(result) && !result.equalsIgnoreCase("null")) {
                        txtAns.setText("" + result);
                        txtAns.setTextSize(30);
                        txtAns.setTypeface(Typeface.DEFAULT_BOLD);
                        txtAns.setTextColor(mCtx.getResources().getColor(R.color.green1));
                    } else {
                        result = "";
                        txtAns.setText(result);
                    }
                } else if (result != null && !result.equalsIgnoreCase("") && result.length() > 0) {
                    if (!TextUtils.isEmpty(result) && !result.equalsIgnoreCase("null")) {
                        txtAns.setText("" + result);
                        txtAns.setTextSize(30);
                        txtAns.setTypeface(Typeface.DEFAULT_BOLD);
                        txtAns.setTextColor(mCtx.getResources().getColor(R.color.green1));
                    } else {
                        result = "";
                        txtAns.setText(result);
                    }
                } else {
                    result = "";
                    txtAns.setText(result);
                }
                // isEqual is true when the saved equation ends in a number, so digit keys stay
                // blocked until an operator continues it; an equation ending in an operator
                // accepts the next number at once.
                isEqual = !isEndbySign(equation);

                if (!TextUtils.isEmpty(equation) && !equation.equalsIgnoreCase("null")) {
                    txtEque.setText("" + equation);
                } else {
                    equation = "";
                    txtEque.setText(equation);
                }
            } else {
                // Without a saved equation the field's value becomes the starting equation, e.g.
                // "42" evaluates to "42", and pressing "+" then continues from it as "42+".
                result = txt.getText().toString();
                if (result != null && result.length() > 0) {
                    equation = result;
                    if (!TextUtils.isEmpty(equation) && !equation.equalsIgnoreCase("null")) {
                        txtEque.setText("" + equation);
                    } else {
                        equation = "";
                        txtEque.setText(equation);
                    }

                    prepareListsFromEquation(equation);
                    result = getResultFromEquestion();
                    if (!TextUtils.isEmpty(result) && !result.equalsIgnoreCase("null")) {
                        txtAns.setText("" + result);
                        txtAns.setTextSize(30);
                        txtAns.setTypeface(Typeface.DEFAULT_BOLD);
                        txtAns.setTextColor(mCtx.getResources().getColor(R.color.green1));
                    } else {
                        result = "";
                        txtAns.setText(result);
                    }
                    isEqual = !isEndbySign(equation);
                    if (!TextUtils.isEmpty(equation) && !equation.equalsIgnoreCase("null")) {
                        txtEque.setText("" + equation);
                    } else {
                        equation = "";
                        txtEque.setText(equation);
                    }
                } else {
                    equation = "";
                    txtEque.setText(equation);
                    result = "";
                    txtAns.setText(result);
                }
            }
        }

        // Digit keys append to num only while neither isEqual nor isInfinity is set; entry
        // switches the display to the plain black style, while evaluated results use the bold
        // green style.
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isEqual && !isInfinity) {
                    num = num + "1";
                    txtAns.setText("" + num);
                    txtAns.setTextSize(20);
                    txtAns.setTypeface(Typeface.DEFAULT);
                    txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isEqual && !isInfinity) {
                    num = num + "2";
                    txtAns.setText("" + num);
                    txtAns.setTextSize(20);
                    txtAns.setTypeface(Typeface.DEFAULT);
                    txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isEqual && !isInfinity) {
                    num = num + "3";
                    txtAns.setText("" + num);
                    txtAns.setTextSize(20);
                    txtAns.setTypeface(Typeface.DEFAULT);
                    txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });
        b4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isEqual && !isInfinity) {
                    num = num + "4";
                    txtAns.setText("" + num);
                    txtAns.setTextSize(20);
                    txtAns.setTypeface(Typeface.DEFAULT);
                    txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });

        b5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isEqual && !isInfinity) {
                    num = num + "5";
                    txtAns.setText("" + num);
                    txtAns.setTextSize(20);
                    txtAns.setTypeface(Typeface.DEFAULT);
                    txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });

        b6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isEqual && !isInfinity) {
                    num = num + "6";
                    txtAns.setText("" + num);
                    txtAns.setTextSize(20);
                    txtAns.setTypeface(Typeface.DEFAULT);
                    txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });
        b7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isEqual && !isInfinity) {
                    num = num + "7";
                    txtAns.setText("" + num);
                    txtAns.setTextSize(20);
                    txtAns.setTypeface(Typeface.DEFAULT);
                    txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });
        b8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isEqual && !isInfinity) {
                    num = num + "8";
                    txtAns.setText("" + num);
                    txtAns.setTextSize(20);
                    txtAns.setTypeface(Typeface.DEFAULT);
                    txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });
        b9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isEqual && !isInfinity) {
                    num = num + "9";
                    txtAns.setText("" + num);
                    txtAns.setTextSize(20);
                    txtAns.setTypeface(Typeface.DEFAULT);
                    txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });
        b0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isEqual && !isInfinity) {
                    num = num + "0";
                    txtAns.setText("" + num);
                    txtAns.setTextSize(20);
                    txtAns.setTypeface(Typeface.DEFAULT);
                    txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });
        // A dot is added only after at least one digit and only once per number, so a value below
        // one must be typed with a leading zero, as in "0.5".
        bdot.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isEqual && !isInfinity) {
                    if (num.length() > 0) {
                        if (!num.contains(".")) {
                            num = num + ".";
                        }
                    }
                    txtAns.setText("" + num);
                    txtAns.setTextSize(20);
                    txtAns.setTypeface(Typeface.DEFAULT);
                    txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });
        // With a pending number, the number and sign are appended, the number goes to arrNum and
        // the running result is shown. Right after "=" (num empty, isEqual set) only the sign is
        // added, so the displayed result becomes the left operand. With neither, only the display
        // is refreshed.
        bplu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (!isInfinity) {
                    if (num != null && num.length() > 0) {
                        equation = equation + num + "+";

                        if (!TextUtils.isEmpty(equation) && !equation.equalsIgnoreCase("null")) {
                            txtEque.setText("" + equation);
                        } else {
                            equation = "";
                            txtEque.setText(equation);
                        }
                        arrNum.add(num);
                        arrSign.add("+");
                        result = getResultFromEquestion();
                    } else if (isEqual) {
                        equation = equation + num + "+";

                        if (!TextUtils.isEmpty(equation) && !equation.equalsIgnoreCase("null")) {
                            txtEque.setText("" + equation);
                        } else {
                            equation = "";
                            txtEque.setText(equation);
                        }
                        arrSign.add("+");
                        result = getResultFromEquestion();
                        isEqual = false;
                    }

                    // Any non-empty result is shown large, bold and green, including the text
                    // "Divide by zero".
                    if (!TextUtils.isEmpty(result) && !result.equalsIgnoreCase("null")) {
                        txtAns.setText("" + result);
                        txtAns.setTextSize(30);
                        txtAns.setTypeface(Typeface.DEFAULT_BOLD);
                        txtAns.setTextColor(mCtx.getResources().getColor(R.color.green1));
                    } else {
                        result = "";
                        txtAns.setText(result);
                    }
                    // Clearing num ends the current operand, so the next digit starts a new
                    // number.
                    num = "";
                }
            }
        });
        // Same steps as the plus key, with "-".
        bmin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (!isInfinity) {
                    if (num != null && num.length() > 0) {
                        equation = equation + num + "-";

                        if (!TextUtils.isEmpty(equation) && !equation.equalsIgnoreCase("null")) {
                            txtEque.setText("" + equation);
                        } else {
                            equation = "";
                            txtEque.setText(equation);
                        }
                        arrNum.add(num);
                        arrSign.add("-");
                        result = getResultFromEquestion();
                    } else if (isEqual) {
                        equation = equation + num + "-";

                        if (!TextUtils.isEmpty(equation) && !equation.equalsIgnoreCase("null")) {
                            txtEque.setText("" + equation);
                        } else {
                            equation = "";
                            txtEque.setText(equation);
                        }
                        arrSign.add("-");
                        result = getResultFromEquestion();
                        isEqual = false;
                    }

                    if (!TextUtils.isEmpty(result) && !result.equalsIgnoreCase("null")) {
                        txtAns.setText("" + result);
                        txtAns.setTextSize(30);
                        txtAns.setTypeface(Typeface.DEFAULT_BOLD);
                        txtAns.setTextColor(mCtx.getResources().getColor(R.color.green1));
                    } else {
                        result = "";
                        txtAns.setText(result);
                    }
                    num = "";
                }
            }
        });
        // Same steps as the plus key, with "*".
        bmul.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (!isInfinity) {
                    if (num != null && num.length() > 0) {
                        equation = equation + num + "*";

                        if (!TextUtils.isEmpty(equation) && !equation.equalsIgnoreCase("null")) {
                            txtEque.setText("" + equation);
                        } else {
                            equation = "";
                            txtEque.setText(equation);
                        }
                        arrNum.add(num);
                        arrSign.add("*");
                        result = getResultFromEquestion();
                    } else if (isEqual) {
                        equation = equation + num + "*";

                        if (!TextUtils.isEmpty(equation) && !equation.equalsIgnoreCase("null")) {
                            txtEque.setText("" + equation);
                        } else {
                            equation = "";
                            txtEque.setText(equation);
                        }
                        arrSign.add("*");
                        result = getResultFromEquestion();
                        isEqual = false;
                    }

                    if (!TextUtils.isEmpty(result) && !result.equalsIgnoreCase("null")) {
                        txtAns.setText("" + result);
                        txtAns.setTextSize(30);
                        txtAns.setTypeface(Typeface.DEFAULT_BOLD);
                        txtAns.setTextColor(mCtx.getResources().getColor(R.color.green1));
                    } else {
                        result = "";
                        txtAns.setText(result);
                    }
                    num = "";
                }
            }
        });
        // Same steps as the plus key, with "/"; a zero divisor makes getResultFromEquestion lock
        // the keys.
        bdiv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (!isInfinity) {
                    if (num != null && num.length() > 0) {
                        equation = equation + num + "/";

                        if (!TextUtils.isEmpty(equation) && !equation.equalsIgnoreCase("null")) {
                            txtEque.setText("" + equation);
                        } else {
                            equation = "";
                            txtEque.setText(equation);
                        }
                        arrNum.add(num);
                        arrSign.add("/");
                        result = getResultFromEquestion();
                    } else if (isEqual) {
                        equation = equation + num + "/";

                        if (!TextUtils.isEmpty(equation) && !equation.equalsIgnoreCase("null")) {
                            txtEque.setText("" + equation);
                        } else {
                            equation = "";
                            txtEque.setText(equation);
                        }
                        arrSign.add("/");
                        result = getResultFromEquestion();
                        isEqual = false;
                    }

                    if (!TextUtils.isEmpty(result) && !result.equalsIgnoreCase("null")) {
                        txtAns.setText("" + result);
                        txtAns.setTextSize(30);
                        txtAns.setTypeface(Typeface.DEFAULT_BOLD);
                        txtAns.setTextColor(mCtx.getResources().getColor(R.color.green1));
                    } else {
                        result = "";
                        txtAns.setText(result);
                    }
                    num = "";
                }
            }
        });
        // Appends the pending number without a sign, so arrNum ends one longer than arrSign, and
        // sets isEqual to block further digits; with nothing pending it only refreshes the
        // display.
        bequal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (!isInfinity) {
                    if (num != null && num.length() > 0) {
                        equation = equation + num;

                        if (!TextUtils.isEmpty(equation) && !equation.equalsIgnoreCase("null")) {
                            txtEque.setText("" + equation);
                        } else {
                            equation = "";
                            txtEque.setText(equation);
                        }
                        arrNum.add(num);
                        result = getResultFromEquestion();
                        isEqual = true;
                    }

                    if (!TextUtils.isEmpty(result) && !result.equalsIgnoreCase("null")) {
                        txtAns.setText("" + result);
                        txtAns.setTextSize(30);
                        txtAns.setTypeface(Typeface.DEFAULT_BOLD);
                        txtAns.setTextColor(mCtx.getResources().getColor(R.color.green1));
                    } else {
                        result = "";
                        txtAns.setText(result);
                    }
                    num = "";
                }
            }
        });
        // Clears the target field as well as the calculator, so through the watcher the saved
        // response loses this value; it is also the only key that clears isInfinity.
        bclr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                result = "";
                num = "";
                equation = "";
                txt.setText("");
                isInfinity = false;
                isEqual = false;
                arrNum.clear();
                arrSign.clear();
                if (!TextUtils.isEmpty(result) && !result.equalsIgnoreCase("null")) {
                    txtAns.setText("" + result);
                    txtAns.setTextSize(30);
                    txtAns.setTypeface(Typeface.DEFAULT_BOLD);
                    txtAns.setTextColor(mCtx.getResources().getColor(R.color.green1));
                }
                txtEque.setText("");
            }
        });
        // Removes only the last digit of the pending number; parts already committed to the
        // equation cannot be removed.
        bbspace.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (num.length() > 0) {
                    int len = num.length();
                    if (len <= 1) {
                        num = "";
                    } else {
                        num = num.substring(0, len - 1);
                    }
                }
                txtAns.setText("" + num);
            }
        });
        ((Button) dialog.findViewById(R.id.bdone)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Pressing "=" first folds any pending number into the equation, so result holds
                // the final value.
                bequal.performClick();
                if (result != null && result.length() > 0) {
                    // A division by zero empties the field and keeps the dialog open.
                    if (result.equalsIgnoreCase("Divide by zero")) {
                        txt.setText("");
                        result = "";
                    } else {
                        // Negative results and results outside the range are refused with a toast
                        // and keep the dialog open; e.g. with range 10:50 a result of 60 is
                        // refused. A non-numeric result here makes parseDouble throw.
                        double answer = Double.parseDouble(result);
                        if (answer >= 0) {
                            if (isRangeValid(answer)) {
                                // setText runs before the state is cleared, so the watcher copies
                                // the finished equation into q.actualEquation; the tag then gets
                                // the equation as its third part for the next time the dialog
                                // opens.
                                txt.setText("" + result);
                                String data = (String) txt.getTag();
                                String response = getResponseTypeSeparated(data);
                                String strNew = getQuestionSeparated(data) + separatorControl + response + separatorControl + equation;
                                txt.setTag(strNew);
                                txt.setError(null);
                                result = "";
                                num = "";
                                equation = "";
                                txtAns.setText(result);
                                txtEque.setText(equation);
                                isInfinity = false;
                                isEqual = false;
                                arrNum.clear();
                                arrSign.clear();
                                dialog.dismiss();
                            } else {
                                Toast.makeText(mCtx.getApplicationContext(), "Answer Range must be between " + lowRange + " and " + highRange, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mCtx.getApplicationContext(), "Negative Values are not allowed!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // An empty result empties the field while the dialog stays open.
                    txt.setText("");
                    result = "";
                }
            }
        });
        ((Button) dialog.findViewById(R.id.btnclose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing writes nothing back; the field and its tag keep their previous values.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns part 2 of a field tag (the saved equation), or "" for fields never filled by the
     * calculator.
     */
    private String getEquestionSeparated(String childData) {
        String mainData = "";
        try {
            String[] getString = childData.split("\\" + separatorControl);
            mainData = getString[2];
        } catch (Exception ex) {
        }
        return mainData;
    }

    /**
     * Rebuilds operands and operators from equation text. E.g. "12+3*4" gives arrNum [12, 3, 4]
     * and arrSign [+, *]; for "12+" split drops the trailing empty part, leaving one operand and
     * one sign.
     */
    public void prepareListsFromEquation(String eqn) {
        arrNum.clear();
        arrSign.clear();
        String[] nums = eqn.split("[+\\-*/\\^ ]");
        for (int i = 0; i < nums.length; i++) {
            arrNum.add(nums[i]);
        }
        for (int i = 0; i < eqn.length(); i++) {
            if (eqn.charAt(i) == '+' || eqn.charAt(i) == '-' || eqn.charAt(i) == '/' || eqn.charAt(i) == '*') {
                arrSign.add("" + eqn.charAt(i));
            }
        }
    }

    /**
     * Evaluates arrNum and arrSign strictly left to right with no operator precedence, e.g. 2 + 3
     * * 4 gives (2 + 3) * 4 = 20. A single operand is normalised instead of evaluated.
     */
    public String getResultFromEquestion() {
        String result = "", num2, sign;

        if (arrNum.size() == 1) {
            result = "";
            if (isDecimalCal) {
                result = result + arrNum.get(0);
                if (!TextUtils.isEmpty(result) && !result.equalsIgnoreCase("null")) {
                    int decimalPositions = result.length();
                    double dublResult = Double.parseDouble(result);
                    if (dublResult > 1) {
                        // The precision is the text length, so "2.5" formats as "2.500"; trailing
                        // zeros are then stripped and one "0" appended, giving "2.50". Values up
                        // to 1 use one digit less, so "0.5" gives "0.50".
                        result = String.format("%." + decimalPositions + "f", dublResult);
                        if (result.contains("."))
                            result = result.replaceAll("0*$", "") + "0";
                    } else {
                        result = String.format("%." + (decimalPositions - 1) + "f", dublResult);
                        if (result.contains("."))
                            result = result.replaceAll("0*$", "") + "0";
                    }
                }
            } else {
                result = result + arrNum.get(0);
                if (!TextUtils.isEmpty(result) && !result.equalsIgnoreCase("null")) {
                    // Reparsing as long normalises the integer text, e.g. "007" becomes "7".
                    long lngResult = Long.parseLong(result);
                    result = "" + lngResult;
                }
            }
        } else {
            int i = 0;
            // result carries the running total as text and each pass combines it with the next
            // operand; a missing sign stays "" and getResult then returns 0.
            while (i < (arrNum.size() - 1)) {
                if (result.length() <= 0)
                    result = result + arrNum.get(i);

                if (arrNum.size() <= (i + 1)) {
                    num2 = "0";
                } else {
                    num2 = arrNum.get(i + 1);
                }

                sign = "";
                try {
                    sign = arrSign.get(i);
                } catch (Exception ex) {
                }

                // Decimal mode keeps fractional intermediate results, so 7 / 2 gives 3.5.
                if (isDecimalCal) {
                    double dnum1 = 0, dnum2 = 0;
                    if (!TextUtils.isEmpty(result) && !result.equalsIgnoreCase("null"))
                        dnum1 = Double.parseDouble(result);

                    if (!TextUtils.isEmpty(num2) && !num2.equalsIgnoreCase("null"))
                        dnum2 = Double.parseDouble(num2);

                    try {
                        result = "" + getResult(dnum1, dnum2, sign);
                    } catch (ArithmeticException ae) {
                        txtAns.setText("");
                        isInfinity = true;
                        this.result = "";
                        num = "";
                        equation = "";
                        return "Divide by zero";
                    }
                } else {
                    // Integer mode parses operands as long and truncates every step, e.g. 7 / 2
                    // gives 3 and the next step starts from 3.
                    long lnum1 = 0, lnum2 = 0;
                    if (!TextUtils.isEmpty(result) && !result.equalsIgnoreCase("null"))
                        lnum1 = Long.parseLong(result);

                    if (!TextUtils.isEmpty(num2) && !num2.equalsIgnoreCase("null"))
                        lnum2 = Long.parseLong(num2);

                    try {
                        // Keep the intermediate result integral so it can be parsed again as a long
                        result = "" + (long) getResult(lnum1, lnum2, sign);
                    } catch (ArithmeticException ae) {
                        txtAns.setText("");
                        isInfinity = true;
                        this.result = "";
                        num = "";
                        equation = "";
                        return "Divide by zero";
                    }
                }
                i++;
            }
        }
        return result;
    }

    /**
     * Applies one operator; only "/" with a zero divisor throws, and any other sign text returns
     * 0.
     */
    public double getResult(double num1, double num2, String sign) throws ArithmeticException {
        double result = 0;
        switch (sign) {
            case "+":
                result = num1 + num2;
                break;
            case "-":
                result = num1 - num2;
                break;
            case "*":
                result = num1 * num2;
                break;
            case "/":
                if (num2 == 0) throw new ArithmeticException("Divide by zero");
                result = num1 / num2;
                break;
        }
        return result;
    }

    /**
     * True when the text ends with one of the four operators, meaning the next operand is still to
     * be typed.
     */
    public boolean isEndbySign(String s) {
        boolean isSign = false;
        String[] sgn = {"+", "-", "*", "/"};
        for (int i = 0; i < 4; i++) {
            if (s.endsWith(sgn[i])) {
                isSign = true;
                break;
            }
        }
        return isSign;
    }

    private boolean isRangeValid(double ans) {
        // Equal bounds, including the 0.0 pair initialise sets for a missing range, turn the check
        // off; otherwise both bounds are inclusive, so 10 and 50 pass for range 10:50.
        if (this.lowRange != this.highRange) {
            if (lowRange > ans || highRange < ans) {
                this.isRangeValid = false;
            } else {
                this.isRangeValid = true;
            }
        } else {
            this.isRangeValid = true;
        }
        return this.isRangeValid;
    }

    /**
     * Public scoring entry used by onLayout and the field watchers. It reads the total and part
     * sum, turns them into a percentage (or keeps the raw sum for "Mtrs"), tests it with isScore,
     * updates the score panel and finally sets q.score to "1" on pass or "0" on fail. Returns
     * {score, score}, where score is "1" on pass and "" on fail.
     */
    public String[] setScore(boolean isValidate) {
        String strHTML = "";
        String score = "";
        String criteria = "";
        String questionDescription = "";
        String title = "";
        String questionInfo = "";
        String questionAnswer = "";
        questionDescription = q.description;
        criteria = q.criteria;
        title = questionDescription;
        if (q.actualResponse != null && !q.actualResponse.equalsIgnoreCase("") && !q.actualResponse.equalsIgnoreCase("null")) {
            questionAnswer = q.actualResponse;
        }
        if (q.info != null && q.info.equalsIgnoreCase("null")) {
            if (q.mandatory.equalsIgnoreCase("1")) {
                StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
                if (q.info != null && !q.info.equalsIgnoreCase("null"))
                    questionInfo = "<br /><font color=\"" + Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()) + "\">" + q.info + "</font>";
                title = "* " + questionDescription + questionInfo;
            } else {
                StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
                if (q.info != null && !q.info.equalsIgnoreCase("null"))
                    questionInfo = "<br /><font color=\"" + Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()) + "\">" + q.info + "</font>";
                title = questionDescription + questionInfo;
            }
        }
        double score1 = 0;
        // Both helpers read the current field text, so the score always follows what is on screen
        // rather than q.actualResponse.
        double total = this.getNumericTotalValue(false);
        double getValue = this.getNumericSubValue(false);
        if (this.basepackcode != null && this.basepackcode.equalsIgnoreCase("Mtrs"))
            score1 = getValue;
        else
            score1 = this.getPercent(getValue, total);

        // criteriaScore was parsed in initialise; with 0 every score passes.
        boolean isPass = isScore(score1, criteriaScore, expr);
        if (isPass) {
            score = "1";
            if (score1 == getValue) {
                strHTML = title + "  " + "<font color = \"" + "#4CB652" + "\">" + "Criteria: " + criteria + " Score: " + score1 + "</font>";
            } else {
                strHTML = title + "  " + "<font color = \"" + "#4CB652" + "\">" + "Criteria: " + criteria + " Score: " + score1 + "%" + "</font>";
            }
        } else {
            score = "";
            if (score1 == getValue) {
                strHTML = title + "  " + "<font color = \"" + "#FF0000" + "\">" + "Criteria: " + criteria + " Score: " + score1 + "</font>";
            } else {
                strHTML = title + "  " + "<font color = \"" + "#FF0000" + "\">" + "Criteria: " + criteria + " Score: " + score1 + "%" + "</font>";
            }
        }

        TextView txtQuestionTitle = (TextView) itemView.findViewById(R.id.txt_question);
        // The panel is shown only when q.score already holds a value from an earlier pass, since
        // q.score is updated after this check; during validation that is enough, otherwise
        // q.response must also be set and not "null". In every other case the panel keeps its
        // current visibility.
        if (!strHTML.isEmpty() && !strHTML.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("")
                && !q.score.equalsIgnoreCase("null") && isValidate) {
            showScore();
            txtCriteria.setText(criteria);
            txtScore.setText(String.valueOf(score1));
            setScoreColorsAndShapes(score);
        } else if (!strHTML.isEmpty() && !strHTML.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null")) {
            if (q.response != null) {
                if (!q.response.equalsIgnoreCase("null")) {
                    showScore();
                    txtCriteria.setText(criteria);
                    txtScore.setText(String.valueOf(score1));
                    setScoreColorsAndShapes(score);
                }
            }
        }
        // q.score is always set, whether or not the panel was shown, so callers reading the
        // question see the latest pass or fail.
        if (isPass) {
            this.q.score = "1";
        } else {
            this.q.score = "0";
        }
        Log.d("Scoring", "Value of score at Multivalue " + this.q.score);
        return new String[]{score, score};
    }
}
