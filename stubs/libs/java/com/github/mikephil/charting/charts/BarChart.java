// Stand-in for MPAndroidChart's BarChart: keeps the bar data it is given and draws one plain bar per
// entry with its value above it. Not the real library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float xPadding() {
        return 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        int sets = getData().getDataSetCount();
        // Several data sets share the 0.85 bar width side by side here (two sets give 0.425-wide
        // bars each), whereas MPAndroidChart draws them overlapping at the same x unless groupBars
        // is called.
        float slot = 0.85f / sets;
        for (int s = 0; s < sets; s++) {
            BarDataSet set = getData().getDataSets().get(s);
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setTextAlign(Paint.Align.CENTER);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = e.getX() - 0.425f + s * slot;
                float right = left + slot;
                paint.setColor(set.getColor(i));
                float top = toPixelY(Math.max(0f, e.getY()));
                float bottom = toPixelY(Math.min(0f, e.getY()));
                canvas.drawRect(toPixelX(left), top, toPixelX(right), bottom, paint);
                canvas.drawText(valueText(e.getY()), toPixelX((left + right) / 2f), top - dp(3), textPaint);
            }
        }
    }
}
