package com.eldatec.smart.smart.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * Signature pad. Finger strokes are recorded while the canvas is both switched on
 * (setIsCanvasEnabled) and enabled; saveBitmap renders them on white and hands the picture to the
 * listeners, then switches drawing off until it is turned on again.
 */
public class SignatureCanvas extends View {
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path strokes = new Path();
    private boolean hasStrokes = false;
    private boolean isCanvasEnabled = false;
    private float lastX, lastY;
    private int position;
    private SignatureListener navigator;
    private SignListener navigator2;

    public SignatureCanvas(Context context) {
        this(context, null);
    }

    public SignatureCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * Receives the signature with the position given by setPosition.
     */
    public interface SignatureListener {
        void onSignatureCaptured(int position, Bitmap signature);
    }

    /**
     * Receives the signature as PNG bytes and as a Bitmap; both are null for an empty canvas.
     */
    public interface SignListener {
        void getSignature(byte[] data, Bitmap signatureBitmap);
    }

    public void setNavigator(SignatureListener navigator) {
        this.navigator = navigator;
    }

    public void setNavigator2(SignListener navigator2) {
        this.navigator2 = navigator2;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setIsCanvasEnabled(boolean isCanvasEnabled) {
        this.isCanvasEnabled = isCanvasEnabled;
    }

    /**
     * Removes every stroke.
     */
    public void clear() {
        strokes.reset();
        hasStrokes = false;
        invalidate();
    }

    /**
     * Renders the strokes and reports them to both listeners. An empty canvas reports null.
     */
    public void saveBitmap(View view) {
        Bitmap signature = null;
        byte[] data = null;
        if (hasStrokes && getWidth() > 0 && getHeight() > 0) {
            signature = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(signature);
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(strokes, strokePaint);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            signature.compress(Bitmap.CompressFormat.PNG, 100, stream);
            data = stream.toByteArray();
        }
        isCanvasEnabled = false;
        if (navigator != null) {
            navigator.onSignatureCaptured(position, signature);
        }
        if (navigator2 != null) {
            navigator2.getSignature(data, signature);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(strokes, strokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isCanvasEnabled || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent (the bottom sheet) from taking the stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                strokes.moveTo(x, y);
                // A tap alone leaves a dot.
                strokes.lineTo(x + 0.1f, y + 0.1f);
                hasStrokes = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Quadratic segments through the midpoints smooth the line.
                strokes.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                strokes.lineTo(x, y);
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
