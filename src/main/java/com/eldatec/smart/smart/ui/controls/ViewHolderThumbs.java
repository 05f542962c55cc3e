/*
 * Binds one two-answer question to a reused list row, with like and dislike icons. It builds the
 * row's radio buttons, scores the answer against the question's criteria, and lets the user pick
 * gap reasons in a bottom sheet. onLayout must run first: it stores the SMQuestion, the callbacks
 * and the flags, and clears selection state left from the row's previous question. It then calls
 * setVals, setControllerColor and setScore in that order, so the score sees any answer filled from
 * defaults or sales data. The SMQuestion is shared state, because actualResponse, score and attr1
 * are written back into it. Clicks on the answer buttons, the reason button and the dialog's Done
 * and Cancel buttons go through onClick, which reports answer changes to OnThumbsClickListener.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.eldatec.smart.smart.utils.Conversions;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Row holder that is also the click listener for its own answer buttons and for the gap-reason
 * dialog's buttons, telling them apart by view id.
 */
public class ViewHolderThumbs extends RecyclerView.ViewHolder implements View.OnClickListener {
    static final String TAG = "ViewHolderThumbs";
    private ConstraintLayout clContainer;
    /**
     * Constant state of the container's layout background, taken before any question color is
     * applied, so setControllerColor can restore a fresh copy when the row later shows an
     * uncolored question.
     */
    private Drawable.ConstantState defaultBackground;
    private TextView txtChar;
    private RadioGroup thumbsRG;
    /**
     * Trimmed response options of the current question; only the first two become buttons.
     */
    private String[] responseArray;
    private TextView txtError;
    private TextView txtInfo;
    private Context mCtx;
    private SMQuestion q;
    private TextView txtScore,txtScoreHeader;
    private LinearLayout llScore,llCriteria;
    private TextView txtCriteria;

    private BottomSheetDialog bottomSheetDialog;
    private CustomGapReasonDialogAdapter adapter;
    private GapReasonDialogBinding dialogBinding;
    public LinearLayout llGapReason, llReasonContainer;
    public TextView tvCount;
    public ImageView btnShowReason;
    /**
     * Validation flag from onLayout, reused by setScore when an answer is clicked with
     * counteraction 1.
     */
    private boolean isvalidate;
    /**
     * Reason chosen in ImmediateSingle mode; OnRadioClickListener sets it and Done copies it into
     * q.attr1.
     */
    private String itemSelected;
    private boolean isControlDisabled;
    private boolean isSalesQuestion;
    private String ticketNo,projectId;
    public ViewHolderThumbs(View itemView) {
        super(itemView);
        clContainer = itemView.findViewById(R.id.cl_container);
        Drawable bg = clContainer.getBackground();
        defaultBackground = bg == null ? null : bg.getConstantState();
        txtChar = itemView.findViewById(R.id.txt_question);
        thumbsRG = itemView.findViewById(R.id.thumbs_rg);
        txtError = itemView.findViewById(R.id.txt_error);
        txtInfo = itemView.findViewById(R.id.txt_info);
        llScore = itemView.findViewById(R.id.ll_score);
        llCriteria = itemView.findViewById(R.id.ll_criteria);
        txtCriteria = itemView.findViewById(R.id.txt_criteria_value);
        txtScoreHeader = itemView.findViewById(R.id.txt_score_header);
        txtScore = itemView.findViewById(R.id.txt_score_value);
        tvCount = itemView.findViewById(R.id.tv_count);
        llGapReason = itemView.findViewById(R.id.ll_gap_reason);
        llReasonContainer = itemView.findViewById(R.id.ll_reason_container);
        btnShowReason = itemView.findViewById(R.id.btn_show);

    }

    /**
     * Receives answer changes; replaced on every onLayout because the holder is reused for other
     * questions.
     */
    private OnThumbsClickListener onClickListener;

    public void onLayout(SMQuestion question, Context context, OnThumbsClickListener _onClickListener, boolean isValidate,boolean isSalesQuestion,String ticketNo,String projectId,boolean isDisabled) {
        q = question;
        Log.d(TAG, "onLayout : " + question.description);
        mCtx = context;
        this.onClickListener = _onClickListener;
        this.isSalesQuestion = isSalesQuestion;
        this.ticketNo = ticketNo;
        this.projectId = projectId;
        this.isvalidate=isValidate;
        this.isControlDisabled=isDisabled;
        // Clear the dialog adapter and both selections so the row does not keep the previous
        // question's gap reasons; showSelectedGapReason later rebuilds them from q.attr1.
        adapter = null;
        itemSelected = null;
        itemsSelected.clear();
        if(isValidate) notifyAnswerValidation(isValidate);
        setVals();
        setControllerColor();
        // Scored audits are "Yes" or any value containing "immediate", such as "ImmediateSingle";
        // setScore then decides the score and gap-reason views.
        if( q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate")){
            setScore(isValidate);
        } else {
            // Questions outside "Yes" or "immediate" audits always store score "0" and show no
            // score views.
            q.score = "0";
            hideScore();
            llGapReason.setVisibility(View.GONE);
        }

        // Disabling covers the container and each radio button separately, since RadioGroup
        // children do not follow their parent's enabled state.
        if(isDisabled) clContainer.setEnabled(false);
        else clContainer.setEnabled(true);
        for (int i = 0; i < thumbsRG.getChildCount(); i++) thumbsRG.getChildAt(i).setEnabled(!isDisabled);

        // Rebuild the reason chips from q.attr1 now that the old selection state is cleared.
        showSelectedGapReason();
        btnShowReason.setOnClickListener(this::onClick);
    }

    /**
     * Fills the question text and info line and rebuilds the answer buttons. May write
     * q.actualResponse, either from defaultResponse when no answer is stored or from sales data
     * for sales questions.
     */
    public void setVals() {
        // Null responses become "" so the equalsIgnoreCase checks below never run on null.
        if (TextUtils.isEmpty(q.actualResponse)) q.actualResponse = "";
        if (TextUtils.isEmpty(q.defaultResponse)) q.defaultResponse = "";
        // Mandatory questions, marked "1", get a "* " prefix.
        if (q.mandatory.equalsIgnoreCase("1")) {
            txtChar.setText("* " + q.description);
        } else {
            txtChar.setText(q.description);
        }

        // The text "null" counts as no info; the info line is then emptied but its visibility is
        // not changed.
        if (!TextUtils.isEmpty(q.info) && !q.info.equalsIgnoreCase("null")) {
            txtInfo.setVisibility(View.VISIBLE);
            txtInfo.setText(q.info);
            StyleInitializer sInstance = StyleInitializer.getInstance(mCtx.getApplicationContext());
            txtInfo.setTextColor(Color.parseColor(sInstance.getStyles().get("PrimaryColor").trim()));
        } else {
            txtInfo.setText("");
        }

        // Remove the buttons built for the question this row showed before.
        if (thumbsRG.getChildCount() > 0) thumbsRG.removeAllViews();
        int count = 0;

        // Options are colon-separated, so "Good : Bad" becomes ["Good", "Bad"]; a value without a
        // colon, or null, falls back to Yes and No.
        if (q.responseoption != null && q.responseoption.contains(":")) {
            responseArray = q.responseoption.split(":");
            for (int i = 0; i < responseArray.length; i++) {
                responseArray[i] = responseArray[i].trim();
            }
        } else {
            responseArray = new String[2];
            responseArray[0] = "Yes";
            responseArray[1] = "No";
        }

        for (String item : responseArray) {
            count++;
            // Only the first two options get buttons; for "A:B:C" the third is skipped.
            if (count > 2) continue;
            RadioButton radioButton = new RadioButton(mCtx);
            String resp = item.trim();

            //set radio button drawable according to count
            if (count == 1) {
                // The first option gets the like drawable and the second the dislike drawable.
                radioButton.setButtonDrawable( R.drawable.selector_shape_like);
            } else {
                radioButton.setButtonDrawable(R.drawable.selector_shape_dis_like);
            }

            // The tag carries the response text, which onClick reads back into q.actualResponse.
            radioButton.setTag(resp);

            // A stored answer matching the tag, ignoring case, checks the button. With no answer
            // (empty or "null"), the button matching defaultResponse is checked and written to
            // actualResponse: default "Yes" turns an empty answer into "Yes" before setScore runs.
            if (radioButton.getTag().toString().equalsIgnoreCase(q.actualResponse) || radioButton.getTag().toString().equalsIgnoreCase(q.actualResponse)) {
                radioButton.setChecked(true);
            } else if ((com.eldatec.smart.smart.utils.TextUtils.isEmpty(q.actualResponse) || q.actualResponse.equalsIgnoreCase("null")) &&
                    (radioButton.getTag().toString().equalsIgnoreCase(q.defaultResponse) || radioButton.getTag().toString().equalsIgnoreCase(q.defaultResponse))) {
                // no answer yet: fall back to the default response
                radioButton.setChecked(true);
                q.actualResponse = radioButton.getTag().toString();
            } else {
                radioButton.setChecked(false);
            }

            // For sales questions the answer is looked up from sales data by criteria, projectId,
            // store code and ticketNo with the list 'SL','RTN'. The lookup runs for each button
            // and overrides the checks made above.
            if (isSalesQuestion) {
                String salesResp = AppData.getInstance().dbHelper.getResponseFromSales(q.criteria, projectId, q.storecode, ticketNo,
                        "'SL','RTN'");
                // A matching sales response checks this button and replaces actualResponse;
                // otherwise the button is unchecked, even if it was checked above.
                if (!TextUtils.isEmpty(salesResp) && !salesResp.equalsIgnoreCase("") &&
                        radioButton.getTag().toString().equalsIgnoreCase(salesResp)) {
                    radioButton.setChecked(true);
                    q.actualResponse = salesResp;
                } else {
                    radioButton.setChecked(false);
                }
                // With no sales response the button matching the stored answer is checked again:
                // for salesResp "" and actualResponse "No", the "No" button is first unchecked,
                // then rechecked here.
                if (TextUtils.isEmpty(salesResp) && radioButton.getTag().toString().equalsIgnoreCase(q.actualResponse)) {
                    radioButton.setChecked(true);
                }
            }

            // Clicks reach onClick's last branch, which treats the view as an answer button.
            radioButton.setOnClickListener(this);

            thumbsRG.addView(radioButton);
        }

        showSelectedGapReason();
        btnShowReason.setOnClickListener(this);
    }

    /**
     * q.color applies only when it starts with "#", for example "#FFEEDD" through
     * Color.parseColor; otherwise a new drawable built from the saved background state is set.
     */
    public void setControllerColor() {
        if (!TextUtils.isEmpty(q.color) && q.color.startsWith("#")) {
            clContainer.setBackgroundColor(Color.parseColor(q.color));
        } else {
            clContainer.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        }
    }

    /**
     * Done and Cancel only exist once showGapReasonsToSelect has opened the dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_show) {
            showGapReasonsToSelect();
        } else if (id == R.id.btn_cancel) {
            if (bottomSheetDialog != null) bottomSheetDialog.dismiss();
        } else if (id == R.id.btn_done) {
            // In ImmediateSingle mode the single radio choice is stored as it is; otherwise the
            // adapter's joined selection is stored. The adapter is always created when the dialog
            // opens in the other mode.
            if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(q.audit) && q.audit.equalsIgnoreCase("ImmediateSingle"))
                q.attr1 = itemSelected;
            else
                q.attr1 = adapter.getSelectedProductsStringToSave();
            // Chips are refreshed from the adapter or itemSelected right after the dialog closes.
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
                showSelectedGapReason();
            }
        } else {
            // Any other clicked view is an answer button, and its tag text becomes the answer.
            q.actualResponse = v.getTag().toString();
            RadioButton rbtn = (RadioButton) v;
            rbtn.setChecked(true);
            String[] arr;
            // counteraction 1 sends the recomputed score, "0" or "1", along with the click;
            // otherwise only the new response is reported so the row can be refreshed.
            if (q.counteraction==1) {
                arr = setScore(isvalidate);
                onClickListener.onThumbsClick(getLayoutPosition(), q.actualResponse, rbtn, arr[0]);
            }
            else {
            onClickListener.onRefreshItem(getLayoutPosition(), q.actualResponse);
            }
            // Recompute with isValidate true. q.score already holds "0" or "1" from onLayout, so
            // the score views show whenever criteria is non-empty.
            setScore(true);
        }
    }

    /**
     * Hidden questions are skipped. When validating, txtError shows q.errorMessage, or is hidden
     * if that is empty; with isValidate false the view keeps its current state.
     */
    public void notifyAnswerValidation(boolean isValidate) {
        if(q.isHide) return;
        if (isValidate) {
            if (!TextUtils.isEmpty(q.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(q.errorMessage);
            } else {
                txtError.setVisibility(View.GONE);
            }
        }
    }

    private void hideQuestion(boolean isHide) {
        if (isHide) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
    }

    private void hideScore() {
        llCriteria.setVisibility(View.GONE);
        llScore.setVisibility(View.GONE);
    }

    /**
     * Besides the score and criteria boxes, this also decides whether the gap-reason row shows.
     */
    private void showScore(String score) {
        llCriteria.setVisibility(View.VISIBLE);
        llScore.setVisibility(View.VISIBLE);
        showGapReasonInputView(score);
    }

    /**
     * Score "1" gets the met-criteria colors and shapes; any other value, including "0", gets the
     * normal ones.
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
     * Scores q.actualResponse against q.criteria, ignoring case: "1" when the answer matches the
     * criteria or any colon-separated part of it, and "0" otherwise, including when there is no
     * answer. It shows or hides the score and gap-reason views, stores the score in q.score and
     * returns it twice in a two-element array.
     */
    public String[] setScore(boolean isValidate) {
        String desc = q.description;
        String score = "";
        String criteria = q.criteria;
        String actualResponse = "";
        // Empty or "null" answers count as no answer.
        if (q.actualResponse != null && !q.actualResponse.equalsIgnoreCase("") && !q.actualResponse.equalsIgnoreCase("null")) {
            actualResponse = q.actualResponse;
        }


        // desc is rebuilt only when q.info is the text "null"; a mandatory question then gets the
        // "* " prefix, and any other question keeps the plain description.
        if (q.info != null && q.info.equalsIgnoreCase("null")) {
            if (q.mandatory.equalsIgnoreCase("1")) {
                StyleInitializer sInstance = StyleInitializer.getInstance(mCtx.getApplicationContext());
                if (q.info != null && !q.info.equalsIgnoreCase("null")) {
                    String infoHtml = "<br /><font color=\"" + Color.parseColor(sInstance.getStyles().get("PrimaryColor").trim()) + "\">" + q.info + "</font>";
                    desc = "* " + q.description + infoHtml;
                } else {
                    desc = "* " + q.description;
                }
            } else {
                StyleInitializer sInstance = StyleInitializer.getInstance(mCtx.getApplicationContext());
                if (q.info != null && !q.info.equalsIgnoreCase("null")) {
                    String infoHtml = "<br /><font color=\"" + Color.parseColor(sInstance.getStyles().get("PrimaryColor").trim()) + "\">" + q.info + "</font>";
                    desc = q.description + infoHtml;
                }
            }
        }

        // No answer always scores "0".
        if (actualResponse.equalsIgnoreCase("") || actualResponse.equalsIgnoreCase("null") || actualResponse.length() <= 0) {
            desc += "  <font color = \"#FF0000\">Criteria: " + criteria + "</font>";
            score = "0";
        } else {
            // With criteria "Yes:No", the answer "no" matches the second part and scores "1";
            // "Maybe" matches no part, so iterationComplete stays true and the score is "0".
            if (criteria.contains(":")) {
                String[] arrcriteria = criteria.split(":");
                boolean iterationComplete = true;
                for (String string : arrcriteria) {
                    if (actualResponse.equalsIgnoreCase(string)) {
                        desc += " <font color = \"#4CB652\">Criteria: " + criteria + "</font>";
                        iterationComplete = false;
                        break;
                    }
                }
                if (iterationComplete) {
                    desc += "  <font color = \"#FF0000\">Criteria: " + criteria + "</font>";
                    score = "0";
                } else {
                    score = "1";
                }
            } else {
                // With the single criterion "Yes", the answer "YES" scores "1" and "No" scores
                // "0".
                if (actualResponse.equalsIgnoreCase(criteria)) {
                    desc += "  <font color = \"#4CB652\">Criteria: " + criteria + "</font>";
                    score = "1";
                } else {
                    desc += "  <font color = \"#FF0000\">Criteria: " + criteria + "</font>";
                    score = "0";
                }
            }
        }

        // This tests the q.score left by the previous call, because q.score is only overwritten at
        // the end of this method. Otherwise, including a first pass where q.score is null, empty
        // or "null", the score and gap reason views are hidden.
        if( ((!desc.isEmpty() && !desc.equalsIgnoreCase("")) && (q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null"))) && isValidate) {
            // Empty criteria hides the score even when validating.
            if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(criteria)) {
                showScore(score);
                txtCriteria.setText(criteria);
                setScoreColorsAndShapes(score);
            } else {
               hideScore();
            }
        } else if( ((!desc.isEmpty() && !desc.equalsIgnoreCase("")) && (q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null"))) && q.response != null && !q.response.equalsIgnoreCase("null")) {
            if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(criteria)) {
                showScore(score);
                txtCriteria.setText(criteria);
                setScoreColorsAndShapes(score);
            } else {
                hideScore();
            }
        } else {
            // The gap-reason row is hidden here as well; only showScore, through
            // showGapReasonInputView, makes it visible.
            hideScore();
            llGapReason.setVisibility(View.GONE);
        }
        // q.score is always updated.
        q.score = score;
        return new String[]{score, score};
    }

/**
 * Score "1" needs no gap reason, so the row is hidden and the stored reasons are cleared. Score
 * "0" shows the row only for immediate audits that have an answer; an immediate audit without an
 * answer also has its reasons cleared. Other audits hide the row but keep q.attr1.
 */
private void showGapReasonInputView(String score) {
    //when to show gap reason
    if (score.equalsIgnoreCase("1")) {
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
     * Opens a bottom sheet of gap reasons parsed by Gson from q.gapReasonJson as a list of
     * SMGapAction, preselecting those stored in q.attr1. ImmediateSingle audits get single-choice
     * radio buttons; other audits get a multi-select list with a select-all box. Done and Cancel
     * come back to onClick.
     */
    private void showGapReasonsToSelect() {

        ArrayList<SMGapAction> gapReasons = new ArrayList<>();

      if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(q.gapReasonJson)) {
          Gson gson = new Gson();
          Type type = new TypeToken<List<SMGapAction>>() {
          }.getType();
          gapReasons.addAll((List<SMGapAction>) gson.fromJson(q.gapReasonJson, type));
      }

        // q.attr1 holds reasons joined by ":", so "a:b" becomes two selected items; in single mode
        // the whole string is the chosen reason.
        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(q.attr1)) {
            if (q.attr1.contains(":")) {
                String[] parts = q.attr1.split("\\:");
                itemsSelected.clear();
                itemsSelected.addAll(Arrays.asList(parts));
            } else {
                itemsSelected.clear();
                itemsSelected.add(q.attr1);
            }
            if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(q.audit) && q.audit.equalsIgnoreCase("ImmediateSingle")) {
                itemSelected = q.attr1;
            }
        }

        // A new dialog is built on each call, and onClick reaches it through this field.
        bottomSheetDialog = new BottomSheetDialog(mCtx);

        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setCancelable(true);
        dialogBinding = GapReasonDialogBinding.inflate(bottomSheetDialog.getLayoutInflater(), null, false);
        bottomSheetDialog.setContentView(dialogBinding.getRoot());
        // The sheet's container background is made transparent, so only the inflated layout's own
        // background is drawn.
        View parent = (View) dialogBinding.getRoot().getParent();
        parent.setBackgroundColor(ContextCompat.getColor(mCtx, android.R.color.transparent));

        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(q.audit) && q.audit.equalsIgnoreCase("ImmediateSingle")) {
            // The adapter stays null in single mode, so Done stores itemSelected and
            // showSelectedGapReason falls back to it.
            adapter = null;
            dialogBinding.chkall.setVisibility(View.GONE);
            dialogBinding.productlist.setVisibility(View.GONE);
            dialogBinding.llInput.setVisibility(View.VISIBLE);
            dialogBinding.singleRg.removeAllViews();
            for (SMGapAction reason : gapReasons) {
                RadioButton rb = new RadioButton(dialogBinding.getRoot().getContext());
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                rb.setText(reason.realmGet$reason());
                rb.setLayoutParams(layoutParams1);
                dialogBinding.singleRg.addView(rb);

                // A 1dp divider line with 30dp side margins and 8dp vertical margins follows each
                // reason inside the same RadioGroup.
                TextView tv = new TextView(dialogBinding.getRoot().getContext());
                tv.setBackgroundColor(Color.parseColor("#ABABAB"));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        (new Conversions(dialogBinding.getRoot().getContext())).dpToPx(1));
                layoutParams.setMargins(new Conversions(dialogBinding.getRoot().getContext()).dpToPx(30),
                        new Conversions(dialogBinding.getRoot().getContext()).dpToPx(8),
                        new Conversions(dialogBinding.getRoot().getContext()).dpToPx(30),
                        new Conversions(dialogBinding.getRoot().getContext()).dpToPx(8));
                tv.setLayoutParams(layoutParams);
                dialogBinding.singleRg.addView(tv);
                // Each radio button writes its text to itemSelected when it is checked.
                rb.setOnClickListener(new OnRadioClickListener(this));
                // Preselect the reason whose text matches the stored choice, ignoring case.
                rb.setChecked(reason.realmGet$reason().equalsIgnoreCase(itemSelected));
            }
        } else {
            adapter = new CustomGapReasonDialogAdapter(mCtx, gapReasons, itemsSelected, null, q.audit);

            dialogBinding.chkall.setVisibility(View.VISIBLE);
            dialogBinding.productlist.setVisibility(View.VISIBLE);
            dialogBinding.llInput.setVisibility(View.GONE);

            // The select-all box checks or unchecks every reason in the adapter.
            dialogBinding.chkall.setOnCheckedChangeListener((compoundButton, isChecked) -> adapter.setSelectAll(isChecked));
            dialogBinding.productlist.setAdapter(adapter);
        }
        bottomSheetDialog.setCancelable(true);
        dialogBinding.btnDone.setOnClickListener(this);
        dialogBinding.btnCancel.setOnClickListener(this);
        bottomSheetDialog.show();
    }

    /**
     * Reasons currently shown as chips. They are refilled from the adapter, itemSelected or
     * q.attr1, and cleared by onLayout and by showGapReasonInputView.
     */
    private ArrayList<String> itemsSelected = new ArrayList<>();

    /**
     * Chooses the chip source in this order: the adapter's selection, then itemSelected, then
     * q.attr1 split on ":". If none of them applies, itemsSelected keeps its current contents.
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
                String[] parts = q.attr1.split("\\:");
                itemsSelected.clear();
                itemsSelected.addAll(Arrays.asList(parts));
            } else {
                itemsSelected.clear();
                itemsSelected.add(q.attr1);
            }
        }

        if (llReasonContainer.getChildCount() > 0) llReasonContainer.removeAllViews();

        int count = 0;
        if (itemsSelected != null && itemsSelected.size() > 0) {
            for (String p : itemsSelected) {
                count++;
                // At most three chips are drawn, but count still counts every item, so tvCount
                // shows the total: "a:b:c:d" gives three chips and a count of 4.
                if (count > 3) continue;
                TextView text = new TextView(mCtx);
                text.setBackground(ContextCompat.getDrawable(mCtx, R.drawable.shape_rounded_rectangle_multiselect));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                text.setPadding(15, 1, 15, 1);
                text.setMinHeight(75);
                layoutParams.setMarginStart(1);
                layoutParams.setMarginEnd(10);
                text.setLayoutParams(layoutParams);
                text.setGravity(Gravity.CENTER);
                text.setTextColor(Color.WHITE);
                text.setTypeface(null, Typeface.BOLD);

                // Items in the form "id|text" show the part after the "|", so "7|Late" shows
                // "Late".
                if(p!=null && p.contains("|")){
                    text.setText(p.split("\\|")[1]);
                }
                else{
                    text.setText(p);
                }
                llReasonContainer.addView(text);
            }
        }

        // The count badge is hidden when there are no reasons.
        if (count > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(String.valueOf(count));
        } else {
            tvCount.setVisibility(View.GONE);
        }

    }

    /**
     * Holds the row holder through a WeakReference, and the click is ignored if the holder has
     * been collected. Only a checked button updates itemSelected.
     */
    static class OnRadioClickListener implements View.OnClickListener {

        WeakReference<ViewHolderThumbs> wrSingle;

        OnRadioClickListener(ViewHolderThumbs adapter) {
            wrSingle = new WeakReference<>(adapter);
        }

        @Override
        public void onClick(View view) {
            RadioButton rb = (RadioButton) view;
            if (rb.isChecked()) {
                if (wrSingle.get() != null) {
                    wrSingle.get().itemSelected = rb.getText().toString();
                }
            }
        }
    }

    /**
     * Callbacks for answer changes from the row; onClick chooses between them by q.counteraction.
     */
    public interface OnThumbsClickListener extends View.OnClickListener {
        /**
         * Called when counteraction is 1, with the row position, the new answer, the clicked
         * button and the recomputed score.
         */
        void onThumbsClick(int position, String actualResponse, RadioButton rbtn, String score);

        /**
         * Called for any other counteraction, with only the row position and the new answer.
         */
        void onRefreshItem(int position, String actualResponse);
    }
}
