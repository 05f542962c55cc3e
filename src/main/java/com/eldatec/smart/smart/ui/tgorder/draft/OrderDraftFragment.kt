/*
 * Shows a store's orders whose status is DRAFT or DEALDRAFT and lets the user submit or cancel
 * each one. The fragment hands its constructor values and its dialog methods to
 * OrderDraftFragmentVM, which loads rows into its adapter and calls back into showProgress,
 * showNoRecordsAvailable and the confirmation dialogs. When a dialog is confirmed, the
 * SMSalesMaster goes through addToSalesMaster or removeFromSalesMaster. Each of these stamps the
 * record, writes it through the view model, reloads the list and starts a store sync. A button on
 * the main activity's toolbar deletes and re-downloads the store's order history. onCreateView
 * reads the number format before onViewCreated wires the view model and loads data.
 */
package com.eldatec.smart.smart.ui.tgorder.draft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.eldatec.smart.R
import com.eldatec.smart.data.AppData
import com.eldatec.smart.databinding.OrderDraftFragmentBinding
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper
import com.eldatec.smart.smart.data.managers.SMSyncManager
import com.eldatec.smart.smart.data.model.SMOrderHistory
import com.eldatec.smart.smart.data.model.SMSalesMaster
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog
import com.eldatec.smart.smart.ui.tgorder.OrderDraftHistoryContainerFragment
import com.eldatec.smart.smart.utils.DateUtils
import com.eldatec.smart.smart.utils.TextUtils
import com.eldatec.smart.sync.models.SyncStatusType
import com.eldatec.smart.sync.models.SyncType
import com.eldatec.smart.ui.baseform.BaseForm
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every value arrives through the constructor. The three function parameters tell the host when a
 * draft should be edited, whether the list is empty, and when a draft has been submitted or
 * cancelled.
 */
class OrderDraftFragment(
    private val mBaseForm: BaseForm?,
    var mUserAccountId: String?,
    private val mCrrencySymbol: String?,
    private val mSelectedBU: String?,
    private val mSelectedSTID: String?,
    var mSalesType: String?,
    var mProjectId: String?,
    val mStorecode: String?,
    private var onClickEditDraftItem: (SMSalesMaster) -> Unit,
    private var checkForDraftEmpty: (Boolean) -> Unit,
    private var onUpdateDraftSubmitted: () -> Unit,
    private var mTask: String?,
    private var mTaskId: String?
) : Fragment() {
    lateinit var binding: OrderDraftFragmentBinding
    private val viewModel by viewModels<OrderDraftFragmentVM>()
    /**
     * Holds the default only until initFlags replaces it, which happens before initData passes the
     * format to the adapter.
     */
    private var numberFormat: String = "##,##,##,###.##"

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
        // The resize mode is set on the host activity's window, not on this fragment, so it stays
        // in force for whatever that window shows next.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = OrderDraftFragmentBinding.inflate(inflater)
        // Lets LiveData expressions in the layout update while this fragment is alive.
        binding.lifecycleOwner = this
        // Runs before initData so the adapter receives the configured number format rather than
        // the default.
        initFlags()
        initTheme()
        initMenus()
        // The loading indicator stays up until the fetch started in onViewCreated calls back with
        // showProgress or showNoRecordsAvailable.
        showProgress(true)
        return binding.root
    }

    private fun initFlags() {
        // Reads the project's "OrderNumberFormat" setting. The third argument is the same pattern
        // as the field's default.
        numberFormat = AppData.getInstance().dbHelper.gettypemasterstring(
            mProjectId, "OrderNumberFormat", "##,##,##,###.##"
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first, because populateData relies on the view model fields and the adapter
        // attachment set here.
        initData()
        populateData()
        initRefresh()
    }

    private fun initData() {
        viewModel.mOrderDraftListAdapter.setCurrencySymbol(mCrrencySymbol)
        viewModel.mOrderDraftListAdapter.setNumberFormat(numberFormat)
        // Lets the view model trigger a reload of this list on its own.
        viewModel.populateData = {
            populateData()
        }
        // Uses the activity's fragment manager rather than this fragment's child manager.
        viewModel.supportFM = requireActivity().supportFragmentManager
        viewModel.onClickEditDraftItem = onClickEditDraftItem
        viewModel.mOrderDraftListAdapter.setViewModel(viewModel)
        binding.rvDraft.adapter = viewModel.mOrderDraftListAdapter
        // These references let the view model choose which dialog to show. The thirty-day PO
        // dialog lets the user continue, while the five-day one only tells them to enter another
        // number.
        viewModel.showSubmitConfirmationDialog = ::showSubmitConfirmationDialog
        viewModel.showCancelConfirmationDialog = ::showCancelConfirmationDialog
        viewModel.showDuplicatePONOThirtyDaysDialog = ::showDuplicatePONOThirtyDaysDialog
        viewModel.showDuplicatePONOFiveDaysDialog = ::showDuplicatePONOFiveDaysDialog
        // These values are copied once. Later changes to the fragment's var fields are not passed
        // on to the view model.
        viewModel.mProjectId = mProjectId
        viewModel.mSalesType = mSalesType
        viewModel.mStorecode = mStorecode
        viewModel.mUserAccountId = mUserAccountId
    }

    // The toolbar button re-downloads the order history of the current store
    private fun initRefresh() {
        AppData.getInstance().mainActivity?.apply {
            layout_add_new_product.visibility = View.VISIBLE
            val imgAddProduct =
                layout_add_new_product.findViewById<ImageView>(R.id.iv_add_product)
            imgAddProduct.setImageResource(R.drawable.ic_menu_refresh)
            imgAddProduct.setOnClickListener(View.OnClickListener {
                if (mStorecode != null) {
                    val storecode = java.util.ArrayList<String>()
                    val syncManager = SMSyncManager.getInstance(activity)
                    // Emptying both queues before the call below means only ORDERHISTORY is
                    // requested for this store.
                    syncManager.lstDownloadMasters.clear()
                    syncManager.lstUploadMasters.clear()

                    syncManager.UpdateSyncStatus(
                        SyncStatusType.Initialising,
                        requireActivity().getString(R.string.sync_initializing)
                    )

                    // The local history rows for this project and store are removed before the
                    // fresh download.
                    QuestionResponseHelper.deleteOrderHistoryMasterOnRefresh(
                        mProjectId,
                        mStorecode
                    )

                    storecode.add(mStorecode)
                    val mastersToDown = java.util.ArrayList<String>()
                    mastersToDown.add("ORDERHISTORY")
                    syncManager.initStockMastersDownloading(
                        mProjectId,
                        storecode,
                        true,
                        mastersToDown
                    )
                }
            })
        }
    }

    fun populateData() {
        // On failure the list area shows the text "Error occurred!" instead of staying on the
        // progress indicator.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            println("CoroutineExceptionHandler got $exception")
            showProgress(false)
            showNoRecordsAvailable(true)
            binding.tvNoRecords.text = "Error occurred!"
        }
        lifecycleScope.launch(Dispatchers.Main) {
            // The status filter is passed as the literal text "('DRAFT','DEALDRAFT')", in the form
            // of an IN list. The two UI callbacks and checkForDraftEmpty are forwarded so the view
            // model can update the screen and the host.
            viewModel.fetchAndSetDataToAdapter(
                mProjectId,
                mStorecode,
                mUserAccountId,
                mSelectedBU,
                mSelectedSTID,
                "('DRAFT','DEALDRAFT')",
                mSalesType,
                ::showNoRecordsAvailable,
                ::showProgress,
                checkForDraftEmpty,
                exceptionHandler
            )
        }
    }

    /**
     * true shows only the progress indicator. false hides it and makes both the list and the
     * no-records views visible; showNoRecordsAvailable narrows that to one.
     */
    fun showProgress(v: Boolean) {
        binding.llprogress.visibility = if (v) View.VISIBLE else View.GONE
        binding.llNoRecords.visibility = if (v) View.GONE else View.VISIBLE
        binding.tvNoRecords.visibility = if (v) View.GONE else View.VISIBLE
        binding.rvDraft.visibility = if (v) View.GONE else View.VISIBLE
    }

    /**
     * Always hides progress. true shows the no-records message and hides the list, and false does
     * the reverse.
     */
    fun showNoRecordsAvailable(v: Boolean) {
        binding.rvDraft.visibility = if (v) View.GONE else View.VISIBLE
        binding.llprogress.visibility = View.GONE
        binding.tvNoRecords.visibility = if (v) View.VISIBLE else View.GONE
        binding.llNoRecords.visibility = if (v) View.VISIBLE else View.GONE
    }

    private fun initMenus() {
        // Both the main menu and the menu object must be present; only then are both cleared.
        if (mBaseForm?.mainMenu != null && mBaseForm?.menuObject != null) {
            val mainMenu = mBaseForm?.mainMenu
            mainMenu?.clear()
            val model = mBaseForm?.menuObject
            model?.clear()
        }
    }

    private fun initTheme() {
    }

    /**
     * Marks the draft as submitted. It fills user, project, store and sales type from this
     * fragment, sets status 1 and sync 0, and stamps date and bill date with the current time. It
     * blanks sr and maxSr and turns many null attributes into "". It then writes the row,
     * refreshes sr/maxSr, reloads the list, starts a sync and notifies the host.
     */
    fun addToSalesMaster(sm: SMSalesMaster) {
        sm.userId = mUserAccountId
        sm.projectId = mProjectId
        sm.storecode = mStorecode
        sm.date = DateUtils.getCurrentDateTime()
        sm.salesType = mSalesType
        sm.status = 1
        sm.sync = 0
        sm.billdate = DateUtils.getCurrentDateTime()
        sm.ticketNo = sm.ticketNo
        sm.salesType = mSalesType
        sm.mrp = sm.mrp
        sm.qty = sm.qty
        sm.family = sm.family
        sm.type = sm.type
        sm.billdate = DateUtils.getCurrentDateTime()
        sm.description = sm.description ?: ""
        sm.pkd = sm.pkd ?: ""
        sm.basepackcode = sm.basepackcode ?: ""
        sm.sr = ""
        sm.maxSr = ""
        sm.attr1 = sm.attr1 ?: ""
        sm.attr2 = sm.attr2 ?: ""
        // A non-empty attr17 routes the order to deal approval. For example, attr17 "D1" gives
        // "ORDER_DEAL_APPROVAL", while null or "" gives "ORDER_DRAFT_SUBMITTED". attr17 is read
        // before it is normalised further down.
        sm.attr3 = if (TextUtils.isNotEmpty(sm.attr17)) {
            "ORDER_DEAL_APPROVAL"
        } else {
            "ORDER_DRAFT_SUBMITTED"
        }
        sm.attr4 = sm.attr4 ?: ""
        sm.attr5 = sm.attr5 ?: ""
        sm.attr6 = sm.attr6 ?: ""
        sm.attr7 = sm.attr7 ?: ""
        sm.attr8 = sm.attr8 ?: ""
        sm.attr9 = sm.attr9 ?: ""
        sm.attr10 = sm.attr10 ?: ""
        sm.attr11 = sm.attr11
        sm.attr12 = sm.attr12
        sm.attr13 = sm.attr13 ?: ""
        sm.attr14 = sm.attr14 ?: ""
        sm.attr15 = sm.attr15
        // Takes the PO number typed on this screen as it is, which may be null or empty.
        sm.attr16 = viewModel.customerPONo.value
        sm.attr17 = sm.attr17 ?: ""
        sm.attr18 = sm.attr18 ?: ""
        sm.attr19 = mTask
        sm.attr20 = mTaskId

        // The match ignores case, so "History" and "HISTORY" also remove the order history entry
        // keyed by store, project, ticket number and user.
        if (sm.checkEyeball.equals("history", true)) {
            val orderHistory = SMOrderHistory()
            orderHistory.storecode = mStorecode
            orderHistory.projectid = mProjectId
            orderHistory.ticketno = sm.ticketNo
            orderHistory.fuseraccountid = mUserAccountId
            viewModel.deleteFromOrderHistory(orderHistory)
        }

        // Orders taken from history are inserted anew, drafts are updated in place
        lifecycleScope.launch(Dispatchers.Main) {
            if (!sm.checkEyeball.equals("history", true)) {
                viewModel.updateOrderData(sm)
            } else {
                viewModel.insertDataintoSalesMaster(sm)
            }
            // Runs only after the update or insert above, and the list reload follows it.
            viewModel.updateSrMaxSr(mStorecode, mUserAccountId, mProjectId, sm.ticketNo, mSalesType)
            populateData()
        }
        // Starts separately from the write coroutine above and moves to Main straight away. It
        // syncs the SMResponse and SMSales masters for this one store and does nothing when
        // mStorecode is null.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                val storecodes: java.util.ArrayList<String> = java.util.ArrayList()
                if (mStorecode != null) {
                    storecodes.add(mStorecode)
                    val masterToDown = arrayOf("SMResponse", "SMSales")
                    SMSyncManager.getInstance(requireActivity())
                        .initStoreMastersSyncing(
                            mProjectId,
                            storecodes,
                            false,
                            masterToDown,
                            null,
                            SyncType.Normal
                        )
                }
            }

        }
        // Clearing here is safe for this record, because its PO number was already copied into
        // attr16.
        viewModel.customerPONo.value = ""
        // This is a companion flag on the container fragment, so its value is shared by every
        // instance.
        OrderDraftHistoryContainerFragment.isDraftSubmitted = true
        onUpdateDraftSubmitted()
    }

    /**
     * Marks the draft as cancelled. The stamping is the same as in addToSalesMaster, except that
     * attr3 is always "ORDER_DRAFT_CANCELLED" and the third argument to initStoreMastersSyncing is
     * true rather than false.
     */
    fun removeFromSalesMaster(sm: SMSalesMaster) {
        sm.userId = mUserAccountId
        sm.projectId = mProjectId
        sm.storecode = mStorecode
        sm.date = DateUtils.getCurrentDateTime()
        sm.salesType = mSalesType
        sm.status = 1
        sm.sync = 0
        sm.billdate = DateUtils.getCurrentDateTime()
        sm.ticketNo = sm.ticketNo
        sm.salesType = mSalesType
        sm.mrp = sm.mrp
        sm.qty = sm.qty
        sm.family = sm.family
        sm.type = sm.type
        sm.billdate = DateUtils.getCurrentDateTime()
        sm.description = sm.description ?: ""
        sm.pkd = sm.pkd ?: ""
        sm.basepackcode = sm.basepackcode ?: ""
        sm.sr = ""
        sm.maxSr = ""
        sm.attr1 = sm.attr1 ?: ""
        sm.attr2 = sm.attr2 ?: ""
        sm.attr3 = "ORDER_DRAFT_CANCELLED"
        sm.attr4 = sm.attr4 ?: ""
        sm.attr5 = sm.attr5 ?: ""
        sm.attr6 = sm.attr6 ?: ""
        sm.attr7 = sm.attr7 ?: ""
        sm.attr8 = sm.attr8 ?: ""
        sm.attr9 = sm.attr9 ?: ""
        sm.attr10 = sm.attr10 ?: ""
        sm.attr11 = sm.attr11
        sm.attr12 = sm.attr12
        sm.attr13 = sm.attr13 ?: ""
        sm.attr14 = sm.attr14 ?: ""
        sm.attr15 = sm.attr15
        // Unlike the submit path, this stores "" when the PO number is null or empty. For example,
        // null gives "" and "PO12" stays "PO12".
        sm.attr16 = if (TextUtils.isNotEmpty(viewModel.customerPONo.value)) {
            viewModel.customerPONo.value
        } else {
            ""
        }
        sm.attr17 = sm.attr17 ?: ""
        sm.attr18 = sm.attr18 ?: ""
        sm.attr19 = mTask
        sm.attr20 = mTaskId

        // Same history handling as in addToSalesMaster: a history-sourced record loses its order
        // history entry and is inserted as a new sales row.
        if (sm.checkEyeball.equals("history", true)) {
            val orderHistory = SMOrderHistory()
            orderHistory.storecode = mStorecode
            orderHistory.projectid = mProjectId
            orderHistory.ticketno = sm.ticketNo
            orderHistory.fuseraccountid = mUserAccountId
            viewModel.deleteFromOrderHistory(orderHistory)
        }

        lifecycleScope.launch(Dispatchers.Main) {
            if (!sm.checkEyeball.equals("history", true)) {
                viewModel.updateOrderData(sm)
            } else {
                viewModel.insertDataintoSalesMaster(sm)
            }
            viewModel.updateSrMaxSr(mStorecode, mUserAccountId, mProjectId, sm.ticketNo, mSalesType)
            populateData()
        }
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                val storecodes: java.util.ArrayList<String> = java.util.ArrayList()
                if (mStorecode != null) {
                    storecodes.add(mStorecode)
                    val masterToDown = arrayOf("SMResponse", "SMSales")
                    SMSyncManager.getInstance(requireActivity())
                        .initStoreMastersSyncing(
                            mProjectId,
                            storecodes,
                            true,
                            masterToDown,
                            null,
                            SyncType.Normal
                        )
                }
            }

        }
        viewModel.customerPONo.value = ""
        OrderDraftHistoryContainerFragment.isDraftSubmitted = true
        onUpdateDraftSubmitted()
    }

    /**
     * msg comes from the view model. "Yes" dismisses and submits, and "No" only dismisses.
     */
    fun showSubmitConfirmationDialog(msg: String, sm: SMSalesMaster) {
        AlertBottomSheetDialog.Builder(activity)
            .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
            .setTitleText("Alert!")
            .setContentText(msg)
            .setConfirmText("Yes")
            .setCancelText("No")
            .setConfirmClickListener { alertBottomSheetDialog: AlertBottomSheetDialog ->
                alertBottomSheetDialog.dismiss()
                addToSalesMaster(sm)
            }.setCancelClickListener { alertBottomSheetDialog: AlertBottomSheetDialog ->
                alertBottomSheetDialog.dismiss()
            }
            .create()
            .show(requireActivity().supportFragmentManager, "AlertBottomSheetDialog")
    }

    /**
     * "Yes" dismisses and cancels the draft through removeFromSalesMaster, and "No" leaves it
     * unchanged.
     */
    fun showCancelConfirmationDialog(msg: String, sm: SMSalesMaster) {
        AlertBottomSheetDialog.Builder(activity)
            .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
            .setTitleText("Alert!")
            .setContentText(msg)
            .setConfirmText("Yes")
            .setCancelText("No")
            .setConfirmClickListener { alertBottomSheetDialog: AlertBottomSheetDialog ->
                alertBottomSheetDialog.dismiss()
                removeFromSalesMaster(sm)
            }.setCancelClickListener { alertBottomSheetDialog: AlertBottomSheetDialog ->
                alertBottomSheetDialog.dismiss()
            }
            .create()
            .show(requireActivity().supportFragmentManager, "AlertBottomSheetDialog")
    }

    /**
     * Shown for a PO number that is already in use. The user may still submit with it by pressing
     * "Yes".
     */
    fun showDuplicatePONOThirtyDaysDialog(sm: SMSalesMaster) {
        AlertBottomSheetDialog.Builder(activity)
            .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
            .setTitleText("Alert!")
            .setContentText("Entered PO number already exist, do you want to continue with it?")
            .setConfirmText("Yes")
            .setCancelText("No")
            .setConfirmClickListener { alertBottomSheetDialog: AlertBottomSheetDialog ->
                alertBottomSheetDialog.dismiss()
                addToSalesMaster(sm)
            }.setCancelClickListener { alertBottomSheetDialog: AlertBottomSheetDialog ->
                alertBottomSheetDialog.dismiss()
            }
            .create()
            .show(requireActivity().supportFragmentManager, "AlertBottomSheetDialog")
    }

    /**
     * Takes no order and offers only a confirm button, which just closes the dialog, so nothing is
     * submitted from here.
     */
    fun showDuplicatePONOFiveDaysDialog() {
        AlertBottomSheetDialog.Builder(activity)
            .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
            .setTitleText("Alert!")
            .setContentText("Entered PO number already exist, please enter another one!")
            .setConfirmText("Yes")
            .setConfirmClickListener { alertBottomSheetDialog: AlertBottomSheetDialog ->
                alertBottomSheetDialog.dismiss()
            }
            .create()
            .show(requireActivity().supportFragmentManager, "AlertBottomSheetDialog")
    }
}
