/*
 * Drives the home screen under Robolectric. Each test opens MainDrawerActivity through AppHarness,
 * taps dashboard cards or drawer items, and checks one of three things: where the navigation
 * controller lands, which address the shown web page loaded, or which activity was started next.
 * Requests recorded by StubBackend are searched by path and by substrings of their JSON bodies,
 * both to check API calls and to count page-visit log entries. Tests also rewrite shared
 * preferences from BaseApplication to switch the logged-in customer or reference number between
 * steps. One test checks the countdown arithmetic of CurrentCycleDetails directly, with no screen.
 */
package com.valbenia.android;

import static com.valbenia.android.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.valbenia.android.HomePage.HomeFragment;
import com.valbenia.android.HomePage.KYC_Activity;
import com.valbenia.android.HomePage.MainDrawerActivity;
import com.valbenia.android.MyAccount.EretailerPayoutActivity;
import com.valbenia.android.Login.LoginActivity;
import com.valbenia.android.RNR.RnRMainSplashScreen;
import com.valbenia.android.Utility.AppConstant;
import com.valbenia.stubs.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import com.valbenia.android.CycleComparision.model.CurrentCycleDetails;

/** Home: the dashboard, the drawer, the account web pages, forced update, usage logging, logout. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Prefix of every account web address the tests expect; the page path follows it directly,
     * with no separator added.
     */
    private static final String PAGES = AppHarness.BASE + "shopvendor.example/";
    /**
     * Login token that the account pages must carry in their LoginTokenNo query parameter; the
     * expected addresses append it unchanged.
     */
    private static final String TOKEN = "TKN1001A7F3";
    /**
     * Preference store that tests write to switch the customer id or reference number mid-test,
     * and read to check what logout removed.
     */
    private final BaseApplication.SharedPrefStore prefs = BaseApplication.Companion.getSharedPref();

    @Before
    public void setUp() {
        AppHarness.reset();
    }

    /**
     * Id of the destination now current in the nav host; tests compare it with R.id.nav_* values.
     * getCurrentDestination is nullable, so this throws if the graph has no destination yet.
     */
    private static int at(MainDrawerActivity home) {
        return Navigation.findNavController(home, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /**
     * Clicks the view with that id inside the fragment AppHarness.shown returns, so the card must
     * belong to the screen in front at that moment. Callers therefore return to nav_home first
     * whenever a web page is shown. The second shown call runs after the click, and its result is
     * discarded.
     */
    private static void card(MainDrawerActivity home, int id) {
        AppHarness.shown(home).getView().findViewById(id).performClick();
        AppHarness.shown(home);
    }

    /** The address that the web page shown now loaded. */
    private static String page(MainDrawerActivity home) {
        // Only valid while the shown fragment's layout has R.id.web_view; on the dashboard or any
        // other screen, the lookup gives null and the cast or shadow call fails. getLastLoadedUrl
        // is the Robolectric shadow's record of the last loadUrl call.
        Fragment web = AppHarness.shown(home);
        return shadowOf((WebView) web.getView().findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static boolean logged(String menu) {
        return visits(menu) > 0;
    }

    /** How often the stand-in's log shows the page visit, for user 1001 on Android. */
    private static long visits(String menu) {
        // Matching is by plain substring of the body. The expected fragments therefore have no
        // space after the colons, and CustID must be the quoted string "1001", not a number.
        return StubBackend.requests().stream().filter(r -> r.path.equals("Others/InsertMobileAppVisitedLog")
                && r.body.contains("\"AppMenuName\":\"" + menu + "\"") && r.body.contains("\"CustID\":\"1001\"")
                && r.body.contains("\"DeviceType\":\"Android\"")).count();
    }

    @Test
    public void dashboardShowsTheCycleAndCountsDown() {
        MainDrawerActivity home = AppHarness.homeSettled();
        Fragment dashboard = AppHarness.shown(home);
        assertTrue(dashboard instanceof HomeFragment);
        TextView cycle = dashboard.getView().findViewById(R.id.txt_home_current_cycle);
        // The cycle label is filled only once the cycle details arrive, so it is waited for before
        // the countdown fields are read.
        assertTrue(waitFor(() -> cycle.getText().toString().equals("Current Cycle : June-2024 Cycle 1")));
        TextView seconds = dashboard.getView().findViewById(R.id.tv_home_cycle_seconds);
        assertEquals("5", text(dashboard, R.id.tv_home_cycle_days));
        assertEquals("13", text(dashboard, R.id.tv_home_cycle_hours));
        assertEquals("29", text(dashboard, R.id.tv_home_cycle_minutes));
        // 5 d 13 h 29 min 59 s from SystemDate to EndDate, less the seconds that have ticked since.
        int first = Integer.parseInt(seconds.getText().toString());
        // With 59 seconds left at start, a reading of 50 or more allows up to nine seconds of
        // ticking before this read. The next check then waits for the value to fall, which shows
        // the countdown is running.
        assertTrue(first >= 50);
        assertTrue(waitFor(() -> Integer.parseInt(seconds.getText().toString()) < first));
    }

    /**
     * Reads the message view that AlertDialog places under android.R.id.message; on a dialog
     * without one, findViewById gives null and getText throws.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardCardsOpenTheirScreens() {
        MainDrawerActivity home = AppHarness.homeSettled();
        NavController nav = Navigation.findNavController(home, R.id.nav_host_fragment);
        // Pairs each card id with the destination id its click should reach. The card's resource
        // entry name is the assertion message, so a failure names the card.
        int[][] cards = {
                {R.id.card_my_consumer, R.id.nav_my_consumer},
                {R.id.card_cycle_comparision, R.id.nav_cycle_compare}, {R.id.card_guest_list, R.id.nav_guest_list},
                {R.id.card_video, R.id.nav_video}, {R.id.card_media_library, R.id.nav_media_library},
                {R.id.card_netsurf_live, R.id.nav_webinar}, {R.id.card_my_club_netsurf, R.id.nav_my_club_netsurf},
                {R.id.card_my_region, R.id.nav_my_region}, {R.id.card_qr_code, R.id.nav_qr_code},
                {R.id.card_notification, R.id.nav_notiy}};
        for (int[] c : cards) {
            card(home, c[0]);
            assertEquals(home.getResources().getResourceEntryName(c[0]), c[1], at(home));
            // Pops back to nav_home without removing it, so the next card is clicked on the
            // dashboard again.
            nav.popBackStack(R.id.nav_home, false);
        }
        // My account is checked apart from the table because it starts EretailerPayoutActivity
        // instead of changing the navigation destination.
        card(home, R.id.card_my_account);
        assertTrue(AppHarness.started(home, EretailerPayoutActivity.class.getName()) != null);
        // Only the first visit-log check is waited for; the other menus are checked once that one
        // holds.
        assertTrue(waitFor(() -> logged("MY ACCOUNT")) && logged("MY CONSUMERS") && logged("MEDIA LIBRARY")
                && logged("NETSURF LIVE") && logged("MY CLUB NETSURF"));
    }

    @Test
    public void everydayAndAddEtailerCardsCheckTheEtailerFirst() {
        MainDrawerActivity home = AppHarness.homeSettled();
        // The everyday destination is waited for, and a ValidateEtailer request whose body carries
        // CustNo DS1001 must have been sent by then.
        card(home, R.id.card_everyday);
        assertTrue(waitFor(() -> at(home) == R.id.nav_everyday_recommended));
        assertTrue(StubBackend.requests().stream().anyMatch(r -> r.path.equals("Recommendation/ValidateEtailer")
                && r.body.contains("\"CustNo\":\"DS1001\"")));
        Navigation.findNavController(home, R.id.nav_host_fragment).popBackStack(R.id.nav_home, false);
        card(home, R.id.card_add_new_distributor);
        assertTrue(waitFor(() -> at(home) == R.id.nav_common_web));
        // The add-distributor card loads the landing page with the login token and TeamId 3 in the
        // shared web destination.
        assertEquals(PAGES + "MLanding/MLanding?LoginTokenNo=" + TOKEN + "&TeamId=3", page(home));

        // With LOGIN_REFNO switched to DS1002, the everyday card shows the not-registered toast
        // and the destination stays nav_home.
        prefs.write(AppConstant.Companion.getLOGIN_REFNO(), "DS1002");
        Navigation.findNavController(home, R.id.nav_host_fragment).popBackStack(R.id.nav_home, false);
        card(home, R.id.card_everyday);
        assertTrue(waitFor(() -> AppHarness.toast().equals("You are not registered as an e-tailer")));
        assertEquals(R.id.nav_home, at(home));
    }

    @Test
    public void drawerHeaderAndItemsOpenTheirScreens() {
        MainDrawerActivity home = AppHarness.homeSettled();
        // Header view 0 of the drawer holds the logged-in name and the picture that opens my
        // account.
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Asha Verma", ((TextView) header.findViewById(R.id.text_name)).getText().toString());
        header.findViewById(R.id.imageView_id).performClick();
        assertEquals(R.id.nav_my_account, at(home));
        // Each drawer item id is also the destination id it should open, so one array serves both
        // the click and the check.
        int[] items = {R.id.achiever_super, R.id.nav_media_library, R.id.nav_guest_list,
                R.id.nav_notiy, R.id.nav_customer_support, R.id.nav_home};
        for (int id : items) {
            AppHarness.drawer(home, id);
            assertEquals(home.getResources().getResourceEntryName(id), id, at(home));
        }
        // The toolbar bell opens the same notification destination as the drawer item.
        home.findViewById(R.id.hotlist_bell).performClick();
        assertEquals(R.id.nav_notiy, at(home));
        AppHarness.drawer(home, R.id.nav_whats_new);
        // What's new starts RnRMainSplashScreen as a new activity, not a navigation destination.
        assertTrue(AppHarness.next(home) instanceof RnRMainSplashScreen);
        assertTrue(logged("Certificate") && logged("CUSTOMER SUPPORT"));
        // The loop above returned to nav_home through the drawer, yet the dashboard visit is
        // logged exactly once in the whole test.
        assertEquals(1, visits("DASHBOARD"));
    }

    @Test
    public void accountPagesLoadWithTheLoginToken() {
        MainDrawerActivity home = AppHarness.homeSettled();
        // Each row gives the drawer item, the page path that precedes the token, and the toolbar
        // title expected with that page.
        Object[][] drawer = {
                {R.id.nav_pan, "MLanding/MLandingPan?LoginTokenNo=", "Pan Update"},
                {R.id.nav_neft, "MLanding/MLandingNEFT?LoginTokenNo=", "Register for NEFT"},
                {R.id.nav_tds, "MLanding/MLandingDownloadTDS?LoginTokenNo=", "TDS"},
                {R.id.nav_ppf, "MLanding/MLandingMyFPP?LoginTokenNo=", "My FPP"},
                {R.id.aadhar_update, "MLanding/MLandingAadharUpdate?LoginTokenNo=", "Aadhar Update"},
                {R.id.retailer, "MLanding/MLandingEtailer?LoginTokenNo=", "Retail Commission"},
                {R.id.nav_nbo, "MLanding/MLandingNBOAgreemrnt?LoginTokenNo=", "Direct Seller Agreement"}};
        for (Object[] d : drawer) {
            AppHarness.drawer(home, (Integer) d[0]);
            assertEquals(PAGES + d[1] + TOKEN, page(home));
            assertEquals(d[2], home.getToolbar().getTitle().toString());
        }
        // These two items load pages without a token: the seller locator page and a bundled asset
        // file.
        AppHarness.drawer(home, R.id.nav_sp);
        assertEquals(PAGES + "WebPages/splocater.aspx", page(home));
        AppHarness.drawer(home, R.id.nav_gallery);
        assertEquals("file:///android_asset/netsurf_help.html", page(home));

        // Card rows hold the complete path after PAGES. The generation tree uses ParentId=1001
        // instead of the token.
        Object[][] cards = {
                {R.id.card_shop_online, "MLanding/MLandingShopOnline?LoginTokenNo=" + TOKEN},
                {R.id.card_my_favourites, "MLanding/MLandingMyFavourite?LoginTokenNo=" + TOKEN},
                {R.id.card_track_delivery, "MLanding/MLandingMyPurchases?LoginTokenNo=" + TOKEN},
                {R.id.card_auto_ship, "MLanding/MLandingAutoship?LoginTokenNo=" + TOKEN},
                {R.id.card_tree_generation, "WebPages/GenerationTree.aspx?ParentId=1001"},
                {R.id.card_pan, "MLanding/MLandingPan?LoginTokenNo=" + TOKEN},
                {R.id.card_neft, "MLanding/MLandingNEFT?LoginTokenNo=" + TOKEN},
                {R.id.card_tds, "MLanding/MLandingDownloadTDS?LoginTokenNo=" + TOKEN},
                {R.id.card_fpp, "MLanding/MLandingMyFPP?LoginTokenNo=" + TOKEN}};
        for (Object[] c : cards) {
            // Each card's page replaces the dashboard, so the drawer's home item is tapped first
            // to bring the cards back into the fragment that card() searches.
            AppHarness.drawer(home, R.id.nav_home);
            card(home, (Integer) c[0]);
            assertEquals(PAGES + c[1], page(home));
        }
        assertTrue(logged("SHOP ONLINE") && logged("MY FAVOURITES") && logged("GENERATION TREE"));
    }

    @Test
    public void gstOpensForAnUpdatedPanAndOtherwiseAsksForThePan() {
        prefs.write(AppConstant.Companion.getLOGIN_CUST_ID(), 1001);
        // KYC_Activity is built for customer 1001, and its PAN field is waited for, before home
        // opens. The first GST tap therefore happens after that screen has shown the PAN.
        Activity kyc = org.robolectric.Robolectric.buildActivity(KYC_Activity.class).setup().get();
        assertTrue(waitFor(() -> AppHarness.text(kyc.getWindow().getDecorView(), R.id.edit_pan_no).equals("ABCPV1234K")));
        MainDrawerActivity home = AppHarness.homeSettled();
        AppHarness.drawer(home, R.id.gst_update);
        // In that case GST loads the distributor GST page directly, with the login token.
        assertEquals(PAGES + "MLanding/MLandingDistributorGST?LoginTokenNo=" + TOKEN, page(home));
        assertTrue(logged("GST Update"));

        // My account's answer for a user whose PAN is not updated (PanNumber 0).
        prefs.write(AppConstant.Companion.getLOGIN_CUST_ID(), 1002);
        // My account is opened from the header after the switch to 1002. The test waits for its
        // status line to report the PAN as not updated before tapping GST again.
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getHeaderView(0).findViewById(R.id.imageView_id).performClick();
        View account = AppHarness.shown(home).getView();
        assertTrue(AppHarness.until(() -> account.findViewById(R.id.textView4) != null
                && AppHarness.text(account, R.id.textView4).equals("Pan Status : Pan is not Updated")));
        AppHarness.drawer(home, R.id.gst_update);
        // The latest dialog is now the PAN prompt shown instead of the GST page.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Kindly Update your Pan..", message(ask));
        // The positive button leads to the PAN update page with the same token.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(PAGES + "MLanding/MLandingPan?LoginTokenNo=" + TOKEN, page(home));
    }

    @Test
    public void newerVersionShowsTheUpdateSheet() throws Exception {
        MainDrawerActivity home = AppHarness.homeSettled();
        // The version check is sent with AppName Netsurf. With the default answer, no update sheet
        // may appear.
        assertTrue(waitFor(() -> StubBackend.requests().stream().anyMatch(r -> r.path.equals("Others/GetCurrentVersion")
                && r.body.contains("\"AppName\":\"Netsurf\""))));
        // Half a second of extra waiting gives a late sheet time to show before the check that
        // none is shown. The result of this waitFor is not checked; only the delay matters.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof BottomSheetDialog));

        // The stand-in answers a newer AndroidVersion when the app opens home again.
        File dir = Files.createTempDirectory("stubs").toFile();
        File answer = new File(dir, "data/apidev.mainvendor.example/Others/GetCurrentVersion.json");
        answer.getParentFile().mkdirs();
        Files.write(answer.toPath(), "[{\"AndroidVersion\": \"30\", \"IOSVersion\": \"12\"}]".getBytes());
        System.setProperty("stubs.dir", dir.getPath());
        try {
            home = AppHarness.home();
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog));
        } finally {
            // Restored in finally, so later tests in the same JVM never see the temporary
            // directory as stubs.dir, even when the wait fails.
            System.setProperty("stubs.dir", "stubs/backend");
        }
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet's close icon finishes the home activity.
        sheet.findViewById(R.id.img_close).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void logoutAsksThenClearsTheSession() {
        MainDrawerActivity home = AppHarness.homeSettled();
        LoginDatabase db = LoginDatabase.Companion.getDataseClient(home);
        // A notification row is inserted with raw SQL so that logout has a row to delete.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Notification (CustID, action, alert, title, "
                + "Param1, Param2, Param3, NotificationId, isRead) VALUES (1, '6', 'a', 't', '', '', '', 11, 0)");
        AppHarness.drawer(home, R.id.nav_logout);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to logout?", message(ask));
        // Negative answer: the login name stays in preferences and the dashboard remains shown.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("Asha Verma", prefs.read(AppConstant.Companion.getLOGIN_NAME(), (String) null));
        assertEquals(R.id.nav_home, at(home));

        // Positive answer: LoginActivity starts, home finishes, the login name is removed, and the
        // Notification table empties; only the table check is waited for.
        AppHarness.drawer(home, R.id.nav_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity login = AppHarness.next(home);
        assertTrue(login instanceof LoginActivity);
        assertTrue(home.isFinishing());
        assertNull(prefs.read(AppConstant.Companion.getLOGIN_NAME(), (String) null));
        assertTrue(waitFor(() -> db.query("SELECT * FROM Notification", null).getCount() == 0));
    }

    @Test
    public void theCountdownCarriesAWholeDayOrHourIntoTheUnitsBelow() {
        // The array is days, hours, minutes, seconds. From 10:30:00 AM to 10:31:00 AM the next day
        // gives 1, 0, 0, 60: the last minute is reported as 60 seconds. Exactly one day is carried
        // down as 0, 23, 59, 60, and exactly one hour as 0, 0, 59, 60.
        CurrentCycleDetails cycle = new CurrentCycleDetails()
                .withSystemDate("06/14/2024 10:30:00 AM").withEndDate("06/15/2024 10:31:00 AM");
        // One day and one minute left.
        assertArrayEquals(new long[]{1, 0, 0, 60}, cycle.getRemainingFormatedTime());
        // Exactly one day left.
        cycle.setEndDate("06/15/2024 10:30:00 AM");
        assertArrayEquals(new long[]{0, 23, 59, 60}, cycle.getRemainingFormatedTime());
        // Exactly one hour left.
        cycle.setEndDate("06/14/2024 11:30:00 AM");
        assertArrayEquals(new long[]{0, 0, 59, 60}, cycle.getRemainingFormatedTime());
    }

    @Test
    public void backAfterAnEarlierPanVerifyPopsTheDrawerStack() {
        // A plain home is opened first. A second MainDrawerActivity is then built with the
        // PAN_VERIFY extra, and back from it starts KYC_Activity.
        AppHarness.home();
        MainDrawerActivity pan = org.robolectric.Robolectric.buildActivity(MainDrawerActivity.class,
                new android.content.Intent().putExtra("PAN_VERIFY", "PanId")).setup().get();
        pan.onBackPressed();
        assertTrue(AppHarness.started(pan, KYC_Activity.class.getName()) != null);

        // On a normal home, back from customer support pops to nav_home and leaves the activity
        // running.
        MainDrawerActivity home = AppHarness.home();
        AppHarness.drawer(home, R.id.nav_customer_support);
        assertEquals(R.id.nav_customer_support, at(home));
        home.onBackPressed();
        assertEquals(R.id.nav_home, at(home));
        assertTrue(!home.isFinishing());
    }
}
