package com.eldatec.smart.util;

import android.view.View;

/**
 * Tells a single click from a second one that follows within DOUBLE_CLICK_TIME_DELTA of the
 * previous click, so a quick repeated tap does not run an action twice. The first click is handed
 * on at once. One listener shared by several views times them together.
 */
public abstract class DoubleClickListener implements View.OnClickListener {

    private static final long DOUBLE_CLICK_TIME_DELTA = 300;

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long clickTime = System.currentTimeMillis();
        if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            onDoubleClick(v);
        } else {
            onSingleClick(v);
        }
        lastClickTime = clickTime;
    }

    public abstract void onSingleClick(View v);

    public abstract void onDoubleClick(View v);
}
