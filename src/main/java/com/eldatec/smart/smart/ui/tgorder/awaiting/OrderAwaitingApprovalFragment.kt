/*
 * Shows the orders whose status is 'Pending' or 'Approved' for the given project, store, user,
 * business unit and sales type, and turns a chosen order into a sales master record. The fragment
 * inflates its binding and reads the configured number format. It then wires one adapter into
 * OrderAwaitingApprovalFragmentVM and launches a fetch, which reports back through showProgress
 * and showNoRecordsAvailable. The parent container view model's two submitted flags trigger a
 * reload whenever they become true. addToSalesMaster is handed to the view model as a callback: it
 * builds the record, deletes the history row, inserts the record, reloads the list and notifies
 * the container.
 */
package com.eldatec.smart.smart.ui.tgorder.awaiting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.eldatec.smart.data.AppData
import com.eldatec.smart.databinding.OrderAwaitingFragmentBinding
import com.eldatec.smart.smart.data.model.SMOrderHistory
import com.eldatec.smart.smart.data.model.SMSalesMaster
import com.eldatec.smart.smart.ui.tgorder.OrderDraftHistoryContainerFragmentVM
import com.eldatec.smart.smart.ui.tgorder.awaiting.orderlist.OrderAwaitingApprovalListAdapter
import com.eldatec.smart.smart.utils.DateUtils
import com.eldatec.smart.ui.baseform.BaseForm
import com.eldatec.smart.ui.style.StyleInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * All query filters and callbacks come in through the constructor and are kept for the fragment's
 * lifetime; mTask and mTaskId end up in attr19 and attr20 of every record that addToSalesMaster
 * builds.
 */
class OrderAwaitingApprovalFragment(
    private val mBaseForm: BaseForm?,
    private val mUserAccountId: String?,
    private val mCurrencySymbol: String?,
    private val mSelectedBU: String?,
    private val mSelectedSTID: String?,
    private val mSalesType: String?,
    private val mProjectId: String?,
    private val mStorecode: String?,
    private val onUpdateAwaitingSubmitted: () -> Unit,
    private var mTask: String?,
    private var mTaskId: String?,
    private val mViewModelParent: OrderDraftHistoryContainerFragmentVM
) : Fragment() {
    private val mViewModel: OrderAwaitingApprovalFragmentVM by viewModels()
    private lateinit var binding: OrderAwaitingFragmentBinding
    /**
     * Default format, replaced in initFlags by the project's OrderNumberFormat type master value,
     * with this same string as the fallback.
     */
    private var numberFormat = "##,##,##,###.##"
    /**
     * A single adapter instance is kept and reattached on every reload, so the currency symbol and
     * format set in onViewCreated carry over.
     */
    private var mOrderListAdapter =
        OrderAwaitingApprovalListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must exist before the steps below touch its views; progress is shown before
        // any fetch starts, and initFlags runs before onViewCreated passes numberFormat to the
        // adapter.
        binding = OrderAwaitingFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = this
        initTheme()
        initMenus()
        showProgress(true)
        initFlags()
        initObservations()
        return binding.root
    }

    private fun initObservations() {
        // Observing with viewLifecycleOwner ties these observers to the view; only a true value
        // reloads, while false is ignored.
        mViewModelParent.ldIsSubmittedDraft.observe(viewLifecycleOwner) {
            if (it)
                populateData()
        }
        mViewModelParent.ldIsSubmittedAwaiting.observe(viewLifecycleOwner) {
            if (it)
                populateData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mOrderListAdapter.setCurrencySymbol(mCurrencySymbol)
        mOrderListAdapter.setNumberFormat(numberFormat)
        populateData()
    }


    private fun initFlags() {
        numberFormat = AppData.getInstance().dbHelper.gettypemasterstring(
            mProjectId,
            "OrderNumberFormat", "##,##,##,###.##"
        )
    }

    /**
     * Every call reassigns the adapter and the view model's adapter, currency and callback, then
     * fetches again; the status filter is passed as the literal list string
     * "('Pending','Approved')".
     */
    private fun populateData() {
        binding.rvAwaiting.adapter = mOrderListAdapter
        mViewModel.mOrderListAdapter = mOrderListAdapter
        mViewModel.mOrderListAdapter?.setVM(mViewModel)
        mViewModel.mCurrencySymbol = mCurrencySymbol
        mViewModel.addtoSalesMaster = ::addToSalesMaster
        lifecycleScope.launch(Dispatchers.Main) {
            mViewModel.fetchAndSetDataToAdapter(
                mProjectId,
                mStorecode,
                mUserAccountId,
                mSelectedBU,
                mSelectedSTID,
                "('Pending','Approved')",
                mSalesType,
                ::showNoRecordsAvailable,
                ::showProgress
            )
        }
    }

    /**
     * The mrp value strips every "R" before parsing: "R1234.50" becomes "1234.50" and then 1234.5,
     * and a null total gives 0.0. Text that is still not a number throws NumberFormatException.
     * totalcases "12" gives qty 12.
     */
    fun addToSalesMaster(oh: SMOrderHistory) {
        val smSalesMaster = SMSalesMaster()
        smSalesMaster.userId = oh.fuseraccountid
        smSalesMaster.projectId = oh.projectid
        smSalesMaster.storecode = oh.storecode
        smSalesMaster.date = DateUtils.getCurrentDateTime()
        smSalesMaster.ticketNo = oh.ticketno
        smSalesMaster.salesType = mSalesType
        smSalesMaster.mrp = oh.totalinclusive?.replace(
            "R",
            ""
        )?.toDouble() ?: 0.0
        smSalesMaster.qty = oh.totalcases?.toInt() ?: 0
        smSalesMaster.status = 1
        smSalesMaster.sync = 0
        smSalesMaster.family = oh.family
        smSalesMaster.type = oh.type
        smSalesMaster.billdate = DateUtils.getCurrentDateTime()
        smSalesMaster.description = ""
        smSalesMaster.pkd = ""
        smSalesMaster.basepackcode = ""
        smSalesMaster.sr = ""
        smSalesMaster.maxSr = ""
        smSalesMaster.attr1 = oh.shiptoid
        smSalesMaster.attr2 = ""
        smSalesMaster.attr3 = "ORDER_DEAL_SUBMITTED"
        smSalesMaster.attr4 = ""
        smSalesMaster.attr5 = ""
        smSalesMaster.attr6 = ""
        smSalesMaster.attr7 = ""
        smSalesMaster.attr8 = ""
        smSalesMaster.attr9 = ""
        smSalesMaster.attr10 = ""
        smSalesMaster.attr11 = oh.totalproducts
        smSalesMaster.attr12 = oh.totalcases
        smSalesMaster.attr13 = ""
        smSalesMaster.attr14 = ""
        smSalesMaster.attr15 = oh.totalinclusive
        smSalesMaster.attr16 = oh.customerponumber
        smSalesMaster.attr17 = ""
        smSalesMaster.attr18 = ""
        smSalesMaster.attr19 = mTask
        smSalesMaster.attr20 = mTaskId

        // The history row is deleted before the insert coroutine starts. onUpdateAwaitingSubmitted
        // below is called right after the launch, so it does not wait for the insert or the reload
        // to finish.
        mViewModel.deleteFromOrderHistory(oh)

        lifecycleScope.launch(Dispatchers.Main) {
            mViewModel.insertDataintoSalesMaster(smSalesMaster)
            populateData()
        }
        onUpdateAwaitingSubmitted()
    }

    /**
     * With true, only the spinner shows. With false, both the list and the no-records panel become
     * visible until showNoRecordsAvailable decides between them.
     */
    fun showProgress(isVisible: Boolean) {
        binding.llprogress.visibility = if (isVisible) View.VISIBLE else View.GONE

        binding.llNoRecords.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.rvAwaiting.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    fun showNoRecordsAvailable(isVisible: Boolean) {
        binding.llNoRecords.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.tvNoRecords.visibility = if (isVisible) View.VISIBLE else View.GONE

        binding.rvAwaiting.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.executePendingBindings()
    }


    /**
     * The host form's main menu and its menuObject are cleared only when menuObject is non-null; a
     * null mBaseForm or mainMenu skips both.
     */
    private fun initMenus() {
        mBaseForm?.mainMenu?.apply {
            if (mBaseForm.menuObject != null) {
                clear()
                mBaseForm.menuObject!!.clear()
            }
        }
    }

    private fun initTheme() {
        StyleInitializer.getInstance(activity)
    }
}
