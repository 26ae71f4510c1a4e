/*
 * Reads, updates and deletes rows of the Android calendar events provider through a
 * ContentResolver, and offers screen-size and millisecond-to-text helpers. readCalendarEvent
 * refills a group of static lists shared across the process, so callers see whatever the latest
 * call loaded. ListSelectedCalendars turns an event title into a row id, which DeleteCalendarEntry
 * then removes; EventFragment chains those two calls. The events URI is chosen by API level in
 * three places, with getCalendarUriBase holding one copy. Screen measurements are computed on
 * first use and cached in static fields.
 */
package com.valbenia.android.Events;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.valbenia.android.Events.model.EventObjects;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class UtilityEvents {
    /**
     * Parallel lists filled row by row in readCalendarEvent, where one index refers to one
     * provider row in every list; nameOfEvent holds the formatted summary text that is returned to
     * callers.
     */
    public static ArrayList<String> nameOfEvent= new ArrayList<String>();
    public static ArrayList<String> startDates= new ArrayList<String>();
    public static ArrayList<String> endDates= new ArrayList<String>();
    public static ArrayList<String> descriptions= new ArrayList<String>();
    public static ArrayList<String> location= new ArrayList<String>();
    /**
     * Model objects built from the same rows and in the same order as the string lists.
     */
    public static ArrayList<EventObjects> events_data= new ArrayList<>();
    /**
     * Summary text of the most recently read row, overwritten on every pass of the read loop.
     */
    public static String dataall;
    /**
     * Cached screen measurements; zero means not yet computed, so each is measured once per
     * process.
     */
    private static int centerPoint = 0;
    private static int deviceHeight = 0;

    /**
     * Holds the last EventObjects built by readCalendarEvent and is replaced for each row.
     */
    public static EventObjects eo = new EventObjects();

    /**
     * The fixed projection makes column indexes 0 to 5 mean calendar_id, title, description,
     * dtstart, dtend and eventLocation. The method returns the static nameOfEvent list itself, so
     * a later call changes a list a caller may still hold.
     */
    public static ArrayList<String> readCalendarEvent(Context context) {
        Cursor cursor = context.getContentResolver()
                .query(
                        Uri.parse("content://com.android.calendar/events"),
                        new String[]{"calendar_id", "title", "description",
                                "dtstart", "dtend", "eventLocation"}, null,
                        null, null);
        cursor.moveToFirst();
        // Sized to the row count so that the loop below runs once per row.
        String[] CNames = new String[cursor.getCount()];
        // Clearing every shared list first keeps them the same length and stops rows from an
        // earlier call from piling up.
        nameOfEvent.clear();
        startDates.clear();
        endDates.clear();
        descriptions.clear();
        location.clear();
        events_data.clear();
        for (int i = 0; i < CNames.length; i++) {
            try {
                startDates.add(cursor.getString(3));
                endDates.add(cursor.getString(4));
                descriptions.add(cursor.getString(2));
                location.add(cursor.getString(5));

                eo = new EventObjects();
                eo.setTitle(cursor.getString(1));
                eo.setDescription(cursor.getString(2));
                eo.setS_date(cursor.getString(3));
                eo.setE_date(cursor.getString(4));
                eo.setLocation(cursor.getString(5));

                events_data.add(eo);

                // Combines title, description, the raw dtstart value as stored by the provider and
                // location; the end value is not part of the summary.
                dataall="Title: "+ cursor.getString(1)+"\n Description: "+
                        cursor.getString(2)+"\nDate & Time: "+ cursor.getString(3)  +
                        "\nLocation: "+ cursor.getString(5) ;
                nameOfEvent.add(dataall);


                CNames[i] =  cursor.getString(1)+
                        cursor.getString(2)+
                        cursor.getString(3)+
                        cursor.getString(4)+
                        cursor.getString(5)
                ;

                // Advancing at the end of the try block moves the cursor to the row the next pass
                // reads.
                cursor.moveToNext();
            }catch (java.lang.AssertionError ME) {
                ME.printStackTrace();

            } catch(Exception e){

            }

        }
        cursor.close();

        return nameOfEvent;
    }

    /**
     * Call this function with entryID to update an existing calendar entry
     *
     * @return the number of entries updated - should be 1 if everything went O.K.
     */
    public static int UpdateCalendarEntry(Context context, int entryID, String thisEventsTitle) {
        Uri updateEvents = null;
        // API level 7 and below use the older "calendar" authority; later levels use
        // "com.android.calendar". getCalendarUriBase and ListSelectedCalendars make the same
        // choice.
        if (Build.VERSION.SDK_INT <= 7) {
            updateEvents = Uri.parse("content://calendar/events");
        } else {
            updateEvents = Uri.parse("content://com.android.calendar/events");
        }

        ContentValues updatedValues = new ContentValues();
        updatedValues.put("title", thisEventsTitle);

        Uri updateUri = null;
        // Appending the id addresses one event row, for example id 42 gives the events URI
        // followed by /42, so only that row's title is changed.
        updateUri = ContentUris.withAppendedId(updateEvents, entryID);

        return context.getContentResolver().update(updateUri, updatedValues,
                null, null);
    }


    /**
     * Removes one event by id and returns the deleted-row count; any exception from the resolver
     * is swallowed and leaves the result at 0.
     */
    public static int DeleteCalendarEntry(Context context, int entryID) {
        int iNumRowsDeleted = 0;
        try {
            Uri eventsUriBase = getCalendarUriBase();
            Uri eventUri = ContentUris.withAppendedId(eventsUriBase, entryID);
            iNumRowsDeleted = context.getContentResolver().delete(eventUri, null, null);
        } catch (Exception e) {
        }

        return iNumRowsDeleted;
    }

    public static Uri getCalendarUriBase() {
        Uri calendarURI = null;
        if (Build.VERSION.SDK_INT <= 7) {
            calendarURI = Uri.parse("content://calendar/events");
        } else {
            calendarURI = Uri.parse("content://com.android.calendar/events");
        }
        
        return calendarURI;
    }

    // Returns the id of the last event whose title contains eventtitle, or 0 if none matches
    public static int ListSelectedCalendars(Context context, String eventtitle) {
        // Stays 0 when the query throws, returns no rows or finds no matching title.
        int selectedind = 0;

        try {
            Uri calendars = null;
            if (Build.VERSION.SDK_INT <= 7) {
                calendars = Uri.parse("content://calendar/events");
            } else {
                calendars = Uri.parse("content://com.android.calendar/events");
            }
            String[] EVENTS_PROJECTION = new String[] {
                    "_id",
                    "title"

            };
            // A null projection returns every column, which is why the _id and title indexes are
            // looked up by name.
            Cursor cur = context.getContentResolver().query(calendars, null, null, null, null);
            try {
                if (cur.moveToFirst()) {
                    int displayNameColumn = cur.getColumnIndex(EVENTS_PROJECTION[1]);
                    int idColumn = cur.getColumnIndex(EVENTS_PROJECTION[0]);
                    do {
                        String displayName = cur.getString(displayNameColumn);
                        String id = cur.getString(idColumn);
                        // The match is a case-sensitive substring test, and each later match
                        // overwrites the id kept from an earlier one.
                        if (displayName != null && displayName.contains(eventtitle)) {
                            selectedind = Integer.parseInt(id);

                        }
                    } while ((cur.moveToNext()));
                }
            } finally {
                // Runs even when parsing an id throws, so the cursor is closed before the outer
                // catch logs the error.
                if (cur != null) {
                    cur.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedind;
    }
    public static int getDeviceCenterPoint(Context context) {

        if (centerPoint == 0) {
            // heightPixels is halved as an integer, then divided by density and truncated, giving
            // half the height in density-independent units; e.g. 1920 pixels at density 3.0 gives
            // 960 / 3.0 = 320.
            centerPoint = (int) (context.getResources().getDisplayMetrics().heightPixels / 2 / context.getResources().getDisplayMetrics().density);
        }
        return centerPoint;
    }

    public static int getDeviceHeight(Context context) {
        if (deviceHeight == 0) {
            // Raw pixel height, not scaled by density.
            deviceHeight = context.getResources().getDisplayMetrics().heightPixels;
        }
        return deviceHeight;
    }


    /**
     * A new formatter is built per call with the caller's pattern, using the default locale and
     * time zone.
     */
    public static String getDate(long milliSeconds, String dateFormat)
    {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /*
     * Method to fetch Date from millis
     * @param milliSeconds
     * @return formatedDateString*/

    public static String getDate(long milliSeconds)
    {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        // The pattern's hh with a gives a 12-hour hour plus an AM/PM marker, so a time of 14:15:00
        // renders as 02:15:00 PM.
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }
}
