/*
 * Robolectric tests that drive the drawer, certificate, QR, support, chat, event, calendar and
 * cycle-comparison screens against StubBackend. They assert on bound views, started intents and
 * the request bodies the backend recorded. Each test starts from AppHarness.reset(), usually opens
 * MainDrawerActivity through AppHarness.home(), moves to started screens with next(), and waits
 * for asynchronous replies with waitFor before reading views. Lists are laid out by hand so
 * RecyclerView binds its rows. The two event tests reach their screens through pushed(), which
 * builds the drawer from a notification payload instead of the plain home start.
 */
package com.valbenia.android;

import static com.valbenia.android.AppHarness.next;
import static com.valbenia.android.AppHarness.shown;
import static com.valbenia.android.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valbenia.android.CycleComparision.view.CycleComparisonFragment;
import com.valbenia.android.CustomerSupport.FragmentCustomerSupport;
import com.valbenia.android.Events.CalendarAcivity;
import com.valbenia.android.HomePage.AchieverStatusActivity;
import com.valbenia.android.HomePage.MainDrawerActivity;
import com.valbenia.android.HomePage.fragment.AchieverStatusFragment;
import com.valbenia.android.HomePage.fragment.QRcodeFragment;
import com.valbenia.android.Notification.model.NotificationModel;
import com.valbenia.android.Utility.AppConstant;
import com.valbenia.android.webinar.view.activity.EventActivity;
import com.valbenia.stubs.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Achievement certificate, achiever list, QR pass, customer support and chat, events, cycle comparison. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsEventsTest {
    /**
     * App-wide preference store. Tests write login ids into it to change which customer the
     * screens load for.
     */
    private final BaseApplication.SharedPrefStore prefs = BaseApplication.Companion.getSharedPref();

    @Before
    public void setUp() {
        // Runs before each test so every test begins from the harness's reset state.
        AppHarness.reset();
    }

    private boolean sent(String path, String text) {
        // True when any recorded request went to exactly this path and its body contains the text
        // as a plain substring. Expected JSON fragments must therefore match the serialized body's
        // quoting and key order.
        return StubBackend.requests().stream().anyMatch(r -> r.path.equals(path) && r.body.contains(text));
    }

    private static String text(View root, int id) {
        // Casts without checking, so an id that is not a TextView throws ClassCastException and a
        // missing id throws NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out as the screen would, so its rows are bound. */
    private static RecyclerView laidOut(RecyclerView list) {
        // Without a measure and layout pass a RecyclerView creates no child views, so
        // getChildCount would be 0. The 4000-pixel height leaves room for the rows these tests
        // count.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static String dialogMessage() {
        // Reads only the most recently created dialog. It returns an empty string when there is
        // none or when the dialog has no standard message view, so equality checks fail instead of
        // throwing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    private static View fragmentView(MainDrawerActivity home, Class<? extends Fragment> type) {
        // Fails the test if the shown fragment does not become the expected type before waitFor
        // gives up.
        assertTrue(waitFor(() -> type.isInstance(shown(home))));
        return shown(home).getView();
    }

    @Test
    public void achievementDialogOpensTheCertificateAndSendsThePickedPhoto() throws Exception {
        MainDrawerActivity home = AppHarness.home();
        // A one-element array lets the lambda below store the matching dialog, since lambdas can
        // capture only effectively final locals.
        Dialog[] dialog = new Dialog[1];
        // Picks the shown dialog that contains btn_show. peek records it as a side effect while
        // count checks that at least one exists.
        assertTrue(waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.btn_show) != null).peek(d -> dialog[0] = d).count() > 0));
        assertEquals("Congratulation! You have achieved 'Super Track' Generate E-certificate and share it.",
                text(dialog[0].findViewById(R.id.txt_txt_alert).getRootView(), R.id.txt_txt_alert));
        dialog[0].findViewById(R.id.btn_show).performClick();
        // Clicking show stores the achieved month in preferences before the certificate screen
        // opens.
        assertEquals("May-2024", prefs.read(AppConstant.Companion.getIS_ACHIEVEMENT(), ""));
        Activity cert = next(home);
        assertTrue(cert instanceof AchieverStatusActivity);
        assertTrue(waitFor(() -> cert.findViewById(R.id.txt_month_name) != null));
        assertEquals("May-2024", text(cert.getWindow().getDecorView(), R.id.txt_month_name));
        assertEquals("Asha Verma\nSuper Track", text(cert.getWindow().getDecorView(), R.id.name_txt));

        cert.findViewById(R.id.share).performClick();
        // Sharing before any profile image exists is refused with this dialog message.
        assertEquals("Please upload your profile picture first..", dialogMessage());

        cert.findViewById(R.id.profile_img).performClick();
        // Clicking the profile image starts the image picker activity. The test answers it
        // directly instead of running it.
        Intent pick = shadowOf(cert).getNextStartedActivity();
        assertEquals("com.github.dhaval2404.imagepicker.ImagePickerActivity", pick.getComponent().getClassName());
        java.io.File file = new java.io.File(cert.getCacheDir(), "photo.png");
        try (java.io.FileOutputStream png = new java.io.FileOutputStream(file)) {
            // Writes a 40x40 PNG into the cache directory so the result Uri points to a real,
            // readable file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        shadowOf(cert).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        cert.findViewById(R.id.share).performClick();
        // The certificate request carries the picked image as a data URI labelled image/jpeg,
        // together with the month shown earlier.
        assertTrue(waitFor(() -> sent("Others/GetCertificate", "\"CustImage\":\"data:image/jpeg;base64,")));
        assertTrue(sent("Others/GetCertificate", "\"MonthName\":\"May-2024\""));
        Intent share = AppHarness.started(cert, Intent.ACTION_SEND);
        assertEquals("image/*", share.getType());
    }

    @Test
    public void achieverListRowsOpenTheirCertificate() {
        MainDrawerActivity home = AppHarness.home();
        AppHarness.drawer(home, R.id.achiever_super);
        RecyclerView list = fragmentView(home, AchieverStatusFragment.class).findViewById(R.id.recyclerView_achiever_satus);
        assertTrue(waitFor(() -> list.getAdapter() != null));
        laidOut(list);
        // Two rows are bound for this customer, and the second row is the April one.
        assertEquals(2, list.getChildCount());
        assertEquals("April-2024\n(Fast Track)", text(list.getChildAt(1), R.id.month_supertype_name));
        list.getChildAt(1).findViewById(R.id.button_download).performClick();
        Activity cert = next(home);
        // The tapped row's index, 1, reaches the certificate screen as the POSITION extra.
        assertEquals(1, cert.getIntent().getIntExtra("POSITION", -1));
        assertTrue(waitFor(() -> cert.findViewById(R.id.txt_month_name) != null));
        assertEquals("April-2024", text(cert.getWindow().getDecorView(), R.id.txt_month_name));
        assertNotNull(cert.findViewById(R.id.superAchieverConstraintLayout));
    }

    @Test
    public void noAchievementSaysNoCertificate() {
        MainDrawerActivity home = AppHarness.home();
        // With customer 1002 logged in, opening the achiever list ends in the no-certificate
        // dialog rather than a list.
        prefs.write(AppConstant.Companion.getLOGIN_CUST_ID(), 1002);
        AppHarness.drawer(home, R.id.achiever_super);
        assertTrue(waitFor(() -> dialogMessage().equals("There is no Certificate Available")));
    }

    @Test
    public void qrPassEncodesRefNoAndCustId() throws Exception {
        MainDrawerActivity home = AppHarness.home();
        shown(home).getView().findViewById(R.id.card_qr_code).performClick();
        View pass = fragmentView(home, QRcodeFragment.class);
        assertTrue(text(pass, R.id.fullscreen_content).startsWith("Dear Asha Verma,"));
        Bitmap qr = ((BitmapDrawable) ((android.widget.ImageView) pass.findViewById(R.id.imageView_qr)).getDrawable()).getBitmap();
        // Copies the drawn bitmap into an int array of ARGB pixels, the form ZXing's
        // RGBLuminanceSource reads.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // The decoded QR text is the reference number and the customer id joined by a hyphen.
        assertEquals("DS1001-1001", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void customerSupportShowsDetailsAndDialsTheNumber() {
        MainDrawerActivity home = AppHarness.home();
        AppHarness.drawer(home, R.id.nav_customer_support);
        fragmentView(home, FragmentCustomerSupport.class);
        // Waits on the phone text because the support details arrive asynchronously after the
        // fragment is shown.
        assertTrue(waitFor(() -> text(shown(home).getView(), R.id.txt_phonenumber).equals("1800-000-1234")));
        View support = shown(home).getView();
        assertEquals("Mon-Sat 9:30 AM to 6:30 PM", text(support, R.id.txt_time));
        assertEquals("Valbenia Direct Selling Pvt. Ltd.", text(support, R.id.address_one));
        assertEquals("12 Market Road, Pune 411001", text(support, R.id.address_two));
        // The support-details request body includes the customer id 1001.
        assertTrue(sent("Others/CustomerSupportDetails", "1001"));
        support.findViewById(R.id.img_call_now).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent only pre-fills the number, with the tel: scheme; ACTION_DIAL places no
        // call by itself.
        assertEquals("tel:1800-000-1234", dial.getDataString());
    }

    @Test
    public void chatIconOpensTheConversation() {
        MainDrawerActivity home = AppHarness.home();
        AppHarness.drawer(home, R.id.nav_customer_support);
        fragmentView(home, FragmentCustomerSupport.class).findViewById(R.id.chat_bot_img).performClick();
        Activity chat = next(home);
        assertTrue(chat instanceof ChatBotActivity);
        RecyclerView list = chat.findViewById(R.id.recycler_chat);
        AppHarness.type(chat, R.id.edt_chat_message, "Where is my order?");
        AppHarness.click(chat, R.id.btn_chat_send);
        laidOut(list);
        // Three items after sending: the greeting, a card carousel and the typed message.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Hi! How can we help you?", text(list.getChildAt(0), R.id.textview_message));
        // The second item holds a nested RecyclerView, which needs its own layout pass before its
        // cards exist as children.
        RecyclerView cards = laidOut(list.getChildAt(1).findViewById(R.id.cards));
        assertEquals(3, cards.getAdapter().getItemCount());
        assertEquals("My orders", text(cards.getChildAt(0), R.id.title));
        assertEquals("Where is my order?", text(list.getChildAt(2), R.id.textview_message));
        // Sending clears the input field.
        assertEquals("", text(chat.getWindow().getDecorView(), R.id.edt_chat_message));
    }

    /** The drawer opened from an event push (the stand-in user's team id 0 gets the event screens). */
    private MainDrawerActivity pushed(String action, String param1, String param2) {
        // Starts the normal home screen first and discards it; the drawer built below from the
        // push is a separate instance.
        AppHarness.home();
        prefs.write(AppConstant.Companion.getLOGIN_TEAM_ID(), 0);
        // The action string picks the target screen. In these tests, 17 leads to EventActivity and
        // 15 leads to CalendarAcivity, where param1 and param2 carry the region and the program
        // id.
        NotificationModel.PayloadNotification push = new NotificationModel.PayloadNotification(
                1001, action, "Meet us this week", "Events", param1, param2, "", 1, 0, null);
        return Robolectric.buildActivity(MainDrawerActivity.class,
                new Intent().putExtra("data", push)).setup().get();
    }

    private Activity calendar(Activity from) {
        Activity event = next(from);
        assertTrue(event instanceof CalendarAcivity);
        // Waiting for the title Training ensures the event screen's data has loaded before callers
        // read other fields.
        assertTrue(waitFor(() -> text(event.getWindow().getDecorView(), R.id.txt_event_title).equals("Training")));
        return event;
    }

    @Test
    public void eventPushListsTheRegionsEventsAndMarksAttendance() {
        Activity events = next(pushed("17", "", ""));
        assertTrue(events instanceof EventActivity);
        RecyclerView list = events.findViewById(R.id.recycler_view);
        // Lays the list out again on every poll, because rows appear only after the reply arrives
        // and need a fresh layout to be bound.
        assertTrue(waitFor(() -> laidOut(list).getChildCount() == 3
                && list.getChildAt(0).findViewById(R.id.txt_heading) != null));
        // The first load asks for the West region.
        assertTrue(sent("Service.svc/GetEventListRegionWise", "\"Region\":\"West\""));
        assertEquals("BOM", text(list.getChildAt(0), R.id.txt_heading));
        // The user picks the second region.
        ((Spinner) events.findViewById(R.id.spinner_region)).setSelection(1);
        // Holds only once the North request was sent and the rebound rows show the North data,
        // including the new date on the second row.
        assertTrue(AppHarness.until(() -> sent("Service.svc/GetEventListRegionWise", "\"Region\":\"North\"")
                && laidOut(list).getChildCount() == 3 && list.getChildAt(1).findViewById(R.id.txt_date_no_value) != null
                && text(list.getChildAt(1), R.id.txt_date_no_value).equals("20/07/2024")));
        assertEquals("Seminar", text(list.getChildAt(0), R.id.txt_heading));
        assertEquals("Chandigarh", text(list.getChildAt(1), R.id.txt_area));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.txt_view_details).getVisibility());
        // Clearing recorded requests lets the check below prove that the event screen itself
        // requests the North list again.
        StubBackend.clearRequests();
        list.getChildAt(1).findViewById(R.id.txt_view_details).performClick();

        Activity event = calendar(events);
        assertTrue(sent("Service.svc/GetEventListRegionWise", "\"Region\":\"North\""));
        assertEquals("Chandigarh", text(event.getWindow().getDecorView(), R.id.area_name_val));
        // Tapping set opens the calendar editor and also posts attendance with IsAttending 1.
        AppHarness.click(event, R.id.set_value);
        Intent add = shadowOf(event).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, add.getAction());
        assertEquals("Training", add.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Sector 17 Community Centre", add.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        assertTrue(waitFor(() -> sent("Service.svc/MCMProgramAttendence", "\"IsAttending\":\"1\"")));
        assertTrue(sent("Service.svc/MCMProgramAttendence", "\"MCMProgramId\":\"512\""));
        assertTrue(sent("Service.svc/MCMProgramAttendence", "\"CustomerId\":\"1001\""));
    }

    /** The device calendar with the entries that "set" added earlier. */
    public static class DeviceCalendar extends ContentProvider {
        /**
         * Static so the test can read which Uris were deleted, since Robolectric builds the
         * provider instance. The test that uses it clears it first.
         */
        static final List<Uri> deleted = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Returns the same two rows for any query, ignoring projection and selection. Ids 7 and 9
         * show which row the app chose by title.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor events = new MatrixCursor(new String[]{"_id", "title"});
            events.addRow(new Object[]{7, "BOM"});
            events.addRow(new Object[]{9, "Training"});
            return events;
        }
        /**
         * Records every deleted Uri and reports one row removed.
         */
        @Override public int delete(Uri uri, String s, String[] a) { deleted.add(uri); return 1; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void calendarPushNotGoingSendsZeroRemovesTheEntryAndReturnsHome() {
        // Registers the provider under the calendar authority so the app's calendar queries and
        // deletes reach DeviceCalendar.
        Robolectric.setupContentProvider(DeviceCalendar.class, "com.android.calendar");
        DeviceCalendar.deleted.clear();
        Activity event = calendar(pushed("15", "North", "512"));
        assertTrue(sent("Service.svc/GetEventListRegionWise", "\"Region\":\"North\""));
        assertEquals("Chandigarh", text(event.getWindow().getDecorView(), R.id.area_name_val));
        AppHarness.click(event, R.id.not_going_val);
        // Choosing not going returns to the drawer.
        assertTrue(next(event) instanceof MainDrawerActivity);
        assertTrue(waitFor(() -> sent("Service.svc/MCMProgramAttendence", "\"IsAttending\":\"0\"")));
        // Only the Training entry, id 9, is deleted and the BOM row with id 7 stays, so the app
        // removes the row whose title matches the event.
        assertEquals("[content://com.android.calendar/events/9]", DeviceCalendar.deleted.toString());
    }

    @Test
    public void cycleComparisonShowsCountdownTurnoverAndChart() {
        MainDrawerActivity home = AppHarness.home();
        shown(home).getView().findViewById(R.id.card_cycle_comparision).performClick();
        View cycle = fragmentView(home, CycleComparisonFragment.class);
        LineChart chart = cycle.findViewById(R.id.cycle_compare_chart);
        // Chart data is set only after the chart reply is handled, so waiting on it covers the
        // asynchronous load.
        assertTrue(waitFor(() -> chart.getData() != null));
        assertEquals("Current Cycle June-2024 Cycle 1", text(cycle, R.id.current_cycle));
        assertEquals("5", text(cycle, R.id.tv_current_cycle_days));
        assertEquals("13", text(cycle, R.id.tv_current_cycle_hours));
        assertEquals("29", text(cycle, R.id.tv_current_cycle_minutes));
        // Counts are shown with a leading space, so the expected strings keep it.
        assertEquals(" 99", text(cycle, R.id.trc_current_tv));
        assertEquals("Rs. 697800", text(cycle, R.id.rrt_last_tv));
        assertEquals(" 92", text(cycle, R.id.rrc_current_tv));
        assertEquals("Rs. 716200", text(cycle, R.id.rrt_current_tv));
        // 191 is 99 plus 92, and 1414000 is 697800 plus 716200, so the totals add the last and
        // current cycle figures.
        assertEquals(" 191", text(cycle, R.id.tocyclevalue));
        assertEquals(" 1414000", text(cycle, R.id.totalvalue));
        // The chart request asks for cycles 141 to 142. Both fields must appear adjacent and in
        // this order in the body.
        assertTrue(sent("CycleComparision/CycleCompChart", "\"FromCycleID\":\"141\",\"ToCycleID\":\"142\""));
        assertEquals(2, chart.getData().getDataSetCount());
        // The second dataset's fourth entry, at index 3, has y value 240800.
        assertEquals(240800f, chart.getData().getDataSets().get(1).getEntryForIndex(3).getY(), 0f);
        // Back stops the countdown and the refresh.
        Navigation.findNavController(home, R.id.nav_host_fragment).popBackStack();
    }

    /**
     * Opens the certificate screen directly, without the drawer. With customer 1002 it shows the
     * same no-certificate dialog.
     */
    @Test
    public void certificateScreenWithoutAchievementSaysNoCertificate() {
        prefs.write(AppConstant.Companion.getLOGIN_CUST_ID(), 1002);
        Robolectric.buildActivity(AchieverStatusActivity.class).setup();
        assertTrue(waitFor(() -> dialogMessage().equals("There is no Certificate Available")));
    }
}
