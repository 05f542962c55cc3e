/*
 * Implements the plus/minus binding by keeping a bitmask of which variables changed, then applying
 * only the affected view updates when the rebind runs. Each setter stores its value, sets its bit,
 * notifies its numeric property id and requests a rebind. executeBindings snapshots and clears the
 * mask under the lock before acting. Three listener objects, created once in the constructor,
 * route minus clicks, plus clicks and text edits back through a source id to the two
 * _internalCallback methods. Those methods forward each event with the current sales, position and
 * tag to the item-click handler.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlusMinusLayoutBindingImpl extends PlusMinusLayoutBinding implements com.eldatec.smart.generated.callback.AfterTextChanged.Listener, com.eldatec.smart.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public PlusMinusLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views into an array: index 0 the root LinearLayout, then the
        // minus button, the value field and the add button, matching the casts in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlusMinusLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.btnminus.setTag(null);
        this.etvalue.setTag(null);
        this.ivAdd.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new com.eldatec.smart.generated.callback.AfterTextChanged(this, 2);
        this.mCallback3 = new com.eldatec.smart.generated.callback.OnClickListener(this, 3);
        this.mCallback1 = new com.eldatec.smart.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x20 set, so the first rebind attaches the three listeners and writes
        // the initial text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 lies above the five variable bits in the flag mapping; it forces a full
                // rebind, since both checks in executeBindings include it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, even a sales or position change that updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (68 == variableId) {
            setSales((com.eldatec.smart.smart.data.model.SMSalesMaster) variable);
        }
        else if (64 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (93 == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setItemclick((com.eldatec.smart.smart.ui.order.ui.ordersummary.OrderItemClick) variable);
        }
        else if (82 == variableId) {
            setTag((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSales(@Nullable com.eldatec.smart.smart.data.model.SMSalesMaster Sales) {
        // Stored before the lock, so the callbacks, which read mSales directly, see the new sales
        // at once, even before the rebind runs.
        this.mSales = Sales;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setItemclick(@Nullable com.eldatec.smart.smart.ui.order.ui.ordersummary.OrderItemClick Itemclick) {
        this.mItemclick = Itemclick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setTag(@Nullable java.lang.String Tag) {
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask in one locked step means a setter running meanwhile
            // sets its bit again for the next rebind instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldatec.smart.smart.data.model.SMSalesMaster sales = mSales;
        java.lang.Integer position = mPosition;
        java.lang.String value = mValue;
        com.eldatec.smart.smart.ui.order.ui.ordersummary.OrderItemClick itemclick = mItemclick;
        java.lang.String Tag = mTag;

        if ((dirtyFlags & 0x20L) != 0) {
            this.btnminus.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etvalue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback2, (androidx.databinding.InverseBindingListener)null);
            this.ivAdd.setOnClickListener(mCallback3);
        }
        // 0x24 combines the value bit with the full-rebind bit. Example: setValue("3") leaves mask
        // 0x4, so only setText runs with "3"; setSales alone leaves 0x1, and neither branch runs.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etvalue, value);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // itemclick
        com.eldatec.smart.smart.ui.order.ui.ordersummary.OrderItemClick itemclick = mItemclick;
        // sales
        com.eldatec.smart.smart.data.model.SMSalesMaster sales = mSales;
        // position
        java.lang.Integer position = mPosition;

        // A null handler drops the edit; otherwise the Editable is passed through with the sales
        // and position, and sourceId is not checked.
        if(itemclick!= null){
            itemclick.onTextChange(sales, position, callbackArg_0);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemclick
        com.eldatec.smart.smart.ui.order.ui.ordersummary.OrderItemClick itemclick = mItemclick;
        // sales
        com.eldatec.smart.smart.data.model.SMSalesMaster sales = mSales;
        // Tag
        java.lang.String Tag = mTag;
        // position
        java.lang.Integer position = mPosition;
        // itemclick != null
        boolean itemclickJavaLangObjectNull = false;



        // Source 1 is the minus button and 3 the add button, as wired in the constructor; any
        // other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // itemclick != null
                itemclickJavaLangObjectNull = (itemclick) != (null);
                if (itemclickJavaLangObjectNull) {


                    itemclick.onMinusClick(Tag, sales, position);
                }
                break;
            }
            case 3: {
                // itemclick != null
                itemclickJavaLangObjectNull = (itemclick) != (null);
                if (itemclickJavaLangObjectNull) {


                    itemclick.onPlusClick(Tag, sales, position);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never trigger a
        // rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sales
        flag 1 (0x2L): position
        flag 2 (0x4L): value
        flag 3 (0x8L): itemclick
        flag 4 (0x10L): Tag
    flag mapping end*/
}
