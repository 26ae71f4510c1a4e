/*
 * Data binding for activity_webinar_list. mapBindings finds the toolbar, the recycler view, a
 * relative layout and a progress bar in their slots, and they are passed to
 * ActivityWebinarListBinding. setVariable accepts only the viewmodel id and stores the
 * WebinarListViewModel through setViewmodel without marking anything dirty. The dirty flag is set
 * by invalidateAll, read by hasPendingBindings and cleared by executeBindings, each under the
 * instance lock.
 */
package com.valbenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbenia.android.R;

/**
 * Binds no expressions; it only maps views to fields and stores the view model.
 */
public class ActivityWebinarListBindingImpl extends ActivityWebinarListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root. The ids use slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.webinardataRecyclerview, 2);
        sViewsWithIds.put(R.id.pw_webinar_list_data, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWebinarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWebinarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the base constructor's parameters, not the slot numbers:
        // slot 4 is the progress bar, 3 the relative layout, 1 the toolbar and 2 the recycler
        // view.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty field's initializer has already run here, because instance initializers run
        // right after the super call, so the 0x2 written by this call is not overwritten.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the invalidate-all bit. Nothing reads it and executeBindings only
                // clears it.
                mDirtyFlags = 0x2L;
        }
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
            // 1 is the variable id of viewmodel
            if (1 == variableId) {
                setViewmodel((com.valbenia.android.webinar.viewmodel.WebinarListViewModel) variable);
            }
            else {
                // False tells the caller that this layout has no variable with that id.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.valbenia.android.webinar.viewmodel.WebinarListViewModel Viewmodel) {
        // The view model is only stored: nothing is bound to it, so no dirty bit is set and no
        // rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
