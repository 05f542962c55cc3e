/*
 * Gives view holders typed, final references to seventeen views of the item_question_numchar
 * layout, one of which is the EditText edtCharacter, plus static factories. The inflate overloads
 * without a component use DataBindingUtil's default and delegate to those with one, which call
 * inflateInternal with R.layout.item_question_numchar; bind wraps a root already inflated. A
 * concrete subclass resolves the views and passes them to the protected constructor, which stores
 * each one once in a final field.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

/**
 * Data binding base for item_question_numchar. It holds the views ViewHolderNumeric and
 * ViewHolderText looks up: clContainer, txtQuestion, edtCharacter, txtError, txtInfo, llScore,
 * llCriteria, txtCriteriaValue, txtScoreHeader, txtScoreValue, llGap, txtGapValue, txtGapHeader,
 * tvCount, llGapReason, llReasonContainer, btnShow.
 */
public abstract class ItemQuestionNumcharBinding extends ViewDataBinding {
    /**
     * Fields run in alphabetical order, the same as the constructor's view parameters; swapping
     * two views of the same type would still compile, so a subclass's argument order must be
     * checked by hand.
     */
    @NonNull
    public final android.widget.ImageView btnShow;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContainer;
    @NonNull
    public final android.widget.EditText edtCharacter;
    @NonNull
    public final android.widget.LinearLayout llCriteria;
    @NonNull
    public final android.widget.LinearLayout llGap;
    @NonNull
    public final android.widget.LinearLayout llGapReason;
    @NonNull
    public final android.widget.LinearLayout llReasonContainer;
    @NonNull
    public final android.widget.LinearLayout llScore;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView txtCriteriaValue;
    @NonNull
    public final android.widget.TextView txtError;
    @NonNull
    public final android.widget.TextView txtGapHeader;
    @NonNull
    public final android.widget.TextView txtGapValue;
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
    protected ItemQuestionNumcharBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageView btnShow
        , androidx.constraintlayout.widget.ConstraintLayout clContainer
        , android.widget.EditText edtCharacter
        , android.widget.LinearLayout llCriteria
        , android.widget.LinearLayout llGap
        , android.widget.LinearLayout llGapReason
        , android.widget.LinearLayout llReasonContainer
        , android.widget.LinearLayout llScore
        , android.widget.TextView tvCount
        , android.widget.TextView txtCriteriaValue
        , android.widget.TextView txtError
        , android.widget.TextView txtGapHeader
        , android.widget.TextView txtGapValue
        , android.widget.TextView txtInfo
        , android.widget.TextView txtQuestion
        , android.widget.TextView txtScoreHeader
        , android.widget.TextView txtScoreValue
    ) {
        // Runs before the fields are assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored as given, without a null check.
        this.btnShow = btnShow;
        this.clContainer = clContainer;
        this.edtCharacter = edtCharacter;
        this.llCriteria = llCriteria;
        this.llGap = llGap;
        this.llGapReason = llGapReason;
        this.llReasonContainer = llReasonContainer;
        this.llScore = llScore;
        this.tvCount = tvCount;
        this.txtCriteriaValue = txtCriteriaValue;
        this.txtError = txtError;
        this.txtGapHeader = txtGapHeader;
        this.txtGapValue = txtGapValue;
        this.txtInfo = txtInfo;
        this.txtQuestion = txtQuestion;
        this.txtScoreHeader = txtScoreHeader;
        this.txtScoreValue = txtScoreValue;
    }

    /**
     * Default-component overload. Pass attachToRoot false when the parent, for example a
     * RecyclerView, will add the view itself; root then just provides layout parameters.
     */
    @NonNull
    public static com.eldatec.smart.databinding.ItemQuestionNumcharBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated, yet every root-taking inflate call ends here; the cast holds because
     * inflateInternal returns the binding made for R.layout.item_question_numchar.
     */
    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionNumcharBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (com.eldatec.smart.databinding.ItemQuestionNumcharBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_question_numchar, root, attachToRoot, component);
    }

    /**
     * No parent is passed, so the root's layout attributes stay unresolved until the view is added
     * to one.
     */
    @NonNull
    public static com.eldatec.smart.databinding.ItemQuestionNumcharBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With root fixed to null, attachToRoot is always false.
     */
    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionNumcharBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (com.eldatec.smart.databinding.ItemQuestionNumcharBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_question_numchar, null, false, component);
    }

    /**
     * Binds a numchar root inflated elsewhere, using the default component.
     */
    public static com.eldatec.smart.databinding.ItemQuestionNumcharBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The given component is used in place of DataBindingUtil's default.
     */
    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionNumcharBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated item_question_numchar.
        return (com.eldatec.smart.databinding.ItemQuestionNumcharBinding)bind(component, view, R.layout.item_question_numchar);
    }
}
