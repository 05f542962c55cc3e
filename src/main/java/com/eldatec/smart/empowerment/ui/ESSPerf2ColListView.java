/*
 * Builds one row view of a two-column performance list from an EMUPerformance, showing its name
 * and ach values with striped backgrounds and uniform padding.
 */
package com.eldatec.smart.empowerment.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatec.smart.R;
import com.eldatec.smart.empowerment.model.EMUPerformance;

public class ESSPerf2ColListView extends LinearLayout {
    public ESSPerf2ColListView(Context context, EMUPerformance e, int row) {
        super(context);
        inflate(context, R.layout.list_item_ess_per_2col, this);

        TextView txt_col1 = (TextView) findViewById(R.id.txt_col1);
        TextView txt_col2 = (TextView) findViewById(R.id.txt_col2);

        txt_col1.setText(e.name);
        txt_col2.setText(e.ach);

        // Rows 0, 2, 4 use the first selector and rows 1, 3, 5 the second, so adjacent rows
        // differ.
        if (row % 2 == 0) {
            txt_col1.setBackgroundResource(R.drawable.li_selector_ess_report1);
            txt_col2.setBackgroundResource(R.drawable.li_selector_ess_report1);
        } else {
            txt_col1.setBackgroundResource(R.drawable.li_selector_ess_report2);
            txt_col2.setBackgroundResource(R.drawable.li_selector_ess_report2);
        }

        // getDimension returns pixels as a float, truncated here; the horizontal padding stays a
        // fixed 5 pixels.
        int dim = (int) getResources().getDimension(R.dimen.padding_double_standard);
        txt_col1.setPadding(5, dim, 5, dim);
        txt_col2.setPadding(5, dim, 5, dim);

    }
}
