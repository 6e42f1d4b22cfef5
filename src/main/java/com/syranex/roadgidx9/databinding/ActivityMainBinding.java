/*
 * Gives typed handles to the seven views of the activity_main layout: a RadioGroup with three
 * RadioButtons, two RelativeLayouts and a ViewPager. The static inflate and bind methods forward
 * R.layout.activity_main to the data binding library. The library chooses the concrete subclass,
 * which finds each view by id and passes them all to the protected constructor. The fields are
 * final and set only in that constructor.
 */
package com.syranex.roadgidx9.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syranex.roadgidx9.R;

import androidx.viewpager.widget.ViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup contentRg;

  @NonNull
  public final RadioButton rbCar;

  @NonNull
  public final RadioButton rbFolder;

  @NonNull
  public final RadioButton rbMime;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final ViewPager vp;

  /**
   * The parameters follow the field order shown above, not the order of the subclass's slots. Each
   * argument must therefore line up with its field.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup contentRg, RadioButton rbCar, RadioButton rbFolder, RadioButton rbMime, RelativeLayout rl, RelativeLayout rl1, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRg = contentRg;
    this.rbCar = rbCar;
    this.rbFolder = rbFolder;
    this.rbMime = rbMime;
    this.rl = rl;
    this.rl1 = rl1;
    this.vp = vp;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_main under root; the tree joins root only when attachToRoot is true.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated against a null parent with attachToRoot false, so it has no parent and
    // its layout params are ignored.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_main; the cast assumes that layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
