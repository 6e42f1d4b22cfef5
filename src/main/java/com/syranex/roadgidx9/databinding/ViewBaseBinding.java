/*
 * Gives typed access to the two views of the view_base layout through androidx data binding: a
 * TitleView and a FrameLayout that holds content. Callers build it by inflating the layout with an
 * inflate overload or by wrapping an inflated view with bind. The non-deprecated overloads pass
 * DataBindingUtil's default component to the deprecated ones, which name the layout id for
 * ViewDataBinding.
 */
package com.syranex.roadgidx9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;

import com.syranex.roadgidx9.view.TitleView;

public abstract class ViewBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TitleView title;

  /**
   * Stores both views in final fields once, so the binding stays tied to these views.
   */
  protected ViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContent, TitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.title = title;
  }

  @NonNull
  public static ViewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app registers one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<ViewBaseBinding>inflateInternal(inflater, R.layout.view_base, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view detached, so it has no container layout
    // parameters yet.
    return ViewDataBinding.<ViewBaseBinding>inflateInternal(inflater, R.layout.view_base, null, false, component);
  }

  public static ViewBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_base, because the layout id decides which
    // binding class is created.
    return (ViewBaseBinding)bind(component, view, R.layout.view_base);
  }
}
