/*
 * Declares the binding for the distributor webinar list layout: four final view fields, the
 * bindable view model and static factories. Each inflate and bind overload without a component
 * fills in DataBindingUtil's default component. It then delegates to its deprecated twin, which
 * calls inflateInternal or the inherited bind with the layout id. The subclass builds the views
 * and passes them to the constructor, which stores each one once.
 */
package com.valbenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valbenia.android.R;
import com.valbenia.android.webinar.viewmodel.WebinarListViewModel;

/**
 * Base binding for activity_webinar_list, the distributor webinar list. It holds the views with ids
 * and the WebinarListViewModel variable.
 */
public abstract class ActivityWebinarListBinding extends ViewDataBinding {
  /**
   * Taken from slot 4 of the mapping in ActivityWebinarListBindingImpl. The four view fields are
   * final and are set only by the constructor.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The RelativeLayout from slot 3, pw_webinar_list_data in the id map of the Impl.
   */
  @NonNull
  public final RelativeLayout pwWebinarListData;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView webinardataRecyclerview;

  /**
   * Property id 1 stands for this variable in setVariable.
   */
  @Bindable
  protected WebinarListViewModel mViewmodel;

  /**
   * The view arguments come in the order ActivityWebinarListBindingImpl passes them.
   */
  protected ActivityWebinarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RelativeLayout pwWebinarListData, Toolbar toolbar,
      RecyclerView webinardataRecyclerview) {
    // The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.pwWebinarListData = pwWebinarListData;
    this.toolbar = toolbar;
    this.webinardataRecyclerview = webinardataRecyclerview;
  }

  /**
   * The subclass shown only stores the model here and requests no rebind.
   */
  public abstract void setViewmodel(@Nullable WebinarListViewModel viewmodel);

  @Nullable
  public WebinarListViewModel getViewmodel() {
    // Null until a model is set.
    return mViewmodel;
  }

  @NonNull
  public static ActivityWebinarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebinarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityWebinarListBinding>inflateInternal(inflater, R.layout.activity_webinar_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebinarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebinarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached. LayoutInflater also drops
    // the root's layout_ attributes, since no parent can interpret them.
    return ViewDataBinding.<ActivityWebinarListBinding>inflateInternal(inflater, R.layout.activity_webinar_list, null, false, component);
  }

  @NonNull
  public static ActivityWebinarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebinarListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_webinar_list layout.
    return (ActivityWebinarListBinding)bind(component, view, R.layout.activity_webinar_list);
  }
}
