/*
 * Drives the R&R screens of the app under Robolectric and checks both what they show and the
 * requests that StubBackend records. Every path starts at the home drawer, goes through the splash
 * and welcome pages, and reaches the R&R main screen. rnrMain adds the first cycle pick to that
 * walk, and report goes on from there to the consumer report. pickType, tile, pickDate, select and
 * pickPhoto then work the forms that open from the report. Screens fill in asynchronously, so most
 * checks poll with until or advance the main looper before asserting.
 */
package com.valbenia.android;

import static com.valbenia.android.AppHarness.until;

import static com.valbenia.android.AppHarness.click;
import static com.valbenia.android.AppHarness.next;
import static com.valbenia.android.AppHarness.toast;
import static com.valbenia.android.AppHarness.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ekn.gruzer.gaugelibrary.HalfGauge;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valbenia.android.HomePage.MainDrawerActivity;
import com.valbenia.android.RNR.CompleteTaskActivity;
import com.valbenia.android.RNR.RnRMainSplashScreen;
import com.valbenia.android.RNR.RnrWelcomeActivity;
import com.valbenia.android.RNR_New.AddConsumerActivity;
import com.valbenia.android.RNR_New.AppDetailsAdapter;
import com.valbenia.android.RNR_New.AddRetailsActivity;
import com.valbenia.android.RNR_New.ConsumerActivityList;
import com.valbenia.android.RNR_New.ConsumerReportActivity;
import com.valbenia.android.RNR_New.RDScalcultionActivity;
import com.valbenia.android.RNR_New.RNR_MainActivity;
import com.valbenia.android.RNR_New.RnrBreakUpActvity;
import com.valbenia.android.RNR_New.ScanActivity;
import com.valbenia.android.RNR_New.ViewCalculationActivity;
import com.valbenia.android.Utility.AppConstant;
import com.valbenia.stubs.StubBackend;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/** R&R: the start from the drawer, cycle summary, activities, their review, breakup and calculation. */
@RunWith(RobolectricTestRunner.class)
public class RnrTest {
    /**
     * The same shared-preference store the app writes to; tests read the stored club values and
     * the cycle id from it after the UI has run.
     */
    private final BaseApplication.SharedPrefStore prefs = BaseApplication.Companion.getSharedPref();


    /**
     * Runs once before any test in the class, so the property holds for every test here.
     */
    @org.junit.BeforeClass
    public static void realSpinners() {
        // Spinners pick as on a device (after layout) instead of Robolectric's call with no view.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * Cleared after the last test so that later test classes in the same JVM get Robolectric's
     * default spinner behaviour again.
     */
    @org.junit.AfterClass
    public static void plainSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }


    @Before
    public void setUp() {
        // Every test begins from this reset, and the counts that sent() returns are asserted as
        // exact numbers.
        AppHarness.reset();
    }

    /**
     * Counts recorded requests whose path matches exactly and whose body contains every given
     * fragment as a plain substring. With no fragments, allMatch over an empty stream is true, so
     * every request to the path is counted; the field-check test uses this to assert that no entry
     * was sent at all.
     */
    private long sent(String path, String... parts) {
        return StubBackend.requests().stream().filter(r -> r.path.equals(path)
                && Arrays.stream(parts).allMatch(r.body::contains)).count();
    }

    /**
     * Throws if the id is absent under root or the view is not a TextView, which makes a wrong id
     * fail the test at once.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the activity's whole decor view, so views inside the content layout and any toolbar
     * are both found.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The showing dialog that holds the view, once it is there. */
    private static Dialog dialogWith(int id) {
        // All three conditions are needed: a dialog may exist but not be showing yet, or the
        // latest dialog may be an earlier one without the view. The assertion fails if until gives
        // up.
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null));
        // Reads the latest dialog again; this relies on no newer dialog opening between the wait
        // and this line.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Set by rnrMain or directly by a test; visit reads it, so it must be assigned before any call
     * to visit.
     */
    private MainDrawerActivity home;

    /** Drawer's R&R item, the splash and the welcome pages' skip: the R&R main screen. */
    private Activity visit() {
        // The R&R entry in this drawer is the nav_whats_new item.
        AppHarness.drawer(home, R.id.nav_whats_new);
        Activity splash = next(home);
        assertTrue(splash instanceof RnRMainSplashScreen);
        // Moves the main looper clock on three seconds so that the splash screen's delayed work
        // runs before the next started activity is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity welcome = next(splash);
        assertTrue(welcome instanceof RnrWelcomeActivity);
        click(welcome, R.id.textView_float_pager_skip);
        // No type check here; callers check the screen they expect or use it only for its views.
        return next(welcome);
    }

    /** The first visit, with its cycle pick. */
    private Activity rnrMain(int cycle) {
        // A fresh home screen on each call, so rnrMain is only for the first visit in a test.
        home = AppHarness.home();
        Activity main = visit();
        Dialog pick = dialogWith(R.id.spinner_cycle);
        // The header for no cycle yet (the stand-in's zeros) is in behind the dialog before the pick.
        assertTrue(until(() -> text(main, R.id.first_per).equals("0.0%")));
        ((Spinner) pick.findViewById(R.id.spinner_cycle)).setSelection(cycle);
        // With real spinner selection the listener fires on the looper, so this idle lets the pick
        // take effect before submit reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Submitting stores the picked cycle. The tests show that positions 0, 1 and 2 lead to
        // CycleID 142, 141 and 140 in later requests.
        pick.findViewById(R.id.btn_submit_cycle).performClick();
        return main;
    }

    /** The consumer report from the main screen's consumer R&R item, with its tiles shown. */
    private Activity report(int cycle) {
        Activity main = rnrMain(cycle);
        click(main, R.id.textView_con_rnr);
        Activity report = next(main);
        assertTrue(report instanceof ConsumerReportActivity);
        RecyclerView tiles = report.findViewById(R.id.recycler_activity);
        // The report is treated as ready only once three activity tiles are laid out.
        assertTrue(until(() -> tiles.getChildCount() == 3));
        return report;
    }

    /** Taps a type (Consumer, Retail, Direct Sales) and waits for its tiles. */
    private void pickType(Activity report, int position) {
        RecyclerView tiles = report.findViewById(R.id.recycler_activity);
        // Picking a type swaps in a new adapter, and both the old and new lists show three tiles,
        // so only a change of adapter instance shows that the new type's tiles are in.
        Object before = tiles.getAdapter();
        RecyclerView types = report.findViewById(R.id.horizontal_recycler_view);
        assertTrue(until(() -> types.getChildCount() == 3));
        // Position 0 is Consumer and position 1 is Retail, which the later checks confirm: the
        // button text changes and AttenedId 2 is sent for Retail.
        types.getChildAt(position).findViewById(R.id.imageView_beginner).performClick();
        assertTrue(until(() -> tiles.getAdapter() != before && tiles.getChildCount() == 3));
    }

    /**
     * Clicks the child at a laid-out index and does not wait; callers follow it with a click that
     * depends on the tile being selected.
     */
    private static void tile(Activity report, int position) {
        RecyclerView tiles = report.findViewById(R.id.recycler_activity);
        tiles.getChildAt(position).findViewById(R.id.textView_sources).performClick();
    }

    /** The user's pick in the date picker that the date field opens. */
    private static void pickDate(Activity form, int dateField) {
        // The click shows a DatePickerDialog fragment tagged datePicker, and the idle lets the
        // fragment transaction commit so the lookup finds it.
        click(form, dateField);
        shadowOf(Looper.getMainLooper()).idle();
        // Calls the activity's listener directly instead of tapping in the dialog. The cast fails
        // if the form does not implement OnDateSetListener. The month is zero-based, so the 5
        // passed here appears as 6 in the ActivityDate that is sent.
        DatePickerDialog picker = (DatePickerDialog) ((AppCompatActivity) form).getSupportFragmentManager()
                .findFragmentByTag("datePicker");
        ((DatePickerDialog.OnDateSetListener) form).onDateSet(picker, 2024, 5, 7);
    }

    private static void select(Activity form, int spinner, int position) {
        ((Spinner) form.findViewById(spinner)).setSelection(position);
        // Lets the selection listener run, which can also load dependent lists, before the next
        // step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The picker that the photo field starts returns a picture. */
    private static void pickPhoto(Activity form, int photoField) throws Exception {
        click(form, photoField);
        // Null, and a failure on the next line, if the click did not start an activity for result.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        File photo = File.createTempFile("meeting", ".jpg");
        // A three-byte temp file is enough for the form to accept a photo and upload it.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // Delivers RESULT_OK with the file's Uri to the form, as a gallery or camera picker would.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void startStoresTheClubDetailsAndOpensTheMainScreen() {
        // Position 0 both opens the main screen and makes the app store the club name, commission
        // and R&R percentage from the customer-details reply.
        assertTrue(rnrMain(0) instanceof RNR_MainActivity);
        assertEquals("Club Netsurf Gold", prefs.read(AppConstant.Companion.getCLUB_NAME(), ""));
        assertEquals("5", prefs.read(AppConstant.Companion.getCLUB_COMMISSION(), ""));
        assertEquals(1, prefs.read(AppConstant.Companion.getCLUB_RNRPER(), 0));
        assertTrue(sent("ClubNetsurf/APIGetCNGCustDetails", "\"CustNo\":\"DS1001\"") > 0);
    }

    @Test
    public void cycleSummaryForThePickedCycle() {
        Activity main = rnrMain(1);
        // Cycle position 1 maps to CycleID 141, sent as a number in this summary request.
        assertTrue(until(() -> sent("RNRAPI/UpdateCustRNRSummaryCycleWise", "\"CycleID\":141") == 1));
        assertTrue(until(() -> text(main, R.id.textView_cycle_name).equals("Cycle : May-2024 Cycle 2")));
        // Checked without waiting because the cycle name, already awaited, and these values are
        // filled from the same summary reply.
        assertEquals("48.0%", text(main, R.id.first_per));
        assertEquals("Team Leader", text(main, R.id.txt_imap_level_val));
        assertEquals("₹ 17250.0", text(main, R.id.txt_rnr_to_val));
        assertEquals("₹ 2900.0", text(main, R.id.txt_con_to_val));
    }

    @Test
    public void activityTilesAndRegisteredConsumers() {
        Activity report = report(0);
        RecyclerView tiles = report.findViewById(R.id.recycler_activity);
        // A tile's label carries its count in brackets.
        assertEquals("Product demo(3)", text(tiles.getChildAt(0), R.id.textView_sources));
        click(report, R.id.button_list_of_consumer);
        Dialog sheet = dialogWith(R.id.txt_list_of_consumers);
        assertTrue(sheet instanceof BottomSheetDialog);
        assertEquals("List Of Registered\nConsumers: 2", text(sheet.getWindow().getDecorView(), R.id.txt_list_of_consumers));
        // The consumer type sends AttenedId 1, and report(0) runs under cycle 142.
        assertEquals(1, sent("RNRAPI/GetRNRCycleWiseLastReceipt", "\"CycleID\":142", "\"AttenedId\":1"));
    }

    @Test
    public void noRegisteredConsumersSaysSo() {
        // Cycle 141 has no registered consumers, so the list button shows a toast instead of a
        // sheet.
        Activity report = report(1);
        click(report, R.id.button_list_of_consumer);
        assertTrue(until(() -> toast().equals("No Data Found")));
    }

    @Test
    public void recordAnActivityWithTypedAndScannedConsumers() throws Exception {
        Activity report = report(0);
        // Tile index 1 is sent as ActivityId 2 in the entry checked at the end.
        tile(report, 1);
        click(report, R.id.button_add_consumer);
        Activity form = next(report);
        assertTrue(form instanceof AddRetailsActivity);
        RecyclerView consumers = form.findViewById(R.id.recyclerView_reatils_list);

        type(form, R.id.edittext_no_of_ref_retail, "CN5001");
        click(form, R.id.textView_retail_ref_add);
        assertTrue(until(() -> consumers.getAdapter().getItemCount() == 1));
        // Granted on the application before the QR click; the check below expects the click to
        // start ScanActivity for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(form, R.id.IMG_QR__retails_qr);
        ShadowActivity.IntentForResult scan = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scan result carries a suffix after a hyphen, while the entry below is sent with
        // RefNo DS2102, so only the part before the hyphen is kept as the reference.
        shadowOf(form).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("QR_RESPONSE", "DS2102-07"));
        assertTrue(until(() -> consumers.getAdapter().getItemCount() == 2));

        pickDate(form, R.id.txt_cycle_date_activity_retail);
        // The place list fills asynchronously, so selecting before it has four entries could pick
        // nothing.
        assertTrue(until(() -> ((Spinner) form.findViewById(R.id.spinner_con_place_of_retail)).getCount() == 4));
        select(form, R.id.spinner_con_place_of_retail, 1);
        select(form, R.id.spinner_retail_district, 1);
        pickPhoto(form, R.id.txt_retail_photo);
        click(form, R.id.btn_submit_retail);
        // Waits for a started activity of this class and skips any others started on the way.
        Activity done = AppHarness.next(form, CompleteTaskActivity.class);
        assertTrue(done instanceof CompleteTaskActivity);
        assertEquals("Your consumer activity has been submitted successfully.", text(done, R.id.txt_complete_task_message));
        assertEquals(1, sent("RNR/UploadRNRPhotoMobile", "Upload"));
        // Place position 1 is sent as Home and district position 1 as DistrictId 12. Both
        // consumers appear as separate RefNo fields.
        assertEquals(1, sent("RNRAPI/InsertRNRMasterEntry", "\"AttendedID\":\"1\"", "\"ActivityId\":\"2\"",
                "\"ActivityDate\":\"2024-6-7\"", "\"PlaceOfMeeting\":\"Home\"", "\"DistrictId\":\"12\"",
                "Images/profile.png", "\"CycleID\":\"142\"", "\"RefNo\":\"CN5001\"", "\"RefNo\":\"DS2102\""));
    }

    @Test
    public void recordAnActivityChecksItsFields() {
        Activity report = report(0);
        click(report, R.id.button_add_consumer);
        // Without a selected tile the add button stays on the report and only shows a toast.
        assertEquals("Please Select Activity Type ", toast());
        tile(report, 0);
        click(report, R.id.button_add_consumer);
        Activity form = next(report);
        click(form, R.id.btn_submit_retail);
        // The checks run in a fixed order: consumers first, then date, place and district, each
        // blocking the submit with its own toast.
        assertEquals("Please add consumer details", toast());
        click(form, R.id.textView_retail_ref_add);
        assertEquals("Please enter ref. no. OR mobile no.", toast());
        type(form, R.id.edittext_no_of_ref_retail, "CN5001");
        click(form, R.id.textView_retail_ref_add);
        RecyclerView consumers = form.findViewById(R.id.recyclerView_reatils_list);
        assertTrue(until(() -> consumers.getAdapter().getItemCount() == 1));
        click(form, R.id.textView_retail_ref_add);
        // Adding the same reference again is refused as a duplicate.
        assertTrue(until(() -> toast().equals("Ref. number already it is in list")));
        type(form, R.id.edittext_no_of_ref_retail, "XX0000");
        click(form, R.id.textView_retail_ref_add);
        // A reference the backend does not recognise is refused after the check request.
        assertTrue(until(() -> toast().equals("Invalid ref. no. or mobile no.")));

        click(form, R.id.btn_submit_retail);
        assertEquals("Please select date", toast());
        pickDate(form, R.id.txt_cycle_date_activity_retail);
        click(form, R.id.btn_submit_retail);
        assertEquals("Please select Place", toast());
        assertTrue(until(() -> ((Spinner) form.findViewById(R.id.spinner_con_place_of_retail)).getCount() == 4));
        select(form, R.id.spinner_con_place_of_retail, 2);
        click(form, R.id.btn_submit_retail);
        assertEquals("Please select district", toast());
        // No entry is sent while any of the fields is still missing.
        assertEquals(0, sent("RNRAPI/InsertRNRMasterEntry"));
    }

    @Test
    public void addNewRetailerChecksAndSendsTheDetails() throws Exception {
        Activity report = report(0);
        pickType(report, 1);
        assertEquals("Add New\nRetailer", text(report, R.id.button_add_consumer));
        RecyclerView tiles = report.findViewById(R.id.recycler_activity);
        assertEquals("Retailer meet(2)", text(tiles.getChildAt(0), R.id.textView_sources));
        // The Retail type sends AttenedId 2 with cycle 142 when it fetches its tile counts.
        assertEquals(1, sent("RNRAPI/GetRnRActivityCount", "\"AttenedId\":2", "\"CycleID\":142"));
        tile(report, 0);
        click(report, R.id.button_add_consumer);
        Activity form = next(report);
        assertTrue(form instanceof AddConsumerActivity);
        click(form, R.id.btn_add_data);
        assertEquals("Please enter name", toast());
        type(form, R.id.edt_enter_con_name, "Nitin Rao");
        type(form, R.id.edt_enter_con_mobile, "98220");
        click(form, R.id.btn_add_data);
        // Mobile numbers must have ten digits; five are refused before any request is made.
        assertEquals("Please enter 10 digit mobile number ", toast());
        type(form, R.id.edt_enter_con_mobile, "9822000009");
        click(form, R.id.btn_add_data);
        // A valid name and ten-digit mobile are checked with the backend by mobile number.
        assertTrue(until(() -> sent("RNRAPI/ValidateRefNoForRNRNew", "\"MobileNumber\":\"9822000009\"") == 1));

        pickDate(form, R.id.txt_cycle_date_activity);
        assertTrue(until(() -> ((Spinner) form.findViewById(R.id.spinner_con_place_of_meeting)).getCount() == 4));
        // Place position 2 is sent as Office, and district position 2 as DistrictId 13.
        select(form, R.id.spinner_con_place_of_meeting, 2);
        select(form, R.id.spinner_con_district, 2);
        click(form, R.id.btn_submit_fpwd);
        // The photo is checked last, after date, place and district have passed.
        assertEquals("Please choose your photo", toast());
        pickPhoto(form, R.id.txt_meeting_photo);
        click(form, R.id.btn_submit_fpwd);
        assertTrue(AppHarness.next(form, CompleteTaskActivity.class) instanceof CompleteTaskActivity);
        assertEquals(1, sent("RNRAPI/InsertRNRMasterEntry", "\"AttendedID\":\"2\"", "\"ActivityId\":\"1\"",
                "\"PlaceOfMeeting\":\"Office\"", "\"DistrictId\":\"13\"", "\"Name\":\"Nitin Rao\"",
                "\"PhoneNumber\":\"9822000009\""));
    }

    @Test
    public void reviewAnActivitysUsersAndDeleteOne() {
        Activity report = report(1);
        click(report, R.id.view_all_activity);
        Activity list = next(report);
        assertTrue(list instanceof ConsumerActivityList);
        RecyclerView activities = list.findViewById(R.id.recyclerView_consumer_activity);
        assertTrue(until(() -> activities.getChildCount() == 2));
        assertEquals("Product demo", text(activities.getChildAt(1), R.id.txt_activity_val));
        // The activity list of cycle 141 shows two rows, and the second is the product demo.
        assertEquals(1, sent("RNRAPI/GetRnRActivityList", "\"CycleID\":141", "\"AttenedId\":1"));
        activities.getChildAt(1).findViewById(R.id.txt_view_user_val).performClick();
        Dialog sheet = dialogWith(R.id.recyclerView_list_consumer);
        RecyclerView users = sheet.findViewById(R.id.recyclerView_list_consumer);
        assertTrue(until(() -> users.getChildCount() == 2));
        assertEquals("Priya Kulkarni", text(users.getChildAt(0), R.id.textView_CustomerName_val));
        // The user list is fetched by the master entry id of the row that was tapped.
        assertEquals(1, sent("RNRAPI/GetRnRUserDetails", "\"MasterEntryId\":\"792\""));
        users.getChildAt(1).findViewById(R.id.imageView_con_del).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) dialogWith(android.R.id.message);
        assertEquals("Are you sure you want to Delete this Record", text(confirm.getWindow().getDecorView(), android.R.id.message));
        // Deletion happens only after the positive button of the confirmation dialog.
        confirm.getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertTrue(until(() -> toast().equals("Deleted")));
        // The delete request sends the detail id of the removed user with the cycle id.
        assertEquals(1, sent("RNRAPI/DeleteRNRUser", "\"DetailId\":\"8903\"", "\"CycleID\":141"));
    }

    @Test
    public void turnoverBreakupOfTheCycle() {
        Activity main = rnrMain(1);
        click(main, R.id.textView_view_cal);
        Activity breakup = next(main);
        assertTrue(breakup instanceof RnrBreakUpActvity);
        assertTrue(until(() -> text(breakup, R.id.gone_to).equals("₹ 2900")));
        assertEquals("₹ 6150", text(breakup, R.id.rnr_team_to));
        RecyclerView rows = breakup.findViewById(R.id.recycler_breakup_list);
        assertTrue(until(() -> rows.getChildCount() == 2));
        assertEquals("Sanjay Patil", text(rows.getChildAt(0), R.id.textView_receipt_no));
        // This endpoint receives CycleID as a string, unlike the numeric CycleID in the summary
        // and list requests.
        assertEquals(1, sent("RNRAPI/GetRnRCycleTurnoverBreakup", "\"CycleID\":\"141\""));

        // A later visit opens no cycle dialog: the stored cycle is shown and passed on.
        Activity again = visit();
        // The second visit reuses the home screen from rnrMain, and the cycle picked on the first
        // visit is shown without a dialog.
        assertTrue(until(() -> text(again, R.id.textView_cycle_name).equals("Cycle : May-2024 Cycle 2")));
        click(again, R.id.textView_view_cal);
        assertTrue(next(again) instanceof RnrBreakUpActvity);
        // The count reaches two, which shows that the stored cycle is passed on to the breakup
        // screen.
        assertTrue(until(() -> sent("RNRAPI/GetRnRCycleTurnoverBreakup", "\"CycleID\":\"141\"") == 2));
    }

    @Test
    public void commissionCalculationPerType() {
        Activity report = report(1);
        // The report from report(1) stays alive, so each type pick reopens a calculation screen
        // from it.
        pickType(report, 0);
        click(report, R.id.textView_view_cal);
        Activity consumer = next(report);
        assertTrue(consumer instanceof ViewCalculationActivity);
        assertTrue(until(() -> text(consumer, R.id.textView_report_header_cal).equals("Eligibility for 3% Consumer Activities : NO")));
        // The half gauge value is read directly; zero tolerance requires an exact 5.0.
        assertEquals(5.0, ((HalfGauge) consumer.findViewById(R.id.halfGauge)).getValue(), 0);
        assertTrue(until(() -> text(consumer, R.id.first_per).equals("3%")));
        click(consumer, R.id.textView_app_register_view_details);
        assertTrue(dialogWith(R.id.recyclerView_list_consumer_calculation) instanceof BottomSheetDialog);
        assertEquals(1, sent("RNRAPI/GetRnRCosnumerVeiwAppDetails", "\"CycleID\":141"));

        pickType(report, 1);
        click(report, R.id.textView_view_cal);
        Activity retail = next(report);
        assertTrue(retail instanceof RDScalcultionActivity);
        assertTrue(until(() -> text(retail, R.id.textView_report_header_cal).equals("Eligibility for 1% Retailer Activities : NO")));
        assertEquals("Retail profit of ₹ 307/-", text(retail, R.id.textView_app_to));
        click(retail, R.id.textView_receipt_to_view_details);
        // Tapping the receipt link fetches the retail details exactly once.
        assertTrue(until(() -> sent("RNRAPI/GetRnRRetailVeiwDetails") == 1));
        // The app registrations link shows the registrations that it fetched.
        click(retail, R.id.textView_app_register_view_details);
        assertTrue(until(() -> ((RecyclerView) dialogWith(R.id.recyclerView_list_consumer_calculation)
                .findViewById(R.id.recyclerView_list_consumer_calculation)).getAdapter() instanceof AppDetailsAdapter));
        assertEquals(1, sent("RNRAPI/GetRnRCommCalculation", "\"AttenedId\":2", "\"CycleID\":141"));
        // Both calculation screens fetch the header calculation, once each, hence two requests.
        assertEquals(2, sent("RNRAPI/GetRnRHearderCalculation", "\"CycleID\":141"));
    }

    @Test
    public void theCycleDialogClosedByItsCrossOpensAgainOnTheNextVisit() {
        home = AppHarness.home();
        visit();
        Dialog first = dialogWith(R.id.spinner_cycle);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Closing with the cross stores no cycle, so the stored id stays at its default of 0.
        first.findViewById(R.id.imageView_cross_cycle_dialog).performClick();
        assertEquals(0, prefs.read("cycleid", 0));
        visit();
        // A new dialog instance with the cycle spinner shows that the pick is asked for again.
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != first
                && ShadowDialog.getLatestDialog().findViewById(R.id.spinner_cycle) != null));
    }

    @Test
    public void breakupOfACycleWithNoTurnoverYet() {
        // Cycle position 2 is CycleID 140, which has no turnover rows.
        Activity main = rnrMain(2);
        click(main, R.id.textView_view_cal);
        Activity breakup = next(main);
        assertTrue(breakup instanceof RnrBreakUpActvity);
        RecyclerView rows = breakup.findViewById(R.id.recycler_breakup_list);
        // Waiting for an adapter first means the empty count below comes from the loaded reply and
        // not from a list that was never filled.
        assertTrue(until(() -> rows.getAdapter() != null));
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(1, sent("RNRAPI/GetRnRCycleTurnoverBreakup", "\"CycleID\":\"140\""));
    }
}
