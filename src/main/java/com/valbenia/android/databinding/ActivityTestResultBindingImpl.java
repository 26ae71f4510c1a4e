/*
 * Data binding for activity_test_result, a layout that binds no expressions. The constructor maps
 * the layout's views into slots and passes them to ActivityTestResultBinding. The dirty flag only
 * tracks a pending pass that has nothing to set: invalidateAll raises it and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it. Every read and write of the flag
 * holds the instance lock.
 */
package com.valbenia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valbenia.android.R;

public class ActivityTestResultBindingImpl extends ActivityTestResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so a pass counts as pending even before the constructor's
     * invalidateAll narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so 9 ids plus
        // the root make the 10 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view3, 1);
        sViewsWithIds.put(R.id.textView32, 2);
        sViewsWithIds.put(R.id.textView33, 3);
        sViewsWithIds.put(R.id.imageView23, 4);
        sViewsWithIds.put(R.id.textView34, 5);
        sViewsWithIds.put(R.id.textView35, 6);
        sViewsWithIds.put(R.id.textView37, 7);
        sViewsWithIds.put(R.id.goToNextModuleButton, 8);
        sViewsWithIds.put(R.id.remindLaterTextView, 9);
    }

    public ActivityTestResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 10-element array with each view it finds placed at
        // its slot; the private constructor then hands the views on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTestResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot assigned above. The 0 means there are no observable
        // fields.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (ImageView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag records this binding on
        // root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The constructor calls this too, so a new binding has a pass pending until
        // executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // With no observable fields, no change notice can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass: no view takes a bound value, so hasPendingBindings
        // returns false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
