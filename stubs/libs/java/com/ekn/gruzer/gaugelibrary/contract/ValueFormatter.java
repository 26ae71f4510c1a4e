// Stand-in for the gauge library's (com.ekn.gruzer) value formatter: turns the gauge value into the
// text shown in its middle. Not the real library.
package com.ekn.gruzer.gaugelibrary.contract;

public interface ValueFormatter {

    String getFormattedValue(double value);
}
