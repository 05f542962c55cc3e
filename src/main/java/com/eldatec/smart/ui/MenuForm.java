package com.eldatec.smart.ui;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The menu side of an open project, handed to its BaseForm when the project is opened.
 */
public class MenuForm extends LinearLayout {

    public MenuForm(Context context) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
    }
}
