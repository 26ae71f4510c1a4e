/*
 * Declares the binding for the webinar schedule layout: seven final view fields, the bindable
 * WebinarScheduledViewModel, and static inflate and bind factories. The short overloads pass
 * DataBindingUtil's default component to the deprecated ones. Those call inflateInternal or the
 * inherited bind with R.layout.activity_webinar_schedule. A subclass creates and casts the views
 * and hands them to the constructor in declaration order, where each field is set exactly once.
 */
package com.valbenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valbenia.android.R;
import com.valbenia.android.webinar.viewmodel.WebinarScheduledViewModel;

/**
 * Base binding for activity_webinar_schedule. It holds the views with ids and the
 * WebinarScheduledViewModel variable.
 */
public abstract class ActivityWebinarScheduleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutCalender;

  @NonNull
  public final ConstraintLayout linearLayout7;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout pwWebinarList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtWebinarDate;

  @NonNull
  public final RecyclerView webinardataRecyclerview;

  /**
   * Property id 1 stands for this variable in setVariable.
   */
  @Bindable
  protected WebinarScheduledViewModel mViewmodel;

  /**
   * The view arguments come in the order ActivityWebinarScheduleBindingImpl passes them.
   */
  protected ActivityWebinarScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutCalender, ConstraintLayout linearLayout7,
      ProgressBar progressBar, RelativeLayout pwWebinarList, Toolbar toolbar,
      TextView txtWebinarDate, RecyclerView webinardataRecyclerview) {
    // The local field count goes to ViewDataBinding, which sizes its observable-tracking slots
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCalender = layoutCalender;
    this.linearLayout7 = linearLayout7;
    this.progressBar = progressBar;
    this.pwWebinarList = pwWebinarList;
    this.toolbar = toolbar;
    this.txtWebinarDate = txtWebinarDate;
    this.webinardataRecyclerview = webinardataRecyclerview;
  }

  /**
   * Subclasses decide whether storing the model also marks the binding dirty and queues a rebind.
   */
  public abstract void setViewmodel(@Nullable WebinarScheduledViewModel viewmodel);

  @Nullable
  public WebinarScheduledViewModel getViewmodel() {
    // Null until a model is set.
    return mViewmodel;
  }

  @NonNull
  public static ActivityWebinarScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebinarScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityWebinarScheduleBinding>inflateInternal(inflater, R.layout.activity_webinar_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebinarScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebinarScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityWebinarScheduleBinding>inflateInternal(inflater, R.layout.activity_webinar_schedule, null, false, component);
  }

  @NonNull
  public static ActivityWebinarScheduleBinding bind(@NonNull View view) {
    // Uses the default component. The overload it calls does the cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebinarScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated activity_webinar_schedule layout.
    return (ActivityWebinarScheduleBinding)bind(component, view, R.layout.activity_webinar_schedule);
  }
}
