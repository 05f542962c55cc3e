/*
 * Gives holder code final, typed references to twelve id'd views of item_question_barcode,
 * assigned once from the implementation's constructor. The static inflate overloads create the
 * layout and its binding together, while the bind overloads wrap a view already inflated from that
 * layout. The overloads without a component fetch DataBindingUtil's default component and delegate
 * to the deprecated ones, which call ViewDataBinding's inflateInternal or bind with
 * R.layout.item_question_barcode and cast the result.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

/**
 * Data binding base for item_question_barcode. It holds the views ViewHolderBarcode looks up:
 * clContainer, txtQuestion, edtSelectedBarcode, btnBarcode, txtError, txtInfo, llInput, llScore,
 * llCriteria, txtCriteriaValue, txtScoreHeader, txtScoreValue.
 */
public abstract class ItemQuestionBarcodeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnBarcode;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContainer;
    /**
     * Declared as EditText, the one field here whose type accepts text entry; the other text views
     * are plain TextView.
     */
    @NonNull
    public final android.widget.EditText edtSelectedBarcode;
    @NonNull
    public final android.widget.LinearLayout llCriteria;
    @NonNull
    public final android.widget.LinearLayout llInput;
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

    /**
     * View parameters in alphabetical field order. An implementation passes its mapped views in this
     * order. _localFieldCount is the number of observable fields tracked.
     */
    protected ItemQuestionBarcodeBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageView btnBarcode
        , androidx.constraintlayout.widget.ConstraintLayout clContainer
        , android.widget.EditText edtSelectedBarcode
        , android.widget.LinearLayout llCriteria
        , android.widget.LinearLayout llInput
        , android.widget.LinearLayout llScore
        , android.widget.TextView txtCriteriaValue
        , android.widget.TextView txtError
        , android.widget.TextView txtInfo
        , android.widget.TextView txtQuestion
        , android.widget.TextView txtScoreHeader
        , android.widget.TextView txtScoreValue
    ) {
        // The base state comes first. llCriteria, llInput and llScore are all LinearLayout and six
        // fields are TextView, so swapping two of those arguments would compile and silently point
        // each field at the other view.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBarcode = btnBarcode;
        this.clContainer = clContainer;
        this.edtSelectedBarcode = edtSelectedBarcode;
        this.llCriteria = llCriteria;
        this.llInput = llInput;
        this.llScore = llScore;
        this.txtCriteriaValue = txtCriteriaValue;
        this.txtError = txtError;
        this.txtInfo = txtInfo;
        this.txtQuestion = txtQuestion;
        this.txtScoreHeader = txtScoreHeader;
        this.txtScoreValue = txtScoreValue;
    }

    @NonNull
    public static com.eldatec.smart.databinding.ItemQuestionBarcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters for the new view and becomes its parent only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionBarcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on data binding mapping R.layout.item_question_barcode to this class's
        // implementation; a different layout id here would fail the cast.
        return (com.eldatec.smart.databinding.ItemQuestionBarcodeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_question_barcode, root, attachToRoot, component);
    }

    /**
     * Shortcut with no parent: the view is returned detached and without parent-derived layout
     * parameters.
     */
    @NonNull
    public static com.eldatec.smart.databinding.ItemQuestionBarcodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionBarcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller adds getRoot() to a hierarchy itself.
        return (com.eldatec.smart.databinding.ItemQuestionBarcodeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_question_barcode, null, false, component);
    }

    /**
     * Wraps an existing view using the default component.
     */
    public static com.eldatec.smart.databinding.ItemQuestionBarcodeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.eldatec.smart.databinding.ItemQuestionBarcodeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an inflated item_question_barcode.
        return (com.eldatec.smart.databinding.ItemQuestionBarcodeBinding)bind(component, view, R.layout.item_question_barcode);
    }
}
