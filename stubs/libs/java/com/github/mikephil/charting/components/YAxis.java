// Stand-in for MPAndroidChart's YAxis: a value axis (left or right). Not the real library.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
