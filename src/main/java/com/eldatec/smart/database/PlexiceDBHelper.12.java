package com.eldatec.smart.database;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import java.util.ArrayList;

public class PlexiceDBHelper {

    private SQLiteDatabaseHelper dbHelper;

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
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

}
