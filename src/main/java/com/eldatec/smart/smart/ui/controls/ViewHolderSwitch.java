/*
 * Binds one two-option switch question from an SMQuestion model into a RecyclerView row and writes
 * the user's choice back into that model. onLayout is the entry point: it stores the per-bind
 * state, then runs setVals, setControllerColor and, for audited questions, setScore in that order.
 * The options come from the colon-separated responseoption, and the switch state is chosen from
 * the saved, default or sales-lookup response. Clicks update q.actualResponse and report either a
 * score or a refresh to the OnSwitchClickListener, depending on q.counteraction.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.style.StyleInitializer;

public class ViewHolderSwitch extends RecyclerView.ViewHolder implements View.OnClickListener {
    static final String TAG = "ViewHolderThumbs";
    /**
     * Callback contract for the owning adapter: onSwitchClick is used when the question triggers
     * counteraction, and onRefreshItem otherwise.
     */
    public interface OnSwitchClickListener extends View.OnClickListener {
        void onSwitchClick(int position, String s, RadioButton selectedRadioButton, String mScore);
        void onRefreshItem(int position, String s);
    }

    private OnSwitchClickListener onClickListener;

    private SwitchCompat switchCase;
    private ConstraintLayout clContainer;
    private TextView txtChar, txtError, txtInfo;
    private LinearLayout llScore, llCriteria;
    private TextView txtCriteria, txtScoreHeader, txtScore;

    private SMQuestion q;

    private boolean isControlDisabled;
    private Context mCtx;
    private boolean isSalesQuestion;
    private String ticketNo;
    private String projectId;
    private boolean isvalidate;
    private String[] responseArray;
    /**
     * Background captured once from the inflated layout, so a recycled holder can restore it after
     * binding a question that carried its own colour.
     */
    private Drawable.ConstantState defaultBackground;

    public ViewHolderSwitch(View itemView) {
        super(itemView);
        switchCase = (SwitchCompat) itemView.findViewById(R.id.switchcase);
        clContainer = (ConstraintLayout) itemView.findViewById(R.id.cl_container);
        Drawable bg = clContainer.getBackground();
        // Keeping the constant state rather than the drawable lets each restore build a fresh
        // drawable instance with newDrawable().
        defaultBackground = bg == null ? null : bg.getConstantState();
        txtChar = (TextView) itemView.findViewById(R.id.txt_question);
        txtError = (TextView) itemView.findViewById(R.id.txt_error);
        txtInfo = (TextView) itemView.findViewById(R.id.txt_info);
        llScore = (LinearLayout) itemView.findViewById(R.id.ll_score);
        llCriteria = (LinearLayout) itemView.findViewById(R.id.ll_criteria);
        txtCriteria = (TextView) itemView.findViewById(R.id.txt_criteria_value);
        txtScoreHeader = (TextView) itemView.findViewById(R.id.txt_score_header);
        txtScore = (TextView) itemView.findViewById(R.id.txt_score_value);
    }


    /**
     * Must run on every bind, because the holder is reused across questions and every field below
     * is overwritten per question.
     */
    public void onLayout(SMQuestion q, Context ctx, ViewHolderSwitch.OnSwitchClickListener onClickListener, boolean validate, boolean isSalesQuestion, String ticketNo, String projectId, boolean isControlDisabled) {
        this.q = q;
        Log.d(TAG, "onLayout : " + q.description);
        this.mCtx = ctx;
        this.onClickListener = onClickListener;
        this.isSalesQuestion = isSalesQuestion;
        this.ticketNo = ticketNo;
        this.projectId = projectId;
        this.isvalidate = validate;
        this.isControlDisabled = isControlDisabled;

        // With validation on, the error text is shown or hidden from q.errorMessage; without it,
        // the error is cleared only when there is no message, so an existing message stays
        // visible.
        if (validate) {
            notifyAnswerValidation(validate);
        } else if (TextUtils.isEmpty(q.errorMessage)) {
            txtError.setVisibility(View.GONE);
        }

        setVals();
        setControllerColor();
        // Non-audited questions always carry a score of "0", so only audited ones are checked
        // against their criteria.
        if (q.audit.equalsIgnoreCase("Yes"))
            setScore(validate);
        else
            q.score = "0";
        if (isControlDisabled) {
            switchCase.setEnabled(false);
        } else {
            switchCase.setEnabled(true);
        }

    }

    /**
     * Normalises null responses to "", sets the label and info text, then chooses the switch state
     * and q.actualResponse from the two options.
     */
    public void setVals() {
        if (TextUtils.isEmpty(q.actualResponse)) {
            q.actualResponse = "";
        }

        if (TextUtils.isEmpty(q.defaultResponse)) {
            q.defaultResponse = "";
        }

        // A mandatory question is marked by prefixing "* " to its label.
        if (q.mandatory.equalsIgnoreCase("1")) {
            txtChar.setText("* " + q.description);
        } else {
            txtChar.setText(q.description);
        }

        // The literal text "null" is treated the same as no info.
        if (!TextUtils.isEmpty(q.info) && !q.info.equalsIgnoreCase("null")) {
            txtInfo.setVisibility(View.VISIBLE);
            txtInfo.setText(q.info);
            StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
            txtInfo.setTextColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
        } else {
            txtInfo.setText("");
        }

        // For example, "Yes : No" splits and is trimmed to ["Yes","No"]; without a colon the
        // options fall back to Yes/No. Only a two-option list configures the switch below.
        if (q.responseoption != null && q.responseoption.contains(":")) {
            responseArray = q.responseoption.split(":");
        } else {
            responseArray = new String[2];
            responseArray[0] = "Yes";
            responseArray[1] = "No";
        }
        for (int i = 0; i < responseArray.length; i++) {
            responseArray[i] = responseArray[i].trim();
        }
        if (responseArray.length == 2) {
            switchCase.setTextOn(responseArray[0]);
            switchCase.setTextOff(responseArray[1]);
            // A saved response matching the first option turns the switch on. Matching ignores
            // case, but the stored value is normalised to the option's own spelling.
            if (!TextUtils.isEmpty(q.actualResponse) && responseArray[0].equalsIgnoreCase(q.actualResponse)) {
                switchCase.setChecked(true);
                q.actualResponse = responseArray[0];
            } else if (!(TextUtils.isEmpty(q.actualResponse) || q.actualResponse.equalsIgnoreCase("null")) || TextUtils.isEmpty(q.defaultResponse) || !(String.valueOf(responseArray[0]).equalsIgnoreCase(q.defaultResponse))) {
                switchCase.setChecked(false);
                q.actualResponse = responseArray[1];
            } else {
                switchCase.setChecked(true);
                q.actualResponse = responseArray[0];
            }
            // For sales questions, a response looked up from the database overrides the choice
            // above. The switch is on only when that response equals the switch's tag text.
            if (isSalesQuestion) {
                String mResponse = AppData.getInstance().dbHelper.getResponseFromSales(q.criteria, projectId, q.storecode, ticketNo, "'SL','RTN'");
                if (!TextUtils.isEmpty(mResponse) && !mResponse.equalsIgnoreCase("") && switchCase.getTag().toString().equalsIgnoreCase(mResponse)) {
                    switchCase.setChecked(true);
                    q.actualResponse = mResponse;
                } else {
                    switchCase.setChecked(false);
                    // A non-empty lookup that does not match the tag stores the second option; an
                    // empty lookup leaves q.actualResponse as chosen above.
                    if (!TextUtils.isEmpty(mResponse)) q.actualResponse = responseArray[1];
                }
                // With no sales response, the earlier first-option choice is restored, because the
                // else branch above has just turned the switch off.
                if (mResponse.equalsIgnoreCase("")) {
                    if (responseArray[0].equalsIgnoreCase(q.actualResponse)) {
                        switchCase.setChecked(true);
                    }
                }

            }
            switchCase.setOnClickListener(this);
        }
    }

    /**
     * A colour is applied only when q.color starts with "#"; anything else restores the layout's
     * original background.
     */
    public void setControllerColor() {
        if (!TextUtils.isEmpty(q.color) && q.color.startsWith("#")) {
            clContainer.setBackgroundColor(Color.parseColor(q.color));
        } else {
            clContainer.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        }
    }

    /**
     * The switch's checked state has already flipped when this runs, so it maps directly to the
     * newly chosen option: on selects the first option, off the second.
     */
    @Override
    public void onClick(View v) {
        SwitchCompat currentSwitch = (SwitchCompat) v;
        if (currentSwitch.isChecked()) {
            if (responseArray != null && responseArray.length >= 1 && responseArray[0] != null)
                q.actualResponse = responseArray[0];
        } else {
            if (responseArray != null && responseArray.length >= 2 && responseArray[1] != null)
                q.actualResponse = responseArray[1];
        }
        // With counteraction the adapter gets the recomputed score as well; setScore also updates
        // q.score and the score panel. The radio-button argument is always null for a switch.
        if (q.counteraction == 1) {
            onClickListener.onSwitchClick(getLayoutPosition(), q.actualResponse, null, q.audit.equalsIgnoreCase("Yes") ? setScore(isvalidate)[0] : "0");
        } else {
            onClickListener.onRefreshItem(getLayoutPosition(), q.actualResponse);
        }

    }

    /**
     * Hidden questions never show an error, and a false flag leaves the error view unchanged.
     */
    public void notifyAnswerValidation(boolean isvalidate) {
        if (q.isHide) return;
        if (isvalidate) {
            if (!TextUtils.isEmpty(q.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(q.errorMessage);
            } else txtError.setVisibility(View.GONE);
        }
    }

    private void hideQuestion(boolean hide) {
        if (hide) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hiding removes both the criteria row and the score box, while showScore only reveals the
     * criteria row.
     */
    private void hideScore() {
        llCriteria.setVisibility(View.GONE);
        llScore.setVisibility(View.GONE);
    }

    private void showScore() {
        llCriteria.setVisibility(View.VISIBLE);
    }

    /**
     * A score of "1" gets the "meet" colour and green shapes; any other value gets the normal
     * ones.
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
     * Scores the current answer against q.criteria: "1" if the answer matches, otherwise "0". It
     * stores the result in q.score and returns it twice in a two-element array.
     */
    public String[] setScore(boolean validate) {
        String description = q.description;
        String criteria = q.criteria;
        boolean hasCollectionCriteria = false;
        String response = "1";
        String actualResponse = "";


        // Empty and literal "null" answers are both treated as no answer, which scores "0" below.
        if (q.actualResponse != null && !q.actualResponse.equalsIgnoreCase("") && !q.actualResponse.equalsIgnoreCase("null"))
            actualResponse = q.actualResponse;

        if (q.info != null && q.info.equalsIgnoreCase("null")) {
            if (q.mandatory.equalsIgnoreCase("1")) {
                StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
                if (q.info != null && !q.info.equalsIgnoreCase("null")) {
                    String info = "<br /><font color=\"" + Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()) + "\">" + q.info + "</font>";
                    description = "* " + q.description + info;
                } else {
                    description = "* " + q.description;
                }
            } else {
                StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
                if (q.info != null && !q.info.equalsIgnoreCase("null")) {
                    String info = "<br /><font color=\"" + Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()) + "\">" + q.info + "</font>";
                    description = q.description + info;
                }
            }
        }

        if (!actualResponse.equalsIgnoreCase("") && !actualResponse.equalsIgnoreCase("null") && actualResponse.length() > 0) {
            // A criteria string containing a colon lists several accepted answers; matching any
            // one, ignoring case, meets the criteria. For example, criteria "Yes:NA" with answer
            // "na" scores "1", and answer "No" scores "0".
            if (criteria.contains(":")) {
                String[] cri = criteria.split(":");
                for (String str : cri) {
                    if (actualResponse.equalsIgnoreCase(str)) {
                        description = description + " <font color = \"#4CB652\">Criteria: " + criteria + "</font>";
                        hasCollectionCriteria = true;
                        break;
                    }
                }
                if (!hasCollectionCriteria) {
                    description = description + "  <font color = \"#FF0000\">Criteria: " + criteria + "</font>";
                    response = "0";
                } else {
                    response = "1";
                }
            } else if (actualResponse.equalsIgnoreCase(criteria)) {
                description = description + "  <font color = \"#4CB652\">Criteria: " + criteria + "</font>";
                hasCollectionCriteria = true;
                response = "1";
            } else {
                description = description + "  <font color = \"#FF0000\">Criteria: " + criteria + "</font>";
                response = "0";
            }
        } else {
            // no option has been selected for the question, so it is also not meeting criteria
            hasCollectionCriteria = false;
            description = description + "  <font color = \"#FF0000\">Criteria: " + criteria + "</font>";
            response = "0";
        }

        // The score panel is updated while validating, or when the question already has a
        // response. Either way q.score must hold a real value, and an empty criteria string hides
        // the panel instead.
        if (!description.isEmpty() && !description.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && validate) {
            if (TextUtils.isNotEmpty(criteria)) {
                showScore();
                txtCriteria.setText(criteria);
                setScoreColorsAndShapes(response);
            } else {
                hideScore();
            }
        } else if (!description.isEmpty() && !description.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && q.response != null && !q.response.equalsIgnoreCase("null")) {
            if (TextUtils.isNotEmpty(criteria)) {
                showScore();
                txtCriteria.setText(criteria);
                setScoreColorsAndShapes(response);
            } else {
                hideScore();
            }
        }

        // Written after the panel checks above, since those checks read the previous q.score.
        q.score = response;
        return new String[]{response, response};
    }
}
