/*
 * A RecyclerView row for a validator question, such as a mobile number or email, that may need a
 * one-time password (OTP) before it counts as verified. The stored answer is a pipe-separated
 * record. Field 0 is the entered value and field 1 a status such as OTP_GENERATED or OTP_VERIFIED.
 * onLayout binds the question, and setVals splits the record into actualResponse and installs a
 * watcher that writes edits back into field 0. setActualResponseView then picks which widgets show
 * and whether they are enabled, based on that status. While an OTP is pending, a countdown runs to
 * the expiry time; if it runs out unverified, the status drops to OTP_NOT_VERIFIED and is saved to
 * SMResponse. Entering the matching code marks the record verified, saves it, notifies the adapter
 * listener, queues a sync and may record an OTP timestamp.
 */
package com.eldatec.smart.smart.ui.controls;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.storage.AzureStorageProvider;
import com.eldatec.smart.sync.Authenticator;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.ui.components.PopupLoadingbar;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance is rebound to many questions as the list scrolls, so every bind resets timer,
 * watcher, background and visibility state rather than relying on constructor defaults.
 */
public class ViewHolderValidator extends RecyclerView.ViewHolder {

    private static final long ONE_MINUTE_IN_MILLIS = 60 * 1000;
    private static final String WAITING_FOR_OTP = "WAITING_FOR_OTP";
    private static final String SUBMIT = "Submit";
    public static final String TAG = "TAG";
    /**
     * Static, so a single value is shared by every holder of this class.
     */
    public static PopupLoadingbar loadingView = null;

    private TextView tvTitle, tvError;
    private EditText etValidator, etResponse;
    private ImageView btValidateOTP, btActive, ivTimer;
    private TextView tvTimer, tvActualResponse;
    private LinearLayout llActualResponse;
    SMQuestion question;
    Context mCtx;
    TextView.OnEditorActionListener onEditorActionListene;
    private long mCountDown;
    /**
     * Countdown for the OTP currently shown; setVals cancels and drops it before each rebind so a
     * timer started for an earlier question cannot finish against the new one.
     */
    private MyCountDownTimer mCountDownTimer = null;
    private boolean mWaitingForOTP = false;
    /**
     * The bound record split on "|" with whitespace around each pipe trimmed. The watcher, both
     * click handlers and the timer logic all read and replace this array, and each replacement
     * must be followed by setActualResponseView for the screen to match.
     */
    private String[] actualResponse;
    private String projectId;
    private String ticketNo;
    private String keyName;
    private String mUserAccountId = null;
    private String mOTP = "";
    private boolean isControlDisabled;
    private String validatorType;
    private int low = 0;
    private int high = 0;
    /**
     * Set once the OTP is verified so a timer that still finishes leaves the record alone; setVals
     * clears it on each bind.
     */
    private boolean cancelingCounter = false;
    private TextView txtInfo;
    private ConstraintLayout clContainer;
    /**
     * Constant state of the container's original background, captured once so setControllerColor
     * can restore a fresh copy after a question with its own color was shown in this row.
     */
    private Drawable.ConstantState defaultBackground;
    private OnBClickListener onClickListener;
    private LinearLayout llScore, llCriteria;
    private TextView txtCriteria;
    private TextView txtScoreHeader, txtScore;
    /**
     * Kept so the next bind can remove it; without the removal every rebind would add another
     * watcher writing into the record.
     */
    private TextWatcher mValidatorWatcher;


    public ViewHolderValidator(View itemView) {
        super(itemView);
        // At construction no question is bound yet, so setDefault only hides and clears widgets,
        // and the editor-action listener attached here is still null until onLayout sets it.
        setViews();
    }

    private void setViews() {
        tvTitle = (TextView) itemView.findViewById(R.id.txt_question);
        tvError = (TextView) itemView.findViewById(R.id.txt_error);
        etValidator = (EditText) itemView.findViewById(R.id.et_iqv_validator);
        etResponse = (EditText) itemView.findViewById(R.id.et_iqv_response);
        btValidateOTP = (ImageView) itemView.findViewById(R.id.bt_iqv_validate_otp);

        btActive = (ImageView) itemView.findViewById(R.id.btn_active);

        ivTimer = (ImageView) itemView.findViewById(R.id.iv_timer);
        tvTimer = (TextView) itemView.findViewById(R.id.tv_iqv_timer);
        tvActualResponse = (TextView) itemView.findViewById(R.id.tv_iqv_actualresponse);
        llActualResponse = itemView.findViewById(R.id.ll_actualresponse);
        txtInfo = itemView.findViewById(R.id.txt_info);
        clContainer = itemView.findViewById(R.id.cl_container);
        // A missing background is kept as null, and setControllerColor then sets a null
        // background.
        Drawable bg = clContainer.getBackground();
        defaultBackground = bg == null ? null : bg.getConstantState();

        llScore =  itemView.findViewById(R.id.ll_score);
        llCriteria = itemView.findViewById(R.id.ll_criteria);
        txtCriteria = itemView.findViewById(R.id.txt_criteria_value);
        txtScoreHeader = itemView.findViewById(R.id.txt_score_header);
        txtScore = itemView.findViewById(R.id.txt_score_value);

        setDefault();

        setListener();
    }

    /**
     * Hides the OTP entry box, validate button, error, timer and status text, and clears their
     * text. setActualResponseView calls it before drawing each status so nothing from a previous
     * status or question lingers. When the question has real info text, that text is set in the
     * primary style color but the view stays hidden.
     */
    private void setDefault() {

        etResponse.setVisibility(View.GONE);
        etResponse.setText("");
        btValidateOTP.setVisibility(View.GONE);

        tvError.setVisibility(View.GONE);
        tvError.setText("");

        ivTimer.setVisibility(View.GONE);
        tvTimer.setVisibility(View.GONE);
        tvTimer.setText("");

        tvActualResponse.setVisibility(View.GONE);
        tvActualResponse.setText("");

        // Info counts as absent when it is null, empty or the literal text "null".
        if (question != null && question.info != null && !TextUtils.isEmpty(question.info) && !question.info.equalsIgnoreCase("null")) {
            txtInfo.setVisibility(View.GONE);
            txtInfo.setText(question.info);

            StyleInitializer si = StyleInitializer.getInstance(mCtx.getApplicationContext());

            // The color comes from the style map entry "PrimaryColor" after trimming;
            // Color.parseColor throws IllegalArgumentException on a malformed value.
            txtInfo.setTextColor(Color.parseColor(si.getStyles().get("PrimaryColor").trim()));

        } else {
            txtInfo.setText("");
        }

    }

    /**
     * Scores an audited question as "1" when the whole saved record equals the criteria ignoring
     * case, and "0" otherwise or when nothing is saved. It stores the score in question.score and
     * returns it twice in a two-element array. For example, a record "abc" against criteria "ABC"
     * scores 1, but "abc|OTP_VERIFIED|x" against "abc" scores 0. The criteria panel is updated on
     * submit, or when the question already has a stored response.
     */
    public String[] setScore(boolean performVal) {

        String fScore = "1";

        String fDesc = question.description;
        String saveRepsonse = "";
        String criteria = question.criteria;
        if (question.actualResponse != null && !question.actualResponse.equalsIgnoreCase("") && !question.actualResponse.equalsIgnoreCase("null")) {
            saveRepsonse = question.actualResponse;
        }

        // The description is rebuilt only when info holds the literal "null". The inner check then
        // takes its else branch, so the result is "* " plus the description for mandatory
        // questions and the plain description otherwise.
        String info = question.info;
        if (info != null && question.info.equalsIgnoreCase("null")) {
            if (question.mandatory.equalsIgnoreCase("1")) {
                StyleInitializer si = StyleInitializer.getInstance(
                        mCtx.getApplicationContext());

                if (question.info != null && !question.info.equalsIgnoreCase("null")) {
                    String s = "<br /><font color=\"" +
                            Color.parseColor(si.getStyles().get("PrimaryColor").trim()) + "\">" + question.info + "</font>";
                    fDesc = "* " + question.description + s;
                } else {
                    fDesc = "* " + question.description;
                }

            } else {

                StyleInitializer si = StyleInitializer.getInstance(
                        mCtx.getApplicationContext());

                if (question.info != null && !question.info.equalsIgnoreCase("null")) {
                    String s = "<br /><font color=\"" +
                            Color.parseColor(si.getStyles().get("PrimaryColor").trim()) + "\">" + question.info + "</font>";
                    fDesc = question.description + s;
                } else {
                    fDesc = question.description;
                }

            }
        }

        // A saved record that is empty or "null" falls to the else branch and scores 0, with the
        // criteria in red.
        if (!saveRepsonse.equalsIgnoreCase("") && !saveRepsonse.equalsIgnoreCase("null")) {
            if (saveRepsonse.length() > 0) {

                if (saveRepsonse.equalsIgnoreCase(criteria)) {
                    fScore = "1";
                    fDesc = fDesc + "  <font color = \"#4CB652\">Criteria: " + criteria + "</font>";
                } else {

                    fDesc = fDesc + "  <font color = \"#FF0000\">Criteria: " + criteria + "</font>";
                    fScore = "0";
                }

            }
        } else {
            fDesc = fDesc + "  <font color = \"#FF0000\">Criteria: " + criteria + "</font>";
            fScore = "0";
        }

        this.question.score = fScore;

        // fScore is always "0" or "1" here and fDesc always ends with the criteria markup, so the
        // choice rests on performVal or, in the second branch, on a non-"null" stored response;
        // otherwise panel visibility is left as it was.
        if (!fDesc.isEmpty() && !fDesc.equalsIgnoreCase("") && this.question.score != null && !this.question.score.isEmpty() && !this.question.score.equalsIgnoreCase("")
                && !this.question.score.equalsIgnoreCase("null") && performVal) {

            // Without criteria text there is nothing to compare against, so the panel is hidden
            // even though a score was computed.
            if(TextUtils.isNotEmpty(criteria)) {
                showScore();

                txtCriteria.setText(criteria);
                setScoreColorsAndShapes(fScore);
            } else {
                hideScore();
            }

        } else if (!fDesc.isEmpty() && !fDesc.equalsIgnoreCase("") && this.question.score != null && !this.question.score.isEmpty() && !this.question.score.equalsIgnoreCase("")
                && !this.question.score.equalsIgnoreCase("null") && this.question.response != null && !this.question.response.equalsIgnoreCase("null")) {

            if(TextUtils.isNotEmpty(criteria)) {
                showScore();

                txtCriteria.setText(criteria);
                setScoreColorsAndShapes(fScore);
            } else {
                hideScore();
            }
        }

        // Both entries hold the same score; notifyAnswerValidation reads index 0.
        String d[] = {fScore, fScore};
        return d;
    }

    private void hideScore(){
        llCriteria.setVisibility(View.GONE);
        llScore.setVisibility(View.GONE);

    }

    /**
     * Only the criteria row is made visible; llScore keeps whatever visibility it already had.
     */
    private void showScore(){
        llCriteria.setVisibility(View.VISIBLE);
    }

    /**
     * Score "1" gets the green "meets" color and drawables, and any other value gets the neutral
     * ones, applied to both the header and the value.
     */
    private void setScoreColorsAndShapes(String fScore){

        if(fScore.equalsIgnoreCase("1")){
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

    // Doubles single quotes so a value can be placed inside a quoted SQL literal.
    private static String escapeSql(String value) {
        // String.valueOf turns null into the text "null", so the result is never null.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Both handlers are attached once at construction and read the fields of whichever question is
     * bound at tap time.
     */
    private void setListener() {
        etValidator.setOnEditorActionListener(onEditorActionListene);
        btValidateOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String ent_value = etResponse.getText().toString().trim();

                if (ent_value.isEmpty()) {
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText("Required field");
                } else {
                    tvError.setVisibility(View.GONE);
                    tvError.setText("");

                    // Index 4 of the stored response holds the expected OTP
                    if (actualResponse[4].equalsIgnoreCase(ent_value)) {
                        tvError.setVisibility(View.GONE);
                        tvError.setText("");
                        // The flag is raised before cancelling, so a timer that finishes anyway
                        // returns without downgrading the record.
                        cancelingCounter = true;
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                        // The record becomes value|OTP_VERIFIED|field 2|field 5, so the text that
                        // was at index 5 moves to index 3, where setActualResponseView shows it as
                        // the status message. For example,
                        // "99999|OTP_GENERATED|x|1000|4321|Active" becomes
                        // "99999|OTP_VERIFIED|x|Active". The stored record needs at least six
                        // fields here.
                        question.actualResponse = actualResponse[0] + "|OTP_VERIFIED|" + actualResponse[2]+"|"+actualResponse[5];
                        // Re-split so the array matches the new four-field record before the row
                        // is redrawn and passed on.
                        actualResponse = question.actualResponse.split("\\s*\\|\\s*");
                        // Saves the verified record to today's SMResponse row for this ticket and
                        // marks it unsynced.
                        updateResponse(question.actualResponse, ticketNo);

                        // This listener is attached only to the validate button, so the check
                        // passes. The row is redrawn in its verified state, and the pipe-joined
                        // record goes to the adapter with the button.
                        if (v.getId() == R.id.bt_iqv_validate_otp) {
                            setActualResponseView((ImageView) v);
                            onClickListener.onBClick(getLayoutPosition(), android.text.TextUtils.join("|", actualResponse), btValidateOTP);
                        }

                        // Queues a Normal sync of the SMResponse table for this question's store
                        // code under its task2.
                        ArrayList<String> listSC = new ArrayList<>();
                        listSC.add(question.storecode);
                        String[] taskQuestionSM = new String[1];
                        taskQuestionSM[0] = "SMResponse";

                        SMSyncManager sm = new SMSyncManager(mCtx);
                        sm.initStoreMastersSyncing(projectId, listSC, false, taskQuestionSM, question.task2, SyncType.Normal);



                        // The OTP timestamp is recorded only when the second field of
                        // responseoption is "with_otp" and basepackcode is "Yes".
                        if (!TextUtils.isEmpty(question.responseoption)) {
                            String[] findOption = question.responseoption.split("\\s*\\|\\s*");
                            if (findOption.length >= 2) {
                                if (findOption[1].equalsIgnoreCase("with_otp")) {
                                    if (!TextUtils.isEmpty(question.basepackcode) && question.basepackcode.equalsIgnoreCase("Yes")) {

                                        // expr chooses where the timestamp is sent: empty means
                                        // "BLOB" storage, and any other value goes to the
                                        // validate-timestamp API.
                                        String OTPTimeStampType = "BLOB";

                                        if (!TextUtils.isEmpty(question.expr)) {
                                            OTPTimeStampType = question.expr;
                                        }
                                        String otpTimeStampType = OTPTimeStampType;

                                        // Database and network work run off the UI thread; the
                                        // task keeps references to this holder's fields and reads
                                        // them when it runs.
                                        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                                            @Override
                                            protected Void doInBackground(Void... voids) {
                                                String currentDate = DateUtils.getCurrentDateTimeMinutes();
                                                PlexiceDBHelper dbHelper =
                                                        AppData.getInstance().dbHelper;

                                                // Upsert keyed on project, user and activity code,
                                                // so each user and activity keeps one timestamp row.
                                                // Each argument joins a column name and its value
                                                // with the "!@#" separator.
                                                if (dbHelper.tableExists("SMOTPTimeStamp")) {
                                                    dbHelper.insertOrUpdate("SMOTPTimeStamp", new Utilities(mCtx).generateContentValues(
                                                            "projectid" + "!@#" + projectId,
                                                            "userid" + "!@#" + mUserAccountId,
                                                            "activitycode" + "!@#" + question.activitycode,
                                                            "otptimestamp" + "!@#" + currentDate),
                                                            "projectid" + "='" + escapeSql(projectId) + "' " + " AND " + "userid" + "='" + escapeSql(mUserAccountId) + "'" + " AND " + "activitycode" + "='" + escapeSql(question.activitycode) + "'");

                                                }

                                                // In the "BLOB" case the storage provider receives
                                                // the same four values, with no server reply
                                                // involved.
                                                if (otpTimeStampType.equalsIgnoreCase("BLOB")) {
                                                    AzureStorageProvider storageProvider = new AzureStorageProvider();
                                                    storageProvider.insertUpdateTimestamp(projectId, mUserAccountId, question.activitycode, currentDate);
                                                } else {
                                                    try {

                                                        // Otherwise an auth token is fetched and the
                                                        // activity, project and local time are posted with
                                                        // it as a bearer header. Nothing is posted when no
                                                        // auth detail comes back.
                                                        Authenticator.getAuthDetail(mCtx, (e, authDetailModel) -> {
                                                            if (authDetailModel != null) {

                                                                JsonObject mainObj = new JsonObject();
                                                                mainObj.addProperty("activitycode", question.activitycode);
                                                                mainObj.addProperty("projectid", projectId);
                                                                mainObj.addProperty("timestamp", currentDate);

                                                                // The client is set up before apiInterface is read
                                                                // from AppData.
                                                                NetworkUtil.initClient(mCtx);
                                                                Call<JsonObject> call =
                                                                        AppData.getInstance().apiInterface.postvalidateTimeStamp(mainObj, "Bearer " + authDetailModel.getToken());

                                                                Log.d("SYNC", "KK API Call smupdated " + call.request().url());
                                                                call.enqueue(new Callback<JsonObject>() {
                                                                    @Override
                                                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                                                        try {
                                                                            SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm",
                                                                                    Locale.ENGLISH);
                                                                            if (response.code() == 200) {
                                                                                JsonObject respObj = response.body();
                                                                                // Only an HTTP 200 whose body also reports
                                                                                // statusCode 200 and has a content array is used;
                                                                                // any other reply keeps the device-clock timestamp
                                                                                // stored above.
                                                                                if (Objects.requireNonNull(respObj).has("statusCode") && respObj.get("statusCode").getAsInt() == 200) {

                                                                                    if (Objects.requireNonNull(respObj).has("content")) {
                                                                                        JsonArray jsonArray = respObj.getAsJsonArray("content");
                                                                                        if (jsonArray != null) {
                                                                                            // The first content entry's MaxSyncDate is parsed as
                                                                                            // "yyyy-MM-dd'T'HH:mm:ss" and reformatted to
                                                                                            // "yyyy-MM-dd HH:mm". It then overwrites the local
                                                                                            // row, so the server's time replaces the device
                                                                                            // time.
                                                                                            JsonObject innerObj = jsonArray.get(0).getAsJsonObject();
                                                                                            String maxDate = innerObj.get("MaxSyncDate").getAsString();
                                                                                            if (!TextUtils.isEmpty(maxDate)) {
                                                                                                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                                                                                                        Locale.ENGLISH);
                                                                                                Date outputDate = inputFormat.parse(maxDate);
                                                                                                String result = dtFormat.format(outputDate);

                                                                                                PlexiceDBHelper dbHelper =
                                                                                                        AppData.getInstance().dbHelper;
                                                                                                if (dbHelper.tableExists("SMOTPTimeStamp")) {
                                                                                                    dbHelper.insertOrUpdate("SMOTPTimeStamp", new Utilities(mCtx).generateContentValues(
                                                                                                            "projectid" + "!@#" + projectId,
                                                                                                            "userid" + "!@#" + mUserAccountId,
                                                                                                            "activitycode" + "!@#" + question.activitycode,
                                                                                                            "otptimestamp" + "!@#" + result),
                                                                                                            "projectid" + "='" + escapeSql(projectId) + "' " + " AND " + "userid" + "='" + escapeSql(mUserAccountId) + "'" + " AND " + "activitycode" + "='" + escapeSql(question.activitycode) + "'");
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        } catch (ParseException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }

                                                                    // A failed call leaves the locally stored
                                                                    // device-clock timestamp in place.
                                                                    @Override
                                                                    public void onFailure(Call<JsonObject> call, Throwable t) {

                                                                    }
                                                                });
                                                            }
                                                        });
                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                    }
                                                }
                                                return null;
                                            }
                                        };

                                        task.execute();
                                    }
                                }
                            }
                        }
                    } else {
                        // On a wrong code the record is left unchanged and any running countdown
                        // keeps going.
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText("Invalid OTP");
                    }
                }


            }
        });

        // Passes the current record, joined with "|", to the adapter along with the button.
        btActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_active) {
                    onClickListener.onBClick(getLayoutPosition(), android.text.TextUtils.join("|", actualResponse), btActive);
                }
            }
        });
    }

    /**
     * Binds this row to a question and its callbacks. The submit path checks the error message and
     * scores through notifyAnswerValidation. The normal path scores audited questions, sets score
     * "0" for the rest and applies the enable rules.
     */
    public void onLayout(SMQuestion question, Context context, boolean isSubmitClicked, OnBClickListener onClickListener,
                         String ticketNo, String projectId, Drawable drawable, ColorStateList color, TextView.OnEditorActionListener onEditorActionListene, String userAccountId, boolean isControlDisabled) {

        this.question = question;
        this.ticketNo = ticketNo;
        this.mCtx = context;
        this.projectId = projectId;
        this.mUserAccountId = userAccountId;
        this.onClickListener = onClickListener;
        this.onEditorActionListene = onEditorActionListene;
        // Set again here because the constructor attached the listener while the field was still
        // null.
        etValidator.setOnEditorActionListener(onEditorActionListene);

        if (isSubmitClicked) {
            setVals();
            notifyAnswerValidation(isSubmitClicked);
            setControllerColor();

        } else {
            setVals();
            setControllerColor();

            // setScore(false) updates the criteria panel only if the question already has a stored
            // response.
            if (question.audit.equalsIgnoreCase("Yes")) {
                setScore(isSubmitClicked);
            } else {
                question.score = "0";
            }

            etResponse.setEnabled(!isControlDisabled);

            // This runs after setVals because setActualResponseView enables the field for
            // single-field records; running it later lets qpid "disable" win.
            if (!TextUtils.isEmpty(question.qpid)) {
                if (question.qpid.equalsIgnoreCase("disable")) {
                    etValidator.setEnabled(false);
                }
            }
        }
    }

    /**
     * A question color starting with "#" fills the container. Otherwise a new drawable is built
     * from the saved constant state, so each bind gets its own drawable instance.
     */
    private void setControllerColor(){
        if(!TextUtils.isEmpty(question.color) && question.color.startsWith("#")){
            clContainer.setBackgroundColor(Color.parseColor(question.color));
        } else {
            clContainer.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        }
    }

    /**
     * Hidden questions show nothing and keep their score. On submit a pending error message is
     * shown and the method returns before scoring; otherwise the error is cleared and audited
     * questions are rescored.
     */
    private void notifyAnswerValidation(boolean isSubmitButtonClick) {
        if(question.isHide){
            return;
        }

        if (isSubmitButtonClick) {
            if (!TextUtils.isEmpty(question.errorMessage)) {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(question.errorMessage);
                return;
            } else {
                tvError.setText("");
                tvError.setVisibility(View.GONE);
            }
        }

        if (question.audit.equalsIgnoreCase("Yes")) {
            question.score = setScore(isSubmitButtonClick)[0];
        }
    }

    /**
     * Prepares the row for the bound question. It cancels any running countdown, sets the title,
     * splits the stored record, or the default when nothing is stored, draws the status and
     * replaces the text watcher.
     */
    public void setVals() {

        cancelingCounter = false;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        // Empty values become "" so the split below always has a string; splitting "" yields a
        // single empty field, which setActualResponseView treats as plain editable entry.
        if (TextUtils.isEmpty(question.actualResponse)) {
            question.actualResponse = "";
        }

        if (TextUtils.isEmpty(question.defaultResponse)) {
            question.defaultResponse = "";
        }

        if (question.mandatory.equalsIgnoreCase("1")) {
            tvTitle.setText("* " + question.description);
        } else {
            tvTitle.setText(question.description);
        }

        if (!TextUtils.isEmpty(question.actualResponse)) {
            // The regex trims spaces around each pipe, and Java's split drops trailing empty
            // fields. So "123 | OTP_GENERATED | x" gives three fields, while "123||" gives just
            // ["123"].
            actualResponse = question.actualResponse.split("\\s*\\|\\s*");
        } else {
            actualResponse = question.defaultResponse.split("\\s*\\|\\s*");
        }

        setActualResponseView(btValidateOTP);

        if (mValidatorWatcher != null) {
            etValidator.removeTextChangedListener(mValidatorWatcher);
        }
        mValidatorWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String text = s.toString();
                // For qpid "nonzero", a leading zero triggers a toast unless the text equals the
                // stored record. The zero is then removed, and setText fires the watchers again
                // with the shortened text, so repeated zeros are stripped one per pass.
                if (!TextUtils.isEmpty(question.qpid) && question.qpid.equalsIgnoreCase("nonzero")) {
                    if (text.startsWith("0") && !text.equalsIgnoreCase(question.actualResponse)) {
                        Toast.makeText(mCtx, "zero is not allowed as first character!", Toast.LENGTH_SHORT).show();
                    }
                }

                if (!TextUtils.isEmpty(question.qpid) && question.qpid.equalsIgnoreCase("nonzero")) {

                    if (text.startsWith("0")) {
                        String addZero;
                        addZero = text.substring(1);
                        etValidator.setText(addZero);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the typed text into field 0 and rejoins all fields with "|", without
                // spaces. For example, ["98","OTP_VERIFIED","x","Active"] edited to "97" becomes
                // "97|OTP_VERIFIED|x|Active".
                Log.d("validatorcheck", question.actualResponse.indexOf("|") + "");
                actualResponse[0] = s.toString();
                StringBuilder s_actualresponse = new StringBuilder();
                for (int i = 0; i < actualResponse.length; i++) {
                    if (i == 0) {
                        s_actualresponse = new StringBuilder(actualResponse[i]);
                    } else {
                        s_actualresponse.append("|").append(actualResponse[i]);
                    }
                }
                question.actualResponse = s_actualresponse.toString();
            }
        };
        etValidator.addTextChangedListener(mValidatorWatcher);

    }

    /**
     * The first field of responseoption picks the keyboard type. For the number and text types, a
     * positive length becomes a maximum-length filter. For example, "MobileNumber|with_otp" with
     * length "10" gives a numeric keyboard limited to 10 characters. "MobileNumberText" keeps a
     * numeric validator field but a text keyboard for the OTP box.
     */
    private void setInputType(SMQuestion smQuestion) {

        String[] inputType = smQuestion.responseoption.split("\\s*\\|\\s*");
        if (inputType[0].equalsIgnoreCase("MobileNumber")) {
            if (!TextUtils.isEmpty(smQuestion.length) && !smQuestion.length.equalsIgnoreCase("null") && Integer.parseInt(smQuestion.length) != 0) {
                Integer maxLength = Integer.valueOf(smQuestion.length);
                InputFilter[] inputFilters = {new
                        InputFilter.LengthFilter(maxLength)};
                etValidator.setFilters(inputFilters);
            }
            etValidator.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (inputType[0].equalsIgnoreCase("Email")) {
            etValidator.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        if (inputType[0].equalsIgnoreCase("Text")) {
            if (!TextUtils.isEmpty(smQuestion.length) && !smQuestion.length.equalsIgnoreCase("null") && Integer.parseInt(smQuestion.length) != 0) {
                Integer maxLength = Integer.valueOf(smQuestion.length);
                InputFilter[] inputFilters = {new
                        InputFilter.LengthFilter(maxLength)};
                etValidator.setFilters(inputFilters);
            }
            etValidator.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        if (inputType[0].equalsIgnoreCase("Numeric")) {
            if (!TextUtils.isEmpty(smQuestion.length) && !smQuestion.length.equalsIgnoreCase("null") && Integer.parseInt(smQuestion.length) != 0) {
                Integer maxLength = Integer.valueOf(smQuestion.length);
                InputFilter[] inputFilters = {new
                        InputFilter.LengthFilter(maxLength)};
                etValidator.setFilters(inputFilters);
            }
            etValidator.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        if (inputType[0].equalsIgnoreCase("MobileNumberText")) {
            if (!TextUtils.isEmpty(smQuestion.length) && !smQuestion.length.equalsIgnoreCase("null") && Integer.parseInt(smQuestion.length) != 0) {
                Integer maxLength = Integer.valueOf(smQuestion.length);
                InputFilter[] inputFilters = {new
                        InputFilter.LengthFilter(maxLength)};
                etValidator.setFilters(inputFilters);
            }
            etValidator.setInputType(InputType.TYPE_CLASS_NUMBER);
            etResponse.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Resets the row, then draws it from the status in field 1. The statuses are checked one after
     * another, ignoring case. A status that matches none of them keeps only the reset state.
     */
    private void setActualResponseView(ImageView imageView) {

        setDefault();

        // A single field means no validation has happened yet, so the value stays freely editable.
        if (actualResponse.length == 1) {
            setInputType(question);
            etValidator.setEnabled(true);
            etValidator.setText(actualResponse[0]);
            etValidator.setVisibility(View.VISIBLE);
            return;
        }

        // Verified records lock the value and show the message now at index 3, with the extra
        // button only when that message contains "Active".
        if (actualResponse[1].equalsIgnoreCase("OTP_VERIFIED")) {
            llActualResponse.setVisibility(View.VISIBLE);
            setInputType(question);
            etValidator.setEnabled(false);
            etValidator.setText(actualResponse[0]);
            etValidator.setVisibility(View.VISIBLE);
            tvActualResponse.setText(actualResponse[3]);
            tvActualResponse.setVisibility(View.VISIBLE);
            cancelingCounter = true;

            if (tvActualResponse.getText().toString().contains("Active")) {
                btActive.setVisibility(View.VISIBLE);
            }

        }

        // Unverified or not-generated records lock the value and show a hint chosen by the second
        // field of responseoption. This needs responseoption to have at least two fields.
        if (actualResponse[1].equalsIgnoreCase("OTP_NOT_VERIFIED")
                || actualResponse[1].equalsIgnoreCase("OTP_NOT_GENERATED")) {

            if (question.responseoption.split("\\s*\\|\\s*")[1].equalsIgnoreCase("with_otp")) {
                tvError.setText("Save again to generate OTP!");
            }

            if (question.responseoption.split("\\s*\\|\\s*")[1].equalsIgnoreCase("only_message")) {
                tvError.setText("Save again to validate!");
            }

            if (question.responseoption.split("\\s*\\|\\s*")[1].equalsIgnoreCase("with_email_otp")) {
                tvError.setText("Save again to generate OTP!");
            }

            if (question.responseoption.split("\\s*\\|\\s*")[1].equalsIgnoreCase("with_email_verify")) {
                tvError.setText("Save again to validate!");
            }

            setInputType(question);
            tvError.setVisibility(View.VISIBLE);
            etValidator.setEnabled(false);
            etValidator.setText(actualResponse[0]);
            etValidator.setVisibility(View.VISIBLE);
        }
        // Duplicate records lock the value and show "Duplicate" as the status.
        if (actualResponse[1].equalsIgnoreCase("DUPLICATE")) {
            llActualResponse.setVisibility(View.VISIBLE);
            tvActualResponse.setText("Duplicate");
            tvActualResponse.setVisibility(View.VISIBLE);
            setInputType(question);
            etValidator.setEnabled(false);
            etValidator.setText(actualResponse[0]);
            etValidator.setVisibility(View.VISIBLE);
        }
        // A pending OTP shows the code box and validate button. The countdown starts only when the
        // expiry field is not "0".
        if (actualResponse[1].equalsIgnoreCase("OTP_GENERATED")) {
            setInputType(question);
            etValidator.setEnabled(false);
            etValidator.setText(actualResponse[0]);
            etValidator.setVisibility(View.VISIBLE);
            etResponse.setText("");
            etResponse.setVisibility(View.VISIBLE);
            etResponse.setHint("Enter OTP");
            btValidateOTP.setVisibility(View.VISIBLE);

            // Index 3 holds the OTP expiry time in milliseconds
            if (!actualResponse[3].equalsIgnoreCase("0")) {
                tvTimer.setText("");
                tvTimer.setVisibility(View.VISIBLE);
                ivTimer.setVisibility(View.VISIBLE);

                startTimer(Long.valueOf(actualResponse[3]), imageView);
            }


        }
    }

    /**
     * The remaining time is the expiry in field 3 minus the current device time. For example, an
     * expiry 90000 ms ahead starts a 90-second countdown ticking each second. An expiry already
     * past downgrades the record at once, unless it is verified.
     */
    private void startTimer(Long expiryTime, ImageView imageView) {
        final long diffTimeStamp = expiryTime - Calendar.getInstance().getTimeInMillis();

        if (diffTimeStamp > 0) {
            mCountDownTimer = null;
            mCountDownTimer = new MyCountDownTimer(diffTimeStamp, 1000, this, tvTimer, imageView, ticketNo);
            mCountDownTimer.start();

        } else {
            if (!actualResponse[1].equalsIgnoreCase("OTP_VERIFIED")) {
                regenerateOTP(imageView, ticketNo);
            }
        }
    }

    /**
     * Marks the record OTP_NOT_VERIFIED and keeps only fields 0 to 2, dropping the expiry and
     * code. It then redraws the row with the "Save again" hint and saves the change. For example,
     * "98|OTP_GENERATED|x|1000|4321" becomes "98|OTP_NOT_VERIFIED|x".
     */
    private void regenerateOTP(ImageView imageView, String ticketNo) {
        actualResponse[1] = "OTP_NOT_VERIFIED";
        question.actualResponse = actualResponse[0] + "|" + actualResponse[1] + "|" + actualResponse[2];
        actualResponse = question.actualResponse.split("\\s*\\|\\s*");
        setActualResponseView(imageView);
        updateResponse(question.actualResponse, ticketNo);
    }

    /**
     * Deletes today's SMResponse rows for this project, store, title, tasks, activity and user.
     * Unlike updateResponse, it does not filter on ticket number.
     */
    private void deleteResponse() {
        String whereClause = "projectid='" + escapeSql(projectId) + "' " +
                " AND storecode='" + escapeSql(question.storecode) + "' " +
                " AND title='" + escapeSql(question.title) + "' " +
                " AND task1='" + escapeSql(question.task1) + "' " +
                " AND task2='" + escapeSql(question.task2) + "' " +
                " AND activitycode='" + escapeSql(question.activitycode) + "' " +
                " AND Date(responsedate)=Date('now','localtime') " +
                " AND userid='" + escapeSql(mUserAccountId) + "'" + " ";

        AppData.getInstance().dbHelper.deleteDataWhere("SMResponse", whereClause);
    }

    /**
     * Does nothing when the SMResponse table is absent. Otherwise it saves the record and sets
     * sync to 0 so the row is picked up by the next sync. SQLite's Date('now','localtime') limits
     * the match to rows answered on the device's current local day.
     */
    private void updateResponse(String response, String ticketNo) {

        if (!AppData.getInstance().dbHelper.tableExists("SMResponse")) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("response", response);
        values.put("sync", 0);

        String whereClause = "projectid='" + escapeSql(projectId) + "' " +
                " AND storecode='" + escapeSql(question.storecode) + "' " +
                " AND title='" + escapeSql(question.title) + "' " +
                " AND task1='" + escapeSql(question.task1) + "' " +
                " AND task2='" + escapeSql(question.task2) + "' " +
                " AND activitycode='" + escapeSql(question.activitycode) + "' " +
                " AND ticketno='" + escapeSql(ticketNo) + "' " +
                " AND Date(responsedate)=Date('now','localtime') " +
                " AND userid='" + escapeSql(mUserAccountId) + "'" + " ";
        AppData.getInstance().dbHelper.updateVals("SMResponse", values, whereClause);
    }

    /**
     * Holds the row only through a weak reference, but keeps direct references to the timer text
     * and image view it was started with.
     */
    public static class MyCountDownTimer extends CountDownTimer {

        private final TextView tvTimer;
        private final ImageView imageView;
        private final String ticketNo;
        private final WeakReference<ViewHolderValidator> mView;

        public MyCountDownTimer(long millisInFuture, long countDownInterval, ViewHolderValidator view,
                                TextView tvTimer, ImageView imageView, String ticketNo) {
            super(millisInFuture, countDownInterval);
            this.mView = new WeakReference<ViewHolderValidator>(view);
            this.tvTimer = tvTimer;
            this.imageView = imageView;
            this.ticketNo = ticketNo;

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the remaining time as m:ss
            tvTimer.setText((Long.valueOf(millisUntilFinished / 1000) / 60) + ":"
                    + ("00" + String.valueOf(Long.valueOf(millisUntilFinished / 1000) % 60)).substring(String.valueOf(Long.valueOf(millisUntilFinished / 1000) % 60).length()));
        }

        @Override
        public void onFinish() {

            ViewHolderValidator view = mView.get();
            if (view.cancelingCounter) {
                return;
            }

            // The record is read back from the database for this project, ticket, activity and
            // store, so the decision rests on the saved state rather than the array in memory.
            String actualResponse = AppData.getInstance().dbHelper.getResponseForOTP(view.projectId, ticketNo, view.question.activitycode, view.question.storecode);
            String[] actualResponseArr = actualResponse.split("\\s*\\|\\s*");

            // Only a stored record that has a status other than OTP_VERIFIED is downgraded.
            if (actualResponseArr == null || actualResponseArr.length <= 1 || actualResponseArr[1].equalsIgnoreCase("OTP_VERIFIED")) {
                return;
            } else {
                view.regenerateOTP(imageView, ticketNo);
            }

        }
    }

    /**
     * Extends View.OnClickListener, so implementers also provide onClick. onBClick receives the
     * adapter position, the pipe-joined record and the button that was tapped.
     */
    public interface OnBClickListener extends View.OnClickListener {
        void onBClick(int i, String value, ImageView buttonReload);

        void onRefreshItemBB(int i, String value, Button buttonReload);

    }
}
