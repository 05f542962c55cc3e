package com.eldatec.smart.smart.ui.order.orderreturns.history.orderlist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldatec.smart.databinding.ListReturnHistorySerialBinding
import com.eldatec.smart.smart.data.model.ReturnHistorySerials

/**
 * Lists the serials of one return order: each row shows the seal number and its product count.
 */
class OrderReturnHistorySerialsListAdapter :
    RecyclerView.Adapter<OrderReturnHistorySerialsListAdapter.ViewHolder>() {

    private var listData = ArrayList<ReturnHistorySerials>()

    @SuppressLint("NotifyDataSetChanged")
    fun setDataModelList(dataModelList: ArrayList<ReturnHistorySerials>) {
        // Keeps the caller's list by reference.
        this.listData = dataModelList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListReturnHistorySerialBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listData[position])
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    inner class ViewHolder(private val binding: ListReturnHistorySerialBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(serial: ReturnHistorySerials) {
            // Gson leaves a missing key null; the row then shows an empty text.
            binding.txtSerialNo.text = serial.sealNumber ?: ""
            binding.txtProdCount.text = serial.productCount ?: ""
        }
    }
}
