/*
 * Gives callers final, typed references to the six id'd views of item_question_audio, set once by
 * the implementation's constructor. The inflate overloads build a binding from the layout
 * resource, and the bind overloads wrap a view that already holds that layout. Each non-deprecated
 * overload fetches DataBindingUtil's default component and hands off to a deprecated one, which
 * calls ViewDataBinding's inflateInternal or bind and casts the result.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

/**
 * Data binding base for item_question_audio. It holds the views ViewHolderAudio looks up:
 * txtQuestion, txtInfo, txtError, txtAudioStatus, btnRecord, btnPlay.
 */
public abstract class ItemQuestionAudioBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnPlay;
    @NonNull
    public final android.widget.Button btnRecord;
    @NonNull
    public final android.widget.TextView txtAudioStatus;
    @NonNull
    public final android.widget.TextView txtError;
    @NonNull
    public final android.widget.TextView txtInfo;
    @NonNull
    public final android.widget.TextView txtQuestion;

    /**
     * View parameters in alphabetical field order. An implementation passes its mapped views in this
     * order. _localFieldCount is the number of observable fields tracked.
     */
    protected ItemQuestionAudioBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.Button btnPlay
        , android.widget.Button btnRecord
        , android.widget.TextView txtAudioStatus
        , android.widget.TextView txtError
        , android.widget.TextView txtInfo
        , android.widget.TextView txtQuestion
    ) {
        // The base class is set up before any view field. btnPlay and btnRecord share the Button
        // type and the four TextViews share theirs, so a swapped argument would compile yet point
        // a field at the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlay = btnPlay;
        this.btnRecord = btnRecord;
        this.txtAudioStatus = txtAudioStatus;
        this.txtError = txtError;
        this.txtInfo = txtInfo;
        this.txtQuestion = txtQuestion;
    }

    @NonNull
    public static com.eldatec.smart.databinding.ItemQuestionAudioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root, when given, supplies layout parameters for the inflated view; it becomes the
        // parent only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionAudioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on data binding creating this class's implementation for
        // R.layout.item_question_audio.
        return (com.eldatec.smart.databinding.ItemQuestionAudioBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_question_audio, root, attachToRoot, component);
    }

    @NonNull
    public static com.eldatec.smart.databinding.ItemQuestionAudioBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionAudioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the caller must add getRoot() to a hierarchy itself.
        return (com.eldatec.smart.databinding.ItemQuestionAudioBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_question_audio, null, false, component);
    }

    /**
     * Uses the default component; the deprecated overload does the binding.
     */
    public static com.eldatec.smart.databinding.ItemQuestionAudioBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionAudioBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated item_question_audio.
        return (com.eldatec.smart.databinding.ItemQuestionAudioBinding)bind(component, view, R.layout.item_question_audio);
    }
}
