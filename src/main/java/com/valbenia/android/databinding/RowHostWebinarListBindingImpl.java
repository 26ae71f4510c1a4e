/*
 * Builds the row_host_webinar_list binding by walking the inflated row once and handing the views
 * it finds to RowHostWebinarListBinding. The static table gives each id a slot, mapBindings fills
 * a 13-slot array from the view tree, and the private constructor casts each slot to its view
 * type. The layout has no variables or expressions, so the dirty flag only marks that a pass is
 * pending. invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package com.valbenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbenia.android.R;

/**
 * Binds no expressions; it only maps views to fields.
 */
public class RowHostWebinarListBindingImpl extends RowHostWebinarListBinding  {

    /**
     * Null because this row includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root. The ids use slots 1 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_profile_web, 1);
        sViewsWithIds.put(R.id.txt_web_subject, 2);
        sViewsWithIds.put(R.id.txt_web_datetime, 3);
        sViewsWithIds.put(R.id.txt_web_hostedby, 4);
        sViewsWithIds.put(R.id.txt_web_total_attendee, 5);
        sViewsWithIds.put(R.id.expandedLinearLayout, 6);
        sViewsWithIds.put(R.id.btn_join_meeting, 7);
        sViewsWithIds.put(R.id.btn_attend_meeting, 8);
        sViewsWithIds.put(R.id.btn_schedule, 9);
        sViewsWithIds.put(R.id.btn_cancle, 10);
        sViewsWithIds.put(R.id.btn_share, 11);
        sViewsWithIds.put(R.id.layout_disable, 12);
    }
    /**
     * The root CardView from slot 0. It is not among the views passed to the base constructor.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RowHostWebinarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RowHostWebinarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameters, not slot numbers: slot 8,
        // btn_attend_meeting, goes first as btnAttendMeeting. A wrong index passes the wrong view
        // or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the layout marker tag on the root that mapBindings matched on. It runs before
        // setRootTag so it cannot wipe the binding stored there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding with a pending pass, so hasPendingBindings is true until
        // executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the invalidate-all bit. Nothing reads it and executeBindings only
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. Once executeBindings sets 0, this returns
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind. Clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
