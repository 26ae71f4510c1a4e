/*
 * Binds a WebinarDashboardViewModel to click listeners on four images of the webinar dashboard
 * layout. The constructor maps the views, clears their marker tags and calls invalidateAll, which
 * queues the first executeBindings. setViewmodel and invalidateAll set bits in mDirtyFlags under
 * the object lock. executeBindings takes and clears those bits, builds or reuses one listener
 * object per handler pointed at the current model, and installs them on the images. Listener
 * objects are cached in fields, so a rebind changes only their target.
 */
package com.valbenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbenia.android.R;

/**
 * Wires the four dashboard images to the click handlers of the WebinarDashboardViewModel:
 * imgHostWebinar to onHostWebinarClicked, imgLiveVideo to onImgLiveVideoClicked,
 * imgHostWebinarByMe to onImgHostWebinarByMeClicked and imgGoLive to onImgGoLiveClicked. The card
 * is only mapped to its field.
 */
public class ActivityWebinarDashboardBindingImpl extends ActivityWebinarDashboardBinding  {

    /**
     * There are no included layouts, and null is passed on to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are not in this map. The four images are found by their binding_N tags,
        // which the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardview, 5);
    }
    /**
     * The root, from slot 0. It is held only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each cache starts null and is filled by the first executeBindings that sees a non-null
     * model. It then keeps its last model, even after the views drop it.
     */
    @Nullable
    private OnClickListenerImpl mViewmodelOnHostWebinarClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewmodelOnImgLiveVideoClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewmodelOnImgHostWebinarByMeClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mViewmodelOnImgGoLiveClickedAndroidViewViewOnClickListener;

    public ActivityWebinarDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root 0, the four tagged images 1 to 4, and the card at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWebinarDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at that slot. A layout change that alters a view type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // The images carried binding_N tags only so mapBindings could find them. Nulling the tags
        // frees getTag for other uses.
        this.imgGoLive.setTag(null);
        this.imgHostWebinar.setTag(null);
        this.imgHostWebinarByMe.setTag(null);
        this.imgLiveVideo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Until the queued pass runs, hasPendingBindings is true and the images have no listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 marks a new view model. executeBindings
                // tests 0x3, so either bit rebinds the listeners.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it. executePendingBindings
        // forces the pass at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which the setters write and executeBindings swaps out.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than 1 returns false and changes nothing. An object of another type under id 1
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 1 is the variable id of viewmodel
            if (1 == variableId) {
                setViewmodel((com.valbenia.android.webinar.viewmodel.WebinarDashboardViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewmodel(@Nullable com.valbenia.android.webinar.viewmodel.WebinarDashboardViewModel Viewmodel) {
        // The model is written outside the lock. executeBindings copies it into a local once, so a
        // single pass works with one model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit, so an invalidate that has not yet run is not lost.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the viewmodel property id, matching setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so only setViewmodel and invalidateAll ever mark the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step matters. A setViewmodel that arrives during
            // this pass sets fresh bits and gets its own rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valbenia.android.webinar.viewmodel.WebinarDashboardViewModel viewmodel = mViewmodel;
        android.view.View.OnClickListener viewmodelOnHostWebinarClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnImgLiveVideoClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnImgHostWebinarByMeClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnImgGoLiveClickedAndroidViewViewOnClickListener = null;
        // With a null model the listeners stay null, and the setters below clear them from the
        // views.
        if (((dirtyFlags & 0x3L) != 0) && (viewmodel != null)) {
            // viewmodel::onHostWebinarClicked
            viewmodelOnHostWebinarClickedAndroidViewViewOnClickListener = (((mViewmodelOnHostWebinarClickedAndroidViewViewOnClickListener == null) ? (mViewmodelOnHostWebinarClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnHostWebinarClickedAndroidViewViewOnClickListener).setValue(viewmodel));
            // viewmodel::onImgLiveVideoClicked
            viewmodelOnImgLiveVideoClickedAndroidViewViewOnClickListener = (((mViewmodelOnImgLiveVideoClickedAndroidViewViewOnClickListener == null) ? (mViewmodelOnImgLiveVideoClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnImgLiveVideoClickedAndroidViewViewOnClickListener).setValue(viewmodel));
            // viewmodel::onImgHostWebinarByMeClicked
            viewmodelOnImgHostWebinarByMeClickedAndroidViewViewOnClickListener = (((mViewmodelOnImgHostWebinarByMeClickedAndroidViewViewOnClickListener == null) ? (mViewmodelOnImgHostWebinarByMeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelOnImgHostWebinarByMeClickedAndroidViewViewOnClickListener).setValue(viewmodel));
            // viewmodel::onImgGoLiveClicked
            viewmodelOnImgGoLiveClickedAndroidViewViewOnClickListener = (((mViewmodelOnImgGoLiveClickedAndroidViewViewOnClickListener == null) ? (mViewmodelOnImgGoLiveClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewmodelOnImgGoLiveClickedAndroidViewViewOnClickListener).setValue(viewmodel));
        }
        // Worked case: after setViewmodel(null) the flags are 0x1. The block above is skipped
        // because the model is null, but this block runs, so all four setters receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each image gets its own listener object, so the order of these four calls does not
            // matter.
            this.imgGoLive.setOnClickListener(viewmodelOnImgGoLiveClickedAndroidViewViewOnClickListener);
            this.imgHostWebinar.setOnClickListener(viewmodelOnHostWebinarClickedAndroidViewViewOnClickListener);
            this.imgHostWebinarByMe.setOnClickListener(viewmodelOnImgHostWebinarByMeClickedAndroidViewViewOnClickListener);
            this.imgLiveVideo.setOnClickListener(viewmodelOnImgLiveVideoClickedAndroidViewViewOnClickListener);
        }
    }
    /**
     * One instance per handler is reused across rebinds; only its target model changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.valbenia.android.webinar.viewmodel.WebinarDashboardViewModel value;
        /**
         * Returns itself so that executeBindings can create or reuse the cache and bind it in one
         * expression.
         */
        public OnClickListenerImpl setValue(com.valbenia.android.webinar.viewmodel.WebinarDashboardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null when this fires, because a listener reaches a view only after
            // setValue received a non-null model. The clicked view is passed through.
            this.value.onHostWebinarClicked(arg0);
        }
    }
    /**
     * Same reuse pattern as OnClickListenerImpl, forwarding clicks to onImgLiveVideoClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.valbenia.android.webinar.viewmodel.WebinarDashboardViewModel value;
        public OnClickListenerImpl1 setValue(com.valbenia.android.webinar.viewmodel.WebinarDashboardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onImgLiveVideoClicked(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to onImgHostWebinarByMeClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.valbenia.android.webinar.viewmodel.WebinarDashboardViewModel value;
        public OnClickListenerImpl2 setValue(com.valbenia.android.webinar.viewmodel.WebinarDashboardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onImgHostWebinarByMeClicked(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to onImgGoLiveClicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.valbenia.android.webinar.viewmodel.WebinarDashboardViewModel value;
        public OnClickListenerImpl3 setValue(com.valbenia.android.webinar.viewmodel.WebinarDashboardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onImgGoLiveClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
