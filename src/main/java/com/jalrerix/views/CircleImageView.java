package com.jalrerix.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round image view used across dialogs and list rows. The drawing, border and circle background
 * (setBorderColor, setCircleBackgroundColor and the civ_* layout attributes) come from
 * de.hdodenhof's CircleImageView, which this class extends unchanged.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
