package com.eldatec.smart.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMOrderHistory;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import java.util.ArrayList;

public class PlexiceDBHelper {

    private SQLiteDatabaseHelper dbHelper;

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


}
