/*
 * Shows a list of region entries with a checkbox each. setLstData diffs a new list against the
 * current one and dispatches only the changed rows. updateData copies click flags onto a single
 * matching row and refreshes that row alone. The view model is handed to every row's binding.
 */
package com.eldatec.smart.smart.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.eldatec.smart.databinding.ListItemRegionBinding
import com.eldatec.smart.smart.data.model.SMDirectoryGroup
import com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM

class RegionSelectionAdapter(private val vm: SMFragmentContactDirectoryScreenVM) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var lstData: ArrayList<SMDirectoryGroup> = ArrayList()

    fun setLstData(list: ArrayList<SMDirectoryGroup>) {
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return lstData.size
            }

            override fun getNewListSize(): Int {
                return list.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return lstData[oldItemPosition].smDirectory?._id == list[newItemPosition].smDirectory?._id
            }

            // Contents compare only the two click flags, so a change in region or country text
            // alone does not redraw a row that keeps the same _id.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return (list[newItemPosition].isRegionClicked == lstData[oldItemPosition].isRegionClicked
                        && list[newItemPosition].isCountryClicked == lstData[oldItemPosition].isCountryClicked
                        )

            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                return super.getChangePayload(oldItemPosition, newItemPosition)
            }
        }

        val result = DiffUtil.calculateDiff(diffCallback)

        // Cleared only after calculateDiff, which reads the old contents through the callback.
        lstData.clear()
        lstData.addAll(list)
        result.dispatchUpdatesTo(this)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemRegionBinding.inflate(inflater, parent, false)
        return MyViewHolder(binding, vm)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as MyViewHolder).bind(item, position)
    }


    fun getItem(position: Int): SMDirectoryGroup {
        return lstData[position]
    }


    override fun getItemCount(): Int {
        return lstData.size
    }


    class MyViewHolder(val binding: ListItemRegionBinding, val vm1: SMFragmentContactDirectoryScreenVM) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SMDirectoryGroup, position: Int) {
            binding.vm = vm1
            binding.smDirectoryGroup = item
            // The checkbox is set directly on every bind, because a recycled row otherwise keeps
            // the previous item's checked state.
            binding.cbLeft.isChecked = item.isRegionClicked
            binding.executePendingBindings()
        }
    }

    /**
     * Finds the first row whose region equals the given one, copies both click flags onto it and
     * refreshes just that row. The match is case-sensitive, and a null region matches null. Later
     * rows with the same region are left unchanged.
     */
    fun updateData(smDirectoryGroup: SMDirectoryGroup) {
        var position = 0
        for (data: SMDirectoryGroup in lstData) {
            if (data.smDirectory?.region.equals(smDirectoryGroup.smDirectory?.region, false)) {
                data.isRegionClicked = smDirectoryGroup.isRegionClicked
                data.isCountryClicked = smDirectoryGroup.isCountryClicked
                notifyItemChanged(position)
                break
            }
            position++
        }
    }
}
