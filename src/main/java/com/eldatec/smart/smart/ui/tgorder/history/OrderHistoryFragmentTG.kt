/*
 * Shows a filterable order history list for one project, store and user. On view creation it puts
 * a date range of one month back to today into the view model, reads the order-status and
 * invoice-status lists off the main thread, and then attaches the list adapter and starts the
 * first fetch. Every fetch goes through the view model's fetchAndSetDataToAdapter, which reports
 * back through two callbacks that switch the progress and no-records views. A bottom-sheet filter
 * dialog writes status and date choices into the view model, and Save fetches again. The parent
 * view model's two submitted flags also start a fetch.
 */
package com.eldatec.smart.smart.ui.tgorder.history

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eldatec.smart.data.AppData
import com.eldatec.smart.databinding.DialogHistoryFilterBinding
import com.eldatec.smart.databinding.OrderHistoryMonthlyFragmentBinding
import com.eldatec.smart.smart.ui.tgorder.OrderDraftHistoryContainerFragmentVM
import com.eldatec.smart.smart.ui.tgorder.history.orderlist.OrderHistoryListAdapter
import com.eldatec.smart.smart.utils.DatePickerFragment
import com.eldatec.smart.smart.utils.DateUtils
import com.eldatec.smart.smart.utils.TextUtils
import com.eldatec.smart.smart.utils.getFormatedAmount
import com.eldatec.smart.ui.baseform.BaseForm
import com.eldatec.smart.ui.style.StyleInitializer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Every constructor value is passed unchanged into each fetch. mViewModelParent is only observed
 * here, as a trigger for reloading.
 */
class OrderHistoryFragmentTG(private val mBaseForm: BaseForm?,
                             private val mUserAccountId: String?,
                             private val mCurrencySymbol: String?,
                             private val mSelectedBU: String?,
                             private val mSelectedSTID: String?,
                             private val mSalesType: String?,
                             private val mProjectId: String?,
                             private val mStorecode: String?,
                             private val mTask: String?,
                             private val mTaskId: String?,
                             private val mViewModelParent: OrderDraftHistoryContainerFragmentVM) : Fragment()
{

    /**
     * Scoped to this fragment by viewModels(). It holds the filter selections, the status lists,
     * the total and a reference to the list adapter.
     */
    internal val mViewModel: OrderHistoryFragmentTGVM by viewModels()
    private lateinit var binding: OrderHistoryMonthlyFragmentBinding

    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Created again on each tap of the filter button. onClickFromDate and onClickToDate read it,
     * so as a lateinit property it throws if they run before the dialog has been opened once.
     */
    internal lateinit var mBindingDialog: DialogHistoryFilterBinding

    /**
     * Default pattern, replaced in initFlags by the project setting. The same pattern formats the
     * total sales and, through the adapter, the row amounts.
     */
    private var numberFormat: String = "##,##,##,###.##"

    /**
     * One adapter lasts for the whole fragment. initData hands it to the view model so that
     * fetches fill it in place.
     */
    private var mOrderHistoryListAdapter = OrderHistoryListAdapter()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?
    ): View?
    {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding must exist first, because showProgress and the later setup write to its
        // views. showProgress(true) keeps the list hidden until the first fetch reports back.
        binding = OrderHistoryMonthlyFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = this
        initTheme()
        initMenus()
        showProgress(true)
        // Runs before onViewCreated, so numberFormat is already final when initData passes it to
        // the adapter.
        initFlags()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListeners()
    }

    private fun initFlags()
    {
        val dbHelper = AppData.getInstance().dbHelper
        // The current default is passed as the fallback. The !! throws if the helper still returns
        // null.
        numberFormat = dbHelper.gettypemasterstring(mProjectId, "OrderNumberFormat", numberFormat)!!

    }

    private fun initData()
    {
        // order start date
        val startDate = DateUtils.getOneMonthBackDate()
        // Dates are stored in yyyy-MM-dd form. Each one is parsed back and reformatted as dd MMM
        // yyyy for the matching display LiveData, so the stored and displayed values always
        // describe the same day.
        mViewModel.selectedStartDate.postValue(startDate)
        val displayableStartDate = DateUtils.getFormatedDateIntoPatternOf(
                DateUtils.parseDate("yyyy-MM-dd", startDate),
                "dd MMM yyyy")
        mViewModel.selectedStartDisplayDate.postValue(displayableStartDate)

        // order end date
        val endDate = DateUtils.getCurrentDate()
        mViewModel.selectedEndDate.postValue(endDate)
        val displayableEndDate = DateUtils.getFormatedDateIntoPatternOf(
                DateUtils.parseDate("yyyy-MM-dd", endDate),
                "dd MMM yyyy"
        )
        mViewModel.selectedEndDisplayDate.postValue(displayableEndDate)

        // The status lists are read on the IO dispatcher. The awaited block makes the binding,
        // adapter and first fetch wait until both lists are set, so the filter spinners and the
        // layout never see them unset.
        lifecycleScope.launch(Dispatchers.Main) {
            lifecycleScope.async(Dispatchers.IO) {
                // Order Status
                var lstOrderStatus = mViewModel.getTypeMasterList(mProjectId, "OrderTabStatus")
                if (lstOrderStatus == null)
                {
                    lstOrderStatus = ArrayList()
                }
                val lstTempArr = ArrayList<String>()
                // "All" is always the first entry, so a null lookup still gives a one-item list. A
                // lookup returning two statuses gives three entries, with "All" at index 0.
                lstTempArr.add("All")
                lstTempArr.addAll(lstOrderStatus)
                mViewModel.lstOrderStatus = lstTempArr

                // Invoice Status
                var lstInvoiceStatus = mViewModel.getTypeMasterList(mProjectId, "OrderTabInvoice")
                if (lstInvoiceStatus == null)
                {
                    lstInvoiceStatus = ArrayList()
                }
                val lstTempArr1 = ArrayList<String>()
                lstTempArr1.add("All")
                lstTempArr1.addAll(lstInvoiceStatus)
                mViewModel.lstInvoiceStatus = lstTempArr1

            }.await()
            // The view model is attached to the layout only after both lists exist.
            binding.vm = mViewModel
            binding.currency = mCurrencySymbol
            mOrderHistoryListAdapter.setCurrencySymbol(mCurrencySymbol)
            mOrderHistoryListAdapter.setNumberFormat(numberFormat)
            binding.rvHistory.adapter = mOrderHistoryListAdapter
            mViewModel.mOrderListAdapter = mOrderHistoryListAdapter
            mViewModel.mCurrencySymbol = mCurrencySymbol

            // The first fetch runs only once the adapter is attached and known to the view model.
            populateData()
        }

        // A null total is shown as 0.0 formatted with numberFormat. The observer is tied to
        // viewLifecycleOwner, which is valid here because initData runs from onViewCreated.
        mViewModel.totalSales.observe(viewLifecycleOwner, {
            binding.totalSales = getFormatedAmount(it?.toDouble() ?: 0.0, numberFormat)
        })

    }

    /*
    * loads the order history for the current filters
    * */
    private fun populateData()
    {
        // Each call starts a new coroutine. The first lambda receives whether no records were
        // found, and the second whether loading is in progress.
        lifecycleScope.launch(Dispatchers.Main) {
            mViewModel.fetchAndSetDataToAdapter(mProjectId,
                    mStorecode,
                    mUserAccountId,
                    mSelectedBU,
                    mSelectedSTID,
                    mSalesType,
                    {
                        showNoRecordsAvailable(it)
                    },
                    {
                        showProgress(it)
                    }
            )
        }

    }

    private fun initListeners()
    {
        // Only a true value reloads the list. Because LiveData hands its latest value to a new
        // observer, a flag that is already true also reloads when this view is created.
        mViewModelParent.ldIsSubmittedDraft.observe(viewLifecycleOwner, {
            if (it) populateData()
        })

        mViewModelParent.ldIsSubmittedAwaiting.observe(viewLifecycleOwner, {
            if (it) populateData()
        })

        binding.btnFilter.setOnClickListener {
            // Each tap builds a fresh dialog and binding and overwrites the previous references.
            bottomSheetDialog = BottomSheetDialog(requireContext())
            mBindingDialog = DialogHistoryFilterBinding.inflate(layoutInflater)
            bottomSheetDialog?.setContentView(mBindingDialog.root)
            (mBindingDialog.root.parent as View).setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            mBindingDialog.vm = mViewModel

            // The spinners are filled from the lists that initData stored in the view model.
            lifecycleScope.launch(Dispatchers.Main) {
                // SPN Order Status
                var adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_dropdown_item_1line,
                        mViewModel.lstOrderStatus)
                mBindingDialog.spnOrderStatus.adapter = adapter
                if (mViewModel.selectedOrderStatus.value != null && mViewModel.selectedOrderStatus.value!!.isNotBlank())
                {
                    // Restores the earlier choice through indexOf on the current list. A null or
                    // blank selection leaves the spinner on its first entry, "All".
                    mBindingDialog.spnOrderStatus.setSelection(mViewModel.lstOrderStatus.indexOf(mViewModel.selectedOrderStatus.value))
                }
                mBindingDialog.spnOrderStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener
                {
                    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long)
                    {
                        // The spinner also reports its initial selection after the adapter is set,
                        // so the view model receives "All" or the restored value even without user
                        // input.
                        mViewModel.selectedOrderStatus.postValue(mBindingDialog.spnOrderStatus.selectedItem.toString())
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?)
                    {
                    }
                }

                // SPN Invoice Status
                adapter = ArrayAdapter<String>(
                        requireContext(), android.R.layout.simple_dropdown_item_1line,
                        mViewModel.lstInvoiceStatus
                )
                mBindingDialog.spnInvoiceStatus.adapter = adapter
                if (mViewModel.selectedInvoiceStatus.value != null && mViewModel.selectedInvoiceStatus.value!!.isNotBlank())
                {
                    mBindingDialog.spnInvoiceStatus.setSelection(mViewModel.lstInvoiceStatus.indexOf(mViewModel.selectedInvoiceStatus.value))
                }
                mBindingDialog.spnInvoiceStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener
                {
                    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long)
                    {
                        mViewModel.selectedInvoiceStatus.postValue(mBindingDialog.spnInvoiceStatus.selectedItem.toString())
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?)
                    {
                    }
                }
            }

            // Spinner and date changes are written to the view model as they happen. Save only
            // fetches again, and Cancel only closes the dialog, leaving any changes in place for
            // the next fetch.
            mBindingDialog.btnSave.setOnClickListener {
                populateData()
                bottomSheetDialog?.dismiss()
            }
            mBindingDialog.btnCancel.setOnClickListener {
                bottomSheetDialog?.dismiss()
            }

            mBindingDialog.llFromDate.setOnClickListener {
                // The from-date picker allows past dates only, while the to-date picker also
                // allows today. Both return the stored-format date and the display date.
                val mDatePickerDialogFragment = DatePickerFragment(DatePickerFragment.ALLOW_BACK_DATES_ONLY
                ) { s: String, s1: String -> onClickFromDate(s, s1) }
                mDatePickerDialogFragment.show(requireActivity().supportFragmentManager, "DatePicker")
            }
            mBindingDialog.llToDate.setOnClickListener {
                val mDatePickerDialogFragment = DatePickerFragment(DatePickerFragment.ALLOW_TODAY_AND_BACK_DATES
                ) { s: String, s1: String -> onClickToDate(s, s1) }
                mDatePickerDialogFragment.show(requireActivity().supportFragmentManager, "DatePicker")
            }
            bottomSheetDialog?.setCancelable(true)
            bottomSheetDialog?.show()
        }
    }

    /**
     * true shows the spinner and hides the list and the no-records block. false shows both the
     * list and the no-records container, and showNoRecordsAvailable then decides what remains
     * visible. The final state depends on which callback the view model calls last.
     */
    internal fun showProgress(v: Boolean)
    {
        binding.llprogress.visibility = if (v) View.VISIBLE else View.GONE
        binding.llNoRecords.visibility = if (v) View.GONE else View.VISIBLE

        binding.rvHistory.visibility = if (v) View.GONE else View.VISIBLE
    }

    /**
     * true hides the four summary cards and the list and shows the no-records text. false does the
     * reverse.
     */
    internal fun showNoRecordsAvailable(v: Boolean)
    {
        binding.llNoRecords.visibility = if (v) View.VISIBLE else View.GONE
        binding.tvNoRecords.visibility = if (v) View.VISIBLE else View.GONE

        binding.cvTotalOrders.visibility = if (v) View.GONE else View.VISIBLE
        binding.cvTotalCases.visibility = if (v) View.GONE else View.VISIBLE
        binding.cvTotalProducts.visibility = if (v) View.GONE else View.VISIBLE
        binding.cvTotalSales.visibility = if (v) View.GONE else View.VISIBLE

        binding.rvHistory.visibility = if (v) View.GONE else View.VISIBLE

        // Applies the pending binding changes now rather than on the next frame.
        binding.executePendingBindings()
    }

    private fun initMenus()
    {
        // Both menu objects are cleared only when the form and both of them are non-null.
        if (mBaseForm?.mainMenu != null && mBaseForm.menuObject != null)
        {
            mBaseForm.mainMenu.clear()
            mBaseForm.menuObject.clear()
        }
    }

    private fun initTheme()
    {
        StyleInitializer.getInstance(activity)
    }

    internal fun onClickFromDate(date: String, displayDate: String)
    {
        Log.e("check from date ", "" + displayDate)
        // An empty date is ignored without any message.
        if (!TextUtils.isEmpty(date))
        {
            // With no to-date yet, any from-date is accepted. Otherwise validateDate gets the
            // to-date first and the new from-date second, both as display text.
            if (mBindingDialog.tvValueToDate.text.toString().isBlank())
            {
                mBindingDialog.tvValueFromDate.text = displayDate
                mViewModel.onFromDateTextChange(date, displayDate)
            }
            else
            {
                val isDateValid = mViewModel.validateDate(mBindingDialog.tvValueToDate.text.toString(), displayDate)
                if (isDateValid)
                {
                    mBindingDialog.tvValueFromDate.text = displayDate
                    mViewModel.onFromDateTextChange(date, displayDate)
                }
                else
                {
                    // The dialog text and the view model keep their previous from-date when the
                    // check fails.
                    Toast.makeText(context?.applicationContext, "Please select back date!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Uses the same validateDate argument order as onClickFromDate, with the later date first and
     * the from-date second. It requires a from-date to already be shown in the dialog.
     */
    fun onClickToDate(date: String, displayDate: String)
    {
        if (mBindingDialog.tvValueFromDate.text.toString().isBlank())
        {
            Toast.makeText(context?.applicationContext, "Please select from date first!", Toast.LENGTH_SHORT).show()
            return
        }

        // A blank date is rejected with the same message as a failed range check.
        if (date.isBlank())
        {
            Toast.makeText(context?.applicationContext, "Please select back date!", Toast.LENGTH_SHORT).show()
        }
        else
        {
            val isDateValid = mViewModel.validateDate(displayDate, mBindingDialog.tvValueFromDate.text.toString())
            if (isDateValid)
            {
                mBindingDialog.tvValueToDate.text = displayDate
                mViewModel.onToDateTextChange(date, displayDate)
            }
            else
            {
                Toast.makeText(context?.applicationContext, "Please select back date!", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
