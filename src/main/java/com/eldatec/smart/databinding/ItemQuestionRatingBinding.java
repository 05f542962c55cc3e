/*
 * Abstract binding for the item_question_rating layout. It exposes twelve id-bearing views as
 * non-null final fields, and the constructor fills them once. Instances come from the static
 * inflate and bind methods. The short overloads supply the default component and forward to
 * deprecated overloads taking a component. Those overloads ask ViewDataBinding either to inflate
 * the layout or to wrap an existing view tree, and return the subclass the library builds for this
 * layout.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding for the layout: layout/item_question_rating.xml.
 * 
 * @see androidx.databinding.ViewDataBinding
 */
public abstract class ItemQuestionRatingBinding extends ViewDataBinding {

    /**
     * The view with the {@code @+id/cl_container} ID.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContainer;

    /**
     * The view with the {@code @+id/ll_character} ID.
     */
    @NonNull
    public final android.widget.LinearLayout llCharacter;

    /**
     * The view with the {@code @+id/ll_criteria} ID.
     */
    @NonNull
    public final android.widget.LinearLayout llCriteria;

    /**
     * The view with the {@code @+id/ll_input} ID.
     */
    @NonNull
    public final android.widget.LinearLayout llInput;

    /**
     * The view with the {@code @+id/ll_score} ID.
     */
    @NonNull
    public final android.widget.LinearLayout llScore;

    /**
     * The view with the {@code @+id/rtb_rating} ID.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatRatingBar rtbRating;

    /**
     * The view with the {@code @+id/txt_criteria_value} ID.
     */
    @NonNull
    public final android.widget.TextView txtCriteriaValue;

    /**
     * The view with the {@code @+id/txt_error} ID.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtError;

    /**
     * The view with the {@code @+id/txt_info} ID.
     */
    @NonNull
    public final android.widget.TextView txtInfo;

    /**
     * The view with the {@code @+id/txt_question} ID.
     */
    @NonNull
    public final android.widget.TextView txtQuestion;

    /**
     * The view with the {@code @+id/txt_score_header} ID.
     */
    @NonNull
    public final android.widget.TextView txtScoreHeader;

    /**
     * The view with the {@code @+id/txt_score_value} ID.
     */
    @NonNull
    public final android.widget.TextView txtScoreValue;

    /**
     * Receives views that a subclass has already found. _localFieldCount tells ViewDataBinding how
     * many observable fields to track. Each view argument is stored in the field of the same name,
     * so a subclass must pass them in exactly this order, or a view lands in the wrong field or
     * fails its type.
     */
    protected ItemQuestionRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        androidx.constraintlayout.widget.ConstraintLayout clContainer,
                                        android.widget.LinearLayout llCharacter, android.widget.LinearLayout llCriteria,
                                        android.widget.LinearLayout llInput, android.widget.LinearLayout llScore,
                                        androidx.appcompat.widget.AppCompatRatingBar rtbRating,
                                        android.widget.TextView txtCriteriaValue,
                                        androidx.appcompat.widget.AppCompatTextView txtError,
                                        android.widget.TextView txtInfo, android.widget.TextView txtQuestion,
                                        android.widget.TextView txtScoreHeader, android.widget.TextView txtScoreValue) {
        // The superclass call must come first. The view fields are assigned only after
        // ViewDataBinding has recorded the root and component.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.llCharacter = llCharacter;
        this.llCriteria = llCriteria;
        this.llInput = llInput;
        this.llScore = llScore;
        this.rtbRating = rtbRating;
        this.txtCriteriaValue = txtCriteriaValue;
        this.txtError = txtError;
        this.txtInfo = txtInfo;
        this.txtQuestion = txtQuestion;
        this.txtScoreHeader = txtScoreHeader;
        this.txtScoreValue = txtScoreValue;
    }

    @NonNull
    public static ItemQuestionRatingBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, root must not be null, because LayoutInflater refuses to attach
        // a view to a missing parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuestionRatingBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Given a root and attachToRoot false, the inflater still uses the root to apply the
        // layout's own layout parameters to the new view without adding it.
        return ViewDataBinding.<ItemQuestionRatingBinding>inflateInternal(inflater, com.eldatec.smart.R.layout.item_question_rating, root, attachToRoot, component);
    }

    @NonNull
    public static ItemQuestionRatingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given here, so layout attributes on the layout's root element are ignored.
        // The view gets default parameters only when it is later added to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuestionRatingBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Passes a null parent and false, which is the same inflation as the short overload above
        // but with an explicit component.
        return ViewDataBinding.<ItemQuestionRatingBinding>inflateInternal(inflater, com.eldatec.smart.R.layout.item_question_rating, null, false, component);
    }

    @NonNull
    public static ItemQuestionRatingBinding bind(@NonNull View view) {
        // Wraps a view tree of this layout that is already inflated, instead of creating new
        // views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuestionRatingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the binding the library returns for item_question_rating is a
        // subclass of this type.
        return (ItemQuestionRatingBinding)bind(component, view, com.eldatec.smart.R.layout.item_question_rating);
    }
}
