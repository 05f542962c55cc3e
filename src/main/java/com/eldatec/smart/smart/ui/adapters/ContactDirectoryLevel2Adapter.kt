/*
 * Shows a searchable list with one row per country, each row holding a nested list of matching
 * entries. setMasterList stores a copy of the full list and runs the Filter with the view model's
 * current search text. performFiltering matches that text against several fields, then keeps the
 * first match for each country. publishResults passes the result to setFilteredList, which diffs
 * it against the rows on screen. When a row is bound, its holder fills a level-3 adapter with the
 * entries from vm.lstFilteredData that share the row's region and country.
 */
package com.eldatec.smart.smart.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.eldatec.smart.databinding.ItemListContactDirectoryTwoBinding
import com.eldatec.smart.smart.data.model.SMDirectory
import com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM

import java.util.Locale

class ContactDirectoryLevel2Adapter(private val vm: SMFragmentContactDirectoryScreenVM) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private var mList: ArrayList<SMDirectory> = ArrayList()
    private var mFilteredList: ArrayList<SMDirectory> = ArrayList()
    private var filterSearch: String = ""


    fun setMasterList(list: ArrayList<SMDirectory>) {
        // Reapplies the view model's current search text, so a refreshed list still shows only
        // matches for the active query.
        filterSearch = vm.mldSearchedText.value.toString()
        // Copies the list, so later changes to the caller's list do not alter the master list.
        this.mList = ArrayList(list)
        // Filter runs performFiltering on a worker thread, and the result reaches the adapter
        // later through publishResults.
        filter.filter(filterSearch)
    }

    fun setFilteredList(list: ArrayList<SMDirectory>) {
        // The diff runs before mFilteredList is cleared, because the callback reads the old rows.
        // Rows are the same item when their _id values match, and their contents are equal when
        // country and region match.
        val diffUtilStores = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = mFilteredList.size
            override fun getNewListSize() = list.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                mFilteredList[oldItemPosition]._id == list[newItemPosition]._id
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                (list[newItemPosition].country == mFilteredList[oldItemPosition].country
                        && list[newItemPosition].region == mFilteredList[oldItemPosition].region)
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = super.getChangePayload(oldItemPosition, newItemPosition)
        })

        // Clear the current list.
        this.mFilteredList.clear()

        // Add all of the entries from the new list into the current list.
        this.mFilteredList.addAll(list)

        // Dispatch the update to the RecyclerView adapter.
        diffUtilStores.dispatchUpdatesTo(this)
    }

    private class DirectoryHolder(val binding: ItemListContactDirectoryTwoBinding, val vm: SMFragmentContactDirectoryScreenVM) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder creates one nested adapter and reuses it each time it is rebound.
         */
        val mAdapterThree = ContactDirectoryLevel3Adapter(vm)
        fun bindView(smDirectory: SMDirectory?, position: Int) {
            binding.smDirectory = smDirectory
            binding.vm = vm
            binding.position = position
            binding.rvContactDirectoryTitles.adapter = mAdapterThree

            // Compares region and country case-sensitively. For example, a row for region "North"
            // in country "A" gets every entry in vm.lstFilteredData with exactly those two values.
            val tempList = arrayListOf<SMDirectory>()
            for (i in vm.lstFilteredData) {
                if (i.region.equals(
                        smDirectory?.region,
                        false
                    ) && i.country.equals(smDirectory?.country, false)
                ) tempList.add(i)
            }
            mAdapterThree.setMasterList(tempList)
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DirectoryHolder(
            ItemListContactDirectoryTwoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), vm
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as DirectoryHolder).bindView(getItem(position), position)

    fun getItem(position: Int): SMDirectory? {
        // Returns null instead of throwing when the position is past the end of the list.
        return if (mFilteredList.size > position) mFilteredList[position] else null
    }

    override fun getItemCount(): Int {
        return mFilteredList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(s: CharSequence?): FilterResults {
                filterSearch = s.toString()
                // An empty query passes the whole master list on to the per-country step.
                val list = if (filterSearch.isEmpty()) mList else {
                    val matches = ArrayList<SMDirectory>()
                    for (item in mList) {
                        val searchList =
                            arrayListOf(
                                item.region,
                                item.country,
                                item.title,
                                item.name,
                                item.mobile
                            )

                        // Matches when the query is a substring of any field, ignoring case, and
                        // null fields are skipped. For example, "ro" matches the region "Rome".
                        if (searchList.any {
                                it?.lowercase(Locale.getDefault())
                                    ?.contains(filterSearch.lowercase(Locale.getDefault())) == true
                            }
                        )
                            matches.add(item)
                    }
                    matches
                }
                var filterResults = FilterResults()
                // Keep only the first entry per country
                val listSet: MutableSet<String?> = HashSet()
                val uniqueList: ArrayList<SMDirectory> = ArrayList()
                for (i in list) {
                    if (listSet.add(i.country)) {
                        uniqueList.add(i)
                    }
                }
                filterResults.values = uniqueList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Filter calls publishResults on the main thread, so the list can be updated here.
                setFilteredList(filterResults?.values as ArrayList<SMDirectory>)
            }
        }
    }

}
