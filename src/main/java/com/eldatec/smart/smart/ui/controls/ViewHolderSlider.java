/*
 * Binds one slider question to a list row: question text, optional info line, a range seek bar, an
 * error line and a score panel. onLayout stores the question and callbacks, then setVals sets up
 * the bar and a listener that writes each bar move back into question.actualResponse and, on
 * release, may report the value through OnSliderClickListener. For audit questions setScore
 * compares the response with the criteria and shows the panel. For other questions the score
 * becomes "0". The SMQuestion is shared state: its actualResponse, defaultResponse and score
 * fields are changed here in place.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.views.seekbar1.OnRangeChangedListener;
import com.eldatec.smart.smart.ui.views.seekbar1.RangeSeekBar;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ViewHolderSlider extends RecyclerView.ViewHolder {

    private TextView tvQuestion;
    private TextView tvInfo;
    private TextView tvError;
    private RangeSeekBar sbSlider;
    /**
     * The listener created in setVals reads this field rather than a captured copy. A bar move
     * therefore always writes into the question bound most recently.
     */
    private SMQuestion question;
    private Context mCtx;
    /**
     * Replaced on every bar change inside onRangeChanged and not read anywhere else.
     */
    DecimalFormat df;
    private ConstraintLayout clContainer;
    private LinearLayout llScore, llCriteria;
    private TextView txtCriteria, txtScoreHeader, txtScore;
    private boolean isControlDisabled;
    private boolean isSalesQuestion;
    private String ticketNo;
    private String projectId;
    OnSliderClickListener onSliderClickListener;

    private boolean isValidate;

    public ViewHolderSlider(View v) {
        super(v);
        tvQuestion = v.findViewById(R.id.txt_question);
        tvInfo = v.findViewById(R.id.txt_info);
        tvError = v.findViewById(R.id.txt_error);
        sbSlider = v.findViewById(R.id.sb_slider);
        clContainer = v.findViewById(R.id.cl_container);

        llScore = v.findViewById(R.id.ll_score);
        llCriteria = v.findViewById(R.id.ll_criteria);
        txtCriteria = v.findViewById(R.id.txt_criteria_value);
        txtScoreHeader = v.findViewById(R.id.txt_score_header);
        txtScore = v.findViewById(R.id.txt_score_value);

    }

    /**
     * All fields must be set before setVals, because setVals and its listener read question, mCtx
     * and onSliderClickListener. Scoring runs after setVals, so setScore sees actualResponse
     * already turned from null into "". It scores the value at bind time, not later slider moves.
     * The bar is enabled or disabled last.
     */
    public void onLayout(SMQuestion question, Context mCtx, boolean isValidate ,  boolean isSalesQuestion, String ticketNo, String projectId, OnSliderClickListener onSliderClickListener , boolean isControlDisabled) {
        this.question = question;
        this.mCtx = mCtx;
        this.isValidate = isValidate;
        this.isSalesQuestion = isSalesQuestion;
        this.ticketNo=ticketNo;
        this.projectId=projectId;
        this.onSliderClickListener=onSliderClickListener;
        this.isControlDisabled=isControlDisabled;
        if (isValidate) {
            notifyAnswerValidation(isValidate);
            setVals();
        }
        setVals();
        // question.audit must be non-null. Non-audit questions get score "0" without touching the
        // score panel.
        if (question.audit.equalsIgnoreCase("Yes")) {
            setScore(isValidate,question);
        } else {
            question.score = "0";
        }
        sbSlider.setEnabled(!isControlDisabled);

    }


    /**
     * question.mandatory and question.range must be non-null, and mCtx must be set. onLayout sets
     * mCtx before calling this.
     */
    public void setVals() {

        // Null or empty responses become "", so later equalsIgnoreCase and isEmpty checks do not
        // hit a null.
        if (TextUtils.isEmpty(question.actualResponse))
            question.actualResponse = "";
        if (TextUtils.isEmpty(question.defaultResponse))
            question.defaultResponse = "";

        if (question.mandatory.equalsIgnoreCase("1")) {
            tvQuestion.setText("* " +question.description);
        }else{
            tvQuestion.setText(question.description);
        }
        // The literal string "null" counts as no info. In that case only the text is cleared and
        // the visibility is left as it was.
        if (TextUtils.isEmpty(question.info) || question.info.equalsIgnoreCase("null")) {
            tvInfo.setText("");
        } else {
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText(question.info);
            StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
            String primaryColor = styleInitializer.getStyles().get("PrimaryColor");
            // The "PrimaryColor" style must exist and be a colour string Color.parseColor accepts;
            // otherwise that call throws.
            tvInfo.setTextColor(Color.parseColor(primaryColor.trim()));
        }

        // Range is given as "min:max"; tick marks show min, middle and max
        if (question.range.length() > 0 && question.range.contains(":")) {
            // Only the first two parts are used, and both must be whole numbers or parseInt
            // throws. For "0:10", min is 0, max is 10 and mid is 5, giving ticks "0", "5", "10".
            // Integer division rounds down, so "1:4" gives a middle tick of 2.
            String[] tickMark = question.range.split(":");
            int min = Integer.parseInt(tickMark[0]);
            int max = Integer.parseInt(tickMark[1]);
            int mid = (min + max) / 2;
            String[] tickMarkStr = new String[]{tickMark[0], String.valueOf(mid), tickMark[1]};

            sbSlider.setMinProgress(min);
            sbSlider.setMaxProgress(max);
            sbSlider.setTickMarkTextArray(tickMarkStr);
        } else {

            // Without a usable range, the bar runs from 1 to 10 with ticks at 1, 5 and 10.
            sbSlider.setMinProgress(1);
            sbSlider.setMaxProgress(10);
            String[] tickMarkStr = new String[]{"1", "5", "10"};
            sbSlider.setTickMarkTextArray(tickMarkStr);
        }

        sbSlider.setIndicatorTextDecimalFormat("0.00");
        sbSlider.setOnRangeChangedListener(null);
        sbSlider.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Locale.US fixes "." as the decimal separator, so the stored response can later
                // be read back by Float.valueOf and Float.parseFloat. One decimal place is kept: a
                // bar value of 7.26 is stored as "7.3".
                df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                String leftVal = df.format(leftValue);
                view.getLeftSeekBar().setIndicatorText(leftVal);
                question.actualResponse = leftVal;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // The report happens only when the touch ends and the question has counteraction
                // 1. It passes the row's current layout position and the last value written by
                // onRangeChanged.
                if (question.counteraction == 1 && onSliderClickListener != null) {
                    onSliderClickListener.onSliding(getLayoutPosition(), question.actualResponse);
                }
            }
        });


        // The starting position is chosen in this order: the saved response, then the default
        // response, then 1.0. Whichever string is used must parse as a float.
        if (!TextUtils.isEmpty(question.actualResponse) && !question.actualResponse.equalsIgnoreCase("null")) {
            sbSlider.setProgress(Float.valueOf(question.actualResponse));
            sbSlider.getLeftSeekBar().setIndicatorText(question.actualResponse);
        } else if (TextUtils.isEmpty(question.defaultResponse) || question.defaultResponse.equalsIgnoreCase("null")) {
            sbSlider.setProgress(1.0f);
        } else {
            sbSlider.setProgress(Float.valueOf(question.defaultResponse));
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
     * A score of "1" gets the green colour and shapes; any other value gets the normal ones.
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


    // Scores "1" when the response matches the criteria (a single value or ":"-separated values), else "0"
    public String[] setScore(boolean isValidate, SMQuestion question) {
        // response is "" when actualResponse is null, empty or "null". Otherwise it is the stored
        // text, which must parse as a float when it is compared below.
        String score = "0";
        String Descriptionn = question.description;
        String Criteria = question.criteria;
        String response = question.actualResponse == null || question.actualResponse.equalsIgnoreCase("") || question.actualResponse.equalsIgnoreCase("null") ? "" : question.actualResponse;

        if (question.info != null && question.info.equalsIgnoreCase("null")) {
            if (question.mandatory.equalsIgnoreCase("1")) {
                StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());

                if (question.info != null && !question.info.equalsIgnoreCase("null")) {
                    String color = "<br /><font color=\"" + Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()) + "\">" + question.info + "</font>";
                    Descriptionn = "* " + question.description + color;
                } else {
                    Descriptionn = "* " + question.description;
                }
            } else {
                StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());

                if (question.info != null && !question.info.equalsIgnoreCase("null")) {
                    String color = "<br /><font color=\"" + Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()) + "\">" + question.info + "</font>";
                    Descriptionn = question.description + color;
                }
            }
        }

        // A missing response always scores "0", whatever the criteria.
        if (response.equalsIgnoreCase("") || response.equalsIgnoreCase("null") || response.length() <= 0) {
            score = "0";
            Descriptionn += "  <font color = \"#FF0000\">" + "Criteria: " + Criteria + "</font>";
        } else {

            // Criteria must be non-null here. With several ":"-separated values, any exact float
            // match scores "1". For example, criteria "3:5:7" with response "5.0" matches 5 and
            // scores "1", while response "5.5" matches nothing and scores "0".
            if (Criteria.contains(":")) {
                String[] values = Criteria.split(":");
                boolean isIn = false;
                for (int i = 0; i < values.length; i++) {
                    float val = Float.parseFloat(values[i]);
                    if (Float.parseFloat(response) == val) {
                        isIn = true;
                        score = "1";
                        Descriptionn += " <font color = \"#4CB652\">" + "Criteria: " + Criteria + "</font>";
                        break;
                    }
                }
                if (!isIn) {
                    score = "0";
                    Descriptionn += "  <font color = \"#FF0000\">" + "Criteria: " + Criteria + "</font>";
                }

            } else {
                // A single criterion needs an exact float match: criteria "4" and response "4.0"
                // score "1".
                float val = Float.parseFloat(Criteria);
                if (Float.parseFloat(response) == val) {
                    Descriptionn += "  <font color = \"#4CB652\">" + "Criteria: " + Criteria + "</font>";
                    score = "1";
                } else {
                    score = "0";
                    Descriptionn += "  <font color = \"#FF0000\">" + "Criteria: " + Criteria + "</font>";
                }
            }
        }

        // question.score here still holds its value from before this call. The panel is updated
        // only when that earlier score is non-empty and not "null". While validating, this is
        // enough. Otherwise question.response must also be set and not "null". When neither branch
        // runs, the panel keeps whatever visibility it had.
        if (!Descriptionn.isEmpty() && !Descriptionn.equalsIgnoreCase("") && question.score != null && !question.score.isEmpty() && !question.score.equalsIgnoreCase("") && !question.score.equalsIgnoreCase("null") && isValidate) {
            if (TextUtils.isNotEmpty(Criteria)) {
                showScore();
                txtCriteria.setText(Criteria);
                setScoreColorsAndShapes(score);
            } else {
                hideScore();
            }
        } else if (!Descriptionn.isEmpty() && !Descriptionn.equalsIgnoreCase("") && question.score != null && !question.score.isEmpty() && !question.score.equalsIgnoreCase("") && !question.score.equalsIgnoreCase("null")) {
            if (question.response != null && !question.response.equalsIgnoreCase("null")) {
                if (TextUtils.isNotEmpty(Criteria)) {
                    showScore();
                    txtCriteria.setText(Criteria);
                    setScoreColorsAndShapes(score);
                } else {
                    hideScore();
                }
            }
        }
        // The new score is written into the shared question and returned twice in a two-element
        // array.
        question.score = score;
        return new String[]{score, score};


    }


    /**
     * Hidden questions are skipped. A false isValidate changes nothing, so an error already shown
     * stays visible.
     */
    public void notifyAnswerValidation(boolean isValidate) {
        if (question.isHide)
            return;
        if (isValidate) {
            if (!TextUtils.isEmpty(question.errorMessage)) {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(question.errorMessage);
            } else {
                tvError.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Because this extends View.OnClickListener, implementers must also provide onClick, although
     * only onSliding is called here.
     */
    public interface OnSliderClickListener extends View.OnClickListener {
        void onSliding(int position, String value);
    }
}
