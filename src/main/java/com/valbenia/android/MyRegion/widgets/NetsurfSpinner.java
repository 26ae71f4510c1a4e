package com.valbenia.android.MyRegion.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner of the region screens' zone, month and quarter pickers. It reports a selection only when
 * one is made: by setSelection, or by a pick in its drop-down, the item already shown included.
 * The report that a plain Spinner sends by itself once it is laid out is not passed on, so showing
 * a picker never acts as a pick.
 */
public class NetsurfSpinner extends AppCompatSpinner {

    private OnItemSelectedListener selectionListener;

    public NetsurfSpinner(Context context) {
        super(context);
    }

    public NetsurfSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetsurfSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Kept here rather than handed to the Spinner, which would call it on its own after layout.
     */
    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        selectionListener = listener;
    }

    /**
     * The drop-down calls this for the picked item.
     */
    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        if (selectionListener != null) {
            selectionListener.onItemSelected(this, getSelectedView(), position, getItemIdAtPosition(position));
        }
    }
}
