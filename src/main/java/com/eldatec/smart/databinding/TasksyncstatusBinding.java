/*
 * Binds the R.layout.tasksyncstatus tree, rooted at a LinearLayout, to fifteen typed fields: text
 * views, a button, a spinner and several layout containers. inflate builds the tree and passes its
 * root to bind, the only caller of the private constructor. bind resolves each child by id in a
 * fixed order and either returns a binding with every field set or throws, naming the first id it
 * could not find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class TasksyncstatusBinding implements ViewBinding {
    /**
     * Not resolved by id: it is the view handed to bind, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView ag;

    /**
     * Typed as Button, so the view under id back must be a Button or a subclass of it.
     */
    @NonNull
    public final Button back;

    @NonNull
    public final RelativeLayout btnLayout;

    @NonNull
    public final TextView co;

    /**
     * llStore (id ll_store) and storeLayout (id storeLayout) are separate views; their ids differ
     * in spelling style, so each must match the layout exactly.
     */
    @NonNull
    public final LinearLayout llStore;

    @NonNull
    public final LinearLayout lllengends;

    @NonNull
    public final RelativeLayout scrollLayout;

    /**
     * A view under spinner_task that is not a Spinner fails its assignment in bind with
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final Spinner spinnerTask;

    @NonNull
    public final LinearLayout statusHeader;

    @NonNull
    public final LinearLayout storeLayout;

    @NonNull
    public final TextView sy;

    @NonNull
    public final LinearLayout syncStatusList;

    @NonNull
    public final TextView task;

    @NonNull
    public final TextView titlestoreattendancedate;

    @NonNull
    public final TextView titlestoreattendanceuserid;

    private TasksyncstatusBinding(@NonNull LinearLayout rootView, @NonNull TextView ag,
            @NonNull Button back, @NonNull RelativeLayout btnLayout, @NonNull TextView co,
            @NonNull LinearLayout llStore, @NonNull LinearLayout lllengends,
            @NonNull RelativeLayout scrollLayout, @NonNull Spinner spinnerTask,
            @NonNull LinearLayout statusHeader, @NonNull LinearLayout storeLayout,
            @NonNull TextView sy, @NonNull LinearLayout syncStatusList, @NonNull TextView task,
            @NonNull TextView titlestoreattendancedate,
            @NonNull TextView titlestoreattendanceuserid) {
        this.rootView = rootView;
        this.ag = ag;
        this.back = back;
        this.btnLayout = btnLayout;
        this.co = co;
        this.llStore = llStore;
        this.lllengends = lllengends;
        this.scrollLayout = scrollLayout;
        this.spinnerTask = spinnerTask;
        this.statusHeader = statusHeader;
        this.storeLayout = storeLayout;
        this.sy = sy;
        this.syncStatusList = syncStatusList;
        this.task = task;
        this.titlestoreattendancedate = titlestoreattendancedate;
        this.titlestoreattendanceuserid = titlestoreattendanceuserid;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout; the value is the view given to
     * bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from its layout_ attributes until
     * a container supplies defaults on addView.
     */
    @NonNull
    public static TasksyncstatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is always passed as false so the inflater returns the layout's root, which is then
     * added by hand; a true attachToParent needs a non-null parent.
     */
    @NonNull
    public static TasksyncstatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tasksyncstatus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id first, so after a break it names the failed child. With status_header
     * and task both absent, status_header is tried ninth, ends the block, and task is never
     * searched.
     */
    @NonNull
    public static TasksyncstatusBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, reported below.
        int id;
        missingId: {
            id = R.id.ag;
            TextView ag = ViewBindings.findChildViewById(rootView, id);
            if (ag == null) {
                break missingId;
            }

            id = R.id.back;
            Button back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.btn_layout;
            RelativeLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnLayout == null) {
                break missingId;
            }

            id = R.id.co;
            TextView co = ViewBindings.findChildViewById(rootView, id);
            if (co == null) {
                break missingId;
            }

            id = R.id.ll_store;
            LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
            if (llStore == null) {
                break missingId;
            }

            id = R.id.lllengends;
            LinearLayout lllengends = ViewBindings.findChildViewById(rootView, id);
            if (lllengends == null) {
                break missingId;
            }

            id = R.id.scroll_layout;
            RelativeLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.spinner_task;
            Spinner spinnerTask = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTask == null) {
                break missingId;
            }

            id = R.id.status_header;
            LinearLayout statusHeader = ViewBindings.findChildViewById(rootView, id);
            if (statusHeader == null) {
                break missingId;
            }

            id = R.id.storeLayout;
            LinearLayout storeLayout = ViewBindings.findChildViewById(rootView, id);
            if (storeLayout == null) {
                break missingId;
            }

            id = R.id.sy;
            TextView sy = ViewBindings.findChildViewById(rootView, id);
            if (sy == null) {
                break missingId;
            }

            id = R.id.syncStatusList;
            LinearLayout syncStatusList = ViewBindings.findChildViewById(rootView, id);
            if (syncStatusList == null) {
                break missingId;
            }

            id = R.id.task;
            TextView task = ViewBindings.findChildViewById(rootView, id);
            if (task == null) {
                break missingId;
            }

            id = R.id.titlestoreattendancedate;
            TextView titlestoreattendancedate = ViewBindings.findChildViewById(rootView, id);
            if (titlestoreattendancedate == null) {
                break missingId;
            }

            id = R.id.titlestoreattendanceuserid;
            TextView titlestoreattendanceuserid = ViewBindings.findChildViewById(rootView, id);
            if (titlestoreattendanceuserid == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after every lookup has passed, so a root
            // of another type fails with ClassCastException at this point.
            return new TasksyncstatusBinding((LinearLayout) rootView, ag, back, btnLayout, co,
                    llStore, lllengends, scrollLayout, spinnerTask, statusHeader, storeLayout, sy,
                    syncStatusList, task, titlestoreattendancedate, titlestoreattendanceuserid);
        }
        // Reports the full resource name, e.g. "com.eldatec.smart:id/spinner_task" when that view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Each caller of bind or either inflate gets this exception instead of a binding when the
        // layout lacks a required child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
