/*
 * Backs an order-summary screen by reading and changing rows of the SMSales table and of the
 * per-project STOCK_ and ORDER_ scheme tables through one shared database helper, and by keeping
 * running bill totals in fields. Each query method builds its SQL by string concatenation, runs it
 * synchronously, and returns a new MutableLiveData that already holds the result, so callers,
 * including other methods here, can read getValue() at once. Because LiveData.setValue must run on
 * the main thread, these methods must be called from it. Bill totals come from setBillValues,
 * normally fed with the list from getOrderSummaryList, and setDiscountPercent has to be called
 * before it for the discount to take effect. Most stock and sales queries keep only rows dated
 * today in the device's local time.
 */
package com.eldatec.smart.smart.ui.order.ui.ordersummary;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMOrderSchemeMaster;
import com.eldatec.smart.smart.data.model.SMProductScheme;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.utils.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class OrderSummaryVM extends AndroidViewModel {
    /**
     * Database helper through which every query, insert, update and delete in this view model
     * runs.
     */
    private PlexiceDBHelper pdbh;

    public OrderSummaryVM(Application app) {
        super(app);
        // The field has no initializer and nothing runs before this line, so it is always null
        // here and the helper is always taken from the AppData singleton.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
    }


    /**
     * Running totals rebuilt by setBillValues; they are reset there, so each call replaces the
     * previous bill rather than adding to it.
     */
    private double billQty = 0;
    private double billValue = 0;
    private double billOffer = 0;
    /**
     * Nothing in this class assigns this total, so getBillLPO reports whatever value it holds,
     * which starts at zero.
     */
    private double billLPO = 0;
    /**
     * Bill-level discount in percent; it persists between calls and is only read by setBillValues.
     */
    private double discountPercent = 0;
    private List<SMSalesMaster> list = new ArrayList<>();


    public double getBillQty() {
        return billQty;
    }

    public String getBillValue() {
        // Rounds to at most two decimals with DecimalFormat, parses that text back and stores it
        // in billValue, then prints exactly two decimals; for example 10.5 becomes "10.5" and then
        // "10.50", and 3.14159 becomes "3.14". The US symbols keep the decimal separator a dot so
        // Double.valueOf can parse it. Because the rounded value is written back, the first call
        // changes the stored total and later calls return the same text.
        return String.format(Locale.US, "%.2f", billValue = Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(billValue)));
    }

    public int getBillOffer() {
        // The cast drops the fraction toward zero, so an offer total of 7.9 is reported as 7.
        return (int) billOffer;
    }

    public int getBillLPO() {
        return (int) billLPO;
    }

    /**
     * set Discount percentage for the bill amount at bill level
     */
    public void setDiscountPercent(double discountPercent) {
        // Has no effect on totals already computed; setBillValues must run again afterwards to
        // apply it.
        this.discountPercent = discountPercent;
    }

    public LiveData<List<SMSalesMaster>> getOrderSummaryList(String fuseraccountid, String storecode, String ticketNo) {
        // Selects the still-open rows (status '0') of one ticket for the given user and store;
        // getBillValues-style totals are built from this result.
        String completedTicketSQL = " SELECT * from SMSales " +
                "WHERE userid='" + fuseraccountid + "' " +
                "AND storecode='" + storecode + "' " +
                "AND status='0' " +
                "AND ticketno='" + ticketNo + "'";
        ArrayList<SMSalesMaster> listSalesData = pdbh.getSalesdata(completedTicketSQL);
        final MutableLiveData<List<SMSalesMaster>> summaryData = new MutableLiveData<>();
        // The value is set before returning, so observers and callers of getValue() see the rows
        // immediately.
        summaryData.setValue(listSalesData);

        return summaryData;
    }

    public void setBillValues(List<SMSalesMaster> list) {
        // Keeps a reference to the caller's list rather than a copy.
        this.list = list;
        // Totals are zeroed first so repeated calls with the same list give the same result
        // instead of doubling.
        billValue = 0;
        billQty = 0;
        billOffer = 0;

        for (SMSalesMaster s : list) {
            // attr1 holds the quantity and attr2 the line value; Double.parseDouble throws on null
            // or non-numeric text, which aborts the loop and leaves the totals partly summed.
            billQty += Double.parseDouble(s.attr1);
            double value = Double.parseDouble(s.attr2);
            billValue += value;
            // attr3 is added only when it is non-empty and not the literal text "NULL", so rows
            // without an offer contribute nothing.
            if (!TextUtils.isEmpty(s.attr3) && !s.attr3.equalsIgnoreCase("NULL")) {
                double offerValue = Double.parseDouble(s.attr3);
                billOffer += offerValue;
            } else {
                billOffer += 0.0;
            }
        }

        // Zero or negative percentages are ignored; the discount is applied once to the summed
        // value, after the loop.
        if (discountPercent > 0){
            // For a bill of 200 with 10 percent, this gives 200 - (200 × 10) / 100 = 180. Quantity
            // and offer totals are not discounted.
            billValue = (billValue - (billValue * discountPercent) / 100);
        }

    }

    public long insertDataintoSalesMaster(SMSalesMaster smsalesMaster) {
        // Returns whatever the helper reports for the insert.
        return pdbh.insertSalesMasterForOrder(smsalesMaster);
    }

    public void deletedatafromDB(SMSalesMaster smSalesMaster) {
        // Matches every row sharing this row's store, project, user, ticket, sales type and
        // basepack code, so all such rows are removed, not only the one passed in.
        String where = "storecode= '" + smSalesMaster.storecode + "' AND "
                + "projectid= '" + smSalesMaster.projectId + "' AND "
                + "userid= '" + smSalesMaster.userId + "' AND "
                + "ticketno= '" + smSalesMaster.ticketNo + "' AND "
                + "salestype= '" + smSalesMaster.salesType + "' ";
        where = where + " AND "
                + "basepackcode = '" + smSalesMaster.basepackcode + "' ";
        pdbh.deleteDataWhere("SMSales", where);
    }

    public String getCurrencySymbol(Context context, String country) {
        // Looks up the country under the CountryCurrency type, passing the rupee string from
        // resources as the third argument.
        return pdbh.gettypemasterstring(country, "CountryCurrency", context.getResources().getString(R.string.rupee));
    }

    public LiveData<ArrayList<SMOrderSchemeMaster>> getOrderSchemeMaster(String projectID, String storecode, String fuseraccountid, String product_code) {
        MutableLiveData<ArrayList<SMOrderSchemeMaster>> schemeData = new MutableLiveData<>();

        // getProductScheme fills its LiveData synchronously, so getValue() is already the
        // product-scheme list here, or null when the product-scheme table does not exist.
        ArrayList<SMProductScheme> schemeAvailableList = getProductScheme(projectID, storecode, fuseraccountid, product_code).getValue();
        // Both the scheme master table and at least one product-scheme row are required; otherwise
        // the returned LiveData holds null, not an empty list.
        if (pdbh.tableExists("ORDER_SCHEMEMASTER_" + projectID)
                && schemeAvailableList != null && schemeAvailableList.size() > 0) {
            ArrayList<SMOrderSchemeMaster> orderSchemeList = new ArrayList<>();
            // One master lookup per product-scheme row, so the same scheme id appearing for two
            // products yields two entries.
            for (int s = 0; s < schemeAvailableList.size(); s++) {
                //  Fetch the scheme master entry for this scheme
                String search = " SELECT * FROM ORDER_SCHEMEMASTER_" + projectID + " ";
                search = search + " WHERE scheme_id = '" + schemeAvailableList.get(s).getSchemeid() + "' ";
                search = search + " and storecode = '" + storecode + "' ";
                search = search + " and fuseraccountid = '" + fuseraccountid + "'";

                ArrayList<SMOrderSchemeMaster> tempSchemeList = pdbh.getOrderSchemeData(search);

                // Only the first matching master row is used; a scheme with no master row for this
                // store and account is left out of the result.
                if (tempSchemeList.size() > 0) {
                    // Copies the product code and free-product data from the product-scheme row
                    // onto the master row, so each entry carries the product it applies to.
                    tempSchemeList.get(0).setProductCode(schemeAvailableList.get(s).getProductCode());
                    tempSchemeList.get(0).setFreeproduct(schemeAvailableList.get(s).getFreeproduct());
                    SMOrderSchemeMaster smOrderSchemeMaster = tempSchemeList.get(0);
                    orderSchemeList.add(smOrderSchemeMaster);
                }
            }
            schemeData.setValue(orderSchemeList);
        }

        return schemeData;
    }

    public LiveData<ArrayList<SMProductScheme>> getProductScheme(String projectID, String storecode, String userId, String product_code) {
        MutableLiveData<ArrayList<SMProductScheme>> productsSchemeData = new MutableLiveData<>();

        // When the table is missing, the returned LiveData holds null.
        if (pdbh.tableExists("ORDER_PRODUCTSCHEME_" + projectID)) {
            //  Fetch Product Scheme List
            String search = " SELECT * FROM ORDER_PRODUCTSCHEME_" + projectID + " ";
            search = search + " WHERE storecode = '" + storecode + "' ";
            // A null or empty product code narrows the search to rows stored with product code '0'
            // instead of returning all products.
            if (product_code != null && !TextUtils.isEmpty(product_code)) {
                search = search + " and productcode = '" + product_code + "' ";
            } else {
                search = search + " and productcode = '0' ";
            }
            search = search + " and fuseraccountid = '" + userId + "'";

            ArrayList<SMProductScheme> productSchemeList = pdbh.getProductSchemeData(search);
            productsSchemeData.setValue(productSchemeList);

            return productsSchemeData;
        }
        return productsSchemeData;
    }

    /**
     * Builds one stock row per basepack code in the JSON array, narrowing sales rows by attr17
     * through the batch argument.
     */
    public LiveData<ArrayList<SMStockMaster>> getItemProductList(String projectID, String storecode, String fuseraccountid, JSONArray basepackCode, String ticketNo, String schemeId, String attr17) {
        final MutableLiveData<ArrayList<SMStockMaster>> productListData = new MutableLiveData<>();
        ArrayList<SMStockMaster> list = new ArrayList<>();
        if (basepackCode != null && basepackCode.length() > 0) {
            for (int i = 0; i < basepackCode.length(); i++) {
                try {
                    // getValue() is null when no stock row matched, and that null is still added,
                    // so the list keeps one slot per code in array order.
                    SMStockMaster stockMaster = getStockItemProduct(projectID, storecode, fuseraccountid, basepackCode.getString(i), ticketNo, attr17).getValue();
                    list.add(stockMaster);
                } catch (JSONException e) {
                    // A JSONException for one element is printed and that element is skipped, so
                    // the list then has fewer entries than the array.
                    e.printStackTrace();
                }
            }
        }
        // A null or empty array gives an empty list, not null.
        productListData.setValue(list);
        return productListData;
    }

    public LiveData<SMStockMaster> getStockItemProduct(String projectID, String storecode, String fuseraccountid, String basepackCode, String ticketNo, String batchNo) {
        final MutableLiveData<SMStockMaster> tempSData = new MutableLiveData<>();
        String orderStockQuery = "";
        if (pdbh.tableExists("ORDER_PRODUCTSCHEME_" + projectID)) {
            // Inner part a takes today's stock rows for this one basepack, left-joined to the
            // product-scheme table on store and product code and grouped to one row per basepack
            // and pkd; scheme_available is 'Yes' when a scheme row exists for this store and
            // product. Part b takes today's open SMSales rows of this ticket for the same
            // basepack, without rows marked as offer rows in attr16 or attr18, and is joined on
            // pkd to supply qty, attr1 and the line total. The outer group by collapses the result
            // to one row per basepack.
            orderStockQuery = "  Select a.* from  ( \n" +
                    "  Select a.storecode, \n" +
                    " a.description, \n" +
                    " a.pkd, " +
                    " a.basepackcode, \n" +
                    " a.mrp, \n" +
                    " a.offer_mrp, \n" +
                    " a.openingstock, \n" +
                    " a.barcode, " +
                    " a.product_grouping, " +
                    " a.channel, " +
                    " a.format,   " +
                    " a.category, " +
                    " a.taxvalue, " +
                    " a.sort_order_product, " +
                    " a.brand, " +
                    " a.view_type, " +
                    " a.pack_size_on_pack, " +
                    "" +
                    " case when a.basepackcode in (select productcode from ORDER_PRODUCTSCHEME_" + projectID + " where storecode = a.storecode and productcode = a.basepackcode) then 'Yes' else 'No' end as scheme_available, " +
                    "" +
                    " a.url,  " +
                    " a.ismandatoryorder , " +
                    " a.titleviewtype,b.qty as qty ,b.attr1 as attr1,b.attr2 as total," +
                    "  a.scheme_display as scheme_display,  " +
                    " a.schemeid, " +
                    " a.freeproductjson" +
                    " from  ( \n" +
                    " SELECT * From  STOCK_" + projectID + " as stock  left join  ORDER_PRODUCTSCHEME_" + projectID + " as scheme  ON  stock.storecode = scheme.storecode  and stock.basepackcode = scheme.productcode  \n" +
                    " WHERE stock.fuseraccountid = '" + fuseraccountid + "'  AND stock.storecode='" + storecode + "' " +
                    " AND Date(stock.fupdatedatetime)=date('now','localtime') " +
                    " AND stock.basepackcode = '" + basepackCode + "' \n" +
                    " GROUP BY stock.basepackcode,stock.pkd\n" +
                    " ORDER BY stock.basepackcode \n" +
                    "  )a left join  " +
                    "(   SELECT * From SMSales   WHERE userid = '" + fuseraccountid + "'  AND projectid ='" + projectID + "'\n " +
                    "AND basepackcode ='" + basepackCode + "' " +
                    "AND ticketno='" + ticketNo + "' ";
            // A non-empty batch limits the joined sales rows to those whose attr17 equals it.
            if (batchNo != null && !TextUtils.isEmpty(batchNo)) {
                orderStockQuery = orderStockQuery + " AND attr17 = '" + batchNo + "' ";
            }
            orderStockQuery = orderStockQuery + " AND storecode='" + storecode + "'  " +
                    "AND status='0' AND attr16 <> 'fromoffer' AND attr18 <> 'offerapplied' AND attr18 <> 'productofferapplied' " +
                    "AND Date(responsedate)=date('now','localtime')" +
                    " ORDER BY basepackcode,responsedate \n \n" +
                    "  )b \n" +
                    "on  a.pkd=b.pkd\n" +
                    ") a\n" +
                    "\n" +
                    " group by a.basepackcode " +
                    " order by cast(a.sort_order_product as integer) ";
            // Only the first row is kept; when none match, or the scheme table is missing, the
            // LiveData value stays null.
            ArrayList<SMStockMaster> stockStockData = pdbh.getStockdata(orderStockQuery);
            if (stockStockData.size() > 0) {
                tempSData.setValue(stockStockData.get(0));
            }
        }
        return tempSData;
    }

    /**
     * True when the ticket already has at least one ORDERTAB002 sales row whose attr17 equals the
     * product code; a null result from the helper counts as false.
     */
    public boolean checkOfferApplied(String productcode, String storecode, String projectId, String userId, String ticketNo) {
        String offerQuery = "Select * from SMSales ";
        offerQuery = offerQuery + "Where storecode= '" + storecode + "' AND ";
        offerQuery = offerQuery + "projectid= '" + projectId + "' AND ";
        offerQuery = offerQuery + "userid= '" + userId + "' AND ";
        offerQuery = offerQuery + "ticketno= '" + ticketNo + "' AND ";
        offerQuery = offerQuery + "salestype= 'ORDERTAB002' ";

        offerQuery = offerQuery + "AND attr17 = '" + productcode + "' ";
        ArrayList<SMSalesMaster> offerData = pdbh.getSalesdata(offerQuery);
        return offerData != null && offerData.size() > 0;
    }

    /**
     * Uses the same conditions as checkOfferApplied, so it removes exactly the rows that method
     * finds.
     */
    public void deleteOfferProduct(String productcode, String storecode, String projectId, String userId, String ticketNo) {
        String offerQuery = "";
        offerQuery = offerQuery + "storecode= '" + storecode + "' AND ";
        offerQuery = offerQuery + "projectid= '" + projectId + "' AND ";
        offerQuery = offerQuery + "userid= '" + userId + "' AND ";
        offerQuery = offerQuery + "ticketno= '" + ticketNo + "' AND ";
        offerQuery = offerQuery + "salestype= 'ORDERTAB002' ";

        offerQuery = offerQuery + "AND attr17 = '" + productcode + "' ";
        pdbh.deleteDataWhere("SMSales", offerQuery);
    }

    /**
     * Lists the items already on a ticket, starting from today's SMSales rows and adding stock
     * details from the STOCK_ table, so stock items not yet ordered do not appear.
     */
    public LiveData<ArrayList<SMStockMaster>> getStockListData(String projectID, String storecode, String fuseraccountid, String ticketNo) {
        final MutableLiveData<ArrayList<SMStockMaster>> productListData = new MutableLiveData<>();
        String orderStockQuery = "";
        if (pdbh.tableExists("ORDER_PRODUCTSCHEME_" + projectID)) {
            // With the scheme table: only open rows (status '0') are read, rows whose attr14 is
            // ORDPR007 or ORDPR008 are left out, the sales row's own mrp wins when it is
            // non-empty, scheme columns come from the joined stock side, and rows are grouped by
            // basepack and attr17 so different attr17 values of one basepack stay separate.
            orderStockQuery = "  Select a.* from  ( \n" +
                    "  Select a.storecode, \n" +
                    " a.description, \n" +
                    " a.pkd, " +
                    " a.basepackcode, \n" +
                    " case when a.mrp <> '' and a.mrp IS NOT NULL then a.mrp else b.mrp end as mrp, \n" +
                    " '' as offer_mrp, \n" +
                    " b.openingstock, \n" +
                    " a.barcode, " +
                    " b.product_grouping, " +
                    " b.channel, " +
                    " b.format,   " +
                    " b.category, " +
                    " b.taxvalue, " +
                    " b.sort_order_product, " +
                    " b.brand, " +
                    " b.view_type, " +
                    " b.pack_size_on_pack \n, " +
                    "" +
                    " case when a.basepackcode in ( select productcode from ORDER_PRODUCTSCHEME_" + projectID + " where storecode = a.storecode and productcode = a.basepackcode) then 'Yes' else 'No' end as scheme_available \n, " +
                    "" +
                    " b.url,  " +
                    " b.ismandatoryorder , " +
                    " b.titleviewtype,a.qty as qty ,a.attr1 as attr1,a.attr2 as total," +
                    "  b.scheme_display as scheme_display, " +
                    " b.schemeid, " +
                    " b.freeproductjson," +
                    "a.attr16," +
                    "a.attr11, " +
                    "a.attr12, " +
                    "a.attr13, " +
                    "a.attr14, " +
                    "a.attr15, " +
                    " a.attr17, " +
                    "a.attr18 " +
                    " from  ( \n" +
                    "  SELECT * From SMSales   " +
                    "WHERE userid = '" + fuseraccountid + "'  " +
                    " AND projectid='" + projectID + "' " +
                    "AND ticketno='" + ticketNo + "' " +
                    " AND storecode='" + storecode + "' " +
                    " AND attr14 <> 'ORDPR007' " +
                    " AND attr14 <> 'ORDPR008' " +
                    " AND status='0'" +
                    " AND Date(responsedate)=date('now','localtime') \n" +
                    " ORDER BY basepackcode \n" +
                    "  )a \n" +
                    " left join " +
                    " ( \n" +
                    " SELECT * From  STOCK_" + projectID + " as stock  left join  ORDER_PRODUCTSCHEME_" + projectID + " as scheme  ON  stock.storecode = scheme.storecode  and stock.basepackcode = scheme.productcode  \n" +
                    " WHERE stock.fuseraccountid = '" + fuseraccountid + "'  " +
                    " AND stock.storecode='" + storecode + "' " +
                    " AND Date(stock.fupdatedatetime)=date('now','localtime') " +
                    " ORDER BY stock.basepackcode \n" +
                    "  )b \n" +
                    "on a.basepackcode=b.basepackcode  AND a.pkd=b.pkd\n " +
                    ") a \n" +
                    " group by a.basepackcode, a.attr17 " +
                    " order by cast(a.sort_order_product as integer)  \n";
        } else {
            // Without the scheme table: rows with status '0' or '1' are read, the stock mrp wins
            // when non-empty, no scheme columns are selected, no attr14 rows are excluded, and
            // grouping is by basepack alone, so one row per basepack is returned.
            orderStockQuery = "   Select a.* from  ( \n" +
                    "  Select a.storecode, \n" +
                    " a.description, \n" +
                    " a.pkd, \n" +
                    " a.basepackcode, \n" +
                    " case when b.mrp <> '' and b.mrp IS NOT NULL then b.mrp else a.mrp end as mrp, \n" +
                    " b.offer_mrp, \n" +
                    " b.openingstock, \n" +
                    " a.barcode,  " +
                    " b.product_grouping,  " +
                    " b.channel,  " +
                    " b.format, " +
                    "  b.category,  " +
                    " b.taxvalue,  " +
                    " b.sort_order_product,  " +
                    " b.brand,  " +
                    " b.view_type,  " +
                    " b.pack_size_on_pack \n," +
                    " " +
                    " b.url,  " +
                    " b.ismandatoryorder , " +
                    " b.titleviewtype,a.qty as qty ,a.attr1 as attr1,a.attr2 as total," +
                    "  b.scheme_display as scheme_display, " +
                    "a.attr14," +
                    "a.attr15," +
                    "a.attr16, " +
                    "a.attr17, " +
                    "a.attr18 " +
                    " from  ( \n" +
                    "  SELECT * From SMSales  " +
                    " WHERE userid = '" + fuseraccountid + "'  " +
                    " AND projectid='" + projectID + "'" +
                    " AND ticketno='" + ticketNo + "' " +
                    " AND storecode='" + storecode + "' " +
                    " AND  (status='1' OR status = '0')" +
                    " AND Date(responsedate)=date('now','localtime') \n" +
                    " ORDER BY basepackcode \n" +
                    "  )a \n" +
                    " left join " +
                    " ( \n" +
                    " SELECT * From  STOCK_" + projectID + " as stock " +
                    " WHERE stock.fuseraccountid = '" + fuseraccountid + "'  " +
                    " AND stock.storecode='" + storecode + "' " +
                    " AND Date(stock.fupdatedatetime)=date('now','localtime') " +
                    " ORDER BY stock.basepackcode \n" +
                    "  )b \n" +
                    " on a.basepackcode=b.basepackcode  AND a.pkd=b.pkd\n " +
                    ") a " +

                    " group by a.basepackcode " +
                    " order by cast(a.sort_order_product as integer)  \n";
        }

        // A sales row with no matching stock row keeps null stock columns, and in SQLite its null
        // sort_order_product sorts before the numbered items.
        ArrayList<SMStockMaster> productTempStockList = pdbh.getStockdata(orderStockQuery);
        productListData.setValue(productTempStockList);
        return productListData;
    }

    /**
     * Same layout as getStockListData, used for rows already submitted.
     */
    public LiveData<ArrayList<SMStockMaster>> getStockListDataUnsync(String projectID, String storecode, String fuseraccountid, String ticketNo) {
        final MutableLiveData<ArrayList<SMStockMaster>> productListData = new MutableLiveData<>();

        String orderStockQuery = "";
        if (pdbh.tableExists("ORDER_PRODUCTSCHEME_" + projectID)) {
            // The scheme branch differs from getStockListData only in reading status '1' rows,
            // which are the rows submitTicketOnSales marks as submitted.
            orderStockQuery = "  Select a.* from  ( " +
                    "  Select a.storecode, " +
                    " a.description, " +
                    " a.pkd,  " +
                    "a.basepackcode, " +
                    " case when a.mrp <> '' and a.mrp IS NOT NULL then a.mrp else b.mrp end as mrp,  " +
                    "'' as offer_mrp, " +
                    " b.openingstock, " +
                    " a.barcode,  " +
                    "b.product_grouping,  " +
                    "b.channel,  " +
                    "b.format,  " +
                    "b.category,  " +
                    "b.taxvalue,  " +
                    "b.sort_order_product," +
                    " b.brand,  " +
                    "b.view_type,  " +
                    "b.pack_size_on_pack, " +
                    " " +
                    "case when a.basepackcode in ( " +
                    "select productcode from ORDER_PRODUCTSCHEME_" + projectID + " where storecode = a.storecode and productcode = a.basepackcode) " +
                    "then 'Yes' else 'No' end as scheme_available,  " +
                    "b.url,  " +
                    "b.ismandatoryorder , " +
                    "b.titleviewtype," +
                    "a.qty as qty ," +
                    "a.attr1 as attr1," +
                    "a.attr2 as total," +
                    "  b.scheme_display as scheme_display, " +
                    " b.schemeid, " +
                    "b.freeproductjson," +
                    "a.attr16," +
                    "a.attr11, " +
                    "a.attr12, " +
                    "a.attr13, " +
                    "a.attr14, " +
                    "a.attr15, " +
                    " a.attr17, " +
                    "a.attr18 " +
                    " from  ( \n" +
                    "  SELECT * From SMSales   " +
                    "WHERE userid = '" + fuseraccountid + "'  " +
                    " AND projectid='" + projectID + "' " +
                    "AND ticketno='" + ticketNo + "' " +
                    " AND storecode='" + storecode + "' " +
                    " AND attr14 <> 'ORDPR007' " +
                    " AND attr14 <> 'ORDPR008' " +
                    " AND status='1'" +
                    " AND Date(responsedate)=date('now','localtime') \n" +
                    " ORDER BY basepackcode \n" +
                    "  )a \n" +
                    " left join " +
                    " ( \n" +
                    " SELECT * From  STOCK_" + projectID + " as stock  left join  ORDER_PRODUCTSCHEME_" + projectID + " as scheme  ON  stock.storecode = scheme.storecode  and stock.basepackcode = scheme.productcode  \n" +
                    " WHERE stock.fuseraccountid = '" + fuseraccountid + "'  " +
                    " AND stock.storecode='" + storecode + "' " +
                    " AND Date(stock.fupdatedatetime)=date('now','localtime') " +
                    " ORDER BY stock.basepackcode \n" +
                    "  )b \n" +
                    "on a.basepackcode=b.basepackcode  AND a.pkd=b.pkd\n " +
                    ") a \n" +
                    " group by a.basepackcode, a.attr17 " +
                    " order by cast(a.sort_order_product as integer)  \n";
        } else {
            // Identical to the no-scheme branch of getStockListData, reading both status '0' and
            // '1'.
            orderStockQuery = "   Select a.* from  ( \n" +
                    "  Select a.storecode, \n" +
                    " a.description, \n" +
                    " a.pkd, \n" +
                    " a.basepackcode, \n" +
                    " case when b.mrp <> '' and b.mrp IS NOT NULL then b.mrp else a.mrp end as mrp, \n" +
                    " b.offer_mrp, \n" +
                    " b.openingstock, \n" +
                    " a.barcode,  " +
                    " b.product_grouping,  " +
                    " b.channel,  " +
                    " b.format, " +
                    "  b.category,  " +
                    " b.taxvalue,  " +
                    " b.sort_order_product,  " +
                    " b.brand,  " +
                    " b.view_type,  " +
                    " b.pack_size_on_pack \n," +
                    " " +
                    " b.url,  " +
                    " b.ismandatoryorder , " +
                    " b.titleviewtype,a.qty as qty ,a.attr1 as attr1,a.attr2 as total," +
                    "  b.scheme_display as scheme_display, " +
                    "a.attr14," +
                    "a.attr15," +
                    "a.attr16, " +
                    "a.attr17, " +
                    "a.attr18 " +
                    " from  ( \n" +
                    "  SELECT * From SMSales  " +
                    " WHERE userid = '" + fuseraccountid + "'  " +
                    " AND projectid='" + projectID + "'" +
                    " AND ticketno='" + ticketNo + "' " +
                    " AND storecode='" + storecode + "' " +
                    " AND (status='1' OR status = '0')" +
                    " AND Date(responsedate)=date('now','localtime') \n" +
                    " ORDER BY basepackcode \n" +
                    "  )a \n" +
                    " left join " +
                    " ( \n" +
                    " SELECT * From  STOCK_" + projectID + " as stock " +
                    " WHERE stock.fuseraccountid = '" + fuseraccountid + "'  " +
                    " AND stock.storecode='" + storecode + "' " +
                    " AND Date(stock.fupdatedatetime)=date('now','localtime') " +
                    " ORDER BY stock.basepackcode \n" +
                    "  )b \n" +
                    " on a.basepackcode=b.basepackcode  AND a.pkd=b.pkd\n " +
                    ") a " +

                    " group by a.basepackcode " +
                    " order by cast(a.sort_order_product as integer)  \n";
        }
        ArrayList<SMStockMaster> productTempStockList = pdbh.getStockdata(orderStockQuery);
        productListData.setValue(productTempStockList);
        return productListData;
    }

    /**
     * Removes the ORDERTAB002 rows of one basepack on a ticket, taking the store from the stock
     * row and the other keys from the arguments.
     */
    public void deletedatafromDB(SMStockMaster stockMaster, String projectID, String fuserId, String ticketNo, String attr6BatchNo) {
        String where = "";
        where = where + " storecode= '" + stockMaster.storecode + "' AND ";
        where = where + "projectid= '" + projectID + "' AND ";
        where = where + "userid= '" + fuserId + "' AND ";
        where = where + "ticketno= '" + ticketNo + "' AND ";
        where = where + "salestype= 'ORDERTAB002' ";
        where = where + "AND basepackcode = '" + stockMaster.getBasepackCode() + "' ";

        // The batch argument is appended as raw SQL with no AND added, so it must carry its own
        // connective, for example " AND attr17 = 'B1' "; null or empty adds nothing and every
        // batch of the basepack is removed.
        if (attr6BatchNo != null && !TextUtils.isEmpty(attr6BatchNo)) {
            where = where + attr6BatchNo;
        }
        pdbh.deleteDataWhere("SMSales", where);
    }

    /**
     * Like getItemProductList but without the batch filter, returning the list under a single
     * caller-chosen key.
     */
    public LiveData<HashMap<String, ArrayList<SMStockMaster>>> getItemProductListOld(String projectID, String storecode, String fuseraccountid, JSONArray basepackCode, String ticketNo, String itemProductListKey) {
        final MutableLiveData<HashMap<String, ArrayList<SMStockMaster>>> productListData = new MutableLiveData<>();
        ArrayList<SMStockMaster> tempStockList = new ArrayList<>();
        HashMap<String, ArrayList<SMStockMaster>> productListMap = new HashMap<>();

        if (basepackCode != null && basepackCode.length() > 0) {
            for (int i = 0; i < basepackCode.length(); i++) {
                try {
                    // Passing null as batch means sales rows are not narrowed by attr17; a null
                    // row is still added when no stock matched.
                    SMStockMaster stockMaster = getStockItemProduct(projectID, storecode, fuseraccountid, basepackCode.getString(i), ticketNo, null).getValue();
                    tempStockList.add(stockMaster);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The key is added only when the array has elements; otherwise the map stays empty.
            productListMap.put(itemProductListKey, tempStockList);
        }
        productListData.setValue(productListMap);
        return productListData;
    }

    public LiveData<SMStockMaster> getPurchaseData(String projectID, String storecode, String fuseraccountid, String ticketNo) {
        MutableLiveData<SMStockMaster> tempSData = new MutableLiveData<>();
        // Sums the open rows of the ticket: count is the sum of qty, qty and attr1 both hold the
        // sum of attr1, total the sum of attr2 and mop the sum of attr3.
        String orderStockQuery = " Select sum(qty) as count, sum(attr1) as qty, sum(attr1) as attr1, " +
                "sum(attr2) as total, sum(attr3) as mop from SMSales " +
                " Where storecode = '" + storecode + "' " +
                " AND userid = '" + fuseraccountid + "' " +
                " AND projectid = '" + projectID + "' " +
                " AND ticketno = '" + ticketNo + "' " +
                " AND status = '0' ";

        // An SQLite aggregate without GROUP BY returns one row even when nothing matches, with
        // null sums, so the first row is normally present.
        ArrayList<SMStockMaster> tempStockList = pdbh.getStockdata(orderStockQuery);


        if (tempStockList != null && tempStockList.size() > 0) {
            tempSData.setValue(tempStockList.get(0));
            return tempSData;
        }
        return tempSData;
    }

    public LiveData<SMStockMaster> getPurchaseDataUnsync(String projectID, String storecode, String fuseraccountid, String ticketNo, String extraCondition) {
        MutableLiveData<SMStockMaster> tempSData = new MutableLiveData<>();
        // Same sums as getPurchaseData, but the status filter is replaced by extraCondition,
        // appended raw right after the ticket clause, so it must be empty or start with AND.
        String orderStockQuery = " Select sum(qty) as count, sum(attr1) as qty, sum(attr1) as attr1, " +
                "sum(attr2) as total, sum(attr3) as mop from SMSales " +
                " Where storecode = '" + storecode + "' " +
                " AND userid = '" + fuseraccountid + "' " +
                " AND projectid = '" + projectID + "' " +
                " AND ticketno = '" + ticketNo + "' " + extraCondition;

        ArrayList<SMStockMaster> tempStockList = pdbh.getStockdata(orderStockQuery);


        if (tempStockList != null && tempStockList.size() > 0) {
            tempSData.setValue(tempStockList.get(0));
            return tempSData;
        }
        return tempSData;
    }

    /*
    * This method will return the bill level discount applied
    * on that particular bill.
    * */
    public String getDiscountPercentage(String projectID, String storecode, String fuseraccountid, String ticketNo) {

        // Used only as a holder for the first row; nothing observes it.
        MutableLiveData<SMStockMaster> tempSData = new MutableLiveData<>();
        // Reads attr13 from the ticket's bill-level offer rows, those with attr14 ORDPR008 or
        // ORDPR007, attr15 'Bill Level' and attr16 'fromoffer'.
        String orderStockQuery = " Select attr13 from SMSales " +
                " Where storecode = '" + storecode + "' " +
                " AND userid = '" + fuseraccountid + "' " +
                " AND projectid = '" + projectID + "' " +
                " AND ticketno = '" + ticketNo + "' " +
                " AND (attr14 = 'ORDPR008' OR attr14 = 'ORDPR007') " +
                " AND attr15 = 'Bill Level' " +
                " AND attr16 = 'fromoffer' ";

        ArrayList<SMStockMaster> tempStockList = pdbh.getStockdata(orderStockQuery);


        // Only the first matching row is considered when several exist.
        if (tempStockList != null && tempStockList.size() > 0) {
            tempSData.setValue(tempStockList.get(0));
        }

        // Returns attr13 as stored text only when it is present and not the literal "NULL"; no
        // numeric parsing happens here.
        if (tempSData.getValue() != null && tempSData.getValue().getAttr13() != null && !tempSData.getValue().getAttr13().equalsIgnoreCase("NULL")) {
            return tempSData.getValue().getAttr13();
        }

        // Null means no bill-level offer row, or one without a usable value.
        return null;
    }

    public void submitTicketOnSales(String storecode, String fuseraccountid, String projectId, String ticketNo, String latitude, String longitude) {
        // Only open rows with a positive qty are selected, so lines left at zero quantity keep
        // status '0'.
        String where = " storecode = '" + storecode + "' " +
                " AND userid = '" + fuseraccountid + "' " +
                " AND projectid = '" + projectId + "' " +
                " AND ticketno = '" + ticketNo + "' " +
                " AND status = '0' " +
                " AND qty > 0 ";
        // Sets those rows to status '1' and records the coordinates, which moves them from the
        // open queries to the submitted ones.
        pdbh.updateSalesMasterCompletedStatus(where, "1", latitude, longitude);
    }

    public boolean isMustSellSKUAvailable(String storecode, String fuseraccountid, String projectId, String productCodes) {

        // Finds today's stock items with ismandatoryorder '1' and a non-empty product_grouping
        // whose basepack code is not in productCodes; the codes are inserted raw into IN (...), so
        // they must already be a quoted, comma-separated list such as "'A1','B2'".
        String productQuery = "SELECT product_grouping FROM STOCK_" + projectId + " WHERE fuseraccountid = '" + fuseraccountid + "' " +
                " AND storecode='" + storecode + "' " +
                " AND Date(fupdatedatetime)=date('now','localtime') " +
                " AND product_grouping is not null " +
                " AND product_grouping<>'' " +
                " AND ismandatoryorder ='1' " +
                " AND basepackcode NOT IN (" + productCodes + ") ";

        ArrayList<SMStockMaster> listOfProductGrouping = pdbh.getStockdata(productQuery);

        // True when at least one such mandatory item is missing from the given codes; a null
        // result counts as false.
        return listOfProductGrouping != null &&
                !listOfProductGrouping.isEmpty() &&
                listOfProductGrouping.size() > 0;
    }
}
