/*
 * Builds one report row from an EMUDetails record in one of two shapes. When isInsert is true the
 * wider layout is inflated and three extra cells show reason, assignee and escalation target;
 * otherwise the narrower layout shows only the five shared cells. Both shapes stripe backgrounds
 * by row index and set padding in code.
 */
package com.eldatec.smart.empowerment.adapters;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatec.smart.R;
import com.eldatec.smart.empowerment.model.EMUDetails;

public class ESSSummaryLIView002_A extends LinearLayout {

    public ESSSummaryLIView002_A(Context context, EMUDetails li, int top,
                                 boolean isInsert) {
        super(context);
        // These three stay null unless isInsert is true, which is why every later use is wrapped
        // in the same flag check; dropping one of those checks would throw when isInsert is false.
        TextView txt_col6 = null;
        TextView txt_col7 = null;
        TextView txt_col8 = null;
        if (isInsert) {
            inflate(context, R.layout.list_item_ess_report_a, this);
            txt_col6 = (TextView) findViewById(R.id.txt_col6);
            txt_col7 = (TextView) findViewById(R.id.txt_col7);
            txt_col8 = (TextView) findViewById(R.id.txt_col8);
        } else {
            inflate(context, R.layout.list_item_ess_report_a2, this);
        }
        // Both layouts must contain txt_col1 to txt_col5, because these lookups run whichever
        // layout was inflated.
        TextView txt_col1 = (TextView) findViewById(R.id.txt_col1);
        TextView txt_col2 = (TextView) findViewById(R.id.txt_col2);
        TextView txt_col3 = (TextView) findViewById(R.id.txt_col3);
        TextView txt_col4 = (TextView) findViewById(R.id.txt_col4);
        TextView txt_col5 = (TextView) findViewById(R.id.txt_col5);

        txt_col1.setText(li.basepackCode);
        txt_col2.setText(li.taskDescription);
        txt_col3.setText(li.total);
        txt_col4.setText(li.ach);
        // A percent sign is appended, so a per of 45 shows as "45%".
        txt_col5.setText(li.per + "%");
        if (isInsert) {
            txt_col6.setText(li.reason);
            txt_col7.setText(li.assignedTo);
            txt_col8.setText(li.escalatedTo);
        }
        // Even top uses the first stripe and odd the second, applied to the five shared cells and,
        // when present, the three extra ones.
        if (top % 2 == 0) {
            txt_col1.setBackgroundResource(R.drawable.li_selector_ess_report1);
            txt_col2.setBackgroundResource(R.drawable.li_selector_ess_report1);
            txt_col3.setBackgroundResource(R.drawable.li_selector_ess_report1);
            txt_col4.setBackgroundResource(R.drawable.li_selector_ess_report1);
            txt_col5.setBackgroundResource(R.drawable.li_selector_ess_report1);
            if (isInsert) {
                txt_col6.setBackgroundResource(R.drawable.li_selector_ess_report1);
                txt_col7.setBackgroundResource(R.drawable.li_selector_ess_report1);
                txt_col8.setBackgroundResource(R.drawable.li_selector_ess_report1);
            }
        } else {
            txt_col1.setBackgroundResource(R.drawable.li_selector_ess_report2);
            txt_col2.setBackgroundResource(R.drawable.li_selector_ess_report2);
            txt_col3.setBackgroundResource(R.drawable.li_selector_ess_report2);
            txt_col4.setBackgroundResource(R.drawable.li_selector_ess_report2);
            txt_col5.setBackgroundResource(R.drawable.li_selector_ess_report2);
            if (isInsert) {
                txt_col6.setBackgroundResource(R.drawable.li_selector_ess_report2);
                txt_col7.setBackgroundResource(R.drawable.li_selector_ess_report2);
                txt_col8.setBackgroundResource(R.drawable.li_selector_ess_report2);
            }
        }

        // Top and bottom padding come from the double padding dimension cast to an int; the sides
        // use a fixed 5 pixels, and the extra cells get the same padding only in the insert shape.
        int mTopBottom = (int) getResources().getDimension(
                R.dimen.padding_double_standard);
        txt_col1.setPadding(5, mTopBottom, 5, mTopBottom);
        txt_col2.setPadding(5, mTopBottom, 5, mTopBottom);
        txt_col3.setPadding(5, mTopBottom, 5, mTopBottom);
        txt_col4.setPadding(5, mTopBottom, 5, mTopBottom);
        txt_col5.setPadding(5, mTopBottom, 5, mTopBottom);
        if (isInsert) {
            txt_col6.setPadding(5, mTopBottom, 5, mTopBottom);
            txt_col7.setPadding(5, mTopBottom, 5, mTopBottom);
            txt_col8.setPadding(5, mTopBottom, 5, mTopBottom);
        }
    }
}
