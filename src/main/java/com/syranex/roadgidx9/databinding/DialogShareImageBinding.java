/*
 * Gives typed access to the close, save and save-to-album text views of dialog_share_image, and
 * creates its binding. Inflate overloads without a component fill in DataBindingUtil's default and
 * reach inflateInternal with this layout's id. bind wraps an already inflated view. The subclass
 * looks up the three views and passes them to the protected constructor in the order tvClose,
 * tvSave, tvSaveToAlbum.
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

public abstract class DialogShareImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveToAlbum;

  /**
   * Fields are set once here. The argument order differs from the slot numbers the subclass maps
   * the views into.
   */
  protected DialogShareImageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvClose, TextView tvSave, TextView tvSaveToAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
    this.tvSave = tvSave;
    this.tvSaveToAlbum = tvSaveToAlbum;
  }

  @NonNull
  public static DialogShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareImageBinding>inflateInternal(inflater, R.layout.dialog_share_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the same inflateInternal call as inflate(inflater, null, false) would: no parent,
    // and nothing attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShareImageBinding>inflateInternal(inflater, R.layout.dialog_share_image, null, false, component);
  }

  public static DialogShareImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the component, view and layout id to the library, which returns the binding for that
    // view; the cast narrows it to this type.
    return (DialogShareImageBinding)bind(component, view, R.layout.dialog_share_image);
  }
}
