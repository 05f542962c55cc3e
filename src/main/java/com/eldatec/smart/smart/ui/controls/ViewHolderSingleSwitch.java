/*
 * A RecyclerView row that shows a survey question answered by picking one of two radio buttons.
 * onLayout stores the question and display flags, then setVals builds matching display and save
 * option arrays from one of these sources: the question's own option string, a database lookup, or
 * a cached list. setVals then checks the button that matches the saved or default answer. A click
 * writes the button's tag into the question's actualResponse and reports back through the
 * OnRClickListener. setScore compares the answer with the criteria to give "1" or "0" and may show
 * a score panel, and setReponseReasonShown can redraw the question as HTML with the range text in
 * red.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds the question from the last onLayout call in q. Every other method reads q and the flags
 * stored there, so onLayout must run before setVals, setScore or a click.
 */
public class ViewHolderSingleSwitch extends RecyclerView.ViewHolder implements View.OnClickListener {
    final static String TAG = "ViewHolderSingle";
    /**
     * Index i in both arrays refers to the same option. For a "label|value" entry the label goes
     * here and the value goes into arrResponseOptionToSave.
     */
    private String[] arrResponseOptionToDisplay;
    private String[] arrResponseOptionToSave;
    private ConstraintLayout clContainer;
    /**
     * Taken once at construction so setControllerColor can restore the layout's own background
     * when a recycled row is bound to a question without a color.
     */
    private Drawable.ConstantState defaultBackground;
    private TextView txtChar, txtError, txtInfo;
    private RadioGroup toggle;
    private RadioButton rbYes, rbNo;
    private Context mCtx;
    private SMQuestion q;
    private OnRClickListener onClickListener;
    private ImageView imageView;
    private boolean isSalesQuestion;
    private String ticketNo, projectId, mUserAccountId;
    private boolean isvalidate, isReponseCriteriaShown, isControlDisabled, isReponseReasonShown;
    private LinearLayout llScore,llCriteria;
    private TextView txtCriteria,txtScoreHeader, txtScore;

    public ViewHolderSingleSwitch(View itemView) {
        super(itemView);
        // cl_container must exist in the inflated layout, because its background is read straight
        // away.
        this.clContainer = (ConstraintLayout) itemView.findViewById(R.id.cl_container);
        Drawable bg = this.clContainer.getBackground();
        // Stores the ConstantState rather than the Drawable, so each restore can build a fresh
        // Drawable with newDrawable.
        this.defaultBackground = bg == null ? null : bg.getConstantState();
        txtChar = (TextView) itemView.findViewById(R.id.txt_question);
        txtError = (TextView) itemView.findViewById(R.id.txt_error);
        this.txtInfo = (TextView) itemView.findViewById(R.id.txt_info);
        toggle = (RadioGroup) itemView.findViewById(R.id.toggle);
        rbYes = (RadioButton) itemView.findViewById(R.id.radio_yes);
        rbNo = (RadioButton) itemView.findViewById(R.id.radio_no);
        imageView = (ImageView) itemView.findViewById(R.id.prodImgSwitch);
        this.llScore = (LinearLayout) itemView.findViewById(R.id.ll_score);
        this.llCriteria = (LinearLayout) itemView.findViewById(R.id.ll_criteria);
        this.txtCriteria = (TextView) itemView.findViewById(R.id.txt_criteria_value);
        this.txtScoreHeader = (TextView) itemView.findViewById(R.id.txt_score_header);
        this.txtScore = (TextView) itemView.findViewById(R.id.txt_score_value);
    }

    /**
     * Runs on every bind, in this order: store the state, bind the values, set the color, score,
     * rewrite the question text, and finally set the enabled state.
     */
    public void onLayout(SMQuestion question, Context context, OnRClickListener onClickListener, boolean isvalidate, boolean isSalesQuestion, String ticketNo, String projectId, String mUserAccountId, boolean isReponseCriteriaShown, boolean isControlDisabled,boolean isReponseReasonShown) {
        this.q = question;
        Log.d(TAG, "onLayout : " + question.description);
        this.mCtx = context;
        this.onClickListener = onClickListener;
        this.isSalesQuestion = isSalesQuestion;
        this.ticketNo = ticketNo;
        this.projectId = projectId;
        this.mUserAccountId = mUserAccountId;
        this.isvalidate = isvalidate;
        this.isReponseCriteriaShown = isReponseCriteriaShown;
        this.isReponseReasonShown = isReponseReasonShown;
        this.isControlDisabled = isControlDisabled;
        // When validating, the question's error message is shown or cleared before the values are
        // bound.
        if (isvalidate) {
            notifyAnswerValidation(isvalidate);
            setVals();
        }
        setVals();
        setControllerColor();
        // audit must be non-null here. Non-audited questions get score "0", and
        // setReponseReasonShown then receives that "0".
        if (question.audit.equalsIgnoreCase("Yes")) {
            setScore();
        }else{
            question.score="0";
        }
        setReponseReasonShown(question.score);
        toggle.setEnabled(!isControlDisabled);
    }

    public void setVals() {
        // Turns a null answer or default into "", so the later calls made on actualResponse
        // itself, such as equalsIgnoreCase("null"), cannot throw.
        if (TextUtils.isEmpty(this.q.actualResponse))
            this.q.actualResponse = "";
        if (TextUtils.isEmpty(this.q.defaultResponse))
            this.q.defaultResponse = "";
        // Mandatory questions are marked with a leading "* ".
        if (this.q.mandatory.equalsIgnoreCase("1")) {
            txtChar.setText("* " + this.q.description);
        } else
            txtChar.setText(this.q.description);

        // The literal text "null" is treated like an empty info field.
        if (TextUtils.isEmpty(this.q.info) || this.q.info.equalsIgnoreCase("null")) {
            this.txtInfo.setText("");
        } else {
            this.txtInfo.setVisibility(View.VISIBLE);
            this.txtInfo.setText(this.q.info);
            StyleInitializer instance = StyleInitializer.getInstance(this.mCtx.getApplicationContext());
            // The PrimaryColor style entry must exist and be a color that Color.parseColor
            // accepts, otherwise this throws.
            this.txtInfo.setTextColor(Color.parseColor(instance.getStyles().get("PrimaryColor").trim()));
        }


        // A colon-separated list, for example "Yes|Y:No|N", gives display ["Yes","No"] and save
        // ["Y","N"]. "Yes:No" puts the same trimmed text in both arrays.
        if (!TextUtils.isEmpty(this.q.responseoption) && !this.q.responseoption.equalsIgnoreCase("null") && this.q.responseoption.contains(":")) {
            String[] response = this.q.responseoption.split(":");
            this.arrResponseOptionToDisplay = new String[response.length];
            arrResponseOptionToSave = new String[response.length];
            for (int i = 0; i < response.length; i++) {
                if (response[i].contains("|")) {
                    String[] itemOption = response[i].trim().split("\\|");
                    arrResponseOptionToSave[i] = itemOption[1];
                    this.arrResponseOptionToDisplay[i] = itemOption[0];
                } else {
                    arrResponseOptionToSave[i] = response[i].trim();
                    this.arrResponseOptionToDisplay[i] = response[i].trim();
                }

            }
        }

        // For "isquery" the cached lstResponseOptions list wins. Only when it is null are the
        // options loaded from the type master by range and projectId. Entries without "|" are
        // stored untrimmed.
        if (this.q.responseoption != null && this.q.responseoption.equalsIgnoreCase("isquery")) {
            ArrayList<String> temp = null;
            if (this.q.lstResponseOptions == null) {
                temp = AppData.getInstance().dbHelper.getTypemasterResponseOptions(this.q.range, projectId);
            } else {
                temp = q.lstResponseOptions;
            }

            arrResponseOptionToSave = new String[temp.size()];
            this.arrResponseOptionToDisplay = new String[temp.size()];
            for (int i = 0; i < temp.size(); i++) {
                if (temp.get(i).contains("|")) {
                    String[] itemOption = temp.get(i).trim().split("\\|");
                    arrResponseOptionToSave[i] = itemOption[1];
                    this.arrResponseOptionToDisplay[i] = itemOption[0];
                } else {
                    arrResponseOptionToSave[i] = temp.get(i);
                    this.arrResponseOptionToDisplay[i] = temp.get(i);
                }
            }
        }
        // Matches "isstock" anywhere in the option string, in any case. The stock list is looked
        // up by range, project, store code and length, unless a cached list exists.
        if (!TextUtils.isEmpty(this.q.responseoption) && this.q.responseoption.toLowerCase().contains("isstock")) {
            ArrayList<String> list = null;
            if (this.q.lstResponseOptions == null) {
                list = AppData.getInstance().dbHelper.getStockMasterData(q.range, projectId, this.q.storecode, this.q.length);
            } else {
                list = q.lstResponseOptions;
            }

            arrResponseOptionToSave = new String[list.size()];
            this.arrResponseOptionToDisplay = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).contains("|")) {
                    String[] itemOption = list.get(i).trim().split("\\|");
                    arrResponseOptionToSave[i] = itemOption[1];
                    this.arrResponseOptionToDisplay[i] = itemOption[0];
                } else {
                    arrResponseOptionToSave[i] = list.get(i);
                    this.arrResponseOptionToDisplay[i] = list.get(i);
                }
            }
        } else if (!TextUtils.isEmpty(this.q.responseoption) && this.q.responseoption.toLowerCase().contains("isoption")) {
            ArrayList<String> temp = new ArrayList<>();
            if (this.q.lstResponseOptions == null) {
                String query = AppData.getInstance().dbHelper.gettypemasterstring(projectId, this.q.range, "");
                if (!TextUtils.isEmpty(query)) {
                    // Only the all-upper and all-lower placeholder spellings are replaced. For
                    // example, "...code={storecode}" with store code S1 becomes "...code='S1'".
                    if (query.toLowerCase().contains("{storecode}")) {
                        query = query.replaceAll("\\{STORECODE\\}", "'" + this.q.storecode + "'")
                                .replaceAll("\\{storecode\\}", "'" + this.q.storecode + "'");
                    }
                    // If the stored query is empty, temp stays an empty list, both arrays get
                    // length 0 and setVals returns at the two-option check below.
                    temp = AppData.getInstance().dbHelper.getDataFromQueryOptionMaster(projectId, this.q.storecode, this.mUserAccountId, query);
                }
            } else {
                temp = q.lstResponseOptions;
            }
            arrResponseOptionToSave = new String[temp.size()];
            this.arrResponseOptionToDisplay = new String[temp.size()];
            for (int i = 0; i < temp.size(); i++) {
                if (temp.get(i).contains("|")) {
                    String[] itemOption = temp.get(i).trim().split("\\|");
                    arrResponseOptionToSave[i] = itemOption[1];
                    this.arrResponseOptionToDisplay[i] = itemOption[0];
                } else {
                    arrResponseOptionToSave[i] = temp.get(i);
                    this.arrResponseOptionToDisplay[i] = temp.get(i);
                }
            }
        }
        // The photo path is the standard photos folder plus pid plus ".jpg". The image is shown
        // only when pid is non-empty and that file exists.
        File file = new File(Define.getLocationOfStandardPhotos() + this.q.pid + ".jpg");
        if (!TextUtils.isEmpty(this.q.pid) && file.exists()) {
            imageView.setVisibility(View.VISIBLE);
            // The tag holds the file name, for use by the shared click listener.
            imageView.setTag(this.q.pid + ".jpg");
            Glide.with(mCtx).load(Uri.fromFile(file)).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
        imageView.setOnClickListener(onClickListener);

        // Rows with fewer than two options skip all the radio-button setup below, including the
        // click listeners and the enabled state. Only the first two options are ever used.
        if (this.arrResponseOptionToDisplay == null || this.arrResponseOptionToDisplay.length < 2)
            return;

        // Both text and tag use the save values, so onClick always stores the save value, such as
        // "Y", rather than the label.
        rbYes.setText(arrResponseOptionToSave[0]);
        rbNo.setText(arrResponseOptionToSave[1]);
        rbYes.setTag(arrResponseOptionToSave[0]);
        rbNo.setTag(arrResponseOptionToSave[1]);
        // Check the option matching the saved answer, or the default one when no answer is saved
        if (this.arrResponseOptionToDisplay[0].equalsIgnoreCase(this.q.actualResponse) || arrResponseOptionToSave[0].equalsIgnoreCase(this.q.actualResponse)) {
            // Matching is case-insensitive and accepts either the label or the save value.
            rbYes.setChecked(true);
        } else if ((TextUtils.isEmpty(this.q.actualResponse) || this.q.actualResponse.equalsIgnoreCase("null"))
                && (
                this.arrResponseOptionToDisplay[0].equalsIgnoreCase(this.q.defaultResponse) || arrResponseOptionToSave[0].equalsIgnoreCase(this.q.defaultResponse)
        )) {
            rbYes.setChecked(true);
            // The default becomes the real answer. For example, with an empty answer, default "Y"
            // and options "Yes|Y:No|N", Yes is checked and actualResponse becomes "Y".
            this.q.actualResponse = this.q.defaultResponse;
        } else if (this.arrResponseOptionToDisplay[1].equalsIgnoreCase(this.q.actualResponse) || arrResponseOptionToSave[1].equalsIgnoreCase(this.q.actualResponse)) {
            rbNo.setChecked(true);
        } else if ((TextUtils.isEmpty(this.q.actualResponse) || this.q.actualResponse.equalsIgnoreCase("null"))
                &&
                (
                        this.arrResponseOptionToDisplay[1].equalsIgnoreCase(this.q.defaultResponse) || arrResponseOptionToSave[1].equalsIgnoreCase(this.q.defaultResponse)
                )) {
            rbNo.setChecked(true);
            this.q.actualResponse = this.q.defaultResponse;
        } else {
            // Neither the answer nor the default matches the first two options, so both buttons
            // are cleared.
            rbNo.setChecked(false);
            rbYes.setChecked(false);
        }

        // For sales questions the value from sales records overrides the stored answer. It checks
        // Yes only when it equals the first save value, and any other value checks No.
        if (isSalesQuestion) {
            // The transaction types are passed as one pre-quoted list string.
            String value = AppData.getInstance().dbHelper.getResponseFromSales(q.criteria, projectId, this.q.storecode, ticketNo, "'SL','RTN'");
            if (!TextUtils.isEmpty(value) && !value.equalsIgnoreCase("") && arrResponseOptionToSave[0].equalsIgnoreCase(value)) {
                rbYes.setChecked(true);
                this.q.actualResponse = value;
            } else
                rbNo.setChecked(true);

            // With no sales value, the choice falls back to the stored answer. For example, with
            // no sales value and actualResponse "Y", Yes ends up checked.
            if (value.equalsIgnoreCase("")) {
                if (!TextUtils.isEmpty(this.q.actualResponse) && arrResponseOptionToSave[0].equalsIgnoreCase(this.q.actualResponse))
                    rbYes.setChecked(true);
                else
                    rbNo.setChecked(true);
            }
        }
        rbYes.setOnClickListener(this::onClick);
        rbNo.setOnClickListener(this::onClick);
        toggle.setEnabled(!isControlDisabled);
        // Each button is disabled on its own, because setEnabled on a ViewGroup does not reach its
        // children.
        rbYes.setEnabled(!isControlDisabled);
        rbNo.setEnabled(!isControlDisabled);
    }


    /**
     * Only values starting with "#" are parsed as a color. Anything else restores a fresh copy of
     * the captured background, or none, so a recycled row does not keep the last question's color.
     */
    private void setControllerColor() {
        if (!TextUtils.isEmpty(this.q.color) && this.q.color.startsWith("#"))
            this.clContainer.setBackgroundColor(Color.parseColor(this.q.color));
        else
            this.clContainer.setBackground(this.defaultBackground == null ? null : this.defaultBackground.newDrawable());
    }

    @Override
    public void onClick(View v) {
        q.actualResponse = v.getTag().toString();
        RadioButton button = (RadioButton) v;
        button.setChecked(true);
        txtError.setVisibility(View.GONE);
        if (this.q.counteraction == 1) {
            onClickListener.onRClick(getLayoutPosition(), q.actualResponse, button, setScore()[0]);
        } else {
            onClickListener.onRefreshItem(getLayoutPosition(), q.actualResponse);
        }
    }

    /**
     * Hidden questions are skipped. Passing false leaves the error view as it was.
     */
    public void notifyAnswerValidation(boolean isvalidate) {
        if (this.q.isHide) {
            return;
        }
        if (isvalidate) {
            if (!TextUtils.isEmpty(this.q.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(this.q.errorMessage);
            } else {
                txtError.setText("");
                txtError.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Shows or hides the whole row view.
     */
    private void hideQuestion(boolean isHide) {
        if (isHide) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides both the criteria and the score panels.
     */
    private void hideScore(){
        llCriteria.setVisibility(View.GONE);
        llScore.setVisibility(View.GONE);
    }

    /**
     * Shows the criteria panel only. llScore keeps whatever visibility it had.
     */
    private void showScore(){
        llCriteria.setVisibility(View.VISIBLE);
    }

    /**
     * Score "1" gets the green colors and shapes. Any other value gets the normal ones.
     */
    private void setScoreColorsAndShapes(String score){
        if(score.equalsIgnoreCase("1")) {
            txtScore.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreMeet));
            txtScoreHeader.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreMeet));
            llScore.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score_green_header));
            txtScoreHeader.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score_green));
        }else{
            txtScore.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreNormal));
            txtScoreHeader.setTextColor(ContextCompat.getColor(txtScore.getContext(), R.color.colorScoreNormal));
            llScore.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score_header));
            txtScoreHeader.setBackground(ContextCompat.getDrawable(txtScore.getContext(), R.drawable.shape_rectangle_score));
        }
    }

    /**
     * Starts from score "1" and drops to "0" when the answer is empty or misses the criteria. It
     * stores the result in q.score and returns it twice in a two-element array.
     */
    public String[] setScore() {
        String question = q.description;
        String criteria = q.criteria;
        String actualResponse = "";
        if (q.actualResponse != null && !q.actualResponse.equalsIgnoreCase("") && !q.actualResponse.equalsIgnoreCase("null")) {
            actualResponse = q.actualResponse;
        }
        boolean isCriteriaMet = false;
        StyleInitializer instance = StyleInitializer.getInstance(this.mCtx.getApplicationContext());
        String score = "1";

        if (q.info != null && q.info.equalsIgnoreCase("null")) {
            String info = "";
            if (q.mandatory.equalsIgnoreCase("1")) {
                if (q.info != null && !q.info.equalsIgnoreCase("null")) {
                    info = "<br /><font color=\"" + Color.parseColor(instance.getStyles().get(
                            "PrimaryColor").trim()) + "\">" + q.info + "</font>";
                    question = "* " + q.description + info;
                } else {
                    question = "* " + q.description;
                }
            } else {
                if (q.info != null && !q.info.equalsIgnoreCase("null")) {
                    info = "<br /><font color=\"" + Color.parseColor(instance.getStyles().get(
                            "PrimaryColor").trim()) + "\">" + q.info + "</font>";
                    question = q.description + info;
                }
            }
        }

        // A criteria value with ":" lists alternatives, any of which passes. For example, criteria
        // "Y:Yes" with answer "yes" gives "1", while answer "N" gives "0".
        if (!actualResponse.equalsIgnoreCase("") && !actualResponse.equalsIgnoreCase("null") && actualResponse.length() > 0) {
            if (criteria.contains(":")) {
                String[] criterias = criteria.split(":");
                for (String cr : criterias) {
                    if (actualResponse.equalsIgnoreCase(cr)) {
                        isCriteriaMet = true;
                        question = question + " <font color = \"" + "#4CB652" + "\">Criteria: " + criteria + "</font>";
                        break;
                    }
                }

                if (!isCriteriaMet) {
                    question = question + "  <font color = \"" + "#FF0000" + "\">Criteria: " + criteria + "</font>";
                    score = "0";

                }
            } else {
                if (actualResponse.equalsIgnoreCase(criteria)) {
                    question = question + "  <font color = \"" + "#4CB652" + "\">Criteria: " + criteria + "</font>";
                } else {
                    question = question + "  <font color = \"" + "#FF0000" + "\">Criteria: " + criteria + "</font>";
                    score = "0";
                }
            }
        } else {
            question = question + "  <font color = \"" + "#FF0000" + "\">Criteria: " + criteria + "</font>";
            score = "0";
        }

        // q.score here is still the previous score, because the new one is stored only at the end.
        // When validating, the panel needs a non-empty previous score. Otherwise it also needs a
        // response other than null or "null". An empty criteria hides the panel.
        if (isReponseCriteriaShown) {
            if (!question.isEmpty() && !question.equalsIgnoreCase("") && q.score != null
                    && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && isvalidate) {
                if(TextUtils.isNotEmpty(criteria)) {
                    showScore();
                    this.txtCriteria.setText(criteria);
                    setScoreColorsAndShapes(score);
                }else{
                    hideScore();
                }
            } else {
                if (!question.isEmpty() && !question.equalsIgnoreCase("") && q.score
        != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null")
                    && q.response!=null && !q.response.equalsIgnoreCase("null")) {
                    if(TextUtils.isNotEmpty(criteria)) {
                        showScore();
                        this.txtCriteria.setText(criteria);
                        setScoreColorsAndShapes(score);
                    }else{
                        hideScore();
                    }
                }
            }
        }

        // Written after the panel checks above, so those checks see the earlier score.
        q.score = score;
        return new String[]{score, score};
    }

    /**
     * Acts only when reasons are enabled and both range and actualResponse are non-empty. The
     * rebuilt text always starts with "* " and shows range in red.
     */
    private void setReponseReasonShown(String score){
        StyleInitializer instance = StyleInitializer.getInstance(this.mCtx.getApplicationContext());
        if(isReponseReasonShown && !TextUtils.isEmpty(this.q.range) && !TextUtils.isEmpty(this.q.actualResponse)){
            String question = "";
            if (q.info != null && !q.info.equalsIgnoreCase("null")) {
                String info = "<br /><font color=\"" + Color.parseColor(instance.getStyles().get(
                        "PrimaryColor").trim()) + "\">" + q.info + "</font>";
                question = "* " + q.description + info;
            } else {
                question = "* " + q.description;
            }
            question=question + " <font color = \"#FF0000\">" + this.q.range + "</font>";
            if(!TextUtils.isEmpty(score) && q.response!=null && !q.response.equalsIgnoreCase("null")){
                // The first score of "0" with a response present sets isReasonSeen. From then on
                // every later bind shows the reason text, even after the score returns to "1".
                if(score.equalsIgnoreCase("0") && !q.isReasonSeen) {
                    this.q.isReasonSeen = true;
                    // Above API 23 the two-argument Html.fromHtml with legacy mode is used. Older
                    // versions use the single-argument form.
                    if (Build.VERSION.SDK_INT > 23) {
                        txtChar.setText(Html.fromHtml(question, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        txtChar.setText(Html.fromHtml(question));
                    }
                }else{
                    if(this.q.isReasonSeen) {
                        if (Build.VERSION.SDK_INT > 23) {
                            txtChar.setText(Html.fromHtml(question, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            txtChar.setText(Html.fromHtml(question));
                        }
                    }
                }
            }else{
                if(this.q.isReasonSeen) {
                    if (Build.VERSION.SDK_INT > 23) {
                        txtChar.setText(Html.fromHtml(question, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        txtChar.setText(Html.fromHtml(question));
                    }
                }
            }
        }

    }
}
