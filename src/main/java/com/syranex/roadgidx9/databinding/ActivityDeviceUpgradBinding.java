/*
 * Holds three LinearLayout fields of the device-upgrade layout as the targets screen code works
 * with. Static factories inflate R.layout.activity_device_upgrad through inflateInternal or bind
 * an existing view. The overloads without a component pass DataBindingUtil's default one. The
 * concrete subclass supplies the three casted layouts through the protected constructor.
 */
package com.syranex.roadgidx9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;

public abstract class ActivityDeviceUpgradBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDataUpdate;

  @NonNull
  public final LinearLayout llFirmwareUpdate;

  @NonNull
  public final LinearLayout llRadarUpdate;

  /**
   * The parameters follow field order (data, firmware, radar), and the subclass must pass the
   * layouts in that order. A swapped argument would wire the wrong row to a field without any
   * error.
   */
  protected ActivityDeviceUpgradBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llDataUpdate, LinearLayout llFirmwareUpdate, LinearLayout llRadarUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDataUpdate = llDataUpdate;
    this.llFirmwareUpdate = llFirmwareUpdate;
    this.llRadarUpdate = llRadarUpdate;
  }

  @NonNull
  public static ActivityDeviceUpgradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceUpgradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding that matches this layout id.
    return ViewDataBinding.<ActivityDeviceUpgradBinding>inflateInternal(inflater, R.layout.activity_device_upgrad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceUpgradBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceUpgradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the view stays detached and gets no parent layout
    // params.
    return ViewDataBinding.<ActivityDeviceUpgradBinding>inflateInternal(inflater, R.layout.activity_device_upgrad, null, false, component);
  }

  public static ActivityDeviceUpgradBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceUpgradBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_device_upgrad, whose layout id the
    // base bind uses to pick the binding type.
    return (ActivityDeviceUpgradBinding)bind(component, view, R.layout.activity_device_upgrad);
  }
}
