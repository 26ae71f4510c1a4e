/*
 * Robolectric tests for the account screen opened from the drawer header's photo and for the
 * payout activity opened from the dashboard card. Each test opens its screen through AppHarness
 * and waits with until for rows that arrive asynchronously. It then asserts on the bound row views
 * and on request bodies that StubBackend recorded. setUp turns on real spinner selection, so
 * setSelection calls in the tests reach the screens' listeners on layout, and tearDown turns it
 * off again. The class-level h1500dp qualifier gives a tall screen, so the lists can lay out every
 * row that getChildAt reads.
 */
package com.valbenia.android;

import static com.valbenia.android.AppHarness.until;

import static com.valbenia.android.AppHarness.toast;
import static com.valbenia.android.AppHarness.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.google.android.material.navigation.NavigationView;
import com.valbenia.android.HomePage.MainDrawerActivity;
import com.valbenia.android.MyAccount.EretailerPayoutActivity;
import com.valbenia.android.MyAccount.view.fragment.MyAccountFragment;
import com.valbenia.android.Utility.AppConstant;
import com.valbenia.stubs.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** My account (header, cycles, turnover, photo), and the e-retailer payout with its daily commission. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class MyAccountTest {

    @Before
    public void setUp() {
        AppHarness.reset();
        // Spinners report a selection when they lay it out, as on a device (not at once, without a view).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void tearDown() {
        // System properties are process-wide, so clearing this one keeps real spinner selection
        // from reaching later test classes that run in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }


    /**
     * getChildAt indexes the list's attached child views, not adapter positions, so the row
     * argument only matches adapter order while the list sits at its top; a missing row or view id
     * makes this throw rather than return text.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Matches on the exact path but only a substring of the body, so a test can check one JSON
     * field such as "\"CycleId\":142" without depending on field order or the other fields.
     */
    private static boolean sent(String path, String text) {
        return StubBackend.requests().stream().anyMatch(r -> r.path.equals(path) && r.body.contains(text));
    }

    /** The drawer header's photo opens My account. */
    private View myAccount(MainDrawerActivity home) {
        // getHeaderView(0) is the navigation drawer's first header view, which holds the photo
        // clicked below.
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getHeaderView(0).findViewById(R.id.imageView_id).performClick();
        // Checking the fragment type before returning its view makes a wrong navigation fail here
        // instead of as a null view in the caller.
        assertTrue(AppHarness.shown(home) instanceof MyAccountFragment);
        return AppHarness.shown(home).getView();
    }

    @Test
    public void myAccountShowsTheAccountAndTheTurnoverOfTheChosenCycle() {
        View root = myAccount(AppHarness.home());
        RecyclerView header = root.findViewById(R.id.recyclerView_myaccount);
        RecyclerView legs = root.findViewById(R.id.turnOverRecyclerView);
        // The wait is on the turnover list alone, and three legs mean the cycle answer has been
        // bound; the header assertions that follow rely on the account answer being bound by the
        // same point.
        assertTrue(until(() -> legs.getChildCount() == 3));
        assertEquals("Asha Verma", text(header, 0, R.id.textView));
        assertEquals("182,340", text(header, 0, R.id.textView7));
        assertEquals("Pan Status : Pan Updated", text(header, 0, R.id.textView4));
        // Opening the account screen leaves the region "West" in the app's shared preferences
        // under the login-region key, which is read back directly instead of through any view.
        assertEquals("West", BaseApplication.Companion.getSharedPref().read(AppConstant.Companion.getLOGIN_REGION(), (String) null));
        assertTrue(sent("Others/AccountInfo", "\"CustID\":\"1001\""));
        assertTrue(sent("MyAccount/CycleWiseCustTurnOver", "\"CycleId\":142"));
        // The expected reference number keeps the two leading spaces that the row binds before it.
        assertEquals("  DS2103", text(legs, 0, R.id.refno));
        // The header row's cycle spinner offers three cycles, so positions 0 to 2 are all valid;
        // the next test selects positions 1 and 2.
        assertEquals(3, ((Spinner) header.getChildAt(0).findViewById(R.id.myaccountSpinner)).getCount());
    }

    @Test
    public void anEmptyTurnoverListShowsNoLegsAndAFailedCallItsMessage() {
        View root = myAccount(AppHarness.home());
        RecyclerView header = root.findViewById(R.id.recyclerView_myaccount);
        RecyclerView legs = root.findViewById(R.id.turnOverRecyclerView);
        assertTrue(until(() -> legs.getChildCount() == 3));
        Spinner cycles = header.getChildAt(0).findViewById(R.id.myaccountSpinner);
        // Position 2 asks for cycle 140, as the request check below shows, and the answer for that
        // cycle is empty.
        cycles.setSelection(2);
        // The adapter's item count is the source of the list, so reaching 0 proves the earlier
        // three legs were replaced by the empty answer.
        assertTrue(until(() -> legs.getAdapter().getItemCount() == 0));
        assertTrue(sent("MyAccount/CycleWiseCustTurnOver", "\"CycleId\":140"));
        // Position 1 leads to a failing call, and the screen reports it with a "Failed" toast,
        // which until polls for.
        cycles.setSelection(1);
        assertTrue(until(() -> toast().equals("Failed")));
    }

    @Test
    public void theProfilePhotoIsPickedAndKept() throws Exception {
        MainDrawerActivity home = AppHarness.home();
        RecyclerView header = myAccount(home).findViewById(R.id.recyclerView_myaccount);
        // The header list holds its single row once the account answer is bound, and the photo
        // view clicked next lives in that row.
        assertTrue(until(() -> header.getChildCount() == 1));
        header.getChildAt(0).findViewById(R.id.imageView).performClick();
        // The recorded intent is kept so that the picker's result can be routed back to home under
        // the same request at the end.
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());

        // The user picks a gallery image in the system's picker.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 8×8 PNG is encoded so that the file the app keeps can be compared byte for byte
        // with what the picker delivered.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // After this registration, the shadow content resolver answers any read of the picked Uri
        // with the PNG bytes, which is what the picker copies.
        shadowOf(home.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // The picker activity is built from the exact intent the app sent, so it runs with the
        // options the app chose.
        Activity pickerScreen = Robolectric.buildActivity(ImagePickerActivity.class, picker.intent).setup().get();
        Intent gallery = shadowOf(pickerScreen).getNextStartedActivity();
        // The gallery's RESULT_OK with the picked Uri is what makes the picker process the image
        // and finish with its own result.
        shadowOf(pickerScreen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(pickerScreen.isFinishing());
        // The picker's result code and data go back to home just as the system would deliver them,
        // which triggers the screen's result handling.
        shadowOf(home).receiveResult(picker.intent, shadowOf(pickerScreen).getResultCode(),
                shadowOf(pickerScreen).getResultIntent());
        // Idling the main looper runs the posted work that writes the kept Uri into preferences.
        shadowOf(Looper.getMainLooper()).idle();

        Uri kept = Uri.parse(home.getSharedPreferences("MYACCOUNT", Context.MODE_PRIVATE).getString("fileUri", ""));
        // The kept Uri must be a file: Uri whose file holds exactly the PNG bytes, which proves
        // the picked image was copied into a local file instead of the content Uri being stored.
        assertEquals("file", kept.getScheme());
        assertArrayEquals(png.toByteArray(), Files.readAllBytes(new File(kept.getPath()).toPath()));
    }

    /** The dashboard's My account card opens the e-retailer payout: profile and daily commission tabs. */
    private RecyclerView dailyCommission() {
        MainDrawerActivity home = AppHarness.home();
        home.findViewById(R.id.card_my_account).performClick();
        // AppHarness.next returns the activity that home started from the card, built so that its
        // views can be inspected.
        Activity payout = AppHarness.next(home);
        assertTrue(payout instanceof EretailerPayoutActivity);
        ViewPager tabs = payout.findViewById(R.id.container_account);
        assertEquals("Profile", tabs.getAdapter().getPageTitle(0));
        // Page 1 is the daily commission tab; the list is looked up after switching to it, so the
        // id resolves to that page's list.
        tabs.setCurrentItem(1);
        return payout.findViewById(R.id.my_recycler_view);
    }

    @Test
    public void dailyCommissionListsTheDaysOfTheUsersPickedCycle() {
        RecyclerView days = dailyCommission();
        // Row 0 holds the cycle spinner, so four children are the spinner row plus three day rows
        // of the first cycle.
        assertTrue(until(() -> days.getChildCount() == 4));
        assertTrue(sent("Recommendation/GetETailerTargetAchivedTO", "1001"));
        // Here MonthId is sent as a JSON string "142", whereas the turnover request above sends
        // CycleId as a number.
        assertTrue(sent("Recommendation/GetDailyEtailingCommission", "{\"MonthId\":\"142\",\"CustId\":\"1001\"}"));
        assertEquals("3", text(days, 1, R.id.textView_toall));
        ((Spinner) days.getChildAt(0).findViewById(R.id.myaccount_dayto_Spinner)).setSelection(2);
        // Spinner position 2 reloads the list for month 140, which has one day row fewer.
        assertTrue(until(() -> days.getChildCount() == 3));
        assertTrue(sent("Recommendation/GetDailyEtailingCommission", "{\"MonthId\":\"140\",\"CustId\":\"1001\"}"));
        assertEquals("5", text(days, 1, R.id.textView_toall));
        // Clearing the log means the next sent check can only match a request made after selecting
        // position 0, and not the first load for 142.
        StubBackend.clearRequests();
        ((Spinner) days.getChildAt(0).findViewById(R.id.myaccount_dayto_Spinner)).setSelection(0);
        assertTrue(until(() -> days.getChildCount() == 4));
        assertTrue(sent("Recommendation/GetDailyEtailingCommission", "\"MonthId\":\"142\""));
    }
}
