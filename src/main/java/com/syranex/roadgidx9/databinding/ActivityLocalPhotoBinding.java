/*
 * Exposes two TextViews and a ViewPager from activity_local_photo as final fields. Static
 * factories either inflate that layout or bind a view already inflated from it. Each factory
 * without a component uses DataBindingUtil's default. All paths reach inflateInternal or bind with
 * this layout id and cast the result to this type.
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

import androidx.viewpager.widget.ViewPager;

public abstract class ActivityLocalPhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFrontRecord;

  @NonNull
  public final TextView tvLaterRecord;

  @NonNull
  public final ViewPager vp;

  /**
   * Receives the views the subclass resolved, in the order tvFrontRecord, tvLaterRecord, vp. Each
   * is stored once in its final field.
   */
  protected ActivityLocalPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFrontRecord, TextView tvLaterRecord, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFrontRecord = tvFrontRecord;
    this.tvLaterRecord = tvLaterRecord;
    this.vp = vp;
  }

  @NonNull
  public static ActivityLocalPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so root and attachToRoot
    // pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree is added to root. A null root gives the top view no parent
    // layout params.
    return ViewDataBinding.<ActivityLocalPhotoBinding>inflateInternal(inflater, R.layout.activity_local_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocalPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached here, so the caller must place the returned root view in a window or
    // parent itself.
    return ViewDataBinding.<ActivityLocalPhotoBinding>inflateInternal(inflater, R.layout.activity_local_photo, null, false, component);
  }

  public static ActivityLocalPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocalPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from activity_local_photo.
    return (ActivityLocalPhotoBinding)bind(component, view, R.layout.activity_local_photo);
  }
}
