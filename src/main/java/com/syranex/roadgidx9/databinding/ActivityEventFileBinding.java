/*
 * Holds the RecyclerView and empty-state LinearLayout found in activity_event_file as final
 * fields. It offers static ways to create the binding by inflation or by wrapping an existing
 * view. Overloads without a component use DataBindingUtil's default one. All of them reach
 * ViewDataBinding.inflateInternal or bind with this layout's id, and the result is cast to this
 * type.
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

public abstract class ActivityEventFileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rv;

  /**
   * The views are resolved by the concrete subclass and are stored once. Callers read them
   * directly and never look them up by id.
   */
  protected ActivityEventFileBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llEmpty, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rv = rv;
  }

  @NonNull
  public static ActivityEventFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root. Otherwise root only supplies
    // layout params for the inflated top view.
    return ViewDataBinding.<ActivityEventFileBinding>inflateInternal(inflater, R.layout.activity_event_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the caller must attach the returned root itself, for example through
    // setContentView.
    return ViewDataBinding.<ActivityEventFileBinding>inflateInternal(inflater, R.layout.activity_event_file, null, false, component);
  }

  public static ActivityEventFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding built for activity_event_file.
    return (ActivityEventFileBinding)bind(component, view, R.layout.activity_event_file);
  }
}
