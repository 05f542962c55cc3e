/*
 * Binds one numeric or currency survey question to a RecyclerView row and keeps the row, the
 * question object and its audit score in step while the user types. onLayout stores the question
 * and flags. setVals then fills the label, hint, input type, length filter and starting text,
 * taken from the question or from sales data, and registers this holder as the field's text
 * watcher. On each edit, onTextChanged regroups whole-number text and records it in currentString.
 * afterTextChanged writes the answer back into the question, recomputes the score through setScore
 * and checks the amount against the question's range. The question object is mutated in place, so
 * onLayout must run before any text callback.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.DimentionUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.FormBuilder;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * Acts as its own TextWatcher, so the listener on edtChar is this holder and always reads
 * whichever question was bound last.
 */
public class ViewHolderCurrency extends RecyclerView.ViewHolder implements TextWatcher {

    public TextView txtError;
    public TextView txtChar;
    public TextView txtInfo;
    private TextView.OnEditorActionListener onEditorActionListener;
    public EditText edtChar;
    Context mCtx;

    /**
     * Question bound by onLayout; setVals, setScore and the text callbacks read it and write
     * actualResponse and score back into it.
     */
    private SMQuestion q;
    /**
     * Kept from onLayout so afterTextChanged can pass the same validation flag to setScore on
     * every edit.
     */
    private boolean isvalidate;
    private boolean isSalesQuestion;
    private String ticketNo;
    private String projectId;
    /**
     * Last text the watcher produced or accepted. onTextChanged compares against it to skip
     * unchanged text and restores it when input grows past 13 digits; afterTextChanged reads it
     * for the range check.
     */
    private String currentString = "";

    private ConstraintLayout llContainer;
    /**
     * Constant state of the layout's original background, so setControllerColor can hand each
     * reset a fresh drawable instead of one shared instance.
     */
    private Drawable.ConstantState defaultBackground;

    private LinearLayout llScore;
    private LinearLayout llCriteria;

    private TextView txtCriteria;
    private TextView txtScoreHeader;
    private TextView txtScore;
    private boolean isControlDisabled;

    /**
     * Looks up the row's views once; the background is captured here, before setControllerColor
     * can replace it with a question colour.
     */
    public ViewHolderCurrency(View itemView) {

        super(itemView);
        llContainer = (ConstraintLayout) itemView.findViewById(R.id.cl_container);
        Drawable bg = llContainer.getBackground();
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

    }

    /**
     * In validation mode the field's enabled state is left as it is and no score is computed here;
     * only the error line, values and colour are refreshed. Otherwise the field follows
     * isControlDisabled, audited questions get a score, and other questions have their score reset
     * to "0".
     */
    public void onLayout(SMQuestion currentQuestion, Context mCtx, boolean isvalidate, boolean isSalesQuestion, String ticketNo
            , String projectId, TextView.OnEditorActionListener listener, boolean isControlDisabled) {
        this.q = currentQuestion;
        this.mCtx = mCtx;
        this.isSalesQuestion = isSalesQuestion;
        this.ticketNo = ticketNo;
        this.projectId = projectId;
        this.isvalidate = isvalidate;
        this.onEditorActionListener = listener;
        this.isControlDisabled = isControlDisabled;

        if (isvalidate) {
            notifyAnswerValidation(isvalidate);
            setVals();
            setControllerColor();
            return;
        }
        //Enabled/Disabled control:
        edtChar.setEnabled(!isControlDisabled);
        setVals();
        setControllerColor();
        // audit must be non-null here; the comparison ignores case, so "YES" also counts as
        // audited.
        if (currentQuestion.audit.equalsIgnoreCase("Yes")) {
            setScore(isvalidate);
        } else {
            currentQuestion.score = "0";
        }
    }

    /**
     * Fills the row from q in a fixed order: labels, input type, length filter, starting text,
     * optional sales data, then the watcher. On a reused holder the watcher from the previous bind
     * is still attached while setText runs here, so those calls reach onTextChanged and
     * afterTextChanged for the newly bound question.
     */
    public void setVals() {
        // Missing responses become "" so the later length and equalsIgnoreCase checks run on a
        // string.
        if (TextUtils.isEmpty(q.actualResponse)) {
            q.actualResponse = "";
        }
        if (TextUtils.isEmpty(q.defaultResponse)) {
            q.defaultResponse = "";
        }

        // Caps the field at a third of the screen width.
        edtChar.setMaxWidth(DimentionUtils.getScreenWidthInPixels(mCtx) / 3);

        if (q.mandatory.equalsIgnoreCase("1")) {
            txtChar.setText("*" + " " + q.description);
        } else {
            txtChar.setText(q.description);
        }

        // A smartDescription that is null, the text "null" or empty counts as absent; when present
        // it is shown in the style's PrimaryColor and is also used as the field hint.
        if ((q.smartDescription != null && !q.smartDescription.equalsIgnoreCase("null")) && !q.smartDescription.equalsIgnoreCase("")) {
            txtInfo.setVisibility(View.VISIBLE);
            StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
            txtInfo.setTextColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
            txtInfo.setText(q.smartDescription);
        } else {
            txtInfo.setText("");
        }
        if ((q.smartDescription != null && !q.smartDescription.equalsIgnoreCase("null")) && !q.smartDescription.equalsIgnoreCase("")) {
            edtChar.setHint(q.smartDescription);
        }

        txtChar.setFocusable(false);
        if (q.info.equalsIgnoreCase("isDecimal")) {
            edtChar.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            edtChar.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        InputFilter[] FilterArray1 = new InputFilter[1];

        // Length comes from q.length: empty or "null" gives 250, "a:b" takes b, and a plain number
        // is used as it stands; a non-numeric value makes Integer.parseInt throw. The filter
        // allows one more character than that, so "0:10" accepts 11 characters and the default
        // accepts 251.
        int textLength = 250;
        if (TextUtils.isEmpty(q.length) || (q.length).equalsIgnoreCase("null")) {
            textLength = 250;
        } else if (q.length.contains(":")) {
            textLength = Integer.parseInt(q.length.split("\\:")[1]);
        } else {
            textLength = Integer.parseInt(q.length);
        }

        FilterArray1[0] = new InputFilter.LengthFilter(textLength + 1);
        edtChar.setFilters(FilterArray1);
        // Starting text: a saved answer wins. Otherwise the default answer is used and copied into
        // actualResponse so it counts as given. With neither, the field is cleared.
        if (!TextUtils.isEmpty(q.actualResponse) && !(q.actualResponse).equalsIgnoreCase("null")) {
            FilterArray1[0] = new InputFilter.LengthFilter(textLength + 1);
            edtChar.setFilters(FilterArray1);
            // A CCS question that already has a response is locked; both branches show the answer
            // through valueToStringNoDecimal.
            if (q.type.equalsIgnoreCase("CCS")) {
                if (q.response != null && q.response.length() > 0 && !q.response.equalsIgnoreCase("")) {
                    edtChar.setEnabled(false);
                }
                String formatted = valueToStringNoDecimal(q.actualResponse);
                edtChar.setText(formatted);
            } else {
                String formatted = valueToStringNoDecimal(q.actualResponse);
                edtChar.setText(formatted);
            }


        } else if (!TextUtils.isEmpty(q.defaultResponse) && !(q.defaultResponse).equalsIgnoreCase("null")) {
            FilterArray1[0] = new InputFilter.LengthFilter(textLength + 1);
            edtChar.setFilters(FilterArray1);
            String formatted = valueToStringNoDecimal(q.defaultResponse);
            edtChar.setText(formatted);
            q.actualResponse = q.defaultResponse;

        } else {
            edtChar.setText("");
        }

        // Sales data can override the starting text. CCS questions with a response option read
        // only "SL" entries and are locked when a criteria is set; other questions read the quoted
        // list "'SL','RTN'".
        if (isSalesQuestion) {

            String valueFromSales = "";
//          if in question response column has value-SL
            if (q.type.equalsIgnoreCase("CCS") && !TextUtils.isEmpty(q.responseoption) &&
                    !(q.responseoption).equalsIgnoreCase("null"))
            {
                valueFromSales = AppData.getInstance().dbHelper.getResponseFromSalesCCS(q.criteria, projectId, q.storecode, ticketNo, "SL");
                if (q.criteria != null && !(q.criteria).equalsIgnoreCase("null")) {
                    edtChar.setEnabled(false);
                }
            } else {
                valueFromSales = AppData.getInstance().dbHelper.getResponseFromSales(q.criteria, projectId, q.storecode, ticketNo, "'SL','RTN'");
            }

            // A non-empty sales value replaces both the shown text and actualResponse; for CCS
            // questions the field is also locked.
            if (!TextUtils.isEmpty(valueFromSales) && !valueFromSales.equalsIgnoreCase("")) {
                if (q.type.equalsIgnoreCase("CCS")) {
                    String formatted = valueToStringNoDecimal(valueFromSales);
                    edtChar.setText(formatted);
                    q.actualResponse = valueFromSales;
                    edtChar.setEnabled(false);
                } else {
                    String formatted = valueToStringNoDecimal(valueFromSales);
                    edtChar.setText(formatted);
                    q.actualResponse = valueFromSales;
                }

            }
            if (!TextUtils.isEmpty(valueFromSales)
                    && valueFromSales.equalsIgnoreCase("")) {
                if (!TextUtils.isEmpty(q.actualResponse)) {
                    String formatted = valueToStringNoDecimal(q.actualResponse);
                    edtChar.setText(formatted);
                } else {
                    edtChar.setText("");
                }

            }
        }
        // Removing before adding keeps exactly one registration of this holder however often the
        // row is rebound.
        edtChar.removeTextChangedListener(this);
        edtChar.addTextChangedListener(this);
        edtChar.setOnEditorActionListener(onEditorActionListener);
    }

    /**
     * Formats a stored number for display. Commas are removed first, and any value starting with
     * "." becomes "0", so ".5" shows as zero. Decimal questions use the English-locale currency
     * format with its symbol set to empty, which gives comma grouping and no symbol. Other
     * questions use the device locale's number format; for example, "1234567" gives "1,234,567" in
     * an English locale. Empty input returns "", and non-numeric input makes Double.parseDouble
     * throw.
     */
    public String valueToStringNoDecimal(String value) {
        String sValue = "";
        if (value.length() > 0) {
            if (value.contains(",")) {
                value = value.replaceAll(",", "");
            }

            if (value.startsWith(".")) {
                value = "0";
            }

            if (q.info.equalsIgnoreCase("isDecimal")) {
                double value1 = Double.parseDouble(value);
                NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.ENGLISH);
                DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
                DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
                decimalFormatSymbols.setCurrencySymbol("");
                decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
                sValue = (numberFormat.format(BigDecimal.valueOf(value1))).toString();
            } else {
                if (!TextUtils.isEmpty(value)) {
                    sValue = NumberFormat.getNumberInstance(Locale.getDefault()).format(Double.parseDouble(value));
                }
            }
        }
        return sValue;
    }

    /**
     * A colour starting with "#" goes to Color.parseColor, which throws on a malformed value.
     * Anything else restores the original background as a new drawable, clearing a colour that a
     * previous question left on this reused row.
     */
    private void setControllerColor() {
        if (!TextUtils.isEmpty(q.color) && q.color.startsWith("#")) {
            llContainer.setBackgroundColor(Color.parseColor(q.color));
        } else {
            llContainer.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        }
    }

    /**
     * hideScore and showScore always toggle the criteria and score panels together.
     */
    private void hideScore() {
        llCriteria.setVisibility(View.GONE);
        llScore.setVisibility(View.GONE);
    }

    private void showScore() {
        llCriteria.setVisibility(View.VISIBLE);
        llScore.setVisibility(View.VISIBLE);
    }

    /**
     * A score of "1" uses the meet colour and green shapes; any other value, including "0", uses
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
     * Computes the audit score for the current field text, stores it in q.score and returns
     * {score, percentage}. Decimal questions parse as double and show the result in the score
     * panel. Whole-number questions parse as long and rewrite the question label with a coloured
     * HTML stripe. Non-audited questions skip all of this and return "0" for both.
     */
    public String[] setScore(boolean isValidate) {
        String score = "0";
        String scorePercentage = "0";
        if ((q.info.equalsIgnoreCase("isDecimal"))) {
            double answer = 0.0;
            double criteriaValue = 0.0;
            double criteriaValue2 = 0.0;
            if (q.audit.equalsIgnoreCase("Yes")) {
                String stripe = q.description;
                if (q.mandatory.equalsIgnoreCase("1")) {
                    stripe = "* " + stripe;
                }

                String criteria = q.criteria;
                // Criteria "a:b" is a range whose second part only matters for Between; a plain
                // value is a single target. If either part fails to parse, the lower bound is
                // reset to 0, which makes isScorable pass and getPercent return 0.
                if (!TextUtils.isEmpty(criteria) && !criteria.equalsIgnoreCase("null")) {
                    //this is range criteria
                    if (criteria.contains(":")) {
                        String[] splitCriteria = criteria.split(":");
                        try {
                            criteriaValue = Double.parseDouble(splitCriteria[0]);
                            criteriaValue2 = Double.parseDouble(splitCriteria[1]);
                        } catch (Exception ex) {
                            criteriaValue = 0.0;
                        }

                    } else {
                        try {
                            criteriaValue = Double.parseDouble(criteria);
                        } catch (Exception ex) {
                        }
                    }

                    // parsing the answer text to a number
                    String answerStr = "";
                    // Commas are stripped before parsing; text that still does not parse leaves
                    // the answer at 0.
                    if (edtChar != null && edtChar.getText().length() > 0)
                        answerStr = edtChar.getText().toString().trim().replaceAll(",", "");
                    try {
                        answer = Double.parseDouble(answerStr);
                    } catch (Exception ex) {
                    }

                    // The percentage is the answer over the first criteria value, truncated: 45
                    // against 60 gives 75.0, shown as "75.0%". A result of 100 or more shows as
                    // "100" without a sign.
                    double scorePercent = 0.0;
                    scorePercent = getPercent(answer, criteriaValue);
                    scorePercentage = String.valueOf(scorePercent);

                    if (scorePercent >= 100) {
                        scorePercentage = "100";
                    } else {
                        scorePercentage = scorePercentage + "%";
                    }

                    // The score is 1 when the answer satisfies the operator in q.expr and 0
                    // otherwise; the stripe carries the result in green or red.
                    if (isScorable(q.expr, criteriaValue, criteriaValue2, answer)) {
                        score = "1";
                        stripe = stripe + "  <font color = \"#4CB652\">"
                                + "Criteria: " + criteria + " Score: " + scorePercentage + "%"
                                + "</font>";

                    } else {
                        score = "0";
                        stripe = stripe + "  <font color = \"#FF0000\">"
                                + "Criteria: " + criteria + " Score: " + scorePercentage + ""
                                + "</font>";
                    }
                }

                // These checks read q.score as left by an earlier call, before this call
                // overwrites it below. In validation mode, or when a response exists, the panel
                // shows the criteria, the percentage and the score colours; when
                // TextUtils.isNotEmpty rejects the criteria, the panel is hidden.
                if (!stripe.isEmpty() && !stripe.equalsIgnoreCase("")
                        && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null")
                        && isValidate) {
                    if (TextUtils.isNotEmpty(criteria)) {
                        showScore();
                        txtCriteria.setText(criteria);
                        txtScore.setText(scorePercentage);
                        setScoreColorsAndShapes(score);
                    } else {
                        hideScore();
                    }
                } else if (!stripe.isEmpty() && !stripe.equalsIgnoreCase("")
                        && (q.score != null && !q.score.isEmpty() &&
                        !q.score.equalsIgnoreCase("") &&
                        !q.score.equalsIgnoreCase("null") &&
                        q.response != null && !q.response.equalsIgnoreCase("null"))) {
                    if (TextUtils.isNotEmpty(criteria)) {
                        showScore();
                        txtCriteria.setText(criteria);
                        txtScore.setText(scorePercentage);
                        setScoreColorsAndShapes(score);
                    } else {
                        hideScore();
                    }
                }

            }
            // Written for every decimal question, audited or not, so later calls and the display
            // checks above see this result.
            q.score = score;
            return new String[]{score, scorePercentage};
        } else {
            // Whole-number branch: the same steps with long values, so text such as "12.5" fails
            // Long.parseLong and counts as 0.
            long answer = 0;
            long criteriaValue = 0;
            long criteriaValue2 = 0;
            if (q.audit.equalsIgnoreCase("Yes")) {
                String stripe = q.description;
                if (q.mandatory.equalsIgnoreCase("1")) {
                    stripe = "* " + stripe;
                }

                String criteria = q.criteria;
                if (!TextUtils.isEmpty(criteria) && !criteria.equalsIgnoreCase("null")) {
                    //this is range criteria
                    if (criteria.contains(":")) {
                        String[] splitCriteria = criteria.split(":");
                        try {
                            criteriaValue = Long.parseLong(splitCriteria[0]);
                            criteriaValue2 = Long.parseLong(splitCriteria[1]);
                        } catch (Exception ex) {
                            criteriaValue = 0;
                        }

                    } else {
                        try {
                            criteriaValue = Long.parseLong(criteria);
                        } catch (Exception ex) {
                        }
                    }

                    // parsing the answer text to integer
                    String answerStr = "";
                    if (edtChar != null && edtChar.getText().length() > 0)
                        answerStr = edtChar.getText().toString().trim().replaceAll(",", "");
                    try {
                        answer = Long.parseLong(answerStr);
                    } catch (Exception ex) {
                    }

                    // getPercent takes doubles, so the long values are widened; for example, 7
                    // against 3 gives 233.0, shown as "100".
                    double scorePercent = 0.0;
                    scorePercent = getPercent(answer, criteriaValue);
                    scorePercentage = String.valueOf(scorePercent);

                    if (scorePercent >= 100) {
                        scorePercentage = "100";
                    } else {
                        scorePercentage = scorePercentage + "%";
                    }

                    if (isScorable(q.expr, criteriaValue, criteriaValue2, answer)) {
                        score = "1";
                        stripe = stripe + "  <font color = \"#4CB652\">"
                                + "Criteria: " + criteria + " Score: " + scorePercentage + (scorePercent >= 100 ? "%" : "")
                                + "</font>";

                    } else {
                        score = "0";
                        stripe = stripe + "  <font color = \"#FF0000\">"
                                + "Criteria: " + criteria + " Score: " + scorePercentage + ""
                                + "</font>";
                    }
                }

                // Same display conditions as the decimal branch, but the result is drawn into the
                // question label as HTML instead of the score panel.
                if (!stripe.isEmpty() && !stripe.equalsIgnoreCase("")
                        && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null")
                        && isValidate) {
                    // Html.fromHtml(String, int) exists only from API 24.
                    if (Build.VERSION.SDK_INT > 23) {
                        txtChar.setText(Html.fromHtml(stripe, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        txtChar.setText(Html.fromHtml(stripe));
                    }
                } else if (!stripe.isEmpty() && !stripe.equalsIgnoreCase("")
                        && (q.score != null && !q.score.isEmpty() &&
                        !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") &&
                        q.response != null && !q.response.equalsIgnoreCase("null"))) {
                    if (Build.VERSION.SDK_INT > 23) {
                        txtChar.setText(Html.fromHtml(stripe, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        txtChar.setText(Html.fromHtml(stripe));
                    }
                }

            }
            q.score = score;
            return new String[]{score, scorePercentage};
        }


    }

    /**
     * Returns the answer as a percentage of criteriaValue with the fraction cut off by the int
     * cast, so 2 of 3 gives 66.0. A criteria of zero or below returns 0 instead of dividing.
     */
    private double getPercent(double answer, double criteriaValue) {
        double scorePercentage = 0.0;
        if (criteriaValue > 0) {
            scorePercentage = answer * 100.0 / criteriaValue;
            try {
                DecimalFormat decim = new DecimalFormat("");
                return Double.valueOf(String.valueOf((int) scorePercentage));
            } catch (Exception ignored) {

            }
        }
        return 0;
    }

    /**
     * Tests the answer against the criteria with the operator in expr, compared ignoring case. A
     * null or "null" operator, a criteria not above zero (the negated test also lets NaN through)
     * and an unknown operator all pass. Between is inclusive at both ends: criteria "10:20"
     * accepts 10 and 20.
     */
    private boolean isScorable(String expr, double criteriaValue, double criteriaValue2, double answer) {
        if (expr == null || expr.equalsIgnoreCase("null") || !(criteriaValue > 0)) {
            return true;
        } else if (expr.equalsIgnoreCase("=")) {
            return (answer == criteriaValue);
        } else if (expr.equalsIgnoreCase("<>")) {
            return (answer != criteriaValue);
        } else if (expr.equalsIgnoreCase(">=")) {
            return (answer >= criteriaValue);
        } else if (expr.equalsIgnoreCase(">")) {
            return (answer > criteriaValue);
        } else if (expr.equalsIgnoreCase("<=")) {
            return (answer <= criteriaValue);
        } else if (expr.equalsIgnoreCase("<")) {
            return (answer < criteriaValue);
        } else if (expr.equalsIgnoreCase("Between")) {
            return ((answer >= criteriaValue) && (answer <= criteriaValue2));
        }
        return true;
    }

    /**
     * Same rules for whole numbers; this overload is chosen when every argument is a long, as in
     * the whole-number branch of setScore.
     */
    private boolean isScorable(String expr, long criteriaValue, long criteriaValue2, long answer) {
        if (expr == null || expr.equalsIgnoreCase("null") || criteriaValue <= 0) {
            return true;
        } else if (expr.equalsIgnoreCase("=")) {
            return (answer == criteriaValue);
        } else if (expr.equalsIgnoreCase("<>")) {
            return (answer != criteriaValue);
        } else if (expr.equalsIgnoreCase(">=")) {
            return (answer >= criteriaValue);
        } else if (expr.equalsIgnoreCase(">")) {
            return (answer > criteriaValue);
        } else if (expr.equalsIgnoreCase("<=")) {
            return (answer <= criteriaValue);
        } else if (expr.equalsIgnoreCase("<")) {
            return (answer < criteriaValue);
        } else if (expr.equalsIgnoreCase("Between")) {
            return ((answer >= criteriaValue) && (answer <= criteriaValue2));
        }
        return true;
    }


    /**
     * Only acts in validation mode, where it shows q.errorMessage when set and hides the error
     * line otherwise; outside validation the line keeps its current visibility.
     */
    public void notifyAnswerValidation(boolean isValidate) {
        if (isValidate) {
            if (!TextUtils.isEmpty(q.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(q.errorMessage);
            } else {
                txtError.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reformats every edit of a non-decimal question as a grouped whole number; decimal questions
     * keep the typed text. Commas, dots and whitespace are all stripped
     * before parsing, so "1,234.5" becomes 12345. Text that does not parse, including an emptied
     * field, becomes 0 and shows as "0".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Locale currentlocale = Locale.getDefault();
        Locale pt_br = new Locale("pt", "BR");
        Locale eng_za = new Locale("en", "ZA");
        Locale eng_au = new Locale("en", "AU");
        Locale ur_pk = new Locale("ur", "PK");

        // The response locale comes from q.responseoption as "language:country" and defaults to
        // en_IN; responseoption must be non-null here.
        String language = "en";
        String country = "IN";
        if (q.responseoption.contains(":")) {
            language = q.responseoption.split(":")[0];
            country = q.responseoption.split(":")[1];
        }
        Locale responseLocale = new Locale(language, country);

        // Decimal text is recorded unchanged. Whole-number text is reformatted only when it
        // differs from currentString, and the watcher is detached while setText runs so the
        // rewrite does not re-enter this method.
        if (q.info.equalsIgnoreCase("isDecimal")) {
            currentString = s.toString();
        } else if (!s.toString().equals(currentString)) {
            edtChar.removeTextChangedListener(this);

            // For example, typing a digit after "1,234" gives "1,2345", which is cleaned to 12345
            // and shown as "12,345" in an English locale. A 14th digit is rejected by restoring
            // currentString.
            String cleanString = s.toString().replace(",", "").replace(".", "");
            String formatted = "";
            // Max limit of 13 digits.
            if (cleanString.length() > 13) {
                formatted = currentString;
            } else {
                String regex = String.format("[%s,.\\s]", "");
                String based = s.toString().replaceAll(regex, "");
                double parsed;
                try {
                    parsed = Double.parseDouble(based);
                } catch (NumberFormatException e) {
                    parsed = 0.00;
                }
                NumberFormat formatter = NumberFormat.getInstance();

                // No fraction digits.
                formatter.setMaximumFractionDigits(0);
                formatter.setMinimumFractionDigits(0);

                // The symbols start from the default locale. pt_BR groups with '.', en_ZA and
                // en_AU group with ' ', and ur_PK groups with ','. When the device locale equals
                // the response locale, ',' grouping replaces any of these.
                DecimalFormatSymbols symbol = new DecimalFormatSymbols();

                if (currentlocale.equals(pt_br)) {
                    symbol.setGroupingSeparator('.');
                    symbol.setMonetaryDecimalSeparator(',');
                    ((DecimalFormat) formatter).setDecimalFormatSymbols(symbol);
                } else if (currentlocale.equals(eng_za) || currentlocale.equals(eng_au)) {
                    symbol.setGroupingSeparator(' ');
                    symbol.setMonetaryDecimalSeparator('.');
                    ((DecimalFormat) formatter).setDecimalFormatSymbols(symbol);
                } else if (currentlocale.equals(ur_pk)) {
                    symbol.setGroupingSeparator(',');
                    symbol.setMonetaryDecimalSeparator('.');
                    ((DecimalFormat) formatter).setDecimalFormatSymbols(symbol);
                }

                if (currentlocale.equals(responseLocale)) {
                    symbol.setGroupingSeparator(',');
                    symbol.setMonetaryDecimalSeparator('.');
                    ((DecimalFormat) formatter).setDecimalFormatSymbols(symbol);
                }

                if (currentlocale.equals(ur_pk)) {
                    int value = Integer.parseInt("1");
                    double d = parsed / value;
                    formatted = formatter.format(d);
                } else {
                    int value = Integer.parseInt("1");
                    double d = parsed / value;
                    formatted = formatter.format(d);
                }
            }

            currentString = formatted;
            edtChar.setText(formatted);
            // The cursor goes to the end because the regrouped text can be longer or shorter than
            // what was typed.
            edtChar.setSelection(formatted.length());
            edtChar.addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Commas are dropped before storing, so "12,345" is stored as "12345".
        String str = s.toString().replaceAll(",", "");
        // Decimal answers are normalised: ".5" becomes "0.5" and "5." becomes "5.0". An empty
        // decimal field leaves actualResponse unchanged.
        if (q.info.equalsIgnoreCase("isDecimal")) {
            if (!TextUtils.isEmpty(str)) {
                // If the decimal point is in the beginning of the string
                if (str.startsWith(".")) {
                    str = str.replace(".", "0.");
                    q.actualResponse = str;
                }
                // Other cases - the decimal point at the end of the string
                else {
                    if (str.endsWith(".")) {
                        str = str + "0";
                        q.actualResponse = str;
                    } else {
                        q.actualResponse = str;
                    }
                }
            }
        } else {
            q.actualResponse = str;

        }
        // The score is recomputed on every edit with the flag saved by onLayout.
        setScore(isvalidate);

        double criteriaValue = 0.0;
        double criteriaValue2 = 250.0;
        Double amountValue = 0.0;
        // The range check reads currentString, the formatted text (the typed text for decimal
        // questions). Whole-number text keeps only digits, since every separator there is grouping;
        // decimal text also keeps dots and commas. So space grouping "1 234" gives "1234".
        String amountValueStr = currentString.toString().trim().replaceAll(q.info.equalsIgnoreCase("isDecimal") ? "[^\\d.,]" : "[^\\d]", "");
        // Parse failures are printed and leave the amount at 0.
        if ((!(amountValueStr.isEmpty()) && !amountValueStr.equalsIgnoreCase(" ")) && !amountValueStr.equalsIgnoreCase("")) {
            try {
                amountValue = parse(amountValueStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The range defaults to 0 to 250; q.range as "min:max" replaces it unless the first part
        // contains "null". q.range must be non-null, and a non-numeric part makes parseDouble
        // throw before FormBuilder.isInRange receives the bounds and amount.
        if (((q.range.contains(":")) && !(q.range.split("\\:")[0]).contains("null"))) {
            criteriaValue = Double.parseDouble(q.range.split(":")[0]);
            criteriaValue2 = Double.parseDouble(q.range.split(":")[1]);
        }
        FormBuilder.isInRange(criteriaValue, criteriaValue2, amountValue);

    }

    /**
     * Parses with the default locale's number format, which stops at the first character it cannot
     * read and throws ParseException only when nothing at the start parses; for example, "1234"
     * gives 1234.0.
     */
    public static Double parse(String number) throws ParseException {
        return Double.parseDouble(NumberFormat.getNumberInstance().parse(number).toString());
    }

    /**
     * Hides the whole row in validation mode and shows it otherwise.
     */
    private void hideQuestion(boolean isValidate) {
        if (isValidate) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
    }
}
