/*
 * Builds a batch summary from the current row of a database cursor, so the caller must have moved
 * the cursor onto a row first. Each of the batchid, responsedate and records columns is read only
 * when the cursor has it; a missing column or a null cursor leaves that field null.
 */
package com.eldatec.smart.smart.data.model;

import android.database.Cursor;

import com.eldatec.smart.smart.utils.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SMBatchDetails {

    public String batchId;
    public String responseDate;
    public String records;

    public SMBatchDetails(Cursor cr) {

        if (cr != null && cr != null) {

            if (cr.getColumnIndex("batchid") != -1) {
                this.batchId = cr.getString(cr.getColumnIndex("batchid"));
            }

            if (cr.getColumnIndex("responsedate") != -1) {
                this.responseDate = cr.getString(cr.getColumnIndex("responsedate"));
                if (TextUtils.isNotEmpty(responseDate)) {
                    // Rewrites a year-month-day date as day, short English month name and year;
                    // parse reads only the leading date part, and on a parse failure the raw text
                    // is kept.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                    try {
                        Date date = formatter.parse(this.responseDate);
                        responseDate = sdf.format(date);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            if (cr.getColumnIndex("records") != -1) {
                this.records = cr.getString(cr.getColumnIndex("records"));
            }
        }
    }
}
