/*
 * Adapts the binding adapter's after-text-changed callback to a shared listener. It forwards the
 * edited text with the source id fixed at construction, so one listener can tell which bound view
 * fired.
 */
package com.eldatec.smart.generated.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    final Listener mListener;
    final int mSourceId;

    public AfterTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        mListener._internalCallbackAfterTextChanged(mSourceId, arg0);
    }

    public interface Listener {
        public void _internalCallbackAfterTextChanged(int sourceId, Editable arg0);
    }
}
