/*
 * Shows a list of submitted or pending order returns for a date range and lets the user change
 * that range through a bottom-sheet filter. Creating the view inflates the binding, clears the
 * host form's menus, shows the loading state and reads the configured number format. onViewCreated
 * then seeds the view model with a range from one month back to today, sets up the shared list
 * adapter and its edit callback, and starts the first fetch. The view model holds the adapter and
 * reports back through showProgress and showNoRecordsAvailable, which it receives as function
 * references. Editing a row swaps the host form's layout for an order returns screen and puts that
 * on the back stack.
 */
package com.eldatec.smart.smart.ui.tgorder.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eldatec.smart.data.AppData
import com.eldatec.smart.databinding.DialogReturnHistoryFilterBinding
import com.eldatec.smart.databinding.OrderReturnHistoryMonthlyFragmentBinding
import com.eldatec.smart.smart.data.model.SMSalesMaster
import com.eldatec.smart.smart.ui.order.orderreturns.draft.orderlist.OrderReturnDraftButtonListener
import com.eldatec.smart.smart.ui.screens.SMOrderReturnsScreen
import com.eldatec.smart.smart.ui.tgorder.history.orderlist.OrderReturnHistoryListAdapter
import com.eldatec.smart.smart.utils.DatePickerFragment
import com.eldatec.smart.smart.utils.DateUtils
import com.eldatec.smart.ui.baseform.BaseForm
import com.eldatec.smart.ui.style.StyleInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * All constructor values are nullable and are passed on unchanged to the fetch call, the adapter
 * and the edit screen.
 */
class OrderReturnHistoryFragment(private val mBaseForm: BaseForm?, private val mUserAccountId: String?, private val mCurrencySymbol: String?, private val mSelectedBU: String?, private val mSelectedSTID: String?, private val mSalesType: String?, private val mProjectId: String?, private val mStorecode: String?) : Fragment() {
    private val mViewModel: OrderReturnHistoryFragmentVM by viewModels()
    private lateinit var binding: OrderReturnHistoryMonthlyFragmentBinding
    private lateinit var mBindingDialog: DialogReturnHistoryFilterBinding
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Default pattern that stays in use until initFlags replaces it. initFlags runs in
     * onCreateView, before initData hands the value to the adapter.
     */
    private var numberFormat = "##,##,##,###.##"
    /**
     * Built once for each fragment instance, so every refetch fills this same adapter instead of
     * replacing it.
     */
    private var mOrderReturnHistoryListAdapter = OrderReturnHistoryListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = OrderReturnHistoryMonthlyFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = this
        initTheme()
        initMenus()
        // Hides both the empty message and the list before any data arrives. The fetch callbacks
        // set the final visibility.
        showProgress(true)
        initFlags()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListeners()
    }

    private fun initData() {
        val selectedOneMonthBackDate = DateUtils.getOneMonthBackDate()
        // The yyyy-MM-dd value is kept for the query, and a dd MMM yyyy copy is kept for display.
        // postValue delivers both on the main thread later, not at once.
        mViewModel.selectedStartDate.postValue(selectedOneMonthBackDate)
        val selectedDate = DateUtils.parseDate(
            "yyyy-MM-dd",
            selectedOneMonthBackDate
        )

        val selectedDisplayDate =
            DateUtils.getFormatedDateIntoPatternOf(selectedDate, "dd MMM yyyy")
        mViewModel.selectedStartDisplayDate.postValue(selectedDisplayDate)

        val currentDate = DateUtils.getCurrentDate()
        mViewModel.selectedEndDate.postValue(currentDate)

        val currentDateInDate = DateUtils.parseDate(
            "yyyy-MM-dd",
            currentDate
        )

        val currentDisplayDate =
            DateUtils.getFormatedDateIntoPatternOf(currentDateInDate, "dd MMM yyyy")
        mViewModel.selectedEndDisplayDate.postValue(currentDisplayDate)

        // The binding gets the view model after the dates are posted, so the layout observes the
        // LiveData as soon as the values land.
        binding.vm = mViewModel
        binding.currency = mCurrencySymbol
        mOrderReturnHistoryListAdapter.setCurrencySymbol(mCurrencySymbol)
        mOrderReturnHistoryListAdapter.setNumberFormat(numberFormat)
        mOrderReturnHistoryListAdapter.setButtonListener(object : OrderReturnDraftButtonListener{
            override fun onEditClickListener(smSalesMaster: SMSalesMaster) {
                val orderReturnsUI: SMOrderReturnsScreen?
                orderReturnsUI = SMOrderReturnsScreen(
                    mBaseForm,
                    mSelectedBU,
                    mSelectedSTID,
                    smSalesMaster.ticketNo,
                    "ReturnEdit"
                )

                // The edit screen is built before this check, but without a base form there is no
                // layout or manager to navigate with, so the tap does nothing.
                mBaseForm ?: return

                val fragmentManager: FragmentManager? = mBaseForm.smScreenManager.manager
                val fragmentTransaction: FragmentTransaction? = fragmentManager?.beginTransaction()
                fragmentTransaction?.replace(mBaseForm.layout.id, orderReturnsUI as Fragment)
                fragmentTransaction?.addToBackStack("SMOrderReturnsScreen")
                // Increments the main activity's count of added fragments along with the back
                // stack entry named SMOrderReturnsScreen.
                AppData.getInstance().mainActivity.addedFragmentCount++
                fragmentTransaction?.commit()
            }

            override fun onDeleteClickListener(smSalesMaster: SMSalesMaster) {
                TODO("Not yet implemented")
            }
        })
        binding.rvHistory.adapter = mOrderReturnHistoryListAdapter
        mViewModel.mOrderReturnListAdapter = mOrderReturnHistoryListAdapter
        populateData()
    }

    private fun populateData(){
        lifecycleScope.launch(Dispatchers.Main){
            // The status list is passed as a literal parenthesised string. Each call, the first
            // one and every Save, uses the dates the view model holds at that moment.
            mViewModel.fetchAndSetDataToAdapter(
                mProjectId, mStorecode, mUserAccountId, mSelectedBU, mSelectedSTID, "('Submitted','Pending')", mSalesType, ::showNoRecordsAvailable, ::showProgress
            )
        }
    }

    private fun initFlags() {
        // Passes the same pattern as the default argument, so the adapter gets either the
        // project's OrderNumberFormat or the built-in one.
        numberFormat = AppData.getInstance().dbHelper.gettypemasterstring(mProjectId, "OrderNumberFormat","##,##,##,###.##")
    }

    private fun initListeners() {
        binding.btnFilter.setOnClickListener {
            // Each tap creates a new dialog and binding. onClickFromDate and onClickToDate use
            // mBindingDialog, which is safe only because they are reachable solely from this
            // dialog.
            bottomSheetDialog = BottomSheetDialog(requireContext())
            mBindingDialog = DialogReturnHistoryFilterBinding.inflate(layoutInflater)
            bottomSheetDialog?.setContentView(mBindingDialog.root)

            // The parent is the sheet's container. Making it transparent lets the inflated
            // layout's own background show instead of the default sheet colour.
            val parentView = mBindingDialog.root.parent as View
            parentView.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.transparent
                )
            )
            mBindingDialog.vm = mViewModel
            // Save does no checks of its own. Dates are validated as they are picked, in
            // onClickToDate.
            mBindingDialog.btnSave.setOnClickListener {
                populateData()
                bottomSheetDialog?.dismiss()
            }
            mBindingDialog.llFromDate.setOnClickListener {
                DatePickerFragment(DatePickerFragment.ALLOW_BACK_DATES_ONLY, ::onClickFromDate)
                    .show(requireActivity().supportFragmentManager, "DatePicker")
            }
            mBindingDialog.llToDate.setOnClickListener {
                DatePickerFragment(DatePickerFragment.ALLOW_TODAY_AND_BACK_DATES, ::onClickToDate)
                    .show(requireActivity().supportFragmentManager, "DatePicker")
            }

            mBindingDialog.btnCancel.setOnClickListener {
                bottomSheetDialog?.dismiss()
            }
            bottomSheetDialog?.setCancelable(true)
            bottomSheetDialog?.show()
        }
    }

    fun onClickFromDate(date: String, displayDate: String) {
        mBindingDialog.tvValueFromDate.setText(displayDate)
        mViewModel.onFromDateTextChange(date, displayDate)
    }

    fun onClickToDate(date: String, displayDate: String) {
        // Checks run in this order: with no from date, or with a cleared pick, the to date is
        // emptied. If validateDate rejects the pick, only a toast appears and the previous to date
        // stays. Otherwise the pick is stored.
        if (mBindingDialog.tvValueFromDate.text.toString().isNullOrBlank()) {
            Toast.makeText(
                context?.applicationContext,
                "Please select from date first!",
                Toast.LENGTH_SHORT
            ).show()
            mBindingDialog.tvValueToDate.setText("")
            mViewModel.onToDateTextChange("", "")
        } else if (date.isBlank()) {
            mBindingDialog.tvValueToDate.setText("")
            mViewModel.onToDateTextChange("", "")

        } else if(!mViewModel.validateDate(displayDate, mBindingDialog.tvValueFromDate.text.toString())) {
            Toast.makeText(context?.applicationContext, "Please select back date!", Toast.LENGTH_SHORT).show()
        } else {
            mBindingDialog.tvValueToDate.setText(displayDate)
            mViewModel.onToDateTextChange(date, displayDate)
        }
    }

    fun showProgress(v: Boolean) {
        // Passing false shows both the empty panel and the list, so showNoRecordsAvailable has to
        // follow and pick one of them.
        binding.llprogress.visibility = if (v) View.VISIBLE else View.GONE
        binding.llNoRecords.visibility = if (v) View.GONE else View.VISIBLE
        binding.rvHistory.visibility = if (v) View.GONE else View.VISIBLE
    }

    fun showNoRecordsAvailable(v: Boolean) {
        // The panel and its text are switched together, and the list is always in the opposite
        // state.
        binding.llNoRecords.visibility = if (v) View.VISIBLE else View.GONE
        binding.tvNoRecords.visibility = if (v) View.VISIBLE else View.GONE
        binding.rvHistory.visibility = if (v) View.GONE else View.VISIBLE
        // Applies the visibility change at once rather than on the next frame.
        binding.executePendingBindings()
    }

    private fun initMenus() {
        // Menus are cleared only when the base form and both menu holders exist. Otherwise this
        // does nothing.
        if (mBaseForm?.mainMenu != null && mBaseForm.menuObject != null) {
            mBaseForm.mainMenu.clear()
            mBaseForm.menuObject.clear()
        }
    }

    private fun initTheme() {
        // The returned instance is thrown away, so the call matters only for what getInstance does
        // with the activity.
        StyleInitializer.getInstance(activity as Context?)
    }
}
