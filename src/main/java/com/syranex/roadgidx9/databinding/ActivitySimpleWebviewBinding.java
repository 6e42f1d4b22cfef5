/*
 * Wraps the activity_simple_webview layout, whose only id-bearing view is a WebView kept in a
 * final field, and provides the static factories that create the binding. Inflate overloads
 * converge on ViewDataBinding.inflateInternal with R.layout.activity_simple_webview, and bind
 * overloads wrap an existing tree. Overloads without a component take
 * DataBindingUtil.getDefaultComponent().
 */
package com.syranex.roadgidx9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;

public abstract class ActivitySimpleWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView wv;

  /**
   * Keeps the view it receives; the subclass supplies it from mapped slot 1.
   */
  protected ActivitySimpleWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wv = wv;
  }

  @NonNull
  public static ActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleWebviewBinding>inflateInternal(inflater, R.layout.activity_simple_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and no attaching, the returned root is left for the caller to place.
   */
  @NonNull
  @Deprecated
  public static ActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleWebviewBinding>inflateInternal(inflater, R.layout.activity_simple_webview, null, false, component);
  }

  public static ActivitySimpleWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts what the superclass bind returns for R.layout.activity_simple_webview to this type.
   */
  @Deprecated
  public static ActivitySimpleWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySimpleWebviewBinding)bind(component, view, R.layout.activity_simple_webview);
  }
}
