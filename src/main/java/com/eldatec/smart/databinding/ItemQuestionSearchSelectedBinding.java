/*
 * View binding for item_question_search_selected that holds a RelativeLayout root, an ImageView
 * and a TextView. inflate creates the view without attaching it, adds it to the parent itself when
 * asked, and then passes it to bind. bind looks up both child views in turn and throws for the
 * first one it cannot find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * View binding for the layout: layout/item_question_search_selected.xml.
 * 
 * @see androidx.viewbinding.ViewBinding
 */
public final class ItemQuestionSearchSelectedBinding implements ViewBinding {

    /**
     * The same view that bind received, cast to RelativeLayout. getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view with the {@code @+id/btn_deleteSelected} ID.
     */
    @NonNull
    public final ImageView btnDeleteSelected;

    /**
     * The view with the {@code @+id/txt_selected} ID.
     */
    @NonNull
    public final TextView txtSelected;

    private ItemQuestionSearchSelectedBinding(@NonNull RelativeLayout rootView,
                                              @NonNull ImageView btnDeleteSelected,
                                              @NonNull TextView txtSelected) {
        this.rootView = rootView;
        this.btnDeleteSelected = btnDeleteSelected;
        this.txtSelected = txtSelected;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuestionSearchSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means any layout attributes on the root element are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuestionSearchSelectedBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Always passes false to the inflater, so root is used only for layout parameters.
        // Attaching is done separately below.
        View view = inflater.inflate(R.layout.item_question_search_selected, root, false);
        if (attachToRoot) {
            // If attachToRoot is true, root must be non-null, or this call throws
            // NullPointerException.
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemQuestionSearchSelectedBinding bind(@NonNull View view) {
        // ID of the view being looked up, reported when it is missing
        int missingId = R.id.btn_deleteSelected;
        // findChildViewById searches the view's children, so an id set on the root view itself is
        // not matched.
        ImageView btnDeleteSelected = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_deleteSelected);
        if (btnDeleteSelected != null) {
            missingId = R.id.txt_selected;
            TextView txtSelected = (TextView) ViewBindings.findChildViewById(view, R.id.txt_selected);
            if (txtSelected != null) {
                // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
                return new ItemQuestionSearchSelectedBinding((RelativeLayout) view, btnDeleteSelected, txtSelected);
            }
        }
        // Reached when either lookup returns null. For example, if btn_deleteSelected is found but
        // txt_selected is not, missingId has already moved to txt_selected, and the message names
        // that view.
        String missingName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
