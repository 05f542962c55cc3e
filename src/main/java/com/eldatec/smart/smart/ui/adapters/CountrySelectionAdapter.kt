/*
 * Shows a searchable list of country entries, one row per country, backed by two lists: the full
 * master list lstData and the visible list lstFilteredData. setMasterList stores a new master list
 * and re-runs the Filter with the view model's current search text. The Filter builds the matching
 * subset and passes it through publishResults to setFilteredList. setFilteredList diffs that
 * subset against the rows on screen and dispatches the changes. updateAndNotifyData keeps the
 * country check flag in step across both lists.
 */
package com.eldatec.smart.smart.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.eldatec.smart.R
import com.eldatec.smart.databinding.ListItemCountryBinding
import com.eldatec.smart.smart.data.model.SMDirectoryGroup
import com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM
import com.eldatec.smart.smart.utils.TextUtils
import java.util.Locale

class CountrySelectionAdapter(private val vm: SMFragmentContactDirectoryScreenVM) :
    RecyclerView.Adapter<CountrySelectionAdapter.MyViewHolder>(), Filterable {
    /**
     * Master list that the filter always reads from, so search results are rebuilt from every
     * entry given to setMasterList and not from what is on screen.
     */
    private var lstData: ArrayList<SMDirectoryGroup> = ArrayList()
    /**
     * Search text read from the view model in setMasterList; being lateinit, it holds a value only
     * after the first call.
     */
    private lateinit var filterSearch: String
    /**
     * Rows actually shown; getItem and getItemCount read it, and setFilteredList replaces its
     * contents.
     */
    var lstFilteredData: ArrayList<SMDirectoryGroup> = ArrayList()

    fun setMasterList(list: ArrayList<SMDirectoryGroup>) {

        filterSearch = vm.mldSearchedCountryText.value.toString()

        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return lstData.size
            }

            override fun getNewListSize(): Int {
                return list.size
            }

            // Rows are the same entry when their directory _id values match; two null directories
            // also match.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return lstData[oldItemPosition].smDirectory?._id == list[newItemPosition].smDirectory?._id
            }

            // Contents are unchanged only if both click flags agree and country and region are
            // equal case-sensitively, so a change in any one redraws the row.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return (list[newItemPosition].isRegionClicked == lstData[oldItemPosition].isRegionClicked
                        && list[newItemPosition].isCountryClicked == lstData[oldItemPosition].isCountryClicked
                        && list[newItemPosition].smDirectory?.country.equals(lstData[oldItemPosition].smDirectory?.country, false)
                        && list[newItemPosition].smDirectory?.region.equals(lstData[oldItemPosition].smDirectory?.region, false))

            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                return super.getChangePayload(oldItemPosition, newItemPosition)
            }
        }

        val result = DiffUtil.calculateDiff(diffCallback)

        // A new list object holding the same SMDirectoryGroup items, so the caller's list can
        // change later without altering the master list.
        lstData = ArrayList(list)


        // Filter runs the matching off the main thread and delivers it through publishResults, so
        // the visible rows change after this call returns.
        filter.filter(filterSearch)


    }

    /**
     * Replaces the visible rows with list and lets DiffUtil send the minimal inserts, removals,
     * moves and changes to the RecyclerView.
     */
    private fun setFilteredList(list: ArrayList<SMDirectoryGroup>) {
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return lstFilteredData.size
            }

            override fun getNewListSize(): Int {
                return list.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return lstFilteredData[oldItemPosition].smDirectory?._id == list[newItemPosition].smDirectory?._id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return (list[newItemPosition].isRegionClicked == lstFilteredData[oldItemPosition].isRegionClicked
                        && list[newItemPosition].isCountryClicked == lstFilteredData[oldItemPosition].isCountryClicked
                        && list[newItemPosition].smDirectory?.country.equals(lstFilteredData[oldItemPosition].smDirectory?.country, false)
                        && list[newItemPosition].smDirectory?.region.equals(lstFilteredData[oldItemPosition].smDirectory?.region, false))

            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                return super.getChangePayload(oldItemPosition, newItemPosition)
            }
        }

        val result = DiffUtil.calculateDiff(diffCallback)

        // The old rows must stay in lstFilteredData until calculateDiff has run, because the
        // callback reads them.
        lstFilteredData.clear()
        lstFilteredData.addAll(list)
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CountrySelectionAdapter.MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemCountryBinding.inflate(inflater, parent, false)
        return MyViewHolder(binding, vm)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    fun getItem(position: Int): SMDirectoryGroup {
        return lstFilteredData[position]
    }

    override fun getItemCount(): Int {
        return lstFilteredData.size
    }


    class MyViewHolder(
        val binding: ListItemCountryBinding,
        val vm1: SMFragmentContactDirectoryScreenVM,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Picks one of two check drawables from isCountryClicked; executePendingBindings applies
         * the bound values at once, so a recycled row does not keep the previous item's data.
         */
        fun bind(item: SMDirectoryGroup, position: Int) {
            binding.vm = vm1
            binding.smDirectoryGroup = item
            if (item.isCountryClicked) {
                binding.ivRight.setImageResource(R.drawable.ic_check_primary)
            } else {
                binding.ivRight.setImageResource(R.drawable.ic_check)
            }
            binding.executePendingBindings()
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Blank text keeps every master entry. Otherwise an entry is kept only if its country
             * contains the text, both lowercased with the default locale. Entries with no
             * directory or country are dropped. For example, the text "AL" with Albania, Nepal and
             * Albania keeps all three. distinctBy then leaves the first Albania and Nepal.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val filteredList = ArrayList<SMDirectoryGroup>()
                if (!TextUtils.isEmpty(charSequence)) {
                    for (smDirectoryGroup: SMDirectoryGroup in lstData) {
                        if (smDirectoryGroup.smDirectory?.country?.lowercase(Locale.getDefault())
                                ?.contains(
                                    charSequence.toString().lowercase(Locale.getDefault()), false
                                ) ?: false
                        ) {
                            filteredList.add(smDirectoryGroup)
                        }
                    }
                } else {
                    filteredList.addAll(lstData)
                }

                val filterResults = FilterResults()
                // Keep only one entry per country
                filterResults.values = filteredList.distinctBy {
                    it.smDirectory?.country
                }
                filterResults.count = filteredList.size

                return filterResults
            }

            /**
             * Runs on the main thread with the list built above and hands it to setFilteredList
             * for diffing.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                val filteredList: ArrayList<SMDirectoryGroup> =
                    filterResults.values as (ArrayList<SMDirectoryGroup>)
                setFilteredList(filteredList)

            }
        }
    }

    /**
     * Copies the country check state onto entries whose country equals the given one; the match is
     * case-sensitive, and a null country matches null.
     */
    fun updateAndNotifyData(smDirectoryGroup: SMDirectoryGroup) {
        var position = 0
        // The visible list holds at most one entry per country, so only the first match is
        // refreshed and the loop stops.
        for (data: SMDirectoryGroup in lstFilteredData) {
            if (data.smDirectory?.country.equals(smDirectoryGroup.smDirectory?.country, false)) {
                data.isCountryClicked = smDirectoryGroup.isCountryClicked
                notifyItemChanged(position)
                break
            }
            position++
        }

        // Master entries of that country get the flag as well, so duplicates hidden by distinctBy
        // and rows restored by a later search keep the same check state.
        val list = lstData.filter {
            it.smDirectory?.country.equals(smDirectoryGroup.smDirectory?.country, false)
        }

        list.forEach {
            it.isCountryClicked = smDirectoryGroup.isCountryClicked
        }

    }
}
