/*
 * Declares the five view fields of row_webinar_schedule_time and the static factories that create
 * or attach a binding for it. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated ones that pass
 * R.layout.row_webinar_schedule_time to ViewDataBinding. The subclass the library returns fills
 * the fields through the protected constructor.
 */
package com.valbenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valbenia.android.R;

/**
 * Base binding for row_webinar_schedule_time, one time slot in the schedule grid. It has no
 * variables. txtTime is the slot's start-time text, the view with id txt_start_time.
 */
public abstract class RowWebinarScheduleTimeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bookLayout;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ConstraintLayout linCategory;

  @NonNull
  public final TextView txtAvailable;

  @NonNull
  public final TextView txtTime;

  /**
   * The view arguments come in the order RowWebinarScheduleTimeBindingImpl passes them.
   */
  protected RowWebinarScheduleTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bookLayout, CardView cardview,
      ConstraintLayout linCategory, TextView txtAvailable, TextView txtTime) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is set once here and stays final for the life of the binding.
    this.bookLayout = bookLayout;
    this.cardview = cardview;
    this.linCategory = linCategory;
    this.txtAvailable = txtAvailable;
    this.txtTime = txtTime;
  }

  @NonNull
  public static RowWebinarScheduleTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless it is set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowWebinarScheduleTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<RowWebinarScheduleTimeBinding>inflateInternal(inflater, R.layout.row_webinar_schedule_time, root, attachToRoot, component);
  }

  @NonNull
  public static RowWebinarScheduleTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row root has no parent layout params until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowWebinarScheduleTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowWebinarScheduleTimeBinding>inflateInternal(inflater, R.layout.row_webinar_schedule_time, null, false, component);
  }

  @NonNull
  public static RowWebinarScheduleTimeBinding bind(@NonNull View view) {
    // For a view already inflated from this layout. The library's result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowWebinarScheduleTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated row_webinar_schedule_time layout.
    return (RowWebinarScheduleTimeBinding)bind(component, view, R.layout.row_webinar_schedule_time);
  }
}
