/*
 * Abstract binding for the item_question_signature layout. It exposes fifteen id-bearing views,
 * including two AppCompatImageViews and two TextViews under a location container, as non-null
 * final fields assigned once in the constructor. Callers obtain instances through the static
 * factories. inflate creates the view tree and bind wraps an existing one. The overloads without a
 * component supply the default component and forward to deprecated overloads, which delegate to
 * ViewDataBinding with R.layout.item_question_signature and return the subclass built for this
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
 * Generated binding for the layout: layout/item_question_signature.xml.
 * 
 * @see androidx.databinding.ViewDataBinding
 */
public abstract class ItemQuestionSignatureBinding extends ViewDataBinding {

    /**
     * The view with the {@code @+id/cl_container} ID.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContainer;

    /**
     * The view with the {@code @+id/iv_signature} ID.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSignature;

    /**
     * The view with the {@code @+id/iv_signature_completion} ID.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSignatureCompletion;

    /**
     * The view with the {@code @+id/ll_controllview} ID.
     */
    @NonNull
    public final android.widget.LinearLayout llControllview;

    /**
     * The view with the {@code @+id/ll_criteria} ID.
     */
    @NonNull
    public final android.widget.LinearLayout llCriteria;

    /**
     * The view with the {@code @+id/ll_iqs_location} ID.
     */
    @NonNull
    public final android.widget.LinearLayout llIqsLocation;

    /**
     * The view with the {@code @+id/ll_score} ID.
     */
    @NonNull
    public final android.widget.LinearLayout llScore;

    /**
     * The view with the {@code @+id/tv_iqs_lat} ID.
     */
    @NonNull
    public final android.widget.TextView tvIqsLat;

    /**
     * The view with the {@code @+id/tv_iqs_long} ID.
     */
    @NonNull
    public final android.widget.TextView tvIqsLong;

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
     * A subclass calls this with fifteen views it has already found. _localFieldCount is forwarded
     * so ViewDataBinding knows how many observable fields to track. The views are stored in
     * parameter order into the fields of the same name. Many parameters share the type TextView or
     * LinearLayout, so a swapped argument still compiles but binds the wrong view.
     */
    protected ItemQuestionSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           androidx.constraintlayout.widget.ConstraintLayout clContainer,
                                           androidx.appcompat.widget.AppCompatImageView ivSignature,
                                           androidx.appcompat.widget.AppCompatImageView ivSignatureCompletion,
                                           android.widget.LinearLayout llControllview, android.widget.LinearLayout llCriteria,
                                           android.widget.LinearLayout llIqsLocation, android.widget.LinearLayout llScore,
                                           android.widget.TextView tvIqsLat, android.widget.TextView tvIqsLong,
                                           android.widget.TextView txtCriteriaValue,
                                           androidx.appcompat.widget.AppCompatTextView txtError,
                                           android.widget.TextView txtInfo, android.widget.TextView txtQuestion,
                                           android.widget.TextView txtScoreHeader, android.widget.TextView txtScoreValue) {
        // Runs first, as Java requires. The view fields are assigned after the superclass has
        // stored the root and component.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.ivSignature = ivSignature;
        this.ivSignatureCompletion = ivSignatureCompletion;
        this.llControllview = llControllview;
        this.llCriteria = llCriteria;
        this.llIqsLocation = llIqsLocation;
        this.llScore = llScore;
        this.tvIqsLat = tvIqsLat;
        this.tvIqsLong = tvIqsLong;
        this.txtCriteriaValue = txtCriteriaValue;
        this.txtError = txtError;
        this.txtInfo = txtInfo;
        this.txtQuestion = txtQuestion;
        this.txtScoreHeader = txtScoreHeader;
        this.txtScoreValue = txtScoreValue;
    }

    @NonNull
    public static ItemQuestionSignatureBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, a non-null root is required, because LayoutInflater cannot
        // attach to a missing parent. The default component may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuestionSignatureBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a root with attachToRoot false lets the inflater read layout parameters from the
        // root without adding the new view to it.
        return ViewDataBinding.<ItemQuestionSignatureBinding>inflateInternal(inflater, com.eldatec.smart.R.layout.item_question_signature, root, attachToRoot, component);
    }

    @NonNull
    public static ItemQuestionSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is available here, so layout attributes on the root element of
        // item_question_signature are ignored until the view is added elsewhere with new
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuestionSignatureBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // A null parent and false are passed directly, so the returned binding's root is
        // unattached.
        return ViewDataBinding.<ItemQuestionSignatureBinding>inflateInternal(inflater, com.eldatec.smart.R.layout.item_question_signature, null, false, component);
    }

    @NonNull
    public static ItemQuestionSignatureBinding bind(@NonNull View view) {
        // Binds an already inflated tree of this layout instead of creating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuestionSignatureBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding returns the binding for item_question_signature, so the cast to this
        // type holds.
        return (ItemQuestionSignatureBinding)bind(component, view, com.eldatec.smart.R.layout.item_question_signature);
    }
}
