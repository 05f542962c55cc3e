/*
 * Wraps the view tree of R.layout.task_list_item_type6, whose root is a MaterialCardView, and
 * exposes that card, two images, a LinearLayout, two text views and an indicator view as typed
 * fields. Both inflate overloads build the tree and hand its root to bind, the only caller of the
 * private constructor. bind either returns a binding whose fields are all set or throws, so
 * callers never see a partly filled instance.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;

public final class TaskListItemType6Binding implements ViewBinding {
    /**
     * Same object as cvMain; getRoot hands it out already typed as MaterialCardView.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cvMain;

    @NonNull
    public final AppCompatImageView imgNxt;

    @NonNull
    public final AppCompatImageView imgSpecialMod;

    @NonNull
    public final LinearLayout llCategoryItem;

    @NonNull
    public final AppCompatTextView tvCategoryTitle;

    @NonNull
    public final AppCompatTextView tvQuestionsCount;

    /**
     * Declared as plain View, so whatever view class carries view_indicator is accepted.
     */
    @NonNull
    public final View viewIndicator;

    private TaskListItemType6Binding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cvMain, @NonNull AppCompatImageView imgNxt,
            @NonNull AppCompatImageView imgSpecialMod, @NonNull LinearLayout llCategoryItem,
            @NonNull AppCompatTextView tvCategoryTitle,
            @NonNull AppCompatTextView tvQuestionsCount, @NonNull View viewIndicator) {
        this.rootView = rootView;
        this.cvMain = cvMain;
        this.imgNxt = imgNxt;
        this.imgSpecialMod = imgSpecialMod;
        this.llCategoryItem = llCategoryItem;
        this.tvCategoryTitle = tvCategoryTitle;
        this.tvQuestionsCount = tvQuestionsCount;
        this.viewIndicator = viewIndicator;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater builds no layout params from the root's layout_ attributes;
     * adding the view to a container later gives it that container's defaults.
     */
    @NonNull
    public static TaskListItemType6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so it can build matching layout params, and attach
     * is always false so the call returns the layout's root rather than the parent. attachToParent
     * set to true requires a non-null parent, since addView is then called on it.
     */
    @NonNull
    public static TaskListItemType6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.task_list_item_type6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the children in a fixed order and stops at the first one not found, so only that id
     * is reported even if more are absent.
     */
    @NonNull
    public static TaskListItemType6Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, reported below.
        int id;
        missingId: {
            // cvMain is the root itself, so it is cast rather than looked up; a root of another
            // type throws ClassCastException before any child is checked.
            MaterialCardView cvMain = (MaterialCardView) rootView;

            id = R.id.img_nxt;
            AppCompatImageView imgNxt = ViewBindings.findChildViewById(rootView, id);
            if (imgNxt == null) {
                break missingId;
            }

            id = R.id.img_special_mod;
            AppCompatImageView imgSpecialMod = ViewBindings.findChildViewById(rootView, id);
            if (imgSpecialMod == null) {
                break missingId;
            }

            id = R.id.ll_category_item;
            LinearLayout llCategoryItem = ViewBindings.findChildViewById(rootView, id);
            if (llCategoryItem == null) {
                break missingId;
            }

            id = R.id.tv_category_title;
            AppCompatTextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryTitle == null) {
                break missingId;
            }

            id = R.id.tv_questions_count;
            AppCompatTextView tvQuestionsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionsCount == null) {
                break missingId;
            }

            id = R.id.view_indicator;
            View viewIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewIndicator == null) {
                break missingId;
            }

            return new TaskListItemType6Binding((MaterialCardView) rootView, cvMain, imgNxt,
                    imgSpecialMod, llCategoryItem, tvCategoryTitle, tvQuestionsCount, viewIndicator);
        }
        // getResourceName gives the full name, e.g. "com.eldatec.smart:id/img_nxt" when img_nxt is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
