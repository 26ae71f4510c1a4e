/*
 * Robolectric tests drive the app's entry screens against a stubbed backend. The splash video or
 * the push splash route by the session held in shared preferences. Login checks its fields and
 * stores the session, and KYC checks and updates contact details. The what's-new pager and the ads
 * lead to the home drawer. Each test starts from a reset harness and seeds a session with loggedIn
 * where it needs one. It then types and taps through the harness helpers and checks the started
 * activity, toasts, stored values and the requests that StubBackend recorded.
 */
package com.valbenia.android;

import static com.valbenia.android.AppHarness.click;
import static com.valbenia.android.AppHarness.next;
import static com.valbenia.android.AppHarness.toast;
import static com.valbenia.android.AppHarness.type;
import static com.valbenia.android.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.valbenia.android.Advertise.view.AdsActivity;
import com.valbenia.android.Advertise.view.WhatsNewPagerActivity;
import com.valbenia.android.HomePage.KYC_Activity;
import com.valbenia.android.HomePage.MainDrawerActivity;
import com.valbenia.android.HomePage.SplashVideoActivity;
import com.valbenia.android.Login.LoginActivity;
import com.valbenia.android.Login.SplashActivity;
import com.valbenia.android.Utility.AppConstant;
import com.valbenia.stubs.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start: launch and routing, login, KYC, what's new, ads and the home it reaches. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The application's preference store. Tests write session keys here before building an
     * activity, so each screen reads them when it starts.
     */
    private final BaseApplication.SharedPrefStore prefs = BaseApplication.Companion.getSharedPref();

    @Before
    public void setUp() {
        // The tests assume they start with no session. For example,
        // pushSplashRoutesLikeTheLauncher expects login on its first route, and several tests
        // assert that a path was never sent.
        AppHarness.reset();
    }

    /** A session as login leaves it, with or without KYC done. */
    private void loggedIn(boolean kycDone) {
        // Writes the keys a logged-in session carries. The customer id is stored as an int, which
        // readCustId reads back. KYC is written only when done, so with false it stays unset and
        // the screens treat it as pending.
        prefs.write(AppConstant.Companion.getLOGIN_NAME(), "Asha Verma");
        prefs.write(AppConstant.Companion.getLOGIN_CUST_ID(), 1001);
        prefs.write(AppConstant.Companion.getLOGIN_REFNO(), "DS1001");
        if (kycDone) prefs.write(AppConstant.Companion.getKYC(), "1");
    }

    /**
     * Runs the launcher the way a user would: storage granted, downloads completed, then the
     * splash video played to its end. What comes back is the screen the splash started after that.
     */
    private Activity launch() throws Exception {
        AppHarness.grantStorage();
        Activity splash = Robolectric.buildActivity(SplashVideoActivity.class).setup().get();
        AppHarness.completeDownloads(splash);
        AppHarness.playToEnd(splash.findViewById(R.id.videoView));
        return next(splash);
    }

    /**
     * Needs an exact path match and a body containing the text. An empty text is contained in
     * every body, so sent(path, "") only asks whether the path was called.
     */
    private boolean sent(String path, String text) {
        return StubBackend.requests().stream().anyMatch(r -> r.path.equals(path) && r.body.contains(text));
    }

    @Test
    public void launchPlaysTheFlashVideoThenRoutesBySession() throws Exception {
        // Traced routing: with no session the launcher opens login, with a session but no KYC it
        // opens what's new, and with KYC "1" it opens ads. Each launch() builds a fresh splash, so
        // preferences written between the calls take effect.
        assertTrue(launch() instanceof LoginActivity);
        assertTrue(sent("Others/APIGetMobileAppflash", ""));
        loggedIn(false);
        assertTrue(launch() instanceof WhatsNewPagerActivity);
        prefs.write(AppConstant.Companion.getKYC(), "1");
        assertTrue(launch() instanceof AdsActivity);
    }

    @Test
    public void pushSplashRoutesLikeTheLauncher() {
        // Routes the same way as the launcher except for a session without KYC, which goes
        // straight to KYC instead of through what's new.
        assertEquals(LoginActivity.class, splashRoute());
        loggedIn(false);
        assertEquals(KYC_Activity.class, splashRoute());
        prefs.write(AppConstant.Companion.getKYC(), "1");
        assertEquals(AdsActivity.class, splashRoute());
    }

    private Class<?> splashRoute() {
        // The birthday extra is set to "1", as when a push notification opens this screen.
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent().putExtra("IS_BIRTHDAY", "1")).setup().get();
        // Advances the main looper three seconds so any delayed routing has run before next()
        // reads the started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next(splash).getClass();
    }

    @Test
    public void loginChecksItsFieldsAndTheCredentials() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The fields are checked in order, username first. The password message appears only once
        // a username is typed.
        click(login, R.id.textView_login);
        assertEquals("Please enter the username", toast());
        type(login, R.id.editText_username, AppHarness.USER);
        click(login, R.id.textView_login);
        assertEquals("Please enter the password", toast());
        type(login, R.id.editText_password, "wrong");
        click(login, R.id.textView_login);
        TextView message = login.findViewById(R.id.textView2_sign_up);
        // A wrong password is reported in the sign-up text view after the reply arrives, so the
        // test waits for that text instead of reading a toast. No screen is started.
        assertTrue(waitFor(() -> message.getText().toString().startsWith("Wrong Username")));
        assertEquals("Wrong Username or Password, Please try again..", message.getText().toString());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginStoresTheSessionAndOpensKyc() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.editText_username, AppHarness.USER);
        type(login, R.id.editText_password, AppHarness.PASSWORD);
        click(login, R.id.textView_login);
        // Valid credentials open KYC directly. The session values read back below (name, customer
        // id 1001 and token) come from the stub's reply.
        assertTrue(next(login) instanceof KYC_Activity);
        assertTrue(sent("Login/LoginPost", "\"LoginID\":\"DS1001\""));
        assertEquals("Asha Verma", prefs.read(AppConstant.Companion.getLOGIN_NAME(), (String) null));
        assertEquals(1001, prefs.readCustId());
        assertEquals("TKN1001A7F3", prefs.read(AppConstant.Companion.getLOGIN_TOKEN(), (String) null));
        LoginDatabase db = LoginDatabase.Companion.getDataseClient(login);
        // The login row reaches the local database asynchronously, hence the wait for exactly one
        // row.
        assertTrue(waitFor(() -> db.query("SELECT * FROM Login", null).getCount() == 1));
    }

    /**
     * Opens KYC for a session without KYC done. It waits until the stored mobile and email are
     * loaded into the fields, so later edits count as changes against those values.
     */
    private Activity kyc() {
        loggedIn(false);
        Activity kyc = Robolectric.buildActivity(KYC_Activity.class).setup().get();
        TextView mobile = kyc.findViewById(R.id.mobile_number);
        assertTrue(waitFor(() -> mobile.getText().toString().equals("9876543210")));
        assertEquals("asha.verma@mail.example", ((TextView) kyc.findViewById(R.id.edit_email_id)).getText().toString());
        return kyc;
    }

    @Test
    public void kycChecksMobileAndEmail() {
        Activity kyc = kyc();
        // Both numbers have ten digits, yet the one starting with 5 is refused and the one
        // starting with 9 passes on to the email check.
        type(kyc, R.id.mobile_number, "5876543210");
        click(kyc, R.id.verifyBtn);
        assertEquals("Enter valid mobile number", toast());
        type(kyc, R.id.mobile_number, "9876543210");
        type(kyc, R.id.edit_email_id, "no-at-sign");
        click(kyc, R.id.verifyBtn);
        assertEquals("Invalid email address", toast());
        // Neither failed check marks KYC as done.
        assertEquals(null, prefs.read(AppConstant.Companion.getKYC(), (String) null));
    }

    @Test
    public void kycUnchangedDetailsGoOn() {
        Activity kyc = kyc();
        // When neither detail changed, KYC is finished without calling the update path: KYC
        // becomes "1" and ads open.
        click(kyc, R.id.verifyBtn);
        assertTrue(next(kyc) instanceof AdsActivity);
        assertEquals("1", prefs.read(AppConstant.Companion.getKYC(), (String) null));
        assertTrue(!sent("KYC/UpdateContactDetails", ""));
    }

    @Test
    public void kycChangedMobileIsValidatedThenUpdated() {
        Activity kyc = kyc();
        // A changed mobile is first checked for duplicates and then sent in the update. The
        // success toast is read after ads has opened.
        type(kyc, R.id.mobile_number, "9811122233");
        click(kyc, R.id.verifyBtn);
        assertTrue(next(kyc) instanceof AdsActivity);
        assertEquals("KYC is compeleted", toast());
        assertTrue(sent("OtherApi/ValidateDuplicateContactDetailsOfDS", "9811122233"));
        assertTrue(sent("KYC/UpdateContactDetails", "\"MobileNumber\":\"9811122233\""));
    }

    @Test
    public void kycChangedEmailIsValidatedThenUpdatedOnce() {
        Activity kyc = kyc();
        type(kyc, R.id.edit_email_id, "asha.new@mail.example");
        click(kyc, R.id.verifyBtn);
        assertTrue(next(kyc) instanceof AdsActivity);
        // Lets half a second of wall time pass so a second start or a repeated update would have
        // happened by then. No further activity and exactly one update request show the email path
        // ran once.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(null, shadowOf(kyc).getNextStartedActivity());
        assertTrue(sent("OtherApi/ValidateDuplicateContactDetailsOfDS", "\"Email\":\"asha.new@mail.example\""));
        assertTrue(sent("OtherApi/ValidateEmail", "\"EmailID\":\"asha.new@mail.example\""));
        assertEquals(1, StubBackend.requests().stream().filter(r -> r.path.equals("KYC/UpdateContactDetails")
                && r.body.contains("asha.new@mail.example")).count());
    }

    @Test
    public void kycRefusesATakenMobileAndAClosedEmail() {
        Activity kyc = kyc();
        // The stub reports this number as already taken, so the refusal arrives as a toast once
        // the duplicate check replies.
        type(kyc, R.id.mobile_number, "9123456780");
        click(kyc, R.id.verifyBtn);
        assertTrue(waitFor(() -> toast().equals("Mobile number is already registered")));
        // The email case gets a freshly built KYC screen instead of reusing the refused one.
        kyc = kyc();
        type(kyc, R.id.edit_email_id, "closed.box@mail.example");
        click(kyc, R.id.verifyBtn);
        assertTrue(waitFor(() -> toast().equals("invalid or Email id is not active or blocked")));
        assertEquals(null, shadowOf(kyc).getNextStartedActivity());
        // Neither refusal reaches the update call.
        assertTrue(!sent("KYC/UpdateContactDetails", ""));
    }

    @Test
    public void kycUpdateRefusedShowsFailure() {
        Activity kyc = kyc();
        // This number passes the local checks, but the stub refuses the update, so the failure
        // toast shows and no screen starts.
        type(kyc, R.id.mobile_number, "9000000001");
        click(kyc, R.id.verifyBtn);
        assertTrue(waitFor(() -> toast().equals("KYC Failed")));
        assertEquals(null, shadowOf(kyc).getNextStartedActivity());
    }

    @Test
    public void whatsNewShowsItsPagesAndSkipsToKyc() {
        loggedIn(false);
        Activity pages = Robolectric.buildActivity(WhatsNewPagerActivity.class).setup().get();
        ViewPager pager = pages.findViewById(R.id.vp_slider);
        // The pager has nine pages and the dots row holds one dot per page. Moving to page 2
        // leaves the dot count at nine, and skip opens KYC because the session has none.
        assertEquals(9, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        assertEquals(9, ((LinearLayout) pages.findViewById(R.id.ll_dots)).getChildCount());
        click(pages, R.id.textView_pager_skip);
        assertTrue(next(pages) instanceof KYC_Activity);
    }

    @Test
    public void adsAreShownThenHomeOpensWithTheUser() {
        loggedIn(true);
        Activity ads = Robolectric.buildActivity(AdsActivity.class).setup().get();
        LinearLayout list = ads.findViewById(R.id.ll_ads);
        // Ads load asynchronously. The stub returns two, each added as a child of the list, and
        // the request carries the customer id as the string "1001".
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        assertTrue(sent("Others/GetAdvertiseDetailWithParameters", "\"CustId\":\"1001\""));
        click(ads, R.id.textView_ads_continue);
        Activity home = next(ads);
        assertTrue(home instanceof MainDrawerActivity);
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // Home opens on the drawer's home destination, with the stored login name shown in the
        // header's name text.
        assertEquals("Asha Verma",
                ((TextView) drawer.getHeaderView(0).findViewById(R.id.text_name)).getText().toString());
        assertEquals(R.id.nav_home,
                Navigation.findNavController(home, R.id.nav_host_fragment).getCurrentDestination().getId());
    }
}
