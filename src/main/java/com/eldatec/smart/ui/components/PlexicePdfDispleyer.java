/*
 * A LinearLayout that inflates the pdf_viewer layout as its only child and carries form placement
 * fields, with type defaulting to "PDFUpload".
 */
package com.eldatec.smart.ui.components;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.eldatec.smart.R;

import java.util.ArrayList;

public class PlexicePdfDispleyer extends LinearLayout {
    public int pageNumber;
    public int objectID;
    public String type = "PDFUpload";
    public String containerName;
    public String containerValue;
    public ArrayList<String> extraTagParam;

    public String navigation;


    /**
     * Constructor
     *
     * @param context
     */
    public PlexicePdfDispleyer(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View v = inflate(getContext(), R.layout.pdf_viewer, null);
        addView(v);

        // addView without params gives the child LinearLayout's default params, so this cast finds
        // a non-null value.
        LayoutParams params = (LayoutParams) v.getLayoutParams();
        // The height is fixed at 830 pixels, whatever the screen size.
        params.height = 830;
        v.setLayoutParams(params);
    }
}
