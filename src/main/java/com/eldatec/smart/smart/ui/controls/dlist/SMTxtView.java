/*
 * Builds one row for a free-text question, stacked vertically. From top to bottom it holds an
 * optional image with the description (starred when mandatory), a 1 dp colorPrimary line, an
 * EditText and a closing line. The EditText's height and line mode come from the question's range,
 * its character limit from getLength(), and its initial text from the first stored response. The
 * answer is written back into the shared DQAnswer only when the field loses focus, and the soft
 * keyboard is hidden at that point.
 */
package com.eldatec.smart.smart.ui.controls.dlist;

import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.DQAnswer;
import com.eldatec.smart.smart.utils.Conversions;
import com.eldatec.smart.smart.utils.Utilities;

public class SMTxtView extends LinearLayout {
    private int position;
    private Context mContext;
    private String projectId;
    private Utilities utilities;
    private int lastFocussedPosition = -1;
    private  static final String TAG = "NumericView";
    private Handler handler = new Handler();


    public SMTxtView(Context context, final DQAnswer dQAnswer, ListView lv, String projectId) {
        super(context);
        this.mContext = context;
        this.projectId = projectId;
        utilities = new Utilities(mContext);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_d_row, this);

        setId(dQAnswer.getId());

        LinearLayout rowLayout = findViewById(R.id.ll_row);
        rowLayout.setWeightSum(1f);
        rowLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER_VERTICAL);
        int displayWidth = utilities.getDisplayWidth();

        int displayIndex = utilities.getDisplayIndex();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(utilities.getLength(false), utilities.getLength(false));
        ll.setLayoutParams(params);
        ll.setId(getId());

        //add image
        byte[] image = dQAnswer.getImage();
        // Only answers carrying image bytes get a picture. It is a square of 100 *
        // 0.6/displayIndex before dpToPxCase, e.g. 30 for a display index of 2, and loadBitmap
        // fills it from the bytes.
        if (image != null) {
            ImageView img = new ImageView(mContext);
            double v =   100 * (0.6 / displayIndex);
            int dpToPx = new Conversions(mContext).dpToPxCase((int)v);

            LinearLayout.LayoutParams flparams = new LinearLayout.LayoutParams(dpToPx,dpToPx);
            img.setLayoutParams(flparams);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setPadding(5, 0, 5, 0);

            img.setAdjustViewBounds(true);

            dQAnswer.loadBitmap(image, img);
            ll.addView(img);
        }

        TextView measureTextView = new TextView(mContext);
        measureTextView.setLayoutParams(new LayoutParams(utilities.getLength(false), utilities.getLength(false)));
        measureTextView.setGravity(Gravity.CENTER_VERTICAL);
        measureTextView.setTextColor(mContext.getResources().getColor(R.color.black_color));
        measureTextView.setPadding(1, 0, 1, 0);
        String description = dQAnswer.getQuestion().description;
        // mandatory must be non-null; "1" in any letter case prefixes the description with "* ".
        if(dQAnswer.getQuestion().mandatory.equalsIgnoreCase("1")){
            description = "* "+description;
        }
        measureTextView.setText(description);

        new Conversions(mContext).getDisplaySize(mContext);
        ll.addView(measureTextView);
        rowLayout.addView(ll);

        //Now add horizontal separator

        View horizontal = new View(mContext);
        horizontal.setLayoutParams(new LinearLayout.LayoutParams(utilities.getLength(true),
                new Conversions(mContext).dpToPx(1)));
        horizontal.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        rowLayout.addView(horizontal);

        int colCount = dQAnswer.getColCount();

        LinearLayout ll1 = new LinearLayout(mContext);
        ll1.setOrientation(LinearLayout.VERTICAL);
        ll1.setGravity(Gravity.LEFT);
        ll1.setLayoutParams(new LinearLayout.LayoutParams(utilities.getLength(false), utilities.getLength(false)));
        ll1.setPadding(1, 0, 1, 0);
        // The text container and the EditText both take the row id with "0" appended, so answer id
        // 42 gives 420; the focus handler later strips the row id off again to get index 0.
        ll1.setId(Integer.parseInt("" + getId() + "0"));

        //Now create the text field and append it to the LinearLayout
        EditText editText1 = new EditText(mContext);
        // range must be non-null. The literal "null" maps to 0, and a non-numeric value leaves r
        // at 1 because NumberFormatException is swallowed. A null range throws
        // NullPointerException, which is not caught.
        String range = dQAnswer.getQuestion().range;
        int r = 1;
        try {
            if (range.equals("null")) {
                range = "0";
            }

            r = Integer.parseInt(range);

        } catch (NumberFormatException nfe) {

        }

        if (r > 1) {
            //create a MultiLineEditText

              editText1.setLayoutParams(new LinearLayout.LayoutParams (new Conversions(mContext).dpToPx(displayWidth-displayWidth/3), new Conversions(mContext).dpToPx(r)));
        } else {
            //create a single line EditText
              editText1.setLayoutParams(new LinearLayout.LayoutParams (new Conversions(mContext).dpToPx(displayWidth-displayWidth/3), new Conversions(mContext).dpToPx(50)));

        }

        editText1.setPadding(1,0,1,0);
        editText1.setGravity(Gravity.RIGHT);
        editText1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        editText1.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_ENTER_ACTION);

        if(r>1) {
            editText1.setSingleLine(false);
        }

        editText1.setId(Integer.parseInt("" + getId() + "0"));
        editText1.setTag(dQAnswer);

        int dqlength = dQAnswer.getLength();

        // A positive answer length caps input, e.g. 10 stops typing after ten characters; 0 or
        // less leaves the field's default filters in place.
        if (dqlength > 0) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(dqlength);
            editText1.setFilters(FilterArray);
        }

        String[] responses = dQAnswer.getResponses();
        // Prefill happens only when the stored responses match the column count, and it uses index
        // 0, the slot the focus handler writes to.
        if(responses!=null){
            if(responses.length == colCount){
                String rPosition0 = responses[0];
                editText1.setText(rPosition0);
            }
        }
        editText1.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // position is the field's view id. lastFocussedPosition is set on gaining focus
                // only if nothing or this same field was recorded, and it is reset to -1 on losing
                // focus.
                position = v.getId();
                EditText tempTxtDynValue = (EditText) v;

                if (hasFocus) {
                    tempTxtDynValue.requestFocus();
                    if (lastFocussedPosition == -1 || lastFocussedPosition == position)
                        lastFocussedPosition = position;
                } else
                    lastFocussedPosition = -1;
                if (!hasFocus) {

                    /**
                     * hasFocus is false when the field loses focus, e.g. when the user presses enter or moves to the next field;
                     * now we can store the entered answer
                     */
                    int id = tempTxtDynValue.getId();
                    String regEx = String.valueOf(id);

                    // Strips the row id prefix from the field id: 420 with answer id 42 becomes
                    // "0", so the response is stored at index 0. With answer id 0 the field id is
                    // already 0, since "00" parses to 0, and it is used as is.
                    if (dQAnswer.getId() != 0)
                        id = Integer.parseInt(regEx.substring(String.valueOf(dQAnswer.getId()).length()));

                    String entry = tempTxtDynValue.getText().toString();

                    // Empty text is stored as well, so clearing the field clears the previous
                    // response.
                    if (entry != null) {
                        dQAnswer.setResponses(entry,id);
                    }

                    /**
                     * hide keyboard after leaving the field
                     * */
                    InputMethodManager inputManager = (InputMethodManager)
                    mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

                    //Hide the soft keyboard
                    inputManager.hideSoftInputFromWindow(
                            tempTxtDynValue.getApplicationWindowToken(),
                            InputMethodManager.HIDE_IMPLICIT_ONLY);

                }
            }
        });




        ll1.addView(editText1);
        rowLayout.addView(ll1);
        // The closing separator matches the one above the field: getLength(true) wide and 1 dp
        // tall.
        View horizontal1 = new View(mContext);
        horizontal1.setLayoutParams(new LinearLayout.LayoutParams(utilities.getLength(true),
                new Conversions(mContext).dpToPx(1)));
        horizontal1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        rowLayout.addView(horizontal1);

    }
}
