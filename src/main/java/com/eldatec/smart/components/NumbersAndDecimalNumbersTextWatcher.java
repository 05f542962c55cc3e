/*
 * Checks a numeric EditText after each edit. It parses the text as a double, tests it against the
 * object's limits and, when there is a dot, counts the digits after it. An error icon is shown
 * unless the value is in range, parses, and has no more decimals than allowed.
 */
package com.eldatec.smart.components;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.eldatec.smart.R;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.ui.baseform.FormBuilder;

public class NumbersAndDecimalNumbersTextWatcher implements TextWatcher {
    private EditText editText;
    private Drawable errorIcon;
    private Context context;
    private PlexiceObject plexiceObject;


    public NumbersAndDecimalNumbersTextWatcher(EditText editText, PlexiceObject plexiceObject, Context context) {
        this.plexiceObject = plexiceObject;
        this.editText = editText;
        this.context = context;
        errorIcon = ContextCompat.getDrawable(context, R.drawable.error_icon);
        errorIcon.setBounds(new Rect(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable mEdt) {
        String mtext = mEdt.toString().toLowerCase().trim();
        double parsed = 0d;
        boolean parseException = false;
        // stays true unless the value is in range with an allowed number of decimals
        boolean showError = true;
        // Any earlier error is cleared first, so only this pass's result is shown.
        editText.setError(null);
        // Empty text skips parsing and is judged as the value 0 with no parse error.
        if (!mtext.isEmpty()
                && !mtext.equalsIgnoreCase(" ")
                && !mtext.equalsIgnoreCase("")) {
            try {
                parsed = Double.parseDouble(mtext);
            } catch (NumberFormatException e) {
                // On a parse failure parsed stays 0, so the range check below tests 0. The parse
                // error still decides showError in the in-range branch.
                parseException = true;
            }
        }
        // Out of range leaves showError true, so the icon is shown.
        if (!FormBuilder.isInRange(plexiceObject.getMinLimit(), plexiceObject.getMaxLimit(), parsed)) {
            if (mtext.indexOf('.') != -1) {
                String valueText = mtext.substring(mtext.indexOf('.') + 1, mtext.length());
                int max = valueText.length();
                int decimalplace = plexiceObject.getDecimalPlaces();
            }
        } else {
            editText.setError("", null);

            if (mtext.indexOf('.') != -1) {
                String valueText = mtext.substring(mtext.indexOf('.') + 1, mtext.length());
                int max = valueText.length();
                int decimalplace = plexiceObject.getDecimalPlaces();
                // A configured limit below 1 is treated as 2. For example, "1.234" with 0 places
                // has 3 > 2 digits, so it keeps the error.
                if (decimalplace < 1) {
                    decimalplace = 2;
                }
                if (max <= decimalplace) { // remove error
                    editText.setError("", null);
                    showError = parseException;
                }
            } else {
                // Without a dot, the only possible error is a failed parse.
                showError = parseException;
            }
        }

        if (showError) {
            editText.setError(null, errorIcon);
        }

    }

}
