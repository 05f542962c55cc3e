/*
 * Declares the typed view fields of the thumbs question card and the static methods that produce a
 * binding for item_question_thumbs. Besides the shared question, info, criteria, score and error
 * views, it exposes a radio group and a set of reason-related containers and text views. The
 * inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind. Whenever no component is passed, the default one from DataBindingUtil is
 * used. A concrete subclass fills the eighteen final fields once through the protected
 * constructor.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class ItemQuestionThumbsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnShow;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clGapReason;
    @NonNull
    public final android.widget.LinearLayout llCharacter;
    @NonNull
    public final android.widget.LinearLayout llControllview;
    @NonNull
    public final android.widget.LinearLayout llCriteria;
    @NonNull
    public final android.widget.LinearLayout llGapReason;
    @NonNull
    public final android.widget.LinearLayout llReasonContainer;
    @NonNull
    public final android.widget.LinearLayout llScore;
    /**
     * A RadioGroup, so its checked state is held by the view itself. Nothing in this binding
     * observes it.
     */
    @NonNull
    public final android.widget.RadioGroup thumbsRg;
    /**
     * Typed as AppCompatTextView, unlike the plain TextView fields. The subclass casts its slot to
     * this type, so the layout must declare a matching view.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSelectReason;
    @NonNull
    public final android.widget.TextView txtCriteriaValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtError;
    @NonNull
    public final android.widget.TextView txtInfo;
    @NonNull
    public final android.widget.TextView txtQuestion;
    @NonNull
    public final android.widget.TextView txtScoreHeader;
    @NonNull
    public final android.widget.TextView txtScoreValue;

    /**
     * Eighteen views in alphabetical order of field name, from btnShow to txtScoreValue. Slots in
     * the bindings array follow a different order, so callers must reorder when passing them.
     */
    protected ItemQuestionThumbsBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView btnShow
        , androidx.constraintlayout.widget.ConstraintLayout clContainer
        , androidx.constraintlayout.widget.ConstraintLayout clGapReason
        , android.widget.LinearLayout llCharacter
        , android.widget.LinearLayout llControllview
        , android.widget.LinearLayout llCriteria
        , android.widget.LinearLayout llGapReason
        , android.widget.LinearLayout llReasonContainer
        , android.widget.LinearLayout llScore
        , android.widget.RadioGroup thumbsRg
        , androidx.appcompat.widget.AppCompatTextView tvCount
        , androidx.appcompat.widget.AppCompatTextView tvSelectReason
        , android.widget.TextView txtCriteriaValue, androidx.appcompat.widget.AppCompatTextView txtError
        , android.widget.TextView txtInfo, android.widget.TextView txtQuestion
        , android.widget.TextView txtScoreHeader, android.widget.TextView txtScoreValue
    ) {
        // Passes the local observable-field count up. The shown subclass uses 0, as nothing in
        // this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShow = btnShow;
        this.clContainer = clContainer;
        this.clGapReason = clGapReason;
        this.llCharacter = llCharacter;
        this.llControllview = llControllview;
        this.llCriteria = llCriteria;
        this.llGapReason = llGapReason;
        this.llReasonContainer = llReasonContainer;
        this.llScore = llScore;
        this.thumbsRg = thumbsRg;
        this.tvCount = tvCount;
        this.tvSelectReason = tvSelectReason;
        this.txtCriteriaValue = txtCriteriaValue;
        this.txtError = txtError;
        this.txtInfo = txtInfo;
        this.txtQuestion = txtQuestion;
        this.txtScoreHeader = txtScoreHeader;
        this.txtScoreValue = txtScoreValue;
    }

    @NonNull
    public static com.eldatec.smart.databinding.ItemQuestionThumbsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionThumbsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is used for layout params, and attachToRoot decides whether the new view is added
        // to it. The cast relies on item_question_thumbs mapping to this binding class.
        return (com.eldatec.smart.databinding.ItemQuestionThumbsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_question_thumbs, root, attachToRoot, component);
    }

    @NonNull
    public static com.eldatec.smart.databinding.ItemQuestionThumbsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the returned root has no layout params from one and must be added
        // by the caller.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionThumbsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and no attachment.
        return (com.eldatec.smart.databinding.ItemQuestionThumbsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_question_thumbs, null, false, component);
    }

    public static com.eldatec.smart.databinding.ItemQuestionThumbsBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionThumbsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout ID tells bind which binding to produce for the view, and the result is cast
        // to this type.
        return (com.eldatec.smart.databinding.ItemQuestionThumbsBinding)bind(component, view, R.layout.item_question_thumbs);
    }
}
