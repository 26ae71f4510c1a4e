// Stand-in for the gauge library's (com.ekn.gruzer) FullGauge: a full-circle gauge, drawn plainly.
// Not the real library.
package com.ekn.gruzer.gaugelibrary;

import android.content.Context;
import android.util.AttributeSet;

public class FullGauge extends AbstractGauge {

    public FullGauge(Context context) {
        super(context);
    }

    public FullGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullGauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float getStartAngle() {
        return 270f;
    }

    @Override
    protected float getSweepAngle() {
        return 360f;
    }
}
