package com.eldatec.smart.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import java.util.ArrayList;

public class PlexiceDBHelper {

    private SQLiteDatabaseHelper dbHelper;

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
                " , sm.qty , sm.attr1, sm.attr2, sm.attr3, sm.attr4, sm.attr5, sm.attr6, sm.attr7, sm.attr8, sm.attr9, sm.attr10, sm.attr11, sm.attr12, sm.attr13, sm.attr14, sm.attr15, sm.attr16, sm.attr17, sm.attr17, sm.attr18, sm.attr19, sm.attr20,";

        sql +=
        isReturnMrpExists ? " st.returnmrp " : "";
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
}
