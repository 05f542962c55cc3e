package com.eldatec.smart.database;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import java.util.ArrayList;

public class PlexiceDBHelper {

    private SQLiteDatabaseHelper dbHelper = null;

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
}
