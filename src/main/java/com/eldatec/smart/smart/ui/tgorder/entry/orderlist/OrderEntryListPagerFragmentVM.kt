/*
 * Backs an order-entry list screen. It reads today's stock rows from a project's STOCK_ table
 * joined with the order lines already saved in SMSales, reads product and order schemes and
 * free-product items, and inserts, updates and deletes SMSales rows. Each LiveData-returning read
 * starts on the IO dispatcher in viewModelScope and hands back a new LiveData that gets at most
 * one postValue, while the suspend methods return their result directly. Values placed into SQL go
 * through sqlText for quoting, but the project id is joined into table names as it is. The deal
 * fields are shared state: parseLastDealData fills them from a stock row, removeDealData clears
 * the five prices, and isValidNewDeal tests quantity and amount.
 */
package com.eldatec.smart.smart.ui.tgorder.entry.orderlist

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.eldatec.smart.R
import com.eldatec.smart.data.AppData
import com.eldatec.smart.database.PlexiceDBHelper
import com.eldatec.smart.smart.data.model.OrderDealData
import com.eldatec.smart.smart.data.model.OrderLineData
import com.eldatec.smart.smart.data.model.SMOrderSchemeMaster
import com.eldatec.smart.smart.data.model.SMProductScheme
import com.eldatec.smart.smart.data.model.SMSalesMaster
import com.eldatec.smart.smart.data.model.SMStockMaster
import com.eldatec.smart.smart.utils.TextUtils
import com.eldatec.smart.smart.utils.toFixDecimalFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONException

class OrderEntryListPagerFragmentVM(application: Application) : AndroidViewModel(application) {

    /**
     * Database helper taken from the AppData singleton; every query, insert, update and delete in
     * this class goes through it.
     */
    private val pdbh: PlexiceDBHelper = AppData.getInstance().dbHelper
    /**
     * Deal quantity and amount are checked by isValidNewDeal; parseLastDealData sets them from a
     * stock row's qty and attr6, and removeDealData leaves them as they are.
     */
    var dealQuantity = 0
    var dealAmount = 0.0
    /**
     * These five prices are filled by parseLastDealData from the JSON in a stock row's attr7, and
     * removeDealData sets them back to 0.0.
     */
    var minPromoPrice = 0.0
    var dealVsMinPrice = 0.0
    var dealSingleUnitPrice = 0.0
    var shrinkCyclePrice = 0.0
    var dealShrinkPrice = 0.0
    var dealStockMaster: SMStockMaster? = null

    var packSize = 0.0
    var taxValue = 0.0

    /**
     * Loads one row per product of the selected brand tab for the store, merged with any matching
     * order line the user already saved today under this ticket and sales type.
     */
    fun getStockListData(
        projectid: String, storecode: String, useraccountid: String
        , selectedtab: String, ticketno: String, mSalesType: String?, mType: String?,
        mShipToId: String?
    ): LiveData<ArrayList<SMStockMaster>?> {
        // Each call makes a new LiveData that gets one value after the background query ends, so
        // an observer must attach to the LiveData this call returns.
        val mldStockList: MutableLiveData<ArrayList<SMStockMaster>?> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            // The inner subquery keeps only STOCK_ rows updated today in local time for this user,
            // store, brand, ship-to and type. It collapses them to one row per basepackcode and
            // pkd, then left joins today's SMSales rows on both keys, so products with no saved
            // line still appear with null qty and attr columns. The outer GROUP BY leaves one row
            // per basepackcode, with SQLite taking bare columns from one row of each group. The
            // saved line's mrp wins unless it is empty or null. The integer cast orders sort
            // values 2, 9, 10 rather than the text order 10, 2, 9.
            val query = "  Select a.* from  (" +
                    "   Select " +
                    "a.storecode," +
                    "a.description," +
                    "a.pkd," +
                    "a.basepackcode," +
                    "case when b.mrp <> '' and b.mrp IS NOT NULL then b.mrp else a.mrp end as mrp," +
                    "  a.offer_mrp," +
                    "a.openingstock," +
                    "  a.barcode," +
                    "  a.product_grouping," +
                    "  a.channel," +
                    "  a.format," +
                    "  a.category," +
                    "  a.taxvalue," +
                    "  a.sort_order_product," +
                    "  a.brand," +
                    "  a.type," +
                    "  a.view_type," +
                    "  a.pack_size_on_pack," +
                    "  a.url," +
                    "  a.ismandatoryorder ," +
                    " a.is_promotion ," +
                    " a.minpromoprice ," +
                    " a.family," +
                    "  a.titleviewtype," +
                    " a.islisted ," +
                    " a.nolistedreason ," +
                    " b.qty as qty ," +
                    " b.attr1 as attr1," +
                    "b.attr2 as attr2," +
                    "b.attr3 as attr3," +
                    "b.attr4 as attr4," +
                    "b.attr5 as attr5," +
                    "b.attr6 as attr6," +
                    "b.attr7 as attr7," +
                    "b.attr8 as attr8," +
                    "b.attr9 as attr9," +
                    "b.attr10 as attr10, " +
                    "b.attr11 as attr11," +
                    "b.attr12 as attr12," +
                    "b.attr13 as attr13," +
                    "b.attr14 as attr14," +
                    "b.attr15 as attr15," +
                    "b.attr16 as attr16," +
                    "b.attr17 as attr17," +
                    "b.attr18 as attr18," +
                    "b.attr19 as attr19," +
                    "b.attr20 as attr20 ," +
                    "a.scheme_display as scheme_display" +
                    " from " +
                    " ( " +
                    " SELECT * From " +
                    " STOCK_" + projectid + " WHERE " +
                    "fuseraccountid = " + sqlText(useraccountid) + " " +
                    " AND storecode=" + sqlText(storecode) + " " +
                    " AND Date(fupdatedatetime)=date('now','localtime') " +
                    " AND brand <> '' AND brand IS NOT NULL " +
                    " AND brand = " + sqlText(selectedtab) + " " +
                    " AND shiptoid=" + sqlText(mShipToId) + " " +
                    " AND type=" + sqlText(mType) + " " +
                    " GROUP BY basepackcode,pkd " +
                    " ORDER BY basepackcode " +
                    " )a left join " +
                    " ( " +
                    " SELECT * From SMSales " +
                    " WHERE userid = " + sqlText(useraccountid) + "  AND projectid=" + sqlText(projectid) + " AND ticketno=" + sqlText(ticketno) + "  AND storecode=" + sqlText(storecode) + "  AND salestype=" + sqlText(mSalesType) + "  AND Date(responsedate)=date('now','localtime') " +
                    " ORDER BY basepackcode " +
                    " )b on a.basepackcode=b.basepackcode " +
                    " AND a.pkd=b.pkd " +
                    " ) a group by a.basepackcode " +
                    " order by cast(a.sort_order_product as integer) "
            // The helper runs the query on this IO thread and returns the mapped stock rows.
            val stockdata: ArrayList<SMStockMaster> = pdbh.getStockdata(query)
            // postValue is needed because this runs off the main thread, where setValue is not
            // allowed.
            mldStockList.postValue(stockdata)
        }

        return mldStockList
    }

    /**
     * Same merge of today's stock and saved lines, but it only joins SMSales rows with sync '0'.
     * It drops the ship-to, type and sales-type filters, and it exposes attr2 under the name
     * total.
     */
    fun getStockListDataUnsync(
        projectid: String,
        storecode: String,
        useraccountid: String,
        selectedtab: String,
        ticketno: String
    ): LiveData<ArrayList<SMStockMaster>?> {
        val mldStockList: MutableLiveData<ArrayList<SMStockMaster>?> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            // The scheme-aware query is used only when this project's ORDER_PRODUCTSCHEME_ table
            // exists. It left joins scheme rows on store and product code, marks scheme_available
            // as 'Yes' when the product has a scheme row for the store, adds schemeid,
            // freeproductjson and attr11 to attr18, and ignores sales rows whose attr16 is
            // 'fromoffer'.
            val query = if (pdbh.tableExists("ORDER_PRODUCTSCHEME_$projectid")) {
                "  Select a.* from  (" +
                        "   Select " +
                        "a.storecode," +
                        "  a.description," +
                        "  a.pkd," +
                        "  a.basepackcode," +
                        "  case when b.mrp <> '' and b.mrp IS NOT NULL then b.mrp else a.mrp end as mrp," +
                        "  a.offer_mrp," +
                        "  a.openingstock," +
                        "  a.barcode," +
                        "  a.product_grouping," +
                        "  a.channel," +
                        "  a.format," +
                        "  a.category," +
                        "  a.taxvalue," +
                        "  a.sort_order_product," +
                        "  a.brand," +
                        "  a.view_type," +
                        "  a.pack_size_on_pack," +
                        "  case when a.basepackcode in (select productcode from ORDER_PRODUCTSCHEME_" + projectid + " where storecode = a.storecode and productcode = a.basepackcode) then 'Yes' else 'No' end as scheme_available," +
                        " a.url," +
                        "  a.ismandatoryorder ," +
                        " a.titleviewtype," +
                        "b.qty as qty ," +
                        "b.attr1 as attr1," +
                        "b.attr2 as total, " +
                        " a.scheme_display as scheme_display, " +
                        " a.schemeid, a.freeproductjson," +
                        "b.attr11, b.attr12, b.attr13, b.attr14, b.attr15, b.attr16, b.attr17, b.attr18 " +
                        " from  (  SELECT * From  STOCK_$projectid as stock  left join " +
                        " ORDER_PRODUCTSCHEME_" + projectid + " as scheme  ON  stock.storecode = scheme.storecode  and stock.basepackcode = scheme.productcode " +
                        " WHERE stock.fuseraccountid = " + sqlText(useraccountid) + " " +
                        " AND stock.storecode=" + sqlText(storecode) + " " +
                        " AND Date(stock.fupdatedatetime)=date('now','localtime') " +
                        " AND stock.brand <> '' AND stock.brand IS NOT NULL " +
                        " AND stock.brand = " + sqlText(selectedtab) + " " +
                        " GROUP BY stock.basepackcode,stock.pkd " +
                        " ORDER BY stock.basepackcode  )a left join  (  SELECT * From SMSales  WHERE userid = " + sqlText(useraccountid) + "  AND projectid=" + sqlText(projectid) + " AND ticketno=" + sqlText(ticketno) + "  AND storecode=" + sqlText(storecode) + "  AND sync = '0'  AND attr16 <> 'fromoffer'  AND Date(responsedate)=date('now','localtime') " +
                        " ORDER BY basepackcode " +
                        " )b on a.basepackcode=b.basepackcode " +
                        " AND a.pkd=b.pkd ) a group by a.basepackcode " +
                        " order by cast(a.sort_order_product as integer) "

            } else {
                "  Select a.* from  (" +
                        "   Select " +
                        "a.storecode," +
                        "  a.description," +
                        "  a.pkd," +
                        "  a.basepackcode," +
                        "  case when b.mrp <> '' and b.mrp IS NOT NULL then b.mrp else a.mrp end as mrp," +
                        "  a.offer_mrp," +
                        "  a.openingstock," +
                        "  a.barcode," +
                        "  a.product_grouping," +
                        "  a.channel," +
                        "  a.format," +
                        "  a.category," +
                        "  a.taxvalue," +
                        "  a.sort_order_product," +
                        "  a.brand," +
                        "  a.view_type," +
                        "  a.pack_size_on_pack," +
                        "  a.url," +
                        "  a.ismandatoryorder ," +
                        " a.titleviewtype," +
                        "b.qty as qty ," +
                        "b.attr1 as attr1," +
                        "b.attr2 as total ," +
                        "a.scheme_display as scheme_display" +
                        " from " +
                        " ( " +
                        " SELECT * From " +
                        " STOCK_" + projectid + " WHERE " +
                        "fuseraccountid = " + sqlText(useraccountid) + " " +
                        " AND storecode=" + sqlText(storecode) + " " +
                        " AND Date(fupdatedatetime)=date('now','localtime') " +
                        " AND brand <> '' AND brand IS NOT NULL " +
                        " AND brand = " + sqlText(selectedtab) + " " +
                        " GROUP BY basepackcode,pkd " +
                        " ORDER BY basepackcode " +
                        " )a left join " +
                        " ( " +
                        " SELECT * From SMSales " +
                        " WHERE userid = " + sqlText(useraccountid) + "  AND projectid=" + sqlText(projectid) + " AND ticketno=" + sqlText(ticketno) + "  AND storecode=" + sqlText(storecode) + "  AND sync = '0'  AND Date(responsedate)=date('now','localtime') " +
                        " ORDER BY basepackcode " +
                        " )b on a.basepackcode=b.basepackcode " +
                        " AND a.pkd=b.pkd " +
                        " ) a group by a.basepackcode " +
                        " order by cast(a.sort_order_product as integer) "
            }
            // Both branches feed the same row mapper, so the column names each SELECT produces
            // must be ones getStockdata can read.
            val stockdata: ArrayList<SMStockMaster> = pdbh.getStockdata(query)
            mldStockList.postValue(stockdata)
        }

        return mldStockList
    }

    /*
    function to insert the SMSalesMaster Data into the Database.
     */
    suspend fun insertDataintoSalesMaster(sales: SMSalesMaster?): Long {
        // Suspends the caller while the helper inserts on the IO dispatcher, then returns the Long
        // the helper produces.
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            pdbh.insertSalesMasterForOrder(sales)
        }
    }

    /*
        function to delete the selected data from the DB
    */
    fun deletedatafromDB(
        stockMaster: SMStockMaster, projectid: String, userid: String,
        ticketno: String, salesType: String
    ) {
        // The delete is fire-and-forget: nothing reports when it ends, so a read started right
        // after it may still see the row.
        viewModelScope.launch(Dispatchers.IO) {
            // The row must match the store, project, user, ticket and sales type, so lines under
            // other tickets or sales types stay.
            var clause: String? =
                ("storecode= " + sqlText(stockMaster.storecode) + " AND projectid= " + sqlText(projectid) + " AND userid= " + sqlText(userid) + " AND ticketno= " + sqlText(ticketno) + " AND salestype= " + sqlText(salesType) + " ")

            // Limiting the match to the product's basepackcode removes every pkd row saved for
            // that product in the matching scope.
            clause += ("AND basepackcode = " + sqlText(stockMaster.getBasepackCode()) + " ")
            pdbh.deleteDataWhere("SMSales", clause)
        }
    }

    /*
            Function to get currency symbol
     */
    suspend fun getCurrencySymbol(context: Context, projectid: String?): String {
        // Reads the project's CountryCurrency entry on the IO dispatcher, passing the rupee string
        // resource as the helper's third argument.
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            pdbh.gettypemasterstring(
                projectid,
                "CountryCurrency",
                context.resources.getString(R.string.rupee)
            )
        }
    }

    /**
     * Finds the order-scheme master rows for every product-scheme entry of one product in the
     * store.
     */
    fun getOrderSchemeMaster(
        projectid: String?,
        storecode: String?,
        useraccountid: String?,
        basepackcode: String
    ): LiveData<ArrayList<SMOrderSchemeMaster>?> {
        val schemelist: MutableLiveData<ArrayList<SMOrderSchemeMaster>?> = MutableLiveData()

        // When the user, project or store is null nothing is launched, and the returned LiveData
        // never gets a value.
        if (useraccountid != null && projectid != null && storecode != null) {
            viewModelScope.launch(Dispatchers.IO) {
                val schemeList = findProductScheme(projectid, storecode, useraccountid, basepackcode)

                // Posts only when the scheme master table exists and the product has at least one
                // scheme entry; otherwise observers get no value at all, not even an empty list.
                if (pdbh.tableExists("ORDER_SCHEMEMASTER_$projectid") && schemeList != null && schemeList.size > 0) {
                    val schemedataList = arrayListOf<SMOrderSchemeMaster>()
                    schemeList.let {
                        for (i in it.indices) {
                            // One query per product-scheme entry, matched on its scheme id plus
                            // the same store and user. Entries that share a scheme id therefore
                            // add the same master rows again.
                            var query =
                                " Select * from ORDER_SCHEMEMASTER_$projectid where scheme_id = ${sqlText(it[i].getSchemeid())} "
                            query += " and storecode = ${sqlText(storecode)} "
                            query += " and fuseraccountid = ${sqlText(useraccountid)}"
                            schemedataList.addAll(pdbh.getOrderSchemeData(query))
                        }
                    }
                    // The posted list is all the per-entry results joined in the order of the
                    // product-scheme entries.
                    schemelist.postValue(schemedataList)
                }
            }
        }
        return schemelist
    }

    /**
     * Posts the product-scheme rows for one product; when the scheme table is missing the LiveData
     * gets no value.
     */
    fun getProductScheme(
        projectid: String,
        storecode: String,
        useraccountid: String,
        basepackcode: String
    ): LiveData<ArrayList<SMProductScheme>?> {
        val schemelist: MutableLiveData<ArrayList<SMProductScheme>?> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            val productSchemeData = findProductScheme(projectid, storecode, useraccountid, basepackcode)
            if (productSchemeData != null) {
                schemelist.postValue(productSchemeData)
            }
        }

        return schemelist
    }

    /**
     * Runs on the caller's thread, so the callers invoke it inside their IO coroutines. It returns
     * null only when this project's ORDER_PRODUCTSCHEME_ table does not exist.
     */
    private fun findProductScheme(
        projectid: String,
        storecode: String,
        useraccountid: String,
        basepackcode: String
    ): ArrayList<SMProductScheme>? {
        // The match is on store, product code and user account, with no date filter.
        if (pdbh.tableExists("ORDER_PRODUCTSCHEME_$projectid")) {
            var query =
                " Select * from ORDER_PRODUCTSCHEME_$projectid where storecode = ${sqlText(storecode)} "
            query += " and productcode = ${sqlText(basepackcode)} "
            query += " and fuseraccountid = ${sqlText(useraccountid)}"
            return pdbh.getProductSchemeData(query)
        }
        return null
    }

    /**
     * Loads the stock item for each free-product code in a JSON array and returns them in a map
     * under the given key, using basepackcode as the parent code.
     */
    fun getItemProductList(
        projectid: String?,
        storecode: String?,
        useraccountid: String?,
        basepackcodeArray: JSONArray?,
        ticketno: String?,
        key: String,
        basepackcode: String?
    ): LiveData<HashMap<String, ArrayList<SMStockMaster?>>?> {

        val schemelist: MutableLiveData<HashMap<String, ArrayList<SMStockMaster?>>?> =
            MutableLiveData()
        // If the user, project, store or ticket is null nothing runs, and the LiveData never gets
        // a value.
        if (useraccountid != null && projectid != null && storecode != null && ticketno != null) {
            viewModelScope.launch(Dispatchers.IO) {
                // The list holds nullable items because findStockItemProduct yields null for a
                // code with no stock row today, and that null is still added.
                val freeproductlist = arrayListOf<SMStockMaster?>()
                val freeproduclisthash = hashMapOf<String, ArrayList<SMStockMaster?>>()
                basepackcodeArray?.let {
                    // A null or empty array posts an empty map. For example, ["A","B"] under key
                    // "k" posts {"k": [item for A, item for B]}.
                    if (basepackcodeArray.length() > 0) {
                        for (i in 0 until basepackcodeArray.length()) {
                            // A code that cannot be read from the array is skipped, so the list
                            // can be shorter than the array.
                            try {
                                val childbasepackcode = basepackcodeArray.getString(i)
                                freeproductlist.add(
                                    findStockItemProduct(
                                        projectid, storecode, useraccountid, childbasepackcode,
                                        ticketno, basepackcode
                                    )
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        freeproduclisthash[key] = freeproductlist
                    }
                }
                // The map is always posted here, even when empty, because the null checks above
                // already passed.
                schemelist.postValue(freeproduclisthash)
            }
        }

        return schemelist
    }


    /**
     * Posts the stock item for one product code. When no row is found, the LiveData gets no value.
     */
    fun getStockItemProduct(
        projectid: String,
        storecode: String,
        useraccountid: String,
        basepackcode: String,
        ticketno: String,
        parentbasepackcode: String?
    ): LiveData<SMStockMaster?> {
        val mldStockData: MutableLiveData<SMStockMaster?> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            val stockItem = findStockItemProduct(
                projectid, storecode, useraccountid, basepackcode, ticketno, parentbasepackcode
            )
            if (stockItem != null) {
                mldStockData.postValue(stockItem)
            }
        }

        return mldStockData
    }

    /**
     * Runs on the caller's thread and returns the first row of the result, or null when there is
     * none.
     */
    private fun findStockItemProduct(
        projectid: String,
        storecode: String,
        useraccountid: String,
        basepackcode: String,
        ticketno: String,
        parentbasepackcode: String?
    ): SMStockMaster? {
            // The stock side is filtered to this one basepackcode for today, and the sales side to
            // this code, ticket, store, status '0' and today. The join therefore needs only pkd.
            // When a non-empty parent code is given, only sales lines whose attr17 holds that
            // parent are joined. Unlike the list queries, mrp here always comes from the stock
            // row.
            val query = if (pdbh.tableExists("ORDER_PRODUCTSCHEME_$projectid")) {
                "  Select a.* from  (" +
                        "   Select " +
                        "a.storecode," +
                        "  a.description," +
                        "  a.pkd," +
                        "  a.basepackcode," +
                        "  a.mrp," +
                        "  a.offer_mrp," +
                        "  a.openingstock," +
                        "  a.barcode," +
                        "  a.product_grouping," +
                        "  a.channel," +
                        "  a.format," +
                        "  a.category," +
                        "  a.taxvalue," +
                        "  a.sort_order_product," +
                        "  a.brand," +
                        "  a.view_type," +
                        "  a.pack_size_on_pack," +
                        "  case when a.basepackcode in (select productcode from ORDER_PRODUCTSCHEME_$projectid where storecode = a.storecode and productcode = a.basepackcode) then 'Yes' else 'No' end as scheme_available," +
                        " a.url," +
                        "  a.ismandatoryorder ," +
                        " a.titleviewtype," +
                        "b.qty as qty ," +
                        "b.attr1 as attr1," +
                        "b.attr2 as total, " +
                        " a.scheme_display as scheme_display, " +
                        " a.schemeid, a.freeproductjson" +
                        " from " +
                        " (  SELECT * From  STOCK_$projectid as stock  left join " +
                        " ORDER_PRODUCTSCHEME_$projectid as scheme  ON  stock.storecode = scheme.storecode  and stock.basepackcode = scheme.productcode " +
                        " WHERE stock.fuseraccountid = " + sqlText(useraccountid) + " " +
                        " AND stock.storecode=" + sqlText(storecode) + " " +
                        " AND Date(stock.fupdatedatetime)=date('now','localtime') " +
                        " AND stock.basepackcode = " + sqlText(basepackcode) + " " +
                        " GROUP BY stock.basepackcode,stock.pkd " +
                        " ORDER BY stock.basepackcode " +
                        " )a left join  (  SELECT * From SMSales  WHERE userid = " + sqlText(useraccountid) +
                        "  AND projectid=" + sqlText(projectid) +
                        " AND basepackcode =" + sqlText(basepackcode) +
                        " AND ticketno=" + sqlText(ticketno) + " " +
                        (if (parentbasepackcode != null && !TextUtils.isEmpty(parentbasepackcode))
                            " AND attr17 = " + sqlText(parentbasepackcode) + " " else "") +
                        " AND storecode=" + sqlText(storecode) + " " +
                        " AND status='0' " +
                        " AND Date(responsedate)=date('now','localtime') " +
                        " ORDER BY basepackcode " +
                        " )b ON a.pkd=b.pkd ) a group by a.basepackcode " +
                        " order by cast(a.sort_order_product as integer) "
            } else {
                ""
            }
            val stockdata: ArrayList<SMStockMaster> = pdbh.getStockdata(query)
            // The outer GROUP BY on basepackcode leaves at most one row, so taking index 0 loses
            // nothing.
            return if (stockdata.size > 0) stockdata[0] else null
    }

    /*
    Function to check if any offer is applied for this product
     */
    suspend fun checkOfferApplied(
        basepackcode: String?, storecode: String?,
        projectid: String?, userid: String?,
        ticketno: String?, mSalesType: String?,
    ): Boolean {
        // Returns true when any SMSales line in this store, project, user, ticket and sales type
        // has attr17 equal to the given product code, with no date filter. A null or empty result
        // gives false.
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            var clause: String? =
                ("Select * from SMSales Where storecode= " + sqlText(storecode) + " AND projectid= " + sqlText(projectid) + " AND userid= " + sqlText(userid) + " AND ticketno= " + sqlText(ticketno) + " AND salestype= " + sqlText(mSalesType) + " ")

            clause += ("AND attr17 = " + sqlText(basepackcode) + " ")
            val offerappliedList = pdbh.getSalesdata(clause)
            (offerappliedList != null && offerappliedList.size > 0)
        }
    }

    /**
     * Removes the offer lines tied to a product in the given scope, on the IO dispatcher and
     * without any completion signal.
     */
    fun deleteOfferProduct(
        basepackcode: String, storecode: String, projectid: String, userid: String,
        ticketno: String, mSalesType: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            var clause: String? =
                ("storecode= " + sqlText(storecode) + " AND projectid= " + sqlText(projectid) + " AND userid= " + sqlText(userid) + " AND ticketno= " + sqlText(ticketno) + " AND salestype= " + sqlText(mSalesType) + " ")

            // The parentheses keep the OR inside the scope filters. Without them, every row with
            // attr17 '0' would be deleted, whatever its store, user or ticket.
            clause += (" AND (attr17 = " + sqlText(basepackcode) + "  OR attr17 = '0') ")
            pdbh.deleteDataWhere("SMSales", clause)
        }
    }

    /**
     * Stores new deal values in attr6 and attr7 on every matching SMSales line, and sets status
     * and sync back to "0" on those lines.
     */
    fun updateDeal(
        attr6: String?, attr7: String?, userId: String?,
        projectId: String?, storeCode: String?,
        bu: String?, shipToId: String?,
        ticketno: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The ship-to id is matched against attr1 and the business unit against type. The
            // newlines and spaces in the string are plain whitespace to SQL.
            val clause = "userid=${sqlText(userId)}\n" +
                    "                     AND projectid=${sqlText(projectId)}\n" +
                    "                     AND storecode=${sqlText(storeCode)}\n" +
                    "                     AND type=${sqlText(bu)}\n" +
                    "                     AND attr1 =${sqlText(shipToId)}\n" +
                    "                     AND ticketno=${sqlText(ticketno)}"
            val mSalesMaster = ContentValues()
            mSalesMaster.put("status", "0")
            mSalesMaster.put("sync", "0")
            mSalesMaster.put("attr6", attr6)
            mSalesMaster.put("attr7", attr7)
            pdbh.updateSalesMaster(mSalesMaster, clause)
        }
    }

    /**
     * Fills totalmrp for each stock row from the order-line JSON in attr5, then hands the list to
     * the adapter when there is one. It runs on the caller's thread.
     */
    fun calculateDataToDisplay(
        myRecyclerViewAdapter: OrderEntryListAdapter?,
        smStockMasters: java.util.ArrayList<SMStockMaster>
    ) {
        var mOrderLineObject: OrderLineData?
        smStockMasters.forEach {
            // A row with no saved line shows an empty total, and its mrp is left as it is.
            if (it.attr5.isNullOrEmpty()) {
                it.totalmrp = ""
            } else {
                mOrderLineObject =
                    Gson().fromJson(it.attr5 ?: "", OrderLineData::class.java)
                val mLineValueExcl = mOrderLineObject?.lineValueExcl?.toDouble() ?: 0.0
                val mLineValueDiscount =
                    mOrderLineObject?.lineValueDiscount?.toDouble() ?: 0.0
                // Net line value is the exclusive value minus the discount: lineValueExcl "120.50"
                // and lineValueDiscount "20.50" give 100.0, which toFixDecimalFormat then formats.
                it.totalmrp =
                    (mLineValueExcl - mLineValueDiscount).toFixDecimalFormat()
                // mrp is reformatted only for rows that have a saved line, and a non-numeric mrp
                // would throw here.
                it.mrp = it.mrp?.toDouble()?.toFixDecimalFormat()
            }
        }
        myRecyclerViewAdapter?.setDataModelList(smStockMasters)
    }

    /**
     * A deal counts as valid only when both the quantity and the amount are above zero; a deal
     * with a quantity but a 0.0 amount is rejected.
     */
    fun isValidNewDeal(): Boolean {
        return (dealQuantity > 0 && dealAmount > 0.0)
    }

    /**
     * Loads the last saved deal of a stock row into the deal fields, so isValidNewDeal and the
     * price fields reflect that row.
     */
    fun parseLastDealData(smStockMaster: SMStockMaster?) {
        // Clearing first means a row whose attr7 holds no deal JSON leaves all five prices at 0.0,
        // not the previous row's values.
        removeDealData()
        // Gson returns null for a null attr7, which skips the price block below.
        val dealData = Gson().fromJson(smStockMaster?.attr7, OrderDealData::class.java)
        // A null stock row gives quantity 0, so isValidNewDeal then returns false.
        dealQuantity = smStockMaster?.qty ?: 0
        dealAmount = 0.0
        // attr6 becomes the amount when the helper reports it non-empty; otherwise the amount
        // stays 0.0.
        smStockMaster?.attr6?.let {
            dealAmount = if (TextUtils.isNotEmpty(it)) {
                it.toDouble()
            } else {
                0.0
            }
        }

        if (dealData != null){
            minPromoPrice = dealData.minPromoPriceExcl?.toDouble() ?: 0.0
            dealVsMinPrice = dealData.dealvsMinPrice?.toDouble() ?: 0.0
            dealSingleUnitPrice = dealData.dealSingleUnitPriceExcl?.toDouble() ?: 0.0
            shrinkCyclePrice = dealData.shrinkCyclePriceExcl?.toDouble() ?: 0.0
            dealShrinkPrice = dealData.dealShrinkPriceIncl?.toDouble() ?: 0.0
        }
    }

    /**
     * Clears only the five prices; dealQuantity, dealAmount and dealStockMaster keep their values.
     */
    fun removeDealData() {
        minPromoPrice = 0.0
        dealVsMinPrice = 0.0
        dealSingleUnitPrice = 0.0
        shrinkCyclePrice = 0.0
        dealShrinkPrice = 0.0
    }

    /**
     * Quotes the value as an SQL string literal with inner quotes escaped. Because toString runs
     * first, a null argument becomes the text 'null' and matches only rows that store that word.
     */
    private fun sqlText(value: Any?): String {
        return DatabaseUtils.sqlEscapeString(value.toString())
    }
}
