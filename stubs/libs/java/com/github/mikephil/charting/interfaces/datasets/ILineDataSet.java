// Stand-in for MPAndroidChart's ILineDataSet: a data set drawn as a line. Not the real library.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet<Entry> {

    float getLineWidth();

    LineDataSet.Mode getMode();

    boolean isDashedLineEnabled();

    /** Dash length, gap length and phase given to enableDashedLine, or null for a solid line. */
    float[] getDashPattern();
}
