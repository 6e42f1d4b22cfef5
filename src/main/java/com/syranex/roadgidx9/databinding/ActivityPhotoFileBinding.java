/*
 * Gives typed access to the activity_photo_file layout's RecyclerView and its LinearLayout
 * llEmpty. The inflate and bind methods hand R.layout.activity_photo_file to the data binding
 * library. The library constructs the concrete subclass, which finds both views and passes them to
 * the protected constructor.
 */
package com.syranex.roadgidx9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPhotoFileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rv;

  /**
   * Takes llEmpty before rv; the subclass must cast its slots in this order.
   */
  protected ActivityPhotoFileBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llEmpty, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rv = rv;
  }

  @NonNull
  public static ActivityPhotoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_photo_file under root and attaches the tree only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityPhotoFileBinding>inflateInternal(inflater, R.layout.activity_photo_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching yields a root view that has no parent.
    return ViewDataBinding.<ActivityPhotoFileBinding>inflateInternal(inflater, R.layout.activity_photo_file, null, false, component);
  }

  public static ActivityPhotoFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_photo_file; the cast assumes that
    // layout.
    return (ActivityPhotoFileBinding)bind(component, view, R.layout.activity_photo_file);
  }
}
