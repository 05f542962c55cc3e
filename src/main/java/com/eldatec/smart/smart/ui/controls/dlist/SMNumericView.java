/*
 * Builds one list row for a grid question: a question cell, a thin splitter, then a cell with a
 * whole-number field and a splitter after it for each column. Widths come from the display width
 * minus the longest string passed in, scaled by one pair of fractions when the project's DtabFlag
 * setting reads "Yes" and a wider pair otherwise. Each field starts from the answer's saved
 * responses, and every later edit is written back into the same DQAnswer at that column's index,
 * so the answer object stays the shared record of what is on screen.
 */
package com.eldatec.smart.smart.ui.controls.dlist;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.DQAnswer;
import com.eldatec.smart.smart.utils.Conversions;
import com.eldatec.smart.smart.utils.Utilities;

/**
 * Grid-question row with a question cell, then one whole-number entry field per column. Each edit
 * is copied into the DQAnswer as typed.
 */
public class SMNumericView extends LinearLayout {
    private static final String TAG = "NumericView";
    private Context mContext;
    private Utilities utilities;
    private int lastFocussedPosition = -1;
    private Handler handler = new Handler();
    private Boolean isDtabFlag = false;
    private PlexiceDBHelper db;
    private int position;
    private ListView lvView;
    private int longestString = 0;

    public SMNumericView(final Context context, final DQAnswer dQAnswer, final ListView listview, String projectId, int longestString) {
        super(context);
        mContext = context;
        lvView = listview;
        utilities = new Utilities(mContext);

        inflate(context, R.layout.layout_d_row, this);
        db = AppData.getInstance().dbHelper;
        this.longestString = longestString;
        // The setting falls back to "No" when absent, and only a case-insensitive "Yes" turns on
        // the narrower DtabFlag layout.
        isDtabFlag = db.gettypemasterstring(projectId, "DtabFlag", "No").equalsIgnoreCase("Yes");

        // The row's id is the prefix from which every column view's id is built below.
        setId(dQAnswer.getId());

        final LinearLayout mainRow = (LinearLayout) findViewById(R.id.ll_row);
        mainRow.setWeightSum(1);
        int targetQuestionWidth = 0;
        // description
        LinearLayout llQuestion = new LinearLayout(context);
        llQuestion.setOrientation(LinearLayout.HORIZONTAL);
        llQuestion.setGravity(Gravity.CENTER_VERTICAL);
        // Example: display width 1080 and longestString 280 give 800; with DtabFlag and a display
        // index of 2 the question cell gets dpToPx((int)(800 * 0.20)) = dpToPx(160), and without
        // it dpToPx(240). The int cast truncates any fraction.
        targetQuestionWidth = utilities.getDisplayWidth() - longestString;
        if (isDtabFlag) {
            llQuestion.setLayoutParams(new LayoutParams(new Conversions(mContext).dpToPx((int) (targetQuestionWidth * (0.40 / utilities.getDisplayIndex()))), utilities.getLength(false)));
        } else {
            llQuestion.setLayoutParams(new LayoutParams(new Conversions(mContext).dpToPx((int) (targetQuestionWidth * (0.60 / utilities.getDisplayIndex()))), utilities.getLength(false)));
        }
        llQuestion.setId(getId());

        byte[] blob = dQAnswer.getImage();
        if (blob != null) {
            ImageView imageView = new ImageView(mContext);
            // A square image of 100 scaled by 0.6 over the display index, so an index of 2 gives
            // 30 before the pixel conversion.
            int widthDp = (int) (100 * (0.6 / utilities.getDisplayIndex()));
            widthDp = new Conversions(mContext).dpToPxCase(widthDp);
            imageView.setLayoutParams(new LayoutParams(widthDp, widthDp));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setPadding(5, 0, 5, 0);
            imageView.setAdjustViewBounds(true);
            dQAnswer.loadBitmap(blob, imageView);
            llQuestion.addView(imageView);
        }
        TextView textViewQuestion = new TextView(context);
        textViewQuestion.setLayoutParams(new LayoutParams(utilities.getLength(false), utilities.getLength(false)));
        textViewQuestion.setGravity(Gravity.CENTER_VERTICAL);
        textViewQuestion.setTextColor(context.getResources().getColor(R.color.black_color));
        textViewQuestion.setTypeface(null, Typeface.NORMAL);
        textViewQuestion.setPadding(1, 0, 1, 0);
        String str = "*";
        new Conversions(mContext).getDisplaySize(mContext);
        // Any mandatory value containing "0" leaves the plain description; otherwise an asterisk
        // and a space come first, so "1" with "Age" shows "* Age".
        str = !dQAnswer.getQuestion().mandatory.contains("0") ? str + " " + dQAnswer.getQuestion().description : dQAnswer.getQuestion().description;
        textViewQuestion.setText(str);
        llQuestion.addView(textViewQuestion);

        // add question
        mainRow.addView(llQuestion);

        // column splitter
        View viewSplitter = null;

        viewSplitter = new View(context);
        // The splitter is 1dp wide and takes its height from getLength(true), unlike the question
        // cell, which uses getLength(false).
        viewSplitter.setLayoutParams(new LayoutParams(new Conversions(mContext).dpToPx(1), utilities.getLength(true)));
        viewSplitter.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mainRow.addView(viewSplitter);

        // response
        LinearLayout[] llResponses = null;
        EditText[] editTextResponses = null;
        // With zero columns the loop is skipped and the row holds only the question cell and the
        // first splitter.
        final int cols = dQAnswer.getColCount();
        editTextResponses = new EditText[cols];
        for (int i = 0; i < cols; i++) {
            // respLayout
            llResponses = new LinearLayout[cols];
            llResponses[i] = new LinearLayout(context);
            llResponses[i].setOrientation(LinearLayout.VERTICAL);
            llResponses[i].setGravity(Gravity.CENTER);
            if (isDtabFlag) {
                // Same scaling as the question cell: with the earlier numbers, 800 * 0.125 = 100
                // with DtabFlag and 800 * 0.20 = 160 without.
                llResponses[i].setLayoutParams(new LayoutParams(new Conversions(mContext).dpToPx((int) (targetQuestionWidth * (0.25 / utilities.getDisplayIndex()))), new Conversions(mContext).dpToPx(40)));
            } else {
                llResponses[i].setLayoutParams(new LayoutParams(new Conversions(mContext).dpToPx((int) (targetQuestionWidth * (0.40 / utilities.getDisplayIndex()))), new Conversions(mContext).dpToPx(40)));
            }
            // The id is the row id with the column index appended as digits, so row 57, column 3
            // gives 573; a concatenation beyond the int range makes parseInt throw.
            int childId = Integer.parseInt(getId() + "" + i);
            llResponses[i].setId(childId);
            // respEditText
            editTextResponses[i] = new EditText(context);
            if (isDtabFlag) {
                editTextResponses[i].setLayoutParams(new LayoutParams(new Conversions(mContext).dpToPx((int) (targetQuestionWidth * (0.25 / utilities.getDisplayIndex()))), new Conversions(mContext).dpToPx(40)));
            } else {
                editTextResponses[i].setLayoutParams(new LayoutParams(new Conversions(mContext).dpToPx((int) (targetQuestionWidth * (0.40 / utilities.getDisplayIndex()))), new Conversions(mContext).dpToPx(40)));
            }
            editTextResponses[i].setPadding(5, 0, 5, 0);
            // Digits only: no decimal point and, without the signed flag, no minus.
            editTextResponses[i].setInputType(InputType.TYPE_CLASS_NUMBER);
            // The keyboard shows a done action instead of inserting a new line.
            editTextResponses[i].setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION | EditorInfo.IME_ACTION_DONE);
            // The column's label serves as the hint, so an empty field still shows which column it
            // belongs to.
            editTextResponses[i].setHint(dQAnswer.getColumns(i));
            editTextResponses[i].setId(Integer.parseInt(getId() + "" + i));
            editTextResponses[i].setTag(dQAnswer);
            // Errors appear only after a save has been attempted, and only for a column flagged in
            // error whose message is non-empty.
            if (dQAnswer.isSaveClick()) {
                if (dQAnswer.getErrColoumnID(i) && dQAnswer.getErr(i) != null) {
                    if (dQAnswer.getErr(i).length() > 0)
                        editTextResponses[i].setError(dQAnswer.getErr(i));
                }
            }
            int qtnLength = dQAnswer.getLength();
            //declare an array of filters
            InputFilter[] filterArray = new InputFilter[1];
            // A length of zero or less leaves the field without a maximum length.
            if (qtnLength > 0) {
                filterArray[0] = new InputFilter.LengthFilter(qtnLength);
                //set them on your EditText
                editTextResponses[i].setFilters(filterArray);
            }

            String[] arrayAns = dQAnswer.getResponses();
            // Saved responses fill the fields only when there is exactly one per column; otherwise
            // every field starts empty.
            if (arrayAns != null && arrayAns.length == cols) {
                editTextResponses[i].setText(arrayAns[i]);
            }
            // The loop index is copied into a final local so the watcher below records edits
            // against its own column.
            final int pos = i;
            // The watcher is attached after the prefill, so setting the saved text does not write
            // it back into the answer.
            editTextResponses[i].addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (s != null) {
                        // The whole current text replaces the stored response for this column on
                        // every change, so clearing the field stores an empty string.
                        dQAnswer.setResponses(s.toString(), pos);
                    }

                }
            });

            llResponses[i].addView(editTextResponses[i]);
            // add respLayout
            mainRow.addView(llResponses[i]);
            if (i < cols) {
                viewSplitter = new View(context);
                viewSplitter.setLayoutParams(new LayoutParams(new Conversions(mContext).dpToPx(1), utilities.getLength(true)));
                viewSplitter.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                mainRow.addView(viewSplitter);
            }
        }
    }
}
