/*
 * Builds one six-cell report row from an EMUSummary: task, last achievement, total, achieved,
 * percent achieved and pending, with alternating stripe backgrounds and padding set in code. A
 * record whose task is "3P Score" is skipped entirely, leaving the row as an empty LinearLayout
 * with no inflated children, so it takes no visible space from this class.
 */
package com.eldatec.smart.empowerment.adapters;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatec.smart.R;
import com.eldatec.smart.empowerment.model.EMUSummary;

public class EMUSummaryLIView002 extends LinearLayout {

    public EMUSummaryLIView002(Context context, EMUSummary li, int top) {
        super(context);
        // task must be non-null because equalsIgnoreCase is called on it; the match ignores case,
        // so "3p score" is skipped as well.
        if (!li.task.equalsIgnoreCase("3P Score")) {
            inflate(context, R.layout.list_item_emu_report_6col, this);

            TextView txt_col1 = (TextView) findViewById(R.id.txt_col1);
            TextView txt_col2 = (TextView) findViewById(R.id.txt_col2);
            TextView txt_col3 = (TextView) findViewById(R.id.txt_col3);
            TextView txt_col4 = (TextView) findViewById(R.id.txt_col4);
            TextView txt_col5 = (TextView) findViewById(R.id.txt_col5);
            TextView txt_col6 = (TextView) findViewById(R.id.txt_col6);

            txt_col1.setText(li.task);
            txt_col2.setText(li.lastAch);
            txt_col3.setText(li.total);
            txt_col4.setText(li.ach);
            // perAch is shown exactly as given; no percent sign is appended in this row.
            txt_col5.setText(li.perAch);
            txt_col6.setText(li.pending);

            LinearLayout ll_container = (LinearLayout) findViewById(R.id.ll_container);

            // Row index parity picks the stripe for all six cells: 0, 2 and 4 use report1, while
            // odd values use report2.
            if (top % 2 == 0) {
                txt_col1.setBackgroundResource(R.drawable.li_selector_ess_report1);
                txt_col2.setBackgroundResource(R.drawable.li_selector_ess_report1);
                txt_col3.setBackgroundResource(R.drawable.li_selector_ess_report1);
                txt_col4.setBackgroundResource(R.drawable.li_selector_ess_report1);
                txt_col5.setBackgroundResource(R.drawable.li_selector_ess_report1);
                txt_col6.setBackgroundResource(R.drawable.li_selector_ess_report1);
            } else {
                txt_col1.setBackgroundResource(R.drawable.li_selector_ess_report2);
                txt_col2.setBackgroundResource(R.drawable.li_selector_ess_report2);
                txt_col3.setBackgroundResource(R.drawable.li_selector_ess_report2);
                txt_col4.setBackgroundResource(R.drawable.li_selector_ess_report2);
                txt_col5.setBackgroundResource(R.drawable.li_selector_ess_report2);
                txt_col6.setBackgroundResource(R.drawable.li_selector_ess_report2);
            }

            // Vertical padding comes from the double padding dimension, truncated from float
            // pixels; the sides use a fixed 5 pixels.
            int mTopBottom = (int) getResources().getDimension(
                    R.dimen.padding_double_standard);
            txt_col1.setPadding(5, mTopBottom, 5, mTopBottom);
            txt_col2.setPadding(5, mTopBottom, 5, mTopBottom);
            txt_col3.setPadding(5, mTopBottom, 5, mTopBottom);
            txt_col4.setPadding(5, mTopBottom, 5, mTopBottom);
            txt_col5.setPadding(5, mTopBottom, 5, mTopBottom);
            txt_col6.setPadding(5, mTopBottom, 5, mTopBottom);
        }
    }
}
