package com.eldatec.smart.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.impersonate.helper.ImpersonationListServiceHelper;
import com.eldatec.smart.scorecard.helpers.ScoreCardService;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.SyncThread;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import com.eltatro.storage.database.sqlite.Table;
import com.eltatro.util.DateUtil;
import com.eltatro.util.StringUtil;
import com.eldatec.smart.entity.ContainerData;
import com.eldatec.smart.entity.FlowSequence;
import com.eldatec.smart.entity.SyncDetail;
import com.eldatec.smart.flow.FlowEngineHelper;
import java.util.Date;
import android.database.DatabaseUtils;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.util.Utils;
import java.util.HashMap;
import java.util.Map;
import java.util.Arrays;
import java.util.Set;
import com.eldatec.smart.data.Score;
import com.eldatec.smart.smart.data.model.SMStoreCV;
import java.util.Locale;
import com.eldatec.smart.smart.data.model.SMCCSMaster;
import com.eldatec.smart.smart.data.model.SMCategoryMaster;
import com.eldatec.smart.smart.data.model.SMExternalLinks;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import static android.content.ContentValues.TAG;
import com.eldatec.smart.smart.data.model.SMCompletion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMTicketMaster;
import com.eldatec.smart.smart.data.model.SMOrderHistory;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eldatec.smart.smart.data.model.SMInvoiceMaster;
import com.eldatec.smart.smart.data.model.SMOrderSchemeMaster;
import com.eldatec.smart.smart.data.model.SMProductScheme;
import com.eldatec.smart.smart.data.model.SMSchemeDisplay;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import java.lang.reflect.Type;
import com.eldatec.smart.smart.data.model.SMSchemeMaster;
import com.eldatec.smart.smart.data.model.AttendanceIcon;
import com.eldatec.smart.smart.data.model.SMReport;
import com.eldatec.smart.smart.data.model.SMAttendanceModel;
import com.eldatec.smart.sync.models.UserCredentials;
import io.realm.Realm;
import io.realm.RealmQuery;
import com.eldatec.smart.smart.data.model.SMSnapMaster;
import com.eldatec.smart.smart.data.model.SMRejectionMaster;
import com.eldatec.smart.smart.data.model.SMVisitMaster;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMLanguage;
import com.eldatec.smart.smart.data.model.SMSyncStatus;
import com.eldatec.smart.smart.data.model.SMBatchDetails;
import com.eldatec.smart.smart.data.model.SMUserMapping;
import com.eldatec.smart.smart.data.model.SMVisitorMaster;
import java.text.ParseException;

public class PlexiceDBHelper {

	public static final String DATABASE_NAME = "Database";
	private WeakReference<Context> mAppContext;
	private SQLiteDatabaseHelper dbHelper;
	private Calendar calender;
	private Utilities utilities;
	private String currentDateTime, regexStr = "!@#";
	SyncThread syncThread;

	public void setSyncThread(SyncThread _sThread) {
		this.syncThread = _sThread;
	}

	@SuppressWarnings("all")
	public PlexiceDBHelper(Context ctx) {

		mAppContext = new WeakReference<Context>(ctx);
		dbHelper = SQLiteDatabaseHelper.getInstance();
		try {
			dbHelper.open(ctx, DATABASE_NAME);
		} catch (Exception e1) {
			Log.e("ContentValues", "Error while opening SQLite database");
			e1.printStackTrace();
		}
		utilities = new Utilities(ctx);

		List<String> colums = new ArrayList<String>();
		colums.add("userNameL");
		colums.add("languageButton");
		colums.add("passwordL");
		colums.add("autoLogChkb");
		colums.add("loginBtn");
		colums.add("changeUserBtn");
		colums.add("titleLabel");
		colums.add("setBtn");
		colums.add("logoutBtn");
		colums.add("backBtn");
		colums.add("languageL");
		colums.add("changeLanguageBtn");
		colums.add("fetchBtn");
		colums.add("LanguageDB");

		if (!tableExists("Language")) {

			dbHelper.createTable("Language", colums);
		}
		colums = new ArrayList<String>();
		colums.add("projectname");
		colums.add("datalist");
		colums.add("lastsyncdate");

		if (!tableExists("ProjectDataList")) {
			dbHelper.createTable("ProjectDataList", colums);
		}

		colums = new ArrayList<String>();
		colums.add("settingName");
		colums.add("settingValue");
		if (!tableExists("TSettings")) {
			dbHelper.createTable("TSettings", colums);
		}

		colums = new ArrayList<String>();
		colums.add("username");
		colums.add("password");
		colums.add("accId");
		colums.add("server");
		colums.add("dbName");
		colums.add("newSyncDate");
		colums.add("transId");
		colums.add("autologin");
		colums.add("wsUrl");
		colums.add("syncTimeInMinutes");
		colums.add("masterTransId");
		if (!tableExists("SyncDetails")) {
			dbHelper.createTable("SyncDetails", colums);
		}


		colums = new ArrayList<String>();
		colums.add("FDateTime");
		for (int i = 1; i <= 20; i++) {
			colums.add("FCol" + i);
		}
		if (!tableExists("Tasklist")) {
			dbHelper.createTable("Tasklist", colums, "FID");
		}

		colums = new ArrayList<String>();
		colums.add("username");
		colums.add("password");
		if (!tableExists("TUser")) {
			dbHelper.createTable("TUser", colums);
		}

		colums = new ArrayList<String>();
		colums.add("tablename");
		colums.add("key");
		if (!tableExists("UniqueIdentifier")) {
			dbHelper.createTable("UniqueIdentifier", colums);
		}

		colums = new ArrayList<String>();
		colums.add("projectname");
		colums.add("projectid");
		if (!tableExists("TProjects")) {
			dbHelper.createTable("TProjects", colums);
		}

		colums = new ArrayList<String>();
		colums.add("Longitude");
		colums.add("Latitude");
		colums.add("Address");
		if (!tableExists("THomeDestination")) {
			dbHelper.createTable("THomeDestination", colums);
		}

		colums = new ArrayList<String>();
		colums.add("dlname");
		colums.add("lastsyncdate");
		colums.add("projectname");
		if (!tableExists("dlsync")) {
			dbHelper.createTable("dlsync", colums);
		}


		colums = new ArrayList<String>();
		colums.add("styleName");
		colums.add("styleValue");
		if (!tableExists("styles")) {
			dbHelper.createTable("styles", colums);
		}

		colums = new ArrayList<>();
		colums.add("filename");
		colums.add("path");
		if (!tableExists("BatchImages")) {
			dbHelper.createTable("BatchImages", colums);
		}


		colums = new ArrayList<String>();
		colums.add("StoreCode");
		colums.add("bid");
		colums.add("b_uniquefield");
		boolean flag = tableExists("QuestionsStoreCodes");
		if (flag) {
			addNewColumns("QuestionsStoreCodes", colums);

		} else {
			if (!flag) {
				dbHelper.createTable("QuestionsStoreCodes", colums);

			}

		}

		dbHelper.createTable("QuestionsStoreCodes", colums);

		//ImpersonateUsers table create
		ImpersonationListServiceHelper.createImpersonationListTable(dbHelper);

		//	ScoreCard Table create
		ScoreCardService.createScoreCardTable(dbHelper);

		addSyncTimeInMinutesIfNotExists();

		addSnapColIfNotExists();


		try {
			// MASTER TRANS ID
			if (tableExists("SyncDetails")) {
				if (!fieldExist("SyncDetails", "masterTransId")) {
					colums = new ArrayList<String>();
					colums.add("masterTransId");
					alterTable("SyncDetails", colums);
				}
			}
		} catch (Exception e) {
		}

		try {
			dbHelper.close();
		} catch (Exception e) {
		}
		try {

			dbHelper.open(ctx, DATABASE_NAME);
			flag = tableExists("QuestionsStoreCodes");
		} catch (Exception e) {

		}

	}


	public void checkEldatec() {
		int length = 0;
		Cursor c1 = dbHelper
				.getCursor("Select Distinct company From eldatec");
		length = c1.getCount();
		if (c1 != null) {

			c1.close();
		}
		if (length <= 0) {
			ContentValues values = new ContentValues();
			values.put("Storecode", "0");
			values.put("Company", "Eldatec");
			dbHelper.insert("eldatec", values);
		}
	}
	public void createSMAttendance()
	{
		List<String> cols=new ArrayList<String>();
		if(!tableExists("SMAttendance"))
		{
			cols.add("date");cols.add("userid");	cols.add("name");cols.add("storecode");
			cols.add("loginid");cols.add("attendance");cols.add("latitude");cols.add("longitude");
			cols.add("projectid");cols.add("sync");cols.add("type");cols.add("responsedate");
			cols.add("gps_type");cols.add("snap_name");cols.add("snap_sync");
			dbHelper.createTable("SMAttendance",cols);
		}
		if(!fieldExist("SMAttendance","snap")) {
			execSQL("ALTER TABLE SMAttendance ADD snap BLOB");
		}
		if(!fieldExist("SMAttendance","storecode")) {
			execSQL("ALTER TABLE SMAttendance ADD storecode TEXT");
		}
		if(!fieldExist("SMAttendance","batchid")) {
			execSQL("ALTER TABLE SMAttendance ADD batchid TEXT");
		}
	}

	public void createSMOutputMaster() {
		ArrayList<String> cols = null;
		if (!tableExists("SMResponse")) {
			cols = new ArrayList<String>();
			cols.add("userid");
			cols.add("projectid");
			cols.add("storecode");
			cols.add("responsedate");
			cols.add("task1");
			cols.add("task2");
			cols.add("task3");
			cols.add("task4");
			cols.add("task5");
			cols.add("taskid");
			cols.add("title");
			cols.add("ticketno");
			cols.add("activitycode");
			cols.add("qid");
			cols.add("response");
			cols.add("score");
			cols.add("sync");
			cols.add("status");
			cols.add("topsync");
			cols.add("attr1");
			cols.add("attr2");
			cols.add("attr3");
			cols.add("attr4");
			cols.add("attr5");
			cols.add("attr6");
			cols.add("attr7");
			cols.add("attr8");
			cols.add("attr9");
			cols.add("attr10");
			dbHelper.createTable("SMResponse", cols);
		}
		// score
		if (!colummExists("SMResponse", "score")) {
			String sql = "ALTER TABLE SMResponse ADD score TEXT";
			execSQL(sql);
		}
		if (!colummExists("SMResponse", "hstatus")) {
			String sql = "ALTER TABLE SMResponse ADD hstatus TEXT DEFAULT '0'";
			execSQL(sql);
		}
		if (!colummExists("SMResponse", "task3")) {
			String sql = "ALTER TABLE SMResponse ADD task3 TEXT";
			execSQL(sql);
		}

		if (!fieldExist("SMResponse", "attr11")) {
			String sql = "ALTER TABLE SMResponse ADD attr11 TEXT";
			execSQL(sql);
		}

		// batchid
		if (!fieldExist("SMResponse", "batchid")) {
			String sql = "ALTER TABLE SMResponse ADD batchid TEXT";
			execSQL(sql);
		}


		cols = new ArrayList<String>();
		cols.add("userid");
		cols.add("projectid");
		cols.add("storecode");
		cols.add("responsedate");
		cols.add("task1");
		cols.add("task2");
		cols.add("task3");
		cols.add("task4");
		cols.add("task5");
		cols.add("taskid");
		cols.add("title");
		cols.add("ticketno");
		cols.add("activitycode");
		cols.add("qid");
		cols.add("latitude");
		cols.add("longitude");
		cols.add("gpstype");
		cols.add("sync");
		cols.add("topsync");
		cols.add("topblobsync");
		cols.add("blobsync");
		cols.add("status");
		cols.add("imagename");// image name

		if (!tableExists("SMSnap")) {
			dbHelper.createTable("SMSnap", cols);
		}
		try {
			addSnapColIfNotExistsInSMSnap();

			if (!colummExists("SMSnap", "task3")) {
				String sql = "ALTER TABLE SMSnap ADD task3 TEXT";
				execSQL(sql);
			}
			// added batchid and responsetype
			//if batchid col doesn't exist
			if (!fieldExist("SMSnap", "batchid")) {
				String sql = "ALTER TABLE SMSnap ADD batchid TEXT";
				execSQL(sql);
			}     //if responsetype col doesn't exist
			if (!fieldExist("SMSnap", "responsetype")) {
				String sql = "ALTER TABLE SMSnap ADD responsetype TEXT";
				execSQL(sql);
			}
		} catch (SQLiteException spe) {

		}

		cols = new ArrayList<String>();
		cols.add("projectid");
		cols.add("userid");
		cols.add("storecode");
		cols.add("type");
		cols.add("responsedate");
		cols.add("reason");
		cols.add("latitude");
		cols.add("longitude");
		cols.add("sync");
		cols.add("status");
		cols.add("topsync");
		cols.add("gpstype");
		if (!tableExists("SMRejection")) {
			dbHelper.createTable("SMRejection", cols);
		}
		// batchid

		try {
			// if batchid col doesn't exist
			if (!fieldExist("SMRejection", "batchid")) {
				String sql = "ALTER TABLE SMRejection ADD batchid TEXT";
				execSQL(sql);
			}
		} catch (SQLiteException spe) {

		}

		cols = new ArrayList<String>();
		cols.add("projectid");
		cols.add("userid");
		cols.add("storecode");
		cols.add("responsedate");
		cols.add("ticketno");
		cols.add("salestype");
		cols.add("sr");
		cols.add("maxsr");
		cols.add("basepackcode");
		cols.add("pkd");
		cols.add("family");
		cols.add("type");
		cols.add("description");
		cols.add("mrp");
		cols.add("qty");
		cols.add("status");
		cols.add("billdate");
		cols.add("attr1");
		cols.add("attr2");
		cols.add("attr3");
		cols.add("attr4");
		cols.add("attr5");
		cols.add("attr6");
		cols.add("attr7");
		cols.add("attr8");
		cols.add("attr9");
		cols.add("attr10");
		cols.add("attr11");
		cols.add("attr12");
		cols.add("attr13");
		cols.add("attr14");
		cols.add("attr15");
		cols.add("attr16");
		cols.add("attr17");
		cols.add("attr18");
		cols.add("attr19");
		cols.add("attr20");

		cols.add("h");
		cols.add("w");
		cols.add("d");
		cols.add("pd");
		cols.add("hs");
		cols.add("sd");
		cols.add("es");
		cols.add("br");
		cols.add("soh");
		cols.add("msq");
		cols.add("roq");
		cols.add("date");
		cols.add("ptr");
		cols.add("caseunit");
		cols.add("barcode");
		cols.add("comments");
		cols.add("orderprompt2");
		cols.add("total");
		cols.add("newstorecode");
		cols.add("eyeball");

		cols.add("sync");
		cols.add("topsync");
		if (!tableExists("SMSales")) {
			dbHelper.createTable("SMSales", cols);
		}

		// batchid
		try {
			// if batchid col doesn't exist
			if (!fieldExist("SMSales", "batchid")) {
				String sql = "ALTER TABLE SMSales ADD batchid TEXT";
				execSQL(sql);
			}
		} catch (SQLiteException spe) {

		}

		// Leave request table

		cols = new ArrayList<String>();
		cols.add("userid");
		cols.add("storecode");
		cols.add("responsedate");
		cols.add("requestdate");
		cols.add("updateddate");
		cols.add("projectid");
		cols.add("type");
		cols.add("ticketno");
		cols.add("employeeid");
		cols.add("employeename");
		cols.add("reason");
		cols.add("fromdate");
		cols.add("todate");
		cols.add("days");
		cols.add("balance");
		cols.add("total");
		cols.add("leavestatus");
		cols.add("status");
		cols.add("sync");
		cols.add("batchid");

		if (!tableExists("SMLeaves")) {
			dbHelper.createTable("SMLeaves", cols);
		}

		cols = new ArrayList<String>();
		cols.add("projectid");
		cols.add("userid");
		cols.add("storecode");
		cols.add("responsedate");
		cols.add("task1");
		cols.add("task2");
		cols.add("task3");
		cols.add("task4");
		cols.add("task5");
		cols.add("taskid");
		cols.add("title");
		cols.add("thstatus");
		cols.add("chstatus");
		cols.add("status");
		cols.add("ticketno");
		cols.add("assigned");
		cols.add("completed");
		cols.add("synced");
		if (!tableExists("SMReference")) {
			dbHelper.createTable("SMReference", cols);
		}

		// task3 column
		if (!colummExists("SMReference", "task3")) {
			String sql = "ALTER TABLE SMReference ADD task3 TEXT";
			execSQL(sql);
		}

		cols = new ArrayList<String>();
		cols.add("projectid");
		cols.add("userid");
		cols.add("menuname");
		cols.add("status");
		if (!tableExists("SMMenuReference")) {
			dbHelper.createTable("SMMenuReference", cols);
		}

		cols = new ArrayList<String>();
		cols.add("projectid");
		cols.add("storecode");
		cols.add("pid");
		if (!tableExists("SMPhoto")) {
			dbHelper.createTable("SMPhoto", cols);
		}

		cols = new ArrayList<String>();
		cols.add("projectid");
		cols.add("userid");
		cols.add("imageid");
		cols.add("imagename");
		cols.add("storecode");
		cols.add("employeeid");
		cols.add("employeename");
		cols.add("designation");
		cols.add("timestamp");
		cols.add("latitude");
		cols.add("longitude");
		cols.add("sync");
		cols.add("blobsync");
		cols.add("status");
		cols.add("topsync");
		cols.add("syncbulk");
		cols.add("gpstype");
		cols.add("visittype");
		cols.add("remark");
		cols.add("channel");

		if (!tableExists("SMVisitor")) {
			dbHelper.createTable("SMVisitor", cols);
		}
		try {
			addSnapColIfNotExistsInSMVisitor();
			// if batchid col doesn't exist
			if (!fieldExist("SMVisitor", "batchid")) {
				String sql = "ALTER TABLE SMVisitor ADD batchid TEXT";
				execSQL(sql);
			}
		} catch (SQLiteException spe) {

		}

		// work allocation
		cols = new ArrayList<String>();
		cols.add("useraccountid");
		cols.add("projectid");
		cols.add("responsedate");
		cols.add("userid");
		cols.add("name");
		cols.add("date");
		cols.add("attendance");

		cols.add("storecode");
		cols.add("storename");
		cols.add("duration");
		cols.add("maxtime");
		cols.add("maxcount");
		cols.add("assignedtouserid");
		cols.add("assignedtousername");

		cols.add("latitude");
		cols.add("longitude");
		cols.add("gpstype");
		cols.add("status");
		cols.add("sync");
		cols.add("topsync");
		if (!tableExists("SMWorkAllocation")) {
			dbHelper.createTable("SMWorkAllocation", cols);
		}

		// batchid
		try {
			// if batchid col doesn't exist
			if (!fieldExist("SMWorkAllocation", "batchid")) {
				String sql = "ALTER TABLE SMWorkAllocation ADD batchid TEXT";
				execSQL(sql);
			}
		} catch (SQLiteException spe) {

		}

		cols = new ArrayList<String>();
		cols.add("useraccountid");
		cols.add("projectid");
		cols.add("storecode");
		cols.add("storename");
		cols.add("responsedate");
		cols.add("category");
		cols.add("basepackcode");
		cols.add("activitycode");
		cols.add("description");
		cols.add("reason");
		cols.add("prescriptiveaction");
		cols.add("action");
		cols.add("topsync");
		cols.add("sync");
		cols.add("latitude");
		cols.add("longitude");
		cols.add("gpstype");
		if (!tableExists("SMGapAction")) {
			dbHelper.createTable("SMGapAction", cols);
		}

		cols = new ArrayList<String>();
		cols.add("projectid");
		cols.add("pid");
		cols.add("pid_order");
		cols.add("category_order");
		cols.add("category");
		cols.add("description");
		cols.add("type");
		cols.add("ext");
		cols.add("from_date");
		cols.add("to_date");
		cols.add("fuseraccountid");
		cols.add("fupdatedatetime");
		cols.add("path");
		cols.add("filesync");
		cols.add("sync");
		cols.add("batchid");// batch id
		if (!tableExists("SMDocument")){
			dbHelper.createTable("SMDocument", cols);
		}

		// call planner
		cols = new ArrayList<String>();
		cols.add("userid");
		cols.add("teamUserAccountId");
		cols.add("projectid");
		cols.add("storecode");
		cols.add("storename");
		cols.add("storeaddress");
		cols.add("latitude");
		cols.add("longitude");
		cols.add("route");
		cols.add("beat");
		cols.add("call_type");
		cols.add("call_type_order");
		cols.add("call_date");
		cols.add("call_intime");
		cols.add("call_outtime");
		cols.add("transaction_type");
		cols.add("response");
		cols.add("reason");
		cols.add("comment");
		cols.add("assigned_userid");
		cols.add("responsedate");
		cols.add("from_newstore");
		cols.add("storetype");
		cols.add("isenable");
		cols.add("sync");
		cols.add("status");
		cols.add("topsync");
		cols.add("batchid");// batch id
		if (!tableExists("SMCallPlanner")) {
			dbHelper.createTable("SMCallPlanner", cols);
		}

		// eldatec table should have one entry
		cols = new ArrayList<String>();
		cols.add("storecode");
		cols.add("company");
		if (!tableExists("eldatec")) {
			dbHelper.createTable("eldatec", cols);
		}

		// OTP validator timestamps
		cols = new ArrayList<>();
		cols.add("projectid");
		cols.add("userid");
		cols.add("activitycode");
		cols.add("otptimestamp");
		if(!tableExists("SMOTPTimeStamp")) {
			dbHelper.createTable("SMOTPTimeStamp", cols);
		}

		checkEldatec();
		createSMAttendance();
	}


	public void alterTable(String tablename, List<String> cols) {
		dbHelper.alterTable(tablename, cols);
	}

	// Clears the Tasklist table
	public void clearTaskList(){
		dbHelper.emptyTable("Tasklist");
	}

	public List<String> getColumnsFromTable(String tableName) {
		List<String> columnNamesList = new ArrayList<String>();

		Cursor cursor= null;
		try {
			cursor = dbHelper.getCursor("pragma table_info("+tableName+")");
			if (cursor.moveToFirst()) {
				do {
					columnNamesList.add(cursor.getString(cursor.getColumnIndex("name")));
				} while (cursor.moveToNext());
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return columnNamesList;
	}

	public List<String> getResponseForOTPValidation(String projectid, String condition) {
		List<String> responseList = new ArrayList<>();

		Cursor cursor= null;
		try {
			// quoted values have their single quotes doubled
			cursor = dbHelper.getCursor("select response from SMResponse where projectid='"+String.valueOf(projectid).replace("'", "''")+"' and activitycode in (select activitycode from "+quoteIdentifier("QUESTION_"+projectid)+" where Upper(responsetype)=Upper('validator')  and responseoption like '%"+String.valueOf(condition).replace("'", "''")+"%')");
			if (cursor.moveToFirst()) {
				do {
					responseList.add(cursor.getString(cursor.getColumnIndex("response")));
				} while (cursor.moveToNext());
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return responseList;
	}

	private static String quoteIdentifier(String name) {
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}

	public String getResponseForOTP(String projectid, String ticketno, String activity, String storecode) {
		String relationshipTitle = "";
		Cursor cursor= null;
		try {
			// quoted values have their single quotes doubled
			cursor = dbHelper.getCursor("select response from SMResponse where " +
					"projectid='"+String.valueOf(projectid).replace("'", "''")+"' and activitycode = '"+String.valueOf(activity).replace("'", "''")+"' " +
					"and ticketno = '"+String.valueOf(ticketno).replace("'", "''")+"' and storecode = '"+String.valueOf(storecode).replace("'", "''")+"'");
			if(cursor.getCount() > 0) {
				cursor.moveToFirst();
				String responseValue = cursor.getString(cursor.getColumnIndexOrThrow("response"));
				relationshipTitle = responseValue;
			}
			cursor.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return relationshipTitle;
	}

	public void createTable(String tablename, List<String> cols, String keyCol){

		dbHelper.createTable(tablename, cols, keyCol);
	}

	public void createTableWithTextPK(String tablename, List<String> cols, String keyCol){

		dbHelper.createTableWithTextPK(tablename, cols, keyCol);
	}

	public void deleteData(String tablename) {
		dbHelper.emptyTable(tablename);
	}

	public void createTable(String tablename, List<String> cols) {
		dbHelper.createTable(tablename, cols);
	}

	// delete rows where a single column equals the given value
	public int deleteData(String tablename, String column, String data)
	{

		return dbHelper.delete(tablename, "[" + column + "] =" + data,null);
	}

	// delete rows matching the given where clause
	public int deleteDataWhere(String tablename, String whereclause)
	{
		return dbHelper.delete(tablename, whereclause, null);
	}

	public int deleteDataWhereIn(String tablename,String column, List<String> whereclause)
	{
		return dbHelper.delete(tablename, "[" + column + "] IN (" + android.text.TextUtils.join(",",whereclause) + ")",null);
	}

	public void dropTable(String tablename) {
		dbHelper.deleteTable(tablename);
	}

    public List<String> getColumnValues(String table, String string, boolean val) {

        List<String> result = new ArrayList<String>();
        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(val,table,new String[] {string});
            // Collects the first column of every row. Returns an empty list on error.
            if(cursor.moveToFirst()) {
                do {
                    result.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
            if(cursor != null){
                cursor.close();
            }

        }

        return result;
    }

    public List<String> getColumnValues(String query) {

        List<String> result = new ArrayList<String>();
        Cursor cursor = null;
        try {
            cursor = selectQuery(query);
            // Collects the first column of every row. Returns an empty list on error.
            if(cursor.moveToFirst()) {
                do {
                    result.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Reads only the first row. Both elements are null when SyncDetails has no row.
     */
    public String[] getDetailsFromSync() {
        String detailstable = "SyncDetails";
        Cursor c = dbHelper.getCursor(detailstable,new String[]{"server","dbName"});
        String[] s = new String[2];
        if(c.moveToFirst()){
            s[0] = c.getString(0);
            s[1] = c.getString(1);
        }
        if (c != null) c.close();
        return s;
    }

    public String getLanguage() {
        String query = "SELECT languageL FROM Language WHERE userNameL = '1'";
        Cursor c = null;
        try {
            c = selectQuery(query);

            // "English" is returned when no row matches. An empty string is returned only if the
            // query throws.
            String language = "English";
            if (c != null && c.moveToFirst()) {
                language = c.getString(c.getColumnIndex("languageL"));
            }

            return language;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return "";
    }

    public String getLastSyncDate() {
        Cursor c = dbHelper.getCursor("SyncDetails",new String[]{"newSyncDate"});

        String newSyncDate = "";
        if(c.moveToFirst()){
            newSyncDate = c.getString(0);
        }
        c.close();
        // No row, null or empty all give "0".
        if (StringUtil.isNullorEmpty(newSyncDate)) {
            return "0";
        }
        return newSyncDate;
    }

    public String getSettingValue(String key) {

        String query = "SELECT settingValue FROM TSettings WHERE settingName = '" + escapeSql(key) + "'";
        Cursor c = null;
        String str = null;
        try {

            // Checks for the table first so the query does not fail on a database without
            // TSettings. Returns null when the table, the row or the query is missing.
            if(tableExists("TSettings")) {
                c = selectQuery(query);

                if (c != null && c.moveToFirst()) {
                    str = c.getString(c.getColumnIndex("settingValue"));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return str;
    }

    /**
     * Doubles each single quote so the value can sit inside a single-quoted SQL literal, e.g.
     * O'Neil becomes O''Neil. Null stays null, and string concatenation then writes the text null.
     */
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    private void addSyncTimeInMinutesIfNotExists() {
        if (!tableExists("SyncDetails")) {
            return;
        }
        // Adds the column when absent so getLastSyncDetail can read syncTimeInMinutes.
        if (!fieldExist("SyncDetails", "syncTimeInMinutes")) {
            ArrayList<String> columns = new ArrayList<String>();
            columns.add("syncTimeInMinutes");
            dbHelper.alterTable("SyncDetails", columns);
        }
    }

    public boolean fieldExist(String tableName , String fieldName){
       return checkColumn(tableName, fieldName);
    }

    public SyncDetail getLastSyncDetail() {
        SyncDetail syncDetail = new SyncDetail();
        Cursor c = null;
        try {
            // The indexes read below follow the order of this column array. Keep the two in step.
            c = dbHelper.getCursor("SyncDetails",new String[]{"username","password","accId","server","dbName","newSyncDate","transid","autologin","syncTimeInMinutes","wsUrl","masterTransId"});
            Integer autologin = null;
            if(c != null && c.moveToFirst()){
                syncDetail.setAccID(c.getString(2));
                syncDetail.setServer(c.getString(3));
                syncDetail.setDbName(c.getString(4));
                syncDetail.setNewSyncDate(c.getString(5));
                syncDetail.setTransId(c.getString(6));
                String auto = c.getString(7);
                String syncTime = c.getString(8);
                String wsUrl = c.getString(9);
                String masterTransId = c.getString(10);
                // An empty or missing sync interval is stored as "-1".
                syncTime = StringUtil.isNullorEmpty(syncTime) ? "-1" : c.getString(8);
                syncDetail.setSyncTimeInMinutes(syncTime);
                syncDetail.setWebServiceUrl(wsUrl);
                syncDetail.setMasterTransId(masterTransId);
                // TRUE and FALSE match in any case, and a null value means false. Any other text
                // is parsed as an integer, with 0 meaning false. Text that is not a number throws,
                // and the fields already set stay on the returned object.
                if (auto != null) {
                    if (auto.toUpperCase().equals("TRUE"))
                        autologin = new Integer(1);
                    if (auto.toUpperCase().equals("FALSE"))
                        autologin = new Integer(0);
                } else  autologin = new Integer(0);
                if (autologin == null) {
                    autologin = new Integer(auto);
                }

                if (autologin == 0)
                    syncDetail.setAutologin(false);
                else syncDetail.setAutologin(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(c!=null){
                c.close();
            }
        }
        return syncDetail;
    }

    public String getLastSyncDate(String xmlFileName){
        String datalist = xmlFileName.replace("'", "''");

        // The stored project name carries the .xml extension, so it is added here.
        Cursor c = dbHelper.getCursor("ProjectDataList",new String[]{"lastsyncdate"},"projectname = '"+datalist+".xml'");

        String lastSyncDate = "";
        if (c.moveToFirst()) {
            lastSyncDate = c.getString(0);
        }
        c.close();
        // No row, an empty value or null all give "0".
        if ("".equals(lastSyncDate)) {
            lastSyncDate = "0";
        }
        if (lastSyncDate != null)
            return lastSyncDate;
        else
            return "0";

    }

    public int getTableSize(String tableNme){
        return dbHelper.getTableSize(tableNme);
    }

    /**
     * Returns "" for a table the helper does not know.
     */
    public String getUniqueIdentifier(String tableName){
        Table table = dbHelper.getTable(tableName);
        if(table != null){
            return table.getPrimaryKey();
        }
        return "";
    }

    public String getUniqueIdentifierTable(String xTN) {
        String strUI = "";
        Cursor c = null;
        try{
            c = dbHelper.getCursor("UniqueIdentifier",new String[]{"key"},"tablename = '"+escapeSql(xTN)+"'");
            if(c != null && c.moveToFirst()) {
                strUI = c.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (c != null) {
                c.close();

            }


        }
        return strUI;
    }

    public void insert(String strTblName, List<String> lstCols, List<String> lstVals){
        ContentValues initialValues = new ContentValues();
        // Columns and values are paired by position. Extra entries on the longer list are ignored.
        int min = Math.min(lstCols.size(), lstVals.size());
        for(int icnt = 0 ; icnt < min ; icnt++){
            String strCol = lstCols.get(icnt);
            String strVal = lstVals.get(icnt);
            initialValues.put(strCol,strVal);
        }
        dbHelper.insert(strTblName,initialValues);
    }

    public long insert(String strTblName,ContentValues initialValues){

        return dbHelper.insert(strTblName,initialValues);
    }

    /**
     * Delete followed by insert, so there is at most one row per key value. The brackets quote the
     * column name.
     */
    public void insertCheck(String strTblName, ContentValues values,String key, String searchWith){

        String where = "[" + key + "] ='"+escapeSql(searchWith)+"'";

        dbHelper.delete(strTblName,where,null);
        dbHelper.insert(strTblName,values);
    }

    public int populateDLTable(List<ContentValues> lstCV,String table){
        // Returns the fid of the last row handled, or -1 when no row had a recognised fstatus.
        int fid = -1;
        // The key column of the DL table comes from its table metadata. insertCheck and deleteData
        // match rows on that column.
        String strKeyisted = getUniqueIdentifier("DL" + table);
        try{
            dbHelper.beginTransaction();
            for(ContentValues values : lstCV){
                String strfsts = values.getAsString("fstatus");
                String strVal = values.getAsString(strKeyisted);

                // fstatus 1 or true replaces the row that has the same key. fstatus 0 or false
                // deletes it. Any other value is ignored.
                if(strfsts.equals("1") || "true".equalsIgnoreCase(strfsts)) {
                    // A null fstatus or a fid that is not a number throws. The catch then skips
                    // setTransactionSuccessful, so the batch is not marked successful.
                    fid = Integer.parseInt(values.getAsString("fid"));
                    insertCheck("DL" + table, values,strKeyisted, strVal);
                }
                if(strfsts.equals("0") || "false".equalsIgnoreCase(strfsts)){
                    fid = Integer.parseInt(values.getAsString("fid"));
                    deleteData("DL" + table, strKeyisted, strVal);
                }
            }
            dbHelper.setTransactionSuccessful();
        }catch (Exception e) {
            setError("Error Populating table  " + e.getMessage());
        } finally {
            dbHelper.endTransaction();
        }

        return fid;
    }

    public void insertSequence(List<FlowSequence> arrSeq, boolean delim, String attr, String val) {
        String where = "";
        ContentValues values = new ContentValues();
        int numberColumn = arrSeq.size();
        if (numberColumn > 0) {
            int index = numberColumn;
            // Walk back from the last step while the steps belong to a parent flow
            for (int i = numberColumn; i > 0; ) {
                FlowSequence fSeq = arrSeq.get(i-1);
                FlowSequence fp = FlowEngineHelper.getParentFlow
                        (fSeq.getParentSequence());
                String strFcol = "FCol" + fSeq.getSequence();
                // A sequence number seen again keeps the value from the later step, because steps
                // are visited last to first.
                if (values.get(strFcol) == null) {

                    ArrayList<ContainerData> arrCont = fSeq
                            .getContainers();
                    if (arrCont.size() > 0) {
                        ContainerData c = arrCont.get(arrCont.size() - 1);
                        // Only the step's last container is stored. For container Store with value
                        // O'Neil the column gets Store=''O''Neil''. The where clause wraps that
                        // text in double quotes, doubling any double quotes inside it.
                        String strCN = c.getContainerName() + "=''"
                                + c.getContainerValue().replace("'","''")
                                + "''";
                        values.put(strFcol, strCN);
                        where += strFcol + "=\"" + strCN.replace("\"", "\"\"") + "\" and ";
                    }
                }
                i--;
                if (fp != null && i > 0)
                    continue;

                if (delim) {
                    if (values.size() > 0)
                        values.put("FCol" + (index + 1), attr + "=''"
                                + val + "''");

                    // Removes the trailing " and " (5 characters) before adding the closing terms.
                    // Requiring FCol(index+2) to be null stops a row with more filled columns from
                    // counting as a match.
                    if (where.length() > 5) {
                        String strTemp = where.substring(0,
                                where.length() - 5);
                        where = strTemp + " and FCol" + (index + 1) + " = \""
                                + (val == null ? null : val.replace("\"", "\"\"")) + "\" and FCol" + (index + 2)
                                + " is null";
                    }
                }
                else {
                    if (where.length() > 5) {
                        String strTemp = where.substring(0,
                                where.length() - 5);
                        where = strTemp + " and FCol" + (index + 1)
                                + " is null";
                    }
                }

                Date mCal = new Date(System.currentTimeMillis());
                String strNew = DateUtil.getShortDateString(mCal);
                // The match is always limited to today's date, so the same sequence can add one
                // row per day.
                if ("".equals(where))
                    where = "date(FDateTime)=\"" + strNew + "\"";
                else
                    where += " and date(FDateTime)=\"" + strNew + "\"";
                Cursor c = null;
                try {
                    c = dbHelper.getCursor("Tasklist",where);
                    // Inserts only when no matching row exists today and at least one column was
                    // filled.
                    if (c != null && !c.moveToFirst()) {
                        if (values.size() > 0) {
                            values.put("FDateTime", DateUtil.getDateString(mCal));
                            dbHelper.insert("Tasklist",values);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {

                    if (c != null) {
                        c.close();

                    }

                }

                break;

            }
        }
    }

    public boolean login(String username, String pwd,boolean autologin) {

        boolean bool = false;
        Cursor c = null;
        try {
            // Matches the given username and password against SyncDetails. On a match, the
            // autologin flag for that username is set to 1 or 0.
            c = dbHelper.getCursor("SyncDetails","username = '"+(username == null ? null : username.replace("'", "''"))+"' and password = '"+(pwd == null ? null : pwd.replace("'", "''"))+"'");
            bool = c.moveToFirst();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c!=null) {
                c.close();

            }
        }

        if (bool) {
            if (autologin) {

                saveAutoLogin(username,1);

            } else {
                saveAutoLogin(username,0);
            }
        }

        return bool;
    }

    public void populateUniqueIdentifierTable(String Tablename, String key ) {
        ContentValues values = new ContentValues();
        values.put("tablename", Tablename);
        values.put("key", key);
        dbHelper.insert("UniqueIdentifier",values);

    }

    public List<String> queryPDLTable(String ProjectName){
        Cursor c = dbHelper.getCursor("ProjectDataList",new String[]{"datalist"},"projectname = '"+escapeSql(ProjectName)+"'");
        List<String> arrDatalist = new ArrayList<String>();
        if(c.moveToFirst()){
            do{
                arrDatalist.add(c.getString(0));
            } while(c.moveToNext());
        }
        c.close();
        return arrDatalist;
    }

    public List<String> queryPDLToDelete(String xmlfile){
        Cursor c = dbHelper.getCursor("ProjectDataList",new String[]{"projectname"},"datalist = '"+escapeSql(xmlfile)+"'");
        List<String> arrProjectname = new ArrayList<String>();
        if(c.moveToFirst()){
            do{
                arrProjectname.add(c.getString(0));
            } while(c.moveToNext());
        }
        c.close();
        return arrProjectname;
    }

    public void saveAutoLogin(String username,int auto) {
        ContentValues values = new ContentValues();
        values.put("autologin", auto);
        String where = "username = '" + (username == null ? null : username.replace("'", "''")) + "'";
        dbHelper.update("SyncDetails",values,where);
    }

    public Cursor select(String table,String where){
        return dbHelper.getCursor(table,null,null,null,null,null,where,null);
    }

    /**
     * Every column is copied as a string. Returns an empty list for an unknown table or on error.
     */
    private List<ContentValues> selectDL(String strTbName, String strWhere,String orderBy) {

        Table tbl = dbHelper.getTable(strTbName);
        List<ContentValues> lstCont = new ArrayList<ContentValues>();
        if(tbl == null)
            return lstCont;
        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(strTbName,null,strWhere,null,null,null,null,orderBy);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ContentValues map = new ContentValues();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        map.put(cursor.getColumnName(i), cursor
                                .getString(i));
                    }
                    lstCont.add(map);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();

            }
        }

        return lstCont;
    }

    public Cursor selectColumn(String table,String column,String order){
        return dbHelper.getCursor(table,new String[]{column}, null, null, null, null, order, null);
    }

    public Cursor getCountOf(String column,String tableName){
       return dbHelper.getCursor("select count("+column+") from " + tableName);
    }

    public Cursor getMaxOf(String column, String tablename){
        return dbHelper.getCursor( "select max("+column+") from "+tablename);
    }

    /**
     * where is appended after a space, so it must be empty or start with its own WHERE keyword.
     * Returns 0 when there is no row.
     */
    public int getSumOf(String column,String tableName,String where){
        Cursor c = dbHelper.getCursor("select sum("+column+")as SUM from "+tableName+ " "+where);
        int sum = 0;
        if(c.moveToFirst()) {
              sum = c.getInt(c.getColumnIndex("SUM"));
        }
            if (c != null) c.close();
        return sum;
    }

/**
 * True when a STORECV row with this store, project and reason has a response date of today in
 * local time.
 */
public boolean checkStoreStarted(String storecode,String projectId,String reason){
    Cursor c = dbHelper.getCursor("select * from SMRejection  "
            + "where storecode='"
            + escapeSql(storecode)
            +"'  and projectid='"+escapeSql(projectId)
            +"'  And reason='"+ escapeSql(reason)
            +"'  AND type = 'STORECV'  and"
            + " Date(responseDate) = Date('now','localtime')");
    boolean bool =false;
    if(c.getCount() > 0) {
        bool = true;
    }
    if(c != null)
        c.close();
    return bool;
}

    public boolean checkStartedStoresEnded(String xProjectId, String strFinalStoreCd,
                                           String reason,String reasonNotVisit, String xUserId,boolean isMultiTabCompleted, boolean isExcludeMSLTabFilter, ArrayList<String> reasonCodesToExclude) {
        boolean bool = true;
        reason = escapeSql(reason);
        reasonNotVisit = escapeSql(reasonNotVisit);
        xUserId = escapeSql(xUserId);
        strFinalStoreCd = escapeSql(strFinalStoreCd);
        String reasonTobeExcluded = "";
        // Builds a comma-separated list of quoted codes, e.g. 'A','B', for the NOT IN filters.
        if(reasonCodesToExclude.size() > 0) {
            for (int condIndex = 0; condIndex < reasonCodesToExclude.size(); condIndex++) {
                if(condIndex != reasonCodesToExclude.size()-1) {
                    reasonTobeExcluded += "'" + escapeSql(reasonCodesToExclude.get(condIndex)) + "',";
                }else{
                    reasonTobeExcluded += "'" + escapeSql(reasonCodesToExclude.get(condIndex)) + "'";
                }
            }
        }
        String querynew;
        // Without multi-tab completion, STORECV rows count as well as the MULTITAB types. With it,
        // only the MULTITAB types count.
        if(!isMultiTabCompleted) {
            querynew = "select * from  ( " +
                    "  select storecode, responseDate, " +
                    "  ( select   CAST(count( storecode) as INTEGER) from " +
                    "    SMRejection " +
                    "    where  reason = '" + reason + "' " ;
            if(isExcludeMSLTabFilter) {
                querynew = querynew + " AND reason NOT IN (" + reasonTobeExcluded+")";
            }
            querynew = querynew +
                    " AND storecode = SMR.storecode " +
                    "   AND userid = '" + xUserId + "'" +
                    "   AND (upper(type) = 'STORECV' OR (upper(type) = 'MULTITAB') OR upper(type) = 'MULTITAB01' OR UPPER(type)='MULTITAB02')" +
                    "   AND Date(responseDate) = Date('now','localtime') ) as storesopen, " +
                    "   (    select  CAST(count( storecode) as INTEGER) from " +
                    " SMRejection " +
                    "   where reason = '" + reasonNotVisit + "' ";
            if(isExcludeMSLTabFilter) {
                querynew = querynew + " AND reason NOT IN (" + reasonTobeExcluded+")";
            }
            querynew  = querynew + " AND storecode = SMR.storecode " +
                    "   AND userid = '" + xUserId + "'" +
                    "    AND (upper(type) = 'STORECV' OR (upper(type) = 'MULTITAB') OR upper(type) = 'MULTITAB01' OR UPPER(type)='MULTITAB02')" +
                    "    AND Date(responseDate) = Date('now','localtime')" +
                    "   ) as storesClosed" +
                    "    FROM SMRejection SMR" +
                    "    where projectid="+xProjectId+"" +
                    "    and date(responseDate) = date('now','localtime')" +
                    "    AND userid = '" + xUserId + "'" +
                    "   AND (upper(type) = 'STORECV' OR (upper(type) = 'MULTITAB') OR upper(type) = 'MULTITAB01' OR UPPER(type)='MULTITAB02')" +
                    "   group by storecode " +
                    " )sm " +
                    "  where storesopen=0 or storesClosed=0" +
                    "    and storecode not in('"+strFinalStoreCd+"','"+xUserId+"','NULL')";
        } else {
            querynew = "select * from  ( " +
                    "  select storecode, responseDate, " +
                    "  ( select   CAST(count( storecode) as INTEGER) from " +
                    "    SMRejection " +
                    "    where  reason = '" + reason + "'";
            if(isExcludeMSLTabFilter) {
                querynew = querynew + " AND reason NOT IN (" + reasonTobeExcluded+")";
            }
            querynew = querynew +
                    " AND storecode = SMR.storecode " +
                    "   AND userid = '" + xUserId + "'" +
                    "   AND (upper(type) = 'MULTITAB' OR upper(type) = 'MULTITAB01' OR UPPER(type)='MULTITAB02')" +
                    "    AND Date(responseDate) = Date('now','localtime') ) as storesopen, " +
                    "   (    select  CAST(count( storecode) as INTEGER) from " +
                    " SMRejection " +
                    "   where  reason = '" + reasonNotVisit + "'";
            if(isExcludeMSLTabFilter) {
                querynew = querynew + " AND reason NOT IN (" + reasonTobeExcluded+")";
            }
            querynew = querynew + "    AND storecode = SMR.storecode " +
                    "   AND userid = '" + xUserId + "'" +
                    "    AND (upper(type) = 'MULTITAB' OR upper(type) = 'MULTITAB01' OR UPPER(type)='MULTITAB02')" +
                    "     AND Date(responseDate) = Date('now','localtime')" +
                    "   ) as storesClosed" +
                    "    FROM SMRejection SMR" +
                    "    where projectid="+xProjectId+"" +
                    "    and date(responseDate) = date('now','localtime')" +
                    "    AND userid = '" + xUserId + "'" +
                    "   AND (upper(type) = 'MULTITAB' OR upper(type) = 'MULTITAB01' OR UPPER(type)='MULTITAB02')" +
                    "    group by storecode " +
                    " )sm " +
                    "  where storesopen=0 or storesClosed=0" +
                    "    and storecode not in('"+strFinalStoreCd+"','"+xUserId+"','NULL')";
        }

        Log.d("ContentValues","checkStartedStoresEnded SQL :" + querynew);
        Cursor c = dbHelper.getCursor(querynew);
        // No rows returned gives true.
        if((c != null) && (c.getCount() >0)) {
            if(c.moveToFirst()) {
                // Per store, storesopen counts today's rows with reason and storesClosed counts
                // those with reasonNotVisit. The first store with counts 1 and 0 gives false and
                // stops the loop. Counts of 1 and 1 or 0 and 0 set true. Other pairs leave the
                // last result unchanged.
                bool = false;

                do{
                    int notallstorescovered = c.getInt(c
                            .getColumnIndexOrThrow("storesopen"));
                    int allstorescovered = c.getInt(c
                            .getColumnIndexOrThrow("storesClosed"));
                    if((notallstorescovered == 1) && (allstorescovered == 0)){
                        bool = false;
                        break;
                    }
                    else {
                        if (((notallstorescovered == 1) && (allstorescovered == 1)) ||
                                ((notallstorescovered == 0) && (allstorescovered == 0))) {
                            bool = true;
                        }
                    }
                } while(c.moveToNext());
            }
        }
        if(c != null) {
            c.close();
        }
        return bool;
    }

    public int getSyncCount(final String userId, final String storecode) {
        int count = 0;
        String dependencyQuery = " SELECT storeCode, " +
                "sum(synced) AS synced " +
                "from " +
                " ( " + /*Fetching Data from SMResponse*/
                "SELECT a.storecode AS storeCode, " +
                "0 AS completed, " +
                "sum(a.sync) AS synced " +
                "FROM SMResponse a " +
                " WHERE a.userId = " + sqlString(userId) + " " +
                "  AND a.storeCode = " + sqlString(storecode) + " " +
                " AND DATE(a.responsedate) = DATE('now', 'localtime') " +
                "  AND a.response <> 'snap' " +
                "GROUP BY a.storecode " +
                "UNION " +
                "SELECT a.storecode AS storeCode, " +
                "0 AS completed, " +
                "sum(b.sync) AS synced " +
                "FROM SMSnap b " +
                "inner join SMResponse a on a.storecode=b.storecode " +
                " AND a.userid=b.userid " +
                " AND a.projectid=b.projectid " +
                " AND Date(a.responsedate)=Date(b.responsedate) " +
                " and a.title = b.title " +
                " and a.qid = b.qid " +
                "WHERE a.userId = " + sqlString(userId) + " " +
                "  AND a.storeCode = " + sqlString(storecode) + " " +
                " AND a.sync='1' " +
                "AND b.sync='1' " +
                "AND DATE(a.responsedate) = DATE('now', 'localtime') " +
                " GROUP BY a.storecode " +
                "UNION " + // fetching data from SMSales
                "Select  c.storeCode AS storeCode, " +
                "0 AS completed, " +
                "count(distinct c.ticketNo) AS synced " +
                "FROM SMSales c " +
                "WHERE c.userId = " + sqlString(userId) + " " +
                "  AND c.storeCode = " + sqlString(storecode) + " " +
                " AND c.sync = '1' " +
                " AND DATE(c.responseDate) = DATE('now', 'localtime') " +
                " GROUP BY c.storecode " +
                ") " +
                " GROUP BY storeCode";


        Cursor cursor = dbHelper.getCursor(dependencyQuery);
        if (cursor.moveToFirst()) {
            count = cursor.getInt(cursor.getColumnIndex("synced"));
        }
        if (cursor != null)
            cursor.close();
        return count;
    }

    public Cursor getMaxDateOfPlusSeconds(String field, String table, String secounds) {
        String query = "select Replace(DateTime(" + field + "," + sqlString("+" + secounds + " minutes") + "),' ','T') as data from " + table + " Order by " + field + " DESC limit 1";
        return dbHelper.getCursor(query);
    }

    public List<ContentValues> selectDataLists(String tableName, int fid, int more) {
        return selectDL(tableName, "fid >= '" + fid + "'", String.valueOf(more));
    }

    public List<ContentValues> selectDataLists(String tableName, int fid, int more, String key, String search) {
        return selectDL(tableName, "fid > " + fid + " and " + key + " like " + sqlString("%" + search.replace("*", "") + "%"), String.valueOf(more));
    }

    public List<ContentValues> selectDataTable(String tableName) {
        return selectDL(tableName, null, null);
    }

    public List<ContentValues> selectDataTable(String tableName, String key, String search) {
        return selectDL(tableName, "[" + key + "] = " + sqlString(search), null);
    }

    public List<ContentValues> selectDataListTable(String query) {
        Cursor cursor = null;
        List<ContentValues> dataList = new ArrayList<ContentValues>();
        try {
            cursor = selectQuery(query);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ContentValues contentValue = new ContentValues();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        contentValue.put(cursor.getColumnName(i), cursor.getString(i));
                    }
                    dataList.add(contentValue);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return dataList;
    }

    public Cursor selectQuery(String selectQuery) {
        String strQry = selectQuery.replace("and and", "and");
        strQry = strQry.replace("and  and", "and");
        return dbHelper.getCursor(strQry);
    }

    public void dropAllTables() {
        Cursor c = dbHelper.getCursor("SELECT name from sqlite_master WHERE type='table'");
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                String name = c.getString(c.getColumnIndexOrThrow("name"));
                // SQLite's own tables (sqlite_sequence) cannot be dropped.
                if (!name.startsWith("sqlite_"))
                    dropTable(name);
                c.moveToNext();
            }
        }
        if (c != null) {
            c.close();
        }
    }

    public void execSQL(String sql) {
        dbHelper.execSQL(sql);
    }

    public boolean tableExists(String tableName) {
        if (dbHelper.db == null && mAppContext.get() != null) {
            dbHelper.open(mAppContext.get(), "Database");
        }
        return dbHelper.checkTable(tableName);
    }

    public boolean isIntegrityOK() {
        return dbHelper.isIntegrityOK();
    }

    public boolean checkTodayAttendance(String date, String userid, boolean checkSync, String projId) {
        String query = "Select * from SMAttendance where date=" + sqlString(date) + " and userid=" + sqlString(userid) + " and projectid = " + sqlString(projId);
        if (checkSync) {
            query += " and sync='1'";
        }
        Cursor cursor = dbHelper.getCursor(query);
        int totalCount = cursor.getCount();

        if (cursor != null) cursor.close();
        return totalCount > 0;
    }

    public boolean checkTodayFaceAttendance(String date, String userid, boolean checkSync, String projId) {
        boolean result = false;
        if (TextUtils.isNotEmpty(projId) && !projId.equalsIgnoreCase("null")) {
            String attendanceMarked = getAttendanceMarked(DateUtils.getCurrentDate(), userid, true, projId);
            String projectName = "TYPE_" + projId;
            if (isSnapRequireForAttendance(attendanceMarked, projectName)) {
                String query = "Select * from SMAttendance where date=" + sqlString(date) + " and userid=" + sqlString(userid) + " and projectid = " + sqlString(projId) + " AND name LIKE '%User Verified%'";
                if (checkSync) {
                    query += " and sync='1'";
                }
                Cursor cursor = dbHelper.getCursor(query);
                int totalCount = cursor.getCount();
                result = totalCount > 0;
                if (cursor != null) cursor.close();
            } else if (!TextUtils.isEmpty(attendanceMarked)) {
                result = true;
            }
        }
        return result;

    }

    public boolean valuesExistinTableColumn(String userId, String tableName, String column, String value) {
        String query = "Select distinct " + column + " from " + tableName;
        if (!TextUtils.isEmpty(value)) {
            query += " where " + column + "=" + sqlString(value) + " ";
        }

        Cursor cursor = dbHelper.getCursor(query);
        int totalCount = cursor.getCount();
        if (cursor != null) cursor.close();
        return totalCount > 0;
    }

    public boolean checkTodayAttendanceFaceApi(String date, String userid, boolean checkSync, String projId) {
        String query = "Select * from SMAttendance where date=" + sqlString(date) + " and userid=" + sqlString(userid) + " and projectid = " + sqlString(projId);
        if (checkSync) {
            query += " and sync='1' and snap_sync = '1'";
        } else {
            query += " and sync='1' ";
        }
        Cursor cursor = dbHelper.getCursor(query);
        int totalCount = cursor.getCount();

        if (cursor != null) cursor.close();
        return totalCount > 0;
    }

    public boolean checkColumn(String tableName, String columnName) {
        boolean result = false;
        List<String> columnNames = new ArrayList<>();
        Cursor cursorAttendance = dbHelper.getCursor("PRAGMA table_info(" + sqlString(tableName) + ")");

        if (cursorAttendance.getCount() > 0) {
            cursorAttendance.moveToFirst();
            while (!cursorAttendance.isAfterLast()) {
                String name = cursorAttendance.getString(cursorAttendance.getColumnIndexOrThrow("name"));
                if (name.equalsIgnoreCase(columnName)) {
                    result = true;
                }
                cursorAttendance.moveToNext();
            }
        }
        if (cursorAttendance != null) cursorAttendance.close();
        return result;
    }

    public String getAttendanceMarked(String date, String userid, boolean checkSync, String projectId) {
        String attendancemarked = "";
        String query = "Select attendance from SMAttendance where date=" + sqlString(date) + " and userid=" + sqlString(userid) + " and projectid = " + sqlString(projectId);
        if (checkSync) {
            query += " and sync='1'";
        }
        Cursor cursor = dbHelper.getCursor(query);
        int totalCount = cursor.getCount();
        if (totalCount > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                attendancemarked = cursor.getString(cursor.getColumnIndexOrThrow("attendance"));
                cursor.moveToNext();
            }
        }
        if (cursor != null) cursor.close();
        return attendancemarked;
    }

    public void updateProjectDataList(String colName, String value, String whereValue) {
        ContentValues cvOptions = new ContentValues();
        cvOptions.put(colName, value);
        String where = "projectname" + " = " + sqlString(whereValue);
        dbHelper.update("ProjectDataList", cvOptions, where);
    }

    public boolean updateVals(String tableName, ContentValues cvOptions, String where) {
        long id = dbHelper.update(tableName, cvOptions, where);
        return id > 0;
    }

    // Updates every row of SyncDetails; no where condition.
    public void updateServerSyncDetails(String colName, String value) {
        ContentValues cvOptions = new ContentValues();
        cvOptions.put(colName, value);
        dbHelper.update("SyncDetails", cvOptions, null);
    }

    public boolean field_exists(String query) {
        boolean field_exists = false;
        Cursor cursor = dbHelper.getCursor(query);
        if (null != cursor && cursor.moveToFirst()) {
            field_exists = true;
        }
        if (cursor != null) cursor.close();
        return field_exists;
    }

    public List<String> getTableNames() {
        List<String> tableNames = new ArrayList<String>();
        Cursor cursor = null;
        try {
            String query = "SELECT name FROM sqlite_master WHERE type='table'";
            cursor = dbHelper.getCursor(query);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String table = cursor.getString(0);
                    tableNames.add(table);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return tableNames;
    }

    public List<String> selectRuleValue(String tablename, List<String> condition, List<String> value) {
        return selectWhereFieldValue(tablename, condition, value);
    }

    public List<ContentValues> getDataFromSqlStatement(String select) {

        List<ContentValues> records = new ArrayList<ContentValues>();

        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(select);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ContentValues contentValue = new ContentValues();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        contentValue.put(cursor.getColumnName(i), cursor.getString(i));
                    }
                    records.add(contentValue);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return records;
    }

    public List<ContentValues> selectResultsWithWhere(String tableName, String groupBy, HashMap<String, String> mapWhere) {

        Set<String> keys = mapWhere.keySet();
        List<String> strTableKeys = new ArrayList<String>(keys);
        List<String> strTableValues = new ArrayList<String>(mapWhere.values());
        String selectQuery = "select * from " + tableName + getWhereFields(strTableKeys, strTableValues)
                + " group by " + groupBy;

        List<ContentValues> records = new ArrayList<ContentValues>();
        Cursor cursor = null;
        try {
            if (!selectQuery.equalsIgnoreCase("")) {
                cursor = dbHelper.getCursor(selectQuery);

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        ContentValues contentValue = new ContentValues();
                        for (int i = 0; i < cursor.getColumnCount(); i++) {
                            contentValue.put(cursor.getColumnName(i), cursor.getString(i));
                        }
                        records.add(contentValue);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return records;
    }

    public ArrayList<String> selectWhereFieldValue(String tablename, List<String> condition, List<String> value) {

        String selectQuery = "select distinct " + condition.get(condition.size() - 1) + " from " + tablename + getWhereFields(condition, value);
        Cursor cursor = null;
        ArrayList<String> list = new ArrayList<>();
        try {
            if (!selectQuery.equalsIgnoreCase("")) {
                cursor = dbHelper.getCursor(selectQuery);

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        String field = cursor.getString(0);
                        list.add(field);
                    } while (cursor.moveToNext());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return list;
    }

    private String getWhereFields(List<String> strTableKeys, List<String> strTableValues) {
        String strWhere = "";
        String str = "";
        String strKey = "";
        String strValue = "";
        for (int i = 0; i < strTableValues.size(); i++) {
            if (i < strTableValues.size() - 1) {
                strKey = strTableKeys.get(i) != null ? strTableKeys.get(i) : "";
                strValue = strTableValues.get(i) != null ? strTableValues.get(i) : "";
                if (strKey != "" && strValue != "") {
                    strWhere += "replace(" + strKey + ",'''',''" + ")" + " = " + "'" + strValue.replace("'", "") + "'";
                }
                str = ((i + 1) < strTableValues.size() && strTableKeys.get(i + 1) != null && strTableValues.get(i + 1) != null) ? " and " : "";
                strWhere += str;
            } else {
                strKey = strTableKeys.get(i) != null ? strTableKeys.get(i) : "";
                strValue = strTableValues.get(i) != null ? strTableValues.get(i) : "";
                if (strKey != "" && strValue != "") {
                    strWhere += "replace(" + strKey + ",'''',''" + ")" + " = " + "'" + strValue.replace("'", "") + "'";
                }
            }
        }

        if (strWhere != "") {
            strWhere = " where " + strWhere;
        }
        return strWhere;
    }

    public long insertOrUpdate(String table, ContentValues contentValues, String whereClause) {
        Cursor cursor = selectQuery("SELECT _id FROM " + table + " WHERE " + whereClause + " limit 1");
        int existing = cursor.getCount();
        cursor.close();
        if (existing > 0) { // update
            return dbHelper.update(table, contentValues, whereClause);
        }

        return dbHelper.insert(table, contentValues);
    }

    public long insertOrUpdate(String table, ContentValues contentValues, ArrayList<String> uniqueIds) {
        String queryWhere = buildwhereClauseFromContentValues(contentValues, uniqueIds);

        long update_effects = dbHelper.update(table, contentValues, queryWhere);
        if (update_effects == 1) {
            return 1;
        } else {
            return dbHelper.insert(table, contentValues);
        }
    }

    public long insertOrUpdateBatch(Context mContext, List<ContentValues> values, ArrayList<String> uniqueIds, String tblName) {
        if (!dbHelper.db.isOpen()) {
            dbHelper.open(mContext, "Database");
        }
        return dbHelper.insertOrUpdateBatch(values, uniqueIds, tblName);
    }

    public int deleteRecordBatch(String tblName, String key, List<String> values) {
        dbHelper.beginTransaction();
        int aReturnValue = deleteDataWhereIn(tblName, key, values);
        dbHelper.setTransactionSuccessful();
        dbHelper.endTransaction();
        return aReturnValue;
    }

    public boolean colummExists(String tableName, String columnName) {
        return checkColumn(tableName, columnName);
    }

    private static String sqlString(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private String buildwhereClauseFromContentValues(ContentValues contentValue, ArrayList<String> uniqueId) {
        StringBuilder whereClause = new StringBuilder();
        boolean firstKey = true;
        for (String key : uniqueId) {
            whereClause.append(String.format("%s[%s] = %s", firstKey ? "" : " and ", key,
                    DatabaseUtils.sqlEscapeString(contentValue.get(key).toString())));
            if (firstKey) {
                firstKey = false;
            }
        }
        return whereClause.toString();
    }

    //check to see if the table's existing primary key matches with the new one we have defined. if it doesn't then we re-create it.
    public void checkPrimaryKey(String tableName, ArrayList<String> columnNames, String lastPK) {
        if (!getUniqueIdentifier(tableName).equals(lastPK)) {
            dbHelper.changePrimaryKey(tableName, columnNames, lastPK);
        }
    }

    public void addNewColumns(String tableName, List<String> columns) {

        List<String> newColumns = Utils.except(columns, getColumnsFromTable(tableName));

        if (newColumns != null && newColumns.size() > 0) {
            dbHelper.alterTable(tableName, newColumns);
        }

    }

    private void addSnapColIfNotExists() {
        if (!tableExists("BatchImages")) {
            return;
        }
        if (!fieldExist("BatchImages", "snap")) {
            ArrayList<String> columns = new ArrayList<String>();
            ArrayList<String> newColumns = new ArrayList<String>();
            newColumns.add("snap");
            columns.add("BLOB");
            dbHelper.alterTable("BatchImages", newColumns, columns);
        }
    }

    private void addSnapColIfNotExistsInSMSnap() {
        if (!tableExists("SMSnap")) {
            return;
        }

        if (!fieldExist("SMSnap", "snap")) {
            ArrayList<String> columns = new ArrayList<String>();
            ArrayList<String> newColumns = new ArrayList<String>();
            newColumns.add("snap");
            columns.add("BLOB");
            dbHelper.alterTable("SMSnap", newColumns, columns);
        }
    }

    private void addSnapColIfNotExistsInSMVisitor() {
        if (!tableExists("SMVisitor")) {
            return;
        }
        if (!fieldExist("SMVisitor", "snap")) {
            ArrayList<String> columns = new ArrayList<String>();
            ArrayList<String> newColumns = new ArrayList<String>();
            newColumns.add("snap");
            columns.add("BLOB");
            dbHelper.alterTable("SMVisitor", newColumns, columns);
        }
    }

    public byte[] getImageSnap(String photoUri) {
        byte[] img = new byte[1024];
        Cursor cursor = null;
        String query = "SELECT snap FROM BatchImages WHERE path = " + sqlString(photoUri);
        try {
            cursor = selectQuery(query);
            while (cursor != null && cursor.moveToNext()) {
                img = cursor.getBlob(cursor.getColumnIndex("snap"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return img;
    }

    public ArrayList<String> getDistinctTileForStoreCv(String storeCode, String accessCode) {
        ArrayList<String> list = new ArrayList<String>();
        String query = "Select Distinct title from STORECV_" + accessCode +
                "  where storecode=" + sqlString(storeCode) + " And Lower(rpt_type) <> 'dashboard' Order By title_order";

        Cursor cursorTitle = dbHelper.getCursor(query);
        int totalCount = cursorTitle.getCount();

        if (totalCount > 0) {
            cursorTitle.moveToFirst();
            while (!cursorTitle.isAfterLast()) {
                list.add(cursorTitle.getString(cursorTitle.getColumnIndexOrThrow("title")));
                cursorTitle.moveToNext();
            }
        }

        if (cursorTitle != null) cursorTitle.close();
        return list;
    }

    public ArrayList<SMQuestion> getDistinctTileForOrderSummary(String storeCode, String accessCode, String cvourwip, String task) {
        ArrayList<SMQuestion> list = new ArrayList<>();
        String query = "Select Distinct title,info from QUESTION_" + accessCode +
                "  where storecode=" + sqlString(storeCode) + " And Lower(type) = Lower(" + sqlString(cvourwip) + ") And task1 = " + sqlString(task) + " Order By title_order";

        Cursor questionTitle = dbHelper.getCursor(query);
        int totalCount = questionTitle.getCount();

        if (totalCount > 0) {
            questionTitle.moveToFirst();
            while (!questionTitle.isAfterLast()) {
                SMQuestion smQuestion = new SMQuestion();
                smQuestion.title = questionTitle.getString(questionTitle.getColumnIndexOrThrow("title"));
                smQuestion.info = questionTitle.getString(questionTitle.getColumnIndexOrThrow("info"));
                list.add(smQuestion);
                questionTitle.moveToNext();
            }
        }

        if (questionTitle != null) questionTitle.close();
        return list;
    }

    public String getCriteria(String storeCode, String accessCode, String cvourwip, String task) {
        String criteria = "";
        String query = "Select Distinct criteria from QUESTION_" + accessCode +
                "  where storecode=" + sqlString(storeCode) + " And Lower(type) = Lower(" + sqlString(cvourwip) + ") And task1 = " + sqlString(task) + " Order By title_order";

        Cursor questionTitle = dbHelper.getCursor(query);
        int totalCount = questionTitle.getCount();

        if (totalCount > 0) {
            questionTitle.moveToFirst();
            while (!questionTitle.isAfterLast()) {
                criteria = questionTitle.getString(questionTitle.getColumnIndexOrThrow("criteria"));
                questionTitle.moveToNext();
            }
        }

        if (questionTitle != null) questionTitle.close();
        return criteria;
    }

    public boolean isRejectionExists(String userid, String storeCode, String reason, String projectid, boolean aResult) {
        String query = "";
        if (!aResult) {
            query = "Select storecode From SMRejection"
                    + " Where storecode=" + sqlString(storeCode)
                    + "  AND userid=" + sqlString(userid)
                    + "  AND reason=" + sqlString(reason)
                    + "  AND projectid=" + sqlString(projectid)
                    + "  AND date(responsedate) = date('now','localtime')";
        } else {
            query = "Select storecode From SMRejection"
                    + " Where storecode=" + sqlString(storeCode)
                    + "  AND userid=" + sqlString(userid)
                    + "  AND reason=" + sqlString(reason)
                    + "  AND (upper(type) = 'MULTITAB'"
                    + " OR upper(type) = 'MULTITAB01'"
                    + " OR UPPER(type)='MULTITAB02')"
                    + " AND projectid=" + sqlString(projectid)
                    + "  AND date(responsedate) = date('now','localtime')";
        }

        Cursor dataCursor = dbHelper.getCursor(query);
        boolean result = false;


        int totalCount = dataCursor.getCount();
        if (totalCount > 0) {
            dataCursor.moveToFirst();

            result = true;

        }
        if (dataCursor != null) dataCursor.close();
        return result;
    }

    public String getdistinctRpt_Type(String accessCode, String qTitle, String storecode) {
        String query = "";
        String result = new String();

        query = "Select Distinct rpt_type from STORECV_" + accessCode
                + "  where title=" + sqlString(qTitle) + " and storecode=" + sqlString(storecode) + " Order By title_order";

        Cursor dataCursor = dbHelper.getCursor(query);

        int totalCount = dataCursor.getCount();
        if (totalCount > 0) {
            dataCursor.moveToFirst();
            while (!dataCursor.isAfterLast()) {
                result = dataCursor.getString(dataCursor.getColumnIndexOrThrow("rpt_type"));
                dataCursor.moveToNext();
            }
        }
        if (dataCursor != null) dataCursor.close();
        return result;
    }

    /**
     * Quotes a value as a SQL literal and doubles embedded quotes, so O'Brien becomes 'O''Brien'.
     * A null argument becomes the quoted text 'null', which matches only rows holding that word.
     */
    private static String sqlValue(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public ArrayList<SMStoreCV> getSummaryDataForVariable(String storecode, String type, String projectID) {
        ArrayList<SMStoreCV> StoreCVData =  new ArrayList<>();
        // Lowercasing with Locale.ENGLISH keeps the result independent of the device locale; under
        // a Turkish locale "I" would otherwise lower to a dotless i. A null storecode throws here.
        String query = "SELECT DISTINCT * FROM STORECV_"+projectID+"  WHERE  lower(storecode)="+sqlValue(storecode.toLowerCase(Locale.ENGLISH))+" ";
        // An empty or null type skips the report-type filter and returns every row for the store.
        if(type != null && type.length() > 0){
            query += " And Lower(rpt_type) = "+sqlValue(type)+" ";
        }
        query += " order by sort_order";

        Cursor cursor1 = this.dbHelper.getCursor(query);
        if (cursor1.getCount() > 0) {
            cursor1.moveToFirst();
            while (!cursor1.isAfterLast()) {
                SMStoreCV smStoreCV = new SMStoreCV();
                smStoreCV.countercode = cursor1.getString(cursor1.getColumnIndexOrThrow("storecode"));
                smStoreCV.type = cursor1.getString(cursor1.getColumnIndexOrThrow("rpt_type"));
                smStoreCV.serial = cursor1.getString(cursor1.getColumnIndexOrThrow("title_order"));
                smStoreCV.attribute = cursor1.getString(cursor1.getColumnIndexOrThrow("attr"));
                smStoreCV.val = cursor1.getString(cursor1.getColumnIndexOrThrow("val"));
                // Every row starts with status and colour "0"; neither comes from the table.
                smStoreCV.status = "0";
                smStoreCV.color_code = "0";
                StoreCVData.add(smStoreCV);
                cursor1.moveToNext();
            }

        }
        if (cursor1 != null) {
            cursor1.close();
        }

        return StoreCVData;
    }

    public ArrayList<String> getDistinctAtttributeeForStoreCv(String storeCode, String title, String projectID, boolean isByPassMapType) {
        ArrayList<String> getDistinct = new ArrayList<>();
        // DISTINCT applies only to attr. Sorting still uses sort_order, so each attribute appears
        // once, placed by one of its rows.
        String query = "Select DISTINCT attr" +
                " from STORECV_" + projectID + " " +
                " where storecode=" + sqlValue(storeCode) +
                " AND title=" + sqlValue(title) + " ";
        // When the flag is set, Map-type rows are left out; getDistinctMapTypeForStoreCv reads
        // them separately.
        if (isByPassMapType) {
            query += " AND Upper(value_type) <> upper('Map') ";
        }
        // Casting sorts numerically, so "10" comes after "9" rather than before "2".
        query += " Order By CAST(sort_order as int)";

        Cursor cursor = this.dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                getDistinct.add(cursor.getString(cursor.getColumnIndexOrThrow("attr")));

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return getDistinct;
    }

    /**
     * Despite the name, no DISTINCT is applied, so repeated values are kept in sort order.
     */
    public ArrayList<String> getDistinctValForStoreCv(String storecode, String title, String projectID, boolean isByPassMapType) {
        ArrayList<String> getDistinct = new ArrayList<>();
        String query = "Select val" +
                " from STORECV_" + projectID + " " +
                " where storecode=" + sqlValue(storecode) +
                " AND title=" + sqlValue(title) + " ";
        if (isByPassMapType) {
            query += " AND Upper(value_type) <> upper('Map') ";
        }
        query += " Order By CAST(sort_order as int)";
        Cursor cursor = this.dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                getDistinct.add(cursor.getString(cursor.getColumnIndexOrThrow("val")));

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return getDistinct;
    }

    public String getDistinctMapTypeForStoreCv(String storecode, String title, String projectID, boolean isByPassMapType) {
        String getMapValue = "";
        String query = "Select val" +
                " from STORECV_" + projectID + " " +
                " where storecode=" + sqlValue(storecode) +
                " AND title=" + sqlValue(title) + " ";
        // Here the same flag keeps only Map-type rows, the reverse of the list methods above.
        // Without it, the first row of any type is returned.
        if (isByPassMapType) {
            query += " AND Upper(value_type) = upper('Map') ";
        }
        // With limit 1 the loop below runs at most once. The result stays "" when nothing matches.
        query += " Order By CAST(sort_order as int) limit 1";
        Cursor cursor = this.dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                getMapValue = cursor.getString(cursor.getColumnIndexOrThrow("val"));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return getMapValue;
    }

    public ArrayList<String> getDistinctIconsForStoreCv(String storecode, String title, String projectID) {
        ArrayList<String> getDistinct = new ArrayList<>();
        String query = "Select icon" +
                " from STORECV_" + projectID + " " +
                " where storecode=" + sqlValue(storecode) +
                " AND title=" + sqlValue(title) +
                " Order By CAST(sort_order as int)";
        Cursor cursor = this.dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                getDistinct.add(cursor.getString(cursor.getColumnIndexOrThrow("icon")));

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return getDistinct;
    }

    /**
     * Falls back to the caller's val when the project id is empty, the text "null", or no
     * non-empty value exists for typ.
     */
    public String gettypemasterstring(String projectID, String typ, String val) {
        String sql = "";
        String strval = val;

        // The project id is checked against the literal text "null" as well as emptiness, because
        // it ends up in a table name.
        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(projectID) && !projectID.equalsIgnoreCase("null")) {
            // Matching typ ignores case. Empty values are skipped, and the lowest numeric
            // sort_order wins.
            sql = "select val from TYPE_" + projectID +"  where upper(typ)=upper(" + sqlValue(typ) + ") and val<>'' order by CAST(sort_order AS INTEGER) limit 1";
            Log.d("TypeMaster", "SQL :" + sql);
            Cursor cs = this.dbHelper.getCursor(sql);
            if (cs.getCount() > 0) {
                cs.moveToFirst();
                while (!cs.isAfterLast()) {
                    strval = cs.getString(cs.getColumnIndexOrThrow("val"));

                    cs.moveToNext();
                }
            }
            if (cs != null) {
                cs.close();
            }
        }
        return strval;
    }

    /**
     * Same lookup as gettypemasterstring, but returns "" instead of a caller default.
     */
    public String gettypemasterstringValue(String projectID, String typ) {
        String sql = "";
        String strval = "";

        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(projectID) && !projectID.equalsIgnoreCase("null")) {
            sql = "select val from TYPE_" + projectID +"  where upper(typ)=upper(" + sqlValue(typ) + ") and val<>'' order by CAST(sort_order AS INTEGER) limit 1";
            Log.d("TypeMaster", "SQL :" + sql);
            Cursor cs = this.dbHelper.getCursor(sql);
            if (cs.getCount() > 0) {
                cs.moveToFirst();
                while (!cs.isAfterLast()) {
                    strval = cs.getString(cs.getColumnIndexOrThrow("val"));
                    cs.moveToNext();
                }
            }
            if (cs != null) {
                cs.close();
            }
        }
        return strval;
    }

    public String gettypemasterFromValue(String projectID, String val) {
        String sql = "";
        String strval = "";

        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(projectID) && !projectID.equalsIgnoreCase("null")) {
            // Substring match ignoring case. The % wrappers are added before escaping, so any % or
            // _ inside val also acts as a wildcard.
            sql = "select val from TYPE_" + projectID +"  where upper(val) like upper(" + sqlValue("%" + val + "%") + ") and val<>'' order by CAST(sort_order AS INTEGER) limit 1";
            Log.d("TypeMaster", "SQL :" + sql);
            Cursor cs = this.dbHelper.getCursor(sql);
            if (cs.getCount() > 0) {
                cs.moveToFirst();
                while (!cs.isAfterLast()) {
                    strval = cs.getString(cs.getColumnIndexOrThrow("val"));

                    cs.moveToNext();
                }
            }
            if (cs != null) {
                cs.close();
            }
        }
        return strval;
    }

    public ArrayList<String> getTypeReasons(String projectID, String typ) {
        String query = new String();
        ArrayList<String> getTypeReasons = new ArrayList<>();
        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(projectID)
                && !projectID.equalsIgnoreCase("null")) {
            // The COC check in Java ignores case, but the SQL comparison on typ is exact. Only COC
            // lists are de-duplicated; other types keep repeated values in sort order. A null typ
            // throws here.
            if (typ.equalsIgnoreCase("COC")) {
                query = "select Distinct val from TYPE_" + projectID + "  where typ=" + sqlValue(typ) + " order by CAST(sort_order AS INTEGER)";
            } else if (!typ.equalsIgnoreCase("COC")) {
                query = "select val from TYPE_" + projectID + "  where typ=" + sqlValue(typ) + " order by CAST(sort_order AS INTEGER)";
            }
            Cursor cs = this.dbHelper.getCursor(query);
            if (cs.getCount() > 0) {
                cs.moveToFirst();
                while (!cs.isAfterLast()) {
                    getTypeReasons.add(cs.getString(cs.getColumnIndexOrThrow("val")));
                    cs.moveToNext();
                }
            }
            if (cs != null) {
                cs.close();
            }
        }
        return getTypeReasons;
    }

    public ArrayList<String> getTypeMasterArray(String projectID, String typ, boolean strOrderBy) {
        String query = "";
        ArrayList<String> getTypeReasons = new ArrayList<>();
        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(projectID) && !projectID.equalsIgnoreCase("null")) {
            query = "SELECT DISTINCT val FROM TYPE_" + projectID + " " +
                    "WHERE UPPER(typ) = UPPER(" + sqlValue(typ) + ") " +
                    " AND val <> '' ";
            // Without ordering the row order is whatever SQLite returns. With it, ties on
            // sort_order fall back to val alphabetically.
            if (strOrderBy) {
                query += " ORDER BY CAST(sort_order AS INTEGER), val ";
            }
            Cursor cs = this.dbHelper.getCursor(query);
            if (cs.getCount() > 0) {
                cs.moveToFirst();
                while (!cs.isAfterLast()) {
                    getTypeReasons.add(cs.getString(cs.getColumnIndexOrThrow("val")));
                    cs.moveToNext();
                }
            }
            if (cs != null) {
                cs.close();
            }
        }
        return getTypeReasons;
    }

    public Boolean getResponseMasterCheckforStoreSync(String userCode, String storecode) {
        Boolean isSync = false;

        // Each inner query is an aggregate without GROUP BY, so it yields exactly one row. The
        // outer sums merge the synced count from responses with the assigned count from
        // ReferenceTable.
        String query = "Select sum(synced) as synced, sum(total) as total From" +
                " ( select sum(sync) AS synced, 0 AS total,storecode from K_ResponseMaster where sync<>'0' " +
                " and  userid = " + sqlValue(userCode) + " " +
                " and  storecode = " + sqlValue(storecode) + " " +
                " UNION " +
                " Select 0 AS synced,sum(assigned) AS total, storeCode from ReferenceTable where  userId = " + sqlValue(userCode) + " and storeCode = " + sqlValue(storecode) + " )a ";

        Cursor cursor = this.dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String synced = cursor.getString(cursor.getColumnIndexOrThrow("synced"));
            String total = cursor.getString(cursor.getColumnIndexOrThrow("total"));

            // The sums are null when neither table has matching rows
            if (synced != null && total != null && Integer.parseInt(synced) >= Integer.parseInt(total)) {
                isSync = true;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return isSync;

    }

    public Score getGapReportForStoreCV(String userCode, String storecode, String task1, String projectID) {
        // Returned unchanged, as 0 / 0 with empty text, when the query yields no row.
        Score score = new Score(0L, 0L, "");

        // Total counts distinct audit questions for the task. Actual sums today's scores in local
        // time. UNION feeds both into one row per task, and the outer SUM adds them.
        String query = "SELECT score, task1 ,SUM(Total) AS Total, SUM(Actual) AS Actual " +
                " FROM " +
                " (" +
                " SELECT '0' as score, b.task1, COUNT(DISTINCT b.activitycode) AS Total , 0 AS Actual " +
                " FROM Question_"+projectID+" b, SMResponse c " +
                " WHERE b.storecode = " + sqlValue(storecode) +" " +
                " AND b.task1 = " + sqlValue(task1) + " " +
                " AND UPPER(b.audit) = 'YES'" +
                " group by b.task1 " +
                " UNION " +

                " SELECT c.score, d.task1 , 0 AS Total," +
                " SUM(CAST(c.score AS INTEGER)) AS Actual " +
                " FROM SMResponse c " +
                " inner join Question_"+projectID+" d on c.storecode = d.storecode and c.activitycode = d.activitycode " +
                " WHERE c.userid = " + sqlValue(userCode) + " " +
                " AND c.storecode = " + sqlValue(storecode) + " " +
                " AND d.task1 = " + sqlValue(task1) + " " +
                " AND UPPER(d.audit) = 'YES' " +
                " AND (c.score <> '' OR c.score <> 'null' OR c.score IS NOT NULL) " +
                " AND DATE(c.responsedate) = DATE('now', 'localtime')" +
                " group by d.task1 " +
                " )a group by task1 ";

        Cursor cursor = this.dbHelper.getCursor(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            long Actual = cursor.getLong(cursor.getColumnIndexOrThrow("Actual"));

            long Total = cursor.getLong(cursor.getColumnIndexOrThrow("Total"));

            if (task1.length() > 15) {
                task1 = task1.substring(0, 15);
            }

            // Worked example: Actual 30 and Total 40 give 75.0, shown as "30 / 40 = 75%". With
            // Total 0 this divides by zero in floating point, giving NaN or infinity rather than
            // an exception.
            double d = ((double) Actual / Total) * 100;

            String s = String.valueOf(Actual) + " / " + String.valueOf(Total) + " = " + Math.round(d) + "%";

            score = new Score(Actual, Total, s);
        }

        if (cursor != null) {
            cursor.close();
        }
        return score;
    }

    public long updateViewTaskCallCyle(int isViewTask, String projectId, String storCode) {
        long result = 0;
        ContentValues cv = new ContentValues();
        cv.put("isviewtask", isViewTask);
        // Writes nothing and returns 0 when the table lacks an isviewtask column. Otherwise every
        // row for the store is updated.
        boolean isColumnExist = dbHelper.checkColumnExits("CALLCYCLE_" + projectId, "isviewtask");
        if (isColumnExist) {
            result = dbHelper.update("CALLCYCLE_" + projectId, cv, "storecode = " + sqlValue(storCode));
        }
        return result;
    }

    /**
     * Percentage of mandatory questions for the store that have at least one response from this
     * user, on any date.
     */
    public int isTargetAchieved(String userCode, String storeCode, int addCheckLAtLong,String projectID) {
        int achievedTarget = 0;
        int assigned = 0;
        int completed = 0;

        String query = "Select Count(Distinct (qid)) As Assigned From QUESTION_"+projectID+" " +
                "Where storecode = " + sqlValue(storeCode) + " And mandatory = '1' ";

        Cursor cursor = this.dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            assigned = cursor.getInt(cursor.getColumnIndexOrThrow("Assigned"));

        }
        if (cursor != null) {
            cursor.close();
        }

        // Guards the division below. No mandatory questions means 0%.
        if (assigned > 0) {
            String innerString = "Select Count(Distinct (a.qid)) As Completed " +
                    "From SMResponse a, QUESTION_"+projectID+" b " +
                    "Where a.userid = " + sqlValue(userCode) + " And a.storecode = " + sqlValue(storeCode) +
                    " And a.storecode = b.storecode  And a.qid = b.qid And b.mandatory = '1' ";
            Cursor cursor1 = this.dbHelper.getCursor(innerString);
            if (cursor1.getCount() > 0) {
                cursor1.moveToFirst();
                completed = cursor1.getInt(cursor1.getColumnIndexOrThrow("Completed"));
            }
            if (cursor1 != null) {
                cursor1.close();
            }

            // Worked example: 2 completed of 3 assigned gives 66.67, rounded to 67.
            float target = (completed * 100.0F) / assigned;
            achievedTarget = Math.round(target);

        } else {
            achievedTarget = 0;
        }

        return achievedTarget;
    }

    public String lastDayClosedTime(String storeCode, String projectID) {
        String rejectTime = "";
        // Without ORDER BY, which responsedate comes back first is not fixed. The result is ""
        // when the table is empty.
        String sql = "Select Distinct responsedate From SMRejection" + projectID + " limit 1";
        Cursor cursor = this.dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            rejectTime = cursor.getString(cursor.getColumnIndex("responsedate"));
        }
        if (cursor != null) {
            cursor.close();
        }
        return rejectTime;
    }

    /**
     * Each argument joins a column name and its value with regexStr. status is always "1" and
     * batchid always empty here.
     */
    public long insertRejectedCallCycle(String projectID, String userCode, String storeCode, String reason, String currentTime, String lat, String lon, String sync, String gpsType, String type) {
        long b = 0L;
        ContentValues cv = utilities.generateContentValues
                (
                        new StringBuilder("projectId").append(regexStr).append(projectID).toString(),
                        new StringBuilder("userid").append(regexStr).append(userCode).toString(),
                        new StringBuilder("storecode").append(regexStr).append(storeCode).toString(),
                        new StringBuilder("reason").append(regexStr).append(reason).toString(),
                        new StringBuilder("type").append(regexStr).append(type).toString(),
                        new StringBuilder("responsedate").append(regexStr).append(currentTime).toString(),
                        new StringBuilder("latitude").append(regexStr).append(lat).toString(),
                        new StringBuilder("longitude").append(regexStr).append(lon).toString(),
                        new StringBuilder("sync").append(regexStr).append(sync).toString(),
                        new StringBuilder("status").append(regexStr).append("1").toString(),
                        new StringBuilder("gpstype").append(regexStr).append(gpsType).toString(),
                        new StringBuilder("batchid").append(regexStr).append("").toString()
                );
        b = dbHelper.insert("SMRejection", cv);
        return b;
    }

    /**
     * Same as the overload above, except status carries the given attendanceId instead of "1".
     */
    public long insertRejectedCallCycle(String projectID, String userCode, String storeCode, String reason, String currentTime, String lat, String lon, String sync, String gpsType, String type, String attendanceId) {
        long b = 0L;
        ContentValues cv = utilities.generateContentValues
                (
                        new StringBuilder("projectId").append(regexStr).append(projectID).toString(),
                        new StringBuilder("userid").append(regexStr).append(userCode).toString(),
                        new StringBuilder("storecode").append(regexStr).append(storeCode).toString(),
                        new StringBuilder("reason").append(regexStr).append(reason).toString(),
                        new StringBuilder("type").append(regexStr).append(type).toString(),
                        new StringBuilder("responsedate").append(regexStr).append(currentTime).toString(),
                        new StringBuilder("latitude").append(regexStr).append(lat).toString(),
                        new StringBuilder("longitude").append(regexStr).append(lon).toString(),
                        new StringBuilder("sync").append(regexStr).append(sync).toString(),
                        new StringBuilder("status").append(regexStr).append(attendanceId).toString(),
                        new StringBuilder("gpstype").append(regexStr).append(gpsType).toString(),
                        new StringBuilder("batchid").append(regexStr).append("").toString()
                );
        b = dbHelper.insert("SMRejection", cv);
        return b;
    }

    public ArrayList<String> getResponsesByTaskName(String userCode, String storeCode, String taskName, String Qtype, String projectId) {
        ArrayList<String> getResponseByCategory = new ArrayList<>();
        // Only today's responses in local time count. The response is upper-cased before
        // comparison, so Qtype must already be upper case to match. Only the question text is
        // returned.
        String query = "SELECT b.question,r.response ,b.task_id " +
                " FROM SMResponse  r " +
                " inner join QUESTION_"+projectId+"  b " +
                " on r.storecode = b.storecode and r.activitycode=b.activitycode " +
                " WHERE r.userid = " + sqlValue(userCode) + " " +
                " AND r.storecode = " + sqlValue(storeCode) + " " +
                " AND r.projectid = " + sqlValue(projectId) + " " +
                " AND b.task1 = " + sqlValue(taskName) + "  " +
                " AND UPPER(b.audit) = 'YES'  " +
                " AND UPPER(r.response) = " + sqlValue(Qtype) + " " +
                " AND (r.score <> '' OR r.score <> 'null' OR r.score IS NOT NULL) " +
                " AND DATE(r.responsedate) = DATE('now', 'localtime') ";

        Cursor cursor = this.dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                getResponseByCategory.add(cursor.getString(cursor.getColumnIndexOrThrow("question")));

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return getResponseByCategory;
    }

    public ArrayList<SMQuestion> getTaskListFromQuestionMasterForOrderSnap(String counterCode, String selectedTasktype) {
        ArrayList<SMQuestion> questionListForOrderSnap = new ArrayList<>();
        // DISTINCT covers all four columns, so a category repeats once per distinct task, question
        // and activity.
        String query = "Select distinct category, Task_ID ,QID ,activitycode" +
                " From K_QuestionMaster" +
                " Where storecode=" + sqlValue(counterCode) +
                " And task=" + sqlValue(selectedTasktype) +
                " Order By category_order";

        Cursor cursor1 = this.dbHelper.getCursor(query);
        if (cursor1.getCount() > 0) {
            cursor1.moveToFirst();
            while (!cursor1.isAfterLast()) {
                SMQuestion sm = new SMQuestion();
                sm.taskId = cursor1.getString(cursor1.getColumnIndexOrThrow("Task_ID"));
                // The category column is stored in task1 on the model.
                sm.task1 = cursor1.getString(cursor1.getColumnIndexOrThrow("category"));
                sm.activitycode = cursor1.getString(cursor1.getColumnIndexOrThrow("activitycode"));
                sm.qid = cursor1.getInt(cursor1.getColumnIndexOrThrow("QID"));
                questionListForOrderSnap.add(sm);

                cursor1.moveToNext();

            }
        }
        if (cursor1 != null) {
            cursor1.close();
        }
        return questionListForOrderSnap;
    }

    public String getCategory(String storeCode, String SelectedTask_ID) {
        String category = "";
        String sql = "";

        // The task column is matched against the value passed as SelectedTask_ID. The first
        // category by category_order is returned, or "" if none.
        sql = "select category from K_QuestionMaster where task=" + sqlValue(SelectedTask_ID) + " and Storecode=" + sqlValue(storeCode) + " order by category_order limit 1";
        Cursor cs = this.dbHelper.getCursor(sql);
        if (cs.getCount() > 0) {
            cs.moveToFirst();
            category = cs.getString(cs.getColumnIndex("category"));
        }
        if (cs != null) {
            cs.close();
        }
        return category;
    }

    public ArrayList<String> getCategoryFromStock(String projectId, String storecode, String task) {
        ArrayList<String> categoryList = new ArrayList<>();
        String sql = "select distinct category from STOCK_" + projectId + " where storecode=" + sqlValue(storecode) + " order by cast(sort_order_category as integer) ";

        // Index 0 always holds this prompt entry, so the list is never empty and real categories
        // start at index 1.
        categoryList.add(0, "SELECT CATEGORY");
        Cursor cs = this.dbHelper.getCursor(sql);
        if (cs.getCount() > 0) {
            cs.moveToFirst();
            while (!cs.isAfterLast()) {
                // Trimming can yield equal entries from values that DISTINCT kept apart, e.g.
                // "Food" and "Food ".
                categoryList.add(cs.getString(cs.getColumnIndex("category")).trim());
                cs.moveToNext();
            }
        }
        if (cs != null) {
            cs.close();
        }
        return categoryList;
    }

    public ArrayList<String> getTypeFromStock(String projectId, String storecode, String task) {
        ArrayList<String> categoryList = new ArrayList<>();
        // Unlike getCategoryFromStock, no prompt entry is added, so an empty list means no types.
        String sql = "select distinct type from STOCK_" + projectId + " where storecode=" + sqlValue(storecode) + " order by type";
        Cursor cs = this.dbHelper.getCursor(sql);
        if (cs.getCount() > 0) {
            cs.moveToFirst();
            while (!cs.isAfterLast()) {
                categoryList.add(cs.getString(cs.getColumnIndex("type")).trim());
                cs.moveToNext();
            }
        }
        if (cs != null) {
            cs.close();
        }
        return categoryList;
    }

    public String getInfoListFromQuestionMaster(String Storecode, String category, String task) {
        String qtype = "";
        // Only the first info value by Title_Order is returned, or "" when nothing matches.
        String sql = "Select Distinct info From K_QuestionMaster Where Storecode = " + sqlValue(Storecode) + " " +
                "And Category=" + sqlValue(category) + " and task=" + sqlValue(task) + " Order By Title_Order Limit 1";
        Cursor cursor = this.dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                qtype = cursor.getString(cursor.getColumnIndexOrThrow("info"));

                cursor.moveToNext();
            }

        }
        if (cursor != null) {
            cursor.close();
        }
        return qtype;
    }

    public ArrayList<String> getInfoListDescFromQuestionMaster(String storeCode, String selectedTask, String category, String projectId) {
        ArrayList<String> descDataList = new ArrayList<>();

        // The numeric cast orders qid 10 after 9. title_order only breaks ties within the same
        // qid.
        String sql = "Select Distinct description From QUESTION_" + projectId + " " +
                "Where task_id=" + sqlValue(selectedTask) + " And UPPER(qtype) = 'INFO' and title=" + sqlValue(category) + " And storecode = " + sqlValue(storeCode) + " Order By cast(qid as INTEGER), title_order";
        Cursor cursor = this.dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String description = new String();
                description = cursor.getString(cursor.getColumnIndexOrThrow("description"));

                descDataList.add(description);
                cursor.moveToNext();

            }

        }
        if (cursor != null) {
            cursor.close();
        }
        return descDataList;
    }

    public ArrayList<SMQuestion> getSalesListDescFromQuestionMaster(String storeCode, String selectedTask, String category, String projectId) {
        ArrayList<SMQuestion> descDataList = new ArrayList<>();
        SMQuestion questionObj;

        // DISTINCT spans description, option and type, so one description can appear more than
        // once with different options.
        String sql = "Select Distinct description,responseoption,type From QUESTION_" + projectId + " " +
                "Where task_id=" + sqlValue(selectedTask) + " and title=" + sqlValue(category) + " And storecode = " + sqlValue(storeCode) + " " +
                "and UPPER(qtype) = UPPER('Info') Order By cast(qid as INTEGER), title_order";
        Cursor cursor = this.dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                questionObj = new SMQuestion();
                questionObj.description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
                questionObj.responseoption = cursor.getString(cursor.getColumnIndexOrThrow("responseoption"));
                questionObj.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                descDataList.add(questionObj);
                cursor.moveToNext();

            }

        }
        if (cursor != null) {
            cursor.close();
        }
        return descDataList;
    }

    /**
     * String.valueOf turns null into the four letters null, so a null argument is matched as the
     * text 'null', never as SQL NULL. sqlEscapeString wraps the value in single quotes and doubles
     * any inner quote.
     */
    private static String quoted(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Runs the given query as is and builds one link per row, so a query with no rows gives an
     * empty list.
     */
    public ArrayList<SMExternalLinks> getExternelLinksList(String query) {
        ArrayList<SMExternalLinks> externalLinkList = new ArrayList<>();
        Cursor cur = dbHelper.getCursor(query);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                externalLinkList.add(new SMExternalLinks(cur));
                cur.moveToNext();
            }
        }
        if (cur != null)
            cur.close();
        return externalLinkList;
    }

    public ArrayList<SMCategoryMaster> getCategoryForQuestionMaster(String quid, String storecode, String task1, String type, String taskValue, String column, boolean isIncludeDependencyCheck, String queryForTask) {
        ArrayList<SMCategoryMaster> categoryList = new ArrayList<>();
        String query = "";
        // The text null counts as empty here. When either type or taskValue is set, rows are
        // ordered by category_order, otherwise by task_order.
        if ((!com.eldatec.smart.smart.utils.TextUtils.isEmpty(taskValue) && !taskValue.equalsIgnoreCase("null"))
                || (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(type) && !type.equalsIgnoreCase("null"))) {
            // Filter on the given column and value unless an explicit task condition is passed
            query = "select Distinct " + column + " ,task_dependency ";
            if (colummExists("QUESTION_" + quid, "icon"))
                query += ",icon ";
            query += " from QUESTION_" + quid + "  where storecode=" + quoted(storecode) + " " + " AND type <> 'Message' AND UPPER(type) <> 'QUIZ' AND UPPER(type) <> 'QUESTIONTIMER' ";
            if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(queryForTask)) {
                // queryForTask is appended raw after the fixed filters, so it must start with its
                // own AND, and when given it replaces the type filter. Both type and column are
                // column names concatenated unquoted.
                query += queryForTask;
            } else {
                query += " AND " + type + " =  " + quoted(taskValue) + " ";
            }
            // The CAST makes "10" sort after "9" instead of before it.
            query += " order by (CAST(category_order as INTEGER))";
        } else {
            query = "select Distinct " + column + " ,task_dependency";
            if (colummExists("QUESTION_" + quid, "icon"))
                query += ",icon ";
            query += " from QUESTION_" + quid + "  where storecode=" + quoted(storecode) + " " + " AND type <> 'Message' AND UPPER(type) <> 'QUIZ' AND UPPER(type) <> 'QUESTIONTIMER' ";
            if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(queryForTask)) {
                query += queryForTask;
            }
            query += " order by (CAST(task_order as INTEGER))";
        }

        Log.d("ContentValues", "getCategoryForQuestionMaster SQL :" + query);
        Cursor cur = dbHelper.getCursor(query);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                SMCategoryMaster categoryMaster = new SMCategoryMaster();
                int depen = cur.getInt(cur.getColumnIndexOrThrow("task_dependency"));
                boolean task_dependency = (depen == 1) ? true : false;
                String categoryName = cur.getString(cur.getColumnIndexOrThrow(column));
                categoryMaster.itemName = categoryName;
                // icon is read only when the query selected it, which depends on the table having
                // that column.
                if (cur.getColumnIndex("icon") != -1)
                    categoryMaster.icon = cur.getString(cur.getColumnIndexOrThrow("icon"));
                if (task_dependency) {
                    String dependency = getTaskDependencyCondition(categoryName, quid, storecode);
                    // The empty ticket becomes the text null, so answers are looked up without a
                    // ticket filter. The null isTicketExist disables the default-answer fallback.
                    boolean isVisible = validateTaskDependency(storecode, dependency, "", null, categoryName, quid);
                    // With isIncludeDependencyCheck false, a dependent row is kept only when its
                    // condition does not hold. With true, every row is kept, although the
                    // condition is still evaluated.
                    if (!isIncludeDependencyCheck) {
                        if (!isVisible)
                            categoryList.add(categoryMaster);
                    } else {
                        categoryList.add(categoryMaster);
                    }
                } else {
                    categoryList.add(categoryMaster);
                }
                cur.moveToNext();
            }
        }
        if (cur != null)
            cur.close();

        return categoryList;

    }

    public ArrayList<SMQuestion> getCategoryListFromQuestionMaster(String quid, String storecode, String category, String task1, String task2, boolean isIncludeDependencyCheck) {
        // task1 is used as the ticket here, and an empty value becomes the text null.
        String ticket = getTicket(task1);
        ArrayList<SMQuestion> categoryList = new ArrayList<>();
        String query = "";
        boolean hasTask3;
        // The task3 layout applies only when the table has a task3 column and task2 names it.
        // task2 is a column name and goes into the SQL unquoted.
        if (colummExists("QUESTION_" + quid, "task3") && task2.equalsIgnoreCase("task3")) {
            query = "Select distinct " + task2 + " as task2, task3,  task_id, category_dependency" +
                    ",case when type like 'DD_MixTab%' then 'DD_MixTab' " +
                    "When type Like 'MixTab%' Then 'MixTab'  Else type End as type";
            if (colummExists("QUESTION_" + quid, "icon"))
                query += ",icon ";
            // group by keeps one row per task2 value, and SQLite fills the other selected columns
            // from one row of each group.
            query += " From QUESTION_" + quid + " Where storecode=" + quoted(storecode) + " And task1=" + quoted(category) + " And UPPER(qtype) <> 'INFO' AND UPPER(type) <> 'QUESTIONTIMER' And description <> 'SL'  And Upper(qtype) <> Upper('Ticket') And Upper(qtype) <> Upper('Tab01')  And Upper(qtype) <> Upper('Tab02') And Upper(qtype) <> Upper('Tab03') group by " + task2 + " Order By Cast(category_order as integer)";
            hasTask3 = true;
        } else {
            query = "Select distinct " + task2 + " as task2, task_id, category_dependency" +
                    ",case when type like 'DD_MixTab%' then 'DD_MixTab' " +
                    "When type Like 'MixTab%' Then 'MixTab'  Else type End as type";
            if (colummExists("QUESTION_" + quid, "icon"))
                query += ",icon ";
            query += " From QUESTION_" + quid + " Where storecode=" + quoted(storecode) + " And task1=" + quoted(category) +
                    " And UPPER(qtype) <> 'INFO' AND UPPER(type) <> 'QUESTIONTIMER' And description <> 'SL' " +
                    " And Upper(qtype) <> Upper('Ticket') And Upper(qtype) <> Upper('Tab01')" +
                    "  And Upper(qtype) <> Upper('Tab02') And Upper(qtype) <> Upper('Tab03')" +
                    " group by " + task2 + " Order By Cast(category_order as integer)";
            hasTask3 = false;
        }
        Log.d("ContentValues", "getCategoryListFromQuestionMaster:  | " + category + " | " + query);
        Cursor cur = dbHelper.getCursor(query);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                SMQuestion categoryMaster = new SMQuestion();
                int catageoryDependency = cur.getInt(cur.getColumnIndexOrThrow("category_dependency"));
                boolean category_dependency = (catageoryDependency == 1) ? true : false;
                categoryMaster.categoryDependency = category_dependency ? "1" : "0";
                categoryMaster.taskId = cur.getString(cur.getColumnIndexOrThrow("task_id"));
                categoryMaster.displayCategory = cur.getString(cur.getColumnIndexOrThrow("task2"));
                // task1, task2 and displayCategory all take the same grouped value.
                categoryMaster.task1 = cur.getString(cur.getColumnIndexOrThrow("task2"));
                categoryMaster.task2 = cur.getString(cur.getColumnIndexOrThrow("task2"));
                if (hasTask3) {
                    // task3 carries the task id after a pipe, for example Shelf|42.
                    categoryMaster.task3 = cur.getString(cur.getColumnIndexOrThrow("task3")) + "|" + categoryMaster.taskId;
                }
                categoryMaster.type = cur.getString(cur.getColumnIndexOrThrow("type"));

                if (cur.getColumnIndex("icon") != -1)
                    categoryMaster.icon = cur.getString(cur.getColumnIndexOrThrow("icon"));

                if (category_dependency) {
                    //Check Category Dependency
                    String append = "category";
                    ArrayList<String> category_dependency_list = getCategoryDependencyCondition(category, categoryMaster.task2, append, quid, storecode);
                    boolean isVisible = false;
                    // The conditions are combined with OR, so the first one that holds stops the
                    // loop.
                    for (String dependency : category_dependency_list) {
                        isVisible = validateTaskDependency(storecode, dependency, ticket, null, category, quid);
                        if (isVisible) {
                            break;
                        }
                    }
                    if (!isIncludeDependencyCheck) {
                        //Add when category dependency fail
                        if (!isVisible) {
                            categoryList.add(categoryMaster);
                            Log.d("ContentValues", "Added Tab : " + categoryMaster.task1 + "|" + categoryMaster.task2);
                        }
                    } else {
                        //Add all categories without any dependency
                        categoryList.add(categoryMaster);
                        Log.d("ContentValues", "Added Tab : " + categoryMaster.task1 + "|" + categoryMaster.task2);
                    }

                } else {
                    categoryList.add(categoryMaster);
                    Log.d("ContentValues", "Added Tab : " + categoryMaster.task1 + "|" + categoryMaster.task2);
                }
                cur.moveToNext();
            }
        }
        if (cur != null)
            cur.close();

        return categoryList;
    }

    /**
     * Works like getCategoryListFromQuestionMaster but narrows the rows to task2 = desctask within
     * the task1 category. Unlike that method, it does not exclude QUESTIONTIMER rows, and the
     * task3 layout sorts by task3_order.
     */
    public ArrayList<SMQuestion> getCategoryListFromQuestionMasterlevel3(String quid, String storecode, String desctask, String category, String task1, String task2, boolean isIncludeDependencyCheck) {
        String ticket = getTicket(task1);
        ArrayList<SMQuestion> categoryList = new ArrayList<>();
        String query = "";
        boolean hasTask3;
        if (colummExists("QUESTION_" + quid, "task3") && task2.equalsIgnoreCase("task3")) {
            query = "Select distinct " + task2 + " as displaytask, task2, task3, task_id, category_dependency" +
                    ",case when type like 'DD_MixTab%' then 'DD_MixTab' " +
                    "When type Like 'MixTab%' Then 'MixTab'  Else type End as type";
            if (colummExists("QUESTION_" + quid, "icon"))
                query += ",icon ";
            query += " From QUESTION_" + quid + " Where storecode=" + quoted(storecode) + " And task2=" + quoted(desctask) + " And task1 = " + quoted(category) +
                    " And UPPER(qtype) <> 'INFO' And description <> 'SL' " +
                    " And Upper(qtype) <> Upper('Ticket') And Upper(qtype) <> Upper('Tab01')" +
                    "  And Upper(qtype) <> Upper('Tab02') And Upper(qtype) <> Upper('Tab03')" +
                    " group by " + task2 + " Order By Cast(task3_order as integer)";
            hasTask3 = true;
        } else {
            query = "Select distinct " + task2 + " as displaytask, task2, task_id, category_dependency" +
                    ",case when type like 'DD_MixTab%' then 'DD_MixTab' " +
                    "When type Like 'MixTab%' Then 'MixTab'  Else type End as type";
            if (colummExists("QUESTION_" + quid, "icon"))
                query += ",icon ";
            query += " From QUESTION_" + quid + " Where storecode=" + quoted(storecode) + " And task2=" + quoted(desctask) + " And task1 = " + quoted(category) +
                    " And UPPER(qtype) <> 'INFO' And description <> 'SL' " +
                    " And Upper(qtype) <> Upper('Ticket') And Upper(qtype) <> Upper('Tab01')" +
                    "  And Upper(qtype) <> Upper('Tab02') And Upper(qtype) <> Upper('Tab03')" +
                    " group by " + task2 + " Order By Cast(category_order as integer)";
            hasTask3 = false;
        }
        Log.d("ContentValues", "getCategoryListFromQuestionMasterlevel3:  | " + category + " | " + query);
        Cursor cur = dbHelper.getCursor(query);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                SMQuestion categoryMaster = new SMQuestion();
                int catageoryDependency = cur.getInt(cur.getColumnIndexOrThrow("category_dependency"));
                boolean category_dependency = (catageoryDependency == 1) ? true : false;
                categoryMaster.categoryDependency = category_dependency ? "1" : "0";
                categoryMaster.taskId = cur.getString(cur.getColumnIndexOrThrow("task_id"));
                // The display text comes from the column named by task2, while task1 and task2
                // hold the actual task2 column.
                categoryMaster.displayCategory = cur.getString(cur.getColumnIndexOrThrow("displaytask"));
                categoryMaster.task1 = cur.getString(cur.getColumnIndexOrThrow("task2"));
                categoryMaster.task2 = cur.getString(cur.getColumnIndexOrThrow("task2"));
                if (hasTask3) {
                    categoryMaster.task3 = cur.getString(cur.getColumnIndexOrThrow("task3")) + "|" + categoryMaster.taskId;
                }
                categoryMaster.type = cur.getString(cur.getColumnIndexOrThrow("type"));

                if (cur.getColumnIndex("icon") != -1)
                    categoryMaster.icon = cur.getString(cur.getColumnIndexOrThrow("icon"));

                if (category_dependency) {
                    //Check Category Dependency
                    String append = "category";
                    ArrayList<String> category_dependency_list = getCategoryDependencyCondition(category, categoryMaster.task2, append, quid, storecode);
                    boolean isVisible = false;
                    for (String dependency : category_dependency_list) {
                        isVisible = validateTaskDependency(storecode, dependency, ticket, null, category, quid);
                        if (isVisible) {
                            break;
                        }
                    }
                    if (!isIncludeDependencyCheck) {
                        //Add when category dependency fail
                        if (!isVisible) {
                            categoryList.add(categoryMaster);
                            Log.d("ContentValues", "Added Tab : " + categoryMaster.task1 + "|" + categoryMaster.task2);
                        }
                    } else {
                        //Add all categories without any dependency
                        categoryList.add(categoryMaster);
                        Log.d("ContentValues", "Added Tab : " + categoryMaster.task1 + "|" + categoryMaster.task2);
                    }

                } else {
                    categoryList.add(categoryMaster);
                    Log.d("ContentValues", "Added Tab : " + categoryMaster.task1 + "|" + categoryMaster.task2);
                }
                cur.moveToNext();
            }
        }
        if (cur != null)
            cur.close();

        return categoryList;
    }

    private boolean isTask3ColumnNotNull(String task2, String task1, String quid, String task3) {
        String query = "SELECT NOTNUll(task3) FROM QUESTION_" + quid + " WHERE task1=" + quoted(task1) + " AND task2=" + quoted(task2) + " limit 1";
        Cursor cur = dbHelper.getCursor(query);
        boolean present = false;
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                if (cur.getColumnIndexOrThrow("task3") != -1) {
                    if (cur.getString(cur.getColumnIndexOrThrow("task3")) != null)
                        present = true;
                }
                cur.moveToNext();
            }
        }
        if (cur != null)
            cur.close();
        return present;
    }

    // Replaces each [activity] placeholder with its stored response and evaluates the resulting condition
    public boolean validateTaskDependency(String storecode, String condition, String ticket, String isTicketExist, String task, String quid) {
        String ticket1 = getTicket(ticket);
        // Braces become single quotes, so {[Q1]} = {Yes} turns into '[Q1]' = 'Yes' before tokens
        // are filled in. The matcher below still scans the unmodified condition, which works
        // because this step never touches brackets.
        String dependency = condition.replaceAll("[\\{\\}]", "'");
        // The lazy match makes "[A] or [B]" yield the two tokens A and B instead of one token
        // spanning both.
        Pattern p = Pattern.compile("\\[(.*?)\\]");
        Matcher m = p.matcher(condition);
        while (m.find()) {
            String matchString = m.group(1);
            String match = m.group();
            // isTicketExist is handed on as the default-answer key, so passing null means no
            // default is looked up for an unanswered activity.
            String response = getDependencyFromResponse(storecode, matchString, ticket1, isTicketExist, task, quid);
            // A literal replace swaps every occurrence of this token at once. Quotes in the answer
            // are doubled so an answer like It's stays inside the quoted literal: '[Q1]' becomes
            // 'It''s'.
            String replacedStr = dependency.replace(match, response.replace("'", "''"));
            dependency = replacedStr;
        }
        Log.d("ContentValues", "ALL REPLACED: " + dependency);
        boolean visible = false;
        // A blank condition is never evaluated and counts as not met.
        if (condition.trim().toString().length() > 0) {
            visible = executeDependencyCondition(dependency);
        }
        return visible;
    }

    public String getDependencyFromResponse(String storecode, String activityCode, String ticket, String attr, String task, String survey_request_id) {
        String affected = "";
        String ticket1 = getTicket(ticket);
        String select;
        // The text null and the empty string both mean no ticket, so the lookup is then not
        // filtered by ticketno. getTicket has already turned an empty string into the text null.
        if (ticket1 != null && !ticket1.equalsIgnoreCase("") && !ticket1.equalsIgnoreCase("null")) {
            // Only answers given today by local date count, and of those only the latest one.
            select = "select * from SMResponse where " +
                    " date(responsedate) = date('now', 'localtime') " +
                    " AND storecode=" + quoted(storecode) + " " +
                    " AND activitycode=" + quoted(activityCode) + " " +
                    " AND projectid=" + quoted(survey_request_id) + " " +
                    " AND ticketno = " + quoted(ticket1) + " " +
                    " Order By responsedate Desc Limit 1";
        } else {
            select = "select * from SMResponse where " +
                    " date(responsedate) = date('now', 'localtime') " +
                    "   AND storecode=" + quoted(storecode) + " " +
                    " AND activitycode=" + quoted(activityCode) + " " +
                    " AND projectid=" + quoted(survey_request_id) + " " +
                    " Order By responsedate Desc Limit 1";
        }
        Cursor cur = dbHelper.getCursor(select);
        if ((cur.getCount() > 0)) {
            cur.moveToFirst();
            String response = cur.getString(cur.getColumnIndex("response"));

            String attributeRes = "";
            // JSON responses are not used as dependency values
            if (!Utilities.isJSONValid(response)) {
                attributeRes = response;
            }
            Log.d("ContentValues", "res getDependencyFromResponse: " + attributeRes);
            affected = attributeRes;
        }
        if (cur != null)
            cur.close();
        // Fall back to the default response when nothing was answered today
        if (attr != null) {
            if (com.eldatec.smart.smart.utils.TextUtils.isEmpty(affected.trim()) || affected.equalsIgnoreCase("null")) {
                affected = getDefaultResponseForQuestion(storecode, ticket1, activityCode, task, null, -1, attr);
            }
        }
        return affected;
    }

    /**
     * Null, empty or the text null all give the empty string.
     */
    public String getDefaultResponseForQuestion(String storecode, String ticket, String quid, String task, String qcode, int qtype, String defaultAnswerTemp) {
        String defaultResponse = "";
        if (defaultAnswerTemp != null && !defaultAnswerTemp.equalsIgnoreCase("null") && !defaultAnswerTemp.equalsIgnoreCase("")) {
            // Only a key of the exact form Attr followed by digits, such as Attr3, is read as a
            // DefaultResponse column name, and that fixed shape is what lets it be concatenated
            // unquoted. Any other key, such as Yes, is itself the default answer.
            if (defaultAnswerTemp.matches("Attr\\d+")) {
                String sql = "SELECT DISTINCT " + defaultAnswerTemp + " FROM DefaultResponse " +
                        " WHERE storeCode = " + quoted(storecode) + " " +
                        " AND task = " + quoted(task) + " " +
                        " AND UID = " + quoted(ticket) + " " +
                        " LIMIT 1 ";
                Log.d("ContentValues", "getDefaultResponseForQuestion sql : " + sql);
                Cursor cur = dbHelper.getCursor(sql);
                try {
                    if (cur.getCount() > 0) {
                        cur.moveToFirst();
                        defaultResponse = cur.getString(cur.getColumnIndexOrThrow(defaultAnswerTemp));
                    }
                } catch (Exception e) {

                }
                if (cur != null) {
                    cur.close();
                }
                return defaultResponse;
            } else {
                return defaultAnswerTemp;
            }
        } else {
            return "";
        }
    }

    public double getMinuteDifferenceForOnlyTime(String time1, String time2) {
        double diffInMinutes = -1;
        try {
            Date start = parseTimekkmmss(time1);
            Date stop = parseTimekkmmss(time2);
            long diff = stop.getTime() - start.getTime();
            // Integer division truncates before the double is formed. For example, 10:00:00 to
            // 10:01:59 is 119000 ms, giving 1.0, and a stop earlier than the start gives a
            // negative result.
            diffInMinutes = diff / (60 * 1000);

        } catch (Exception e) {
        }
        return diffInMinutes;
    }

    /**
     * Only the time of day is parsed, so both values fall on the same epoch day and compare by
     * time alone. A value that cannot be parsed is replaced by the current date and time.
     */
    public Date parseTimekkmmss(String passTime) {
        Date time = new Date();
        SimpleDateFormat inputSDF = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        try {
            time = inputSDF.parse(passTime);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return time;
    }

    public boolean validateTaskDependency(String storecode, String quid, String task, String condition, String ticket, String surveyRequestId, String attr2) {
        // A null storecode is treated as empty.
        storecode = storecode == null ? "" : storecode;
        String ticket1 = getTicket(ticket);
        String dependency = condition.replaceAll("[\\{\\}]", "'");
        Pattern p = Pattern.compile("\\[(.*?)\\]");
        Matcher m = p.matcher(condition);
        while (m.find()) {
            String matchString = m.group(1);
            String match = m.group();
            String getDependencyRes = getDependencyFromResponse(storecode, quid, task, matchString, ticket1, surveyRequestId, attr2);
            storecode = storecode == null ? "" : storecode;
            String replacedStr = dependency.replace(match, getDependencyRes.replace("'", "''"));
            dependency = replacedStr;
        }
        boolean visible = false;
        if (condition.trim().toString().length() > 0) {
            visible = executeDependencyCondition(dependency);
        }
        return visible;
    }

    public boolean validateTitleDependency(String storecode, String condition, String ticket, String isTicketExist, String task) {
        String ticket1 = getTicket(ticket);
        String dependency = condition;
        String match = "";
        boolean present = false;
        Pattern p = Pattern.compile("\\[(.*?)\\]");
        Matcher m = p.matcher(dependency.toString());
        while (m.find()) {
            String matchString = m.group(1);
            match = m.group();
            // present is overwritten on every token, so only the last token's title response
            // decides the result.
            present = getTitleDependencyFromResponse(storecode, matchString, ticket1, isTicketExist, task);
            // Braces are turned into quotes only inside this loop, so a condition with no [token]
            // is evaluated with its braces intact. The tokens themselves are not substituted here.
            String replacedStr = dependency.replaceAll("[\\{\\}]", "'");
            dependency = replacedStr;
        }
        boolean visible = false;
        if (condition.trim().toString().length() > 0) {
            visible = executeDependencyCondition(dependency);
        }
        // The result is visible only when the condition holds and the last token has no title
        // response.
        return visible && !present;
    }

    /**
     * Only the empty string is mapped to the text null, while a real null and every other value
     * are returned unchanged. Calling this twice gives the same result, since "null" maps to
     * itself.
     */
    public String getTicket(String ticket) {
        if (ticket != null && ticket.equalsIgnoreCase("")) {
            ticket = "null";
        }
        return ticket;
    }

    // Returns today's open ticket for the store/task/prefix, creating one if none exists
    public String getTicket(String userid, String storecode, String task, String prefix) {
        String ticket;
        String sql = "Select Distinct Ticket From TicketMaster Where " +
                " Storecode = " + quoted(storecode) +
                " AND Task = " + quoted(task) +
                " AND Prefix = " + quoted(prefix) + " " +
                " AND Status=0" +
                " AND Date(ResponseDate) = Date('now', 'localtime')";
        Cursor cur = dbHelper.getCursor(sql);
        // There is one open ticket per store, task and prefix per local day, and if several match
        // the first row wins. When none exists, a new TicketMaster row is inserted as a side
        // effect.
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            ticket = cur.getString(cur.getColumnIndexOrThrow("Ticket"));
        } else {
            ticket = prepareTicket(userid, storecode, task, prefix);
        }
        if (cur != null)
            cur.close();

        return ticket;
    }

    public String getTicketPrefix(String storecode, String task, String question, String quesiontype, String prefix) {
        String sql = "Select ResponseType From K_QuestionMaster " +
                "Where  Storecode = " + quoted(storecode) + " " +
                " AND category = " + quoted(task) + " " +
                " And qtype = " + quoted(quesiontype) + " " +
                " And description = " + quoted(question) + " " +
                "Order By category_order, cast(QID as INTEGER) Limit 1";
        Cursor cur = dbHelper.getCursor(sql);
        // The caller's prefix is the fallback. It is replaced by the first ResponseType in
        // category_order then numeric QID order, unless that value is null or the text null.
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            String ticketPrefix = cur.getString(cur.getColumnIndexOrThrow("ResponseType"));
            if (ticketPrefix != null && !ticketPrefix.equalsIgnoreCase("null"))
                prefix = ticketPrefix;
        }
        cur.close();

        return prefix;
    }

    public String prepareTicket(String user_id, String Storecode, String Task, String Prefix) {
        calender = Calendar.getInstance();
        Date dateobj = new Date();
        // The day of month is not padded while the time is. For example, prefix AB on the 5th of
        // March at 14:07 gives AB/<year>-MAR/5/1407, and the English locale keeps the month text
        // the same on every device.
        String mTicket = Prefix + "/" + calender.get(Calendar.YEAR) + "-" + new SimpleDateFormat("MMM", Locale.ENGLISH).format(dateobj).toUpperCase(Locale.ENGLISH) + "/" + calender.get(Calendar.DATE) + "/" + new SimpleDateFormat("HHmm", Locale.ENGLISH).format(dateobj);
        // Seconds are appended only when a closed (Status 1) ticket with the same text exists in
        // this store, giving for example AB/<year>-MAR/5/140733.
        boolean ticketPresent = checkTicket(mTicket, Storecode);
        if (ticketPresent) {
            mTicket = mTicket + new SimpleDateFormat("ss", Locale.ENGLISH).format(dateobj);
        }
        ContentValues values = new ContentValues();
        values.put("UserID", user_id);
        values.put("Storecode", Storecode);
        values.put("Task", Task);
        values.put("Prefix", Prefix);
        values.put("Ticket", mTicket);
        values.put("Date", DateUtils.getCurrentDate());
        values.put("ResponseDate", DateUtils.getCurrentDateTime());
        // Status 0 marks the ticket as open, which is what getTicket searches for.
        values.put("Status", 0);
        dbHelper.insert("TicketMaster", values);

        return mTicket;
    }

    public boolean checkTicket(String mTicket, String storecode) {
        boolean found = false;
        String query = "Select Count(Ticket) From TicketMaster Where  Ticket = " + quoted(mTicket) + "  AND Storecode = " + quoted(storecode) + "  AND Status = 1 ";
        Cursor cur = dbHelper.getCursor(query);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            // Count always returns exactly one row, so this reads the number of matching closed
            // tickets.
            int counts = cur.getInt(0);
            if (counts > 0)
                found = true;

        }
        if (cur != null)
            cur.close();

        return found;
    }

    /**
     * Type is matched against task and Name against Prefix, and every matching row becomes one
     * entry.
     */
    public ArrayList<SMCCSMaster> getCCSMasterForHistory(String username, String Storecode, String task, String Prefix) {

        ArrayList<SMCCSMaster> ccsMasterList = new ArrayList<>();
        String query = "SELECT * FROM CCSMaster WHERE Storecode = " + quoted(Storecode) + " And Type = " + quoted(task) + "  And Name = " + quoted(Prefix) + " ";
        Cursor cur = dbHelper.getCursor(query);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                SMCCSMaster ccsMaster = new SMCCSMaster();
                ccsMaster.setUserID(cur.getString(cur.getColumnIndexOrThrow("UserId")));
                ccsMaster.setStorecode(cur.getString(cur.getColumnIndexOrThrow("Storecode")));
                ccsMaster.setDate(cur.getString(cur.getColumnIndexOrThrow("Date")));
                ccsMaster.setDisplay(cur.getString(cur.getColumnIndexOrThrow("Display")));
                ccsMasterList.add(ccsMaster);
                cur.moveToNext();
            }
        }
        if (cur != null)
            cur.close();

        return ccsMasterList;
    }

    public String getDependencyFromResponse(String defAns, String storeid, String projectid, String activityid, String ticketNo, String requiredReq, String task) {

        String answer = "";
        ticketNo = getTicket(ticketNo);

        if(ticketNo != null && !ticketNo.equalsIgnoreCase("") && !ticketNo.equalsIgnoreCase("null")) {
            String SQL = "select * from SMResponse where  date(responsedate) = date('now', 'localtime')  AND storecode='"
                    + storeid + "'  AND activitycode='" + activityid+ "'  AND ticketno = '" + ticketNo
                    + "'  AND projectid='" + projectid +
                    "'  Order By responsedate Desc Limit 1";

            Cursor cur1 = this.dbHelper.getCursor(SQL);
            if (cur1.getCount() > 0) {
                cur1.moveToFirst();
                answer = cur1.getString(cur1.getColumnIndex("response"));
            }
            if (cur1 != null)
                cur1.close();
        }else {
            String SQL = "select * from SMResponse where  date(responsedate) = date('now', 'localtime')  " +
                    "  AND storecode='" + storeid + "'  AND activitycode='" + activityid + "'  AND projectid='" + projectid +
                    "'  Order By responsedate Desc Limit 1";

            Cursor cur1 = this.dbHelper.getCursor(SQL);
            if (cur1.getCount() > 0) {
                cur1.moveToFirst();
                answer = cur1.getString(cur1.getColumnIndex("response"));
            }
            if (cur1 != null)
                cur1.close();
        }

        if(requiredReq != null && (answer == null
                || answer.equalsIgnoreCase("")
                || answer.trim().length() <= 0
                || answer.equalsIgnoreCase("null"))) {
            answer = getDefaultResponseForQuestion(storeid, projectid, ticketNo, activityid, task, null, -1, requiredReq);
        }

        if ((answer == null || answer.trim().length() == 0 || answer.equalsIgnoreCase(""))
                && defAns != null)
            return defAns;

        return answer;
    }

    public String getDependencyFromResponse(String storeid, String projectid, String activityid, String ticketNo, String user_Id) {

        String answer = "";
        ticketNo = getTicket(ticketNo);

        if(ticketNo != null && ticketNo != "" && !ticketNo.equalsIgnoreCase("") && !ticketNo.equalsIgnoreCase("null")) {
            String SQL = "select * from SMResponse where date(responsedate) = date('now', 'localtime') AND storecode='"
                    + storeid + "' AND activitycode='" + activityid + "' AND ticketno = '" + ticketNo + "' AND projectid='" + projectid +
                    "'  AND userid='" + user_Id + "' Order By responsedate Desc Limit 1";
            Cursor cur1 = this.dbHelper.getCursor(SQL);
            if (cur1.getCount() > 0) {
                cur1.moveToFirst();
                answer = cur1.getString(cur1.getColumnIndex("response"));
            }
            if (cur1 != null)
                cur1.close();
        }else{
            String SQL = "select * from SMResponse where date(responsedate) = date('now', 'localtime') AND storecode='"
                    + storeid + "' AND userid='" + user_Id + "' AND activitycode='" + activityid + "' AND projectid='" + projectid +
                    "'  Order By responsedate Desc Limit 1";
            Cursor cur1 = this.dbHelper.getCursor(SQL);
            if (cur1.getCount() > 0) {
                cur1.moveToFirst();
                answer = cur1.getString(cur1.getColumnIndex("response"));
            }
            if (cur1 != null)
                cur1.close();
        }
        return answer;
    }

    public boolean executeDependencyCondition(String condition) {
        String query = "select * from eldatec where " + condition + " limit 1";
        boolean flag = false;
        Cursor cursor = null;
        try {
            cursor = this.dbHelper.getCursor(query);
            if (cursor.getCount() > 0) {
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        Log.d(TAG, "executeDependencyCondition SQL : " + flag + " | " + query);
        return flag;
    }

    public boolean getTitleDependencyFromResponse(String storeid, String activityid, String ticketNo, String requiredReq, String task) {

        ticketNo = getTicket(ticketNo);
        boolean b = false;

        if(ticketNo != null && !ticketNo.equalsIgnoreCase("") && !ticketNo.equalsIgnoreCase("null")) {
            String SQL = "select * from K_ResponseMaster where  date(responsedate) = date('now', 'localtime')  " +
                    "AND storecode='" + storeid + "'  AND activitycode='" + activityid + "'  AND ticketno = '" + ticketNo +
                    "'  Order By responsedate Desc Limit 1";

            Cursor cur1 = this.dbHelper.getCursor(SQL);
            if (cur1.getCount() > 0) {
                cur1.moveToFirst();
                b = true;
            }
            if (cur1 != null)
                cur1.close();
        }else {
            String SQL = "select * from K_ResponseMaster where  date(responsedate) = date('now', 'localtime')  " +
                    "  AND storecode='" + storeid + "'  AND activitycode='" + activityid +
                    "'  Order By responsedate Desc Limit 1";

            Cursor cur1 = this.dbHelper.getCursor(SQL);
            if (cur1.getCount() > 0) {
                cur1.moveToFirst();
                b = true;
            }
            if (cur1 != null)
                cur1.close();
        }

        if(requiredReq == null) {
            return b;
        } else {
            return true;
        }
    }

    public String getDefaultResponseForQuestion(String storeid, String projectid, String ticketNo, String activityid, String task, String requiredReq, int index, String defReq) {
        String defaultResponse = "";

        if(defReq == null || defReq.equalsIgnoreCase("null") || defReq.equalsIgnoreCase("")) {
            return defaultResponse;
        }

        // Attribute references (Attr<n>) are looked up in DefaultResponse; anything else is a literal default
        Matcher matcher = Pattern.compile("Attr\\d+").matcher(defReq);
        if(matcher.matches()) {
            String sqlQuery = "SELECT DISTINCT " + defReq + " FROM DefaultResponse "+
                    " WHERE storeCode = '" + storeid + "' " +
                    " AND task = '" + task + "' " +
                    " AND UID = '" + ticketNo + "' " +
                    " AND projectid = '" + projectid + "' " +
                    " LIMIT 1 ";
            Cursor cursor = dbHelper.getCursor(sqlQuery);
            try {
                cursor = dbHelper.getCursor(sqlQuery);
                if (cursor.getCount() > 0) {
                    for (cursor.moveToFirst(); cursor != null && !cursor.isAfterLast(); cursor.moveToNext()) {
                        defaultResponse = cursor.getString(cursor.getColumnIndexOrThrow(defReq));
                    }
                }

            } catch (Exception e) {
            } finally {
                cursor.close();
            }
        } else {
            defaultResponse = defReq;
        }
        return defaultResponse;
    }

    public String getTaskDependencyCondition(final String taskID, String pTableName, final String storeCode) {
        String condition = "";
        String SQL = "SELECT * from " + "DEPENDENCY_" + pTableName + " where task1='" + taskID + "'" +
                " AND Upper(type) = 'TASK'"
                + " AND storecode='" + storeCode + "' ";
        Cursor cursor = dbHelper.getCursor(SQL);
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            condition = cursor.getString(cursor.getColumnIndex("condition"));
        }

        if(cursor != null)
            cursor.close();
        return condition;
    }

    public HashMap<String, SMCompletion> getCompStatusForTasks(
            String userid, String storecode, String projectid) {

        HashMap<String, SMCompletion> mapCompletion = new HashMap<String, SMCompletion>();

        final String SQL = "select userid,storecode,task1,thstatus,chstatus,status,ticketno,"
                + "sum(assigned) as assigned,sum(completed) as completed,sum(synced) as synced  "
                + "from SMReference WHERE storecode='" + storecode + "' "
                + " AND projectid = '" + projectid + "' "
                + " AND userid = '" + userid + "' "
                + " AND chstatus = '0' "
                + " AND date(responsedate)= DATE('NOW', 'LOCALTIME') group by storecode,task1";

        Cursor cursor = this.dbHelper.getCursor(SQL);

        if (cursor.getCount() > 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                SMCompletion completion = new SMCompletion();

                completion.setTask(cursor.getString(cursor
                        .getColumnIndexOrThrow("task1")));

                completion.setS_completed(Integer.parseInt(cursor.getString(cursor
                        .getColumnIndexOrThrow("completed"))));

                completion.setS_total(Integer.parseInt(cursor.getString(cursor
                        .getColumnIndexOrThrow("assigned"))));

                if (cursor.getColumnIndexOrThrow("synced") != -1)
                    completion.setS_synced(Integer.parseInt(cursor.getString(cursor
                            .getColumnIndexOrThrow("synced"))));

                mapCompletion.put(completion.getTask(), completion);
            }
        }
        if (cursor != null)
            cursor.close();
        return mapCompletion;
    }

    public HashMap<String, SMCompletion> getCompStatusForTaskID(
            String userid, String storecode, String projectid, String taskID) {

        HashMap<String, SMCompletion> mapCompletion = new HashMap<String, SMCompletion>();

        final String SQL = "select userid,storecode,task1,task2, thstatus,chstatus,status,ticketno,"
                + "sum(assigned) as assigned,sum(completed) as completed,sum(synced) as synced  "
                + "from SMReference WHERE storecode='" + storecode + "' "
                + " AND projectid = '" + projectid + "' "
                + " AND userid = '" + userid + "' "
                + " AND chstatus = '0' "
                + " AND taskid = '" + taskID + "' "
                + " AND date(responsedate)= DATE('NOW', 'LOCALTIME') group by storecode,task1";

        Cursor cursor = this.dbHelper.getCursor(SQL);

        if (cursor.getCount() > 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                SMCompletion completion = new SMCompletion();

                completion.setTask_ID(taskID);
                completion.setTask(cursor.getString(cursor
                        .getColumnIndexOrThrow("task1")));

                completion.setS_completed(Integer.parseInt(cursor.getString(cursor
                        .getColumnIndexOrThrow("completed"))));

                completion.setS_total(Integer.parseInt(cursor.getString(cursor
                        .getColumnIndexOrThrow("assigned"))));

                if (cursor.getColumnIndexOrThrow("synced") != -1)
                    completion.setS_synced(Integer.parseInt(cursor.getString(cursor
                            .getColumnIndexOrThrow("synced"))));

                mapCompletion.put(completion.task_ID, completion);
            }
        }
        if (cursor != null)
            cursor.close();
        return mapCompletion;
    }

    public void updateTaskHiddenStatus(final String projectid, final String userid,
                                       final String storecode, final String task_id, final boolean dbUpdate) {
        String whereClause = "";
        final ContentValues values = new ContentValues();
        final String condition = "userid='" + userid + "' And projectid='" + projectid
                + "' And storecode='" + storecode + "' And ";
        if (dbUpdate) {//Hide every task that is not in the given list (status 1)
            values.put("thstatus", "1");
            whereClause = condition + " task1 not in(" + task_id + ")";
        } else {//Make the given tasks visible (status 0)
            values.put("thstatus", "0");
            whereClause = condition + " task1 in(" + task_id + ")";
        }

        long nUpdated = this.dbHelper.update("SMReference", values, whereClause);
        Log.d("DB", "updateTaskHiddenStatus SQL " + nUpdated + " ==>" + whereClause);
    }

    public void updateTaskHiddenStatus1(final String projectid, final String userid,
                                        final String storecode, final String task_id, final String status) {
        String whereClause = "";
        final ContentValues values = new ContentValues();

        final String condition = "userid='" + userid + "' And projectid='" + projectid
                + "' And storecode='" + storecode + "' And ";
        values.put("thstatus", status);
        whereClause = condition + " task1 in(" + task_id + ")";
        long nUpdated = this.dbHelper.update("SMReference", values, whereClause);
        Log.d("DB", "updateTaskHiddenStatus1 SQL " + nUpdated + " ==>" + whereClause);
    }

    public void updateTaskHiddenStatus2(final String projectid, final String userid,
                                        final String storecode, final String task_id, final String status) {
        String whereClause = "";
        final ContentValues values = new ContentValues();
        final String condition = "userid='" + userid + "' And projectid='" + projectid
                + "' And storecode='" + storecode + "' And ";
        values.put("chstatus", status);
        whereClause = condition + " taskid in(" + task_id + ")";
        long nUpdated = this.dbHelper.update("SMReference", values, whereClause);
        Log.d("DB", "updateTaskHiddenStatus2 SQL " + nUpdated + " ==>" + whereClause);
    }

    public String getTaskType(String pTableName, String task_id, String storecode, String value, String groupBy) {
        // SELECT type FROM TABLENAME WHERE GROUPBY='VALUE' AND storecode='storecode'
        String type = "";
        String SQL = "SELECT type FROM " + "QUESTION_" + pTableName + " WHERE " + groupBy + "='" + value + "' "
                + "AND storecode='" + storecode + "' ";
        Cursor cursor = this.dbHelper.getCursor(SQL);

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
        }

        if(cursor != null)
            cursor.close();
        return type;
    }

    public String getTypeOf(String storecode, String groupBy, String value, String pTableName) {
        //select type from QUESTION_Checklist  where task1='Display' and storecode='12410'

        String type = "";
        String SQL = "select type from " + "QUESTION_" + pTableName + "  where " + groupBy + "='" + value + "' and storecode='" + storecode + "' order by category_order limit 1";

        Log.d(TAG, " getTypeOf SQL : " + SQL);
        Cursor cursor = this.dbHelper.getCursor(SQL);

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            type = cursor.getString(cursor.getColumnIndex("type"));
        }

        if(cursor != null)
            cursor.close();
        return type;
    }

    public String getTypeOfTask(String storecode, String groupBy, String value, String task, String pTableName) {
        //select type from QUESTION_Checklist  where task1='Display' and storecode='12410'

        String type = "";
        String SQL = "select type from " + "QUESTION_" + pTableName + "  where " + groupBy + "='" + value + "' " +
                "and task1 = '" + task + "' " +
                "and storecode='" + storecode + "' order by category_order limit 1";

        Log.d(TAG, " getTypeOf SQL : " + SQL);
        Cursor cursor = this.dbHelper.getCursor(SQL);

        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            type = cursor.getString(cursor.getColumnIndex("type"));
        }

        if(cursor != null)
            cursor.close();
        return type;
    }

    public ArrayList<String> getCategoryDependencyCondition(String task, String category, String type, String pTableName, String storecode) {
        final ArrayList<String> dependencyConditions = new ArrayList<String>();
        final String SQL = "SELECT * from " + "DEPENDENCY_" + pTableName + " where  Upper(task2)=Upper('" + category + "')"
                + " AND Upper(task1)=Upper('" + task + "') AND Upper(storecode)=Upper('" + storecode + "')"
                + " AND Upper(type)=Upper('" + type + "')";
        Cursor cursor = this.dbHelper.getCursor(SQL);

        if(cursor.getCount() > 0) {
            for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                final String condition = cursor.getString(cursor.getColumnIndex("condition"));
                dependencyConditions.add(condition);
            }
        }

        if(cursor != null)
            cursor.close();
        return dependencyConditions;
    }

    public HashMap<String, SMCompletion> getCompStatusForCategories(
            String userid, String storecode, String projectid, String task_id) {

        HashMap<String, SMCompletion> mapCompletion = new HashMap<String, SMCompletion>();

        final String SQL = "select userid,storecode,task1,taskid,thstatus,chstatus,status,ticketno,"
                + "sum(assigned) as assigned,sum(completed) as completed from SMReference where storecode='" + storecode + "'"
                + " AND userid='" + userid + "'"
                + " AND task1='" + task_id + "'"
                + " AND projectid='" + projectid + "'"
                + " AND date(responsedate)= DATE('NOW', 'LOCALTIME')"
                + " group by storecode,task1,taskid";
        Log.d(TAG, "getCompStatusForCategories SQL : " + SQL);
        Cursor cursor = this.dbHelper.getCursor(SQL);

        if(cursor.getCount() > 0) {
            for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                SMCompletion completion = new SMCompletion();

                completion.setTask(cursor.getString(cursor
                        .getColumnIndexOrThrow("task1")));

                completion.setTask_ID(cursor.getString(cursor
                        .getColumnIndexOrThrow("taskid")));

                completion.setAssigned(cursor.getInt(cursor
                        .getColumnIndexOrThrow("assigned")));

                completion.setCompleted(cursor.getInt(cursor
                        .getColumnIndexOrThrow("completed")));

                completion.setS_completed(cursor.getInt(cursor
                        .getColumnIndexOrThrow("chstatus")));
                mapCompletion.put(completion.getTask_ID(), completion);
            }
        }
        if(cursor != null)
            cursor.close();

        return mapCompletion;
    }

    public HashMap<String, SMCompletion> getCompStatusForCategoriesTask2 (
            String userid, String storecode, String projectid, String task_id) {

        HashMap<String, SMCompletion> mapCompletion = new HashMap<String, SMCompletion>();

        final String SQL = "select userid,storecode,task1,task2,task3,taskid,thstatus,chstatus,status,ticketno,"
                + "sum(assigned) as assigned,sum(completed) as completed from SMReference where storecode='" + storecode + "'"
                + " AND userid='" + userid + "'"
                + " AND task1='" + task_id + "'"
                + " AND projectid='" + projectid + "'"
                + " AND date(responsedate)= DATE('NOW', 'LOCALTIME')"
                + " group by storecode,task1,task2,task3,taskid";

        Log.d(TAG, "getCompStatusForCategories SQL : " + SQL);
        Cursor cursor = this.dbHelper.getCursor(SQL);

        if(cursor.getCount() > 0) {
            for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                SMCompletion completion = new SMCompletion();

                completion.setTask(cursor.getString(cursor
                        .getColumnIndexOrThrow("task1")));

                String task3 = cursor.getString(cursor.getColumnIndexOrThrow("task3"));

                completion.setTask_ID(cursor.getString(cursor
                        .getColumnIndexOrThrow("taskid")));

                completion.setAssigned(cursor.getInt(cursor
                        .getColumnIndexOrThrow("assigned")));

                completion.setCompleted(cursor.getInt(cursor
                        .getColumnIndexOrThrow("completed")));

                completion.setS_completed(cursor.getInt(cursor
                        .getColumnIndexOrThrow("chstatus")));

                mapCompletion.put(task3 + "|" + cursor.getString(cursor
                        .getColumnIndexOrThrow("taskid")), completion);
            }
        }
        if(cursor != null)
            cursor.close();

        return mapCompletion;
    }

    public boolean isTask3NullOrEmpty(String typeOfQquestion, String storeCode, String taskName, String taskCategory) {
        String SQL = "SELECT task3 FROM QUESTION_" + typeOfQquestion + " WHERE " +
                "storecode = '" + storeCode + "' " +
                "AND task1 = '" + taskCategory + "' AND " +
                "task2 = '" + taskName + "' LIMIT 1";
        Cursor cursor = this.dbHelper.getCursor(SQL);
        boolean b = false;
        int count = cursor.getCount();
        if(count > 0) {
            cursor.moveToFirst();
            for (; !cursor.isAfterLast(); cursor.moveToNext())
            {
                String task3 = cursor.getString(cursor
                        .getColumnIndexOrThrow("task3"));
                if(com.eldatec.smart.smart.utils.TextUtils.isEmpty(task3))
                    b = true;
            }

        }

        if(cursor != null)
            cursor.close();
        return b;
    }

    public void updateCompletionStatus(final SMReferenceTable SMReferenceTable, String userId) {
        final ContentValues values = new ContentValues();

        values.put("status", SMReferenceTable.getStatus());
        values.put("chstatus", SMReferenceTable.getChStatus());

        values.put("thstatus", SMReferenceTable.getThStatus());

        final String whereClause = " userid='" + userId + "' " +
                " And projectid='" + SMReferenceTable.getProjectid() + "' " +
                " And storecode='" + SMReferenceTable.getStoreCode() + "' " +
                " And task1='" + SMReferenceTable.getTask1() + "' " +
                "And taskid='" + SMReferenceTable.getTaskId() + "'";

        this.dbHelper.update("SMReference", values, whereClause);
    }

    public void updateCategoryHiddenStatus(final String projectid, final String storecode,
                                           final String task, final String task_id, final boolean dbUpdate, String userId) {
        String whereClause = "";
        final ContentValues values = new ContentValues();
        final String condition = " userid='" + userId + "' " +
                " And projectid='" + projectid + "' " +
                " And storecode='" + storecode + "' " +
                " And task1='" + task + "' And ";
        if (dbUpdate) {//Hide every category of the task that is not in the given list
            values.put("chstatus", "1");
            whereClause = condition + " taskid not in(" + task_id + ")";
        } else {//Make the given categories of the task visible
            values.put("chstatus", "0");
            whereClause = condition + " taskid in(" + task_id + ")";

        }
        long nUpdated = this.dbHelper.update("SMReference", values, whereClause);
        Log.d("DB", "updateCategoryHiddenStatus SQL " + nUpdated + " ==>" + whereClause);
    }

    /**
     * Method to check if an open ticket exists for store, user id, project id and sales type
     */
    public boolean isTicketSubmited(String activitycode, String salesType, String projectid, String userId) {
        boolean isOpen;

        String SQL = "select * from "
                + "SMSales"
                + " where storecode" + "='"
                + activitycode
                + "' AND userid" + " = '"
                + userId + "'" + " AND salestype = '"
                + salesType + "'" + " AND projectid = '"
                + projectid + "'" + " AND status=0";

        Cursor cursor = this.dbHelper.getCursor(SQL);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            isOpen = true;
        } else {
            isOpen = false;
        }

        if (cursor != null)
            cursor.close();
        return isOpen;
    }

    /**
     * Method to get all different order types of a particular project
     */
    public String[] getOrderTypesforCCS(String pTableName, String table, String where) {
        String SQL = "Select distinct display from " + table + "_" + pTableName + " where " + where;
        Cursor cursor = this.dbHelper.getCursor(SQL);
        ArrayList<String> list = new ArrayList<String>();
        if (cursor.getCount() > 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                list.add(new SMTicketMaster(cursor).display);
            }
        }
        if (cursor != null)
            cursor.close();
        return list.toArray(new String[list.size()]);
    }

    public String[] getOrderTypes(String task, String storecode, String pTableName) {
        String[] options = null;
        String SQL = "Select description from " + "QUESTION_" + pTableName + " where "
                + "task_id" + "='" + task + "'" + " AND storecode='" + storecode
                + "' AND UPPER(qtype) = UPPER('INFO')";
        Log.d("DBHELPER", "sales getDropdown" + SQL);
        Cursor cursor = this.dbHelper.getCursor(SQL);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            String options1 = cursor.getString(cursor
                    .getColumnIndex("description"));
            if (options1.contains("|")) {
                options = options1.split("\\|");
            } else {
                options = new String[]{ options1};
            }

        }

        if (cursor != null)
            cursor.close();
        return options;
    }

    public ArrayList<String> getFamily(String storecode, String pTableName) {
        ArrayList<String> family = new ArrayList<String>();

        String SQL = "Select distinct type from " + "STOCK_" + pTableName + " where "
                + "storecode" + "='" + storecode + "'";
        Log.d("DBHELPER", "sales getDropdown" + SQL);
        Cursor cursor = this.dbHelper.getCursor(SQL);

        if (cursor.getCount() > 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                String options1 = cursor.getString(cursor
                        .getColumnIndex("type"));
                family.add(options1);
            }
        }


        if (cursor != null)
            cursor.close();
        return family;
    }

    public ArrayList<String> getStockColumnValues(String pTableName, String column, String where, boolean distinct) {
        ArrayList<String> family = new ArrayList<String>();

        String SQL = distinct ? "Select  distinct " + column + " from " + "STOCK_" + pTableName + " where "
                : "Select " + column + " from " + "STOCK_" + pTableName + " where ";
        SQL = SQL + where;
        Log.d("DBHELPER", "sales getDropdown" + SQL);
        Cursor cursor = this.dbHelper.getCursor(SQL);

        if (cursor.getCount() > 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                String options1 = cursor.getString(cursor
                        .getColumnIndex(column));
                if(!com.eldatec.smart.smart.utils.TextUtils.isEmpty(options1))
                    family.add(options1);
            }
        }

        if (cursor != null)
            cursor.close();
        return family;
    }

    public String getOpenedTicketNo(String storecode, String salesType, String projectId, String useId, String status) {
        String ticketNo = "";

        String SQL = "SELECT Distinct ticketno from SMSales where storecode='"
                        + storecode + "' AND userid" + " = '"
                        + useId + "'" + " AND salestype = '"
                        + salesType + "'" + " AND status= " + status;

        Cursor cursor = this.dbHelper.getCursor(SQL);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            ticketNo = cursor.getString(cursor.getColumnIndex("ticketno"));
        }

        if (cursor != null)
            cursor.close();
        return ticketNo;
    }

    /**
     * Doubles single quotes so the value stays inside a '...' SQL literal; for example it's
     * becomes it''s. String.valueOf turns a null argument into the four-letter text null, so a
     * null filter matches rows holding that text rather than rows whose column is NULL.
     */
    private static String escape(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Doubles double quotes so the value stays inside a "..." quoted identifier; for example a"b
     * becomes a""b. Use this only for table or column names, never for values inside '...'
     * literals.
     */
    private static String escapeIdentifier(String value) {
        return String.valueOf(value).replace("\"", "\"\"");
    }

    /**
     * True when at least one row has this ticket, store, project, user and sales type, and its
     * status equals either of the two given statuses.
     */
    public boolean isOpenedTicketNo(String ticketNo, String storecode, String salestype, String projectid, String userid, String status, String status1) {

        boolean flag = false;
        String sql = "SELECT Distinct ticketno from SMSales where ticketno = '" + escape(ticketNo) + "' AND storecode='" +
                escape(storecode) + "' AND projectid = '" + escape(projectid) + "' AND userid = '" + escape(userid) + "' AND salestype = '" + escape(salestype) +
                "' AND (status= '" + escape(status) + "' OR status= '" + escape(status1) + "')";
        Cursor cursor = null;

        cursor = dbHelper.getCursor(sql);

        if (cursor.getCount() > 0) {
            flag = true;

        }
        if (cursor != null) {
            cursor.close();
        }
        return flag;
    }

    /**
     * Looks for attr10 among this store, project, user and sales type's rows whose status is
     * either given value. The ticket number takes no part in the match. An empty attr10 argument
     * always gives false.
     */
    public boolean isSerialNoAvailable(String ticketNo, String storecode, String salestype, String projectid, String userid, String status, String status1, String attr10) {

        boolean flag = false;
        String sql = "SELECT Distinct attr10 from SMSales where " +
                "storecode='" + escape(storecode) + "' AND projectid = '" + escape(projectid) + "' AND userid = '" + escape(userid) + "' AND salestype = '" + escape(salestype) +
                "' AND (status= '" + escape(status) + "' OR status= '" + escape(status1) + "')";
        Cursor cursor = null;

        cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {

                String temp = cursor.getString(cursor.getColumnIndex("attr10"));

                // Empty values on either side never count as a match, so an empty serial never
                // claims to be present.
                if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(temp) && com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(attr10)) {

                    // The comparison ignores case, so ABC and abc count as the same serial.
                    if (temp.equalsIgnoreCase(attr10)) {
                        flag = true;
                    }

                }

                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        return flag;
    }

    /**
     * Returns the attr12 of a row matching this ticket, store, project, user, serial (attr10) and
     * sales type whose status is the text 2, or an empty string when none qualifies. The status
     * arguments are not used in the query.
     */
    public String isAttr12Available(String ticketNo, String storecode, String salestype, String projectid, String userid, String status, String status1, String attr10) {

        String salesAttr12 = "";

        // DISTINCT runs over the attr12 and status pair, so one serial can yield several rows.
        String sql = "SELECT Distinct attr12,status from SMSales where ticketno = '" + escape(ticketNo) + "' AND storecode='" +
                escape(storecode) + "' AND projectid = '" + escape(projectid) + "' AND userid = '" + escape(userid) + "' AND attr10 = '" + escape(attr10) + "'" + " AND salestype = '" + escape(salestype) + "'";
        Cursor cursor = null;

        cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {

                String temp = cursor.getString(cursor.getColumnIndex("attr12"));
                String status2 = cursor.getString(cursor.getColumnIndex("status"));

                if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(temp) && com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(status2)) {

                    // When several rows have status 2, the loop keeps overwriting, so the last row
                    // in cursor order wins. The query has no ORDER BY, so that order is whatever
                    // SQLite returns.
                    if (status2.equalsIgnoreCase("2")) {
                        salesAttr12 = temp;
                    }

                }

                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        return salesAttr12;
    }

    /**
     * Returns every matching ticket as a comma-separated list of quoted values, for example
     * 'T1','T2', in a form that fits inside an SQL IN (...). It returns an empty string when
     * nothing matches, and projectid takes no part in the filter.
     */
    public String getOpenedTicketNoForOpening(String storecode, String salestype, String projectid, String userid, String status) {

        String strTicketNo = "";
        String sql = "SELECT Distinct ticketno from SMSales where storecode='"
                + escape(storecode) + "' AND userid = '" + escape(userid) + "' AND salestype = '" + escape(salestype) + "' AND status= '" + escape(status) + "'";
        Cursor cursor = null;

        cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {

            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                // The separator goes in only after the first entry. An empty result string is what
                // marks the first pass.
                if (!(com.eldatec.smart.smart.utils.TextUtils.isEmpty(strTicketNo))) {
                    strTicketNo += ",";
                }

                // The ticket value is wrapped in quotes as read, without escape().
                strTicketNo += "'" + cursor.getString(cursor.getColumnIndex("ticketno")) + "'";
                cursor.moveToNext();
            }

        }

        if (cursor != null) {
            cursor.close();
        }
        return strTicketNo;
    }

    /**
     * Returns responsedate of the first row for this store, user and sales type with status 0, or
     * an empty string when there is none. With several distinct dates and no ORDER BY, which one
     * comes first is up to SQLite. projectid is not used.
     */
    public String getOpenedTicketDate(String storecode, String salestype, String projectid, String userid) {

        String date = "";
        String sql = "SELECT Distinct responsedate from SMSales where storecode='"
                + escape(storecode) + "' AND userid = '" + escape(userid) + "' AND salestype = '" + escape(salestype) + "' AND status=0";

        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {

            cursor.moveToFirst();
            // If the stored responsedate is NULL, the result is null, not an empty string.
            date = cursor.getString(cursor.getColumnIndex("responsedate"));
        }

        if (cursor != null) {
            cursor.close();
        }

        return date;
    }

    /**
     * Returns the ticket number of an open row (status '0') for this user, store, sales type and
     * project. When several rows match, the last one read wins. When none matches, the result is
     * null rather than an empty string.
     */
    public String getTicketFromSalesMaster(String userId, String storecode, String stype, String pid) {
        String ticketno = null;
        String sql = ("SELECT ticketno FROM SMSales WHERE userid='" + escape(userId) + "' " + " AND storecode='" + escape(storecode) + "' " +
                " AND salestype='" + escape(stype) + "' " + " AND projectid='" + escape(pid) + "' " + " AND status='0'");
        Cursor cursor = null;

        cursor = dbHelper.getCursor(sql);
        int count = cursor.getCount();

        if (count > 0) {
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                ticketno = cursor.getString(cursor.getColumnIndex("ticketno"));
                cursor.moveToNext();

            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return ticketno;

    }

    /**
     * True only when the first column of the first matching row reads as the integer 1. That
     * column is ticketno, and getInt converts its stored value using SQLite's text-to-integer
     * rules. No match gives false.
     */
    public boolean checkSalesTicket(String ticketnO, String projectid) {

        int valueInt = 0;
        Cursor c = null;
        boolean valueBool = false;
        String countQuery = "Select ticketno from SMSales where ticketno='" + escape(ticketnO) +
                "' AND projectid='" + escape(projectid) + "' limit 1";
        c = dbHelper.getCursor(countQuery);
        if (c.getCount() > 0) {
            c.moveToFirst();
            valueInt = c.getInt(0);
            if (valueInt == 1) {
                valueBool = true;

            }

        }
        if (c != null) {
            c.close();
        }
        return valueBool;

    }

    /**
     * strDate is either the word all, compared without regard to case, which reads the whole
     * table, or a complete SQL statement that is run as given. A null strDate throws before any
     * query runs.
     */
    public ArrayList<SMOrderHistory> getOrderHistorydata(String strDate) {
        ArrayList<SMOrderHistory> mylist = new ArrayList<SMOrderHistory>();
        SMOrderHistory oHistory = null;
        // Each row is handed to SMOrderHistory, which reads its own columns from the cursor
        // positioned on that row.
        String query = "select * from SMSales";
        if (!strDate.equalsIgnoreCase("all")) {
            query = strDate;

        }
        Log.d("DBHELPER", "sales getOrderHistorydata" + query);
        Cursor cursor = dbHelper.getCursor(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                oHistory = new SMOrderHistory(cursor);

                mylist.add(oHistory);

                cursor.moveToNext();
            }
        }

        return mylist;
    }

    /**
     * Same strDate contract as getOrderHistorydata: either all or a complete SQL statement. A null
     * strDate throws.
     */
    public ArrayList<SMSalesMaster> getSalesdata(String strDate) {
        ArrayList<SMSalesMaster> mylist = new ArrayList<SMSalesMaster>();
        SMSalesMaster iSalesData = null;
        String query = "select * from SMSales";
        if (!strDate.equalsIgnoreCase("all")) {
            query = strDate;
        }
        Log.d("DBHELPER", "sales getRESummary" + query);
        Cursor cursor = dbHelper.getCursor(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                iSalesData = new SMSalesMaster();

                // Every column is optional. A statement that selects only some columns still
                // works, and absent columns leave the model's defaults untouched.
                if (cursor.getColumnIndex("userid") != -1) {
                    iSalesData.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                }
                if (cursor.getColumnIndex("projectid") != -1) {
                    iSalesData.setProjectId(cursor.getString(cursor.getColumnIndex("projectid")));
                }
                if (cursor.getColumnIndex("storecode") != -1) {
                    iSalesData.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                }
                if (cursor.getColumnIndex("responsedate") != -1) {
                    iSalesData.setDate(cursor.getString(cursor.getColumnIndex("responsedate")));
                }

                if (cursor.getColumnIndex("attr3") != -1) {
                    iSalesData.setAttr3(cursor.getString(cursor.getColumnIndex("attr3")));
                }
                if (cursor.getColumnIndex("ticketno") != -1) {
                    iSalesData.setTicketNo(cursor.getString(cursor.getColumnIndex("ticketno")));
                }
                if (cursor.getColumnIndex("billdate") != -1) {
                    iSalesData.setBilldate(cursor.getString(cursor.getColumnIndex("billdate")));
                }
                if (cursor.getColumnIndex("salestype") != -1) {
                    iSalesData.setSalesType(cursor.getString(cursor.getColumnIndex("salestype")));
                }
                if (cursor.getColumnIndex("sr") != -1) {
                    iSalesData.setSr(cursor.getString(cursor.getColumnIndex("sr")));
                }
                if (cursor.getColumnIndex("maxsr") != -1) {
                    iSalesData.setMaxSr(cursor.getString(cursor.getColumnIndex("maxsr")));
                }
                if (cursor.getColumnIndex("basepackcode") != -1) {
                    iSalesData.setBasepackcode(cursor.getString(cursor.getColumnIndex("basepackcode")));
                }
                if (cursor.getColumnIndex("pkd") != -1) {
                    iSalesData.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                }
                if (cursor.getColumnIndex("mrp") != -1) {
                    // mrp is read as a double here, so fractional prices are kept.
                    iSalesData.setMrp(cursor.getDouble(cursor.getColumnIndex("mrp")));
                }
                if (cursor.getColumnIndex("qty") != -1) {
                    iSalesData.setQty(cursor.getInt(cursor.getColumnIndex("qty")));
                }
                if (cursor.getColumnIndex("status") != -1) {
                    iSalesData.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                }
                if (cursor.getColumnIndex("sync") != -1) {
                    iSalesData.setSync(cursor.getInt(cursor.getColumnIndex("sync")));
                }
                if (cursor.getColumnIndex("family") != -1) {
                    iSalesData.setFamily(cursor.getString(cursor.getColumnIndex("family")));
                }
                if (cursor.getColumnIndex("type") != -1) {
                    iSalesData.setType(cursor.getString(cursor.getColumnIndex("type")));
                }
                if (cursor.getColumnIndex("description") != -1) {
                    iSalesData.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                }
                // h, sd and es are stored as text and parsed to int. A NULL or non-numeric value
                // makes parseInt throw, and the catch stores -1 in its place. For example, 12
                // gives 12, while 12.5 or an empty cell gives -1.
                if (cursor.getColumnIndex("h") != -1) {
                    try {
                        iSalesData.setH(Integer.parseInt(cursor.getString(cursor.getColumnIndex("h"))));
                    } catch (Exception e) {
                        iSalesData.setH(-1);
                    }
                }
                if (cursor.getColumnIndex("sd") != -1) {
                    try {
                        iSalesData.setSd(Integer.parseInt(cursor.getString(cursor.getColumnIndex("sd"))));
                    } catch (Exception e) {
                        iSalesData.setSd(-1);
                    }
                }
                if (cursor.getColumnIndex("es") != -1) {
                    try {
                        iSalesData.setEs(Integer.parseInt(cursor.getString(cursor.getColumnIndex("es"))));
                    } catch (Exception e) {
                        iSalesData.setEs(-1);
                    }
                }
                if (cursor.getColumnIndex("attr1") != -1) {
                    iSalesData.setAttr1(cursor.getString(cursor.getColumnIndex("attr1")));
                }
                if (cursor.getColumnIndex("attr2") != -1) {
                    iSalesData.setAttr2(cursor.getString(cursor.getColumnIndex("attr2")));
                }
                // attr3 is also read above, right after responsedate. Both reads take the same
                // column of the same row.
                if (cursor.getColumnIndex("attr3") != -1) {
                    iSalesData.setAttr3(cursor.getString(cursor.getColumnIndex("attr3")));
                }
                if (cursor.getColumnIndex("attr4") != -1) {
                    iSalesData.setAttr4(cursor.getString(cursor.getColumnIndex("attr4")));
                }
                if (cursor.getColumnIndex("attr5") != -1) {
                    iSalesData.setAttr5(cursor.getString(cursor.getColumnIndex("attr5")));
                }
                if (cursor.getColumnIndex("attr6") != -1) {
                    iSalesData.setAttr6(cursor.getString(cursor.getColumnIndex("attr6")));
                }
                if (cursor.getColumnIndex("attr7") != -1) {
                    iSalesData.setAttr7(cursor.getString(cursor.getColumnIndex("attr7")));
                }
                if (cursor.getColumnIndex("attr8") != -1) {
                    iSalesData.setAttr8(cursor.getString(cursor.getColumnIndex("attr8")));
                }
                if (cursor.getColumnIndex("attr9") != -1) {
                    iSalesData.setAttr9(cursor.getString(cursor.getColumnIndex("attr9")));
                }
                if (cursor.getColumnIndex("attr10") != -1) {
                    iSalesData.setAttr10(cursor.getString(cursor.getColumnIndex("attr10")));
                }
                if (cursor.getColumnIndex("attr11") != -1) {
                    iSalesData.setAttr11(cursor.getString(cursor.getColumnIndex("attr11")));
                }
                if (cursor.getColumnIndex("attr12") != -1) {
                    iSalesData.setAttr12(cursor.getString(cursor.getColumnIndex("attr12")));
                }
                if (cursor.getColumnIndex("attr13") != -1) {
                    iSalesData.setAttr13(cursor.getString(cursor.getColumnIndex("attr13")));
                }
                if (cursor.getColumnIndex("attr14") != -1) {
                    iSalesData.setAttr14(cursor.getString(cursor.getColumnIndex("attr14")));
                }
                if (cursor.getColumnIndex("attr15") != -1) {
                    iSalesData.setAttr15(cursor.getString(cursor.getColumnIndex("attr15")));
                }
                if (cursor.getColumnIndex("attr16") != -1) {
                    iSalesData.setAttr16(cursor.getString(cursor.getColumnIndex("attr16")));
                }
                if (cursor.getColumnIndex("attr17") != -1) {
                    iSalesData.setAttr17(cursor.getString(cursor.getColumnIndex("attr17")));
                }
                if (cursor.getColumnIndex("attr18") != -1) {
                    iSalesData.setAttr18(cursor.getString(cursor.getColumnIndex("attr18")));
                }
                if (cursor.getColumnIndex("attr19") != -1) {
                    iSalesData.setAttr19(cursor.getString(cursor.getColumnIndex("attr19")));
                }
                if (cursor.getColumnIndex("attr20") != -1) {
                    iSalesData.setAttr20(cursor.getString(cursor.getColumnIndex("attr20")));
                }
                if (cursor.getColumnIndex("sac") != -1) {
                    iSalesData.setSac(cursor.getInt(cursor.getColumnIndex("sac")));
                }

                if (cursor.getColumnIndex("sales") != -1) {
                    iSalesData.setSales(cursor.getString(cursor.getColumnIndex("sales")));
                }

                // Only this list-building method copies barcode; getSalesdataObject does not.
                if (cursor.getColumnIndex("barcode") != -1) {
                    iSalesData.setBarcode(cursor.getString(cursor.getColumnIndex("barcode")));
                }

                // One new model per row, so list order follows cursor order.
                mylist.add(iSalesData);

                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        return mylist;
    }

    /**
     * Lists the distinct sales types this store, user and project has in smsales, leaving out
     * every type returned by the subquery on that project's stock table.
     */
    public ArrayList<String> getSalesdataforType(String projectid, String storecode, String userid) {
        ArrayList<String> mylist = new ArrayList<String>();

        // The stock table name is built from the project id; for example, project 12 reads
        // "stock_12". The name is double-quoted and passed through escapeIdentifier, so characters
        // that are not valid in a bare identifier still make a usable name.
        String query = "Select distinct type from smsales where " +
                "" + "type not in ( select distinct A.type from \"stock_" + escapeIdentifier(projectid) + "\" A LEFT OUTER JOIN smsales B on A.family = B.family and A.storecode = B.storecode WHERE B.family IS NULL AND B.salestype = 'PTP' and A.storecode = '" + escape(storecode) +
                "'" + " AND islisted = '1') AND " +
                "" + "storecode='" + escape(storecode) + "' AND userid = '" + escape(userid) + "' AND projectid = '" + escape(projectid) + "'";
        Cursor cursor = null;
        cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // A type stored as NULL is added as a null entry, because nothing filters it out.
                mylist.add(cursor.getString(cursor.getColumnIndex("type")));

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return mylist;
    }

    /**
     * Same strDate contract as getSalesdata: either all or a complete SQL statement. A single
     * model is reused for every row, so each column ends up holding the value from the last row
     * read. An empty result returns a freshly constructed model, never null.
     */
    public SMSalesMaster getSalesdataObject(String strDate) {
        SMSalesMaster iSalesData = new SMSalesMaster();
        String query = "select * from SMSales";
        if (!strDate.equalsIgnoreCase("all")) {
            query = strDate;
        }
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                if (cursor.getColumnIndex("userid") != -1) {
                    iSalesData.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                }
                if (cursor.getColumnIndex("projectid") != -1) {
                    iSalesData.setProjectId(cursor.getString(cursor.getColumnIndex("projectid")));
                }
                if (cursor.getColumnIndex("storecode") != -1) {
                    iSalesData.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                }
                if (cursor.getColumnIndex("responsedate") != -1) {
                    iSalesData.setDate(cursor.getString(cursor.getColumnIndex("responsedate")));
                }
                if (cursor.getColumnIndex("ticketno") != -1) {
                    iSalesData.setTicketNo(cursor.getString(cursor.getColumnIndex("ticketno")));
                }
                if (cursor.getColumnIndex("billdate") != -1) {
                    iSalesData.setBilldate(cursor.getString(cursor.getColumnIndex("billdate")));
                }
                if (cursor.getColumnIndex("salestype") != -1) {
                    iSalesData.setSalesType(cursor.getString(cursor.getColumnIndex("salestype")));
                }
                if (cursor.getColumnIndex("sr") != -1) {
                    iSalesData.setSr(cursor.getString(cursor.getColumnIndex("sr")));
                }
                if (cursor.getColumnIndex("maxsr") != -1) {
                    iSalesData.setMaxSr(cursor.getString(cursor.getColumnIndex("maxsr")));
                }
                if (cursor.getColumnIndex("basepackcode") != -1) {
                    iSalesData.setBasepackcode(cursor.getString(cursor.getColumnIndex("basepackcode")));
                }
                if (cursor.getColumnIndex("pkd") != -1) {
                    iSalesData.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                }
                if (cursor.getColumnIndex("mrp") != -1) {
                    // mrp is read with getInt here, so any fraction is dropped; for example, 49.5
                    // becomes 49.
                    iSalesData.setMrp(cursor.getInt(cursor.getColumnIndex("mrp")));
                }
                if (cursor.getColumnIndex("qty") != -1) {
                    iSalesData.setQty(cursor.getInt(cursor.getColumnIndex("qty")));
                }
                if (cursor.getColumnIndex("status") != -1) {
                    iSalesData.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                }
                if (cursor.getColumnIndex("sync") != -1) {
                    iSalesData.setSync(cursor.getInt(cursor.getColumnIndex("sync")));
                }

                if (cursor.getColumnIndex("family") != -1) {
                    iSalesData.setFamily(cursor.getString(cursor.getColumnIndex("family")));
                }
                if (cursor.getColumnIndex("type") != -1) {
                    iSalesData.setType(cursor.getString(cursor.getColumnIndex("type")));
                }
                if (cursor.getColumnIndex("description") != -1) {
                    iSalesData.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                }
                // Same parsing rule as in getSalesdata: text that does not parse as an int, or
                // NULL, stores -1.
                if (cursor.getColumnIndex("h") != -1) {

                    try {
                        iSalesData.setH(Integer.parseInt(cursor.getString(cursor.getColumnIndex("h"))));
                    } catch (Exception e) {
                        iSalesData.setH(-1);
                    }
                }
                if (cursor.getColumnIndex("sd") != -1) {
                    try {
                        iSalesData.setSd(Integer.parseInt(cursor.getString(cursor.getColumnIndex("sd"))));
                    } catch (Exception e) {
                        iSalesData.setSd(-1);
                    }
                }
                if (cursor.getColumnIndex("es") != -1) {
                    try {
                        iSalesData.setEs(Integer.parseInt(cursor.getString(cursor.getColumnIndex("es"))));
                    } catch (Exception e) {
                        iSalesData.setEs(-1);
                    }
                }
                if (cursor.getColumnIndex("attr1") != -1) {
                    iSalesData.setAttr1(cursor.getString(cursor.getColumnIndex("attr1")));
                }
                if (cursor.getColumnIndex("attr2") != -1) {
                    iSalesData.setAttr2(cursor.getString(cursor.getColumnIndex("attr2")));
                }
                if (cursor.getColumnIndex("attr3") != -1) {
                    iSalesData.setAttr3(cursor.getString(cursor.getColumnIndex("attr3")));
                }
                if (cursor.getColumnIndex("attr4") != -1) {
                    iSalesData.setAttr4(cursor.getString(cursor.getColumnIndex("attr4")));
                }
                if (cursor.getColumnIndex("attr5") != -1) {
                    iSalesData.setAttr5(cursor.getString(cursor.getColumnIndex("attr5")));
                }
                if (cursor.getColumnIndex("attr6") != -1) {
                    iSalesData.setAttr6(cursor.getString(cursor.getColumnIndex("attr6")));
                }
                if (cursor.getColumnIndex("attr7") != -1) {
                    iSalesData.setAttr7(cursor.getString(cursor.getColumnIndex("attr7")));
                }
                if (cursor.getColumnIndex("attr8") != -1) {
                    iSalesData.setAttr8(cursor.getString(cursor.getColumnIndex("attr8")));
                }
                if (cursor.getColumnIndex("attr9") != -1) {
                    iSalesData.setAttr9(cursor.getString(cursor.getColumnIndex("attr9")));
                }
                if (cursor.getColumnIndex("attr10") != -1) {
                    iSalesData.setAttr10(cursor.getString(cursor.getColumnIndex("attr10")));
                }
                if (cursor.getColumnIndex("attr11") != -1) {
                    iSalesData.setAttr11(cursor.getString(cursor.getColumnIndex("attr11")));
                }
                if (cursor.getColumnIndex("attr12") != -1) {
                    iSalesData.setAttr12(cursor.getString(cursor.getColumnIndex("attr12")));
                }
                if (cursor.getColumnIndex("attr13") != -1) {
                    iSalesData.setAttr13(cursor.getString(cursor.getColumnIndex("attr13")));
                }
                if (cursor.getColumnIndex("attr14") != -1) {
                    iSalesData.setAttr14(cursor.getString(cursor.getColumnIndex("attr14")));
                }
                if (cursor.getColumnIndex("attr15") != -1) {
                    iSalesData.setAttr15(cursor.getString(cursor.getColumnIndex("attr15")));
                }
                if (cursor.getColumnIndex("attr16") != -1) {
                    iSalesData.setAttr16(cursor.getString(cursor.getColumnIndex("attr16")));
                }
                if (cursor.getColumnIndex("attr17") != -1) {
                    iSalesData.setAttr17(cursor.getString(cursor.getColumnIndex("attr17")));
                }
                if (cursor.getColumnIndex("attr18") != -1) {
                    iSalesData.setAttr18(cursor.getString(cursor.getColumnIndex("attr18")));
                }
                if (cursor.getColumnIndex("attr19") != -1) {
                    iSalesData.setAttr19(cursor.getString(cursor.getColumnIndex("attr19")));
                }
                if (cursor.getColumnIndex("attr20") != -1) {
                    iSalesData.setAttr20(cursor.getString(cursor.getColumnIndex("attr20")));
                }
                if (cursor.getColumnIndex("sac") != -1) {
                    iSalesData.setSac(cursor.getInt(cursor.getColumnIndex("sac")));
                }
                if (cursor.getColumnIndex("sales") != -1) {
                    iSalesData.setSales(cursor.getString(cursor.getColumnIndex("sales")));
                }

                // No break follows, so every row overwrites the fields the previous row set.
                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        return iSalesData;
    }

    /**
     * Reads one SMInvoiceMaster per row. All values are copied as text, amounts and dates
     * included, with no parsing or formatting. An empty result gives an empty list, never null.
     */
    public ArrayList<SMInvoiceMaster> getInvoiceData(String sql_stringBuilder) {
        ArrayList<SMInvoiceMaster> smInvoiceMastersList = new ArrayList<>();
        // The caller's SQL string is run as given. The columns it selects decide which fields get
        // filled.
        Cursor cursor = dbHelper.getCursor(sql_stringBuilder);
        // Rows are walked from the first until past the last. With zero rows the loop is skipped
        // and the list stays empty.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // A new object for each row, so list entries never share state.
                SMInvoiceMaster smInvoiceMaster = new SMInvoiceMaster();
                // getColumnIndex returns -1 for a column the query did not select, and reading at
                // -1 would fail. That is why every read is guarded by this check.
                if (cursor.getColumnIndex("projectid") != -1) {
                    smInvoiceMaster.setProjectid(cursor.getString(cursor.getColumnIndex("projectid")));
                }
                if (cursor.getColumnIndex("userid") != -1) {
                    smInvoiceMaster.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                }

                if (cursor.getColumnIndex("storecode") != -1) {
                    smInvoiceMaster.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                }
                if (cursor.getColumnIndex("invoiceid") != -1) {
                    smInvoiceMaster.setInvoiceid(cursor.getString(cursor.getColumnIndex("invoiceid")));
                }
                if (cursor.getColumnIndex("agingdays") != -1) {
                    smInvoiceMaster.setAgingdays(cursor.getString(cursor.getColumnIndex("agingdays")));
                }
                if (cursor.getColumnIndex("invoiceamt") != -1) {
                    smInvoiceMaster.setInvoiceamt(cursor.getString(cursor.getColumnIndex("invoiceamt")));
                }
                if (cursor.getColumnIndex("invoicepaymentamt") != -1) {
                    smInvoiceMaster.setInvoicepaymentamt(cursor.getString(cursor.getColumnIndex("invoicepaymentamt")));
                }
                if (cursor.getColumnIndex("invoicedate") != -1) {
                    smInvoiceMaster.setInvoicedate(cursor.getString(cursor.getColumnIndex("invoicedate")));
                }
                if (cursor.getColumnIndex("oldpayment") != -1) {
                    smInvoiceMaster.setOldpayment(cursor.getString(cursor.getColumnIndex("oldpayment")));
                }
                smInvoiceMastersList.add(smInvoiceMaster);
                cursor.moveToNext();
            }
        }
        // The cursor is closed before the list is returned. The model objects hold only values
        // already read out, so they stay usable after the close.
        if (cursor != null) {
            cursor.close();
        }
        return smInvoiceMastersList;
    }

    /**
     * Builds one SMStockMaster per row. Several columns map to setters or fields with different
     * names, so SQL aliases must match the column names checked here, not the setter names.
     */
    public ArrayList<SMStockMaster> getStockdata(String sql_stringBuilder, String... args) {
        ArrayList<SMStockMaster> smStockMastersList = new ArrayList<>();
        Cursor cursor = dbHelper.getCursorArgs(sql_stringBuilder, args);
        Log.e("DevTag"," check query "+sql_stringBuilder);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMStockMaster smStockMaster = new SMStockMaster();
                if (cursor.getColumnIndex("storecode") != -1) {
                    smStockMaster.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                }
                // _id and qty are the only columns read as integers in this reader. Every other
                // column is read as text, including prices, amounts and stock figures.
                if (cursor.getColumnIndex("_id") != -1) {
                    smStockMaster.id = cursor.getInt(cursor.getColumnIndex("_id"));
                }
                if (cursor.getColumnIndex("brand") != -1) {
                    smStockMaster.setBrand(cursor.getString(cursor.getColumnIndex("brand")));
                }
                if (cursor.getColumnIndex("category") != -1) {
                    smStockMaster.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                }
                if (cursor.getColumnIndex("type") != -1) {
                    smStockMaster.setType(cursor.getString(cursor.getColumnIndex("type")));
                }
                if (cursor.getColumnIndex("family") != -1) {
                    smStockMaster.setFamily(cursor.getString(cursor.getColumnIndex("family")));
                }
                if (cursor.getColumnIndex("description") != -1) {
                    smStockMaster.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                }
                if (cursor.getColumnIndex("basepackcode") != -1) {
                    smStockMaster.setBasepackCode(cursor.getString(cursor.getColumnIndex("basepackcode")));
                }
                if (cursor.getColumnIndex("pkd") != -1) {
                    smStockMaster.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                }
                if (cursor.getColumnIndex("mrp") != -1) {
                    smStockMaster.setMrp(cursor.getString(cursor.getColumnIndex("mrp")));
                }
                if (cursor.getColumnIndex("islisted") != -1) {
                    smStockMaster.setIslisted(cursor.getString(cursor.getColumnIndex("islisted")));
                }

                if (cursor.getColumnIndex("nolistedreason") != -1) {
                    smStockMaster.noListedReason = cursor.getString(cursor.getColumnIndex("nolistedreason"));
                }
                if (cursor.getColumnIndex("mandatory") != -1) {
                    smStockMaster.setMandatory(cursor.getString(cursor.getColumnIndex("mandatory")));
                }
                if (cursor.getColumnIndex("is_promotion") != -1) {
                    smStockMaster.isPromotion = cursor.getString(cursor.getColumnIndex("is_promotion"));
                }
                if (cursor.getColumnIndex("openingstock") != -1) {
                    smStockMaster.setOpeningstock(cursor.getString(cursor.getColumnIndex("openingstock")));
                }
                if (cursor.getColumnIndex("receipts") != -1) {
                    smStockMaster.setReceipts(cursor.getString(cursor.getColumnIndex("receipts")));
                }
                if (cursor.getColumnIndex("sales") != -1) {
                    smStockMaster.setSales(cursor.getString(cursor.getColumnIndex("sales")));
                }
                if (cursor.getColumnIndex("barcode") != -1) {
                    smStockMaster.setBarcode(cursor.getString(cursor.getColumnIndex("barcode")));
                }
                if (cursor.getColumnIndex("salesreturn") != -1) {
                    smStockMaster.setSalesreturn(cursor.getString(cursor.getColumnIndex("salesreturn")));
                }
                if (cursor.getColumnIndex("stockreturn") != -1) {
                    smStockMaster.setStockreturn(cursor.getString(cursor.getColumnIndex("stockreturn")));
                }
                if (cursor.getColumnIndex("sac") != -1) {
                    smStockMaster.setSac(cursor.getString(cursor.getColumnIndex("sac")));
                }

                if (cursor.getColumnIndex("packet") != -1) {
                    smStockMaster.setPacket(cursor.getString(cursor.getColumnIndex("packet")));
                }
                if (cursor.getColumnIndex("maxpacket") != -1) {
                    smStockMaster.setMaxpacket(cursor.getString(cursor.getColumnIndex("maxpacket")));
                }
                if (cursor.getColumnIndex("st_mrp") != -1) {
                    smStockMaster.st = cursor.getString(cursor.getColumnIndex("st_mrp"));
                }
                if (cursor.getColumnIndex("rt_mrp") != -1) {
                    smStockMaster.rt = cursor.getString(cursor.getColumnIndex("rt_mrp"));
                }
                if (cursor.getColumnIndex("dt_mrp") != -1) {
                    smStockMaster.dt = cursor.getString(cursor.getColumnIndex("dt_mrp"));
                }
                if (cursor.getColumnIndex("sr") != -1) {
                    smStockMaster.setSr(cursor.getString(cursor.getColumnIndex("sr")));
                }
                if (cursor.getColumnIndex("maxsr") != -1) {
                    smStockMaster.setMaxsr(cursor.getString(cursor.getColumnIndex("maxsr")));
                }

                if (cursor.getColumnIndex("ean") != -1) {
                    smStockMaster.setEAN(cursor.getString(cursor.getColumnIndex("ean")));
                }
                if (cursor.getColumnIndex("mop") != -1) {
                    smStockMaster.setMOP(cursor.getString(cursor.getColumnIndex("mop")));
                }

                if (cursor.getColumnIndex("attr1") != -1) {
                    smStockMaster.setAttr1(cursor.getString(cursor.getColumnIndex("attr1")));
                }
                if (cursor.getColumnIndex("attr2") != -1) {
                    smStockMaster.setAttr2(cursor.getString(cursor.getColumnIndex("attr2")));
                }
                if (cursor.getColumnIndex("attr3") != -1) {
                    smStockMaster.setAttr3(cursor.getString(cursor.getColumnIndex("attr3")));
                }
                if (cursor.getColumnIndex("attr4") != -1) {
                    smStockMaster.setAttr4(cursor.getString(cursor.getColumnIndex("attr4")));
                }
                if (cursor.getColumnIndex("attr5") != -1) {
                    smStockMaster.setAttr5(cursor.getString(cursor.getColumnIndex("attr5")));
                }
                if (cursor.getColumnIndex("attr6") != -1) {
                    smStockMaster.setAttr6(cursor.getString(cursor.getColumnIndex("attr6")));
                }
                if (cursor.getColumnIndex("attr7") != -1) {
                    smStockMaster.setAttr7(cursor.getString(cursor.getColumnIndex("attr7")));
                }
                if (cursor.getColumnIndex("attr8") != -1) {
                    smStockMaster.setAttr8(cursor.getString(cursor.getColumnIndex("attr8")));
                }
                if (cursor.getColumnIndex("attr9") != -1) {
                    smStockMaster.setAttr9(cursor.getString(cursor.getColumnIndex("attr9")));
                }
                if (cursor.getColumnIndex("attr10") != -1) {
                    smStockMaster.setAttr10(cursor.getString(cursor.getColumnIndex("attr10")));
                }

                if (cursor.getColumnIndex("mop") != -1) {
                    smStockMaster.setMOP(cursor.getString(cursor.getColumnIndex("mop")));
                }
                if (cursor.getColumnIndex("mop") != -1) {
                    smStockMaster.setMOP(cursor.getString(cursor.getColumnIndex("mop")));
                }

                if (cursor.getColumnIndex("comments") != -1) {
                    smStockMaster.setComments(cursor.getString(cursor.getColumnIndex("comments")));
                }
                if (cursor.getColumnIndex("qty") != -1) {
                    smStockMaster.setQty(cursor.getInt(cursor.getColumnIndex("qty")));
                }

                if (cursor.getColumnIndex("attr11") != -1) {
                    smStockMaster.setAttr11(cursor.getString(cursor.getColumnIndex("attr11")));
                }

                if (cursor.getColumnIndex("attr12") != -1) {
                    smStockMaster.setAttr12(cursor.getString(cursor.getColumnIndex("attr12")));
                }
                if (cursor.getColumnIndex("attr13") != -1) {
                    smStockMaster.setAttr13(cursor.getString(cursor.getColumnIndex("attr13")));
                }
                if (cursor.getColumnIndex("attr14") != -1) {
                    smStockMaster.setAttr14(cursor.getString(cursor.getColumnIndex("attr14")));
                }
                if (cursor.getColumnIndex("attr15") != -1) {
                    smStockMaster.setAttr15(cursor.getString(cursor.getColumnIndex("attr15")));
                }
                if (cursor.getColumnIndex("attr16") != -1) {
                    smStockMaster.setAttr16(cursor.getString(cursor.getColumnIndex("attr16")));
                }
                if (cursor.getColumnIndex("attr17") != -1) {
                    smStockMaster.setAttr17(cursor.getString(cursor.getColumnIndex("attr17")));
                }
                if (cursor.getColumnIndex("attr18") != -1) {
                    smStockMaster.setAttr18(cursor.getString(cursor.getColumnIndex("attr18")));
                }
                if (cursor.getColumnIndex("attr19") != -1) {
                    smStockMaster.setAttr19(cursor.getString(cursor.getColumnIndex("attr19")));
                }
                if (cursor.getColumnIndex("attr20") != -1) {
                    smStockMaster.setAttr20(cursor.getString(cursor.getColumnIndex("attr20")));
                }

                if (cursor.getColumnIndex("barcode") != -1) {
                    smStockMaster.setBarcode(cursor.getString(cursor.getColumnIndex("barcode")));
                }
                if (cursor.getColumnIndex("master_barcode") != -1) {
                    smStockMaster.setMasterBarcode(cursor.getString(cursor.getColumnIndex("master_barcode")));
                }
                if (cursor.getColumnIndex("master_description") != -1) {
                    smStockMaster.setMasterDescription(cursor.getString(cursor.getColumnIndex("master_description")));
                }
                if (cursor.getColumnIndex("taxvalue") != -1) {
                    smStockMaster.setTaxValue(cursor.getString(cursor.getColumnIndex("taxvalue")));
                }
                if (cursor.getColumnIndex("attr18") != -1) {
                    smStockMaster.setAttr18(cursor.getString(cursor.getColumnIndex("attr18")));
                }

                if (cursor.getColumnIndex("responseOption") != -1) {
                    smStockMaster.responseOption = cursor.getString(cursor.getColumnIndex("responseOption"));
                }
                if (cursor.getColumnIndex("price1") != -1) {
                    smStockMaster.setPrice1(cursor.getString(cursor.getColumnIndex("price1")));
                }
                if (cursor.getColumnIndex("price2") != -1) {
                    smStockMaster.setPrice2(cursor.getString(cursor.getColumnIndex("price2")));
                }
                if (cursor.getColumnIndex("product_grouping") != -1) {
                    smStockMaster.setProduct_grouping(cursor.getString(cursor.getColumnIndex("product_grouping")));
                }
                if (cursor.getColumnIndex("view_type") != -1) {
                    smStockMaster.setView_type(cursor.getString(cursor.getColumnIndex("view_type")));
                }
                if (cursor.getColumnIndex("title_color") != -1) {
                    smStockMaster.setTitle_color(cursor.getString(cursor.getColumnIndex("title_color")));
                }
                if (cursor.getColumnIndex("titleviewtype") != -1) {
                    smStockMaster.setTitleviewtype(cursor.getString(cursor.getColumnIndex("titleviewtype")));
                }
                if (cursor.getColumnIndex("url") != -1) {
                    smStockMaster.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                }
                if (cursor.getColumnIndex("offer_mrp") != -1) {
                    smStockMaster.setOffermrp(cursor.getString(cursor.getColumnIndex("offer_mrp")));
                }
                // The column named total, not totalmrp, feeds setTotalmrp. pack_size_on_pack and
                // count below are renamed the same way, feeding setPacksize and setCountQty.
                if (cursor.getColumnIndex("total") != -1) {
                    smStockMaster.setTotalmrp(cursor.getString(cursor.getColumnIndex("total")));
                }
                if (cursor.getColumnIndex("ismandatoryorder") != -1) {
                    smStockMaster.setIsMandatoryOrder(cursor.getString(cursor.getColumnIndex("ismandatoryorder")));
                }
                if (cursor.getColumnIndex("pack_size_on_pack") != -1) {
                    smStockMaster.setPacksize(cursor.getString(cursor.getColumnIndex("pack_size_on_pack")));
                }

                if (cursor.getColumnIndex("invoicedate") != -1) {
                    smStockMaster.setInvoicedate(cursor.getString(cursor.getColumnIndex("invoicedate")));
                }

                if (cursor.getColumnIndex("order_amt") != -1) {
                    smStockMaster.setOrderamt(cursor.getString(cursor.getColumnIndex("order_amt")));
                }

                if (cursor.getColumnIndex("scheme_available") != -1) {
                    // Only the text "Yes", in any letter case, turns the flag on. "No", "1",
                    // "true" or any other value leaves it false.
                    smStockMaster.setSchemeavailable(cursor.getString(cursor.getColumnIndex("scheme_available")).equalsIgnoreCase("Yes") ? true : false);
                }

                if (cursor.getColumnIndex("schemeid") != -1) {
                    smStockMaster.setSchemeid(cursor.getString(cursor.getColumnIndex("schemeid")));
                }
                // The free-product JSON is stored as raw text and not parsed, unlike
                // scheme_display, which is also turned into a list.
                if (cursor.getColumnIndex("freeproductjson") != -1) {
                    smStockMaster.setFreeproduct(cursor.getString(cursor.getColumnIndex("freeproductjson")));
                }
                if (cursor.getColumnIndex("billtoid") != -1) {
                    smStockMaster.billToId = cursor.getString(cursor.getColumnIndex("billtoid"));
                }
                if (cursor.getColumnIndex("shiptoid") != -1) {
                    smStockMaster.shipToId = cursor.getString(cursor.getColumnIndex("shiptoid"));
                }
                if (cursor.getColumnIndex("shiptoname") != -1) {
                    smStockMaster.shipToName = cursor.getString(cursor.getColumnIndex("shiptoname"));
                }

                if (cursor.getColumnIndex("minpromoprice") != -1) {
                    smStockMaster.minPromoPrice = cursor.getString(cursor.getColumnIndex("minpromoprice"));
                }

                if (cursor.getColumnIndex("jsonobject") != -1) {
                    smStockMaster.jsonobject = cursor.getString(cursor.getColumnIndex("jsonobject"));
                }

                // For the offers list to be filled, scheme_display must hold a JSON array of
                // SMSchemeDisplay objects.
                if (cursor.getColumnIndex("scheme_display") != -1) {
                    // The raw text is kept on the model whether or not it is parsed, so callers
                    // can still read it when the offers list is never filled.
                    smStockMaster.offerJsonString = cursor.getString(cursor.getColumnIndex("scheme_display"));

                    // Only JSON arrays are parsed into the offers list
                    if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(smStockMaster.offerJsonString)) {
                        // A bracket anywhere in the text is enough to try parsing. Plain text
                        // without brackets skips Gson and leaves the offers list unset.
                        if(smStockMaster.offerJsonString.contains("[") || smStockMaster.offerJsonString.contains("]")){
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the element type
                            // SMSchemeDisplay at runtime. A bare List.class would lose it to
                            // erasure, and Gson would then build generic maps instead of
                            // SMSchemeDisplay objects.
                            Type type = new TypeToken<List<SMSchemeDisplay>>() {
                            }.getType();
                            smStockMaster.setOffersList(gson.fromJson(smStockMaster.offerJsonString, type));


                            // Gson can return null instead of a list, so the logging loop runs
                            // only on a parsed result.
                            if(smStockMaster.getOffersList() != null){
                                for(SMSchemeDisplay smSchemeDisplay : smStockMaster.getOffersList()) {
                                    Log.d("ContentValues", "SMSchemeDisplay Array : " + smSchemeDisplay.realmGet$name() + " | " + smSchemeDisplay.realmGet$description());
                                }
                            }
                        }
                    }
                }

                // The count column goes to the model as text, not as a number.
                if (cursor.getColumnIndex("count") != -1) {
                    smStockMaster.setCountQty(cursor.getString(cursor.getColumnIndex("count")));
                }
                if (cursor.getColumnIndex("productsurveyresponse") != -1) {
                    smStockMaster.setProductSurveyResponse(cursor.getString(cursor.getColumnIndex("productsurveyresponse")));
                }

                smStockMastersList.add(smStockMaster);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return smStockMastersList;
    }

    /**
     * Maps product-scheme rows one to one. freeproductjson is passed through as raw text and never
     * parsed here.
     */
    public ArrayList<SMProductScheme> getProductSchemeData(String sql_stringBuilder) {
        ArrayList<SMProductScheme> smProductSchemesList = new ArrayList<>();
        Cursor cursor = dbHelper.getCursor(sql_stringBuilder);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMProductScheme smProductScheme = new SMProductScheme();
                // Each field is set only when its column is present. An absent column leaves the
                // setter uncalled rather than setting null.
                if (cursor.getColumnIndex("storecode") != -1) {
                    smProductScheme.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                }
                if (cursor.getColumnIndex("schemeid") != -1) {
                    smProductScheme.setSchemeid(cursor.getString(cursor.getColumnIndex("schemeid")));
                }
                if (cursor.getColumnIndex("productcode") != -1) {
                    smProductScheme.setProductCode(cursor.getString(cursor.getColumnIndex("productcode")));
                }
                if (cursor.getColumnIndex("freeproductjson") != -1) {
                    smProductScheme.setFreeproduct(cursor.getString(cursor.getColumnIndex("freeproductjson")));
                }
                smProductSchemesList.add(smProductScheme);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return smProductSchemesList;
    }

    /**
     * Maps order-scheme rows. Here the id column is scheme_id, while the product-scheme and stock
     * readers expect schemeid. The query feeding each reader must name its columns to match that
     * reader.
     */
    public ArrayList<SMOrderSchemeMaster> getOrderSchemeData(String sql_stringBuilder) {
        ArrayList<SMOrderSchemeMaster> smOrderSchemesList = new ArrayList<>();
        Cursor cursor = dbHelper.getCursor(sql_stringBuilder);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMOrderSchemeMaster smOrderSchemeMaster = new SMOrderSchemeMaster();
                if (cursor.getColumnIndex("storecode") != -1) {
                    smOrderSchemeMaster.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                }
                if (cursor.getColumnIndex("scheme_type") != -1) {
                    smOrderSchemeMaster.setSchemetype(cursor.getString(cursor.getColumnIndex("scheme_type")));
                }
                // Dates are copied as stored text with no format or range check, so a from_date
                // later than to_date passes through unchanged.
                if (cursor.getColumnIndex("from_date") != -1) {
                    smOrderSchemeMaster.setFromdate(cursor.getString(cursor.getColumnIndex("from_date")));
                }
                if (cursor.getColumnIndex("to_date") != -1) {
                    smOrderSchemeMaster.setTodate(cursor.getString(cursor.getColumnIndex("to_date")));
                }
                if (cursor.getColumnIndex("scheme_scope") != -1) {
                    smOrderSchemeMaster.setSchemescope(cursor.getString(cursor.getColumnIndex("scheme_scope")));
                }
                if (cursor.getColumnIndex("scheme_id") != -1) {
                    smOrderSchemeMaster.setSchemeid(cursor.getString(cursor.getColumnIndex("scheme_id")));
                }
                if (cursor.getColumnIndex("scheme_name") != -1) {
                    smOrderSchemeMaster.setSchemename(cursor.getString(cursor.getColumnIndex("scheme_name")));
                }
                if (cursor.getColumnIndex("schemeinfo") != -1) {
                    smOrderSchemeMaster.setSchemeinfo(cursor.getString(cursor.getColumnIndex("schemeinfo")));
                }
                // Scheme info and offer are kept as opaque text. Any structure inside them is left
                // to whoever reads the model.
                if (cursor.getColumnIndex("schemeoffer") != -1) {
                    smOrderSchemeMaster.setSchemeoffer(cursor.getString(cursor.getColumnIndex("schemeoffer")));
                }
                if (cursor.getColumnIndex("ruleid") != -1) {
                    smOrderSchemeMaster.setRuleid(cursor.getString(cursor.getColumnIndex("ruleid")));
                }

                // Every row is added, even when none of the checked columns were present. In that
                // case the entry holds only default values.
                smOrderSchemesList.add(smOrderSchemeMaster);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return smOrderSchemesList;
    }

// database handler

    /**
     * Get scheme data for the given select query
     *
     * @param schemeid select query to run
     * @return scheme rows read by column name
     */
    public ArrayList<SMSchemeMaster> getSchemedata(String schemeid) {
        ArrayList<SMSchemeMaster> schemelist = new ArrayList<SMSchemeMaster>();
        Cursor cursor = dbHelper.getCursor(schemeid);

        // An empty result skips the loop, and an empty list is returned.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                SMSchemeMaster schememaster = new SMSchemeMaster();
                // getColumnIndex returns -1 when the query did not select the column. Any field
                // whose column is absent keeps the value it had in a new SMSchemeMaster.
                if (cursor.getColumnIndex("storecode") != -1)
                    schememaster.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));

                if (cursor.getColumnIndex("_id") != -1)
                    schememaster.id = cursor.getInt(cursor.getColumnIndex("_id"));

                if (cursor.getColumnIndex("category") != -1)
                    schememaster.setCategory(cursor.getString(cursor.getColumnIndex("category")));

                if (cursor.getColumnIndex("type") != -1)
                    schememaster.setType(cursor.getString(cursor.getColumnIndex("type")));

                if (cursor.getColumnIndex("family") != -1)
                    schememaster.setFamily(cursor.getString(cursor.getColumnIndex("family")));

                if (cursor.getColumnIndex("description") != -1)
                    schememaster.setDescription(cursor.getString(cursor.getColumnIndex("description")));

                if (cursor.getColumnIndex("basepackcode") != -1)
                    schememaster.setBasepackCode(cursor.getString(cursor.getColumnIndex("basepackcode")));

                if (cursor.getColumnIndex("pkd") != -1)
                    schememaster.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));

                if (cursor.getColumnIndex("mrp") != -1)
                    schememaster.setMrp(cursor.getString(cursor.getColumnIndex("mrp")));

                if (cursor.getColumnIndex("islisted") != -1)
                    schememaster.setIslisted(cursor.getString(cursor.getColumnIndex("islisted")));

                if (cursor.getColumnIndex("mandatory") != -1)
                    schememaster.setMandatory(cursor.getString(cursor.getColumnIndex("mandatory")));

                if (cursor.getColumnIndex("openingstock") != -1)
                    schememaster.setOpeningstock(cursor.getString(cursor.getColumnIndex("openingstock")));

                if (cursor.getColumnIndex("receipts") != -1)
                    schememaster.setReceipts(cursor.getString(cursor.getColumnIndex("receipts")));

                if (cursor.getColumnIndex("sales") != -1)
                    schememaster.setSales(cursor.getString(cursor.getColumnIndex("sales")));

                if (cursor.getColumnIndex("barcode") != -1)
                    schememaster.setBarcode(cursor.getString(cursor.getColumnIndex("barcode")));

                if (cursor.getColumnIndex("salesreturn") != -1)
                    schememaster.setSalesreturn(cursor.getString(cursor.getColumnIndex("salesreturn")));

                if (cursor.getColumnIndex("stockreturn") != -1)
                    schememaster.setStockreturn(cursor.getString(cursor.getColumnIndex("stockreturn")));

                if (cursor.getColumnIndex("sac") != -1)
                    schememaster.setSac(cursor.getString(cursor.getColumnIndex("sac")));

                if (cursor.getColumnIndex("packet") != -1)
                    schememaster.setPacket(cursor.getString(cursor.getColumnIndex("packet")));

                if (cursor.getColumnIndex("maxpacket") != -1)
                    schememaster.setMaxpacket(cursor.getString(cursor.getColumnIndex("maxpacket")));

                if (cursor.getColumnIndex("st_mrp") != -1)
                    schememaster.st = cursor.getString(cursor.getColumnIndex("st_mrp"));

                if (cursor.getColumnIndex("rt_mrp") != -1)
                    schememaster.rt = cursor.getString(cursor.getColumnIndex("rt_mrp"));

                if (cursor.getColumnIndex("dt_mrp") != -1)
                    schememaster.dt = cursor.getString(cursor.getColumnIndex("dt_mrp"));

                if (cursor.getColumnIndex("sr") != -1)
                    schememaster.setSr(cursor.getString(cursor.getColumnIndex("sr")));

                if (cursor.getColumnIndex("maxsr") != -1)
                    schememaster.setMaxsr(cursor.getString(cursor.getColumnIndex("maxsr")));

                if (cursor.getColumnIndex("ean") != -1)
                    schememaster.setEAN(cursor.getString(cursor.getColumnIndex("ean")));

                if (cursor.getColumnIndex("mop") != -1)
                    schememaster.setMOP(cursor.getString(cursor.getColumnIndex("mop")));

                if (cursor.getColumnIndex("attr1") != -1)
                    schememaster.setAttr1(cursor.getString(cursor.getColumnIndex("attr1")));

                if (cursor.getColumnIndex("attr2") != -1)
                    schememaster.setAttr2(cursor.getString(cursor.getColumnIndex("attr2")));

                if (cursor.getColumnIndex("attr3") != -1)
                    schememaster.setAttr3(cursor.getString(cursor.getColumnIndex("attr3")));

                if (cursor.getColumnIndex("attr4") != -1)
                    schememaster.setAttr4(cursor.getString(cursor.getColumnIndex("attr4")));

                if (cursor.getColumnIndex("mop") != -1)
                    schememaster.setMOP(cursor.getString(cursor.getColumnIndex("mop")));

                if (cursor.getColumnIndex("mop") != -1)
                    schememaster.setMOP(cursor.getString(cursor.getColumnIndex("mop")));

                if (cursor.getColumnIndex("comments") != -1)
                    schememaster.setComments(cursor.getString(cursor.getColumnIndex("comments")));

                // The int columns here and below (qty, slab, target, target_format, discount_qty,
                // discount_percentage) use getInt, so a NULL value arrives as 0 and cannot be told
                // apart from a stored 0.
                if (cursor.getColumnIndex("qty") != -1)
                    schememaster.setQty(cursor.getInt(cursor.getColumnIndex("qty")));

                if (cursor.getColumnIndex("attr14") != -1)
                    schememaster.setAttr14(cursor.getString(cursor.getColumnIndex("attr14")));

                if (cursor.getColumnIndex("barcode") != -1)
                    schememaster.setBarcode(cursor.getString(cursor.getColumnIndex("barcode")));

                if (cursor.getColumnIndex("master_barcode") != -1)
                    schememaster.setMasterBarcode(cursor.getString(cursor.getColumnIndex("master_barcode")));

                if (cursor.getColumnIndex("master_description") != -1)
                    schememaster.setMasterDescription(cursor.getString(cursor.getColumnIndex("master_description")));

                // responseOption, id, st, rt and dt are assigned directly as fields, without
                // setters.
                if (cursor.getColumnIndex("responseOption") != -1)
                    schememaster.responseOption = cursor.getString(cursor.getColumnIndex("responseOption"));

                if (cursor.getColumnIndex("price1") != -1)
                    schememaster.setPrice1(cursor.getString(cursor.getColumnIndex("price1")));

                if (cursor.getColumnIndex("price2") != -1)
                    schememaster.setPrice2(cursor.getString(cursor.getColumnIndex("price2")));

                if (cursor.getColumnIndex("scheme_id") != -1)
                    schememaster.setSchemeid(cursor.getString(cursor.getColumnIndex("scheme_id")));

                // The same "type" column also fills the type field above, so both fields always
                // hold the same value when the column is selected.
                if (cursor.getColumnIndex("type") != -1)
                    schememaster.setSchemetype(cursor.getString(cursor.getColumnIndex("type")));

                if (cursor.getColumnIndex("scheme") != -1)
                    schememaster.setScheme(cursor.getString(cursor.getColumnIndex("scheme")));

                if (cursor.getColumnIndex("scheme_description") != -1)
                    schememaster.setSchemeDescription(cursor.getString(cursor.getColumnIndex("scheme_description")));

                if (cursor.getColumnIndex("slab") != -1)
                    schememaster.setSlab(cursor.getInt(cursor.getColumnIndex("slab")));

                if (cursor.getColumnIndex("target") != -1)
                    schememaster.setTarget(cursor.getInt(cursor.getColumnIndex("target")));

                if (cursor.getColumnIndex("target_format") != -1)
                    schememaster.setTarget_format(cursor.getInt(cursor.getColumnIndex("target_format")));

                if (cursor.getColumnIndex("discount_qty") != -1)
                    schememaster.setDiscount_qty(cursor.getInt(cursor.getColumnIndex("discount_qty")));

                if (cursor.getColumnIndex("discount_percentage") != -1)
                    schememaster.setDiscount_percent(cursor.getInt(cursor.getColumnIndex("discount_percentage")));

                if (cursor.getColumnIndex("ruleid") != -1)
                    schememaster.setRuleid(cursor.getString(cursor.getColumnIndex("ruleid")));

                if (cursor.getColumnIndex("scope") != -1)
                    schememaster.setScope(cursor.getString(cursor.getColumnIndex("scope")));


                if (cursor.getColumnIndex("summary_scheme") != -1)
                    schememaster.setSummaryScheme(cursor.getString(cursor.getColumnIndex("summary_scheme")));

                if (cursor.getColumnIndex("summary_scheme_type") != -1)
                    schememaster.setSummary_scheme_type(cursor.getString(cursor.getColumnIndex("summary_scheme_type")));

                // One object is added for every row, even if none of the known columns was
                // selected.
                schemelist.add(schememaster);
                cursor.moveToNext();
            }

        }
        if (cursor != null) {
            cursor.close();
        }

        return schemelist;
    }

    /**
     * Get stock data for the given select query. Only the first known column
     * present in each row is added.
     *
     * @param selectquery select query to run
     * @return one value per row
     */
    public ArrayList<String> getStockData(String selectquery) {
        ArrayList<String> schemelist = new ArrayList<String>();
        // Only the first column in this chain that the query selected is read from each row. For
        // example, a query selecting both UserId and storecode yields only UserId values. A row
        // whose columns match none of these names adds nothing, so the list can be shorter than
        // the row count.
        Cursor cursor = dbHelper.getCursor(selectquery);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                // The order of this chain sets which column wins when a query selects several of
                // them. Moving a branch changes which value is returned.
                if (cursor.getColumnIndex("UserId") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("UserId")));
                else if (cursor.getColumnIndex("storecode") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("storecode")));
                else if (cursor.getColumnIndex("type") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("type")));
                else if (cursor.getColumnIndex("family") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("family")));
                else if (cursor.getColumnIndex("description") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("description")));
                else if (cursor.getColumnIndex("basepackcode") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("basepackcode")));
                else if (cursor.getColumnIndex("pkd") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("pkd")));
                else if (cursor.getColumnIndex("mrp") != -1)
                    schemelist.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("mrp"))));
                else if (cursor.getColumnIndex("islisted") != -1)
                    schemelist.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("islisted"))));
                else if (cursor.getColumnIndex("mandatory") != -1)
                    schemelist.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("mandatory"))));
                else if (cursor.getColumnIndex("openingstock") != -1)
                    schemelist.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("openingstock"))));
                else if (cursor.getColumnIndex("receipts") != -1)
                    schemelist.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("receipts"))));
                else if (cursor.getColumnIndex("sales") != -1)
                    schemelist.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("sales"))));
                else if (cursor.getColumnIndex("salesreturn") != -1)
                    schemelist.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("salesreturn"))));
                else if (cursor.getColumnIndex("stockreturn") != -1)
                    schemelist.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("stockreturn"))));
                else if (cursor.getColumnIndex("sac") != -1)
                    schemelist.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("sac"))));
                else if (cursor.getColumnIndex("packsize") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("packsize")));

                else if (cursor.getColumnIndex("pack_size_on_pack") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("pack_size_on_pack")));

                cursor.moveToNext();
            }

        }

        return schemelist;
    }

    /**
     * Fetch Stock data with Suggested QTY
     *
     * @param schemeid select query to run
     * @return stock rows read by column name
     */
    public ArrayList<SMStockMaster> getStockdataWithSuggestedQTY(String schemeid) {
        ArrayList<SMStockMaster> schemelist = new ArrayList<SMStockMaster>();
        Cursor cursor = dbHelper.getCursor(schemeid);

        // An empty result skips the loop, and an empty list is returned.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                // One object is added for every row, whichever columns were selected.
                SMStockMaster stockmaster = new SMStockMaster();


                if (cursor.getColumnIndex("storecode") != -1)
                    stockmaster.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));

                if (cursor.getColumnIndex("type") != -1)
                    stockmaster.setType(cursor.getString(cursor.getColumnIndex("type")));

                if (cursor.getColumnIndex("family") != -1)
                    stockmaster.setFamily(cursor.getString(cursor.getColumnIndex("family")));

                if (cursor.getColumnIndex("description") != -1)
                    stockmaster.setDescription(cursor.getString(cursor.getColumnIndex("description")));

                if (cursor.getColumnIndex("basepackcode") != -1)
                    stockmaster.setBasepackCode(cursor.getString(cursor.getColumnIndex("basepackcode")));

                if (cursor.getColumnIndex("pkd") != -1)
                    stockmaster.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));

                if (cursor.getColumnIndex("mrp") != -1)
                    stockmaster.setMrp(cursor.getString(cursor.getColumnIndex("mrp")));

                if (cursor.getColumnIndex("islisted") != -1)
                    stockmaster.setIslisted(cursor.getString(cursor.getColumnIndex("islisted")));

                if (cursor.getColumnIndex("mandatory") != -1)
                    stockmaster.setMandatory(cursor.getString(cursor.getColumnIndex("mandatory")));

                if (cursor.getColumnIndex("openingstock") != -1)
                    stockmaster.setOpeningstock(cursor.getString(cursor.getColumnIndex("openingstock")));

                if (cursor.getColumnIndex("receipts") != -1)
                    stockmaster.setReceipts(cursor.getString(cursor.getColumnIndex("receipts")));

                if (cursor.getColumnIndex("sales") != -1)
                    stockmaster.setSales(cursor.getString(cursor.getColumnIndex("sales")));


                if (cursor.getColumnIndex("salesreturn") != -1)
                    stockmaster.setSalesreturn(cursor.getString(cursor.getColumnIndex("salesreturn")));

                if (cursor.getColumnIndex("stockreturn") != -1)
                    stockmaster.setStockreturn(cursor.getString(cursor.getColumnIndex("stockreturn")));

                if (cursor.getColumnIndex("sac") != -1)
                    stockmaster.setSac(cursor.getString(cursor.getColumnIndex("sac")));

                if (cursor.getColumnIndex("packet") != -1)
                    stockmaster.setPacket(cursor.getString(cursor.getColumnIndex("packet")));

                if (cursor.getColumnIndex("maxpacket") != -1)
                    stockmaster.setMaxpacket(cursor.getString(cursor.getColumnIndex("maxpacket")));


                if (cursor.getColumnIndex("sr") != -1)
                    stockmaster.setSr(cursor.getString(cursor.getColumnIndex("sr")));


                if (cursor.getColumnIndex("maxsr") != -1)
                    stockmaster.setMaxsr(cursor.getString(cursor.getColumnIndex("maxsr")));

                if (cursor.getColumnIndex("Comments") != -1)
                    stockmaster.setComments(cursor.getString(cursor.getColumnIndex("Comments")));

                // qty is the only numeric read here. The other columns, including suggestedqty,
                // keep their text form.
                if (cursor.getColumnIndex("qty") != -1)
                    stockmaster.setQty(cursor.getInt(cursor.getColumnIndex("qty")));

                if (cursor.getColumnIndex("suggestedqty") != -1)
                    stockmaster.setSuggestedQty(cursor.getString(cursor.getColumnIndex("suggestedqty")));

                if (cursor.getColumnIndex("packsize") != -1)
                    stockmaster.setPacksize(cursor.getString(cursor.getColumnIndex("packsize")));

                // This check runs after packsize, so when a row has both columns,
                // pack_size_on_pack overwrites packsize.
                if (cursor.getColumnIndex("pack_size_on_pack") != -1) {

                    stockmaster.setPacksize(cursor.getString(cursor.getColumnIndex("pack_size_on_pack")));

                }

                schemelist.add(stockmaster);
                cursor.moveToNext();
            }

        }
        if (cursor != null) {
            cursor.close();
        }

        return schemelist;
    }

    /**
     * Get the values of all known stock columns of every row as one flat list
     *
     * @param schemeid select query to run
     * @return column values in row order
     */
    public ArrayList<String> getStockDataValues(String schemeid) {
        // Values from all rows go into one flat list with no separator between rows. Each row adds
        // one entry for each known column present, in the order of the checks below rather than
        // the SELECT order. For example, two rows selecting description and storecode give
        // [store1, desc1, store2, desc2]. Callers must know how many columns were selected to
        // split the list back into rows.
        ArrayList<String> schemelist = new ArrayList<String>();
        Cursor cursor = dbHelper.getCursor(schemeid);

        // An empty result skips the loop, and an empty list is returned.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                if (cursor.getColumnIndex("storecode") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("storecode")));

                if (cursor.getColumnIndex("type") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("type")));

                if (cursor.getColumnIndex("family") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("family")));

                if (cursor.getColumnIndex("description") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("description")));

                if (cursor.getColumnIndex("basepackcode") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("basepackcode")));

                if (cursor.getColumnIndex("pkd") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("pkd")));

                if (cursor.getColumnIndex("mrp") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("mrp")));

                if (cursor.getColumnIndex("islisted") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("islisted")));

                if (cursor.getColumnIndex("mandatory") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("mandatory")));

                if (cursor.getColumnIndex("openingstock") != -1) {
                    schemelist.add(cursor.getString(cursor.getColumnIndex("openingstock")));
                }
                if (cursor.getColumnIndex("receipts") != -1) {
                    schemelist.add(cursor.getString(cursor.getColumnIndex("receipts")));
                }

                // barcode comes after receipts and before sales in each row's entries. Callers
                // depend on this position.
                if (cursor.getColumnIndex("barcode") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("barcode")));

                if (cursor.getColumnIndex("sales") != -1) {
                    schemelist.add(cursor.getString(cursor.getColumnIndex("sales")));
                }


                if (cursor.getColumnIndex("salesreturn") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("salesreturn")));

                if (cursor.getColumnIndex("stockreturn") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("stockreturn")));

                if (cursor.getColumnIndex("sac") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("sac")));

                if (cursor.getColumnIndex("packet") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("packet")));


                if (cursor.getColumnIndex("maxpacket") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("maxpacket")));

                if (cursor.getColumnIndex("sr") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("sr")));

                if (cursor.getColumnIndex("maxsr") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("maxsr")));

                if (cursor.getColumnIndex("ean") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("ean")));

                if (cursor.getColumnIndex("mop") != -1)
                    schemelist.add(cursor.getString(cursor.getColumnIndex("mop")));


                cursor.moveToNext();
            }

        }
        if (cursor != null) {
            cursor.close();
        }

        return schemelist;
    }

    /**
     * Get Stock Data with selected status, one "dd1|selected|" entry per row
     *
     * @param schemeid select query to run
     * @return one entry per row
     */
    public ArrayList<String> getStockDataValuesWithStatus(String schemeid) {
        ArrayList<String> schemelist = new ArrayList<String>();
        Cursor cursor = dbHelper.getCursor(schemeid);

        // An empty result skips the loop, and an empty list is returned.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                String data = "";

                // There is no presence check here, unlike the other readers, so the query must
                // select both dd1 and selected. A NULL value is written as the text "null" by
                // string concatenation. For example, dd1 "A" with NULL selected gives "A|null|".
                // Every entry ends with a trailing "|".
                data = data + cursor.getString(cursor.getColumnIndex("dd1"));
                data += "|";
                data += cursor.getString(cursor.getColumnIndex("selected"));
                data += "|";

                schemelist.add(data);

                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return schemelist;
    }

    public int getSavedSnapRecordCount(String userId, String storeCode, String taskId, String visitId) {
        // Counts SMResponse rows for one user, store and task, with visitId compared against
        // ticketno.
        String selectQuery = "select count(qid) as count from SMResponse where userid = ? AND storecode = ? AND taskid = ? AND ticketno = ?";
        int result = 0;
        // The arguments are bound in order to the four placeholders, so this order must match the
        // WHERE clause.
        String[] arguments = new String[]{userId, storeCode, taskId, visitId};
        Cursor cursor = dbHelper.getCursorArgs(selectQuery, arguments);
        // count() always returns one row. result stays 0 only if the cursor has no row at all.
        if (cursor.moveToFirst()) {
            result = cursor.getInt(cursor.getColumnIndex("count"));
        }
        return result;
    }

    /**
     * Returns one description for each row, in row order.
     */
    public ArrayList<String> getStockdataDescription(String schemeid) {
        ArrayList<String> schemelist = new ArrayList<String>();
        Cursor cursor = dbHelper.getCursor(schemeid);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                String description = "";


                // When the query does not select description, every row yields "", so the list
                // length still equals the row count. A NULL description is added as null.
                if (cursor.getColumnIndex("description") != -1)
                    description = cursor.getString(cursor.getColumnIndex("description"));


                schemelist.add(description);

                cursor.moveToNext();
            }

        }
        if (cursor != null) {
            cursor.close();
        }

        return schemelist;
    }

    /**
     * Quotes a table or column name in double quotes and doubles any double quote inside it, so
     * STOCK_12 becomes "STOCK_12". Use it only for names; values go through sqlValue.
     */
    private static String sqlIdentifier(String name) {
        return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
    }

    /**
     * Returns one entry per stock row of store val in the project's STOCK_ table. Each entry is
     * joined to this user's SMSales row for the same ticket, sales type and project, if one
     * exists. The stock side filters on val and the sales side on storecode, so the two can name
     * different stores.
     */
    public ArrayList<SMSalesMaster> getOPDetails(String pn, String ticketNo, String val, String sttype, String pi, String storecode) {
        ArrayList<SMSalesMaster> plist = new ArrayList<>();
        // The left join keeps every stock row. A row is matched only when both basepackcode and
        // pkd agree, so the same basepack with a different pkd stays unmatched and its sm columns
        // are NULL.
        String query = "Select distinct st.storecode,st.description, st.receipts, st.sales, st.salesreturn, st.stockreturn, st.sac, st.basepackcode,st.family, st.openingstock, st.pkd,sm.pkd as smpkd,st.mrp as mrp,qty  from ( select distinct storecode,description,basepackcode,family, openingstock, receipts, sales, salesreturn, stockreturn, sac, pkd, mrp from " + sqlIdentifier("STOCK_" + pi) + " WHERE storecode=" + sqlValue(val) + " ORDER BY family )st left join ( select distinct storecode,description,basepackcode,family, qty ,pkd from SMSales WHERE storecode=" + sqlValue(storecode) + " AND userid=" + sqlValue(pn) + " AND salestype=" + sqlValue(sttype) + " AND projectid=" + sqlValue(pi) + " AND ticketno= " + sqlValue(ticketNo) + "  )sm on st.basepackcode=sm.basepackcode and st.pkd = sm.pkd";

        Log.d("DBHELPER", "sales getOPSummary" + query);
        Cursor c = null;
        c = dbHelper.getCursor(query);

        // An empty result returns an empty list and does not move the cursor.
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                SMSalesMaster p = new SMSalesMaster();
                if (c.getColumnIndex("openingstock") != -1) {
                    try {
                        // The opening stock value is stored in closing_stock. If any of these six
                        // values is NULL or not an integer, all six are reset to 0, including
                        // those that had already parsed.
                        p.closing_stock = Integer.parseInt(c.getString(c.getColumnIndex("openingstock")));
                        p.re = Integer.parseInt(c.getString(c.getColumnIndex("receipts")));
                        p.sl = Integer.parseInt(c.getString(c.getColumnIndex("sales")));
                        p.str = Integer.parseInt(c.getString(c.getColumnIndex("stockreturn")));
                        p.slr = Integer.parseInt(c.getString(c.getColumnIndex("salesreturn")));
                        p.sac = Integer.parseInt(c.getString(c.getColumnIndex("sac")));
                    }catch (Exception e){
                        p.closing_stock = 0;
                        p.re = 0;
                        p.sl = 0;
                        p.str = 0;
                        p.slr = 0;
                        p.sac = 0;
                    }

                }
                // Only columns named in the select list are found here. For every other name the
                // index is -1 and the field keeps the model's default.
                if (c.getColumnIndex("userid") != -1)
                    p.setUserId(c.getString(c.getColumnIndex("userid")));
                if (c.getColumnIndex("storecode") != -1)
                    p.setStorecode(c.getString(c.getColumnIndex("storecode")));
                if (c.getColumnIndex("responsedate") != -1)
                    p.setDate(c.getString(c.getColumnIndex("responsedate")));
                if (c.getColumnIndex("ticketno") != -1)
                    p.setTicketNo(c.getString(c.getColumnIndex("ticketno")));
                if (c.getColumnIndex("salestype") != -1)
                    p.setSalesType(c.getString(c.getColumnIndex("salestype")));
                if (c.getColumnIndex("sr") != -1)
                    p.setSr(c.getString(c.getColumnIndex("sr")));
                if (c.getColumnIndex("maxsr") != -1)
                    p.setMaxSr(c.getString(c.getColumnIndex("maxsr")));


                if (c.getColumnIndex("basepackcode") != -1)
                    p.setBasepackcode(c.getString(c.getColumnIndex("basepackcode")));
                if (c.getColumnIndex("pkd") != -1)
                    p.setPkd(c.getString(c.getColumnIndex("pkd")));
                // smpkd is NULL when no SMSales row matched, so pkd keeps the stock value. On a
                // matched row pkd takes the sales value and smPkd takes the stock value. The join
                // condition makes these two equal.
                if (c.getColumnIndex("smpkd") != -1) {
                    String pkd = c.getString(c.getColumnIndex("smpkd"));
                    if (pkd != null && pkd.length() > 0) {
                        p.setPkd(pkd);
                        p.setsmPkd(c.getString(c.getColumnIndex("pkd")));
                    }
                }
                if (c.getColumnIndex("mrp") != -1)
                    p.setMrp(c.getDouble(c.getColumnIndex("mrp")));
                // qty is NULL for unmatched stock rows, and SQLite cursors read NULL as 0 here.
                if (c.getColumnIndex("qty") != -1)
                    p.setQty(c.getInt(c.getColumnIndex("qty")));
                if (c.getColumnIndex("status") != -1)
                    p.setStatus(c.getInt(c.getColumnIndex("status")));
                if (c.getColumnIndex("sync") != -1)
                    p.setSync(c.getInt(c.getColumnIndex("sync")));

                if (c.getColumnIndex("family") != -1)
                    p.setFamily(c.getString(c.getColumnIndex("family")));
                if (c.getColumnIndex("type") != -1)
                    p.setType(c.getString(c.getColumnIndex("type")));
                if (c.getColumnIndex("description") != -1)
                    p.setDescription(c.getString(c.getColumnIndex("description")));
                // A missing or non-numeric h, sd or es value becomes -1. The stock counts above
                // fall back to 0 instead.
                if (c.getColumnIndex("h") != -1) {
                    try {
                        p.setH(Integer.parseInt(c.getString(c.getColumnIndex("h"))));
                    } catch (Exception e) {
                        p.setH(-1);
                    }
                }
                if (c.getColumnIndex("sd") != -1) {
                    try {
                        p.setSd(Integer.parseInt(c.getString(c.getColumnIndex("sd"))));
                    } catch (Exception e) {
                        p.setSd(-1);
                    }
                }
                if (c.getColumnIndex("es") != -1) {
                    try {
                        p.setEs(Integer.parseInt(c.getString(c.getColumnIndex("es"))));
                    } catch (Exception e) {
                        p.setEs(-1);
                    }
                }
                plist.add(p);
                c.moveToNext();
            }
        }
        if (c != null)
            c.close();
        return plist;
    }

    /**
     * Builds the same rows as getOPDetails. The difference is that mrp comes from the matched
     * SMSales row when it has one, and from the stock row otherwise.
     */
    public ArrayList<SMSalesMaster> getOPDetailsStock(String pn, String ticketNo, String val, String sttype, String pi, String storecode) {
        ArrayList<SMSalesMaster> plist = new ArrayList<>();
        // CASE picks sm.mrp only when it is not NULL. That covers unmatched rows and sales rows
        // saved without an mrp.
        String query = "Select distinct st.storecode,st.description, st.receipts, st.sales, st.salesreturn, st.stockreturn, st.sac, st.basepackcode,st.family, st.openingstock, st.pkd,sm.pkd as smpkd,Case When sm.mrp Is Null Then st.mrp else sm.mrp End as mrp,qty  from ( select distinct storecode,description,basepackcode,family, openingstock, receipts, sales, salesreturn, stockreturn, sac, pkd, mrp from " + sqlIdentifier("STOCK_" + pi) + " WHERE storecode=" + sqlValue(val) + " ORDER BY family )st left join ( select distinct storecode,description,basepackcode,family, qty ,mrp ,pkd from SMSales WHERE storecode=" + sqlValue(storecode) + " AND userid=" + sqlValue(pn) + " AND salestype=" + sqlValue(sttype) + " AND projectid=" + sqlValue(pi) + " AND ticketno= " + sqlValue(ticketNo) + "  )sm on st.basepackcode=sm.basepackcode and st.pkd = sm.pkd";

        Log.d("DBHELPER", "getstocksubmitquery" + query);
        Cursor c = null;
        c = dbHelper.getCursor(query);

        if (c.getCount() > 0) {
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                SMSalesMaster p = new SMSalesMaster();
                if (c.getColumnIndex("openingstock") != -1) {
                    try {
                        p.closing_stock = Integer.parseInt(c.getString(c.getColumnIndex("openingstock")));
                        p.re = Integer.parseInt(c.getString(c.getColumnIndex("receipts")));
                        p.sl = Integer.parseInt(c.getString(c.getColumnIndex("sales")));
                        p.str = Integer.parseInt(c.getString(c.getColumnIndex("stockreturn")));
                        p.slr = Integer.parseInt(c.getString(c.getColumnIndex("salesreturn")));
                        p.sac = Integer.parseInt(c.getString(c.getColumnIndex("sac")));
                    }catch (Exception e){
                        p.closing_stock = 0;
                        p.re = 0;
                        p.sl = 0;
                        p.str = 0;
                        p.slr = 0;
                        p.sac = 0;
                    }

                }
                if (c.getColumnIndex("userid") != -1)
                    p.setUserId(c.getString(c.getColumnIndex("userid")));
                if (c.getColumnIndex("storecode") != -1)
                    p.setStorecode(c.getString(c.getColumnIndex("storecode")));
                if (c.getColumnIndex("responsedate") != -1)
                    p.setDate(c.getString(c.getColumnIndex("responsedate")));
                if (c.getColumnIndex("ticketno") != -1)
                    p.setTicketNo(c.getString(c.getColumnIndex("ticketno")));
                if (c.getColumnIndex("salestype") != -1)
                    p.setSalesType(c.getString(c.getColumnIndex("salestype")));
                if (c.getColumnIndex("sr") != -1)
                    p.setSr(c.getString(c.getColumnIndex("sr")));
                if (c.getColumnIndex("maxsr") != -1)
                    p.setMaxSr(c.getString(c.getColumnIndex("maxsr")));

                if (c.getColumnIndex("basepackcode") != -1)
                    p.setBasepackcode(c.getString(c.getColumnIndex("basepackcode")));
                if (c.getColumnIndex("pkd") != -1)
                    p.setPkd(c.getString(c.getColumnIndex("pkd")));
                if (c.getColumnIndex("smpkd") != -1) {
                    String pkd = c.getString(c.getColumnIndex("smpkd"));
                    if (pkd != null && pkd.length() > 0) {
                        p.setPkd(pkd);
                        p.setsmPkd(c.getString(c.getColumnIndex("pkd")));
                    }
                }
                if (c.getColumnIndex("mrp") != -1)
                    p.setMrp(c.getDouble(c.getColumnIndex("mrp")));
                if (c.getColumnIndex("qty") != -1)
                    p.setQty(c.getInt(c.getColumnIndex("qty")));
                if (c.getColumnIndex("status") != -1)
                    p.setStatus(c.getInt(c.getColumnIndex("status")));
                if (c.getColumnIndex("sync") != -1)
                    p.setSync(c.getInt(c.getColumnIndex("sync")));

                if (c.getColumnIndex("family") != -1)
                    p.setFamily(c.getString(c.getColumnIndex("family")));
                if (c.getColumnIndex("type") != -1)
                    p.setType(c.getString(c.getColumnIndex("type")));
                if (c.getColumnIndex("description") != -1)
                    p.setDescription(c.getString(c.getColumnIndex("description")));
                if (c.getColumnIndex("h") != -1) {
                    try {
                        p.setH(Integer.parseInt(c.getString(c.getColumnIndex("h"))));
                    } catch (Exception e) {
                        p.setH(-1);
                    }
                }
                if (c.getColumnIndex("sd") != -1) {
                    try {
                        p.setSd(Integer.parseInt(c.getString(c.getColumnIndex("sd"))));
                    } catch (Exception e) {
                        p.setSd(-1);
                    }
                }
                if (c.getColumnIndex("es") != -1) {
                    try {
                        p.setEs(Integer.parseInt(c.getString(c.getColumnIndex("es"))));
                    } catch (Exception e) {
                        p.setEs(-1);
                    }
                }
                plist.add(p);
                c.moveToNext();
            }
        }
        if (c != null)
            c.close();
        return plist;
    }

    /**
     * Runs the same query and mapping as getOPDetailsStock. Only the salestype passed in sttype
     * selects which SMSales rows are joined.
     */
    public ArrayList<SMSalesMaster> getREDetailsStock(String pn, String ticketNo, String val, String sttype, String pi, String storecode) {
        ArrayList<SMSalesMaster> plist = new ArrayList<>();
        String query = "Select distinct st.storecode,st.description, st.receipts, st.sales, st.salesreturn, st.stockreturn, st.sac, st.basepackcode,st.family, st.openingstock, st.pkd,sm.pkd as smpkd,Case When sm.mrp Is Null Then st.mrp else sm.mrp End as mrp,qty  from ( select distinct storecode,description,basepackcode,family, openingstock, receipts, sales, salesreturn, stockreturn, sac, pkd, mrp from " + sqlIdentifier("STOCK_" + pi) + " WHERE storecode=" + sqlValue(val) + " ORDER BY family )st left join ( select distinct storecode,description,basepackcode,family, qty ,mrp ,pkd from SMSales WHERE storecode=" + sqlValue(storecode) + " AND userid=" + sqlValue(pn) + " AND salestype=" + sqlValue(sttype) + " AND projectid=" + sqlValue(pi) + " AND ticketno= " + sqlValue(ticketNo) + "  )sm on st.basepackcode=sm.basepackcode and st.pkd = sm.pkd";

        Log.d("DBHELPER", "getstocksubmitquery" + query);
        Cursor c = null;
        c = dbHelper.getCursor(query);

        if (c.getCount() > 0) {
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                SMSalesMaster p = new SMSalesMaster();
                if (c.getColumnIndex("openingstock") != -1) {
                    try {
                        p.closing_stock = Integer.parseInt(c.getString(c.getColumnIndex("openingstock")));
                        p.re = Integer.parseInt(c.getString(c.getColumnIndex("receipts")));
                        p.sl = Integer.parseInt(c.getString(c.getColumnIndex("sales")));
                        p.str = Integer.parseInt(c.getString(c.getColumnIndex("stockreturn")));
                        p.slr = Integer.parseInt(c.getString(c.getColumnIndex("salesreturn")));
                        p.sac = Integer.parseInt(c.getString(c.getColumnIndex("sac")));
                    }catch (Exception e){
                        p.closing_stock = 0;
                        p.re = 0;
                        p.sl = 0;
                        p.str = 0;
                        p.slr = 0;
                        p.sac = 0;
                    }

                }
                if (c.getColumnIndex("userid") != -1)
                    p.setUserId(c.getString(c.getColumnIndex("userid")));
                if (c.getColumnIndex("storecode") != -1)
                    p.setStorecode(c.getString(c.getColumnIndex("storecode")));
                if (c.getColumnIndex("responsedate") != -1)
                    p.setDate(c.getString(c.getColumnIndex("responsedate")));
                if (c.getColumnIndex("ticketno") != -1)
                    p.setTicketNo(c.getString(c.getColumnIndex("ticketno")));
                if (c.getColumnIndex("salestype") != -1)
                    p.setSalesType(c.getString(c.getColumnIndex("salestype")));
                if (c.getColumnIndex("sr") != -1)
                    p.setSr(c.getString(c.getColumnIndex("sr")));
                if (c.getColumnIndex("maxsr") != -1)
                    p.setMaxSr(c.getString(c.getColumnIndex("maxsr")));

                if (c.getColumnIndex("basepackcode") != -1)
                    p.setBasepackcode(c.getString(c.getColumnIndex("basepackcode")));
                if (c.getColumnIndex("pkd") != -1)
                    p.setPkd(c.getString(c.getColumnIndex("pkd")));
                if (c.getColumnIndex("smpkd") != -1) {
                    String pkd = c.getString(c.getColumnIndex("smpkd"));
                    if (pkd != null && pkd.length() > 0) {
                        p.setPkd(pkd);
                        p.setsmPkd(c.getString(c.getColumnIndex("pkd")));
                    }
                }
                if (c.getColumnIndex("mrp") != -1)
                    p.setMrp(c.getDouble(c.getColumnIndex("mrp")));
                if (c.getColumnIndex("qty") != -1)
                    p.setQty(c.getInt(c.getColumnIndex("qty")));
                if (c.getColumnIndex("status") != -1)
                    p.setStatus(c.getInt(c.getColumnIndex("status")));
                if (c.getColumnIndex("sync") != -1)
                    p.setSync(c.getInt(c.getColumnIndex("sync")));

                if (c.getColumnIndex("family") != -1)
                    p.setFamily(c.getString(c.getColumnIndex("family")));
                if (c.getColumnIndex("type") != -1)
                    p.setType(c.getString(c.getColumnIndex("type")));
                if (c.getColumnIndex("description") != -1)
                    p.setDescription(c.getString(c.getColumnIndex("description")));
                if (c.getColumnIndex("h") != -1) {
                    try {
                        p.setH(Integer.parseInt(c.getString(c.getColumnIndex("h"))));
                    } catch (Exception e) {
                        p.setH(-1);
                    }
                }
                if (c.getColumnIndex("sd") != -1) {
                    try {
                        p.setSd(Integer.parseInt(c.getString(c.getColumnIndex("sd"))));
                    } catch (Exception e) {
                        p.setSd(-1);
                    }
                }
                if (c.getColumnIndex("es") != -1) {
                    try {
                        p.setEs(Integer.parseInt(c.getString(c.getColumnIndex("es"))));
                    } catch (Exception e) {
                        p.setEs(-1);
                    }
                }
                plist.add(p);
                c.moveToNext();
            }
        }
        if (c != null)
            c.close();
        return plist;
    }

    /**
     * Returns one entry per distinct value of the column named by type in the stock table.
     * assigned is the number of basepacks in that group for store val. completed is the count from
     * this user's SMSales rows for the ticket.
     */
    public ArrayList<SMSalesMaster> getOrderGroup(String userid, String ticketno, String val, String sttype, String type, String pi, String storecode) {
        ArrayList<SMSalesMaster> tasklists = new ArrayList<>();
        // type is a column name, not a value, so it is quoted as an identifier. For type "family"
        // the result column is still named family, which lets getColumnIndex(type) below find it.
        String col = sqlIdentifier(type);
        // The literal from sqlValue ends in a quote, which separates it from the following group
        // by. The outer join matches on basepackcode only, not on the group value. completed is
        // NULL where nothing matched.
        String query = "Select distinct st." + col + ",st.count as assigned,sm.count as completed from ( select distinct storecode," + col + ",basepackcode,count(basepackcode) as count from " + sqlIdentifier("STOCK_" + pi) + " WHERE storecode=" + sqlValue(val) + "group by " + col + " )st left join ( select distinct storecode," + col + ",basepackcode, type, count( basepackcode) as count from SMSales WHERE storecode=" + sqlValue(storecode) + " AND userid=" + sqlValue(userid) + " AND salestype=" + sqlValue(sttype) + " AND ticketno=" + sqlValue(ticketno) + " group by " + col + " )sm on st.basepackcode=sm.basepackcode group by st." + col;
        Log.d("DBHELPER", "sales getExpandablelisttitles" + query);
        Cursor c = null;
        c = dbHelper.getCursor(query);

        if (c.getCount() > 0) {
            c.moveToFirst();
            while (c.isAfterLast() == false) {
                SMSalesMaster p = new SMSalesMaster();
                if (c.getColumnIndex(type) != -1)
                    p.family = c.getString(c.getColumnIndex(type));
                if (c.getColumnIndex("assigned") != -1)
                    p.setTotal(c.getInt(c.getColumnIndex("assigned")));
                // A NULL completed count is read as 0 by getInt, both in the log line and in the
                // quantity.
                if (c.getColumnIndex("completed") != -1) {
                    Log.d("Completed", c.getString(c.getColumnIndex(type)) + " - " + String.valueOf(c.getInt(c.getColumnIndex("completed"))));
                    p.setQty(c.getInt(c.getColumnIndex("completed")));
                }
                tasklists.add(p);
                c.moveToNext();
            }
        }
        if (c != null)
            c.close();
        return tasklists;
    }

    /**
     * Returns true when at least one submitted (status '1') OP row exists for this user, store and
     * project. If the query throws, the error is printed and the method returns false.
     */
    public boolean checkOP(String str, String user_id, String projectID) {
        boolean value = false;
        String query = "select * from SMSales where userid=" + sqlValue(user_id) + " AND storecode=" + sqlValue(str) + " AND salestype='OP' AND status='1' AND projectid=" + sqlValue(projectID);
        Cursor c = null;
        try {
            c = dbHelper.getCursor(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any row is enough. moveToFirst does not affect the result.
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            value = true;

        }
        if (c != null)
            c.close();
        return value;
    }

    /**
     * Same check as checkOP but for salestype 'CL'. A query failure also returns false.
     */
    public boolean checkCL(String str, String user_id, String projectID) {
        boolean value = false;
        String query = "select * from SMSales where userid=" + sqlValue(user_id) + " AND storecode=" + sqlValue(str) + " AND salestype='CL' AND status='1' AND projectid=" + sqlValue(projectID);
        Cursor c = null;
        try {
            c = dbHelper.getCursor(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            value = true;

        }
        if (c != null)
            c.close();
        return value;
    }

    /**
     * Finalises a ticket in three steps whose order matters. Rows with qty -1 are removed first,
     * so they are never marked submitted or numbered. Pending rows then move from status 0 to 1.
     * Finally serials are written over all status 1 rows of the ticket.
     */
    public long updateSalesMasterOnSubmit( String ticketNo, String storeCode, String projectId) {
        // This delete is limited to the ticket and project, so other tickets keep their qty -1
        // rows.
        String delSQL = "qty=? and ticketno=? and projectid=?";
        String[] delwhereArgs = new String[]{"-1", ticketNo, projectId};
        dbHelper.delete("SMSales", delSQL, delwhereArgs);
        // Only rows still at status 0 change here. The returned count therefore excludes rows
        // submitted earlier.
        String updSQL = "ticketno=? and status=? and projectid=?";
        ContentValues updcv = new ContentValues();
        updcv.put("status", 1);
        String[] updwhereArgs = new String[]{ticketNo, "0", projectId};
        long upd = dbHelper.update("SMSales", updcv, updSQL, updwhereArgs);
        // The distinct basepackcode and salestype pairs define both the serial order and the
        // total.
        ArrayList<SMSalesMaster> smMaster = getSalesdata("Select distinct basepackcode, salestype from SMSales where ticketno=" + sqlValue(ticketNo) + " AND projectid=" + sqlValue(projectId));
        // Every row gets the same maxsr. For example, 3 distinct pairs give sr 1, 2 and 3, each
        // with maxsr 3.
        int total = smMaster.size();
        // Number the submitted rows of each basepack with a serial and the total count
        for (int i = 0; i < smMaster.size(); i++) {
            ContentValues cv1 = new ContentValues();
            cv1.put("sr", i + 1);
            cv1.put("maxsr", total);
            cv1.put("ticketno", ticketNo);
            // This matches status 1 rows, so rows submitted earlier on the same ticket are
            // renumbered too.
            String SQL = "ticketno=? and basepackcode=? and status=? and projectid=?";
            String[] whereArgs = new String[]{ticketNo, smMaster.get(i).getBasepackcode(), "1", projectId};
            dbHelper.update("SMSales", cv1, SQL, whereArgs);
        }
        // Returns the row count from the status update alone. The delete and serial updates are
        // not counted.
        return upd;
    }

    /**
     * SQL is used as the where clause without an argument array. Any values inside it must already
     * be quoted, for example with sqlValue.
     */
    public long updateSalesMaster(ContentValues values, String SQL) {
        long upd = dbHelper.update("SMSales", values, SQL);
        return upd;
    }

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public void updateStockMaster(String userid, String storeCode, String projectID, SMSalesMaster smSalesMaster, SMStockMaster siStockMaster, boolean reverse, boolean isStock) {
        ContentValues values = new ContentValues();
        if (com.eldatec.smart.smart.utils.TextUtils.isEmpty(siStockMaster.sales)) siStockMaster.sales = "0";
        if (isStock) {
            if (reverse) {
                values.put("sales", Integer.parseInt(siStockMaster.sales) - smSalesMaster.qty);
                values.put("sac", Integer.parseInt(siStockMaster.sac) + smSalesMaster.qty);
            } else {
                values.put("sales", Integer.parseInt(siStockMaster.sales) + smSalesMaster.qty);
                values.put("sac", Integer.parseInt(siStockMaster.sac) - smSalesMaster.qty);
            }
        } else {
            values.put("sales", Integer.parseInt(siStockMaster.sales));
            values.put("sac", Integer.parseInt(siStockMaster.sac));
        }

        String whereClause = "fuseraccountid=?  AND storecode=?  AND basepackcode=?   AND pkd=?";
        String[] whereArgs = new String[]{
                userid,
                storeCode,
                smSalesMaster.basepackcode,
                smSalesMaster.pkd
        };

        dbHelper.update("STOCK_" + projectID, values, whereClause, whereArgs);
    }

    public void updateStockMaster(String parentTicketNo, String storeCode, String siteCode, String salesType, String projectId, String userId) {

        ArrayList<SMSalesMaster> list = null;
        if (salesType.equalsIgnoreCase("OP"))
            list = getOPDetailsStock(parentTicketNo, siteCode, storeCode, salesType, projectId, userId);
        else if (salesType.equalsIgnoreCase("RE") || salesType.equalsIgnoreCase("SL") || salesType.equalsIgnoreCase("SLR") || salesType.equalsIgnoreCase("STR"))
            list = getREDetailsStock(parentTicketNo, siteCode, storeCode, salesType, projectId, userId);

        for (int i = 0; i < list.size(); i++) {
            SMSalesMaster smSalesMaster = list.get(i);
            if (isPKDAvailinStock(smSalesMaster.pkd, projectId, storeCode, smSalesMaster.basepackcode)) {

                ContentValues values = new ContentValues();
                switch (salesType) {
                    case "OP":
                        if (smSalesMaster.qty >= 0) {
                            values.put("sac", smSalesMaster.sac + smSalesMaster.qty);
                            values.put("mrp", smSalesMaster.mrp);
                        }
                        break;
                    case "RE":
                        if (smSalesMaster.qty >= 0) {
                            values.put("receipts", smSalesMaster.re + smSalesMaster.qty);
                            values.put("sac", smSalesMaster.sac + smSalesMaster.qty);
                            values.put("mrp", smSalesMaster.mrp);
                        }
                        break;
                    case "SL":
                        if (smSalesMaster.qty >= 0) {
                            values.put("sales", smSalesMaster.sl + smSalesMaster.qty);
                            values.put("sac", smSalesMaster.sac - smSalesMaster.qty);
                            values.put("mrp", smSalesMaster.mrp);
                        }
                        break;
                    case "SLR":
                        if (smSalesMaster.qty >= 0) {
                            values.put("salesreturn", smSalesMaster.slr + smSalesMaster.qty);
                            values.put("sac", smSalesMaster.sac + smSalesMaster.qty);
                            values.put("mrp", smSalesMaster.mrp);
                        }
                        break;
                    case "STR":
                        if (smSalesMaster.qty >= 0) {
                            values.put("stockreturn", smSalesMaster.str + smSalesMaster.qty);
                            values.put("sac", smSalesMaster.sac - smSalesMaster.qty);
                            values.put("mrp", smSalesMaster.mrp);
                        }
                        break;
                }
                String whereClause = "storecode=? and basepackcode=? and pkd=?";
                String[] whereArgs = new String[]{
                        storeCode,
                        smSalesMaster.basepackcode,
                        smSalesMaster.pkd
                };

                dbHelper.update("STOCK_" + projectId, values, whereClause, whereArgs);
            }
        }
    }

    public boolean isPKDAvailinStock(String pkd, String projectID, String storecode, String basepackcode) {
        String query = "Select * from STOCK_" + projectID + " WHERE pkd=" + quote(pkd) + " and storecode=" + quote(storecode) + " and basepackcode=" + quote(basepackcode);
        Cursor cur = null;
        boolean isPkdAvail = false;
        try {
            cur = dbHelper.getCursor(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cur != null) {
            if (cur.getCount() > 0) {
                isPkdAvail = true;
            }
            cur.close();
        }

        return isPkdAvail;
    }

    public ArrayList<String> getStockMasterColData(String Col, String condition, String projectId) {
        String sql = null;
        ArrayList<String> listData = new ArrayList<String>();
        // "col1|col2" selects two columns whose values are joined with "|"
        boolean hasTwoColumns = Col.contains("|");
        if (hasTwoColumns) {
            String col[] = Col.split("\\|");
            String col1 = col[0];
            String col2 = col[1];
            sql = "select Distinct " + col1 + " as val1," + col2 + " as val2 ";
        } else
            sql = "select Distinct " + Col + " as val1 ";

        sql += " from STOCK_" + projectId + "  where " + condition;

        Log.d("ContentValues", "kk getStockMasterColData query:" + sql);

        Cursor cursor = dbHelper.getCursor(sql);


        String data = new String();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                data = cursor.getString(cursor.getColumnIndexOrThrow("val1"));
                if (hasTwoColumns)
                    data = data + "|" + cursor.getString(cursor.getColumnIndexOrThrow("val2"));
                Log.d("ContentValues", "kk getStockMasterColData Value:" + Col + "==>" + data);
                listData.add(data);
                cursor.moveToNext();
            }

        }
        if (cursor != null)
            cursor.close();

        return listData;
    }

    public ArrayList<SMSalesMaster> getOrderDetails(String userId, String ticketNo, String storeCode, String basepackcode, String salesType, String projectId, String siteCode) {

        StringBuffer sqlString = new StringBuffer();
        sqlString.append("Select DISTINCT st.basepackcode,st.description,  st.openingstock, st.receipts, st.sales, st.salesreturn, st.stockreturn, st.sac, st.pkd,sm.pkd as smpkd,")
                .append(" Case When sm.mrp Is Null Then st.mrp else sm.mrp End as mrp, sm.qty ")
                .append(" from ( select DISTINCT basepackcode,description,")
                .append(" openingstock, receipts, sales, salesreturn, stockreturn, SUM(sac) as SAC, pkd, mrp from STOCK_").append(projectId)
                .append(" WHERE storecode=").append(quote(storeCode))
                .append(" AND basepackcode=").append(quote(basepackcode))
                .append(" GROUP BY pkd )st")
                .append(" left outer join ( select DISTINCT basepackcode,description, SUM(qty) as qty ,pkd,mrp from SMSales WHERE storecode=").append(quote(siteCode))
                .append(" AND userid=").append(quote(userId))
                .append(" AND projectid=").append(quote(projectId))
                .append(" AND basepackcode=").append(quote(basepackcode))
                .append(" AND salestype=").append(quote(salesType))
                .append(" AND ticketno=").append(quote(ticketNo))
                .append(" GROUP BY pkd )sm on st.basepackcode=sm.basepackcode and st.pkd = sm.pkd");

        String sql = sqlString.toString();

        Log.d("ContentValues", "getSalesDetails RE sql:" + sql);
        ArrayList<SMSalesMaster> smSalesMasterList = new ArrayList<>();
        Cursor cursor = dbHelper.getCursor(sql);


        if (cursor.getCount() > 0) {
            cursor.moveToFirst();


            while (!cursor.isAfterLast()) {
                SMSalesMaster smSalesMaster = new SMSalesMaster();

                if (cursor.getColumnIndex("openingstock") != -1) {
                    try {
                        smSalesMaster.closing_stock = Integer.parseInt(cursor.getString(cursor.getColumnIndex("openingstock")));
                        smSalesMaster.re = Integer.parseInt(cursor.getString(cursor.getColumnIndex("receipts")));
                        smSalesMaster.sl = Integer.parseInt(cursor.getString(cursor.getColumnIndex("sales")));
                        smSalesMaster.str = Integer.parseInt(cursor.getString(cursor.getColumnIndex("stockreturn")));
                        smSalesMaster.slr = Integer.parseInt(cursor.getString(cursor.getColumnIndex("salesreturn")));
                        smSalesMaster.sac = Integer.parseInt(cursor.getString(cursor.getColumnIndex("SAC")));
                    } catch (Exception e) {
                        Log.d("ContentValues", "ClosingStock Value: ==>" + cursor.getString(cursor.getColumnIndex("openingstock")));
                        smSalesMaster.closing_stock = 0;
                        smSalesMaster.re = 0;
                        smSalesMaster.sl = 0;
                        smSalesMaster.str = 0;
                        smSalesMaster.slr = 0;
                        smSalesMaster.sac = 0;
                    }
                }
                if (cursor.getColumnIndex("userid") != -1)
                    smSalesMaster.setUserId(cursor
                            .getString(cursor.getColumnIndex("userid")));
                if (cursor.getColumnIndex("storecode") != -1)
                    smSalesMaster.setStorecode(cursor
                            .getString(cursor.getColumnIndex("storecode")));
                if (cursor.getColumnIndex("responsedate") != -1)
                    smSalesMaster.setDate((cursor
                            .getString(cursor.getColumnIndex("responsedate"))));
                if (cursor.getColumnIndex("ticketno") != -1)
                    smSalesMaster.setTicketNo((cursor
                            .getString(cursor.getColumnIndex("ticketno"))));
                if (cursor.getColumnIndex("salestype") != -1)
                    smSalesMaster.setSalesType((cursor
                            .getString(cursor.getColumnIndex("salestype"))));
                if (cursor.getColumnIndex("sr") != -1)
                    smSalesMaster.setSr((cursor
                            .getString(cursor.getColumnIndex("sr"))));
                if (cursor.getColumnIndex("maxsr") != -1)
                    smSalesMaster.setMaxSr((cursor
                            .getString(cursor.getColumnIndex("maxsr"))));
                if (cursor.getColumnIndex("basepackcode") != -1)
                    smSalesMaster.setBasepackcode((cursor
                            .getString(cursor.getColumnIndex("basepackcode"))));
                if (cursor.getColumnIndex("pkd") != -1) {
                    smSalesMaster.setPkd((cursor
                            .getString(cursor.getColumnIndex("pkd"))));
                    smSalesMaster.setOldPkd((cursor
                            .getString(cursor.getColumnIndex("pkd"))));
                }

                if (cursor.getColumnIndex("smpkd") != -1) {
                    String smpkd = cursor
                            .getString(cursor.getColumnIndex("smpkd"));
                    if (smpkd != null) {
                        smpkd.length();
                    }
                }
                if (cursor.getColumnIndex("mrp") != -1)

                {
                    smSalesMaster.setMrp((cursor
                            .getDouble(cursor.getColumnIndex("mrp"))));
                }
                if (cursor.getColumnIndex("qty") != -1) {
                    smSalesMaster.setQty((cursor
                            .getInt(cursor.getColumnIndex("qty"))));
                }
                if (cursor.getColumnIndex("status") != -1) {
                    smSalesMaster.setStatus((cursor
                            .getInt(cursor.getColumnIndex("status"))));
                }
                if (cursor.getColumnIndex("sync") != -1) {
                    smSalesMaster.setSync((cursor
                            .getInt(cursor.getColumnIndex("sync"))));
                }
                if (cursor.getColumnIndex("family") != -1) {
                    smSalesMaster.setFamily((cursor
                            .getString(cursor.getColumnIndex("family"))));
                }
                if (cursor.getColumnIndex("type") != -1) {
                    smSalesMaster.setType((cursor
                            .getString(cursor.getColumnIndex("type"))));
                }
                if (cursor.getColumnIndex("description") != -1) {
                    smSalesMaster.setDescription((cursor
                            .getString(cursor.getColumnIndex("description"))));
                }
                if (cursor.getColumnIndex("h") != -1) {
                    try {
                        smSalesMaster.setH((Integer
                                .parseInt((cursor.getString(cursor.getColumnIndex("h"))))));
                    } catch (Exception ex) {
                        smSalesMaster.setH((-1));
                    }
                }
                if (cursor.getColumnIndex("sd") != -1) {
                    try {
                        smSalesMaster.setSd((Integer
                                .parseInt((cursor.getString(cursor.getColumnIndex("sd"))))));
                    } catch (Exception ex) {
                        smSalesMaster.setSd((-1));
                    }
                }
                if (cursor.getColumnIndex("es") != -1) {
                    try {
                        smSalesMaster.setEs((Integer
                                .parseInt((cursor.getString(cursor.getColumnIndex("es"))))));
                    } catch (Exception ex) {
                        smSalesMaster.setEs((-1));
                    }
                }


                smSalesMasterList.add(smSalesMaster);
                cursor.moveToNext();
            }

        }
        if (cursor != null)
            cursor.close();

        return smSalesMasterList;
    }

    public ArrayList<SMSalesMaster> getDssDetails(String userId, String projectId) {

        StringBuffer sqlString = new StringBuffer();

        sqlString.append("select type, openingstock, receipts, sales, salesreturn, stockreturn, sac, pkd,smpkd\n")
                .append(",  mrp,qty,sum(sm2qty) as sm2qty,sum(unsync) as unsync\n\n")
                .append("from (\n")
                .append("Select DISTINCT st.type, st.openingstock, st.receipts, st.sales, st.salesreturn, st.stockreturn, st.sac, st.pkd,sm.pkd as smpkd\n")
                .append(", Case When sm.mrp Is Null Then st.mrp else sm.mrp End as mrp,\n")
                .append("sm.qty\n")
                .append(", case when sync=1 then sm2.qty else 0 end as sm2qty,\n")
                .append("case when sync=0 then sm2.qty else 0 end as unsync\n")
                .append("from\n")
                .append("(\n")
                .append("select DISTINCT basepackcode,type, SUM(openingstock) as openingstock,receipts, sales, salesreturn, stockreturn, SUM(sac) as SAC, pkd, mrp\n")
                .append("from STOCK_").append(projectId).append(" \n\n")
                .append(" GROUP BY type\n")
                .append(")st\n")
                .append("left outer join\n")
                .append("(\n")
                .append("select DISTINCT type, SUM(qty)as qty ,pkd,mrp\n")
                .append("from\n")
                .append("(\n")
                .append("Select Distinct\n")
                .append("row_number() OVER (PARTITION by ticketno,basepackcode,type order by responsedate desc ) as rw,\n")
                .append("ticketno,basepackcode,type, qty ,pkd,mrp, sync\n")
                .append("from SMSales t\n")
                .append("WHERE userid=").append(quote(userId)).append(" AND projectid=").append(quote(projectId)).append(" and status = '1'\n")
                .append(") a\n")
                .append("where rw=1\n")
                .append("GROUP BY a.type\n")
                .append(") sm on st.type=sm.type and st.pkd = sm.pkd\n")
                .append("left outer join\n")
                .append("(\n")
                .append("select DISTINCT type, SUM(qty)as qty ,pkd,mrp,sync\n")
                .append("from \n")
                .append("(\n")
                .append("Select Distinct row_number() OVER (PARTITION by ticketno,basepackcode,type order by responsedate desc ) as rw,ticketno,basepackcode,type, qty ,pkd,mrp, sync\n")
                .append("from SMSales t\n")
                .append("WHERE userid=").append(quote(userId)).append(" AND projectid=").append(quote(projectId)).append(" and status = '1' --and sync='0'\n")
                .append(") a\n")
                .append("where rw=1\n")
                .append("GROUP BY a.type,sync\n")
                .append(") sm2 on st.type=sm2.type and st.pkd = sm2.pkd\n\n")
                .append(") a\n")
                .append("group by type, openingstock, receipts, sales, salesreturn, stockreturn, sac, pkd,smpkd\n")
                .append(",  mrp,qty\n");

        String sql = sqlString.toString();

        Log.d("ContentValues", "getSalesDetails RE sql:" + sql);
        ArrayList<SMSalesMaster> smSalesMasterList = new ArrayList<>();
        Cursor cursor = dbHelper.getCursor(sql);


        if (cursor.getCount() > 0) {
            cursor.moveToFirst();


            while (!cursor.isAfterLast()) {
                SMSalesMaster smSalesMaster = new SMSalesMaster();

                if (cursor.getColumnIndex("openingstock") != -1) {
                    try {
                        smSalesMaster.closing_stock = Integer.parseInt(cursor.getString(cursor.getColumnIndex("openingstock")));
                        smSalesMaster.re = Integer.parseInt(cursor.getString(cursor.getColumnIndex("receipts")));
                        smSalesMaster.sl = Integer.parseInt(cursor.getString(cursor.getColumnIndex("sales")));
                        smSalesMaster.str = Integer.parseInt(cursor.getString(cursor.getColumnIndex("stockreturn")));
                        smSalesMaster.slr = Integer.parseInt(cursor.getString(cursor.getColumnIndex("salesreturn")));
                        smSalesMaster.sac = Integer.parseInt(cursor.getString(cursor.getColumnIndex("openingstock")));
                        smSalesMaster.unsync = (cursor.getString(cursor.getColumnIndex("unsync")));
                    } catch (Exception e) {
                        Log.d("ContentValues", "ClosingStock Value: ==>" + cursor.getString(cursor.getColumnIndex("openingstock")));
                        smSalesMaster.closing_stock = 0;
                        smSalesMaster.re = 0;
                        smSalesMaster.sl = 0;
                        smSalesMaster.str = 0;
                        smSalesMaster.slr = 0;
                        smSalesMaster.sac = 0;
                    }
                }
                if (cursor.getColumnIndex("userid") != -1)
                    smSalesMaster.setUserId(cursor
                            .getString(cursor.getColumnIndex("userid")));
                if (cursor.getColumnIndex("storecode") != -1)
                    smSalesMaster.setStorecode(cursor
                            .getString(cursor.getColumnIndex("storecode")));
                if (cursor.getColumnIndex("responsedate") != -1)
                    smSalesMaster.setDate((cursor
                            .getString(cursor.getColumnIndex("responsedate"))));
                if (cursor.getColumnIndex("ticketno") != -1)
                    smSalesMaster.setTicketNo((cursor
                            .getString(cursor.getColumnIndex("ticketno"))));
                if (cursor.getColumnIndex("salestype") != -1)
                    smSalesMaster.setSalesType((cursor
                            .getString(cursor.getColumnIndex("salestype"))));
                if (cursor.getColumnIndex("sr") != -1)
                    smSalesMaster.setSr((cursor
                            .getString(cursor.getColumnIndex("sr"))));
                if (cursor.getColumnIndex("maxsr") != -1)
                    smSalesMaster.setMaxSr((cursor
                            .getString(cursor.getColumnIndex("maxsr"))));
                if (cursor.getColumnIndex("basepackcode") != -1)
                    smSalesMaster.setBasepackcode((cursor
                            .getString(cursor.getColumnIndex("basepackcode"))));
                if (cursor.getColumnIndex("pkd") != -1) {
                    smSalesMaster.setPkd((cursor
                            .getString(cursor.getColumnIndex("pkd"))));
                    smSalesMaster.setOldPkd((cursor
                            .getString(cursor.getColumnIndex("pkd"))));
                }

                if (cursor.getColumnIndex("smpkd") != -1) {
                    String smpkd = cursor
                            .getString(cursor.getColumnIndex("smpkd"));
                    if (smpkd != null) {
                        smpkd.length();
                    }
                }
                if (cursor.getColumnIndex("mrp") != -1)

                {
                    smSalesMaster.setMrp((cursor
                            .getDouble(cursor.getColumnIndex("mrp"))));
                }
                if (cursor.getColumnIndex("qty") != -1) {
                    smSalesMaster.setQty((cursor
                            .getInt(cursor.getColumnIndex("qty"))));
                }
                if (cursor.getColumnIndex("status") != -1) {
                    smSalesMaster.setStatus((cursor
                            .getInt(cursor.getColumnIndex("status"))));
                }
                if (cursor.getColumnIndex("sync") != -1) {
                    smSalesMaster.setSync((cursor
                            .getInt(cursor.getColumnIndex("sync"))));
                }
                if (cursor.getColumnIndex("family") != -1) {
                    smSalesMaster.setFamily((cursor
                            .getString(cursor.getColumnIndex("family"))));
                }
                if (cursor.getColumnIndex("type") != -1) {
                    smSalesMaster.setType((cursor
                            .getString(cursor.getColumnIndex("type"))));
                }
                if (cursor.getColumnIndex("description") != -1) {
                    smSalesMaster.setDescription((cursor
                            .getString(cursor.getColumnIndex("description"))));
                }
                if (cursor.getColumnIndex("h") != -1) {
                    try {
                        smSalesMaster.setH((Integer
                                .parseInt((cursor.getString(cursor.getColumnIndex("h"))))));
                    } catch (Exception ex) {
                        smSalesMaster.setH((-1));
                    }
                }
                if (cursor.getColumnIndex("sd") != -1) {
                    try {
                        smSalesMaster.setSd((Integer
                                .parseInt((cursor.getString(cursor.getColumnIndex("sd"))))));
                    } catch (Exception ex) {
                        smSalesMaster.setSd((-1));
                    }
                }
                if (cursor.getColumnIndex("es") != -1) {
                    try {
                        smSalesMaster.setEs((Integer
                                .parseInt((cursor.getString(cursor.getColumnIndex("es"))))));
                    } catch (Exception ex) {
                        smSalesMaster.setEs((-1));
                    }
                }


                smSalesMasterList.add(smSalesMaster);
                cursor.moveToNext();
            }

        }
        if (cursor != null)
            cursor.close();

        return smSalesMasterList;
    }

    private static String stockTable(String projectId) {
        return "\"STOCK_" + String.valueOf(projectId).replace("\"", "\"\"") + "\"";
    }

    // str is a complete WHERE clause supplied by the caller
    public ArrayList<SMSalesMaster> getReturnDetails1(String str) {
        String sql= "select DISTINCT userid,ticketno, ifnull(attr16,0) as attr16 , ifnull(attr17,0) as " +
                "attr17, ifnull(attr18,0) as attr18,ifnull(attr13,0) as " +
                "attr13 ,pkd,mrp from SMSales WHERE " + str;
        ArrayList<SMSalesMaster> smSalesMasterArrayList = new ArrayList<>();

       Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                SMSalesMaster model = new SMSalesMaster();
                if (cursor.getColumnIndex("userid") != -1) {
                    model.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                }

                if (cursor.getColumnIndex("storecode") != -1) {
                    model.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                }

                if (cursor.getColumnIndex("responsedate") != -1) {
                    model.setDate(cursor.getString(cursor.getColumnIndex("responsedate")));
                }
                if (cursor.getColumnIndex("ticketno") != -1) {
                    model.setTicketNo(cursor.getString(cursor.getColumnIndex("ticketno")));
                }

                if (cursor.getColumnIndex("salestype") != -1) {
                    model.setSalesType(cursor.getString(cursor.getColumnIndex("salestype")));
                }
                if (cursor.getColumnIndex("sr") != -1) {
                    model.setSr(cursor.getString(cursor.getColumnIndex("sr")));
                }
                if (cursor.getColumnIndex("maxsr") != -1) {
                    model.setMaxSr(cursor.getString(cursor.getColumnIndex("maxsr")));
                }

                if (cursor.getColumnIndex("basepackcode") != -1) {
                    model.setBasepackcode(cursor.getString(cursor.getColumnIndex("basepackcode")));
                }

                if (cursor.getColumnIndex("pkd") != -1) {
                    model.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                    model.setOldPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                }
                if (cursor.getColumnIndex("smpkd") != -1) {
                    String pkd=cursor.getString(cursor.getColumnIndex("smpkd"));
                   if(pkd!=null && pkd.length()>0){
                   }
                }
                if (cursor.getColumnIndex("mrp") != -1) {
                    model.setMrp(cursor.getDouble(cursor.getColumnIndex("mrp")));
                }

                if (cursor.getColumnIndex("sales") != -1) {
                    model.setQty(cursor.getInt(cursor.getColumnIndex("sales")));
                }

                if (cursor.getColumnIndex("status") != -1) {
                    model.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                }

                if (cursor.getColumnIndex("sync") != -1) {
                    model.setSync(cursor.getInt(cursor.getColumnIndex("sync")));
                }
                if (cursor.getColumnIndex("attr16") != -1) {
                    model.setAttr16(cursor.getString(cursor.getColumnIndex("attr16")));
                }
                if (cursor.getColumnIndex("attr17") != -1) {
                    model.setAttr17(cursor.getString(cursor.getColumnIndex("attr17")));
                }
                if (cursor.getColumnIndex("attr18") != -1) {
                    model.setAttr18(cursor.getString(cursor.getColumnIndex("attr18")));
                }
                if (cursor.getColumnIndex("attr13") != -1) {
                    model.setAttr13(cursor.getString(cursor.getColumnIndex("attr13")));
                }

                if (cursor.getColumnIndex("family") != -1) {
                    model.setFamily(cursor.getString(cursor.getColumnIndex("family")));
                }
                if (cursor.getColumnIndex("type") != -1) {
                    model.setType(cursor.getString(cursor.getColumnIndex("type")));
                }
                if (cursor.getColumnIndex("description") != -1) {
                    model.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                }
                if (cursor.getColumnIndex("h") != -1) {
                    try{
                        model.setH(Integer.parseInt(cursor.getString(cursor.getColumnIndex("h"))));
                    }catch (Exception e){
                        model.setH(-1);
                    }
                }
                if (cursor.getColumnIndex("sd") != -1) {
                    try{
                        model.setSd(Integer.parseInt(cursor.getString(cursor.getColumnIndex("sd"))));
                    }catch (Exception e){
                        model.setSd(-1);
                    }
                }
                if (cursor.getColumnIndex("es") != -1) {
                    try{
                        model.setEs(Integer.parseInt(cursor.getString(cursor.getColumnIndex("es"))));
                    }catch (Exception e){
                        model.setEs(-1);
                    }
                }

                smSalesMasterArrayList.add(model);

                cursor.moveToNext();
            }


        }

        if (cursor != null) {
            cursor.close();
        }

        return smSalesMasterArrayList;
    }

    public ArrayList<SMSalesMaster> getReturnDetails(String storeCode, String projectID) {

        String sql = "Select DISTINCT st.basepackcode,st.description, st.openingstock, st.receipts, st.sales, st.salesreturn, st.stockreturn," +
                " st.sac, st.pkd,sm.pkd as smpkd, Case When sm.mrp Is Null Then st.mrp else sm.mrp End as mrp, sm.attr16," +
                " sm.attr17, sm.attr18, sm.attr16 from (" +
                " select DISTINCT basepackcode,description, SUM(openingstock) as openingstock, receipts, sales, salesreturn, stockreturn, SUM(sac) as SAC,"+
                " pkd, mrp from " + stockTable(projectID) + " WHERE storecode=" + quote(storeCode)
                + " GROUP BY description )" +
                "st left outer join ( select DISTINCT basepackcode,description, SUM(attr16) as attr16 , SUM(attr17) as attr17," +
                " SUM(attr18) as" +
                " attr18 ," +
                "pkd,mrp from SMSales WHERE userid=" + quote(storeCode) +
                " AND projectid=" + quote(projectID)
                + " GROUP BY ticketno )sm on" +
                " st.basepackcode=sm.basepackcode and st.pkd = sm.pkd";
        Log.d("ContentValues", "getSalesDetails RE sql:" + sql);
        ArrayList<SMSalesMaster> smSalesMasterArrayList = new ArrayList<>();
         Cursor cursor = dbHelper.getCursor(sql);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                SMSalesMaster model = new SMSalesMaster();

                if (cursor.getColumnIndex("openingstock") != -1) {
                    try{
                        model.closing_stock = Integer.parseInt(cursor.getString(cursor.getColumnIndex("openingstock")));
                        model.re = Integer.parseInt(cursor.getString(cursor.getColumnIndex("receipts")));
                        model.sl = Integer.parseInt(cursor.getString(cursor.getColumnIndex("sales")));
                        model.str = Integer.parseInt(cursor.getString(cursor.getColumnIndex("stockreturn")));
                        model.slr = Integer.parseInt(cursor.getString(cursor.getColumnIndex("salesreturn")));
                        model.sac = Integer.parseInt(cursor.getString(cursor.getColumnIndex("openingstock")));

                    }
                    catch (Exception e){
                        Log.d("ContentValues", "ClosingStock Value: ==>" + cursor.getString(cursor.getColumnIndex("openingstock")));

                        model.closing_stock = 0;
                        model.re = 0;
                        model.sl = 0;
                        model.str = 0;
                        model.slr =0;
                        model.sac = 0;
                    }
                }

                if (cursor.getColumnIndex("userid") != -1) {
                    model.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                }

                if (cursor.getColumnIndex("storecode") != -1) {
                    model.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                }

                if (cursor.getColumnIndex("responsedate") != -1) {
                    model.setDate(cursor.getString(cursor.getColumnIndex("responsedate")));
                }
                if (cursor.getColumnIndex("ticketno") != -1) {
                    model.setTicketNo(cursor.getString(cursor.getColumnIndex("ticketno")));
                }

                if (cursor.getColumnIndex("salestype") != -1) {
                    model.setSalesType(cursor.getString(cursor.getColumnIndex("salestype")));
                }
                if (cursor.getColumnIndex("sr") != -1) {
                    model.setSr(cursor.getString(cursor.getColumnIndex("sr")));
                }
                if (cursor.getColumnIndex("maxsr") != -1) {
                    model.setMaxSr(cursor.getString(cursor.getColumnIndex("maxsr")));
                }

                if (cursor.getColumnIndex("basepackcode") != -1) {
                    model.setBasepackcode(cursor.getString(cursor.getColumnIndex("basepackcode")));
                }

                if (cursor.getColumnIndex("pkd") != -1) {
                    model.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                    model.setOldPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                }

                if (cursor.getColumnIndex("smpkd") != -1) {
                    String pkd=cursor.getString(cursor.getColumnIndex("smpkd"));
                   if(pkd!=null && pkd.length()>0){
                   }
                }
                if (cursor.getColumnIndex("mrp") != -1) {
                    model.setMrp(cursor.getDouble(cursor.getColumnIndex("mrp")));
                }

                if (cursor.getColumnIndex("sales") != -1) {
                    model.setQty(cursor.getInt(cursor.getColumnIndex("sales")));
                }

                if (cursor.getColumnIndex("status") != -1) {
                    model.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                }

                if (cursor.getColumnIndex("sync") != -1) {
                    model.setSync(cursor.getInt(cursor.getColumnIndex("sync")));
                }
                if (cursor.getColumnIndex("attr16") != -1) {
                    model.setAttr16(cursor.getString(cursor.getColumnIndex("attr16")));
                }
                if (cursor.getColumnIndex("attr17") != -1) {
                    model.setAttr17(cursor.getString(cursor.getColumnIndex("attr17")));
                }
                if (cursor.getColumnIndex("attr18") != -1) {
                    model.setAttr18(cursor.getString(cursor.getColumnIndex("attr18")));
                }

                if (cursor.getColumnIndex("family") != -1) {
                    model.setFamily(cursor.getString(cursor.getColumnIndex("family")));
                }
                if (cursor.getColumnIndex("type") != -1) {
                    model.setType(cursor.getString(cursor.getColumnIndex("type")));
                }
                if (cursor.getColumnIndex("description") != -1) {
                    model.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                }
                if (cursor.getColumnIndex("h") != -1) {
                    try{
                        model.setH(Integer.parseInt(cursor.getString(cursor.getColumnIndex("h"))));
                    }catch (Exception e){
                        model.setH(-1);
                    }
                }
                if (cursor.getColumnIndex("sd") != -1) {
                    try{
                        model.setSd(Integer.parseInt(cursor.getString(cursor.getColumnIndex("sd"))));
                    }catch (Exception e){
                        model.setSd(-1);
                    }
                }
                if (cursor.getColumnIndex("es") != -1) {
                    try{
                        model.setEs(Integer.parseInt(cursor.getString(cursor.getColumnIndex("es"))));
                    }catch (Exception e){
                        model.setEs(-1);
                    }
                }

                smSalesMasterArrayList.add(model);

                cursor.moveToNext();
            }


        }

        if (cursor != null) {
            cursor.close();
        }

        return smSalesMasterArrayList;
    }

    public ArrayList<SMSalesMaster> getOrderDetailsOP(String userId, String ticketNo, String storeCode, String basepackcode, String salesType, String projectId, String storeCode1) {

        String sql = "Select DISTINCT st.basepackcode,st.description, st.openingstock, st.receipts, st.sales, st.salesreturn," +
                " st.stockreturn, st.sac, st.pkd,sm.pkd as smpkd, Case When sm.mrp Is Null Then st.mrp else sm.mrp End as mrp, sm.qty " +
                " from ( select DISTINCT basepackcode,description, openingstock, receipts, sales, salesreturn, stockreturn," +
                " SUM(sac) as SAC, pkd, mrp from " + stockTable(projectId) + " WHERE storecode=" + quote(storeCode) + " AND basepackcode=" + quote(basepackcode)
                + " GROUP BY pkd )" +
                "st left outer join ( select DISTINCT basepackcode,description, SUM(qty) as qty ,pkd,mrp" +
                " from SMSales WHERE storecode=" + quote(storeCode1) + " AND userid=" + quote(userId) + " " +
                "AND projectid=" + quote(projectId) + " AND basepackcode=" + quote(basepackcode) +
                " AND salestype=" + quote(salesType) + " AND ticketno=" + quote(ticketNo) +
                " GROUP BY pkd )sm on" +
                " st.basepackcode=sm.basepackcode and st.pkd = sm.pkd";

        Log.d("ContentValues", "getSalesDetails OP sql:" + sql);

        ArrayList<SMSalesMaster> smSalesMasterArrayList = new ArrayList<>();
         Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                SMSalesMaster model = new SMSalesMaster();

                if (cursor.getColumnIndex("openingstock") != -1) {
                    try{
                        model.closing_stock = Integer.parseInt(cursor.getString(cursor.getColumnIndex("openingstock")));
                        model.re = Integer.parseInt(cursor.getString(cursor.getColumnIndex("receipts")));
                        model.sl = Integer.parseInt(cursor.getString(cursor.getColumnIndex("sales")));
                        model.str = Integer.parseInt(cursor.getString(cursor.getColumnIndex("stockreturn")));
                        model.slr =  Integer.parseInt(cursor.getString(cursor.getColumnIndex("salesreturn")));
                        model.sac =  Integer.parseInt(cursor.getString(cursor.getColumnIndex("SAC")));
                    }
                    catch (Exception e){
                        Log.d("ContentValues", "ClosingStock Value: ==>" + cursor.getString(cursor.getColumnIndex("openingstock")));

                        model.closing_stock = 0;
                        model.re = 0;
                        model.sl = 0;
                        model.str = 0;
                        model.slr =0;
                        model.sac = 0;
                    }
                }

                if (cursor.getColumnIndex("userid") != -1) {
                    model.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                }

                if (cursor.getColumnIndex("storecode") != -1) {
                    model.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                }

                if (cursor.getColumnIndex("responsedate") != -1) {
                    model.setDate(cursor.getString(cursor.getColumnIndex("responsedate")));
                }
                if (cursor.getColumnIndex("ticketno") != -1) {
                    model.setTicketNo(cursor.getString(cursor.getColumnIndex("ticketno")));
                }

                if (cursor.getColumnIndex("salestype") != -1) {
                    model.setSalesType(cursor.getString(cursor.getColumnIndex("salestype")));
                }
                if (cursor.getColumnIndex("sr") != -1) {
                    model.setSr(cursor.getString(cursor.getColumnIndex("sr")));
                }
                if (cursor.getColumnIndex("maxsr") != -1) {
                    model.setMaxSr(cursor.getString(cursor.getColumnIndex("maxsr")));
                }

                if (cursor.getColumnIndex("basepackcode") != -1) {
                    model.setBasepackcode(cursor.getString(cursor.getColumnIndex("basepackcode")));
                }

                if (cursor.getColumnIndex("pkd") != -1) {
                    model.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                    model.setOldPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                }
                if (cursor.getColumnIndex("smpkd") != -1) {
                    String pkd=cursor.getString(cursor.getColumnIndex("smpkd"));
                    if(pkd!=null && pkd.length()>0){
                        model.setPkd(pkd);
                    }
                }
                if (cursor.getColumnIndex("mrp") != -1) {
                    model.setMrp(cursor.getDouble(cursor.getColumnIndex("mrp")));
                }

                if (cursor.getColumnIndex("qty") != -1) {
                    model.setQty(cursor.getInt(cursor.getColumnIndex("qty")));
                }

                if (cursor.getColumnIndex("status") != -1) {
                    model.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                }

                if (cursor.getColumnIndex("sync") != -1) {
                    model.setSync(cursor.getInt(cursor.getColumnIndex("sync")));
                }

                if (cursor.getColumnIndex("family") != -1) {
                    model.setFamily(cursor.getString(cursor.getColumnIndex("family")));
                }
                if (cursor.getColumnIndex("type") != -1) {
                    model.setType(cursor.getString(cursor.getColumnIndex("type")));
                }
                if (cursor.getColumnIndex("description") != -1) {
                    model.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                }
                if (cursor.getColumnIndex("h") != -1) {
                    try{
                        model.setH(Integer.parseInt(cursor.getString(cursor.getColumnIndex("h"))));
                    }catch (Exception e){
                        model.setH(-1);
                    }
                }
                if (cursor.getColumnIndex("sd") != -1) {
                    try{
                        model.setSd(Integer.parseInt(cursor.getString(cursor.getColumnIndex("sd"))));
                    }catch (Exception e){
                        model.setSd(-1);
                    }
                }
                if (cursor.getColumnIndex("es") != -1) {
                    try{
                        model.setEs(Integer.parseInt(cursor.getString(cursor.getColumnIndex("es"))));
                    }catch (Exception e){
                        model.setEs(-1);
                    }
                }

                smSalesMasterArrayList.add(model);

                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        return smSalesMasterArrayList;
    }

    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public ArrayList<SMSalesMaster> getOrderDetailsOPUser(String uid, String ticketno,
                                                  String storecode, String strflt,
                                                  String strTbl, String datastr,String customerCode) {

        String strSQL = "Select DISTINCT st.basepackcode,st.description, " +
                "st.openingstock, st.receipts, st.sales, st.salesreturn," +
                " st.stockreturn, st.sac, st.pkd," +
                "sm.pkd as smpkd, Case When sm.mrp Is Null Then st.mrp else sm.mrp End as mrp, sm.qty " +
                " from ( "
                + "select DISTINCT basepackcode,description, openingstock, "
                + "receipts, sales, salesreturn, stockreturn, SUM(sac) as SAC, pkd, mrp " +
                "from STOCK_" + datastr;

        strSQL = strSQL + " WHERE storecode=";
        strSQL = strSQL + sqlLiteral(storecode) + strflt;
        strSQL = strSQL + " GROUP BY pkd,basepackcode )st ";

        strSQL = strSQL + "left outer join"
                + " ( select DISTINCT basepackcode,description, SUM(qty) as qty ,pkd,mrp "
                + "from SMSales "
                + "WHERE storecode=";
        strSQL = strSQL + sqlLiteral(customerCode) + " AND userid=" + sqlLiteral(uid) + " AND projectid=" + sqlLiteral(datastr) + strflt;
        strSQL = strSQL + " AND salestype=" + sqlLiteral(strTbl);
        strSQL = strSQL + " AND ticketno=" + sqlLiteral(ticketno);
        strSQL = strSQL + " GROUP BY pkd,basepackcode )sm on st.basepackcode=sm.basepackcode and st.pkd = sm.pkd";
        Log.d("ContentValues", "getSalesDetails OP sql:" + strSQL);
        ArrayList<SMSalesMaster> salesMasterList = new ArrayList<SMSalesMaster>();
        Cursor c_stocks = dbHelper.getCursor(strSQL);
        int cnt_stocks = c_stocks.getCount();

        if (cnt_stocks > 0)
        {
            c_stocks.moveToFirst();
            while (!c_stocks.isAfterLast()) {
                SMSalesMaster sale = new SMSalesMaster();

                if (c_stocks.getColumnIndex("openingstock") != -1) {
                    try {
                        sale.closing_stock = Integer.parseInt(c_stocks.getString(c_stocks
                                .getColumnIndex("openingstock")));
                        sale.re = Integer.parseInt(c_stocks.getString(c_stocks
                                .getColumnIndex("receipts")));
                        sale.sl = Integer.parseInt(c_stocks.getString(c_stocks
                                .getColumnIndex("sales")));
                        sale.str = Integer.parseInt(c_stocks.getString(c_stocks
                                .getColumnIndex("stockreturn")));
                        sale.slr = Integer.parseInt(c_stocks.getString(c_stocks
                                .getColumnIndex("salesreturn")));
                        sale.sac = Integer.parseInt(c_stocks.getString(c_stocks
                                .getColumnIndex("SAC")));
                    } catch (Exception e) {
                        Log.d("ContentValues", "ClosingStock Value: ==>"
                                + c_stocks.getString(c_stocks
                                .getColumnIndex("openingstock")));
                        sale.closing_stock=0;
                        sale.re=0;
                        sale.sl=0;
                        sale.str=0;
                        sale.slr=0;
                        sale.sac=0;
                    }
                }

                int recCnt = 0;

                // userid
                recCnt = c_stocks.getColumnIndex("userid");
                if (recCnt != -1) {
                    sale.setUserId(c_stocks.getString(recCnt));

                }
                // storecode
                recCnt = c_stocks.getColumnIndex("storecode");
                if (recCnt != -1) {
                    sale.setStorecode(c_stocks.getString(recCnt));

                }

                // date
                recCnt = c_stocks.getColumnIndex("responsedate");
                if (recCnt != -1) {
                    sale.setDate(c_stocks.getString(recCnt));
                }
                // ticketno
                recCnt = c_stocks.getColumnIndex("ticketno");
                if (recCnt != -1) {
                    sale.setTicketNo(c_stocks.getString(recCnt));

                }
                // salestype
                recCnt = c_stocks.getColumnIndex("salestype");
                if (recCnt != -1) {
                    sale.setSalesType(c_stocks.getString(recCnt));
                }

                // sr
                recCnt = c_stocks.getColumnIndex("sr");
                if (recCnt != -1) {
                    sale.setSr(c_stocks.getString(recCnt));
                }
                // maxsr
                recCnt = c_stocks.getColumnIndex("maxsr");
                if (recCnt != -1) {
                    sale.setMaxSr(c_stocks.getString(recCnt));
                }
                // BasePackCode
                recCnt = c_stocks.getColumnIndex("basepackcode");
                if (recCnt != -1) {
                    sale.setBasepackcode(c_stocks.getString(recCnt));
                }
                // pkd
                recCnt = c_stocks.getColumnIndex("pkd");
                if (recCnt != -1) {
                    sale.setPkd(c_stocks.getString(recCnt));
                     sale.setOldPkd(c_stocks.getString(recCnt));
                }
                recCnt = c_stocks.getColumnIndex("smpkd");
                if (recCnt != -1) {
                    String smpkd = c_stocks.getString(recCnt);
                    if(smpkd!=null && smpkd.length()>0){
                        sale.setPkd(smpkd);
                    }
                }
                // mrp
                recCnt = c_stocks.getColumnIndex("mrp");
                if (recCnt != -1) {
                    sale.setMrp(c_stocks.getDouble(recCnt));
                }
                // qty
                recCnt = c_stocks.getColumnIndex("qty");
                if (recCnt != -1) {
                    sale.setQty(c_stocks.getInt(recCnt));
                }
                // status
                recCnt = c_stocks.getColumnIndex("status");
                if (recCnt != -1) {
                    sale.setStatus(c_stocks.getInt(recCnt));
                }
                // sync
                recCnt = c_stocks.getColumnIndex("sync");
                if (recCnt != -1) {
                    sale.setSync(c_stocks.getInt(recCnt));
                }

                // family
                recCnt = c_stocks.getColumnIndex("family");
                if (recCnt != -1) {
                    sale.setFamily(c_stocks.getString(recCnt));
                }

                // type
                recCnt = c_stocks.getColumnIndex("type");
                if (recCnt != -1) {
                    sale.setType(c_stocks.getString(recCnt));
                }
                recCnt = c_stocks.getColumnIndex("description");
                if (recCnt != -1) {
                    sale.setDescription(c_stocks.getString(recCnt));
                }
                recCnt = c_stocks.getColumnIndex("h");
                if (recCnt != -1) {
                    try{
                        sale.setH(Integer.parseInt(c_stocks.getString(recCnt)));
                    }catch (Exception e){
                        sale.setH(-1);
                    }
                }
                recCnt = c_stocks.getColumnIndex("sd");
                if (recCnt != -1) {
                    try{
                        sale.setSd(Integer.parseInt(c_stocks.getString(recCnt)));
                    }catch (Exception e){
                        sale.setSd(-1);
                    }
                }
                recCnt = c_stocks.getColumnIndex("es");
                if (recCnt != -1) {
                    try{
                        sale.setEs(Integer.parseInt(c_stocks.getString(recCnt)));
                    }catch (Exception e){
                        sale.setEs(-1);
                    }
                }
                salesMasterList.add(sale);

                c_stocks.moveToNext();
            }

        }

        if (c_stocks != null)
            c_stocks.close();

      return  salesMasterList;
    }

    public ArrayList<SMSalesMaster> getOrderDetailsSL(String uid, String ticketno,
                                                          String storecode, String strflt,
                                                          String strTbl, String datastr,String customerCode) {

        String strSQL = "Select DISTINCT st.basepackcode,st.description, " +
                "st.openingstock, st.receipts, st.sales, st.salesreturn," +
                " st.stockreturn, st.sac, st.pkd," +
                "sm.pkd as smpkd,st.mrp, sm.qty , sm.attr1" +
                ",st.type" +
                "  from ( "
                + "select DISTINCT basepackcode,description, openingstock, "
                + "receipts, sales, salesreturn, stockreturn, SUM(sac) as SAC, pkd, mrp" +
                ",type " +
                " from STOCK_" + datastr;

        strSQL = strSQL + " WHERE storecode=";
        strSQL = strSQL + sqlLiteral(storecode) + strflt;
        strSQL = strSQL + " GROUP BY pkd,basepackcode )st ";

        strSQL = strSQL + "left outer join"
                + " ( select DISTINCT basepackcode,description, SUM(qty) as qty ,pkd,mrp,attr1 "
                + "from SMSales "
                + "WHERE storecode=";
        strSQL = strSQL + sqlLiteral(customerCode) + " AND userid=" + sqlLiteral(uid) + " AND projectid=" + sqlLiteral(datastr) + strflt;
        strSQL = strSQL + " AND salestype=" + sqlLiteral(strTbl);
        strSQL = strSQL + " AND ticketno=" + sqlLiteral(ticketno);
        strSQL = strSQL + " GROUP BY pkd,basepackcode )sm on st.basepackcode=sm.basepackcode and st.pkd=sm.pkd";
        strSQL += " Order by st.description";
        Log.d("ContentValues", "getSalesDetails sql:" + strSQL);

        ArrayList<SMSalesMaster> salesMasterList = new ArrayList<SMSalesMaster>();
        Cursor c_stocks = dbHelper.getCursor(strSQL);
        int cnt_stocks = c_stocks.getCount();

        if (cnt_stocks > 0)
        {
            c_stocks.moveToFirst();
            while (!c_stocks.isAfterLast()) {
                SMSalesMaster sale = new SMSalesMaster();

                if (c_stocks.getColumnIndex("openingstock") != -1) {
                    try {
                        sale.closing_stock = Integer.parseInt(c_stocks.getString(c_stocks
                                .getColumnIndex("openingstock")));
                        sale.re = Integer.parseInt(c_stocks.getString(c_stocks
                                .getColumnIndex("receipts")));
                        sale.sl = Integer.parseInt(c_stocks.getString(c_stocks
                                .getColumnIndex("sales")));
                        sale.str = Integer.parseInt(c_stocks.getString(c_stocks
                                .getColumnIndex("stockreturn")));
                        sale.slr = Integer.parseInt(c_stocks.getString(c_stocks
                                .getColumnIndex("salesreturn")));
                        sale.sac = Integer.parseInt(c_stocks.getString(c_stocks
                                .getColumnIndex("SAC")));
                    } catch (Exception e) {
                        Log.d("ContentValues", "ClosingStock Value: ==>"
                                + c_stocks.getString(c_stocks
                                .getColumnIndex("openingstock")));
                        sale.closing_stock=0;
                        sale.re=0;
                        sale.sl=0;
                        sale.str=0;
                        sale.slr=0;
                        sale.sac=0;
                    }
                }

                int recCnt = 0;

                // userid
                recCnt = c_stocks.getColumnIndex("userid");
                if (recCnt != -1) {
                    sale.setUserId(c_stocks.getString(recCnt));

                }
                // storecode
                recCnt = c_stocks.getColumnIndex("storecode");
                if (recCnt != -1) {
                    sale.setStorecode(c_stocks.getString(recCnt));

                }

                // date
                recCnt = c_stocks.getColumnIndex("responsedate");
                if (recCnt != -1) {
                    sale.setDate(c_stocks.getString(recCnt));
                }
                // ticketno
                recCnt = c_stocks.getColumnIndex("ticketno");
                if (recCnt != -1) {
                    sale.setTicketNo(c_stocks.getString(recCnt));

                }
                // salestype
                recCnt = c_stocks.getColumnIndex("salestype");
                if (recCnt != -1) {
                    sale.setSalesType(c_stocks.getString(recCnt));
                }

                // sr
                recCnt = c_stocks.getColumnIndex("sr");
                if (recCnt != -1) {
                    sale.setSr(c_stocks.getString(recCnt));
                }
                // maxsr
                recCnt = c_stocks.getColumnIndex("maxsr");
                if (recCnt != -1) {
                    sale.setMaxSr(c_stocks.getString(recCnt));
                }
                // BasePackCode
                recCnt = c_stocks.getColumnIndex("basepackcode");
                if (recCnt != -1) {
                    sale.setBasepackcode(c_stocks.getString(recCnt));
                }
                // pkd
                recCnt = c_stocks.getColumnIndex("pkd");
                if (recCnt != -1) {
                    sale.setPkd(c_stocks.getString(recCnt));
                    sale.setOldPkd(c_stocks.getString(recCnt));
                }
                recCnt = c_stocks.getColumnIndex("smpkd");
                if (recCnt != -1) {
                    String smpkd = c_stocks.getString(recCnt);
                    if(smpkd!=null && smpkd.length()>0){
                        sale.setPkd(smpkd);
                    }
                }
                // mrp
                recCnt = c_stocks.getColumnIndex("mrp");
                if (recCnt != -1) {
                    sale.setMrp(c_stocks.getDouble(recCnt));
                }
                // qty
                recCnt = c_stocks.getColumnIndex("qty");
                if (recCnt != -1) {
                    sale.setQty(c_stocks.getInt(recCnt));
                }
                // status
                recCnt = c_stocks.getColumnIndex("status");
                if (recCnt != -1) {
                    sale.setStatus(c_stocks.getInt(recCnt));
                }
                // sync
                recCnt = c_stocks.getColumnIndex("sync");
                if (recCnt != -1) {
                    sale.setSync(c_stocks.getInt(recCnt));
                }

                // family
                recCnt = c_stocks.getColumnIndex("family");
                if (recCnt != -1) {
                    sale.setFamily(c_stocks.getString(recCnt));
                }

                // type
                recCnt = c_stocks.getColumnIndex("type");
                if (recCnt != -1) {
                    sale.setType(c_stocks.getString(recCnt));
                }
                recCnt = c_stocks.getColumnIndex("attr1");
                if (recCnt != -1) {
                    sale.setAttr1(c_stocks.getString(recCnt));
                }
                recCnt = c_stocks.getColumnIndex("description");
                if (recCnt != -1) {
                    sale.setDescription(c_stocks.getString(recCnt));
                }
                recCnt = c_stocks.getColumnIndex("h");
                if (recCnt != -1) {
                    try{
                        sale.setH(Integer.parseInt(c_stocks.getString(recCnt)));
                    }catch (Exception e){
                        sale.setH(-1);
                    }
                }
                recCnt = c_stocks.getColumnIndex("sd");
                if (recCnt != -1) {
                    try{
                        sale.setSd(Integer.parseInt(c_stocks.getString(recCnt)));
                    }catch (Exception e){
                        sale.setSd(-1);
                    }
                }
                recCnt = c_stocks.getColumnIndex("es");
                if (recCnt != -1) {
                    try{
                        sale.setEs(Integer.parseInt(c_stocks.getString(recCnt)));
                    }catch (Exception e){
                        sale.setEs(-1);
                    }
                }
                salesMasterList.add(sale);

                c_stocks.moveToNext();
            }
        }

        if (c_stocks != null)
            c_stocks.close();

        return  salesMasterList;
    }

    public ArrayList<SMSalesMaster> getOrderDetailsSLWithOpeningStock(String uid, String ticketno,
                                                              String storecode, String strflt,
                                                              String strTbl, String datastr,String customerCode, boolean loadBarcode) {

        String strSQL = "";
        boolean barcodeExists=dbHelper.checkColumnExits("STOCK_"+datastr,"barcode");
        if(loadBarcode && barcodeExists){
            strSQL = "Select DISTINCT a.basepackcode," +
                    "                a.description," +
                    "                a.openingstock," +
                    "                a.receipts," +
                    "                a.sales," +
                    "                a.salesreturn," +
                    "                a.stockreturn," +
                    "                a.sac," +
                    "                a.pkd," +
                    "                a.pkd as smpkd," +
                    "                a.mrp," +
                    "                b.qty," +
                    "                b.attr1," +
                    "                a.type," +
                    "                b.attr15," +
                    "                a.attr16 , a.barcode";
        }else{
            strSQL = "Select DISTINCT a.basepackcode," +
                    "                a.description," +
                    "                a.openingstock," +
                    "                a.receipts," +
                    "                a.sales," +
                    "                a.salesreturn," +
                    "                a.stockreturn," +
                    "                a.sac," +
                    "                a.pkd," +
                    "                a.pkd as smpkd," +
                    "                a.mrp," +
                    "                b.qty," +
                    "                b.attr1," +
                    "                a.type," +
                    "                b.attr15," +
                    "                a.attr16";
        }

                strSQL = strSQL + " FROM ( Select DISTINCT st.basepackcode," +
                "                st.description," +
                "                st.openingstock," +
                "                st.receipts," +
                "                st.sales," +
                "                st.salesreturn," +
                "                st.stockreturn," +
                "                st.sac," +
                "                st.pkd," +
                "                sm.pkd as smpkd," +
                "                st.mrp," +
                "                sm.qty," +
                "                sm.attr1," +
                "                st.type," +
                "                CASE" +
                "                    WHEN sm.attr16 IS NULL THEN '0'" +
                "                    ELSE sm.attr16" +
                "                END as attr16";
        if(loadBarcode && barcodeExists){
            strSQL=strSQL+" , st.barcode";
        }
                strSQL = strSQL + " from  (  select DISTINCT basepackcode," +
                "                   description," +
                "                   openingstock," +
                "                   receipts," +
                "                   sales," +
                "                   salesreturn," +
                "                   stockreturn," +
                "                   SUM(sac) as SAC," +
                "                   pkd," +
                "                   mrp," +
                "                   type";
        if(loadBarcode && barcodeExists){
            strSQL=strSQL+" , barcode";
        }
                // the store and user filters below both take the user id
                strSQL = strSQL  +   "   from STOCK_" + datastr + "   WHERE storecode=";
                strSQL = strSQL + sqlLiteral(uid);



                strSQL = strSQL +  "   GROUP BY pkd," +
                "            basepackcode)st  left outer join " +
                 "  (  select DISTINCT basepackcode," +
                "                   description," +
                "                   SUM(qty) as attr16," +
                         "                   0 as qty," +
                 "                   pkd," +
                 "                   mrp," +
                 "                   attr1" +
                "   from SMSales" +
                 "   WHERE storecode=";
                strSQL = strSQL + sqlLiteral(uid)
                        + "     AND userid=" + sqlLiteral(uid);
                strSQL = strSQL +  "     AND projectid=" + sqlLiteral(datastr) +
                        "     AND salestype="+sqlLiteral(strTbl)+
                        "     AND status =1"+
                "   GROUP BY pkd," +
                "            basepackcode";
                strSQL = strSQL  +   "  )sm on st.basepackcode=sm.basepackcode " +
                " and st.pkd=sm.pkd " +
                " Order by st.description" +
                "  ) a   left outer join (" +
                "  select DISTINCT basepackcode," +
                        "                   description," +
                        "                   SUM(qty) as attr15," +
                        "                   0 as qty," +
                        "                   pkd," +
                        "                   mrp," +
                        "                   attr1" +
                        "    from SMSales" +
                        "    WHERE" +
                        "        userid=";
                strSQL = strSQL + sqlLiteral(uid)
                        + "     AND projectid=" + sqlLiteral(datastr) +
                        "     AND salestype='SL'" +
                        "     AND status = 1" +
                        "   GROUP BY pkd,basepackcode" +
                        "  ORDER BY storecode" +
                        ") b   on a.basepackcode=b.basepackcode and a.pkd=b.pkd" +
                        " Order by a.description";

        Log.d("ContentValues", "getOrderDetailsSLWithOpeningStock sql:" + strSQL);

        ArrayList<SMSalesMaster> salesMasterList = new ArrayList<SMSalesMaster>();
        Cursor c_stocks = dbHelper.getCursor(strSQL);
        int cnt_stocks = c_stocks.getCount();

        if (cnt_stocks > 0)
        {
            c_stocks.moveToFirst();
            while (!c_stocks.isAfterLast()) {
                SMSalesMaster sale = new SMSalesMaster();

                if (c_stocks.getColumnIndex("openingstock") != -1) {
                    try {
                        sale.closing_stock = Integer.parseInt(c_stocks.getString(c_stocks
                                .getColumnIndex("openingstock")));
                        sale.re = Integer.parseInt(c_stocks.getString(c_stocks
                                .getColumnIndex("receipts")));
                        sale.sl = Integer.parseInt(c_stocks.getString(c_stocks
                                .getColumnIndex("sales")));
                        sale.str = Integer.parseInt(c_stocks.getString(c_stocks
                                .getColumnIndex("stockreturn")));
                        sale.slr = Integer.parseInt(c_stocks.getString(c_stocks
                                .getColumnIndex("salesreturn")));
                        sale.sac = Integer.parseInt(c_stocks.getString(c_stocks
                                .getColumnIndex("sac")));
                    } catch (Exception e) {
                        Log.d("ContentValues", "ClosingStock Value: ==>"
                                + c_stocks.getString(c_stocks
                                .getColumnIndex("openingstock")));
                        sale.closing_stock=0;
                        sale.re=0;
                        sale.sl=0;
                        sale.str=0;
                        sale.slr=0;
                        sale.sac=0;
                    }
                }

                int recCnt = 0;

                // userid
                recCnt = c_stocks.getColumnIndex("userid");
                if (recCnt != -1) {
                    sale.setUserId(c_stocks.getString(recCnt));

                }
                // storecode
                recCnt = c_stocks.getColumnIndex("storecode");
                if (recCnt != -1) {
                    sale.setStorecode(c_stocks.getString(recCnt));

                }

                // date
                recCnt = c_stocks.getColumnIndex("responsedate");
                if (recCnt != -1) {
                    sale.setDate(c_stocks.getString(recCnt));
                }
                // ticketno
                recCnt = c_stocks.getColumnIndex("ticketno");
                if (recCnt != -1) {
                    sale.setTicketNo(c_stocks.getString(recCnt));

                }
                // salestype
                recCnt = c_stocks.getColumnIndex("salestype");
                if (recCnt != -1) {
                    sale.setSalesType(c_stocks.getString(recCnt));
                }


                // sr
                recCnt = c_stocks.getColumnIndex("sr");
                if (recCnt != -1) {
                    sale.setSr(c_stocks.getString(recCnt));
                }
                // Sac
                 recCnt = c_stocks.getColumnIndex("sac");
                 if (recCnt !=-1) {
                    sale.setSac(c_stocks.getInt(recCnt));
                 }
                // maxsr
                recCnt = c_stocks.getColumnIndex("maxsr");
                if (recCnt != -1) {
                    sale.setMaxSr(c_stocks.getString(recCnt));
                }
                // BasePackCode
                recCnt = c_stocks.getColumnIndex("basepackcode");
                if (recCnt != -1) {
                    sale.setBasepackcode(c_stocks.getString(recCnt));
                }
                // pkd
                recCnt = c_stocks.getColumnIndex("pkd");
                if (recCnt != -1) {
                    sale.setPkd(c_stocks.getString(recCnt));
                    sale.setOldPkd(c_stocks.getString(recCnt));
                }
                recCnt = c_stocks.getColumnIndex("smpkd");
                if (recCnt != -1) {
                    String smpkd = c_stocks.getString(recCnt);
                    if(smpkd!=null && smpkd.length()>0){
                        sale.setPkd(smpkd);
                    }
                }
                // mrp
                recCnt = c_stocks.getColumnIndex("mrp");
                if (recCnt != -1) {
                    sale.setMrp(c_stocks.getDouble(recCnt));
                }
                // qty
                recCnt = c_stocks.getColumnIndex("qty");
                if (recCnt != -1) {
                    sale.setQty(c_stocks.getInt(recCnt));
                }
                // status
                recCnt = c_stocks.getColumnIndex("status");
                if (recCnt != -1) {
                    sale.setStatus(c_stocks.getInt(recCnt));
                }
                // sync
                recCnt = c_stocks.getColumnIndex("sync");
                if (recCnt != -1) {
                    sale.setSync(c_stocks.getInt(recCnt));
                }

                // family
                recCnt = c_stocks.getColumnIndex("family");
                if (recCnt != -1) {
                    sale.setFamily(c_stocks.getString(recCnt));
                }

                // type
                recCnt = c_stocks.getColumnIndex("type");
                if (recCnt != -1) {
                    sale.setType(c_stocks.getString(recCnt));
                }
                recCnt = c_stocks.getColumnIndex("attr1");
                if (recCnt != -1) {
                    sale.setAttr1(c_stocks.getString(recCnt));
                }
                recCnt = c_stocks.getColumnIndex("attr16");
                if (recCnt != -1) {
                    sale.setAttr16(c_stocks.getString(recCnt));
                }

                recCnt = c_stocks.getColumnIndex("attr15");
                if (recCnt != -1) {
                    sale.setAttr15(c_stocks.getString(recCnt));
                }
                recCnt = c_stocks.getColumnIndex("description");
                if (recCnt != -1) {
                    sale.setDescription(c_stocks.getString(recCnt));
                }
                recCnt = c_stocks.getColumnIndex("h");
                if (recCnt != -1) {
                    try{
                        sale.setH(Integer.parseInt(c_stocks.getString(recCnt)));
                    }catch (Exception e){
                        sale.setH(-1);
                    }
                }
                recCnt = c_stocks.getColumnIndex("sd");
                if (recCnt != -1) {
                    try{
                        sale.setSd(Integer.parseInt(c_stocks.getString(recCnt)));
                    }catch (Exception e){
                        sale.setSd(-1);
                    }
                }
                recCnt = c_stocks.getColumnIndex("es");
                if (recCnt != -1) {
                    try{
                        sale.setEs(Integer.parseInt(c_stocks.getString(recCnt)));
                    }catch (Exception e){
                        sale.setEs(-1);
                    }
                }

                recCnt = c_stocks.getColumnIndex("barcode");
                if (recCnt != -1) {
                    sale.setBarcode(c_stocks.getString(recCnt));
                }
                salesMasterList.add(sale);

                c_stocks.moveToNext();
            }
        }

        if (c_stocks != null)
            c_stocks.close();

        return  salesMasterList;
    }

    public ArrayList<SMSalesMaster> getDetailsCLWithClosingStock(String userid, String ticketno, String storecodeStock, String filterby,String salesType,String projectId,String storecode,boolean isBasepack) {
        boolean isBarcodeExist = dbHelper.checkColumnExits("STOCK_"+projectId, "barcode");

        String eancode="Select DISTINCT a.basepackcode,"+
                "                a.description,"+
                "                a.openingstock,"+
                "                a.receipts,"+
                "                a.sales,"+
                "                a.salesreturn,"+
                "                a.stockreturn,"+
                "                a.sac,"+
                "                a.pkd,"+
                "                a.pkd as smpkd,";
        String common= "                a.mrp,"+
                "                b.qty,"+
                "                b.attr1,"+
                "                a.type,"+
                "                b.attr15,"+
                "                CASE WHEN a.attr16 IS NOT NULL THEN a.attr16 - b.attr15 ELSE a.attr16 END as attr16 ";
        if(isBasepack&&isBarcodeExist){
            common=common.concat(" , a.barcode");
        }
        String sql= eancode.concat(common).concat(" FROM "+
                "( Select DISTINCT st.basepackcode,"+
                "                st.description,"+
                "                st.openingstock,"+
                "                st.receipts,"+
                "                st.sales,"+
                "                st.salesreturn,"+
                "                st.stockreturn,"+
                "                st.sac,"+
                "                st.pkd,"+
                "                sm.pkd as smpkd,"+
                "                st.mrp,"+
                "                sm.qty,"+
                "                sm.attr1,"+
                "                st.type,"+
                "                CASE"+
                "                    WHEN sm.attr16 IS NULL THEN '0'"+
                "                    ELSE sm.attr16"+
                "                END as attr16");
        if(isBasepack&&isBarcodeExist){
            sql=sql.concat(" , st.barcode");
        }

        sql=sql.concat(" from "+
                " ("+
                "  select DISTINCT basepackcode,"+
                "                   description,"+
                "                   openingstock,"+
                "                   receipts,"+
                "                   sales,"+
                "                   salesreturn,"+
                "                   stockreturn,"+
                "                   SUM(sac) as SAC,"+
                "                   pkd,"+
                "                   mrp,"+
                "                   type");
        if(isBasepack&&isBarcodeExist){
            sql=sql.concat(" , barcode");
        }

        // the first parameter is used as store code and user id alike
        sql=sql.concat("   from STOCK_"+projectId+
                "   WHERE storecode='"+userid+"' "+filterby+
                "   GROUP BY pkd,"+
                "            basepackcode"+
                ")"+
                "st  left outer join   "+
                "("+
                "  select DISTINCT basepackcode,"+
                "                   description,"+
                "                   SUM(qty) as attr16,"+
                "                   0 as qty,"+
                "                   pkd,"+
                "                   mrp,"+
                "                   attr1"+
                "   from SMSales   WHERE storecode='"+userid+"' "+
                "    AND userid='"+userid+"' " +
                "    AND projectid='"+projectId+"' " +
                "    AND salestype='OP' " +
                "    AND status =1" +
                "   GROUP BY pkd,"+
                "            basepackcode"+
                "  )sm on st.basepackcode=sm.basepackcode  and st.pkd=sm.pkd "+
                " Order by st.description"+
                "  ) a  "+
                " left outer join (" +
                "  select DISTINCT basepackcode,"+
                "                   description,"+
                "                   SUM(qty) as attr15,"+
                "                   0 as qty,"+
                "                   pkd,"+
                "                   mrp,"+
                "                   attr1" +
                "    from SMSales " +
                "   WHERE        userid='"+userid+"' " +
                "    AND projectid='"+projectId+"' " +
                "    AND (salestype='SL' OR salestype = 'DS') " +
                "    AND status = 1" +
                "   GROUP BY pkd,"+
                "basepackcode"+
                "  ORDER BY storecode) b"+
                "   on a.basepackcode=b.basepackcode and a.pkd=b.pkd "+
                "Order by a.description");

        Log.d("ContentValues", "getDetailsCLWithClosingStock sql:" + sql);
        ArrayList<SMSalesMaster> mSMCustomerAttributesList = new ArrayList<SMSalesMaster>();
        Cursor cursor = dbHelper.getCursor(sql);

        SMSalesMaster pos = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                pos = new SMSalesMaster();
                if (cursor.getColumnIndex("openingstock") != -1) {
                    try {
                        pos.setCS(  Integer.parseInt(cursor.getString(cursor.getColumnIndex("openingstock"))));
                        if (cursor.getColumnIndex("receipts") != -1) {
                            pos.re = Integer.parseInt(cursor.getString(cursor.getColumnIndex("receipts")));
                        }
                        if (cursor.getColumnIndex("sales") != -1) {
                            pos.sl = Integer.parseInt(cursor.getString(cursor.getColumnIndex("sales")));
                        }
                        if (cursor.getColumnIndex("stockreturn") != -1) {
                            pos.str = Integer.parseInt(cursor.getString(cursor.getColumnIndex("stockreturn")));
                        }
                        if (cursor.getColumnIndex("salesreturn") != -1) {
                            pos.slr = Integer.parseInt(cursor.getString(cursor.getColumnIndex("salesreturn")));
                        }
                    } catch (Exception e) {
                        Log.d("ContentValues", "ClosingStock Value: ==>" + cursor.getString(cursor.getColumnIndex("openingstock")));
                        pos.closing_stock = 0;
                        pos.re = 0;
                        pos.sl = 0;
                        pos.str = 0;
                        pos.slr = 0;
                        pos.sac = 0;
                    }
                }
                if (cursor.getColumnIndex("sac") != -1) {
                    pos.sac = Integer.parseInt(cursor.getString(cursor.getColumnIndex("sac")));
                }
                if (cursor.getColumnIndex("userid") != -1) {
                    pos.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                }
                if (cursor.getColumnIndex("storecode") != -1) {
                    pos.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                }
                if (cursor.getColumnIndex("responsedate") != -1) {
                    pos.setDate(cursor.getString(cursor.getColumnIndex("responsedate")));
                }
                if (cursor.getColumnIndex("ticketno") != -1) {
                    pos.setTicketNo(cursor.getString(cursor.getColumnIndex("ticketno")));
                }
                if (cursor.getColumnIndex("salestype") != -1) {
                    pos.setSalesType(cursor.getString(cursor.getColumnIndex("salestype")));
                }
                if (cursor.getColumnIndex("sr") != -1) {
                    pos.setSr(cursor.getString(cursor.getColumnIndex("sr")));
                }
                if (cursor.getColumnIndex("maxsr") != -1) {
                    pos.setMaxSr(cursor.getString(cursor.getColumnIndex("maxsr")));
                }
                if (cursor.getColumnIndex("basepackcode") != -1) {
                    pos.setBasepackcode(cursor.getString(cursor.getColumnIndex("basepackcode")));
                }
                if (cursor.getColumnIndex("pkd") != -1) {
                    pos.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                    pos.setOldPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                }
                if (cursor.getColumnIndex("smpkd") != -1) {
                    String smpk = cursor.getString(cursor.getColumnIndex("smpkd"));
                    if(smpk!=null&&smpk.length()>0) {
                        pos.setPkd(smpk);
                    }

                }
                if (cursor.getColumnIndex("mrp") != -1) {
                    pos.setMrp(cursor.getDouble(cursor.getColumnIndex("mrp")));
                }
                if (cursor.getColumnIndex("qty") != -1) {
                    pos.setQty(cursor.getInt(cursor.getColumnIndex("qty")));
                }
                if (cursor.getColumnIndex("status") != -1) {
                    pos.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                }
                if (cursor.getColumnIndex("sync") != -1) {
                    pos.setSync(cursor.getInt(cursor.getColumnIndex("sync")));
                }
                if (cursor.getColumnIndex("family") != -1) {
                    pos.setFamily(cursor.getString(cursor.getColumnIndex("family")));
                }
                if (cursor.getColumnIndex("type") != -1) {
                    pos.setType(cursor.getString(cursor.getColumnIndex("type")));
                }
                if (cursor.getColumnIndex("attr1") != -1) {
                    pos.setAttr1(cursor.getString(cursor.getColumnIndex("attr1")));
                }

                if (cursor.getColumnIndex("attr16") != -1) {
                    pos.setAttr16(cursor.getString(cursor.getColumnIndex("attr16")));
                }
                if (cursor.getColumnIndex("attr15") != -1) {
                    pos.setAttr15(cursor.getString(cursor.getColumnIndex("attr15")));
                }

                if (cursor.getColumnIndex("description") != -1) {
                    pos.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                }
                if (cursor.getColumnIndex("h") != -1) {
                    try {
                        pos.setH(Integer.parseInt(cursor.getString(cursor.getColumnIndex("h"))));
                    } catch (Exception e) {
                        pos.setH(-1);
                    }
                }
                if (cursor.getColumnIndex("sd") != -1) {
                    try {
                        pos.setSd(Integer.parseInt(cursor.getString(cursor.getColumnIndex("sd"))));
                    } catch (Exception e) {
                        pos.setSd(-1);
                    }
                }
                if (cursor.getColumnIndex("es") != -1) {
                    try {
                        pos.setEs(Integer.parseInt(cursor.getString(cursor.getColumnIndex("es"))));
                    } catch (Exception e) {
                        pos.setEs(-1);
                    }
                }
                if(cursor.getColumnIndex("barcode")!=-1){
                    pos.setBarcode((cursor.getString(cursor.getColumnIndex("barcode"))));
                }
                mSMCustomerAttributesList.add(pos);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return mSMCustomerAttributesList;
    }

    public ArrayList<SMSalesMaster> getOrderDetailsSLGrid(String userid, String ticketno, String storecode, String filterby,String salesType,String projectId,String storecodeSales,boolean isBasepack ) {
        String sql_for_payment;
        boolean isBarcodeExist = dbHelper.checkColumnExits("STOCK_"+projectId, "barcode");

        if ((filterby != null) && (filterby.length() > 0)) {
            String base="Select DISTINCT st.basepackcode,st.family, st.type, st.description, st.openingstock, st.receipts, st.sales, st.salesreturn, st.stockreturn, st.sac, st.pkd,sm.pkd as smpkd,ifnull(sm.mrp,st.mrp) as mrp, sm.qty , sm.attr1, sm.attr2, sm.attr3, sm.attr4, sm.attr5, sm.attr6," +
                    " sm.attr7, sm.attr8 ";

            String common=" from ("+
                    " select DISTINCT family, type, basepackcode,description, openingstock, receipts, sales, salesreturn, stockreturn, SUM(sac) as SAC, pkd, mrp";
            if(isBasepack&&isBarcodeExist){
                common=common.concat(" , barcode");
            }
            common=common.concat( " from STOCK_"+projectId+
                    " WHERE storecode='"+storecode+"'"+filterby+
                    " GROUP BY pkd,basepackcode"+
                    " )st" );
            common=common.concat(" left outer join"+
                    " ("    +
                    " select DISTINCT basepackcode,description, SUM(qty) as qty ,pkd,mrp,attr1, attr2, attr3, attr4, attr5, attr6," +
                    " attr7, attr8" +
                    " from SMSales"+
                    " WHERE storecode='"+storecodeSales+"' AND userid='"+userid+"' AND projectid='"+projectId+"'"+filterby+" AND salestype='"+salesType+"' AND ticketno='"+ticketno+"'" +
                    " AND DATE(responsedate) = DATE('now', 'localtime')"+
                    " GROUP BY pkd,basepackcode"+
                    " )sm on st.basepackcode=sm.basepackcode and st.pkd=sm.pkd"+
                    " Order by st.description"
            );
            if(isBasepack&&isBarcodeExist){
                base=base.concat(" , st.barcode");
            }
            sql_for_payment =base.concat(common);
        } else {

            String basepackcode= "Select DISTINCT st.family, st.type, st.basepackcode,st.description, st.openingstock, st.receipts, st.sales, st.salesreturn, st.stockreturn, st.sac, st.pkd,sm.pkd as smpkd,ifnull(sm.mrp,st.mrp) as mrp, sm.qty , sm.attr1, sm.attr2, sm.attr3, sm.attr4, sm.attr5, sm.attr6," +
                    " sm.attr7, sm.attr8 ";
            if(isBasepack&&isBarcodeExist){
                basepackcode=basepackcode.concat(" , st.barcode");
            }

            String base=" from ("+
                    " select DISTINCT family, type,basepackcode,description, openingstock, receipts, sales, salesreturn, stockreturn, SUM(sac) as SAC, pkd, mrp";

            String common="";
            if(isBasepack&&isBarcodeExist){
                common=common.concat(" , barcode");
            }
            common=common.concat(
                    " from STOCK_"+projectId+
                            " WHERE storecode='"+storecode+"'"+
                            " GROUP BY pkd,basepackcode"+
                            " )st"+" left outer join"+
                            " ("+
                            " select DISTINCT basepackcode,description, SUM(qty) as qty ,pkd,mrp,attr1, attr2, attr3, attr4, attr5, attr6," +
                            " attr7, attr8" +
                            " from SMSales"+
                            " WHERE storecode='"+storecodeSales+"' AND userid='"+userid+"' AND projectid='"+projectId+"' AND salestype='"+salesType+"' AND ticketno='"+ticketno+"'" +
                            " AND DATE(responsedate) = DATE('now', 'localtime')"+
                            " GROUP BY pkd,basepackcode"+
                            " )sm on st.basepackcode=sm.basepackcode and st.pkd=sm.pkd"+
                            " Order by st.description");

            sql_for_payment=basepackcode.concat(base).concat(common);


        }




        Log.d("ContentValues", "getSalesDetails sql:" + sql_for_payment);
        ArrayList<SMSalesMaster> SMCustomerAttributesList = new ArrayList<SMSalesMaster>();
        Cursor cursor = dbHelper.getCursor(sql_for_payment);

        SMSalesMaster pos = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                pos = new SMSalesMaster();
                if (cursor.getColumnIndex("openingstock") != -1) {
                    try {
                        pos.closing_stock = Integer.parseInt(cursor.getString(cursor.getColumnIndex("openingstock")));
                        pos.re = Integer.parseInt(cursor.getString(cursor.getColumnIndex("receipts")));
                        pos.sl = Integer.parseInt(cursor.getString(cursor.getColumnIndex("sales")));
                        pos.str = Integer.parseInt(cursor.getString(cursor.getColumnIndex("stockreturn")));
                        pos.slr = Integer.parseInt(cursor.getString(cursor.getColumnIndex("salesreturn")));
                        pos.sac = Integer.parseInt(cursor.getString(cursor.getColumnIndex("SAC")));
                    } catch (Exception e) {
                        Log.d("ContentValues", "ClosingStock Value: ==>" + cursor.getString(cursor.getColumnIndex("openingstock")));
                        pos.closing_stock = 0;
                        pos.re = 0;
                        pos.sl = 0;
                        pos.str = 0;
                        pos.slr = 0;
                        pos.sac = 0;
                    }
                }
                if (cursor.getColumnIndex("userid") != -1) {
                    pos.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                }
                if (cursor.getColumnIndex("storecode") != -1) {
                    pos.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                }
                if (cursor.getColumnIndex("responsedate") != -1) {
                    pos.setDate(cursor.getString(cursor.getColumnIndex("responsedate")));
                }
                if (cursor.getColumnIndex("ticketno") != -1) {
                    pos.setTicketNo(cursor.getString(cursor.getColumnIndex("ticketno")));
                }
                if (cursor.getColumnIndex("salestype") != -1) {
                    pos.setSalesType(cursor.getString(cursor.getColumnIndex("salestype")));
                }
                if (cursor.getColumnIndex("sr") != -1) {
                    pos.setSr(cursor.getString(cursor.getColumnIndex("sr")));
                }
                if (cursor.getColumnIndex("maxsr") != -1) {
                    pos.setMaxSr(cursor.getString(cursor.getColumnIndex("maxsr")));
                }
                if (cursor.getColumnIndex("basepackcode") != -1) {
                    pos.setBasepackcode(cursor.getString(cursor.getColumnIndex("basepackcode")));
                }
                if (cursor.getColumnIndex("pkd") != -1) {
                    pos.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                    pos.setOldPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                }
                if (cursor.getColumnIndex("smpkd") != -1) {
                    String smpk = cursor.getString(cursor.getColumnIndex("smpkd"));
                    if(smpk!=null&&smpk.length()>0) {
                        pos.setPkd(smpk);
                    }

                }
                if (cursor.getColumnIndex("mrp") != -1) {
                    pos.setMrp(cursor.getDouble(cursor.getColumnIndex("mrp")));
                }
                if (cursor.getColumnIndex("qty") != -1) {
                    pos.setQty(cursor.getInt(cursor.getColumnIndex("qty")));
                }
                if (cursor.getColumnIndex("status") != -1) {
                    pos.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                }
                if (cursor.getColumnIndex("sync") != -1) {
                    pos.setSync(cursor.getInt(cursor.getColumnIndex("sync")));
                }
                if (cursor.getColumnIndex("family") != -1) {
                    pos.setFamily(cursor.getString(cursor.getColumnIndex("family")));
                }
                if (cursor.getColumnIndex("type") != -1) {
                    pos.setType(cursor.getString(cursor.getColumnIndex("type")));
                }
                if (cursor.getColumnIndex("attr1") != -1) {
                    pos.setAttr1(cursor.getString(cursor.getColumnIndex("attr1")));
                }
                if (cursor.getColumnIndex("attr2") != -1) {
                    pos.setAttr2(cursor.getString(cursor.getColumnIndex("attr2")));
                }
                if (cursor.getColumnIndex("attr3") != -1) {
                    pos.setAttr3(cursor.getString(cursor.getColumnIndex("attr3")));
                }
                if (cursor.getColumnIndex("attr4") != -1) {
                    pos.setAttr4(cursor.getString(cursor.getColumnIndex("attr4")));
                }
                if (cursor.getColumnIndex("attr5") != -1) {
                    pos.setAttr5(cursor.getString(cursor.getColumnIndex("attr5")));
                }
                if (cursor.getColumnIndex("attr6") != -1) {
                    pos.setAttr6(cursor.getString(cursor.getColumnIndex("attr6")));
                }
                if (cursor.getColumnIndex("attr7") != -1) {
                    pos.setAttr7(cursor.getString(cursor.getColumnIndex("attr7")));
                }
                if (cursor.getColumnIndex("attr8") != -1) {
                    pos.setAttr8(cursor.getString(cursor.getColumnIndex("attr8")));
                }
                if (cursor.getColumnIndex("description") != -1) {
                    pos.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                }
                if (cursor.getColumnIndex("h") != -1) {
                    try {
                        pos.setH(Integer.parseInt(cursor.getString(cursor.getColumnIndex("h"))));
                    } catch (Exception e) {
                        pos.setH(-1);
                    }
                }
                if (cursor.getColumnIndex("sd") != -1) {
                    try {
                        pos.setSd(Integer.parseInt(cursor.getString(cursor.getColumnIndex("sd"))));
                    } catch (Exception e) {
                        pos.setSd(-1);
                    }
                }
                if (cursor.getColumnIndex("es") != -1) {
                    try {
                        pos.setEs(Integer.parseInt(cursor.getString(cursor.getColumnIndex("es"))));
                    } catch (Exception e) {
                        pos.setEs(-1);
                    }
                }
                if(cursor.getColumnIndex("barcode")!=-1){
                    pos.setBarcode((cursor.getString(cursor.getColumnIndex("barcode"))));
                }
                SMCustomerAttributesList.add(pos);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return SMCustomerAttributesList;
    }

    public ArrayList<SMSalesMaster> getOrderDetailsSLGridNew(String userid, String ticketno, String storecode, String filter,
                                                     String salesType, String projectId, String salesstorecode, boolean forSearch) {
        boolean isBarcodeExists = dbHelper.checkColumnExits("STOCK_" + projectId, "barcode");
        String sql;
        String filterCondition = "";

        if (!TextUtils.isEmpty(filter) && filter.length() > 0) {
            filterCondition = filter;
            sql = (forSearch && isBarcodeExists ?
                    "Select DISTINCT st.basepackcode,st.family, st.type, st.description, st.openingstock, st.receipts, st.sales, st.salesreturn, st.stockreturn, st.sac, st.pkd," +
                            "sm.pkd as smpkd,ifnull(sm.mrp,st.mrp) as mrp, sm.qty , sm.attr1, sm.attr2, sm.attr3, sm.attr4, sm.attr5, sm.attr6, sm.attr7, sm.attr8  , st.barcode" :
                    "Select DISTINCT st.basepackcode,st.family, st.type, st.description, st.openingstock, st.receipts, st.sales, st.salesreturn, st.stockreturn, st.sac, st.pkd," +
                            "sm.pkd as smpkd,ifnull(sm.mrp,st.mrp) as mrp, sm.qty , sm.attr1, sm.attr2, sm.attr3, sm.attr4, sm.attr5, sm.attr6, sm.attr7, sm.attr8 ") +
                    " from ( select DISTINCT family, type, basepackcode,description, openingstock, receipts, sales, salesreturn, stockreturn, SUM(sac) as SAC, pkd, mrp" +
                    (forSearch && isBarcodeExists ? " , barcode" : "") +
                    " from STOCK_" + projectId + " WHERE storecode=" + sqlLiteral(storecode) + filterCondition + " GROUP BY pkd,basepackcode )st " +
                    "left outer join ( select DISTINCT basepackcode,description, SUM(qty) as qty ,pkd,mrp,attr1, attr2, attr3, attr4, attr5, " +
                    "attr6, attr7, attr8 from SMSales WHERE storecode=" + sqlLiteral(salesstorecode) + " AND userid=" + sqlLiteral(userid) + " AND projectid=" + sqlLiteral(projectId) +
                    filterCondition + " AND salestype=" + sqlLiteral(salesType) + " AND ticketno=" + sqlLiteral(ticketno) + " AND DATE(responsedate) = DATE('now', 'localtime') GROUP BY pkd,basepackcode )sm " +
                    "on st.basepackcode=sm.basepackcode and st.pkd=sm.pkd Order by st.description";
        } else {
            sql = (forSearch && isBarcodeExists ?
                    "Select DISTINCT st.family, st.type, st.basepackcode,st.description, st.openingstock, st.receipts, st.sales, st.salesreturn, st.stockreturn, st.sac, st.pkd," +
                            "sm.pkd as smpkd, sm.mrp as mrp, sm.qty , sm.attr1, sm.attr2, sm.attr3, sm.attr4, sm.attr5, sm.attr6, sm.attr7, sm.attr8  , st.barcode" :
                    "Select DISTINCT st.family, st.type, st.basepackcode,st.description, st.openingstock, st.receipts, st.sales, st.salesreturn, st.stockreturn, st.sac, st.pkd," +
                            "sm.pkd as smpkd, sm.mrp as mrp, sm.qty , sm.attr1, sm.attr2, sm.attr3, sm.attr4, sm.attr5, sm.attr6, sm.attr7, sm.attr8 ") +
                    " from ( select DISTINCT family, type,basepackcode,description, openingstock, receipts, sales, salesreturn, stockreturn, SUM(sac) as SAC, pkd, mrp" +
                    (forSearch && isBarcodeExists ? " , barcode" : "") +
                    " from STOCK_" + projectId + " WHERE storecode=" + sqlLiteral(storecode) + " GROUP BY pkd,basepackcode )st " +
                    "left outer join ( select DISTINCT basepackcode,description, SUM(qty) as qty ,pkd,mrp,attr1, attr2, attr3, attr4, attr5, " +
                    "attr6, attr7, attr8,status from SMSales WHERE storecode=" + sqlLiteral(salesstorecode) + " AND userid=" + sqlLiteral(userid) + " AND projectid=" + sqlLiteral(projectId) +
                    " AND salestype=" + sqlLiteral(salesType) + " AND ticketno=" + sqlLiteral(ticketno) + " AND DATE(responsedate) = DATE('now', 'localtime') GROUP BY pkd,basepackcode )sm " +
                    "on st.basepackcode=sm.basepackcode and st.pkd=sm.pkd Order by st.description";
        }

        Log.d("ContentValues", "getSalesDetails sql:" + sql);

        ArrayList<SMSalesMaster> orderList = new ArrayList<>();
        Cursor cursor = dbHelper.getCursor(sql);
        SMSalesMaster sales;

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                sales = new SMSalesMaster();
                if (cursor.getColumnIndex("openingstock") != -1) {
                    try {
                        sales.closing_stock = Integer.parseInt(cursor.getString(cursor.getColumnIndex("openingstock")));
                        sales.re = Integer.parseInt(cursor.getString(cursor.getColumnIndex("receipts")));
                        sales.sl = Integer.parseInt(cursor.getString(cursor.getColumnIndex("sales")));
                        sales.str = Integer.parseInt(cursor.getString(cursor.getColumnIndex("stockreturn")));
                        sales.slr = Integer.parseInt(cursor.getString(cursor.getColumnIndex("salesreturn")));
                        sales.sac = Integer.parseInt(cursor.getString(cursor.getColumnIndex("SAC")));
                    } catch (Exception e) {
                        Log.d("ContentValues", "ClosingStock Value: ==>" + cursor.getString(cursor.getColumnIndex("openingstock")));
                        sales.closing_stock = 0;
                        sales.re = 0;
                        sales.sl = 0;
                        sales.str = 0;
                        sales.slr = 0;
                        sales.sac = 0;
                    }

                }

                if (cursor.getColumnIndex("userid") != -1)
                    sales.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                if (cursor.getColumnIndex("storecode") != -1)
                    sales.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));

                if (cursor.getColumnIndex("responsedate") != -1)
                    sales.setDate(cursor.getString(cursor.getColumnIndex("responsedate")));
                if (cursor.getColumnIndex("ticketno") != -1)
                    sales.setTicketNo(cursor.getString(cursor.getColumnIndex("ticketno")));

                if (cursor.getColumnIndex("salestype") != -1)
                    sales.setSalesType(cursor.getString(cursor.getColumnIndex("salestype")));

                if (cursor.getColumnIndex("sr") != -1)
                    sales.setSr(cursor.getString(cursor.getColumnIndex("sr")));

                if (cursor.getColumnIndex("maxsr") != -1)
                    sales.setMaxSr(cursor.getString(cursor.getColumnIndex("maxsr")));

                if (cursor.getColumnIndex("description") != -1)
                    sales.setDescription(cursor.getString(cursor.getColumnIndex("description")));

                if (cursor.getColumnIndex("basepackcode") != -1)
                    sales.setBasepackcode(cursor.getString(cursor.getColumnIndex("basepackcode")));

                if (cursor.getColumnIndex("pkd") != -1) {
                    sales.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                    sales.setOldPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                }
                if (cursor.getColumnIndex("smpkd") != -1) {
                    String date = cursor.getString(cursor.getColumnIndex("smpkd"));
                    if (date != null && date.length() > 0) {
                        sales.setPkd(date);
                    }
                }
                if (cursor.getColumnIndex("mrp") != -1)
                    sales.setMrp(cursor.getDouble(cursor.getColumnIndex("mrp")));
                if (cursor.getColumnIndex("qty") != -1)
                    sales.setQty(cursor.getInt(cursor.getColumnIndex("qty")));
                if (cursor.getColumnIndex("status") != -1)
                    sales.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                if (cursor.getColumnIndex("sync") != -1)
                    sales.setSync(cursor.getInt(cursor.getColumnIndex("sync")));
                if (cursor.getColumnIndex("family") != -1)
                    sales.setFamily(cursor.getString(cursor.getColumnIndex("family")));
                if (cursor.getColumnIndex("type") != -1)
                    sales.setType(cursor.getString(cursor.getColumnIndex("type")));

                if (cursor.getColumnIndex("attr1") != -1)
                    sales.setAttr1(cursor.getString(cursor.getColumnIndex("attr1")));
                if (cursor.getColumnIndex("attr2") != -1)
                    sales.setAttr2(cursor.getString(cursor.getColumnIndex("attr2")));
                if (cursor.getColumnIndex("attr3") != -1)
                    sales.setAttr3(cursor.getString(cursor.getColumnIndex("attr3")));
                if (cursor.getColumnIndex("attr4") != -1)
                    sales.setAttr4(cursor.getString(cursor.getColumnIndex("attr4")));
                if (cursor.getColumnIndex("attr5") != -1)
                    sales.setAttr5(cursor.getString(cursor.getColumnIndex("attr5")));
                if (cursor.getColumnIndex("attr6") != -1)
                    sales.setAttr6(cursor.getString(cursor.getColumnIndex("attr6")));
                if (cursor.getColumnIndex("attr7") != -1)
                    sales.setAttr7(cursor.getString(cursor.getColumnIndex("attr7")));
                if (cursor.getColumnIndex("attr8") != -1)
                    sales.setAttr8(cursor.getString(cursor.getColumnIndex("attr8")));
                if (cursor.getColumnIndex("description") != -1)
                    sales.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                if (cursor.getColumnIndex("h") != -1) {
                    try {
                        sales.setH(Integer.parseInt(cursor.getString(cursor.getColumnIndex("h"))));
                    } catch (Exception e) {
                        sales.setH(-1);
                    }
                }
                if (cursor.getColumnIndex("sd") != -1) {
                    try {
                        sales.setSd(Integer.parseInt(cursor.getString(cursor.getColumnIndex("sd"))));
                    } catch (Exception e) {
                        sales.setSd(-1);
                    }
                }
                if (cursor.getColumnIndex("es") != -1) {
                    try {
                        sales.setEs(Integer.parseInt(cursor.getString(cursor.getColumnIndex("es"))));
                    } catch (Exception e) {
                        sales.setEs(-1);
                    }
                }
                if (cursor.getColumnIndex("barcode") != -1) {
                    sales.setBarcode(cursor.getString(cursor.getColumnIndex("barcode")));
                }
                orderList.add(sales);
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();
        return orderList;
    }

    public ArrayList<SMSalesMaster> getReturnsProductDetails(String userid, String ticketno,
                                                             String storecode, String filter, String filterQty, String salesType,
                                                             String projectId, String salesstorecode, boolean forSearch) {
        boolean isBarcodeExists = dbHelper.checkColumnExits("STOCK_" + projectId, "barcode");
        boolean isReturnMrpExists = dbHelper.checkColumnExits("STOCK_" + projectId, "returnmrp");
        boolean isReturnPKDExists = dbHelper.checkColumnExits("STOCK_" + projectId, "returnpkd");

        String sql = isReturnPKDExists ? "Select DISTINCT st.basepackcode,st.family, st.type, st.brand, st.description, st.returnpkd" :
                "Select DISTINCT st.basepackcode,st.family, st.type, st.brand, st.description";

        sql +=
                " , sm.qty , sm.attr1, sm.attr2, sm.attr3, sm.attr4, sm.attr5, sm.attr6, sm.attr7, sm.attr8, sm.attr9, sm.attr10, sm.attr11, sm.attr12, sm.attr13, sm.attr14, sm.attr15, sm.attr16, sm.attr17, sm.attr17, sm.attr18, sm.attr19, sm.attr20";

        sql +=
        isReturnMrpExists ? " , st.returnmrp " : "";
        sql += forSearch && isBarcodeExists ? " , st.barcode" : "";
        sql+=
                " from ( select DISTINCT family, type,";
        sql += (isReturnMrpExists ? " returnmrp, " : "") + "basepackcode, description, brand";
        sql += isReturnPKDExists ? ", returnpkd" : "";
        sql += forSearch && isBarcodeExists ? " , barcode" : "";
        sql += " from STOCK_" + projectId + " WHERE storecode=" + sqlLiteral(storecode) + filter + " GROUP BY returnpkd,basepackcode )st " +
                "left outer join ( select DISTINCT basepackcode,description, SUM(qty) as qty ,pkd,attr1, attr2, attr3, attr4, attr5, " +
                "attr6, attr7, attr8, attr9, attr10, attr11, attr12, attr13, attr14, attr15, attr16, attr17, attr18, attr19, attr20 from SMSales WHERE storecode=" + sqlLiteral(salesstorecode) + " AND " +
                "userid=" + sqlLiteral(userid) + " AND " +
                "projectid=" + sqlLiteral(projectId) +
                filterQty + " AND salestype=" + sqlLiteral(salesType) + " AND ticketno=" + sqlLiteral(ticketno) + " AND DATE(responsedate) = DATE('now', 'localtime') GROUP BY " +
                "pkd,basepackcode )sm on st.basepackcode=sm.basepackcode and st.returnpkd =sm.pkd Order by st.description";
        Log.d("ContentValues", "getSalesDetails sql:" + sql);
        ArrayList<SMSalesMaster> orderList = new ArrayList<>();
        Cursor cursor = dbHelper.getCursor(sql);
        SMSalesMaster sales;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                sales = new SMSalesMaster();
                if (cursor.getColumnIndex("userid") != -1)
                    sales.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
                if (cursor.getColumnIndex("storecode") != -1)
                    sales.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                if (cursor.getColumnIndex("responsedate") != -1)
                    sales.setDate(cursor.getString(cursor.getColumnIndex("responsedate")));
                if (cursor.getColumnIndex("ticketno") != -1)
                    sales.setTicketNo(cursor.getString(cursor.getColumnIndex("ticketno")));

                if (cursor.getColumnIndex("salestype") != -1)
                    sales.setSalesType(cursor.getString(cursor.getColumnIndex("salestype")));

                if (cursor.getColumnIndex("sr") != -1)
                    sales.setSr(cursor.getString(cursor.getColumnIndex("sr")));

                if (cursor.getColumnIndex("maxsr") != -1)
                    sales.setMaxSr(cursor.getString(cursor.getColumnIndex("maxsr")));

                if (cursor.getColumnIndex("description") != -1)
                    sales.setDescription(cursor.getString(cursor.getColumnIndex("description")));

                if (cursor.getColumnIndex("basepackcode") != -1)
                    sales.setBasepackcode(cursor.getString(cursor.getColumnIndex("basepackcode")));

                if (cursor.getColumnIndex("pkd") != -1) {
                    sales.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                    sales.setOldPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                }
                if (cursor.getColumnIndex("returnpkd") != -1) {
                    sales.setPkd(cursor.getString(cursor.getColumnIndex("returnpkd")));
                    sales.setOldPkd(cursor.getString(cursor.getColumnIndex("returnpkd")));
                }
                if (cursor.getColumnIndex("brand") != -1) {
                    sales.setBrand(cursor.getString(cursor.getColumnIndex("brand")));
                }

                if (cursor.getColumnIndex("smpkd") != -1) {
                    String date = cursor.getString(cursor.getColumnIndex("smpkd"));
                    if (date != null && date.length() > 0) {
                        sales.setPkd(date);
                    }
                }
                if (cursor.getColumnIndex("mrp") != -1)
                    sales.setMrp(cursor.getDouble(cursor.getColumnIndex("mrp")));

                if (cursor.getColumnIndex("returnmrp") != -1)
                    sales.setMrp(cursor.getDouble(cursor.getColumnIndex("returnmrp")));
                if (cursor.getColumnIndex("qty") != -1)
                    sales.setQty(cursor.getInt(cursor.getColumnIndex("qty")));
                if (sales.getQty() == 0) {
                    sales.setQty(-1);
                }
                if (cursor.getColumnIndex("status") != -1)
                    sales.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                if (cursor.getColumnIndex("sync") != -1)
                    sales.setSync(cursor.getInt(cursor.getColumnIndex("sync")));
                if (cursor.getColumnIndex("family") != -1)
                    sales.setFamily(cursor.getString(cursor.getColumnIndex("family")));
                if (cursor.getColumnIndex("type") != -1)
                    sales.setType(cursor.getString(cursor.getColumnIndex("type")));

                if (cursor.getColumnIndex("attr1") != -1)
                    sales.setAttr1(cursor.getString(cursor.getColumnIndex("attr1")));
                if (cursor.getColumnIndex("attr2") != -1)
                    sales.setAttr2(cursor.getString(cursor.getColumnIndex("attr2")));
                if (cursor.getColumnIndex("attr3") != -1)
                    sales.setAttr3(cursor.getString(cursor.getColumnIndex("attr3")));
                if (cursor.getColumnIndex("attr4") != -1)
                    sales.setAttr4(cursor.getString(cursor.getColumnIndex("attr4")));
                if (cursor.getColumnIndex("attr5") != -1)
                    sales.setAttr5(cursor.getString(cursor.getColumnIndex("attr5")));
                if (cursor.getColumnIndex("attr6") != -1)
                    sales.setAttr6(cursor.getString(cursor.getColumnIndex("attr6")));
                if (cursor.getColumnIndex("attr7") != -1)
                    sales.setAttr7(cursor.getString(cursor.getColumnIndex("attr7")));
                if (cursor.getColumnIndex("attr8") != -1)
                    sales.setAttr8(cursor.getString(cursor.getColumnIndex("attr8")));

                if (cursor.getColumnIndex("attr9") != -1)
                    sales.setAttr8(cursor.getString(cursor.getColumnIndex("attr9")));
                if (cursor.getColumnIndex("attr10") != -1)
                    sales.setAttr8(cursor.getString(cursor.getColumnIndex("attr10")));
                if (cursor.getColumnIndex("attr11") != -1)
                    sales.setAttr8(cursor.getString(cursor.getColumnIndex("attr11")));
                if (cursor.getColumnIndex("attr12") != -1)
                    sales.setAttr8(cursor.getString(cursor.getColumnIndex("attr12")));
                if (cursor.getColumnIndex("attr13") != -1)
                    sales.setAttr8(cursor.getString(cursor.getColumnIndex("attr13")));
                if (cursor.getColumnIndex("attr14") != -1)
                    sales.setAttr8(cursor.getString(cursor.getColumnIndex("attr14")));

                if (cursor.getColumnIndex("attr15") != -1)
                    sales.setAttr8(cursor.getString(cursor.getColumnIndex("attr15")));
                if (cursor.getColumnIndex("attr16") != -1)
                    sales.setAttr8(cursor.getString(cursor.getColumnIndex("attr16")));

                if (cursor.getColumnIndex("attr17") != -1)
                    sales.setAttr8(cursor.getString(cursor.getColumnIndex("attr17")));

                if (cursor.getColumnIndex("attr18") != -1)
                    sales.setAttr8(cursor.getString(cursor.getColumnIndex("attr18")));

                if (cursor.getColumnIndex("attr19") != -1)
                    sales.setAttr8(cursor.getString(cursor.getColumnIndex("attr19")));

                if (cursor.getColumnIndex("attr20") != -1)
                    sales.setAttr8(cursor.getString(cursor.getColumnIndex("attr20")));

                if (cursor.getColumnIndex("description") != -1)
                    sales.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                if (cursor.getColumnIndex("h") != -1) {
                    try {
                        sales.setH(Integer.parseInt(cursor.getString(cursor.getColumnIndex("h"))));
                    } catch (Exception e) {
                        sales.setH(-1);
                    }
                }
                if (cursor.getColumnIndex("sd") != -1) {
                    try {
                        sales.setSd(Integer.parseInt(cursor.getString(cursor.getColumnIndex("sd"))));
                    } catch (Exception e) {
                        sales.setSd(-1);
                    }
                }
                if (cursor.getColumnIndex("es") != -1) {
                    try {
                        sales.setEs(Integer.parseInt(cursor.getString(cursor.getColumnIndex("es"))));
                    } catch (Exception e) {
                        sales.setEs(-1);
                    }
                }
                if (cursor.getColumnIndex("barcode") != -1) {
                    sales.setBarcode(cursor.getString(cursor.getColumnIndex("barcode")));
                }
                orderList.add(sales);
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();
        return orderList;
    }

    public long updateSalesMasterReceipt(SMSalesMaster salesMaster) {
        String whereClause = "userid=" + sqlLiteral(salesMaster.getUserId()) + " AND " +
                "storecode=" + sqlLiteral(salesMaster.getStorecode()) + " AND " +
                "ticketno=" + sqlLiteral(salesMaster.getTicketNo()) + " AND " +
                "projectid=" + sqlLiteral(salesMaster.getProjectId());

        if (salesMaster.getAttr16() != null && !com.eldatec.smart.smart.utils.TextUtils.isEmpty(salesMaster.getAttr16())
                && salesMaster.getAttr16().equalsIgnoreCase("GROUP")) {
            whereClause += " AND barcode=" + sqlLiteral(salesMaster.getBarcode());
        } else {
            whereClause += " AND (barcode='' OR barcode IS NULL) ";
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("attr1", salesMaster.getAttr1());

        return dbHelper.update("SMSales", contentValues, whereClause, null);
    }

    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Shared insert/update helper for SMSales records with special handling for group items.
     * <ul>
     * <li>Maps all sales fields from the given {@link SMSalesMaster} into {@link ContentValues}.</li>
     * <li>When attr19 equals "CCS", puts attr1 again.</li>
     * <li>Builds a WHERE clause using userId, storecode, ticketNo, salesType,
     * basepackcode, pkd and projectId; if attr16 equals "GROUP", also matches
     * on barcode, otherwise barcode is NULL or empty.</li>
     * <li>If a matching record exists, an UPDATE is executed; otherwise an INSERT.</li>
     * <li>Returns the affected row id/count from the underlying store call.</li>
     * </ul>
     * <p>
     * Any exception is caught and -1 is returned.
     *
     * @param smSalesMaster sales master model
     * @return row id for insert, affected row count for update, or -1 on error
     */
    public long insertOrUpdateOrder(SMSalesMaster smSalesMaster) {
        long iuCount = -1;
        try {
            ContentValues values = new ContentValues();
            values.put("projectid", smSalesMaster.getProjectId());
            values.put("billdate", smSalesMaster.getBilldate());
            values.put("userid", smSalesMaster.getUserId());
            values.put("storecode", smSalesMaster.getStorecode());
            values.put("responsedate", smSalesMaster.getDate());
            values.put("type", smSalesMaster.getType());
            // family is defaulted to "" but type and description are not. ContentValues keeps a
            // null as is, and the column is stored as NULL.
            values.put("family", smSalesMaster.getFamily() == null ? "" : smSalesMaster.getFamily());
            values.put("description", smSalesMaster.getDescription());
            values.put("ticketno", smSalesMaster.getTicketNo());
            values.put("salestype", smSalesMaster.getSalesType());
            values.put("basepackcode", smSalesMaster.getBasepackcode());
            values.put("pkd", smSalesMaster.getPkd());
            values.put("mrp", smSalesMaster.getMrp());
            values.put("qty", smSalesMaster.getQty());
            values.put("sync", smSalesMaster.getSync());
            values.put("status", smSalesMaster.getStatus());
            values.put("attr1", smSalesMaster.getAttr1() == null ? "" : smSalesMaster.getAttr1());
            values.put("attr2", smSalesMaster.getAttr2() == null ? "" : smSalesMaster.getAttr2());
            values.put("attr3", smSalesMaster.getAttr3() == null ? "" : smSalesMaster.getAttr3());
            values.put("attr4", smSalesMaster.getAttr4() == null ? "" : smSalesMaster.getAttr4());
            values.put("attr5", smSalesMaster.getAttr5() == null ? "" : smSalesMaster.getAttr5());
            values.put("attr9", smSalesMaster.getAttr9() == null ? "" : smSalesMaster.getAttr9());
            values.put("attr10", smSalesMaster.getAttr10() == null ? "" : smSalesMaster.getAttr10());
            values.put("attr11", smSalesMaster.getAttr11() == null ? "" : smSalesMaster.getAttr11());
            values.put("attr12", smSalesMaster.getAttr12() == null ? "" : smSalesMaster.getAttr12());
            values.put("attr13", smSalesMaster.getAttr13() == null ? "" : smSalesMaster.getAttr13());
            values.put("attr14", smSalesMaster.getAttr14() == null ? "" : smSalesMaster.getAttr14());
            values.put("attr15", smSalesMaster.getAttr15() == null ? "" : smSalesMaster.getAttr15());
            values.put("attr16", smSalesMaster.getAttr16() == null ? "" : smSalesMaster.getAttr16());
            values.put("attr17", smSalesMaster.getAttr17() == null ? "" : smSalesMaster.getAttr17());
            values.put("attr18", smSalesMaster.getAttr18() == null ? "" : smSalesMaster.getAttr18());
            values.put("attr19", smSalesMaster.getAttr19() == null ? "" : smSalesMaster.getAttr19());
            values.put("attr20", smSalesMaster.getAttr20() == null ? "" : smSalesMaster.getAttr20());
            // A null barcode is stored as "", which is the value the no-barcode branch of the key
            // matches.
            values.put("barcode", smSalesMaster.getBarcode() == null ? "" : smSalesMaster.getBarcode());
            if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(smSalesMaster.getAttr19())
                    && smSalesMaster.getAttr19().equalsIgnoreCase("CCS")) {
                values.put("attr1", smSalesMaster.getAttr1() == null ? "" : smSalesMaster.getAttr1());
            }
            values.put("sr", smSalesMaster.getSr() == null ? "" : smSalesMaster.getSr());
            values.put("maxsr", smSalesMaster.getMaxSr() == null ? "" : smSalesMaster.getMaxSr());
            // batchid is cleared on every save, including updates, so an existing row loses any
            // batch id it held.
            values.put("batchid", "");


            String strWhereIu = "userid=" + sqlLiteral(smSalesMaster.getUserId()) + " " +
                    "AND storecode=" + sqlLiteral(smSalesMaster.getStorecode()) + " AND ticketno=" + sqlLiteral(smSalesMaster.getTicketNo()) + " " +
                    "AND salestype=" + sqlLiteral(smSalesMaster.getSalesType()) + " AND basepackcode=" + sqlLiteral(smSalesMaster.getBasepackcode()) + " AND pkd=" + sqlLiteral(smSalesMaster.getPkd()) +
                    " AND projectid=" + sqlLiteral(smSalesMaster.getProjectId());
            // The comparison ignores case, so "group" or "Group" also adds the barcode condition.
            // A null or empty attr16 falls through to the no-barcode branch.
            if (smSalesMaster.getAttr16() != null && !com.eldatec.smart.smart.utils.TextUtils.isEmpty(smSalesMaster.getAttr16()) && smSalesMaster.getAttr16().equalsIgnoreCase("GROUP")) {
                strWhereIu += " AND barcode=" + sqlLiteral(smSalesMaster.getBarcode());
            } else {
                // Non-group rows are written with barcode "" because a null barcode is mapped to
                // "" above. Both "" and NULL count as "no barcode" here, so rows stored either way
                // are found.
                strWhereIu += " AND (barcode='' OR barcode IS NULL) ";
            }

            // Only this cursor's row count is used, to choose between UPDATE and INSERT.
            String sql = "select * from SMSales where " + strWhereIu;

            Cursor cCount = dbHelper.getCursor(sql);

            // Log.d throws when its message is null, and several of these getters can return null.
            // This try keeps a missing field from aborting the save after the lookup has already
            // run.
            try {
                Log.d("ContentValues", "insertOrUpdateOrder" + " SQL:" + strWhereIu);
                Log.d("salesmaster", "date SQL:" + smSalesMaster.getBilldate());
                Log.d("salesmaster 1", smSalesMaster.getUserId());
                Log.d("salesmaster 2", smSalesMaster.getStorecode());
                Log.d("salesmaster 3", smSalesMaster.getDate());
                Log.d("salesmaster 4", smSalesMaster.getType());
                Log.d("salesmaster 5", smSalesMaster.getFamily());
                Log.d("salesmaster 6", smSalesMaster.getDescription());
                Log.d("salesmaster 7", smSalesMaster.getTicketNo());
                Log.d("salesmaster 8", smSalesMaster.getSalesType());
                Log.d("salesmaster 9", "" + null);
                Log.d("salesmaster 10", "" + null);
                Log.d("salesmaster 11", smSalesMaster.getBasepackcode());
                Log.d("salesmaster 12", smSalesMaster.getPkd());
                Log.d("salesmaster 13", "" + smSalesMaster.getMrp());
                Log.d("salesmaster 14", "" + smSalesMaster.getQty());
                Log.d("salesmaster 15", smSalesMaster.getBilldate());
                Log.d("salesmaster 16", "" + smSalesMaster.getSync());
                Log.d("salesmaster 17", "" + smSalesMaster.getStatus());
            } catch (Exception e) {
            }
            // Any match means UPDATE with the same WHERE clause. Every row sharing the key is
            // overwritten, and the result is the number of rows touched rather than a row id.
            if (cCount.getCount() > 0) {
                // The WHERE clause already carries escaped literals, so no selection arguments are
                // passed.
                iuCount = dbHelper.update("SMSales", values, strWhereIu, null);
            } else {
                iuCount = dbHelper.insert("SMSales", values);
            }

            Log.d("ContentValues", "insertOrUpdateOrder" + " iuCount:" + iuCount);

            if (cCount != null) {
                cCount.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, whether from the lookup, the write or a getter, ends in -1, and the
            // cursor close above is then not reached.
            iuCount = -1;
        }
        return iuCount;
    }

    /**
     * Shared insert/update helper for promotion-specific sales entries
     * (where mrp = 0), reusing most fields from {@link SMSalesMaster}.
     * <ul>
     * <li>Populates all sales attributes.</li>
     * <li>When attr19 equals "CCS", puts attr1 again.</li>
     * <li>Builds a WHERE clause using user, store, ticket, sales type,
     * basepackcode, pkd, projectid, attr5 and MRP = 0.</li>
     * <li>Issues UPDATE if a matching row exists, otherwise INSERT.</li>
     * </ul>
     *
     * @param smSalesMaster promotion sales model
     * @return row id for insert, affected rows for update, or -1 on error
     */
    public long insertOrUpdateOrderPromotion(SMSalesMaster smSalesMaster) {
        long iuCount = -1;
        try {
            ContentValues values = new ContentValues();
            values.put("projectid", smSalesMaster.getProjectId());
            values.put("billdate", smSalesMaster.getBilldate());
            values.put("userid", smSalesMaster.getUserId());
            values.put("storecode", smSalesMaster.getStorecode());
            values.put("responsedate", smSalesMaster.getDate());
            // Unlike insertOrUpdateOrder, every text field here is defaulted to "", so a null
            // getter never writes NULL into these columns.
            values.put("type", smSalesMaster.getType() == null ? "" : smSalesMaster.getType());
            values.put("family", smSalesMaster.getFamily() == null ? "" : smSalesMaster.getFamily());
            values.put("description", smSalesMaster.getDescription() == null ? "" : smSalesMaster.getDescription());
            values.put("ticketno", smSalesMaster.getTicketNo() == null ? "" : smSalesMaster.getTicketNo());
            values.put("salestype", smSalesMaster.getSalesType() == null ? "" : smSalesMaster.getSalesType());
            values.put("basepackcode", smSalesMaster.getBasepackcode() == null ? "" : smSalesMaster.getBasepackcode());
            values.put("pkd", smSalesMaster.getPkd() == null ? "" : smSalesMaster.getPkd());
            // The lookup only finds rows whose mrp is zero. If the model carries a non-zero mrp,
            // the update rewrites mrp, and a later call with the same key no longer finds that row
            // and inserts a new one.
            values.put("mrp", smSalesMaster.getMrp());
            values.put("qty", smSalesMaster.getQty());
            values.put("sync", smSalesMaster.getSync());
            values.put("status", smSalesMaster.getStatus());
            values.put("attr1", smSalesMaster.getAttr1() == null ? "" : smSalesMaster.getAttr1());
            values.put("attr2", smSalesMaster.getAttr2() == null ? "" : smSalesMaster.getAttr2());
            values.put("attr3", smSalesMaster.getAttr3() == null ? "" : smSalesMaster.getAttr3());
            values.put("attr4", smSalesMaster.getAttr4() == null ? "" : smSalesMaster.getAttr4());
            values.put("attr5", smSalesMaster.getAttr5() == null ? "" : smSalesMaster.getAttr5());
            values.put("attr9", smSalesMaster.getAttr9() == null ? "" : smSalesMaster.getAttr9());
            values.put("attr10", smSalesMaster.getAttr10() == null ? "" : smSalesMaster.getAttr10());
            values.put("attr11", smSalesMaster.getAttr11() == null ? "" : smSalesMaster.getAttr11());
            values.put("attr12", smSalesMaster.getAttr12() == null ? "" : smSalesMaster.getAttr12());
            values.put("attr13", smSalesMaster.getAttr13() == null ? "" : smSalesMaster.getAttr13());
            values.put("attr14", smSalesMaster.getAttr14() == null ? "" : smSalesMaster.getAttr14());
            values.put("attr15", smSalesMaster.getAttr15() == null ? "" : smSalesMaster.getAttr15());
            values.put("attr16", smSalesMaster.getAttr16() == null ? "" : smSalesMaster.getAttr16());
            values.put("attr17", smSalesMaster.getAttr17() == null ? "" : smSalesMaster.getAttr17());
            values.put("attr18", smSalesMaster.getAttr18() == null ? "" : smSalesMaster.getAttr18());
            values.put("attr19", smSalesMaster.getAttr19() == null ? "" : smSalesMaster.getAttr19());
            values.put("attr20", smSalesMaster.getAttr20() == null ? "" : smSalesMaster.getAttr20());
            values.put("barcode", smSalesMaster.getBarcode() == null ? "" : smSalesMaster.getBarcode());
            // Calling equalsIgnoreCase on the constant cannot throw on a null attr19, so no
            // separate empty check is needed.
            if ("CCS".equalsIgnoreCase(smSalesMaster.getAttr19())) {
                values.put("attr1", smSalesMaster.getAttr1() == null ? "" : smSalesMaster.getAttr1());
            }
            values.put("sr", smSalesMaster.getSr() == null ? "" : smSalesMaster.getSr());
            values.put("maxsr", smSalesMaster.getMaxSr() == null ? "" : smSalesMaster.getMaxSr());
            values.put("batchid", "");

            // Promotion rows are also keyed by attr5 and by a zero price. A zero may be stored as
            // the text '0' or '0.0', so both forms match. Barcode is not part of this key.
            String strWhereIu = "userid=" + sqlLiteral(smSalesMaster.getUserId()) + " " +
                    "AND storecode=" + sqlLiteral(smSalesMaster.getStorecode()) + " AND ticketno=" + sqlLiteral(smSalesMaster.getTicketNo()) + " " +
                    "AND salestype=" + sqlLiteral(smSalesMaster.getSalesType()) + " AND basepackcode=" + sqlLiteral(smSalesMaster.getBasepackcode()) + " AND pkd=" + sqlLiteral(smSalesMaster.getPkd()) +
                    " AND projectid=" + sqlLiteral(smSalesMaster.getProjectId()) + "  AND attr5=" + sqlLiteral(smSalesMaster.getAttr5()) + "  AND (mrp = '0' OR mrp = '0.0')";

            String sql = "select * from SMSales where " + strWhereIu;

            Cursor cCount = dbHelper.getCursor(sql);

            if (cCount.getCount() > 0) {
                iuCount = dbHelper.update("SMSales", values, strWhereIu, null);
            } else {
                iuCount = dbHelper.insert("SMSales", values);
            }

            Log.d("ContentValues", "insertOrUpdateOrder" + " iuCount:" + iuCount);

            if (cCount != null) {
                cCount.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            iuCount = -1;
        }
        return iuCount;
    }

    /**
     * Insert-or-update for grid order entry. It also writes attr6 to attr8 and leaves barcode out
     * of the values. The key is user, store, ticket, sales type, basepackcode, pkd and project
     * with no barcode condition, so every barcode variant of that key is updated together. Returns
     * the insert row id, the updated row count, or -1 on any exception, which is swallowed without
     * a stack trace.
     */
    public long insertOrUpdateOrderGrid(SMSalesMaster smSalesMaster) {
        long iuCount = -1;
        try {
            ContentValues values = new ContentValues();
            values.put("projectid", smSalesMaster.getProjectId());
            values.put("billdate", smSalesMaster.getBilldate());
            values.put("userid", smSalesMaster.getUserId());
            values.put("storecode", smSalesMaster.getStorecode());
            values.put("responsedate", smSalesMaster.getDate());
            values.put("type", smSalesMaster.getType());
            values.put("family", smSalesMaster.getFamily() == null ? "" : smSalesMaster.getFamily());
            values.put("description", smSalesMaster.getDescription());
            values.put("ticketno", smSalesMaster.getTicketNo());
            values.put("salestype", smSalesMaster.getSalesType());
            values.put("basepackcode", smSalesMaster.getBasepackcode());
            values.put("pkd", smSalesMaster.getPkd());
            values.put("mrp", smSalesMaster.getMrp());
            values.put("qty", smSalesMaster.getQty());
            values.put("attr1", smSalesMaster.getAttr1() != null ? smSalesMaster.getAttr1() : "");
            values.put("attr2", smSalesMaster.getAttr2() != null ? smSalesMaster.getAttr2() : "");
            values.put("attr3", smSalesMaster.getAttr3() != null ? smSalesMaster.getAttr3() : "");
            values.put("attr4", smSalesMaster.getAttr4() != null ? smSalesMaster.getAttr4() : "");
            values.put("attr5", smSalesMaster.getAttr5() != null ? smSalesMaster.getAttr5() : "");
            values.put("attr6", smSalesMaster.getAttr6() != null ? smSalesMaster.getAttr6() : "");
            values.put("attr7", smSalesMaster.getAttr7() != null ? smSalesMaster.getAttr7() : "");
            values.put("attr8", smSalesMaster.getAttr8() != null ? smSalesMaster.getAttr8() : "");
            values.put("attr9", smSalesMaster.getAttr9() != null ? smSalesMaster.getAttr9() : "");
            values.put("attr10", smSalesMaster.getAttr10() != null ? smSalesMaster.getAttr10() : "");
            values.put("attr11", smSalesMaster.getAttr11() != null ? smSalesMaster.getAttr11() : "");
            values.put("attr12", smSalesMaster.getAttr12() != null ? smSalesMaster.getAttr12() : "");
            values.put("attr13", smSalesMaster.getAttr13() != null ? smSalesMaster.getAttr13() : "");
            values.put("attr14", smSalesMaster.getAttr14() != null ? smSalesMaster.getAttr14() : "");
            values.put("attr15", smSalesMaster.getAttr15() != null ? smSalesMaster.getAttr15() : "");
            values.put("attr16", smSalesMaster.getAttr16() != null ? smSalesMaster.getAttr16() : "");
            values.put("attr17", smSalesMaster.getAttr17() != null ? smSalesMaster.getAttr17() : "");
            values.put("attr18", smSalesMaster.getAttr18() != null ? smSalesMaster.getAttr18() : "");
            values.put("attr19", smSalesMaster.getAttr19() != null ? smSalesMaster.getAttr19() : "");
            values.put("attr20", smSalesMaster.getAttr20() != null ? smSalesMaster.getAttr20() : "");
            values.put("sync", smSalesMaster.getSync());
            values.put("status", smSalesMaster.getStatus());
            values.put("batchid", "");
            values.put("sr", smSalesMaster.getSr() == null ? "" : smSalesMaster.getSr());
            // maxsr and sr are defaulted to "", so a null getter never stores NULL in these
            // columns.
            values.put("maxsr", smSalesMaster.getMaxSr() != null ? smSalesMaster.getMaxSr() : "");

            String strWhereIu = "userid=" + sqlLiteral(smSalesMaster.getUserId()) + " " +
                    "AND storecode=" + sqlLiteral(smSalesMaster.getStorecode()) + " AND ticketno=" + sqlLiteral(smSalesMaster.getTicketNo()) + " " +
                    "AND salestype=" + sqlLiteral(smSalesMaster.getSalesType()) + " AND basepackcode=" + sqlLiteral(smSalesMaster.getBasepackcode()) + " AND pkd=" + sqlLiteral(smSalesMaster.getPkd()) +
                    " AND projectid=" + sqlLiteral(smSalesMaster.getProjectId());

            String sql = "select * from SMSales where " + strWhereIu;

            Cursor cCount = dbHelper.getCursor(sql);

            if (cCount.getCount() > 0) {
                iuCount = dbHelper.update("SMSales", values, strWhereIu, null);
            } else {
                iuCount = dbHelper.insert("SMSales", values);
            }

            if (cCount != null) {
                cCount.close();
            }

            Log.d("ContentValues", "insertOrUpdateOrder" + " iuCount:" + iuCount);
        } catch (Exception e) {
            // The exception is dropped without logging, and -1 is the only sign of failure.
            iuCount = -1;
        }
        return iuCount;
    }

    /**
     * Insert-or-update for return lines. description and basepackcode are always written as "",
     * and sync as "0". The key uses attr10 and attr12 in place of basepackcode and pkd, so two
     * returns that differ only in pkd or mrp land on the same row. Returns the insert row id, the
     * updated row count, or -1 on any exception.
     */
    public long insertOrUpdateReturnsGrid(SMSalesMaster smSalesMaster) {
        long iuCount = -1;
        try {
            ContentValues values = new ContentValues();
            values.put("projectid", smSalesMaster.getProjectId());
            values.put("billdate", smSalesMaster.getBilldate());
            values.put("userid", smSalesMaster.getUserId());
            values.put("storecode", smSalesMaster.getStorecode());
            values.put("responsedate", smSalesMaster.getDate());
            values.put("type", smSalesMaster.getType());
            values.put("family", smSalesMaster.getFamily() == null ? "" : smSalesMaster.getFamily());
            values.put("description", "");
            values.put("ticketno", smSalesMaster.getTicketNo());
            values.put("salestype", smSalesMaster.getSalesType());
            values.put("basepackcode", "");
            values.put("pkd", smSalesMaster.getPkd());
            values.put("mrp", smSalesMaster.getMrp());
            values.put("qty", smSalesMaster.getQty());
            values.put("attr1", smSalesMaster.getAttr1() != null ? smSalesMaster.getAttr1() : "");
            values.put("attr2", smSalesMaster.getAttr2() != null ? smSalesMaster.getAttr2() : "");
            values.put("attr3", smSalesMaster.getAttr3() != null ? smSalesMaster.getAttr3() : "");
            values.put("attr4", smSalesMaster.getAttr4() != null ? smSalesMaster.getAttr4() : "");
            values.put("attr5", smSalesMaster.getAttr5() != null ? smSalesMaster.getAttr5() : "");
            values.put("attr6", smSalesMaster.getAttr6() != null ? smSalesMaster.getAttr6() : "");
            values.put("attr7", smSalesMaster.getAttr7() != null ? smSalesMaster.getAttr7() : "");
            values.put("attr8", smSalesMaster.getAttr8() != null ? smSalesMaster.getAttr8() : "");
            values.put("attr9", smSalesMaster.getAttr9() != null ? smSalesMaster.getAttr9() : "");
            values.put("attr10", smSalesMaster.getAttr10() != null ? smSalesMaster.getAttr10() : "");
            values.put("attr11", smSalesMaster.getAttr11() != null ? smSalesMaster.getAttr11() : "");
            values.put("attr12", smSalesMaster.getAttr12() != null ? smSalesMaster.getAttr12() : "");
            values.put("attr13", smSalesMaster.getAttr13() != null ? smSalesMaster.getAttr13() : "");
            values.put("attr14", smSalesMaster.getAttr14() != null ? smSalesMaster.getAttr14() : "");
            values.put("attr15", smSalesMaster.getAttr15() != null ? smSalesMaster.getAttr15() : "");
            values.put("attr16", smSalesMaster.getAttr16() != null ? smSalesMaster.getAttr16() : "");
            values.put("attr17", smSalesMaster.getAttr17() != null ? smSalesMaster.getAttr17() : "");
            values.put("attr18", smSalesMaster.getAttr18() != null ? smSalesMaster.getAttr18() : "");
            values.put("attr19", smSalesMaster.getAttr19() != null ? smSalesMaster.getAttr19() : "");
            values.put("attr20", smSalesMaster.getAttr20() != null ? smSalesMaster.getAttr20() : "");
            // sync is forced to "0" whatever the model holds, on insert and update alike.
            values.put("sync", "0");
            values.put("status", smSalesMaster.getStatus());
            values.put("batchid", "");
            values.put("sr", smSalesMaster.getSr() == null ? "" : smSalesMaster.getSr());
            values.put("maxsr", smSalesMaster.getMaxSr() != null ? smSalesMaster.getMaxSr() : "");


            // The key uses attr10 and attr12 and has no basepackcode, which is always "" in this
            // method anyway.
            String uniqueWhereIu = "userid=" + sqlLiteral(smSalesMaster.getUserId()) + " " +
                    "AND storecode=" + sqlLiteral(smSalesMaster.getStorecode()) + " AND ticketno=" + sqlLiteral(smSalesMaster.getTicketNo()) + " " +
                    "AND salestype=" + sqlLiteral(smSalesMaster.getSalesType()) + " AND attr10=" + sqlLiteral(smSalesMaster.getAttr10()) +
                    " AND attr12=" + sqlLiteral(smSalesMaster.getAttr12()) + " AND projectid=" + sqlLiteral(smSalesMaster.getProjectId());

            String sql = "select * from SMSales where " + uniqueWhereIu;

            Cursor cCount = dbHelper.getCursor(sql);

            if (cCount.getCount() > 0) {
                iuCount = dbHelper.update("SMSales", values, uniqueWhereIu, null);
            } else {
                iuCount = dbHelper.insert("SMSales", values);
            }

            if (cCount != null) {
                cCount.close();
            }

            Log.d("ContentValues", "insertOrUpdateOrder" + " iuCount:" + iuCount);
        } catch (Exception e) {
            iuCount = -1;
        }
        return iuCount;
    }

    /**
     * Same as insertOrUpdateReturnsGrid, except that description and basepackcode come from the
     * model and basepackcode is added to the attr10/attr12 key. Different products on one ticket
     * therefore get separate rows. sync is always written as "0".
     */
    public long insertOrUpdateSalesonProductAdded(SMSalesMaster smSalesMaster) {
        long iuCount = -1;
        try {
            ContentValues values = new ContentValues();
            values.put("projectid", smSalesMaster.getProjectId());
            values.put("billdate", smSalesMaster.getBilldate());
            values.put("userid", smSalesMaster.getUserId());
            values.put("storecode", smSalesMaster.getStorecode());
            values.put("responsedate", smSalesMaster.getDate());
            values.put("type", smSalesMaster.getType());
            values.put("family", smSalesMaster.getFamily() == null ? "" : smSalesMaster.getFamily());
            values.put("description", smSalesMaster.getDescription());
            values.put("ticketno", smSalesMaster.getTicketNo());
            values.put("salestype", smSalesMaster.getSalesType());
            values.put("basepackcode", smSalesMaster.getBasepackcode());
            values.put("pkd", smSalesMaster.getPkd());
            values.put("mrp", smSalesMaster.getMrp());
            values.put("qty", smSalesMaster.getQty());
            values.put("attr1", smSalesMaster.getAttr1() != null ? smSalesMaster.getAttr1() : "");
            values.put("attr2", smSalesMaster.getAttr2() != null ? smSalesMaster.getAttr2() : "");
            values.put("attr3", smSalesMaster.getAttr3() != null ? smSalesMaster.getAttr3() : "");
            values.put("attr4", smSalesMaster.getAttr4() != null ? smSalesMaster.getAttr4() : "");
            values.put("attr5", smSalesMaster.getAttr5() != null ? smSalesMaster.getAttr5() : "");
            values.put("attr6", smSalesMaster.getAttr6() != null ? smSalesMaster.getAttr6() : "");
            values.put("attr7", smSalesMaster.getAttr7() != null ? smSalesMaster.getAttr7() : "");
            values.put("attr8", smSalesMaster.getAttr8() != null ? smSalesMaster.getAttr8() : "");
            values.put("attr9", smSalesMaster.getAttr9() != null ? smSalesMaster.getAttr9() : "");
            values.put("attr10", smSalesMaster.getAttr10() != null ? smSalesMaster.getAttr10() : "");
            values.put("attr11", smSalesMaster.getAttr11() != null ? smSalesMaster.getAttr11() : "");
            values.put("attr12", smSalesMaster.getAttr12() != null ? smSalesMaster.getAttr12() : "");
            values.put("attr13", smSalesMaster.getAttr13() != null ? smSalesMaster.getAttr13() : "");
            values.put("attr14", smSalesMaster.getAttr14() != null ? smSalesMaster.getAttr14() : "");
            values.put("attr15", smSalesMaster.getAttr15() != null ? smSalesMaster.getAttr15() : "");
            values.put("attr16", smSalesMaster.getAttr16() != null ? smSalesMaster.getAttr16() : "");
            values.put("attr17", smSalesMaster.getAttr17() != null ? smSalesMaster.getAttr17() : "");
            values.put("attr18", smSalesMaster.getAttr18() != null ? smSalesMaster.getAttr18() : "");
            values.put("attr19", smSalesMaster.getAttr19() != null ? smSalesMaster.getAttr19() : "");
            values.put("attr20", smSalesMaster.getAttr20() != null ? smSalesMaster.getAttr20() : "");
            values.put("sync", "0");
            values.put("status", smSalesMaster.getStatus());
            values.put("batchid", "");
            values.put("sr", smSalesMaster.getSr() == null ? "" : smSalesMaster.getSr());
            values.put("maxsr", smSalesMaster.getMaxSr() != null ? smSalesMaster.getMaxSr() : "");


            // Adding basepackcode on top of attr10 and attr12 is what separates products. Leaving
            // it out would collapse every product on the ticket into one row.
            String uniqueWhereIu = "userid=" + sqlLiteral(smSalesMaster.getUserId()) + " " +
                    "AND storecode=" + sqlLiteral(smSalesMaster.getStorecode()) + " AND ticketno=" + sqlLiteral(smSalesMaster.getTicketNo()) + " " +
                    "AND salestype=" + sqlLiteral(smSalesMaster.getSalesType()) + " AND attr10=" + sqlLiteral(smSalesMaster.getAttr10()) +
                    " AND attr12=" + sqlLiteral(smSalesMaster.getAttr12()) + " AND projectid=" + sqlLiteral(smSalesMaster.getProjectId()) + " AND basepackcode=" + sqlLiteral(smSalesMaster.getBasepackcode());

            String sql = "select * from SMSales where " + uniqueWhereIu;

            Cursor cCount = dbHelper.getCursor(sql);

            if (cCount.getCount() > 0) {
                iuCount = dbHelper.update("SMSales", values, uniqueWhereIu, null);
            } else {
                iuCount = dbHelper.insert("SMSales", values);
            }

            if (cCount != null) {
                cCount.close();
            }

            Log.d("ContentValues", "insertOrUpdateOrder" + " iuCount:" + iuCount);
        } catch (Exception e) {
            iuCount = -1;
        }
        return iuCount;
    }

    /**
     * Generic insert/update for the main SMSales table using a
     * user+store+ticket+type+basepackcode+project key.
     *
     * @param smSalesMaster sales master model
     * @return 1 on apparent success, -1 on error
     */
    public long insertOrUpdateSalesMaster(SMSalesMaster smSalesMaster) {
        long iuCount = -1;
        try {
            ContentValues values = new ContentValues();
            values.put("userid", smSalesMaster.getUserId());
            values.put("storecode", smSalesMaster.getStorecode());
            values.put("projectid", smSalesMaster.getProjectId());
            // This method writes a "date" column as well as responsedate, both from getDate().
            // family, description, sr and maxsr are not defaulted here, so a null getter stores
            // NULL in those columns.
            values.put("date", smSalesMaster.getDate());
            values.put("type", smSalesMaster.getType());
            values.put("family", smSalesMaster.getFamily());
            values.put("description", smSalesMaster.getDescription());
            values.put("ticketno", smSalesMaster.getTicketNo());
            values.put("salestype", smSalesMaster.getSalesType());
            values.put("sr", smSalesMaster.getSr());
            values.put("maxsr", smSalesMaster.getMaxSr());
            values.put("basepackcode", smSalesMaster.getBasepackcode());
            values.put("pkd", smSalesMaster.getPkd());
            values.put("mrp", smSalesMaster.getMrp());
            values.put("qty", smSalesMaster.getQty());
            values.put("billdate", smSalesMaster.getBilldate());
            values.put("attr1", smSalesMaster.getAttr1() == null ? "" : smSalesMaster.getAttr1());
            values.put("attr2", smSalesMaster.getAttr2() == null ? "" : smSalesMaster.getAttr2());
            values.put("attr3", smSalesMaster.getAttr3() == null ? "" : smSalesMaster.getAttr3());
            values.put("attr4", smSalesMaster.getAttr4() == null ? "" : smSalesMaster.getAttr4());
            values.put("attr5", smSalesMaster.getAttr5() == null ? "" : smSalesMaster.getAttr5());
            values.put("attr6", smSalesMaster.getAttr6() == null ? "" : smSalesMaster.getAttr6());
            // attr7 to attr17 are not written. An update keeps their stored values, and an insert
            // leaves them to the column defaults.
            values.put("attr18", smSalesMaster.getAttr18() == null ? "" : smSalesMaster.getAttr18());
            values.put("attr19", smSalesMaster.getAttr19() == null ? "" : smSalesMaster.getAttr19());
            values.put("attr20", smSalesMaster.getAttr20() != null ? smSalesMaster.getAttr20() : "");
            values.put("sync", smSalesMaster.getSync());
            values.put("status", smSalesMaster.getStatus());
            values.put("responsedate", smSalesMaster.getDate());
            // Barcode is put only when it is non-null, so an update with a null barcode keeps the
            // stored one instead of clearing it.
            if (smSalesMaster.getBarcode() != null) {
                values.put("barcode", smSalesMaster.getBarcode());
            }


            // The key has no pkd or barcode condition, so rows that differ only in those columns
            // are all overwritten by one call.
            String strWhereIu = " userid = " + sqlLiteral(smSalesMaster.getUserId()) + " AND " +
                    "storecode = " + sqlLiteral(smSalesMaster.getStorecode()) + " AND  " +
                    "ticketno = " + sqlLiteral(smSalesMaster.getTicketNo()) + " AND " +
                    "salestype = " + sqlLiteral(smSalesMaster.getSalesType()) + " AND  " +
                    "basepackcode = " + sqlLiteral(smSalesMaster.getBasepackcode()) + " AND projectid = " + sqlLiteral(smSalesMaster.getProjectId());

            String sql = "select * from SMSales where " + strWhereIu;

            Cursor cCount = dbHelper.getCursor(sql);

            if (cCount.getCount() > 0) {
                // The results of update and insert are discarded. The method reports 1 even when
                // no row changed, and -1 only when an exception is thrown.
                dbHelper.update("SMSales", values, strWhereIu);
            } else {
                dbHelper.insert("SMSales", values);
            }

            cCount.close();

            iuCount = 1;
        } catch (Exception ex) {
            iuCount = -1;
        }
        return iuCount;
    }

    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public long insertOrUpdatePromotion(SMSalesMaster salesMaster) {
        try {
            ContentValues values = new ContentValues();
            values.put("userid", salesMaster.getUserId());
            values.put("storecode", salesMaster.getStorecode());
            values.put("projectid", salesMaster.getProjectId());
            values.put("date", salesMaster.getDate());
            values.put("type", salesMaster.getType());
            values.put("family", salesMaster.getFamily());
            values.put("description", salesMaster.getDescription());
            values.put("ticketno", salesMaster.getTicketNo());
            values.put("salestype", salesMaster.getSalesType());
            values.put("sr", salesMaster.getSr());
            values.put("maxsr", salesMaster.getMaxSr());
            values.put("basepackcode", salesMaster.getBasepackcode());
            values.put("pkd", salesMaster.getPkd());
            values.put("mrp", salesMaster.getMrp());
            values.put("qty", salesMaster.getQty());
            values.put("billdate", salesMaster.getBilldate());
            values.put("attr1", salesMaster.getAttr1() == null ? "" : salesMaster.getAttr1());
            values.put("attr2", salesMaster.getAttr2() == null ? "" : salesMaster.getAttr2());
            values.put("attr3", salesMaster.getAttr3() == null ? "" : salesMaster.getAttr3());
            values.put("attr4", salesMaster.getAttr4() == null ? "" : salesMaster.getAttr4());
            values.put("attr5", salesMaster.getAttr5() == null ? "" : salesMaster.getAttr5());
            values.put("attr6", salesMaster.getAttr6() == null ? "" : salesMaster.getAttr6());
            values.put("attr18", salesMaster.getAttr18() == null ? "" : salesMaster.getAttr18());
            values.put("attr19", salesMaster.getAttr19() == null ? "" : salesMaster.getAttr19());
            values.put("attr20", salesMaster.getAttr20() == null ? "" : salesMaster.getAttr20());
            values.put("sync", salesMaster.getSync());
            values.put("status", salesMaster.getStatus());
            values.put("responsedate", salesMaster.getDate());
            if (salesMaster.getBarcode() != null)
                values.put("barcode", salesMaster.getBarcode());


            String data = " userid = " + quote(salesMaster.getUserId()) + " " +
                    " AND storecode = " + quote(salesMaster.getStorecode()) + " " +
                    " AND ticketno = " + quote(salesMaster.getTicketNo()) + " " +
                    " AND salestype = " + quote(salesMaster.getSalesType()) + " " +
                    " AND basepackcode = " + quote(salesMaster.getBasepackcode()) + " " +
                    " AND projectid = " + quote(salesMaster.getProjectId()) + " " +
                    " AND attr17 = " + quote(salesMaster.getAttr17()) + " " +
                    " AND attr18 = " + quote(salesMaster.getAttr18()) + " ";

            Cursor cursor = dbHelper.getCursor("select * from SMSales where " + data);

            long count = cursor.getCount();
            if (count > 0) {
                dbHelper.update("SMSales", values, data);
            } else {
                dbHelper.insert("SMSales", values);
            }
            return 1L;


        } catch (Exception e) {
            return -1;
        }
    }

    public long updateResponseMasterSaveStatus(String storecode, String projectid, String userid, String taskid, String ticketno, int status) {
        ContentValues condValues = new ContentValues();
        condValues.put("status", status);
        return dbHelper.update("SMResponse", condValues, "storecode=" + quote(storecode) + " and projectid = " + quote(projectid) + " and taskid=" + quote(taskid) + " and userid=" + quote(userid)
                + " and DATE(responsedate) = DATE('NOW', 'LOCALTIME') " + " and ticketno =" + quote(ticketno), null);
    }

    public long updateSalesMasterSaveStatus(String datetime, String strWhere, int saveStatus) {
        ContentValues condValues = new ContentValues();
        condValues.put("date", datetime);
        condValues.put("status", saveStatus);
        condValues.put("sync", 0);
        return dbHelper.update("SMSales", condValues, strWhere);
    }

    public long applySalesOfferStatus(String value, String strWhere) {
        ContentValues condValues = new ContentValues();
        condValues.put("attr18", value);
        condValues.put("status", 0);
        condValues.put("sync", 0);
        return dbHelper.update("SMSales", condValues, strWhere);
    }

    public long updateSnapStatus(String userid, String projectid, String storecode, String taskid, String ticketNo, int saveStatus) {
        String ticketNo1 = getTicket(ticketNo);


        ContentValues condValues = new ContentValues();
        condValues.put("status", saveStatus);
        if (ticketNo1 != null && !ticketNo1.equalsIgnoreCase("") && !ticketNo1.equalsIgnoreCase("null")) {
            return dbHelper.update("SMSnap", condValues, "storecode=" + quote(storecode) + " and userid = " + quote(userid) + " and projectid = " + quote(projectid) + " and taskid=" + quote(taskid) + " And ticketno = " + quote(ticketNo1) + " ", null);
        } else {
            return dbHelper.update("SMSnap", condValues, "storecode=" + quote(storecode) + " and userid = " + quote(userid) + " and projectid = " + quote(projectid) + " and taskid=" + quote(taskid), null);
        }

    }

    public long deleteOrderDetails(SMSalesMaster sSalesMaster) {
        String query = "storecode = " + quote(sSalesMaster.getStorecode()) + " " +
                " AND userid = " + quote(sSalesMaster.getUserId()) + " " +
                " AND ticketno = " + quote(sSalesMaster.getTicketNo()) + " " +
                " AND salestype = " + quote(sSalesMaster.getSalesType()) + " " +
                " AND basepackcode = " + quote(sSalesMaster.getBasepackcode()) + " " +
                " AND pkd = " + quote(sSalesMaster.getPkd()) +
                " AND projectid=" + quote(sSalesMaster.getProjectId());

        long deleted = dbHelper.delete("SMSales", query, null);
        Log.d("ContentValues", "deleteOrderDetails Deleted SKU |" + deleted + "| Where " + query);

        return deleted;
    }

    public long deleteOrderFromHistory(SMOrderHistory sSalesMaster) {
        long deleted = 0;
        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(sSalesMaster.getProjectid())) {
            String query = "storecode = " + quote(sSalesMaster.getStorecode()) + " " +
                    " AND fuseraccountid = " + quote(sSalesMaster.getFuseraccountid()) + " " +
                    " AND ticketno = " + quote(sSalesMaster.getTicketno()) + " ";

            deleted = dbHelper.delete("ORDERHISTORY_" + sSalesMaster.getProjectid(), query, null);

            Log.d("ContentValues", "deleteOrderFromHistory Deleted SKU |" + deleted + "| Where " + query);
        }

        return deleted;
    }

    public ArrayList<String> getTypemasterResponseOptions(String typeMasterQuery, String projectid) {
        ArrayList<String> responseList = new ArrayList<>();

        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(projectid) && !projectid.equalsIgnoreCase("null")) {
            String dbQuery = "select val from TYPE_" + projectid + "  where typ=" + quote(typeMasterQuery) + " and val<>'' order by CAST(sort_order AS INTEGER)";
            Log.d("ContentValues", "kk getTypemasterResponseOptions query:" + dbQuery);
            Cursor cursor = dbHelper.getCursor(dbQuery);
            String val = new String();

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    val = (cursor.getString(cursor.getColumnIndexOrThrow("val")));
                    responseList.add(val);
                    cursor.moveToNext();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return responseList;
    }

    public ArrayList<String> getTypemasterResponseOptions(String typeMasterQuery) {
        ArrayList<String> responseList = new ArrayList<>();

        String dbQuery = typeMasterQuery;
        Log.d("ContentValues", "kk getTypemasterResponseOptions query:" + dbQuery);
        Cursor cursor = dbHelper.getCursor(dbQuery);
        String val = new String();

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                val = (cursor.getString(cursor.getColumnIndexOrThrow("val")));
                responseList.add(val);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }


        return responseList;
    }

    public ArrayList<String> getStockMasterData(String typeMasterQuery, String projectid, String userid, String limit) {
        ArrayList<String> list = new ArrayList<>();

        boolean hasPairs = typeMasterQuery.contains("|");
        String query = "";
        if (hasPairs) {
            String typeMasterArr[] = typeMasterQuery.split("\\|");
            query = "select Distinct " + typeMasterArr[0] + " as val1," + typeMasterArr[1] + " as val2 ";
        } else {
            query = "select Distinct " + typeMasterQuery + " as val1 ";
        }

        query += " from STOCK_" + projectid + " where storecode=" + quote(userid) + " ";

        if (limit != null && !limit.equalsIgnoreCase("null") && !limit.equalsIgnoreCase("0") && limit.length() > 0) {
            query += " limit " + limit;
        }

        Cursor cursor = dbHelper.getCursor(query);
        String val = new String();


        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                val = (cursor.getString(cursor.getColumnIndexOrThrow("val1")));
                if (hasPairs)
                    val = val + "|" + (cursor.getString(cursor.getColumnIndexOrThrow("val2")));
                list.add(val);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return list;
    }

    public ArrayList<String> getStockMasterDataisListed(String typeMasterQuery, String projectid, String userid, String limit) {
        ArrayList<String> list = new ArrayList<>();

        boolean hasPairs = typeMasterQuery.contains("|");
        String query = "";
        if (hasPairs) {
            String typeMasterArr[] = typeMasterQuery.split("\\|");
            query = "select Distinct " + typeMasterArr[0] + " as val1," + typeMasterArr[1] + " as val2 ";
        } else {
            query = "select Distinct " + typeMasterQuery + " as val1 ";
        }

        query += " from STOCK_" + projectid + " where storecode=" + quote(userid) + " AND islisted = 1 ";

        if (limit != null && !limit.equalsIgnoreCase("null") && !limit.equalsIgnoreCase("0") && limit.length() > 0) {
            query += " limit " + limit;
        }

        Cursor cursor = dbHelper.getCursor(query);
        String val = new String();


        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                val = (cursor.getString(cursor.getColumnIndexOrThrow("val1")));
                if (hasPairs)
                    val = val + "|" + (cursor.getString(cursor.getColumnIndexOrThrow("val2")));
                list.add(val);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return list;
    }

    public ArrayList<String> getSalesMasterData(String typeMasterQuery, String projectid, String userid, String limit) {
        ArrayList<String> list = new ArrayList<>();

        boolean hasPairs = typeMasterQuery.contains("|");
        String query = "";
        if (hasPairs) {
            String typeMasterArr[] = typeMasterQuery.split("\\|");
            query = "select Distinct " + typeMasterArr[0] + " as val1," + typeMasterArr[1] + " as val2 ";
        } else {
            query = "select Distinct " + typeMasterQuery + " as val1 ";
        }

        query += " from smsales where storecode=" + quote(userid) + " AND status = '0' ";

        if (limit != null && !limit.equalsIgnoreCase("null") && !limit.equalsIgnoreCase("0") && limit.length() > 0) {
            query += " limit " + limit;
        }

        Cursor cursor = dbHelper.getCursor(query);
        String val = new String();


        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                val = (cursor.getString(cursor.getColumnIndexOrThrow("val1")));
                if (hasPairs)
                    val = val + "|" + (cursor.getString(cursor.getColumnIndexOrThrow("val2")));
                list.add(val);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return list;
    }

    public ArrayList<String> getStockMasterData1(String typeMasterQuery, String projectid, String userid, String limit) {
        ArrayList<String> list = new ArrayList<>();

        boolean hasPairs = typeMasterQuery.contains("|");
        String query = "";
        if (hasPairs) {
            String typeMasterArr[] = typeMasterQuery.split("\\|");
            query = "select Top 5 Distinct " + typeMasterArr[0] + " as val1," + typeMasterArr[1] + " as val2 ";
        } else {
            query = "select Distinct " + typeMasterQuery + " as val1 ";
        }

        query += " from STOCK_" + projectid + " where storecode=" + quote(userid) + " ";

        if (limit != null && !limit.equalsIgnoreCase("null") && !limit.equalsIgnoreCase("0") && limit.length() > 0) {
            query += " limit " + limit;
        }

        Cursor cursor = dbHelper.getCursor(query);
        String val = new String();


        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                val = (cursor.getString(cursor.getColumnIndexOrThrow("val1")));
                if (hasPairs)
                    val = val + "|" + (cursor.getString(cursor.getColumnIndexOrThrow("val2")));
                list.add(val);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return list;
    }

    public String getStockMasterDataByBarcode(String typeMasterQuery, String projectid, String userid, String barcode) {

        String val = new String();

        boolean hasPairs = typeMasterQuery.contains("|");
        String query = "";
        if (hasPairs) {
            String typeMasterArr[] = typeMasterQuery.split("\\|");
            query = "select Distinct " + typeMasterArr[0] + " as val1," + typeMasterArr[1] + " as val2 ";
        } else {
            query = "select Distinct " + typeMasterQuery + " as val1 ";
        }

        query += " from STOCK_" + projectid + " where storecode=" + quote(userid) + "  AND barcode=" + quote(barcode) + " AND barcode <> 1";

        Cursor cursor = dbHelper.getCursor(query);


        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                val = (cursor.getString(cursor.getColumnIndexOrThrow("val1")));
                if (hasPairs)
                    val = val + "|" + (cursor.getString(cursor.getColumnIndexOrThrow("val2")));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return val;
    }

    public String getStockMasterDataforDefault(String typeMasterQuery, String projectid, String basepackcode) {

        String val = new String();


        String query = "";

        query = "select " + typeMasterQuery + " as defaultResponse ";


        query += " from STOCK_" + projectid + " where basepackcode=" + quote(basepackcode);

        Cursor cursor = dbHelper.getCursor(query);


        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                val = (cursor.getString(cursor.getColumnIndexOrThrow("defaultResponse")));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return val;
    }

    public ArrayList<String> getStockMasterDataByColonToPipe(String typeMasterQuery, String projectid, String userid, String limit) {
        ArrayList<String> list = new ArrayList<>();

        boolean hasPairs = typeMasterQuery.contains(":");
        String query = "";
        if (hasPairs) {
            String typeMasterArr[] = typeMasterQuery.split(":");
            query = "select Distinct " + typeMasterArr[0] + " as val1," + typeMasterArr[1] + " as val2 ";
        } else {
            query = "select Distinct " + typeMasterQuery + " as val1 ";
        }

        query += " from STOCK_" + projectid + " where storecode=" + quote(userid) + " ";

        if (limit != null && !limit.equalsIgnoreCase("null") && !limit.equalsIgnoreCase("0") && limit.length() > 0) {
            query += " limit " + limit;
        }

        Cursor cursor = dbHelper.getCursor(query);
        String val = new String();


        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                val = (cursor.getString(cursor.getColumnIndexOrThrow("val1")));
                if (hasPairs)
                    val = val + "|" + (cursor.getString(cursor.getColumnIndexOrThrow("val2")));
                list.add(val);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return list;
    }

    public ArrayList<String> getDataFromSQL(String query) {
        ArrayList<String> list = new ArrayList<>();

        Cursor cursor = dbHelper.getCursor(query);
        String val = "";

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                val = (cursor.getString(cursor.getColumnIndexOrThrow("option")));
                list.add(val);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return list;
    }

    public ArrayList<String> getStockResponseMasterData(String qid, ArrayList<String> options, String storecode, String projectid, String qname, String param, String userid) {
        ArrayList<String> options1 = new ArrayList<>();
        String inParams = "";
        if (options != null && options.size() > 0) {
            int counter = 1;
            for (String val : options) {
                if (val.contains("|")) {
                    String values[] = val.split("\\|");
                    inParams += quote(values[1]);
                } else
                    inParams += quote(val);

                if (counter != options.size()) {
                    inParams += ",";
                }
                counter++;
            }


            String qry = "";
            // responses are matched by ticketno, built as <projectid>_<userid>_<storecode>_<value>
            qry += "select distinct a." + qname + ", b.saveStatus from " +
                    " ( " +
                    " select distinct " + qname + " , storecode from STOCK_" + qid + " WHERE storecode=" + quote(storecode) + " " +
                    " AND " + qname + " in (" + inParams + ") " +
                    " ) a " +
                    " left join  " +
                    " ( " +
                    " select ticketno,status,storecode, case when status = 1 then 1 else 0 end saveStatus " +
                    " from SMResponse " +
                    " WHERE storecode=" + quote(storecode) +
                    " AND projectid = " + quote(qid) + " " +
                    " AND userid=" + quote(userid) +
                    " AND ticketno is not null " +
                    " AND ticketno<>'null' " +
                    " ) b on a.storecode = b.storeCode " +
                    " AND b.ticketno = " + quote(projectid + "_" + userid + "_" + storecode + "_") + "||a." + qname + "||''" +
                    " group by " + qname + " ";

            Cursor cursor = dbHelper.getCursor(qry);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                String value = "No";
                int cnt1 = 0;
                while (!cursor.isAfterLast()) {
                    try {
                        value = options.get(cnt1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (value == null) break;

                    if (!value.contains("|")) {
                        value = value+"|"+value;
                    }
                    value = value + "|" + cursor.getString(cursor.getColumnIndexOrThrow("saveStatus"));
                    options1.add(value);


                    cnt1++;
                    cursor.moveToNext();
                }

            }
            if (cursor != null)
                cursor.close();


        }
        return options1;
    }

    public ArrayList<String> getStockResponseMasterDataForMultiDropdown(String qid, ArrayList<String> options, String storecode, String projectid, String qname, String userid, String taskid) {
        ArrayList<String> options1 = new ArrayList();
        String inParams = "";
        if (options != null && options.size() > 0) {
            int counter = 1;
            for (String val : options) {
                if (val.contains("|")) {
                    String values[] = val.split("\\|");
                    inParams += quote(values[1]);
                } else
                    inParams += quote(val);

                if (counter != options.size()) {
                    inParams += ",";
                }
                counter++;
            }


            String qry = "";

            if (qname.contains("|")) {
                String ori_qname[] = qname.split("\\|");
                qry += "select distinct a." + ori_qname[0] + ", case when b.completed == b.assigned then '1' else '0' end as saveStatus from " +
                        " ( " +
                        " select distinct " + (ori_qname[0]) + " , storecode,basepackcode from STOCK_" + qid + " WHERE storecode=" + quote(storecode) + " " +
                        " AND " + "Barcode" + " <> " + "1 " +
                        " AND " + ori_qname[0] + " in (" + inParams + ") " +
                        " ) a " +
                        " left join  " +
                        " ( " +
                        " select ticketno, completed,assigned,storecode " +
                        " from SMReference " +
                        " WHERE storecode=" + quote(storecode) +
                        " AND projectid = " + quote(qid) + " " +
                        " AND userid=" + quote(userid) +
                        " AND ticketno is not null " +
                        " AND ticketno<>'null' " +
                        " ) b on a.storecode = b.storeCode " +
                        " AND a.basepackcode = b.ticketno";
            } else {
                qry += "select distinct a." + qname + ", case when b.completed == b.assigned then '1' else '0' end as saveStatus from " +
                        " ( " +
                        " select distinct " + qname + " , storecode,basepackcode from STOCK_" + qid + " WHERE storecode=" + quote(storecode) + " " +
                        " AND " + "Barcode" + " <> " + "1 " +
                        " AND " + qname + " in (" + inParams + ") " +
                        " ) a " +
                        " left join  " +
                        " ( " +
                        " select ticketno, completed,assigned,storecode " +
                        " from SMReference " +
                        " WHERE storecode=" + quote(storecode) +
                        " AND projectid = " + quote(qid) + " " +
                        " AND userid=" + quote(userid) +
                        " AND ticketno is not null " +
                        " AND ticketno<>'null' " +
                        " ) b on a.storecode = b.storeCode " +
                        " AND a.basepackcode = b.ticketno";
            }


            Cursor cursor = dbHelper.getCursor(qry);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    try {
                        String display_val = "";
                        String keypair_val = "";


                        if (!qname.contains("|")) {
                            display_val = cursor.getString(cursor.getColumnIndexOrThrow(qname)) + "|";
                        } else {
                            String qname_arr[] = qname.split("\\|");
                            display_val = cursor.getString(cursor.getColumnIndexOrThrow(qname_arr[0])) + "|";
                        }
                        keypair_val = display_val;


                        options1.add(display_val + keypair_val + cursor.getString(cursor.getColumnIndexOrThrow("saveStatus")));
                        cursor.moveToNext();
                    } catch (IllegalArgumentException e) {
                        // a missing column ends the scan
                        break;
                    }

                }

            }
            if (cursor != null)
                cursor.close();


        }
        return options1;
    }

    public ArrayList<String> getStockResponseMasterDataForMultiDropdownFamily(String projectID, ArrayList<String> dependentValue, String storeCode, String articleCode, String attr, String userId, String articleCodeValue) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (dependentValue != null && dependentValue.size() > 0) {
            String dependentValuesStr = "";
            int i = 1;
            for (String values : dependentValue) {
                if (values.contains("|")) {
                    String[] valueSplit = values.split("\\|");
                    dependentValuesStr = dependentValuesStr + sqlLiteral(valueSplit[1]);
                } else {
                    dependentValuesStr = dependentValuesStr + sqlLiteral(values);
                }

                if (i != dependentValue.size()) {
                    dependentValuesStr += ",";
                }
                i += 1;
            }

            String query = "";
            if (attr.contains("|")) {
                String[] split = attr.split("\\|");
                query = "select distinct a." + split[0] + ", case when b.completed == b.assigned then '1' else '0' end as saveStatus " +
                        "from ( select distinct " + split[0] + " , storecode,basepackcode from STOCK_" + projectID + " WHERE storecode=" + sqlLiteral(storeCode) + "  AND " + split[0] + " in (" + dependentValuesStr + ")  ) a " +
                        "left join  " +
                        "(  select ticketno, completed,assigned,storecode from SMReference  WHERE storecode=" + sqlLiteral(storeCode) + "   AND projectid = " + sqlLiteral(projectID) + "  AND userid=" + sqlLiteral(userId) + "   AND ticketno is not null  AND ticketno<>'null'  ) b on a.storecode = b.storeCode   AND a.basepackcode = b.ticketno";
            } else {
                query = "select distinct a." + attr + ", case when b.completed == b.assigned then '1' else '0' end as saveStatus " +
                        "from ( select distinct " + attr + " , storecode,basepackcode from STOCK_" + projectID + " WHERE storecode=" + sqlLiteral(storeCode) + "  AND " + attr + " in (" + dependentValuesStr + ")  ) a " +
                        "left join  " +
                        "(  select ticketno, completed,assigned,storecode from SMReference  WHERE storecode=" + sqlLiteral(storeCode) + "   AND projectid = " + sqlLiteral(projectID) + "  AND userid=" + sqlLiteral(userId) + "   AND ticketno is not null  AND ticketno<>'null'  ) b on a.storecode = b.storeCode   AND a.basepackcode = b.ticketno";
            }

            Cursor cursor = dbHelper.getCursor(query);
            String value = new String();
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    try {
                        if (attr.contains("|")) {
                            String[] splitColumns = attr.split("\\|");
                            value = cursor.getString(cursor.getColumnIndexOrThrow(splitColumns[0])) + "|";
                            arrayList.add(value + value + cursor.getString(cursor.getColumnIndexOrThrow("saveStatus")));
                        } else {
                            value = cursor.getString(cursor.getColumnIndexOrThrow(attr)) + "|";
                            arrayList.add(value + value + cursor.getString(cursor.getColumnIndexOrThrow("saveStatus")));
                        }
                        cursor.moveToNext();
                    } catch (IllegalArgumentException e) {
                        break;
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    public ArrayList<String> getStockMasterColValue(String attr, String filterQuery, String projectId) {
        ArrayList<String> arrayList = new ArrayList<>();

        String query = "select Distinct " + attr + " as val1 ";
        query += " from STOCK_" + projectId + "  where " + filterQuery;
        Log.d("ContentValues", "kk getStockMasterColData query:" + query);
        Cursor cursor = dbHelper.getCursor(query);
        String value = new String();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                value = cursor.getString(cursor.getColumnIndexOrThrow("val1"));
                arrayList.add(value);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return arrayList;
    }

    public String gettypemasterstringSales(String type, String val, String projectId) {

        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(projectId) && !projectId.equalsIgnoreCase("null")) {
            String query = "select val from TYPE_" + projectId + "  where typ=" + sqlLiteral(type) + " and val<>'' order by CAST(sort_order AS INTEGER) limit 1";
            Cursor cursor = dbHelper.getCursor(query);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    val = cursor.getString(cursor.getColumnIndexOrThrow("val"));
                    cursor.moveToNext();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return val;

    }

    public String getTaskId(String storeCode, String type, String col, String projectId) {
        String taskId = "";
        String query = "SELECT distinct task_id FROM QUESTION_" + projectId + " WHERE storecode=" + sqlLiteral(storeCode) + " AND " + col + "=" + sqlLiteral(type) + " ";
        Log.d("dbhelper", "getTaskId sql query" + query);
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                taskId = cursor.getString(cursor.getColumnIndexOrThrow("task_id"));
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return taskId;
    }

    public String getTaskId(String storeCode, String col, String projectId) {
        String taskId = "";
        String query = "SELECT distinct task_id FROM QUESTION_" + projectId + " WHERE storecode=" + sqlLiteral(storeCode) + " AND type =" + sqlLiteral(col) + " ";
        Log.d("dbhelper", "getTaskId sql query" + query);
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                taskId = cursor.getString(cursor.getColumnIndexOrThrow("task_id"));
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return taskId;
    }

    public String getTask1(String storeCode, String taskId, String projectId) {
        String task1 = "";
        String query = "SELECT distinct task1 FROM QUESTION_" + projectId + " WHERE storecode=" + sqlLiteral(storeCode) + " AND task_id =" + sqlLiteral(taskId) + " ";
        Log.d("dbhelper", "getTaskId sql query" + query);
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                task1 = cursor.getString(cursor.getColumnIndexOrThrow("task1"));
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return task1;
    }

    public String getActivityId(String storeCode, String taskId, String task1, String col, String projectId) {
        String actCode = "";
        String query = "SELECT distinct activitycode FROM QUESTION_" + projectId + " WHERE storecode=" + sqlLiteral(storeCode) + " AND " + col + "=" + sqlLiteral(taskId) + " AND task1 = " + sqlLiteral(task1) + " ";
        Log.d("dbhelper", "getTaskId sql query" + query);
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                actCode = cursor.getString(cursor.getColumnIndexOrThrow("activitycode"));
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return actCode;
    }

    public String getTaskId(String storeCode, String taskCode, String task1, String col, String projectId) {
        String task1id = "";
        String query = "SELECT distinct task_id FROM QUESTION_" + projectId + " WHERE storecode=" + sqlLiteral(storeCode) + " AND " + col + "=" + sqlLiteral(taskCode) + " AND task1 = " + sqlLiteral(task1) + " ";
        Log.d("dbhelper", "getTaskId sql query" + query);
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                task1id = cursor.getString(cursor.getColumnIndexOrThrow("task_id"));
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return task1id;
    }

    public String getActivityCode(String storeCode, String taskCode, String task1, String col, String projectId) {
        String actCode = "";
        String query = "SELECT distinct activitycode FROM QUESTION_" + projectId + " WHERE storecode=" + sqlLiteral(storeCode) + " AND " + col + "=" + sqlLiteral(taskCode) + " AND task1 = " + sqlLiteral(task1) + " ";
        Log.d("dbhelper", "getTaskId sql query" + query);
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                actCode = cursor.getString(cursor.getColumnIndexOrThrow("activitycode"));
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return actCode;

    }

    public ArrayList<String> getDistinctHtmlAtttributeForStoreCv(String storeCode, String projectId) {
        String storeCvAtt = "";
        ArrayList<String> arrayList = new ArrayList<>();
        String query = "Select distinct attr from STORECV_" + projectId + " where storecode=" + sqlLiteral(storeCode) + " AND upper(rpt_type)='JSON' Order By sort_order";
        Log.d("dbhelper", "inside sql query" + query);
        try {
            Cursor cursor = dbHelper.getCursor(query);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                Log.d("dbhelper", "inside sql query cursor" + query);
                while (!cursor.isAfterLast()) {
                    storeCvAtt = cursor.getString(cursor.getColumnIndexOrThrow("attr"));
                    arrayList.add(storeCvAtt);
                    cursor.moveToNext();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("dbhelper", "inside query reportid size" + arrayList.size());
        return arrayList;
    }

    public ArrayList<String> getDistinctPhotoPid(String storeCode, String projectId) {
        String photoId = "";
        ArrayList<String> arrayList = new ArrayList<>();
        String query = "Select distinct pid from QUESTION_" + projectId + " where storecode=" + sqlLiteral(storeCode) + " and pid is not null AND upper(pid)<>'NULL' And Upper(responsetype) IN ('STDPHOTO','BANNER')";
        Log.d("dbhelper", "inside sql query" + query);
        try {
            Cursor cursor = dbHelper.getCursor(query);

            if (cursor.getCount() > 0) {
                Log.d("dbhelper", "inside sql query cursor" + query);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    photoId = cursor.getString(cursor.getColumnIndexOrThrow("pid"));
                    arrayList.add(photoId);
                    cursor.moveToNext();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("dbhelper", "inside query reportid size" + arrayList.size());
        return arrayList;
    }

    public ArrayList<String> getDistinctfaceIdPhoto(String attenId, String storeCode, String projectId) {
        String photoId = "";
        ArrayList<String> arrayList = new ArrayList<>();
        String query = "Select distinct faceapiphotoname from USERMAPPING_" + projectId + " where fuseraccountid=" + sqlLiteral(attenId) + " and UPPER(type) = UPPER('in') ";
        Log.d("dbhelper", "inside sql query" + query);
        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(query);

            if (cursor.getCount() > 0) {
                Log.d("dbhelper", "inside sql query cursor" + query);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    photoId = cursor.getString(cursor.getColumnIndexOrThrow("faceapiphotoname")) + ".jpg";
                    arrayList.add(photoId);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Log.d("dbhelper", "inside query reportid size" + arrayList.size());

        return arrayList;
    }

    public String getStoreIntime(String storeCode, String projectId) {
        String query = "SELECT MIN(responseDate) AS inTime FROM SMRejection WHERE UPPER(reason) = UPPER('start') AND storeCode = "
                + sqlLiteral(storeCode) + " AND projectId = " + sqlLiteral(projectId) + " AND DATE(responseDate) = DATE('now', 'localtime')";
        Cursor cursor = dbHelper.getCursor(query);
        String inTime = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                inTime = cursor.getString(cursor.getColumnIndexOrThrow("inTime"));
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return inTime;
    }

    public String getStoreOuttime(String storeCode, String projectId) {
        String query = " SELECT MAX(responseDate) AS outTime FROM SMRejection WHERE UPPER(reason) = UPPER('end') AND " +
                "storeCode = " + sqlLiteral(storeCode) + " AND projectId = " + sqlLiteral(projectId) + " AND DATE(responseDate) = DATE('now', 'localtime')";
        Cursor cursor = dbHelper.getCursor(query);
        String outTime = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                outTime = cursor.getString(cursor.getColumnIndexOrThrow("outTime"));
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return outTime;
    }

    public String getRejectedReason(String storeCode, String projectId) {
        String query = " SELECT reason AS reason , MAX(responseDate) as date  FROM SMRejection WHERE storeCode = " +
                sqlLiteral(storeCode) + "  AND projectId = " + sqlLiteral(projectId) + "  AND DATE(responseDate) = DATE('now', 'localtime') ";
        Cursor cursor = dbHelper.getCursor(query);
        String reason = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                reason = cursor.getString(cursor.getColumnIndexOrThrow("reason"));
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return reason;
    }

    public String getRejectedReasonStore(String storeCode, String projectId) {
        String query = " SELECT reason AS reason  FROM SMRejection WHERE storeCode = " +
                sqlLiteral(storeCode) + "  AND projectId = " + sqlLiteral(projectId) + "  AND DATE(responseDate) = DATE('now', 'localtime') " +
                "AND UPPER(type) = UPPER('STORECV') ORDER BY responseDate";
        Cursor cursor = dbHelper.getCursor(query);
        String reason = "";
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                reason = cursor.getString(cursor.getColumnIndexOrThrow("reason"));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return reason;
    }

    public ArrayList<SMReport> getReports(String columns, String tableName, String condition) {
        ArrayList<SMReport> smReports = new ArrayList<>();
        String query = "Select " + columns + " from " + tableName + " where " + condition;
        Cursor cursor = dbHelper.getCursor(query);
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SMReport smReport = new SMReport();

                    if (cursor.getColumnIndexOrThrow("rpt_id") != -1) {
                        smReport.setId(cursor.getString(cursor.getColumnIndexOrThrow("rpt_id")));
                    }
                    if (cursor.getColumnIndexOrThrow("rpt_name") != -1) {
                        smReport.setName(cursor.getString(cursor.getColumnIndexOrThrow("rpt_name")));
                    }
                    if (cursor.getColumnIndexOrThrow("rpt_type") != -1) {
                        smReport.setType(cursor.getString(cursor.getColumnIndexOrThrow("rpt_type")));
                    }
                    if (cursor.getColumnIndexOrThrow("filter_name") != -1) {
                        smReport.setFilterName(cursor.getString(cursor.getColumnIndexOrThrow("filter_name")));
                    }

                    smReports.add(smReport);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return smReports;
    }

    public ArrayList<String> getTaskLevelReportIDS(String projectID, String storeCode) {
        ArrayList<String> arrayList = new ArrayList<>();
        String query = "Select distinct pid from QUESTION_" + projectID + "  where storecode=" + sqlLiteral(storeCode) + "  and pid is not null  AND upper(pid)<>'NULL'  And (Upper(responsetype)='JSON' OR Upper(responsetype)='HTML') ";
        Log.d("ContentValues", "getTaskLevelReportIDS" + query);

        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(query);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String value = cursor.getString(cursor.getColumnIndexOrThrow("pid"));
                    arrayList.add(value);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Log.d("ContentValues", "getTaskLevelReportIDS" + arrayList.size());
        return arrayList;
    }

    public ArrayList<AttendanceIcon> getAttendanceReasons(String tableName) {
        ArrayList<AttendanceIcon> reasons = new ArrayList<>();
        String query = "Select * from " + tableName + " where typ='Attendance'";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AttendanceIcon icon = new AttendanceIcon();
                String reason = new String();
                reason = cursor.getString(cursor.getColumnIndexOrThrow("val"));
                if (reason.contains("|")) {
                    String[] splitReasons = reason.split("\\|");
                    icon.setAttendance(splitReasons[0]);
                    icon.setIcon(splitReasons[1]);

                } else {
                    icon.setAttendance(reason);
                    icon.setIcon("");
                }
                reasons.add(icon);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return reasons;
    }

    public ArrayList<AttendanceIcon> getAttendanceReasonsGPS(String tableName) {
        ArrayList<AttendanceIcon> reasons = new ArrayList<>();
        String query = "Select * from " + tableName + " where typ='AttendanceGPS'";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String reason = new String();
                AttendanceIcon icon = new AttendanceIcon();
                reason = cursor.getString(cursor.getColumnIndexOrThrow("val"));
                if (reason.contains("|")) {
                    String[] splitReasons = reason.split("\\|");
                    icon.setAttendance(splitReasons[0]);
                    icon.setIcon(splitReasons[1]);

                } else {
                    icon.setAttendance(reason);
                    icon.setIcon("");
                }
                reasons.add(icon);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return reasons;
    }

    public ArrayList<String> getTimerDelayReasons(String tableName) {
        ArrayList<String> reasons = new ArrayList<>();
        String query = "Select * from " + tableName + " where typ='timerDelayReason'";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String reason = new String();
                reason = cursor.getString(cursor.getColumnIndexOrThrow("val"));
                reasons.add(reason);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return reasons;
    }

    public ArrayList<String> getValuesforType(String tableName, String type) {
        ArrayList<String> reasons = new ArrayList<>();
        String query = "Select * from " + tableName + " where typ=" + sqlLiteral(type) + " order by sort_order";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String reason = new String();
                reason = cursor.getString(cursor.getColumnIndexOrThrow("val"));
                reasons.add(reason);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return reasons;
    }

    public boolean isSnapRequireForAttendance(String attendance, String tableName) {
        boolean isSnapRequire = true;
        if (!attendance.equalsIgnoreCase("Connect Attendance")) {
            String query = "Select * from " + tableName + " where val=" + sqlLiteral(attendance) + " and typ='AttendanceSnapReason'";
            Cursor cursor = dbHelper.getCursor(query);
            if (cursor.getCount() > 0) {
                isSnapRequire = true;
            } else {
                isSnapRequire = false;
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return isSnapRequire;
    }

    public boolean isValueAvailableInTypeMaster(String tableName) {
        boolean isSnapRequire = false;
        String query = "Select * from " + tableName + " where typ='AttendanceSnapReason'";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            isSnapRequire = true;
        } else {
            isSnapRequire = false;
        }
        if (cursor != null) {
            cursor.close();
        }
        return isSnapRequire;
    }

    public boolean isOtherSnapRequireForAttendance(String attendance, String tableName) {
        boolean isSnapRequire = false;
        String query = "Select * from " + tableName + " where val=" + sqlLiteral(attendance) + " and typ='OtherAttendanceSnapReason'";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            isSnapRequire = true;
        } else {
            isSnapRequire = false;
        }
        if (cursor != null) {
            cursor.close();
        }
        return isSnapRequire;
    }

    /**
     * Wraps the value in single quotes and doubles any inner quote, so O'Brien becomes 'O''Brien'.
     * A null value becomes the text null and is matched as the four-letter string 'null', not as
     * SQL NULL.
     */
    private static String literal(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Upserts one SMReference row. It checks with isResonseAvailableinRefernceTable, then updates
     * the matching rows or inserts a new one. The result is whatever dbHelper.update or
     * dbHelper.insert returns, so its meaning depends on which branch ran.
     */
    public long insertTaskCategoriesCompletionStatus(SMReferenceTable
                                                             smReferenceTable) {
        ContentValues initialValues = new ContentValues();

        initialValues.put("userid", smReferenceTable.getUserId());
        initialValues.put("storecode", smReferenceTable.getStoreCode());
        initialValues.put("responsedate", smReferenceTable.getResponseDate());
        initialValues.put("task1", smReferenceTable.getTask1());
        // task2 to task5 are optional. A value that is empty or reads "null" in any case is never
        // written, so on update that column keeps its stored value.
        if (!TextUtils.isEmpty(smReferenceTable.getTask2()) && !smReferenceTable.getTask2().equalsIgnoreCase("null")) {
            initialValues.put("task2", smReferenceTable.getTask2());
        }
        if (!TextUtils.isEmpty(smReferenceTable.getTask3()) && !smReferenceTable.getTask3().equalsIgnoreCase("null")) {
            initialValues.put("task3", smReferenceTable.getTask3());
        }
        if (!TextUtils.isEmpty(smReferenceTable.getTask4()) && !smReferenceTable.getTask4().equalsIgnoreCase("null")) {
            initialValues.put("task4", smReferenceTable.getTask4());
        }
        if (!TextUtils.isEmpty(smReferenceTable.getTask5()) && !smReferenceTable.getTask5().equalsIgnoreCase("null")) {
            initialValues.put("task5", smReferenceTable.getTask5());
        }
        initialValues.put("taskid", smReferenceTable.getTaskId());
        initialValues.put("ticketno", smReferenceTable.getTicket());
        initialValues.put("title", smReferenceTable.getTitle());
        initialValues.put("assigned", smReferenceTable.getAssigned());
        initialValues.put("completed", smReferenceTable.getCompleted());
        initialValues.put("synced", smReferenceTable.getSynced());
        initialValues.put("chstatus", smReferenceTable.getChStatus());
        initialValues.put("projectid", smReferenceTable.getProjectid());

        long count = 0;
        // The where clause below must select the same row the existence check found. Any key added
        // to one should be added to the other.
        if (isResonseAvailableinRefernceTable(smReferenceTable)) {
            // projectid is part of the update key here, but the existence check above does not
            // filter on it.
            String where = "userid" + "= " + literal(smReferenceTable.getUserId()) + " " +
                    " AND " + "storecode" + " = " + literal(smReferenceTable.getStoreCode()) + " " +
                    " AND " + "task1" + " = " + literal(smReferenceTable.getTask1()) + " " +
                      " AND " + "taskid" + " = " + literal(smReferenceTable.getTaskId()) + " " +
                    " AND " + "title" + "=" + literal(smReferenceTable.getTitle()) + " "+
                    " AND " + "projectid" + "=" + literal(smReferenceTable.getProjectid()) + " " ;

            // An optional level that is left out of the filter matches every value of that column.
            // For example, a record with no task3 updates rows whatever their task3 is.
            if (!TextUtils.isEmpty(smReferenceTable.task2) && !smReferenceTable.task2.equalsIgnoreCase("null")) {
                where = where + " AND " + "task2" + " = " + literal(smReferenceTable.getTask2()) + " ";
            }
            if (!TextUtils.isEmpty(smReferenceTable.task3) && !smReferenceTable.task3.equalsIgnoreCase("null")) {
                where = where + " AND " + "task3" + " = " + literal(smReferenceTable.task3) + " ";
            }
            if (!TextUtils.isEmpty(smReferenceTable.task4) && !smReferenceTable.task4.equalsIgnoreCase("null")) {
                where = where + " AND " + "task4" + " = " + literal(smReferenceTable.task4) + " ";
            }
            if (!TextUtils.isEmpty(smReferenceTable.task5) && !smReferenceTable.task5.equalsIgnoreCase("null")) {
                where = where + " AND " + "task5" + " = " + literal(smReferenceTable.task5) + " ";
            }

            // ticketno narrows the match only when a real value is present. Otherwise rows with
            // any ticket number are updated.
            if (!TextUtils.isEmpty(smReferenceTable.getTicket()) && !smReferenceTable.getTicket().equalsIgnoreCase("null")) {
                where = where + " AND " + "ticketno" + "=" + literal(smReferenceTable.getTicket()) + " ";
            }
            count = dbHelper.update("SMReference", initialValues, where, null);
        } else {
            count = dbHelper.insert("SMReference", initialValues);
        }

        return count;
    }

    /**
     * Same upsert as insertTaskCategoriesCompletionStatus, except the ticket filter accepts either
     * dd_one_ticket_no or the record's own ticket number.
     */
    public long insertTaskCategoriesCompletionStatusForDDMultitb(SMReferenceTable
                                                                         smReferenceTable, String dd_one_ticket_no) {
        ContentValues initialValues = new ContentValues();

        initialValues.put("userid", smReferenceTable.getUserId());
        initialValues.put("storecode", smReferenceTable.getStoreCode());
        initialValues.put("responsedate", smReferenceTable.getResponseDate());
        initialValues.put("task1", smReferenceTable.getTask1());
        if (!TextUtils.isEmpty(smReferenceTable.getTask2()) && !smReferenceTable.getTask2().equalsIgnoreCase("null")) {
            initialValues.put("task2", smReferenceTable.getTask2());
        }
        if (!TextUtils.isEmpty(smReferenceTable.getTask3()) && !smReferenceTable.getTask3().equalsIgnoreCase("null")) {
            initialValues.put("task3", smReferenceTable.getTask3());
        }
        if (!TextUtils.isEmpty(smReferenceTable.getTask4()) && !smReferenceTable.getTask4().equalsIgnoreCase("null")) {
            initialValues.put("task4", smReferenceTable.getTask4());
        }
        if (!TextUtils.isEmpty(smReferenceTable.getTask5()) && !smReferenceTable.getTask5().equalsIgnoreCase("null")) {
            initialValues.put("task5", smReferenceTable.getTask5());
        }
        initialValues.put("taskid", smReferenceTable.getTaskId());
        initialValues.put("ticketno", smReferenceTable.getTicket());
        initialValues.put("title", smReferenceTable.getTitle());
        initialValues.put("assigned", smReferenceTable.getAssigned());
        initialValues.put("completed", smReferenceTable.getCompleted());
        initialValues.put("synced", smReferenceTable.getSynced());
        initialValues.put("chstatus", smReferenceTable.getChStatus());
        initialValues.put("projectid", smReferenceTable.getProjectid());
        long count = 0;
        // The existence check uses the same two-ticket rule as the update below, so a row stored
        // under dd_one_ticket_no counts as present.
        if (isResonseAvailableinRefernceTableforDDMutitab(smReferenceTable, dd_one_ticket_no)) {
            String where = "userid" + "= " + literal(smReferenceTable.getUserId()) + " " +
                    " AND " + "storecode" + " = " + literal(smReferenceTable.getStoreCode()) + " " +
                    " AND " + "task1" + " = " + literal(smReferenceTable.getTask1()) + " " +
                    " AND " + "taskid" + " = " + literal(smReferenceTable.getTaskId()) + " " +
                    " AND " + "title" + "=" + literal(smReferenceTable.getTitle()) + " "+
                    " AND " + "projectid" + "=" + literal(smReferenceTable.getProjectid()) + " " ;

            if (!TextUtils.isEmpty(smReferenceTable.task2) && !smReferenceTable.task2.equalsIgnoreCase("null")) {
                where = where + " AND " + "task2" + " = " + literal(smReferenceTable.getTask2()) + " ";
            }
            if (!TextUtils.isEmpty(smReferenceTable.task3) && !smReferenceTable.task3.equalsIgnoreCase("null")) {
                where = where + " AND " + "task3" + " = " + literal(smReferenceTable.task3) + " ";
            }
            if (!TextUtils.isEmpty(smReferenceTable.task4) && !smReferenceTable.task4.equalsIgnoreCase("null")) {
                where = where + " AND " + "task4" + " = " + literal(smReferenceTable.task4) + " ";
            }
            if (!TextUtils.isEmpty(smReferenceTable.task5) && !smReferenceTable.task5.equalsIgnoreCase("null")) {
                where = where + " AND " + "task5" + " = " + literal(smReferenceTable.task5) + " ";
            }

            // The IN filter is added only when getTicket() has a value; dd_one_ticket_no is never
            // used on its own. A row matched through dd_one_ticket_no gets its ticketno rewritten
            // to getTicket(), because initialValues carries ticketno.
            if (!TextUtils.isEmpty(smReferenceTable.getTicket()) && !smReferenceTable.getTicket().equalsIgnoreCase("null")) {
                where = where + " AND " + "ticketno" + " in ( " + literal(dd_one_ticket_no) + ", " + literal(smReferenceTable.getTicket()) + ")";
            }

            count = dbHelper.update("SMReference", initialValues, where, null);
        } else {
            count = dbHelper.insert("SMReference", initialValues);
        }

        return count;
    }

    /**
     * The caller supplies the where text verbatim, so any values in it must already be quoted.
     * Empty or null where handling is left to dbHelper.update.
     */
    public long updateReferencetable(String where, ContentValues cvTaskDetails) {
        long count = 0;
        count = dbHelper.update("SMReference", cvTaskDetails, where, null);
        return count;
    }

    /**
     * Same upsert and keys as insertTaskCategoriesCompletionStatus, but it also writes thstatus.
     */
    public long insertUpdateTaskCategoriesCompletionStatus(SMReferenceTable
                                                                   smReferenceTable) {
        ContentValues initialValues = new ContentValues();

        initialValues.put("userid", smReferenceTable.getUserId());
        initialValues.put("storecode", smReferenceTable.getStoreCode());
        initialValues.put("responsedate", smReferenceTable.getResponseDate());
        initialValues.put("task1", smReferenceTable.getTask1());
        if (!TextUtils.isEmpty(smReferenceTable.getTask2()) && !smReferenceTable.getTask2().equalsIgnoreCase("null")) {
            initialValues.put("task2", smReferenceTable.getTask2());
        }
        if (!TextUtils.isEmpty(smReferenceTable.getTask3()) && !smReferenceTable.getTask3().equalsIgnoreCase("null")) {
            initialValues.put("task3", smReferenceTable.getTask3());
        }
        if (!TextUtils.isEmpty(smReferenceTable.getTask4()) && !smReferenceTable.getTask4().equalsIgnoreCase("null")) {
            initialValues.put("task4", smReferenceTable.getTask4());
        }
        if (!TextUtils.isEmpty(smReferenceTable.getTask5()) && !smReferenceTable.getTask5().equalsIgnoreCase("null")) {
            initialValues.put("task5", smReferenceTable.getTask5());
        }
        initialValues.put("taskid", smReferenceTable.getTaskId());
        initialValues.put("ticketno", smReferenceTable.getTicket());
        initialValues.put("title", smReferenceTable.getTitle());
        initialValues.put("assigned", smReferenceTable.getAssigned());
        initialValues.put("completed", smReferenceTable.getCompleted());
        initialValues.put("synced", smReferenceTable.getSynced());
        initialValues.put("chstatus", smReferenceTable.getChStatus());
        initialValues.put("thstatus", smReferenceTable.getThStatus());
        initialValues.put("projectid", smReferenceTable.getProjectid());

        long count = 0;
        if (isResonseAvailableinRefernceTable(smReferenceTable)) {
            String where = "userid" + "= " + literal(smReferenceTable.getUserId()) + " " +
                    " AND " + "storecode" + " = " + literal(smReferenceTable.getStoreCode()) + " " +
                    " AND " + "task1" + " = " + literal(smReferenceTable.getTask1()) + " " +
                    " AND " + "taskid" + " = " + literal(smReferenceTable.getTaskId()) + " " +
                    " AND " + "title" + "=" + literal(smReferenceTable.getTitle()) + " "+
                    " AND " + "projectid" + "=" + literal(smReferenceTable.getProjectid()) + " " ;

            if (!TextUtils.isEmpty(smReferenceTable.task2) && !smReferenceTable.task2.equalsIgnoreCase("null")) {
                where = where + " AND " + "task2" + " = " + literal(smReferenceTable.getTask2()) + " ";
            }
            if (!TextUtils.isEmpty(smReferenceTable.task3) && !smReferenceTable.task3.equalsIgnoreCase("null")) {
                where = where + " AND " + "task3" + " = " + literal(smReferenceTable.task3) + " ";
            }
            if (!TextUtils.isEmpty(smReferenceTable.task4) && !smReferenceTable.task4.equalsIgnoreCase("null")) {
                where = where + " AND " + "task4" + " = " + literal(smReferenceTable.task4) + " ";
            }
            if (!TextUtils.isEmpty(smReferenceTable.task5) && !smReferenceTable.task5.equalsIgnoreCase("null")) {
                where = where + " AND " + "task5" + " = " + literal(smReferenceTable.task5) + " ";
            }

            if (!TextUtils.isEmpty(smReferenceTable.getTicket()) && !smReferenceTable.getTicket().equalsIgnoreCase("null")) {
                where = where + " AND " + "ticketno" + "=" + literal(smReferenceTable.getTicket()) + " ";
            }
            count = dbHelper.update("SMReference", initialValues, where, null);
        } else {
            count = dbHelper.insert("SMReference", initialValues);
        }
        return count;
    }

    /**
     * Writes only the synced column. Every other column of the matched rows stays as stored.
     */
    public long updateReferenceSyncStatus(SMReferenceTable
                                                  smReferenceTable) {
        long count = 0;
        String where;
        ContentValues cvTaskDetails = new ContentValues();

        // The key below mirrors the upsert key, so a record saved by the upsert can be found again
        // with the same field values.
        cvTaskDetails.put("synced", smReferenceTable.getSynced());
        where = "userid" + "= " + literal(smReferenceTable.getUserId()) +
                " AND " + "storecode" + " = " + literal(smReferenceTable.getStoreCode()) +
                " AND " + "task1" + " = " + literal(smReferenceTable.getTask1()) +
                " AND " + "taskid" + " = " + literal(smReferenceTable.getTaskId()) +
                " AND " + "title" + "=" + literal(smReferenceTable.getTitle()) +
                " AND " + "projectid" + "=" + literal(smReferenceTable.getProjectid()) + " " ;

        if (!TextUtils.isEmpty(smReferenceTable.getTask2()) && !smReferenceTable.getTask2().equalsIgnoreCase("null")) {
            where = where + " AND " + "task2" + " = " + literal(smReferenceTable.getTask2()) + " ";
        }
        if (!TextUtils.isEmpty(smReferenceTable.task3) && !smReferenceTable.task3.equalsIgnoreCase("null")) {
            where = where + " AND " + "task3" + " = " + literal(smReferenceTable.task3) + " ";
        }
        if (!TextUtils.isEmpty(smReferenceTable.task4) && !smReferenceTable.task4.equalsIgnoreCase("null")) {
            where = where + " AND " + "task4" + " = " + literal(smReferenceTable.task4) + " ";
        }

        if (!TextUtils.isEmpty(smReferenceTable.task5) && !smReferenceTable.task5.equalsIgnoreCase("null")) {
            where = where + " AND " + "task5" + " = " + literal(smReferenceTable.task5) + " ";
        }


        if (!TextUtils.isEmpty(smReferenceTable.getTicket()) && !smReferenceTable.getTicket().equalsIgnoreCase("null")) {
            where = where + " AND " + "ticketno" + "=" + literal(smReferenceTable.getTicket()) + " ";
        }

        // Logs the full where text, including user id and store code, at debug level.
        Log.d("ContentValues", "updateReferenceSyncStatus " + smReferenceTable.getSynced() + " SQL : " + where);
        count = dbHelper.update("SMReference", cvTaskDetails, where, null);
        return count;
    }

    /**
     * Builds the full attendance row. batchid and snap are always reset to empty strings, so an
     * update through this path clears any earlier values in those two columns.
     */
    public long setAttendance(SMAttendanceModel attendance) {

        ContentValues initialValues = new ContentValues();
        initialValues.put("date", attendance.getDate());
        initialValues.put("userid", attendance.getUserid());
        initialValues.put("name", attendance.getName());
        initialValues.put("storecode", attendance.getStorecode());
        initialValues.put("loginid", attendance.getLoginid());
        initialValues.put("attendance", attendance.getAttendance());
        initialValues.put("latitude", attendance.getLatitude());
        initialValues.put("longitude", attendance.getLongitude());
        initialValues.put("projectid", attendance.getProjectID());
        initialValues.put("sync", attendance.getSync());
        initialValues.put("type", attendance.getType());
        initialValues.put("responsedate", attendance.getResponsedate());
        initialValues.put("gps_type", attendance.getGpsType());
        initialValues.put("batchid", "");
        initialValues.put("snap_name", attendance.getSnapName());
        initialValues.put("snap_sync", attendance.getSnapSync());
        initialValues.put("snap", "");
        return insertOrUpdateAttendance(attendance, initialValues);
    }

    /**
     * Attendance is keyed by userid, date and projectid. The update uses those three fields, and
     * the result is the update count or the insert result, depending on the branch.
     */
    public long insertOrUpdateAttendance(SMAttendanceModel attendance, ContentValues initialValues) {

        long count = 0;
        if (checkTodayAttendance(attendance.getDate(), attendance.getUserid(), false, attendance.getProjectID())) {
            String where = "userid" + "=" + literal(attendance.getUserid()) +
                    " AND " + "date" + "=" + literal(attendance.getDate()) +
                    " AND " + "projectid" + "=" + literal(attendance.getProjectID()) ;
            count = dbHelper.update("SMAttendance", initialValues, where);
        } else {
            count = dbHelper.insert("SMAttendance", initialValues);
        }

        return count;
    }

    /**
     * Only snap_sync is put in the values. If no row exists for the user, date and project, the
     * insert branch adds a row holding snap_sync alone, with every other column unset.
     */
    public long updateAttendanceImageSyncStatus(boolean img_attendance_sync, SMAttendanceModel attendance) {

        ContentValues initialValues = new ContentValues();
        if (img_attendance_sync) {
            // The flag is stored as the text "1" or "0", not as a boolean or an integer.
            initialValues.put("snap_sync", "1");
        } else {
            initialValues.put("snap_sync", "0");
        }
        return insertOrUpdateAttendance(attendance, initialValues);
    }

    /**
     * Returns true if at least one SMReference row matches the record on userid, storecode, task1,
     * taskid and title, plus any optional task level or ticket number that has a value. projectid
     * is not part of this check.
     */
    public boolean isResonseAvailableinRefernceTable(SMReferenceTable smReferenceTable) {

        // DISTINCT task1 is enough, because only the row count is read. task1 is fixed by the
        // filter, so at most one row comes back.
        String where = "Select distinct " + "task1" + " from " +
                "SMReference" +
                " " + " WHERE " + "userid" + "= " + literal(smReferenceTable.getUserId()) + " " +
                " AND " + "storecode" + " = " + literal(smReferenceTable.getStoreCode()) + " " +
                " AND " + "task1" + " = " + literal(smReferenceTable.getTask1()) + " " +
                " AND " + "taskid" + " = " + literal(smReferenceTable.getTaskId()) + " " +
                " AND " + "title" + "=" + literal(smReferenceTable.getTitle());


        if (!TextUtils.isEmpty(smReferenceTable.task2) && !smReferenceTable.task2.equalsIgnoreCase("null")) {
            where = where + " AND " + "task2" + " = " + literal(smReferenceTable.getTask2()) + " ";
        }
        if (!TextUtils.isEmpty(smReferenceTable.task3) && !smReferenceTable.task3.equalsIgnoreCase("null")) {
            where = where + " AND " + "task3" + " = " + literal(smReferenceTable.task3) + " ";
        }
        if (!TextUtils.isEmpty(smReferenceTable.task4) && !smReferenceTable.task4.equalsIgnoreCase("null")) {
            where = where + " AND " + "task4" + " = " + literal(smReferenceTable.task4) + " ";
        }
        if (!TextUtils.isEmpty(smReferenceTable.task5) && !smReferenceTable.task5.equalsIgnoreCase("null")) {
            where = where + " AND " + "task5" + " = " + literal(smReferenceTable.task5) + " ";
        }

        if (!TextUtils.isEmpty(smReferenceTable.getTicket()) && !smReferenceTable.getTicket().equalsIgnoreCase("null")) {
            where = where + " AND " + "ticketno" + "=" + literal(smReferenceTable.getTicket()) + " ";
        }

        // getCursor takes a full SELECT statement, not a bare where clause.
        Cursor cursor = dbHelper.getCursor(where);
        boolean exists = (cursor.getCount() > 0);
        if (cursor != null)
            cursor.close();

        return exists;
    }

    /**
     * Existence check for the two-ticket variant. A row counts if its ticketno equals either
     * dd_one_ticket_no or the record's ticket number.
     */
    public boolean isResonseAvailableinRefernceTableforDDMutitab(SMReferenceTable smReferenceTable, String dd_one_ticket_no) {

        String where = "Select distinct " + "task1" + " from " +
                "SMReference" +
                " " + " WHERE " + "userid" + "= " + literal(smReferenceTable.getUserId()) + " " +
                " AND " + "storecode" + " = " + literal(smReferenceTable.getStoreCode()) + " " +
                " AND " + "task1" + " = " + literal(smReferenceTable.getTask1()) + " " +
                " AND " + "taskid" + " = " + literal(smReferenceTable.getTaskId()) + " " +
                " AND " + "title" + "=" + literal(smReferenceTable.getTitle());


        if (!TextUtils.isEmpty(smReferenceTable.task2) && !smReferenceTable.task2.equalsIgnoreCase("null")) {
            where = where + " AND " + "task2" + " = " + literal(smReferenceTable.getTask2()) + " ";
        }
        if (!TextUtils.isEmpty(smReferenceTable.task3) && !smReferenceTable.task3.equalsIgnoreCase("null")) {
            where = where + " AND " + "task3" + " = " + literal(smReferenceTable.task3) + " ";
        }
        if (!TextUtils.isEmpty(smReferenceTable.task4) && !smReferenceTable.task4.equalsIgnoreCase("null")) {
            where = where + " AND " + "task4" + " = " + literal(smReferenceTable.task4) + " ";
        }
        if (!TextUtils.isEmpty(smReferenceTable.task5) && !smReferenceTable.task5.equalsIgnoreCase("null")) {
            where = where + " AND " + "task5" + " = " + literal(smReferenceTable.task5) + " ";
        }

        // Without a record ticket number the ticket filter is dropped entirely, and
        // dd_one_ticket_no has no effect.
        if (!TextUtils.isEmpty(smReferenceTable.getTicket()) && !smReferenceTable.getTicket().equalsIgnoreCase("null")) {
            where = where + " AND " + "ticketno" + " in ( " + literal(dd_one_ticket_no) + ", " + literal(smReferenceTable.getTicket()) + ")";
        }

        Cursor cursor = dbHelper.getCursor(where);
        boolean exists = (cursor.getCount() > 0);
        if (cursor != null)
            cursor.close();

        return exists;
    }

    /**
     * Despite the parameter name, where must be a complete SELECT statement, because it is passed
     * straight to getCursor.
     */
    public boolean isRecordAvailable(String where) {

        Cursor cursor = dbHelper.getCursor(where);
        boolean exists = (cursor.getCount() > 0);

        if (cursor != null)
            cursor.close();

        return exists;
    }

    /**
     * The caller's where text is passed verbatim, so values in it must already be quoted. The
     * result is what dbHelper.delete returns.
     */
    public long deleteReferences(String where) {
        return dbHelper.delete("SMReference", where, null);

    }

    /**
     * True when SMReference holds any row for this project, store and current user. The user comes
     * from the UserCredentials record with Id 1.
     */
    public boolean isReferenceRecAvail(String storecode, String ProjectId) {
        Realm realm = Realm.getDefaultInstance();
        final String[] userid = new String[1];
        // The current user name is read from the stored credentials
        try {
            // Any exception inside the read is swallowed. userid[0] then stays null and the query
            // matches the text 'null' as the user id.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    userid[0] = userCredentials.getUsername();

                }
            });
        } catch (Exception e) {

        }
        // Closed before the query; the SQLite lookup below does not use Realm.
        realm.close();

        String where = "Select * from SMReference WHERE " + "projectid" + "=" + literal(ProjectId) + " "+" and " + "userid" + "=" + literal(userid[0]) + " " +
                " and " + "storecode" + "=" + literal(storecode) + " ";


        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(where);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean exists;
        if(cursor.getCount() > 0)
            exists = (true);
        else
            exists = (false);

        if (cursor != null)
            cursor.close();

        return exists;

    }

    /**
     * True when the project's STORECV table has a row for the store whose rpt_type is JSON in any
     * letter case.
     */
    public boolean isStoreRecAvail(String storecode, String ProjectId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery uDetails = realm.where(UserCredentials.class);
        UserCredentials userCredentials = (UserCredentials) uDetails.equalTo("Id", 1).findFirst();
        String userid = userCredentials.getUsername();
        realm.close();
        // ProjectId is spliced into the table name without quoting, so it must form a valid
        // identifier, for example 12 giving STORECV_12.
        String where = "Select * from STORECV_"+ProjectId+" WHERE " + "storecode" + "=" + literal(storecode) + " and UPPER(rpt_type)='JSON'";

        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(where);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean exists;
        if (cursor != null && cursor.getCount() > 0)
            exists = (true);
        else
            exists = (false);

        if (cursor != null)
            cursor.close();

        return exists;

    }

    /**
     * Matches photos by projectid and storecode only. Photos from any user count.
     */
    public boolean isPhotoRecAvail(String storecode, String ProjectId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery uDetails = realm.where(UserCredentials.class);
        UserCredentials userCredentials = (UserCredentials) uDetails.equalTo("Id", 1).findFirst();
        String userid = userCredentials.getUsername();

        realm.close();

        String where = "Select * from SMPhoto WHERE " + "projectid" + "=" + literal(ProjectId) + " "
                + "and " + "storecode" + " = " + literal(storecode) + " ";


        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(where);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean exists;
        if (cursor.getCount() > 0)
            exists = (true);
        else
            exists = (false);

        if (cursor != null)
            cursor.close();

        return exists;

    }

    /**
     * The query filters task2 on taskCategory and selects task2, so the result is either the
     * taskCategory argument or "" when no matching QUESTION row exists. projectId is spliced into
     * the table name unquoted.
     */
    public String getTaskName(String storecode, String projectId, String taskCategory, String taskName) {
        String where = "select " + "task2" + " from QUESTION_" + projectId + " where "
                + "storecode" + "=" + literal(storecode) + " AND " + "task2" + "=" + literal(taskCategory) +
                " and " + "task1" + " = " + literal(taskName) +
                " GROUP BY " + "task2" + " ";
        String task = "";
        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(where);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the first row is read. GROUP BY task2 leaves at most one row, because task2 is
        // fixed by the filter.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int taskNameIndex = cursor.getColumnIndexOrThrow("task2");
            task = cursor.getString(taskNameIndex);
            if (cursor != null)
                cursor.close();
        }
        return task;
    }

    /**
     * Returns the first task2 found for taskId in this store, or "" when there is none. If a task
     * id spans several task2 values, which group comes first is left to SQLite.
     */
    public String getTaskNameFromTaskId(String storecode, String projectId, String taskId) {
        String where = "select " + "task2" + " from QUESTION_" + projectId + " where "
                + "storecode" + "=" + literal(storecode) + " AND " + "task_id" + "=" + literal(taskId) +
                " GROUP BY " + "task2" + " ";
        String task = "";
        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(where);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int taskNameIndex = cursor.getColumnIndexOrThrow("task2");
            task = cursor.getString(taskNameIndex);
            if (cursor != null)
                cursor.close();
        }
        return task;
    }

    /**
     * Lists the distinct task1 values for a store, or for every store when storecode is "all" in
     * any case. The result is an empty list when nothing matches or the query fails.
     */
    public ArrayList<String> getTaskNames(String storecode, String projectId) {

        String where1 = "select distinct " + "task1" + " from QUESTION_" + projectId + " ";

        // LIKE '%' matches every non-null storecode. Rows with a NULL storecode are still left
        // out.
        if (storecode.equalsIgnoreCase("all"))
            where1 = where1 + " where " + "storecode" + " like '%' ";
        else
            where1 = where1 + " where " + "storecode" + " =" + literal(storecode) + " ";


        // Stdlist response types and ORDERTAB rows are excluded, compared without regard to case.
        // A NULL responsetype or type also drops the row, because the comparison with <> is then
        // not true.
        String where = where1 + " and UPPER(" + "responsetype" + ") <> UPPER('Stdlist') " +
                " and UPPER(type) <> UPPER('ORDERTAB') " +
                " GROUP BY " + "task1" + " ";

        ArrayList<String> task;
        task = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(where);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            // getColumnIndexOrThrow throws if the query ever stops returning a column named task1.
            while (!cursor.isAfterLast()) {
                int taskNameIndex = cursor.getColumnIndexOrThrow("task1");
                String value = cursor.getString(taskNameIndex);
                task.add(value);
                cursor.moveToNext();
            }

            if (cursor != null)
                cursor.close();
        }
        return task;
    }

    //Get Category Name
    public ArrayList<String> getCategoryName(String storeCode, String projectId, String taskId) {
        Cursor cur = null;
        ArrayList<String> dataArray = new ArrayList<String>();
        String dataSelect = "select distinct task2 from QUESTION_" + projectId + " " +
                "where storecode=" + quote(storeCode) + " and UPPER(responsetype) <> UPPER('Stdlist') and UPPER(type) <> UPPER('ORDERTAB') AND task1=" + quote(taskId) + " ORDER BY task2 ";
        try {
            cur = dbHelper.getCursor(dataSelect);
        } catch (Exception e) {
            e.printStackTrace();
            cur = null;
        }
        if (cur != null) {
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    dataArray.add(cur.getString(cur.getColumnIndexOrThrow("task2")));
                    cur.moveToNext();
                }
                if (cur != null)
                    cur.close();
            }
        }
        return dataArray;
    }

    public ArrayList<String> getTask3(String storeCode, String projectId, String taskId, String task2) {
        Cursor cur = null;
        ArrayList<String> dataArray = new ArrayList<String>();
        String dataSelect = "select distinct task3 from QUESTION_" + projectId + " " +
                "where storecode=" + quote(storeCode) + " and UPPER(responsetype) <> UPPER('Stdlist') and UPPER(type) <> UPPER('ORDERTAB') AND task1=" + quote(taskId) + " AND task2 = " + quote(task2) + " ORDER BY task3 ";
        try {
            cur = dbHelper.getCursor(dataSelect);
        } catch (Exception e) {
            e.printStackTrace();
            cur = null;
        }
        if (cur != null) {
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    if (TextUtils.isNotEmpty(cur.getString(cur.getColumnIndexOrThrow("task3")))) {
                        dataArray.add(cur.getString(cur.getColumnIndexOrThrow("task3")));
                    }
                    cur.moveToNext();
                }
                if (cur != null)
                    cur.close();
            }
        }
        return dataArray;
    }

    //Get Category Name
    public ArrayList<String> getCategoryName2(String storeCode, String projectId, String taskId) {
        Cursor cur = null;
        ArrayList<String> dataArray = new ArrayList<String>();
        String dataSelect = "select distinct task2 from QUESTION_" + projectId + " " +
                "where storecode=" + quote(storeCode) + " and UPPER(responsetype) <> UPPER('Stdlist') and UPPER(type) <> UPPER('ORDERTAB') AND task2=" + quote(taskId) + " GROUP BY task2 ";
        try {
            cur = dbHelper.getCursor(dataSelect);
        } catch (Exception e) {
            e.printStackTrace();
            cur = null;
        }
        if (cur != null) {
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    dataArray.add(cur.getString(cur.getColumnIndexOrThrow("task2")));
                    cur.moveToNext();
                }
                if (cur != null)
                    cur.close();
            }
        }
        return dataArray;
    }

    //Get Type
    public ArrayList<String> getType(String storeCode, String projectId, String taskId) {
        Cursor cur = null;
        ArrayList<String> dataArray = new ArrayList<String>();
        String dataSelect = "select distinct type from QUESTION_" + projectId + " " +
                "where storecode=" + quote(storeCode) + " " +
                " AND task1=" + quote(taskId) +
                " GROUP BY task1 ";
        try {
            cur = dbHelper.getCursor(dataSelect);
        } catch (Exception e) {
            e.printStackTrace();
            cur = null;
        }
        if (cur != null) {
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    String type = cur.getString(cur.getColumnIndexOrThrow("type"));
                    dataArray.add(type);
                    cur.moveToNext();
                }
                if (cur != null)
                    cur.close();
            }
        }
        return dataArray;
    }

    //Get Type
    public ArrayList<String> getType2(String storeCode, String projectId, String taskId) {
        Cursor cur = null;
        ArrayList<String> dataArray = new ArrayList<String>();
        String dataSelect = "select distinct type from QUESTION_" + projectId + " " +
                "where storecode=" + quote(storeCode) + " " +
                " AND task2=" + quote(taskId) +
                " GROUP BY task2 ";
        try {
            cur = dbHelper.getCursor(dataSelect);
        } catch (Exception e) {
            e.printStackTrace();
            cur = null;
        }
        if (cur != null) {
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    String type = cur.getString(cur.getColumnIndexOrThrow("type"));
                    dataArray.add(type);
                    cur.moveToNext();
                }
                if (cur != null)
                    cur.close();
            }
        }
        return dataArray;
    }

    public String getActivityCode(String storeCode, String projectId, String taskId) {
        Cursor cur = null;
        String activityCode = "";
        String dataSelect = "select distinct activitycode from QUESTION_" + projectId + " " +
                "where storecode=" + quote(storeCode) + " " +
                " AND task1=" + quote(taskId) +
                " GROUP BY task1 ";
        try {
            cur = dbHelper.getCursor(dataSelect);
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                activityCode = cur.getString(cur.getColumnIndexOrThrow("activitycode"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return activityCode;
        } finally {
            if (cur != null)
                cur.close();
        }

        return activityCode;
    }

    //Get Task ID
    public String getTaskonType(String storeCode, String projectId, String taskId) {
        Cursor cur = null;
        String task = "";
        String dataSelect = "select distinct task1 from QUESTION_" + projectId + " " +
                "where storecode=" + quote(storeCode) + " " +
                " AND UPPER(type)=UPPER(" + quote(taskId) + ")" +
                " GROUP BY task1 ";
        try {
            cur = dbHelper.getCursor(dataSelect);
        } catch (Exception e) {
            e.printStackTrace();
            cur = null;
        }
        if (cur != null) {
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                task = cur.getString(cur.getColumnIndexOrThrow("task1"));
            }
            if (cur != null)
                cur.close();
        }
        return task;
    }

    public int getResponseMasterCheckSync() {
        int count = 0;
        Cursor cursor = null;
        String query = "select count(sync) as ct from SMResponse  where sync='0' " +
                "AND status = '1' and Date(responsedate) <> Date('now', 'localtime')";
        cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(cursor.getColumnIndexOrThrow("ct"));
        }
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    public void updateResponceMasterTopsync() {
        ContentValues upCV = new ContentValues();
        upCV.put("topsync", "0");
        dbHelper.update("SMResponse", upCV, null, null);
    }

    public long updatePhotoMaster(String projectId, String projectName, String taskId) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("pid", projectId);
        initialValues.put("projectid", projectName);
        initialValues.put("storecode", taskId);
        long row = 0;
        try {
            row = dbHelper.insert("SMPhoto", initialValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }

    public long insertIntoMenuReference(String storecode, String projectid, String taskid, String ResponseDate) {
        ContentValues cv = new ContentValues();
        cv.put("projectid", storecode);
        cv.put("userid", projectid);
        cv.put("menuname", taskid);
        cv.put("status", ResponseDate);
        long row = 0;
        boolean is_exists = checkMenu(storecode, projectid, taskid, ResponseDate);
        if (!is_exists) {
            try {
                row = dbHelper.insert("SMMenuReference", cv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return row;
    }

    public boolean checkMenu(String storecode, String projectid, String taskid, String ResponseDate) {
        boolean res = false;
        String query = "select * from SMMenuReference" +
                " where userid=" + quote(projectid) + " " +
                " AND projectid=" + quote(storecode) + " " +
                " AND menuname = " + quote(taskid) + " " +
                " AND status = '1' ";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            res = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return res;
    }

    public String getMenuResponeDate(String storecode, String projectid, String taskid) {
        String date = "";
        Cursor cursor = null;
        String query = "select * from SMRejection" +
                " where userid=" + quote(projectid) + " " +
                " AND projectid=" + quote(storecode) + " " +
                " AND reason = 'Close off Day' ";
        cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                date = cursor.getString(cursor.getColumnIndex("responsedate"));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return date;
    }

    //Get Dependency Condition
    public String getDependencyCondition(String productCode, String focusTaskId, String targetcode, String projectId) {
        String dependencyConditionDDL;
        String dependencyCondition = "SELECT * FROM DEPENDENCY_" + projectId + " WHERE activitycode=" + quote(focusTaskId);
        if (productCode != null && productCode.length() > 0) {
            dependencyCondition = dependencyCondition + " AND storecode = " + quote(productCode);
        }
        if (targetcode != null && targetcode.length() > 0) {
            dependencyCondition = dependencyCondition + " AND Upper(type)=Upper(" + quote(targetcode) + ")";
        }
        Cursor dependencyCursor = dbHelper.getCursor(dependencyCondition);
        if (dependencyCursor.getCount() > 0) {
            dependencyCursor.moveToFirst();
            dependencyConditionDDL = dependencyCursor.getString(dependencyCursor.getColumnIndex("condition"));
        } else {
            dependencyConditionDDL = "";
        }
        if (dependencyCursor != null) {
            dependencyCursor.close();
        }
        return dependencyConditionDDL;
    }

    //Get Target Code For Counteraction Detail
    public ArrayList<String> getTargetCodeForCounteraction(String projectId, String activitycode, String storecode) {
        ArrayList<String> counteractionTatgetCodes = new ArrayList<>();
        String counteraction_Query = "SELECT * from DEPENDENCY_" + projectId +
                " where activitycode=" + quote(activitycode) + " " +
                "AND storecode=" + quote(storecode) + " " +
                "AND type='Counteraction'"
                + " Order By sr";
        Cursor counteractionCursor = dbHelper.getCursor(counteraction_Query);
        if (counteractionCursor.getCount() > 0) {
            counteractionCursor.moveToFirst();
            while (!counteractionCursor.isAfterLast()) {
                counteractionTatgetCodes.add(counteractionCursor.getString(counteractionCursor.getColumnIndex("targetcode")));
                counteractionCursor.moveToNext();
            }
        }
        if (counteractionCursor != null) {
            counteractionCursor.close();
        }
        return counteractionTatgetCodes;
    }

    public HashMap<String, String> getNewPropertyForCounteraction(String projectId, String projectName, String activitycode, String storecode,
                                                                  String targetCode_Local, String defaultResponseDep, String task1, String title, boolean DoYouKnowPrice) {
        String DefaultResponse = getTicket(defaultResponseDep);
        HashMap<String, String> counteractionValues = new HashMap<>();
        String counteraction_Query = "SELECT * from DEPENDENCY_" + projectName
                + " where activitycode=" + quote(activitycode) + " "
                + "AND targetcode= " + quote(targetCode_Local)
                + " AND UPPER(type)=UPPER('Counteraction')";
        Cursor counteractionCursor = dbHelper.getCursor(counteraction_Query);

        if (counteractionCursor.getCount() > 0) {
            counteractionCursor.moveToFirst();
            while (!counteractionCursor.isAfterLast()) {

                //Check Dependency condition...
                if(DefaultResponse != null && !DefaultResponse.equalsIgnoreCase("")  && !DefaultResponse.equalsIgnoreCase("null")) {
                    if (checkDependencyForCounteraction(projectId, activitycode, storecode,
                            counteractionCursor.getString(counteractionCursor.getColumnIndex("condition")),
                            DefaultResponse, task1, title, projectName) || DoYouKnowPrice) {
                        counteractionValues.put("Targetcode", counteractionCursor.getString(counteractionCursor.getColumnIndex("targetcode")));
                        counteractionValues.put("Condition", counteractionCursor.getString(counteractionCursor.getColumnIndex("condition")));
                        counteractionValues.put("Action", counteractionCursor.getString(counteractionCursor.getColumnIndex("action")));
                        counteractionValues.put("Description", counteractionCursor.getString(counteractionCursor.getColumnIndex("description")));
                        counteractionValues
                                .put("ResponseType", (counteractionCursor.getString(counteractionCursor.getColumnIndex("responsetype"))));
                        counteractionValues.put("ResponseOption", counteractionCursor.getString(counteractionCursor.getColumnIndex("responseoption")));
                        counteractionValues.put("Length", counteractionCursor.getString(counteractionCursor.getColumnIndex("length")));
                        counteractionValues.put("Range", counteractionCursor.getString(counteractionCursor.getColumnIndex("range")));
                        counteractionValues.put("Mandatory", counteractionCursor.getString(counteractionCursor.getColumnIndex("mandatory")));
                        break;
                    }
                }else {
                    if (checkDependencyForCounteraction(projectId, activitycode, storecode,
                            counteractionCursor.getString(counteractionCursor.getColumnIndex("condition")),
                            "", task1, title, projectName) || DoYouKnowPrice) {
                        counteractionValues.put("Targetcode", counteractionCursor.getString(counteractionCursor.getColumnIndex("targetcode")));
                        counteractionValues.put("Condition", counteractionCursor.getString(counteractionCursor.getColumnIndex("condition")));
                        counteractionValues.put("Action", counteractionCursor.getString(counteractionCursor.getColumnIndex("action")));
                        counteractionValues.put("Description", counteractionCursor.getString(counteractionCursor.getColumnIndex("description")));
                        counteractionValues
                                .put("ResponseType", (counteractionCursor.getString(counteractionCursor.getColumnIndex("responsetype"))));
                        counteractionValues.put("ResponseOption", counteractionCursor.getString(counteractionCursor.getColumnIndex("responseoption")));
                        counteractionValues.put("Length", counteractionCursor.getString(counteractionCursor.getColumnIndex("length")));
                        counteractionValues.put("Range", counteractionCursor.getString(counteractionCursor.getColumnIndex("range")));
                        counteractionValues.put("Mandatory", counteractionCursor.getString(counteractionCursor.getColumnIndex("mandatory")));
                        break;
                    }
                }
                counteractionCursor.moveToNext();
            }
        }
        if (counteractionCursor != null) {
            counteractionCursor.close();
        }
        return counteractionValues;
    }

    //Check Dependency
    public boolean checkDependencyForCounteraction(String projectId, String activitycode, String storecode, String dependencyCondition,
                                                   String defaultResponse, String task1, String title, String projectName) {

        String condition = getTicket(defaultResponse);
        String csql = dependencyCondition;
        String value = "";

        Pattern regex = Pattern.compile("\\[(.*?)\\]");
        Matcher regexMatcher = regex.matcher(csql.toString());
        Log.d("ContentValues", csql.toString());

        Log.d("ContentValues", "FOUND: " + regexMatcher.matches());

        while (regexMatcher.find()) {
            value = regexMatcher.group(1);
            String valueRegex = regexMatcher.group();
            Log.d("ContentValues", "needle: " + valueRegex);
            Log.d("ContentValues", "val: " + value);
            String val2 = getDependencyFromResponse(projectId, storecode, projectName, value, condition, task1, title);
            if (!TextUtils.isEmpty(val2)) {
                val2 = getDependencyFromResponse(projectId, storecode, projectName, value, condition, task1, title);
                csql = csql.replace(valueRegex, val2);
                //Remove Braces
                String originalCall = csql;
                String replacedCall = originalCall.replaceAll("[\\{\\}]", "'");
                csql = replacedCall;
            } else {
// Check If Dependency available in Master

                String actionCode = isDependencyMasterAvailable(projectName, storecode, "Counteraction",activitycode);
                if (actionCode.equalsIgnoreCase("Change")) {
                    String maintextString = dependencyCondition.toString();
                    Pattern microbio = Pattern.compile("\\{([^}]+)\\}");
                    Matcher hindustan = microbio.matcher(maintextString);
                    while (hindustan.find()) {
                        String sameone = hindustan.group(1);
                        String wo = hindustan.group();
                        csql = csql.replace(valueRegex, sameone);
                        String originalCall = csql;
                        String replacedCall = originalCall.replaceAll("[\\{\\}]", "'");
                        csql = replacedCall;
                    }

                } else if (actionCode.equalsIgnoreCase("Hide")) {
                    String maintextString = dependencyCondition.toString();
                    Pattern microbio = Pattern.compile("\\{([^}]+)\\}");
                    Matcher hindustan = microbio.matcher(maintextString);
                    while (hindustan.find()) {
                        String sameone = hindustan.group(1);
                        String wo = hindustan.group();
                        csql = csql.replace(valueRegex, sameone);
                        String originalCall = csql;
                        String replacedCall = originalCall.replaceAll("[\\{\\}]", "'");
                        csql = replacedCall;
                    }
                }
            }

        }
        Log.d("ContentValues", "ALL REPLACED: " + csql);
        // Check if condition is valid .. Execute condition with replace value//
        if (dependencyCondition.trim().toString().length() > 0 && executeDependencyCondition(csql)) {
            Log.d("ContentValues", "VALIDATED");
            return true;
        } else
            return false;
    }

    //Check If Dependency Master Table Available
    public String isDependencyMasterAvailable(String projectId, String storecode, String type, String activitycode) {
        String actionCode = "";
        Cursor dependencyCursor = null;
        dependencyCursor = dbHelper.getCursor("SELECT action " +
                " FROM DEPENDENCY_" + projectId +
                " WHERE  storecode =" + quote(storecode) +
                " AND UPPER(type) = UPPER(" + quote(type) + ") " +
                " AND activitycode = " + quote(activitycode) + " ");
        if (dependencyCursor.getCount() > 0) {
            dependencyCursor.moveToFirst();
            actionCode = dependencyCursor.getString(dependencyCursor.getColumnIndex("action"));
        }
        if (dependencyCursor != null) {
            dependencyCursor.close();
        }
        return actionCode;
    }

    public SMQuestion getQuestionWithTargetcode(String projectId, String activitycode, String storecode, String task_id, String task1, String title, String task2) {
        SMQuestion ddl = new SMQuestion();
        Cursor cur = null;
        String dataSelect = "Select * From QUESTION_" + projectId +
                " Where  storecode=" + quote(storecode) +
                " AND activitycode=" + quote(activitycode) +
                " AND task1=" + quote(task1) +
                " AND task_id=" + quote(task_id) +
                " AND title=" + quote(title) +
                " AND task2=" + quote(task2.trim());
        cur = dbHelper.getCursor(dataSelect);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            ddl.storecode = cur.getString(cur.getColumnIndexOrThrow("storecode"));
            ddl.taskId = cur.getString(cur.getColumnIndexOrThrow("task_id"));
            ddl.activitycode = cur.getString(cur.getColumnIndexOrThrow("activitycode"));
            ddl.task1 = cur.getString(cur.getColumnIndexOrThrow("task1"));
            ddl.qid = cur.getInt(cur.getColumnIndexOrThrow("qid"));
            ddl.pid = cur.getString(cur.getColumnIndexOrThrow("pid"));
            ddl.info = cur.getString(cur.getColumnIndexOrThrow("info"));
            ddl.title = cur.getString(cur.getColumnIndexOrThrow("title"));
            ddl.question = cur.getString(cur.getColumnIndexOrThrow("question"));
            ddl.responsetype = cur.getString(cur.getColumnIndexOrThrow("responsetype"));
            ddl.responseoption = cur.getString(cur.getColumnIndexOrThrow("responseoption"));
            ddl.length = cur.getString(cur.getColumnIndexOrThrow("length"));
            ddl.range = cur.getString(cur.getColumnIndexOrThrow("range"));
            ddl.audit = cur.getString(cur.getColumnIndexOrThrow("audit"));
            ddl.criteria = cur.getString(cur.getColumnIndexOrThrow("criteria"));
            ddl.expr = cur.getString(cur.getColumnIndexOrThrow("expr"));
            ddl.basepackcode = cur.getString(cur.getColumnIndexOrThrow("basepackcode"));
            ddl.description = cur.getString(cur.getColumnIndexOrThrow("description"));
            ddl.mandatory = cur.getString(cur.getColumnIndexOrThrow("mandatory"));
            ddl.dependency = cur.getInt(cur.getColumnIndexOrThrow("dependency"));
            ddl.counteraction = cur.getInt(cur.getColumnIndexOrThrow("counteraction"));
            ddl.taskDependency = cur.getInt(cur.getColumnIndexOrThrow("task_dependency"));
            ddl.titleDependency = cur.getString(cur.getColumnIndexOrThrow("title_dependency"));
            ddl.categoryDependency = cur.getString(cur.getColumnIndexOrThrow("category_dependency"));
            ddl.defaultResponse = cur.getString(cur.getColumnIndexOrThrow("default_response"));
        }
        if (cur != null) {
            cur.close();
        }
        return ddl;
    }

    public SMQuestion getQuestionWithActivityCode(String projectId, String storecode, String activitycode) {
        SMQuestion ddl = new SMQuestion();
        Cursor cur = null;
        String dataSelect = "Select * From QUESTION_" + projectId +
                " Where  storecode=" + quote(storecode) +
                " AND activitycode=" + quote(activitycode);
        cur = dbHelper.getCursor(dataSelect);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            ddl.storecode = cur.getString(cur.getColumnIndexOrThrow("storecode"));
            ddl.taskId = cur.getString(cur.getColumnIndexOrThrow("task_id"));
            ddl.activitycode = cur.getString(cur.getColumnIndexOrThrow("activitycode"));
            ddl.task1 = cur.getString(cur.getColumnIndexOrThrow("task1"));
            ddl.task2 = cur.getString(cur.getColumnIndexOrThrow("task2"));
            ddl.qid = cur.getInt(cur.getColumnIndexOrThrow("qid"));
            ddl.pid = cur.getString(cur.getColumnIndexOrThrow("pid"));
            ddl.info = cur.getString(cur.getColumnIndexOrThrow("info"));
            ddl.title = cur.getString(cur.getColumnIndexOrThrow("title"));
            ddl.question = cur.getString(cur.getColumnIndexOrThrow("question"));
            ddl.responsetype = cur.getString(cur.getColumnIndexOrThrow("responsetype"));
            ddl.responseoption = cur.getString(cur.getColumnIndexOrThrow("responseoption"));
            ddl.length = cur.getString(cur.getColumnIndexOrThrow("length"));
            ddl.range = cur.getString(cur.getColumnIndexOrThrow("range"));
            ddl.audit = cur.getString(cur.getColumnIndexOrThrow("audit"));
            ddl.criteria = cur.getString(cur.getColumnIndexOrThrow("criteria"));
            ddl.expr = cur.getString(cur.getColumnIndexOrThrow("expr"));
            ddl.basepackcode = cur.getString(cur.getColumnIndexOrThrow("basepackcode"));
            ddl.description = cur.getString(cur.getColumnIndexOrThrow("description"));
            ddl.mandatory = cur.getString(cur.getColumnIndexOrThrow("mandatory"));
            ddl.dependency = cur.getInt(cur.getColumnIndexOrThrow("dependency"));
            ddl.counteraction = cur.getInt(cur.getColumnIndexOrThrow("counteraction"));
            ddl.taskDependency = cur.getInt(cur.getColumnIndexOrThrow("task_dependency"));
            ddl.titleDependency = cur.getString(cur.getColumnIndexOrThrow("title_dependency"));
            ddl.categoryDependency = cur.getString(cur.getColumnIndexOrThrow("category_dependency"));
            ddl.defaultResponse = cur.getString(cur.getColumnIndexOrThrow("default_response"));
        }
        if (cur != null) {
            cur.close();
        }
        return ddl;
    }

    public ArrayList<String> getDataFromQuery(String projectid, String tableName, String type, String storecode, String queryStr, String username, String fuseraccountid, String callcycleTableName)
    {
        ArrayList<String> arrayList;

        String query = getTicket(username);

        Pattern pattern = Pattern.compile("\\[(.*?)\\]");
        Matcher matcher = pattern.matcher(queryStr.toString());
        Log.d("ContentValues","conditional Query  :"+queryStr.toString());
        Log.d("ContentValues","Patern FOUND in conditional Query : "+matcher.matches());

        String expr = queryStr;

        while (matcher.find()) {

            // matcher.group() returns the full match, e.g. [TR7]; group(1) the text inside the brackets
            String source = matcher.group(1);
            String needle = matcher.group();
            Log.d("ContentValues","needle of conditional Query : "+needle);
            Log.d("ContentValues","val of conditional Query : "+source);

            String depenString = getDependencyFromResponse(projectid,storecode,tableName,source,query,fuseraccountid,callcycleTableName);
            String sourceResult = "";
            if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(depenString)) {
                sourceResult = depenString;
                String r = expr.replace(needle, sourceResult );
                expr = r.replaceAll("[\\{\\}]", "'").replaceAll("\\{\\}", "'");

            }else{
                if(projectid == null)
                    return  null;
                sourceResult = depenString;
                String r = expr.replace(needle, sourceResult );
                expr = r.replaceAll("[\\{\\}]", "'").replaceAll("\\{\\}", "'");
            }
        }
        Log.d("ContentValues","ALL REPLACED: "+expr);
        if(queryStr.trim().toString().length() > 0 &&  expr.trim().toString().length() > 0){
            arrayList = getDataFromQuery(tableName,expr, storecode);
        }else{
            arrayList= null;
        }
        return arrayList;
    }

    public ArrayList<String> getDataFromQuery(String fromtable, String queryStr, String storecode)
    {
        ArrayList<String> arrayList = new ArrayList<>();

        String str = "",Code="";
        String getquery;

        if(queryStr !=null && queryStr.length()>0 && storecode!=null && storecode.length()>0){
            getquery = queryStr + " And storecode='"+ storecode +"' order by Display";
        }else{
            getquery = null;
        }


        Log.d("ContentValues","kk getDataFromQuery sql:" + getquery );
        Cursor cursor = dbHelper.getCursor(getquery);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while(!cursor.isAfterLast()) {
                str = cursor.getString(cursor.getColumnIndexOrThrow("Display"));
                try {
                    Code = cursor.getString(cursor.getColumnIndexOrThrow("Code"));
                }catch (Exception e){
                    Code = str;
                }
                if (str != null && str.length() > 0) {
                    if (Code != null && Code.length() > 0)
                        arrayList.add(str + "|" + Code);
                    else
                        arrayList.add(str+"|"+str);
                }
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();

        return arrayList;
    }

    public ArrayList<String> getDataFromQueryOptionMaster(String fromtable, String queryStr, String storecode, String fuseraccountid)
    {
        ArrayList<String> arrayList = new ArrayList<>();
        String str = "",Code="";
        String getquery;
        if(queryStr !=null && queryStr.length()>0){
            String LocalTable = "( storecode='"+ storecode +"' And fuseraccountid='"+ fuseraccountid +"' )";
            if(queryStr.contains("$LocalCondition$")){
                getquery = queryStr.replaceAll("\\$LocalCondition\\$", LocalTable);
            }else{
                getquery = queryStr;
            }
        }else{
            getquery = null;
        }
        Log.d("ContentValues","kk getDataFromQuery sql:" + getquery );
        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(getquery);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while(!cursor.isAfterLast()) {
                    str = cursor.getString(cursor.getColumnIndexOrThrow("Display"));
                    try {
                        Code = cursor.getString(cursor.getColumnIndexOrThrow("Code"));
                    }catch (Exception e){
                        Code = str;
                    }
                    if (str != null && str.length() > 0) {
                        if (Code != null && Code.length() > 0)
                            arrayList.add(str + "|" + Code);
                        else
                            arrayList.add(str+"|"+str);
                    }
                    cursor.moveToNext();
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if (cursor != null)
                cursor.close();
        }
        return arrayList;
    }

    public ArrayList<String> getDataFromQueryOptionMasterSurvey(String fromtable, String storecode, String fuseraccountid, String queryStr)
    {
        ArrayList<String> arrayList = new ArrayList<>();
        String str = "",Code="";
        String getquery;
        if(queryStr !=null && queryStr.length()>0){
            String LocalTable = "( storecode='"+ storecode +"' And fuseraccountid='"+ fuseraccountid +"' )";
            if(queryStr.contains("$LocalCondition$")){
                getquery = queryStr.replaceAll("\\$LocalCondition\\$", LocalTable);
            }else{
                getquery = queryStr;
            }
        }else{
            getquery = null;
        }

        Log.d("ContentValues","kk getDataFromQuery sql:" + getquery );
        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(getquery);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while(!cursor.isAfterLast()) {
                    str = cursor.getString(cursor.getColumnIndexOrThrow("Display"));
                    try {
                        Code = cursor.getString(cursor.getColumnIndexOrThrow("Code"));
                    }catch (Exception e){
                        Code = "";
                    }
                    if (str != null && str.length() > 0) {
                        if (Code != null && Code.length() > 0)
                            arrayList.add(str + "|" + Code);
                        else
                            arrayList.add(str);
                    }
                    cursor.moveToNext();
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if (cursor != null)
                cursor.close();
        }
        return arrayList;
    }

    // Tokens are separated by ' and evaluated left to right with the last seen operator
    public long calcEq(String equation, boolean cal1) {
        String[] tokens = equation.split("'");
        String operator = null;
        long result = 0L;
        boolean operation = false;
        for (int i = 0; i < tokens.length; i++){
            if (tokens[i].trim().equalsIgnoreCase("+") || tokens[i].trim().equalsIgnoreCase("-") || tokens[i].trim().equalsIgnoreCase("*") || tokens[i].trim().equalsIgnoreCase("/")){
                operator = tokens[i].trim();
                continue;
            }
            if(tokens[i] == null || tokens[i].length() <= 0)
                continue;
            long term = 0L;
            if(tokens[i].length()>18)
                term = Long.parseLong(tokens[i].substring(tokens[i].length()-10,tokens[i].length()));
            else
                term = Long.parseLong(tokens[i]);
            if(term > 0 && cal1)
                operation = true;
            if (operator == null || operator.length()<=0) {
                result = term; continue;
            }
            switch (operator){
                case "+":
                    result += term;
                    break;
                case "-":
                    if (result > term){
                        result -= term;
                    }else{
                        result = term - result;
                    }
                    break;
                case "/":
                    try {
                        result /= term;
                    }catch(ArithmeticException e){
                        result = 0L;
                    }
                    break;
                case "*":
                    result *= term;
            }
        }
        if(operation) result += 1L;
        return result;
    }

    public ArrayList<String> getDataFromQueryChange(String projectid, String tableName, String type, String storecode, String queryStr, String username, String fuseraccountid, String callcycleTableName)
    {
        ArrayList<String> arrayList = null;
        String query = getTicket(username);

        Pattern pattern = Pattern.compile("\\[(.*?)\\]");
        Matcher matcher = pattern.matcher(queryStr.toString());
        Log.d("ContentValues","conditional Query  :"+queryStr.toString());
        Log.d("ContentValues","Patern FOUND in conditional Query : "+matcher.matches());

        String expr = queryStr;

        while (matcher.find()) {

            // matcher.group() returns the full match, e.g. [TR7]; group(1) the text inside the brackets
            String source = matcher.group(1);
            String needle = matcher.group();
            Log.d("ContentValues", "needle of conditional Query : " + needle);
            Log.d("ContentValues", "val of conditional Query : " + source);

            String depenString = getDependencyFromResponse(projectid,storecode,tableName,source,query,fuseraccountid,callcycleTableName);
            String sourceResult = "";
            if(depenString.trim().length() > 0){
                sourceResult = depenString;
                String r = expr.replace(needle, sourceResult );
                expr = r.replaceAll("[\\{\\}]", "'").replaceAll("\\{\\}", "'");

            }else{
                return arrayList;
            }
        }
        Log.d("ContentValues","ALL REPLACED: "+expr);
        if(queryStr.trim().toString().length() > 0 &&  expr.trim().toString().length() > 0){
            arrayList = getDataFromQuery(tableName,expr,"");
        }else{
            arrayList= null;
        }
        return arrayList;
    }

    public String getResultChange(String projectid, String tableName, String type, String storecode, String queryStr, String username, String fuseraccountid, ArrayList<SMQuestion> queslist, String cal)
    {
        String str = "0";
        getTicket(username);

        Pattern pattern = Pattern.compile("\\[(.*?)\\]");
        Matcher matcher = pattern.matcher(queryStr.toString());
        Log.d("ContentValues","conditional Query  :"+queryStr.toString());
        Log.d("ContentValues","Patern FOUND in conditional Query : "+matcher.matches());

        String expr = queryStr;

        while (matcher.find()) {

            // matcher.group() returns the full match, e.g. [TR7]; group(1) the text inside the brackets
            String source = matcher.group(1);
            String needle = matcher.group();
            Log.d("ContentValues", "needle of conditional Query : " + needle);
            Log.d("ContentValues", "val of conditional Query : " + source);

            SMQuestion currentQ = getTargetedQPos(queslist,source);
            String sourceResult = "";
            if(currentQ!=null) {
                String response = currentQ.actualResponse;
                if(response ==null || response.equalsIgnoreCase("") || response.trim().length() <= 0 || response.equalsIgnoreCase("null"))
                    response = "0";
                sourceResult = response;
                String r = expr.replace(needle, sourceResult);
                expr = r.replaceAll("[\\{\\}]", "'").replaceAll("\\{\\}", "'");
            }else{
                sourceResult = "0";
                String r = expr.replace(needle, sourceResult );
                expr = r.replaceAll("[\\{\\}]", "'").replaceAll("\\{\\}", "'");
            }
        }
        Log.d("ContentValues","ALL REPLACED: "+expr);
        if(queryStr.trim().toString().length() > 0 &&  expr.trim().toString().length() > 0){
            str =  String.valueOf(calcEq(expr,cal.equalsIgnoreCase("CALCULATE1")));
        }else{
            str= "0";
        }
        return str;
    }

    public boolean getResultCalculation(String projectid, String tableName, String type, String storecode, String queryStr, String username, String fuseraccountid, ArrayList<SMQuestion> queslist, String cal)
    {
        boolean flagcal = false;
        getTicket(username);

        Pattern pattern = Pattern.compile("\\[(.*?)\\]");
        Matcher matcher = pattern.matcher(queryStr.toString());
        Log.d("ContentValues","conditional Query  :"+queryStr.toString());
        Log.d("ContentValues","Patern FOUND in conditional Query : "+matcher.matches());

        String expr = queryStr;

        while (matcher.find()) {

            // matcher.group() returns the full match, e.g. [TR7]; group(1) the text inside the brackets
            String source = matcher.group(1);
            String needle = matcher.group();
            Log.d("ContentValues", "needle of conditional Query : " + needle);
            Log.d("ContentValues", "val of conditional Query : " + source);

            SMQuestion currentQ = getTargetedQPos(queslist,source);
            String sourceResult = "";
            if(currentQ!=null) {
                String response = currentQ.actualResponse;
                if(response ==null || response.equalsIgnoreCase("") || response.trim().length() <= 0 || response.equalsIgnoreCase("null"))
                    response = "0";
                sourceResult = response;
                String r = expr.replace(needle, sourceResult);
                expr = r.replaceAll("[\\{\\}]", "").replaceAll("\\{\\}", "");
            }else{
                sourceResult = "0";
                String r = expr.replace(needle, sourceResult );
                expr = r.replaceAll("[\\{\\}]", "").replaceAll("\\{\\}", "");
            }
        }
        Log.d("ContentValues","ALL REPLACED: "+expr);
        if(queryStr.trim().toString().length() > 0 &&  expr.trim().toString().length() > 0 && cal.equalsIgnoreCase("CALCULATE")){
            try{
                flagcal =  isValidSQLResult("Select "+expr+" as result");
            }catch(Exception e){
                flagcal = false;
            }
        }else{
            flagcal = false;
        }
        return flagcal;
    }

    private boolean isValidSQLResult(String query) {

        boolean flag = false;

        Cursor cursor = selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String result = cursor.getString(cursor.getColumnIndex("result")).toString();

            if (result.equalsIgnoreCase("1"))
                flag = true;
            else
                flag = false;
        }
        if (cursor != null)
            cursor.close();

        return flag;
    }

    public SMQuestion getTargetedQPos(ArrayList<SMQuestion> questions, String token){
        for(int i=0; i<questions.size(); i++){
            if(questions.get(i).activitycode.equalsIgnoreCase(token)){
                return questions.get(i);
            }
        }
        return null;
    }

    public boolean checkResponse(String tableName, String query) {
        boolean flag = false;
        // Select All Query
        String selectQuery = "select * from " + tableName+" "+query;
        Cursor cursor = dbHelper.getCursor(selectQuery);
        if (cursor.getCount() > 0) {

            flag = true;
        }

        if (cursor != null)
            cursor.close();
        return flag;
    }

    public ArrayList<SMSnapMaster> getAllSnaps(String projectID){

        ArrayList<SMSnapMaster> listOfSnaps = new ArrayList<SMSnapMaster>();
        String result  = "select imagename,blobsync from( " +
                "select imagename,ifnull(blobsync,0) as blobsync from SMSnap where sync='1' and blobsync='1' " +
                "and Date(responsedate) <> Date('now', 'localtime') AND projectid='"+projectID+"' "+
                "UNION " +
                "select imagename,ifnull(blobsync,0) as blobsync from SMVisitor where sync='1' and blobsync='1' " +
                "and Date(timestamp) <> Date('now', 'localtime') AND projectid='"+projectID+"' "+
                "UNION " +
                "select snap_name as imagename,ifnull(snap_sync,0) as blobsync from SMAttendance where sync='1' and snap_sync='1' " +
                "and Date(responsedate) <> Date('now', 'localtime') AND projectid='"+projectID+"'" +
                ")";

        Cursor cur = dbHelper.getCursor(result);

        if(cur.getCount() > 0) {
            cur.moveToFirst();
            while(!cur.isAfterLast()) {
                SMSnapMaster snap = new SMSnapMaster(cur);
                listOfSnaps.add(snap);
                cur.moveToNext();
            }
        }

        if(cur!=null)
            cur.close();

        return listOfSnaps;
    }

    //Image Snap Bytes
    public byte[] getImageBytes(String df) {
        byte[] binarybyte_data = null;
        Cursor cursor;

        cursor = dbHelper.getCursor(" Select Distinct snap, pid From SMPhoto Where pid = '"+ df +"' Order By pid Desc Limit 1");
        if (cursor.moveToFirst()) {
            binarybyte_data = cursor.getBlob(cursor.getColumnIndex("snap"));
        }
        if (cursor != null)
            cursor.close();
        return binarybyte_data;
    }

    public HashMap<String, String> getAllStorecodes(String projectid, String userAccountId) {
        HashMap<String, String> storecodesByName = new HashMap<>();


        Realm mRealm = Realm.getDefaultInstance();
        UserCredentials credentials = mRealm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
        String loggedInUser = credentials.getUsername();
        mRealm.close();

        String str = "", getquery = "";

        String storesOffline = gettypemasterstring(projectid,"VisitorStore","No");
        boolean reloadstore = false;
        if(storesOffline.equalsIgnoreCase("Yes")){
            reloadstore = true;

            getquery = "SELECT * from \t" +
                    "( " +
                    "SELECT Distinct storecode, storename from CALLCYCLE_"+projectid+"  " +
                    "WHERE " +
                    "route<>'ADD NEW STORE' and fuseraccountid = '"+userAccountId+"'  " +
                    "and UPPER(call_type) = 'TODAY' or UPPER(call_type) = 'PENDING' " +
                    ") WHERE storecode in " +
                    "( SELECT Distinct storeCode FROM SMReference  where projectid = '"+projectid+"'  and userid = '"+ loggedInUser +"' and Date(responsedate) = Date('now','localtime') and (status <> '0' or  status is null)" +
                    ")";
        }
        if (!reloadstore) {

            String reloadStores = gettypemasterstring(projectid, "VisitorReloadStores", "No");
            if (reloadStores.equalsIgnoreCase("Yes")) {
                // call cycle stores of this account that also appear in the question table
                getquery = "SELECT Distinct storecode, storename from CALLCYCLE_" + projectid +" WHERE route<>'ADD NEW STORE'  and fuseraccountid = '"+userAccountId+"'" +
                        " AND storecode IN (select distinct storecode from QUESTION_"+projectid+" where fuseraccountid = '"+userAccountId+"' )";
            } else {
                // all stores from the call cycle table
                getquery = " SELECT DISTINCT storecode, storename FROM CALLCYCLE_"+projectid+"  WHERE storecode IS NOT NULL  AND storecode <> '' ";
            }
        }
        Cursor cursor = dbHelper.getCursor(getquery);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while(!cursor.isAfterLast()) {
                str = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
                storecodesByName.put(cursor.getString(cursor.getColumnIndexOrThrow("storename")), str);
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();

        return storecodesByName;
    }

    public ArrayList<String> getOrganizations(String projectid) {

        ArrayList<String> organizations = new ArrayList<>();

        if(com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(projectid) && !projectid.equalsIgnoreCase("null")){
            String getquery = "Select Distinct val from TYPE_"+projectid+" where typ='Visitor' order by CAST(sort_order AS INTEGER)";
            Cursor cursor = dbHelper.getCursor(getquery);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while(!cursor.isAfterLast()) {
                    String org = cursor.getString(cursor.getColumnIndex("val"));
                    organizations.add(org);
                    cursor.moveToNext();
                }
            }
            if (cursor != null)
                cursor.close();
        }
        return organizations;
    }

    public ArrayList<String> getChannels(String projectid){

        ArrayList<String> channels = new ArrayList<>();

        if(com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(projectid) && !projectid.equalsIgnoreCase("null")){
            String getquery = "Select Distinct val from TYPE_"+projectid+" where typ='VisitorChannels' order by CAST(sort_order AS INTEGER)";
            Cursor cursor = dbHelper.getCursor(getquery);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while(!cursor.isAfterLast()) {
                    String channel = cursor.getString(cursor.getColumnIndex("val"));
                    channels.add(channel);
                    cursor.moveToNext();
                }
            }
            if (cursor != null)
                cursor.close();
        }
        return channels;
    }

    public String getUsedOrgFor(String employeeId, String storecode, String userId, String employeeName, String projectId) {
        String designation = "";
        String getquery = "Select distinct designation From SMVisitor  Where employeeid='"+escapeLiteral(employeeId)+"' And storecode='"+escapeLiteral(storecode)+"' And projectid='"+escapeLiteral(projectId)+"' And userId='"+escapeLiteral(userId)+"' And date(timestamp)=date('now','localtime')";
        if(employeeId==null || (employeeId!=null && employeeId.length()<=0))
            getquery =  getquery+" And employeename='"+escapeLiteral(employeeName)+"'";

        Cursor cursor = dbHelper.getCursor(getquery);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            designation= cursor.getString(cursor.getColumnIndexOrThrow("designation"));
        }
        if (cursor != null)
            cursor.close();
        return designation;
    }

    public boolean isVisitorPhotoAvailableNew(int photoId, String employeeId, String userId, String storecode, String employeeName, String projectId) {
        boolean flag =false;
        String getquery = "Select * From SMVisitor  Where imageid='"+photoId+"' And employeeid='"+escapeLiteral(employeeId)+"' And storecode='"+escapeLiteral(storecode)+"' And projectid='"+escapeLiteral(projectId)+"' And userid='"+escapeLiteral(userId)+"' And date(timestamp)=date('now','localtime')";
        if(employeeId==null || (employeeId!=null && employeeId.length()<=0))
            getquery =  getquery+" And employeename='"+escapeLiteral(employeeName)+"'";

        Cursor cursor = dbHelper.getCursor(getquery);
        if (cursor.getCount() > 0) {
            flag= true;
        }
        if (cursor != null)
            cursor.close();
        return flag;
    }

    public long insertVisitorDataNew(String userId,
                                     String projectId,String imageId,String storeCode,String employeeId,
                                     String employeeName,String designation, byte[] photoByteArray, String timestamp,
                                     String absImageName, String latitude, String longitude, String sync, String blobsync, String status,
                                     String gpstype, String visittype, String remark, String channel, boolean isInternetConnection){

        long result =0;
        String f1 = "userid", f2 = "projectid", f3 = "imageid", f4 = "storecode", f5 = "employeeid", f6 = "employeename", f7 = "designation", f8 = "imagename", f9 = "timestamp", f10 = "latitude", f11 = "longitude", f12 =
                "sync", f13 = "blobsync", f14 = "status", f15 = "gpstype", f16 = "visittype", f17 = "remark", f18 = "channel", f20 = "batchid";

        String eid;
        String etxt;
        String rtxt;
        try {
            eid = employeeId.replace("'", "");
            eid = eid.trim().replace("\"", "");
            eid = eid.trim().replace("~", "");
            eid = eid.trim().replace("^", "").trim();

            etxt = employeeName.replace("'", "");
            etxt = etxt.trim().replace("\"", "");
            etxt = etxt.trim().replace("~", "");
            etxt = etxt.trim().replace("^", "").trim();

            rtxt = remark.replace("'", "");
            rtxt = rtxt.trim().replace("\"", "");
            rtxt = rtxt.trim().replace("~", "");
            rtxt = rtxt.trim().replace("^", "").trim();
        }
        catch (Exception localException){
            return 0L;
        }

        ContentValues localContentValues = new ContentValues();
        localContentValues.put(f1, userId);
        localContentValues.put(f2, projectId);
        localContentValues.put(f3, imageId);
        localContentValues.put(f4, storeCode);
        localContentValues.put(f5, eid);
        localContentValues.put(f6, etxt);
        localContentValues.put(f7, designation);
        localContentValues.put(f8, absImageName);
        localContentValues.put(f9, timestamp);
        localContentValues.put(f10, latitude);
        localContentValues.put(f11, longitude);
        localContentValues.put(f12, sync);
        localContentValues.put(f13, blobsync);
        localContentValues.put(f14, status);
        localContentValues.put(f15, gpstype);
        localContentValues.put(f16, visittype);
        localContentValues.put(f17, rtxt);
        localContentValues.put(f18, channel);
        localContentValues.put(f20, "");

        if(isInternetConnection == true)
        {
            if (checkVisitorDetailsName(userId, projectId, storeCode, imageId, etxt, visittype))
                result = dbHelper.update("SMVisitor", localContentValues, "userid=? And storecode=? And employeename=? AND visittype = ? AND imageid=? AND channel=?",
                        new String[]{String.valueOf(userId), String.valueOf(storeCode), String.valueOf(etxt), String.valueOf(visittype), String.valueOf(imageId), String.valueOf(channel)});
            else
                result = dbHelper.insert("SMVisitor" , localContentValues);
        }
        else{
            if (checkVisitorDetails(userId, projectId, storeCode, imageId, eid, visittype))
                result = dbHelper.update("SMVisitor", localContentValues, "userid=? And storecode=? And employeeid=? AND visittype = ? AND imageid=? AND channel=?",
                        new String[]{String.valueOf(userId), String.valueOf(storeCode), String.valueOf(eid), String.valueOf(visittype), String.valueOf(imageId), String.valueOf(channel)});
            else
                result = dbHelper.insert("SMVisitor" , localContentValues);
        }

        return result;
    }

    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * String.valueOf turns null into the text "null", so a null argument is matched as the quoted
     * string 'null', not as SQL NULL. Single quotes are doubled and the result is wrapped in
     * quotes, e.g. O'Brien becomes 'O''Brien' and the number 2 becomes '2'.
     */
    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Compares the name argument against the employeeid column and has no date filter, so a
     * matching row from any day counts.
     */
    public boolean checkVisitorDetails(String userid, String projectid, String storecode, String imageid, String name, String visitType) {
        String sql = "select * from SMVisitor where " + "userid=" + sqlValue(userid) + "  AND " + "storecode=" + sqlValue(storecode) + "  AND " + "employeeid=" + sqlValue(name) + "  AND " + "projectid=" + sqlValue(projectid) + "  AND " + "imageid = " + sqlValue(imageid) + "  AND " + "visittype = " + sqlValue(visitType) + " ";
        Cursor cursor = dbHelper.getCursor(sql);
        boolean result = cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Same as checkVisitorDetails but compares the name argument against employeename instead of
     * employeeid.
     */
    public boolean checkVisitorDetailsName(String userid, String projectid, String storecode, String imageid, String name, String visitType) {
        String sql = "select * from SMVisitor where " + "userid=" + sqlValue(userid) + "  AND " + "storecode=" + sqlValue(storecode) + "  AND " + "employeename=" + sqlValue(name) + "  AND " + "projectid=" + sqlValue(projectid) + "  AND " + "imageid = " + sqlValue(imageid) + "  AND " + "visittype = " + sqlValue(visitType) + " ";
        Cursor cursor = dbHelper.getCursor(sql);
        boolean result = cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Returns today's newest row for this image, project, user, employee and store. If nothing
     * matches, it returns an empty SMVisitMaster rather than null, so callers must check its
     * fields.
     */
    public SMVisitMaster getVisitMasterForEmpId(int imageID, String projextid, String userid, String empID, String storecode) {

        SMVisitMaster visitMaster = new SMVisitMaster();
        // imageID is an int and is inserted unquoted. The subquery repeats every outer filter so
        // that Max(timestamp) is taken over the same rows, and LIMIT 1 keeps one row when two rows
        // share that timestamp.
        String sql = "" +
                "Select * " +
                "From SMVisitor " +

                " Where imageid= " + imageID + " " +
                "And projectid= " + sqlValue(projextid) + " " +
                "And userid= " + sqlValue(userid) + " " +
                "And employeeid= " + sqlValue(empID) + " " +
                "And storecode = " + sqlValue(storecode) + " " +
                "And date(timestamp)=date('now','localtime') " +

                "And timestamp = " +
                " ( " +
                " Select Max(timestamp) " +
                "    From SMVisitor " +

                "    Where imageid=" + imageID + " " +
                "    And projectid= " + sqlValue(projextid) + " " +
                "    And userid= " + sqlValue(userid) + " " +
                "    And employeeid=" + sqlValue(empID) + " " +
                "   And storecode = " + sqlValue(storecode) + " " +
                "    And date(timestamp)=date('now','localtime') " +
                " ) " +

                " LIMIT 1 ";

        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // LIMIT 1 means this loop runs at most once.
            while (!cursor.isAfterLast()) {

                visitMaster.setUserid(cursor.getString(cursor.getColumnIndexOrThrow("userid")));
                visitMaster.setProjectid(cursor.getString(cursor.getColumnIndexOrThrow("projectid")));
                visitMaster.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                visitMaster.setEmployee_id(cursor.getString(cursor.getColumnIndexOrThrow("employeeid")));
                visitMaster.setEmployee_name(cursor.getString(cursor.getColumnIndexOrThrow("employeename")));
                visitMaster.setOrganization(cursor.getString(cursor.getColumnIndexOrThrow("designation")));
                visitMaster.setSnap(cursor.getBlob(cursor.getColumnIndexOrThrow("snap")));
                visitMaster.setImagename(cursor.getString(cursor.getColumnIndexOrThrow("imagename")));
                visitMaster.setTime_stamp(cursor.getString(cursor.getColumnIndexOrThrow("timestamp")));
                visitMaster.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
                visitMaster.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
                visitMaster.setSync(cursor.getString(cursor.getColumnIndexOrThrow("sync")));
                visitMaster.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("remark")));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return visitMaster;
    }

    /**
     * Same as the overload above but without the imageid filter, so the newest row of any image
     * type today is returned.
     */
    public SMVisitMaster getVisitMasterForEmpId(String projextid, String userid, String empID, String storecode) {

        SMVisitMaster visitMaster = new SMVisitMaster();
        String sql = "" +
                "Select * From SMVisitor  Where  employeeid= " + sqlValue(empID) + " " +
                "  And date(timestamp)=date('now','localtime') And projectid = " + sqlValue(projextid) + " " +
                " And userid= " + sqlValue(userid) + " And storecode = " + sqlValue(storecode) + " " +

                " And timestamp =  " +
                " ( Select Max(timestamp) From SMVisitor  " +
                " Where employeeid=" + sqlValue(empID) + " And projectid = " + sqlValue(projextid) + " And userid= " + sqlValue(userid) + " And storecode = " + sqlValue(storecode) + " " +
                " And date(timestamp)=date('now','localtime') ) " +

                " LIMIT 1 ";

        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                visitMaster.setUserid(cursor.getString(cursor.getColumnIndexOrThrow("userid")));
                visitMaster.setProjectid(cursor.getString(cursor.getColumnIndexOrThrow("projectid")));
                visitMaster.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                visitMaster.setEmployee_id(cursor.getString(cursor.getColumnIndexOrThrow("employeeid")));
                visitMaster.setEmployee_name(cursor.getString(cursor.getColumnIndexOrThrow("employeename")));
                visitMaster.setOrganization(cursor.getString(cursor.getColumnIndexOrThrow("designation")));
                visitMaster.setSnap(cursor.getBlob(cursor.getColumnIndexOrThrow("snap")));
                visitMaster.setImagename(cursor.getString(cursor.getColumnIndexOrThrow("imagename")));
                visitMaster.setTime_stamp(cursor.getString(cursor.getColumnIndexOrThrow("timestamp")));
                visitMaster.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
                visitMaster.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
                visitMaster.setSync(cursor.getString(cursor.getColumnIndexOrThrow("sync")));
                visitMaster.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("remark")));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return visitMaster;
    }

    /**
     * The storecode argument filters visittype, not the store. The filter is skipped when it is
     * null or the text "null" in any case, and the comparison ignores case, e.g. "in" matches
     * "IN".
     */
    public int getVistorsCount(String projId, String userid, String storecode) {

        int count = 0;
        String sql = "" +
                "Select COUNT(*) from SMVisitor " +
                " WHERE DATE(timestamp) = DATE('now', 'localtime') " +
                " AND projectid = " + sqlValue(projId) + " " +
                " AND userid = " + sqlValue(userid) + " ";

        if (storecode != null && !storecode.trim().equalsIgnoreCase("null"))
            sql = sql + " AND Upper(visittype) = Upper(" + sqlValue(storecode) + ")  ";

        Cursor cursor = dbHelper.getCursor(sql);
        // COUNT(*) always returns one row, so count is 0 when no visitor matches.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    /**
     * Pairs today's IN rows (imageid '1') with OUT rows (imageid '2') for the same employee and
     * store. The left join keeps employees who have not checked out; their outTime and outsnapname
     * are null. sync is taken from the IN row.
     */
    public ArrayList<SMVisitMaster> getDistinctVistitorsNew(String projId, String userid, String storecode) {

        ArrayList<SMVisitMaster> arrayList = new ArrayList<>();

        // When an employee has several IN or OUT rows today, the group by returns one row per
        // employee and store, and the non-grouped columns come from one row of that group.
        String sql = " select " +
                "employeeid,employeename, designation,storecode,inTime,outTime, sync, insnapname, outsnapname " +
                " from ( select a.employeeid,a.employeename, a.designation,a.storecode,a.timestamp as inTime,b.timestamp as outTime, a.sync , a.imagename as insnapname , b.imagename as outsnapname  from " +
                " ( select employeeid ,employeename, designation,storecode, timestamp,imageid, sync, imagename  from  SMVisitor  where imageid='1' " +
                " AND DATE(timestamp) = DATE('now', 'localtime')" +
                " AND projectid = " + sqlValue(projId) +
                " AND userid = " + sqlValue(userid) + " " +
                " AND Upper(visittype) = 'IN' ) a " +

                "  left join " +

                " ( select employeeid ,employeename, designation,storecode, timestamp,imageid, sync, imagename  from  SMVisitor  where imageid='2' " +
                " AND DATE(timestamp) = DATE('now', 'localtime') " +
                " AND projectid = " + sqlValue(projId) + " " +
                " AND userid = " + sqlValue(userid) + " " +
                " AND Upper(visittype) = 'OUT' ) b " +

                "  on a.employeeid=b.employeeid  and a.storecode=b.storecode  )" +
                " k group by employeename,employeeid, storecode,designation";

        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMVisitMaster master = new SMVisitMaster();
                master.setEmployee_id(cursor.getString(cursor.getColumnIndexOrThrow("employeeid")));
                master.setEmployee_name(cursor.getString(cursor.getColumnIndexOrThrow("employeename")));
                master.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                master.setOrganization(cursor.getString(cursor.getColumnIndexOrThrow("designation")));
                master.setSync(cursor.getString(cursor.getColumnIndexOrThrow("sync")));
                master.inImageName = cursor.getString(cursor.getColumnIndexOrThrow("insnapname"));
                master.outImageName = cursor.getString(cursor.getColumnIndexOrThrow("outsnapname"));
                master.inTime = cursor.getString(cursor.getColumnIndexOrThrow("inTime"));
                master.outTime = cursor.getString(cursor.getColumnIndexOrThrow("outTime"));
                arrayList.add(master);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }

    /**
     * imageid goes through sqlValue, so it is compared as quoted text, e.g. 1 becomes '1'.
     */
    public boolean isVisitorPhotoAvailableNew(String projectid, int imageid, String employeeId, String userId, String storecode, String empName) {

        String sql = "Select * " +
                "From SMVisitor " +
                " Where imageid=" + sqlValue(imageid) + " " +
                "And employeeid=" + sqlValue(employeeId) + " " +
                "And projectid=" + sqlValue(projectid) + " " +
                "And userid=" + sqlValue(userId) + " " +
                "And storecode=" + sqlValue(storecode) + " " +
                "And date(timestamp)=date('now','localtime')";

        // The employee name filter is added only when employeeId is null or empty, so a known
        // employee id alone decides the match.
        if (employeeId == null || (employeeId != null && employeeId.length() <= 0))
            sql = sql + " And employeename=" + sqlValue(empName);

        Cursor cursor = dbHelper.getCursor(sql);
        boolean result = cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Returns 0 when no row matches today. The name argument is compared against employeeid. When
     * several rows match, the _id of the first row returned is used.
     */
    public int getID(String userid, String projectid, String storecode, String imageid, String name, String visitType) {
        int count = 0;
        String sql = "" +
                "select _id from SMVisitor " +
                "where " +
                "userid=" + sqlValue(userid) + "  AND " +
                "projectid=" + sqlValue(projectid) + "  AND " +
                "storecode=" + sqlValue(storecode) + "  AND " +
                "employeeid=" + sqlValue(name) + "  AND " +
                "imageid = " + sqlValue(imageid) + "  " +
                "And date(timestamp)=date('now','localtime')";

        // visittype is filtered only when a non-empty visitType is given.
        if (visitType != null && visitType.length() > 0)
            sql = sql + " AND visittype = " + sqlValue(visitType) + " ";

        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        }
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    /**
     * The column is added only when the table exists and does not already have it, so repeated
     * calls make no further changes. SQLite requires a non-null default when adding a NOT NULL
     * column, and existing rows take the value 1.
     */
    public void createisEnable(String userId) {
        if (tableExists("CALLCYCLE_" + userId)) {
            if (!fieldExist("CALLCYCLE_" + userId, "isenable")) {
                ArrayList<String> newField = new ArrayList<String>();
                ArrayList<String> newFieldParameter = new ArrayList<>();
                newField.add("isenable");
                newFieldParameter.add("integer NOT NULL DEFAULT 1");
                dbHelper.alterTable("CALLCYCLE_" + userId, newField, newFieldParameter);
            }
        }
    }

    /**
     * Same check as createisEnable. Existing rows start with isviewtask 0.
     */
    public void createisViewTask(String userId) {
        if (tableExists("CALLCYCLE_" + userId)) {
            if (!fieldExist("CALLCYCLE_" + userId, "isviewtask")) {
                ArrayList<String> newField = new ArrayList<String>();
                ArrayList<String> newFieldParameter = new ArrayList<>();
                newField.add("isviewtask");
                newFieldParameter.add("integer NOT NULL DEFAULT 0");
                dbHelper.alterTable("CALLCYCLE_" + userId, newField, newFieldParameter);
            }
        }
    }

    /**
     * Same as createisEnable, applied to the CALLPLANNER_ table of this user.
     */
    public void createisEnableForCallPlanner(String userId) {
        if (tableExists("CALLPLANNER_" + userId)) {
            if (!fieldExist("CALLPLANNER_" + userId, "isenable")) {
                ArrayList<String> newField = new ArrayList<String>();
                ArrayList<String> newFieldParameter = new ArrayList<>();
                newField.add("isenable");
                newFieldParameter.add("integer NOT NULL DEFAULT 1");
                dbHelper.alterTable("CALLPLANNER_" + userId, newField, newFieldParameter);
            }
        }
    }

    /**
     * Same as createisViewTask, applied to the CALLPLANNER_ table of this user.
     */
    public void createisViewTaskForCallPlanner(String userId) {
        if (tableExists("CALLPLANNER_" + userId)) {
            if (!fieldExist("CALLPLANNER_" + userId, "isviewtask")) {
                ArrayList<String> newField = new ArrayList<String>();
                ArrayList<String> newFieldParameter = new ArrayList<>();
                newField.add("isviewtask");
                newFieldParameter.add("integer NOT NULL DEFAULT 0");
                dbHelper.alterTable("CALLPLANNER_" + userId, newField, newFieldParameter);
            }
        }
    }

    /**
     * True when any store in the project has a rejection with reason "Start", in any case and on
     * any day.
     */
    public boolean isStartAvailableInRejection(String projectid) {
        String sql = "Select Distinct storeCode " +
                "From SMRejection " +
                "Where Lower(reason) = Lower('Start') " +
                "And projectId=" + sqlValue(projectid);

        boolean result;
        Cursor cursor = dbHelper.getCursor(sql);
        result = cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Returns {0.0, 0.0} when no row has a usable value. Blank, "null" and "-" are skipped so that
     * parseDouble does not receive them. When the store has several distinct pairs, the last row
     * read wins.
     */
    public double[] getStoreLocation(String store, String userid) {
        double[] latlong = new double[2];
        String sql = "select Distinct latitude,longitude from CALLCYCLE_" + userid + " where storecode=" + sqlValue(store);
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                if (cursor.getColumnIndexOrThrow("latitude") != -1) {
                    if (cursor.getString(cursor.getColumnIndexOrThrow("latitude")) != null && !cursor.getString(cursor.getColumnIndexOrThrow("latitude")).equalsIgnoreCase("") && !cursor.getString(cursor.getColumnIndexOrThrow("latitude")).equalsIgnoreCase("null") && !cursor.getString(cursor.getColumnIndexOrThrow("latitude")).equalsIgnoreCase("-")) {
                        latlong[0] = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
                    }
                }

                if (cursor.getColumnIndexOrThrow("longitude") != -1) {
                    if (cursor.getString(cursor.getColumnIndexOrThrow("longitude")) != null && !cursor.getString(cursor.getColumnIndexOrThrow("longitude")).equalsIgnoreCase("") && !cursor.getString(cursor.getColumnIndexOrThrow("longitude")).equalsIgnoreCase("null") && !cursor.getString(cursor.getColumnIndexOrThrow("longitude")).equalsIgnoreCase("-")) {
                        latlong[1] = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
                    }
                }
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return latlong;
    }

    /**
     * responseDate is a column name. It is inserted as it stands, and the same name is used to
     * read the result. salesType is placed inside IN (...) as it stands, so the caller passes an
     * already quoted list, e.g. '1','2'. The date filter always uses the responseDate column, not
     * the argument.
     */
    public String getResponseFromSales(String responseDate, String projectId, String storeCode, String transactionId, String salesType) {
        String response = "";

        String sql = "Select " + responseDate + " from SMSales where projectId=" + sqlValue(projectId) + " And storeCode=" + sqlValue(storeCode) + " " +
                "And ticketNo=" + sqlValue(transactionId) + " And salesType IN (" + salesType + ") And date(responseDate)=date('now','localtime')";

        Cursor cursor = dbHelper.getCursor(sql);
        // Returns "" when no row matches. Otherwise only the first row is read.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            response = cursor.getString(cursor.getColumnIndexOrThrow(responseDate));
        }
        if (cursor != null) {
            cursor.close();
        }
        return response;
    }

    /**
     * SUM always yields one row. With no matching rows it is NULL, so this returns null rather
     * than "".
     */
    public String getResponseFromSalesCCS(String responseDate, String projectId, String storeCode, String transactionId, String salesType) {

        String response = "";

        // The sum is aliased to the column name so that the lookup by responseDate below finds it.
        String sql = "Select SUM(" + responseDate + ") as " + responseDate + " from SMSales where projectId=" + sqlValue(projectId) + " " +
                "And storeCode=" + sqlValue(storeCode) + " " +
                "And ticketNo=" + sqlValue(transactionId) + " " +
                "And salesType=" + sqlValue(salesType) + " " +
                "And date(responseDate)=date('now','localtime')";

        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            response = cursor.getString(cursor.getColumnIndexOrThrow(responseDate));
        }
        if (cursor != null) {
            cursor.close();
        }
        return response;
    }

    /**
     * The userid argument is matched against loginid. The inner query keeps the earliest response
     * per userid and date. The outer query shows that earliest datetime as the date when it falls
     * on the stored date, and the stored date otherwise. sync is 1 when the summed sync of the
     * group is 1 or more.
     */
    public ArrayList<SMAttendanceModel> getTodaysAttendance(String userid ,String projectid) {
        ArrayList<SMAttendanceModel> rejectionMasterArrayList = new ArrayList<>();
        new SMAttendanceModel();

        String sql = " Select userid,case when date(Min(Datetime(responsedate)))=date then Min(Datetime(responsedate))else date end as date,projectid,name,loginid,attendance,latitude,longitude,case when (sum(sync)>=1) then 1 else 0 end as sync , Min(Datetime(responsedate)) as responsedate " +
                " From " +
                " (" +
                " Select 1 as ind,b.userid As userid,b.date,b.projectid, b.name,b.loginid,b.attendance,b.latitude,b.longitude,b.sync as sync,Min(Datetime(b.responsedate)) as responsedate  " +
                " from SMAttendance b " +
                " where loginid =" + sqlValue(userid) + " AND projectid = " + sqlValue(projectid) + " And date(responsedate)=date('now','localtime') " +
                " Group by b.userid,b.date" +
                " )k group by userid,date ";

        Log.d("ContentValues", "getTodaysAttendance:sql  " + sql);

        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMAttendanceModel model = new SMAttendanceModel() ;

                model.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                model.setLoginid(cursor.getString(cursor.getColumnIndexOrThrow("loginid")));
                model.setUserid(cursor.getString(cursor.getColumnIndexOrThrow("userid")));
                model.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                model.setAttendance(cursor.getString(cursor.getColumnIndexOrThrow("attendance")));
                model.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
                model.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
                model.setResponsedate(cursor.getString(cursor.getColumnIndexOrThrow("responsedate")));

                model.setSync(cursor.getString(cursor.getColumnIndexOrThrow("sync")));

                Log.d("ContentValues", model.getDate()+"|"+model.getLoginid()+"|"+model.getUserid()+"|"+model.getAttendance()+"|"+model.getResponsedate());

                rejectionMasterArrayList.add(model);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return rejectionMasterArrayList;
    }

    public ArrayList<SMRejectionMaster> getTodaysStoreAttendanceUser(String tempTable, String userId) {
        ArrayList<SMRejectionMaster> rejectionMasterArrayList = new ArrayList<>();
        new SMRejectionMaster();

        // Returns the newest rejection today for each store in this user's call cycle. Subquery A
        // includes _id in its distinct, so a store listed several times in the call cycle does not
        // duplicate a rejection. Two rejections with the same newest responseDate both appear.
        String sql = "Select A.* " +
                "from " +
                "    ( " +
                "        select distinct A._id,a.storecode, a.reason, a.sync ,a.responseDate " +
                "        from SMRejection a inner join " +
                "        CALLCYCLE_" + userId + " b " +
                "        on a.storecode = b.storecode " +
                "        where date(a.responseDate)=date('now','localtime') " +
                "    )A " +
                "    Inner Join " +
                "        ( " +
                "            select distinct a.storecode, Max (a.responseDate) as responseDate " +
                "            from SMRejection a inner join " +
                "            CALLCYCLE_" + userId + " b " +
                "            on a.storecode = b.storecode " +
                "            where date(a.responseDate)=date('now','localtime') " +
                "            Group by a.storecode " +
                "        ) B " +
                "    on A.storecode = b.storecode    and a.responsedate = b.responsedate";

        Log.d("ContentValues", "getTodaysStoreAttendanceUser:sql  " + sql);

        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMRejectionMaster master = new SMRejectionMaster();
                master.storeCode = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
                master.reason = cursor.getString(cursor.getColumnIndexOrThrow("reason"));
                master.sync = cursor.getString(cursor.getColumnIndexOrThrow("sync"));
                rejectionMasterArrayList.add(master);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return rejectionMasterArrayList;
    }

    /**
     * Returns "" when the store is not in this user's call cycle. When several rows match, the
     * last row read wins.
     */
    public String getStoreName(String userId, String storeCode) {
        String storeName = "";
        String sql = "select storename from CALLCYCLE_" + userId + " where storecode=" + sqlValue(storeCode);
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                storeName = cursor.getString(cursor.getColumnIndexOrThrow("storename"));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return storeName;
    }

    /**
     * Both entries stay null when the store is not found. Values are returned as stored, without
     * parsing, and the last distinct pair read wins.
     */
    public String[] getLatLong(String userId, String storeCode) {
        String[] latLong = new String[2];
        String sql = "select distinct latitude,longitude from CALLCYCLE_" + userId + " where storecode=" + sqlValue(storeCode);
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                latLong[0] = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
                latLong[1] = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return latLong;
    }

    /**
     * Builds a double-quoted SQL identifier and doubles any inner double quote, e.g.
     * ("CALLCYCLE_", "12") gives "CALLCYCLE_12". A null suffix yields a table named with "null".
     */
    private static String quoteTable(String prefix, String suffix) {
        return "\"" + (prefix + suffix).replace("\"", "\"\"") + "\"";
    }

    public ArrayList<SMCallcycle> getCallCycleData(String date, String projectId) {
        ArrayList<SMCallcycle> callcycleList = new ArrayList<SMCallcycle>();
        Cursor cursor = null;
        // Empty projectId, or the text "null", returns an empty list without querying. date must
        // be non-null, because equalsIgnoreCase is called on it.
        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(projectId) && !projectId.equalsIgnoreCase("null")) {
            String query = "";
            String layout = gettypemasterstring(projectId, "SyncStatus", "No");
            // When the SyncStatus setting is "Yes", the call_type and empty-storecode filters of
            // the else branch are not applied.
            if (layout.equalsIgnoreCase("Yes")) {
                // Only stores that have a rejection entry for this project
                if (date.equalsIgnoreCase("all"))
                    query = "SELECT * FROM \t" +
                            "( select Distinct storecode, storename, call_date,beat,route from " + quoteTable("CALLCYCLE_", projectId) + ") where storecode in ( select Distinct storecode from SMRejection where projectId = " + quote(projectId) + " )";
                else
                    query = "SELECT * FROM \t" +
                            "( select Distinct storecode, storename, call_date,beat,route from " + quoteTable("CALLCYCLE_", projectId) + " WHERE route = " + quote(date) + ") where storecode in ( select Distinct storecode from SMRejection where projectId = " + quote(projectId) + " )";
            } else {
                // "all", in any case, skips the route filter. Otherwise the date argument is
                // compared against the route column, not call_date.
                if (date.equalsIgnoreCase("all"))
                    query = " SELECT DISTINCT storecode, storename, call_date,beat,route FROM " + quoteTable("CALLCYCLE_", projectId) + " WHERE storecode IS NOT NULL " +
                            " AND storecode <> '' AND UPPER(call_type) NOT IN('" + "PENDING".toUpperCase() + "','" + "NEXT DAY".toUpperCase() + "')";
                else
                    query = " SELECT DISTINCT storecode, storename, call_date,beat,route FROM " + quoteTable("CALLCYCLE_", projectId) + " WHERE storecode IS NOT NULL " +
                            " AND storecode <> '' AND UPPER(call_type) NOT IN('" + "PENDING".toUpperCase() + "','" + "NEXT DAY".toUpperCase() + "')" +
                            "  AND route = " + quote(date) + " ";
            }

            cursor = dbHelper.getCursor(query);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {

                    SMCallcycle callcycle = new SMCallcycle();
                    // getColumnIndexOrThrow throws IllegalArgumentException if the result set
                    // lacks the column.
                    callcycle.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                    callcycle.setStorename(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
                    callcycle.setDate(cursor.getString(cursor.getColumnIndexOrThrow("call_date")));
                    callcycle.setRoute(cursor.getString(cursor.getColumnIndexOrThrow("route")));
                    callcycleList.add(callcycle);
                    cursor.moveToNext();

                }
            }
            if (cursor != null)
                cursor.close();

        }
        return callcycleList;
    }

    /**
     * The argument is used as the table-name suffix for both CALLCYCLE_ and QUESTION_, not as a
     * date filter.
     */
    public ArrayList<SMCallcycle> getCallCycleDataReloaded(String date) {
        ArrayList<SMCallcycle> callcycleList = new ArrayList<SMCallcycle>();


        // Keeps only stores that appear in the matching QUESTION_ table. route<>'ADD NEW STORE'
        // also drops rows whose route is NULL.
        String query = "select * from " + quoteTable("CALLCYCLE_", date) + " where route<>'" + "ADD NEW STORE" +
                "'  and storecode in (select distinct storecode from " + quoteTable("QUESTION_", date) + ")";

        Cursor cursor = dbHelper.getCursor(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                SMCallcycle callcycle = new SMCallcycle();
                callcycle.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                callcycle.setStorename(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
                callcycle.setDate(cursor.getString(cursor.getColumnIndexOrThrow("call_date")));
                callcycle.setRoute(cursor.getString(cursor.getColumnIndexOrThrow("route")));
                callcycleList.add(callcycle);
                cursor.moveToNext();

            }
        }

        if (cursor != null)
            cursor.close();

        return callcycleList;
    }

    public ArrayList<SMSyncStatus> getVisitorSyncStatusStoreWise(String userId, String projectId) {
        ArrayList<SMSyncStatus> syncStatusList = new ArrayList<SMSyncStatus>();
        Cursor cursor = null;
        // The first union branch counts every row of the group as Ass; the second counts only
        // sync='1' rows as Sy. AG and CO both sum Ass, so completed always equals assigned.
        // Example: 5 rows today with 3 synced give AG=5, CO=5, SY=3.
        String query = " SELECT storecode as task,sum(Ass) as AG,sum(Ass) as CO, sum(Sy) as SY from (  select storecode ,imageid, count(*) as Ass, 0 as Sy from " +
                " SMVisitor where  Date(timestamp)=Date('now','localtime')  And userid=" + quote(userId) + "  AND projectid = " + quote(projectId) + "  group by storecode,imageid   " +
                "union   select storecode , imageid, 0 as Ass,count(*) as Sy from  SMVisitor where  Date(timestamp)=Date('now','localtime')  And userid=" + quote(userId) +
                "  And projectid = " + quote(projectId) + "  And sync='1'  group by storecode,imageid   ) group by storecode";

        Log.d("ContentValues", "getVisitorSyncStatusStoreWise query:" + query);
        cursor = dbHelper.getCursor(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                String task = cursor.getString(cursor.getColumnIndexOrThrow("task"));
                Log.d("ContentValues", "Task : " + task);

                // A group whose task is SQL NULL is skipped. The text "null" is also skipped
                // below.
                if (task != null) {
                    SMSyncStatus syncStatus = new SMSyncStatus();
                    syncStatus.setTask(task);
                    syncStatus.setAssigned(cursor.getString(cursor.getColumnIndexOrThrow("AG")));
                    syncStatus.setCompleted(cursor.getString(cursor.getColumnIndexOrThrow("CO")));
                    syncStatus.setSynced(cursor.getString(cursor.getColumnIndexOrThrow("SY")));

                    // Guards against a task stored as the text "null" as well as SQL NULL.
                    if (syncStatus.getTask() != null && !syncStatus.getTask().equalsIgnoreCase("null"))
                        syncStatusList.add(syncStatus);
                }
                cursor.moveToNext();

            }
        }
        if (cursor != null)
            cursor.close();

        return syncStatusList;
    }

    public ArrayList<SMSyncStatus> getWorkAllocationSyncStatus(String userId, String projectId, String date) {
        ArrayList<SMSyncStatus> syncStatusList = new ArrayList<SMSyncStatus>();
        Cursor cursor = null;
        // Groups by assignedtousername, so two users sharing a name are merged into one task.
        String query = " SELECT assignedtousername as task,sum(Ass) as AG,sum(Ass) as CO, sum(Sy) as SY from" +
                " (  select assignedtouserid,assignedtousername, count(*) as Ass, 0 as Sy from  SMWorkAllocation where " +
                " Date(responsedate)=Date('now','localtime')  And useraccountid=" + quote(userId) + "  AND projectid = " + quote(projectId) + "  AND date = " + quote(date) + "  group by assignedtousername " +
                " union  select assignedtouserid,assignedtousername, 0 as Ass, count(*) as Sy from" +
                " SMWorkAllocation where Date(responsedate)=Date('now','localtime') And useraccountid=" + quote(userId) + "  AND projectid = " + quote(projectId) + "  AND date = " + quote(date) + " " +
                " AND sync='1' group by assignedtousername " +
                " ) group by task";
        Log.d("ContentValues", "getWorkAllocationSyncStatus query 1 :" + query);
        cursor = dbHelper.getCursor(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String task = cursor.getString(cursor.getColumnIndexOrThrow("task"));
                Log.d("ContentValues", "Task : " + task);
                if (task != null) {
                    SMSyncStatus syncStatus = new SMSyncStatus();
                    syncStatus.setTask(task);
                    syncStatus.setAssigned(cursor.getString(cursor.getColumnIndexOrThrow("AG")));
                    syncStatus.setCompleted(cursor.getString(cursor.getColumnIndexOrThrow("CO")));
                    syncStatus.setSynced(cursor.getString(cursor.getColumnIndexOrThrow("SY")));
                    if (syncStatus.getTask() != null && !syncStatus.getTask().equalsIgnoreCase("null"))
                        syncStatusList.add(syncStatus);
                }
                cursor.moveToNext();

            }
        }
        if (cursor != null)
            cursor.close();

        return syncStatusList;
    }

    public ArrayList<SMSyncStatus> getWorkAllocationSyncStatus(String userId, String projectId) {
        ArrayList<SMSyncStatus> syncStatusList = new ArrayList<SMSyncStatus>();
        Cursor cursor = null;
        // Each work-allocation date becomes its own task row, counting today's responses for that
        // date.
        String query = " SELECT date as task,sum(Ass) as AG,sum(Ass) as CO, sum(Sy) as SY from" +
                " (  select date, count(*) as Ass, 0 as Sy from  SMWorkAllocation where" +
                " Date(responsedate)=Date('now','localtime') And useraccountid=" + quote(userId) + "  AND projectid = " + quote(projectId) + "  group by date " +
                "  union   select date, 0 as Ass, count(*) as Sy from  SMWorkAllocation where Date(responsedate)=Date('now','localtime') And useraccountid=" + quote(userId) +
                "  AND projectid = " + quote(projectId) + " AND sync='1' group by date" +
                "   ) group by task";
        Log.d("ContentValues", "getWorkAllocationSyncStatusStoreWise query:" + query);
        cursor = dbHelper.getCursor(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String task = cursor.getString(cursor.getColumnIndexOrThrow("task"));
                Log.d("ContentValues", "Task : " + task);
                if (task != null) {
                    SMSyncStatus syncStatus = new SMSyncStatus();
                    syncStatus.setTask(task);
                    syncStatus.setAssigned(cursor.getString(cursor.getColumnIndexOrThrow("AG")));
                    syncStatus.setCompleted(cursor.getString(cursor.getColumnIndexOrThrow("CO")));
                    syncStatus.setSynced(cursor.getString(cursor.getColumnIndexOrThrow("SY")));

                    if (syncStatus.getTask() != null && !syncStatus.getTask().equalsIgnoreCase("null"))
                        syncStatusList.add(syncStatus);
                }
                cursor.moveToNext();

            }
        }
        if (cursor != null)
            cursor.close();

        return syncStatusList;
    }

    public ArrayList<SMSyncStatus> getVisitorSyncStatusEmployeeWise(String userId, String storecode, String projectId) {
        ArrayList<SMSyncStatus> syncStatusList = new ArrayList<SMSyncStatus>();
        Cursor cursor = null;
        // In SQLite, concatenating with a NULL employeename or employeeid makes task NULL, and
        // such rows are dropped in the loop.
        String query = " SELECT storecode,imageid,(employeename||' ['||employeeid||'] ') as task,sum(Ass) as AG,sum(Ass) as CO, sum(Sy) as SY from" +
                "( select employeeid ,employeename,imageid, storecode , count(*) as Ass, 0 as Sy from SMVisitor " +
                "where Date(timestamp)=Date('now','localtime') And userid=" + quote(userId) + "  And projectid = " + quote(projectId) + "  And storecode=" + quote(storecode) + " " +
                "group by storecode,employeeid  union  select employeeid ,employeename,imageid, storecode ,  0 as Ass,count(*) as Sy from " +
                "SMVisitor where Date(timestamp)=Date('now','localtime') And userid=" + quote(userId) + "  And projectid = " + quote(projectId) + "  And " +
                "storecode=" + quote(storecode) + " And sync='1' group by storecode,employeeid  ) group by storecode,task";
        Log.d("ContentValues", "getVisitorSyncStatusEmployeeWise query:" + query);
        cursor = dbHelper.getCursor(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                String task = cursor.getString(cursor.getColumnIndexOrThrow("task"));
                Log.d("ContentValues", "Task : " + task);
                if (task != null) {
                    SMSyncStatus syncStatus = new SMSyncStatus();
                    syncStatus.setTask(task);
                    syncStatus.setAssigned(cursor.getString(cursor.getColumnIndexOrThrow("AG")));
                    syncStatus.setCompleted(cursor.getString(cursor.getColumnIndexOrThrow("CO")));
                    syncStatus.setSynced(cursor.getString(cursor.getColumnIndexOrThrow("SY")));
                    if (syncStatus.getTask() != null && !syncStatus.getTask().equalsIgnoreCase("null"))
                        syncStatusList.add(syncStatus);
                }
                cursor.moveToNext();

            }
        }

        if (cursor != null)
            cursor.close();

        return syncStatusList;
    }

    public ArrayList<SMSyncStatus> getVisitorSyncStatusINOUTWise(String userId, String storecode, String employeeid, String projectId) {

        ArrayList<SMSyncStatus> syncStatusList = new ArrayList<SMSyncStatus>();
        Cursor cursor = null;
        // The employeeid argument is matched as '[id]' inside it, so a label shaped like the
        // employee-wise task, e.g. "Name [E7] ", selects rows whose employeeid is E7. Any imageid
        // other than '1', null included, is labelled OUT.
        String query = " SELECT storecode,employeename||' ['||employeeid||'] '||(CASE WHEN imageid = '1' Then '( IN )' Else '( OUT )' END) as task," +
                "sum(Ass) as AG,sum(Ass) as CO, sum(Sy) as SY from( select employeeid, imageid,employeename, storecode, count(*) as Ass, 0 as Sy from SMVisitor " +
                "where Date(timestamp)=Date('now','localtime') And userid=" + quote(userId) + "  And projectid = " + quote(projectId) + "  And " +
                "storecode=" + quote(storecode) + " And " + quote(employeeid) + " like '%['||employeeid||']%' group by storecode, employeeid, imageid " +
                "union  select employeeid, imageid,employeename, storecode, 0 as Ass,count(*) as Sy from " +
                "SMVisitor where Date(timestamp)=Date('now','localtime') And userid=" + quote(userId) + "  And projectid = " + quote(projectId) + "  And " +
                "storecode=" + quote(storecode) + " And " + quote(employeeid) + " like '%['||employeeid||']%' And sync='1' group by storecode, employeeid, imageid ) group by storecode,task";
        Log.d("ContentValues", "getVisitorSyncStatusINOUTWise query:" + query);

        cursor = dbHelper.getCursor(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String task = cursor.getString(cursor.getColumnIndexOrThrow("task"));
                Log.d("ContentValues", "Task : " + task);

                if (task != null) {
                    SMSyncStatus syncStatus = new SMSyncStatus();
                    syncStatus.setTask(task);
                    syncStatus.setAssigned(cursor.getString(cursor.getColumnIndexOrThrow("AG")));
                    syncStatus.setCompleted(cursor.getString(cursor.getColumnIndexOrThrow("CO")));
                    syncStatus.setSynced(cursor.getString(cursor.getColumnIndexOrThrow("SY")));

                    if (syncStatus.getTask() != null && !syncStatus.getTask().equalsIgnoreCase("null"))
                        syncStatusList.add(syncStatus);
                }
                cursor.moveToNext();

            }
        }
        if (cursor != null)
            cursor.close();

        return syncStatusList;
    }

    // Returns true when the table holds at least one row still waiting to be synced
    public boolean isSmartSyncAvl(String userId, String tablename, String storecode, String additionalFilter) {

        // Only existence matters, so every branch ends in limit 1. A sync value of NULL counts as
        // pending, the same as '0'. storecode is matched with LIKE, so a caller may pass a pattern
        // such as '%'.
        boolean isSyncAvailable = false;

        // A missing table means nothing to sync, so this returns false before any query is built.
        boolean tableExists = tableExists(tablename);
        if (!tableExists) {
            isSyncAvailable = false;
            return isSyncAvailable;
        }

        String query = "";

        if (tablename.equalsIgnoreCase("SMRejection")) {
            query = " where (sync='0' OR sync is null) AND userid=" + quote(userId) + " AND " +
                    "storecode like " + quote(storecode) + " limit 1";
        } else if (tablename.equalsIgnoreCase("SMResponse")) {
            query = " where (sync='0' OR sync is null) AND userid=" + quote(userId) + " AND " +
                    "storecode like " + quote(storecode) + " AND status='1' ";
            // additionalFilter is appended as raw SQL after AND. Empty or the text "null" leaves
            // it out.
            if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(additionalFilter)
                    && !additionalFilter.equalsIgnoreCase("null"))
                query = query + " AND " + additionalFilter;

            query = query + " limit 1 ";

        } else if (tablename.equalsIgnoreCase("SMWorkAllocation")) {
            // SMWorkAllocation matches the user on useraccountid and ignores storecode.
            query = " where (sync='0' OR sync is null) AND useraccountid=" + quote(userId) +
                    " limit 1";
        } else if (tablename.equalsIgnoreCase("SMSnap")) {
            query = " where (sync='0' OR sync is null or blobsync='0' or blobsync is null) AND userid=" + quote(userId) + " AND " +
                    "storecode like " + quote(storecode) + " AND status='1' limit 1 ";
        } else if (tablename.equalsIgnoreCase("SMAttendance")) {
            // A row is also pending when it has a snap_name and its snap_sync is not done. This
            // overload does not filter SMAttendance by userid; the five-argument one does.
            query = " where (sync='0' OR sync is null " +
                    "or (case when snap_name is not null AND snap_name <> '' then (snap_sync='0' or snap_sync is null) else 1=0 end)" +
                    ") AND storecode like " + quote(storecode) + "  limit 1 ";
        } else if (tablename.equalsIgnoreCase("SMDocument")) {
            query = " where (sync='0' OR sync is null) AND fuseraccountid=" + quote(userId) +
                    " limit 1 ";
        } else if (tablename.equalsIgnoreCase("SMCallPlanner")) {
            query = " where (sync='0' OR sync is null) AND userid=" + quote(userId) + " AND " +
                    "storecode like " + quote(storecode) + " AND status='1' limit 1";
        } else
            query = " where (sync='0' OR sync is null) AND userid=" + quote(userId) + " AND " +
                    "storecode like " + quote(storecode) + " AND status='1' limit 1 ";
        // The table name is concatenated without quoting. It must be a plain identifier, since it
        // is only compared case-insensitively above.
        query = "select * from " + tablename + query;

        Cursor cursor = null;
        try {

            cursor = dbHelper.getCursor(query);

            if (cursor.getCount() > 0)
                isSyncAvailable = true;

        } catch (Exception e) {
            // Any query failure is swallowed, and the method then reports false.
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return isSyncAvailable;
    }

    // Same as above, with an extra filter applied to rejection rows
    public boolean isSmartSyncAvl(String userId, String tablename, String storecode, String additionalFilter, String additionalNotOR) {

        // additionalNotOR is applied only to SMRejection and additionalFilter only to SMResponse.
        // Every other table behaves as in the four-argument overload, except SMAttendance, which
        // here also filters by userid.
        boolean isSyncAvailable = false;

        boolean tableExists = tableExists(tablename);
        if (!tableExists) {
            isSyncAvailable = false;
            return isSyncAvailable;
        }

        String query = "";

        if (tablename.equalsIgnoreCase("SMRejection")) {
            query = " where (sync='0' OR sync is null) AND userid=" + quote(userId) + " AND " +
                    "storecode like " + quote(storecode) + " ";
            if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(additionalNotOR)
                    && !additionalNotOR.equalsIgnoreCase("null"))
                query = query + " AND " + additionalNotOR;

            query = query + " limit 1 ";

        } else if (tablename.equalsIgnoreCase("SMResponse")) {
            query = " where (sync='0' OR sync is null) AND userid=" + quote(userId) + " AND " +
                    "storecode like " + quote(storecode) + " AND status='1' ";
            if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(additionalFilter)
                    && !additionalFilter.equalsIgnoreCase("null"))
                query = query + " AND " + additionalFilter;

            query = query + " limit 1 ";

        } else if (tablename.equalsIgnoreCase("SMWorkAllocation")) {
            query = " where (sync='0' OR sync is null) AND useraccountid=" + quote(userId) +
                    " limit 1";
        } else if (tablename.equalsIgnoreCase("SMSnap")) {
            query = " where (sync='0' OR sync is null or blobsync='0' or blobsync is null) AND userid=" + quote(userId) + " AND " +
                    "storecode like " + quote(storecode) + " AND status='1' limit 1 ";
        } else if (tablename.equalsIgnoreCase("SMAttendance")) {
            query = " where (sync='0' OR sync is null " +
                    "or (case when snap_name is not null AND snap_name <> '' then (snap_sync='0' or snap_sync is null) else 1=0 end)" +
                    ") AND userid=" + quote(userId) + " AND storecode like " + quote(storecode) + "  limit 1 ";
        } else if (tablename.equalsIgnoreCase("SMDocument")) {
            query = " where (sync='0' OR sync is null) AND fuseraccountid=" + quote(userId) +
                    " limit 1 ";
        } else if (tablename.equalsIgnoreCase("SMCallPlanner")) {
            query = " where (sync='0' OR sync is null) AND userid=" + quote(userId) + " AND " +
                    "storecode like " + quote(storecode) + " AND status='1' limit 1";
        } else
            query = " where (sync='0' OR sync is null) AND userid=" + quote(userId) + " AND " +
                    "storecode like " + quote(storecode) + " AND status='1' limit 1 ";

        query = "select * from " + tablename + query;

        Cursor cursor = null;
        try {

            cursor = dbHelper.getCursor(query);

            if (cursor.getCount() > 0)
                isSyncAvailable = true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return isSyncAvailable;
    }

    /**
     * Returns the type, control id and control name for each active control on one screen. The
     * result is an empty list when none match.
     */
    public ArrayList<SMLanguage> getLangmaster(String projectId, String screenName) {
        ArrayList<SMLanguage> langmaster = new ArrayList<SMLanguage>();

        // Only rows with status=1 for the given screen are returned. The table is chosen per
        // project.
        String query = "select type, control_id, control_name from " +
                quoteTable("LANGUAGEMASTER_", projectId) + " Where " +
                "status=1 And screen=" + quote(screenName);

        Cursor cursor = dbHelper.getCursor(query);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMLanguage langMaster = new SMLanguage();
                langMaster.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                langMaster.setControl_ID(cursor.getString(cursor.getColumnIndexOrThrow("control_id")));
                langMaster.setControl_Name(cursor.getString(cursor.getColumnIndexOrThrow("control_name")));

                langmaster.add(langMaster);
                cursor.moveToNext();
            }
        }

        if (cursor != null)
            cursor.close();

        return langmaster;
    }

    public String getUnSyncBatchCount(String userid)
    {
        String s = "0";
        // Counts distinct batchids per table and adds them up, so a batchid pending in two tables
        // counts twice. Each count subquery always yields one row, so an empty database gives 0,
        // not NULL. SMAttendance and SMDocument are not filtered by userid.
        String sql="select sum(cnt) as batchcount from(" +
                " select count(distinct batchid) as cnt from SMAttendance where (sync='0' OR sync is null or (case when snap_name is not null AND snap_name <> '' then (snap_sync='0' or snap_sync is null) else 1=0 end))" +
                " AND (batchid<>'' AND batchid<>'0' AND batchid is not null)" +
                " UNION ALL " +
                " select count(distinct batchid) as cnt from SMRejection where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " " +
                " UNION ALL " +
                " select count(distinct batchid) as cnt from SMResponse where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' " +
                " UNION ALL " +
                " select count(distinct batchid) as cnt from SMWorkAllocation where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " " +
                " UNION ALL " +
                " select count(distinct batchid) as cnt from SMSnap where (sync='0' OR sync is null or blobsync='0' or blobsync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' " +
                " UNION ALL " +
                " select count(distinct batchid) as cnt from SMDocument where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) " +
                " UNION ALL " +
                " select count(distinct batchid) as cnt from SMCallPlanner where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' " +
                " UNION ALL " +
                " select count(distinct batchid) as cnt from SMSales where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' " +
                " UNION ALL " +
                " select count(distinct batchid) as cnt from SMVisitor where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' " +
                " UNION ALL " +
                " select count(distinct batchid) as cnt from SMLeaves where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' ) ";

        Log.d("DB","getUnSyncBatchCount SQL : "+sql);

        Cursor cs = dbHelper.getCursor(sql);
        if (cs.getCount() > 0) {
            cs.moveToFirst();
            s = cs.getString(cs.getColumnIndexOrThrow("batchcount"));
        }
        if (cs != null)
            cs.close();
        return s;
    }

    public String getUnSyncRecordCount(String userid)
    {
        String s = "0";
        // Same tables and pending rules as getUnSyncBatchCount, but this counts rows by _id and
        // keeps rows with any batchid, including empty ones.
        String sql="select sum(cnt) as batchcount from(" +
                " select count(distinct _id) as cnt from SMAttendance where (sync='0' OR sync is null or (case when snap_name is not null AND snap_name <> '' then (snap_sync='0' or snap_sync is null) else 1=0 end)) " +
                " UNION ALL " +
                " select count(distinct _id) as cnt from SMRejection where (sync='0' OR sync is null) AND userid=" + quote(userid) + " " +
                " UNION ALL " +
                " select count(distinct _id) as cnt from SMResponse where (sync='0' OR sync is null) AND userid=" + quote(userid) + " AND status='1' " +
                " UNION ALL " +
                " select count(distinct _id) as cnt from SMWorkAllocation where (sync='0' OR sync is null) AND userid=" + quote(userid) + " " +
                " UNION ALL " +
                " select count(distinct _id) as cnt from SMSnap where (sync='0' OR sync is null or blobsync='0' or blobsync is null) AND userid=" + quote(userid) + " AND status='1' " +
                " UNION ALL " +
                " select count(distinct _id) as cnt from SMDocument where (sync='0' OR sync is null) " +
                " UNION ALL " +
                " select count(distinct _id) as cnt from SMCallPlanner where (sync='0' OR sync is null) AND userid=" + quote(userid) + " AND status='1' " +
                " UNION ALL " +
                " select count(distinct _id) as cnt from SMSales where (sync='0' OR sync is null) AND userid=" + quote(userid) + " AND status='1' " +
                " UNION ALL " +
                " select count(distinct _id) as cnt from SMVisitor where (sync='0' OR sync is null) AND userid=" + quote(userid) + " AND status='1' " +
                " UNION ALL " +
                " select count(distinct _id) as cnt from SMLeaves where (sync='0' OR sync is null) AND userid=" + quote(userid) + " AND status='1' ) ";

        Log.d("DB","getUnSyncRecordCount SQL : "+sql);

        Cursor cs = dbHelper.getCursor(sql);
        if (cs.getCount() > 0) {
            cs.moveToFirst();
            s = cs.getString(cs.getColumnIndexOrThrow("batchcount"));
        }
        if (cs != null)
            cs.close();
        return s;
    }

    public ArrayList<SMBatchDetails> getUnSyncBatchesWithDateAndCount(String userid)
    {
        // Each branch counts rows per batch. The outer GROUP BY batchid has no aggregate, so when
        // a batchid occurs in several tables, responsedate and records come from one of those rows
        // and are not summed. SMDocument and SMVisitor alias their own time columns as
        // responsedate, so the outer ORDER BY applies to every branch.
        String sql="select batchid,responsedate,records from(" +
                " select batchid,responsedate,count(distinct _id) as records from SMAttendance where (sync='0' OR sync is null or (case when snap_name is not null AND snap_name <> '' then (snap_sync='0' or snap_sync is null) else 1=0 end)) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) group by batchid" +
                " UNION ALL " +
                " select batchid,responsedate,count(distinct _id) as records from SMRejection where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " group by batchid" +
                " UNION ALL " +
                " select batchid,responsedate,count(distinct _id) as records from SMResponse where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' group by batchid" +
                " UNION ALL " +
                " select batchid,responsedate,count(distinct _id) as records from SMWorkAllocation where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " group by batchid" +
                " UNION ALL " +
                " select batchid,responsedate,count(distinct _id) as records from SMSnap where (sync='0' OR sync is null or blobsync='0' or blobsync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' group by batchid" +
                " UNION ALL " +
                " select batchid,fupdatedatetime as responsedate,count(distinct _id) as records from SMDocument where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) group by batchid" +
                " UNION ALL " +
                " select batchid,responsedate,count(distinct _id) as records from SMCallPlanner where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' group by batchid" +
                " UNION ALL " +
                " select batchid,responsedate,count(distinct _id) as records from SMSales where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' group by batchid" +
                " UNION ALL " +
                " select batchid,timestamp as responsedate,count(distinct _id) as records from SMVisitor where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' group by batchid" +
                " UNION ALL " +
                " select batchid,responsedate,count(distinct _id) as records from SMLeaves where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' group by batchid" +
                " ) GROUP BY batchid ORDER BY Date(responsedate)";

        Log.d("DB","getUnSyncBatchesWithDateAndCount SQL : "+sql);

        Cursor cs = dbHelper.getCursor(sql);
        ArrayList<SMBatchDetails> list = new ArrayList<SMBatchDetails>();
        if (cs.getCount() > 0) {
            cs.moveToFirst();
            while (!cs.isAfterLast()) {
                SMBatchDetails smBatchDetails = new SMBatchDetails(cs);
                list.add(smBatchDetails);
                cs.moveToNext();
            }
        }
        if (cs != null)
            cs.close();
        return list;
    }

    public ArrayList<SMBatchDetails> getUnSyncRecordsWithDateAndCount(String userid)
    {
        // Date() collapses times into days, and the outer sum adds the per-table counts. For
        // example, 3 attendance rows at 10:00 and 2 sales rows at 15:00 on the same day give one
        // row with records 5. Values Date() cannot parse all fall into one NULL group, which sorts
        // first.
        String sql="select Date(responsedate) as responsedate,sum(records) as records from(" +
                " select responsedate,count(distinct _id) as records from SMAttendance where (sync='0' OR sync is null or (case when snap_name is not null AND snap_name <> '' then (snap_sync='0' or snap_sync is null) else 1=0 end)) group by responsedate" +
                " UNION ALL " +
                " select responsedate,count(distinct _id) as records from SMRejection where (sync='0' OR sync is null) AND userid=" + quote(userid) + " group by responsedate" +
                " UNION ALL " +
                " select responsedate,count(distinct _id) as records from SMResponse where (sync='0' OR sync is null) AND userid=" + quote(userid) + " AND status='1' group by responsedate" +
                " UNION ALL " +
                " select responsedate,count(distinct _id) as records from SMWorkAllocation where (sync='0' OR sync is null) AND userid=" + quote(userid) + " group by responsedate" +
                " UNION ALL " +
                " select responsedate,count(distinct _id) as records from SMSnap where (sync='0' OR sync is null or blobsync='0' or blobsync is null) AND userid=" + quote(userid) + " AND status='1' group by responsedate" +
                " UNION ALL " +
                " select fupdatedatetime as responsedate,count(distinct _id) as records from SMDocument where (sync='0' OR sync is null) group by fupdatedatetime" +
                " UNION ALL " +
                " select responsedate,count(distinct _id) as records from SMCallPlanner where (sync='0' OR sync is null) AND userid=" + quote(userid) + " AND status='1' group by responsedate" +
                " UNION ALL " +
                " select responsedate,count(distinct _id) as records from SMSales where (sync='0' OR sync is null) AND userid=" + quote(userid) + " AND status='1' group by responsedate" +
                " UNION ALL " +
                " select timestamp as responsedate,count(distinct _id) as records from SMVisitor where (sync='0' OR sync is null) AND userid=" + quote(userid) + " AND status='1' group by timestamp" +
                " UNION ALL " +
                " select responsedate,count(distinct _id) as records from SMLeaves where (sync='0' OR sync is null) AND userid=" + quote(userid) + " AND status='1' group by responsedate" +
                " ) GROUP BY Date(responsedate) ORDER BY Date(responsedate)";

        Log.d("DB","getUnSyncRecordsWithDateAndCount SQL : "+sql);

        Cursor cs = dbHelper.getCursor(sql);
        ArrayList<SMBatchDetails> list = new ArrayList<SMBatchDetails>();
        if (cs.getCount() > 0) {
            cs.moveToFirst();
            while (!cs.isAfterLast()) {
                SMBatchDetails smBatchDetails = new SMBatchDetails(cs);
                list.add(smBatchDetails);
                cs.moveToNext();
            }
        }
        if (cs != null)
            cs.close();
        return list;
    }

    public StringBuilder getUnSyncBatchesForSync(String userId) {
        // Runs before the summary query is built.
        createSMOutputMaster();
        ArrayList<SMBatchDetails> summarylist = getUnSyncRecordsWithDateAndCount(userId);
        StringBuilder str = new StringBuilder();
        for (SMBatchDetails smBatchDetails : summarylist) {
            // Each day is written as date^count^~, so two days with 5 and 3 records become
            // d1^5^~d2^3^ once the final '~' is dropped. An empty summary returns an empty
            // builder.
            str.append(smBatchDetails.responseDate).append("^").append(smBatchDetails.records).append("^~");
        }

        // drop the trailing '~' separator
        if (str.length() > 0) {
            str.deleteCharAt(str.length() - 1);
        }
        return str;
    }

    public ArrayList<SMSalesMaster> getSalesdataValuesForLifeCatDisplay(String ticketnumber, String storecode, String status, String type,String projectId) {
        String sql = "";
        if (type != null && !com.eldatec.smart.smart.utils.TextUtils.isEmpty(type)) {

            // Rows with qty -1 are the markers that updateOrderPromptLifeOnSubmit deletes, so they
            // are hidden here. The cast sorts roq by number rather than as text, and text that is
            // not numeric sorts as 0.
            sql="Select * from SMSales "
                    + "where storecode=" + quote(storecode) + " And projectid = " + quote(projectId) + " And status=" + quote(status) + " "
                    + "And ticketno=" + quote(ticketnumber) + " And type=" + quote(type) + " "
                    + "And qty <> -1  Order By type, cast(roq As Integer) Desc";

        } else {
            // When no type is given, rows are grouped by family instead of type.
            sql="Select * from SMSales "
                    + "where storecode=" + quote(storecode) + " And projectid = " + quote(projectId) + " And status=" + quote(status) + " "
                    + "And ticketno=" + quote(ticketnumber) + " And qty <> -1 "
                    + " Order By family, cast(roq As Integer) Desc";
        }
        ArrayList<SMSalesMaster> masterSMSaleses = new ArrayList<SMSalesMaster>();
        Cursor cursorSales = dbHelper.getCursor(sql);

        if (cursorSales.getCount() > 0) {
            cursorSales.moveToFirst();
            while (!cursorSales.isAfterLast()) {
                SMSalesMaster bean = new SMSalesMaster();
                bean.setUserId(cursorSales.getString(cursorSales.getColumnIndex("userid")));
                bean.setStorecode(cursorSales.getString(cursorSales.getColumnIndex("storecode")));
                bean.setDate(cursorSales.getString(cursorSales.getColumnIndex("date")));
                bean.setTicketNo(cursorSales.getString(cursorSales.getColumnIndex("ticketno")));
                bean.setSalesType(cursorSales.getString(cursorSales.getColumnIndex("salestype")));
                bean.setBasepackcode(cursorSales.getString(cursorSales.getColumnIndex("basepackcode")));
                bean.setPkd(cursorSales.getString(cursorSales.getColumnIndex("pkd")));
                bean.setMrp(cursorSales.getDouble(cursorSales.getColumnIndex("mrp")));
                bean.setQty(cursorSales.getInt(cursorSales.getColumnIndex("qty")));
                bean.setStatus(cursorSales.getInt(cursorSales.getColumnIndex("status")));
                bean.setSync(cursorSales.getInt(cursorSales.getColumnIndex("sync")));
                bean.setFamily(cursorSales.getString(cursorSales.getColumnIndex("family")));
                bean.setType(cursorSales.getString(cursorSales.getColumnIndex("type")));
                bean.setDescription(cursorSales.getString(cursorSales.getColumnIndex("description")));
                bean.setSOH(cursorSales.getInt(cursorSales.getColumnIndex("soh")));
                // The columns h, w, d, pd, hs, sd and es map onto these setters in the same
                // pairing that insertLifeEntry uses when it writes them. The two mappings have to
                // change together.
                bean.setInv(cursorSales.getInt(cursorSales.getColumnIndex("h")));
                bean.setFc(cursorSales.getInt(cursorSales.getColumnIndex("w")));
                bean.setDp(cursorSales.getInt(cursorSales.getColumnIndex("d")));
                bean.setHs(cursorSales.getInt(cursorSales.getColumnIndex("pd")));
                bean.setEsa(cursorSales.getInt(cursorSales.getColumnIndex("hs")));
                bean.setSmq(cursorSales.getInt(cursorSales.getColumnIndex("sd")));
                bean.setSda(cursorSales.getInt(cursorSales.getColumnIndex("es")));
                bean.setBr(cursorSales.getInt(cursorSales.getColumnIndex("br")));
                bean.setMSQ(cursorSales.getInt(cursorSales.getColumnIndex("msq")));
                bean.setROQ(cursorSales.getString(cursorSales.getColumnIndex("roq")));
                bean.setBarcode(cursorSales.getString(cursorSales.getColumnIndex("barcode")));
                bean.setComments(cursorSales.getString(cursorSales.getColumnIndex("comments")));
                bean.setSpOrderPrompt2(cursorSales.getString(cursorSales.getColumnIndex("orderprompt2")));
                bean.setPtr(cursorSales.getInt(cursorSales.getColumnIndex("ptr")));
                bean.setCaseunit(cursorSales.getInt(cursorSales.getColumnIndex("caseunit")));
                masterSMSaleses.add(bean);
                cursorSales.moveToNext();
            }
        }
        if (cursorSales != null)
            cursorSales.close();
        return masterSMSaleses;
    }

    public boolean checkTicketSales(String ticketno, String storecode, String userId,String projectId) {
        // Only rows whose responsedate falls on the device's local current day are counted. attr19
        // is compared with the user id.
        String sql = "Select Count(ticketno) from SMSales where ticketno=" + quote(ticketno) + "  and storecode=" + quote(storecode) + " "
                + " AND projectid = " + quote(projectId) + "  AND Date(responsedate)=date('now','localtime') AND attr19 = " + quote(userId);
        boolean flag = false;
        Cursor cs = dbHelper.getCursor(sql);
        if (cs.getCount() > 0) {
            cs.moveToFirst();
            // True only for exactly one matching row. Zero rows or several rows give false.
            if (cs.getInt(0) == 1)
                flag = true;
        }
        if (cs != null)
            cs.close();
        return flag;

    }

    public void insertLifeEntry(SMSalesMaster bean, String projectId) {

        ContentValues cv = new ContentValues();

        cv.put("userid", bean.getUserId());
        cv.put("storecode", bean.getStorecode());
        cv.put("projectid",projectId);
        cv.put("date", bean.getDate());
        cv.put("responsedate", bean.getDate());
        cv.put("ticketno", bean.getTicketNo());
        cv.put("salestype", bean.getSalesType());
        cv.put("sr", bean.getSr());
        cv.put("maxsr", bean.getMaxSr());
        cv.put("basepackcode", bean.getBasepackcode());
        cv.put("pkd", bean.getPkd());
        cv.put("mrp", bean.getMrp());
        cv.put("qty", bean.getQty());
        cv.put("status", bean.getStatus());
        cv.put("sync", bean.getSync());
        cv.put("family", bean.getFamily());
        cv.put("type", bean.getType());
        cv.put("description", bean.getDescription());
        cv.put("billdate", bean.getBilldate());
        cv.put("attr19", bean.getAttr19());
        cv.put("attr20", bean.getAttr20());
        cv.put("h", bean.getInv());
        cv.put("w", bean.getFc());
        cv.put("d", bean.getDp());
        cv.put("pd", bean.getHs());
        cv.put("hs", bean.getEsa());
        cv.put("sd", bean.getSmq());
        cv.put("es", bean.getSda());
        cv.put("br", bean.getBr());
        cv.put("soh", bean.getSOH());
        cv.put("msq", bean.getMSQ());
        // Null text values are stored as empty strings, so later equality checks against '' work.
        cv.put("roq", (bean.getROQ() == null ? "" : bean.getROQ()));
        cv.put("barcode", (bean.getBarcode() == null ? "" : bean.getBarcode()));
        cv.put("comments", bean.getComments());
        cv.put("orderprompt2", (bean.getSpOrderPrompt2() == null ? "" : bean.getSpOrderPrompt2()));
        cv.put("ptr", bean.getPtr());
        cv.put("newstorecode", (bean.getStrnewstorecode() == null ? "" : bean.getStrnewstorecode()));
        cv.put("eyeball", (bean.getCheckEyeball() == null ? "" : bean.getCheckEyeball()));
        // An empty batchid keeps the row out of the batch counts and batch lists, which skip
        // empty, '0' and null batchids, until a batch is assigned.
        cv.put("batchid", "");

        // an identical entry (same qty and comments) already exists: nothing to do
        String sqlone = "SELECT * FROM SMSales WHERE storecode = " + quote(bean.getStorecode()) + " AND userid = " + quote(bean.getUserId()) + " AND ticketno = " + quote(bean.getTicketNo()) + " AND salestype = " + quote(bean.getSalesType()) + " AND basepackcode = " + quote(bean.getBasepackcode()) + " AND qty = " + bean.getQty() + " AND comments = " + quote(bean.getComments()) + " and projectid = " + quote(projectId);
        Cursor csone = dbHelper.getCursor(sqlone);
        if (csone.getCount() > 0) {
            if (csone != null)
                csone.close();
        } else {
            if (csone != null)
                csone.close();


            // Key of one entry: store, user, ticket, salestype, basepack and project. When a row
            // with this key exists, every column in cv is overwritten.
            String sqltwo = "SELECT * FROM SMSales WHERE storecode = " + quote(bean.getStorecode()) + " AND userid = " + quote(bean.getUserId()) + " AND ticketno = " + quote(bean.getTicketNo()) + " AND salestype = " + quote(bean.getSalesType()) + " AND basepackcode = " + quote(bean.getBasepackcode()) + " AND projectid = " + quote(projectId);
            Cursor cstwo = dbHelper.getCursor(sqltwo);
            if (cstwo.getCount() > 0) {
                String[] whreArgs = {String.valueOf(bean.getStorecode()), String.valueOf(bean.getUserId()), String.valueOf(bean.getTicketNo()), String.valueOf(bean.getSalesType()), String.valueOf(bean.getBasepackcode()), String.valueOf(projectId)};
                String whre = "storecode = ? AND userid = ? AND ticketno = ? AND salestype = ? AND basepackcode = ? AND projectid = ? ";
                dbHelper.update("SMSales", cv, whre, whreArgs);
                if (bean.getQty() == -1 && bean.getComments().length() == 0) {
                    // Runs after the update above, so a row whose qty is -1 and whose comments are
                    // empty is first overwritten and then removed. The comments must be non-null
                    // here because length() is called on them.
                    String deleteWhse = "storecode = ? AND userid = ? AND ticketno = ? AND salestype = ? AND basepackcode = ? AND projectid = ?";
                    dbHelper.delete("SMSales", deleteWhse, whreArgs);
                }
            } else {
                // A new row is written only when qty is above zero and comments are non-empty. An
                // update of an existing row has no such condition, so it can store qty 0.
                if (bean.getQty() > 0) {
                    if (bean.getComments().length() > 0) {
                        dbHelper.insert("SMSales", cv);

                    }
                }
            }
            if (csone != null)
                cstwo.close();
        }

    }

    public boolean checkOrderPromptForTicket(String storecode, String ticketno, String userid,String projectId) {
        String sql = "select * from SMSales where storecode=" + quote(storecode) + " and ticketno= " + quote(getTicket(ticketno)) + " and type=" + quote(userid) + " and status='0' AND projectid = " + quote(projectId) + " ";
        Cursor c = dbHelper.getCursor(sql);
        boolean flag = false;
        // True when at least one matching row is still at status '0', meaning it has not been
        // submitted.
        if (c.getCount() > 0) {
            c.moveToFirst();
            flag = true;
        }
        if (c != null)
            c.close();
        return flag;
    }

    public long updateOrderPromptLifeOnSubmit(String ticketNo, String storecode,String projectId) {
        String[] args = {"-1", ticketNo, storecode, projectId};
        // Order matters. The qty -1 marker rows are deleted first, then status moves from 0 to 1,
        // then the rows are renumbered. The renumbering matches status 1 only, so it has to run
        // after the flip.
        dbHelper.delete("SMSales", "qty=? and ticketno=? And storecode = ? And projectid = ? ", args);
        ContentValues cv = new ContentValues();
        cv.put("status", 1);
        String[] arg = {ticketNo, "0", storecode, projectId};
        long rn = dbHelper.update("SMSales", cv, "ticketno=? and status=? And storecode = ? And projectid = ?", arg);
        ArrayList<SMSalesMaster> salesMasters = getSalesdata("Select distinct basepackcode, salestype from SMSales where ticketno=" + quote(ticketNo) + " And projectid = " + quote(projectId) + " And storecode = " + quote(storecode) + " ");
        int saleslen = salesMasters.size();
        // sr runs from 1 to n and maxsr is n, where n is the number of distinct (basepackcode,
        // salestype) pairs. With 3 pairs, the rows get sr 1, 2, 3 and maxsr 3. A basepackcode
        // listed with two salestypes appears twice in the list, so its rows keep the later sr.
        for (int i = 0; i < saleslen; i++) {
            ContentValues cv1 = new ContentValues();
            cv1.put("sr", i + 1);
            cv1.put("maxsr", saleslen);
            cv1.put("ticketno", ticketNo);
            String[] arg1 = {ticketNo, salesMasters.get(i).getBasepackcode(), "1", storecode, projectId};
            rn += dbHelper.update("SMSales", cv1, "ticketno=? and basepackcode=? and status=? And storecode = ? And projectid = ? ", arg1);
        }
        // The count adds the rows touched by the status flip and by each renumbering update.
        // Deleted rows are not counted.
        return rn;
    }

    public ArrayList<String> getFamilyOrderEyeBallNotListed(String storecode, String userid)
    {
        ArrayList<String> list = new ArrayList<String>();
        // The table name is built per user, so it goes in as a double-quoted identifier with
        // embedded double quotes doubled. quote() cannot be used here because it produces a string
        // literal. A null userid gives STOCK_null.
        String sql="Select distinct family from \"STOCK_"+String.valueOf(userid).replace("\"", "\"\"")+"\"  where storecode="+quote(storecode)+" And islisted = 0 Order By family";
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(cursor.getString(cursor.getColumnIndex("family")));
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();
        return list;
    }

    /**
     * Returns each family stocked in the store once, sorted by name. The list is empty when the
     * store has no rows.
     */
    public ArrayList<String> getFamilyOrderEyeBall(String strStore, String projectId) {
        ArrayList<String> familyList = new ArrayList<String>();
        String org_query = "Select distinct family from STOCK_" + projectId + "  where storecode=" + quote(strStore) + " Order By family";
        Cursor cur_data = dbHelper.getCursor(org_query);
        if (cur_data.getCount() > 0) {
            cur_data.moveToFirst();
            while (!cur_data.isAfterLast()) {
                familyList.add(cur_data.getString(cur_data.getColumnIndex("family")));
                cur_data.moveToNext();
            }
        }
        if (cur_data != null) {
            cur_data.close();
        }
        return familyList;
    }

    /**
     * Loads the not-listed rows (islisted = 0) of one family in one store, ordered by
     * basepackcode. The family must be non-empty to build a query.
     */
    public ArrayList<SMStockMaster> getStockdataOrderPromptEysBallNotListed(String strStore, String selectedFamily, String projectId) {

        ArrayList<SMStockMaster> stockdaIumaster = new ArrayList<SMStockMaster>();
        String org_query = "";
        if (!selectedFamily.equals("")) {
            try {
                // Apostrophes are stripped before quoting, so a stored family that contains one
                // will not match.
                selectedFamily = selectedFamily.replace("'", "");

            } catch (Exception e) {
                // the family is used as it was given
            }
            org_query = "Select distinct userid,storecode ,family ,description ,basepackcode ,pkd ,mrp ,islisted ,mandatory , openingstock ,receipts ,stockreturn ,salesreturn ,sac , sr , maxsr, sales from STOCK_" + projectId + "  where storeCode=" + quote(strStore) + " and family = " + quote(selectedFamily) + " And islisted = 0 Order By basepackcode";
        }

        Cursor cur_data = dbHelper.getCursor(org_query);
        if (cur_data.getCount() > 0) {
            cur_data.moveToFirst();
            while (!cur_data.isAfterLast()) {
                SMStockMaster stock_master = new SMStockMaster();
                stock_master.setUserId(cur_data.getString(cur_data.getColumnIndex("UserId")));
                stock_master.setStorecode(cur_data.getString(cur_data.getColumnIndex("storecode")));
                stock_master.setFamily(cur_data.getString(cur_data.getColumnIndex("family")));
                stock_master.setDescription(cur_data.getString(cur_data.getColumnIndex("description")));
                stock_master.setBasepackCode(cur_data.getString(cur_data.getColumnIndex("basepackcode")));
                stock_master.setPkd(cur_data.getString(cur_data.getColumnIndex("pkd")));
                stock_master.setMrp(cur_data.getString(cur_data.getColumnIndex("mrp")));
                stock_master.setIslisted(cur_data.getString(cur_data.getColumnIndex("islisted")));
                stock_master.setMandatory(cur_data.getString(cur_data.getColumnIndex("mandatory")));
                stock_master.setOpeningstock(cur_data.getString(cur_data.getColumnIndex("openingstock")));
                stock_master.setReceipts(cur_data.getString(cur_data.getColumnIndex("receipts")));
                stock_master.setSales(cur_data.getString(cur_data.getColumnIndex("sales")));
                stock_master.setSalesreturn(cur_data.getString(cur_data.getColumnIndex("salesreturn")));
                stock_master.setStockreturn(cur_data.getString(cur_data.getColumnIndex("stockreturn")));
                stock_master.setSac(cur_data.getString(cur_data.getColumnIndex("sac")));
                stock_master.setBarcode(cur_data.getString(cur_data.getColumnIndex("barcode")));
                if (stock_master.getCheckEyeball() != null && stock_master.getCheckEyeball().equalsIgnoreCase("1")) {
                    stock_master.setEyeBallChecked(true);
                } else {
                    stock_master.setEyeBallChecked(false);
                }
                stockdaIumaster.add(stock_master);
                cur_data.moveToNext();
            }
        }
        if (cur_data != null) {
            cur_data.close();
        }

        return stockdaIumaster;
    }

    /**
     * Same as the not-listed variant but without the islisted filter, and without userid and
     * barcode.
     */
    public ArrayList<SMStockMaster> getStockdataOrderPromptEysBall(String strStore, String selectedFamily, String projectId) {

        ArrayList<SMStockMaster> stockdaIumaster = new ArrayList<SMStockMaster>();
        String org_query = "";
        if (!selectedFamily.equals("")) {
            try {
                // Apostrophes are removed here exactly as in the not-listed variant, so both
                // queries match the same family text.
                selectedFamily = selectedFamily.replace("'", "");

            } catch (Exception e) {
                // the family is used as it was given
            }
            org_query = "Select distinct storecode ,family ,description ,basepackcode ,pkd ,mrp ,islisted ,mandatory , openingstock ,receipts ,stockreturn ,salesreturn ,sac , sr , maxsr, Sales from STOCK_" + projectId + "  where storecode=" + quote(strStore) + " and family = " + quote(selectedFamily) + " Order By basepackcode";
        }

        Cursor cur_data = dbHelper.getCursor(org_query);
        if (cur_data.getCount() > 0) {
            cur_data.moveToFirst();
            while (!cur_data.isAfterLast()) {
                SMStockMaster stock_master = new SMStockMaster();
                stock_master.setStorecode(cur_data.getString(cur_data.getColumnIndex("storecode")));
                stock_master.setFamily(cur_data.getString(cur_data.getColumnIndex("family")));
                stock_master.setDescription(cur_data.getString(cur_data.getColumnIndex("description")));
                stock_master.setBasepackCode(cur_data.getString(cur_data.getColumnIndex("basepackcode")));
                stock_master.setPkd(cur_data.getString(cur_data.getColumnIndex("pkd")));
                stock_master.setMrp(cur_data.getString(cur_data.getColumnIndex("mrp")));
                stock_master.setIslisted(cur_data.getString(cur_data.getColumnIndex("islisted")));
                stock_master.setMandatory(cur_data.getString(cur_data.getColumnIndex("mandatory")));
                stock_master.setOpeningstock(cur_data.getString(cur_data.getColumnIndex("openingstock")));
                stock_master.setReceipts(cur_data.getString(cur_data.getColumnIndex("receipts")));
                stock_master.setSales(cur_data.getString(cur_data.getColumnIndex("sales")));
                stock_master.setSalesreturn(cur_data.getString(cur_data.getColumnIndex("salesreturn")));
                stock_master.setStockreturn(cur_data.getString(cur_data.getColumnIndex("stockreturn")));
                stock_master.setSac(cur_data.getString(cur_data.getColumnIndex("sac")));
                if (stock_master.getCheckEyeball() != null && stock_master.getCheckEyeball().equalsIgnoreCase("1")) {
                    stock_master.setEyeBallChecked(true);
                } else {
                    stock_master.setEyeBallChecked(false);
                }
                stockdaIumaster.add(stock_master);
                cur_data.moveToNext();
            }
        }
        if (cur_data != null) {
            cur_data.close();
        }

        return stockdaIumaster;
    }

    /**
     * Returns "0" when the basepack has no row. The query is not filtered by store, so with
     * several matches the first row returned supplies the mrp.
     */
    public String getMrp(String basepackCode, String projectId) {
        String org_query = "select mrp from STOCK_" + projectId + " where basepackcode=" + quote(basepackCode);
        Cursor curor = dbHelper.getCursor(org_query);
        String mrp = "0";
        if (curor.getCount() > 0) {
            curor.moveToFirst();
            mrp = curor.getString(curor.getColumnIndex("mrp"));
        }
        if (curor != null)
            curor.close();
        return mrp;
    }

    /**
     * Returns an empty string when no row matches. When several match, the first row returned is
     * used.
     */
    public String getType(String basepackCode, String projectId) {
        String type = "";
        String org_query = "select type from STOCK_" + projectId + " where basepackcode=" + quote(basepackCode);
        Cursor cursor = dbHelper.getCursor(org_query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            type = cursor.getString(cursor.getColumnIndex("type"));
        }
        cursor.close();
        return type;
    }

    /**
     * Sorting by description makes the alphabetically first description win when a basepack has
     * several rows in the store.
     */
    public String getDescriptionFromStockMaster(String basepackCode, String storecode, String projectId) {
        String org_query = "select description from STOCK_" + projectId + " where basepackcode=" + quote(basepackCode) + " and storecode=" + quote(storecode) + " order by description";
        Cursor curor = dbHelper.getCursor(org_query);
        String description = "";
        if (curor.getCount() > 0) {
            curor.moveToFirst();
            description = curor.getString(curor.getColumnIndex("description"));
        }
        if (curor != null)
            curor.close();
        return description;
    }

    /**
     * Saves one eyeball sales line in SMSales, keyed by store, user, ticket, sales type, basepack,
     * day and project. projectid is taken from newProjectId, not from sma_obj.
     */
    public int insertOrderPromptEye(SMSalesMaster sma_obj, String newProjectId) {
        ContentValues cv = new ContentValues();

        cv.put("userid", sma_obj.getUserId());
        cv.put("projectid", newProjectId);
        cv.put("storecode", sma_obj.getStorecode());
        cv.put("responsedate", sma_obj.getDate());
        cv.put("ticketno", sma_obj.getTicketNo());
        cv.put("salestype", sma_obj.getSalesType());
        // A null value here is stored as an empty string rather than as SQL NULL. The same applies
        // to maxsr, roq, comments, orderprompt2 and newstorecode.
        cv.put("sr", sma_obj.getSr() == null ? "" : sma_obj.getSr());
        cv.put("maxsr", sma_obj.getMaxSr() == null ? "" : sma_obj.getMaxSr());
        cv.put("basepackcode", sma_obj.getBasepackcode());
        cv.put("pkd", sma_obj.getPkd());
        cv.put("mrp", Double.valueOf(sma_obj.getMrp()));
        cv.put("status", Integer.valueOf(sma_obj.getStatus()));
        cv.put("sync", Integer.valueOf(sma_obj.getSync()));
        cv.put("family", sma_obj.getFamily());
        cv.put("type", sma_obj.getType());
        cv.put("description", sma_obj.getDescription());
        cv.put("billdate", sma_obj.getBilldate());
        cv.put("attr19", sma_obj.getAttr19());
        cv.put("attr20", sma_obj.getAttr20());
        cv.put("h", Integer.valueOf(sma_obj.getInv()));
        cv.put("w", Integer.valueOf(sma_obj.getFc()));
        cv.put("d", Integer.valueOf(sma_obj.getDp()));
        cv.put("pd", Integer.valueOf(sma_obj.getHs()));
        cv.put("hs", Integer.valueOf(sma_obj.getEsa()));
        cv.put("sd", Integer.valueOf(sma_obj.getSmq()));
        cv.put("es", Integer.valueOf(sma_obj.getSda()));
        cv.put("br", Integer.valueOf(sma_obj.getBr()));
        cv.put("soh", Integer.valueOf(sma_obj.getSOH()));
        cv.put("msq", Integer.valueOf(sma_obj.getMSQ()));
        cv.put("roq", sma_obj.getROQ() == null ? "" : sma_obj.getROQ());
        cv.put("barcode", sma_obj.getBarcode());
        cv.put("comments", sma_obj.getComments() == null ? "" : sma_obj.getComments());
        cv.put("orderprompt2", sma_obj.getSpOrderPrompt2() == null ? "" : sma_obj.getSpOrderPrompt2());
        cv.put("ptr", Integer.valueOf(sma_obj.getPtr()));
        cv.put("newstorecode", sma_obj.getStrnewstorecode() == null ? "" : sma_obj.getStrnewstorecode());


        cv.put("eyeball", sma_obj.getCheckEyeball());
        cv.put("batchid", "");


        // Step one looks for a row matching every key plus the same qty. If one exists, nothing is
        // written and 0 is returned. qty is appended unquoted, as whatever text getQty() yields.
        String select = "SELECT * FROM SMSales  WHERE storecode = " +
                quote(sma_obj.getStorecode()) + "  AND userid = " +
                quote(sma_obj.getUserId()) + "  AND ticketno = " +
                quote(sma_obj.getTicketNo()) + "  AND salestype = " +
                quote(sma_obj.getSalesType()) + "  AND basepackcode = " +
                quote(sma_obj.getBasepackcode()) + "  AND  DATE(responsedate) = DATE(" +
                quote(sma_obj.getDate()) + ")  AND projectId = " +
                quote(newProjectId) + "  And qty = " +
                sma_obj.getQty();
        Cursor cursor = dbHelper.getCursor(select);
        // an identical row with the same quantity already exists
        if (cursor.getCount() > 0) {
            if (cursor != null)
                cursor.close();
            return 0;
        }

        if (cursor != null)
            cursor.close();

        // Step two uses the same keys without qty. If any row matches, all rows with those keys
        // are updated. Otherwise a new row is inserted. Keys compare responsedate by calendar day
        // only, so a later save on the same day overwrites the earlier one.
        select = "SELECT * FROM SMSales  WHERE storecode = " +
                quote(sma_obj.getStorecode()) + "  AND userid = " +
                quote(sma_obj.getUserId()) + "  AND ticketno = " +
                quote(sma_obj.getTicketNo()) + "  AND salestype = " +
                quote(sma_obj.getSalesType()) + "  AND basepackcode = " +
                quote(sma_obj.getBasepackcode()) + "  AND  DATE(responsedate) = DATE(" +
                quote(sma_obj.getDate()) + ")  AND projectId = " +
                quote(newProjectId) + " ";
        cursor = dbHelper.getCursor(select);

        long i;
        // This holds the number of rows updated on the update path and the helper's insert result
        // on the insert path, narrowed to int on return.
        if (cursor.getCount() > 0)
            i = dbHelper.update("SMSales", cv, "storecode = " +
                    quote(sma_obj.getStorecode()) + "  AND userid = " +
                    quote(sma_obj.getUserId()) + "  AND ticketno = " +
                    quote(sma_obj.getTicketNo()) + "  AND salestype = " +
                    quote(sma_obj.getSalesType()) + "  AND DATE(responsedate) = DATE(" +
                    quote(sma_obj.getDate()) + ")  AND projectId = " + quote(newProjectId) + "  AND basepackcode = " +
                    quote(sma_obj.getBasepackcode()), null);
        else
            i = dbHelper.insert("SMSales", cv);

        if (cursor != null)
            cursor.close();
        return (int) i;
    }

    /**
     * Runs the caller's full SQL text; the special value "all" is replaced by an empty string.
     * Each field is copied only when its column is in the result. A query can therefore select any
     * subset, and the missing fields keep the model's defaults.
     */
    public ArrayList<SMSalesMaster> getSalesdataEyeBall(String select) {
        ArrayList<SMSalesMaster> sala_mastrs = new ArrayList<SMSalesMaster>();


        if (select.equalsIgnoreCase("all"))
            select = "";
        Cursor cursor = dbHelper.getCursor(select);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                SMSalesMaster smsa = new SMSalesMaster();
                if (cursor.getColumnIndex("userid") != -1)

                    smsa.setUserId(cursor.getString(cursor.getColumnIndex("userid")));

                if (cursor.getColumnIndex("storecode") != -1)
                    smsa.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));

                if (cursor.getColumnIndex("responsedate") != -1)
                    smsa.setDate(cursor.getString(cursor.getColumnIndex("responsedate")));

                if (cursor.getColumnIndex("ticketno") != -1)
                    smsa.setTicketNo(cursor.getString(cursor.getColumnIndex("ticketno")));

                if (cursor.getColumnIndex("salestype") != -1)
                    smsa.setSalesType(cursor.getString(cursor.getColumnIndex("salestype")));

                if (cursor.getColumnIndex("sr") != -1)
                    smsa.setSr(cursor.getString(cursor.getColumnIndex("sr")));

                if (cursor.getColumnIndex("maxsr") != -1)
                    smsa.setMaxSr(cursor.getString(cursor.getColumnIndex("maxsr")));

                if (cursor.getColumnIndex("basepackcode") != -1)
                    smsa.setBasepackcode(cursor.getString(cursor.getColumnIndex("basepackcode")));

                if (cursor.getColumnIndex("pkd") != -1)
                    smsa.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));

                if (cursor.getColumnIndex("mrp") != -1)
                    smsa.setMrp(cursor.getDouble(cursor.getColumnIndex("mrp")));

                if (cursor.getColumnIndex("qty") != -1)
                    smsa.setQty(cursor.getInt(cursor.getColumnIndex("qty")));

                if (cursor.getColumnIndex("status") != -1)
                    smsa.setStatus(cursor.getInt(cursor.getColumnIndex("status")));

                if (cursor.getColumnIndex("sync") != -1)
                    smsa.setSync(cursor.getInt(cursor.getColumnIndex("sync")));

                if (cursor.getColumnIndex("family") != -1)
                    smsa.setFamily(cursor.getString(cursor.getColumnIndex("family")));

                if (cursor.getColumnIndex("type") != -1)
                    smsa.setType(cursor.getString(cursor.getColumnIndex("type")));

                if (cursor.getColumnIndex("description") != -1)
                    smsa.setDescription(cursor.getString(cursor.getColumnIndex("description")));

                if (cursor.getColumnIndex("eyeball") != -1)
                    smsa.setCheckEyeball(cursor.getString(cursor.getColumnIndex("eyeball")));


                sala_mastrs.add(smsa);
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();

        return sala_mastrs;
    }

    /**
     * Looks up a translated label in the language table for one screen and control. If several
     * rows match, the last one read wins. It falls back to message when there are no rows or the
     * label is null or empty. The result is always trimmed.
     */
    public String getMessage(String screen_name, String screen_id, String message, String language_id) {
        String org_query = "Select control_name from LANGUAGEMASTER_" + language_id + "  where screen=" + quote(screen_name) + " and control_id=" + quote(screen_id);
        String res_name = message;
        Cursor screen_cur = null;
        try {
            screen_cur = dbHelper.getCursor(org_query);
            if (screen_cur.getCount() > 0) {
                screen_cur.moveToFirst();
                while (!screen_cur.isAfterLast()) {
                    res_name = screen_cur.getString(screen_cur.getColumnIndexOrThrow("control_name"));
                    screen_cur.moveToNext();
                }
            } else {
                res_name = message;
            }
            // The length check alone covers the empty case; the == comparison tests reference
            // identity only.
            if (res_name == null || res_name == ("") || res_name.length() <= 0) {
                res_name = message;
            }
        } catch (Exception ex) {
            // keep whatever had been read before the failure
        } finally {
            if (screen_cur != null)
                screen_cur.close();
        }

        return res_name.trim();
    }

    public void deleteStockTicketsAfterReload(String responseUserId, String org_user,String storecode,String projectId) {
        // Only rows whose ticketno is the four-letter text 'null' are removed, which is what
        // quote() produces for a null value. Tasks are matched by a responseoption containing
        // TICKET in any case. The rebuild below matches by qtype instead.
        String delete = "storecode="+quote(storecode)+"  AND userid="+quote(org_user)+"  AND ticketno = 'null'  AND taskid in ( Select task_id as taskid  From QUESTION_"+projectId+" a, SMResponse b  On a.storecode=b.storecode  AND a.task1=b.task1  AND a.task2=b.task2  where b.projectid="+quote(projectId)+"   And Date(b.responsedate) = date('now', 'localtime')  AND a.storecode = "+quote(storecode)+"  AND b.userid = "+quote(responseUserId)+"  AND upper(a.responseoption) LIKE '%TICKET%'  Group By a.storecode, a.task1, a.task_id )";
        deleteDataWhere("SMReference", delete);
    }

    public void insertTicketsInReferenceTable(String responseUserId, String org_user, String storecode, String projectId) {
        // Clears and rebuilds this store's ticket summary rows for one user. The delete runs
        // first, so calling this again the same day replaces the rows instead of adding a second
        // set. It removes every SMReference row of this store and org_user for the matched tasks,
        // whatever that row's own date. Responses are filtered by responseUserId, while the
        // rebuilt rows are stored under org_user.
        String delete = "storecode="+quote(storecode)+"  AND userid="+quote(org_user) +
                "  AND taskid in ( Select task_id as taskid  From QUESTION_"+projectId+" a, " +
                "SMResponse b  On a.storecode=b.storecode  AND a.task1=b.task1  AND a.task2=b.task2  " +
                "where b.projectid="+quote(projectId)+"   And Date(b.responsedate) = date('now', 'localtime') " +
                " AND a.storecode = "+quote(storecode)+"  AND b.userid = "+quote(responseUserId) +
                "  AND upper(a.qtype) = 'TICKET'  Group By a.storecode, a.task1, a.task_id )";
        deleteDataWhere("SMReference", delete);

        // assigned/completed come from all of today's ticket responses, synced only from the synced ones
        String orgQuery = "Insert Into SMReference (userId, projectid, responsedate, storecode, task1," +
                "task2,task3, thstatus, chstatus, taskid, title, ticketno, assigned, completed, synced) " +
                " Select userid, projectid," + "date('now', 'localtime') As responseDate,storecode,task1,task2,task3, " +
                " thstatus,chstatus, taskid, title,ticketno as ticketno,  " +" sum(assigned) as assigned, " +
                " sum(completed) As completed, sum(synced) As synced  " + " FROM (" +
                " Select " + quote(org_user) + " as userid, b.projectid," + "date('now', 'localtime') As responseDate,a.storecode,a.task1,a.task2,a.task3, " +
                " 0 as thstatus,0 as chstatus, a.task_id as taskid, a.title, trim(b.ticketno) as ticketno, " +
                "  Count(distinct b.ticketno) as assigned, " +" Count(distinct b.ticketno) As completed, " +
                "0 As synced  " + "  From QUESTION_"+projectId+" a, SMResponse b " + " On a.storecode=b.storecode " +
                " AND a.task1=b.task1 " +" AND a.task2=b.task2 AND a.title=b.title   " +
                " where b.projectid="+quote(projectId) +  "   AND b.userid = "+quote(responseUserId)+"  " +
                "  And Date(b.responsedate) = date('now', 'localtime') " +
                " AND a.storecode = "+quote(storecode)+" "+
                " AND upper(a.qtype) = 'TICKET' "+
                "   Group By a.storecode, a.task1, a.task_id, a.title,b.ticketno " +
                "  UNION " +
                "  Select " + quote(org_user)+" as userid, b.projectid,"+ "date('now', 'localtime') As responseDate,a.storecode,a.task1,a.task2,a.task3, " +
                " 0 as thstatus,0 as chstatus, a.task_id as taskid, a.title, trim(b.ticketno) as ticketno, " +
                "  0 as assigned, " + " 0 As completed, Count(distinct b.ticketno) As synced  " +
                "  From QUESTION_"+projectId+" a, SMResponse b " + " On a.storecode=b.storecode " +
                " AND a.task1=b.task1 " + " AND a.task2=b.task2 AND a.title=b.title   " +
                "  where b.projectid="+quote(projectId) +  "   AND b.userid = "+quote(responseUserId)+"  " +
                "  AND b.sync='1'"+
                "   And Date(b.responsedate) = date('now', 'localtime') " +
                " AND a.storecode = "+quote(storecode)+" " +
                " AND upper(a.qtype) = 'TICKET' "+
                "   Group By a.storecode, a.task1, a.task_id, a.title,b.ticketno " +"  ) Group By storecode, task1, taskid, title,ticketno  ";

        Log.d("ContentValues","insertTicketsInReferenceTable SQL :"+orgQuery);
        dbHelper.execSQL(orgQuery);
    }

    /**
     * Lists the distinct products flagged eyeball='1' for today's local date, store, sales type
     * and project.
     */
    public ArrayList<SMSalesMaster> getDisplayList(String strStore, String newProjectId, String salesType, String ticketNo) {
        ArrayList<SMSalesMaster> sma_lst = new ArrayList<>();
        String select = "select Distinct description,basepackcode from SMSales  where storecode=" + quote(strStore) + "  and eyeball='1'  and salestype=" + quote(salesType) + "  AND Date(responsedate)=Date('now','localtime') and projectid = " + quote(newProjectId) + " ";
        // The ticket filter is added only for a non-empty ticketNo that is not the text "null" in
        // any case. Otherwise rows of every ticket are returned.
        if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(ticketNo) && !ticketNo.equalsIgnoreCase("null"))
            select = select + " AND ticketno=" + quote(ticketNo);
        Cursor cursor = dbHelper.getCursor(select);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                SMSalesMaster smsa = new SMSalesMaster();

                smsa.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));

                smsa.setBasepackcode(cursor.getString(cursor.getColumnIndexOrThrow("basepackcode")));

                sma_lst.add(smsa);
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();
        return sma_lst;
    }

    public void insertReferenceTable(String userId, String storeCode, String pId){

        String qureySql = " Insert Into SMReference (userId, projectid, responsedate, " +
                "storecode, task1,task2,task3, thstatus, " +
                "chstatus, taskid, title, ticketno, " +
                "assigned, completed, synced) " +
                " Select Distinct '" + userId + "' As userId, '" + pId + "' As projectId, date('now', 'localtime') As responseDate, " +
                "storecode, task1,task2,task3, task_dependency, " +
                " category_dependency, taskid, title, ticketno, " +
                " Case When sum(CAST(SaveAssigned as Integer))>0 Then sum(CAST(SaveAssigned as Integer)) Else sum( " +
                "CAST(assigned as Integer)) End as all_assigned , " +
                "sum(CAST(completed as Integer)) as all_completed " +
                " , " +
                " sum(CAST(synced as Integer)) as all_synced " +
                "  " +
                " From " +
                "  ( " +

                //KPI activity for not filled or syncd
                " Select Distinct storecode, task1,task2,task3, Max(task_dependency) As task_dependency, " +
                "Max(category_dependency) As category_dependency, " +
                " task_id as taskid,title,'null' as ticketno, " +
                "  Count(DISTINCT task_id||qid) As Assigned, 0 As Completed, " +
                "0 As Synced, 0  As SaveAssigned " +
                " From QUESTION_" + pId +
                " WHERE ( UPPER(qtype) in ('TASK','ONLYONCE','IR01') ) " +
                " AND storecode = '" + storeCode + "' " +
                " AND UPPER(type) Not In ('ORDERTAB','CSDORDER001','CSDORDER001','ORDERBOOKING001','CCS','STOCKTRACK','CATEGORYSTOCKTRACK','STOCKMGMT','DD_MULTITAB','RETURNTAB') And (mandatory <> Case When hdependency = '1' Then '0' Else '3' End ) " +
                "  And mandatory='1' " +
                " Group By storecode, task1,task2,task3, task_id, title " +

                " Union  " +

                // Non-mandatory activity level;
                " Select Distinct storecode, task1,task2,task3, Max(task_dependency) As task_dependency, " +
                "Max(category_dependency) As category_dependency,  " +
                "task_id as taskid, title,'null' as ticketno,  " +
                " 0 As Assigned, 0 As Completed, 0 As Synced, 0  As SaveAssigned " +
                "  From QUESTION_" +
                pId + " a " +
                "   WHERE UPPER(qtype)in ('TASK','ONLYONCE','IR01') " +
                "AND UPPER(type) Not In ('ORDERDIRECT','ORDERTAB','CSDORDER001','CSDORDER001','ORDERBOOKING001','CCS','STOCKTRACK','CATEGORYSTOCKTRACK','STOCKMGMT','DD_MULTITAB','RETURNTAB') " +
                "AND storecode = '" + storeCode + "' " +
                " And (mandatory <> Case When hdependency = '1' Then '0' Else '3' End ) " +
                " AND mandatory='0' " +
                " Group By storecode, task1,task2, task3, task_id, title " +

                " Union " +

                " Select Distinct storecode, task1,task2,task3, Max(task_dependency) As task_dependency, " +
                "Max(category_dependency) As category_dependency,  " +
                "task_id as taskid, title,'null' as ticketno,  " +
                " 0 As Assigned, 0 As Completed, 0 As Synced, 0  As SaveAssigned " +
                "  From QUESTION_" +
                pId + " a " +
                "   WHERE ( UPPER(qtype) in ('TASK','ONLYONCE','IR01') OR UPPER(type) In ('ORDERDIRECT','ORDERTAB','CSDORDER001','CSDORDER001','ORDERBOOKING001','CCS','STOCKTRACK','CATEGORYSTOCKTRACK','STOCKMGMT','DD_MULTITAB','RETURNTAB')) " +
                " AND storecode = '" + storeCode + "' " +
                " And (mandatory <> Case When hdependency = '1' Then '0' Else '3' End ) " +
                " Group By storecode, task1,task2, task3, task_id, title " +

                " Union  " +

                // Completed by Tab
                " Select Distinct a.storecode, a.task1,a.task2,a.task3, Max(a.task_dependency) As task_dependency, " +
                "Max(a.category_dependency) As category_dependency,  " +
                " a.task_id as taskid, a.title, Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End as ticketno, " +
                "0 assigned,  " +
                "  Count(DISTINCT a.task_id||a.qid) As completed,  " +
                "0 As synced, Count(DISTINCT a.task_id||a.qid) As SaveAssigned  " +
                "   From QUESTION_" +
                pId + " a, SMResponse b " +
                " On " +
                "b.projectId='" + pId + "' " +
                "And a.storecode=b.storecode " +
                "And a.Activitycode=b.Activitycode  " +
                "And Date(b.responsedate) = date('now', 'localtime') " +
                "And hstatus='0' " +
                "  WHERE " +
                "   UPPER(a.qtype) in ('TASK','ONLYONCE','IR01') " +
                "AND UPPER(a.type) Not In ('ORDERDIRECT','ORDERTAB','CSDORDER001','CSDORDER001','ORDERBOOKING001','CCS','STOCKTRACK','CATEGORYSTOCKTRACK','STOCKMGMT','DD_MULTITAB','RETURNTAB') " +
                "AND a.storecode = '" + storeCode + "'  " +
                " And (mandatory <> Case When hdependency = '1' Then '0' Else '3' End ) " +
                " Group By a.storecode, a.task1,a.task2,a.task3, a.task_id, a.title, Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End  " +

                " Union  " +

                // Completed by Backend
                " Select Distinct a.storecode, a.task1,a.task2,a.task3, Max(a.task_dependency) As task_dependency, " +
                "Max(a.category_dependency) As category_dependency,  " +
                " a.task_id as taskid, a.title, Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End as ticketno, " +
                "0 assigned, 0  As completed,  " +
                " Count(DISTINCT a.task_id||a.qid) As synced, 0 As SaveAssigned " +

                "   From QUESTION_" +
                pId + " a, SMResponse b " +
                " On " +
                "b.projectId='" + pId + "' " +
                "And a.storecode=b.storecode " +
                "And a.Activitycode=b.Activitycode  " +
                "And Date(b.responsedate) = date('now', 'localtime') " +
                " And sync='1' And status='1'  And hstatus='0'    " +
                "  WHERE " +
                "  UPPER(a.type) Not In ('ORDERDIRECT','ORDERTAB','CSDORDER001','CSDORDER001','ORDERBOOKING001','CCS','STOCKTRACK','CATEGORYSTOCKTRACK','STOCKMGMT','DD_MULTITAB','RETURNTAB') " +
                "AND a.storecode = '" + storeCode + "'  " +
                " And (mandatory <> Case When hdependency = '1' Then '0' Else '3' End ) " +
                " Group By a.storecode, a.task1,a.task2,a.task3, a.task_id, a.title, Case When trim(b.ticketno)='' Then 'null' Else trim(b.ticketno) End  " +

                " Union  " +

                " Select Distinct storeCode as storecode, attr19 as task1,'' as task2,'' as task3, 0  As task_dependency, 0 As category_dependency, attr20 as taskid, salesType as title,  ticketNo As ticketno,   " +
                " Count(DISTINCT ticketno) As Assigned, Count(DISTINCT ticketno) As Completed, 0 As Synced, 0  As SaveAssigned " +
                " From SMSales " +
                "  WHERE  projectId='" + pId + "' And storeCode = '" + storeCode + "'   And Date(responseDate) = date('now', 'localtime')   And status='1'    " +
                " Group By storecode,attr19,attr20, salesType, ticketno " +

                " Union  " +

                // Completed by Backend
                " Select Distinct storeCode as storecode, attr19 as task1,'' as task2,'' as task3, 0  As task_dependency, 0 As category_dependency, attr20 as taskid, salesType as title,  ticketNo As ticketno,   " +
                " 0 As Assigned, 0 As Completed, Count(DISTINCT ticketno) As Synced, 0 As SaveAssigned  " +
                " From SMSales " +
                "  WHERE projectId='" + pId + "' And storeCode = '" + storeCode + "'   And Date(responseDate) = date('now', 'localtime')   And sync='1' And status='1'    " +
                " Group By storecode,attr19,attr20, salesType, ticketno " +
                "   ";

        // Stock-based assignments, only when a stock table exists for the project
        String str = " Union  " +

                " Select a.storecode as storecode, a.task1 as task1,a.task2 as task2,a.task3 as task3, Max(a.task_dependency) As task_dependency," +
                " Max(a.category_dependency) As category_dependency, a.task_id as taskid,a.title as title,b.type as ticketno, " +

                "1 As Assigned, 0 As Completed,  " +
                "0 As Synced, 0  As SaveAssigned  " +
                "   From QUESTION_" +
                pId + " as a, STOCK_" + pId + " as b on a.storecode = b. storecode " +

                "  WHERE " +
                "    ( UPPER(a.qtype) in ('TASK','ONLYONCE','IR01') ) " +
                "                AND a.storecode = '" + storeCode + "' " +
                "AND a.type <> 'DemoValidate' " +
                "                 AND UPPER(a.type) Not In ('ORDERDIRECT','ORDERTAB','STOCKALERT01','CSDORDER001','CSDORDER001','ORDERBOOKING001','CCS','STOCKTRACK','CATEGORYSTOCKTRACK','STOCKMGMT','MULTITAB','MULTITAB01','MULTITAB02','RETURNTAB') " +
                "                And (a.mandatory <> Case When a.hdependency = '1' Then '0' Else '3' End ) " +
                "  And a.mandatory='1' " +
                "              Group By b.type,a.storecode, a.task1,a.task2,a.task3, a.task_id, a.title";


        String sql = "";
        if (tableExists("STOCK_" + pId)) {
            sql = sql + qureySql + str;

        } else {
            sql = qureySql;
        }
        // Close the union sub-select and aggregate it
        sql = sql + " )b   " +
                " Group By storecode, task1,task2,task3, task_dependency, category_dependency, taskid, title, ticketno";
        Log.d("ContentValues", "insertReferenceTable SQL :" + sql);
        dbHelper.execSQL(sql);

    }

    public void removeRefrenceData(String userId, String task1, String task2, String task3, String taskid, String storeCode, String pId, String ticketNo) {

        String qry = "delete from SMReference where taskid='" + taskid + "' and task1='" + task1 + "' and task2='" + task2 + "' ";
        if (task3 != null && task3.length() > 0 && !(task2.equalsIgnoreCase(task3))) {
            qry = qry + "and task3='" + task3 + "' ";
        }
        qry = qry + "and storecode='" + storeCode + "' and lower(userid)='" + userId.toLowerCase() + "' and projectid='" + pId + "' and ticketno = '" + ticketNo + "'";
        Log.e("Tracer ", "Delete " + qry);
        dbHelper.execSQL(qry);

    }

    public ArrayList<SMVisitorMaster> getEmployeeMaster(String projectid) {

        ArrayList<SMVisitorMaster> visitorMasterArrayList = new ArrayList<SMVisitorMaster>();
        String query = "Select Distinct * from VISITORMASTER_"+ projectid;
        Cursor c1 = dbHelper.getCursor(query);
        if (c1.getCount() > 0) {
            c1.moveToFirst();
            do {
                SMVisitorMaster visitorMaster = new SMVisitorMaster();

                visitorMaster.useraccountid = c1.getString(c1.getColumnIndex("fuseraccountid"));
                visitorMaster.employeeid = c1.getString(c1.getColumnIndex("employeeid"));
                visitorMaster.employeename = c1.getString(c1.getColumnIndex("employeename"));
                visitorMaster.sr = c1.getString(c1.getColumnIndex("sr"));
                visitorMaster.maxsr = c1.getString(c1.getColumnIndex("maxsr"));

                visitorMasterArrayList.add(visitorMaster);
            } while (c1.moveToNext());
        }
        if (c1 != null)
            c1.close();

        return visitorMasterArrayList;
    }

    public void updateReferenceStatusForTHStatus(String useraccountid, String userid, String storecode, String pID, String activitycode) {
        if (tableExists("DEPENDENCY_" + pID)) {
            String conditionString = "select distinct condition from DEPENDENCY_" + pID + " where upper(type)='TASK' " +
                    " AND storecode='" + storecode + "' AND fuseraccountid='" + useraccountid + "'";
            Log.d("ContentValues", "updateReferenceStatusForTHStatus SQL : " + conditionString);
            Cursor c = dbHelper.getCursor(conditionString);
            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    String condition = c.getString(c.getColumnIndex("condition"));
                    boolean isValidate = validateTaskDependency(storecode, condition, activitycode, null, "",
                            pID);
                    String taskid = getTasksToHide(useraccountid, storecode, pID, condition, activitycode);

                    if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(taskid) && taskid.length() > 2) {
                        updateTaskHiddenStatus1(pID, userid, storecode, taskid, isValidate ? "1" : "0");
                    }

                } while (c.moveToNext());

            }

            if (c != null)
                c.close();
        }
    }

    public void updateReferenceStatusForCHStatus(String useraccountid, String userid, String storecode, String pID, String activitycode) {
        if (tableExists("DEPENDENCY_" + pID)) {
            String conditionString = "select distinct condition from DEPENDENCY_" + pID + " where upper(type)='CATEGORY' " +
                    " AND storecode='" + storecode + "' AND fuseraccountid='" + useraccountid + "'";
            Log.d("ContentValues", "updateReferenceStatusForCHStatus SQL : " + conditionString);
            Cursor c = dbHelper.getCursor(conditionString);
            if (c.getCount() > 0) {
                c.moveToFirst();

                String lastTaskId = "";
                boolean lastIsValidate = false;
                do {
                    String condition = c.getString(c.getColumnIndex("condition"));
                    boolean isValidate = validateTaskDependency(storecode, condition, activitycode, null, "",
                            pID);
                    String taskid = getTaskIdToHide(useraccountid, storecode, pID, condition, activitycode);

                    if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(taskid) && taskid.length() > 2) {
                        if (lastIsValidate && lastTaskId.equalsIgnoreCase(taskid)) { // ignore the hide if one dependency is true
                            continue;
                        }
                        updateTaskHiddenStatus2(pID, userid, storecode, taskid, isValidate ? "1" : "0");
                        lastIsValidate = isValidate;
                        lastTaskId = taskid;
                    }

                } while (c.moveToNext());

            }

            if (c != null)
                c.close();
        }
    }

    public ArrayList<SMVisitorMaster> getEmployeeMasterSelected(String company, String projectid) {

        ArrayList<SMVisitorMaster> visitorMasterArrayList = new ArrayList<SMVisitorMaster>();
        String query = "Select Distinct * from VISITORMASTER_" + projectid + " where company=" + sqlLiteral(company);
        Cursor c1 = dbHelper.getCursor(query);
        if (c1.getCount() > 0) {
            c1.moveToFirst();
            do {
                SMVisitorMaster visitorMaster = new SMVisitorMaster();

                visitorMaster.useraccountid = c1.getString(c1.getColumnIndex("fuseraccountid"));
                visitorMaster.employeeid = c1.getString(c1.getColumnIndex("employeeid"));
                visitorMaster.employeename = c1.getString(c1.getColumnIndex("employeename"));
                visitorMaster.sr = c1.getString(c1.getColumnIndex("sr"));
                visitorMaster.maxsr = c1.getString(c1.getColumnIndex("maxsr"));

                visitorMasterArrayList.add(visitorMaster);
            } while (c1.moveToNext());
        }
        if (c1 != null)
            c1.close();

        return visitorMasterArrayList;
    }

    public boolean validatevisitor(String employeeid, String employeename, String company, String projectid) {

        String query = "Select * from VISITORMASTER_" + projectid + " where employeeid= " + sqlLiteral(employeeid) + " and company=" + sqlLiteral(company) + " and employeename=" + sqlLiteral(employeename);
        Cursor c = dbHelper.getCursor(query);
        boolean validname = (c.getCount() > 0);
        if (c != null)
            c.close();
        return validname;
    }

    public String validateEmployeecode(String employeeid, String company, String projectid) {

        String query = "Select employeename from VISITORMASTER_" + projectid + " where employeeid= " + sqlLiteral(employeeid) + " and company=" + sqlLiteral(company) + " ";
        Cursor c = dbHelper.getCursor(query);
        String employename = "none";
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                employename = c.getString(c
                        .getColumnIndexOrThrow("employeename"));
            } while (c.moveToNext());

        }
        if (c != null)
            c.close();
        return employename;
    }

    public ArrayList<String> getDistinctReportIDForMenu(String emuAccountId,
                                                        String projectId, String category) {

        String qrymenu;
        ArrayList<String> menuData = new ArrayList<String>();
        qrymenu = "Select distinct reportid from EMUMENUMASTER_"
                + projectId
                + " where reportid <> '' " + category + " Order By sortorder";


        Log.d("dbhelper", "getDistinctReportIDForMenu sql query" + qrymenu);
        try {
            Cursor menuC = dbHelper.getCursor(qrymenu);

            if (menuC.getCount() > 0) {
                menuC.moveToFirst();
                do {
                    menuData.add(menuC.getString(menuC
                            .getColumnIndexOrThrow("reportid")));
                } while (menuC.moveToNext());
            }

            menuC.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return menuData;
    }

    public ArrayList<String> getPhotoIdFromStoreActivity(String accountId, String projectCode)
    {
        ArrayList<String> arrayList = new ArrayList<String>();
        String sql = " Select distinct standardimage as pid from EMUSTOREACTIVITY_" + projectCode + "  where storecode = '" + accountId + "'  Union  Select distinct actualimage as pid from EMUSTOREACTIVITY_" + projectCode + "  where storecode = '" + accountId + "' ";
        Log.d("dbhelper", "getPhotoIdFromStoreActivity sql query" + sql);
        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(sql);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    arrayList.add(cursor.getString(cursor.getColumnIndexOrThrow("pid")));
                }
                while (cursor.moveToNext());
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public ArrayList<String> getotherAttendanceoption(String projectid, String typ) {
        ArrayList<String> strArr = new ArrayList<>();
        if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(projectid) && !projectid.equalsIgnoreCase("null")) {
            Cursor cursor = this.dbHelper.getCursor("select val from TYPE" + "_" + projectid + " where typ='" + typ + "' and val<>'' order by CAST(sort_order AS INTEGER)");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    strArr.add(cursor.getString(cursor.getColumnIndexOrThrow("val")));
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return strArr;
    }

    public ArrayList<String> getUserMappingDates(String projectid, String fuseraccountid,String typ){
        String qry = "";

        if(colummExists("USERMAPPING_"+projectid,"attendancedate"))
         qry="Select Distinct attendancedate From USERMAPPING_"+projectid+" Where  fuseraccountid = '"+fuseraccountid+"' And UPPER(type) = UPPER('"+typ+"') ";
        ArrayList<String> arrayList=null;
        if(qry!=null && !com.eldatec.smart.smart.utils.TextUtils.isEmpty(qry)) {
             arrayList = new ArrayList<>();
            Cursor c=dbHelper.getCursor(qry);

            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    arrayList.add(c.getString(c.getColumnIndexOrThrow("attendancedate")));
                } while (c.moveToNext());
            }
            if (c != null)
                c.close();
        }

        return arrayList;
    }

    public ArrayList<SMUserMapping> getUserMapping(String projectid, String fuseraccountid, String type, String attendanceDate){

        ArrayList<SMUserMapping> attendanceUserMapping = new ArrayList<SMUserMapping>();

        String qry="";

        if(colummExists("USERMAPPING_"+projectid,"faceapiphotoname")){
            qry="Select Distinct category, type, positiontype, userid, name, attendance, mapping, assign, fuseraccountid,faceapiphotoname "
                    +" From USERMAPPING_"+projectid+" Where  fuseraccountid = '"+fuseraccountid+"' "
                    +"And UPPER(type) = UPPER('"+type+"') "+attendanceDate;}
        else
        {

                qry="Select Distinct category, type, positiontype, userid, name, attendance, mapping, assign, fuseraccountid "
                        +" From USERMAPPING_"+projectid+" Where  fuseraccountid = '"+fuseraccountid+"' "
                        +"And UPPER(type) = UPPER('"+type+"') "+attendanceDate;
        }
        Cursor c=dbHelper.getCursor(qry);

        if(c.getCount()>0)
        {
            c.moveToFirst();
            do{
                SMUserMapping sumUserMapping=new SMUserMapping();
                sumUserMapping.category=c.getString(c.getColumnIndexOrThrow("category"));
                sumUserMapping.type=c.getString(c.getColumnIndexOrThrow("type"));
                sumUserMapping.positiontype=c.getString(c.getColumnIndexOrThrow("positiontype"));
                sumUserMapping.userid=c.getString(c.getColumnIndexOrThrow("userid"));
                sumUserMapping.name=c.getString(c.getColumnIndexOrThrow("name"));
                sumUserMapping.attendance=c.getString(c.getColumnIndexOrThrow("attendance"));
                sumUserMapping.mapping=c.getString(c.getColumnIndexOrThrow("mapping"));
                sumUserMapping.assign=c.getString(c.getColumnIndexOrThrow("assign"));
                if(c.getColumnIndex("faceapiphotoname")!=-1)
                sumUserMapping.faceapiphotoname=c.getString(c.getColumnIndexOrThrow("faceapiphotoname"));
                sumUserMapping.fuseraccountid=c.getString(c.getColumnIndexOrThrow("fuseraccountid"));
                attendanceUserMapping.add(sumUserMapping);
            }while (c.moveToNext());
        }

        if (c != null)
            c.close();

        return attendanceUserMapping;
    }

    private static String quoteName(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    public SMAttendanceModel getStoreAttendance(String projectid, String userid,String userType,String storeCode) {

        SMAttendanceModel _dbDataObj = new SMAttendanceModel();

        String query = "Select loginid, userid, type, name, storecode, attendance, sync, snap,snap_name From SMAttendance  Where loginid = " + quote(userid) + " " +
                " And Date(date) = date('now', 'localtime') " +
                " And userid = " + quote(userType) + " " +
                " And storecode = " + quote(storeCode) + " " +
                " And projectid = " + quote(projectid) + " " +
                " Order By Datetime(date) Desc";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            _dbDataObj.loginid = cursor.getString(cursor.getColumnIndexOrThrow("loginid"));
            _dbDataObj.userid = cursor.getString(cursor.getColumnIndexOrThrow("userid"));
            _dbDataObj.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
            _dbDataObj.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            _dbDataObj.storecode = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
            _dbDataObj.attendance = cursor.getString(cursor.getColumnIndexOrThrow("attendance"));
            _dbDataObj.sync = cursor.getString(cursor.getColumnIndexOrThrow("sync"));
            _dbDataObj.snapName = cursor.getString(cursor.getColumnIndexOrThrow("snap_name"));
            if(cursor != null) {
                cursor.close();
                cursor = null;
            }
        } else {
            _dbDataObj = null;
            if(cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return _dbDataObj;
    }

    public String getSelectedStoreSelfAttendance(String projectId, String userId) {
        String storecode = "";
        String query = "Select storecode from SMAttendance where projectid = " + quote(projectId) + " and userid = " + quote(userId) + " and loginid = " + quote(userId) + " ";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                // fetch from cursor
                storecode = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));

                cursor.moveToNext();
            }
        }
        if(cursor != null) {
            cursor.close();
            cursor = null;
        }
        return storecode;
    }

    public ArrayList<String> getDistinctTileForReports(String rptName, String projectId, String username) {

        ArrayList<String> listDistinctReportTile = new ArrayList<String>();
        String query = "Select Distinct tile from " + quoteName("REPORT_" + projectId) + " where rpt_name=" + quote(rptName) + " and fuseraccountid = " + quote(username) + " Order By tile_order";

        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                // fetch from cursor
                String tile = cursor.getString(cursor.getColumnIndexOrThrow("tile"));
                listDistinctReportTile.add(tile);
                cursor.moveToNext();
            }
        }
        if(cursor!=null){
            cursor.close();
            cursor=null;
        }
        return listDistinctReportTile;
    }

    public ArrayList<String> getDistinctNameFromReport(String projectId, String rptId, String rptName, String tile, String username) {

        ArrayList<String> _listDistinctParameterList = new ArrayList<String>();
        String query = "\tSELECT DISTINCT parameter FROM " + quoteName("REPORT_" + projectId) + " WHERE  parameter  <> ''" +
                " AND rpt_id=" + quote(rptId) +
                " AND rpt_name=" + quote(rptName) +
                " AND UPPER(tile) = UPPER(" + quote(tile) + ")" +
                " and fuseraccountid = " + quote(username) +
                " ORDER BY CAST(parameter_order AS INTEGER)";

        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                // fetch from cursor
                String parameter = cursor.getString(cursor.getColumnIndexOrThrow("parameter"));
                _listDistinctParameterList.add(parameter);
                cursor.moveToNext();
            }
        }
        if(cursor!=null){
            cursor.close();
            cursor=null;
        }
        return _listDistinctParameterList;
    }

    public ArrayList<String> getDistinctAttrFromReport(String projectId, String rptId, String rptName, String tile, String username) {

        ArrayList<String> _listDistinctAttr = new ArrayList<String>();
        String query = "SELECT DISTINCT attr FROM " + quoteName("REPORT_" + projectId) + " WHERE rpt_id=" + quote(rptId) + " AND rpt_name=" + quote(rptName) + " AND UPPER(tile) = UPPER(" + quote(tile) + ") and fuseraccountid = " + quote(username) +
                " order by CAST(parameter_order AS INTEGER), CAST(sr AS INTEGER)";

        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                // fetch from cursor
                String attr = cursor.getString(cursor.getColumnIndexOrThrow("attr"));
                _listDistinctAttr.add(attr);
                cursor.moveToNext();
            }
        }
        if(cursor!=null){
            cursor.close();
            cursor=null;
        }
        return _listDistinctAttr;
    }

    public ArrayList<SMReport> getReports(String projectId, String rptName, String rptType, String tile, String parameter_attr, String parameter_attrVal, String username) {
        ArrayList<SMReport> _listReports = new ArrayList<SMReport>();
        String query = "";
        if (!parameter_attr.equalsIgnoreCase("parameter")) {
            query = "Select " + quoteName(parameter_attr) + ",val from " + quoteName("REPORT_" + projectId) + " where rpt_name=" + quote(rptName) + " and rpt_type=" + quote(rptType) + " and UPPER(tile)=UPPER(" + quote(tile) + ") and parameter=" + quote(parameter_attrVal) + "  and fuseraccountid = " + quote(username) + " " +
                    "order by CAST(parameter_order AS INTEGER), CAST(sr AS INTEGER)";
        } else {
            query = "Select " + quoteName(parameter_attr) + ",val from " + quoteName("REPORT_" + projectId) + " where rpt_name=" + quote(rptName) + " and rpt_type=" + quote(rptType) + " and UPPER(tile)=UPPER(" + quote(tile) + ") and attr=" + quote(parameter_attrVal) + " and fuseraccountid = " + quote(username) +
                    " order by CAST(parameter_order AS INTEGER), CAST(sr AS INTEGER)";
        }
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                SMReport _smReport = new SMReport();

                // the selected column is either attr or parameter
                try {
                    _smReport.setAttr(cursor.getString(cursor.getColumnIndexOrThrow("attr")));
                } catch (IllegalArgumentException ex) {
                    _smReport.setAttr(cursor.getString(cursor.getColumnIndexOrThrow("parameter")));
                }
                _smReport.setVal(cursor.getString(cursor.getColumnIndexOrThrow("val")));
                _listReports.add(_smReport);

                cursor.moveToNext();
            }
        }
        if(cursor!=null){
            cursor.close();
            cursor=null;
        }
        return _listReports;
    }

    public ArrayList<SMReport> getReports(String projectId, String rptName, String rptType, String tile, String username) {
        ArrayList<SMReport> _listReports = new ArrayList<SMReport>();
        String query = "";
        query = "Select attr,val from " + quoteName("REPORT_" + projectId) + " where rpt_name=" + quote(rptName) + " and rpt_type=" + quote(rptType) + " and UPPER(tile)=UPPER(" + quote(tile) + ")  and fuseraccountid = " + quote(username) +
                " order by CAST(parameter_order AS INTEGER), CAST(sr AS INTEGER)";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                SMReport _smReport = new SMReport();

                _smReport.setAttr(cursor.getString(cursor.getColumnIndexOrThrow("attr")));
                _smReport.setVal(cursor.getString(cursor.getColumnIndexOrThrow("val")));
                _listReports.add(_smReport);

                cursor.moveToNext();
            }
        }
        if(cursor!=null){
            cursor.close();
            cursor=null;
        }
        return _listReports;
    }

    public long insertSalesMaster(SMSalesMaster master) {

        long id = 0;

        String attr10 = master.getAttr10();
        String attr11 = master.getAttr11();
        String attr12 = master.getAttr12();

        try {
            attr10 = attr10.replace("'", "").trim();
            attr10 = attr10.replace("\"", "").trim();
            attr10 = attr10.replace("~", "").trim();
            attr10 = attr10.replace("^", "").trim();
        } catch (Exception e) {
        }

        if(attr10 == null) {
            attr10 = "";
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("userid", master.getUserId());
        contentValues.put("projectid", master.getProjectId());
        contentValues.put("storecode", master.getStorecode());
        contentValues.put("responsedate", master.getDate());
        contentValues.put("ticketno", master.getTicketNo());
        contentValues.put("salestype", master.getSalesType());
        contentValues.put("sr", master.getSr() == null ? "NULL" : master.getSr());
        contentValues.put("maxsr", master.getMaxSr() == null ? "NULL" : master.getMaxSr());
        contentValues.put("basepackcode", master.getBasepackcode());
        contentValues.put("pkd", master.getPkd());
        contentValues.put("mrp", master.getMrp());
        if (master.getQty() != -1)
            contentValues.put("qty", master.getQty());
        contentValues.put("status", master.getStatus());
        contentValues.put("sync", master.getSync());
        contentValues.put("family", master.getFamily());
        contentValues.put("type", master.getType());
        contentValues.put("description", master.getDescription());
        contentValues.put("billdate", master.getBilldate());
        contentValues.put("attr1", master.getAttr1() == null ? "NULL" : master.getAttr1());
        contentValues.put("attr2", master.getAttr2() == null ? "NULL" : master.getAttr2());
        contentValues.put("attr3", master.getAttr3() == null ? "NULL" : master.getAttr3());
        contentValues.put("attr4", master.getAttr4() == null ? "NULL" : master.getAttr4());
        contentValues.put("attr5", master.getAttr5() == null ? "NULL" : master.getAttr5());
        contentValues.put("attr6", master.getAttr6() == null ? "NULL" : master.getAttr6());
        contentValues.put("attr7", master.getAttr7() == null ? "NULL" : master.getAttr7());
        contentValues.put("attr8", master.getAttr8() == null ? "NULL" : master.getAttr8());
        contentValues.put("attr9", master.getAttr9() == null ? "NULL" : master.getAttr9());
        contentValues.put("attr10", master.getAttr10() == null ? "NULL" : attr10);
        contentValues.put("attr11", master.getAttr11() == null ? "NULL" : attr11);
        contentValues.put("attr12", master.getAttr12() == null ? "NULL" : attr12);
        contentValues.put("attr13", master.getAttr13() == null ? "NULL" : master.getAttr13());
        contentValues.put("attr14", master.getAttr14() == null ? "NULL" : master.getAttr14());
        contentValues.put("attr15", master.getAttr15() == null ? "NULL" : master.getAttr15());
        contentValues.put("attr16", master.getAttr16() == null ? "NULL" : master.getAttr16());
        contentValues.put("attr17", master.getAttr17() == null ? "NULL" : master.getAttr17());
        contentValues.put("attr18", master.getAttr18() == null ? "NULL" : master.getAttr18());
        contentValues.put("attr19", master.getAttr19() == null ? "NULL" : master.getAttr19());
        contentValues.put("attr20", master.getAttr20() == null ? "NULL" : master.getAttr20());
        contentValues.put("batchid", "");


        // only rows without attr10-attr12 are saved; an identical row already stored is skipped
        if (TextUtils.isEmpty(attr10) && TextUtils.isEmpty(attr11) && TextUtils.isEmpty(attr12)) {

            String query = "SELECT * FROM SMSales WHERE storecode = " + quote(master.getStorecode()) + " AND userid = " + quote(master.getUserId()) + " AND projectid = " + quote(master.getProjectId()) + " AND ticketno = " + quote(master.getTicketNo()) + " " +
                    "AND salestype = " + quote(master.getSalesType()) + " AND basepackcode = " + quote(master.getBasepackcode()) + " " +
                    "AND  DATE(responsedate) = DATE(" + quote(master.getDate()) + ") AND qty = " + master.getQty() + " " +
                    "AND attr10 = " + quote(master.getAttr10()) + " AND attr11 = " + quote(master.getAttr11()) + " AND attr12 = " + quote(master.getAttr12());

            Cursor cursor = dbHelper.getCursor(query);
            if (cursor.getCount() > 0) {
                if(cursor != null) {
                    cursor.close();
                }
                return 0;
            } else {
                if(cursor != null) {
                    cursor.close();
                }
                String query1 = "SELECT * FROM SMSales WHERE storecode = " + quote(master.getStorecode()) + " AND userid = " + quote(master.getUserId()) + " AND projectid = " + quote(master.getProjectId()) + " AND ticketno = " + quote(master.getTicketNo()) + " AND salestype = " + quote(master.getSalesType()) + " AND  DATE(responsedate) = DATE(" + quote(master.getDate()) + ") AND basepackcode = " + quote(master.getBasepackcode());
                Cursor cursor1 = dbHelper.getCursor(query1);
                if (cursor1.getCount() > 0) {
                    id = dbHelper.update("SMSales", contentValues, "storecode = " + quote(master.getStorecode()) + " AND userid = " + quote(master.getUserId()) + " AND ticketno = " + quote(master.getTicketNo()) + " AND salestype = " + quote(master.getSalesType()) + " AND  DATE(responsedate) = DATE(" + quote(master.getDate()) + ") AND basepackcode = " + quote(master.getBasepackcode()), null);
                } else {
                    id = dbHelper.insert("SMSales", contentValues);
                }
                if(cursor1 != null) {
                    cursor1.close();
                }
                return id;
            }
        } else {
            return id;
        }
    }

    public long insertSalesMasterCashPayment(SMSalesMaster master) {

        long id = 0;

        ContentValues contentValues = new ContentValues();
        contentValues.put("userid", master.getUserId());
        contentValues.put("projectid", master.getProjectId());
        contentValues.put("storecode", master.getStorecode());
        contentValues.put("responsedate", master.getDate());
        contentValues.put("ticketno", master.getTicketNo());
        contentValues.put("salestype", master.getSalesType());
        contentValues.put("sr", master.getSr() == null ? "NULL" : master.getSr());
        contentValues.put("maxsr", master.getMaxSr() == null ? "NULL" : master.getMaxSr());
        contentValues.put("basepackcode", master.getBasepackcode() == null ? "NULL" : master.getBasepackcode());
        contentValues.put("pkd", master.getPkd() == null ? "NULL" : master.getPkd());
        contentValues.put("mrp", master.getMrp());
        if (master.getQty() != -1)
            contentValues.put("qty", master.getQty());
        contentValues.put("status", master.getStatus());
        contentValues.put("sync", master.getSync());
        contentValues.put("family", master.getFamily());
        contentValues.put("type", master.getType());
        contentValues.put("description", master.getDescription());
        contentValues.put("billdate", master.getBilldate());
        contentValues.put("attr1", master.getAttr1() == null ? "NULL" : master.getAttr1());
        contentValues.put("attr2", master.getAttr2() == null ? "NULL" : master.getAttr2());
        contentValues.put("attr3", master.getAttr3() == null ? "NULL" : master.getAttr3());
        contentValues.put("attr4", master.getAttr4() == null ? "NULL" : master.getAttr4());
        contentValues.put("attr5", master.getAttr5() == null ? "NULL" : master.getAttr5());
        contentValues.put("attr6", master.getAttr6() == null ? "NULL" : master.getAttr6());
        contentValues.put("attr7", master.getAttr7() == null ? "NULL" : master.getAttr7());
        contentValues.put("attr8", master.getAttr8() == null ? "NULL" : master.getAttr8());
        contentValues.put("attr9", master.getAttr9() == null ? "NULL" : master.getAttr9());
        contentValues.put("attr10", master.getAttr10() == null ? "NULL" : master.getAttr10());
        contentValues.put("attr11", master.getAttr11() == null ? "NULL" : master.getAttr11());
        contentValues.put("attr12", master.getAttr12() == null ? "NULL" : master.getAttr12());
        contentValues.put("attr13", master.getAttr13() == null ? "NULL" : master.getAttr13());
        contentValues.put("attr14", master.getAttr14() == null ? "NULL" : master.getAttr14());
        contentValues.put("attr15", master.getAttr15() == null ? "NULL" : master.getAttr15());
        contentValues.put("attr16", master.getAttr16() == null ? "NULL" : master.getAttr16());
        contentValues.put("attr17", master.getAttr17() == null ? "NULL" : master.getAttr17());
        contentValues.put("attr18", master.getAttr18() == null ? "NULL" : master.getAttr18());
        contentValues.put("attr19", master.getAttr19() == null ? "NULL" : master.getAttr19());
        contentValues.put("attr20", master.getAttr20() == null ? "NULL" : master.getAttr20());
        contentValues.put("batchid", "");


        id = dbHelper.insert("SMSales", contentValues);


        return id;
    }

    public ArrayList<String> getSavedotherAttendanceoptionList(String questionBatchId,String table,String wherCondition) {
        ArrayList<String> arrBatches = new ArrayList();
        String query = "Select userid,name,attendance FROM " + table + " WHERE type ='Other' " + wherCondition;
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String item = cursor.getString(cursor.getColumnIndexOrThrow("userid")) + ":" + cursor.getString(cursor.getColumnIndexOrThrow("name")) + ":" + cursor.getString(cursor.getColumnIndexOrThrow("attendance"));

                arrBatches.add(item);
                cursor.moveToNext();
            }
        }
        if(cursor!=null){
            cursor.close();
            cursor=null;
        }
        return arrBatches;
    }

    private String getTasksToHide(String userName, String selStoreCode,String project_id, String condition, String batch_id) {
        String task1 = "''";


        if (tableExists("DEPENDENCY_" + project_id)) {

            String query = "SELECT distinct a.task1,a.condition FROM " + quoteName("DEPENDENCY_" + project_id) + " a " +
                    " INNER JOIN " + quoteName("QUESTION_" + project_id) + " b ON a.fuseraccountid=b.fuseraccountid" +
                    " AND a.storecode=b.storecode AND a.fupdatedatetime=b.fupdatedatetime" +
                    " AND a.task1=b.task1 WHERE upper(a.type)='TASK' AND a.storecode =" + quote(selStoreCode) +
                    " AND a.fuseraccountid =" + quote(userName) + " AND UPPER(a.condition)=UPPER(" + quote(condition) + ") AND b.task_dependency='1'";


            Cursor cursor = dbHelper.getCursor(query);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {

                    String taskName = cursor.getString(cursor.getColumnIndex("task1"));

                    task1 = task1 + "," + quote(taskName);

                    cursor.moveToNext();
                }
            }
            if(cursor !=null){
                cursor.close();
                cursor=null;
            }

        }

        return task1;
    }

    public HashMap<String, String> getSnapMasterForPriceTrack_LRU(String project_id, String storeCode, String taskId,String ticketNo) {

        HashMap<String, String> hashSavedSnapTasks = new HashMap<String, String>();
        String query = "Select qid,imagename from SMSnap where projectid = " + quote(project_id) + " and storecode=" + quote(storeCode) + " AND taskid=" + quote(taskId) + " And ticketno = " + quote(ticketNo) + " And date(responsedate)=date('now','localtime')  Order By qid";
        Cursor cursor = dbHelper.getCursor(query);


        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                try {
                    String QID = cursor.getString(cursor.getColumnIndexOrThrow("qid"));
                    String ImageName = cursor.getString(cursor.getColumnIndexOrThrow("imagename"));

                    hashSavedSnapTasks.put(QID, ImageName);

                } catch (Exception e) {

                }
                cursor.moveToNext();
            }
        }
        cursor.close();
        return hashSavedSnapTasks;
    }

    public long updateResponseMaster(String projectId, String userId, String storecode, String taskid, String title,
                                     String questionId, String questionType, String response, String responseDate,
                                     String activitycode, String sync, boolean isTicketView, String imageName,
                                     String ticketNo, String order_no, int status) {
        long id = 0;
        ticketNo = getTicket(ticketNo);

        try {
            response = response.replace("'", "").trim();
            response = response.replace("\"", "").trim();
            response = response.replace("~", "").trim();
            response = response.replace("^", "").trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (response == null) {
            response = "";
        }
        if (!isTicketView) {
            ContentValues values = utilities.generateContentValues("response" + regexStr + response, "projectid" + regexStr + projectId, "userid" + regexStr + userId, "storecode" + regexStr + storecode,
                    "responsedate" + regexStr + responseDate, "sync" + regexStr + sync, "activitycode" + regexStr + activitycode, "task1" + regexStr + title,
                    "task2" + regexStr + title, "task3" + regexStr + title,
                    "title" + regexStr + title, "taskid" + regexStr + taskid, "qid" + regexStr + questionId, "status" + regexStr + status);
            id = dbHelper.update("SMResponse", values, " storecode=" + quote(storecode) + "  And taskid=" + quote(taskid) + "   And qid=" + quote(questionId) + "  And userid = " + quote(userId) + "  And projectid = " + quote(projectId) + "  And ( (response=" + quote(response) + "  and status=0 and " + status + "=1) or (response<>" + quote(response) + " ))  And ticketno = " + quote(ticketNo) + "  And Date(responsedate) = Date('now', 'localtime') ", null);
        } else {
            ContentValues values = utilities.generateContentValues("response" + regexStr + response, "projectid" + regexStr + projectId, "userid" + regexStr + userId, "storecode" + regexStr + storecode,
                    "responsedate" + regexStr + responseDate, "sync" + regexStr + sync, "activitycode" + regexStr + activitycode, "task1" + regexStr + title,
                    "task2" + regexStr + title, "task3" + regexStr + title,
                    "title" + regexStr + title, "taskid" + regexStr + taskid, "qid" + regexStr + questionId, "status" + regexStr + status);
            id = dbHelper.update("SMResponse", values, " storecode=" + quote(storecode) + "  And taskid=" + quote(taskid) + "   And userid = " + quote(userId) + "  And projectid = " + quote(projectId) + "  And qid=" + quote(questionId) + "  And ( (response=" + quote(response) + "  and status=0 and " + status + "=1) or (response<>" + quote(response) + " ))  And ticketno = " + quote(ticketNo) + "  And Date(responsedate) = Date('now', 'localtime') ", null);
        }


        return id;
    }

    /**
     * Inserts one SMResponse row for a question answer and returns the value from dbHelper.insert.
     */
    public long insertResponseMaster(String projectId, String userId, String storeId, String route, String question, String questionid, String currentTime, String response, String currentDate, String activityCode, String batchId, boolean isOnlineCaptured, String module, String regionTypeId, String roleId, int status) {
        String Ticket = getTicket(regionTypeId);
        String NewResponse = response;
        // Remove quote and separator characters from the response
        try {
            try {
                // If response is null this replace throws, the catch leaves NewResponse null, each
                // later replace throws the same way, and the null check below turns it into "".
                NewResponse = response.replace("'", "").trim();
            } catch (Exception e) {
            }

            try {
                NewResponse = NewResponse.replace("\"", "").trim();
            } catch (Exception e) {
            }

            try {
                NewResponse = NewResponse.replace("~", "").trim();
            } catch (Exception e) {
            }

            try {
                NewResponse = NewResponse.replace("^", "").trim();
            } catch (Exception e) {
            }
        } catch (Exception ex) {
        }

        if (NewResponse == null)
            NewResponse = "";

        long ResponseMasterValue = 0;
        ContentValues initialValues = null;


        // Both branches build the same row, so isOnlineCaptured does not change what is stored.
        if (!isOnlineCaptured) {

            initialValues = utilities.generateContentValues("response" + regexStr + NewResponse, "projectid" + regexStr + projectId, "userid" + regexStr + userId, "storecode" + regexStr + storeId,
                    "responsedate" + regexStr + currentDate, "sync" + regexStr + batchId, "activitycode" + regexStr + activityCode,
                    "task1" + regexStr + question, "task2" + regexStr + question, "task3" + regexStr + question, "title" + regexStr + question,
                    "taskid" + regexStr + route, "qid" + regexStr + questionid, "ticketno" + regexStr + Ticket,
                    "status" + regexStr + status);

            ResponseMasterValue = dbHelper.insert("SMResponse", initialValues);

        } else {

            initialValues = utilities.generateContentValues("response" + regexStr + NewResponse, "projectid" + regexStr + projectId, "userid" + regexStr + userId, "storecode" + regexStr + storeId,
                    "responsedate" + regexStr + currentDate, "sync" + regexStr + batchId, "activitycode" + regexStr + activityCode,
                    "task1" + regexStr + question, "task2" + regexStr + question, "task3" + regexStr + question, "title" + regexStr + question,
                    "taskid" + regexStr + route, "qid" + regexStr + questionid, "ticketno" + regexStr + Ticket,
                    "status" + regexStr + status);

            ResponseMasterValue = dbHelper.insert("SMResponse", initialValues);
        }

        return ResponseMasterValue;

    }

    public long updateSnapMaster(String projectId, String userId, String storecode, String activitycode, String question, String qid, byte[] Thumbnail, String filename1, String currentDate, String sLatitude, String sLongitude, String batchId, String MinorVersion, String regionId, String gpsType, int status) {

        String Ticket = getTicket(regionId);
        ContentValues initialValues = new ContentValues();
        initialValues.put("userid", userId);
        initialValues.put("storecode", storecode);
        initialValues.put("projectid", projectId);
        initialValues.put("taskid", activitycode);
        initialValues.put("task1", question);
        initialValues.put("task2", question);
        initialValues.put("task3", question);
        initialValues.put("title", question);
        initialValues.put("qid", qid);
        initialValues.put("imagename", filename1);
        initialValues.put("responsedate", currentDate);
        initialValues.put("latitude", sLatitude);
        initialValues.put("longitude", sLongitude);
        // The sync column holds MinorVersion and the activitycode column holds batchId, while
        // taskid holds the activitycode argument.
        initialValues.put("sync", MinorVersion);
        initialValues.put("activitycode", batchId);
        initialValues.put("ticketno", Ticket);
        initialValues.put("gpstype", gpsType);
        initialValues.put("status", status);
        initialValues.put("responsetype", "Photo");

        long snapResult = 0;
        // The ticket narrows the match only when it is non-empty and not the text "null" in any
        // case; otherwise every ticket for this store, user, project, task and qid is updated.
        if (Ticket != null && !Ticket.equalsIgnoreCase("") && !Ticket.equalsIgnoreCase("null")) {
            snapResult = dbHelper.update("SMSnap", initialValues, "storecode=? and userid = ? and projectid = ? and taskid=? and qid=? And ticketno = ? ",
                    new String[]{String.valueOf(storecode), String.valueOf(userId), String.valueOf(projectId), String.valueOf(activitycode), String.valueOf(qid), Ticket});
        } else {
            snapResult = dbHelper.update("SMSnap", initialValues, "storecode=? and userid = ? and projectid = ? and taskid=? and qid=?",
                    new String[]{String.valueOf(storecode), String.valueOf(userId), String.valueOf(projectId), String.valueOf(activitycode), String.valueOf(qid)});
        }

        return snapResult;
    }

    public long insertSnapMaster(String projectId, String userId, String storecode, String activitycode, String question, String qid, byte[] Thumbnail, String initialFileName, String currentDate, String sLatitude, String sLongitude, String batchId, String MinorVersion, String regionId, String gpsType, int status) {

        String Ticket = getTicket(regionId);

        ContentValues initialValues = new ContentValues();
        initialValues.put("userid", userId);
        initialValues.put("storecode", storecode);
        initialValues.put("projectid", projectId);
        initialValues.put("taskid", activitycode);
        initialValues.put("task1", question);
        initialValues.put("task2", question);
        initialValues.put("task3", question);
        initialValues.put("title", question);
        initialValues.put("qid", qid);
        initialValues.put("imagename", initialFileName);
        initialValues.put("responsedate", currentDate);
        initialValues.put("latitude", sLatitude);
        initialValues.put("longitude", sLongitude);
        initialValues.put("sync", MinorVersion);
        // As in the update, sync takes MinorVersion, activitycode takes batchId and responsetype
        // is fixed to Photo.
        initialValues.put("activitycode", batchId);
        initialValues.put("ticketno", Ticket);
        initialValues.put("gpstype", gpsType);
        initialValues.put("status", status);
        initialValues.put("responsetype", "Photo");

        long snapResult = 0;

        snapResult = dbHelper.insert("SMSnap", initialValues);

        return snapResult;


    }

    public long updateSnapMasterPriceTrack(String projectId, String userId, String storecode, String activitycode, String question, String qid, byte[] Thumbnail, String filename1, String currentDate, String sLatitude, String sLongitude, String MinorVersion, String status, String regionId, String gpsType, String taskID) {
        String Ticket = getTicket(regionId);
        ContentValues initialValues = new ContentValues();
        initialValues.put("responsedate", currentDate);
        initialValues.put("latitude", sLatitude);
        initialValues.put("longitude", sLongitude);
        initialValues.put("sync", MinorVersion);
        initialValues.put("ticketno", Ticket);
        initialValues.put("status", status);
        initialValues.put("gpstype", gpsType);
        initialValues.put("projectid", projectId);
        initialValues.put("imagename", filename1);
        initialValues.put("taskid", activitycode);
        initialValues.put("qid", qid);
        initialValues.put("task1", question);
        initialValues.put("task2", question);
        initialValues.put("task3", question);
        initialValues.put("title", question);

        long snapResult = 0;

        // Store, user and project are keys here and are not written; the row is looked up by
        // taskid rather than activitycode.
        if (Ticket != null && !Ticket.equalsIgnoreCase("") && !Ticket.equalsIgnoreCase("null")) {
            snapResult = dbHelper.update("SMSnap", initialValues, "storecode=? and projectid = ? and userid = ? and taskid = ? and qid=? And ticketno = ? ",
                    new String[]{String.valueOf(storecode), String.valueOf(projectId), String.valueOf(userId), String.valueOf(activitycode), String.valueOf(qid), Ticket});
        } else {
            snapResult = dbHelper.update("SMSnap", initialValues, "storecode=? and projectid = ? and userid = ? and taskid =? and qid=?",
                    new String[]{String.valueOf(storecode), String.valueOf(projectId), String.valueOf(userId), String.valueOf(activitycode), String.valueOf(qid)});
        }

        return snapResult;

    }

    public long insertSnapMasterPriceTrack(String projectId, String userId, String storecode, String activitycode, String question, String qid, byte[] Thumbnail, String currentTimeStamp, String currentDate, String sLatitude, String sLongitude, String taskID, String MinorVersion, String status, String regionId, String gpsType, String initialFileName) {

        String Ticket = getTicket(regionId);
        ContentValues initialValues = new ContentValues();
        initialValues.put("userid", userId);
        initialValues.put("storecode", storecode);
        initialValues.put("projectid", projectId);
        initialValues.put("taskid", activitycode);
        initialValues.put("qid", qid);
        initialValues.put("responsedate", currentDate);
        initialValues.put("latitude", sLatitude);
        initialValues.put("longitude", sLongitude);
        initialValues.put("sync", MinorVersion);
        // The activitycode column takes taskID here, and no responsetype is set.
        initialValues.put("activitycode", taskID);
        initialValues.put("ticketno", Ticket);
        initialValues.put("task1", question);
        initialValues.put("task2", question);
        initialValues.put("task3", question);
        initialValues.put("title", question);
        initialValues.put("status", status);
        initialValues.put("imagename", initialFileName);
        initialValues.put("gpstype", gpsType);

        long snapResult = 0;
        snapResult = dbHelper.insert("SMSnap", initialValues);
        return snapResult;

    }

    public long insertOrUpdateSalesMasterPTP(String projectId, String userId, String storecode, String date, String ticketno, String salestype, String basepackcode, String qty, String billdate, String attr2, String attr3, String attr5, String attr6, String status, String flag, String remark, String quantity, String producttype, String order) {
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("userid", userId);
            initialValues.put("storecode", storecode);
            initialValues.put("projectid", projectId);
            initialValues.put("date", date);
            initialValues.put("ticketno", ticketno);
            initialValues.put("salestype", salestype);
            initialValues.put("basepackcode", basepackcode);
            initialValues.put("qty", qty);
            initialValues.put("billdate", billdate);
            // remark goes to attr1, quantity to attr4, producttype to attr19 and order to attr20,
            // while qty keeps its own column.
            initialValues.put("attr1", remark);
            initialValues.put("attr2", attr2);
            initialValues.put("attr3", attr3);
            initialValues.put("attr4", quantity);
            initialValues.put("attr5", attr5);
            initialValues.put("attr6", attr6);
            initialValues.put("attr19", producttype);
            initialValues.put("attr20", order);
            initialValues.put("sync", flag);
            initialValues.put("status", status);

            String where = "userid = ? AND storecode = ? AND ticketno = ? AND salestype = ? AND basepackcode = ?";
            String[] whereArgs = {String.valueOf(userId), String.valueOf(storecode), String.valueOf(ticketno), String.valueOf(salestype), String.valueOf(basepackcode)};
            String s = "select * from SMSales where userid = " + sqlLiteral(userId) + " AND storecode = " + sqlLiteral(storecode) + " AND ticketno = " + sqlLiteral(ticketno) + " AND salestype = " + sqlLiteral(salestype) + " AND basepackcode = " + sqlLiteral(basepackcode);

            Cursor cursor = dbHelper.getCursor(s);

            // A matching row is updated, otherwise one is inserted. The method returns 1 on either
            // path whatever the row count, and -1 on any exception.
            if (cursor.getCount() > 0) {
                dbHelper.update("SMSales", initialValues, where, whereArgs);
            } else {
                dbHelper.insert("SMSales", initialValues);
            }

            return 1;
        } catch (Exception ex) {
            return -1;
        }
    }

    private String getTaskIdToHide(String userId, String storecode, String appType,
                                   String ansCategory, String Type) {

        // The list starts with an empty literal, so it is never blank and every found task is
        // appended as ",'<id>'", e.g. tasks T1 and T2 give "'','T1','T2'".
        String return_Dp =  "''";
        // Table names are built from appType, so the query runs only when the DEPENDENCY table for
        // that type exists; otherwise only the empty literal is returned.
        boolean isExisting = tableExists("DEPENDENCY_"+appType);

        if (isExisting) {
            String Query = "SELECT distinct b.task_id,a.condition " +
                    "FROM DEPENDENCY_"+appType+" a  " +
                    "INNER JOIN QUESTION_"+appType+" b ON a.fuseraccountid=b.fuseraccountid AND a.storecode=b.storecode AND a.fupdatedatetime=b.fupdatedatetime AND a.task1=b.task1 " +
                    "AND a.task2=b.task2 WHERE upper(a.type)='CATEGORY' " +

                    "AND a.storecode ="+sqlLiteral(storecode)+" AND a.fuseraccountid ="+sqlLiteral(userId)+" AND UPPER(a.condition)=UPPER("+sqlLiteral(ansCategory)+") AND b.category_dependency='1'";

            Cursor cur = dbHelper.getCursor(Query);
            if (cur.getCount()>0){

                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    return_Dp += "," + sqlLiteral(cur.getString(cur.getColumnIndex("task_id")));
                }
            }

            if (cur!=null)
                cur.close();
        }

        return  return_Dp;
    }

    /**
     * The clause is used as-is with no bound arguments, so any values in it must already be
     * quoted.
     */
    public long updateResponseMasterCompletedStatus(String whereClause) {
        ContentValues values = new ContentValues();
        values.put("status", "0");
        return dbHelper.update("SMResponse", values, whereClause, null);
    }

    /**
     * Same raw-clause rule as above; sets attr19, attr20 and status on every matching SMSales row.
     */
    public long updateSalesMasterCompletedStatus(String whereClause, String status, String productType, String order) {
        ContentValues values = new ContentValues();
        values.put("attr19", productType);
        values.put("attr20", order);
        values.put("status", status);
        return dbHelper.update("SMSales", values, whereClause, null);
    }

    public long insertSalesMasterCanon(SMSalesMaster smSales) {

        long salesMasterValue = 0;
        ContentValues initialValues = null;


        String newNote= smSales.getAttr10();
        String newNote11= smSales.getAttr11();
        String newNote12= smSales.getAttr12();

        // Remove quote and separator characters from the note
        try {
            // Only attr10 is stripped; attr11 and attr12 are stored as given.
            try {
                newNote = newNote.replace("'", "").trim();
            } catch (Exception e) {
            }

            try {
                newNote = newNote.replace("\"", "").trim();
            } catch (Exception e) {
            }

            try {
                newNote = newNote.replace("~", "").trim();
            } catch (Exception e) {
            }

            try {
                newNote = newNote.replace("^", "").trim();
            } catch (Exception e) {
            }
        } catch (Exception ex) {
        }

        if (newNote == null)
            newNote = "";

        initialValues = new ContentValues();
        initialValues.put("userid", smSales.getUserId());
        initialValues.put("projectid", smSales.getProjectId());
        initialValues.put("storecode", smSales.getStorecode());
        initialValues.put("responsedate", smSales.getDate());
        initialValues.put("ticketno", smSales.getTicketNo());
        initialValues.put("salestype", smSales.getSalesType());
        // Null fields are stored as the text "NULL", not SQL NULL, so queries must compare against
        // that string.
        initialValues.put("sr", smSales.getSr() == null ? "NULL" : smSales.getSr());
        initialValues.put("maxsr", smSales.getMaxSr() == null ? "NULL" : smSales.getMaxSr());
        initialValues.put("basepackcode", smSales.getBasepackcode());
        initialValues.put("pkd", smSales.getPkd());
        initialValues.put("mrp", smSales.getMrp());
        // A qty of -1 leaves the column out of the row.
        if (smSales.getQty() != -1)
            initialValues.put("qty", smSales.getQty());
        initialValues.put("status", smSales.getStatus());
        initialValues.put("sync", smSales.getSync());
        initialValues.put("family", smSales.getFamily());
        initialValues.put("type", smSales.getType());
        initialValues.put("description", smSales.getDescription());
        initialValues.put("billdate", smSales.getBilldate());

        initialValues.put("attr1", smSales.getAttr1() == null ? "NULL" : smSales.getAttr1());
        initialValues.put("attr2", smSales.getAttr2() == null ? "NULL" : smSales.getAttr2());
        initialValues.put("attr3", smSales.getAttr3() == null ? "NULL" : smSales.getAttr3());
        initialValues.put("attr4", smSales.getAttr4() == null ? "NULL" : smSales.getAttr4());
        initialValues.put("attr5", smSales.getAttr5() == null ? "NULL" : smSales.getAttr5());
        initialValues.put("attr6", smSales.getAttr6() == null ? "NULL" : smSales.getAttr6());
        initialValues.put("attr7", smSales.getAttr7() == null ? "NULL" : smSales.getAttr7());
        initialValues.put("attr8", smSales.getAttr8() == null ? "NULL" : smSales.getAttr8());
        initialValues.put("attr9", smSales.getAttr9() == null ? "NULL" : smSales.getAttr9());
        initialValues.put("attr10", smSales.getAttr10() == null ? "NULL" : newNote);
        initialValues.put("attr11", smSales.getAttr11() == null ? "NULL" : newNote11);
        initialValues.put("attr12", smSales.getAttr12() == null ? "NULL" : newNote12);
        initialValues.put("attr13", smSales.getAttr13() == null ? "NULL" : smSales.getAttr13());
        initialValues.put("attr14", smSales.getAttr14() == null ? "NULL" : smSales.getAttr14());
        initialValues.put("attr15", smSales.getAttr15() == null ? "NULL" : smSales.getAttr15());
        initialValues.put("attr16", smSales.getAttr16() == null ? "NULL" : smSales.getAttr16());
        initialValues.put("attr17", smSales.getAttr17() == null ? "NULL" : smSales.getAttr17());
        initialValues.put("attr18", smSales.getAttr18() == null ? "NULL" : smSales.getAttr18());
        initialValues.put("attr19", smSales.getAttr19() == null ? "NULL" : smSales.getAttr19());
        initialValues.put("attr20", smSales.getAttr20() == null ? "NULL" : smSales.getAttr20());
        initialValues.put("batchid","");

        String Query = "";

        // The write path runs only when attr10 is null or empty after stripping and attr11 and
        // attr12 are null or empty; any other note returns 0 without touching SMSales.
        if ((TextUtils.isEmpty(newNote) && TextUtils.isEmpty(newNote11) && TextUtils.isEmpty(newNote12))) {

            // An exact duplicate of key, calendar day, qty and the three notes already exists, so
            // nothing is written and 0 is returned.
            Query = "SELECT * FROM SMSales " +
                    "WHERE storecode = " + sqlLiteral(smSales.getStorecode()) + " " +
                    "AND userid = " + sqlLiteral(smSales.getUserId()) + " " +
                    "AND projectid = " + sqlLiteral(smSales.getProjectId()) + " " +
                    "AND ticketno = " + sqlLiteral(smSales.getTicketNo()) + " " +
                    "AND salestype = " + sqlLiteral(smSales.getSalesType()) + " " +
                    "AND basepackcode = " + sqlLiteral(smSales.getBasepackcode()) + " " +
                    "AND  DATE(responsedate) = DATE(" + sqlLiteral(smSales.getDate()) + ") " +
                    "AND qty = " + smSales.getQty() + " " +
                    "AND attr10 = " + sqlLiteral(smSales.getAttr10()) + " " +
                    "AND attr11 = " + sqlLiteral(smSales.getAttr11()) + " " +
                    "AND attr12 = " + sqlLiteral(smSales.getAttr12()) + " ";

            Cursor cur = dbHelper.getCursor(Query);

            if (cur.getCount()>0){
                if (cur!=null)
                    cur.close();
                return 0;
            }

            if (cur!=null)
                cur.close();

            // A row for the same key, calendar day, attr2 and attr3 is updated in place; otherwise
            // a new row is inserted. DATE() compares only the date part, so repeated writes on one
            // day update a single row.
            Query = "SELECT * FROM SMSales " +
                    "WHERE storecode = " + sqlLiteral(smSales.getStorecode()) + " " +
                    "AND userid = " + sqlLiteral(smSales.getUserId()) + " " +
                    "AND projectid = " + sqlLiteral(smSales.getProjectId()) + " " +
                    "AND ticketno = " + sqlLiteral(smSales.getTicketNo()) + " " +
                    "AND salestype = " + sqlLiteral(smSales.getSalesType()) + " " +
                    "AND  DATE(responsedate) = DATE(" + sqlLiteral(smSales.getDate()) + ") " +
                    "AND basepackcode = " + sqlLiteral(smSales.getBasepackcode()) + "  " +
                    "AND attr2 = " + sqlLiteral(smSales.getAttr2()) + "  " +
                    "AND attr3 = " + sqlLiteral(smSales.getAttr3()) + " ";


            cur = dbHelper.getCursor(Query);

            if (cur.getCount()>0){
                salesMasterValue = dbHelper.update("SMSales", initialValues, "storecode = ? " +
                        "AND userid = ? " +
                        "AND ticketno = ? " +
                        "AND salestype = ? " +
                        "AND  DATE(responsedate) = DATE(?) " +
                        "AND basepackcode = ?  " +
                        "AND attr2 = ?  " +
                        "AND attr3 = ? ",
                        new String[]{String.valueOf(smSales.getStorecode()), String.valueOf(smSales.getUserId()),
                                String.valueOf(smSales.getTicketNo()), String.valueOf(smSales.getSalesType()),
                                String.valueOf(smSales.getDate()), String.valueOf(smSales.getBasepackcode()),
                                String.valueOf(smSales.getAttr2()), String.valueOf(smSales.getAttr3())});
            }else{
                 salesMasterValue = dbHelper.insert("SMSales", initialValues);
            }

            if (cur!=null)
                cur.close();
        }
        return salesMasterValue;
    }

    public String getTicketNumberOS(String UserID, String mocLabel, String mocIndex, String syncTime, String mocStartDate) {

        String TicketNo = new String();

        try {

            Calendar cal = Calendar.getInstance();
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int currentYear = cal.get(Calendar.YEAR);
            int currentMonth = cal.get(Calendar.MONTH);
            String yearValue = Integer.toString(currentYear);
            int startIndex = 2;
            int endIndex = yearValue.length();
            // Takes the digits after the century and parses them, so 2024 gives 24 but 2005 gives
            // 5, not 05.
            int yearFinalVal = Integer.parseInt(yearValue.substring(startIndex, endIndex));
            // This parses before the label check, so an unparseable syncTime makes the whole
            // ticket "" even when mocLabel and mocIndex are given.
            int mocMonth = Integer.parseInt(getMocMonth(syncTime, mocStartDate));
            SimpleDateFormat sdf = new SimpleDateFormat("HHmmssSSS");
            String timeStamp = sdf.format(cal.getTime());
            // Calendar months run from 0, so April is 3 before this step and 4 after it.
            currentMonth = currentMonth + 1;
            String mocMonths = "";
            if (!TextUtils.isEmpty(mocLabel) && !TextUtils.isEmpty(mocIndex)) {
                mocMonths = mocLabel + mocIndex;
            } else {
                if (mocMonth < 10)
                    mocMonths = "MOC0" + mocMonth;
                else
                    mocMonths = "MOC" + mocMonth;
            }

            // Built as UserID/YY/MOCnn/day/month with day and month unpadded, e.g. user U1 on 7
            // April 2024 with a MOC month of 3 gives "U1/24/MOC03/7/4".
            TicketNo = UserID + "/" + yearFinalVal + "/" + mocMonths + "/" + day + "/" + currentMonth;

        } catch (Exception e) {
        }

        return TicketNo;
    }

    public String getMocMonth(String strDate, String moc_start_date) {

        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy'T'hh:mm:ss");
        SimpleDateFormat formatterdate = new SimpleDateFormat("MM/dd/yyyy");

        Date d = new Date();
        try {
            // On a parse failure moc_start_date keeps the value passed in, and the field below is
            // taken from that value instead.
            moc_start_date=formatterdate.format(formatter.parse(strDate));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        String moc_date="";
        try{
            String temp[]=moc_start_date.split("/");
            // Returns the second slash-separated field, e.g. "04/15/2024T10:30:00" is reformatted
            // to "04/15/2024" and gives "15". A null date or one without a slash gives "".
            moc_date = temp[1];
        }catch(Exception ex){
            ex.printStackTrace();
        }

        return moc_date;
    }

    public String getMocDates(String taskId) {
        // Without ORDER BY, the first row returned decides the date; an empty table gives "".
        String query = "select todate from QUESTION_" + taskId + " limit 1";
        String moc_date = "";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            moc_date = cursor.getString(cursor.getColumnIndexOrThrow("todate"));
        }

        cursor.close();

        return  moc_date;
    }

    public long getResultAsValue(String query){
        Cursor cursor = dbHelper.getCursor(query);
        long total = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // The query must name its result column "value"; no rows gives 0, and a missing column
            // throws.
            total = cursor.getLong(cursor.getColumnIndexOrThrow("value"));
        }

        cursor.close();

        return total;
    }

    public String getMocFromDates(String taskId) {
        // Same rule as getMocDates, reading fromdate instead.
        String query = "select fromdate from QUESTION_" + taskId + " limit 1";
        String moc_date = "";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            moc_date = cursor.getString(cursor.getColumnIndexOrThrow("fromdate"));
        }

        cursor.close();

        return  moc_date;
    }

    public void deletepkd(String projectId, SMSalesMaster pro) {
        String table = "SMSales";
        String whereClause = "storecode=? AND basepackcode=? AND type=? AND family=? AND description=? AND projectid=? AND userid=?";
        // All seven fields must match exactly for a row to be deleted.
        String[] whereArgs = {pro.getStorecode(), pro.getBasepackcode(), pro.getType(), pro.getFamily(), pro.getDescription(), projectId, pro.getUserId()};
        dbHelper.delete(table, whereClause, whereArgs);
    }

    public long updateOSMasterStatusAndSignOff(String projectId, String userid, String ticketno, String sr, String family, String storecode) {
        ContentValues contentValues = new ContentValues();

        contentValues.put("status", "1");
        contentValues.put("attr3", "1");
        // Marks status and attr3 as "1" on every SMSales row for this store, family, project and
        // user.
        String whereclause = "storecode=? AND family =? AND projectid = ? AND userid = ? ";
        String[] whereArgs = {String.valueOf(storecode), String.valueOf(family), String.valueOf(projectId), String.valueOf(userid)};

        long updatedValue = dbHelper.update("SMSales", contentValues, whereclause, whereArgs);

        return updatedValue;

    }

    public long updateStockMasterBA(String appType, String storeCode, String userid, int receipts, int quantity, int opening, String basePackCode, String pkd, int sales, int transferIn, int damages, String category, String status, String mrp) {


        ContentValues contentValues = new ContentValues();
        int newReceipts;
        int closing;
        if (status.equals("Stock")) {
            newReceipts = receipts + quantity;
            // Stock adds quantity to receipts, e.g. opening 10, receipts 5, quantity 3, transferIn
            // 2, sales 4, damages 1 gives receipts 8 and closing 15.
            closing = opening + receipts + quantity + transferIn - (sales + damages);
        } else if (status.equals("Sales")) {
            sales += quantity;
            // Sales adds quantity to sales, e.g. the same numbers give sales 7 and closing 10 + 5
            // + 2 - (7 + 1) = 9.
            closing = opening + receipts + transferIn - (sales + damages);
            newReceipts = receipts;
        } else {
            // Any other status, compared case-sensitively, zeroes receipts, sales and closing. A
            // null status throws before the try.
            newReceipts = 0;
            sales = 0;
            closing = 0;
        }
        contentValues.put("receipts", newReceipts);
        contentValues.put("sales", sales);
        contentValues.put("sac", closing);

        long updateStockMasterVal = 0;
        try {
            Log.d("update",  "basepackcode='" + basePackCode + "' AND pkd='" + pkd + "' AND mrp='" + mrp + "'");

            String whereC = "basepackcode=? AND pkd=? AND mrp=? AND storecode=? AND fuseraccountid=?";
            String[] args = {basePackCode, pkd, mrp,storeCode,userid};
            updateStockMasterVal = dbHelper.update("STOCK_" + appType, contentValues, whereC, args);

        }
        catch (Exception ex){}
        return updateStockMasterVal;

    }

    /**
     * This overload keys on the activitycode column instead of taskid and resets blobsync to "0".
     */
    public long updateSnapMaster(String projectId, String userId, String storecode, String activitycode, String qid, byte[] Thumbnail, String filename1, String currentDate, String sLatitude, String sLongitude, String MinorVersion, String regionId, String gpsType, String status) {

        String Ticket = getTicket(regionId);
        ContentValues initialValues = new ContentValues();

        initialValues.put("imagename", filename1);
        initialValues.put("responsedate", currentDate);
        initialValues.put("latitude", sLatitude);
        initialValues.put("longitude", sLongitude);
        initialValues.put("sync", MinorVersion);
        initialValues.put("ticketno", Ticket);
        initialValues.put("gpstype", gpsType);
        initialValues.put("status", status);
        initialValues.put("blobsync", "0");

        long snapResult = 0;
        if (Ticket!=null && !Ticket.equalsIgnoreCase("") && !Ticket.equalsIgnoreCase("null")){
            snapResult = dbHelper.update("SMSnap", initialValues, "storecode=? and projectid = ? and userid = ? and activitycode=? and qid=? And ticketno = ? ",
                    new String[]{String.valueOf(storecode), String.valueOf(projectId), String.valueOf(userId), String.valueOf(activitycode), String.valueOf(qid), Ticket});
        }else{
            snapResult = dbHelper.update("SMSnap", initialValues, "storecode=? and projectid = ? and userid = ? and activitycode=? and qid=?",
                    new String[]{String.valueOf(storecode), String.valueOf(projectId), String.valueOf(userId), String.valueOf(activitycode), String.valueOf(qid)});
        }

        return snapResult;
    }

    /**
     * Adds one SMSnap row and returns whatever dbHelper.insert returns. The row stores only the
     * file name in imagename; the snap byte array is not written here.
     */
    public long insertSnapMaster(String projectID, String userid, String storecode,
                                 String qid, byte[] snap, String filename,
                                 String responsedate,
                                 String lat, String lan, String activity, String sync,
                                 String tag, String gpstype, String status) {
        // The ticket number comes from the tag, not from the storecode or user passed in.
        String ticketno = getTicket(tag);
        ContentValues values = new ContentValues();
        values.put("userid", userid);
        values.put("projectid", projectID);
        values.put("storecode", storecode);
        values.put("qid", qid);
        values.put("responsedate", responsedate);
        values.put("latitude", lat);
        values.put("longitude", lan);
        values.put("imagename", filename);
        values.put("sync", sync);
        values.put("activitycode", activity);
        values.put("ticketno", ticketno);
        values.put("gpstype", gpstype);
        values.put("status", status);
        // Every new snap row starts with blobsync "0".
        values.put("blobsync", "0");
        long result = dbHelper.insert("SMSnap", values);
        return result;
    }

    /**
     * Runs caller-supplied SQL and reports whether at least one row passes the column1..column3
     * test below. The rows are collected only so they can be counted, and the query text is logged
     * in full.
     */
    public boolean getSalesdataForCanon(String sql) {
        Log.d("DBHELPER", "sales getSalesdataForCanon" + sql);
        ArrayList<SMSalesMaster> cList = new ArrayList<>();
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // These are declared outside the loop. A column that is present is overwritten on
            // every row, while a column missing from the result stays null for all rows.
            String column1 = null;
            String column2 = null;
            String column3 = null;
            SMSalesMaster ordermodel = null;
            while (!cursor.isAfterLast()) {
                ordermodel = new SMSalesMaster();
                if (cursor.getColumnIndex("attr3") != -1)
                    ordermodel.setAttr3(cursor.getString(cursor.getColumnIndex("attr3")));
                if (cursor.getColumnIndex("attr5") != -1) {
                    ordermodel.setAttr5(cursor.getString(cursor.getColumnIndex("attr5")));
                }
                if (cursor.getColumnIndex("column1") != -1) {
                    column1 = cursor.getString(cursor.getColumnIndex("column1"));
                }
                if (cursor.getColumnIndex("column2") != -1) {
                    column2 = cursor.getString(cursor.getColumnIndex("column2"));
                }
                if (cursor.getColumnIndex("column3") != -1) {
                    column3 = cursor.getString(cursor.getColumnIndex("column3"));
                }

                // A row counts when every present column is non-zero
                if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(column1)
                        && !com.eldatec.smart.smart.utils.TextUtils.isEmpty(column2)
                        && !com.eldatec.smart.smart.utils.TextUtils.isEmpty(column3)) {
                    // This is a plain string comparison, so "0.0" or " 0" count as non-zero. A row
                    // whose column1 is empty never counts, whatever column2 and column3 hold.
                    if (!column1.equalsIgnoreCase("0") && !column2.equalsIgnoreCase("0") && !column3.equalsIgnoreCase("0")) {
                        cList.add(ordermodel);
                    }
                } else if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(column1)
                        && !com.eldatec.smart.smart.utils.TextUtils.isEmpty(column2)) {
                    if (!column1.equalsIgnoreCase("0") && !column2.equalsIgnoreCase("0")) {
                        cList.add(ordermodel);
                    }
                } else if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(column1)) {
                    if (!column1.equalsIgnoreCase("0")) {
                        cList.add(ordermodel);
                    }
                }
                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        // True when one or more rows passed, including the case of a single passing row.
        boolean flag = cList.size() > 0 ? true : false;
        return flag;
    }

    /**
     * As getSalesdataForCanon(String), for more than three serials: outer is the caller's
     * "Select attr5, SUM (columnN)... FROM (" and salestypeWhere its salestype condition with one
     * "?". Each serial gets its own branch of the union, its values as parameters.
     */
    public boolean getSalesdataForCanon(String outer, String salestypeWhere, Map<Integer, String> serials, String salestype, String storecode, String userid, String ean, String projectId) {
        String sql = outer;
        ArrayList<String> args = new ArrayList<>();
        for (int k = 0; k < serials.size(); k++) {
            if (k > 0) {
                sql += " UNION ";
            }
            sql += " Select distinct attr3, attr5";
            for (int c = 0; c < serials.size(); c++) {
                sql += ", " + (c == k ? 1 : 0) + " AS column" + (c + 1);
            }
            sql += " FROM SMSales a WHERE " + salestypeWhere + " AND attr3 = ? AND storecode = ? AND userid = ? AND attr2 = ? AND projectid = ? ";
            args.addAll(Arrays.asList(salestype, serials.get(k), storecode, userid, ean, projectId));
        }
        sql += ") group by attr5 ";
        return getSalesdataForCanon(sql, args.toArray(new String[0]));
    }

    /**
     * As getSalesdataForCanon(String), for a query whose values are parameters: true when one row
     * has every columnN it selects non-zero.
     */
    public boolean getSalesdataForCanon(String sql, String[] args) {
        Cursor cursor = dbHelper.getCursorArgs(sql, args);
        boolean found = false;
        while (!found && cursor.moveToNext()) {
            found = true;
            for (int i = 1; cursor.getColumnIndex("column" + i) != -1; i++) {
                if ("0".equals(cursor.getString(cursor.getColumnIndex("column" + i)))) {
                    found = false;
                }
            }
        }
        cursor.close();
        return found;
    }

    /**
     * The argument is only the condition after WHERE; "select * from SMAttendance where " is put
     * in front of it and nothing in it is escaped.
     */
    public ArrayList<SMAttendanceModel> getAttendanceForSync(String sql) {
        ArrayList<SMAttendanceModel> mList = new ArrayList<>();
        SMAttendanceModel sdModel;
        sql = "select * from SMAttendance where " + sql;
        Cursor cursor = selectQuery(sql);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    sdModel = new SMAttendanceModel();
                    sdModel.setDate(cursor.getString(cursor
                            .getColumnIndexOrThrow("date")));
                    sdModel.setUserid(cursor.getString(cursor
                            .getColumnIndexOrThrow("userid")));
                    sdModel.setName(cursor.getString(cursor
                            .getColumnIndexOrThrow("name")));
                    sdModel.setStorecode(cursor.getString(cursor
                            .getColumnIndexOrThrow("storecode")));
                    sdModel.setLoginid(cursor.getString(cursor
                            .getColumnIndexOrThrow("loginid")));
                    sdModel.setAttendance(cursor.getString(cursor
                            .getColumnIndexOrThrow("attendance")));
                    sdModel.setLatitude(cursor.getString(cursor
                            .getColumnIndexOrThrow("latitude")));
                    sdModel.setLongitude(cursor.getString(cursor
                            .getColumnIndexOrThrow("longitude")));
                    sdModel.setProjectID(cursor.getString(cursor
                            .getColumnIndexOrThrow("projectid")));
                    sdModel.setSync(cursor.getString(cursor
                            .getColumnIndexOrThrow("sync")));
                    sdModel.setType(cursor.getString(cursor
                            .getColumnIndexOrThrow("type")));
                    sdModel.setResponsedate(cursor.getString(cursor
                            .getColumnIndexOrThrow("responsedate")));
                    sdModel.setGpsType(cursor.getString(cursor
                            .getColumnIndexOrThrow("gps_type")));
                    // The photo bytes are never loaded; only snap_name and snap_sync are carried
                    // over from the row.
                    sdModel.setSnap(null);
                    sdModel.setSnapName(cursor.getString(cursor
                            .getColumnIndexOrThrow("snap_name")));
                    sdModel.setSnapSync(cursor.getString(cursor
                            .getColumnIndexOrThrow("snap_sync")));
                    if(cursor.getColumnIndexOrThrow("batchid") != -1)
                        sdModel.setBatchid(cursor.getString(cursor
                                .getColumnIndexOrThrow("batchid")));
                    mList.add(sdModel);
                    sdModel = null;
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mList;
    }

    /**
     * Upserts a plain order line in SMSales, keyed on store, user, ticket, sales type and
     * basepack, with offer rows left out.
     */
    public long insertSalesMasterForOrder(SMSalesMaster smodel) {
        ContentValues values = new ContentValues();
        values.put("userid", smodel.getUserId());
        values.put("projectid", smodel.getProjectId());
        values.put("storecode", smodel.getStorecode());
        values.put("responsedate", smodel.getDate());
        values.put("ticketno", smodel.getTicketNo());
        values.put("salestype", smodel.getSalesType());
        // Missing values are stored as the text "NULL" rather than SQL NULL. This lets filters
        // such as attr16 <> 'fromoffer' match those rows, since a comparison with SQL NULL never
        // evaluates to true.
        values.put("sr", smodel.getSr() == null ? "NULL" : smodel.getSr());
        values.put("maxsr", smodel.getMaxSr() == null ? "NULL" : smodel.getMaxSr());
        values.put("basepackcode", smodel.getBasepackcode());
        values.put("pkd", smodel.getPkd());
        values.put("mrp", Double.valueOf(smodel.getMrp()));
        // A qty of -1 means the qty column is left out: the insert gets the column default and the
        // update keeps the stored quantity.
        if (smodel.getQty() != -1)
            values.put("qty", smodel.getQty());
        values.put("status", smodel.getStatus());
        values.put("sync", Integer.valueOf(smodel.getSync()));
        values.put("family", smodel.getFamily() == null ? "NULL" :
                smodel.getFamily());
        values.put("type", smodel.getType() == null ? "NULL" :
                smodel.getType());
        values.put("description", smodel.getDescription());
        values.put("billdate", smodel.getBilldate());
        values.put("attr1", smodel.getAttr1() == null ? "NULL" :
                smodel.getAttr1());
        values.put("attr2", smodel.getAttr2() == null ? "NULL" :
                smodel.getAttr2());
        values.put("attr3", smodel.getAttr3() == null ? "NULL" :
                smodel.getAttr3());
        values.put("attr4", smodel.getAttr4() == null ? "NULL" :
                smodel.getAttr4());
        values.put("attr5", smodel.getAttr5() == null ? "NULL" :
                smodel.getAttr5());
        values.put("attr6", smodel.getAttr6() == null ? "NULL" :
                smodel.getAttr6());
        values.put("attr7", smodel.getAttr7() == null ? "NULL" :
                smodel.getAttr7());
        values.put("attr8", smodel.getAttr8() == null ? "NULL" :
                smodel.getAttr8());
        values.put("attr9", smodel.getAttr9() == null ? "NULL" :
                smodel.getAttr9());
        values.put("attr10", smodel.getAttr10() == null ? "NULL" :
                smodel.getAttr10());
        values.put("attr11", smodel.getAttr11() == null ? "NULL" :
                smodel.getAttr11());
        values.put("attr12", smodel.getAttr12() == null ? "NULL" :
                smodel.getAttr12());
        values.put("attr13", smodel.getAttr13() == null ? "NULL" :
                smodel.getAttr13());
        values.put("attr14", smodel.getAttr14() == null ? "NULL" :
                smodel.getAttr14());
        values.put("attr15", smodel.getAttr15() == null ? "NULL" :
                smodel.getAttr15());
        values.put("attr16", smodel.getAttr16() == null ? "NULL" :
                smodel.getAttr16());
        values.put("attr17", smodel.getAttr17() == null ? "NULL" :
                smodel.getAttr17());
        values.put("attr18", smodel.getAttr18() == null ? "NULL" :
                smodel.getAttr18());
        values.put("attr19", smodel.getAttr19() == null ? "NULL" :
                smodel.getAttr19());
        values.put("attr20", smodel.getAttr20() == null ? "NULL" :
                smodel.getAttr20());
        // Each write clears batchid, even when it updates an existing row.
        values.put("batchid", "");
        // Offer rows that are still open are handled by insertSalesMasterOffer
        if ((smodel.getAttr16() != null && smodel.getAttr16().equalsIgnoreCase("fromoffer") ||
                (smodel.getAttr18() != null && smodel.getAttr18().equalsIgnoreCase("offerapplied")))
                && smodel.getStatus() == 0) {
            return 1;
        }
        Cursor cursor;
        String query = "";
        // The existence check looks only at non-offer rows for the same key, so an offer row for
        // the same basepack never turns this call into an update.
        query = "SELECT * FROM SMSales WHERE storecode" +
                " = " + quote(smodel.getStorecode()) +
                " AND userid = " + quote(smodel.getUserId()) +
                " AND projectid = " + quote(smodel.getProjectId()) +
                " AND ticketno = " + quote(smodel.getTicketNo()) +
                " AND salestype = " + quote(smodel.getSalesType()) +
                " AND attr16 <> 'fromoffer'" +
                " AND attr18 <> 'offerapplied'" +
                " AND basepackcode = " + quote(smodel.getBasepackcode());
        cursor = dbHelper.getCursor(query);
        long result;
        // On a match the result comes from dbHelper.update, and otherwise from dbHelper.insert.
        // Callers therefore get two different kinds of value from one method.
        if (cursor.getCount() > 0) {
            result = dbHelper.update("SMSales", values,
                    "storecode = " + quote(smodel.getStorecode()) +
                            " AND userid = " + quote(smodel.getUserId()) +
                            " AND ticketno = " + quote(smodel.getTicketNo()) + " AND salestype"
                            + " = " + quote(smodel.getSalesType()) + "  " +
                            "AND  " + "DATE(responsedate) = DATE(" + quote(smodel.getDate()) + ")" +
                            " AND " +
                            "attr16 <> 'fromoffer'  " +
                            "AND attr18 <> 'offerapplied'  " +
                            "AND basepackcode = " + quote(smodel.getBasepackcode()), null);
        } else {
            result = dbHelper.insert("SMSales", values);
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Upserts an offer line, one per store, user, ticket, sales type, basepack, attr17 and
     * calendar day of responsedate, among rows whose attr16 is 'fromoffer'.
     */
    public long insertSalesMasterOffer(SMSalesMaster smodel) {
        ContentValues values = new ContentValues();
        values.put("userid", smodel.getUserId());
        values.put("projectid", smodel.getProjectId());
        values.put("storecode", smodel.getStorecode());
        values.put("responsedate", smodel.getDate());
        values.put("ticketno", smodel.getTicketNo());
        values.put("salestype", smodel.getSalesType());
        values.put("sr", smodel.getSr() == null ? "NULL" : smodel.getSr());
        values.put("maxsr", smodel.getMaxSr() == null ? "NULL" : smodel.getMaxSr());
        values.put("basepackcode", smodel.getBasepackcode());
        // Unlike insertSalesMasterForOrder, pkd, description and billdate also fall back to the
        // "NULL" text here.
        values.put("pkd", smodel.getPkd() == null ? "NULL" : smodel.getPkd());
        values.put("mrp", Double.valueOf(smodel.getMrp()));
        if (smodel.getQty() != -1) {
            values.put("qty", smodel.getQty());
        }
        values.put("status", smodel.getStatus());
        values.put("sync", Integer.valueOf(smodel.getSync()));
        values.put("family", smodel.getFamily() == null ? "NULL" : smodel.getFamily());
        values.put("type", smodel.getType() == null ? "NULL" : smodel.getType());
        values.put("description", smodel.getDescription() == null ? "NULL" : smodel.getDescription());
        values.put("billdate", smodel.getBilldate() == null ? "NULL" : smodel.getBilldate());
        values.put("attr1", smodel.getAttr1() == null ? "NULL" : smodel.getAttr1());
        values.put("attr2", smodel.getAttr2() == null ? "NULL" : smodel.getAttr2());
        values.put("attr3", smodel.getAttr3() == null ? "NULL" : smodel.getAttr3());
        values.put("attr4", smodel.getAttr4() == null ? "NULL" : smodel.getAttr4());
        values.put("attr5", smodel.getAttr5() == null ? "NULL" : smodel.getAttr5());
        values.put("attr6", smodel.getAttr6() == null ? "NULL" : smodel.getAttr6());
        values.put("attr7", smodel.getAttr7() == null ? "NULL" : smodel.getAttr7());
        values.put("attr8", smodel.getAttr8() == null ? "NULL" : smodel.getAttr8());
        values.put("attr9", smodel.getAttr9() == null ? "NULL" : smodel.getAttr9());
        values.put("attr10", smodel.getAttr10() == null ? "NULL" : smodel.getAttr10());
        values.put("attr11", smodel.getAttr11() == null ? "NULL" : smodel.getAttr11());
        values.put("attr12", smodel.getAttr12() == null ? "NULL" : smodel.getAttr12());
        values.put("attr13", smodel.getAttr13() == null ? "NULL" : smodel.getAttr13());
        values.put("attr14", smodel.getAttr14() == null ? "NULL" : smodel.getAttr14());
        values.put("attr15", smodel.getAttr15() == null ? "NULL" : smodel.getAttr15());
        values.put("attr16", smodel.getAttr16() == null ? "NULL" : smodel.getAttr16());
        values.put("attr17", smodel.getAttr17() == null ? "NULL" : smodel.getAttr17());
        values.put("attr18", smodel.getAttr18() == null ? "NULL" : smodel.getAttr18());
        values.put("attr19", smodel.getAttr19() == null ? "NULL" : smodel.getAttr19());
        values.put("attr20", smodel.getAttr20() == null ? "NULL" : smodel.getAttr20());
        values.put("batchid", "");
        Cursor cursor;
        String query = "";
        // DATE() compares only the day part. A line saved at 09:00 and another at 17:00 on the
        // same date therefore hit the same row.
        query = "SELECT * FROM SMSales WHERE storecode = " + quote(smodel.getStorecode()) +
                " AND userid = " + quote(smodel.getUserId()) +
                " AND projectid = " + quote(smodel.getProjectId()) +
                " AND ticketno = " + quote(smodel.getTicketNo()) +
                " AND salestype = " + quote(smodel.getSalesType()) +
                " AND attr16 = 'fromoffer'" +
                " AND attr17 = " + quote(smodel.getAttr17()) +
                " AND  "
                + "DATE(responsedate) = DATE(" +
                quote(smodel.getDate()) + ")" +
                " AND basepackcode = " + quote(smodel.getBasepackcode());
        cursor = dbHelper.getCursor(query);
        long result;
        if (cursor.getCount() > 0) {
            result = dbHelper.update("SMSales", values, "storecode = " + quote(smodel.getStorecode())
                    + " AND userid = " + quote(smodel.getUserId()) + " AND " +
                    "ticketno = " + quote(smodel.getTicketNo()) + " AND " +
                    "salestype = " + quote(smodel.getSalesType()) + "  " +
                    "AND attr16 = 'fromoffer'  " +
                    "AND attr17 = " + quote(smodel.getAttr17()) + "  " +
                    "AND  "
                    + "DATE(responsedate) = DATE(" + quote(smodel.getDate()) + ")"
                    + " AND basepackcode = " + quote(smodel.getBasepackcode())
                    , null);
        } else {
            result = dbHelper.insert("SMSales", values);
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Upserts an offer-applied line that is still open (status '0') for the same store, user,
     * project, ticket, sales type, basepack and day.
     */
    public long updateOrderItem(SMSalesMaster smodel) {
        ContentValues values = new ContentValues();
        values.put("userid", smodel.getUserId());
        values.put("projectid", smodel.getProjectId());
        values.put("storecode", smodel.getStorecode());
        values.put("responsedate", smodel.getDate());
        values.put("ticketno", smodel.getTicketNo());
        values.put("salestype", smodel.getSalesType());
        values.put("sr", smodel.getSr() == null ? "NULL" : smodel.getSr());
        values.put("maxsr", smodel.getMaxSr() == null ? "NULL" : smodel.getMaxSr());
        values.put("basepackcode", smodel.getBasepackcode());
        values.put("pkd", smodel.getPkd());
        values.put("mrp", Double.valueOf(smodel.getMrp()));
        if (smodel.getQty() != -1) {
            values.put("qty", smodel.getQty());
        }
        values.put("status", smodel.getStatus());
        values.put("sync", Integer.valueOf(smodel.getSync()));
        values.put("family", smodel.getFamily() == null ? "NULL" : smodel.getFamily());
        values.put("type", smodel.getType() == null ? "NULL" : smodel.getType());
        values.put("description", smodel.getDescription());
        values.put("billdate", smodel.getBilldate());
        values.put("attr1", smodel.getAttr1() == null ? "NULL" : smodel.getAttr1());
        values.put("attr2", smodel.getAttr2() == null ? "NULL" : smodel.getAttr2());
        values.put("attr3", smodel.getAttr3() == null ? "NULL" : smodel.getAttr3());
        values.put("attr4", smodel.getAttr4() == null ? "NULL" : smodel.getAttr4());
        values.put("attr5", smodel.getAttr5() == null ? "NULL" : smodel.getAttr5());
        values.put("attr6", smodel.getAttr6() == null ? "NULL" : smodel.getAttr6());
        values.put("attr7", smodel.getAttr7() == null ? "NULL" : smodel.getAttr7());
        values.put("attr8", smodel.getAttr8() == null ? "NULL" : smodel.getAttr8());
        values.put("attr9", smodel.getAttr9() == null ? "NULL" : smodel.getAttr9());
        values.put("attr10", smodel.getAttr10() == null ? "NULL" : smodel.getAttr10());
        values.put("attr11", smodel.getAttr11() == null ? "NULL" : smodel.getAttr11());
        values.put("attr12", smodel.getAttr12() == null ? "NULL" : smodel.getAttr12());
        values.put("attr13", smodel.getAttr13() == null ? "NULL" : smodel.getAttr13());
        values.put("attr14", smodel.getAttr14() == null ? "NULL" : smodel.getAttr14());
        values.put("attr15", smodel.getAttr15() == null ? "NULL" : smodel.getAttr15());
        values.put("attr16", smodel.getAttr16() == null ? "NULL" : smodel.getAttr16());
        values.put("attr17", smodel.getAttr17() == null ? "NULL" : smodel.getAttr17());
        values.put("attr18", smodel.getAttr18() == null ? "NULL" : smodel.getAttr18());
        values.put("attr19", smodel.getAttr19() == null ? "NULL" : smodel.getAttr19());
        values.put("attr20", smodel.getAttr20() == null ? "NULL" : smodel.getAttr20());
        values.put("batchid", "");
        Cursor cursor;
        String query = "";
        // Once a line's status leaves '0' it no longer matches, so the next call for the same key
        // inserts a new row.
        query = "SELECT * FROM SMSales WHERE storecode = " + quote(smodel.getStorecode()) +
                " AND userid = " + quote(smodel.getUserId()) +
                " AND projectid = " + quote(smodel.getProjectId()) +
                " AND ticketno = " + quote(smodel.getTicketNo()) +
                " AND salestype = " + quote(smodel.getSalesType()) +
                " AND attr18 = 'offerapplied'" +
                " AND status = '0'" +
                " AND " + "DATE(responsedate) = DATE(" +
                quote(smodel.getDate()) + ")" +
                " AND basepackcode = " + quote(smodel.getBasepackcode());
        cursor = dbHelper.getCursor(query);
        long result;
        if (cursor.getCount() > 0) {
            result = dbHelper.update("SMSales", values, "storecode = " + quote(smodel.getStorecode())
                    + " AND userid = " + quote(smodel.getUserId()) + " AND " +
                    "projectid = " + quote(smodel.getProjectId()) + " AND " +
                    "ticketno = " + quote(smodel.getTicketNo()) + " AND " +
                    "salestype = " + quote(smodel.getSalesType()) +
                    " AND attr18 = 'offerapplied'" +
                    " AND status = '0'" +
                    " AND " + "DATE(responsedate) = DATE(" +
                    quote(smodel.getDate()) + ")"
                    + " AND basepackcode = " + quote(smodel.getBasepackcode())
                    , null);
        } else {
            result = dbHelper.insert("SMSales", values);
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Returns the ticket of the open (status '0') row with the earliest responsedate for this
     * store, user and sales type, or "" when there is none.
     */
    public String getLastTicketNo(String storecode, String userid, String salesTyep) {
        String ticket = "";
        String query = " select distinct ticketno from SMSales " +
                " where storecode = " + quote(storecode) + " and userid = " + quote(userid) + " and salestype = " + quote(salesTyep) + " and status = '0' order by responsedate asc";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            ticket = cursor.getString(cursor.getColumnIndexOrThrow("ticketno"));
            // Any casing of "null" counts as no ticket, which also covers the "NULL" placeholder
            // text written by the insert methods.
            if (ticket == null || ticket.equalsIgnoreCase("null"))
                ticket = "";
        }
        cursor.close();
        return ticket;
    }

    /**
     * Same lookup as getLastTicketNo, but for rows with status '1' that are not yet synced (sync
     * '0').
     */
    public String getLastTicketNoUnsync(String storecode, String userid, String salesTyep) {
        String ticket = "";
        String query = " select distinct ticketno from SMSales " +
                " where storecode = " + quote(storecode) + " and userid = " + quote(userid) + " and salestype " +
                "= " + quote(salesTyep) + " and status = '1' and sync = '0' order by responsedate asc";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            ticket = cursor.getString(cursor.getColumnIndexOrThrow("ticketno"));
            if (ticket == null || ticket.equalsIgnoreCase("null"))
                ticket = "";
        }
        cursor.close();
        return ticket;
    }

    /**
     * The cycle text becomes part of the table name without escaping, so it has to be a plain
     * identifier fragment. Only the first matching row is read, and when there is no match an
     * empty SMCallcycle comes back, not null.
     */
    public SMCallcycle getCallCycle(String cycle, String storecode) {
        SMCallcycle callCycle = new SMCallcycle();
        String sql = "select * from CALLCYCLE_" + cycle + " where storecode=" + quote(storecode);
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            callCycle.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
            callCycle.setStorename(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
            // store_address is optional: if the column is absent, store_address keeps its default.
            if (cursor.getColumnIndex("store_address") != -1)
                callCycle.store_address = cursor.getString(cursor.getColumnIndexOrThrow("store_address"));
            callCycle.setDate(cursor.getString(cursor.getColumnIndexOrThrow("call_date")));
            callCycle.setRoute(cursor.getString(cursor.getColumnIndexOrThrow("route")));

            cursor.moveToNext();
        }
        if (cursor != null) {
            cursor.close();
        }
        return callCycle;
    }

    /**
     * Passes the where clause through unchanged, so any values inside it must already be escaped
     * by the caller.
     */
    public long update(String tablename, ContentValues values,
                       String whereClause) {
        long result = dbHelper.update(tablename, values, whereClause);
        return result;
    }

    /**
     * Counts the rows the caller's full SELECT returns by reading the whole result; a null cursor
     * gives 0.
     */
    public int getRecordCount(String sql) {
        int count = 0;
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }

        return count;
    }

    /**
     * Counts SMSales lines matching these keys whose responsedate falls on today's date in the
     * device's local time zone.
     */
    public int getProductsCount(String projectID, String userid, String salestype,
                                String storecode, String ticketno, String attr9, String type, String attr11,
                                String status, String attr12) {
        Cursor cursor;
        int count = 0;
        String query = " SELECT count(*) FROM SMSales  WHERE storecode=" + quote(storecode) + " AND ticketno = " + quote(ticketno) +
                " AND salestype = " + quote(salestype) + "  AND status = " + quote(status) + " AND attr9 = " + quote(attr11) + " AND attr10 = " + quote(attr9) +
                " AND attr12 = " + quote(attr12) + " AND type = " + quote(type) + " AND Date(responsedate)= Date('now','localtime') AND userid=" + quote(userid) + " AND " +
                "projectid=" + quote(projectID);
        cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // count(*) always returns exactly one row, so this reads 0 when nothing matches.
            count = cursor.getInt(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    /**
     * Only the first matching row is used. Returns "" when no row matches.
     */
    public String getRejectedTime(String param1, String param2) {
        String result = "";
        new ArrayList<>();
        // substr is 1-based, so characters 12 to 16 are taken. A value shaped "yyyy-MM-dd
        // HH:mm:ss" yields "HH:mm".
        String sql = "Select substr(responsedate,12,5) as responsedate From SMRejection WHERE projectid="
                + quote(param1) + " AND storecode=" + quote(param2);
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            result = cursor.getString(cursor.getColumnIndexOrThrow("responsedate"));
        }
        if (cursor != null)
            cursor.close();

        return result;
    }

    public ArrayList<SMCallcycle> getCallcycleEventData(String param1) {
        ArrayList<SMCallcycle> list = new ArrayList<>();
        // The literal text "null" is rejected as well as empty input, because param1 becomes part
        // of the table name.
        if (TextUtils.isNotEmpty(param1) && !param1.equalsIgnoreCase("null")) {
            String sql = "select distinct storecode, storename, call_date,beat,route, tasktime " +
                    " from CALLCYCLE_" + param1 + " WHERE Upper(call_type) IN ('TODAY','NEXT DAY') " +
                    "ORDER BY tasktime";

            final Cursor cursor = dbHelper.getCursor(sql);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SMCallcycle smCallcycle = new SMCallcycle();
                    smCallcycle.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                    smCallcycle.setStorename(cursor.getString(cursor.getColumnIndexOrThrow("storename")));
                    smCallcycle.setDate(cursor.getString(cursor.getColumnIndexOrThrow("call_date")));
                    smCallcycle.setRoute(cursor.getString(cursor.getColumnIndexOrThrow("route")));
                    smCallcycle.setTasktime(cursor.getString(cursor.getColumnIndexOrThrow("tasktime")));

                    list.add(smCallcycle);
                    cursor.moveToNext();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public ArrayList<SMAttendanceModel> getAttendanceForHome(String param1) {
        ArrayList<SMAttendanceModel> arrayList = new ArrayList<>();
        // param1 is spliced in unescaped as the whole WHERE condition, so callers must pass valid
        // SQL. LIMIT 1 keeps the list to at most one element.
        Cursor cursor = selectQuery("select * from SMAttendance where " + param1 + " LIMIT 1");
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        SMAttendanceModel smAttendanceModel = new SMAttendanceModel();
                        smAttendanceModel.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                        smAttendanceModel.setUserid(cursor.getString(cursor.getColumnIndexOrThrow("userid")));
                        smAttendanceModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                        smAttendanceModel.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                        smAttendanceModel.setLoginid(cursor.getString(cursor.getColumnIndexOrThrow("loginid")));
                        smAttendanceModel.setAttendance(cursor.getString(cursor.getColumnIndexOrThrow("attendance")));
                        smAttendanceModel.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
                        smAttendanceModel.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
                        smAttendanceModel.setProjectID(cursor.getString(cursor.getColumnIndexOrThrow("projectid")));
                        smAttendanceModel.setSync(cursor.getString(cursor.getColumnIndexOrThrow("sync")));
                        smAttendanceModel.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                        smAttendanceModel.setResponsedate(cursor.getString(cursor.getColumnIndexOrThrow("responsedate")));
                        smAttendanceModel.setGpsType(cursor.getString(cursor.getColumnIndexOrThrow("gps_type")));
                        // The image itself is not read from the table; only its name and sync flag
                        // are.
                        smAttendanceModel.setSnap(null);
                        smAttendanceModel.setSnapName(cursor.getString(cursor.getColumnIndexOrThrow("snap_name")));
                        smAttendanceModel.setSnapSync(cursor.getString(cursor.getColumnIndexOrThrow("snap_sync")));
                        if (cursor.getColumnIndexOrThrow("batchid") != -1)
                            smAttendanceModel.setBatchid(cursor.getString(cursor.getColumnIndexOrThrow("batchid")));
                        arrayList.add(smAttendanceModel);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return arrayList;
    }

    public String getOtpTimeStamp(String param1, String param2, String param3) {
        String result = "";
        String sql = "select otptimestamp from SMOTPTimeStamp where projectid=" + quote(param1) + " AND userid=" + quote(param2) + " AND activitycode=" + quote(param3) + " limit 1";
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // With limit 1 the loop runs at most once. Returns "" when no row matches.
            while (!cursor.isAfterLast()) {
                result = cursor.getString(cursor.getColumnIndexOrThrow("otptimestamp"));
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();

        return result;
    }

    public String getMaxDateFromCallcycle(String param1) {
        String result = "";
        // call_date is read as DD-MM-YYYY and rebuilt as YYYY-MM-DD so that max() on strings
        // compares chronologically. On an empty table the aggregate still returns one row whose
        // value is NULL, so the result can be null.
        String sql = "SELECT max(substr(call_date, 7, 4)||'-'||substr(call_date, 4,2)||'-'||substr(call_date, 1,2)) as call_date" +
                " from CALLCYCLE_" + param1;
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                result = cursor.getString(cursor.getColumnIndexOrThrow("call_date"));
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();

        return result;
    }

    /*Min Date from CallCycle table*/
    public String getMinDateFromCallcycle(String param1) {
        String result = "";
        // Same reordering as the max query. Here the earliest date is returned.
        String sql = "SELECT min(substr(call_date, 7, 4)||'-'||substr(call_date, 4,2)||'-'||substr(call_date, 1,2)) as call_date" +
                " from CALLCYCLE_" + param1;
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                result = cursor.getString(cursor.getColumnIndexOrThrow("call_date"));
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();
        return result;
    }

    public ArrayList<String> getCallDatesCallcycle(String param1) {
        /*get All CallCycle Dates*/
        String result = "";
        ArrayList<String> arrayList = new ArrayList<>();
        // Dates are returned exactly as stored, one per distinct value.
        String sql = "select distinct call_date from CALLCYCLE_" + param1;
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                result = cursor.getString(cursor.getColumnIndexOrThrow("call_date"));
                arrayList.add(result);
                cursor.moveToNext();
            }
        }

        if (cursor != null)
            cursor.close();

        return arrayList;
    }

    public void updateCallcycleDates(String projectID, String newDate, String oldDate) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("call_date", newDate);
        // Matches the stored text exactly, so oldDate must use the same format as the table. Every
        // row with that date is rewritten.
        String whereClause = "call_date = " + quote(oldDate);
        dbHelper.update("CALLCYCLE_" + projectID, contentValues, whereClause);
    }

    public ArrayList<String> getCallDatesCallcycleinLocale(String param1) {
        /*get All CallCycle Dates*/
        String result = "";
        ArrayList<String> arrayList = new ArrayList<>();
        // This query reads characters 1-2 as the month and 4-5 as the day, then emits YYYY-MM-DD.
        String sql = "SELECT distinct substr(call_date, 7, 4)||'-'||substr(call_date, 1,2)||'-'||substr(call_date, 4,2) as call_date" +
                " from CALLCYCLE_" + param1;
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                result = cursor.getString(cursor.getColumnIndexOrThrow("call_date"));
                arrayList.add(result);
                cursor.moveToNext();
            }
        }

        if (cursor != null)
            cursor.close();

        return arrayList;
    }

    public boolean isUnSyncOrderAvailable(String param1, String param2, String param3, String param4) {
        boolean isAvailable = false;
        // status '1' with sync '0' selects orders that are saved but not yet sent.
        String sql = "SELECT * FROM SMSales WHERE salestype = " + quote(param1) + " AND projectid = " + quote(param2) + " AND userid = " + quote(param3) + " AND storecode = " + quote(param4) + " AND status = '1' AND sync = '0' ";
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            isAvailable = true;
        }
        return isAvailable;
    }

    public boolean isDraftOrderAvailable(String param1, String param2, String param3, String param4) {
        boolean isAvailable = false;
        // status '0' with sync '0' selects orders still held as drafts.
        String sql = "SELECT * FROM SMSales WHERE salestype = " + quote(param1) + " AND projectid = " + quote(param2) + " AND userid = " + quote(param3) + " AND storecode = " + quote(param4) + " AND status = '0' AND sync = '0' ";
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            isAvailable = true;
        }
        return isAvailable;
    }

    public String getProductSurveyResponseStockMaster(String param1, String param2, String param3) {
        String desc = "";
        Cursor cursor = null;
        try {
            String sql = "Select productsurveyresponse from STOCK_" + param2 + " where storecode=" + quote(param1) + " and description = " + quote(param3);
            cursor = dbHelper.getCursor(sql);
            // Only the first matching row is read. Returns "" when nothing matches or the query
            // fails.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                desc = cursor.getString(cursor.getColumnIndexOrThrow("productsurveyresponse"));
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return desc;
    }

    public long insertRejectionPromoter(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10, String param11) {
        // Each argument is "column" + separator + value, split by generateContentValues. Arguments
        // are not in positional order: param10 is the type and param5 the response date. batchid
        // is given with no value, and status is always "1".
        ContentValues localContentValues = utilities.generateContentValues("projectId" + regexStr + param1,
                "userid" + regexStr + param2, "storecode" + regexStr + param3, "reason" + regexStr + param4,
                "type" + regexStr + param10, "responsedate" + regexStr + param5, "latitude" + regexStr + param6,
                "longitude" + regexStr + param7, "sync" + regexStr + param8, "status" + regexStr + "1",
                "gpstype" + regexStr + param9, "batchid" + regexStr, "counter"+regexStr + param11);

        return dbHelper.insert("SMRejection", localContentValues);
    }

    public ArrayList<SMOrderHistory> getOrderReturnHistorydata(String param1) {
        ArrayList<SMOrderHistory> arrayList = new ArrayList<>();
        // param1 is either "all" (any case) or a complete SQL statement run as given.
        if (param1.equalsIgnoreCase("all")) {
            param1 = "select * from SMSales";
        }
        Log.d("DBHELPER", "sales getOrderHistorydata" + param1);
        Cursor cursor = dbHelper.getCursor(param1);

        if (cursor.getCount() > 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                // Each SMOrderHistory is built from the cursor's current row.
                arrayList.add(new SMOrderHistory(cursor));
            }
        }
        return arrayList;
    }

    /**
     * @param param1 sales master whose fields select the rows
     * @return this return all reasons corresponding to ticketNo
     */
    public ArrayList<String> getReasonForSealNumber(SMSalesMaster param1) {
        ArrayList<String> arrayList = new ArrayList<>();
        String selectionClause = "userid=" + quote(param1.getUserId()) + " AND storecode="
                + quote(param1.getStorecode()) + " AND ticketno=" + quote(param1.getTicketNo()) + " " +
                "AND salestype=" + quote(param1.getSalesType()) + " AND attr10=" + quote(param1.getAttr10()) + " AND projectid=" + quote(param1.getProjectId()) + " group by attr10,attr12 ";

        String sql = "select * from SMSales" + " where " + selectionClause;

        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String res = cursor.getString(cursor.getColumnIndex("attr12"));
                // Groups whose attr12 is NULL add nothing.
                if (res != null)
                    arrayList.add(res);
                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        return arrayList;
    }

    public long updateSalesMaster(String param1, String param2) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("attr12", param1);
        // param2 is a raw WHERE clause. Only attr12 is changed, on every row it matches.
        return dbHelper.update("SMSales", contentValues, param2);
    }

    public String getMenuDirectTaskstring(String param1, String param2, String param3) {
        Cursor cursor2 = null;
        // When param1 is empty or the text "null", param3 is returned unchanged.
        if (TextUtils.isNotEmpty(param1) && !param1.equalsIgnoreCase("null")) {
            // param2 goes inside the escaped pattern, so any % or _ it contains still acts as a
            // wildcard. The CAST sorts numerically, placing "10" after "9".
            String sql = "select val from TYPE_" + param1 + "  where val LIKE (" + quote("%" + param2 + "%") + ") and val<>'' order by CAST(sort_order AS INTEGER) ";
            Log.d("TypeMaster", "SQL :" + sql);
            cursor2 = dbHelper.getCursor(sql);
            if (cursor2.getCount() > 0) {
                cursor2.moveToFirst();
                while (!cursor2.isAfterLast()) {
                    String val = cursor2.getString(cursor2.getColumnIndexOrThrow("val"));
                    // Every matching val must contain "|", or datas[1] throws. The second field is
                    // appended to param3 after a '$' separator. For example, param3 "A" and rows
                    // "1|B " then "2|C" give "A$B$C".
                    String[] datas = val.split("\\|");
                    String s = datas[1];
                    if (TextUtils.isNotEmpty(param3)) {
                        param3 = param3 + '$' + s.trim();
                    } else
                        param3 = s.trim();

                    cursor2.moveToNext();
                }
            }
            if (cursor2 != null)
                cursor2.close();
        }
        return param3;
    }

    public void setError(String error) {

    }
}