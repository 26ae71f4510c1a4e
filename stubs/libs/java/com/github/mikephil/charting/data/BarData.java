// Stand-in for MPAndroidChart's BarData: the bar data sets of a BarChart. Not the real library.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }
}
