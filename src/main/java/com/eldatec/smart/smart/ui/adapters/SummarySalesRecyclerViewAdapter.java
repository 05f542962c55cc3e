/*
 * Fills a RecyclerView with one row per sale, showing date, time, product, units, unit price and
 * line revenue from each SMSalesMaster. The list and currency sign are fixed at construction, and
 * each bind reads the item at its position and writes plain text into the six views the holder
 * looked up once.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMSalesMaster;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class SummarySalesRecyclerViewAdapter extends RecyclerView.Adapter<SummarySalesRecyclerViewAdapter.ViewHolder> {
    private final ArrayList<SMSalesMaster> list;
    /**
     * Locale.ROOT symbols keep '.' as the decimal separator, so the formatted text can be parsed
     * back by Double.valueOf on any device locale.
     */
    DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
    private final String currencySign;

    public SummarySalesRecyclerViewAdapter(ArrayList<SMSalesMaster> list, String currencySign) {
        this.list = list;
        this.currencySign = currencySign;

    }

    @NonNull
    @Override
    public SummarySalesRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.summary_sales_list_item, parent, false);
        return new SummarySalesRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SummarySalesRecyclerViewAdapter.ViewHolder holder, int position) {
        SMSalesMaster summarySalesData = list.get(position);
        holder.tv_salesDate.setText(summarySalesData.getAttr2());
        holder.tv_salesTime.setText(summarySalesData.getAttr3());
        holder.tv_salesProduct.setText(summarySalesData.getDescription());
        holder.tv_salesUnits.setText(String.valueOf(summarySalesData.getQty()));
        // The unit price is shown unrounded, so an mrp of 9.999 appears as 9.999 after the
        // currency sign.
        holder.tv_salesPrice.setText(currencySign + String.valueOf(summarySalesData.getMrp()));
        // Revenue is rounded to at most two decimals, then re-parsed so Double's text form is
        // shown: 2 × 9.999 = 19.998 formats as "20" and displays as 20.0, while 3 × 12.5 shows
        // 37.5.
        double revenue = summarySalesData.getQty() * summarySalesData.getMrp();
        Double twoDSalesItemRevenue = Double.valueOf(twoDForm.format(revenue));
        holder.tv_salesRevenue.setText(currencySign + twoDSalesItemRevenue);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the six text views once per inflated row so each bind only sets their text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_salesDate;
        final TextView tv_salesTime;
        final TextView tv_salesProduct;
        final TextView tv_salesUnits;
        final TextView tv_salesPrice;
        final TextView tv_salesRevenue;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);
            tv_salesDate = itemView.findViewById(R.id.tv_salesDate);
            tv_salesTime = itemView.findViewById(R.id.tv_salesTime);
            tv_salesProduct = itemView.findViewById(R.id.tv_salesProduct);
            tv_salesUnits = itemView.findViewById(R.id.tv_salesUnits);
            tv_salesPrice = itemView.findViewById(R.id.tv_salesPrice);
            tv_salesRevenue = itemView.findViewById(R.id.tv_salesRevenue);
        }
    }
}
