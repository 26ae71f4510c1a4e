/*
 * Shows one region event and lets the user add it to the device calendar or decline it. onCreate
 * reads the customer id from shared preferences and the region and program id from the launching
 * intent. fetchEvents then loads the region's event list asynchronously, reverses it and stores in
 * position_mcmid the index whose program id matches. The add handler builds a calendar edit intent
 * from that event's date, time, title and venue and posts attendance "1". The decline handler
 * returns to the main screen, posts "0" and deletes a calendar entry found by the event title.
 * Both handlers read state that only fetchEvents' callback fills, so they depend on that request
 * having finished.
 */
package com.valbenia.android.Events;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiCall;
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiInterface;
import com.valbenia.android.ChatBoat.ClubNetsurf.adapter.PhaseWiseTOAdapter;
import com.valbenia.android.Events.model.GetEventListRegionWise;
import com.valbenia.android.Events.model.MCMProgramAttendence;
import com.valbenia.android.HomePage.MainDrawerActivity;
import com.valbenia.android.MyRegion.view.activity.BaseForRegionActivity;
import com.valbenia.android.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * getLayoutResource supplies attend_event_layout, and onCreate looks up that layout's views right
 * after calling super.
 */
public class CalendarAcivity extends BaseForRegionActivity {
    SharedPreferences preferences;
    Toolbar toolbar;
    /**
     * title is set only when a matching event arrives; until then it is null when the decline
     * handler passes it to ListSelectedCalendars.
     */
    private String location_string, curr_mcmid, title;
    private String time;
    private String etime;
    /**
     * Holds Calendar.AM or Calendar.PM, chosen from the letters in the event's time string.
     */
    private int am_pm;
    private String mcmid_msg;
    /**
     * Index into the reversed event_list of the event whose program id equals mcmid. It stays 0
     * until the first successful response and is -1 when nothing matches.
     */
    private int position_mcmid;
    private String status_id;
    /**
     * Sent as the isAttending flag: gofor "1" when the user adds the event, notgo "0" when
     * declining.
     */
    private String gofor = "1";
    private String notgo = "0";
    private String desp_tion;
    private String region = null;
    TextView event_title, Description, event_Time, locationnew;
    ProgressBar progressWheel;
    LinearLayout lin_one, lin_two;
    private String mcmid;
    TextView set;
    TextView going;
    TextView edates;
    private String custid;
    private String custiD = null;
    private PhaseWiseTOAdapter phaseWiseTOAdapter = null;
    private View view = null;
    ArrayList<MCMProgramAttendence.Response> addlistevent = new ArrayList<MCMProgramAttendence.Response>();

    /**
     * Cleared and refilled on each non-empty response, in reverse of the server's order.
     */
    private ArrayList<GetEventListRegionWise.Response> event_list = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.attend_event_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar();
        event_title = (TextView) findViewById(R.id.txt_event_title);
        Description = (TextView) findViewById(R.id.desp_txt);
        event_Time = (TextView) findViewById(R.id.name_of_consumer_val);
        locationnew = (TextView) findViewById(R.id.area_name_val);
        progressWheel = (ProgressBar) findViewById(R.id.progress_wheel);
        lin_one = (LinearLayout) findViewById(R.id.linearLayout);
        lin_two = (LinearLayout) findViewById(R.id.linear_event);
        //hide  the layout
        progressWheel.setVisibility(View.VISIBLE);
        lin_one.setVisibility(View.INVISIBLE);
        lin_two.setVisibility(View.INVISIBLE);
        set = (TextView) findViewById(R.id.set_value);
        going = (TextView) findViewById(R.id.not_going_val);
        edates = (TextView) findViewById(R.id.txt_edate);
          /* Reading from permanaet storage*/
        try {
            // The preferences file is named after the package. CustId is stored as an int and
            // defaults to 0, so custid becomes "0" when no id was saved.
            preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
            custid = preferences.getInt("CustId", 0) + "";
            // A missing extra leaves region or mcmid null. A null mcmid makes the equals call in
            // the matching loop throw NullPointerException, which onResponse catches and prints,
            // so no event details are filled in.
            Intent i = getIntent();
            region = i.getStringExtra("region");
            mcmid = i.getStringExtra("mcmid_curr");

        } catch (Exception e) {
        }
        // The request is only queued here; its callback comes later, so the click handlers below
        // are attached before event_list is filled.
        fetchEvents(region);


        //Adding events to calendar
        set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // position_mcmid indexes the reversed event_list. Before fetchEvents has filled
                // the list, get() throws and a message is shown.
                try {
                    // Get time
                    String mDate = event_list.get(position_mcmid).getAppDate();
                    // getAppDate() must be day/month/year with "/" separators. Fewer than three
                    // parts or a non-numeric part throws, and the catch below shows a message
                    // instead of adding the event.
                    String[] separated = mDate.split("/");
                    String day = separated[0];
                    String month = separated[1];
                    String myear = separated[2];
                    int myear_int = Integer.parseInt(myear);
                    int month_int = Integer.parseInt(month);
                    int day_int = Integer.parseInt(day);

                    String mtime = event_list.get(position_mcmid).getTime();
                    // Example: "10:30 AM" splits into "10" and "30 AM". The letters of the second
                    // part give "AM", its digits give minute 30, and the hour is 10. Any other
                    // letters, including lowercase "am" or none, select PM.
                    String[] timeseparated = mtime.split(":");
                    String hhour = timeseparated[0];
                    String mmin = timeseparated[1];
                    if ((timeseparated[1].replaceAll("[^a-zA-Z]+", "")).equals("AM")) {
                        am_pm = Calendar.AM;
                    } else {
                        am_pm = Calendar.PM;
                    }
                    int hh_int = Integer.parseInt(hhour);
                    int mmin_int = Integer.parseInt(mmin.replaceAll("[^0-9]", ""));
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.YEAR, myear_int);
                    cal.set(Calendar.MONTH, month_int - 1); // Month count starts from month-1
                    cal.set(Calendar.DATE, day_int);
                    // With AM_PM set and HOUR set to 0 for twelve, "12:15 PM" becomes quarter past
                    // noon and "12:15 AM" quarter past midnight.
                    cal.set(Calendar.AM_PM, am_pm);
                    // Calendar.HOUR is 0-11, so 12 o'clock maps to 0
                    cal.set(Calendar.HOUR, hh_int % 12);
                    cal.set(Calendar.MINUTE, mmin_int);

                    // Uses the legacy calendar provider authority on API level 7 and lower.
                    Uri EVENTS_URI = Build.VERSION.SDK_INT <= 7 ? Uri.parse("content://calendar/events")
                            : Uri.parse("content://com.android.calendar/events");
                    // ACTION_EDIT opens the calendar app's editor prefilled with the computed
                    // begin time, the program type as title, the heading as description and the
                    // venue as location. Nothing is stored until the user saves there. The
                    // reminder extras request method 1 with 20 minutes.
                    Intent intent = new Intent(Intent.ACTION_EDIT).setData(EVENTS_URI)
                            .setData(CalendarContract.Events.CONTENT_URI.buildUpon().build())
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, cal.getTimeInMillis())
                            .putExtra(CalendarContract.Events.TITLE, event_list.get(position_mcmid).getTypeofProgram())
                            .putExtra(CalendarContract.Events.DESCRIPTION, event_list.get(position_mcmid).getHeading())
                            .putExtra(CalendarContract.Events.ALLOWED_REMINDERS, "METHOD_DEFAULT")
                            .putExtra(CalendarContract.Reminders.METHOD, 1)
                            .putExtra(CalendarContract.Reminders.MINUTES, 20)
                            .putExtra(CalendarContract.Events.EVENT_LOCATION, event_list.get(position_mcmid).getVenue());
                    startActivity(intent);
                    // finish only schedules the end of this activity, so the attendance call on
                    // the next line still runs.
                    finish();

                    // Attendance "1" is posted only if every earlier step succeeded; any exception
                    // above skips it and shows the toast instead.
                    setEventStatus(mcmid, custid, gofor);
                } catch (Exception e) {
                    Toast.makeText(CalendarAcivity.this, "Unable to add event", Toast.LENGTH_SHORT).show();
                }


            }
        });

        //Not attending: go back and remove the calendar entry
        going.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is posted before the calendar lookup, so a failing lookup or delete
                // cannot stop it. Those failures are ignored without a message.
                startLandingActivity();
                setEventStatus(mcmid, custid, notgo);
                try {
                    //Fetch Calendar Id
                    int CalenderId = UtilityEvents.ListSelectedCalendars(getApplicationContext(), title);
                    //Delete entries from the calendar
                    UtilityEvents.DeleteCalendarEntry(getApplicationContext(), CalenderId);
                } catch (Exception e) {
                }
            }

        });
    }

    /**
     * Only the non-empty success path fills event_list, position_mcmid and title. onFailure and
     * the empty case just reveal the layout with "Data not Available".
     */
    private void fetchEvents(String region_name) {
        ClubNetsurfApiInterface apiInterface = ClubNetsurfApiCall.getEventApiCall().create(ClubNetsurfApiInterface.class);
        GetEventListRegionWise.Request model = new GetEventListRegionWise.Request();
        model.setRegion(region_name);
        Call<ArrayList<GetEventListRegionWise.Response>> call = apiInterface.getEvents(model);
        call.enqueue(new Callback<ArrayList<GetEventListRegionWise.Response>>() {

            @Override
            public void onResponse(Call<ArrayList<GetEventListRegionWise.Response>> call, Response<ArrayList<GetEventListRegionWise.Response>> response) {
                progressWheel.setVisibility(View.GONE);
                lin_one.setVisibility(View.VISIBLE);
                lin_two.setVisibility(View.VISIBLE);
                try {
                    // A null body or an empty list shows "Data not Available".
                    if (response != null && response.body() != null && response.body().size() > 0) {
                        event_list.clear();
                        event_list.addAll(response.body());
                        Collections.reverse(event_list);
                        // Matching runs after the reverse. If several entries match, the last one
                        // wins. If none match, "Data not Available" is shown.
                        position_mcmid = -1;
                        for (int j = 0; j < event_list.size(); j++) {
                            // The program id is compared as text. mcmid "42" matches id 42, but "
                            // 42" or "042" does not.
                            String mcmval = String.valueOf(event_list.get(j).getMCMProgramId());
                            if (mcmid.equals(mcmval)) {
                                position_mcmid = j;
                            }
                        }
                        if (position_mcmid < 0) {
                            event_title.setText("Data not Available");
                            return;
                        }
                        // title is kept for the decline handler's calendar lookup.
                        title = event_list.get(position_mcmid).getTypeofProgram();
                        event_title.setText(event_list.get(position_mcmid).getTypeofProgram());
                        event_Time.setText(event_list.get(position_mcmid).getAppDate());
                        Description.setText(event_list.get(position_mcmid).getTime());
                        locationnew.setText(event_list.get(position_mcmid).getArea());
                        edates.setText(event_list.get(position_mcmid).getVenue());
                    } else {
                        // Reached when the body is null or the list is empty.
                        event_title.setVisibility(View.VISIBLE);
                        event_title.setText("Data not Available");
                        progressWheel.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {

                }
            }

            @Override
            public void onFailure(Call<ArrayList<GetEventListRegionWise.Response>> call, Throwable t) {
                progressWheel.setVisibility(View.GONE);
                lin_one.setVisibility(View.VISIBLE);
                lin_two.setVisibility(View.VISIBLE);
                event_title.setText("Data not Available");
            }
        });
    }


    /**
     * Posts the attendance flag sid ("1" or "0") for the given program and customer ids. The
     * request runs asynchronously and nothing here waits for it.
     */
    private void setEventStatus(String mcmidval, String custidval, String sid) {
        ClubNetsurfApiInterface apiInterface = ClubNetsurfApiCall.getEventApiCall().create(ClubNetsurfApiInterface.class);
        MCMProgramAttendence.Request model = new MCMProgramAttendence.Request();
        model.setMCMProgramId(mcmidval);
        model.setCustomerId(custidval);
        model.setIsAttending(sid);
        Call<ArrayList<MCMProgramAttendence.Response>> call = apiInterface.setStatus(model);
        call.enqueue(new Callback<ArrayList<MCMProgramAttendence.Response>>() {

            @Override
            public void onResponse(Call<ArrayList<MCMProgramAttendence.Response>> call, Response<ArrayList<MCMProgramAttendence.Response>> response) {

                if (response != null) {
                    try {
                        // Reads the return value of the first reply element. A null body throws
                        // NullPointerException, which is caught and printed.
                        int res = response.body().get(0).getRetu_Val();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {

                    }
                }
            }

            // Network failures produce no message to the user.
            @Override
            public void onFailure(Call<ArrayList<MCMProgramAttendence.Response>> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow (android.R.id.home) acts like back; every other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Styles the toolbar with the primary color and a white "Add Event" title and installs it as
     * the action bar. getSupportActionBar returns this toolbar's bar only after
     * setSupportActionBar, so that order is required.
     */
    private void setUpToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setTitle("Add Event");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Opens MainDrawerActivity with param1 "13" and finishes this screen, so back does not return
     * here.
     */
    private void startLandingActivity() {
        Intent i = new Intent(getApplicationContext(), MainDrawerActivity.class);
        i.putExtra("param1", "13");
        startActivity(i);
        finish();
    }

    /**
     * Lets a listener receive a clicked position as an int.
     */
    public interface FragmentPositionListener {
        public void onClickFragment(int position);
    }

    /**
     * Writes an event straight into the calendar provider with calendar_id 1, a fixed title,
     * description and location, and the given start and end milliseconds. It then adds a 10-minute
     * alert reminder to that event. No editor screen is shown.
     */
    private void addReminder(long timeInMilliseconds, long timeInMillisecondsEnd) {

        ContentResolver cr = this.getContentResolver();
        ContentValues values;
        Calendar calendar;
        long startDate;
        calendar = Calendar.getInstance();
        startDate = calendar.getTimeInMillis();

        calendar = Calendar.getInstance();
        startDate = calendar.getTimeInMillis();


        int iJustInsertedId;
        values = new ContentValues();
        values.put("calendar_id", 1);
        values.put("title", "Add Shop Reminder");
        values.put("description", "XYZ");
        values.put("eventLocation", "PUNE");
        values.put("dtstart", timeInMilliseconds);
        values.put("dtend", timeInMillisecondsEnd);

        // hasAlarm 1 marks the event as having reminders, matching the reminder row inserted
        // below.
        values.put("hasAlarm", 1);    //0 for false, 1 for true
        values.put("eventTimezone", "calendar_timezone");
        Uri uri = null;
        try {
            uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
        } catch (Exception e) {

        }
        // The new event's id is the last path segment of the returned URI; for example, a URI
        // ending in /events/57 gives 57.
        iJustInsertedId = Integer.parseInt(uri.getLastPathSegment());
        //create reminder for new calendar event
        Toast.makeText(this, "Created Calendar Event " + iJustInsertedId, Toast.LENGTH_SHORT).show();
        ContentValues reminders = new ContentValues();
        // The reminder row is tied to the event only through this id, so the event insert must
        // come first.
        reminders.put(CalendarContract.Reminders.EVENT_ID, iJustInsertedId); //this is the 'event' you created previously, get the id here

        reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        reminders.put(CalendarContract.Reminders.MINUTES, 10); //remind 10 minute before (your desired lead time in minutes)
        // Inserting reminders needs calendar write permission; a SecurityException is caught here,
        // and the success toast still follows.
        try {

            Uri remindersUri = cr.insert(CalendarContract.Reminders.CONTENT_URI, reminders);
        } catch (SecurityException security_e) {

        }
        Toast.makeText(this, "Reminder have been saved succes fully", Toast.LENGTH_SHORT).show();
    }
}
