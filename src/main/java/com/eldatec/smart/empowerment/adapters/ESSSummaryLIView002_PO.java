/*
 * Builds a two-cell row with an EMUDetails basepack code and task description, striping its
 * background by row index and applying padding in code.
 */
package com.eldatec.smart.empowerment.adapters;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatec.smart.R;
import com.eldatec.smart.empowerment.model.EMUDetails;

public class ESSSummaryLIView002_PO extends LinearLayout {

    public ESSSummaryLIView002_PO(Context context, EMUDetails li,
                                  int top) {
        super(context);

        inflate(context, R.layout.list_item_ess_report_po, this);
        TextView txt_col1 = (TextView) findViewById(R.id.txt_col1);
        TextView txt_col2 = (TextView) findViewById(R.id.txt_col2);

        txt_col1.setText(li.basepackCode);
        txt_col2.setText(li.taskDescription);

        // Row index parity picks the drawable: even uses report1, odd uses report2, e.g. index 1
        // gets report2.
        if (top % 2 == 0) {
            txt_col1.setBackgroundResource(R.drawable.li_selector_ess_report1);
            txt_col2.setBackgroundResource(R.drawable.li_selector_ess_report1);
        } else {
            txt_col1.setBackgroundResource(R.drawable.li_selector_ess_report2);
            txt_col2.setBackgroundResource(R.drawable.li_selector_ess_report2);
        }

        // Top and bottom padding come from the double padding dimension cast to int; left and
        // right are 5 pixels.
        int mTopBottom = (int) getResources().getDimension(
                R.dimen.padding_double_standard);
        txt_col1.setPadding(5, mTopBottom, 5, mTopBottom);
        txt_col2.setPadding(5, mTopBottom, 5, mTopBottom);

    }
}
