package com.eldatec.smart.ui.fab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round action button of the chat rows and the print/share screens. Colours, size and icon are
 * the fab_* attributes of getbase's FloatingActionButton, which this class extends unchanged.
 */
public class FloatingActionButton extends com.getbase.floatingactionbutton.FloatingActionButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
