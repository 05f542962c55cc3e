/*
 * Gives typed access to ten child views of the fragment_order_csd layout, among them a tab strip,
 * a pager, a spinner and an editable order field. inflate builds the LinearLayout root and passes
 * it to bind, which looks up each child by id in a fixed order and returns a binding only if all
 * are present, otherwise throwing a NullPointerException naming the first absent id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;

@SuppressWarnings("unused")
public final class FragmentOrderCsdBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it receives to LinearLayout, so a root of another
     * class throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnViewOrder;

    @NonNull
    public final Button btnnext;

    @NonNull
    public final Button btnseback;

    @NonNull
    public final Button btnsummary;

    @NonNull
    public final ImageView imgAdd;

    /**
     * bind only stores pager and tabs; nothing here links the two, so any connection between the
     * tab strip and the pager has to be made by the caller.
     */
    @NonNull
    public final ViewPager pager;

    @NonNull
    public final Spinner spin1;

    @NonNull
    public final TabLayout tabs;

    /**
     * A plain TextView under txtOrder fails the cast to EditText in bind, while an EditText under
     * txtOrderdate would pass, since EditText is a TextView.
     */
    @NonNull
    public final EditText txtOrder;

    @NonNull
    public final TextView txtOrderdate;

    /**
     * Stores the ten views as given; bind has already checked each for null.
     */
    private FragmentOrderCsdBinding(@NonNull LinearLayout rootView, @NonNull Button btnViewOrder,
            @NonNull Button btnnext, @NonNull Button btnseback, @NonNull Button btnsummary,
            @NonNull ImageView imgAdd, @NonNull ViewPager pager, @NonNull Spinner spin1,
            @NonNull TabLayout tabs, @NonNull EditText txtOrder, @NonNull TextView txtOrderdate) {
        this.rootView = rootView;
        this.btnViewOrder = btnViewOrder;
        this.btnnext = btnnext;
        this.btnseback = btnseback;
        this.btnsummary = btnsummary;
        this.imgAdd = imgAdd;
        this.pager = pager;
        this.spin1 = spin1;
        this.tabs = tabs;
        this.txtOrder = txtOrder;
        this.txtOrderdate = txtOrderdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderCsdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentOrderCsdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops inflate from attaching, so it returns the inflated root rather than parent,
        // while parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_order_csd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of fragment_order_csd; the ten lookups run first and
     * the cast comes last.
     */
    @NonNull
    public static FragmentOrderCsdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_view_order;
            Button btnViewOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnViewOrder == null) {
                break missingId;
            }

            id = R.id.btnnext;
            Button btnnext = ViewBindings.findChildViewById(rootView, id);
            if (btnnext == null) {
                break missingId;
            }

            id = R.id.btnseback;
            Button btnseback = ViewBindings.findChildViewById(rootView, id);
            if (btnseback == null) {
                break missingId;
            }

            id = R.id.btnsummary;
            Button btnsummary = ViewBindings.findChildViewById(rootView, id);
            if (btnsummary == null) {
                break missingId;
            }

            id = R.id.img_add;
            ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgAdd == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.spin1;
            Spinner spin1 = ViewBindings.findChildViewById(rootView, id);
            if (spin1 == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.txtOrder;
            EditText txtOrder = ViewBindings.findChildViewById(rootView, id);
            if (txtOrder == null) {
                break missingId;
            }

            id = R.id.txtOrderdate;
            TextView txtOrderdate = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderdate == null) {
                break missingId;
            }

            // Argument order must match the constructor; the four Buttons share a type, so
            // swapping two would compile and bind the wrong views.
            return new FragmentOrderCsdBinding((LinearLayout) rootView, btnViewOrder, btnnext,
                    btnseback, btnsummary, imgAdd, pager, spin1, tabs, txtOrder, txtOrderdate);
        }
        // For example, a missing first view reports "com.eldatec.smart:id/btn_view_order".
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers of inflate and bind see it without a throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
