/*
 * Reads and edits order data for one store, user, project and ticket. It builds SQLite queries
 * over the per-project STOCK_ and scheme tables and the shared SMSales table, then runs them
 * through the database helper held by AppData. Each query method runs synchronously and sets its
 * LiveData value before returning, so callers such as getOrderSchemeMaster and getItemProductList
 * can read getValue() at once. Order lines are SMSales rows with salestype 'ORDERTAB002'; those
 * with status '0' are the open lines that the stock list joins back onto. The insert and delete
 * methods change those same rows.
 */
package com.eldatec.smart.smart.ui.order.ui.order;

import android.app.Application;
import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMOrderSchemeMaster;
import com.eldatec.smart.smart.data.model.SMProductScheme;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.OrderSuggestedViewModel;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class OrderViewModel extends AndroidViewModel {
    /**
     * Every query and write in this class goes through this one helper instance.
     */
    private PlexiceDBHelper pdbh;

    public OrderViewModel(Application application) {
        super(application);
        // The field has no initialiser, so it is still null here and this line always takes the
        // helper from AppData.
        pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;
    }

    /**
     * Quotes a value for inlining into SQL: sqlEscapeString wraps it in single quotes and doubles
     * inner quotes, so O'Neil becomes 'O''Neil'. String.valueOf turns a null argument into the
     * text null, so the value compares against the string 'null' rather than SQL NULL.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Lists each distinct non-empty brand stocked for this store and user, for use as section
     * titles.
     */
    public LiveData<ArrayList<SMStockMaster>> getStockTitleData(String projectid, String storecode, String userid) {
        MutableLiveData<ArrayList<SMStockMaster>> stockTitleData = new MutableLiveData<>();
        // The cast makes the brand order numeric, so a sort value of 10 comes after 9 instead of
        // between 1 and 2.
        String sql = " Select distinct brand from " + "STOCK_" + projectid + " Where storecode = " + sqlLiteral(storecode) + " " + " AND fuseraccountid = " + sqlLiteral(userid) + " " + " AND (brand IS NOT NULL AND brand <> '') order by cast(sort_order_brand as integer) ";
        ArrayList<SMStockMaster> stockdata = pdbh.getStockdata(sql);
        stockTitleData.setValue(stockdata);
        return stockTitleData;
    }

    /**
     * DISTINCT works over all five columns, so a grouping seen with two different view_type values
     * comes back as two rows. There is no ORDER BY, so row order is whatever SQLite returns.
     */
    public LiveData<ArrayList<SMStockMaster>> getStockTitleDataProductGrouping(String projectid, String storecode, String userid) {
        MutableLiveData<ArrayList<SMStockMaster>> stockTitleProductData = new MutableLiveData<>();
        String sql = " Select distinct product_grouping, view_type, title_color, showtotalview, titleviewtype from " + "STOCK_" + projectid + " Where product_grouping <> '' " + " AND product_grouping IS NOT NULL " + " AND storecode = " + sqlLiteral(storecode) + " " + " AND fuseraccountid = " + sqlLiteral(userid) + " ";
        ArrayList<SMStockMaster> stockdata = pdbh.getStockdata(sql);
        stockTitleProductData.setValue(stockdata);
        return stockTitleProductData;
    }

    /**
     * Totals one ticket's SMSales rows for any sales type or status. The total of qty is returned
     * as count, the total of attr1 as both qty and attr1, attr2 as total and attr3 as mop.
     */
    public LiveData<SMStockMaster> getPurchaseData(String projectid, String storeCode, String userid, String ticketno) {
        MutableLiveData<SMStockMaster> purchaseData = new MutableLiveData<>();

        String sql = " Select sum(qty)" +
                " as count, sum(attr1) as qty," +
                "sum(attr1) as attr1, " +
                "sum(attr2) as total, " +
                "sum(attr3) as mop" +
                " from SMSales " +
                " Where storecode = " + sqlLiteral(storeCode) + " " +
                " AND userid = " + sqlLiteral(userid) + " " +
                " AND projectid = " + sqlLiteral(projectid) + " " +
                " AND ticketno = " + sqlLiteral(ticketno) + " ";
        // An aggregate with no GROUP BY yields one row even when nothing matches, and its sums are
        // then NULL.
        ArrayList<SMStockMaster> list = pdbh.getStockdata(sql);
        // The value stays unset when the helper returns null or an empty list.
        if (list != null && list.size() > 0) {
            purchaseData.setValue(list.get(0));
        }
        return purchaseData;

    }

    /**
     * Same brand list as getStockTitleData, optionally narrowed to one category. A null title, or
     * ALL in any case, keeps every category; a title such as Soap adds category = 'Soap'.
     */
    public LiveData<ArrayList<SMStockMaster>> getStockTitleDataCategory(String projectid, String storecode, String userid, String categorytitle) {
        MutableLiveData<ArrayList<SMStockMaster>> stockTitleDataCategory = new MutableLiveData<>();
        String sql = " Select distinct brand from " + "STOCK_" + projectid + " Where storecode = " + sqlLiteral(storecode) + " " + " AND fuseraccountid = " + sqlLiteral(userid) + " ";
        if (categorytitle != null && !categorytitle.equalsIgnoreCase("ALL")) {
            sql = sql + " AND category = " + sqlLiteral(categorytitle) + " ";
        }
        // Appended last because ORDER BY must follow every WHERE term, including the optional
        // category one.
        sql = sql + " AND (brand IS NOT NULL AND brand <> '') order by cast(sort_order_brand as integer)";
        ArrayList<SMStockMaster> stockdata = pdbh.getStockdata(sql);
        stockTitleDataCategory.setValue(stockdata);
        return stockTitleDataCategory;

    }

    public ArrayList<String> getCategoryFromStock(String s, String s1, String s2) {
        return pdbh.getCategoryFromStock(s, s1, s2);
    }

    /**
     * Open order lines (status '0') for this user, store and ticket, with no filter on project,
     * sales type or date.
     */
    public LiveData<List<SMSalesMaster>> getOrderSummaryList(String userid, String storeCode, String ticketNumber) {
        MutableLiveData<List<SMSalesMaster>> orderSummaryList = new MutableLiveData<>();
        ArrayList<SMSalesMaster> list = pdbh.getSalesdata("SELECT * from SMSales WHERE userid=" + sqlLiteral(userid) + " AND" + " storecode=" + sqlLiteral(storeCode) + " AND status='0' AND ticketno=" + sqlLiteral(ticketNumber));
        orderSummaryList.setValue(list);
        return orderSummaryList;
    }

    /**
     * Both ticket-number lookups pass the order sales type; how last and unsynced differ is
     * decided inside the helper.
     */
    public String getLastTicketNo(String userid, String projectid) {
        String lastticketno = pdbh.getLastTicketNo(userid, projectid, "ORDERTAB002");
        return lastticketno;
    }

    public String getLastTicketNoUnsync(String userid, String projectid) {
        String Lastticketno = pdbh.getLastTicketNoUnsync(userid, projectid, "ORDERTAB002");
        return Lastticketno;
    }

    /**
     * Finds the first OrderAll question for this store, together with today's responses from this
     * project and user, or returns null when none matches.
     */
    public SMQuestion getQuestionObject(String projectid, String userid, String storecode) {
        String stype = "OrderAll";
        // The type value is a fixed constant, so it is inlined in quotes rather than passed
        // through sqlLiteral.
        String wherecluase = "AND UPPER(type) = UPPER('" + stype + "') ";
        wherecluase = wherecluase + " and UPPER(responsetype) <> 'MULTIPLE' ";
        // The store is matched on the question side, not the response side, because it is appended
        // to the question filter.
        String responseAvailable = " and storecode = " + sqlLiteral(storecode) + " ";
        wherecluase = wherecluase + responseAvailable;
        // Responses count only when their responsedate falls on the device's local calendar day.
        String responsewherecluase = " Date(responsedate)=Date('now','localtime') " + " AND projectid=" + sqlLiteral(projectid) + " AND userid=" + sqlLiteral(userid) + " ";
        // The fragment built above starts with AND, so it only works after a WHERE with at least
        // one term; here it follows the qtype and type exclusions.
        String extraCondition = " WHERE UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' AND UPPER(type) <> 'QUIZ' " + wherecluase;
        ArrayList<SMQuestion> smquestion = QuestionResponseHelper.getQAnswers(pdbh, projectid, extraCondition, " WHERE " + responsewherecluase, false, "");

        if (smquestion != null && smquestion.size() > 0) {
            return smquestion.get(0);
        }
        return null;
    }

    /**
     * Builds one list row per product from today's stock for this user, store and optional brand,
     * with the quantities already ordered on this ticket. Inner query a groups stock by
     * basepackcode and pkd. It is left joined to today's open SMSales rows b on both keys, so
     * products with no order line still appear with NULL qty. The outer GROUP BY then keeps one
     * row per basepackcode, sorted numerically by sort_order_product.
     */
    public LiveData<ArrayList<SMStockMaster>> getStockListData(String projectid, String storeCode, String userid, String branditem, String ticketno) {
        MutableLiveData<ArrayList<SMStockMaster>> stockListDataMlD = new MutableLiveData<>();
        // Only stock rows updated on today's local date count, so the list is empty until stock
        // has been refreshed today.
        String condition = " AND Date(stock.fupdatedatetime)=date('now','localtime') ";
        String sql = "";
        // When the scheme table exists the query also joins it and returns scheme_available,
        // schemeid, freeproductjson and sales attributes attr11 to attr18. In both forms, mrp
        // comes from the sales row when that row has a non-empty value, else from stock.
        if(pdbh.tableExists("ORDER_PRODUCTSCHEME_" + projectid)) {
            // Sales rows whose attr16 is 'fromoffer' are left out of b. The comparison with <> is
            // not true when attr16 is NULL, so such rows are left out too.
            sql = "  Select a.* from " +
                    " (   Select a.storecode, " +
                    " a.description, " +
                    " a.pkd, " +
                    " a.basepackcode, " +
                    " case when b.mrp <> '' and b.mrp IS NOT NULL then b.mrp else a.mrp end as mrp, " +
                    " a.offer_mrp, " +
                    " a.openingstock, " +
                    " a.barcode, " +
                    " a.product_grouping, " +
                    " a.channel, " +
                    " a.format, " +
                    " a.category, " +
                    " a.taxvalue, " +
                    " a.sort_order_product, " +
                    " a.brand, " +
                    " a.view_type, " +
                    " a.pack_size_on_pack, " +
                    " case when a.basepackcode in " +

                    "(select productcode from ORDER_PRODUCTSCHEME_" + projectid + " where storecode = a.storecode and productcode = a.basepackcode) " +
                    "then 'Yes' else 'No' end as scheme_available," +

                    " a.url, " +
                    " a.ismandatoryorder ," +
                    " a.titleviewtype,b.qty as qty ,b.attr1 as attr1,b.attr2 as total, " +
                    " a.scheme_display as scheme_display, " +
                    " a.schemeid, a.freeproductjson," +
                    "b.attr11, b.attr12, b.attr13, b.attr14, b.attr15, b.attr16, b.attr17, b.attr18 " +

                    " from " +
                    " (  SELECT * From  STOCK_" + projectid +
                    " as stock  " +
                    "left join  ORDER_PRODUCTSCHEME_" + projectid +
                    " as scheme  ON  stock.storecode = scheme.storecode  and stock.basepackcode = scheme.productcode " +
                    " WHERE stock.fuseraccountid = " + sqlLiteral(userid) + " " +
                    " AND stock.storecode=" + sqlLiteral(storeCode) + " ";
            // The date filter names the stock alias because the scheme table is joined into the
            // same FROM.
            sql = sql + condition;
            // A null or empty brand leaves the brand filter off and lists every brand.
            if (branditem != null && !TextUtils.isEmpty(branditem)) {
                sql = sql + " AND stock.brand <> '' AND stock.brand IS NOT NULL " +
                        " AND stock.brand = " + sqlLiteral(branditem) + " ";
            }
            sql = sql + " GROUP BY stock.basepackcode,stock.pkd " +
                    " ORDER BY stock.basepackcode " +
                    " )a " +
                    "left join " +
                    " ( " +
                    " SELECT * From SMSales " +
                    " WHERE userid = " + sqlLiteral(userid) + " " +
                    " AND projectid=" + sqlLiteral(projectid) + " AND ticketno=" + sqlLiteral(ticketno) + " " +
                    " AND storecode=" + sqlLiteral(storeCode) + " " +
                    " AND status='0' " +
                    " AND attr16 <> 'fromoffer' " +
                    " AND Date(responsedate)=date('now','localtime') " +
                    " ORDER BY basepackcode " +
                    " )b on a.basepackcode=b.basepackcode " +
                    " AND a.pkd=b.pkd ) a group by a.basepackcode " +
                    " order by cast(a.sort_order_product as integer) ";
        } else {
         // Without the scheme table only the stock table sits in the FROM, so columns need no
         // alias and no scheme columns are selected.
         sql = "  Select a.* from " +
                " (   Select a.storecode, " +
                " a.description, " +
                " a.pkd, " +
                " a.basepackcode, " +
                " case when b.mrp <> '' and b.mrp IS NOT NULL then b.mrp else a.mrp end as mrp, " +
                " a.offer_mrp, " +
                " a.openingstock, " +
                " a.barcode, " +
                " a.product_grouping, " +
                " a.channel, " +
                " a.format, " +
                " a.category, " +
                " a.taxvalue, " +
                " a.sort_order_product, " +
                " a.brand, " +
                " a.view_type, " +
                " a.pack_size_on_pack, " +
                " a.url, " +
                " a.ismandatoryorder ," +
                " a.titleviewtype,b.qty as qty ,b.attr1 as attr1,b.attr2 as total " +
                ",a.scheme_display as scheme_display from " +
                " (  SELECT * From " +
                " STOCK_" + projectid +
                " WHERE fuseraccountid = " + sqlLiteral(userid) + " " +
                " AND storecode=" + sqlLiteral(storeCode) + " ";
        sql = sql + " AND Date(fupdatedatetime)=date('now','localtime') ";
        if (branditem != null && !TextUtils.isEmpty(branditem)) {
            sql = sql + " AND brand <> '' AND brand IS NOT NULL " +
                    " AND brand = " + sqlLiteral(branditem) + " ";
        }
        sql = sql + " GROUP BY basepackcode,pkd " +
                " ORDER BY basepackcode " +
                " )a " +
                "left join " +
                " ( " +
                " SELECT * From SMSales " +
                " WHERE userid = " + sqlLiteral(userid) + " " +
                " AND projectid=" + sqlLiteral(projectid) + " AND ticketno=" + sqlLiteral(ticketno) + " " +
                " AND storecode=" + sqlLiteral(storeCode) + " " +
                " AND status='0' " +
                " AND Date(responsedate)=date('now','localtime') " +
                " ORDER BY basepackcode " +
                " )b on a.basepackcode=b.basepackcode " +
                " AND a.pkd=b.pkd ) a group by a.basepackcode " +
                " order by cast(a.sort_order_product as integer) ";
        }
        // Both query forms are run and delivered the same way.
        ArrayList<SMStockMaster> stockdata = pdbh.getStockdata(sql);
        stockListDataMlD.setValue(stockdata);

        return stockListDataMlD;
    }

    /**
     * Returns whatever long the helper's insert yields for this row.
     */
    public long insertDataintoSalesMaster(SMSalesMaster smSalesMaster) {
        long count = pdbh.insertSalesMasterForOrder(smSalesMaster);
        return count;
    }

    /**
     * Removes this product's order lines from the ticket, matching the store from the stock row.
     * The filter has neither pkd nor status, so every pkd variant is removed, whatever its status.
     */
    public void deletedatafromDB(SMStockMaster smStockMaster, String projectid, String userid, String ticketno) {
        String deleteWhere = "storecode= " + sqlLiteral(smStockMaster.storecode) + " AND projectid= " + sqlLiteral(projectid) + " AND userid= " + sqlLiteral(userid) + " AND ticketno= " + sqlLiteral(ticketno) + " AND salestype= 'ORDERTAB002' ";
        deleteWhere = deleteWhere + "AND basepackcode = " + sqlLiteral(smStockMaster.getBasepackCode()) + " ";
        pdbh.deleteDataWhere("SMSales", deleteWhere);
    }

    /**
     * Looks up the project's CountryCurrency entry through the helper, also passing the app's
     * rupee string resource.
     */
    public String getCurrencySymbol(Context applicationContext, String projectid) {
        String currency = pdbh.gettypemasterstring(projectid, "CountryCurrency", applicationContext.getResources().getString(R.string.rupee));
        return currency;
    }

    /**
     * Collects the scheme master rows for every scheme linked to one product in this store. Each
     * product scheme row triggers its own query, and the results are appended in that order. Two
     * product scheme rows with ids S1 and S2 give two queries; two rows sharing S1 add the S1 rows
     * twice. The value stays unset when either scheme table is missing or the product has no
     * schemes.
     */
    public LiveData<ArrayList<SMOrderSchemeMaster>> getOrderSchemeMaster(String projectid, String storecode, String userid, String productcode) {
        MutableLiveData<ArrayList<SMOrderSchemeMaster>> schemeMaster = new MutableLiveData<>();
        // getValue() is usable here only because getProductScheme sets its value before returning;
        // it is null when the product scheme table is missing.
        ArrayList<SMProductScheme> productScheme = getProductScheme(projectid, storecode, userid, productcode).getValue();
        if (pdbh.tableExists("ORDER_SCHEMEMASTER_" + projectid)) {
            if (productScheme != null && productScheme.size() > 0) {
                ArrayList<SMOrderSchemeMaster> smOrderSchemeMaster = new ArrayList<>();
                for (int i = 0; i < productScheme.size(); i++) {
                    String sql = " Select * from " + "ORDER_SCHEMEMASTER_" + projectid + " where scheme_id = " + sqlLiteral(productScheme.get(i).getSchemeid()) + " " + " and storecode = " + sqlLiteral(storecode) + " " + " and fuseraccountid = " + sqlLiteral(userid);
                    smOrderSchemeMaster.addAll(pdbh.getOrderSchemeData(sql));
                }
                schemeMaster.setValue(smOrderSchemeMaster);
            }
        }
        return schemeMaster;
    }

    /**
     * Returns the scheme rows for one product in this store and user, or leaves the value unset
     * when the project has no product scheme table.
     */
    public LiveData<ArrayList<SMProductScheme>> getProductScheme(String projectid, String storecode, String userid, String productcode) {
        MutableLiveData<ArrayList<SMProductScheme>> productScheme = new MutableLiveData<>();
        if (pdbh.tableExists("ORDER_PRODUCTSCHEME_" + projectid)) {
            String sql = " Select * from " + "ORDER_PRODUCTSCHEME_" + projectid + " where storecode = " + sqlLiteral(storecode) + " " + " and productcode = " + sqlLiteral(productcode) + " " + " and fuseraccountid = " + sqlLiteral(userid);
            ArrayList<SMProductScheme> productSchemeList = pdbh.getProductSchemeData(sql);
            productScheme.setValue(productSchemeList);
        }
        return productScheme;
    }

    /**
     * Resolves each product code in the JSON array to its stock row and groups them all under one
     * key, titleViewType. Note that branditem is passed as getStockItemProduct's diffSID, so it
     * filters the sales rows by attr17 rather than by brand. When no row is found the null value
     * is still added, so the list can hold nulls. A null or empty array gives an empty map.
     */
    public LiveData<HashMap<String, ArrayList<SMStockMaster>>> getItemProductList(String projectid, String storecode, String userid, JSONArray purchasedProductOffer, String ticketno, String titleViewType, String branditem) {
        MutableLiveData<HashMap<String, ArrayList<SMStockMaster>>> itemProductListProductGroupingList = new MutableLiveData<>();
        ArrayList<SMStockMaster> list = new ArrayList<>();
        HashMap<String, ArrayList<SMStockMaster>> productItemList = new HashMap<>();
        if (purchasedProductOffer != null && purchasedProductOffer.length() > 0) {
            for (int i = 0; i < purchasedProductOffer.length(); i++) {
                try {
                    // An entry that getString cannot read throws, is printed and skipped, and the
                    // loop carries on with the next code.
                    String pc = purchasedProductOffer.getString(i);
                    SMStockMaster stockdata = getStockItemProduct(projectid, storecode, userid, pc, ticketno, branditem).getValue();
                    list.add(stockdata);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Added after the loop, so the map holds at most this one key.
            productItemList.put(titleViewType, list);
        }
        itemProductListProductGroupingList.setValue(productItemList);
        return itemProductListProductGroupingList;
    }

    /**
     * Returns the stock row for a single product, joined to today's status '0' sales rows on this
     * ticket. A non-empty diffSID restricts those sales rows to attr17 equal to it. No query is
     * built or run unless the scheme table exists, and the value then stays unset.
     */
    public LiveData<SMStockMaster> getStockItemProduct(String projectid, String storeCode, String userid, String productCode, String ticketNo, String diffSID) {
        MutableLiveData<SMStockMaster> stockItemProductLiveData = new MutableLiveData<>();
        // Only stock updated on today's local date is matched, the same rule as getStockListData.
        String condition = " AND Date(stock.fupdatedatetime)=date('now','localtime') ";
        String sql = "";
        if (pdbh.tableExists("ORDER_PRODUCTSCHEME_" + projectid)) {
            // Unlike getStockListData, mrp here is always the stock value, and no sales attributes
            // beyond qty, attr1 and attr2 are returned.
            sql = "  Select a.* from " +
                    " (   Select a.storecode, " +
                    " a.description, " +
                    " a.pkd, " +
                    " a.basepackcode, " +
                    " a.mrp, " +
                    " a.offer_mrp, " +
                    " a.openingstock, " +
                    " a.barcode, " +
                    " a.product_grouping, " +
                    " a.channel, " +
                    " a.format, " +
                    " a.category, " +
                    " a.taxvalue, " +
                    " a.sort_order_product, " +
                    " a.brand, " +
                    " a.view_type, " +
                    " a.pack_size_on_pack, " +
                    " case when a.basepackcode in " +

                    "(select productcode from ORDER_PRODUCTSCHEME_" + projectid + " where storecode = a.storecode and productcode = a.basepackcode) " +
                    "then 'Yes' else 'No' end as scheme_available," +

                    " a.url, " +
                    " a.ismandatoryorder ," +
                    " a.titleviewtype,b.qty as qty ,b.attr1 as attr1,b.attr2 as total, " +
                    " a.scheme_display as scheme_display, " +
                    " a.schemeid, a.freeproductjson from " +
                    " (  SELECT * From  STOCK_" + projectid +
                    " as stock  " +
                    "left join  ORDER_PRODUCTSCHEME_" + projectid +
                    " as scheme  ON  stock.storecode = scheme.storecode  and stock.basepackcode = scheme.productcode " +
                    " WHERE stock.fuseraccountid = " + sqlLiteral(userid) + " " +
                    " AND stock.storecode=" + sqlLiteral(storeCode) + " " +
                    condition +
                    " AND stock.basepackcode = " + sqlLiteral(productCode) + " ";
            sql = sql + " GROUP BY stock.basepackcode,stock.pkd " +
                    " ORDER BY stock.basepackcode " +
                    " )a " +
                    "left join " +
                    " ( " +
                    " SELECT * From SMSales " +
                    " WHERE userid = " + sqlLiteral(userid) + " " +
                    " AND projectid=" + sqlLiteral(projectid) + " AND basepackcode =" + sqlLiteral(productCode) + " AND ticketno=" + sqlLiteral(ticketNo) + " ";
            // A null or empty diffSID leaves the attr17 filter off.
            if (diffSID != null && !TextUtils.isEmpty(diffSID)) {
                sql = sql + " AND attr17 = " + sqlLiteral(diffSID) + " ";
            }
            // b is already limited to this basepackcode, so joining on pkd alone is enough.
            sql = sql + " AND storecode=" + sqlLiteral(storeCode) + " " +
                    " AND status='0' " +
                    " AND Date(responsedate)=date('now','localtime') " +
                    " ORDER BY basepackcode " +
                    " )b on a.pkd=b.pkd ) a group by a.basepackcode " +
                    " order by cast(a.sort_order_product as integer) ";
            ArrayList<SMStockMaster> stockdata = pdbh.getStockdata(sql);
            // The outer grouping gives at most one row per basepackcode, and only one code is
            // selected, so the first row is the product.
            if (stockdata.size() > 0) {
                stockItemProductLiveData.setValue(stockdata.get(0));
            }
        }
        return stockItemProductLiveData;
    }

    /**
     * True when any order line on this ticket, of any status or date, carries this title id in
     * attr17.
     */
    public boolean checkOfferApplied(String titleid, String storecode, String projectid, String userid, String ticketNo) {

        String sql = "Select * from SMSales Where storecode= " + sqlLiteral(storecode) + " AND projectid= " + sqlLiteral(projectid) + " AND userid= " + sqlLiteral(userid) + " AND ticketno= " + sqlLiteral(ticketNo) + " AND salestype= 'ORDERTAB002' ";
        String condition = "";
        condition = condition + "AND attr17 = " + sqlLiteral(titleid) + " ";
        sql = sql + condition;
        ArrayList<SMSalesMaster> salesdata = pdbh.getSalesdata(sql);
        if (salesdata != null && salesdata.size() > 0) {
            return true;
        }
        return false;
    }

    public void deleteOfferProduct(String titleid, String storecode, String projectid, String userid, String ticketNo) {
        String deleteWhere = "storecode= " + sqlLiteral(storecode) + " AND projectid= " + sqlLiteral(projectid) + " AND userid= " + sqlLiteral(userid) + " AND ticketno= " + sqlLiteral(ticketNo) + " AND salestype= 'ORDERTAB002' ";
        // Also removes lines whose attr17 is '0'. With title id T5, rows with attr17 'T5' or '0'
        // on this ticket are deleted.
        deleteWhere = deleteWhere + " AND (attr17 = " + sqlLiteral(titleid) + "  OR attr17 = '0') ";
        pdbh.deleteDataWhere("SMSales", deleteWhere);

    }

    public boolean isUnSyncOrderAvailable(String projectid, String storeCode, String userid, String ticketNo) {
        return pdbh.isUnSyncOrderAvailable(projectid, storeCode, userid, ticketNo);
    }

    /**
     * Clears open, unsynced lines of the given sales type for this store, project and user on
     * every ticket and date.
     */
    public void deleteSaleswithStatusZero(String salestype, String storecode, String projectid, String userid) {
        String whereCluase = "storecode= " + sqlLiteral(storecode) + " " +
                "AND projectid= " + sqlLiteral(projectid) + " AND userid= " + sqlLiteral(userid) + " AND status= '0' AND sync= '0' " +
                "AND salestype= " + sqlLiteral(salestype) + " ";
        pdbh.deleteDataWhere("SMSales", whereCluase);

    }

    /**
     * True when the stock table holds at least one row for this product whose grouping equals MUST
     * SELL in any letter case. Unlike the other stock queries, this one also filters on the
     * projectid column.
     */
    public Boolean isProductMustSellSKU(String productcode, String storecode, String projectid, String fuseraccountid) {
        String sql = "SELECT * FROM  STOCK_" + projectid + " WHERE storecode= " + sqlLiteral(storecode) + " " +
                "AND projectid= " + sqlLiteral(projectid) + " AND fuseraccountid= " + sqlLiteral(fuseraccountid);
        String condition = " AND basepackcode = " + sqlLiteral(productcode) + " ";
        condition = condition + "AND product_grouping IS NOT NULL AND product_grouping <> '' AND upper(product_grouping)=upper('MUST SELL')";
        sql = sql + condition;
        ArrayList<SMStockMaster> stockdata = pdbh.getStockdata(sql);
        return !stockdata.isEmpty();
    }

    /**
     * True only when the product has exactly one stock row with a non-empty grouping for this
     * store and user, and that row is MUST SELL. A product listed under MUST SELL and under
     * another grouping counts 2 and returns false.
     */
    public Boolean isProductMustSellSKUOnly(String basepackcode, String storecode, String projectid, String fuseraccountid) {

        // The subquery uses only fixed values, so it yields the same count on every outer row.
        String singleconditionSet = "SELECT *, (SELECT count(basepackcode) as dupl from " +
                "STOCK_" + projectid + " x where x.storecode=" + sqlLiteral(storecode) + " and " +
                "x.fuseraccountid=" + sqlLiteral(fuseraccountid) + " and product_grouping<> '' " +
                "and x.basepackcode = " + sqlLiteral(basepackcode) + " GROUP by x.basepackcode) as basepackcount  " +
                "FROM  STOCK_" + projectid + " WHERE storecode= " + sqlLiteral(storecode) + " AND projectid= " + sqlLiteral(projectid) + " " +
                "AND fuseraccountid= " + sqlLiteral(fuseraccountid);
        String condition = " AND basepackcode = " + sqlLiteral(basepackcode) + " ";
        // In SQLite, == is the same equality test as =.
        condition = condition + "AND product_grouping IS NOT NULL AND product_grouping <> '' AND upper(product_grouping)=upper('MUST SELL') and basepackcount==1";
        ArrayList<SMStockMaster> stockdata = pdbh.getStockdata(singleconditionSet + condition);
        // Logs the whole query at error level on every call.
        Log.e("Jordan ", " sql query " + OrderSuggestedViewModel.class.getName() + " : " + singleconditionSet + condition);
        return !stockdata.isEmpty();
    }

}
