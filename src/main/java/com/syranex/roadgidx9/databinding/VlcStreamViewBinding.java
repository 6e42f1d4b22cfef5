/*
 * Declares the typed view holder for the vlc_stream_view layout: thirteen final view references
 * filled once through the protected constructor, plus static factories. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and the non-deprecated ones supply
 * DataBindingUtil's default component. bind wraps an already inflated view through the base
 * class's bind and casts the result to this type. The concrete VlcStreamViewBindingImpl maps the
 * found views into the constructor arguments, so the field set and parameter order must stay in
 * step with it.
 */
package com.syranex.roadgidx9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;

import org.videolan.libvlc.util.VLCVideoLayout;

public abstract class VlcStreamViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioStateBtn;

  @NonNull
  public final TextView deviceTimeTv;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final ImageView ivBlurOverlay;

  @NonNull
  public final ImageView ivFR;

  @NonNull
  public final FrameLayout noDeviceView;

  @NonNull
  public final FrameLayout noPlay;

  @NonNull
  public final ImageView noSdcardIv;

  @NonNull
  public final TextView playBtn;

  @NonNull
  public final ImageView rbRec;

  @NonNull
  public final TextView recordingView;

  /**
   * Root of the layout: the Impl constructor fills it from bindings[0], the slot it treats as the
   * root RelativeLayout.
   */
  @NonNull
  public final RelativeLayout videoRootView;

  @NonNull
  public final VLCVideoLayout vlcVideoLayout;

  /**
   * Passes component, root and local field count to ViewDataBinding, then stores each view; the
   * arguments are positional, so swapping two same-typed views (for example two ImageViews) would
   * still compile and bind the wrong view.
   */
  protected VlcStreamViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioStateBtn, TextView deviceTimeTv, ImageView fullScreen,
      ImageView ivBlurOverlay, ImageView ivFR, FrameLayout noDeviceView, FrameLayout noPlay,
      ImageView noSdcardIv, TextView playBtn, ImageView rbRec, TextView recordingView,
      RelativeLayout videoRootView, VLCVideoLayout vlcVideoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioStateBtn = audioStateBtn;
    this.deviceTimeTv = deviceTimeTv;
    this.fullScreen = fullScreen;
    this.ivBlurOverlay = ivBlurOverlay;
    this.ivFR = ivFR;
    this.noDeviceView = noDeviceView;
    this.noPlay = noPlay;
    this.noSdcardIv = noSdcardIv;
    this.playBtn = playBtn;
    this.rbRec = rbRec;
    this.recordingView = recordingView;
    this.videoRootView = videoRootView;
    this.vlcVideoLayout = vlcVideoLayout;
  }

  @NonNull
  public static VlcStreamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VlcStreamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VlcStreamViewBinding>inflateInternal(inflater, R.layout.vlc_stream_view, root, attachToRoot, component);
  }

  @NonNull
  public static VlcStreamViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the binding's root into
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VlcStreamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VlcStreamViewBinding>inflateInternal(inflater, R.layout.vlc_stream_view, null, false, component);
  }

  public static VlcStreamViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VlcStreamViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (VlcStreamViewBinding)bind(component, view, R.layout.vlc_stream_view);
  }
}
