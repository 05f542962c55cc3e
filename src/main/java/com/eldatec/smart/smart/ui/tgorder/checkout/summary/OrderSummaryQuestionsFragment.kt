/*
 * Shows the order-summary step of checkout. It loads purchase totals for the ticket, formats them
 * with the project's number format and posts them to this fragment's view model for data binding.
 * It fills the checkout view model's warehouse lists from a type-master entry for a spinner, and
 * lets the user pick a special-request delivery date through a nested date dialog. The parent
 * checkout view model is shared: it is bound to the layout, handed to the child view model, and
 * its updateOrderSummary event reruns the totals step.
 */
package com.eldatec.smart.smart.ui.tgorder.checkout.summary

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.eldatec.smart.data.AppData
import com.eldatec.smart.database.PlexiceDBHelper
import com.eldatec.smart.databinding.OrderSummaryQuestionFragmentBinding
import com.eldatec.smart.smart.ui.tgorder.checkout.OrderCheckoutFragmentVM
import com.eldatec.smart.smart.utils.getFormatedAmount
import com.eldatec.smart.ui.baseform.BaseForm
import com.eldatec.smart.ui.style.StyleInitializer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.reflect.KFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The ticket, store, project, user and sales-type values key the purchase-data query. The ship-to
 * id and name make up the customer label. mParentViewModel receives the warehouse lists and the
 * chosen delivery date.
 */
class OrderSummaryQuestionsFragment(
    private val mBaseForm: BaseForm?,
    private val mUserAccountId: String?,
    private val mBlobToken: String?,
    private val mUserName: String?,
    private val mDisplayName: String?,
    private val mProjectId: String?,
    private val mStorecode: String,
    private val mType: String?,
    private val mShipToId: String?,
    private val mTicketNo: String,
    private var mActivityCode: String? = null,
    private var mCurrencySymbol: String? = null,
    private var mSalesType: String?,
    private var mParentViewModel: OrderCheckoutFragmentVM,
    private val selectedShipToName: String?
) :
    Fragment() {

    private var taskId: String? = null

    private lateinit var binding: OrderSummaryQuestionFragmentBinding

    override fun onDestroyView() {
        // Hides the main activity's add-new-product layout whenever this view goes away.
        AppData.getInstance().mainActivity.layout_add_new_product.visibility = View.GONE
        super.onDestroyView()
    }

    private var pdbh: PlexiceDBHelper? = null

    private val mViewModel: OrderSummaryQuestionsFragmentVM by viewModels()

    /**
     * Used until initFlags replaces it with the project's stored format. The same pattern is the
     * lookup's fallback.
     */
    private var numberFormat: String = "##,##,##,###.##"
    private var mTask = mBaseForm?.selectedTask

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Resize mode makes the window shrink above the keyboard rather than letting the keyboard
        // cover the summary fields.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding = OrderSummaryQuestionFragmentBinding.inflate(inflater, container, false)

        initFlags()
        return binding.root
    }

    private fun initFlags() {
        lifecycleScope.launch(Dispatchers.Main) {
            numberFormat = AppData.getInstance().dbHelper.gettypemasterstring(
                mProjectId,
                "OrderNumberFormat",
                "##,##,##,###.##"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pdbh = AppData.getInstance().dbHelper
        binding.lifecycleOwner = this
        binding.currency = mCurrencySymbol
        binding.vm = mViewModel
        binding.mParentVM = mParentViewModel
        // The child view model gets the same parent instance as the binding, so both read and
        // write one checkout state.
        mViewModel.mParentViewModel = mParentViewModel

        initStyles()
        updateCalculationLogic()
        initData()
        initListener()


    }

    private fun initListener() {
        binding.btnDate.setOnClickListener {
            val supportFragmentManager = requireActivity().supportFragmentManager
            val fragment = DatePickerFragment(this::onDateSet)
            fragment.show(supportFragmentManager,"DatePicker")
        }
    }

    private fun initData() {
        // Each updateOrderSummary event starts a fresh getPurchaseData query, so totals follow
        // changes made elsewhere in checkout.
        mParentViewModel.updateOrderSummary.observe(viewLifecycleOwner) {
            updateCalculationLogic()
        }
        lifecycleScope.launch(Dispatchers.Main) {
            val lstWarehouse = mViewModel.getTypeMasterList(
                mProjectId,
                "OrderWarehouseList",
                mParentViewModel.mBusinessUnitId
            ) ?: listOf()
            // The lists are cleared before refilling, so running this again does not duplicate
            // entries.
            mParentViewModel.lstBUID.clear()
            mParentViewModel.lstWareHouseId.clear()
            mParentViewModel.lstWareHouse.clear()
            // The placeholder goes into the name and id lists but not lstBUID. That shifts indexes
            // by one: for "B1|Main|W7", lstBUID[0] is B1 while lstWareHouse[1] is Main and
            // lstWareHouseId[1] is W7.
            mParentViewModel.lstWareHouse.add("SELECT WAREHOUSE")
            mParentViewModel.lstWareHouseId.add("SELECT WAREHOUSE")
            // Entries are "buId|warehouse name|warehouse id"
            lstWarehouse.forEach {
                // Entries without a pipe are skipped entirely.
                if (it.contains("|")) {
                    val split = it.split("|")
                    mParentViewModel.lstBUID.add(split[0])
                    mParentViewModel.lstWareHouse.add(split[1])
                    mParentViewModel.lstWareHouseId.add(split[2])
                }
            }
            binding.run {
                // The adapter wraps the parent's list itself, so spinner positions match
                // lstWareHouseId positions.
                spnWarehouse.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, mParentViewModel.lstWareHouse)
            }
        }
    }

    private fun initStyles() {
        StyleInitializer.getInstance(requireActivity())
    }

    /**
     * Observes the purchase data and posts the formatted order totals to the view model.
     */
    private fun updateCalculationLogic() {

        mViewModel.getPurchaseData(mProjectId, mStorecode, mUserAccountId, mTicketNo,mSalesType)
            .observe(viewLifecycleOwner) {
                // Only the first row is read. A null or empty result leaves the previously posted
                // totals unchanged.
                if (!it.isNullOrEmpty()) {
                    val single = it[0]
                    mViewModel.businessUnit.postValue(mType)
                    // For ship-to id S12 and name Acme, the label is "(S12) Acme".
                    mViewModel.customer.postValue("($mShipToId) $selectedShipToName")

                    val totaldiscount = (single.attr10?.toDouble() ?: 0.0)
                    val totalproducts = (single.attr11?.toInt() ?: 0)
                    val totalcases = (single.attr12?.toInt() ?: 0)
                    val totalexclmrp = (single.attr13?.toDouble() ?: 0.0)
                    val totalvat = (single.attr14?.toDouble() ?: 0.0)
                    val totalinclmrp = (single.attr15?.toDouble() ?: 0.0)

                    val discount: String = getFormatedAmount(totaldiscount, numberFormat)
                    val inclmrp: String = getFormatedAmount(totalinclmrp, numberFormat)
                    // The excl-MRP figure is shown net of discount. With attr13 at 1000 and attr10
                    // at 150, the formatted value is for 850.
                    val exclmrp: String = getFormatedAmount((totalexclmrp - totaldiscount), numberFormat)
                    val vat: String = getFormatedAmount(totalvat, numberFormat)

                    mViewModel.totalCases.postValue(totalcases.toString())
                    mViewModel.totalDiscount.postValue(discount)
                    mViewModel.totalExclMrp.postValue(exclmrp)
                    mViewModel.totalInclMrp.postValue(inclmrp)
                    mViewModel.totalProducts.postValue(totalproducts.toString())
                    mViewModel.totalVat.postValue(vat)
                }
            }
    }

    /**
     * Called back by DatePickerFragment. date is the month-day-year string, which goes to the
     * parent view model. displayDate is the long form shown in the field.
     */
    fun onDateSet(date: String, displayDate: String) {
        binding.run {
            tvValueDsd.setText(displayDate)
        }
        mParentViewModel.onSpecialRequestDeliveryDateSetTextChange(date)
    }

    /**
     * The callback is kept as a KFunction and cast to a two-String function only when a date is
     * accepted.
     */
    class DatePickerFragment(val onDateSetToParent: KFunction<Unit>) : DialogFragment(),
        DatePickerDialog.OnDateSetListener {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // The dialog opens on the current day.
            val c = Calendar.getInstance()

            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)

            return DatePickerDialog(requireContext(), this, year, month, day)
        }

        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            // DatePicker months are zero-based, hence the +1. Month index 2 and day 5 give "3-5-"
            // followed by the year, with no zero padding.
            val date = "${month + 1}-$day-$year"
            val today = Calendar.getInstance()
            val c = Calendar.getInstance()
            // Because the picked day is set to midnight, picking today gives a time before now, so
            // today is rejected as well.
            c.set(year, month, day, 0, 0, 0)
            c.set(Calendar.MILLISECOND, 0)

            // Produces text such as "05 March" plus the four-digit year. The English locale fixes
            // the month name regardless of the device language.
            val dateFormatter = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
            // Only a day after today is passed to the parent. Otherwise a toast is shown and no
            // date is set. The picked calendar starts at midnight of the picked day.
            if (c.after(today)) {
                val time = dateFormatter.format(c.time)
                @Suppress("UNCHECKED_CAST")
                (onDateSetToParent as (String, String) -> Unit)(date, time)
            } else {
                Toast.makeText(
                    requireContext().applicationContext,
                    "Please select future date!", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

}
