/*
 * Reads and edits order-taking data in the shared SQLite database for one store visit, and hands
 * query results to the UI wrapped in LiveData. Stock rows from the per-project STOCK_<project>
 * table are left-joined with the day's SMSales lines, so each product shows the quantity already
 * entered for it. Scheme details come from ORDER_PRODUCTSCHEME_<project> and
 * ORDER_SCHEMEMASTER_<project> when those tables exist. Every query runs synchronously, and each
 * LiveData is filled with setValue before it is returned, so callers can read getValue at once;
 * the LiveData-returning methods must run on the main thread because setValue requires it. Sales
 * lines are inserted, checked and deleted through the same helper, matched by store, project, user
 * and ticket number.
 */
package com.eldatec.smart.smart.ui.order.ui.order.orderlist;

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
import com.eldatec.smart.smart.data.model.SMOrderSchemeMaster;
import com.eldatec.smart.smart.data.model.SMProductScheme;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.OrderSuggestedViewModel;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class OrderViewPagerViewModel extends AndroidViewModel {

    /**
     * Database helper shared through the AppData singleton. Every query and delete in this class
     * goes through it, so it must be set before any other method runs.
     */
    private PlexiceDBHelper pdbh;

    /**
     * The field is always null while the constructor runs, so the check always passes and the
     * helper is taken from AppData once per view model.
     */
    public OrderViewPagerViewModel(Application application) {
        super(application);

        if (pdbh == null) {
            pdbh = AppData.getInstance().dbHelper;
        }
    }

    /**
     * Wraps any value as a single-quoted SQL literal with embedded quotes doubled, so O'Neil
     * becomes 'O''Neil' and store, user and ticket values enter the SQL text as literals rather
     * than syntax. A null argument becomes the literal 'null' through String.valueOf, so it
     * matches the text null and not SQL NULL. Table names are built differently: the project id is
     * appended as is to the table-name prefixes.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }


    /**
     * Builds the order list for one brand. It takes today's stock rows for the store and user, and
     * each row carries the qty, attr1 and total of an open sales line (status '0'). The pStatus
     * argument is compared with the ticketno column. The result has one row per basepackcode, in
     * numeric sort_order_product order.
     */
    public LiveData<ArrayList<SMStockMaster>> getStockListData(String pProjectId,
                                                               String pStorecode,
                                                               String pUseraccountid,
                                                               String pBrand,
                                                               String pStatus
    ) {
        MutableLiveData<ArrayList<SMStockMaster>> lst = new MutableLiveData<>();
        String sql = "";

        // Per-project table name: project id 7 gives ORDER_PRODUCTSCHEME_7. Whether this table
        // exists decides which of the two query shapes is used.
        String TABLE_ORDER_PRODUCTSCHEME = "ORDER_PRODUCTSCHEME_" + pProjectId;
        Boolean tableExistScheme = pdbh.tableExists(TABLE_ORDER_PRODUCTSCHEME);
        if (tableExistScheme) {
            // With the scheme table, the inner stock rows are left-joined to their scheme row on
            // store and product code. The output adds scheme_available ('Yes' when a scheme row
            // exists for that store and pack), schemeid, freeproductjson and sales attr11 to
            // attr18. Sales lines whose attr16 is 'fromoffer' are left out of the join; a
            // comparison with NULL is not true, so lines with a NULL attr16 are left out too. The
            // stock side keeps only rows updated today in device local time, so yesterday's stock
            // yields an empty list. A non-empty sales mrp replaces the stock mrp.
            sql = "" +
                    " Select a.* from " +
                    " ( " +
                    "" +
                    "  Select a.storecode, " +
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
                    " case when a.basepackcode in (select productcode from ORDER_PRODUCTSCHEME_" + pProjectId + " where storecode = a.storecode and productcode = a.basepackcode) then 'Yes' else 'No' end as scheme_available, " +
                    " a.url, " +
                    " a.ismandatoryorder , " +
                    " a.titleviewtype," +
                    "b.qty as qty ," +
                    "b.attr1 as attr1," +
                    "b.attr2 as total, " +
                    " a.scheme_display as scheme_display, " +
                    " a.schemeid, " +
                    "a.freeproductjson," +
                    "b.attr11, b.attr12, b.attr13,b.attr14, b.attr15, b.attr16, b.attr17, b.attr18 " +
                    " from " +
                    " ( " +
                    " SELECT * From " +
                    " STOCK_" + pProjectId + " as stock " +
                    " left join" +
                    " ORDER_PRODUCTSCHEME_" + pProjectId + " as scheme " +
                    " ON" +
                    " stock.storecode = scheme.storecode " +
                    " and stock.basepackcode = scheme.productcode" +
                    " WHERE stock.fuseraccountid = " + quote(pUseraccountid) + " " +
                    " AND stock.storecode=" + quote(pStorecode) + " " +
                    " AND Date(stock.fupdatedatetime)=date('now','localtime')" +
                    " AND stock.brand <> '' AND stock.brand IS NOT NULL " +
                    " AND stock.brand = " + quote(pBrand) + " " +
                    " GROUP BY stock.basepackcode,stock.pkd " +
                    " ORDER BY stock.basepackcode " +
                    " )a left join" +
                    " ( " +
                    " SELECT * From SMSales " +
                    " WHERE userid = " + quote(pUseraccountid) + " " +
                    " AND projectid=" + quote(pProjectId) +
                    " AND ticketno=" + quote(pStatus) + " " +
                    " AND storecode=" + quote(pStorecode) + " " +
                    " AND status='0' " +
                    " AND attr16 <> 'fromoffer' " +
                    " AND Date(responsedate)=date('now','localtime') " +
                    " ORDER BY basepackcode" +
                    " )b on a.basepackcode=b.basepackcode " +
                    " AND a.pkd=b.pkd " +
                    " )a " +
                    " group by a.basepackcode" +
                    " order by cast(a.sort_order_product as integer) ";
        } else {
            // Without the scheme table, the same join runs on the stock table alone. The result
            // then has no scheme_available, schemeid, freeproductjson or attr11 to attr18 columns,
            // and 'fromoffer' sales lines are not filtered out.
            sql = "" +
                    " Select a.* from " +
                    " ( " +
                    "" +
                    "  Select a.storecode, " +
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
                    " a.ismandatoryorder , " +
                    " a.titleviewtype," +
                    "b.qty as qty ," +
                    "b.attr1 as attr1," +
                    "b.attr2 as total ," +
                    " a.scheme_display as scheme_display " +
                    " from " +
                    " ( " +
                    " SELECT * From " +
                    " STOCK_" + pProjectId +
                    " WHERE fuseraccountid = " + quote(pUseraccountid) + " " +
                    " AND storecode=" + quote(pStorecode) + " " +
                    " AND Date(fupdatedatetime)=date('now','localtime')" +
                    " AND brand <> '' AND brand IS NOT NULL " +
                    " AND brand = " + quote(pBrand) + " " +
                    " GROUP BY basepackcode,pkd " +
                    " ORDER BY basepackcode " +
                    " )a left join" +
                    " ( " +
                    " SELECT * From SMSales " +
                    " WHERE userid = " + quote(pUseraccountid) + " " +
                    " AND projectid=" + quote(pProjectId) +
                    " AND ticketno=" + quote(pStatus) + " " +
                    " AND storecode=" + quote(pStorecode) + " " +
                    " AND status='0' " +
                    " AND Date(responsedate)=date('now','localtime') " +
                    " ORDER BY basepackcode" +
                    " )b on a.basepackcode=b.basepackcode " +
                    " AND a.pkd=b.pkd " +
                    " )a " +
                    " group by a.basepackcode" +
                    " order by cast(a.sort_order_product as integer) ";
        }

        // The inner GROUP BY keeps one stock row per basepackcode and pkd, and the outer group by
        // folds those into one row per basepackcode. In SQLite the non-grouped columns of a folded
        // row come from one of its source rows, so a pack with two pkd values shows only one. The
        // cast in the ORDER BY sorts 2 before 10, which text order would not.
        ArrayList<SMStockMaster> lstStockData = pdbh.getStockdata(sql);
        lst.setValue(lstStockData);
        return lst;
    }

    /**
     * Same shape as getStockListData, but the sales side is limited to lines with sync '0'. This
     * lets the list show quantities that were entered but not yet sent.
     */
    public LiveData<ArrayList<SMStockMaster>> getStockListDataUnsync(String pProjectId,
                                                                     String pStorecode,
                                                                     String pUseraccountid,
                                                                     String pBrand,
                                                                     String pStatus
    ) {
        MutableLiveData<ArrayList<SMStockMaster>> lst = new MutableLiveData<>();
        String sql = "";

        String TABLE_ORDER_PRODUCTSCHEME = "ORDER_PRODUCTSCHEME_" + pProjectId;
        Boolean tableExistScheme = pdbh.tableExists(TABLE_ORDER_PRODUCTSCHEME);
        if (tableExistScheme) {
            // With the scheme table, only submitted (status '1') unsynced lines are joined, and
            // 'fromoffer' lines are still skipped.
            sql = "" +
                    " Select a.* from " +
                    " ( " +
                    "" +
                    "  Select a.storecode, " +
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
                    " case when a.basepackcode in (select productcode from ORDER_PRODUCTSCHEME_" + pProjectId + " where storecode = a.storecode and productcode = a.basepackcode) then 'Yes' else 'No' end as scheme_available, " +
                    " a.url, " +
                    " a.ismandatoryorder , " +
                    " a.titleviewtype," +
                    "b.qty as qty ," +
                    "b.attr1 as attr1," +
                    "b.attr2 as total, " +
                    " a.scheme_display as scheme_display, " +
                    " a.schemeid, " +
                    "a.freeproductjson," +
                    "b.attr11, b.attr12, b.attr13,b.attr14, b.attr15, b.attr16, b.attr17, b.attr18 " +
                    " from " +
                    " ( " +
                    " SELECT * From " +
                    " STOCK_" + pProjectId + " as stock " +
                    " left join" +
                    " ORDER_PRODUCTSCHEME_" + pProjectId + " as scheme " +
                    " ON" +
                    " stock.storecode = scheme.storecode " +
                    " and stock.basepackcode = scheme.productcode" +
                    " WHERE stock.fuseraccountid = " + quote(pUseraccountid) + " " +
                    " AND stock.storecode=" + quote(pStorecode) + " " +
                    " AND Date(stock.fupdatedatetime)=date('now','localtime')" +
                    " AND stock.brand <> '' AND stock.brand IS NOT NULL " +
                    " AND stock.brand = " + quote(pBrand) + " " +
                    " GROUP BY stock.basepackcode,stock.pkd " +
                    " ORDER BY stock.basepackcode " +
                    " )a left join" +
                    " ( " +
                    " SELECT * From SMSales " +
                    " WHERE userid = " + quote(pUseraccountid) + " " +
                    " AND projectid=" + quote(pProjectId) +
                    " AND ticketno=" + quote(pStatus) + " " +
                    " AND storecode=" + quote(pStorecode) + " " +
                    " AND status='1' " +
                    " AND sync = '0' " +
                    " AND attr16 <> 'fromoffer' " +
                    " AND Date(responsedate)=date('now','localtime') " +
                    " ORDER BY basepackcode" +
                    " )b on a.basepackcode=b.basepackcode " +
                    " AND a.pkd=b.pkd " +
                    " )a " +
                    " group by a.basepackcode" +
                    " order by cast(a.sort_order_product as integer) ";
        } else {
            // Without the scheme table, both open (status '0') and submitted (status '1') unsynced
            // lines are joined, and 'fromoffer' lines are not excluded. The two branches can
            // therefore show different quantities for the same rows.
            sql = "" +
                    " Select a.* from " +
                    " ( " +
                    "" +
                    "  Select a.storecode, " +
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
                    " a.ismandatoryorder , " +
                    " a.titleviewtype," +
                    "b.qty as qty ," +
                    "b.attr1 as attr1," +
                    "b.attr2 as total ," +
                    " a.scheme_display as scheme_display " +
                    " from " +
                    " ( " +
                    " SELECT * From " +
                    " STOCK_" + pProjectId +
                    " WHERE fuseraccountid = " + quote(pUseraccountid) + " " +
                    " AND storecode=" + quote(pStorecode) + " " +
                    " AND Date(fupdatedatetime)=date('now','localtime')" +
                    " AND brand <> '' AND brand IS NOT NULL " +
                    " AND brand = " + quote(pBrand) + " " +
                    " GROUP BY basepackcode,pkd " +
                    " ORDER BY basepackcode " +
                    " )a left join" +
                    " ( " +
                    " SELECT * From SMSales " +
                    " WHERE userid = " + quote(pUseraccountid) + " " +
                    " AND projectid=" + quote(pProjectId) +
                    " AND ticketno=" + quote(pStatus) + " " +
                    " AND storecode=" + quote(pStorecode) + " " +
                    " AND (status='1' OR status = '0') " +
                    " AND sync = '0' " +
                    " AND Date(responsedate)=date('now','localtime') " +
                    " ORDER BY basepackcode" +
                    " )b on a.basepackcode=b.basepackcode " +
                    " AND a.pkd=b.pkd " +
                    " )a " +
                    " group by a.basepackcode" +
                    " order by cast(a.sort_order_product as integer) ";
        }

        // Folding and ordering work as in getStockListData: one row per basepackcode, sorted
        // numerically by sort_order_product.
        ArrayList<SMStockMaster> lstStockData = pdbh.getStockdata(sql);
        lst.setValue(lstStockData);
        return lst;
    }

    /**
     * Passes the sales line straight to the helper and returns the helper's long result unchanged.
     */
    public long insertDataintoSalesMaster(SMSalesMaster pSalesMasterModel) {
        return pdbh.insertSalesMasterForOrder(pSalesMasterModel);
    }

    /**
     * Removes the order-tab sales lines (salestype ORDERTAB002) of one product on a ticket for the
     * given store, project and user. The condition matches on basepackcode only, so lines for
     * every pkd and every attr17 offer tag of that product are removed together.
     */
    public void deletedatafromDB(SMStockMaster pSMStockMaster, String getProjectid,
                                 String getUserid, String getTicketno) {
        String whereClause = "storecode= " + quote(pSMStockMaster.storecode) + " " +
                "AND projectid= " + quote(getProjectid) + " " +
                "AND userid= " + quote(getUserid) + " " +
                "AND ticketno= " + quote(getTicketno) + " " +
                "AND salestype= 'ORDERTAB002' ";

        // The product filter is appended last. The string is a bare condition with no WHERE
        // keyword, and it is handed whole to the helper.
        whereClause = whereClause + "AND basepackcode = " + quote(pSMStockMaster.getBasepackCode()) + " ";

        pdbh.deleteDataWhere("SMSales", whereClause);
    }

    /**
     * Looks up the country's CountryCurrency entry in the type master, passing the rupee string
     * resource as the third argument, and returns whatever the helper yields.
     */
    public String getCurrencySymbol(Context pContext, String country) {
        String currencySymbol = pdbh.gettypemasterstring(country, "CountryCurrency", pContext.getResources().getString(R.string.rupee));
        return currencySymbol;
    }

    /**
     * Collects the scheme master rows for every scheme attached to one product at one store. It
     * first runs getProductScheme and reads its value at once, since that value was set
     * synchronously. It then queries the scheme master table once per product-scheme row and joins
     * the results into one list.
     */
    public LiveData<ArrayList<SMOrderSchemeMaster>> getOrderSchemeMaster(String pProjectId,
                                                                         String pStorecode,
                                                                         String pUseraccountid,
                                                                         String pBasepackcode) {
        MutableLiveData<ArrayList<SMOrderSchemeMaster>> lst = new MutableLiveData<>();
        // getProductScheme leaves its value unset when the product scheme table is missing, so
        // getValue returns null here; the condition below checks for that.
        LiveData<ArrayList<SMProductScheme>> listProductScheme = getProductScheme(pProjectId, pStorecode, pUseraccountid, pBasepackcode);
        ArrayList<SMProductScheme> listProductSchemeData = listProductScheme.getValue();

        String TABLE_ORDER_SCHEMEMASTER = "ORDER_SCHEMEMASTER_" + pProjectId;
        Boolean TABLENAME_ORDER_SCHEMEMASTER_TABLE = pdbh.tableExists(TABLE_ORDER_SCHEMEMASTER);
        // When the scheme master table is missing or the product has no scheme rows, no value is
        // set. The returned LiveData's getValue is then null rather than an empty list.
        if (TABLENAME_ORDER_SCHEMEMASTER_TABLE && listProductSchemeData != null && listProductSchemeData.size() > 0) {
            ArrayList<SMOrderSchemeMaster> listsm = new ArrayList<>();
            for (int i = 0; i < listProductSchemeData.size(); i++) {

                // The scheme master table is filtered by scheme id, store and user. Two
                // product-scheme rows with the same scheme id each run this query, so their scheme
                // master rows are added twice.
                String sql = " Select * from " + TABLE_ORDER_SCHEMEMASTER +
                        " where scheme_id = " + quote(listProductSchemeData.get(i).getSchemeid()) + " " +
                        " and storecode = " + quote(pStorecode) + " " +
                        " and fuseraccountid = " + quote(pUseraccountid);
                listsm.addAll(pdbh.getOrderSchemeData(sql));
            }
            lst.setValue(listsm);
        }

        return lst;
    }

    /**
     * Returns the product-scheme rows for one store, product code and user. When the project's
     * scheme table does not exist, the LiveData has no value. An existing table with no matches
     * gives whatever list the helper returns for an empty result.
     */
    public LiveData<ArrayList<SMProductScheme>> getProductScheme(String pProjectId,
                                                                 String pStorecode,
                                                                 String pUseraccountid,
                                                                 String pBasepackcode) {
        MutableLiveData<ArrayList<SMProductScheme>> lst = new MutableLiveData<>();

        String TABLENAME_ORDER_PRODUCTSCHEME = "ORDER_PRODUCTSCHEME_" + pProjectId;
        Boolean tableExistScheme = pdbh.tableExists(TABLENAME_ORDER_PRODUCTSCHEME);
        if (tableExistScheme) {
            String sql = " Select * from " + TABLENAME_ORDER_PRODUCTSCHEME +
                    " where storecode = " + quote(pStorecode) + " " +
                    " and productcode = " + quote(pBasepackcode) + " " +
                    " and fuseraccountid = " + quote(pUseraccountid);
            ArrayList<SMProductScheme> data = pdbh.getProductSchemeData(sql);
            lst.setValue(data);
        }
        return lst;
    }

    /**
     * Turns a JSON array of product codes into a one-entry map from itemProductListKey to the
     * matching stock rows, in array order. Each code costs a table-exists check and a stock query
     * through getStockItemProduct.
     */
    public LiveData<HashMap<String, ArrayList<SMStockMaster>>> getItemProductList(
            String pProjectId,
            String pStorecode,
            String pFuseraccountid,
            JSONArray medianodeJsonArray,
            String ticketNo,
            String itemProductListKey, String offerID) {
        MutableLiveData<HashMap<String, ArrayList<SMStockMaster>>> largestringlist = new MutableLiveData<>();
        ArrayList<SMStockMaster> stocklist = new ArrayList<>();
        HashMap<String, ArrayList<SMStockMaster>> listthree = new HashMap<>();
        // A null or empty array still sets a value: an empty map, with no entry under the key.
        if (medianodeJsonArray != null && medianodeJsonArray.length() > 0) {
            for (int i = 0; i < medianodeJsonArray.length(); i++) {
                try {
                    // An element that cannot be read as a string throws JSONException; the
                    // exception is printed and the element is skipped, so the list can be shorter
                    // than the array.
                    String productcode = medianodeJsonArray.getString(i);

                    LiveData<SMStockMaster> data = getStockItemProduct(pProjectId, pStorecode, pFuseraccountid, productcode, ticketNo, offerID);
                    SMStockMaster stockMaster = data.getValue();
                    // getStockItemProduct sets no value when no stock row matches, so getValue is
                    // null and a null entry is added at that position. Readers of the list must
                    // expect nulls.
                    stocklist.add(stockMaster);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            listthree.put(itemProductListKey, stocklist);
        }
        largestringlist.setValue(listthree);
        return largestringlist;
    }

    /**
     * Returns today's stock row for one product, joined with its unsubmitted sales line on the
     * ticket. When nothing matches, or the scheme table is missing, no value is set.
     */
    public LiveData<SMStockMaster> getStockItemProduct(String pProjectId,
                                                       String pStorecode,
                                                       String pUseraccountid,
                                                       String pBasepackcode, String ticketNo,
                                                       String offerid) {
        MutableLiveData<SMStockMaster> lst = new MutableLiveData<>();
        String sql = "";

        String TABLE_ORDER_PRODUCTSCHEME = "ORDER_PRODUCTSCHEME_" + pProjectId;
        Boolean tableExistScheme = pdbh.tableExists(TABLE_ORDER_PRODUCTSCHEME);
        // The stock query is built and run only when the product scheme table exists.
        if (tableExistScheme) {
            sql = "" +
                    " Select a.* from " +
                    " ( " +
                    "" +
                    "  Select a.storecode, " +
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
                    " case when a.basepackcode in (select productcode from ORDER_PRODUCTSCHEME_" + pProjectId + " where storecode = a.storecode and productcode = a.basepackcode) then 'Yes' else 'No' end as scheme_available, " +
                    " a.url, " +
                    " a.ismandatoryorder , " +
                    " a.titleviewtype," +
                    "b.qty as qty ," +
                    "b.attr1 as attr1," +
                    "b.attr2 as total, " +
                    " a.scheme_display as scheme_display, " +
                    " a.schemeid, " +
                    "a.freeproductjson " +
                    " from " +
                    " ( " +
                    " SELECT * From " +
                    " STOCK_" + pProjectId + " as stock " +
                    " left join" +
                    " ORDER_PRODUCTSCHEME_" + pProjectId + " as scheme " +
                    " ON" +
                    " stock.storecode = scheme.storecode " +
                    " and stock.basepackcode = scheme.productcode" +
                    " WHERE stock.fuseraccountid = " + quote(pUseraccountid) + " " +
                    " AND stock.storecode=" + quote(pStorecode) + " " +
                    " AND Date(stock.fupdatedatetime)=date('now','localtime')" +
                    " AND stock.basepackcode = " + quote(pBasepackcode) + " " +
                    " GROUP BY stock.basepackcode,stock.pkd " +
                    " ORDER BY stock.basepackcode " +
                    " )a left join" +
                    " ( " +
                    " SELECT * From SMSales " +
                    " WHERE userid = " + quote(pUseraccountid) + " " +
                    " AND projectid=" + quote(pProjectId) +
                    " AND basepackcode =" + quote(pBasepackcode) +
                    " AND ticketno=" + quote(ticketNo) + " ";
            // With a non-empty offer id, only sales lines tagged with that offer in attr17 are
            // joined, so the quantity shown belongs to that offer. Without an offer id, lines with
            // any offer tag can match.
            if (offerid != null && !TextUtils.isEmpty(offerid)) {
                sql += " AND attr17 = " + quote(offerid) + " ";
            }
            // The sales side is joined on pkd alone; both sides are already limited to the one
            // basepackcode, so this pairs lines of the same pack. Unlike the list queries, mrp
            // here always comes from the stock row, and the stock side is not filtered by brand.
            sql += " AND storecode=" + quote(pStorecode) + " " +
                    " AND status='0' " +
                    " AND Date(responsedate)=date('now','localtime') " +
                    " ORDER BY basepackcode" +
                    " )b ON a.pkd=b.pkd " +
                    " )a " +
                    " group by a.basepackcode" +
                    " order by cast(a.sort_order_product as integer) ";

            // Both sides are limited to one basepackcode and the outer query groups by it, so at
            // most one row comes back. An empty result leaves the LiveData without a value.
            ArrayList<SMStockMaster> lstStockData = pdbh.getStockdata(sql);
            if (lstStockData.size() > 0) {
                lst.setValue(lstStockData.get(0));
            }
        }
        return lst;
    }

    /**
     * Reports whether any order-tab line on the ticket for this store, project and user carries
     * the offer id in attr17. Status, sync state and date are not checked, so a line from an
     * earlier submission on the same ticket also counts.
     */
    public boolean checkOfferApplied(String offerID, String storecode, String projectID, String userID, String ticketNo) {
        String sqlquery = "Select * from SMSales Where storecode= " + quote(storecode) + " " +
                "AND projectid= " + quote(projectID) + " " +
                "AND userid= " + quote(userID) + " " +
                "AND ticketno= " + quote(ticketNo) + " " +
                "AND salestype= 'ORDERTAB002' ";
        sqlquery = sqlquery + "AND attr17 = " + quote(offerID) + " ";

        ArrayList<SMSalesMaster> salesData = pdbh.getSalesdata(sqlquery);
        // A null or empty result from the helper gives false.
        if (salesData != null && salesData.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Deletes the order-tab lines tied to an offer on one ticket, for this store, project and
     * user.
     */
    public void deleteOfferProduct(String offerID, String storecode, String projectID, String userID, String ticketNo) {


        String whereClause = "storecode= " + quote(storecode) + " " +
                "AND projectid= " + quote(projectID) + " " +
                "AND userid= " + quote(userID) + " " +
                "AND ticketno= " + quote(ticketNo) + " " +
                "AND salestype= 'ORDERTAB002' ";

        // Lines whose attr17 is the literal '0' are deleted along with the offer's own lines. Rows
        // with a NULL attr17 match neither test and stay.
        whereClause = whereClause + " AND (attr17 = " + quote(offerID) + "  OR attr17 = '0') ";


        pdbh.deleteDataWhere("SMSales", whereClause);
    }


    /**
     * Returns true when the stock table has at least one row for this product, store, project and
     * user whose product_grouping equals MUST SELL, ignoring case. Unlike the order lists, no date
     * filter applies, so older stock rows count too.
     */
    public Boolean isProductMustSellSKU(String basepackCode, String storecode, String projectID, String fuseraccountid) {

        String sqlquery = "SELECT * FROM " + " STOCK_" + projectID
                + " WHERE storecode= " + quote(storecode) + " "
                + "AND projectid= " + quote(projectID) + " "
                + "AND fuseraccountid= " + quote(fuseraccountid);

        // SQLite's upper folds only ASCII letters, so 'Must Sell' matches but accented variants do
        // not. The NULL and empty checks keep blank groupings out before the comparison.
        sqlquery = sqlquery + " AND basepackcode = " + quote(basepackCode)
                + " AND product_grouping IS NOT NULL "
                + "AND product_grouping <> '' "
                + "AND upper(product_grouping)=upper('MUST SELL')";

        ArrayList<SMStockMaster> orderSuggestedList = pdbh.getStockdata(sqlquery);

        if (orderSuggestedList.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Like isProductMustSellSKU, but true only when the product has exactly one row with a
     * non-empty product_grouping at this store for this user, and that row is MUST SELL. A pack
     * with only a MUST SELL row gives a count of 1 and true. A pack with a MUST SELL row plus a
     * row with any other grouping gives 2 and false.
     */
    public Boolean isProductMustSellSKUOnly(String basepackCode, String storecode, String projectID, String fuseraccountid) {

        // The correlated subquery counts rows with a non-empty grouping of any kind, matched by
        // store, user and product code; it does not filter by projectid. Rows with a NULL
        // product_grouping drop out because the <> test is not true for NULL.
        String sqlquery = "SELECT *, (SELECT count(basepackcode) as dupl from " + "STOCK_" + projectID
                + " x "  + "where x.storecode=" + quote(storecode) + " "
                + "and x.fuseraccountid=" + quote(fuseraccountid) + " "
                + "and product_grouping<> '' and x.basepackcode = " + quote(basepackCode) + " "
                + "GROUP by x.basepackcode) as basepackcount "
                + " FROM " + " STOCK_" + projectID
                + " WHERE storecode= " + quote(storecode) + " "
                + "AND projectid= " + quote(projectID) + " "
                + "AND fuseraccountid= " + quote(fuseraccountid);

        // The outer row itself has a non-empty MUST SELL grouping and the same store, user and
        // product code, so the subquery always counts it. basepackcount is therefore at least 1
        // for every candidate row.
        sqlquery = sqlquery + " AND basepackcode = " + quote(basepackCode)
                + " AND product_grouping IS NOT NULL "
                + "AND product_grouping <> '' "
                + "AND upper(product_grouping)=upper('MUST SELL') and basepackcount==1";

        ArrayList<SMStockMaster> orderSuggestedList = pdbh.getStockdata(sqlquery);

        // Each call logs the full query text at error level.
        Log.e("Alex ",  " sql query " + OrderSuggestedViewModel.class.getName() + " : " +sqlquery);

        // Any returned row means the product's only non-empty grouping row is MUST SELL.
        return !orderSuggestedList.isEmpty();
    }
}
