/*
 * Relays an adapter view's item selections to a shared listener. The source id fixed at
 * construction goes first, followed by the adapter view, the selected view, the position and the
 * row id, all passed unchanged.
 */
package com.eldatec.smart.generated.callback;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

public final class OnItemSelected implements AdapterViewBindingAdapter.OnItemSelected {
    final Listener mListener;
    final int mSourceId;

    public OnItemSelected(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onItemSelected(AdapterView arg0, View arg1, int arg2, long arg3) {
        mListener._internalCallbackOnItemSelected(mSourceId, arg0, arg1, arg2, arg3);
    }

    public interface Listener {
        public void _internalCallbackOnItemSelected(int sourceId, AdapterView arg0, View arg1, int arg2, long arg3);
    }
}
