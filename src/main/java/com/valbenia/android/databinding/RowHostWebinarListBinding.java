/*
 * Declares the twelve view fields of row_host_webinar_list and the static factories that produce a
 * binding for it. Each inflate and bind overload that takes no component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That overload
 * passes R.layout.row_host_webinar_list to ViewDataBinding. The library returns a concrete
 * subclass, such as RowHostWebinarListBindingImpl, which finds each view in the row and hands it
 * to the protected constructor. The fields are final and are set once there.
 */
package com.valbenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valbenia.android.R;

/**
 * Base binding for row_host_webinar_list, one webinar in the host's own list. It has no variables.
 */
public abstract class RowHostWebinarListBinding extends ViewDataBinding {
  /**
   * Holds slot 8 of the Impl's bindings array, the btn_attend_meeting view, even though it is the
   * first view parameter. Parameter order and slot order differ.
   */
  @NonNull
  public final Button btnAttendMeeting;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnJoinMeeting;

  @NonNull
  public final Button btnSchedule;

  @NonNull
  public final Button btnShare;

  /**
   * Filled from slot 6 of the Impl's bindings array, the view with id expandedLinearLayout.
   */
  @NonNull
  public final LinearLayout expandedLinearLayout;

  @NonNull
  public final ImageView imgProfileWeb;

  @NonNull
  public final LinearLayout layoutDisable;

  @NonNull
  public final TextView txtWebDatetime;

  @NonNull
  public final TextView txtWebHostedby;

  @NonNull
  public final TextView txtWebSubject;

  @NonNull
  public final TextView txtWebTotalAttendee;

  /**
   * The view arguments come in the order RowHostWebinarListBindingImpl passes them.
   */
  protected RowHostWebinarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAttendMeeting, Button btnCancle, Button btnJoinMeeting, Button btnSchedule,
      Button btnShare, LinearLayout expandedLinearLayout, ImageView imgProfileWeb,
      LinearLayout layoutDisable, TextView txtWebDatetime, TextView txtWebHostedby,
      TextView txtWebSubject, TextView txtWebTotalAttendee) {
    // _localFieldCount is the number of observable local fields the base class tracks. The Impl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAttendMeeting = btnAttendMeeting;
    this.btnCancle = btnCancle;
    this.btnJoinMeeting = btnJoinMeeting;
    this.btnSchedule = btnSchedule;
    this.btnShare = btnShare;
    this.expandedLinearLayout = expandedLinearLayout;
    this.imgProfileWeb = imgProfileWeb;
    this.layoutDisable = layoutDisable;
    this.txtWebDatetime = txtWebDatetime;
    this.txtWebHostedby = txtWebHostedby;
    this.txtWebSubject = txtWebSubject;
    this.txtWebTotalAttendee = txtWebTotalAttendee;
  }

  @NonNull
  public static RowHostWebinarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app sets one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHostWebinarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<RowHostWebinarListBinding>inflateInternal(inflater, R.layout.row_host_webinar_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowHostWebinarListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row root gets no parent layout params until it is added to a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHostWebinarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowHostWebinarListBinding>inflateInternal(inflater, R.layout.row_host_webinar_list, null, false, component);
  }

  @NonNull
  public static RowHostWebinarListBinding bind(@NonNull View view) {
    // Use this for a row view inflated elsewhere. The binding the library returns is cast to
    // RowHostWebinarListBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHostWebinarListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated row_host_webinar_list layout.
    return (RowHostWebinarListBinding)bind(component, view, R.layout.row_host_webinar_list);
  }
}
