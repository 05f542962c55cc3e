/*
 * Binds the library-details layout to typed fields. `inflate` builds the view tree from
 * `R.layout.sm_fragment_library_details` and passes it to `bind`. `bind` looks up a RecyclerView,
 * a select-all CheckBox, a SearchView, a close ImageButton and a LinearLayout by resource ID.
 * `bind` either returns a binding with every field set or throws, so callers never hold a partly
 * filled binding. The root must be a LinearLayout, because `bind` casts it to that type.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SmFragmentLibraryDetailsBinding implements ViewBinding {
    /**
     * Kept private and reached only through `getRoot`, which narrows the return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView LibraryListDetails;

    @NonNull
    public final CheckBox cbSelectAll;

    @NonNull
    public final SearchView etLibrarySearch;

    @NonNull
    public final ImageButton ibCloseSelection;

    @NonNull
    public final LinearLayout llselectall;

    private SmFragmentLibraryDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView LibraryListDetails, @NonNull CheckBox cbSelectAll,
            @NonNull SearchView etLibrarySearch, @NonNull ImageButton ibCloseSelection,
            @NonNull LinearLayout llselectall) {
        this.rootView = rootView;
        this.LibraryListDetails = LibraryListDetails;
        this.cbSelectAll = cbSelectAll;
        this.etLibrarySearch = etLibrarySearch;
        this.ibCloseSelection = ibCloseSelection;
        this.llselectall = llselectall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmFragmentLibraryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmFragmentLibraryDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater only uses `parent` to build the
        // root's layout params, and attaching is done by hand below. A caller passing true must
        // also pass a non-null parent.
        View root = inflater.inflate(R.layout.sm_fragment_library_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmFragmentLibraryDetailsBinding bind(@NonNull View rootView) {
        // `id` holds the ID being tried. A break leaves it set to the first view not found, and
        // the code after the block names that view.
        int id;
        missingId: {
            id = R.id.LibraryListDetails;
            RecyclerView LibraryListDetails = ViewBindings.findChildViewById(rootView, id);
            if (LibraryListDetails == null) {
                break missingId;
            }

            id = R.id.cb_select_all;
            CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (cbSelectAll == null) {
                break missingId;
            }

            id = R.id.et_library_search;
            SearchView etLibrarySearch = ViewBindings.findChildViewById(rootView, id);
            if (etLibrarySearch == null) {
                break missingId;
            }

            id = R.id.ib_close_selection;
            ImageButton ibCloseSelection = ViewBindings.findChildViewById(rootView, id);
            if (ibCloseSelection == null) {
                break missingId;
            }

            id = R.id.llselectall;
            LinearLayout llselectall = ViewBindings.findChildViewById(rootView, id);
            if (llselectall == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The cast needs the layout's root to be a
            // LinearLayout and throws ClassCastException otherwise.
            return new SmFragmentLibraryDetailsBinding((LinearLayout) rootView, LibraryListDetails,
                    cbSelectAll, etLibrarySearch, ibCloseSelection, llselectall);
        }
        // For example, if the CheckBox is absent, the block breaks with `id = R.id.cb_select_all`
        // and the message ends with that resource's full name; the three views after it are not
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
