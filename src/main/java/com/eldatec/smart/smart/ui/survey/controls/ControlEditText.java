/*
 * EditText for survey forms that can be built with a hint and a tag in one call, read back as a
 * string, sized inside a LinearLayout, and given a keyboard type from a numeric code.
 */
package com.eldatec.smart.smart.ui.survey.controls;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

public class ControlEditText
        extends AppCompatEditText {

    public ControlEditText(Context context) {
        super(context);
    }

    public ControlEditText(Context context, String hint, String tag) {
        super(context);
        setHint(hint);
        setTag(tag);
    }

    public ControlEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getValue(Context context) {
        return this.getText().toString();
    }

    /**
     * Width and height take pixel sizes or the MATCH_PARENT/WRAP_CONTENT constants; these are
     * LinearLayout params, so the parent is expected to be a LinearLayout.
     */
    public void setWidthAndHeight(int width, int height) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                width, height);
        setLayoutParams(layoutParams);
    }

    public void setInputType(Context context, int codeInputType) {
        // Code 2 gives a digits-only keyboard and 8192 gives digits with a decimal point; 1 and
        // every other code fall back to plain text.
        if (codeInputType==1) {
            setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (codeInputType==2) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (codeInputType==8192) {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

}
