/*
 * Validates one question's answers, one per column, for required entries and for a numeric range.
 * The constructor reads the question's mandatory flag and range string, parses every answer to an
 * int, and splits the range into low and high bounds. isValid then runs the required-field check
 * (only for compulsory questions) and then the range check. Both checks record per-column error
 * flags and messages on the shared DQAnswer, so the range check sees any flag the required-field
 * check set.
 */
package com.eldatec.smart.smart.data.model;

import android.content.Context;

import com.eldatec.smart.database.PlexiceDBHelper;

public class SMNumericList {

    private static final String TAG = "SMNumericList";

    private DQAnswer dQAnswer;

    /**
     * Integer form of each answer, parsed once in the constructor; later edits to the answer
     * strings are not reflected here.
     */
    private int responses[];

    private PlexiceDBHelper db;
    private Context mContext;
    private boolean isCompulsory;
    /**
     * Bounds from the range string; when low equals high, including the 0/0 fallback, no range
     * check is applied.
     */
    private int low = 0;
    private int high = 0;

    private String range;

    public SMNumericList(Context mContext, DQAnswer dQAnswer, PlexiceDBHelper db) {
        this.mContext = mContext;
        this.dQAnswer = dQAnswer;
        this.db = db;

        // Uses contains, so a per-column value such as "0:1" also makes the question compulsory.
        this.isCompulsory = dQAnswer.getQuestion().mandatory.contains("1") ? true : false;
        this.responses = getResponses(this.dQAnswer.getResponses());
        this.range = dQAnswer.getQuestion().range;
        separateRanges();
    }

    public boolean isCompulsory() {
        return isCompulsory;
    }

    /**
     * Builds an array of colCount ints; if the string count differs from colCount, every entry
     * stays 0, and any unparsable entry becomes 0, e.g. ["5","x",""] with three columns gives
     * [5,0,0].
     */
    private int[] getResponses(String responses1[]) {
        int intResponses[] = new int[this.dQAnswer.getColCount()];
        if(responses1.length == this.dQAnswer.getColCount()) {
            for (int i = 0; i < this.dQAnswer.getColCount(); i ++) {
                try{
                    intResponses[i] = Integer.parseInt(responses1[i]);
                } catch (Exception e) {
                    intResponses[i] = 0;
                }
            }
        }
        return intResponses;
    }

    /**
     * Parses "low:high", e.g. "10:20" gives 10 and 20; "5:" splits to one part, so reading index 1
     * throws, the catch sets high to 0, and since 0 < 5 both bounds reset to 0.
     */
    private void separateRanges() {
        if(range != null && range.contains(":")) {
            String separatedRanges[] = range.split("\\:");
            try {
                this.low = Integer.parseInt(separatedRanges[0]);
            } catch (Exception e) {
                this.low = 0;
            }
            try{
                this.high = Integer.parseInt(separatedRanges[1]);
            } catch (Exception e) {
                this.high = 0;
            }

            if(this.high < this.low) {
                this.low = 0;
                this.high = 0;
            }

        }
    }

    /**
     * The blank check runs before the range check so its error flags are already set when range
     * errors are recorded.
     */
    public boolean isValid() {
        boolean isAnythingBlank = false;
        if(this.isCompulsory) {
            isAnythingBlank = isAnythingBlank();
        }
        boolean isWithinRange = isWithinRange();

        return !isAnythingBlank && isWithinRange;
    }

    private boolean isAnythingBlank() {
        String strResponses[] = this.dQAnswer.getResponses();

        // A mandatory value of exactly "1" checks every column; otherwise colon-separated values
        // give one flag per column, where "1" marks that column as required.
        if (this.dQAnswer.getQuestion().mandatory.equalsIgnoreCase("1")) {
            int errCount = 0;
            for(int c= 0; c<strResponses.length; c++) {
                if(strResponses[c] == null || strResponses[c].equalsIgnoreCase("")) {
                    this.dQAnswer.setErrColoumnID(c);
                    this.dQAnswer.setErr("Compulsory Field!", c);
                    errCount++;
                } else {
                    this.dQAnswer.setErrColoumnID(null);
                    this.dQAnswer.setErr(null, c);
                }
            }
            return (errCount>0)?true:false;
        }else if (this.dQAnswer.getQuestion().mandatory.contains(":")) {
            String[] mandotoryCols = this.dQAnswer.getQuestion().mandatory.split(":");
            int errCount = 0;

            for(int c= 0; c<strResponses.length; c++) {
                if(mandotoryCols[c].equalsIgnoreCase("1")) {
                    if (strResponses[c] == null || strResponses[c].equalsIgnoreCase("")) {
                        this.dQAnswer.setErrColoumnID(c);
                        this.dQAnswer.setErr("Compulsory Field!", c);
                        errCount++;
                    }
                } else {
                    this.dQAnswer.setErrColoumnID(null);
                    this.dQAnswer.setErr(null, c);
                }
            }
            return (errCount>0)?true:false;
        }
        return false;
    }

    private boolean isWithinRange() {
        // Equal bounds mean no usable range, so every answer passes.
        if(this.low == this.high) return true;
        boolean isWithinRange = true;

        String strResponses[] = this.dQAnswer.getResponses();


        int errCount = 0;
        for (int i = 0; i < this.responses.length && i < strResponses.length; i ++) {
            // Blank answers are skipped here and left to the required-field check.
            if (strResponses[i] != null
                    && !strResponses[i].equalsIgnoreCase("") && strResponses[i].length() > 0) {
                if (this.responses[i] < this.low || this.responses[i] > this.high) {
                    // A column already flagged only gets its message replaced; in-range columns
                    // are cleared only when not flagged, which keeps a blank-field error from
                    // being wiped.
                    if (!this.dQAnswer.getErrColoumnID(i)) {
                        errCount++;

                        this.dQAnswer.setErrColoumnID(i);
                        String error = "Allow data between " + this.low + " and " + this.high;
                        this.dQAnswer.setErr(error, i);
                    } else {
                        errCount++;
                        this.dQAnswer.setErr("Allow data between " + this.low + " and " + this.high, i);
                    }
                } else if (!this.dQAnswer.getErrColoumnID(i)) {
                    this.dQAnswer.setErrColoumnID(null);
                    this.dQAnswer.setErr(null, i);
                }
            }
            // Recomputed from the running count on each pass, so one out-of-range column, e.g.
            // "12" with range "1:10", makes the result false.
            isWithinRange = (errCount > 0) ? false : true;

        }

        return isWithinRange;
    }
}
