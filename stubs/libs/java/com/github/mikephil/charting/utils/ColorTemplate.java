// Stand-in for MPAndroidChart's ColorTemplate: the colour set the app uses for its bars. Not the real library.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /** Green, yellow, red and blue. */
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(46, 204, 113), Color.rgb(241, 196, 15),
            Color.rgb(231, 76, 60), Color.rgb(52, 152, 219)
    };
}
