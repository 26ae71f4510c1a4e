// Stand-in for MPAndroidChart's ChartData: keeps the data sets of a chart and their x/y extent.
// Not the real library.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    private final List<T> dataSets;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets != null ? dataSets : new ArrayList<T>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        this(dataSets != null ? new ArrayList<T>(Arrays.asList(dataSets)) : null);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        return extent(true, true);
    }

    public float getXMax() {
        return extent(true, false);
    }

    public float getYMin() {
        return extent(false, true);
    }

    public float getYMax() {
        return extent(false, false);
    }

    /**
     * Recomputes the extent by scanning every entry on each call, whereas MPAndroidChart caches
     * it; with no entries this stub gives 0.
     */
    private float extent(boolean x, boolean min) {
        float result = min ? Float.MAX_VALUE : -Float.MAX_VALUE;
        for (T set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float v = x ? e.getX() : e.getY();
                result = min ? Math.min(result, v) : Math.max(result, v);
            }
        }
        return getEntryCount() == 0 ? 0f : result;
    }
}
