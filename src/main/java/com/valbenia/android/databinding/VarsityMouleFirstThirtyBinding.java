/*
 * Exposes fourteen views of the varsity_moule_first_thirty layout as final fields: one button,
 * four image views, a rating bar and eight text views. Static factories either inflate that layout
 * or bind to a view already inflated from it. Each overload without a component argument supplies
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * passes R.layout.varsity_moule_first_thirty to ViewDataBinding.inflateInternal or bind. The
 * fields match VarsityModuleFirstSixtyBinding minus button4 and guideline8, so code that handles
 * both layouts must treat them as separate types.
 */
package com.valbenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valbenia.android.R;

public abstract class VarsityMouleFirstThirtyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final Button quickTestButton;

  @NonNull
  public final RatingBar ratingBar2;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView45;

  /**
   * Subclasses must pass the views in exactly this order. The four ImageView and eight TextView
   * parameters are the same type, so a reordering would compile and silently mismatch the views.
   */
  protected VarsityMouleFirstThirtyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView26, ImageView imageView34, ImageView imageView35,
      ImageView imageView36, Button quickTestButton, RatingBar ratingBar2, TextView textView32,
      TextView textView33, TextView textView38, TextView textView39, TextView textView40,
      TextView textView41, TextView textView42, TextView textView45) {
    // The superclass stores the root and the number of observable fields before these references
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView26 = imageView26;
    this.imageView34 = imageView34;
    this.imageView35 = imageView35;
    this.imageView36 = imageView36;
    this.quickTestButton = quickTestButton;
    this.ratingBar2 = ratingBar2;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView45 = textView45;
  }

  @NonNull
  public static VarsityMouleFirstThirtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so that argument can be left out.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VarsityMouleFirstThirtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<VarsityMouleFirstThirtyBinding>inflateInternal(inflater, R.layout.varsity_moule_first_thirty, root, attachToRoot, component);
  }

  @NonNull
  public static VarsityMouleFirstThirtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorter form for inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VarsityMouleFirstThirtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no parent layout parameters are applied and the view is left
    // detached.
    return ViewDataBinding.<VarsityMouleFirstThirtyBinding>inflateInternal(inflater, R.layout.varsity_moule_first_thirty, null, false, component);
  }

  public static VarsityMouleFirstThirtyBinding bind(@NonNull View view) {
    // Delegates with the default component. The view should be the root of an inflated
    // varsity_moule_first_thirty layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VarsityMouleFirstThirtyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's general binding to this type for the given layout id.
    return (VarsityMouleFirstThirtyBinding)bind(component, view, R.layout.varsity_moule_first_thirty);
  }
}
