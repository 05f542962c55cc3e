/*
 * Stand-in for the flip-counter widget (Flipmeter) that the app copied under its own package; it
 * is not served here. Only the members the app calls. The digit faces are drawn in code.
 */
package com.eldatec.smart.smart.ui.views.flipper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.eldatec.smart.databinding.WidgetFlipmeter2Binding;

/**
 * Seven-digit flip counter for the target figure, on its own layout (widget_flipmeter2); values
 * above 9,999,999 show their last seven digits.
 */
public class FlipmeterTarget extends LinearLayout {
    private final FlipmeterSpinner[] spinners;

    public FlipmeterTarget(Context context) {
        this(context, null);
    }

    public FlipmeterTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
        WidgetFlipmeter2Binding binding = WidgetFlipmeter2Binding.inflate(LayoutInflater.from(context), this, true);
        spinners = new FlipmeterSpinner[]{binding.widgetFlipmeterSpinner1, binding.widgetFlipmeterSpinner10,
                binding.widgetFlipmeterSpinner100, binding.widgetFlipmeterSpinner1k, binding.widgetFlipmeterSpinner10k,
                binding.widgetFlipmeterSpinner100k, binding.widgetFlipmeterSpinner1000k};
    }

    /**
     * Shows a non-negative value; negative values show as 0.
     */
    public void setValue(int value, boolean withAnimation) {
        int rest = Math.max(0, value);
        for (FlipmeterSpinner spinner : spinners) {
            spinner.setDigit(rest % 10, withAnimation);
            rest /= 10;
        }
    }
}
