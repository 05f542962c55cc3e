/*
 * Lists the offer schemes open to one product in an order ticket and applies the chosen one as
 * ORDERTAB002 rows through AppData's dbHelper. Binding a row reads BuyValue and GetValue from the
 * scheme's offer JSON. By scheme type, it checks the product's total or quantity, or the order
 * totals given through setTotalMrp and setTotalQty, and marks the button N/A when they fall short.
 * Schemes keyed in productHashMap get a nested SubProductList picker capped at the free units
 * earned. Applying deletes earlier offer rows for this product and the bill, writes free-item,
 * product-discount or bill-discount rows by scheme type, then reports through the callback
 * interfaces.
 */
package com.eldatec.smart.smart.ui.order.ui.ordersuggested;

import android.database.DatabaseUtils;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.databinding.ItemPromotionProductsBinding;
import com.eldatec.smart.databinding.ItemPromotionValuesBinding;
import com.eldatec.smart.smart.data.model.SMOrderSchemeMaster;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MySchemesListAdapter extends RecyclerView.Adapter<MySchemesListAdapter.MyViewHolder> {

    /**
     * Each scheme's schemeoffer must be a JSON object holding BuyValue and GetValue. Without them,
     * binding throws JSONException after the scheme is already set on the row.
     */
    private ArrayList<SMOrderSchemeMaster> schemeList;
    /**
     * Product the schemes are offered on. Its totalmrp, qty and basepack code drive the
     * product-level checks and tag the rows written on apply. addToCart allows it to be null,
     * falling back to Bill Level and attr17 '0'.
     */
    private SMStockMaster smStockMaster;
    /**
     * Maps a scheme id to the products the user may take free under it; only schemes found here
     * get the quantity picker.
     */
    private HashMap<String, ArrayList<SMStockMaster>> productHashMap;
    /**
     * The four ids are written into every row and bound into the delete and status where clauses.
     * totalMrp is the order total as a decimal string, read by ORDPR005 and ORDPR007.
     */
    private String projectid, storecode, useraccountid, ticketno, totalMrp;
    private OnOfferItemClick listener;
    private OnDiscountOfferClick discountOfferClick;
    /**
     * Position of the product in the outer list, handed back unchanged through offerDialogDismiss.
     */
    private int mainAdapterPosition;
    /**
     * Order-wide quantity, read by ORDPR006 and ORDPR008 and truncated to int for the free-unit
     * count.
     */
    private double totalQty;

    /**
     * As with setTotalMrp, only rows bound or applied after this call see the new value; nothing
     * here rebinds rows already shown.
     */
    public void setTotalQty(double totalQty) {
        this.totalQty = totalQty;
    }

    public void setTotalMrp(String totalMrp) {
        this.totalMrp = totalMrp;
    }

    /**
     * Lists are kept as passed, so the picker changes quantities on the caller's own SMStockMaster
     * objects, and a later bind sees earlier picks.
     */
    public MySchemesListAdapter(String projectid, String storecode, String useraccountid, String ticketno,
                                ArrayList<SMOrderSchemeMaster> smOrderSchemeMasters, SMStockMaster smStockMaster,
                                HashMap<String, ArrayList<SMStockMaster>> productHashMap, OnOfferItemClick onOfferItemClick,
                                int mainAdapterPosition) {
        this.schemeList = smOrderSchemeMasters;
        this.smStockMaster = smStockMaster;
        this.productHashMap = productHashMap;
        this.projectid = projectid;
        this.storecode = storecode;
        this.useraccountid = useraccountid;
        this.ticketno = ticketno;
        this.listener = onOfferItemClick;
        this.mainAdapterPosition = mainAdapterPosition;
    }

    /**
     * onApplyClick calls this receiver without a null check for ORDPR007 and ORDPR008, so it must
     * be registered before such a scheme is applied.
     */
    public void onDiscountOfferClick(OnDiscountOfferClick discountOfferClick) {
        this.discountOfferClick = discountOfferClick;
    }

    /**
     * sqlEscapeString wraps the value in single quotes and doubles inner ones, so O'Neil becomes
     * 'O''Neil'. A null first becomes the text null through String.valueOf.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemPromotionValuesBinding itemPromotionValuesBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_promotion_values, parent, false);
        return new MyViewHolder(itemPromotionValuesBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Malformed offer JSON is only logged, and the binding done before the parse stays. A
        // NumberFormatException from a non-integer value is not caught here.
        try {
            holder.bindViews(schemeList.get(position));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return schemeList.size();
    }

    /**
     * Free units a total earns: the total over buyq, the buy amount per free unit. A BuyValue below
     * GetValue gives a buyq of 0, and the total then earns GetValue over BuyValue a unit.
     */
    private static int freeUnitsFor(int total, int buyq, String buyvalue, String getvalue) {
        // With BuyValue 10 and GetValue 2, buyq is 5 and a total of 23 gives 23 / 5 = 4 free
        // units, two picker steps. With BuyValue 2 and GetValue 5, buyq is 0 and a total of 3
        // gives 3 * 5 / 2 = 7.
        return buyq > 0 ? total / buyq : total * Integer.parseInt(getvalue) / Integer.parseInt(buyvalue);
    }

    /**
     * Row holder for one scheme. It keeps the picker adapter built at bind so onApplyClick can
     * read the chosen free items back from it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ItemPromotionValuesBinding binding;
        SubProductList subProductListAdapter;

        public MyViewHolder(@NonNull ItemPromotionValuesBinding itemPromotionValuesBinding) {
            super(itemPromotionValuesBinding.getRoot());
            binding = itemPromotionValuesBinding;
        }

        void bindViews(SMOrderSchemeMaster schemeMaster) throws JSONException {
            // Holders are recycled, so the previous scheme's picker is dropped here. onApplyClick
            // then finds it null for schemes that build none.
            subProductListAdapter = null;
            binding.setScheme(schemeMaster);
            binding.setItemClick(this);

            JSONObject obj = new JSONObject(schemeMaster.getSchemeoffer());
            String buyvalue = obj.getString("BuyValue");
            String getvalue = obj.getString("GetValue");

            // A scheme whose id has a product list takes the picker branches. ORDPR003, 004, 007
            // and 008 are only checked when absent from the map, and a null map sends every scheme
            // down that second chain.
            if (productHashMap != null && productHashMap.containsKey(schemeList.get(getLayoutPosition()).getSchemeid())) {

                if (schemeMaster.getSchemetype().equalsIgnoreCase("ORDPR001")) {

                    // Stays 0 when the product total is empty or below BuyValue, which leaves the
                    // picker with no allowance.
                    int maxQtyAllowed = 0;
                    // Integer division gives the buy amount per free unit, e.g. BuyValue 10 and
                    // GetValue 2 give 5.
                    int buyq = Integer.parseInt(buyvalue) / Integer.parseInt(getvalue);
                    if (smStockMaster.totalmrp != null && !TextUtils.isEmpty(smStockMaster.totalmrp)) {
                        if (Double.parseDouble(smStockMaster.totalmrp) >= Double.parseDouble(buyvalue))
                            maxQtyAllowed = freeUnitsFor((int) Double.parseDouble(smStockMaster.totalmrp), buyq, buyvalue, getvalue);
                    }

                    // An N/A set here can still be replaced by APPLIED inside setupProductAdapter
                    // when the items already carry picked quantities.
                    if (maxQtyAllowed <= 0) {
                        binding.btnapply.setText("N/A");
                    }
                    // GetValue becomes the picker's step, so each plus click adds that many free
                    // units.
                    setupProductAdapter(productHashMap.get(schemeList.get(getLayoutPosition()).getSchemeid()),
                            maxQtyAllowed, Integer.parseInt(getvalue));

                } else if (schemeMaster.getSchemetype().equalsIgnoreCase("ORDPR002")) {
                    // ORDPR002 earns on the product's unit quantity with no BuyValue threshold
                    // first. When buyq is positive, a quantity below it simply gives 0.
                    int maxQtyAllowed;
                    int buyq = Integer.parseInt(buyvalue) / Integer.parseInt(getvalue);

                    maxQtyAllowed = freeUnitsFor(smStockMaster.getQty(), buyq, buyvalue, getvalue);

                    if (maxQtyAllowed <= 0) {
                        binding.btnapply.setText("N/A");
                    }
                    setupProductAdapter(productHashMap.get(schemeList.get(getLayoutPosition()).getSchemeid()),
                            maxQtyAllowed, Integer.parseInt(getvalue));
                } else if (schemeMaster.getSchemetype().equalsIgnoreCase("ORDPR005")) {
                    // Same as ORDPR001, but measured on the order total from setTotalMrp instead
                    // of the product's own total.
                    int maxQtyAllowed = 0;
                    int buyq = Integer.parseInt(buyvalue) / Integer.parseInt(getvalue);
                    if (totalMrp != null && !TextUtils.isEmpty(totalMrp)) {
                        if (Double.parseDouble(totalMrp) >= Double.parseDouble(buyvalue))
                            maxQtyAllowed = freeUnitsFor((int) Double.parseDouble(totalMrp), buyq, buyvalue, getvalue);
                    }

                    if (maxQtyAllowed <= 0) {
                        binding.btnapply.setText("N/A");
                    }
                    setupProductAdapter(productHashMap.get(schemeList.get(getLayoutPosition()).getSchemeid()),
                            maxQtyAllowed, Integer.parseInt(getvalue));

                } else if (schemeMaster.getSchemetype().equalsIgnoreCase("ORDPR006")) {
                    // Counts the order quantity from setTotalQty, truncated to int, with no
                    // threshold check before the division.
                    int maxQtyAllowed = 0;
                    int buyq = Integer.parseInt(buyvalue) / Integer.parseInt(getvalue);
                    maxQtyAllowed = freeUnitsFor((int) totalQty, buyq, buyvalue, getvalue);

                    if (maxQtyAllowed <= 0) {
                        binding.btnapply.setText("N/A");
                    }
                    setupProductAdapter(productHashMap.get(schemeList.get(getLayoutPosition()).getSchemeid()),
                            maxQtyAllowed, Integer.parseInt(getvalue));
                } else {
                    // Other scheme types with a product list get a zero allowance, so plus clicks
                    // are refused. Quantities already on the items still show as APPLIED.
                    setupProductAdapter(productHashMap.get(schemeList.get(getLayoutPosition()).getSchemeid()),
                            0, Integer.parseInt(getvalue));
                }
            } else if (schemeMaster.getSchemetype().equalsIgnoreCase("ORDPR003")) {
                // Only an empty product total marks ORDPR003 N/A here; whether the total reaches
                // BuyValue is checked when applying.
                if (TextUtils.isEmpty(smStockMaster.totalmrp)) {
                    binding.btnapply.setText("N/A");


                }
            } else if (schemeMaster.getSchemetype().equalsIgnoreCase("ORDPR004")) {
                // Both sides are unit counts here: BuyValue 6 with 4 units of the product shows
                // N/A.
                if (smStockMaster.getQty() < Integer.parseInt(buyvalue))
                    binding.btnapply.setText("N/A");
            } else if (schemeMaster.getSchemetype().equalsIgnoreCase("ORDPR007")) {
                if (!TextUtils.isEmpty(totalMrp)) {
                    // BuyValue is parsed as a double, as in the apply path.
                    if (Double.parseDouble(totalMrp) < Double.parseDouble(buyvalue))
                        binding.btnapply.setText("N/A");
                }

            } else if (schemeMaster.getSchemetype().equalsIgnoreCase("ORDPR008")) {

                // totalQty is a double compared with the integer BuyValue, so 5.5 against 6 shows
                // N/A.
                if (totalQty < Integer.parseInt(buyvalue))
                    binding.btnapply.setText("N/A");

            }
        }

        /**
         * getqty is the earned free units and multiplyqty the step. The allowance is what remains
         * after quantities already on the listed items: 4 earned with 2 picked leaves 2. If more
         * than earned were picked, it goes negative and plus clicks are refused.
         */
        void setupProductAdapter(ArrayList<SMStockMaster> getList, int getqty, int multiplyqty) {
            subProductListAdapter = new SubProductList(getList, getqty, multiplyqty);
            binding.rvproduct.setAdapter(subProductListAdapter);
            // Picked quantities live on the shared SMStockMaster objects, so a rebind finds
            // earlier picks here.
            int getSelectedItemQty = subProductListAdapter.getTotalQtyCount();
            if (getSelectedItemQty > 0) {
                binding.btnapply.setText("APPLIED");
                binding.btnapply.setTextColor(Color.RED);
            }
            subProductListAdapter.setMaxQtyAllowed(getqty - getSelectedItemQty);

        }

        /**
         * Earlier offer rows are cleared first whether or not anything qualifies. The outcome is
         * sent to offerDialogDismiss unless the early return below fires or the JSON fails to
         * parse.
         */
        public void onApplyClick(View v, SMOrderSchemeMaster schemeMaster) {

            try {

                // Every variable value in the clause goes through sqlLiteral; only the salestype
                // literal is written inline.
                String whereclause = "storecode= " + sqlLiteral(storecode) + " AND projectid= " + sqlLiteral(projectid) + " AND userid= " + sqlLiteral(useraccountid) + " AND " +
                        "ticketno= " + sqlLiteral(ticketno) + " AND salestype= 'ORDERTAB002' AND ";

                // Matching this basepack or '0' in attr17 removes this product's earlier offer
                // rows. It also removes every row of the ticket tagged '0', which includes the
                // bill discounts applySummaryDiscount writes.
                if (smStockMaster != null && smStockMaster.getBasepackCode() != null) {
                    whereclause += "  (attr17 = " + sqlLiteral(smStockMaster.getBasepackCode()) + " ";
                } else {
                    whereclause += "  (attr17 = '0' ";
                }
                whereclause += " OR attr17 = '0') ";
                // The delete runs before the eligibility checks, so tapping a scheme that no
                // longer qualifies still removes the previous offer.
                AppData.getInstance().dbHelper.deleteDataWhere("SMSales", whereclause);

                JSONObject obj = new JSONObject(schemeMaster.getSchemeoffer());
                String buyvalue = obj.getString("BuyValue");
                String getvalue = obj.getString("GetValue");

                // Set once any row is written; it gates the button change and is passed to the
                // listener.
                boolean isInsertedSuccess = false;

                // Free-item schemes write one row per picked product with a positive quantity.
                // Items left at 0 are skipped, and without a picker nothing is written.
                if ((schemeMaster.getSchemetype().equalsIgnoreCase("ORDPR001") || schemeMaster.getSchemetype().equalsIgnoreCase("ORDPR002")) && subProductListAdapter != null) {

                    for (SMStockMaster smStockMasterItem : subProductListAdapter.getItems()) {

                        if (smStockMasterItem.getQty() > 0) {
                            addToCart(smStockMasterItem, schemeMaster);
                            isInsertedSuccess = true;
                        }
                    }

                } else if (schemeMaster.getSchemetype().equalsIgnoreCase("ORDPR003")) {
                    // Applies GetValue as a percent off the product once its total reaches
                    // BuyValue; the flag follows the result of updateSalesValue.
                    if (smStockMaster.totalmrp != null && !TextUtils.isEmpty(smStockMaster.totalmrp)) {
                        if (Double.parseDouble(smStockMaster.totalmrp) >= Double.parseDouble(buyvalue)) {
                            isInsertedSuccess = updateSalesValue(getvalue, schemeMaster);
                        }
                    }

                } else if (schemeMaster.getSchemetype().equalsIgnoreCase("ORDPR004")) {
                    // Same discount, but unlocked once the product quantity reaches BuyValue
                    // units.
                    if (smStockMaster.getQty() >= Integer.parseInt(buyvalue))
                        isInsertedSuccess = updateSalesValue(getvalue, schemeMaster);
                } else if ((schemeMaster.getSchemetype().equalsIgnoreCase("ORDPR005") || schemeMaster.getSchemetype().equalsIgnoreCase("ORDPR006")) && subProductListAdapter != null) {

                    for (SMStockMaster smStockMasterItem : subProductListAdapter.getItems()) {

                        if (smStockMasterItem.getQty() > 0) {
                            addToCart(smStockMasterItem, schemeMaster);
                            isInsertedSuccess = true;
                        }
                    }
                } else if (schemeMaster.getSchemetype().equalsIgnoreCase("ORDPR007")) {
                    // Writes a bill-level row once the order total reaches BuyValue, then passes
                    // GetValue to the discount callback.
                    if (totalMrp != null && !TextUtils.isEmpty(totalMrp)) {
                        if (Double.parseDouble(totalMrp) >= Double.parseDouble(buyvalue)) {
                            applySummaryDiscount(schemeMaster, getvalue, totalMrp);
                            isInsertedSuccess = true;
                            discountOfferClick.applyDiscountOffer(Double.parseDouble(getvalue));
                        }
                    }
                } else if (schemeMaster.getSchemetype().equalsIgnoreCase("ORDPR008")) {
                    // Same test on the order quantity; the row's attr10 records totalQty as text
                    // such as 12.0.
                    if (totalQty >= Integer.parseInt(buyvalue)) {
                        applySummaryDiscount(schemeMaster, getvalue, String.valueOf(totalQty));
                        isInsertedSuccess = true;
                        discountOfferClick.applyDiscountOffer(Double.parseDouble(getvalue));
                    }
                }

                // Only a tapped AppCompatTextView gets its text changed; other view types skip
                // this and still reach the listener.
                if (isInsertedSuccess && v instanceof AppCompatTextView) {
                    AppCompatTextView tv = (AppCompatTextView) v;
                    // Only a button still showing APPLY/APPLIED is updated and reported back
                    if (!tv.getText().toString().equalsIgnoreCase("APPLY") && !tv.getText().toString().equalsIgnoreCase("APPLIED"))
                        return;
                    tv.setText("APPLIED");
                    tv.setTextColor(v.getResources().getColor(R.color.button_red));

                }

                // The text reported is read from this row's apply button, which may still be N/A
                // when nothing was written.
                listener.offerDialogDismiss(mainAdapterPosition, isInsertedSuccess, binding.btnapply.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Writes the product as an offer line at value percent off through dbHelper.updateOrderItem,
     * succeeding when it returns a positive id. value must be a numeric string.
     */
    public boolean updateSalesValue(String value, SMOrderSchemeMaster schemeMaster) {
        boolean success = false;

        SMSalesMaster smSalesMaster = new SMSalesMaster();
        smSalesMaster.setUserId(useraccountid);
        smSalesMaster.setProjectId(projectid);
        smSalesMaster.setStorecode(storecode);
        smSalesMaster.setDate(DateUtils.getCurrentDateTime());
        smSalesMaster.setTicketNo(ticketno);
        smSalesMaster.setSalesType("ORDERTAB002");
        smSalesMaster.setBasepackcode(smStockMaster.getBasepackCode());
        smSalesMaster.setPkd(smStockMaster.getPkd());
        // With an offer price, the percent comes off a base rebuilt from it: gstdiff = (mrp -
        // offermrp) / taxValue and base = offermrp - gstdiff. For mrp 110, offer 100 and tax 10,
        // the base is 99; 10 percent off gives 89.10 a unit and 267.30 for 3 units.
        if (!TextUtils.isEmpty(smStockMaster.getOffermrp()) && Double.parseDouble(smStockMaster.getOffermrp()) > 0) {
            double gstdiff = (Double.parseDouble(smStockMaster.getMrp()) - Double.parseDouble(smStockMaster.getOffermrp()))
                    / Double.parseDouble(smStockMaster.getTaxValue());
            String mrpbasewithoutgst = String.valueOf(Double.parseDouble(smStockMaster.getOffermrp()) - gstdiff);
            double off = Double.parseDouble(mrpbasewithoutgst) - Double.parseDouble(value) / 100 * Double.parseDouble(mrpbasewithoutgst);
            double newValue = smStockMaster.getQty() * off;
            // US symbols keep a dot separator so Double.valueOf can read the text back under any
            // device locale. #.## rounds to two places with DecimalFormat's default half-even
            // mode.
            Double tv = Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(newValue));
            tv.doubleValue();

            // Locale.US keeps the dot, since commission is parsed back into the mrp field just
            // below.
            String orderingvalue = String.format(Locale.US, "%.2f", tv.doubleValue());
            String commission = String.format(Locale.US, "%.2f", off);
            // mrp holds the discounted unit price and attr2 the line total.
            smSalesMaster.setMrp(Double.parseDouble(commission));
            smSalesMaster.setAttr2(orderingvalue);
            smSalesMaster.setAttr13(commission);
        } else {
            // Without a positive offer price, the percent comes straight off mrp: mrp 50 at 10
            // percent gives 45.00 a unit and 90.00 for 2 units.
            double off = Double.parseDouble(smStockMaster.getMrp()) - (Double.parseDouble(value) / 100 * Double.parseDouble(smStockMaster.getMrp()));
            double newValue = smStockMaster.getQty() * off;
            Double tv = Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(newValue));
            tv.doubleValue();

            String orderingvalue = String.format(Locale.US, "%.2f", tv.doubleValue());
            String commission = String.format(Locale.US, "%.2f", off);
            smSalesMaster.setMrp(Double.parseDouble(commission));
            smSalesMaster.setAttr2(orderingvalue);
            smSalesMaster.setAttr13(commission);
        }

        // The product's current quantity also scales the line total above and the attr1 and attr3
        // figures below.
        smSalesMaster.setQty(smStockMaster.getQty());
        smSalesMaster.setStatus(0);
        smSalesMaster.setSync(0);
        smSalesMaster.setFamily(smStockMaster.getFamily());
        smSalesMaster.setType(smStockMaster.getType());
        smSalesMaster.setDescription(smStockMaster.getDescription());
        smSalesMaster.setBilldate(DateUtils.getCurrentDateTime());
        // Quantity times pack size, e.g. 3 units of pack size 0.5 give 1.5; with no pack size it
        // is the bare quantity.
        if (!TextUtils.isEmpty(smStockMaster.getPacksize())) {
            smSalesMaster.setAttr1(String.valueOf(smStockMaster.getQty() * Double.parseDouble(smStockMaster.getPacksize())));
        } else {
            smSalesMaster.setAttr1(String.valueOf(smStockMaster.getQty()));
        }

        // An empty attr3, or the text NULL in any case, leaves attr3 unset; otherwise it is scaled
        // by the quantity.
        if (!TextUtils.isEmpty(smStockMaster.getAttr3()) && !smStockMaster.getAttr3().equalsIgnoreCase("NULL")) {
            smSalesMaster.setAttr3(String.valueOf(Double.parseDouble(smStockMaster.getAttr3()) * (smStockMaster.getQty())));
        }

        smSalesMaster.setAttr11(schemeMaster.getSchemename());
        smSalesMaster.setAttr12(schemeMaster.getSchemeid());
        smSalesMaster.setAttr13("");
        smSalesMaster.setAttr14(schemeMaster.getSchemetype());

        if (smStockMaster != null) {
            smSalesMaster.setAttr15("Product Level");
        } else {
            smSalesMaster.setAttr15("Bill Level");
        }
        smSalesMaster.setAttr16(smStockMaster.getAttr16());
        smSalesMaster.setAttr17(smStockMaster.getAttr17());
        // offerapplied is one of the markers addToCart's status update excludes, so this row is
        // not re-marked there.
        smSalesMaster.setAttr18("offerapplied");
        long id = AppData.getInstance().dbHelper.updateOrderItem(smSalesMaster);
        success = id > 0;

        return success;
    }

    /**
     * Inserts one free-item row for a picked product through insertSalesMasterOffer, priced at 0
     * with ordering value 0. On success, it marks the parent product's ordinary rows as
     * productofferapplied. Returns whether the insert gave a positive id.
     */
    public boolean addToCart(SMStockMaster smStockMasterItem, SMOrderSchemeMaster schemeMaster) {
        boolean success = false;

        SMSalesMaster smSalesMaster = new SMSalesMaster();
        smSalesMaster.setUserId(useraccountid);
        smSalesMaster.setProjectId(projectid);
        smSalesMaster.setStorecode(storecode);
        smSalesMaster.setDate(DateUtils.getCurrentDateTime());
        smSalesMaster.setTicketNo(ticketno);
        smSalesMaster.setSalesType("ORDERTAB002");
        smSalesMaster.setBasepackcode(smStockMasterItem.getBasepackCode());
        smSalesMaster.setPkd(smStockMasterItem.getPkd());
        smSalesMaster.setMrp(0.0);
        // From onApplyClick this is always a positive count, since items at 0 are skipped there.
        smSalesMaster.setQty(smStockMasterItem.getQty());
        smSalesMaster.setStatus(0);
        smSalesMaster.setSync(0);
        smSalesMaster.setFamily(smStockMasterItem.getFamily());
        smSalesMaster.setType(smStockMasterItem.getType());
        smSalesMaster.setDescription(smStockMasterItem.getDescription());
        smSalesMaster.setBilldate(DateUtils.getCurrentDateTime());
        if (!TextUtils.isEmpty(smStockMasterItem.getPacksize()))
            smSalesMaster.setAttr1(String.valueOf(smStockMasterItem.getQty() * Double.parseDouble(smStockMasterItem.getPacksize())));
        else
            smSalesMaster.setAttr1(String.valueOf(smStockMasterItem.getQty()));
        smSalesMaster.setAttr2("0");

        if (!TextUtils.isEmpty(smStockMasterItem.getAttr3()) && !smStockMasterItem.getAttr3().equalsIgnoreCase("NULL")) {
            smSalesMaster.setAttr3(String.valueOf(Double.parseDouble(smStockMasterItem.getAttr3()) * (smStockMasterItem.getQty())));
        }
        // Carries the allowance text SubProductList wrote onto the item when its row was bound.
        smSalesMaster.setAttr10(smStockMasterItem.getAttr10());
        smSalesMaster.setAttr11(schemeMaster.getSchemename());
        smSalesMaster.setAttr12(schemeMaster.getSchemeid());
        smSalesMaster.setAttr13("");
        smSalesMaster.setAttr14(schemeMaster.getSchemetype());

        // smStockMaster is the parent product, not the free item; with no parent the row counts as
        // Bill Level.
        if (smStockMaster != null) {
            smSalesMaster.setAttr15("Product Level");
        } else {
            smSalesMaster.setAttr15("Bill Level");
        }
        // fromoffer keeps this row out of the status update below. attr17 ties it to the parent so
        // the next apply's delete removes it.
        smSalesMaster.setAttr16("fromoffer");
        if (smStockMaster != null && smStockMaster.getBasepackCode() != null) {
            smSalesMaster.setAttr17(smStockMaster.getBasepackCode());
        } else {
            smSalesMaster.setAttr17("0");
        }
        long id = AppData.getInstance().dbHelper.insertSalesMasterOffer(smSalesMaster);
        success = id > 0;
        if (success) {
            if (smStockMaster != null && !TextUtils.isEmpty(smStockMaster.getBasepackCode())) {

                // The status update is scoped to the same ticket and to the parent product's
                // basepack code.
                String whereClause = "storecode= " + sqlLiteral(storecode) + " AND projectid= " + sqlLiteral(projectid) + " AND userid= " + sqlLiteral(useraccountid) + " AND " +
                        "ticketno= " + sqlLiteral(ticketno) + " AND salestype= 'ORDERTAB002' AND ";
                whereClause += "basepackcode= " + sqlLiteral(smStockMaster.getBasepackCode()) + " AND ";

                // In SQL, <> against NULL is not true, so rows whose attr16 or attr18 is NULL are
                // not matched. Rows already carrying either offer marker are skipped too.
                whereClause += "attr16 <> 'fromoffer' AND attr18 <> 'offerapplied' AND attr18 <> 'productofferapplied' AND status = '0'  ";

                AppData.getInstance().dbHelper.applySalesOfferStatus("productofferapplied", whereClause);
            }
        }
        return success;
    }

    /**
     * Writes one bill-level offer row with no product, quantity or price. attr10 keeps the total
     * the threshold was checked against and attr13 the GetValue discount. Its attr17 of 0 lets the
     * next apply's delete clear it; returns whether the insert gave a positive id.
     */
    public boolean applySummaryDiscount(SMOrderSchemeMaster schemeMaster, String value, String totalmrp) {
        boolean success = false;

        SMSalesMaster smSalesMaster = new SMSalesMaster();
        smSalesMaster.setUserId(useraccountid);
        smSalesMaster.setProjectId(projectid);
        smSalesMaster.setStorecode(storecode);
        smSalesMaster.setDate(DateUtils.getCurrentDateTime());
        smSalesMaster.setTicketNo(ticketno);
        smSalesMaster.setSalesType("ORDERTAB002");
        smSalesMaster.setBasepackcode("0");
        smSalesMaster.setPkd("");
        smSalesMaster.setMrp(0);
        smSalesMaster.setQty(0);
        smSalesMaster.setStatus(0);
        smSalesMaster.setSync(0);
        smSalesMaster.setFamily("");

        smSalesMaster.setAttr10(totalmrp);
        smSalesMaster.setAttr11(schemeMaster.getSchemename());
        smSalesMaster.setAttr12(schemeMaster.getSchemeid());
        smSalesMaster.setAttr13(value);
        smSalesMaster.setAttr14(schemeMaster.getSchemetype());
        smSalesMaster.setAttr15("Bill Level");
        smSalesMaster.setAttr16("fromoffer");
        smSalesMaster.setAttr17("0");
        long id = AppData.getInstance().dbHelper.insertSalesMasterOffer(smSalesMaster);
        success = id > 0;

        return success;
    }


    /**
     * Nested picker for one scheme's free products. maxQtyAllowed is the units still free to hand
     * out and multiplier the step each click moves, both in item quantity units.
     */
    public class SubProductList extends RecyclerView.Adapter<SubProductList.MyViewHolder> {

        private ArrayList<SMStockMaster> stockmasters;
        private int maxQtyAllowed, multiplier;

        public SubProductList(ArrayList<SMStockMaster> stockmasters, int maxQtyAllowed, int mulitplyqty) {
            this.stockmasters = stockmasters;
            this.maxQtyAllowed = maxQtyAllowed;
            this.multiplier = mulitplyqty;
        }

        public void setMaxQtyAllowed(int maxQtyAllowed) {
            this.maxQtyAllowed = maxQtyAllowed;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemPromotionProductsBinding itemStockMasterBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.item_promotion_products, parent, false);
            return new MyViewHolder(itemStockMasterBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.bindViews(stockmasters.get(position), this);
        }

        @Override
        public int getItemCount() {
            return stockmasters.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            ItemPromotionProductsBinding binding;

            public MyViewHolder(@NonNull ItemPromotionProductsBinding itemStockMasterBinding) {
                super(itemStockMasterBinding.getRoot());
                binding = itemStockMasterBinding;
            }

            void bindViews(SMStockMaster smStockMaster, SubProductList subProductList) {
                // attr10 gets the allowance as it stands when the row binds; later clicks change
                // the field without touching attr10.
                smStockMaster.setAttr10(String.valueOf(maxQtyAllowed));
                binding.setProduct(smStockMaster);
                binding.setItemclick(subProductList);
            }
        }

        public ArrayList<SMStockMaster> getItems() {
            return stockmasters;
        }

        /**
         * Sum of the quantities already on the items; 0 for an empty list.
         */
        public int getTotalQtyCount() {
            int qty = 0;
            for (SMStockMaster smStockMaster : stockmasters) {
                qty = qty + smStockMaster.getQty();
            }
            return qty;
        }

        /**
         * A click is refused unless a whole step remains: allowance 4 with step 2 allows two
         * clicks, taking the item to 4 and the allowance to 0.
         */
        public void onPlusClick(SMStockMaster smStockMaster) {
            if (maxQtyAllowed >= multiplier) {
                maxQtyAllowed -= multiplier;
                smStockMaster.setQty(smStockMaster.getQty() + multiplier);
            }
        }

        /**
         * A full step goes back to the allowance. A quantity below one step, such as 1 with step
         * 2, is set to 0 and its units are not returned.
         */
        public void onMinusClick(SMStockMaster smStockMaster) {
            if (smStockMaster.getQty() >= multiplier) {
                maxQtyAllowed += multiplier;
                smStockMaster.setQty(smStockMaster.getQty() - multiplier);
            } else {
                smStockMaster.setQty(0);
            }
        }
    }

    /**
     * Receives the outer position, whether any row was written and the apply button's text once an
     * apply finishes.
     */
    public interface OnOfferItemClick {
        void offerDialogDismiss(int adapterposition, boolean isInsertedSuccess, String text);
    }

    /**
     * Receives GetValue of an ORDPR007 or ORDPR008 scheme after applySummaryDiscount has been
     * called for it.
     */
    public interface OnDiscountOfferClick {
        void applyDiscountOffer(double percntage);
    }
}
