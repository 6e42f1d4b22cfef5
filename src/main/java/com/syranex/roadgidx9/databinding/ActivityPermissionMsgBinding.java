/*
 * Gives typed access to the two TextViews of the activity_permission_msg layout. Inflating a new
 * tree and binding an existing one both go through the data binding library with
 * R.layout.activity_permission_msg. The library creates the concrete subclass, which passes the
 * located views to the protected constructor with tvAgree first.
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

public abstract class ActivityPermissionMsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNoticeRead;

  /**
   * Receives the two views in field order: tvAgree first, then tvNoticeRead.
   */
  protected ActivityPermissionMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAgree, TextView tvNoticeRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvNoticeRead = tvNoticeRead;
  }

  @NonNull
  public static ActivityPermissionMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root; the tree becomes a child of root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityPermissionMsgBinding>inflateInternal(inflater, R.layout.activity_permission_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates against a null parent with attachToRoot false, returning a detached root view.
    return ViewDataBinding.<ActivityPermissionMsgBinding>inflateInternal(inflater, R.layout.activity_permission_msg, null, false, component);
  }

  public static ActivityPermissionMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view from activity_permission_msg; the cast relies on that layout.
    return (ActivityPermissionMsgBinding)bind(component, view, R.layout.activity_permission_msg);
  }
}
