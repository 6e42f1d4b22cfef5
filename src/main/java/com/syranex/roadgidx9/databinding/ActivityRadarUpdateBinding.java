/*
 * Exposes the eight id-bearing views of the activity_radar_update layout as final fields and
 * supplies static factories that return a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_radar_update, and each bind overload
 * wraps a view tree that has already been inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores what it is given, so the
 * subclass chooses which mapped view fills each field.
 */
package com.syranex.roadgidx9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;

public abstract class ActivityRadarUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPbMsg;

  @NonNull
  public final TextView tvStart;

  /**
   * Views must arrive in this parameter order, since each is assigned to the field at the same
   * position; _localFieldCount is handed to the superclass unchanged.
   */
  protected ActivityRadarUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv, LinearLayout llStart, LinearLayout llUpdate, ProgressBar pb, TextView tvCancel, TextView tvNext, TextView tvPbMsg, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.llStart = llStart;
    this.llUpdate = llUpdate;
    this.pb = pb;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
    this.tvPbMsg = tvPbMsg;
    this.tvStart = tvStart;
  }

  /**
   * Passes root and attachToRoot through, so the new tree joins root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityRadarUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRadarUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRadarUpdateBinding>inflateInternal(inflater, R.layout.activity_radar_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRadarUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view to a hierarchy itself if it is to be shown.
   */
  @NonNull
  @Deprecated
  public static ActivityRadarUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRadarUpdateBinding>inflateInternal(inflater, R.layout.activity_radar_update, null, false, component);
  }

  public static ActivityRadarUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRadarUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRadarUpdateBinding)bind(component, view, R.layout.activity_radar_update);
  }
}
