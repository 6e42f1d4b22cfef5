/*
 * Holds the widgets of the device-information layout as final fields: ten text views and five
 * plain View fields. Static factories produce the binding. The inflate overloads inflate
 * R.layout.activity_device_information through inflateInternal, and bind wraps an existing view,
 * with DataBindingUtil's default component filled in when none is given. The subclass casts the
 * views and passes them through the protected constructor, so screen code can read or update each
 * field directly instead of finding views by id.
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

public abstract class ActivityDeviceInformationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFindDevice;

  @NonNull
  public final TextView tvRadar;

  @NonNull
  public final TextView tvResource;

  @NonNull
  public final TextView tvSdFree;

  @NonNull
  public final TextView tvSdTotal;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWifiName;

  /**
   * The five v-prefixed fields are typed only as View, so no text or widget-specific calls are
   * available on them without a cast.
   */
  @NonNull
  public final View vLineAudio;

  @NonNull
  public final View vLineRadar;

  @NonNull
  public final View vLineResource;

  @NonNull
  public final View vLineSdFree;

  @NonNull
  public final View vLineSdTotal;

  /**
   * The fifteen view parameters come in field order: the ten TextViews first and then the five
   * Views. The subclass must pass them in this order. For example, tv_version's slot comes ninth,
   * after the other text fields that sort before it.
   */
  protected ActivityDeviceInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAudio, TextView tvData, TextView tvDate, TextView tvFindDevice, TextView tvRadar, TextView tvResource, TextView tvSdFree, TextView tvSdTotal, TextView tvVersion, TextView tvWifiName, View vLineAudio, View vLineRadar, View vLineResource, View vLineSdFree, View vLineSdTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAudio = tvAudio;
    this.tvData = tvData;
    this.tvDate = tvDate;
    this.tvFindDevice = tvFindDevice;
    this.tvRadar = tvRadar;
    this.tvResource = tvResource;
    this.tvSdFree = tvSdFree;
    this.tvSdTotal = tvSdTotal;
    this.tvVersion = tvVersion;
    this.tvWifiName = tvWifiName;
    this.vLineAudio = vLineAudio;
    this.vLineRadar = vLineRadar;
    this.vLineResource = vLineResource;
    this.vLineSdFree = vLineSdFree;
    this.vLineSdTotal = vLineSdTotal;
  }

  @NonNull
  public static ActivityDeviceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The returned root is added to the given root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses this layout id so that inflateInternal builds the matching binding type.
    return ViewDataBinding.<ActivityDeviceInformationBinding>inflateInternal(inflater, R.layout.activity_device_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the shorter overloads always inflate a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the view is not attached and gets no parent layout params.
    return ViewDataBinding.<ActivityDeviceInformationBinding>inflateInternal(inflater, R.layout.activity_device_information, null, false, component);
  }

  public static ActivityDeviceInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from activity_device_information. The
    // layout id passed to the base bind selects the matching type.
    return (ActivityDeviceInformationBinding)bind(component, view, R.layout.activity_device_information);
  }
}
