/*
 * Declares the typed view fields of the switch question card and the static entry points that
 * create a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * item_question_switch layout, and each bind overload ends in ViewDataBinding.bind. The overloads
 * without a component argument fill in DataBindingUtil's default component. A concrete subclass
 * supplies the views through the protected constructor, and the fields are final, so they never
 * change after construction.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class ItemQuestionSwitchBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContainer;
    @NonNull
    public final android.widget.LinearLayout llControllview;
    @NonNull
    public final android.widget.LinearLayout llCriteria;
    @NonNull
    public final android.widget.LinearLayout llScore;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchcase;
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
     * Parameters are in alphabetical order of field name, not in the order of slots in the
     * bindings array, so a subclass must reorder its slots to match. Each view is stored unchanged
     * in the field of the same name.
     */
    protected ItemQuestionSwitchBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clContainer
        , android.widget.LinearLayout llControllview
        , android.widget.LinearLayout llCriteria
        , android.widget.LinearLayout llScore
        , androidx.appcompat.widget.SwitchCompat switchcase
        , android.widget.TextView txtCriteriaValue, androidx.appcompat.widget.AppCompatTextView txtError
        , android.widget.TextView txtInfo, android.widget.TextView txtQuestion
        , android.widget.TextView txtScoreHeader, android.widget.TextView txtScoreValue
    ) {
        // The local field count is the number of observable fields the binding watches. The shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.llControllview = llControllview;
        this.llCriteria = llCriteria;
        this.llScore = llScore;
        this.switchcase = switchcase;
        this.txtCriteriaValue = txtCriteriaValue;
        this.txtError = txtError;
        this.txtInfo = txtInfo;
        this.txtQuestion = txtQuestion;
        this.txtScoreHeader = txtScoreHeader;
        this.txtScoreValue = txtScoreValue;
    }

    @NonNull
    public static com.eldatec.smart.databinding.ItemQuestionSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever was set with setDefaultComponent, or null if
        // nothing was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding that data binding creates
        // for it. The cast assumes that layout maps to this class.
        return (com.eldatec.smart.databinding.ItemQuestionSwitchBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_question_switch, root, attachToRoot, component);
    }

    @NonNull
    public static com.eldatec.smart.databinding.ItemQuestionSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root and false attach flag mean the caller must add the returned root view to a
        // hierarchy itself.
        return (com.eldatec.smart.databinding.ItemQuestionSwitchBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_question_switch, null, false, component);
    }

    public static com.eldatec.smart.databinding.ItemQuestionSwitchBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from item_question_switch, instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionSwitchBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // bind looks up the binding for the given view and layout ID, and the result is cast to
        // this type.
        return (com.eldatec.smart.databinding.ItemQuestionSwitchBinding)bind(component, view, R.layout.item_question_switch);
    }
}
