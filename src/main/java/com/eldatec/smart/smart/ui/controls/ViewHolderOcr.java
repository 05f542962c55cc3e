/*
 * Binds one OCR question to a RecyclerView row: it shows the question text and stored answer,
 * turns captured photo bytes into answer text with the Play Services vision TextRecognizer, and
 * scores a typed numeric answer against the question's criteria. onLayout must run first, because
 * it stores the SMQuestion `q`, the Context and the listeners that the other methods read.
 * setVals, called from onLayout, rebuilds `detector`, which setBitmap then uses to recognise text.
 * setBitmap and setScore write their results back into `q` (actualResponse, b, score), so the
 * question object carries the answer beyond this row.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.ui.adapters.ResponseRecyclerViewAdapter;
import com.eldatec.smart.smart.utils.TextUtils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Each bind replaces the stored question, listeners and flags, so the holder carries no answer
 * state of its own between binds except the last image bytes in `bitmap`.
 */
public class ViewHolderOcr extends RecyclerView.ViewHolder {
    public EditText edtChar;
    /**
     * Set by onLayout and read or written by setVals, setBitmap, setScore and
     * notifyAnswerValidation.
     */
    private SMQuestion q;
    public ImageView ivOcr;
    private Button btnOcrView;
    public TextView txtOcr, txtError, txtInfo;
    private boolean isReponseCriteriaShown;
    private boolean isControlDisabled;
    private boolean isvalidate;
    /**
     * Assigned only in setVals from q.range; setBitmap declares its own local `lines`, so it never
     * changes this field.
     */
    private String lines;
    private boolean isSalesQuestion;
    private TextView.OnEditorActionListener onEditorActionListener;

    public TextView txtChar;
    private ConstraintLayout clContainer;
    /**
     * Captured once at construction so each bind can restore the row's original background via
     * newDrawable before applying a question colour; null when the layout had no background.
     */
    private Drawable.ConstantState defaultBackground;
    private LinearLayout llCriteria;
    private LinearLayout llScore;
    private TextView txtCriteria;
    private TextView txtScoreHeader;
    private TextView txtScore;


    View.OnClickListener clickListener;
    Context mCtx;
    private String projectId;
    private String ticketNo;
    private int position;
    /**
     * Recreated on every setVals; the previous recognizer is released first so rebinding a
     * recycled row does not keep old recognizers alive.
     */
    private TextRecognizer detector;
    SurfaceView cameraView;
    TextView textView;
    CameraSource cameraSource;
    private String TAG;
    private boolean isValidationSOSButton;
    /**
     * Raw image bytes from the last setBitmap call that got past the hidden-question check.
     */
    byte[] bitmap;
    private ResponseRecyclerViewAdapter.OnButtonClickListner onButtonClickListner;
    final int RequestCameraPermissionID = 1001;


    /**
     * All views are looked up once here and reused across binds; if cl_container has no
     * background, defaultBackground stays null and setControllerColor will clear the background
     * instead.
     */
    public ViewHolderOcr(View itemView) {
        super(itemView);

        clContainer = itemView.findViewById(R.id.cl_container);
        Drawable bg = clContainer.getBackground();
        defaultBackground = bg == null ? null : bg.getConstantState();
        txtChar = itemView.findViewById(R.id.txt_question);
        txtError = itemView.findViewById(R.id.txt_error);
        txtInfo = itemView.findViewById(R.id.txt_info);
        edtChar = itemView.findViewById(R.id.edt_character);
        txtOcr = itemView.findViewById(R.id.ocr_txt);
        ivOcr = itemView.findViewById(R.id.img_ocr_photo);
        btnOcrView = itemView.findViewById(R.id.btnOcrView);

        llScore = itemView.findViewById(R.id.ll_score);
        llCriteria = itemView.findViewById(R.id.ll_criteria);
        txtCriteria = itemView.findViewById(R.id.txt_criteria_value);
        txtScoreHeader = itemView.findViewById(R.id.txt_score_header);
        txtScore = itemView.findViewById(R.id.txt_score_value);

    }

    /**
     * Callback shape for reporting edited text together with the row position and its EditText.
     */
    public interface OnChangeListener {
        void addOnItemChangeListener(int position, String text, EditText edtCharacter);
    }

    /**
     * Stores every argument in fields before doing any work, because setVals, setScore and
     * setBitmap read them later; calling those before onLayout would find `q` and `mCtx` still
     * null.
     */
    public void onLayout(SMQuestion _q, Context ctx, boolean isvalidate, View.OnClickListener onClickListener
            , boolean isSales, String _tcn, int position, String projectId
            , TextView.OnEditorActionListener onEditorActionListener
            , boolean isValidationSOSButton, ResponseRecyclerViewAdapter.OnButtonClickListner onButtonClickListner
            , boolean isReponseCriteriaShown, boolean isControlDisabled) {

        q = _q;
        mCtx = ctx;
        isSalesQuestion = isSales;
        clickListener = onClickListener;
        ticketNo = _tcn;
        this.projectId = projectId;
        this.position = position;
        this.isvalidate = isvalidate;
        this.onEditorActionListener = onEditorActionListener;
        this.onButtonClickListner = onButtonClickListner;
        this.isValidationSOSButton = isValidationSOSButton;
        this.isReponseCriteriaShown = isReponseCriteriaShown;
        this.isControlDisabled = isControlDisabled;

        // With validation on, the error line is refreshed first. ivOcr's enabled state is updated
        // in both cases.
        if (isvalidate) {
            // Only acts when its argument is true, so txtError is shown or hidden before the
            // values are filled.
            notifyAnswerValidation(isvalidate);
            setVals();
            setControllerColor();
            ivOcr.setEnabled(!isControlDisabled);
        } else {
            setVals();
            setControllerColor();
            ivOcr.setEnabled(!isControlDisabled);
        }
    }

    /**
     * Normalises blank responses to "", then fills the question label and OCR text; it also
     * recreates `detector`, so setBitmap depends on it having run.
     */
    public void setVals() {
        if (detector != null) detector.release();
        detector = new TextRecognizer.Builder(mCtx).build();
        if (TextUtils.isEmpty(q.actualResponse)) {
            q.actualResponse = "";
        }
        if (TextUtils.isEmpty(q.defaultResponse)) {
            q.defaultResponse = "";
        }
        // A mandatory flag of "1" prefixes the label with "* ", the same prefix setScore uses when
        // it rebuilds the label.
        if (q.mandatory.equalsIgnoreCase("1")) {
            txtChar.setText("* " + q.description);
        } else {
            txtChar.setText(q.description);
        }
        // Lets long recognised text scroll inside txtOcr instead of being cut off.
        txtOcr.setMovementMethod(new ScrollingMovementMethod());
        // The actual response wins; otherwise the default is shown and copied into actualResponse
        // so it counts as the answer. The literal string "null" is treated as absent. Example:
        // actual "" and default "12" give txtOcr "12" and actualResponse "12".
        if (!TextUtils.isEmpty(q.actualResponse) && !q.actualResponse.equalsIgnoreCase("null")) {
            txtOcr.setText(q.actualResponse);
        } else if (!TextUtils.isEmpty(q.defaultResponse) && !q.defaultResponse.equalsIgnoreCase("null")) {
            txtOcr.setText(q.defaultResponse);
            q.actualResponse = q.defaultResponse;
        } else {
            txtOcr.setText("");
        }
        if (!q.range.equalsIgnoreCase(null) && TextUtils.isEmpty(q.range)) {
            lines = q.range;
        }

        // ivOcr and btnOcrView share the adapter's click listener; ivOcr is tagged with the row
        // position below so that listener can find the row.
        ivOcr.setOnClickListener(clickListener);

        // The view button appears only once there is a response to look at.
        if (q.actualResponse != null && !TextUtils.isEmpty(q.actualResponse)) {
            btnOcrView.setVisibility(View.VISIBLE);
        } else {
            btnOcrView.setVisibility(View.GONE);
        }
        btnOcrView.setOnClickListener(clickListener);
        ivOcr.setTag(position);

    }

    /**
     * Does nothing for a hidden question. Otherwise it stores the bytes in this.q.b, decodes them
     * and, if the recognizer is ready, replaces the previous answer with freshly recognised text.
     */
    public void setBitmap(byte[] b, SMQuestion q, SMCallcycle cycle) {
        if (this.q.isHide) {
            return;
        }
        bitmap = b;

        Log.d("Bitmap", " setBitmap() : " + (b != null));

        try {
            this.q.b = b;
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            // A working recognizer first clears the old answer, so a new photo never appends to
            // text from an earlier one.
            if (detector.isOperational() && b != null) {
                btnOcrView.setVisibility(View.VISIBLE);
                btnOcrView.setTag(this.q.imageName);
                this.q.actualResponse = "";
                txtOcr.setText("");
                String blocks = "", lines = "";
                Frame frame = new Frame.Builder().setBitmap(bitmap).build();
                SparseArray<TextBlock> textBlocks = detector.detect(frame);

                // Each text block's value is followed by a blank line. Example: blocks "A" and "B"
                // give "A\n\nB\n\n", and since txtOcr was just cleared it ends up showing
                // "A\n\nB\n\n\n".
                for (int index = 0; index < textBlocks.size(); ++index) {
                    TextBlock block = textBlocks.valueAt(index);
                    blocks = blocks + block.getValue() + "\n" + "\n";
                    for (Text blockTxt : block.getComponents()) {
                        lines = lines + blockTxt.getValue() + "\n";
                    }
                }

                // With no blocks found, actualResponse stays "" after the clearing above.
                if (textBlocks.size() > 0) {
                    txtOcr.setText(txtOcr.getText() + blocks + "\n");
                    this.q.actualResponse = txtOcr.getText().toString();
                }

            } else {
                txtOcr.setText("Could not set up the detector!");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Resets to a fresh copy of the original background first, so a colour from a question bound
     * earlier to this recycled row does not remain. Only values starting with "#", such as
     * "#FF0000", are then applied.
     */
    private void setControllerColor() {
        clContainer.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        if (TextUtils.isEmpty(q.color)) {
        } else if (q.color.startsWith("#")) {
            clContainer.setBackgroundColor(Color.parseColor(q.color));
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
     * "1" gives the green "meet" colours and shapes; any other value gives the normal ones.
     */
    private void setScoreColorsAndShapes(String isMeetCriteria) {
        if (isMeetCriteria.equalsIgnoreCase("1")) {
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
     * Returns {pass, score} where pass is "1" or "0". Questions whose info is "isDecimal" are
     * parsed as doubles and shown in the criteria/score panel; all others are parsed as longs and
     * shown as coloured HTML in the label. With no usable criteria the result is {"0", "0"}.
     */
    public String[] setScore(boolean isScoringNeeded) {
        String pass = "0";
        String score = "0";
        if (q.info.equalsIgnoreCase("isDecimal")) {
            if (q.audit.equalsIgnoreCase("Yes")) {
                String textResponse;
                if (q.mandatory.equalsIgnoreCase("1")) {
                    textResponse = "* " + q.description;
                } else {
                    textResponse = q.description;
                }
                String c = q.criteria;

                if (!TextUtils.isEmpty(c) && !c.equalsIgnoreCase("null")) {
                    double criteria = 0;
                    double endEating = 0;
                    double actualEating = 0;
                    // A "low:high" criteria gives the lower and upper bounds used by "Between";
                    // for example "10:20" gives criteria 10 and endEating 20.
                    if (c.contains(":")) {
                        String[] crit = c.split(":");
                        try {
                            criteria = Double.parseDouble(crit[0]);
                            endEating = Double.parseDouble(crit[1]);
                        } catch (Exception e) {
                            // an incomplete range counts as no criteria
                            criteria = 0;
                        }
                    } else {
                        try {
                            criteria = Double.parseDouble(c);
                        } catch (Exception e) {

                        }
                    }
                    String cc = "";
                    // Commas are stripped so "1,250" parses as 1250; an empty or unparseable entry
                    // leaves actualEating at 0.
                    if ((edtChar != null && edtChar.length() > 0)) {
                        cc = edtChar.getText().toString().trim().replaceAll(",", "");
                    }
                    try {
                        actualEating = Double.parseDouble(cc);
                    } catch (Exception e) {

                    }
                    // Example: answer 45 against criteria 60 gives 75.0 and score "75.0%"; answer
                    // 80 gives 133.0, which is shown as "100".
                    double percent = getPercent(actualEating, criteria);
                    String display = String.valueOf(percent);
                    if (percent >= 100) {
                        score = "100";
                    } else {
                        score = display + "%";
                    }
                    if (isScorable(q.expr, criteria, endEating, actualEating)) {
                        textResponse = textResponse + "  <font color = \"#4CB652\">Criteria: " + c + " Score: " + score + "%</font>";
                        pass = "1";
                    } else {
                        textResponse = textResponse + "  <font color = \"#FF0000\">Criteria: " + c + " Score: " + score + "" + "</font>";
                        pass = "0";
                    }
                }

                // The panel is updated only when q.score already holds a value and either scoring
                // is requested or q.response is set; in any other case the panel keeps whatever
                // visibility it had.
                if (!textResponse.isEmpty() && !textResponse.equalsIgnoreCase("")
                        && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("")
                        && !q.score.equalsIgnoreCase("null") && isScoringNeeded) {
                    if (TextUtils.isNotEmpty(c)) {
                        showScore();
                        txtCriteria.setText(c);
                        txtScore.setText(score);
                        setScoreColorsAndShapes(pass);
                    } else {
                        hideScore();
                    }
                } else if (!textResponse.isEmpty() && !textResponse.equalsIgnoreCase("")
                        && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("")
                        && !q.score.equalsIgnoreCase("null")
                        && q.response != null && !q.response.equalsIgnoreCase("null")) {
                    if (TextUtils.isNotEmpty(c)) {
                        showScore();
                        txtCriteria.setText(c);
                        txtScore.setText(score);
                        setScoreColorsAndShapes(pass);
                    } else {
                        hideScore();
                    }
                }
            }
            // Overwrites q.score with the pass flag after the checks above have read its previous
            // value, so later calls see "0" or "1" there.
            q.score = pass;
            return new String[]{pass, score};
        }

        // Same steps as the decimal path, but parsed as whole numbers; a decimal entry such as
        // "4.5" fails Long.parseLong and counts as 0.
        if (q.audit.equalsIgnoreCase("Yes")) {
            String textResponse;
            if (q.mandatory.equalsIgnoreCase("1")) {
                textResponse = "* " + q.description;
            } else {
                textResponse = q.description;
            }
            String c = q.criteria;

            if (!TextUtils.isEmpty(c) && !c.equalsIgnoreCase("null")) {
                long criteria = 0;
                long endEating = 0;
                long actualEating = 0L;
                if (c.contains(":")) {
                    String[] crit = c.split(":");
                    try {
                        criteria = Long.parseLong(crit[0]);
                        endEating = Long.parseLong(crit[1]);
                    } catch (Exception e) {
                        // an incomplete range counts as no criteria
                        criteria = 0;
                    }
                } else {
                    try {
                        criteria = Long.parseLong(c);
                    } catch (Exception e) {

                    }
                }
                String cc = "";
                if ((edtChar != null && edtChar.length() > 0)) {
                    cc = edtChar.getText().toString().trim().replaceAll(",", "");
                }
                try {
                    actualEating = Long.parseLong(cc);
                } catch (Exception e) {

                }
                // The long values are widened to double for getPercent, so the truncation rule is
                // the same as in the decimal path.
                double percent = getPercent(actualEating, criteria);
                String display = String.valueOf(percent);
                if (percent >= 100) {
                    score = "100";
                } else {
                    score = display + "%";
                }
                if (isScorable(q.expr, criteria, endEating, actualEating)) {
                    // The "%" is added only when score is "100", because every other score string
                    // already ends in "%".
                    textResponse = textResponse + "  <font color = \"#4CB652\">Criteria: " + c + " Score: " + score + (percent >= 100 ? "%" : "") + "</font>";
                    pass = "1";
                } else {
                    textResponse = textResponse + "  <font color = \"#FF0000\">Criteria: " + c + " Score: " + score + "" + "</font>";
                    pass = "0";
                }
            }

            // The HTML label built above replaces the plain description that setVals put in
            // txtChar.
            if (!textResponse.isEmpty() && !textResponse.equalsIgnoreCase("")
                    && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("")
                    && !q.score.equalsIgnoreCase("null") && isScoringNeeded) {
                // Html.fromHtml(String, int) exists from API 24. FROM_HTML_MODE_LEGACY
                // matches the older one-argument form.
                if (Build.VERSION.SDK_INT > 23) {
                    txtChar.setText(Html.fromHtml(textResponse, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    txtChar.setText(Html.fromHtml(textResponse));
                }
            } else if (!textResponse.isEmpty() && !textResponse.equalsIgnoreCase("")
                    && q.score != null && !q.score.isEmpty() && !q.score.equalsIgnoreCase("")
                    && !q.score.equalsIgnoreCase("null")
                    && q.response != null && !q.response.equalsIgnoreCase("null")) {
                if (Build.VERSION.SDK_INT > 23) {
                    txtChar.setText(Html.fromHtml(textResponse, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    txtChar.setText(Html.fromHtml(textResponse));
                }
            }
        }
        // Also reached by non-audited questions, which always get "0" here.
        q.score = pass;
        return new String[]{pass, score};
    }

    /**
     * GONE, unlike INVISIBLE, also removes the row's space from the layout.
     */
    private void hideQuestion(boolean isHide) {
        if (isHide) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
    }

    private void takePicture() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File f = new File(Environment.getExternalStorageDirectory(), "picture.jpg");
        imageUri = FileProvider.getUriForFile(mCtx, "com.eldatec.smart.provider", f);


    }

    /**
     * Written by takePicture.
     */
    private Uri imageUri;

    private void startCameraSource() {
    }

    /**
     * Returns i as a percentage of j, cut to a whole number by the int cast. Example: i 7, j 3
     * gives 233.33 and returns 233.0. A j of zero or below returns 0 instead of dividing.
     */
    private double getPercent(double i, double j) {
        if (j > 0) {
            double k = i * 100 / j;
            String ab = "";
            double m = 0;
            try {
                DecimalFormat df = new DecimalFormat(ab);
                m = Double.valueOf(String.valueOf((int) k));
            } catch (Exception e) {

            }
            return m;
        } else {
            return 0;
        }
    }

    // A missing expression, a non-positive criteria or an unknown expression always scores.
    private boolean isScorable(String expr, double criteriaValue, double criteriaValue2, double answer) {
        return expr == null
                || expr.equalsIgnoreCase("null")
                || !(criteriaValue > 0) ? true :
                expr.equalsIgnoreCase("=") ? answer == criteriaValue
                        : expr.equalsIgnoreCase("<>") ? answer != criteriaValue
                        : expr.equalsIgnoreCase(">=") ? answer >= criteriaValue
                        : expr.equalsIgnoreCase(">") ? answer > criteriaValue
                        : expr.equalsIgnoreCase("<=") ? answer <= criteriaValue
                        : expr.equalsIgnoreCase("<") ? answer < criteriaValue
                        : expr.equalsIgnoreCase("Between") ? answer >= criteriaValue && answer <= criteriaValue2
                        : true;
    }

    /**
     * Same rules as the double overload. Example: "Between" with bounds 10 and 20 passes an answer
     * of 15 and fails an answer of 25.
     */
    private boolean isScorable(String expr, long criteriaValue, long criteriaValue2, long answer) {
        if (expr == null)
            return true;
        else if (expr.equalsIgnoreCase("null")) return true;
        else if (criteriaValue <= 0) return true;
        else if (expr.equalsIgnoreCase("="))
            return answer == criteriaValue;
        else if (expr.equalsIgnoreCase("<>"))
            return answer != criteriaValue;
        else if (expr.equalsIgnoreCase(">="))
            return answer >= criteriaValue;
        else if (expr.equalsIgnoreCase(">"))
            return answer > criteriaValue;
        else if (expr.equalsIgnoreCase("<="))
            return answer <= criteriaValue;
        else if (expr.equalsIgnoreCase("<"))
            return answer < criteriaValue;
        else if (expr.equalsIgnoreCase("Between"))
            return answer >= criteriaValue && answer <= criteriaValue2;
        else
            return true;
    }

    /**
     * With false it does nothing, leaving txtError as the previous bind left it.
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
}
