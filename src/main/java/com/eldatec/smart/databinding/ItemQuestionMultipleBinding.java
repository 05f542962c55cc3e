/*
 * Exposes fifteen views of the item_question_multiple layout as final fields for the data binding
 * library: an image, two ConstraintLayouts, five LinearLayouts and seven text views. Instances
 * come only from the static inflate and bind methods. These pass the layout id to ViewDataBinding,
 * which resolves the binding for it. The non-deprecated overloads add DataBindingUtil's default
 * component and forward to the deprecated overloads, which do the work and cast the result to this
 * type.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class ItemQuestionMultipleBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatImageView btnShow;

	@NonNull
	public final ConstraintLayout clContainer;

	@NonNull
	public final ConstraintLayout clViewPhoto;

	@NonNull
	public final LinearLayout llCharacter;

	@NonNull
	public final LinearLayout llCriteria;

	@NonNull
	public final LinearLayout llInput;

	@NonNull
	public final LinearLayout llMultiple;

	@NonNull
	public final LinearLayout llScore;

	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView tvCount;

	@NonNull
	public final TextView txtCriteriaValue;

	@NonNull
	public final AppCompatTextView txtError;

	@NonNull
	public final TextView txtInfo;

	@NonNull
	public final TextView txtQuestion;

	@NonNull
	public final TextView txtScoreHeader;

	@NonNull
	public final TextView txtScoreValue;

	/**
	 * Parameters are in field order, and several share a type, so a subclass that swaps two views
	 * of the same type still compiles but binds the wrong widget.
	 */
	protected ItemQuestionMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                      AppCompatImageView btnShow, ConstraintLayout clContainer, ConstraintLayout clViewPhoto,
	                                      LinearLayout llCharacter, LinearLayout llCriteria, LinearLayout llInput,
	                                      LinearLayout llMultiple, LinearLayout llScore, AppCompatTextView tvCount,
	                                      TextView txtCriteriaValue, AppCompatTextView txtError, TextView txtInfo,
	                                      TextView txtQuestion, TextView txtScoreHeader, TextView txtScoreValue) {
		// _localFieldCount tells the base class how many observable fields a subclass watches.
		super(_bindingComponent, _root, _localFieldCount);
		this.btnShow = btnShow;
		this.clContainer = clContainer;
		this.clViewPhoto = clViewPhoto;
		this.llCharacter = llCharacter;
		this.llCriteria = llCriteria;
		this.llInput = llInput;
		this.llMultiple = llMultiple;
		this.llScore = llScore;
		this.tvCount = tvCount;
		this.txtCriteriaValue = txtCriteriaValue;
		this.txtError = txtError;
		this.txtInfo = txtInfo;
		this.txtQuestion = txtQuestion;
		this.txtScoreHeader = txtScoreHeader;
		this.txtScoreValue = txtScoreValue;
	}

	/**
	 * Uses no parent and no attach, so the root carries no layout params from a container.
	 */
	public static ItemQuestionMultipleBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemQuestionMultipleBinding inflate(@NonNull LayoutInflater inflater,
	                                                  Object component) {
		return (ItemQuestionMultipleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_question_multiple,
		                                                  null, false, component);
	}

	@NonNull
	public static ItemQuestionMultipleBinding inflate(@NonNull LayoutInflater inflater,
	                                                  @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemQuestionMultipleBinding inflate(@NonNull LayoutInflater inflater,
	                                                  @Nullable ViewGroup parent, boolean attachToParent, Object component) {
		// parent, when given, supplies layout params; with attachToParent true the root is also
		// added to it.
		return (ItemQuestionMultipleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_question_multiple,
		                                                  parent, attachToParent, component);
	}
    
    public static ItemQuestionMultipleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemQuestionMultipleBinding bind(@NonNull View view, Object component) {
        // The view is expected to be inflated from item_question_multiple; the returned binding is
        // cast to this type.
        return (ItemQuestionMultipleBinding)bind(component, view, R.layout.item_question_multiple);
    }
}
