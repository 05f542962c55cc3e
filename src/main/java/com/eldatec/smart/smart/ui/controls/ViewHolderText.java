/*
 * Binds one free-text question row in a RecyclerView and keeps its SMQuestion in step with what
 * the user types. onLayout stores the question and callbacks, then setVals sets up the EditText
 * from the range, length and responseoption fields and fills it from the actual, default or sales
 * response. After every edit, afterTextChanged writes the cleaned text back to q.actualResponse,
 * tells the listener and reruns setScore, which compares the response with q.criteria ignoring
 * case and shows or hides the score and gap-reason views. Gap reasons are picked in a bottom
 * sheet, either as radio buttons or through an adapter. They are stored in q.attr1 and shown as
 * chips. q, itemsSelected, itemSelected and adapter are shared by all of these steps.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.eldatec.smart.smart.utils.Conversions;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The holder is its own TextWatcher and click listener, so one instance handles edits to edtChar,
 * taps on the show-reason button, and the done and cancel buttons of the dialog it builds.
 */
public class ViewHolderText extends RecyclerView.ViewHolder implements TextWatcher, View.OnClickListener {
    public TextView txtChar;

    public TextView txtError;
    public TextView txtInfo;
    public EditText edtChar;
    SMQuestion q;
    Context mCtx;
    private ConstraintLayout clContainer;
    /**
     * Captured once in the constructor so setControllerColor can put back a fresh copy of the
     * layout's background after a question with a hex color has tinted this container.
     */
    private Drawable.ConstantState defaultBackground;
    private boolean isSalesQuestion;
    private String ticketNo, projectId;
    private boolean isReponseCriteriaShown;
    private LinearLayout llScore, llCriteria;
    private TextView txtCriteria, txtScore, txtScoreHeader;
    private OnChangeListener onChangeListener;
    private boolean isControlDisabled;
    TextView.OnEditorActionListener onEditorActionListener;

    /**
     * Characters the input filter refuses: apostrophe, caret and tilde.
     */
    private String blockCharacterSet = "'^~";

    private InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // The test asks whether the inserted chunk is a substring of blockCharacterSet. Typing
            // "^" alone matches and is dropped, but pasting "a^b" does not match and is kept;
            // afterTextChanged later strips such characters from the stored response.
            if (source != null && blockCharacterSet.contains(("" + source))) {
                return "";
            }


            // Returning null tells the framework to accept the source text unchanged.
            return null;
        }

    };


    public LinearLayout llGapReason, llReasonContainer;
    public ImageView  btnShowReason;
    public TextView tvCount;
    private BottomSheetDialog bottomSheetDialog;
    private GapReasonDialogBinding dialogBinding;
    private CustomGapReasonDialogAdapter adapter;

    /**
     * Reason strings currently shown as chips. showSelectedGapReason rebuilds them from the
     * adapter, from itemSelected or from q.attr1, and showGapReasonInputView clears them when the
     * gap view is hidden.
     */
    private ArrayList<String> itemsSelected = new ArrayList<>();
    /**
     * The reason chosen in single-choice mode. OnRadioClickListener sets it, and btn_done copies
     * it into q.attr1.
     */
    private String itemSelected;


    /**
     * Called after every edit with the holder's layout position, the cleaned response and the edit
     * field itself.
     */
    public interface OnChangeListener {
        void addOnItemChangeListener(int position, String updatedText, EditText edtCharacter);
    }


    /**
     * Looks up every child view once, so the binding methods can use the fields without searching
     * again.
     */
    public ViewHolderText(View itemView) {
        super(itemView);

        txtChar = itemView.findViewById(R.id.txt_question);
        txtError = itemView.findViewById(R.id.txt_error);
        txtInfo = itemView.findViewById(R.id.txt_info);
        edtChar = itemView.findViewById(R.id.edt_character);
        clContainer = itemView.findViewById(R.id.cl_container);
        Drawable bg = clContainer.getBackground();
        defaultBackground = bg == null ? null : bg.getConstantState();
        llScore = itemView.findViewById(R.id.ll_score);
        llCriteria = itemView.findViewById(R.id.ll_criteria);
        txtCriteria = itemView.findViewById(R.id.txt_criteria_value);
        txtScore = itemView.findViewById(R.id.txt_score_value);
        txtScoreHeader = itemView.findViewById(R.id.txt_score_header);
        tvCount = itemView.findViewById(R.id.tv_count);
        llGapReason = itemView.findViewById(R.id.ll_gap_reason);
        llReasonContainer = itemView.findViewById(R.id.ll_reason_container);
        btnShowReason = itemView.findViewById(R.id.btn_show);
        // A non-recyclable holder keeps this item view, its watcher and its gap-reason state tied
        // to one adapter position instead of being handed to another row.
        setIsRecyclable(false);
    }

    /**
     * Stores the question and callbacks first, because every helper reads them from fields. The
     * order of steps matters: on the validate path, notifyAnswerValidation runs before setVals,
     * and the score panel is not hidden first. q.audit must be non-null on both paths, since it is
     * compared directly.
     */
    public void onLayout(SMQuestion q, Context mCtx,
                         boolean validate, boolean isSalesQuestion, String ticketNo, String projectId,
                         TextView.OnEditorActionListener onEditorActionListener, boolean isReponseCriteriaShown, OnChangeListener onChangeListener, boolean isControlDisabled) {
        this.q = q;
        this.mCtx = mCtx;
        this.isSalesQuestion = isSalesQuestion;
        this.ticketNo = ticketNo;
        this.projectId = projectId;
        this.isReponseCriteriaShown = isReponseCriteriaShown;
        this.onEditorActionListener = onEditorActionListener;
        this.onChangeListener = onChangeListener;
        this.isControlDisabled = isControlDisabled;

        // The validate path returns early, so it sets the enabled state itself before returning.
        if (validate) {
            // May show q.errorMessage and skip scoring; otherwise it scores audited questions with
            // validate=true.
            notifyAnswerValidation(validate);
            setVals();
            setControllerColor();
            edtChar.setEnabled(!isControlDisabled);
            return;
        } else {
            hideScore();
            setVals();
            setControllerColor();
            // Scoring applies when audit is "Yes" in any case or contains "immediate"; for example
            // "ImmediateSingle" lowercases to a value containing it. Here setScore gets false, so
            // the panel appears only if q.response is set.
            if (q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate")) {
                setScore(validate);
            } else {
                // Questions that are not audited always get a zero score.
                q.score = "0";
            }
        }
        edtChar.setEnabled(!isControlDisabled);
    }

    private void hideScore(){
        llCriteria.setVisibility(View.GONE);
        llScore.setVisibility(View.GONE);
    }

    /**
     * Makes the criteria row visible. llScore keeps whatever visibility it had, and the gap-reason
     * area is switched by the same score.
     */
    private void showScore(String score){
        llCriteria.setVisibility(View.VISIBLE);
        showGapReasonInputView(score);
    }

    /**
     * A score of "1" gets the green meet colors and shapes; any other value, including "0", gets
     * the normal ones.
     */
    private void setScoreColorsAndShapes(String score){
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
     * Replaces empty responses with "" so the equalsIgnoreCase checks below and in setScore have a
     * string to work on.
     */
    public void setVals() {

        if (TextUtils.isEmpty(q.actualResponse)) {
            q.actualResponse = "";
        }
        if (TextUtils.isEmpty(q.defaultResponse)) {
            q.defaultResponse = "";
        }

        // A mandatory flag of "1" puts "* " before the question text.
        if (q.mandatory.equalsIgnoreCase("1")) {
            txtChar.setText("* " + q.description);
        } else {
            txtChar.setText(q.description);
        }

        if (!TextUtils.isEmpty(q.range) && (!q.range.equalsIgnoreCase("null"))) {


            // A range of "min:max" such as "3:6" sets 3 minimum and 6 maximum lines; a single
            // number such as "4" sets only the minimum. A non-numeric part throws
            // NumberFormatException. The input type and IME options set here are replaced further
            // down; the gravity, line counts and setSingleLine(false) remain.
            if (q.range.contains(":")) {
                edtChar.setGravity(Gravity.TOP | Gravity.LEFT);
                String[] ranges = q.range.split(":");
                edtChar.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
                edtChar.setMinLines(Integer.parseInt(ranges[0]));
                edtChar.setMaxLines(Integer.parseInt(ranges[1]));
            } else {
                edtChar.setGravity(Gravity.TOP | Gravity.LEFT);
                edtChar.setMinLines(Integer.parseInt(q.range));
                edtChar.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
                edtChar.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            }
        }
        if (!TextUtils.isEmpty(q.info) && (!q.info.equalsIgnoreCase("null"))) {
            txtInfo.setVisibility(View.VISIBLE);
            txtInfo.setText(q.info);
            // The info text takes the "PrimaryColor" entry from the style map, trimmed before it
            // is parsed.
            StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
            txtInfo.setTextColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
        } else {
            txtInfo.setVisibility(View.GONE);
            txtInfo.setText("");
        }

        //hint text for input fields
        if ((q.smartDescription != null && !q.smartDescription.equalsIgnoreCase("null") && !q.smartDescription.equalsIgnoreCase(""))) {
            edtChar.setHint(q.smartDescription);
        }

        // An "EmailId" option gets an email keyboard without suggestions; every other option gets
        // plain text input.
        if (q.responseoption.equalsIgnoreCase("EmailId")) {

            edtChar.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        } else {

            edtChar.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // length filter plus a filter that blocks some special characters
        int maxLength;

        // For a "min:max" length only the second number counts, so "5:40" caps input at 40
        // characters and "100" caps it at 100. Without a length, only the character filter is
        // installed.
        if (!TextUtils.isEmpty(q.length) && (!q.length.equalsIgnoreCase("null"))) {
            if (!TextUtils.isEmpty(q.length) && (!q.length.equalsIgnoreCase("null"))) {

                if (q.length.contains(":")) {
                    maxLength = Integer.parseInt(q.length.split("\\:")[1]);
                } else {
                    maxLength = Integer.parseInt(q.length);
                }
            } else {
                maxLength = 250;
            }
            edtChar.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength), filter});
        } else {
            edtChar.setFilters(new InputFilter[]{filter});
        }
        // Priority is actualResponse, then defaultResponse, then blank. Using the default also
        // copies it into actualResponse, so scoring and saving see it as the answer.
        if (!TextUtils.isEmpty(q.actualResponse) && (!q.actualResponse.equalsIgnoreCase("null"))) {
            edtChar.setText(q.actualResponse);
        } else if (!TextUtils.isEmpty(q.defaultResponse) && ((!q.defaultResponse.equalsIgnoreCase("null")))) {
            edtChar.setText(q.defaultResponse);
            q.actualResponse = q.defaultResponse;
        } else {
            edtChar.setText("");
        }
        // Sales questions look up an earlier response by criteria, project, store code and ticket,
        // limited to the "'SL','RTN'" list. A non-empty result replaces both the field text and
        // actualResponse.
        if (isSalesQuestion) {
            String responseFromSales = AppData.getInstance().dbHelper.getResponseFromSales(q.criteria, projectId, q.storecode, ticketNo, "'SL','RTN'");
            if (!TextUtils.isEmpty(responseFromSales) && (!responseFromSales.equalsIgnoreCase(""))) {
                edtChar.setText(responseFromSales);
                q.actualResponse = responseFromSales;
            }
            // When the lookup gives "", the field shows the stored actualResponse again.
            if (responseFromSales.equalsIgnoreCase("") && ((!TextUtils.isEmpty(q.actualResponse) || q.actualResponse.equalsIgnoreCase("")))) {
                edtChar.setText(q.actualResponse);
            }
        }
        if (!TextUtils.isEmpty(q.range) && (!q.range.equalsIgnoreCase("null"))) {
            edtChar.setSingleLine(false);
        }
        // The watcher is attached after the text has been filled, so filling the field on the
        // first bind does not fire afterTextChanged.
        edtChar.addTextChangedListener(this);
        edtChar.setImeOptions(EditorInfo.IME_ACTION_DONE);


        // Rebuilds the chips from the current selection state before the show button is wired to
        // open the picker.
        showSelectedGapReason();
        btnShowReason.setOnClickListener(this);


    }

     /**
      * The background takes only values starting with "#"; any other value restores the layout's
      * background. Color.parseColor still throws on a malformed hex value.
      */
     private void setControllerColor() {
        // Only values starting with "#" are parsed.
        if (!TextUtils.isEmpty(q.color) && q.color.startsWith("#")) {
            clContainer.setBackgroundColor(Color.parseColor(q.color));
        } else {
            clContainer.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        }
    }

    /**
     * The score is "1" when the cleaned response equals q.criteria ignoring case, and "0"
     * otherwise. It is stored in q.score and returned twice in a two-element array. If
     * isReponseCriteriaShown is set, the criteria panel is also shown or hidden; if not, only the
     * gap-reason view is updated.
     */
    public String[] setScore(boolean validate) {
        String description = q.description;
        String criteria = q.criteria;
        String response = "";
        if (q.actualResponse != null && !q.actualResponse.equalsIgnoreCase("") && !q.actualResponse.equalsIgnoreCase("null")) {
            response = q.actualResponse;
        }

        if (q.info != null && q.info.equalsIgnoreCase("null")) {
            if (q.mandatory.equalsIgnoreCase("1")) {
                StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
                if (q.info != null && !q.info.equalsIgnoreCase("null")) {
                    String Info = "<br /><font color=\"" + Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()) + "\">" + q.info + "</font>";
                    description = "* " + q.description + Info;
                } else {
                    description = "* " + q.description;
                }
            } else {
                StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
                if (q.info != null && !q.info.equalsIgnoreCase("null")) {
                    String Info = "<br /><font color=\"" + Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()) + "\">" + q.info + "</font>";
                    description = q.description + Info;
                }
            }
        }

        // The score starts at "1", and any mismatch branch below lowers it to "0".
        String score = "1";

        // Examples with criteria "Yes": a response of "yes" scores "1"; "No" or "" scores "0".
        if (response.equalsIgnoreCase("") || response.equalsIgnoreCase("null")) {
            score = "0";
            description = description + "  <font color = \"#FF0000\">Criteria: " + criteria + "</font>";
        }  else if (!response.equalsIgnoreCase(criteria)) {
            score = "0";
            description = description + "  <font color = \"#FF0000\">Criteria: " + criteria + "</font>";
        } else if (response.length() <= 0) {
            score = "0";
            description = description + "  <font color = \"#FF0000\">Criteria: " + criteria + "</font>";
        } else if (response.equalsIgnoreCase(criteria)) {
            description = description + "  <font color = \"#4CB652\">Criteria: " + criteria + "</font>";
        } else {
            description = description + "  <font color = \"#4CB652\">Criteria: " + criteria + "</font>";
        }
        q.score = score;
        if (isReponseCriteriaShown) {
            // On the validate path the panel appears whenever a score exists. Empty criteria hide
            // the whole panel instead.
            if (!description.isEmpty() && !description.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && validate) {

                if(TextUtils.isNotEmpty(criteria)){
                    showScore(score);
                    txtCriteria.setText(criteria);
                    setScoreColorsAndShapes(score);
                }else {
                    hideScore();
                }
            } else {
                // On the non-validate path q.response must also be present and not "null";
                // otherwise the panel keeps the state onLayout left it in.
                if (!description.isEmpty() && !description.equalsIgnoreCase("") && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("") && !q.score.equalsIgnoreCase("null") && q.response != null && !q.response.equalsIgnoreCase("null")) {
                    if(TextUtils.isNotEmpty(criteria)){
                        showScore(score);
                        txtCriteria.setText(criteria);
                        setScoreColorsAndShapes(score);
                    }else {
                        hideScore();
                    }
                }
            }
        } else {
            // Even with the criteria panel off, a zero score can still open the gap-reason input.
            showGapReasonInputView(score);
        }
        return new String[]{score, score};
    }

    /**
     * When validate is true and there is an error message, the error is shown and the method
     * returns without scoring. Otherwise the error is hidden and audited questions are scored.
     * When validate is false, the error view is left as it is.
     */
    public void notifyAnswerValidation(boolean validate) {

        if (validate) {
            if (!TextUtils.isEmpty(q.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(q.errorMessage);
                return;
            } else {
                txtError.setVisibility(View.GONE);
            }
        }
        if (q.audit.equalsIgnoreCase("Yes") || q.audit.toLowerCase().contains("immediate")) {
            q.score = setScore(validate)[0];
        }
    }


    @Override
    public void afterTextChanged(Editable s) {

        // Strips apostrophe, caret and tilde from the whole text, which also covers pasted text
        // that got past the input filter.
        q.actualResponse = s.toString().replaceAll("[~^']", "");

        if (onChangeListener != null) {
            // getLayoutPosition gives the listener the row's current position in the layout.
            onChangeListener.addOnItemChangeListener(getLayoutPosition(), q.actualResponse, edtChar);
        }

        // Passing true lets the score panel update as soon as the answer changes, even before
        // q.response is set.
        setScore(true);

    }

    private void hideQuestion(boolean hide) {
        if (hide) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * A score of "1" hides the gap view and clears both q.attr1 and the selection. A zero score
     * shows it only for "immediate" audits with a non-empty answer; clearing the answer clears the
     * reasons too. For other audits the view is hidden and the chip list is cleared, but q.attr1
     * is kept.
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
                }else {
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

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.btn_show) {
            showGapReasonsToSelect();
        } else if (id == R.id.btn_done) {
            // In single-choice mode the radio pick is saved. In the other mode the adapter built
            // with this dialog supplies the string to save.
            if (TextUtils.isNotEmpty(q.audit) && q.audit.equalsIgnoreCase("ImmediateSingle")) {
                q.attr1 = itemSelected;
            } else {
                q.attr1 = adapter.getSelectedProductsStringToSave();
            }
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
                // The chips are rebuilt only after the new q.attr1 has been stored.
                showSelectedGapReason();
            }
        } else if (id == R.id.btn_cancel) {
            // Cancel closes the sheet without writing q.attr1.
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }
        }
    }

    /**
     * The options come from q.gapReasonJson, read by Gson as a list of SMGapAction. The current
     * selection is loaded from q.attr1 split on ":", so "A:B" becomes [A, B]. A new dialog and
     * binding are built on every call, and the sheet's parent is made transparent.
     */
    private void showGapReasonsToSelect() {
        ArrayList<SMGapAction> productList = new ArrayList<>();
        if (TextUtils.isNotEmpty(q.gapReasonJson)) {
            Gson gson = new Gson();
            Type gapreasonformatList = new TypeToken<List<SMGapAction>>() {
            }.getType();
            productList.addAll(gson.fromJson(q.gapReasonJson, gapreasonformatList));
        }
        if (TextUtils.isNotEmpty(q.attr1)) {
            if (q.attr1.contains(":")) {
                String[] items = q.attr1.split("\\:");
                itemsSelected.clear();
                itemsSelected.addAll(Arrays.asList(items));
            } else {
                itemsSelected.clear();
                itemsSelected.add(q.attr1);
            }
            if (TextUtils.isNotEmpty(q.audit) && q.audit.equalsIgnoreCase("ImmediateSingle")) {
                // In single-choice mode the whole attr1 string is the chosen reason.
                itemSelected = q.attr1;
            }
        }
        bottomSheetDialog = new BottomSheetDialog(mCtx);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setCancelable(true);
        dialogBinding = GapReasonDialogBinding.inflate(bottomSheetDialog.getLayoutInflater(), null, false);
        bottomSheetDialog.setContentView(dialogBinding.getRoot());
        ((View) dialogBinding.getRoot().getParent()).setBackgroundColor(
                ContextCompat.getColor(mCtx, android.R.color.transparent));

        // Setting adapter to null makes showSelectedGapReason and btn_done use itemSelected
        // instead. The group is emptied first so reopening does not add the options twice.
        if (TextUtils.isNotEmpty(q.audit) && q.audit.equalsIgnoreCase("ImmediateSingle")) {
            adapter = null;
            dialogBinding.chkall.setVisibility(View.GONE);
            dialogBinding.productlist.setVisibility(View.GONE);
            dialogBinding.llInput.setVisibility(View.VISIBLE);
            dialogBinding.singleRg.removeAllViews();
            for (int i = 0; i < productList.size(); i++) {
                SMGapAction gapReason = productList.get(i);
                RadioButton radioButton = new RadioButton(dialogBinding.getRoot().getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                radioButton.setText(gapReason.realmGet$reason());
                radioButton.setLayoutParams(params);

                dialogBinding.singleRg.addView(radioButton);

                TextView line = new TextView(dialogBinding.getRoot().getContext());
                line.setBackgroundColor(Color.parseColor("#ABABAB"));
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        new Conversions(dialogBinding.getRoot().getContext()).dpToPx(1));
                // Each option is followed by a 1dp grey divider with 30dp side margins and 8dp
                // above and below, added to the same radio group.
                params1.setMargins(new Conversions(dialogBinding.getRoot().getContext()).dpToPx(30), new Conversions(dialogBinding.getRoot().getContext()).dpToPx(8), new Conversions(dialogBinding.getRoot().getContext()).dpToPx(30), new Conversions(dialogBinding.getRoot().getContext()).dpToPx(8));
                line.setLayoutParams(params1);
                dialogBinding.singleRg.addView(line);


                // The listener holds the holder through a WeakReference.
                radioButton.setOnClickListener(new OnRadioClickListener(ViewHolderText.this));
                // A button starts checked when its reason text matches the saved choice, ignoring
                // case.
                radioButton.setChecked(gapReason.realmGet$reason().equalsIgnoreCase(itemSelected));
            }
        } else {
            // In multi-select mode the adapter gets the options, the shared itemsSelected list and
            // the audit value; the select-all box passes its checked state to the adapter.
            adapter = new CustomGapReasonDialogAdapter(mCtx, productList,
                    itemsSelected, null, q.audit);
            dialogBinding.chkall.setVisibility(View.VISIBLE);
            dialogBinding.productlist.setVisibility(View.VISIBLE);
            dialogBinding.llInput.setVisibility(View.GONE);
            dialogBinding.chkall.setOnCheckedChangeListener((buttonView, isChecked) -> {
                adapter.setSelectAll(isChecked);
            });
            dialogBinding.productlist.setAdapter(adapter);
        }
        bottomSheetDialog.setCancelable(true);
        dialogBinding.btnDone.setOnClickListener(this);
        dialogBinding.btnCancel.setOnClickListener(this);
        bottomSheetDialog.show();
    }

    /**
     * The selection is taken from the adapter if one exists, then from itemSelected, then from
     * q.attr1 split on ":". If none of these has a value, itemsSelected keeps its previous
     * contents.
     */
    private void showSelectedGapReason() {
        if (adapter != null) {
            itemsSelected.clear();
            itemsSelected.addAll(adapter.getSelectedReasons());
        } else {
            if (TextUtils.isNotEmpty(itemSelected)) {
                itemsSelected.clear();
                itemsSelected.add(itemSelected);
            } else if (TextUtils.isNotEmpty(q.attr1)) {
                if (q.attr1.contains(":")) {
                    String[] items = q.attr1.split("\\:");
                    itemsSelected.clear();
                    itemsSelected.addAll(Arrays.asList(items));
                } else {
                    itemsSelected.clear();
                    itemsSelected.add(q.attr1);
                }
            }
        }

        int itemCount = 0;
        if (llReasonContainer.getChildCount() > 0) {
            llReasonContainer.removeAllViews();
        }
        if (itemsSelected != null && itemsSelected.size() > 0) {
            for (String str : itemsSelected) {
                itemCount = itemCount + 1;
                // only the first three reasons are shown as chips
                if (itemCount <= 3) {
                    TextView child = new TextView(mCtx);
                    child.setBackground(ContextCompat.getDrawable(mCtx, R.drawable.shape_rounded_rectangle_multiselect));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Padding, minimum height and margins are raw pixels, not dp.
                    child.setPadding(15, 1, 15, 1);
                    child.setMinHeight(75);
                    params.setMarginStart(1);
                    params.setMarginEnd(10);
                    child.setLayoutParams(params);
                    child.setGravity(Gravity.CENTER);
                    child.setTextColor(Color.WHITE);
                    child.setTypeface(null, Typeface.BOLD);
                    // Text after the first "|" is shown, so "a|b" displays as "b"; a string
                    // without "|" is shown whole.
                    if (str != null && str.contains("|")) {
                        child.setText(str.split("\\|")[1]);
                    } else {
                        child.setText(str);
                    }
                    llReasonContainer.addView(child);
                }
            }
        }
        // The counter appears only when at least one reason is selected.
        if (itemCount > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(String.valueOf(itemCount));
        } else {
            tvCount.setVisibility(View.GONE);
        }
    }

    /**
     * A static class with a WeakReference, so the radio buttons do not keep a strong reference to
     * the holder. A click records the text of the checked button as itemSelected.
     */
    static class OnRadioClickListener implements View.OnClickListener {
        WeakReference<ViewHolderText> wrSingle;


        OnRadioClickListener(ViewHolderText viewHolderText) {
            wrSingle = new WeakReference<>(viewHolderText);
        }

        @Override
        public void onClick(View v) {
            RadioButton rb = (RadioButton) v;
            if (rb.isChecked() && wrSingle.get() != null) {
                wrSingle.get().itemSelected = rb.getText().toString();
            }
        }

    }
}
