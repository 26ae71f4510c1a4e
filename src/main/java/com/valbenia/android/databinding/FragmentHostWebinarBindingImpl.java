/*
 * Connects the host-webinar form's views to a WebinarCreationViewModel. The confirm button and the
 * two spinners (slots 1 to 3) carry bound expressions, and thirteen more views (slots 4 to 16) are
 * found by ID. mapBindings collects them all into a 17-slot array, with the ScrollView root at
 * slot 0. setViewmodel sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings copies and
 * clears these bits under the monitor, and when either is set it reads two item-selected listeners
 * from the model, wraps onConfirmBookingBtnClicked in a reused click listener, and installs all
 * three on their views.
 */
package com.valbenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbenia.android.R;

public class FragmentHostWebinarBindingImpl extends FragmentHostWebinarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout6, 4);
        sViewsWithIds.put(com.github.dhaval2404.imagepicker.R.id.toolbar, 5);
        sViewsWithIds.put(R.id.cardview, 6);
        sViewsWithIds.put(R.id.txt_webinar_selected_date, 7);
        sViewsWithIds.put(R.id.txt_webinar_selected_time, 8);
        sViewsWithIds.put(R.id.imageView30, 9);
        sViewsWithIds.put(R.id.imageView29, 10);
        sViewsWithIds.put(R.id.edt_description, 11);
        sViewsWithIds.put(R.id.txt_speaker, 12);
        sViewsWithIds.put(R.id.txt_topic_val, 13);
        sViewsWithIds.put(R.id.txt_criteria, 14);
        sViewsWithIds.put(R.id.pw_webinar_list, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
    }
    /**
     * Keeps the ScrollView at slot 0, since the superclass has no field for the root.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Cached across binds so that the listener object is created only once, and each bind points
     * it at the current model.
     */
    @Nullable
    private OnClickListenerImpl mViewmodelOnConfirmBookingBtnClickedAndroidViewViewOnClickListener;

    public FragmentHostWebinarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot, 16, used in the table above and in the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentHostWebinarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.Spinner) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that marked these bound views in the layout, once mapBindings has used
        // them to find the views.
        this.btnConfirmBooking.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerSpeakerTypes.setTag(null);
        this.spinnerTopicTypes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means every expression is stale, and it is one of the two bits that
                // executeBindings tests with mask 0x3.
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
                setViewmodel((com.valbenia.android.webinar.viewmodel.WebinarCreationViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewmodel(@Nullable com.valbenia.android.webinar.viewmodel.WebinarCreationViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 records that the model changed, and OR-ing keeps any 0x2 still pending from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // ID 1 is the viewmodel property, the same ID that setVariable checks.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one synchronized block means a change made during this pass
            // sets fresh bits for the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valbenia.android.webinar.viewmodel.WebinarCreationViewModel viewmodel = mViewmodel;
        android.widget.AdapterView.OnItemSelectedListener viewmodelSpeakerTypeClicksListener = null;
        android.widget.AdapterView.OnItemSelectedListener viewmodelSpeakerTopicTypeClicksListener = null;
        android.view.View.OnClickListener viewmodelOnConfirmBookingBtnClickedAndroidViewViewOnClickListener = null;
        // Mask 0x3 covers both the model bit and the invalidate-all bit. For example, after
        // construction the flags are 0x2, and setViewmodel makes them 0x3. Since 0x3 & 0x3 is
        // nonzero, the model is read. With a null model the three locals stay null.
        if (((dirtyFlags & 0x3L) != 0) && (viewmodel != null)) {
            // read viewmodel.speakerTypeClicksListener
            viewmodelSpeakerTypeClicksListener = viewmodel.getSpeakerTypeClicksListener();
            // read viewmodel.speakerTopicTypeClicksListener
            viewmodelSpeakerTopicTypeClicksListener = viewmodel.getSpeakerTopicTypeClicksListener();
            // viewmodel::onConfirmBookingBtnClicked
            viewmodelOnConfirmBookingBtnClickedAndroidViewViewOnClickListener = (((mViewmodelOnConfirmBookingBtnClickedAndroidViewViewOnClickListener == null) ? (mViewmodelOnConfirmBookingBtnClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnConfirmBookingBtnClickedAndroidViewViewOnClickListener).setValue(viewmodel));
        }
        // This runs even when the model is null, so clearing the model also removes the listeners
        // from the button and both spinners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnConfirmBooking.setOnClickListener(viewmodelOnConfirmBookingBtnClickedAndroidViewViewOnClickListener);
            this.spinnerSpeakerTypes.setOnItemSelectedListener(viewmodelSpeakerTypeClicksListener);
            this.spinnerTopicTypes.setOnItemSelectedListener(viewmodelSpeakerTopicTypeClicksListener);
        }
    }
    /**
     * Forwards clicks to the model it was last given. setValue returns null for a null model, so
     * the button then gets no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.valbenia.android.webinar.viewmodel.WebinarCreationViewModel value;
        public OnClickListenerImpl setValue(com.valbenia.android.webinar.viewmodel.WebinarCreationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because this listener is installed only after setValue
            // received a non-null model.
            this.value.onConfirmBookingBtnClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
