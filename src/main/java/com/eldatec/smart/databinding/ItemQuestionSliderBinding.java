/*
 * Holds typed references to the slider question item's views and offers static ways to get a
 * binding for that layout. Overloads without a component fetch the default component and delegate
 * to the ones that take it. Those inflate or bind the layout by resource id through
 * ViewDataBinding and cast the result to this type. Only the protected constructor assigns the
 * view fields, taking them from the implementation in the order its parameters are listed.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

/**
 * Data binding base for item_question_slider: the question, info and error texts, the range
 * slider with its input row, and the criteria and score rows.
 */
public abstract class ItemQuestionSliderBinding extends ViewDataBinding {
    /**
     * Each field is final and assigned once from the constructor, so these references stay the
     * same for the binding's life.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContainer;
    @NonNull
    public final android.widget.LinearLayout llCharacter;
    @NonNull
    public final android.widget.LinearLayout llCriteria;
    @NonNull
    public final android.widget.LinearLayout llInput;
    @NonNull
    public final android.widget.LinearLayout llScore;
    /**
     * The slider is typed as the app's own RangeSeekBar, so the layout must declare that class for
     * a cast into this field to succeed.
     */
    @NonNull
    public final com.eldatec.smart.smart.ui.views.seekbar1.RangeSeekBar sbSlider;
    @NonNull
    public final android.widget.TextView txtCriteriaValue;
    /**
     * The error text is typed as an AppCompatTextView, unlike the other text fields.
     */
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
     * View parameters in alphabetical field order. An implementation passes its mapped views in this
     * order. _localFieldCount is the number of observable fields tracked.
     */
    protected ItemQuestionSliderBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clContainer
        , android.widget.LinearLayout llCharacter
        , android.widget.LinearLayout llCriteria
        , android.widget.LinearLayout llInput
        , android.widget.LinearLayout llScore
        , com.eldatec.smart.smart.ui.views.seekbar1.RangeSeekBar sbSlider
        , android.widget.TextView txtCriteriaValue
        , androidx.appcompat.widget.AppCompatTextView txtError
        , android.widget.TextView txtInfo
        , android.widget.TextView txtQuestion
        , android.widget.TextView txtScoreHeader
        , android.widget.TextView txtScoreValue
    ) {
        // The base constructor runs first, so the view fields are still null while it executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.llCharacter = llCharacter;
        this.llCriteria = llCriteria;
        this.llInput = llInput;
        this.llScore = llScore;
        this.sbSlider = sbSlider;
        this.txtCriteriaValue = txtCriteriaValue;
        this.txtError = txtError;
        this.txtInfo = txtInfo;
        this.txtQuestion = txtQuestion;
        this.txtScoreHeader = txtScoreHeader;
        this.txtScoreValue = txtScoreValue;
    }

    @NonNull
    public static com.eldatec.smart.databinding.ItemQuestionSliderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fetches the default component, null unless one was set through
        // DataBindingUtil.setDefaultComponent, and forwards it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionSliderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id and casts; with attachToRoot false the parent only supplies layout
        // parameters.
        return (com.eldatec.smart.databinding.ItemQuestionSliderBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_question_slider, root, attachToRoot, component);
    }

    @NonNull
    public static com.eldatec.smart.databinding.ItemQuestionSliderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Detached variant: the layout is inflated with no parent at all.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionSliderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (com.eldatec.smart.databinding.ItemQuestionSliderBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_question_slider, null, false, component);
    }

    /**
     * Wraps an already inflated view rather than inflating a new one.
     */
    public static com.eldatec.smart.databinding.ItemQuestionSliderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionSliderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated item_question_slider.
        return (com.eldatec.smart.databinding.ItemQuestionSliderBinding)bind(component, view, R.layout.item_question_slider);
    }
}
