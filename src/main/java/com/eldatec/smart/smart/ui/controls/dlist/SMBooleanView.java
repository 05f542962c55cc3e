/*
 * Builds one row of a yes/no grid: a question cell, optionally with an image, followed by one
 * checkbox per answer column, with thin vertical dividers between cells. Cell widths come from the
 * display width scaled by a per-display factor and converted from dp to pixels. Each checkbox
 * writes "YES" or "NO" into the DQAnswer's response slot for its column, both while the row is
 * built and whenever it is toggled. After construction the answer therefore holds a value for
 * every column.
 */
package com.eldatec.smart.smart.ui.controls.dlist;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.DQAnswer;
import com.eldatec.smart.smart.utils.Conversions;
import com.eldatec.smart.smart.utils.Utilities;

public class SMBooleanView extends LinearLayout {

    private static final String TAG = "SMBooleanView";
    private Context mContext;
    private Utilities utilities;
    private String projectId;

    public SMBooleanView(final Context context, final DQAnswer dQAnswer, final ListView listview, String projectId) {
        super(context);

        mContext = context;

        utilities = new Utilities(mContext);
        this.projectId = projectId;

        // Inflates the shared row layout into this view; ll_row is the container that every cell
        // below is appended to.
        inflate(context, R.layout.layout_d_row, this);

        // The answer id becomes this view's id and the prefix of every checkbox id, which the
        // change listener relies on to recover the column index.
        setId(dQAnswer.getId());

        final LinearLayout mainRow = (LinearLayout) findViewById(R.id.ll_row);
        mainRow.setWeightSum(1);

        // question
        LinearLayout llQuestion = new LinearLayout(context);
        llQuestion.setOrientation(LinearLayout.HORIZONTAL);
        llQuestion.setGravity(Gravity.CENTER_VERTICAL);
        // The question cell takes 60 percent of the display width divided by the display index.
        // With a width of 360 and an index of 1 that is 216, which dpToPx then converts to pixels.
        int targetQuestionWidth = (int) (utilities.getDisplayWidth() * (0.60 / utilities.getDisplayIndex()));
        LayoutParams lp = new LayoutParams(new Conversions(mContext).dpToPx(targetQuestionWidth), utilities.getLength(false));
        lp.gravity = Gravity.CENTER_VERTICAL;
        llQuestion.setLayoutParams(lp);

        llQuestion.setId(getId());

        byte[] blob = dQAnswer.getImage();
        if (blob != null) {
            ImageView imageView = new ImageView(mContext);
            int widthDp = (int) (100 * (0.6 / utilities.getDisplayIndex()));
            widthDp = new Conversions(mContext).dpToPxCase(widthDp);
            imageView.setLayoutParams(new LayoutParams(widthDp, widthDp));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setPadding(5, 0, 5, 0);
            imageView.setAdjustViewBounds(true);
            // A placeholder drawable is set before loadBitmap is handed the blob and the image
            // view.
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.images));
            dQAnswer.loadBitmap(blob, imageView);
            llQuestion.addView(imageView);
        }

        TextView textViewQuestion = new TextView(context);
        textViewQuestion.setLayoutParams(new LayoutParams(utilities.getLength(false), utilities.getLength(false)));
        textViewQuestion.setGravity(Gravity.CENTER_VERTICAL);
        textViewQuestion.setTextColor(context.getResources().getColor(R.color.black_color));
        textViewQuestion.setTypeface(null, Typeface.NORMAL);
        textViewQuestion.setPadding(1, 0, 1, 0);
        // Only a mandatory value of "1", in any case, prefixes the description with an asterisk.
        String str = dQAnswer.getQuestion().mandatory.equalsIgnoreCase("1") ? "* " + dQAnswer.getQuestion().description : dQAnswer.getQuestion().description;
        textViewQuestion.setText(str);
        new Conversions(mContext).getDisplaySize(mContext);
        llQuestion.addView(textViewQuestion);

        // add question
        mainRow.addView(llQuestion);

        // column splitter
        View viewSplitter = new View(context);
        viewSplitter.setLayoutParams(new LayoutParams(new Conversions(mContext).dpToPx(1), utilities.getLength(true)));
        viewSplitter.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mainRow.addView(viewSplitter);

        // checkboxes
        LinearLayout[] llCheckboxes = null;
        CheckBox[] checkBoxes = null;
        // The column count drives both the checkbox array and the number of cells appended to the
        // row.
        final int cols = dQAnswer.getColCount();
        checkBoxes = new CheckBox[cols];
        for (int i = 0; i < cols; i++) {
            // checkboxLayout
            llCheckboxes = new LinearLayout[cols];
            llCheckboxes[i] = new LinearLayout(context);
            llCheckboxes[i].setOrientation(LinearLayout.VERTICAL);
            llCheckboxes[i].setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            LayoutParams lp1 = new LayoutParams(new Conversions(mContext).dpToPx((int) (utilities.getDisplayWidth() * (0.40 / utilities.getDisplayIndex()))), utilities.getLength(false));
            lp1.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            llCheckboxes[i].setLayoutParams(lp1);
            llCheckboxes[i].setPadding(10, 1, 10, 1);
            // Ids are formed by appending the column index's digits to the answer id, so answer
            // 12, column 3 gives 123. Integer.parseInt throws NumberFormatException if the joined
            // digits exceed the int range.
            int childId = Integer.parseInt(getId() + "" + i);
            llCheckboxes[i].setId(childId);
            // checkbox
            checkBoxes[i] = new CheckBox(context);
            LayoutParams lp2 = new LayoutParams(new Conversions(mContext).dpToPx((int) (utilities.getDisplayWidth() * (0.40 / utilities.getDisplayIndex()))), utilities.getLength(false));
            checkBoxes[i].setLayoutParams(lp2);
            checkBoxes[i].setPadding(5, 0, 5, 0);
            checkBoxes[i].setId(Integer.parseInt(getId() + "" + i));
            String[] arrayAns = dQAnswer.getResponses();
            // Stored responses are applied only when there is exactly one per column. A value of
            // "Yes", in any case, checks the box.
            if (arrayAns != null && arrayAns.length == cols) {
                String ans = arrayAns[i];
                boolean res = ans != null && ans.equalsIgnoreCase("Yes");
                checkBoxes[i].setChecked(res);
            }
            // Writing the normalized state back gives every column a value even when no responses
            // were stored. This runs before the listener is attached, so setChecked above does not
            // trigger it.
            if (!checkBoxes[i].isChecked()) {
                dQAnswer.setResponses("NO", i);
            } else {
                dQAnswer.setResponses("YES", i);
            }
            checkBoxes[i].setTag(dQAnswer);
            checkBoxes[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CheckBox cb = (CheckBox) buttonView;
                    String strValue;

                    // child ids are the answer id followed by the column index
                    int id = cb.getId();
                    String str = id + "";
                    // Strips the answer id's digits from the front, so id 123 for answer 12 leaves
                    // "3". With answer id 0 the joined string, such as "03", already parses to the
                    // column index, so no stripping is needed.
                    if (dQAnswer.getId() != 0) {
                        str = str.substring((dQAnswer.getId() + "").length());
                        id = Integer.parseInt(str);
                    }
                    strValue = isChecked ? "YES" : "NO";
                    if (strValue.length() > 0) {
                        dQAnswer.setResponses(strValue, id);
                    } else {
                        dQAnswer.setResponses("NO", id);
                    }
                }
            });
            llCheckboxes[i].addView(checkBoxes[i]);
            // add checkboxLayout
            mainRow.addView(llCheckboxes[i]);
            // The condition holds for every column, so a divider follows each checkbox cell,
            // including the last.
            if (i < cols) {
                viewSplitter = new View(context);
                LayoutParams lp3 = new LayoutParams(new Conversions(mContext).dpToPx(1), utilities.getLength(true));
                viewSplitter.setLayoutParams(lp3);
                viewSplitter.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                mainRow.addView(viewSplitter);
            }
        }
    }
}
