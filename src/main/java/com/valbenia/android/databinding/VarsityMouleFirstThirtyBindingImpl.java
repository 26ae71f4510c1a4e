/*
 * Connects the varsity first-thirty layout to its binding. The public constructor has mapBindings
 * gather fifteen views by the id table below. The private one passes fourteen of them to the
 * parent and keeps the root in mboundView0. The dirty flag then cycles through invalidateAll,
 * requestRebind and executeBindings without binding any data.
 */
package com.valbenia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valbenia.android.R;

/**
 * Binding for varsity_moule_first_thirty. It binds no expressions, so it only maps views to fields.
 */
public class VarsityMouleFirstThirtyBindingImpl extends VarsityMouleFirstThirtyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The root ConstraintLayout from slot 0; the parent gets only the fourteen views with ids, so
     * the root is held here.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts as -1L, every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1L.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so 14 ids plus
        // the root make the 15 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Slots follow put order. Moving a slot means changing the matching bindings index in the
        // private constructor, and adding or removing an id means changing the count of 15 too.
        sViewsWithIds.put(R.id.imageView26, 1);
        sViewsWithIds.put(R.id.imageView34, 2);
        sViewsWithIds.put(R.id.imageView35, 3);
        sViewsWithIds.put(R.id.imageView36, 4);
        sViewsWithIds.put(R.id.quickTestButton, 5);
        sViewsWithIds.put(R.id.ratingBar2, 6);
        sViewsWithIds.put(R.id.textView32, 7);
        sViewsWithIds.put(R.id.textView33, 8);
        sViewsWithIds.put(R.id.textView38, 9);
        sViewsWithIds.put(R.id.textView39, 10);
        sViewsWithIds.put(R.id.textView40, 11);
        sViewsWithIds.put(R.id.textView41, 12);
        sViewsWithIds.put(R.id.textView42, 13);
        sViewsWithIds.put(R.id.textView45, 14);
    }

    public VarsityMouleFirstThirtyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private VarsityMouleFirstThirtyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot assigned above. The 0 means there are no observable
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.RatingBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // The cast fails if the root of the inflated layout is not a ConstraintLayout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root; setRootTag then ties this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending exactly while a dirty bit is set: from invalidateAll until executeBindings
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables are kept, and every id is reported as set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing under the same lock as invalidateAll and hasPendingBindings keeps them from
            // seeing a half-written long, since Java does not make long writes atomic.
            mDirtyFlags = 0;
        }
    }
}
