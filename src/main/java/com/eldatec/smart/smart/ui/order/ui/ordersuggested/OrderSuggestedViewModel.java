/*
 * Builds SQLite queries that combine today's rows of the per-project stock table (STOCK_ plus the
 * project id) with order lines in the shared SMSales table, optional scheme tables and an invoice
 * table, and runs them through a PlexiceDBHelper. Each method returning LiveData runs its query at
 * once on the calling thread and returns a new MutableLiveData that already holds the result, or
 * holds nothing when a needed table or row is missing. Because the value is set with setValue,
 * those methods must be called on the main thread. Several stock queries choose between two SQL
 * forms depending on whether ORDER_PRODUCTSCHEME_ for the project exists. The delete methods
 * remove SMSales lines for one store, project and user, most of them limited to one ticket and
 * salestype 'ORDERTAB002'. getOrderSchemeMaster and getItemProductList build on getProductScheme
 * and getStockItemProduct by reading their LiveData value right after the call.
 */
package com.eldatec.smart.smart.ui.order.ui.ordersuggested;

import android.app.Application;
import android.content.Context;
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
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps no query results between calls: each method builds its SQL from its arguments and wraps
 * the answer in its own new LiveData, so an observer sees only the single value set before that
 * method returned.
 */
public class OrderSuggestedViewModel extends AndroidViewModel {

    /**
     * Helper through which every query, insert and delete runs; it is set once in the constructor
     * and not reassigned anywhere in this class.
     */
    private PlexiceDBHelper pdbh;

    public OrderSuggestedViewModel(Application application) {
        super(application);
        // The field has no initializer, so here it is still null and the check below always takes
        // the helper held by the AppData singleton; if that helper is null as well, the first pdbh
        // call in any method throws NullPointerException.
        pdbh = this.pdbh;
        if (pdbh == null)
            pdbh = AppData.getInstance().dbHelper;
    }

    /**
     * Returns one row per basepackcode for a product grouping, taken from stock rows updated today
     * for the store and user. Each row is overlaid with any status '0' sales line made today on
     * the given ticket with the same basepackcode and pkd. A non-empty sales mrp replaces the
     * stock mrp. qty, attr1 and total come from that sales line, or are NULL when no line matched.
     */
    public LiveData<ArrayList<SMStockMaster>> getStockListData(String projectId, String storecode, String userid, String grouping, String ticketno) {
        MutableLiveData<ArrayList<SMStockMaster>> listMutableLiveData = new MutableLiveData<>();
        String Sql = "";
        // When the product-scheme table exists, stock rows are left-joined to their scheme by
        // storecode and basepackcode = productcode, so schemeid and freeproductjson come along and
        // are NULL for products without a scheme. Sales attr11 to attr18 are also selected, and
        // sales lines tagged attr16 = 'fromoffer' are kept out of the overlay.
        if (pdbh.tableExists("ORDER_PRODUCTSCHEME_" + projectId)) {
            // basepackcount counts every stock row of the store and user with a non-empty grouping
            // and the same basepackcode, with no limit on date or grouping, so a pack listed under
            // two groupings gives 2. The inner GROUP BY basepackcode, pkd keeps one stock row per
            // pack and pkd. The outer GROUP BY basepackcode folds the pkd variants into one row,
            // with SQLite taking the other columns from one row of each group. The cast sorts
            // sort_order_product as a number, so '9' comes before '10'.
            Sql = "  Select a.* from  "

                    + "  (   Select a.storecode,  "

                    + "  (SELECT count(basepackcode) as dupl from STOCK_" + projectId + " x where x.storecode='" + storecode + "' and x.fuseraccountid='" + userid + "' and product_grouping<> '' and x.basepackcode = a.basepackcode GROUP by x.basepackcode) as basepackcount,  "

                    + "  a.description,  "

                    + "  a.pkd,  "

                    + "  a.basepackcode,  "

                    + "  case when b.mrp <> '' and b.mrp IS NOT NULL then b.mrp else a.mrp end as mrp,  "

                    + "  a.offer_mrp,  "

                    + "  a.openingstock,  "

                    + "  a.barcode,  "

                    + "  a.product_grouping,  "

                    + "  a.channel,  "

                    + "  a.format,  "

                    + "  a.category,  "

                    + "  a.brand,  "

                    + "  a.taxvalue,  "

                    + "  a.view_type,  "

                    + "  a.sort_order_product,  "

                    + "  a.url,  "

                    + "  a.pack_size_on_pack,  "

                    + "  a.ismandatoryorder , "

                    + "  a.titleviewtype,"

                    + "  b.qty as qty ,"

                    + "  b.attr1 as attr1,"

                    + "  b.attr2 as total,  "

                    + "  a.scheme_display as scheme_display,  "

                    + "  a.schemeid, a.freeproductjson,"

                    + "  b.attr11, b.attr12, b.attr13, b.attr14, b.attr15, b.attr16, b.attr17, b.attr18  "

                    + " from  "

                    + "  (  SELECT * From  STOCK_" + projectId + " as stock "

                    + "  left join  ORDER_PRODUCTSCHEME_" + projectId + " as scheme  "

                    + " ON  stock.storecode = scheme.storecode  and stock.basepackcode = scheme.productcode "

                    + "  WHERE stock.fuseraccountid = '" + userid + "'  "

                    + "  AND stock.storecode='" + storecode + "'  "

                    + "  AND Date(stock.fupdatedatetime)=date('now','localtime')  "

                    + "  AND stock.product_grouping <> '' AND stock.product_grouping IS NOT NULL  "

                    + "  AND stock.product_grouping = '" + grouping + "'  "

                    + "  GROUP BY stock.basepackcode,stock.pkd  "

                    + "  ORDER BY stock.basepackcode  "

                    + "  )a "

                    + "  left join  "

                    + "  (  SELECT * From SMSales  "

                    + "  WHERE userid = '" + userid + "'  "

                    + "  AND projectid='" + projectId + "' "

                    + "  AND ticketno='" + ticketno + "'  "

                    + "  AND storecode='" + storecode + "'  "

                    + "  AND status='0'  "

                    + "  AND attr16 <> 'fromoffer'  "

                    + "  AND Date(responsedate)=date('now','localtime')  "

                    + "  ORDER BY basepackcode,responsedate  "

                    + "  )b "

                    + "  on a.basepackcode=b.basepackcode  "

                    + "  AND a.pkd=b.pkd"

                    + ") a group by a.basepackcode  order by cast(a.sort_order_product as integer) ";


        } else {
            // Without the scheme table, no scheme or sales attr columns are selected, and the
            // overlay skips sales lines whose attr14 is 'MUST SELL' or whose attr15 is 'Yes'. A
            // comparison with NULL is not true, so sales lines with a NULL attr14 or attr15 are
            // skipped as well.
            Sql = "  Select a.* from  "

                    + "  (   Select a.storecode,  "

                    + "  (SELECT count(basepackcode) as dupl from STOCK_" + projectId + " x where x.storecode='" + storecode + "' and x.fuseraccountid='" + userid + "' and product_grouping<> '' and x.basepackcode = a.basepackcode GROUP by x.basepackcode) as basepackcount,  "

                    + "  a.description,  "

                    + "  a.pkd,  "

                    + "  a.basepackcode,  "

                    + "  case when b.mrp <> '' and b.mrp IS NOT NULL then b.mrp else a.mrp end as mrp,  "

                    + "  a.offer_mrp,  "

                    + "  a.openingstock,  "

                    + "  a.barcode,  "

                    + "  a.product_grouping,  "

                    + "  a.channel,  "

                    + "  a.format,  "

                    + "  a.category,  "

                    + "  a.brand,  "

                    + "  a.taxvalue,  "

                    + "  a.view_type,  "

                    + "  a.sort_order_product,  "

                    + "  a.url,  "

                    + "  a.pack_size_on_pack,  "

                    + "  a.ismandatoryorder , "

                    + "  a.titleviewtype,"

                    + "  b.qty as qty ,"

                    + "  b.attr1 as attr1,"

                    + "  b.attr2 as total ,"

                    + "  a.scheme_display as scheme_display  "

                    + " from  "

                    + "  (  SELECT * From  STOCK_" + projectId + " "

                    + "  WHERE fuseraccountid = '" + userid + "'  "

                    + "  AND storecode='" + storecode + "'  "

                    + "  AND Date(fupdatedatetime)=date('now','localtime')  "

                    + "  AND product_grouping <> '' AND product_grouping IS NOT NULL  "

                    + "  AND product_grouping = '" + grouping + "'  "

                    + "  GROUP BY basepackcode,pkd  "

                    + "  ORDER BY basepackcode  "

                    + "  )a left join  "

                    + "  (  SELECT * From SMSales  "

                    + "  WHERE userid = '" + userid + "'  "

                    + "  AND projectid='" + projectId + "' "

                    + "  AND ticketno='" + ticketno + "'  "

                    + "  AND storecode='" + storecode + "'  "

                    + "  AND attr14<>'MUST SELL'  "

                    + "  AND attr15<>'Yes'  "

                    + "  AND status='0'  "

                    + "  AND Date(responsedate)=date('now','localtime')  "

                    + "  ORDER BY basepackcode,responsedate  "

                    + "  )b on a.basepackcode=b.basepackcode  "

                    + "  AND a.pkd=b.pkd) a where a.product_grouping = '" + grouping + "' group by a.basepackcode  order by cast(a.sort_order_product as integer) ";
        }

        // The helper's list becomes the value before the LiveData is returned, so a caller can
        // read getValue straight away without observing.
        listMutableLiveData.setValue(pdbh.getStockdata(Sql));
        return listMutableLiveData;
    }

    /**
     * Same shape as getStockListData, and with the scheme table present it runs the identical
     * query; the two differ only when that table is missing.
     */
    public LiveData<ArrayList<SMStockMaster>> getStockListDataUnsync(String projectId, String storecode, String userid, String grouping, String ticketno) {
        MutableLiveData<ArrayList<SMStockMaster>> stockListDataUnsync = new MutableLiveData<>();
        String Sql = "";
        // This text matches the scheme-table branch of getStockListData and of
        // getStockListDataForMustSellSKU character for character, and the three copies are
        // separate strings, so an edit to one does not reach the others.
        if (pdbh.tableExists("ORDER_PRODUCTSCHEME_" + projectId)) {
            Sql = "  Select a.* from  "

                    + "  (   Select a.storecode,  "

                    + "  (SELECT count(basepackcode) as dupl from STOCK_" + projectId + " x where x.storecode='" + storecode + "' and x.fuseraccountid='" + userid + "' and product_grouping<> '' and x.basepackcode = a.basepackcode GROUP by x.basepackcode) as basepackcount,  "

                    + "  a.description,  "

                    + "  a.pkd,  "

                    + "  a.basepackcode,  "

                    + "  case when b.mrp <> '' and b.mrp IS NOT NULL then b.mrp else a.mrp end as mrp,  "

                    + "  a.offer_mrp,  "

                    + "  a.openingstock,  "

                    + "  a.barcode,  "

                    + "  a.product_grouping,  "

                    + "  a.channel,  "

                    + "  a.format,  "

                    + "  a.category,  "

                    + "  a.brand,  "

                    + "  a.taxvalue,  "

                    + "  a.view_type,  "

                    + "  a.sort_order_product,  "

                    + "  a.url,  "

                    + "  a.pack_size_on_pack,  "

                    + "  a.ismandatoryorder , "

                    + "  a.titleviewtype,"

                    + "  b.qty as qty ,"

                    + "  b.attr1 as attr1,"

                    + "  b.attr2 as total,  "

                    + "  a.scheme_display as scheme_display,  "

                    + "  a.schemeid, a.freeproductjson,"

                    + "  b.attr11, b.attr12, b.attr13, b.attr14, b.attr15, b.attr16, b.attr17, b.attr18  "

                    + " from  "

                    + "  (  SELECT * From  STOCK_" + projectId + " as stock "

                    + "  left join  ORDER_PRODUCTSCHEME_" + projectId + " as scheme  "

                    + " ON  stock.storecode = scheme.storecode  and stock.basepackcode = scheme.productcode "

                    + "  WHERE stock.fuseraccountid = '" + userid + "'  "

                    + "  AND stock.storecode='" + storecode + "'  "

                    + "  AND Date(stock.fupdatedatetime)=date('now','localtime')  "

                    + "  AND stock.product_grouping <> '' AND stock.product_grouping IS NOT NULL  "

                    + "  AND stock.product_grouping = '" + grouping + "'  "

                    + "  GROUP BY stock.basepackcode,stock.pkd  "

                    + "  ORDER BY stock.basepackcode  "

                    + "  )a "

                    + "  left join  "

                    + "  (  SELECT * From SMSales  "

                    + "  WHERE userid = '" + userid + "'  "

                    + "  AND projectid='" + projectId + "' "

                    + "  AND ticketno='" + ticketno + "'  "

                    + "  AND storecode='" + storecode + "'  "

                    + "  AND status='0'  "

                    + "  AND attr16 <> 'fromoffer'  "

                    + "  AND Date(responsedate)=date('now','localtime')  "

                    + "  ORDER BY basepackcode,responsedate  "

                    + "  )b "

                    + "  on a.basepackcode=b.basepackcode  "

                    + "  AND a.pkd=b.pkd"

                    + ") a group by a.basepackcode  order by cast(a.sort_order_product as integer) ";
        } else {
            // Without the scheme table, the overlay is the reverse of getStockListData's: only
            // sales lines with attr14 = 'MUST SELL' and attr15 = 'Yes' join. Both status '0' and
            // status '1' are accepted, so a must-sell line that already has status '1' still shows
            // its qty here.
            Sql = "  Select a.* from  "

                    + "  (   Select a.storecode,  "

                    + "  (SELECT count(basepackcode) as dupl from STOCK_" + projectId + " x where x.storecode='" + storecode + "' and x.fuseraccountid='" + userid + "' and product_grouping<> '' and x.basepackcode = a.basepackcode GROUP by x.basepackcode) as basepackcount,  "

                    + "  a.description,  "

                    + "  a.pkd,  "

                    + "  a.basepackcode,  "

                    + "  case when b.mrp <> '' and b.mrp IS NOT NULL then b.mrp else a.mrp end as mrp,  "

                    + "  a.offer_mrp,  "

                    + "  a.openingstock,  "

                    + "  a.barcode,  "

                    + "  a.product_grouping,  "

                    + "  a.channel,  "

                    + "  a.format,  "

                    + "  a.category,  "

                    + "  a.brand,  "

                    + "  a.taxvalue,  "

                    + "  a.view_type,  "

                    + "  a.sort_order_product,  "

                    + "  a.url,  "

                    + "  a.pack_size_on_pack,  "

                    + "  a.ismandatoryorder , "

                    + "  a.titleviewtype,"

                    + "  b.qty as qty ,"

                    + "  b.attr1 as attr1,"

                    + "  b.attr2 as total ,"

                    + "  a.scheme_display as scheme_display  "

                    + " from  "

                    + "  (  SELECT * From  STOCK_" + projectId + " "

                    + "  WHERE fuseraccountid = '" + userid + "'  "

                    + "  AND storecode='" + storecode + "'  "

                    + "  AND Date(fupdatedatetime)=date('now','localtime')  "

                    + "  AND product_grouping <> '' AND product_grouping IS NOT NULL  "

                    + "  AND product_grouping = '" + grouping + "'  "

                    + "  GROUP BY basepackcode,pkd  "

                    + "  ORDER BY basepackcode  "

                    + "  )a left join  "

                    + "  (  SELECT * From SMSales  "

                    + "  WHERE userid = '" + userid + "'  "

                    + "  AND projectid='" + projectId + "' "

                    + "  AND ticketno='" + ticketno + "'  "

                    + "  AND storecode='" + storecode + "'  "

                    + "  AND attr14='MUST SELL'  "

                    + "  AND attr15='Yes'  "

                    + "  AND (status='0' OR status = '1')  "

                    + "  AND Date(responsedate)=date('now','localtime')  "

                    + "  ORDER BY basepackcode,responsedate  "

                    + "  )b on a.basepackcode=b.basepackcode  "

                    + "  AND a.pkd=b.pkd) a where  a.product_grouping = '" + grouping + "'  group by a.basepackcode  order by cast(a.sort_order_product as integer) ";
        }
        stockListDataUnsync.setValue(pdbh.getStockdata(Sql));
        return stockListDataUnsync;
    }

    /**
     * Lists, one row per basepackcode, the store's stock packs updated today that appear in the
     * given invoice of INVOICEMASTER_ for the project, leaving out payment entries. No grouping
     * filter is applied. The parameter order is invoiceNo then ticketno, the reverse of
     * getTodaysInvoiceDataByOrder.
     */
    public LiveData<ArrayList<SMStockMaster>> getInvoiceDataByOrder(String projectId, String storecode, String userid, String invoiceNo, String ticketno) {
        MutableLiveData<ArrayList<SMStockMaster>> stockListData = new MutableLiveData<>();
        // qty uses a non-empty sales qty and otherwise falls back to the invoice qty. With no
        // matching sales line, r.qty is NULL and NULL <> '' is not true, so an invoice line with
        // qty 4 shows 4, while a matching sales line with qty 6 shows 6. The inner join drops
        // stock packs that are not on the invoice, and order_amt comes from the invoice row.
        String Query = "Select a.* from  "

                + "  (   Select a.storecode,  "

                + "  a.description,  "

                + "  a.pkd,  "

                + "  a.basepackcode,  "

                + "  a.mrp,  "

                + "  a.offer_mrp,  "

                + "  a.openingstock,  "

                + "  a.barcode,  "

                + "  a.product_grouping,  "

                + "  a.channel,  "

                + "  a.format,  "

                + "  a.category,  "

                + "  a.brand,  "

                + "  a.taxvalue,  "

                + "  a.view_type,  "

                + "  a.url,  "

                + "  a.pack_size_on_pack,  "

                + "  a.sort_order_product,  "

                + "  a.ismandatoryorder , "

                + "  b.order_amt , a.titleviewtype,"

                + "  case when r.qty <> '' then r.qty else b.qty end as qty ,r.qty,r.attr1 as attr1,r.attr2 as total "

                + "  from "

                + "  ( "

                + "  (  SELECT * From  STOCK_" + projectId + "  "

                + "  WHERE fuseraccountid = '" + userid + "'  "

                + "  AND storecode='" + storecode + "'  "

                + "  AND Date(fupdatedatetime)=date('now','localtime')  "

                + "  GROUP BY basepackcode,pkd  "

                + "  ORDER BY basepackcode )q  "

                + "  left join  "

                + "  (  SELECT * From SMSales  "

                + "  WHERE userid = '" + userid + "'  "

                + "  AND projectid='" + projectId + "'  "

                + "  AND storecode='" + storecode + "'  "

                + "  AND status='0'  "

                + "  AND Date(responsedate)=date('now','localtime')  "

                + "  ORDER BY basepackcode,responsedate )"

                + "r"

                + "  on q.basepackcode=r.basepackcode  "

                + "  AND q.pkd=r.pkd "

                + "  ) a "

                + "  inner join  "

                + "  (  SELECT * From INVOICEMASTER_" + projectId + " WHERE userid = '" + userid + "'"

                + " AND projectid='" + projectId + "' AND storecode='" + storecode + "'"

                + " AND invoiceid='" + invoiceNo + "'"

                + " AND UPPER(invoicetype) <> UPPER('PAYMENT') ORDER BY basepackcode  "

                + "  )b "

                + "  on a.basepackcode=b.basepackcode  "

                + "  AND UPPER(b.invoicetype) <> UPPER('PAYMENT') "

                + " AND a.basepackcode=b.basepackcode) a group by a.basepackcode order by cast(a.sort_order_product as integer) ";
        stockListData.setValue(pdbh.getStockdata(Query));
        return stockListData;
    }

    /**
     * Works like getInvoiceDataByOrder, but narrows the packs by SMSales lines of the given ticket
     * instead of by an invoice. The parameter order here is ticketno then invoiceNo.
     */
    public LiveData<ArrayList<SMStockMaster>> getTodaysInvoiceDataByOrder(String projectId, String storecode, String userid, String ticketno, String invoiceNo) {
        MutableLiveData<ArrayList<SMStockMaster>> stockListData = new MutableLiveData<>();
        // Here b is a second read of SMSales with no status or date limit, so a pack ordered on
        // this ticket on any day qualifies if it has a stock row today. Its qty is the fallback
        // when today's status '0' overlay has an empty or missing qty. The join is on basepackcode
        // only, and the outer GROUP BY folds several ticket lines of one pack into one row.
        String Query = "Select a.* from  "

                + "  (   Select a.storecode,  "

                + "  a.description,  "

                + "  a.pkd,  "

                + "  a.basepackcode,  "

                + "  a.mrp,  "

                + "  a.offer_mrp,  "

                + "  a.openingstock,  "

                + "  a.barcode,  "

                + "  a.product_grouping,  "

                + "  a.channel,  "

                + "  a.format,  "

                + "  a.category,  "

                + "  a.taxvalue,  "

                + "  a.brand,  "

                + "  a.view_type,  "

                + "  a.url,  "

                + "  a.pack_size_on_pack,  "

                + "  a.sort_order_product,  "

                + "  a.ismandatoryorder , a.titleviewtype,"

                + "  case when r.qty <> '' then r.qty else b.qty end as qty ,r.qty,r.attr1 as attr1,r.attr2 as total "

                + "  from ( "

                + "  (  SELECT * From  STOCK_" + projectId + "  "

                + "  WHERE fuseraccountid = '" + userid + "'  "

                + "  AND storecode='" + storecode + "'  "

                + "  AND Date(fupdatedatetime)=date('now','localtime')  "

                + "  GROUP BY basepackcode,pkd  "

                + "  ORDER BY basepackcode ) q  "

                + "  left join  "

                + "  (  SELECT * From SMSales  "

                + "  WHERE userid = '" + userid + "'  "

                + "  AND projectid='" + projectId + "'  "

                + "  AND storecode='" + storecode + "'  "

                + "  AND status='0'  "

                + "  AND Date(responsedate)=date('now','localtime')  "

                + "  ORDER BY basepackcode ) r  "

                + "  on q.basepackcode=r.basepackcode  "

                + "  AND q.pkd=r.pkd  "

                + "  ) "

                + "  a inner join  "

                + "  (  SELECT * From SMSales  "

                + "  WHERE userid = '" + userid + "' "

                + " AND projectid='" + projectId + "' AND storecode='" + storecode + "' "

                + " AND ticketno='" + ticketno + "'"

                + " ORDER BY basepackcode "

                + "  )b "

                + "  on a.basepackcode=b.basepackcode  "

                + "  AND a.basepackcode=b.basepackcode) a group by a.basepackcode order by cast(a.sort_order_product as integer) ";
        stockListData.setValue(pdbh.getStockdata(Query));
        return stockListData;
    }

    /**
     * Totals the ticket's SMSales lines for the store, user and project, whatever their status,
     * salestype or date. qty and attr1 both carry sum(attr1), total is sum(attr2) and mop is
     * sum(attr3). For example, lines with attr1 2 and 3 and attr2 100 and 150 give qty 5 and total
     * 250.
     */
    public LiveData<SMStockMaster> getPurchaseData(String projectId, String storecode, String userid, String ticketno) {
        MutableLiveData<SMStockMaster> purchaseData = new MutableLiveData<>();
        String query = " Select sum(attr1) as qty," +
                "sum(attr1) as attr1," +
                "sum(attr2) as total, " +
                "sum(attr3) as mop from SMSales " +
                " Where storecode = '" + storecode + "'" +
                " AND userid = '" + userid + "'" +
                " AND projectid = '" + projectId + "'" +
                " AND ticketno = '" + ticketno + "' ";

        ArrayList<SMStockMaster> list = pdbh.getStockdata(query);
        // An aggregate without GROUP BY yields one row even when nothing matches, with NULL sums,
        // so the list normally has one element. The value stays unset only if the helper returns
        // null or an empty list.
        if (list != null && list.size() > 0) {
            purchaseData.setValue(list.get(0));
        }
        return purchaseData;
    }

    /**
     * Totals one invoice's non-payment lines. qty and attr1 carry sum(qty), and total is the
     * invoiceamt of one of the summed rows, because SQLite takes a bare column from one row of the
     * aggregate. mop is the constant '0'. The UPPER on both sides drops 'payment', 'Payment' and
     * 'PAYMENT' alike.
     */
    public LiveData<SMStockMaster> getPurchaseInvoiceData(String projectId, String storecode, String userid, String invoiceNo) {
        MutableLiveData<SMStockMaster> purchaseData = new MutableLiveData<>();
        String query = " Select sum(qty) as qty," +
                " sum(qty) as attr1," +
                " invoiceamt as total," +
                " '0' as mop from INVOICEMASTER_" + projectId + " " +
                " Where storecode = '" + storecode + "'" +
                " AND userid = '" + userid + "'" +
                " AND projectid = '" + projectId + "'" +
                " AND UPPER(invoicetype) <> UPPER('PAYMENT')" +
                " AND invoiceid = '" + invoiceNo + "' ";

        ArrayList<SMStockMaster> list = pdbh.getStockdata(query);
        if (list != null && list.size() > 0) {
            purchaseData.setValue(list.get(0));
        }
        return purchaseData;
    }

    /**
     * Hands the model to the helper's order insert and returns the helper's long result unchanged.
     */
    public long insertDataintoSalesMaster(SMSalesMaster salesmodel) {
        return pdbh.insertSalesMasterForOrder(salesmodel);
    }

    /**
     * Removes every ORDERTAB002 line of one pack on the ticket, in any status or sync state, so
     * all pkd variants and offer-tagged lines of that basepackcode are removed together. The store
     * comes from the item, not from a parameter.
     */
    public void deletedatafromDB(SMStockMaster item, String projectId, String userId, String ticketno) {
        String whereClause = "storecode= '" + item.storecode + "' AND projectid= '" + projectId + "' AND userid= '" + userId + "' AND ticketno= '" + ticketno + "' AND salestype= 'ORDERTAB002' ";
        whereClause = whereClause + "AND basepackcode = '" + item.getBasepackCode() + "' ";
        pdbh.deleteDataWhere("SMSales", whereClause);
    }

    /**
     * Reads the 'CountryCurrency' type-master entry for key s from the helper and also passes it
     * the app's rupee string resource.
     */
    public String getCurrencySymbol(Context context, String s) {
        return pdbh.gettypemasterstring(s, "CountryCurrency", context.getResources().getString(R.string.rupee));
    }

    /**
     * Gathers the ORDER_SCHEMEMASTER_ rows, for this store and user, of every scheme the product
     * has in ORDER_PRODUCTSCHEME_. Calling getValue right after getProductScheme works only
     * because that method sets its value before it returns.
     */
    public LiveData<ArrayList<SMOrderSchemeMaster>> getOrderSchemeMaster(String projectId, String storecode, String userid, String basePackCode) {
        MutableLiveData<ArrayList<SMOrderSchemeMaster>> schemeData = new MutableLiveData<>();
        LiveData<ArrayList<SMProductScheme>> productSchemeData = getProductScheme(projectId, storecode, userid, basePackCode);
        ArrayList<SMProductScheme> arrayList = productSchemeData.getValue();
        ArrayList<SMOrderSchemeMaster> list = new ArrayList<>();
        boolean tableExists = pdbh.tableExists("ORDER_SCHEMEMASTER_" + projectId);
        // The value stays null, not an empty list, when the scheme-master table is missing or the
        // product has no scheme rows, so observers must treat null as no schemes. A scheme id that
        // appears in two product-scheme rows is queried twice and its rows are added twice.
        if (tableExists && arrayList != null && arrayList.size() > 0) {
            // collect the scheme rows of every scheme attached to the product
            for (int i = 0; i < arrayList.size(); i++) {
                String Query = " Select * from ORDER_SCHEMEMASTER_" + projectId + " where scheme_id = '" + arrayList.get(i).getSchemeid() + "'" +
                        "  and storecode = '" + storecode + "'" +
                        "  and fuseraccountid = '" + userid + "'";
                list.addAll(pdbh.getOrderSchemeData(Query));
            }
            // setValue runs once after the loop, so observers get one list holding the rows of all
            // schemes rather than partial updates.
            schemeData.setValue(list);
        }
        return schemeData;
    }

    /**
     * Returns every ORDER_PRODUCTSCHEME_ row that links this productcode to a scheme for the store
     * and user, with no date limit. When that table does not exist, no query runs and the value
     * stays null.
     */
    public LiveData<ArrayList<SMProductScheme>> getProductScheme(String projectId, String storecode, String userid, String productcode) {
        MutableLiveData<ArrayList<SMProductScheme>> schemeData = new MutableLiveData<>();
        String Query = "";
        boolean tableExists = pdbh.tableExists("ORDER_PRODUCTSCHEME_" + projectId);
        if (tableExists) {
            Query = " Select * from ORDER_PRODUCTSCHEME_" + projectId + " where storecode = '" + storecode + "'" +
                    "  and productcode = '" + productcode + "'" +
                    "  and fuseraccountid = '" + userid + "'";
            schemeData.setValue(pdbh.getProductSchemeData(Query));
        }
        return schemeData;
    }

    /**
     * Builds a map with at most one entry, keyed by offerId, whose list holds one stock lookup per
     * basepackcode in arrayItemListID, in array order. attr17, not offerId, is what
     * getStockItemProduct uses to narrow sales lines; offerId only names the map key.
     */
    public LiveData<HashMap<String, ArrayList<SMStockMaster>>> getItemProductList(String projectId, String storecode, String userid, JSONArray arrayItemListID, String ticketno, String offerId, String attr17) {
        MutableLiveData<HashMap<String, ArrayList<SMStockMaster>>> data = new MutableLiveData<>();
        ArrayList<SMStockMaster> itemProductListArrayList = new ArrayList<>();
        HashMap<String, ArrayList<SMStockMaster>> orderItemListMap = new HashMap<>();
        // A null or empty array gives an empty map, not an entry with an empty list.
        if (arrayItemListID != null && arrayItemListID.length() > 0) {
            for (int i = 0; i < arrayItemListID.length(); i++) {
                try {
                    LiveData<SMStockMaster> stockMasterData = getStockItemProduct(projectId, storecode, userid, arrayItemListID.getString(i), ticketno, attr17);
                    SMStockMaster stockMaster = stockMasterData.getValue();
                    // A pack with no stock row today, or a project without the scheme table,
                    // leaves getValue null, and that null is still added. The list therefore gets
                    // exactly one entry for each array element that was read as a string.
                    itemProductListArrayList.add(stockMaster);

                } catch (JSONException e) {
                    // An element that cannot be read is skipped after its stack trace is printed,
                    // and the loop goes on with the next index.
                    e.printStackTrace();
                }
            }
            orderItemListMap.put(offerId, itemProductListArrayList);
        }
        data.setValue(orderItemListMap);
        return data;
    }

    /**
     * Returns today's stock row for one basepackcode at this store and user, with the qty, attr1
     * and total of its status '0' sales line on the ticket and scheme_available set to 'Yes' or
     * 'No'. The last parameter is named offerId but receives attr17 from getItemProductList.
     * Without ORDER_PRODUCTSCHEME_ no query runs and the value stays null.
     */
    public LiveData<SMStockMaster> getStockItemProduct(String projectId, String storecode, String userid, String basepackCode, String ticketno, String offerId) {
        MutableLiveData<SMStockMaster> data = new MutableLiveData<>();
        String Sql = "";
        ArrayList<SMStockMaster> listData;
        if (pdbh.tableExists("ORDER_PRODUCTSCHEME_" + projectId)) {
            // Both sides are already limited to the one basepackcode, so the sales join matches on
            // pkd alone. scheme_available is 'Yes' when the store has any product-scheme row for
            // the pack. The left join to the scheme table can give one stock row per scheme, and
            // GROUP BY basepackcode, pkd folds them back to one.
            Sql = "  Select a.* from  "

                    + "  (   Select a.storecode,  "

                    + "  a.description,  "

                    + "  a.pkd,  "

                    + "  a.basepackcode,  "

                    + "  a.mrp,  "

                    + "  a.offer_mrp,  "

                    + "  a.openingstock,  "

                    + "  a.barcode,  "

                    + "  a.product_grouping,  "

                    + "  a.channel,  "

                    + "  a.format,  "

                    + "  a.category,  "

                    + "  a.taxvalue,  "

                    + "  a.sort_order_product,  "

                    + "  a.brand,  "

                    + "  a.view_type,  "

                    + "  a.pack_size_on_pack,  "

                    + "  case when a.basepackcode in (select productcode from ORDER_PRODUCTSCHEME_" + projectId + " where storecode = a.storecode and productcode = a.basepackcode) " +
                    "then 'Yes' else 'No' end as scheme_available, " +
                    "a.url,  "

                    + "  a.ismandatoryorder , "

                    + "  a.titleviewtype,"

                    + "  b.qty as qty ,"

                    + "  b.attr1 as attr1,"

                    + "  b.attr2 as total,  "

                    + "  a.scheme_display as scheme_display,  "

                    + "  a.schemeid, a.freeproductjson  "

                    + " from  "

                    + "  (  SELECT * From  STOCK_" + projectId + " as stock "

                    + "  left join  ORDER_PRODUCTSCHEME_" + projectId + " as scheme  "

                    + " ON  stock.storecode = scheme.storecode  and stock.basepackcode = scheme.productcode "

                    + "  WHERE stock.fuseraccountid = '" + userid + "'  "

                    + "  AND stock.storecode='" + storecode + "'  "

                    + "  AND Date(stock.fupdatedatetime)=date('now','localtime')  "

                    + "  AND stock.basepackcode = '" + basepackCode + "'  "

                    + "  GROUP BY stock.basepackcode,stock.pkd  "

                    + "  ORDER BY stock.basepackcode  "

                    + "  )a "

                    + "  left join  "

                    + "  (  SELECT * From SMSales  "

                    + "  WHERE userid = '" + userid + "'  "

                    + "  AND projectid='" + projectId + "' "

                    + "  AND basepackcode ='" + basepackCode + "'"

                    + "  AND ticketno='" + ticketno + "' ";
            // attr17 holds the offer the sales row belongs to
            if (offerId != null && !TextUtils.isEmpty(offerId)) {
                // When this filter is left out, the sales side is not narrowed by offer, so lines
                // of any offer, or of none, can match the pack.
                Sql += " AND attr17 = '" + offerId + "' ";
            }

            // The SQL is split around the optional offer filter, so this tail must keep its
            // leading space and AND for both forms to remain valid SQL.
            Sql += " AND storecode='" + storecode + "'  "

                    + "  AND status='0'  "

                    + "  AND Date(responsedate)=date('now','localtime')  "

                    + "  ORDER BY basepackcode  "

                    + "  )b "

                    + "  on a.pkd=b.pkd"

                    + ") a group by a.basepackcode  order by cast(a.sort_order_product as integer) ";

            // Only the first row is used; the outer GROUP BY basepackcode has already reduced
            // several pkd variants to a single row.
            listData = pdbh.getStockdata(Sql);
            if (listData.size() > 0) {
                data.setValue(listData.get(0));
            }
        }

        return data;
    }

    /**
     * True when any ORDERTAB002 line of the ticket for this store, project and user carries attr17
     * equal to offerId, in any status and on any date.
     */
    public boolean checkOfferApplied(String offerId, String storecode, String projectId, String userid, String ticketno) {
        boolean offerApplied = false;
        String whereClause = "Select * from SMSales Where storecode= '" + storecode + "' AND projectid= '" + projectId + "' AND userid= '" + userid + "' AND ticketno= '" + ticketno + "' AND salestype= 'ORDERTAB002' ";
        whereClause = whereClause + "AND attr17 = '" + offerId + "' ";
        ArrayList<SMSalesMaster> salesdata = pdbh.getSalesdata(whereClause);
        if (salesdata != null && salesdata.size() > 0) {
            offerApplied = true;
        }
        return offerApplied;
    }

    /**
     * Removes the ticket's ORDERTAB002 lines of this offer together with those whose attr17 is
     * '0'. With offerId '5', lines tagged '5' and '0' are deleted and lines tagged '7' stay.
     */
    public void deleteOfferProduct(String offerId, String storecode, String projectId, String userid, String ticketno) {
        String whereClause = "storecode= '" + storecode + "' AND projectid= '" + projectId + "' AND userid= '" + userid + "' AND ticketno= '" + ticketno + "' AND salestype= 'ORDERTAB002' ";
        whereClause = whereClause + " AND (attr17 = '" + offerId + "'  OR attr17 = '0') ";
        pdbh.deleteDataWhere("SMSales", whereClause);
    }

    /**
     * Clears every ORDERTAB002 line of the ticket for the store, project and user, whatever their
     * status or sync value.
     */
    public void deleteSalesDataUnsync(String storecode, String projectId, String userid, String ticketno) {
        String whereClause = "storecode= '" + storecode + "' AND projectid= '" + projectId + "' AND userid= '" + userid + "' AND ticketno= '" + ticketno + "' AND salestype= 'ORDERTAB002' ";
        pdbh.deleteDataWhere("SMSales", whereClause);
    }

    /**
     * Unlike the other deletes, this one ignores the ticket and takes salestype as an argument. It
     * removes every line of that type for the store, project and user that has both status '0' and
     * sync '0'.
     */
    public void deleteSaleswithStatusZero(String salestype, String storecode, String projectId, String userid) {
        String whereClause = "storecode= '" + storecode + "' AND projectid= '" + projectId + "' AND userid= '" + userid + "' AND status= '0' AND sync= '0' AND salestype= '" + salestype + "' ";
        pdbh.deleteDataWhere("SMSales", whereClause);
    }

    /**
     * Passes the draft check for this ticket straight to the helper.
     */
    public boolean isDraftOrderAvailable(String projectId, String storecode, String userid, String ticketno) {
        return pdbh.isDraftOrderAvailable(projectId, storecode, userid, ticketno);
    }

    /**
     * Lists a grouping's stock packs. With the scheme table present, it runs the same query as
     * getStockListData; otherwise it uses the CTE form below with two bound parameters.
     */
    public LiveData<ArrayList<SMStockMaster>> getStockListDataForMustSellSKU(String projectId, String storecode, String userid, String grouping, String ticketno) {
        MutableLiveData<ArrayList<SMStockMaster>> listMutableLiveData = new MutableLiveData<>();
        String Sql = "";
        // Stays an empty array for the scheme-table branch, whose SQL has no placeholders; the
        // two-argument getStockdata receives it in both cases.
        String[] args = {};
        if (pdbh.tableExists("ORDER_PRODUCTSCHEME_" + projectId)) {
            Sql = "  Select a.* from  "

                    + "  (   Select a.storecode,  "

                    + "  (SELECT count(basepackcode) as dupl from STOCK_" + projectId + " x where x.storecode='" + storecode + "' and x.fuseraccountid='" + userid + "' and product_grouping<> '' and x.basepackcode = a.basepackcode GROUP by x.basepackcode) as basepackcount,  "

                    + "  a.description,  "

                    + "  a.pkd,  "

                    + "  a.basepackcode,  "

                    + "  case when b.mrp <> '' and b.mrp IS NOT NULL then b.mrp else a.mrp end as mrp,  "

                    + "  a.offer_mrp,  "

                    + "  a.openingstock,  "

                    + "  a.barcode,  "

                    + "  a.product_grouping,  "

                    + "  a.channel,  "

                    + "  a.format,  "

                    + "  a.category,  "

                    + "  a.brand,  "

                    + "  a.taxvalue,  "

                    + "  a.view_type,  "

                    + "  a.sort_order_product,  "

                    + "  a.url,  "

                    + "  a.pack_size_on_pack,  "

                    + "  a.ismandatoryorder , "

                    + "  a.titleviewtype,"

                    + "  b.qty as qty ,"

                    + "  b.attr1 as attr1,"

                    + "  b.attr2 as total,  "

                    + "  a.scheme_display as scheme_display,  "

                    + "  a.schemeid, a.freeproductjson,"

                    + "  b.attr11, b.attr12, b.attr13, b.attr14, b.attr15, b.attr16, b.attr17, b.attr18  "

                    + " from  "

                    + "  (  SELECT * From  STOCK_" + projectId + " as stock "

                    + "  left join  ORDER_PRODUCTSCHEME_" + projectId + " as scheme  "

                    + " ON  stock.storecode = scheme.storecode  and stock.basepackcode = scheme.productcode "

                    + "  WHERE stock.fuseraccountid = '" + userid + "'  "

                    + "  AND stock.storecode='" + storecode + "'  "

                    + "  AND Date(stock.fupdatedatetime)=date('now','localtime')  "

                    + "  AND stock.product_grouping <> '' AND stock.product_grouping IS NOT NULL  "

                    + "  AND stock.product_grouping = '" + grouping + "'  "

                    + "  GROUP BY stock.basepackcode,stock.pkd  "

                    + "  ORDER BY stock.basepackcode  "

                    + "  )a "

                    + "  left join  "

                    + "  (  SELECT * From SMSales  "

                    + "  WHERE userid = '" + userid + "'  "

                    + "  AND projectid='" + projectId + "' "

                    + "  AND ticketno='" + ticketno + "'  "

                    + "  AND storecode='" + storecode + "'  "

                    + "  AND status='0'  "

                    + "  AND attr16 <> 'fromoffer'  "

                    + "  AND Date(responsedate)=date('now','localtime')  "

                    + "  ORDER BY basepackcode,responsedate  "

                    + "  )b "

                    + "  on a.basepackcode=b.basepackcode  "

                    + "  AND a.pkd=b.pkd"

                    + ") a group by a.basepackcode  order by cast(a.sort_order_product as integer) ";
        } else {
            // Fills the two ? placeholders in FilteredStock in order: the first binds storecode
            // and the second binds ticketno. String.valueOf turns a null argument into the text
            // 'null'.
            args = new String[]{String.valueOf(storecode), String.valueOf(ticketno)};
            // FilteredStock leaves out every pack that already has a status '0' sales line on this
            // ticket today, so the result lists only packs not yet ordered. The join to
            // FilteredSales then finds no line for them, so qty, attr1 and total come back NULL
            // and mrp comes from stock. BasePackCount replaces the correlated subquery with a
            // per-store count, again over all dates. There is no outer GROUP BY basepackcode, so a
            // pack with two pkd values yields two rows.
            Sql = "WITH BasePackCount AS ( " +
                    "    SELECT storecode, basepackcode, COUNT(basepackcode) AS dupl " +
                    "    FROM STOCK_" + projectId + " " +
                    "    WHERE storecode = '" + storecode + "' " +
                    "    AND fuseraccountid = '" + userid + "' " +
                    "    AND product_grouping <> '' " +
                    "    GROUP BY storecode, basepackcode " +
                    "), " +
                    "FilteredStock AS ( " +
                    "    SELECT * " +
                    "    FROM STOCK_" + projectId + " " +
                    "    WHERE fuseraccountid = '" + userid + "' " +
                    "    AND storecode = '" + storecode + "' " +
                    "    AND Date(fupdatedatetime) = date('now', 'localtime') " +
                    "    AND product_grouping <> '' " +
                    "    AND product_grouping IS NOT NULL " +
                    "    AND product_grouping = '" + grouping + "' " +
                    "    AND basepackcode NOT IN ( " +
                    "        SELECT basepackcode " +
                    "        FROM SMSales " +
                    "        WHERE userid = '" + userid + "' " +
                    "        AND projectid = '" + projectId + "' " +
                    "        AND storecode = ? " +
                    "        AND ticketno = ? " +
                    "        AND status = '0' " +
                    "        AND Date(responsedate) = date('now', 'localtime') " +
                    "    ) " +
                    "    GROUP BY basepackcode, pkd " +
                    "), " +
                    "FilteredSales AS ( " +
                    "    SELECT * " +
                    "    FROM SMSales " +
                    "    WHERE userid = '" + userid + "' " +
                    "    AND projectid = '" + projectId + "' " +
                    "    AND ticketno = '" + ticketno + "' " +
                    "    AND storecode = '" + storecode + "' " +
                    "    AND attr14 = 'MUST SELL' " +
                    "    AND attr15 = 'Yes' " +
                    "    AND status = '0' " +
                    "    AND Date(responsedate) = date('now', 'localtime') " +
                    ") " +
                    "SELECT a.storecode, " +
                    "bpc.dupl AS basepackcount, " +
                    "a.description, " +
                    "a.pkd, " +
                    "a.basepackcode, " +
                    "CASE WHEN b.mrp IS NOT NULL AND b.mrp <> '' THEN b.mrp ELSE a.mrp END AS mrp, " +
                    "a.offer_mrp, " +
                    "a.openingstock, " +
                    "a.barcode, " +
                    "a.product_grouping, " +
                    "a.channel, " +
                    "a.format, " +
                    "a.category, " +
                    "a.brand, " +
                    "a.taxvalue, " +
                    "a.view_type, " +
                    "a.sort_order_product, " +
                    "a.url, " +
                    "a.pack_size_on_pack, " +
                    "a.ismandatoryorder, " +
                    "a.titleviewtype, " +
                    "b.qty AS qty, " +
                    "b.attr1 AS attr1, " +
                    "b.attr2 AS total, " +
                    "a.scheme_display AS scheme_display " +
                    "FROM FilteredStock a " +
                    "LEFT JOIN FilteredSales b " +
                    "ON a.basepackcode = b.basepackcode " +
                    "AND a.pkd = b.pkd " +
                    "LEFT JOIN BasePackCount bpc " +
                    "ON a.storecode = bpc.storecode " +
                    "AND a.basepackcode = bpc.basepackcode " +
                    "WHERE a.product_grouping = '" + grouping + "' " +
                    "ORDER BY CAST(a.sort_order_product AS INTEGER)";
        }
        listMutableLiveData.setValue(pdbh.getStockdata(Sql, args));
        return listMutableLiveData;
    }

    /**
     * True when the pack has at least one stock row for the store, project and user whose grouping
     * is 'MUST SELL' in any letter case, on any date. Unlike the list queries, this one also
     * filters on the stock table's projectid column.
     */
    public Boolean isProductMustSellSKU(String basepackCode, String storeCode, String projectId, String userId) {
        String Sql = "SELECT * FROM  STOCK_" + projectId + " WHERE storecode= '" + storeCode + "' AND projectid= '" + projectId + "' AND fuseraccountid= '" + userId + "'";
        Sql = Sql + " AND basepackcode = '" + basepackCode + "' AND product_grouping IS NOT NULL AND product_grouping <> '' AND upper(product_grouping)=upper('MUST SELL')";
        ArrayList<SMStockMaster> stockdata = pdbh.getStockdata(Sql);
        return !stockdata.isEmpty();
    }

    // true only when the product is a must-sell SKU listed exactly once for the store
    public Boolean isProductMustSellSKUOnly(String basepackCode, String storeCode, String projectId, String userId) {
        // basepackcount is computed for the requested basepackcode across all groupings and dates.
        // The WHERE below can test that alias because SQLite resolves result-column aliases there.
        String Sql = "SELECT *, (SELECT count(basepackcode) as dupl from STOCK_" + projectId + " x where x.storecode='" + storeCode + "' and x.fuseraccountid='" + userId + "' and product_grouping<> '' and x.basepackcode = '" + basepackCode + "' GROUP by x.basepackcode) as basepackcount  FROM  STOCK_" + projectId + " WHERE storecode= '" + storeCode + "' AND projectid= '" + projectId + "' AND fuseraccountid= '" + userId + "'";
        // With one 'MUST SELL' row and one row under another grouping, basepackcount is 2 and the
        // method returns false; with only the 'MUST SELL' row it is 1 and the method returns true.
        Sql = Sql + " AND basepackcode = '" + basepackCode + "' AND product_grouping IS NOT NULL AND product_grouping <> '' AND upper(product_grouping)=upper('MUST SELL') and basepackcount==1";
        ArrayList<SMStockMaster> stockdata = pdbh.getStockdata(Sql);
        Log.e("Devon ", " sql query " + OrderSuggestedViewModel.class.getName() + " : " + Sql);
        return !stockdata.isEmpty();
    }
}
