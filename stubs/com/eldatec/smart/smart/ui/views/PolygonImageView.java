/*
 * Stand-in for PolygonImageView (the polygon-shaped image view library the app copied under its
 * own package; its shape classes are in ui/views/shapes). Only the members the app calls.
 */
package com.eldatec.smart.smart.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.eldatec.smart.smart.ui.views.shapes.PolygonShapeSpec;
import com.eldatec.smart.smart.ui.views.shapes.RegularPolygonShape;

/**
 * Image view cut to a regular hexagon with a coloured border, as the KPI icons use.
 */
public class PolygonImageView extends AppCompatImageView {
    private static final int VERTICES = 6;
    // Pointy top: the first vertex at 12 o'clock.
    private static final float ROTATION = -90f;

    private final RegularPolygonShape shape = new RegularPolygonShape();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PolygonShapeSpec spec;
    private Path outline;

    public PolygonImageView(Context context) {
        this(context, null);
    }

    public PolygonImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolygonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
        borderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float diameter = Math.min(w, h) - borderPaint.getStrokeWidth();
        spec = new PolygonShapeSpec(w / 2f, h / 2f, diameter, VERTICES, ROTATION);
        // The shape reuses one Path; a copy is kept so later shapes cannot change it.
        outline = new Path(shape.getPolygonPath(spec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (outline == null) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(outline);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        canvas.drawPath(outline, borderPaint);
    }
}
