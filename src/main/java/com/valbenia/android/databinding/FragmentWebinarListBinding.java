package com.valbenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valbenia.android.R;
import com.valbenia.android.webinar.viewmodel.WebinarActivityViewModel;

/**
 * Base binding for fragment_webinar_list. It holds the view fields and the
 * WebinarActivityViewModel variable.
 */
public abstract class FragmentWebinarListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout linearLayout7;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout pwWebinarOwn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView webinardataRecyclerview;

  /**
   * Property id 1 stands for this variable in setVariable.
   */
  @Bindable
  protected WebinarActivityViewModel mViewmodel;

  /**
   * Every view field is assigned once, here; _localFieldCount is the number of observable fields
   * watched.
   */
  protected FragmentWebinarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout linearLayout7, ProgressBar progressBar, RelativeLayout pwWebinarOwn,
      Toolbar toolbar, RecyclerView webinardataRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout7 = linearLayout7;
    this.progressBar = progressBar;
    this.pwWebinarOwn = pwWebinarOwn;
    this.toolbar = toolbar;
    this.webinardataRecyclerview = webinardataRecyclerview;
  }

  /**
   * The implementation only stores the model.
   */
  public abstract void setViewmodel(@Nullable WebinarActivityViewModel viewmodel);

  @Nullable
  public WebinarActivityViewModel getViewmodel() {
    // Null until a model is set.
    return mViewmodel;
  }

  @NonNull
  public static FragmentWebinarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Callers should pass the DataBindingComponent
   * instance that is referenced from {@link DataBindingUtil#getDefaultComponent()}.
   */
  @NonNull
  @Deprecated
  public static FragmentWebinarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentWebinarListBinding>inflateInternal(inflater, R.layout.fragment_webinar_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebinarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Callers should pass the DataBindingComponent
   * instance that is referenced from {@link DataBindingUtil#getDefaultComponent()}.
   */
  @NonNull
  @Deprecated
  public static FragmentWebinarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is created detached.
    return ViewDataBinding.<FragmentWebinarListBinding>inflateInternal(inflater, R.layout.fragment_webinar_list, null, false, component);
  }

  @NonNull
  public static FragmentWebinarListBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_webinar_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Callers should pass the DataBindingComponent
   * instance that is referenced from {@link DataBindingUtil#getDefaultComponent()}.
   */
  @NonNull
  @Deprecated
  public static FragmentWebinarListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWebinarListBinding)bind(component, view, R.layout.fragment_webinar_list);
  }
}
