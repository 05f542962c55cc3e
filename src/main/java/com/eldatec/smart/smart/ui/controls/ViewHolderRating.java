/*
 * Binds one rating-bar question in a RecyclerView list and keeps the question's answer in step
 * with the bar. onLayout stores the question and flags. setVals then sets the star count, step
 * size and starting rating from the question and writes every later change back to
 * question.actualResponse, calling the OnRatingListener when counteraction is 1. For audited
 * questions, setScore compares the answer with the criteria values, stores "1" or "0" in
 * question.score, and can show a criteria-and-score panel coloured by the result.
 * notifyAnswerValidation shows or hides the question's error message.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.style.StyleInitializer;

public class ViewHolderRating extends RecyclerView.ViewHolder {

    private final ConstraintLayout clContainer;

    TextView tvQuestion, tvInfo, tvError;
    RatingBar rbRating;
    /**
     * Receives rating changes together with the row position; it is called only for questions
     * whose counteraction is 1.
     */
    OnRatingListener onRatingListener;

    private SMQuestion question;
    private Context mCtx;
    private String projectId;
    private boolean isValidate;
    private boolean isSalesQuestion;
    private String ticketNo;
    private boolean isControlDisabled;
    private LinearLayout llScore;
    private LinearLayout llCriteria;
    private TextView txtCriteria;
    private TextView txtScoreHeader;
    private TextView txtScore;

    public ViewHolderRating(View v) {
        super(v);
        clContainer = v.findViewById(R.id.cl_container);
        tvQuestion = v.findViewById(R.id.txt_question);
        tvInfo = v.findViewById(R.id.txt_info);
        tvError = v.findViewById(R.id.txt_error);
        rbRating = v.findViewById(R.id.rtb_rating);
        llScore = v.findViewById(R.id.ll_score);
        llCriteria = v.findViewById(R.id.ll_criteria);
        txtCriteria = v.findViewById(R.id.txt_criteria_value);
        txtScoreHeader = v.findViewById(R.id.txt_score_header);
        txtScore = v.findViewById(R.id.txt_score_value);
    }

    /**
     * Binds one question and refreshes the holder. The score panel is hidden before scoring so
     * that setScore decides afresh whether to show it on a recycled holder. Non-audited questions
     * get score "0", and the bar is disabled when isControlDisabled is true.
     */
    public void onLayout(SMQuestion question, Context mCtx, boolean isValidate, boolean isSalesQuestion, String ticketNo, String projectId, OnRatingListener listener, boolean isControlDisabled) {
        this.question = question;
        this.mCtx = mCtx;
        this.isValidate = isValidate;
        this.isSalesQuestion = isSalesQuestion;
        this.ticketNo = ticketNo;
        this.projectId = projectId;
        this.onRatingListener = listener;
        this.isControlDisabled = isControlDisabled;
        if (isValidate) {
            notifyAnswerValidation(isValidate);
            setVals();
        }
        setVals();
        hideScore();
        if (question.audit.equalsIgnoreCase("Yes")) {
            setScore(isValidate, question);
        } else {
            question.score = "0";
        }
        rbRating.setEnabled(!isControlDisabled);
    }

    /**
     * Null answers are turned into "" first, so the checks below can safely call equalsIgnoreCase
     * on them.
     */
    public void setVals() {
        if (TextUtils.isEmpty(question.actualResponse)) {
            question.actualResponse = "";
        }

        if (TextUtils.isEmpty(question.defaultResponse)) {
            question.defaultResponse = "";
        }

        if (question.mandatory.equalsIgnoreCase("1")) {
            tvQuestion.setText("* " + question.description);
        } else {
            tvQuestion.setText(question.description);
        }

        if (!TextUtils.isEmpty(question.info) && !question.info.equalsIgnoreCase("null")) {
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText(question.info);
            StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
            tvInfo.setTextColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
        } else {
            tvInfo.setText("");
        }

        // length holds the star count, optionally followed by "|" and a step size. "10|0.5" gives
        // 10 stars in half steps, "7" gives 7 stars with the bar's current step, and an empty or
        // "null" value gives 5 stars. Each part must parse as a number, or valueOf throws.
        if (!TextUtils.isEmpty(question.length) && !question.length.equalsIgnoreCase("null")) {
            if (question.length.contains("|")) {
                String[] lengthSplit = question.length.split("\\|"); //{stars, step size}
                rbRating.setNumStars(Integer.valueOf(lengthSplit[0]));
                rbRating.setStepSize(Float.valueOf(lengthSplit[1]));
            } else {
                rbRating.setNumStars(Integer.valueOf(question.length));
            }
        } else {
            rbRating.setNumStars(5); // Default 5 stars
        }
        // The old listener is removed before setRating. Otherwise restoring the saved rating on a
        // recycled holder would overwrite the answer and fire onRating for the previous question.
        rbRating.setOnRatingBarChangeListener(null);
        if (!TextUtils.isEmpty(question.actualResponse) && !question.actualResponse.equalsIgnoreCase("null")) {
            rbRating.setRating(Float.valueOf(question.actualResponse));
        } else if (!TextUtils.isEmpty(question.defaultResponse) && !question.defaultResponse.equalsIgnoreCase("null")) {
            rbRating.setRating(Float.valueOf(question.defaultResponse));
            question.actualResponse = String.valueOf(rbRating.getRating());
        } else {
            rbRating.setRating(0.0f);
        }
        rbRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                question.actualResponse = String.valueOf(rating);
                if (question.counteraction == 1) {
                    // getLayoutPosition is read when the change happens, so the listener gets the
                    // holder's current row.
                    onRatingListener.onRating(getLayoutPosition(), question.actualResponse);
                }
            }
        });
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
     * An icon value of "1" (criteria met) uses the green meet colour and shapes; any other value
     * uses the normal ones.
     */
    private void setScoreColorsAndShapes(String icon) {
        if (icon.equalsIgnoreCase("1")) {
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
     * criteria holds one accepted value, or several separated by ":", and each is compared with
     * the answer as a float. For example, criteria "4:5" with answer "5.0" gives score "1", while
     * answer "3.0" gives "0". An empty answer or empty criteria gives "0". Every criterion and the
     * answer must parse as floats, or parseFloat throws. The result is written to q.score and
     * returned twice in the array.
     */
    public String[] setScore(boolean isValidate, SMQuestion q) {
        String score = "0";
        String icon = "";
        String description = q.description;
        String criteria = q.criteria;
        String response = "";
        if (q.actualResponse != null && !q.actualResponse.equalsIgnoreCase("") && !q.actualResponse.equalsIgnoreCase("null")) {
            response = q.actualResponse;
        }
        if (q.info != null && q.info.equalsIgnoreCase("null")) {
            if(q.mandatory.equalsIgnoreCase("1")){
                StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
                if (q.info != null && !q.info.equalsIgnoreCase("null")) {
                    String infoStr = "<br /><font color=\"" + Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()) + "\">" + q.info + "</font>";
                    description = "* " + q.description + infoStr;
                } else {
                    description = "* " + q.description;
                }
            }
            else {
                StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
                if (q.info != null && !q.info.equalsIgnoreCase("null")) {
                    String infoStr = "<br /><font color=\"" + Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()) + "\">" + q.info + "</font>";
                    description = q.description + infoStr;
                }
            }
        }

        // rating
        if (TextUtils.isNotEmpty(criteria) && !response.equalsIgnoreCase("") && !response.equalsIgnoreCase("null") && response.length() > 0) {
            if (criteria.contains(":")) {
                String[] cri = criteria.split(":");
                boolean criteriaMeet = false;
                for (String criterion : cri) {
                    float criteriaFloat = Float.parseFloat(criterion);
                    float responseFloat = Float.parseFloat(response);
                    if (responseFloat == criteriaFloat) {
                        description += " <font color = \"#4CB652\">Criteria: " + criteria + "</font>";
                        criteriaMeet = true;
                        score = "1";
                        break;
                    }
                }
                if (!criteriaMeet) {
                    description += "  <font color = \"#FF0000\">Criteria: " + criteria + "</font>";
                    score = "0";
                }
            } else {
                float criteriaFloat = Float.parseFloat(criteria);
                float responseFloat = Float.parseFloat(response);
                if (responseFloat == criteriaFloat) {
                    description += "  <font color = \"#4CB652\">Criteria: " + criteria + "</font>";
                    score = "1";
                } else {
                    description += "  <font color = \"#FF0000\">Criteria: " + criteria + "</font>";
                    score = "0";
                }
            }
        } else {
            description += "  <font color = \"#FF0000\">Criteria: " + criteria + "</font>";
            score = "0";
        }

        // set score
        if (!description.isEmpty() && !description.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && isValidate) {
            if(TextUtils.isNotEmpty(q.criteria)) {
                icon = score;
                showScore();
                txtCriteria.setText(q.criteria);
                setScoreColorsAndShapes(icon);
            } else {
                hideScore();
            }
        } else if (!description.isEmpty() && !description.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && q.response != null && !q.response.equalsIgnoreCase("null")) {
            if(TextUtils.isNotEmpty(q.criteria)) {
                icon = score;
                showScore();
                txtCriteria.setText(q.criteria);
                setScoreColorsAndShapes(icon);
            } else {
                hideScore();
            }
        }

        q.score = score;

        return new String[]{score, score};
    }

    /**
     * Does nothing for hidden questions. In validation mode a non-empty errorMessage is shown and
     * otherwise the error view is hidden; outside validation mode nothing changes.
     */
    public void notifyAnswerValidation(boolean isValidate) {
        if (question.isHide) {
            return;
        }
        if (isValidate) {
            if (!TextUtils.isEmpty(question.errorMessage)) {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(question.errorMessage);
                return;
            }
            tvError.setVisibility(View.GONE);
        }
    }
    /**
     * Extends View.OnClickListener, so any implementer must also handle onClick.
     */
    public interface OnRatingListener extends View.OnClickListener {
        void onRating(int position, String actualResponse);
    }

}
