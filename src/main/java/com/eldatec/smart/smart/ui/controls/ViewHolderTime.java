/*
 * Binds one time-type question to its row and writes the picked time back into the question. The
 * row shows the description, with a "* " prefix when the question is mandatory, plus optional info
 * text and the stored answer. onLayout must run first, because setVals, setControllerColor, the
 * picker and the validation code all read the question and context fields it stores. The button,
 * or a tap on the text for sales questions, opens a TimePickerDialog. The result is stored as a
 * 12-hour "hh:mm AM/PM" string when question.length is "1", and as 24-hour "H:mm" otherwise. For
 * sales questions a database lookup can replace the stored answer.
 */
package com.eldatec.smart.smart.ui.controls;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.Calendar;

/**
 * View holder for a time question, answered through a time picker dialog.
 */

public class ViewHolderTime extends RecyclerView.ViewHolder implements TimePickerDialog.OnTimeSetListener {
    public static final String TAG = "TAG";

    public TextView txtError;
    public TextView txtInfo;
    public TextView txtDescription;
    public TextView inputText;
    public TextView txtSelectedTime;
    /**
     * Parsed back from the padded strings, and only in the 12-hour branch of onTimeSet, so after
     * 2:05 PM they hold 2 and 5.
     */
    public int hours, min;
    String hr, mini;
    private ConstraintLayout clContainer;
    /**
     * Background captured once from the inflated layout, so each bind can restore it before
     * applying a question colour; otherwise a recycled row would keep the previous question's
     * colour.
     */
    private Drawable.ConstantState defaultBackground;
    Context mCtx;
    /**
     * True while a picker dialog is open, so repeated taps don't stack dialogs; it is mirrored
     * into the input view's tag.
     */
    private boolean timeShow;
    private String am_pm;
    private ImageView btnTime;
    SMQuestion question;
    private boolean isSalesQuestion;
    private String ticketNo;
    private String projectId;
    private boolean isControlDisabled;

    /**
     * inputText is not looked up here; showTimePicker assigns it from the view it is given.
     */
    public ViewHolderTime(View itemView) {
        super(itemView);
        this.txtError = itemView.findViewById(R.id.txt_error);
        this.txtInfo = itemView.findViewById(R.id.txt_info);
        this.clContainer = itemView.findViewById(R.id.cl_container);
        Drawable bg = clContainer == null ? null : clContainer.getBackground();
        defaultBackground = bg == null ? null : bg.getConstantState();
        this.txtDescription = itemView.findViewById(R.id.txt_question);
        this.txtSelectedTime = itemView.findViewById(R.id.txt_selected_time);
        this.btnTime = itemView.findViewById(R.id.btn_time);
    }

    /**
     * On the submitted path, validation runs before the values are drawn, and the enabled state of
     * the time field is left as it was. On the other path the score is reset, and the field is
     * enabled unless isControlDisabled is set.
     */
    public void onLayout(SMQuestion question, Context context, boolean isSubmitted, boolean isSalesQuestion, String ticketNo, String projectId, boolean isControlDisabled) {
        this.question = question;
        this.mCtx = context;
        this.isSalesQuestion = isSalesQuestion;
        this.ticketNo = ticketNo;
        this.projectId = projectId;
        this.isControlDisabled = isControlDisabled;
        if (isSubmitted) {
            notifyAnswerValidation(isSubmitted);
            setVals();
            setControllerColor();

        } else {
            setVals();
            setControllerColor();
            // question.audit must be non-null here; both branches leave score at "0", since
            // setScore also writes "0".
            if (question.audit.equalsIgnoreCase("Yes"))
                setScore();
            else
                question.score = "0";
            txtSelectedTime.setEnabled(!isControlDisabled);
        }
    }

    public void setVals() {
        // Null or empty responses become "", so the equalsIgnoreCase calls further down don't
        // throw on null.
        if (TextUtils.isEmpty(question.actualResponse)) {
            question.actualResponse = "";
        }
        if (TextUtils.isEmpty(question.defaultResponse)) {
            question.defaultResponse = "";
        }

        if (question.mandatory.equalsIgnoreCase("1")) {
            txtDescription.setText("* " + question.description);
        } else {
            txtDescription.setText(question.description);
        }
        String info = question.info;
        // The literal string "null" counts as no info; in that case the text is cleared but the
        // view's visibility is not changed.
        if (!TextUtils.isEmpty(info) && !info.equalsIgnoreCase("null")) {
            txtInfo.setVisibility(View.VISIBLE);
            txtInfo.setText(info);
            StyleInitializer inst = StyleInitializer.getInstance(mCtx.getApplicationContext());
            // The PrimaryColor style value is trimmed before parsing; Color.parseColor throws
            // IllegalArgumentException on a malformed value.
            txtInfo.setTextColor(Color.parseColor(inst.getStyles().get("PrimaryColor").trim()));
        } else {
            txtInfo.setText("");
        }

        if (TextUtils.isEmpty(question.actualResponse) && !question.actualResponse.equalsIgnoreCase("")) {
            if (!TextUtils.isEmpty(question.defaultResponse))
                setSelectedDate(question.defaultResponse);
        } else {
            // setSelectedDate hides the field when this answer is empty, unless the row is a sales
            // question.
            setSelectedDate(question.actualResponse);
        }
        if (isSalesQuestion) {
            // A non-empty result from the sales lookup is both shown and stored as the answer,
            // replacing what the question held.
            String resp = AppData.getInstance().dbHelper.getResponseFromSales(question.criteria, projectId, question.storecode, ticketNo, "'SL','RTN'");
            if (!TextUtils.isEmpty(resp) && !resp.equalsIgnoreCase("")) {
                setSelectedDate(resp);
                question.actualResponse = resp;
            }
            // resp must be non-null here; when the lookup returns "", the stored answer is shown
            // again.
            if (resp.equalsIgnoreCase("") && (!TextUtils.isEmpty(question.actualResponse) || question.actualResponse.equalsIgnoreCase("")))
                setSelectedDate(question.actualResponse);
        }

        txtSelectedTime.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME);
        txtSelectedTime.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Hides the soft keyboard before opening the picker, so it doesn't stay over the dialog.
        btnTime.setOnClickListener(view -> {
            hideKeyboard(view);
            showTimePicker(txtSelectedTime);
        });
        if (isSalesQuestion) {
            // Only sales rows make the text itself open the picker, by forwarding the tap to the
            // button.
            txtSelectedTime.setOnClickListener(view -> btnTime.performClick());
        }
    }

    /**
     * Shows resp when the app's isNotEmpty check passes. Otherwise a non-sales row hides the
     * field, while a sales row keeps its current text and visibility.
     */
    private void setSelectedDate(String resp) {
        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(resp)) {
            txtSelectedTime.setVisibility(View.VISIBLE);
            txtSelectedTime.setText(resp);
        } else {
            if (!isSalesQuestion) {
                txtSelectedTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * newDrawable gives each bind its own drawable from the saved state. A question colour
     * starting with "#", for example "#FFEEEE", then replaces that background.
     */
    private void setControllerColor() {
        if (clContainer != null)
            clContainer.setBackground(defaultBackground == null ? null : defaultBackground.newDrawable());
        if (!TextUtils.isEmpty(question.color)) {
            if (question.color.startsWith("#")) {
                if (clContainer != null)
                    clContainer.setBackgroundColor(Color.parseColor(question.color));
            }
        }
    }

    /**
     * Always sets score to "0" and returns {"0","0"}; notifyAnswerValidation reads index 0.
     */
    public String[] setScore() {
        question.score = "0";
        String[] res = {"0", "0"};
        return res;
    }

    /**
     * The picker opens at the current hour and minute from Calendar. length "1" selects the
     * 12-hour clock (is24HourView false); any other value selects 24 hours. Both use the Holo
     * light dialog theme.
     */
    public void showTimePicker(View v) {
        inputText = (TextView) v;
        int style;
        // TYPE_NULL stops the field from raising a keyboard, so the dialog is the only way to
        // enter a time.
        inputText.setInputType(InputType.TYPE_NULL);
        hideKeyboard(v);
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        TimePickerDialog dialog;
        String okText = mCtx.getResources().getString(R.string.ok_text);
        String cancel = mCtx.getResources().getString(R.string.cancel);
        if (!timeShow) {
            if (question.length.equalsIgnoreCase("1")) {
                style = android.R.style.Theme_Holo_Light_Dialog;
                dialog = new TimePickerDialog(mCtx, style, this, hour, minute, false);
            } else {
                style = android.R.style.Theme_Holo_Light_Dialog;
                dialog = new TimePickerDialog(mCtx, style, this, hour, minute,
                        true);
            }
            // The dialog is its own positive-button listener; TimePickerDialog then reports the
            // chosen time to onTimeSet on this holder.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, okText, dialog);
            // ColorDrawable(0) makes the window background fully transparent.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Cancel and dismiss both clear timeShow, so the picker can be opened again
            // afterwards.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    timeShow = false;
                    inputText.setTag(timeShow);
                }
            });
            dialog.setOnDismissListener(d -> {
                timeShow = false;
                inputText.setTag(timeShow);
            });
            dialog.show();
            // Set only after show(); taps that arrive while the dialog is open skip creating a new
            // one.
            timeShow = true;
        }
        inputText.setTag(timeShow);
    }

    /**
     * A NullPointerException, for example when mCtx is still null before onLayout, is swallowed,
     * and the keyboard is left as it is.
     */
    public void hideKeyboard(View v) {
        try {
            InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (NullPointerException nex) {
        }
    }

    /**
     * With isValid set and an error message present, the message is shown and the method returns
     * before any scoring. Otherwise the error is hidden, and audited questions get their score
     * from setScore.
     */
    public void notifyAnswerValidation(boolean isValid) {
        if (isValid) {
            if (!TextUtils.isEmpty(question.errorMessage)) {
                txtError.setVisibility(View.VISIBLE);
                txtError.setText(question.errorMessage);
                return;
            } else {
                txtError.setVisibility(View.GONE);
            }
        }
        if (question.audit.equalsIgnoreCase("Yes")) {
            String sc = setScore()[0];
            question.score = sc;
        }
    }

    /**
     * Hides or shows the whole row, not just the time field.
     */
    private void hideQuestion(boolean hide) {
        if (hide) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // Blocks focus on the picker's child views.
        timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        // 12-hour format. For example 14:05 becomes hour 2 and "02:05 PM", 12:30 stays "12:30 PM",
        // and 0:15 becomes "00:15 AM".
        if (question.length.equalsIgnoreCase("1")) {

            if (hourOfDay < 10)
                hr = "0" + hourOfDay;
            else
                hr = "" + hourOfDay;

            if (minute < 10)
                mini = "0" + minute;
            else
                mini = "" + minute;


            if (hourOfDay < 12) {
                am_pm = "AM";
            } else {
                if (hourOfDay != 12) {
                    hourOfDay = hourOfDay - 12;
                }
                if (hourOfDay < 10)
                    hr = "0" + hourOfDay;
                else
                    hr = "" + hourOfDay;

                am_pm = "PM";
            }
            hours = Integer.parseInt(hr);
            min = Integer.parseInt(mini);
            String resp = hr + ":" + mini + " " + am_pm;
            question.actualResponse = resp;
            setSelectedDate(question.actualResponse);
            // Only this branch clears timeShow here; the 24-hour branch relies on the dismiss
            // listener.
            timeShow = false;
        } else {
            // Only the minutes are zero-padded here, so 9:05 is stored as "9:05" and 14:30 as
            // "14:30".
            if (minute < 10)
                mini = "0" + minute;
            else
                mini = "" + minute;
            String timeSet = hourOfDay + ":" + mini;
            setSelectedDate(timeSet);
            question.actualResponse = timeSet;
        }
    }

}
