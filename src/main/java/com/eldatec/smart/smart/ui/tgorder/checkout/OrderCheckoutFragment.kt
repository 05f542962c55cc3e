/*
 * Runs the order checkout screen. It hosts a pager of a summary page and a questions page, and
 * both share this fragment's view model. It lets the user attach a deal of type TRADE_MARKETING,
 * BILL_TO or SHIP_TO through a bottom sheet, then submits the order. Setup runs in
 * onActivityCreated, and updateCalculationLogic then observes the purchase rows to enable the deal
 * button and reload the last saved deal. On submit, the handler refreshes the coordinates and
 * validates through the view model, then either runs InitListenerCoroutine or asks for
 * confirmation before performSubmition runs the order and reference updates in sequence.
 * Coordinates come from GmsGps timers when Play services report success, otherwise from GeoCoding
 * callbacks, and the static SMResponseScreen.hasStartedChecking flag decides whether onStart
 * begins a new location check.
 */
package com.eldatec.smart.smart.ui.tgorder.checkout

import android.content.Context
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.eldatec.smart.R
import com.eldatec.smart.data.AppData
import com.eldatec.smart.databinding.DialogDealToBinding
import com.eldatec.smart.databinding.OrderCheckoutFragmentBinding
import com.eldatec.smart.location.GeoCoding
import com.eldatec.smart.location.GeoLocations
import com.eldatec.smart.location.GmsGps
import com.eldatec.smart.location.LocationHelper
import com.eldatec.smart.smart.data.model.OrderDealSummary
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog
import com.eldatec.smart.smart.ui.order.pojo.OrderStock
import com.eldatec.smart.smart.ui.order.ui.ordermain.OrderMainContract
import com.eldatec.smart.smart.ui.tgorder.checkout.summary.OrderSummaryFragment
import com.eldatec.smart.smart.ui.tgorder.checkout.summary.OrderSummaryQuestionsFragment
import com.eldatec.smart.smart.utils.DatePickerFragment
import com.eldatec.smart.smart.utils.DateUtils
import com.eldatec.smart.smart.utils.TextUtils
import com.eldatec.smart.ui.baseform.BaseForm
import com.eldatec.smart.ui.style.StyleInitializer
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All order context arrives as constructor arguments, and getItem passes most of them on to each
 * pager page; mActivityCode and mCurrencySymbol default to null when not given.
 */
class OrderCheckoutFragment(
    private val mBaseForm: BaseForm?,
    internal val mUserAccountId: String?,
    private val mBlobToken: String?,
    internal val mUserName: String?,
    private val mDisplayName: String?,
    internal val mProjectId: String?,
    internal val mStorecode: String,
    internal val mType: String?,
    internal val mShipToId: String?,
    internal val mTicketNo: String,
    internal var mActivityCode: String? = null,
    private var mCurrencySymbol: String? = null,
    internal val mSalesType: String?,
    internal val mTask: String?,
    internal val mTaskId: String?,
    private val mBusinessUnitId: String?,
    private val mBillToId: String?,
    private val selectedShipToName: String?,
) : Fragment(), OrderMainContract.View {
    /**
     * Set in checkGps from the network provider's enabled state, not from Play services
     * availability.
     */
    var gmsEnabled: Boolean = false
    private lateinit var binding: OrderCheckoutFragmentBinding
    private lateinit var mBindingDialog2: DialogDealToBinding
    /**
     * getItem hands this same instance to both pager pages, so questions answered and deal fields
     * set on those pages are what isValidToSave and the deal checks here see.
     */
    internal val mViewModel: OrderCheckoutFragmentVM by viewModels()
    private var bottomSheetDialog2: BottomSheetDialog? = null
    /**
     * Holds the DealMaxDays setting as text; it is parsed with toInt for the save-time length
     * limit and for both date setters, each falling back to 42 when null.
     */
    private var days: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // ADJUST_RESIZE makes the window shrink when the soft keyboard opens, so input fields on
        // the pages are not hidden behind it.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = OrderCheckoutFragmentBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = this
        initTheme()
        return binding.root
    }

    /**
     * The order matters: initFlags must fill lstLevels and days before the deal sheet can be
     * opened, and updateCalculationLogic runs last because it needs both binding and
     * viewLifecycleOwner.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initMenu()
        initToolbar()
        initViewPager()
        initListener()
        initFlags()
        updateCalculationLogic()
    }

    /**
     * Counts the purchase rows whose attr7 is non-empty; any count above zero enables the deal
     * button and sets isDealAdded. The first row is parsed as the last deal summary. For example,
     * three rows with attr7 set only on the second give counter 1, so the button is enabled. A
     * null or empty list leaves the button, the flag and the last deal untouched.
     */
    internal fun updateCalculationLogic() {
        // Assigned on every call, before the query, so the view model has the business unit from
        // the first load on.
        mViewModel.mBusinessUnitId = mBusinessUnitId
        mViewModel.getPurchaseData(
            mProjectId,
            mStorecode,
            mUserAccountId,
            mTicketNo,
            mSalesType
        ).observe(viewLifecycleOwner) {
            if (it != null && it.isNotEmpty()) {
                var counter = 0
                for (item in it) {
                    if (TextUtils.isNotEmpty(item.attr7)) counter++
                }
                binding.btnDealDetails.isEnabled = counter > 0
                mViewModel.isDealAdded.value = counter > 0
                mViewModel.parseLastDealSummaryData(it[0])
            }
        }
    }

    private fun initFlags() {
        // Cleared first so that a repeated initFlags call does not append the levels twice to the
        // list the TM spinner shows.
        mViewModel.lstLevels.clear()
        mViewModel.lstLevels.addAll(
            AppData.getInstance().dbHelper.getTypemasterResponseOptions(
                "TradeMarketingLevels",
                mProjectId
            )
        )
        // The "42" fallback here matches the 42 used wherever days is parsed, so the limit is the
        // same whether the setting is missing or days is null.
        days = AppData.getInstance().dbHelper.gettypemasterstring(
            mProjectId,
            "DealMaxDays",
            "42"
        )
    }

    /**
     * latitude, longitude and gps_type are written by setLocation, by the GeoCoding listener and
     * by the submit handler; 0.0 means no fix has arrived yet.
     */
    var mLocation: Location? = null
    var mGmsLocation: GmsGps? = null
    var latitude = 0.0
    var longitude = 0.0

    private fun initListener() {


        // The sheet and its binding are rebuilt on each click, so mBindingDialog2 always points at
        // the newest sheet, and onClickStartDate and onClickEndDate act on that one. Because
        // mBindingDialog2 is lateinit, those two methods need this sheet to have been opened at
        // least once.
        binding.btnDealDetails.setOnClickListener {

            // Reloads the last deal from lastDealStockMaster before the type buttons below compare
            // lastDealSummaryData's type.
            mViewModel.parseLastDealSummaryData(mViewModel.lastDealStockMaster)
            bottomSheetDialog2 = BottomSheetDialog(requireContext())
            mBindingDialog2 = DialogDealToBinding.inflate(
                layoutInflater
            )
            // Making the sheet container transparent leaves the inflated layout's own background
            // as the visible one.
            bottomSheetDialog2?.setContentView(mBindingDialog2.root)
            (mBindingDialog2.root.parent as View).setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.transparent
                )
            )
            mBindingDialog2.vm = mViewModel

            mBindingDialog2.llDsd.setOnClickListener {

                // The picker returns a date and a display form; both go to onClickStartDate, which
                // passes the days limit to the view model.
                val date_picker_fragment = DatePickerFragment(
                    DatePickerFragment.ALLOW_FUTURE_DATES_ONLY,
                    { s: String, s1: String ->
                        onClickStartDate(s, s1)
                    }
                )
                val fragmentManager: FragmentManager =
                    requireActivity().supportFragmentManager
                date_picker_fragment.show(fragmentManager, "DatePicker")
            }
            mBindingDialog2.llDed.setOnClickListener {

                val date_picker_fragment = DatePickerFragment(
                    DatePickerFragment.ALLOW_FUTURE_DATES_ONLY,
                    { s: String, s1: String ->
                        onClickEndDate(s, s1)
                    }
                )
                val fragmentManager: FragmentManager =
                    requireActivity().supportFragmentManager
                date_picker_fragment.show(fragmentManager, "DatePicker")
            }

            // Saving needs all fields valid and a day count within the limit. For example, a
            // dealNoOfDays of "30" against days "42" saves, while "50" shows the threshold toast.
            // A null day count becomes 0 and passes.
            mBindingDialog2.btnSave.setOnClickListener {
                if (mViewModel.isValidDealToSave()) {


                    val noOfDays = mViewModel.dealNoOfDays.value?.toInt() ?: 0
                    val dealNoOfDays = days?.toInt() ?: 42

                    if (noOfDays <= dealNoOfDays) {


                        // The deal is stored as a JSON string in dealSummary; the submit handler
                        // later tests that string for emptiness when a deal is flagged as added.
                        mViewModel.dealSummary.value = Gson().toJson(
                            OrderDealSummary().also {
                                it.type = mViewModel.dealType.value
                                it.value = mViewModel.dealValue.value
                                it.promo = mViewModel.dealPromo.value
                                it.dealStartDate = mViewModel.dealStartDate.value
                                it.dealEndDate = mViewModel.dealEndDate.value
                                it.noOfDays = mViewModel.dealNoOfDays.value
                            }
                        )
                        mViewModel.updateDealSummaryData(
                            mUserAccountId,
                            mProjectId,
                            mStorecode,
                            mType,
                            mShipToId,
                            mTicketNo,
                            mSalesType
                        )
                        Toast.makeText(activity, "Deal summary added successfully.", Toast.LENGTH_SHORT).show()
                        // Re-running the query picks up the row just written, so isDealAdded and
                        // the last-deal data match what was saved before the sheet closes.
                        updateCalculationLogic()
                        bottomSheetDialog2?.dismiss()
                    } else {
                        Toast.makeText(
                            context,
                            "Date difference exceeding threshold of (" + days + ") days!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(activity, "Fill all the data first!", Toast.LENGTH_SHORT).show()
                }
            }

            // If the saved deal is already TRADE_MARKETING, its fields are restored into the
            // sheet; otherwise the sheet is reset. postValue is asynchronous, so dealType.value
            // may still show the previous type until the main thread processes the post.
            mBindingDialog2.btnTm.setOnClickListener {

                if (mViewModel.lastDealSummaryData.value != null && (mViewModel.lastDealSummaryData.value as OrderDealSummary).type.equals(
                        "TRADE_MARKETING", ignoreCase = true
                    )
                ) {
                    mViewModel.parseLastDealSummaryData()
                    mViewModel.setLastData(mBindingDialog2)

                } else {
                    mViewModel.removeInitially(mBindingDialog2)
                }

                mViewModel.dealType.postValue("TRADE_MARKETING")


                mBindingDialog2.btnTm.setBackgroundResource(R.drawable.btn_flat_normal)
                mBindingDialog2.btnShipTo.setBackgroundResource(R.drawable.btn_flat_disable)
                mBindingDialog2.btnBillTo.setBackgroundResource(R.drawable.btn_flat_disable)

                mBindingDialog2.btnTm.setTextColor(Color.WHITE)
                mBindingDialog2.btnShipTo.setTextColor(Color.GRAY)
                mBindingDialog2.btnBillTo.setTextColor(Color.GRAY)

                // pagename selects which section of the sheet layout is shown: 0 for trade
                // marketing, 1 for bill-to and 2 for ship-to.
                mBindingDialog2.pagename = 0

                // Backed by lstLevels, which initFlags filled from the TradeMarketingLevels
                // options.
                val tmLevelsAdapter = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_dropdown_item_1line,
                    mViewModel.lstLevels
                )

                mBindingDialog2.spnLevels.adapter = tmLevelsAdapter

                // Applies the new pagename and adapter immediately instead of on the next frame,
                // so the right section is visible at once.
                mBindingDialog2.executePendingBindings()
            }

            mBindingDialog2.btnBillTo.setOnClickListener {

                if (mViewModel.lastDealSummaryData.value != null && (mViewModel.lastDealSummaryData.value as OrderDealSummary).type.equals(
                        "BILL_TO", ignoreCase = true
                    )
                ) {
                    mViewModel.parseLastDealSummaryData()
                    mViewModel.setLastData(mBindingDialog2)
                } else {
                    mViewModel.removeInitially(mBindingDialog2)
                }

                mViewModel.dealType.postValue("BILL_TO")

                // Unlike trade marketing, the value for a bill-to deal is fixed to the
                // constructor's bill-to id and is shown read-only in tvValueBillTo.
                mViewModel.dealValue.postValue(mBillToId)

                mBindingDialog2.tvValueBillTo.text = mBillToId

                mBindingDialog2.btnTm.setBackgroundResource(R.drawable.btn_flat_disable)
                mBindingDialog2.btnShipTo.setBackgroundResource(R.drawable.btn_flat_disable)
                mBindingDialog2.btnBillTo.setBackgroundResource(R.drawable.btn_flat_normal)

                mBindingDialog2.btnBillTo.setTextColor(Color.WHITE)
                mBindingDialog2.btnShipTo.setTextColor(Color.GRAY)
                mBindingDialog2.btnTm.setTextColor(Color.GRAY)


                mBindingDialog2.pagename = 1

                mBindingDialog2.executePendingBindings()
            }

            mBindingDialog2.btnShipTo.setOnClickListener {

                if (mViewModel.lastDealSummaryData.value != null && (mViewModel.lastDealSummaryData.value as OrderDealSummary).type.equals(
                        "SHIP_TO", ignoreCase = true
                    )
                ) {
                    mViewModel.parseLastDealSummaryData()
                    mViewModel.setLastData(mBindingDialog2)
                } else {
                    mViewModel.removeInitially(mBindingDialog2)
                }

                mViewModel.dealType.postValue("SHIP_TO")

                // The ship-to id from the constructor becomes the deal value, mirroring the
                // bill-to branch.
                mViewModel.dealValue.postValue(mShipToId)

                mBindingDialog2.tvValueShipTo.text = mShipToId

                mBindingDialog2.btnTm.setBackgroundResource(R.drawable.btn_flat_disable)
                mBindingDialog2.btnShipTo.setBackgroundResource(R.drawable.btn_flat_normal)
                mBindingDialog2.btnBillTo.setBackgroundResource(R.drawable.btn_flat_disable)

                mBindingDialog2.btnShipTo.setTextColor(Color.WHITE)
                mBindingDialog2.btnTm.setTextColor(Color.GRAY)
                mBindingDialog2.btnBillTo.setTextColor(Color.GRAY)

                mBindingDialog2.pagename = 2

                mBindingDialog2.executePendingBindings()
            }
            bottomSheetDialog2?.setCancelable(true)
            bottomSheetDialog2?.show()

            // Opens the sheet on the tab matching the current dealType; a null or unrecognised
            // type falls back to trade marketing.
            if (mViewModel.dealType.value.equals("TRADE_MARKETING", ignoreCase = true))
                mBindingDialog2.btnTm.performClick()
            else if (mViewModel.dealType.value.equals("BILL_TO", ignoreCase = true))
                mBindingDialog2.btnBillTo.performClick()
            else if (mViewModel.dealType.value.equals("SHIP_TO", ignoreCase = true))
                mBindingDialog2.btnShipTo.performClick()
            else mBindingDialog2.btnTm.performClick()

        }


        // Refreshes the coordinates before validating. With no GmsGps but a GeoCoding instance,
        // the last GeoCoding fix is copied; with a GmsGps, its current location goes through
        // setLocation; with neither, the previous values stay.
        binding.btnSubmitOrder.setOnClickListener {
            if (mGmsLocation == null && geoCoding != null) {
                latitude = geoCoding?.lLat ?: 0.0
                longitude = geoCoding?.lLon ?: 0.0
                gps_type = geoCoding?.lProvider ?: ""
            } else if (mGmsLocation != null) {
                mLocation = mGmsLocation?.location
                setLocation(mLocation)
            }
            // A valid order with a PO number runs InitListenerCoroutine on the main scope. A valid
            // order without one asks for confirmation and then calls performSubmition. An invalid
            // order that has a deal flagged but no saved summary asks for deal details, and any
            // other invalid order points the user to the questions.
            if (mViewModel.isValidToSave()) {
                if (TextUtils.isNotEmpty(mViewModel.customerPONo.value)) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        InitListenerCoroutine(this@OrderCheckoutFragment).run(this)
                    }

                } else {
                    showSubmitConfirmationDialog("Customer PO No. is not entered! Still do you want to confirm the order?")

                }


            } else if (mViewModel.isDealAdded.value == true && !TextUtils.isNotEmpty(mViewModel.dealSummary.value)) {

                Toast.makeText(
                    requireContext().applicationContext,
                    "Please add deal details!", Toast.LENGTH_SHORT
                ).show()

            } else {
                Toast.makeText(
                    requireContext().applicationContext,
                    "Please answer all the questions before submit order!", Toast.LENGTH_SHORT
                ).show()
                // ViewPager clamps an index past the end to the last page, so with two pages this
                // shows the questions page at index 1.
                binding.viewpager.currentItem = 2
            }
        }
    }

    /**
     * Compares the parsed PO date with the current time minus 5 days. A PO dated three days ago
     * falls after that cutoff and gets the blocking five-day dialog; one dated ten days ago gets
     * the thirty-day dialog, which still allows the submit.
     */
    internal fun checkDateValidation(input: String?) {

        val mDateString = DateUtils.getParsedDateIntoPatternOf(input, "yyyy-MM-dd")

        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -5)

        if (mDateString.after(calendar.time)) {
            showDuplicatePONOFiveDaysDialog()
        } else {
            showDuplicatePONOThirtyDaysDialog()
        }
    }

    /**
     * Confirming closes the sheet and starts performSubmition; cancelling only closes it, so the
     * order stays on screen unsent.
     */
    internal fun showSubmitConfirmationDialog(msg: String?) {
        AlertBottomSheetDialog.Builder(activity)
            .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
            .setTitleText("Alert!")
            .setContentText(msg)
            .setConfirmText("Yes")
            .setCancelText("No")
            .setConfirmClickListener { bottomSheetDialog ->
                bottomSheetDialog.dismiss()
                performSubmition()
            }
            .setCancelClickListener { bottomSheetDialog ->
                bottomSheetDialog.dismiss()
            }
            .create().show(
                requireActivity().supportFragmentManager,
                "AlertBottomSheetDialog"
            )
    }

    private fun showDuplicatePONOThirtyDaysDialog() {
        AlertBottomSheetDialog.Builder(activity)
            .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
            .setTitleText("Alert!")
            .setContentText("Entered PO number already exist, do you want to continue with it?")
            .setConfirmText("Yes")
            .setCancelText("No")
            .setConfirmClickListener { bottomSheetDialog ->
                bottomSheetDialog.dismiss()

                performSubmition()
            }
            .setCancelClickListener { bottomSheetDialog ->
                bottomSheetDialog.dismiss()
            }
            .create().show(
                requireActivity().supportFragmentManager,
                "AlertBottomSheetDialog"
            )
    }

    /**
     * Has only a confirm button, and it only dismisses, so the user must change the PO number
     * before submitting.
     */
    private fun showDuplicatePONOFiveDaysDialog() {
        AlertBottomSheetDialog.Builder(activity)
            .setAlertType(AlertBottomSheetDialog.WARNING_TYPE)
            .setTitleText("Alert!")
            .setContentText("Entered PO number already exist, please enter another one!")
            .setConfirmText("Yes")
            .setConfirmClickListener { bottomSheetDialog ->
                bottomSheetDialog.dismiss()
            }.create().show(
                requireActivity().supportFragmentManager,
                "AlertBottomSheetDialog"
            )
    }

    /**
     * Each async is awaited before the next starts, so the reference update runs only after the
     * order update finishes. If either throws, await rethrows and the success toast and back
     * navigation are skipped.
     */
    private fun performSubmition() {

        lifecycleScope.launch(Dispatchers.IO) {
            val deffered1 = async {
                UpdateOrderCoroutine(this@OrderCheckoutFragment).run()
            }
            deffered1.await()
            val deffered2 = async {
                UpdateReferenceCoroutine(this@OrderCheckoutFragment).run()
            }
            deffered2.await()
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    requireContext().applicationContext,
                    "Order submitted successfully.", Toast.LENGTH_SHORT
                ).show()
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Date range checks are left to the view model, which gets the sheet binding, the day limit
     * and both date forms.
     */
    fun onClickStartDate(date: String, displayDate: String) {
        mViewModel.onStartDateSet(
            mBindingDialog2,
            days?.toInt() ?: 42,
            date,
            displayDate
        )
    }

    fun onClickEndDate(date: String, displayDate: String) {
        // An end date is refused until a start display date exists, because the view model's
        // end-date handling works from the chosen start.
        if (mViewModel.dealStartDisplayDate.value.isNullOrBlank()) {
            Toast.makeText(
                mBindingDialog2.root.context.applicationContext,
                "Select start date first!",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            mViewModel.onEndDateSet(
                mBindingDialog2,
                days?.toInt() ?: 42,
                date,
                displayDate
            )
        }
    }

    /**
     * When a BaseForm with both menu collections is present, its menus are emptied and pushed to
     * the main activity, whose bottom menu is also removed while the checkout is shown.
     */
    private fun initMenu() {
        if (mBaseForm != null) {
            if (mBaseForm.mainMenu != null && mBaseForm.menuObject != null) {
                mBaseForm.mainMenu.clear()
                mBaseForm.menuObject.clear()
                if (AppData.getInstance().mainActivity != null) {
                    AppData.getInstance().mainActivity.setMenu(mBaseForm.menuObject)
                    AppData.getInstance().mainActivity.removeBottomMenu()
                }
            }
        }
    }

    /**
     * The style map's BackgroundColor is trimmed of spaces and control characters (every char up
     * to ' ') before parsing, and it is applied to both the root layout and the pager.
     */
    private fun initTheme() {
        val initializer: StyleInitializer = StyleInitializer.getInstance(activity)

        binding.llmain.setBackgroundColor(
            Color.parseColor(
                (initializer.getStyles().get("BackgroundColor")!! as String).trim { it <= ' ' }
            )
        )
        binding.viewpager.setBackgroundColor(
            Color.parseColor(
                (initializer.getStyles().get("BackgroundColor")!! as String).trim { it <= ' ' }
            )
        )
    }

    private fun initToolbar() {
        AppData.getInstance().mainActivity.toolbar.setTitle("VIEW ORDER SUMMARY")
    }

    /**
     * The pager is only built when a BaseForm was supplied; the titles list size sets the page
     * count to 2.
     */
    private fun initViewPager() {
        if (mBaseForm != null) {
            val titles = ArrayList<String>()
            titles.add("Summary")
            titles.add("View")

            binding.viewpager.adapter = OrderPagerAdapter(childFragmentManager, titles)
            binding.tabLayout.setupWithViewPager(binding.viewpager) // bind the tabs to the ViewPager
        }
    }

    /**
     * getCount uses the titles list, but getPageTitle builds labels from the position, giving
     * "OBJECT 1" and "OBJECT 2".
     */
    inner class OrderPagerAdapter(fm: FragmentManager?, private val titles: ArrayList<String>) :
        FragmentStatePagerAdapter(fm!!) {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return "OBJECT " + (position + 1)
        }

        /**
         * Position 0 is the summary page, 1 is the questions page, and anything else falls back to
         * another summary page. Both summary branches pass updateCalculationLogic as a callback so
         * the summary page can refresh the deal state here.
         */
        override fun getItem(i: Int): Fragment {
            return when (i) {
                0 -> {
                    OrderSummaryFragment(
                        mBaseForm,
                        mUserAccountId,
                        mBlobToken,
                        mUserName,
                        mDisplayName,
                        mProjectId,
                        mStorecode,
                        mType,
                        mShipToId,
                        mTicketNo,
                        mActivityCode,
                        mCurrencySymbol,
                        mSalesType,
                        mViewModel,
                        mTask,
                        mTaskId
                    ) { updateCalculationLogic() }
                }

                1 -> {
                    OrderSummaryQuestionsFragment(
                        mBaseForm,
                        mUserAccountId,
                        mBlobToken,
                        mUserName,
                        mDisplayName,
                        mProjectId,
                        mStorecode,
                        mType,
                        mShipToId,
                        mTicketNo,
                        mActivityCode,
                        mCurrencySymbol,
                        mSalesType,
                        mViewModel, selectedShipToName
                    )
                }

                else -> {
                    OrderSummaryFragment(
                        mBaseForm,
                        mUserAccountId,
                        mBlobToken,
                        mUserName,
                        mDisplayName,
                        mProjectId,
                        mStorecode,
                        mType,
                        mShipToId,
                        mTicketNo,
                        mActivityCode,
                        mCurrencySymbol,
                        mSalesType,
                        mViewModel,
                        mTask,
                        mTaskId
                    ) { updateCalculationLogic() }
                }
            }
        }
    }

    override fun onLoad(orderStock: OrderStock) {

    }

    /**
     * needAlert is true only when the project's TYPE_ table exists and its isGpsDisableAlert entry
     * is Yes. Setting hasStartedChecking before starting any source keeps onStart from launching a
     * second check while this one runs.
     */
    fun checkGps() {

        val needAlert = mViewModel.pdbh.tableExists(
            "TYPE_${mProjectId}"
        ) && mViewModel.pdbh.gettypemasterstring(
            mProjectId,
            "isGpsDisableAlert",
            "No"
        ).equals("Yes", ignoreCase = true)

        LocationHelper.checkLocationService(
            activity,
            needAlert
        )

        com.eldatec.smart.smart.ui.screens.SMResponseScreen.hasStartedChecking = true
        val lm = requireContext().applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        gmsEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        val alert_gps_disabled = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch")
        var showAlert = false
        // When GpsTrackingOnSaveBatch is "1", a disabled GPS provider alone triggers the alert.
        // Otherwise the alert needs both providers disabled; for example GPS off with network on
        // alerts under "1" but not under any other value.
        if (!TextUtils.isEmpty(alert_gps_disabled) && "1".equals(alert_gps_disabled)) {
            if (!gpsEnabled) {
                showAlert = true
            }
        } else if (!gpsEnabled && !gmsEnabled) {
            showAlert = true
        }
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext().applicationContext) == ConnectionResult.SUCCESS) {
            checkLocationWithGps()
        } else {
            if (showAlert) LocationHelper.showLocationDisabledDialog(activity)
            isGpsAndCellular = gpsEnabled && gmsEnabled
            // The isGpsStarted flag is shared with checkLocationWithGps, so once one location
            // source has started, a later checkGps call starts neither.
            if (!isGpsStarted) {
                gpsLocationService()
                isGpsStarted = true
            }
        }
    }
    /**
     * The defaults become a 1 period and 10-second delays. If either New value is positive, both
     * replace the defaults; for example network_delayNew 30 with last_delayNew 0 gives a network
     * delay of 30 and a last delay of 0.
     */
    private fun gpsLocationService() {
        gps_period = 1
        network_delay = 10
        last_delay = 10
        if (network_delayNew > 0 || last_delayNew > 0) {
            network_delay = network_delayNew
            last_delay = last_delayNew
        }
        locationsList = ArrayList()
        locations = GeoLocations()
        // GeoCoding takes the context, period, last delay and network delay in that order; the
        // listener is attached after getLocation starts.
        geoCoding = GeoCoding(
            requireContext(),
            gps_period,
            last_delay,
            network_delay
        )
        geoCoding?.setmContext(requireContext())
        geoCoding?.getLocation()
        geoListener()
    }

    var isGpsStarted = false
    var isGmsStarted = false
    /**
     * Stays "NO" until a fix arrives; setLocation then stores it as the uppercased provider, a bar
     * and the accuracy.
     */
    var gps_type = "NO"
    var geoCoding: GeoCoding? = null
    var locations: GeoLocations? = null
    private var locationsList = ArrayList<GeoLocations>()
    /**
     * gpsLocationService overwrites these before GeoCoding uses them, but checkLocationWithGps
     * reads network_delay directly, so on the Play services path the final reading comes after 60
     * seconds.
     */
    private var gps_period: Long = 20
    private var network_delay: Long = 60
    private var network_delayNew: Long = 0
    private var last_delay: Long = 120
    private var last_delayNew: Long = 0

    /**
     * Only fixes with both coordinates non-zero are kept and appended to locationsList. The size
     * check runs on every callback, and once more than five fixes are stored and the provider text
     * contains GPS, GeoCoding's GPS side is cleaned up. For example, a sixth accepted GPS fix
     * makes the size 6 and triggers the cleanup.
     */
    private fun geoListener() {
        geoCoding?.setGeoListener { locations, timeout ->
            if (locations.latitude != 0.0 && locations.longitude != 0.0) {
                this@OrderCheckoutFragment.locations = locations
                latitude = (this@OrderCheckoutFragment.locations?.latitude ?: 0.0)
                longitude = (this@OrderCheckoutFragment.locations?.longitude ?: 0.0)
                gps_type = (this@OrderCheckoutFragment.locations?.getProvider() ?: "")
                this@OrderCheckoutFragment.locations?.let { locationsList.add(it) }
            }
            if (locationsList.size > 5) {
                var isParsed = false
                if (gps_type.contains("GPS")) isParsed = true
                if (isParsed) {
                    geoCoding?.cleanupGPS()
                }
            }
        }
    }

    /**
     * This runs only once per fragment, because isGpsStarted is set at the end. task1 polls the
     * fused client every 1000 ms, starting at once, and cancels itself after the first non-null
     * location. The second task runs once after network_delay seconds. It takes a final reading,
     * cancels task1, clears hasStartedChecking and stops both timers' threads.
     */
    fun checkLocationWithGps() {
        if (!isGpsStarted) {
            mGmsLocation =
                GmsGps(requireContext().applicationContext, LocationRequest.PRIORITY_HIGH_ACCURACY, 5, 1)
            Log.d("DEOLOCATION", "checkGps :$gps_type|$latitude|$longitude")
            mLocation = mGmsLocation?.getLocation()
            // An immediate reading can fill the coordinates from an already known location before
            // either timer fires.
            setLocation(mLocation)
            val task1: TimerTask = object : TimerTask() {
                override fun run() {

                    mLocation = mGmsLocation?.getLocation()
                    setLocation(mLocation)
                    if (mLocation != null) {
                        this.cancel()
                    }
                }
            }
            val timer1 = Timer()
            timer1.schedule(task1, 0, 1000)
            val timer = Timer()
            val task: TimerTask = object : TimerTask() {
                override fun run() {
                    try {
                        mLocation = mGmsLocation?.getLocation()
                        setLocation(mLocation)
                        if (task1 != null) {
                            finishGpsTask()
                            task1.cancel()
                        }
                    } catch (e: Exception) {
                    } finally {
                        // Cancelling both timers in finally ends their threads even when the final
                        // reading throws.
                        timer1.cancel()
                        timer.cancel()
                    }
                }
            }
            timer.schedule(task, network_delay * 1000)
            isGmsStarted = true
            isGpsStarted = isGmsStarted
            // Calling onStart here lets it start the GmsGps client now that isGmsStarted is true.
            // It does not recurse, because checkGps set hasStartedChecking to true before reaching
            // this point.
            onStart()
        }
    }

    /**
     * Clears the shared flag so the next onStart, here or in SMResponseScreen's logic, may start a
     * new check.
     */
    fun finishGpsTask() {
        com.eldatec.smart.smart.ui.screens.SMResponseScreen.hasStartedChecking =
            false
    }

    var gpsEnabled = false

    /**
     * Null locations are ignored, so the last known values stay. A "gps" provider with accuracy
     * 12.5 yields gps_type "GPS|12.5".
     */
    fun setLocation(location: Location?) {
        if (location != null) {
            latitude = location.latitude
            longitude = location.longitude
            gps_type =
                "" + location.provider?.uppercase(Locale.ENGLISH) + "|" + location.accuracy
            Log.d(
                "GEOLOCATION",
                "GMS LAT LONG :$gps_type|$latitude|$longitude"
            )
        }
    }

    /**
     * Restarts the GmsGps client when a check has started and isConnected reports 0. A new
     * checkGps begins only when no check is running, since the flag is static and shared with
     * SMResponseScreen.
     */
    override fun onStart() {
        Log.d("OrderCheckout", "onStart Called")
        super.onStart()
        if (isGmsStarted) {
            if (mGmsLocation != null && mGmsLocation!!.isConnected() == 0) {
                mGmsLocation?.onStart()
            }
        }
        if (!com.eldatec.smart.smart.ui.screens.SMResponseScreen.hasStartedChecking) {
            checkGps()
        }
    }

    /**
     * Stops the GmsGps client when isConnected reports 1, before the fragment's own stop, so
     * location updates end while the screen is not visible.
     */
    override fun onStop() {
        if (isGmsStarted) {
            if (mGmsLocation != null && mGmsLocation!!.isConnected() == 1) {
                mGmsLocation?.onStop()
            }
        }
        super.onStop()
    }

    var isGpsAndCellular = false
    var storeTimeFromQuestions = false
    var firstResponseTime = false
}
