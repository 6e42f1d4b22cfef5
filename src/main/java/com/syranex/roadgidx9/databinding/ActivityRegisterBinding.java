/*
 * Exposes the three EditText fields and the TextView of the activity_register layout and provides
 * the static inflate and bind factories for that layout. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.activity_register, and the bind overloads wrap a
 * view inflated elsewhere. Every overload lacking a component argument supplies
 * DataBindingUtil.getDefaultComponent(). A subclass passes the looked-up views to the constructor,
 * which keeps them in final fields.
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

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final EditText edtUserPwd;

  @NonNull
  public final EditText edtUserPwd2;

  @NonNull
  public final TextView tvRegister;

  /**
   * Assigns views strictly by position, so swapping two EditText arguments would still compile and
   * would swap edtUserPwd and edtUserPwd2, because they share a type.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtUserName, EditText edtUserPwd, EditText edtUserPwd2, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtUserName = edtUserName;
    this.edtUserPwd = edtUserPwd;
    this.edtUserPwd2 = edtUserPwd2;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and never attaches, leaving placement of the returned root to the caller.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the binding up by R.layout.activity_register and casts the result to this type.
   */
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
