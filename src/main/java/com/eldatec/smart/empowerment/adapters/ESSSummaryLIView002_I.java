/*
 * Builds a two-cell row showing an EMUDetails basepack code and task description, with the
 * background striped by even or odd row index and padding set in code.
 */
package com.eldatec.smart.empowerment.adapters;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatec.smart.R;
import com.eldatec.smart.empowerment.model.EMUDetails;

public class ESSSummaryLIView002_I extends LinearLayout {

    public ESSSummaryLIView002_I(Context context, EMUDetails li, int top) {
        super(context);

        inflate(context, R.layout.list_item_ess_report_i, this);
        TextView txt_col1 = (TextView) findViewById(R.id.txt_col1);
        TextView txt_col2 = (TextView) findViewById(R.id.txt_col2);

        txt_col1.setText(li.basepackCode);
        txt_col2.setText(li.taskDescription);

        // Even top picks the first stripe and odd the second, so a row at index 2 uses report1.
        if (top % 2 == 0) {
            txt_col1.setBackgroundResource(R.drawable.li_selector_ess_report1);
            txt_col2.setBackgroundResource(R.drawable.li_selector_ess_report1);
        } else {
            txt_col1.setBackgroundResource(R.drawable.li_selector_ess_report2);
            txt_col2.setBackgroundResource(R.drawable.li_selector_ess_report2);
        }

        // Vertical padding is the double padding dimension truncated to an int; sides are a fixed
        // 5 pixels.
        int mTopBottom = (int) getResources().getDimension(
                R.dimen.padding_double_standard);
        txt_col1.setPadding(5, mTopBottom, 5, mTopBottom);
        txt_col2.setPadding(5, mTopBottom, 5, mTopBottom);
    }
}
