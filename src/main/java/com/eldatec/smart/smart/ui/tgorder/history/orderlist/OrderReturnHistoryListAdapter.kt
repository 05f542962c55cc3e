/*
 * Shows a list of SMOrderHistory return records as cards, each with the record, the currency and a
 * formatted inclusive total. The host sets the currency, the number format and the edit listener,
 * then passes the list through setDataModelList, which redraws every card. Each bind parses the
 * record's ordertimeline JSON into ReturnDetails. Its timeline goes to a nested
 * ReturnTimeLineAdapter through setupTimeLine, and its serials go to a new serials adapter.
 * setButtonListener must run before any edit click, or reading the lateinit listener throws.
 */
package com.eldatec.smart.smart.ui.tgorder.history.orderlist

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.eldatec.smart.databinding.ListItemOrderReturnHistoryTgBinding
import com.eldatec.smart.smart.data.model.ReturnDetails
import com.eldatec.smart.smart.data.model.ReturnHistorySerials
import com.eldatec.smart.smart.data.model.ReturnOrderTimeLine
import com.eldatec.smart.smart.data.model.SMOrderHistory
import com.eldatec.smart.smart.data.model.SMSalesMaster
import com.eldatec.smart.smart.ui.order.orderreturns.draft.orderlist.OrderReturnDraftButtonListener
import com.eldatec.smart.smart.ui.order.orderreturns.history.orderlist.OrderReturnHistorySerialsListAdapter
import com.eldatec.smart.smart.utils.getFormatedAmount
import com.eldatec.smart.smart.utils.toPixel

class OrderReturnHistoryListAdapter : RecyclerView.Adapter<OrderReturnHistoryListAdapter.ViewHolder>() {

    private var listData = ArrayList<SMOrderHistory>()
    private var mCurrency: String? = null
    /**
     * Pattern passed to getFormatedAmount until setNumberFormat replaces it.
     */
    private var mNumberFormat: String = "##,##,##,###.##"
    private lateinit var orderReturnDraftButtonListener: OrderReturnDraftButtonListener

    fun setCurrencySymbol(mCurrency: String?) {
        this.mCurrency = mCurrency
    }
    fun setNumberFormat(mFormat: String) {
        this.mNumberFormat = mFormat
    }

    fun getDataModelList(): ArrayList<SMOrderHistory>? {
        return listData
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataModelList(dataModelList: ArrayList<SMOrderHistory>) {
        // Keeps a reference to the caller's list, so later changes to that list appear on the next
        // bind.
        this.listData = dataModelList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListItemOrderReturnHistoryTgBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataModel = listData[position]
        holder.bindSKU(dataModel, position)
    }

    override fun getItemCount(): Int {
        return if (listData.size > 0) {
            listData.size
        } else {
            0
        }
    }

    fun setButtonListener(orderReturnDraftButtonListener: OrderReturnDraftButtonListener) {
        this.orderReturnDraftButtonListener = orderReturnDraftButtonListener
    }


    inner class ViewHolder(binding: ListItemOrderReturnHistoryTgBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var mBinding: ListItemOrderReturnHistoryTgBinding? = binding
        var value: MutableLiveData<String> = MutableLiveData()

        @SuppressLint("SetTextI18n")
        fun bindSKU(dataModel: SMOrderHistory?, position: Int) {
            val gson = Gson()
            mBinding?.let { binding ->
                binding.data = dataModel
                binding.currency = mCurrency
                // A null record or null total is formatted as 0.0 instead of leaving the total
                // blank.
                val amount = dataModel?.totalinclusive?.toDouble() ?: 0.0
                binding.totalInclusive = getFormatedAmount(amount, mNumberFormat)
            }
            // Margins are set on every bind because holders are reused, so a holder once bound as
            // the last card is reset to the small margin.
            val params = mBinding?.cvSerialMain?.layoutParams as RecyclerView.LayoutParams

            // The last item gets extra bottom space
            if (position==listData.size-1)
                params.bottomMargin = mBinding?.root?.context?.let { 50.toPixel(it) } ?: 0
            else
                params.bottomMargin = mBinding?.root?.context?.let { 5.toPixel(it) } ?: 0

            // Pushes the bound values into the views now, before the nested lists are set up.
            mBinding?.executePendingBindings()
            Log.e("Marlo", " timeline ${dataModel?.ordertimeline}")
            // fromJson returns null for null or empty text, so this declaration is nullable.
            val returnDetails: ReturnDetails? =
                gson.fromJson(dataModel?.ordertimeline, ReturnDetails::class.java)
            // mBinding is set from the constructor and nothing in this adapter sets it to null, so
            // the assertion holds here.
            setupTimeLine(returnDetails, mBinding!!, dataModel)


            // A new serials adapter replaces whatever a recycled holder showed; when no details
            // were parsed, an empty list leaves the serial list blank.
            orderReturnHistorySerialsListAdapter = OrderReturnHistorySerialsListAdapter()
            orderReturnHistorySerialsListAdapter.setDataModelList((returnDetails?.returnHistorySerials ?: ArrayList<ReturnHistorySerials>()) as ArrayList<ReturnHistorySerials>)
            mBinding?.rvSerials?.adapter = orderReturnHistorySerialsListAdapter

            // The click handler is set again on each bind, so a reused holder edits the record it
            // now shows; the listener receives an SMSalesMaster with only ticketNo filled from the
            // record.
            mBinding?.btnEdit?.setOnClickListener {
                val orderReturnDraft = SMSalesMaster()
                orderReturnDraft.ticketNo = dataModel?.ticketno
                orderReturnDraftButtonListener.onEditClickListener(orderReturnDraft)
            }
        }

        lateinit var orderReturnHistorySerialsListAdapter: OrderReturnHistorySerialsListAdapter
    }

    /**
     * Example: details with an empty returnTimeLine hide rvTimeline, while details with three
     * entries show it and attach a new ReturnTimeLineAdapter. The entries are handed over only
     * when the record's sync is non-null, and sync is converted with toInt first.
     */
    private fun setupTimeLine(
        returnDetails: ReturnDetails?,
        mBinding: ListItemOrderReturnHistoryTgBinding,
        dataModel: SMOrderHistory?
    ) {
        var returnTimeLine: List<ReturnOrderTimeLine>? = null
        if (null != returnDetails) {
            returnTimeLine = returnDetails.returnTimeLine
            var timelineAdapter: ReturnTimeLineAdapter? = null
            mBinding.rvTimeline.setVisibility(View.GONE)
            if (returnTimeLine != null && !returnTimeLine.isEmpty()) {
                mBinding.rvTimeline.setVisibility(View.VISIBLE)
                timelineAdapter = ReturnTimeLineAdapter()
                mBinding.rvTimeline.setAdapter(timelineAdapter)
                if (null != dataModel) {
                    val sync = dataModel.sync
                    if (null != sync) {
                        // The cast requires the parsed timeline to be an ArrayList at runtime.
                        timelineAdapter.setDataList(returnTimeLine as ArrayList<ReturnOrderTimeLine>, sync.toInt())
                    }
                }
            }
        }
    }

}
