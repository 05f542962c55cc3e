package com.eldatec.smart.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import java.util.ArrayList;

public class PlexiceDBHelper {

    private SQLiteDatabaseHelper dbHelper;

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
                .append("from STOCK_5 \n\n")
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

}
