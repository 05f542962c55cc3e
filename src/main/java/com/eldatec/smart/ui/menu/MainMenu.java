/*
 * A horizontal LinearLayout that wraps its content and records the Buttons added through
 * addMenuItem. Keeping listChild and the displayed children in step requires adding and clearing
 * only through addMenuItem and clear.
 */
package com.eldatec.smart.ui.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Horizontal row of menu buttons.
 */
public class MainMenu extends LinearLayout {

    private ArrayList<Button> listChild;


    public MainMenu(Context context) {
        super(context);
        this.init();
    }

    public MainMenu(Context context, AttributeSet attSet) {
        super(context, attSet);
        this.init();
    }

    /**
     * Both constructors call this, so listChild exists before any addMenuItem call.
     */
    private void init() {
        this.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.listChild = new ArrayList<Button>();
    }

    public void addMenuItem(Button item) {
        this.listChild.add(item);
        this.addView(item);
    }

    /**
     * Removes every child view, including ones added directly with addView, not only those
     * recorded in listChild.
     */
    public void clear() {
        this.removeAllViews();
        this.listChild.clear();
    }
}
