/*
 * Stand-in for the horizontal date-strip calendar library (HorizontalCalendar) that the app copied
 * under its own package; it is not served here. Only the members the app calls.
 */
package com.eldatec.smart.smart.ui.views.horizontalcalendarview;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.smart.ui.views.horizontalcalendarview.utils.HorizontalCalendarListener;

import java.util.Calendar;

/**
 * A strip of days from the start to the end of a range, each shown as three lines of text (for
 * example month, day of month and weekday). Today is selected at first, or the range's nearest
 * end when today is outside it; a tap selects a day, centres it and tells the listener.
 */
public class HorizontalCalendar {
    private final HorizontalCalendarView calendarView;
    private final Calendar startDate;
    private final int dayCount;
    private final Builder builder;
    private int selectedPosition;
    private HorizontalCalendarListener calendarListener;

    private HorizontalCalendar(Builder builder, HorizontalCalendarView calendarView) {
        this.builder = builder;
        this.calendarView = calendarView;
        this.startDate = atMidnight(builder.startDate);
        Calendar end = atMidnight(builder.endDate);
        this.dayCount = Math.max(1, daysBetween(startDate, end) + 1);
        Calendar today = atMidnight(Calendar.getInstance());
        selectedPosition = Math.max(0, Math.min(dayCount - 1, daysBetween(startDate, today)));

        calendarView.setDatesOnScreen(builder.datesOnScreen);
        calendarView.setAdapter(new DaysAdapter());
        centreOn(selectedPosition);
    }

    private static Calendar atMidnight(Calendar calendar) {
        Calendar copy = (Calendar) calendar.clone();
        copy.set(Calendar.HOUR_OF_DAY, 0);
        copy.set(Calendar.MINUTE, 0);
        copy.set(Calendar.SECOND, 0);
        copy.set(Calendar.MILLISECOND, 0);
        return copy;
    }

    /**
     * Whole days from one midnight to another, rounded over daylight-saving shifts.
     */
    private static int daysBetween(Calendar from, Calendar to) {
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / 86400000d);
    }

    private Calendar dateAt(int position) {
        Calendar date = (Calendar) startDate.clone();
        date.add(Calendar.DAY_OF_MONTH, position);
        return date;
    }

    /**
     * The selected day, at midnight.
     */
    public Calendar getSelectedDate() {
        return dateAt(selectedPosition);
    }

    public void setCalendarListener(HorizontalCalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    public HorizontalCalendarView getCalendarView() {
        return calendarView;
    }

    private void centreOn(int position) {
        // Scrolls so the position sits in the middle of the dates on screen.
        int first = Math.max(0, position - builder.datesOnScreen / 2);
        ((LinearLayoutManager) calendarView.getLayoutManager()).scrollToPositionWithOffset(first, 0);
    }

    private void select(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        calendarView.getAdapter().notifyItemChanged(old);
        calendarView.getAdapter().notifyItemChanged(position);
        centreOn(position);
        if (calendarListener != null) {
            calendarListener.onDateSelected(getSelectedDate(), position);
        }
    }

    private class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.DayHolder> {

        @NonNull
        @Override
        public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            int padding = (int) (4 * parent.getResources().getDisplayMetrics().density);
            cell.setPadding(0, padding, 0, padding);
            TextView top = new TextView(parent.getContext());
            TextView middle = new TextView(parent.getContext());
            TextView bottom = new TextView(parent.getContext());
            View selector = new View(parent.getContext());
            for (TextView text : new TextView[]{top, middle, bottom}) {
                text.setGravity(Gravity.CENTER);
                cell.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            LinearLayout.LayoutParams selectorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding);
            selectorParams.topMargin = padding;
            cell.addView(selector, selectorParams);
            return new DayHolder(cell, top, middle, bottom, selector);
        }

        @Override
        public void onBindViewHolder(@NonNull DayHolder holder, int position) {
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(calendarView.getCellWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            Calendar date = dateAt(position);
            boolean selected = position == selectedPosition;
            int color = selected ? builder.selectedTextColor : builder.textColor;
            bindText(holder.top, builder.formatTopText, date, builder.topTextSize, builder.showTopText, color);
            bindText(holder.middle, builder.formatMiddleText, date, builder.middleTextSize, true, color);
            bindText(holder.bottom, builder.formatBottomText, date, builder.bottomTextSize, builder.showBottomText, color);
            if (selected) {
                GradientDrawable bar = new GradientDrawable();
                bar.setColor(builder.selectorColor);
                holder.selector.setBackground(bar);
            } else {
                holder.selector.setBackground(null);
            }
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (at != RecyclerView.NO_POSITION) {
                    select(at);
                }
            });
        }

        private void bindText(TextView text, String format, Calendar date, float sizeSp, boolean show, int color) {
            text.setVisibility(show ? View.VISIBLE : View.GONE);
            text.setText(DateFormat.format(format, date));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            text.setTextColor(color);
        }

        @Override
        public int getItemCount() {
            return dayCount;
        }

        class DayHolder extends RecyclerView.ViewHolder {
            final TextView top, middle, bottom;
            final View selector;

            DayHolder(View itemView, TextView top, TextView middle, TextView bottom, View selector) {
                super(itemView);
                this.top = top;
                this.middle = middle;
                this.bottom = bottom;
                this.selector = selector;
            }
        }
    }

    public static class Builder {
        private final View rootView;
        private final int viewId;
        private Calendar startDate = Calendar.getInstance();
        private Calendar endDate = Calendar.getInstance();
        private int datesOnScreen = 5;
        private String formatTopText = "MMM";
        private String formatMiddleText = "dd";
        private String formatBottomText = "EEE";
        private float topTextSize = 14f, middleTextSize = 24f, bottomTextSize = 14f;
        private boolean showTopText = true;
        private boolean showBottomText = true;
        private int selectorColor = Color.DKGRAY;
        private int textColor = Color.GRAY;
        private int selectedTextColor = Color.BLACK;

        /**
         * @param rootView the view holding the HorizontalCalendarView
         * @param viewId   the HorizontalCalendarView's id
         */
        public Builder(View rootView, int viewId) {
            this.rootView = rootView;
            this.viewId = viewId;
        }

        /**
         * First and last day of the strip.
         */
        public Builder range(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder datesNumberOnScreen(int count) {
            this.datesOnScreen = count;
            return this;
        }

        public ConfigBuilder configure() {
            return new ConfigBuilder(this);
        }

        public HorizontalCalendar build() {
            HorizontalCalendarView view = rootView.findViewById(viewId);
            return new HorizontalCalendar(this, view);
        }
    }

    /**
     * Text and colours of the day cells.
     */
    public static class ConfigBuilder {
        private final Builder builder;

        ConfigBuilder(Builder builder) {
            this.builder = builder;
        }

        /**
         * Date patterns of the three lines, as DateFormat takes them.
         */
        public ConfigBuilder formatTopText(String format) {
            builder.formatTopText = format;
            return this;
        }

        public ConfigBuilder formatMiddleText(String format) {
            builder.formatMiddleText = format;
            return this;
        }

        public ConfigBuilder formatBottomText(String format) {
            builder.formatBottomText = format;
            return this;
        }

        /**
         * Sizes of the three lines in sp.
         */
        public ConfigBuilder textSize(float top, float middle, float bottom) {
            builder.topTextSize = top;
            builder.middleTextSize = middle;
            builder.bottomTextSize = bottom;
            return this;
        }

        public ConfigBuilder showTopText(boolean show) {
            builder.showTopText = show;
            return this;
        }

        public ConfigBuilder showBottomText(boolean show) {
            builder.showBottomText = show;
            return this;
        }

        /**
         * Colour of the bar under the selected day.
         */
        public ConfigBuilder selectorColor(int color) {
            builder.selectorColor = color;
            return this;
        }

        public ConfigBuilder textColor(int textColor, int selectedTextColor) {
            builder.textColor = textColor;
            builder.selectedTextColor = selectedTextColor;
            return this;
        }

        public Builder end() {
            return builder;
        }
    }
}
