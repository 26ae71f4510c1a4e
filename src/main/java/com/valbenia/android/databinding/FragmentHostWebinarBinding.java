/*
 * Holds the view handles and factory methods for the fragment_host_webinar layout. Each public
 * field holds one view, set once in the constructor, and the protected mViewmodel holds the
 * WebinarCreationViewModel that the concrete subclass reads when it binds. Every static inflate
 * and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_host_webinar, and the overloads that take no component supply
 * DataBindingUtil.getDefaultComponent(). A caller gets a binding from one of these methods, sets
 * the view model, and then lets the framework run the bindings.
 */
package com.valbenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valbenia.android.R;
import com.valbenia.android.webinar.viewmodel.WebinarCreationViewModel;

public abstract class FragmentHostWebinarBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmBooking;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ConstraintLayout linearLayout6;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout pwWebinarList;

  @NonNull
  public final Spinner spinnerSpeakerTypes;

  @NonNull
  public final Spinner spinnerTopicTypes;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCriteria;

  @NonNull
  public final TextView txtSpeaker;

  @NonNull
  public final TextView txtTopicVal;

  @NonNull
  public final TextView txtWebinarSelectedDate;

  @NonNull
  public final TextView txtWebinarSelectedTime;

  @Bindable
  protected WebinarCreationViewModel mViewmodel;

  protected FragmentHostWebinarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirmBooking, CardView cardview, EditText edtDescription, ImageView imageView29,
      ImageView imageView30, ConstraintLayout linearLayout6, ProgressBar progressBar,
      RelativeLayout pwWebinarList, Spinner spinnerSpeakerTypes, Spinner spinnerTopicTypes,
      Toolbar toolbar, TextView txtCriteria, TextView txtSpeaker, TextView txtTopicVal,
      TextView txtWebinarSelectedDate, TextView txtWebinarSelectedTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmBooking = btnConfirmBooking;
    this.cardview = cardview;
    this.edtDescription = edtDescription;
    this.imageView29 = imageView29;
    this.imageView30 = imageView30;
    this.linearLayout6 = linearLayout6;
    this.progressBar = progressBar;
    this.pwWebinarList = pwWebinarList;
    this.spinnerSpeakerTypes = spinnerSpeakerTypes;
    this.spinnerTopicTypes = spinnerTopicTypes;
    this.toolbar = toolbar;
    this.txtCriteria = txtCriteria;
    this.txtSpeaker = txtSpeaker;
    this.txtTopicVal = txtTopicVal;
    this.txtWebinarSelectedDate = txtWebinarSelectedDate;
    this.txtWebinarSelectedTime = txtWebinarSelectedTime;
  }

  /**
   * The concrete binding implements this so that setting the model can also mark the bindings
   * dirty and schedule a rebind.
   */
  public abstract void setViewmodel(@Nullable WebinarCreationViewModel viewmodel);

  @Nullable
  public WebinarCreationViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentHostWebinarBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentHostWebinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and adds it to root only when attachToRoot is true. With a null root the
    // view stays detached and gets no parent layout params.
    return ViewDataBinding.<FragmentHostWebinarBinding>inflateInternal(inflater, R.layout.fragment_host_webinar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHostWebinarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Callers should pass the DataBindingComponent
   * instance that is referenced from {@link DataBindingUtil#getDefaultComponent()}.
   */
  @NonNull
  @Deprecated
  public static FragmentHostWebinarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root view is detached, and the caller must add
    // it to a container.
    return ViewDataBinding.<FragmentHostWebinarBinding>inflateInternal(inflater, R.layout.fragment_host_webinar, null, false, component);
  }

  @NonNull
  public static FragmentHostWebinarBinding bind(@NonNull View view) {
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
  public static FragmentHostWebinarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view that is already inflated. The cast holds only if
    // view is the root of fragment_host_webinar.
    return (FragmentHostWebinarBinding)bind(component, view, R.layout.fragment_host_webinar);
  }
}
