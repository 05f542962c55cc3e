/*
 * Binds one single-choice question to a RecyclerView row. It builds radio buttons from the
 * question's option source, marks the saved or default answer, scores the answer against the
 * question's criteria, and runs a bottom-sheet picker for "gap reasons", which are stored
 * colon-separated in q.attr1. onLayout must be called before anything else, because it stores the
 * question, context, listeners and flags that every other method reads. A radio click writes
 * q.actualResponse, rescores and reports to the OnRClickListener. The show button opens the reason
 * sheet, and its Done button writes the choice back to q.attr1 and redraws the reason chips. The
 * question, itemsSelected, itemSelected, adapter and dialog are shared between these calls and
 * persist across rebinds of a recycled holder.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.databinding.GapReasonDialogBinding;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.model.SMGapAction;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.adapters.CustomGapReasonDialogAdapter;
import com.eldatec.smart.smart.ui.interfaces.OnRClickListener;
import com.eldatec.smart.smart.utils.Conversions;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handles clicks for the option radio buttons, the show-reason button and the sheet's Done and
 * Cancel buttons, telling them apart by view id; any id not matched is treated as an option radio
 * button.
 */
public class ViewHolderSingle extends RecyclerView.ViewHolder implements View.OnClickListener {
    static final String TAG = "ViewHolderSingle";
    private Context mCtx;
    private RadioGroup singleRG;
    private ConstraintLayout clContainer;
    /**
     * Captured once in the constructor so each rebind without a question colour can restore a
     * fresh copy of the layout's original background; it is null when the layout had none.
     */
    private Drawable.ConstantState defaultBackground;
    private TextView txtChar;
    private TextView txtError;
    private TextView txtInfo;
    private ImageView imageView;
    private LinearLayout llScore;
    private LinearLayout llCriteria;
    private TextView txtCriteria;
    private TextView txtScoreHeader;
    private TextView txtScore;
    private OnRClickListener onClickListener;
    private View.OnClickListener onClick;
    public TextView tvCount;
    public LinearLayout llGapReason;
    public LinearLayout llReasonContainer;
    public ImageView btnShowReason;
    private boolean isSalesQuestion;
    private boolean isvalidate;
    /**
     * Index-aligned with arrResponseOptionToSave: entry j is the text shown on button j and the
     * other array holds the value saved for it. Both are reassigned only when one of setVals'
     * option-source branches matches.
     */
    private String[] arrResponseOptionToDisplay;
    private String[] arrResponseOptionToSave;
    private String projectId;
    private String ticketNo;
    private String mUserAccountId;
    private boolean isReponseCriteriaShown;
    private boolean isControlDisabled;
    private boolean isReponseReasonShown;
    /**
     * The bound question is mutated in place: actualResponse, score, attr1 and isReasonSeen are
     * written by this holder.
     */
    private SMQuestion q;
    /**
     * Gap reasons currently shown as chips, refilled from the adapter, itemSelected or q.attr1 in
     * that order of preference.
     */
    private ArrayList<String> itemsSelected = new ArrayList<>();

    /**
     * Non-null only while the multi-select sheet is in use; Done and showSelectedGapReason read
     * selections from it.
     */
    private CustomGapReasonDialogAdapter adapter;
    private BottomSheetDialog bottomSheetDialog;
    private GapReasonDialogBinding dialogBinding;
    /**
     * The single reason text chosen in ImmediateSingle mode, written by OnRadioClickListener and
     * read by the Done button.
     */
    private String itemSelected;

    /**
     * Looks up the row's views once. The layout must contain cl_container, because its background
     * is read directly without a null check.
     */
    public ViewHolderSingle(View itemView) {
        super(itemView);
        singleRG = (RadioGroup) itemView.findViewById(R.id.single_rg);
        clContainer = (ConstraintLayout) itemView.findViewById(R.id.cl_container);
        Drawable bg = clContainer.getBackground();
        defaultBackground = bg == null ? null : bg.getConstantState();
        txtChar = (TextView) itemView.findViewById(R.id.txt_question);
        txtError = (TextView) itemView.findViewById(R.id.txt_error);
        txtInfo = itemView.findViewById(R.id.txt_info);
        imageView = itemView.findViewById(R.id.prodImg);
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
     * Selection state is reset first so a recycled holder does not carry another question's dialog
     * picks. Then, in order: the validation message is shown, options are built, the row colour is
     * applied, the score is computed and the reason header is set. q.audit must be non-null. Only
     * audits equal to "Yes" or containing "immediate" (for example "ImmediateSingle") are scored;
     * any other audit, such as "No", forces q.score to "0", and that score is what
     * setReponseReasonShown receives.
     */
    public void onLayout(SMQuestion q, Context mCtx, OnRClickListener onClickListener, View.OnClickListener onClick, boolean isvalidate, boolean isSalesQues, String ticketNo, String projectId, String mUserAccountId, boolean isReponseCriteriaShown, boolean isControlDisabled, boolean isReponseReasonShown) {
        this.q = q;
        adapter = null;
        itemSelected = null;
        itemsSelected.clear();
        Log.d(TAG, "onLayout : " + q.description);
        this.mCtx = mCtx;
        this.onClickListener = onClickListener;
        this.onClick = onClick;
        this.isSalesQuestion = isSalesQues;
        this.ticketNo = ticketNo;
        this.projectId = projectId;
        this.mUserAccountId = mUserAccountId;
        this.isvalidate = isvalidate;
        this.isReponseCriteriaShown = isReponseCriteriaShown;
        this.isReponseReasonShown = isReponseReasonShown;
        this.isControlDisabled = isControlDisabled;

        if (isvalidate) {
            notifyAnswerValidation(isvalidate);
            setVals();
        }
        setVals();
        setControllerColor();
        if (q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate"))
            setScore(isvalidate);
        else
            q.score = "0";
        setReponseReasonShown(q.score);
        // A ViewGroup's enabled state does not cascade to its children, so setVals also disables
        // each radio button individually.
        singleRG.setEnabled(!isControlDisabled);
    }


    /**
     * Rebuilds the row from q: the title with a "* " prefix when mandatory, the info line, the
     * option arrays from one of several sources, the product image, the radio buttons with their
     * initial check state, and finally the reason chips.
     */
    public void setVals() {

        StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
        // Null responses are normalised to "" so the equalsIgnoreCase comparisons in the button
        // loop never dereference null.
        if (TextUtils.isEmpty(q.actualResponse)) {
            q.actualResponse = "";
        }
        if (TextUtils.isEmpty(q.defaultResponse)) {
            q.defaultResponse = "";
        }
        if (q.mandatory.equalsIgnoreCase("1")) {
            txtChar.setText("* " + q.description);
        } else {
            txtChar.setText(q.description);
        }
        // The literal text "null" is treated the same as a missing info value.
        if (!TextUtils.isEmpty(q.info) && !q.info.equalsIgnoreCase("null")) {
            txtInfo.setVisibility(View.VISIBLE);
            txtInfo.setText(q.info);
            txtInfo.setTextColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
        } else {
            txtInfo.setText("");
        }

        // A recycled holder still holds the previous question's buttons, so they are removed
        // before new ones are added.
        if (singleRG.getChildCount() > 0)
            singleRG.removeAllViews();
        // Inline options are colon-separated and may be "display|value" pairs. For example,
        // "Yes|1:No|0" gives display {"Yes","No"} and saved values {"1","0"}, while "A:B" uses
        // each trimmed item as both. A string without a colon is not parsed here.
        if (!TextUtils.isEmpty(q.responseoption) && !q.responseoption.equalsIgnoreCase("null") && q.responseoption.contains(":")) {
            String[] responseoptioan = q.responseoption.split(":");
            arrResponseOptionToDisplay = new String[responseoptioan.length];
            arrResponseOptionToSave = new String[responseoptioan.length];
            for (int j = 0; j < responseoptioan.length; j++) {
                if (responseoptioan[j].contains("|")) {
                    String[] s = responseoptioan[j].trim().split("\\|");
                    arrResponseOptionToSave[j] = s[1]; //AttributeValue
                    arrResponseOptionToDisplay[j] = s[0]; //DisplayText
                } else {
                    arrResponseOptionToSave[j] = responseoptioan[j].trim(); //AttributeValue
                    arrResponseOptionToDisplay[j] = responseoptioan[j].trim(); //DisplayText
                }
            }
        }
        // The exact keyword "isquery" takes options preloaded in q.lstResponseOptions or, when
        // that is null, loads them from the type master by q.range and project. Entries without
        // "|" are used untrimmed.
        if (q.responseoption != null && q.responseoption.equalsIgnoreCase("isquery")) {
            ArrayList<String> lstOptions = q.lstResponseOptions == null ? AppData.getInstance().dbHelper.getTypemasterResponseOptions(q.range, projectId) : q.lstResponseOptions;
            arrResponseOptionToSave = new String[lstOptions.size()]; //AttributeValue
            arrResponseOptionToDisplay = new String[lstOptions.size()]; //DisplayText
            for (int j = 0; j < lstOptions.size(); j++) {
                if (lstOptions.get(j).contains("|")) {
                    String[] s = lstOptions.get(j).trim().split("\\|");
                    arrResponseOptionToSave[j] = s[1]; //AttributeValue
                    arrResponseOptionToDisplay[j] = s[0]; //DisplayText
                } else {
                    arrResponseOptionToSave[j] = lstOptions.get(j); //AttributeValue
                    arrResponseOptionToDisplay[j] = lstOptions.get(j); //DisplayText
                }
            }
        }
        // Options from stock master data for this range, project, store code and q.length, unless
        // options are already preloaded.
        if ((!TextUtils.isEmpty(q.responseoption) && q.responseoption.toLowerCase().contains("isstock"))) {
            ArrayList<String> lstOptions = q.lstResponseOptions == null ?
                    AppData.getInstance().dbHelper.getStockMasterData(q.range, projectId, q.storecode, q.length) : q.lstResponseOptions;
            arrResponseOptionToSave = new String[lstOptions.size()]; //AttributeValue
            arrResponseOptionToDisplay = new String[lstOptions.size()]; //DisplayText
            for (int j = 0; j < lstOptions.size(); j++) {
                if (lstOptions.get(j).contains("|")) {
                    String[] s = lstOptions.get(j).trim().split("\\|");
                    arrResponseOptionToSave[j] = s[1]; //AttributeValue
                    arrResponseOptionToDisplay[j] = s[0]; //DisplayText
                } else {
                    arrResponseOptionToSave[j] = lstOptions.get(j); //AttributeValue
                    arrResponseOptionToDisplay[j] = lstOptions.get(j); //DisplayText
                }
            }
        } else if (!TextUtils.isEmpty(q.responseoption) && q.responseoption.toLowerCase().contains("isoption"))
        {
            // For "isoption", a query text is fetched from the type master and its store code
            // placeholder, in upper or lower case, is replaced by the quoted store code. For
            // example, "...={storecode}" with store S01 becomes "...='S01'". An empty query text
            // leaves the list empty, so no buttons are created.
            ArrayList<String> lstOptions = new ArrayList<>();
            if (q.lstResponseOptions == null) {
                String typeMasterQuery = AppData.getInstance().dbHelper.gettypemasterstring(projectId, q.range, "");
                if (!TextUtils.isEmpty(typeMasterQuery)) {
                    String strQry = typeMasterQuery;
                    if (strQry.toLowerCase().contains("{storecode}")) {
                        strQry = typeMasterQuery.replaceAll("\\{STORECODE\\}", "'" + q.storecode + "'").replaceAll("\\{storecode\\}", "'" + q.storecode + "'");
                    }
                    lstOptions = AppData.getInstance().dbHelper.getDataFromQueryOptionMaster(projectId, q.storecode, mUserAccountId, strQry);
                }
            } else {
                lstOptions = q.lstResponseOptions;
            }
            arrResponseOptionToSave = new String[lstOptions.size()]; //AttributeValue
            arrResponseOptionToDisplay = new String[lstOptions.size()]; //DisplayText

            for (int j = 0; j < lstOptions.size(); j++) {
                if (lstOptions.get(j).contains("|")) {
                    String[] s = lstOptions.get(j).trim().split("\\|");
                    arrResponseOptionToSave[j] = s[1]; //AttributeValue
                    arrResponseOptionToDisplay[j] = s[0]; //DisplayText
                } else {
                    arrResponseOptionToSave[j] = lstOptions.get(j); //AttributeValue
                    arrResponseOptionToDisplay[j] = lstOptions.get(j); //DisplayText
                }
            }
        }

        // The image path is the standard products folder plus q.pid plus ".jpg". The file name is
        // put in the view's tag for the caller's click listener, which is attached even when the
        // image is hidden.
        File fileImages = new File(Define.getLocationOfStandardProductsPhotos() + q.pid + ".jpg");
        if (!TextUtils.isEmpty(q.pid) && fileImages.exists()) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setTag(q.pid + ".jpg");
            Glide.with(mCtx).load(Uri.fromFile(fileImages)).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
        imageView.setOnClickListener(this.onClick);

        // Check precedence for each button: if the saved response equals its text or value, it is
        // checked; if a different saved response exists, it is unchecked; otherwise, if the
        // default matches, it is checked and the default's saved value is adopted. For example,
        // with no answer, default "No" and options Yes|1, No|0, "No" is checked and actualResponse
        // becomes "0".
        if (arrResponseOptionToDisplay != null && arrResponseOptionToDisplay.length > 0)
        {
            for (int j = 0; j < arrResponseOptionToDisplay.length; j++) {
                AppCompatRadioButton rb = new AppCompatRadioButton(mCtx);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                rb.setLayoutParams(params);
                rb.setText(arrResponseOptionToDisplay[j]);
                rb.setTag(arrResponseOptionToSave[j]);
                if (rb.getText().toString().equalsIgnoreCase(q.actualResponse) || rb.getTag().toString().equalsIgnoreCase(q.actualResponse)) {
                    rb.setChecked(true);
                } else if ((!TextUtils.isEmpty(q.actualResponse) && !q.actualResponse.equalsIgnoreCase("null"))) {
                    rb.setChecked(false);
                } else if (rb.getText().toString().equalsIgnoreCase(q.defaultResponse) || rb.getTag().toString().equalsIgnoreCase(q.defaultResponse)) {
                    rb.setChecked(true);
                    q.actualResponse = rb.getTag().toString();
                } else {
                    rb.setChecked(false);
                }
                // For sales questions, the sales record for this criteria, store and ticket (types
                // SL and RTN) is looked up once per button and overrides the check above. A match
                // on display text checks the button and stores that display text as the response.
                // An empty result falls back to matching the saved response by display text only.
                if (isSalesQuestion) {
                    String salesResponse =
                            AppData.getInstance().dbHelper.getResponseFromSales(q.criteria, projectId, q.storecode, ticketNo,
                                    "'SL','RTN'");
                    if (!TextUtils.isEmpty(salesResponse) && !salesResponse.equalsIgnoreCase("") && rb.getText().toString().equalsIgnoreCase(salesResponse)) {
                        rb.setChecked(true);
                        q.actualResponse = salesResponse;
                    } else {
                        rb.setChecked(false);
                    }
                    if (salesResponse.equalsIgnoreCase("")) {
                        if (!TextUtils.isEmpty(q.actualResponse) && rb.getText().toString().equalsIgnoreCase(q.actualResponse)) {
                            rb.setChecked(true);
                        } else
                            rb.setChecked(false);
                    }
                }
                // Clicks on these buttons reach this holder's onClick, whose final branch reads
                // the tag as the value to save.
                rb.setOnClickListener(this);
                rb.setEnabled(!isControlDisabled);
                // PrimaryColor must be a string Color.parseColor accepts, such as "#RRGGBB", or
                // parsing throws IllegalArgumentException.
                rb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim())));
                singleRG.addView(rb);
            }
        }
        // The chips are redrawn after the options are built, and the show button is wired to open
        // the reason sheet.
        showSelectedGapReason();
        btnShowReason.setOnClickListener(this);

    }

    /**
     * A question colour such as "#FFEEDD" is painted directly. Otherwise a new drawable is made
     * from the saved constant state, so a recycled row that was coloured earlier returns to the
     * layout's own background.
     */
    private void setControllerColor() {
        if (!TextUtils.isEmpty(q.color) && q.color.startsWith("#")) {
            clContainer.setBackgroundColor(Color.parseColor(q.color));
        } else {
            clContainer.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        }
    }


    /**
     * Done saves the sheet's choice into q.attr1: the single chosen text for ImmediateSingle, or
     * the adapter's save string otherwise. The adapter is set in that case because
     * showGapReasonsToSelect creates it whenever the audit is not ImmediateSingle.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_show) {
            showGapReasonsToSelect();
        } else if (viewId == R.id.btn_cancel) {
            if (bottomSheetDialog != null)
                bottomSheetDialog.dismiss();
        } else if (viewId == R.id.btn_done) {

            if ((TextUtils.isNotEmpty(q.audit)) && q.audit.equalsIgnoreCase("ImmediateSingle")) {
                // If nothing was chosen in the sheet, itemSelected is null and so q.attr1 becomes
                // null.
                q.attr1 = itemSelected;
            } else {
                q.attr1 = adapter.getSelectedProductsStringToSave();
            }
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
                // Chips are refreshed only after the dialog is dismissed; showSelectedGapReason
                // prefers the adapter, then itemSelected.
                showSelectedGapReason();
            }

        } else {
            // The tag holds the saved value, not the display text, so that value is what gets
            // stored.
            q.actualResponse = v.getTag().toString();
            RadioButton rbChecked = (RadioButton) v;
            rbChecked.setChecked(true);
            txtError.setVisibility(View.GONE);
            // With counteraction set to 1, the score is computed first so the listener receives it
            // ("1" or "0") as the counter action. setScore(true) then runs in either case, so the
            // score panel is refreshed as if validating.
            if (q.counteraction == 1) {
                String[] pmix = setScore(isvalidate);
                String counterAction = pmix[0];
                onClickListener.onRClick(getLayoutPosition(), q.actualResponse, rbChecked, counterAction);
            } else {
                onClickListener.onRefreshItem(getLayoutPosition(), q.actualResponse);
            }
            setScore(true);
        }
    }

    /**
     * Hidden questions are skipped. Called with false, this leaves the error view as it is; with
     * true, it shows q.errorMessage or hides the view when the message is empty.
     */
    public void notifyAnswerValidation(boolean isvalidate) {
        if (q.isHide)
            return;
        if (isvalidate) {
            if (!TextUtils.isEmpty(q.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(q.errorMessage);
            } else {
                txtError.setText("");
                txtError.setVisibility(View.GONE);
            }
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
     * Hides both the criteria row and the score panel.
     */
    private void hideScore() {
        llCriteria.setVisibility(View.GONE);
        llScore.setVisibility(View.GONE);
    }

    /**
     * Shows the criteria row and lets the score decide whether the gap-reason entry is visible;
     * the score panel itself is styled by setScoreColorsAndShapes.
     */
    private void showScore(String score) {
        llCriteria.setVisibility(View.VISIBLE);
        showGapReasonInputView(score);
    }

    /**
     * "1" means the criteria is met and uses the green colour and shapes; any other score,
     * including "0", uses the normal ones.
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
     * Scores the saved response against q.criteria, which must be non-null; a criteria containing
     * ":" is a list of accepted answers matched case-insensitively. For example, criteria
     * "Yes:Partial" with response "partial" gives "1", and "No" gives "0". An empty or "null"
     * response always gives "0". The result is stored in q.score and returned in both slots of a
     * two-element array, of which onClick reads slot 0.
     */
    public String[] setScore(boolean isvalidate) {
        String txt = q.description;
        String score = "1";
        String criteria = q.criteria;
        String actualResponse = (q.actualResponse != null && !q.actualResponse.equalsIgnoreCase("") && !q.actualResponse.equalsIgnoreCase("null")) ? q.actualResponse : "";
        StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
        // Assembles the HTML label text with the mandatory star and info line; the coloured
        // criteria fragment is appended below.
        if (q.info != null && q.info.equalsIgnoreCase("null")) {
            if (q.mandatory.equalsIgnoreCase("1")) {
                if (q.info == null || q.info.equalsIgnoreCase("null")) {
                    txt = "* " + q.description;
                } else {
                    String htmlString = "<br /><font color=\"" + Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()) + "\">" + q.info + "</font>";
                    txt = "* " + q.description + htmlString;
                }
            } else if ((q.info != null && !q.info.equalsIgnoreCase("null"))) {
                String htmlString = "<br /><font color=\"" + Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()) + "\">" + q.info + "</font>";
                txt = q.description + htmlString;
            }
        }

        if (!actualResponse.equalsIgnoreCase("") && !actualResponse.equalsIgnoreCase("null") && actualResponse.length() > 0) {
            if (criteria.contains(":")) {
                String[] arrayFav = criteria.split(":");
                boolean found = false;
                for (String fv : arrayFav) {
                    if (actualResponse.equalsIgnoreCase(fv)) {
                        txt += " <font color = \"" + "#4CB652" + "\">Criteria: " + criteria + "</font>";
                        score = "1";
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    txt += "  <font color = \"" + "#FF0000" + "\">Criteria: " + criteria + "</font>";
                    score = "0";
                }
            } else {
                if (actualResponse.equalsIgnoreCase(criteria)) {
                    txt += "  <font color = \"" + "#4CB652" + "\">Criteria: " + criteria + "</font>";
                    score = "1";
                } else {
                    txt += "  <font color = \"" + "#FF0000" + "\">Criteria: " + criteria + "</font>";
                    score = "0";
                }
            }
        } else {
            txt += "  <font color = \"" + "#FF0000" + "\">Criteria: " + criteria + "</font>";
            score = "0";
        }


        // q.score here still holds the previous value, because the new score is assigned only at
        // the end. The panel is refreshed only if that earlier score exists and either validation
        // is on or q.response is set and not "null". An empty criteria hides the panel instead.
        if (isReponseCriteriaShown) {
            if (!txt.isEmpty() && !txt.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && isvalidate) {
                if (TextUtils.isNotEmpty(criteria)) {
                    showScore(score);
                    txtCriteria.setText(criteria);
                    setScoreColorsAndShapes(score);
                } else {
                    hideScore();
                }
            } else if (!txt.isEmpty() && !txt.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && (q.response != null && !q.response.equalsIgnoreCase("null"))) {
                if (TextUtils.isNotEmpty(criteria)) {
                    showScore(score);
                    txtCriteria.setText(criteria);
                    setScoreColorsAndShapes(score);
                } else {
                    hideScore();
                }
            }
        } else {
            showGapReasonInputView(score);
        }
        q.score = score;
        return new String[]{score, score};
    }

    /**
     * Runs only when reason display is on and both q.range and a response are present. It sets the
     * title to HTML with a star, the info line in the primary colour and q.range in red. It is
     * applied the first time a "0" score is seen with a non-"null" q.response, and isReasonSeen is
     * then set so every later rebind keeps this title.
     */
    private void setReponseReasonShown(String score) {
        StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
        if (!isReponseReasonShown) return;

        if (!TextUtils.isEmpty(q.range) && !TextUtils.isEmpty(q.actualResponse)) {
            String queDesc;
            if (q.info == null || q.info.equalsIgnoreCase("null")) {
                queDesc = "* " + q.description;
            } else {
                String htmlString = "<br /><font color=\"" + Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()) + "\">" + q.info + "</font>";
                queDesc = "* " + q.description + htmlString;
            }
            queDesc += " <font color = \"" + "#FF0000" + "\">" + q.range + "</font>";
            if (!TextUtils.isEmpty(score) && q.response != null && !q.response.equalsIgnoreCase("null") && score.equalsIgnoreCase("0") && !q.isReasonSeen) {
                q.isReasonSeen = true;
                // Html.fromHtml with a flags argument exists from API 24, so SDK levels above 23
                // use it and older ones use the single-argument form.
                if (Build.VERSION.SDK_INT > 23) {
                    txtChar.setText(Html.fromHtml(queDesc, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    txtChar.setText(Html.fromHtml(queDesc));
                }

            } else if (q.isReasonSeen) {
                if (Build.VERSION.SDK_INT > 23) {
                    txtChar.setText(Html.fromHtml(queDesc, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    txtChar.setText(Html.fromHtml(queDesc));
                }
            }
        }
    }

    /**
     * A score of "1" hides the entry and clears both q.attr1 and the chips. A "0" on an audit
     * containing "immediate" shows the entry when a response exists, or otherwise hides it and
     * clears them. Any other audit hides the entry but leaves q.attr1 untouched.
     */
    private void showGapReasonInputView(String score) {
        if (score.equalsIgnoreCase("1")) {
            llGapReason.setVisibility(View.GONE);
            q.attr1 = "";
            itemsSelected.clear();
        } else {
            if (q.audit.toLowerCase().contains("immediate")) {
                if (TextUtils.isNotEmpty(q.actualResponse))
                    llGapReason.setVisibility(View.VISIBLE);
                else {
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
     * Builds a new sheet on every call. The reasons come from q.gapReasonJson parsed as a list of
     * SMGapAction, and the preselection is seeded from q.attr1. ImmediateSingle uses a radio list,
     * and the adapter is set to null so Done and the chip refresh read itemSelected. Every other
     * audit uses the adapter's list with a select-all box.
     */
    private void showGapReasonsToSelect() {
        ArrayList<SMGapAction> gapList = new ArrayList<>();
        if (TextUtils.isNotEmpty(q.gapReasonJson)) {
            Gson gson = new Gson();
            Type resDataListType = new TypeToken<List<SMGapAction>>() {
            }.getType();
            gapList.addAll(gson.fromJson(q.gapReasonJson, resDataListType));
        }
        if (TextUtils.isNotEmpty(q.attr1)) {
            // For example, attr1 "Out of stock:Damaged" seeds two selections, and "Damaged" seeds
            // one.
            if (q.attr1.contains(":")) {
                String[] arrResponse = q.attr1.split("\\:");
                itemsSelected.clear();
                itemsSelected.addAll(Arrays.asList(arrResponse));
            } else {
                itemsSelected.clear();
                itemsSelected.add(q.attr1);
            }
            if ((TextUtils.isNotEmpty(q.audit)) && q.audit.equalsIgnoreCase("ImmediateSingle")) {
                itemSelected = q.attr1;
            }
        }

        bottomSheetDialog = new BottomSheetDialog(mCtx);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setCancelable(true);
        dialogBinding = GapReasonDialogBinding.inflate(bottomSheetDialog.getLayoutInflater(), null, false);
        bottomSheetDialog.setContentView(dialogBinding.getRoot());
        // The root's parent is the sheet's container; clearing its colour leaves only the inflated
        // content's own background visible.
        View bottomSheetInternal = (View) dialogBinding.getRoot().getParent();
        bottomSheetInternal.setBackgroundColor(ContextCompat.getColor(mCtx, android.R.color.transparent));

        if ((TextUtils.isNotEmpty(q.audit)) && q.audit.equalsIgnoreCase("ImmediateSingle")) {
            adapter = null;
            dialogBinding.chkall.setVisibility(View.GONE);
            dialogBinding.productlist.setVisibility(View.GONE);
            dialogBinding.llInput.setVisibility(View.VISIBLE);
            dialogBinding.singleRg.removeAllViews();
            for (SMGapAction smGapAction : gapList) {
                RadioButton rb = new RadioButton(dialogBinding.getRoot().getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rb.setText(smGapAction.realmGet$reason());
                rb.setLayoutParams(params);
                dialogBinding.singleRg.addView(rb);

                // Create a separator
                TextView separator = new TextView(dialogBinding.getRoot().getContext());
                separator.setBackgroundColor(Color.parseColor("#ABABAB"));
                LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, new Conversions(dialogBinding.getRoot().getContext()).dpToPx(1));
                separatorParams.setMargins(new Conversions(dialogBinding.getRoot().getContext()).dpToPx(30), new Conversions(dialogBinding.getRoot().getContext()).dpToPx(8),
                        new Conversions(dialogBinding.getRoot().getContext()).dpToPx(30), new Conversions(dialogBinding.getRoot().getContext()).dpToPx(8));
                separator.setLayoutParams(separatorParams);
                dialogBinding.singleRg.addView(separator);
                rb.setOnClickListener(new OnRadioClickListener(ViewHolderSingle.this));
                // Preselects the reason whose text equals the earlier choice, ignoring case.
                rb.setChecked(smGapAction.realmGet$reason().equalsIgnoreCase(itemSelected));
            }
        } else {
            adapter = new CustomGapReasonDialogAdapter(mCtx, gapList, itemsSelected, null, q.audit);
            dialogBinding.chkall.setVisibility(View.VISIBLE);
            dialogBinding.productlist.setVisibility(View.VISIBLE);
            dialogBinding.llInput.setVisibility(View.GONE);
            // The select-all box passes its checked state straight to the adapter.
            dialogBinding.chkall.setOnCheckedChangeListener((compoundButton, b) -> adapter.setSelectAll(b));
            dialogBinding.productlist.setAdapter(adapter);
        }
        bottomSheetDialog.setCancelable(true);

        // Done and Cancel are routed to this holder's onClick, which tells them apart by id.
        dialogBinding.btnDone.setOnClickListener(this);
        dialogBinding.btnCancel.setOnClickListener(this);

        bottomSheetDialog.show();


    }

    /**
     * Picks the selection source: the adapter, then itemSelected, then the colon-separated
     * q.attr1. When none is set, itemsSelected keeps its current content, which onLayout clears.
     * Chips are then rebuilt from scratch.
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
                String[] arrProd = q.attr1.split("\\:");
                itemsSelected.clear();
                itemsSelected.addAll(Arrays.asList(arrProd));
            } else {
                itemsSelected.clear();
                itemsSelected.add(q.attr1);
            }
        }

        if (llReasonContainer.getChildCount() > 0)
            llReasonContainer.removeAllViews();
        int noOfProductsSelected = 0;
        // Only the first three reasons get chips, but the counter shows the total; for example, 5
        // reasons give 3 chips and a count of "5". An entry of the form "id|text" shows the part
        // after the bar. Padding and height are raw pixels, not dp.
        if (itemsSelected != null && itemsSelected.size() > 0) {
            for (String reason : itemsSelected) {
                noOfProductsSelected = noOfProductsSelected + 1;
                if (noOfProductsSelected <= 3) //Show only the first 3 reasons
                {
                    TextView txtProd = new TextView(mCtx);
                    txtProd.setBackground(ContextCompat.getDrawable(mCtx, R.drawable.shape_rounded_rectangle_multiselect));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    txtProd.setPadding(15, 1, 15, 1);
                    txtProd.setMinHeight(75);
                    params.setMarginStart(1);
                    params.setMarginEnd(10);
                    txtProd.setLayoutParams(params);
                    txtProd.setGravity(Gravity.CENTER);
                    txtProd.setTextColor(Color.WHITE);
                    txtProd.setTypeface(null, Typeface.BOLD);
                    if (reason != null && reason.contains("|")) {
                        txtProd.setText(reason.split("\\|")[1]);
                    } else {
                        txtProd.setText(reason);
                    }
                    llReasonContainer.addView(txtProd);
                }
            }
        }
        // The counter is hidden when there are no reasons.
        if (noOfProductsSelected > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(String.valueOf(noOfProductsSelected));
        } else {
            tvCount.setVisibility(View.GONE);
        }

    }

    /**
     * Holds the holder only through a weak reference, so the sheet's buttons do not keep it
     * reachable. If the holder has been collected, clicks are ignored; otherwise the checked
     * button's text is stored in itemSelected for Done to read.
     */
    static class OnRadioClickListener implements View.OnClickListener {
        WeakReference<ViewHolderSingle> wrSingle;

        OnRadioClickListener(ViewHolderSingle viewHolderSingle) {
            this.wrSingle = new WeakReference<ViewHolderSingle>(viewHolderSingle);
        }


        @Override
        public void onClick(View view) {
            RadioButton rbChecked = (RadioButton) view;
            if (rbChecked.isChecked() && wrSingle.get() != null)
                wrSingle.get().itemSelected = rbChecked.getText().toString();

        }
    }
}
