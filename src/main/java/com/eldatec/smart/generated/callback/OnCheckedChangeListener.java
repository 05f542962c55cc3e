/*
 * Forwards a compound button's checked-state change to a shared listener. The source id fixed at
 * construction comes first, so a single listener can serve many bound buttons and tell them apart.
 */
package com.eldatec.smart.generated.callback;

import android.widget.CompoundButton;

public final class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;

    public OnCheckedChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
        mListener._internalCallbackOnCheckedChanged(mSourceId, arg0, arg1);
    }

    public interface Listener {
        public void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton arg0, boolean arg1);
    }
}
