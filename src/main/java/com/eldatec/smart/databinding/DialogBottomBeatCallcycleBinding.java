/*
 * Binds a LinearLayout-rooted bottom dialog layout to typed fields: a call-cycle list, a date
 * spinner, a select-all checkbox, route and store text, and add, back and close controls. Callers
 * usually start with an inflate overload, which inflates R.layout.dialog_bottom_beat_callcycle and
 * hands the new root to bind; bind can also be called directly on a view that is already inflated.
 * bind resolves all twelve child views before the private constructor runs, so a binding it
 * returns never holds a null field. getRoot returns the view the binding was built from.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class DialogBottomBeatCallcycleBinding implements ViewBinding {
    /**
     * Root of the bound layout, kept private and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btAddtocallcycle;

    @NonNull
    public final AppCompatImageView btBackBeat;

    @NonNull
    public final LinearLayout btnLL;

    @NonNull
    public final CheckBox cbSelectAll;

    @NonNull
    public final ImageButton ibCloseSelection;

    @NonNull
    public final LinearLayout llOne;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final LinearLayout llselectall;

    @NonNull
    public final RecyclerView rvNextdayCallcycle;

    @NonNull
    public final AppCompatSpinner spSelectdate;

    @NonNull
    public final TextView tvRoute;

    @NonNull
    public final TextView tvStorename;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded; it stores the
     * views exactly as found.
     */
    private DialogBottomBeatCallcycleBinding(@NonNull LinearLayout rootView, @NonNull Button btAddtocallcycle,
            @NonNull AppCompatImageView btBackBeat, @NonNull LinearLayout btnLL, @NonNull CheckBox cbSelectAll,
            @NonNull ImageButton ibCloseSelection, @NonNull LinearLayout llOne, @NonNull LinearLayout llTitle,
            @NonNull LinearLayout llselectall, @NonNull RecyclerView rvNextdayCallcycle,
            @NonNull AppCompatSpinner spSelectdate, @NonNull TextView tvRoute, @NonNull TextView tvStorename) {
        this.rootView = rootView;
        this.btAddtocallcycle = btAddtocallcycle;
        this.btBackBeat = btBackBeat;
        this.btnLL = btnLL;
        this.cbSelectAll = cbSelectAll;
        this.ibCloseSelection = ibCloseSelection;
        this.llOne = llOne;
        this.llTitle = llTitle;
        this.llselectall = llselectall;
        this.rvNextdayCallcycle = rvNextdayCallcycle;
        this.spSelectdate = spSelectdate;
        this.tvRoute = tvRoute;
        this.tvStorename = tvStorename;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomBeatCallcycleBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomBeatCallcycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given. The parent still supplies
        // layout params, and the returned view stays the layout root rather than the parent, which
        // is what bind needs.
        View root = inflater.inflate(R.layout.dialog_bottom_beat_callcycle, parent, false);
        // Attachment happens here instead, so passing true for attachToParent requires a non-null
        // parent; with null, addView is called on a null reference.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in field order and returns a binding only if every one is present. The
     * first lookup that finds nothing leaves the labeled block, and id still holds that view's id.
     */
    @NonNull
    public static DialogBottomBeatCallcycleBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.bt_addtocallcycle;
            Button btAddtocallcycle = ViewBindings.findChildViewById(rootView, id);
            if (btAddtocallcycle == null) {
                break missingId;
            }

            id = R.id.bt_back_beat;
            AppCompatImageView btBackBeat = ViewBindings.findChildViewById(rootView, id);
            if (btBackBeat == null) {
                break missingId;
            }

            id = R.id.btnLL;
            LinearLayout btnLL = ViewBindings.findChildViewById(rootView, id);
            if (btnLL == null) {
                break missingId;
            }

            id = R.id.cb_select_all;
            CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (cbSelectAll == null) {
                break missingId;
            }

            id = R.id.ib_close_selection;
            ImageButton ibCloseSelection = ViewBindings.findChildViewById(rootView, id);
            if (ibCloseSelection == null) {
                break missingId;
            }

            id = R.id.llOne;
            LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
            if (llOne == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.llselectall;
            LinearLayout llselectall = ViewBindings.findChildViewById(rootView, id);
            if (llselectall == null) {
                break missingId;
            }

            id = R.id.rv_nextday_callcycle;
            RecyclerView rvNextdayCallcycle = ViewBindings.findChildViewById(rootView, id);
            if (rvNextdayCallcycle == null) {
                break missingId;
            }

            id = R.id.sp_selectdate;
            AppCompatSpinner spSelectdate = ViewBindings.findChildViewById(rootView, id);
            if (spSelectdate == null) {
                break missingId;
            }

            id = R.id.tv_route;
            TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
            if (tvRoute == null) {
                break missingId;
            }

            id = R.id.tv_storename;
            TextView tvStorename = ViewBindings.findChildViewById(rootView, id);
            if (tvStorename == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a view whose root has another type fails here
            // with ClassCastException even if every child was found.
            return new DialogBottomBeatCallcycleBinding((LinearLayout) rootView, btAddtocallcycle, btBackBeat,
                    btnLL, cbSelectAll, ibCloseSelection, llOne, llTitle, llselectall, rvNextdayCallcycle,
                    spSelectdate, tvRoute, tvStorename);
        }
        // Example: if rv_nextday_callcycle is absent, the eight earlier lookups succeed, id is
        // left at R.id.rv_nextday_callcycle, and that resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException instead of returning a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
