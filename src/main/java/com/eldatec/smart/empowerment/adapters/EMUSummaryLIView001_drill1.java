/*
 * Builds one four-cell row from an EMUDetails record, showing task, total, achieved and
 * percentage, with backgrounds alternating by row index and uniform padding set in code. Only
 * cells one to four are looked up and filled.
 */
package com.eldatec.smart.empowerment.adapters;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatec.smart.R;
import com.eldatec.smart.empowerment.model.EMUDetails;

public class EMUSummaryLIView001_drill1 extends LinearLayout {

    public EMUSummaryLIView001_drill1(Context context, EMUDetails li,
                                      int top) {
        super(context);
        inflate(context, R.layout.list_item_emu_report_5col, this);

        TextView txt_col1 = (TextView) findViewById(R.id.txt_col1);
        TextView txt_col2 = (TextView) findViewById(R.id.txt_col2);
        TextView txt_col3 = (TextView) findViewById(R.id.txt_col3);
        TextView txt_col4 = (TextView) findViewById(R.id.txt_col4);

        txt_col1.setText(li.task);
        txt_col2.setText(li.total);
        txt_col3.setText(li.ach);
        // A percent sign is appended to per, so a value of 80 shows as "80%".
        txt_col4.setText(li.per + "%");

        // Even row index uses the first stripe drawable and odd uses the second, so neighbouring
        // rows alternate; row 5, for example, gets report2.
        if (top % 2 == 0) {
            txt_col1.setBackgroundResource(R.drawable.li_selector_ess_report1);
            txt_col2.setBackgroundResource(R.drawable.li_selector_ess_report1);
            txt_col3.setBackgroundResource(R.drawable.li_selector_ess_report1);
            txt_col4.setBackgroundResource(R.drawable.li_selector_ess_report1);
        } else {
            txt_col1.setBackgroundResource(R.drawable.li_selector_ess_report2);
            txt_col2.setBackgroundResource(R.drawable.li_selector_ess_report2);
            txt_col3.setBackgroundResource(R.drawable.li_selector_ess_report2);
            txt_col4.setBackgroundResource(R.drawable.li_selector_ess_report2);
        }

        int mTopBottom = (int) getResources().getDimension(
                R.dimen.padding_double_standard);
        // Horizontal padding is a fixed 5 pixels; vertical padding comes from the double padding
        // dimension, truncated from float pixels to an int.
        txt_col1.setPadding(5, mTopBottom, 5, mTopBottom);
        txt_col2.setPadding(5, mTopBottom, 5, mTopBottom);
        txt_col3.setPadding(5, mTopBottom, 5, mTopBottom);
        txt_col4.setPadding(5, mTopBottom, 5, mTopBottom);
    }
}
