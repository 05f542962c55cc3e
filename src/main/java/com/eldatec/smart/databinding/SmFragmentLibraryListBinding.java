/*
 * Binds the library-list layout, a LinearLayout holding a RecyclerView and a SearchView, to typed
 * fields. `inflate` builds the tree and defers to `bind`. `bind` looks up both views by ID and
 * throws a NullPointerException naming the first one missing, so a returned binding always has
 * both fields set.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SmFragmentLibraryListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView LibraryList;

    @NonNull
    public final SearchView etLibrarySearch;

    private SmFragmentLibraryListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView LibraryList, @NonNull SearchView etLibrarySearch) {
        this.rootView = rootView;
        this.LibraryList = LibraryList;
        this.etLibrarySearch = etLibrarySearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmFragmentLibraryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmFragmentLibraryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so `parent` only supplies layout params. Passing
        // attachToParent as true needs a non-null parent for the `addView` call.
        View root = inflater.inflate(R.layout.sm_fragment_library_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmFragmentLibraryListBinding bind(@NonNull View rootView) {
        // Lookup order decides the error: if both views are absent, only `R.id.LibraryList` is
        // reported, because the break comes before the SearchView is searched for.
        int id;
        missingId: {
            id = R.id.LibraryList;
            RecyclerView LibraryList = ViewBindings.findChildViewById(rootView, id);
            if (LibraryList == null) {
                break missingId;
            }

            id = R.id.et_library_search;
            SearchView etLibrarySearch = ViewBindings.findChildViewById(rootView, id);
            if (etLibrarySearch == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout.
            return new SmFragmentLibraryListBinding((LinearLayout) rootView, LibraryList,
                    etLibrarySearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
