/*
 * Validates the numeric answers of one data-quality question across its columns. It checks that
 * required cells are filled and that filled cells fall inside the question's low:high range, and
 * it writes per-column error messages back onto the DQAnswer. The constructor parses the responses
 * and the range once, and isValid then runs the blank check followed by the range check. The range
 * check skips blank cells, so it leaves in place the compulsory messages set just before it.
 */
package com.eldatec.smart.smart.data.model;

import android.content.Context;

import com.eldatec.smart.database.PlexiceDBHelper;

public class SMDecimalList {

    private static final String TAG = "SMDecimalList";
    private Context mContext;
    private DQAnswer dQAnswer;
    private boolean isCompulsory;
    private double low = 0, high = 0;
    private double[] responses;
    private String range;
    private PlexiceDBHelper db;

    public SMDecimalList(Context context, DQAnswer dQAnswer,
                         PlexiceDBHelper dbDataQuality) {

        this.mContext = context;
        this.dQAnswer = dQAnswer;
        this.db = dbDataQuality;

        // Any '1' in the mandatory text counts, so both "1" and a per-column form such as "0:1"
        // make the question compulsory.
        isCompulsory = dQAnswer.getQuestion().mandatory.contains("1");
        responses = getResponses(dQAnswer.getResponses());
        range = dQAnswer.getQuestion().range;

        //called to separate low high
        separateRanges();
    }

    public boolean isCompulsory() {
        return isCompulsory;
    }

    /**
     * Builds an array of getColCount() doubles. If the response count differs from the column
     * count, nothing is parsed and every entry stays 0. A cell that does not parse, such as a
     * blank or "abc", also becomes 0.
     */
    private double[] getResponses(String resp[]) {
        double[] localarr = new double[dQAnswer.getColCount()];
        if (resp.length == dQAnswer.getColCount())
            for (int i = 0; i < dQAnswer.getColCount(); i++) {
                try {
                    localarr[i] = Double.parseDouble(resp[i]);
                } catch (Exception ex) {
                    localarr[i] = 0;
                }
            }
        return localarr;
    }

    /**
     * Example: "10:20" gives low 10 and high 20; "20:10" is reversed, so both reset to 0; "x:5"
     * gives low 0 and high 5. With no colon or a null range, low and high stay 0, which turns the
     * range check off.
     */
    private void separateRanges() {
        if (range != null) {
            if (range.contains(":")) {
                String[] splitarr = range.split("\\:");
                try {
                    low = Double.parseDouble(splitarr[0]);
                } catch (Exception ex) {
                    low = 0;
                }
                try {
                    high = Double.parseDouble(splitarr[1]);
                } catch (Exception ex) {
                    high = 0;
                }

                if (high < low) {
                    low = 0;
                    high = 0;
                }
            }
        }
    }

    /**
     * The range check runs even when the blank check fails, so both kinds of error are recorded in
     * one pass.
     */
    public boolean isValid() {
        boolean isValidDecimal = true;
        if (isCompulsory)
            isValidDecimal = !isAnythingBlank();

        boolean checkRange = isWithinRange();

        return isValidDecimal && checkRange;
    }

    private boolean isAnythingBlank() {
        boolean isBlank = false;
        String resps[] = dQAnswer.getResponses();
        String mandatory = dQAnswer.getQuestion().mandatory;
        if (mandatory.equalsIgnoreCase("1")) {
            int cntr = 0;
            //if all cell are compulsory to be filled ie mandate=1
            for (int i = 0; i < resps.length; i++) {
                boolean valid = resps[i] != null && !resps[i].equalsIgnoreCase("");
                if (valid) {
                    dQAnswer.setErrColoumnID(null);
                    dQAnswer.setErr(null, i);
                } else {
                    dQAnswer.setErrColoumnID(i);
                    dQAnswer.setErr("Compulsory Field!", i);
                    cntr++;
                }
            }
            if (cntr > 0)
                isBlank = true;
        } else if (mandatory.contains(":")) {
            //if you need column wise separation ie mandate=1:1
            String mandatorysplit[] = mandatory.split(":");

            // With a per-column mandatory such as "1:0", only columns marked 1 must be filled; the
            // other columns have their error cleared.
            int cntr = 0;
            for (int i = 0; i < resps.length; i++) {
                if (mandatorysplit[i].equalsIgnoreCase("1")) {
                    //make it compulsory to be filled
                    boolean valid = resps[i] != null && !resps[i].equalsIgnoreCase("");
                    if (!valid) {
                        dQAnswer.setErrColoumnID(i);
                        dQAnswer.setErr("Compulsory Field!", i);
                        cntr++;
                    }
                } else {
                    dQAnswer.setErrColoumnID(null);
                    dQAnswer.setErr(null, i);
                }
            }
            if (cntr > 0)
                isBlank = true;
        }
        return isBlank;
    }

    private boolean isWithinRange() {
        boolean inRange = true;
        // Equal bounds, including the 0:0 default, mean no range applies and every cell passes.
        if (low != high) {
            String resps[] = dQAnswer.getResponses();
            int cntr = 0;
            for (int i = 0; i < responses.length; i++) {
                boolean valid = resps[i] != null && !resps[i].equalsIgnoreCase("")
                        && resps[i].length() > 0;
                // Blank cells are skipped and keep any compulsory error. Filled cells are compared
                // using the numbers cached at construction, so "abc", parsed as 0, fails a 10:20
                // range with "Allow data between 10.0 and 20.0".
                if (!valid) {
                } else if (responses[i] < low || responses[i] > high) {
                    cntr++;
                    dQAnswer.setErrColoumnID(i);
                    String err = "Allow data between " + low + " and " + high;
                    dQAnswer.setErr(err, i);
                } else {
                    dQAnswer.setErrColoumnID(null);
                    dQAnswer.setErr(null, i);
                }
                inRange = cntr <= 0;
            }
        }

        return inRange;
    }
}
