/*
 * Shows a date picker that can limit the choice to a from/to range read from the fragment
 * arguments, and reports the result through an OnSetDate callback. onCreateDialog loads the bounds
 * with initVals, picks the starting date and routes the Clear and Cancel buttons to onClick.
 * onDateSet checks the picked date with isValid. It then either formats the date as day-month-year
 * for the callback or shows a toast naming the allowed range. The target Button or EditText sits
 * in static fields set by newInstance, so every instance shares them, and they are handed back
 * unchanged to the callback.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.utils.DateUtils;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener, DialogInterface.OnClickListener {

    private static final String TAG = "DatePickerFragment";
    /**
     * These are static, so the last newInstance call decides them for every instance. The EditText
     * overload clears btn, but the Button overload leaves txt as it was.
     */
    public static Button btn;
    public static EditText txt;
    private DatePickerDialog dDialog;
    /**
     * These hold the range and starting-date bounds, and zero means unset. Months use Calendar's
     * 0–11 numbering, which is why the month checks use >= 0 and the display code adds 1.
     */
    public int f_year = 0;
    public int f_month = 0;
    public int f_day = 0;
    public int t_year = 0;
    public int t_month = 0;
    public int t_day = 0;
    public int c_year = 0;
    public int c_month = 0;
    public int c_day = 0;
    private String message = "";
    private String date = "";
    private OnSetDate iOnSetDate = null;
    /**
     * Set by the Clear button so that onDateSet skips reporting a date while it is true. It is
     * reset at the end of every onDateSet.
     */
    private boolean isClear = false;

    public void setOnSetDate(OnSetDate iOnSetDate) {
        this.iOnSetDate = iOnSetDate;
    }

    public DatePickerFragment() {
    }

    public static DatePickerFragment newInstance(boolean cancel) {
        DatePickerFragment f = new DatePickerFragment();
        f.setCancelable(cancel);
        return f;
    }

    public static DatePickerFragment newInstance(boolean cancel, EditText t) {
        txt = t;
        btn = null;
        DatePickerFragment f = new DatePickerFragment();
        f.setCancelable(cancel);
        return f;
    }

    public static DatePickerFragment newInstance(boolean cancel, Button b) {
        btn = b;
        DatePickerFragment f = new DatePickerFragment();
        f.setCancelable(cancel);
        return f;
    }

    private void initVals() {
        // Without arguments every bound stays 0, so no range check applies and the picker opens on
        // today. Missing keys also read as 0 through getInt.
        if (getArguments() != null) {
            f_year = getArguments().getInt("f_year");
            f_month = getArguments().getInt("f_month");
            f_day = getArguments().getInt("f_day");
            t_year = getArguments().getInt("t_year");
            t_month = getArguments().getInt("t_month");
            t_day = getArguments().getInt("t_day");
            c_year = getArguments().getInt("c_year");
            c_month = getArguments().getInt("c_month");
            c_day = getArguments().getInt("c_day");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int indent, indent2, indent3;
        initVals();
        Calendar c = Calendar.getInstance();
        // The starting date is chosen in this order: an explicit c_ date, then the range bounds,
        // then today. When only a from date is set, the t_ branch is skipped and the picker opens
        // on today.
        if (c_year > 0 && c_month >= 0 && c_day > 0) {
            c.set(Calendar.YEAR, c_year);
            c.set(Calendar.MONTH, c_month);
            c.set(Calendar.DAY_OF_MONTH, c_day);

            indent = c_year;
            indent2 = c_month;
            indent3 = c_day;
        } else if (t_year > 0 && t_month >= 0 && t_day > 0) {
            c.set(Calendar.YEAR, t_year);
            c.set(Calendar.MONTH, t_month);
            c.set(Calendar.DAY_OF_MONTH, t_day);

            indent = isFrom() ? f_year : t_year;
            indent2 = isFrom() ? f_month : t_month;
            indent3 = isFrom() ? f_day : t_day;
        } else {
            indent = c.get(Calendar.YEAR);
            indent2 = c.get(Calendar.MONTH);
            indent3 = c.get(Calendar.DAY_OF_MONTH);
        }

        // The dialog's positive button reports through onDateSet on this listener, while the
        // neutral and negative buttons below are routed to onClick.
        dDialog = new DatePickerDialog(getActivity(), android.app.AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, this, indent, indent2, indent3);
        String cancel = getActivity().getResources().getString(R.string.cancel);
        String clear = getActivity().getResources().getString(R.string.clear);
        dDialog.setButton(DialogInterface.BUTTON_NEUTRAL, clear, this);
        dDialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancel, this);
        return dDialog;
    }

    /**
     * A bound counts as set only when year and day are positive and month is non-negative; isTo
     * applies the same rule to the t_ fields.
     */
    private boolean isFrom() {
        if (f_year > 0 && f_month >= 0 && f_day > 0)
            return true;
        return false;
    }

    private boolean isTo() {
        if (t_year > 0 && t_month >= 0 && t_day > 0)
            return true;
        return false;
    }

    /**
     * Returns true when no bound is set. With from before to, a date strictly between them passes,
     * and either endpoint passes by exact field match. When only a to bound exists, from is built
     * from zeros and lands in the distant past, so the check reduces to being before to. When from
     * is not before to, only the two endpoint dates pass.
     */
    private boolean isValid(int _year, int _month, int _day) {
        if (isFrom() || isTo()) {
            Calendar from = Calendar.getInstance();
            from.set(f_year, f_month, f_day);
            Calendar selected = Calendar.getInstance();
            selected.set(_year, _month, _day);
            Calendar to = Calendar.getInstance();
            to.set(t_year, t_month, t_day);
            if (!isTo() || from.before(to)) {
                if (from.before(selected) && (!isTo() || to.after(selected))) {
                    return true;
                } else if (f_year == _year && f_month == _month && f_day == _day) {
                    return true;
                } else if (t_year == _year && t_month == _month && t_day == _day) {
                    return true;
                }
            } else {
                if (f_year == _year && f_month == _month && f_day == _day) {
                    return true;
                } else if (t_year == _year && t_month == _month && t_day == _day) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        if (isValid(year, month, day)) {
            message = "";
            // The picker's month is zero-based, so 1 is added before DateUtils.getMonth formats
            // it.
            String month_ = DateUtils.getMonth(month + 1);
            if (!isClear) {
                // For example, day 5, picker month 2 and year y give "5-" + getMonth(3) + "-y".
                date = String.valueOf(day) + "-" + month_ + "-" + String.valueOf(year);
                // Without a callback the date is only stored in the field, and dismiss() is not
                // called here.
                if (iOnSetDate != null) {
                    iOnSetDate.setOnSetDate(btn, txt, date);
                    dismiss();
                }
            }
            isClear = false;
        } else {
            // The message names whichever bounds are set, with months shifted to one-based for
            // display.
            if (isFrom() && isTo())
                message = "Please select date between " + f_day + "-" + DateUtils.getMonth(f_month + 1) + "-" + f_year + " and " +
                        t_day + "-" + DateUtils.getMonth(t_month + 1) + "-" + t_year;
            else if (isFrom())
                message = "Please select date from " + f_day + "-" + DateUtils.getMonth(f_month + 1) + "-" + f_year + " onwards";
            else if (isTo())
                message = "Please select date before " + t_day + "-" + DateUtils.getMonth(t_month + 1) + "-" + t_year;
            else
                message = "Invalid Date";
            Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
        // Cleared again on both paths, so one Clear press affects at most one onDateSet call.
        isClear = false;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (which) {
            case DialogInterface.BUTTON_NEUTRAL:
                // Clearing sends an empty date through setOnClearDate and then dismisses, and
                // dismiss() is called here only when a callback exists.
                if (iOnSetDate != null) {
                    isClear = true;
                    date = "";
                    iOnSetDate.setOnClearDate(btn, txt, date);
                    dismiss();
                }
                // btn is only set when the picker was opened from a button
                if (btn != null) {
                    // Puts the fixed label back on the button after a clear.
                    btn.setText("Expiry Date");
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dismiss();
                break;
        }
    }


    /**
     * Implemented by the caller. Both methods receive the static btn and txt, so the caller can
     * tell which field the date is for, and setOnClearDate is always passed an empty string.
     */
    public interface OnSetDate {
        void setOnSetDate(Button btn, EditText txt, String date);

        void setOnClearDate(Button btn, EditText txt, String date);
    }
}
