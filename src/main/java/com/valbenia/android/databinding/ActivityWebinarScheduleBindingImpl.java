/*
 * Binds the webinar schedule layout to a view tree. The static table maps six view IDs to slots 1
 * to 6 of a seven-slot array, which mapBindings fills from the root view, and the constructor
 * passes those views to the superclass. A WebinarScheduledViewModel can be stored through
 * setVariable or setViewmodel, but no view reads it, so executeBindings only clears the dirty
 * flags. All access to the dirty flags happens under synchronized(this).
 */
package com.valbenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.dhaval2404.imagepicker.R;

public class ActivityWebinarScheduleBindingImpl extends ActivityWebinarScheduleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root view, so the IDs take slots 1 to 6, and the array size of 7 given to
        // mapBindings must stay one above the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.valbenia.android.R.id.layout_calender, 2);
        sViewsWithIds.put(com.valbenia.android.R.id.txt_webinar_date, 3);
        sViewsWithIds.put(com.valbenia.android.R.id.webinardataRecyclerview, 4);
        sViewsWithIds.put(com.valbenia.android.R.id.pw_webinar_list, 5);
        sViewsWithIds.put(com.valbenia.android.R.id.progressBar, 6);
    }

    public ActivityWebinarScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns the views indexed by the slots above,
        // with the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWebinarScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the root's layout tag so that setRootTag can store the binding on the root in its
        // place.
        this.linearLayout7.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules a first bind. This also replaces the all-ones value
        // of mDirtyFlags, which its initializer assigns only after the superclass constructor
        // returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
                setViewmodel((com.valbenia.android.webinar.viewmodel.WebinarScheduledViewModel) variable);
            }
            else {
                // Any other ID is not handled here, and returning false tells the caller so.
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Only stores the reference, setting no dirty bit and requesting no rebind, so no view changes
     * when the model changes.
     */
    public void setViewmodel(@Nullable com.valbenia.android.webinar.viewmodel.WebinarScheduledViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on the model, so binding only acknowledges the request, and
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
