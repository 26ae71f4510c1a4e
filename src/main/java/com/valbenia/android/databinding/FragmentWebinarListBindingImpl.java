/*
 * Binds the webinar list layout. mapBindings fills a five-slot array with the ConstraintLayout
 * root at slot 0 and the toolbar, RecyclerView, RelativeLayout and progress bar at slots 1 to 4.
 * The WebinarActivityViewModel set through setVariable or setViewmodel is only stored, because no
 * view expression reads it. executeBindings therefore just clears the dirty flags, under the same
 * monitor that invalidateAll and hasPendingBindings use.
 */
package com.valbenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.dhaval2404.imagepicker.R;

public class FragmentWebinarListBindingImpl extends FragmentWebinarListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.valbenia.android.R.id.webinardataRecyclerview, 2);
        sViewsWithIds.put(com.valbenia.android.R.id.pw_webinar_own, 3);
        sViewsWithIds.put(com.valbenia.android.R.id.progressBar, 4);
    }

    public FragmentWebinarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one more than the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWebinarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // linearLayout7 is the root view at slot 0, and its layout tag is cleared before
        // setRootTag stores the binding on it.
        this.linearLayout7.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules a first bind, which does
        // nothing but clear them.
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
                setViewmodel((com.valbenia.android.webinar.viewmodel.WebinarActivityViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.valbenia.android.webinar.viewmodel.WebinarActivityViewModel Viewmodel) {
        // Sets no dirty bit and requests no rebind, so a new model changes nothing on screen.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // From here hasPendingBindings returns false until invalidateAll sets the flags again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
