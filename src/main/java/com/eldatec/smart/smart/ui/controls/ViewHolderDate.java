/*
 * Binds one date question to a RecyclerView row and lets the user pick its answer from a date
 * dialog. onLayout stores the question and flags, fills the texts through setVals, sets the click
 * listener and applies the background color. A click recomputes the allowed range from q.range and
 * shows DatePickerFragment, whose onDateSet checks the picked day against that range. The picked
 * day is then either written back through setSelectedDate(String, ImageView) or stored as an error
 * message shown by notifyAnswerValidation. minDate, maxDate, curDate and selectedDate are static,
 * so every row of this type shares them; the range is recomputed before each dialog so it matches
 * the question clicked.
 */
package com.eldatec.smart.smart.ui.controls;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ViewHolderDate extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final static String TAG = "TAG";
    private ConstraintLayout clContainer;
    /**
     * Kept as a ConstantState so that each restore in setControllerColor can build a new Drawable
     * from the layout's original background.
     */
    private Drawable.ConstantState defaultBackground;
    /**
     * Static and shared by all rows: setDateRange overwrites the range, and
     * DatePickerFragment.onDateSet reads it.
     */
    private static Calendar minDate;
    private static Calendar maxDate;
    /**
     * Written by onDateSet with the picked day and by setSelectedDate(String, ImageView) when a
     * date string parses.
     */
    private static Calendar curDate;
    private TextView txtDescription;
    private ImageView btnDate;
    private TextView txtError;
    private TextView txtInfo;
    private LinearLayout llCriteria, llScore;
    private TextView txtCriteria, txtScoreHeader, txtScore;
    private static String selectedDate;
    private SMQuestion q;
    private Context mCtx;
    private boolean isSalesQuestion;
    private String ticketNo;
    private String projectId;
    private TextView txtSelectedDate;
    private boolean isControlDisabled;

    public ViewHolderDate(View itemView) {
        super(itemView);
        clContainer = itemView.findViewById(R.id.cl_container);
        Drawable bg = clContainer.getBackground();
        defaultBackground = bg == null ? null : bg.getConstantState();
        txtSelectedDate = itemView.findViewById(R.id.txt_selected_date);
        txtDescription = itemView.findViewById(R.id.txt_question);
        btnDate = itemView.findViewById(R.id.btn_date);
        txtError = itemView.findViewById(R.id.txt_error);
        txtInfo = itemView.findViewById(R.id.txt_info);
        llScore = itemView.findViewById(R.id.ll_score);
        llCriteria = itemView.findViewById(R.id.ll_criteria);
        txtCriteria = itemView.findViewById(R.id.txt_criteria_value);
        txtScoreHeader = itemView.findViewById(R.id.txt_score_header);
        txtScore = itemView.findViewById(R.id.txt_score_value);
    }

    /**
     * When reCalculateTotalScore is true, only the error text, values and color are refreshed
     * before returning; the listener, the scoring, the enabled state and the sales tap forwarding
     * keep whatever an earlier full call set.
     */
    public void onLayout(SMQuestion qObject, Context ctx, boolean reCalculateTotalScore, boolean isSalesQ, String ticket, String projectId, boolean isControlDisabled) {

        this.q = qObject;
        this.mCtx = ctx;
        this.isSalesQuestion = isSalesQ;
        this.ticketNo = ticket;
        this.projectId = projectId;
        this.isControlDisabled = isControlDisabled;

        if (reCalculateTotalScore) {
            notifyAnswerValidation(true);
            setVals(); // set value before setting color
            setControllerColor();
            return;
        }

        setVals(); // set value before setting color
        initListener();
        setControllerColor();

        // Both branches leave q.score at "0", because setScore always sets "0"; only the audit
        // branch also hides the criteria and score panels.
        if (qObject.audit.equalsIgnoreCase("Yes")) {
            setScore();
        } else {
            qObject.score = "0";
        }


        if (isControlDisabled) {
            //disabling button
            btnDate.setEnabled(false);
        } else {
            btnDate.setEnabled(true);
        }

        // Taps on the selected-date text are forwarded to btnDate, so the dialog still opens after
        // setSelectedDate has hidden the button for sales questions; performClick returns true
        // only when a listener is attached.
        if (isSalesQuestion) {
            txtSelectedDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean handled = btnDate.performClick();
                    Log.d(TAG, "btnDate: " + handled);
                }
            });
        }
    }

    private void initListener() {
        btnDate.setOnClickListener(this);
    }

    private void setControllerColor() {
        // Only values starting with "#" are applied; any other color restores the layout's
        // background.
        if (!TextUtils.isEmpty(q.color) && q.color.startsWith("#")) {
            clContainer.setBackgroundColor(Color.parseColor(q.color));
        } else {
            clContainer.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        }
    }

    public void setVals() {
        // The info text is shown only when it is non-empty and not the literal string "null", and
        // it is colored with the trimmed "PrimaryColor" style; otherwise it is only cleared and
        // its visibility is left as it was.
        if (!TextUtils.isEmpty(this.q.info) && !this.q.info.equalsIgnoreCase("null")) {
            txtInfo.setVisibility(View.VISIBLE);
            txtInfo.setText(q.info);
            StyleInitializer styleInitializer = StyleInitializer.getInstance(mCtx.getApplicationContext());
            txtInfo.setTextColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor").trim()));
        } else {
            txtInfo.setText("");
        }

        // Turning missing responses into "" keeps q.actualResponse non-null for the
        // equalsIgnoreCase and assignment steps further on.
        if (TextUtils.isEmpty(q.actualResponse)) {
            q.actualResponse = "";
        }

        if (TextUtils.isEmpty(q.defaultResponse)) {
            q.defaultResponse = "";
        }

        //to check if question is mandatory
        if (q.mandatory.equalsIgnoreCase("1")) {
            txtDescription.setText("* " + q.description);
        } else {
            txtDescription.setText(q.description);
        }

        try {

            // The range is rebuilt on every bind, so the shared minDate and maxDate follow the
            // question most recently bound or clicked.
            setDateRange();

            // The stored answer wins over the default; a default is copied into actualResponse so
            // that it counts as the answer. With neither, the text is cleared and the button is
            // shown.
            if (btnDate != null) {
                if (!TextUtils.isEmpty(q.actualResponse)) {
                    setSelectedDate(q.actualResponse);

                } else if (!TextUtils.isEmpty(q.defaultResponse)) {
                    setSelectedDate(q.defaultResponse);
                    q.actualResponse = q.defaultResponse;
                } else {
                    txtSelectedDate.setText("");
                    btnDate.setVisibility(View.VISIBLE);
                    setSelectedDate("");
                }
            }

            if (isSalesQuestion) {

                // The status filter is passed as a quoted, comma-separated list. A non-empty sales
                // response replaces any stored or default answer.
                String salesResponse = AppData.getInstance().dbHelper.getResponseFromSales(q.criteria, projectId, q.storecode, ticketNo, "'SL','RTN'");

                if (!TextUtils.isEmpty(salesResponse) && !salesResponse.equalsIgnoreCase("")) {
                    setSelectedDate(salesResponse);
                    q.actualResponse = salesResponse;
                }

                if (salesResponse.equalsIgnoreCase("") && !TextUtils.isEmpty(q.actualResponse)) {
                    setSelectedDate(q.actualResponse);
                }

                if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(q.actualResponse)
                        && !q.actualResponse.equalsIgnoreCase("null")) {
                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Reads q.range as "start:end" day offsets from now. For example, "-7:30" gives minDate =
     * today minus 7 days and maxDate = today plus 30 days. An empty range leaves both at the
     * current moment.
     */
    private void setDateRange() {

        try {
            String strRange = q.range;

            String[] arrRange = new String[2];
            int i = 0;

            minDate = Calendar.getInstance();
            maxDate = Calendar.getInstance();

            Log.d(TAG, "strRange: " + strRange);

            if (TextUtils.isEmpty(strRange)) {
                return;
            }

            // More than two parts overflow arrRange; the outer catch then leaves both bounds at
            // the current moment, because no offset has been added yet.
            for (String str : strRange.split(":")) {
                arrRange[i] = str;
                i++;
            }

            int intStartRange = 0, intTargetRange = 0;

            // A partial range such as "5" keeps intStartRange = 5, and parsing the missing second
            // part throws, so intTargetRange stays 0, making maxDate today.
            try {

                intStartRange = Integer.parseInt(arrRange[0]);
                intTargetRange = Integer.parseInt(arrRange[1]);

            } catch (Exception ex) {

            }

            Log.d(TAG, "intStartRange: " + intStartRange);
            Log.d(TAG, "intEndRange: " + intTargetRange);

            minDate.add(Calendar.DAY_OF_MONTH, intStartRange);
            maxDate.add(Calendar.DAY_OF_MONTH, intTargetRange);

        } catch (Exception ex) {
            ex.printStackTrace();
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
     * A score of "1" gets the green meet colors and shapes; any other value gets the normal ones.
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
     * Returns the score pair; notifyAnswerValidation uses only element 0.
     */
    public String[] setScore() {

        q.score = "0";
        hideScore();
        return new String[]{"0", "0"};
    }

    /**
     * setDateRange runs again here because another row may have overwritten the static range since
     * this one was bound. If mCtx is not an AppCompatActivity, the cast throws, the exception is
     * caught and no dialog appears.
     */
    @Override
    public void onClick(View v) {
        try {
            setDateRange();
            DialogFragment newFragment = new DatePickerFragment(btnDate.getContext(), btnDate, this);
            newFragment.show(((AppCompatActivity) mCtx).getSupportFragmentManager(), "DatePicker");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * With an empty date, sales rows keep the text visible so it stays a tap target, while other
     * rows hide it and rely on the still visible button.
     */
    private void setSelectedDate(String selectDate) {

        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(selectDate)) {
            if (isSalesQuestion) {
                btnDate.setVisibility(View.GONE);
            }
            txtSelectedDate.setVisibility(View.VISIBLE);
            txtSelectedDate.setText(selectDate);
        } else {
            if (!isSalesQuestion) {
                txtSelectedDate.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Accepts "dd MMMM yyyy" (stored answers) or "MM-dd-yyyy" (built by onDateSet) and rewrites
     * any parsed value as "dd MMMM yyyy" before storing it. If both parses fail, the raw string is
     * shown and stored. The question is updated only when buttonDate is non-null; the local Date
     * hides the static selectedDate field.
     */
    public void setSelectedDate(String selectDate, ImageView buttonDate) {
        selectedDate = selectDate;
        Log.d(TAG, "The Date i am getting is :" + selectDate);
        Date selectedDate = null;
        try {
            //this is when date is coming from DB
            selectedDate = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).parse(selectDate);
            curDate.setTime(selectedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            try {
                //this is when date is selected from datepicker
                selectedDate = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH).parse(selectDate);
                curDate.setTime(selectedDate);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }

        if (selectedDate != null) {
            try {
                selectDate = DateFormat.format("dd MMMM yyyy", selectedDate).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (buttonDate != null) {
            setSelectedDate(selectDate);
            q.actualResponse = selectDate;
        }

    }

    /**
     * A non-empty error message is shown and returns before scoring. Otherwise the error view is
     * hidden and audited questions are rescored.
     */
    public void notifyAnswerValidation(boolean reCalculateTotalScore) {
        if (reCalculateTotalScore) {
            if (!TextUtils.isEmpty(q.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(q.errorMessage);
                return;
            } else {
                txtError.setVisibility(View.GONE);
            }
        }

        if (q.audit.equalsIgnoreCase("Yes")) {
            q.score = setScore()[0];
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
     * Holds the row that opened it, so the result is written straight into that row's question
     * through viewHolderDate.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        ImageView buttonDate;
        Context context;
        ViewHolderDate viewHolderDate;

        public DatePickerFragment(Context context, ImageView button, ViewHolderDate viewHolderDate) {
            this.context = context;
            this.buttonDate = button;
            this.viewHolderDate = viewHolderDate;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            Dialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);

            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            String date;
            // DatePicker months are 0-based, hence month + 1. The string is month-day-year without
            // zero padding, which the "MM-dd-yyyy" parse in setSelectedDate reads.
            date = Integer.toString(month + 1) + "-" + Integer.toString(day) + "-" + Integer.toString(year);
            Log.d(TAG, "selected date: " + date);
            curDate = Calendar.getInstance();
            curDate.set(year, month, day);


            // curDate takes the picked day but today's time of day, and the range bounds carry the
            // time they were computed at. That is why the check below also accepts a day whose
            // formatted string equals a bound's, so the boundary days themselves pass.
            Date currentDt = curDate.getTime();
            Date minDt = minDate.getTime();
            Date maxDt = maxDate.getTime();

            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);

            if (minDate != null) {

                Log.d(TAG, "mindate: " + sdf.format(minDt));
                Log.d(TAG, "curdate: " + sdf.format(currentDt));

                // accept the date only when it lies within [minDate, maxDate], comparing by day
                if ((curDate.after(minDate) || sdf.format(minDt).equals(sdf.format(currentDt)))
                        && (curDate.before(maxDate) ||
                        sdf.format(maxDt).equals(sdf.format(currentDt)))) {
                    // Clearing the error before notifyAnswerValidation makes it hide the error
                    // view and go on to scoring.
                    viewHolderDate.setSelectedDate(date, buttonDate);
                    viewHolderDate.q.errorMessage = "";
                    viewHolderDate.notifyAnswerValidation(true);
                } else {

                    try {

                        // The message names both bounds in the long "dd MMMM yyyy" form; if
                        // formatting throws, the "MM-dd-yyyy" form is used instead.
                        viewHolderDate.q.errorMessage = "Please select date between " + DateFormat.format("dd MMMM yyyy", minDt) + " and "
                                + DateFormat.format("dd MMMM yyyy", maxDt);

                    } catch (Exception ex) {
                        viewHolderDate.q.errorMessage = "Please select date between " + sdf.format(minDt) + " and " + sdf.format(maxDt);
                    }

                    viewHolderDate.notifyAnswerValidation(true);

                }
            }
        }
    }


}
