// Stand-in for the gauge library's (com.ekn.gruzer) AbstractGauge: a gauge view that keeps its
// min/max/value, ranges and formatter, and draws a plain arc (the sweep is set by the subclass).
// Not the real library.
package com.ekn.gruzer.gaugelibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ekn.gruzer.gaugelibrary.contract.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractGauge extends View {

    private final List<Range> ranges = new ArrayList<>();
    private double minValue = 0.0;
    private double maxValue = 100.0;
    private double value = 0.0;
    private boolean useRangeBGColor = false;
    private boolean displayValuePoint = false;
    private int valueColor = Color.BLACK;
    private ValueFormatter formatter;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public AbstractGauge(Context context) {
        super(context);
    }

    public AbstractGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractGauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
        invalidate();
    }

    public void addRange(Range range) {
        if (range != null) {
            ranges.add(range);
            invalidate();
        }
    }

    public List<Range> getRanges() {
        return ranges;
    }

    /** When true the whole background arc takes the colour of the range the value is in. */
    public void setUseRangeBGColor(boolean useRangeBGColor) {
        this.useRangeBGColor = useRangeBGColor;
        invalidate();
    }

    /** When true a dot marks the value's end of the arc. */
    public void setDisplayValuePoint(boolean displayValuePoint) {
        this.displayValuePoint = displayValuePoint;
        invalidate();
    }

    public int getValueColor() {
        return valueColor;
    }

    public void setValueColor(int valueColor) {
        this.valueColor = valueColor;
        invalidate();
    }

    public void setFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    /** The value as the gauge shows it: through the formatter when one is set. */
    public String getFormattedValue() {
        if (formatter != null) {
            return formatter.getFormattedValue(value);
        }
        return String.valueOf(value);
    }

    protected abstract float getStartAngle();

    protected abstract float getSweepAngle();

    private Range rangeOf(double v) {
        for (Range r : ranges) {
            if (v >= r.getFrom() && v <= r.getTo()) {
                return r;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float stroke = 12f * density;
        float size = Math.min(getWidth(), getHeight() * (getSweepAngle() > 180f ? 1f : 2f));
        float left = (getWidth() - size) / 2f + stroke;
        float top = stroke;
        oval.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        if (oval.width() <= 0) {
            return;
        }
        double span = maxValue - minValue;
        double fraction = span > 0 ? (Math.max(minValue, Math.min(maxValue, value)) - minValue) / span : 0.0;
        Range current = rangeOf(value);
        int valueArcColor = current != null ? current.getColor() : Color.GRAY;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(useRangeBGColor && current != null ? current.getColor() : Color.rgb(234, 234, 234));
        canvas.drawArc(oval, getStartAngle(), getSweepAngle(), false, paint);
        paint.setColor(valueArcColor);
        float sweep = (float) (getSweepAngle() * fraction);
        canvas.drawArc(oval, getStartAngle(), sweep, false, paint);

        if (displayValuePoint) {
            double angle = Math.toRadians(getStartAngle() + sweep);
            float cx = (float) (oval.centerX() + oval.width() / 2f * Math.cos(angle));
            float cy = (float) (oval.centerY() + oval.height() / 2f * Math.sin(angle));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, stroke / 3f, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(valueColor);
        paint.setTextSize(20f * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(getFormattedValue(), oval.centerX(),
                getSweepAngle() > 180f ? oval.centerY() + 7f * density : oval.centerY(), paint);
    }
}
