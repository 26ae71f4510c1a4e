/*
 * Exposes sixteen views of the varsity_module_first_sixty layout as final fields: two buttons,
 * four image views, a rating bar, eight text views and a guideline. Static factories either
 * inflate that layout or attach to a view already built from it. Every overload without a
 * component argument fills in DataBindingUtil's default component and delegates to the overload
 * that takes one. That overload passes R.layout.varsity_module_first_sixty to
 * ViewDataBinding.inflateInternal or bind. Apart from button4 and guideline8, the fields match
 * VarsityMouleFirstThirtyBinding, but the two types share no common parent here beyond
 * ViewDataBinding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valbenia.android.R;

public abstract class VarsityModuleFirstSixtyBinding extends ViewDataBinding {
  @NonNull
  public final Button button4;

  /**
   * A ConstraintLayout guideline only positions other views and draws nothing itself, yet it is
   * held like the rest.
   */
  @NonNull
  public final Guideline guideline8;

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
   * Subclasses must pass the views in exactly this parameter order. Two neighbouring arguments of
   * the same type, such as two ImageViews, would be silently swapped if the order were changed.
   */
  protected VarsityModuleFirstSixtyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button4, Guideline guideline8, ImageView imageView26,
      ImageView imageView34, ImageView imageView35, ImageView imageView36, Button quickTestButton,
      RatingBar ratingBar2, TextView textView32, TextView textView33, TextView textView38,
      TextView textView39, TextView textView40, TextView textView41, TextView textView42,
      TextView textView45) {
    // The superclass records the root and the count of observable fields before the view fields
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.button4 = button4;
    this.guideline8 = guideline8;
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
  public static VarsityModuleFirstSixtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers without a custom one can skip that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VarsityModuleFirstSixtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view stays
    // detached.
    return ViewDataBinding.<VarsityModuleFirstSixtyBinding>inflateInternal(inflater, R.layout.varsity_module_first_sixty, root, attachToRoot, component);
  }

  @NonNull
  public static VarsityModuleFirstSixtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorter form for inflating without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VarsityModuleFirstSixtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no parent layout parameters are applied and nothing is
    // attached.
    return ViewDataBinding.<VarsityModuleFirstSixtyBinding>inflateInternal(inflater, R.layout.varsity_module_first_sixty, null, false, component);
  }

  public static VarsityModuleFirstSixtyBinding bind(@NonNull View view) {
    // Delegates with the default component. The view should be the root of an inflated
    // varsity_module_first_sixty layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VarsityModuleFirstSixtyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's general binding to this type, based on the layout id passed
    // in.
    return (VarsityModuleFirstSixtyBinding)bind(component, view, R.layout.varsity_module_first_sixty);
  }
}
