/*
 * Shows the saved draft order returns for one business unit, ship-to and store, and lets the user
 * edit, delete or refresh them. onCreateView inflates the binding, reads the number format and
 * shows the progress state; onViewCreated then sets up the list adapter and its edit/delete
 * callbacks before observing the view model's draft list. Edit puts a returns screen in the host
 * form's layout, with a back stack entry. Delete asks for confirmation and then calls the view
 * model. A refresh icon in the main activity's shared header starts an order history download for
 * the store.
 */
package com.eldatec.smart.smart.ui.tgorder.draft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import com.eldatec.smart.R
import com.eldatec.smart.data.AppData
import com.eldatec.smart.databinding.OrderReturnDraftFragmentBinding
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper
import com.eldatec.smart.smart.data.managers.SMSyncManager
import com.eldatec.smart.smart.data.model.SMSalesMaster
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog
import com.eldatec.smart.smart.ui.order.orderreturns.draft.orderlist.OrderReturnDraftButtonListener
import com.eldatec.smart.smart.ui.screens.SMOrderReturnsScreen
import com.eldatec.smart.smart.ui.tgorder.draft.orderlist.OrderReturnDraftListAdapter
import com.eldatec.smart.sync.models.SyncStatusType
import com.eldatec.smart.ui.baseform.BaseForm

/**
 * All context comes in through the constructor and is kept for the fragment's lifetime; the
 * nullable values are passed unchanged to the adapter, the view model and the screens it opens.
 */
class OrderReturnDraftFragment(
    private val mBaseForm: BaseForm?,
    private val mUserAccountId: String?,
    private val mCrrencySymbol: String?,
    private val mSelectedBU: String?,
    private val mSelectedSTID: String?,
    private val mSalesType: String?,
    private val mProjectId: String?,
    private val mStorecode: String?
) : Fragment() {

    private lateinit var binding: OrderReturnDraftFragmentBinding
    private val mViewModel: OrderReturnDraftFragmentVM by viewModels()
    /**
     * This default is used only until initFlags replaces it from the type master. onCreateView
     * runs initFlags before onViewCreated hands the format to the adapter, so the adapter gets the
     * project value.
     */
    private var numberFormat = "##,##,##,###.##"
    private val mOrderReturnDraftListAdapter = OrderReturnDraftListAdapter()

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
        // The binding must be inflated first, because showProgress and the other helpers below
        // read its views.
        binding = OrderReturnDraftFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = this
        initTheme()
        initMenus()
        showProgress(true)
        initFlags()
        initRefresh()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is fully set up here, before populateData attaches it to the RecyclerView.
        mOrderReturnDraftListAdapter.setCurrencySymbol(mCrrencySymbol)
        mOrderReturnDraftListAdapter.setShipToId(mSelectedSTID)
        mOrderReturnDraftListAdapter.setBusinessUnit(mSelectedBU)
        mOrderReturnDraftListAdapter.setNumberFormat(numberFormat)
        mOrderReturnDraftListAdapter.setButtonListener(object :
            OrderReturnDraftButtonListener {
            override fun onEditClickListener(smSalesMaster: SMSalesMaster) {
                // Open the draft in the order returns screen
                val orderReturnFormScreen = SMOrderReturnsScreen(
                    mBaseForm, mSelectedBU, mSelectedSTID, smSalesMaster.ticketNo, "ReturnTab"
                )
                if (mBaseForm != null) {
                    // Replacing the content of the host form's layout swaps in the returns screen,
                    // and the back stack entry lets Back return to this list.
                    val fragmentManager: FragmentManager? = mBaseForm.smScreenManager.manager
                    val fragmentTransaction: FragmentTransaction? = fragmentManager?.beginTransaction()
                    fragmentTransaction?.replace(mBaseForm.layout.getId(), orderReturnFormScreen)
                    fragmentTransaction?.addToBackStack("SMOrderReturnsScreen")
                    // The main activity keeps a count of added fragments, so it is raised for each
                    // screen pushed here.
                    AppData.getInstance().mainActivity.addedFragmentCount++
                    fragmentTransaction?.commit()
                }
            }

            override fun onDeleteClickListener(smSalesMaster: SMSalesMaster) {
                // Ask for delete confirmation
                val dialog = AlertBottomSheetDialog(
                    3,
                    "Alert !",
                    "Are you sure you want to delete the draft return?",
                    "Yes",
                    {
                        // Delete the draft return
                        mViewModel.deleteDraftOrder(
                            mProjectId,
                            mStorecode,
                            mUserAccountId,
                            mSelectedBU,
                            mSelectedSTID,
                            mSalesType,
                            smSalesMaster.ticketNo
                        )
                        it.dismiss()
                    },
                    "No",
                    {
                        it.dismiss()
                    }
                )
                // The dialog cannot be cancelled, so it closes only through the Yes or No button.
                dialog.isCancelable = false
                dialog.show(
                    activity!!.supportFragmentManager,
                    "AlertBottomSheetDialog"
                )
            }

        })
        populateData()
    }

    private fun populateData() {
        binding.rvDraft.adapter = mOrderReturnDraftListAdapter
        val liveData = mViewModel.getDraftOrderList(
            mProjectId,
            mStorecode,
            mUserAccountId,
            mSelectedBU,
            mSelectedSTID,
            mSalesType
        )
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is not registered twice if the view is recreated.
        liveData.observe(viewLifecycleOwner) {
            // Every emission ends the loading state. A null or empty list shows the no-records
            // view, and anything else is handed to the adapter.
            showProgress(false)
            if (it.isNullOrEmpty()) {
                // No records available
                showNoRecordsAvailable(true)
            } else {
                showNoRecordsAvailable(false)
                // The adapter takes an ArrayList, so the emitted list is cast to one.
                mOrderReturnDraftListAdapter.setDataModelList(it as ArrayList<SMSalesMaster>)
            }
        }
    }

    private fun initFlags() {
        numberFormat =
            AppData.getInstance().dbHelper.gettypemasterstring(mProjectId, "OrderNumberFormat", "##,##,##,###.##")
    }

    /**
     * Hiding the progress shows both the no-records view and the list. The next
     * showNoRecordsAvailable call then decides between them: an empty result leaves only the
     * no-records view, and a non-empty one leaves only the list.
     */
    private fun showProgress(show: Boolean) {
        binding.llprogress.visibility = if (show) View.VISIBLE else View.GONE
        binding.llNoRecords.visibility = if (show) View.GONE else View.VISIBLE
        binding.rvDraft.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * This leaves llprogress alone, so it must run after showProgress(false).
     */
    private fun showNoRecordsAvailable(show: Boolean){
        binding.llNoRecords.visibility = if (show) View.VISIBLE else View.GONE
        binding.tvNoRecords.visibility = if (show) View.VISIBLE else View.GONE
        binding.rvDraft.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun initMenus() {
        // The host form's menus are cleared only when the form and both menu objects exist, so
        // items from the previous screen do not stay visible.
        if (mBaseForm != null && mBaseForm.mainMenu != null && mBaseForm.menuObject != null) {
            mBaseForm.mainMenu?.clear()
            mBaseForm.menuObject?.clear()
        }
    }

    private fun initRefresh() {
        val activity = AppData.getInstance().mainActivity
        if (activity != null) {
            // The main activity's add-product slot is reused as a refresh button: its icon and
            // click handler are replaced here.
            activity.layout_add_new_product.visibility = View.VISIBLE
            val ivRefresh: ImageView = activity.layout_add_new_product.findViewById(R.id.iv_add_product)
            ivRefresh.setImageResource(R.drawable.ic_menu_refresh)
            ivRefresh.setOnClickListener {
                // Taps do nothing when there is no store code, because the download needs one.
                if (mStorecode != null) {
                    val storeCodeArrayList: ArrayList<String> = ArrayList<String>()
                    val mSMSyncManager: SMSyncManager =
                        SMSyncManager.getInstance(this@OrderReturnDraftFragment.activity)
                    // The sync queues are emptied first, so only the order history master queued
                    // below is downloaded.
                    mSMSyncManager.lstDownloadMasters.clear()
                    mSMSyncManager.lstUploadMasters.clear()
                    mSMSyncManager.UpdateSyncStatus(
                        SyncStatusType.Initialising,
                        requireActivity().getString(R.string.sync_initializing)
                    )
                    // Stored order history for this project and store is deleted before the
                    // download, so refreshed data replaces it rather than being added to it.
                    QuestionResponseHelper.deleteOrderHistoryMasterOnRefresh(
                        mProjectId,
                        mStorecode
                    )
                    storeCodeArrayList.add(mStorecode)
                    val masterList = ArrayList<String>()
                    masterList.add("ORDERHISTORY")
                    mSMSyncManager.initStockMastersDownloading(
                        mProjectId, storeCodeArrayList, true, masterList
                    )
                }
            }
        }
    }

    /**
     * Called from onCreateView but has no body, so it changes nothing.
     */
    private fun initTheme() {}
}
