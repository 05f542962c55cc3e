/*
 * Loads stock transfer rows from the local database and fills in extra fields. getData maps rows
 * to SMStockTransfer and derives a barcode label from each row's serials. getStockData looks up
 * descriptions for a list of items by EAN and copies them onto those items.
 */
package com.eldatec.smart.smart.data.helpers;

import android.database.Cursor;

import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMStockTransfer;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;

public class StockTransferHelper {
    public static final String TAG = "StockTransferHelper";

    private static String esc(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Runs the given SQL, maps each row through the SMStockTransfer Cursor constructor and sets
     * its barcode before adding it; an empty result gives an empty list.
     */
    public static ArrayList<SMStockTransfer> getData(PlexiceDBHelper db,String sql) {
        ArrayList<SMStockTransfer> list = new ArrayList<SMStockTransfer>();
        Cursor c = db.selectQuery(sql);
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                SMStockTransfer obj = new SMStockTransfer(c);
                String barcode="Body";
                // Serials holding a pipe are split on it, and the part count picks the label: 2
                // gives Body|Lens1, 3 gives Body|Lens1|Lens2, and more gives empty. split drops
                // trailing empty parts, so A| counts 1 and stays Body. Non-empty serials without a
                // pipe also keep Body.
                if(!TextUtils.isEmpty(obj.serials) && obj.serials.contains("|")) {
                    String[] barcodes=obj.serials.split("\\|");
                    int barcodeSize = barcodes.length;
                    switch (barcodeSize) {
                        case 1:
                            barcode = "Body";
                            break;
                        case 2:
                            barcode = "Body|Lens1";
                            break;
                        case 3:
                            barcode = "Body|Lens1|Lens2";
                            break;
                        default:
                            barcode = "";
                            break;
                    }
                }else if(TextUtils.isEmpty(obj.serials)) {
                    barcode = "";
                }
                obj.barcode=barcode;
                list.add(obj);
                c.moveToNext();
            }
        }
        if (c != null) {
            c.close();
        }
        return list;
    }

    /**
     * sql must end just before the values of an IN list. The quoted, comma-separated EANs of list
     * and a closing parenthesis are appended, e.g. A1 and B'2 give 'A1','B''2'). Each item then
     * gets the description of the result row whose EAN matches ignoring case, with the last match
     * winning. The same list is returned, changed in place.
     */
    public static ArrayList<SMStockTransfer> getStockData(PlexiceDBHelper db,String sql,ArrayList<SMStockTransfer> list) {
        ArrayList<SMStockTransfer> stockTransferDetailList = new ArrayList<>();
        String eanList="";
        for(int i=0;i<list.size();i++){
            if(i==0){
                eanList="'"+esc(list.get(i).ean)+"'";
            }else{
                eanList+=",'"+esc(list.get(i).ean)+"'";
            }
        }
        sql=sql+eanList+")";
        Cursor c = db.selectQuery(sql);
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                SMStockTransfer detailObj = new SMStockTransfer(c);
                stockTransferDetailList.add(detailObj);
                c.moveToNext();
            }
        }

        for(SMStockTransfer obj:list){
            for(SMStockTransfer detailObj:stockTransferDetailList){
                if(obj.ean.equalsIgnoreCase(detailObj.ean)){
                    obj.description=detailObj.description;
                }
            }
        }

        if (c != null) {
            c.close();
        }
        return list;
    }

}
