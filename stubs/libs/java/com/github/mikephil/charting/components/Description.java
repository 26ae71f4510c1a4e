// Stand-in for MPAndroidChart's Description: the chart's description label (only switched on/off by
// the app; this stand-in draws no description). Not the real library.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
