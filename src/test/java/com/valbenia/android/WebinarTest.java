/*
 * Robolectric tests walk the webinar features reached from the home card, against a stubbed
 * backend. They cover the dashboard that stores the account, the slot list for a picked date,
 * creating a webinar and nominating invitees, the own-webinar list (share, attend, reschedule,
 * cancel) and the distributor's list (register, join, certificate). dashboard() runs first in
 * every test because later requests send the account id it stores. creation() and nominate() build
 * on it. row(), dialog() and select() drive lists, the latest dialog and spinners directly instead
 * of through real touches.
 */
package com.valbenia.android;

import static com.valbenia.android.AppHarness.click;
import static com.valbenia.android.AppHarness.next;
import static com.valbenia.android.AppHarness.toast;
import static com.valbenia.android.AppHarness.type;
import static com.valbenia.android.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valbenia.android.HomePage.MainDrawerActivity;
import com.valbenia.android.Utility.AppConstant;
import com.valbenia.android.webinar.view.activity.DownloadCertificateActivity;
import com.valbenia.android.webinar.view.activity.NominateInviteeActivity;
import com.valbenia.android.webinar.view.activity.WebinarActivity;
import com.valbenia.android.webinar.view.activity.WebinarCreationActivity;
import com.valbenia.android.webinar.view.activity.WebinarListActivity;
import com.valbenia.android.webinar.view.activity.WebinarScheduledActivity;
import com.valbenia.android.webinar.view.fragment.HostWebinarFragment;
import com.valbenia.stubs.StubBackend;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Webinars: the dashboard, slots, create, nominate, own webinars and the distributor's list. */
@RunWith(RobolectricTestRunner.class)
public class WebinarTest {
    @Before
    public void setUp() {
        // Several tests assert that a path was never sent, so each test relies on starting from
        // the harness's reset state.
        AppHarness.reset();
    }

    /**
     * The texts are JSON fragments, so a match also fixes the order and quoting of the keys the
     * app sends.
     */
    private static boolean sent(String path, String text) {
        return StubBackend.requests().stream().anyMatch(r -> r.path.equals(path) && r.body.contains(text));
    }

    /** Home's "Netsurf Live" card, with the account that the dashboard stores. */
    private MainDrawerActivity dashboard() {
        // Opens home through the harness and taps the card. It then waits until the account id
        // from the account-details reply is stored in the WEBINAR_DISTRIBUTOR preferences. The
        // later requests send that AcctId, so it has to be stored before any screen opens.
        MainDrawerActivity home = AppHarness.home();
        home.findViewById(R.id.card_netsurf_live).performClick();
        assertTrue(AppHarness.shown(home) instanceof HostWebinarFragment);
        SharedPreferences prefs = home.getSharedPreferences("WEBINAR_DISTRIBUTOR", Context.MODE_PRIVATE);
        assertTrue(waitFor(() -> "ACC5001".equals(prefs.getString("AcctId", null))));
        return home;
    }

    /**
     * Taps the view and returns the activity that the tap started.
     */
    private Activity open(Activity from, int id) {
        click(from, id);
        return next(from);
    }

    /** Lays the list out and gives the row at the position. */
    private static View row(Activity activity, int position) {
        // Waits until the adapter has more items than the position. It then measures and lays out
        // the list at a fixed 1080 by 5000. Without a layout no view holder is bound, and
        // findViewHolderForAdapterPosition returns null. The tall height lets the first rows all
        // bind.
        RecyclerView list = activity.findViewById(R.id.webinardataRecyclerview);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads a TextView's text under the given root. The activity overload searches the window's
     * decor view, so screens and dialogs share one lookup.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The latest dialog once one holding the view is showing. */
    private static Dialog dialogWith(int viewId) {
        // The latest dialog may still be an earlier one in the flow, so this waits until it holds
        // the wanted view.
        assertTrue(waitFor(() -> dialog() != null && dialog().findViewById(viewId) != null));
        return dialog();
    }

    private static Dialog dialog() {
        // Idling first shows any dialog that a pending task posts before the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The user taps the calendar row and picks that day of June 2024. */
    private static void pickDate(Activity schedule, int day) {
        // The picker fragment exists only after the looper runs, and it is found by its tag. The
        // date is then set and the listener notified directly instead of tapping a day.
        click(schedule, R.id.layout_calender);
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ((AppCompatActivity) schedule)
                .getSupportFragmentManager().findFragmentByTag("datePicker");
        // The picker's month is zero-based here, while the requests show it one-based and without
        // padding.
        picker.onDayOfMonthSelected(2024, 5, day);
        picker.notifyOnDateListener();
        // Waiting for row 2 makes sure the slots for the new date have loaded, at least three of
        // them, before the caller reads them.
        row(schedule, 2);
    }

    /** The address that the screen opened with ACTION_VIEW (browser or meeting app). */
    private static String viewed(Activity activity) {
        // A one-element array lets the lambda keep what it finds. Started intents are drained
        // until one with ACTION_VIEW appears, which skips any the screen started earlier.
        Intent[] view = new Intent[1];
        assertTrue(waitFor(() -> {
            Intent i = shadowOf(activity).getNextStartedActivity();
            if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) view[0] = i;
            return view[0] != null;
        }));
        return view[0].getDataString();
    }

    /** The spinner's selection event for the entry (at the first layout: the adapter's entry 0). */
    private static void select(Activity activity, int spinnerId, int position) {
        Spinner spinner = activity.findViewById(spinnerId);
        assertTrue(waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1));
        // Builds the entry's view and calls the selection listener with the position as both
        // position and id, then idles so work the listener posts runs before the caller checks.
        View item = spinner.getAdapter().getView(position, null, spinner);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, item, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dashboardStoresTheAccountAndItsIconsOpenTheScreens() {
        MainDrawerActivity home = dashboard();
        // The account lookup is sent with the Distributor account type.
        assertTrue(sent("SalesApi/GetAccountDetails", "\"AccountType\":\"Distributor\""));
        int[] icons = {R.id.img_host_webinar, R.id.img_live_video, R.id.img_host_webinar_by_me};
        Class<?>[] screens = {WebinarScheduledActivity.class, WebinarActivity.class, WebinarListActivity.class};
        // Each icon has to start the screen at the same index in the two arrays. The started
        // intent is compared by component class name.
        for (int i = 0; i < icons.length; i++) {
            home.findViewById(icons[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        home.findViewById(R.id.img_go_live).performClick();
        // Go live starts no screen; it shows a message dialog telling the user to use a computer.
        assertTrue(text(dialog().getWindow().getDecorView(), R.id.txt_netsurf_dialog_message).contains("on PC/Laptop"));
    }

    @Test
    public void slotsForADateShowFreeAndTakenAndATakenSlotsDetails() {
        Activity schedule = open(dashboard(), R.id.img_host_webinar);
        pickDate(schedule, 21);
        // The label shows day 21 formatted for display, while the slot request sends the date as
        // year-month-day without padding.
        assertEquals("21-Jun-2024", text(schedule, R.id.txt_webinar_date));
        assertTrue(sent("SalesApi/GetWebinarTimeSlots", "\"AcctId\":\"ACC5001\",\"WebinarDate\":\"2024-6-21\""));
        // In the stub's slots, row 1 is free and row 2 is taken. Tapping the taken row fetches its
        // details with TimeSlotId 3, so position 2 maps to slot id 3.
        assertEquals("BOOK A SLOT", text(row(schedule, 1), R.id.txt_available));
        assertEquals("Not Available", text(row(schedule, 2), R.id.txt_available));
        assertEquals("04:00 PM-05:00 PM", text(row(schedule, 2), R.id.txt_start_time));
        row(schedule, 2).findViewById(R.id.cardview).performClick();
        assertTrue(waitFor(() -> sent("SalesApi/GetWebinarDetailsByTimesloteId",
                "\"AcctId\":\"ACC5001\",\"WebinarDate\":\"2024-6-21\",\"TimeSlotId\":\"3\"")));
        // The details dialog shows the host and a spaced time range, unlike the row's unspaced
        // one.
        View details = dialogWith(R.id.txt_host_name).getWindow().getDecorView();
        assertEquals("Vikram Shah", text(details, R.id.txt_host_name));
        assertEquals("04:00 PM - 05:00 PM", text(details, R.id.txt_available_dialog));
    }

    @Test
    public void rescheduleMovesAnOwnWebinarToAFreeSlotOnThePickedDate() {
        Activity own = open(dashboard(), R.id.img_live_video);
        // Rescheduling starts from an own webinar's schedule button.
        row(own, 0).findViewById(R.id.btn_schedule).performClick();
        Activity schedule = next(own);
        pickDate(schedule, 20);
        // On day 20, row 2 is free. Here its tap shows a confirmation naming the webinar being
        // moved instead of opening the creation screen.
        row(schedule, 2).findViewById(R.id.cardview).performClick();
        View confirm = dialog().getWindow().getDecorView();
        assertEquals("Biofit range by Manoj Kale", text(confirm, R.id.txt_webinar_selected_webinar));
        confirm.findViewById(R.id.btn_update_booking).performClick();
        // Confirming sends the update and finishes the schedule screen. The body joins the picked
        // date with the slot's start and end times, webinar 101 and slot 3.
        assertTrue(waitFor(() -> schedule.isFinishing()));
        assertEquals("Webinar rescheduled", toast());
        assertTrue(sent("SalesApi/UpdateWebinarTimeSlot", "\"StartDateTime\":\"2024-6-20 04:00 PM\",\"EndDateTime\":\"2024-6-20 05:00 PM\",\"WebinarId\":\"101\",\"TimeSlotId\":\"3\""));
    }

    /** Dashboard, a date, the free 4 PM slot: the creation screen with its speakers and topics. */
    private Activity creation() {
        // On day 20, the free row 2 opens creation with that slot's time. Both spinners are first
        // given entry 0, as a first layout would, and selecting also waits for each spinner to
        // load more than one entry.
        Activity schedule = open(dashboard(), R.id.img_host_webinar);
        pickDate(schedule, 20);
        row(schedule, 2).findViewById(R.id.cardview).performClick();
        Activity create = next(schedule);
        assertEquals("04:00 PM - 05:00 PM", text(create, R.id.txt_webinar_selected_time));
        select(create, R.id.spinner_speaker_types, 0);
        select(create, R.id.spinner_topic_types, 0);
        return create;
    }

    @Test
    public void createSendsTheWebinarAndAShareableTopicGoesOnToNominate() {
        // Speaker entry 2 puts the logged-in name in the speaker label. Topic entry 1 is a topic
        // that opens no club dialog. The create body carries speaker, topic, description, both
        // times, creator 1001 and slot 3.
        Activity create = creation();
        type(create, R.id.edt_description, "Mornings with Biofit");
        select(create, R.id.spinner_speaker_types, 2);
        select(create, R.id.spinner_topic_types, 1);
        assertEquals("Asha Verma", text(create, R.id.txt_speaker));
        click(create, R.id.btn_confirm_booking);
        assertTrue(waitFor(() -> "Webinar created".equals(toast())));
        assertTrue(sent("SalesApi/CreatWebinar", "\"SpeakerName\":\"Asha Verma\",\"Topic\":\"Biofit range\""));
        assertTrue(sent("SalesApi/CreatWebinar", "\"TopicDesc\":\"Mornings with Biofit\""));
        assertTrue(sent("SalesApi/CreatWebinar", "\"StartDateTime\":\"2024-6-20 04:00 PM\",\"EndDateTime\":\"2024-6-20 05:00 PM\",\"CreatorId\":\"1001\""));
        assertTrue(sent("SalesApi/CreatWebinar", "\"TimeSlotId\":\"3\""));
        // The leading-slash path leaves the base URL's host segment, as it leaves the host's path.
        assertTrue(StubBackend.requests().stream().anyMatch(r -> r.host.equals("SalesApi")
                && r.path.equals("TopicList") && r.body.equals("{\"AcctId\":\"ACC5001\"}")));
        // The success dialog's next button opens nomination with the created webinar's key passed
        // as WEBINAR_KEY.
        dialogWith(R.id.txt_nxt).findViewById(R.id.txt_nxt).performClick();
        Activity nominate = next(create);
        assertTrue(nominate instanceof NominateInviteeActivity);
        assertEquals("WK103", nominate.getIntent().getStringExtra("WEBINAR_KEY"));
    }

    @Test
    public void createChecksDescriptionSpeakerTopicAndClubs() {
        Activity create = creation();
        // The checks run in order: description, speaker, topic. Each message appears only once the
        // earlier fields are filled.
        click(create, R.id.btn_confirm_booking);
        assertEquals("please enter description ", toast());
        type(create, R.id.edt_description, "Plan overview");
        // Selecting entry 1 and then 0 puts the speaker back on the placeholder, so the speaker
        // check fires.
        select(create, R.id.spinner_speaker_types, 1);
        select(create, R.id.spinner_speaker_types, 0);
        click(create, R.id.btn_confirm_booking);
        assertEquals("please select speaker name ", toast());
        select(create, R.id.spinner_speaker_types, 1);
        click(create, R.id.btn_confirm_booking);
        assertEquals("please select topic ", toast());
        // Topic entry 2 needs clubs. Its details are fetched and a clubs dialog opens, and
        // cancelling with none selected only toasts while the dialog stays open.
        select(create, R.id.spinner_topic_types, 2);
        assertTrue(waitFor(() -> sent("SalesApi/GetTopicDetails", "\"Topic\":\"Business opportunity\"")));
        Dialog clubs = dialogWith(R.id.txt_cancel);
        clubs.findViewById(R.id.txt_cancel).performClick();
        assertEquals("Please Select Clubs", toast());
        assertTrue(clubs.isShowing());
        // The cross leaves no topic chosen, so confirm asks for one again.
        clubs.findViewById(R.id.cross_dialog_cancle).performClick();
        assertEquals("Select Distributor Criteria", text(create, R.id.txt_topic_val));
        click(create, R.id.btn_confirm_booking);
        assertEquals("please select topic ", toast());
        // No create request goes out while any check fails.
        assertTrue(!sent("SalesApi/CreatWebinar", ""));
    }

    /**
     * Creates a webinar with speaker 1 and topic 1, then follows the success dialog to the
     * nomination screen.
     */
    private Activity nominate() {
        Activity create = creation();
        type(create, R.id.edt_description, "Mornings with Biofit");
        select(create, R.id.spinner_speaker_types, 1);
        select(create, R.id.spinner_topic_types, 1);
        click(create, R.id.btn_confirm_booking);
        assertTrue(waitFor(() -> "Webinar created".equals(toast())));
        dialogWith(R.id.txt_nxt).findViewById(R.id.txt_nxt).performClick();
        return next(create);
    }

    @Test
    public void nominateValidatesTheLeaderCreatesTheLinkAndShares() {
        Activity nominate = nominate();
        type(nominate, R.id.edt_share_ref_no, "DS1002");
        // Verifying the reference number fills in the customer's name from the stub. The verified
        // customer's id, 1002, is sent later as ShareToCustId.
        click(nominate, R.id.btn_verify_ref);
        assertTrue(waitFor(() -> text(nominate, R.id.cust_details).equals("Name: Ravi Kumar")));
        assertTrue(sent("SalesApi/ValidateReferenceNo", "\"CustNo\":\"DS1002\""));
        type(nominate, R.id.edt_share_email, "ravi.kumar@mail.in");
        click(nominate, R.id.btn_createlink);
        String link = "https://webinar.shopvendor.example/Join/ENCW103/SRC601";
        // The shared link is built from the reply to the sources insert. The insert itself carries
        // the email, webinar 103, an empty meet link and the webinar key.
        assertTrue(waitFor(() -> text(nominate, R.id.txt_webinar_link_to_share).equals(link)));
        assertTrue(sent("SalesApi/InsertWebinarSources",
                "\"SharedToEmailId\":\"ravi.kumar@mail.in\",\"WebinarId\":\"103\",\"SharedMeetLink\":\"\",\"ShareToCustId\":\"1002\""));
        assertTrue(sent("SalesApi/InsertWebinarSources", "\"WebinarKey\":\"WK103\",\"WebinarCustNo\":\"DS1002\""));
        // Sharing starts a chooser that wraps the text intent. The text names the verified
        // customer and ends with the link.
        click(nominate, R.id.btn_confirm_share);
        Intent chooser = shadowOf(nominate).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Ravi Kumar is inviting you"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
    }

    @Test
    public void nominateChecksRefNoAndEmail() {
        Activity nominate = nominate();
        // Verify with no reference number only toasts, and an email without an at sign is refused
        // before any insert is sent.
        click(nominate, R.id.btn_verify_ref);
        assertEquals("Please enter ref no.", toast());
        type(nominate, R.id.edt_share_email, "ravi.kumar");
        click(nominate, R.id.btn_createlink);
        assertEquals("Please enter valid email id", toast());
        assertTrue(!sent("SalesApi/InsertWebinarSources", ""));
        // A top-level domain of more than four letters is valid.
        type(nominate, R.id.edt_share_email, "ravi.kumar@mail.example");
        click(nominate, R.id.btn_createlink);
        assertTrue(waitFor(() -> sent("SalesApi/InsertWebinarSources", "\"SharedToEmailId\":\"ravi.kumar@mail.example\"")));
    }

    @Test
    public void ownWebinarsListShareAndAttend() {
        Activity own = open(dashboard(), R.id.img_live_video);
        // The list request carries the creator and account ids. The rows show the subject, and a
        // date with two spaces before the time range.
        assertTrue(sent("SalesApi/GetWebinarListForSalesManagers", "\"CreatorId\":\"1001\",\"AcctId\":\"ACC5001\""));
        assertEquals("Biofit range", text(row(own, 0), R.id.txt_web_subject));
        assertEquals("2024-06-24  04:00 PM - 05:00 PM", text(row(own, 1), R.id.txt_web_datetime));
        // Share fetches the webinar's sources and lists them in a dialog; the stub returns two.
        row(own, 0).findViewById(R.id.btn_share).performClick();
        assertTrue(waitFor(() -> sent("SalesApi/GetWebinarSourceList", "\"WebinarId\":\"101\"")
                && dialog() != null && dialog().findViewById(R.id.recycler_view_offers) != null));
        RecyclerView links = dialogWith(R.id.recycler_view_offers).findViewById(R.id.recycler_view_offers);
        assertEquals(2, links.getAdapter().getItemCount());
        dialog().dismiss();
        // Row 1 can be attended. Attending starts the meeting by its key, then opens the host
        // address with ACTION_VIEW.
        assertEquals(View.VISIBLE, row(own, 1).findViewById(R.id.btn_attend_meeting).getVisibility());
        row(own, 1).findViewById(R.id.btn_attend_meeting).performClick();
        assertTrue(waitFor(() -> sent("SalesApi/StartSalesMeeting", "\"MeetingID\":\"WK102\"")));
        assertTrue(viewed(own).endsWith("webinar.shopvendor.example/Meeting/Host/WK102"));
    }

    @Test
    public void cancelAnOwnWebinarNeedsAReason() {
        Activity own = open(dashboard(), R.id.img_live_video);
        row(own, 0).findViewById(R.id.btn_cancle).performClick();
        Dialog cancel = dialog();
        // The cancel dialog names the webinar. Confirming with an empty reason only toasts, and a
        // typed reason sends the key, account type, id and reason.
        assertEquals("Biofit range", text(cancel.getWindow().getDecorView(), R.id.cancel_src_name));
        cancel.findViewById(R.id.txt_cancleto).performClick();
        assertEquals("Please enter cancel reason", toast());
        ((TextView) cancel.findViewById(R.id.edt_cancel_reason)).setText("Speaker unwell");
        cancel.findViewById(R.id.txt_cancleto).performClick();
        assertTrue(waitFor(() -> "Webinar cancelled".equals(toast())));
        assertTrue(sent("SalesApi/CancelWebinarEntry", "\"WebinarKey\":\"WK101\",\"AccountType\":\"Distributor\",\"WebinarId\":\"101\",\"ReasonForCancel\":\"Speaker unwell\""));
    }

    private Activity distributorList() {
        Activity list = open(dashboard(), R.id.img_host_webinar_by_me);
        // The list request sends custId, with a lower-case first letter, and RefNo from the
        // session.
        assertTrue(sent("Registrant/WebinarListForDistributors", "\"custId\":\"1001\",\"RefNo\":\"DS1001\""));
        return list;
    }

    @Test
    public void distributorRegistersWithAnEmail() {
        Activity list = distributorList();
        assertEquals("Biofit for busy mornings", text(row(list, 0), R.id.txt_web_subject));
        row(list, 0).findViewById(R.id.btn_register).performClick();
        Dialog form = dialog();
        // The form comes prefilled with the first name. Submitting without an email only toasts,
        // and the test taps register again to get a form to fill.
        assertEquals("Asha", text(form.getWindow().getDecorView(), R.id.et_fname_login));
        form.findViewById(R.id.btn_submit_booking).performClick();
        assertEquals("Please enter email id", toast());
        row(list, 0).findViewById(R.id.btn_register).performClick();
        form = dialog();
        ((TextView) form.findViewById(R.id.et_email_login)).setText("asha.verma@mail.example");
        form.findViewById(R.id.btn_submit_booking).performClick();
        assertTrue(waitFor(() -> "Registered for the webinar".equals(toast())));
        assertTrue(sent("Registrant/RegistrationForGuestWebinarFromMobile",
                "\"FirstName\":\"Asha\",\"LastName\":\"Verma\",\"Email\":\"asha.verma@mail.example\""));
        assertTrue(sent("Registrant/RegistrationForGuestWebinarFromMobile", "\"WebinarKeyEncrypted\":\"ENCW101\""));
        // Registered once, the stored email registers for the next webinar at a tap.
        StubBackend.clearRequests();
        row(list, 0).findViewById(R.id.btn_register).performClick();
        assertTrue(waitFor(() -> sent("Registrant/RegistrationForGuestWebinarFromMobile",
                "\"Email\":\"asha.verma@mail.example\"")));
        // Only the webinar key is sent in encrypted form; the id and source-id fields are empty.
        assertTrue(sent("Registrant/RegistrationForGuestWebinarFromMobile", "\"RefNo\":\"DS1001\",\"WebinarIdEncrypted\":\"\",\"WebinarSrcIdEncrypted\":\"\",\"WebinarKeyEncrypted\":\"ENCW101\""));
    }

    @Test
    public void distributorJoinsTheMeetingAndDownloadsACertificate() {
        Activity list = distributorList();
        row(list, 0).findViewById(R.id.btn_meeting).performClick();
        // This path is written in lower case, and sent() compares paths exactly, so the case
        // matters.
        assertTrue(waitFor(() -> sent("salesapi/StartMeeting", "\"MeetingID\":\"MT101\",\"WebinarId\":\"101\"")));
        assertTrue(viewed(list).endsWith("webinar.shopvendor.example/Meeting/Join/WK101"));
        // A certificate button shows only on rows that have one: row 1 has it, row 0 does not.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.btn_download_certificate).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btn_download_certificate).getVisibility());
        // The home screen's own permission request is still queued before the certificate screen.
        while (shadowOf(list).getNextStartedActivity() != null) { }
        // The loop above drains every started intent, so next() returns the certificate screen
        // rather than an earlier request.
        row(list, 1).findViewById(R.id.btn_download_certificate).performClick();
        Activity certificate = next(list);
        assertTrue(certificate instanceof DownloadCertificateActivity);
        // The certificate request sends the webinar key and registrant key. The LINK extra then
        // ends with that webinar's PDF path.
        assertTrue(certificate.getIntent().getStringExtra("LINK").endsWith("Certificates/WK099.pdf"));
        assertTrue(sent("Registrant/GetCertificate", "\"WebinarKey\":\"WK099\",\"registrantKey\":\"RK5501\""));
        // This Android version needs (and grants) no storage permission: the page's download asks to save.
        String link = certificate.getIntent().getStringExtra("LINK");
        WebView page = certificate.findViewById(R.id.webView_download);
        // The page's download listener is called directly with a PDF type and zero length.
        // Accepting the save dialog queues exactly one DownloadManager request for the same
        // address.
        shadowOf(page).getDownloadListener().onDownloadStart(link, "Mozilla/5.0", "", "application/pdf", 0);
        dialogWith(android.R.id.button1).findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager downloads = (DownloadManager) certificate.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(link, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertFalse(AppHarness.certificateErrorProceeds(page));
    }

    @Test
    public void distributorWithoutWebinarsIsTold() {
        MainDrawerActivity home = dashboard();
        // Switching the stored customer id to 1002 after the dashboard makes the list request for
        // a customer the stub has no webinars for. The screen still opens and shows the message in
        // a dialog.
        BaseApplication.Companion.getSharedPref().write(AppConstant.Companion.getLOGIN_CUST_ID(), 1002);
        home.findViewById(R.id.img_host_webinar_by_me).performClick();
        assertTrue(next(home) instanceof WebinarListActivity);
        assertTrue(waitFor(() -> dialog() != null && dialog().findViewById(R.id.txt_message) != null));
        assertEquals("No Webinar Scheduled for now..", text(dialog().getWindow().getDecorView(), R.id.txt_message));
    }
}
