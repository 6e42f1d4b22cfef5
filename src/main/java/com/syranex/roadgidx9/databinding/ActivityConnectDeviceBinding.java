/*
 * Holds three text views of the connect-device layout as final fields. Static factories either
 * inflate that layout or bind a view that already exists. Each inflate overload ends in
 * inflateInternal with R.layout.activity_connect_device, and the shorter overloads fill in
 * DataBindingUtil's default component. The bind overloads take the same path, so callers reach the
 * widgets as fields instead of looking them up by id.
 */
package com.syranex.roadgidx9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;

public abstract class ActivityConnectDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConnectDeviceWifi;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvWifiName;

  /**
   * The subclass passes views that are already cast, and the fields are final, so they stay the
   * same for the whole life of the binding.
   */
  protected ActivityConnectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvConnectDeviceWifi, TextView tvNext, TextView tvWifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConnectDeviceWifi = tvConnectDeviceWifi;
    this.tvNext = tvNext;
    this.tvWifiName = tvWifiName;
  }

  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. attachToRoot decides whether the inflated view is added to
    // root or only uses it for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectDeviceBinding>inflateInternal(inflater, R.layout.activity_connect_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root that has no parent layout params.
    return ViewDataBinding.<ActivityConnectDeviceBinding>inflateInternal(inflater, R.layout.activity_connect_device, null, false, component);
  }

  public static ActivityConnectDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding type to build. The cast holds only if the
    // view came from activity_connect_device.
    return (ActivityConnectDeviceBinding)bind(component, view, R.layout.activity_connect_device);
  }
}
