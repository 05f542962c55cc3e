/*
 * Binds the upcoming-events layout, exposing an image view, a RecyclerView and the root
 * LinearLayout. bind looks up two children by id. It does not search for the container exposed as
 * llupcoming but takes it from the root, so that field and getRoot() return the same object.
 * inflate creates the tree and delegates to bind; a missing child causes a NullPointerException
 * naming its id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutUpcomingEventsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView btncallcycle;

    /**
     * Same object as rootView; changing it changes the view returned by getRoot().
     */
    @NonNull
    public final LinearLayout llupcoming;

    @NonNull
    public final RecyclerView rvupcomingEvents;

    private LayoutUpcomingEventsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView btncallcycle, @NonNull LinearLayout llupcoming,
            @NonNull RecyclerView rvupcomingEvents) {
        this.rootView = rootView;
        this.btncallcycle = btncallcycle;
        this.llupcoming = llupcoming;
        this.rvupcomingEvents = rvupcomingEvents;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUpcomingEventsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes have nothing to resolve against until the
        // view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUpcomingEventsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets the parent supply layout params while leaving the
        // choice to attach to the flag below.
        View root = inflater.inflate(R.layout.layout_upcoming_events, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUpcomingEventsBinding bind(@NonNull View rootView) {
        int id;
        // The block can exit early only after the btncallcycle or rvupcoming_events lookup, so id
        // names one of those two when the exception is thrown.
        missingId: {
            id = R.id.btncallcycle;
            AppCompatImageView btncallcycle = ViewBindings.findChildViewById(rootView, id);
            if (btncallcycle == null) {
                break missingId;
            }

            // The root layout itself is the llupcoming view
            LinearLayout llupcoming = (LinearLayout) rootView;

            // The RecyclerView must be a child of the root; findChildViewById searches only below
            // the root view, not the root itself.
            id = R.id.rvupcoming_events;
            RecyclerView rvupcomingEvents = ViewBindings.findChildViewById(rootView, id);
            if (rvupcomingEvents == null) {
                break missingId;
            }

            // rootView and llupcoming are the same reference passed twice, so the cast result and
            // the llupcoming field match.
            return new LayoutUpcomingEventsBinding((LinearLayout) rootView, btncallcycle,
                    llupcoming, rvupcomingEvents);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
