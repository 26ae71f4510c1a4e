// Stand-in for MPAndroidChart's LineChart: keeps the line data it is given and draws each data set
// as a plain (optionally dashed or smoothed) line with its values at the points. Not the real library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float xPadding() {
        return 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : getData().getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path path = new Path();
            float prevX = 0f, prevY = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = toPixelX(e.getX());
                float py = toPixelY(e.getY());
                if (i == 0) {
                    path.moveTo(px, py);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    // Both control points sit at the horizontal midpoint, not at MPAndroidChart's
                    // cubic intensity (0.2 by default), so the curves take a different shape.
                    float cx = (prevX + px) / 2f;
                    path.cubicTo(cx, prevY, cx, py, px, py);
                } else {
                    path.lineTo(px, py);
                }
                prevX = px;
                prevY = py;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            float[] dash = set.getDashPattern();
            paint.setPathEffect(dash != null
                    ? new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dash[2]) : null);
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);

            paint.setStyle(Paint.Style.FILL);
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = toPixelX(e.getX());
                float py = toPixelY(e.getY());
                // These are fixed 3 dp dots with no hole; MPAndroidChart's default circle radius
                // is 8 with a hole, and it draws circles only when the data set allows.
                canvas.drawCircle(px, py, dp(3), paint);
                canvas.drawText(valueText(e.getY()), px, py - dp(6), textPaint);
            }
        }
    }
}
