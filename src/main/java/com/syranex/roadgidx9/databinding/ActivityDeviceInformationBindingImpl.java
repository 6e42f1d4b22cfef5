/*
 * Connects the device-information layout's tree to its fifteen fields. A static table places each
 * view id in a slot from 1 to 15, and the public constructor fills a sixteen-slot array by walking
 * the tree from the root. The private constructor casts the slots into the superclass's
 * alphabetical order, keeps the root LinearLayout, tags it and marks the binding dirty.
 * executeBindings only clears the dirty flag.
 */
package com.syranex.roadgidx9.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;

public class ActivityDeviceInformationBindingImpl extends ActivityDeviceInformationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers follow this listing, not the field names. For example, tv_version is
        // slot 1 and tv_find_device is slot 15.
        sViewsWithIds.put(R.id.tv_version, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_data, 3);
        sViewsWithIds.put(R.id.v_line_radar, 4);
        sViewsWithIds.put(R.id.tv_radar, 5);
        sViewsWithIds.put(R.id.v_line_audio, 6);
        sViewsWithIds.put(R.id.tv_audio, 7);
        sViewsWithIds.put(R.id.v_line_resource, 8);
        sViewsWithIds.put(R.id.tv_resource, 9);
        sViewsWithIds.put(R.id.tv_wifi_name, 10);
        sViewsWithIds.put(R.id.v_line_sd_total, 11);
        sViewsWithIds.put(R.id.tv_sd_total, 12);
        sViewsWithIds.put(R.id.v_line_sd_free, 13);
        sViewsWithIds.put(R.id.tv_sd_free, 14);
        sViewsWithIds.put(R.id.tv_find_device, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDeviceInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 is the root in slot 0 plus fifteen ids; a smaller size would drop the higher
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots to match the superclass parameters. tv_audio from slot 7
        // comes first, then tv_data from slot 3, and the five View arguments come from slots 6, 4,
        // 8, 13 and 11.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is reset before setRootTag attaches this binding, and invalidateAll then
        // requests the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is defined in the flag mapping, so a single bit marks the binding as
                // dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock that guards its writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable as set without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared. The fields keep whatever text the screen code sets on
            // them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
