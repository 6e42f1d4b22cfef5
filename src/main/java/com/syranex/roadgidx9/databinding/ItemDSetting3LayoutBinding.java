/*
 * Abstract binding for R.layout.item_d_setting3_layout that holds a SeekBar, sb, and a TextView,
 * tvEv, as final fields. The constructor takes the SeekBar first, whatever slot a subclass located
 * it in. All inflate and bind overloads pass that layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. They default the component to DataBindingUtil.getDefaultComponent() when
 * it is omitted.
 */
package com.syranex.roadgidx9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;

public abstract class ItemDSetting3LayoutBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar sb;

  @NonNull
  public final TextView tvEv;

  /**
   * The order is sb then tvEv. Subclasses must match it even if their slots run the other way.
   */
  protected ItemDSetting3LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SeekBar sb, TextView tvEv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sb = sb;
    this.tvEv = tvEv;
  }

  @NonNull
  public static ItemDSetting3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDSetting3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the views are not added to
    // it.
    return ViewDataBinding.<ItemDSetting3LayoutBinding>inflateInternal(inflater, R.layout.item_d_setting3_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDSetting3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDSetting3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root has no container layout
    // parameters.
    return ViewDataBinding.<ItemDSetting3LayoutBinding>inflateInternal(inflater, R.layout.item_d_setting3_layout, null, false, component);
  }

  public static ItemDSetting3LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDSetting3LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from item_d_setting3_layout.
    return (ItemDSetting3LayoutBinding)bind(component, view, R.layout.item_d_setting3_layout);
  }
}
