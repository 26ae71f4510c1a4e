/*
 * Abstract holder for the views of the activity_test_result layout, one public field per view,
 * each set once in the constructor by a subclass. inflate builds the view tree from that layout
 * and bind wraps an existing tree. Overloads without a component pass DataBindingUtil's default
 * one before reaching ViewDataBinding's inflateInternal or bind with this same layout id. This
 * class declares no bindable variables.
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

public abstract class ActivityTestResultBinding extends ViewDataBinding {
  @NonNull
  public final Button goToNextModuleButton;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final TextView remindLaterTextView;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final View view3;

  /**
   * Subclasses must pass the views in exactly this order; _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  protected ActivityTestResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button goToNextModuleButton, ImageView imageView23, TextView remindLaterTextView,
      TextView textView32, TextView textView33, TextView textView34, TextView textView35,
      TextView textView37, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToNextModuleButton = goToNextModuleButton;
    this.imageView23 = imageView23;
    this.remindLaterTextView = remindLaterTextView;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView37 = textView37;
    this.view3 = view3;
  }

  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and becomes the parent of the new tree when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestResultBinding>inflateInternal(inflater, R.layout.activity_test_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout parameters.
    return ViewDataBinding.<ActivityTestResultBinding>inflateInternal(inflater, R.layout.activity_test_result, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_test_result rather than creating one.
   */
  public static ActivityTestResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up against the activity_test_result layout id and casts the result to this
    // type.
    return (ActivityTestResultBinding)bind(component, view, R.layout.activity_test_result);
  }
}
