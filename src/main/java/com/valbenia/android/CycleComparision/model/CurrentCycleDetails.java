/*
 * Holds one cycle's dates as text and turns them into a countdown. Dates use the "MM/dd/yyyy
 * h:mm:ss aa" form with English AM/PM markers. They are parsed only when asked for, by a new
 * formatter on each call, in the default time zone. The no-argument getRemainingFormatedTime
 * parses SystemDate into systemDataTime and passes it to the long overload, which splits the gap
 * to EndDate into days, hours, minutes and seconds. getRemainingTimeInMiliseconds returns the raw
 * gap instead, and both paths overwrite remainingTimeInMiliseconds.
 */
package com.valbenia.android.CycleComparision.model;

import com.google.gson.annotations.Expose;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CurrentCycleDetails {
    @Expose
    private String CurrentCycle;
    @Expose
    private String EndDate;
    @Expose
    private int CycleId;
    @Expose
    private String StartDate;
    @Expose
    private String SystemDate;
    /**
     * Last measured gap in milliseconds from system time to EndDate; negative once EndDate has
     * passed, and left unchanged when a parse fails.
     */
    long remainingTimeInMiliseconds;
    /**
     * Epoch milliseconds of the last parsed SystemDate, written as a side effect of the countdown
     * methods; the long overload uses its argument, not this field.
     */
    public long systemDataTime;



    /**
     * 
     * @return
     *     The CurrentCycle
     */
    public String getCurrentCycle() {
        return CurrentCycle;
    }

    /**
     * 
     * @param CurrentCycle
     *     The CurrentCycle
     */
    public void setCurrentCycle(String CurrentCycle) {
        this.CurrentCycle = CurrentCycle;
    }

    /**
     * Sets the field on this object and returns the same instance for chaining; no copy is made.
     */
    public CurrentCycleDetails withCurrentCycle(String CurrentCycle) {
        this.CurrentCycle = CurrentCycle;
        return this;
    }

    /**
     * 
     * @return
     *     The CycleId
     */
    public Integer getCycleId() {
        // The int field is boxed here, so this never returns null; a CycleId missing from the JSON
        // reads as 0.
        return CycleId;
    }

    /**
     * 
     * @param CycleId
     *     The CycleId
     */
    public void setCycleId(Integer CycleId) {
        // Unboxes into the int field, so a null argument throws NullPointerException.
        this.CycleId = CycleId;
    }

    public CurrentCycleDetails withCycleId(Integer CycleId) {
        this.CycleId = CycleId;
        return this;
    }

    /**
     * 
     * @return
     *     The EndDate
     */
    public String getEndDate() {
        return EndDate;
    }

    /**
     * 
     * @param EndDate
     *     The EndDate
     */
    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public CurrentCycleDetails withEndDate(String EndDate) {
        this.EndDate = EndDate;
        return this;
    }

    /**
     * 
     * @return
     *     The StartDate
     */
    public String getStartDate() {
        return StartDate;
    }

    /**
     * 
     * @param StartDate
     *     The StartDate
     */
    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public CurrentCycleDetails withStartDate(String StartDate) {
        this.StartDate = StartDate;
        return this;
    }

    /**
     * 
     * @return
     *     The SystemDate
     */
    public String getSystemDate() {
        return SystemDate;
    }

    /**
     * 
     * @param SystemDate
     *     The SystemDate
     */
    public void setSystemDate(String SystemDate) {
        this.SystemDate = SystemDate;
    }

    public CurrentCycleDetails withSystemDate(String SystemDate) {
        this.SystemDate = SystemDate;
        return this;
    }

    public long[] getRemainingFormatedTime() {
        String strDate = SystemDate;
        // Locale.ENGLISH lets "aa" match AM/PM whatever the device language; "h" is a 1 to 12
        // hour, so the marker decides the half of the day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy h:mm:ss aa", Locale.ENGLISH);
        // Returned as all zeros if SystemDate fails to parse, since the exception is printed, not
        // thrown.
        long[] reminingTimeData = new long[4];
        try {
            Date dateCuttentSystemDate = simpleDateFormat.parse(strDate);
            systemDataTime = dateCuttentSystemDate.getTime();
            reminingTimeData = getRemainingFormatedTime(systemDataTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return reminingTimeData;
    }

    public long[] getRemainingFormatedTime(long systemDataTime) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy h:mm:ss aa", Locale.ENGLISH);

        // Stays all zeros when EndDate fails to parse or when fewer than one whole second remains.
        long[] reminingTimeData = new long[4];

        try {

            Date dateNextBilling = simpleDateFormat.parse(EndDate);

            long enddate = dateNextBilling.getTime();
            long difference = enddate - systemDataTime;
            // Stored before the sign check, so a past EndDate leaves a negative value here while
            // the array stays zeros.
            remainingTimeInMiliseconds = difference;
            // Integer division truncates toward zero, so any gap from -999 to 999 ms counts as no
            // time left.
            if ((difference / 1000) > 0) {

                long timeFormat = (difference / 1000);

                // Without borrowing, 3725 s gives {0, 1, 2, 5}.
                long days = timeFormat / 86400;
                reminingTimeData[0] = days;  // for days

                long hours = (timeFormat % 86400 / 3600);
                reminingTimeData[1] = hours;  // for Hours

                // On an exact whole-day gap a day is borrowed: local hours becomes 24 and the day
                // slot drops by one. Slot 1 stays 0 until the minute step rewrites it.
                if (days > 0 && hours == 0 && timeFormat % 3600 == 0) {
                    hours = 24;
                    reminingTimeData[0] = days - 1;
                }


                long minutes = (timeFormat % 86400) % 3600 / 60;
                reminingTimeData[2] = minutes;  //  for Minutes

                // Uses the possibly borrowed 24 hours; on an exact whole hour it stores hours
                // minus 1 and treats minutes as 60, so 86400 s sets slot 1 to 23.
                if (hours > 0 && minutes == 0 && timeFormat % 60 == 0) {
                    minutes = 60;
                    reminingTimeData[1] = hours - 1;
                }

                long seconds = (timeFormat % 86400) % 3600 % 60;  // for Seconds
                // A zero seconds remainder borrows a minute and shows 60 seconds: 86400 s ends as
                // {0, 23, 59, 60}, and 120 s as {0, 0, 1, 60}.
                if (minutes > 0 && seconds == 0) {
                    reminingTimeData[2] = minutes - 1;
                    reminingTimeData[3] = 60;
                } else {
                    reminingTimeData[3] = seconds;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return reminingTimeData;
    }

    /**
     * Parses both dates afresh and returns EndDate minus SystemDate in milliseconds, updating
     * systemDataTime and remainingTimeInMiliseconds along the way.
     */
    public long getRemainingTimeInMiliseconds() {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy h:mm:ss aa", Locale.ENGLISH);
            Date dateCuttentSystemDate = simpleDateFormat.parse(SystemDate);
            systemDataTime = dateCuttentSystemDate.getTime();
            Date dateNextBilling = simpleDateFormat.parse(EndDate);

            long enddate = dateNextBilling.getTime();
            remainingTimeInMiliseconds = enddate - systemDataTime;

        } catch (ParseException e) {
            // Only ParseException is caught. The earlier stored gap, 0 if never set, is then
            // returned, and systemDataTime may already hold the new value if only EndDate failed.
            e.printStackTrace();
        }

        return remainingTimeInMiliseconds;
    }

    public void setRemainingTimeInMiliseconds(long remainingTimeInMiliseconds) {
        this.remainingTimeInMiliseconds = remainingTimeInMiliseconds;
    }

}
