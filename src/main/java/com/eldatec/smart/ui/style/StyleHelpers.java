package com.eldatec.smart.ui.style;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Device checks the styles are chosen by.
 */
public class StyleHelpers {

    /**
     * True on a large or extra-large screen, where the tablet sizes of the styles apply.
     */
    public static boolean isTablet(Context context) {
        int screenSize = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
