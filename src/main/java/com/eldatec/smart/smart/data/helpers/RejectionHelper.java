/*
 * Reads and updates SMRejection rows (store rejection, promoter status and order entries) through
 * a PlexiceDBHelper and shapes them for sync and for the promoter status screen. Sync goes in two
 * steps: getRejectionForSync builds a caret/tilde string of unsynced rows for one batch, and
 * updateRejectionSyncCompleted then sets their sync flag to "1". getRejectionMaster pairs promoter
 * start and end rows by counter, and setDataForPromoter groups those pairs by status.
 * setDataForPromoter also rebuilds the static promoterStatusStates list that
 * getPromoterStatusStates returns, so it must run before that list is read. Most queries are built
 * by string concatenation, with values passed through quote.
 */
package com.eldatec.smart.smart.data.helpers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.PromoterStatusState;
import com.eldatec.smart.smart.data.model.SMRejectionMaster;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RejectionHelper {
private static final String TAG = "RejectionHelper";
private PlexiceDBHelper pdbh;

	/**
	 * Wraps the value in single quotes and doubles any quote inside it, so it can be put into SQL
	 * text. String.valueOf turns a null into the text "null", so a null argument matches the
	 * literal 'null' rather than SQL NULL.
	 */
	private static String quote(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	/**
	 * Returns {records, ""} for the surveyor's unsynced rows in the given batch, or {surveyor,
	 * "Incomplete"} when surveyor is null or empty. Each record holds nine '^'-separated fields
	 * ending in '~', starting with the userID argument and ending with the row's type.
	 */
	public static String[] getRejectionForSync(PlexiceDBHelper dbh,int projectId,String userType,String userID,String surveyor,String batchid ) {
		StringBuilder bXMLStore = new StringBuilder();
		Cursor csr=null;

		if (surveyor != null && surveyor.length() > 0)
		{
			// storecode is matched with LIKE, so '%' or '_' inside the surveyor value act as
			// wildcards. Rows whose sync is '0' or NULL both count as unsynced.
			String selectStatement="select * from SMRejection where storecode"
					+" like "+quote(surveyor)+"  "
					+"AND projectid"
					+" = '" +projectId+ "' "
					+" AND userid"
					+" = " + quote(userID) + " "
					+ " AND (sync='0' OR sync is null) "
					+ " AND batchid="+quote(batchid);

			Log.d(TAG, "getRejectionForSync SQL: "+selectStatement);

			csr = dbh.selectQuery(selectStatement);
			if (csr.getCount() > 0) {

				if (csr.moveToFirst()) {
					while (!csr.isAfterLast()) {
						// A NULL column is appended as the text "null", because string
						// concatenation converts a null String that way.
						bXMLStore.append(userID+"^");
						bXMLStore.append(csr.getString(csr.getColumnIndexOrThrow("storecode"))+"^");
						bXMLStore.append(csr.getString(csr.getColumnIndexOrThrow("reason"))+"^");
						bXMLStore.append(csr.getString(csr.getColumnIndexOrThrow("responsedate"))+"^");
						bXMLStore.append(csr.getString(csr.getColumnIndexOrThrow("latitude"))+"^");
						bXMLStore.append(csr.getString(csr.getColumnIndexOrThrow("longitude"))+"^");
						bXMLStore.append(csr.getString(csr.getColumnIndexOrThrow("gpstype"))+"^");
						bXMLStore.append(csr.getString(csr.getColumnIndexOrThrow("batchid"))+"^");
						bXMLStore.append(csr.getString(csr.getColumnIndexOrThrow("type"))+"~");

						csr.moveToNext();

					}
				}
			}
			if(csr!=null)
				csr.close();

		}
		else
			return new String[]{surveyor, "Incomplete"};
		// The extra '~' turns the final record terminator into "~~", and the split keeps
		// everything before it. For example "A^…^T1~B^…^T2~" becomes "A^…^T1~B^…^T2". With no rows
		// the builder holds just "~", which contains no "~~", so body1 stays "~".
		String body1 = bXMLStore.append("~").toString();

		body1 = body1.split("~~")[0];
		String pord = "RejectionMaster:"+body1;
		String[] vReturn = {body1,""};
		Log.d("SyncString",pord);

		return vReturn;


	}

	/**
	 * Runs "select columnName from tableName where whereClause" exactly as given, so the caller
	 * must quote any values in whereClause. The loop keeps overwriting result, so the value from
	 * the last row is returned, or "" when no row matches.
	 */
	public static String getRejectionColumnValue(PlexiceDBHelper dbh,String columnName,String tableName,String whereClause){
		String result ="";
		Cursor csr=null;

		String selectStatement = "select " + columnName + " from " + tableName
				+ " where " + whereClause;

		csr = dbh.selectQuery(selectStatement);
		if (csr.getCount() > 0) {
			if (csr.moveToFirst()) {
				while (!csr.isAfterLast()) {
					result = csr.getString(csr
							.getColumnIndexOrThrow(columnName));
					csr.moveToNext();
				}

			}


		}
		if(csr!=null){
			csr.close();
		}
		return result;
	}

	/**
	 * Sets sync to "1" on every row of this user, store and project, whatever its batch or type.
	 * It is meant to run after the string from getRejectionForSync has been sent. Returns whatever
	 * dbh.updateVals reports.
	 */
	public static boolean updateRejectionSyncCompleted(PlexiceDBHelper dbh,String user_id,int projectId,String storecode) {
		boolean l = false;
		ContentValues vals = new ContentValues();
		vals.put("sync", "1");

		String where = "userid="
				+ quote(user_id)
				+ "  AND "
				+"storecode"
				+ " like " + quote(storecode)
				+ "  AND projectid='"
				+ projectId
				+ "'";

		l = dbh.updateVals("SMRejection", vals, where);
		Log.d("RejectionHelper", "updateRejectionSyncCompleted : " +where+" : updated "+ l);
		return l;
	}

	/* Updates the rejection entry of the given type for a store */
	public static boolean updateRejectionEntry(PlexiceDBHelper pPdbh, String pUserId, String pProjectId, String pStoreCode,String pType, ContentValues vals) {
		boolean l = false;


		// Here projectid is compared as a quoted string, while updateRejectionSyncCompleted builds
		// '<int>' from an int. storecode uses LIKE here as well.
		String where = "userid="
				+ quote(pUserId)
				+ "  AND "
				+"storecode"
				+ " like " + quote(pStoreCode)
				+ "  AND projectid="
				+ quote(pProjectId)
				+ " AND type="
				+quote(pType);

		l = pPdbh.updateVals("SMRejection", vals, where);
		Log.d("RejectionHelper", "updateRejectionCompleted : " +where+" : updated "+ l);
		return l;
	}

	/* Updates the entry of a particular status (reason) of the given type for a store */
	public static boolean updateRejectionEntryOrder(PlexiceDBHelper pPdbh, String pUserId, String pProjectId, String pStoreCode,String pType,String pReason, ContentValues vals) {
		boolean l = false;


		// Adds reason to the filter used by updateRejectionEntry, so only the rows with that one
		// status of the type are changed.
		String where = "userid="
				+ quote(pUserId)
				+ "  AND "
				+"storecode"
				+ " like " + quote(pStoreCode)
				+ "  AND projectid="
				+ quote(pProjectId)
				+ " AND type="
				+quote(pType)+" AND reason="+quote(pReason);

		l = pPdbh.updateVals("SMRejection", vals, where);
		Log.d("RejectionHelper", "updateRejectionCompleted :  updateRejectionEntryOrder " +where+" : updated "+ l);
		return l;
	}

	/**
	 * Returns one SMRejectionMaster per "|start" promoter status row of this store and project,
	 * ordered by counter. Fields of an end row that has no match stay null. The userType argument
	 * is not part of the query.
	 */
	public static ArrayList<SMRejectionMaster> getRejectionMaster(PlexiceDBHelper dbh,String userType,String surveyor,String projectID) {

		ArrayList<SMRejectionMaster> arrayList = new ArrayList<>();
		// Pairs each "|start" promoter status with its "|end" status of the same counter
		String selectStatement=" SELECT a.userid,"
				+"a.storecode,"
				+"a.reason as STATUSSTART,"
				+"a.responsedate as STARTDATE,"
				+"a.sync as SYNCSTART,"
				+"a.counter as COUNTERSTART,"
				+" b.reason as STATUSEND,"
				+"b.responsedate as ENDDATE,"
				+"b.sync as SYNCEND,"
				+"b.counter as COUNTEREND from "
				+"       (SELECT * FROM SMRejection"
				+"        WHERE type like '%PROMOTERSTATUS%' and"
				+" reason like '%|start%'"
				+" and storecode = "+quote(surveyor) +") as a"
				+"        LEFT JOIN"
				+"        (SELECT * FROM SMRejection WHERE type like '%PROMOTERSTATUS%' and"
				+" reason"
				+"        like '%|end%' and storecode = "+quote(surveyor) +" )as b on a.counter = b.counter"
				+" and a.projectid = b.projectid"
				+" where a.projectid = "+quote(projectID)
				+" ORDER BY a.counter";

		Cursor cursor = null;
		try {
			cursor = dbh.selectQuery(selectStatement);

			if (cursor.getCount() > 0) {
				if  (cursor.moveToFirst())
				{

					while (!cursor.isAfterLast()) {
						SMRejectionMaster smRejectionMaster = new SMRejectionMaster();

						  int  start = cursor.getColumnIndex("STARTDATE");
						  int end = cursor.getColumnIndex("ENDDATE");
						  int syncstart = cursor.getColumnIndex("SYNCSTART");
						  int syncend = cursor.getColumnIndex("SYNCEND");

						// STARTDATE, ENDDATE, SYNCSTART and SYNCEND are the 4th, 8th, 5th and 9th
						// selected columns, so their indexes (3, 7, 4, 8) always pass the > 0
						// checks.
						if (start>0){
							smRejectionMaster.start = cursor.getString(cursor.getColumnIndexOrThrow("STARTDATE"));}
						if (end>0){
							smRejectionMaster.end = cursor.getString(cursor.getColumnIndexOrThrow("ENDDATE"));}
						if (syncstart>0){
							smRejectionMaster.syncStart = cursor.getString(cursor.getColumnIndexOrThrow("SYNCSTART"));}
						if (syncend >0){
							smRejectionMaster.syncEnd = cursor.getString(cursor.getColumnIndexOrThrow("SYNCEND"));}
						if(cursor.getColumnIndex("STATUSSTART")!=-1 && cursor.getString(cursor.getColumnIndexOrThrow("STATUSSTART"))!=null){
							smRejectionMaster.reason = cursor.getString(cursor.getColumnIndexOrThrow("STATUSSTART"));
						}
						// When an end row exists, its reason replaces the start reason set just
						// above, so reason shows the latest status of the pair.
						if(cursor.getColumnIndex("STATUSEND")!=-1 && cursor.getString(cursor.getColumnIndexOrThrow("STATUSEND"))!=null){
							smRejectionMaster.reason = cursor.getString(cursor.getColumnIndexOrThrow("STATUSEND"));
						}
						if(cursor.getColumnIndex("COUNTERSTART")!=-1 && cursor.getString(cursor.getColumnIndexOrThrow("COUNTERSTART"))!=null){
							smRejectionMaster.counterStart = cursor.getString(cursor.getColumnIndexOrThrow("COUNTERSTART"));
						}
						if(cursor.getColumnIndex("COUNTEREND")!=-1 && cursor.getString(cursor.getColumnIndexOrThrow("COUNTEREND"))!=null){
							smRejectionMaster.counterEnd = cursor.getString(cursor.getColumnIndexOrThrow("COUNTEREND"));
						}
						if(cursor.getColumnIndex("storecode")!=-1){
							smRejectionMaster.storeCode = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
						}
						// A pair counts as synced only when both halves have sync "1". For example
						// SYNCSTART "1" with no end row gives syncEnd null, so sync becomes "0".
						if (smRejectionMaster.syncStart != null && smRejectionMaster.syncStart.equalsIgnoreCase("1") && smRejectionMaster.syncEnd != null && smRejectionMaster.syncEnd.equalsIgnoreCase("1")) {
							smRejectionMaster.sync = smRejectionMaster.syncEnd;
						}else {
							smRejectionMaster.sync = "0";
						}

						arrayList.add(smRejectionMaster);
						cursor.moveToNext();

					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return  arrayList ;
	}

	/**
	 * Adds the counter column to SMRejection when the table exists but lacks it.
	 * getRejectionMaster's join and getMaxCount both read that column. Exceptions from the check
	 * or the ALTER are silently dropped, and deviceID is not read.
	 */
	public static void alterRejectionColumns(PlexiceDBHelper dbh,String deviceID){
		if(dbh.tableExists("SMRejection")){
			try {
				if(!dbh.fieldExist("SMRejection","counter")){

					List<String> alist = new ArrayList<>();
					alist.add("counter");
					dbh.alterTable("SMRejection",alist);

				}
			}catch (Exception e){
			}
		}
	}

	/**
	 * condition is placed into the SQL as given. Rows come back newest first by responsedate, and
	 * each one fills only responseDate, reason, storeCode and sync.
	 */
	public static ArrayList<SMRejectionMaster> checkRejectionEntry(PlexiceDBHelper dbh,String tableName, String condition) {

		ArrayList<SMRejectionMaster> rejectionAl = new ArrayList<>();
		String selectQuery = "SELECT * FROM " + tableName + " WHERE " + condition+" Order By responsedate DESC";

		Cursor cursor = null;
		try {
			cursor = dbh.selectQuery(selectQuery);

			if (cursor.getCount() > 0) {
				if  (cursor.moveToFirst())
				{

					while (!cursor.isAfterLast()) {
						SMRejectionMaster smRejectionMaster = new SMRejectionMaster();

						smRejectionMaster.responseDate = cursor.getString(cursor.getColumnIndexOrThrow("responsedate"));
						smRejectionMaster.reason = cursor.getString(cursor.getColumnIndexOrThrow("reason"));
						smRejectionMaster.storeCode = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
						smRejectionMaster.sync = cursor.getString(cursor.getColumnIndexOrThrow("sync"));

						rejectionAl.add(smRejectionMaster);
						cursor.moveToNext();

					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return rejectionAl;

	}

	/**
	 * Uses the shared AppData dbHelper instead of a passed-in helper. Returns null when the table
	 * does not exist or no row has this store code; otherwise it returns the responsedate of the
	 * single row allowed by "limit 1".
	 */
	public static String getResponseDate(final String storeCode,final String tableName) {

		String selectStatement = "";

		selectStatement = "select responsedate from " + tableName
				+ " WHERE storecode"
				+ "=" + quote(storeCode) + " limit 1";

		String responseDate = null;
		if (AppData.getInstance().dbHelper.tableExists(tableName)) {
			Cursor cursor = AppData.getInstance().dbHelper
					.selectQuery(selectStatement);
			if (cursor.getCount() > 0) {

				if (cursor.moveToFirst()) {
					while (!cursor.isAfterLast()) {
						responseDate = cursor.getString(cursor
								.getColumnIndexOrThrow("responsedate"));
						cursor.moveToNext();

					}
				}
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		return responseDate;
	}

	/**
	 * Returns how many distinct values of columnName match whereClause, or 0 when none do. The
	 * ORDER BY does not change the count.
	 */
	public static int getUniqueColumnValueCountFromRejection(PlexiceDBHelper dbh,String columnName,String tableName,String whereClause){
		Cursor csr=null;
		int i = 0;

		String selectStatement = "select distinct " + columnName + " from " + tableName
				+ " where " + whereClause+" order by responsedate";

		csr  = dbh.selectQuery(selectStatement);

		if (csr.getCount() > 0) {
			i = csr.getCount();
		}
		if(csr!=null){
			csr.close();
		}
		return i;
	}

	public static int getMaxCount(PlexiceDBHelper dbh,String tableName){
		int maxCount = 0;

		Cursor csr=null;
		// max is an aggregate without GROUP BY, so exactly one row always comes back. If the table
		// is empty, or every counter is NULL, the bare counter column is NULL and the CASE yields
		// 0. Otherwise it yields the largest counter, for example 7.
		String selectStatement = "SELECT  Case when counter IS NOT NULL THEN max(counter) ELSE 0  END as counter from SMRejection";

		csr = dbh.selectQuery(selectStatement);
		if (csr.getCount() > 0) {
			if  (csr.moveToFirst()){
				if(csr.getColumnIndex("counter")!=-1)
				maxCount = Integer.parseInt(csr.getString(
						csr.getColumnIndexOrThrow("counter")));
			}
		}

		if(csr!=null)
			csr.close();
		return maxCount;
	}

	/**
	 * A static list shared by every caller. setDataForPromoter clears and refills it, and
	 * getPromoterStatusStates hands out the list object itself, not a copy.
	 */
	private static ArrayList<PromoterStatusState> promoterStatusStates = new ArrayList<>();

	public static ArrayList<PromoterStatusState> getPromoterStatusStates() {
		return promoterStatusStates;
	}

	/**
	 * Appends the state to the shared list; pStatus is not stored.
	 */
	public static void setPromoterStatusStates(String pStatus,PromoterStatusState promoterStatusState) {
		promoterStatusStates.add(promoterStatusState);
	}

	/* Preparing data for the list */
	public static HashMap<String,List<SMRejectionMaster>> setDataForPromoter(List<String> pReasons, ArrayList<SMRejectionMaster> smRejectionMasters) {

		HashMap<String,List<SMRejectionMaster>> resultStatusRHashMap = new HashMap<>();
		promoterStatusStates.clear();
		// Only the first status that is started but not ended gets its button enabled
		boolean isButtonEnbled = false;
		for (String reason: pReasons) {
			PromoterStatusState promoterStatusState = new PromoterStatusState();
			promoterStatusState.setStatus(reason);
			promoterStatusState.setStarted(false);
			promoterStatusState.setButtonEnabled(false);
			List<SMRejectionMaster> rejectionMasters = new ArrayList<>();
			for (SMRejectionMaster smRejectionMaster : smRejectionMasters) {
				if(TextUtils.isNotEmpty(smRejectionMaster.reason) && smRejectionMaster.reason.contains(reason)){
					rejectionMasters.add(smRejectionMaster);
					// Later matching records can overwrite earlier ones. For a reason, started
					// ends up true only if some record has a start date and no record after it has
					// equal counterStart and counterEnd, that is, a closed pair.
					if(TextUtils.isNotEmpty(smRejectionMaster.start)){
						promoterStatusState.setStarted(true);
					}
					if(TextUtils.isNotEmpty(smRejectionMaster.counterStart) && TextUtils.isNotEmpty(smRejectionMaster.counterEnd)
					&& smRejectionMaster.counterStart.equalsIgnoreCase(smRejectionMaster.counterEnd)){
						promoterStatusState.setStarted(false);
					}

					// isButtonEnbled spans every reason, so across the whole call only the first
					// start-without-end record turns its status's button on. Any later open status
					// stays disabled.
					if(TextUtils.isNotEmpty(smRejectionMaster.start) && TextUtils.isEmpty(smRejectionMaster.end) && !isButtonEnbled){
						promoterStatusState.setButtonEnabled(true);
						isButtonEnbled  = true;
					}
				}
			}
			setPromoterStatusStates(reason,promoterStatusState);
			resultStatusRHashMap.put(reason, rejectionMasters);
		}
		return resultStatusRHashMap;

	}

	/* Returns true when a start status of today exists for the store and no later end status follows it. */
	public static boolean isResumedAvailable(PlexiceDBHelper dbh,String surveyor,String projectID,String pResume, String pInStation, String pOutStation) {
		boolean isAvailable = false;

		// Today's resume or out-station rows of the store are LEFT JOINed to the store's
		// in-station rows from today. The max() aggregates fold everything into a single row,
		// holding the latest start time and the latest end time.
		String selectStatement="SELECT a.storecode,"
				+" a.reason as STATUSSTART,"
				+"max(a.responsedate) as STARTDATE,"
				+" b.reason as STATUSEND,"
				+" max(b.responsedate) as ENDDATE from ( "
				+" (SELECT * FROM SMRejection WHERE type='STORECV' AND "
				+"reason in ("+quote(pResume)+","+quote(pOutStation)+")) as a "
				+" LEFT JOIN "
				+" (SELECT * from SMRejection WHERE type='STORECV' AND "
				+"reason in ("+quote(pInStation)+")"
				+") as b on "
				+" a.storecode = b.storecode"
				+"  AND a.projectid = b.projectid"
				+"   AND Date(b.responsedate) = Date('Now','Localtime') )"
				+" WHERE Date(a.responsedate) = Date('Now','Localtime')"
				+"   AND a.storecode = "+quote(surveyor)
				+"  AND a.projectid = "+quote(projectID)
				+" ORDER BY a.responsedate  ";

		Cursor cursor = dbh.selectQuery(selectStatement);

		// Because of the aggregate, a row comes back even when nothing matches. Its STARTDATE is
		// then NULL, startDate stays null, and the loop resets isAvailable to false.
		if (cursor.getCount() > 0 && cursor.moveToFirst()) {
			isAvailable = true;

			while (!cursor.isAfterLast()) {
				SMRejectionMaster smRejectionMaster = new SMRejectionMaster();

				int start = cursor.getColumnIndex("STARTDATE");
				int end = cursor.getColumnIndex("ENDDATE");
				Date startDate = null;
				Date endDate = null;

				if (start>0){
					smRejectionMaster.start = cursor.getString(cursor.getColumnIndexOrThrow("STARTDATE"));
					if(TextUtils.isNotEmpty(smRejectionMaster.start)){
						startDate = DateUtils.parseDate("yyyy-MM-dd HH:mm:ss",smRejectionMaster.start);
					}
				}
				if (end>0){
					smRejectionMaster.end = cursor.getString(cursor.getColumnIndexOrThrow("ENDDATE"));
					if(TextUtils.isNotEmpty(smRejectionMaster.end)){
						endDate = DateUtils.parseDate("yyyy-MM-dd HH:mm:ss",smRejectionMaster.end);
					}
				}

				// For example, a start at 11:00 and an end at 10:00 keeps true. A start at 09:00
				// with an end at 10:00 gives false, and so does a NULL or unparsable start. An end
				// equal to the start does not count as after.
				if(startDate == null || endDate != null && endDate.after(startDate)){
					isAvailable = false;
				}
				cursor.moveToNext();
			}
		}
		if (cursor != null)
			cursor.close();

		return isAvailable;

	}

	/**
	 * Returns every ORDERTAB002ORDER_ENTRY row that has status '0' and sync '0', over all stores
	 * and projects. The userType, surveyor and tableName arguments are not used in the query.
	 */
	public static ArrayList<SMRejectionMaster> getRejectionMasterForOrders(PlexiceDBHelper dbh,String userType,String surveyor,String tableName) {

		ArrayList<SMRejectionMaster> arrayList = new ArrayList<>();

		String selectStatement=" SELECT *"
				+" FROM SMRejection WHERE type like '%ORDERTAB002ORDER_ENTRY%'" +
				" and status='0' and "
				+"sync = '0'";

		Cursor cursor = null;
		try {
			cursor = dbh.selectQuery(selectStatement);

			if (cursor.getCount() > 0) {
				if  (cursor.moveToFirst())
				{

					while (!cursor.isAfterLast()) {
						SMRejectionMaster smRejectionMaster = new SMRejectionMaster();
						  // getColumnIndexOrThrow never returns -1; a missing column throws
						  // IllegalArgumentException. The catch below then ends the loop and
						  // returns the rows built so far.
						  if (cursor.getColumnIndexOrThrow("projectid") != -1) {
							smRejectionMaster.projectId = cursor.getString(cursor.getColumnIndexOrThrow("projectid"));
						}
						if (cursor.getColumnIndexOrThrow("type") != -1) {
							smRejectionMaster.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
						}
						if (cursor.getColumnIndexOrThrow("userid") != -1) {
							smRejectionMaster.userId = cursor.getString(cursor.getColumnIndexOrThrow("userid"));
						}
						if (cursor.getColumnIndexOrThrow("storecode") != -1) {
							smRejectionMaster.storeCode = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
						}
						if (cursor.getColumnIndexOrThrow("responsedate") != -1) {
							smRejectionMaster.responseDate = cursor.getString(cursor.getColumnIndexOrThrow("responsedate"));
						}
						if (cursor.getColumnIndexOrThrow("reason") != -1) {
							smRejectionMaster.reason = cursor.getString(cursor.getColumnIndexOrThrow("reason"));
						}
						if (cursor.getColumnIndexOrThrow("latitude") != -1) {
							smRejectionMaster.latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
						}
						if (cursor.getColumnIndexOrThrow("longitude") != -1) {
							smRejectionMaster.longitude = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
						}
						if (cursor.getColumnIndexOrThrow("gpstype") != -1) {
							smRejectionMaster.gpsType = cursor.getString(cursor.getColumnIndexOrThrow("gpstype"));
						}

						arrayList.add(smRejectionMaster);
						cursor.moveToNext();

					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return  arrayList ;
	}
}
