/*
 * Draws a half-circle gauge whose scale runs over 160° of arc, from 10° above the left horizontal
 * for value 0 to 10° above the right for maxSpeed. onDraw paints the filled background half-discs
 * and a mask bitmap, then major and minor ticks with optional labels, the default and coloured
 * range arcs and an optional region name, and the needle last. Three values are kept: speed drives
 * the needle, and speedReg and speedRep are capped at maxSpeed alongside it by setSpeed. The
 * animated setSpeed overloads move the values from the current reading with a ValueAnimator that
 * calls the immediate overload on every frame. Paints and the cropped mask come from init, and
 * most setters store a value and call invalidate so the next draw reads it.
 */
package com.valbenia.android.MyRegion.widgets;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.valbenia.android.R;
import com.valbenia.android.Utility.AppConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing needs the paints and mask that init creates, so both constructors call it before the
 * view can be drawn.
 */
public class SpeedoMeterViewDefault extends View {

    /**
     * The default text size for the labels (dp).
     */
    public static final int DEFAULT_LABEL_TEXT_SIZE_DP = 14;

    /**
     * The default maximum speed of the meter.
     */
    public static final double DEFAULT_MAX_SPEED = 100;

    /**
     * The default step between major ticks.
     */
    public static final double DEFAULT_MAJOR_TICK_STEP = 20;

    /**
     * The default number of minor ticks.
     */
    public static final int DEFAULT_MINOR_TICKS = 1;

    private static final String TAG = "SpeedometerView";
    private Paint backgroundPaint;
    private Paint backgroundInnerPaint;
    private Paint backgroundPaintNeedle;
    private Paint ticksPaint;
    private Paint colorLinePaint;
    /**
     * Shared by every step that draws text. Those steps change its size and colour, so each one
     * sets both before drawing rather than relying on what init gave it.
     */
    private Paint txtPaint;
    private Paint needlePaint;
    /**
     * Both ovals are recomputed on every draw from the current canvas size, in drawTicks and
     * drawNeedle respectively.
     */
    private RectF smallOvalForColor;
    private RectF smallOvalForNeedle;

    /**
     * Lower bound applied only by the setSpeed overload that takes a boolean flag. Both
     * constructors replace the initial 1 with the R.integer.default_progress resource.
     */
    private int MIN_PROGRESS = 1;

    private Paint maskPaint;
    /**
     * After init this holds only the upper half of the decoded drawable, which drawBackground
     * scales to half height on each draw.
     */
    private Bitmap mMask;

    /**
     * Denominator of every value-to-angle conversion. The needle, ticks and range arcs all scale
     * by 160 / maxSpeed degrees per unit.
     */
    private double maxSpeed = DEFAULT_MAX_SPEED;

    /**
     * Needle value, kept in 0..maxSpeed by setSpeed.
     */
    private double speed = 0;
    /**
     * Secondary values read by drawTicksForLeftInnerSM and drawTicksForRightInnerSM. The
     * three-value setSpeed caps them at maxSpeed but does not check them against zero.
     */
    private double speedReg = 0;

    private double speedRep = 0;

    /**
     * Colour of the full background arc that is drawn underneath every coloured range.
     */
    private int defaultColor = Color.rgb(180, 180, 180);

    private double majorTickStep = DEFAULT_MAJOR_TICK_STEP;
    private int minorTicks = DEFAULT_MINOR_TICKS;

    /**
     * Size in pixels that drawTicks applies to txtPaint before drawing each major-tick label.
     */
    private int labelTextSize;
    /**
     * Passed to init as the needle colour by both constructors; no code in this class assigns it.
     */
    private int needlecolor;
    /**
     * Drawn in insertion order, so a later range covers an earlier one where they overlap.
     */
    private List<ColoredRange> ranges = new ArrayList<ColoredRange>();

    /**
     * While null, drawTicks draws no tick labels and no region name.
     */
    private LabelConverter labelConverter;

    /**
     * Shown at the gauge centre only while a label converter is also set.
     */
    private String regionName = null;

    /**
     * init runs first here, so txtPaint already exists and setLabelTextSize applies the size to it
     * immediately.
     */
    public SpeedoMeterViewDefault(Context context) {
        super(context);

        init(needlecolor);

        // Set a default text size for labels
        setLabelTextSize(Math.round(DEFAULT_LABEL_TEXT_SIZE_DP * getResources().getDisplayMetrics().density));

        MIN_PROGRESS = context.getResources().getInteger(R.integer.default_progress);


    }

    /**
     * Here the setters run before init. setLabelTextSize therefore finds txtPaint null and only
     * stores the size, and init later copies labelTextSize into the new paint.
     */
    public SpeedoMeterViewDefault(Context context, AttributeSet attrs) {

        super(context, attrs);

        float density = getResources().getDisplayMetrics().density;
        MIN_PROGRESS = context.getResources().getInteger(R.integer.default_progress);

        // The recycle call in finally releases the TypedArray even when a setter throws, for
        // example on a negative maxSpeed or speed attribute.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SpeedometerView, 0, 0);

        try {
            // Max speed is set before speed so that the initial speed is capped against it.
            setMaxSpeed(a.getFloat(R.styleable.SpeedometerView_maxSpeed, (float) DEFAULT_MAX_SPEED));

            // Uses the immediate three-value overload, so the initial speed is not animated, and
            // speedReg and speedRep start at 0.
            setSpeed(a.getFloat(R.styleable.SpeedometerView_speed, 0), 0,0);


            setLabelTextSize(a.getDimensionPixelSize(R.styleable.SpeedometerView_labelTextSize, Math.round(DEFAULT_LABEL_TEXT_SIZE_DP * density)));

        } finally {
            a.recycle();
        }

        init(needlecolor);
    }

    /**
     * Order sets the layering: background first, then ticks, ranges and region name, with the
     * needle last so it sits on top. Only the call with true draws anything.
     */
    @Override

    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        canvas.drawColor(Color.TRANSPARENT);

        drawBackground(canvas);
        drawTicks(canvas);
        drawNeedle(canvas, false);
        drawNeedle(canvas, true);




    }

    /**
     * Keeps a 2:1 width-to-height ratio so the upper half-circle fills the view.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int wsize = MeasureSpec.getMode(widthMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);

        int hsize = MeasureSpec.getMode(heightMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        // A mode other than EXACTLY or AT_MOST means the size gives no limit. -1 marks that
        // dimension as free.
        if (wsize != MeasureSpec.EXACTLY && wsize != MeasureSpec.AT_MOST) {
            w = -1;
        }

        if (hsize != MeasureSpec.EXACTLY && hsize != MeasureSpec.AT_MOST) {
            h = -1;
        }

        // Both limited: the width becomes the smaller of the two limits and the height half of it.
        // For example, 600×400 available gives 400×200.
        if ((h >= 0) && (w >= 0)) {
            w = Math.min(h, w);
            h = w / 2;
        } else if (w >= 0) {
            h = w / 2;
        } else if (h >= 0) {
            w = h * 2;
        } else {
            w = h = 0;
        }

        setMeasuredDimension(w, h);

    }

    public double getMaxSpeed() {
        return this.maxSpeed;
    }

    /**
     * Rejects only negative values, so zero is accepted. Values already stored are not re-capped
     * here; they are capped at the new maximum only on the next setSpeed call.
     */
    public void setMaxSpeed(double newValue) {
        if (newValue < 0)
            throw new IllegalArgumentException("Non-positive value specified as max speed.");

        this.maxSpeed = newValue;
        invalidate();
    }

    public double getSpeed() {
        return this.speed;
    }

    public double getSpeedReg() {
        return this.speedReg;
    }

    public String getRegionName() {
        return this.regionName;
    }



    public void setRegionName(String regName) {
        this.regionName = regName;
    }

    public double getSpeedRep() {
        return this.speedRep;
    }


    /**
     * Immediate update with no animation. Only newValue is checked for a negative value. With
     * maxSpeed 100, the call (120, 50, 130) stores 100, 50 and 100.
     */
    public void setSpeed(double newValue, double newValueReg, double newValueRep) {
        if (newValue < 0)
            throw new IllegalArgumentException("Non-positive value specified as a speed.");

        if(newValueReg > this.maxSpeed) {
            newValueReg = this.maxSpeed;
        }

        if(newValueRep > this.maxSpeed) {
            newValueRep = this.maxSpeed;
        }

        if (newValue > this.maxSpeed) {
            newValue = this.maxSpeed;
        }

        this.speed = newValue;
        this.speedReg = newValueReg;
        this.speedRep = newValueRep;
        invalidate();
    }

    /**
     * Animates only the main value. Reg and rep trail it and settle at their targets. Negative
     * input throws before any animator is created.
     */
    public ValueAnimator setSpeed(double newValue, final double newValueReg, final double newValueRep, long duration, long delay) {
        if (newValue < 0)
            throw new IllegalArgumentException("Non-positive value specified as a speed.");

        if (newValue > this.maxSpeed) {
            newValue = this.maxSpeed;
        }

        // The start point is the current speed, replaced by speedReg when speed is below the new
        // reg target, then by speedRep when that is below the new rep target. With speed 0 and
        // targets (80, 50, 30), the start stays at speedReg or speedRep, both 0 here.
        double speedValue = this.getSpeed();

        if(speedValue < newValueReg) {
            speedValue = this.getSpeedReg();
        }

        if(speedValue < newValueRep) {
            speedValue = this.getSpeedRep();
        }



        // A linear interpolation between boxed Doubles. For example, fraction 0.25 from 20 to 80
        // gives 20 + 0.25 × 60 = 35.
        ValueAnimator va = ValueAnimator.ofObject(new TypeEvaluator<Double>() {
            public Double evaluate(float fraction, Double startValue, Double endValue) {
                return startValue + (fraction * (endValue - startValue));
            }
        }, speedValue, newValue);

        // Both durations are in milliseconds, and the delay passes before the first frame.
        va.setDuration(duration);
        va.setStartDelay(delay);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Double value = (Double) animation.getAnimatedValue();
                if (value != null)
                {
                    // Reg and rep follow the animated value until it passes their targets, then
                    // hold there. For targets (80, 50, 30), a frame at 40 gives reg 40 and rep 30.
                    double setSpeedReg = newValueReg;
                    double setSpeedRep = newValueRep;

                    if (value < newValueReg) {
                        setSpeedReg = value;
                    }
                    if (value < newValueRep) {
                        setSpeedRep = value;
                    }
                    // Routing through the three-value overload caps every frame at maxSpeed and
                    // invalidates the view, so reg or rep targets above maxSpeed are capped here.
                    SpeedoMeterViewDefault.this.setSpeed(value, setSpeedReg, setSpeedRep);
                }
            }
        });

        // Starts at once and is returned so the caller can cancel it or attach listeners. Each
        // call creates its own animator, and nothing here stops an earlier one.
        va.start();

        return va;
    }

    /**
     * Raises each value to at least MIN_PROGRESS before animating. With MIN_PROGRESS 1, the input
     * (0, 0.5, 40) becomes (1, 1, 40). Duration and delay come from AppConstant.
     */
    public ValueAnimator setSpeed(double value, double valueReg, double valueRep, boolean animate) {
        if (value < MIN_PROGRESS) {
            value = MIN_PROGRESS;
        }

        if (valueReg < MIN_PROGRESS) {
            valueReg = MIN_PROGRESS;
        }

        if (valueRep < MIN_PROGRESS) {
            valueRep = MIN_PROGRESS;
        }

        // Always animated, regardless of the animate flag
        return setSpeed(value, valueReg, valueRep, AppConstant.SPEEDO_METER_ANIMATION_DURATION, AppConstant.SPEEDO_METER_ANIMATION_DELAY_TIME);
    }

    /**
     * @return the color which is used to draw the range arc outside the colored ranges.
     */
    public int getDefaultColor() {
        return this.defaultColor;
    }

    /**
     * Sets the color which is used to draw the range arc outside the colored ranges.
     *
     * @param newColor the new color
     */
    public void setDefaultColor(int newColor) {
        this.defaultColor = newColor;
        invalidate();
    }

    /**
     * @return the current step between two adjacent major ticks in speed units.
     */
    public double getMajorTickStep() {
        return this.majorTickStep;
    }

    /**
     * Sets the step between two adjacent major ticks in speed units.
     *
     * @param newValue the new value to set as the major tick step.
     */
    public void setMajorTickStep(double newValue) {
        // Rejects only negative steps. drawTicks turns the step into an angle: a step of 10 with
        // maxSpeed 100 gives 16°, which yields 11 major ticks from 10° to 170°.
        if (newValue < 0)
            throw new IllegalArgumentException("Non-positive value specified as a major tick step.");

        this.majorTickStep = newValue;
        invalidate();
    }

    /**
     * @return the current number of minor ticks to draw between two major ticks.
     */
    public int getMinorTicks() {
        return this.minorTicks;
    }

    /**
     * Sets the number of minor ticks to draw between two major ticks.
     *
     * @param newValue the new number of minor ticks to draw.
     */
    public void setMinorTicks(int newValue) {

        // Not validated. With 0, the minor spacing equals the major spacing and the minor loop
        // draws nothing.
        this.minorTicks = newValue;
        invalidate();
    }

    /**
     * @return the current label converter instance which is used on the labels to format their value.
     */
    public LabelConverter getLabelConverter() {
        return this.labelConverter;
    }

    /**
     * Sets the label converter instance which is used on the labels to format their value.
     *
     * @param newValue the new label converter to set.
     */
    public void setLabelConverter(LabelConverter newValue) {
        // Passing null turns off both the tick labels and the region name.
        this.labelConverter = newValue;
        invalidate();
    }

    /**
     * Clears the colored ranges stored in this control.
     */
    public void clearColoredRanges() {
        this.ranges.clear();
        invalidate();
    }

    /**
     * Adds a new colored range to the control and invalidates it (to make a redraw).
     */
    public void addColoredRange(double begin, double end, int color) {
        // Clamps the range to the span of the default arc. With maxSpeed 100, -10 becomes -3.125,
        // which maps to 185°, and 120 becomes 103.125, which maps to 355°, the same ends as the
        // 185° plus 170° background arc.
        if (begin < maxSpeed * -0.03125) {
            begin = maxSpeed * -0.03125;
        }

        if (end > maxSpeed * 1.03125) {
            end = maxSpeed * 1.03125;
        }
        // Duplicates are kept. Every entry is drawn, in insertion order, on each draw.
        ranges.add(new ColoredRange(color, begin, end));
        invalidate();
    }

    /**
     * @return the labels text size in pixel
     */
    public int getLabelTextSize() {
        return this.labelTextSize;
    }

    /**
     * Sets the labels text size.
     *
     * @param newValue the new label text size in pixel
     */
    public void setLabelTextSize(int newValue) {
        // If init has not run yet, only the field is set, and init later applies it to the new
        // paint.
        this.labelTextSize = newValue;

        if (this.txtPaint != null) {
            this.txtPaint.setTextSize(newValue);
            invalidate();
        }
    }

    /**
     * Retrieves an oval scaled by the given factor, placed below the center of the canvas.
     * It is used as the base of the needle.
     *
     * @param canvas The canvas to inspect.
     */
    private RectF getOvalForNeedle(Canvas canvas, float factor) {
        // drawNeedle reads only the width of this oval, using half of it as the gap between the
        // centre and the needle's start. On a 400×200 canvas with factor 0.01, width / 2 × 0.01 =
        // 2, so the gap is 1 px.
        int width = canvas.getWidth() - getPaddingLeft() - getPaddingRight();
        int height = canvas.getHeight() - getPaddingTop() - getPaddingBottom();

        RectF oval;

        // The width is halved in integer arithmetic before scaling when the content is at least
        // half as tall as it is wide. Otherwise the height sets the diameter.
        if (height * 2 >= width) {
            float diameter = width / 2 * factor;
            oval = new RectF(0, 0, diameter, diameter);
        } else {
            float diameter = height * factor;
            oval = new RectF(0, 0, diameter, diameter);
        }

        oval.offset((canvas.getWidth() - 30) / 2 + getPaddingRight(), canvas.getHeight()/2 + 40 + getPaddingTop());


        return oval;
    }


    private void drawNeedle(Canvas canvas, boolean forReg) {


        RectF oval = getOval(canvas, 1F);
        // For a 400 px oval the needle is 148 px long, reaching just past the inner end of the
        // major ticks at 158 − 11 = 147 px.
        float length = oval.width() * 0.37F;

        smallOvalForNeedle = getOvalForNeedle(canvas, 0.01f);


        if (forReg == true) {
            // Maps 0..maxSpeed to 10°..170°. With speed 50 and maxSpeed 100, 50 / 100 × 160 + 10 =
            // 90°, so the needle points straight up.
            float angle = (float) (this.getSpeed() / this.getMaxSpeed() * 160) + 10;


            // cos(180 − a) equals −cos(a), so small angles point left, and y is subtracted because
            // canvas y grows downward. The line runs from the hub gap out to length.
            canvas.drawLine((float) (oval.centerX() + smallOvalForNeedle.width() * 0.5 * Math.cos((180 - angle) / 180 * Math.PI)),
                    (float) (oval.centerY() - smallOvalForNeedle.width() * 0.5 * Math.sin(angle / 180 * Math.PI)),
                    (float) (oval.centerX() + length * Math.cos((180 - angle) / 180 * Math.PI)),
                    (float) (oval.centerY() - length * Math.sin(angle / 180 * Math.PI)),
                    this.needlePaint);
        }

    }


    /**
     * Draws two small half-dials side by side below the centre, each as a half-disc in the inner
     * background colour under a slightly smaller white one. It replaces the shared
     * backgroundInnerPaint field that drawBackground also fills with.
     */
    private void drawInnerSpeedoMeter(Canvas canvas) {
        backgroundInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundInnerPaint.setColor(Color.TRANSPARENT);

        // On a 400×200 canvas, deltaX is 158 and deltaY is 79, so oval2 spans (200, 102) to (358,
        // 189).
        int deltaX = (int) (canvas.getWidth() * 0.395F);
        int deltaY = (int) (canvas.getHeight() * 0.395F);
        RectF oval = new RectF(canvas.getWidth() / 2 - deltaX, canvas.getHeight() / 2 + 2,
                canvas.getWidth() / 2, canvas.getHeight() / 2 + deltaY + 10);
        backgroundInnerPaint.setColor(Color.TRANSPARENT);

        RectF oval2 = new RectF(canvas.getWidth() / 2, canvas.getHeight() / 2 + 2,
                canvas.getWidth() / 2 + deltaX, canvas.getHeight() / 2 + deltaY + 10);
        backgroundInnerPaint.setColor(getContext().getResources().getColor(R.color.speedo_meter_inner_background));

        // The top and bottom scale absolute canvas coordinates rather than sizes. For the example
        // oval2 this gives (210, 106.08) to (348, 266.49), and the arc from 180° to 360° is its
        // upper half.
        RectF rectBrdRight = new RectF((oval2.left + 10), (oval2.top * 1.04F),
                (oval2.right - 10), (oval2.bottom * 1.41F));
        canvas.drawArc(rectBrdRight, 180, 180, false, backgroundInnerPaint);

        backgroundInnerPaint.setColor(Color.WHITE);

        // Inset by 2 px more on each side than the border shape, so a thin ring of the inner
        // background colour stays visible around the white face.
        RectF ovalInnerRight = new RectF((oval2.left + 12), (oval2.top * 1.05F),
                (oval2.right - 12), ((oval2.bottom * 1.4F) - 2));

        canvas.drawArc(ovalInnerRight, 180, 180, false, backgroundInnerPaint);

        RectF rectBrdLeft = new RectF((oval.left + 10), (oval.top * 1.04F),
                (oval.right - 10), (oval.bottom * 1.41F));
        backgroundInnerPaint.setColor(getContext().getResources().getColor(R.color.speedo_meter_inner_background));
        // With a fill paint and a 180° sweep, the chord used when useCenter is false passes
        // through the centre, so both sides yield the same half-disc.
        canvas.drawArc(rectBrdLeft, 180, 180, true, backgroundInnerPaint);

        backgroundInnerPaint.setColor(Color.WHITE);
        RectF ovalInnerLeft = new RectF((oval.left + 12), (oval.top * 1.05F),
                (oval.right - 12), ((oval.bottom * 1.4F) - 2));
        canvas.drawArc(ovalInnerLeft, 180, 180, true, backgroundInnerPaint);

        backgroundInnerPaint.setColor(Color.argb(200, 237, 224, 190));

        RectF oval3 = new RectF(0, 0, 0, 0);
        oval3.offset((canvas.getWidth() - oval3.width()) / 1.35F + getPaddingLeft(),
                (canvas.getWidth() - oval3.width()) / 4F + getPaddingLeft());
        canvas.drawArc(oval3, 180, 180, true, backgroundInnerPaint);

        // Left must be drawn before right, because the right-hand labels do not set txtPaint's
        // colour and reuse the black set on the left.
        drawTicksForLeftInnerSM(canvas, ovalInnerLeft);
        drawTicksForRightInnerSM(canvas, ovalInnerRight);

    }

    /**
     * Major ticks use a fixed 36° step from 0° to 180°, giving six ticks whatever maxSpeed is. The
     * k-th label reads k × majorTickStep, so the last reads 5 × majorTickStep.
     */
    private void drawTicksForLeftInnerSM(Canvas canvas, RectF oval) {
        float startValue = 0;
        float endValue = 180;

        // Draw the major ticks
        double currentValue = 0;
        float angle = 36;

        float length = oval.width() * 0.345F;


        Paint ticksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ticksPaint.setStrokeWidth(1.5F);
        ticksPaint.setStyle(Paint.Style.STROKE);
        ticksPaint.setColor(Color.GRAY);

        for (float f = startValue; f <= endValue; f += angle) {
            // draw ticks
            canvas.drawLine((float) (oval.centerX() + (length - 5) * Math.cos((180 - f) / 180 * Math.PI)),
                    (float) (oval.centerY() - (length - 5) * Math.sin(f / 180 * Math.PI)),
                    (float) (oval.centerX() + (length + 5) * Math.cos((180 - f) / 180 * Math.PI)),
                    (float) (oval.centerY() - (length + 5) * Math.sin(f / 180 * Math.PI)),
                    ticksPaint);

            // draw the minor ticks for this region
            float minorTickAngle = angle / (minorTicks + 1);
            // With one minor tick, each lands 18° past its major. At f = 180, the minor at 198° is
            // at least 180 + 9, so the loop stops before going past the dial.
            for (int i = 1; i <= minorTicks; ++i) {
                float minorAngle = f + i * minorTickAngle;
                if (minorAngle >= endValue + (minorTickAngle / 2))
                    break;

                canvas.drawLine((float) (oval.centerX() + (length) * Math.cos((180 - minorAngle) / 180 * Math.PI)),
                        (float) (oval.centerY() - (length) * Math.sin(minorAngle / 180 * Math.PI)),
                        (float) (oval.centerX() + (length + 5) * Math.cos((180 - minorAngle) / 180 * Math.PI)),
                        (float) (oval.centerY() - (length + 5) * Math.sin(minorAngle / 180 * Math.PI)),
                        ticksPaint);
            }

            // Rotating by 180 + f turns the x axis toward the tick. The label sits 8 px beyond the
            // tick's outer end and is turned a further 90° so it runs along the arc.
            if (labelConverter != null) {
                canvas.save();
                canvas.rotate((180 + f), oval.centerX(), oval.centerY());
                float xBasingOnOffset = oval.centerX() + length + 5;
                float diffXY = 8;
                xBasingOnOffset += diffXY;
                float yBasingOnOffset = oval.centerY();
                canvas.rotate(90, xBasingOnOffset, yBasingOnOffset);
                txtPaint.setTextSize(getContext().getResources().getDimension(R.dimen.inner_speed));
                txtPaint.setColor(Color.BLACK);
                canvas.drawText(labelConverter.getLabelFor(currentValue, maxSpeed), xBasingOnOffset, yBasingOnOffset, txtPaint);
                canvas.restore();
            }

            currentValue += majorTickStep;
        }

        float lengthReg = oval.width() * 0.345F;

        // Sized from the whole canvas, not the inner dial. On a 400×200 canvas its width is 4, so
        // the marker starts 2 px from the dial centre.
        RectF ovalReg = getOval(canvas, 0.01f);

        Paint ticksPaintReg = new Paint(Paint.ANTI_ALIAS_FLAG);

        ticksPaintReg.setStrokeWidth(2F);
        ticksPaintReg.setStyle(Paint.Style.STROKE);
        ticksPaintReg.setColor(getContext().getResources().getColor(android.R.color.holo_blue_dark));

        // No 10° offset is added here. speedReg 50 with maxSpeed 100 gives 80° on this 0°–180°
        // dial.
        float angleReg = (float) (this.getSpeedReg() / this.getMaxSpeed() * 160);

        canvas.drawLine((float) (oval.centerX() + ovalReg.width() * 0.5 * Math.cos((180 - angleReg) / 180 * Math.PI)),
                (float) (oval.centerY() - ovalReg.width() * 0.5 * Math.sin(angleReg / 180 * Math.PI)),
                (float) (oval.centerX() + lengthReg * Math.cos((180 - angleReg) / 180 * Math.PI)),
                (float) (oval.centerY() - lengthReg * Math.sin(angleReg / 180 * Math.PI)),
                ticksPaintReg);

        if (labelConverter != null) {
            float xBasingOnOffset = oval.centerX();
            float diffYRep = 10;

            float yBasingOnOffset = oval.centerY() - diffYRep;
            txtPaint.setTextSize(getContext().getResources().getDimension(R.dimen.inner_speed));
            txtPaint.setColor(Color.BLACK);
            // Centred horizontally, because txtPaint aligns text to the centre, 10 px above the
            // dial centre.
            canvas.drawText("Reg.", xBasingOnOffset, yBasingOnOffset, txtPaint);

        }


    }

    /**
     * Mirrors the left dial, but the rep marker starts from a larger hub and adds 1.8° to its
     * angle.
     */
    private void drawTicksForRightInnerSM(Canvas canvas, RectF oval) {

        float startValue = 0;
        float endValue = 180;

        // Draw the major ticks
        double currentValue = 0;
        float angle = 36;

        float length = oval.width() * 0.345F;

        Paint ticksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ticksPaint.setStrokeWidth(1.5F);
        ticksPaint.setStyle(Paint.Style.STROKE);
        ticksPaint.setColor(Color.GRAY);

        for (float f = startValue; f <= endValue; f += angle) {
            // draw ticks
            canvas.drawLine((float) (oval.centerX() + (length - 5) * Math.cos((180 - f) / 180 * Math.PI)),
                    (float) (oval.centerY() - (length - 5) * Math.sin(f / 180 * Math.PI)),
                    (float) (oval.centerX() + (length + 5) * Math.cos((180 - f) / 180 * Math.PI)),
                    (float) (oval.centerY() - (length + 5) * Math.sin(f / 180 * Math.PI)),
                    ticksPaint);


            // draw the minor ticks for this region
            float minorTickAngle = angle / (minorTicks + 1);
            for (int i = 1; i <= minorTicks; ++i) {
                float minorAngle = f + i * minorTickAngle;
                if (minorAngle >= endValue + (minorTickAngle / 2))
                    break;

                canvas.drawLine((float) (oval.centerX() + (length) * Math.cos((180 - minorAngle) / 180 * Math.PI)),
                        (float) (oval.centerY() - (length) * Math.sin(minorAngle / 180 * Math.PI)),
                        (float) (oval.centerX() + (length + 5) * Math.cos((180 - minorAngle) / 180 * Math.PI)),
                        (float) (oval.centerY() - (length + 5) * Math.sin(minorAngle / 180 * Math.PI)),
                        ticksPaint);
            }

            if (labelConverter != null) {
                canvas.save();
                canvas.rotate((180 + f), oval.centerX(), oval.centerY());
                float xBasingOnOffset = oval.centerX() + length + 5;
                float diffXY = 8;
                xBasingOnOffset += diffXY;
                float yBasingOnOffset = oval.centerY();
                canvas.rotate(90, xBasingOnOffset, yBasingOnOffset);
                txtPaint.setTextSize(getContext().getResources().getDimension(R.dimen.inner_speed));

                canvas.drawText(labelConverter.getLabelFor(currentValue, maxSpeed), xBasingOnOffset, yBasingOnOffset, txtPaint);
                canvas.restore();
            }


            currentValue += majorTickStep;
        }

        float lengthRep = oval.width() * 0.345F;

        // Factor 0.05 gives a 20 px wide oval on a 400×200 canvas, so the marker starts 10 px from
        // the dial centre.
        RectF ovalRep = getOval(canvas, 0.05f);

        Paint ticksPaintRep = new Paint(Paint.ANTI_ALIAS_FLAG);

        ticksPaintRep.setStrokeWidth(2F);
        ticksPaintRep.setStyle(Paint.Style.STROKE);
        ticksPaintRep.setColor(getContext().getResources().getColor(android.R.color.holo_blue_dark));

        // speedRep 50 with maxSpeed 100 gives 50 / 100 × 160 + 1.8 = 81.8°.
        float angleRep = (float) (this.getSpeedRep() / this.getMaxSpeed() * 160) + 1.8F;

        canvas.drawLine((float) (oval.centerX() + ovalRep.width() * 0.5 * Math.cos((180 - angleRep) / 180 * Math.PI)),
                (float) (oval.centerY() - ovalRep.width() * 0.5 * Math.sin(angleRep / 180 * Math.PI)),
                (float) (oval.centerX() + lengthRep * Math.cos((180 - angleRep) / 180 * Math.PI)),
                (float) (oval.centerY() - lengthRep * Math.sin(angleRep / 180 * Math.PI)),
                ticksPaintRep);

        if (labelConverter != null) {
            float xBasingOnOffset = oval.centerX();
            float diffYRep = 10;

            float yBasingOnOffset = oval.centerY() - diffYRep;
            txtPaint.setTextSize(getContext().getResources().getDimension(R.dimen.inner_speed));
            txtPaint.setColor(Color.BLACK);
            canvas.drawText("Rep.", xBasingOnOffset, yBasingOnOffset, txtPaint);

        }

    }


    /**
     * Draws the main scale, the range arcs and the region name. Tick angles follow the same
     * 10°–170° mapping as the needle, so the labels line up with needle positions.
     */
    private void drawTicks(Canvas canvas) {
        float startValue = 10;
        float endValue = 170;

        // Draw the major ticks
        double currentValue = 0;
        // The tick spacing is scaled by the same 160 used for the needle. The default step of 20
        // with a max of 100 gives 32° per major tick, which yields 6 ticks from 10° to 170°.
        float angle = (float) (majorTickStep / maxSpeed * 160F);
        RectF oval = getOval(canvas, 1F);
        // Tick radius is 0.395 of the full oval width, for example 158 px on a 400 px oval. Major
        // ticks extend 11 px to either side of it.
        float length = oval.width() * 0.395F;
        for (float f = startValue; f <= endValue; f += angle) {
            // draw ticks
            canvas.drawLine((float) (oval.centerX() + (length - 11) * Math.cos((180 - f) / 180 * Math.PI)),
                    (float) (oval.centerY() - (length - 11) * Math.sin(f / 180 * Math.PI)),
                    (float) (oval.centerX() + (length + 11) * Math.cos((180 - f) / 180 * Math.PI)),
                    (float) (oval.centerY() - (length + 11) * Math.sin(f / 180 * Math.PI)),
                    ticksPaint);

            // draw the minor ticks for this region
            float minorTickAngle = angle / (minorTicks + 1);
            // With the defaults the minor spacing is 16°. After the last major at 170°, the first
            // minor at 186° reaches 170 + 8, so none is drawn past the end of the scale.
            for (int i = 1; i <= minorTicks; ++i) {
                float minorAngle = f + i * minorTickAngle;
                if (minorAngle >= endValue + (minorTickAngle / 2))
                    break;

                // Minor ticks run only outward from the tick radius, so they are about half the
                // length of the major ticks.
                canvas.drawLine((float) (oval.centerX() + (length) * Math.cos((180 - minorAngle) / 180 * Math.PI)),
                        (float) (oval.centerY() - (length) * Math.sin(minorAngle / 180 * Math.PI)),
                        (float) (oval.centerX() + (length + 12.35955F) * Math.cos((180 - minorAngle) / 180 * Math.PI)),
                        (float) (oval.centerY() - (length + 12.35955F) * Math.sin(minorAngle / 180 * Math.PI)),
                        ticksPaint);
            }

            // Rotating by 180 + f aligns the x axis with the tick at angle f. The text point sits
            // 8 px past the tick's outer end, and the further 90° turn lays the text along the
            // arc.
            if (labelConverter != null) {
                canvas.save();
                canvas.rotate((180 + f), oval.centerX(), oval.centerY());
                float xBasingOnOffset = oval.centerX() + length + 11;
                float diffXY = 8;
                xBasingOnOffset += diffXY;
                float yBasingOnOffset = oval.centerY();
                canvas.rotate(90, xBasingOnOffset, yBasingOnOffset);
                // Reset on every label because the region name below sets the shared paint to 30
                // px during the same draw.
                txtPaint.setTextSize(labelTextSize);
                txtPaint.setColor(Color.BLACK);
                canvas.drawText(labelConverter.getLabelFor(currentValue, maxSpeed), xBasingOnOffset, yBasingOnOffset, txtPaint);
                canvas.restore();
            }

            currentValue += majorTickStep;
        }

        // Draw the ranges.
        smallOvalForColor = getOval(canvas, 0.79f);

        colorLinePaint.setColor(defaultColor);
        // Android arcs are measured clockwise from three o'clock, so 185° with a 170° sweep spans
        // slightly above the left edge to slightly above the right. That matches the clamp limits
        // in addColoredRange.
        canvas.drawArc(smallOvalForColor, 185, 170, false, colorLinePaint);
        for (ColoredRange range : ranges) {
            colorLinePaint.setColor(range.getColor());
            // A range from 60 to 100 with maxSpeed 100 starts at 60 × 1.6 + 190 = 286° and sweeps
            // 64°, ending at 350°, the angle that matches value 100 on the needle.
            canvas.drawArc(smallOvalForColor,
                    (float) (range.getBegin() / this.maxSpeed * 160 + 190),
                    (float) ((range.getEnd() - range.getBegin()) / this.maxSpeed * 160),
                    false,
                    colorLinePaint);
        }




        if (labelConverter != null && this.regionName != null) {
            float xBasingOnOffset = (float) (canvas.getWidth() / 2);
            float yBasingOnOffset = (float)(canvas.getHeight()/2);

            // A fixed 30 px size, independent of labelTextSize.
            txtPaint.setTextSize(30);
            txtPaint.setColor(Color.BLACK);
            canvas.drawText(this.regionName, xBasingOnOffset, yBasingOnOffset, txtPaint);

        }

    }

    /**
     * Retrieves the biggest (by width) oval which can fit into the current canvas, scaled by the given factor.
     * This will be used to calculate other values for the ovals which will need specified rectangles for drawing.
     *
     * @param canvas The canvas to inspect.
     */
    private RectF getOval(Canvas canvas, float factor) {
        // The height is doubled because only the upper half of the circle is shown. On a 400×200
        // canvas without padding, factor 1 gives the oval (0, 0, 400, 400).
        float width = canvas.getWidth() - getPaddingLeft() - getPaddingRight();
        float height = (canvas.getHeight() - getPaddingTop() - getPaddingBottom()) * 2;

        RectF oval;

        if (height >= width) {
            float diameter = width * factor;
            oval = new RectF(0, 0, diameter, diameter);
        } else {
            float diameter = height * factor;
            oval = new RectF(0, 0, diameter, diameter);
        }

        // Centres the oval horizontally and places its centre at the bottom edge of the content
        // area, so its upper half fills the view. Factor 0.95 on 400×200 gives (10, 10, 390, 390).
        oval.offset((width - oval.width()) / 2 + getPaddingLeft(),
                ((height - oval.height()) / 2) + getPaddingTop());

        return oval;
    }

    /**
     * Draws the speedometer background.
     */
    private void drawBackground(Canvas canvas) {


        RectF oval = getOval(canvas, 1F);

        // Draw the outer oval
        canvas.drawArc(oval, 180, 180, true, backgroundPaint);

        // Draw the inner oval
        RectF finalOval = getOval(canvas, 0.95f);
        // The 0.95 half-disc leaves a ring in the outer paint's colour. On a 400 px oval the ring
        // is 10 px wide.
        canvas.drawArc(finalOval, 180, 180, true, backgroundInnerPaint);

        // The scaled mask is 1.1 times the oval's width and half that tall, matching the
        // upper-half crop. Its top sits 0.55 × width above the centre, so its bottom edge meets
        // the centre line and it overhangs each side by 5%.
        canvas.drawBitmap(
                Bitmap.createScaledBitmap(mMask, (int) (oval.width() * 1.1), (int) (oval.height() * 1.1) / 2, true),
                oval.centerX() - (1.1f * oval.width() / 2),
                oval.centerY() - (oval.width() * 1.1f / 2),
                maskPaint
        );
    }

    /**
     * Creates every paint used by the draw methods and loads the mask. It reads labelTextSize and
     * defaultColor, so values set before it runs carry into the new paints.
     */
    public void init(int color) {


        // Renders into a hardware layer on API 11 and above. The layout editor preview is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && !isInEditMode()) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(getContext().getResources().getColor(R.color.speedo_meter_gray));

        backgroundPaintNeedle = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaintNeedle.setStyle(Paint.Style.FILL);
        backgroundPaintNeedle.setColor(Color.RED);

        backgroundInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundInnerPaint.setStyle(Paint.Style.FILL);
        backgroundInnerPaint.setColor(getContext().getResources().getColor(R.color.speedo_meter_gray_light));


        txtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        txtPaint.setColor(Color.WHITE);
        txtPaint.setTextSize(labelTextSize);
        txtPaint.setTextAlign(Paint.Align.CENTER);


        // Decoded once per init call. The crop below must stay, because drawBackground scales the
        // mask to half height on the assumption that only the top half remains.
        mMask = BitmapFactory.decodeResource(getResources(), R.drawable.ic_spot_mask_gray);

        // Keep only the upper half of the mask
        mMask = Bitmap.createBitmap(mMask, 0, 0, mMask.getWidth(), mMask.getHeight() / 2);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setDither(true);


        ticksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ticksPaint.setStrokeWidth(3F);
        ticksPaint.setStyle(Paint.Style.STROKE);
        ticksPaint.setColor(Color.WHITE);

        colorLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        colorLinePaint.setStyle(Paint.Style.STROKE);
        colorLinePaint.setStrokeWidth(5F);
        colorLinePaint.setColor(defaultColor);

        needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        needlePaint.setStrokeWidth(5F);
        needlePaint.setStyle(Paint.Style.STROKE);
        // The given colour becomes the needle colour. drawNeedle strokes the needle 5 px wide with
        // this paint.
        needlePaint.setColor(color);

    }

    /**
     * Called for each major tick with that tick's value and maxSpeed. The returned text is drawn
     * as the label.
     */
    public interface LabelConverter {
        String getLabelFor(double progress, double maxProgress);
    }

    /**
     * A colour plus begin and end values in speed units. Its setters do not invalidate the view,
     * so new values show only on the next redraw.
     */
    public static class ColoredRange {
        private int color;
        private double begin;
        private double end;

        /**
         * Constructor for creating a new colored range.
         */
        public ColoredRange(int color, double begin, double end) {
            this.color = color;
            this.begin = begin;
            this.end = end;
        }


        public int getColor() {
            return this.color;
        }


        public void setColor(int value) {
            this.color = value;
        }


        public double getBegin() {
            return this.begin;
        }


        public void setBegin(double value) {
            this.begin = value;
        }


        public double getEnd() {
            return end;
        }


        public void setEnd(double value) {
            this.end = value;
        }
    }

}
