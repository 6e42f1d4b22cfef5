/*
 * Gives typed access to the fragment_forder layout: a title TextView and seven LinearLayout rows.
 * Callers get an instance by inflating the layout, alone or into a parent, or by binding to an
 * already inflated tree. They then reach the rows directly through the public final fields. All
 * paths go through ViewDataBinding with R.layout.fragment_forder, falling back to
 * DataBindingUtil's default component when none is given.
 */
package com.syranex.roadgidx9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;

public abstract class FragmentForderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDvr;

  @NonNull
  public final LinearLayout llEventFile;

  @NonNull
  public final LinearLayout llGSensor;

  @NonNull
  public final LinearLayout llLocalPhoto;

  @NonNull
  public final LinearLayout llLocalVideo;

  @NonNull
  public final LinearLayout llPhotoFile;

  @NonNull
  public final LinearLayout llVideoFile;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in alphabetical field order, not layout order; the subclass is responsible
   * for pairing each view with its parameter.
   */
  protected FragmentForderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llDvr, LinearLayout llEventFile, LinearLayout llGSensor, LinearLayout llLocalPhoto, LinearLayout llLocalVideo, LinearLayout llPhotoFile, LinearLayout llVideoFile, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDvr = llDvr;
    this.llEventFile = llEventFile;
    this.llGSensor = llGSensor;
    this.llLocalPhoto = llLocalPhoto;
    this.llLocalVideo = llLocalVideo;
    this.llPhotoFile = llPhotoFile;
    this.llVideoFile = llVideoFile;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentForderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root may be null, in which case attachToRoot has no
    // parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForderBinding>inflateInternal(inflater, R.layout.fragment_forder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return ViewDataBinding.<FragmentForderBinding>inflateInternal(inflater, R.layout.fragment_forder, null, false, component);
  }

  public static FragmentForderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing tree of fragment_forder views and casts the binding to this type.
    return (FragmentForderBinding)bind(component, view, R.layout.fragment_forder);
  }
}
