package com.eldatec.smart.smart.ui.fragments;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.screens.SMSalesOrderSummaryScreen;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows one card per SMSalesMaster, each with a row of cells per configured question. Label,
 * Single, Dropdown and attr16 cells write their answers straight into the SMSalesMaster objects of
 * the adapter's list.
 */
public class FragmentSLGrid extends Fragment implements View.OnClickListener {

    /**
     * Static, so every instance of the fragment shares it. The adapter reads lstQuestGrid and
     * questionList with the same index. Both must therefore hold the same questions in the same
     * order, and lstQuestGrid must be at least as long.
     */
    public static ArrayList<SMQuestion> lstQuestGrid = new ArrayList<SMQuestion>();
    public View view;
    /**
     * For each product code, maps every EditText built for a Numeric or Decimal cell to its info
     * formula with '[' and ']' removed. Text, Label, Single and Dropdown cells add no entry.
     */
    private HashMap<String, HashMap<EditText, String>> formulas = new HashMap<>();
    /**
     * Keyed "basepackcode:activitycode" and filled with the text shown by Label cells during bind.
     */
    private HashMap<String, String> answeredValue = new HashMap<>();
    /**
     * Only checked for null before isBackAlert is reset at each bind.
     */
    SMSalesOrderSummaryScreen parentfrag = null;
    /**
     * Read at bind time. Once true, mandatory Numeric, Decimal and Text cells that are still empty
     * after the prefill go through showCompulsory.
     */
    private boolean isSaveBtnClicked = false;
    private boolean isSalesClearDataEnable = false;
    /**
     * When true, attr16 cells in Decimal and Label form show a computed quantity and write it into
     * the model's qty.
     */
    private boolean isUserClosing = false;

    /**
     * Inner, non-static class, so it reads and writes the fragment's formulas, answeredValue and
     * flags directly. Each bind builds the row's cells from questionList and that row's
     * SMSalesMaster.
     */
    public class SalesDetailsAdapter extends RecyclerView.Adapter<SalesDetailsAdapter.MyViewHolder> implements Filterable {

        private ArrayList<SMSalesMaster> salesMasterList;
        private ArrayList<SMQuestion> questionList;
        /**
         * Shadows FragmentSLGrid.isSalesClearDataEnable. The clear button's visibility in
         * onBindViewHolder follows this field, not the fragment's.
         */
        public boolean isSalesClearDataEnable = false;

        /**
         * Holds the views of one product card. firstrow and secondrow receive the per-question
         * cells built in onBindViewHolder.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView productname;
            public CardView cv;
            public TableLayout tabsecond;
            public TableRow firstrow, secondrow;
            public LinearLayout table;
            public ImageView clearRow;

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

        @Override
        public void onBindViewHolder(final SalesDetailsAdapter.MyViewHolder holder, final int position) {
            // isBackAlert is static on the screen class, so each bind resets it for the whole
            // screen.
            if (parentfrag != null) {
                SMSalesOrderSummaryScreen.isBackAlert = false;
            }
            // The holder is kept out of the recycled pool, so the views built and the position
            // captured by the listeners here are never handed to another product.
            holder.setIsRecyclable(false);
            // Both rows are emptied first because every bind adds new views. Without this, a
            // rebind of the same holder would stack a second set of cells.
            holder.secondrow.removeAllViews();
            holder.firstrow.removeAllViews();
            // The tag carries the product, so code holding only the row view can reach its model.
            holder.itemView.setTag(salesMasterList.get(position));
            SMSalesMaster sm = getItem(position);
            holder.productname.setText(sm.description);
            // lastSpan is the running total of spans over every cell built so far for this
            // product. Once the total passes 4, that cell and every later one go to the second
            // row. Example: spans 2, 2, 1 give totals 2, 4, 5, so the third cell lands in
            // secondrow.
            int lastSpan = 0;
            // making all editBoxes for first group

            for (int question = 0; question <= questionList.size() - 1; question++) {
                if (questionList.get(question).responsetype.equalsIgnoreCase("Numeric")) {
                    int width = 0;
                    String size = questionList.get(question).audit;
                    // The span from getSpanCount is used as both weight and span. With a width of
                    // 0, the weight decides the share: spans 1 and 3 in one row take a quarter and
                    // three quarters.
                    width = getSpanCount(size, questionList.get(question));
                    TableRow.LayoutParams parms = new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT, width);
                    // Margins are in pixels, not dp.
                    parms.setMargins(5, 5, 0, 0);
                    parms.span = width;
                    EditText edtParams = new EditText(getActivity());
                    edtParams.setLayoutParams(parms);
                    edtParams.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    edtParams.setInputType(InputType.TYPE_CLASS_NUMBER);
                    InputFilter[] FilterArray = new InputFilter[1];
                    // length is a string. null, empty or the text "null" falls back to 4
                    // characters here (6 for Decimal, 4 for Text). Any other value must parse as
                    // an integer, or Integer.parseInt throws. Example: "3" limits input to three
                    // characters.
                    if (questionList.get(question).length != null
                            && questionList.get(question).length.length() > 0
                            && !questionList.get(question).length.equalsIgnoreCase("null")) {
                        FilterArray[0] = new InputFilter.LengthFilter(
                                Integer.parseInt(questionList.get(question).length));
                    } else {
                        FilterArray[0] = new InputFilter.LengthFilter(4);
                    }


                    edtParams.setFilters(FilterArray);
                    edtParams.setImeOptions(EditorInfo.IME_ACTION_DONE);

                    edtParams.setHint(questionList.get(question).description);

                    edtParams.setBackgroundResource(R.drawable.ic_shape_rectangle);
                    // id and tag both equal question + position, so the same value appears in
                    // several rows. For instance, question 1 at position 0 and question 0 at
                    // position 1 both get 1. Within one row the values are distinct.
                    edtParams.setId(question + position);
                    edtParams.setTag(question + position);
                    // Example: info "[A]*[B]" becomes "A*B". info must be non-null here, whereas
                    // the Decimal branch substitutes an empty string.
                    String formula = lstQuestGrid.get(question).info;
                    formula = formula.replaceAll("\\[", "");
                    formula = formula.replaceAll("\\]", "");
                    // The inner map is keyed by EditText instances. edtParams was created just
                    // above, so containsKey is always false here, and every bind adds a new entry
                    // for the product.
                    if (!formulas.containsKey(sm.basepackcode)) {
                        HashMap<EditText, String> temp = new HashMap<>();
                        temp.put(edtParams, formula);
                        formulas.put(sm.basepackcode, temp);
                    } else {
                        HashMap<EditText, String> tempFormula = formulas.get(sm.basepackcode);
                        if (!tempFormula.containsKey(edtParams)){
                            tempFormula.put(edtParams, formula);
                            formulas.put(sm.basepackcode, tempFormula);
                        }
                    }

                    final SMSalesMaster finalSm = sm;
                    myCustomWatcher myCustomWatcher =
                            new myCustomWatcher(question, position, finalSm, edtParams);
                    // The watcher is attached before the prefill below, so each setText there
                    // passes through it just like typed input. The Decimal and Text branches use
                    // the same order.
                    edtParams.addTextChangedListener(myCustomWatcher);

                    // The prefill is a single else-if chain, and the first branch that matches
                    // wins. criteria is tried before defaultResponse. When criteria names a field
                    // whose value is missing, the chain falls through to the defaultResponse
                    // checks. "Missing" means a negative qty, an mrp not above 0, or an attr that
                    // is blank or the literal text "null". For Numeric cells, a qty of 0 shows an
                    // empty box rather than "0". criteria must be non-null here.
                    if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("qty")
                            && salesMasterList.get(position).qty >= 0) {
                        if (salesMasterList.get(position).qty > 0) {
                            edtParams.setText(String.valueOf(salesMasterList.get(position).qty));
                        } else {
                            edtParams.setText("");
                        }
                    }else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("mrp")
                            && salesMasterList.get(position).mrp > 0) {
                        edtParams.setText(String.valueOf(salesMasterList.get(position).mrp));
                    } else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr1")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr1));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr2")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr2));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr3")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr3));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr4")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr4));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr5")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr5));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr6")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr6));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr7")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr7));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr8")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr8));

                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("openingstock")
                            && salesMasterList.get(position).closing_stock >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).closing_stock));

                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("receipts")
                            && salesMasterList.get(position).re >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).re));

                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("sales")
                            && salesMasterList.get(position).sl >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).sl));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("qty")
                            && salesMasterList.get(position).qty >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).qty));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("mrp")
                            && salesMasterList.get(position).mrp >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).mrp));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr1")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr1));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr2")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr2));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr3")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr3));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr4")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr4));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr5")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr5));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr6")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr6));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr7")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr7));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr8")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr8));

                    // mandatory must be non-null. The check runs after the prefill and only once
                    // isSaveBtnClicked is set, so it flags boxes still empty after the model
                    // values were applied.
                    if (questionList.get(question).mandatory.equalsIgnoreCase("1")) {
                        if (isSaveBtnClicked) {
                            if (edtParams.getText().toString().length() <= 0) {
                                showCompulsory(edtParams, position);
                            }
                        }
                    }

                    // expr "1" makes the box read-only; null or any other value leaves it
                    // editable. The watcher stays attached either way, so prefilled text still
                    // passes through it.
                    if (questionList.get(question).expr != null
                            && questionList.get(question).expr.equalsIgnoreCase("1"))
                        edtParams.setEnabled(false);
                    else
                        edtParams.setEnabled(true);

                    // params differs from parms only by span. The row receives params, while the
                    // cell keeps parms.
                    TableRow.LayoutParams params = new TableRow.LayoutParams();
                    params.span = width;
                    lastSpan = lastSpan + width;
                    if (lastSpan > 4) {
                        holder.secondrow.setLayoutParams(params);
                        // ViewGroup.addView treats a negative index as "append" and throws for an
                        // index above the row's current child count. The first row uses index
                        // question, so it stays in bounds only while every earlier question has
                        // already added a cell there. The second row uses question - 4, which
                        // lines up when the first row holds exactly four cells. Example: spans 1,
                        // 1, 1, 1, 1 put questions 0 to 3 at indexes 0 to 3 of firstrow, and
                        // question 4 at index 0 of secondrow.
                        holder.secondrow.addView(edtParams, question - 4, parms);
                    } else {
                        holder.firstrow.setLayoutParams(params);
                        holder.firstrow.addView(edtParams, question, parms);
                    }
                }

                if (questionList.get(question).responsetype.equalsIgnoreCase("Decimal")) {
                    int width = 0;
                    String size = questionList.get(question).audit;
                    width = getSpanCount(size, questionList.get(question));
                    TableRow.LayoutParams parms = new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT, width);
                    parms.setMargins(5, 5, 0, 0);
                    parms.span = width;
                    EditText edtParams = new EditText(getActivity());
                    edtParams.setLayoutParams(parms);
                    edtParams.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    // Allows a decimal point, which Numeric cells reject.
                    edtParams.setInputType(InputType.TYPE_CLASS_NUMBER
                            | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                    InputFilter[] FilterArray = new InputFilter[1];
                    if (questionList.get(question).length != null
                            && questionList.get(question).length.length() > 0
                            && !questionList.get(question).length.equalsIgnoreCase("null")) {
                        FilterArray[0] = new InputFilter.LengthFilter(
                                Integer.parseInt(questionList.get(question).length));
                    } else {
                        // Decimal cells default to 6 characters, which fits "123.45".
                        FilterArray[0] = new InputFilter.LengthFilter(6);
                    }

                    edtParams.setFilters(FilterArray);
                    edtParams.setImeOptions(EditorInfo.IME_ACTION_DONE);

                    edtParams.setHint(questionList.get(question).description);

                    edtParams.setBackgroundResource(R.drawable.ic_shape_rectangle);

                    edtParams.setId(question + position);
                    edtParams.setTag(question + position);

                    // A null info becomes an empty formula instead of failing.
                    String formula = (lstQuestGrid.get(question).info != null) ? lstQuestGrid.get(question).info : "";
                    formula = formula.replaceAll("\\[", "");
                    formula = formula.replaceAll("\\]", "");
                    if (!formulas.containsKey(sm.basepackcode)) {
                        HashMap<EditText, String> temp = new HashMap<>();
                        temp.put(edtParams, formula);
                        formulas.put(sm.basepackcode, temp);
                    } else {
                        HashMap<EditText, String> tempFormula = formulas.get(sm.basepackcode);
                        if (!tempFormula.containsKey(edtParams)){
                            tempFormula.put(edtParams, formula);
                            formulas.put(sm.basepackcode, tempFormula);
                        }
                    }

                    final SMSalesMaster finalSm = sm;
                    myCustomWatcher myCustomWatcher =
                            new myCustomWatcher(question, position, finalSm, edtParams);
                    edtParams.addTextChangedListener(myCustomWatcher);

                    // Unlike Numeric, a qty of 0 under criteria "qty" does not blank the box. It
                    // falls through, and a defaultResponse of "qty" (checked with >= 0) then shows
                    // "0".
                    if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("qty")
                            && salesMasterList.get(position).qty > 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).qty));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("mrp")
                            && salesMasterList.get(position).mrp > 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).mrp));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr1")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr1));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr2")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr2));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr3")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr3));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr4")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr4));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr5")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr5));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr6")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr6));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr7")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr7));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr8")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr8));

                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr16")) {
                        // With isUserClosing, the value shown is computed, and it is also written
                        // into the model's qty during bind. closing starts from attr16; a blank,
                        // "null" or 0 value falls back to getSac(), and then getCS() is added.
                        // Example: attr16 "5" with getCS() 3 gives 8; attr16 blank with getSac() 7
                        // and getCS() 3 gives 10. Integer.parseInt throws NumberFormatException
                        // for a non-integer attr16 such as "5.0".
                        if (isUserClosing) {
                            int closing;
                            if (!TextUtils.isEmpty(salesMasterList.get(position).attr16) && !salesMasterList.get(position).attr16.equalsIgnoreCase("null")) {
                                closing = Integer.parseInt(salesMasterList.get(position).attr16);
                            } else {
                                closing = 0;
                            }
                            if (closing == 0) {
                                closing = salesMasterList.get(position).getSac();
                            }
                            int qty = closing + salesMasterList.get(position).getCS();
                            edtParams.setText(String.valueOf(qty));
                            salesMasterList.get(position).qty = qty;
                        } else {
                            // Without isUserClosing, attr16 is only displayed. A blank or "null"
                            // attr16 leaves the box empty, and defaultResponse is not tried,
                            // because this branch already matched.
                            if (!TextUtils.isEmpty(salesMasterList.get(position).attr16) && !salesMasterList.get(position).attr16.equalsIgnoreCase("null"))
                                edtParams.setText(String.valueOf(salesMasterList.get(position).attr16));
                        }
                    } else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("openingstock")
                            && salesMasterList.get(position).closing_stock >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).closing_stock));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("receipts")
                            && salesMasterList.get(position).re >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).re));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("sales")
                            && salesMasterList.get(position).sl >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).sl));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("qty")
                            && salesMasterList.get(position).qty >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).qty));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("mrp")
                            && salesMasterList.get(position).mrp >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).mrp));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr1")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr1));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr2")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr2));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr3")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr3));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr4")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr4));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr5")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr5));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr6")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr6));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr7")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr7));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr8")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr8));
                    // Runs after the prefill, so an attr16 value computed with isUserClosing
                    // counts as filled.
                    if (questionList.get(question).mandatory.equalsIgnoreCase("1")) {
                        if (isSaveBtnClicked) {
                            if (edtParams.getText().toString().length() <= 0) {
                                showCompulsory(edtParams, position);
                            }
                        }
                    }
                    if (questionList.get(question).expr != null
                            && questionList.get(question).expr.equalsIgnoreCase("1"))
                        edtParams.setEnabled(false);
                    else
                        edtParams.setEnabled(true);

                    TableRow.LayoutParams params = new TableRow.LayoutParams();

                    params.span = width;
                    lastSpan = lastSpan + width;
                    // Same placement rule as Numeric: index question in the first row, question -
                    // 4 in the second.
                    if (lastSpan > 4) {
                        holder.secondrow.setLayoutParams(params);
                        holder.secondrow.addView(edtParams, question - 4, parms);
                    } else {
                        holder.firstrow.setLayoutParams(params);
                        holder.firstrow.addView(edtParams, question, parms);
                    }

                }

                if (questionList.get(question).responsetype.equalsIgnoreCase("Text")) {
                    int width = 0;
                    String size = questionList.get(question).audit;
                    width = getSpanCount(size, questionList.get(question));
                    TableRow.LayoutParams parms = new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT, width);
                    parms.setMargins(5, 5, 0, 0);
                    parms.span = width;
                    EditText edtParams = new EditText(getActivity());
                    edtParams.setLayoutParams(parms);
                    edtParams.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    // Text cells get no IME action and no formulas entry, unlike Numeric and
                    // Decimal.
                    edtParams.setInputType(InputType.TYPE_CLASS_TEXT);
                    InputFilter[] FilterArray = new InputFilter[1];
                    if (questionList.get(question).length != null
                            && questionList.get(question).length.length() > 0
                            && !questionList.get(question).length.equalsIgnoreCase("null")) {
                        FilterArray[0] = new InputFilter.LengthFilter(
                                Integer.parseInt(questionList.get(question).length));
                    } else {
                        FilterArray[0] = new InputFilter.LengthFilter(4);
                    }

                    edtParams.setFilters(FilterArray);

                    edtParams.setHint(questionList.get(question).description);

                    edtParams.setBackgroundResource(R.drawable.ic_shape_rectangle);
                    edtParams.setId(question + position);
                    edtParams.setTag(question + position);

                    final SMSalesMaster finalSm = sm;
                    myCustomWatcher myCustomWatcher =
                            new myCustomWatcher(question, position, finalSm, edtParams);
                    edtParams.addTextChangedListener(myCustomWatcher);

                    // For Text cells, a qty or mrp of 0 shows an empty box, and any other value,
                    // negative included, is shown. Neither case falls through to defaultResponse.
                    if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("qty")){
                        if (salesMasterList.get(position).qty == 0) {
                            edtParams.setText("");
                        } else {
                            edtParams.setText(String.valueOf(salesMasterList.get(position).qty));
                        }
                    }else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("mrp")){
                        if (salesMasterList.get(position).mrp == 0) {
                            edtParams.setText("");
                        } else {
                            edtParams.setText(String.valueOf(salesMasterList.get(position).mrp));
                        }                    } else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr1")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr1));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr2")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr2));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr3")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr3));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr4")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr4));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr5")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr5));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr6")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr6));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr7")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr7));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr8")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr8));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("openingstock")
                            && salesMasterList.get(position).closing_stock >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).closing_stock));

                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("receipts")
                            && salesMasterList.get(position).re >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).re));

                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("sales")
                            && salesMasterList.get(position).sl >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).sl));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("qty")
                            && salesMasterList.get(position).qty >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).qty));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("mrp")
                            && salesMasterList.get(position).mrp >= 0)
                        edtParams.setText(String.valueOf(salesMasterList.get(position).mrp));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr1")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr1));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr2")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr2));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr3")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr3));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr4")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr4));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr5")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr5));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr6")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr6));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr7")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr7));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr8")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                        edtParams.setText(String.valueOf(salesMasterList.get(position).attr8));
                    if (questionList.get(question).mandatory.equalsIgnoreCase("1")) {
                        if (isSaveBtnClicked) {
                            if (edtParams.getText().toString().length() <= 0) {
                                showCompulsory(edtParams, position);
                            }
                        }
                    }
                    if (questionList.get(question).expr != null
                            && questionList.get(question).expr.equalsIgnoreCase("1"))
                        edtParams.setEnabled(false);
                    else
                        edtParams.setEnabled(true);

                    TableRow.LayoutParams params = new TableRow.LayoutParams();

                    params.span = width;
                    lastSpan = lastSpan + width;
                    if (lastSpan > 4) {
                        holder.secondrow.setLayoutParams(params);
                        holder.secondrow.addView(edtParams, question - 4, parms);
                    } else {
                        holder.firstrow.setLayoutParams(params);
                        holder.firstrow.addView(edtParams, question, parms);
                    }

                }

                if (questionList.get(question).responsetype.equalsIgnoreCase("Label")) {

                    int width = 0;
                    String size = questionList.get(question).audit;
                    width = getSpanCount(size, questionList.get(question));
                    TableRow.LayoutParams parms = new TableRow.LayoutParams(0,
                            LinearLayout.LayoutParams.WRAP_CONTENT, width);
                    parms.setMargins(5, 5, 0, 0);
                    parms.span = width;
                    // A Label is a plain TextView with no watcher. Its only write back to the
                    // model is the block after it is placed.
                    TextView label = new TextView(getActivity());
                    label.setLayoutParams(parms);
                    label.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    label.setBackgroundResource(R.drawable.ic_shape_rectangle);
                    label.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white_color)));
                    label.setId(question + position);
                    label.setTag(question + position);

                    // Labels have no "qty" criteria branch; under criteria "qty" the text comes
                    // only from defaultResponse. attr15 is read only here, and attr16 only here
                    // and in Decimal cells.
                    if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("mrp")
                            && salesMasterList.get(position).mrp > 0)
                        label.setText(String.valueOf(salesMasterList.get(position).mrp));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr1")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr1));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr2")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr2));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr3")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr3));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr4")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr4));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr5")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr5));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr6")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr6));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr7")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr7));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr8")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr8));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr16")) {
                        // The Label rule differs from the Decimal one. A present attr16 gives
                        // attr16 + getCS(). A blank or "null" attr16 gives sac alone, with no
                        // getCS() added. An attr16 of "0" yields getCS() instead of falling back
                        // to sac. Example: attr16 "5" with getCS() 3 gives 8; attr16 blank with
                        // sac 7 gives 7. The result is also stored in qty.
                        if (isUserClosing) {
                            int qty;
                            if (!TextUtils.isEmpty(salesMasterList.get(position).attr16) && !salesMasterList.get(position).attr16.equalsIgnoreCase("null")) {
                                qty = Integer.parseInt(salesMasterList.get(position).attr16) + salesMasterList.get(position).getCS();
                            } else {
                                qty = salesMasterList.get(position).sac;
                            }
                            label.setText(String.valueOf(qty));
                            salesMasterList.get(position).qty = qty;
                        } else {
                            if (!TextUtils.isEmpty(salesMasterList.get(position).attr16) && !salesMasterList.get(position).attr16.equalsIgnoreCase("null"))
                                label.setText(String.valueOf(salesMasterList.get(position).attr16));
                        }
                    } else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr15")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr15) && !salesMasterList.get(position).attr15.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr15));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("openingstock")
                            && salesMasterList.get(position).closing_stock >= 0)
                        label.setText(String.valueOf(salesMasterList.get(position).closing_stock));

                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("receipts")
                            && salesMasterList.get(position).re >= 0)
                        label.setText(String.valueOf(salesMasterList.get(position).re));

                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("sales")
                            && salesMasterList.get(position).sl >= 0)
                        label.setText(String.valueOf(salesMasterList.get(position).sl));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("qty")
                            && salesMasterList.get(position).qty >= 0)
                        label.setText(String.valueOf(salesMasterList.get(position).qty));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("mrp")
                            && salesMasterList.get(position).mrp >= 0)
                        label.setText(String.valueOf(salesMasterList.get(position).mrp));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr1")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr1) && !salesMasterList.get(position).attr1.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr1));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr2")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr2) && !salesMasterList.get(position).attr2.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr2));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr3")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr3) && !salesMasterList.get(position).attr3.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr3));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr4")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr4) && !salesMasterList.get(position).attr4.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr4));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr5")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr5) && !salesMasterList.get(position).attr5.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr5));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr6")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr6) && !salesMasterList.get(position).attr6.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr6));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr7")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr7) && !salesMasterList.get(position).attr7.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr7));
                    else if (lstQuestGrid.get(question).defaultResponse != null
                            && lstQuestGrid.get(question).defaultResponse.equalsIgnoreCase("attr8")
                            && !TextUtils.isEmpty(salesMasterList.get(position).attr8) && !salesMasterList.get(position).attr8.equalsIgnoreCase("null"))
                        label.setText(String.valueOf(salesMasterList.get(position).attr8));
                    // Records what each Label shows under the key "basepackcode:activitycode".
                    // Only Label cells are recorded, and a later bind of the same product
                    // overwrites its entries.
                    answeredValue.put(sm.basepackcode + ":" + lstQuestGrid.get(question).activitycode, String.valueOf(label.getText().toString()));

                    TableRow.LayoutParams params = new TableRow.LayoutParams();
                    params.span = width;
                    lastSpan = lastSpan + width;
                    if (lastSpan > 4) {
                        holder.secondrow.setLayoutParams(params);
                        holder.secondrow.addView(label, question - 4, parms);
                    } else {
                        holder.firstrow.setLayoutParams(params);
                        holder.firstrow.addView(label, question, parms);
                    }

                    // After display, the label's text is written back into the model field named
                    // by criteria. An empty label sets qty or mrp to 0 and sets an attr field to
                    // "". So an attr holding the text "null" becomes "" after one bind.
                    // Integer.parseInt and Double.parseDouble throw NumberFormatException when the
                    // label shows text they cannot parse, for example "12.5" under criteria "qty".
                    if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("qty")) {
                        if (String.valueOf((label.getText())).equalsIgnoreCase("")) {
                            salesMasterList.get(position).qty = 0;
                        } else {
                            salesMasterList.get(position).qty = Integer.parseInt(String.valueOf((label.getText())));
                        }
                    } else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("mrp")) {
                        if (String.valueOf((label.getText())).equalsIgnoreCase("")) {
                            salesMasterList.get(position).mrp = 0;
                        } else {
                            salesMasterList.get(position).mrp = Double.parseDouble(String.valueOf((label.getText())));
                        }
                    } else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr1"))
                        salesMasterList.get(position).attr1 = String.valueOf((label.getText()));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr2"))
                        salesMasterList.get(position).attr2 = String.valueOf((label.getText()));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr3"))
                        salesMasterList.get(position).attr3 = String.valueOf((label.getText()));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr4"))
                        salesMasterList.get(position).attr4 = String.valueOf((label.getText()));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr5"))
                        salesMasterList.get(position).attr5 = String.valueOf((label.getText()));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr6"))
                        salesMasterList.get(position).attr6 = String.valueOf((label.getText()));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr7"))
                        salesMasterList.get(position).attr7 = String.valueOf((label.getText()));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr8"))
                        salesMasterList.get(position).attr8 = String.valueOf((label.getText()));
                }

                if (questionList.get(question).responsetype.equalsIgnoreCase("Single")) {
                    int width = 0;
                    String size = questionList.get(question).audit;
                    String[] arrItems = null;
                    // Options are trimmed, and each button later carries its trimmed text as its
                    // tag. Only the first two options get buttons: "Yes : No : NA" shows "Yes" and
                    // "No".
                    if (questionList.get(question).responseoption.contains(":")) {
                        arrItems = questionList.get(question).responseoption.split(":");
                        for (int j = 0; j < arrItems.length; j++){
                            arrItems[j] = arrItems[j].trim();
                        }
                    }
                    width = getSpanCount(size, questionList.get(question));
                    TableRow.LayoutParams parms = new TableRow.LayoutParams(0,
                            LinearLayout.LayoutParams.WRAP_CONTENT, width);
                    // Radio groups and spinners use a 20px left margin instead of 5.
                    parms.setMargins(20, 5, 5, 5);
                    parms.span = width;

                    RadioGroup rg = new RadioGroup(getActivity());
                    rg.setLayoutParams(parms);
                    rg.setOrientation(LinearLayout.VERTICAL);
                    rg.setId(question + position);
                    rg.setTag(question + position);
                    // Single needs responseoption split by ':' into at least two parts. Otherwise
                    // arrItems is null or too short for these two reads.
                    String firstVal = arrItems[0];
                    String secondVal = arrItems[1];

                    RadioButton radioButtonOne = new RadioButton(getActivity());
                    RadioButton radioButtonSecond = new RadioButton(getActivity());

                    radioButtonOne.setText(firstVal);
                    radioButtonOne.setTag(firstVal);
                    radioButtonSecond.setText(secondVal);
                    radioButtonSecond.setTag(secondVal);

                    // A button starts checked only when the attr field named by criteria equals
                    // its option, ignoring case. null or any other value leaves it unchecked. A
                    // criteria outside attr1..attr8 leaves both buttons unchecked.
                    if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr1"))
                        radioButtonOne.setChecked((salesMasterList.get(position).attr1 != null) && salesMasterList.get(position).attr1.equalsIgnoreCase(firstVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr2"))
                        radioButtonOne.setChecked((salesMasterList.get(position).attr2 != null) && salesMasterList.get(position).attr2.equalsIgnoreCase(firstVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr3"))
                        radioButtonOne.setChecked((salesMasterList.get(position).attr3 != null) && salesMasterList.get(position).attr3.equalsIgnoreCase(firstVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr4"))
                        radioButtonOne.setChecked((salesMasterList.get(position).attr4 != null) && salesMasterList.get(position).attr4.equalsIgnoreCase(firstVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr5"))
                        radioButtonOne.setChecked((salesMasterList.get(position).attr5 != null) && salesMasterList.get(position).attr5.equalsIgnoreCase(firstVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr6"))
                        radioButtonOne.setChecked((salesMasterList.get(position).attr6 != null) && salesMasterList.get(position).attr6.equalsIgnoreCase(firstVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr7"))
                        radioButtonOne.setChecked((salesMasterList.get(position).attr7 != null) && salesMasterList.get(position).attr7.equalsIgnoreCase(firstVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr8"))
                        radioButtonOne.setChecked((salesMasterList.get(position).attr8 != null) && salesMasterList.get(position).attr8.equalsIgnoreCase(firstVal));

                    // Same matching for the second button. If both options equal the stored value
                    // ignoring case, both start checked.
                    if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr1"))
                        radioButtonSecond.setChecked((salesMasterList.get(position).attr1 != null) && salesMasterList.get(position).attr1.equalsIgnoreCase(secondVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr2"))
                        radioButtonSecond.setChecked((salesMasterList.get(position).attr2 != null) && salesMasterList.get(position).attr2.equalsIgnoreCase(secondVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr3"))
                        radioButtonSecond.setChecked((salesMasterList.get(position).attr3 != null) && salesMasterList.get(position).attr3.equalsIgnoreCase(secondVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr4"))
                        radioButtonSecond.setChecked((salesMasterList.get(position).attr4 != null) && salesMasterList.get(position).attr4.equalsIgnoreCase(secondVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr5"))
                        radioButtonSecond.setChecked((salesMasterList.get(position).attr5 != null) && salesMasterList.get(position).attr5.equalsIgnoreCase(secondVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr6"))
                        radioButtonSecond.setChecked((salesMasterList.get(position).attr6 != null) && salesMasterList.get(position).attr6.equalsIgnoreCase(secondVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr7"))
                        radioButtonSecond.setChecked((salesMasterList.get(position).attr7 != null) && salesMasterList.get(position).attr7.equalsIgnoreCase(secondVal));
                    else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr8"))
                        radioButtonSecond.setChecked((salesMasterList.get(position).attr8 != null) && salesMasterList.get(position).attr8.equalsIgnoreCase(secondVal));
                    // Effectively final copy of the loop index, so the listeners can capture it.
                    // question itself changes every iteration and cannot be captured.
                    int queCount = question;
                    // A click forces this button on and the other off, then stores this button's
                    // tag into the attr field named by criteria. The model changes only on a
                    // click, not when the buttons are first checked above.
                    radioButtonOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int radioBtnCheckedID = v.getId();
                            radioButtonOne.setChecked(true);
                            radioButtonSecond.setChecked(false);
                            if (radioButtonSecond.isChecked()) {
                                radioButtonSecond.setChecked(false);
                                radioButtonOne.setChecked(true);
                            } else if (!radioButtonSecond.isChecked()) {
                                radioButtonOne.setChecked(true);
                                radioButtonSecond.setChecked(false);
                            }

                            if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr1")) {
                                salesMasterList.get(position).attr1 = radioButtonOne.getTag().toString();
                            }
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr2"))
                                salesMasterList.get(position).attr2 = radioButtonOne.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr3"))
                                salesMasterList.get(position).attr3 = radioButtonOne.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr4"))
                                salesMasterList.get(position).attr4 = radioButtonOne.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr5"))
                                salesMasterList.get(position).attr5 = radioButtonOne.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr6"))
                                salesMasterList.get(position).attr6 = radioButtonOne.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr7"))
                                salesMasterList.get(position).attr7 = radioButtonOne.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr8"))
                                salesMasterList.get(position).attr8 = radioButtonOne.getTag().toString();
                        }
                    });

                    radioButtonSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int radioBtnCheckedID = v.getId();
                            radioButtonSecond.setChecked(true);
                            radioButtonOne.setChecked(false);
                            if (radioButtonOne.isChecked()) {
                                radioButtonSecond.setChecked(true);
                                radioButtonOne.setChecked(false);
                            } else if (!radioButtonOne.isChecked()) {
                                radioButtonSecond.setChecked(true);
                                radioButtonOne.setChecked(false);
                            }

                            if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr1"))
                                salesMasterList.get(position).attr1 = radioButtonSecond.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr2"))
                                salesMasterList.get(position).attr2 = radioButtonSecond.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr3"))
                                salesMasterList.get(position).attr3 = radioButtonSecond.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr4"))
                                salesMasterList.get(position).attr4 = radioButtonSecond.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr5"))
                                salesMasterList.get(position).attr5 = radioButtonSecond.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr6"))
                                salesMasterList.get(position).attr6 = radioButtonSecond.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr7"))
                                salesMasterList.get(position).attr7 = radioButtonSecond.getTag().toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr8"))
                                salesMasterList.get(position).attr8 = radioButtonSecond.getTag().toString();
                        }
                    });
                    rg.addView(radioButtonOne);
                    rg.addView(radioButtonSecond);

                    TableRow.LayoutParams params = new TableRow.LayoutParams();
                    params.span = width;
                    lastSpan = lastSpan + width;

                    if (lastSpan > 4) {
                        holder.secondrow.setLayoutParams(params);
                        holder.secondrow.addView(rg, question - 4, parms);
                    } else {
                        holder.firstrow.setLayoutParams(params);
                        holder.firstrow.addView(rg, question, parms);
                    }

                }

                // Dropdown cells get no mandatory check and no formulas entry.
                if (questionList.get(question).responsetype.equalsIgnoreCase("Dropdown")) {
                    // Spinner
                    Spinner sp = new Spinner(FragmentSLGrid.this.getActivity());
                    String[] arrItems = null;
                    int selval = 0;
                    int width = 0;
                    String size = questionList.get(question).audit;
                    width = getSpanCount(size, questionList.get(question));
                    TableRow.LayoutParams params2 = new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT, width);
                    params2.setMargins(20, 0, 0, 0);
                    params2.span = width;
                    sp.setLayoutParams(params2);
                    sp.setPadding(5, 15, 5, 15);
                    sp.setId(question + position);
                    sp.setTag(question + position);
                    sp.setBackgroundColor(Color.parseColor("#ffffff"));

                    // Dropdown needs responseoption to contain ':'. Otherwise arrItems stays null
                    // and is passed to the ArrayAdapter array constructor, which throws on a null
                    // array.
                    if (questionList.get(question).responseoption.contains(":")) {
                        arrItems = questionList.get(question).responseoption.split(":");
                        for (int j = 0; j < arrItems.length; j++) {
                            String s1 = arrItems[j].trim();
                            sp.setSelection(j);
                            // selval keeps the last option that matches the stored answer
                            if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr1")) {
                                // The stored value is compared, ignoring case, with the untrimmed
                                // option, and the spinner also shows the untrimmed options. s1
                                // holds a trimmed copy. With no match, selval stays 0 and the
                                // first option is shown.
                                if (salesMasterList.get(position).attr1 != null && salesMasterList.get(position).attr1.equalsIgnoreCase(arrItems[j])) {
                                    sp.setSelection(j);
                                    selval = j;
                                }
                            }else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr2")) {
                                if (salesMasterList.get(position).attr2 != null && salesMasterList.get(position).attr2.equalsIgnoreCase(arrItems[j])) {
                                    sp.setSelection(j);
                                    selval = j;
                                }
                            }else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr3")) {
                                if (salesMasterList.get(position).attr3 != null && salesMasterList.get(position).attr3.equalsIgnoreCase(arrItems[j])) {
                                    sp.setSelection(j);
                                    selval = j;
                                }
                            }else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr4")) {
                                if (salesMasterList.get(position).attr4 != null && salesMasterList.get(position).attr4.equalsIgnoreCase(arrItems[j])) {
                                    sp.setSelection(j);
                                    selval = j;
                                }
                            }else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr5")) {
                                if (salesMasterList.get(position).attr5 != null && salesMasterList.get(position).attr5.equalsIgnoreCase(arrItems[j])) {
                                    sp.setSelection(j);
                                    selval = j;
                                }
                            }else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr6")) {
                                if (salesMasterList.get(position).attr6 != null && salesMasterList.get(position).attr6.equalsIgnoreCase(arrItems[j])) {
                                    sp.setSelection(j);
                                    selval = j;
                                }
                            }else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr7")) {
                                if (salesMasterList.get(position).attr7 != null && salesMasterList.get(position).attr7.equalsIgnoreCase(arrItems[j])) {
                                    sp.setSelection(j);
                                    selval = j;
                                }
                            }else if (lstQuestGrid.get(question).criteria.equalsIgnoreCase("attr8")) {
                                if (salesMasterList.get(position).attr8 != null && salesMasterList.get(position).attr8.equalsIgnoreCase(arrItems[j])) {
                                    sp.setSelection(j);
                                    selval = j;
                                }
                            }
                        }
                    }

                    ArrayAdapter<String> adapters = new ArrayAdapter<String>(
                            FragmentSLGrid.this.getActivity(), R.layout.spinner_textview_new,
                            arrItems);
                    adapters.setDropDownViewResource(R.layout.spinner_textview_cta);

                    sp.setAdapter(adapters);
                    // Applied after setAdapter so it indexes the adapter's items. selval is 0 when
                    // no stored value matched.
                    sp.setSelection(selval);
                    TableRow.LayoutParams params = new TableRow.LayoutParams();
                    params.span = width;
                    lastSpan = lastSpan + width;

                    if (lastSpan > 4) {
                        holder.secondrow.setLayoutParams(params);
                        holder.secondrow.addView(sp, question - 4, params2);
                    } else {
                        holder.firstrow.setLayoutParams(params);
                        holder.firstrow.addView(sp, question, params2);
                    }
                    int queCount = question;
                    // Spinner reports its initial selection to this listener once it is laid out.
                    // So the attr field named by criteria receives the shown option even if the
                    // user never touches the spinner. When no stored value matched, that option is
                    // the first one.
                    sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int pos, long id) {

                            if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr1")) {
                                String value = parent.getItemAtPosition(pos).toString();
                                salesMasterList.get(position).attr1 = parent.getItemAtPosition(pos).toString();
                            }
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr2"))
                                salesMasterList.get(position).attr2 = parent.getItemAtPosition(pos).toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr3"))
                                salesMasterList.get(position).attr3 = parent.getItemAtPosition(pos).toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr4"))
                                salesMasterList.get(position).attr4 = parent.getItemAtPosition(pos).toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr5"))
                                salesMasterList.get(position).attr5 = parent.getItemAtPosition(pos).toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr6"))
                                salesMasterList.get(position).attr6 = parent.getItemAtPosition(pos).toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr7"))
                                salesMasterList.get(position).attr7 = parent.getItemAtPosition(pos).toString();
                            else if (lstQuestGrid.get(queCount).criteria.equalsIgnoreCase("attr8"))
                                salesMasterList.get(position).attr8 = parent.getItemAtPosition(pos).toString();

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });
                }
            }

            // Inside the adapter this name resolves to the adapter's own field, which shadows the
            // fragment's field of the same name.
            if (isSalesClearDataEnable) {
                holder.clearRow.setVisibility(View.VISIBLE);
            } else {
                holder.clearRow.setVisibility(View.GONE);
            }

            // "Yes" clears through clearRow with the holder and position captured at this bind;
            // "No" only dismisses. The dialog is not cancelable, so it closes only through one of
            // its two buttons.
            holder.clearRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertBottomSheetDialog dialog = new AlertBottomSheetDialog(3, "Alert !", "Are you sure you want to clear data for " + sm.description + " ?", "Yes", new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog dialog) {
                            SalesDetailsAdapter.this.clearRow(holder, position);
                            dialog.dismiss();
                        }
                    }, "No", new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setCancelable(false);
                    // Needs the fragment attached to its activity at tap time, since getActivity()
                    // supplies the fragment manager.
                    dialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");                }
            });
        }

    }

}
