/*
 * Stand-in for the expandable horizontal calendar library (HorizontalExpandableCalendar with its
 * Config and Marks) that the app copied under its own package; it is not served here. Only the
 * members the app calls.
 */
package com.eldatec.smart.custom.customcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eldatec.smart.R;
import com.eldatec.smart.custom.customcalendarview.others.Config;
import com.eldatec.smart.custom.customcalendarview.others.Marks;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import java.util.Locale;

/**
 * Calendar that shows one week (collapsed) or the whole month (expanded) around Config.scrollDate,
 * weeks from Monday. The arrows move a week or a month within the range given with the listener;
 * a tap on a day in range selects it (Config.selectionDate, Marks) and tells the listener.
 */
public class HorizontalExpandableCalendar extends LinearLayout {

    public interface HorizontalExpCalListener {
        /**
         * The shown week or month moved; the date is the new Config.scrollDate.
         */
        void onCalendarScroll(DateTime dateTime);

        void onDateSelected(DateTime dateTime);

        void onChangeViewPager(Config.ViewPagerType viewPagerType);
    }

    private final TextView title;
    private final TextView toggle;
    private final LinearLayout days;
    private final int accentColor;
    private HorizontalExpCalListener listener;
    private LocalDate rangeStart;
    private LocalDate rangeEnd;
    private Config.ViewPagerType viewPagerType = Config.ViewPagerType.WEEK;

    public HorizontalExpandableCalendar(Context context) {
        this(context, null);
    }

    public HorizontalExpandableCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        accentColor = ContextCompat.getColor(context, R.color.colorPrimary);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = headerButton("\u2039");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView next = headerButton("\u203A");
        toggle = headerButton("\u25BE");
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        header.addView(toggle);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        days = new LinearLayout(context);
        days.setOrientation(VERTICAL);
        addView(days, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        previous.setOnClickListener(v -> scrollBy(-1));
        next.setOnClickListener(v -> scrollBy(1));
        toggle.setOnClickListener(v -> {
            viewPagerType = viewPagerType == Config.ViewPagerType.WEEK ? Config.ViewPagerType.MONTH : Config.ViewPagerType.WEEK;
            render();
            if (listener != null) {
                listener.onChangeViewPager(viewPagerType);
            }
        });
        render();
    }

    private TextView headerButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(22f);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }

    /**
     * Sets the listener and the range: from the first day of the month monthsBack months ago to
     * the last day of the month monthsForward months ahead. Negative counts are taken as 0, so
     * this month stays in range.
     */
    public void setHorizontalExpCalListener(HorizontalExpCalListener listener, int monthsBack, int monthsForward) {
        this.listener = listener;
        LocalDate today = LocalDate.now();
        rangeStart = today.minusMonths(Math.max(0, monthsBack)).withDayOfMonth(1);
        rangeEnd = today.plusMonths(Math.max(0, monthsForward)).dayOfMonth().withMaximumValue();
        render();
    }

    private LocalDate shownDay() {
        return Config.scrollDate != null ? Config.scrollDate.toLocalDate() : LocalDate.now();
    }

    private boolean inRange(LocalDate day) {
        return (rangeStart == null || !day.isBefore(rangeStart)) && (rangeEnd == null || !day.isAfter(rangeEnd));
    }

    private void scrollBy(int steps) {
        LocalDate day = shownDay();
        LocalDate target = viewPagerType == Config.ViewPagerType.WEEK ? day.plusWeeks(steps) : day.plusMonths(steps);
        // Moves only while some day of the new week or month is in range.
        LocalDate first = viewPagerType == Config.ViewPagerType.WEEK
                ? target.withDayOfWeek(DateTimeConstants.MONDAY) : target.withDayOfMonth(1);
        LocalDate last = viewPagerType == Config.ViewPagerType.WEEK
                ? target.withDayOfWeek(DateTimeConstants.SUNDAY) : target.dayOfMonth().withMaximumValue();
        if ((rangeEnd != null && first.isAfter(rangeEnd)) || (rangeStart != null && last.isBefore(rangeStart))) {
            return;
        }
        Config.scrollDate = target.toDateTimeAtStartOfDay();
        render();
        if (listener != null) {
            listener.onCalendarScroll(Config.scrollDate);
        }
    }

    private void render() {
        LocalDate shown = shownDay();
        title.setText(shown.toString("MMMM yyyy", Locale.ENGLISH));
        toggle.setText(viewPagerType == Config.ViewPagerType.WEEK ? "\u25BE" : "\u25B4");
        days.removeAllViews();

        LinearLayout names = new LinearLayout(getContext());
        LocalDate monday = shown.withDayOfWeek(DateTimeConstants.MONDAY);
        for (int i = 0; i < 7; i++) {
            TextView name = cell(monday.plusDays(i).toString("EEE", Locale.ENGLISH));
            name.setTextColor(Color.GRAY);
            names.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        days.addView(names);

        LocalDate first;
        int weeks;
        if (viewPagerType == Config.ViewPagerType.WEEK) {
            first = monday;
            weeks = 1;
        } else {
            first = shown.withDayOfMonth(1).withDayOfWeek(DateTimeConstants.MONDAY);
            LocalDate lastOfMonth = shown.dayOfMonth().withMaximumValue();
            weeks = 0;
            for (LocalDate d = first; !d.isAfter(lastOfMonth); d = d.plusWeeks(1)) {
                weeks++;
            }
        }
        LocalDate today = LocalDate.now();
        for (int w = 0; w < weeks; w++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                final LocalDate day = first.plusDays(w * 7 + i);
                TextView cell = cell(String.valueOf(day.getDayOfMonth()));
                boolean otherMonth = viewPagerType == Config.ViewPagerType.MONTH && day.getMonthOfYear() != shown.getMonthOfYear();
                if (Marks.isSelected(day)) {
                    GradientDrawable circle = new GradientDrawable();
                    circle.setShape(GradientDrawable.OVAL);
                    circle.setColor(accentColor);
                    cell.setBackground(circle);
                    cell.setTextColor(Color.WHITE);
                } else if (!inRange(day) || otherMonth) {
                    cell.setTextColor(Color.LTGRAY);
                } else if (day.equals(today)) {
                    cell.setTextColor(accentColor);
                    cell.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    cell.setTextColor(Color.BLACK);
                }
                if (inRange(day)) {
                    cell.setOnClickListener(v -> select(day));
                }
                row.addView(cell, new LayoutParams(0, (int) (40 * getResources().getDisplayMetrics().density), 1f));
            }
            days.addView(row);
        }
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        return cell;
    }

    private void select(LocalDate day) {
        Config.selectionDate = day.toDateTimeAtStartOfDay();
        Marks.refreshMarkSelected(Config.selectionDate);
        render();
        if (listener != null) {
            listener.onDateSelected(Config.selectionDate);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The screen may change Config and Marks while the calendar is hidden.
        if (visibility == VISIBLE && days != null) {
            render();
        }
    }
}
