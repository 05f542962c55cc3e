package com.eldatec.smart.ui.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * "Typing" indicator of the chat rows: three dots that appear one after another and start over,
 * for as long as the view is attached and shown.
 */
public class DotsTextView extends TextView {
    private static final long STEP_MILLIS = 300;
    private static final int DOT_COUNT = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int dotsShown = 0;
    private boolean running = false;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // 0, 1, 2, 3 dots, then back to none.
            dotsShown = (dotsShown + 1) % (DOT_COUNT + 1);
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < dotsShown; i++) {
                dots.append('.');
            }
            setText(dots);
            handler.postDelayed(this, STEP_MILLIS);
        }
    };

    public DotsTextView(Context context) {
        super(context);
    }

    public DotsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void start() {
        if (!running) {
            running = true;
            handler.post(step);
        }
    }

    private void stop() {
        running = false;
        handler.removeCallbacks(step);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == View.VISIBLE) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // A visibility set from the layout arrives while the super constructor runs, before the
        // handler field exists.
        if (changedView != this || handler == null) {
            return;
        }
        if (visibility == View.VISIBLE && isAttachedToWindow()) {
            start();
        } else {
            stop();
        }
    }
}
