/*
 * Lists draft order-return headers in a RecyclerView, one row per SMSalesMaster. Each row's totals
 * are computed from the SMSales table when the row is bound. Callers set the currency, number
 * format, ship-to id and business unit, then hand in the list with setDataModelList.
 * onBindViewHolder passes each header to ViewHolder.bindSKU, which runs three queries sharing one
 * filter and writes the results into the row binding. Edit and delete taps go to the listener
 * given to setButtonListener.
 */
package com.eldatec.smart.smart.ui.tgorder.draft.orderlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.eldatec.smart.data.AppData
import com.eldatec.smart.database.PlexiceDBHelper
import com.eldatec.smart.databinding.ListItemOrderReturnDraftBinding
import com.eldatec.smart.smart.data.model.SMSalesMaster
import com.eldatec.smart.smart.ui.order.orderreturns.draft.orderlist.OrderReturnDraftButtonListener
import com.eldatec.smart.smart.utils.DateUtils
import com.eldatec.smart.smart.utils.getFormatedAmount

class OrderReturnDraftListAdapter : RecyclerView.Adapter<OrderReturnDraftListAdapter.ViewHolder>() {
    private var listData: ArrayList<SMSalesMaster> = ArrayList()
    private var pdbh: PlexiceDBHelper
    private lateinit var orderReturnDraftButtonListener: OrderReturnDraftButtonListener
    /**
     * Pattern handed to getFormatedAmount for the row total; setNumberFormat changes it only for
     * rows bound afterwards.
     */
    private var mNumberFormat: String = "##,##,##,###.##"
    private var mCurrency: String? = null
    /**
     * businessUnit and shipToId are read at bind time into every query's type and attr9 filters,
     * so set them before setDataModelList or rows already bound keep results from the old filter.
     */
    private var businessUnit: String? = null
    private var shipToId: String? = null

    init {
        pdbh = AppData.getInstance().dbHelper
    }

    fun setCurrencySymbol(mCurrency: String?) {
        this.mCurrency = mCurrency
    }

    fun setShipToId(shipToId: String?) {
        this.shipToId = shipToId
    }

    fun setBusinessUnit(businessUnit: String?) {
        this.businessUnit = businessUnit
    }

    /**
     * Keeps a reference to the caller's list rather than a copy and redraws every row; later edits
     * to that list appear only after another notify call.
     */
    fun setDataModelList(dataModelList: ArrayList<SMSalesMaster>) {
        listData = dataModelList
        notifyDataSetChanged()
    }


    fun setNumberFormat(mFormat: String) {
        this.mNumberFormat = mFormat
    }

    fun getDataModelList(): ArrayList<SMSalesMaster> {
        return listData
    }

    fun setButtonListener(orderReturnDraftButtonListener: OrderReturnDraftButtonListener) {
        this.orderReturnDraftButtonListener = orderReturnDraftButtonListener
    }

    // Escapes single quotes so a value cannot break out of its SQL string literal
    private fun sqlValue(value: Any?): String? {
        return value?.toString()?.replace("'", "''")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ListItemOrderReturnDraftBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataModel = this.listData[position]
        holder.bindSKU(dataModel)

        // Listeners are replaced on every bind so a recycled row acts on the header now at its
        // position; a tap before setButtonListener throws, since the listener is lateinit.
        holder.mBinding?.btnEdit?.setOnClickListener {
            orderReturnDraftButtonListener.onEditClickListener(dataModel)
        }
        holder.mBinding?.btnDelete?.setOnClickListener {
            orderReturnDraftButtonListener.onDeleteClickListener(dataModel)
        }
    }

    override fun getItemCount(): Int {
        return if (listData.size > 0) listData.size else 0

    }

    inner class ViewHolder(binding: ListItemOrderReturnDraftBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var mBinding: ListItemOrderReturnDraftBinding? = binding
        var value: MutableLiveData<String> = MutableLiveData()
        fun bindSKU(dataModel: SMSalesMaster?) {
            // billdate is parsed with the yyyy-MM-dd pattern and shown with the dd MMM yyyy
            // pattern.
            val convertedDate =
                DateUtils.getFormatedDateIntoPatternOf(DateUtils.parseDate("yyyy-MM-dd",dataModel?.billdate), "dd MMM yyyy")


            // Counts this header's SMSales return lines: same store, ticket, user and project,
            // status 0 or 2, matching shipToId and businessUnit, and a responsedate falling on
            // today's local date by SQLite's Date('now','localtime').
            val skus =
                " SELECT basepackcode FROM SMSales " +
                        " WHERE storecode='" + sqlValue(dataModel?.storecode) + "' AND ticketno = '" + sqlValue(dataModel?.ticketNo) + "' " +
                        "AND salestype = 'RTN'  AND status IN ('0','2') AND attr9 = '${sqlValue(shipToId)}' AND type = '${sqlValue(businessUnit)}'" +
                        " AND Date(responsedate)= Date('now','localtime')" +
                        " AND userid='" + sqlValue(dataModel?.userId) + "' AND projectid='" + sqlValue(dataModel?.projectId) + "'"
            var totalProdcuts: Int = pdbh.getRecordCount(skus)

            // Same filter, counting distinct attr10 values; the count is replaced below by the
            // summed quantity.
            val basepackcodes =
                " SELECT distinct attr10 FROM SMSales " +
                        " WHERE storecode='" + sqlValue(dataModel?.storecode) + "' AND ticketno = '" + sqlValue(dataModel?.ticketNo) + "' " +
                        "AND salestype = 'RTN'  AND status IN ('0','2') AND attr9 = '${sqlValue(shipToId)}' AND type = '${sqlValue(businessUnit)}'" +
                        " AND Date(responsedate)= Date('now','localtime')" +
                        " AND userid='" + sqlValue(dataModel?.userId) + "' AND projectid='" + sqlValue(dataModel?.projectId) + "'"
            var totalCases: Int = pdbh.getRecordCount(basepackcodes)


            //get order Number
            val query =
                " SELECT * FROM SMSales " +
                        " WHERE storecode='" + sqlValue(dataModel?.storecode) + "' AND ticketno = '" + sqlValue(dataModel?.ticketNo) + "' " +
                        "AND salestype = 'RTN'  AND status IN ('0','2') AND attr9 = '${sqlValue(shipToId)}' AND type = '${sqlValue(businessUnit)}'" +
                        " AND Date(responsedate)= Date('now','localtime')" +
                        " AND userid='" + sqlValue(dataModel?.userId) + "' AND projectid='" + sqlValue(dataModel?.projectId) + "'"

            // Loads the same rows to derive the order number, amount and cases; the !! throws if
            // getSalesdata returns null.
            var siList = pdbh.getSalesdata(query)!!

            var ordernum: String = ""
            var ttlAmt: Double = 0.0
            var ttlCases: Int = 0
            // Sums qty*mrp and qty over all rows. For example, rows (qty 3, mrp 10.0) and (qty 2,
            // mrp 5.5) give ttlAmt 41.0 and ttlCases 5. ordernum ends as the last row's attr4.
            for (item in siList) {
                ordernum = item.attr4
                ttlAmt += (item.qty * item.mrp)
                ttlCases += item.qty
            }
            totalCases = ttlCases
            mBinding?.totalCases = totalCases.toString()
            mBinding?.ticketNo = ordernum
            // The draft message is looked up in the type master for this header's project under
            // the MsgForDraft key.
            mBinding?.msgForDraft = pdbh.gettypemasterstringValue(dataModel?.projectId,"MsgForDraft")

            mBinding?.date = convertedDate

            mBinding?.totalProducts = totalProdcuts.toString()
            mBinding?.totalInclusive = getFormatedAmount(ttlAmt, mNumberFormat)
            mBinding?.currency = mCurrency

            // Applies the values immediately instead of on the next frame, so a recycled row does
            // not briefly show the previous header.
            mBinding?.executePendingBindings()
        }
    }
}
