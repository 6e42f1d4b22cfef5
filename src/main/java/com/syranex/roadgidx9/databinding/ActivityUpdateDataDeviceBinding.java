/*
 * Creates the binding for activity_update_data_device, whose binding exposes no views beyond the
 * root. The inflate overloads without a component forward to those that take one, supplying
 * DataBindingUtil's default, and those pass the layout id to inflateInternal. bind wraps a view
 * already inflated from this layout. The protected constructor only hands the root and the field
 * count to ViewDataBinding.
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

public abstract class ActivityUpdateDataDeviceBinding extends ViewDataBinding {
  protected ActivityUpdateDataDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityUpdateDataDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateDataDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root. When it is false, root is
    // used only for layout params.
    return ViewDataBinding.<ActivityUpdateDataDeviceBinding>inflateInternal(inflater, R.layout.activity_update_data_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateDataDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateDataDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root stays unattached and takes no layout params from a parent.
    return ViewDataBinding.<ActivityUpdateDataDeviceBinding>inflateInternal(inflater, R.layout.activity_update_data_device, null, false, component);
  }

  public static ActivityUpdateDataDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateDataDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding for this layout id and view; the cast narrows it to this
    // type.
    return (ActivityUpdateDataDeviceBinding)bind(component, view, R.layout.activity_update_data_device);
  }
}
