/*
 * Loads each distinct row of a stock transfer mapping table, named by tableName followed by
 * suffix, into SMStockTransferMapping objects, each built by its constructor from the cursor's
 * current row.
 */
package com.eldatec.smart.smart.data.helpers;

import android.database.Cursor;

import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMStockTransferMapping;

import java.util.ArrayList;

public class StockTransferMappingHelper {

    public static ArrayList<SMStockTransferMapping> getAllStockTransferMappings(PlexiceDBHelper dbHelper, String tableName, String suffix) {
        ArrayList<SMStockTransferMapping> stockTransferMappings = new ArrayList<>();
        // SELECT distinct * drops rows that repeat in every column; an empty table yields an empty
        // list.
        String SelectPlaned = "SELECT distinct * from "+tableName+suffix;
        Cursor cursor = dbHelper.selectQuery(SelectPlaned);

        if(cursor.getCount() > 0){
            cursor.moveToFirst();
            while ( ! cursor.isAfterLast()){
                SMStockTransferMapping stockTransferMapping = new SMStockTransferMapping(cursor);
                stockTransferMappings.add(stockTransferMapping);
                cursor.moveToNext();
            }
        }
        if(cursor != null)
            cursor.close();
        return stockTransferMappings;
    }
}
