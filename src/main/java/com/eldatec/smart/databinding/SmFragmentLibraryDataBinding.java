/*
 * Binds the sm_fragment_library_data layout, whose root is a CardView, and gives typed access to
 * seven child views: a checkbox, two images, three text views and a LinearLayout. Both inflate
 * overloads inflate without attaching, attach only when asked, and then call bind. bind looks up
 * each view in a fixed order and builds the binding only when all are present. The first missing
 * id ends the search and becomes a NullPointerException naming that id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SmFragmentLibraryDataBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to CardView, so a layout with another root type
     * throws ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CheckBox cbLib;

    @NonNull
    public final AppCompatImageView ivDownlaod;

    @NonNull
    public final ImageView ivLibraryType;

    @NonNull
    public final TextView libraryDetailTvName;

    @NonNull
    public final LinearLayout llClick;

    @NonNull
    public final TextView txtRefreshed;

    @NonNull
    public final TextView txtViewed;

    private SmFragmentLibraryDataBinding(@NonNull CardView rootView, @NonNull CheckBox cbLib,
            @NonNull AppCompatImageView ivDownlaod, @NonNull ImageView ivLibraryType,
            @NonNull TextView libraryDetailTvName, @NonNull LinearLayout llClick, @NonNull TextView txtRefreshed,
            @NonNull TextView txtViewed) {
        this.rootView = rootView;
        this.cbLib = cbLib;
        this.ivDownlaod = ivDownlaod;
        this.ivLibraryType = ivLibraryType;
        this.libraryDetailTvName = libraryDetailTvName;
        this.llClick = llClick;
        this.txtRefreshed = txtRefreshed;
        this.txtViewed = txtViewed;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SmFragmentLibraryDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the returned root is not yet part of any view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmFragmentLibraryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here; if attachToParent is true, a null parent makes addView
        // below throw.
        View root = inflater.inflate(R.layout.sm_fragment_library_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmFragmentLibraryDataBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id so it can be reported.
        int id;
        // Each id is stored before its lookup, so on a break, id identifies the first view that is
        // missing. Later views are not checked.
        missingId: {
            id = R.id.cb_lib;
            CheckBox cbLib = ViewBindings.findChildViewById(rootView, id);
            if (cbLib == null) {
                break missingId;
            }

            id = R.id.iv_downlaod;
            // The lookup result is returned with the type of the variable that receives it, so a
            // view with this id but a different class would fail when assigned.
            AppCompatImageView ivDownlaod = ViewBindings.findChildViewById(rootView, id);
            if (ivDownlaod == null) {
                break missingId;
            }

            id = R.id.iv_library_type;
            ImageView ivLibraryType = ViewBindings.findChildViewById(rootView, id);
            if (ivLibraryType == null) {
                break missingId;
            }

            id = R.id.libraryDetail_tv_name;
            TextView libraryDetailTvName = ViewBindings.findChildViewById(rootView, id);
            if (libraryDetailTvName == null) {
                break missingId;
            }

            id = R.id.ll_click;
            LinearLayout llClick = ViewBindings.findChildViewById(rootView, id);
            if (llClick == null) {
                break missingId;
            }

            id = R.id.txt_refreshed;
            TextView txtRefreshed = ViewBindings.findChildViewById(rootView, id);
            if (txtRefreshed == null) {
                break missingId;
            }

            id = R.id.txt_viewed;
            TextView txtViewed = ViewBindings.findChildViewById(rootView, id);
            if (txtViewed == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order; the cast rootView becomes
            // the binding's root.
            return new SmFragmentLibraryDataBinding((CardView) rootView, cbLib, ivDownlaod, ivLibraryType,
                    libraryDetailTvName, llClick, txtRefreshed, txtViewed);
        }
        // getResourceName turns the int id into a resource name for the message; the exception is
        // a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
