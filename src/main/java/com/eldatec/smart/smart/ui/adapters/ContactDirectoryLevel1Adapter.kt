/*
 * Shows one row per region from a directory list, narrowed by a search string. setMasterList
 * copies the data and runs the filter with the view model's current search text. The filter
 * matches entries and keeps the first entry per region, and publishResults passes that list to
 * setFilteredList. setFilteredList diffs it against the rows on screen and dispatches the changes.
 * Each row holder owns a ContactDirectoryLevel2Adapter, which it fills with the view model's
 * filtered entries from the same region.
 */
package com.eldatec.smart.smart.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.eldatec.smart.databinding.ItemListContactDirectoryOneBinding
import com.eldatec.smart.smart.data.model.SMDirectory
import com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM

import java.util.Locale

class ContactDirectoryLevel1Adapter(private val vm: SMFragmentContactDirectoryScreenVM) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private var mList = ArrayList<SMDirectory>()
    private var mFilteredList = ArrayList<SMDirectory>()

    private var filterSearch = ""

    fun setMasterList(list: ArrayList<SMDirectory>) {
        // Reads the active search text so that refreshed data still shows only matching rows.
        filterSearch = vm.mldSearchedText.value.toString()
        // Copies the list, so later changes to the caller's list do not alter the master list.
        mList = ArrayList(list)
        filter.filter(filterSearch)
    }

    fun setFilteredList(list: ArrayList<SMDirectory>) {
        // The diff runs while mFilteredList still holds the old rows, because the callbacks read
        // it as the old list.
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return mFilteredList.size
            }

            override fun getNewListSize(): Int {
                return list.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return mFilteredList[oldItemPosition]._id == list[newItemPosition]._id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Rows with the same _id count as unchanged when their region matches, so only a
                // region change rebinds a row.
                return list[newItemPosition].region == mFilteredList[oldItemPosition].region
            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                return super.getChangePayload(oldItemPosition, newItemPosition)
            }
        })

        mFilteredList.clear()
        mFilteredList.addAll(list)

        // Updates go out after mFilteredList holds the new rows, so the adapter's count matches
        // the notifications.
        result.dispatchUpdatesTo(this)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemListContactDirectoryOneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScorecardHolder(binding, vm)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ScorecardHolder).bindView(getItem(position), position)
    }

    /**
     * Returns null for a position past the end instead of throwing.
     */
    fun getItem(position: Int): SMDirectory? {
        return if (mFilteredList.size > position) {
            mFilteredList[position]
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        return mFilteredList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // performFiltering runs on a worker thread, and publishResults runs on the main
                // thread.
                filterSearch = constraint.toString()
                val filteredList: ArrayList<SMDirectory>

                if (filterSearch.isEmpty()) {
                    // With an empty search the master list itself is used without a copy, and it
                    // is still reduced to one entry per region below.
                    filteredList = mList
                } else {
                    filteredList = ArrayList()
                    for (item in mList) {
                        // Case-insensitive substring match on region, country, title, name or
                        // mobile, and null fields never match; for example, "ind" matches the
                        // region "India" or the name "Lindsay".
                        if ((item.region?.lowercase(Locale.getDefault())?.contains(filterSearch.lowercase(Locale.getDefault())) == true) || ((item.country?.lowercase(Locale.getDefault())?.contains(filterSearch.lowercase(Locale.getDefault())) == true) || ((item.title?.lowercase(Locale.getDefault())?.contains(filterSearch.lowercase(Locale.getDefault())) == true) || ((item.name?.lowercase(Locale.getDefault())?.contains(filterSearch.lowercase(Locale.getDefault())) == true) || (item.mobile?.lowercase(Locale.getDefault())?.contains(filterSearch.lowercase(Locale.getDefault())) == true))))) {
                            filteredList.add(item)
                        }
                    }
                }

                val results = FilterResults()

                // keep only the first entry of each region
                val uniqueValues = HashSet<String?>()
                val resultsList = ArrayList<SMDirectory>()
                for (element in filteredList) {
                    // add returns false for a region already seen, so regions [Asia, Europe, Asia]
                    // keep the first Asia and Europe; entries with a null region share one slot.
                    if (uniqueValues.add(element.region)) {
                        resultsList.add(element)
                    }
                }
                results.values = resultsList
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                setFilteredList(results?.values as ArrayList<SMDirectory>)
            }
        }
    }

    fun getMasterList(): ArrayList<SMDirectory> {
        // Returns the adapter's own list, not a copy.
        return mList
    }

    private class ScorecardHolder(val binding: ItemListContactDirectoryOneBinding, val vm: SMFragmentContactDirectoryScreenVM) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One child adapter is created per holder and reused each time the holder is bound.
         */
        val mAdapterTwo = ContactDirectoryLevel2Adapter(vm)

        fun bindView(item: SMDirectory?, position: Int) {
            binding.smDirectory = item
            binding.vm = vm
            binding.position = position
            binding.rvContactDirectoryCountries.adapter = mAdapterTwo
            // Entries match when their region equals the row's region, including when both are
            // null.
            mAdapterTwo.setMasterList(vm.lstFilteredData.filter {
                it.region.equals(item?.region)
            } as ArrayList<SMDirectory>)
            // Applies the bindings now, so the row is laid out with its new data during recycling.
            binding.executePendingBindings()
        }

    }

}
