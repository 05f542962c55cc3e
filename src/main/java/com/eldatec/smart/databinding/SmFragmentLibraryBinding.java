/*
 * Binds the sm_fragment_library layout, whose root is a CardView, and gives typed access to three
 * child views. inflate always inflates without attaching, adds the root to the parent only when
 * asked, and then passes the root to bind. bind finds each child by its id and builds the binding
 * only when all three are found; otherwise it throws and names the missing id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SmFragmentLibraryBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the layout root to CardView, so a different root type throws
     * ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imgNxt;

    @NonNull
    public final TextView libraryTvName;

    @NonNull
    public final LinearLayout llCategoryItem;

    private SmFragmentLibraryBinding(@NonNull CardView rootView, @NonNull ImageView imgNxt,
            @NonNull TextView libraryTvName, @NonNull LinearLayout llCategoryItem) {
        this.rootView = rootView;
        this.imgNxt = imgNxt;
        this.libraryTvName = libraryTvName;
        this.llCategoryItem = llCategoryItem;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SmFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach; the caller adds the returned root to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.sm_fragment_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmFragmentLibraryBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id so it can be reported.
        int id;
        // The id is stored before each lookup, so the error message names the view that failed.
        // The lookups search beneath rootView.
        missingId: {
            id = R.id.img_nxt;
            ImageView imgNxt = ViewBindings.findChildViewById(rootView, id);
            if (imgNxt == null) {
                break missingId;
            }

            id = R.id.library_tv_name;
            TextView libraryTvName = ViewBindings.findChildViewById(rootView, id);
            if (libraryTvName == null) {
                break missingId;
            }

            id = R.id.ll_category_item;
            LinearLayout llCategoryItem = ViewBindings.findChildViewById(rootView, id);
            if (llCategoryItem == null) {
                break missingId;
            }

            // The constructor receives the views in the same order the lookups found them.
            return new SmFragmentLibraryBinding((CardView) rootView, imgNxt, libraryTvName, llCategoryItem);
        }
        // getResourceName turns the failed int id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
