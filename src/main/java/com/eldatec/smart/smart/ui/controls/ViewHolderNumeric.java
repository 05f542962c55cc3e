/*
 * Shows one numeric question as a RecyclerView row: the user types a whole or decimal number, the
 * value is written back onto the bound SMQuestion, and it is scored against the question's
 * criteria. onLayout binds a question, then setVals fills the edit field from the actual response,
 * the default response or a sales-database lookup. For audited questions setScore works out a
 * pass/fail score and a percentage and fills the criteria, score and gap panels. Each user edit
 * goes through afterTextChanged, which normalises the value, reports it to the OnChangeListener
 * and rescores. A bottom-sheet dialog lets the user pick gap reasons, which are kept in q.attr1,
 * read back by splitting on colons, and shown as chips.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.databinding.GapReasonDialogBinding;
import com.eldatec.smart.smart.data.model.SMGapAction;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.adapters.CustomGapReasonDialogAdapter;
import com.eldatec.smart.smart.ui.adapters.ResponseRecyclerViewAdapter;
import com.eldatec.smart.smart.utils.Conversions;
import com.eldatec.smart.smart.utils.DimentionUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the bound question and the row's flags between calls. The edit field's watcher, the show
 * button and the dialog's buttons all call back into this instance. onLayout must therefore reset
 * the gap-reason selection state before the views are refilled.
 */
public class ViewHolderNumeric extends RecyclerView.ViewHolder implements TextWatcher, View.OnClickListener {
    public TextView txtChar;

    public EditText edtChar;
    public TextView txtError;
    public TextView txtInfo;
    public TextView tvCount;
    public LinearLayout llGapReason;
    public ImageView btnShowReason;
    public LinearLayout llReasonContainer;
    /**
     * The question bound by the last onLayout. setVals, setScore, afterTextChanged and the dialog
     * code read and write its fields directly, so the typed answer, the score and the chosen
     * reasons live on this object and not in the holder.
     */
    private SMQuestion q;
    private Context mCtx;
    private boolean isvalidate, isSalesQuestion;
    /**
     * ticketNo and projectId are used, together with q.criteria and q.storecode, as keys for the
     * sales lookup in setVals.
     */
    private String ticketNo;
    private String projectId;
    private TextView.OnEditorActionListener onEditorActionListener;
    private OnChangeListener onChangeListener;
    private ConstraintLayout clContainer;
    /**
     * Constant state of the container's layout background, captured once in the constructor.
     * setControllerColor uses it to restore a fresh copy on a row recycled from a coloured
     * question; it is null when the layout has no background.
     */
    private Drawable.ConstantState defaultBackground;
    private LinearLayout llScore, llCriteria;
    private TextView txtCriteria, txtScoreHeader, txtScore;
    private LinearLayout ll_gap;
    private final TextView txtGapHeader, txtGapScore;
    private boolean isReponseCriteriaShown, isControlDisabled;
    /**
     * When set, edits to "Brand Total" or "Brand SOS" questions notify onButtonClickListner from
     * afterTextChanged.
     */
    private boolean isValidationSOSButton;
    private ResponseRecyclerViewAdapter.OnButtonClickListner onButtonClickListner;
    /**
     * Replaced with a new dialog each time showGapReasonsToSelect runs; onClick dismisses
     * whichever dialog was built last.
     */
    private BottomSheetDialog bottomSheetDialog;
    private GapReasonDialogBinding dialogBinding;
    /**
     * Non-null only after a multi-select dialog has been built for the current binding. While set,
     * showSelectedGapReason takes its selection over itemSelected and q.attr1.
     */
    private CustomGapReasonDialogAdapter adapter;
    /**
     * Reasons currently drawn as chips. showSelectedGapReason rebuilds it from the adapter,
     * itemSelected or q.attr1, and it is passed to the adapter as the initial selection.
     */
    private ArrayList<String> itemsSelected = new ArrayList<>();
    /**
     * The single reason picked in ImmediateSingle mode. OnRadioClickListener sets it, and Done
     * copies it into q.attr1.
     */
    private String itemSelected;

    /**
     * Looks up each child view once. The casts assume that the row layout holds these ids with
     * these view types; otherwise construction throws.
     */
    public ViewHolderNumeric(View itemView) {
        super(itemView);
        clContainer = (ConstraintLayout) itemView.findViewById(R.id.cl_container);
        Drawable bg = clContainer.getBackground();
        defaultBackground = bg == null ? null : bg.getConstantState();
        txtChar = (TextView) itemView.findViewById(R.id.txt_question);
        edtChar = (EditText) itemView.findViewById(R.id.edt_character);
        txtError = (TextView) itemView.findViewById(R.id.txt_error);
        txtInfo = (TextView) itemView.findViewById(R.id.txt_info);
        llScore = (LinearLayout) itemView.findViewById(R.id.ll_score);
        llCriteria = (LinearLayout) itemView.findViewById(R.id.ll_criteria);
        txtCriteria = (TextView) itemView.findViewById(R.id.txt_criteria_value);
        txtScoreHeader = (TextView) itemView.findViewById(R.id.txt_score_header);
        txtScore = (TextView) itemView.findViewById(R.id.txt_score_value);
        ll_gap = (LinearLayout) itemView.findViewById(R.id.ll_gap);
        txtGapScore = (TextView) itemView.findViewById(R.id.txt_gap_value);
        txtGapHeader = (TextView) itemView.findViewById(R.id.txt_gap_header);
        tvCount = itemView.findViewById(R.id.tv_count);
        llGapReason = itemView.findViewById(R.id.ll_gap_reason);
        llReasonContainer = itemView.findViewById(R.id.ll_reason_container);
        btnShowReason = itemView.findViewById(R.id.btn_show);
    }

    /**
     * Binds a question to the row. When validating, it updates the error line and refills the
     * values, but leaves the score panels as they were. Otherwise it hides the panels and shows
     * them again only through setScore(false), for audits equal to "Yes" or containing
     * "immediate". With that false flag, the panels appear only when q.score was already set and
     * q.response is present.
     */
    public void onLayout(SMQuestion q, Context mCtx, boolean isvalidate, boolean isSalesQuestion,
                         String ticketNo, String projectId,
                         OnChangeListener onChangeListener,
                         TextView.OnEditorActionListener onEditorActionListener, boolean isValidationSOSButton,
                         ResponseRecyclerViewAdapter.OnButtonClickListner onButtonClickListner,
                         boolean isReponseCriteriaShown,
                         boolean isControlDisabled) {
        this.q = q;
        // Cleared before setVals. Its call to showSelectedGapReason would otherwise prefer a stale
        // adapter or radio choice over this question's q.attr1.
        adapter = null;
        itemSelected = null;
        itemsSelected.clear();
        this.mCtx = mCtx;
        this.isSalesQuestion = isSalesQuestion;
        this.ticketNo = ticketNo;
        this.projectId = projectId;
        this.isvalidate = isvalidate;
        this.onEditorActionListener = onEditorActionListener;
        this.onChangeListener = onChangeListener;
        this.onButtonClickListner = onButtonClickListner;
        this.isValidationSOSButton = isValidationSOSButton;
        this.isReponseCriteriaShown = isReponseCriteriaShown;
        this.isControlDisabled = isControlDisabled;
        if (isvalidate) {
            notifyAnswerValidation(isvalidate);
            setVals();
            setControllerColor();
        } else {
            setVals();
            setControllerColor();
            hideScore();
            // q.audit must be non-null here. Audits that match neither test get q.score "0", and
            // their panels stay hidden.
            if (q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate")) {
                setScore(isvalidate);
            } else {
                q.score = "0";
            }
        }
    }

    /**
     * Fills the row from q. The watcher is removed first so that the setText calls below don't
     * trigger afterTextChanged, which would rewrite q.actualResponse and rescore in the middle of
     * binding. The displayed value is chosen in this order: q.actualResponse, then
     * q.defaultResponse (copied into actualResponse), then an empty field. For sales questions, a
     * non-empty lookup result overrides all of these.
     */
    public void setVals() {
        edtChar.removeTextChangedListener(this);
        edtChar.setEnabled(!isControlDisabled);
        edtChar.setFocusableInTouchMode(true);
        if (com.eldatec.smart.smart.utils.TextUtils.isEmpty(q.actualResponse)) {
            q.actualResponse = "";
        }
        if (com.eldatec.smart.smart.utils.TextUtils.isEmpty(q.defaultResponse)) {
            q.defaultResponse = "";
        }
        // Limits the field to a third of the screen width, e.g. 360 px on a screen 1080 px wide.
        edtChar.setMaxWidth(DimentionUtils.getScreenWidthInPixels(mCtx) / 3);
        // A mandatory question gets a leading "* " in its label; setScore builds the same prefix
        // for its own label string.
        if (q.mandatory.equalsIgnoreCase("1")) {
            txtChar.setText("* " + q.description);
        } else {
            txtChar.setText(q.description);
        }
        // smartDescription counts as absent when it is null, the literal "null" or empty. When
        // present, it becomes both the info line, in the PrimaryColor style, and the field's hint.
        if (q.smartDescription != null && !q.smartDescription.equalsIgnoreCase(("null"))
                && !q.smartDescription.equalsIgnoreCase("")) {
            txtInfo.setVisibility(View.VISIBLE);
            StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
            // The style map must contain PrimaryColor, and its value must parse as a colour;
            // otherwise this line or the next throws.
            String Pcolor = styleInitializer.getStyles().get("PrimaryColor").trim();
            txtInfo.setTextColor(Color.parseColor(Pcolor));
            txtInfo.setText(q.smartDescription);
        } else {
            txtInfo.setText("");
        }
        if (q.smartDescription != null && !q.smartDescription.equalsIgnoreCase(("null")) && !q.smartDescription.equalsIgnoreCase("")) {
            edtChar.setHint(q.smartDescription);
        }
        txtChar.setFocusable(false);
        // Only an info value of "isDecimal" (in any case) allows a decimal point. setScore and
        // afterTextChanged branch on the same test.
        if (q.info.equalsIgnoreCase("isDecimal")) {
            edtChar.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            edtChar.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // q.length is either a plain count or "a:b"; in the second form the part after the colon
        // is the limit, e.g. "1:6" allows 6 characters. An absent, empty or "null" length gives
        // 250, and a non-numeric value makes parseInt throw.
        int len;
        if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(q.length) && !q.length.equalsIgnoreCase("null")) {
            if (q.length.contains(":")) {
                String[] data = q.length.split("\\:");
                len = Integer.parseInt(data[1]);
            } else {
                len = Integer.parseInt(q.length);
            }
        } else {
            len = 250;
        }

        // setFilters replaces any filters already on the field, so a recycled row never keeps the
        // previous question's length limit.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(len);

        edtChar.setFilters(filterArray);
        if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(q.actualResponse) && !q.actualResponse.equalsIgnoreCase("null")) {
            // For CCS questions that already have a response, the stored answer is shown with the
            // field disabled.
            if (q.type.equalsIgnoreCase("CCS")) {
                if (q.response != null && q.response.length() > 0 && !q.response.equalsIgnoreCase("")) {
                    edtChar.setEnabled(false);
                    edtChar.setText(q.actualResponse);
                } else {
                    edtChar.setText(q.actualResponse);
                }
            } else {
                edtChar.setText(q.actualResponse);
            }
        } else if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(q.defaultResponse) && !q.defaultResponse.equalsIgnoreCase(("null"))) {
            edtChar.setText(q.defaultResponse);
            if (q.basepackcode != null && q.basepackcode.equalsIgnoreCase("1")) {
                edtChar.setEnabled(false);
                edtChar.setFocusable(false);
            }
            q.actualResponse = q.defaultResponse;
        } else if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(q.defaultResponse) && !q.defaultResponse.equalsIgnoreCase(("null"))) {
            edtChar.setText(q.defaultResponse);
            if (q.basepackcode != null && q.basepackcode.equalsIgnoreCase("1")) {
                edtChar.setEnabled(false);
                edtChar.setFocusable(false);
            }
            q.actualResponse = q.defaultResponse;
        } else {
            edtChar.setText("");
        }

        // Sales questions take the answer from the local database, looked up by criteria, project,
        // store and ticket. CCS questions with a response option query with "SL" and are disabled
        // whenever criteria is set and not "null"; all others query with "'SL','RTN'". A non-empty
        // result replaces both the displayed and the stored answer, and a CCS result also disables
        // the field.
        if (isSalesQuestion) {
            String salesData = "";

            if (q.type.equalsIgnoreCase("CCS") && !com.eldatec.smart.smart.utils.TextUtils.isEmpty(q.responseoption) && !q.responseoption.equalsIgnoreCase(("null"))) {
                salesData = AppData.getInstance().dbHelper.getResponseFromSalesCCS(q.criteria, projectId, q.storecode, ticketNo, "SL");
                if (q.criteria != null && !q.criteria.equalsIgnoreCase("null")) {
                    edtChar.setEnabled(false);
                }
            } else {
                salesData = AppData.getInstance().dbHelper.getResponseFromSales(q.criteria, projectId, q.storecode, ticketNo, "'SL','RTN'");
            }

            if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(salesData) && !salesData.equalsIgnoreCase("")) {
                if (q.type.equalsIgnoreCase("CCS")) {
                    edtChar.setText(salesData);
                    q.actualResponse = salesData;
                    edtChar.setEnabled(false);
                } else {
                    edtChar.setText(salesData);
                    q.actualResponse = salesData;
                }
            }
            if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(salesData) && salesData.equalsIgnoreCase("")) {
                if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(q.actualResponse)) {
                    edtChar.setText(q.actualResponse);
                } else {
                    edtChar.setText("");
                }
            }
        }
        // Reattached only after every programmatic setText call, so only user edits reach
        // afterTextChanged.
        edtChar.addTextChangedListener(this);
        edtChar.setOnEditorActionListener(onEditorActionListener);

        // Rebuilds the reason chips from this binding's q.attr1, since onLayout has cleared the
        // adapter and itemSelected.
        showSelectedGapReason();
        btnShowReason.setOnClickListener(this);
    }

    private void setControllerColor() {
        // Only values starting with '#' are parsed, so other colour strings restore the layout's
        // background.
        if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(q.color) && q.color.startsWith("#")) {
            clContainer.setBackgroundColor(Color.parseColor(q.color));
        } else {
            clContainer.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        }
    }

    /**
     * Hides the criteria, score and gap panels. The gap-reason picker in llGapReason is left in
     * whatever state it was.
     */
    private void hideScore() {
        llCriteria.setVisibility(View.GONE);
        llScore.setVisibility(View.GONE);

        ll_gap.setVisibility(View.GONE);
    }

    /**
     * Shows the three panels and uses the same score to decide whether the gap-reason picker
     * appears.
     */
    private void showScore(String score) {
        llCriteria.setVisibility(View.VISIBLE);
        llScore.setVisibility(View.VISIBLE);
        ll_gap.setVisibility(View.VISIBLE);
        showGapReasonInputView(score);
    }

    /**
     * A met score ("1") hides the picker and clears both q.attr1 and the chip list. An unmet score
     * shows the picker only for audits containing "immediate" that have a non-empty answer.
     * Otherwise the picker is hidden, and q.attr1 is cleared only when the audit is immediate and
     * the answer is empty. The chips already drawn stay on screen until showSelectedGapReason runs
     * again.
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
     * Handles the dialog's Done and Cancel buttons and the row's show button, all of which
     * register this holder. Done saves the choice into q.attr1 and redraws the chips:
     * ImmediateSingle audits save the radio choice, and all other audits save the adapter's joined
     * string. Cancel only dismisses the dialog, leaving q.attr1 unchanged.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                if (TextUtils.isNotEmpty(q.audit) && q.audit.equalsIgnoreCase("ImmediateSingle")) {
                    q.attr1 = itemSelected;
                } else {
                    // The adapter exists whenever a multi-select dialog was built, and building
                    // that dialog is the only way its Done button can be reached in this mode.
                    q.attr1 = adapter.getSelectedProductsStringToSave();
                }
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                    showSelectedGapReason();
                }
                break;
            case R.id.btn_cancel:
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
                break;
            case R.id.btn_show:
                showGapReasonsToSelect();
                break;
        }
    }

    /**
     * A score of "1" paints the score and gap panels in the meet colour with green shapes. Any
     * other value, including "0", uses the normal colour and shapes.
     */
    private void setScoreColorsAndShapes(String score) {
        if (score.equalsIgnoreCase("1")) {
            txtScore.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreMeet));
            txtGapHeader.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreMeet));
            txtScoreHeader.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreMeet));

            llScore.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score_green_header));
            txtScoreHeader.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score_green));

            ll_gap.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score_green_header));
            txtGapScore.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreMeet));
            txtGapHeader.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score_green));
        } else {
            txtScore.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreNormal));
            txtGapHeader.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreNormal));
            txtScoreHeader.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreNormal));

            llScore.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score_header));
            txtScoreHeader.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score));

            ll_gap.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score_header));
            txtGapHeader.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score));
            txtGapScore.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreNormal));

        }
    }

    /**
     * The gap is how far the entered value falls short of q.criteria, floored at zero and
     * formatted to two decimals in the default locale. With criteria 60, entering 45 shows "15.00"
     * and entering 70 shows "0.00". A criteria that isn't a single number, such as an "a:b" range,
     * fails parseDouble, and the gap text is left unchanged.
     */
    public void showGap(double score) {
        try {
            double criteria = Double.parseDouble(q.criteria);
            double gap = criteria - score;
            gap = gap <= 0 ? 0 : gap;
            String gapStr = String.format("%.2f", gap);
            txtGapScore.setText(gapStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scores the current field text against q.criteria, returns {score, percent} with score "1" or
     * "0", and stores the score into q.score. The test on q.info picks double or long parsing.
     * Non-audited questions return {"0", "0"}. The panels are updated only if q.score was already
     * non-empty before this call and either isValidate is true or q.response is set.
     */
    public String[] setScore(boolean isValidate) {
        String percent = "0";
        if (q.info.equalsIgnoreCase("isDecimal")) {
            String score = "0";
            if (q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate")) {
                String label = "";
                if (q.mandatory.equalsIgnoreCase("1")) {
                    label = "* " + q.description;
                } else {
                    label = q.description;
                }
                double aDouble = 0;
                double bDouble = 0;
                double enteredValue = 0;
                String criteria = q.criteria;
                // Criteria is either a single number or "a:b". a is both the threshold and the
                // percentage base, and b is only the upper bound for Between. If b fails to parse,
                // a is reset to 0; isScorable then passes and getPercent returns 0.
                if (!TextUtils.isEmpty(criteria) && !criteria.equalsIgnoreCase("null")) {
                    if (criteria.contains(":")) {
                        String[] values = criteria.split(":");
                        try {
                            aDouble = Double.parseDouble(values[0]);
                            bDouble = Double.parseDouble(values[1]);
                        } catch (Exception ex) {
                            aDouble = 0;
                        }
                    } else {
                        try {
                            aDouble = Double.parseDouble(criteria);
                        } catch (Exception ex) {
                        }
                    }

                    String enteredVal = "";
                    // Thousands separators are stripped before parsing, so "1,250" becomes 1250.
                    // Empty or unparsable text leaves the entered value at 0.
                    if (edtChar != null && edtChar.length() > 0) {
                        enteredVal = edtChar.getText().toString().trim().replaceAll(",", "");
                    }
                    try {
                        enteredValue = Double.parseDouble(enteredVal);
                    } catch (Exception ex) {
                    }
                    double value = getPercent(enteredValue, aDouble);
                    String valStr = String.valueOf(value);
                    // For example, 45 entered against a criteria of 60 gives "75.0%". At or above
                    // 100 this branch returns "100%", as the integer branch does.
                    percent = value >= 100 ? "100%" : valStr + "%";
                    // Pass or fail comes from q.expr, not from the percentage. For example,
                    // criteria 60 with 24 entered under "<=" scores "1" at "40.0%".
                    boolean isScorable = isScorable(q.expr, aDouble, bDouble, enteredValue);
                    if (isScorable) {
                        score = "1";
                        label = label + "  <font color = \"#4CB652\">Criteria: " + criteria + " Score: " + percent + "%</font>";
                    } else {
                        score = "0";
                        label = label + "  <font color = \"#FF0000\">Criteria: " + criteria + " Score: " + percent + "</font>";
                    }
                } else {
                    // Without a criteria the score is "0" and percent is "0", with no % sign.
                    score = "0";
                    percent = "0";
                }
                // Both branches need a non-empty q.score from an earlier call. The first applies
                // while validating; the second applies when the question already has a stored
                // response.
                if (!label.isEmpty() && !label.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && isValidate) {
                    if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(criteria)) {
                        showScore(score);
                        txtCriteria.setText(criteria);
                        txtScore.setText(percent);
                        setScoreColorsAndShapes(score);
                        if (!android.text.TextUtils.isEmpty(criteria)) {
                            showGap(enteredValue);
                        }
                    } else {
                        hideScore();
                    }
                } else if (!label.isEmpty() && !label.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && q.response != null && !q.response.equalsIgnoreCase("null")) {
                    if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(criteria)) {
                        showScore(score);
                        txtCriteria.setText(criteria);
                        txtScore.setText(percent);
                        setScoreColorsAndShapes(score);
                        if (!android.text.TextUtils.isEmpty(criteria)) {
                            showGap(enteredValue);
                        }
                    } else {
                        hideScore();
                    }
                }

            }
            // Written after the display test above, so this call's score only affects whether the
            // next call shows the panels.
            q.score = score;
            return new String[]{score, percent};
        } else {
            // Follows the decimal branch step for step but parses with Long. A field holding
            // "12.5" therefore counts as 0, and a criteria of "12.5" leaves the threshold at 0,
            // which always passes.
            String score = "0";
            if (q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate")) {
                String label = "";
                if (q.mandatory.equalsIgnoreCase("1")) {
                    label = "* " + q.description;
                } else {
                    label = q.description;
                }
                long aLong = 0;
                long bLong = 0;
                long enteredValue = 0;
                String criteria = q.criteria;
                if (!TextUtils.isEmpty(criteria) && !criteria.equalsIgnoreCase("null")) {
                    if (criteria.contains(":")) {
                        String[] values = criteria.split(":");
                        try {
                            aLong = Long.parseLong(values[0]);
                            bLong = Long.parseLong(values[1]);
                        } catch (Exception ex) {
                            aLong = 0;
                        }
                    } else {
                        try {
                            aLong = Long.parseLong(criteria);
                        } catch (Exception ex) {
                        }
                    }
                    String enteredVal = "";
                    if (edtChar != null && edtChar.length() > 0) {
                        enteredVal = edtChar.getText().toString().trim().replaceAll(",", "");
                    }
                    try {
                        enteredValue = Long.parseLong(enteredVal);
                    } catch (Exception ex) {
                    }
                    // Integer values are widened into the double getPercent, so truncation still
                    // applies: 2 entered against 3 gives "66.0%".
                    double value = getPercent(enteredValue, aLong);
                    String valStr = String.valueOf(value);
                    percent = value >= 100 ? "100%" : valStr + "%";
                    // Casting the first criteria to double makes this call resolve to the double
                    // overload of isScorable, not the long one.
                    boolean isScorable = isScorable(q.expr, (double) aLong, bLong, enteredValue);
                    if (isScorable) {
                        score = "1";
                        label = label + "  <font color = \"#4CB652\">Criteria: " + criteria + " Score: " + percent + "%</font>";
                    } else {
                        score = "0";
                        label = label + "  <font color = \"#FF0000\">Criteria: " + criteria + " Score: " + percent + "</font>";
                    }
                } else {
                    score = "0";
                    percent = "0";
                }
                if (!label.isEmpty() && !label.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && isValidate) {
                    if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(criteria)) {
                        showScore(score);
                        txtCriteria.setText(criteria);
                        txtScore.setText(percent);
                        setScoreColorsAndShapes(score);
                        if (!android.text.TextUtils.isEmpty(criteria)) {
                            showGap(enteredValue);
                        }
                    } else {
                        hideScore();
                    }
                } else if (!label.isEmpty() && !label.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && q.response != null && !q.response.equalsIgnoreCase("null")) {
                    if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(criteria)) {
                        showScore(score);
                        txtCriteria.setText(criteria);
                        txtScore.setText(percent);
                        setScoreColorsAndShapes(score);
                        if (!android.text.TextUtils.isEmpty(criteria)) {
                            showGap(enteredValue);
                        }
                    } else {
                        hideScore();
                    }
                }

            }
            q.score = score;
            return new String[]{score, percent};
        }
    }

    /**
     * Returns value as a percentage of criteria, truncated toward zero through an int: 45 of 60
     * gives 75.0, and 7 of 3 gives 233.0. A criteria of zero or less returns 0. Results beyond the
     * int range are clamped by the cast.
     */
    private double getPercent(double value, double criteria) {
        double percent = 0;
        double tmp = 0;
        if (criteria > 0) {
            tmp = (value * 100) / criteria;
            try {
                DecimalFormat df = new DecimalFormat("");
                percent = Double.valueOf(String.valueOf((int) tmp));
            } catch (Exception ex) {
            }
        }
        return percent;
    }

    // Unknown expressions and non-positive criteria always count as scored.
    private boolean isScorable(String expr, double aCriteria, double bCriteria, double enteredValue) {
        boolean isScorable = false;
        if (expr == null || expr.equalsIgnoreCase("null") || !(aCriteria > 0)) {
            isScorable = true;
        } else {
            if (expr.equalsIgnoreCase("=")) {
                if (enteredValue == aCriteria) {
                    isScorable = true;
                } else {
                    isScorable = false;
                }
            } else if (expr.equalsIgnoreCase("<>")) {
                if (enteredValue != aCriteria) {
                    isScorable = true;
                } else {
                    isScorable = false;
                }
            } else if (expr.equalsIgnoreCase(">=")) {
                if (enteredValue >= aCriteria) {
                    isScorable = true;
                } else {
                    isScorable = false;
                }
            } else if (expr.equalsIgnoreCase(">")) {
                if (enteredValue > aCriteria) {
                    isScorable = true;
                } else {
                    isScorable = false;
                }
            } else if (expr.equalsIgnoreCase("<=")) {
                if (enteredValue <= aCriteria) {
                    isScorable = true;
                } else {
                    isScorable = false;
                }
            } else if (expr.equalsIgnoreCase("<")) {
                if (enteredValue < aCriteria) {
                    isScorable = true;
                } else {
                    isScorable = false;
                }
            } else if (expr.equalsIgnoreCase("Between")) {
                if (enteredValue >= aCriteria && enteredValue <= bCriteria) {
                    isScorable = true;
                } else {
                    isScorable = false;
                }
            } else {
                isScorable = true;
            }
        }
        return isScorable;
    }

    /**
     * Applies the same rules with integer comparison. A null expression, the literal "null", an
     * unknown operator or a criteria of 0 or below passes.
     */
    private boolean isScorable(String expr, long aCriteria, long bCriteria, long enteredValue) {
        boolean isScorable = false;
        if (expr == null || expr.equalsIgnoreCase("null") || aCriteria <= 0) {
            isScorable = true;
        } else {
            if (expr.equalsIgnoreCase("=")) {
                if (enteredValue == aCriteria) {
                    isScorable = true;
                } else {
                    isScorable = false;
                }
            } else if (expr.equalsIgnoreCase("<>")) {
                if (enteredValue != aCriteria) {
                    isScorable = true;
                } else {
                    isScorable = false;
                }
            } else if (expr.equalsIgnoreCase(">=")) {
                if (enteredValue >= aCriteria) {
                    isScorable = true;
                } else {
                    isScorable = false;
                }
            } else if (expr.equalsIgnoreCase(">")) {
                if (enteredValue > aCriteria) {
                    isScorable = true;
                } else {
                    isScorable = false;
                }
            } else if (expr.equalsIgnoreCase("<=")) {
                if (enteredValue <= aCriteria) {
                    isScorable = true;
                } else {
                    isScorable = false;
                }
            } else if (expr.equalsIgnoreCase("<")) {
                if (enteredValue < aCriteria) {
                    isScorable = true;
                } else {
                    isScorable = false;
                }
            } else if (expr.equalsIgnoreCase("Between")) {
                if (enteredValue >= aCriteria && enteredValue <= bCriteria) {
                    isScorable = true;
                } else {
                    isScorable = false;
                }
            } else {
                isScorable = true;
            }
        }
        return isScorable;
    }

    /**
     * Acts only when validating: it shows q.errorMessage if there is one and otherwise hides the
     * error line. With false, the error line keeps whatever state a previous binding left.
     */
    public void notifyAnswerValidation(boolean isvalidate) {
        if (isvalidate) {
            if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(q.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(q.errorMessage);
            } else {
                txtError.setVisibility(View.GONE);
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
     * Runs on each user edit once setVals has reattached the watcher. Commas are dropped from the
     * stored answer. The change is then reported with the layout position and the field, and the
     * row is rescored with isValidate true, so the panels appear as soon as q.score has been set.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String changedStr = s.toString().replaceAll(",", "");
        if (q.info.equalsIgnoreCase("isDecimal")) {
            // Decimal answers are normalised at the edges: ".5" is stored as "0.5" and "5." as
            // "5.0". An empty decimal field stores "", as a non-decimal field does.
            if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(changedStr)) {
                if (changedStr.startsWith(".")) {
                    q.actualResponse = changedStr.replace(".", "0.");
                } else if (changedStr.endsWith(".")) {
                    q.actualResponse = changedStr + "0";
                } else {
                    q.actualResponse = changedStr;
                }
            } else {
                q.actualResponse = "";
            }
        } else {
            q.actualResponse = changedStr;
        }
        // Any edit to a "Brand Total" or "Brand SOS" question calls onValidateSOSButton(false).
        // When the flag is set, q.responseoption and onButtonClickListner must be non-null.
        if (isValidationSOSButton && (q.responseoption.equalsIgnoreCase("Brand Total") || q.responseoption.equalsIgnoreCase("Brand SOS"))) {
            onButtonClickListner.onValidateSOSButton(false);
        }
        if (onChangeListener != null) {
            // getLayoutPosition gives the position as last laid out, which can differ from the
            // adapter position while updates are pending.
            onChangeListener.addOnItemChangeListener(getLayoutPosition(), q.actualResponse, edtChar);
        }
        setScore(true);
    }

    /**
     * Switches the whole row between GONE and VISIBLE.
     */
    private void hideQuestion(boolean hide) {
        if (hide) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new bottom sheet each time, from the reasons parsed out of q.gapReasonJson. Earlier
     * choices are restored from q.attr1 first, so reopening the sheet shows what Done last saved.
     * ImmediateSingle audits get a radio list built in code; other audits use
     * CustomGapReasonDialogAdapter with a select-all box.
     */
    private void showGapReasonsToSelect() {
        ArrayList<SMGapAction> list = new ArrayList<>();
        if (TextUtils.isNotEmpty(q.gapReasonJson)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<SMGapAction>>() {
            }.getType();
            List<SMGapAction> actions = gson.fromJson(q.gapReasonJson, type);
            list.addAll(actions);
        }
        if (TextUtils.isNotEmpty(q.attr1)) {
            // Several reasons are joined with colons in q.attr1, so "A:B" becomes two entries.
            if (q.attr1.contains(":")) {
                String[] asd = q.attr1.split("\\:");
                itemsSelected.clear();
                itemsSelected.addAll(Arrays.asList(asd));
            } else {
                itemsSelected.clear();
                itemsSelected.add(q.attr1);
            }
            if (TextUtils.isNotEmpty(q.audit) && q.audit.equalsIgnoreCase("ImmediateSingle")) {
                itemSelected = q.attr1;
            }
        }
        bottomSheetDialog = new BottomSheetDialog(mCtx);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setCancelable(true);
        dialogBinding = GapReasonDialogBinding.inflate(bottomSheetDialog.getLayoutInflater(), null, false);
        bottomSheetDialog.setContentView(dialogBinding.getRoot());

        // The container that BottomSheetDialog wraps around the content is made transparent,
        // leaving only the inflated layout's own background visible.
        View parentLayout = (View) dialogBinding.getRoot().getParent();
        parentLayout.setBackgroundColor(ContextCompat.getColor(mCtx, android.R.color.transparent));
        if (TextUtils.isNotEmpty(q.audit) && q.audit.equalsIgnoreCase("ImmediateSingle")) {
            adapter = null;
            dialogBinding.chkall.setVisibility(View.GONE);
            dialogBinding.productlist.setVisibility(View.GONE);
            dialogBinding.llInput.setVisibility(View.VISIBLE);
            dialogBinding.singleRg.removeAllViews();
            // Each reason adds a radio button followed by a grey 1 dp divider with 30 dp side
            // margins and 8 dp top and bottom margins. The dividers sit inside the radio group, so
            // the group holds twice as many children as there are reasons.
            for (SMGapAction action : list) {
                RadioButton radioButton = new RadioButton(dialogBinding.getRoot().getContext());
                LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                radioButton.setText(action.realmGet$reason());
                radioButton.setLayoutParams(lparam);
                dialogBinding.singleRg.addView(radioButton);

                TextView tv = new TextView(dialogBinding.getRoot().getContext());
                tv.setBackgroundColor(Color.parseColor("#ABABAB"));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, new Conversions(dialogBinding.getRoot().getContext()).dpToPx(1));
                lp.setMargins(new Conversions(dialogBinding.getRoot().getContext()).dpToPx(30),
                        new Conversions(dialogBinding.getRoot().getContext()).dpToPx(8),
                        new Conversions(dialogBinding.getRoot().getContext()).dpToPx(30),
                        new Conversions(dialogBinding.getRoot().getContext()).dpToPx(8));
                tv.setLayoutParams(lp);
                dialogBinding.singleRg.addView(tv);

                // A radio click only records the button's text in itemSelected; nothing reaches
                // q.attr1 until Done. The checked state is restored by comparing each reason,
                // ignoring case, with itemSelected.
                radioButton.setOnClickListener(new OnRadioClickListener(this));
                radioButton.setChecked(action.realmGet$reason().equalsIgnoreCase(itemSelected));
            }
        } else {
            // The adapter starts from itemsSelected as its selection, and the select-all box
            // drives it through setSelectAll.
            adapter = new CustomGapReasonDialogAdapter(mCtx, list, itemsSelected, null, q.audit);
            dialogBinding.chkall.setVisibility(View.VISIBLE);
            dialogBinding.productlist.setVisibility(View.VISIBLE);
            dialogBinding.llInput.setVisibility(View.GONE);
            dialogBinding.chkall.setOnCheckedChangeListener((buttonView, isChecked) -> adapter.setSelectAll(isChecked));
            dialogBinding.productlist.setAdapter(adapter);
        }
        bottomSheetDialog.setCancelable(true);
        dialogBinding.btnDone.setOnClickListener(this);
        dialogBinding.btnCancel.setOnClickListener(this);
        bottomSheetDialog.show();
    }

    /**
     * Redraws the chip row. The selection is taken, in this order, from the adapter when a
     * multi-select dialog exists, then from the single radio choice, then from q.attr1. The count
     * rises for every reason, but only the first three get chips: five reasons draw three chips
     * and tvCount shows 5.
     */
    private void showSelectedGapReason() {
        if (adapter != null) {
            itemsSelected.clear();
            itemsSelected.addAll(adapter.getSelectedReasons());
        } else if (TextUtils.isNotEmpty(itemSelected)) {
            itemsSelected.clear();
            itemsSelected.add(itemSelected);
        } else if (TextUtils.isNotEmpty(q.attr1)) {
            if (q.attr1.contains(":")) {
                String[] asd = q.attr1.split("\\:");
                itemsSelected.clear();
                itemsSelected.addAll(Arrays.asList(asd));
            } else {
                itemsSelected.clear();
                itemsSelected.add(q.attr1);
            }
        }

        if (llReasonContainer.getChildCount() > 0) {
            llReasonContainer.removeAllViews();
        }
        int count = 0;
        if (itemsSelected != null && itemsSelected.size() > 0) {
            for (String reason : itemsSelected) {
                if (++count <= 3) {
                    TextView textView = new TextView(mCtx);
                    textView.setBackground(ContextCompat.getDrawable(mCtx, R.drawable.shape_rounded_rectangle_multiselect));
                    LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Padding, minimum height and margins are raw pixels, not dp.
                    textView.setPadding(15, 1, 15, 1);
                    textView.setMinHeight(75);
                    lparam.setMarginStart(1);
                    lparam.setMarginEnd(10);
                    textView.setLayoutParams(lparam);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.WHITE);
                    textView.setTypeface(null, Typeface.BOLD);
                    String text = "";
                    // A reason containing "|" shows only the part after the first bar, so "12|Out
                    // of stock" shows "Out of stock".
                    if (reason != null && reason.contains("|")) {
                        String[] sd = reason.split("\\|");
                        text = sd[1];
                    } else {
                        text = reason;
                    }
                    textView.setText(text);
                    llReasonContainer.addView(textView);
                }
            }
        }
        if (count > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(String.valueOf(count));
        } else {
            tvCount.setVisibility(View.GONE);
        }
    }

    /**
     * Called after each user edit with the row position, the normalised answer and the edit field.
     */
    public interface OnChangeListener {
        void addOnItemChangeListener(int position, String s, EditText edtChar);
    }

    /**
     * Returns the whole-number criteria of q, taken from q.criteria only and never from the field.
     * For "a:b" it returns a, so "40:60" gives 40. Any part that fails to parse gives 0, so "12.5"
     * gives 0.
     */
    public Long getTotalValue() {
        String criteria = q.criteria;
        long enteredValue = 0;
        if (!TextUtils.isEmpty(q.criteria) && !q.criteria.equalsIgnoreCase("null")) {
            if (criteria.contains(":")) {
                String[] values = criteria.split(":");
                try {
                    long aLong = Long.parseLong(values[0]);
                    // The second part is parsed only to reject malformed ranges, so "40:x" returns
                    // 0.
                    Long.parseLong(values[1]);
                    enteredValue = aLong;
                } catch (Exception ex) {
                }
            } else {
                try {
                    enteredValue = Long.parseLong(criteria);
                } catch (Exception ex) {
                }
            }
        }
        return enteredValue;
    }

    /**
     * Holds the row through a WeakReference, so a dialog that outlives the row doesn't keep it
     * reachable. Once the reference is cleared, clicks do nothing, and only a checked button
     * writes its text into itemSelected.
     */
    static class OnRadioClickListener implements View.OnClickListener {
        WeakReference<ViewHolderNumeric> wrSingle;

        OnRadioClickListener(ViewHolderNumeric singleOptionDialog) {
            wrSingle = new WeakReference<>(singleOptionDialog);
        }


        @Override
        public void onClick(View view) {
            RadioButton radioButton = (RadioButton) view;
            if (radioButton.isChecked() && wrSingle.get() != null) {
                wrSingle.get().itemSelected = radioButton.getText().toString();
            }
        }
    }
}
