/*
 * Abstract binding for R.layout.item_d_setting1_layout that holds its two TextViews, tvMsg and
 * tvTitle, as final fields. The constructor takes them in that order, message first, whatever
 * slots a subclass found them in. Every inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. Calls without a
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemDSetting1LayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order is tvMsg then tvTitle. Subclasses must pass the views in this order, not
   * in the order of their slots.
   */
  protected ItemDSetting1LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMsg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDSetting1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDSetting1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new views stay detached.
    return ViewDataBinding.<ItemDSetting1LayoutBinding>inflateInternal(inflater, R.layout.item_d_setting1_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDSetting1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDSetting1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root has no container layout
    // parameters.
    return ViewDataBinding.<ItemDSetting1LayoutBinding>inflateInternal(inflater, R.layout.item_d_setting1_layout, null, false, component);
  }

  public static ItemDSetting1LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDSetting1LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast expects a view from item_d_setting1_layout.
    return (ItemDSetting1LayoutBinding)bind(component, view, R.layout.item_d_setting1_layout);
  }
}
