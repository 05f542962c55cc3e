/*
 * Renders one multi-value question as a row of labelled numeric or calculator inputs and scores
 * the combined answer against the question's criteria. onLayout runs each bind: initialise resets
 * the flags and parses the range and criteria, setVals builds the inputs from q.responseoption,
 * and setOldResponses spreads the saved answer back into them. Every input's text watcher rebuilds
 * q.actualResponse from the shared lstTxt list and calls setScore, which treats the last input as
 * the total and the rest as its parts. A bottom-sheet calculator fills calculator inputs, and a
 * second bottom sheet records gap reasons into q.attr1 when an audit score fails.
 */
package com.eldatec.smart.smart.ui.controls;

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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eldatec.smart.R;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.DialogCalculatorBinding;
import com.eldatec.smart.databinding.GapReasonDialogBinding;
import com.eldatec.smart.smart.data.model.SMGapAction;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.adapters.CustomGapReasonDialogAdapter;
import com.eldatec.smart.smart.ui.adapters.ResponseRecyclerViewAdapter;
import com.eldatec.smart.smart.utils.Conversions;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.List;

/**
 * One holder is rebound to many questions, and most of its behaviour lives in fields that the
 * listeners read at the moment they fire. It is its own click listener for the show-reason button
 * and for the gap-reason dialog's done and cancel buttons, and onClick tells these apart by view
 * id.
 */
public class ViewHolderMultivalue extends RecyclerView.ViewHolder implements View.OnClickListener {
    Context mCtx;
    private LinearLayout view;
    private PlexiceDBHelper dbHelper;
    public SMQuestion q;
    private String projectId;
    private String description;
    private LinearLayout llMultivalueContainer;
    private boolean isValidate;
    private TextView txtError;
    private ConstraintLayout clContainer;
    /**
     * The container's original background, saved as a constant state so that setControllerColor
     * can put a fresh copy back after a question with its own colour was bound to this recycled
     * holder.
     */
    private Drawable.ConstantState defaultBackground;
    private LinearLayout ll;
    private LinearLayout ll1;
    private TextView txtInfo;
    private boolean isControlDisabled;
    /**
     * These starting separator values are overwritten by every onLayout call, and initialise then
     * replaces any null, empty or "null" separator with a fallback.
     */
    private String separatorQuestion = ":";
    private String separatorControl = "|";
    private String separatorRange = ":";
    /**
     * Answer bounds parsed from q.range in initialise. When both are equal, including both zero,
     * isRangeValid accepts any value.
     */
    private double lowRange;
    private double highRange;
    /**
     * Questions of the whole list. getSumSOS scans them to total the answers of every question
     * whose response option matches an input's match string.
     */
    private ArrayList<SMQuestion> lstQuestions;
    /**
     * subValue is the sum of every input except the last, and totalValue is the value of the last
     * input. getNumericSubValue and getNumericTotalValue refresh them, and showGap reads
     * totalValue.
     */
    private double subValue;
    private double totalValue;
    private String err;
    private boolean isValid;
    private boolean isRangeValid;
    private boolean isCompulsoryValid;
    /**
     * Target number parsed from q.criteria by initialise, for audit questions only. Otherwise it
     * stays zero, and isScore treats a zero target as always met.
     */
    private double criteriaScore;
    private boolean isCriteriaMatching;
    private LinearLayout llCriteria;
    private TextView txtCriteria;
    private TextView txtScore;
    private TextView txtGapScore;
    private LinearLayout llScore;
    private LinearLayout ll_gap;
    private TextView txtScoreHeader;
    private TextView txtGapHeader;
    private String response;
    /**
     * Calculator equation being built. The text watchers copy it into q.actualEquation whenever an
     * input changes.
     */
    private String equation;
    private ResponseRecyclerViewAdapter.OnButtonClickListner listner;
    private boolean isEditableField;
    private boolean isValidationSOSButton;
    private boolean isAudit;
    private String basepackcode;
    private String criteria;
    private String expr;
    /**
     * Inputs of the current question in the order they are shown. The answer string, the restored
     * values and the split into parts and total all depend on this order.
     */
    private ArrayList<EditText> lstTxt;
    public TextView tvCount;
    public LinearLayout llGapReason, llReasonContainer;
    public ImageView btnShowReason;
    private DialogCalculatorBinding mBinding;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetDialog bottomSheetDialog1;
    private boolean isCompulsory;
    private View itemView;
    private TextView lblDescription;
    /**
     * Gap reasons shown as chips under the question. itemSelected holds the one choice made when
     * the audit type is ImmediateSingle, and adapter is null in that mode.
     */
    private ArrayList<String> itemsSelected = new ArrayList<>();
    private CustomGapReasonDialogAdapter adapter;
    private GapReasonDialogBinding dialogBinding;
    private String itemSelected;

    public ViewHolderMultivalue(View itemView) {
        super(itemView);
        this.itemView = itemView;
        lblDescription = itemView.findViewById(R.id.txt_question);
        llMultivalueContainer = itemView.findViewById(R.id.ll_multivalue_container);
        txtError = itemView.findViewById(R.id.txt_error);
        clContainer = itemView.findViewById(R.id.cl_container);
        // The background is saved here, before any bind applies a question colour. A view without
        // a background stores null, and setControllerColor then clears the background.
        Drawable bg = clContainer.getBackground();
        defaultBackground = bg == null ? null : bg.getConstantState();
        txtInfo = itemView.findViewById(R.id.txt_info);
        llScore = itemView.findViewById(R.id.ll_score);
        llCriteria = itemView.findViewById(R.id.ll_criteria);
        txtCriteria = itemView.findViewById(R.id.txt_criteria_value);
        txtScoreHeader = itemView.findViewById(R.id.txt_score_header);
        txtScore = itemView.findViewById(R.id.txt_score_value);
        ll_gap = itemView.findViewById(R.id.ll_gap);
        txtGapScore = itemView.findViewById(R.id.txt_gap_value);
        txtGapHeader = itemView.findViewById(R.id.txt_gap_header);
        tvCount = itemView.findViewById(R.id.tv_count);
        llGapReason = itemView.findViewById(R.id.ll_gap_reason);
        llReasonContainer = itemView.findViewById(R.id.ll_reason_container);
        btnShowReason = itemView.findViewById(R.id.btn_show);
    }

    /**
     * Binds a multi-value question. Every argument replaces the holder's earlier state, and
     * isAudit is decided afresh from q.audit.
     */
    public void onLayout(SMQuestion q, Context mCtx, PlexiceDBHelper dbHelper, String projectId, boolean isValidate, String separatorQuestion, String separatorControl, String separatorRange, ArrayList<SMQuestion> lstQuestions, ResponseRecyclerViewAdapter.OnButtonClickListner listner, boolean isValidationSOSButton, boolean isEditableField, boolean isControlDisabled) {
        this.q = q;
        this.mCtx = mCtx;
        this.dbHelper = dbHelper;
        this.isValidate = isValidate;
        this.projectId = projectId;
        this.separatorQuestion = separatorQuestion;
        this.separatorControl = separatorControl;
        this.separatorRange = separatorRange;
        this.lstQuestions = lstQuestions;
        // Totals are reset here so that sums from the previously bound question are not reused
        // before the first scoring pass.
        subValue = 0;
        totalValue = 0;
        this.listner = listner;
        this.isEditableField = isEditableField;
        this.isValidationSOSButton = isValidationSOSButton;
        this.isControlDisabled = isControlDisabled;
        // isAudit is decided afresh for each bind from q.audit.
        this.isAudit = false;
        // Audit mode is on when q.audit is "Yes" in any case or contains "immediate", for example
        // "ImmediateSingle". This must happen before initialise, which parses criteriaScore only
        // for audit questions.
        if (q.audit != null && !q.audit.equalsIgnoreCase("null")
                && (q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate"))) {
            this.isAudit = true;
        }
        isAudit = isAudit;
        // Each of these four fields is assigned only when the question's value is non-empty and
        // not the text "null". Otherwise the field keeps whatever it already held.
        if (this.q.basepackcode != null && this.q.basepackcode.length() > 0 && !this.q.basepackcode.equalsIgnoreCase("null")) {
            basepackcode = this.q.basepackcode;
        }
        if (this.q.expr != null && this.q.expr.length() > 0 && !this.q.expr.equalsIgnoreCase("null")) {
            expr = this.q.expr;
        }
        if (this.q.criteria != null && this.q.criteria.length() > 0 && !this.q.criteria.equalsIgnoreCase("null")) {
            criteria = this.q.criteria;
        }
        if (this.q.description != null && this.q.description.length() > 0 && !this.q.description.equalsIgnoreCase("null")) {
            description = this.q.description;
        }
        // initialise has to run before setVals, because building the inputs splits on the
        // separators it normalises. Restoring old values also scores against the range and the
        // criteria target that it parses.
        initialise(q);
        // Validation mode shows the question's error message before rebuilding the inputs. Normal
        // mode rebuilds, scores audit questions, forces q.score to "0" for the rest, and then
        // enables the container unless the control is disabled.
        if (isValidate) {
            notifyAnswerValidation(isValidate);
            setVals(q);
            setControllerColor();
        } else {
            setVals(q);
            setControllerColor();
            if (isAudit)
                setScore(isValidate);
            else
                q.score = "0";
            clContainer.setEnabled(!isControlDisabled);
        }

    }

    /**
     * Hides the criteria, score and gap panels together. setScore uses it for questions that carry
     * no criteria.
     */
    private void hideScore() {
        llCriteria.setVisibility(View.GONE);
        llScore.setVisibility(View.GONE);
        ll_gap.setVisibility(View.GONE);
    }

    /**
     * Shows the three score panels, then decides from the same score string whether the gap-reason
     * row is visible.
     */
    private void showScore(String scoreString) {
        llCriteria.setVisibility(View.VISIBLE);
        llScore.setVisibility(View.VISIBLE);
        ll_gap.setVisibility(View.VISIBLE);
        showGapReasonInputView(scoreString);
    }

    /**
     * A score string of "1" gets the meet colours and green shapes. Any other value, including
     * "0", gets the normal colours and shapes.
     */
    private void setScoreColorsAndShapes(String scoreString) {
        if (scoreString.equalsIgnoreCase("1")) {
            txtScore.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreMeet));
            txtGapScore.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreMeet));
            txtScoreHeader.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreMeet));
            txtGapHeader.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreMeet));
            llScore.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score_green_header));
            ll_gap.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score_green_header));
            txtScoreHeader.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score_green));
            txtGapHeader.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score_green));
        } else {
            txtScore.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreNormal));
            txtGapScore.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreNormal));
            txtScoreHeader.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreNormal));
            txtGapHeader.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreNormal));
            llScore.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score_header));
            ll_gap.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score_header));
            txtScoreHeader.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score));
            txtGapHeader.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score));
        }
    }

    /**
     * A q.color such as "#FF8800" is applied as a flat colour. An empty value, or one without a
     * leading '#', restores a new copy of the saved default. A value that starts with '#' but is
     * not a valid colour makes Color.parseColor throw IllegalArgumentException.
     */
    private void setControllerColor() {
        if (!TextUtils.isEmpty(q.color) && q.color.startsWith("#")) {
            clContainer.setBackgroundColor(Color.parseColor(q.color));
        } else {
            clContainer.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        }
    }

    /**
     * Resets the per-bind validation and response flags, then derives lowRange, highRange and
     * criteriaScore from the bound question.
     */
    private void initialise(SMQuestion q) {
        err = "";
        isValid = false;
        isRangeValid = true;
        isCompulsoryValid = true;
        isCriteriaMatching = false;
        response = "";
        equation = "";
        // A missing separator falls back to "|" between entries and ":" inside an entry. The split
        // calls prefix the separator with a backslash, so a single character such as "|" is
        // matched literally instead of as a regex operator.
        if (separatorQuestion == null || separatorQuestion.equalsIgnoreCase("") || separatorQuestion.equalsIgnoreCase("null"))
            separatorQuestion = "|";
        if (separatorControl == null || separatorControl.equalsIgnoreCase("") || separatorControl.equalsIgnoreCase("null"))
            separatorControl = ":";
        if (separatorRange == null || separatorRange.equalsIgnoreCase("") || separatorRange.equalsIgnoreCase("null"))
            separatorRange = ":";
        // A range of "10:50" gives low 10 and high 50. A null or empty range fails inside the try
        // and ends with both bounds zero, and so does a range without ':'. Zero bounds switch the
        // range check off.
        if (q.range == null || q.range.equalsIgnoreCase("") || q.range.contains(":")) {
            try {
                lowRange = Double.parseDouble(q.range.split("\\" + this.separatorRange)[0]);
                highRange = Double.parseDouble(q.range.split("\\" + this.separatorRange)[1]);
            } catch (Exception e) {
                lowRange = 0;
                highRange = 0;
            }
        } else {
            lowRange = 0;
            highRange = 0;
        }
        // Mandatory questions get a "* " prefix on their label. setScore and setOldResponses add
        // the same prefix when they rebuild the label.
        if (q.mandatory.equalsIgnoreCase("1"))
            lblDescription.setText("* " + q.description);
        else
            lblDescription.setText(q.description);
        criteriaScore = 0;
        // A criteria of "Score:80" is split on separatorRange, and the trimmed second part gives
        // 80. A plain "75" gives 75. Anything that fails to parse falls back to 0, which isScore
        // counts as met.
        if (this.isAudit) {
            if (q.criteria != null && q.criteria.contains(":")) {
                try {
                    criteriaScore = Double.parseDouble(q.criteria.split("\\" + this.separatorRange)[1].trim());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    criteriaScore = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    criteriaScore = 0;
                }
            } else if (q.criteria != null && q.criteria.length() > 0) {
                try {
                    criteriaScore = Double.parseDouble(q.criteria);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    criteriaScore = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    criteriaScore = 0;
                }
            } else {
                criteriaScore = 0;
            }
        }
    }

    /**
     * Clears the old inputs, the decimal-calculator flag, the sum map and the gap-reason selection
     * before rebuilding. Because adapter and itemSelected are reset, the chips drawn afterwards
     * come only from q.attr1.
     */
    private void setVals(SMQuestion q) {
        this.llMultivalueContainer.removeAllViews();
        isDecimalCal = false;
        edittextValues.clear();
        adapter = null;
        itemSelected = null;
        itemsSelected.clear();
        // Inputs are built only when the option contains both separators. With "|" between entries
        // and ":" inside one, "Part A:Numeric|Part B:Numeric|Total:Numeric" gives three inputs,
        // and the last one is the total.
        if (q.responseoption != null && q.responseoption.contains(separatorQuestion) && q.responseoption.contains(separatorControl)) {
            String questions[] = q.responseoption.split("\\" + separatorQuestion);
            lstTxt = new ArrayList<>();
            for (int i = 0; i < questions.length; i++) {
                if (questions[i].contains(separatorControl)) {
                    String questionControl[] = questions[i].split("\\" + separatorControl);
                    // Two parts are label and type. Three parts add a match string used by the sum
                    // button. Entries with any other number of parts produce no view.
                    if (questionControl.length == 2) {
                        ll = getChildLayout(q, llMultivalueContainer, questionControl[0].trim(), questionControl[1].trim());
                        if (ll != null) {
                            // Every row is tagged with the full array of entries, not just its own
                            // entry.
                            ll.setTag(questions);
                            llMultivalueContainer.addView(ll);
                        }
                    } else if (questionControl.length == 3) {
                        ll1 = getChildLayout(q, llMultivalueContainer, questionControl[0].trim(), questionControl[1].trim(), questionControl[2].trim());
                        if (ll1 != null) {
                            ll1.setTag(questions);
                            llMultivalueContainer.addView(ll1);
                        }
                    }
                }
            }
        }
        showSelectedGapReason();
        btnShowReason.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel closes the reason dialog without writing anything to q.attr1.
        if (id == R.id.btn_cancel) {
            if (bottomSheetDialog1 != null)
                bottomSheetDialog1.dismiss();
        } else if (id == R.id.btn_done) {
            // For ImmediateSingle the tapped radio text is stored, and adapter is null in that
            // mode, which is why this check must come before the adapter branch. Otherwise the
            // adapter's save string is stored.
            if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(q.audit) && q.audit.equalsIgnoreCase("ImmediateSingle")) {
                q.attr1 = itemSelected;
            } else
                q.attr1 = adapter.getSelectedProductsStringToSave();
            if (bottomSheetDialog1 != null) {
                bottomSheetDialog1.dismiss();
                // The chips are redrawn only after the dialog is closed. showSelectedGapReason
                // rereads the adapter or itemSelected to do this.
                showSelectedGapReason();
            }
        } else if (id == R.id.btn_show) {
            showGapReasonsToSelect();
        }
    }

    /**
     * Builds one row for a two-part entry and adds its input to lstTxt. Types other than plain
     * Numeric, Decimal or a calculator type return null, and the caller then skips the entry.
     */
    private LinearLayout getChildLayout(SMQuestion q, ViewGroup container, String question, String questionControl) {
        LinearLayout ll = null;
        if (questionControl.equalsIgnoreCase("Numeric") || questionControl.equalsIgnoreCase("Decimal")) {
            //Numeric or Decimal
            LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ll = (LinearLayout) inflater.inflate(R.layout.item_question_numchar_h, container, false);
            TextView txtQuestion = (TextView) ll.findViewById(R.id.txt_character);
            EditText txt = (EditText) ll.findViewById(R.id.edt_character);

            txtQuestion.setText(question);
            // A positive q.length limits how many characters can be typed. A value of "null", zero
            // or null leaves the input unlimited.
            if (q.length != null && !q.length.equalsIgnoreCase("null") && Integer.parseInt(q.length) > 0)
                txt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(q.length))});
            // Only "Decimal" switches the input to decimal numbers. "Numeric" keeps the input type
            // set in the layout.
            if (questionControl.equalsIgnoreCase("Decimal"))
                txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            // The tag "label<separator>type" is how every later step finds an input's type. The
            // calculator's done button may add the equation as a third part.
            txt.setTag(question + separatorControl + questionControl);
            txt.setId(q.qid);
            lstTxt.add(txt);

            // This runs after each input is added, so each call spreads the saved answer over the
            // inputs built so far. It runs before this input's watcher is attached, so the restore
            // does not fire that watcher.
            setOldResponses(q.actualResponse);

            // A touch marks the change as user input. The watchers write the answer only while
            // isTouched is true, so values restored while it is false leave q.actualResponse
            // alone.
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
                        // The whole answer is rebuilt from every input, not only the one that
                        // changed. Inputs "3", "" and "8" give "3$$8$~", and splitting at "$~"
                        // leaves "3$$8", so empty slots keep their positions.
                        String resp = "";
                        String temp = "";
                        for (EditText t : lstTxt) {
                            String questionResponse = getResponseTypeSeparated((String) t.getTag());
                            if (questionResponse.equalsIgnoreCase("Numeric") || questionResponse.equalsIgnoreCase("Decimal")
                                    || questionResponse.contains("NUMERICCAL") || questionResponse.contains("DECIMALCAL"))
                                temp += t.getText().toString().trim() + "$";
                        }
                        temp += "~";
                        if (!temp.equalsIgnoreCase("$"))
                            resp = temp.split("\\$~")[0].trim();
                        // Stores the answer and the current calculator equation, then rescores,
                        // passing isValidate as the flag that controls whether the score panel is
                        // shown.
                        q.actualResponse = resp;
                        q.actualEquation = equation;
                        setScore(isValidate);
                    }
                }
            });
            return ll;
        } else if (questionControl.contains("NUMERICCAL") || questionControl.contains("DECIMALCAL")) {
            LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ll = (LinearLayout) inflater.inflate(R.layout.numerical_cal_type, container, false);
            TextView txtQuestion = (TextView) ll.findViewById(R.id.txt_numerical);
            EditText txt = (EditText) ll.findViewById(R.id.edt_numerical);
            ImageView btnCalc = (ImageView) ll.findViewById(R.id.btnCalc);

            txtQuestion.setText(question);
            if (q.length != null && !q.length.equalsIgnoreCase("null") && Integer.parseInt(q.length) > 0)
                txt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(q.length))});

            txt.setLongClickable(false);
            txt.setInputType(InputType.TYPE_NULL);

            // isDecimalCal is set back to false only when the row is rebuilt, so once any decimal
            // calculator field is seen, the dot key stays available for this question.
            if (questionControl.contains("DECIMALCAL"))
                isDecimalCal = true;

            txt.setTag(question + separatorControl + questionControl);
            txt.setId(q.qid);
            lstTxt.add(txt);
            // Opening the calculator sets isTouched, so that the value set later by the done
            // button fires the watcher and is recorded as the answer.
            btnCalc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isTouched = true;
                    showCalculator(q, txt, questionControl);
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
                        String resp = "";
                        String temp = "";
                        for (EditText t : lstTxt) {
                            String questionResponse = getResponseTypeSeparated((String) t.getTag());
                            if (questionResponse.equalsIgnoreCase("Numeric") || questionResponse.equalsIgnoreCase("Decimal")
                                    || questionResponse.contains("NUMERICCAL") || questionResponse.contains("DECIMALCAL"))
                                temp += t.getText().toString().trim() + "$";
                        }
                        temp += "~";
                        if (!temp.equalsIgnoreCase("$"))
                            resp = temp.split("\\$~")[0].trim();
                        q.actualResponse = resp;
                        q.actualEquation = equation;
                        setScore(isValidate);
                    }
                }
            });
            return ll;
        }
        return null;
    }

    /**
     * Builds the row for a three-part entry. For plain numeric types the match string ties the
     * input to the sum button. Calculator types are built as in the two-part overload and are not
     * added to the sum map.
     */
    private LinearLayout getChildLayout(SMQuestion q, ViewGroup container, String question, String questionControl, String matchString) {
        LinearLayout ll = null;
        // This field keeps only the match string of the last three-part entry built. Each input's
        // own match string lives in edittextValues.
        this.matchString = matchString;
        if (questionControl.equalsIgnoreCase("Numeric") || questionControl.equalsIgnoreCase("Decimal")) {
            LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ll = (LinearLayout) inflater.inflate(R.layout.numerical_sos_type, container, false);
            TextView txtQuestion = (TextView) ll.findViewById(R.id.txt_numerical);
            EditText txt = (EditText) ll.findViewById(R.id.edt_sos_numerical);
            ImageView btnSum = (ImageView) ll.findViewById(R.id.btnSum);

            // Registers the input with its match string. The sum button later fills every
            // registered input from lstQuestions.
            edittextValues.put(txt, matchString);

            txtQuestion.setText(question);
            if (q.length != null && !q.length.equalsIgnoreCase("null") && Integer.parseInt(q.length) > 0)
                txt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(q.length))});
            // A non-empty smart description becomes the input's hint.
            if (q.smartDescription != null && !q.smartDescription.equalsIgnoreCase("null") && !q.smartDescription.equalsIgnoreCase("")) {
                txt.setHint(q.smartDescription);
            }
            if (questionControl.equalsIgnoreCase("Decimal"))
                txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            txt.setTag(question + separatorControl + questionControl);
            txt.setId(q.qid);
            lstTxt.add(txt);
            // Whether the user can type here depends only on isEditableField. The sum button can
            // still fill the input even when typing is disabled.
            txt.setEnabled(isEditableField);
            // Only the first field gets the sum button; it fills every field with its matching total
            if (lstTxt.size() == 1) {
                btnSum.setTag(txt);
                btnSum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isTouched = true;
                        // The validation callback runs before any input changes. Each setText then
                        // fires that input's watcher with isTouched already true, so the new
                        // totals become the answer and are scored.
                        if (isValidationSOSButton)
                            listner.onValidateSOSButton(true);
                        for (final EditText editText : edittextValues.keySet()) {
                            editText.setText(getSumSOS(edittextValues.get(editText)) + "");
                        }
                    }
                });
            } else {
                // INVISIBLE, unlike GONE, keeps the button's space, so later rows stay lined up
                // with the first one.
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
                        String resp = "";
                        String temp = "";
                        for (EditText t : lstTxt) {
                            String questionResponse = getResponseTypeSeparated((String) t.getTag());
                            if (questionResponse.equalsIgnoreCase("Numeric") || questionResponse.equalsIgnoreCase("Decimal")
                                    || questionResponse.contains("NUMERICCAL") || questionResponse.contains("DECIMALCAL"))
                                temp += t.getText().toString().trim() + "$";
                        }
                        temp += "~";
                        if (!temp.equalsIgnoreCase("$"))
                            resp = temp.split("\\$~")[0].trim();
                        q.actualResponse = resp;
                        q.actualEquation = equation;
                        setScore(isValidate);
                    }
                }
            });
            return ll;
        } else if (questionControl.contains("NUMERICCAL") || questionControl.contains("DECIMALCAL")) {
            // Same calculator row as in the two-part overload. The match string is not registered
            // here, so the sum button never fills a calculator input.
            LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ll = (LinearLayout) inflater.inflate(R.layout.numerical_cal_type, container, false);
            TextView txtQuestion = (TextView) ll.findViewById(R.id.txt_numerical);
            EditText txt = (EditText) ll.findViewById(R.id.edt_numerical);
            ImageView btnCalc = (ImageView) ll.findViewById(R.id.btnCalc);

            txtQuestion.setText(question);
            if (q.length != null && !q.length.equalsIgnoreCase("null") && Integer.parseInt(q.length) > 0)
                txt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(q.length))});

            txt.setLongClickable(false);
            txt.setInputType(InputType.TYPE_NULL);

            if (questionControl.contains("DECIMALCAL"))
                isDecimalCal = true;

            txt.setTag(question + separatorControl + questionControl);
            txt.setId(q.qid);
            lstTxt.add(txt);
            btnCalc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isTouched = true;
                    showCalculator(q, txt, questionControl);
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
                        String resp = "";
                        String temp = "";
                        for (EditText t : lstTxt) {
                            String questionResponse = getResponseTypeSeparated((String) t.getTag());
                            if (questionResponse.equalsIgnoreCase("Numeric") || questionResponse.equalsIgnoreCase("Decimal")
                                    || questionResponse.contains("NUMERICCAL") || questionResponse.contains("DECIMALCAL"))
                                temp += t.getText().toString().trim() + "$";
                        }
                        temp += "~";
                        if (!temp.equalsIgnoreCase("$"))
                            resp = temp.split("\\$~")[0].trim();
                        q.actualResponse = resp;
                        q.actualEquation = equation;
                        setScore(isValidate);
                    }
                }
            });
            return ll;
        }
        return null;
    }

    /**
     * Only a saved answer containing '$' is spread over the inputs, in order: "3$5$8" fills three
     * inputs. Java's split drops trailing empty strings, so "3$$" yields one part, and the length
     * check leaves the later inputs as they are.
     */
    private void setOldResponses(String actualResponse) {
        if (actualResponse != null && actualResponse.contains("$")) {
            // Clearing isTouched here keeps the restoring setText calls from firing the watchers'
            // rewrite of q.actualResponse.
            isTouched = false;
            q.actualResponse = actualResponse;
            int i = 0;
            String oldResponses[] = actualResponse.split("\\$");
            for (EditText t : lstTxt) {
                String questionResponse = getResponseTypeSeparated((String) t.getTag());
                if (questionResponse.equalsIgnoreCase("Numeric") || questionResponse.equalsIgnoreCase("Decimal")
                        || questionResponse.contains("NUMERICCAL") || questionResponse.contains("DECIMALCAL")) {
                    if (oldResponses.length > i) {
                        // Empty or "null" parts are skipped, so those inputs keep their current
                        // text.
                        if (oldResponses[i] != null && !oldResponses[i].equalsIgnoreCase("null") && oldResponses[i].length() > 0)
                            t.setText(oldResponses[i]);
                    }
                }
                i++;
            }
            // After restoring, the label is rebuilt with the criteria and score note, keeping the
            // mandatory prefix.
            if (q.mandatory.equalsIgnoreCase("1"))
                setScore("* " + q.description, true);
            else
                setScore(q.description, true);
        }
    }

    /**
     * Scores audit questions, and when isTriggered is set, appends a coloured "Criteria ... Score
     * ..." note to the label as HTML. Non-audit questions return {"0","0"} and the label is left
     * as it is.
     */
    private String[] setScore(String description, boolean isTriggered) {
        if (this.isAudit) {
            this.subValue = getNumericSubValue(false);
            totalValue = getNumericTotalValue(false);
            double scoreValue;
            // With basepackcode "Mtrs" the raw sum is the score; otherwise the score is a
            // percentage. For example, inputs 30, 20 and 100 give sub 50 and total 100, so the
            // score is 50.0, and criteria 40 with ">=" yields "1".
            if (basepackcode != null && basepackcode.equalsIgnoreCase("Mtrs")) {
                scoreValue = this.subValue;
            } else {
                scoreValue = getPercent(this.subValue, totalValue);
            }
            String scoreString = isScore(scoreValue, criteriaScore, expr) ? "1" : "0";
            if (isTriggered) {
                if (scoreString.equals("1")) {
                    if (basepackcode != null && basepackcode.equalsIgnoreCase("Mtrs")) {
                        description += "  <font color = \"#4CB652\">Criteria: " + criteria + " Score: " + scoreValue + "</font>";
                    } else {
                        description += "  <font color = \"#4CB652\">Criteria: " + criteria + " Score: " + scoreValue + "%</font>";
                    }
                } else {
                    if (basepackcode != null && basepackcode.equalsIgnoreCase("Mtrs")) {
                        description += "  <font color = \"#FF0000\">Criteria: " + criteria + " Score: " + scoreValue + "</font>";
                    } else
                        description += "  <font color = \"#FF0000\">Criteria: " + criteria + " Score: " + scoreValue + "%</font>";
                }
                TextView txtQuestion = itemView.findViewById(R.id.txt_question);
                txtQuestion.setText(Html.fromHtml(description));
            }
            // Returns the met flag as "1" or "0", followed by the score value as text.
            return new String[]{scoreString, String.valueOf(scoreValue)};
        }
        return new String[]{"0", "0"};
    }

    // Sum of every field except the last one, which holds the total
    private double getNumericSubValue(boolean isLog) {
        subValue = 0;
        int i = 0;
        for (EditText t : lstTxt) {
            // The loop stops before the last input, which holds the total. With a single input the
            // sub value is therefore 0.
            if (i == (lstTxt.size()) - 1)
                break;
            String questionResponse = getResponseTypeSeparated((String) t.getTag());
            if (questionResponse.equalsIgnoreCase("Numeric") || questionResponse.equalsIgnoreCase("Decimal")
                    || questionResponse.contains("NUMERICCAL") || questionResponse.contains("DECIMALCAL")) {
                double d = 0;
                String v = t.getText().toString().trim();
                try {
                    // A blank or non-numeric input counts as 0 instead of failing the whole sum.
                    d = Double.parseDouble(v);
                } catch (Exception ex) {
                }
                subValue += d;
            }
            i++;
        }
        return subValue;
    }

    /**
     * Reads only the last input in lstTxt. An empty or null list, or a blank value, gives a total
     * of 0.
     */
    private double getNumericTotalValue(boolean isLog) {
        totalValue = 0;
        if (lstTxt != null && lstTxt.size() > 0) {
            EditText t = lstTxt.get(lstTxt.size() - 1);
            String questionResponse = getResponseTypeSeparated((String) t.getTag());
            if (questionResponse.equalsIgnoreCase("Numeric") || questionResponse.equalsIgnoreCase("Decimal")
                    || questionResponse.contains("NUMERICCAL") || questionResponse.contains("DECIMALCAL")) {
                double d = 0;
                String v = t.getText().toString().trim();
                try {
                    d = Double.parseDouble(v);
                } catch (Exception ex) {
                }
                totalValue += d;
            }
        }
        return totalValue;
    }

    /**
     * Expresses subValue as a percentage of totalValue. A total of zero or less gives 0, and so
     * does any exception thrown while reading the rounding setting or formatting.
     */
    private double getPercent(double subValue, double totalValue) {
        if (totalValue > 0) {
            try {
                String roundFigure = dbHelper.gettypemasterstring(projectId, "isRoundFigRequired", "No");
                // With rounding on, 1 of 3 gives 33.33, which rounds to 33. Otherwise "#.##" gives
                // 33.33. Locale.ROOT keeps '.' as the decimal mark, so Double.valueOf can parse
                // the formatted text.
                if (roundFigure.equalsIgnoreCase("Yes")) {
                    return Math.round((float) (subValue * 100) / totalValue);
                } else {
                    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    return Double.valueOf(df.format((subValue * 100) / totalValue));
                }
            } catch (Exception e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * A criteria of zero or less always matches. A positive criteria with a value of zero or less
     * never matches. For example, criteria 80 with ">=" and a value of 85 matches. A null expr
     * counts as an unknown operator. Also stores the outcome in isCriteriaMatching.
     */
    private boolean isScore(double subValue, double criteriaScore, String expr) {
        boolean isScore = false;
        if (expr == null) expr = "";
        if (criteriaScore > 0 && subValue > 0) {
            if (expr.equalsIgnoreCase(">=")) {
                if (subValue >= criteriaScore)
                    isScore = true;
            } else if (expr.equalsIgnoreCase(">")) {
                if (subValue > criteriaScore)
                    isScore = true;
            } else if (expr.equalsIgnoreCase("<=")) {
                if (subValue <= criteriaScore)
                    isScore = true;
            } else if (expr.equalsIgnoreCase("<")) {
                if (subValue < criteriaScore)
                    isScore = true;
            } else if (expr.equalsIgnoreCase("=")) {
                if (subValue == criteriaScore)
                    isScore = true;
            } else if (expr.equalsIgnoreCase("<>")) {
                if (subValue != criteriaScore)
                    isScore = true;
            } else {
                // Unknown operator counts as a match
                isScore = true;
            }
        } else if (criteriaScore > 0) {
            isScore = false;
        } else {
            isScore = true;
        }
        isCriteriaMatching = isScore;
        return isScore;
    }

    /**
     * Hidden questions leave their error view untouched. With validation on, a non-empty
     * q.errorMessage is shown and an empty one hides the view. With validation off nothing
     * changes.
     */
    public void notifyAnswerValidation(boolean isValidate) {
        if (q.isHide)
            return;
        if (isValidate == true) {
            String errorMessage = "";
            if (!TextUtils.isEmpty(q.errorMessage)) {
                errorMessage += q.errorMessage;
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(errorMessage);
            } else
                txtError.setVisibility(View.GONE);
        }
    }

    /**
     * Adds up the actualResponse of every question in lstQuestions whose responseoption equals the
     * match string, ignoring case. Blank answers count as 0. The first input's type decides
     * whether every total is computed as a decimal or as an integer.
     */
    private String getSumSOS(String sosMatchString) {
        double decValue = 0;
        int intValue = 0;
        String questionControl = null;
        if (lstTxt.size() > 0)
            questionControl = getResponseTypeSeparated((String) lstTxt.get(0).getTag());
        for (SMQuestion question : lstQuestions) {
            String value = question.actualResponse;
            if (question.responseoption.equalsIgnoreCase(sosMatchString)) {
                if (questionControl != null && (questionControl.equalsIgnoreCase("Decimal") || questionControl.contains("DECIMALCAL"))) {
                    if (value == null || value.equalsIgnoreCase("") || value.length() <= 0)
                        value = "0";
                    // Each step goes through BigDecimal.valueOf, so 0.1 plus 0.2 gives 0.3 and not
                    // 0.30000000000000004.
                    decValue = BigDecimal.valueOf(Double.parseDouble(value)).add(BigDecimal.valueOf(decValue)).doubleValue();
                } else {
                    if (value == null || value.equalsIgnoreCase("") || value.length() <= 0)
                        value = "0";
                    // In integer mode an answer such as "2.5" makes Integer.parseInt throw
                    // NumberFormatException.
                    intValue += Integer.parseInt(value);
                }
            }
        }
        if (questionControl != null && (questionControl.equalsIgnoreCase("Decimal") || questionControl.contains("DECIMALCAL"))) {
            String decString = String.valueOf(decValue);
            int i = decString.indexOf('.');
            int ssLen = decString.length();
            // Keep at most two digits after the decimal point
            if (ssLen >= i + 3) {
                // For "12.3456" the dot is at 2 and the length is 7, which is at least 5, so the
                // first five characters "12.34" remain. This truncates rather than rounds. "12.3"
                // is shorter and stays as it is.
                decString = decString.substring(0, decString.length() - (decString.length() - (i + 3)));
            }
            return decString;
        }
        return String.valueOf(intValue);
    }

    /**
     * For the tag "Total|NUMERICCAL12|3+4" with "|" as the separator, this returns "NUMERICCAL12".
     * A null tag, or one without the separator, returns "".
     */
    private String getResponseTypeSeparated(String tag) {
        try {
            return tag.split("\\" + separatorControl)[1];
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Returns the label part of the tag, or "" if the tag is null.
     */
    private String getQuestionSeparated(String tag) {
        try {
            return tag.split("\\" + separatorControl)[0];
        } catch (Exception ex) {
            return "";
        }
    }

    //region Calculator
    private boolean isTouched;
    /**
     * Besides the dot key, this flag selects double arithmetic in getResultFromEquestion. Once any
     * DECIMALCAL input has been built, integer calculator inputs of the same question are computed
     * as decimals too.
     */
    private boolean isDecimalCal = false;
    /**
     * Maps each plain numeric input from a three-part entry to its match string. The sum button
     * walks the keys in HashMap order, and each input gets its own total.
     */
    private HashMap<EditText, String> edittextValues = new HashMap<EditText, String>();

    /**
     * Opens a bottom-sheet calculator for one input. It starts from the equation stored in the
     * input's tag or, if there is none, from the input's current text. Every key works on the
     * shared num, equation, arrNum and arrSign state.
     */
    public void showCalculator(final SMQuestion q, final EditText txt, String questionControl) {
        // The calculator state is reset on every open, so leftovers from another input's session
        // cannot mix into this equation.
        result = "";
        arrNum.clear();
        arrSign.clear();
        num = "";
        equation = "";
        isEqual = false;
        isInfinity = false;
        bottomSheetDialog = new BottomSheetDialog(txt.getContext());
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setCancelable(true);
        mBinding = DialogCalculatorBinding.inflate(bottomSheetDialog.getLayoutInflater(), null, false);
        bottomSheetDialog.setContentView(mBinding.getRoot());
        ((View) mBinding.getRoot().getParent()).setBackgroundColor((ContextCompat.getColor(txt.getContext(), android.R.color.transparent)));
        WindowManager.LayoutParams wmlp = bottomSheetDialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.x = 100;   //x position
        wmlp.y = 100;   //y position
        mBinding.txtTitle.setText("CALCULATOR");
        // The response type says which operators are available: 1 plus, 2 minus, 3 divide, 4 multiply
        if (questionControl.contains("1")) {
            mBinding.bplu.setClickable(true);
            mBinding.bplu.setEnabled(true);
            mBinding.bplu.setVisibility(View.VISIBLE);
        } else {
            mBinding.bplu.setClickable(false);
            mBinding.bplu.setEnabled(false);
            mBinding.bplu.setVisibility(View.INVISIBLE);
        }
        if (questionControl.contains("2")) {
            mBinding.bmin.setClickable(true);
            mBinding.bmin.setEnabled(true);
            mBinding.bmin.setVisibility(View.VISIBLE);
        } else {
            mBinding.bmin.setClickable(false);
            mBinding.bmin.setEnabled(false);
            mBinding.bmin.setVisibility(View.INVISIBLE);
        }
        if (questionControl.contains("3")) {
            mBinding.bdiv.setClickable(true);
            mBinding.bdiv.setEnabled(true);
            mBinding.bdiv.setVisibility(View.VISIBLE);
        } else {
            mBinding.bdiv.setClickable(false);
            mBinding.bdiv.setEnabled(false);
            mBinding.bdiv.setVisibility(View.INVISIBLE);
        }
        if (questionControl.contains("4")) {
            mBinding.bmul.setClickable(true);
            mBinding.bmul.setEnabled(true);
            mBinding.bmul.setVisibility(View.VISIBLE);
        } else {
            mBinding.bmul.setClickable(false);
            mBinding.bmul.setEnabled(false);
            mBinding.bmul.setVisibility(View.INVISIBLE);
        }
        if (!isDecimalCal) {
            mBinding.bdot.setClickable(false);
            mBinding.bdot.setEnabled(false);
            mBinding.bdot.setVisibility(View.INVISIBLE);
        } else {
            mBinding.bdot.setClickable(true);
            mBinding.bdot.setEnabled(true);
            mBinding.bdot.setVisibility(View.VISIBLE);
        }
        // Reopening an input whose tag holds "2+3" parses it again and shows 5 in bold green.
        // Because the equation does not end with an operator, isEqual is set, and digits stay
        // locked until an operator continues the equation.
        String tag = (String) txt.getTag();
        if (tag != null && tag.length() > 0) {
            String eque = getEquestionSeparated(tag);
            if (eque != null && eque.length() > 0) {
                equation = eque;
                if (TextUtils.isEmpty(equation) || equation.equalsIgnoreCase("null")) {
                    equation = "";
                    mBinding.txtEque.setText(equation);
                } else
                    mBinding.txtEque.setText(equation);
                prepareListsFromEquation(equation);
                result = getResultFromEquestion();
                if (result.length() > 0) {
                    if (TextUtils.isEmpty(result) || result.equalsIgnoreCase("null")) {
                        mBinding.txtAns.setText("");
                        result = "";
                    } else {
                        mBinding.txtAns.setText(result);
                        mBinding.txtAns.setTextSize(30);
                        mBinding.txtAns.setTypeface(Typeface.DEFAULT_BOLD);
                        mBinding.txtAns.setTextColor(mCtx.getResources().getColor(R.color.green1));
                    }
                } else {
                    // When the stored equation evaluates to nothing, the input's current text is
                    // shown instead.
                    result = txt.getText().toString();
                    if (TextUtils.isEmpty(result) || result.equalsIgnoreCase("null")) {
                        mBinding.txtAns.setText("");
                        result = "";
                    } else {
                        mBinding.txtAns.setText(result);
                        mBinding.txtAns.setTextSize(30);
                        mBinding.txtAns.setTypeface(Typeface.DEFAULT_BOLD);
                        mBinding.txtAns.setTextColor(mCtx.getResources().getColor(R.color.green1));
                    }
                }
                isEqual = !isEndbySign(equation);
                if (TextUtils.isEmpty(equation) || equation.equalsIgnoreCase("null")) {
                    equation = "";
                    mBinding.txtEque.setText(equation);
                } else {
                    mBinding.txtEque.setText(equation);
                }
            } else {
                // Without a stored equation, text such as "12" becomes the starting equation, so
                // the next operator continues from it.
                result = txt.getText().toString();
                if (result != null && result.length() > 0) {
                    equation = result;
                    if (TextUtils.isEmpty(equation) || equation.equalsIgnoreCase("null")) {
                        equation = "";
                        mBinding.txtEque.setText(equation);
                    } else
                        mBinding.txtEque.setText(equation);
                    prepareListsFromEquation(equation);
                    result = getResultFromEquestion();

                    if (TextUtils.isEmpty(result) || result.equalsIgnoreCase("null")) {
                        mBinding.txtAns.setText("");
                        result = "";
                    } else {
                        mBinding.txtAns.setText(result);
                        mBinding.txtAns.setTextSize(30);
                        mBinding.txtAns.setTypeface(Typeface.DEFAULT_BOLD);
                        mBinding.txtAns.setTextColor(mCtx.getResources().getColor(R.color.green1));
                    }
                    isEqual = !isEndbySign(equation);
                    if (TextUtils.isEmpty(equation) || equation.equalsIgnoreCase("null")) {
                        equation = "";
                        mBinding.txtEque.setText(equation);
                    } else {
                        mBinding.txtEque.setText(equation);
                    }
                } else {
                    equation = "";
                    mBinding.txtEque.setText("");
                    mBinding.txtAns.setText("");
                    result = "";
                }
            }
        }

        mBinding.b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Digits extend num only while no result is locked by "=" and no divide by zero
                // has occurred. The answer line shows the number being typed in the normal style.
                if (!isEqual && !isInfinity) {
                    num += "1";
                    mBinding.txtAns.setText(num);
                    mBinding.txtAns.setTextSize(20);
                    mBinding.txtAns.setTypeface(Typeface.DEFAULT);
                    mBinding.txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });
        mBinding.b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEqual && !isInfinity) {
                    num += "2";
                    mBinding.txtAns.setText(num);
                    mBinding.txtAns.setTextSize(20);
                    mBinding.txtAns.setTypeface(Typeface.DEFAULT);
                    mBinding.txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });
        mBinding.b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEqual && !isInfinity) {
                    num += "3";
                    mBinding.txtAns.setText(num);
                    mBinding.txtAns.setTextSize(20);
                    mBinding.txtAns.setTypeface(Typeface.DEFAULT);
                    mBinding.txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });
        mBinding.b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEqual && !isInfinity) {
                    num += "4";
                    mBinding.txtAns.setText(num);
                    mBinding.txtAns.setTextSize(20);
                    mBinding.txtAns.setTypeface(Typeface.DEFAULT);
                    mBinding.txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });
        mBinding.b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEqual && !isInfinity) {
                    num += "5";
                    mBinding.txtAns.setText(num);
                    mBinding.txtAns.setTextSize(20);
                    mBinding.txtAns.setTypeface(Typeface.DEFAULT);
                    mBinding.txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });
        mBinding.b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEqual && !isInfinity) {
                    num += "6";
                    mBinding.txtAns.setText(num);
                    mBinding.txtAns.setTextSize(20);
                    mBinding.txtAns.setTypeface(Typeface.DEFAULT);
                    mBinding.txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });
        mBinding.b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEqual && !isInfinity) {
                    num += "7";
                    mBinding.txtAns.setText(num);
                    mBinding.txtAns.setTextSize(20);
                    mBinding.txtAns.setTypeface(Typeface.DEFAULT);
                    mBinding.txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });
        mBinding.b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEqual && !isInfinity) {
                    num += "8";
                    mBinding.txtAns.setText(num);
                    mBinding.txtAns.setTextSize(20);
                    mBinding.txtAns.setTypeface(Typeface.DEFAULT);
                    mBinding.txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });
        mBinding.b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEqual && !isInfinity) {
                    num += "9";
                    mBinding.txtAns.setText(num);
                    mBinding.txtAns.setTextSize(20);
                    mBinding.txtAns.setTypeface(Typeface.DEFAULT);
                    mBinding.txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });
        mBinding.b0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEqual && !isInfinity) {
                    num += "0";
                    mBinding.txtAns.setText(num);
                    mBinding.txtAns.setTextSize(20);
                    mBinding.txtAns.setTypeface(Typeface.DEFAULT);
                    mBinding.txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });
        mBinding.bdot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEqual && !isInfinity) {
                    // The dot is added only after at least one digit, and only once, so a value
                    // such as 0.5 has to be typed starting with 0.
                    if (num.length() > 0) {
                        if (!num.contains("."))
                            num += ".";
                    }
                    mBinding.txtAns.setText(num);
                    mBinding.txtAns.setTextSize(20);
                    mBinding.txtAns.setTypeface(Typeface.DEFAULT);
                    mBinding.txtAns.setTextColor(mCtx.getResources().getColor(R.color.black_color));
                }
            }
        });
        mBinding.bplu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a typed number, both the number and the sign join the equation and the
                // lists, and the running result is shown. Right after "=" with nothing typed, only
                // the sign is added: "2+3" then "=" gives 5, and "+", 4, "=" then gives "2+3+4"
                // and 9.
                if (!isInfinity) {
                    if (num != null && num.length() > 0) {
                        equation += num + "+";
                        if (TextUtils.isEmpty(equation) || equation.equalsIgnoreCase("null")) {
                            equation = "";
                            mBinding.txtEque.setText(equation);
                        } else {
                            mBinding.txtEque.setText(equation);
                        }
                        arrNum.add(num);
                        arrSign.add("+");
                        result = getResultFromEquestion();
                    } else {
                        // With nothing typed and no locked result, as when an operator is pressed
                        // twice, nothing is added and num is only cleared.
                        if (isEqual == true) {

                            equation += num + "+";
                            if (TextUtils.isEmpty(equation) || equation.equalsIgnoreCase("null")) {
                                equation = "";
                                mBinding.txtEque.setText(equation);
                            } else {
                                mBinding.txtEque.setText(equation);
                            }
                            arrSign.add("+");
                            result = getResultFromEquestion();
                            isEqual = false;
                        }
                    }
                    if (TextUtils.isEmpty(result) || result.equalsIgnoreCase("null")) {
                        mBinding.txtAns.setText("");
                        result = "";
                    } else {
                        mBinding.txtAns.setText("" + result);
                        mBinding.txtAns.setTextSize(30);
                        mBinding.txtAns.setTypeface(Typeface.DEFAULT_BOLD);
                        mBinding.txtAns.setTextColor(mCtx.getResources().getColor(R.color.green1));
                    }
                    num = "";
                }
            }
        });
        mBinding.bmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as plus, appending "-".
                if (!isInfinity) {
                    if (num != null && num.length() > 0) {
                        equation += num + "-";
                        if (TextUtils.isEmpty(equation) || equation.equalsIgnoreCase("null")) {
                            equation = "";
                            mBinding.txtEque.setText(equation);
                        } else {
                            mBinding.txtEque.setText(equation);
                        }
                        arrNum.add(num);
                        arrSign.add("-");
                        result = getResultFromEquestion();
                    } else {
                        if (isEqual == true) {

                            equation += num + "-";
                            if (TextUtils.isEmpty(equation) || equation.equalsIgnoreCase("null")) {
                                equation = "";
                                mBinding.txtEque.setText(equation);
                            } else {
                                mBinding.txtEque.setText(equation);
                            }
                            arrSign.add("-");
                            result = getResultFromEquestion();
                            isEqual = false;
                        }
                    }
                    if (TextUtils.isEmpty(result) || result.equalsIgnoreCase("null")) {
                        mBinding.txtAns.setText("");
                        result = "";
                    } else {
                        mBinding.txtAns.setText("" + result);
                        mBinding.txtAns.setTextSize(30);
                        mBinding.txtAns.setTypeface(Typeface.DEFAULT_BOLD);
                        mBinding.txtAns.setTextColor(mCtx.getResources().getColor(R.color.green1));
                    }
                    num = "";
                }
            }
        });
        mBinding.bmul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow with "*". Evaluation runs left to right, so "2+3*4" shows 20, not 14.
                if (!isInfinity) {
                    if (num != null && num.length() > 0) {
                        equation += num + "*";
                        if (TextUtils.isEmpty(equation) || equation.equalsIgnoreCase("null")) {
                            equation = "";
                            mBinding.txtEque.setText(equation);
                        } else {
                            mBinding.txtEque.setText(equation);
                        }
                        arrNum.add(num);
                        arrSign.add("*");
                        result = getResultFromEquestion();
                    } else {
                        if (isEqual == true) {

                            equation += num + "*";
                            if (TextUtils.isEmpty(equation) || equation.equalsIgnoreCase("null")) {
                                equation = "";
                                mBinding.txtEque.setText(equation);
                            } else {
                                mBinding.txtEque.setText(equation);
                            }
                            arrSign.add("*");
                            result = getResultFromEquestion();
                            isEqual = false;
                        }
                    }
                    if (TextUtils.isEmpty(result) || result.equalsIgnoreCase("null")) {
                        mBinding.txtAns.setText("");
                        result = "";
                    } else {
                        mBinding.txtAns.setText("" + result);
                        mBinding.txtAns.setTextSize(30);
                        mBinding.txtAns.setTypeface(Typeface.DEFAULT_BOLD);
                        mBinding.txtAns.setTextColor(mCtx.getResources().getColor(R.color.green1));
                    }
                    num = "";
                }
            }
        });
        mBinding.bdiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Division by zero is found in getResult when the equation is evaluated, not when
                // "/" is pressed. "8/0=" shows "Divide by zero" and locks every key except clear
                // and backspace.
                if (!isInfinity) {
                    if (num != null && num.length() > 0) {
                        equation += num + "/";
                        if (TextUtils.isEmpty(equation) || equation.equalsIgnoreCase("null")) {
                            equation = "";
                            mBinding.txtEque.setText(equation);
                        } else {
                            mBinding.txtEque.setText(equation);
                        }
                        arrNum.add(num);
                        arrSign.add("/");
                        result = getResultFromEquestion();
                    } else {
                        if (isEqual == true) {

                            equation += num + "/";
                            if (TextUtils.isEmpty(equation) || equation.equalsIgnoreCase("null")) {
                                equation = "";
                                mBinding.txtEque.setText(equation);
                            } else {
                                mBinding.txtEque.setText(equation);
                            }
                            arrSign.add("/");
                            result = getResultFromEquestion();
                            isEqual = false;
                        }
                    }
                    if (TextUtils.isEmpty(result) || result.equalsIgnoreCase("null")) {
                        mBinding.txtAns.setText("");
                        result = "";
                    } else {
                        mBinding.txtAns.setText("" + result);
                        mBinding.txtAns.setTextSize(30);
                        mBinding.txtAns.setTypeface(Typeface.DEFAULT_BOLD);
                        mBinding.txtAns.setTextColor(mCtx.getResources().getColor(R.color.green1));
                    }
                    num = "";
                }
            }
        });
        mBinding.bequal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the typed number without a sign, evaluates, and locks the result.
                // Pressing "=" again with nothing typed only shows the result again.
                if (!isInfinity) {
                    if (num != null && num.length() > 0) {
                        equation += num;
                        if (TextUtils.isEmpty(equation) || equation.equalsIgnoreCase("null")) {
                            equation = "";
                            mBinding.txtEque.setText(equation);
                        } else {
                            mBinding.txtEque.setText(equation);
                        }
                        arrNum.add(num);
                        result = getResultFromEquestion();
                        isEqual = true;
                    }
                    if (TextUtils.isEmpty(result) || result.equalsIgnoreCase("null")) {
                        mBinding.txtAns.setText("");
                        result = "";
                    } else {
                        mBinding.txtAns.setText("" + result);
                        mBinding.txtAns.setTextSize(30);
                        mBinding.txtAns.setTypeface(Typeface.DEFAULT_BOLD);
                        mBinding.txtAns.setTextColor(mCtx.getResources().getColor(R.color.green1));
                    }
                    num = "";
                }
            }
        });
        mBinding.bclr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also empties the input itself and lifts the divide-by-zero lock. isTouched was
                // set when the calculator opened, so the input's watcher records the empty slot.
                result = "";
                num = "";
                equation = "";
                txt.setText("");
                isInfinity = false;
                isEqual = false;
                arrNum.clear();
                arrSign.clear();
                if (!TextUtils.isEmpty(result) && (!result.equalsIgnoreCase("null"))) {
                    mBinding.txtAns.setText("" + result);
                    mBinding.txtAns.setTextSize(30);
                    mBinding.txtAns.setTypeface(Typeface.DEFAULT_BOLD);
                    mBinding.txtAns.setTextColor(mCtx.getResources().getColor(R.color.green1));
                }
                mBinding.txtEque.setText("");
            }
        });
        mBinding.bbspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes only the last typed character of num. The equation and the operators
                // already entered stay as they are.
                if (num.length() > 0) {
                    int i = num.length();
                    if (i <= 1) {
                        num = "";
                    } else {
                        num = num.substring(0, i - 1);
                    }
                }
                mBinding.txtAns.setText("" + num);
            }
        });
        mBinding.bdone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Presses "=" first so that a number still being typed is included in the result.
                mBinding.bequal.performClick();
                if (result != null && result.length() > 0) {
                    // The divide-by-zero marker is checked first, since it is not a number. Done
                    // then clears the input.
                    if (result.equalsIgnoreCase("Divide by zero")) {
                        txt.setText("");
                        result = "";
                    } else {
                        Double d = Double.parseDouble(result);
                        // Negative results, and results outside a non-empty range, are refused
                        // with a toast and the dialog stays open. With range 10:50, a result of 60
                        // is refused.
                        if (d >= 0) {
                            if (isRangeValid(d)) {
                                // The text is set before the tag is rewritten, and its watcher
                                // records the value because isTouched is true.
                                txt.setText("" + result);
                                String tag = (String) txt.getTag();
                                String qC = getResponseTypeSeparated(tag);
                                String q = getQuestionSeparated(tag);
                                // Keep the equation in the tag so it can be reopened later
                                txt.setTag(q + separatorControl + qC + separatorControl + equation);
                                txt.setError(null);
                                mBinding.txtAns.setText("");
                                mBinding.txtEque.setText("");
                                // All calculator state is reset before the sheet closes, so the
                                // next open starts empty apart from what the tag holds.
                                result = "";
                                num = "";
                                equation = "";
                                isInfinity = false;
                                isEqual = false;
                                arrNum.clear();
                                arrSign.clear();
                                bottomSheetDialog.dismiss();
                            } else {
                                Toast.makeText(mCtx.getApplicationContext(), "Answer Range must be between " + lowRange + " and " + highRange, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mCtx.getApplicationContext(), "Negative Values are not allowed!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    txt.setText("");
                    result = "";
                }
            }
        });
        mBinding.ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Returns the third tag part, the stored equation, or "" when the tag has only a label and a
     * type.
     */
    private String getEquestionSeparated(String tag) {
        try {
            return tag.split("\\" + separatorControl)[2];
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Operands and operators of the current equation, in the order they were entered.
     * getResultFromEquestion pairs arrNum[i+1] with arrSign[i].
     */
    ArrayList<String> arrNum = new ArrayList<String>(), arrSign = new ArrayList<String>();
    /**
     * num is the operand being typed. result is the last evaluated value, or the text "Divide by
     * zero".
     */
    String num = "", result = "";
    public String matchString = "";
    public String sos = "";
    /**
     * isEqual locks digit entry after "=". isInfinity locks keys after a division by zero until
     * clear.
     */
    boolean isEqual = false, isInfinity = false;

    /**
     * "12+3*4" gives operands [12, 3, 4] and signs [+, *]. "12+" gives [12], because split drops
     * the trailing empty string, and [+]. A '^' or a space separates operands but adds no sign.
     */
    public void prepareListsFromEquation(String eq) {
        arrNum.clear();
        arrSign.clear();
        String[] sarr = eq.split("[+\\-*/\\^ ]");
        for (int i = 0; i < sarr.length; i++) {
            arrNum.add(sarr[i]);
        }
        for (int i = 0; i < eq.length(); i++) {
            char c = eq.charAt(i);
            if (c == '+' || c == '-' || c == '/' || c == '*') {
                arrSign.add("" + c);
            }
        }
    }

    // Evaluates the operands strictly left to right, without operator precedence
    public String getResultFromEquestion() {
        String sum = "";
        // A single operand in decimal mode is reformatted: "2.5" becomes "2.500" with "%.3f",
        // trailing zeros are stripped to "2.5", and one zero is appended, giving "2.50". "3"
        // becomes "3.0". In integer mode, "007" becomes "7".
        if (arrNum.size() == 1) {
            if (isDecimalCal) {
                sum = "" + arrNum.get(0);
                if (!TextUtils.isEmpty(sum) && !sum.equalsIgnoreCase("null")) {
                    int length = sum.length();
                    double dt = Double.parseDouble(sum);
                    if (dt > 1) {
                        sum = String.format("%." + length + "f", dt);
                        if (sum.contains(".")) {
                            sum = sum.replaceAll("0*$", "");
                            sum = sum + "0";
                        }
                    } else {
                        sum = String.format("%." + (length - 1) + "f", dt);
                        if (sum.contains(".")) {
                            sum = sum.replaceAll("0*$", "");
                            sum = sum + "0";
                        }
                    }
                }
            } else {
                sum = "" + arrNum.get(0);
                if (!TextUtils.isEmpty(sum) && !sum.equalsIgnoreCase("null")) {
                    sum = "" + Long.parseLong(sum);
                }
            }
        } else {
            // Folds from arrNum[0], applying arrSign[i] with arrNum[i+1]. A missing sign becomes
            // an empty string, and getResult turns that step into 0.
            for (int i = 0; i < arrNum.size() - 1; i++) {
                if (sum.length() <= 0) {
                    sum = "" + arrNum.get(i);
                }
                String num = "";
                if (arrNum.size() <= i + 1) {
                    num = "0";
                } else {
                    num = arrNum.get(i + 1);
                }
                String sign = "";
                try {
                    sign = arrSign.get(i);
                } catch (Exception e) {
                    sign = "";
                }
                if (isDecimalCal) {
                    double s = 0, n = 0;
                    if (!TextUtils.isEmpty(sum) && !sum.equalsIgnoreCase("null")) {
                        s = Double.parseDouble(sum);
                    }
                    if (!TextUtils.isEmpty(num) && !num.equalsIgnoreCase("null")) {
                        n = Double.parseDouble(num);
                    }
                    try {
                        sum = "" + getResult(s, n, sign);
                    } catch (ArithmeticException e) {
                        mBinding.txtAns.setText("");
                        isInfinity = true;
                        result = "";
                        this.num = "";
                        equation = "";
                        return "Divide by zero";
                    }
                } else {
                    long s = 0, n = 0;
                    if (!TextUtils.isEmpty(sum) && !sum.equalsIgnoreCase("null")) {
                        s = Long.parseLong(sum);
                    }
                    if (!TextUtils.isEmpty(num) && !num.equalsIgnoreCase("null")) {
                        n = Long.parseLong(num);
                    }
                    try {
                        // In integer mode each step is cast to long, so "7/2" gives 3. In decimal
                        // mode it gives 3.5.
                        sum = "" + (long) getResult(s, n, sign);
                    } catch (ArithmeticException e) {
                        mBinding.txtAns.setText("");
                        isInfinity = true;
                        result = "";
                        this.num = "";
                        equation = "";
                        return "Divide by zero";
                    }
                }
            }
        }
        return sum;
    }

    /**
     * An unknown or empty sign returns 0. Dividing by zero throws ArithmeticException instead of
     * producing Infinity.
     */
    public double getResult(double s, double n, String sign) throws ArithmeticException {
        double sum = 0;
        switch (sign) {
            case "+":
                sum = s + n;
                break;
            case "-":
                sum = s - n;
                break;
            case "*":
                sum = s * n;
                break;
            case "/":
                if (n == 0)
                    throw new ArithmeticException("Divide by zero");
                sum = s / n;
                break;
        }
        return sum;
    }

    /**
     * True when the equation ends with one of the four operators, for example "2+3+". "2+3" gives
     * false.
     */
    public boolean isEndbySign(String equation) {
        int i = equation.length();
        boolean b = false;
        String[] arr = {"+", "-", "*", "/"};
        for (int j = 0; j < arr.length; j++) {
            if (equation.endsWith(arr[j])) {
                b = true;
                break;
            }
        }
        return b;
    }

    /**
     * Also stores the outcome in isRangeValid. Equal bounds, such as the 0 and 0 from a missing
     * range, accept every value.
     */
    private boolean isRangeValid(double d) {
        if (lowRange != highRange && (lowRange > d || highRange < d)) {
            isRangeValid = false;
        } else {
            isRangeValid = true;
        }
        return isRangeValid;
    }
    //endregion

    public String[] setScore(boolean isLog) {
        if (!isAudit) {
            q.score = "0";
            return new String[]{"0", "0"};
        }
        String scoreString = "";
        String desc = q.description, criteria = q.criteria;
        if (q.actualResponse != null && !q.actualResponse.equalsIgnoreCase("") && !q.actualResponse.equalsIgnoreCase("null")) {
            String s = q.actualResponse;
        }
        if (q.info != null && q.info.equalsIgnoreCase("null")) {
            if (q.mandatory.equalsIgnoreCase("1")) {
                StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
                if (q.info != null && !q.info.equalsIgnoreCase("null")) {
                    String infoStyle = "<br /><font color=\"" + Color.parseColor((styleInitializer.getStyles().get("PrimaryColor")).trim()) + "\">" + q.info + "</font>";
                    desc = "* " + q.description + infoStyle;
                } else
                    desc = "* " + q.description;
            } else {
                StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
                if (q.info != null && !q.info.equalsIgnoreCase("null")) {
                    String infoStyle = "<br /><font color=\"" + Color.parseColor((styleInitializer.getStyles().get("PrimaryColor")).trim()) + "\">" + q.info + "</font>";
                    desc = q.description + infoStyle;
                }
            }
        }

        // The same split as the private overload. These locals shadow the fields, but both getters
        // also refresh the fields, and showGap reads the refreshed totalValue.
        double totalValue = getNumericTotalValue(false);
        double subValue = getNumericSubValue(false);
        double scoreValue;
        if (basepackcode != null && basepackcode.equalsIgnoreCase("Mtrs")) {
            scoreValue = subValue;
        } else {
            scoreValue = getPercent(subValue, totalValue);
        }
        boolean isScoring = false;
        isScoring = isScore(scoreValue, criteriaScore, expr);
        isCriteriaMatching = isScoring;
        if (isScoring) {
            scoreString = "1";
            // A score equal to the raw sum, as with "Mtrs", is shown without '%'. A percentage
            // score is shown with it.
            if (scoreValue == subValue)
                desc += "  <font color = \"#4CB652\">Criteria: " + criteria + " Score: " + scoreValue + "</font>";
            else
                desc += "  <font color = \"#4CB652\">Criteria: " + criteria + " Score: " + scoreValue + "%</font>";
        } else {
            if (scoreValue == subValue)
                desc += "  <font color = \"#FF0000\">Criteria: " + criteria + " Score: " + scoreValue + "</font>";
            else
                desc += "  <font color = \"#FF0000\">Criteria: " + criteria + " Score: " + scoreValue + "%</font>";
        }
        TextView txtQuestion = itemView.findViewById(R.id.txt_question);
        // q.score is read here before it is updated below, so whether the panels show depends on
        // the score stored by an earlier call or bind. isLog true needs only that score; false
        // also needs a stored response.
        if (!desc.isEmpty() && !desc.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && isLog) {
            if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(criteria)) {
                showScore(scoreString);
                txtCriteria.setText(criteria);
                txtScore.setText(String.valueOf(scoreValue));
                setScoreColorsAndShapes(scoreString);
                // The gap figure is computed and shown only when a criteria is present.
                if (!TextUtils.isEmpty(criteria))
                    showGap(scoreValue);
            } else {
                hideScore();
            }
        } else if (!desc.isEmpty() && !desc.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && q.response != null && !q.response.equalsIgnoreCase("null")) {
            if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(criteria)) {
                showScore(scoreString);
                txtCriteria.setText(criteria);
                txtScore.setText(String.valueOf(scoreValue));
                setScoreColorsAndShapes(scoreString);
                if (!TextUtils.isEmpty(criteria))
                    showGap(scoreValue);
            } else {
                hideScore();
            }
        }
        // q.score always ends as "1" or "0", and both entries of the returned pair carry the same
        // met flag.
        if (!isScoring) {
            q.score = "0";
        } else {
            q.score = "1";
        }
        int scored = Integer.parseInt(q.score);
        Log.d("Scoring", "Value of score at Multivalue " + String.valueOf(scored));
        return new String[]{scoreString, scoreString};
    }

    /**
     * With criteria 80, score 50 and total 200, the gap is (30 × 200) / 100 = 60, shown as
     * "60.00". A score at or above the criteria shows 0.
     */
    public void showGap(double subValue) {
        //start calculate gap score
        try {
            double gapValue = ((criteriaScore - subValue) * totalValue) / 100;
            if (gapValue <= 0)
                gapValue = 0;
            txtGapScore.setText(String.format("%.2f", gapValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A met score hides the row and clears q.attr1. A failed score on an immediate audit shows the
     * row only when there is an answer, and clears q.attr1 otherwise. Other audit types hide the
     * row but keep q.attr1.
     */
    private void showGapReasonInputView(String scoreString) {
        if (scoreString.equalsIgnoreCase("1")) {
            llGapReason.setVisibility(View.GONE);
            q.attr1 = "";
            itemsSelected.clear();
        } else {
            if (q.audit.toLowerCase().contains("immediate")) {
                if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(q.actualResponse)) {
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
     * Loads the question's gap reasons from its JSON with Gson and preselects the stored reasons
     * from q.attr1. It then shows a radio list for ImmediateSingle, or a checklist with select all
     * for every other audit type.
     */
    private void showGapReasonsToSelect() {
        ArrayList<SMGapAction> list = new ArrayList<>();
        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(q.gapReasonJson)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<SMGapAction>>() {
            }.getType();
            list.addAll(gson.fromJson(q.gapReasonJson, type));
        }
        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(q.attr1)) {
            // "R1:R2" preselects two reasons. A value without ':' is preselected whole.
            if (q.attr1.contains(":")) {
                String[] reasons = q.attr1.split("\\:");
                itemsSelected.clear();
                itemsSelected.addAll(Arrays.asList(reasons));
            } else {
                itemsSelected.clear();
                itemsSelected.add(q.attr1);
            }
            if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(q.audit) && q.audit.equalsIgnoreCase("ImmediateSingle")) {
                itemSelected = q.attr1;
            }
        }

        bottomSheetDialog1 = new BottomSheetDialog(mCtx);
        bottomSheetDialog1.setCanceledOnTouchOutside(true);
        bottomSheetDialog1.setCancelable(true);
        dialogBinding = GapReasonDialogBinding.inflate(bottomSheetDialog1.getLayoutInflater(), null, false);
        bottomSheetDialog1.setContentView(dialogBinding.getRoot());
        ((View) dialogBinding.getRoot().getParent()).setBackgroundColor((ContextCompat.getColor(mCtx, android.R.color.transparent)));

        // For ImmediateSingle, each reason becomes a radio button with a divider line below it. A
        // radio starts checked when its text matches itemSelected, ignoring case, and done then
        // reads itemSelected.
        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(q.audit) && q.audit.equalsIgnoreCase("ImmediateSingle")) {
            adapter = null;
            dialogBinding.chkall.setVisibility(View.GONE);
            dialogBinding.productlist.setVisibility(View.GONE);
            dialogBinding.llInput.setVisibility(View.VISIBLE);
            dialogBinding.singleRg.removeAllViews();

            for (SMGapAction gapAction : list) {
                RadioButton radioButton = new RadioButton(dialogBinding.getRoot().getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                radioButton.setText(gapAction.realmGet$reason());
                radioButton.setLayoutParams(layoutParams);
                dialogBinding.singleRg.addView(radioButton);

                TextView tv_line = new TextView(dialogBinding.getRoot().getContext());
                tv_line.setBackgroundColor(Color.parseColor("#ABABAB"));
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        new Conversions(dialogBinding.getRoot().getContext()).dpToPx(1));
                lp1.setMargins(new Conversions(dialogBinding.getRoot().getContext()).dpToPx(30), new Conversions(dialogBinding.getRoot().getContext()).dpToPx(8), new Conversions(dialogBinding.getRoot().getContext()).dpToPx(30), new Conversions(dialogBinding.getRoot().getContext()).dpToPx(8));
                tv_line.setLayoutParams(lp1);
                dialogBinding.singleRg.addView(tv_line);
                radioButton.setOnClickListener(new OnRadioClickListener(this));
                radioButton.setChecked(gapAction.realmGet$reason().equalsIgnoreCase(itemSelected));
            }
        } else {
            // For the other types, the adapter receives the reasons and the current selection, and
            // the select-all checkbox forwards its state to it.
            adapter = new CustomGapReasonDialogAdapter(mCtx, list, itemsSelected, null, q.audit);
            dialogBinding.chkall.setVisibility(View.VISIBLE);
            dialogBinding.productlist.setVisibility(View.VISIBLE);
            dialogBinding.llInput.setVisibility(View.GONE);

            dialogBinding.chkall.setOnCheckedChangeListener((buttonView, isChecked) -> {
                adapter.setSelectAll(isChecked);
            });
            dialogBinding.productlist.setAdapter(adapter);
        }

        bottomSheetDialog1.setCancelable(true);
        dialogBinding.btnDone.setOnClickListener(this);
        dialogBinding.btnCancel.setOnClickListener(this);
        bottomSheetDialog1.show();

    }

    /**
     * Takes the selection from the adapter first, then from itemSelected, then from q.attr1 split
     * on ':'. It then redraws the chips and the counter.
     */
    private void showSelectedGapReason() {
        if (adapter != null) {
            itemsSelected.clear();
            itemsSelected.addAll(adapter.getSelectedReasons());
        } else if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(itemSelected)) {
            itemsSelected.clear();
            itemsSelected.add(itemSelected);

        } else if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(q.attr1)) {
            if (q.attr1.contains(":")) {
                String[] reasons = q.attr1.split("\\:");
                itemsSelected.clear();
                itemsSelected.addAll(Arrays.asList(reasons));
            } else {
                itemsSelected.clear();
                itemsSelected.add(q.attr1);
            }
        }

        int count = 0;
        if (llReasonContainer.getChildCount() > 0) {
            llReasonContainer.removeAllViews();
        }

        // Show at most three reasons; the counter shows how many are selected
        if (itemsSelected != null && itemsSelected.size() > 0) {
            count = 0;
            for (String reason : itemsSelected) {
                // The count grows for every reason, but only the first three chips are drawn, so 5
                // reasons show 3 chips and a counter of "5".
                count++;
                if (count <= 3) {
                    TextView textView = new TextView(mCtx);
                    Drawable myDrawable = ContextCompat.getDrawable(mCtx, R.drawable.shape_rounded_rectangle_multiselect);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(15, 1, 15, 1);
                    textView.setMinHeight(75);
                    layoutParams.setMarginStart(1);
                    layoutParams.setMarginEnd(10);
                    textView.setBackground(myDrawable);
                    textView.setLayoutParams(layoutParams);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.WHITE);
                    textView.setTypeface(null, Typeface.BOLD);
                    // A reason of "R1|Damaged" shows "Damaged". A reason without '|' is shown
                    // whole.
                    if (reason != null && reason.contains("|")) {
                        textView.setText(reason.split("\\|")[1]);
                    } else
                        textView.setText(reason);
                    llReasonContainer.addView(textView);
                }
            }

        }

        if (count > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(String.valueOf(count));
        } else
            tvCount.setVisibility(View.GONE);
    }

    /**
     * Sets the holder's itemSelected to the tapped radio's text. It holds the holder through a
     * WeakReference and does nothing once that reference has been cleared.
     */
    static class OnRadioClickListener implements View.OnClickListener {
        WeakReference<ViewHolderMultivalue> wrSingle;

        OnRadioClickListener(ViewHolderMultivalue gapReasonQuestion) {
            wrSingle = new WeakReference<ViewHolderMultivalue>(gapReasonQuestion);
        }

        @Override
        public void onClick(View v) {
            RadioButton rb = (RadioButton) v;
            if (rb.isChecked()) {
                if (wrSingle.get() != null) {
                    wrSingle.get().itemSelected = rb.getText().toString();
                }
            }
        }
    }
}
