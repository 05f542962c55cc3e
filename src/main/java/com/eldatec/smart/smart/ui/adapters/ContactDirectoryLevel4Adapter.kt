/*
 * Shows a searchable list of directory entries in a RecyclerView. setMasterList stores a copy of
 * the full list, reads the current search text from the view model and runs the filter.
 * performFiltering builds the matching subset, and publishResults passes it to setFilteredList,
 * which diffs it against the shown rows and dispatches the changes. mList holds every entry and
 * mFilteredList holds the shown ones; getItemCount, getItem and onBindViewHolder all read
 * mFilteredList. Each row holder binds one entry and toggles its expandable options when clicked.
 */
package com.eldatec.smart.smart.ui.adapters

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.eldatec.smart.R
import com.eldatec.smart.databinding.ItemListContactDirectoryFourBinding
import com.eldatec.smart.smart.data.model.SMDirectory
import com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM
import java.util.Locale

// Adapter for level 4 directory entries, filtered by the searched text and shown through DirectoryHolder
class ContactDirectoryLevel4Adapter(val vm: SMFragmentContactDirectoryScreenVM) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {
    /**
     * Full list that is searched. Each setMasterList call replaces it with a new ArrayList, so
     * later adds or removes on the caller's list do not reach the filter.
     */
    private var mList: ArrayList<SMDirectory> = ArrayList()
    /**
     * Rows currently shown. It is changed only in setFilteredList, where it is cleared and
     * refilled in place after the diff.
     */
    private val mFilteredList: ArrayList<SMDirectory> = java.util.ArrayList()
    /**
     * Last query given to the filter.
     */
    private var filterSearch: String = ""

    fun setMasterList(list :ArrayList<SMDirectory>) {
        filterSearch = vm.mldSearchedText.value.toString()
        mList = ArrayList(list)
        // Android's Filter runs performFiltering on a worker thread and publishResults on the main
        // thread. Each getFilter call returns a new Filter object.
        filter.filter(filterSearch)
    }
    fun setFilteredList(list: ArrayList<SMDirectory>) {
        val diffUtil = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return mFilteredList.size
            }

            override fun getNewListSize(): Int {
                return list.size
            }

            // Rows are matched by _id, so an entry that changes position is treated as moved
            // rather than removed and re-added.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return mFilteredList[oldItemPosition]._id == list[newItemPosition]._id
            }

            // Only these five fields decide whether a row is rebound. A change to any other field
            // of an entry with the same _id does not refresh that row.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val itemNew = list[newItemPosition]
                val itemOld = mFilteredList[oldItemPosition]
                return itemNew.country == itemOld.country
                        && itemNew.region == itemOld.region
                        && itemNew.title == itemOld.title
                        && itemNew.name == itemOld.name
                        && itemNew.mobile == itemOld.mobile
            }

            override fun getChangePayload(oldItemPosition: Int,newItemPosition: Int): Any? {
                return super.getChangePayload(oldItemPosition, newItemPosition)
            }
        }
        // The diff must be computed before mFilteredList is replaced, because the callback reads
        // mFilteredList as the old list. Clearing it first would give an old size of 0 and turn
        // every row into an insert.
        val result1 = DiffUtil.calculateDiff(diffUtil)
        mFilteredList.clear()
        mFilteredList.addAll(list)
        result1.dispatchUpdatesTo(this)
    }

    /**
     * i is the view type. This adapter does not override getItemViewType, so i stays at the
     * default 0. Both delays then work out to 0 ms, and both animations start on the next pass of
     * the main looper.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val itemDirectoryLevel4Binding: ItemListContactDirectoryFourBinding = ItemListContactDirectoryFourBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        Handler(Looper.getMainLooper()).postDelayed({
            itemDirectoryLevel4Binding.root.startAnimation(AnimationUtils.loadAnimation(itemDirectoryLevel4Binding.root.context.applicationContext, R.anim.slide_down))
            itemDirectoryLevel4Binding.executePendingBindings()
        }, (i * 100).toLong())
        Handler(Looper.getMainLooper()).postDelayed({
            itemDirectoryLevel4Binding.tvContact.startAnimation(AnimationUtils.loadAnimation(itemDirectoryLevel4Binding.root.context.applicationContext, R.anim.bounce))
            itemDirectoryLevel4Binding.executePendingBindings()
        }, (i * 250).toLong())
        return DirectoryHolder(itemDirectoryLevel4Binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DirectoryHolder).bindView(getItem(position), position, vm, mFilteredList.size)
    }

    /**
     * Returns null instead of throwing for a position past the end. For example, with 3 rows,
     * position 3 gives null.
     */
    fun getItem(position: Int): SMDirectory? {
        return if (mFilteredList.isNotEmpty() && mFilteredList.size > position) mFilteredList[position] else null
    }

    override fun getItemCount(): Int {
        return mFilteredList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults? {
                return run {
                    filterSearch = charSequence.toString()
                    // An empty query hands over mList itself, not a copy, so every entry is shown.
                    val filteredList: ArrayList<SMDirectory> = if (filterSearch.isEmpty()) {
                        mList
                    } else {
                        var matched: Boolean
                        ArrayList<SMDirectory>().apply {
                            // Each entry is checked as a lowercase substring match against region,
                            // country, title, name and mobile, in that order. A null field counts
                            // as no match, and continue stops at the first hit, so an entry is
                            // added at most once. For example, query "BER" with a null region and
                            // name "Alberto" is added once, by the name check.
                            for (item in mList) {
                                matched = item.region?.let { it.lowercase(Locale.getDefault()).contains(filterSearch.lowercase(Locale.getDefault())) } ?: false
                                if (matched) {
                                    add(item)
                                    continue
                                }
                                matched = item.country?.let { it.lowercase(Locale.getDefault()).contains(filterSearch.lowercase(Locale.getDefault())) } ?: false
                                if (matched) {
                                    add(item)
                                    continue
                                }
                                matched = item.title?.let { it.lowercase(Locale.getDefault()).contains(filterSearch.lowercase(Locale.getDefault())) } ?: false
                                if (matched) {
                                    add(item)
                                    continue
                                }
                                matched = item.name?.let { it.lowercase(Locale.getDefault()).contains(filterSearch.lowercase(Locale.getDefault())) } ?: false
                                if (matched) {
                                    add(item)
                                    continue
                                }
                                matched = item.mobile?.let { it.lowercase(Locale.getDefault()).contains(filterSearch.lowercase(Locale.getDefault())) } ?: false
                                if (matched) {
                                    add(item)
                                }
                            }
                        }
                    }
                    FilterResults().apply { values = filteredList }
                }
            }

            override fun publishResults(p0: CharSequence?, p1: FilterResults?) {
                // Only values is read; FilterResults.count is not used.
                setFilteredList(p1?.values as ArrayList<SMDirectory>)
            }
        }
    }

    private class DirectoryHolder(var binding: ItemListContactDirectoryFourBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        fun bindView(item: SMDirectory?, position: Int, vm: SMFragmentContactDirectoryScreenVM, size: Int) {
            binding.smDirectory = item
            binding.vm = vm
            binding.position = position
            binding.expandClickListener = this
            // True only for the last row, for example position 3 when size is 4.
            binding.isEnd = position == size-1
            binding.executePendingBindings()
        }

        override fun onClick(v: View?) {
            binding.apply {
                // Switches between VISIBLE and GONE. Any other state, such as INVISIBLE, becomes
                // GONE.
                clExpandableOptions.visibility = when (clExpandableOptions.visibility) {
                    View.VISIBLE -> View.GONE
                    View.GONE -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
    }
}
