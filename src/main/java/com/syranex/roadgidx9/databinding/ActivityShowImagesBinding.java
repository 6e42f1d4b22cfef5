/*
 * Gives typed access to the ImageView, TextView and ViewPager of the activity_show_images layout
 * and holds the static inflate and bind factories for it. All inflate paths end in
 * ViewDataBinding.inflateInternal with R.layout.activity_show_images, while bind attaches to a
 * tree that already exists. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor just stores the three views a subclass
 * supplies.
 */
package com.syranex.roadgidx9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;

import androidx.viewpager.widget.ViewPager;

public abstract class ActivityShowImagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView showPhotosBackIv;

  @NonNull
  public final TextView showPhotosNum;

  @NonNull
  public final ViewPager showPhotosVp;

  /**
   * The argument order is image, text, pager, which differs from the order the ids are mapped in,
   * so callers must follow this signature rather than slot numbers.
   */
  protected ActivityShowImagesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView showPhotosBackIv, TextView showPhotosNum, ViewPager showPhotosVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showPhotosBackIv = showPhotosBackIv;
    this.showPhotosNum = showPhotosNum;
    this.showPhotosVp = showPhotosVp;
  }

  /**
   * Passes root and attachToRoot straight through; with attachToRoot false, root only supplies
   * layout parameters and is not changed.
   */
  @NonNull
  public static ActivityShowImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowImagesBinding>inflateInternal(inflater, R.layout.activity_show_images, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShowImagesBinding>inflateInternal(inflater, R.layout.activity_show_images, null, false, component);
  }

  /**
   * Uses the default component to wrap a view that was already inflated from activity_show_images.
   */
  public static ActivityShowImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowImagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShowImagesBinding)bind(component, view, R.layout.activity_show_images);
  }
}
