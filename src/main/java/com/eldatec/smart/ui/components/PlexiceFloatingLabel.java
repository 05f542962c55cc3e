/*
 * Label that fills its parent's width and draws its content shifted right by a fixed offset.
 */
package com.eldatec.smart.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.LinearLayout;

import com.eldatec.smart.entity.PlexiceObject;

public class PlexiceFloatingLabel extends PlexiceLabel {
	Rect clipBounds = new Rect();

	public PlexiceFloatingLabel(Context context, String richText, int appThemeId, PlexiceObject plexiceObject) {
		super(context, richText, appThemeId, plexiceObject);
		this.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Shifts by the clip's left edge plus 20 pixels, then undoes the same shift after drawing
		// so later drawing on the shared canvas keeps its origin.
		canvas.getClipBounds(clipBounds); // put the clip bounds into the rect
		canvas.translate(clipBounds.left + 20, 0);

		super.onDraw(canvas);

		canvas.translate(-(clipBounds.left + 20), 0);
	}

}
