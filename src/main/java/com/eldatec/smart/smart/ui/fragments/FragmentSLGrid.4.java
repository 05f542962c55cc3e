package com.eldatec.smart.smart.ui.fragments;
import android.view.View;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;

/**
 * Fragment showing a grid of SMSalesMaster rows, with one column per grid question.
 */
public class FragmentSLGrid extends Fragment implements View.OnClickListener {

    /**
     * This list is static, so every instance of this fragment shares it and it outlives any single
     * fragment. clearRow reads it in step with questionList, by the same index.
     */
    public static ArrayList<SMQuestion> lstQuestGrid = new ArrayList<>();
    public View view;


    /**
     * Adapter with one row per SMSalesMaster entry and one input per SMQuestion. The adapter
     * position indexes salesMasterList, and the question index is part of each input's generated
     * id.
     */
    public class SalesDetailsAdapter extends RecyclerView.Adapter<SalesDetailsAdapter.MyViewHolder> implements Filterable {
        private ArrayList<SMSalesMaster> salesMasterList;
        private ArrayList<SMQuestion> questionList;

        /**
         * Caches the row's views. Inputs sit in firstrow or secondrow and are found later by
         * generated id, so both rows must exist in the item layout.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView productname;
            public CardView cv;
            public LinearLayout table;
            public ImageView clearRow;
            public TableLayout tabsecond;
            public TableRow firstrow, secondrow;

            public MyViewHolder(View view) {
                super(view);
                table = (LinearLayout) view.findViewById(R.id.table);
                cv = (CardView) view.findViewById(R.id.cv);
                tabsecond = (TableLayout) view.findViewById(R.id.tabsecond);
                firstrow = (TableRow) view.findViewById(R.id.firstrow);
                secondrow = (TableRow) view.findViewById(R.id.secondrow);
                productname = (TextView) view.findViewById(R.id.productname);
                clearRow = (ImageView) view.findViewById(R.id.clearRow);
            }
        }

        // Resets the stored values and the input widgets of one grid row.
        private void clearRow(SalesDetailsAdapter.MyViewHolder holder, final int position) {

            // position must be a valid index into salesMasterList, and the holder must be the one
            // currently bound to that position. The model entry is changed in place, and the
            // widgets are cleared to match it.
            int span = 0;
            // An empty questionList runs no iterations and changes nothing. Each type check below
            // is a separate if, but a responsetype can equal only one of them. responsetype must
            // be non-null. Types other than these six add nothing to span and touch no widget.
            for (int i = 0; i <= questionList.size() - 1; i++) {
                if (questionList.get(i).responsetype.equalsIgnoreCase("Numeric")) {
                    EditText inputScanner;
                    span += getSpanCount(questionList.get(i).audit, questionList.get(i));
                    // span is a running total over every earlier column of this row, not the width
                    // of the current column. Once that total passes 4, this widget and every later
                    // one are looked up in secondrow. For example, spans of 2, 2 and 1 give totals
                    // of 2, 4 and 5, so the first two widgets are in firstrow and the third is in
                    // secondrow. The same running total is shared by all six response types below,
                    // so their order in questionList decides which row each widget lands in.
                    if (span > 4) {
                        // Each widget is found by the id position + i, so the row must have been
                        // built with exactly that id on each input. For position 3 and question 2
                        // the id is 5. Only this holder's row is searched, so the ids only need to
                        // differ within one row. A missing or mismatched id returns null, and the
                        // setText call below then throws.
                        inputScanner = (EditText) holder.secondrow.findViewById(position + i);
                    } else {
                        inputScanner = (EditText) holder.firstrow.findViewById(position + i);
                    }
                    // lstQuestGrid is indexed with the same i as questionList. Both lists must
                    // therefore hold the same questions in the same order, and lstQuestGrid must
                    // be at least as long. criteria is dereferenced without a null check and must
                    // be non-null. defaultResponse is tested for null before every use.
                    if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("qty") && salesMasterList.get(position).qty >= 0) {
                        // In the Numeric case, qty is reset when it is 0 or more, but mrp only
                        // when it is above 0. A negative qty, or an mrp of 0 or less, falls
                        // through to the defaultResponse branches.
                        salesMasterList.get(position).qty = 0;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("mrp") && salesMasterList.get(position).mrp > 0) {
                        salesMasterList.get(position).mrp = 0;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr1") && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr1 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr2") && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr2 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr3") && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr3 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr4") && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr4 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr5") && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr5 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr6") && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr6 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr7") && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr7 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr8") && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr8 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("openingstock")){
                        // Negative stock values are left untouched in these guarded branches. Only
                        // values of 0 or more are reset.
                        if (salesMasterList.get(position).closing_stock >= 0)
                            salesMasterList.get(position).closing_stock = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("receipts")){
                        if (salesMasterList.get(position).re >= 0)
                            salesMasterList.get(position).re = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("sales")){
                        if (salesMasterList.get(position).sl >= 0)
                            salesMasterList.get(position).sl = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("qty")){
                        if (salesMasterList.get(position).qty >= 0)
                            salesMasterList.get(position).qty = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("mrp")){
                        if (salesMasterList.get(position).mrp >= 0)
                            salesMasterList.get(position).mrp = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr1")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr1 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr2")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr2 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr3")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr3 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr4")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr4 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr5")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr5 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr6")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr6 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr7")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr7 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr8")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr8 = "";
                    }
                    // The input is cleared whichever branch ran, including when no model field
                    // matched the criteria or the defaultResponse.
                    inputScanner.setText("");
                }
                if (questionList.get(i).responsetype.equalsIgnoreCase("Decimal")) {
                    EditText inputScanner;
                    span += getSpanCount(questionList.get(i).audit, questionList.get(i));
                    if (span > 4) {
                        inputScanner = (EditText) holder.secondrow.findViewById(position + i);
                    } else {
                        inputScanner = (EditText) holder.firstrow.findViewById(position + i);
                    }
                    // Unlike the Numeric case, qty is reset here only when it is above 0. A qty of
                    // 0 falls through to the defaultResponse branches, where a "qty" response sets
                    // it to 0 again. A negative qty is reset by none of these branches.
                    if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("qty") && salesMasterList.get(position).qty > 0) {
                        salesMasterList.get(position).qty = 0;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("mrp") && salesMasterList.get(position).mrp > 0) {
                        salesMasterList.get(position).mrp = 0;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr1") && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr1 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr2") && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr2 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr3") && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr3 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr4") && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr4 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr5") && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr5 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr6") && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr6 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr7") && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr7 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr8") && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr8 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("openingstock") && salesMasterList.get(position).closing_stock >= 0){
                        salesMasterList.get(position).closing_stock = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("receipts")){
                        if (salesMasterList.get(position).re >= 0)
                            salesMasterList.get(position).re = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("sales")){
                        if (salesMasterList.get(position).sl >= 0)
                            salesMasterList.get(position).sl = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("qty")){
                        if (salesMasterList.get(position).qty >= 0)
                            salesMasterList.get(position).qty = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("mrp")){
                        if (salesMasterList.get(position).mrp >= 0)
                            salesMasterList.get(position).mrp = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr1")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr1 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr2")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr2 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr3")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr3 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr4")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr4 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr5")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr5 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr6")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr6 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr7")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr7 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr8")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr8 = "";
                    }
                    inputScanner.setText("");

                }
                if (questionList.get(i).responsetype.equalsIgnoreCase("Text")) {
                    EditText inputScanner;
                    span += getSpanCount(questionList.get(i).audit, questionList.get(i));
                    if (span > 4) {
                        inputScanner = (EditText) holder.secondrow.findViewById(position + i);
                    } else {
                        inputScanner = (EditText) holder.firstrow.findViewById(position + i);
                    }
                    // For Text columns, qty and mrp are reset with no value guard, so negative
                    // values also become 0 here.
                    if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("qty")) {
                        salesMasterList.get(position).qty = 0;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("mrp")) {
                        salesMasterList.get(position).mrp = 0;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr1") && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr1 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr2") && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr2 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr3") && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr3 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr4") && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr4 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr5") && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr5 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr6") && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr6 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr7") && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr7 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr8") && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr8 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("openingstock") && salesMasterList.get(position).closing_stock >= 0){
                        salesMasterList.get(position).closing_stock = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("receipts")){
                        if (salesMasterList.get(position).re >= 0)
                            salesMasterList.get(position).re = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("sales")){
                        if (salesMasterList.get(position).sl >= 0)
                            salesMasterList.get(position).sl = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("qty")){
                        if (salesMasterList.get(position).qty >= 0)
                            salesMasterList.get(position).qty = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("mrp")){
                        if (salesMasterList.get(position).mrp >= 0)
                            salesMasterList.get(position).mrp = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr1")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr1 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr2")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr2 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr3")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr3 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr4")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr4 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr5")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr5 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr6")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr6 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr7")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr7 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr8")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr8 = "";
                    }
                    inputScanner.setText("");
                }
                // Label columns are TextViews, not inputs. After the shown text is cleared, the
                // model field is written back from that text. The Label case therefore ends with
                // qty and mrp at 0, and with a matching attr field at "".
                if (questionList.get(i).responsetype.equalsIgnoreCase("Label")) {
                    TextView inputScanner;
                    span += getSpanCount(questionList.get(i).audit, questionList.get(i));
                    if (span > 4) {
                        inputScanner = (TextView) holder.secondrow.findViewById(position + i);
                    } else {
                        inputScanner = (TextView) holder.firstrow.findViewById(position + i);
                    }
                    if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr1") && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr1 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr2") && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr2 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr3") && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr3 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr4") && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr4 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr5") && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr5 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr6") && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr6 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr7") && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr7 = "";
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr8") && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null")) {
                        salesMasterList.get(position).attr8 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("openingstock") && salesMasterList.get(position).closing_stock >= 0){
                        salesMasterList.get(position).closing_stock = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("receipts")){
                        if (salesMasterList.get(position).re >= 0)
                            salesMasterList.get(position).re = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("sales")){
                        if (salesMasterList.get(position).sl >= 0)
                            salesMasterList.get(position).sl = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("qty")){
                        if (salesMasterList.get(position).qty >= 0)
                            salesMasterList.get(position).qty = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("mrp")){
                        if (salesMasterList.get(position).mrp >= 0)
                            salesMasterList.get(position).mrp = 0;
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr1")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr1 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr2")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr2 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr3")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr3 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr4")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr4 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr5")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr5 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr6")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr6 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr7")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr7 = "";
                    }else if(lstQuestGrid.get(i).defaultResponse != null && lstQuestGrid.get(i).defaultResponse.equalsIgnoreCase("attr8")){
                        if(!TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                            salesMasterList.get(position).attr8 = "";
                    }
                    inputScanner.setText("");

                    if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("qty")) {
                        // setText("") runs just above, so the text read back here is empty. qty
                        // and mrp therefore become 0 on this path, and the parseInt and
                        // parseDouble branches are skipped right after clearing. The read-back
                        // must stay after setText. Moving it before setText would copy the old
                        // shown value back into the model.
                        if (String.valueOf(inputScanner.getText()).equalsIgnoreCase("")) {
                            salesMasterList.get(position).qty = 0;
                        } else {
                            salesMasterList.get(position).qty = Integer.parseInt(String.valueOf(inputScanner.getText()));
                        }
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("mrp")) {
                        if (String.valueOf(inputScanner.getText()).equalsIgnoreCase("")) {
                            salesMasterList.get(position).mrp = 0;
                        } else {
                            salesMasterList.get(position).mrp = Double.parseDouble(String.valueOf(inputScanner.getText()));
                        }
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr1")) {
                        // For Label columns this writes "" even when attr1 already held "" or the
                        // text "null". The guarded branch above leaves those values alone, so this
                        // write-back is what finally sets them.
                        salesMasterList.get(position).attr1 = String.valueOf(inputScanner.getText());
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr2")) {
                        salesMasterList.get(position).attr2 = String.valueOf(inputScanner.getText());
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr3")) {
                        salesMasterList.get(position).attr3 = String.valueOf(inputScanner.getText());
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr4")) {
                        salesMasterList.get(position).attr4 = String.valueOf(inputScanner.getText());
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr5")) {
                        salesMasterList.get(position).attr5 = String.valueOf(inputScanner.getText());
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr6")) {
                        salesMasterList.get(position).attr6 = String.valueOf(inputScanner.getText());
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr7")) {
                        salesMasterList.get(position).attr7 = String.valueOf(inputScanner.getText());
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr8")) {
                        salesMasterList.get(position).attr8 = String.valueOf(inputScanner.getText());
                    }
                }
                if (questionList.get(i).responsetype.equalsIgnoreCase("Single")) {
                    RadioGroup radioSex;
                    span += getSpanCount(questionList.get(i).audit, questionList.get(i));
                    if (span > 4) {
                        radioSex = (RadioGroup) holder.secondrow.findViewById(position + i);
                    } else {
                        radioSex = (RadioGroup) holder.firstrow.findViewById(position + i);
                    }

                    String[] responseval = null;
                    // Options are split on ':' and trimmed, so a stored answer is compared against
                    // text without surrounding spaces.
                    if (questionList.get(i).responseoption.contains(":")) {
                        String[] stringArray = questionList.get(i).responseoption.split(":");
                        for (int k = 0; k < stringArray.length; k++) {
                            stringArray[k] = stringArray[k].trim();
                        }
                        responseval = stringArray;
                    }

                    // The option text must contain ':' and split into at least two parts. Without
                    // a ':', responseval stays null and this line throws NullPointerException.
                    // With "a:", Java's split drops the trailing empty part, so responseval holds
                    // only "a" and the next line throws ArrayIndexOutOfBoundsException. Parts
                    // after the second one are ignored here.
                    String tempid1 = responseval[0];
                    String tempid2 = responseval[1];

                    // A cleared Single answer is stored as null, not as the "" left behind by the
                    // text column types. Any criteria other than attr1 to attr8 leaves the model
                    // unchanged.
                    if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr1")) {
                        salesMasterList.get(position).attr1 = null;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr2")) {
                        salesMasterList.get(position).attr2 = null;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr3")) {
                        salesMasterList.get(position).attr3 = null;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr4")) {
                        salesMasterList.get(position).attr4 = null;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr5")) {
                        salesMasterList.get(position).attr5 = null;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr6")) {
                        salesMasterList.get(position).attr6 = null;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr7")) {
                        salesMasterList.get(position).attr7 = null;
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr8")) {
                        salesMasterList.get(position).attr8 = null;
                    }

                    // The radio buttons are found by tags equal to the trimmed option texts, so
                    // the tags must match those trimmed values exactly. Only the first two options
                    // are looked up. A tag that is not found gives null, and the setChecked call
                    // on it throws.
                    final RadioButton r1 = ((RadioButton) radioSex.findViewWithTag(tempid1));
                    final RadioButton r2 = ((RadioButton) radioSex.findViewWithTag(tempid2));

                    if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr1")) {
                        // The matching attr field was set to null just above, so each of these
                        // conditions is false and both buttons end unchecked. If criteria is not
                        // one of attr1 to attr8, nothing was nulled and no setChecked runs, so
                        // both buttons keep their previous state.
                        r1.setChecked(salesMasterList.get(position).attr1 != null && salesMasterList.get(position).attr1.equalsIgnoreCase(tempid1));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr2")) {
                        r1.setChecked(salesMasterList.get(position).attr2 != null && salesMasterList.get(position).attr2.equalsIgnoreCase(tempid1));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr3")) {
                        r1.setChecked(salesMasterList.get(position).attr3 != null && salesMasterList.get(position).attr3.equalsIgnoreCase(tempid1));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr4")) {
                        r1.setChecked(salesMasterList.get(position).attr4 != null && salesMasterList.get(position).attr4.equalsIgnoreCase(tempid1));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr5")) {
                        r1.setChecked(salesMasterList.get(position).attr5 != null && salesMasterList.get(position).attr5.equalsIgnoreCase(tempid1));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr6")) {
                        r1.setChecked(salesMasterList.get(position).attr6 != null && salesMasterList.get(position).attr6.equalsIgnoreCase(tempid1));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr7")) {
                        r1.setChecked(salesMasterList.get(position).attr7 != null && salesMasterList.get(position).attr7.equalsIgnoreCase(tempid1));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr8")) {
                        r1.setChecked(salesMasterList.get(position).attr8 != null && salesMasterList.get(position).attr8.equalsIgnoreCase(tempid1));
                    }

                    if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr1")) {
                        r2.setChecked(salesMasterList.get(position).attr1 != null && salesMasterList.get(position).attr1.equalsIgnoreCase(tempid2));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr2")) {
                        r2.setChecked(salesMasterList.get(position).attr2 != null && salesMasterList.get(position).attr2.equalsIgnoreCase(tempid2));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr3")) {
                        r2.setChecked(salesMasterList.get(position).attr3 != null && salesMasterList.get(position).attr3.equalsIgnoreCase(tempid2));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr4")) {
                        r2.setChecked(salesMasterList.get(position).attr4 != null && salesMasterList.get(position).attr4.equalsIgnoreCase(tempid2));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr5")) {
                        r2.setChecked(salesMasterList.get(position).attr5 != null && salesMasterList.get(position).attr5.equalsIgnoreCase(tempid2));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr6")) {
                        r2.setChecked(salesMasterList.get(position).attr6 != null && salesMasterList.get(position).attr6.equalsIgnoreCase(tempid2));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr7")) {
                        r2.setChecked(salesMasterList.get(position).attr7 != null && salesMasterList.get(position).attr7.equalsIgnoreCase(tempid2));
                    } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr8")) {
                        r2.setChecked(salesMasterList.get(position).attr8 != null && salesMasterList.get(position).attr8.equalsIgnoreCase(tempid2));
                    }
                }
                if (questionList.get(i).responsetype.equalsIgnoreCase("Dropdown")) {
                    Spinner inputScanner;
                    span += getSpanCount(questionList.get(i).audit, questionList.get(i));
                    if (span > 4) {
                        inputScanner = (Spinner) holder.secondrow.findViewById(position + i);

                    } else {
                        inputScanner = (Spinner) holder.firstrow.findViewById(position + i);
                    }
                    if (questionList.get(i).responseoption.contains(":")) {
                        // Unlike the Single case, these options are not trimmed. A stored value
                        // with no surrounding spaces does not match an option written as " b"
                        // after a ':' with a space; case is still ignored. Once a match sets the
                        // field to null, the null check stops any later comparisons. A stored
                        // value that matches no option is kept, and so is any value when the
                        // option text has no ':'.
                        String[] stringArrayDropdown = questionList.get(i).responseoption.split(":");
                        for (int k = 0; k < stringArrayDropdown.length; k++) {
                            if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr1")) {
                                if (salesMasterList.get(position).attr1 != null && salesMasterList.get(position).attr1.equalsIgnoreCase(stringArrayDropdown[k]))
                                    salesMasterList.get(position).attr1 = null;
                            } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr2")) {
                                if (salesMasterList.get(position).attr2 != null && salesMasterList.get(position).attr2.equalsIgnoreCase(stringArrayDropdown[k]))
                                    salesMasterList.get(position).attr2 = null;
                            } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr3")) {
                                if (salesMasterList.get(position).attr3 != null && salesMasterList.get(position).attr3.equalsIgnoreCase(stringArrayDropdown[k]))
                                    salesMasterList.get(position).attr3 = null;
                            } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr4")) {
                                if (salesMasterList.get(position).attr4 != null && salesMasterList.get(position).attr4.equalsIgnoreCase(stringArrayDropdown[k]))
                                    salesMasterList.get(position).attr4 = null;
                            } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr5")) {
                                if (salesMasterList.get(position).attr5 != null && salesMasterList.get(position).attr5.equalsIgnoreCase(stringArrayDropdown[k]))
                                    salesMasterList.get(position).attr5 = null;
                            } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr6")) {
                                if (salesMasterList.get(position).attr6 != null && salesMasterList.get(position).attr6.equalsIgnoreCase(stringArrayDropdown[k]))
                                    salesMasterList.get(position).attr6 = null;
                            } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr7")) {
                                if (salesMasterList.get(position).attr7 != null && salesMasterList.get(position).attr7.equalsIgnoreCase(stringArrayDropdown[k]))
                                    salesMasterList.get(position).attr7 = null;
                            } else if (lstQuestGrid.get(i).criteria.equalsIgnoreCase("attr8")) {
                                if (salesMasterList.get(position).attr8 != null && salesMasterList.get(position).attr8.equalsIgnoreCase(stringArrayDropdown[k]))
                                    salesMasterList.get(position).attr8 = null;
                            }
                        }
                    }
                    // The spinner is reset to its first item in every case, even when the stored
                    // value did not match any option and was kept.
                    inputScanner.setSelection(0);
                }
            }
        }
    }

}
