// Stand-in for MPAndroidChart's Chart: the base chart view. Keeps the data it is given, its description
// and legend, and draws plainly (subclasses draw the data). Not the real library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        this.mData = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** No animation in this stand-in: the chart is redrawn at once. */
    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawChart(canvas);
    }

    protected abstract void drawChart(Canvas canvas);

    /** Height taken by the legend (0 when disabled). */
    protected float legendHeight() {
        if (!legend.isEnabled() || mData == null) {
            return 0f;
        }
        float line = dp(legend.getTextSize()) * 1.5f;
        return legend.getOrientation() == Legend.LegendOrientation.VERTICAL
                ? line * mData.getDataSetCount() : line;
    }

    /** One entry per data set: its colour as a square, circle or line, then its label. */
    protected void drawLegend(Canvas canvas) {
        if (!legend.isEnabled() || mData == null) {
            return;
        }
        // The form is sized from the legend text size here, while MPAndroidChart uses a separate
        // form size of 8 dp by default.
        float size = dp(legend.getTextSize());
        float line = size * 1.5f;
        textPaint.setTextSize(size);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.BLACK);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float totalWidth = 0f;
        float maxWidth = 0f;
        for (Object o : mData.getDataSets()) {
            float w = size * 2f + textPaint.measureText(labelOf(o)) + size;
            totalWidth += w;
            maxWidth = Math.max(maxWidth, w);
        }
        float blockWidth = vertical ? maxWidth : totalWidth;
        float x;
        switch (legend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - blockWidth) / 2f;
                break;
            case RIGHT:
                x = getWidth() - blockWidth;
                break;
            default:
                x = 0f;
        }
        // Any alignment other than TOP, including CENTER, puts the legend at the bottom here;
        // MPAndroidChart centres a CENTER legend vertically.
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? 0f : getHeight() - legendHeight();
        float startX = x;
        for (Object o : mData.getDataSets()) {
            IDataSet<?> set = (IDataSet<?>) o;
            float mid = y + line / 2f;
            paint.setStyle(Paint.Style.FILL);
            // Only the set's first colour is shown, so each set gets one entry; MPAndroidChart
            // gives a set with several colours one legend entry per colour.
            paint.setColor(set.getColor());
            paint.setPathEffect(null);
            switch (legend.getForm()) {
                case LINE:
                    paint.setStrokeWidth(dp(2));
                    canvas.drawLine(x, mid, x + size * 1.5f, mid, paint);
                    break;
                case CIRCLE:
                    canvas.drawCircle(x + size / 2f, mid, size / 2f, paint);
                    break;
                default:
                    canvas.drawRect(x, mid - size / 2f, x + size, mid + size / 2f, paint);
            }
            canvas.drawText(labelOf(o), x + size * 2f, mid + size / 3f, textPaint);
            if (vertical) {
                y += line;
                x = startX;
            } else {
                x += size * 2f + textPaint.measureText(labelOf(o)) + size;
            }
        }
    }

    /** A value as drawn above its bar or point: whole numbers plain, others with one decimal. */
    protected static String valueText(float value) {
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }

    private static String labelOf(Object set) {
        String label = ((IDataSet<?>) set).getLabel();
        return label != null ? label : "";
    }
}
