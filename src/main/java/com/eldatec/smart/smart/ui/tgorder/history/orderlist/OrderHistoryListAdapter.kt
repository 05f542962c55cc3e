/*
 * Shows order history rows in a RecyclerView through a data binding layout. Callers set the number
 * format and currency, then setDataModelList swaps in the list and redraws every row. On each
 * bind, the ViewHolder formats the inclusive total and parses the order's timeline text as JSON.
 * It copies the first timeline entry's submitted, booked and invoiced dates into the binding,
 * colours each stage view from its date, and sets the card's bottom margin by position.
 */
package com.eldatec.smart.smart.ui.tgorder.history.orderlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.eldatec.smart.R
import com.eldatec.smart.databinding.ListItemOrderHistoryTgBinding
import com.eldatec.smart.smart.data.model.OrderTimeLineList
import com.eldatec.smart.smart.data.model.SMOrderHistory
import com.eldatec.smart.smart.utils.getFormatedAmount
import com.eldatec.smart.smart.utils.setbackColor
import com.eldatec.smart.smart.utils.setbackColorTint
import com.eldatec.smart.smart.utils.toPixel

class OrderHistoryListAdapter : RecyclerView.Adapter<OrderHistoryListAdapter.ViewHolder>() {
    private var listData: ArrayList<SMOrderHistory> = ArrayList()
    /**
     * Default grouping pattern handed to getFormatedAmount for each row until setNumberFormat
     * replaces it; a new format only shows on rows bound after the change, since setNumberFormat
     * triggers no redraw.
     */
    private var mNumberFormat: String = "##,##,##,###.##"
    private var mCurrency: String? = null
    fun setNumberFormat(mFormat: String) {
        mNumberFormat = mFormat
    }

    fun setCurrencySymbol(mCurrency: String?) {
        this.mCurrency = mCurrency
    }

    fun setDataModelList(dataModelList: java.util.ArrayList<SMOrderHistory>) {
        // The caller's list is kept by reference rather than copied, so later edits to it reach
        // the adapter but show only after a notify call.
        this.listData = dataModelList
        notifyDataSetChanged()
    }

    /**
     * Returns the same list object the adapter reads from, so changes made through it alter what
     * the rows display.
     */
    fun getDataModelList(): java.util.ArrayList<SMOrderHistory> {
        return listData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemOrderHistoryTgBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is passed on so bindSKU can tell whether this is the last row when setting
        // its margin.
        holder.bindSKU(listData[position], position)
    }

    override fun getItemCount(): Int {
        return if (listData.size > 0) listData.size else 0

    }

    inner class ViewHolder(binding: ListItemOrderHistoryTgBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var value: MutableLiveData<String> = MutableLiveData()
        var mBinding: ListItemOrderHistoryTgBinding? = binding

        fun bindSKU(
            dataModel: SMOrderHistory?,
            position: Int
        ) {
            mBinding?.let {
                it.setData(dataModel)
                it.setCurrency(mCurrency)
                // A missing total falls back to 0.00 before formatting, so the amount is shown as
                // zero rather than left unset.
                it.setTotalInclusive(getFormatedAmount((dataModel?.totalinclusive?.toDouble() ?: 0.00), mNumberFormat))
            }
            val gson = Gson()
           (dataModel?.ordertimeline ?: "").let{
                // Single quotes are turned into double quotes so Gson can parse the timeline
                var orderTimeLine  = it.replace("'","\"")
                // An empty timeline string gives Gson no document, so it returns null and all
                // three dates below stay null.
                val orderTimeLineatus =
                    gson.fromJson(orderTimeLine, OrderTimeLineList::class.java)
                mBinding?.let {
                    // Only the first entry of the parsed timeline is read; any later entries are
                    // ignored.
                    it.submittedDate = orderTimeLineatus?.orderTimeLine?.get(0)?.submitted
                    it.bookedDate = orderTimeLineatus?.orderTimeLine?.get(0)?.booked
                    it.invoicedDate = orderTimeLineatus?.orderTimeLine?.get(0)?.invoiced
                }
                // Each stage is coloured on every bind. A stage without a date is passed an empty
                // date.
                (mBinding?.submittedDate ?: "").let {
                    // Each stage's progress view gets a background colour call and its icon a tint
                    // call, both choosing between light_gray and colorPrimary from the date, with
                    // the context always taken from ivSubmittedProgress.
                    mBinding?.ivSubmittedProgress?.let { it2 ->
                        setbackColor(
                            it2,
                            it,
                            mBinding?.ivSubmittedProgress?.context,
                            R.color.light_gray,
                            R.color.colorPrimary
                        )
                    }
                    mBinding?.ivSubmitted?.let { it1 ->
                        setbackColorTint(
                            it1,
                            it,
                            mBinding?.ivSubmittedProgress?.context,
                            R.color.light_gray,
                            R.color.colorPrimary
                        )
                    }

                }
                (mBinding?.bookedDate ?: "").let {
                    mBinding?.ivBookedProgress?.let { it2 ->
                        setbackColor(
                            it2,
                            it,
                            mBinding?.ivSubmittedProgress?.context,
                            R.color.light_gray,
                            R.color.colorPrimary
                        )
                    }
                    mBinding?.ivBooked?.let { it1 ->
                        setbackColorTint(
                            it1,
                            it,
                            mBinding?.ivSubmittedProgress?.context,
                            R.color.light_gray,
                            R.color.colorPrimary
                        )
                    }

                }
                (mBinding?.invoicedDate ?: "").let {
                    // The invoiced stage has no progress view here, so only its icon is tinted.
                    mBinding?.ivInvoiced?.let { it1 ->
                        setbackColorTint(
                            it1,
                            it,
                            mBinding?.ivSubmittedProgress?.context,
                            R.color.light_gray,
                            R.color.colorPrimary
                        )
                    }
                }
            }

            // The last item gets a larger bottom margin than the others
            val lp = mBinding?.cvContainer?.layoutParams as RecyclerView.LayoutParams
            // Both branches assign the margin because a recycled holder keeps the previous row's
            // layout params; with 4 rows, position 3 gets 50 converted to pixels and positions 0
            // to 2 get 5, or 0 if no context is available.
            lp.bottomMargin = (
                if (position == (listData.size - 1)) mBinding?.root?.context?.let {
                    50.toPixel(it)
                } else mBinding?.root?.context?.let {
                    5.toPixel(it)
                }
            ) ?: 0
            // Applies the pending binding values immediately instead of on the next frame, so the
            // row is measured with its new data when RecyclerView lays it out.
            mBinding?.executePendingBindings()
        }
    }
}
