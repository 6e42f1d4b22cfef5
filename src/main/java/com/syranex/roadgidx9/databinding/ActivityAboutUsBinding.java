/*
 * Typed access to the views of the activity_about_us layout. The six public fields hold views from
 * the layout and are filled once by the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view already inflated from
 * it. The overloads without a component pass DataBindingUtil.getDefaultComponent(); the
 * component-taking ones are deprecated.
 */
package com.syranex.roadgidx9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvVersion;

  /**
   * Called with the views already found; each field is stored once and, being final, never
   * changes.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLogo, ImageView ivNew, LinearLayout llCheck, TextView tvPrivacy, TextView tvTerms, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.ivNew = ivNew;
    this.llCheck = llCheck;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here ties this binding to activity_about_us.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the other inflate, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot leave the returned view detached for the caller to add.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    // For a view already inflated from activity_about_us, such as a layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
