/*
 * An ImageView that records finger strokes as a signature and draws them. Touch events feed two
 * lists. arrPoint is a flat list drawn on screen, where a (-1,-1) entry marks a pen lift. _lines
 * holds one Point array per finished stroke, built from _points on ACTION_UP; SignatureBits passes
 * it with Width and Height to SignatureData.GetBytes. While the finger is down, a background
 * thread posts the current pointer position to arrPoint every 100 ms, so a finger held still still
 * adds points. drawSignDateTime draws a text line once on the next redraw.
 */
package com.eldatec.smart.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eldatec.smart.R;

import java.util.ArrayList;

public class SignatureCapture extends ImageView {

	private static final String DEBUG_TAG = "SignatureCapture";

	/**
	 * The same Point object is reused at the start of each stroke and stored as the first entry of
	 * _points.
	 */
	private Point _lastPoint = new Point(0, 0);
	private boolean _collectPoints = false;
	/**
	 * Only completed strokes are stored here, each copied into its own array on ACTION_UP.
	 */
	private ArrayList<Point[]> _lines = new ArrayList<Point[]>();
	public int Width;
	public int Height;
	private Canvas mCanvas;
	public boolean check_signature_drawn = false;
	private Paint paint;
	/**
	 * On-screen points in touch order, including the (-1,-1) lift markers; only onDraw reads it.
	 */
	ArrayList<Point> arrPoint;
	public boolean isDrawSign = false;
	public String strDateTime;
	private Context mContext;
	volatile Thread paintThread;
	/**
	 * True while a paint thread loop is active; checked by handleDeleteDown to avoid starting a
	 * second one.
	 */
	private volatile boolean deleteThreadRunning = false;
	private volatile boolean cancelDeleteThread = false;
	private Handler handler = new Handler();
	private float pointerX;
	private float pointerY;

	public SignatureCapture(Context context) {
		super(context);
		mContext = context;
		initView();

	}

	public SignatureCapture(Context context, int width, int height) {
		super(context);
		mContext = context;
		setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// Only width picks the background: width 240 gives sign_here and width 241 gives
		// sign_here_large.
		if (width <= 240) {
			setBackgroundDrawable(mContext.getResources().getDrawable(
					R.drawable.sign_here));
		} else {
			setBackgroundDrawable(mContext.getResources().getDrawable(
					R.drawable.sign_here_large));
		}

		initView();

	}

	public SignatureCapture(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();

	}

	private void initView() {
		arrPoint = new ArrayList<Point>();
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(4);
		paint.setColor(Color.BLACK);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Keeps the canvas so the two helpers draw into it; strokes are drawn first, so the date
		// text lies on top.
		mCanvas = canvas;
		drawArrayPoint();
		drawSign();

	}

	private void drawSign() {
		// The flag is cleared after drawing, so the text shows only on the next redraw. The next
		// invalidate, such as from a new touch point, redraws without it.
		if (isDrawSign) {
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(2);
			paint.setColor(Color.BLACK);
			paint.setTextSize(20);
			mCanvas.drawText(strDateTime, 10, 10, paint);
			isDrawSign = false;
		}
	}

	public void drawSignDateTime(String date) {

		strDateTime = date;
		isDrawSign = true;
		this.invalidate();
	}

	private void drawArrayPoint() {

		int len = arrPoint.size();
		// Example: points (5,5), (6,6), (-1,-1), (8,8) draw one segment, from (5,5) to (6,6). A
		// single point draws nothing.
		if (len < 1) {
			return;
		}

		// A point with non-positive coordinates marks a pen lift, so no segment is drawn across it
		for (int i = 1; i < len; i++) {
			if ((arrPoint.get(i - 1).x > 0 && arrPoint.get(i - 1).y > 0)
					&& (arrPoint.get(i).x > 0 && arrPoint.get(i).y > 0)) {
				mCanvas.drawLine(arrPoint.get(i - 1).x,
						arrPoint.get(i - 1).y, arrPoint.get(i).x,
						arrPoint.get(i).y, paint);
			}

		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Set on any touch event, even one that adds no line.
		check_signature_drawn = true;
		int action = event.getAction();
		switch (action) {
		// Ends the stroke by copying _points into a new array for _lines, then adds a (-1,-1) lift
		// marker to arrPoint and tells the paint thread to stop.
		case MotionEvent.ACTION_UP:
			if (_collectPoints) {
				_collectPoints = false;

				int len = _points.size();
				Point[] points = new Point[len];

				for (int i = 0; i < len; i++) {
					Point point = _points.get(i);
					points[i] = new Point();
					points[i].x = point.x;
					points[i].y = point.y;
				}

				_lines.add(points);
				_points.clear();
			}

			pointerX = -1;
			pointerY = -1;
			AddPointXYToDraw(pointerX, pointerY);
			handleDeleteUp();
			return true;
		// Starts a new stroke in _points without adding to arrPoint directly; the paint thread's
		// first post adds the touch-down point.
		case MotionEvent.ACTION_DOWN:
			if (!_collectPoints) {
				_collectPoints = true;
				_lastPoint.x = (int) event.getX();
				_lastPoint.y = (int) event.getY();
				_points.clear();
				_points.add(_lastPoint);
			}
			pointerX = event.getX();
			pointerY = event.getY();
			handleDeleteDown();
			return true;

		// Adds the point to both the stroke list and the on-screen list, then returns
		// super.onTouchEvent rather than true.
		case MotionEvent.ACTION_MOVE:
			pointerX = event.getX();
			pointerY = event.getY();
			if (_collectPoints) {
				_points.add(new Point((int) pointerX, (int) pointerY));
			}
			AddPointXYToDraw(pointerX, pointerY);
			break;

		default:
			break;
		}
		return super.onTouchEvent(event);
	}

	private ArrayList<Point> _points = new ArrayList<Point>();

	/**
	 * Starts a thread unless one is running and not cancelled. After ACTION_UP, cancelDeleteThread
	 * is true, so a quick new touch starts a fresh thread even if the old one is still sleeping.
	 */
	private void handleDeleteDown() {
		if (!deleteThreadRunning || cancelDeleteThread) {
			cancelDeleteThread = false;
			startPaintThread();
		}
	}

	// Keeps adding the current pointer position every 100 ms while the finger is down
	private void startPaintThread() {
		paintThread = new Thread() {
			@Override
			public void run() {
				try {
					deleteThreadRunning = true;

					// An older thread also exits once paintThread points to a newer thread, so
					// only one keeps posting points.
					while (!cancelDeleteThread && paintThread == this) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								AddPointXYToDraw(pointerX, pointerY);
							}
						});
						try {
							Thread.sleep(100);
						} catch (InterruptedException ex) {
							throw new RuntimeException(
									"Could not wait between char delete.", ex);
						}
					}
				} finally {
					// Only the current thread clears the flags, so an older thread finishing late
					// cannot reset the state of a newer one.
					if (paintThread == this) {
						deleteThreadRunning = false;
						cancelDeleteThread = false;
					}
				}
			}
		};
		paintThread.start();
	}

	private void handleDeleteUp() {
		// The paint thread sees this within about 100 ms, at its next loop check.
		cancelDeleteThread = true;
	}

	public void Clear() {
		// Empties both the on-screen points and the stored strokes; _points is cleared at the next
		// ACTION_DOWN.
		arrPoint = null;
		arrPoint = new ArrayList<Point>();
		_lines.clear();
		invalidate();
	}

	public void drawXY(float x1, float y1, float x2, float y2) {
	}

	/**
	 * Float coordinates are truncated to int, so -1 stays -1 as a lift marker. Callers run it on
	 * the handler's thread or in touch handling.
	 */
	public void AddPointXYToDraw(float x, float y) {

		Point point = new Point();
		point.x = (int) x;
		point.y = (int) y;
		arrPoint.add(point);
		invalidate();
	}

	public byte[] SignatureBits() {
		// Uses only the finished strokes in _lines; the extra points posted by the paint thread
		// appear only in arrPoint.
		return SignatureData.GetBytes(this.Width, this.Height, this._lines);
	}

	/**
	 * Converts the bytes with the platform default charset. Any exception from GetBytes or the
	 * conversion yields an empty string.
	 */
	public String GetSignatureByteArrayAsString() {
		String str = "";
		try {
			byte[] data = SignatureData.GetBytes(this.Width, this.Height,
					this._lines);
			str = new String(data);

		} catch (Exception ex) {
			str = "";
		}

		return str;
	}
}
