/*
 * Renders one barcode question in a RecyclerView row and keeps the bound SMQuestion in step with
 * what the row shows. onLayout is the entry point on every bind: it stores the question and
 * callbacks, then initVals fills the views, applies any pending scan result from the listener, and
 * installs a watcher that copies typed text into q.actualResponse. For answers that are not valid
 * on an audited question, setScore then compares that response with q.criteria and writes q.score.
 * The question object is changed in place, so actualResponse and score written here are seen by
 * whoever holds the same SMQuestion. setScore reads actualResponse, so it depends on initVals
 * having synced the field from the EditText first.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.ui.style.StyleInitializer;

/**
 * One holder is reused for many rows, and every bind overwrites the question, callbacks and parsed
 * limits held in its fields.
 */
public class ViewHolderBarcode extends RecyclerView.ViewHolder {

    /**
     * Bound question; initVals, the text watcher and setScore all write its actualResponse or
     * score fields directly.
     */
    private SMQuestion q;
    private Context mCtx;
    private BarcodeButtonListener listener;
    private View itemView;
    private ConstraintLayout clContainer;
    /**
     * Saved as a ConstantState so each restore in setControllerColor gets its own new Drawable
     * instead of reusing one instance.
     */
    private Drawable.ConstantState defaultBackground;
    private int position;
    private TextView txtQuestion, txtError, txtInfo;

    private EditText edtResponse;
    private ImageView imgBtnScan;
    private LinearLayout llSelectedBarcode;
    private LinearLayout llScore;
    private LinearLayout llCriteria;
    private TextView txtCriteria, txtScoreHeader, txtScore;
    /**
     * Filled by initVals from q.range, written as "values|startsWith".
     */
    private String rangeValues, rangeSeparator;
    private String length;
    private String startsWith;
    private long minVal;
    private long maxVal;
    /**
     * Parsed from q.length as "min:max" by initVals.
     */
    private int minLength;
    private int maxLength;

    private View.OnClickListener clickListener;
    private TextView.OnEditorActionListener onEditorActionListener;
    /**
     * Kept so initVals can detach the previous watcher before adding a new one; otherwise every
     * rebind would stack another watcher on the same EditText.
     */
    private TextWatcher responseWatcher;

    private boolean isControlDisabled;

    /**
     * Child views are looked up once here, and the container background is captured before any
     * question colour can replace it.
     */
    public ViewHolderBarcode(View itemView) {
        super(itemView);

        this.itemView = itemView;
        this.clContainer = itemView.findViewById(R.id.cl_container);
        Drawable bg = this.clContainer.getBackground();
        // A container with no background stores null, and setControllerColor then clears the
        // background instead of restoring one.
        this.defaultBackground = bg == null ? null : bg.getConstantState();
        this.txtQuestion = itemView.findViewById(R.id.txt_question);
        this.edtResponse = itemView.findViewById(R.id.edt_selected_barcode);
        this.imgBtnScan = itemView.findViewById(R.id.btn_barcode);
        this.txtError = itemView.findViewById(R.id.txt_error);
        this.txtInfo = itemView.findViewById(R.id.txt_info);
        this.llSelectedBarcode = itemView.findViewById(R.id.ll_input);
        this.llScore = itemView.findViewById(R.id.ll_score);
        this.llCriteria = itemView.findViewById(R.id.ll_criteria);
        this.txtCriteria = itemView.findViewById(R.id.txt_criteria_value);
        this.txtScoreHeader = itemView.findViewById(R.id.txt_score_header);
        this.txtScore = itemView.findViewById(R.id.txt_score_value);
    }

    /**
     * When the answer is valid, only the error text, values and background colour are refreshed.
     * Score and enabled state are set only in the other branch.
     */
    public void onLayout(SMQuestion q, Context mCtx, boolean isAnswerValid, BarcodeButtonListener listener, int position, View.OnClickListener clickListener, TextView.OnEditorActionListener onEditorActionListener, boolean isControlDisabled) {
        this.q = q;
        this.mCtx = mCtx;
        this.listener = listener;
        this.position = position;
        this.clickListener = clickListener;
        this.onEditorActionListener = onEditorActionListener;
        this.isControlDisabled = isControlDisabled;

        // The scan button's click listener is replaced on every bind, so a recycled row never
        // keeps the handler from its previous position.
        initListeners();

        // The valid path only refreshes the error text, values and colour. The invalid path also
        // scores the question and sets the enabled state.
        if (isAnswerValid) {
            notifyAnswerValidation(isAnswerValid);
            initVals();
            setControllerColor();
        } else {
            initVals();
            setControllerColor();

            // Only questions whose audit is "Yes" in any case are scored. All others have their
            // score forced to "0".
            if (q.audit.equalsIgnoreCase("Yes")) {
                setScore(isAnswerValid);
            } else {
                q.score = "0";
            }

            // These calls run after initVals, so a disabled control overrides the enabled state
            // that initVals chose from the response option.
            edtResponse.setEnabled(!isControlDisabled);
            imgBtnScan.setEnabled(!isControlDisabled);
        }
    }

    /**
     * onLayout calls this only with true, so the outer check always passes there. An empty message
     * sets the error line to GONE, so it takes no space.
     */
    private void notifyAnswerValidation(boolean isAnswerValid) {
        if (isAnswerValid) {
            if (!TextUtils.isEmpty(q.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(q.errorMessage);
            } else {
                txtError.setText("");
                txtError.setVisibility(View.GONE);
            }
        }
    }

    private void initListeners() {
        imgBtnScan.setOnClickListener(clickListener);
    }

    private void setControllerColor() {
        // A colour counts only if it starts with "#" and goes through Color.parseColor, as in
        // "#FF0000". Otherwise the captured default background is restored.
        if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(this.q.color) && this.q.color.startsWith("#")) {
            this.clContainer.setBackgroundColor(Color.parseColor(this.q.color));
        } else {
            this.clContainer.setBackground(this.defaultBackground == null ? null : this.defaultBackground.newDrawable());
        }
    }

    private void initVals() {
        // A mandatory flag of "1" adds a "* " prefix to the question text.
        if (this.q.mandatory.equalsIgnoreCase("1")) {
            this.txtQuestion.setText("* " + this.q.description);
        } else {
            this.txtQuestion.setText(this.q.description);
        }

        // Both views are tagged with the question id, so a shared listener that gets only the View
        // can tell which question it belongs to.
        edtResponse.setTag(this.q.qid);
        imgBtnScan.setTag(this.q.qid);

        // A saved response equal to the string "null" is treated as no response.
        if (this.q.actualResponse != null && !this.q.actualResponse.equalsIgnoreCase("") && !this.q.actualResponse.equalsIgnoreCase("null")) {
            setScannedBarcode(this.q.actualResponse);
        } else {
            setScannedBarcode("");
        }

        // In the response option, WT and WN leave the field editable, while RT, RP and RN make it
        // read-only. RP masks the input as a password, and WN and RN use a numeric keyboard. An
        // unrecognised code leaves the field unchanged, and the literal "null" makes it editable.
        if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(this.q.responseoption) && !this.q.responseoption.equalsIgnoreCase("")) {
            String type = this.q.responseoption;
            if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(type) && !type.equalsIgnoreCase("null")) {
                if (type.equalsIgnoreCase("WT")) {
                    this.edtResponse.setEnabled(true);
                } else if (type.equalsIgnoreCase("RT")) {
                    this.edtResponse.setEnabled(false);
                } else if (type.equalsIgnoreCase("RP")) {
                    this.edtResponse.setEnabled(false);
                    this.edtResponse.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else if (type.equalsIgnoreCase("WN")) {
                    this.edtResponse.setEnabled(true);
                    this.edtResponse.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (type.equalsIgnoreCase("RN")) {
                    this.edtResponse.setEnabled(false);
                    this.edtResponse.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else {
                this.edtResponse.setEnabled(true);
            }
        }

        // Scanned barcode arrives as "response|qid|type"
        String finalBarcodeString = this.listener.getBarcodeString();
        // Every row reads the same string from the listener, and only the row whose qid matches
        // applies it. For example, "ABC|7|T" splits into response "ABC", qid "7" and type "T", so
        // only the question with qid 7 takes "ABC".
        if (finalBarcodeString != null && !finalBarcodeString.equalsIgnoreCase("") && finalBarcodeString.contains("|")) {
            String[] str_split_response = finalBarcodeString.split("\\|");

            String response = str_split_response[0];
            String qid = str_split_response[1];
            String type = str_split_response[2];

            Log.d("ViewHolderBarcode", "response: " + response + " qid: " + qid + " type: " + type);

            // For numeric options the scanned value must be digits only. "12A" fails, so the row
            // shows a toast and both the field and actualResponse are cleared.
            if (this.q.qid == Integer.parseInt(qid)) {
                if (this.q.responseoption.equalsIgnoreCase("WN")
                        || this.q.responseoption.equalsIgnoreCase("RN")) {
                    if (TextUtils.isDigitsOnly(response)) {
                        setScannedBarcode(response);
                        this.q.actualResponse = response;
                    } else {
                        Toast.makeText(this.mCtx, "The barcode scanned should be Numeric only", Toast.LENGTH_SHORT).show();
                        setScannedBarcode("");
                        this.q.actualResponse = "";
                    }
                } else {
                    setScannedBarcode(response);
                    this.q.actualResponse = response;
                }
            } else {
                // Rows the scan was not meant for keep showing their own saved response.
                if (this.q.actualResponse != null && !this.q.actualResponse.equalsIgnoreCase("")
                        && !this.q.actualResponse.equalsIgnoreCase("null")) {
                    setScannedBarcode(this.q.actualResponse);
                } else {
                    setScannedBarcode("");
                }
            }
        }

        String tempRange = this.q.range;
        if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(tempRange) && !tempRange.equalsIgnoreCase("")) {
            // "10|AB" gives rangeValues "10" and startsWith "AB". A value without "|" is stored
            // whole as rangeValues, and startsWith is left as it was.
            if (tempRange.contains("|")) {
                String[] str_split_response = tempRange.split("\\|");
                this.rangeValues = str_split_response[0];//values

                if (str_split_response.length > 1 && str_split_response[1] != null) {
                    this.startsWith = str_split_response[1];//starts with
                }
            } else if (!tempRange.isEmpty()) {
                this.rangeValues = tempRange;//values
            }
        }

        this.length = this.q.length;
        if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(this.length) && !this.length.equalsIgnoreCase("")) {
            // "3:12" gives 3 and 12. "a:b" fails to parse and falls back to 0 and 255. "3:" splits
            // into one element, so the index error is caught and also gives 0 and 255. A value
            // with no colon, such as "8", gives 0 and 0.
            if (this.length.contains(":")) {
                try {
                    minLength = Integer.parseInt(this.length.split(":")[0]);
                    maxLength = Integer.parseInt(this.length.split(":")[1]);
                } catch (Exception ex) {
                    minLength = 0;
                    maxLength = 255;
                }
            } else {
                minLength = 0;
                maxLength = 0;
            }
        }

        // Input filters are removed only when length is an empty string. In that case the colon
        // check inside always passes.
        if (this.length != null) {
            if (length.isEmpty()) {
                if (!this.length.contains(":")) {
                    this.edtResponse.setFilters(new InputFilter[0]);
                }
            }
        }

        // After all the setText calls above, the field's text decides the stored response, so a
        // value kept only in q but not shown is reset to match the view.
        if (this.edtResponse != null
                && this.edtResponse.getText().toString() != null
                && !this.edtResponse.getText().toString().equalsIgnoreCase("")) {
            this.q.actualResponse = this.edtResponse.getText().toString();
        } else {
            this.q.actualResponse = "";
        }

        this.edtResponse.setOnEditorActionListener(this.onEditorActionListener);
        // The anonymous watcher reads the outer q field when it fires, so the old watcher would
        // also write to the current question. Removing it avoids duplicate writes.
        if (this.responseWatcher != null) {
            this.edtResponse.removeTextChangedListener(this.responseWatcher);
        }
        this.responseWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only WT, WN or an option of the literal "null" copy the typed text into
                // actualResponse. For read-only codes and for an empty option, edits are not
                // synced here.
                if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(q.responseoption)
                        && !q.responseoption.equalsIgnoreCase("")) {
                    String type = q.responseoption;
                    if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(type)
                            && !type.equalsIgnoreCase("null")) {
                        if (type.equalsIgnoreCase("WT")) {
                            if (edtResponse != null
                                    && edtResponse.getText().toString() != null
                                    && !edtResponse.getText().toString().equalsIgnoreCase("")) {
                                q.actualResponse = edtResponse.getText().toString();
                            } else {
                                q.actualResponse = "";
                            }
                        } else if (type.equalsIgnoreCase("WN")) {
                            if (edtResponse != null
                                    && edtResponse.getText().toString() != null
                                    && !edtResponse.getText().toString().equalsIgnoreCase("")) {
                                q.actualResponse = edtResponse.getText().toString();
                            } else {
                                q.actualResponse = "";
                            }
                        }
                    } else {
                        if (edtResponse != null
                                && edtResponse.getText().toString() != null
                                && !edtResponse.getText().toString().equalsIgnoreCase("")) {
                            q.actualResponse = edtResponse.getText().toString();
                        } else {
                            q.actualResponse = "";
                        }
                    }
                }
            }
        };
        this.edtResponse.addTextChangedListener(this.responseWatcher);
    }

    /**
     * Both the criteria row and the score box are hidden.
     */
    private void hideScore() {
        llCriteria.setVisibility(View.GONE);
        llScore.setVisibility(View.GONE);
    }

    /**
     * Only the criteria row is shown. llScore's visibility is left as it is, so a box hidden by
     * hideScore stays hidden.
     */
    private void showScore() {
        llCriteria.setVisibility(View.VISIBLE);
    }

    private void setScoreColorsAndShapes(String score) {
        // A score of "1" means the response met the criteria and gets the green drawables. Any
        // other value gets the normal colours.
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
     * The parameter receives isAnswerValid from onLayout. The returned array holds the same score
     * twice.
     */
    public String[] setScore(boolean isCompulsory) {
        String description = this.q.description;
        String criteria = this.q.criteria;
        String score = "";
        String finalDescription;
        String actualResponse = "";

        if (q.actualResponse != null && !q.actualResponse.equalsIgnoreCase("") && !q.actualResponse.equalsIgnoreCase("null"))
            actualResponse = q.actualResponse;

        // description is rebuilt only when q.info is the literal string "null". Any other info
        // value leaves the plain q.description in place.
        if (this.q.info != null && this.q.info.equalsIgnoreCase("null")) {
            if (q.mandatory.equalsIgnoreCase("1")) {
                StyleInitializer styleInitializer = StyleInitializer.getInstance(this.mCtx.getApplicationContext());

                if (this.q.info != null && !this.q.info.equalsIgnoreCase("null")) {
                    // StyleInitializer's PrimaryColor is parsed into an int, and that number is
                    // written as the font colour attribute.
                    String info = "<br /><font color=\"" + Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()) + "\">" + this.q.info + "</font>";
                    description = "* " + this.q.description + info;
                } else {
                    description = "* " + this.q.description;
                }
            } else {
                StyleInitializer styleInitializer = StyleInitializer.getInstance(this.mCtx.getApplicationContext());

                if (this.q.info != null && !this.q.info.equalsIgnoreCase("null")) {
                    String info = "<br /><font color=\"" + Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()) + "\">" + this.q.info + "</font>";
                    description = this.q.description + info;
                } else {
                    description = this.q.description;
                }
            }
        }

        // The match ignores case: criteria "abc" with response "ABC" scores "1", while an empty
        // response always scores "0".
        if (!actualResponse.equalsIgnoreCase("")
                && !actualResponse.equalsIgnoreCase("null")
                && actualResponse.length() > 0) {
            if (actualResponse.equalsIgnoreCase(criteria)) {
                score = "1";
                finalDescription = description + "  <font color = \"#4CB652\">Criteria: " + criteria + "</font>";
            } else {
                score = "0";
                finalDescription = description + "  <font color = \"#FF0000\">Criteria: " + criteria + "</font>";
            }
        } else {
            score = "0";
            finalDescription = description + "  <font color = \"#FF0000\">Criteria: " + criteria + "</font>";
        }

        // The score is written to the question before the display decision, so callers see it even
        // when the panel is not updated.
        this.q.score = score;
        // The panel is shown when isCompulsory is true, or when q.response is present and not
        // "null". Empty criteria hide it instead. If neither condition holds, visibility stays as
        // the previous bind left it.
        if (!finalDescription.isEmpty() && !finalDescription.equalsIgnoreCase("")
                && this.q.score != null && !this.q.score.isEmpty() && !this.q.score.equalsIgnoreCase("") && !this.q.score.equalsIgnoreCase("null")
                && isCompulsory) {
            if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(criteria)) {
                showScore();
                this.txtCriteria.setText(criteria);
                setScoreColorsAndShapes(score);
            } else {
                hideScore();
            }
        } else if (!finalDescription.isEmpty() && !finalDescription.equalsIgnoreCase("") &&
                this.q.score != null &&
                !this.q.score.isEmpty() &&
                !this.q.score.equalsIgnoreCase("") &&
                !this.q.score.equalsIgnoreCase("null") &&
                this.q.response != null &&
                !this.q.response.equalsIgnoreCase("null")) {
            if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(criteria)) {
                showScore();
                this.txtCriteria.setText(criteria);
                setScoreColorsAndShapes(score);
            } else {
                hideScore();
            }
        }

        return new String[]{score, score};
    }

    /**
     * An empty code clears the existing text. The input row is made visible either way.
     */
    private void setScannedBarcode(String code) {
        // setText fires any watcher already attached, which may copy the new text straight into
        // q.actualResponse.
        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(code)) {
            llSelectedBarcode.setVisibility(View.VISIBLE);
            edtResponse.setText(code);
        } else {
            llSelectedBarcode.setVisibility(View.VISIBLE);
            edtResponse.setText("");
        }
    }


    /**
     * The host supplies the scan button's click handling and the pending scan result, which
     * initVals reads on every bind.
     */
    public interface BarcodeButtonListener extends View.OnClickListener {
        @Override
        void onClick(View v);

        /**
         * Expected as "response|qid|type". initVals ignores values without "|" and reads all three
         * parts otherwise.
         */
        String getBarcodeString();
    }
}
