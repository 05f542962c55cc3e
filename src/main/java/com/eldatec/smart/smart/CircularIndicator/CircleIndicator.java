package com.eldatec.smart.smart.CircularIndicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Page dots under the full-screen photo pager. setViewPager and the dot drawing come from
 * me.relex's CircleIndicator; the pager must have its adapter before setViewPager is called.
 */
public class CircleIndicator extends me.relex.circleindicator.CircleIndicator {

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
