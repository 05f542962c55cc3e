/*
 * Backs an order checkout screen and its deal dialog with LiveData fields, and reads and writes
 * order rows through the shared PlexiceDBHelper. Radio, text and spinner callbacks from the views
 * push the chosen options into these fields. isValidToSave and isValidDealToSave check those
 * fields, and updateOrderData, updateDealSummaryData and updateSrMaxSr write them back to SMSales
 * rows picked by user, project, store, ticket and sales type. A deal is kept both as separate
 * fields and as JSON text in dealSummary, which updateDealSummaryData stores in attr17 and
 * parseLastDealSummaryData reads back. Methods that call setValue or touch dialog views need the
 * main thread.
 */
package com.eldatec.smart.smart.ui.tgorder.checkout

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.text.Editable
import android.view.View
import android.widget.AdapterView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.eldatec.smart.R
import com.eldatec.smart.data.AppData
import com.eldatec.smart.database.PlexiceDBHelper
import com.eldatec.smart.databinding.DialogDealToBinding
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper
import com.eldatec.smart.smart.data.model.OrderDealSummary
import com.eldatec.smart.smart.data.model.SMOrderHistory
import com.eldatec.smart.smart.data.model.SMQuestion
import com.eldatec.smart.smart.data.model.SMReferenceTable
import com.eldatec.smart.smart.data.model.SMSalesMaster
import com.eldatec.smart.smart.data.model.SMStockMaster
import com.eldatec.smart.smart.utils.DateUtils
import com.eldatec.smart.smart.utils.TextUtils
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderCheckoutFragmentVM(application: Application) : AndroidViewModel(application) {

	val lstWareHouse = ArrayList<String>()
	/**
	 * setLastData finds a stored trade marketing level by its text in this list to choose the
	 * spinner position, so its order must match the levels spinner.
	 */
	var lstLevels = ArrayList<String>()
	val lstBUID = ArrayList<String>()
	/**
	 * onSelectWarehouseNameItem reads this by spinner position, so it must line up entry for entry
	 * with the warehouse spinner, including a slot at position 0 that the callback never reads.
	 */
	val lstWareHouseId = ArrayList<String>()

	/**
	 * Row from the last parseLastDealSummaryData(SMStockMaster?) call, kept even when it is null
	 * or has no attr17.
	 */
	var lastDealStockMaster: SMStockMaster? = null

	var mBusinessUnitId: String? = null

	/**
	 * When true, isValidToSave also requires a non-empty dealSummary.
	 */
	var isDealAdded = MutableLiveData(false)

	val pdbh: PlexiceDBHelper = AppData.getInstance().dbHelper

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal; a null argument
	 * becomes the text null, since toString on a null Any? gives that.
	 */
	private fun escapeSql(value: Any?): String = value.toString().replace("'", "''")

	/**
	 * Returns the LiveData at once and fills it later from an IO coroutine. A value is posted only
	 * when all five arguments are non-null and the query finds at least one row; otherwise the
	 * LiveData never gets a value and observers see nothing. attr17 is the column
	 * updateDealSummaryData fills with the deal JSON.
	 */
	fun getPurchaseData(projectid: String?, storecode: String?, useraccountid: String?, ticketno: String?, mSalesType: String?): MutableLiveData<ArrayList<SMStockMaster>> {

		val data = MutableLiveData<ArrayList<SMStockMaster>>()

		viewModelScope.launch(Dispatchers.IO) {
			if (useraccountid != null)
				if (projectid != null && storecode != null) {
					if (ticketno != null) {
						if (mSalesType != null) {
							val stockdata = pdbh.getStockdata(
								" Select attr6,attr7,attr17 from SMSales \n" +
										"                                            Where storecode = '${escapeSql(storecode)}' \n" +
										"                                            AND userid = '${escapeSql(useraccountid)}'\n" +
										"                                            AND projectid = '${escapeSql(projectid)}' \n" +
										"                                            AND ticketno = '${escapeSql(ticketno)}'\n" +
										"                                            AND salestype='${escapeSql(mSalesType)}'"
							)

							if (stockdata != null && stockdata.size > 0) {
								data.postValue(stockdata)
							}
						}
					}

				}
		}

		return data
	}

	/**
	 * Runs on the calling thread, unlike getPurchaseData. Returns the first SMSales row for the
	 * same user, project, store and sales type whose attr16 equals the given PO number, or null if
	 * any argument is null or nothing matches. attr16 is the column updateOrderData fills from its
	 * attr16 argument.
	 */
	fun getDuplicatePOFromSales(projectid: String?, storecode: String?, useraccountid: String?, customerPONo: String?, mSalesType: String?): SMSalesMaster? {

		var `data`: SMSalesMaster? = null

		if (useraccountid != null)
			if (projectid != null && storecode != null) {
				if (customerPONo != null) {
					if (mSalesType != null) {
						val salesdata = pdbh.getSalesdata(
							" Select attr16,billdate from SMSales \n" +
									"                                            Where storecode = '${escapeSql(storecode)}' \n" +
									"                                            AND userid = '${escapeSql(useraccountid)}'\n" +
									"                                            AND projectid = '${escapeSql(projectid)}' \n" +
									"                                            AND attr16 = '${customerPONo.replace("'", "''")}'\n" +
									"                                            AND salestype='${escapeSql(mSalesType)}' limit 1"
						)

						if (salesdata != null && salesdata.size > 0) {
							`data` = salesdata[0]
						}
					}
				}

			}

		return `data`

	}

	/**
	 * Searches a per-project table, ORDERHISTORY_ followed by the project id, for an order row
	 * with the same user, store and PO number. Returns the first match, or null when any argument
	 * is null or nothing is found. Runs on the calling thread.
	 */
	fun getDuplicatePOFromHistory(projectid: String?, storecode: String?, useraccountid: String?, customerPONo: String?): SMOrderHistory? {

		var `data`: SMOrderHistory? = null

		if (useraccountid != null)
			if (projectid != null && storecode != null) {
				if (customerPONo != null) {
					// The project id sits inside a double-quoted identifier, so its double quotes
					// are doubled, while the other values are single-quoted literals.
					val query =
						"""SELECT customerponumber,date
                                     FROM "ORDERHISTORY_${projectid.replace("\"", "\"\"")}"
                                     WHERE fuseraccountid='${escapeSql(useraccountid)}'
                                     AND storecode='${escapeSql(storecode)}'
                                     AND customerponumber = '${customerPONo.replace("'", "''")}'
                                     AND transactiontype='order' limit 1"""

					val orderHistorydata = pdbh.getOrderHistorydata(query)

					if (orderHistorydata != null && orderHistorydata.isNotEmpty()) {
						`data` = orderHistorydata[0]
					}

				}

			}

		return `data`
	}

	/**
	 * These show or hide the special request date and warehouse inputs; the option callbacks below
	 * switch them together with the YES/NO values.
	 */
	val srddVisibility = MutableLiveData(false)
	val warehouseVisibility = MutableLiveData(false)

	/**
	 * The option fields hold YES or NO once a radio callback has run and are null before that,
	 * which isValidToSave treats as not chosen.
	 */
	val specialRequestDateOption = MutableLiveData<String>()
	val specialRequestDeliveryDate = MutableLiveData<String>()
	val deliveryInstructionText = MutableLiveData<String>()
	val customerPONo = MutableLiveData<String>()
	val factoryOrderOption = MutableLiveData<String>()
	val warehouseName = MutableLiveData<String>()
	val warehouseId = MutableLiveData<String>()


	/**
	 * parseLastDealSummaryData fills start and end from yyyy-MM-dd text, and the display fields in
	 * dd MMM yyyy form.
	 */
	val dealType = MutableLiveData<String>()
	val dealValue = MutableLiveData<String>()
	val dealPromo = MutableLiveData<String>()
	val dealStartDate = MutableLiveData<String>()

	val dealEndDate = MutableLiveData<String>()
	val dealNoOfDays  = MutableLiveData<String>()

	val dealStartDisplayDate = MutableLiveData<String>()
	val dealEndDisplayDate = MutableLiveData<String>()

	/**
	 * Date objects behind the deal range. The date callbacks compare them to count days, and while
	 * either is null the next count returns early.
	 */
	var dealStartActualDate:Date? = null
	var dealEndActualDate:Date? = null

	/**
	 * dealSummary holds the deal as JSON text; lastDealSummaryData is the object Gson parsed from
	 * it.
	 */
	val dealSummary = MutableLiveData<String>()
	val lastDealSummaryData = MutableLiveData<OrderDealSummary>()
	val updateOrderSummary = MutableLiveData<String>()

	/**
	 * Any id other than the YES button, including the -1 a cleared RadioGroup reports, is handled
	 * as NO. The option and visibility are posted, but the date is cleared with setValue. This
	 * must run on the main thread, and the date is cleared before the option changes.
	 */
	fun onSRDDOptionChanged(rg: RadioGroup, id: Int) {
		when (id) {
			R.id.radio_yes -> {
				specialRequestDateOption.postValue("YES")
				srddVisibility.postValue(true)
			}
			R.id.radio_no -> {
				specialRequestDateOption.postValue("NO")
				srddVisibility.postValue(false)
				specialRequestDeliveryDate.value = ""
			}
			else -> {
				specialRequestDateOption.postValue("NO")
				srddVisibility.postValue(false)
				specialRequestDeliveryDate.value = ""
			}
		}
	}

	/**
	 * Text and date callbacks use postValue, so a new value reaches .value only after the main
	 * thread runs the posted task.
	 */
	fun onSpecialRequestDeliveryDateSetTextChange(date: String) {
		specialRequestDeliveryDate.postValue(date)
	}

	fun onDeliveryInstructionTextChange(v: Editable) {
		deliveryInstructionText.postValue(v.toString())
	}

	fun onCallPONoTextChange(v: Editable) {
		customerPONo.postValue(v.toString())
	}

	/**
	 * Reads the group's current checked button rather than the id argument. NO, or no selection,
	 * also clears the stored warehouse id and name with setValue, which needs the main thread.
	 */
	fun onFOOptionChanged(rg: RadioGroup, id: Int) {
		when (rg.checkedRadioButtonId) {
			R.id.factory_order_radio_yes -> {
				factoryOrderOption.postValue("YES")
				warehouseVisibility.postValue(true)
			}
			R.id.factory_order_radio_no -> {
				factoryOrderOption.postValue("NO")
				warehouseVisibility.postValue(false)
				warehouseId.value = ""
				warehouseName.value = ""

			}
			else -> {
				factoryOrderOption.postValue("NO")
				warehouseVisibility.postValue(false)
				warehouseId.value = ""
				warehouseName.value = ""
			}
		}
	}

	/**
	 * Position 0 is not taken as a choice: it only shows a toast and leaves the previous warehouse
	 * in place. For any other position, the name is the spinner's selected text and the id comes
	 * from lstWareHouseId at the same position.
	 */
	fun onSelectWarehouseNameItem(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
		if (pos > 0) {
			warehouseName.postValue(
				"${parent?.selectedItem}"
			)
			warehouseId.postValue(lstWareHouseId[pos])

		} else {
			Toast.makeText(
				parent?.context, "Select warehouse from list!", Toast.LENGTH_SHORT
			).show()
		}
	}

	/**
	 * A special request option must be chosen and, if YES, a delivery date given. A factory order
	 * option must be chosen and, if YES, a warehouse name given. When isDealAdded is true,
	 * dealSummary must also be non-empty.
	 */
	fun isValidToSave(): Boolean {
		val callNoIsValid = TextUtils.isNotEmpty(deliveryInstructionText.value)
		var specialReqIsValid = TextUtils.isNotEmpty(specialRequestDateOption.value)

		if (specialReqIsValid) {
			if (specialRequestDateOption.value.equals("YES", true)) {
				specialReqIsValid = TextUtils.isNotEmpty(specialRequestDeliveryDate.value)
			}
		}

		var teritoryIsValid = TextUtils.isNotEmpty(factoryOrderOption.value)
		if (teritoryIsValid) {
			if (factoryOrderOption.value.equals("YES", true)) {
				teritoryIsValid = TextUtils.isNotEmpty(warehouseName.value)
			}
		}

		return if (isDealAdded.value == true) {
			specialReqIsValid && teritoryIsValid && TextUtils.isNotEmpty(dealSummary.value)
		} else {
			specialReqIsValid && teritoryIsValid
		}

	}

	/**
	 * Synchronously updates every SMSales row matching the seven keys and marks it status 1, sync
	 * 0. attr3 depends on attr16 and dealSummary: an empty attr16 gives ORDER_DRAFT_CREATED;
	 * otherwise a non-empty dealSummary gives ORDER_DEAL_APPROVAL, else ORDER_SUBMITTED. For
	 * example, attr16 PO-7 with no deal gives ORDER_SUBMITTED.
	 */
	fun updateOrderData(attr8: String?, attr16: String?,attr18: String?, userId: String?, projectId: String?, storeCode: String?, bu: String?, shipToId: String?, ticketno: String?, salesType: String?) {
		val selection = "userid='${escapeSql(userId)}' AND projectid='${escapeSql(projectId)}' AND storecode='${escapeSql(storeCode)}' AND type='${escapeSql(bu)}' AND attr1 ='${escapeSql(shipToId)}' AND ticketno='${escapeSql(ticketno)}' AND salestype='${escapeSql(salesType)}'"
		val values = ContentValues()
		values.put("attr8", attr8)
		// A null or empty attr16 is stored as an empty string rather than null.
		values.put("attr16", if (TextUtils.isNotEmpty(attr16)) attr16 else "")
		values.put("attr18", attr18)
		values.put("attr3", if (TextUtils.isEmpty(attr16)) "ORDER_DRAFT_CREATED" else if (TextUtils.isNotEmpty(dealSummary.value)) "ORDER_DEAL_APPROVAL" else "ORDER_SUBMITTED")
		values.put("status", "1")
		values.put("sync", "0")
		pdbh.updateSalesMaster(values, selection)
	}

	/**
	 * Numbers the rows of one ticket. Each row found gets sr 1, 2, 3 and so on, in the order the
	 * query returns them, and every row gets maxsr equal to the row count. Three rows end as sr 1,
	 * 2 and 3, each with maxsr 3. No rows means no updates.
	 */
	fun updateSrMaxSr(storecode: String?, useraccountid: String?, projectid: String?, ticketno: String?, salesType: String?) {
		val stockData: ArrayList<SMStockMaster> = pdbh.getStockdata(
			" Select _id from SMSales \n" +
					"                                            Where storecode = '${escapeSql(storecode)}' \n" +
					"                                            AND userid = '${escapeSql(useraccountid)}'\n" +
					"                                            AND projectid = '${escapeSql(projectid)}' \n" +
					"                                            AND ticketno = '${escapeSql(ticketno)}'\n" +
					"                                            AND salestype='${escapeSql(salesType)}'"
		)

		var i = 0
		for (id in stockData) {
			val values = ContentValues()
			values.put("sr", ++i)
			values.put("maxsr", stockData.size)
			// Each update is narrowed to one row by its _id, on top of the same keys used in the
			// query.
			pdbh.updateSalesMaster(
				values, "storecode = '${escapeSql(storecode)}' \n" +
						"                                            AND userid = '${escapeSql(useraccountid)}'\n" +
						"                                            AND projectid = '${escapeSql(projectid)}' \n" +
						"                                            AND ticketno = '${escapeSql(ticketno)}'\n" +
						"                                            AND _id = '${escapeSql(id.id)}'\n" +
						"                                            AND salestype='${escapeSql(salesType)}'"
			)

		}

	}

	/**
	 * Writes dealSummary into attr17 of the matching rows on an IO coroutine. dealSummary is read
	 * when the coroutine runs, not when this is called. Status goes to 0 here, while
	 * updateOrderData sets 1.
	 */
	fun updateDealSummaryData(userId: String?, projectId: String?, storeCode: String?, bu: String?, shipToId: String?, ticketno: String?, salesType: String?) {
		viewModelScope.launch(Dispatchers.IO) {
			val selection = "userid='${escapeSql(userId)}' AND projectid='${escapeSql(projectId)}' AND storecode='${escapeSql(storeCode)}' AND type='${escapeSql(bu)}' AND attr1 ='${escapeSql(shipToId)}' AND ticketno='${escapeSql(ticketno)}' AND salestype='${escapeSql(salesType)}'"
			val values = ContentValues()
			values.put("attr17", dealSummary.value)
			values.put("status", "0")
			values.put("sync", "0")
			pdbh.updateSalesMaster(values, selection)
		}

	}

	/**
	 * Builds one ORDER BOOKING response with qid 1 for the task and ticket, and hands it as a
	 * one-element list to QuestionResponseHelper.insertOrUpdateResponse.
	 */
	fun insertResponseMasterValues(mUserAccountId: String?, mStorecode: String?, mTaskId: String?, mTask: String?, mActivityCode: String?, mTicketNo: String?, mCtx: Context?, mProjectId: String?) {

		val responseArray: ArrayList<SMQuestion> = ArrayList()
		val response = SMQuestion()
		response.fuseraccountid = mUserAccountId
		response.actualResponse = "ORDER BOOKING"
		response.responseDate = DateUtils.getCurrentDateTime()
		response.storecode = mStorecode
		response.qid = 1
		response.taskId = mTaskId
		response.task1 = mTask
		response.task2 = mTask
		response.activitycode = mActivityCode
		response.title = "ORDER SUMMARY"
		response.score = "0"
		response.ticketNo = mTicketNo
		response.status = "1"
		response.sync = "0"
		response.responsetype = "ORDER BOOKING"
		responseArray.add(response)
		QuestionResponseHelper.insertOrUpdateResponse(responseArray, pdbh, mCtx, mUserAccountId, mProjectId, mTicketNo, "")
	}

	/**
	 * Marks the task complete for the ticket, then pops the order entries off the back stack.
	 * First it deletes references for this user, store, task and task id whose ticket is empty or
	 * the text null.
	 */
	fun updateReferenceTable(mUserName: String?, mProjectId: String?, mStorecode: String?, mTask: String?, taskId: String?, mSalesType: String?, mTicketNo: String?, fm: FragmentManager) {
		val RefSelection = "userid= '" + escapeSql(mUserName) + "'" +
				"  AND storecode = '" + escapeSql(mStorecode) + "'" +
				"  AND task1 = '" + escapeSql(mTask) + "'" +
				"  AND taskid = '" + escapeSql(taskId) + "'" +
				"  AND ( ticketno='' OR ticketno = 'null') "
		pdbh.deleteReferences(RefSelection)


		val currentDateTime = DateUtils.getCurrentDateTime()
		val smReferenceTable = SMReferenceTable()
		smReferenceTable.projectid = mProjectId
		smReferenceTable.userId = mUserName
		smReferenceTable.storeCode = mStorecode
		smReferenceTable.responseDate = currentDateTime
		smReferenceTable.task1 = mTask
		smReferenceTable.task2 = mTask
		smReferenceTable.task3 = mTask
		smReferenceTable.taskId = taskId

		if (mTask.equals(mSalesType, true))
			smReferenceTable.title = mTask
		else
			smReferenceTable.title = mSalesType

		smReferenceTable.ticket = mTicketNo
		// The row is saved as assigned and completed but not yet synced.
		smReferenceTable.assigned = 1
		smReferenceTable.completed = 1
		smReferenceTable.synced = 0
		smReferenceTable.status = "1"
		smReferenceTable.chStatus = "0"
		smReferenceTable.thStatus = "0"
		pdbh.insertUpdateTaskCategoriesCompletionStatus(smReferenceTable)

		// Pop every "ORDER" entry off the back stack
		try {
			if (fm.backStackEntryCount > 0) {
				// Indices run from the top entry down to 0. popBackStack removes the top entry and
				// is queued rather than run at once, so the indices stay valid during the loop.
				// One pop is queued for each entry named ORDER, and addedFragmentCount on the main
				// activity drops once per pop.
				for (i in fm.backStackEntryCount - 1 downTo -1 + 1) {
					fm.getBackStackEntryAt(i).name

					if (fm.getBackStackEntryAt(i).name.equals(
							"ORDER",
							ignoreCase = true
						)
					) {
						fm.popBackStack()
						AppData.getInstance().mainActivity.addedFragmentCount--
					}
				}
			}
		} catch (ex: Exception) {
			// Any back stack failure is printed and swallowed; the database work above has already
			// been done.
			ex.printStackTrace()
		}
	}

	// For Deal To views

	fun onSelectTradeMarketingLevelItem(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
		// Stores the selected item's text as the deal value at every position, including 0.
		dealValue.postValue("${parent?.selectedItem}")
	}

	/**
	 * An id other than the two buttons, such as the -1 a cleared group reports, stores an empty
	 * string, which isValidDealToSave rejects.
	 */
	fun onPromoOptionChanged(rg: RadioGroup, id: Int) {
		dealPromo.postValue(
			when (id) {
				R.id.radio_yes -> "YES"
				R.id.radio_no -> "NO"
				else -> ""
			}
		)
	}

	/**
	 * All six deal fields must be non-empty. A rejected range sets dealNoOfDays to 0 rather than
	 * clearing it, but the rejected date field is emptied, and that makes this check fail.
	 */
	fun isValidDealToSave() : Boolean{
		return TextUtils.isNotEmpty(dealType.value)
				&& TextUtils.isNotEmpty(dealValue.value)
				&& TextUtils.isNotEmpty(dealPromo.value)
					&& TextUtils.isNotEmpty(dealStartDate.value)
					&& TextUtils.isNotEmpty(dealEndDate.value)
					&& TextUtils.isNotEmpty(dealNoOfDays.value)
	}


	/**
	 * Counts the inclusive number of days from startDate to endDate and checks it against days.
	 * The millisecond difference is truncated to whole days, then one is added, so dates two days
	 * apart at the same time of day give 2 + 1 = 3. The count must be strictly below days: with
	 * days 30, a count of 29 passes and 30 is rejected. A reversed or over-long range sets the
	 * count to 0 and clears the end date.
	 */
	fun setDays(endDate:Date?, startDate:Date?, tvValueNod: TextView,
				days:Int, date:String, displayDate:String){


		// Nothing is done until both dates exist.
		if(endDate == null || startDate == null) return

		val differenceMs: Long = endDate.time - startDate.time

		var differenceDay: Long =
			TimeUnit.DAYS.convert(differenceMs, TimeUnit.MILLISECONDS)

		if(startDate.after(endDate)){
			Toast.makeText(
				tvValueNod.context.applicationContext, "Start date cannot be greater than end date!",
				Toast.LENGTH_SHORT
			).show()

			// On a reversed range the end date is dropped, not the start.
			dealNoOfDays.value = "0"

			dealEndDate.postValue("")
			dealEndDisplayDate.postValue("")
			dealEndActualDate = null
		}else{
			differenceDay++

			if(differenceDay < days){
				tvValueNod.text = differenceDay.toString()
				dealNoOfDays.value = differenceDay.toString()

			}else{
				Toast.makeText(
					tvValueNod.context.applicationContext, "Date difference exceeding threshold of ($days) days!",
					Toast.LENGTH_SHORT
				).show()

				dealNoOfDays.value = "0"

				dealEndDate.postValue("")
				dealEndDisplayDate.postValue("")
				dealEndActualDate = null
			}
		}



	}



	/**
	 * Clears the deal fields and dialog views for a fresh deal. Fields go through postValue, so
	 * they change after the current main-thread task, while the views are cleared at once.
	 * dealSummary and lastDealSummaryData are left as they are.
	 */
	fun removeInitially(mBindingDialog2: DialogDealToBinding) {
		dealType.postValue("")
		dealValue.postValue("")
		dealPromo.postValue("")
		dealStartDate.postValue("")
		dealEndDate.postValue("")

		dealStartDisplayDate.postValue("")
		dealEndDisplayDate.postValue("")
		dealNoOfDays.postValue("")

		dealStartActualDate = null
		dealEndActualDate = null

		mBindingDialog2.tvValueBillTo.text = ""
		mBindingDialog2.tvValueShipTo.text = ""
		mBindingDialog2.tvValueDed.text = ""
		mBindingDialog2.tvValueDsd.text = ""
		mBindingDialog2.tvValueNod.text = ""


		mBindingDialog2.radioYes.isChecked = false
		mBindingDialog2.radioNo.isChecked = false

	}

	/**
	 * Resets every deal field with setValue, so this needs the main thread. If the row carries
	 * attr17, that text is copied into dealSummary and parsed. With no row or no attr17, the
	 * fields stay empty and dealSummary keeps its previous value.
	 */
	fun parseLastDealSummaryData(smStockMaster: SMStockMaster?){

		dealType.value = ""
		dealValue.value = ""
		dealPromo.value = ""
		dealStartDate.value = ""
		dealEndDate.value = ""

		dealStartDisplayDate.value = ""
		dealEndDisplayDate.value = ""
		dealNoOfDays.value = ""

		dealStartActualDate = null
		dealEndActualDate = null

		if(smStockMaster != null && smStockMaster.attr17 != null) {
			dealSummary.value = smStockMaster.attr17

			parseLastDealSummaryData()
		}
		lastDealStockMaster = smStockMaster
	}
	/**
	 * Parses dealSummary as OrderDealSummary JSON with Gson and copies its fields out. The stored
	 * start and end text must be yyyy-MM-dd. Each is parsed to a Date for the day counts and
	 * reformatted as day, short month name and year for display.
	 */
	fun parseLastDealSummaryData(){
		if(dealSummary.value == null) return

		lastDealSummaryData.value = Gson().fromJson(dealSummary.value, OrderDealSummary::class.java)

		lastDealSummaryData.value?.also {
			dealType.value = it.type
			dealValue.value = it.value
			dealPromo.value = it.promo
			dealStartDate.value = it.dealStartDate
			dealEndDate.value = it.dealEndDate
			dealNoOfDays.value = it.noOfDays

			dealStartActualDate = DateUtils.parseDate("yyyy-MM-dd", it.dealStartDate)
			dealStartDisplayDate.value = DateUtils.getFormatedDateIntoPatternOf(dealStartActualDate, "dd MMM yyyy")


			dealEndActualDate = DateUtils.parseDate("yyyy-MM-dd", it.dealEndDate)
			dealEndDisplayDate.value = DateUtils.getFormatedDateIntoPatternOf(dealEndActualDate, "dd MMM yyyy")

		}


	}

	/**
	 * Pushes the current deal fields into the dialog. For TRADE_MARKETING the levels spinner moves
	 * to the value's index in lstLevels. For BILL_TO and SHIP_TO the value goes to the matching
	 * text view. Other types touch no value view.
	 */
	fun setLastData(mBindingDialog2: DialogDealToBinding) {
		if(dealType.value.equals("TRADE_MARKETING", true)){

			mBindingDialog2.spnLevels.setSelection(lstLevels.indexOf(dealValue.value))

		}else if(dealType.value.equals("BILL_TO", true)){
			mBindingDialog2.tvValueBillTo.text = dealValue.value
		}
		else if(dealType.value.equals("SHIP_TO", true)){
			mBindingDialog2.tvValueShipTo.text = dealValue.value
		}

		// The toggle is cleared before each check so only the stored answer is shown, and it stays
		// cleared when promo is neither YES nor NO.
		if(dealPromo.value.equals("YES", true)){
			mBindingDialog2.toggle.clearCheck()
			mBindingDialog2.toggle.check(mBindingDialog2.radioYes.id);
		}else if(dealPromo.value.equals("NO", true)){
			mBindingDialog2.toggle.clearCheck()
			mBindingDialog2.toggle.check(mBindingDialog2.radioNo.id);
		}else{
			mBindingDialog2.toggle.clearCheck()
		}

		mBindingDialog2.tvValueDsd.text = dealStartDisplayDate.value
		mBindingDialog2.tvValueDed.text = dealEndDisplayDate.value
		mBindingDialog2.tvValueNod.text = dealNoOfDays.value

		// Flushes pending data binding now so the dialog shows these values at once.
		mBindingDialog2.executePendingBindings()
	}

	/**
	 * Handles an end date picked in the dialog: date is year-month-day text split on hyphens,
	 * displayDate is its shown form, and days is the exclusive limit for the inclusive day count.
	 * A blank date clears the end date. Otherwise the count works as in setDays. A start after the
	 * end, or a count of days or more, shows a toast and clears the end date and count views; an
	 * accepted date is posted and shown with its count.
	 */
	fun onEndDateSet(
		mBindingDialog2: DialogDealToBinding,
		days: Int,
		date: String,
		displayDate: String
	) {
				if(date.isBlank()){
					dealEndActualDate = null
					dealEndDate.postValue("")
					dealEndDisplayDate.postValue("")
					mBindingDialog2.tvValueDed.text = ""
					return
				}
				val dateFragment = date.split("-")

				val calendar = Calendar.getInstance()
				// Calendar months are zero-based, so the middle field must already be zero-based
				// to land in the intended month. set(year, month, day) keeps the current time of
				// day from getInstance, so each date carries the moment it was picked.
				calendar.set(dateFragment[0].toInt(), dateFragment[1].toInt(), dateFragment[2].toInt())
				dealEndActualDate = calendar.time

				val endDate = dealEndActualDate
				val startDate = dealStartActualDate

				// Without a start date only dealEndActualDate is kept; the end text, display field
				// and view stay unchanged.
				if(endDate == null || startDate == null) return

				val differenceMs: Long = endDate.time - startDate.time

				var differenceDay: Long =
					TimeUnit.DAYS.convert(differenceMs, TimeUnit.MILLISECONDS)

				if(startDate.after(endDate)){
					Toast.makeText(
						mBindingDialog2.root.context.applicationContext, "Selected end date cannot be smaller than start date!",
						Toast.LENGTH_SHORT
					).show()

					dealNoOfDays.value = "0"

					dealEndDate.postValue("")
					dealEndDisplayDate.postValue("")
					mBindingDialog2.tvValueDed.text = ""
					mBindingDialog2.tvValueNod.text = ""

					dealEndActualDate = null
				}else{
					differenceDay++

					if(differenceDay < days){
						dealEndDate.postValue(date)
						dealEndDisplayDate.postValue(displayDate)
						mBindingDialog2.tvValueNod.text = differenceDay.toString()
						dealNoOfDays.value = differenceDay.toString()
						mBindingDialog2.tvValueDed.text = displayDate

					}else{
						Toast.makeText(
							mBindingDialog2.root.context.applicationContext, "Date difference exceeding threshold of ($days) days!",
							Toast.LENGTH_SHORT
						).show()

						dealNoOfDays.value = "0"

						dealEndDate.postValue("")
						dealEndDisplayDate.postValue("")
						mBindingDialog2.tvValueDed.text = ""
						mBindingDialog2.tvValueNod.text = ""
						dealEndActualDate = null
					}
				}

	}

	/**
	 * Works like onEndDateSet, but for the start date. When no end date is shown yet, the start is
	 * posted and displayed at once. When an end Date also exists, the range is checked, and a
	 * rejected start is cleared instead of the end.
	 */
	fun onStartDateSet(
		mBindingDialog2: DialogDealToBinding,
		days: Int,
		date: String,
		displayDate: String
	) {
		if(date.isBlank()){
			dealStartActualDate = null
			dealStartDate.postValue("")
			dealStartDisplayDate.postValue("")
			mBindingDialog2.tvValueDsd.text = ""
			return
		}
		val dateFragment = date.split("-")

		val calendar = Calendar.getInstance()
		calendar.set(dateFragment[0].toInt(), dateFragment[1].toInt(), dateFragment[2].toInt())
		dealStartActualDate = calendar.time

		// Checks the end's display text, not dealEndActualDate, to decide whether the start is
		// accepted before any range check.
		if(dealEndDisplayDate.value == null || dealEndDisplayDate.value?.isBlank() == true){
			dealStartDate.postValue(date)
			dealStartDisplayDate.postValue(displayDate)
			mBindingDialog2.tvValueDsd.text = displayDate
		}

		val endDate = dealEndActualDate
		val startDate = dealStartActualDate

		// With no end Date, the start stays as posted above and no count is made.
		if(endDate == null || startDate == null) return

		val differenceMs: Long = endDate.time - startDate.time

		var differenceDay: Long =
			TimeUnit.DAYS.convert(differenceMs, TimeUnit.MILLISECONDS)

		if(startDate.after(endDate)){
			Toast.makeText(
				mBindingDialog2.root.context.applicationContext, "Selected start date cannot be greater than end date!",
				Toast.LENGTH_SHORT
			).show()

			dealNoOfDays.value = "0"

			dealStartDate.postValue("")
			dealStartDisplayDate.postValue("")
			mBindingDialog2.tvValueDsd.text = ""
			mBindingDialog2.tvValueNod.text = ""

			dealStartActualDate = null
		}else{
			differenceDay++

			if(differenceDay < days){
				dealStartDate.postValue(date)
				dealStartDisplayDate.postValue(displayDate)
				mBindingDialog2.tvValueNod.text = differenceDay.toString()
				dealNoOfDays.value = differenceDay.toString()
				mBindingDialog2.tvValueDsd.text = displayDate

			}else{
				Toast.makeText(
					mBindingDialog2.root.context.applicationContext, "Date difference exceeding threshold of ($days) days!",
					Toast.LENGTH_SHORT
				).show()

				dealNoOfDays.value = "0"

				dealStartDate.postValue("")
				dealStartDisplayDate.postValue("")
				mBindingDialog2.tvValueDsd.text = ""
				mBindingDialog2.tvValueNod.text = ""
				dealStartActualDate = null
			}


		}

	}

}
