/*
 * Shows a searchable list of directory entries, one row per title, where each row holds a nested
 * ContactDirectoryLevel4Adapter. setMasterList keeps a copy of the full list, reads the current
 * search text from the view model and starts the filter. The filter matches the text fields, then
 * keeps the first entry for each title. publishResults passes the result to setFilteredList, which
 * diffs it against the shown rows and dispatches the changes. On bind, each holder fills its
 * nested adapter from the view model's lstFilteredData.
 */
package com.eldatec.smart.smart.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.eldatec.smart.databinding.ItemListContactDirectoryThreeBinding
import com.eldatec.smart.smart.data.model.SMDirectory
import com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM
import java.util.HashSet
import java.util.Locale

class ContactDirectoryLevel3Adapter(private val vm: SMFragmentContactDirectoryScreenVM) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private var mList = ArrayList<SMDirectory>()
    private var filterSearch = ""
    private var mFilteredList = ArrayList<SMDirectory>()

    fun setMasterList(list: ArrayList<SMDirectory>) {
        // The query comes from the view model, so a refreshed master list is shown under whatever
        // search is already active.
        filterSearch = vm.mldSearchedText.value.toString()
        // The list is copied, so later changes to the caller's list do not alter the master list
        // used for filtering.
        mList = ArrayList(list)
        // Filter does its matching on a worker thread and delivers the result to publishResults
        // later, so the shown rows change after this call returns.
        filter.filter(filterSearch)
    }

    fun setFilteredList(list: ArrayList<SMDirectory>) {
        // The diff reads mFilteredList as the old list, so it must be computed before the list is
        // cleared and refilled below.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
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
                val newList = list[newItemPosition]
                val oldList = mFilteredList[oldItemPosition]
                // Only these five fields are compared, and they are the same fields the search
                // matches on; a change in any other field does not rebind the row.
                return newList.country == oldList.country &&
                        newList.region == oldList.region &&
                        newList.title == oldList.title &&
                        newList.name == oldList.name &&
                        newList.mobile == oldList.mobile
            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                return super.getChangePayload(oldItemPosition, newItemPosition)
            }
        })
        mFilteredList.clear()
        mFilteredList.addAll(list)
        // Updates are dispatched only after mFilteredList holds the new rows, so rebinding reads
        // the new data.
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemListContactDirectoryThreeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DirectoryHolder(binding, vm)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DirectoryHolder
        holder.bindView(getItem(position), position)
    }

    fun getItem(position: Int): SMDirectory? {
        // A position past the end yields null rather than throwing, and the holder then binds a
        // null item.
        if (mFilteredList.size > position)
            return mFilteredList[position]
        return null
    }

    override fun getItemCount(): Int {
        return mFilteredList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults? {
                filterSearch = constraint.toString()
                // An empty query takes the whole master list, but that list still goes through the
                // title deduplication below.
                val list = if (filterSearch.isEmpty()) {
                    mList
                } else {
                    val filteredList = ArrayList<SMDirectory>()
                    for (row in mList) {
                        // case-insensitive match of a field against the search text
                        fun String?.go(): Boolean {
                            if (this == null) return false
                            return toLowerCase(Locale.getDefault()).contains(filterSearch.toLowerCase(Locale.getDefault()))
                        }

                        if (row.region.go() || row.country.go() || row.title.go() || row.name.go() || row.mobile.go()
                        ) {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                // keep only the first entry for each title
                val selected = HashSet<String?>()
                val third = ArrayList<SMDirectory>()
                // HashSet.add returns false for a title already seen, so titles A, B, A give the
                // first A and B; all null titles count as one.
                for (s in (list)) if (selected.add(s.title)) third.add(s)
                filterResults.values = third
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                setFilteredList(results?.values as ArrayList<SMDirectory>)
            }
        }
    }

    private class DirectoryHolder(val binding: ItemListContactDirectoryThreeBinding, val vm: SMFragmentContactDirectoryScreenVM) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder owns one nested adapter and reuses it on every bind.
         */
        val mAdapterFour = ContactDirectoryLevel4Adapter(vm)

        fun bindView(item: SMDirectory?, position: Int) {
            binding.smDirectory = item
            binding.vm = vm
            binding.position = position
            binding.rvContactDirectoryTitles.adapter = mAdapterFour

            // The nested list holds every lstFilteredData entry with the row's region, country and
            // title, including the duplicates dropped from this level.
            val list = ArrayList(vm.lstFilteredData.filter { it.region.equals(item?.region) && it.country.equals(item?.country) && it.title.equals(item?.title) })
            mAdapterFour.setMasterList(list)

            // Bindings are applied at once, so a recycled row does not show the previous item's
            // data for a frame.
            binding.executePendingBindings()
        }
    }
}
