// Stand-in for MPAndroidChart's BarLineChartBase: a chart with x and y axes. Draws the axes, grid and
// labels plainly and maps entry values to the view; subclasses draw bars or lines. Not the real library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    /**
     * There is no getAxisLeft getter here, unlike MPAndroidChart, so this axis keeps its defaults
     * (enabled, default formatter), and its labels are also used for the right axis.
     */
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private float extraRightOffset;

    /** Plot area and value window of the last draw. */
    protected final RectF content = new RectF();
    protected float minX, maxX, minY, maxY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Extra space right of the plot area, in dp. */
    public void setExtraRightOffset(float offset) {
        this.extraRightOffset = offset;
        invalidate();
    }

    /** No zoom in this stand-in (it cannot scroll): the whole data stays drawn. */
    public void zoomIn() {
        invalidate();
    }

    /** Half a unit of padding on each side of the x range (bars need it to fit). */
    protected abstract float xPadding();

    protected float toPixelX(float x) {
        return content.left + (x - minX) / (maxX - minX) * content.width();
    }

    protected float toPixelY(float y) {
        return content.bottom - (y - minY) / (maxY - minY) * content.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        T data = getData();
        float xMin = data.getXMin() - xPadding();
        float xMax = data.getXMax() + xPadding();
        if (xMax <= xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        minX = xMin;
        maxX = xMax;
        // Unlike MPAndroidChart, which pads the data's y range by 10% below and 10% above without
        // forcing zero in, this stub always includes zero and pads by 10% only on top.
        minY = Math.min(0f, data.getYMin());
        maxY = Math.max(0f, data.getYMax());
        if (maxY <= minY) {
            maxY = minY + 1f;
        }
        maxY += (maxY - minY) * 0.1f;

        float labelSize = dp(10);
        float legend = legendHeight();
        boolean legendTop = getLegend().getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        content.set(axisLeft.isEnabled() ? dp(40) : dp(8),
                dp(8) + (legendTop ? legend : 0f) + (xAxis.isEnabled() && !xBottom ? labelSize * 2 : 0f),
                getWidth() - dp(8) - dp(extraRightOffset) - (axisRight.isEnabled() ? dp(40) : 0f),
                getHeight() - dp(8) - (legendTop ? 0f : legend) - (xAxis.isEnabled() && xBottom ? labelSize * 2 : 0f));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        paint.setStrokeWidth(dp(1));
        textPaint.setTextSize(labelSize);
        textPaint.setColor(Color.DKGRAY);

        // y axes: five labels from minY to maxY
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // This always draws five labels and grid lines, even when grid lines are switched off;
        // MPAndroidChart defaults to six labels and follows the axis's grid-line setting.
        for (int i = 0; i <= 4; i++) {
            float v = minY + (maxY - minY) * i / 4f;
            float py = toPixelY(v);
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(content.left, py, content.right, py, paint);
            String label = axisLeft.getValueFormatter().getAxisLabel(v, axisLeft);
            if (axisLeft.isEnabled()) {
                canvas.drawText(label, content.left - dp(4), py + labelSize / 3f, textPaint);
            }
            if (axisRight.isEnabled()) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, content.right + dp(4), py + labelSize / 3f, textPaint);
                textPaint.setTextAlign(Paint.Align.RIGHT);
            }
        }

        // x axis: one label per granularity step inside the data's x range
        if (xAxis.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            float step = xAxis.getGranularity() > 0f ? xAxis.getGranularity() : 1f;
            float first = (float) Math.ceil(Math.max(minX, data.getXMin()) / step) * step;
            float last = Math.min(maxX, data.getXMax());
            float labelY = xBottom ? content.bottom + labelSize * 1.5f : content.top - labelSize * 0.5f;
            for (float x = first; x <= last; x += step) {
                float px = toPixelX(x);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(px, content.top, px, content.bottom, paint);
                }
                String label = xAxis.getValueFormatter().getAxisLabel(x, xAxis);
                canvas.drawText(label != null ? label : "", px, labelY, textPaint);
            }
        }

        paint.setColor(Color.GRAY);
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);

        canvas.save();
        canvas.clipRect(content.left - dp(2), content.top - labelSize * 2, content.right + dp(2), content.bottom);
        drawData(canvas);
        canvas.restore();
        drawLegend(canvas);
    }

    protected abstract void drawData(Canvas canvas);
}
