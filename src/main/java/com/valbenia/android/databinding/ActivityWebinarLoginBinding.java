/*
 * Static entry points for the activity_webinar_login binding. Each inflate overload inflates that
 * layout, and each bind overload wraps a view that is already inflated. Every path ends in
 * ViewDataBinding's inflateInternal or bind with the layout id. The overloads without a component
 * fill in DataBindingUtil's default component.
 */
package com.valbenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valbenia.android.R;

/**
 * Base binding for activity_webinar_login. The layout has no views with ids, so the binding holds
 * only its root.
 */
public abstract class ActivityWebinarLoginBinding extends ViewDataBinding {
  /**
   * The view arguments come in the order ActivityWebinarLoginBindingImpl passes them.
   */
  protected ActivityWebinarLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The count is passed through to ViewDataBinding as the number of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWebinarLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and attachToRoot decides whether the inflated layout is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebinarLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebinarLoginBinding>inflateInternal(inflater, R.layout.activity_webinar_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebinarLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebinarLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters of the layout's root are not applied.
    return ViewDataBinding.<ActivityWebinarLoginBinding>inflateInternal(inflater, R.layout.activity_webinar_login, null, false, component);
  }

  @NonNull
  public static ActivityWebinarLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebinarLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_webinar_login layout.
    return (ActivityWebinarLoginBinding)bind(component, view, R.layout.activity_webinar_login);
  }
}
