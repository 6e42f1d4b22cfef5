/*
 * Holds typed references to the views of the fragment_car layout, a FrameLayout and three
 * TextViews, and offers factories that build an instance either by inflating that layout or by
 * attaching to a view tree that was inflated elsewhere. Every inflate and bind overload funnels
 * into ViewDataBinding with the layout id R.layout.fragment_car. Overloads without a component
 * argument substitute DataBindingUtil's default component.
 */
package com.syranex.roadgidx9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;

public abstract class FragmentCarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flVlc;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView llUpdataWifi;

  @NonNull
  public final TextView llUpdate;

  /**
   * Subclasses pass the views already located in the inflated tree; the fields are final, so these
   * references stay fixed for the life of the binding.
   */
  protected FragmentCarBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flVlc, TextView info, TextView llUpdataWifi, TextView llUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flVlc = flVlc;
    this.info = info;
    this.llUpdataWifi = llUpdataWifi;
    this.llUpdate = llUpdate;
  }

  @NonNull
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root, if given, only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCarBinding>inflateInternal(inflater, R.layout.fragment_car, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the returned root is detached and takes no layout params from
    // a container; the caller adds it to one itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCarBinding>inflateInternal(inflater, R.layout.fragment_car, null, false, component);
  }

  public static FragmentCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view tree against the fragment_car layout id; the cast assumes the
    // returned binding is of this class.
    return (FragmentCarBinding)bind(component, view, R.layout.fragment_car);
  }
}
