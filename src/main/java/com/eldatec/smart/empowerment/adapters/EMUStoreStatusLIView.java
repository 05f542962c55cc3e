/*
 * Builds one two-column row showing an attribute name and its value from an SMStoreCV, with a
 * striped background chosen by row position and padding applied in code.
 */
package com.eldatec.smart.empowerment.adapters;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStoreCV;

public class EMUStoreStatusLIView extends LinearLayout {

    /**
     * Keeps the row's data object after construction; nothing in this class reads it again.
     */
    SMStoreCV liData;

    public EMUStoreStatusLIView(Context context, SMStoreCV liData, int top) {
        super(context);
        this.liData = liData;

        inflate(context, R.layout.list_item_emu_storestatus, this);

        TextView txt_col1 = (TextView) findViewById(R.id.txt_col1);
        TextView txt_col2 = (TextView) findViewById(R.id.txt_col2);

        txt_col1.setText(liData.attribute);
        txt_col2.setText(liData.val);

        // Even top gives the first stripe and odd the second, e.g. 4 uses report1 and 7 uses
        // report2; a negative odd value yields -1 and also falls to report2.
        if (top % 2 == 0) {
            txt_col1.setBackgroundResource(R.drawable.li_selector_ess_report1);
            txt_col2.setBackgroundResource(R.drawable.li_selector_ess_report1);
        } else {
            txt_col1.setBackgroundResource(R.drawable.li_selector_ess_report2);
            txt_col2.setBackgroundResource(R.drawable.li_selector_ess_report2);
        }

        // getDimension returns pixels as a float and the cast truncates; top and bottom get the
        // double padding, the sides the standard one.
        int mTopBottom = (int) getResources().getDimension(
                R.dimen.padding_double_standard);
        int mLeftRight = (int) getResources().getDimension(
                R.dimen.padding_standard);
        txt_col1.setPadding(mLeftRight, mTopBottom, mLeftRight, mTopBottom);
        txt_col2.setPadding(mLeftRight, mTopBottom, mLeftRight, mTopBottom);


    }
}
