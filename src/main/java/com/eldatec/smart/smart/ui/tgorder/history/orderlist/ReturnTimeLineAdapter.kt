/*
 * Draws a horizontal timeline of return status entries, one cell per entry, each with a date, a
 * status label, a dot and left and right progress segments. The owning adapter supplies the
 * entries and a sync value through setDataList. Each cell resets its flags and then applies its
 * position rules. The first cell takes the supplied sync and hides its left segment, the last cell
 * hides its right segment, and the dot and segments are colored from entry dates.
 */
package com.eldatec.smart.smart.ui.tgorder.history.orderlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldatec.smart.R
import com.eldatec.smart.databinding.ItemTimelineReturnBinding
import com.eldatec.smart.smart.data.model.ReturnOrderTimeLine
import com.eldatec.smart.smart.utils.setbackColor
import com.eldatec.smart.smart.utils.setbackColorTint

class ReturnTimeLineAdapter :
    RecyclerView.Adapter<ReturnTimeLineAdapter.ViewHolder>() {
    var dataList = ArrayList<ReturnOrderTimeLine>()
    /**
     * Applied only to the first cell; every other cell binds sync as 1.
     */
    var sync = 1
    fun setDataList(list: ArrayList<ReturnOrderTimeLine>, sync: Int) {
        this.sync = sync
        if (dataList != null)
            dataList.clear()
        dataList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTimelineReturnBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataModel = dataList[position]
        holder.bindSKU(dataModel, position, sync)
    }

    inner class ViewHolder(binding: ItemTimelineReturnBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var mBinding: ItemTimelineReturnBinding? = binding

        fun bindSKU(dataModel: ReturnOrderTimeLine, position: Int, sync: Int) {
            // Reset first because holders are reused; otherwise a cell that was once first or last
            // would keep its hidden segments.
            mBinding?.sync = 1
            mBinding?.leftHide = false
            mBinding?.rightHide = false
            // Example with three entries: cell 0 gets the adapter's sync and no left segment, cell
            // 1 shows both segments, and cell 2 hides its right segment.
            if (layoutPosition == 0) {
                mBinding?.sync = sync
                mBinding?.leftHide = true
                // A single entry is both first and last, so both of its segments are hidden.
                if (dataList.size == 1) {
                    mBinding?.rightHide = true
                } else {
                    val date2: String = dataList[layoutPosition + 1].returnDate.toString()
                    mBinding?.let {
                        setbackColor(
                            it.tvProgressRight,
                            date2,
                            mBinding?.tvProgressRight?.context,
                            R.color.light_gray,
                            R.color.colorPrimary
                        )
                    }
                }

            }
            // The right segment is colored using the next entry's date; the last cell has no next
            // entry and skips this step.
            if (dataList.size > layoutPosition + 1) {
                val date2: String = dataList[layoutPosition + 1].returnDate.toString()
                mBinding?.let {
                    setbackColor(
                        it.tvProgressRight,
                        date2,
                        mBinding?.tvProgressRight?.context,
                        R.color.light_gray,
                        R.color.colorPrimary
                    )
                }
            }
            // The left segment and the dot both use this entry's own date, with light gray and
            // primary as the two colors.
            mBinding?.let {
                setbackColor(
                    it.tvProgressLeft,
                    dataModel.returnDate.toString(),
                    mBinding?.tvProgressLeft?.context,
                    R.color.light_gray,
                    R.color.colorPrimary
                )
            }


            mBinding?.labelDate = dataModel.returnDate
            mBinding?.label1 = dataModel.returnStatus
            mBinding?.ivDot?.let {
                setbackColorTint(
                    it,
                    dataModel.returnDate.toString(),
                    mBinding?.ivDot?.context,
                    R.color.light_gray,
                    R.color.colorPrimary
                )
            }
            if (layoutPosition == dataList.size - 1) {
                mBinding?.rightHide = true
            }
        }
    }
}
