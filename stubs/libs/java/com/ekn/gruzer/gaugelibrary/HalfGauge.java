// Stand-in for the gauge library's (com.ekn.gruzer) HalfGauge: a half-circle gauge, drawn plainly.
// Not the real library.
package com.ekn.gruzer.gaugelibrary;

import android.content.Context;
import android.util.AttributeSet;

public class HalfGauge extends AbstractGauge {

    public HalfGauge(Context context) {
        super(context);
    }

    public HalfGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HalfGauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float getStartAngle() {
        return 180f;
    }

    @Override
    protected float getSweepAngle() {
        return 180f;
    }
}
