/*
 * Stand-in for com.joanzapata.pdfview.PDFView (android-pdfview, not served by the registry). The app only
 * declares it (a FormBuilder field and the pdf_viewer layout) and calls none of its methods, so this is the
 * bare view, inflatable from a layout.
 */
package com.joanzapata.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class PDFView extends SurfaceView {

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }
}
