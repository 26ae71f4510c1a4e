/*
 * Abstract holder for the views of the activity_quick_test layout, one public field per view, each
 * set once in the constructor by a subclass. The inflate overloads build the view tree from that
 * layout, and the bind overloads wrap a tree that is already inflated. Overloads without a
 * component pass DataBindingUtil's default one, and every path ends in ViewDataBinding's
 * inflateInternal or bind with the same layout id.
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

public abstract class ActivityQuickTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView goBackToVideosTextView;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final Button quickTestButton;

  @NonNull
  public final TextView remindLaterTextView;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Subclasses pass the views in exactly this parameter order, so a reorder here without matching
   * changes in the subclass puts views into the wrong fields.
   */
  protected ActivityQuickTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goBackToVideosTextView, ImageView imageView26, Button quickTestButton,
      TextView remindLaterTextView, TextView textView32, TextView textView33, TextView textView38,
      TextView textView39, TextView textView42, View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goBackToVideosTextView = goBackToVideosTextView;
    this.imageView26 = imageView26;
    this.quickTestButton = quickTestButton;
    this.remindLaterTextView = remindLaterTextView;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView42 = textView42;
    this.view = view;
    this.view2 = view2;
  }

  @NonNull
  public static ActivityQuickTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and becomes the parent of the inflated tree when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuickTestBinding>inflateInternal(inflater, R.layout.activity_quick_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuickTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ActivityQuickTestBinding>inflateInternal(inflater, R.layout.activity_quick_test, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_quick_test instead of inflating a
   * new one.
   */
  public static ActivityQuickTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuickTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuickTestBinding)bind(component, view, R.layout.activity_quick_test);
  }
}
