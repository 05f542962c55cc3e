/*
 * Declares the typed view fields of the time question card and the static methods that inflate or
 * bind item_question_time into a binding of this type. Compared with the other question cards it
 * has a selected-time text, an image view, a container and a plain View, and no score or criteria
 * views. All inflate overloads reach ViewDataBinding.inflateInternal and all bind overloads reach
 * ViewDataBinding.bind. The overloads without a component use DataBindingUtil's default. A
 * subclass supplies the eight final fields once through the protected constructor.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class ItemQuestionTimeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnTime;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDateContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtError;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtQuestion;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSelectedTime;
    /**
     * Typed only as View, so nothing beyond the base View API is available on it without a cast.
     */
    @NonNull
    public final android.view.View vw;

    /**
     * Eight views in alphabetical order of field name, with btnTime first and vw last. Each is
     * stored unchanged in its field.
     */
    protected ItemQuestionTimeBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView btnTime
        , androidx.constraintlayout.widget.ConstraintLayout clContainer
        , androidx.constraintlayout.widget.ConstraintLayout clDateContainer
        , androidx.appcompat.widget.AppCompatTextView txtError, androidx.appcompat.widget.AppCompatTextView txtInfo
        , androidx.appcompat.widget.AppCompatTextView txtQuestion, androidx.appcompat.widget.AppCompatTextView txtSelectedTime
        , android.view.View vw
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTime = btnTime;
        this.clContainer = clContainer;
        this.clDateContainer = clDateContainer;
        this.txtError = txtError;
        this.txtInfo = txtInfo;
        this.txtQuestion = txtQuestion;
        this.txtSelectedTime = txtSelectedTime;
        this.vw = vw;
    }

    @NonNull
    public static com.eldatec.smart.databinding.ItemQuestionTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates with the given parent and attach flag. The cast assumes item_question_time maps
        // to this class.
        return (com.eldatec.smart.databinding.ItemQuestionTimeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_question_time, root, attachToRoot, component);
    }

    @NonNull
    public static com.eldatec.smart.databinding.ItemQuestionTimeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent, so the returned root lacks layout params from a parent and is not attached to
        // anything.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and false attach flag.
        return (com.eldatec.smart.databinding.ItemQuestionTimeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_question_time, null, false, component);
    }

    public static com.eldatec.smart.databinding.ItemQuestionTimeBinding bind(@NonNull android.view.View view) {
        // Binds an existing view from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionTimeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passes the layout ID so bind knows which binding to return, then casts the result to
        // this type.
        return (com.eldatec.smart.databinding.ItemQuestionTimeBinding)bind(component, view, R.layout.item_question_time);
    }
}
