// Stand-in for the gauge library's (com.ekn.gruzer) Range: a coloured band from..to on a gauge.
// Not the real library.
package com.ekn.gruzer.gaugelibrary;

public class Range {

    private double from;
    private double to;
    private int color;

    public double getFrom() {
        return from;
    }

    public void setFrom(double from) {
        this.from = from;
    }

    public double getTo() {
        return to;
    }

    public void setTo(double to) {
        this.to = to;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
