/*
 * Shows a date picker that starts on today's date, then checks the chosen day against today under
 * the rule picked by the constructor flag. The flag is resolved once in init into one of the
 * boolean fields, and onDateSet reads those fields to choose a branch. A date that passes goes to
 * the parent callback in two forms: "yyyy-MM-dd" and "dd MMM yyyy". A rejected date shows a toast,
 * and the callback then gets two empty strings.
 */
package com.eldatec.smart.smart.utils

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerFragment(val flagToSet: String, onDateSetToParent:(dateFormat1: String, dateFormat2: String) -> Unit) : DialogFragment(),
    DatePickerDialog.OnDateSetListener {
    /**
     * These flag values are matched by string content in init, so callers pass one of these or an
     * equal string.
     */
    companion object {
        var ALLOW_FUTURE_DATES_ONLY = "ALLOW_FUTURE_DATES_ONLY"
        var ALLOW_BACK_DATES_ONLY = "ALLOW_BACK_DATES_ONLY"
        var ALLOW_TODAY_AND_FUTURE_DATES = "ALLOW_TODAY_AND_FUTURE_DATES"
        var ALLOW_TODAY_AND_BACK_DATES = "ALLOW_TODAY_AND_BACK_DATES"
    }

    /**
     * Init sets at most one of these fields to true. onDateSet tests them in its own order, which
     * decides the branch.
     */
    var allowFutureDatesOnly = false
    var allowBackDatesOnly = false
    var allowTodayAndFutureDates = false
    var allowTodayAndBackDates = false
    val onDateSetToParent:(dateFormat1: String, dateFormat2: String) -> Unit

    /**
     * The else-if chain makes the first match win. A flag that matches none of the four leaves
     * every field false.
     */
    init {
        this.onDateSetToParent = onDateSetToParent
        if (flagToSet.equals(ALLOW_FUTURE_DATES_ONLY)) {
            allowFutureDatesOnly = true
        } else if (flagToSet.equals(ALLOW_BACK_DATES_ONLY)) {
            allowBackDatesOnly = true
        } else if (flagToSet.equals(ALLOW_TODAY_AND_FUTURE_DATES)) {
            allowTodayAndFutureDates = true
        } else if (flagToSet.equals(ALLOW_TODAY_AND_BACK_DATES)) {
            allowTodayAndBackDates = true
        }
    }

    /**
     * Calendar months are zero-based, which is the same form DatePickerDialog expects, so year,
     * month and day pass through unchanged.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current date as the default date in the picker
        val c: Calendar = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        // Create a new instance of DatePickerDialog and return it
        return DatePickerDialog(requireContext(), this, year, month, day)
    }

    @SuppressLint("SimpleDateFormat")
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // DatePicker months are zero-based, so one is added before padding. For example, month 2
        // and day 5 become "03" and "05".
        val month = String.format("%02d", month+1)
        val day = String.format("%02d", day)
        val dateFormat1 = "$year-$month-$day"
        // cur holds the current moment. cal holds the chosen day with the current time of day and
        // is used only to build the display string.
        val cur: Calendar = Calendar.getInstance()
        val cal: Calendar = Calendar.getInstance()
        cal.set(year, month.toInt() - 1, day.toInt())
        // Locale.ENGLISH keeps month abbreviations in English whatever the device language, for
        // example "05 Mar".
        val format = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        // Each branch sets inputCal to midnight of the chosen day and cal1 to midnight today.
        // Clearing milliseconds too means the comparison is by calendar day only.
        if(allowTodayAndFutureDates) {
            val inputCal: Calendar = Calendar.getInstance()
            inputCal.set(year, month.toInt() - 1, day.toInt(), 0, 0, 0)
            inputCal.set(Calendar.MILLISECOND, 0)
            val cal1: Calendar = Calendar.getInstance()
            cal1.set(cur.get(Calendar.YEAR), cur.get(Calendar.MONTH), cur.get(Calendar.DATE), 0, 0, 0)
            cal1.set(Calendar.MILLISECOND, 0)
            // Both calendars come from getInstance with the same zone and locale, so equals is
            // true when they hold the same midnight. That lets today pass here.
            if (inputCal.after(cal1) || inputCal == cal1) {
                val dateFormat = format.format(cal.time)
                onDateSetToParent(dateFormat1, dateFormat)
            } else {
                Toast.makeText(requireContext().applicationContext, "Please select today's or future date!", Toast.LENGTH_SHORT).show()
                // Empty strings tell the parent that no valid date was picked.
                onDateSetToParent("", "")
            }
        } else if (allowBackDatesOnly) {
            val inputCal: Calendar = Calendar.getInstance()
            inputCal.set(year, month.toInt() - 1, day.toInt(), 0, 0, 0)
            inputCal.set(Calendar.MILLISECOND, 0)
            val cal1: Calendar = Calendar.getInstance()
            cal1.set(cur.get(Calendar.YEAR), cur.get(Calendar.MONTH), cur.get(Calendar.DATE), 0, 0, 0)
            cal1.set(Calendar.MILLISECOND, 0)
            // Strictly earlier than today, so today is rejected.
            if (inputCal.before(cal1)) {
                val dateFormat = format.format(cal.time)
                onDateSetToParent(dateFormat1, dateFormat)
            } else {
                Toast.makeText(requireContext().applicationContext, "Please select back date!", Toast.LENGTH_SHORT).show()
                onDateSetToParent("", "")
            }
        } else if (allowTodayAndBackDates) {
            val inputCal: Calendar = Calendar.getInstance()
            inputCal.set(year, month.toInt() - 1, day.toInt(), 0, 0, 0) // clear time fields
            inputCal.set(Calendar.MILLISECOND, 0)
            val cal1: Calendar = Calendar.getInstance()
            cal1.set(cur.get(Calendar.YEAR), cur.get(Calendar.MONTH), cur.get(Calendar.DATE), 0, 0, 0)
            cal1.set(Calendar.MILLISECOND, 0)
            // Today or any earlier day is accepted.
            if (inputCal.before(cal1) || inputCal == cal1) {
                val dateFormat = format.format(cal.time)
                onDateSetToParent(dateFormat1, dateFormat)
            } else  {
                Toast.makeText(requireContext().applicationContext, "Please select today's or back date!", Toast.LENGTH_SHORT).show()
                onDateSetToParent("", "")
            }
        } else {
            // Reached for ALLOW_FUTURE_DATES_ONLY and for any unmatched flag. Only days strictly
            // after today pass.
            val inputCal: Calendar = Calendar.getInstance()
            inputCal.set(year, month.toInt() - 1, day.toInt(), 0, 0, 0)
            inputCal.set(Calendar.MILLISECOND, 0)
            val cal1: Calendar = Calendar.getInstance()
            cal1.set(cur.get(Calendar.YEAR), cur.get(Calendar.MONTH), cur.get(Calendar.DATE), 0, 0, 0)
            cal1.set(Calendar.MILLISECOND, 0)
            if (inputCal.after(cal1)) {
                val dateFormat = format.format(cal.time)
                onDateSetToParent(dateFormat1, dateFormat)
            } else {
                Toast.makeText(requireContext().applicationContext, "Please select future date!", Toast.LENGTH_SHORT).show()
                onDateSetToParent("", "")
            }
        }
    }
}
