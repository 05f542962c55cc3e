package com.eldatec.smart.smart.ui.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

/**
 * A LinearLayout that shows every row of an Adapter as a child view, so a list can sit inside a
 * ScrollView without scrolling on its own. Rows are rebuilt whenever the adapter reports a change.
 */
public class AdapterCustomLinearLayout extends LinearLayout {
    private Adapter adapter;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadChildViews();
        }

        @Override
        public void onInvalidated() {
            reloadChildViews();
        }
    };

    public AdapterCustomLinearLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public AdapterCustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdapterCustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the adapter, moving the change observer from the old one to the new one, and builds
     * the rows at once.
     */
    public void setAdapter(Adapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        reloadChildViews();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    private void reloadChildViews() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int position = 0; position < count; position++) {
            View view = adapter.getView(position, null, this);
            if (view != null) {
                addView(view);
            }
        }
        requestLayout();
    }
}
