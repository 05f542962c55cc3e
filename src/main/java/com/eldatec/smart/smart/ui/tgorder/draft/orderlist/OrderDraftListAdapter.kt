/*
 * RecyclerView adapter that shows one draft order per row through data binding. The caller
 * supplies the currency symbol, number format, view model and row list, and binding reads them
 * only when a row is bound, so they must be set before rows are bound, or the rows must be
 * refreshed after. Each row gets its model, the currency, the view model and the attr15 amount
 * formatted with the current pattern.
 */
package com.eldatec.smart.smart.ui.tgorder.draft.orderlist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.eldatec.smart.databinding.ListItemOrderDraftBinding
import com.eldatec.smart.smart.data.model.SMSalesMaster
import com.eldatec.smart.smart.ui.tgorder.draft.OrderDraftFragmentVM
import com.eldatec.smart.smart.utils.getFormatedAmount

class OrderDraftListAdapter : RecyclerView.Adapter<OrderDraftListAdapter.ViewHolder>() {

    private var mCurrency: String? = null
    /**
     * Default pattern passed to getFormatedAmount until setNumberFormat replaces it.
     */
    private var mNumberFormat: String = "##,##,##,###.##"
    private var vm: OrderDraftFragmentVM? = null

    fun setCurrencySymbol(mCurrency: String?) {
        this.mCurrency = mCurrency
    }

    fun setNumberFormat(mFormat: String) {
        mNumberFormat = mFormat
    }

    private var listData: ArrayList<SMSalesMaster> = ArrayList()
    /**
     * Keeps the caller's list by reference, not a copy, and redraws every row.
     */
    fun setDataModelList(dataModelList: ArrayList<SMSalesMaster>) {
        listData = dataModelList
        notifyDataSetChanged()
    }

    fun getDataModelList(): ArrayList<SMSalesMaster> {
        return listData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                ListItemOrderDraftBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
            holder.bindSKU(listData[position])

    inner class ViewHolder(binding: ListItemOrderDraftBinding) :
            RecyclerView.ViewHolder(binding.root) {

        var value: MutableLiveData<String> = MutableLiveData()

        var mBinding: ListItemOrderDraftBinding? = binding

        fun bindSKU(dataModel: SMSalesMaster?) {
            mBinding?.stock = dataModel
            mBinding?.currency = mCurrency
            mBinding?.totalInclusive = dataModel?.attr15?.let { getFormatedAmount(it.toDouble(), mNumberFormat) }
            mBinding?.vm = vm
            mBinding?.etCustomerPoNumber?.setText("")
            mBinding?.executePendingBindings()
        }

    }

    override fun getItemCount(): Int {
        // Gives the list size, 0 when the list is empty.
        return getDataModelList().let {
            if (it.size > 0) {
                it.size
            } else {
                0
            }
        }
    }

    /**
     * Rows bound before this call get a null vm.
     */
    fun setViewModel(mViewModel: OrderDraftFragmentVM) {
        vm = mViewModel
    }
}
