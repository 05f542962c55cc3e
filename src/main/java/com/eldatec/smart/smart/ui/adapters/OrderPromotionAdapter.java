/*
 * Lists promotion schemes in a RecyclerView and lets the user type a promotion quantity for each
 * row, checking every entry against limits derived from the order figures passed to the
 * constructor. Each scheme object's attr4 string is the shared state. bindView reads it to fill
 * the field, the text watcher writes an accepted quantity back or clears it, and the static sum
 * helpers total attr4 across the other rows, so one row's limit shrinks as its siblings claim
 * quantity. Callers read the results back through getItems. Rows are made non-recyclable so that
 * listeners attached at bind time stay with their own scheme.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMSchemeMaster;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class OrderPromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Schemes shown as rows; this same list is passed to every bound row so each watcher can sum
     * its siblings' quantities.
     */
    ArrayList<SMSchemeMaster> listofChildData = new ArrayList<SMSchemeMaster>();
    /**
     * Order quantity used by non-Amount schemes; when it is 0, rows get a blank field and no
     * listeners.
     */
    int sumofSKU = 0;
    /**
     * Order value used by Amount schemes to count how many target steps have been passed.
     */
    double totalBillAmount = 0;
    double sumOfAmt = 0;


    public OrderPromotionAdapter(FragmentActivity fragmentActivity, ArrayList<SMSchemeMaster> mListofChildData, int sumofSKU, double total, double sumOfAmt) {


        this.listofChildData = mListofChildData;
        this.sumofSKU = sumofSKU;
        this.sumOfAmt = total;
        this.totalBillAmount = total;


    }

    /**
     * Sums attr4 × target_format over every non-null entry other than currentScheme, matched by
     * reference rather than equals, giving the amount value already claimed by sibling rows. An
     * empty attr4 is skipped, and an unparsable one is logged and skipped. Example: siblings with
     * attr4 "2" and "1" at target_format 500 give 1500.
     */
    public static long getSumOfChildQty1(ArrayList<SMSchemeMaster> listarray, SMSchemeMaster currentScheme) {
        long sumQty = 0;
        for (SMSchemeMaster subMaster : listarray) {
            if (subMaster != currentScheme) {
                if (subMaster != null) {

                    if (subMaster.getAttr4() != null && subMaster.getAttr4().length() > 0) {
                        try {
                            sumQty += Integer.parseInt(subMaster.getAttr4()) * subMaster.getTarget_format();
                        } catch (NumberFormatException e) {

                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        return sumQty;
    }

    /**
     * Same walk as getSumOfChildQty1, but each sibling's attr4 is weighted by target instead of
     * target_format, for quantity-based schemes; the total is kept as an int.
     */
    public static int getSumOfChildQty2(ArrayList<SMSchemeMaster> listarray, SMSchemeMaster currentScheme) {
        int sumQty = 0;
        for (SMSchemeMaster subMaster : listarray) {
            if (subMaster != currentScheme) {
                if (subMaster != null) {

                    if (subMaster.getAttr4() != null && subMaster.getAttr4().length() > 0) {
                        try {
                            sumQty += Integer.parseInt(subMaster.getAttr4()) * subMaster.getTarget();
                        } catch (NumberFormatException e) {

                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        return sumQty;
    }

    /**
     * Plain count of promotion units already entered on the other rows: the sum of their parsed
     * attr4 values, with the same null, empty and parse-failure skipping as the weighted variants.
     */
    public static int getSumOfChildQty(ArrayList<SMSchemeMaster> listarray, SMSchemeMaster currentScheme) {
        int sumQty = 0;
        for (SMSchemeMaster subMaster : listarray) {
            if (subMaster != currentScheme) {
                if (subMaster != null) {

                    if (subMaster.getAttr4() != null && subMaster.getAttr4().length() > 0) {
                        try {

                            sumQty += Integer.parseInt(subMaster.getAttr4());
                        } catch (NumberFormatException e) {

                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        return sumQty;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sale_promotion_child, parent, false);
        return new ListItemViewHolder(view, this);
    }


    /**
     * Bind values to views inside each item of RecyclerView
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItemViewHolder itemHolder = (ListItemViewHolder) holder;
        // Every bind adds a new focus listener and TextWatcher, and each captures this row's
        // scheme. Keeping holders out of the recycle pool stops a view from carrying an earlier
        // row's watchers, which would write into the wrong scheme.
        holder.setIsRecyclable(false);
        itemHolder.bindView(listofChildData, listofChildData.get(position), sumofSKU, totalBillAmount, sumOfAmt);
    }


    @Override
    public int getItemCount() {
        return listofChildData.size();
    }

    private static class ListItemViewHolder extends RecyclerView.ViewHolder {
        private final WeakReference<OrderPromotionAdapter> mFrag;
        public TextView txtListChild, child_title;
        public TextView txtcriteria;
        private EditText edtqty;
        private LinearLayout childtitle;

        public ListItemViewHolder(View itemView, final OrderPromotionAdapter adapter) {
            super(itemView);
            txtListChild = (TextView) itemView.findViewById(R.id.txt_item);
            txtcriteria = (TextView) itemView.findViewById(R.id.txt_criteria);
            edtqty = (EditText) itemView.findViewById(R.id.txt_qty);
            childtitle = (LinearLayout) itemView.findViewById(R.id.ll_title);


            mFrag = new WeakReference<>(adapter);

        }


        /**
         * Fills the row, then attaches validation and re-applies the saved quantity, but only when
         * sumOfMCQty is non-zero. listArray must be the adapter's full list so sibling totals are
         * right; listChildData is the row's own scheme and receives accepted values in attr4.
         */
        public void bindView(ArrayList<SMSchemeMaster> listArray, SMSchemeMaster listChildData, int sumOfMCQty, double totalBillAmount, double sumOfGoodCost) {

            txtListChild.setText(listChildData.getScheme());

            // Amount schemes show target_format as their criterion and others show target;
            // getSchemetype() must not return null here.
            if (listChildData.getSchemetype().equalsIgnoreCase("Amount")) {
                txtcriteria.setText("" + listChildData.getTarget_format());
            } else {
                txtcriteria.setText("" + listChildData.getTarget());
            }
            // The watcher only tests this tag for null, as a check that the field has been bound.
            edtqty.setTag(getLayoutPosition());
            // With no order quantity the row is left blank and no listeners are added, so typing
            // here changes no scheme.
            if (sumOfMCQty == 0) {
                edtqty.setText("");
            } else {
                if (listChildData == null || TextUtils.isEmpty(listChildData.getAttr4())) {
                    edtqty.setText("");
                } else {
                    edtqty.setText(listChildData.getAttr4());
                }
                // An Amount scheme whose threshold is above the bill total cannot be used at all.
                if (listChildData.getSchemetype().equalsIgnoreCase("Amount") && listChildData.getTarget_format() > totalBillAmount) {
                    edtqty.setEnabled(false);
                } else {
                    edtqty.setEnabled(true);
                }
                // Single-element array so the anonymous listeners can update a captured local;
                // afterTextChanged recomputes it from scratch on every edit.
                final int[] totalCount = {0};
                edtqty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {

                        if (!hasFocus) {
                            totalCount[0] = 0;
                        }
                    }
                });


                edtqty.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            // Clearing the field clears the stored quantity. The parse below then
                            // throws on the empty text and the outer catch ends the handler, so
                            // empty input does nothing more.
                            if (TextUtils.isEmpty(s.toString())) {

                                listChildData.setAttr4("");
                            }
                            totalCount[0] = 0;
                            // Sums attr4 of every other row, compared by reference, to get what
                            // the siblings already claim.
                            for (SMSchemeMaster subMaster : listArray) {
                                if (listChildData != null && listChildData != subMaster) {

                                    if (!TextUtils.isEmpty(subMaster.getAttr4())) {

                                        totalCount[0] += Long.parseLong(subMaster.getAttr4());
                                    }
                                }
                            }

                            // First cap: the siblings plus this entry, or this entry alone, may
                            // not exceed the scheme's slab. Example: slab 5, siblings 3 and entry
                            // 3 gives 6 > 5 and an error. attr4 keeps its previous value because
                            // nothing is written.
                            if ((totalCount[0] + Integer.parseInt(s.toString()) > listChildData.slab) || (!TextUtils.isEmpty(s.toString()) && Integer.parseInt(s.toString()) > listChildData.slab)) {
                                if (TextUtils.isEmpty(s.toString())) {
                                    edtqty.setError(null);
                                } else {
                                    edtqty.setError("Max " + listChildData.slab + " promotions available");
                                }
                            } else if (edtqty.getTag() != null && s != null && s.length() > 0) {
                                int myqty = Integer.parseInt(s.toString());
                                // Second cap: a single row never takes more than discount_qty.
                                if (myqty > listChildData.getDiscount_qty()) {
                                    edtqty.setError("Quantity cannnot be more than " + listChildData.getDiscount_qty());
                                } else {
                                    edtqty.setError(null);
                                    // Amount schemes: each full multiple of target_format in the
                                    // bill earns discount_percent units.
                                    if (listChildData.getSchemetype().equalsIgnoreCase("Amount") && listChildData.getTarget_format() >= 0 && !TextUtils.isEmpty(s)) {
                                        int qty = 0;
                                        double amtqtyMulDisc = 0;

                                        try {
                                            qty = Integer.parseInt(s.toString());
                                            // Example: bill 2500, target_format 1000 and
                                            // discount_percent 2 give floor(2.5) = 2 steps and 4
                                            // units. The double cast makes a zero target_format
                                            // produce an infinite or NaN value instead of
                                            // throwing.
                                            double slabpassed = Math.floor(totalBillAmount / (double) listChildData.getTarget_format());
                                            amtqtyMulDisc = slabpassed * (double) listChildData.getDiscount_percent();
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }

                                        // Units here plus units on the other rows must fit the
                                        // earned count; in the example, 3 here and 1 elsewhere
                                        // gives 4, which passes.
                                        if ((qty + getSumOfChildQty(listArray, listChildData)) > amtqtyMulDisc) {
                                            edtqty.setError("Promotion qty cannot be greater that availability");
                                        } else {

                                            //do slab calculation here
                                            if (listChildData.getTarget_format() != 0) {
                                                // Value check: the bill times discount_percent,
                                                // minus the value siblings already claim (their
                                                // attr4 × target_format), split into target_format
                                                // steps. Continuing the example, 5000 − 1000 = 4000
                                                // gives 4 steps, so up to 4 is accepted here and
                                                // stored in attr4.
                                                double totalpromoVal = ((totalBillAmount * (double) listChildData.getDiscount_percent()) - (getSumOfChildQty1(listArray, listChildData)));
                                                double slabpassed1 = Math.floor(totalpromoVal / (double) listChildData.getTarget_format());

                                                if (qty > slabpassed1) {
                                                    edtqty.setError("Promotion qty cannot be greater that availability");
                                                } else {
                                                    listChildData.setAttr4("" + qty);
                                                    edtqty.setError(null);

                                                }

                                            } else {
                                                // A zero target_format yields no steps, so any entry
                                                // is refused.
                                                edtqty.setError("Promotion qty cannot be greater that availability");


                                            }


                                        }
                                    } else if (listChildData.getTarget() >= 0 && sumOfMCQty > 0 && !TextUtils.isEmpty(s)) {

                                        // Quantity schemes use the same two checks, with
                                        // sumOfMCQty in place of the bill and target in place of
                                        // target_format. Example: sumOfMCQty 12, target 5 and
                                        // discount_percent 1 give floor(2.4) = 2 units available.
                                        int qty = 0;
                                        double amtqtyMulDisc = 0;

                                        try {
                                            qty = Integer.parseInt(s.toString());
                                            // floating division keeps a zero target from throwing before the check below
                                            double slabpassed = Math.floor((double) sumOfMCQty / (double) listChildData.getTarget());
                                            amtqtyMulDisc = slabpassed * (double) listChildData.getDiscount_percent();
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }

                                        if ((qty + getSumOfChildQty(listArray, listChildData)) > amtqtyMulDisc) {
                                            edtqty.setError("Promotion qty cannot be greater that availability");
                                        } else {
                                            int totalavailable = 0;
                                            //do slab calculation here
                                            try {
                                                // Units still available in quantity terms:
                                                // sumOfMCQty × discount_percent minus the siblings'
                                                // attr4 × target. In the example with no siblings
                                                // this is 12, and 12 / 5 leaves 2, so entries up to
                                                // 2 are stored.
                                                totalavailable = sumOfMCQty * listChildData.getDiscount_percent() - getSumOfChildQty2(listArray, listChildData);
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                            if (listChildData.getTarget() != 0) {

                                                double slabpassed1 = Math.floor(totalavailable / listChildData.getTarget());

                                                if (qty > slabpassed1) {
                                                    edtqty.setError("Promotion qty cannot be greater that availability");
                                                } else {
                                                    listChildData.setAttr4("" + qty);
                                                    edtqty.setError(null);

                                                }

                                            } else {
                                                edtqty.setError("Promotion qty cannot be greater that availability");


                                            }


                                        }

                                    } else {
                                        // Reached when neither branch applies, such as a negative
                                        // target or a negative sumOfMCQty, so the stored quantity
                                        // is cleared.
                                        listChildData.setAttr4("");
                                        edtqty.setError(null);
                                    }
                                }


                            } else {
                                // Reached when the tag is unset or the text is empty; nothing is
                                // kept for this row.
                                listChildData.setAttr4("");
                            }


                        } catch (NumberFormatException e) {

                            e.printStackTrace();
                        }
                    }
                });


                // Sets the final enabled state. Quantity schemes open only once sumOfMCQty reaches
                // target, and Amount schemes open when the bill covers target_format; a negative
                // sumOfMCQty disables the field. Example: target 5 with sumOfMCQty 4 stays
                // disabled.
                if (sumOfMCQty > 0) {
                    try {
                        if (listChildData.getSchemetype().equalsIgnoreCase("Amount")) {
                            if (listChildData.getTarget_format() > totalBillAmount) {
                                edtqty.setEnabled(false);
                            } else {
                                edtqty.setEnabled(true);
                            }
                        } else {
                            if (sumOfMCQty >= listChildData.getTarget()) {

                                edtqty.setEnabled(true);
                            } else {
                                edtqty.setEnabled(false);

                            }
                        }

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        edtqty.setEnabled(false);
                    }
                } else {
                    edtqty.setEnabled(false);
                }
                try {
                    if (listArray.size() > 0) {


                        // Re-applies this position's saved quantity after the watcher is attached,
                        // so setText also runs afterTextChanged and re-validates the value; the
                        // next line then clears any message from that pass.
                        edtqty.setText(listArray.get(getLayoutPosition()).getAttr4());
                        edtqty.setError(null);
                    } else {
                        edtqty.setText("");
                        edtqty.setError(null);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Returns the adapter's own list, whose attr4 fields hold the quantities accepted so far.
     */
    public ArrayList<SMSchemeMaster> getItems() {
        return listofChildData;
    }

}
