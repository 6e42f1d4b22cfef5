/*
 * Gives typed access to the tvCancel, tvContent and tvSure text views of dialog_tishi2_layout, and
 * creates its binding. Inflate overloads without a component fill in DataBindingUtil's default and
 * reach inflateInternal with this layout's id. bind wraps a view already inflated from this
 * layout. The subclass looks up the three views and passes them to the protected constructor,
 * which sets the final fields once.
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

public abstract class DialogTishi2LayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  /**
   * Arguments arrive in name order (tvCancel, tvContent, tvSure). This differs from the slot order
   * the subclass maps the views into.
   */
  protected DialogTishi2LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvContent, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogTishi2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTishi2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root. When it is false, root is
    // used only for layout params.
    return ViewDataBinding.<DialogTishi2LayoutBinding>inflateInternal(inflater, R.layout.dialog_tishi2_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTishi2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTishi2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached.
    return ViewDataBinding.<DialogTishi2LayoutBinding>inflateInternal(inflater, R.layout.dialog_tishi2_layout, null, false, component);
  }

  public static DialogTishi2LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTishi2LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding for this view and layout id; the cast narrows it to this
    // type.
    return (DialogTishi2LayoutBinding)bind(component, view, R.layout.dialog_tishi2_layout);
  }
}
