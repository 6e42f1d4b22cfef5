/*
 * Concrete binding for vlc_stream_view with no variables and no observable fields, so here data
 * binding only locates views. The static table gives each view with an id a slot, mapBindings
 * fills a 13-element array from the inflated root, and the private constructor casts the slots
 * into the parent's fields. Dirty tracking is one long guarded by the instance lock: invalidateAll
 * sets it, hasPendingBindings tests it and executeBindings clears it without touching any view.
 */
package com.syranex.roadgidx9.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;

public class VlcStreamViewBindingImpl extends VlcStreamViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id maps to slot 0, because the constructor reads bindings[0] as the root
        // RelativeLayout; ids take slots 1 to 12, which is why mapBindings is given a size of 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vlcVideoLayout, 1);
        sViewsWithIds.put(R.id.iv_blur_overlay, 2);
        sViewsWithIds.put(R.id.no_device_view, 3);
        sViewsWithIds.put(R.id.play_btn, 4);
        sViewsWithIds.put(R.id.recording_view, 5);
        sViewsWithIds.put(R.id.rb_rec, 6);
        sViewsWithIds.put(R.id.no_sdcard_iv, 7);
        sViewsWithIds.put(R.id.device_time_tv, 8);
        sViewsWithIds.put(R.id.audio_state_btn, 9);
        sViewsWithIds.put(R.id.iv_f_r, 10);
        sViewsWithIds.put(R.id.full_screen, 11);
        sViewsWithIds.put(R.id.no_play, 12);
    }

    public VlcStreamViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VlcStreamViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the table above: R.id.audio_state_btn was given 9, so bindings[9]
        // becomes audioStateBtn; a wrong index either throws ClassCastException or quietly binds
        // the wrong view of the same type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (org.videolan.libvlc.util.VLCVideoLayout) bindings[1]
            );
        this.videoRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any variableId without storing anything, since this binding holds no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
