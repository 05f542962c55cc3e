package com.eldatec.smart.smart.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.Spinner;

public class DefaultSelectionSpinner extends Spinner {

    private AdapterView.OnItemSelectedListener mListener;
    /**
     * Starts at 0, the Spinner's initial position, so an early setSelection(0) also notifies the
     * listener.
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
        super.setSelection(position);
        if (mListener != null) {
            // Spinner calls onItemSelected only when the position changes, so selecting the
            // current position again is reported here by hand. Changed positions are left to the
            // base class.
            if (mPreviousSelection == position) {
                mListener.onItemSelected(this, getChildAt(position), position, getSelectedItemId());
            }
        }
        mPreviousSelection = position;
    }

    @Override
    public void setSelection(int position, boolean animate) {
        super.setSelection(position, animate);
        if (mListener != null) {
            if (mPreviousSelection == position) {
                mListener.onItemSelected(this, getChildAt(position), position, getSelectedItemId());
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
