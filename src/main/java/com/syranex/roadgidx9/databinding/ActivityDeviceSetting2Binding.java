/*
 * Exposes the single RecyclerView of the second device-setting layout as a final field. Static
 * factories inflate R.layout.activity_device_setting2 through inflateInternal or bind an existing
 * view. The overloads that omit a component pass DataBindingUtil's default one. The concrete
 * subclass passes the RecyclerView, already cast, to the protected constructor.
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

import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDeviceSetting2Binding extends ViewDataBinding {
  /**
   * The list view is fixed once the binding is built, so callers configure its adapter and layout
   * manager on this field.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * The subclass must supply a RecyclerView found in the inflated tree.
   */
  protected ActivityDeviceSetting2Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static ActivityDeviceSetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. attachToRoot controls whether the new view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceSetting2Binding>inflateInternal(inflater, R.layout.activity_device_setting2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceSetting2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null with false gives a detached view without parent layout params.
    return ViewDataBinding.<ActivityDeviceSetting2Binding>inflateInternal(inflater, R.layout.activity_device_setting2, null, false, component);
  }

  public static ActivityDeviceSetting2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceSetting2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from activity_device_setting2.
    return (ActivityDeviceSetting2Binding)bind(component, view, R.layout.activity_device_setting2);
  }
}
