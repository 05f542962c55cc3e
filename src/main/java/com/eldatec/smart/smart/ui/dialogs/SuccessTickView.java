package com.eldatec.smart.smart.ui.dialogs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eldatec.smart.R;

/**
 * Tick mark inside the success frame of the alert dialog layout, drawn to fit the view's size.
 */
public class SuccessTickView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();

    public SuccessTickView(Context context) {
        this(context, null);
    }

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(ContextCompat.getColor(context, R.color.colorSuccess));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float size = Math.min(w, h);
        float left = (w - size) / 2f;
        float top = (h - size) / 2f;
        paint.setStrokeWidth(size / 10f);
        // Short stroke down to the bottom third, long stroke up to the top right.
        tick.reset();
        tick.moveTo(left + size * 0.2f, top + size * 0.55f);
        tick.lineTo(left + size * 0.42f, top + size * 0.75f);
        tick.lineTo(left + size * 0.82f, top + size * 0.3f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(tick, paint);
    }
}
