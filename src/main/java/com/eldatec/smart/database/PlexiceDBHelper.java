package com.eldatec.smart.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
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
		return dbHelper.delete(tablename, "[" + column + "] IN (" + TextUtils.join(",",whereclause) + ")",null);
	}

	public void dropTable(String tablename) {
		dbHelper.deleteTable(tablename);
	}

}
