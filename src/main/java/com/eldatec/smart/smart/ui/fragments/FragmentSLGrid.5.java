package com.eldatec.smart.smart.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.eldatec.smart.smart.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment that holds the sales grid adapter. lstQuestGrid is static, so every instance shares one
 * question list.
 */
public class FragmentSLGrid extends Fragment implements View.OnClickListener {
    public View view;
    public static ArrayList<SMQuestion> lstQuestGrid = new ArrayList<>();
    /**
     * Keyed by basepackcode; each inner map ties a cell's EditText to the formula text for that
     * cell.
     */
    private HashMap<String, HashMap<EditText, String>> formulas = new HashMap<>();
    /**
     * Keyed "basepackcode:activitycode", holding the raw text last typed in that cell; formulas
     * read their operands from here.
     */
    private HashMap<String, String> answeredValue = new HashMap<>();

    public class SalesDetailsAdapter extends RecyclerView.Adapter<SalesDetailsAdapter.MyViewHolder> implements Filterable {
        private ArrayList<SMSalesMaster> salesMasterList;
        private ArrayList<SMSalesMaster> salesMasterListFiltered;
        private ArrayList<SMQuestion> questionList;

        /**
         * Sets the error only when the field has none, so an existing message is not replaced.
         */
        private void showCompulsory(EditText ed, int position) {
            if (ed != null && ed.getError() == null)
                ed.setError("Compulsory Field");
        }

        /**
         * Counts the colon-separated parts of field, e.g. "a:b:c" gives 3. Null, "null", empty or
         * colon-free input gives 1.
         */
        private int getSpanCount(String field, SMQuestion question) {
            int spanCount = 0;
            if (field != null && !field.equalsIgnoreCase("null") && field.length() > 0 && field.contains(":")) {
                String fld[] = field.split(":");
                for (int i = 0; i < fld.length; i++) {
                    spanCount++;
                    fld[i] = fld[i].trim();
                }
            }
            if (spanCount == 0)
                spanCount = 1;
            return spanCount;
        }

        public SMSalesMaster getItem(int index) {
            return salesMasterList.get(index);
        }

        /**
         * Every position gets its own view type, so a holder built for one row is never reused for
         * another position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public void onViewRecycled(MyViewHolder holder) {
            super.onViewRecycled(holder);
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView productname;
            public LinearLayout table;
            public ImageView clearRow;
            public TableRow firstrow, secondrow;
            public TableLayout tabsecond;
            public CardView cv;

            public MyViewHolder(View view) {
                super(view);
                table = (LinearLayout) view.findViewById(R.id.table);
                cv = view.findViewById(R.id.cv);
                tabsecond = (TableLayout) view.findViewById(R.id.tabsecond);
                firstrow = (TableRow) view.findViewById(R.id.firstrow);
                secondrow = (TableRow) view.findViewById(R.id.secondrow);
                productname = (TextView) view.findViewById(R.id.productname);
                clearRow = view.findViewById(R.id.clearRow);
            }
        }

        @Override
        public Filter getFilter() {
            return new Filter() {

                // The constraint has the form "<text>:<Search|Barcode>"
                @Override
                protected FilterResults performFiltering(CharSequence searchByTpye) {
                    String charString = searchByTpye.toString();
                    String search = charString.split(":")[0];
                    String searchType = charString.split(":")[1];
                    ArrayList<SMSalesMaster> searchedList = new ArrayList<>();
                    // Matching always starts from salesMasterListFiltered, so each search replaces
                    // the previous result instead of narrowing it.
                    for (SMSalesMaster item : salesMasterListFiltered) {
                        // "Search" is a case-insensitive substring match on the description. A
                        // type other than Search or Barcode yields an empty list.
                        if (searchType.equalsIgnoreCase("Search")) {
                            if (item.description.toLowerCase().contains(search.toLowerCase()))
                                searchedList.add(item);
                        } else if (searchType.equalsIgnoreCase("Barcode")) {
                            if (!TextUtils.isEmpty(item.getBarcode())) {
                                // A barcode may hold several '|'-separated alternatives. "123|456"
                                // matches a search of "456", trimmed and case-insensitive.
                                if (item.getBarcode().contains("|")) {
                                    String[] barcode = item.getBarcode().split("\\|");
                                    int foundCount = 0;
                                    for (String aBarcode : barcode) {
                                        if (aBarcode.trim().equalsIgnoreCase(search.trim()))
                                            foundCount++;
                                    }
                                    if (foundCount > 0) {
                                        searchedList.add(item);
                                    }
                                } else {
                                    if (item.getBarcode().trim().equalsIgnoreCase(search.trim()))
                                        searchedList.add(item);
                                }
                            }
                        }
                    }
                    salesMasterList = searchedList;
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = salesMasterList;
                    filterResults.count = salesMasterList.size();
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    salesMasterList = (ArrayList<SMSalesMaster>) filterResults.values;
                    setupRecyclerView(salesMasterList);
                }
            };

        }

        /**
         * Ids are the positions themselves.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return salesMasterList.size();
        }

        /**
         * Writes one grid cell back into the row at position. questionIndex indexes both
         * lstQuestGrid and questionList, so the two lists must line up.
         */
        public class myCustomWatcher implements TextWatcher {
            private int questionIndex, position;
            private SMSalesMaster salesMaster;
            private EditText editedText;

            public myCustomWatcher(int questionIndex, int position, SMSalesMaster salesMaster, EditText editedText) {
                this.questionIndex = questionIndex;
                this.position = position;
                this.salesMaster = salesMaster;
                this.editedText = editedText;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Skips the edit when the row is gone, for example after a filter shrank the list.
                if (salesMasterList != null && salesMasterList.size() > position) {

                    if (lstQuestGrid.get(questionIndex).criteria.equalsIgnoreCase("qty")) {
                        if (questionList.get(questionIndex).responsetype.equalsIgnoreCase("Text")) {

                            // An empty cell means zero. Text that is not an integer makes parseInt
                            // throw, and nothing here catches it.
                            if (String.valueOf(editable).equalsIgnoreCase("")) {
                                salesMasterList.get(position).qty = 0;
                            } else {
                                salesMasterList.get(position).qty = Integer.parseInt(String.valueOf(editable));
                            }

                        } else if (questionList.get(questionIndex).responsetype.equalsIgnoreCase("Numeric")) {

                            if (String.valueOf(editable).equalsIgnoreCase("")) {
                                salesMasterList.get(position).qty = 0;
                            } else {
                                salesMasterList.get(position).qty = Integer.parseInt(String.valueOf(editable));
                            }
                        } else if (questionList.get(questionIndex).responsetype.equalsIgnoreCase("Decimal")) {

                            if (String.valueOf(editable).equalsIgnoreCase("")) {
                                salesMasterList.get(position).qty = 0;
                            } else {
                                String val = String.valueOf(editable);
                                if (val.startsWith("."))
                                    val = val.replaceAll(".", "");
                                salesMasterList.get(position).qty = Integer.parseInt(val);
                            }

                        }
                    } else if (lstQuestGrid.get(questionIndex).criteria.equalsIgnoreCase("mrp")) {
                        if (questionList.get(questionIndex).responsetype.equalsIgnoreCase("Text")) {

                            // For mrp, empty text means 0. Unparsable text is logged and the
                            // previous mrp is kept.
                            if (String.valueOf(editable).equalsIgnoreCase("")) {
                                salesMasterList.get(position).mrp = 0;
                            } else {
                                try {
                                    salesMasterList.get(position).mrp = Double.parseDouble(String.valueOf(editable));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }

                        } else if (questionList.get(questionIndex).responsetype.equalsIgnoreCase("Numeric")) {

                            if (String.valueOf(editable).equalsIgnoreCase("")) {
                                salesMasterList.get(position).mrp = 0;
                            } else {
                                try {
                                    salesMasterList.get(position).mrp = Double.parseDouble(String.valueOf(editable));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }

                        } else if (questionList.get(questionIndex).responsetype.equalsIgnoreCase("Decimal")) {

                            if (String.valueOf(editable).equalsIgnoreCase("")) {
                                salesMasterList.get(position).mrp = 0;
                            } else {
                                try {
                                    salesMasterList.get(position).mrp = Double.parseDouble(String.valueOf(editable));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else if (lstQuestGrid.get(questionIndex).criteria.equalsIgnoreCase("attr1")) {
                        salesMasterList.get(position).attr1=String.valueOf(editable);
                        // For Numeric attr1, an empty cell is stored as "0" instead of "".
                        if (questionList.get(questionIndex).responsetype.equalsIgnoreCase("Numeric")) {

                            if (String.valueOf(editable).equalsIgnoreCase("")) {
                                salesMasterList.get(position).attr1 = String.valueOf(0);
                            } else {
                                try {
                                    salesMasterList.get(position).attr1 = String.valueOf(editable);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else if (lstQuestGrid.get(questionIndex).criteria.equalsIgnoreCase("attr2")) {
                        salesMasterList.get(position).attr2 = String.valueOf(editable);

                    } else if (lstQuestGrid.get(questionIndex).criteria.equalsIgnoreCase("attr3")) {
                        salesMasterList.get(position).attr3 = String.valueOf(editable);

                    } else if (lstQuestGrid.get(questionIndex).criteria.equalsIgnoreCase("attr4")) {
                        salesMasterList.get(position).attr4 = String.valueOf(editable);

                    } else if (lstQuestGrid.get(questionIndex).criteria.equalsIgnoreCase("attr5")) {
                        salesMasterList.get(position).attr5 = String.valueOf(editable);

                    } else if (lstQuestGrid.get(questionIndex).criteria.equalsIgnoreCase("attr6")) {
                        salesMasterList.get(position).attr6 = String.valueOf(editable);

                    } else if (lstQuestGrid.get(questionIndex).criteria.equalsIgnoreCase("attr7")) {
                        salesMasterList.get(position).attr7 = String.valueOf(editable);

                    } else if (lstQuestGrid.get(questionIndex).criteria.equalsIgnoreCase("attr8")) {
                        salesMasterList.get(position).attr8 = String.valueOf(editable);

                    }
                    // Recorded for every criteria, including ones with no branch above, so the
                    // cell can still serve as a formula operand.
                    answeredValue.put(salesMaster.basepackcode + ":" + lstQuestGrid.get(questionIndex).activitycode,
                            String.valueOf(editable));

                    // Formulas run only for questions whose info is set and for rows with a
                    // formula map.
                    if (lstQuestGrid.get(questionIndex).info != null && !lstQuestGrid.get(questionIndex).info.equalsIgnoreCase("null") && formulas != null && formulas.containsKey(salesMaster.basepackcode)) {

                        HashMap<EditText, String> listOfEditable = formulas.get(salesMaster.basepackcode);
                        String formula = listOfEditable.get(editedText);
                        if (TextUtils.isNotEmpty(formula) && !formula.equalsIgnoreCase("null")) {
                        /*  split the formula into its operands and substitute the answered values  */
                            String patterns[] = formula.split("[-+*//*=]");
                            String valuesPerCode;
                            for (String value : patterns) {
                                valuesPerCode = answeredValue.get(salesMaster.basepackcode + ":" + value);
                                if (valuesPerCode != null && valuesPerCode.length() > 0) {
                                    // Substitutes answered codes with their values. With A=2 and
                                    // B=3, "A+B=C" becomes "2+3=C". Codes not yet answered stay as
                                    // text.
                                    formula = formula.replaceAll(value, valuesPerCode);
                                }
                            }

                        /*  keep only the expression left of '='  */

                            formula = formula.substring(0, formula.indexOf("="));

                            boolean isFormula;
                            isFormula = Utilities.stringValidation(formula, false);
                            if (isFormula) {
                                try {
                                    double calculatedValue = Utilities.stringCalculator(formula);
                                    // A result of zero or more is written only into disabled cells
                                    // of the same basepack, which act as computed outputs.
                                    // Editable inputs are left alone.
                                    if (calculatedValue >= 0) {
                                        for (EditText target : listOfEditable.keySet()) {
                                            if (!target.isEnabled()) {
                                                // setText fires any watcher on the target, so one
                                                // result can feed further formulas.
                                                target.setText(String.valueOf(calculatedValue));
                                                target.setError(null);
                                            }
                                        }
                                    } else {
                                        // A negative result clears the typed cell. That fires this
                                        // watcher again with empty text, resetting the stored
                                        // value.
                                        editedText.setText("");
                                        editedText.setError("Invalid Values");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }

    }

}
