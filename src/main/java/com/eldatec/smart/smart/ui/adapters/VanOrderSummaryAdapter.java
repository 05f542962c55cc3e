/*
 * Adapts a list of SMSalesMaster order lines into rows of the van order summary, with one inflated
 * tile per line. The orderType string, fixed at construction, sets the column labels and panels
 * when each holder is created. It also decides in onBindViewHolder whether a row total comes from
 * the attr2 piece count or from qty. Only the promotion constructor supplies a database helper and
 * project id, which are used to look up ORDPR labels. Tapping a remove icon hands the row position
 * to whichever fragment was supplied, and getSumOfAmt and getSumOfDiscount read across the whole
 * list.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.fragments.SMFragmentSummarize;
import com.eldatec.smart.smart.ui.fragments.SMFragmentSummarizePromotion;
import com.eldatec.smart.smart.utils.TextUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class VanOrderSummaryAdapter extends RecyclerView.Adapter<VanOrderSummaryAdapter.mViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<SMSalesMaster> salesMasterArrayList;
    private PlexiceDBHelper dbHelper;
    private String storeType, orderType, projectid;
    private SMFragmentSummarizePromotion fragmentSummarizePromotion;
    private SMFragmentSummarize fragmentSummarize;
    /**
     * ticketAlreadySubmitted is only set by the promotion constructor; with the other constructor
     * it stays false, so remove icons are shown.
     */
    private boolean isDeleteRequired, ticketAlreadySubmitted;

    /**
     * Used with the promotion summary; dbHelper and projectid feed the ORDPR label lookups in
     * onCreateViewHolder. The list is kept by reference, so getSalesList and the sums see changes
     * the caller makes to it.
     */
    public VanOrderSummaryAdapter(Context context, PlexiceDBHelper dbHelper,
                                  String projectid,
                                  ArrayList<SMSalesMaster> salesMasterArrayList,
                                  SMFragmentSummarizePromotion fragmentSummarizePromotion,
                                  String storeType,
                                  String orderType,
                                  boolean isDeleteRequired,
                                  boolean ticketAlreadySubmitted) {
        this.context = context;
        this.dbHelper = dbHelper;
        this.projectid = projectid;
        this.salesMasterArrayList = salesMasterArrayList;
        this.fragmentSummarizePromotion = fragmentSummarizePromotion;
        this.storeType = storeType;
        this.orderType = orderType;
        this.isDeleteRequired = isDeleteRequired;
        this.ticketAlreadySubmitted = ticketAlreadySubmitted;
    }

    /**
     * Used with the plain summary: dbHelper and projectid stay null, so ORDPR tiles keep their
     * layout labels.
     */
    public VanOrderSummaryAdapter(Context context, ArrayList<SMSalesMaster> salesMasterArrayList,
                                  SMFragmentSummarize fragmentSummarize,
                                  String storeType,
                                  String orderType,
                                  boolean isDeleteRequired) {
        this.context = context;
        this.salesMasterArrayList = salesMasterArrayList;
        this.fragmentSummarize = fragmentSummarize;
        this.storeType = storeType;
        this.orderType = orderType;
        this.isDeleteRequired = isDeleteRequired;
    }

    @NonNull
    @Override
    public mViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tile_order_summary_van, parent, false);
        mViewHolder mHolder = new mViewHolder(view);
        // Labels are set once per holder rather than per bind, which works because orderType is
        // only assigned in the constructors. An orderType matching none of the four keeps the
        // layout's defaults.
        if (orderType.equalsIgnoreCase("MDR")) {
            mHolder.txtCs.setText("ORD");
            mHolder.txthosa.setText("INV");
            mHolder.llOsa.setVisibility(View.VISIBLE);
        } else if (orderType.equalsIgnoreCase("DS")) {
            mHolder.txtCs.setText("CS");
            mHolder.llOsa.setVisibility(View.GONE);
        } else if (orderType.equalsIgnoreCase("CRD")) {
            mHolder.txtCs.setText("DEL");
            mHolder.llOsa.setVisibility(View.GONE);
            // Only CRD sets remove-icon visibility here; onBindViewHolder resets it on every bind
            // from ticketAlreadySubmitted, so that value is the one that lasts.
            if (isDeleteRequired) {
                mHolder.imgbtnRemove.setVisibility(View.VISIBLE);
            } else {
                mHolder.imgbtnRemove.setVisibility(View.GONE);
            }
        } else if (orderType.equalsIgnoreCase("ORDPR")) {
            mHolder.llOsa.setVisibility(View.GONE);
            // Only reached through the promotion constructor, since the other leaves dbHelper
            // null.
            if (dbHelper != null) {
                mHolder.txthosa.setText(dbHelper.getMessage("OrderPromotion", "lblOSA", "OSA", projectid));
                mHolder.txtCs.setText(dbHelper.getMessage("OrderPromotion", "lblCS", "CS", projectid));
                mHolder.txtAMount.setText(dbHelper.getMessage("OrderPromotion", "lblAMT", "AMT", projectid));
                mHolder.viewTotal.setText(dbHelper.getMessage("OrderPromotion", "lblTotal", "TOTAL", projectid));
                mHolder.viewDiscount.setText(dbHelper.getMessage("OrderPromotion", "lblDiscount", "Discount", projectid));
            }
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final mViewHolder holder, final int position) {
        // Clearing first keeps a recycled holder from showing a previous row's values where a
        // field is left unset below, such as txtTotal when attr2 is empty.
        clearAllValues(holder);
        SMSalesMaster salesMaster;
        salesMaster = getItem(position);

        // ORDPR rows take the piece count from the attr2 string and show attr4 when attr2 is
        // empty; other order types use the numeric qty.
        if (salesMaster != null && orderType.equalsIgnoreCase("ORDPR")) {
            holder.imgbtnRemove.setTag(position);
            if (!TextUtils.isEmpty(salesMaster.attr2)) {
                // Example: mrp 12 and attr2 "3" give 36, shown without decimals.
                long total = calculateTotalORDPR(salesMaster);
                holder.txtTotal.setText(String.valueOf(total));
            }
            holder.txtosa.setText(String.valueOf(salesMaster.attr14));
            holder.txtDiscount.setText("0");
            holder.txtPrice.setText(String.valueOf(salesMaster.mrp));
            if (!TextUtils.isEmpty(salesMaster.attr2)) {
                holder.txtPiece.setText(String.valueOf(salesMaster.attr2));
            } else {
                holder.txtPiece.setText(String.valueOf(salesMaster.attr4));
            }

            // Lines whose attr15 is SUMMARY or DISCOUNT, in any letter case, get a red SUMMARY
            // FREE prefix, so the text goes through Html.fromHtml as spannable.
            if (salesMaster.getAttr15() != null &&
                    (salesMaster.getAttr15().equalsIgnoreCase("SUMMARY")
                            || salesMaster.getAttr15().equalsIgnoreCase("DISCOUNT"))) {
                String desc = "<font color='red'>SUMMARY FREE</font> \n" + salesMaster.description;
                holder.txtDescription.setText(Html.fromHtml(desc), TextView.BufferType.SPANNABLE);
            } else {
                holder.txtDescription.setText(salesMaster.description);
            }
            holder.imgbtnRemove.setOnClickListener(this);
        } else
            if (salesMaster != null) {
            holder.imgbtnRemove.setTag(position);
            // Example: mrp 12.5 and qty 4 give 50.0, shown as 50.00.
            Double total = calculateTotal(salesMaster);
            holder.txtTotal.setText(String.format("%.2f", total));
            holder.txtosa.setText(String.valueOf(salesMaster.attr14));
            holder.txtDiscount.setText("0");
            holder.txtPrice.setText(String.valueOf(salesMaster.mrp));
            holder.txtPiece.setText(String.valueOf(salesMaster.qty));
            holder.txtDescription.setText(salesMaster.description);
            holder.imgbtnRemove.setOnClickListener(this);
        }
        // Runs on every bind after the order-type setup, so once a ticket is submitted no row
        // offers removal.
        if(ticketAlreadySubmitted)
            holder.imgbtnRemove.setVisibility(View.GONE);
        else
            holder.imgbtnRemove.setVisibility(View.VISIBLE);
    }

    public double getSumOfAmt() {
        double resultAmt = 0, valAmt = 0;
        for (SMSalesMaster salesMaster : salesMasterArrayList) {
            valAmt = salesMaster.mrp * salesMaster.qty;
            resultAmt += valAmt;
        }
        return resultAmt;
    }

    /**
     * Scans lines in order and returns the first attr11 value above zero. If none is positive, it
     * returns the last non-empty attr11 parsed, or 0 when every attr11 is empty. Example: "", "0",
     * "7.5", "3" yield 7.5. A non-numeric attr11 throws NumberFormatException out of this method.
     */
    public double getSumOfDiscount() {
        double resultAmt = 0;
        for (SMSalesMaster salesMaster : salesMasterArrayList) {
            if (!TextUtils.isEmpty(salesMaster.attr11)) {
                resultAmt = Double.parseDouble(salesMaster.attr11);
                if (resultAmt > 0)
                    break;
            }
        }
        return resultAmt;
    }

    /**
     * Returns mrp times qty; any exception is printed and 0 is returned.
     */
    private double calculateTotal(SMSalesMaster salesMaster) {
        double price = 0;
        try {
            price = salesMaster.mrp * salesMaster.qty;
            DecimalFormat decim = new DecimalFormat("#.##");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return price;
    }

    /**
     * The long cast binds to mrp alone, before the multiplication, and attr2 must parse as a whole
     * number; if it does not, the trace is printed and 0 is returned.
     */
    private long calculateTotalORDPR(SMSalesMaster salesMaster) {
        long price = 0;
        try {
            price = (long) salesMaster.mrp * Long.parseLong(salesMaster.attr2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Long.valueOf(String.valueOf(price));
    }

    /**
     * Returns null for a negative position or an empty list, and the caller then leaves the row
     * cleared.
     */
    private SMSalesMaster getItem(int position) {
        if (((position > -1)) && this.salesMasterArrayList.size() > 0) {
            return this.salesMasterArrayList.get(position);
        }
        return null;
    }

    private void clearAllValues(mViewHolder mHolder) {
        mHolder.txtTotal.setText("");
        mHolder.txtDiscount.setText("");
        mHolder.txtPrice.setText("");
        mHolder.txtPiece.setText("");
        mHolder.txtDescription.setText("");
    }

    @Override
    public int getItemCount() {
        return salesMasterArrayList.size();
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position set at bind time. fragmentSummarize is tried first; each
        // constructor sets only one of the two fragments.
        if (v.getId() == R.id.imgbtn_remove) {
            int position = (int) v.getTag();
            if (fragmentSummarize != null)
                fragmentSummarize.showAlert(position);
            else if (fragmentSummarizePromotion != null)
                fragmentSummarizePromotion.showAlert(position);
        }
    }

    public ArrayList<SMSalesMaster> getSalesList() {
        return salesMasterArrayList;
    }

    /**
     * Caches the views of tile_order_summary_van once per holder, so binding does not search the
     * layout again.
     */
    public class mViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout main_ll;
        private TextView txtCases,txthosa, txtCs, txtAMount, viewTotal, viewDiscount;
        private TextView txtPiece;
        private TextView txtPrice;
        private TextView txtDiscount;
        private TextView txtTotal;
        private TextView txtDescription, txtosa;
        private ImageView imgbtnRemove;
        private LinearLayout llOsa;

        public mViewHolder(View itemView) {
            super(itemView);
            txtDescription = (TextView) itemView.findViewById(R.id.txt_description);
            txtPiece = (TextView) itemView.findViewById(R.id.txtpiece);
            txtPrice = (TextView) itemView.findViewById(R.id.txtprice);
            txtDiscount = (TextView) itemView.findViewById(R.id.txtdiscount);
            txtTotal = (TextView) itemView.findViewById(R.id.txttotal);
            imgbtnRemove = (ImageView) itemView.findViewById(R.id.imgbtn_remove);
            txtosa = (TextView) itemView.findViewById(R.id.txtosa);
            llOsa = (LinearLayout) itemView.findViewById(R.id.llosa);
            main_ll = (LinearLayout) itemView.findViewById(R.id.main_ll);
            txthosa = (TextView) itemView.findViewById(R.id.txthosa);
            txtCs = (TextView) itemView.findViewById(R.id.txt_cs);
            txtAMount = (TextView) itemView.findViewById(R.id.txt_amount);
            viewDiscount = (TextView) itemView.findViewById(R.id.tvdiscount);
            viewTotal = (TextView) itemView.findViewById(R.id.tvtotal);
        }
    }
}
