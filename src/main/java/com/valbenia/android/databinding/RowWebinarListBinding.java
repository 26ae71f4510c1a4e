/*
 * Declares the nine view fields of row_webinar_list and the static factories for it. Overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, which pass R.layout.row_webinar_list to ViewDataBinding. A concrete subclass such as
 * RowWebinarListBindingImpl finds the views and passes them to the protected constructor, which
 * sets each final field once.
 */
package com.valbenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valbenia.android.R;

/**
 * Base binding for row_webinar_list, one webinar in the distributor list. It has no variables.
 */
public abstract class RowWebinarListBinding extends ViewDataBinding {
  /**
   * Filled from slot 6, btn_attending. The four buttons take slots 6 to 9 in the Impl.
   */
  @NonNull
  public final Button btnAttending;

  @NonNull
  public final Button btnDownloadCertificate;

  @NonNull
  public final Button btnMeeting;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ImageView imgProfileWeb;

  /**
   * This is slot 4 here, while txtWebHostedby is slot 3, so this layout's slot order differs from
   * row_host_webinar_list.
   */
  @NonNull
  public final TextView txtWebDatetime;

  @NonNull
  public final TextView txtWebHostedby;

  @NonNull
  public final TextView txtWebSubject;

  @NonNull
  public final TextView txtWebTotalAttendee;

  /**
   * The view arguments come in the order RowWebinarListBindingImpl passes them.
   */
  protected RowWebinarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAttending, Button btnDownloadCertificate, Button btnMeeting, Button btnRegister,
      ImageView imgProfileWeb, TextView txtWebDatetime, TextView txtWebHostedby,
      TextView txtWebSubject, TextView txtWebTotalAttendee) {
    // The Impl passes 0 local fields, so the base class observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAttending = btnAttending;
    this.btnDownloadCertificate = btnDownloadCertificate;
    this.btnMeeting = btnMeeting;
    this.btnRegister = btnRegister;
    this.imgProfileWeb = imgProfileWeb;
    this.txtWebDatetime = txtWebDatetime;
    this.txtWebHostedby = txtWebHostedby;
    this.txtWebSubject = txtWebSubject;
    this.txtWebTotalAttendee = txtWebTotalAttendee;
  }

  @NonNull
  public static RowWebinarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless the app set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowWebinarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<RowWebinarListBinding>inflateInternal(inflater, R.layout.row_webinar_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowWebinarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no parent layout params until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowWebinarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowWebinarListBinding>inflateInternal(inflater, R.layout.row_webinar_list, null, false, component);
  }

  @NonNull
  public static RowWebinarListBinding bind(@NonNull View view) {
    // For a row view that already exists. The library's result is cast to RowWebinarListBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowWebinarListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated row_webinar_list layout.
    return (RowWebinarListBinding)bind(component, view, R.layout.row_webinar_list);
  }
}
