/*
 * Exposes the activity_net_config layout's views as typed fields: two EditTexts and the TextView
 * tvUpdata. The inflate and bind methods pass R.layout.activity_net_config to the data binding
 * library. The library builds the concrete subclass, which supplies the located views to the
 * protected constructor. The password field comes first in the parameter list, even though its
 * view id is mapped second.
 */
package com.syranex.roadgidx9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;

public abstract class ActivityNetConfigBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtWifiPwd;

  @NonNull
  public final EditText edtWifiSsid;

  @NonNull
  public final TextView tvUpdata;

  /**
   * The parameter order (password, SSID, tvUpdata) is the one the subclass must follow when
   * casting its slots.
   */
  protected ActivityNetConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtWifiPwd, EditText edtWifiSsid, TextView tvUpdata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtWifiPwd = edtWifiPwd;
    this.edtWifiSsid = edtWifiSsid;
    this.tvUpdata = tvUpdata;
  }

  @NonNull
  public static ActivityNetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_net_config under root, attaching the tree only when attachToRoot is true.
    return ViewDataBinding.<ActivityNetConfigBinding>inflateInternal(inflater, R.layout.activity_net_config, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with no attaching, so the returned root view has no parent.
    return ViewDataBinding.<ActivityNetConfigBinding>inflateInternal(inflater, R.layout.activity_net_config, null, false, component);
  }

  public static ActivityNetConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNetConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for a view inflated from activity_net_config; a view from another layout
    // fails the cast.
    return (ActivityNetConfigBinding)bind(component, view, R.layout.activity_net_config);
  }
}
