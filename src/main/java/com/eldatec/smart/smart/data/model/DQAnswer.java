/*
 * Holds the answer to one SMQuestion that may span several columns, each column a name with a
 * response. The question's type name becomes an integer code that picks blank defaults and the
 * check isValid runs; numeric and decimal answers are judged by SMNumericList and SMDecimalList.
 * Responses live in parallel per-column arrays and are packed into question.actualResponse as
 * name`response| pairs, and the first constructor unpacks a saved string back into those arrays.
 * Error messages and failing column positions are kept in lists, and image bytes fetched from db
 * are decoded for an ImageView on a background task.
 */
package com.eldatec.smart.smart.data.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.utils.Conversions;
import com.eldatec.smart.smart.utils.Utilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DQAnswer {
    private static final String TAG = DQAnswer.class.getSimpleName();
    /**
     * Sits between a column name and its response in each packed pair, e.g. "Qty`5".
     */
    public final String QR_SEPARATOR = "`";
    /**
     * Closes every packed pair, the last one included, so two columns pack as "A`5|B`7|".
     */
    public final String Q_SEPARATOR = "|";
    private Context mContext;

    /**
     * Integer codes produced by getRType; iRType picks the blank defaults in setResponses and
     * splitCResponses and the check run by isValid.
     */
    public static final int T_NONE = 0;
    public static final int T_TEXT = 1;
    public static final int T_NUMERIC = 2;
    public static final int T_DECIMAL = 3;
    public static final int T_BOOLEAN = 4;
    public static final int T_SINGLE = 5;  // MCQ single select

    private PlexiceDBHelper db;
    private Utilities utilities;
    private String rType;
    /*
     * iRType basically an integer value of rType String
     * */
    private int iRType;

    /**
     * Error messages indexed by position, written by setErr and read by getErr.
     */
    private ArrayList<String> err;
    private int id;
    private String response; // for single question response

    /**
     * Question whose actualResponse receives the single or packed response; only the first
     * constructor sets it.
     */
    private SMQuestion question;
    // For multiple question  response
    private int colCount;
    /**
     * Parallel arrays indexed by column position: names, raw responses, and "name`response" pairs;
     * setColCount replaces all three with empty arrays of colCount length.
     */
    private String[] columns = null;
    private String[] responses = null;
    private String[] cResponses = null;

    /**
     * Holds the last result of getLength, which recomputes it from the question on every call.
     */
    private int length = 0;

    /**
     * Image bytes fetched by setImage and returned by getImage.
     */
    private byte[] bImg;

    private boolean isSaveClick = false;
    /**
     * Column positions recorded as failing; cleared at the start of isValid.
     */
    private ArrayList<Integer> errColoumnID;


    /**
     * Builds the answer for a question with columns, then restores any saved packed response found
     * in question.actualResponse.
     */
    public DQAnswer(Context context, int id, SMQuestion question, String[] columns,
                    PlexiceDBHelper db) {
        mContext = context;
        this.question = question;
        this.db = db;
        utilities = new Utilities(context);
        rType = question.responsetype;
        err = new ArrayList<>();
        setId(id);
        setiRType(getRType(rType));
        // setColCount allocates fresh arrays, a blank columns array among them, so the given names
        // must be assigned after it, not before.
        setColCount(columns.length);
        this.columns = columns;
        errColoumnID = new ArrayList<>();
        // Runs last because it needs colCount, the column names and the response type already set;
        // a well-formed saved string overwrites the names with the saved ones.
        splitCResponses();
    }

    /**
     * Sets only id and type: question, db and the column arrays stay null and colCount stays 0, so
     * the per-column getters return null.
     */
    public DQAnswer(Context context, int id, String rType) {
        mContext = context;
        utilities = new Utilities(context);
        this.rType = rType;
        err = new ArrayList<>();
        errColoumnID = new ArrayList<>();
        setId(id);
        setiRType(getRType(rType));
    }

    // converts the response type string to its iRType value
    public int getRType(String rType1) {
        // Text, Decimal, Boolean, Multiple and Single must match the whole name ignoring case,
        // while any name containing Numeric or numeric gives T_NUMERIC, so "NumericList" yields 2;
        // Multiple shares the boolean code, other names give T_NONE, and a null name throws.
        int iRType = T_NONE;
        if (rType1.equalsIgnoreCase("Text")) {
            iRType = T_TEXT;
        } else if (rType1.contains("Numeric") || rType1.contains("numeric")) {
            iRType = T_NUMERIC;
        } else if (rType1.equalsIgnoreCase("Decimal")) {
            iRType = T_DECIMAL;
        } else if (rType1.equalsIgnoreCase("Boolean") || rType1.equalsIgnoreCase("Multiple")) {
            iRType = T_BOOLEAN;
        } else if (rType1.equalsIgnoreCase("Single")) {
            iRType = T_SINGLE;
        }
        return iRType;
    }

    public int getiRType() {
        return iRType;
    }

    public void setiRType(int iRType) {
        this.iRType = iRType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public SMQuestion getQuestion() {
        return question;
    }

    public void setQuestion(SMQuestion question) {
        this.question = question;
    }

    public int getColCount() {
        return colCount;
    }

    /**
     * Replaces columns, responses and cResponses with new null-filled arrays, dropping any earlier
     * values.
     */
    public void setColCount(int colCount) {
        this.colCount = colCount;
        columns = new String[colCount];
        responses = new String[colCount];
        cResponses = new String[colCount];
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    /**
     * Parses question.length on every call; any failure, including a null or non-numeric length or
     * a null question, yields 0.
     */
    public int getLength() {

        try {
            length = Integer.parseInt(question.length);
        } catch (Exception e) {
            length = 0;
        }
        return length;
    }

    public String[] getColumns() {
        return columns;
    }

    public String getColumns(int cpos) {
        return (columns != null && colCount >= cpos) ? columns[cpos] : null;
    }

    public void setColumns(String[] columns) {
        this.columns = columns;
    }

    public void setColumns(String columns, int cpos) {
        if (this.columns != null && colCount >= cpos) {
            this.columns[cpos] = columns;
        }
    }

    public String[] getResponses() {
        return responses;
    }

    public String getResponses(int cpos) {
        return (responses != null && colCount >= cpos) ? responses[cpos] : null;
    }

    public void setResponses(String[] responses) {
        this.responses = responses;
    }

    /**
     * Stores one column's response, turning a null or empty boolean answer into "NO" and a null
     * single-select answer into "", then rebuilds that column's pair.
     */
    public void setResponses(String response, int cpos) {
        if (this.responses != null && colCount >= cpos) {

            if (getiRType() == T_BOOLEAN && (response == null || response.length() <= 0)) {
                response = "NO";
            } else if (getiRType() == T_SINGLE && (response == null || response.length() <= 0)) {
                response = "";
            }
            this.responses[cpos] = response;
            setcResponses(cpos);

            // Puts this single response in question.actualResponse, replacing any packed string
            // there until getCompleteCResponse rebuilds it; needs a non-null question.
            getQuestion().actualResponse = response;
        }
    }

    public String[] getcResponses() {
        return cResponses;
    }

    public String getcResponses(int cpos) {
        return (cResponses != null && colCount >= cpos) ? cResponses[cpos] : null;
    }

    public void setcResponses(String[] cResponses) {
        this.cResponses = cResponses;
    }

    /**
     * Rebuilds one pair from the current name and response, e.g. "Qty" and "5" give "Qty`5"; a
     * null part appears as the text null.
     */
    public void setcResponses(int cpos) {
        if (columns != null && colCount >= cpos && responses != null) {
            cResponses[cpos] = columns[cpos] + QR_SEPARATOR + responses[cpos];
        }
    }

    // important -  end result in getQuestion().actualResponse
    public String getCompleteCResponse() {

        // Packs all colCount columns with null parts written as empty, e.g. names A, B and
        // responses 5, null give "A`5|B`|"; pairs come from columns and responses, and cResponses
        // only gates the loop.
        String cresponse = "";
        if (cResponses != null) {

            for (int c = 0; c < colCount; c++) {
                // column can be null
                cresponse += (columns[c] == null) ? "" : columns[c];
                cresponse += QR_SEPARATOR;
                // response can be null or blank
                cresponse += (responses[c] == null) ? "" : responses[c];
                cresponse += Q_SEPARATOR;
            }
        }

        // Stores the packed string on the question even when it is empty.
        getQuestion().actualResponse = cresponse;
        return cresponse;
    }

    // splits the saved response into parts for columns and responses
    public boolean splitCResponses() {

        // Read into a local first because setResponses below overwrites question.actualResponse
        // for every column.
        String actualResponse = getQuestion().actualResponse;

        // Both separators and at least one column are required; otherwise nothing is parsed and
        // false is returned.
        if (actualResponse != null && actualResponse.contains(Q_SEPARATOR)
                && actualResponse.contains(QR_SEPARATOR) && colCount > 0) {

            // The separator is escaped because split takes a regex and a bare | means alternation;
            // trailing empty pieces are dropped, so "A`5|B`|" splits into two parts.
            String[] cParts = actualResponse.split("\\" + Q_SEPARATOR);

            // A saved string for a different number of columns is rejected without touching any
            // field.
            if (cParts.length != colCount) return false;

            boolean isValid = true;  // save response string is good

            // Every part is checked before any is applied, so a malformed string leaves the arrays
            // unchanged.
            for (int i = 0; i < colCount; i++) {
                if (!cParts[i].contains(QR_SEPARATOR)) {
                    isValid = false;
                    break;
                }
            }

            if (isValid) {
                for (int i = 0; i < colCount; i++) {

                    // The name is the text before the first backtick; anything after a second
                    // backtick is dropped.
                    String column = cParts[i].split("\\" + QR_SEPARATOR)[0];
                    String response;
                    try {

                        // A part like "B`" splits into one piece, so index 1 throws and the type's
                        // blank default is used.
                        response = cParts[i].split("\\" + QR_SEPARATOR)[1];
                    } catch (IndexOutOfBoundsException e) {
                        response = (getiRType() == T_BOOLEAN) ? "NO" : "";

                        e.printStackTrace();
                    }

                    setColumns(column, i);
                    // Goes through setResponses so the same blank defaults apply and cResponses
                    // stays in step.
                    setResponses(response, i);
                }


            }

            return isValid;

        }

        return false;
    }

    /**
     * Boolean, single-select, text and unknown types always pass; numeric and decimal answers are
     * judged by SMNumericList or SMDecimalList, each given this answer and the db helper.
     */
    public boolean isValid() {
        boolean isValid=true;
        // Cleared first so column ids left from an earlier check are dropped.
        errColoumnID.clear();
        switch (iRType) {

            case T_BOOLEAN:
            case T_SINGLE:
            case T_TEXT:
                isValid = true;
                break;
            case T_NUMERIC:
                SMNumericList smNumericList=new SMNumericList(mContext,this,db);
                isValid= smNumericList.isValid();
                break;

            case T_DECIMAL:
               SMDecimalList SMDecimalList=new SMDecimalList(mContext,this,db);
            isValid= SMDecimalList.isValid();
               break;

        }

        return  isValid;
    }


    public boolean isSaveClick() {
        return isSaveClick;
    }

    public void setSaveClick(boolean saveClick) {
        isSaveClick = saveClick;
    }

    /**
     * Returns true when pos appears in the failing-column list; each Integer is unboxed for the
     * comparison.
     */
    public boolean getErrColoumnID(int pos) {

        boolean exists=false;
        for(Integer ID : errColoumnID){
            if(ID !=null && ID ==pos){
                exists = true;
                break;
            }
        }
        return exists;
    }

    /**
     * Appends the id on every call, so repeats are kept as duplicates; getErrColoumnID only tests
     * presence.
     */
    public void setErrColoumnID(Integer ID) {
        if (errColoumnID.size() > 0) {
            int p = -1;
            for (Integer id : errColoumnID) {
                p++;
                if (id != null && id == ID) {
                    errColoumnID.set(p,ID);
                    break;
                }
            }
            errColoumnID.add(ID);
        } else {
            errColoumnID.add(ID);
        }


    }

    /**
     * Looks the image up by question.pid, falling back to qpid when pid is null, blank or the text
     * "null"; if qpid is unusable too, an empty key is passed to db.getImageBytes.
     */
    public void setImage() {

        String key = question.pid;
        String qpid = question.qpid;
        if (key == null || key.equalsIgnoreCase("null") || key.trim().length() <= 0) {
            key = (qpid == null || qpid.equalsIgnoreCase("null") || qpid.trim().length() <= 0) ?
                    "" : qpid;
        }
        bImg = db.getImageBytes(key);
    }

    public byte[] getImage() {
        return bImg;
    }

    /**
     * Decodes the given bytes on an AsyncTask worker and applies the bitmap on the main thread;
     * each call starts a new task.
     */
    public void loadBitmap(byte[] bytes, ImageView mImageView) {

        BitmapWorkerTask task = new BitmapWorkerTask(mImageView);
        task.execute(bytes);
    }

    /**
     * An inner class so onPostExecute can use the outer mContext and utilities to size the view.
     */
    private class BitmapWorkerTask extends AsyncTask<byte[], Void, Bitmap> {
        private final WeakReference<ImageView> imageViewReference;
        private byte[] data = null;

        public BitmapWorkerTask(ImageView imageView) {
            // Use a WeakReference to ensure the ImageView can be garbage collected
            imageViewReference = new WeakReference<ImageView>(imageView);
        }

        // Decode image in background.
        @Override
        protected Bitmap doInBackground(byte[]... params) {
            data = params[0];
            Bitmap bmp = null;
            BitmapFactory.Options options = new BitmapFactory.Options();

            try {
                // decodeByteArray returns null for bytes it cannot decode, and an out-of-memory
                // failure also leaves null, so onPostExecute then does nothing.
                bmp = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            } catch (OutOfMemoryError err) {
                err.printStackTrace();
            }

            return bmp;
        }

        // Once complete, see if ImageView is still around and set bitmap.
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (imageViewReference != null && bitmap != null) {
                final ImageView imageView = imageViewReference.get();
                if (imageView != null) {
                    // Side length in dp is 60 divided by the display index, e.g. index 1 gives 60
                    // and index 2 gives 30; the int cast drops fractions before conversion to
                    // pixels.
                    double dp = (0.6 / utilities.getDisplayIndex()) * 100;

                    int px = new Conversions(mContext).dpToPxCase((int) dp);
                    // Square params with FIT_XY stretch the bitmap to fill the square whatever its
                    // aspect ratio.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(px, px);
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setPadding(5, 0, 5, 0);
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }


    /**
     * Replaces the message at pos when that index exists, otherwise appends at the end whatever
     * pos is, e.g. on an empty list setErr(msg, 3) stores msg at index 0, and getErr(3) then
     * returns "".
     */
    public void setErr(String msg, int pos) {
        if (err.size() > 0 && pos < err.size()) {
            err.set(pos, msg);
        } else {
            err.add(msg);
        }
    }

    /**
     * Returns "" for any pos past the end of the list; the local shadows the field, hence
     * this.err.
     */
    public String getErr(int pos) {
        String err = "";
        if (this.err.size() > 0 && pos < this.err.size()) {
            err = this.err.get(pos);
        }
        return err;
    }
}
