/*
 * Keeps an order ticket's lines for one store, user and project in the local SMSales table, and
 * joins them with per-project STOCK_ and ORDER_PRODUCTSCHEME_ tables to feed an order summary
 * screen. Every query and write goes through the single PlexiceDBHelper held in pdbh and runs on
 * Dispatchers.IO. Suspend functions return their result directly. The other getters create a new
 * MutableLiveData on each call and fill it later with postValue from a viewModelScope coroutine,
 * so the caller gets back an object that may not have a value yet. setBillValues turns a loaded
 * list into the bill totals, and it applies whatever discountPercent is set at that moment. Most
 * stock and sales queries keep only rows dated today in local time.
 */
package com.eldatec.smart.smart.ui.tgorder.checkout.summary

import android.app.Application
import android.content.ContentValues
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.eldatec.smart.R
import com.eldatec.smart.data.AppData
import com.eldatec.smart.database.PlexiceDBHelper
import com.eldatec.smart.smart.data.model.OrderLineData
import com.eldatec.smart.smart.data.model.SMOrderSchemeMaster
import com.eldatec.smart.smart.data.model.SMProductScheme
import com.eldatec.smart.smart.data.model.SMSalesMaster
import com.eldatec.smart.smart.data.model.SMStockMaster
import com.eldatec.smart.smart.ui.tgorder.entry.orderlist.OrderEntryListAdapter
import com.eldatec.smart.smart.utils.TextUtils
import com.eldatec.smart.smart.utils.toFixDecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException

/**
 * Holds mutable bill totals between calls, so one instance belongs to one summary screen's
 * lifetime; the database helper is shared app-wide.
 */
class OrderSummaryFragmentVM(application: Application) : AndroidViewModel(application) {
    /**
     * Sum of attr2 over the lines last passed to setBillValues, reduced by discountPercent when
     * that is positive; it can also be set from outside.
     */
    var billValue = 0.0
    /**
     * Sum of attr1 over the same lines; only setBillValues changes it.
     */
    var billQty = 0.0
        private set
    var billLPO = 0.0
        private set
    /**
     * Sum of attr3 over the lines, counting only entries that are neither empty nor the text
     * "NULL" in any letter case.
     */
    var billOffer = 0.0
    /**
     * Taken once when the view model is built; every read, insert, update and delete below uses
     * this same helper.
     */
    val pdbh: PlexiceDBHelper = AppData.getInstance().dbHelper
    /**
     * Remembers the list most recently totalled by setBillValues.
     */
    private var list: List<SMSalesMaster> = arrayListOf()
    /**
     * A percentage, so 10.0 means ten percent; zero or below leaves billValue untouched.
     */
    private var discountPercent = 0.0

    /**
     * Formatted form of billValue, recomputed on every read so it follows later setBillValues
     * calls.
     */
    val billValue_2: String
        get() = billValue.toFixDecimalFormat()

    /**
     * Truncates toward zero, so an offer total of 12.9 reads as 12.
     */
    val billOffer_2: Int
        get() = billOffer.toInt()

    /**
     * Only stores the value; totals change once setBillValues runs again, so call this first.
     */
    fun setDiscountPercent(discount: Double) {
        discountPercent = discount
    }

    /**
     * Returns the ticket's open lines (status '0') for the user and store, wrapped in a new
     * LiveData whose value is posted after the query finishes.
     */
    suspend fun getOrderSummaryList(
        userId: String?,
        storeCode: String?,
        ticketNo: String?
    ): LiveData<List<SMSalesMaster>> {
        // Moves the query onto the IO dispatcher; the caller stays suspended until the list has
        // been read.
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            val orderSummaryList =
                pdbh.getSalesdata(" SELECT * from SMSales WHERE userid='${userId}' AND storecode='${storeCode}' AND status='0' AND ticketno='${ticketNo}'")
            val data = MutableLiveData<List<SMSalesMaster>>()
            // postValue delivers the list on the main thread afterwards, so observers of the
            // returned LiveData get it even though it is posted before the object is handed back.
            data.postValue(orderSummaryList)
            return@withContext data
        }
    }

    fun setBillValues(list: List<SMSalesMaster>) {
        this.list = list
        // The reset lets the method be called repeatedly on new or changed lists without adding
        // onto the previous totals.
        billValue = 0.0
        billQty = 0.0
        billOffer = 0.0
        for (i in list.indices) {
            billQty += list[i].attr1.toDouble()
            val parseDouble = list[i].attr2.toDouble()
            billValue += parseDouble
            billOffer += if (!TextUtils.isEmpty(list[i].attr3)
                && !list[i].attr3.equals("NULL", true)
            ) list[i].attr3.toDouble() else 0.0
        }
        // The discount is taken once from the summed value after the loop, and only from
        // billValue; quantity and offer stay as summed.
        if (discountPercent > 0)
            billValue -= (billValue * discountPercent) / 100;
    }

    /**
     * Inserts one sales row on the IO dispatcher and hands back the Long the helper returns.
     */
    suspend fun insertDataintoSalesMaster(sales: SMSalesMaster?): Long {
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            return@withContext pdbh.insertSalesMasterForOrder(sales)
        }

    }

    /**
     * Fire-and-forget delete: it returns at once, and the row removal happens later on an IO
     * coroutine.
     */
    fun deletedatafromDB(salesMaster: SMSalesMaster) {
        viewModelScope.launch(Dispatchers.IO) {
            // Matches rows on store, project, user, ticket and sales type, all taken from the
            // given line; basepackcode is appended next.
            var where = " storecode= '" + salesMaster.storecode + "'" +
                    " AND projectid= '" + salesMaster.projectId + "'" +
                    " AND userid= '" + salesMaster.userId + "'" +
                    " AND ticketno= '" + salesMaster.ticketNo + "'" +
                    " AND salestype= '" + salesMaster.salesType + "' "
            where += "AND basepackcode = '" + salesMaster.basepackcode + "' "
            pdbh.deleteDataWhere("SMSales", where)
        }
    }

    /**
     * Reads the project's "CountryCurrency" type-master string on IO, passing the rupee string
     * resource as the helper's third argument; the context is needed only to read that resource.
     */
    suspend fun getCurrencySymbol(context: Context, projectid: String?): String {
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            return@withContext pdbh.gettypemasterstring(
                projectid,
                "CountryCurrency",
                context.resources.getString(R.string.rupee)
            )
        }
    }

    /**
     * Gathers the scheme-master rows for the product schemes that match the store, user and
     * basepackcode. It first runs queryProductScheme, then looks up each scheme id in
     * ORDER_SCHEMEMASTER_<projectid>. If that table is missing or no product schemes are found,
     * nothing is posted and the LiveData never gets a value.
     */
    fun getOrderSchemeMaster(
        projectid: String?,
        storecode: String,
        useraccountid: String?,
        basepackcode: String?
    ): LiveData<ArrayList<SMOrderSchemeMaster?>> {
        val data = MutableLiveData<ArrayList<SMOrderSchemeMaster?>>()
        viewModelScope.launch(Dispatchers.IO) {
            // The product-scheme lookup runs before the table check, so it happens even when the
            // scheme-master table does not exist.
            val value = queryProductScheme(projectid, storecode, useraccountid, basepackcode)
            if (pdbh.tableExists("ORDER_SCHEMEMASTER_$projectid")) {
                if (value != null && value.size > 0) {
                    val orderSchemeDataToSend = java.util.ArrayList<SMOrderSchemeMaster?>()
                    for (i in value.indices) {
                        // Scheme rows are looked up by scheme id, store and user, one query per
                        // product scheme.
                        val schemeSQL =
                            " Select * from ORDER_SCHEMEMASTER_" + projectid + " where " +
                                    "scheme_id = '" + value[i].schemeid + "'  and " +
                                    "storecode = '" + storecode + "'  and " +
                                    "fuseraccountid = '" + useraccountid + "'"
                        val orderSchemeData = pdbh.getOrderSchemeData(schemeSQL)
                        // Schemes without a master row are dropped, so the result can be shorter
                        // than the product-scheme list.
                        if (orderSchemeData.size > 0) {
                            // Only the first master row is used, and it takes the product code and
                            // free product from the product scheme that led to it.
                            orderSchemeData[0].productCode = value[i].productCode
                            orderSchemeData[0].freeproduct = value[i].freeproduct
                            orderSchemeDataToSend.add(orderSchemeData[0])
                        }
                    }
                    // Posted even when every scheme was dropped, so observers can see an empty
                    // list here.
                    data.postValue(orderSchemeDataToSend)
                }
            }
        }
        return data
    }

    /**
     * Posts the product schemes only when the scheme table exists; an empty list found in an
     * existing table is still posted.
     */
    fun getProductScheme(
        projectid: String?,
        storecode: String,
        useraccountid: String?,
        basepackcode: String?
    ): LiveData<java.util.ArrayList<SMProductScheme>> {
        val data = MutableLiveData<java.util.ArrayList<SMProductScheme>>()
        viewModelScope.launch(Dispatchers.IO) {
            queryProductScheme(projectid, storecode, useraccountid, basepackcode)
                ?.let { data.postValue(it) }
        }
        return data
    }

    /**
     * Returns null when ORDER_PRODUCTSCHEME_<projectid> does not exist, otherwise whatever rows
     * match the store, product code and user.
     */
    private fun queryProductScheme(
        projectid: String?,
        storecode: String,
        useraccountid: String?,
        basepackcode: String?
    ): java.util.ArrayList<SMProductScheme>? {
        return run {
            if (pdbh.tableExists("ORDER_PRODUCTSCHEME_$projectid")) {
                var productSchemeSQL =
                    " Select * from ORDER_PRODUCTSCHEME_" + projectid + " where " +
                            "storecode = '" + storecode + "' "
                // A null or empty basepackcode does not drop the product filter; it switches to
                // productcode '0'. For example, basepackcode "" yields "and productcode = '0'".
                productSchemeSQL += if (basepackcode != null && !TextUtils.isEmpty(basepackcode)) {
                    " and " +
                            "productcode = '" + basepackcode + "' "
                } else {
                    " and " +
                            "productcode = '0' "
                }
                productSchemeSQL += " and fuseraccountid = '" + useraccountid + "'"
                val productSchemeData = pdbh.getProductSchemeData(productSchemeSQL)
                productSchemeData
            } else null
        }
    }

    /**
     * Looks up one stock item per code in basepackcodeArray, in array order, and always posts a
     * list, which is empty when the array is null or empty.
     */
    fun getItemProductList(
        projectid: String?,
        storecode: String,
        useraccountid: String?,
        basepackcodeArray: JSONArray?,
        ticketno: String?,
        key: String?,
        basepackcode: String?
    ): LiveData<java.util.ArrayList<SMStockMaster?>> {
        val data = MutableLiveData<java.util.ArrayList<SMStockMaster?>>()
        viewModelScope.launch(Dispatchers.IO) {
            val smStockMasterList =
                java.util.ArrayList<SMStockMaster?>()

            if (basepackcodeArray != null && basepackcodeArray.length() > 0) {
                val jsonArraysize = basepackcodeArray.length()
                for (i in 0 until jsonArraysize) {
                    try {
                        // A code with no matching row adds null, so positions still line up with
                        // the array entries that could be read.
                        smStockMasterList.add(
                            queryStockItemProduct(projectid,
                                storecode,
                                useraccountid,
                                basepackcodeArray.getString(i),
                                ticketno,
                                basepackcode)
                        )
                    } catch (e: JSONException) {
                        // An entry that cannot be read as a string is logged and left out, and the
                        // loop goes on with the next code.
                        e.printStackTrace()
                    }
                }
            }
            data.postValue(smStockMasterList)
        }
        return data
    }

    /**
     * Posts the single stock item only when the query finds a row; otherwise the LiveData stays
     * without a value.
     */
    fun getStockItemProduct(
        projectid: String?,
        storecode: String,
        useraccountid: String?,
        basepackcode: String,
        ticketno: String?,
        basepackcodeParent: String?
    ): LiveData<SMStockMaster> {
        val data = MutableLiveData<SMStockMaster>()
        viewModelScope.launch(Dispatchers.IO) {
            queryStockItemProduct(projectid, storecode, useraccountid, basepackcode, ticketno, basepackcodeParent)
                ?.let { data.postValue(it) }
        }
        return data
    }

    /**
     * Builds one stock row for a basepackcode, merged with today's open order line for the same
     * ticket, and returns only the first row or null.
     */
    private fun queryStockItemProduct(
        projectid: String?,
        storecode: String,
        useraccountid: String?,
        basepackcode: String,
        ticketno: String?,
        basepackcodeParent: String?
    ): SMStockMaster? {
        return run {
            var stockSQL = ""
            if (pdbh.tableExists("ORDER_PRODUCTSCHEME_$projectid")) {
                // The inner part takes today's stock rows for the user, store and code,
                // left-joined to the product schemes, with one row per basepackcode and pkd.
                // scheme_available is 'Yes' when the code appears in the store's product schemes.
                // Those rows are then left-joined on pkd to today's status '0' SMSales rows of the
                // ticket whose attr16 and attr18 are not offer markers, with sales attr2 exposed
                // as total.
                stockSQL =
                    "  Select a.* from " + " (  " + "Select a.storecode, " + " a.description, " +
                            " a.pkd, " + " a.basepackcode, " + " a.mrp, " + " a.offer_mrp, " +
                            " a.openingstock, " + " a.barcode, " + " a.product_grouping, " +
                            " a.channel, " + " a.format, " + " a.category, " + " a.taxvalue, " +
                            " a.sort_order_product, " + " a.brand, " + " a.view_type, " +
                            " a.pack_size_on_pack, " + " case when a.basepackcode in (" +
                            "select productcode from ORDER_PRODUCTSCHEME_" + projectid + " " +
                            "where storecode = a.storecode and productcode = a.basepackcode) " +
                            "then 'Yes' else 'No' end as scheme_available, " + " a.url, " +
                            " a.ismandatoryorder , " + " a.titleviewtype," + "b.qty as qty ," +
                            "b.attr1 as attr1," + "b.attr2 as total, " +
                            " a.scheme_display as scheme_display, " + " a.schemeid, " +
                            "a.freeproductjson" + " from " + " (  " +
                            "SELECT * From  STOCK_" + projectid + " as stock  " + "left join  " +
                            "ORDER_PRODUCTSCHEME_" + projectid + " as scheme  " +
                            "ON  stock.storecode = scheme.storecode  " +
                            "and stock.basepackcode = scheme.productcode " + " WHERE " +
                            "stock.fuseraccountid = '" + useraccountid + "' " + " AND " +
                            "stock.storecode='" + storecode + "' " + " AND " +
                            "Date(stock.fupdatedatetime)=date('now','localtime') " + " AND " +
                            "stock.basepackcode = '" + basepackcode + "' " + " GROUP BY " +
                            "stock.basepackcode,stock.pkd " + " ORDER BY stock.basepackcode " +
                            " )" + "a " + "left join  (  " + "SELECT * From " +
                            "SMSales " + " WHERE " + "userid = '" + useraccountid + "' " +
                            " AND " + "projectid ='" + projectid + "'" + " AND " +
                            "basepackcode ='" + basepackcode + "'" + " AND " +
                            "ticketno='" + ticketno + "' "
                // With a parent code, only sales rows whose attr17 equals it are joined, which
                // keeps a child product's quantity separate from the same product under another
                // parent.
                stockSQL += if (basepackcodeParent != null && !TextUtils.isEmpty(
                        basepackcodeParent
                    )
                ) " AND " + "attr17 = '" + basepackcodeParent + "' "
                else ""
                // The outer query collapses the join to one row per basepackcode and orders by
                // sort_order_product compared as an integer, so "10" sorts after "9".
                stockSQL += " AND " + "storecode='" + storecode + "' " +
                        " AND " + "status='0' " +
                        " AND " + "attr16 <> 'fromoffer' " +
                        " AND " + "attr18 <> 'offerapplied' " +
                        " AND " + "attr18 <> 'productofferapplied' " +
                        " AND " + "Date(responsedate)=date('now','localtime') " +
                        " ORDER BY basepackcode,responsedate " + " )b on  a.pkd=b.pkd "+
                    ") a " +
                        "group by a.basepackcode " +
                        "order by cast(a.sort_order_product as integer) "
            }
            val smStockMasterList: List<SMStockMaster> = pdbh.getStockdata(stockSQL)
            // Any further rows are ignored.
            if (smStockMasterList.size > 0) smStockMasterList[0] else null
        }
    }

    /**
     * Deletes, in the background, the ORDERTAB002 sales rows of the ticket that point to the given
     * product through attr17, the same column queryStockItemProduct filters on for a parent code.
     */
    fun deleteOfferProduct(
        basepackcode: String,
        storecode: String,
        projectid: String?,
        userid: String?,
        ticketno: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            var where = " storecode= '" + storecode + "'" +
                    " AND projectid= '" + projectid + "'" +
                    " AND userid= '" + userid + "'" +
                    " AND ticketno= '" + ticketno + "'" +
                    " AND salestype= 'ORDERTAB002' "
            where += "AND attr17 = '" + basepackcode + "' "
            pdbh.deleteDataWhere("SMSales", where)
        }
    }

    /**
     * Reads today's SMSales rows for the ticket, sales type and store as the base, and left-joins
     * today's stock rows on basepackcode and pkd. mrp comes from stock when it is neither empty
     * nor NULL and otherwise from the sales row. Each basepackcode yields one row, ordered by
     * responsedate, and the list is posted even when empty.
     */
    fun getStockListData(
        projectid: String?,
        storecode: String,
        useraccountid: String?,
        ticketno: String?,
        mSalesType: String?
    ): LiveData<java.util.ArrayList<SMStockMaster>> {
        val data = MutableLiveData<java.util.ArrayList<SMStockMaster>>()
        viewModelScope.launch(Dispatchers.IO) {
            val stockSQL =
                "Select a.* from " + " (  " + "Select a.storecode," + "a.responsedate," +
                        "a.description," + "a.pkd," + "a.basepackcode," + "case when b.mrp <> '' " +
                        "and b.mrp IS NOT NULL then b.mrp else a.mrp end as mrp, " + "b.offer_mrp," +
                        "b.openingstock," + "a.barcode," + "b.product_grouping," + "b.channel," +
                        "b.format," + "b.category," + "b.taxvalue,b." + "sort_order_product," +
                        "b.brand," + "b.type," + "b.view_type," + "b.pack_size_on_pack," +
                        "b.url," + "b.ismandatoryorder,b.titleviewtype," + "b.is_promotion ," +
                        "b.islisted ," + "b.nolistedreason , " + "b.minpromoprice , " +
                        "b.family, " + " b.ismandatoryorder , " + "b.titleviewtype," +
                        "a.qty as qty ," + "a.attr1 as attr1," + "a.attr2 as attr2," +
                        "a.attr3 as attr3," + "a.attr4 as attr4," + "a.attr5 as attr5," +
                        "a.attr6 as attr6," + "a.attr7 as attr7," + "a.attr8 as attr8," +
                        "a.attr9 as attr9," + "a.attr10 as attr10," + " a.attr11 as attr11," +
                        "a.attr12 as attr12," + "a.attr13 as attr13," + "a.attr14 as attr14," +
                        "a.attr15 as attr15," + "a.attr16 as attr16," + "a.attr17 as attr17," +
                        "a.attr18 as attr18," + "a.attr19 as attr19," + "a.attr20 as attr20, " +
                        "b.scheme_display as scheme_display " + " from " + "  " + " ( " +
                        "SELECT * From " + "SMSales " + " WHERE " + "userid = '" + useraccountid +
                        "'" + " AND " + "projectid='" + projectid + "'" + " AND " + "ticketno='" +
                        ticketno + "'" + " AND " + "salestype='" + mSalesType + "' " + " AND " +
                        "storecode='" + storecode + "'" + " AND " +
                        "Date(responsedate)=date('now','localtime') " + "ORDER BY basepackcode  " +
                        " )a  " + "left join  (  " + "SELECT * From " + "STOCK_" +
                        projectid + " as stock " + " WHERE " + "stock.fuseraccountid = '" +
                        useraccountid + "' " + " AND " + "stock.storecode='" + storecode +
                        "' " + " AND " + "Date(stock.fupdatedatetime)=date('now','localtime') " +
                        " ORDER BY stock.basepackcode " + " )b on a.basepackcode=b.basepackcode " +
                        " AND a.pkd=b.pkd " + ") a " + "group by a.basepackcode " +
                        " order by responsedate  "
            val smStockMasterList: java.util.ArrayList<SMStockMaster> =
                pdbh.getStockdata(stockSQL)
            data.postValue(smStockMasterList)
        }
        return data
    }

    /**
     * Lists today's ticket lines with stock details. The query used depends on whether the
     * project's product-scheme table exists, and the result is always posted.
     */
    fun getStockListDataUnsync(
        projectid: String?,
        storecode: String,
        useraccountid: String?,
        ticketno: String?
    ): LiveData<java.util.ArrayList<SMStockMaster>> {
        val data = MutableLiveData<java.util.ArrayList<SMStockMaster>>()
        viewModelScope.launch(Dispatchers.IO) {
            var stockSQL = ""
            if (pdbh.tableExists("ORDER_PRODUCTSCHEME_$projectid")) {
                // With a scheme table, only status '1' lines are kept, and those with attr14
                // ORDPR007 or ORDPR008 are left out. mrp prefers the sales row, offer_mrp is
                // blank, scheme columns come through the stock join, and grouping by basepackcode
                // together with attr17 keeps one product listed under different parents as
                // separate rows.
                stockSQL =
                    "  Select a.* from " + " (  " + "Select a.storecode, " + " a.description, " +
                            " a.pkd, " + " a.basepackcode, " + " case when a.mrp <> '' " +
                            "and a.mrp IS NOT NULL then a.mrp else b.mrp end as mrp, " +
                            " '' as offer_mrp, " + " b.openingstock, " + " a.barcode, " +
                            " b.product_grouping, " + " b.channel, " + " b.format, " +
                            " b.category, " + " b.taxvalue, " + " b.sort_order_product, " +
                            " b.brand, " + " b.view_type, " + " b.pack_size_on_pack, " +
                            " case when a.basepackcode in ( " + "select productcode from ORDER_PRODUCTSCHEME_" + projectid + " " +
                            "where storecode = a.storecode and productcode = a.basepackcode) " +
                            "then 'Yes' else 'No' end as scheme_available, " +
                            " b.url, " + " b.ismandatoryorder , " + " b.titleviewtype," +
                            "a.qty as qty ," + "a.attr1 as attr1," + "a.attr2 as total, " +
                            " b.scheme_display as scheme_display, " + " b.schemeid, " +
                            "b.freeproductjson," +
                            "a.attr16," +
                            "a.attr11, " +
                            "a.attr12, " +
                            "a.attr13, " +
                            "a.attr14, " +
                            "a.attr15," +
                            " a.attr17, " +
                            "a.attr18" + " from " + "  " + " ( " + "SELECT * From " + "SMSales " +
                            " WHERE " + "userid = '" + useraccountid + "'" + " AND " +
                            "projectid='" + projectid + "'" + " AND " + "ticketno='" + ticketno +
                            "'" + " AND " + "storecode='" + storecode + "'" + " AND " +
                            "attr14 <> 'ORDPR007' " + " AND " + "attr14 <> 'ORDPR008' " +
                            " AND " + "status='1' " + " AND " +
                            "Date(responsedate)=date('now','localtime') " + "ORDER BY basepackcode  " +
                            " )a  " + "left join  (  " + "SELECT * From  " + "STOCK_" + projectid +
                            " as stock  " + "left join  ORDER_PRODUCTSCHEME_" + projectid +
                            " as scheme  " + "ON  stock.storecode = scheme.storecode  " +
                            "and stock.basepackcode = scheme.productcode " + " WHERE " +
                            "stock.fuseraccountid = '" + useraccountid + "' " + " AND " +
                            "stock.storecode='" + storecode + "' " + " AND " +
                            "Date(stock.fupdatedatetime)=date('now','localtime') " +
                            " ORDER BY stock.basepackcode " + " )b on a.basepackcode=b.basepackcode " +
                            " AND a.pkd=b.pkd " + ") a " + "group by a.basepackcode, a.attr17 " +
                            " order by cast(a.sort_order_product as integer)  "
            } else {
                // Without a scheme table, lines of status '0' or '1' are kept, mrp prefers the
                // stock row, no scheme columns are selected, and each basepackcode gives one row;
                // both shapes sort by sort_order_product as an integer.
                stockSQL =
                    " " + " Select a.* from " + " (  " + "Select a.storecode, " +
                            " a.description, " + " a.pkd, " + " a.basepackcode, " +
                            " case when b.mrp <> '' " + "and b.mrp IS NOT NULL then b.mrp else a.mrp end as mrp, " +
                            " b.offer_mrp, " + " b.openingstock, " + " a.barcode, " +
                            " b.product_grouping, " + " b.channel, " + " b.format, " +
                            " b.category, " + " b.taxvalue, " + " b.sort_order_product, " +
                            " b.brand, " + " b.view_type, " + " b.pack_size_on_pack, " +
                            " b.url, " + " b.ismandatoryorder , " + " b.titleviewtype," +
                            "a.qty as qty ," + "a.attr1 as attr1," + "a.attr2 as total, " +
                            " b.scheme_display as scheme_display, " + "a.attr16, " +
                            "a.attr17, " + "a.attr18" + " from " + "  " + " ( " + "SELECT * From " +
                            "SMSales " + " WHERE " + "userid = '" + useraccountid + "'" +
                            " AND " + "projectid='" + projectid + "'" + " AND " +
                            "ticketno='" + ticketno + "'" + " AND " + "storecode='" + storecode +
                            "'" + " AND " + "(status='1' OR status = '0') " + " AND " +
                            "Date(responsedate)=date('now','localtime') " + "ORDER BY basepackcode  " +
                            " )a  " + "left join  (  " + "SELECT * From  " + "STOCK_" +
                            projectid + " as stock  " + " WHERE " + "stock.fuseraccountid = '" +
                            useraccountid + "' " + " AND " + "stock.storecode='" + storecode +
                            "' " + " AND " + "Date(stock.fupdatedatetime)=date('now','localtime') " +
                            "ORDER BY stock.basepackcode  " + " )b on a.basepackcode=b.basepackcode " +
                            " AND a.pkd=b.pkd " + ") a " + "group by a.basepackcode  " +
                            "order by cast(a.sort_order_product as integer)  "
            }
            val smStockMasterList: java.util.ArrayList<SMStockMaster> =
                pdbh.getStockdata(stockSQL)

            data.postValue(smStockMasterList)

        }
        return data
    }

    /**
     * Unlike the overload above, this one runs the delete on the calling thread and finishes
     * before returning.
     */
    fun deletedatafromDB(
        stockMaster: SMStockMaster?,
        projectid: String?,
        userid: String?,
        ticketno: String?,
        where: String?,
        mSalesType: String?
    ) {
        var deleteWhere = " storecode= '" + stockMaster?.storecode + "'" +
                " AND projectid= '" + projectid + "'" +
                " AND userid= '" + userid + "'" +
                " AND ticketno= '" + ticketno + "'" +
                " AND salestype= '" + mSalesType + "' "
        // The product code comes from the stock row, so all lines of that product on the ticket
        // and sales type are removed unless where narrows them.
        deleteWhere += "AND basepackcode = '" + stockMaster?.basepackCode + "' "
        // The extra condition is appended as written, right after the trailing space, so it has to
        // begin with its own AND.
        if (where != null && !TextUtils.isEmpty(where)) deleteWhere += where
        pdbh.deleteDataWhere("SMSales", deleteWhere)
    }

    /**
     * Same per-code lookup as getItemProductList, without a parent filter, with the list put under
     * key in a map; the map is posted empty when the array is null or empty.
     */
    fun getItemProductListOld(
        projectid: String,
        storecode: String,
        useraccountid: String,
        basepackcodeArray: JSONArray?,
        ticketno: String,
        key: String
    ): LiveData<HashMap<String, java.util.ArrayList<SMStockMaster?>>> {
        val data = MutableLiveData<HashMap<String, java.util.ArrayList<SMStockMaster?>>>()
        viewModelScope.launch(Dispatchers.IO) {
            var smStockMasterList =
                java.util.ArrayList<SMStockMaster?>()
            val itemProductHashmap =
                HashMap<String, java.util.ArrayList<SMStockMaster?>>()

            if (basepackcodeArray != null && basepackcodeArray.length() > 0) {
                val jsonArraysize = basepackcodeArray.length()
                for (i in 0 until jsonArraysize) {
                    try {
                        smStockMasterList.add(
                            queryStockItemProduct(projectid,
                                storecode,
                                useraccountid,
                                basepackcodeArray.getString(i),
                                ticketno, null)
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                itemProductHashmap[key] = smStockMasterList
            }
            data.postValue(itemProductHashmap)
        }
        return data
    }

    /**
     * Reads only qty, attr5 and attr10 to attr15 of the ticket's lines for one sales type, with no
     * date limit.
     */
    fun getPurchaseData(
        projectid: String?,
        storecode: String?,
        useraccountid: String?,
        ticketno: String?,
        mSalesType: String?
    ): MutableLiveData<java.util.ArrayList<SMStockMaster>> {
        var data = MutableLiveData<java.util.ArrayList<SMStockMaster>>()
        viewModelScope.launch(Dispatchers.IO) {
            // If any argument is null, no query runs and the returned LiveData never gets a value.
            if (useraccountid != null &&
                projectid != null &&
                storecode != null &&
                ticketno != null &&
                mSalesType != null
            ) {
                val stockSQL =
                    " Select qty,attr5,attr10," +
                            "attr11,attr12,attr13,attr14," +
                            "attr15 from SMSales " +
                            "Where storecode = '" + storecode + "' " +
                            "AND userid = '" + useraccountid + "'" +
                            "AND projectid = '" + projectid + "' " +
                            "AND ticketno = '" + ticketno + "'" +
                            "AND salestype='" + mSalesType + "'"
                val smStockMasterList: java.util.ArrayList<SMStockMaster> =
                    pdbh.getStockdata(stockSQL)
                // An empty result is not posted either, so observers only fire when at least one
                // line exists.
                if (smStockMasterList != null && smStockMasterList.size > 0) data.postValue(
                    smStockMasterList
                )
            }
        }
        return data
    }

    /**
     * Returns attr13 of the first SMSales row on the ticket with attr14 ORDPR007 or ORDPR008,
     * attr15 'Bill Level' and attr16 'fromoffer'.
     */
    suspend fun getDiscountPercentage(
        projectid: String?,
        storecode: String?,
        useraccountid: String?,
        ticketno: String?
    ): String? {
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            val stockSQL =
                " Select attr13 from SMSales " + " Where storecode = '" + storecode + "' " +
                        " AND userid = '" + useraccountid + "' " + " AND projectid = '" + projectid + "' " +
                        " AND ticketno = '" + ticketno + "' " + " AND (attr14 = 'ORDPR008' OR attr14 = 'ORDPR007') " +
                        " AND attr15 = 'Bill Level' " + " AND attr16 = 'fromoffer' "
            val smStockMasterList: java.util.ArrayList<SMStockMaster> =
                pdbh.getStockdata(stockSQL)
            // Gives null when there is no such row, or when attr13 is null or the text "NULL", so
            // callers only get a real stored value.
            return@withContext if (smStockMasterList != null && smStockMasterList.size > 0 && smStockMasterList[0] != null && smStockMasterList[0].attr13 != null && !smStockMasterList[0].attr13.equals(
                    "NULL",
                    true
                )
            ) smStockMasterList[0].attr13 else null
        }
    }

    /**
     * Hands the helper the ticket's open lines (status '0') with a quantity above zero, together
     * with "1" and the task values. Lines with zero quantity keep status '0' and are still
     * returned by getOrderSummaryList.
     */
    fun submitTicketOnSales(
        storecode: String,
        useraccountid: String?,
        projectid: String?,
        ticketno: String?,
        selectedTask: String?,
        taskId: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val where = " storecode = '" + storecode + "' " +
                    " AND userid = '" + useraccountid + "' " +
                    " AND projectid = '" + projectid + "' " +
                    " AND ticketno = '" + ticketno + "' " +
                    " AND status = '0' " +
                    " AND qty > 0 "
            pdbh.updateSalesMasterCompletedStatus(
                where,
                "1", selectedTask, taskId
            )
        }
    }

    /**
     * Method to update the calculated MRP value and notify the recycler view adapter.
     */
    fun calculateDataToDisplay(
        myRecyclerViewAdapter: OrderEntryListAdapter?,
        smStockMasters: ArrayList<SMStockMaster>
    ) {
        for (stockDataModel in smStockMasters) {
            // Every row is reset to non-promotion before its total is worked out.
            stockDataModel.isPromotion = "0"
            // Rows without order-line JSON in attr5 show an empty total rather than zero.
            if (null == stockDataModel.attr5 || stockDataModel.attr5!!.isEmpty()) {
                stockDataModel.totalmrp = ""
            } else {
                val json = stockDataModel.attr5 ?: ""
                // attr5 holds the order line as JSON. Missing fields count as 0.0, so
                // lineValueExcl 120 with lineValueDiscount 20 gives 100, and a missing discount
                // leaves 120.
                val orderLineData =
                    Gson().fromJson(json, OrderLineData::class.java)
                val lineValueExcl =
                    orderLineData?.lineValueExcl?.toDouble() ?: 0.0
                val lineValueDiscount =
                    orderLineData?.lineValueDiscount?.toDouble() ?: 0.0
                stockDataModel.totalmrp =
                    lineValueExcl.minus(lineValueDiscount).toFixDecimalFormat()
            }
        }
        // The adapter gets the same list instance that was changed in place; with a null adapter
        // the rows are still updated.
        myRecyclerViewAdapter?.setDataModelList(smStockMasters)
        myRecyclerViewAdapter?.notifyDataSetChanged()
    }

    fun updateSalesAttributes(
        attr10: String?,
        attr11: String?,
        attr12: String?,
        attr13: String?,
        attr14: String?,
        attr15: String?,
        userId: String?,
        projectId: String?,
        storeCode: String?,
        bu: String?,
        shipToId: String?,
        ticketno: String?,
        salesType: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Targets the ticket's lines for one user, project, store, sales type, type equal to
            // bu and attr1 equal to shipToId.
            val where = ("userid='" + userId + "' AND projectid='" + projectId
                    + "' AND storecode='" + storeCode + "' AND type='" + bu
                    + "' AND attr1 ='" + shipToId + "' AND ticketno='"
                    + ticketno + "' AND salestype='" + salesType + "'")
            val values = ContentValues()
            // Besides the six attributes, the update puts the matched lines back to status '0',
            // the open state that getOrderSummaryList reads.
            values.put("status", "0")
            values.put("attr10", attr10)
            values.put("attr11", attr11)
            values.put("attr12", attr12)
            values.put("attr13", attr13)
            values.put("attr14", attr14)
            values.put("attr15", attr15)

            // Runs on an IO coroutine, so the method returns before the update has been written.
            pdbh.updateSalesMaster(values, where)
        }

    }
}
