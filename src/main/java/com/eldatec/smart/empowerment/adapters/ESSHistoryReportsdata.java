/*
 * Builds one eight-cell history row from an EMUHistory record, copying each field into its own
 * column in a fixed order and striping the background by row index. No padding is set in code, so
 * spacing comes entirely from the inflated layout.
 */
package com.eldatec.smart.empowerment.adapters;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatec.smart.R;
import com.eldatec.smart.empowerment.model.EMUHistory;

public class ESSHistoryReportsdata extends LinearLayout {

    public ESSHistoryReportsdata(Context context, EMUHistory li, int top) {
        super(context);

        inflate(context, R.layout.list_item_ess_history_reports_data, this);

        TextView txt_col1 = (TextView) findViewById(R.id.txt_col1);
        TextView txt_col2 = (TextView) findViewById(R.id.txt_col2);
        TextView txt_col3 = (TextView) findViewById(R.id.txt_col3);
        TextView txt_col4 = (TextView) findViewById(R.id.txt_col4);
        TextView txt_col5 = (TextView) findViewById(R.id.txt_col5);
        TextView txt_col6 = (TextView) findViewById(R.id.txt_col6);
        TextView txt_col7 = (TextView) findViewById(R.id.txt_col7);
        TextView txt_col8 = (TextView) findViewById(R.id.txt_col8);

        // Column order is fixed here: moc first, then a, ve, vt, i, p1, p2 and sixp, so reordering
        // these lines changes which value appears under each column.
        txt_col1.setText(li.moc);
        txt_col2.setText(li.a);
        txt_col3.setText(li.ve);
        txt_col4.setText(li.vt);
        txt_col5.setText(li.i);
        txt_col6.setText(li.p1);
        txt_col7.setText(li.p2);
        txt_col8.setText(li.sixp);

        // An even top gives all eight cells the first stripe and an odd top the second, so
        // neighbouring rows alternate; row 3, for example, gets report2.
        if (top % 2 == 0) {
            txt_col1.setBackgroundResource(R.drawable.li_selector_ess_report1);
            txt_col2.setBackgroundResource(R.drawable.li_selector_ess_report1);
            txt_col3.setBackgroundResource(R.drawable.li_selector_ess_report1);
            txt_col4.setBackgroundResource(R.drawable.li_selector_ess_report1);
            txt_col5.setBackgroundResource(R.drawable.li_selector_ess_report1);
            txt_col6.setBackgroundResource(R.drawable.li_selector_ess_report1);
            txt_col7.setBackgroundResource(R.drawable.li_selector_ess_report1);
            txt_col8.setBackgroundResource(R.drawable.li_selector_ess_report1);
        } else {
            txt_col1.setBackgroundResource(R.drawable.li_selector_ess_report2);
            txt_col2.setBackgroundResource(R.drawable.li_selector_ess_report2);
            txt_col3.setBackgroundResource(R.drawable.li_selector_ess_report2);
            txt_col4.setBackgroundResource(R.drawable.li_selector_ess_report2);
            txt_col5.setBackgroundResource(R.drawable.li_selector_ess_report2);
            txt_col6.setBackgroundResource(R.drawable.li_selector_ess_report2);
            txt_col7.setBackgroundResource(R.drawable.li_selector_ess_report2);
            txt_col8.setBackgroundResource(R.drawable.li_selector_ess_report2);
        }
    }
}
