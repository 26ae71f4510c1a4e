/*
 * Holds the view handles and factory methods for the nominate_activity layout, whose fourteen view
 * fields include three buttons, two edit texts and two text views. Every view field is final and
 * set once by the constructor. The @Bindable mViewmodel holds a NominateInviteeViewModel, which
 * only a concrete subclass assigns through setViewmodel. All inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.nominate_activity, and
 * those without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.valbenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

import com.valbenia.android.R;
import com.valbenia.android.webinar.viewmodel.NominateInviteeViewModel;

public abstract class NominateActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmShare;

  @NonNull
  public final Button btnCreatelink;

  @NonNull
  public final Button btnVerifyRef;

  @NonNull
  public final TextView custDetails;

  @NonNull
  public final EditText edtShareEmail;

  @NonNull
  public final EditText edtShareRefNo;

  @NonNull
  public final ConstraintLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout pwWebinarInvitees;

  @NonNull
  public final LinearLayout shareLayoutWebinar;

  @NonNull
  public final LinearLayout shareLayoutWebinarShare;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtWebinarLinkToShare;

  @Bindable
  protected NominateInviteeViewModel mViewmodel;

  protected NominateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirmShare, Button btnCreatelink, Button btnVerifyRef, TextView custDetails,
      EditText edtShareEmail, EditText edtShareRefNo, ConstraintLayout fragmentHistoryMenuBottom,
      ProgressBar progressBar, RelativeLayout pwWebinarInvitees, LinearLayout shareLayoutWebinar,
      LinearLayout shareLayoutWebinarShare, LinearLayout textLayout, Toolbar toolbar,
      TextView txtWebinarLinkToShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmShare = btnConfirmShare;
    this.btnCreatelink = btnCreatelink;
    this.btnVerifyRef = btnVerifyRef;
    this.custDetails = custDetails;
    this.edtShareEmail = edtShareEmail;
    this.edtShareRefNo = edtShareRefNo;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.progressBar = progressBar;
    this.pwWebinarInvitees = pwWebinarInvitees;
    this.shareLayoutWebinar = shareLayoutWebinar;
    this.shareLayoutWebinarShare = shareLayoutWebinarShare;
    this.textLayout = textLayout;
    this.toolbar = toolbar;
    this.txtWebinarLinkToShare = txtWebinarLinkToShare;
  }

  /**
   * Left to the concrete binding, which decides whether storing the model also marks bindings
   * dirty and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable NominateInviteeViewModel viewmodel);

  @Nullable
  public NominateInviteeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static NominateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Callers should pass the DataBindingComponent
   * instance that is referenced from {@link DataBindingUtil#getDefaultComponent()}.
   */
  @NonNull
  @Deprecated
  public static NominateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates nominate_activity and attaches it to root only if attachToRoot is true. A null root
    // leaves the view detached, without parent layout params.
    return ViewDataBinding.<NominateActivityBinding>inflateInternal(inflater, R.layout.nominate_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NominateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Callers should pass the DataBindingComponent
   * instance that is referenced from {@link DataBindingUtil#getDefaultComponent()}.
   */
  @NonNull
  @Deprecated
  public static NominateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<NominateActivityBinding>inflateInternal(inflater, R.layout.nominate_activity, null, false, component);
  }

  @NonNull
  public static NominateActivityBinding bind(@NonNull View view) {
    // Passes the default component to the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Callers should pass the DataBindingComponent
   * instance that is referenced from {@link DataBindingUtil#getDefaultComponent()}.
   */
  @NonNull
  @Deprecated
  public static NominateActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is already inflated. The cast holds only when view is
    // the root of nominate_activity.
    return (NominateActivityBinding)bind(component, view, R.layout.nominate_activity);
  }
}
