/*
 * Stand-in for FloatingActionsMenu, the expanding button menu of the chat UI library the app copied
 * under its own package (a variant of getbase's menu with a send button and a settable icon). Only
 * the members the app calls.
 */
package com.eldatec.smart.ui.fab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A send button with, above it, the action buttons declared inside the menu in the layout. The
 * actions are hidden until the menu is expanded.
 */
public class FloatingActionsMenu extends LinearLayout {
    private final FloatingActionButton sendButton;
    private boolean expanded = false;
    private OnFloatingActionsMenuUpdateListener listener;

    public interface OnFloatingActionsMenuUpdateListener {
        void onMenuExpanded();

        void onMenuCollapsed();
    }

    public FloatingActionsMenu(Context context) {
        this(context, null);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
        sendButton = new FloatingActionButton(context);
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout's own children were added after the send button; it goes back to the bottom.
        removeView(sendButton);
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        applyState();
    }

    public FloatingActionButton getSendButton() {
        return sendButton;
    }

    public void setIconDrawable(Drawable icon) {
        sendButton.setIconDrawable(icon);
    }

    public void setOnFloatingActionsMenuUpdateListener(OnFloatingActionsMenuUpdateListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        if (!expanded) {
            expanded = true;
            applyState();
            if (listener != null) {
                listener.onMenuExpanded();
            }
        }
    }

    public void collapse() {
        if (expanded) {
            expanded = false;
            applyState();
            if (listener != null) {
                listener.onMenuCollapsed();
            }
        }
    }

    private void applyState() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != sendButton) {
                child.setVisibility(expanded ? VISIBLE : GONE);
            }
        }
    }
}
