/*
 * Panel created without an attribute set, carrying a public page number.
 */
package com.eldatec.smart.ui.components;

import android.content.Context;

public class PlexiceContainer extends Panel {

	public PlexiceContainer(Context context) {
		super(context, null);
	}

	public int pageNumber;
}
