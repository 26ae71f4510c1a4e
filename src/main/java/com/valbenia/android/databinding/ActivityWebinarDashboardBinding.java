/*
 * Abstract holder for the activity_webinar_dashboard layout: five view fields plus one bindable
 * WebinarDashboardViewModel variable. Subclasses supply the views through the constructor and
 * implement setViewmodel, while getViewmodel reads the protected mViewmodel field directly.
 * Creation goes through the inflate overloads, or bind for an existing tree, and each reaches
 * ViewDataBinding with this layout id. Overloads without a component pass DataBindingUtil's
 * default one.
 */
package com.valbenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valbenia.android.R;
import com.valbenia.android.webinar.viewmodel.WebinarDashboardViewModel;

public abstract class ActivityWebinarDashboardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView imgGoLive;

  @NonNull
  public final ImageView imgHostWebinar;

  @NonNull
  public final ImageView imgHostWebinarByMe;

  @NonNull
  public final ImageView imgLiveVideo;

  /**
   * Null until a subclass assigns it; getViewmodel returns whatever it holds.
   */
  @Bindable
  protected WebinarDashboardViewModel mViewmodel;

  /**
   * Subclasses pass the five views in this exact order.
   */
  protected ActivityWebinarDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardview, ImageView imgGoLive, ImageView imgHostWebinar,
      ImageView imgHostWebinarByMe, ImageView imgLiveVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.imgGoLive = imgGoLive;
    this.imgHostWebinar = imgHostWebinar;
    this.imgHostWebinarByMe = imgHostWebinarByMe;
    this.imgLiveVideo = imgLiveVideo;
  }

  /**
   * Implemented by the concrete subclass, and accepts null as its annotation allows.
   */
  public abstract void setViewmodel(@Nullable WebinarDashboardViewModel viewmodel);

  @Nullable
  public WebinarDashboardViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityWebinarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and becomes the parent when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebinarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebinarDashboardBinding>inflateInternal(inflater, R.layout.activity_webinar_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebinarDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebinarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the tree is inflated detached, without parent layout parameters.
    return ViewDataBinding.<ActivityWebinarDashboardBinding>inflateInternal(inflater, R.layout.activity_webinar_dashboard, null, false, component);
  }

  public static ActivityWebinarDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebinarDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up against the activity_webinar_dashboard layout id and casts the result to
    // this type.
    return (ActivityWebinarDashboardBinding)bind(component, view, R.layout.activity_webinar_dashboard);
  }
}
