/*
 * Robolectric tests for push messages, the device token upload, the notification inbox and the
 * voucher redeem OTP dialog. push hands a data message straight to the app's messaging service,
 * then waits until the Notification table has exactly one more row. stored counts those rows
 * through a separate Room instance that it opens and closes on each call. Navigation state is
 * checked through at, the nav controller's current destination, and through page, the last URL the
 * shown WebView loaded. One test swaps FirebaseInstanceId for the RegisteredDevice shadow, so the
 * token upload runs without a real registration.
 */
package com.valbenia.android;

import static com.valbenia.android.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.RemoteMessage;
import com.valbenia.android.HomePage.MainDrawerActivity;
import com.valbenia.android.MyAccount.EretailerPayoutActivity;
import com.valbenia.android.Notification.view.NotificationFragment;
import com.valbenia.android.Utility.AppConstant;
import com.valbenia.android.pushnnoticationutils.MyFirebaseMessagingService;
import com.valbenia.stubs.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Push messages, the device token, the notification inbox and the voucher redeem OTP. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @Before
    public void setUp() {
        AppHarness.reset();
    }

    /**
     * Reads the destination of the nav host in home's layout; this throws if the graph has no
     * current destination yet.
     */
    private static int at(MainDrawerActivity home) {
        return Navigation.findNavController(home, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private static String page(MainDrawerActivity home) {
        // Expects the shown fragment to contain a WebView with id web_view; the shadow reports the
        // last URL passed to it, not what was rendered.
        Fragment web = AppHarness.shown(home);
        return shadowOf((WebView) web.getView().findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** The inbox rows, read as the drawer and the inbox read them (not through the app-wide instance). */
    private static int stored() {
        // Each call builds its own Room instance on the same named database file, so it sees
        // whatever the app committed; allowMainThreadQueries is needed because the tests run on
        // the main thread.
        LoginDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), LoginDatabase.class, "LOGIN_DATABASE")
                .allowMainThreadQueries().build();
        // A raw count query on the Notification table does not depend on any DAO;
        // try-with-resources closes the cursor before the finally block closes the database.
        try (Cursor rows = db.query("SELECT * FROM Notification", null)) {
            return rows.getCount();
        } finally {
            db.close();
        }
    }

    /** FCM's part: a data message with this action, title and alert reaches the app's service. */
    private static void push(String action, String title, String alert) {
        Map<String, String> data = new HashMap<>();
        data.put("action", action);
        data.put("title", title);
        data.put("alert", alert);
        data.put("Param1", "");
        data.put("Param2", "");
        data.put("Param3", "");
        // The count is taken before delivery, so the wait below requires exactly one new row; a
        // message that is dropped or stored twice fails the assertion.
        int before = stored();
        // setupService creates the service through its lifecycle, then the message is handed
        // straight to onMessageReceived, as FCM's delivery would do.
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("100000000000@fcm.googleapis.com").setData(data).build());
        // waitFor is needed because the row is written off the calling path; stored() opens a
        // fresh database instance on every poll.
        assertTrue(waitFor(() -> stored() == before + 1));
    }

    @Test
    public void pushIsStoredShownAndOpensItsScreen() {
        // Home is created and settled before the push, so the notification is posted while the app
        // is already running.
        AppHarness.homeSettled();
        push("8", "NEFT", "Register your bank account for NEFT");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one system notification is expected, titled with the push title and with the
        // alert as its text.
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("NEFT", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Register your bank account for NEFT", shown.get(0).extras.getString(Notification.EXTRA_TEXT));

        // getSavedIntent unwraps the PendingIntent, and starting that intent does what a tap on
        // the notification does.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        MainDrawerActivity opened = (MainDrawerActivity) AppHarness.start(tap);
        // Action "8" routes the opened home to the nav_neft destination, whose WebView loads the
        // landing page carrying the login token.
        assertEquals(R.id.nav_neft, at(opened));
        assertEquals(AppHarness.BASE + "shopvendor.example/MLanding/MLandingNEFT?LoginTokenNo=TKN1001A7F3", page(opened));
    }

    /** Google's part: the device is registered with FCM, so FirebaseInstanceId answers its token. */
    @Implements(FirebaseInstanceId.class)
    public static class RegisteredDevice {
        /**
         * Replaces getInstanceId with a Task that is already complete, so success listeners get
         * the token at once with no network or Play services.
         */
        @Implementation
        public Task<InstanceIdResult> getInstanceId() {
            return Tasks.forResult(new InstanceIdResult() {
                @Override
                public String getId() {
                    return "instance-1";
                }

                @Override
                public String getToken() {
                    return "device-token-42";
                }
            });
        }
    }

    /**
     * The Config below both installs the shadow and instruments com.google.firebase.iid; without
     * the instrumentation, Robolectric would not apply a shadow to this non-Android class.
     */
    @Test
    @Config(shadows = RegisteredDevice.class, instrumentedPackages = "com.google.firebase.iid")
    public void deviceTokenIsSentForTheUser() {
        AppHarness.home();
        // The upload must carry both the logged-in customer id and the token returned by the
        // shadow, in one request to Others/UpdateCustDeviceTokenId.
        assertTrue(waitFor(() -> StubBackend.requests().stream().anyMatch(r -> r.path.equals("Others/UpdateCustDeviceTokenId")
                && r.body.contains("\"CustID\":\"1001\"") && r.body.contains("\"DeviceTokenId\":\"device-token-42\""))));
    }

    @Test
    public void inboxListsTheMessagesAndEachTapOpensItsScreenAndDeletesIt() {
        // Both messages are stored before home is created, so the bell badge counts them when home
        // starts.
        push("8", "NEFT", "Register your bank account for NEFT");
        push("6", "Payout", "Your payout is ready");
        MainDrawerActivity home = AppHarness.homeSettled();
        assertEquals("2", ((TextView) home.findViewById(R.id.hotlist_hot)).getText().toString());
        home.findViewById(R.id.hotlist_bell).performClick();
        assertTrue(AppHarness.shown(home) instanceof NotificationFragment);
        RecyclerView list = AppHarness.shown(home).getView().findViewById(R.id.recyclerView_message);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0), second = list.getChildAt(1); // as the inbox's query gives them
        // The row's title view shows the push's alert text and its description view shows the push
        // title, the reverse of the notification fields.
        assertEquals("Register your bank account for NEFT", ((TextView) first.findViewById(R.id.txt_notification_title)).getText().toString());
        assertEquals("NEFT", ((TextView) first.findViewById(R.id.txt_notification_description)).getText().toString());
        // Tapping a row deletes its message from the table, so one of the two stored rows remains.
        first.findViewById(R.id.notify_layout).performClick();
        assertEquals(1, stored());
        // The second row came from action "6", and tapping it starts EretailerPayoutActivity; its
        // view was captured before the first tap, so it still refers to the same row.
        second.findViewById(R.id.notify_layout).performClick();
        assertTrue(AppHarness.started(home, EretailerPayoutActivity.class.getName()) != null);
        // After both taps, the adapter and the table are both empty, which shows that each tap
        // removes the message from the list as well as from storage.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, stored());
    }

    @Test
    public void deleteAllEmptiesTheInbox() {
        push("6", "Payout", "Your payout is ready");
        push("5", "Club", "Club Netsurf results");
        MainDrawerActivity home = AppHarness.homeSettled();
        AppHarness.drawer(home, R.id.nav_notiy);
        View inbox = AppHarness.shown(home).getView();
        // The delete button asks for confirmation first; only the positive button clears the
        // inbox.
        inbox.findViewById(R.id.fab_delete).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the deletion and the list refresh that the confirmation posts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, stored());
        assertEquals(0, ((RecyclerView) inbox.findViewById(R.id.recyclerView_message)).getAdapter().getItemCount());
        assertTrue(inbox.findViewById(R.id.txt_data_not_available) != null);
    }

    @Test
    public void emptyInboxShowsNoData() {
        MainDrawerActivity home = AppHarness.homeSettled();
        // With no stored messages, the badge is hidden instead of showing a zero.
        assertEquals(View.GONE, home.findViewById(R.id.hotlist_hot).getVisibility());
        home.findViewById(R.id.hotlist_bell).performClick();
        View inbox = AppHarness.shown(home).getView();
        assertEquals("Data not available",
                ((TextView) inbox.findViewById(R.id.txt_data_not_available)).getText().toString());
    }

    @Test
    public void voucherOtpShowsTheOtpThenTheHistory() {
        MainDrawerActivity home = AppHarness.homeSettled();
        // Choosing redeem_otp in the drawer requests the OTP history, and the answer arrives as an
        // AlertDialog, hence the wait.
        AppHarness.drawer(home, R.id.redeem_otp);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog otp = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("482913 is your voucher redeem OTP",
                ((TextView) otp.findViewById(android.R.id.message)).getText().toString());
        // The OTP request carries the logged-in reference number, DS1001.
        assertTrue(StubBackend.requests().stream().anyMatch(r -> r.path.equals("Others/ValidateVoucherRedeemOTPHistory")
                && r.body.contains("\"RefNo\":\"DS1001\"")));
        // The negative button leaves the dialog for the voucher history page in the WebView, while
        // the nav destination stays redeem_otp.
        otp.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(AppHarness.BASE + "sp.shopvendor.example/VoucherDetails.aspx?CustNo=DS1001", page(home));
        assertEquals(R.id.redeem_otp, at(home));
    }

    @Test
    public void voucherOtpWithoutOtpSaysSo() {
        MainDrawerActivity home = AppHarness.homeSettled();
        // Overwriting the stored login reference number with DS1002 before opening the dialog
        // gives an answer with no OTP, and the dialog says so.
        BaseApplication.Companion.getSharedPref().write(AppConstant.Companion.getLOGIN_REFNO(), "DS1002");
        AppHarness.drawer(home, R.id.redeem_otp);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog otp = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("OTP is not generated", ((TextView) otp.findViewById(android.R.id.message)).getText().toString());
    }
}
