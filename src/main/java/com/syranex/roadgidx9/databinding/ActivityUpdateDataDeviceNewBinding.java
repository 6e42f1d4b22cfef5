/*
 * Gives typed access to the progress bar and the message text view of
 * activity_update_data_device_new, and creates its binding. Inflate overloads without a component
 * fill in DataBindingUtil's default and reach inflateInternal with this layout's id. bind wraps a
 * view already inflated from this layout. The subclass looks up both views and hands them to the
 * protected constructor, which sets the final fields once.
 */
package com.syranex.roadgidx9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;

public abstract class ActivityUpdateDataDeviceNewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvPbMsg;

  /**
   * A subclass must pass the ProgressBar first and the TextView second to match this parameter
   * order.
   */
  protected ActivityUpdateDataDeviceNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar pb, TextView tvPbMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pb = pb;
    this.tvPbMsg = tvPbMsg;
  }

  @NonNull
  public static ActivityUpdateDataDeviceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateDataDeviceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to the given parent. When it is false,
    // the parent is used only for layout params.
    return ViewDataBinding.<ActivityUpdateDataDeviceNewBinding>inflateInternal(inflater, R.layout.activity_update_data_device_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateDataDeviceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateDataDeviceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Ends in the same inflateInternal call as inflate(inflater, null, false) would: no parent,
    // and nothing attached.
    return ViewDataBinding.<ActivityUpdateDataDeviceNewBinding>inflateInternal(inflater, R.layout.activity_update_data_device_new, null, false, component);
  }

  public static ActivityUpdateDataDeviceNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateDataDeviceNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpdateDataDeviceNewBinding)bind(component, view, R.layout.activity_update_data_device_new);
  }
}
