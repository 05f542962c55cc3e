/*
 * Holds the state and database work behind an order-entry screen. It reads stock rows and
 * already-entered sales from the local database through PlexiceDBHelper, and it writes, updates
 * and deletes rows of the SMSales table. Query methods launch on Dispatchers.IO in viewModelScope
 * and return a new LiveData that is filled later with postValue, so callers must observe the
 * returned object rather than read its value at once. Write methods launch and return at once,
 * except insertDataintoSalesMaster, which suspends and returns the helper's result. Deal figures
 * live in plain fields: parseLastDealData fills them from a row, removeDealData zeroes the prices
 * and isValidNewDeal checks quantity and price.
 */
package com.eldatec.smart.smart.ui.tgorder.entry

import android.app.Application
import android.content.ContentValues
import android.database.DatabaseUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.eldatec.smart.data.AppData
import com.eldatec.smart.database.PlexiceDBHelper
import com.eldatec.smart.smart.data.model.OrderDealData
import com.eldatec.smart.smart.data.model.OrderLineData
import com.eldatec.smart.smart.data.model.SMSalesMaster
import com.eldatec.smart.smart.data.model.SMStockMaster
import com.eldatec.smart.smart.ui.tgorder.entry.orderlist.OrderEntryListAdapter
import com.eldatec.smart.smart.utils.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * As an AndroidViewModel its fields survive screen recreation, and coroutines launched in
 * viewModelScope are cancelled when the view model is cleared.
 */
class OrderEntryFragmentVM(application: Application) : AndroidViewModel(application) {
    /**
     * Stock row whose deal is being edited, reachable through the getter and setter below and
     * directly from code in the same module.
     */
    internal var dealStockMaster: SMStockMaster? = null
    var taxValue = 0.0
    var lastAddedRecord: SMStockMaster? = null
    var lastAddedBasePack: String? = null
    fun getDealStockMaster(): SMStockMaster? {
        return dealStockMaster
    }

    fun setDealStockMaster(dealStockMaster: SMStockMaster?) {
        this.dealStockMaster = dealStockMaster
    }

    /**
     * Taken from the AppData singleton when the view model is created, so every method here works
     * on that one helper.
     */
    internal var pdbh : PlexiceDBHelper = AppData.getInstance().dbHelper

    /**
     * Turns any value into a single-quoted SQL literal with inner quotes doubled, e.g. O'Neil
     * becomes 'O''Neil'; every hand-built query below relies on it. A null becomes the text
     * 'null', so it matches the string null rather than SQL NULL.
     */
    private fun sqlValue(value: Any?): String = DatabaseUtils.sqlEscapeString(value.toString())
    /**
     * Reads qty and attr5 of the SMSales rows for one store, user, project, ticket and sales type.
     * When any argument is null, or the helper returns null or no rows, nothing is posted and
     * observers receive no value at all.
     */
    fun getPurchaseData(
        projectid: String?,
        storecode: String?,
        useraccountid: String?,
        ticketno: String?,
        mSalesType: String?
    ): MutableLiveData<ArrayList<SMStockMaster>> {
        val data = MutableLiveData<ArrayList<SMStockMaster>>()
        viewModelScope.launch(Dispatchers.IO){
            if (useraccountid == null || projectid == null || storecode == null || ticketno == null || mSalesType == null) {
            } else {
                val stockdata = pdbh.getStockdata(
                    " Select qty,attr5 from SMSales \n" +
                            "                                            Where storecode = ${sqlValue(storecode)} \n" +
                            "                                            AND userid = ${sqlValue(useraccountid)}\n" +
                            "                                            AND projectid = ${sqlValue(projectid)} \n" +
                            "                                            AND ticketno = ${sqlValue(ticketno)}\n" +
                            "                                            AND salestype=${sqlValue(mSalesType)}"
                )
                if (stockdata != null && stockdata.size > 0) {
                    data.postValue(stockdata)
                }

            }
        }
        return data
    }

    /**
     * Deal prices filled by parseLastDealData from the row's OrderDealData JSON; each stays 0.0
     * when its JSON field is absent.
     */
    var minPromoPrice = 0.0
    var dealVsMinPrice = 0.0
    var dealSingleUnitPrice = 0.0
    var shrinkCyclePrice = 0.0
    var dealShrinkPrice = 0.0
    /**
     * dealQty and dealPrice are set by parseLastDealData and together decide isValidNewDeal.
     */
    var dealQty: Int = 0
    var dealPrice: Double = 0.0
    var packSize: Double = 0.0
    /**
     * mBusinessUnitId and mBillToId are overwritten from the first row on each
     * calculateDataToDisplay call.
     */
    var mBusinessUnitId: String? = null
    var mBusinessUnitName: String? = null
    var mBillToId: String? = null

    /**
     * Posts the distinct non-empty brands in the project's stock table for one store, user and
     * ship-to id. The table name is mProjectId appended to STOCK_, e.g. project 12 reads STOCK_12,
     * so it must name an existing table. A null mShipToId is compared as the text 'null'; a null
     * for any other argument posts nothing.
     */
    fun getStockTitleDataCategory( mProjectId: String?, mStoreCode: String?,
                                   mUserAccountId: String?,
                                   mType: String?, mShipToId: String?) : LiveData<ArrayList<SMStockMaster> >{
        var data = MutableLiveData<ArrayList<SMStockMaster>>()
        viewModelScope.launch(Dispatchers.IO) {
            if (mProjectId == null || mStoreCode == null || mUserAccountId == null ||mType == null){
            }else{
                // Strips spaces and control characters at both ends, so " ALL " still counts as
                // ALL.
                val trim = mType.trim { it <= ' ' }
                if (trim != null) {

                    val BRAND_SELECTION: String =
                        " Select distinct brand from STOCK_" +
                                mProjectId +
                                " Where storecode = " + sqlValue(mStoreCode) +
                                " AND fuseraccountid = " + sqlValue(mUserAccountId) +
                                " AND shiptoid=" + sqlValue(mShipToId)

                    // ALL in any letter case drops the type filter; any other value keeps only
                    // brands of that type.
                    val query = if (!trim.equals(
                            "ALL",
                            ignoreCase = true
                        )
                    ) BRAND_SELECTION + " AND type = " + sqlValue(trim) + " " else BRAND_SELECTION
                    val finalQuery: String
                    // Casting sort_order_brand to integer sorts numerically, so 10 comes after 9
                    // rather than after 1.
                    finalQuery = query + " AND (brand IS NOT NULL AND brand <> '') order by cast(sort_order_brand as integer)"

                    data.postValue(pdbh.getStockdata(finalQuery))
                }
            }
        }
        return data
    }

    /**
     * Posts today's stock rows for one type and ship-to id, each joined with the pending (status
     * '0') SMSales row of the same basepackcode and pkd entered today on this ticket and sales
     * type. A matched row returns the sales qty, attr1 to attr20 and the sales mrp when that is
     * non-empty; an unmatched row keeps null sales columns and the stock mrp. Both date tests use
     * local time, so rows from before local midnight drop out.
     */
    fun getStockListData(
        projectid: String, storecode: String,
        useraccountid: String,
        selectedtab: String?, type: String?, shipToId: String?, ticketno: String, salesType: String
    ): LiveData<ArrayList<SMStockMaster>> {

        var data = MutableLiveData<ArrayList<SMStockMaster>>()
        viewModelScope.launch(Dispatchers.IO) {
            // Today's stock rows, joined with the sales already entered for this ticket
            var STOCK_SELECTION=
            "  Select a.* from " +
                    " (" +
                    "   Select" +
                    " a.storecode," +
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
                    "  a.type," +
                    "  a.brand," +
                    "  a.view_type," +
                    "  a.pack_size_on_pack," +
                    "  a.url," +
                    "  a.is_promotion ," +
                    " a.minpromoprice" +
                    " , a.family," +
                    "  a.ismandatoryorder , a.titleviewtype, a.shiptoid , a.billtoid , a.islisted , a.nolistedreason , b.qty as qty , b.attr1 as attr1,b.attr2 as attr2,b.attr3 as attr3,b.attr4 as attr4,b.attr5 as attr5,b.attr6 as attr6,b.attr7 as attr7,b.attr8 as attr8,b.attr9 as attr9,b.attr10 as attr10" +
                    ", b.attr11 as attr11,b.attr12 as attr12,b.attr13 as attr13,b.attr14 as attr14,b.attr15 as attr15,b.attr16 as attr16,b.attr17 as attr17,b.attr18 as attr18,b.attr19 as attr19,b.attr20 as attr20 ," +
                    "a.scheme_display as scheme_display from  " +
                    "(  SELECT * From  STOCK_" + projectid +
                    " WHERE fuseraccountid = " + sqlValue(useraccountid) + " " +
                    " AND storecode=" + sqlValue(storecode) + " " +
                    " AND type=" + sqlValue(type) + " " +
                    " AND shiptoid=" + sqlValue(shipToId) + " " +
                    " AND Date(fupdatedatetime)=date('now','localtime') "
            var QUERY: String
            // A non-empty selectedtab narrows the list to that brand; otherwise every brand of the
            // type is listed.
            if (selectedtab != null && !TextUtils.isEmpty(selectedtab)) {
                QUERY = STOCK_SELECTION + " AND brand <> '' AND brand IS NOT NULL  AND brand = " + sqlValue(selectedtab) + " "
            } else {
                QUERY = STOCK_SELECTION
            }

            // The inner GROUP BY keeps one stock row per basepackcode and pkd, and the outer one
            // keeps one row per basepackcode, so a pack with several pkd values appears once and
            // SQLite decides which pkd row is kept. The final order casts sort_order_product to
            // integer for a numeric sort.
            QUERY=  QUERY +" GROUP BY basepackcode,pkd  ORDER BY basepackcode  " +
                    ")a " +
                    "left join  " +
                    "(  SELECT * From SMSales  " +
                    "WHERE userid = " + sqlValue(useraccountid) + "  " +
                    "AND projectid=" + sqlValue(projectid) + " " +
                    "AND ticketno=" + sqlValue(ticketno) + "  " +
                    "AND salestype=" + sqlValue(salesType) + "  " +
                    "AND type=" + sqlValue(type) + "  " +
                    "AND storecode=" + sqlValue(storecode) + "  " +
                    "AND status='0'  " +
                    "AND Date(responsedate)=date('now','localtime')  " +
                    "ORDER BY basepackcode  " +
                ")b on a.basepackcode=b.basepackcode  " +
                "AND a.pkd=b.pkd ) a group by a.basepackcode  " +
                "order by cast(a.sort_order_product as integer) "
            // Posts whatever the helper returns, an empty list included, so observers get a value
            // once the query finishes.
            var stockdata =  pdbh.getStockdata(QUERY)
            data.postValue( stockdata)
        }
        return data
    }

    /**
     * Suspends the caller until the insert finishes on the IO dispatcher and returns the helper's
     * Long. Adding viewModelScope's context ties the work to that scope's job.
     */
    suspend fun insertDataintoSalesMaster(sales: SMSalesMaster): Long {
        return withContext(viewModelScope.coroutineContext+Dispatchers.IO){
             pdbh.insertSalesMasterForOrder(sales)
        }
    }
    /**
     * Deletes every SMSales row of this store, project, user, ticket and sales type whose
     * basepackcode matches the stock row, whatever its pkd or status. It runs in the background,
     * so a read launched right after may still see the rows.
     */
    fun deletedatafromDB(
        stockMaster: SMStockMaster,
        projectid: String,
        userid: String,
        ticketno: String,
        salesType: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            var condition: String = "storecode" + "= " + sqlValue(stockMaster.storecode) + " " +
                    "AND " + "projectid" + "= " + sqlValue(projectid) + " " +
                    "AND " + "userid" + "= " + sqlValue(userid) + " " +
                    "AND " + "ticketno" + "= " + sqlValue(ticketno) + " " +
                    "AND " + "salestype" + "= " + sqlValue(salesType) + " "
            condition += "AND basepackcode = " + sqlValue(stockMaster.getBasepackCode()) + " "
            pdbh.deleteDataWhere("SMSales", condition);
        }
    }

    /**
     * Deletes this ticket's rows whose attr17 equals basepackcode, together with its rows whose
     * attr17 is '0'.
     */
    fun deleteOfferProduct(
        basepackcode: String,
        storecode: String,
        projectid: String,
        userid: String,
        ticketno: String,
        salesType: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            var condition: String = "storecode" + "= " + sqlValue(storecode) + " " +
                    "AND " + "projectid" + "= " + sqlValue(projectid) + " " +
                    "AND " + "userid" + "= " + sqlValue(userid) + " " +
                    "AND " + "ticketno" + "= " + sqlValue(ticketno) + " " +
                    "AND " + "salestype" + "= " + sqlValue(salesType) + " "
            // The parentheses keep the OR inside the attr17 test; without them any SMSales row
            // with attr17 '0' would match, whatever its store, user or ticket.
            condition += " AND (attr17 = " + sqlValue(basepackcode) + "  " + "OR attr17 = '0') "
            pdbh.deleteDataWhere("SMSales", condition)
        }

    }

    /**
     * Writes attr10 to attr15 to every SMSales row of the ticket for this user, project, store,
     * type, ship-to id (held in attr1) and sales type, so every line of the order gets the same
     * values.
     */
    fun updateSalesAttributes(
        attr10: String?,
        attr11: String?,
        attr12: String?,
        attr13: String?,
        attr14: String?,
        attr15: String?, userId: String?,
        projectId: String?,
        storeCode: String?,
        bu: String?,
        shipToId: String?,
        ticketno: String?, salesType: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val whereClause =
                "userid" + "=" + sqlValue(userId) + " AND " + "projectid" + "=" + sqlValue(projectId) + " AND " + "storecode" + "=" + sqlValue(storeCode)
            val whereClause1 = whereClause +
                    " AND " + "type" + "=" + sqlValue(bu) + " AND " + "attr1" + " =" + sqlValue(shipToId) + " AND " + "ticketno" + "=" + sqlValue(ticketno) + " " +
                    "AND " + "salestype" + "=" + sqlValue(salesType)
            val values = ContentValues()
            // Status '0' keeps the rows visible to getStockListData, which joins only status '0'
            // sales rows.
            values.put("status", "0")
            values.put("sync", "0")
            values.put("attr10", attr10)
            values.put("attr11", attr11)
            values.put("attr12", attr12)
            values.put("attr13", attr13)
            values.put("attr14", attr14)
            values.put("attr15", attr15)

            pdbh.updateSalesMaster(values, whereClause1)
        }
    }
    /**
     * Sets each row's totalmrp to lineValueExcl minus lineValueDiscount from the OrderLineData
     * JSON in attr5, e.g. 120 and 20 give "100.0". A missing field counts as 0.0, and a null or
     * empty attr5 gives an empty string. The same list object then becomes both the adapter's data
     * and its search list, and the first row supplies mBusinessUnitId and mBillToId.
     */
    fun calculateDataToDisplay(
        myRecyclerViewAdapter:OrderEntryListAdapter?,
        smStockMasters: ArrayList<SMStockMaster>
    ) {
        for (smStockMaster in smStockMasters) {
            if (smStockMaster.attr5 == null || smStockMaster.attr5.isEmpty()) {
                smStockMaster.totalmrp = ""
            } else {
                val orderLineData = Gson().fromJson(
                    smStockMaster.attr5, OrderLineData::class.java
                )
                val lineValueExcl =
                    if (orderLineData?.lineValueExcl == null) 0.0 else orderLineData.lineValueExcl!!
                        .toDouble()
                val lineValueDiscount =
                    if (orderLineData?.lineValueDiscount == null) 0.0 else orderLineData.lineValueDiscount!!
                        .toDouble()
                val totalAmount = (lineValueExcl - lineValueDiscount).toString()
                smStockMaster.totalmrp = totalAmount
            }
        }
        mBusinessUnitId = smStockMasters[0].family
        mBillToId = smStockMasters[0].billToId
        if (myRecyclerViewAdapter != null) {
            myRecyclerViewAdapter!!.setDataModelList(smStockMasters)
        }
        if (myRecyclerViewAdapter != null) {
            myRecyclerViewAdapter!!.searchList = smStockMasters

        }
    }

    /**
     * Writes the deal price to attr6 and the deal JSON to attr7, the columns parseLastDealData
     * reads back, plus the row's qty, and resets status and sync to '0'. A null smStockMaster
     * matches basepackcode 'null' and writes qty "0".
     */
    fun updateDeal(
        attr6: String?,
        attr7: String?,userId: String?,
        projectId: String?,
        storeCode: String?,
        bu: String?,
        shipToId: String?,
        ticketno: String,smStockMaster: SMStockMaster?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Matches the rows of this base pack on the ticket for this type and ship-to id,
            // whatever the sales type.
            val whereClause ="userid="+sqlValue(userId)+"\n" +
                    "                     AND projectid="+sqlValue(projectId)+"\n" +
                    "                     AND storecode="+sqlValue(storeCode)+"\n" +
                    "                     AND type="+sqlValue(bu)+"\n" +
                    "                     AND attr1 ="+sqlValue(shipToId)+"\n" +
                    "                     AND ticketno="+sqlValue(ticketno)+"\n" +
                    "                     AND basepackcode="+sqlValue(smStockMaster?.basepackCode)
            val values = ContentValues()
            values.put("status", "0")
            values.put("sync", "0")
            values.put("attr6", attr6)
            values.put("attr7", attr7)
            values.put("qty", smStockMaster?.qty?.toString() ?: "0")
            pdbh.updateSalesMaster(values, whereClause)
        }
    }

    /**
     * True only when both values are positive, e.g. 3 units at price 0.0 is not a valid deal.
     */
    val isValidNewDeal: Boolean
        get() = dealQty > 0 && dealPrice > 0

    /**
     * Restores the deal fields from a stored row. qty becomes dealQty, or 0 when the row or its
     * qty is null. attr6 parsed as a number becomes dealPrice, or 0.0 when null or empty. The JSON
     * in attr7 fills the five price fields. Gson returns null for a null string, so a row without
     * attr7 leaves those prices at the 0.0 set by removeDealData rather than values from an
     * earlier row.
     */
    fun parseLastDealData(smStockMaster: SMStockMaster?) {
        removeDealData()
        val orderDealData = Gson().fromJson(
            smStockMaster?.attr7, OrderDealData::class.java
        )
        dealQty = smStockMaster?.qty?:0
        dealPrice = 0.0
        if (smStockMaster?.attr6 != null) dealPrice =
            if (TextUtils.isNotEmpty(smStockMaster.attr6)) smStockMaster.attr6
                .toDouble() else 0.0
        if (orderDealData != null) {
            minPromoPrice =
                if (orderDealData.minPromoPriceExcl == null) 0.0 else orderDealData.minPromoPriceExcl!!.toDouble()
            dealVsMinPrice =
                if (orderDealData.dealvsMinPrice == null) 0.0 else orderDealData.dealvsMinPrice!!
                    .toDouble()
            dealSingleUnitPrice =
                if (orderDealData.dealSingleUnitPriceExcl == null) 0.0 else orderDealData.dealSingleUnitPriceExcl!!
                    .toDouble()
            shrinkCyclePrice =
                if (orderDealData.shrinkCyclePriceExcl == null) 0.0 else orderDealData.shrinkCyclePriceExcl!!
                    .toDouble()
            dealShrinkPrice =
                if (orderDealData.dealShrinkPriceIncl == null) 0.0 else orderDealData.dealShrinkPriceIncl!!
                    .toDouble()
        }
    }

    /**
     * Zeroes only the five price fields; dealQty and dealPrice keep their values, and
     * parseLastDealData sets those itself.
     */
    fun removeDealData() {
        minPromoPrice = 0.0
        dealVsMinPrice = 0.0
        dealSingleUnitPrice = 0.0
        shrinkCyclePrice = 0.0
        dealShrinkPrice = 0.0
    }


}
