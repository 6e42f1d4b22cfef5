/*
 * Abstract binding for R.layout.item_d_setting0_layout that exposes no views of its own, only the
 * root through ViewDataBinding. All inflate and bind overloads pass that layout id on to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. They supply
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.syranex.roadgidx9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;

public abstract class ItemDSetting0LayoutBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, because the layout has no views with ids that need fields.
   */
  protected ItemDSetting0LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDSetting0LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDSetting0LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The views are attached to root only when attachToRoot is true. Otherwise root just supplies
    // layout parameters.
    return ViewDataBinding.<ItemDSetting0LayoutBinding>inflateInternal(inflater, R.layout.item_d_setting0_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDSetting0LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDSetting0LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root is returned without container
    // layout parameters.
    return ViewDataBinding.<ItemDSetting0LayoutBinding>inflateInternal(inflater, R.layout.item_d_setting0_layout, null, false, component);
  }

  public static ItemDSetting0LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDSetting0LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_d_setting0_layout.
    return (ItemDSetting0LayoutBinding)bind(component, view, R.layout.item_d_setting0_layout);
  }
}
