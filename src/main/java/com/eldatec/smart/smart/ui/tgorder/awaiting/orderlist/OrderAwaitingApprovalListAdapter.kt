/*
 * Feeds a RecyclerView with rows of SMOrderHistory orders awaiting approval, each drawn through a
 * data-binding layout. Callers set the list with setDataModelList, and set the currency, number
 * format and view model through their setters. These settings are read only when a row is bound,
 * so changing them later affects only rows bound afterwards. bindSKU pushes the item, view model,
 * formatted total and currency into each row's binding.
 */
package com.eldatec.smart.smart.ui.tgorder.awaiting.orderlist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.eldatec.smart.databinding.ListItemOrderAwaitingApprovalBinding
import com.eldatec.smart.smart.data.model.SMOrderHistory
import com.eldatec.smart.smart.ui.tgorder.awaiting.OrderAwaitingApprovalFragmentVM
import com.eldatec.smart.smart.utils.getFormatedAmount

class OrderAwaitingApprovalListAdapter
    : RecyclerView.Adapter<OrderAwaitingApprovalListAdapter.ViewHolder>() {
    // setDataModelList stores the caller's list itself, not a copy, and getDataModelList returns
    // that same instance.
    private var listData:ArrayList<SMOrderHistory> = ArrayList<SMOrderHistory>()
    private var mCurrency: String? = null
    // Pattern passed to getFormatedAmount when setNumberFormat is never called.
    private var mNumberFormat:String = "##,##,##,###.##"
    fun setCurrencySymbol(mCurrency: String?) {
        this.mCurrency = mCurrency
    }
    fun setNumberFormat(mFormat:String){
        mNumberFormat = mFormat
    }
    private var vm: OrderAwaitingApprovalFragmentVM? = null


    // Redraws every row, because notifyDataSetChanged carries no per-item change details.
    fun setDataModelList(dataModelList: ArrayList<SMOrderHistory>){
        this.listData = dataModelList
        notifyDataSetChanged()
    }

    fun getDataModelList():ArrayList<SMOrderHistory>{
        return this.listData
    }

    inner class ViewHolder(binding: ListItemOrderAwaitingApprovalBinding) : RecyclerView.ViewHolder(
        binding.getRoot()) {
        var value: MutableLiveData<String> = MutableLiveData<String>()
        var mBinding: ListItemOrderAwaitingApprovalBinding? = binding

        fun bindSKU(dataModel: SMOrderHistory?) {
            mBinding?.setData(dataModel)
            mBinding?.setVm(vm)
            mBinding?.setTotalInclusive(
                dataModel?.totalinclusive?.let { totalinclusive ->
                    getFormatedAmount(
                        totalinclusive.toDouble(),
                        mNumberFormat
                    )
                }
            )
            mBinding?.executePendingBindings()
            // Currency is set after executePendingBindings, so that call does not flush it and it
            // is applied on a later binding pass.
            mBinding?.setCurrency(mCurrency)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding: ListItemOrderAwaitingApprovalBinding = ListItemOrderAwaitingApprovalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(mBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataModel: SMOrderHistory = listData.get(position)
        holder.bindSKU(dataModel)
    }

    override fun getItemCount(): Int {
        // Same result as listData.size, since a size is never negative.
        return if (listData.size > 0) listData.size else 0
    }

    public fun setVM(mViewModel: OrderAwaitingApprovalFragmentVM){
        vm = mViewModel
    }

}
