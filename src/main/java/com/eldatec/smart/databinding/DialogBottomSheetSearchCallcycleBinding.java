/*
 * Binds a LinearLayout-rooted search bottom sheet to typed fields: a search text field with a
 * search icon, a store list, a check-all box, a header, and add, OK and back controls. inflate
 * turns R.layout.dialog_bottom_sheet_search_callcycle into a view and passes it to bind. bind
 * finds all twelve child views before it constructs the binding, so every field of a returned
 * binding is non-null. viewsrh is held only as a plain View, so callers get no subtype methods on
 * it.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class DialogBottomSheetSearchCallcycleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btAddtocallcyclesrc;

    /**
     * R.id.bt_back is bound as a Button in DialogBottomSheetOrderCallcycleBinding but as an
     * AppCompatImageView here, so code that handles this id in both sheets must not assume one
     * type.
     */
    @NonNull
    public final AppCompatImageView btBack;

    @NonNull
    public final LinearLayout btnLL;

    @NonNull
    public final AppCompatImageView btnSearch;

    @NonNull
    public final AppCompatCheckBox chkAll;

    @NonNull
    public final LinearLayout frameSearch;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final Button okBtn;

    @NonNull
    public final RecyclerView rvStoreList;

    @NonNull
    public final LinearLayout searchLL;

    @NonNull
    public final EditText searchViewcc;

    /**
     * Typed as View, so any widget class under R.id.viewsrh satisfies the lookup.
     */
    @NonNull
    public final View viewsrh;

    /**
     * Called only by bind after all twelve lookups have returned non-null views.
     */
    private DialogBottomSheetSearchCallcycleBinding(@NonNull LinearLayout rootView,
            @NonNull Button btAddtocallcyclesrc, @NonNull AppCompatImageView btBack, @NonNull LinearLayout btnLL,
            @NonNull AppCompatImageView btnSearch, @NonNull AppCompatCheckBox chkAll,
            @NonNull LinearLayout frameSearch, @NonNull LinearLayout header, @NonNull Button okBtn,
            @NonNull RecyclerView rvStoreList, @NonNull LinearLayout searchLL, @NonNull EditText searchViewcc,
            @NonNull View viewsrh) {
        this.rootView = rootView;
        this.btAddtocallcyclesrc = btAddtocallcyclesrc;
        this.btBack = btBack;
        this.btnLL = btnLL;
        this.btnSearch = btnSearch;
        this.chkAll = chkAll;
        this.frameSearch = frameSearch;
        this.header = header;
        this.okBtn = okBtn;
        this.rvStoreList = rvStoreList;
        this.searchLL = searchLL;
        this.searchViewcc = searchViewcc;
        this.viewsrh = viewsrh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomSheetSearchCallcycleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the root comes back detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomSheetSearchCallcycleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects, not
        // the parent; parent is still used for layout params.
        View root = inflater.inflate(R.layout.dialog_bottom_sheet_search_callcycle, parent, false);
        // Callers passing true must also pass a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the twelve ids in field order. Each result is cast to its variable's type on
     * assignment, so a view of another class under one of these ids throws ClassCastException
     * instead of being reported as missing.
     */
    @NonNull
    public static DialogBottomSheetSearchCallcycleBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.bt_addtocallcyclesrc;
            Button btAddtocallcyclesrc = ViewBindings.findChildViewById(rootView, id);
            if (btAddtocallcyclesrc == null) {
                break missingId;
            }

            id = R.id.bt_back;
            AppCompatImageView btBack = ViewBindings.findChildViewById(rootView, id);
            if (btBack == null) {
                break missingId;
            }

            id = R.id.btnLL;
            LinearLayout btnLL = ViewBindings.findChildViewById(rootView, id);
            if (btnLL == null) {
                break missingId;
            }

            id = R.id.btn_search;
            AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.chkAll;
            AppCompatCheckBox chkAll = ViewBindings.findChildViewById(rootView, id);
            if (chkAll == null) {
                break missingId;
            }

            id = R.id.frame_search;
            LinearLayout frameSearch = ViewBindings.findChildViewById(rootView, id);
            if (frameSearch == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.okBtn;
            Button okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.rvStoreList;
            RecyclerView rvStoreList = ViewBindings.findChildViewById(rootView, id);
            if (rvStoreList == null) {
                break missingId;
            }

            id = R.id.searchLL;
            LinearLayout searchLL = ViewBindings.findChildViewById(rootView, id);
            if (searchLL == null) {
                break missingId;
            }

            id = R.id.searchViewcc;
            EditText searchViewcc = ViewBindings.findChildViewById(rootView, id);
            if (searchViewcc == null) {
                break missingId;
            }

            id = R.id.viewsrh;
            View viewsrh = ViewBindings.findChildViewById(rootView, id);
            if (viewsrh == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new DialogBottomSheetSearchCallcycleBinding((LinearLayout) rootView, btAddtocallcyclesrc,
                    btBack, btnLL, btnSearch, chkAll, frameSearch, header, okBtn, rvStoreList,
                    searchLL, searchViewcc, viewsrh);
        }
        // Example: with viewsrh absent, all eleven earlier lookups pass, id is left at
        // R.id.viewsrh, and that name appears in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
