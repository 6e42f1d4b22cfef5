/*
 * Gives typed access to the four text views of the activity_updata_device_success layout and
 * creates that layout's binding. Each inflate overload without a component forwards to the
 * matching overload that takes one, passing DataBindingUtil's default component. Those overloads
 * call the library's inflateInternal with this layout's id. bind works the same way for a view
 * that is already inflated. The concrete subclass looks up the views and passes them to the
 * protected constructor, which sets the final fields once.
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

public abstract class ActivityUpdataDeviceSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNextMsg;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Each field is set once here. The arguments come in name order (tvMsg, tvNextMsg, tvSure,
   * tvVersionName), so a subclass passing its looked-up views must follow that order, not the
   * order in which it found them.
   */
  protected ActivityUpdataDeviceSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMsg, TextView tvNextMsg, TextView tvSure, TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
    this.tvNextMsg = tvNextMsg;
    this.tvSure = tvSure;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public static ActivityUpdataDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdataDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdataDeviceSuccessBinding>inflateInternal(inflater, R.layout.activity_updata_device_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdataDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdataDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityUpdataDeviceSuccessBinding>inflateInternal(inflater, R.layout.activity_updata_device_success, null, false, component);
  }

  public static ActivityUpdataDeviceSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdataDeviceSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the component, view and layout id to the library, which returns the binding for that
    // view; the cast narrows it to this type.
    return (ActivityUpdataDeviceSuccessBinding)bind(component, view, R.layout.activity_updata_device_success);
  }
}
