/*
 * Gives typed access to the fragment_mine layout: five LinearLayout rows, a TextView tvSize and a
 * plain View vRedPoint. Callers obtain the binding by inflating fragment_mine, alone or into a
 * parent, or by binding to an already inflated tree. They then reach the views through the public
 * final fields. Every factory ends in ViewDataBinding with R.layout.fragment_mine, using
 * DataBindingUtil's default component when none is supplied.
 */
package com.syranex.roadgidx9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llDeviceSetting;

  @NonNull
  public final LinearLayout llDeviceUpgrad;

  @NonNull
  public final LinearLayout llHelper;

  @NonNull
  public final TextView tvSize;

  /**
   * This field is typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vRedPoint;

  /**
   * Views arrive in alphabetical field order; the subclass must pair each one with the right slot.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAboutUs, LinearLayout llClear, LinearLayout llDeviceSetting, LinearLayout llDeviceUpgrad, LinearLayout llHelper, TextView tvSize, View vRedPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAboutUs = llAboutUs;
    this.llClear = llClear;
    this.llDeviceSetting = llDeviceSetting;
    this.llDeviceUpgrad = llDeviceUpgrad;
    this.llHelper = llHelper;
    this.tvSize = tvSize;
    this.vRedPoint = vRedPoint;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot then has nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is returned detached.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding obtained for this view; it must come from fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
