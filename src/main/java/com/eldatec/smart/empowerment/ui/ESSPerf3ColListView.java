/*
 * Builds one row view from an EMUPerformance with the three-column row layout, putting parameter
 * into the first text view and ach into the second, with striped backgrounds.
 */
package com.eldatec.smart.empowerment.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatec.smart.R;
import com.eldatec.smart.empowerment.model.EMUPerformance;

public class ESSPerf3ColListView extends LinearLayout {

    public ESSPerf3ColListView(Context context, EMUPerformance p, int row) {
        super(context);
        inflate(context, R.layout.list_item_ess_per_3col, this);

        TextView txt_col1 = (TextView) findViewById(R.id.txt_col1);
        TextView txt_col2 = (TextView) findViewById(R.id.txt_col2);

        txt_col1.setText(p.parameter);
        txt_col2.setText(p.ach);

        // Even rows take the first selector and odd rows the second, which stripes the list.
        if (row % 2 == 0) {
            txt_col1.setBackgroundResource(R.drawable.li_selector_ess_report1);
            txt_col2.setBackgroundResource(R.drawable.li_selector_ess_report1);
        } else {
            txt_col1.setBackgroundResource(R.drawable.li_selector_ess_report2);
            txt_col2.setBackgroundResource(R.drawable.li_selector_ess_report2);
        }

        // Vertical padding comes from a dimension resource cut to whole pixels; horizontal padding
        // stays 5 pixels.
        int dim = (int) getResources().getDimension(R.dimen.padding_double_standard);
        txt_col1.setPadding(5, dim, 5, dim);
        txt_col2.setPadding(5, dim, 5, dim);
    }

}
