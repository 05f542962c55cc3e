/*
 * Spinner that also tells its listener about a selection when code picks the position that is
 * already selected, a case the stock Spinner stays silent on. It keeps the listener when it is
 * set, and both setSelection overloads compare the current position with the requested one around
 * the call to Spinner.
 */
package com.eldatec.smart.smart.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.Spinner;

public class DefaultSelectionSpinner extends Spinner {

    private AdapterView.OnItemSelectedListener mListener;
    /**
     * The position that was selected when setSelection was last called.
     */
    private int mPreviousSelection;

    public DefaultSelectionSpinner(Context context) {
        super(context);
    }

    public DefaultSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultSelectionSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelection(int position) {
        mPreviousSelection = getSelectedItemPosition();
        super.setSelection(position);
        if (mListener != null) {
            // Only the unchanged case is fired by hand, because Spinner itself reports a changed
            // position and firing here too would notify twice. For example, with position 3
            // selected, setSelection(3) fires once here, while setSelection(5) is reported only by
            // Spinner.
            if (mPreviousSelection == position) {
                mListener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
            }
        }
        mPreviousSelection = position;
    }

    @Override
    public void setSelection(int position, boolean animate) {
        mPreviousSelection = getSelectedItemPosition();
        super.setSelection(position, animate);
        if (mListener != null) {
            if (mPreviousSelection == position) {
                mListener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
            }
        }
        mPreviousSelection = position;
    }

    @Override
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(listener);
        this.mListener = listener;
    }
}
