/*
 * Builds one summary row from a string array: a coloured status orb plus three text cells, striped
 * by row index. The array must hold at least four entries, and element 1 decides the orb colour
 * while the other three become text.
 */
package com.eldatec.smart.empowerment.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatec.smart.R;

public class EMUSummaryLIView001 extends LinearLayout {

    public EMUSummaryLIView001(Context context, String[] liData, int top) {
        super(context);

        inflate(context, R.layout.list_item_ess_report_1col, this);
        TextView txt_col1 = (TextView) findViewById(R.id.txt_col1);
        TextView txt_col2 = (TextView) findViewById(R.id.txt_col2);
        TextView txt_col3 = (TextView) findViewById(R.id.txt_col3);
        ImageView img_color = (ImageView) findViewById(R.id.img_color);
        LinearLayout ll_text = (LinearLayout) findViewById(R.id.layout_text);

        // Array order differs from column order: element 0 goes to the third cell, element 2 to
        // the first and element 3 to the second.
        txt_col3.setText(liData[0]);
        txt_col1.setText(liData[2]);
        txt_col2.setText(liData[3]);

        if (top % 2 == 0) {
            // Only "1", case ignored, shows green; any other text such as "0" or "" shows red, and
            // a null element 1 throws. Both stripe branches choose the orb the same way, so only
            // the backgrounds differ between them.
            if (liData[1].equalsIgnoreCase("1")) {
                img_color.setImageResource(R.drawable.orb_green);
            } else {
                img_color.setImageResource(R.drawable.orb_red);
            }
            txt_col1.setBackgroundResource(R.drawable.li_selector_ess_report1);
            txt_col2.setBackgroundResource(R.drawable.li_selector_ess_report1);
            ll_text.setBackgroundResource(R.drawable.li_selector_ess_report1);
        } else {
            if (liData[1].equalsIgnoreCase("1")) {
                img_color.setImageResource(R.drawable.orb_green);
            } else {
                img_color.setImageResource(R.drawable.orb_red);
            }
            txt_col1.setBackgroundResource(R.drawable.li_selector_ess_report2);
            txt_col2.setBackgroundResource(R.drawable.li_selector_ess_report2);
            ll_text.setBackgroundResource(R.drawable.li_selector_ess_report2);
        }

        int mTopBottom = (int) getResources().getDimension(
                R.dimen.padding_double_standard);
        // Sides use a fixed 5 pixels rather than a dimension resource, while top and bottom use
        // the double padding truncated to an int.
        txt_col1.setPadding(5, mTopBottom, 5, mTopBottom);
        txt_col2.setPadding(5, mTopBottom, 5, mTopBottom);
        ll_text.setPadding(5, mTopBottom, 5, mTopBottom);

    }
}
