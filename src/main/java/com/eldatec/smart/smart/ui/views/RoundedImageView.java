package com.eldatec.smart.smart.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view with rounded corners for the visitor list. Corner radius, border and oval mode are
 * the riv_* attributes of makeramen's RoundedImageView, which this class extends unchanged.
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
