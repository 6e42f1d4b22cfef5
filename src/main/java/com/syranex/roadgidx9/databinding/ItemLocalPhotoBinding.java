/*
 * Gives typed access to the two views of the item_local_photo layout, a check box and an image
 * view, through androidx data binding. Callers either inflate the layout with an inflate overload
 * or wrap a view that is already inflated with bind. The non-deprecated overloads pass
 * DataBindingUtil's default component to the deprecated ones, and only those hand the layout id to
 * ViewDataBinding.
 */
package com.syranex.roadgidx9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;

public abstract class ItemLocalPhotoBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView iv;

  /**
   * Keeps the view references in final fields, so a binding stays tied to the views it was built
   * with for its whole life.
   */
  protected ItemLocalPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cb, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.iv = iv;
  }

  @NonNull
  public static ItemLocalPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocalPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ItemLocalPhotoBinding>inflateInternal(inflater, R.layout.item_local_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocalPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocalPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the returned root view has no layout
    // parameters from a container until one adds it.
    return ViewDataBinding.<ItemLocalPhotoBinding>inflateInternal(inflater, R.layout.item_local_photo, null, false, component);
  }

  public static ItemLocalPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocalPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_local_photo, since the layout id picks
    // which binding class the library builds.
    return (ItemLocalPhotoBinding)bind(component, view, R.layout.item_local_photo);
  }
}
