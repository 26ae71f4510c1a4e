/*
 * Exposes four views of the varsity_module1 layout as final fields and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each overload
 * without a component argument supplies DataBindingUtil's default component and delegates to the
 * overload that takes one. That overload calls ViewDataBinding.inflateInternal, or bind, with
 * R.layout.varsity_module1, and the library returns whichever binding it maps to that layout id.
 */
package com.valbenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valbenia.android.R;

public abstract class VarsityModule1Binding extends ViewDataBinding {
  @NonNull
  public final View include;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final RecyclerView varsityRecyclerView;

  /**
   * Subclasses pass views already found in the inflated hierarchy. The fields are final and are
   * never reassigned.
   */
  protected VarsityModule1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View include, TextView textView27, TextView textView28, RecyclerView varsityRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.varsityRecyclerView = varsityRecyclerView;
  }

  @NonNull
  public static VarsityModule1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers without a custom one need not pass it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VarsityModule1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<VarsityModule1Binding>inflateInternal(inflater, R.layout.varsity_module1, root, attachToRoot, component);
  }

  @NonNull
  public static VarsityModule1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VarsityModule1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without parent layout parameters and
    // left detached.
    return ViewDataBinding.<VarsityModule1Binding>inflateInternal(inflater, R.layout.varsity_module1, null, false, component);
  }

  public static VarsityModule1Binding bind(@NonNull View view) {
    // Delegates with the default component. The view should be the root of an inflated
    // varsity_module1 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VarsityModule1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general binding to this type for the varsity_module1 layout
    // id.
    return (VarsityModule1Binding)bind(component, view, R.layout.varsity_module1);
  }
}
