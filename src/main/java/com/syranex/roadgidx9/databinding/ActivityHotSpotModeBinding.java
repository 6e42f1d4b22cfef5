/*
 * Holds a single TextView from activity_hot_spot_mode and provides static factories to inflate
 * that layout or bind to a view built from it. The overloads without a component use
 * DataBindingUtil's default. All creation ends in inflateInternal or bind with this layout id, and
 * the result is cast to this type.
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

public abstract class ActivityHotSpotModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNext;

  /**
   * The concrete subclass finds tvNext and passes it in. The field is final, so it keeps that
   * reference for the binding's lifetime.
   */
  protected ActivityHotSpotModeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityHotSpotModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both inflate the same
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotSpotModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHotSpotModeBinding>inflateInternal(inflater, R.layout.activity_hot_spot_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHotSpotModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotSpotModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityHotSpotModeBinding>inflateInternal(inflater, R.layout.activity_hot_spot_mode, null, false, component);
  }

  public static ActivityHotSpotModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotSpotModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_hot_spot_mode.
    return (ActivityHotSpotModeBinding)bind(component, view, R.layout.activity_hot_spot_mode);
  }
}
