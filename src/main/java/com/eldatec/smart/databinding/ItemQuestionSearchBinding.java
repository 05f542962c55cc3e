/*
 * Abstract binding for the item_question_search layout. It holds thirteen id-bearing views,
 * including an AutoCompleteTextView and a RecyclerView, as non-null final fields set once in the
 * constructor. Instances are produced only through the static inflate and bind methods. The
 * convenience overloads add the default component and delegate to deprecated overloads, which call
 * ViewDataBinding to inflate R.layout.item_question_search or bind an existing tree of it and
 * return the subclass made for this layout.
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
 * Generated binding for the layout: layout/item_question_search.xml.
 * 
 * @see androidx.databinding.ViewDataBinding
 */
public abstract class ItemQuestionSearchBinding extends ViewDataBinding {

    /**
     * The view with the {@code @+id/act_search} ID.
     */
    @NonNull
    public final android.widget.AutoCompleteTextView actSearch;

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
     * The view with the {@code @+id/rv_searchedList} ID.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchedList;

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
     * Called by a subclass with views it has already located. _localFieldCount is the number of
     * observable fields ViewDataBinding should track. The view parameters map one to one, in this
     * order, onto the fields of the same name, so swapping two arguments of the same type would
     * silently bind the wrong view.
     */
    protected ItemQuestionSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        android.widget.AutoCompleteTextView actSearch,
                                        androidx.constraintlayout.widget.ConstraintLayout clContainer,
                                        android.widget.LinearLayout llCharacter, android.widget.LinearLayout llCriteria,
                                        android.widget.LinearLayout llInput, android.widget.LinearLayout llScore,
                                        androidx.recyclerview.widget.RecyclerView rvSearchedList,
                                        android.widget.TextView txtCriteriaValue,
                                        androidx.appcompat.widget.AppCompatTextView txtError,
                                        android.widget.TextView txtInfo, android.widget.TextView txtQuestion,
                                        android.widget.TextView txtScoreHeader, android.widget.TextView txtScoreValue) {
        // Must run before any field assignment, because Java requires the superclass constructor
        // to complete first.
        super(_bindingComponent, _root, _localFieldCount);
        this.actSearch = actSearch;
        this.clContainer = clContainer;
        this.llCharacter = llCharacter;
        this.llCriteria = llCriteria;
        this.llInput = llInput;
        this.llScore = llScore;
        this.rvSearchedList = rvSearchedList;
        this.txtCriteriaValue = txtCriteriaValue;
        this.txtError = txtError;
        this.txtInfo = txtInfo;
        this.txtQuestion = txtQuestion;
        this.txtScoreHeader = txtScoreHeader;
        this.txtScoreValue = txtScoreValue;
    }

    @NonNull
    public static ItemQuestionSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null when none has been set. The four-argument
        // overload accepts that.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuestionSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true with a null root fails inside LayoutInflater. With a root and false,
        // the root only supplies layout parameters for the inflated view.
        return ViewDataBinding.<ItemQuestionSearchBinding>inflateInternal(inflater, com.eldatec.smart.R.layout.item_question_search, root, attachToRoot, component);
    }

    @NonNull
    public static ItemQuestionSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, any layout attributes on the root element of item_question_search are
        // not applied at inflation time.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuestionSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // A null parent and false are passed, so the new view is returned unattached.
        return ViewDataBinding.<ItemQuestionSearchBinding>inflateInternal(inflater, com.eldatec.smart.R.layout.item_question_search, null, false, component);
    }

    @NonNull
    public static ItemQuestionSearchBinding bind(@NonNull View view) {
        // Builds a binding around views that already exist instead of inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuestionSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding returns the binding for this layout id, which is why the downcast to
        // ItemQuestionSearchBinding succeeds.
        return (ItemQuestionSearchBinding)bind(component, view, com.eldatec.smart.R.layout.item_question_search);
    }
}
