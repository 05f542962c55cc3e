/*
 * Shows a list of stock items for order entry, where each row's quantity can be changed with plus
 * and minus buttons or by typing, and where rows can be filtered by description. The rows shown
 * come from listData. Filtering reads searchList and replaces listData, and resetList points
 * listData back at searchList. Row clicks come back to this adapter as CustomClickListener
 * callbacks, which change the item's qty in place, recompute its totalmrp through
 * calculateTotalMrp and pass the item to OnQuantityChangeListener. The isUnsyncChange flag, which
 * plus and minus set, later changes how ViewHolder.onTextChange treats typed quantities.
 */
package com.eldatec.smart.smart.ui.tgorder.entry.orderlist

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.eldatec.smart.R
import com.eldatec.smart.databinding.ListItemOrderEntrySuggestedBinding
import com.eldatec.smart.smart.data.model.SMStockMaster
import com.eldatec.smart.smart.ui.order.ui.communicator.OfferClickListener
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.CustomClickListener
import com.eldatec.smart.smart.ui.tgorder.entry.OrderEntryFragment
import com.eldatec.smart.smart.ui.tgorder.entry.communicator.DealClickListener
import com.eldatec.smart.smart.utils.toFixDecimalFormat
import com.eldatec.smart.smart.utils.TextUtils
import com.eldatec.smart.ui.baseform.BaseForm
import com.eldatec.smart.ui.style.StyleInitializer

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class OrderEntryListAdapter(
    val baseForm: BaseForm?,
    val ctx: Context,
    val mBlobToken: String?,
    val mListener: OrderEntryListAdapter.OnQuantityChangeListener,
    val mCurrency: String?,
    val isOrderPromotionEnabled: Boolean,
    val enableDeleteButton: Boolean,
    val hideAddBtn: Boolean,
    val dealClickListener: DealClickListener,
    val offerListener: OfferClickListener
) :
    RecyclerView.Adapter<OrderEntryListAdapter.ViewHolder>(), CustomClickListener, Filterable {

    /**
     * The list the RecyclerView shows: getItemCount and onBindViewHolder read it, and
     * setDataModelList, resetList and publishResults replace it by reference.
     */
    var listData = ArrayList<SMStockMaster>()
    /**
     * The unfiltered source for getFilter and resetList; nothing in this class assigns it, so
     * callers must fill it before filtering returns anything.
     */
    var searchList = ArrayList<SMStockMaster>()
    private var isUnsyncChange = false
    private var isUnsyncOrder = false
    private var textChange = false
    private var styles: StyleInitializer

    init {
        // Shared style map; bindSKU reads its "PrimaryColor" entry for the price text.
        styles = StyleInitializer.getInstance(ctx)
    }

    /**
     * Swaps the shown list without notifying the RecyclerView and without touching searchList, so
     * a later filter still searches the old source.
     */
    fun setDataModelList(dataModelList: ArrayList<SMStockMaster>) {
        this.listData = dataModelList
    }

    /**
     * Makes listData the same ArrayList object as searchList, not a copy, then redraws every row.
     */
    fun resetList() {
        this.listData = searchList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            ListItemOrderEntrySuggestedBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    /**
     * bindSKU runs first and may set the deals widget's stock and position only in some cases; the
     * lines after it set them on every bind, so a recycled row never keeps another item's values.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val smStockMaster = listData.get(position)
        holder.bindSKU(smStockMaster, hideAddBtn, textChange)
        holder.itemBinding.itemClickListener = this
        holder.itemBinding.offers.setStock(smStockMaster)
        holder.itemBinding.offers.setPosition(position)
        holder.itemBinding.offers.setItemclick(offerListener)
        holder.itemBinding.deals.setStock(smStockMaster)
        holder.itemBinding.deals.setPosition(position)
        holder.itemBinding.deals.setItemclick(dealClickListener)
        // Applies the data-binding variables at once, so a recycled row does not show the previous
        // item's values for a frame.
        holder.itemBinding.executePendingBindings()
    }

    /**
     * A read-only view of the same object as listData, not a snapshot.
     */
    val list: List<SMStockMaster>
        get() = listData

    /**
     * Returns listData.size; the branch gives the same number, since a size is never negative.
     */
    override fun getItemCount(): Int {
        if (listData.size > 0) {
            return listData.size
        }
        return 0
    }

    /**
     * A new Filter is created on each call; it matches against searchList, never against the
     * already filtered listData.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs this on a worker thread. An empty searchList gives an empty result, an
             * empty constraint gives a copy of all of searchList, and any other constraint gives
             * the items whose description contains it, ignoring case.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val smStockMasters = searchList
                val smStockMastersfilter = ArrayList<SMStockMaster>()
                if (smStockMasters != null && smStockMasters.size > 0) {
                    if (!TextUtils.isEmpty(constraint)) {

                        for (s in smStockMasters) {
                            // Multi-word query: every word must appear in the description
                            if (constraint.toString().contains(" ")) {
                                // Splits on single spaces and matches each word as a substring in
                                // any order, so "blue pen" matches "Pen Blue 0.5mm". A trailing
                                // space in "pen " gives ["pen", ""], and the empty word is
                                // contained in every description, so it acts like "pen". Queries
                                // of one to five words are checked; six or more words match
                                // nothing.
                                val list = constraint.toString().lowercase(Locale.getDefault())
                                    .split(" ").toTypedArray()
                                if (list.size == 5) {
                                    if (s.description.lowercase(Locale.getDefault())
                                            .contains(list[0]) && s.description.lowercase(
                                            Locale.getDefault()
                                        ).contains(list[1]) && s.description.lowercase(
                                            Locale.getDefault()
                                        ).contains(list[2]) && s.description.lowercase(
                                            Locale.getDefault()
                                        ).contains(list[3]) && s.description.lowercase(
                                            Locale.getDefault()
                                        ).contains(list[4])
                                    ) {
                                        smStockMastersfilter.add(s)
                                    }
                                }
                                if (list.size == 4) {
                                    if (s.description.lowercase(Locale.getDefault())
                                            .contains(list[0]) && s.description.lowercase(
                                            Locale.getDefault()
                                        ).contains(list[1]) && s.description.lowercase(
                                            Locale.getDefault()
                                        ).contains(list[2]) && s.description.lowercase(
                                            Locale.getDefault()
                                        ).contains(list[3])
                                    ) {
                                        smStockMastersfilter.add(s)
                                    }
                                }
                                if (list.size == 3) {
                                    if (s.description.lowercase(Locale.getDefault())
                                            .contains(list[0]) && s.description.lowercase(
                                            Locale.getDefault()
                                        ).contains(list[1]) && s.description.lowercase(
                                            Locale.getDefault()
                                        ).contains(list[2])
                                    ) {
                                        smStockMastersfilter.add(s)
                                    }
                                }
                                if (list.size == 2) {
                                    if (s.description.lowercase(Locale.getDefault())
                                            .contains(list[0]) && s.description.lowercase(
                                            Locale.getDefault()
                                        ).contains(list[1])
                                    ) {
                                        smStockMastersfilter.add(s)
                                    }
                                }
                                if (list.size == 1) {
                                    if (s.description.lowercase(Locale.getDefault())
                                            .contains(list[0])
                                    ) {
                                        smStockMastersfilter.add(s)
                                    }
                                }
                            } else {
                                // A query with no space is one case-insensitive substring test,
                                // using the default locale on both sides.
                                if (s.description.lowercase(Locale.getDefault())
                                        .contains(
                                            constraint.toString().lowercase(
                                                Locale.getDefault()
                                            )
                                        )
                                ) {
                                    smStockMastersfilter.add(s)
                                }
                            }
                        }

                    } else {
                        // A new list holding every source item, so a later change to the result
                        // does not change searchList.
                        smStockMastersfilter.addAll(smStockMasters)
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = smStockMastersfilter
                filterResults.count = smStockMastersfilter.size
                return filterResults
            }

            /**
             * Runs on the main thread with the list built above. The adapter makes no notify call
             * here; the listener gets the new list and must refresh the view.
             */
            override fun publishResults(
                constraint: CharSequence,
                results: FilterResults
            ) {
                listData = results.values as ArrayList<SMStockMaster>
                mListener.notifyListItems(listData)
            }
        }
    }

    /**
     * Only a positive qty reaches the cart. addToCart runs before calculateTotalMrp, so at that
     * moment the listener holds the same object with the old totalmrp, which is then updated in
     * place.
     */
    override fun addtocart(smStockMaster: SMStockMaster, position: Int, v: View) {
        if (smStockMaster.qty > 0) {
            // A static flag on the fragment, set before the listener is called.
            OrderEntryFragment.isButtonClicked = true;
            mListener.addToCart(smStockMaster)
            calculateTotalMrp(smStockMaster)

        } else
            Toast.makeText(
                v.context.applicationContext,
                "Qty should be greater than 0",
                Toast.LENGTH_SHORT
            ).show()
    }

    /**
     * qty always goes up by one, but the total is recomputed and the cart updated only when
     * totalmrp is non-empty. An item whose totalmrp was set to null (zero total, delete button
     * disabled) gets only its qty raised here.
     */
    override fun onplusClick(smStockMaster: SMStockMaster, position: Int) {


        // Makes later onTextChange calls take the branch that updates the cart.
        isUnsyncChange = true;
        smStockMaster.qty = smStockMaster.qty + 1

        if (!TextUtils.isEmpty(smStockMaster.totalmrp)) {
            calculateTotalMrp(smStockMaster)
            mListener.addToCart(smStockMaster)
        }
    }

    /**
     * Items marked "offerapplied" or "productofferapplied" in attr18, in any case, keep their qty;
     * the listener is asked to show the scheme alert instead.
     */
    override fun onminusClick(smStockMaster: SMStockMaster, position: Int) {

        isUnsyncChange = true;
        if (smStockMaster.attr18 != null && !TextUtils.isEmpty(smStockMaster.attr18) && (smStockMaster.attr18.equals(
                "offerapplied",
                true
            ) || smStockMaster.attr18.equals("productofferapplied", true))
        ) {
            mListener.showAlertForScheme(smStockMaster);
        } else {
            if (smStockMaster.qty > 0) {
                smStockMaster.qty = (smStockMaster.qty - 1)
                // When qty reaches zero the item is deleted through the listener, and the
                // recompute below can still run and send the same item to addToCart.
                if (smStockMaster.qty == 0) {
                    mListener.itemDelete(smStockMaster)
                }
            } else
                Toast.makeText(
                    ctx.applicationContext, "Qty cannot be less than 0",
                    Toast.LENGTH_SHORT
                ).show()

            if (!TextUtils.isEmpty(smStockMaster.totalmrp)) {
                calculateTotalMrp(smStockMaster)
                mListener.addToCart(smStockMaster)
            }
        }

    }

    override fun onItemDelete(smStockMaster: SMStockMaster) {
        mListener.itemDelete(smStockMaster)
    }

    fun calculateTotalMrp(smStockMaster: SMStockMaster) {
        if (!TextUtils.isEmpty(smStockMaster.offermrp) && smStockMaster.offermrp.toDouble() > 0) {
            val offerPrice: Double =
                smStockMaster.mrp.toDouble() - smStockMaster.offermrp.toDouble()
            val tmtotal: Double =
                ((smStockMaster.mrp.toDouble() - offerPrice).toString().toDouble() * smStockMaster.qty)
            val price1: String = toFixDecimalFormat(tmtotal)
            // A total of zero or less clears totalmrp, so the plus, minus and text handlers then
            // skip their recompute for this item.
            if (tmtotal <= 0.0) smStockMaster.totalmrp = null
            else smStockMaster.totalmrp = price1

        } else {
            val tmtotal: Double = smStockMaster.mrp.toDouble() * smStockMaster.qty
            val price1: String = toFixDecimalFormat(tmtotal)
            // Without an offer, mrp 50 and qty 0 give 0. With the delete button enabled, totalmrp
            // becomes "0.0", which keeps the item's total non-empty for later recomputes;
            // otherwise it becomes null.
            if (tmtotal <= 0.0) {
                if (enableDeleteButton == true) smStockMaster.totalmrp = "0.0"
                else smStockMaster.totalmrp = null
            } else smStockMaster.totalmrp = price1

        }

    }

    /**
     * Callbacks through which the adapter reports cart changes, deletions, blocked quantity
     * changes on offer items, and the filtered list.
     */
    interface OnQuantityChangeListener {
        fun addToCart(smStockMaster: SMStockMaster?)
        fun itemDelete(smStockMaster: SMStockMaster?)
        fun showAlertForScheme(smStockMaster: SMStockMaster?)
        fun notifyListItems(items: ArrayList<SMStockMaster>?)
    }

    /**
     * Inner, so it can use the adapter's isUnsyncChange flag, listener, currency, styles and
     * calculateTotalMrp.
     */
    inner class ViewHolder(var itemBinding: ListItemOrderEntrySuggestedBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {


        var value = MutableLiveData<String>()

        /**
         * Sets qty from the text typed into the quantity field. Empty or null text means 0. Text
         * of at most 8 characters is parsed, so the largest value, 99,999,999, stays within the
         * Int range; longer text leaves qty unchanged.
         */
        fun onTextChange(
            s: Editable?,
            smStockMaster: SMStockMaster,
            isUnsyncOrder: Boolean,
            textChange: Boolean
        ) {
            // After a plus or minus click, typed values are recomputed and sent to the cart, but
            // only when totalmrp is non-empty.
            if (isUnsyncChange) {


                if ((s != null && s.toString().length == 0) || s == null) {
                    smStockMaster.qty = 0
                    if (!TextUtils.isEmpty(smStockMaster.totalmrp)) {
                        calculateTotalMrp(smStockMaster)
                        mListener.addToCart(smStockMaster)
                    }
                } else {
                    //format to no
                    if (s.toString().length <= 8) {
                        smStockMaster.qty = s.toString().toInt()
                        if (!TextUtils.isEmpty(smStockMaster.totalmrp)) {
                            calculateTotalMrp(smStockMaster)
                            mListener.addToCart(smStockMaster)
                        }
                    }
                }

            } else {
                isUnsyncChange = false;
                // Until plus or minus is pressed, clearing the field sets qty to 0 and recomputes
                // the total but does not notify the cart.
                if ((s != null && s.toString().length == 0) || s == null) {
                    smStockMaster.qty = 0
                    if (!TextUtils.isEmpty(smStockMaster.totalmrp)) {
                        calculateTotalMrp(smStockMaster)
                    }
                } else {
                    //format to no
                    if (s.toString().length <= 8) {
                        // In this branch, typed digits change qty only when the textChange
                        // argument is true, and the cart is not notified.
                        if (textChange == true) {
                            smStockMaster.qty = s.toString().toInt()
                            if (!TextUtils.isEmpty(smStockMaster.totalmrp) || s.toString().length <= 8) {
                                calculateTotalMrp(smStockMaster)
                            }
                        } else if (s.toString().length <= 8 && isUnsyncOrder == false && textChange == true) {
                            smStockMaster.qty = s.toString().toInt()
                            if (!TextUtils.isEmpty(smStockMaster.totalmrp)) {
                                calculateTotalMrp(smStockMaster)
                                mListener.addToCart(smStockMaster)
                            }
                        }
                    }
                }
            }

        }

        /**
         * Fills one row: scanned items get a primary-colour border, the binding gets the item,
         * currency, position and this holder, and then the buttons, price labels and deal badges
         * are set from the item's attr16, attr18, islisted, offermrp, schemeid, offersList and
         * isPromotion values.
         */
        fun bindSKU(dataModel: SMStockMaster?, hideAddbtn: Boolean, textChange: Boolean) {

            itemBinding.clItem.background = if (dataModel != null && dataModel.isScanned) {
                ContextCompat.getDrawable(
                    itemBinding.root.context,
                    R.drawable.shape_rectangle_primary_border1
                )
            } else {
                null
            }
            itemBinding.stock = dataModel
            itemBinding.currency = mCurrency;
            itemBinding.position = adapterPosition
            itemBinding.viewholder = this
            itemBinding.isUnsyncOrder = itemBinding.isUnsyncOrder
            itemBinding.hideAddBtn = hideAddbtn

            itemBinding.tvqty.setOnFocusChangeListener { view, isFocused ->
                if (isFocused) {
                    itemBinding.textChange = textChange;// updating the focused item in the list
                }
            }

            // The colour string comes from the "PrimaryColor" style entry and is parsed with
            // Color.parseColor.
            itemBinding.productMop.setTextColor(
                Color.parseColor(
                    styles.getStyles()["PrimaryColor"] as String?
                )
            )
            // With delete enabled, items added from an offer (attr16 "fromoffer", any case) cannot
            // be removed or stepped and lose the deals badge; all other items can. With delete
            // disabled, the scheme name and remove icon are hidden and stepping is always allowed.
            if (enableDeleteButton == true) {
                if (dataModel!!.attr16 != null && !TextUtils.isEmpty(dataModel!!.attr16) && dataModel.attr16.equals(
                        "fromoffer",
                        true
                    )
                ) {
                    itemBinding.ivRemoveProduct.setVisibility(View.GONE)
                    itemBinding.btnplus.setEnabled(false)
                    itemBinding.btnminus.setEnabled(false)
                    itemBinding.isVisible = false
                } else {
                    itemBinding.ivRemoveProduct.setVisibility(View.VISIBLE)
                    itemBinding.btnplus.setEnabled(true)
                    itemBinding.btnminus.setEnabled(true)
                }

            } else {
                itemBinding.schemename.setVisibility(View.GONE);
                itemBinding.ivRemoveProduct.setVisibility(View.GONE)
                itemBinding.btnplus.setEnabled(true)
                itemBinding.btnminus.setEnabled(true)
            }
            // The quantity field is editable only when attr18 is neither offer-applied value and
            // attr16 is not "fromoffer"; these are the same markers that make onminusClick refuse
            // changes.
            if ((TextUtils.isEmpty(dataModel?.attr18) || (!dataModel!!.attr18.equals(
                    "offerapplied",
                    true
                ) && !dataModel!!.attr18.equals("productofferapplied", true))) && (TextUtils.isEmpty(
                    dataModel?.attr16
                ) || (!dataModel!!.attr16.equals("fromoffer", true)))
            ) {
                itemBinding.tvqty.isEnabled = true
            } else {
                itemBinding.tvqty.isEnabled = false
            }
            // Prices are shown only when islisted is exactly "1" (case-sensitive); otherwise the
            // "not listed" label replaces the MRP, MOP and saving views.
            if (!TextUtils.isEmpty(dataModel?.islisted) && dataModel!!.islisted.equals(
                    "1",
                    false
                )
            ) {
                if (!TextUtils.isEmpty(dataModel!!.offermrp) && dataModel!!.offermrp.toDouble() > 0) {
                    val d1 = (dataModel?.mrp?.toDouble()
                        ?: 0.0) - (dataModel?.offermrp?.toDouble() ?: 0.0)
                    val d2: Double = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(d1).toDouble()
                    if (d2 > 0) {
                        itemBinding.productSaving.setText("Save " + mCurrency + toFixDecimalFormat(d2) + "/Pack")
                        // Stores the rounded saving on the item as text, for example "20.46".
                        dataModel?.attr3 = d2.toString()
                        itemBinding.productMrp.setVisibility(View.VISIBLE)
                        itemBinding.productSaving.setVisibility(View.VISIBLE)
                    } else {
                        // An offer price equal to or above the MRP gives d2 ≤ 0, so neither the
                        // saving nor the crossed MRP is shown.
                        itemBinding.productSaving.setVisibility(View.GONE)
                        itemBinding.productMrp.setVisibility(View.GONE)
                    }
                } else {
                    itemBinding.productSaving.setVisibility(View.GONE)
                    itemBinding.productMrp.setVisibility(View.GONE)

                }
                itemBinding.productMop.setVisibility(View.VISIBLE)
                itemBinding.productNoListed.setVisibility(View.GONE)
            } else {
                itemBinding.productSaving.setVisibility(View.GONE)
                itemBinding.productMrp.setVisibility(View.GONE)
                itemBinding.productMop.setVisibility(View.GONE)
                itemBinding.productNoListed.setVisibility(View.VISIBLE)
            }


            itemBinding.ivproduct.visibility = View.GONE


            // With promotions enabled, the badge depends on a non-empty schemeid; with them
            // disabled, it depends on a non-empty offersList.
            if (isOrderPromotionEnabled && dataModel != null && dataModel?.schemeid != null && !TextUtils.isEmpty(
                    dataModel?.schemeid
                )
            ) {
                itemBinding.isVisible = true
                itemBinding.deals.setStock(dataModel)
                itemBinding.deals.setPosition(adapterPosition)
            } else if (!isOrderPromotionEnabled && dataModel != null && dataModel?.offersList != null && dataModel?.offersList!!.size > 0) {
                itemBinding.isVisible = true
                itemBinding.deals.setStock(dataModel)
                itemBinding.deals.setPosition(adapterPosition)
            } else {
                itemBinding.isVisible = false
            }
            // Runs last, so with delete enabled an offer-added item never shows the badge,
            // whatever the checks above decided.
            if (enableDeleteButton == true && dataModel?.attr16.equals("fromoffer", true)) {
                itemBinding.isVisible = false
            }
            // Kotlin's null-safe equals makes a null isPromotion give false.
            itemBinding.isVisibleDeals =
                dataModel?.isPromotion.equals("1", false)
        }

    }

}
