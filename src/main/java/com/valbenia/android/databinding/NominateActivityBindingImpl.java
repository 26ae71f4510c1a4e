/*
 * Binds the nominate-invitee layout. The public constructor has mapBindings fill fourteen slots by
 * the id table in the static block, and the private one hands the root and thirteen views to the
 * parent. setVariable routes the viewmodel into a field, but no view reads it, so executeBindings
 * only clears the flags that invalidateAll sets.
 */
package com.valbenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbenia.android.R;

/**
 * Binds no expressions; it only maps views to fields. The buttons get their listeners from
 * NominateInviteeActivity, so none are set here.
 */
public class NominateActivityBindingImpl extends NominateActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, fragmentHistoryMenuBottom. The ids use slots 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.text_layout, 2);
        sViewsWithIds.put(R.id.edt_share_ref_no, 3);
        sViewsWithIds.put(R.id.btn_verify_ref, 4);
        sViewsWithIds.put(R.id.cust_details, 5);
        sViewsWithIds.put(R.id.share_layout_webinar, 6);
        sViewsWithIds.put(R.id.edt_share_email, 7);
        sViewsWithIds.put(R.id.btn_createlink, 8);
        sViewsWithIds.put(R.id.share_layout_webinar_share, 9);
        sViewsWithIds.put(R.id.txt_webinar_link_to_share, 10);
        sViewsWithIds.put(R.id.btn_confirm_share, 11);
        sViewsWithIds.put(R.id.pw_webinar_invitees, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
    }

    public NominateActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NominateActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in id-name order, not slot order: the first, btn_confirm_share, reads slot
        // 11, and the root ConstraintLayout reads slot 0. Each index must match the slot its id
        // got in the static block, or the cast fails or the wrong view lands in the field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.fragmentHistoryMenuBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2; no code in this class tests that bit, and executeBindings
                // clears it with the rest.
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
                // A non-null object of another type throws ClassCastException here, while null is
                // accepted and clears the viewmodel. For example, setVariable(1, vm) stores vm and
                // returns true, but setVariable(2, vm) stores nothing and returns false.
                setViewmodel((com.valbenia.android.webinar.viewmodel.NominateInviteeViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.valbenia.android.webinar.viewmodel.NominateInviteeViewModel Viewmodel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, so calling it
        // changes no view.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read from mViewmodel, so clearing the flags is the whole pass and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
