/*
 * Gives typed access to the fragment_local_media_tab layout: a RecyclerView, a bottom
 * LinearLayout, two RelativeLayout rows and a CheckBox. Instances are made by inflating the layout
 * or by binding an existing tree. Every overload ends in ViewDataBinding with
 * R.layout.fragment_local_media_tab, and DataBindingUtil's default component is used when none is
 * passed.
 */
package com.syranex.roadgidx9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentLocalMediaTabBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlSelectedAll;

  @NonNull
  public final RecyclerView rv;

  /**
   * Parameters come in alphabetical field order; the subclass maps its slots onto them.
   */
  protected FragmentLocalMediaTabBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cb1, LinearLayout llBottom, RelativeLayout rlDelete, RelativeLayout rlSelectedAll, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb1 = cb1;
    this.llBottom = llBottom;
    this.rlDelete = rlDelete;
    this.rlSelectedAll = rlSelectedAll;
    this.rv = rv;
  }

  @NonNull
  public static FragmentLocalMediaTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only takes layout params
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalMediaTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocalMediaTabBinding>inflateInternal(inflater, R.layout.fragment_local_media_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocalMediaTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalMediaTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentLocalMediaTabBinding>inflateInternal(inflater, R.layout.fragment_local_media_tab, null, false, component);
  }

  public static FragmentLocalMediaTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocalMediaTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree using this layout id and casts the result to this type.
    return (FragmentLocalMediaTabBinding)bind(component, view, R.layout.fragment_local_media_tab);
  }
}
