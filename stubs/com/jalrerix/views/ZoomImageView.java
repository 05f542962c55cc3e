/*
 * Stand-in for ZoomImageView, the pinch-zoom image view the app copied under its own package; it
 * is not served here. Only the members the app calls.
 */
package com.jalrerix.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that fits its picture, then lets the user zoom it (pinch, up to 5x; a double tap
 * toggles 2x) and move it while zoomed. With debug info on, the zoom factor is printed in a
 * corner.
 */
public class ZoomImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 5f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final Paint debugPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float zoom = 1f;
    private float panX = 0f;
    private float panY = 0f;
    private boolean debugInfoVisible = false;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setScaleType(ScaleType.MATRIX);
        debugPaint.setColor(Color.RED);
        debugPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(zoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom > 1f) {
                    panX -= distanceX;
                    panY -= distanceY;
                    applyMatrix();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(zoom > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setDebugInfoVisible(boolean visible) {
        debugInfoVisible = visible;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        resetZoom();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetZoom();
    }

    /**
     * A new picture starts unzoomed. The super constructor may set one before the fields exist.
     */
    private void resetZoom() {
        zoom = 1f;
        panX = 0f;
        panY = 0f;
        if (baseMatrix != null) {
            fitBase();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitBase();
    }

    /**
     * The unzoomed picture: scaled to fit and centred.
     */
    private void fitBase() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    private void zoomTo(float newZoom, float focusX, float focusY) {
        newZoom = Math.max(1f, Math.min(MAX_ZOOM, newZoom));
        // Keeps the point under the fingers in place.
        float factor = newZoom / zoom;
        panX = focusX - (focusX - panX) * factor;
        panY = focusY - (focusY - panY) * factor;
        zoom = newZoom;
        applyMatrix();
    }

    private void applyMatrix() {
        if (zoom <= 1f) {
            panX = 0f;
            panY = 0f;
        } else {
            // The picture may not be moved past the view's edges.
            panX = Math.min(0f, Math.max(panX, getWidth() - getWidth() * zoom));
            panY = Math.min(0f, Math.max(panY, getHeight() - getHeight() * zoom));
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postScale(zoom, zoom);
        drawMatrix.postTranslate(panX, panY);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (zoom > 1f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Touches are kept so a pinch can start with a single finger down.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (debugInfoVisible) {
            canvas.drawText(String.format(java.util.Locale.ENGLISH, "zoom %.2fx", zoom), 10f,
                    debugPaint.getTextSize() + 10f, debugPaint);
        }
    }
}
