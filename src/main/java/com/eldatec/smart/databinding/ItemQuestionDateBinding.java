/*
 * Holds final, typed references to eleven id'd views of item_question_date, set once from the
 * implementation's constructor. The date pair txtSelectedDate and btnDate joins the same question,
 * error, info, score and criteria views the barcode and checkbox bindings carry, but there is no
 * llInput. Static inflate overloads create the layout with its binding, and bind overloads wrap an
 * already inflated root. Each overload without a component fetches DataBindingUtil's default
 * component and delegates to a deprecated form, which calls ViewDataBinding and casts.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

/**
 * Data binding base for item_question_date. It holds the views ViewHolderDate looks up:
 * clContainer, txtSelectedDate, txtQuestion, btnDate, txtError, txtInfo, llScore, llCriteria,
 * txtCriteriaValue, txtScoreHeader, txtScoreValue.
 */
public abstract class ItemQuestionDateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnDate;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContainer;
    @NonNull
    public final android.widget.LinearLayout llCriteria;
    @NonNull
    public final android.widget.LinearLayout llScore;
    @NonNull
    public final android.widget.TextView txtCriteriaValue;
    @NonNull
    public final android.widget.TextView txtError;
    @NonNull
    public final android.widget.TextView txtInfo;
    @NonNull
    public final android.widget.TextView txtQuestion;
    @NonNull
    public final android.widget.TextView txtScoreHeader;
    @NonNull
    public final android.widget.TextView txtScoreValue;
    @NonNull
    public final android.widget.TextView txtSelectedDate;

    /**
     * View parameters in alphabetical field order. An implementation passes its mapped views in this
     * order. _localFieldCount is the number of observable fields tracked.
     */
    protected ItemQuestionDateBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageView btnDate
        , androidx.constraintlayout.widget.ConstraintLayout clContainer
        , android.widget.LinearLayout llCriteria
        , android.widget.LinearLayout llScore
        , android.widget.TextView txtCriteriaValue
        , android.widget.TextView txtError
        , android.widget.TextView txtInfo
        , android.widget.TextView txtQuestion
        , android.widget.TextView txtScoreHeader
        , android.widget.TextView txtScoreValue
        , android.widget.TextView txtSelectedDate
    ) {
        // Base state is set first. Seven TextView and two LinearLayout parameters share types, so
        // swapping for example txtSelectedDate and txtQuestion would compile and bind each field
        // to the other's view.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDate = btnDate;
        this.clContainer = clContainer;
        this.llCriteria = llCriteria;
        this.llScore = llScore;
        this.txtCriteriaValue = txtCriteriaValue;
        this.txtError = txtError;
        this.txtInfo = txtInfo;
        this.txtQuestion = txtQuestion;
        this.txtScoreHeader = txtScoreHeader;
        this.txtScoreValue = txtScoreValue;
        this.txtSelectedDate = txtSelectedDate;
    }

    @NonNull
    public static com.eldatec.smart.databinding.ItemQuestionDateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root lends layout parameters and becomes the parent only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionDateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on data binding building this class's implementation for
        // R.layout.item_question_date.
        return (com.eldatec.smart.databinding.ItemQuestionDateBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_question_date, root, attachToRoot, component);
    }

    /**
     * No parent: the root comes back detached for the caller to add.
     */
    @NonNull
    public static com.eldatec.smart.databinding.ItemQuestionDateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionDateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (com.eldatec.smart.databinding.ItemQuestionDateBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_question_date, null, false, component);
    }

    /**
     * Uses the default component and delegates to the deprecated bind.
     */
    public static com.eldatec.smart.databinding.ItemQuestionDateBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionDateBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated item_question_date.
        return (com.eldatec.smart.databinding.ItemQuestionDateBinding)bind(component, view, R.layout.item_question_date);
    }
}
