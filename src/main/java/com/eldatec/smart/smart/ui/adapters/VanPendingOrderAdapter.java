/*
 * Adapts SMPendingOrder records into rows of the pending order list, with one tile_pending_order
 * tile per order. The storeType given at construction, compared ignoring case, picks the price
 * string: rt for RETAIL, dt for DISTRIBUTOR, st for STOCKIST and mrp otherwise. That same choice
 * drives the shown price, the row total and getSumOfAmt. Tapping a remove icon passes the row
 * position to the owning SMFragmentPendingOrder through showAlert. pricingMRP and getPricingObject
 * resolve a PricingJson tier for a quantity and read its price for a store type.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.PricingJson;
import com.eldatec.smart.smart.data.model.SMPendingOrder;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.fragments.SMFragmentPendingOrder;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class VanPendingOrderAdapter extends RecyclerView.Adapter<VanPendingOrderAdapter.mViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<SMPendingOrder> lstPendingOrders;
    private String storeType;
    private SMFragmentPendingOrder pendingOrder;
    /**
     * When false, bound rows hide their remove icon.
     */
    private boolean isDeleteRequired;

    public VanPendingOrderAdapter(Context context,
                                  ArrayList<SMPendingOrder> lstPendingOrders,
                                  SMFragmentPendingOrder pendingOrder,
                                  String storeType,
                                  boolean isDeleteRequired) {
        this.context = context;
        this.lstPendingOrders = lstPendingOrders;
        this.pendingOrder = pendingOrder;
        this.storeType = storeType;
        this.isDeleteRequired = isDeleteRequired;
    }

    @NonNull
    @Override
    public mViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tile_pending_order, parent, false);
        mViewHolder mHolder = new mViewHolder(view);
        return mHolder;
    }

    /**
     * Sums price times orderunits over all orders, with the price chosen by storeType and an empty
     * price counted as 0. orderunits must parse as an integer, or NumberFormatException leaves
     * this method. Example: storeType "retail", rt "2.5" and orderunits "4" add 10.0.
     */
    public double getSumOfAmt() {
        double resultAmt = 0, valAmt = 0;
        for (SMPendingOrder smPendingOrder : lstPendingOrders) {
            String mrp = "";
            int orderQty = Integer.parseInt(smPendingOrder.getOrderunits());
            if (storeType.equalsIgnoreCase("RETAIL")) {
                mrp = smPendingOrder.rt;
            } else if (storeType.equalsIgnoreCase("DISTRIBUTOR")) {
                mrp = smPendingOrder.dt;
            } else if (storeType.equalsIgnoreCase("STOCKIST")) {
                mrp = smPendingOrder.st;
            } else {
                mrp = smPendingOrder.mrp;
            }
            valAmt = (TextUtils.isEmpty(mrp)) ? 0 : Double.parseDouble(mrp);
            resultAmt += valAmt * orderQty;
        }
        return resultAmt;
    }

    /**
     * Always 0; rows likewise show a discount of "0".
     */
    public double getSumOfDiscount() {
        double resultAmt = 0;
        return resultAmt;

    }

    /**
     * Same storeType mapping as the row prices, applied to a PricingJson; an empty or unrecognised
     * storeType falls back to the plain MRP.
     */
    private double pricingMRP(String storeType, PricingJson pricingJson) {
        if (TextUtils.isEmpty(storeType)) return pricingJson.getMRP();
        else if (storeType.equalsIgnoreCase("RETAIL")) {
            return pricingJson.getRT_MRP();
        } else if (storeType.equalsIgnoreCase("DISTRIBUTOR")) {
            return pricingJson.getDT_MRP();
        } else if (storeType.equalsIgnoreCase("STOCKIST")) {
            return pricingJson.getST_MRP();
        } else {
            return pricingJson.getMRP();
        }
    }

    /**
     * When the stock master's sac equals qty, a non-default tier is built from its four prices
     * with MinQty and MaxQty both set to qty. Otherwise qty becomes an int, 0 if empty or
     * unparsable, and tiers are scanned in list order: the first whose inclusive range holds it
     * wins and ends the scan. The last tier marked exactly "Yes" as default before that point is
     * returned when nothing matches, or null if there is none. Example: tiers 1–5 and 6–10
     * (default) with qty "12" give the 6–10 tier; qty "3" gives 1–5.
     */
    private PricingJson getPricingObject(String qty, List<PricingJson> pricingJsons, SMStockMaster smStockMaster) {
        // Exact string comparison, so "12" and "012" differ. The four stock prices are parsed as
        // doubles.
        if (TextUtils.isNotEmpty(smStockMaster.sac) && smStockMaster.sac.equals(qty)) {
            PricingJson annotation = new PricingJson();
            annotation.setDefault("No");
            annotation.setDT_MRP(Double.parseDouble(smStockMaster.dt));
            annotation.setST_MRP(Double.parseDouble(smStockMaster.st));
            annotation.setRT_MRP(Double.parseDouble(smStockMaster.rt));
            annotation.setMRP(Double.parseDouble(smStockMaster.mrp));
            annotation.setMinQty(Integer.parseInt(qty));
            annotation.setMaxQty(Integer.parseInt(qty));
            return annotation;
        }
        int quantityInDouble = 0;
        if (!TextUtils.isEmpty(qty)) {
            try {
                quantityInDouble = Integer.parseInt(qty);
            } catch (Exception e) {
                quantityInDouble = 0;
            }
        }
        PricingJson defaultPricing = null;
        PricingJson selectedPricing = null;
        for (PricingJson pricingJson : pricingJsons) {
            if (quantityInDouble >= pricingJson.getMinQty() && quantityInDouble <= pricingJson.getMaxQty()) {
                selectedPricing = pricingJson;
                break;
            }
            if (pricingJson.isDefault().equals("Yes")) {
                defaultPricing = pricingJson;
            }
        }
        return selectedPricing != null ? selectedPricing : defaultPricing;
    }

    @Override
    public void onBindViewHolder(@NonNull final mViewHolder holder, final int position) {
        // Clearing first keeps a recycled holder from showing the previous order's values when
        // getItem returns null.
        clearAllValues(holder);
        // This local hides the fragment field of the same name until the method ends; onClick uses
        // the field.
        SMPendingOrder pendingOrder;
        pendingOrder = getItem(position);

        if (pendingOrder != null) {
            // String.valueOf on a double shows, for example, 10.0 rather than a fixed two
            // decimals.
            holder.txtTotal.setText(String.valueOf(calculateTotal(pendingOrder)));
            // Logs the four raw price strings at error level on every bind.
            Log.e("VanPendingOrder", " check prices st " + pendingOrder.st);
            Log.e("VanPendingOrder", " check prices rt " + pendingOrder.rt);
            Log.e("VanPendingOrder", " check prices dt " + pendingOrder.dt);
            Log.e("VanPendingOrder", " check prices mrp " + pendingOrder.mrp);

            holder.txtDescription.setText(pendingOrder.description);
            // Shows the raw price string that calculateTotal multiplies, so the displayed price
            // and the total follow the same storeType column.
            if (storeType.equalsIgnoreCase("RETAIL")) {
                holder.txtPrice.setText(String.valueOf(pendingOrder.rt));
            } else if (storeType.equalsIgnoreCase("DISTRIBUTOR")) {
                holder.txtPrice.setText(String.valueOf(pendingOrder.dt));
            } else if (storeType.equalsIgnoreCase("STOCKIST")) {
                holder.txtPrice.setText(String.valueOf(pendingOrder.st));
            } else {
                holder.txtPrice.setText(String.valueOf(pendingOrder.mrp));
            }
            holder.txtPiece.setText(String.valueOf(pendingOrder.orderunits));
            holder.txtDiscount.setText("0");
            if (isDeleteRequired) {
                holder.imgbtnRemove.setVisibility(View.VISIBLE);
            } else {
                holder.imgbtnRemove.setVisibility(View.GONE);
            }
            // The tag carries the position that onClick reads back.
            holder.imgbtnRemove.setTag(position);
            holder.imgbtnRemove.setOnClickListener(this);
        }
    }

    /**
     * Example: storeType "STOCKIST", st "3.25" and orderunits "2" give 6.5. An empty price gives
     * 0, but a non-integer orderunits throws.
     */
    private double calculateTotal(SMPendingOrder salesMaster) {

        int orderQty = Integer.parseInt(salesMaster.orderunits);
        String mrp = "";
        if (storeType.equalsIgnoreCase("RETAIL")) {
            mrp = salesMaster.rt;
        } else if (storeType.equalsIgnoreCase("DISTRIBUTOR")) {
            mrp = salesMaster.dt;
        } else if (storeType.equalsIgnoreCase("STOCKIST")) {
            mrp = salesMaster.st;
        } else {
            mrp = salesMaster.mrp;
        }
        return orderQty * (TextUtils.isEmpty(mrp) ? 0 : Double.parseDouble(mrp));
    }

    /**
     * Returns null for a negative position or an empty list.
     */
    private SMPendingOrder getItem(int position) {
        if (((position > -1)) && this.lstPendingOrders.size() > 0) {
            return this.lstPendingOrders.get(position);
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
        return lstPendingOrders.size();
    }

    @Override
    public void onClick(View v) {
        // Casts the tag set in onBindViewHolder back to the row position and hands it to the
        // fragment's showAlert.
        if (v.getId() == R.id.imgbtn_remove) {
            pendingOrder.showAlert((int) v.getTag());
        }
    }

    public ArrayList<SMPendingOrder> getSalesList() {
        return lstPendingOrders;
    }


    /**
     * Holds the tile's views, looked up once when the holder is created.
     */
    public class mViewHolder extends RecyclerView.ViewHolder {
        TextView txtCases;
        LinearLayout main_tile;
        TextView txtPiece;
        TextView txtPrice;
        TextView txtDiscount;
        TextView txtTotal;
        TextView txtDescription;
        ImageView imgbtnRemove;

        public mViewHolder(View itemView) {
            super(itemView);
            main_tile = (LinearLayout) itemView.findViewById(R.id.main_tile);
            txtDescription = (TextView) itemView.findViewById(R.id.txt_description);
            txtPiece = (TextView) itemView.findViewById(R.id.txtpiece);
            txtPrice = (TextView) itemView.findViewById(R.id.txtprice);
            txtDiscount = (TextView) itemView.findViewById(R.id.txtdiscount);
            txtTotal = (TextView) itemView.findViewById(R.id.txttotal);
            imgbtnRemove = (ImageView) itemView.findViewById(R.id.imgbtn_remove);
        }
    }
}
