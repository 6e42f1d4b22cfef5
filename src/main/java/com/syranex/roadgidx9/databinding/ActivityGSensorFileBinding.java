/*
 * Gives typed access to the RecyclerView and empty-state LinearLayout of activity_g_sensor_file.
 * Its static factories inflate the layout or wrap an existing view of it. Each factory lacking a
 * component uses DataBindingUtil's default. All of them call inflateInternal or bind with the
 * layout id and cast the result to this type.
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

import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityGSensorFileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rv;

  /**
   * The two views come from the concrete subclass. _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  protected ActivityGSensorFileBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llEmpty, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rv = rv;
  }

  @NonNull
  public static ActivityGSensorFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the deprecated four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGSensorFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGSensorFileBinding>inflateInternal(inflater, R.layout.activity_g_sensor_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGSensorFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload below, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGSensorFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGSensorFileBinding>inflateInternal(inflater, R.layout.activity_g_sensor_file, null, false, component);
  }

  public static ActivityGSensorFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGSensorFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The component may be null. The result is cast to this type on the assumption that the view
    // came from activity_g_sensor_file.
    return (ActivityGSensorFileBinding)bind(component, view, R.layout.activity_g_sensor_file);
  }
}
