// Stand-in for MPAndroidChart's DataSet: keeps a labelled list of entries and its colours and value
// text style. Not the real library.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    private final List<T> entries;
    private final String label;
    private int[] colors = {Color.rgb(140, 234, 255)};
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9f;

    public DataSet(List<T> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<T>();
        this.label = label;
    }

    public List<T> getEntries() {
        return entries;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return colors[0];
    }

    @Override
    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public void setColor(int color) {
        this.colors = new int[]{color};
    }

    /** The given colours, each with its alpha replaced by alpha (0..255). */
    public void setColors(int[] colors, int alpha) {
        if (colors == null || colors.length == 0) {
            return;
        }
        int[] withAlpha = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            withAlpha[i] = Color.argb(alpha, Color.red(colors[i]), Color.green(colors[i]), Color.blue(colors[i]));
        }
        this.colors = withAlpha;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    /**
     * Stores the size as given, whereas MPAndroidChart converts it from dp to pixels, so
     * getValueTextSize returns the raw number here.
     */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }
}
