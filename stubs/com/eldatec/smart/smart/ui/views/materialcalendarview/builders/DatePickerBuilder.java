/*
 * Stand-in for the date picker of the Material-Calendar-View library that the app copied under its
 * own package; it is not served here. Only the members the app calls.
 */
package com.eldatec.smart.smart.ui.views.materialcalendarview.builders;

import android.content.Context;

import com.eldatec.smart.smart.ui.views.materialcalendarview.DatePicker;
import com.eldatec.smart.smart.ui.views.materialcalendarview.listeners.OnSelectDateListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Settings of a date picker dialog. Colours are colour resource ids.
 */
public class DatePickerBuilder {
    /**
     * Picker types: one day, or any number of days.
     */
    public static final int ONE_DAY_PICKER = 1;
    public static final int MANY_DAYS_PICKER = 2;

    private final Context context;
    private final OnSelectDateListener onSelectDateListener;
    private int pickerType = ONE_DAY_PICKER;
    private int headerColor = android.R.color.holo_blue_dark;
    private int selectionColor = android.R.color.holo_blue_dark;
    private int todayLabelColor = android.R.color.holo_blue_dark;
    private int dialogButtonsColor = android.R.color.holo_blue_dark;
    private Calendar date = Calendar.getInstance();
    private List<Calendar> selectedDays = new ArrayList<>();
    private List<Calendar> disabledDays = new ArrayList<>();

    public DatePickerBuilder(Context context, OnSelectDateListener onSelectDateListener) {
        this.context = context;
        this.onSelectDateListener = onSelectDateListener;
    }

    public DatePickerBuilder pickerType(int pickerType) {
        this.pickerType = pickerType;
        return this;
    }

    public DatePickerBuilder headerColor(int colorRes) {
        this.headerColor = colorRes;
        return this;
    }

    public DatePickerBuilder selectionColor(int colorRes) {
        this.selectionColor = colorRes;
        return this;
    }

    public DatePickerBuilder todayLabelColor(int colorRes) {
        this.todayLabelColor = colorRes;
        return this;
    }

    public DatePickerBuilder dialogButtonsColor(int colorRes) {
        this.dialogButtonsColor = colorRes;
        return this;
    }

    /**
     * The month shown first and, for the one-day picker, the day selected first.
     */
    public DatePickerBuilder date(Calendar date) {
        this.date = date;
        return this;
    }

    /**
     * Days selected when the many-days picker opens.
     */
    public DatePickerBuilder selectedDays(List<Calendar> selectedDays) {
        this.selectedDays = selectedDays;
        return this;
    }

    /**
     * Days that cannot be picked.
     */
    public DatePickerBuilder disabledDays(List<Calendar> disabledDays) {
        this.disabledDays = disabledDays;
        return this;
    }

    public DatePicker build() {
        return new DatePicker(context, onSelectDateListener, pickerType, headerColor, selectionColor,
                todayLabelColor, dialogButtonsColor, date, selectedDays, disabledDays);
    }
}
