/*
 * Concrete binding for content_message_detail. setVariable stores nothing and executeBindings
 * writes nothing to views, so its work is placing the layout's views into the fields and keeping
 * the dirty-flag bookkeeping the base class expects. The public constructor asks mapBindings to
 * fill a 27-slot array, with sViewsWithIds fixing each id'd view's slot. The private constructor
 * then casts those slots into the superclass fields. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock: invalidation sets it and execution
 * clears it.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class ContentMessageDetailBindingImpl extends ContentMessageDetailBinding {

    /**
     * Null, so mapBindings handles no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, 1 through 26, leaving slot 0 for
        // the root; that gives the 27 slots requested below. For example, R.id.btn_date maps to
        // 23, and bindings[23] is cast to AppCompatImageView and passed as btnDate.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.batch_details_header_cardview, 1);
        sViewsWithIds.put(R.id.llcontent, 2);
        sViewsWithIds.put(R.id.message_title, 3);
        sViewsWithIds.put(R.id.message_image, 4);
        sViewsWithIds.put(R.id.webview, 5);
        sViewsWithIds.put(R.id.message_description, 6);
        sViewsWithIds.put(R.id.txtMesageFooter, 7);
        sViewsWithIds.put(R.id.ll_input, 8);
        sViewsWithIds.put(R.id.tv_description, 9);
        sViewsWithIds.put(R.id.ll_buttons, 10);
        sViewsWithIds.put(R.id.ll_text, 11);
        sViewsWithIds.put(R.id.edt_text, 12);
        sViewsWithIds.put(R.id.btn_send_text, 13);
        sViewsWithIds.put(R.id.ll_numeric, 14);
        sViewsWithIds.put(R.id.edt_numeric, 15);
        sViewsWithIds.put(R.id.btn_send_numeric, 16);
        sViewsWithIds.put(R.id.rg_thumbs, 17);
        sViewsWithIds.put(R.id.thumbs_like, 18);
        sViewsWithIds.put(R.id.thumbs_dis_like, 19);
        sViewsWithIds.put(R.id.ll_date, 20);
        sViewsWithIds.put(R.id.cl_date_container, 21);
        sViewsWithIds.put(R.id.vw, 22);
        sViewsWithIds.put(R.id.btn_date, 23);
        sViewsWithIds.put(R.id.txt_selected_date, 24);
        sViewsWithIds.put(R.id.btn_send_date, 25);
        sViewsWithIds.put(R.id.progressBar, 26);
    }

    public ContentMessageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the delegated constructor, so the array is complete when the
        // private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ContentMessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 local fields means no objects are observed, which matches onFieldChange
        // returning false. Arguments follow the superclass parameter order, not slot order, which
        // is why the indexes jump around.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.view.View) bindings[22]
            , (android.webkit.WebView) bindings[5]
            );
        // Clears the root layout's tag, then setRootTag associates root with this binding.
        this.batchAnswerDetailLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding sets; any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and reports true each time.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; there are no view values to write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. The field initializer runs after the super call, and the
     * constructor's invalidateAll then replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
