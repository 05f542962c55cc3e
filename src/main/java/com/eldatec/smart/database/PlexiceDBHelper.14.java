package com.eldatec.smart.database;

import android.database.Cursor;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import java.util.ArrayList;

public class PlexiceDBHelper {
    private SQLiteDatabaseHelper dbHelper;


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

}
